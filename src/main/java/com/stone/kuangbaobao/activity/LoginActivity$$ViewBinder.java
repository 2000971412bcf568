/*
 * Wires LoginActivity's fourteen view fields to its layout: each view is found by resource id in
 * the source, cast to the field's type and stored on the target. Four of them, the phone-clear and
 * code-clear icons, the get-code button and the sign-up button, also get a click listener built
 * from this binder and the target, matching the ids in the activity's @OnClick. unbind sets every
 * field back to null.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, and for listener views also the method, in the error
    // ButterKnife raises when the id is missing from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_login_phone_code, "field 'tvLoginPhoneCode'");
    target.tvLoginPhoneCode = finder.castView(view, R.id.tv_login_phone_code, "field 'tvLoginPhoneCode'");
    view = finder.findRequiredView(source, R.id.et_login_phoneNum, "field 'etLoginPhoneNum'");
    target.etLoginPhoneNum = finder.castView(view, R.id.et_login_phoneNum, "field 'etLoginPhoneNum'");
    view = finder.findRequiredView(source, R.id.iv_login_phoneNum_clear, "field 'ivLoginPhoneNumClear' and method 'onClick'");
    target.ivLoginPhoneNumClear = finder.castView(view, R.id.iv_login_phoneNum_clear, "field 'ivLoginPhoneNumClear'");
    // The listener goes on the found view, the same object just stored in ivLoginPhoneNumClear,
    // and each of the four listener views gets its own listener instance.
    view.setOnClickListener(new LoginPhoneNumClearClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_phone_get_code, "field 'btnPhoneGetCode' and method 'onClick'");
    target.btnPhoneGetCode = finder.castView(view, R.id.btn_phone_get_code, "field 'btnPhoneGetCode'");
    view.setOnClickListener(new LoginGetCodeClickListener(this, target));
    // llLoginPhoneNum, like every view here without a setOnClickListener call, is bound for field
    // access only.
    view = finder.findRequiredView(source, R.id.ll_login_phoneNum, "field 'llLoginPhoneNum'");
    target.llLoginPhoneNum = finder.castView(view, R.id.ll_login_phoneNum, "field 'llLoginPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_login_auth_code, "field 'etLoginAuthCode'");
    target.etLoginAuthCode = finder.castView(view, R.id.et_login_auth_code, "field 'etLoginAuthCode'");
    view = finder.findRequiredView(source, R.id.iv_login_auth_code_clear, "field 'ivLoginAuthCodeClear' and method 'onClick'");
    target.ivLoginAuthCodeClear = finder.castView(view, R.id.iv_login_auth_code_clear, "field 'ivLoginAuthCodeClear'");
    view.setOnClickListener(new LoginAuthCodeClearClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_login_auth_code, "field 'llLoginAuthCode'");
    target.llLoginAuthCode = finder.castView(view, R.id.ll_login_auth_code, "field 'llLoginAuthCode'");
    view = finder.findRequiredView(source, R.id.btn_login_signup, "field 'btnLoginSignup' and method 'onClick'");
    target.btnLoginSignup = finder.castView(view, R.id.btn_login_signup, "field 'btnLoginSignup'");
    view.setOnClickListener(new LoginSignupClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_login_button_deal, "field 'llLoginButtonDeal'");
    target.llLoginButtonDeal = finder.castView(view, R.id.ll_login_button_deal, "field 'llLoginButtonDeal'");
    view = finder.findRequiredView(source, R.id.rl_login_phone, "field 'rlLoginPhone'");
    target.rlLoginPhone = finder.castView(view, R.id.rl_login_phone, "field 'rlLoginPhone'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears all fourteen fields in the order bind set them; the activity must not touch them
    // until it is bound again.
    target.tvLoginPhoneCode = null;
    target.etLoginPhoneNum = null;
    target.ivLoginPhoneNumClear = null;
    target.btnPhoneGetCode = null;
    target.llLoginPhoneNum = null;
    target.etLoginAuthCode = null;
    target.ivLoginAuthCodeClear = null;
    target.llLoginAuthCode = null;
    target.btnLoginSignup = null;
    target.llLoginButtonDeal = null;
    target.rlLoginPhone = null;
    target.loadingView = null;
    target.titleBar = null;
    target.rootLayout = null;
  }
}
