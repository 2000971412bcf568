/*
 * Drives driver certification, which needs a name, an id number, a car number and four photos.
 * Each photo slot is filled through a photo dialog, from the album or the camera. Most tests skip
 * the dialog: they post the chosen file on EventBus, tagged with the dialog's fromId, then wait
 * for the upload and for the loading view to hide. The album and camera tests run the dialog
 * itself and answer its for-result launches by hand. The server starts with one upload already
 * stored, so upload counts and indexes are offset by one.
 */
package com.stone.kuangbaobao.activity;

import static com.stone.kuangbaobao.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.stone.kuangbaobao.FakeMediaStore;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.event.StringListHolder;
import com.stone.kuangbaobao.view.albumSelectImage.SelectImageActivity;

import stubserver.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Driver certification with four photos, from the album or the camera. */
@RunWith(RobolectricTestRunner.class)
public class DriverSignTest extends ScreenTest {

    /**
     * These are parallel arrays indexed by slot 0 to 3: each slot's add button, its image view,
     * and the driver field its upload url must land in.
     */
    private static final int[] ADD = {R.id.tvIdPhotoAdd, R.id.tvDriverCardPhotoAdd, R.id.tvTransportCardPhotoAdd, R.id.tvDriverCarPhotoAdd};
    private static final int[] PHOTO = {R.id.ivIdPhoto, R.id.ivDriverCardPhoto, R.id.ivTransportCardPhoto, R.id.ivDriverCarPhoto};
    private static final String[] URL_FIELDS = {"idCardUrl", "driverCardUrl", "transportCardUrl", "driverCarUrl"};

    /**
     * Recreated before each test, and replaced in failuresShowTheirMessages once the server is
     * restarted.
     */
    private Activity sign;

    @Before
    public void setUpScreen() throws Exception {
        LocalCache.getInstance(app).setUserId(3);
        // Registers the fake provider under the media authority before the screen launches, so
        // album queries and camera output inserts have a store to hit.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        sign = Screens.launch(DriverSignActivity.class);
    }

