/*
 * Declares a works catalogue grouped by first-level category. The Model loads it in one request,
 * selectCate picks a group by its name, and the View shows WorksItem entries and can scroll to a
 * list position.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.CateWorksBean;
import com.bravono.entity.WorksItem;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.List;

public interface CateWorksContract {
    interface Model {
        void loadCateWorks(GsonSubscriber<CateWorksBean> subscriber);
    }

    interface CateWorksView extends BaseView {

        void scrollToPosition(int position);

        void showData(List<WorksItem> workCateVos);
    }

    interface Presenter {
        void init();

        void selectCate(String cate1Name);
    }
}
