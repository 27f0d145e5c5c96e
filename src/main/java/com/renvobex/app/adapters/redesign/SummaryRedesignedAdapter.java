/*
 * Shows a list of summary rows, each a key with a trimmed value, plus optional nested key/value
 * rows added to the row's lytRooms container. The adapter keeps a reference to the list it is
 * given; updateList swaps in a new list and redraws every visible row. Binding runs inside a try
 * block, so an exception on one item is printed and that row is left partly bound rather than
 * crashing the list.
 */
package com.renvobex.app.adapters.redesign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.SummaryItem;

import java.util.List;

public class SummaryRedesignedAdapter extends RecyclerView.Adapter<SummaryRedesignedAdapter.ViewHolder> {

    /**
     * Stored as given, not copied; a null list is allowed and getItemCount reports 0 for it.
     */
    private List<SummaryItem> mValues;
    private final int layout;
    private final Context context;
    boolean hasAttachemnts = false;

    public SummaryRedesignedAdapter(Context context, List<SummaryItem> items) {
        mValues = items;
        layout = R.layout.item_summary_redesign;
        this.context = context;
    }

    public void updateList(List<SummaryItem> items) {

        // No diff is computed, so notifyDataSetChanged rebinds every visible row even if only one
        // item changed.
        mValues = items;
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {

            holder.mItem = mValues.get(position);
            holder.tvKey.setText(holder.mItem.getKey());
            // If getValue() returns null, trim throws; the catch below prints it and skips the
            // remaining steps, including clearing lytRooms.
            holder.tvValue.setText(holder.mItem.getValue().trim());
            // Cleared for every item because holders are recycled, so rows from the previously
            // bound item would otherwise remain.
            holder.lytRooms.removeAllViews();
            if (holder.mItem.getSummaryItemList() != null
                    && !holder.mItem.getSummaryItemList().isEmpty()) {


                // The inflater comes from the adapter's context rather than the parent view, so
                // nested rows use that context's theme.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                for (int i = 0; i < holder.mItem.getSummaryItemList().size(); i++) {

                    // Inflating with a null parent drops the root layout params from the XML, so
                    // addView gives the row the container's default LinearLayout params. Each
                    // nested row is inflated and filled before the filter check, so a zero-priced
                    // one is simply discarded; the match is exact apart from case, so "aed 0" is
                    // skipped but "AED 0.00" is shown.
                    LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_key_values, null);
                    ((TextView) view.findViewById(R.id.tvKey)).setText(holder.mItem.getSummaryItemList().get(i).getKey());
                    ((TextView) view.findViewById(R.id.tvValue)).setText(holder.mItem.getSummaryItemList().get(i).getValue());
                    // Zero-priced entries are not shown
                    if (!holder.mItem.getSummaryItemList().get(i).getValue().equalsIgnoreCase("AED 0")){
                    holder.lytRooms.addView(view);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mValues != null ? mValues.size() : 0;
    }

    public boolean isHasAttachemnts() {
        return hasAttachemnts;
    }

    public void setHasAttachemnts(boolean hasAttachemnts) {
        this.hasAttachemnts = hasAttachemnts;
    }

    /**
     * Looks up child views once per inflated row so rebinding a recycled holder only sets data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView tvKey, tvValue;
        private final LinearLayout lytRooms;
        private SummaryItem mItem;
        private final View separator;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvKey = (TextView) mView.findViewById(R.id.tvKey);
            tvValue = (TextView) mView.findViewById(R.id.tvValue);
            lytRooms = (LinearLayout) view.findViewById(R.id.lytRooms);
            separator = (View) view.findViewById(R.id.separator);

        }
    }
}
