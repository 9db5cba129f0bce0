/*
 * Supplies TestMessageFactory objects to a Dagger object graph by holding one provider for each of
 * the twenty services the TestMessageFactory constructor takes. The create overloads build this
 * factory from providers. get() resolves every provider and hands the results to newInstance,
 * which calls the constructor with them in one fixed order. The only state is the stored
 * providers, which are set once in the constructor and never replaced. Code that needs a
 * TestMessageFactory without Dagger can call newInstance directly with ready-made services.
 */
package com.privivio.cura.client.core.configuration;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.ResultOfEvaluationService;
import com.privivio.cura.client.core.service.fhir.TestCommunicationService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory interface so the graph can ask it for TestMessageFactory values
 * through get(). The class is final and holds no mutable state, since every field is a final
 * provider.
 */
public final class TestMessageFactory_Factory implements Factory<TestMessageFactory> {
  /**
   * The first of twenty final providers, one per constructor argument of TestMessageFactory. Each
   * provider is asked for its value only inside get(), so no service is requested when this
   * factory itself is built.
   */
  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * This wrapper provider and fhirServiceOnlineWrapperProvider are separate bindings. get()
   * requests each one on its own, and their values reach newInstance in the sixth and seventeenth
   * argument slots.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<DiagnosisService> diagnosisServiceProvider;

  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<FunctionalAbilityService> functionalAbilityServiceProvider;

  private final Provider<ResultOfEvaluationService> resultOfEvaluationServiceProvider;

  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;

  private final Provider<GeneralAssessmentService> generalAssessmentServiceProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<TestCommunicationService> testCommunicationServiceProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<BinaryResourceService> binaryResourceServiceProvider;

  /**
   * Stores the twenty providers exactly as passed, without checking for null. A null provider
   * would only show up as a NullPointerException once get() calls it.
   */
  public TestMessageFactory_Factory(
      Provider<AdmissionService> admissionServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<ResultOfEvaluationService> resultOfEvaluationServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<TestCommunicationService> testCommunicationServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<BinaryResourceService> binaryResourceServiceProvider) {
    // Plain field assignments in parameter order. The order of these statements has no effect,
    // since nothing is resolved here.
    this.admissionServiceProvider = admissionServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userContextProvider = userContextProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.diagnosisServiceProvider = diagnosisServiceProvider;
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.functionalAbilityServiceProvider = functionalAbilityServiceProvider;
    this.resultOfEvaluationServiceProvider = resultOfEvaluationServiceProvider;
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.generalAssessmentServiceProvider = generalAssessmentServiceProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.testCommunicationServiceProvider = testCommunicationServiceProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaBusProvider = curaBusProvider;
    this.binaryResourceServiceProvider = binaryResourceServiceProvider;
  }

