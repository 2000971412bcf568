/*
 * Puts the photo dialog's views into PhotoDialogActivity and wires their clicks. The top area and
 * the three buttons each get a click listener built from this binder and the target. The bottom
 * container is bound only. unbind clears all five fields but does not remove the listeners from
 * the views.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class PhotoDialogActivity$$ViewBinder<T extends PhotoDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, findRequiredView reports this description string. That is why the
    // string names both the field and the click method tied to the view.
    view = finder.findRequiredView(source, R.id.dialog_view_top, "field 'dialogViewTop' and method 'onTopClick'");
    // The field is a plain View, so no cast is needed here, unlike the TextView and LinearLayout
    // fields below.
    target.dialogViewTop = view;
    view.setOnClickListener(new PhotoDialogTopClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onTakePhotoClick'");
    target.btnTakePhoto = finder.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'");
    view.setOnClickListener(new PhotoDialogTakePhotoListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_from_album, "field 'btnFromAlbum' and method 'onFromAlbumClick'");
    target.btnFromAlbum = finder.castView(view, R.id.btn_from_album, "field 'btnFromAlbum'");
    view.setOnClickListener(new PhotoDialogAlbumListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new PhotoDialogCancelListener(this, target));
    // llBottom gets no listener; the activity only uses it as the host for the opening animation.
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    target.dialogViewTop = null;
    target.btnTakePhoto = null;
    target.btnFromAlbum = null;
    target.btnCancel = null;
    target.llBottom = null;
  }
}
