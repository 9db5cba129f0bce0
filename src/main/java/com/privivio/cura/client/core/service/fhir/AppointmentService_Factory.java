/*
 * Builds AppointmentService instances for Dagger from fourteen dependency providers. The factory
 * stores the providers when it is built. Each call to get asks every provider for its value and
 * passes the fourteen results to newInstance, which calls the AppointmentService constructor. The
 * two create overloads differ only in the provider type they accept: the javax.inject variant
 * wraps each argument with Providers.asDaggerProvider before storing it. newInstance can also be
 * called alone with dependencies that are already resolved.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory contract, so get is called whenever an AppointmentService is needed.
 * No instance is cached in this class, and any reuse of the result is up to the caller.
 */
public final class AppointmentService_Factory implements Factory<AppointmentService> {
  /**
   * Providers are held instead of resolved values, so each dependency is looked up only when get
   * runs, not when the factory is constructed.
   */
  private final Provider<EncounterService> encounterServiceProvider;

  private final Provider<ProcedureService> procedureServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  /**
   * get reads the providers in this parameter order, and both create overloads pass them in it, so
   * reordering parameters means changing all three call sites together.
   */
  public AppointmentService_Factory(Provider<EncounterService> encounterServiceProvider,
      Provider<ProcedureService> procedureServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AdmissionService> admissionServiceProvider, Provider<UserContext> userContextProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider) {
    // These assignments only store the providers. None of them is invoked here, so building the
    // factory creates no dependency.
    this.encounterServiceProvider = encounterServiceProvider;
    this.procedureServiceProvider = procedureServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.userContextProvider = userContextProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
  }

  @Override
  public AppointmentService get() {
    // Every provider's get is called in constructor-parameter order on each call. A new
    // AppointmentService is constructed each time from whatever the providers return at that
    // moment.
    return newInstance(encounterServiceProvider.get(), procedureServiceProvider.get(), citizenServiceProvider.get(), timestampServiceProvider.get(), careHomeTaskServiceProvider.get(), practitionerServiceProvider.get(), valueSetServiceProvider.get(), fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), loginHierarchyServiceProvider.get(), resourceManagerProvider.get(), admissionServiceProvider.get(), userContextProvider.get(), activityConfigurationServiceProvider.get());
  }

  /**
   * Accepts plain javax.inject providers, so callers holding that type can still build the
   * factory. The providers are adapted one by one before they are stored.
   */
  public static AppointmentService_Factory create(
      javax.inject.Provider<EncounterService> encounterServiceProvider,
      javax.inject.Provider<ProcedureService> procedureServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider) {
    // Each argument is wrapped on its own and keeps its position, so the nth provider given to
    // create becomes the nth provider passed to the constructor.
    return new AppointmentService_Factory(Providers.asDaggerProvider(encounterServiceProvider), Providers.asDaggerProvider(procedureServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider));
  }

  /**
   * The arguments already have the type the constructor stores, so this overload passes them
   * through unchanged without wrapping.
   */
  public static AppointmentService_Factory create(Provider<EncounterService> encounterServiceProvider,
      Provider<ProcedureService> procedureServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AdmissionService> admissionServiceProvider, Provider<UserContext> userContextProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider) {
    return new AppointmentService_Factory(encounterServiceProvider, procedureServiceProvider, citizenServiceProvider, timestampServiceProvider, careHomeTaskServiceProvider, practitionerServiceProvider, valueSetServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, loginHierarchyServiceProvider, resourceManagerProvider, admissionServiceProvider, userContextProvider, activityConfigurationServiceProvider);
  }

  /**
   * Takes resolved dependencies rather than providers, so it does no lookup of its own. get
   * delegates here after resolving all fourteen values.
   */
  public static AppointmentService newInstance(EncounterService encounterService,
      ProcedureService procedureService, CitizenService citizenService,
      TimestampService timestampService, CareHomeTaskService careHomeTaskService,
      PractitionerService practitionerService, ValueSetService valueSetService,
      FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      LoginHierarchyService loginHierarchyService, ResourceManager resourceManager,
      AdmissionService admissionService, UserContext userContext,
      ActivityConfigurationService activityConfigurationService) {
    // Arguments go to the AppointmentService constructor in the same fourteen-position order used
    // by the factory's fields and by get.
    return new AppointmentService(encounterService, procedureService, citizenService, timestampService, careHomeTaskService, practitionerService, valueSetService, fhirServiceWrapper, fhirServiceOnlineWrapper, loginHierarchyService, resourceManager, admissionService, userContext, activityConfigurationService);
  }
}
