/*
 * Driver verification screen that collects a name, an ID number, a plate number and four photos,
 * uploads each photo as soon as it is picked, then submits everything. Tapping an add button opens
 * the picker with that slot's tag. A StringListHolder event whose title equals a tag triggers
 * uploadPhoto, which runs a DriverSignUploadTask on the executor. A successful upload reply stores
 * the returned URL for that tag and shows it. submit validates all seven values and calls
 * uploadDriverInfo; a successful reply toasts and finishes. loadingView doubles as the busy flag:
 * uploadPhoto and submit return early while it shows, and both request callbacks hide it.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.event.StringListHolder;
import com.stone.kuangbaobao.model.FileUploadResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverSignActivity extends BaseNetActivity implements View.OnClickListener {

	@Bind(R.id.ivDriverCarPhoto)
	ImageView ivDriverCarPhoto;
	@Bind(R.id.ivDriverCardPhoto)
	ImageView ivDriverCardPhoto;
	@Bind(R.id.ivIdPhoto)
	ImageView ivIdPhoto;
	@Bind(R.id.ivTransportCardPhoto)
	ImageView ivTransportCardPhoto;
	@Bind(R.id.loadingView)
	LoadingView loadingView;
	@Bind(R.id.rlTop)
	RelativeLayout rlTop;
	@Bind(R.id.titleBar)
	TitleBarTheme titleBar;
	@Bind(R.id.tvDriverCar)
	TextView tvDriverCar;
	@Bind(R.id.tvDriverCarPhotoAdd)
	TextView tvDriverCarPhotoAdd;
	@Bind(R.id.tvDriverCard)
	TextView tvDriverCard;
	@Bind(R.id.tvDriverCardPhotoAdd)
	TextView tvDriverCardPhotoAdd;
	@Bind(R.id.tvId)
	TextView tvId;
	@Bind(R.id.tvIdPhotoAdd)
	TextView tvIdPhotoAdd;
	@Bind(R.id.tvTransportCard)
	TextView tvTransportCard;
	@Bind(R.id.tvTransportCardPhotoAdd)
	TextView tvTransportCardPhotoAdd;
	@Bind(R.id.etName)
	EditText etName;
	@Bind(R.id.llName)
	LinearLayout llName;
	@Bind(R.id.etId)
	EditText etId;
	@Bind(R.id.llId)
	LinearLayout llId;
	@Bind(R.id.etCarNo)
	EditText etCarNo;
	@Bind(R.id.llCarNo)
	LinearLayout llCarNo;

	/** 上传的四张图片路径 */
	private String idCardPhotoUrl, driverCardPhotoUrl, transportCardPhotoUrl,
			driverCarPhotoUrl;

	/**
	 * Each tag is the class name plus a suffix. It is sent to the picker as fromId, comes back as
	 * the event title, and is matched against photoTag in the upload reply, so all three must stay
	 * equal.
	 */
	private final String idCardTag = getClass().getName() + "IdCard";

	/**
	 * Same scheme as idCardTag. The suffixes differ, so the four tags are distinct within one
	 * class.
	 */
	private final String driverCardTag = getClass().getName() + "DriverCard";

	private final String transportCardTag = getClass().getName() + "Transport";

	private final String driverCarTag = getClass().getName() + "DriverCar";

	/**
	 * Starts an upload only when nothing is in progress. A photo picked while another upload or
	 * the submit request is running is dropped without a message, and the user must pick it again.
	 */
	private void uploadPhoto(File file, String photoTag) {
		if (!loadingView.isShowing()) {
			loadingView.show();
			// The task runs off the main thread on the cached pool. photoTag is passed along so
			// the reply can be matched to one of the four slots.
			executor.execute(new DriverSignUploadTask(this, file, photoTag));
		}
	}

	/**
	 * The title bar's back icon and submit text use this activity as their listener, as do the
	 * four add buttons; onClick separates them by view id.
	 */
	private void initViews() {
		titleBar.setupLeftRightTexts(R.mipmap.ic_back, "司机审核", "提交", this,
				this);

		tvIdPhotoAdd.setOnClickListener(this);
		tvDriverCardPhotoAdd.setOnClickListener(this);
		tvTransportCardPhotoAdd.setOnClickListener(this);
		tvDriverCarPhotoAdd.setOnClickListener(this);
	}

	/**
	 * Does nothing while loadingView is showing. The checks run in a fixed order and only the
	 * first failure is toasted; for example, an empty name with no photos shows only the name
	 * message. Text fields are trimmed, so input of only spaces counts as empty.
	 */
	private void submit() {
		if (!loadingView.isShowing()) {
			int userId = LocalCache.getInstance(context).getUserId();
			String name = etName.getText().toString().trim();
			String id = etId.getText().toString().trim();
			String carNo = etCarNo.getText().toString().trim();
			if (TextUtils.isEmpty(name)) {
				ToastUtil.show(context, "姓名不能为空");
			} else if (TextUtils.isEmpty(id)) {
				ToastUtil.show(context, "身份证号不能为空");
			} else if (TextUtils.isEmpty(carNo)) {
				ToastUtil.show(context, "车牌号不能为空");
			} else if (TextUtils.isEmpty(idCardPhotoUrl)) {
				ToastUtil.show(context, "请添加身份证照片");
			} else if (TextUtils.isEmpty(driverCardPhotoUrl)) {
				ToastUtil.show(context, "请添加行驶证照片");
			} else if (TextUtils.isEmpty(transportCardPhotoUrl)) {
				ToastUtil.show(context, "请添加道路运输证照片");
			} else if (TextUtils.isEmpty(driverCarPhotoUrl)) {
				ToastUtil.show(context, "请添加司机在车辆正前方照片");
			} else {
				// Showing the loading view before the request makes later submit taps, and any new
				// upload, return early until a callback hides it.
				loadingView.show();
				cancelCall(KuangbaobaoApi.uploadDriverInfo(context,
						DriverSignActivity.class, String.valueOf(userId), name,
						id, carNo, idCardPhotoUrl, driverCardPhotoUrl,
						transportCardPhotoUrl, driverCarPhotoUrl));
			}
		}
	}

	/**
	 * maxSelected is 1, matching onEventMainThread, which reads only the first path. fromId is
	 * always one of the four tags.
	 */
	public void openPhotoDialog(String fromId) {
		Intent intent = new Intent(context, PhotoDialogActivity.class);
		intent.putExtra("fromId", fromId);
		intent.putExtra("maxSelected", 1);
		startActivity(intent);
	}

	/**
	 * Both branches first hide the loading view, which clears the busy flag for either kind of
	 * request. The request URL then chooses between a photo upload reply and the final submit
	 * reply.
	 */
	@Override
	public void onRequestSuccess(String requestUrl, RequestStatus status,
			String message, Object result, Object photoTag) {
		loadingView.hide();
		if ("http://api.ore-trade.example/file/upload".equals(requestUrl)) {
			FileUploadResult fileUploadResult = (FileUploadResult) result;
			// The result is cast to FileUploadResult and its data is stored as that slot's URL. A
			// photoTag matching none of the four tags stores nothing.
			if (idCardTag.equals(photoTag)) {
				// A later upload for the same slot overwrites this URL, so picking a photo again
				// replaces the earlier one.
				idCardPhotoUrl = fileUploadResult.data;
				Glide.with(context).load(idCardPhotoUrl)
						.centerCrop().placeholder(R.mipmap.pictures_no).crossFade()
						.into(ivIdPhoto);
			} else if (driverCardTag.equals(photoTag)) {
				driverCardPhotoUrl = fileUploadResult.data;
				Glide.with(context).load(driverCardPhotoUrl)
						.centerCrop().placeholder(R.mipmap.pictures_no).crossFade()
						.into(ivDriverCardPhoto);
			} else if (transportCardTag.equals(photoTag)) {
				transportCardPhotoUrl = fileUploadResult.data;
				Glide.with(context).load(transportCardPhotoUrl)
						.centerCrop().placeholder(R.mipmap.pictures_no).crossFade()
						.into(ivTransportCardPhoto);
			} else if (driverCarTag.equals(photoTag)) {
				driverCarPhotoUrl = fileUploadResult.data;
				Glide.with(context).load(driverCarPhotoUrl)
						.centerCrop().placeholder(R.mipmap.pictures_no).crossFade()
						.into(ivDriverCarPhoto);
			}
		} else if ("http://api.ore-trade.example/driver/upload".equals(requestUrl)) {
			// After a successful submit, the server's message is shown and the screen closes.
			ToastUtil.show(context, message);
			finish();
		}
	}

	/**
	 * A failed photo upload leaves that slot's earlier URL, or null, in place. submit therefore
	 * keeps blocking until an upload for that slot succeeds. Both kinds of failure only show the
	 * message.
	 */
	@Override
	public void onRequestFailure(String requestUrl, RequestStatus status,
			String message, Object result, Object photoTag) {
		loadingView.hide();
		if ("http://api.ore-trade.example/file/upload".equals(requestUrl)) {
			ToastUtil.show(context, message);
		} else if ("http://api.ore-trade.example/driver/upload".equals(requestUrl)) {
			ToastUtil.show(context,message);
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks from ids other than these six are ignored.
		if (v.getId() == R.id.title_bar_left_icon) {
			finish();
		} else if (v.getId() == R.id.title_bar_right_text) {
			submit();
		} else if (v.getId() == R.id.tvIdPhotoAdd) {
			openPhotoDialog(idCardTag);
		} else if (v.getId() == R.id.tvDriverCardPhotoAdd) {
			openPhotoDialog(driverCardTag);
		} else if (v.getId() == R.id.tvTransportCardPhotoAdd) {
			openPhotoDialog(transportCardTag);
		} else if (v.getId() == R.id.tvDriverCarPhotoAdd) {
			openPhotoDialog(driverCarTag);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the layout must be set before ButterKnife.bind looks up views, and
		// initViews uses the bound titleBar and add buttons.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_verify);
		ButterKnife.bind(this);
		initViews();
	}

	/**
	 * Field initializers run when the activity is constructed, so the executor exists before
	 * onCreate even though it is declared below it.
	 */
	private ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * Delivered on the main thread, which uploadPhoto needs because it reads and shows
	 * loadingView.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(StringListHolder stringListHolder) {
		// Events with a null title, or with a null or empty path list, are ignored. A title
		// matching none of the four tags also does nothing.
		if (stringListHolder != null && stringListHolder.title != null
				&& stringListHolder.items != null
				&& stringListHolder.items.size() > 0) {
			ArrayList<String> paths = stringListHolder.items;
			// 这里上传
			File file = new File(paths.get(0));

			// Only the first path is used. The matched tag is passed on so the reply can be routed
			// to the right slot.
			if (idCardTag.equals(stringListHolder.title)) {
				uploadPhoto(file, idCardTag);
			} else if (driverCardTag.equals(stringListHolder.title)) {
				uploadPhoto(file, driverCardTag);
			} else if (transportCardTag.equals(stringListHolder.title)) {
				uploadPhoto(file, transportCardTag);
			} else if (driverCarTag.equals(stringListHolder.title)) {
				uploadPhoto(file, driverCarTag);
			}
		}
	}

}
