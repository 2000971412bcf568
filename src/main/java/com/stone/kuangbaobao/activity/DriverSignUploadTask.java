/*
 * Runnable that uploads a file through KuangbaobaoApi.uploadFile, tagged with
 * DriverSignActivity.class and the given fileKey. It then passes the returned Call to the
 * activity's cancelCall, using the activity's context.
 */
package com.stone.kuangbaobao.activity;

import java.io.File;

import com.stone.kuangbaobao.net.KuangbaobaoApi;

import okhttp3.Call;

class DriverSignUploadTask implements Runnable  {
  final DriverSignActivity activity;
  final File file;
  final String fileKey;

  DriverSignUploadTask(DriverSignActivity activity, File file, String fileKey) {
    this.activity = activity;
    this.file = file;
    this.fileKey = fileKey;
  }

  @Override
  public void run() {
    Call call = KuangbaobaoApi
        .uploadFile(activity.context, DriverSignActivity.class, file, true, fileKey);
    activity.cancelCall(call);
  }
}
