/*
 * Dagger factory for InvitationLetterService. It holds one provider per constructor dependency,
 * and on each get call it asks every provider for a value and constructs a new service, so the
 * factory itself caches nothing. The two static create overloads accept either javax.inject
 * providers, which are adapted with Providers.asDaggerProvider, or Dagger providers, which are
 * stored as given. newInstance performs the construction with the argument order the service
 * constructor expects.
 */
package com.privivio.cura.client.core.domain.letter.invitationLetters;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InvitationLetterService_Factory implements Factory< InvitationLetterService> {
  private final Provider< UserContext> userContextProvider;

  private final Provider< FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider< RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider< GuardianService> guardianServiceProvider;

  /**
   * The providers are stored without being called; no dependency is resolved until get runs.
   */
  public InvitationLetterService_Factory(
      Provider<  UserContext> userContextProvider,
      Provider< FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider< RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<  GuardianService> guardianServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.guardianServiceProvider = guardianServiceProvider;
  }

  @Override
  public InvitationLetterService get() {
    // Each call constructs a new InvitationLetterService; whether its dependencies are shared
    // between calls depends on the providers passed in.
    return newInstance(userContextProvider.get(), fhirServiceWrapperProvider.get(), resourceManagerProvider.get(), relatedPersonsServiceProvider.get(), guardianServiceProvider.get());
  }

  /**
   * This overload wraps each javax.inject provider so the factory can hold Dagger providers.
   */
  public static InvitationLetterService_Factory create(
      javax.inject.Provider< UserContext> userContextProvider,
      javax.inject.Provider<  FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider< ResourceManager> resourceManagerProvider,
      javax.inject.Provider< RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider) {
    return new InvitationLetterService_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(guardianServiceProvider));
  }

  /**
   * This overload takes providers that are already Dagger providers and stores them unchanged.
   */
  public static InvitationLetterService_Factory create(
      Provider<UserContext> userContextProvider,
      Provider< FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider< RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<GuardianService> guardianServiceProvider) {
    return new InvitationLetterService_Factory(userContextProvider, fhirServiceWrapperProvider, resourceManagerProvider, relatedPersonsServiceProvider, guardianServiceProvider);
  }

  /**
   * Constructs the service directly from resolved dependencies, without any providers.
   */
  public static  InvitationLetterService newInstance(UserContext userContext, FhirServiceWrapper fhirServiceWrapper, ResourceManager resourceManager, RelatedPersonsService relatedPersonsService, GuardianService guardianService) {
    return new  InvitationLetterService(userContext, fhirServiceWrapper, resourceManager, relatedPersonsService, guardianService);
  }
}
