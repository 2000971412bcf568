/*
 * Shows a modal prompt with an optional title, an optional message, a confirm button and,
 * depending on buttonMode, a cancel button. Constructors only store text, listeners and mode;
 * onCreate inflates the layout, binds the views and applies the stored values, so values must be
 * given before the dialog is first shown. The confirm button runs the caller's listener and does
 * not dismiss the dialog itself. The cancel button runs the caller's cancel listener, or else
 * falls back to onClick, which dismisses.
 */
package com.stone.kuangbaobao.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.stone.kuangbaobao.R;

/**
 * 提示窗口（包含标题，信息内容，继续按钮，取消按钮)
 *
 */

public class CustomDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String message;
    private Button confirmButton;
    private Button cancelButton;
    private TextView titleText;
    private TextView messageText;
    private String confirmText;
    private String cancelText;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private Context context;
    private View middleLine;
    // 0: 确认和取消按钮; 1: 只有确认按钮; 2: 无标题、无取消按钮
    private int buttonMode = 0;

    /**
     * Single-button variant: mode 1 hides the cancel button and the cancel text is passed as
     * empty. The key listener swallows the back key, so neither back nor an outside touch closes
     * the dialog and closing is left to the confirm listener.
     */
    public CustomDialog(Context context, String title, String message, View.OnClickListener confirmListener, String confirmText) {
        this(context, title, "", confirmText, confirmListener, 1);
        this.message = message;
        this.setOnKeyListener(new DialogKeyListener(this));
    }

    /**
     * Two-button variant without a message; the message view is hidden in onCreate because message
     * stays null.
     */
    public CustomDialog(Context context, String title, String cancelText, String confirmText, View.OnClickListener confirmListener) {
        this(context, title, cancelText, confirmText, confirmListener, 0);
    }

    /**
     * Base constructor. message and cancelListener stay null.
     */
    public CustomDialog(Context context, String title, String cancelText, String confirmText, View.OnClickListener confirmListener, int buttonMode) {
        super(context);
        this.context = context;
        this.confirmListener = confirmListener;
        this.title = title;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.buttonMode = buttonMode;
    }

    /**
     * Two-button variant with a message and its own cancel listener; a null cancelListener keeps
     * the default dismiss-on-cancel behaviour.
     */
    public CustomDialog(Context context, String title, String message, String cancelText, String confirmText, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        this(context, title, cancelText, confirmText, confirmListener, 0);
        this.message = message;
        this.cancelListener = cancelListener;
    }


    @Override
    public void onClick(View view) {
        // This listener is attached only to the cancel button, and only when no cancel listener
        // was given, so other ids are ignored.
        switch (view.getId()) {
            case R.id.btn_no:
                this.dismiss();
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_custom);
        confirmButton = this.findViewById(R.id.btn_yes);
        confirmButton.setOnClickListener(this.confirmListener);
        titleText = this.findViewById(R.id.tv_title);
        cancelButton = this.findViewById(R.id.btn_no);
        middleLine = this.findViewById(R.id.middle_line);
        messageText = this.findViewById(R.id.tv_msg);
        // A null title leaves whatever text the layout holds, while an empty string clears it.
        if (title != null) {
            titleText.setText(title);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }

        // Null and empty messages both hide the text view, so it takes no space.
        if (!TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        } else {
            messageText.setVisibility(View.GONE);
        }
        this.setCanceledOnTouchOutside(false);
        // Mode 2 also hides the title and centres the message; any mode other than 1 or 2 behaves
        // as mode 0.
        if (buttonMode == 1) {
            middleLine.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else if (buttonMode == 2) {
            middleLine.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            messageText.setGravity(Gravity.CENTER);

        } else {

            cancelButton.setVisibility(View.VISIBLE);
            if (this.cancelListener != null) {
                cancelButton.setOnClickListener(this.cancelListener);
            } else {
                cancelButton.setOnClickListener(this);
            }
            if (!TextUtils.isEmpty(this.cancelText)) {
                cancelButton.setText(this.cancelText);
            }
        }
    }

}
