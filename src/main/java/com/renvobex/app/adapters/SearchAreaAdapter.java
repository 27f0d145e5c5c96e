/*
 * Lists area names in search_area_layout rows and reports the tapped name through the
 * OnClickListener callback given at construction. The inflater is built once from the
 * constructor's context and reused for every row.
 */
package com.renvobex.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

import java.util.List;

public class SearchAreaAdapter extends RecyclerView.Adapter<SearchAreaAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Held by reference, and its order is the display order.
     */
    private List<String> cityAreaNames;
    private OnClickListener callback;

    public SearchAreaAdapter(Context context, List<String> cityAreaNames, OnClickListener callback) {
        this.inflater = LayoutInflater.from(context);
        this.cityAreaNames = cityAreaNames;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View serviceView = inflater.inflate(R.layout.search_area_layout, parent, false);
        return new ViewHolder(serviceView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(cityAreaNames.get(position));
        // The lambda captures the bind-time position and reads the list again on click, so it
        // reports whatever name sits at that index when the row is tapped.
        holder.itemView.setOnClickListener((data) -> callback.itemClicked(cityAreaNames.get(position)));
    }

    @Override
    public int getItemCount() {
        return cityAreaNames.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.areaName);
        }
    }

    /**
     * Implemented by the caller to receive the exact string shown in the tapped row.
     */
    public interface OnClickListener {

        void itemClicked(String areaName);
    }


}
