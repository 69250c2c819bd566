/*
 * Supplies a Volley RequestQueue by fetching a Context from its provider on each get call and
 * passing it to CommonLibraryModule.provideRequestQueue. This factory keeps no instance, so
 * whether the queue is shared depends on the module.
 */
package jp.co.cyvalia.commonlibrary.di;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.Objects;

import javax.inject.Provider;

public final class CommonLibraryModule_ProvideRequestQueueFactory implements Provider
{
  private final CommonLibraryModule module;

  private final Provider<Context> contextProvider;

  public CommonLibraryModule_ProvideRequestQueueFactory(CommonLibraryModule module,
      Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestQueue get()
  {
    return provideRequestQueue(module, contextProvider.get());
  }

  public static CommonLibraryModule_ProvideRequestQueueFactory create(CommonLibraryModule module,
      Provider<Context> contextProvider)
  {
    return new CommonLibraryModule_ProvideRequestQueueFactory(module, contextProvider);
  }

  public static RequestQueue provideRequestQueue(CommonLibraryModule instance, Context context)
  {
    // A null queue from the module becomes a NullPointerException carrying the message shown.
    return Objects.requireNonNull(instance.provideRequestQueue(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
