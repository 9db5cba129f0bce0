/*
 * Builds CitizenFollowupCardViewModel objects for dependency injection from twenty-two providers
 * held in final fields. Each get() pulls eighteen values to call the view model's constructor
 * through newInstance. It then pulls four more and passes them to
 * AbstractContextCardViewModel_MembersInjector, which sets them on the new object. The two create
 * overloads build the factory: one adapts javax.inject providers and the other takes Dagger
 * providers as they are. Nothing is cached here, so every get() returns a new view model and calls
 * every provider once.
 */
package com.privivio.cura.client.component.followup.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory contract, so whoever holds this object gets a fully prepared view
 * model from a single get() call.
 */
public final class CitizenFollowupCardViewModel_Factory implements Factory<CitizenFollowupCardViewModel> {
  /**
   * The first eighteen provider fields, from here through
   * fsiiiHealthConditionAreaFollowupServiceProvider, feed the view model's constructor in the
   * order they are declared.
   */
  private final Provider<CuraBus> curaBusProvider;

  /**
   * Supplies the AsyncExecutor passed to the view model's constructor; a second AsyncExecutor
   * provider, declared further down, serves member injection instead.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * The four condition follow-up service providers from here, and the four area follow-up service
   * providers after them, each fill their own typed constructor slot, so their positions follow
   * newInstance's parameter list.
   */
  private final Provider<FSIIITrainingConditionFollowupService> fsiiiTrainingConditionFollowupServiceProvider;

  private final Provider<FSIIIPreventiveConditionFollowupService> fsiiiPreventiveConditionFollowupServiceProvider;

  private final Provider<FSIIIFunctioningConditionFollowupService> fsiiiFunctioningConditionFollowupServiceProvider;

  private final Provider<FSIIIHealthConditionFollowupService> fsiiiHealthConditionFollowupServiceProvider;

  private final Provider<FSIIITrainingConditionsAreaFollowupService> fsiiiTrainingConditionAreaFollowupServiceProvider;

  private final Provider<FSIIIPreventiveConditionsAreaFollowupService> fsiiiPreventiveConditionAreaFollowupServiceProvider;

  private final Provider<FSIIIFunctioningConditionAreaFollowupService> fsiiiFunctioningConditionAreaFollowupServiceProvider;

  private final Provider<FSIIIHealthConditionAreaFollowupService> fsiiiHealthConditionAreaFollowupServiceProvider;

