/*
 * Sets up a WebView with fixed settings and shares the app's HTTP cookies with it. Construction
 * runs init, which applies the settings, installs a default chrome client and copies the cookies
 * held by HttpManager's cookie store into the WebView cookie manager, so pages load with the same
 * cookies as the app's own requests. Failures in either step are printed and swallowed, leaving
 * the view usable with whatever was applied before the error.
 */
package com.stone.kuangbaobao.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.stone.kuangbaobao.net.HttpManager;
import com.stone.kuangbaobao.util.AndroidUtils;

import java.net.HttpCookie;
import java.util.List;

/**
 * 自定义WebView
 *
 */
public class CustomWebView extends WebView {
    public CustomWebView(Context context){
        this(context,null);
    }
    public CustomWebView(Context context,AttributeSet attrs){
        super(context,attrs);
        this.init(context);
    }

    void init(Context context){
        this.configureSettings(this);
        this.setWebChromeClient(new WebChromeClient());
        this.configureCookies(context);
    }

    /**
     * 配置WebView
     * @param webView
     */
    public void configureSettings(WebView webView){
        try{
            WebSettings webSettings = webView.getSettings();
            // Caching is turned off, so each load goes to the network.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Before KitKat, narrow columns with overview mode are used; from KitKat on, text
            // autosizing is used instead.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                webSettings.setLoadWithOverviewMode(true);
            }else{
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            }

            //使用宽视口
            webSettings.setUseWideViewPort(true);

            //默认支持JavaScript
            webSettings.setJavaScriptEnabled(true);
            //HTML5中的Web Storage
            webSettings.setDomStorageEnabled(true);
            //允许内容、文件访问，文件URL不允许跨域访问
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccess(true);
            // Pages loaded from file URLs may not reach other file or cross-origin content; these
            // setters exist only from Jelly Bean on.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 配置Cookies
     * @param context
     */
    public void configureCookies(Context context){
        try{
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                cookieManager.setAcceptThirdPartyCookies(this,true);
            }

            //标记置位时清除一次Cookies
            if(AndroidUtils.clearWebCookies){
                AndroidUtils.clearWebCookies = false;
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    cookieManager.removeSessionCookie();
                    cookieManager.removeAllCookie();
                }else{
                    cookieManager.removeSessionCookies(null);
                    cookieManager.removeAllCookies(null);
                }
            }

            HttpCookie cookie;
            List<HttpCookie> cookies = HttpManager.getInstance(context.getApplicationContext()).getCookieManager()
                    .getCookieStore().getCookies();

            // Each cookie is set under its own domain in the form given by HttpCookie.toString.
            // Cookies without a domain are skipped because setCookie needs a URL or domain to file
            // them under.
            for(int i = 0;i<cookies.size();i++){
                cookie = cookies.get(i);
                String cookieDomain = cookie.getDomain();
                Log.i("cookies domain====",String.valueOf(cookieDomain));
                if(!TextUtils.isEmpty(cookieDomain)){
                    cookieManager.setCookie(cookieDomain,cookie.toString());
                }
                Log.i("cookies=====",cookie.getName());
            }
            // The copied cookies are persisted through CookieSyncManager before Lollipop and by
            // flush from Lollipop on.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                CookieSyncManager.createInstance(context);
                CookieSyncManager.getInstance().sync();
            }else {
                cookieManager.flush();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void evaluateJavascript(String script,ValueCallback<String> resultCallback){
        // Before KitKat the script runs as a javascript: URL, and on that path resultCallback is
        // never called, so callers get no result.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            super.evaluateJavascript(script,resultCallback);
        }else {
            String jsUrl = "javascript:" + script;
            super.loadUrl(jsUrl);
        }
    }
}
