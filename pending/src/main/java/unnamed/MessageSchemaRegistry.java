/*
 * Builds and caches one MessageSchemaHandler per message class behind the INSTANCE singleton. On a
 * cache miss, schemaFor checks the class, gets a MessageLayout from the provider's layoutFactory,
 * and chooses how to build the handler from two tests: whether the layout is a message set, and
 * whether the class is assignable to j. Classes assignable to j use the objects named liteSchema
 * and c0.d; other classes use fullSchema and c0.b or c0.c. The result is stored with putIfAbsent,
 * so concurrent first calls for a class all return one stored handler.
 */
package unnamed;

import com.google.protobuf.f;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();
    public final ConcurrentMap<Class<?>, MessageSchemaHandler<?>> schemaCache = new ConcurrentHashMap<>();
    public final SchemaProvider schemaSource;

    public MessageSchemaRegistry() {
        try {
            this.schemaSource = new DefaultSchemaProvider();
        } catch (Throwable thrown) {
            // rethrow throws by itself, so this outer throw never runs. It only lets the compiler
            // see the constructor end here, and an exception from the provider's constructor,
            // checked or not, escapes unwrapped.
            throw rethrow(thrown);
        }
    }

    public <T> MessageSchemaHandler<T> schemaFor(Class<T> cls) {
        Objects.requireNonNull(cls, "messageType");
        MessageSchemaHandler schema = this.schemaCache.get(cls);
        if (schema == null) {
            DefaultSchemaProvider provider = (DefaultSchemaProvider) this.schemaSource;
            // A class that is not a j must be assignable to c0.a, or IllegalArgumentException is
            // thrown; when c0.a is null, this check is skipped.
            if (!com.google.protobuf.j.class.isAssignableFrom(cls)) {
                Class messageClass = com.google.protobuf.c0.a;
                if (messageClass != null && !messageClass.isAssignableFrom(cls)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }
            MessageLayout layout = provider.layoutFactory.layoutFor(cls);
            // Message-set layouts get a z built from a field schema, an extension schema and the
            // layout's default instance, instead of going through y.s.
            if (layout.isMessageSet()) {
                if (com.google.protobuf.j.class.isAssignableFrom(cls)) {
                    com.google.protobuf.f0 fieldSchema = com.google.protobuf.c0.d;
                    f extensionSchema = ExtensionSchemaHolder.liteSchema;
                    com.google.protobuf.w defaultInstance = layout.getDefaultInstance();
                    schema = new com.google.protobuf.z<>(fieldSchema, extensionSchema, defaultInstance);
                } else {
                    com.google.protobuf.f0 fieldSchema = com.google.protobuf.c0.b;
                    f extensionSchema = ExtensionSchemaHolder.fullSchema;
                    // Building this handler needs ExtensionSchemaHolder.fullSchema, so a null
                    // value fails with IllegalStateException before anything is cached.
                    if (extensionSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    com.google.protobuf.w defaultInstance = layout.getDefaultInstance();
                    schema = new com.google.protobuf.z<>(fieldSchema, extensionSchema, defaultInstance);
                }
            } else if (com.google.protobuf.j.class.isAssignableFrom(cls)) {
                // When getSyntax returns 1, y.s receives an extension schema; for any other value,
                // the other branch passes null in its place.
                if (layout.getSyntax() == 1) {
                    MessageInstantiator instantiator = ProtobufSchemas2.liteSchema;
                    com.google.protobuf.q listHandler = com.google.protobuf.q.b;
                    com.google.protobuf.f0 fieldSchema = com.google.protobuf.c0.d;
                    schema = com.google.protobuf.y.s(layout, instantiator, listHandler, fieldSchema,
                            ExtensionSchemaHolder.liteSchema, ProtobufSchemas.liteSchema);
                } else {
                    schema = com.google.protobuf.y.s(layout, ProtobufSchemas2.liteSchema, com.google.protobuf.q.b,
                            com.google.protobuf.c0.d, null, ProtobufSchemas.liteSchema);
                }
            } else if (layout.getSyntax() == 1) {
                MessageInstantiator instantiator = ProtobufSchemas2.fullSchema;
                com.google.protobuf.q listHandler = com.google.protobuf.q.a;
                com.google.protobuf.f0 fieldSchema = com.google.protobuf.c0.b;
                f extensionSchema = ExtensionSchemaHolder.fullSchema;
                if (extensionSchema == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = com.google.protobuf.y.s(layout, instantiator, listHandler, fieldSchema, extensionSchema,
                        ProtobufSchemas.fullSchema);
            } else {
                schema = com.google.protobuf.y.s(layout, ProtobufSchemas2.fullSchema, com.google.protobuf.q.a,
                        com.google.protobuf.c0.c, null, ProtobufSchemas.fullSchema);
            }
            // If another thread stored a handler for cls first, that handler wins and is returned
            // instead of the one just built.
            MessageSchemaHandler existing = this.schemaCache.putIfAbsent(cls, schema);
            if (existing != null) {
                schema = existing;
            }
        }
        return schema;
    }

    public <T> MessageSchemaHandler<T> schemaForInstance(T t) {
        // The lookup uses the runtime class, so a subclass instance gets the subclass's own
        // handler; a null argument fails at getClass.
        return schemaFor((Class) t.getClass());
    }

    // Rethrows any throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler lets any Throwable, checked ones
        // included, leave without a throws clause.
        throw (T) thrown;
    }
}
