/*
 * Shows a web page in a CustomWebView, either the address given in the launching intent or, for
 * type 1, an address taken from a network reply. The title bar shows the intent's title, or the
 * page's own title once it has loaded. ProgressChromeClient keeps the loading view up while the
 * page loads. For image uploads it stores WebView's callback in filePathCallbackArray and opens a
 * chooser that offers the gallery and a camera capture. Its result comes back through
 * onActivityResult under request code 1, and the camera case uses cameraImagePath, so both fields
 * must be set before that result arrives.
 */
package com.stone.kuangbaobao.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.model.AboutUsResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.CustomWebView;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonWebActivity extends BaseNetActivity implements View.OnClickListener {
    private CustomWebView webView;
    private PageFinishedWebViewClient webViewClient;
    private TitleBarTheme titleBar;
    private String cameraImagePath;
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbackArray;
    private int type;
    private String title;
    private LoadingView loadingView;

    private void loadPage(String url) {
        // Only non-empty addresses starting with "http" are loaded, which covers https too;
        // anything else leaves the WebView blank without an error.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus requestStatus, String message, Object data, Object tag) {
        loadingView.hide();
        // Replies are matched by request URL, so a different request's callback passes through
        // with only the loading view hidden.
        if ("http://api.ore-trade.example/aboutus/get".equals(url)) {
            AboutUsResult result = (AboutUsResult) data;
            // The page address is the url of the first entry in the reply's data list.
            String helpUrl = result.data.get(0).url;
            loadPage(helpUrl);
        }
    }

    @Override
    public void onRequestFailure(String url, RequestStatus requestStatus, String message, Object data, Object tag) {
        loadingView.hide();
        if ("http://api.ore-trade.example/aboutus/get".equals(url)) {
            ToastUtil.show(context, message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        webView = findViewById(R.id.webView);
        String url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        titleBar = findViewById(R.id.headerBar);
        loadingView = findViewById(R.id.loadingView);

        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, title, this);

        webViewClient = new PageFinishedWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new ProgressChromeClient());

        // For type 1 the loading view stays up until a network callback hides it; the page
        // address comes from the reply.
        if (1 == type) {
            // The callbacks above hide the loading view and load the address or show the error
            // message.
            loadingView.show();
            cancelCall(KuangbaobaoApi.loadAboutUs(context, CommonWebActivity.class));
        } else {
            loadPage(url);
        }
    }

    private void updateTitleBar(String url) {
        // A title from the intent always wins; the page title is only used when the intent had
        // none, and a page without a title gives a blank middle text.
        String pageTitle = webView.getTitle();
        if (TextUtils.isEmpty(this.title)) {
            if (!TextUtils.isEmpty(pageTitle)) {
                titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, pageTitle, this);
            } else {
                titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "", this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 is the one openImageChooser uses; the guard also skips results when no
        // upload is waiting.
        if (requestCode == 1 && (this.filePathCallbackArray != null || this.filePathCallback != null)) {
            Uri results = null;

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // A camera app that writes to EXTRA_OUTPUT may return no data intent, so the file
                // path saved before launch stands in for the result.
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    if (cameraImagePath != null) {
                        results = Uri.parse(cameraImagePath);
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = Uri.parse(dataString);
                    }
                }
            }

            // From Lollipop on the array callback set by onShowFileChooser is answered; on older
            // versions the single-Uri callback is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (results != null) {
                    this.filePathCallbackArray.onReceiveValue(new Uri[]{results});
                } else {
                    // WebView expects an answer to every chooser request, and null tells it the
                    // pick was cancelled; clearing the field afterwards lets the next request
                    // start fresh.
                    this.filePathCallbackArray.onReceiveValue(null);
                }
                this.filePathCallbackArray = null;
            } else {
                if (results != null) {
                    this.filePathCallback.onReceiveValue(results);
                } else {
                    this.filePathCallback.onReceiveValue(null);
                }
                this.filePathCallback = null;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_left_icon) {
            finish();
        }
    }

    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Every progress step shows the loading view again, and it is hidden only at 100.
            loadingView.show();
            if (newProgress == 100) {
                loadingView.hide();
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean allowMultiple = false;
            if (acceptTypes != null) {
                for (int i = 0; i < acceptTypes.length; i++) {
                    if (acceptTypes[i].contains("image")) {
                        allowMultiple = true;
                        break;
                    }
                }
            }

            if (allowMultiple) {
                if (filePathCallbackArray != null) {
                    // A callback still waiting from an earlier request is answered with null
                    // before it is replaced, so that request is closed.
                    filePathCallbackArray.onReceiveValue(null);
                }
                filePathCallbackArray = filePathCallback;
                openImageChooser();

                return true;
            } else {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        }

    }

    private File createImageFile() throws IOException {
        // Names look like "JPEG_" plus yyyyMMdd_HHmmss plus "_", and createTempFile then adds a
        // unique suffix and ".jpg" in the public Pictures folder.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // If the folder cannot be made, createTempFile throws IOException, which openImageChooser
        // catches.
        if(!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);

        Log.i("test", ":" + imageFile.getAbsolutePath());

        return imageFile;
    }

    private void openImageChooser() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the file where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", cameraImagePath);
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e("test", "Unable to create Image File", ex);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The empty temp file is removed, and only its reserved path is kept for the
                // camera to write to; the "file:" prefix lets onActivityResult turn it back into a
                // file Uri with Uri.parse.
                photoFile.delete();
                cameraImagePath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                // Without a target file the camera option is dropped, and the chooser offers only
                // the gallery.
                takePictureIntent = null;
            }
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }

        // The gallery pick is the chooser's main intent, with the camera intent added as an extra
        // initial choice under the title "图片选择".
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "图片选择");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        startActivityForResult(chooserIntent, 1);
    }


    class PageFinishedWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            updateTitleBar(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView, and returning true stops WebView from
            // also handling the URL itself.
            view.loadUrl(url);
            return true;
        }
    }
}
