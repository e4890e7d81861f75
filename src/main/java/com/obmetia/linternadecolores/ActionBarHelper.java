/*
 * Helpers a page calls on its action bar: getActionBarStyle reads the style from the activity's
 * theme, applyStyle (or updateStyle, which first checks for null) merges that style's display
 * options into the bar, configure sets the Up arrow and a flat background colour, and
 * handleItemSelected finishes the page on Up. Both style methods use -1 for a style the theme
 * lacks, so whatever getActionBarStyle returns can be passed straight on.
 */
package com.obmetia.linternadecolores;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up a page's action bar: its Up arrow, colour and style, and the items it handles for them.
 */
final class ActionBarHelper
{
    private ActionBarHelper() {}

    /**
     * The action bar style of the activity's theme, or -1 when the theme gives none.
     */
    static int getActionBarStyle(Activity activity)
    {
        TypedValue value = new TypedValue();
        if (!activity.getTheme().resolveAttribute(android.R.attr.actionBarStyle, value, true))
            return -1;
        return value.resourceId;
    }

    static void configure(ActionBar actionBar, boolean isHome, int color)
    {
        // Home pages get no Up arrow; every other page does.
        actionBar.setDisplayHomeAsUpEnabled(!isHome);
        actionBar.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Adds the style's display options to those the bar has. A style of -1 is not resolved yet.
     */
    static void applyStyle(ActionBar actionBar, int style)
    {
        if (style == -1)
            return;
        TypedArray styled = actionBar.getThemedContext().obtainStyledAttributes(
                style, new int[] { android.R.attr.displayOptions });
        int options = styled.getInt(0, 0);
        styled.recycle();
        // The OR keeps bits already set, such as the Up flag from configure, so a style can only
        // add options and never clear them.
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | options);
    }

    static void updateStyle(ActionBar actionBar, int style)
    {
        if (actionBar != null)
            applyStyle(actionBar, style);
    }

    /**
     * Up leaves the page. Any other item is left to the caller.
     */
    static boolean handleItemSelected(Activity activity, MenuItem item)
    {
        if (item.getItemId() != android.R.id.home)
            return false;
        activity.finish();
        return true;
    }
}
