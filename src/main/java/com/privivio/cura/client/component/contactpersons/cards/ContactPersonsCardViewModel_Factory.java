/*
 * Dagger factory that builds ContactPersonsCardViewModel. It holds one provider per dependency.
 * get passes the seven constructor dependencies to newInstance and then sets four further members
 * through AbstractContextCardViewModel_MembersInjector. The two static create overloads accept
 * either javax.inject or Dagger providers and wrap the former with Providers.asDaggerProvider.
 * Every get call reads all eleven providers again, so whether instances are shared depends on the
 * providers supplied.
 */
package com.privivio.cura.client.component.contactpersons.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.mycitizencontactoverview.MyCitizenContactOverviewService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContactPersonsCardViewModel_Factory implements Factory<ContactPersonsCardViewModel> {
  /**
   * The first seven providers feed the constructor, in the order of its parameters.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<MyCitizenContactOverviewService> myCitizenContactOverviewServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * These four providers serve member injection after construction, not the constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Kept separate from asyncExecutorProvider. The constructor receives an executor from that
   * provider, and member injection then sets the executor from this one.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; no dependency is resolved until get runs.
   */
  public ContactPersonsCardViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<MyCitizenContactOverviewService> myCitizenContactOverviewServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.myCitizenContactOverviewServiceProvider = myCitizenContactOverviewServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public ContactPersonsCardViewModel get() {
    // The constructor dependencies are resolved and the object is built before any member is set,
    // so nothing in the constructor can use the four injected members.
    ContactPersonsCardViewModel instance = newInstance(navigationServiceProvider.get(), curaBusProvider.get(), myCitizenContactOverviewServiceProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), asyncExecutorProvider.get());
    // Performs the same four injections, in the same order, as
    // ContactPersonsCardViewModel_MembersInjector, so both paths leave the instance set up alike.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider, and
   * the argument order must match the constructor's parameter list.
   */
  public static ContactPersonsCardViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<MyCitizenContactOverviewService> myCitizenContactOverviewServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ContactPersonsCardViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(myCitizenContactOverviewServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for Dagger providers, which are passed through unchanged.
   */
  public static ContactPersonsCardViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<MyCitizenContactOverviewService> myCitizenContactOverviewServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ContactPersonsCardViewModel_Factory(navigationServiceProvider, curaBusProvider, myCitizenContactOverviewServiceProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, asyncExecutorProvider, userAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the object from constructor arguments only. A caller using this method directly gets no
   * member injection, so the four base-class members stay unset unless injected separately.
   */
  public static ContactPersonsCardViewModel newInstance(NavigationService navigationService,
      CuraBus curaBus, MyCitizenContactOverviewService myCitizenContactOverviewService,
      DialogService dialogService, CitizenContext citizenContext, UserContext userContext,
      AsyncExecutor asyncExecutor) {
    return new ContactPersonsCardViewModel(navigationService, curaBus, myCitizenContactOverviewService, dialogService, citizenContext, userContext, asyncExecutor);
  }
}
