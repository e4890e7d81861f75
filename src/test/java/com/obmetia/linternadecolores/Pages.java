/*
 * Test-side launcher for the pages: launcher builds the MAIN/LAUNCHER intent with an optional
 * NAVIGATION_PAGE extra, open runs Robolectric's full setup and drains the main looper, and find
 * searches a view tree depth first. ALL lists the pages the looping tests cover, so a new page is
 * tested only once it is added there.
 */
package com.obmetia.linternadecolores;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the pages as the launcher does, for Start and the tests.
 */
final class Pages
{
    static final String NAVIGATION_PAGE = "com.obmetia.linternadecolores.NAVIGATION_PAGE";

    static final Class<?>[] ALL = {
            Custompage180605.class, Custompage180606.class, Custompage180607.class, Custompage180608.class };

    private Pages() {}

    /**
     * The launcher's intent for page, with nav as its NAVIGATION_PAGE extra unless nav is null.
     */
    static Intent launcher(Class<?> page, String nav)
    {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), page);
        // A null nav leaves the extra out, while an empty string is sent as an extra; the tests
        // expect both to give the default content.
        return nav == null ? intent : intent.putExtra(NAVIGATION_PAGE, nav);
    }

    /**
     * Starts page, shows it and lets its main looper run, so that its menu exists.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> page, String nav)
    {
        ActivityController<T> controller = Robolectric.buildActivity(page, launcher(page, nav)).setup();
        // setup runs create, start, postCreate, resume and visible, but work they post waits for
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The first view of the given type in the tree under view, or null.
     */
    static <T extends View> T find(View view, Class<T> type)
    {
        // The view itself is checked before its children, and children in index order, so a
        // matching root returns itself.
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
