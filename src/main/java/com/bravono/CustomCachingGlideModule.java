/*
 * Configures Glide when it builds itself. It sets a 100 MB disk cache in the app's internal cache
 * storage, gives a memory cache and a bitmap pool one twelfth of the VM heap limit each, and makes
 * RGB_565 the preferred decode format. registerComponents adds nothing to the registry.
 */
package com.bravono;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.common.util.LogUtils;

public class CustomCachingGlideModule implements GlideModule {
    private final String tag = getClass().getSimpleName();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Disk cache size: 100 MB.
        int diskCacheSizeBytes = 1024 * 1024 * 100;

        // Set a custom disk cache size.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));

        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                memoryInfo.totalMem / 1024 / 1024 / 1024 >= 4) {
        }

        // Define memory size args.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // Example: a 268435456-byte (256 MB) heap limit gives 22369621 bytes, about 21 MB, to each
        // of the two pools, so together they may take about one sixth of the heap.
        int memoryCacheSize = maxMemory / 12;
        LogUtils.debug(tag, "maxMemory:" + maxMemory + ",memoryCacheSize:" + memoryCacheSize);

        // Set memory cache size and pool size.
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        // RGB_565 stores two bytes per pixel instead of four, which halves bitmap memory but drops
        // alpha.
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
