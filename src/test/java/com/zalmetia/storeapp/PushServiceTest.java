/*
 * Runs the app under Robolectric against an MQTT broker on localhost:1883. It launches
 * MainActivity with a user id, starts the service that the activity requested, and publishes to
 * "store" and to the user's own topic. Each message is expected to appear as a notification keyed
 * by its JSON id. The test then destroys the service, publishes while no instance exists, and
 * restarts the service with no user id. The missed message must still be notified.
 */
package com.zalmetia.storeapp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private ShadowNotificationManager notifications;

    @Test
    public void launchStartsPushServiceThatNotifiesEachNewMessageIdOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(MainActivity.class, launch.putExtra("userid", "u-test")).create();
        // getNextStartedService returns the intent that MainActivity passed to
        // startForegroundService. startCommand gets flags 0 and start id 1.
        ServiceController<PushService> service = Robolectric.buildService(PushService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Notification id 1 holds the foreground notice, and message ids serve as the other
        // notification ids.
        assertEquals("后台服务: 应用在后台持续守护中...", text(1));

        MqttClient publisher = new MqttClient("tcp://localhost:1883", "PushServiceTest_" + System.nanoTime(), new MemoryPersistence());
        publisher.connect();
        publisher.publish("store", "{\"id\":101,\"content\":\"新品上架\"}".getBytes(UTF_8), 2, false);
        publisher.publish("u-test", "{\"id\":102,\"content\":\"订单已发货\"}".getBytes(UTF_8), 2, false);
        // This repeats id 101 with new content. The assertion below shows the first content is
        // kept, so the four notifications are the foreground one plus 101, 102 and 103.
        publisher.publish("store", "{\"id\":101,\"content\":\"重复\"}".getBytes(UTF_8), 2, false);
        publisher.publish("store", "{\"id\":103,\"content\":\"最后一条\"}".getBytes(UTF_8), 2, false);
        // Id 103 is published last, so waiting for it gives the earlier messages time to arrive
        // too.
        waitFor(103);
        assertEquals("您有新的未读消息！: 最后一条", text(103));
        assertEquals("您有新的未读消息！: 新品上架", text(101));
        assertEquals("您有新的未读消息！: 订单已发货", text(102));
        assertEquals(4, notifications.size());

        // The system stops the service, a push comes while it is gone, and it restarts sticky, with no user id yet.
        service.destroy();
        // The test expects this QoS 2 message, sent while the service is down, to be notified
        // after the restart.
        publisher.publish("u-test", "{\"id\":104,\"content\":\"离线消息\"}".getBytes(UTF_8), 2, false);
        publisher.disconnect();
        // Clearing the static id mimics a sticky restart that happens without MainActivity
        // running.
        MainActivity.userid = null;
        Robolectric.buildService(PushService.class).create().startCommand(0, 2);
        waitFor(104);
        assertEquals("您有新的未读消息！: 离线消息", text(104));
    }

    private void waitFor(int id) throws InterruptedException {
        // This waits up to 10 s, polling every 100 ms.
        for (int i = 0; i < 100 && notifications.getNotification(id) == null; i++) {
            Thread.sleep(100);
        }
    }

    private String text(int id) {
        Notification n = notifications.getNotification(id);
        // This builds "title: text", the form the assertions compare against.
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }
}
