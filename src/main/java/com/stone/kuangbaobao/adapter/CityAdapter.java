/*
 * Shows city names as equally sized text cells. The cell width is computed once in the constructor
 * from the screen width, and each bound cell is given that width and a height of two fifths of it.
 */
package com.stone.kuangbaobao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.util.AndroidUtils;

import java.util.List;

/**
 * 城市适配器
 */
public class CityAdapter extends BaseAdapter {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 数据元
     */
    private List<String> cities;

    /**
     * 每项的宽度
     */
    private int itemWidth;

    public CityAdapter(Context context, List<String> cities) {
        this.context = context;
        this.cities = cities;

        //每项的宽度
        itemWidth = (AndroidUtils.getScreenWidth(context) - AndroidUtils.dp2px(context, 15.0F) * 2 - AndroidUtils.dp2px(context, 20.0F) * 2) / 3;
    }

    /**
     * 设置数据源
     * @param cities
     */
    public void setCities(List<String> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities != null ? cities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_from_city, parent, false);
        }
        // The height divides before multiplying, so 290 / 5 * 2 = 116. New params are set on every
        // bind, so recycled cells get the size too.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth / 5 * 2);
        TextView tvCity = convertView.findViewById(R.id.tvCity);
        tvCity.setLayoutParams(params);
        tvCity.setText(cities.get(position));
        return convertView;
    }

}
