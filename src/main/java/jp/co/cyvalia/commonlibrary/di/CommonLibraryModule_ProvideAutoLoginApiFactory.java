/*
 * Supplies an IAutoLoginApi on each get call by asking two providers for a VolleyHttpClient and a
 * LoginStorage. It passes both to CommonLibraryModule.provideAutoLoginApi. The static create
 * builds the factory, and the static provideAutoLoginApi can be called directly with ready
 * instances. No result is cached here, so every get call goes back to the module.
 */
package jp.co.cyvalia.commonlibrary.di;

import java.util.Objects;

import jp.co.cyvalia.commonlibrary.data.api.user.IAutoLoginApi;
import jp.co.cyvalia.commonlibrary.data.preference.LoginStorage;
import jp.co.cyvalia.commonlibrary.network.api.VolleyHttpClient;

import javax.inject.Provider;

public final class CommonLibraryModule_ProvideAutoLoginApiFactory implements Provider
{
  private final CommonLibraryModule module;

  private final Provider<VolleyHttpClient> httpClientProvider;

  private final Provider<LoginStorage> loginStorageProvider;

  public CommonLibraryModule_ProvideAutoLoginApiFactory(CommonLibraryModule module,
      Provider<VolleyHttpClient> httpClientProvider, Provider<LoginStorage> loginStorageProvider)
  {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.loginStorageProvider = loginStorageProvider;
  }

  @Override
  public IAutoLoginApi get()
  {
    // Resolves the dependencies in argument order, the HTTP client first and then the login
    // storage.
    return provideAutoLoginApi(module, httpClientProvider.get(), loginStorageProvider.get());
  }

  public static CommonLibraryModule_ProvideAutoLoginApiFactory create(CommonLibraryModule module,
      Provider<VolleyHttpClient> httpClientProvider, Provider<LoginStorage> loginStorageProvider)
  {
    return new CommonLibraryModule_ProvideAutoLoginApiFactory(module, httpClientProvider, loginStorageProvider);
  }

  public static IAutoLoginApi provideAutoLoginApi(CommonLibraryModule instance,
      VolleyHttpClient httpClient, LoginStorage loginStorage)
  {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Objects.requireNonNull(instance.provideAutoLoginApi(httpClient, loginStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
