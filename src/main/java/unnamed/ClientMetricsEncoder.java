/*
 * Encodes a ProtoEncoderDoNotUse by writing the value of its getClientMetrics() under the single
 * "clientMetrics" field. The shared INSTANCE holds no state.
 */
package unnamed;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {

    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor CLIENT_METRICS_KEY = FieldDescriptor.of("clientMetrics");

    @Override
    public void encode(Object client, Object objectEncoderContext) throws IOException {
        // Both arguments are cast unchecked, so an argument of any other type throws
        // ClassCastException.
        ProtoEncoderDoNotUse metrics = (ProtoEncoderDoNotUse)client;
        ObjectEncoderContext encoder = (ObjectEncoderContext)objectEncoderContext;

        encoder.add(CLIENT_METRICS_KEY, metrics.getClientMetrics());

    }


}
