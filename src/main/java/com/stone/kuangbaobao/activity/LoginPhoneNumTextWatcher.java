/*
 * Text watcher on the login phone field that toggles the clear icon and regroups the digits as
 * 3-4-4 with spaces while the user types. onTextChanged rebuilds the text, writes it back only
 * when it differs and then places the cursor.
 */
package com.stone.kuangbaobao.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginPhoneNumTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPhoneNumTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 检查输入框是否有文字 有显示小x 否则不显示
        if (activity.etLoginPhoneNum.getText().toString().length() > 0) {
            activity.ivLoginPhoneNumClear.setVisibility(View.VISIBLE);
        } else {
            activity.ivLoginPhoneNumClear.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Spaces are dropped except at original positions 3 and 8, where a correctly placed
            // separator is kept as is.
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                // At lengths 4 and 9 a space is pushed in before the newest character, e.g. '1381'
                // becomes '138 1'.
                if ((sb.length() == 4 || sb.length() == 9)) {
                    char c = sb.charAt(sb.length() - 1);
                    if (c != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        // setText re-enters this watcher; the rebuilt text then matches the input, so this
        // equality check ends the recursion.
        if (!sb.toString().equals(s.toString())) {
            // Cursor example: typing '1' at start 3 into '138' gives '138 1', which has a space at
            // 3 and before 0, so index becomes 5, after the new digit.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            activity.etLoginPhoneNum.setText(sb.toString());
            // A dropped space leaves the text shorter than the edit position.
            activity.etLoginPhoneNum.setSelection(Math.min(index, sb.length()));
        }
    }
}
