package unnamed;

import com.google.protobuf.MessageLite;

/**
 * What a message schema is built from: its syntax (1 or 2), whether it uses the message-set wire
 * format, and its default instance.
 */
public interface MessageSchemaInfo {
  int getSyntax();

  boolean isMessageSetWireFormat();

  MessageLite getDefaultInstance();
}
