/*
 * Shows service locations as a single-choice list. The selected location is drawn in the primary
 * colour with a pressed background and a visible tick, while the others are plain. Tapping a row
 * posts a task that clears every location's selected flag, sets the tapped one, rebinds all rows
 * and tells the listener. The selection lives in the BookingServiceLocation objects of the
 * caller's list, so the caller sees it as well.
 */
package com.renvobex.app.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.BookingServiceLocation;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {


    private List<BookingServiceLocation> list;
    private Context context;
    private OnListInteraction mListener;


    public CityAdapter(Context mContext, List<BookingServiceLocation> items, OnListInteraction mListener) {
        this.list = items;
        this.mListener = mListener;
        this.context = mContext;
    }

    /*
    View Holders - START
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        private BookingServiceLocation item;

        private final TextView tvCity;
        private final ImageView ivTick;

        private ViewHolder(View view) {
            super(view);
            this.view = view;
            this.tvCity = view.findViewById(R.id.tvCity);
            this.ivTick = view.findViewById(R.id.ivTick);
        }


    }
    /*
    View Holders - END
     */

    @Override
    public CityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {


        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city, parent, false));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.item = list.get(position);
        holder.tvCity.setText(holder.item.getNameLocale());
        // Colour, background and tick are all set on every bind, so a reused row drops the look of
        // the location it showed before.
        holder.tvCity.setTextColor(ContextCompat.getColor(context, list.get(position).isSelected() ? R.color.colorPrimary : R.color.black_alpha_90));
        holder.view.setBackgroundResource(list.get(position).isSelected() ? R.drawable.theme_whitish_bg_pressed : R.drawable.theme_whitish_background);
        // INVISIBLE rather than GONE keeps the tick's space, so the row's width does not change
        // with selection.
        holder.ivTick.setVisibility(list.get(position).isSelected() ? View.VISIBLE : View.INVISIBLE);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // new Handler() attaches to the looper of the thread delivering the click. The
                // selection change therefore runs as a later message, after this click callback
                // has returned.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Clearing every flag first leaves the tapped location as the only
                        // selected one.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelected(false);
                        }
                        holder.item.setSelected(true);
                        // Rebinds every row so both the old and the new selection redraw.
                        notifyDataSetChanged();
                        // With no listener, the selection still changes but nothing is notified.
                        if (mListener != null)
                            mListener.onItemClick(holder.item);
                    }
                };
                handler.post(runnable);

            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnListInteraction {
        void onItemClick(BookingServiceLocation item);
    }

}
