/*
 * Click listener for the confirm button of TypeSelectDialog. It reads the dialog's confirm
 * listener at click time and, if that listener is set, hands it the adapter's current selection
 * list and the extra object. It then dismisses the dialog in either case.
 */
package com.stone.kuangbaobao.view;

import android.app.Dialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final TypeSelectDialog helper;
    final TypeSelectDialog.GridAdapter adapter;
    final Object extra;
    final Dialog dialog;
    ConfirmClickListener(TypeSelectDialog dialogHelper, TypeSelectDialog.GridAdapter adapter, Object extra, Dialog dialog) {
        this.helper = dialogHelper;
        this.adapter = adapter;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (helper.confirmListener != null) {
            helper.confirmListener.onConfirm(adapter.selectedTypes, extra);
        }
        dialog.dismiss();
    }
}
