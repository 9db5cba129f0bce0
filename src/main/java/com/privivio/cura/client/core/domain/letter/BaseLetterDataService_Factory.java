/*
 * Dagger factory for BaseLetterDataService that holds one provider for each of the five
 * constructor arguments. get() resolves all five and passes them through newInstance to the
 * constructor, creating a new service on every call. The create overloads accept either
 * javax.inject or Dagger providers, and the javax.inject ones are adapted with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.domain.letter;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BaseLetterDataService_Factory implements Factory<BaseLetterDataService> {
  /**
   * Providers are stored unresolved; their values are obtained only when get() runs.
   */
  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<GuardianService> guardianServiceProvider;

  public BaseLetterDataService_Factory(Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<GuardianService> guardianServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.guardianServiceProvider = guardianServiceProvider;
  }

  @Override
  public BaseLetterDataService get() {
    // Each call resolves every provider again, including RelatedPersonsService. The argument order
    // must match the BaseLetterDataService constructor: user context, FHIR wrapper, resource
    // manager, related persons, guardians.
    return newInstance(userContextProvider.get(), fhirServiceWrapperProvider.get(), resourceManagerProvider.get(), relatedPersonsServiceProvider.get(), guardianServiceProvider.get());
  }

  public static BaseLetterDataService_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider) {
    // Each javax.inject provider is adapted separately so the Dagger-typed constructor can take
    // it. The positional order mirrors the constructor.
    return new BaseLetterDataService_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(guardianServiceProvider));
  }

  public static BaseLetterDataService_Factory create(Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<GuardianService> guardianServiceProvider) {
    // No adaptation is needed when the caller already has Dagger providers.
    return new BaseLetterDataService_Factory(userContextProvider, fhirServiceWrapperProvider, resourceManagerProvider, relatedPersonsServiceProvider, guardianServiceProvider);
  }

  public static BaseLetterDataService newInstance(UserContext userContext,
      FhirServiceWrapper fhirServiceWrapper, ResourceManager resourceManager,
      RelatedPersonsService relatedPersonsService, GuardianService guardianService) {
    // Builds the service directly from resolved values, for callers that do not use providers.
    return new BaseLetterDataService(userContext, fhirServiceWrapper, resourceManager, relatedPersonsService, guardianService);
  }
}
