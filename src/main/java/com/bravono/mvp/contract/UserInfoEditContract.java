/*
 * Declares profile editing. Presenter calls take the user's choices, and Model requests send
 * nickname, signature, city, sex and birthday. View methods redraw nickname, sex, city and
 * birthday, while the signature has no View update method.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.AddressBean;
import com.bravono.entity.MyInfoBean;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;

import java.io.File;

public interface UserInfoEditContract  {
    interface Model {
        void loadUserInfo(GsonSubscriber<MyInfoBean> subscriber);

        void updateNickName2(String nickName, GsonSubscriber<SimpleBean> subscriber);
        void updateSignature(String signature, GsonSubscriber<SimpleBean> subscriber);
        void updateCity2(String province, String city, GsonSubscriber<SimpleBean> subscriber);
        void updateSex2(String sex, GsonSubscriber<SimpleBean> subscriber);
        /**
         * Takes year, month and day as ints, while the View's updateBirthday takes one string, so
         * the date is turned into text between the two.
         */
        void updateBirthday2(int year, int month, int day, GsonSubscriber<SimpleBean> subscriber);
    }

    interface MyInfoView extends BaseView {
        void showUserInfo();

        void updateNickName(String nickName);
        void updateSex(String sex);
        void updateCity(String province, String city);
        void updateBirthday(String birthday);
    }

    interface Presenter {
        void init();

        /**
         * Takes a File, and no Model method here takes one.
         */
        void uploadAvatar(File file);

        /**
         * Takes province, city and area objects, while updateCity2 and the View's updateCity take
         * only province and city strings, so the area is not sent by those calls.
         */
        void selectCity(AddressBean.ProvinceInfo province, AddressBean.CityInfo city, AddressBean.AreaInfo area);
        void setSex(String item);
        void selectBirthday(int year, int month, int day);
        void setSignature(String signature);
    }
}
