/*
 * Builds UnfinishedDocumentationService for a Dagger object graph from nineteen dependencies,
 * ranging from assessment-condition and observation services to a medication dispense period DAO
 * and the user context. When the factory is made, it only stores one provider per dependency. Each
 * get() call resolves those providers and hands the results to newInstance, which calls the
 * service's constructor. Two create overloads build the factory: one adapts javax.inject providers
 * first, the other takes dagger.internal providers as they are. Callers that already hold resolved
 * objects can skip the providers and call newInstance directly.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.ICSConditionsService;
import com.privivio.cura.client.core.domain.order.followup.OrderFollowUpService;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNoteService;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.digitalpost.DigitalPostService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodDao;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;

import static dagger.internal.Providers.asDaggerProvider;

/**
 * Implements Dagger's Factory contract so the graph can request the service through get(). The
 * class keeps no state beyond its final provider fields, so one factory can serve any number of
 * get() calls.
 */
public final class UnfinishedDocumentationService_Factory implements Factory<UnfinishedDocumentationService> {
  /**
   * The providers are held unresolved, so nothing is created when the factory is constructed. A
   * dependency that is costly or fails to build therefore only shows up when get() is called.
   */
  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<OrderFollowUpService> orderFollowUpServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<FunctionalAbilityService> functionalAbilityServiceProvider;

  private final Provider<DigitalPostService> digitalPostServiceProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<SocialAssessmentService> socialAssessmentServiceProvider;

  private final Provider<StatusNoteService> statusNoteServiceProvider;

  private final Provider<RequestService> requestServiceProvider;

  private final Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider;

  private final Provider<MedicationDispensePeriodDao> medicationDispensePeriodDaoProvider;

  private final Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider;

  private final Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider;

  private final Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider;

  private final Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider;

  private final Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider;

  private final Provider<ICSConditionsService> icsConditionsServiceProvider;

  private final Provider<FFBConditionsService> ffbConditionsServiceProvider;

  /**
   * This is the last parameter everywhere in this class. The fields, constructor, get(), both
   * create overloads and newInstance all list the dependencies in the service constructor's order,
   * so adding or removing a dependency means editing all six together.
   */
  private final Provider<UserContext> userContextProvider;

