/*
 * Builds CitizenMasterdataService instances for Dagger from fourteen dependency providers. The
 * constructor and both static create overloads only store the providers, so no dependency is
 * resolved until get() is called. Each get() call pulls one value from every provider in a fixed
 * order and hands them to newInstance, which calls the CitizenMasterdataService constructor
 * directly. The javax.inject overload of create first adapts its arguments to Dagger providers, so
 * callers holding either kind of provider end up with the same kind of factory.
 */
package com.privivio.cura.client.core.service.fhir.citizenmasterdata;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExtendedCitizenSearchDialogService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds no state besides the final provider references, so one factory can serve any number of
 * get() calls; whether those calls share dependency objects is decided by the providers, not here.
 */
public final class CitizenMasterdataService_Factory implements Factory<CitizenMasterdataService> {
  /**
   * Each field supplies one constructor argument of CitizenMasterdataService; all are assigned
   * once in the constructor and never reassigned, and their order mirrors the parameter order that
   * get() and newInstance rely on.
   */
  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<CitizenLinkageService> citizenLinkageServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ExtendedCitizenSearchDialogService> extendedSearchServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<GuardianService> guardianServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ICitizenServiceAPI> citizenServiceAPIProvider;

  /**
   * Stores the providers without calling any of them, so building the factory does no work in the
   * dependencies; a null provider would only show up later, as a NullPointerException when get()
   * dereferences it.
   */
  public CitizenMasterdataService_Factory(Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ExtendedCitizenSearchDialogService> extendedSearchServiceProvider,
      Provider<UserContext> userContextProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ICitizenServiceAPI> citizenServiceAPIProvider) {
    // Plain assignments: the providers are kept as given and queried only inside get().
    this.citizenServiceProvider = citizenServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.citizenLinkageServiceProvider = citizenLinkageServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.extendedSearchServiceProvider = extendedSearchServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.guardianServiceProvider = guardianServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenServiceAPIProvider = citizenServiceAPIProvider;
  }

  @Override
  public CitizenMasterdataService get() {
    // Java evaluates the arguments left to right, so the fourteen providers are resolved in that
    // order; a provider that throws stops the ones after it from being called, and no service is
    // built. Every successful call yields a new CitizenMasterdataService object, because
    // newInstance always uses new.
    return newInstance(citizenServiceProvider.get(), citizenCareProviderServiceProvider.get(), citizenLinkageServiceProvider.get(), fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), extendedSearchServiceProvider.get(), userContextProvider.get(), userAuthorizerProvider.get(), admissionServiceProvider.get(), relatedPersonsServiceProvider.get(), timestampServiceProvider.get(), guardianServiceProvider.get(), resourceManagerProvider.get(), citizenServiceAPIProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers; each one is passed through
   * Providers.asDaggerProvider so that the stored fields have the dagger.internal type that the
   * constructor requires.
   */
  public static CitizenMasterdataService_Factory create(
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<ExtendedCitizenSearchDialogService> extendedSearchServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ICitizenServiceAPI> citizenServiceAPIProvider) {
    // The adapters are created once here, in the same order as the constructor parameters, and are
    // kept for the factory's lifetime.
    return new CitizenMasterdataService_Factory(Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(citizenLinkageServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(extendedSearchServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(guardianServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenServiceAPIProvider));
  }

  /**
   * Overload for providers that already have the Dagger type; it forwards them unchanged, so
   * calling it is equivalent to calling the constructor.
   */
  public static CitizenMasterdataService_Factory create(
      Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ExtendedCitizenSearchDialogService> extendedSearchServiceProvider,
      Provider<UserContext> userContextProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ICitizenServiceAPI> citizenServiceAPIProvider) {
    // Passes the providers through in the same order, with no adaptation and no null checks.
    return new CitizenMasterdataService_Factory(citizenServiceProvider, citizenCareProviderServiceProvider, citizenLinkageServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, extendedSearchServiceProvider, userContextProvider, userAuthorizerProvider, admissionServiceProvider, relatedPersonsServiceProvider, timestampServiceProvider, guardianServiceProvider, resourceManagerProvider, citizenServiceAPIProvider);
  }

  /**
   * Builds the service from values that are already resolved, without going through any provider,
   * so get() and any other caller share one construction path; the argument order here must match
   * the CitizenMasterdataService constructor.
   */
  public static CitizenMasterdataService newInstance(CitizenService citizenService,
      CitizenCareProviderService citizenCareProviderService,
      CitizenLinkageService citizenLinkageService, FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      ExtendedCitizenSearchDialogService extendedSearchService, UserContext userContext,
      UserAuthorizer userAuthorizer, AdmissionService admissionService,
      RelatedPersonsService relatedPersonsService, TimestampService timestampService,
      GuardianService guardianService, ResourceManager resourceManager,
      ICitizenServiceAPI citizenServiceAPI) {
    // No checks or defaults are applied: every argument, including null, reaches the constructor
    // as given.
    return new CitizenMasterdataService(citizenService, citizenCareProviderService, citizenLinkageService, fhirServiceWrapper, fhirServiceOnlineWrapper, extendedSearchService, userContext, userAuthorizer, admissionService, relatedPersonsService, timestampService, guardianService, resourceManager, citizenServiceAPI);
  }
}
