/*
 * Wraps the Universal Image Loader library. The singleton's constructor configures the library's
 * global ImageLoader, and the numbered display methods fill in defaults and pass through to
 * displayImage2. displayImage2 builds per-call options and starts the load. The defaults differ in
 * corner radius, placeholder resource, listener and cache flag. displayAvatar instead hands off to
 * GlideImageLoader, and loadImage2 fetches without a view.
 */
package com.common.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.app.res.AppResources;
import com.common.BaseApp;
import com.common.util.DeviceUtils;
import com.common.util.LogUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Universal Image Loader
 */
public class UniversalImageLoader {
    /**
     * volatile supports the double-checked locking in getInstance, so the constructor's
     * initImageLoader runs once, inside the lock.
     */
    private static volatile UniversalImageLoader instance;
    private final String tag = getClass().getSimpleName();

    private UniversalImageLoader() {
        initImageLoader();
    }

    public static UniversalImageLoader getInstance() {
        if (instance == null) {
            synchronized (UniversalImageLoader.class) {
                if (instance == null) {
                    instance = new UniversalImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化Universal Image Loader
     */
    private void initImageLoader() {
        // Takes one twelfth of the maximum heap, so a 192 MB heap gives 16 MB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 12);//默认分配内存的
        LogUtils.debug(tag, "initImageLoader cacheSize:" + cacheSize);
        // Half the screen in each dimension caps the decoded bitmaps kept in memory and the images
        // saved on disk. With null as the processor, images are stored resized without extra
        // processing.
        int maxWidth = DeviceUtils.getScreenWidth() / 2;//屏幕一半
        int maxHeight = DeviceUtils.getScreenHeight() / 2;
        // 创建配置ImageLoader
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(BaseApp.getContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(5)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .memoryCacheSize(cacheSize)
                .memoryCache(new WeakMemoryCache())
                .memoryCacheExtraOptions(maxWidth, maxHeight)
                .diskCacheExtraOptions(maxWidth, maxHeight, null)
                .build();
        // Sets up the process-wide ImageLoader that every call below shares.
        ImageLoader.getInstance().init(config);
    }

    public void displayImage8(ImageView image, String url) {
        displayImage7(image, url, null);
    }

    public void displayImagePlain(ImageView image, String url) {
        // Radius 0 selects the plain displayer, and a transparent color resource shows while
        // loading, for an empty URI and on failure.
        displayImage2(image, url, 0, android.R.color.transparent, null, true);
    }

    public void displayAvatar(ImageView image, String url) {
        GlideImageLoader.getInstance().displayAvatarDefault(image, url);
    }

    /**
     * 加载圆角头像图片,圆角为控件高度的一半
     */
    public void displayAvatarCircle(ImageView image, String url) {
        // The radius is half the layout params height in pixels, so a 100 px tall view gets 50.
        // MATCH_PARENT or WRAP_CONTENT heights give 0 or -1 and fall back to the plain displayer.
        // Layout params must already be set.
        displayImage2(image, url, image.getLayoutParams().height / 2, AppResources.drawable.default_avatar, null, true);
    }

    /**
     * 显示图片,并可以设置是否可以缓存
     *
     * @param image         显示image
     * @param url           url
     * @param isCacheAble   是否支持缓存
     */
    public void displayImage6(ImageView image, String url, boolean isCacheAble) {
        // Besides caching, the flag also decides whether EXIF orientation is read.
        displayImage2(image, url, 0, AppResources.drawable.default_pic, null, isCacheAble);
    }

    /**
     * 显示网络图片,重设置圆角大小
     *
     * @param image  显示图片的
     * @param url    网络地址
     * @param cornor 图片圆角大小
     */
    public void displayImage5(ImageView image, String url, int cornor) {
        displayImage2(image, url, cornor, AppResources.drawable.default_pic, null, true);
    }

    public void displayImage3(ImageView image, String url, int cornor, int resourceId) {
        displayImage2(image, url, cornor, resourceId, null, true);
    }

    public void loadImage2(String url, ImageLoadingListener listener) {
        // Uses the loader's default display options, and the bitmap reaches only the listener.
        ImageLoader.getInstance().loadImage(url, listener);
    }

    public void displayImage4(ImageView image, String url, int cornor, ImageLoadingListener listener) {
        displayImage2(image, url, cornor, AppResources.drawable.default_pic, listener, true);
    }

    public void displayImage7(ImageView image, String url, ImageLoadingListener listener) {
        displayImage2(image, url, 0, AppResources.drawable.default_pic, listener, true);
    }

    /**
     * 显示网络图片,重设置圆角大小
     *
     * @param image      显示图片的
     * @param url        网络地址
     * @param cornor     图片圆角大小
     * @param isCacheAble 设置是否缓存
     */
    public void displayImage2(ImageView image, String url, int cornor, int resourceId, ImageLoadingListener listener, boolean isCacheAble) {
        if (image != null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 4;//相对采样率,这个值会影响圆里边的清晰度
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                    .showImageOnLoading(resourceId) // resource
                    .showImageForEmptyUri(resourceId) // resource
                    .showImageOnFail(resourceId).cacheInMemory(isCacheAble).cacheOnDisk(isCacheAble)
                    .considerExifParams(isCacheAble) //EXIF 是一种图像文件格式，它的数据存储与 JPEG 格式是完全相同的。
                    .decodingOptions(opts)//设置图片的解码配置
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565);
            // A positive corner value rounds with that radius; zero or less uses the plain
            // displayer.
            if (cornor > 0) {
                builder.displayer(new RoundedBitmapDisplayer(cornor));
            } else {
                builder.displayer(new SimpleBitmapDisplayer());
            }
            // Re-runs the global setup if the shared ImageLoader has no configuration, such as
            // after it was destroyed.
            if (!ImageLoader.getInstance().isInited()) {
                initImageLoader();
            }
            if (listener != null) {
                ImageLoader.getInstance().displayImage(url, image, builder.build(), listener);
            } else {
                ImageLoader.getInstance().displayImage(url, image, builder.build());
            }
        }
    }

    public String toFileUri(String path) {
        return !path.startsWith("http") ? "file://" + path : path;
    }
}
