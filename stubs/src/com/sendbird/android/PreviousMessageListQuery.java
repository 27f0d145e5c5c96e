// Stand-in for com.sendbird.android.PreviousMessageListQuery (Sendbird Chat SDK v3, not served
// here): pages backwards through a channel's in-memory history.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreviousMessageListQuery {

    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> list, SendBirdException e);
    }

    private final BaseChannel channel;
    /** Messages older than this index are still to be returned. */
    private int end = -1;
    private boolean hasMore = true;

    PreviousMessageListQuery(BaseChannel channel) {
        this.channel = channel;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * The next older page of at most limit messages: oldest first, or newest first when reverse is
     * true.
     */
    public void load(int limit, boolean reverse, MessageListQueryResult handler) {
        List<BaseMessage> page;
        synchronized (ChatServer.LOCK) {
            if (end < 0) {
                end = channel.messages.size();
            }
            int from = Math.max(0, end - limit);
            page = new ArrayList<>(channel.messages.subList(from, end));
            end = from;
            hasMore = from > 0;
        }
        if (reverse) {
            Collections.reverse(page);
        }
        ChatServer.post(() -> handler.onResult(page, null));
    }
}
