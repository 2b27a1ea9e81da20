/*
 * Image helpers: reading EXIF orientation, resolving a gallery URI to a file path, trimming tall
 * pictures and their tag positions to 4:3, saving or rendering bitmaps, reading dimensions, and
 * filling the compress and filter paths of an EditPicInfo. The static methods share no state
 * beyond the log tag, and fixPicInfo and compressImageIfNeeded change the objects passed in and
 * return the same instances.
 */
package com.bravono.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.common.util.FileUtil;
import com.common.util.JsonUtil;
import com.common.util.LogUtils;
import com.selsalor.entity.PicInfo;
import com.selsalor.entity.UploadTagInfo;
import com.bravono.MyApp;
import com.bravono.entity.EditPicInfo;
import com.bravono.enumerate.PicFilterType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/*
 * Util for Image
* */
public class ImageUtil {

    private static final String TAG = "ImageUtil";

    //<method> check whether the photo is rotated 90 or 270
    // 判断图片是否需要旋转，true 需要旋转，false 无需旋转
    // @param filePath 图片文件的绝对路径
    public static boolean isExifRotated(String filePath) {
        // Stays false and is returned only when reading the file's EXIF data throws; the switch
        // returns directly otherwise.
        boolean result = false;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // A file without an orientation tag reads as ORIENTATION_NORMAL and so counts as not
            // rotated.
            int or = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // All four accepted values include a quarter turn, so stored width and height are
            // swapped.
            switch (or) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSPOSE: // 90 + 水平翻转
                case ExifInterface.ORIENTATION_TRANSVERSE: // 90 + 垂直翻转
                    return true;
                default:
                    return false;
            }
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        return result;
    }

    public static int getExifRotation(String file) {
        int r = 0;
        try {
            ExifInterface exif = new ExifInterface(file);
            int or = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // TRANSVERSE counts as 90, FLIP_VERTICAL as 180, TRANSPOSE as 270, and FLIP_HORIZONTAL
            // or unknown values as 0.
            switch (or) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    r = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    r = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    r = 270;
                    break;
                default:
                    r = 0;
                    break;
            }
        } catch (IOException e) {
            // A read failure leaves r at 0; other throwables are swallowed without logging and
            // also give 0.
            LogUtils.debug(TAG, "Can't read EXIF tags from file [" + file + "]");
        } catch (Throwable e) {
        }
        return r;
    }

    //<method> 根据图片URI获取手机真实绝对路径
    // @param context 上下文
    // @param uri 图片Uri
    public static String getRealPathFromUri(Context context, Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // The query may return a null cursor, in which case null is returned. It is
        // closed only after the first row has been read.
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        String _path = null;
        // An empty result leaves the path null; getColumnIndexOrThrow throws if the provider has
        // no DATA column.
        if (cursor.moveToFirst()) {
            _path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
        cursor.close();
        return _path;
    }

    public static List<PicInfo> fixPicInfoList(List<PicInfo> picInfoList) {
        // Updates elements in place and returns the same list; null elements are skipped.
        for (int i = 0; i < picInfoList.size(); i++) {
            PicInfo item = picInfoList.get(i);
            if (item != null) {
                fixPicInfo(item);
            }
        }
        return picInfoList;
    }

    // 高度超过宽度的4/3时截成4:3，标签的纵向位置随之换算
    public static PicInfo fixPicInfo(PicInfo item) {
        int newHeight;
        int oldHeight = item.getHeight();
        int oldWidth = item.getWidth();
        newHeight = oldWidth * 4 / 3;
        // Only pictures taller than 4:3 change; the crop is centred, trimming deltaY pixels from
        // top and bottom while the width stays.
        if (newHeight < oldHeight) {
            int deltaY = (oldHeight - newHeight)/2;
            item.setHeight(newHeight);
            List<UploadTagInfo> tags = item.getTags();
            if (tags != null) {
                for (int i = 0; i < tags.size(); i++) {
                    UploadTagInfo tag = tags.get(i);
                    float y = tag.getY();
                    // Tag y is a fraction of the height: to pixels, minus the trimmed top strip,
                    // over the new height. Width 300, height 600: new height 400, deltaY 100, so y
                    // 0.25 becomes (150-100)/400 = 0.125, and y 0.1 in the trimmed band becomes
                    // -0.1.
                    tag.setY((oldHeight * y - deltaY)/newHeight);
                }
            }
        }
        return item;
    }

    //将Bitmap保存到指定的文件中
    public static String saveBitmapToFile(Bitmap bitmap) {
        File tempFile = new File(FileUtil.getCacheDirectory(MyApp.getContext()), System.currentTimeMillis()+".jpg");
        try {
            // The boolean result is ignored; opening the stream below creates the file if still
            // absent.
            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(tempFile.getPath());
            if(fileOutputStream != null){
                bitmap.compress(Bitmap.CompressFormat.JPEG,50,fileOutputStream);//控制图片的压缩以及其质量
                fileOutputStream.close();
                fileOutputStream.flush();
            }
            return tempFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                    fileOutputStream.flush();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return "";
    }

    //将Drawable转化为Bitmap
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int defaultWidth = 720;
        int defaultHeight = 1280;
        // A drawable with no intrinsic size reports -1, and createBitmap rejects a non-positive
        // width or height.
        int imgWidth = drawable.getIntrinsicWidth();
        int imgHeight = drawable.getIntrinsicHeight();
        int w;
        int h;
        // Caps width at 720, then height at 1280, keeping the ratio up to integer truncation:
        // 1440x3200 becomes 720x1600, then 576x1280.
        if (imgWidth > defaultWidth) {
            h = defaultWidth * imgHeight / imgWidth;
            w = defaultWidth;
        } else {
            w = imgWidth;
            h = imgHeight;
        }
        if (h > defaultHeight) {
            w = defaultHeight * w / h;
            h = defaultHeight;
        }
        Log.i(TAG, "drawableToBitmap: 图片尺寸：" + w + "*" + h);

        // 使用RGB_565颜色格式
        Bitmap.Config config = Bitmap.Config.RGB_565;
        //建立对应的bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // RGB_565 has no alpha channel, so transparent areas of the drawable are not kept.
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static int[] getImageSize(String imagePath) {
        int[] res = new int[2];

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header: no pixels are allocated and decodeFile returns null, but outWidth
        // and outHeight are filled in.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(imagePath, options);

        //options.outWidth就是图片的宽度，options.outHeight便是图片的高度
        res[0] = options.outWidth;
        // An undecodable file leaves both entries at -1.
        res[1] = options.outHeight;
        return res;
    }

    public static EditPicInfo createEditPicInfo(String imagePath) {
        EditPicInfo info = new EditPicInfo(imagePath);
        info.setUseOriginal(true);
        info.setCompressPath(imagePath);
        info.setFilterPath(imagePath);
        return info;
    }
    public static EditPicInfo compressImage(EditPicInfo info) {
        // Passing false means no compression runs; this only resets both paths to the original,
        // keeping a filter's own file.
        return compressImageIfNeeded(info, false);
    }

    /**
     * With isNeedCompress false, or on any exception, the original path is used for both the
     * compress and filter paths; a filtered picture keeps the file its filter wrote.
     */
    public static EditPicInfo compressImageIfNeeded(EditPicInfo info, boolean isNeedCompress) {
        String imagePath = info.getImg_path();
        // Captured before any branch below overwrites the filter path, since each of them sets it.
        String filterPath = info.getFilterType() == PicFilterType.Nothing ? null : info.getFilterPath();
        if (isNeedCompress) {
            File imageFile = new File(imagePath);
            // Shifting by 10 gives whole kilobytes: 102399 bytes is 99K and is kept, 102400 is
            // 100K and is compressed. A missing file has length 0.
            long preSize = imageFile.length() >> 10;
            Log.i(TAG, "图片压缩前大小： " + preSize + "K");

            try {
                if (preSize < 100) {
                    Log.i(TAG, "图片压缩 图片太小不压缩: " + preSize + "K");
                    info.setUseOriginal(true);
                    info.setCompressPath(imagePath);
                    info.setFilterPath(imagePath);
                } else {
                    // Compressor returns the file to use; its path replaces both paths and
                    // useOriginal becomes false.
                    File file = new Compressor(imagePath).start();
                    long afterSize = file.length() >> 10;
                    Log.i(TAG, "图片压缩后大小: " + afterSize + "K");
                    info.setUseOriginal(false);
                    info.setCompressPath(file.getPath());
                    info.setFilterPath(file.getPath());
                }
                // This log sits inside the try, so if serialising info throws, the catch resets
                // the paths even after a successful compression.
                Log.i(TAG, "图片压缩后信息:" + JsonUtil.toJson(info));

            } catch (Exception e) {
                Log.i(TAG, "图片压缩异常" + e.getMessage());
                info.setUseOriginal(true);
                info.setCompressPath(imagePath);
                info.setFilterPath(imagePath);
            }
        } else {
            info.setUseOriginal(true);
            info.setCompressPath(imagePath);
            info.setFilterPath(imagePath);
        }
        // Only a picture with a filter other than Nothing gets its earlier filter path back.
        if (filterPath != null) {
            info.setFilterPath(filterPath);
        }
        return info;
    }
}
