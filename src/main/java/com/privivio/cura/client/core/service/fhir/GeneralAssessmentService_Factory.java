/*
 * A Dagger factory that builds GeneralAssessmentService from one provider per constructor
 * dependency. get() pulls a value from every provider at call time and passes them to the static
 * newInstance, which calls the constructor. One create overload adapts javax.inject providers
 * through Providers.asDaggerProvider; the other takes Dagger providers as they are.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.serviceaccount.ServiceAccountService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GeneralAssessmentService_Factory
  implements Factory<GeneralAssessmentService> {
  /**
   * The factory stores providers rather than instances, so no dependency is resolved until get()
   * is called.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<ServiceAccountService> serviceAccountServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Stores the seven providers in constructor-argument order; newInstance relies on that same
   * order.
   */
  public GeneralAssessmentService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ServiceAccountService> serviceAccountServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.serviceAccountServiceProvider = serviceAccountServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Each call reads all seven providers and constructs a new service. The factory keeps no
   * instance, so any sharing depends on what the providers return.
   */
  @Override
  public GeneralAssessmentService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(),
        practitionerServiceProvider.get(),
        serviceAccountServiceProvider.get(),
        citizenServiceProvider.get(),
        organizationServiceProvider.get(),
        userContextProvider.get(),
        resourceManagerProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so both create overloads end
   * up holding the same provider type.
   */
  public static GeneralAssessmentService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<ServiceAccountService> serviceAccountServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new GeneralAssessmentService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(practitionerServiceProvider),
        Providers.asDaggerProvider(serviceAccountServiceProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Used when callers already hold Dagger providers; they are stored without wrapping.
   */
  public static GeneralAssessmentService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ServiceAccountService> serviceAccountServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new GeneralAssessmentService_Factory(
        fhirServiceWrapperProvider,
        practitionerServiceProvider,
        serviceAccountServiceProvider,
        citizenServiceProvider,
        organizationServiceProvider,
        userContextProvider,
        resourceManagerProvider);
  }

  /**
   * Lets callers construct the service directly from resolved dependencies without a factory. The
   * arguments are passed to the constructor in the same order, so adding a dependency means
   * changing this signature as well.
   */
  public static GeneralAssessmentService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      PractitionerService practitionerService,
      ServiceAccountService serviceAccountService,
      CitizenService citizenService,
      OrganizationService organizationService,
      UserContext userContext,
      ResourceManager resourceManager) {
    return new GeneralAssessmentService(
        fhirServiceWrapper,
        practitionerService,
        serviceAccountService,
        citizenService,
        organizationService,
        userContext,
        resourceManager);
  }
}
