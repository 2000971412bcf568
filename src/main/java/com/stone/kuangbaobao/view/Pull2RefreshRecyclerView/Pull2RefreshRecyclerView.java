/*
 * List view that stacks a RecyclerView inside a RefreshLayout inside this RelativeLayout, to give
 * pull-to-refresh plus paging. setAdapter hands a LoadMoreAdapter to the RecyclerView and
 * registers an AdapterObserver; showLoadMore then inflates a footer whose tip text triggers
 * LoadMoreClickListener. The ScrollListener attached in initViews reads the layout manager's
 * visible range on each scroll and, while load-more is enabled, calls the LoadMoreListener near
 * the end of the list. The package-private loadingMore, previousTotal and visible-range fields are
 * state shared with those helper classes. The saved* fields travel through SavedState in
 * onSaveInstanceState and onRestoreInstanceState.
 */
package com.stone.kuangbaobao.view.Pull2RefreshRecyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.view.refresh.RefreshLayout;

/**
 * 支持下拉刷新、上拉加载更多、点击加载更多{@link RefreshLayout}
 */
public class Pull2RefreshRecyclerView extends RelativeLayout {
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Receives every scroll event that ScrollListener sees; null means no one is told.
     */
    protected ScrollCallbacks scrollCallbacks;

    /**
     * Gates all of ScrollListener's load-more work; showLoadMore sets it and hideLoadMore clears
     * it.
     */
    boolean loadMoreEnabled;

    /**
     * When the attribute is absent, readAttributes leaves this at -1 and initViews pads each side
     * separately. The one-argument constructor skips readAttributes, so this stays 0 there and all
     * four sides get zero padding.
     */
    protected int paddingAll;
    protected int paddingTop;
    protected int paddingBottom;
    protected int paddingLeft;
    protected int paddingRight;
    protected boolean clipToPadding;
    /**
     * Read before initViews so that RefreshLayout.setRefreshStyle gets it; stays 0 when there are
     * no attributes.
     */
    protected int refreshStyle;
    private RecyclerView.LayoutManager layoutManager;

    public enum LayoutManagerType {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }

    /**
     * Null until the first scroll with load-more enabled, when ScrollListener sets it from the
     * class of the layout manager.
     */
    protected LayoutManagerType layoutType;

    /**
     * True from the moment a load-more request fires until ScrollListener sees the item count grow
     * or AdapterObserver sees onChanged; while true, no further request fires.
     */
    boolean loadingMore = false;

    LoadMoreAdapter<? extends LoadMoreAdapter.ItemHolder> adapter;


    /**
     * The saved* fields are only copied to and from SavedState by the two instance-state methods.
     */
    private SparseIntArray savedSpanPositions = new SparseIntArray();
    private int savedFirstVisible;
    private int savedTotalItems;
    private int savedVisibleItems;
    private int savedPreviousTotal;
    private int savedLayoutType = -1;

    /**
     * The smallest data count at which AdapterObserver shows the footer; below it the footer is
     * hidden.
     */
    public int loadMoreThreshold = 3;
    /**
     * ScrollListener overwrites these on every scroll while load-more is enabled; previousTotal
     * holds the item count at the last request.
     */
    int firstVisibleItem, lastVisibleItem, visibleItemCount = 0,
            totalItemCount = 0, previousTotal = 0;

    public Pull2RefreshRecyclerView(Context context) {
        super(context);
        initViews(context);
    }

