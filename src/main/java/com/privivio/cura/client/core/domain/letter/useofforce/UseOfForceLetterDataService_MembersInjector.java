/*
 * Fills the members of a UseOfForceLetterDataService that are declared for injection, using five
 * providers held for the life of this injector. The two create overloads differ only in provider
 * type: the javax.inject form wraps each argument with Providers.asDaggerProvider before building
 * the injector. Each injectMembers call asks every provider for one value and passes it to the
 * matching static inject method of BaseLetterDataService_MembersInjector, so all five members are
 * set through the base-class injector rather than here.
 */
package com.privivio.cura.client.core.domain.letter.useofforce;

import com.privivio.cura.client.core.domain.letter.BaseLetterDataService_MembersInjector;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UseOfForceLetterDataService_MembersInjector implements MembersInjector<UseOfForceLetterDataService> {


  /**
   * Arguments are stored exactly as given, with no null check here, and must arrive in the same
   * order that both create overloads pass them.
   */
  public UseOfForceLetterDataService_MembersInjector(Provider<UserContext> userContextProvider,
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

  public static MembersInjector<UseOfForceLetterDataService> create(
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<GuardianService> guardianServiceProvider) {
    return new UseOfForceLetterDataService_MembersInjector(userContextProvider, fhirServiceWrapperProvider, resourceManagerProvider, relatedPersonsServiceProvider, guardianServiceProvider);
  }

  public static MembersInjector<UseOfForceLetterDataService> create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider) {
    // Each javax.inject.Provider is adapted separately; from then on the injector uses them
    // exactly like the dagger Providers of the other overload.
    return new UseOfForceLetterDataService_MembersInjector(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(guardianServiceProvider));
  }

  @Override
  public void injectMembers(UseOfForceLetterDataService instance) {

    // Values are fetched at injection time, not at construction, so the providers' bindings decide
    // what each instance receives; an exception from any get() stops the calls after it, leaving
    // later members unset.
    BaseLetterDataService_MembersInjector.injectUserContext(instance, userContextProvider.get());
    BaseLetterDataService_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    BaseLetterDataService_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    BaseLetterDataService_MembersInjector.injectRelatedPersonsService(instance, relatedPersonsServiceProvider.get());
    BaseLetterDataService_MembersInjector.injectGuardianService(instance, guardianServiceProvider.get());
  }

  /**
   * The provider fields are final and set once, so one injector can be reused for many instances.
   */
  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<GuardianService> guardianServiceProvider;
}
