// Stand-in for zendesk.support.RequestProvider (Zendesk Support SDK, not served here): creates and
// lists the user's support requests, kept in memory; answers on the main thread, as the SDK does.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

public class RequestProvider {

    private final List<Request> requests = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    RequestProvider() {
    }

    /** Zendesk refuses a request without a description (HTTP 422). */
    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        String description = request.getDescription();
        if (description == null || description.trim().isEmpty()) {
            main.post(() -> {
                if (callback != null) callback.onError(error("Description: cannot be blank"));
            });
            return;
        }
        Request created;
        synchronized (requests) {
            created = new Request(String.valueOf(requests.size() + 1), request);
            requests.add(created);
        }
        main.post(() -> {
            if (callback != null) callback.onSuccess(created);
        });
    }

    public void getAllRequests(ZendeskCallback<List<Request>> callback) {
        List<Request> all;
        synchronized (requests) {
            all = new ArrayList<>(requests);
        }
        main.post(() -> callback.onSuccess(all));
    }

    private static ErrorResponse error(String reason) {
        return () -> reason;
    }
}
