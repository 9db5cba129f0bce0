/*
 * Builds FHIRServiceOfflineWrapper objects for Dagger from ten providers, one for each constructor
 * argument. The constructor only stores the providers. Each get() call then resolves every
 * provider in a fixed order and passes the values to newInstance, which hands them to the
 * FHIRServiceOfflineWrapper constructor in that same order. The two create overloads differ only
 * in the provider type they accept: the javax.inject overload adapts each argument first, the
 * other stores its arguments unchanged. Callers that already hold resolved values can call
 * newInstance directly and skip the providers.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Nothing is cached, so every get() call builds a new FHIRServiceOfflineWrapper from freshly
 * requested dependencies.
 */
public final class FHIRServiceOfflineWrapper_Factory implements Factory<FHIRServiceOfflineWrapper> {
  /**
   * Providers rather than values are kept, so no dependency is requested when the factory is
   * created, only when get() runs.
   */
  private final Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider;

  private final Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<CuraFileSystem> curaFileSystemProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  private final Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider;

  /**
   * The constructor does no null checks, so a null provider is only noticed as a
   * NullPointerException inside get().
   */
  public FHIRServiceOfflineWrapper_Factory(
      Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider,
      Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider,
      Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider) {
    this.localContentFHIRDBServiceProvider = localContentFHIRDBServiceProvider;
    this.localMasterDataFHIRDBServiceProvider = localMasterDataFHIRDBServiceProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
    this.curaFhirContextProvider = curaFhirContextProvider;
    this.curaFileSystemProvider = curaFileSystemProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.synchronizedCitizensDBServiceProvider = synchronizedCitizensDBServiceProvider;
    this.loggerProvider = loggerProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
    this.auditLogFhirDbServiceProvider = auditLogFhirDbServiceProvider;
  }

  /**
   * Providers are called left to right in constructor-argument order. If any provider throws, the
   * exception propagates and no wrapper is built.
   */
  @Override
  public FHIRServiceOfflineWrapper get() {
    return newInstance(
        localContentFHIRDBServiceProvider.get(),
        localMasterDataFHIRDBServiceProvider.get(),
        fhirServiceResourceWrapperProvider.get(),
        curaFhirContextProvider.get(),
        curaFileSystemProvider.get(),
        citizenContextProvider.get(),
        synchronizedCitizensDBServiceProvider.get(),
        loggerProvider.get(),
        lockedResourcesServiceProvider.get(),
        auditLogFhirDbServiceProvider.get());
  }

  /**
   * Each javax.inject.Provider is adapted with Providers.asDaggerProvider so that the stored
   * fields all share the dagger.internal.Provider type.
   */
  public static FHIRServiceOfflineWrapper_Factory create(
      javax.inject.Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider,
      javax.inject.Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<CuraFileSystem> curaFileSystemProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider,
      javax.inject.Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider) {
    return new FHIRServiceOfflineWrapper_Factory(
        Providers.asDaggerProvider(localContentFHIRDBServiceProvider),
        Providers.asDaggerProvider(localMasterDataFHIRDBServiceProvider),
        Providers.asDaggerProvider(fhirServiceResourceWrapperProvider),
        Providers.asDaggerProvider(curaFhirContextProvider),
        Providers.asDaggerProvider(curaFileSystemProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(synchronizedCitizensDBServiceProvider),
        Providers.asDaggerProvider(loggerProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider),
        Providers.asDaggerProvider(auditLogFhirDbServiceProvider));
  }

  /**
   * This overload takes providers that already have the Dagger type and passes them through
   * without wrapping.
   */
  public static FHIRServiceOfflineWrapper_Factory create(
      Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider,
      Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider,
      Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider) {
    return new FHIRServiceOfflineWrapper_Factory(localContentFHIRDBServiceProvider, localMasterDataFHIRDBServiceProvider, fhirServiceResourceWrapperProvider, curaFhirContextProvider, curaFileSystemProvider, citizenContextProvider, synchronizedCitizensDBServiceProvider, loggerProvider, lockedResourcesServiceProvider, auditLogFhirDbServiceProvider);
  }

  /**
   * It calls the constructor with the arguments in exactly the order received. Every parameter
   * type here is distinct, so a reordering on either side fails to compile rather than miswiring.
   */
  public static FHIRServiceOfflineWrapper newInstance(
      LocalContentFHIRDBService localContentFHIRDBService,
      LocalMasterDataFHIRDBService localMasterDataFHIRDBService,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper, CuraFhirContext curaFhirContext,
      CuraFileSystem curaFileSystem, CitizenContext citizenContext,
      SynchronizedCitizensDBService synchronizedCitizensDBService, CuraLogger logger,
      LockedResourcesService lockedResourcesService,
      AuditLogFhirDbService auditLogFhirDbService) {
    return new FHIRServiceOfflineWrapper(localContentFHIRDBService, localMasterDataFHIRDBService, fhirServiceResourceWrapper, curaFhirContext, curaFileSystem, citizenContext, synchronizedCitizensDBService, logger, lockedResourcesService, auditLogFhirDbService);
  }
}
