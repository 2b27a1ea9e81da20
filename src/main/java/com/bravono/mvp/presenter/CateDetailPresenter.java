/*
 * Handles choosing a category tab: it reloads the whole category tree from the network, saves a
 * non-empty tree to preferences and to CategoryGoodsCache, and then looks up the parent and child
 * by id in that cache. If the request fails, the lookup uses whatever the cache already holds.
 * selectCate updates the tabs and then the title, which reads "parent-child" or "parent-全部".
 */
package com.bravono.mvp.presenter;

import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.PreferenceUtils;
import com.bravono.entity.CateGoodsBean;
import com.bravono.entity.CateGoodsInfo;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.CategoryGoodsCache;
import com.bravono.mvp.activity.CateDetailActivity;
import com.bravono.mvp.contract.CateGoodsTabContract;
import com.bravono.mvp.model.CateDetailModel;

import java.util.List;

import javax.inject.Inject;

public class CateDetailPresenter extends BasePresenter implements CateGoodsTabContract.Presenter {

    private final CateGoodsTabContract.CateDetailView view;
    private final CateGoodsTabContract.Model model;

    @Inject
    CateDetailPresenter(CateDetailActivity view, CateDetailModel model) {
        super(view,model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void onTabSelected(final String parentId, final String cateId) {
        view.showLoading();
        model.loadCateGoods(new GsonSubscriber<CateGoodsBean>() {
            @Override
            public void onSuccess(CateGoodsBean bean) {
                view.showContent();
                if (bean.isSuccess()) {
                    CateGoodsBean.CateGoodsData data = bean.getData();
                    // Only the status is checked before reading getList, so a successful response
                    // must include data.
                    List<CateGoodsInfo> cateGoods = data.getList();
                    // An empty tree saves nothing and skips loadSelection, so the tabs and the
                    // title stay as they were.
                    if (!ListUtil.isEmpty(cateGoods)) {
                        PreferenceUtils.putDefaultString("category_goods_info", JsonUtil.toJson(cateGoods));
                        CategoryGoodsCache.getInstance().saveCategoryGoods(cateGoods);
                        loadSelection(parentId, cateId);
                    }
                } else {
                    handleOtherStatus(bean);
                }
            }

            @Override
            public void onError2(Throwable e) {
                view.showContent();
                // On failure the selection comes from the earlier cache contents, which may be
                // empty.
                loadSelection(parentId, cateId);
            }
        });
    }

    private void loadSelection(String parentId, String cateId) {
        CateGoodsInfo parent = CategoryGoodsCache.getInstance().findCategoryById(parentId);
        // The child is looked up inside the parent just found, so whatever parent lookup returns
        // (including nothing) is passed straight to this call.
        CateGoodsInfo cate = CategoryGoodsCache.getInstance().findChildById(parent, cateId);
        selectCate(parent, cate);
    }

    @Override
    public void onRightSelected(CateGoodsInfo parent, CateGoodsInfo info) {
        // Without a parent the title is left unchanged; a parent "A" with child "B" gives "A-B",
        // and a parent with no child gives "A-全部".
        if (parent != null) {
            if (info != null) {
                view.showTitle(parent.getTitle() + "-" + info.getTitle());
            } else {
                view.showTitle(parent.getTitle() + "-全部");
            }
        }
    }

    @Override
    public void selectCate(CateGoodsInfo parent, CateGoodsInfo info) {
        // Tabs are set before the title is changed.
        view.initTab(parent, info);
        onRightSelected(parent, info);
    }
}
