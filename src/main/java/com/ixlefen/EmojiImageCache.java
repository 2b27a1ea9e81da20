/*
 * Singleton two-level image cache keyed by URL: a memory LruCache holding about an eighth of the
 * heap, in front of a DiskLruCache capped at 30 MB. Each public load checks memory first. On a
 * miss it starts a DownloadTask, an AsyncTask that reads the disk entry, downloads into it through
 * an editor when the entry is absent, decodes the bitmap and stores it in memory. When the task
 * was given a view, it then re-applies that view's text on the UI thread and posts a CMD_REFRESH
 * EmojiEvent. Started tasks stay in pendingTasks until they finish or are cancelled, so cancelAll
 * can reach them.
 */
package com.ixlefen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.util.LruCache;

import com.common.BaseApp;
import com.common.util.LogUtils;
import com.ixlefen.widget.EmojiTextView;
import com.jakewharton.disklrucache.DiskLruCache;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

/**
 * 表情图片下载、加载器
 *
 */
public class EmojiImageCache {

    /**
     * One task per URL load. view is null for prefetch and loadBitmap, and then the result only
     * fills the caches.
     */
    class DownloadTask extends AsyncTask<String, Void, Bitmap> {
        private EmojiTextView view;
        private String url;


        public DownloadTask(EmojiTextView view) {
            this.view = view;
        }

        public DownloadTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs on a worker thread, so the disk and network I/O in decodeBitmap stays off the
            // main thread.
            return decodeBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, and only when the task was not cancelled.
            deliverBitmap(bitmap);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled task never reaches onPostExecute, so it must leave pendingTasks here.
            pendingTasks.remove(this);
        }

        protected Bitmap decodeBitmap(String... params) {
            // Only the first parameter is used; the raw URL is also the memory-cache key.
            url = params[0];
            DiskLruCache.Snapshot snapshot = null;
            // diskCache is null when opening it failed in the constructor; then nothing is
            // downloaded and the task yields null.
            if (diskCache == null) {
                return null;
            }

            FileDescriptor fd = null;
            FileInputStream fis = null;

            try {
                // The MD5 hex form gives a 32-character lowercase key, whatever characters the URL
                // contains.
                snapshot = diskCache.get(toCacheKey(url));
                if (snapshot == null) {
                    // edit returns null while another editor holds the same key; this task then
                    // skips the download and relies on the re-read below.
                    DiskLruCache.Editor editor = diskCache.edit(toCacheKey(url));
                    if (editor != null) {
                        OutputStream outputStream = editor.newOutputStream(0);
                        // Once downloadTo has wrapped the stream, closing its buffer also closes
                        // this stream before downloadTo returns. Only a true result leads to
                        // editor.commit().
                        if (downloadTo(url, outputStream)) {
                            editor.commit();
                        } else {
                            editor.abort();
                        }
                    }
                    // After commit this finds the new entry. After abort or a skipped edit the
                    // entry is uncommitted, so snapshot stays null and null is returned.
                    snapshot = diskCache.get(toCacheKey(url));
                }
                Bitmap bitmap = null;
                if (snapshot != null) {
                    // DiskLruCache snapshot streams are file streams, so the cast succeeds and the
                    // file descriptor lets BitmapFactory decode straight from the cached file.
                    fis = (FileInputStream) snapshot.getInputStream(0);
                    fd = fis.getFD();
                }
                if (fd != null) {
                    // decodeFileDescriptor returns null when the file is not a decodable image;
                    // nothing is cached in that case.
                    bitmap = BitmapFactory.decodeFileDescriptor(fd);
                }

                if (bitmap != null) {
                    putBitmap(params[0], bitmap);
                }
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // snapshot.close closes its streams, including fis, so fis is closed directly only
                // when getFD was never reached.
                if (fd == null && fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
                }
                if (snapshot != null) {
                    snapshot.close();
                }
            }
            return null;
        }

