/*
 * Supplies AndroidLocalMasterDataFHIRDBService objects to Dagger by holding eight providers, one
 * per constructor argument, and combining their values on request. get() pulls a value from each
 * provider and passes them, in constructor order, to newInstance, which calls the service
 * constructor directly. Of the two create overloads, one wraps javax.inject providers with
 * Providers.asDaggerProvider and the other takes Dagger providers as they are, so every field has
 * the same provider type. Beyond these final provider fields the factory keeps no state, and every
 * get() call yields a new service object.
 */
package com.privivio.cura.client.core.database;

import android.content.Context;

import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidLocalMasterDataFHIRDBService_Factory implements Factory<AndroidLocalMasterDataFHIRDBService> {
  /**
   * Supplies the FHIR context, the first constructor argument.
   */
  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the FHIR service resource wrapper, passed third to the service.
   */
  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  /**
   * Supplies the file system handle, passed fourth.
   */
  private final Provider<CuraFileSystem> curaFileSystemProvider;

  private final Provider<CuraLogger> loggerProvider;

  /**
   * Supplies the resource manager, passed sixth.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<SqliteBackend> sqliteBackendProvider;

  /**
   * Supplies the locked resources service, the last constructor argument.
   */
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public AndroidLocalMasterDataFHIRDBService_Factory(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<Context> contextProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraFileSystem> curaFileSystemProvider, Provider<CuraLogger> loggerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SqliteBackend> sqliteBackendProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaFhirContextProvider = curaFhirContextProvider;
    this.contextProvider = contextProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
    this.curaFileSystemProvider = curaFileSystemProvider;
    this.loggerProvider = loggerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.sqliteBackendProvider = sqliteBackendProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public AndroidLocalMasterDataFHIRDBService get() {
    // Providers are queried only at this point, so each call resolves all eight dependencies anew
    // and builds a separate service; the order here must match newInstance and the service
    // constructor, and several arguments share no type that would catch a swap.
    return newInstance(curaFhirContextProvider.get(), contextProvider.get(), fhirServiceResourceWrapperProvider.get(), curaFileSystemProvider.get(), loggerProvider.get(), resourceManagerProvider.get(), sqliteBackendProvider.get(), lockedResourcesServiceProvider.get());
  }

  public static AndroidLocalMasterDataFHIRDBService_Factory create(
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<CuraFileSystem> curaFileSystemProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<SqliteBackend> sqliteBackendProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Every javax.inject provider is wrapped by Providers.asDaggerProvider so it fits the
    // Dagger-typed fields; after that, the factory behaves as if the Dagger-typed overload had
    // been called.
    return new AndroidLocalMasterDataFHIRDBService_Factory(Providers.asDaggerProvider(curaFhirContextProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(fhirServiceResourceWrapperProvider), Providers.asDaggerProvider(curaFileSystemProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(sqliteBackendProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  public static AndroidLocalMasterDataFHIRDBService_Factory create(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<Context> contextProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraFileSystem> curaFileSystemProvider, Provider<CuraLogger> loggerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SqliteBackend> sqliteBackendProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Takes Dagger providers as they are, with no wrapping.
    return new AndroidLocalMasterDataFHIRDBService_Factory(curaFhirContextProvider, contextProvider, fhirServiceResourceWrapperProvider, curaFileSystemProvider, loggerProvider, resourceManagerProvider, sqliteBackendProvider, lockedResourcesServiceProvider);
  }

  public static AndroidLocalMasterDataFHIRDBService newInstance(CuraFhirContext curaFhirContext,
      Context context, FHIRServiceResourceWrapper fhirServiceResourceWrapper,
      CuraFileSystem curaFileSystem, CuraLogger logger, ResourceManager resourceManager,
      SqliteBackend sqliteBackend, LockedResourcesService lockedResourcesService) {
    // Static so callers holding ready dependency values can build the service without a factory
    // instance.
    return new AndroidLocalMasterDataFHIRDBService(curaFhirContext, context, fhirServiceResourceWrapper, curaFileSystem, logger, resourceManager, sqliteBackend, lockedResourcesService);
  }
}
