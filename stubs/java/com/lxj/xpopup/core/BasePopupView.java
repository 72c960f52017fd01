// Stand-in for the XPopup library (com.lxj:xpopup, not served by any registry): every popup of the
// replacement is an AlertDialog shown by show().
package com.lxj.xpopup.core;

import android.app.AlertDialog;

public class BasePopupView {
    private final AlertDialog dialog;

    public BasePopupView(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public BasePopupView show() {
        dialog.show();
        return this;
    }
}
