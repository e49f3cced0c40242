/*
 * Started service that posts one reminder notification on each start and then stops itself. It
 * keeps no state and cannot be bound. The notification opens the splash screen and is cleared when
 * tapped.
 */
package com.selverel.cookbook.module.word.studyRemind;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.selverel.cookbook.module.splash.SplashActivity;
import com.kakakorea.word.R;

/**
 * The daily study reminder: the alarm set in the settings starts it at the chosen time; it posts
 * a notification that opens the app, then stops.
 */
public class StudyRemindService extends Service {
    private static final String CHANNEL = "study_remind";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // API 26 and above need a channel. Creating it on every start does no harm, because
        // creating an existing channel again keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "学习提醒", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        // FLAG_UPDATE_CURRENT updates an existing pending intent with request code 0 in place
        // rather than making another.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // The id is fixed at 1, so a new reminder replaces one still shown instead of stacking.
        manager.notify(1, builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("学习提醒")
                .setContentText("今天的单词还没背哦，快来学习吧~")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
        // stopSelf(startId) stops only if no newer start has come in. START_NOT_STICKY keeps the
        // system from restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
