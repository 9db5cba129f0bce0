/*
 * Builds EarlyIdentificationViewModel instances for Dagger's Factory contract by holding one
 * provider for each of the view model's ten constructor dependencies. Each get() asks every
 * provider for a value and passes the values in constructor order to newInstance, which calls the
 * constructor directly. The two static create overloads differ only in the provider type they
 * accept: javax.inject providers are wrapped with Providers.asDaggerProvider, and dagger.internal
 * providers are stored as given. The factory keeps no other state, so whether the services are
 * shared between view models depends only on how each provider is bound.
 */
package com.privivio.cura.client.component.earlyidentification.details;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EarlyIdentificationViewModel_Factory implements Factory<EarlyIdentificationViewModel> {
  /**
   * Each provider field is final, is set once in the constructor and is read only in get(). The
   * fields are in the same order as the view model constructor's parameters.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<EarlyIdentificationService> earlyIdentificationServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * References are stored without checks. A null provider is only noticed when get() calls it, and
   * then it throws a NullPointerException.
   */
  public EarlyIdentificationViewModel_Factory(Provider<ResourceManager> resourceManagerProvider, Provider<CitizenContext> citizenContextProvider, Provider<EarlyIdentificationService> earlyIdentificationServiceProvider, Provider<NavigationService> navigationServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<OrganizationService> organizationServiceProvider, Provider<CitizenService> citizenServiceProvider, Provider<FeatureConfigurationService> featureConfigurationServiceProvider, Provider<UserContext> userContextProvider, Provider<DialogService> dialogServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.earlyIdentificationServiceProvider = earlyIdentificationServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
  }

  @Override
  public EarlyIdentificationViewModel get() {
    // Every call asks all ten providers again and constructs a new view model, so two get() calls
    // return two distinct instances. Java evaluates the arguments left to right, so the providers
    // are asked in the order they are listed. If one provider throws, the providers after it are
    // not called and no view model is built.
    return newInstance(resourceManagerProvider.get(), citizenContextProvider.get(), earlyIdentificationServiceProvider.get(), navigationServiceProvider.get(), asyncExecutorProvider.get(), organizationServiceProvider.get(), citizenServiceProvider.get(), featureConfigurationServiceProvider.get(), userContextProvider.get(), dialogServiceProvider.get());
  }

  /**
   * Overload for callers that hold javax.inject providers. Each one is adapted with
   * Providers.asDaggerProvider before it reaches the constructor, so get() always works with the
   * dagger.internal Provider type stored in the fields.
   */
  public static EarlyIdentificationViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider) {
    return new EarlyIdentificationViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(earlyIdentificationServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(dialogServiceProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers. They are passed to the
   * constructor unchanged, with no wrapping step.
   */
  public static EarlyIdentificationViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserContext> userContextProvider, Provider<DialogService> dialogServiceProvider) {
    return new EarlyIdentificationViewModel_Factory(resourceManagerProvider, citizenContextProvider, earlyIdentificationServiceProvider, navigationServiceProvider, asyncExecutorProvider, organizationServiceProvider, citizenServiceProvider, featureConfigurationServiceProvider, userContextProvider, dialogServiceProvider);
  }

  /**
   * Static path that uses no providers, for callers that already hold concrete dependency
   * instances. get() builds through this method too, so any change to the view model's constructor
   * only has to be made here and in the parameter lists.
   */
  public static EarlyIdentificationViewModel newInstance(ResourceManager resourceManager,
      CitizenContext citizenContext, EarlyIdentificationService earlyIdentificationService,
      NavigationService navigationService, AsyncExecutor asyncExecutor,
      OrganizationService organizationService, CitizenService citizenService,
      FeatureConfigurationService featureConfigurationService, UserContext userContext,
      DialogService dialogService) {
    // Argument order must match the EarlyIdentificationViewModel constructor exactly, because the
    // values are passed by position.
    return new EarlyIdentificationViewModel(resourceManager, citizenContext, earlyIdentificationService, navigationService, asyncExecutor, organizationService, citizenService, featureConfigurationService, userContext, dialogService);
  }
}
