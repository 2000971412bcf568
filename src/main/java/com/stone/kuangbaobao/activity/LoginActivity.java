/*
 * Signs a user in with a phone number and a verification code: one button asks the server for a
 * code, another sends phone and code to log in. A successful login stores the user id and phone
 * number in LocalCache, reports the sign-in to analytics, posts a LoginEvent on the default
 * EventBus, registers the push alias when the context is MyApp, and closes the screen. The code
 * button is disabled during a 60-second countdown run by a weakly referencing Handler that
 * reschedules itself every second.
 */
package com.stone.kuangbaobao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.PageAgent;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.app.MyApp;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.event.LoginEvent;
import com.stone.kuangbaobao.model.MobileLoginResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class LoginActivity extends BaseNetActivity {
	@Bind(R.id.tv_login_phone_code) TextView tvLoginPhoneCode;
	@Bind(R.id.et_login_phoneNum) EditText etLoginPhoneNum;
	@Bind(R.id.iv_login_phoneNum_clear) ImageView ivLoginPhoneNumClear; //清空手机号
	@Bind(R.id.btn_phone_get_code) Button btnPhoneGetCode; //获取验证码
	@Bind(R.id.ll_login_phoneNum) LinearLayout llLoginPhoneNum;
	@Bind(R.id.et_login_auth_code) EditText etLoginAuthCode;
	@Bind(R.id.iv_login_auth_code_clear) ImageView ivLoginAuthCodeClear; //清空验证码
	@Bind(R.id.ll_login_auth_code) LinearLayout llLoginAuthCode;
	@Bind(R.id.btn_login_signup) Button btnLoginSignup;
	@Bind(R.id.ll_login_button_deal) LinearLayout llLoginButtonDeal;
	@Bind(R.id.rl_login_phone) RelativeLayout rlLoginPhone;
	@Bind(R.id.loadingView) LoadingView loadingView;
	@Bind(R.id.titleBar) TitleBarTheme titleBar;
	@Bind(R.id.rootLayout) RelativeLayout rootLayout;
	
	private int step;
	
	private CountdownHandler countdownHandler = new CountdownHandler(this);
	/**
	 * Seconds left on the code button; reset to 60 on each start and when the countdown ends, and
	 * read and decremented by CountdownHandler.
	 */
	private int countdownSeconds = 60;
	
	private void initViews() {
		step = 3;

		titleBar.showLeftIconAndMiddle(R.mipmap.ic_back,"登录",new LoginFinishListener(this));
		etLoginPhoneNum.addTextChangedListener(new LoginPhoneNumTextWatcher(this));
		etLoginAuthCode.addTextChangedListener(new LoginAuthCodeTextWatcher(this));
	}
	
	private void startCountdown() {
		btnPhoneGetCode.setEnabled(false);
		countdownSeconds = 60;
		// drop a countdown still running so only one ticks
		countdownHandler.removeMessages(1);
		countdownHandler.sendEmptyMessage(1);
	}
	
	@Override
	public void onRequestSuccess(String url, RequestStatus status, String msg, Object data, Object extra) {
		// The spinner is hidden for every response before the URL is checked.
		loadingView.hide();
		if ("http://api.ore-trade.example/user/mobilelogincode".equals(url)) { //手机号登录验证码
			// The countdown already began on the click; this restarts it from 60 once the server
			// confirms the code request.
			startCountdown();
		}else if ("http://api.ore-trade.example/user/mobilelogin".equals(url)) { //手机号登录
			MobileLoginResult result = (MobileLoginResult) data;
			// extra is cast to String and stored as the phone number, and the same value goes into
			// the LoginEvent below.
			LocalCache.getInstance(context).setUserId(result.data.userId);
			LocalCache.getInstance(context).setPhoneNum((String)extra);
			PageAgent.onProfileSignIn(String.valueOf(result.data.userId));
			LoginEvent loginEvent=new LoginEvent();
			loginEvent.userId = result.data.userId;
			loginEvent.driverId = result.data.driverId;
			loginEvent.phoneNum=(String)extra;
			EventBus.getDefault().post(loginEvent);
			if (context instanceof MyApp) {
				MyApp app = (MyApp) context;
				app.registerJPushAlias();
			}
			finish();
		}
	}

	@Override
	public void onRequestFailure(String url, RequestStatus status, String msg, Object data, Object extra) {
		loadingView.hide();
		// Only the category list and login URLs show msg; a failed code request just hides the
		// spinner with no toast.
		if ("http://api.ore-trade.example/category/list".equals(url) || "http://api.ore-trade.example/user/mobilelogin".equals(url)) {
			ToastUtil.show(context, msg);
		}
	}

	@OnClick({R.id.iv_login_phoneNum_clear,
		R.id.btn_phone_get_code, R.id.iv_login_auth_code_clear,
		R.id.btn_login_signup})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_login_phoneNum_clear:
			etLoginPhoneNum.setText("");
			break;
		case R.id.btn_phone_get_code: {
			String phone = etLoginPhoneNum.getText().toString();
			if(phone.length()==0){
				ToastUtil.show(context, "请输入手机号");
				break;
			}
			// Length is checked before spaces are removed: for example "138 1234 5678" has 13
			// characters, starts with 1 and is sent as 13812345678.
			if(13 != phone.length() || !phone.startsWith("1")){
				ToastUtil.show(context, "请输入正确的手机号");
				break;
			}
			//发送验证码请求--信息提示
			loadingView.show();
			cancelCall(KuangbaobaoApi.requestMobileLoginCode(
				context, LoginActivity.class, phone.replace(" ", "")));
			// Counting down at once keeps the button disabled while the request is pending; a
			// later success restarts the count.
			startCountdown();
			break;
		}
		case R.id.iv_login_auth_code_clear:
			etLoginAuthCode.setText("");
			break;
		case R.id.btn_login_signup: {
			String phone = etLoginPhoneNum.getText().toString();
			if(phone.length()==0){
				ToastUtil.show(context, "请输入手机号");
				break;
			}
			if(13 != phone.length() || !phone.startsWith("1")){
				ToastUtil.show(context, "请输入正确的手机号");
				break;
			}
			String code = etLoginAuthCode.getText().toString();
			if(code.length()==0){
				ToastUtil.show(context, "请输入验证码");
				break;
			}
			//验证码登录请求--信息提示
			loadingView.show();
			// Spaces are stripped from the phone and the code is trimmed before the login call.
			cancelCall(KuangbaobaoApi.mobileLogin(context, 
				LoginActivity.class, phone.replace(" ", ""), code.trim()));
			break;
		}
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViews();
	}
	
	static class CountdownHandler extends Handler {
		
		WeakReference<LoginActivity> activityRef;
		
		CountdownHandler(LoginActivity activity) {
			activityRef = new WeakReference<LoginActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			// The weak reference lets the activity be collected; a tick arriving after that does
			// nothing and schedules no further tick.
			LoginActivity activity = activityRef.get();
			if(activity!=null && msg.what==1) {
				// Worked run: after a start the button shows 60秒, then 59秒 down to 1秒 one second
				// apart; the tick that finds 0, about 60 seconds in, restores the label, resets to
				// 60 and re-enables the button.
				if(activity.countdownSeconds==0) {
					activity.btnPhoneGetCode.setText("获取验证码");
					activity.countdownSeconds = 60;
					activity.btnPhoneGetCode.setEnabled(true);
				} else {
					activity.btnPhoneGetCode.setText(activity.countdownSeconds+"秒");
					activity.countdownSeconds--; 
					sendEmptyMessageDelayed(1, 1000);
				}
			}
		}
		
	}
	

}
