// Stand-in for zendesk.android.messaging.Messaging (Zendesk messaging SDK, not served here): opens
// the messaging screen (MessagingActivity) and keeps the conversation fields and each user's
// conversation in memory.
package zendesk.android.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Messaging {

    private static final String ANONYMOUS = "";

    private final Map<String, Object> conversationFields = new LinkedHashMap<>();
    private final Map<String, List<String>> conversations = new HashMap<>();
    private String user = ANONYMOUS;

    public Messaging() {
    }

    public void showMessaging(Context context) {
        Intent intent = new Intent(context, MessagingActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public synchronized void setConversationFields(Map<String, Object> fields) {
        conversationFields.putAll(fields);
    }

    public synchronized void clearConversationFields() {
        conversationFields.clear();
    }

    synchronized Map<String, Object> getConversationFields() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(conversationFields));
    }

    /** Called by Zendesk on login (the JWT's external id) and logout (null). */
    public synchronized void setUser(String externalId) {
        user = externalId == null ? ANONYMOUS : externalId;
    }

    /** The current user's messages, oldest first. */
    synchronized List<String> messages() {
        return new ArrayList<>(conversation());
    }

    synchronized void send(String text) {
        conversation().add(text);
    }

    private List<String> conversation() {
        List<String> list = conversations.get(user);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(user, list);
        }
        return list;
    }
}
