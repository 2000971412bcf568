/*
 * Callback for list rows with two action buttons, each report carrying the row's transportId and
 * position.
 */
package com.stone.kuangbaobao.listener;

import android.view.View;

/**
 * Reports a tap on one of an item's two action buttons.
 */
public interface OnItemActionListener {
    void onPrimaryClick(View v, int transportId, int position);

    void onSecondaryClick(View v, int transportId, int position);
}
