/*
 * Web view client whose only override answers every load error, whatever its code or URL, by
 * asking the page for dialog 0.
 */
package com.obmetia.linternadecolores;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells the user, through the page's dialog 0, that its content could not be loaded.
 */
final class Custompage180606ViewClient
extends WebViewClient
{
    private final Custompage180606 page;

    Custompage180606ViewClient(Custompage180606 page)
    {
        this.page = page;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        this.page.showDialog(0);
    }
}
