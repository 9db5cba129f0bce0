/*
 * Builds RequestOrderLetterDataService instances for Dagger. It holds one provider per constructor
 * dependency and resolves them all each time get is called. The two create overloads accept either
 * Dagger or javax.inject providers and wrap the latter, while newInstance calls the constructor
 * directly with services that are already resolved.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentService;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.order.followup.OrderFollowUpService;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNoteService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory contract. The only state is the thirteen providers, one for each
 * parameter of the service's injected constructor.
 */
public final class RequestOrderLetterDataService_Factory
    implements Factory<RequestOrderLetterDataService> {
  /**
   * Providers are stored unresolved, so nothing is looked up until get runs. Whether each lookup
   * returns a shared or a fresh object depends on the provider supplied.
   */
  private final Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider;

  private final Provider<ChildAssessmentService> childAssessmentServiceProvider;

  private final Provider<InitiativeGoalService> initiativeGoalServiceProvider;

  private final Provider<ActivityAmountService> activityAmountServiceProvider;

  private final Provider<OrderFollowUpService> orderFollowUpServiceProvider;

  private final Provider<StatusNoteService> statusNoteServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<DynamicObservationService> observationServiceProvider;

  private final Provider<BaselineService> baselineServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<GuardianService> guardianServiceProvider;

  /**
   * Only stores the providers; resolving them here would fix the dependencies at factory creation
   * instead of at each get.
   */
  public RequestOrderLetterDataService_Factory(
      Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      Provider<ChildAssessmentService> childAssessmentServiceProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<OrderFollowUpService> orderFollowUpServiceProvider,
      Provider<StatusNoteService> statusNoteServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<DynamicObservationService> observationServiceProvider,
      Provider<BaselineService> baselineServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<GuardianService> guardianServiceProvider) {
    this.professionalAssessmentServiceProvider = professionalAssessmentServiceProvider;
    this.childAssessmentServiceProvider = childAssessmentServiceProvider;
    this.initiativeGoalServiceProvider = initiativeGoalServiceProvider;
    this.activityAmountServiceProvider = activityAmountServiceProvider;
    this.orderFollowUpServiceProvider = orderFollowUpServiceProvider;
    this.statusNoteServiceProvider = statusNoteServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.observationServiceProvider = observationServiceProvider;
    this.baselineServiceProvider = baselineServiceProvider;
    this.userContextProvider = userContextProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.guardianServiceProvider = guardianServiceProvider;
  }

  /**
   * Calls every provider once and builds a new service on each call, passing values in the
   * constructor's parameter order through newInstance.
   */
  @Override
  public RequestOrderLetterDataService get() {
    return newInstance(professionalAssessmentServiceProvider.get(), childAssessmentServiceProvider.get(), initiativeGoalServiceProvider.get(), activityAmountServiceProvider.get(), orderFollowUpServiceProvider.get(), statusNoteServiceProvider.get(), resourceManagerProvider.get(), fhirServiceWrapperProvider.get(), observationServiceProvider.get(), baselineServiceProvider.get(), userContextProvider.get(), relatedPersonsServiceProvider.get(), guardianServiceProvider.get());
  }

  /**
   * Takes Dagger providers as they are and hands them straight to the constructor.
   */
  public static RequestOrderLetterDataService_Factory create(
      Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      Provider<ChildAssessmentService> childAssessmentServiceProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<OrderFollowUpService> orderFollowUpServiceProvider,
      Provider<StatusNoteService> statusNoteServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<DynamicObservationService> observationServiceProvider,
      Provider<BaselineService> baselineServiceProvider, Provider<UserContext> userContextProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<GuardianService> guardianServiceProvider) {
    return new RequestOrderLetterDataService_Factory(professionalAssessmentServiceProvider, childAssessmentServiceProvider, initiativeGoalServiceProvider, activityAmountServiceProvider, orderFollowUpServiceProvider, statusNoteServiceProvider, resourceManagerProvider, fhirServiceWrapperProvider, observationServiceProvider, baselineServiceProvider, userContextProvider, relatedPersonsServiceProvider, guardianServiceProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so the factory
   * stores only Dagger provider types regardless of which overload was used.
   */
  public static RequestOrderLetterDataService_Factory create(
      javax.inject.Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      javax.inject.Provider<ChildAssessmentService> childAssessmentServiceProvider,
      javax.inject.Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      javax.inject.Provider<ActivityAmountService> activityAmountServiceProvider,
      javax.inject.Provider<OrderFollowUpService> orderFollowUpServiceProvider,
      javax.inject.Provider<StatusNoteService> statusNoteServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<DynamicObservationService> observationServiceProvider,
      javax.inject.Provider<BaselineService> baselineServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider) {
    return new RequestOrderLetterDataService_Factory(Providers.asDaggerProvider(professionalAssessmentServiceProvider), Providers.asDaggerProvider(childAssessmentServiceProvider), Providers.asDaggerProvider(initiativeGoalServiceProvider), Providers.asDaggerProvider(activityAmountServiceProvider), Providers.asDaggerProvider(orderFollowUpServiceProvider), Providers.asDaggerProvider(statusNoteServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(observationServiceProvider), Providers.asDaggerProvider(baselineServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(guardianServiceProvider));
  }

  /**
   * Passes the arguments in the injected constructor's order. The thirteen parameter types are all
   * distinct, so a reordering here or in the constructor would fail to compile rather than swap
   * services silently.
   */
  public static RequestOrderLetterDataService newInstance(
      ProfessionalAssessmentService professionalAssessmentService,
      ChildAssessmentService childAssessmentService, InitiativeGoalService initiativeGoalService,
      ActivityAmountService activityAmountService, OrderFollowUpService orderFollowUpService,
      StatusNoteService statusNoteService, ResourceManager resourceManager,
      FhirServiceWrapper fhirServiceWrapper, DynamicObservationService observationService,
      BaselineService baselineService, UserContext userContext,
      RelatedPersonsService relatedPersonsService, GuardianService guardianService) {
    return new RequestOrderLetterDataService(professionalAssessmentService, childAssessmentService, initiativeGoalService, activityAmountService, orderFollowUpService, statusNoteService, resourceManager, fhirServiceWrapper, observationService, baselineService, userContext, relatedPersonsService, guardianService);
  }
}