    public Pull2RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews(context);
    }

    public Pull2RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initViews(context);
    }

    /**
     * Returns the largest last-visible position across staggered spans; an empty array gives
     * Integer.MIN_VALUE.
     */
    int findMax(int[] positions) {
        int max = Integer.MIN_VALUE;
        for (int value : positions) {
            max = value > max ? value : max;
        }
        return max;
    }

    /**
     * Skips spans that report NO_POSITION: [4, -1, 2] gives 2, and an array of only -1 values
     * gives Integer.MAX_VALUE.
     */
    final int findMin(int[] positions) {
        int min = Integer.MAX_VALUE;
        for (int value : positions) {
            min = value < min && value != RecyclerView.NO_POSITION ? value : min;
        }
        return min;
    }

    /**
     * Call after setAdapter; with no adapter only the flag is set. The footer is built once, and
     * later calls show again the children that hideLoadMore hid.
     */
    public void showLoadMore() {
        loadMoreEnabled = true;
        // Builds the footer only while the adapter has none, so repeated calls reuse it.
        if (adapter != null && adapter.getFooterView() == null) {
            // Add the load-more footer
            View progressBar = LayoutInflater.from(getContext()).inflate(
                    R.layout.view_prrv_bottom_progressbar, recyclerView,
                    false);
            final RelativeLayout loadMoreLayout = progressBar.findViewById(R.id.ll_loadmore);
            loadMoreLayout.setVisibility(VISIBLE);
            final TextView tipView = progressBar.findViewById(R.id.tvTip);
            // The tip text is the footer's retry control; tapping it starts a load without
            // scrolling.
            tipView.setOnClickListener(new LoadMoreClickListener(this, loadMoreLayout, tipView));
            adapter.setFooterView(progressBar);
            // Refreshes the list so that getItemCount now includes the footer slot.
            adapter.notifyDataSetChanged();
        } else if (adapter != null) {
            setFooterChildrenVisibility(VISIBLE);
        }
    }

    /**
     * 初始化View数据
     *
     * @param context
     */
    protected void initViews(Context context) {
        // attachToRoot is false because the RecyclerView is placed inside the RefreshLayout, not
        // inside this view.
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.view_vertical_recycler_view, this, false);
        refreshLayout = new RefreshLayout(context);
        refreshLayout.addView(recyclerView);
        // Both constructors that take attributes call readAttributes first, so refreshStyle holds
        // the attribute value here; otherwise it is 0.
        refreshLayout.setRefreshStyle(refreshStyle);
        addView(refreshLayout);
        refreshLayout.setEnabled(true);

        // Default manager; setLayoutManager replaces it, and setSelection scrolls whichever one is
        // held in the field.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setClipToPadding(clipToPadding);
        // the -1.1F default of paddingAll is stored truncated to an int
        if (paddingAll != (int) -1.1F) {
            recyclerView.setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
        } else {
            recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        // Clearing first leaves this view's ScrollListener as the only scroll listener.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(scrollListener);


    }


    /**
     * Field initializers run before the constructor bodies, so this listener exists by the time
     * initViews adds it.
     */
    private RecyclerView.OnScrollListener scrollListener = new ScrollListener(this);

    /**
     * 读取属性
     *
     * @param attrs
     */
    protected void readAttributes(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Pull2RefreshRecyclerView);

        try {
            // The integers are positions within the R.styleable.Pull2RefreshRecyclerView array,
            // and the casts drop the fraction, so 10.7 pixels becomes 10.
            paddingAll = (int) a.getDimension(1, -1.1F);
            paddingTop = (int) a.getDimension(2, 0);
            paddingBottom = (int) a.getDimension(3, 0);
            paddingLeft = (int) a.getDimension(4, 0);
            paddingRight = (int) a.getDimension(5, 0);
            clipToPadding = a.getBoolean(0, false);
            refreshStyle = a.getInteger(6, 0);
        } finally {
            // The TypedArray is recycled even if a read throws.
            a.recycle();
        }
    }

    /**
     * Hides the footer's children, not the footer, so it keeps its slot in getItemCount.
     */
    public void hideLoadMore() {
        loadMoreEnabled = false;
        if (adapter != null && adapter.getFooterView() != null) {
            setFooterChildrenVisibility(GONE);
        }
    }

    /**
     * Sets the visibility of each of the footer's children; the footer must be a ViewGroup.
     */
    private void setFooterChildrenVisibility(int visibility) {
        ViewGroup progressBar = (ViewGroup) adapter.getFooterView();
        int itemCount = progressBar.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            progressBar.getChildAt(i).setVisibility(visibility);
        }
        // Redraws the list so that the footer's new child visibility takes effect.
        adapter.notifyDataSetChanged();
    }

    public void finishRefresh() {
        // Only stops the spinner; it leaves loadingMore and the footer as they are.
        refreshLayout.setRefreshing(false);
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return recyclerView.getItemAnimator();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, this view takes every touch, so the RecyclerView and its items get no
        // gestures until the refresh ends.
        if (refreshLayout.isRefreshing())
            return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the SavedState built by onSaveInstanceState below; the superclass then
        // receives the inner state it saved itself.
        final SavedState savedState = (SavedState) state;
        savedFirstVisible = savedState.firstVisible;
        savedLayoutType = savedState.layoutType;
        savedTotalItems = savedState.totalItems;
        savedVisibleItems = savedState.visibleItems;
        savedPreviousTotal = savedState.previousTotal;
        savedSpanPositions = savedState.spanPositions;
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is nested inside this view's state, so it can be handed back on
        // restore.
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);

        savedState.firstVisible = savedFirstVisible;
        savedState.layoutType = savedLayoutType;
        savedState.totalItems = savedTotalItems;
        savedState.visibleItems = savedVisibleItems;
        savedState.previousTotal = savedPreviousTotal;
        savedState.spanPositions = savedSpanPositions;

        return savedState;
    }

    public void setAdapter(LoadMoreAdapter<? extends LoadMoreAdapter.ItemHolder> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(this.adapter);
        // Stops any spinner left running from before the adapter change.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // Each call registers a new AdapterObserver on the adapter passed in; a footer is added
        // only by a later showLoadMore.
        if (this.adapter != null)
            this.adapter.registerAdapterDataObserver(new AdapterObserver(this));
    }


    public void setCanLoadMore(boolean b) {
        if (b)
            showLoadMore();
        else
            hideLoadMore();
    }

    public void setCanRefresh(boolean b) {
        refreshLayout.setEnabled(b);
    }

    public void setDefaultSwipeToRefreshColorScheme(int... colors) {
        refreshLayout.setColorSchemeColors(colors);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    /**
     * The RecyclerView gets this manager, and setSelection scrolls it.
     */
    public void setLayoutManager(final RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnRefreshListener(RefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setRecyclerViewBackgroundColor(int color) {
        recyclerView.setBackgroundColor(color);
    }

    public void setRefreshing(boolean b) {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(b);
    }

    public void setScrollViewCallbacks(ScrollCallbacks listener) {
        scrollCallbacks = listener;
    }

    public void setSelection(int position) {
        layoutManager.scrollToPosition(position);
    }


    static class SavedState implements Parcelable {
        /**
         * Placeholder used when a parcel carries no superclass state; the Parcelable constructor
         * turns it back into null.
         */
        public static final SavedState EMPTY_STATE = new SavedState() {
        };
        Parcelable superState;
        int firstVisible;
        /**
         * -1 marks a layout type that was never saved.
         */
        int layoutType = -1;
        int totalItems;
        int visibleItems;
        int previousTotal;
        SparseIntArray spanPositions;

        SavedState() {
            superState = null;
        }

        SavedState(Parcel in) {
            // The parcel's order must match writeToParcel: superclass state, five ints, the span
            // count, then key and value pairs.
            Parcelable superState = in.readParcelable(RecyclerView.class.getClassLoader());
            this.superState = superState != null ? superState : EMPTY_STATE;
            firstVisible = in.readInt();
            layoutType = in.readInt();
            totalItems = in.readInt();
            visibleItems = in.readInt();
            previousTotal = in.readInt();

            spanPositions = new SparseIntArray();
            final int spanPositionCount = in.readInt();

            if (spanPositionCount > 0) {
                for (int i = 0; i < spanPositionCount; i++) {
                    int key = in.readInt();
                    int value = in.readInt();

                    spanPositions.put(key, value);
                }
            }
        }

        SavedState(Parcelable superState) {
            this.superState = superState != EMPTY_STATE ? superState : null;
        }

        public Parcelable getSuperState() {
            return superState;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(superState, flags);
            dest.writeInt(firstVisible);
            dest.writeInt(layoutType);
            dest.writeInt(totalItems);
            dest.writeInt(visibleItems);
            dest.writeInt(previousTotal);

            // A null span map is written as count 0 and comes back as an empty map, not null.
            int spanPositionCount = spanPositions == null ? 0 : spanPositions.size();
            dest.writeInt(spanPositionCount);

            if (spanPositionCount > 0) {
                for (int i = 0; i < spanPositionCount; i++) {
                    dest.writeInt(spanPositions.keyAt(i));
                    dest.writeInt(spanPositions.valueAt(i));
                }
            }
        }

        /**
         * Parcelable requires this public static CREATOR field to rebuild instances from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new SavedStateCreator();
    }


    /**
     * Called by ScrollListener and LoadMoreClickListener; null means neither one requests
     * anything.
     */
    LoadMoreListener loadMoreListener;

    /**
     * 加载更多监听接口
     */
    public interface LoadMoreListener {
        /**
         * ScrollListener passes the adapter's full item count, including header and footer slots,
         * and its firstVisibleItem; LoadMoreClickListener passes -1 for both.
         */
        void onLoadMore(int itemCount, int lastVisiblePosition);
    }


}
