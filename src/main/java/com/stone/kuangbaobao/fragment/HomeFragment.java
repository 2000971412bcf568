/*
 * Drives the home screen: a banner carousel that advances on its own, fed by KuangbaobaoApi, above
 * four entry panels that open other activities. onCreateView binds the views, onActivityCreated
 * wires the title bar and the panel clicks and posts a runnable to the title bar, and banner
 * responses come back through onRequestSuccess and onRequestFailure, matched by URL. A
 * HomeHandler, holding the fragment weakly, moves the carousel on every five seconds with message
 * 1. showBanners restarts that loop and onDestroyView stops it before the views are unbound.
 */
package com.stone.kuangbaobao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.activity.BusinessActivity;
import com.stone.kuangbaobao.activity.FinanceActivity;
import com.stone.kuangbaobao.activity.LoginActivity;
import com.stone.kuangbaobao.activity.LogisticsFromActivity;
import com.stone.kuangbaobao.activity.NewsActivity;
import com.stone.kuangbaobao.adapter.MyGalleryViewPagerAdapter;
import com.stone.kuangbaobao.app.MyApp;
import com.stone.kuangbaobao.model.BannerResult;
import com.stone.kuangbaobao.model.GalleryDataObj;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.AndroidUtils;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.CustomDialog;
import com.stone.kuangbaobao.view.MyGalleryViewPager;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeFragment extends BaseNetLazyFragment implements View.OnClickListener {

    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.mvp_top)
    MyGalleryViewPager mvpTop;
    @Bind(R.id.ll_viewpager_dot)
    LinearLayout llViewpagerDot;
    @Bind(R.id.rlMvpTop)
    RelativeLayout rlMvpTop;
    @Bind(R.id.ivBusinessIcon)
    ImageView ivBusinessIcon;
    @Bind(R.id.tvBusinessLabel)
    TextView tvBusinessLabel;
    @Bind(R.id.llBusiness)
    LinearLayout llBusiness;
    @Bind(R.id.ivLogisticsIcon)
    ImageView ivLogisticsIcon;
    @Bind(R.id.tvLogisticsLabel)
    TextView tvLogisticsLabel;
    @Bind(R.id.llLogistics)
    LinearLayout llLogistics;
    @Bind(R.id.llLine1)
    LinearLayout llLine1;
    @Bind(R.id.ivNewsIcon)
    ImageView ivNewsIcon;
    @Bind(R.id.tvNewsLabel)
    TextView tvNewsLabel;
    @Bind(R.id.llNews)
    LinearLayout llNews;
    @Bind(R.id.ivFinanceIcon)
    ImageView ivFinanceIcon;
    @Bind(R.id.tvFinanceLabel)
    TextView tvFinanceLabel;
    @Bind(R.id.llFinance)
    LinearLayout llFinance;
    @Bind(R.id.llLine2)
    LinearLayout llLine2;
    @Bind(R.id.svRootLayout)
    ScrollView svRootLayout;
    /**
     * A non-null adapter means an earlier carousel exists and a tick for it may still be queued.
     */
    private MyGalleryViewPagerAdapter bannerAdapter;
    /**
     * The list on display; scrollToNextBanner uses its size to wrap around.
     */
    List<GalleryDataObj> banners;
    /**
     * Holds the fragment through a WeakReference, so a queued delayed message does not keep a dead
     * fragment alive.
     */
    private HomeHandler handler = new HomeHandler(this);
    CustomDialog callDialog;

    /**
     * Null or empty data returns early, leaving the current carousel and its timer untouched.
     */
    private void showBanners(BannerResult result) {
        if (result.data == null || result.data.size() == 0) {
            return;
        }
        // Old indicator dots are removed before the new adapter is built with this container.
        llViewpagerDot.removeAllViews();
        banners = result.data;
        if (bannerAdapter != null) {
            // Drops the pending tick before starting a new one; without it each reload would add a
            // second self-resending loop and the banners would advance twice as often.
            handler.removeMessages(1);
        }
        bannerAdapter = new MyGalleryViewPagerAdapter(activity, mvpTop, banners, llViewpagerDot, true);
        mvpTop.setAdapter(bannerAdapter);
        mvpTop.setCurrentItem(0);
        if (banners != null && banners.size() > 0) {
            // The first automatic advance comes 5000 ms after the banners are shown.
            handler.sendEmptyMessageDelayed(1, 5*1000);
        }
        mvpTop.setItemBtnClickListener(new HomeGalleryItemClickListener(this));
    }

    /**
     * Both branches differ only in the progress flag, and the returned request is passed to the
     * base class's cancelCall.
     */
    void requestBanners(boolean showProgress) {
        if (showProgress) {
            cancelCall(KuangbaobaoApi.loadBanners(activity, HomeFragment.class, true));
        } else {
            cancelCall(KuangbaobaoApi.loadBanners(activity, HomeFragment.class, false));
        }
    }

    /**
     * Builds a new dialog on each call with the number and the two button labels; a touch outside
     * it does not dismiss it.
     */
    final void showCallDialog() {
        callDialog = new CustomDialog(activity, "010-00000000", "取消", "呼叫", new HomeDialClickListener(this));
        callDialog.setCanceledOnTouchOutside(false);
        callDialog.show();
    }

    // Sizes the banner and the four entry panels so that they fill the visible height
    final void resizeViews() {
        int screenWidth = AndroidUtils.getScreenWidth(activity);
        int galleryWidth = screenWidth - 2*AndroidUtils.dp2px(activity, 5.0F);
        // Keeps a 1048:484 aspect ratio. With a 1080 px screen at 3x density, 5 dp is 15 px, the
        // width is 1080 - 30 = 1050 and the height is 1050*484/1048 = 484.
        int galleryHeight = galleryWidth*484/1048;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mvpTop.getLayoutParams();
        params.width = galleryWidth;
        params.height = galleryHeight;
        mvpTop.setLayoutParams(params);
        // This is the measured height, so the method has to run after the scroll view is laid out;
        // before that getHeight returns 0.
        int svHeight = svRootLayout.getHeight();
        int externalMargin = AndroidUtils.dp2px(activity, 10.0F);
        // One top margin, the banner and three more margins are taken off, and the rest is split
        // between two rows. For example, (1600 - 30 - 484 - 90)/2 = 498; the icon is then 498/7*3
        // = 213 after integer division, and the text 71 px.
        int panelHeight = (svHeight - externalMargin - galleryHeight - externalMargin*3)/2;
        int iconSize = panelHeight/7*3;
        int textSize = iconSize/3;
        llBusiness.getLayoutParams().height = panelHeight;
        ivBusinessIcon.getLayoutParams().width = iconSize;
        ivBusinessIcon.getLayoutParams().height = iconSize;
        tvBusinessLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        llLogistics.getLayoutParams().height = panelHeight;
        ivLogisticsIcon.getLayoutParams().width = iconSize;
        ivLogisticsIcon.getLayoutParams().height = iconSize;
        tvLogisticsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        llNews.getLayoutParams().height = panelHeight;
        ivNewsIcon.getLayoutParams().width = iconSize;
        ivNewsIcon.getLayoutParams().height = iconSize;
        tvNewsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        llFinance.getLayoutParams().height = panelHeight;
        ivFinanceIcon.getLayoutParams().width = iconSize;
        ivFinanceIcon.getLayoutParams().height = iconSize;
        tvFinanceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Does nothing unless the context is the MyApp instance.
     */
    private void refreshApp() {
        if (context instanceof MyApp) {
            ((MyApp) context).registerJPushAlias();
        }
    }

    private void reloadBanners() {
        requestBanners(false);
    }

    /**
     * Jumps back to 0 from the last index without animation. With 3 banners, index 2 goes to 0 and
     * index 1 goes to 2.
     */
    private void scrollToNextBanner() {
        int curItem = mvpTop.getCurrentItem();
        if (curItem >= banners.size() - 1) {
            mvpTop.setCurrentItem(0, false);
        } else {
            mvpTop.setCurrentItem(curItem+1, false);
        }
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus status, String message, Object data, Object extra) {
        // Only the banner list URL is handled here; responses for any other URL are ignored.
        if ("http://api.ore-trade.example/banner/list".equals(url)) {
            showBanners((BannerResult) data);
            // A SUCCESS_LOCAL result is displayed at once and then followed by a quiet request,
            // whose answer goes through showBanners again.
            if (RequestStatus.SUCCESS_LOCAL == status) {
                reloadBanners();
            }
        }
    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String message, Object data, Object extra) {
        if ("http://api.ore-trade.example/banner/list".equals(url)) {
            // FAIL_LOCAL retries quietly. FAIL shows the server's message as the toast text, and
            // any other status shows the generic network error.
            if (RequestStatus.FAIL_LOCAL == status) {
                reloadBanners();
            } else if (status == RequestStatus.FAIL) {
                ToastUtil.show(context, message);
            } else {
                ToastUtil.show(context, getString(R.string.net_request_error_toast));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The app name goes in the middle and a telephone icon on the right, whose clicks reach
        // HomeClickListener.
        titleBar.setupMiddleAndRightIcon(getString(R.string.app_name), R.mipmap.ic_telephone, new HomeClickListener(this));
        llBusiness.setOnClickListener(this);
        llLogistics.setOnClickListener(this);
        llNews.setOnClickListener(this);
        llFinance.setOnClickListener(this);
        // post defers the runnable until the title bar's UI queue runs it, after this method
        // returns.
        titleBar.post(new HomeRefreshRunnable(this));
        refreshApp();
    }

    @Override
    public void onClick(View view) {
        // Business and Logistics need a login and otherwise open LoginActivity, while News and
        // Finance open directly; any other id is ignored.
        if (R.id.llBusiness == view.getId()) {
            if (AndroidUtils.isLoggedIn(context)) {
                startActivity(new Intent(activity, BusinessActivity.class));
            } else {
                startActivity(new Intent(activity, LoginActivity.class));
            }
        } else if (R.id.llLogistics == view.getId()) {
            if (AndroidUtils.isLoggedIn(context)) {
                startActivity(new Intent(activity, LogisticsFromActivity.class));
            } else {
                startActivity(new Intent(activity, LoginActivity.class));
            }
        } else if (R.id.llNews == view.getId()) {
            startActivity(new Intent(activity, NewsActivity.class));
        } else if (R.id.llFinance == view.getId()) {
            startActivity(new Intent(activity, FinanceActivity.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the carousel before unbind nulls mvpTop, since a tick that is still queued would
        // call scrollToNextBanner on the unbound view.
        handler.removeMessages(1);
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view refreshes the banners without progress and calls refreshApp; being
        // hidden does nothing.
        if (!hidden) {
            reloadBanners();
            refreshApp();
        }
    }

    /**
     * Runs the carousel as a self-renewing delayed message 1, and holds the fragment weakly.
     */
    static class HomeHandler extends Handler {
        WeakReference<HomeFragment> fragmentRef;

        HomeHandler(HomeFragment fragment) {
            fragmentRef = new WeakReference<HomeFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFragment fragment;
            // Once the fragment has been collected the message is dropped and not sent again, so
            // the loop ends by itself.
            if (msg.what == 1 && ((fragment = fragmentRef.get()) != null)) {
                fragment.scrollToNextBanner();
                // Queues the next tick 5000 ms later; this resend is what keeps the carousel
                // moving.
                sendEmptyMessageDelayed(1, 5*1000);
            }
        }
    }
}
