/*
 * Runs the avatar flow: pick an image from the camera or gallery, send it through
 * CropImageActivity, then either compress and upload it or hand its path to a callback. The
 * singleton keeps avatarType, imageUri and callback between the start calls and the results, so
 * the hosting activity must forward its onActivityResult here. The order is uploadAvatar or
 * pickAvatar, then a REQUEST_PICK result that starts cropping, then a REQUEST_CROP result that
 * ends the flow. Starting a second flow before the first returns overwrites that shared state.
 */
package com.bravono.manager;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.interfaces.FileCallback;
import com.bravono.mvp.activity.CropImageActivity;
import com.bravono.utils.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 头像助手
 */
@SuppressWarnings("WeakerAccess")
public class AvatarHelper {
    private final String tag = "AvatarHelper";
    /** 裁剪出错时的返回值 */
    public static final int RESULT_ERROR_CODE = 404;
    /**
     * The two request codes must differ so that onActivityResultWithCallback can tell a pick
     * result from a crop result.
     */
    private final int REQUEST_PICK = 2640;
    public static final int REQUEST_CROP = 2656;
    public static String ERROR_EXTRA = "error";
    /** 头像操作类型 */
    private UploadType avatarType;
    /** 单例 */
    private static volatile AvatarHelper instance;
    /** 临时图片的uri */
    private Uri imageUri;
    /** 回调 */
    private AvatarCallback callback;

    private AvatarHelper() {
    }

