/*
 * Fills in four base card class members on a card view model that already exists: the user
 * authorizer, the async executor, the help widget view model and the locked resources service.
 * Each write is delegated to the base class's own members injector. The injector is built from
 * providers through one of two create methods, and it pulls a fresh value from each provider on
 * every injectMembers call.
 */
package com.privivio.cura.client.component.carehometasks;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareHomeTasksDeliveryCardViewModel_MembersInjector implements MembersInjector<CareHomeTasksDeliveryCardViewModel> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Supplies the executor written into the base class field, not the one the card constructor
   * receives.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public CareHomeTasksDeliveryCardViewModel_MembersInjector(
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
   * Takes providers already of the dagger type and passes them through unchanged.
   */
  public static MembersInjector<CareHomeTasksDeliveryCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CareHomeTasksDeliveryCardViewModel_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Takes javax.inject providers and wraps each one with Providers.asDaggerProvider first.
   */
  public static MembersInjector<CareHomeTasksDeliveryCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CareHomeTasksDeliveryCardViewModel_MembersInjector(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  @Override
  public void injectMembers(CareHomeTasksDeliveryCardViewModel instance) {
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
