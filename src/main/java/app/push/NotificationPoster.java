package app.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lormerix.videoplayer.FilesActivity;
import com.ms.MyService;

/**
 * Posts the ping notification; a tap opens FilesActivity, which reports the extras it carries.
 */
public final class NotificationPoster {
    public static final String CHANNEL_ID = "ping";
    public static final int NOTIFICATION_ID = 1;

    public final Activity activity;

    public NotificationPoster(Activity activity) {
        this.activity = activity;
    }

    public final void sendPing(String screen) {
        NotificationManager manager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(this.activity, FilesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("screen", screen);
        intent.putExtra("nid", MyService.getNid());
        PendingIntent content = PendingIntent.getActivity(this.activity, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, MyService.channelName, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this.activity, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this.activity);
        }
        builder.setSmallIcon(MyService.iconRes)
                .setContentTitle(MyService.notificationTitle)
                .setContentText("Your video is ready to check")
                .setContentIntent(content)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
