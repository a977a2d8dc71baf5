/*
 * Builds and posts the single media-control notification for course playback on behalf of
 * PlayService. setService must run first, because it supplies the context and NotificationManager
 * that every other method uses; PlayService calls it while creating itself. updateNotification
 * loads the course image asynchronously, then showNotification fills a custom layout and wires its
 * prev, play/pause and next buttons to PendingIntents that restart PlayService with the action
 * strings its onStartCommand switches on. Every post uses one fixed id, so each update replaces
 * the previous notification. The isProductCourse flag, set separately, picks which activity a tap
 * on the notification opens.
 */
package com.pritera.android.microbusiness.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.ui.mall.ProductCoursePlayDetailsActivity;
import com.pritera.android.microbusiness.ui.message.VoiceCoursePlayActivity;
import com.pritera.android.microbusiness.util.ImageLoader;

public class PlayNotifier {

    /**
     * Holder idiom: the nested class is loaded on the first getInstance call, so the single
     * instance is created lazily.
     */
    private static class InstanceHolder {
        private static PlayNotifier INSTANCE = new PlayNotifier();
    }

    public static PlayNotifier getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The same id is used by notify and cancel, so a repost replaces the shown notification and
     * cancelNotification removes it.
     */
    private final int NOTIFICATION_ID = 0x111;
    private PlayService service;
    private NotificationManager notificationManager;
    /**
     * Set by PlayService.playCourse from currentPosition == 0 and read only when building the tap
     * intent.
     */
    private boolean isProductCourse;

    private PlayNotifier() {

    }

    /**
     * Rebuilds the whole notification from scratch on each call, so the title, icon and play/pause
     * image always reflect the arguments of the latest update.
     */
    private void showNotification(CourseDetail course, Bitmap icon, boolean isPlaying) {
        RemoteViews remoteViews = new RemoteViews(service.getPackageName(), R.layout.notification_play_course);
        remoteViews.setTextViewText(R.id.title, course.title);
        // A null bitmap leaves the icon view as the layout defines it.
        if (icon != null) {
            remoteViews.setImageViewBitmap(R.id.icon, icon);
        }
        // The button shows the pause image while playing and the start image while paused, so it
        // always offers the opposite action.
        if (isPlaying) {
            remoteViews.setImageViewResource(R.id.btnPlay, R.drawable.ic_play_pause);
        } else {
            remoteViews.setImageViewResource(R.id.btnPlay, R.drawable.ic_play_start);
        }
        Intent prevIntent = new Intent(service, PlayService.class);
        prevIntent.setAction("ACTION_MEDIA_PREVIOUS");
        // Each button has its own request code and its own action, so the three PendingIntents
        // stay distinct and do not overwrite one another.
        PendingIntent pendingPrevIntent = PendingIntent.getService(service, 4, prevIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.btnPrev, pendingPrevIntent);
        Intent playIntent = new Intent(service, PlayService.class);
        playIntent.setAction("ACTION_MEDIA_PLAY_PAUSE");
        PendingIntent pendingPlayIntent = PendingIntent.getService(service, 5, playIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.btnPlay, pendingPlayIntent);
        Intent nextIntent = new Intent(service, PlayService.class);
        nextIntent.setAction("ACTION_MEDIA_NEXT");
        PendingIntent pendingNextIntent = PendingIntent.getService(service, 6, nextIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.btnNext, pendingNextIntent);

        // The extra lets the opened activity tell that it was launched from the notification
        // rather than from the app's own screens.
        Intent activityIntent = new Intent(service, isProductCourse ? ProductCoursePlayDetailsActivity.class : VoiceCoursePlayActivity.class);
        activityIntent.putExtra("from_notification", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(service,
                8, activityIntent, 0);
        // From API 26 a notification needs an existing channel; the channel id is the app name
        // string, which must match the id given to the builder below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = service.getString(R.string.app_name);
            NotificationChannel channel = null;
            channel = new NotificationChannel(channelId, "123",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(service, service.getString(R.string.app_name))
                .setContentTitle(course.title)
                .setContentText(course.subtitle)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.mipmap.logo_jpush_white : R.mipmap.logo_jpush_normal)
                .setContent(remoteViews)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .setOngoing(false)
                .setShowWhen(false)
                .build();
        // Assigning the flags replaces everything the builder set, leaving only
        // FLAG_ONGOING_EVENT and FLAG_ONLY_ALERT_ONCE, so the user cannot swipe the notification
        // away and reposts do not alert again.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Shows nothing until the image callback fires, so the notification appears or changes only
     * after the image load completes.
     */
    public void updateNotification(final CourseDetail course, final boolean isPlaying) {
        ImageLoader.loadBitmap(service, course.smallImageUrl, new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                showNotification(course, bitmap, isPlaying);
            }
        });
    }

    /**
     * Must be called before any other method, since all of them dereference the service or the
     * manager set here.
     */
    public void setService(PlayService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setProductCourse(boolean isProductCourse) {
        this.isProductCourse = isProductCourse;
    }

    public void cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
