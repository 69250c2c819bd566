/*
 * Builds AutoLoginApi objects on demand for javax.inject, from a Volley HTTP client provider and a
 * login storage provider.
 */
package jp.co.cyvalia.commonlibrary.data.api.user;

import jp.co.cyvalia.commonlibrary.data.preference.LoginStorage;
import jp.co.cyvalia.commonlibrary.network.api.VolleyHttpClient;

import javax.inject.Provider;

public final class AutoLoginApi_Factory implements Provider<AutoLoginApi> {
  private final Provider<VolleyHttpClient> httpClientProvider;
  private final Provider<LoginStorage> loginStorageProvider;

  public AutoLoginApi_Factory(Provider<VolleyHttpClient> httpClientProvider,
      Provider<LoginStorage> loginStorageProvider) {
    this.httpClientProvider = httpClientProvider;
    this.loginStorageProvider = loginStorageProvider;
  }

  @Override
  public AutoLoginApi get() {
    // Resolves both providers on every call and returns a new AutoLoginApi each time.
    return newInstance(httpClientProvider.get(), loginStorageProvider.get());
  }

  public static AutoLoginApi_Factory create(Provider<VolleyHttpClient> httpClientProvider,
      Provider<LoginStorage> loginStorageProvider) {
    return new AutoLoginApi_Factory(httpClientProvider, loginStorageProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static AutoLoginApi newInstance(VolleyHttpClient httpClient, LoginStorage loginStorage) {
    return new AutoLoginApi(httpClient, loginStorage);
  }
}
