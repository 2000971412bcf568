/*
 * Click listener that closes the given dialog. TypeSelectDialog attaches it to the view with id
 * dialog_view_top.
 */
package com.stone.kuangbaobao.view;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TypeSelectDialog helper;
    final Dialog dialog;
    DismissClickListener(TypeSelectDialog dialogHelper, Dialog dialog) {
        this.helper = dialogHelper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
