/*
 * Turns a list of goods entries into rows of a load-more list, and plays a row's audio clip when
 * its clip area is tapped. Rows whose type flag is true show an optional description and clip
 * button; other rows show the name, zazhi and weight fields. onClick feeds playRecord, which
 * starts the row's frame animation and hands a MediaPlayRunnable to a single worker thread.
 * playingPosition and playingAnimation record the animating row so that bindHolder can restore it
 * on recycled views. releaseMediaPlayer shuts the worker down, so it belongs after all other
 * playback calls.
 */
package com.stone.kuangbaobao.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.model.GoodsListDataObj;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyGoodsListAdapter extends LoadMoreAdapter implements MediaPlayer.OnCompletionListener, View.OnClickListener {

    Context context;
    private List<GoodsListDataObj> goodsList;
    private ItemClickListener itemClickListener;

    /**
     * A single thread runs tasks one at a time in submission order. A release queued by
     * releaseMediaPlayer therefore runs only after any playback task submitted before it.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    MediaPlayer mediaPlayer = null;
    /**
     * -1 means no row is marked as playing; any other value is the adapter position whose clip is
     * animating.
     */
    private int playingPosition = -1;
    private AnimationDrawable playingAnimation;

    public MyGoodsListAdapter(Context context, List<GoodsListDataObj> goodsList){
        this.context = context;
        this.goodsList = goodsList;
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindItemView(ItemHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public void setItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getDataCount() {
        return goodsList != null ? goodsList.size() : 0;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_custom_find, parent, false);
        return new ViewHolder(view);
    }


    public void bindHolder(ViewHolder holder, int position) {
        final GoodsListDataObj obj = goodsList.get(position);
        holder.tvOrderId.setText(String.valueOf(obj.id));
        if (obj.type) {
            holder.llName.setVisibility(View.GONE);
            holder.llZaZhi.setVisibility(View.GONE);
            holder.llWeight.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(obj.demand)){
                holder.llDescription.setVisibility(View.VISIBLE);
                holder.tvDescription.setText(obj.demand);
            }else{
                holder.llDescription.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(obj.recorder)){
                holder.rlRecordPlay.setVisibility(View.VISIBLE);
                // onClick reads this tag back to find the entry, and this adapter itself handles
                // the click.
                holder.rlRecordPlay.setTag(position);
                holder.rlRecordPlay.setOnClickListener(this);
                // Appends a quote suffix to the length, e.g. recorderLength 12 gives "12 ''".
                holder.tvTime.setText(obj.recorderLength + " ''");

                // Holders are recycled, so the playing row's drawable is fetched again from
                // whichever holder now shows it, and that drawable becomes playingAnimation. Any
                // other row is stopped and parked on its last frame, but only while some animation
                // is being tracked.
                if (position == playingPosition){
                    playingAnimation = (AnimationDrawable) holder.ivRecordPlay.getDrawable();
                    playingAnimation.start();
                }else if (playingAnimation != null){
                    AnimationDrawable animation = (AnimationDrawable) holder.ivRecordPlay.getDrawable();
                    animation.stop();
                    animation.selectDrawable(animation.getNumberOfFrames() - 1);
                }

            }else {
                holder.rlRecordPlay.setVisibility(View.GONE);
            }
        } else {
            // Every visibility is set in both branches because a recycled holder may still carry
            // the other layout's state.
            holder.llDescription.setVisibility(View.GONE);
            holder.rlRecordPlay.setVisibility(View.GONE);
            holder.llName.setVisibility(View.VISIBLE);
            holder.llZaZhi.setVisibility(View.VISIBLE);
            holder.llWeight.setVisibility(View.VISIBLE);

            holder.tvName.setText(obj.oreType);
            holder.tvZaZhi.setText(obj.zazhi);
            holder.tvWeight.setText(obj.weight + "吨");
        }
    }


    public void setGoodsList(List<GoodsListDataObj> goodsList) {
        this.goodsList = goodsList;
        // Playback is stopped before the rows are rebound, so the old list's clip does not carry
        // over to the new positions.
        stopRecordPlayback();
        notifyDataSetChanged();
    }

    /**
     * Stops a playing player and releases it whatever its state, on the worker after a playback
     * task still under way there; the worker then ends. Afterwards the shared player field is null
     * and the position is -1.
     */
    public void releaseMediaPlayer(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer != null){
                        playingPosition = -1;
                        if (mediaPlayer.isPlaying()){
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        executor.shutdown();
    }

    public void stopRecordPlayback(){
        try {
            if (playingAnimation != null){
                playingAnimation.stop();
            }
            // Resetting before stop clears the tracked row. If releaseMediaPlayer has already
            // nulled the player, this call throws and the catch only prints the exception.
            if (mediaPlayer.isPlaying()) {
                resetPlayingState(true);
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        resetPlayingState(true);
    }

    @Override
    public void onClick(View v) {
        // v is a row's clip area, whose tag bindHolder set to the row's position; the icon is
        // looked up inside it.
        int position = (Integer) v.getTag();
        final GoodsListDataObj obj = goodsList.get(position);
        ImageView ivRecordPlay  = v.findViewById(R.id.ivRecordPlay);
        playRecord(obj.recorder, (AnimationDrawable) ivRecordPlay.getDrawable(), position);
    }

    private void playRecord(String mp3URL, AnimationDrawable animation, int position){
        // Only non-empty sources beginning with "http" are played, which also admits https.
        // Anything else shows a toast and returns.
        if (TextUtils.isEmpty(mp3URL) || !mp3URL.startsWith("http")) {
            ToastUtil.show(context, "无法播放文件");
            return;
        }

        // While the shared player is playing, a tap on any row only stops the current clip. The
        // tapped clip needs a second tap to start.
        if (mediaPlayer.isPlaying()){ //如果是正在播放点击后停止播放
            resetPlayingState(true);
            mediaPlayer.stop();
            return;
        }

        if (playingAnimation != null && playingAnimation.isRunning()){
            playingAnimation.stop();
        }

        // The animation starts here on the caller's thread, before the worker has begun on the
        // audio.
        playingAnimation = animation;
        playingPosition = position;
        playingAnimation.start();
        executor.execute(new MediaPlayRunnable(this, mp3URL));

    }

    /**
     * Stopping the animation and selecting its last frame leaves the icon at its resting image.
     * With the flag set, the tracked row and drawable are also cleared, which every call in this
     * class does.
     */
    private void resetPlayingState(boolean isStopAnim){
        if (playingAnimation != null){
            playingAnimation.stop();
            playingAnimation.selectDrawable(playingAnimation.getNumberOfFrames() - 1);

        }
        if (isStopAnim) {
            playingPosition = -1;
            playingAnimation = null;
        }
    }



    class ViewHolder extends ItemHolder{

        @Bind(R.id.tvOrderId)
        TextView tvOrderId;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.llName)
        LinearLayout llName;
        @Bind(R.id.tvZaZhi)
        TextView tvZaZhi;
        @Bind(R.id.llZaZhi)
        LinearLayout llZaZhi;
        @Bind(R.id.tvWeight)
        TextView tvWeight;
        @Bind(R.id.llWeight)
        LinearLayout llWeight;
        @Bind(R.id.tvDescription)
        TextView tvDescription;
        @Bind(R.id.llDescription)
        LinearLayout llDescription;
        @Bind(R.id.ivRecordPlay)
        ImageView ivRecordPlay;

        @Bind(R.id.tvTime)
        TextView tvTime;

        @Bind(R.id.rlRecordPlay)
        RelativeLayout rlRecordPlay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            if (itemClickListener != null){
                itemClickListener.onItemClick(v, position);
            }
        }
    }
}
