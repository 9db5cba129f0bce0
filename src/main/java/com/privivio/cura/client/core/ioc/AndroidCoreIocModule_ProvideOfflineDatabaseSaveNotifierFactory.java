/*
 * Builds an OfflineDatabaseSaveNotifier for Dagger from two dependencies, a CuraBus and an
 * FHIRSynchronizeToServerService, by passing both to the module's
 * provideOfflineDatabaseSaveNotifier. Each get() resolves the bus first and then the synchronize
 * service, and forwards both to the static provide method. That method calls the module and
 * refuses a null result. The create overloads accept either javax.inject or dagger.internal
 * providers for both dependencies together.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideOfflineDatabaseSaveNotifierFactory implements Factory<OfflineDatabaseSaveNotifier> {
  private final AndroidCoreIocModule module;

  private final Provider<CuraBus> curaBusProvider;

  /**
   * Resolved on every get() after curaBusProvider. If resolving either dependency throws, no
   * notifier is produced.
   */
  private final Provider<FHIRSynchronizeToServerService> synchronizeToServerServiceProvider;

  public AndroidCoreIocModule_ProvideOfflineDatabaseSaveNotifierFactory(
      AndroidCoreIocModule module, Provider<CuraBus> curaBusProvider,
      Provider<FHIRSynchronizeToServerService> synchronizeToServerServiceProvider) {
    this.module = module;
    this.curaBusProvider = curaBusProvider;
    this.synchronizeToServerServiceProvider = synchronizeToServerServiceProvider;
  }

  @Override
  public OfflineDatabaseSaveNotifier get() {
    return provideOfflineDatabaseSaveNotifier(module, curaBusProvider.get(), synchronizeToServerServiceProvider.get());
  }

  public static AndroidCoreIocModule_ProvideOfflineDatabaseSaveNotifierFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<FHIRSynchronizeToServerService> synchronizeToServerServiceProvider) {
    // Both javax.inject providers are wrapped with Providers.asDaggerProvider, so the constructor
    // sees one provider type.
    return new AndroidCoreIocModule_ProvideOfflineDatabaseSaveNotifierFactory(module, Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(synchronizeToServerServiceProvider));
  }

  public static AndroidCoreIocModule_ProvideOfflineDatabaseSaveNotifierFactory create(
      AndroidCoreIocModule module, Provider<CuraBus> curaBusProvider,
      Provider<FHIRSynchronizeToServerService> synchronizeToServerServiceProvider) {
    return new AndroidCoreIocModule_ProvideOfflineDatabaseSaveNotifierFactory(module, curaBusProvider, synchronizeToServerServiceProvider);
  }

  public static OfflineDatabaseSaveNotifier provideOfflineDatabaseSaveNotifier(
      AndroidCoreIocModule instance, CuraBus curaBus,
      FHIRSynchronizeToServerService synchronizeToServerService) {
    // A null from the module method surfaces here as NullPointerException instead of later, at the
    // point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineDatabaseSaveNotifier(curaBus, synchronizeToServerService));
  }
}
