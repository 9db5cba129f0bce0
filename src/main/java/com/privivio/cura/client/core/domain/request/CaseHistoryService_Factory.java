/*
 * Builds CaseHistoryService instances for Dagger. The factory keeps one provider for each of the
 * nine constructor dependencies. Each get() call asks every provider for a value and passes the
 * values, in constructor order, to newInstance, which calls the CaseHistoryService constructor.
 * Two static create overloads build the factory: one takes javax.inject providers and wraps each
 * with Providers.asDaggerProvider, the other takes dagger.internal providers unchanged. No state
 * is kept beyond the providers, so whether dependencies are shared depends only on what each
 * provider returns.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentService;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.requestactivityproposal.RequestActivityProposalService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderService;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Caches nothing itself: every get() builds a new CaseHistoryService, so reuse of a single
 * instance has to be arranged outside this class.
 */
public final class CaseHistoryService_Factory implements Factory<CaseHistoryService> {
  /**
   * All provider fields are final, set once in the constructor, and read only inside get().
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ProfessionalAssessmentService>
      professionalAssessmentServiceProvider;

  private final Provider<RequestDecisionRecommendationService>
      requestDecisionRecommendationServiceProvider;

  private final Provider<RequestActivityProposalService>
      requestActivityProposalServiceProvider;

  private final Provider<RequestOrderService> requestOrderServiceProvider;

  private final Provider<RequestDecisionService> requestDecisionServiceProvider;

  private final Provider<ChildAssessmentService> childAssessmentServiceProvider;

  private final Provider<CaseTypeConfigurationService>
      caseTypeConfigurationServiceProvider;

  private final Provider<ActivityConfigurationService>
      activityConfigurationServiceProvider;

  /**
   * Stores the providers without checking them; a null provider is only noticed when get() calls
   * it and throws NullPointerException.
   */
  public CaseHistoryService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      Provider<RequestDecisionRecommendationService>
          requestDecisionRecommendationServiceProvider,
      Provider<RequestActivityProposalService> requestActivityProposalServiceProvider,
      Provider<RequestOrderService> requestOrderServiceProvider,
      Provider<RequestDecisionService> requestDecisionServiceProvider,
      Provider<ChildAssessmentService> childAssessmentServiceProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.professionalAssessmentServiceProvider = professionalAssessmentServiceProvider;
    this.requestDecisionRecommendationServiceProvider =
        requestDecisionRecommendationServiceProvider;
    this.requestActivityProposalServiceProvider = requestActivityProposalServiceProvider;
    this.requestOrderServiceProvider = requestOrderServiceProvider;
    this.requestDecisionServiceProvider = requestDecisionServiceProvider;
    this.childAssessmentServiceProvider = childAssessmentServiceProvider;
    this.caseTypeConfigurationServiceProvider = caseTypeConfigurationServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
  }

  @Override
  public CaseHistoryService get() {
    // Calls each provider once per get(), in the same order as the CaseHistoryService constructor
    // parameters, so one call yields one fresh set of lookups.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        professionalAssessmentServiceProvider.get(),
        requestDecisionRecommendationServiceProvider.get(),
        requestActivityProposalServiceProvider.get(),
        requestOrderServiceProvider.get(),
        requestDecisionServiceProvider.get(),
        childAssessmentServiceProvider.get(),
        caseTypeConfigurationServiceProvider.get(),
        activityConfigurationServiceProvider.get());
  }

  /**
   * Overload for callers holding javax.inject.Provider instances; each one is converted with
   * Providers.asDaggerProvider so the constructor receives dagger.internal.Provider values.
   */
  public static CaseHistoryService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ProfessionalAssessmentService>
          professionalAssessmentServiceProvider,
      javax.inject.Provider<RequestDecisionRecommendationService>
          requestDecisionRecommendationServiceProvider,
      javax.inject.Provider<RequestActivityProposalService>
          requestActivityProposalServiceProvider,
      javax.inject.Provider<RequestOrderService> requestOrderServiceProvider,
      javax.inject.Provider<RequestDecisionService> requestDecisionServiceProvider,
      javax.inject.Provider<ChildAssessmentService> childAssessmentServiceProvider,
      javax.inject.Provider<CaseTypeConfigurationService>
          caseTypeConfigurationServiceProvider,
      javax.inject.Provider<ActivityConfigurationService>
          activityConfigurationServiceProvider) {
    return new CaseHistoryService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(professionalAssessmentServiceProvider),
        Providers.asDaggerProvider(requestDecisionRecommendationServiceProvider),
        Providers.asDaggerProvider(requestActivityProposalServiceProvider),
        Providers.asDaggerProvider(requestOrderServiceProvider),
        Providers.asDaggerProvider(requestDecisionServiceProvider),
        Providers.asDaggerProvider(childAssessmentServiceProvider),
        Providers.asDaggerProvider(caseTypeConfigurationServiceProvider),
        Providers.asDaggerProvider(activityConfigurationServiceProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers; they are passed through
   * without wrapping.
   */
  public static CaseHistoryService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      Provider<RequestDecisionRecommendationService>
          requestDecisionRecommendationServiceProvider,
      Provider<RequestActivityProposalService> requestActivityProposalServiceProvider,
      Provider<RequestOrderService> requestOrderServiceProvider,
      Provider<RequestDecisionService> requestDecisionServiceProvider,
      Provider<ChildAssessmentService> childAssessmentServiceProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider) {
    return new CaseHistoryService_Factory(
        fhirServiceWrapperProvider,
        professionalAssessmentServiceProvider,
        requestDecisionRecommendationServiceProvider,
        requestActivityProposalServiceProvider,
        requestOrderServiceProvider,
        requestDecisionServiceProvider,
        childAssessmentServiceProvider,
        caseTypeConfigurationServiceProvider,
        activityConfigurationServiceProvider);
  }

  /**
   * Builds a CaseHistoryService from ready-made dependencies with no providers involved; get()
   * delegates here, so construction happens in one place.
   */
  public static CaseHistoryService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      ProfessionalAssessmentService professionalAssessmentService,
      RequestDecisionRecommendationService requestDecisionRecommendationService,
      RequestActivityProposalService requestActivityProposalService,
      RequestOrderService requestOrderService,
      RequestDecisionService requestDecisionService,
      ChildAssessmentService childAssessmentService,
      CaseTypeConfigurationService caseTypeConfigurationService,
      ActivityConfigurationService activityConfigurationService) {
    return new CaseHistoryService(
        fhirServiceWrapper,
        professionalAssessmentService,
        requestDecisionRecommendationService,
        requestActivityProposalService,
        requestOrderService,
        requestDecisionService,
        childAssessmentService,
        caseTypeConfigurationService,
        activityConfigurationService);
  }
}
