/*
 * Shows each quote of a lead as a row with company name, price or survey note, rating and review
 * count, and hands a tapped quote back to the detail fragment. Rows are inflated from one layout
 * chosen at construction, and onBindViewHolder copies the quote's fields into the holder's views.
 * Instead of a listener per row, the adapter itself listens on every row view and finds the quote
 * through the view's tag. Each bind overwrites that tag, so a recycled row reports the quote it
 * currently shows.
 */
package com.renvobex.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.LeadDetails;
import com.renvobex.app.fragments.DetailLeadRedesignFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.PRICING;

import java.util.List;

public class QuotesRedesignAdapter extends RecyclerView.Adapter<QuotesRedesignAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference, not copied, so changes to the caller's list show only after the adapter
     * is notified.
     */
    private final List<LeadDetails.MainQuotes> mValues;
    private final int layout;
    /**
     * Receives tapped quotes through its onQuoteOpen method.
     */
    private final DetailLeadRedesignFragment context;

    public interface OnQuoteInteraction {
        void onQuoteOpen(LeadDetails.MainQuotes quote);
    }

    public QuotesRedesignAdapter(DetailLeadRedesignFragment context, List<LeadDetails.MainQuotes> items) {
        mValues = items;
        layout = R.layout.item_quote_small;
        this.context = context;
    }

    /**
     * Lets a caller use another row layout, which must still contain tvCompany, tvPrice, tvRating,
     * tvReviews and ratingBar, because ViewHolder looks up all five.
     */
    public QuotesRedesignAdapter(DetailLeadRedesignFragment context, List<LeadDetails.MainQuotes> items, int layout) {
        mValues = items;
        this.layout = layout;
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
        holder.tvCompany.setText(holder.mItem.getSP().getName());
        // Status 3 replaces the price with a fixed "Survey requested" label; any other status
        // shows the quote unit and price as formatted by PRICING.
        holder.tvPrice.setText(
                holder.mItem.getStatus() == 3 ? "Survey requested" :
                        PRICING.getFormattedPrice(holder.mItem.getQuoteUnit(), holder.mItem.getQuotePrice()));
        holder.tvRating.setText(String.valueOf(CUtils.round(holder.mItem.getSP().getServiceProviderRating())));
        holder.tvReviews.setText(holder.mItem.getSP().getTotalReviews() + " reviews");
        // The same provider rating feeds both the rounded text and the bar, read as a double and
        // narrowed to float for RatingBar.
        holder.ratingBar.setRating((float) CUtils.getDouble(holder.mItem.getSP().getServiceProviderRating()));

        // The one adapter instance serves as listener for every row; the tag set next is what
        // tells onClick which quote was tapped.
        holder.mView.setOnClickListener(this);
        holder.mView.setTag(holder.mItem);
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onClick(View view) {
        // Casts the tag stored during bind back to a quote, so this works only on row views this
        // adapter has bound.
        context.onQuoteOpen((LeadDetails.MainQuotes) view.getTag());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView tvCompany;
        private final TextView tvPrice;
        private final TextView tvRating;
        private final TextView tvReviews;
        private final RatingBar ratingBar;
        private LeadDetails.MainQuotes mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvCompany = (TextView) view.findViewById(R.id.tvCompany);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            tvRating = (TextView) view.findViewById(R.id.tvRating);
            tvReviews = (TextView) view.findViewById(R.id.tvReviews);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        }

    }
}
