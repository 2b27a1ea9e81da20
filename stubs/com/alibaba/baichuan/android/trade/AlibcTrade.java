// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): opening a
// Taobao trade page. The page is loaded in the given WebView when there is one, else handed to the
// system as a web address to view; the trade is then reported as cancelled/not paid, unless a test
// set a result with setNextResultForTest.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.HashMap;

public class AlibcTrade {

    /**
     * Failure code reported when the user leaves the page without paying.
     */
    public static final int CODE_NOT_PAID = -1;

    private static AlibcTradeResult sNextResult;

    /**
     * Test hook: the next show() reports this result through onTradeSuccess instead of
     * "not paid".
     */
    public static void setNextResultForTest(AlibcTradeResult result) {
        sNextResult = result;
    }

    public static void show(Activity activity, WebView webView, WebViewClient webViewClient,
                            WebChromeClient webChromeClient, AlibcBasePage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, HashMap<String, String> trackParams,
                            AlibcTradeCallback callback) {
        if (webView != null) {
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            // showParams, taokeParams and trackParams are never read, so a Native open type still
            // loads the web page here, unlike the real SDK, which can open the Taobao app.
            webView.loadUrl(page.genOpenUrl());
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page.genOpenUrl())));
        }
        // The callback fires before show returns, whereas the real SDK reports only when the trade
        // flow ends.
        AlibcTradeResult result = sNextResult;
        sNextResult = null;
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onTradeSuccess(result);
        } else {
            callback.onFailure(CODE_NOT_PAID, "trade cancelled, not paid");
        }
    }
}
