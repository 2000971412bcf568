/*
 * Connects the twelve view fields of a goods-list row holder to the views in its layout, and
 * clears them again. bind looks up each field by its resource id and stores the result on the
 * holder. unbind sets the same twelve fields back to null. The two methods must therefore stay in
 * step whenever a field is added to the holder.
 */
package com.stone.kuangbaobao.adapter;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class MyGoodsListAdapter$ViewHolder$$ViewBinder<T extends MyGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted field description if
     * the id is absent from the source view. castView then converts the found view to the field's
     * declared type and fails with the same description on a type mismatch.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    }

    /**
     * Clearing every field means the holder no longer keeps any of the row's views after
     * unbinding. Nothing else on the holder is touched.
     */
    @Override
    public void unbind(T target) {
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
