/*
 * Calls the FCM service's message handler directly, with no server involved, and inspects the
 * notifications that Robolectric's NotificationManager shadow records. The tests check a
 * notification's text and title, the text its tap intent carries, and that a payload without a
 * message posts nothing.
 */
package com.pelravex.hatcapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.pelravex.hatcapp.FireBase.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own service and a manager
     * whose notification list starts empty.
     */
    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void pushMessagePostsNotification() {
        // The builder's argument is only the message target. The test feeds the service nothing
        // but the "message" data entry.
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("message", "Class moved to 10 am").build());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Class moved to 10 am", shadowOf(posted).getContentText().toString());
        assertEquals("Hatc", shadowOf(posted).getContentTitle().toString());
        // A second message before the first is tapped: each notification opens its own text.
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("message", "Test on Friday").build());
        for (Notification each : shadowOf(notifications).getAllNotifications()) {
            // The text is compared with the "msg" extra of the intent saved in each notification's
            // PendingIntent, so the two notifications must not share one intent.
            assertEquals(shadowOf(each).getContentText().toString(), shadowOf(each.contentIntent).getSavedIntent().getStringExtra("msg"));
        }
    }

    @Test
    public void pushWithoutMessagePostsNothing() {
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("other", "hello").build());
        // A payload with other keys but no "message" must leave the manager with zero
        // notifications.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
