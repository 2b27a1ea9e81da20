package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.CateWorksBean;
import com.bravono.entity.WorksInfo;
import com.bravono.entity.WorksItem;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.List;

/**
 * Contract for choosing a works entry: a category list, a keyword search over it, and a single
 * selection shown separately.
 */
public interface WorksSearchContract {
    interface Model {
        void loadCateWorks(GsonSubscriber<CateWorksBean> subscriber);
    }

    /**
     * The view switches between list content, an empty result, search results and a selected
     * entry. clearSelectedView undoes showSelectedInfo.
     */
    interface RelatedWorksView extends BaseView {
        void showListContent(List<WorksItem> list);

        void scrollToPosition(int position);

        void showSearchEmpty();

        void showSearchResult(List<WorksInfo> list);

        void showSelectedInfo(WorksInfo info);

        void clearSelectedView();
    }
    /**
     * The Model only loads categories, so any filtering or history handling behind these calls
     * happens in the presenter, not on the server side of this contract.
     */
    interface Presenter {
        void loadContent();
        void selectWork(WorksInfo info);
        void clearSearch();

        /**
         * onQueryChanged takes the keyword as it is typed; searchWorks takes a submitted keyword.
         */
        void onQueryChanged(String keyword);
        void searchWorks(String keyword);
        void deleteHistory(String keyword);
    }
}
