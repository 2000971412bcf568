/*
 * Click listener that closes the LoginActivity it was constructed with by calling finish on each
 * click.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class LoginFinishListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginFinishListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
