package com.renvobex.app.adapters;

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

/**
 * Shows key/value summary rows, each with an optional nested list of key/value lines.
 */
public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.ViewHolder> {

    private final List<SummaryItem> mValues;
    private final int layout;
    boolean hasAttachemnts = false;
    private final Context context;

    public SummaryAdapter(Context context, List<SummaryItem> items) {
        mValues = items;
        layout = R.layout.item_summary;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.tvKey.setText(holder.mItem.getKey());
        // getValue must not return null, since it is trimmed before display.
        holder.tvValue.setText(holder.mItem.getValue().trim());

        if (holder.mItem.getSummaryItemList() != null && !holder.mItem.getSummaryItemList().isEmpty()) {
            // Clearing first stops a recycled holder from keeping the lines of an earlier item.
            holder.lytRooms.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < holder.mItem.getSummaryItemList().size(); i++) {
                // Inflating with a null parent ignores the layout params on the item_key_values
                // root.
                LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.item_key_values, null);
                ((TextView) linearLayout.findViewById(R.id.tvKey)).setText(holder.mItem.getSummaryItemList().get(i).getKey());
                ((TextView) linearLayout.findViewById(R.id.tvValue)).setText(holder.mItem.getSummaryItemList().get(i).getValue() );
                // zero-priced entries are not shown
                if(!holder.mItem.getSummaryItemList().get(i).getValue().equalsIgnoreCase("AED 0")){
                    // Each line is added only if its value is not "AED 0"; matching ignores case.
                    holder.lytRooms.addView(linearLayout);
                }
            }


        }
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * The adapter only stores this flag and never reads it while binding.
     */
    public boolean isHasAttachemnts() {
        return hasAttachemnts;
    }

    public void setHasAttachemnts(boolean hasAttachemnts) {
        this.hasAttachemnts = hasAttachemnts;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView tvKey;
        private final TextView tvValue;
        private final LinearLayout lytRooms;
        private SummaryItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvKey = (TextView) view.findViewById(R.id.tvKey);
            tvValue = (TextView) view.findViewById(R.id.tvValue);
            lytRooms = (LinearLayout) view.findViewById(R.id.lytRooms);

        }

    }
}
