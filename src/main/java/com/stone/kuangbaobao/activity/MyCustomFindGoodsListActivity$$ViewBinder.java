/*
 * Looks up the list screen's four views by id, stores them on the activity, and nulls the same
 * four fields on unbind. A missing or wrongly typed view makes bind fail with the quoted field
 * description.
 */
package com.stone.kuangbaobao.activity;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class MyCustomFindGoodsListActivity$$ViewBinder<T extends MyCustomFindGoodsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.contentListView = finder.castView(finder.findRequiredView(source, R.id.contentListView, "field 'contentListView'"), R.id.contentListView, "field 'contentListView'");
        target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        target.titleBar = finder.castView(finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
        target.noDataWarn = finder.castView(finder.findRequiredView(source, R.id.noDataWarn, "field 'noDataWarn'"), R.id.noDataWarn, "field 'noDataWarn'");
    }

    @Override
    public void unbind(T target) {
        target.contentListView = null;
        target.loadingView = null;
        target.titleBar = null;
        target.noDataWarn = null;
    }
}
