/*
 * Supplies news rows to a LoadMoreAdapter list, each showing a head image, title, introduction and
 * publish date. The overridden hooks route work here: getDataCount gives a null-safe count,
 * createItemHolder goes to createHolder and bindItemView goes to bindItem. Taps reach
 * ViewHolder.onItemClick, which forwards them to the ItemClickListener set through
 * setOnItemClickListener.
 */
package com.stone.kuangbaobao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.model.NewsListResult;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 新闻资讯适配器
 */
public class NewsInfoAdapter extends LoadMoreAdapter {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 数据源
     */
    private List<NewsListResult.DataObj.NewsItemsObj> items;

    /**
     * 点击事件监听器
     */
    private ItemClickListener listener;

    /**
     * 日期时间
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");


    public NewsInfoAdapter(Context context, List<NewsListResult.DataObj.NewsItemsObj> items) {
        this.context = context;
        this.items = items;
    }

    public NewsInfoAdapter.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_news_info, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(NewsInfoAdapter.ViewHolder holder, int position) {
        // Glide crops headImgUrl to fill ivIcon with no fade and shows pictures_no until the image
        // loads. Long.valueOf turns time into a Long, which SimpleDateFormat.format reads as epoch
        // milliseconds in the default time zone.
        NewsListResult.DataObj.NewsItemsObj newsItemsObj = items.get(position);
        //设置图片
        Glide.with(context).load(newsItemsObj.headImgUrl).dontAnimate().centerCrop().placeholder(R.mipmap.pictures_no).into(holder.ivIcon);
        //设置标题
        holder.tvTitle.setText(newsItemsObj.title);
        //设置描述信息
        holder.tvDescription.setText(newsItemsObj.introduction);
        //设置发布日期
        holder.tvTimer.setText(dateFormat.format(Long.valueOf(newsItemsObj.time)));
    }

    @Override
    public void bindItemView(ItemHolder holder, int position) {
        // The cast relies on the holder having come from createItemHolder, which only makes this
        // ViewHolder type.
        bindItem((ViewHolder) holder, position);
    }

    /**
     * This class is not static, so onItemClick can read the adapter's listener. Its constructor
     * fills the four annotated fields through ButterKnife.
     */
    class ViewHolder extends ItemHolder{

        @Bind(R.id.ivIcon)
        RoundedImageView ivIcon;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvDescription)
        TextView tvDescription;
        @Bind(R.id.tvTimer)
        TextView tvTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
            // The base handler runs first, then the adapter-level listener, if set, gets the same
            // view and position.
            super.onItemClick(view, position);
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<NewsListResult.DataObj.NewsItemsObj> items) {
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
