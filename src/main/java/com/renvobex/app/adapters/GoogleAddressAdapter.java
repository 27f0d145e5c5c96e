/*
 * Lists address strings in a RecyclerView and reports taps to the owning GoogleAddressesActivity
 * by position. The adapter itself is the click listener for every row. Each row's tag holds the
 * position it was bound at, and onClick casts that tag back to int and passes it to the activity's
 * onSelected.
 */
package com.renvobex.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.activities.GoogleAddressesActivity;

import java.util.List;

public class GoogleAddressAdapter extends RecyclerView.Adapter<GoogleAddressAdapter.ViewHolder> implements View.OnClickListener {

    private List<String> list;
    GoogleAddressesActivity context;

    public GoogleAddressAdapter(List<String> list, GoogleAddressesActivity addressesActivity) {
        this.list = list;
        this.context = addressesActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.item = list.get(position);
        holder.tvAddress.setText(holder.item);
        holder.itemView.setOnClickListener(this);
        // The tag is rewritten on every bind, so a recycled row reports its current position
        // rather than one from an earlier bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // Relies on the Integer tag set in onBindViewHolder; the cast assumes every view using
        // this listener carries one.
        context.onSelected((int)view.getTag());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final TextView tvAddress;
        private String item;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            tvAddress = itemView.findViewById(R.id.tvAddress);
        }
    }

    /**
     * A callback shaped for selection by position; the adapter itself calls onSelected on its
     * GoogleAddressesActivity field.
     */
    public interface OnAddressClick {
        void onSelected(int pos);
    }
}