  /**
   * Resolves all twenty providers in declaration order and forwards the results to newInstance, so
   * each call yields a new TestMessageFactory. Java evaluates arguments left to right, so
   * admissionServiceProvider is asked first and binaryResourceServiceProvider last. If any
   * provider throws, the later ones are not asked and no factory is built.
   */
  @Override
  public TestMessageFactory get() {
    return newInstance(admissionServiceProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), userContextProvider.get(), fhirServiceWrapperProvider.get(), citizenServiceProvider.get(), relatedPersonsServiceProvider.get(), diagnosisServiceProvider.get(), healthConditionServiceProvider.get(), functionalAbilityServiceProvider.get(), resultOfEvaluationServiceProvider.get(), activityServiceDAOProvider.get(), generalAssessmentServiceProvider.get(), dynamicObservationServiceProvider.get(), testCommunicationServiceProvider.get(), fhirServiceOnlineWrapperProvider.get(), resourceManagerProvider.get(), curaBusProvider.get(), binaryResourceServiceProvider.get());
  }

  /**
   * Accepts the javax.inject form of each provider and adapts it with Providers.asDaggerProvider
   * before calling the constructor, so callers holding javax.inject providers can still build this
   * factory. The adapted providers are passed in the same order as the parameters.
   */
  public static TestMessageFactory_Factory create(
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<DiagnosisService> diagnosisServiceProvider,
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      javax.inject.Provider<ResultOfEvaluationService> resultOfEvaluationServiceProvider,
      javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider,
      javax.inject.Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<TestCommunicationService> testCommunicationServiceProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<BinaryResourceService> binaryResourceServiceProvider) {
    // Each provider is converted to Dagger's Provider type. Nothing is resolved here, because no
    // provider's get() is called in this method.
    return new TestMessageFactory_Factory(Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(diagnosisServiceProvider), Providers.asDaggerProvider(healthConditionServiceProvider), Providers.asDaggerProvider(functionalAbilityServiceProvider), Providers.asDaggerProvider(resultOfEvaluationServiceProvider), Providers.asDaggerProvider(activityServiceDAOProvider), Providers.asDaggerProvider(generalAssessmentServiceProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(testCommunicationServiceProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(binaryResourceServiceProvider));
  }

  /**
   * Overload for providers that already have Dagger's internal Provider type, so they reach the
   * constructor without wrapping. Its parameter order must match the constructor's, because the
   * arguments are passed by position.
   */
  public static TestMessageFactory_Factory create(
      Provider<AdmissionService> admissionServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<ResultOfEvaluationService> resultOfEvaluationServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<TestCommunicationService> testCommunicationServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<BinaryResourceService> binaryResourceServiceProvider) {
    // Passes the providers through without wrapping or resolving them, so the new factory holds
    // these exact instances.
    return new TestMessageFactory_Factory(admissionServiceProvider, citizenContextProvider, dialogServiceProvider, asyncExecutorProvider, userContextProvider, fhirServiceWrapperProvider, citizenServiceProvider, relatedPersonsServiceProvider, diagnosisServiceProvider, healthConditionServiceProvider, functionalAbilityServiceProvider, resultOfEvaluationServiceProvider, activityServiceDAOProvider, generalAssessmentServiceProvider, dynamicObservationServiceProvider, testCommunicationServiceProvider, fhirServiceOnlineWrapperProvider, resourceManagerProvider, curaBusProvider, binaryResourceServiceProvider);
  }

  /**
   * Builds a TestMessageFactory directly from services that are already resolved, bypassing the
   * providers. get() uses it, and it can also be called by hand. The arguments go to the
   * TestMessageFactory constructor by position, so this parameter list has to stay in the same
   * order as that constructor's.
   */
  public static TestMessageFactory newInstance(AdmissionService admissionService,
      CitizenContext citizenContext, DialogService dialogService, AsyncExecutor asyncExecutor,
      UserContext userContext, FhirServiceWrapper fhirServiceWrapper,
      CitizenService citizenService, RelatedPersonsService relatedPersonsService,
      DiagnosisService diagnosisService, HealthConditionService healthConditionService,
      FunctionalAbilityService functionalAbilityService,
      ResultOfEvaluationService resultOfEvaluationService, ActivityServiceDAO activityServiceDAO,
      GeneralAssessmentService generalAssessmentService,
      DynamicObservationService dynamicObservationService,
      TestCommunicationService testCommunicationService,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ResourceManager resourceManager,
      CuraBus curaBus, BinaryResourceService binaryResourceService) {
    // Each call constructs a fresh TestMessageFactory with new. Any sharing of services between
    // factories comes from the providers, not from this method.
    return new TestMessageFactory(admissionService, citizenContext, dialogService, asyncExecutor, userContext, fhirServiceWrapper, citizenService, relatedPersonsService, diagnosisService, healthConditionService, functionalAbilityService, resultOfEvaluationService, activityServiceDAO, generalAssessmentService, dynamicObservationService, testCommunicationService, fhirServiceOnlineWrapper, resourceManager, curaBus, binaryResourceService);
  }
}
