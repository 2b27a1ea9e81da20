/*
 * Runs one media-store query for images larger than zero bytes, sorted by date added with the
 * newest first. It splits the rows into an all-images folder plus one folder per album name.
 * getAllFolder wraps the blocking query in an Observable that runs on the io scheduler and emits
 * on the main thread; each subscription runs the query again. Album folders sit in a
 * LinkedHashMap, so they are ordered by where each album's newest image appears.
 */
package com.bramerel.picker;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bramerel.picker.bean.ImageFolder;
import com.bramerel.picker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the images of the media store, newest first, grouped into folders by album.
 */
public class LoaderHelper {

    private static final LoaderHelper INSTANCE = new LoaderHelper();

    /**
     * loadFolders reads the columns by index 0 to 4, so their order here must stay as it is.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    public static LoaderHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Queries on an io thread and delivers one list on the main thread: folder 0 holds every
     * image, the others one album each, in order of their newest image. Files that no longer
     * exist are left out.
     */
    public Observable<List<ImageFolder>> getAllFolder(final Context context) {
        // Only the application context is passed into the background work, so the query does not
        // hold on to the caller.
        final Context appContext = context.getApplicationContext();
        return Observable.fromCallable(new Callable<List<ImageFolder>>() {
            @Override
            public List<ImageFolder> call() {
                return loadFolders(appContext);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private List<ImageFolder> loadFolders(Context context) {
        // Folder 0 receives every row that passes the checks below.
        ImageFolder all = new ImageFolder(0, "所有图片");
        Map<String, ImageFolder> albums = new LinkedHashMap<>();
        // The selection "SIZE > ?" with "0" drops empty entries. The DESC sort gives newest-first
        // order to the all folder and to each album, because rows are appended in cursor order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, MediaStore.Images.Media.SIZE + ">?", new String[]{"0"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor yields a list holding only the empty all folder.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    // Rows with no path, or whose file is gone, are skipped and land in no folder.
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    // DATE_ADDED is in seconds, and multiplying by 1000 turns it into
                    // milliseconds, e.g. 1,234 becomes 1,234,000.
                    ImageItem item = new ImageItem(cursor.getInt(0), path, cursor.getString(2),
                            cursor.getLong(3) * 1000);
                    all.addPhoto(item);
                    String album = cursor.getString(4);
                    // When the album name is missing, the parent directory's name is used instead;
                    // for .../DCIM/Camera/a.jpg that is "Camera".
                    if (album == null) {
                        album = new File(path).getParentFile().getName();
                    }
                    ImageFolder folder = albums.get(album);
                    if (folder == null) {
                        // Ids run 1, 2, 3 in order of first appearance, which matches each
                        // folder's index in the returned list. Albums are keyed by name, so
                        // same-named directories share one folder.
                        folder = new ImageFolder(albums.size() + 1, album);
                        albums.put(album, folder);
                    }
                    folder.addPhoto(item);
                }
            } finally {
                // The cursor is closed even if reading a row throws.
                cursor.close();
            }
        }
        List<ImageFolder> folders = new ArrayList<>();
        // Added first, so index 0 is always the all-images folder.
        folders.add(all);
        folders.addAll(albums.values());
        return folders;
    }
}
