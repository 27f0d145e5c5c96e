// Stand-in for zendesk.android.ZendeskUser (Zendesk messaging SDK, not served here): the user a JWT
// login gives.
package zendesk.android;

public final class ZendeskUser {

    private final String id;
    private final String externalId;

    ZendeskUser(String id, String externalId) {
        this.id = id;
        this.externalId = externalId;
    }

    public String getId() {
        return id;
    }

    public String getExternalId() {
        return externalId;
    }
}
