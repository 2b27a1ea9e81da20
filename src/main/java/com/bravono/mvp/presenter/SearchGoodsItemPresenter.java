/*
 * Runs a paged goods search for one fragment. search stores the keyword and sort type and, when
 * the network is up, shows loading and restarts at page 1 through init, while loadMore asks for
 * the next page with the same query. Both reach loadData, whose callback replaces the list on page
 * 1 or appends otherwise, advances page only when the server reports another page, and calls end
 * to stop paging. Whatever the outcome, an empty item list falls back to an empty, error or
 * no-network state. The page counter carries over between calls, so loadMore relies on an earlier
 * successful load having advanced it.
 */
package com.bravono.mvp.presenter;

import com.common.divider.BaseItem;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.GoodsInfo;
import com.bravono.entity.SearchGoodsBean;
import com.bravono.items.GoodsItem;
import com.bravono.mvp.contract.SearchGoodsContract;
import com.bravono.mvp.fragment.SearchGoodsItemFragment;
import com.bravono.mvp.model.SearchGoodsItemModel;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchGoodsItemPresenter extends BasePresenter implements SearchGoodsContract.Presenter {

    private final SearchGoodsContract.SearchGoodsContractView view;
    private final SearchGoodsContract.Model model;
    private String keyword;
    private int sortType;
    /**
     * Next page to request: init resets it to 1, and it grows by one only after a page arrives
     * with hasNext true, so a failed request is retried at the same page.
     */
    private int page = 1;

    @Inject
    SearchGoodsItemPresenter(SearchGoodsItemFragment view,SearchGoodsItemModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void search(String keyword,int sortType) {
        // The query is saved before the connectivity check, so a later init or loadMore uses it
        // even when this call found no network.
        this.keyword = keyword;
        this.sortType = sortType;
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            init();
        }else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void init() {
        page = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    private void loadData(){
        // The callback compares page with 1 to choose between replacing and appending; page still
        // holds the requested value, because it changes only after the response is handled.
        model.loadSearchGoods(page, keyword, sortType, new GsonSubscriber<SearchGoodsBean>() {
            @Override
            public void onSuccess(SearchGoodsBean searchGoodsBean) {
                view.showContent();
                view.stop();
                if (searchGoodsBean.isSuccess()) {
                    SearchGoodsBean.SearchGoodsData data = searchGoodsBean.getData();
                    if (data != null) {
                        List<GoodsInfo> list = data.getList();
                        // Example: after init, page is 1, so the goods replace the list; with
                        // hasNext, page becomes 2 and the next loadMore appends page 2.
                        if (page == 1) {
                            view.setItems(toItems(list));
                        }else {
                            view.addItems(toItems(list));
                        }
                        if (data.hasNext()) {
                            page++;
                        }else {
                            view.end();
                        }
                    }else {
                        view.end();
                    }
                }else {
                    // A failed status goes to the base class and paging is ended, so no further
                    // pages are requested for this query.
                    handleOtherStatus(searchGoodsBean);
                    view.end();
                }
                // Checked after every branch, so an empty first page, a null data block or a
                // failed status with nothing loaded all end in the empty view.
                if (ListUtil.isEmpty(view.getItems())) {
                    view.showEmpty("咦~搜索不到相关商品啦~","换个词儿试试吧", R.mipmap.empty_search);
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // A view that already has items keeps showing them; an empty one shows the error
                // message if the network is up, or the no-network state otherwise.
                if (ListUtil.isEmpty(view.getItems())) {
                    if (NetworkUtils.isConnected()) {
                        view.showError(e.getMessage());
                    }else {
                        view.showNoWifi();
                    }
                }else {
                    view.showContent();
                }
            }
        });
    }

    /**
     * Wraps each GoodsInfo in a GoodsItem in order; a null or empty list gives an empty, non-null
     * list, which on page 1 replaces the list with nothing.
     */
    private List<BaseItem> toItems(List<GoodsInfo> list) {
        List<BaseItem> items = new ArrayList<>();
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                items.add(new GoodsItem(list.get(i)));
            }
        }
        return items;
    }
}
