/*
 * Loads images into ImageView widgets through Glide, held as a lazily created singleton with
 * double-checked locking. Each display method builds a RequestOptions set: crop style, placeholder
 * and error drawable, target size, disk cache strategy and sometimes a corner transformation. It
 * then runs Glide.with(view context).asDrawable().apply(options).load(source).into(view); a null
 * view is only logged. The request control methods act only on the main thread, and the memory
 * methods reach the app-wide Glide instance through BaseApp.context.
 */
package com.common.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.app.res.AppResources;
import com.common.BaseApp;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader {
    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it without taking the lock.
     */
    private static volatile GlideImageLoader instance = null;
    private final String tag = getClass().getSimpleName();

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 继续执行Glide请求
     */
    public void resumeRequests(Context context) {
        // Off the main thread this method does nothing and reports nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.with(context).resumeRequests();
        }
    }

    /**
     * 暂停执行Glide请求
     */
    public void pauseRequests(Context context) {
        // Paused requests for this context stay paused until resumeRequests is called with the
        // same context.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.with(context).pauseRequests();
        }
    }

    /**
     * 清除执行的Glide请求和还在队列中的请求
     */
    public void clearRequests(Context context) {
        // Calls onDestroy on the RequestManager for this context, the hook Glide runs when a
        // lifecycle owner is destroyed, which clears the requests it tracks.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.with(context).onDestroy();
        }
    }

    /**
     * 显示网络图片
     */
    public void display(ImageView imageView, String url) {
        if (imageView != null) {
            // The target size is the view's current width and height, which match its real size
            // only after layout. RESOURCE keeps only the decoded, transformed result on disk, not
            // the original download.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(AppResources.drawable.default_pic).error(AppResources.drawable.default_pic)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            // asDrawable lets Glide deliver any decoded type as a Drawable, animated GIFs
            // included.
            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(url)
                    .into(imageView);

        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示网络图片，无占位图
     */
    public void displayPlain(ImageView imageView, String url) {
        if (imageView != null) {
            // No placeholder or error drawable is set here, unlike display; skipMemoryCache(false)
            // keeps the memory cache in use.
            RequestOptions options = new RequestOptions().centerCrop()
                    .override(imageView.getWidth(), imageView.getHeight())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(url)
                    .into(imageView);
        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示本地资源图片
     */
    public void displayResource(ImageView imageView, @Nullable Integer resId) {
        // This overload is chosen for an Integer argument, while a plain int binds to the int
        // overload further down, since Java prefers an exact match over boxing. ALL keeps both the
        // source data and the transformed result on disk.
        if (imageView != null) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(AppResources.drawable.default_pic).error(AppResources.drawable.default_pic)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // A null resId reaches Glide as a null model, and the error drawable set above is
            // shown, since no fallback drawable is configured.
            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(resId)
                    .into(imageView);

        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示本地文件图片
     *
     * @param file 要求是图片文件，其他格式不支持
     */
    public void displayFile(ImageView imageView, @Nullable File file) {
        if (imageView != null) {
            // The File is handed straight to Glide, so Glide's own decoders decide which formats
            // load.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(AppResources.drawable.default_pic).error(AppResources.drawable.default_pic)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(file)
                    .into(imageView);

        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示Drawable图片
     */
    public void displayDrawable(ImageView imageView, @Nullable Drawable drawable) {
        if (imageView != null) {
            // The Drawable given becomes the Glide model with the same options as the other local
            // sources.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(AppResources.drawable.default_pic).error(AppResources.drawable.default_pic)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(drawable)
                    .into(imageView);
        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示图片远程和本地地址
     *
     * @param uri 要求是图片文件或者URL，其他格式不支持
     */
    public void displayUri(ImageView imageView, @Nullable Uri uri) {
        if (imageView != null) {
            // A Uri may point to a local file or a remote address; Glide picks the loader from its
            // scheme.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(AppResources.drawable.default_pic).error(AppResources.drawable.default_pic)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(uri)
                    .into(imageView);

        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示头像
     */
    public void displayAvatar(ImageView imageView, String url) {
        if (imageView != null) {
            // Avatars are circle-cropped instead of center-cropped and use the avatar placeholder.
            RequestOptions options = new RequestOptions().circleCrop()
                    .placeholder(AppResources.drawable.default_avatar).error(AppResources.drawable.default_avatar)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(url)
                    .into(imageView);

        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示圆角矩形图片
     */
    public void displayRounded(ImageView imageView, String url, int radius) {
        // The radius is in pixels with a margin of 0, and every corner is rounded.
        if (imageView != null) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(AppResources.drawable.default_pic).error(AppResources.drawable.default_pic)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));

            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(url)
                    .into(imageView);

        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示圆角矩形图片
     */
    public void displayRoundedMode(ImageView imageView, String url, int radius, RoundedCornersTransformation.CornerType mode) {
        if (imageView != null) {
            // Same as displayRounded, except mode chooses which corners are rounded.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(AppResources.drawable.default_pic).error(AppResources.drawable.default_pic)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundedCornersTransformation(radius, 0, mode));

            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(url)
                    .into(imageView);

        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示宽高已固定好的图片
     */
    public void displayResized(ImageView imageView, String url, int width, int height) {
        // Unlike the other methods, the size here doesn't depend on the view having been laid out
        // yet.
        if (imageView != null) {
            // The width and height passed in set the request size.
            RequestOptions options = new RequestOptions().centerCrop()
                    .override(width, height)
                    .placeholder(AppResources.drawable.default_pic).error(AppResources.drawable.default_pic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(url)
                    .into(imageView);

        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示本地资源图片
     */
    public void displayResource(ImageView imageView, @DrawableRes int resourceId) {
        // The int is boxed with Integer.valueOf so Glide treats it as a resource ID model; the
        // options match the Integer overload.
        if (imageView != null) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(AppResources.drawable.default_pic).error(AppResources.drawable.default_pic)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(Integer.valueOf(resourceId))
                    .into(imageView);

        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示头像图片
     */
    public void displayAvatarDefault(ImageView imageView, String url) {
        if (imageView != null) {
            // Options are identical to displayAvatar: circle crop, avatar placeholder and error
            // drawable, view size and ALL disk caching. UniversalImageLoader.displayAvatar routes
            // here.
            RequestOptions options = new RequestOptions().circleCrop()
                    .placeholder(AppResources.drawable.default_avatar).error(AppResources.drawable.default_avatar)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(url)
                    .into(imageView);

        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 显示头像图片
     */
    public void displayAvatarFile(ImageView imageView, File file) {
        if (imageView != null) {
            // Applies the same avatar options to a local File.
            RequestOptions options = new RequestOptions().circleCrop()
                    .placeholder(AppResources.drawable.default_avatar).error(AppResources.drawable.default_avatar)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(imageView.getContext())
                    .asDrawable().apply(options)
                    .load(file)
                    .into(imageView);

        } else {
            Log.e(tag, "imageView == null");
        }
    }

    /**
     * 清除缓存
     */
    public void clearMemoryCache() {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(BaseApp.context).clearMemory();
    }

    /**
     * 根据手机目前的现状，释放多余的缓存空间
     */
    public void trimMemory(int level) {
        // level is the value passed to ComponentCallbacks2.onTrimMemory, and Glide trims its
        // memory cache and bitmap pool according to it.
        Glide.get(BaseApp.context).trimMemory(level);
    }
}
