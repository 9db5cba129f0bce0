/*
 * Sets the four @Inject fields of AbstractContextCardViewModel on an existing instance from Dagger
 * providers. injectMembers takes one value from each provider and hands it to a static inject
 * method, which writes the package-private field directly, so this class must stay in the card's
 * package. It has to run before fetchDataNow, lock-change handling or
 * getHelpOnDemandWidgetViewModel are used, because those read the injected fields.
 */
package com.privivio.cura.client.component.context;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractContextCardViewModel_MembersInjector<T> implements MembersInjector<AbstractContextCardViewModel<T>> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  // Only stores the providers; values are requested from them each time injectMembers runs, not
  // here.
  public AbstractContextCardViewModel_MembersInjector(Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  // Builds an injector from Dagger's own provider type, with no adaptation.
  public static <T> MembersInjector<AbstractContextCardViewModel<T>> create(
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new AbstractContextCardViewModel_MembersInjector<T>(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  // Overload for javax.inject providers; each one is wrapped with Providers.asDaggerProvider
  // before being stored.
  public static <T> MembersInjector<AbstractContextCardViewModel<T>> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new AbstractContextCardViewModel_MembersInjector<T>(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  @Override
  public void injectMembers(AbstractContextCardViewModel<T> instance) {
    injectUserAuthorizer(instance, userAuthorizerProvider.get());
    injectAsyncExecutor(instance, asyncExecutorProvider.get());
    injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }

  // Static so a single field can be set on an instance without building an injector; no null check
  // is made on the value.
  public static <T> void injectUserAuthorizer(AbstractContextCardViewModel<T> instance,
      UserAuthorizer userAuthorizer) {
    instance.userAuthorizer = userAuthorizer;
  }

  public static <T> void injectAsyncExecutor(AbstractContextCardViewModel<T> instance,
      AsyncExecutor asyncExecutor) {
    instance.asyncExecutor = asyncExecutor;
  }

  public static <T> void injectHelpOnDemandWidgetViewModel(AbstractContextCardViewModel<T> instance,
      HelpOnDemandWidgetViewModel helpOnDemandWidgetViewModel) {
    instance.helpOnDemandWidgetViewModel = helpOnDemandWidgetViewModel;
  }

  public static <T> void injectLockedResourcesService(AbstractContextCardViewModel<T> instance,
      LockedResourcesService lockedResourcesService) {
    instance.lockedResourcesService = lockedResourcesService;
  }
}
