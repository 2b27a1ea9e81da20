/*
 * Declares a picture editor that opens either from EditPicInfo entries at a start index or from
 * plain path strings, and that hands a picture list and index to the View's pager.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.EditPicInfo;

import java.util.ArrayList;
import java.util.List;

public interface EditPicContract {

    /**
     * Declares no methods, so picture editing makes no model calls through this contract.
     */
    interface EditPicModelContract {

    }

    interface EditPicPresenterContract {
        void init(ArrayList<EditPicInfo> list, int index);
        void init(List<String> paths);
    }
    interface EditPicView extends BaseView {

        void setViewPagerAdapter(List<EditPicInfo> pics, int index);
    }
}
