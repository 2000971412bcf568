/*
 * Menu screen offering two business entries. A tap on either entry opens its screen only when
 * AndroidUtils reports that the user is logged in; otherwise it opens LoginActivity. onCreate
 * binds the views after setting the layout and sets up the title bar back icon.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.util.AndroidUtils;
import com.stone.kuangbaobao.view.TitleBarTheme;

/**
 * 可选的业务列表
 */
public class BusinessActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;

    @Bind(R.id.rlFindGoods)
    RelativeLayout rlFindGoods;

    @Bind(R.id.rlCustomFindGoods)
    RelativeLayout rlCustomFindGoods;

    @OnClick({R.id.rlFindGoods, R.id.rlCustomFindGoods})
    public void onClick(View v) {
        // Any view id other than the two listed does nothing.
        if(R.id.rlFindGoods == v.getId()) {
            if (AndroidUtils.isLoggedIn(context)) {
                // The Intent is built from the activity itself, while the login check uses the
                // stored application context.
                startActivity(new Intent(this, FindGoodsCategoryActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }

        } else if(R.id.rlCustomFindGoods == v.getId()){
            if (AndroidUtils.isLoggedIn(context)) {
                startActivity(new Intent(this, CustomFindGoodsActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_business);
        ButterKnife.bind(this);

        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "", new BusinessActivityFinishListener(this));
    }
}
