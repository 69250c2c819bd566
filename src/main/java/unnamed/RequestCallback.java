/*
 * Callback that is handed the Request2 itself when its result arrives.
 */
package unnamed;

public interface RequestCallback {

    void onResult(Request2 request);
}
