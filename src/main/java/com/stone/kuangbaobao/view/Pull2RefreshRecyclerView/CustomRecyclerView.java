/*
 * RecyclerView subclass whose only constructor passes a null Context upward.
 */
package com.stone.kuangbaobao.view.Pull2RefreshRecyclerView;

import android.support.v7.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    protected CustomRecyclerView(){
        super(null);
    }
}
