/*
 * Shows one order's details and plays its voice recording. onCreate binds the views, reads the
 * user id from LocalCache and the order id from the "id" intent extra, creates the player, and
 * calls loadDetail, which sends the request. The reply comes back through onRequestSuccess or
 * onRequestFailure, matched by URL, and a success fills the screen through bindGoods. A tap on the
 * recording area goes to toggleRecordPlay, which runs playback on a single-thread executor.
 * onPause stops playback, and onDestroy queues the player's release on that same thread.
 */
package com.stone.kuangbaobao.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.model.GoodsDetailResult;
import com.stone.kuangbaobao.model.GoodsListDataObj;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyCustomFindGoodsDetailActivity extends BaseNetActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {
    private int userId;
    private int orderId;
    @Bind(R.id.ivRecordPlay)
    ImageView ivRecordPlay;
    /**
     * Taken from the play icon in onCreate. resetRecordAnimation treats its last frame as the idle
     * image.
     */
    private AnimationDrawable recordAnimation;
    /**
     * Set from goods.recorder in bindGoods. toggleRecordPlay plays it only when it is non-empty
     * and starts with "http".
     */
    String recorderUrl;
    @Bind(R.id.llDescription)
    LinearLayout llDescription;
    @Bind(R.id.llInfo)
    LinearLayout llInfo;
    @Bind(R.id.llName)
    LinearLayout llName;
    @Bind(R.id.llWeight)
    LinearLayout llWeight;
    @Bind(R.id.llZaZhi)
    LinearLayout llZaZhi;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.rlRecordPlay)
    RelativeLayout rlRecordPlay;
    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvOrderId)
    TextView tvOrderId;
    @Bind(R.id.tvPublishTime)
    TextView tvPublishTime;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvStatusLabel)
    TextView tvStatusLabel;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvWeight)
    TextView tvWeight;
    @Bind(R.id.tvZaZhi)
    TextView tvZaZhi;
    /**
     * Formats submitTime as year-month-day followed by a 24-hour hour and minute.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Having one thread means the playback task and the release queued in onDestroy run in the
     * order they were submitted, never at the same time.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * goods.type picks between two sets of rows. When it is true, the description and recording
     * rows each show only if their text is non-empty. When it is false, the name, impurity and
     * weight rows show instead; for example, a weight of 12 displays as "12吨". The recording
     * length is shown as, for example, 8 → "8 ''".
     */
    private void bindGoods(GoodsListDataObj goods) {
        recorderUrl = goods.recorder;
        tvOrderId.setText(String.valueOf(goods.id));
        tvPublishTime.setText(dateFormat.format(goods.submitTime));
        tvStatus.setText(goods.status);
        llInfo.setVisibility(View.VISIBLE);
        if (goods.type) {
            llName.setVisibility(View.GONE);
            llZaZhi.setVisibility(View.GONE);
            llWeight.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goods.demand)) {
                llDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(goods.demand);
            } else {
                llDescription.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goods.recorder)) {
                rlRecordPlay.setVisibility(View.VISIBLE);
                // The click listener is attached only when there is a recording, so a hidden row
                // never triggers playback.
                rlRecordPlay.setOnClickListener(this);
                tvTime.setText(goods.recorderLength + " ''");
            } else {
                rlRecordPlay.setVisibility(View.GONE);
            }
        } else {
            llDescription.setVisibility(View.GONE);
            rlRecordPlay.setVisibility(View.GONE);
            llName.setVisibility(View.VISIBLE);
            llZaZhi.setVisibility(View.VISIBLE);
            llWeight.setVisibility(View.VISIBLE);
            tvName.setText(goods.oreType);
            tvZaZhi.setText(goods.zazhi);
            tvWeight.setText(goods.weight + "吨");
        }
    }

    private void loadDetail() {
        // The back icon finishes through a listener that holds this activity. The loading view
        // stays up until either request callback hides it.
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "订单详情", new MyCustomFindGoodsDetailFinishListener(this));
        loadingView.show();
        // The call returned by the API is handed to cancelCall from the base class.
        cancelCall(KuangbaobaoApi.loadGoodsDetail(context, MyCustomFindGoodsDetailActivity.class, userId, orderId));
    }

    /**
     * Created in onCreate. releasePlayer sets it back to null.
     */
    MediaPlayer mediaPlayer = null;

    /**
     * There are three cases: with no usable http URL it only shows a toast; while the player is
     * playing it stops both the sound and the animation; otherwise it restarts the animation and
     * queues playback on the executor.
     */
    private void toggleRecordPlay() {
        if (TextUtils.isEmpty(recorderUrl) || !recorderUrl.startsWith("http")) {
            ToastUtil.show(this, "无法播放文件");
        } else if (mediaPlayer.isPlaying()) {
            resetRecordAnimation();
            mediaPlayer.stop();
        } else {
            // AnimationDrawable.start does nothing while the animation is already running, so
            // stopping it first makes start begin again from the first frame.
            if (recordAnimation != null && recordAnimation.isRunning()) {
                recordAnimation.stop();
            }
            recordAnimation.start();
            executor.execute(new MyCustomFindGoodsDetailPlayRunnable(this));
        }
    }

    /**
     * Stops the animation and selects its final frame; with three frames, that is index 2.
     */
    private void resetRecordAnimation() {
        if (recordAnimation != null) {
            recordAnimation.stop();
            recordAnimation.selectDrawable(recordAnimation.getNumberOfFrames() - 1);
        }
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus status, String msg, Object data, Object extra) {
        // The loading view is hidden for every URL. Only the detail URL's data is cast to
        // GoodsDetailResult and bound.
        loadingView.hide();
        if ("http://api.ore-trade.example/goods/detail".equals(url)) {
            bindGoods(((GoodsDetailResult) data).data);
        }
    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String msg, Object data, Object extra) {
        loadingView.hide();
        if ("http://api.ore-trade.example/goods/detail".equals(url)) {
            ToastUtil.show(context, msg);
        }
    }

    /**
     * Stops a playing player, then releases the player whatever its state. Exceptions are printed
     * and swallowed.
     */
    public void releasePlayer() {
        try {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Setting the field to null makes any later call return early instead of touching a
            // released player.
            mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopPlayback() {
        try {
            // The animation is stopped even when nothing is playing. Only a playing player also
            // gets the idle frame restored and is stopped.
            if (recordAnimation != null) {
                recordAnimation.stop();
            }
            if (mediaPlayer.isPlaying()) {
                resetRecordAnimation();
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlRecordPlay) {
            toggleRecordPlay();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A finished recording returns the icon to its idle last frame.
        resetRecordAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_custom_find_order_detail);
        ButterKnife.bind(this);
        userId = LocalCache.getInstance(context).getUserId();
        // This is -1 when the intent carries no "id" extra, and that value is still sent in the
        // detail request.
        orderId = getIntent().getIntExtra("id", -1);
        mediaPlayer = new MediaPlayer();
        // The cast requires the play icon's drawable in the layout to be an AnimationDrawable.
        recordAnimation = (AnimationDrawable) ivRecordPlay.getDrawable();
        // This must come after ButterKnife.bind and after the ids are read, because it uses the
        // title bar, the loading view and both ids.
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On the playback thread, after a playback task still under way there, which would
        // otherwise find the player gone; the thread then ends.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                releasePlayer();
            }
        });
        // shutdown still runs tasks already queued, including the release above, but accepts no
        // new ones.
        executor.shutdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the sound and the icon animation without releasing the player.
        stopPlayback();
    }
}
