/*
 * Builds CaseManagementLetterDataService objects for Dagger from thirteen dependency providers.
 * The constructor only stores the providers. Each get() call asks every provider for its value, in
 * declaration order, and passes the results to newInstance, which calls the service constructor
 * with the same thirteen arguments in the same order. The two create overloads are how callers
 * obtain a factory: one accepts javax.inject providers and wraps each with
 * Providers.asDaggerProvider, the other accepts dagger.internal providers unchanged. The stored
 * providers are the only state, so one factory can serve any number of get() calls.
 */
package com.privivio.cura.client.core.domain.letter.case_management;

import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentService;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeService;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.request.RequestDecisionService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityPaymentService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaseManagementLetterDataService_Factory implements Factory<CaseManagementLetterDataService> {
  /**
   * The fields hold providers rather than resolved values, so no dependency is fetched when the
   * factory is built, only when get() runs.
   */
  private final Provider<UserContext> userContextProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<GuardianService> guardianServiceProvider;

  /**
   * This is the fourth argument in the constructor, both create overloads, get() and newInstance.
   * Its name drops the Request prefix that its type carries, so match it by position and type when
   * editing any of those lists.
   */
  private final Provider<RequestDecisionRecommendationService> decisionRecommendationServiceProvider;

  private final Provider<InitiativePurposeService> initiativePurposeServiceProvider;

  private final Provider<InitiativeGoalService> initiativeGoalServiceProvider;

  private final Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider;

  private final Provider<ChildAssessmentService> childAssessmentServiceProvider;

  private final Provider<RequestDecisionService> requestDecisionServiceProvider;

  private final Provider<ActivityAmountService> activityAmountServiceProvider;

  private final Provider<ActivityPaymentService> activityPaymentServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  /**
   * Stores the providers without calling them. The constructor, both create overloads and
   * newInstance all forward arguments by position, so their parameter order must stay the same or
   * dependencies of different types would fail to compile, and those of equal type would be
   * swapped.
   */
  public CaseManagementLetterDataService_Factory(Provider<UserContext> userContextProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<RequestDecisionRecommendationService> decisionRecommendationServiceProvider,
      Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      Provider<ChildAssessmentService> childAssessmentServiceProvider,
      Provider<RequestDecisionService> requestDecisionServiceProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<ActivityPaymentService> activityPaymentServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.userContextProvider = userContextProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.guardianServiceProvider = guardianServiceProvider;
    this.decisionRecommendationServiceProvider = decisionRecommendationServiceProvider;
    this.initiativePurposeServiceProvider = initiativePurposeServiceProvider;
    this.initiativeGoalServiceProvider = initiativeGoalServiceProvider;
    this.professionalAssessmentServiceProvider = professionalAssessmentServiceProvider;
    this.childAssessmentServiceProvider = childAssessmentServiceProvider;
    this.requestDecisionServiceProvider = requestDecisionServiceProvider;
    this.activityAmountServiceProvider = activityAmountServiceProvider;
    this.activityPaymentServiceProvider = activityPaymentServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public CaseManagementLetterDataService get() {
    // Resolves every provider on each call and constructs a new service, so two calls give two
    // distinct service objects. Whether they share dependencies depends on what each provider
    // returns. If a provider throws, the exception propagates and no service is built.
    return newInstance(
        userContextProvider.get(),
        relatedPersonsServiceProvider.get(),
        guardianServiceProvider.get(),
        decisionRecommendationServiceProvider.get(),
        initiativePurposeServiceProvider.get(),
        initiativeGoalServiceProvider.get(),
        professionalAssessmentServiceProvider.get(),
        childAssessmentServiceProvider.get(),
        requestDecisionServiceProvider.get(),
        activityAmountServiceProvider.get(),
        activityPaymentServiceProvider.get(),
        resourceManagerProvider.get(),
        fhirServiceWrapperProvider.get());
  }

  /**
   * Adapts each javax.inject provider to Dagger's Provider type with Providers.asDaggerProvider,
   * so the constructor only has to accept one provider type.
   */
  public static CaseManagementLetterDataService_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider,
      javax.inject.Provider<RequestDecisionRecommendationService> decisionRecommendationServiceProvider,
      javax.inject.Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      javax.inject.Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      javax.inject.Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      javax.inject.Provider<ChildAssessmentService> childAssessmentServiceProvider,
      javax.inject.Provider<RequestDecisionService> requestDecisionServiceProvider,
      javax.inject.Provider<ActivityAmountService> activityAmountServiceProvider,
      javax.inject.Provider<ActivityPaymentService> activityPaymentServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new CaseManagementLetterDataService_Factory(
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(relatedPersonsServiceProvider),
        Providers.asDaggerProvider(guardianServiceProvider),
        Providers.asDaggerProvider(decisionRecommendationServiceProvider),
        Providers.asDaggerProvider(initiativePurposeServiceProvider),
        Providers.asDaggerProvider(initiativeGoalServiceProvider),
        Providers.asDaggerProvider(professionalAssessmentServiceProvider),
        Providers.asDaggerProvider(childAssessmentServiceProvider),
        Providers.asDaggerProvider(requestDecisionServiceProvider),
        Providers.asDaggerProvider(activityAmountServiceProvider),
        Providers.asDaggerProvider(activityPaymentServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  /**
   * This overload accepts dagger.internal providers and hands them straight to the constructor
   * with no wrapping.
   */
  public static CaseManagementLetterDataService_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<RequestDecisionRecommendationService> decisionRecommendationServiceProvider,
      Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      Provider<ChildAssessmentService> childAssessmentServiceProvider,
      Provider<RequestDecisionService> requestDecisionServiceProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<ActivityPaymentService> activityPaymentServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new CaseManagementLetterDataService_Factory(
        userContextProvider,
        relatedPersonsServiceProvider,
        guardianServiceProvider,
        decisionRecommendationServiceProvider,
        initiativePurposeServiceProvider,
        initiativeGoalServiceProvider,
        professionalAssessmentServiceProvider,
        childAssessmentServiceProvider,
        requestDecisionServiceProvider,
        activityAmountServiceProvider,
        activityPaymentServiceProvider,
        resourceManagerProvider,
        fhirServiceWrapperProvider);
  }

  /**
   * Builds the service directly from already resolved dependencies, bypassing providers. get()
   * delegates here, so the constructor call lives in one place and argument order only has to be
   * kept right once.
   */
  public static CaseManagementLetterDataService newInstance(UserContext userContext,
      RelatedPersonsService relatedPersonsService, GuardianService guardianService,
      RequestDecisionRecommendationService decisionRecommendationService,
      InitiativePurposeService initiativePurposeService,
      InitiativeGoalService initiativeGoalService,
      ProfessionalAssessmentService professionalAssessmentService,
      ChildAssessmentService childAssessmentService,
      RequestDecisionService requestDecisionService,
      ActivityAmountService activityAmountService,
      ActivityPaymentService activityPaymentService, ResourceManager resourceManager,
      FhirServiceWrapper fhirServiceWrapper) {
    return new CaseManagementLetterDataService(userContext, relatedPersonsService, guardianService,
        decisionRecommendationService, initiativePurposeService, initiativeGoalService,
        professionalAssessmentService, childAssessmentService, requestDecisionService,
        activityAmountService, activityPaymentService, resourceManager, fhirServiceWrapper);
  }
}
