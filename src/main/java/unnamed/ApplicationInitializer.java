/*
 * Builds the application's provider graph entirely in the constructor. The context provider from
 * the given ApplicationContextModule feeds the request-queue, device-size and login-storage
 * providers. Those, plus a Gson provider, feed the VolleyHttpClient provider; that client and
 * login storage feed the auto-login API; and all three feed the NetworkService provider. Other
 * code reaches these objects through the final provider fields, and initialize does nothing.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.cyvalia.commonlibrary.data.api.NetworkService;
import jp.co.cyvalia.commonlibrary.data.api.NetworkService_Factory;
import jp.co.cyvalia.commonlibrary.data.api.user.IAutoLoginApi;
import jp.co.cyvalia.commonlibrary.data.preference.LoginStorage;
import jp.co.cyvalia.commonlibrary.di.CommonLibraryModule;
import jp.co.cyvalia.commonlibrary.di.CommonLibraryModule_ProvideAutoLoginApiFactory;
import jp.co.cyvalia.commonlibrary.di.CommonLibraryModule_ProvideDeviceSizeFactory;
import jp.co.cyvalia.commonlibrary.di.CommonLibraryModule_ProvideLoginStorageFactory;
import jp.co.cyvalia.commonlibrary.di.CommonLibraryModule_ProvideRequestQueueFactory;
import jp.co.cyvalia.commonlibrary.network.api.VolleyHttpClient;
import jp.co.cyvalia.commonlibrary.network.api.VolleyHttpClient_Factory;
import jp.co.cyvalia.novel_manage.BaseApplication;

/**
 * The application component: one provider for each object the module and the factories describe,
 * each built from the providers it needs.
 */
public final class ApplicationInitializer extends AbstractEventListener {
    public final Provider<Context> contextProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<RequestQueue> requestQueueProvider;
    public final Provider<Double> deviceSizeProvider;
    public final Provider<VolleyHttpClient> volleyHttpClientProvider;
    public final Provider<LoginStorage> loginStorageProvider;
    public final Provider<IAutoLoginApi> autoLoginApiProvider;
    public final Provider<NetworkService> networkServiceProvider;

    /**
     * A module that was not set is created here, as a component builder does.
     */
    @SuppressWarnings("unchecked")
    public ApplicationInitializer(ApplicationContextModule applicationContextModule, CommonLibraryModule commonLibraryModule) {
        // A null CommonLibraryModule is replaced by a new one, and this same module instance is
        // handed to every CommonLibraryModule factory below.
        CommonLibraryModule module = commonLibraryModule != null ? commonLibraryModule : new CommonLibraryModule();
        // The assignments must keep this order: each factory takes providers assigned on earlier
        // lines, and reading a blank final field before its assignment does not compile.
        contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
        // InstanceFactory wraps this one Gson object, so every get() on gsonProvider returns that
        // same instance.
        gsonProvider = InstanceFactory.create(new Gson());
        requestQueueProvider = CommonLibraryModule_ProvideRequestQueueFactory.create(module, contextProvider);
        deviceSizeProvider = CommonLibraryModule_ProvideDeviceSizeFactory.create(module, contextProvider);
        // The VolleyHttpClient factory takes the context, Gson, request-queue and device-size
        // providers, so all four must be assigned before this line.
        volleyHttpClientProvider = VolleyHttpClient_Factory.create(contextProvider, gsonProvider, requestQueueProvider, deviceSizeProvider);
        loginStorageProvider = CommonLibraryModule_ProvideLoginStorageFactory.create(module, contextProvider);
        autoLoginApiProvider = CommonLibraryModule_ProvideAutoLoginApiFactory.create(module, volleyHttpClientProvider, loginStorageProvider);
        networkServiceProvider = NetworkService_Factory.create(volleyHttpClientProvider, autoLoginApiProvider, loginStorageProvider);
    }

    // Nothing to set up here.
    @Override
    public void initialize(BaseApplication application) {
    }
}
