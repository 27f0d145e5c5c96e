/*
 * Shows a list of FAQ entries in a RecyclerView, one row per entry, using a layout chosen by the
 * caller that must contain tvQ and tvA text views. The question is set as plain text. The answer
 * is parsed as HTML, and its links are made tappable.
 */
package com.renvobex.app.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.FAQ;
import com.renvobex.app.utils.LOGGER;

import java.util.List;

public class FAQAdapter2 extends RecyclerView.Adapter<FAQAdapter2.ViewHolder>  {

    private final List<FAQ> mValues;
    private final int layout;

    /**
     * The context argument is not stored. The list is kept by reference, so later changes to it
     * appear after a notify call.
     */
    public FAQAdapter2(Context context, List<FAQ> list, int layout) {
        mValues = list;
        this.layout = layout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            holder.mItem = mValues.get(position);
            holder.tvQ.setText(holder.mItem.getQuestion());

            // From API 24 the fromHtml overload that takes a flag is used; older versions only
            // offer the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvA.setText(Html.fromHtml(holder.mItem.getAnswer(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.tvA.setText(Html.fromHtml(holder.mItem.getAnswer()));
            }

            // Without LinkMovementMethod, links in the parsed answer would be drawn but would not
            // respond to taps.
            holder.tvA.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
            // Any exception while binding is logged and swallowed, so a recycled row can keep text
            // from its previous item.
            LOGGER.log(this,e);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView tvQ,tvA;
        private FAQ mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            tvQ = (TextView) view.findViewById(R.id.tvQ);
            tvA = (TextView) view.findViewById(R.id.tvA);

        }

    }


}
