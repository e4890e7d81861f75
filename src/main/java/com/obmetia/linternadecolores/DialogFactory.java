/*
 * Builds the load-error alert: a fixed message and one OK button, whose null listener means a tap
 * only dismisses the dialog.
 */
package com.obmetia.linternadecolores;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds a page's dialog 0: its content could not be loaded.
 */
final class DialogFactory
{
    private DialogFactory() {}

    static Dialog create(Activity activity)
    {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.page_load_error)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
