/*
 * Supplies market-trend rows to a LoadMoreAdapter list, showing each ore type, its current price
 * and its change percent. getDataCount, createItemHolder and bindItemView override the base hooks
 * and route to a null-safe count, createHolder and bindItem. Taps go through
 * ViewHolder.onItemClick to the listener from setOnItemClickListener.
 */
package com.stone.kuangbaobao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.model.TrendListResult;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;

import java.util.List;

/**
 * 行情走势适配器
 */
public class NewsPriceAdapter extends LoadMoreAdapter {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 数据源
     */
    private List<TrendListResult.DataObj.TrendItemsObj> items;

    /**
     * 点击事件监听器
     */
    private ItemClickListener listener;

    public NewsPriceAdapter(Context context, List<TrendListResult.DataObj.TrendItemsObj> items) {
        this.context = context;
        this.items = items;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_news_price, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(ViewHolder holder, int position) {
        TrendListResult.DataObj.TrendItemsObj trendItemsObj = items.get(position);
        //设置矿石名字
        holder.tvName.setText(trendItemsObj.oreType);
        //设置行情价格
        holder.tvPrice.setText(String.valueOf(trendItemsObj.currentPrice));
        //设置走势百分比
        holder.tvTrend.setText(trendItemsObj.changePercent);
        //设置走势底色
        boolean downward = trendItemsObj.currentPrice < trendItemsObj.prePrice;
        // The trend cell is green when currentPrice is below prePrice and red otherwise, including
        // equal prices. For example, 95 against 100 gives green, and 100 against 100 gives red.
        if (downward) {
            holder.tvTrend.setBackgroundResource(R.color.green);
        } else {
            holder.tvTrend.setBackgroundResource(R.color.red_e4);
        }
    }

    @Override
    public void bindItemView(ItemHolder holder, int position) {
        // The cast relies on the holder having come from createItemHolder, which only makes this
        // ViewHolder type.
        bindItem((ViewHolder) holder, position);
    }

    /**
     * This class is not static, so onItemClick can reach the adapter's listener. Its constructor
     * fills the three annotated fields through ButterKnife.
     */
    class ViewHolder extends ItemHolder{

        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.tvTrend)
        TextView tvTrend;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
            // The base handler runs first; the adapter-level listener is called only when one has
            // been set.
            super.onItemClick(view, position);
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TrendListResult.DataObj.TrendItemsObj> items) {
        this.items = items;
        // Replaces the list reference and redraws every row; a null list shows zero rows.
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
