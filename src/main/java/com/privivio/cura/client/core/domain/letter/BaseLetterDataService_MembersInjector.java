/*
 * Copies five services from Dagger providers into a BaseLetterDataService after it has been
 * constructed. The injector is built once, through either create overload, with one provider per
 * service. injectMembers then asks each provider for a value and hands it to the matching static
 * setter. Those setters write straight to the instance's fields, so they can also be called on
 * their own with values obtained elsewhere. Nothing here checks for null, so a provider that
 * returns null leaves the matching field null.
 */
package com.privivio.cura.client.core.domain.letter;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger members injector that assigns the five services a BaseLetterDataService holds to its
 * protected fields; subclass injectors call its static methods.
 */
public final class BaseLetterDataService_MembersInjector implements MembersInjector<BaseLetterDataService> {
  /**
   * Each provider field is read only in injectMembers. Whether get() returns a shared or a new
   * object is decided by the provider passed in, not by this injector.
   */
  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<GuardianService> guardianServiceProvider;

  /**
   * Stores the providers without checks; a null provider fails only when injectMembers calls it.
   */
  public BaseLetterDataService_MembersInjector(Provider<UserContext> userContextProvider,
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

  /**
   * Callers whose providers are already dagger.internal.Provider values use this overload, which
   * stores them unwrapped.
   */
  public static MembersInjector<BaseLetterDataService> create(
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<GuardianService> guardianServiceProvider) {
    return new BaseLetterDataService_MembersInjector(userContextProvider, fhirServiceWrapperProvider, resourceManagerProvider, relatedPersonsServiceProvider, guardianServiceProvider);
  }

  /**
   * Accepts plain javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * constructor sees a single provider type.
   */
  public static MembersInjector<BaseLetterDataService> create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider) {
    return new BaseLetterDataService_MembersInjector(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(guardianServiceProvider));
  }

  /**
   * Calls each provider's get() once per injection, in this order: user context, FHIR wrapper,
   * resource manager, related persons, guardian. A provider that throws stops the injection,
   * leaving the later fields unassigned.
   */
  @Override
  public void injectMembers(BaseLetterDataService instance) {
    injectUserContext(instance, userContextProvider.get());
    injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectRelatedPersonsService(instance, relatedPersonsServiceProvider.get());
    injectGuardianService(instance, guardianServiceProvider.get());
  }

  /**
   * Plain field assignment with no check; a later call overwrites any earlier value.
   */
  public static void injectUserContext(BaseLetterDataService instance, UserContext userContext) {
    instance.userContext = userContext;
  }

  public static void injectFhirServiceWrapper(BaseLetterDataService instance,
      FhirServiceWrapper fhirServiceWrapper) {
    instance.fhirServiceWrapper = fhirServiceWrapper;
  }

  public static void injectResourceManager(BaseLetterDataService instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectRelatedPersonsService(BaseLetterDataService instance,
      RelatedPersonsService relatedPersonsService) {
    instance.relatedPersonsService = relatedPersonsService;
  }

  public static void injectGuardianService(BaseLetterDataService instance,
      GuardianService guardianService) {
    instance.guardianService = guardianService;
  }
}
