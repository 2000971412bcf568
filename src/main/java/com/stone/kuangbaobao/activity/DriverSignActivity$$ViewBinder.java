/*
 * Copies the driver verification screen's views into the activity's fields and later clears them.
 * bind resolves each of 21 view ids against source through finder, casts each view to its field's
 * declared type and assigns it. unbind sets the same 21 fields back to null. The activity's
 * listeners and upload logic read these fields, so bind has to run after the layout is set and
 * before any of them is used.
 */
package com.stone.kuangbaobao.activity;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

/**
 * T is bounded by DriverSignActivity so the assignments can reach its package-visible fields with
 * their declared types.
 */
public class DriverSignActivity$$ViewBinder<T extends DriverSignActivity>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView fails with the quoted field description when an id is absent from source.
	 * castView fails with the same text when the view's type does not match the field. A layout
	 * missing any of these ids therefore stops binding at that field.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// The description string is repeated in both calls so that either failure names the field.
		target.titleBar = finder.castView(
				finder.findRequiredView(source, R.id.titleBar,
						"field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
		target.etName = finder.castView(finder.findRequiredView(
				source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'");
		target.llName = finder.castView(finder.findRequiredView(
				source, R.id.llName, "field 'llName'"), R.id.llName, "field 'llName'");
		target.etId = finder.castView(finder.findRequiredView(
				source, R.id.etId, "field 'etId'"), R.id.etId, "field 'etId'");
		target.llId = finder.castView(finder.findRequiredView(
				source, R.id.llId, "field 'llId'"), R.id.llId, "field 'llId'");
		target.etCarNo = finder.castView(finder.findRequiredView(
				source, R.id.etCarNo, "field 'etCarNo'"), R.id.etCarNo, "field 'etCarNo'");
		target.llCarNo = finder.castView(finder.findRequiredView(
				source, R.id.llCarNo, "field 'llCarNo'"), R.id.llCarNo, "field 'llCarNo'");
		target.rlTop = finder.castView(
				finder.findRequiredView(source, R.id.rlTop,
						"field 'rlTop'"), R.id.rlTop, "field 'rlTop'");
		target.tvId = finder.castView(
				finder.findRequiredView(source, R.id.tvId,
						"field 'tvId'"), R.id.tvId, "field 'tvId'");
		target.ivIdPhoto = finder.castView(
				finder.findRequiredView(source, R.id.ivIdPhoto,
						"field 'ivIdPhoto'"), R.id.ivIdPhoto, "field 'ivIdPhoto'");
		target.tvIdPhotoAdd = finder.castView(
				finder.findRequiredView(source, R.id.tvIdPhotoAdd,
						"field 'tvIdPhotoAdd'"), R.id.tvIdPhotoAdd, "field 'tvIdPhotoAdd'");
		target.tvDriverCard = finder.castView(
				finder.findRequiredView(source, R.id.tvDriverCard,
						"field 'tvDriverCard'"), R.id.tvDriverCard,
				"field 'tvDriverCard'");
		target.ivDriverCardPhoto = finder.castView(
				finder.findRequiredView(source, R.id.ivDriverCardPhoto,
						"field 'ivDriverCardPhoto'"), R.id.ivDriverCardPhoto,
				"field 'ivDriverCardPhoto'");
		target.tvDriverCardPhotoAdd = finder.castView(
				finder.findRequiredView(source,
						R.id.tvDriverCardPhotoAdd, "field 'tvDriverCardPhotoAdd'"),
				R.id.tvDriverCardPhotoAdd, "field 'tvDriverCardPhotoAdd'");
		target.tvTransportCard = finder.castView(
				finder.findRequiredView(source, R.id.tvTransportCard,
						"field 'tvTransportCard'"), R.id.tvTransportCard,
				"field 'tvTransportCard'");
		target.ivTransportCardPhoto = finder.castView(
				finder.findRequiredView(source,
						R.id.ivTransportCardPhoto, "field 'ivTransportCardPhoto'"),
				R.id.ivTransportCardPhoto, "field 'ivTransportCardPhoto'");
		target.tvTransportCardPhotoAdd = finder.castView(
				finder.findRequiredView(source,
						R.id.tvTransportCardPhotoAdd, "field 'tvTransportCardPhotoAdd'"),
				R.id.tvTransportCardPhotoAdd, "field 'tvTransportCardPhotoAdd'");
		target.tvDriverCar = finder.castView(finder.findRequiredView(
				source, R.id.tvDriverCar, "field 'tvDriverCar'"),
				R.id.tvDriverCar, "field 'tvDriverCar'");
		target.ivDriverCarPhoto = finder.castView(
				finder.findRequiredView(source, R.id.ivDriverCarPhoto,
						"field 'ivDriverCarPhoto'"), R.id.ivDriverCarPhoto,
				"field 'ivDriverCarPhoto'");
		target.tvDriverCarPhotoAdd = finder.castView(
				finder.findRequiredView(source,
						R.id.tvDriverCarPhotoAdd, "field 'tvDriverCarPhotoAdd'"),
				R.id.tvDriverCarPhotoAdd, "field 'tvDriverCarPhotoAdd'");
		// loadingView is bound last. The activity uses its showing state as a busy flag, so it
		// must be non-null before any upload or submit.
		target.loadingView = finder.castView(
				finder.findRequiredView(source, R.id.loadingView,
						"field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
	}

	/**
	 * Nulls every field bind set, in the same order. After unbind, any code that reads these
	 * fields, such as a network callback calling loadingView.hide(), meets null.
	 */
	@Override
	public void unbind(T target) {
		target.titleBar = null;
		target.etName = null;
		target.llName = null;
		target.etId = null;
		target.llId = null;
		target.etCarNo = null;
		target.llCarNo = null;
		target.rlTop = null;
		target.tvId = null;
		target.ivIdPhoto = null;
		target.tvIdPhotoAdd = null;
		target.tvDriverCard = null;
		target.ivDriverCardPhoto = null;
		target.tvDriverCardPhotoAdd = null;
		target.tvTransportCard = null;
		target.ivTransportCardPhoto = null;
		target.tvTransportCardPhotoAdd = null;
		target.tvDriverCar = null;
		target.ivDriverCarPhoto = null;
		target.tvDriverCarPhotoAdd = null;
		target.loadingView = null;
	}

}
