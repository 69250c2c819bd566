/*
 * Supplies the device size as a Double by taking a Context from its provider on each get call and
 * delegating to CommonLibraryModule.provideDeviceSize. Nothing is cached.
 */
package jp.co.cyvalia.commonlibrary.di;

import android.content.Context;

import javax.inject.Provider;

public final class CommonLibraryModule_ProvideDeviceSizeFactory implements Provider
{
  private final CommonLibraryModule module;

  private final Provider<Context> contextProvider;

  public CommonLibraryModule_ProvideDeviceSizeFactory(CommonLibraryModule module,
      Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Double get()
  {
    // The primitive double from provideDeviceSize is autoboxed to Double here.
    return provideDeviceSize(module, contextProvider.get());
  }

  public static CommonLibraryModule_ProvideDeviceSizeFactory create(CommonLibraryModule module,
      Provider<Context> contextProvider)
  {
    return new CommonLibraryModule_ProvideDeviceSizeFactory(module, contextProvider);
  }

  public static double provideDeviceSize(CommonLibraryModule instance, Context context)
  {
    // No null check is needed, because the module returns a primitive double.
    return instance.provideDeviceSize(context);
  }
}
