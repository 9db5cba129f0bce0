/*
 * Fills the four members that the card view model inherits from its context-card base, for
 * instances created without going through the factory's get(). injectMembers reads each provider
 * once per call and hands the value to the matching static setter on
 * AbstractContextCardViewModel_MembersInjector. No member declared by the card class itself is
 * injected here, so the injector only has to track the base class's fields.
 */
package com.privivio.cura.client.component.earlyidentification.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EarlyIdentificationOverviewCardViewModel_MembersInjector implements MembersInjector<EarlyIdentificationOverviewCardViewModel> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Supplies the base-class AsyncExecutor field, matching the factory's
   * memberAsyncExecutorProvider rather than its constructor executor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public EarlyIdentificationOverviewCardViewModel_MembersInjector(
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
   * Both create overloads build the same injector; this one keeps Dagger providers as given, while
   * the other wraps javax.inject providers first.
   */
  public static MembersInjector<EarlyIdentificationOverviewCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new EarlyIdentificationOverviewCardViewModel_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  public static MembersInjector<EarlyIdentificationOverviewCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new EarlyIdentificationOverviewCardViewModel_MembersInjector(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  @Override
  public void injectMembers(EarlyIdentificationOverviewCardViewModel instance) {
    // Each call pulls from all four providers and overwrites the members again, in this fixed
    // order.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
