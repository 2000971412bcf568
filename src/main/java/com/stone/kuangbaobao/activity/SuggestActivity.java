/*
 * Collects feedback text and sends it with the current user's id, showing a loading view while the
 * request runs. Clicks on the title bar's left icon and on the submit button both arrive in
 * onClick. Submit checks the trimmed input, shows the loader and starts the request through
 * KuangbaobaoApi. The outcome comes back through onRequestSuccess or onRequestFailure. Both always
 * hide the loader and, for the advice URL, show the server's message. Only success closes the
 * screen.
 */
package com.stone.kuangbaobao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

/**
 * @Description 意见反馈
 */
public class SuggestActivity extends BaseNetActivity implements View.OnClickListener {

    @Bind(R.id.titleBar) TitleBarTheme titleBar;
    @Bind(R.id.etInput) EditText etInput;
    @Bind(R.id.tvSubmit) TextView tvSubmit;
    @Bind(R.id.loadingView) LoadingView loadingView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        setupViews();
    }
    private void setupViews() {
        // This activity is passed as the listener. onClick looks for the title_bar_left_icon id to
        // finish.
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "意见反馈", this);
        tvSubmit.setOnClickListener(this);
    }

    @Override public void onRequestSuccess(String url, RequestStatus status, String message, Object data, Object extra) {
        // The loader is hidden for every response, whatever URL it came from.
        loadingView.hide();
        // Responses are matched by the request URL; other actions only hide the
        // loading view.
        if ("http://api.ore-trade.example/advice/add".equals(url)) {
            ToastUtil.show(context, message);
            finish();
        }
    }

    @Override public void onRequestFailure(String url, RequestStatus status, String message, Object data, Object extra) {
        // On failure the screen stays open with the text kept, so the user can send again.
        loadingView.hide();
        if ("http://api.ore-trade.example/advice/add".equals(url)) {
            ToastUtil.show(context, message);
        }
    }

    @Override public void onClick(View view) {
        if (view.getId() == R.id.title_bar_left_icon) {
            finish();
        } else if (view.getId() == R.id.tvSubmit) {
            // Trimming makes input that is only spaces count as empty, so it gets the prompt
            // instead of a request.
            String suggest = etInput.getText().toString().trim();
            // The user id is read before the input is checked and is sent as a string.
            int userId = LocalCache.getInstance(context).getUserId();
            if (TextUtils.isEmpty(suggest)) {
                ToastUtil.show(context, "请填写反馈内容");
            } else {
                // The loader stays visible until one of the two request callbacks hides it.
                loadingView.show();
                cancelCall(KuangbaobaoApi.submitAdvice(this.context, SuggestActivity.class, String.valueOf(userId), suggest));
            }

        }
    }

}
