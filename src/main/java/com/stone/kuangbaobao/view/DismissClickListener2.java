/*
 * Click listener that closes the Dialog given to its constructor each time the view it is attached
 * to is clicked; the clicked view is not used.
 */
package com.stone.kuangbaobao.view;

import android.app.Dialog;
import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final TypeSelectDialog typeSelectDialog;

    final Dialog dialog;


    DismissClickListener2(TypeSelectDialog typeSelectDialog, Dialog dialog) {
        this.typeSelectDialog = typeSelectDialog;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
