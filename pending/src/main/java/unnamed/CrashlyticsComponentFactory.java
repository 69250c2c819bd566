/*
 * Builds a new PerformanceMonitor on each get call from seven stored providers. The constructor
 * only stores them, and nothing is fetched until get runs. Each field matches its constructor
 * parameter by type, not by name.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class CrashlyticsComponentFactory implements hl0 {
  public final hl0<RemoteConfigManager> appProvider;
  public final hl0<SessionController> configProvider;
  public final hl0<SessionManager> crashlyticsProvider;

  public final hl0<bw> sessionProvider;
  public final hl0<Provider2<mo0>> remoteConfigProvider;
  public final hl0<sv> settingsProvider;
  public final hl0<Provider2<NetworkLogger>> sessionManagerProvider;

  public CrashlyticsComponentFactory(
      final hl0<sv> crashlytics,
      final hl0<Provider2<mo0>> config,
      hl0<bw> session,
      hl0<Provider2<NetworkLogger>> remoteConfig,
      hl0<RemoteConfigManager> settings,
      hl0<SessionController> sessionManager,
      hl0<SessionManager> remoteConfigManager) {
    settingsProvider = crashlytics;
    remoteConfigProvider = config;
    sessionProvider = session;
    this.sessionManagerProvider = remoteConfig;
    appProvider = settings;
    configProvider = sessionManager;
    crashlyticsProvider = remoteConfigManager;
  }

  @Override
  public Object get() {
    // Each provider's get runs once per call, in the same type order the constructor received
    // them: sv, Provider2<mo0>, bw, Provider2<NetworkLogger>, RemoteConfigManager,
    // SessionController, SessionManager.
    return new PerformanceMonitor(
        settingsProvider.get(),
        remoteConfigProvider.get(),
        sessionProvider.get(),
        sessionManagerProvider.get(),
        appProvider.get(),
        configProvider.get(),
        crashlyticsProvider.get());
  }
}
