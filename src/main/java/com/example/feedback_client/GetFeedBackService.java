package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The feedback client's service: it would fetch the replies to the user's feedback from the
 * feedback server and broadcast them (ACTION_FEEDBACK_DATA, JSON under "data"). There is no such
 * server here, so it broadcasts nothing.
 */
public class GetFeedBackService extends Service {
    public static final String ACTION_FEEDBACK_DATA = "com.example.feedback_client.ACTION_FEEDBACK_DATA";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
