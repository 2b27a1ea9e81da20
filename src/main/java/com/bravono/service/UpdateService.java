/*
 * Downloads an APK in the background and announces the finished file on the EventBus. start()
 * packs the URL and install flag into an intent. onHandleIntent checks the URL and, unless the
 * static isDownloading flag is set, calls downloadApk, which enqueues an asynchronous OkHttp call,
 * so the handler returns before the transfer ends. A network interceptor wraps the response body
 * so its progress listener keeps isDownloading current, and onResponse streams the body into a
 * cache-directory file before posting a DownloadEvent with the path and the install flag.
 */
package com.bravono.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.common.util.FileUtil;
import com.common.util.LogUtils;
import com.common.util.PreferenceUtils;
import com.bravono.event.DownloadEvent;
import com.bravono.net.ProgressRequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UpdateService extends IntentService {

    private static final String LOG_TAG = "UpdateService";
    private static final String EXTRA_DOWNLOAD_URL = "apk_download_url";
    private static final String EXTRA_NEED_INSTALL = "key_need_install";

    private static final int BUFFER_SIZE = 1024 * 10;
    /**
     * Holds the value from the most recently handled intent; the download callback reads it when
     * it posts the event.
     */
    private boolean needInstall = false;
    /**
     * Static, so every instance of the service sees the same state; it is cleared on failure, on
     * any response, and by the progress listener once it reports done.
     */
    private static boolean isDownloading = false;
    private File apkFile;

    // Wraps the response body to track download progress and the downloading state
    private final OkHttpClient httpClient = new OkHttpClient().newBuilder()
            .addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder().body(new ProgressRequestBody(originalResponse.body(), new ProgressRequestBody.ProgressListener() {
                        @Override
                        public void onStart(long contentLength) {
                            LogUtils.debug(LOG_TAG, "onPreExecute contentLength:" + contentLength);
                        }

                        @Override
                        public void onProgress(long totalBytes, boolean done) {
                            LogUtils.debug(LOG_TAG, "update totalBytes:" + totalBytes+",done:"+done);
                            // True while the listener reports the body as not yet fully read,
                            // false once done arrives.
                            isDownloading = !done;
                        }
                    })).build();
                }
            }).build();

    public UpdateService() {
        super("UpdateService");
    }

    /**
     * The extras are read back under the same keys in onHandleIntent.
     */
    public static void start(Context context, String apkUrl, boolean needInstall) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra(EXTRA_DOWNLOAD_URL, apkUrl);
        intent.putExtra(EXTRA_NEED_INSTALL, needInstall);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String apkUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        needInstall = intent.getBooleanExtra(EXTRA_NEED_INSTALL, false);
        // HttpUrl.parse returns null for text it cannot read as an http or https URL, so such
        // input is only logged and nothing is downloaded.
        if (HttpUrl.parse(apkUrl) == null) {
            LogUtils.error(LOG_TAG, "apk文件url地址不正确:" + apkUrl);
        } else {
            LogUtils.debug(LOG_TAG, "开始下载apk文件:" + apkUrl+",isDownloading:"+isDownloading);
            if (!isDownloading) {
                downloadApk(apkUrl);
            }
        }
    }

    private void downloadApk(final String url) {
        // The name comes from the URL's last path segment; apkFile is an instance field so the
        // callbacks below can reach it.
        apkFile = new File(FileUtil.getCacheDirectory(UpdateService.this), getFileName(url));
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue runs the call on OkHttp's own threads, so the callbacks below run after
        // onHandleIntent has already returned.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.error(LOG_TAG, "apk文件下载失败:" + e.getMessage());
                isDownloading = false;
                // Removes any partly written file so a failed attempt leaves nothing at that path.
                apkFile.delete();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.error(LOG_TAG, "apk文件下载成功:");
                isDownloading = false;
                if (!response.isSuccessful()) {
                    LogUtils.error(LOG_TAG, "apk文件下载失败:" + response.code());
                    response.body().close();
                    return;
                }
                // Marks a write in progress; it returns to false only after the file is complete
                // and the event is posted.
                PreferenceUtils.putDefaultBoolean("is_downloading_apk", true);
                // An earlier file with the same name is removed so the download starts from an
                // empty file.
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                apkFile.createNewFile();
                InputStream is = null;
                byte[] buf = new byte[BUFFER_SIZE];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    fos = new FileOutputStream(apkFile);
                    // read returns -1 at end of stream; each pass writes exactly the len bytes
                    // just read, so a short final chunk is not padded.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    LogUtils.debug(LOG_TAG, "文件下载完成:" + url);
                    // Posted only after flush, so subscribers receive the path of a fully written
                    // file along with the install flag.
                    EventBus.getDefault().post(new DownloadEvent(apkFile.getPath(), needInstall));
                    PreferenceUtils.putDefaultBoolean("is_downloading_apk", false);
                } catch (Exception e) {
                    // On any exception during the copy the partial file is deleted and no event is
                    // posted.
                    apkFile.delete();
                    LogUtils.error(LOG_TAG, "apk文件下载异常:" + e.getMessage());
                } finally {
                    // Each stream closes in its own try, so a failure closing the input still lets
                    // the output close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Returns the text after the last slash: a URL whose path ends in /files/update.apk gives
     * update.apk.
     */
    private String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }

}
