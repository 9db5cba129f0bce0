/*
 * Supplies a CitizenDrugAllergiesCardViewModel with the services it needs, as a Dagger
 * MembersInjector. The instance keeps four providers, and each injectMembers call takes one value
 * from each provider. It passes those values to the static inject methods of
 * AbstractContextCardViewModel_MembersInjector, so every field set here is declared on the shared
 * context-card base class. Callers get an instance from one of the two create factories, not the
 * constructor.
 */
package com.privivio.cura.client.component.drugallergies;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenDrugAllergiesCardViewModel_MembersInjector
    implements MembersInjector<CitizenDrugAllergiesCardViewModel> {
  /**
   * Each provider is read again on every injectMembers call, so whether card instances share a
   * value depends on how the provider was bound.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public CitizenDrugAllergiesCardViewModel_MembersInjector(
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
   * Factory for callers that already hold Dagger's own Provider type; the providers are stored as
   * given.
   */
  public static MembersInjector<CitizenDrugAllergiesCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenDrugAllergiesCardViewModel_MembersInjector(
        userAuthorizerProvider,
        asyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider
   * first, so injectMembers can stay written against a single provider type.
   */
  public static MembersInjector<CitizenDrugAllergiesCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenDrugAllergiesCardViewModel_MembersInjector(
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Injection order is user authorizer, async executor, help-on-demand widget model, then
   * locked-resources service. Each value is assigned through the base class injector, so the same
   * assignment logic serves every card that extends the context card.
   */
  @Override
  public void injectMembers(CitizenDrugAllergiesCardViewModel instance) {
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
