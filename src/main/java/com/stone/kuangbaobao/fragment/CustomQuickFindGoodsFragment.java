/*
 * Lets a user post a goods request made of typed text, a short voice message, or both, and shows a
 * confirmation dialog once the server accepts it. Holding the record area records AMR audio into
 * one fixed temporary file. On release the take is kept only if it is long enough, and a kept take
 * shows a playback row: tap it to play, long-press it to reveal a delete button. The playback
 * row's visibility is the shared sign that a recording is attached. On submit it decides whether
 * the file is uploaded first, and the upload's success callback stores the returned file URL
 * before sending the goods request. The recording-permission flag gates every touch on the record
 * area, and the player and recorder are released in onDetach.
 */
package com.stone.kuangbaobao.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.model.FileUploadResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.StorageUtils;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.CustomDialog;
import com.stone.kuangbaobao.view.LoadingView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class CustomQuickFindGoodsFragment extends BaseNetLazyFragment implements View.OnClickListener, View.OnLongClickListener
{
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.etInputDetail)
    EditText etInputDetail;
    @Bind(R.id.ivRecord)
    ImageView ivRecord;
    @Bind(R.id.ivRecordPlay)
    ImageView ivRecordPlay;
    @Bind(R.id.tvRecordLabel)
    TextView tvRecordLabel;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.rlRecordPlay)
    RelativeLayout rlRecordPlay;
    @Bind(R.id.ivRecordDelete)
    ImageView ivRecordDelete;
    @Bind(R.id.rlRecord)
    LinearLayout rlRecord;
    @Bind(R.id.llRecordPlay)
    LinearLayout llRecordPlay;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.svContent)
    ScrollView svContent;

    /**
     * Receives message codes 2 and 4, dispatched in FragmentHandler. Both this handler and
     * uiHandler are cleared in onDetach.
     */
    FragmentHandler handler = new FragmentHandler(this);
    Handler uiHandler = new Handler();
    CustomDialog resultDialog;
    /**
     * A single player is made in onCreate and reused for every playback, then released in
     * onDetach.
     */
    private MediaPlayer player = null;
    /**
     * The path is fixed in onCreate, so each new take overwrites the previous one.
     */
    private File recordFile;

    private AnimationDrawable recordAnimation;
    // 最小录制的秒数
    private int minRecordSeconds = 2;
    /**
     * Read by updateRecordIcon: values 0 to 3 pick distinct icon frames, and any other value picks
     * the last frame.
     */
    int recordLevel = 1;
    // 录制的总时长（0.1秒）
    int recordTenths;
    // 是否正在录音
    boolean recording = false;
    // 是否已授予录音权限
    private boolean permissionGranted;
    // 之前上传的录音的文件地址
    private String uploadedFileUrl;
    // 客户要输入的详细内容
    private String detailText;
    // 当前用户的ID
    private int userId;

    /**
     * Posted on uiHandler when a take starts, and removed together with every other uiHandler task
     * in stopRecorder.
     */
    private Runnable recordTimer = new VoiceVolumeMonitor(this);
    /**
     * Attached to the player after each successful start in togglePlayback.
     */
    private MediaPlayer.OnCompletionListener completionListener = new QuickFindGoodsCompletionListener(this);

    /**
     * 关闭所在的Activity
     */
    final void finishActivity()
    {
        if (activity != null)
        {
            activity.finish();
        }
    }

    /**
     * 提交找货
     */
    private void submitGoods()
    {
        // Sends the user id, the trimmed text, the uploaded file URL (empty for text-only) and the
        // whole recording seconds. The four trailing arguments are always empty strings, and the
        // built request is handed to cancelCall.
        cancelCall(KuangbaobaoApi.addGoods(context, CustomQuickFindGoodsFragment.class, userId, true, detailText, uploadedFileUrl, getRecordSeconds(), "", "", "", ""));
    }

    private void updateRecordIcon()
    {
        // Example: recordLevel 2 shows audio_icon_item3. Values 0 to 3 map to items 1 to 4, while
        // 4 or more, or any negative value, fall through to item5.
        switch (recordLevel)
        {
            case 0:
                ivRecord.setImageResource(R.mipmap.audio_icon_item1);
                break;
            case 1:
                ivRecord.setImageResource(R.mipmap.audio_icon_item2);
                break;
            case 2:
                ivRecord.setImageResource(R.mipmap.audio_icon_item3);
                break;
            case 3:
                ivRecord.setImageResource(R.mipmap.audio_icon_item4);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                ivRecord.setImageResource(R.mipmap.audio_icon_item5);
                break;
        }
    }

    private void stopRecordAnimation()
    {
        // Reached from FragmentHandler on message code 4.
        recordAnimation.stop();
    }

    /**
     * Non-null only from startRecording until stopRecorder or onDetach, both of which release it
     * and set it back to null.
     */
    MediaRecorder recorder;

    private void startRecording()
    {
        // A fresh recorder is made for each take. The setters run in the order MediaRecorder
        // requires: source before output format, format before encoder, and all of them before
        // prepare. 8000 Hz is the AMR narrowband sampling rate.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioSamplingRate(8000);
        recorder.setOutputFile(recordFile.getAbsolutePath());
        try
        {
            recorder.prepare();
            recorder.start();
            // The flag is set only after start succeeds. The counter is zeroed so each take is
            // timed from nothing before recordTimer begins on uiHandler.
            recording = true;
            recordTenths = 0;
            uiHandler.post(recordTimer);
        }
        catch (IllegalStateException e)
        {
            // Every failure discards the take through cancelRecording, which also releases the
            // recorder. Only the general case shows the permission toast.
            cancelRecording();
            e.printStackTrace();
        }
        catch (IOException e)
        {
            cancelRecording();
            e.printStackTrace();
        }
        catch (Exception e)
        {
            cancelRecording();
            ToastUtil.show(context, "录音不可用，请检查录音权限是否打开");
            e.printStackTrace();
        }
    }

    private void stopRecorder()
    {
        // Clears the flag first. removeCallbacksAndMessages(null) drops every pending uiHandler
        // task, which is what stops recordTimer.
        recording = false;
        uiHandler.removeCallbacksAndMessages(null);
        if (recorder != null)
        {
            // MediaRecorder.stop throws if recording never started or captured no data. The
            // recorder is still released and set to null, so a second call does nothing.
            try
            {
                recorder.stop();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                recorder.release();
            }
            recorder = null;
        }
    }

    /**
     * 获取录制总时长的秒数
     */
    final int getRecordSeconds()
    {
        // Clamps a negative counter to zero. Integer division drops the fraction: 37 tenths give 3
        // seconds, and 9 tenths give 0.
        if (recordTenths < 0)
        {
            recordTenths = 0;
        }
        return recordTenths / 10;
    }

    private void cancelRecording()
    {
        // Used when a take must be thrown away: it releases the recorder, zeros the duration and
        // hides the recording UI.
        stopRecorder();
        recordTenths = 0;
        resetRecordView();
    }

    private void resetRecordView()
    {
        // Hides the live icon and resets it to its first frame so the next take starts from there.
        ivRecord.setVisibility(View.GONE);
        ivRecord.setImageResource(R.mipmap.audio_icon_item1);
        // The take just made has overwritten the file, so an earlier kept take is gone too.
        rlRecordPlay.setVisibility(View.GONE);
    }

    final void finishRecording()
    {
        stopRecorder();
        // recordTenths counts tenths of a second and the check is strict, so with
        // minRecordSeconds at 2 a take must reach 30 tenths (3 whole seconds). A take of 29 tenths
        // gives 2 and is rejected as too short.
        if (getRecordSeconds() > minRecordSeconds)
        {
            // 录制完成
            showRecordPlayback();
        }
        else
        {
            // 录制时间过短
            ToastUtil.show(activity, "录音过短");
            recordTenths = 0;
            resetRecordView();
        }
    }

    private void showRecordPlayback()
    {
        // Swaps the live icon for the playback row and shows whole seconds; for example, 34 tenths
        // display as "3 ''".
        ivRecord.setVisibility(View.GONE);
        ivRecord.setImageResource(R.mipmap.audio_icon_item1);
        rlRecordPlay.setVisibility(View.VISIBLE);
        tvTime.setText(getRecordSeconds() + " ''");
    }

    private void stopPlayback()
    {
        // Called from onPause. If audio is playing, it stops and the animation rests on its last
        // frame, the same idle look togglePlayback leaves.
        recordAnimation.stop();
        if (player.isPlaying())
        {
            recordAnimation.stop();
            recordAnimation.selectDrawable(recordAnimation.getNumberOfFrames() - 1);
            player.stop();
        }
    }

    private void togglePlayback()
    {
        // Nothing is played or stopped unless the temporary file is present on disk.
        if (!recordFile.exists())
        {
            ToastUtil.show(context, "无法播放文件");
            return;
        }
        // A tap during playback stops it and rests the animation on its last frame.
        if (player.isPlaying())
        {
            recordAnimation.stop();
            recordAnimation.selectDrawable(recordAnimation.getNumberOfFrames() - 1);
            player.stop();
        }
        else
        {
            // Restarts the animation from the beginning even if it was still running.
            if (recordAnimation.isRunning())
            {
                recordAnimation.stop();
            }
            recordAnimation.start();
            try
            {
                // reset returns the player to its idle state, which setDataSource needs after an
                // earlier play or stop. prepare is synchronous, so an unreadable file throws here
                // and reaches the catch.
                player.reset();
                player.setDataSource(recordFile.getAbsolutePath());
                player.prepare();
                player.start();
                player.setOnCompletionListener(completionListener);
            }
            catch (IOException e)
            {
                Log.e("test", "播放失败");
                recordAnimation.stop();
                ToastUtil.show(context, "无法播放文件");
            }
        }
    }

    private void showSubmitSuccessDialog()
    {
        // Touches outside do not close the dialog; the confirm button is handled by
        // CustomQuickFindGoodsClickListener.
        resultDialog = new CustomDialog(activity, "成功", "客服稍后将与您联系", new CustomQuickFindGoodsClickListener(this), "确认");
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.show();
    }

    public void runTask(c.a.a_2 callback)
    {
        callback.a();
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus status, String message, Object result, Object extra)
    {
        // Hides the loading view on every response; the URL tells which of the two requests
        // answered. For an upload, the returned data is stored in uploadedFileUrl before
        // submitGoods reads it.
        loadingView.hide();
        if ("http://api.ore-trade.example/file/upload".equals(url))
        {
            FileUploadResult uploadResult = (FileUploadResult) result;
            uploadedFileUrl = uploadResult.data;
            submitGoods();
        }
        else if ("http://api.ore-trade.example/goods/add".equals(url))
        {
            showSubmitSuccessDialog();
        }
    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String message, Object result, Object extra)
    {
        loadingView.hide();
        // Both failures only show the server message and change no state, so submit can be pressed
        // again.
        if ("http://api.ore-trade.example/file/upload".equals(url))
        {
            ToastUtil.show(context, message);
        }
        else if ("http://api.ore-trade.example/goods/add".equals(url))
        {
            ToastUtil.show(context, message);
        }
    }

    public void onRecordPermissionGranted()
    {
        // The only assignment of permissionGranted in this class; nothing here clears it.
        permissionGranted = true;
    }

    public void onRecordPermissionDenied()
    {
        Toast.makeText(activity, R.string.permission_record_denied, Toast.LENGTH_SHORT).show();
    }

    public void onRecordPermissionNeverAskAgain()
    {
        Toast.makeText(activity, R.string.permission_record_never_askagain, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Listeners are wired here, after onCreateView has bound the views. The cast requires
        // ivRecordPlay's drawable to be an AnimationDrawable.
        super.onActivityCreated(savedInstanceState);
        tvSubmit.setOnClickListener(this);
        rlRecordPlay.setOnClickListener(this);
        rlRecordPlay.setOnLongClickListener(this);
        ivRecordDelete.setOnClickListener(this);
        rlRecord.setOnTouchListener(new RecordTouchListener());
        recordAnimation = (AnimationDrawable) ivRecordPlay.getDrawable();
        userId = LocalCache.getInstance(context).getUserId();
        // Asks for permission up front so that the first press may already be allowed to record.
        if (!permissionGranted)
        {
            PermissionHelper.startRecordingIfPermitted(this);
        }
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.tvSubmit)
        {
            // The text is trimmed, so whitespace-only input counts as empty.
            detailText = etInputDetail.getText().toString().trim();
            // 录音和文字需求不能同时为空
            if (rlRecordPlay.getVisibility() != View.VISIBLE && TextUtils.isEmpty(detailText))
            {
                ToastUtil.show(context, "请录制或填写需求");
                return;
            }
            loadingView.show();
            // With a recording, the goods request is not sent here. onRequestSuccess sends it only
            // after the upload succeeds and the returned file URL has been stored.
            if (rlRecordPlay.getVisibility() == View.VISIBLE)
            {
                // 上传录音
                cancelCall(KuangbaobaoApi.uploadFile(context, CustomQuickFindGoodsFragment.class, recordFile, false, null));
            }
            else
            {
                // Text-only request: clears any URL from an earlier upload and zeros the duration,
                // so submitGoods reports 0 seconds.
                uploadedFileUrl = "";
                recordTenths = 0;
                submitGoods();
            }
        }
        else if (view.getId() == R.id.rlRecordPlay)
        {
            togglePlayback();
        }
        else if (view.getId() == R.id.ivRecordDelete)
        {
            // Hiding the row is enough to detach the recording, so the next submit takes the
            // text-only path. The file itself stays until the next take overwrites it.
            ivRecordDelete.setVisibility(View.GONE);
            rlRecordPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created once per fragment. The file name is constant, so takes replace one another in
        // the storage directory.
        player = new MediaPlayer();
        recordFile = new File(StorageUtils.getStorageDir(context, false), "kbb_record_temp.amr");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View contentView = inflater.inflate(R.layout.fragment_custom_quick_find_goods, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After this call, every bound view field is null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // The player and recorder are each stopped only if present, then released and nulled. The
        // recorder's stop is wrapped because it can throw after a failed or empty take. The outer
        // catch logs teardown errors instead of propagating them, and both handlers are cleared.
        try
        {
            if (player != null)
            {
                if (player.isPlaying())
                {
                    player.stop();
                }
                player.release();
                player = null;
            }
            if (recorder != null)
            {
                try
                {
                    recorder.stop();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    recorder.release();
                }
                recorder = null;
            }
            handler.removeCallbacksAndMessages(null);
            uiHandler.removeCallbacksAndMessages(null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onLongClick(View v)
    {
        // Returning true consumes the long press, so the same gesture does not also toggle
        // playback through onClick.
        ivRecordDelete.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stops any playback when the fragment leaves the foreground.
        stopPlayback();
    }

    /**
     * Hold-to-record gesture. onTouch returns true for every event, and consuming ACTION_DOWN is
     * what lets the view receive the later UP or CANCEL.
     */
    class RecordTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    // Without permission, a press only starts the permission request. UP and
                    // CANCEL then do nothing because the flag is still false.
                    if (!permissionGranted)
                    {
                        PermissionHelper.startRecordingIfPermitted(CustomQuickFindGoodsFragment.this);
                    }
                    else
                    {
                        ivRecord.setVisibility(View.VISIBLE);
                        startRecording();
                        tvRecordLabel.setText("松开 结束");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Release keeps or rejects the take depending on its length, while CANCEL
                    // always discards it.
                    if (permissionGranted)
                    {
                        finishRecording();
                        tvRecordLabel.setText("按住 录音");
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (permissionGranted)
                    {
                        cancelRecording();
                        tvRecordLabel.setText("按住 录音");
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results, together with this fragment, to
        // PermissionHelper.
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Holds the fragment only through a weak reference, so queued messages do not keep it
     * reachable.
     */
    static class FragmentHandler extends Handler
    {
        private final WeakReference<CustomQuickFindGoodsFragment> fragmentRef;

        public FragmentHandler(CustomQuickFindGoodsFragment fragment)
        {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // If the fragment has been collected, the message is dropped. Codes other than 2 and 4
            // are ignored.
            CustomQuickFindGoodsFragment fragment = fragmentRef.get();
            if (fragment != null)
            {
                switch (msg.what)
                {
                    case 2:
                        fragment.updateRecordIcon();
                        break;
                    case 4:
                        fragment.stopRecordAnimation();
                        break;
                }
            }
        }
    }

}
