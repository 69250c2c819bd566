/*
 * Lets code handle messages of type T generically, with the schema doing serialization, merging,
 * comparison, sizing and freezing instead of the message itself.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;

public interface MessageSchema<T> {
  void writeTo(T message, com.google.protobuf.l0 writer) throws CodedOutputStream.OutOfSpaceException;

  void mergeFrom(T message, T other);

  boolean equalsMessage(T first, T second);

  int getSerializedSize(T message);

  boolean isInitialized(T message);

  void makeImmutable(T message);

  int getCachedSize(T message);
}
