/*
 * Runs a dialog that lets the user take a photo or pick images from an album, then hands the
 * chosen paths back and closes. Intent extras set whether a crop is needed, the caller's fromId,
 * the reason for the selection and the largest count allowed. The camera and album buttons first
 * go through PhotoPermissionHelper. Results come back in onActivityResult, keyed by request code.
 * Album results either go straight to returnImages or, when whySelectImage is 1, send their first
 * path through MessageHandler. Camera results are worked on by the executor. returnImages posts
 * the paths on the default EventBus, tagged with fromId, then finishes.
 */
package com.stone.kuangbaobao.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.event.StringListHolder;
import com.stone.kuangbaobao.util.ObjectCache;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.albumSelectImage.SelectImageActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotoDialogActivity extends BaseActivity {
    /**
     * These are the request codes that onActivityResult switches on to tell the sources apart.
     */
    private final static int REQUEST_FROM_CAMERA = 3;
    private final static int REQUEST_FROM_ALBUM = 2;
    private final static int REQUEST_FROM_LOCAL = 4;
    @Bind(R.id.dialog_view_top) View dialogViewTop;
    @Bind(R.id.btn_take_photo) TextView btnTakePhoto;
    @Bind(R.id.btn_from_album) TextView btnFromAlbum;
    @Bind(R.id.btn_cancel) TextView btnCancel;
    @Bind(R.id.llBottom) LinearLayout llBottom;
    /**
     * takePhoto sets these before it starts the camera, so they still name the capture target when
     * the camera result comes back.
     */
    String photoPath;
    Uri photoUri;
    /**
     * Built when the activity is created, on the main thread, so its messages are handled there.
     */
    protected MessageHandler handler = new MessageHandler(this);
    /**
     * A cached pool makes threads as needed, so each camera result is worked on off the main
     * thread.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Both values go to SelectImageActivity as extras. The default allows up to 9 picks.
     */
    private int selectedCount = 0;
    private int maxSelected = 9;
    private boolean needCut;
    private String imagePath;
    private String fromId;
    private final String tag = "PhotoDialogActivity";
    int topHeight;
    /**
     * 0 returns every album path through returnImages. 1 limits the pick to one and sends it
     * through postPath. For other values, album results are dropped.
     */
    private int whySelectImage = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.alpha_center_in, R.anim.alpha_center_out);
        setContentView(R.layout.activity_photo_dialog);
        ButterKnife.bind(this);
        needCut = getIntent().getBooleanExtra("isNeedCut", false);
        fromId = getIntent().getStringExtra("fromId");
        // This must be read before applySingleSelectLimit runs below, because that method checks
        // it.
        whySelectImage = getIntent().getIntExtra("whySelectImage", 0);
        // This local hides the field. Example: an extra of 3 sets the limit to 3. With no extra it
        // is 0, so the limit stays at 9, or becomes 1 if whySelectImage is 1.
        int maxSelected = getIntent().getIntExtra("maxSelected", 0);
        if (maxSelected > 0) {
            selectedCount = 0;
            this.maxSelected = maxSelected;

        }else{
            applySingleSelectLimit();

        }
        // Posting with no delay makes the animation run after onCreate returns, rather than inside
        // it.
        llBottom.postDelayed(new PhotoDialogShowAnimator(this), 0);
    }

    /**
     * This can be called from any thread. The handler turns message 10 into a one-item list and
     * calls returnImages on the main thread.
     */
    void postPath(String path) {
        Message msg = new Message();
        msg.what = 10;
        msg.obj = path;
        handler.sendMessage(msg);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FROM_ALBUM:
                if (resultCode == RESULT_OK) {
                    handleAlbumResult(data);
                }
                break;
            case REQUEST_FROM_CAMERA:
                if (RESULT_OK == resultCode) {
                    handleCameraResult(data);
                }
                break;
            case REQUEST_FROM_LOCAL:
                // This branch needs a non-null intent. Without one, the dialog stays open.
                if (RESULT_OK == resultCode && data != null) {
                    // If storage is not mounted, it shows a toast and returns without finishing,
                    // so the dialog stays up.
                    if (!ObjectCache.isExternalStorageMounted()) {
                        ToastUtil.show(this, "您的sd卡暂时不可用");
                        return;
                    }
                    imagePath = data.getStringExtra("path");
                    // A null or empty path is ignored and the dialog stays open. Otherwise the
                    // single path is returned.
                    if (imagePath != null && !"".equals(imagePath)) {
                        ArrayList<String> selected = new ArrayList<String>();
                        selected.add(imagePath);
                        returnImages(selected);
                    }
                }
                break;

        }

    }

    private void handleCameraResult(Intent data) {
        // The loader gets this activity and the raw intent, and runs on a pool thread.
        executor.execute(new PhotoDialogImageTitleLoader(this, data));
    }

    private void handleAlbumResult(Intent data) {
        // A null intent does nothing and leaves the dialog open.
        if (data == null) {
        } else {
            ArrayList<String> selected = data.getStringArrayListExtra("images");
            if (selected != null && selected.size() > 0) {
                if(whySelectImage == 0){
                    returnImages(selected);
                }else if(whySelectImage == 1){
                    postPath(selected.get(0));
                }
            }
        }
    }

    /**
     * It posts only when the list is non-empty and fromId is set, but it finishes in every case.
     * Example: with fromId null, nothing is posted and the dialog still closes.
     */
    public void returnImages(ArrayList<String> selected) {
        if (selected != null && selected.size() > 0) {
            if (null != fromId) {
                StringListHolder holder = new StringListHolder();
                holder.title = fromId;
                holder.items = selected;
                EventBus.getDefault().post(holder);
            }
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are passed on to the helper along with the request code.
        PhotoPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * This and the three callbacks below only show a toast; the dialog stays open.
     */
    public void onCameraDenied() {
        // 拒绝授权
        Toast.makeText(this, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
    }

    public void onCameraNeverAskAgain() {
        // 授权失败
        Toast.makeText(this, R.string.permission_camera_never_askagain, Toast.LENGTH_SHORT).show();
    }

    public void onReadDenied() {
        Toast.makeText(this, R.string.permission_read_denied, Toast.LENGTH_SHORT).show();
    }

    public void onReadNeverAskAgain() {
        Toast.makeText(this, R.string.permission_read_never_askagain, Toast.LENGTH_SHORT).show();
    }

    /**
     * Calls a on the callback at once, without showing any explanation to the user.
     */
    public void onCameraRationale(c.a.a_2 callback) {
        callback.a();
    }

    public void onReadRationale(c.a.a_2 callback) {
        callback.a();
    }

    public void takePhoto() {
        // The file name is the capture time in yyyyMMdd_HHmmss form, with a 24-hour hour field,
        // plus ".jpg", under DCIM/Camera on external storage.
        String fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        photoPath = Environment.getExternalStorageDirectory().getPath()
                + "/" + Environment.DIRECTORY_DCIM + "/Camera/" + fileName;

        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(photoPath);
            // Parent folders are created only when the target file does not exist yet.
            if (!file.exists()) {
                File dir = file.getParentFile();
                dir.mkdirs();
            }
            ContentValues values = new ContentValues();
            // Adds a MediaStore row whose title is the full path. photoUri keeps the row's uri.
            values.put(Media.TITLE, photoPath);
            photoUri = getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
            // The camera is told to write straight to this file.
            Uri outputFileUri = Uri.fromFile(file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(cameraIntent, REQUEST_FROM_CAMERA);
        } catch (Exception e) {
            ToastUtil.show(this, "无法打开相机");
        }
    }

    public void openAlbum() {
        Intent intent = new Intent(this, SelectImageActivity.class);
        // SelectImageActivity gets the current and maximum counts, and its result list comes back
        // under "images".
        intent.putExtra("imageSelected", selectedCount);
        intent.putExtra("imageMaxSelected", maxSelected);
        startActivityForResult(intent, REQUEST_FROM_ALBUM);
    }

    /**
     * The top area and Cancel both close the dialog without posting anything.
     */
    @OnClick(R.id.dialog_view_top) public void onTopClick() {
        finish();
    }

    /**
     * The button does not start the camera itself; it asks the helper for permission first.
     */
    @OnClick(R.id.btn_take_photo) public void onTakePhotoClick() {
        PhotoPermissionHelper.requestCameraPermission(this);
    }

    @OnClick(R.id.btn_from_album) public void onFromAlbumClick() {
        PhotoPermissionHelper.requestStoragePermission(this);
    }

    @OnClick(R.id.btn_cancel) public void onCancelClick() {
        finish();
    }

    /**
     * Because finish is overridden here, every close, including the one in returnImages, plays the
     * same fade animation.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_center_in, R.anim.alpha_center_out);
    }

    /**
     * The class is static and holds only a weak reference, so a pending message does not keep the
     * activity alive. Messages that arrive after the activity is gone are dropped.
     */
    static class MessageHandler extends Handler {
        WeakReference<PhotoDialogActivity> activityRef;

        MessageHandler(PhotoDialogActivity activity) {
            this.activityRef = new WeakReference<PhotoDialogActivity>(activity);
        }

        @Override public void handleMessage(final Message msg) {
            PhotoDialogActivity act = activityRef.get();
            if (act == null) {
                return;
            }
            try {
                // Only message 10 is handled; any other value is ignored.
                switch (msg.what) {
                    case 10:
                        String path = (String) msg.obj;
                        ArrayList<String> paths = new ArrayList<String>();
                        paths.add(path);
                        act.returnImages(paths);
                        break;
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The limit changes only when whySelectImage is 1. Otherwise the counts stay at 0 and 9.
     */
    private void applySingleSelectLimit() {
        if(whySelectImage == 1){
            selectedCount = 0;
            maxSelected= 1;
        }

    }
}
