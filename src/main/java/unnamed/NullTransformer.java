/*
 * Singleton callback whose onResult never returns normally: it checks request for null, then
 * Objects.requireNonNull(null) throws NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class NullTransformer implements RequestCallback {
    public static final NullTransformer INSTANCE = new NullTransformer();

    @Override
    public final void onResult(Request2 request) {
        Objects.requireNonNull(request);
        Objects.requireNonNull(null);

        throw null;
    }
}
