/*
 * Creates StatusNoteService objects for Dagger from 11 dependency providers. The constructor only
 * stores the providers, and nothing is resolved until get runs. get then pulls one value from each
 * provider and hands them to newInstance, which calls the StatusNoteService constructor. Two
 * create overloads let callers build the factory from either javax.inject or Dagger providers.
 * newInstance can also be called directly with objects already in hand.
 */
package com.privivio.cura.client.core.domain.requestorder.status;

import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.history.SharedRevisionService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * To add a dependency to StatusNoteService, a maintainer must change six places and keep the same
 * position in each: add a field, a constructor parameter, an argument in get, a parameter in both
 * create overloads, and a parameter in newInstance. Positions matter because every one of these
 * calls passes arguments by order.
 */
public final class StatusNoteService_Factory implements Factory<StatusNoteService> {
  /**
   * The factory stores providers rather than resolved values, so each get asks again for a value.
   * Whether that value is shared between services depends on how the provider is bound, not on
   * this class.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<InitiativeGoalService> initiativeGoalServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<SharedRevisionService> sharedRevisionServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<RequestDecisionRecommendationService> recommendationServiceProvider;

  /**
   * This provider is held apart from fhirServiceWrapperProvider, and each is passed to the service
   * as its own argument. Merging the two would change the StatusNoteService constructor signature.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<InitiativeSubGoalService> subGoalServiceProvider;

  private final Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider;

  private final Provider<BaselineService> baselineServiceProvider;

  /**
   * Stores the providers exactly as given, with no null checks. A null provider does not fail
   * here; it fails later with a NullPointerException when get calls it.
   */
  public StatusNoteService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SharedRevisionService> sharedRevisionServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<RequestDecisionRecommendationService> recommendationServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<InitiativeSubGoalService> subGoalServiceProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<BaselineService> baselineServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.initiativeGoalServiceProvider = initiativeGoalServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.sharedRevisionServiceProvider = sharedRevisionServiceProvider;
    this.userContextProvider = userContextProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.subGoalServiceProvider = subGoalServiceProvider;
    this.caseTypeConfigurationServiceProvider = caseTypeConfigurationServiceProvider;
    this.baselineServiceProvider = baselineServiceProvider;
  }

  @Override
  public StatusNoteService get() {
    // Resolves the providers from left to right, in parameter order, and builds a new
    // StatusNoteService through newInstance on every call. If any provider throws, the exception
    // propagates and no service is created. Providers after the failing one are not called,
    // because Java evaluates arguments in order.
    return newInstance(fhirServiceWrapperProvider.get(), initiativeGoalServiceProvider.get(), resourceManagerProvider.get(), sharedRevisionServiceProvider.get(), userContextProvider.get(), recommendationServiceProvider.get(), fhirServiceOnlineWrapperProvider.get(), taskServiceProvider.get(), subGoalServiceProvider.get(), caseTypeConfigurationServiceProvider.get(), baselineServiceProvider.get());
  }

  /**
   * Wraps each of the 11 javax.inject providers with Providers.asDaggerProvider before passing
   * them to the constructor, so all stored fields share Dagger's Provider type whichever overload
   * was used.
   */
  public static StatusNoteService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<SharedRevisionService> sharedRevisionServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<RequestDecisionRecommendationService> recommendationServiceProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<InitiativeSubGoalService> subGoalServiceProvider,
      javax.inject.Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      javax.inject.Provider<BaselineService> baselineServiceProvider) {
    return new StatusNoteService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(initiativeGoalServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(sharedRevisionServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(recommendationServiceProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(subGoalServiceProvider), Providers.asDaggerProvider(caseTypeConfigurationServiceProvider), Providers.asDaggerProvider(baselineServiceProvider))
    ;
  }

  /**
   * Takes Dagger providers as they are, with no wrapping, and passes them to the constructor in
   * the same order as the parameters.
   */
  public static StatusNoteService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SharedRevisionService> sharedRevisionServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<RequestDecisionRecommendationService> recommendationServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<InitiativeSubGoalService> subGoalServiceProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<BaselineService> baselineServiceProvider) {
    return new StatusNoteService_Factory(fhirServiceWrapperProvider, initiativeGoalServiceProvider, resourceManagerProvider, sharedRevisionServiceProvider, userContextProvider, recommendationServiceProvider, fhirServiceOnlineWrapperProvider, taskServiceProvider, subGoalServiceProvider, caseTypeConfigurationServiceProvider, baselineServiceProvider);
  }

  /**
   * Builds a StatusNoteService from objects that are already resolved, with no providers involved.
   * The parameter order must match the StatusNoteService constructor, because the arguments are
   * forwarded by position.
   */
  public static StatusNoteService newInstance(FhirServiceWrapper fhirServiceWrapper,
      InitiativeGoalService initiativeGoalService, ResourceManager resourceManager,
      SharedRevisionService sharedRevisionService, UserContext userContext,
      RequestDecisionRecommendationService recommendationService,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, TaskService taskService,
      InitiativeSubGoalService subGoalService,
      CaseTypeConfigurationService caseTypeConfigurationService,
      BaselineService baselineService) {
    return new StatusNoteService(fhirServiceWrapper, initiativeGoalService, resourceManager, sharedRevisionService, userContext, recommendationService, fhirServiceOnlineWrapper, taskService, subGoalService, caseTypeConfigurationService, baselineService);
  }
}
