/*
 * Registers a Google Play services API named "DynamicLinks.API" once, when the class loads, and
 * lets each DynamicLinksClient connect to it. The static block pairs a new client key with a
 * builder. The constructor hands that shared API to GoogleApi with no options and default
 * settings.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.util.VisibleForTesting;

public class DynamicLinksClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api<Api.ApiOptions.NoOptions> DYNAMIC_LINKS_API;

    static {
        Api.ClientKey key = new Api.ClientKey<>();
        Api.AbstractClientBuilder builder = new Api.AbstractClientBuilder() {
            @Override
            public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                    GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                // The options argument is dropped; only the context, looper, settings and the two
                // callbacks reach DynamicLinksApiClient.
                return new DynamicLinksApiClient(context, looper, settings, callbacks, listener);
            }
        };
        DYNAMIC_LINKS_API = new Api<>("DynamicLinks.API", builder, key);
    }

    @VisibleForTesting
    public DynamicLinksClient(@NonNull Context context) {
        super(context, DYNAMIC_LINKS_API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
