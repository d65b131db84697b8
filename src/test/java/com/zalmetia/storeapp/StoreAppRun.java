package com.zalmetia.storeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The store app's start: Robolectric is its Android host. Launches MainActivity with the user id
 * -Duserid (default u1), starts the service it asks for, and for -Dseconds seconds (default 60)
 * prints each notification once as it is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreAppRun {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(MainActivity.class, launch.putExtra("userid", System.getProperty("userid", "u1"))).create();
        // Robolectric only records the start request, so the service the activity asked for is
        // started here.
        Robolectric.buildService(PushService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // getAllNotifications returns every notification posted so far on each poll. This identity
        // set makes each posted object print once.
        Set<Notification> printed = Collections.newSetFromMap(new IdentityHashMap<>());
        // The deadline is -Dseconds × 1000 ms, for example 60 × 1000 = 60000 ms by default.
        long end = System.currentTimeMillis() + 1000 * Long.getLong("seconds", 60);
        while (System.currentTimeMillis() < end) {
            for (Notification n : notifications.getAllNotifications()) {
                if (printed.add(n)) {
                    System.out.println(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
                }
            }
            Thread.sleep(200);
        }
    }
}
