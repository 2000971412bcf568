/*
 * Moves a FindGoodsTypeFirstAdapter's selection to the tapped row. It then reports the row's
 * itemView, its position and the tag "FindGoodsTypeFirstAdapter" to that adapter's listener.
 */
package com.stone.kuangbaobao.adapter;

import android.view.View;

/**
 * 一级矿产类型条目的点击事件监听器
 */
class FindGoodsTypeClickListener implements View.OnClickListener {

    final FindGoodsTypeFirstAdapter adapter;
    final int position;
    final FindGoodsTypeFirstAdapter.ViewHolder holder;

    FindGoodsTypeClickListener(FindGoodsTypeFirstAdapter adapter, int position, FindGoodsTypeFirstAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A tap on the row that is already selected is ignored, so it causes no redraw and no
        // callback. selectedPosition changes before notifyDataSetChanged, so the rebind sees the
        // new choice.
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                adapter.listener.onItemClick(holder.itemView, position, "FindGoodsTypeFirstAdapter");
            }
        }
    }
}
