/*
 * Prints one page's state after a launcher-style open: the page class named by the page system
 * property (Custompage180605 by default), with the nav property as the extra when it is set, then
 * the web view's last URL, the action bar title and each menu item's title.
 */
package com.obmetia.linternadecolores;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ActionMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of the README's start command: opens one page the way the launcher does and
 * prints what it shows. mvn -B test -Dtest=Start -Dpage=Custompage180606 [-Dnav=/index.html]
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void open() throws Exception
    {
        // A name that is no class in the package throws ClassNotFoundException, and a class that
        // is not an activity fails asSubclass with ClassCastException.
        Class<? extends Activity> page = Class.forName("com.obmetia.linternadecolores."
                + System.getProperty("page", "Custompage180605")).asSubclass(Activity.class);
        Activity activity = Pages.open(page, System.getProperty("nav")).get();

        WebView webView = activity.findViewById(R.id.webView1);
        System.out.println("page:  " + page.getSimpleName());
        System.out.println("url:   " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("title: " + activity.getActionBar().getTitle());
        Menu menu = Pages.find(activity.getWindow().getDecorView(), ActionMenuView.class).getMenu();
        for (int i = 0; i < menu.size(); i++)
            System.out.println("menu:  " + menu.getItem(i).getTitle());
    }
}
