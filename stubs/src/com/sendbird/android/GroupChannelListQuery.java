// Stand-in for com.sendbird.android.GroupChannelListQuery (Sendbird Chat SDK v3, not served here):
// pages through the connected user's group channels, most recently active first.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelListQuery {

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }

    private int limit = 20;
    private int offset;
    private boolean hasNext = true;

    GroupChannelListQuery() {
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean hasNext() {
        return hasNext;
    }

    /** The next page; an empty list once every channel has been returned. */
    public void next(GroupChannelListQueryResultHandler handler) {
        String userId = SendBird.currentUserId();
        if (userId == null) {
            ChatServer.post(() -> handler.onResult(null, SendBird.notConnected()));
            return;
        }
        List<GroupChannel> page;
        synchronized (ChatServer.LOCK) {
            List<GroupChannel> all = ChatServer.channelsOf(userId);
            int from = Math.min(offset, all.size());
            int to = Math.min(from + limit, all.size());
            page = new ArrayList<>(all.subList(from, to));
            offset = to;
            hasNext = to < all.size();
        }
        ChatServer.post(() -> handler.onResult(page, null));
    }
}
