/*
 * Dagger factory that builds StructuredMedicationDispenseDialogViewModel from five injected
 * services. A factory instance keeps the providers, and each get call resolves all five and passes
 * them to newInstance, which calls the view model constructor directly. Nothing is cached, so
 * every get returns a new view model. The two create methods differ only in provider type: one
 * accepts javax.inject providers and adapts them with Providers.asDaggerProvider, and the other
 * takes Dagger providers as they are.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StructuredMedicationDispenseDialogViewModel_Factory implements Factory<StructuredMedicationDispenseDialogViewModel> {
  /**
   * Held unresolved; the providers are asked for values only inside get.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  public StructuredMedicationDispenseDialogViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider, Provider<DialogService> dialogServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
  }

  @Override
  public StructuredMedicationDispenseDialogViewModel get() {
    // The argument order must match the view model constructor: resource manager, navigation
    // service, citizen context, user context, then dialog service.
    return newInstance(resourceManagerProvider.get(), navigationServiceProvider.get(), citizenContextProvider.get(),
        userContextProvider.get(), dialogServiceProvider.get());
  }

  public static StructuredMedicationDispenseDialogViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider) {
    // Wraps each javax.inject provider, because the constructor accepts only Dagger providers.
    return new StructuredMedicationDispenseDialogViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(dialogServiceProvider));
  }

  public static StructuredMedicationDispenseDialogViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider, Provider<DialogService> dialogServiceProvider) {
    return new StructuredMedicationDispenseDialogViewModel_Factory(resourceManagerProvider, navigationServiceProvider, citizenContextProvider, userContextProvider, dialogServiceProvider);
  }

  /**
   * Builds the view model directly when all five services are already at hand, with no providers
   * involved.
   */
  public static StructuredMedicationDispenseDialogViewModel newInstance(
      ResourceManager resourceManager, NavigationService navigationService,
      CitizenContext citizenContext, UserContext userContext, DialogService dialogService) {
    return new StructuredMedicationDispenseDialogViewModel(resourceManager, navigationService, citizenContext, userContext, dialogService);
  }
}
