/*
 * Shows a finance screen with a back-icon title bar and a fixed notice text in NoDataWarn. Both
 * network callbacks are empty, so any reply delivered here is ignored. onCreate sets the layout,
 * binds the views, then configures them.
 */
package com.stone.kuangbaobao.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.view.NoDataWarn;
import com.stone.kuangbaobao.view.TitleBarTheme;

public class FinanceActivity extends BaseNetActivity {

	@Bind(R.id.noDataWarn)
	NoDataWarn noDataWarn;
    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;

    @Override
    public void onRequestSuccess(String requestUrl, RequestStatus status, String message, Object result, Object extra) {

    }

    @Override
    public void onRequestFailure(String requestUrl, RequestStatus status, String message, Object result, Object extra) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);
        // Binding must follow setContentView, since titleBar and noDataWarn are looked up in that
        // layout and used right after.
        ButterKnife.bind(this);

        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "矿e融", new FinanceFinishListener(this));
        noDataWarn.setText("敬请期待");
    }
}
