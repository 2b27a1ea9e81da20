/*
 * Runs a paged topic search for one fragment. search stores the keyword and topic type and, when
 * online, shows loading and restarts at page 1 through init; loadMore fetches the next page with
 * the same query. loadData sends page, keyword, topic type and sort order. Its callback replaces
 * the grid on page 1 and appends later pages, and an empty page stops paging at once. It advances
 * page only while the server reports more. After each response or error the view falls back to an
 * empty, error or no-network state when it holds no items.
 */
package com.bravono.mvp.presenter;

import com.common.divider.BaseItem;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.SearchTopicBean;
import com.bravono.entity.TopicInfo;
import com.bravono.items.TopicGridItem;
import com.bravono.mvp.contract.SearchTopicContract;
import com.bravono.mvp.fragment.SearchTopicItemFragment;
import com.bravono.mvp.model.SearchTopicModel;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchTopicPresenter extends BasePresenter implements SearchTopicContract.Presenter {

    private final SearchTopicContract.SearchTopicViewContract view;
    private final SearchTopicContract.Model model;

    private String keyword;
    /**
     * Next page to request; reset by init and advanced only on a page that has items and reports
     * hasNext.
     */
    private int page = 1;
    private String topicType;
    /**
     * Sent as an empty string on every request, since nothing in this class assigns it.
     */
    private String sortOrder = "";

    @Inject
    SearchTopicPresenter(SearchTopicItemFragment view, SearchTopicModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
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

    @Override
    public void search(String keyword, String topicType) {
        // Stored before the connectivity check, so a later init or loadMore reuses them even when
        // this call was offline.
        this.keyword = keyword;
        this.topicType = topicType;
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            init();
        }else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    private void loadData() {
        // All parameters are read from fields when the call is made, so the current page, keyword,
        // topic type and sort order go out together.
        model.loadSearchTopics(page, keyword, topicType, sortOrder, new GsonSubscriber<SearchTopicBean>() {
            @Override
            public void onSuccess(SearchTopicBean baseBean) {
                view.showContent();
                view.stop();
                if (baseBean.isSuccess()) {
                    if (baseBean.getData() != null) {
                        List<TopicInfo> list = baseBean.getData().getList();
                        // An empty page ends paging; on page 1 it also clears the previous
                        // results from the view.
                        if (ListUtil.isEmpty(list)) {
                            if (page == 1) {
                                view.setItems(toItems(list));
                            }
                            view.end();
                        }else {
                            if (page == 1) {
                                view.setItems(toItems(list));
                            }else {
                                view.addItems(toItems(list));
                            }

                            // Example: page 1 with items and hasNext true sets page to 2, so the
                            // next loadMore asks for page 2 and appends it; a later page with
                            // hasNext false calls end.
                            if (baseBean.getData().hasNext()) {
                                page ++;
                            }else {
                                view.end();
                            }
                        }
                    }else {
                        view.end();
                    }
                }else {
                    // A failed status goes to the base class and paging stops for this query.
                    handleOtherStatus(baseBean);
                    view.end();
                }

                // Runs after all branches, so an empty first page, missing data or a failed status
                // with nothing loaded shows the empty view.
                if (ListUtil.isEmpty(view.getItems())) {
                    view.showEmpty("咦~搜索不到相关动态啦~","换个词儿试试吧", R.mipmap.empty_search);
                }
            }

            @Override
            public void onError2(Throwable e) {
                // On error page stays the same, so the next loadMore asks for the same page again;
                // a view with items keeps showing them.
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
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
     * Maps each TopicInfo to a TopicGridItem in order; null or empty input gives an empty list,
     * which on page 1 clears the grid.
     */
    private List<BaseItem> toItems(List<TopicInfo> ids){
        List<BaseItem> items = new ArrayList<>();
        if (!ListUtil.isEmpty(ids)) {
            for (int i = 0; i < ids.size(); i++) {
                items.add(new TopicGridItem(ids.get(i)));
            }
        }
        return items;
    }
}
