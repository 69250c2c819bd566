/*
 * Supplies a LoginStorage by taking a Context from its provider on each get call and passing it to
 * CommonLibraryModule.provideLoginStorage. The static create builds the factory, and the static
 * provideLoginStorage lets a caller pass the Context directly.
 */
package jp.co.cyvalia.commonlibrary.di;

import android.content.Context;

import java.util.Objects;

import jp.co.cyvalia.commonlibrary.data.preference.LoginStorage;

import javax.inject.Provider;

public final class CommonLibraryModule_ProvideLoginStorageFactory implements Provider
{
  private final CommonLibraryModule module;

  private final Provider<Context> contextProvider;

  public CommonLibraryModule_ProvideLoginStorageFactory(CommonLibraryModule module,
      Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginStorage get()
  {
    return provideLoginStorage(module, contextProvider.get());
  }

  public static CommonLibraryModule_ProvideLoginStorageFactory create(CommonLibraryModule module,
      Provider<Context> contextProvider)
  {
    return new CommonLibraryModule_ProvideLoginStorageFactory(module, contextProvider);
  }

  public static LoginStorage provideLoginStorage(CommonLibraryModule instance, Context context)
  {
    // If the module returns null, this throws NullPointerException with the message shown, so get
    // never yields null.
    return Objects.requireNonNull(instance.provideLoginStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
