/*
 * Shows a list of image URLs at full size in a swipeable pager, starting at a given index, with a
 * page counter. onCreate reads the start position and the URL list from the intent. It makes one
 * ShowBigImageFragment per URL, sized to the screen width, and hands them to
 * CommonViewPagerAdapter. The activity is the page-change listener, which keeps the counter in
 * step as the user swipes.
 */
package com.stone.kuangbaobao.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.adapter.CommonViewPagerAdapter;
import com.stone.kuangbaobao.fragment.BaseFragment;
import com.stone.kuangbaobao.fragment.ShowBigImageFragment;
import com.stone.kuangbaobao.util.AndroidUtils;
import com.stone.kuangbaobao.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 多张放大图片查看
 */
public class ShowMultiPictureActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private final String TAG = "ShowMultiPictureActivity";
    private TextView pageNumView;
    private ArrayList<String> imageUrls;
    private HackyViewPager viewPager;
    private int screenWidth;
    /**
     * 初始位置
     */
    private int position;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_multi_show_picture);
        position = getIntent().getIntExtra("position", 0);
        // The caller must supply this list; its size is read below with no null check.
        imageUrls = getIntent().getStringArrayListExtra("imageUrlArray");
        screenWidth = AndroidUtils.getScreenWidth(context);
        viewPager = findViewById(R.id.vpImages);
        pageNumView = findViewById(R.id.tvPageNum);
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            ShowBigImageFragment fragment = new ShowBigImageFragment();
            // Each fragment gets its URL and the screen width before the adapter sees it.
            fragment.setImage(imageUrls.get(i), screenWidth);
            fragments.add(fragment);
        }
        // 创建adapter
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        // The listener is added before the adapter and the current item are set.
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The counter is only written when there is more than one image. A single image leaves the
        // layout's own text.
        if (imageUrls.size() > 1) {
            // Example: a position of 2 with 5 URLs shows "3 - 5". A negative or too-large position
            // shows "1 - 5".
            if (position >= 0 && position < imageUrls.size()) {
                pageNumView.setText((position + 1) + " - " + imageUrls.size());
            } else {
                pageNumView.setText("1 - " + imageUrls.size());
            }
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {
        // Pages are numbered from one, so index 0 of 3 shows "1 - 3".
        pageNumView.setText((position + 1) + " - " + imageUrls.size());
    }

    @Override public void onPageScrollStateChanged(int state) {

    }
}
