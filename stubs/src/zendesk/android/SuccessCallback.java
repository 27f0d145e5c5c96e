// Stand-in for zendesk.android.SuccessCallback (Zendesk messaging SDK, not served here).
package zendesk.android;

public interface SuccessCallback<T> {

    void onSuccess(T value);
}
