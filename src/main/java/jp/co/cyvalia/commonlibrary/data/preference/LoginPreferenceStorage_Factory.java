/*
 * Provider that creates a new LoginPreferenceStorage on each get call, using a Context taken from
 * another provider.
 */
package jp.co.cyvalia.commonlibrary.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class LoginPreferenceStorage_Factory implements Provider<LoginPreferenceStorage> {
  private final Provider<Context> contextProvider;

  public LoginPreferenceStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPreferenceStorage get() {
    return newInstance(contextProvider.get());
  }

  public static LoginPreferenceStorage_Factory create(Provider<Context> contextProvider) {
    return new LoginPreferenceStorage_Factory(contextProvider);
  }

  /**
   * Builds with an already-resolved Context, bypassing the provider.
   */
  public static LoginPreferenceStorage newInstance(Context context) {
    return new LoginPreferenceStorage(context);
  }
}
