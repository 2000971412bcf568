/*
 * Shows a full-width grid dialog in which the user checks items from a TypeSelectObj list and
 * confirms the choice. showDialog builds and shows the dialog, stores the confirm listener on this
 * instance, then binds the grid, title and buttons; ConfirmClickListener later reads that listener
 * and the adapter's selectedTypes list. The grid cells slide in from the right in staggered waves
 * until stopEntryAnimation is called. The context passed in must be an Activity, since it is cast
 * for the window metrics and the finishing check.
 */
package com.stone.kuangbaobao.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.model.TypeSelectObj;
import com.stone.kuangbaobao.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class TypeSelectDialog<T extends TypeSelectObj> {

	OnConfirmListener<T> confirmListener;

	/**
	 * Returns a raw instance; the element type is fixed only by how showDialog's lists are typed.
	 */
	public static TypeSelectDialog create() {
		return new TypeSelectDialog();
	}

	private void configureWindow(Context context, Dialog dialog) {
		WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Rect rect = new Rect();
		View view = ((Activity) context).getWindow().getDecorView();
		view.getWindowVisibleDisplayFrame(rect);
		// Height fills the screen and width equals the display width in pixels, taken from the
		// Activity's metrics.
		wl.height = WindowManager.LayoutParams.MATCH_PARENT;
		wl.width = metrics.widthPixels;
	}

	private void bindDialogViews(Context context, Dialog dialog, List<T> types, String title, List<T> selectedTypes, int maxSelected, Object extra) {
		GridView gridView = dialog.findViewById(R.id.dialog_gridview);
		TextView btnConfirm = dialog.findViewById(R.id.btn_confirm);
		TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
		TextView tvTitle = dialog.findViewById(R.id.btn_title);
		LinearLayout llLayout = dialog.findViewById(R.id.ll_content);
		tvTitle.setText(title);

		Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
		llLayout.startAnimation(animation);
		// The adapter owns the selection list that the confirm listener later receives, and the
		// same extra object goes to both the adapter and the confirm listener.
		GridAdapter adapter = new GridAdapter(context, types, selectedTypes,maxSelected, extra);
		gridView.setAdapter(adapter);
		dialog.findViewById(R.id.dialog_view_top).setOnClickListener(new DismissClickListener(this, dialog));
		btnConfirm.setOnClickListener(new ConfirmClickListener(this, adapter, extra, dialog));
		btnCancel.setOnClickListener(new DismissClickListener2(this, dialog));
	}

	public Dialog showDialog(Context context, List<T> types, String title, List<T> selectedTypes, int maxSelected, OnConfirmListener confirmListener, Object extra) {
		Dialog dialog = new Dialog(context, R.style.MyMenuStyle);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setContentView(R.layout.dialog_get_grid);
		configureWindow(context, dialog);
		// The dialog is not shown on a finishing Activity, but its listeners and views are still
		// bound and it is still returned, so the caller always gets a configured instance.
		if (!((Activity) context).isFinishing()) {
			dialog.show();
		}
		// The listener is kept on this instance and read at click time, so a second showDialog on
		// the same object replaces the listener for both dialogs.
		this.confirmListener = confirmListener;
		bindDialogViews(context, dialog, types, title, selectedTypes, maxSelected, extra);
		return dialog;
	}

	public interface OnConfirmListener<T extends TypeSelectObj> {
		void onConfirm(List<T> selectedTypes, Object extra);
	}

	class GridAdapter extends BaseAdapter {
		private Context context;
		private List<T> types;
		List<T> selectedTypes;
		int maxSelected;
		private boolean animationDone;
		private Object extra;
		private GridAdapter(Context context, List<T> types, List<T> selectedTypes,int maxSelected, Object extra) {
			super();
			this.context = context;
			this.types = types;
			this.selectedTypes = selectedTypes;
			this.maxSelected = maxSelected;
			this.extra = extra;
			// A null selection becomes a fresh empty list, so confirm always hands over a non-null
			// list; a given list is kept as the same object.
			if (this.selectedTypes == null) {
				this.selectedTypes = new ArrayList<>();
			}
			animationDone = false;
		}

		public void stopEntryAnimation() {
			animationDone = true;
			// Rebinding after setting the flag redraws the visible cells without starting the
			// slide again.
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return types.size();
		}

		@Override
		public Object getItem(int position) {
			return types.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final TypeSelectObj type = types.get(position);
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.dialog_grid_item, null);
			}
			CheckBox btnGetGridItem = convertView.findViewById(R.id.grid_btn);
			// The listener of the cell's previous bind goes first, so setting the check state
			// below does not report it for that bind's item.
			btnGetGridItem.setOnCheckedChangeListener(null);
			// contains uses TypeSelectObj equality, so a preselected item shows as checked only if
			// it equals an entry of types.
			if (selectedTypes != null && selectedTypes.contains(type)) {
				btnGetGridItem.setChecked(true);
			} else {
				btnGetGridItem.setChecked(false);
			}
			btnGetGridItem.setText(type.getTitle());
			btnGetGridItem.setTag(type);

			if (!animationDone) {
				// Each cell starts one screen width to the right of its x position and slides back
				// to it.
				TranslateAnimation animation = new TranslateAnimation(btnGetGridItem.getX() + AndroidUtils.getScreenWidth(context), btnGetGridItem.getX(), 0, 0);
				// Positions are grouped in fours. The place within a group sets a base of 100,
				// 300, 500 or 700 ms, and each group adds 100 ms. For example, position 5 is group
				// 1, place 1, so it slides for 400 ms.
				int level = position / 4;
				if (position % 4 == 0) {
					animation.setDuration(level * 100 + 100);
				} else if (position % 4 == 1) {
					animation.setDuration(level * 100 + 300);
				} else if (position % 4 == 2) {
					animation.setDuration(level * 100 + 500);
				} else if (position % 4 == 3) {
					animation.setDuration(level * 100 + 700);
				}
				btnGetGridItem.setAnimation(animation);
				animation.startNow();
			}

			// A new listener is attached on every bind, after the check state is set, so recycled
			// views never keep one for another item.
			btnGetGridItem.setOnCheckedChangeListener(new TypeSelectListener(this));

			return convertView;
		}

	}
}
