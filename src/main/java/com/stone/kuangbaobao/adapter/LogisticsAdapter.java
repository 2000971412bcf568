/*
 * Shows one row per TransportItemsObj: a from-to title, both detail addresses, the count, a
 * per-ton price and a description. It plugs into LoadMoreAdapter the same way as the other list
 * adapters, through createItemHolder, bindItemView and getDataCount. Each bind also attaches a
 * LogisticsItemClickListener, built from this adapter and the row position, to the row's get-order
 * view.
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
import com.stone.kuangbaobao.model.TransportItemsObj;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;

import java.util.List;

public class LogisticsAdapter extends LoadMoreAdapter{

    private List<TransportItemsObj> items;

    private Context context;
    /**
     * Package-visible and set through setGetOrderListener; each get-order click handler is built
     * with a reference to this adapter.
     */
    OnItemClickListener getOrderListener;

    public LogisticsAdapter(Context context, List<TransportItemsObj> items) {
        this.context = context;
        this.items = items;
    }

    class ViewHolder extends LoadMoreAdapter.ItemHolder {

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        @Bind(R.id.tvFromLabel)
        TextView tvFromLabel;

        @Bind(R.id.tvFromAddr)
        TextView tvFromAddr;

        @Bind(R.id.tvToLabel)
        TextView tvToLabel;

        @Bind(R.id.tvToAddr)
        TextView tvToAddr;

        @Bind(R.id.tvOrderNumLabel)
        TextView tvOrderNumLabel;

        @Bind(R.id.tvOrderNum)
        TextView tvOrderNum;

        @Bind(R.id.tvOrderNumSuffixLabel)
        TextView tvOrderNumSuffixLabel;

        @Bind(R.id.tvPriceLabel)
        TextView tvPriceLabel;

        @Bind(R.id.tvPrice)
        TextView tvPrice;

        @Bind(R.id.tvDescriptionLabel)
        TextView tvDescriptionLabel;

        @Bind(R.id.tvDescription)
        TextView tvDescription;

        @Bind(R.id.tvGetOrder)
        TextView tvGetOrder;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);

            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
        }
    }

    /**
     * Callback type for setGetOrderListener; onGetOrder takes a row position.
     */
    public interface OnItemClickListener {
        void onGetOrder(int position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {

        TransportItemsObj item = items.get(position);

        // Joins the endpoints with a dash, so from "A" and to "B" give "A-B"; a null field shows
        // as the text "null".
        holder.tvTitle.setText(item.from + "-" + item.to);

        holder.tvFromAddr.setText(item.fromDetailAddress);
        holder.tvToAddr.setText(item.toDetailAddress);

        // String.valueOf turns count into text first, because TextView.setText with an int looks
        // the number up as a string resource id.
        holder.tvOrderNum.setText(String.valueOf(item.count));

        // A price of 120 shows as "¥120/吨".
        holder.tvPrice.setText("¥" + item.price + "/" + "吨");

        holder.tvDescription.setText(item.describe);

        // A fresh listener on each bind captures the position now shown, so a recycled holder's
        // old listener is replaced and clicks report the current row.
        holder.tvGetOrder.setOnClickListener(new LogisticsItemClickListener(this, position));
    }

    public void setGetOrderListener(OnItemClickListener getOrderListener) {
        this.getOrderListener = getOrderListener;
    }

    private ItemClickListener itemClickListener;

    @Override
    public void bindItemView(LoadMoreAdapter.ItemHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void setItems(List<TransportItemsObj> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public LoadMoreAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
