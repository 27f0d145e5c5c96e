/*
 * RecyclerView adapter for SendBird group channels. The shown list is changed by
 * setGroupChannelList, addLast and updateOrInsert, and each of them notifies the view. save()
 * copies the list into a static list that outlives the adapter, and load() copies it back; both
 * hold a lock on that static list. Titles are built lazily in getTitle and cached by channel URL,
 * so a title stays as first built until clearMap(). Each bound row sends clicks and long-clicks to
 * listeners that are read when the event fires, so they may be set at any time.
 */
package com.renvobex.app.sendbirdgroupchannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;
import com.renvobex.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists group channels: title, last message, its time and the unread count. The list is kept
 * across screens by save()/load(); channel titles are cached per channel URL until clearMap().
 */
public class GroupChannelListAdapter extends RecyclerView.Adapter<GroupChannelListAdapter.ChannelHolder> {

    /**
     * Receives the channel of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(GroupChannel channel);
    }

    /**
     * Receives the channel of a long-pressed row.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(GroupChannel channel);
    }

    /** The list as it was at the last save(), shared by every adapter instance. */
    private static final List<GroupChannel> savedChannels = new ArrayList<>();

    /**
     * Rows in display order; updateOrInsert keeps the most recently changed channel first.
     */
    private final List<GroupChannel> mChannelList = new ArrayList<>();
    /**
     * Maps channel URL to title; entries are never removed one by one, only all together by
     * clearMap().
     */
    private final Map<String, String> mChannelTitleMap = new HashMap<>();
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public GroupChannelListAdapter(Context context) {
    }

    /**
     * Restores the list saved by the last save().
     */
    public void load() {
        // The lock keeps a save() from another adapter instance from interleaving with this copy;
        // mChannelList itself is not locked.
        synchronized (savedChannels) {
            mChannelList.clear();
            mChannelList.addAll(savedChannels);
        }
        // The view is notified after the copy is complete and the lock is released.
        notifyDataSetChanged();
    }

    /**
     * Keeps the current list for the next load().
     */
    public void save() {
        synchronized (savedChannels) {
            // The saved list is replaced as a whole, so saving an empty list makes the next load()
            // restore nothing.
            savedChannels.clear();
            savedChannels.addAll(mChannelList);
        }
    }

    /**
     * Drops the cached channel titles, so they are built again from the channels' members.
     */
    public void clearMap() {
        mChannelTitleMap.clear();
    }

    public void setGroupChannelList(List<GroupChannel> channelList) {
        mChannelList.clear();
        // The entries are copied, so later changes to the caller's list do not reach the adapter.
        mChannelList.addAll(channelList);
        notifyDataSetChanged();
    }

    public void addLast(GroupChannel channel) {
        mChannelList.add(channel);
        // Only the new last row is announced, so existing rows keep their state.
        notifyItemInserted(mChannelList.size() - 1);
    }

    /**
     * Moves a changed channel to the top of the list, or inserts it there when it is new.
     */
    public void updateOrInsert(BaseChannel channel) {
        // Channels that are not group channels are ignored.
        if (!(channel instanceof GroupChannel)) {
            return;
        }
        GroupChannel groupChannel = (GroupChannel) channel;
        for (int i = 0; i < mChannelList.size(); i++) {
            // Channels are matched by URL, not identity, so a new object for the same channel
            // replaces the old one; for example, [A, B, C] updated with C becomes [C, A, B].
            if (mChannelList.get(i).getUrl().equals(groupChannel.getUrl())) {
                mChannelList.remove(i);
                mChannelList.add(0, groupChannel);
                // The whole list is redrawn because every row above the old position moves down
                // one place.
                notifyDataSetChanged();
                return;
            }
        }
        // A new channel goes on top; for example, [A, B] with new D becomes [D, A, B].
        mChannelList.add(0, groupChannel);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    @NonNull
    @Override
    public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_group_channel, parent, false);
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelHolder holder, int position) {
        holder.bind(mChannelList.get(position));
    }

    @Override
    public int getItemCount() {
        return mChannelList.size();
    }

    /**
     * The channel's name, or else the nicknames of its other members.
     */
    private String getTitle(GroupChannel channel) {
        // A cached title is returned even if the channel has been renamed since, until clearMap().
        String title = mChannelTitleMap.get(channel.getUrl());
        if (title != null) {
            return title;
        }
        title = channel.getName();
        // A null or empty channel name falls back to the member nicknames.
        if (title == null || title.isEmpty()) {
            User me = SendBird.getCurrentUser();
            StringBuilder names = new StringBuilder();
            for (User member : channel.getMembers()) {
                // The current user is left out; with no signed-in user, every member is listed.
                if (me != null && member.getUserId().equals(me.getUserId())) {
                    continue;
                }
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(member.getNickname());
            }
            // For other members "a" and "b" this gives "a, b"; a channel whose only member is the
            // current user gets "".
            title = names.toString();
        }
        // Empty titles are cached too, so the member scan runs once per URL.
        mChannelTitleMap.put(channel.getUrl(), title);
        return title;
    }

    class ChannelHolder extends RecyclerView.ViewHolder {
        final TextView topicText;
        final TextView lastMessageText;
        final TextView dateText;
        final TextView unreadCountText;

        ChannelHolder(View itemView) {
            super(itemView);
            topicText = itemView.findViewById(R.id.text_group_channel_list_topic);
            lastMessageText = itemView.findViewById(R.id.text_group_channel_list_message);
            dateText = itemView.findViewById(R.id.text_group_channel_list_date);
            unreadCountText = itemView.findViewById(R.id.text_group_channel_list_unread_count);
        }

        void bind(final GroupChannel channel) {
            topicText.setText(getTitle(channel));

            int unreadCount = channel.getUnreadMessageCount();
            if (unreadCount == 0) {
                // INVISIBLE keeps the badge's space, so the row layout does not shift when the
                // count drops to zero.
                unreadCountText.setVisibility(View.INVISIBLE);
            } else {
                unreadCountText.setVisibility(View.VISIBLE);
                unreadCountText.setText(String.valueOf(unreadCount));
            }

            BaseMessage lastMessage = channel.getLastMessage();
            if (lastMessage != null) {
                dateText.setVisibility(View.VISIBLE);
                // Formats the creation time as day, short month name and 12-hour time with an
                // AM/PM marker, always in English.
                dateText.setText(new SimpleDateFormat("dd MMM, h:mm a", Locale.ENGLISH)
                        .format(new Date(lastMessage.getCreatedAt())));
                // Only user messages show their text; any other message type leaves the line
                // empty.
                lastMessageText.setText(lastMessage instanceof UserMessage
                        ? ((UserMessage) lastMessage).getMessage() : "");
            } else {
                // Both views are reset because holders are recycled and may still show another
                // channel's values.
                dateText.setVisibility(View.INVISIBLE);
                lastMessageText.setText("");
            }

            // The listeners are set again on every bind, so a recycled row reports the channel it
            // now shows.
            itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(channel);
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (mItemLongClickListener != null) {
                    mItemLongClickListener.onItemLongClick(channel);
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            });
        }
    }
}
