/*
 * Loads the detail and related goods list for one goods entry, and sends favorite, unfavorite and
 * praise requests for it. The detail reply fills the header through showHeadInfo and the list
 * through toItems, which wraps each GoodsInfo in a GoodsItem. A non-success reply that marks the
 * goods as deleted gets its own view call. The favorite and praise actions take their id as a
 * parameter, toast the server message and update the view only on success.
 */
package com.bravono.mvp.presenter;

import com.bravono.R;
import com.bravono.entity.GoodsDetailBean;
import com.bravono.entity.GoodsDetailInfo;
import com.bravono.entity.GoodsInfo;
import com.bravono.entity.SimpleBean;
import com.bravono.event.CancelFavoriteGoodsEvent;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.items.GoodsItem;
import com.bravono.mvp.activity.GoodsDetailActivity;
import com.bravono.mvp.contract.GoodsDetailContract;
import com.bravono.mvp.model.GoodsDetailModel;
import com.common.divider.BaseItem;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for a goods detail screen; goodsId is set by load and reused by init and reload
 * to reload the detail.
 */
public class GoodsDetailPresenter extends BasePresenter implements GoodsDetailContract.Presenter {

    private final GoodsDetailContract.GoodsDetailView view;
    private final GoodsDetailContract.Model model;

    /**
     * Null until load runs, so an init or reload before load calls the model with a null id.
     */
    private String goodsId;

    @Inject
    /*package*/ GoodsDetailPresenter(GoodsDetailActivity fragment, GoodsDetailModel model) {
        super(fragment, model);
        this.view = fragment;
        this.model = model;
    }

    @Override
    public void load(String goodsId) {
        this.goodsId = goodsId;
        // Connectivity is checked only here; init and reload fetch without that check and without
        // showing loading.
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            init();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void init() {
        fetchDetail();
    }

    @Override
    public void reload() {
        fetchDetail();
    }

    @Override
    public void onFavorite(String goodsId) {
        // Each action uses the id passed to it, not the stored goodsId field.
        model.addFavorite(goodsId, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                if(simpleBean.isSuccess()){
                    view.updateFavorite(true);
                }
                ToastUtils.showToast(simpleBean.getMsg());
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }

    @Override
    public void onRemoveFavorite(String goodsId) {
        model.removeFavorite(goodsId, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                if(simpleBean.isSuccess()){
                    // A successful removal sets the favorite flag to false through the same
                    // view call onFavorite uses with true.
                    view.updateFavorite(false);
                }
                // Posted whenever a reply arrives, even if the removal failed; only updateFavorite
                // depends on the success flag.
                EventBus.getDefault().post(new CancelFavoriteGoodsEvent());
                ToastUtils.showToast(simpleBean.getMsg());
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }

    @Override
    public void onPraise(String goodsId) {
        model.addPraise(goodsId, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                if(simpleBean.isSuccess()){
                    view.updateStar();
                }
                ToastUtils.showToast(simpleBean.getMsg());
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }


    private void fetchDetail() {
        model.loadDetail(goodsId, new GsonSubscriber<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean contentsBean) {
                view.showContent();
                view.stop();
                if (contentsBean.isSuccess()) {
                    GoodsDetailInfo data = contentsBean.getData();
                    // A success reply without data only shows a toast; the header, items and end
                    // state are left as they were.
                    if (data == null) {
                        ToastUtils.showToast(R.string.server_response_null);
                    } else {
                        view.showHeadInfo(data.getDetail());
                        // toItems always returns a non-null list, which is empty when the reply
                        // list is null or empty.
                        view.setItems(toItems(data.getList()));
                        view.end();
                    }
                } else {
                    // The deleted-goods check runs only on a non-success reply; any other failing
                    // status goes to handleOtherStatus.
                    if (contentsBean.isGoodsDelete()){
                        view.haveBeenDeletedGoods();
                    }else {
                        handleOtherStatus(contentsBean);
                    }
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // Existing content is not checked, so any fetch error switches the screen to the
                // error or no-network state.
                if (NetworkUtils.isConnected()) {
                    view.showError(e.getMessage());
                } else {
                    view.showNoWifi();
                }
            }
        });
    }

    private List<BaseItem> toItems(List<GoodsInfo> list) {
        List<BaseItem> items = new ArrayList<>();
        // A null or empty list skips the loop. For three GoodsInfo entries, the result holds three
        // GoodsItem objects in the same order.
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                items.add(new GoodsItem(list.get(i)));
            }
        }
        return items;
    }

}
