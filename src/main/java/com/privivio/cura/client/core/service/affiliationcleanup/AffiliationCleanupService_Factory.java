/*
 * Builds AffiliationCleanupService objects for Dagger dependency injection from nine dependency
 * providers. The providers are stored once at construction, and each call to get resolves all nine
 * in a fixed order and hands the results to newInstance, which calls the service constructor. The
 * two create overloads are the entry points: one takes javax.inject providers and wraps each as a
 * Dagger provider, the other takes Dagger providers as they are. newInstance can also be called
 * directly with ready-made dependencies, with no providers involved.
 */
package com.privivio.cura.client.core.service.affiliationcleanup;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FmkRegistrationSearchService;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory contract so the injection graph can ask it for an
 * AffiliationCleanupService; this class keeps no instance of its own, so each get call builds a
 * new service.
 */
public final class AffiliationCleanupService_Factory implements Factory<AffiliationCleanupService> {
  /**
   * Supplies the registry of closable-resource cleanup services; like the other eight provider
   * fields it is final and is only read in get.
   */
  private final Provider<ClosableResourceCleanupServiceProvider> cleanupServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<LockableOrganizationService> lockableOrganizationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FmkRegistrationSearchService> fmkRegistrationSearchServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<CuraLogger> loggerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs; every
   * parameter has a distinct type, so putting two of them in the wrong order would fail to
   * compile.
   */
  public AffiliationCleanupService_Factory(
      Provider<ClosableResourceCleanupServiceProvider> cleanupServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FmkRegistrationSearchService> fmkRegistrationSearchServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<CuraLogger> loggerProvider) {
    this.cleanupServiceProvider = cleanupServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.lockableOrganizationServiceProvider = lockableOrganizationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.fmkRegistrationSearchServiceProvider = fmkRegistrationSearchServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AffiliationCleanupService get() {
    // Calls get on every provider each time, in the order of the service constructor's parameters,
    // so each new service receives whatever the providers yield at that moment; if any provider
    // throws, the call fails before newInstance runs and no service is built.
    return newInstance(cleanupServiceProvider.get(), fhirServiceWrapperProvider.get(),
        organizationServiceProvider.get(), lockableOrganizationServiceProvider.get(),
        userContextProvider.get(), fmkRegistrationSearchServiceProvider.get(),
        citizenCareProviderServiceProvider.get(), userAuthorizerProvider.get(), loggerProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers; each one is adapted with
   * Providers.asDaggerProvider before it reaches the constructor.
   */
  public static AffiliationCleanupService_Factory create(
      javax.inject.Provider<ClosableResourceCleanupServiceProvider> cleanupServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FmkRegistrationSearchService> fmkRegistrationSearchServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<CuraLogger> loggerProvider) {
    // The nine adapted providers are passed in parameter order, so each field ends up holding the
    // provider for its own type.
    return new AffiliationCleanupService_Factory(Providers.asDaggerProvider(cleanupServiceProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(lockableOrganizationServiceProvider), Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(fmkRegistrationSearchServiceProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(loggerProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored unchanged.
   */
  public static AffiliationCleanupService_Factory create(
      Provider<ClosableResourceCleanupServiceProvider> cleanupServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FmkRegistrationSearchService> fmkRegistrationSearchServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<CuraLogger> loggerProvider) {
    return new AffiliationCleanupService_Factory(cleanupServiceProvider, fhirServiceWrapperProvider,
        organizationServiceProvider, lockableOrganizationServiceProvider, userContextProvider,
        fmkRegistrationSearchServiceProvider, citizenCareProviderServiceProvider,
        userAuthorizerProvider, loggerProvider);
  }

  /**
   * Builds the service straight from resolved dependencies, for use where the instances are
   * already at hand; it returns a new object on every call.
   */
  public static AffiliationCleanupService newInstance(
      ClosableResourceCleanupServiceProvider cleanupServiceProvider,
      FhirServiceWrapper fhirServiceWrapper, OrganizationService organizationService,
      LockableOrganizationService lockableOrganizationService, UserContext userContext,
      FmkRegistrationSearchService fmkRegistrationSearchService,
      CitizenCareProviderService citizenCareProviderService, UserAuthorizer userAuthorizer,
      CuraLogger logger) {
    return new AffiliationCleanupService(cleanupServiceProvider, fhirServiceWrapper,
        organizationService, lockableOrganizationService, userContext,
        fmkRegistrationSearchService, citizenCareProviderService, userAuthorizer, logger);
  }
}
