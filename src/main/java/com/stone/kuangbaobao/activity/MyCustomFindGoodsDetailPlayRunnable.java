/*
 * Task that plays the activity's recording through the activity's shared mediaPlayer: it resets
 * it, points it at recorderUrl, prepares synchronously, starts playback and registers the activity
 * for completion.
 */
package com.stone.kuangbaobao.activity;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;

class MyCustomFindGoodsDetailPlayRunnable implements Runnable {
    final MyCustomFindGoodsDetailActivity activity;

    MyCustomFindGoodsDetailPlayRunnable(MyCustomFindGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.mediaPlayer.reset();//把各项参数恢复到初始状态
            // setDataSource is only valid in the Idle state that reset has just produced, so the
            // same player can be reused for repeat plays.
            activity.mediaPlayer.setDataSource(activity.context, Uri.parse(activity.recorderUrl));
            activity.mediaPlayer.prepare();  //进行缓冲
            activity.mediaPlayer.start(); //开始播放
            activity.mediaPlayer.setOnCompletionListener(activity);
        } catch (IOException e) {
            // A failed load or prepare is only logged, and playback does not start.
            Log.e("test", "播放失败");
        }
    }
}
