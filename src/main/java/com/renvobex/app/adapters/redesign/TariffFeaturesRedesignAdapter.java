/*
 * Shows the features of a tariff: each row sets a title and a value and then lists the feature's
 * perks as key/value child rows. The list is fixed at construction. Either the default row layout
 * or a caller-chosen one is used. Each constructor obtains a LayoutInflater once, and
 * onBindViewHolder reuses it for every perk row. Binding errors are passed to LOGGER instead of
 * propagating.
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
import com.renvobex.app.dal.models.MovingPrices;
import com.renvobex.app.utils.LOGGER;

import java.util.List;
import java.util.Map;

public class TariffFeaturesRedesignAdapter extends RecyclerView.Adapter<TariffFeaturesRedesignAdapter.ViewHolder> {

    private final List<MovingPrices.Features> mValues;
    private final int layout;
    private final Context context;
    /**
     * Created in the constructor and reused for every perk row, instead of looking up the service
     * on each bind.
     */
    private LayoutInflater layoutInflater;

    public TariffFeaturesRedesignAdapter(Context context, List<MovingPrices.Features> items) {
        mValues = items;
        layout = R.layout.item_feature_redesign;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * A custom layout must still contain tvTitle, tvValue and lytPerks; otherwise findViewById
     * yields null and binding throws, which the catch below logs.
     */
    public TariffFeaturesRedesignAdapter(Context context, List<MovingPrices.Features> items, int layout) {
        mValues = items;
        this.layout = layout;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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

            holder.tvTitle.setText(holder.mItem.getTitle());
            holder.tvValue.setText(holder.mItem.getValue());

            // Holders are recycled, so perk rows from the previously bound feature must be removed
            // before adding this one's.
            holder.lytPerks.removeAllViews();
            // Perk rows follow the map's iteration order, so their order depends on the Map
            // implementation the model supplies; a null map throws here after the title and value
            // are already set.
            for (Map.Entry<String, String> perk : holder.mItem.getPerks().entrySet()) {
                // Null parent means the perk layout's root layout params are ignored and the
                // LinearLayout applies its defaults on addView.
                LinearLayout view = (LinearLayout) layoutInflater.inflate(R.layout.item_perks_redesign, null);
                ((TextView) view.findViewById(R.id.tvKey)).setText(perk.getKey());
                ((TextView) view.findViewById(R.id.tvValue)).setText(perk.getValue());
                holder.lytPerks.addView(view);
            }

        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the summary adapter, this assumes the list is non-null.
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;

        private final TextView tvTitle, tvValue;
        private final LinearLayout lytPerks;
        private MovingPrices.Features mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            tvTitle = view.findViewById(R.id.tvTitle);
            tvValue = view.findViewById(R.id.tvValue);
            lytPerks = view.findViewById(R.id.lytPerks);

        }
    }
}
