/*
 * Feeds push payloads straight into AppFirebaseMessagingService and checks the results. Messages
 * meant for this app become notifications in Robolectric's NotificationManager shadow. A message
 * carrying "test" instead sends its key to the server. The server's recorded keys are read by
 * reflection from its private fields, and the test waits for them to appear.
 */
package com.belvitix.monitoring.Push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainActivity;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class PushTest extends AppTest {

    private static void receive(Map<String, String> data) {
        // create() runs the service's onCreate before the message is handed over, and every call
        // builds a fresh service instance.
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("to").setData(data).build());
    }

    private static List<Notification> posted() {
        return shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The "test" keys the stand-in server was sent. */
    @SuppressWarnings("unchecked")
    private List<String> pushKeys() throws Exception {
        // Reads the server object's private "store" field and then that object's "pushKeys" list,
        // so a renamed field throws NoSuchFieldException and fails the test.
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object data = store.get(server);
        Field keys = data.getClass().getDeclaredField("pushKeys");
        keys.setAccessible(true);
        return (List<String>) keys.get(data);
    }

    @Test
    public void aMessageWithTitleAndTextForThisAppPostsANotificationThatOpensTheApp() {
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        receive(Map.of("title", "Протечка", "message", "Сработал датчик на кухне"));
        receive(Map.of("title", "Чужое", "message", "Другое приложение", "bundle_id", "com.other.app"));
        receive(Map.of("title", "Без текста"));
        receive(Map.of("title", "Кран", "message", "Кран закрыт", "bundle_id", "com.belvitix.monitoring"));

        // Only the first message (no bundle_id) and the fourth (bundle_id equal to this package)
        // post. The other app's bundle_id and the message without text are dropped, so index 0 is
        // the first message and index 1 the fourth.
        assertEquals(2, posted().size());
        Notification leak = posted().get(0);
        assertEquals("Протечка", shadowOf(leak).getContentTitle().toString());
        assertEquals("Сработал датчик на кухне", shadowOf(leak).getContentText().toString());
        assertEquals("Кран", shadowOf(posted().get(1)).getContentTitle().toString());
        Intent tap = shadowOf(leak.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("fromNotification", false));
    }

    @Test
    public void aTestKeyIsReportedToTheServerAndATokenRefreshIsTaken() throws Exception {
        receive(Map.of("test", "key-42"));
        await(() -> {
            try {
                return pushKeys().contains("key-42");
            } catch (Exception e) {
                // Rethrows reflection's checked exceptions as an AssertionError so the await
                // condition can fail the test with them.
                throw new AssertionError(e);
            }
        });
        // A "test" payload only reports its key and posts nothing.
        assertTrue(posted().isEmpty());
        // Checks only that onTokenRefresh runs without throwing.
        Robolectric.buildService(AppFirebaseInstanceIDService.class).create().get().onTokenRefresh();
    }
}
