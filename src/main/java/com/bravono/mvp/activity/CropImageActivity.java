/*
 * Loads an image from the Uri in the launching Intent and shrinks it to fit the GL texture limit,
 * then rotates it by its EXIF orientation and shows it in a CropImageView with a circle or
 * non-circle crop frame. The start helper packs the Uri and the circle flag into the Intent that
 * init reads back. Tapping confirm scales the crop to 720x720, writes it as PNG to a temp file and
 * returns the file Uri with RESULT_OK. Back returns RESULT_CANCELED, and load or save failures
 * return code 404 with the Throwable under AvatarHelper.ERROR_EXTRA.
 */
package com.bravono.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.ClickUtil;
import com.common.util.LogUtils;
import com.bravono.R;
import com.bravono.manager.AvatarHelper;
import com.bravono.utils.FileUtils;
import com.bravono.utils.ImageUtil;
import com.bravono.widget.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪图片
 */

public class CropImageActivity extends BaseExtraActivity {

    /**
     * Largest decode edge used when the GL texture size query gives 0.
     */
    private static final int SIZE_DEFAULT = 2048;
    /**
     * Cap on the decode edge even when the GPU reports a larger texture size.
     */
    private static final int SIZE_LIMIT = 4096;

    /**
     * Set in init from the Intent data; if it is null, nothing is decoded.
     */
    private Uri mSourceUri;
    /**
     * Starts as a circle crop; init overrides it from the IS_CROP_CIRCLE extra when the Intent has
     * extras.
     */
    private boolean isCropCircle = true;
    private static final String IS_CROP_CIRCLE = "is_crop_circle";

    @BindView(R.id.crop_image_view)
    CropImageView mCropImageView;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_crop_image;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_image;
    }

    /**
     * Does nothing when ClickUtil reports a fast repeated click, so a double tap opens one screen;
     * the caller gets the outcome in onActivityResult under requestCode.
     */
    public static void start(Activity activity, boolean isCircle, Uri uri, int requestCode) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent();
            intent.setClass(activity, CropImageActivity.class);
            intent.setData(uri);
            intent.putExtra(IS_CROP_CIRCLE, isCircle);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras the field keeps true, and with extras but no key getBoolean also falls
        // back to true.
        if (bundle != null) {
            isCropCircle = bundle.getBoolean(IS_CROP_CIRCLE, true);
        }

        mSourceUri = intent.getData();
        LogUtils.debug("TAG", "原数据:" + mSourceUri);

        mCropImageView.setCropCircle(isCropCircle);
        if (mSourceUri != null) {
            InputStream is = null;
            try {
                // Bounds are read in a separate pass, so the Uri is opened twice: once for size,
                // once for pixels.
                int sampleSize = calculateBitmapSampleSize(mSourceUri);
                is = getContentResolver().openInputStream(mSourceUri);
                BitmapFactory.Options option = new BitmapFactory.Options();
                option.inSampleSize = sampleSize;
                Bitmap bitmap = BitmapFactory.decodeStream(is, null, option);
                // decodeStream returns null for data it cannot decode; throwing here sends that
                // case to the same failure result.
                if (bitmap == null) {
                    throw new IOException("Unable to decode image: " + mSourceUri);
                }

                Matrix matrix = new Matrix();
                int rotation = 0;
                // The EXIF lookup needs a file path; if resolving the path or reading EXIF throws,
                // rotation stays 0 and the image is shown as decoded.
                try {
                    LogUtils.debug(TAG, "path:" + ImageUtil.getRealPathFromUri(self, mSourceUri));
                    rotation = ImageUtil.getExifRotation(ImageUtil.getRealPathFromUri(self, mSourceUri));
                    LogUtils.debug(TAG, "rotation:" + rotation);
                } catch (Exception e) {
                    LogUtils.debug(TAG, "e:" + e.getMessage());
                }
                matrix.setRotate(rotation);
                // Builds a new bitmap with the rotation applied; at 90 or 270 degrees, width and
                // height swap.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

                mCropImageView.setImageBitmap(rotatedBitmap);
            } catch (IOException | OutOfMemoryError e) {
                setResultException(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Crops from the view, center-scales the crop to 720x720 with ThumbnailUtils, saves it as PNG
     * in a temp file and returns that file's Uri.
     */
    @OnClick(R.id.crop_image_ok_btn)
    void okClick() {
        Bitmap croppedImage;
        if (isCropCircle) {
            croppedImage = ThumbnailUtils.extractThumbnail(mCropImageView.crop(), 720, 720);
        } else {
            croppedImage = ThumbnailUtils.extractThumbnail(mCropImageView.crop(), 720, 720);
        }
        FileOutputStream fileOutStr = null;
        File file = null;
        try {
            file = FileUtils.createTempImageFile(this);
        } catch (IOException e1) {
            e1.printStackTrace();
            setResultException(e1);
            // The cropped bitmap is recycled on every exit path, since nothing uses it after this
            // method.
            croppedImage.recycle();
            finish();
            return;
        }

        try {
            // 创建对应的输出流
            fileOutStr = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            setResultException(e);
            croppedImage.recycle();
            finish();
            return;
        }
        // PNG is lossless, so the quality value 100 does not change the output.
        croppedImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutStr);
        try {
            // 将缓存中的数据输出保存后关闭流
            fileOutStr.flush();
            fileOutStr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent resultIntent = new Intent().setData(Uri.fromFile(file));
        setResult(Activity.RESULT_OK, resultIntent);

        croppedImage.recycle();
        finish();
    }

    @OnClick(R.id.back_btn)
    public void backBtn() {
        this.onCustomBackPressed();
    }

    /**
     * 根据图片原始尺寸和最大显示尺寸计算采样率
     */
    private int calculateBitmapSampleSize(Uri bitmapUri) throws FileNotFoundException {
        InputStream is = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        int sampleSize = 1;
        try {
            is = getContentResolver().openInputStream(bitmapUri);
            BitmapFactory.decodeStream(is, null, options);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }

        int maxSize = getMaxImageSize();
        // Doubles the sample size until both edges, under integer division, fit maxSize. For
        // example, 6000x4000 with maxSize 4096 fails at 1 (6000 > 4096) and passes at 2
        // (3000x2000), so 2 is returned.
        while (true) {
            if (options.outHeight / sampleSize <= maxSize && options.outWidth / sampleSize <= maxSize)
                break;
            sampleSize = sampleSize << 1;
        }
        return sampleSize;
    }

    /* 获取裁剪图片的最大宽度和高度 */
    private int getMaxImageSize() {
        // A reported limit of 8192 gives min(8192, 4096) = 4096, and a reported 0 gives 2048.
        int textureLimit = getMaxTextureSize();
        if (textureLimit == 0) {
            return SIZE_DEFAULT;
        } else {
            return Math.min(textureLimit, SIZE_LIMIT);
        }
    }

    /* 获取GL允许的纹理的最大的尺寸：宽和高 */
    private int getMaxTextureSize() {
        // The OpenGL texture size is the maximum size that can be drawn in an
        // ImageView
        int[] maxSize = new int[1];
        // maxSize[0] starts at 0; if the query leaves it unchanged, getMaxImageSize treats it as
        // no usable limit.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    private void setResultException(Throwable throwable) {
        // Does not finish the activity itself; in okClick, each call is followed by finish().
        setResult(404, new Intent().putExtra(AvatarHelper.ERROR_EXTRA, throwable));
    }

    @Override
    public void onCustomBackPressed() {
        // Back reports RESULT_CANCELED with no data, then closes.
        setResult(RESULT_CANCELED);
        finish();
    }
}
