/*
 * Download listener that, instead of downloading, starts an ACTION_VIEW activity from its page for
 * the link's URL and MIME type; user agent, disposition and length are ignored.
 */
package com.obmetia.linternadecolores;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands what the web view can't show to the system's viewer for its type.
 */
final class Custompage180606DownloadListener
implements DownloadListener
{
    private final Custompage180606 page;

    Custompage180606DownloadListener(Custompage180606 page)
    {
        this.page = page;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Setting both in one call matters: on Intent, setData alone clears the type and setType
        // alone clears the data.
        intent.setDataAndType(Uri.parse(url), mimetype);
        this.page.startActivity(intent);
    }
}
