// Stand-in for the XPopup library (com.lxj:xpopup, not served by any registry): a small working
// replacement on Android's own AlertDialog.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean shadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.shadowBg = hasShadowBg;
            return this;
        }

        public Builder atView(View view) {
            // 列表以居中的对话框显示，不依附于 view
            return this;
        }

        /**
         * A list dialog; the chosen index and its text go to the listener. Icons and the two
         * layout ids are not used.
         */
        public BasePopupView asAttachList(String[] items, int[] icons, OnSelectListener listener,
                                          int bindLayoutId, int bindItemLayoutId) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setItems(items, (d, which) -> listener.onSelect(which, items[which]))
                    .create();
            return popup(dialog);
        }

        /**
         * Title and content with a confirm button; the cancel button appears only when cancelText
         * is not empty and isHideCancel is false.
         */
        public BasePopupView asConfirm(String title, String content, String cancelText, String confirmText,
                                       OnConfirmListener confirmListener, OnCancelListener cancelListener,
                                       boolean isHideCancel) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(confirmText, (d, which) -> {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    });
            if (!TextUtils.isEmpty(cancelText) && !isHideCancel) {
                builder.setNegativeButton(cancelText, (d, which) -> {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                });
            }
            return popup(builder.create());
        }

        private BasePopupView popup(AlertDialog dialog) {
            if (!shadowBg) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return new BasePopupView(dialog);
        }
    }
}
