/*
 * Supplies NetworkService instances through the javax.inject Provider interface, drawing on three
 * other providers: the Volley HTTP client, the auto-login API and the login storage.
 */
package jp.co.cyvalia.commonlibrary.data.api;

import jp.co.cyvalia.commonlibrary.data.api.user.IAutoLoginApi;
import jp.co.cyvalia.commonlibrary.data.preference.LoginStorage;
import jp.co.cyvalia.commonlibrary.network.api.VolleyHttpClient;

import javax.inject.Provider;

public final class NetworkService_Factory implements Provider<NetworkService> {
  private final Provider<VolleyHttpClient> httpClientProvider;
  private final Provider<IAutoLoginApi> autoLoginApiProvider;
  private final Provider<LoginStorage> loginStorageProvider;

  public NetworkService_Factory(Provider<VolleyHttpClient> httpClientProvider,
      Provider<IAutoLoginApi> autoLoginApiProvider,
      Provider<LoginStorage> loginStorageProvider) {
    this.httpClientProvider = httpClientProvider;
    this.autoLoginApiProvider = autoLoginApiProvider;
    this.loginStorageProvider = loginStorageProvider;
  }

  @Override
  public NetworkService get() {
    // Each call pulls current values from all three providers and builds a new NetworkService;
    // whether those values are shared depends on the providers passed in.
    return newInstance(httpClientProvider.get(), autoLoginApiProvider.get(), loginStorageProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static NetworkService_Factory create(Provider<VolleyHttpClient> httpClientProvider,
      Provider<IAutoLoginApi> autoLoginApiProvider, Provider<LoginStorage> loginStorageProvider) {
    return new NetworkService_Factory(httpClientProvider, autoLoginApiProvider, loginStorageProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, bypassing the providers.
   */
  public static NetworkService newInstance(VolleyHttpClient httpClient,
      IAutoLoginApi autoLoginApi, LoginStorage loginStorage) {
    return new NetworkService(httpClient, autoLoginApi, loginStorage);
  }
}
