/*
 * Builds a NotificationChannel, a class that exists only from API 26, so callers check the SDK
 * level first.
 */
package ir.rentetro.cardholder.tavanaCard;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
