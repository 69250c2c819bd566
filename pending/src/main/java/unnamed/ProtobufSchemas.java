package unnamed;

public final class ProtobufSchemas {
    /**
     * Built by reflection, so this is null whenever loading fails; the lite schema is always built
     * directly.
     */
    public static final com.google.protobuf.u fullSchema = loadFullSchema();
    public static final com.google.protobuf.u liteSchema = new com.google.protobuf.v();

    // Yields null when the full protobuf runtime is not on the classpath.
    private static com.google.protobuf.u loadFullSchema() {
        try {
            return (com.google.protobuf.u) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
