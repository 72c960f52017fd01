// Stand-in for the Kongzue DialogV2 library (not served by any registry): a small working
// replacement on Android's own AlertDialog.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A two-button dialog: okText is the positive button, cancelText the negative one.
 */
public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog show(Context context, String title, String message,
                                    String okText, DialogInterface.OnClickListener okListener,
                                    String cancelText, DialogInterface.OnClickListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .create();
        dialog.show();
        return new SelectDialog(dialog);
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }
}
