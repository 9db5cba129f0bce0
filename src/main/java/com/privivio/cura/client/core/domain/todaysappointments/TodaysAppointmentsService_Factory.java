/*
 * Builds TodaysAppointmentsService objects for Dagger from eleven providers, one per constructor
 * dependency. The constructor only stores the providers, and nothing is resolved until get() runs.
 * get() asks each provider for its current value and passes the results to newInstance, which
 * hands them by position to the service constructor. The two create overloads differ only in the
 * provider type they accept: javax.inject providers are adapted with Providers.asDaggerProvider,
 * and dagger.internal providers are stored as given. Each get() call constructs a new service, so
 * any sharing of one instance has to come from how the factory is used, not from this class.
 */
package com.privivio.cura.client.core.domain.todaysappointments;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The only state is the final provider fields, so one factory can serve any number of get() calls.
 */
public final class TodaysAppointmentsService_Factory implements Factory<TodaysAppointmentsService> {
  /**
   * Holding providers instead of resolved services defers creating each dependency until get(),
   * and each get() receives whatever its provider yields at that moment.
   */
  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * All eleven dependency types differ, so passing two providers in swapped positions fails to
   * compile rather than silently miswiring the service.
   */
  public TodaysAppointmentsService_Factory(Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<TaskService> taskServiceProvider, Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    // Providers are stored without checks; a null provider is accepted here and only fails with a
    // NullPointerException when get() calls it.
    this.citizenServiceProvider = citizenServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.riskBehaviourAssessmentServiceAPIProvider = riskBehaviourAssessmentServiceAPIProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public TodaysAppointmentsService get() {
    // Providers are called left to right in constructor-argument order; if one throws, the later
    // ones are never called and no service is built.
    return newInstance(citizenServiceProvider.get(), citizenContextProvider.get(), admissionServiceProvider.get(), dynamicObservationServiceProvider.get(), taskServiceProvider.get(), triagePlanServiceProvider.get(), careHomeTaskServiceProvider.get(), fhirServiceWrapperProvider.get(), resourceManagerProvider.get(), riskBehaviourAssessmentServiceAPIProvider.get(), userAuthorizerProvider.get());
  }

  /**
   * Entry point for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider so
   * that every field holds the dagger.internal type that get() reads.
   */
  public static TodaysAppointmentsService_Factory create(
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new TodaysAppointmentsService_Factory(Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(triagePlanServiceProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(riskBehaviourAssessmentServiceAPIProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers, which are passed through
   * without wrapping.
   */
  public static TodaysAppointmentsService_Factory create(
      Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<TaskService> taskServiceProvider, Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new TodaysAppointmentsService_Factory(citizenServiceProvider, citizenContextProvider, admissionServiceProvider, dynamicObservationServiceProvider, taskServiceProvider, triagePlanServiceProvider, careHomeTaskServiceProvider, fhirServiceWrapperProvider, resourceManagerProvider, riskBehaviourAssessmentServiceAPIProvider, userAuthorizerProvider);
  }

  /**
   * Builds the service straight from already-resolved dependencies, with no providers involved.
   * get() delegates here so construction has a single path, and the arguments map by position onto
   * the TodaysAppointmentsService constructor.
   */
  public static TodaysAppointmentsService newInstance(CitizenService citizenService,
      CitizenContext citizenContext, AdmissionService admissionService,
      DynamicObservationService dynamicObservationService, TaskService taskService,
      TriagePlanService triagePlanService, CareHomeTaskService careHomeTaskService,
      FhirServiceWrapper fhirServiceWrapper, ResourceManager resourceManager,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
      UserAuthorizer userAuthorizer) {
    return new TodaysAppointmentsService(citizenService, citizenContext, admissionService, dynamicObservationService, taskService, triagePlanService, careHomeTaskService, fhirServiceWrapper, resourceManager, riskBehaviourAssessmentServiceAPI, userAuthorizer);
  }
}
