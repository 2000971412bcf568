package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.NoDataWarn;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;
import com.stone.kuangbaobao.view.TitleBarTheme;

public class MyCustomFindGoodsListActivity$$ViewBinder<T extends MyCustomFindGoodsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.contentListView = (Pull2RefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.contentListView, "field 'contentListView'"), R.id.contentListView, "field 'contentListView'");
        target.loadingView = (LoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        target.titleBar = (TitleBarTheme) finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
        target.noDataWarn = (NoDataWarn) finder.castView((View) finder.findRequiredView(source, R.id.noDataWarn, "field 'noDataWarn'"), R.id.noDataWarn, "field 'noDataWarn'");
    }

    @Override
    public void unbind(T target) {
        target.contentListView = null;
        target.loadingView = null;
        target.titleBar = null;
        target.noDataWarn = null;
    }
}
