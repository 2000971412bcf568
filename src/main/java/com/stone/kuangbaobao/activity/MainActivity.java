/*
 * Hosts two tabs, home and mine, as fragments in flContainer, switched by the bottom radio group.
 * Fragments are looked up by tag and created and added only on first use. After that they are
 * shown or hidden rather than replaced, so a tab's fragment is not rebuilt when the tab returns.
 * currentTag records the visible tab and makes a repeated switch to it do nothing. initView
 * resizes the tab icons, opens the home tab and calls the Bmob update agent.
 */
package com.stone.kuangbaobao.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bmob.v3.update.BmobUpdateAgent;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.fragment.BaseNetLazyFragment;
import com.stone.kuangbaobao.fragment.HomeFragment;
import com.stone.kuangbaobao.fragment.MineFragment;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.AndroidUtils;

import java.util.ArrayList;

public class MainActivity extends BaseNetActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    
    @Bind(R.id.flContainer)
    FrameLayout flContainer;
    @Bind(R.id.rbHome)
    RadioButton rbHome;
    @Bind(R.id.rbMine)
    RadioButton rbMine;

    @Bind(R.id.mainRadioGroup)
    RadioGroup mainRadioGroup;

    @Bind(R.id.tabBottomNev)
    RelativeLayout tabBottomNev;

    private FragmentManager fragmentManager;

    /**
     * Tag of the tab last shown, either "main_home" or "main_mine", and null until the first
     * switchTab.
     */
    private String currentTag;

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        mainRadioGroup.setOnCheckedChangeListener(this);
        int childRadioNum = mainRadioGroup.getChildCount();
        int drawableWidth = AndroidUtils.dp2px(getApplicationContext(), 23.0F);
        // Index 1 of getCompoundDrawables is the top icon. It gets 23dp-square bounds and is set
        // back with setCompoundDrawables, which uses those bounds. Buttons without a top icon are
        // left alone.
        for (int i = 0; i < childRadioNum; i++) {
            RadioButton rb = (RadioButton) mainRadioGroup.getChildAt(i);
            Drawable[] orgDrawables = rb.getCompoundDrawables();
            if (orgDrawables != null && orgDrawables.length > 0 && orgDrawables[1] != null) {
                orgDrawables[1].setBounds(0, 0, drawableWidth, drawableWidth);
                rb.setCompoundDrawables(orgDrawables[0], orgDrawables[1], orgDrawables[2], orgDrawables[3]);
            }
        }
        switchTab("main_home");
        BmobUpdateAgent.update(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * This only shows the fragment, and switchTab hides the other tab separately through
     * hideFragments.
     */
    void showFragment(Fragment fragment, String changeToTag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        currentTag = changeToTag;
    }

    /**
     * For example, on the first switch from home to mine no "main_mine" fragment exists yet, so
     * addFragment creates MineFragment, and "main_home" is then hidden in a second transaction.
     * Switching back finds the home fragment and only shows it. An unknown tag hides nothing.
     */
    public void switchTab(String tag) {
        if (!tag.equals(currentTag)) {
            ArrayList<String> hideTags = new ArrayList<>();
            if (tag.equals("main_home")) {
                hideTags.add("main_mine");
            } else if (tag.equals("main_mine")) {
                hideTags.add("main_home");
            }
            Fragment showFragment = fragmentManager.findFragmentByTag(tag);
            if (showFragment != null) {
                showFragment(showFragment, tag);
            } else {
                addFragment(tag);
            }
            hideFragments(hideTags);
        }
    }

    /**
     * One transaction hides every listed tag that has a fragment and skips tags without one. An
     * empty or null list commits nothing.
     */
    void hideFragments(ArrayList<String> tabs) {
        if (tabs != null && tabs.size() > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < tabs.size(); i++) {
                String tag = tabs.get(i);
                Fragment hiddenFragment = fragmentManager.findFragmentByTag(tag);
                if (hiddenFragment != null) {
                    transaction.hide(hiddenFragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Adds the new fragment to flContainer under its tag, so later switchTab calls find and show
     * it instead of creating another.
     */
    void addFragment(String tag) {
        BaseNetLazyFragment fragment = null;
        if (tag.equals("main_home")) {
                fragment = new HomeFragment();
        } else if (tag.equals("main_mine")) {
                fragment = new MineFragment();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.flContainer, fragment, tag);
        transaction.commitAllowingStateLoss();
        currentTag = tag;
    }


    @Override
    public void onRequestSuccess(String url, RequestStatus status, String msg, Object data, Object param) {

    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String msg, Object data, Object param) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setManualStatistics(true);
        initView();
    }

    /**
     * Maps each radio button to its tab tag and ignores any other id.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.rbHome == checkedId) {
            switchTab("main_home");
        } else if (R.id.rbMine == checkedId) {
            switchTab("main_mine");
        }
    }
}
