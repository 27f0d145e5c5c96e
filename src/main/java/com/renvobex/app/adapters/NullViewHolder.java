/*
 * Holds a view with no bound data; bind does nothing, so the row shows its inflated layout
 * unchanged.
 */
package com.renvobex.app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NullViewHolder extends RecyclerView.ViewHolder {
    public NullViewHolder(View itemView) {
        super(itemView);
    }

    public void bind() {

    }
}