    /**
     * Double-checked locking on the volatile field keeps one shared instance, so the state stored
     * by a start call is still there when its results arrive.
     */
    public static AvatarHelper getInstance() {
        if (instance == null) {
            synchronized (AvatarHelper.class) {
                if (instance == null) {
                    instance = new AvatarHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 上传头像
     *
     * @param activity Activity
     * @param type UploadType
     */
    public void uploadAvatar(Activity activity, UploadType type) {
        // The type is stored before launching because the crop result later uses it to choose
        // between uploading and calling back. Any type other than the two upload kinds, null
        // included, throws.
        this.avatarType = type;
        if (this.avatarType == UploadType.CAMERA_UPLOAD) {
            activity.startActivityForResult(createCameraIntent(activity), REQUEST_PICK);
        } else if (this.avatarType == UploadType.GALLERY_UPLOAD) {
            activity.startActivityForResult(createGalleryIntent(), REQUEST_PICK);
        } else {
            throw new IllegalArgumentException("type参数错误，请用AvatarType.CAMERA_UPLOAD或者AvatarType.GALLERY_UPLOAD");
        }
    }

    /**
     * 选择头像
     *
     * @param activity Activity
     * @param type UploadType
     */
    public void pickAvatar(Activity activity,
            UploadType type, AvatarCallback callback) {
        this.avatarType = type;
        // uploadAvatar never sets this field, so the callback from the last pickAvatar call stays
        // stored.
        this.callback = callback;
        // Only the two pick kinds are accepted here; an upload kind or null throws.
        if (this.avatarType == UploadType.CAMERA_PICK) {
            activity.startActivityForResult(createCameraIntent(activity), REQUEST_PICK);
        } else if (this.avatarType == UploadType.GALLERY_PICK) {
            activity.startActivityForResult(createGalleryIntent(), REQUEST_PICK);
        } else {
            throw new IllegalArgumentException("type参数错误，请用AvatarType.CAMERA_PICK或者AvatarType.GALLERY_PICK");
        }
    }

    /** 创建一个图库的Intent */
    private Intent createGalleryIntent() {
        // ACTION_GET_CONTENT with an image type lets any app that supplies images answer, and the
        // chosen image comes back as the result intent's data URI.
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        return galleryIntent;
    }

    /** 创建相机的Intent */
    private Intent createCameraIntent(Context context) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp, down to the second, is used only as the title of the new media row.
        String currentTime = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss",
                Locale.getDefault()).format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, currentTime);
        // An empty image entry is created first so the camera writes its photo to that URI. The
        // URI is kept in imageUri because the camera result may carry no data.
        imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return cameraIntent;
    }

    /**
     * 调用选择头像的返回值
     *
     * @param requestCode int
     * @param resultCode int
     * @param data Intent
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onActivityResultWithCallback(activity, requestCode, resultCode, data, null);
    }

    /**
     * 带有文件的回调处理
     *
     * @param requestCode int
     * @param resultCode int
     * @param data Intent
     * @param callback FileCallback
     */
    public void onActivityResultWithCallback(Activity activity,
            int requestCode, int resultCode, Intent data, FileCallback callback) {
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            //需要对图片进行裁剪
            Uri originUri = null;
            // Gallery results carry the image URI in data. Camera results with EXTRA_OUTPUT may
            // not, so the URI stored at launch is used instead.
            if (data != null && data.getData() != null) {
                originUri = data.getData();
            } else {
                originUri = imageUri;
            }
            // Cropping is launched with REQUEST_CROP, so its result comes back through this same
            // method in the next branch.
            CropImageActivity.start(activity, false, originUri, REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP) {
            //对图片进行裁剪操作
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getData() != null) {
                    Uri resultUri = data.getData();
                    // The result URI's path is used directly as a file path.
                    File file = new File(resultUri.getPath());
                    // The stored avatarType decides the branch, not the arguments: upload types
                    // compress and upload, and pick types return the path.
                    if (avatarType == UploadType.CAMERA_UPLOAD || avatarType == UploadType.GALLERY_UPLOAD) {
                        compressAndUpload(file);
                        // This is the FileCallback argument, not the field. It is called at once
                        // with the uncompressed crop output, before the asynchronous upload has
                        // finished.
                        if (callback != null) {
                            callback.onFileSelected(file);
                        }
                    } else {
                        if (this.callback != null) {
                            this.callback.onAvatarSelected(file.getAbsolutePath());
                        }
                    }
                } else {
                    LogUtils.error(tag, "回调的数据异常");
                }
            } else if (resultCode == RESULT_ERROR_CODE) {
                // Expects the crop screen to put a Throwable under ERROR_EXTRA in its error
                // result, and shows that Throwable's message as a toast.
                ToastUtils.showToast(((Throwable) data.getSerializableExtra(ERROR_EXTRA)).getMessage());
            }
        }
    }

    /**
     * 压缩并上传
     *
     * @param file File
     */
    private void compressAndUpload(File file) {
        // Compression runs on an io thread and the upload starts on the main thread. One file
        // yields one path, so upload runs once.
        Observable.just(file).flatMap(new Func1<File, Observable<String>>() {
            @Override
            public Observable<String> call(File f) {
                return compressOrOriginal(f);
            }

            // Any exception from the compressor falls back to the original file's path, so a
            // failed compression does not stop the upload.
            public Observable<String> compressOrOriginal(File f) {
                Observable<String> ob;
                try {
                    //单独尝试下压缩
                    Compressor compressor = new Compressor(f.getPath());
                    File compressedFile = compressor.start();
                    ob = Observable.just(compressedFile.getAbsolutePath());
                } catch (Exception e) {
                    ob =  Observable.just(f.getAbsolutePath());
                }
                return ob;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here are only logged; the user sees no message for them.
                        Log.e("AvatarHelper", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(String str) {
                        upload(str);
                    }

                    public void upload(String f) {
                        //上传图片接口
                        UserService.getInstance().uploadFile(f, new GsonSubscriber<SimpleBean>() {
                            @Override
                            public void onSuccess(SimpleBean bean) {
                                ToastUtils.showToast(bean.getMsg());
                                // After a successful upload, the store is flagged to record that
                                // an avatar has been uploaded.
                                UserInfoStore.getInstance().setHadUploadAvatar("1");
                            }

                            @Override
                            public void onError2(Throwable err) {
                                ToastUtils.showToast(R.string.network_not_work);
                            }
                        });
                    }
                });
    }

    /** 选择头像操作类型 */
    public enum UploadType {
        CAMERA_UPLOAD,
        GALLERY_UPLOAD,
        CAMERA_PICK,
        GALLERY_PICK,
    }

    /** 头像选择 */
    public interface AvatarCallback {
        /**
         * 选择了头像地址
         *
         * @param avatar String
         */
        void onAvatarSelected(String avatar);
    }
}
