/*
 * Adapter base that lays out optional header views first, then the data items, then at most one
 * footer, and maps raw adapter positions to data positions. getItemViewType codes each position: 0
 * for data, header index plus one for headers, 6 for the footer. createHolderForType and
 * bindHolder read that code, so header and footer holders are never built or bound by the
 * subclass. Only the data rows go through the subclass's createItemHolder and bindItemView.
 */
package com.stone.kuangbaobao.view.Pull2RefreshRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * RecyclerView的Adapter，支持添加页脚View{@link #setFooterView(View footerView)}
 */
public abstract class LoadMoreAdapter<VH extends LoadMoreAdapter.ItemHolder>
        extends RecyclerView.Adapter {
    /**
     * 获得item数量
     *
     * @return 实际数据源的长度
     */
    public abstract int getDataCount();

    /**
     * Counts the headers, one slot for a footer if one is set, and the data: 2 headers, a footer
     * and 5 data items give 8.
     */
    @Override
    public final int getItemCount() {
        int size = 0;
        if (headerViews != null) size += headerViews.size();
        if (footerView != null) size += 1;
        return size + getDataCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to VH is unchecked under erasure and only checks for ItemHolder, which header
        // and footer holders also are.
        bindHolder((VH) holder, position);
    }

    protected ArrayList<View> headerViews;

    protected View footerView;

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public abstract void bindItemView(VH holder, int dataPosition);

    /**
     * The footer check comes first, so the last position is the footer whenever one is set.
     * Example with 2 headers, 5 data items and a footer: positions 0 and 1 give 1 and 2, positions
     * 2 to 6 give 0, and position 7 gives 6.
     */
    @Override
    public final int getItemViewType(int position) {
        int viewType;
        if (position == getItemCount() - 1 && footerView != null)
            viewType = 6;
        else if (headerViews != null
                && position < headerViews.size()
                && headerViews.size() > 0)
            viewType = position + 1;
        else
            viewType = 0;
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolderForType(parent, viewType);
    }

    public boolean loadingComplete = false;

    /**
     * 绑定数据，页头和页脚不绑定
     *
     * @param holder   the holder
     * @param position position{@link RecyclerView.ViewHolder#getAdapterPosition()}
     */
    public void bindHolder(VH holder, int position) {
        int viewType = getItemViewType(position);
        // The early return matters: header and footer holders are plain ItemHolder, so a
        // subclass's bindItemView expecting its own holder type would not accept them.
        if (viewType > 0 && viewType <= 6)
            return; // header or footer view, don't bind anything.
        bindItemView(holder, toDataPosition(position));
    }

    /**
     * 把原始的position转化成数据集的position
     *
     * @param position position{@link RecyclerView.ViewHolder#getAdapterPosition()}
     * @return 数据集的position
     */
    public int toDataPosition(int position) {
        // With 2 headers, adapter position 3 becomes data position 1; without headers the position
        // is returned unchanged.
        return headerViews != null ? position - headerViews.size() : position;
    }

    /**
     * 创建数据Item的holder
     *
     * @param parent   the view
     * @param viewType header index + 1
     * @return the holder
     */
    public abstract VH createItemHolder(ViewGroup parent, int viewType);

    /**
     * 创建Item的holder
     *
     * @param parent   the view
     * @param viewType header index + 1
     * @return the holder
     */
    public VH createHolderForType(ViewGroup parent, int viewType) {
        ItemHolder holder;
        if (viewType == 6) {
            holder = new ItemHolder(footerView);
            // A footer created while there is no data starts hidden; AdapterObserver shows it
            // again once the data count reaches the owner's threshold.
            if (getDataCount() == 0) holder.itemView.setVisibility(View.GONE);
        } else if (viewType >= 1
                && viewType <= headerViews.size()
                && headerViews != null) {
            int headerIndex = viewType - 1;
            if (headerIndex >= 0 && headerIndex < headerViews.size())
                return (VH) new ItemHolder(headerViews
                        .get(headerIndex));
            else
                holder = createItemHolder(parent, viewType);
        } else {
            holder = createItemHolder(parent, viewType);
        }
        return (VH) holder;
    }


    /**
     * RecyclerView的ViewHolder基类，所有Item的ViewHolder都继承自此类，对View点击监听进行了封装
     */
    public class ItemHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public ItemHolder(View itemView) {
            super(itemView);
            // Each holder, including header and footer holders, becomes its own view's click
            // listener; the default onItemClick does nothing.
            itemView.setOnClickListener(this);
        }

        /**
         * item点击事件
         *
         * @param itemView item的View
         * @param position position
         */
        public void onItemClick(View itemView, int position) {
        }

        @Override
        public final void onClick(View v) {
            // Clicks are reported with data positions, so the first data row arrives as 0 however
            // many headers precede it.
            onItemClick(v, toDataPosition(getAdapterPosition()));
        }
    }

    public View getFooterView() {
        return footerView;
    }
}
