/*
 * Turns a list of order entries into rows of a load-more list, showing id, ore name, total price,
 * quantity and address. Rows have no buttons of their own; item clicks pass from the holder to the
 * listener set with setItemClickListener. setOrderList swaps the list and redraws all rows.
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
import com.stone.kuangbaobao.model.OrderDataInfoObj;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;

import java.util.List;

public class MyOrderAdapter extends LoadMoreAdapter {

    private Context context;
    private List<OrderDataInfoObj> orderList;
    private ItemClickListener itemClickListener;

    public MyOrderAdapter(Context context, List<OrderDataInfoObj> orderList){
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindItemView(ItemHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public void setItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getDataCount() {
        // A null list yields zero rows, so the adapter can be built before any list exists.
        return orderList != null ? orderList.size() : 0;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }


    public void bindHolder(ViewHolder holder, int position) {

        // position must lie within orderList; getDataCount bounds the positions by the list size.
        OrderDataInfoObj obj = orderList.get(position);
        holder.tvOrderId.setText(String.valueOf(obj.orderId));
        holder.tvMain.setText(obj.oreName);
        // The total price is framed by a currency sign and a unit, e.g. 1200 becomes "¥1200元". The
        // count likewise gets a unit suffix.
        holder.tvPrice.setText("¥" + obj.totalPrice +"元");
        holder.tvNum.setText(obj.count + "吨");
        holder.tvAddress.setText(obj.address);

    }


    /**
     * The list is stored by reference, so later changes to it appear after the next notify.
     */
    public void setOrderList(List<OrderDataInfoObj> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    class ViewHolder extends ItemHolder{

        @Bind(R.id.tvOrderId)
        TextView tvOrderId;
        @Bind(R.id.tvMain)
        TextView tvMain;
        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.tvAddress)
        TextView tvAddress;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onItemClick(View v, int position) {
            // Base handling runs first. The listener is optional and is skipped when unset.
            super.onItemClick(v, position);
            if (itemClickListener != null){
                itemClickListener.onItemClick(v, position);
            }
        }
    }
}
