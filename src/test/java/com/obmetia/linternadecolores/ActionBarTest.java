/*
 * Robolectric tests that open pages through Pages.open and check the framework action bar they end
 * up with: the Up bit set, the background in the classic colour, Up finishing the page, and an
 * unknown item left unhandled.
 */
package com.obmetia.linternadecolores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

/**
 * The action bar that every page binds through ThemeHelper and ActionBarHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionBarTest
{
    @Test
    public void pageOpensUnderItsActionBarWithUpArrowInTheThemeColour()
    {
        Activity page = Pages.open(Custompage180605.class, null).get();
        // Masking keeps only the Up bit, so any nonzero result means the arrow is on whatever
        // other options the style added.
        assertNotEquals(0, page.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        View container = page.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        // The container keeps its background in a private field, so reflection reads the exact
        // ColorDrawable to compare its colour.
        ColorDrawable background = ReflectionHelpers.getField(container, "mBackground");
        assertEquals(page.getResources().getColor(R.color.classic), background.getColor());
    }

    @Test
    public void upLeavesThePage()
    {
        Activity page = Pages.open(Custompage180606.class, null).get();
        View up = page.getWindow().getDecorView().findViewById(android.R.id.home);
        // The home icon itself may not take clicks, so the loop climbs to the first ancestor that
        // does.
        while (!up.isClickable())
            up = (View) up.getParent();
        up.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void itemThePageDoesNotKnowStaysUnhandled()
    {
        Activity page = Pages.open(Custompage180607.class, null).get();
        // A layout id used as the item id gives an item the page has no case for, so false and no
        // finishing show it fell through.
        assertFalse(page.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.contentLayout)));
        assertFalse(page.isFinishing());
    }
}
