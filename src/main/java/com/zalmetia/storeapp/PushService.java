/*
 * Runs a foreground service that keeps an MQTT subscription open and turns incoming JSON messages
 * into notifications. onStartCommand posts the persistent notification and, while islisten is
 * false, builds the inner Mosquitto client, connects it with a persistent session and subscribes
 * to the user topic and "store". The client callback parses each message, skips ids already in
 * MainActivity.messagecache, and passes the rest to sendNotification. onDestroy disconnects and
 * clears islisten so the next start builds a fresh client.
 */
package com.zalmetia.storeapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.elrotec.oneapp.R;

import java.util.Date;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

public class PushService extends Service {
    private static final int NOTIFICATION_ID = 1;
    /**
     * Static, so it is shared by every instance of the service in the process; it is set only
     * after the connection and both subscriptions succeed, so an exception leaves it false and the
     * next start retries.
     */
    private static boolean islisten = false;
    private Mosquitto mqtt;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
            // Creating a channel whose id already exists does not add a second channel, so calling
            // this on every start keeps the single channel.
            String channelId = createNotificationChannel("my_channel_ID_store", "my_channel_NAME_store", NotificationManager.IMPORTANCE_HIGH);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for MainActivity across
        // starts instead of creating new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new NotificationCompat.Builder(this, channelId)
                    .setContentTitle("后台服务")
                    .setContentText("应用在后台持续守护中...")
                    .setSmallIcon(R.mipmap.bzx2)
                    .setContentIntent(pendingIntent)
                    .build();
            // Posting the ongoing notification under id 1 before the MQTT work starts keeps the
            // service in the foreground state while it connects.
            startForeground(NOTIFICATION_ID, notification);


        if (islisten==false){
            mqtt = new Mosquitto();
            try {
                mqtt.initConsumer();
                // 粘性重启后 userid 为空，用户主题仍在保留的会话中
                if (null!=MainActivity.userid) {
                    mqtt.subScribe_Consumer(MainActivity.userid);
                }
                mqtt.subScribe_Consumer("store");
                islisten=true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After the system kills the process it recreates the service with a null intent, and this
        // method runs again with islisten reset to false.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 服务停止时断开连接，再次启动时重新连接
        try {
            if (null!=mqtt && mqtt.clientConsumer.isConnected()) {
                mqtt.clientConsumer.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared so that a later onStartCommand creates and connects a new client.
        islisten=false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is rejected; the service is used only through start requests.
        throw new UnsupportedOperationException("Not yet implemented");
    }
    private String createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationManager notificationMgr =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationMgr.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
        return channelId;
    }

    /**
     * The caller passes the message id as notificationId, so different messages show separately
     * and a repeated id replaces its earlier notification.
     */
    private void sendNotification(int notificationId,String message) {
        // 创建通知点击后的PendingIntent
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        PendingIntent pendingIntent;
        // From API 31 on, a PendingIntent must declare mutability, so FLAG_IMMUTABLE is used there
        // and FLAG_ONE_SHOT on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        }else{
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }


        String channelId = createNotificationChannel("my_channel_ID_store", "my_channel_NAME_store", NotificationManager.IMPORTANCE_HIGH);

        // Auto-cancel removes the notification when tapped, and only-alert-once keeps an update of
        // the same id from sounding again.
        Notification notification =
                    new Notification.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.bzx2)
                            .setContentTitle("您有新的未读消息！")
                            .setContentText(message)
                            .setContentIntent(pendingIntent)
                            .setOnlyAlertOnce(true)
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true)
                            .build();


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
    }
    class Mosquitto {
        private String url  = "tcp://broker.example:1883";

        private String user;
        private String password;
        private MqttClient clientConsumer;
        public void initConsumer() throws Exception{
            // 客户端ID保存下来，重启后沿用，才能恢复保留的会话
            SharedPreferences prefs = getSharedPreferences("mqtt", MODE_PRIVATE);
            // The default, "C_" plus the current epoch milliseconds, applies only when nothing is
            // stored; it is saved at once, so every later run gets the same id.
            String clientid = prefs.getString("clientid", "C_"+new Date().getTime());
            prefs.edit().putString("clientid", clientid).apply();
            // MemoryPersistence holds in-flight state only in memory; messages queued while
            // offline are kept by the broker under the retained session.
            clientConsumer= new MqttClient(url,clientid,new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            //保留会话
            options.setCleanSession(false);
            //设置用户名

            if(null!=this.user && !"".equalsIgnoreCase(this.user) ) {
                options.setUserName(this.user);
            }
            //设置密码
            if(null!=this.password && !"".equalsIgnoreCase(this.password) ) {
                options.setPassword(this.password.toCharArray());
            }
            // Keep-alive pings every 30 seconds detect a dead link, and automatic reconnect
            // restores it without calling initConsumer again.
            options.setAutomaticReconnect(true);
            options.setConnectionTimeout(60);
            options.setKeepAliveInterval(30);
            clientConsumer.setCallback(new MqttCallback() {
                public void connectionLost(Throwable throwable) {
                    System.out.println("连接断开:"+throwable.getMessage());
                }
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    // The payload must be a JSON object with an integer "id" and a string
                    // "content"; getInt or getString throw JSONException otherwise, and that
                    // exception leaves messageArrived.
                    JSONObject ob=new JSONObject(message.toString());
                    // 按消息 id 去重，同一条消息只通知一次
                    String messageid=ob.getInt("id")+"";
                    if (MainActivity.messagecache.containsKey(messageid)==false){
                        sendNotification(ob.getInt("id"),ob.getString("content"));
                        // Recorded only after the notification is posted, so a second delivery of
                        // id 42 finds "42" and is skipped.
                        MainActivity.messagecache.put(messageid,ob.getString("content"));
                    }
                }
                public void deliveryComplete(IMqttDeliveryToken token) {

                }
            });
            // 先设回调再连接，恢复会话时补发的消息才不会丢
            clientConsumer.connect(options);
            doShutDownWork();
        }
        public void subScribe_Consumer(String topic)throws Exception{
            // The single-argument subscribe uses QoS 1, which lets the broker queue messages for
            // this session while the client is offline.
            clientConsumer.subscribe(topic);
        }
        private void doShutDownWork(){
            // A hook is added each time initConsumer runs; it disconnects the client if still
            // connected and then closes it when the runtime shuts down.
            Runtime.getRuntime().addShutdownHook(new Thread(){
                public void run(){
                    try{
                        if(null!=clientConsumer){
                            if(clientConsumer.isConnected()){
                                clientConsumer.disconnect();
                            }
                            clientConsumer.close();
                        }
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
