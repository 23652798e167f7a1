package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the startup dialog: the app's name, a welcome message and an OK button that closes it.
 */
public final class DialogFactory {

    static Dialog createDialog(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.welcome_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
