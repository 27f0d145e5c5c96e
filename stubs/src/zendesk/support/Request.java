// Stand-in for zendesk.support.Request (Zendesk Support SDK, not served here): a support request
// (ticket) as Zendesk holds it.
package zendesk.support;

import java.util.ArrayList;
import java.util.List;

public class Request {

    private final String id;
    private final String subject;
    private final String description;
    private final List<CustomField> customFields;

    Request(String id, CreateRequest created) {
        this.id = id;
        this.description = created.getDescription();
        // As Zendesk does, a ticket without a subject takes the start of its description.
        String subject = created.getSubject();
        if (subject == null || subject.trim().isEmpty()) {
            subject = description.length() > 50 ? description.substring(0, 50) + "..." : description;
        }
        this.subject = subject;
        this.customFields = new ArrayList<>(created.getCustomFields());
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public List<CustomField> getCustomFields() {
        return new ArrayList<>(customFields);
    }
}
