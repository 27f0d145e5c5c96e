// Stand-in for zendesk.support.CreateRequest (Zendesk Support SDK, not served here): a new support
// request (ticket) as the app fills it in.
package zendesk.support;

import java.util.ArrayList;
import java.util.List;

public class CreateRequest {

    private String subject;
    private String description;
    private List<CustomField> customFields = new ArrayList<>();

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields == null ? new ArrayList<>() : new ArrayList<>(customFields);
    }
}
