/*
 * Adapter for first-level colour categories, shown as radio buttons with one selected at a time.
 * bindHolder checks and enlarges the row whose position equals selectedPosition, unchecks and
 * shrinks the rest, then attaches a FindGoodsTypeClickListener built from the adapter, the
 * position and the holder. setData resets the selection to the first row and redraws.
 */
package com.stone.kuangbaobao.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.listener.OnItemClickListener;
import com.stone.kuangbaobao.model.ColorListFirstObj;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;

import java.util.List;

public class FindGoodsTypeFirstAdapter extends LoadMoreAdapter {

    private Context context;
    private List<ColorListFirstObj> colors;
    private float textSizeBig;
    private float textSizeNormal;
    /**
     * Starts at 0 by Java default, so the first row is selected before any click; it is
     * package-private, so other classes in this package can change it.
     */
    int selectedPosition;
    OnItemClickListener listener;

    public FindGoodsTypeFirstAdapter(Context context, List<ColorListFirstObj> colors) {
        this.context = context;
        this.colors = colors;
        // Both sizes are read once, in pixels, from dimension resources, which matches the
        // COMPLEX_UNIT_PX unit used in bindHolder.
        this.textSizeBig = context.getResources().getDimension(R.dimen.text_size_item_big_select);
        this.textSizeNormal = context.getResources().getDimension(R.dimen.text_size_item_normal);
    }


    @Override
    public LoadMoreAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindItemView(LoadMoreAdapter.ItemHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }


    /**
     * 创建View
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_goods_type_first, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定View
     */
    public void bindHolder(ViewHolder holder, int position) {
        ColorListFirstObj obj = colors.get(position);
        holder.tvTypeName.setText(obj.color);

        // Both branches set the checked state and the text size, so a recycled holder never keeps
        // another row's look.
        if (selectedPosition == position) {
            holder.tvTypeName.setChecked(true);
            holder.tvTypeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeBig);
        } else {
            holder.tvTypeName.setChecked(false);
            holder.tvTypeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
        }

        // A new listener is made on every bind so that it carries this row's current position.
        holder.tvTypeName.setOnClickListener(new FindGoodsTypeClickListener(this, position, holder));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ColorListFirstObj> colors) {
        this.colors = colors;
        // A new list always opens with its first row selected; an index kept from the old list
        // could lie beyond the new list's end.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty.
        return colors != null ? colors.size() : 0;
    }

    class ViewHolder extends LoadMoreAdapter.ItemHolder {

        @Bind(R.id.tvTypeName)
        RadioButton tvTypeName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);

        }
    }

}
