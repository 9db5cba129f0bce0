/*
 * Dagger factory that builds a UseOfForceLetterDataService from six providers, one for each
 * constructor argument. The providers are stored at construction and asked for values only in
 * get(), which hands those values to newInstance. The two create overloads differ only in whether
 * the providers are javax.inject ones that need adapting or are already Dagger ones.
 */
package com.privivio.cura.client.core.domain.letter.useofforce;

import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UseOfForceLetterDataService_Factory implements Factory<UseOfForceLetterDataService> {
  /**
   * Each provider field is read on every get() call, and the factory itself caches no values.
   */
  private final Provider<UseOfForceService> useOfForceServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<GuardianService> guardianServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public UseOfForceLetterDataService_Factory(Provider<UseOfForceService> useOfForceServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<GuardianService> guardianServiceProvider) {
    this.useOfForceServiceProvider = useOfForceServiceProvider;
    this.userContextProvider = userContextProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.guardianServiceProvider = guardianServiceProvider;
  }

  @Override
  public UseOfForceLetterDataService get() {
    return newInstance(useOfForceServiceProvider.get(), userContextProvider.get(), fhirServiceWrapperProvider.get(), resourceManagerProvider.get(), relatedPersonsServiceProvider.get(), guardianServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the constructor can take
   * Dagger providers.
   */
  public static UseOfForceLetterDataService_Factory create(
      javax.inject.Provider<UseOfForceService> useOfForceServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider) {
    return new UseOfForceLetterDataService_Factory(Providers.asDaggerProvider(useOfForceServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(guardianServiceProvider));
  }

  /**
   * Takes Dagger providers and passes them straight to the constructor without adaptation.
   */
  public static UseOfForceLetterDataService_Factory create(
      Provider<UseOfForceService> useOfForceServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<GuardianService> guardianServiceProvider) {
    return new UseOfForceLetterDataService_Factory(useOfForceServiceProvider, userContextProvider, fhirServiceWrapperProvider, resourceManagerProvider, relatedPersonsServiceProvider, guardianServiceProvider);
  }

  /**
   * Builds the service from already resolved values, bypassing providers. The arguments go to the
   * constructor in the order declared here.
   */
  public static UseOfForceLetterDataService newInstance(UseOfForceService useOfForceService,
      UserContext userContext, FhirServiceWrapper fhirServiceWrapper,
      ResourceManager resourceManager, RelatedPersonsService relatedPersonsService,
      GuardianService guardianService) {
    return new UseOfForceLetterDataService(useOfForceService, userContext, fhirServiceWrapper, resourceManager, relatedPersonsService, guardianService);
  }
}
