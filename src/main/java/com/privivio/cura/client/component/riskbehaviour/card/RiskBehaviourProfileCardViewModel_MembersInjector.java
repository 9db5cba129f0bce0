/*
 * Sets the four dependencies that RiskBehaviourProfileCardViewModel inherits from
 * AbstractContextCardViewModel on an instance that already exists. It uses the same base-class
 * injector calls, in the same order, as the factory's get(). The providers are stored at
 * construction, and each injectMembers call draws a fresh value from every one of them.
 */
package com.privivio.cura.client.component.riskbehaviour.card;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RiskBehaviourProfileCardViewModel_MembersInjector implements MembersInjector<RiskBehaviourProfileCardViewModel> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public RiskBehaviourProfileCardViewModel_MembersInjector(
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
   * Accepts Dagger's own Provider type and passes the providers through unchanged.
   */
  public static MembersInjector<RiskBehaviourProfileCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new RiskBehaviourProfileCardViewModel_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, so the fields keep a single
   * provider type.
   */
  public static MembersInjector<RiskBehaviourProfileCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new RiskBehaviourProfileCardViewModel_MembersInjector(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Neither constructs nor checks the instance; the argument is passed as is to each base-class
   * injector method.
   */
  @Override
  public void injectMembers(RiskBehaviourProfileCardViewModel instance) {
    // The order here matches the factory's get(): user authorizer, async executor, help-on-demand
    // widget, then locked resources; a second call invokes all four injector methods again with
    // values from new provider get() calls.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
