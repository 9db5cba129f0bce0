/*
 * Builds ConsentDrillDownViewModel instances for Dagger. The constructor only stores eight
 * providers. Each get() asks seven of them for the view model's constructor arguments, builds the
 * instance through newInstance, and then sets its ViewModelStorage through
 * AbstractStateAwareViewModel_MembersInjector, so that storage is not available inside the view
 * model's constructor. There are two create overloads, so callers holding either
 * javax.inject.Provider or Dagger's own Provider type can get a factory.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentDrillDownViewModel_Factory
    implements Factory<ConsentDrillDownViewModel> {
  /**
   * The factory keeps the providers rather than their values, so dependencies are fetched on each
   * get() call and not when the factory is built.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ConsentService> consentServiceProvider;

  private final Provider<NegativeConsentAgainstUserService>
      negativeConsentAgainstUserServiceProvider;

  /**
   * Not an argument of the view model's constructor; it is used only by the member injection step
   * in get().
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public ConsentDrillDownViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ConsentService> consentServiceProvider,
      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.consentServiceProvider = consentServiceProvider;
    this.negativeConsentAgainstUserServiceProvider = negativeConsentAgainstUserServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public ConsentDrillDownViewModel get() {
    // Arguments follow the constructor's declared order; all seven types differ, so a swapped pair
    // would fail to compile rather than mix up services.
    ConsentDrillDownViewModel instance =
        newInstance(
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            navigationServiceProvider.get(),
            resourceManagerProvider.get(),
            citizenContextProvider.get(),
            consentServiceProvider.get(),
            negativeConsentAgainstUserServiceProvider.get());
    // Runs after construction because member injection needs an existing instance; the view model
    // is returned only after its storage is set.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    return instance;
  }

  public static ConsentDrillDownViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ConsentService> consentServiceProvider,
      javax.inject.Provider<NegativeConsentAgainstUserService>
          negativeConsentAgainstUserServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Each javax.inject.Provider is wrapped by Providers.asDaggerProvider before being stored, so
    // the fields always hold Dagger's Provider type.
    return new ConsentDrillDownViewModel_Factory(
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(consentServiceProvider),
        Providers.asDaggerProvider(negativeConsentAgainstUserServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  public static ConsentDrillDownViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ConsentService> consentServiceProvider,
      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // Stores the given Dagger providers as they are, without wrapping them.
    return new ConsentDrillDownViewModel_Factory(
        asyncExecutorProvider,
        dialogServiceProvider,
        navigationServiceProvider,
        resourceManagerProvider,
        citizenContextProvider,
        consentServiceProvider,
        negativeConsentAgainstUserServiceProvider,
        viewModelStorageProvider);
  }

  /**
   * Builds the view model without the ViewModelStorage step; a caller that uses it directly has to
   * inject the storage itself.
   */
  public static ConsentDrillDownViewModel newInstance(
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      NavigationService navigationService,
      ResourceManager resourceManager,
      CitizenContext citizenContext,
      ConsentService consentService,
      NegativeConsentAgainstUserService negativeConsentAgainstUserService) {
    return new ConsentDrillDownViewModel(
        asyncExecutor,
        dialogService,
        navigationService,
        resourceManager,
        citizenContext,
        consentService,
        negativeConsentAgainstUserService);
  }
}
