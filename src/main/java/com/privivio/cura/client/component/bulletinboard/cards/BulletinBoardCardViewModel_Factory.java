/*
 * Creates BulletinBoardCardViewModel instances for Dagger. The factory holds fourteen providers.
 * get() resolves nine of them for the constructor, hands the item view model provider over
 * unresolved, then resolves the last four and assigns them through
 * AbstractContextCardViewModel_MembersInjector. The two create overloads differ only in whether
 * the providers are first adapted from javax.inject. newInstance is where the constructor is
 * actually called.
 */
package com.privivio.cura.client.component.bulletinboard.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BulletinBoardCardViewModel_Factory implements Factory<BulletinBoardCardViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<NoticeService> noticeServiceProvider;

  /**
   * Unlike the other constructor dependencies, this provider is passed to the view model itself
   * rather than resolved, so the view model decides when, and how often, an item view model is
   * obtained.
   */
  private final Provider<BulletinBoardCardItemViewModel> itemViewModelProvider;

  /**
   * Separate from userAuthorizerProvider: the constructor receives one resolved UserAuthorizer and
   * the member injection resolves another, so whether they are the same object depends on how the
   * bindings behind the two providers are scoped.
   */
  private final Provider<UserAuthorizer> membersUserAuthorizerProvider;

  /**
   * Likewise separate from asyncExecutorProvider; the constructor and the member injection each
   * resolve their own AsyncExecutor.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers without calling any of them; nothing is resolved until get() runs.
   */
  public BulletinBoardCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<NoticeService> noticeServiceProvider,
      Provider<BulletinBoardCardItemViewModel> itemViewModelProvider,
      Provider<UserAuthorizer> membersUserAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.noticeServiceProvider = noticeServiceProvider;
    this.itemViewModelProvider = itemViewModelProvider;
    this.membersUserAuthorizerProvider = membersUserAuthorizerProvider;
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public BulletinBoardCardViewModel get() {
    // Each call of get() resolves every provider again, so an unscoped binding yields fresh
    // dependencies for every card view model built.
    BulletinBoardCardViewModel instance =
        newInstance(
            curaBusProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            resourceManagerProvider.get(),
            userContextProvider.get(),
            citizenContextProvider.get(),
            navigationServiceProvider.get(),
            userAuthorizerProvider.get(),
            noticeServiceProvider.get(),
            itemViewModelProvider);
    // Member injection runs only after the constructor has returned, so this factory has not yet
    // set these four members while the constructor body executes.
    // BulletinBoardCardViewModel_MembersInjector.injectMembers repeats the same four steps, and
    // the two lists must stay matched.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, membersUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, membersAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider and then builds the factory.
   * The arguments are positional, so their order must match the constructor's parameter order
   * exactly.
   */
  public static BulletinBoardCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<NoticeService> noticeServiceProvider,
      javax.inject.Provider<BulletinBoardCardItemViewModel> itemViewModelProvider,
      javax.inject.Provider<UserAuthorizer> membersUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new BulletinBoardCardViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(noticeServiceProvider),
        Providers.asDaggerProvider(itemViewModelProvider),
        Providers.asDaggerProvider(membersUserAuthorizerProvider),
        Providers.asDaggerProvider(membersAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are stored exactly as given,
   * with no wrapping.
   */
  public static BulletinBoardCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<NoticeService> noticeServiceProvider,
      Provider<BulletinBoardCardItemViewModel> itemViewModelProvider,
      Provider<UserAuthorizer> membersUserAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new BulletinBoardCardViewModel_Factory(
        curaBusProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        resourceManagerProvider,
        userContextProvider,
        citizenContextProvider,
        navigationServiceProvider,
        userAuthorizerProvider,
        noticeServiceProvider,
        itemViewModelProvider,
        membersUserAuthorizerProvider,
        membersAsyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor directly with already resolved values, which lets callers build an
   * instance without providers. Unlike get(), it does not perform the four member injections that
   * get() runs afterwards, and the item view model dependency is still passed as a provider here.
   */
  public static BulletinBoardCardViewModel newInstance(
      CuraBus curaBus,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      ResourceManager resourceManager,
      UserContext userContext,
      CitizenContext citizenContext,
      NavigationService navigationService,
      UserAuthorizer userAuthorizer,
      NoticeService noticeService,
      javax.inject.Provider<BulletinBoardCardItemViewModel> itemViewModelProvider) {
    return new BulletinBoardCardViewModel(
        curaBus,
        asyncExecutor,
        dialogService,
        resourceManager,
        userContext,
        citizenContext,
        navigationService,
        userAuthorizer,
        noticeService,
        itemViewModelProvider);
  }
}
