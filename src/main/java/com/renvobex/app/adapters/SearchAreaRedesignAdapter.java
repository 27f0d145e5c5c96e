/*
 * Lists area names and reserves a marker entry, the string ADD_CUSTOM_AREA, for an add-new-address
 * row. getItemViewType maps that marker to view type 0 and every other entry to 1.
 * onCreateViewHolder picks add_new_area_layout or search_area_layout by that type, and
 * onBindViewHolder checks the marker again to choose the text and the click action. Both layouts
 * need an areaName view, since one ViewHolder class serves them both.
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

public class SearchAreaRedesignAdapter extends RecyclerView.Adapter<SearchAreaRedesignAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<String> cityAreaNames;
    private OnClickListener callback;
    /**
     * Text shown on the marker row in place of the marker string; the constructor overwrites this
     * empty default with the caller's value.
     */
    private String manualAddress = "";

    public interface OnClickListener {

        void itemClicked(String areaName);

        /**
         * Called for taps on the marker row, with no area name passed.
         */
        void itemAddNewAddress();
    }


    enum VIEWTYPE {
        /**
         * RecyclerView receives these int values, not the ordinals, as view types, so ADD_NEW_AREA
         * is 0 and EXISTING_AREA is 1.
         */
        EXISTING_AREA(1), ADD_NEW_AREA(0);
        private int VIEWTYPE_VALUE;

        VIEWTYPE(int value) {
            this.VIEWTYPE_VALUE = value;
        }

        public int getVIEWTYPE() {
            return VIEWTYPE_VALUE;
        }
    }

    public SearchAreaRedesignAdapter(Context context, List<String> cityAreaNames, String customArea, OnClickListener callback) {
        this.inflater = LayoutInflater.from(context);
        this.cityAreaNames = cityAreaNames;
        this.callback = callback;
        this.manualAddress = customArea;
    }

    @Override
    public int getItemViewType(int position) {
        // An exact, case-sensitive match on the marker, so an entry such as "add_custom_area" is
        // treated as an ordinary area.
        if (cityAreaNames.get(position).equals("ADD_CUSTOM_AREA")) {
            return VIEWTYPE.ADD_NEW_AREA.getVIEWTYPE();
        } else {
            return VIEWTYPE.EXISTING_AREA.getVIEWTYPE();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View serviceView = null;
        if (viewType == VIEWTYPE.ADD_NEW_AREA.getVIEWTYPE()) {
            serviceView = inflater.inflate(R.layout.add_new_area_layout, parent, false);
        } else {
            serviceView = inflater.inflate(R.layout.search_area_layout, parent, false);
        }
        return new ViewHolder(serviceView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Repeats the marker test instead of reading the holder's view type, so it must stay in
        // step with getItemViewType.
        if (cityAreaNames.get(position).equals("ADD_CUSTOM_AREA")) {
            holder.name.setText(manualAddress);
            holder.itemView.setOnClickListener((data) -> callback.itemAddNewAddress());
        } else {
            holder.name.setText(cityAreaNames.get(position));
            // The captured position is read again on click, so the callback gets the entry at that
            // index at tap time.
            holder.itemView.setOnClickListener((data) -> callback.itemClicked(cityAreaNames.get(position)));
        }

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


}
