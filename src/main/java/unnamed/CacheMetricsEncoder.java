/*
 * Writes a CacheMetrics value through the Firebase encoders API as two fields: the current cache
 * size under tag 1 and the maximum cache size under tag 2, both with default encoding. The
 * descriptors are built once in the static block and shared by the single INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

/**
 * {@link CacheMetrics} のエンコード処理クラス
 */
public final class CacheMetricsEncoder implements ObjectEncoder {

    public static final FieldDescriptor CURRENT_CACHE_SIZE_DESCRIPTOR;
    public static final FieldDescriptor MAX_CACHE_SIZE_DESCRIPTOR;

    public static final CacheMetricsEncoder INSTANCE = new CacheMetricsEncoder();

    static {
        ProtoField.Encoding encoding = ProtoField.Encoding.DEFAULT;
        // The ProtoFieldImpl annotation carries the field tag and default encoding and is attached
        // to the descriptor as a property.
        Annotation currentSizeField = new ProtoFieldImpl(1, encoding);
        HashMap currentSizeProperties = new HashMap<>();
        currentSizeProperties.put(currentSizeField.annotationType(), currentSizeField);
        CURRENT_CACHE_SIZE_DESCRIPTOR =
                FieldDescriptor.builder("currentCacheSizeBytes").withProperty(currentSizeField).build();
        Annotation maxSizeField = new ProtoFieldImpl(2, encoding);
        HashMap maxSizeProperties = new HashMap<>();
        maxSizeProperties.put(maxSizeField.annotationType(), maxSizeField);
        MAX_CACHE_SIZE_DESCRIPTOR =
                FieldDescriptor.builder("maxCacheSizeBytes").withProperty(maxSizeField).build();
    }

    /**
     * Both arguments arrive as Object and are cast, so anything other than a CacheMetrics and an
     * ObjectEncoderContext throws ClassCastException. The current size is added first, then the
     * maximum.
     */
    @Override
    public void encode(Object object, Object objectEncoderContext)
            throws IOException {
        CacheMetrics cacheMetrics = (CacheMetrics) object;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        objectEncoderContext2.add(CURRENT_CACHE_SIZE_DESCRIPTOR, cacheMetrics.currentCacheSizeBytes);
        objectEncoderContext2.add(MAX_CACHE_SIZE_DESCRIPTOR, cacheMetrics.maxCacheSizeBytes);
    }
}
