/*
 * Keeps two Paho MQTT clients in static fields, one called consumer and one called producer. Both
 * are built from shared static settings: url, user, password and a default topic. init stores
 * those settings. initConsumer or initProducer then closes any earlier client, builds a new one,
 * connects it and subscribes it to the default topic. The send and subscribe methods use whichever
 * client is current, so they must follow the matching init method, because both client fields
 * start null. A shutdown hook, registered when the class loads, disconnects and closes both
 * clients.
 */
package com.tool;

import java.util.Date;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * MQTT 客户端工具类，管理一个消费者和一个生产者客户端
 */
public class MosquittoUtil{

    /**
     * Both start null. Each init method replaces its own field after disconnecting and closing the
     * client it held before.
     */
    private static MqttClient clientConsumer,clientProducer;
    /**
     * Default broker address, kept unless init is given a non-null, non-empty url.
     */
    private static String url ="tcp://localhost:1883";
    /**
     * Stored exactly as passed to init, including null. The init methods only apply it to the
     * connect options when it is non-empty.
     */
    private static String user ;
    private static String password ;
    /**
     * Default topic. The init methods subscribe to it, and the send methods fall back to it when
     * called with a null or empty topic.
     */
    private static String topic ="mosquitto";

    static {
        // Runs once, the first time the class is initialised, so the hook exists before any client
        // does. The hook reads the fields at shutdown, so it closes whichever clients are current
        // then.
        doShutDownWork();
    }

    /**
     * A null or empty url or topic keeps the previous value, but user and password are always
     * overwritten, so passing null clears them. Call this before the init methods, since they read
     * these fields when building the client.
     */
    public static void init(String url,String user,String password,String topic){
        if ( null!=url&& !"".equalsIgnoreCase(url)){
            MosquittoUtil.url=url;
        }
        MosquittoUtil.user=user;
        MosquittoUtil.password=password;
        if ( null!=topic&& !"".equalsIgnoreCase(topic)){
            MosquittoUtil.topic=topic;
        }
    }
    /**
     * Steps run in order: close the old client, create the new one, build the options, set the
     * callback, connect, then subscribe. Any exception from connect or subscribe propagates to the
     * caller.
     */
    public static void initConsumer(boolean isTls,boolean isTlsInsecure) throws Exception{
        // 先断开并关闭之前的消费者客户端
        if (clientConsumer != null) {
            if (clientConsumer.isConnected()) {
                clientConsumer.disconnect();
            }
            clientConsumer.close();
        }
        // clientid即连接MQTT的客户端ID，一般以客户端唯一标识符表示，MemoryPersistence设置clientid的保存形式，默认为以内存保存
        String clientid = "C_" + new Date().getTime();
        // The client id is "C_" followed by the current epoch milliseconds, and it is captured by
        // the callback below for logging.
        clientConsumer = new MqttClient(url, clientid, new MemoryPersistence());
        // MQTT的连接设置
        MqttConnectOptions options = new MqttConnectOptions();
        // 设置是否清空session,这里如果设置为false表示服务器会保留客户端的连接记录，这里设置为true表示每次连接到服务器都以新的身份连接
        //  若设置为false，MQTT服务器将持久化客户端会话的主题订阅和ACK位置信息，这样当客户端离线后，收取自身离线后的消息
        options.setCleanSession(false);
        // With a null or empty user, no user name is set on the options.
        if (user!=null && !"".equalsIgnoreCase(user)){
            options.setUserName(MosquittoUtil.user);
        }
        if (password!=null && !"".equalsIgnoreCase(MosquittoUtil.password)){
            options.setPassword(MosquittoUtil.password.toCharArray());
        }
        // Automatic reconnect lets Paho reconnect on its own after connectionLost fires. The
        // connect timeout is 60 seconds and the keep-alive interval is 30 seconds.
        options.setAutomaticReconnect(true);
        options.setConnectionTimeout(60);
        options.setKeepAliveInterval(30);
        // 设置回调，先于连接和订阅，保留或排队的消息一到就有人处理
        clientConsumer.setCallback(new MqttCallback() {

            //连接断开后执行
            @Override
            public void connectionLost(Throwable throwable) {
                System.out.println("连接断开:" + throwable.getMessage());
            }

            @Override
            //接收到消息后执行
            public void messageArrived(String topic , MqttMessage mqttMessage) throws Exception {
                // Includes the captured clientid, so the log shows which client instance received
                // the message.
                System.out.println("接收到消息: clientid:" + clientid + " topic:" + topic + " message:" + mqttMessage.toString());
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

            }
        });
        // The field is replaced before connect. If connect throws, the field still holds the new
        // unconnected client, which the next initConsumer closes.
        clientConsumer.connect(options);
        // Uses the topic value at this moment. A later init call changes the default but does not
        // resubscribe an existing client.
        clientConsumer.subscribe(topic);
    }

