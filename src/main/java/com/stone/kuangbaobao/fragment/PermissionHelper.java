/*
 * Gates voice recording in CustomQuickFindGoodsFragment behind RECORD_AUDIO.
 * startRecordingIfPermitted either calls onRecordPermissionGranted at once, hands a
 * WeakPermissionCallback to the fragment's runTask, or requests the permission directly; every
 * request uses code 2, which handlePermissionResult maps to a granted, denied or never-ask-again
 * call.
 */
package com.stone.kuangbaobao.fragment;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;

final class PermissionHelper {
  private static final String[] permissions = new String[] {"android.permission.RECORD_AUDIO"};

  static void startRecordingIfPermitted(CustomQuickFindGoodsFragment target) {
    if(c.a.b_2.a((Context) target.getActivity(), permissions)) {
      target.onRecordPermissionGranted();
    } else if(c.a.b_2.a(target.getActivity(), permissions)) {    target.runTask(new WeakPermissionCallback(target));
  } else {
    target.requestPermissions(permissions, 2);
  }
  }

  static void handlePermissionResult(CustomQuickFindGoodsFragment target, int requestCode, int[] grantResults) {
    switch(requestCode) {
    case 2:
      // When the value returned for the activity is below API level M and the array check fails,
      // denial is reported without reading grantResults.
      if(c.a.b_2.a(target.getActivity()) < Build.VERSION_CODES.M && !c.a.b_2.a((Context) target.getActivity(), permissions)) {
        target.onRecordPermissionDenied();
        break;
      }

      if(c.a.b_2.a(grantResults)) {
        target.onRecordPermissionGranted();
      } else if(!c.a.b_2.a(target.getActivity(), permissions)) {
        target.onRecordPermissionNeverAskAgain();
      } else {
        target.onRecordPermissionDenied();
      }
      break;
    default:
      break;
    }
  }

  /**
   * Holds the fragment weakly so a pending callback does not keep it alive; if it is gone when a()
   * runs, nothing is requested.
   */
  private static final class WeakPermissionCallback implements c.a.a_2 {
    private final WeakReference<CustomQuickFindGoodsFragment> fragmentRef;

    private WeakPermissionCallback(CustomQuickFindGoodsFragment target) {
      this.fragmentRef = new WeakReference<>(target);
    }

    @Override
    public void a() {
      CustomQuickFindGoodsFragment strongTarget = this.fragmentRef.get();
      if(strongTarget != null) {
        strongTarget.requestPermissions(PermissionHelper.permissions, 2);
      }

    }
  }
}