    private File jpeg(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        // Writes a real 16 by 16 JPEG so the screen gets a decodable image file to upload.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /**
     * Every slot opens the same dialog with maxSelected 1, so each slot takes one photo. The
     * intent is checked and returned, not launched.
     */
    private Intent photoDialogFor(int slot) {
        click(sign.findViewById(ADD[slot]));
        Intent dialog = nextStarted();
        assertEquals(PhotoDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(1, dialog.getIntExtra("maxSelected", 0));
        return dialog;
    }

    private void postPhoto(Intent dialog, File file) {
        StringListHolder holder = new StringListHolder();
        // The fromId extra names the slot that asked. Posting it back as the holder's title puts
        // the file into that slot, as if the dialog had answered.
        holder.title = dialog.getStringExtra("fromId");
        holder.items = new ArrayList<>(Arrays.asList(file.getAbsolutePath()));
        EventBus.getDefault().post(holder);
    }

    private void waitForUploads(int count) throws Exception {
        // Adds 1 for the upload already on the server, so the first photo waits for two uploads.
        // The loading view must also be gone, so the screen's upload step is over.
        Screens.waitUntil(() -> server.uploads.size() == count + 1 && visibility(sign, R.id.loadingView) == View.GONE);
    }

    private void addAllPhotos() throws Exception {
        // Fills slots in order and waits for each upload, so the server's upload n+1 belongs to
        // slot n, which uploadUrl relies on.
        for (int slot = 0; slot < 4; slot++) {
            postPhoto(photoDialogFor(slot), jpeg("slot" + slot + ".jpg"));
            waitForUploads(slot + 1);
        }
    }

    private void fill() {
        ((EditText) sign.findViewById(R.id.etName)).setText("王师傅");
        ((EditText) sign.findViewById(R.id.etId)).setText("110101199001010033");
        ((EditText) sign.findViewById(R.id.etCarNo)).setText("冀B12345");
    }

    private String uploadUrl(int index) {
        // Skips the first stored key, so index 0 gives slot 0's upload url. This relies on the key
        // set iterating in upload order.
        return server.baseUrl() + "/files/" + new ArrayList<>(server.uploads.keySet()).get(index + 1);
    }

    private boolean onlyThisPhotoShows(int slot) {
        for (int i = 0; i < 4; i++) {
            // Returns true only when drawable presence matches i == slot for all four views. For
            // slot 1, only ivDriverCardPhoto may hold an image.
            if ((((ImageView) sign.findViewById(PHOTO[i])).getDrawable() != null) != (i == slot)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void certifyingSendsTheFieldsAndEachSlotsUpload() throws Exception {
        addAllPhotos();
        fill();
        click(sign.findViewById(R.id.title_bar_right_text));
        Screens.waitUntil(sign::isFinishing);

        // The certification sent is the last driver record the server holds.
        JsonObject driver = server.drivers.get(server.drivers.size() - 1);
        assertEquals(3, driver.get("userId").getAsInt());
        assertEquals("王师傅", driver.get("name").getAsString());
        assertEquals("110101199001010033", driver.get("idCardNo").getAsString());
        assertEquals("冀B12345", driver.get("carNo").getAsString());
        for (int slot = 0; slot < 4; slot++) {
            assertEquals(uploadUrl(slot), driver.get(URL_FIELDS[slot]).getAsString());
        }
        assertEquals("操作成功", toast());
        assertTrue(driver.get("certified").getAsBoolean());
        // Certifying also gives the third user record a positive driverId.
        assertTrue(server.users.get(2).get("driverId").getAsInt() > 0);
    }

    @Test
    public void aPhotoFromTheAlbumFillsItsSlot() throws Exception {
        File first = jpeg("a.jpg");
        File second = jpeg("b.jpg");
        for (File file : new File[]{first, second}) {
            ContentValues values = new ContentValues();
            // Two images go into the fake media store, so the album grid has exactly two entries.
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity dialog = Screens.launch(photoDialogFor(1));
        click(dialog.findViewById(R.id.btn_from_album));
        ShadowActivity.IntentForResult album = shadowOf(dialog).getNextStartedActivityForResult();
        assertEquals(SelectImageActivity.class.getName(), album.intent.getComponent().getClassName());
        // The album picker starts for result with request code 2, with nothing selected yet and a
        // limit of one.
        assertEquals(2, album.requestCode);
        assertEquals(0, album.intent.getIntExtra("imageSelected", -1));
        assertEquals(1, album.intent.getIntExtra("imageMaxSelected", -1));

        Activity picker = Screens.launch(album.intent);
        GridView grid = (GridView) picker.findViewById(R.id.gvImages);
        shadowOf(grid).populateItems();
        assertEquals(2, grid.getCount());
        // Both cells are tapped, but the limit is one, so only the first file comes back in the
        // result.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        click(picker.findViewById(R.id.tvDone));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(first.getAbsolutePath()), shadowOf(picker).getResultIntent().getStringArrayListExtra("images"));

        // Hands the picker's result to the dialog by hand. The dialog then closes and the screen
        // uploads the file into slot 1.
        shadowOf(dialog).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(dialog.isFinishing());
        waitForUploads(1);
        assertTrue(onlyThisPhotoShows(1));
    }

    @Test
    public void aPhotoFromTheCameraFillsItsSlot() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        final Activity dialog = Screens.launch(photoDialogFor(0));
        click(dialog.findViewById(R.id.btn_take_photo));
        ShadowActivity.IntentForResult camera = shadowOf(dialog).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(3, camera.requestCode);
        // The capture intent names the file to write, so the test writes a JPEG at that path
        // before returning success with no data.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));

        shadowOf(dialog).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Screens.waitUntil(dialog::isFinishing);
        waitForUploads(1);
        assertTrue(onlyThisPhotoShows(0));

        // a media store that takes no new picture: the camera can't start, and the user is told
        ShadowContentResolver.registerProviderInternal("media", new FakeMediaStore() {
            @Override
            public Uri insert(Uri uri, ContentValues values) {
                throw new IllegalStateException("no external volume");
            }
        });
        Activity refused = Screens.launch(photoDialogFor(1));
        click(refused.findViewById(R.id.btn_take_photo));
        assertEquals("无法打开相机", toast());
        // startedForResult drains the queue, so this shows that no capture was launched at all.
        assertFalse(startedForResult(refused).contains(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    @Test
    public void closingThePhotoDialogUploadsNothing() throws Exception {
        Activity first = Screens.launch(photoDialogFor(0));
        // Tapping outside the sheet and pressing cancel both close the dialog without posting a
        // file, so only the server's first upload remains.
        click(first.findViewById(R.id.dialog_view_top));
        Activity second = Screens.launch(photoDialogFor(2));
        click(second.findViewById(R.id.btn_cancel));
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertEquals(1, server.uploads.size());
        assertEquals(View.GONE, visibility(sign, R.id.loadingView));
    }

    @Test
    public void submitChecksStopAtTheFirstGap() {
        // Checks stop at the first gap: an empty name is reported first, and once the text is
        // filled, the ID-card photo is the next gap.
        click(sign.findViewById(R.id.title_bar_right_text));
        assertEquals("姓名不能为空", toast());
        fill();
        click(sign.findViewById(R.id.title_bar_right_text));
        assertEquals("请添加身份证照片", toast());
        assertTrue(server.requests("driver/upload").isEmpty());
    }

    @Test
    public void failuresShowTheirMessages() throws Exception {
        // With the server down, the upload fails, the toast starts with the network failure text,
        // and slot 0 stays empty.
        server.stop();
        postPhoto(photoDialogFor(0), jpeg("x.jpg"));
        Screens.waitUntil(() -> toast() != null && visibility(sign, R.id.loadingView) == View.GONE);
        assertTrue(toast(), toast().startsWith("网络连接失败"));
        assertNull(((ImageView) sign.findViewById(R.id.ivIdPhoto)).getDrawable());

        Screens.closeAll();
        // A fresh server replaces the stopped one, and the screen is relaunched against it.
        server = new ApiServer().start();
        sign = Screens.launch(DriverSignActivity.class);
        addAllPhotos();
        fill();
        // User 99 is unknown to the server, so certification is refused with the server's message
        // and the screen stays open.
        LocalCache.getInstance(app).setUserId(99);
        click(sign.findViewById(R.id.title_bar_right_text));
        Screens.waitUntil(() -> "用户不存在".equals(toast()));
        assertFalse(sign.isFinishing());
    }

    @Test
    public void cameraPermissionAnswers() throws Exception {
        Activity dialog = Screens.launch(photoDialogFor(0));
        click(dialog.findViewById(R.id.btn_take_photo));
        // Without the camera permission, the button requests it with request code 0 instead of
        // starting the camera.
        assertEquals(0, shadowOf(dialog).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Granting the permission and then answering the request is what lets the capture intent
        // go out.
        dialog.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(startedForResult(dialog).contains(MediaStore.ACTION_IMAGE_CAPTURE));

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // With rationale on and the answer denied, the screen shows the denial string and launches
        // nothing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        Activity again = Screens.launch(photoDialogFor(0));
        click(again.findViewById(R.id.btn_take_photo));
        again.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_camera_denied), toast());
        assertFalse(startedForResult(again).contains(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /**
     * Pops every queued for-result intent and returns their actions. It empties the queue, so a
     * second call sees only launches made after the first.
     */
    private static java.util.List<String> startedForResult(Activity activity) {
        java.util.List<String> actions = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            actions.add(next.intent.getAction());
        }
        return actions;
    }
}
