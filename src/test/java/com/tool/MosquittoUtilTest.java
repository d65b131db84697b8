/*
 * Checks MosquittoUtil end to end. A message produced on the default topic and one sent to a topic
 * subscribed later must both show up as receipt lines on standard output.
 */
package com.tool;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MosquittoUtilTest {
    @Test
    public void consumerReceivesOnTheDefaultTopicAndOnASubscribedOne() throws Exception {
        // The nanoTime suffix gives each run its own topic, so receipts from other runs cannot
        // match.
        String topic = "MosquittoUtilTest_" + System.nanoTime();
        // The braces are escaped for the regex, and C_\d+ accepts any numeric client id.
        String onDefault = "clientid:C_\\d+ topic:" + topic + " message:\\{\"id\":7,\"content\":\"新品上架\"}";
        String onAdded = "clientid:C_\\d+ topic:" + topic + "/added message:second";
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Receipts are only printed, so standard output is captured as UTF-8 to keep the Chinese
        // text intact.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            MosquittoUtil.init(null, null, null, topic);
            MosquittoUtil.initConsumer(false, false);
            MosquittoUtil.initProducer(false, false);
            MosquittoUtil.producer_SendMessage("{\"id\":7,\"content\":\"新品上架\"}", "");
            MosquittoUtil.subScribe_Consumer(topic + "/added");
            MosquittoUtil.consumer_SendMessage("second", topic + "/added");
            // This polls every 100 ms, up to 10 s in all, until the receipt from the later topic
            // appears.
            for (int i = 0; i < 100 && !printed.toString(StandardCharsets.UTF_8).matches("(?s).*" + onAdded + ".*"); i++) {
                Thread.sleep(100);
            }
        } finally {
            // Restoring the real stream in finally keeps a failure from swallowing later output.
            System.setOut(stdout);
        }
        String receipts = printed.toString(StandardCharsets.UTF_8);
        assertTrue(receipts, receipts.matches("(?s).*" + onDefault + ".*"));
        assertTrue(receipts, receipts.matches("(?s).*" + onAdded + ".*"));
    }
}
