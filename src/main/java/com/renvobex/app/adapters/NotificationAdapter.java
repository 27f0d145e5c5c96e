/*
 * Renders notifications as rows with a title, message, relative time and icon, and forwards row
 * taps to an OnListInteraction listener. MAPPER builds the title from the notification's type and
 * status, with one override: a LEAD in status NEW whose request payload has an empty quote id is
 * mapped as CHECK_QUOTES. The icon is looked up from the stored type and status. Each ViewHolder
 * registers itself as its row's click listener once, when it is created, and reports the item most
 * recently bound to it.
 */
package com.renvobex.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.app.AppContext;
import com.renvobex.app.dal.models.outcomes.Notification;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.TimeAgo;
import com.renvobex.app.utils.app.MAPPER;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder>  {

    private List<Notification> list;
    private OnListInteraction mListener;
    private TimeAgo timeAgo;

    public NotificationAdapter(List<Notification> list, OnListInteraction mListener) {
        this.list = list;
        this.mListener = mListener;
        // TimeAgo is built once per adapter from AppContext's context, not once per row.
        timeAgo = new TimeAgo(AppContext.getContext());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.item = list.get(position);
        String desc = holder.item.getNotificationMessage();

        // Stays empty if anything in the try throws, for example when the payload or its optional
        // data is null and the chained getters fail.
        String status="";

        try {

            String type=holder.item.getNotificationType();
            String subStatus=holder.item.getNotificationStatus();

            // new leads without a quote yet are shown as "check quotes"
            if(holder.item.getNotificationType().equalsIgnoreCase("LEAD") && holder.item.getNotificationStatus().equalsIgnoreCase("NEW") && CUtils.isEmpty(holder.item.getRequestPayloadJson().getOptionalData().getQuoteId())){
                subStatus="CHECK_QUOTES";
            }


            // Example: type LEAD, status NEW and an empty quote id send the pair (LEAD,
            // CHECK_QUOTES). Any other combination passes the stored status through unchanged.
            status = MAPPER.getNotificationStatuses(type,subStatus);

        } catch (Exception e) {
            LOGGER.log(this,e);
        }

        // The creation time must be a numeric string. It is parsed outside the try block, so a
        // parse error is not caught by this method.
        String time = timeAgo.timeAgo(Long.valueOf(holder.item.getCreationTime()));

        // Uses the stored status, not the CHECK_QUOTES override applied to the title.
        int icon = MAPPER.getNotificationIcon(holder.item.getNotificationType(),holder.item.getNotificationStatus());

        holder.tvTitle.setText(status);
        holder.tvMessage.setText(desc);
        holder.tvTime.setText(time);
        holder.ivImage.setImageResource(icon);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View view;
        private final TextView tvTitle, tvMessage, tvTime;
        private Notification item;
        private final ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvTime = itemView.findViewById(R.id.tvTime);
            ivImage = itemView.findViewById(R.id.ivImage);

            // Set once per holder. onClick reads the item field, so it reports whichever
            // notification was bound most recently.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mListener.onItemClick(item);
        }
    }

    public interface OnListInteraction {
        void onItemClick(Notification notification);
    }

}
