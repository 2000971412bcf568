/*
 * Opens the in-app web screen with a url and an optional title, and drives its WebView through
 * Robolectric shadows, since no page really loads. The title test fakes a finished load to see
 * whether the bar keeps a passed title or takes the page's own. The file-chooser test plays an
 * image input through the chrome client, then answers the picker that was started for result.
 */
package com.stone.kuangbaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.view.TitleBarTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest extends ScreenTest {

    /**
     * The title extra is put only when given, so a null title leaves no title key in the intent.
     */
    private Activity open(String url, String title) throws Exception {
        Intent intent = new Intent(app, CommonWebActivity.class).putExtra("url", url);
        if (title != null) {
            intent.putExtra("title", title);
        }
        return Screens.launch(intent);
    }

    private static String barTitle(Activity screen) {
        return ((TitleBarTheme) screen.findViewById(R.id.headerBar)).getTvThemeMiddleTitle().getText().toString();
    }

    /**
     * Calls the page-finished callback by hand with the last url given to the WebView, because the
     * shadow WebView never loads pages itself.
     */
    private static void finishLoading(Activity screen) {
        WebView web = (WebView) screen.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aFixedTitleStaysAndWithoutOneTheBarFollowsThePage() throws Exception {
        Activity fixed = open("http://127.0.0.1/pages/a.html", "固定标题");
        finishLoading(fixed);
        assertEquals("固定标题", barTitle(fixed));

        Activity free = open("http://127.0.0.1/pages/b.html", null);
        finishLoading(free);
        WebView web = (WebView) free.findViewById(R.id.webView);
        assertEquals(web.getTitle(), barTitle(free));

        // A non-http url is never handed to the WebView, so nothing is recorded as last loaded.
        Activity blank = open("ftp://127.0.0.1/c", null);
        assertNull(shadowOf((WebView) blank.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void anImageInputGetsThePickedUriOrNullOnCancel() throws Exception {
        Activity screen = open("http://127.0.0.1/pages/form.html", null);
        WebView web = (WebView) screen.findViewById(R.id.webView);
        final List<Uri[]> delivered = new ArrayList<>();
        // Every delivery, null included, is appended, so delivered.get(n) holds the answer to the
        // nth chooser.
        ValueCallback<Uri[]> callback = delivered::add;
        // These are the parameters of a single-file image input; only the mode and the accept
        // types carry values.
        WebChromeClient.FileChooserParams images = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, images);
        // The chooser starts with request code 1 and wraps an ACTION_PICK intent on external image
        // storage in EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The result must be delivered by hand through the shadow activity, with the same chooser
        // intent, for the callback to fire.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, delivered.get(0)[0]);

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, images);
        chooser = shadowOf(screen).getNextStartedActivityForResult();
        // A cancelled pick with no data reaches the page as null, not as an empty array.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertNull(delivered.get(1));
    }
}
