/*
 * Swallows the back key for a CustomDialog by reporting it handled, for both press and release, so
 * the dialog stays open; all other keys pass on.
 */
package com.stone.kuangbaobao.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {

    final CustomDialog dialog;
    DialogKeyListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    // 拦截返回键
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
