/*
 * Handles incoming Firebase data messages for the app. Each message first restores the saved API
 * root into CurrentUser, then may post a notification and may report a test value back to the
 * server. A notification is shown only when the payload has both title and message and its
 * bundle_id is absent or names this package. sendDataNotification builds a notification that opens
 * MainActivity and either uses the default sound or plays a saved sound URL itself. It reads the
 * sPrefs field that onMessageReceived sets, so it relies on being called from there.
 */
package com.belvitix.monitoring.Push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.IncrementID;

import java.util.Map;
import java.util.Objects;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "happy";
    Map<String, String> data;
    String test = null;
    String message = null;
    String myCustomKey = null;
    private ApiRequests apiRequests;
    private SharedPreferences sPrefs;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The API root is restored before any request below, so getPushTest goes to the stored
        // server, or to REAL_API_URL if none was saved.
        sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        String root_API = sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL);
        CurrentUser.setRoot_api(root_API);

        data = remoteMessage.getData();

        Log.d(TAG, "onMessageReceived: " + data);

        // Example: bundle_id missing → shown; bundle_id equal to this package → shown; any other
        // bundle_id → skipped, even with title and message present.
        if (data.get("title") != null && data.get("message") != null
                && (data.get("bundle_id") == null || Objects.equals(data.get("bundle_id"), "com.belvitix.monitoring"))) {
            sendDataNotification(this, data.get("title"), data.get("message"));
        }

        // A "test" entry is independent of the notification check and is sent back through
        // ApiRequests whenever present.
        if (data.get("test") != null) {
            test = data.get("test");

            apiRequests = new ApiRequests();
            apiRequests.getPushTest(test);
        }
    }

    public void sendDataNotification(Context cont, String title, String message) {
        Intent repeating_intent = new Intent(cont, MainActivity.class);
        repeating_intent.putExtra("fromNotification", true);
        NotificationManager nm;

        nm = (NotificationManager) cont.getSystemService(NOTIFICATION_SERVICE);

        // NEW_TASK with CLEAR_TASK makes a tap start MainActivity in a fresh task, replacing
        // whatever stack the app had.
        repeating_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(cont);
        stackBuilder.addNextIntent(repeating_intent);
        PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag, here FLAG_MUTABLE; older
        // versions use FLAG_UPDATE_CURRENT so the extras are refreshed. Request code 0 is used for
        // every notification, so they share one PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, repeating_intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, repeating_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Channels exist only from Android 8. The channel's own sound is set to null, and calling
        // createNotificationChannel again with the same id leaves an existing channel's importance
        // and sound as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notifChannel;
            final int importance = NotificationManager.IMPORTANCE_MAX;
            notifChannel = new NotificationChannel("Belvitix", "Belvitix Push", importance);
            notifChannel.setSound(null, null);
            nm.createNotificationChannel(notifChannel);
        }

        NotificationCompat.Builder mBuilder;
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        mBuilder = new NotificationCompat.Builder(cont, "Belvitix");

        bigText.setBigContentTitle(title);

        mBuilder.setStyle(bigText)
                .setSmallIcon(R.mipmap.ic_launcher_belvitix)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setContentText(message)
                .setLights(Color.BLUE, 1000, 500)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // With no saved sound, setDefaults replaces the DEFAULT_VIBRATE mask set above with
        // DEFAULT_SOUND.
        if (sPrefs.getString("SOUND_URL", "").equals("")) {
            mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        } else {
            try {
                // MediaPlayer.create returns null when the URI cannot be prepared, which the null
                // check skips; a started player releases itself on completion.
                MediaPlayer mp = MediaPlayer.create(cont, Uri.parse(sPrefs.getString("SOUND_URL", "")));
                if (mp != null) {
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            player.release();
                        }
                    });
                    mp.start();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        mBuilder.setContentIntent(pendingIntent);
        // Android treats a notification posted with an id already in use as an update, so the id
        // from IncrementID decides whether this replaces an earlier notification or adds a new
        // one.
        nm.notify(IncrementID.getID(), mBuilder.build());
    }
}
