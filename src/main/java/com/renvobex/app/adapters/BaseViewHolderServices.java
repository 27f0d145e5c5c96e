/*
 * Records the adapter position on each bind, then makes subclasses reset their views through
 * clear() before reuse.
 */
package com.renvobex.app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolderServices extends RecyclerView.ViewHolder {
    private int mCurrentPosition;

    public BaseViewHolderServices(View itemView) {
        super(itemView);
    }

    public void onBind(int position) {
        this.mCurrentPosition = position;
        clear();
    }

    protected abstract void clear();

    public int getmCurrentPosition() {
        return mCurrentPosition;
    }
}
