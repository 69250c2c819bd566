/*
 * MessageConfig that always reports disabled, a null payload and a size of zero.
 */
package unnamed;

public final class NoOpConfig implements MessageConfig {
  public NoOpConfig() {}

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public com.google.protobuf.MessageLite getPayload() {
    return null;
  }

  @Override
  public int getSize() {
    return 0;
  }
}