        protected void deliverBitmap(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The task leaves the pending set whether or not a bitmap was produced.
            pendingTasks.remove(this);

            // Only tasks created by loadInto carry a view.
            if (view != null) {
                // A context that is not an Activity makes the cast throw; the exception is caught
                // and logged. onPostExecute already runs on the UI thread, so runOnUiThread
                // executes the Runnable at once.
                try {
                    ((Activity) view.getContext()).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Re-applies the view's current text now that the bitmap is in memory,
                            // then tells EventBus subscribers to refresh.
                            view.setText(view.getText());
                            EventBus.getDefault().post(new EmojiEvent(EmojiEvent.CMD_REFRESH));
                        }
                    });
                } catch (Exception e) {
                    LogUtils.error("EmojiDownloadHelper", "重大异常");
                }

            }
        }


    }


    /**
     * Stays null if DiskLruCache.open failed, which disables disk caching and downloading.
     */
    private DiskLruCache diskCache;

    /**
     * Sized in bytes through sizeOf, so entries are weighed against the byte budget set in the
     * constructor.
     */
    private LruCache<String, Bitmap> memoryCache;

    /**
     * Tasks started but not yet finished or cancelled; each task removes itself from this set.
     */
    private Set<DownloadTask> pendingTasks;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile EmojiImageCache sInstance;

    /**
     * The first call builds both caches and opens the disk cache on the calling thread.
     */
    public static EmojiImageCache getInstance() {
        if (sInstance == null) {
            synchronized (EmojiImageCache.class) {
                if (sInstance == null) {
                    sInstance = new EmojiImageCache();
                }
            }
        }
        return sInstance;
    }



    private EmojiImageCache() {
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // 使用最大可用内存值的1/8作为图片缓存的大小。
        final int cacheSize = maxMemory / 8;

        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // getByteCount exists only from API 12. For a 64x64 ARGB_8888 bitmap both formulas
                // give 64 * 4 * 64 = 16384 bytes.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
                    return bitmap.getByteCount();
                }
                // Pre HC-MR1
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };

        try {
            File cacheDir = getDiskCacheDir(BaseApp.getContext(), "emoji_thumb");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // App version 1 and one value per entry; the size cap is 30 * 1024 * 1024 = 31457280
            // bytes.
            diskCache = DiskLruCache.open(cacheDir, 1, 1, 30 * 1024 * 1024);

        } catch (IOException e) {
            e.printStackTrace();
        }
        pendingTasks = new HashSet<DownloadTask>();
    }


    /**
     * A memory hit does nothing here; the view is updated only by a finished task. Each miss
     * starts a new task, even when a task for the same URL is already running.
     */
    public void loadInto(EmojiTextView view, String url) {
        try {
            Bitmap bitmap = getBitmap(url);
            if (bitmap == null) {
                DownloadTask task = new DownloadTask(view);
                pendingTasks.add(task);
                task.execute(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载图片到LruCache和DiskCache缓存中
     */
    public void prefetch(String url) {
        try {
            Bitmap bitmap = getBitmap(url);
            if (bitmap == null) {
                DownloadTask task = new DownloadTask();
                pendingTasks.add(task);
                task.execute(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the memory-cached bitmap, or null at once on a miss while a background task fills
     * the caches for a later call.
     */
    public Bitmap loadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            bitmap = getBitmap(url);

            if (bitmap == null) {
                DownloadTask task = new DownloadTask();
                pendingTasks.add(task);
                task.execute(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * cancel(false) lets a running doInBackground finish; each task removes itself from the set in
     * onCancelled.
     */
    public void cancelAll() {
        if (pendingTasks != null) {
            for (DownloadTask task : pendingTasks) {
                task.cancel(false);
            }
        }

    }


    /**
     * Keeps the first bitmap stored for a key; a later bitmap for the same key is dropped.
     */
    public void putBitmap(String key, Bitmap bitmap) {
        Bitmap bitmap1 = getBitmap(key);
        if (bitmap1 == null)
            memoryCache.put(key, bitmap);
    }

    public Bitmap getBitmap(String key) {
        return memoryCache.get(key);
    }


    /**
     * Without MD5 the key falls back to the decimal hashCode, for example "abc" becomes "96354".
     * getBytes uses the platform default charset.
     */
    public String toCacheKey(String key) {
        String cacheKey = null;
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(key.getBytes());
            cacheKey = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * Writes pending disk-cache journal entries to the file system; it does nothing when the disk
     * cache failed to open.
     */
    public void flush() {
        if (diskCache != null)
            try {
                diskCache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    private String toHex(byte[] bytes) {
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; ++i) {
            // & 0xFF turns the signed byte into 0..255: byte -1 becomes "ff", and byte 10 becomes
            // "a", which is padded to "0a" so every byte adds two characters.
            final String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;

        // isExternalStorageRemovable exists from API 9; below that, storage is treated as
        // non-removable.
        boolean externalStorageRemovable = Build.VERSION.SDK_INT >= 9 ? Environment.isExternalStorageRemovable() : false;

        // 外部存储已挂载或不可移除时使用外部缓存目录，否则使用内部缓存目录
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !externalStorageRemovable) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }

        // For example, the external cache path plus "/emoji_thumb".
        return new File(cachePath + File.separator + uniqueName);
    }


    /**
     * 下载emoji图片流到文件
     */
    private boolean downloadTo(String urlString, OutputStream os) {

        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;

        try {
            final URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            in = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
            out = new BufferedOutputStream(os, 8 * 1024);
            int b;
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            // true is returned before finally runs, and closing out then flushes the last buffered
            // bytes into os.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The connection is disconnected on every path, including when opening or reading
            // fails.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }

            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
