/*
 * Holds a message's default instance, an info string and an object table. The constructor decodes
 * a flags integer once from the start of info, and getSyntax and isMessageSetWireFormat read
 * single bits of it.
 */
package unnamed;

public final class ProtoMessageInfo implements MessageSchemaInfo {

  public final com.google.protobuf.MessageLite defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public ProtoMessageInfo(
      com.google.protobuf.MessageLite defaultInstance,
      String info,
      Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    int position = 0;

    // flags are encoded in 13-bit chunks, chars >= 0xD800 mark a continuation
    int next = info.charAt(position++);
    // A first char below 0xD800 is the whole value; an empty info throws
    // StringIndexOutOfBoundsException on the charAt above.
    if (next < '\ud800') {
      flags = next;
      return;
    }

    // Continuation chars contribute their low 13 bits and the final char is shifted in whole:
    // chars 0xD801 then 0x0002 give 0x1801 | (2 << 13) = 6145 + 16384 = 22529.
    next &= 0x1fff;
    int shift = 13;
    while (true) {
      final char c = info.charAt(position++);
      if (c >= '\ud800') {
        next |= (c & 0x1fff) << shift;
        shift += 13;
      } else {
        next |= c << shift;
        flags = next;
        return;
      }
    }
  }
  @Override
  public int getSyntax() {
    // Bit 0 set gives 1; clear gives 2.
    return (flags & 1) == 1 ? 1 : 2;
  }
  @Override
  public boolean isMessageSetWireFormat() {
    return (flags & 2) == 2;
  }
  @Override
  public com.google.protobuf.MessageLite getDefaultInstance() {
    return this.defaultInstance;
  }
}
