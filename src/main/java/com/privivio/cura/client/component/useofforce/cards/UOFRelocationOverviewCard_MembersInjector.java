/*
 * Supplies the four post-construction dependencies of an existing UOFRelocationOverviewCard: user
 * authorizer, async executor, help-on-demand widget view model and locked-resources service. It
 * resolves each provider when injectMembers runs and hands the value to the matching static setter
 * on AbstractContextCardViewModel_MembersInjector. This is the same sequence the factory's get()
 * applies after construction, so it suits an instance created by other means, such as through
 * newInstance.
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

public final class UOFRelocationOverviewCard_MembersInjector implements MembersInjector<UOFRelocationOverviewCard> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers without resolving them, so nothing is created until injectMembers is
   * called.
   */
  public UOFRelocationOverviewCard_MembersInjector(Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Accepts dagger providers and passes them to the constructor unchanged.
   */
  public static MembersInjector<UOFRelocationOverviewCard> create(Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UOFRelocationOverviewCard_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so that the stored fields
   * share one provider type, whichever overload was used.
   */
  public static MembersInjector<UOFRelocationOverviewCard> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UOFRelocationOverviewCard_MembersInjector(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  @Override
  public void injectMembers(UOFRelocationOverviewCard instance) {
    // Each injection resolves its provider anew per call, so injecting two cards may or may not
    // give them the same instance, depending on scoping. The four setters target members declared
    // for AbstractContextCardViewModel, which this card type receives through its class hierarchy.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
