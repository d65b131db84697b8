/*
 * Saves the launching intent's user id in the static userid field, then starts PushService in the
 * foreground; messagecache is a static map shared app-wide.
 */
package com.zalmetia.storeapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity {
    public static String userid;
    public static Map<String, String> messagecache = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the intent has no "userid" extra.
        userid = getIntent().getStringExtra("userid");
        startForegroundService(new Intent(this, PushService.class));
    }
}
