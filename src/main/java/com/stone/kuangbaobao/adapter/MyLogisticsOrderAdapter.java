/*
 * Turns a list of driver transport entries into rows of a load-more list, each row with departure
 * and arrival buttons. bindHolder fills in the text and gives both buttons fresh click listeners
 * that carry the adapter, the entry and its position. It disables a button once the matching
 * status value is 1. Item clicks go through the holder to the listener set by
 * setItemClickListener. The action listener is kept in a package-visible field.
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
import com.stone.kuangbaobao.listener.OnItemActionListener;
import com.stone.kuangbaobao.model.DriverListItemsObj;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;

import java.util.List;

public class MyLogisticsOrderAdapter extends LoadMoreAdapter {

    private Context context;
    private List<DriverListItemsObj> driverList;
    private ItemClickListener itemClickListener;
    OnItemActionListener actionListener;

    public MyLogisticsOrderAdapter(Context context,List<DriverListItemsObj> driverList){
        this.context = context;
        this.driverList = driverList;
    }

    public void setActionListener(OnItemActionListener listener){
        this.actionListener = listener;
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
        // A null list yields zero rows rather than an exception.
        return driverList != null ? driverList.size() : 0;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_logistics_order, parent, false);
        return new ViewHolder(view);
    }


    public void bindHolder(ViewHolder holder, int position) {
        // position must lie within driverList; getDataCount bounds the positions by the list size.
        DriverListItemsObj obj = driverList.get(position);
        holder.tvOrderId.setText(String.valueOf(obj.transportId));
        holder.tvGoods.setText(obj.oreType);
        holder.tvFromAddr.setText(obj.fromDetailAddress);
        holder.tvToAddr.setText(obj.toDetailAddress);
        // The price gets a unit suffix appended, e.g. 150 becomes "150元".
        holder.tvPrice.setText(obj.price + "元");

        // New listeners are made on every bind, so a recycled holder's buttons act on the entry
        // now shown and not on the one it last held.
        holder.tvDeparture.setOnClickListener(new DriverOrderSecondaryClickListener(this, obj, position));

        // Both states are set explicitly because holders are recycled; a button disabled for one
        // entry would otherwise stay disabled for the next. Only status 1 disables; 0 or any other
        // value enables.
        if (1 == obj.startStatus){
            holder.tvDeparture.setEnabled(false);
        }else{
            holder.tvDeparture.setEnabled(true);
        }

        holder.tvArrive.setOnClickListener(new DriverOrderPrimaryClickListener(this, obj, position));

        if (1 == obj.endStatus){
            holder.tvArrive.setEnabled(false);
        }else{
            holder.tvArrive.setEnabled(true);
        }
    }


    /**
     * Replaces the list reference, without copying it, and redraws every row.
     */
    public void setDriverList(List<DriverListItemsObj> driverList) {
        this.driverList = driverList;
        notifyDataSetChanged();
    }

    class ViewHolder extends ItemHolder{

        @Bind(R.id.tvOrderId)
        TextView tvOrderId;
        @Bind(R.id.tvGoods)
        TextView tvGoods;
        @Bind(R.id.tvFromAddr)
        TextView tvFromAddr;
        @Bind(R.id.tvToAddr)
        TextView tvToAddr;
        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.tvDeparture)
        TextView tvDeparture;
        @Bind(R.id.tvArrive)
        TextView tvArrive;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onItemClick(View v, int position) {
            // Base handling runs first, then the listener from setItemClickListener if one is set.
            super.onItemClick(v, position);
            if (itemClickListener != null){
                itemClickListener.onItemClick(v, position);
            }
        }
    }
}
