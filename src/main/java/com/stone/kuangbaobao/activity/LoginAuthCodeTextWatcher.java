/*
 * Text watcher tied to one LoginActivity that toggles the code field's clear icon after each edit.
 */
package com.stone.kuangbaobao.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the code field's clear icon only when there is text.
 */
class LoginAuthCodeTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginAuthCodeTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field's text directly instead of s; INVISIBLE rather than GONE keeps the
        // icon's space so the layout does not shift, e.g. deleting the last character only hides
        // the icon.
        if (activity.etLoginAuthCode.getText().toString().length() > 0) {
            activity.ivLoginAuthCodeClear.setVisibility(View.VISIBLE);
        } else {
            activity.ivLoginAuthCodeClear.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
