/*
 * Shows tariff cards with single selection and per-card expand/collapse, keeping both states on
 * the Tariff objects in the shared list. Binding fills the name, tagline, currency, price and a
 * bulleted "great for" text. It then shows either a nested feature list or a descriptive text,
 * depending on which layout the adapter was built with. The adapter is the click listener for
 * three views per row, each tagged with its position. onClick reads that tag to select a tariff,
 * which clears all others and rebinds every row, or to toggle details, which flips one item and
 * rebinds only that row. In both cases the caller's listener is notified.
 */
package com.renvobex.app.adapters.redesign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.MovingPrices;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.USER;

import java.util.List;

public class TariffRedesignAdapter extends RecyclerView.Adapter<TariffRedesignAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Called directly from onClick with no null check, so a non-null listener is required.
     */
    private OnListInteraction mListener;
    /**
     * Holds the selected and expanded flags for each tariff; onClick mutates these objects in
     * place, so the caller's list sees the changes.
     */
    private List<MovingPrices.Tariff> list;
    private int layout;

    public interface OnListInteraction {
        void onItemClick(MovingPrices.Tariff item);

        void onPackageToggle(int pos);
    }

    public TariffRedesignAdapter(Context context, List<MovingPrices.Tariff> list, OnListInteraction mListener) {
        this.list = list;
        this.mListener = mListener;
        this.context = context;
        layout = R.layout.item_tariff_redesign;
    }

    /**
     * Any layout other than item_tariff_redesign takes the descriptive-text branch in
     * onBindViewHolder, so it needs tvDescriptiveDetails rather than rvFeatures.
     */
    public TariffRedesignAdapter(Context context, List<MovingPrices.Tariff> list, OnListInteraction mListener, int layout) {
        this.list = list;
        this.mListener = mListener;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.item = list.get(position);
        holder.tvTariff.setText(holder.item.getName());
        holder.tvTagline.setText(holder.item.getTagline());
        // The currency comes from USER, so every row shows the same currency whatever the tariff.
        holder.tvCurrency.setText(USER.getCurrency());
        holder.tvPrice.setText(String.valueOf(holder.item.getFinalPrice()));
        // The icon reflects isSelected, which is only changed by the selection branch of onClick.
        holder.ibSelected.setImageResource(holder.item.isSelected() ? R.drawable.step_checked : R.drawable.drawable_address_unselected);
        holder.tvTagline.setVisibility(CUtils.isEmpty(holder.item.getTagline()) ? View.GONE : View.VISIBLE);

        // Each entry is joined with a newline, trimmed, and then every hyphen becomes a bullet
        // plus two tabs. For example, ["-Studio", "-1 bedroom"] becomes "•\t\tStudio\n•\t\t1
        // bedroom"; hyphens inside an entry are replaced too.
        StringBuilder sbGreatFor = new StringBuilder();
        for (int i = 0; i < holder.item.getGreatForList().size(); i++) {

            sbGreatFor.append(holder.item.getGreatForList().get(i) + "\n");
        }
        holder.tvGreatFor.setText(sbGreatFor.toString().trim().replace("-", "•\t\t"));
        // The label is hidden when there are no entries, leaving tvGreatFor empty.
        holder.tvLabelGreatFor.setVisibility(holder.item.getGreatForList() == null || holder.item.getGreatForList().isEmpty() ? View.GONE : View.VISIBLE);

        //Listeners

        holder.lytTariff.setOnClickListener(this);
        // Tags hold the position at bind time; because every state change rebinds the affected
        // rows, the tags stay current for onClick.
        holder.lytTariff.setTag(position);

        holder.ibSelected.setOnClickListener(this);
        holder.ibSelected.setTag(position);

        // The layout is fixed per adapter, so every row takes the same branch.
        if (layout == R.layout.item_tariff_redesign) {

            // Feature list

            holder.rvFeatures.setLayoutManager(new LinearLayoutManager(context));
            // A new feature adapter is attached on every bind, and features are bound even when
            // the card is collapsed; visibility below only hides them.
            holder.rvFeatures.setAdapter(new TariffFeaturesRedesignAdapter(context, holder.item.getDetails().getFeatures()));
            // Disabling nested scrolling lets the outer list handle scrolling while the inner list
            // just lays out all its features.
            holder.rvFeatures.setNestedScrollingEnabled(false);
            //View Details
            holder.tvViewDetails.setOnClickListener(this);
            holder.tvViewDetails.setTag(position);
            // Text color is the same in both states; only the label and the arrow drawable show
            // whether the card is expanded.
            if (holder.item.isExpanded()) {
                holder.tvViewDetails.setText("Less Details");
                holder.tvViewDetails.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.tvViewDetails.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_dropdown_up), null);
            } else {
                holder.tvViewDetails.setText("View Details");
                holder.tvViewDetails.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.tvViewDetails.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_dropdown_black), null);
            }
            holder.rvFeatures.setVisibility(holder.item.isExpanded() ? View.VISIBLE : View.GONE);

        } else {

            // Show description instead of features
            holder.tvDescriptiveDetails.setText(holder.item.getDescriptiveDetails());
            // Same toggle wiring as the feature branch, so onClick handles both layouts
            // identically.
            holder.tvViewDetails.setOnClickListener(this);
            holder.tvViewDetails.setTag(position);
            if (holder.item.isExpanded()) {
                holder.tvViewDetails.setText("Less Details");
                holder.tvViewDetails.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.tvViewDetails.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_dropdown_up), null);
            } else {
                holder.tvViewDetails.setText("View Details");
                holder.tvViewDetails.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.tvViewDetails.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_dropdown_black), null);
            }

            holder.tvDescriptiveDetails.setVisibility(holder.item.isExpanded() ? View.VISIBLE : View.GONE);

        }

    }

    @Override
    public void onClick(View v) {

        // The tag was set as an Integer in onBindViewHolder for each of the three views that use
        // this listener.
        int position = (int) v.getTag();

        switch (v.getId()) {

            // Tapping either the radio icon or the card body selects the tariff.
            case R.id.ibSelected:
            case R.id.lytTariff:

                // Single selection: with item 0 selected, tapping item 2 clears all three flags
                // and then sets only item 2.
                for (int i = 0; i < list.size(); i++) {

                    list.get(i).setSelected(false);
                }

                list.get(position).setSelected(true);
                // Any row's icon may have changed, so every row is rebound.
                notifyDataSetChanged();
                // The listener is told after the flags are updated, so it sees the new selection.
                mListener.onItemClick(list.get(position));


                break;


            case R.id.tvViewDetails:

                // Called before the flag is flipped, so a listener reading the item at this point
                // still sees the old expanded state.
                mListener.onPackageToggle(position);
                list.get(position).setExpanded(!list.get(position).isExpanded());
                // Only this card's details change, so just its row is rebound.
                notifyItemChanged(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        private final TextView tvTariff, tvTagline, tvCurrency, tvPrice, tvViewDetails, tvGreatFor, tvLabelGreatFor, tvDescriptiveDetails;
        private final ImageButton ibSelected;
        private final LinearLayout lytTariff;
        /**
         * Only populated and used with the default layout; the other layout shows
         * tvDescriptiveDetails instead.
         */
        private final RecyclerView rvFeatures;
        private MovingPrices.Tariff item;

        private ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvTariff = itemView.findViewById(R.id.tvTariff);
            tvTagline = itemView.findViewById(R.id.tvTagline);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvViewDetails = itemView.findViewById(R.id.tvViewDetails);
            tvLabelGreatFor = itemView.findViewById(R.id.tvLabelGreatFor);
            tvGreatFor = itemView.findViewById(R.id.tvGreatFor);
            ibSelected = itemView.findViewById(R.id.ibSelected);
            lytTariff = itemView.findViewById(R.id.lytTariff);
            tvDescriptiveDetails = itemView.findViewById(R.id.tvDescriptiveDetails);
            rvFeatures = itemView.findViewById(R.id.rvFeatures);
        }
    }
}
