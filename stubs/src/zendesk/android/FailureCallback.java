// Stand-in for zendesk.android.FailureCallback (Zendesk messaging SDK, not served here); the error
// carries a message.
package zendesk.android;

public interface FailureCallback<E> {

    void onFailure(E error);
}
