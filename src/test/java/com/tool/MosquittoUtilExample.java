package com.tool;

/**
 * Example of MosquittoUtil: args[0] is the default topic, the rest are messages that the producer
 * sends to it. The consumer and the producer both print each message that arrives.
 */
public class MosquittoUtilExample {
    public static void main(String[] args) throws Exception {
        MosquittoUtil.init(null, null, null, args[0]);
        MosquittoUtil.initConsumer(false, false);
        MosquittoUtil.initProducer(false, false);
        for (int i = 1; i < args.length; i++) {
            MosquittoUtil.producer_SendMessage(args[i], "");
        }
        // System.exit ends the run even if client threads are still alive, so the sleep first
        // gives the consumer a second to print its receipts.
        Thread.sleep(1000);
        System.exit(0);
    }
}
