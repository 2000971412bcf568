/*
 * Rebuilds Pull2RefreshRecyclerView.SavedState from a parcel through its parcel constructor and
 * makes arrays of it. The class is package-private.
 */
package com.stone.kuangbaobao.view.Pull2RefreshRecyclerView;

import android.os.Parcel;
import android.os.Parcelable;

class SavedStateCreator implements Parcelable.Creator<Pull2RefreshRecyclerView.SavedState> {

    @Override
    public Pull2RefreshRecyclerView.SavedState createFromParcel(Parcel in) {
        return new Pull2RefreshRecyclerView.SavedState(in);
    }

    @Override
    public Pull2RefreshRecyclerView.SavedState[] newArray(int size) {
        return new Pull2RefreshRecyclerView.SavedState[size];
    }
}
