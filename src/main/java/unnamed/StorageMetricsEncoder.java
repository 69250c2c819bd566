/*
 * Encodes a StorageMetricsData as one field, storageMetrics, tagged as protobuf field 1 with the
 * default encoding, through the Firebase encoders API. The shared INSTANCE and the field
 * descriptor are built once in the static block.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE;
    public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR;

    static {
        ProtoEncodingConfig.EncodingStrategy encoding = ProtoEncodingConfig.EncodingStrategy.DEFAULT;
        INSTANCE = new StorageMetricsEncoder();
        Annotation protoField = new ProtoFieldAnnotation(1, encoding);
        HashMap properties = new HashMap<>();
        properties.put(protoField.annotationType(), protoField);
        STORAGE_METRICS_DESCRIPTOR = FieldDescriptor.builder("storageMetrics").withProperty(protoField).build();
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        // value must be a StorageMetricsData and context an ObjectEncoderContext, or the casts
        // throw ClassCastException.
        StorageMetricsData storageMetricsData = (StorageMetricsData) value;
        ((ObjectEncoderContext) context).add(STORAGE_METRICS_DESCRIPTOR, storageMetricsData.storageMetrics);
    }
}
