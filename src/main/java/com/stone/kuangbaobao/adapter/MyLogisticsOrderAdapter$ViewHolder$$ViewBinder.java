/*
 * Connects the seven view fields of a logistics-order row holder to the views in its layout, and
 * clears them again. bind and unbind cover the same seven fields, so adding a field means updating
 * both methods.
 */
package com.stone.kuangbaobao.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class MyLogisticsOrderAdapter$ViewHolder$$ViewBinder<T extends MyLogisticsOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is found by id with findRequiredView, which fails naming the quoted field if the
     * view is absent. castView then converts the view to the field's type and fails the same way
     * on a mismatch.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvOrderId = finder.castView(finder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'");
        target.tvGoods = finder.castView(finder.findRequiredView(source, R.id.tvGoods, "field 'tvGoods'"), R.id.tvGoods, "field 'tvGoods'");
        target.tvFromAddr = finder.castView(finder.findRequiredView(source, R.id.tvFromAddr, "field 'tvFromAddr'"), R.id.tvFromAddr, "field 'tvFromAddr'");
        target.tvToAddr = finder.castView(finder.findRequiredView(source, R.id.tvToAddr, "field 'tvToAddr'"), R.id.tvToAddr, "field 'tvToAddr'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvDeparture = finder.castView(finder.findRequiredView(source, R.id.tvDeparture, "field 'tvDeparture'"), R.id.tvDeparture, "field 'tvDeparture'");
        target.tvArrive = finder.castView(finder.findRequiredView(source, R.id.tvArrive, "field 'tvArrive'"), R.id.tvArrive, "field 'tvArrive'");
    }

    @Override
    public void unbind(T target) {
        target.tvOrderId = null;
        target.tvGoods = null;
        target.tvFromAddr = null;
        target.tvToAddr = null;
        target.tvPrice = null;
        target.tvDeparture = null;
        target.tvArrive = null;
    }
}
