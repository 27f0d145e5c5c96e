/*
 * Lists addresses with single selection and a city filter. It keeps the full list and a filtered
 * view: binding and the item count use the filtered one, while selection and filtering walk the
 * full one. A tap clears every selection flag, marks the tapped address, refreshes the list and
 * reports the address to the listener. The filter replaces the filtered view and tells the
 * listener when nothing matches.
 */
package com.renvobex.app.adapters;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.utils.app.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> implements Filterable {

    private List<Address> list;
    private List<Address> filteredList;
    private OnListInteraction mListener;

    public AddressAdapter(List<Address> items, OnListInteraction listener) {
        list = items;
        // Both fields start as the same list object, so until a filter runs the view shows every
        // item.
        filteredList = items;
        mListener = listener;

    }


    @NonNull
    @Override

    public AddressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The holder keeps the bound address so the click handler acts on this row's item.
        holder.item = filteredList.get(position);
        holder.tvTitle.setText(holder.item.getAlias());
        holder.tvAddress.setText(LocationUtils.getAddressString(holder.item));
        // The tick shows the address's own selected flag, so selection survives recycling.
        holder.ivTick.setVisibility(holder.item.isSelected() ? View.VISIBLE : View.GONE);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection change runs as a later message on the current thread's looper, not
                // inside the click callback itself.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        // Every address is cleared, including those hidden by the filter.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelected(false);
                        }
                        holder.item.setSelected(true);
                        // The whole list is refreshed because the previously selected row can be
                        // at any position.
                        notifyDataSetChanged();
                        if (mListener != null) {
                            mListener.onItemClick(holder.item);
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null filtered list is reported as zero rows.
        return filteredList != null ? filteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering always supplies an ArrayList, which makes this cast hold.
                filteredList = (ArrayList<Address>) results.values;
                notifyDataSetChanged();
                // Both null and empty results trigger onFilterEmpty, after the list has already
                // been refreshed.
                if (filteredList == null || filteredList.isEmpty()) {
                    mListener.onFilterEmpty();
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is trimmed and lower-cased; city names are lower-cased below, so
                // matching ignores case.
                String queryString = charSequence.toString().trim();
                FilterResults filterResults = new FilterResults();
                ArrayList<Address> filtered = new ArrayList<>();
                queryString = queryString.toLowerCase();
                for (int i = 0; i < list.size(); i++) {
                    Address item = list.get(i);
                    // An empty query keeps every address.
                    if ("".equals(queryString)){
                        filtered.add(item);
                    }else if (queryString.contains(item.getCity().toLowerCase())) {
                        filtered.add(item);
                    }
                }
                filterResults.count = filtered.size();
                filterResults.values = filtered;
                return filterResults;
            }
        };
    }


    /**
     * Callbacks for a selected address and for a filter that matched nothing.
     */
    public interface OnListInteraction {
        void onItemClick(Address address);

        void onFilterEmpty();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        private final TextView tvTitle;
        private final TextView tvAddress;
        private final ImageView ivTick;

        private Address item;

        private ViewHolder(View view) {
            super(view);
            this.view = view;
            this.tvTitle = view.findViewById(R.id.tvAddressTitle);
            this.tvAddress = view.findViewById(R.id.tvAddress);
            this.ivTick = view.findViewById(R.id.ivTick);
        }

    }
}
