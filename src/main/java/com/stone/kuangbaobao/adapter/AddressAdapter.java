/*
 * RecyclerView adapter for a list of addresses built on LoadMoreAdapter: createItemHolder and
 * bindItemView delegate to createHolder and bindHolder, which inflate item_address and fill in the
 * address text. In ADDRESS mode each row shows its button bar and wires delete and modify clicks
 * to listener objects built from this adapter and that row's address. Row clicks reach the
 * holder's onItemClick, which forwards them to the optional ItemClickListener, and setData swaps
 * the list and redraws.
 */
package com.stone.kuangbaobao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.model.AddressDataObj;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;

import java.util.List;

public class AddressAdapter extends LoadMoreAdapter {

    private Context context;
    private List<AddressDataObj> addresses;
    private ItemClickListener itemClickListener;
    private String type;
    /**
     * Package-private, so other classes in this package can reach it; it is set through
     * setActionListener.
     */
    AddressActionListener actionListener;

    public AddressAdapter(Context context, List<AddressDataObj> addresses, String type) {
        this.context = context;
        this.addresses = addresses;
        this.type = type;
        // Any type other than SUBMIT, including null, becomes ADDRESS; "submit" in lower case also
        // becomes ADDRESS because the check is case-sensitive.
        this.type = ("SUBMIT".equals(this.type)) ? this.type : "ADDRESS";
    }

    public void setActionListener(AddressActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public LoadMoreAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindItemView(LoadMoreAdapter.ItemHolder holder, int position) {
        // The cast holds because createItemHolder builds every holder through createHolder.
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * 创建View
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定View
     */
    public void bindHolder(ViewHolder holder, int position) {
        final AddressDataObj address = addresses.get(position);
        holder.tvAddress.setText(address.address);
        // In SUBMIT mode the buttons keep their state from the layout and get no click listeners.
        if ("ADDRESS".equals(type)) {
            holder.llButtons.setVisibility(View.VISIBLE);
            holder.tvDel.setOnClickListener(new AddressDeleteClickListener(this, address));
            holder.tvModify.setOnClickListener(new AddressEditClickListener(this, address));
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<AddressDataObj> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty rather than failing.
        return addresses != null ? addresses.size() : 0;
    }

    class ViewHolder extends LoadMoreAdapter.ItemHolder {
        @Bind(R.id.tvAddress)
        TextView tvAddress;
        @Bind(R.id.tvDel)
        TextView tvDel;
        @Bind(R.id.tvModify)
        TextView tvModify;
        @Bind(R.id.lineAbout)
        FrameLayout lineAbout;
        @Bind(R.id.llButtons)
        LinearLayout llButtons;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            // Null-checked because setItemClickListener is optional.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    public interface AddressActionListener {
        void onEditAddress(AddressDataObj address);

        void onDeleteAddress(AddressDataObj address);
    }

}
