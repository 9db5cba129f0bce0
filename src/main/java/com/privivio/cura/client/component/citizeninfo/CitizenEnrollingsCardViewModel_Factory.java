/*
 * Creates CitizenEnrollingsCardViewModel instances for Dagger in two stages. newInstance passes
 * seven provider values to the constructor, then get() sets four more members through
 * AbstractContextCardViewModel_MembersInjector. Eleven providers are held, one for each
 * constructor argument or injected member. Two of them supply AsyncExecutor: one feeds the
 * constructor and one feeds the member injection. The create overloads take javax.inject or
 * dagger.internal providers, and convert the former.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.enrolling.EnrollingService;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Stores its providers as final fields and calls none of them until get(), so building the factory
 * does no dependency work.
 */
public final class CitizenEnrollingsCardViewModel_Factory implements Factory<CitizenEnrollingsCardViewModel> {
  /**
   * The first seven providers map, in order, to the seven constructor parameters of newInstance.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<EnrollingService> enrollingServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * This provider and the three after it feed only the member injection steps in get().
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor source, separate from asyncExecutorProvider. The instance receives one
   * executor through its constructor and another through injectAsyncExecutor, and nothing here
   * makes them the same object.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Parameter order must match the field order used by get(). Swapping the two AsyncExecutor
   * providers would swap which executor reaches the constructor and which reaches the injected
   * member.
   */
  public CitizenEnrollingsCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<EnrollingService> enrollingServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.enrollingServiceProvider = enrollingServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenEnrollingsCardViewModel get() {
    // Constructor injection comes first, because the remaining four members can only be set on an
    // object that already exists.
    CitizenEnrollingsCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), enrollingServiceProvider.get(), featureConfigurationServiceProvider.get());
    // Member injection starts after the constructor returns, so the constructor body cannot see
    // the authorizer, the second executor, the help widget model or the locked resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    // Takes its value from asyncExecutorProvider2, not from the provider whose value went to the
    // constructor.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    // A provider that throws at any step stops get(), and no instance is returned.
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * javax.inject overload. Each of the eleven providers is adapted with
   * Providers.asDaggerProvider, and the parameter order is kept, so the same position still means
   * the same dependency.
   */
  public static CitizenEnrollingsCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<EnrollingService> enrollingServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenEnrollingsCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(enrollingServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * dagger.internal overload. The providers are stored unchanged, in the same order the
   * constructor expects.
   */
  public static CitizenEnrollingsCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<EnrollingService> enrollingServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenEnrollingsCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, enrollingServiceProvider, featureConfigurationServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Runs only the constructor. The four members that get() injects afterwards are not set on the
   * object this method returns.
   */
  public static CitizenEnrollingsCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      UserContext userContext, EnrollingService enrollingService,
      FeatureConfigurationService featureConfigurationService) {
    return new CitizenEnrollingsCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, userContext, enrollingService, featureConfigurationService);
  }
}
