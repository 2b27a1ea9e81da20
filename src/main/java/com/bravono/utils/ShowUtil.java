/*
 * Opens a goods item either through TradeManager, for items flagged as Taobao, or in the in-app
 * web page, and opens the favourites page at a fixed URL. For TradeManager pages a callback marks
 * the paid ids read and offers a dialog to view orders or keep browsing.
 */
package com.bravono.utils;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.common.dialog.SimpleDialog;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.GoodsInfo;
import com.bravono.interfaces.callback.ListCallback;
import com.bravono.manager.ReqHelper;
import com.bravono.manager.TradeManager;
import com.bravono.mvp.activity.WebActivity;

import java.util.List;

public class ShowUtil {

    private static final String TAG = "ShowUtil";

    public static void openGoodsDetail(final Activity activity, final GoodsInfo goodsInfo) {
        // Connectivity is checked before the null check, so an offline tap on null goods still
        // shows the network toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(R.string.network_not_work);
            return;
        }
        if (goodsInfo == null) {
            return;
        }
        // is_taobao must be non-null here; only the exact string "1" takes the TradeManager route.
        if (goodsInfo.getIs_taobao().equals("1")) {
            String url = goodsInfo.getCoupon_url();
            ListCallback listCallback = new ListCallback() {
                @Override
                public void onPaySuccess(List<String> ids) {
                    ReqHelper.markManyRead(ids);
                    SimpleDialog dialog = new SimpleDialog();
                    dialog.setMessage(activity.getResources().getString(R.string.dialog_paysuccess_msg));
                    dialog.setBtnTextSize(15);
                    dialog.setRightBtn("查看已购宝贝", new SimpleDialog.BtnListener() {
                        @Override
                        public void onClick() {
                            TradeManager.getInstance().showMyOrders(activity);
                        }
                    });
                    dialog.setLeftBtn("继续逛", new SimpleDialog.BtnListener() {
                        @Override
                        public void onClick() {
                            LogUtils.debug(TAG, "getCallback_type:" + goodsInfo.getCallback_type());
                            // Callback type 1001 closes the calling screen; any other value leaves
                            // it open.
                            if (goodsInfo.getCallback_type() == 1001) {
                                activity.finish();
                            }
                        }
                    });
                    // The activity must be a FragmentActivity; a plain Activity throws
                    // ClassCastException here, and only once a payment succeeds.
                    dialog.show((FragmentActivity) activity);
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            };
            // A null or empty coupon URL falls back to the item's detail page by num_iid.
            if (TextUtils.isEmpty(url)) {
                TradeManager.getInstance().showDetailPage(activity, goodsInfo.getNum_iid(), listCallback);
            } else {
                TradeManager.getInstance().showPageWithCallback(activity, url, listCallback);
            }
        } else {
            WebActivity.start(activity, "商品详情", goodsInfo.getLink(), true);
        }
    }

    public static void openFavorites(Activity activity) {
        String urlStr = "https://h5.m.taobao.com/fav/index.htm?spm=0.0.0.0#!goods/queryColGood-1";
        TradeManager.getInstance().showPage(activity, urlStr);
    }

}
