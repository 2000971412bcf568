/*
 * Feeds a list of AreaListObj entries into a list-style view, one text row per entry showing its
 * area field. Each bound row gets its own AreaItemClickListener holding that row's position. The
 * AreaItemClickListener reads this adapter's listener field when the row is tapped. setAreas
 * replaces the whole list and redraws it.
 */
package com.stone.kuangbaobao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.listener.OnItemClickListener;
import com.stone.kuangbaobao.model.AreaListObj;

import java.util.List;

/**
 * 第三级类型适配器
 */
public class AreaAdapter extends BaseAdapter {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 数据源
     */
    private List<AreaListObj> areas;

    /**
     * 点击事件监听器
     */
    OnItemClickListener listener;

    public AreaAdapter(Context context, List<AreaListObj> areas) {
        this.context = context;
        this.areas = areas;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setAreas(List<AreaListObj> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows appear until setAreas supplies data.
        return areas != null ? areas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_third_type, parent, false);
        }
        TextView tvText = convertView.findViewById(R.id.tvText);
        tvText.setText(areas.get(position).area);

        // A new listener is attached on every bind. A recycled row therefore reports its current
        // position, not the one it was first created for.
        tvText.setOnClickListener(new AreaItemClickListener(this, position));

        return convertView;
    }

}
