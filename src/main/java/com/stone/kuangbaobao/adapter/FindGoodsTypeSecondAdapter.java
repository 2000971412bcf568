/*
 * Shows one row per ColorListSecondObj, displaying its name, inside the project's LoadMoreAdapter
 * list. LoadMoreAdapter calls createItemHolder and bindItemView, which forward to createHolder and
 * bindViewHolder, and getDataCount tells it how many data rows there are. Row clicks pass through
 * ViewHolder.onItemClick to whatever listener setItemClickListener last stored.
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
import com.stone.kuangbaobao.model.ColorListSecondObj;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;

import java.util.List;

public class FindGoodsTypeSecondAdapter extends LoadMoreAdapter{

    private List<ColorListSecondObj> items;

    private Context context;

    public FindGoodsTypeSecondAdapter(Context context, List<ColorListSecondObj> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * An inner, non-static class, so onItemClick reads the adapter's itemClickListener at click
     * time and a listener set after rows exist still gets clicks.
     */
    class ViewHolder extends LoadMoreAdapter.ItemHolder {

        @Bind(R.id.tvTypeName)
        TextView tvTypeName;

        @Bind(R.id.line)
        View line;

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

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_goods_type_second, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {

        // items.get throws if position is outside the list, so the list must not shrink without a
        // setItems call.
        ColorListSecondObj item = items.get(position);

        holder.tvTypeName.setText(item.name);
    }

    private ItemClickListener itemClickListener;

    @Override
    public void bindItemView(LoadMoreAdapter.ItemHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<ColorListSecondObj> items) {
        // Keeps the caller's list itself rather than a copy; notifyDataSetChanged then makes the
        // list redraw every row from it.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public LoadMoreAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
