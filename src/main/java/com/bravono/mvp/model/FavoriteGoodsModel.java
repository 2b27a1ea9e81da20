/*
 * Lists and removes the user's favourite goods. loadFavorites pages through the favourites
 * endpoint, and removeFavorite sends a goods id to the delete-favourite endpoint. Both start from
 * the auth parameters and go through BaseModel.request.
 */
package com.bravono.mvp.model;

import com.bravono.entity.FavoriteGoodsBean;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.GoodsFavoriteContract;

import java.util.HashMap;

import javax.inject.Inject;

public class FavoriteGoodsModel extends BaseModel implements GoodsFavoriteContract.Model {
    @Inject
    FavoriteGoodsModel() {
    }

    @Override
    public void loadFavorites(int page, GsonSubscriber<FavoriteGoodsBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("page", page + "");
        request(ApiUrls.getInstance().getFavListUrl(), params, subscriber);
    }

    @Override
    public void removeFavorite(String id, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // A null id becomes "null". Removing several items in quick succession leaves only the
        // last removal's subscriber active.
        params.put("id", id + "");
        request(ApiUrls.getInstance().getDelFavUrl(), params, subscriber);
    }
}
