/*
 * Shows a list of strings in subservice_layout rows and passes the tapped string to an
 * OnClickListener callback. updateCityNames can swap the whole list at any time, after which every
 * row is redrawn. The inflater is made once from the constructor's context.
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

public class SubServicesDropdown extends RecyclerView.Adapter<SubServicesDropdown.ViewHolder> {

    private LayoutInflater inflater;
    private List<String> cityAreaNames;
    private OnClickListener callback;

    public SubServicesDropdown(Context context, List<String> cityAreaNames, OnClickListener callback) {
        this.inflater = LayoutInflater.from(context);
        this.cityAreaNames = cityAreaNames;
        this.callback = callback;
    }


    /**
     * Swaps in the new list by reference rather than copying it; notifyDataSetChanged makes
     * RecyclerView ask getItemCount again and rebind every row, without item animations.
     */
    public void updateCityNames(List<String> cityAreaNames) {
        this.cityAreaNames = cityAreaNames;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View serviceView = inflater.inflate(R.layout.subservice_layout, parent, false);
        return new ViewHolder(serviceView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(cityAreaNames.get(position));
        // Reads the list field at tap time, so after updateCityNames the captured index points
        // into the new list.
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
            // The row layout must contain a view with the id areaName.
            name = itemView.findViewById(R.id.areaName);
        }
    }

    public interface OnClickListener {

        void itemClicked(String areaName);
    }


}
