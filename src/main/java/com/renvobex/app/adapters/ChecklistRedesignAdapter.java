/*
 * Shows checklist strings, one per row, each with a bullet, using item_checklist for every row.
 * When the hide flag is set, the first row is bound without its bullet. updateAdapter replaces
 * both the list and the flag.
 */
package com.renvobex.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.renvobex.app.R;
import com.renvobex.app.utils.LOGGER;

import java.util.List;

public class ChecklistRedesignAdapter extends RecyclerView.Adapter<ChecklistRedesignAdapter.ViewHolder> implements View.OnClickListener {


    private List<String> mValues;
    private final Context context;
    private final int layout;
    private boolean _shouldHide = false;

    public ChecklistRedesignAdapter(Context context, List<String> items) {
        mValues = items;
        layout = R.layout.item_checklist;
        this.context = context;
    }

    public ChecklistRedesignAdapter(Context context, List<String> items, boolean _shouldHide) {
        mValues = items;
        layout = R.layout.item_checklist;
        this.context = context;
        this._shouldHide = _shouldHide;
    }


    /**
     * Only replaces the fields; rows show the new list and flag the next time they are bound.
     */
    public void  updateAdapter(List<String> items, boolean _shouldHide){
        this.mValues = items;
        this._shouldHide = _shouldHide;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            holder.mItem = mValues.get(position);
            holder.tvCheckItem.setText(holder.mItem);
            // Example: with the flag set, position 0 hides its bullet and position 1 shows it.
            // Both branches set the visibility because holders are reused across positions.
            if (position == 0 && _shouldHide){
                holder.tvBullet.setVisibility(View.GONE);
            } else {
                holder.tvBullet.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // A failure binding one row is logged, and that row keeps whatever it showed before.
            LOGGER.log(this, e);
        }


    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Expects the clicked view's tag to be an ExpandableLinearLayout and toggles it open or
     * closed.
     */
    @Override
    public void onClick(View v) {
        ((ExpandableLinearLayout)v.getTag()).toggle();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private final View mView;
        private String mItem;
        private final TextView tvCheckItem;
        private final TextView tvBullet;



        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvCheckItem = (TextView) view.findViewById(R.id.tvCheckItem);
            tvBullet = (TextView) view.findViewById(R.id.tvBullet);
        }


    }
}
