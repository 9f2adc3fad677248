// Stand-in for Firebase Cloud Messaging's message, built from the extras of the Intent
// that starts FirebaseMessagingService: the Bundle "notification" (with "title" and
// "body") is the notification part; a data-only message has none.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public Notification getNotification() {
        // Reads a nested Bundle, unlike Firebase, which reads flat gcm.n. keys.
        Bundle part = extras.getBundle("notification");
        return part == null ? null : new Notification(part.getString("title"), part.getString("body"));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
