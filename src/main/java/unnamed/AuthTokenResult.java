package unnamed;

import androidx.annotation.Nullable;

import com.google.firebase.installations.remote.TokenResult.ResponseCode;

/**
 * An auth token result: the token, when it expires and the server's response code. TokenResultData
 * is the value class and its Builder the builder.
 */
public abstract class AuthTokenResult {

    @Nullable
    public abstract String getToken();

    public abstract long getTokenExpirationTimestamp();

    @Nullable
    public abstract ResponseCode getResponseCode();

    /**
     * Collects the values of a result; build checks them and makes the result.
     */
    public abstract static class ResultBuilder {

        public abstract ResultBuilder setTokenExpirationTimestamp(long tokenExpirationTimestamp);

        public abstract AuthTokenResult build();
    }
}
