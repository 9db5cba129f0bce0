/*
 * Dagger members injector that fills the four injected base-class members of an already existing
 * ResultOfEvaluationCardViewModel. It holds one provider per member. On each injectMembers call it
 * fetches a value from each provider and hands it to the matching
 * AbstractContextCardViewModel_MembersInjector static method.
 * ResultOfEvaluationCardViewModel_Factory performs the same four steps right after construction.
 */
package com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResultOfEvaluationCardViewModel_MembersInjector implements MembersInjector<ResultOfEvaluationCardViewModel> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public ResultOfEvaluationCardViewModel_MembersInjector(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  public static MembersInjector<ResultOfEvaluationCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Takes providers that are already dagger.internal.Provider and stores them as given.
    return new ResultOfEvaluationCardViewModel_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  public static MembersInjector<ResultOfEvaluationCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider before storing them.
    return new ResultOfEvaluationCardViewModel_MembersInjector(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  @Override
  public void injectMembers(ResultOfEvaluationCardViewModel instance) {
    // The instance must already be constructed. Each injectMembers call asks every provider again,
    // so a second call can replace members with new objects if the providers return fresh ones.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
