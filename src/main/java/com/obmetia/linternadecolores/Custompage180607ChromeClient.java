/*
 * Web chrome client that turns each load-progress callback into its page's isLoading and
 * pageLoaded flags and shows or hides its progress indicator.
 */
package com.obmetia.linternadecolores;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the loading indicator on the page's refresh item while its web view loads.
 */
final class Custompage180607ChromeClient
extends WebChromeClient
{
    private final Custompage180607 page;

    Custompage180607ChromeClient(Custompage180607 page)
    {
        this.page = page;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        // Only 100 counts as loaded: 40 sets isLoading and calls showProgress, while 100 clears it
        // and calls hideProgress.
        this.page.isLoading = newProgress < 100;
        if (this.page.isLoading)
        {
            this.page.showProgress();
        }
        else
        {
            this.page.pageLoaded = true;
            this.page.hideProgress();
        }
    }
}
