/*
 * Wraps an Android WebView and a progress bar, inflated from a layout, into one frame view that
 * must be hosted by an AppCompatActivity. Construction registers the view as a lifecycle observer
 * of that activity, so the activity's resume and pause reach the WebView, and destroy drops the
 * view's references. The inner ChromeClient drives the progress bar and shows JavaScript alerts in
 * a SimpleDialog. For file uploads it also stores the page's callback and launches the system
 * picker. The host activity must then forward its onActivityResult here so the chosen files reach
 * that stored callback.
 */
package com.bravono.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.dialog.SimpleDialog;
import com.common.util.LogUtils;
import com.bravono.R;
import com.bravono.interfaces.javascript.JSInterface;

import java.util.Map;

/**
 * @Description webView封装类
 *
 */
@Keep
public class MyWebView extends FrameLayout implements LifecycleObserver {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.view_web_view)
    WebView mWebView;
    @BindView(R.id.view_web_progressbar)
    ProgressBar mProgressBar;

    private AppCompatActivity mActivity;

    /**
     * Pending callback for the single-Uri openFileChooser path, with mFilePathCallback holding the
     * array path. At most one of the two is answered per picker result, and each is cleared once
     * answered.
     */
    private ValueCallback<Uri>valueCallback;
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Request code that ties the picker started in openChooser to the check in onActivityResult.
     */
    private final int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Read on every progress event, so a change takes effect from the next event on.
     */
    private boolean isShowProgressBar = true;

    private JSInterface mJSInterface ;


    public MyWebView(@NonNull Context context) {
        super(context);
        init();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(){
        // Inflated with no parent and only added as a child at the end of init, after ButterKnife
        // has filled mWebView and mProgressBar from it.
        View view = View.inflate(getContext(), R.layout.view_web_layout,null);

        ButterKnife.bind(this,view);

        // The cast throws ClassCastException if the view is created with any other context, such
        // as a plain ContextWrapper.
        mActivity = (AppCompatActivity) getContext();

        // From here on, the activity's lifecycle events call the annotated onResume, onPause and
        // onDestroy below.
        mActivity.getLifecycle().addObserver(this);

        mJSInterface = new JSInterface(mActivity);

        mWebView.setWebChromeClient(new ChromeClient());

        // Every new instance starts by wiping the WebView cache, including disk files.
        mWebView.clearCache(true);

        mWebView.getSettings().setJavaScriptEnabled(true);

        //设置WebView的设置
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        //启用应用缓存。
        mWebView.getSettings().setAppCacheEnabled(true);
        //设置Dom 存储模式
        mWebView.getSettings().setDomStorageEnabled(true);
        //设置是否可以缩放
        mWebView.getSettings().setSupportZoom(true);

        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) {
            // 优先使用缓存，没有缓存时再从网络加载
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            //设置图片不被拦截
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach mJSInterface under the global name callAppMethod.
        mWebView.addJavascriptInterface(mJSInterface, "callAppMethod");


        addView(view);
    }


    public void setShowProgressBar(boolean showProgressBar) {
        isShowProgressBar = showProgressBar;
    }

    /**
     * openChooser and the alert dialog read mActivity at call time, so they use the activity set
     * here.
     */
    public void setActivity(AppCompatActivity activity) {
        mActivity = activity;
        mJSInterface = new JSInterface(mActivity);
    }

    /**
     * The parameter is the inner ChromeClient type, so a replacement keeps its progress, alert and
     * upload handling unless a subclass overrides them.
     */
    public  void setWebChromeClient(ChromeClient chromeClient){
        mWebView.setWebChromeClient(chromeClient);
    }

    public void setWebViewClient(WebViewClient client){
        mWebView.setWebViewClient(client);
    }

    public void clearCache(boolean includeDiskFiles){
        mWebView.clearCache(includeDiskFiles);
    }

    public void setJavaScriptEnabled(boolean flag){
        mWebView.getSettings().setJavaScriptEnabled(flag);
    }


    public void setSavePassword(boolean save){
        mWebView.getSettings().setSavePassword(save);
    }

    public void setLoadWithOverviewMode(boolean overview){
        mWebView.getSettings().setLoadWithOverviewMode(overview);
    }

    public void setUseWideViewPort(boolean use){
        mWebView.getSettings().setUseWideViewPort(use);
    }

    public void setAppCacheEnabled(boolean flag){
        mWebView.getSettings().setAppCacheEnabled(flag);
    }
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object,name);
    }


    public WebSettings getSettings(){
        return mWebView.getSettings();
    }


    public void loadUrl(String url){
        // Null or empty urls are ignored. The mWebView check covers calls made after onDestroy has
        // cleared it.
        if(!TextUtils.isEmpty(url)){
            //设置请求网址
            LogUtils.info(TAG,"webview url:"+url);
            if (null != mWebView){
                mWebView.loadUrl(url);

            }
        }
    }


    public void postUrl(String url, byte[] postData){
        mWebView.postUrl(url,postData);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        mWebView.loadUrl(url,additionalHttpHeaders);
    }


    /**
     * Accepts any MIME type. The result comes back through the activity's onActivityResult with
     * FILE_CHOOSER_RESULT_CODE, and that method must call this view's onActivityResult.
     */
    private void openChooser(){
        //调用系统文件选择器
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        mActivity.startActivityForResult(Intent.createChooser(i, "选择"), FILE_CHOOSER_RESULT_CODE);
    }


    public void onActivityResult(int requestCode, int resultCode,Intent intent) {

        // Ignores results of other requests, and results that arrive when no upload is waiting.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || (valueCallback == null && mFilePathCallback == null)) {
            return;
        }
        // A cancelled pick or a missing intent gives null, which the single-Uri callback receives
        // as it is.
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        if(mFilePathCallback != null) {
            Uri[] results = null;
            // Check that the response is a good one
            if(resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple selections arrive as ClipData with one Uri per item; for example, three
                // picked files give a three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string, when present, replaces the clip list with a one-element array
                // parsed from it.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }

            // Null is delivered on cancel too. Clearing the field afterwards keeps a later result
            // from answering the same request twice.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else if(valueCallback != null) {
            valueCallback.onReceiveValue(result);
            valueCallback = null;
        }
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }


    /**
     * An inner class rather than a static one, so it can reach the enclosing view's progress bar,
     * activity, flag and pending callbacks.
     */
    @Keep
    public class ChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            if(isShowProgressBar){
                if (null != mProgressBar) {
                    // At 100 the bar hides. Any lower value shows it again if it is hidden and
                    // sets its progress, so the next page load brings it back.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(GONE);
                    } else {
                        if (mProgressBar.getVisibility() == GONE) {
                            mProgressBar.setVisibility(VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                }
            }else{
                // With the bar switched off, every progress event hides it.
                if (null != mProgressBar) {
                    mProgressBar.setVisibility(GONE);
                }
            }
            super.onProgressChanged(view,newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            //用自定义弹窗显示JS中的弹窗
            final String message1 = message;
            LogUtils.debug(TAG,"复写JS 弹窗,消息:"+message);

            // The dialog is built and shown on the UI thread through mActivity.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SimpleDialog dialog = new SimpleDialog();
                    dialog.setMessage(message1);
                    dialog.setRightBtn("确定",new SimpleDialog.BtnListener() {
                        @Override
                        public void onClick() {
                            result.confirm();
                        }
                    });
                    dialog.show(mActivity);
                }
            });
            // Returning true stops the WebView from showing its own alert. The script stays
            // blocked until confirm() runs from the dialog's button.
            return true;
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String mediaCapture){
            Log.i(TAG, "openFileChooser(): acceptType==" + acceptType + " capture==" + mediaCapture);
            valueCallback = uploadMsg;
            openChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.i(TAG, "onShowFileChooser()");
            mFilePathCallback = filePathCallback;
            openChooser();
            // Returning true tells the WebView that filePathCallback will be answered, which
            // onActivityResult does once the picker returns.
            return true;
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Log.i(TAG, "onCreate: " );

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.i(TAG, "onStart: ");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Log.i(TAG, "onResume: " );
        // Keeps the WebView's paused state in step with the host activity.
        mWebView.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.i(TAG, "onPause: ");
        mWebView.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.i(TAG, "onStop: ");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");

        // Releases the references when the activity is destroyed. Afterwards, every method that
        // uses mWebView, except loadUrl(String), throws NullPointerException.
        mJSInterface = null;
        mWebView = null;
        mActivity = null;
        valueCallback = null;
        mFilePathCallback = null;
    }
}
