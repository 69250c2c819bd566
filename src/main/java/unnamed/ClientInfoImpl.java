/*
 * Value holder pairing a client type with Android client details; either field may be null, and
 * equals, hashCode and toString treat null as an ordinary value.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.ClientInfo;

public final class ClientInfoImpl extends ClientInfo {
  public final ClientInfo.ClientType clientType;
  public final AndroidClientInfo2 androidClientInfo;

  public ClientInfoImpl(
      ClientInfo.ClientType clientType,
      AndroidClientInfo2 androidClientInfo,
      ClientInfoImplMarker marker) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  @Nullable
  public AndroidClientInfo2 getAndroidClientInfo() {
    return androidClientInfo;
  }

  @Override
  @Nullable
  public ClientType getClientType() {
    return clientType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientInfo) {
      ClientInfo that = (ClientInfo) o;
      // Compares through the other object's getters, so any ClientInfo with matching fields is
      // equal; a null field matches only a null field on the other side.
      return (this.clientType == null
              ? that.getClientType() == null
              : this.clientType.equals(that.getClientType()))
          && (this.androidClientInfo == null
              ? that.getAndroidClientInfo() == null
              : this.androidClientInfo.equals(that.getAndroidClientInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field contributes 0, so with both fields null the result is 1000003 * 1000003 in
    // wrapping int arithmetic.
    h$ ^= (clientType == null) ? 0 : clientType.hashCode();
    h$ *= 1000003;
    h$ ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
        + "clientType=" + clientType
        + ", androidClientInfo=" + androidClientInfo
        + "}";
  }

}
