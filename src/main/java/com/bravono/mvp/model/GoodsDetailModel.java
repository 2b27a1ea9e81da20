/*
 * Backs the goods detail screen. It loads a goods item and sends favourite, unfavourite and praise
 * actions, each posting the goods id as id on top of the auth parameters. Each action uses its own
 * URL, so an add-favourite and a remove-favourite issued back to back both keep their subscribers.
 * Two calls of the same action cancel the earlier one.
 */
package com.bravono.mvp.model;

import com.bravono.entity.GoodsDetailBean;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.GoodsDetailContract;

import java.util.HashMap;

import javax.inject.Inject;

public class GoodsDetailModel extends BaseModel implements GoodsDetailContract.Model {
    @Inject
    GoodsDetailModel() {
    }

    @Override
    public void loadDetail(String goodsId, GsonSubscriber<GoodsDetailBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("id", goodsId + "");
        // A null goodsId is sent as the text "null".
        request(ApiUrls.getInstance().getGoodsDetailUrl(), params, subscriber);
    }

    @Override
    public void addFavorite(String goodsId, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("id", goodsId + "");
        request(ApiUrls.getInstance().getSetFavUrl(), params, subscriber);
    }

    @Override
    public void removeFavorite(String goodsId, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("id", goodsId + "");
        // This is the same delete-favourite endpoint as the favourites list, but each model
        // instance tracks its calls separately.
        request(ApiUrls.getInstance().getDelFavUrl(), params, subscriber);
    }

    @Override
    public void addPraise(String goodsId, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("id", goodsId + "");
        // Praise has no matching undo call here.
        request(ApiUrls.getInstance().getSetPraiseUrl(), params, subscriber);
    }
}
