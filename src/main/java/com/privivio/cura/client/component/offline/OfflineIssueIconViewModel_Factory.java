/*
 * Builds `OfflineIssueIconViewModel` instances for Dagger from three providers kept as fields.
 * Each `get()` asks every provider for its dependency and passes the results to `newInstance`,
 * which calls the injected constructor directly. The two `create` overloads differ only in the
 * provider type they accept: `javax.inject` providers are first wrapped with
 * `Providers.asDaggerProvider`, so the fields are always `dagger.internal.Provider` instances.
 */
package com.privivio.cura.client.component.offline;

import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.offline.OfflineIssueView;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfflineIssueIconViewModel_Factory implements Factory<OfflineIssueIconViewModel> {
  private final Provider<OfflineIssueView> offlineIssueViewProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  public OfflineIssueIconViewModel_Factory(
      Provider<OfflineIssueView> offlineIssueViewProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.offlineIssueViewProvider = offlineIssueViewProvider;
    this.curaBusProvider = curaBusProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  /**
   * Nothing is cached here: every call asks the three providers again and constructs a new view
   * model.
   */
  @Override
  public OfflineIssueIconViewModel get() {
    return newInstance(
        offlineIssueViewProvider.get(),
        curaBusProvider.get(),
        connectivityServiceProvider.get());
  }

  /**
   * Entry point for callers holding `javax.inject` providers; each is adapted before being stored,
   * so `get()` works the same for either overload.
   */
  public static OfflineIssueIconViewModel_Factory create(
      javax.inject.Provider<OfflineIssueView> offlineIssueViewProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider) {
    return new OfflineIssueIconViewModel_Factory(
        Providers.asDaggerProvider(offlineIssueViewProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(connectivityServiceProvider));
  }

  /**
   * Stores the Dagger providers as given, with no wrapping.
   */
  public static OfflineIssueIconViewModel_Factory create(
      Provider<OfflineIssueView> offlineIssueViewProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new OfflineIssueIconViewModel_Factory(offlineIssueViewProvider, curaBusProvider, connectivityServiceProvider);
  }

  /**
   * Proxies {@link OfflineIssueIconViewModel#OfflineIssueIconViewModel(OfflineIssueView, CuraBus, ConnectivityService)}.
   */
  public static OfflineIssueIconViewModel newInstance(
      OfflineIssueView offlineIssueView,
      CuraBus eventbus,
      ConnectivityService connectivityService) {
    return new OfflineIssueIconViewModel(offlineIssueView, eventbus, connectivityService);
  }
}
