/*
 * Sets the four base-card members on an already built GeneralInformationCardViewModel: user
 * authorizer, async executor, help-on-demand widget view model and locked-resources service.
 * injectMembers fetches each member from its provider on every call and delegates to
 * AbstractContextCardViewModel_MembersInjector. The factory makes the same calls after
 * construction. The create overloads accept Dagger or javax.inject providers, wrapping the latter
 * with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GeneralInformationCardViewModel_MembersInjector implements MembersInjector<GeneralInformationCardViewModel> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;
  private final Provider<AsyncExecutor> asyncExecutorProvider;
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Providers are stored as given; nothing is fetched until injectMembers runs.
   */
  public GeneralInformationCardViewModel_MembersInjector(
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
   * Overload for Dagger providers, passed through unchanged.
   */
  public static MembersInjector<GeneralInformationCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new GeneralInformationCardViewModel_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Overload for javax.inject providers, each wrapped as a Dagger provider first.
   */
  public static MembersInjector<GeneralInformationCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new GeneralInformationCardViewModel_MembersInjector(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Each call fetches fresh values from the providers, so injecting the same instance twice
   * replaces its members with whatever the providers yield at that time.
   */
  @Override
  public void injectMembers(GeneralInformationCardViewModel instance) {
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
