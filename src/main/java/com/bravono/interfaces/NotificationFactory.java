/*
 * Builds the Android Notification shown for a UmengMessageInfo, using the given Context.
 */
package com.bravono.interfaces;

import android.app.Notification;
import android.content.Context;

import com.bravono.entity.UmengMessageInfo;

public interface NotificationFactory {

    public Notification createNotification(Context context, UmengMessageInfo messageInfo);
}