    /**
     * Same sequence as initConsumer with a "P_" id prefix. Because it also subscribes, this client
     * receives and logs messages too.
     */
    public static void initProducer(boolean isTls,boolean isTlsInsecure) throws Exception{
        // 先断开并关闭之前的生产者客户端
        if (clientProducer != null) {
            if (clientProducer.isConnected()) {
                clientProducer.disconnect();
            }
            clientProducer.close();
        }
        // clientid即连接MQTT的客户端ID，一般以客户端唯一标识符表示，MemoryPersistence设置clientid的保存形式，默认为以内存保存
        String clientid = "P_" + new Date().getTime();
        clientProducer = new MqttClient(url, clientid, new MemoryPersistence());
        // MQTT的连接设置
        MqttConnectOptions options = new MqttConnectOptions();
        // 设置是否清空session,这里如果设置为false表示服务器会保留客户端的连接记录，这里设置为true表示每次连接到服务器都以新的身份连接
        //  若设置为false，MQTT服务器将持久化客户端会话的主题订阅和ACK位置信息，这样当客户端离线后，收取自身离线后的消息
        options.setCleanSession(false);
        if (user!=null && !"".equalsIgnoreCase(user)){
            options.setUserName(MosquittoUtil.user);
        }
        if (password!=null && !"".equalsIgnoreCase(MosquittoUtil.password)){
            options.setPassword(MosquittoUtil.password.toCharArray());
        }
        options.setAutomaticReconnect(true);
        options.setConnectionTimeout(60);
        options.setKeepAliveInterval(30);
        // 设置回调，先于连接和订阅
        clientProducer.setCallback(new MqttCallback() {

            //连接断开后执行
            @Override
            public void connectionLost(Throwable throwable) {
                System.out.println("连接断开:" + throwable.getMessage());
            }

            @Override
            //接收到消息后执行
            public void messageArrived(String topic , MqttMessage mqttMessage) throws Exception {
                System.out.println("接收到消息: clientid:" + clientid + " topic:" + topic + " message:" + mqttMessage.toString());
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

            }
        });
        clientProducer.connect(options);
        clientProducer.subscribe(topic);
    }
    //通过消费者客户端发布消息，主题为空时使用默认主题
    public static boolean consumer_SendMessage (String message,String mTopic) throws Exception{
        // getBytes uses the platform default charset. A null message throws NullPointerException
        // before anything is published.
        MqttMessage m = new MqttMessage(message.getBytes());
        // 设置消息的服务质量
        //QOS主要是两台设备之间MQTT消息传递的协议，共有3个级别，即Qos0(最多一次）、Qos1（至少一次）、Qos2(仅一次）
        m.setQos(2);
        // 是否持久化，当客户端没有订阅此主题时，消息就不会保存在broker中,如果这条消息还有效的话，将这条消息保存在broker中，“随时”投放给订阅此消息的客户使用。
        // 当有其他客户订阅此消息的时候，系统会把retain设置为true的最后消息发送给对方。
        // 当客户端发送retain设置为true的消息时，服务器使用此消息替换已经存在的残留消息
        // 当客户端发送retain设置为true但是Payload为空（空数组）的消息时，服务器会移出已经存在的残留消息
        // 订阅主题的质量可以和残留消息的消息质量不同（比如主题订阅消息的时候是QoS_0但是消息的残留消息可以是消息质量为QoS_1
        m.setRetained(false);
        // Example: with mTopic "" and no topic given to init, the message goes to "mosquitto".
        if (null== mTopic|| "".equalsIgnoreCase(mTopic)){
            mTopic= topic;
        }

        // 发布主题(这里只是一个主题
        clientConsumer.publish(mTopic,m);
        return true;
    }
    //通过生产者客户端发布消息，主题为空时使用默认主题
    public static boolean producer_SendMessage (String message,String mtopic) throws Exception{
        // Same as consumer_SendMessage, but it publishes through the producer client.
        MqttMessage m = new MqttMessage(message.getBytes());
        // 设置消息的服务质量
        //QOS主要是两台设备之间MQTT消息传递的协议，共有3个级别，即Qos0(最多一次）、Qos1（至少一次）、Qos2(仅一次）
        m.setQos(2);
        // 是否持久化，当客户端没有订阅此主题时，消息就不会保存在broker中,如果这条消息还有效的话，将这条消息保存在broker中，“随时”投放给订阅此消息的客户使用。
        // 当有其他客户订阅此消息的时候，系统会把retain设置为true的最后消息发送给对方。
        // 当客户端发送retain设置为true的消息时，服务器使用此消息替换已经存在的残留消息
        // 当客户端发送retain设置为true但是Payload为空（空数组）的消息时，服务器会移出已经存在的残留消息
        // 订阅主题的质量可以和残留消息的消息质量不同（比如主题订阅消息的时候是QoS_0但是消息的残留消息可以是消息质量为QoS_1
        m.setRetained(false);
        if (null== mtopic|| "".equalsIgnoreCase(mtopic)){
            mtopic= topic;
        }

        // 发布主题(这里只是一个主题
        clientProducer.publish(mtopic,m);
        return true;
    }
    /*
     * 消费者客户端订阅主题
     */
    public static void subScribe_Consumer (String mTopic) throws Exception{
       // Unlike the send methods, this has no fallback to the default topic, so the value is
       // passed to Paho as given.
       clientConsumer.subscribe(mTopic);
    }

    /*
     * 生产者客户端订阅主题
     */
    public static void subScribe_Producer (String mTopic) throws Exception{
        clientProducer.subscribe(mTopic);
    }
    //程序关闭时关闭客户端
    private static void doShutDownWork() {
        //在 JVM 关闭时执行的钩子，用于关闭客户端
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                // A single try block covers both clients, and any exception is printed instead of
                // rethrown during JVM shutdown.
                try {
                    if (clientConsumer !=null){
                        if (clientConsumer.isConnected()){
                            clientConsumer.disconnect();
                        }
                        clientConsumer.close();
                    }
                    if (clientProducer !=null){
                        if (clientProducer.isConnected()){
                            clientProducer.disconnect();
                        }
                        clientProducer.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
