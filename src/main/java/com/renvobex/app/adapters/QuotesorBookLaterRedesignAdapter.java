/*
 * Lists plain strings, one per row, each set as the text of tvCheckItem in the item_quotes layout.
 * Binding is wrapped so that any exception during lookup or setText is logged through LOGGER
 * rather than thrown. The class also has a click handler that toggles an ExpandableLinearLayout
 * taken from the clicked view's tag.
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

public class QuotesorBookLaterRedesignAdapter extends RecyclerView.Adapter<QuotesorBookLaterRedesignAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference, and each entry is shown as is.
     */
    private final List<String> mValues;
    private final int layout;
    private final Context context;

    public QuotesorBookLaterRedesignAdapter(Context context, List<String> items) {
        mValues = items;
        layout = R.layout.item_quotes;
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
        // If binding fails, the recycled row keeps whatever text it showed before.
        try {
            holder.mItem = mValues.get(position);
            holder.tvCheckItem.setText(holder.mItem);
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Expects the clicked view's tag to be an ExpandableLinearLayout, and flips it between
     * expanded and collapsed.
     */
    @Override
    public void onClick(View view) {
        ((ExpandableLinearLayout) view.getTag()).toggle();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView tvCheckItem;
        private String mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvCheckItem = (TextView) view.findViewById(R.id.tvCheckItem);

        }

    }
}
