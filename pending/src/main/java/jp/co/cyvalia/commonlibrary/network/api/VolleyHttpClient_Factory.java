package jp.co.cyvalia.commonlibrary.network.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import unnamed.hl0;

public final class VolleyHttpClient_Factory implements hl0 {

    private final hl0<Context> contextProvider;

    private final hl0<Gson> gsonProvider;

    private final hl0<RequestQueue> requestQueueProvider;

    private final hl0<Double> screenInchProvider;

    public VolleyHttpClient_Factory(hl0<Context> contextProvider, hl0<Gson> gsonProvider, hl0<RequestQueue> requestQueueProvider, hl0<Double> screenInchProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.screenInchProvider = screenInchProvider;
    }

    public static VolleyHttpClient_Factory create(hl0<Context> contextProvider,
                                                  hl0<Gson> gsonProvider,
                                                  hl0<RequestQueue> requestQueueProvider,
                                                  hl0<Double> screenInchProvider) {
        return new VolleyHttpClient_Factory(contextProvider, gsonProvider, requestQueueProvider, screenInchProvider);
    }

    public static VolleyHttpClient newInstance(Context context, Gson gson, RequestQueue requestQueue, double screenInch) {
        return new VolleyHttpClient(context, gson, requestQueue, screenInch);
    }

    @Override
    public VolleyHttpClient get() {
        return newInstance(contextProvider.get(), gsonProvider.get(), requestQueueProvider.get(), screenInchProvider.get().doubleValue());
    }
}
