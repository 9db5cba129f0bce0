/*
 * Builds the OfflineInternalClient from the local content FHIR database service, the file system,
 * the local master-data FHIR database service and the offline save notifier. get() pulls one
 * instance from each provider in that order and passes them to
 * CoreIocModule.offlineInternalClient, and a null return throws NullPointerException. The
 * ModuleContextProvider factory takes this client as its third input, so what is built here flows
 * upward into the module context. Unless the component scopes this factory, each get() creates the
 * client again from whatever instances the four providers return.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineInternalClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for OfflineInternalClient; every get() calls CoreIocModule.offlineInternalClient again,
 * so any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_OfflineInternalClientFactory implements Factory<OfflineInternalClient> {
  private final CoreIocModule module;

  // Content database source, passed first to the module method.
  private final Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider;

  private final Provider<CuraFileSystem> curaFileSystemProvider;

  // Holds the LocalMasterDataFHIRDBService source, which is passed third, after the file system,
  // even though the constructor lists it after the file system provider as well.
  private final Provider<LocalMasterDataFHIRDBService> masterDataFHIRDBServiceProvider;

  // Passed last; it is requested only after the two database services and the file system have
  // been obtained.
  private final Provider<OfflineDatabaseSaveNotifier> offlineDatabaseSaveNotifierProvider;

  // Keeps the four providers unresolved. No database, file system or notifier is touched until
  // get() runs.
  public CoreIocModule_OfflineInternalClientFactory(CoreIocModule module,
      Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider,
      Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<LocalMasterDataFHIRDBService> masterDataFHIRDBServiceProvider,
      Provider<OfflineDatabaseSaveNotifier> offlineDatabaseSaveNotifierProvider) {
    this.module = module;
    this.localContentFHIRDBServiceProvider = localContentFHIRDBServiceProvider;
    this.curaFileSystemProvider = curaFileSystemProvider;
    this.masterDataFHIRDBServiceProvider = masterDataFHIRDBServiceProvider;
    this.offlineDatabaseSaveNotifierProvider = offlineDatabaseSaveNotifierProvider;
  }

  @Override
  public OfflineInternalClient get() {
    // Arguments are evaluated left to right, so a failure opening the content database service
    // stops the call before the file system, master-data service or notifier is requested.
    return offlineInternalClient(module, localContentFHIRDBServiceProvider.get(), curaFileSystemProvider.get(), masterDataFHIRDBServiceProvider.get(), offlineDatabaseSaveNotifierProvider.get());
  }

  public static CoreIocModule_OfflineInternalClientFactory create(CoreIocModule module,
      javax.inject.Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider,
      javax.inject.Provider<CuraFileSystem> curaFileSystemProvider,
      javax.inject.Provider<LocalMasterDataFHIRDBService> masterDataFHIRDBServiceProvider,
      javax.inject.Provider<OfflineDatabaseSaveNotifier> offlineDatabaseSaveNotifierProvider) {
    // Adapts all four javax.inject providers with Providers.asDaggerProvider, in the same
    // positions the constructor expects.
    return new CoreIocModule_OfflineInternalClientFactory(module, Providers.asDaggerProvider(localContentFHIRDBServiceProvider), Providers.asDaggerProvider(curaFileSystemProvider), Providers.asDaggerProvider(masterDataFHIRDBServiceProvider), Providers.asDaggerProvider(offlineDatabaseSaveNotifierProvider));
  }

  public static CoreIocModule_OfflineInternalClientFactory create(CoreIocModule module,
      Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider,
      Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<LocalMasterDataFHIRDBService> masterDataFHIRDBServiceProvider,
      Provider<OfflineDatabaseSaveNotifier> offlineDatabaseSaveNotifierProvider) {
    // Used when the caller already holds Dagger providers, so no wrapping is needed.
    return new CoreIocModule_OfflineInternalClientFactory(module, localContentFHIRDBServiceProvider, curaFileSystemProvider, masterDataFHIRDBServiceProvider, offlineDatabaseSaveNotifierProvider);
  }

  public static OfflineInternalClient offlineInternalClient(CoreIocModule instance,
      LocalContentFHIRDBService localContentFHIRDBService,
      CuraFileSystem curaFileSystem,
      LocalMasterDataFHIRDBService masterDataFHIRDBService,
      OfflineDatabaseSaveNotifier offlineDatabaseSaveNotifier) {
    // The null check makes a null client fail here, rather than later inside the
    // ModuleContextProvider that consumes it.
    return Preconditions.checkNotNullFromProvides(instance.offlineInternalClient(localContentFHIRDBService, curaFileSystem, masterDataFHIRDBService, offlineDatabaseSaveNotifier));
  }
}
