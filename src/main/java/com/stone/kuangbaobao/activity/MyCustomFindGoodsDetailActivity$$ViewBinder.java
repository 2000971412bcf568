/*
 * Looks up each view of the order detail screen by id in the given source and stores it in the
 * matching field of the activity, and on unbind sets those same eighteen fields back to null. The
 * activity's layout must already be set when bind runs, because every lookup here is a required
 * one.
 */
package com.stone.kuangbaobao.activity;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

/**
 * Each bind line nests two calls: findRequiredView fetches the view for the id and fails with the
 * quoted field description if it is absent, and castView converts it to the field's declared type,
 * using the same description if the type does not match.
 */
public class MyCustomFindGoodsDetailActivity$$ViewBinder<T extends MyCustomFindGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Views are bound in a fixed order, but each assignment is independent, so one missing id
        // stops binding at that line and leaves later fields null.
        target.titleBar = finder.castView(finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
        target.tvPublishTime = finder.castView(finder.findRequiredView(source, R.id.tvPublishTime, "field 'tvPublishTime'"), R.id.tvPublishTime, "field 'tvPublishTime'");
        target.tvStatusLabel = finder.castView(finder.findRequiredView(source, R.id.tvStatusLabel, "field 'tvStatusLabel'"), R.id.tvStatusLabel, "field 'tvStatusLabel'");
        target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
        target.tvOrderId = finder.castView(finder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.llName = finder.castView(finder.findRequiredView(source, R.id.llName, "field 'llName'"), R.id.llName, "field 'llName'");
        target.tvZaZhi = finder.castView(finder.findRequiredView(source, R.id.tvZaZhi, "field 'tvZaZhi'"), R.id.tvZaZhi, "field 'tvZaZhi'");
        target.llZaZhi = finder.castView(finder.findRequiredView(source, R.id.llZaZhi, "field 'llZaZhi'"), R.id.llZaZhi, "field 'llZaZhi'");
        target.tvWeight = finder.castView(finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'"), R.id.tvWeight, "field 'tvWeight'");
        target.llWeight = finder.castView(finder.findRequiredView(source, R.id.llWeight, "field 'llWeight'"), R.id.llWeight, "field 'llWeight'");
        target.tvDescription = finder.castView(finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'");
        target.llDescription = finder.castView(finder.findRequiredView(source, R.id.llDescription, "field 'llDescription'"), R.id.llDescription, "field 'llDescription'");
        target.ivRecordPlay = finder.castView(finder.findRequiredView(source, R.id.ivRecordPlay, "field 'ivRecordPlay'"), R.id.ivRecordPlay, "field 'ivRecordPlay'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.rlRecordPlay = finder.castView(finder.findRequiredView(source, R.id.rlRecordPlay, "field 'rlRecordPlay'"), R.id.rlRecordPlay, "field 'rlRecordPlay'");
        target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        target.llInfo = finder.castView(finder.findRequiredView(source, R.id.llInfo, "field 'llInfo'"), R.id.llInfo, "field 'llInfo'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind so the activity no longer holds its views after
        // unbinding; any field added to bind needs a matching line here.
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
