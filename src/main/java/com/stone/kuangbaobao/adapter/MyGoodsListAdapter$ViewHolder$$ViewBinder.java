package com.stone.kuangbaobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

/**
 * Binds each ViewHolder field to its view in the row layout. Every id is required, so a layout
 * without one fails when bound, not later when the field is used.
 */
public class MyGoodsListAdapter$ViewHolder$$ViewBinder<T extends MyGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name appears in the error raised when the id is missing or the view has
        // another type.
        target.tvOrderId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.llName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llName, "field 'llName'"), R.id.llName, "field 'llName'");
        target.tvZaZhi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvZaZhi, "field 'tvZaZhi'"), R.id.tvZaZhi, "field 'tvZaZhi'");
        target.llZaZhi = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llZaZhi, "field 'llZaZhi'"), R.id.llZaZhi, "field 'llZaZhi'");
        target.tvWeight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'"), R.id.tvWeight, "field 'tvWeight'");
        target.llWeight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llWeight, "field 'llWeight'"), R.id.llWeight, "field 'llWeight'");
        target.tvDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'");
        target.llDescription = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDescription, "field 'llDescription'"), R.id.llDescription, "field 'llDescription'");
        target.ivRecordPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivRecordPlay, "field 'ivRecordPlay'"), R.id.ivRecordPlay, "field 'ivRecordPlay'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.rlRecordPlay = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlRecordPlay, "field 'rlRecordPlay'"), R.id.rlRecordPlay, "field 'rlRecordPlay'");
    }

    @Override
    public void unbind(T target) {
        // Clears every view reference so the holder no longer keeps the row's views.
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
    }
}
