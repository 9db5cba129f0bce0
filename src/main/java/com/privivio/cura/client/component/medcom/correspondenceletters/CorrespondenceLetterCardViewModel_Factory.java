/*
 * Builds CorrespondenceLetterCardViewModel instances for Dagger in two stages. First, get() pulls
 * one dependency from each constructor provider and calls the constructor through newInstance;
 * then it sets four base-class members through AbstractContextCardViewModel_MembersInjector. The
 * fourteen providers are stored at construction and read afresh on every get() call, so each view
 * model receives whatever its providers return at that moment. The two create overloads differ
 * only in the provider type they accept, and the javax.inject one converts its providers before
 * storing them.
 */
package com.privivio.cura.client.component.medcom.correspondenceletters;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CorrespondenceLetterCardViewModel_Factory implements Factory<CorrespondenceLetterCardViewModel> {
  /**
   * The first ten providers feed the view model constructor, in its parameter order; the last four
   * feed member injection after construction.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CorrespondenceLetterListActionService> correspondenceLetterListActionServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ICorrespondenceLetterServiceAPI> correspondenceLetterServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MedcomMessageListItemViewModel> itemViewModelProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor provider, kept apart from asyncExecutorProvider. The first goes to the
   * constructor and this one to the injected asyncExecutor member, and nothing here forces the two
   * to return the same object.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public CorrespondenceLetterCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CorrespondenceLetterListActionService> correspondenceLetterListActionServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<ICorrespondenceLetterServiceAPI> correspondenceLetterServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedcomMessageListItemViewModel> itemViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Every provider is stored without being called, so no dependency is created until get() runs.
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.correspondenceLetterListActionServiceProvider = correspondenceLetterListActionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.correspondenceLetterServiceProvider = correspondenceLetterServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.itemViewModelProvider = itemViewModelProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CorrespondenceLetterCardViewModel get() {
    // The item view model provider is passed as a provider rather than as a value from get(), so
    // the view model can request item view models while letters are mapped, not just one at build
    // time. dagger.internal.Provider is accepted here where a javax.inject.Provider is expected.
    CorrespondenceLetterCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), correspondenceLetterListActionServiceProvider.get(), navigationServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), correspondenceLetterServiceProvider.get(), resourceManagerProvider.get(), (itemViewModelProvider));
    // Member injection runs only after the constructor returns, so neither
    // CorrespondenceLetterCardViewModel's constructor nor its base constructors can use the
    // authorizer, the second executor, the help widget model or the locked-resources service.
    // Moving a use of any of them into a constructor would read it before it is injected.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // The returned instance has every constructor dependency and all four injected members in
    // place.
    return instance;
  }

  /**
   * Accepts plain javax.inject providers and wraps each with Providers.asDaggerProvider before
   * storing, so the factory always holds dagger.internal.Provider values.
   */
  public static CorrespondenceLetterCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CorrespondenceLetterListActionService> correspondenceLetterListActionServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ICorrespondenceLetterServiceAPI> correspondenceLetterServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<MedcomMessageListItemViewModel> itemViewModelProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Each of the fourteen providers is wrapped in the same position it was received, which keeps
    // the constructor order and the injector order unchanged.
    return new CorrespondenceLetterCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(correspondenceLetterListActionServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(correspondenceLetterServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(itemViewModelProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Takes providers that are already dagger.internal.Provider and stores them unchanged. When a
   * caller passes these, Java overload resolution picks this overload over the javax.inject one
   * because it is more specific.
   */
  public static CorrespondenceLetterCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CorrespondenceLetterListActionService> correspondenceLetterListActionServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<ICorrespondenceLetterServiceAPI> correspondenceLetterServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedcomMessageListItemViewModel> itemViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // No wrapping is needed here; the arguments go to the constructor in the order received.
    return new CorrespondenceLetterCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, correspondenceLetterListActionServiceProvider, navigationServiceProvider, citizenContextProvider, userContextProvider, correspondenceLetterServiceProvider, resourceManagerProvider, itemViewModelProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor only. Unlike get(), it injects none of the four base-class members, so
   * they stay uninjected unless the caller runs CorrespondenceLetterCardViewModel_MembersInjector
   * or the same static injectors afterwards.
   */
  public static CorrespondenceLetterCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService,
      CorrespondenceLetterListActionService correspondenceLetterListActionService,
      NavigationService navigationService, CitizenContext citizenContext, UserContext userContext,
      ICorrespondenceLetterServiceAPI correspondenceLetterService,
      ResourceManager resourceManager,
      javax.inject.Provider<MedcomMessageListItemViewModel> itemViewModelProvider) {
    return new CorrespondenceLetterCardViewModel(curaBus, asyncExecutor, dialogService, correspondenceLetterListActionService, navigationService, citizenContext, userContext, correspondenceLetterService, resourceManager, itemViewModelProvider);
  }
}
