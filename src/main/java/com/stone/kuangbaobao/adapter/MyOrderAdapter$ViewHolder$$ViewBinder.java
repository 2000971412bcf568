/*
 * Connects the five view fields of an order row holder to the views in its layout, and clears them
 * again. bind and unbind cover the same five fields, so adding a field means updating both.
 */
package com.stone.kuangbaobao.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class MyOrderAdapter$ViewHolder$$ViewBinder<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvOrderId = finder.castView(finder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'");
        target.tvMain = finder.castView(finder.findRequiredView(source, R.id.tvMain, "field 'tvMain'"), R.id.tvMain, "field 'tvMain'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    }

    @Override
    public void unbind(T target) {
        target.tvOrderId = null;
        target.tvMain = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.tvAddress = null;
    }
}
