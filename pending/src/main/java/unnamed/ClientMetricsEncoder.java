package unnamed;

import java.io.IOException;

public final class ClientMetricsEncoder implements ah0 {

    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final ev CLIENT_METRICS_KEY = ev.a("clientMetrics");

    @Override
    public void encode(Object client, Object objectEncoderContext) throws IOException {
        // Both arguments must be these exact types, or the casts throw ClassCastException.
        yk0 metrics = (yk0)client;
        bh0 encoder = (bh0)objectEncoderContext;

        encoder.add(CLIENT_METRICS_KEY, metrics.a());

    }


}
