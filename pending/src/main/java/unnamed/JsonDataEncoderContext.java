/*
 * Writes objects as JSON through an android.util.JsonWriter wrapped around the given Writer. The
 * same instance serves as the per-field context handed to object encoders and as the value sink
 * handed to value encoders. encodeValue chooses how to write a value by its runtime type,
 * recursing for arrays, collections and maps and passing other objects to registered encoders,
 * which call back into the add methods of this instance. encodeField writes a name and then the
 * value, applying the null-field policy. Each write guarded by checkActive fails with
 * IllegalStateException once active is false.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public final class JsonDataEncoderContext implements ObjectEncoderContext, ValueWriter {

    public final JsonWriter jsonWriter;
    /**
     * Keyed by exact runtime class: encodeValue looks up o.getClass(), so an encoder registered
     * for a superclass or interface is not found for its subclasses.
     */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ObjectEncoder2<?>> valueEncoders;
    /**
     * Used for any non-null value that no earlier branch of encodeValue handles, so it must be
     * non-null for such values to encode.
     */
    public final ObjectEncoder<Object> fallbackEncoder;
    /**
     * When true, fields whose value is null are left out entirely, name included; when false they
     * are written as JSON null.
     */
    public final boolean ignoreNullValues;
    /**
     * Read by checkActive before writes; once it is false, this context refuses further use.
     */
    public boolean active;

    public JsonDataEncoderContext(@NonNull final Writer writer, @NonNull final Map<Class<?>, ObjectEncoder<?>> objectEncoders, @NonNull final Map<Class<?>, ObjectEncoder2<?>> valueEncoders, final ObjectEncoder<Object> fallbackEncoder, final boolean ignoreNullValues) {
        this.active = true;
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull final FieldDescriptor descriptor, final int n) throws IOException {
        // Name and value are written as a pair, so the writer must be inside an open JSON object,
        // as it is while an object encoder runs.
        final String name = descriptor.name;
        this.checkActive();
        this.jsonWriter.name(name);
        this.checkActive();
        this.jsonWriter.value(n);
        return this;
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull final FieldDescriptor descriptor, final long n) throws IOException {
        final String name = descriptor.name;
        this.checkActive();
        this.jsonWriter.name(name);
        this.checkActive();
        this.jsonWriter.value(n);
        return this;
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull final FieldDescriptor descriptor, @Nullable final Object o) throws IOException {
        // Goes through encodeField so the null policy and type dispatch apply, unlike the
        // primitive overloads, whose values cannot be null.
        return this.encodeField(descriptor.name, o);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull final FieldDescriptor descriptor, final boolean b) throws IOException {
        final String name = descriptor.name;
        this.checkActive();
        this.jsonWriter.name(name);
        this.checkActive();
        this.jsonWriter.value(b);
        return this;
    }

    @NonNull
    @Override
    public ValueWriter add(@Nullable final String s) throws IOException {
        // Writes a bare value with no name, for value encoders; JsonWriter writes a null string as
        // JSON null.
        this.checkActive();
        this.jsonWriter.value(s);
        return this;
    }

    @NonNull
    @Override
    public ValueWriter add(final boolean b) throws IOException {
        this.checkActive();
        this.jsonWriter.value(b);
        return this;
    }

    @NonNull
    public JsonDataEncoderContext encodeField(@NonNull final String s, @Nullable final Object o) throws IOException {
        // Example: with ignoreNullValues true, add(field "x", null) writes nothing; with false it
        // writes "x": null. Non-null values take the same path in both cases.
        if (this.ignoreNullValues) {
            if (o == null) {
                return this;
            }
            this.checkActive();
            this.jsonWriter.name(s);
            // Passing inline false gives an object value its own braces instead of merging its
            // fields into this object.
            return this.encodeValue(o, false);
        } else {
            this.checkActive();
            this.jsonWriter.name(s);
            if (o == null) {
                this.jsonWriter.nullValue();
                return this;
            }
            return this.encodeValue(o, false);
        }
    }

    /**
     * The branch order decides the result: Number, arrays, Collection and Map are tested first,
     * then objectEncoders, then valueEncoders, then Enum, then the fallback, so a registered
     * encoder for an enum class wins over writing its name. Example: a Map {"a": [1, 2]} opens an
     * object, encodeField writes the name "a", the List takes the Collection branch and each
     * Integer the Number branch, giving {"a":[1,2]}.
     */
    @NonNull
    public JsonDataEncoderContext encodeValue(@Nullable final Object o, final boolean inline) throws IOException {
        // Only objects that become a JSON object can be written inline
        if (inline && (o == null || o.getClass().isArray() || o instanceof Collection || o instanceof Date
                || o instanceof Enum || o instanceof Number)) {
            // The message names the class of the rejected value, or null when the value itself is
            // null.
            throw new EncodingException(String.format("%s cannot be encoded inline", (o == null) ? null : o.getClass()));
        }
        if (o == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        if (o instanceof Number) {
            this.jsonWriter.value((Number) o);
            return this;
        }
        if (o.getClass().isArray()) {
            if (o instanceof byte[]) {
                final byte[] bytes = (byte[]) o;
                this.checkActive();
                // Flag 2 is Base64.NO_WRAP, so a byte array becomes one unbroken Base64 string
                // instead of a JSON array of numbers.
                this.jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            this.jsonWriter.beginArray();
            if (o instanceof int[]) {
                for (final int value : (int[]) o) {
                    this.jsonWriter.value(value);
                }
            } else if (o instanceof long[]) {
                for (final long value : (long[]) o) {
                    this.checkActive();
                    this.jsonWriter.value(value);
                }
            } else if (o instanceof double[]) {
                for (final double value : (double[]) o) {
                    this.jsonWriter.value(value);
                }
            } else if (o instanceof boolean[]) {
                for (final boolean value : (boolean[]) o) {
                    this.jsonWriter.value(value);
                }
            } else if (o instanceof Number[]) {
                // Each element recurses, so a null element is written as JSON null.
                for (final Number number : (Number[]) o) {
                    this.encodeValue(number, false);
                }
            } else {
                // Elements recurse with inline false, so nested arrays, maps and encoded objects
                // each get their own brackets or braces.
                for (final Object element : (Object[]) o) {
                    this.encodeValue(element, false);
                }
            }
            this.jsonWriter.endArray();
            return this;
        }
        if (o instanceof Collection) {
            final Collection collection = (Collection) o;
            this.jsonWriter.beginArray();
            for (final Object element : collection) {
                this.encodeValue(element, false);
            }
            this.jsonWriter.endArray();
            return this;
        }
        if (o instanceof Map) {
            final Map map = (Map) o;
            this.jsonWriter.beginObject();
            for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                final Object key = entry.getKey();
                try {
                    // The cast to String enforces string keys: a non-String key throws
                    // ClassCastException, which is rethrown as EncodingException naming the key
                    // and its class. Entries follow the map's own iteration order, and each goes
                    // through encodeField, so null values obey ignoreNullValues.
                    this.encodeField((String) key, entry.getValue());
                } catch (ClassCastException ex) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), ex);
                }
            }
            this.jsonWriter.endObject();
            return this;
        }
        final ObjectEncoder objectEncoder = this.objectEncoders.get(o.getClass());
        if (objectEncoder != null) {
            // Inline skips the braces, so the encoder's add calls land in the object that is
            // already open.
            if (!inline) {
                this.jsonWriter.beginObject();
            }
            objectEncoder.encode(o, this);
            if (!inline) {
                this.jsonWriter.endObject();
            }
            return this;
        }
        // Value encoders write a bare value through the ValueWriter methods rather than named
        // fields, so no braces are opened.
        final ObjectEncoder2 valueEncoder = this.valueEncoders.get(o.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(o, this);
            return this;
        }
        if (o instanceof Enum) {
            // An enum without a registered encoder is written as its constant name string.
            final String name = ((Enum) o).name();
            this.checkActive();
            this.jsonWriter.value(name);
            return this;
        }
        // Any other type goes to this encoder, wrapped in braces unless inline.
        final ObjectEncoder<Object> fallbackEncoder = this.fallbackEncoder;
        if (!inline) {
            this.jsonWriter.beginObject();
        }
        fallbackEncoder.encode(o, this);
        if (!inline) {
            this.jsonWriter.endObject();
        }
        return this;
    }

    public final void checkActive() {
        // Throws instead of writing when active is false, so a caller that checks first leaves the
        // output unchanged on failure.
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
