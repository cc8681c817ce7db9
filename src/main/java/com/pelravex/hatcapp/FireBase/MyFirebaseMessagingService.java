/*
 * Receives FCM messages, counts them in the Hatc shared preferences and shows each one as a
 * notification that opens NotificationList with the message text. onNewToken saves each new token
 * through SharedPrefs. onMessageReceived bumps the stored notification_count before it calls
 * showNotif. showNotif reads that count back and uses it as both the PendingIntent request code
 * and the notification id.
 */
package com.pelravex.hatcapp.FireBase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelravex.hatcapp.HatcApp.NotificationList;
import com.pelravex.hatcapp.HatcApp.SharedPrefs;
import com.pelravex.hatcapp.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    Context context = this;
    String msg = "";
    Integer unique_integer = 0;
    String CHANNEL_ID = "com.pelravex.hatc.fcm11";
    private CharSequence CHANNEL_NAME = "hatc";
    private Context mContext;
    Intent intent;

    /**
     * Keeps the token; Login sends it to the server with the user's id.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        new SharedPrefs(this).SetPreferencesFcm_id(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);
        Log.d("check_data",""+remoteMessage.getData());
        try
        {
                Log.d("notification_id","");
                // Reads the data payload. If there is no message key, title is null,
                // title.toString() throws, and the catch skips the notification.
                String title = remoteMessage.getData().get("message");
                Log.d("notification_title", title.toString());
                SharedPreferences prefss = getSharedPreferences("Hatc", MODE_PRIVATE);
                Integer notification_count = prefss.getInt("notification_count", 0);
                SharedPreferences.Editor editorr = prefss.edit();
                editorr.putInt("notification_count", notification_count + 1);
                // commit writes synchronously, so showNotif reads the incremented value. Example:
                // a stored 4 becomes 5, and the notification is posted with id 5 and request code
                // 5.
                editorr.commit();
                intent = new Intent(this, NotificationList.class);
                intent.putExtra("msg",title);

                Log.d("notification_title","1 :" +"Hatc");
                // The title is always the fixed text Hatc, and the received message becomes the
                // body; the empty msg field goes into the unused third parameter.
                showNotif("Hatc",title ,msg, intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showNotif(String title, String text, String msg, Intent intent)
    {
        // With CLEAR_TOP, if NotificationList is already running in the task, the activities above
        // it are closed and the intent is delivered to it instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        SharedPreferences prefss = getSharedPreferences("Hatc", MODE_PRIVATE);
        Integer notification_count = prefss.getInt("notification_count", 0);

        // The counter is the request code too, so each notification keeps its own message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notification_count, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_splash)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentText(text)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0; creating one with an id that already
        // exists does not add a second channel, so this can run on every message.
        if (android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O ) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);
        }

        // Because the count keeps rising, each notification gets a new id, so earlier ones stay in
        // the shade instead of being replaced.
        notificationManager.notify(notification_count, notificationBuilder.build());
        Log.wtf("sent","sent");

    }

}
