/*
 * Shows a title bar with a back icon and one tvOrder link, and tapping tvOrder opens
 * MyLogisticsOrderActivity.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.view.TitleBarTheme;

public class LogisticsGetSuccessActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.tvOrder)
    TextView tvOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_logistics_get_order_success);
        ButterKnife.bind(this);

        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "司机运单", new LogisticsGetSuccessFinishListener(this));
    }

    @OnClick(R.id.tvOrder)
    public void onClick() {
        Intent intent = new Intent(context, MyLogisticsOrderActivity.class);
        startActivity(intent);
    }
}
