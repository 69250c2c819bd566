package unnamed;

/**
 * Callers must handle a null FULL_SCHEMA. LITE_SCHEMA is always created.
 */
public final class ProtobufSchemas2 {

  public static final InstanceSchema FULL_SCHEMA;
  public static final InstanceSchema LITE_SCHEMA;

  static {
    // The full runtime schema stays null when its class cannot be loaded.
    InstanceSchema loaded = null;
    try {
      loaded =
          (InstanceSchema)
              Class.forName("com.google.protobuf.NewInstanceSchemaFull")
                  .getDeclaredConstructor()
                  .newInstance();
    } catch (Exception e) {
      // ignore
    }
    FULL_SCHEMA = loaded;
    LITE_SCHEMA = new com.google.protobuf.a0();
  }
}