  /**
   * Only stores the nineteen providers; it calls none of them and does no null checks. A null
   * provider is therefore not noticed until get() dereferences it and throws a
   * NullPointerException.
   */
  public UnfinishedDocumentationService_Factory(
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<OrderFollowUpService> orderFollowUpServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<DigitalPostService> digitalPostServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      Provider<StatusNoteService> statusNoteServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<MedicationDispensePeriodDao> medicationDispensePeriodDaoProvider,
      Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider,
      Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
      Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
      Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider,
      Provider<ICSConditionsService> icsConditionsServiceProvider,
      Provider<FFBConditionsService> ffbConditionsServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.orderFollowUpServiceProvider = orderFollowUpServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.functionalAbilityServiceProvider = functionalAbilityServiceProvider;
    this.digitalPostServiceProvider = digitalPostServiceProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.socialAssessmentServiceProvider = socialAssessmentServiceProvider;
    this.statusNoteServiceProvider = statusNoteServiceProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.reportOfAdmissionServiceProvider = reportOfAdmissionServiceProvider;
    this.medicationDispensePeriodDaoProvider = medicationDispensePeriodDaoProvider;
    this.professionalAssessmentServiceProvider = professionalAssessmentServiceProvider;
    this.fsiiiTrainingConditionsServiceProvider = fsiiiTrainingConditionsServiceProvider;
    this.fsiiiPreventiveConditionsServiceProvider = fsiiiPreventiveConditionsServiceProvider;
    this.fsiiiHealthConditionsServiceProvider = fsiiiHealthConditionsServiceProvider;
    this.fsiiiFunctioningConditionsServiceProvider = fsiiiFunctioningConditionsServiceProvider;
    this.icsConditionsServiceProvider = icsConditionsServiceProvider;
    this.ffbConditionsServiceProvider = ffbConditionsServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  /**
   * Resolves every provider again on each call and builds a new service from the results. Whether
   * the dependencies are shared depends on how each provider is scoped, not on this method. For
   * example, if the health condition provider returns one shared instance, two get() calls give
   * two distinct services that share that one HealthConditionService.
   */
  @Override
  public UnfinishedDocumentationService get() {
    // Java evaluates these arguments left to right, so the providers are asked in the listed
    // order. If one throws, the providers after it are never called and no service is built.
    return newInstance(healthConditionServiceProvider.get(), orderFollowUpServiceProvider.get(), featureConfigurationServiceProvider.get(), functionalAbilityServiceProvider.get(), digitalPostServiceProvider.get(), dynamicObservationServiceProvider.get(), socialAssessmentServiceProvider.get(), statusNoteServiceProvider.get(), requestServiceProvider.get(), reportOfAdmissionServiceProvider.get(), medicationDispensePeriodDaoProvider.get(), professionalAssessmentServiceProvider.get(), fsiiiTrainingConditionsServiceProvider.get(), fsiiiPreventiveConditionsServiceProvider.get(), fsiiiHealthConditionsServiceProvider.get(), fsiiiFunctioningConditionsServiceProvider.get(), icsConditionsServiceProvider.get(), ffbConditionsServiceProvider.get(), userContextProvider.get());
  }

  /**
   * Overload for callers holding javax.inject.Provider instances. Each one is wrapped with
   * asDaggerProvider so every stored field has the dagger.internal.Provider type, and then the
   * same constructor is used.
   */
  public static UnfinishedDocumentationService_Factory create(
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<OrderFollowUpService> orderFollowUpServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      javax.inject.Provider<DigitalPostService> digitalPostServiceProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      javax.inject.Provider<StatusNoteService> statusNoteServiceProvider,
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      javax.inject.Provider<MedicationDispensePeriodDao> medicationDispensePeriodDaoProvider,
      javax.inject.Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      javax.inject.Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider,
      javax.inject.Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
      javax.inject.Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
      javax.inject.Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider,
      javax.inject.Provider<ICSConditionsService> icsConditionsServiceProvider,
      javax.inject.Provider<FFBConditionsService> ffbConditionsServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Wrapping keeps the argument order unchanged, so the nth javax provider becomes the nth
    // stored field and ends up as the nth argument to the service constructor.
    return new UnfinishedDocumentationService_Factory(asDaggerProvider(healthConditionServiceProvider), asDaggerProvider(orderFollowUpServiceProvider), asDaggerProvider(featureConfigurationServiceProvider), asDaggerProvider(functionalAbilityServiceProvider), asDaggerProvider(digitalPostServiceProvider), asDaggerProvider(dynamicObservationServiceProvider), asDaggerProvider(socialAssessmentServiceProvider), asDaggerProvider(statusNoteServiceProvider), asDaggerProvider(requestServiceProvider), asDaggerProvider(reportOfAdmissionServiceProvider), asDaggerProvider(medicationDispensePeriodDaoProvider), asDaggerProvider(professionalAssessmentServiceProvider), asDaggerProvider(fsiiiTrainingConditionsServiceProvider), asDaggerProvider(fsiiiPreventiveConditionsServiceProvider), asDaggerProvider(fsiiiHealthConditionsServiceProvider), asDaggerProvider(fsiiiFunctioningConditionsServiceProvider), asDaggerProvider(icsConditionsServiceProvider), asDaggerProvider(ffbConditionsServiceProvider), asDaggerProvider(userContextProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider instances. They are passed
   * through without wrapping, so calling this is equivalent to calling the constructor.
   */
  public static UnfinishedDocumentationService_Factory create(
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<OrderFollowUpService> orderFollowUpServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<DigitalPostService> digitalPostServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      Provider<StatusNoteService> statusNoteServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<MedicationDispensePeriodDao> medicationDispensePeriodDaoProvider,
      Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider,
      Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
      Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
      Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider,
      Provider<ICSConditionsService> icsConditionsServiceProvider,
      Provider<FFBConditionsService> ffbConditionsServiceProvider,
      Provider<UserContext> userContextProvider) {
    return new UnfinishedDocumentationService_Factory(healthConditionServiceProvider, orderFollowUpServiceProvider, featureConfigurationServiceProvider, functionalAbilityServiceProvider, digitalPostServiceProvider, dynamicObservationServiceProvider, socialAssessmentServiceProvider, statusNoteServiceProvider, requestServiceProvider, reportOfAdmissionServiceProvider, medicationDispensePeriodDaoProvider, professionalAssessmentServiceProvider, fsiiiTrainingConditionsServiceProvider, fsiiiPreventiveConditionsServiceProvider, fsiiiHealthConditionsServiceProvider, fsiiiFunctioningConditionsServiceProvider, icsConditionsServiceProvider, ffbConditionsServiceProvider, userContextProvider);
  }

  /**
   * Builds the service directly from dependencies that are already resolved, with no provider
   * involved. get() and any other caller share this one construction path.
   */
  public static UnfinishedDocumentationService newInstance(HealthConditionService healthConditionService,
      OrderFollowUpService orderFollowUpService,
      FeatureConfigurationService featureConfigurationService,
      FunctionalAbilityService functionalAbilityService, DigitalPostService digitalPostService,
      DynamicObservationService dynamicObservationService,
      SocialAssessmentService socialAssessmentService, StatusNoteService statusNoteService,
      RequestService requestService, ReportOfAdmissionService reportOfAdmissionService,
      MedicationDispensePeriodDao medicationDispensePeriodDao,
      ProfessionalAssessmentService professionalAssessmentService,
      FSIIITrainingConditionsService fsiiiTrainingConditionsService,
      FSIIIPreventiveConditionsService fsiiiPreventiveConditionsService,
      FSIIIHealthConditionsService fsiiiHealthConditionsService,
      FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService,
      ICSConditionsService icsConditionsService, FFBConditionsService ffbConditionsService,
      UserContext userContext) {
    // Arguments go to the service's constructor in exactly the order received. Nothing is cached,
    // so each call yields a distinct UnfinishedDocumentationService.
    return new UnfinishedDocumentationService(healthConditionService, orderFollowUpService, featureConfigurationService, functionalAbilityService, digitalPostService, dynamicObservationService, socialAssessmentService, statusNoteService, requestService, reportOfAdmissionService, medicationDispensePeriodDao, professionalAssessmentService, fsiiiTrainingConditionsService, fsiiiPreventiveConditionsService, fsiiiHealthConditionsService, fsiiiFunctioningConditionsService, icsConditionsService, ffbConditionsService, userContext);
  }
}
