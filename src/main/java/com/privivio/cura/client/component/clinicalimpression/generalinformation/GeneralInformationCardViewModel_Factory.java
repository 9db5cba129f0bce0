/*
 * Builds GeneralInformationCardViewModel instances for Dagger. get() calls the constructor with
 * eight dependencies, then sets four base-card members through
 * AbstractContextCardViewModel_MembersInjector. Each dependency comes from its own Provider and is
 * fetched on every get(), so whether objects are shared depends on how those providers are bound.
 * The two create overloads take either javax.inject or Dagger providers, converting the former
 * with Providers.asDaggerProvider. newInstance runs only the constructor.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GeneralInformationCardViewModel_Factory implements Factory<GeneralInformationCardViewModel> {
  /**
   * The first eight providers feed the constructor arguments in the constructor's parameter order.
   */
  private final Provider<NavigationService> navigationServiceProvider;
  private final Provider<CuraBus> curaBusProvider;
  private final Provider<AsyncExecutor> asyncExecutorProvider;
  private final Provider<DialogService> dialogServiceProvider;
  private final Provider<CitizenContext> citizenContextProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<GeneralAssessmentService> generalAssessmentServiceProvider;
  private final Provider<UserContext> userContextProvider;
  /**
   * The last four providers feed members of the card base class that are set after construction.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;
  /**
   * Separate from asyncExecutorProvider: that one feeds the constructor, this one the base class's
   * injected executor member, so the two can yield different executors.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Parameter order must match both create overloads and the order get() reads them in; swapping
   * two providers of the same type, such as the two AsyncExecutor ones, would still compile.
   */
  public GeneralInformationCardViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.generalAssessmentServiceProvider = generalAssessmentServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public GeneralInformationCardViewModel get() {
    // The constructor runs first, so anything it does, such as setting the empty-label text,
    // happens before the four members below are set and cannot rely on them.
    GeneralInformationCardViewModel instance = newInstance(navigationServiceProvider.get(), curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), generalAssessmentServiceProvider.get(), userContextProvider.get());
    // The four member setters go through the base class's injector, the same calls
    // GeneralInformationCardViewModel_MembersInjector makes in injectMembers.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each is wrapped as a Dagger provider before the factory
   * is built.
   */
  public static GeneralInformationCardViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new GeneralInformationCardViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(generalAssessmentServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers already of Dagger's type, passed through unchanged in the same order.
   */
  public static GeneralInformationCardViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new GeneralInformationCardViewModel_Factory(navigationServiceProvider, curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, resourceManagerProvider, generalAssessmentServiceProvider, userContextProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the view model with its eight constructor dependencies only; the four base-class
   * members are not set by this method.
   */
  public static GeneralInformationCardViewModel newInstance(NavigationService navigationService,
      CuraBus bus, AsyncExecutor executor, DialogService dialogService,
      CitizenContext citizenContext, ResourceManager resourceManager,
      GeneralAssessmentService generalAssessmentService, UserContext userContext) {
    return new GeneralInformationCardViewModel(navigationService, bus, executor, dialogService, citizenContext, resourceManager, generalAssessmentService, userContext);
  }
}
