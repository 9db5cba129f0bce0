/*
 * Builds AndroidOfflineDatabaseSaveNotifier instances for Dagger from two providers. Each get()
 * call reads both providers again and passes their results to newInstance, so every call builds a
 * new notifier. Whether the bus and the sync service are shared between notifiers depends on the
 * providers supplied.
 */
package com.privivio.cura.client.core.database;

import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidOfflineDatabaseSaveNotifier_Factory implements Factory<AndroidOfflineDatabaseSaveNotifier> {
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<FHIRSynchronizeToServerService> synchronizeToServerServiceProvider;

  public AndroidOfflineDatabaseSaveNotifier_Factory(Provider<CuraBus> curaBusProvider,
      Provider<FHIRSynchronizeToServerService> synchronizeToServerServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.synchronizeToServerServiceProvider = synchronizeToServerServiceProvider;
  }

  @Override
  public AndroidOfflineDatabaseSaveNotifier get() {
    // Providers are read in constructor parameter order, the bus first and then the sync service.
    return newInstance(curaBusProvider.get(), synchronizeToServerServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider
   * before it is stored, so get() then behaves as it does with the other create.
   */
  public static AndroidOfflineDatabaseSaveNotifier_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<FHIRSynchronizeToServerService> synchronizeToServerServiceProvider) {
    return new AndroidOfflineDatabaseSaveNotifier_Factory(
        Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(synchronizeToServerServiceProvider));
  }

  public static AndroidOfflineDatabaseSaveNotifier_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<FHIRSynchronizeToServerService> synchronizeToServerServiceProvider) {
    return new AndroidOfflineDatabaseSaveNotifier_Factory(curaBusProvider, synchronizeToServerServiceProvider);
  }

  /**
   * Builds the notifier from dependencies that are already resolved, without any provider; get()
   * also goes through here.
   */
  public static AndroidOfflineDatabaseSaveNotifier newInstance(CuraBus curaBus,
      FHIRSynchronizeToServerService synchronizeToServerService) {
    return new AndroidOfflineDatabaseSaveNotifier(curaBus, synchronizeToServerService);
  }
}
