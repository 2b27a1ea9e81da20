/*
 * Declares a post editor. The Presenter changes the picture list through addPic, resetPic, setPics
 * and filter events, can load or save a draft, and can attach a works entry. The View shows the
 * pictures, the draft and the works, and receives the new post id through publishFinish.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.selsalor.entity.UploadTagInfo;
import com.bravono.entity.EditPicInfo;
import com.bravono.entity.PublishBean;
import com.bravono.entity.PublishDraft;
import com.bravono.entity.WorksInfo;
import com.bravono.event.PublishAddFilterEvent;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.List;

public interface PublishContract {
    interface Model {
        /**
         * Sends the whole post in one request: title, content, works id, tag list, address code
         * and picture paths.
         */
        void publish(String title, String content, String workId, List<UploadTagInfo> tagVoList,
                     String addressCode, List<String> pics, GsonSubscriber<PublishBean> subscriber);
    }

    interface PublishView extends BaseView {
        void showPhotoView(List<EditPicInfo> pics, boolean isEdit);

        void addPicAction(List<EditPicInfo> oldPics);
        /**
         * Takes the full list plus the index of the picture to edit, matching resetPic's
         * entry-and-index pair.
         */
        void resetPicEditAction(List<EditPicInfo> pics, int index);

        void publishFinish(String id);

        void publishBackAction(List<EditPicInfo> pics);

        void showDraftInfo(PublishDraft draft);

        void showWorksInfo(WorksInfo info);
    }

    interface Presenter {
        void init();

        void addPic(EditPicInfo info);
        void resetPic(EditPicInfo info, int index);
        void setPics(List<EditPicInfo> pics);

        void onFilterEvent(PublishAddFilterEvent picsBean);

        void loadDraft(PublishDraft draft);
        /**
         * Takes only title and content, so any pictures or works in a draft are not passed in by
         * this call.
         */
        void saveDraft(String title, String content);
        void onBack();

        void loadWorks(WorksInfo info);
    }
}
