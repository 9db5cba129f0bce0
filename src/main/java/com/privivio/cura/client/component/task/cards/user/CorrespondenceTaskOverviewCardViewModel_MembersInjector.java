/*
 * Sets the four members that CorrespondenceTaskOverviewCardViewModel inherits from its
 * context-card base on an instance that has already been constructed, passing each assignment to
 * AbstractContextCardViewModel_MembersInjector. The providers are fixed when the injector is
 * created, and each injectMembers call draws a new value from every one of them. The two create
 * overloads differ only in the provider type they accept.
 */
package com.privivio.cura.client.component.task.cards.user;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CorrespondenceTaskOverviewCardViewModel_MembersInjector implements MembersInjector<CorrespondenceTaskOverviewCardViewModel> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public CorrespondenceTaskOverviewCardViewModel_MembersInjector(
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * This overload is for Dagger providers and passes them through as they are.
   */
  public static MembersInjector<CorrespondenceTaskOverviewCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CorrespondenceTaskOverviewCardViewModel_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * This overload is for javax.inject providers; each one is wrapped by Providers.asDaggerProvider
   * before being stored.
   */
  public static MembersInjector<CorrespondenceTaskOverviewCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CorrespondenceTaskOverviewCardViewModel_MembersInjector(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  @Override
  public void injectMembers(CorrespondenceTaskOverviewCardViewModel instance) {
    // The order here matches the factory's get(): authorizer, executor, help widget model,
    // locked-resources service. With the same providers, an instance filled here gets the same
    // members as one built by the factory.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
