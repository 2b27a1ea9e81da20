/*
 * Loads pages of the index list and falls back to a cached first page when the device is offline.
 * Online, page and last go to the index endpoint through BaseModel.request. Offline, only page 1
 * can be served: the JSON stored under cache_buy_list is parsed into a BuyBean and handed directly
 * to the subscriber, followed by onCompleted and a network-not-working toast.
 */
package com.bravono.mvp.model;

import android.text.TextUtils;

import com.common.util.NetworkUtils;
import com.common.util.JsonUtil;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.BuyBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.contract.HomePageContract;

import java.util.HashMap;

import javax.inject.Inject;

public class BuyModel extends BaseModel implements HomePageContract.Model {
    @Inject
    BuyModel() {
    }

    @Override
    public void loadHome(int page, String last, GsonSubscriber<BuyBean> subscriber) {
        if (NetworkUtils.isConnected()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            // A null last is sent as the text "null", because it is concatenated with an empty
            // string.
            params.put("last", last + "");
            request(ApiUrls.getInstance().getIndexListUrl(), params, subscriber);
        } else {
            if (page == 1) {
                // The offline path never goes through BaseModel, so nothing is recorded for
                // onDestroy to cancel; the callbacks run at once on the calling thread.
                String buyListCache = PreferenceUtils.getDefaultString("cache_buy_list", "");
                if (TextUtils.isEmpty(buyListCache)) {
                    subscriber.onError(new Throwable("您的网络不大顺畅，请检查网络设置"));
                } else {
                    BuyBean buyBean = JsonUtil.fromJson(BuyBean.class, buyListCache);

                    // A null parse result is handled exactly like an empty cache.
                    if (buyBean != null) {
                        subscriber.onSuccess(buyBean);
                        subscriber.onCompleted();

                        ToastUtils.showToast(R.string.network_not_work);
                    } else {
                        subscriber.onError(new Throwable("您的网络不大顺畅，请检查网络设置"));
                    }
                }
            } else {
                // Any later page fails immediately when offline; page 2, for example, never reads
                // the cache.
                subscriber.onError(new Throwable("您的网络不大顺畅，请检查网络设置"));
            }
        }
    }
}
