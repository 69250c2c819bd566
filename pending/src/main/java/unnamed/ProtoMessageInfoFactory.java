/*
 * Resolves a MessageInfo only for classes assignable to com.google.protobuf.j and rejects all
 * others. isSupported applies the same test, so a caller can check it first and avoid the
 * IllegalArgumentException.
 */
package unnamed;

/**
 * A class to get the message info for proto.
 */
public class ProtoMessageInfoFactory implements MessageInfoFactory {
  // Singleton instance of this class.
  public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

  @Override
  public MessageInfo messageInfoFor(Class<?> messageType) {
    if (com.google.protobuf.j.class.isAssignableFrom(messageType)) {
      Class<? extends com.google.protobuf.j> protoMessageType = messageType.asSubclass(com.google.protobuf.j.class);
      try {
        return (MessageInfo) com.google.protobuf.j.t(protoMessageType)
                .s(com.google.protobuf.j.e.BUILD_MESSAGE_INFO, null, null);
      } catch (Exception e) {
        // Any exception from the lookup or the cast is wrapped with the class name, and the
        // original is kept as the cause.
        throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
      }
    }

    throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
  }

  @Override
  public boolean isSupported(Class<?> messageType) {
    return com.google.protobuf.j.class.isAssignableFrom(messageType);
  }
}
