package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.HotSearchBean;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.List;

/**
 * Contract for the search landing screen: hot words, history, and the result area.
 */
public interface HotSearchContract {

    interface Model {
        void loadHotSearch(GsonSubscriber<HotSearchBean> subscriber);
    }

    /**
     * intiHotSearchView is spelled as declared, and implementations must match that name. It
     * receives the history list, while showHotSearchView receives the hot words.
     */
    interface SearchViewContract extends BaseView {
        void intiHotSearchView(List<String> histories);
        void showHotSearchView(List<String> hots);
        void showHistoryView();

        void showResultView(String word);

        /**
         * Shows the result page at the given position for the given word.
         */
        void showFragment(int position, String word);
    }

    interface Presenter {
        /**
         * Prefetches the hot words without showing them.
         */
        void initHotSearch();

        void search(String word);

        /**
         * true loads and shows the hot words, false shows the history.
         */
        void loadHotSearch(boolean showHot);
    }
}
