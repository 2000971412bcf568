/*
 * Plays the audio at url through the MyGoodsListAdapter's shared mediaPlayer. It registers the
 * adapter to be told when playback ends.
 */
package com.stone.kuangbaobao.adapter;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * 重置播放器并播放指定地址的音频
 */
class MediaPlayRunnable implements Runnable {

    final MyGoodsListAdapter adapter;
    final String url;

    MediaPlayRunnable(MyGoodsListAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void run() {
        // MediaPlayer needs this order: reset returns it to idle so a new source can be set, and
        // the synchronous prepare must finish before start. An IOException is only logged, and
        // other exceptions from the player propagate.
        try {
            adapter.mediaPlayer.reset();
            adapter.mediaPlayer.setDataSource(adapter.context, Uri.parse(url));
            adapter.mediaPlayer.prepare();
            adapter.mediaPlayer.start();
            adapter.mediaPlayer.setOnCompletionListener(adapter);
        } catch (IOException e) {
            Log.e("test", "播放失败");
        }
    }
}
