/*
 * Lifecycle hooks that a page forwards its start, resume, pause, stop, destroy and back events to.
 * NONE is the only mode, so every hook returns at once, and neither the order of calls nor the
 * page's layout is affected.
 */
package com.obmetia.linternadecolores;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * A page's hooks for what it places around its content. The pages place nothing (ViewMode.NONE),
 * so no hook has work to do.
 */
final class ActivityLifecycleHelper
{
    private ActivityLifecycleHelper() {}

    /**
     * contentLayout is left untouched for every viewMode, since NONE is the only value.
     */
    static void setup(Activity activity, LinearLayout contentLayout, ViewMode viewMode)
    {
        // ViewMode.NONE: contentLayout stays as the layout made it.
    }

    static void onStart(Activity activity)
    {
        // Nothing is placed, so nothing starts.
    }

    static void onResume(Activity activity)
    {
        // Nothing is placed, so nothing resumes.
    }

    static void beforePause()
    {
        // Nothing is placed, so nothing is saved before pausing.
    }

    static void onPause(Activity activity)
    {
        // Nothing is placed, so nothing pauses.
    }

    static void onStop()
    {
        // Nothing is placed, so nothing stops.
    }

    static void onDestroy(Activity activity)
    {
        // Nothing is placed, so nothing is released.
    }

    static void onBackPressed(Activity activity)
    {
        // Nothing is placed, so back leaves the page as usual.
    }
}
