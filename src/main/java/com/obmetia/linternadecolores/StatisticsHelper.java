/*
 * Records a screen view as one info log line under TAG that names the activity's simple class
 * name. StatisticsTest reads it back by that tag.
 */
package com.obmetia.linternadecolores;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the app's analytics service, which can't be had here: it writes each screen view
 * to the log.
 */
final class StatisticsHelper
{
    static final String TAG = "StatisticsHelper";

    private StatisticsHelper() {}

    static void trackScreen(Activity activity)
    {
        Log.i(TAG, "screen view: " + activity.getClass().getSimpleName());
    }
}
