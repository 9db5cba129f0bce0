/*
 * Sets the four members of an already built PreventiveHomeCareCardViewModel that its constructor
 * does not take: the user authorizer, an async executor, the help-on-demand widget view model and
 * the locked-resources service. The actual field writes go through the static setters of
 * AbstractContextCardViewModel_MembersInjector, so this class only resolves providers and passes
 * the values on.
 */
package com.privivio.cura.client.component.preventivehomecare;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreventiveHomeCareCardViewModel_MembersInjector implements MembersInjector<PreventiveHomeCareCardViewModel> {
  /**
   * Each provider is resolved afresh on every injectMembers call, not once when the injector is
   * built.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;
  private final Provider<AsyncExecutor> asyncExecutorProvider;
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers, so no dependency is resolved when the injector is created.
   */
  public PreventiveHomeCareCardViewModel_MembersInjector(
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
   * Overload taking Dagger providers, which are stored as given.
   */
  public static MembersInjector<PreventiveHomeCareCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new PreventiveHomeCareCardViewModel_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Overload taking javax.inject providers, each adapted to Dagger's provider type before being
   * stored.
   */
  public static MembersInjector<PreventiveHomeCareCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new PreventiveHomeCareCardViewModel_MembersInjector(
        Providers.asDaggerProvider(userAuthorizerProvider), 
        Providers.asDaggerProvider(asyncExecutorProvider), 
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), 
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * The instance must already be constructed. Calling this again resolves all four providers again
   * and overwrites the earlier values.
   */
  @Override
  public void injectMembers(PreventiveHomeCareCardViewModel instance) {
    // The setters run in this fixed order, which matches the member-injection step in the card's
    // factory.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
