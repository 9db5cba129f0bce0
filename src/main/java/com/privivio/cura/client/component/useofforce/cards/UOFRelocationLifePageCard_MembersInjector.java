/*
 * Fills in four fields of an already created UOFRelocationLifePageCard, namely a UserAuthorizer,
 * an AsyncExecutor, a HelpOnDemandWidgetViewModel and a LockedResourcesService, by handing each to
 * AbstractContextCardViewModel_MembersInjector. It keeps one provider per field and fetches a
 * value from each on every injectMembers call; the static create methods build it from either
 * provider kind.
 */
package com.privivio.cura.client.component.useofforce.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps no state but its four providers, so one injector can serve any number of cards.
 */
public final class UOFRelocationLifePageCard_MembersInjector implements MembersInjector<UOFRelocationLifePageCard> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;
  private final Provider<AsyncExecutor> asyncExecutorProvider;
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public UOFRelocationLifePageCard_MembersInjector(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Takes dagger.internal.Provider arguments and stores them unchanged.
   */
  public static MembersInjector<UOFRelocationLifePageCard> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UOFRelocationLifePageCard_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Takes javax.inject.Provider arguments and wraps each with Providers.asDaggerProvider, keeping
   * the same order.
   */
  public static MembersInjector<UOFRelocationLifePageCard> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UOFRelocationLifePageCard_MembersInjector(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Calls the four injections in the same order as the factory's get(). A card built through
   * newInstance and then passed here ends up with the same fields set as one made by the factory,
   * and each call asks its provider anew.
   */
  @Override
  public void injectMembers(UOFRelocationLifePageCard instance) {
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());

  }
}
