package com.bravono.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.util.JsonUtil;
import com.common.util.PreferenceUtils;
import com.bravono.AppConstants;
import com.bravono.entity.TaoBaoOrderSnatchInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Background Taobao order sync: a hidden WebView loads the user's Taobao order page (or the
 * purchased-list page), runs the script the server sent for it at start-up and reports the order
 * ids the script returns, the same way paid orders are reported.
 */
public class TaoBaoOrderManager {
    private static final TaoBaoOrderManager INSTANCE = new TaoBaoOrderManager();

    private TaoBaoOrderManager() {
    }

    public static TaoBaoOrderManager getInstance() {
        return INSTANCE;
    }

    public void bindWebView(Activity activity, WebView webView) {
        bind(webView, false);
    }

    public void bindBuyListWebView(Activity activity, WebView webView) {
        bind(webView, true);
    }

    public void loadOrderInfo(WebView webView) {
        TaoBaoOrderSnatchInfo info = getSnatchInfo();
        if (info != null && !TextUtils.isEmpty(info.getTaobao_url())) {
            webView.loadUrl(info.getTaobao_url());
        }
    }

    public void loadBuyListOrderInfo(WebView webView) {
        TaoBaoOrderSnatchInfo info = getSnatchInfo();
        if (info != null && !TextUtils.isEmpty(info.getTaobao_buy_url())) {
            webView.loadUrl(info.getTaobao_buy_url());
        }
    }

    /**
     * After each page load the matching script runs; its result is reported when it holds ids.
     */
    private void bind(WebView webView, final boolean buyList) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                TaoBaoOrderSnatchInfo info = getSnatchInfo();
                String js = info == null ? null : buyList ? info.getTaobao_buy_js() : info.getTaobao_js();
                if (TextUtils.isEmpty(js)) {
                    return;
                }
                view.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        List<String> ids = parseOrderIds(value);
                        if (!ids.isEmpty()) {
                            ReqHelper.markManyRead(ids);
                        }
                    }
                });
            }
        });
    }

    /**
     * Page URLs and scripts stored by the splash screen from the init response.
     */
    private TaoBaoOrderSnatchInfo getSnatchInfo() {
        String json = PreferenceUtils.getDefaultStringOrEmpty(AppConstants.CACHE_TAOBAO_ORDER_SNATCH_KEY);
        return TextUtils.isEmpty(json) ? null : JsonUtil.fromJson(TaoBaoOrderSnatchInfo.class, json);
    }

    /**
     * The script result is a JSON array of ids; anything else gives no ids.
     */
    static List<String> parseOrderIds(String value) {
        List<String> ids = new ArrayList<>();
        JsonElement result;
        try {
            result = new JsonParser().parse(value == null ? "" : value);
        } catch (JsonParseException e) {
            return ids;
        }
        if (result.isJsonArray()) {
            for (JsonElement item : result.getAsJsonArray()) {
                if (item.isJsonPrimitive() && !TextUtils.isEmpty(item.getAsString().trim())) {
                    ids.add(item.getAsString().trim());
                }
            }
        }
        return ids;
    }
}
