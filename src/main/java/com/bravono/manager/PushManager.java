package com.bravono.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bravono.entity.UmengMessageInfo;
import com.bravono.interfaces.MessageReceiver;
import com.bravono.interfaces.NotificationFactory;

/**
 * Wraps the push service: each received push message becomes a notification built by the
 * factory set here. The push SDK itself is an outside service that this build does not contain,
 * so messages only arrive through {@link #onMessage}.
 */
public class PushManager implements MessageReceiver {
    private static final PushManager INSTANCE = new PushManager();

    private Context appContext;
    private NotificationFactory notificationFactory;
    private int notificationId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void setNotificationFactory(Context context, NotificationFactory factory) {
        appContext = context.getApplicationContext();
        notificationFactory = factory;
    }

    /**
     * Shows the message as a new notification; ignored until a factory is set.
     */
    @Override
    public void onMessage(Context context, UmengMessageInfo messageInfo) {
        Context ctx = context != null ? context : appContext;
        if (ctx == null || notificationFactory == null || messageInfo == null) {
            return;
        }
        Notification notification = notificationFactory.createNotification(ctx, messageInfo);
        NotificationManager manager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) {
            manager.notify(++notificationId, notification);
        }
    }
}
