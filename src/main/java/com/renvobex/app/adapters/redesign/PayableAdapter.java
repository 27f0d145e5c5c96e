/*
 * Shows SummaryItem key/value rows in a RecyclerView and picks one of two row layouts per item.
 * getItemViewType marks the row whose key is "Service Fee:" as INFO_BUTTON. onCreateViewHolder
 * inflates a data-bound info layout for that row and the chosen plain layout for every other row.
 * onBindViewHolder fills in the key and the trimmed value, and for the info row it wires the icon
 * to the PayableAdapterCallBack. updateList swaps the whole backing list and redraws every row.
 */
package com.renvobex.app.adapters.redesign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.databinding.ItemPaymentBreakDownInfoBinding;

import java.util.List;

public class PayableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes are returned by getItemViewType and compared in onCreateViewHolder;
     * any value other than INFO_BUTTON falls back to the plain layout.
     */
    private static final int SIMPLE = 1;
    private static final int INFO_BUTTON = 2;
    boolean hasAttachemnts = false;
    PayableAdapterCallBack callBack;
    /**
     * This is the layout for plain rows; the two-argument constructor and the callback constructor
     * fix it to R.layout.item_payment_breakdown.
     */
    private final int layout;
    private final Context context;
    /**
     * The list is held by reference, and getItemCount and every bind read it directly, so changes
     * made to it by the caller appear on the next bind.
     */
    private List<SummaryItem> mValues;

    /**
     * A caller-supplied layout must contain TextViews with ids tvKey and tvValue, because
     * ViewHolder1 looks them up by those ids.
     */
    public PayableAdapter(Context context, List<SummaryItem> items, int layout) {
        mValues = items;
        this.layout = layout;
        this.context = context;
    }

    public PayableAdapter(Context context, List<SummaryItem> items) {
        mValues = items;
        this.layout = R.layout.item_payment_breakdown;
        this.context = context;
    }

    public PayableAdapter(Context context, List<SummaryItem> items, PayableAdapterCallBack callBack) {
        mValues = items;
        this.layout = R.layout.item_payment_breakdown;
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * The list reference is replaced and notifyDataSetChanged is called, so every visible row is
     * rebound without per-item change animations.
     */
    public void updateList(List<SummaryItem> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == INFO_BUTTON) {
            ItemPaymentBreakDownInfoBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_payment_break_down_info, parent, false);
            return new ViewHolder2(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(layout, parent, false);
            return new ViewHolder1(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder1) {
            ViewHolder1 holder1 = (ViewHolder1) holder;
            holder1.mItem = mValues.get(position);
            holder1.tvKey.setText(holder1.mItem.getKey());
            // The value is trimmed before display, so leading or trailing whitespace in the data
            // does not shift the text.
            holder1.tvValue.setText(holder1.mItem.getValue().trim());

        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 holder1 = (ViewHolder2) holder;
            SummaryItem item = mValues.get(position);
            // Visibility and the listener are set again on each bind, so a recycled holder always
            // shows the icon and reports its own icon view to the callback.
            holder1.binding.ivInfo.setVisibility(View.VISIBLE);
            holder1.binding.ivInfo.setOnClickListener(view -> {
                callBack.showExtraPayInfo(holder1.binding.ivInfo);
            });
            holder1.binding.tvKey.setText(item.getKey());
            holder1.binding.tvValue.setText(item.getValue().trim());
        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The match is exact and case-sensitive, including the colon; for example, a key of
        // "Service Fee" without the colon gets the SIMPLE layout and no info icon.
        if (mValues.get(position).getKey().equals("Service Fee:")) {
            return INFO_BUTTON;
        } else {
            return SIMPLE;
        }
    }

    public interface PayableAdapterCallBack {
        void showExtraPayInfo(View view);
    }

    /**
     * This holder is for plain rows; the key and value TextViews are found once at creation, so
     * binding only sets their text.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView tvKey;
        private final TextView tvValue;
        private SummaryItem mItem;

        public ViewHolder1(View view) {
            super(view);
            mView = view;
            tvKey = (TextView) view.findViewById(R.id.tvKey);
            tvValue = (TextView) view.findViewById(R.id.tvValue);
        }
    }

    /**
     * This holder is for the Service Fee row and reaches its views through the binding object
     * instead of findViewById.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        private final ItemPaymentBreakDownInfoBinding binding;

        public ViewHolder2(ItemPaymentBreakDownInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
