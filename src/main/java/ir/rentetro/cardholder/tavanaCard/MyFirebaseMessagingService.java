/*
 * Receives Firebase Cloud Messaging messages and shows those with a notification payload as a
 * system notification. Tapping the notification opens MainRenderer. On Android 8 and later, a
 * channel is created before posting, and the builder uses the same channel id.
 */
package ir.rentetro.cardholder.tavanaCard;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.obtevo.app.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // data-only messages carry no notification payload
        if (notification != null) {
            sendNotification(notification.getTitle(), notification.getBody());
        }
    }

    /**
     * Creating a channel that already exists changes nothing, so repeating it on every message is
     * harmless.
     */
    private void sendNotification(String messageTitle, String messageBody) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannelFactory.create("fcm_default_channel", "Default Channel", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(this, MainRenderer.class);
        // CLEAR_TOP removes any activities above an existing MainRenderer, so it returns to the
        // front instead of being stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // ONE_SHOT lets the intent fire only once. IMMUTABLE states the mutability that Android 12
        // and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // Notification id 0 is fixed, so each new message replaces the previous notification
        // instead of adding another.
        notificationManager.notify(0, new NotificationCompat.Builder(this, "fcm_default_channel").setSmallIcon(R.mipmap.ic_launcher).setContentTitle(messageTitle).setContentText(messageBody).setAutoCancel(true).setContentIntent(pendingIntent).build());
    }
}
