package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the TalkingData analytics SDK (an outside service): logs what it would report. */
public class TalkingDataSDK {
    private static final String TAG = "TalkingDataStandIn";

    public static void init(Context context, String appId, String channel, String custom) {
        Log.i(TAG, "init " + appId + " " + channel + " " + custom);
    }

    public static void setReportUncaughtExceptions(boolean report) {
        Log.i(TAG, "report uncaught exceptions: " + report);
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        Log.i(TAG, "event " + eventId + " " + params);
    }
}
