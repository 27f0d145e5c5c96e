/*
 * Lists the quotes on a lead, showing the service provider's name, the price, the rating and the
 * review count, and hands a tapped quote to the owning DetailLeadFragment. The layout defaults to
 * item_quote_small; the second constructor takes another layout, which needs the same view ids.
 * The adapter is the single click listener for all rows, and each row's tag holds its quote.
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
import com.renvobex.app.fragments.DetailLeadFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.PRICING;

import java.util.List;

public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.ViewHolder>  implements View.OnClickListener {

    private final List<LeadDetails.MainQuotes> mValues;
    private final int layout;

    private final DetailLeadFragment context;

    public QuotesAdapter(DetailLeadFragment context, List<LeadDetails.MainQuotes> list) {
        mValues = list;
        layout=R.layout.item_quote_small;

        this.context=context;
    }

    public QuotesAdapter(DetailLeadFragment context, List<LeadDetails.MainQuotes> list,int layout) {
        mValues = list;
        this.layout=layout;

        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.mItem = mValues.get(position);

        holder.tvCompany.setText(holder.mItem.getSP().getName());
        // Status 3 shows the fixed text Survey requested instead of a price. Any other status
        // shows the price formatted with its unit.
        holder.tvPrice.setText((holder.mItem.getStatus()==3)? "Survey requested" : PRICING.getFormattedPrice( holder.mItem.getQuoteUnit(),holder.mItem.getQuotePrice()));
        // The text shows the rating after CUtils.round, while the bar gets it through
        // CUtils.getDouble, so the two displays use separate conversions.
        holder.tvRating.setText(String.valueOf(CUtils.round(holder.mItem.getSP().getServiceProviderRating())));
        holder.tvReviews.setText(holder.mItem.getSP().getTotalReviews()+" reviews");

        holder.ratingBar.setRating((float) CUtils.getDouble(holder.mItem.getSP().getServiceProviderRating()));

        // The listener and tag are set on every bind, so a recycled row reports its current quote.
        holder.mView.setOnClickListener(this);
        holder.mView.setTag(holder.mItem);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onClick(View view) {
        // The tag is the MainQuotes set at bind time.
        context.onQuoteOpen((LeadDetails.MainQuotes) view.getTag());
    }

    /**
     * The adapter calls onQuoteOpen on its DetailLeadFragment field directly.
     */
    public interface OnQuoteInteraction {
        void onQuoteOpen(LeadDetails.MainQuotes quote);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final View mView;
        private LeadDetails.MainQuotes mItem;

        private final TextView tvCompany,tvPrice,tvRating,tvReviews;
        private final RatingBar ratingBar;

        public ViewHolder(View view) {
            super(view);
            mView=view;

            tvCompany=view.findViewById(R.id.tvCompany);
            tvPrice=view.findViewById(R.id.tvPrice);
            tvRating=view.findViewById(R.id.tvRating);
            tvReviews=view.findViewById(R.id.tvReviews);

            ratingBar=view.findViewById(R.id.ratingBar);

        }

    }


}
