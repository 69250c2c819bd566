/*
 * Builds VolleyHttpClient objects from four javax.inject providers. get pulls a fresh value from
 * each provider on every call and passes them to newInstance in constructor order, so each call
 * yields a new client. The static create and newInstance let code build the factory, or a client
 * directly, without an injector.
 */
package jp.co.cyvalia.commonlibrary.network.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class VolleyHttpClient_Factory implements Provider {

    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<RequestQueue> requestQueueProvider;

    private final Provider<Double> screenInchProvider;

    public VolleyHttpClient_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<RequestQueue> requestQueueProvider, Provider<Double> screenInchProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.screenInchProvider = screenInchProvider;
    }

    public static VolleyHttpClient_Factory create(Provider<Context> contextProvider,
                                                  Provider<Gson> gsonProvider,
                                                  Provider<RequestQueue> requestQueueProvider,
                                                  Provider<Double> screenInchProvider) {
        return new VolleyHttpClient_Factory(contextProvider, gsonProvider, requestQueueProvider, screenInchProvider);
    }

    public static VolleyHttpClient newInstance(Context context, Gson gson, RequestQueue requestQueue, double screenInch) {
        return new VolleyHttpClient(context, gson, requestQueue, screenInch);
    }

    @Override
    public VolleyHttpClient get() {
        // doubleValue unboxes the screen size, so a null from screenInchProvider throws
        // NullPointerException here.
        return newInstance(contextProvider.get(), gsonProvider.get(), requestQueueProvider.get(), screenInchProvider.get().doubleValue());
    }
}
