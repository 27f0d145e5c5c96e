/*
 * Lists saved credit cards with a masked number, brand name and logo, an expired marker, and a
 * delete action. The caller supplies the row layout, and only R.layout.credit_card rows get a
 * radio button. Checking that button clears every card's selected flag, sets the chosen card's
 * flag, redraws the list and reports the card to the listener. Deletion goes through the same
 * listener when tvDelete, tagged with its card, is clicked.
 */
package com.renvobex.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.utils.EFFJava;

import java.util.List;

public class CCAdapter extends RecyclerView.Adapter<CCAdapter.ViewHolder> implements View.OnClickListener {


    private boolean selectable = true;
    private List<CreditCard> list;
    private OnListInteraction mListener;
    /**
     * The layout inflated for every row; onBindViewHolder also compares it with
     * R.layout.credit_card to decide whether selection is wired up.
     */
    private int layout;


    public CCAdapter(List<CreditCard> items, int layout, OnListInteraction mListener) {
        this.list = items;
        this.mListener = mListener;
        this.layout = layout;
    }

    /*
    View Holders - START
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        private CreditCard item;
        private final ImageView ivCard;
        private final TextView tvLast4Chars;
        private final TextView tvCardType;
        private final TextView tvExpiry;
        private final TextView tvDelete;

        private final RadioButton rbSelect;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ivCard = (ImageView) view.findViewById(R.id.ivCard);
            tvLast4Chars = (TextView) view.findViewById(R.id.tvLast4Characters);
            tvCardType = (TextView) view.findViewById(R.id.tvCardType);
            tvExpiry = (TextView) view.findViewById(R.id.tvExpiry);
            tvDelete = (TextView) view.findViewById(R.id.tvDelete);

            rbSelect = (RadioButton) view.findViewById(R.id.rbSelect);
        }


    }
    /*
    View Holders - END
     */

    @Override
    public CCAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.item = list.get(position);
        // Only the last four characters are shown, after three masked groups, e.g. "XXXX XXXX XXXX
        // 1234".
        holder.tvLast4Chars.setText("XXXX XXXX XXXX " + holder.item.getLast4Char());
        holder.tvCardType.setText(holder.item.getCardPlatform());

        // The brand check is a case-insensitive substring match. A platform matching neither brand
        // keeps its raw name as the type text, and no logo is set here.
        if (holder.item.getCardPlatform().toLowerCase().contains("visa")) {
            holder.ivCard.setImageResource(R.drawable.visa);
            holder.tvCardType.setText("Visa");
        } else if (holder.item.getCardPlatform().toLowerCase().contains("mastercard")) {
            holder.ivCard.setImageResource(R.drawable.mastercard);
            holder.tvCardType.setText("MasterCard");
        }
        // The expired marker is shown only when EFFJava reports the expiry date as expired.
        holder.tvExpiry.setVisibility(EFFJava.isCardExpiredOrNot(holder.item.getExpiryDate()) ? View.VISIBLE : View.GONE);

        if (layout == R.layout.credit_card) {

            // The old listener is removed first so that setChecked on a reused holder does not
            // fire the previous card's selection callback.
            holder.rbSelect.setOnCheckedChangeListener(null);
            holder.rbSelect.setChecked(holder.item.isSelected());
            holder.rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Clears every card and then marks this one; notifyDataSetChanged rebinds all
                    // rows so only its radio button stays checked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(false);
                    }
                    holder.item.setSelected(true);
                    notifyDataSetChanged();
                    if (mListener != null)
                        mListener.onItemSelected(holder.item);
                }
            });

        }

        holder.tvDelete.setOnClickListener(this);
        // onClick reads the card back from this tag.
        holder.tvDelete.setTag(holder.item);


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {

        CreditCard item = (CreditCard) v.getTag();
        // Only clicks on tvDelete are handled; any other view id is ignored.
        switch (v.getId()) {

            case R.id.tvDelete:
                mListener.onItemDeleted(item);
                break;

        }
    }


    public interface OnListInteraction {
        void onItemDeleted(CreditCard item);

        void onItemSelected(CreditCard item);
    }

}
