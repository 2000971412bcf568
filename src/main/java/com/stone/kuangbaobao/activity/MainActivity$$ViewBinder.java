/*
 * Binds MainActivity's fragment container, the two tab radio buttons, their radio group and the
 * bottom tab bar by id, and unbind nulls all five.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required and cast to the field's type, so bind fails with the quoted field name
   * if the layout lacks any of these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flContainer, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.flContainer, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.rbHome, "field 'rbHome'");
    target.rbHome = finder.castView(view, R.id.rbHome, "field 'rbHome'");
    view = finder.findRequiredView(source, R.id.rbMine, "field 'rbMine'");
    target.rbMine = finder.castView(view, R.id.rbMine, "field 'rbMine'");
    view = finder.findRequiredView(source, R.id.mainRadioGroup, "field 'mainRadioGroup'");
    target.mainRadioGroup = finder.castView(view, R.id.mainRadioGroup, "field 'mainRadioGroup'");
    view = finder.findRequiredView(source, R.id.tabBottomNev, "field 'tabBottomNev'");
    target.tabBottomNev = finder.castView(view, R.id.tabBottomNev, "field 'tabBottomNev'");
  }

  /**
   * Drops the view references so the activity no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.flContainer = null;
    target.rbHome = null;
    target.rbMine = null;
    target.mainRadioGroup = null;
    target.tabBottomNev = null;
  }
}
