/*
 * Robolectric tests of what each page does once opened through Pages.open: the asset its web view
 * loads with and without the navigation extra, web view history surviving recreation, back
 * stepping through web history before leaving, refresh reloading, and the web view pausing and
 * resuming with the page.
 */
package com.obmetia.linternadecolores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The pages' own jobs, each page opened as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTest
{
    /**
     * Prefix of every asset URL a page loads; stripping it leaves the path that AssetManager.open
     * expects.
     */
    private static final String ASSETS = "file:///android_asset/";

    private static ShadowWebView webView(Activity page)
    {
        return shadowOf((WebView) page.findViewById(R.id.webView1));
    }

    private static String defaultContent(Activity page)
    {
        // Reads the string resource named after the page's class plus _webview_content, e.g.
        // Custompage180605_webview_content for Custompage180605.
        return page.getString(page.getResources().getIdentifier(
                page.getClass().getSimpleName() + "_webview_content", "string", page.getPackageName()));
    }

    @Test
    public void eachPageOpensItsOwnDefaultContent() throws Exception
    {
        for (Class<?> type : Pages.ALL)
        {
            Activity page = Pages.open(type.asSubclass(Activity.class), null).get();
            String url = webView(page).getLastLoadedUrl();
            assertEquals(ASSETS + type.getSimpleName() + "/index.html", url);
            assertEquals(defaultContent(page), url);
            // Opening the asset proves the file really ships with the app, not just that the URL
            // was requested; a missing file throws IOException and fails the test.
            page.getAssets().open(url.substring(ASSETS.length())).close();
        }
    }

    @Test
    public void navigationPageExtraOpensThatAssetAndEmptyFallsBack()
    {
        // The extra /index.html must land in the page's own asset folder, while an empty extra
        // must give the same URL as no extra.
        assertEquals(ASSETS + "Custompage180606/index.html",
                webView(Pages.open(Custompage180606.class, "/index.html").get()).getLastLoadedUrl());
        Activity page = Pages.open(Custompage180607.class, "").get();
        assertEquals(defaultContent(page), webView(page).getLastLoadedUrl());
    }

    @Test
    public void recreatedPageRestoresItsWebViewStateAndSavesItsViews()
    {
        for (Class<?> type : Pages.ALL)
        {
            ActivityController<? extends Activity> controller = Pages.open(type.asSubclass(Activity.class), null);
            String second = ASSETS + type.getSimpleName() + "/index.html#second";
            webView(controller.get()).pushEntryToHistory(second);
            Bundle state = new Bundle();
            // The saved bundle must hold the view hierarchy state, and after recreate the web
            // view's last URL must be the pushed #second entry, not the default.
            controller.saveInstanceState(state);
            assertNotNull(state.getBundle("android:viewHierarchyState"));

            assertEquals(second, webView(controller.recreate().get()).getLastLoadedUrl());
        }
    }

    private static void pressBack(Activity page)
    {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backKeyWalksWebHistoryThenLeaves()
    {
        Custompage180605 page = Pages.open(Custompage180605.class, null).get();
        webView(page).pushEntryToHistory(ASSETS + "Custompage180605/index.html");
        webView(page).pushEntryToHistory(ASSETS + "Custompage180605/index.html#second");
        // With two entries, the first back goes back once and keeps the page; the second finds no
        // earlier entry, leaves goBack at one call and finishes the page.
        pressBack(page);
        assertEquals(1, webView(page).getGoBackInvocations());
        assertFalse(page.isFinishing());

        pressBack(page);
        assertEquals(1, webView(page).getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    @Test
    public void refreshItemReloadsTheWebView()
    {
        Activity page = Pages.open(Custompage180606.class, null).get();
        // The refresh item is fired through the options panel as a tap would fire it; true means
        // some handler consumed it.
        assertTrue(page.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.refresh, 0));
        assertEquals(1, webView(page).getReloadInvocations());
    }

    @Test
    public void webViewPausesAndResumesWithThePage()
    {
        ActivityController<Custompage180607> controller = Pages.open(Custompage180607.class, null);
        // Open already resumed the page, so the web view has seen onResume but sees onPause only
        // once the controller pauses.
        assertTrue(webView(controller.get()).wasOnResumeCalled());
        assertFalse(webView(controller.get()).wasOnPauseCalled());
        controller.pause();
        assertTrue(webView(controller.get()).wasOnPauseCalled());
    }
}
