/*
 * Builds UnshieldedFHIRServiceOfflineWrapper instances for the injector. The factory stores ten
 * providers, one per wrapper constructor parameter, and resolves them only when get() is called;
 * newInstance then passes the resolved values to the wrapper's constructor. The two create
 * overloads differ only in whether the incoming providers are javax.inject ones that must first be
 * adapted with asDaggerProvider. Every get() call constructs a new wrapper, and whether its
 * dependencies are shared depends on the providers supplied.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.database.UnshieldedLocalContentFHIRDBService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import static dagger.internal.Providers.asDaggerProvider;

/**
 * Holds no state apart from its final provider fields, so the injector can keep one factory and
 * call get() whenever it needs a wrapper.
 */
public final class UnshieldedFHIRServiceOfflineWrapper_Factory implements Factory<UnshieldedFHIRServiceOfflineWrapper> {
  /**
   * Supplies the Unshielded local content database service, which newInstance passes into the
   * wrapper's first constructor slot.
   */
  private final Provider<UnshieldedLocalContentFHIRDBService> localContentFHIRDBServiceProvider;

  private final Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<CuraFileSystem> curaFileSystemProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * The ten fields mirror the wrapper's constructor parameters in order. That order is repeated in
   * the constructor, get(), both create overloads and newInstance, so any change to the wrapper's
   * constructor must be made in all six places.
   */
  private final Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider;

  /**
   * Stores the providers without calling any of them, so a null provider only fails later, when
   * get() calls it.
   */
  public UnshieldedFHIRServiceOfflineWrapper_Factory(
      Provider<UnshieldedLocalContentFHIRDBService> localContentFHIRDBServiceProvider,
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
   * Resolves all ten providers on every call and returns a new wrapper built from them. Whether
   * the underlying services are reused depends on each provider's scope.
   */
  @Override
  public UnshieldedFHIRServiceOfflineWrapper get() {
    // Arguments are evaluated left to right. For example, if the CuraFhirContext provider throws,
    // the file system, citizen, synchronized citizen, logger, locked resources and audit log
    // providers are never asked and no wrapper is created.
    return newInstance(localContentFHIRDBServiceProvider.get(), localMasterDataFHIRDBServiceProvider.get(), fhirServiceResourceWrapperProvider.get(), curaFhirContextProvider.get(), curaFileSystemProvider.get(), citizenContextProvider.get(), synchronizedCitizensDBServiceProvider.get(), loggerProvider.get(), lockedResourcesServiceProvider.get(), auditLogFhirDbServiceProvider.get());
  }

  /**
   * Overload for javax.inject.Provider arguments: each one is adapted with asDaggerProvider before
   * being handed to the constructor, and keeps its position.
   */
  public static UnshieldedFHIRServiceOfflineWrapper_Factory create(
      javax.inject.Provider<UnshieldedLocalContentFHIRDBService> localContentFHIRDBServiceProvider,
      javax.inject.Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<CuraFileSystem> curaFileSystemProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider,
      javax.inject.Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider) {
    return new UnshieldedFHIRServiceOfflineWrapper_Factory(asDaggerProvider(localContentFHIRDBServiceProvider), asDaggerProvider(localMasterDataFHIRDBServiceProvider), asDaggerProvider(fhirServiceResourceWrapperProvider), asDaggerProvider(curaFhirContextProvider), asDaggerProvider(curaFileSystemProvider), asDaggerProvider(citizenContextProvider), asDaggerProvider(synchronizedCitizensDBServiceProvider), asDaggerProvider(loggerProvider), asDaggerProvider(lockedResourcesServiceProvider), asDaggerProvider(auditLogFhirDbServiceProvider));
  }

  /**
   * Overload for dagger.internal.Provider arguments, which are passed straight to the constructor
   * with no wrapping.
   */
  public static UnshieldedFHIRServiceOfflineWrapper_Factory create(
      Provider<UnshieldedLocalContentFHIRDBService> localContentFHIRDBServiceProvider,
      Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider,
      Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider) {
    return new UnshieldedFHIRServiceOfflineWrapper_Factory(localContentFHIRDBServiceProvider, localMasterDataFHIRDBServiceProvider, fhirServiceResourceWrapperProvider, curaFhirContextProvider, curaFileSystemProvider, citizenContextProvider, synchronizedCitizensDBServiceProvider, loggerProvider, lockedResourcesServiceProvider, auditLogFhirDbServiceProvider);
  }

  /**
   * Constructs the wrapper from dependencies that are already resolved. get() uses this path, and
   * callers outside the injector can use it too.
   */
  public static UnshieldedFHIRServiceOfflineWrapper newInstance(
      UnshieldedLocalContentFHIRDBService localContentFHIRDBService,
      LocalMasterDataFHIRDBService localMasterDataFHIRDBService,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper, CuraFhirContext curaFhirContext,
      CuraFileSystem curaFileSystem, CitizenContext citizenContext,
      SynchronizedCitizensDBService synchronizedCitizensDBService, CuraLogger logger,
      LockedResourcesService lockedResourcesService, AuditLogFhirDbService auditLogFhirDbService) {
    // No caching or validation happens here. Each call runs the wrapper's constructor, which
    // forwards everything to FHIRServiceOfflineWrapper.
    return new UnshieldedFHIRServiceOfflineWrapper(localContentFHIRDBService, localMasterDataFHIRDBService, fhirServiceResourceWrapper, curaFhirContext, curaFileSystem, citizenContext, synchronizedCitizensDBService, logger, lockedResourcesService, auditLogFhirDbService);
  }
}
