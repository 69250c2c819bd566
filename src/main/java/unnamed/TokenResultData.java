/*
 * Immutable value class for an auth token result, holding the token, the expiry timestamp and the
 * response code, with value-based equals, hashCode and toString. The nested Builder collects the
 * fields. Its build() refuses to create a result unless the expiry timestamp was set, while the
 * token and response code may stay null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.installations.remote.TokenResult.ResponseCode;

public final class TokenResultData extends AuthTokenResult {

  public final String token;
  public final long tokenExpirationTimestamp;
  public final ResponseCode responseCode;

  public TokenResultData(String token, long tokenExpirationTimestamp, ResponseCode responseCode, TokenResultDataAccess extra) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.responseCode = responseCode;
  }

  @Nullable
  @Override
  public ResponseCode getResponseCode() {
    return responseCode;
  }

  @Nullable
  @Override
  public String getToken() {
    return token;
  }

  @NonNull
  @Override
  public long getTokenExpirationTimestamp() {
    return tokenExpirationTimestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any AuthTokenResult through its getters; token and responseCode are compared
    // null-safely.
    if (o instanceof AuthTokenResult) {
      AuthTokenResult that = (AuthTokenResult) o;
      return ((this.token == null) ? (that.getToken() == null) : this.token.equals(that.getToken()))
          && (this.tokenExpirationTimestamp == that.getTokenExpirationTimestamp())
          && ((this.responseCode == null) ? (that.getResponseCode() == null) : this.responseCode.equals(that.getResponseCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (this.token == null) ? 0 : this.token.hashCode();
    h *= 1000003;
    // Folds the long timestamp by XOR-ing its two halves: 0x0000000200000005 gives 2 ^ 5 = 7.
    h ^= (int) ((this.tokenExpirationTimestamp >>> 32) ^ this.tokenExpirationTimestamp);
    h *= 1000003;
    h ^= (this.responseCode == null) ? 0 : this.responseCode.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "TokenResult{"
        + "token=" + token
        + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp
        + ", responseCode=" + responseCode
        + "}";
  }

  public static final class Builder extends AuthTokenResult.ResultBuilder {
    public String token;
    /**
     * Boxed so that null can mean "never set", which build() checks.
     */
    public Long tokenExpirationTimestamp;
    public ResponseCode responseCode;
    @Override
    public AuthTokenResult.ResultBuilder setTokenExpirationTimestamp(long tokenExpirationTimestamp) {
      this.tokenExpirationTimestamp = tokenExpirationTimestamp;
      return this;
    }
    @Override
    public AuthTokenResult build() {
      // Names of unset required properties are appended here. Only the timestamp is required, so
      // the suffix is either empty or " tokenExpirationTimestamp".
      String missing = "";
      if (this.tokenExpirationTimestamp == null) {
        missing += " tokenExpirationTimestamp";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Long is unboxed here; the null check above guarantees that this cannot throw.
      return new TokenResultData(
          this.token,
          this.tokenExpirationTimestamp,
          this.responseCode,
          null);
    }
  }

}
