/*
 * Sets four base-class members on an already constructed CitizenAllergiesCardViewModel: user
 * authorizer, async executor, help-on-demand widget model and locked-resources service. Each
 * injectMembers call takes one value from every provider. It passes each value to the matching
 * static method of AbstractContextCardViewModel_MembersInjector. The factory's get performs the
 * same four steps itself, so this class serves instances built without that factory.
 */
package com.privivio.cura.client.component.allergies;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenAllergiesCardViewModel_MembersInjector
    implements MembersInjector<CitizenAllergiesCardViewModel> {
  /**
   * Each field holds a provider rather than a value, so values are drawn fresh on every
   * injectMembers call.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Argument order must match the order the create methods pass providers in.
   */
  public CitizenAllergiesCardViewModel_MembersInjector(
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
   * Takes Dagger providers and passes them to the constructor unchanged.
   */
  public static MembersInjector<CitizenAllergiesCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenAllergiesCardViewModel_MembersInjector(
        userAuthorizerProvider,
        asyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider before constructing, and
   * keeps the same parameter order.
   */
  public static MembersInjector<CitizenAllergiesCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenAllergiesCardViewModel_MembersInjector(
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Must run after the instance has been constructed. It uses the same member order as
   * CitizenAllergiesCardViewModel_Factory.get, and each call draws one value from every provider.
   */
  @Override
  public void injectMembers(CitizenAllergiesCardViewModel instance) {
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
  }
}
