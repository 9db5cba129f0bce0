/*
 * Supplies OrderFollowUpService instances through Dagger's Factory contract. It holds one provider
 * for each constructor dependency and asks each provider for its value only when get() runs. The
 * constructor only stores the fifteen providers and resolves nothing, so each get() call builds a
 * fresh service from whatever the providers return at that moment. The two static create overloads
 * build the factory from either javax.inject providers or Dagger's own providers. newInstance
 * skips providers entirely, for callers that already hold the dependency objects. get(), create
 * and newInstance all pass arguments in the same order as the OrderFollowUpService constructor.
 */
package com.privivio.cura.client.core.domain.order.followup;

import com.privivio.cura.client.core.domain.casemanagement.dto.CaseService;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.history.SharedRevisionService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps no cached service, because get() calls new on every invocation; any single-instance
 * behaviour has to come from whatever wraps this factory.
 */
public final class OrderFollowUpService_Factory implements Factory<OrderFollowUpService> {
  /**
   * Each provider field feeds exactly one OrderFollowUpService constructor argument and is read
   * only inside get(); all are final, so none changes after construction.
   */
  private final Provider<CaseService> caseServiceProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<InitiativeGoalService> initiativeGoalServiceProvider;

  private final Provider<InitiativePurposeService> initiativePurposeServiceProvider;

  private final Provider<RequestService> requestServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<SharedRevisionService> sharedRevisionServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<RequestOrderService> requestOrderServiceProvider;

  /**
   * Spread over two lines only for width, this is the thirteenth constructor argument, between the
   * request order service and the feature configuration service.
   */
  private final Provider<RequestDecisionRecommendationService>
      requestDecisionRecommendationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  /**
   * Stores the providers without calling them and without null checks; a null provider goes
   * unnoticed until get() dereferences it and throws NullPointerException.
   */
  public OrderFollowUpService_Factory(
      Provider<CaseService> caseServiceProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SharedRevisionService> sharedRevisionServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<RequestOrderService> requestOrderServiceProvider,
      Provider<RequestDecisionRecommendationService> requestDecisionRecommendationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<TaskService> taskServiceProvider) {
    this.caseServiceProvider = caseServiceProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.initiativeGoalServiceProvider = initiativeGoalServiceProvider;
    this.initiativePurposeServiceProvider = initiativePurposeServiceProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.sharedRevisionServiceProvider = sharedRevisionServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userContextProvider = userContextProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.requestOrderServiceProvider = requestOrderServiceProvider;
    this.requestDecisionRecommendationServiceProvider =
        requestDecisionRecommendationServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  /**
   * Implements the Factory contract, so the injector obtains the service through this method and
   * never calls the OrderFollowUpService constructor itself.
   */
  @Override
  public OrderFollowUpService get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from the
    // case service first to the task service last; if one provider throws, the later ones are
    // never called and no service is built.
    return new OrderFollowUpService(
        caseServiceProvider.get(),
        curaLoggerProvider.get(),
        fhirServiceWrapperProvider.get(),
        initiativeGoalServiceProvider.get(),
        initiativePurposeServiceProvider.get(),
        requestServiceProvider.get(),
        resourceManagerProvider.get(),
        sharedRevisionServiceProvider.get(),
        valueSetServiceProvider.get(),
        userContextProvider.get(),
        activityServiceProvider.get(),
        requestOrderServiceProvider.get(),
        requestDecisionRecommendationServiceProvider.get(),
        featureConfigurationServiceProvider.get(),
        taskServiceProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider to Dagger's own Provider type with
   * Providers.asDaggerProvider, so the factory fields only ever hold the Dagger type whichever
   * overload the caller uses.
   */
  public static OrderFollowUpService_Factory create(
      javax.inject.Provider<CaseService> caseServiceProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      javax.inject.Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<SharedRevisionService> sharedRevisionServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<RequestOrderService> requestOrderServiceProvider,
      javax.inject.Provider<RequestDecisionRecommendationService>
          requestDecisionRecommendationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<TaskService> taskServiceProvider) {
    // The wrapping happens once, when the factory is created, rather than on every get() call; the
    // wrapped providers then go to the constructor in its parameter order.
    return new OrderFollowUpService_Factory(
        Providers.asDaggerProvider(caseServiceProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(initiativeGoalServiceProvider),
        Providers.asDaggerProvider(initiativePurposeServiceProvider),
        Providers.asDaggerProvider(requestServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(sharedRevisionServiceProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(activityServiceProvider),
        Providers.asDaggerProvider(requestOrderServiceProvider),
        Providers.asDaggerProvider(requestDecisionRecommendationServiceProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider),
        Providers.asDaggerProvider(taskServiceProvider));
  }

  /**
   * Gives the same result as the javax.inject overload but passes Dagger providers through
   * unchanged, with no adapter layer in between.
   */
  public static OrderFollowUpService_Factory create(
      Provider<CaseService> caseServiceProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SharedRevisionService> sharedRevisionServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<RequestOrderService> requestOrderServiceProvider,
      Provider<RequestDecisionRecommendationService>
          requestDecisionRecommendationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<TaskService> taskServiceProvider) {
    // No conversion is needed here because the constructor already takes dagger.internal.Provider
    // arguments.
    return new OrderFollowUpService_Factory(
        caseServiceProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider,
        initiativeGoalServiceProvider,
        initiativePurposeServiceProvider,
        requestServiceProvider,
        resourceManagerProvider,
        sharedRevisionServiceProvider,
        valueSetServiceProvider,
        userContextProvider,
        activityServiceProvider,
        requestOrderServiceProvider,
        requestDecisionRecommendationServiceProvider,
        featureConfigurationServiceProvider,
        taskServiceProvider);
  }

  /**
   * Builds the service straight from dependencies that are already resolved, bypassing the
   * providers and this factory's fields; like get(), it returns a new object on every call.
   */
  public static OrderFollowUpService newInstance(
      CaseService caseService,
      CuraLogger curaLogger,
      FhirServiceWrapper fhirServiceWrapper,
      InitiativeGoalService initiativeGoalService,
      InitiativePurposeService initiativePurposeService,
      RequestService requestService,
      ResourceManager resourceManager,
      SharedRevisionService sharedRevisionService,
      ValueSetService valueSetService,
      UserContext userContext,
      ActivityService activityService,
      RequestOrderService requestOrderService,
      RequestDecisionRecommendationService requestDecisionRecommendationService,
      FeatureConfigurationService featureConfigurationService,
      TaskService taskService) {
    // Passes the arguments in parameter order, which is the same constructor order that get()
    // uses.
    return new OrderFollowUpService(
        caseService,
        curaLogger,
        fhirServiceWrapper,
        initiativeGoalService,
        initiativePurposeService,
        requestService,
        resourceManager,
        sharedRevisionService,
        valueSetService,
        userContext,
        activityService,
        requestOrderService,
        requestDecisionRecommendationService,
        featureConfigurationService,
        taskService);
  }
}
