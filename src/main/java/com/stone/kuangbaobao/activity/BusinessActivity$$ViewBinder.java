/*
 * Wires BusinessActivity to its layout: bind finds the title bar and two required layouts by id,
 * stores them in target and gives each layout its own click listener built from this binder and
 * target. unbind clears the three fields but leaves the listeners attached to the views.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class BusinessActivity$$ViewBinder<T extends BusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rlFindGoods, "field 'rlFindGoods' and method 'onClick'");
    target.rlFindGoods = finder.castView(view, R.id.rlFindGoods, "field 'rlFindGoods'");
    view.setOnClickListener(new BusinessFindGoodsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlCustomFindGoods, "field 'rlCustomFindGoods' and method 'onClick'");
    target.rlCustomFindGoods = finder.castView(view, R.id.rlCustomFindGoods, "field 'rlCustomFindGoods'");
    view.setOnClickListener(new BusinessCustomFindGoodsClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.rlFindGoods = null;
    target.rlCustomFindGoods = null;
  }
}
