/*
 * Builds RequestOrderService instances for Dagger dependency injection. The factory keeps one
 * Provider for each of the nineteen constructor parameters of RequestOrderService. get() asks
 * every provider for a value and hands the values, in constructor order, to newInstance, which
 * calls the constructor, so each get() yields a new service object. Whether the dependencies
 * themselves are shared depends on the providers passed in. The two create overloads differ only
 * in taking javax.inject providers, which are adapted, or Dagger's own providers, which are stored
 * directly.
 */
package com.privivio.cura.client.core.domain.requestorder;

import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentService;
import com.privivio.cura.client.core.domain.comment.CommentService;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeService;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.request.RequestDecisionService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNoteService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityPaymentService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.digitalpost.DigitalPostService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Affects compiler warnings only; runtime behaviour is the same with or without it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestOrderService_Factory implements Factory<RequestOrderService> {
  // Each Provider field holds a source for a dependency, not the dependency itself, and is queried
  // only inside get(). Fields are declared in the same order as the constructor parameters and the
  // newInstance arguments, which keeps the lists easy to compare when a dependency is added or
  // removed.
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<InitiativePurposeService> initiativePurposeServiceProvider;

  private final Provider<CommentService> commentServiceProvider;

  private final Provider<RequestDecisionService> requestDecisionServiceProvider;

  private final Provider<StatusNoteService> statusNoteServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  // ActivityService and ActivityPaymentService are separate dependencies at positions six and
  // seven, and both are requested on every get().
  private final Provider<ActivityPaymentService> activityPaymentServiceProvider;

  private final Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<BaselineService> baselineServiceProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  // The timestamp service is the twelfth argument and, like the others, is requested from its
  // provider on each get().
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<DigitalPostService> digitalPostServiceProvider;

  // This is distinct from requestDecisionServiceProvider above: RequestDecisionService is passed
  // at position four and RequestDecisionRecommendationService at position fourteen.
  private final Provider<RequestDecisionRecommendationService> requestDecisionRecommendationServiceProvider;

  private final Provider<InitiativeGoalService> initiativeGoalServiceProvider;

  // The feature configuration service is injected like any other dependency; this factory applies
  // no feature checks itself.
  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ChildAssessmentService> childAssessmentServiceProvider;

  // UserContext is eighteenth in every parameter list, just before the practitioner service. A new
  // dependency must go in at the same position in every list in this class and in the
  // RequestOrderService constructor.
  private final Provider<UserContext> userContextProvider;

  // This provider is last in every list. A dependency appended after it must also be appended to
  // the get() call and to both create calls.
  private final Provider<PractitionerService> practitionerServiceProvider;

  // Stores the providers without calling them, so creating the factory resolves no dependency;
  // failures can surface only when get() runs.
  public RequestOrderService_Factory(Provider<DTOService> dtoServiceProvider,
      Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      Provider<CommentService> commentServiceProvider,
      Provider<RequestDecisionService> requestDecisionServiceProvider,
      Provider<StatusNoteService> statusNoteServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ActivityPaymentService> activityPaymentServiceProvider,
      Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<BaselineService> baselineServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<DigitalPostService> digitalPostServiceProvider,
      Provider<RequestDecisionRecommendationService> requestDecisionRecommendationServiceProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ChildAssessmentService> childAssessmentServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<PractitionerService> practitionerServiceProvider) {
    // These are plain assignments in parameter order. Every field is final, so the set of
    // providers is fixed for the factory's lifetime.
    this.dtoServiceProvider = dtoServiceProvider;
    this.initiativePurposeServiceProvider = initiativePurposeServiceProvider;
    this.commentServiceProvider = commentServiceProvider;
    this.requestDecisionServiceProvider = requestDecisionServiceProvider;
    this.statusNoteServiceProvider = statusNoteServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.activityPaymentServiceProvider = activityPaymentServiceProvider;
    this.professionalAssessmentServiceProvider = professionalAssessmentServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.baselineServiceProvider = baselineServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.digitalPostServiceProvider = digitalPostServiceProvider;
    this.requestDecisionRecommendationServiceProvider = requestDecisionRecommendationServiceProvider;
    this.initiativeGoalServiceProvider = initiativeGoalServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.childAssessmentServiceProvider = childAssessmentServiceProvider;
    this.userContextProvider = userContextProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
  }

  // Each call produces a fresh RequestOrderService because newInstance always invokes the
  // constructor; the factory keeps no reference to what it returns.
  @Override
  public RequestOrderService get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from dtoServiceProvider to practitionerServiceProvider. If one throws, later providers are
    // not called and no service is built. All nineteen parameter types differ, so an argument in
    // the wrong position is a compile error rather than a wrong injection.
    return newInstance(dtoServiceProvider.get(), initiativePurposeServiceProvider.get(), commentServiceProvider.get(), requestDecisionServiceProvider.get(), statusNoteServiceProvider.get(), activityServiceProvider.get(), activityPaymentServiceProvider.get(), professionalAssessmentServiceProvider.get(), fhirServiceWrapperProvider.get(), baselineServiceProvider.get(), loginHierarchyServiceProvider.get(), timestampServiceProvider.get(), digitalPostServiceProvider.get(), requestDecisionRecommendationServiceProvider.get(), initiativeGoalServiceProvider.get(), featureConfigurationServiceProvider.get(), childAssessmentServiceProvider.get(), userContextProvider.get(), practitionerServiceProvider.get());
  }

  // Accepts standard javax.inject providers and wraps each one with Providers.asDaggerProvider, so
  // that the constructor, which takes Dagger's Provider type, can store them.
  public static RequestOrderService_Factory create(javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      javax.inject.Provider<CommentService> commentServiceProvider,
      javax.inject.Provider<RequestDecisionService> requestDecisionServiceProvider,
      javax.inject.Provider<StatusNoteService> statusNoteServiceProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<ActivityPaymentService> activityPaymentServiceProvider,
      javax.inject.Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<BaselineService> baselineServiceProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<DigitalPostService> digitalPostServiceProvider,
      javax.inject.Provider<RequestDecisionRecommendationService> requestDecisionRecommendationServiceProvider,
      javax.inject.Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ChildAssessmentService> childAssessmentServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider) {
    // The wrapping happens once, when the factory is created, not on each get().
    return new RequestOrderService_Factory(Providers.asDaggerProvider(dtoServiceProvider), Providers.asDaggerProvider(initiativePurposeServiceProvider), Providers.asDaggerProvider(commentServiceProvider), Providers.asDaggerProvider(requestDecisionServiceProvider), Providers.asDaggerProvider(statusNoteServiceProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(activityPaymentServiceProvider), Providers.asDaggerProvider(professionalAssessmentServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(baselineServiceProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(digitalPostServiceProvider), Providers.asDaggerProvider(requestDecisionRecommendationServiceProvider), Providers.asDaggerProvider(initiativeGoalServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(childAssessmentServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(practitionerServiceProvider));
  }

  // Takes Dagger providers as they are. When the arguments' static types are
  // dagger.internal.Provider, this overload matches them exactly and passes them through with no
  // adapter.
  public static RequestOrderService_Factory create(Provider<DTOService> dtoServiceProvider,
      Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      Provider<CommentService> commentServiceProvider,
      Provider<RequestDecisionService> requestDecisionServiceProvider,
      Provider<StatusNoteService> statusNoteServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ActivityPaymentService> activityPaymentServiceProvider,
      Provider<ProfessionalAssessmentService> professionalAssessmentServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<BaselineService> baselineServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<DigitalPostService> digitalPostServiceProvider,
      Provider<RequestDecisionRecommendationService> requestDecisionRecommendationServiceProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ChildAssessmentService> childAssessmentServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<PractitionerService> practitionerServiceProvider) {
    // Delegates straight to the constructor, so the result is equivalent to calling the
    // constructor directly.
    return new RequestOrderService_Factory(dtoServiceProvider, initiativePurposeServiceProvider, commentServiceProvider, requestDecisionServiceProvider, statusNoteServiceProvider, activityServiceProvider, activityPaymentServiceProvider, professionalAssessmentServiceProvider, fhirServiceWrapperProvider, baselineServiceProvider, loginHierarchyServiceProvider, timestampServiceProvider, digitalPostServiceProvider, requestDecisionRecommendationServiceProvider, initiativeGoalServiceProvider, featureConfigurationServiceProvider, childAssessmentServiceProvider, userContextProvider, practitionerServiceProvider);
  }

  // Builds the service from ready instances without any provider. Both get() and callers that
  // already hold the dependencies can use this path.
  public static RequestOrderService newInstance(DTOService dtoService,
      InitiativePurposeService initiativePurposeService, CommentService commentService,
      RequestDecisionService requestDecisionService, StatusNoteService statusNoteService,
      ActivityService activityService, ActivityPaymentService activityPaymentService,
      ProfessionalAssessmentService professionalAssessmentService,
      FhirServiceWrapper fhirServiceWrapper, BaselineService baselineService,
      LoginHierarchyService loginHierarchyService, TimestampService timestampService,
      DigitalPostService digitalPostService,
      RequestDecisionRecommendationService requestDecisionRecommendationService,
      InitiativeGoalService initiativeGoalService,
      FeatureConfigurationService featureConfigurationService,
      ChildAssessmentService childAssessmentService, UserContext userContext,
      PractitionerService practitionerService) {
    // No argument is checked here; whatever values arrive are handed to the RequestOrderService
    // constructor in the same order.
    return new RequestOrderService(dtoService, initiativePurposeService, commentService, requestDecisionService, statusNoteService, activityService, activityPaymentService, professionalAssessmentService, fhirServiceWrapper, baselineService, loginHierarchyService, timestampService, digitalPostService, requestDecisionRecommendationService, initiativeGoalService, featureConfigurationService, childAssessmentService, userContext, practitionerService);
  }
}
