/*
 * Robolectric tests that fetch each page's chrome client, view client and download listener from
 * its shadow web view and call them directly, then check the progress bar, the load-error dialog
 * and the started viewer intent. The looping tests run over Pages.ALL, so every page's copy of
 * each class is covered.
 */
package com.obmetia.linternadecolores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The chrome client, view client and download listener that each page hands its web view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewClientsTest
{
    private static ProgressBar progress(Activity page)
    {
        // Searching the whole decor view finds the bar wherever the menu puts it; null means no
        // progress bar is showing.
        return Pages.find(page.getWindow().getDecorView(), ProgressBar.class);
    }

    @Test
    public void progressShowsOnRefreshWhileLoadingAndGoesWhenLoaded()
    {
        for (Class<?> type : Pages.ALL)
        {
            Activity page = Pages.open(type.asSubclass(Activity.class), null).get();
            WebView webView = page.findViewById(R.id.webView1);
            // 40 is below 100, so a bar must appear; 100 marks the load done, so the bar must then
            // be gone.
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
            assertNotNull(type.getSimpleName(), progress(page));
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
            assertNull(type.getSimpleName(), progress(page));
        }
    }

    @Test
    public void progressBegunBeforeTheMenuExistedShowsOnceItDoes()
    {
        // Only create runs here, so progress is reported before the menu exists; the bar must
        // still appear once the rest of the lifecycle and the looper have run.
        ActivityController<Custompage180608> controller = Robolectric.buildActivity(
                Custompage180608.class, Pages.launcher(Custompage180608.class, null)).create();
        WebView webView = controller.get().webView;
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 10);
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(progress(controller.get()));
    }

    @Test
    public void failedLoadShowsDialogZero()
    {
        for (Class<?> type : Pages.ALL)
        {
            Activity page = Pages.open(type.asSubclass(Activity.class), null).get();
            WebView webView = page.findViewById(R.id.webView1);
            // Any error code and URL will do, since the view client ignores them.
            shadowOf(webView).getWebViewClient().onReceivedError(webView,
                    WebViewClient.ERROR_HOST_LOOKUP, "host not found", "http://localhost/missing.html");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The owner check ties the newest dialog to this page rather than to one left from an
            // earlier pass of the loop.
            assertSame(type.getSimpleName(), page, dialog.getOwnerActivity());
            assertTrue(dialog.isShowing());
            assertEquals(page.getString(R.string.page_load_error), shadowOf(dialog).getMessage());
        }
    }

    @Test
    public void downloadStartsTheViewerForItsUrlAndType()
    {
        for (Class<?> type : Pages.ALL)
        {
            Activity page = Pages.open(type.asSubclass(Activity.class), null).get();
            WebView webView = page.findViewById(R.id.webView1);
            shadowOf(webView).getDownloadListener().onDownloadStart("http://localhost/manual.pdf",
                    "agent", "attachment", "application/pdf", 1024);
            // The listener starts the viewer from the page, so the intent is queued on the page's
            // shadow with the URL and type passed through unchanged.
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(type.getSimpleName(), Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse("http://localhost/manual.pdf"), started.getData());
            assertEquals("application/pdf", started.getType());
        }
    }
}
