/*
 * Sets the four superclass-held members of an already constructed UserDistributionCardViewModel:
 * user authorizer, async executor, help-on-demand widget view model and locked resources service.
 * injectMembers takes a value from each stored provider and hands the assignment to
 * AbstractContextCardViewModel_MembersInjector, so the fields belong to that base class. The two
 * create overloads differ only in whether javax.inject providers are first wrapped by
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserDistributionCardViewModel_MembersInjector implements MembersInjector<UserDistributionCardViewModel> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Providers are only stored here, in the order both create overloads use; no value is fetched
   * until injectMembers runs.
   */
  public UserDistributionCardViewModel_MembersInjector(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  public static MembersInjector<UserDistributionCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserDistributionCardViewModel_MembersInjector(
        userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  public static MembersInjector<UserDistributionCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider, 
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, 
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider, 
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserDistributionCardViewModel_MembersInjector(
        Providers.asDaggerProvider(userAuthorizerProvider), 
        Providers.asDaggerProvider(asyncExecutorProvider), 
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), 
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }
  @Override
  public void injectMembers(UserDistributionCardViewModel instance) {
    // These are the same four injections, in the same order, that
    // UserDistributionCardViewModel_Factory.get performs after construction. Each call fetches
    // values from the providers again, so injecting the same instance twice repeats every
    // assignment.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
