package com.stone.kuangbaobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

public class MyCustomFindGoodsDetailActivity$$ViewBinder<T extends MyCustomFindGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing from the layout. The quoted field name is
        // used in that error message, and castView reports a view of the wrong type.
        target.titleBar = (TitleBarTheme) finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
        target.tvPublishTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPublishTime, "field 'tvPublishTime'"), R.id.tvPublishTime, "field 'tvPublishTime'");
        target.tvStatusLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvStatusLabel, "field 'tvStatusLabel'"), R.id.tvStatusLabel, "field 'tvStatusLabel'");
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
        target.tvOrderId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.llName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llName, "field 'llName'"), R.id.llName, "field 'llName'");
        target.tvZaZhi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvZaZhi, "field 'tvZaZhi'"), R.id.tvZaZhi, "field 'tvZaZhi'");
        target.llZaZhi = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llZaZhi, "field 'llZaZhi'"), R.id.llZaZhi, "field 'llZaZhi'");
        target.tvWeight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'"), R.id.tvWeight, "field 'tvWeight'");
        target.llWeight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llWeight, "field 'llWeight'"), R.id.llWeight, "field 'llWeight'");
        target.tvDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'");
        target.llDescription = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDescription, "field 'llDescription'"), R.id.llDescription, "field 'llDescription'");
        // onCreate reads this view's drawable right after binding, so it must be bound here.
        target.ivRecordPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivRecordPlay, "field 'ivRecordPlay'"), R.id.ivRecordPlay, "field 'ivRecordPlay'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.rlRecordPlay = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlRecordPlay, "field 'rlRecordPlay'"), R.id.rlRecordPlay, "field 'rlRecordPlay'");
        target.loadingView = (LoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        target.llInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llInfo, "field 'llInfo'"), R.id.llInfo, "field 'llInfo'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.tvPublishTime = null;
        target.tvStatusLabel = null;
        target.tvStatus = null;
        target.tvOrderId = null;
        target.tvName = null;
        target.llName = null;
        target.tvZaZhi = null;
        target.llZaZhi = null;
        target.tvWeight = null;
        target.llWeight = null;
        target.tvDescription = null;
        target.llDescription = null;
        target.ivRecordPlay = null;
        target.tvTime = null;
        target.rlRecordPlay = null;
        target.loadingView = null;
        target.llInfo = null;
    }
}
