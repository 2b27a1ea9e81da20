/*
 * Base for the app's list items, adding a shared handler for failed server responses.
 */
package com.bravono.items;

import com.common.util.ToastUtils;
import com.bravono.entity.BaseEntity;
import com.bravono.manager.UserInfoStore;

public abstract class BaseItem extends com.common.divider.BaseItem {

    void handleError(BaseEntity basEntity) {
        ToastUtils.showToast(basEntity.getMsg());
        // Every error toasts the message; statuses -1 through -6 also log the user out.
        switch (basEntity.getStatus()) {
            case -1:
            case -2:
            case -3:
            case -4:
            case -5:
            case -6:
                UserInfoStore.getInstance().logout();
                break;
            default:
                break;
        }
    }
}
