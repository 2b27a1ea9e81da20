/*
 * Builds notifications whose body is a custom layout showing a title, text, time and image; the
 * simple entry point fills in the launcher icon for both images and the current HH:mm time, then
 * hands off to the builder-based method, which also sets the ticker and tap-to-dismiss.
 */
package com.bravono.utils;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.bravono.MyApp;
import com.bravono.R;

public class NotifyUtil {

    private static final String TAG = "NotifyUtil";

    //build Normal Notification
    public static Notification buildNotification(Context context, String ticker, String title, String content) {
        NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(context);
        return buildNotificationFromBuilder(context, builder, R.mipmap.ic_launcher, ticker,
                R.mipmap.ic_launcher, title, content, DateUtil.getCurrentTime());
    }

    public static Notification buildNotificationFromBuilder(Context context, NotificationCompat.Builder builder, int icon_res, String ticker, int photo_res, String title, String content, String time) {
        builder.setTicker(ticker);
        builder.setSmallIcon(icon_res);
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);

        //init head view & set textViews text
        RemoteViews view = new RemoteViews(MyApp.context.getPackageName(), R.layout.notify_common);
        // The layout is built from MyApp.context's package, not the passed context, and must
        // contain views with ids title, content, time and img.
        view.setTextViewText(R.id.title,title);
        view.setTextViewText(R.id.content,content);
        view.setTextViewText(R.id.time,time);
        view.setImageViewResource(R.id.img, photo_res);

        builder.setContent(view);
        //API 10及以下版本需直接设置contentView
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT <= 10) {
            notification.contentView = view;
        }
        return notification;
    }
}
