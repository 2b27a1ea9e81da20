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
        /**
         * Posts the selected works and closes the screen.
         */
        void confirmSelected();
        void selectWorks(WorksInfo info);
        void clearSelected();

        /**
         * locateLetter scrolls to a letter group; loadWorks loads the catalogue with the id of the
         * works already selected; searchWorks filters it by the keyword as it is typed.
         */
        void locateLetter(String letter);
        void loadWorks(String selectedId);
        void searchWorks(String keyword);
    }
}
