/*
 * Adapter for a list of goods built on LoadMoreAdapter: createItemHolder and bindItemView delegate
 * to createHolder and bindHolder, which inflate item_find_goods_goods and show each item's
 * description and a per-ton price. Row clicks go through the holder's onItemClick to the optional
 * ItemClickListener, and setData replaces the list and refreshes all rows.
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
import com.stone.kuangbaobao.model.GoodsDataObj;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;

import java.util.List;

public class FindGoodsGoodsAdapter extends LoadMoreAdapter {

    private Context context;
    private List<GoodsDataObj> goods;
    private ItemClickListener itemClickListener;

    public FindGoodsGoodsAdapter(Context context, List<GoodsDataObj> goods) {
        this.context = context;
        this.goods = goods;
    }


    @Override
    public LoadMoreAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindItemView(LoadMoreAdapter.ItemHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * 创建View
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_goods_goods, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定View
     */
    public void bindHolder(ViewHolder holder, int position) {
        final GoodsDataObj goodsDataObj = goods.get(position);
        holder.tvMain.setText(goodsDataObj.description);
        // The price is shown as a currency sign, the value and a per-ton unit, e.g. price 320
        // shows as ¥320/吨.
        holder.tvPrice.setText("¥" + goodsDataObj.price + "/吨");
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<GoodsDataObj> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        // A null list is treated as empty.
        return goods != null ? goods.size() : 0;
    }

    class ViewHolder extends LoadMoreAdapter.ItemHolder {

        /**
         * tvMainLabel is bound but not set in bindHolder, so it keeps the text from its layout.
         */
        @Bind(R.id.tvMainLabel)
        TextView tvMainLabel;
        @Bind(R.id.tvMain)
        TextView tvMain;
        @Bind(R.id.tvPrice)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            // Forwarded only when a listener has been set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

}
