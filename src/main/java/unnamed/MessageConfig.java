package unnamed;

import com.google.protobuf.MessageLite;

/**
 * Whether a message is sent, with its payload and size.
 */
public interface MessageConfig {
  boolean isEnabled();

  MessageLite getPayload();

  int getSize();
}