  /**
   * This and the next three providers are read only after construction, for the member injection
   * calls in get().
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Kept apart from asyncExecutorProvider because the two AsyncExecutor values reach the instance
   * by different routes: one through the constructor, one through member injection. Both
   * parameters share one type, so swapping the second and twentieth arguments of the constructor
   * or create would still compile. Whether both calls yield one object depends on how that binding
   * is scoped.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependencies. A null provider goes unnoticed until get() invokes it and throws
   * NullPointerException.
   */
  public CitizenFollowupCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<FSIIITrainingConditionFollowupService> fsiiiTrainingConditionFollowupServiceProvider,
      Provider<FSIIIPreventiveConditionFollowupService> fsiiiPreventiveConditionFollowupServiceProvider,
      Provider<FSIIIFunctioningConditionFollowupService> fsiiiFunctioningConditionFollowupServiceProvider,
      Provider<FSIIIHealthConditionFollowupService> fsiiiHealthConditionFollowupServiceProvider,
      Provider<FSIIITrainingConditionsAreaFollowupService> fsiiiTrainingConditionAreaFollowupServiceProvider,
      Provider<FSIIIPreventiveConditionsAreaFollowupService> fsiiiPreventiveConditionAreaFollowupServiceProvider,
      Provider<FSIIIFunctioningConditionAreaFollowupService> fsiiiFunctioningConditionAreaFollowupServiceProvider,
      Provider<FSIIIHealthConditionAreaFollowupService> fsiiiHealthConditionAreaFollowupServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Plain field assignments with no checks; each field is final and so is fixed for the life of
    // the factory.
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.upcomingFollowupServiceProvider = upcomingFollowupServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userContextProvider = userContextProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.fsiiiTrainingConditionFollowupServiceProvider = fsiiiTrainingConditionFollowupServiceProvider;
    this.fsiiiPreventiveConditionFollowupServiceProvider = fsiiiPreventiveConditionFollowupServiceProvider;
    this.fsiiiFunctioningConditionFollowupServiceProvider = fsiiiFunctioningConditionFollowupServiceProvider;
    this.fsiiiHealthConditionFollowupServiceProvider = fsiiiHealthConditionFollowupServiceProvider;
    this.fsiiiTrainingConditionAreaFollowupServiceProvider = fsiiiTrainingConditionAreaFollowupServiceProvider;
    this.fsiiiPreventiveConditionAreaFollowupServiceProvider = fsiiiPreventiveConditionAreaFollowupServiceProvider;
    this.fsiiiFunctioningConditionAreaFollowupServiceProvider = fsiiiFunctioningConditionAreaFollowupServiceProvider;
    this.fsiiiHealthConditionAreaFollowupServiceProvider = fsiiiHealthConditionAreaFollowupServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Each call builds a distinct object, because no scoping or caching happens in this method;
   * sharing one instance is up to the caller.
   */
  @Override
  public CitizenFollowupCardViewModel get() {
    // Dependencies are resolved left to right at this call, one get() per provider, and the view
    // model exists before any member is set. An exception from any provider propagates out of
    // get() and no view model is returned.
    CitizenFollowupCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), upcomingFollowupServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), valueSetServiceProvider.get(), userContextProvider.get(), featureConfigurationServiceProvider.get(), fsiiiTrainingConditionFollowupServiceProvider.get(), fsiiiPreventiveConditionFollowupServiceProvider.get(), fsiiiFunctioningConditionFollowupServiceProvider.get(), fsiiiHealthConditionFollowupServiceProvider.get(), fsiiiTrainingConditionAreaFollowupServiceProvider.get(), fsiiiPreventiveConditionAreaFollowupServiceProvider.get(), fsiiiFunctioningConditionAreaFollowupServiceProvider.get(), fsiiiHealthConditionAreaFollowupServiceProvider.get());
    // Member injection runs only after the constructor returns, so the constructor cannot rely on
    // these four values being present yet.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    // Uses memberAsyncExecutorProvider rather than asyncExecutorProvider, so this executor may be
    // a different object from the one handed to the constructor.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // Returned only after all four member calls have run, so a caller of get() receives the
    // instance with both construction and member injection done.
    return instance;
  }

  /**
   * Entry point for callers holding javax.inject providers. Each provider is wrapped with
   * Providers.asDaggerProvider before the constructor is called, and the argument order is kept
   * unchanged.
   */
  public static CitizenFollowupCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<FSIIITrainingConditionFollowupService> fsiiiTrainingConditionFollowupServiceProvider,
      javax.inject.Provider<FSIIIPreventiveConditionFollowupService> fsiiiPreventiveConditionFollowupServiceProvider,
      javax.inject.Provider<FSIIIFunctioningConditionFollowupService> fsiiiFunctioningConditionFollowupServiceProvider,
      javax.inject.Provider<FSIIIHealthConditionFollowupService> fsiiiHealthConditionFollowupServiceProvider,
      javax.inject.Provider<FSIIITrainingConditionsAreaFollowupService> fsiiiTrainingConditionAreaFollowupServiceProvider,
      javax.inject.Provider<FSIIIPreventiveConditionsAreaFollowupService> fsiiiPreventiveConditionAreaFollowupServiceProvider,
      javax.inject.Provider<FSIIIFunctioningConditionAreaFollowupService> fsiiiFunctioningConditionAreaFollowupServiceProvider,
      javax.inject.Provider<FSIIIHealthConditionAreaFollowupService> fsiiiHealthConditionAreaFollowupServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Because of this wrapping, get() always calls dagger.internal.Provider.get(), whichever
    // overload created the factory.
    return new CitizenFollowupCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(fsiiiTrainingConditionFollowupServiceProvider), Providers.asDaggerProvider(fsiiiPreventiveConditionFollowupServiceProvider), Providers.asDaggerProvider(fsiiiFunctioningConditionFollowupServiceProvider), Providers.asDaggerProvider(fsiiiHealthConditionFollowupServiceProvider), Providers.asDaggerProvider(fsiiiTrainingConditionAreaFollowupServiceProvider), Providers.asDaggerProvider(fsiiiPreventiveConditionAreaFollowupServiceProvider), Providers.asDaggerProvider(fsiiiFunctioningConditionAreaFollowupServiceProvider), Providers.asDaggerProvider(fsiiiHealthConditionAreaFollowupServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for dagger.internal.Provider arguments, which are passed straight through without
   * wrapping. A call whose arguments all have that type resolves to this overload.
   */
  public static CitizenFollowupCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<FSIIITrainingConditionFollowupService> fsiiiTrainingConditionFollowupServiceProvider,
      Provider<FSIIIPreventiveConditionFollowupService> fsiiiPreventiveConditionFollowupServiceProvider,
      Provider<FSIIIFunctioningConditionFollowupService> fsiiiFunctioningConditionFollowupServiceProvider,
      Provider<FSIIIHealthConditionFollowupService> fsiiiHealthConditionFollowupServiceProvider,
      Provider<FSIIITrainingConditionsAreaFollowupService> fsiiiTrainingConditionAreaFollowupServiceProvider,
      Provider<FSIIIPreventiveConditionsAreaFollowupService> fsiiiPreventiveConditionAreaFollowupServiceProvider,
      Provider<FSIIIFunctioningConditionAreaFollowupService> fsiiiFunctioningConditionAreaFollowupServiceProvider,
      Provider<FSIIIHealthConditionAreaFollowupService> fsiiiHealthConditionAreaFollowupServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Providers are stored exactly as given, and a null is not rejected here either.
    return new CitizenFollowupCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, upcomingFollowupServiceProvider, navigationServiceProvider, resourceManagerProvider, valueSetServiceProvider, userContextProvider, featureConfigurationServiceProvider, fsiiiTrainingConditionFollowupServiceProvider, fsiiiPreventiveConditionFollowupServiceProvider, fsiiiFunctioningConditionFollowupServiceProvider, fsiiiHealthConditionFollowupServiceProvider, fsiiiTrainingConditionAreaFollowupServiceProvider, fsiiiPreventiveConditionAreaFollowupServiceProvider, fsiiiFunctioningConditionAreaFollowupServiceProvider, fsiiiHealthConditionAreaFollowupServiceProvider, userAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds a view model from ready values using only the eighteen constructor dependencies. Unlike
   * get(), it sets none of the four members, so a caller using it directly must inject them
   * separately, for example with CitizenFollowupCardViewModel_MembersInjector.
   */
  public static CitizenFollowupCardViewModel newInstance(CuraBus curaBus, AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenContext citizenContext,
      UpcomingFollowupService upcomingFollowupService, NavigationService navigationService,
      ResourceManager resourceManager, ValueSetService valueSetService, UserContext userContext,
      FeatureConfigurationService featureConfigurationService,
      FSIIITrainingConditionFollowupService fsiiiTrainingConditionFollowupService,
      FSIIIPreventiveConditionFollowupService fsiiiPreventiveConditionFollowupService,
      FSIIIFunctioningConditionFollowupService fsiiiFunctioningConditionFollowupService,
      FSIIIHealthConditionFollowupService fsiiiHealthConditionFollowupService,
      FSIIITrainingConditionsAreaFollowupService fsiiiTrainingConditionAreaFollowupService,
      FSIIIPreventiveConditionsAreaFollowupService fsiiiPreventiveConditionAreaFollowupService,
      FSIIIFunctioningConditionAreaFollowupService fsiiiFunctioningConditionAreaFollowupService,
      FSIIIHealthConditionAreaFollowupService fsiiiHealthConditionAreaFollowupService) {
    // A direct constructor call with no provider lookup and no member injection on this path.
    return new CitizenFollowupCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, upcomingFollowupService, navigationService, resourceManager, valueSetService, userContext, featureConfigurationService, fsiiiTrainingConditionFollowupService, fsiiiPreventiveConditionFollowupService, fsiiiFunctioningConditionFollowupService, fsiiiHealthConditionFollowupService, fsiiiTrainingConditionAreaFollowupService, fsiiiPreventiveConditionAreaFollowupService, fsiiiFunctioningConditionAreaFollowupService, fsiiiHealthConditionAreaFollowupService);
  }
}
