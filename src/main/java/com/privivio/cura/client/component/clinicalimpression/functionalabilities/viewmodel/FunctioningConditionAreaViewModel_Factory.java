/*
 * Creates FunctioningConditionAreaViewModel instances purely by constructor, with no field
 * injection step afterwards. Of its eight Dagger providers, seven are resolved on each get and
 * passed in. The provider of FunctionalAreaDocItemViewModel is handed over unresolved, so the area
 * view model can obtain doc item view models whenever it needs them. The create overloads adapt
 * javax.inject or Dagger providers, and newInstance holds the constructor call.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FunctionalAreaService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger Factory whose fields are listed in constructor order, the same order that get and
 * newInstance follow.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FunctioningConditionAreaViewModel_Factory implements Factory<FunctioningConditionAreaViewModel> {
  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FunctionalAreaService> functionalAreaServiceProvider;

  // Kept as a provider: the created view model receives this provider object itself, not a single
  // doc item view model.
  private final Provider<FunctionalAreaDocItemViewModel> areaDocItemViewModelProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  // Stores the providers without resolving any of them.
  public FunctioningConditionAreaViewModel_Factory(
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FunctionalAreaService> functionalAreaServiceProvider,
      Provider<FunctionalAreaDocItemViewModel> areaDocItemViewModelProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.functionalAreaServiceProvider = functionalAreaServiceProvider;
    this.areaDocItemViewModelProvider = areaDocItemViewModelProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
  }

  // Each call builds a new view model with seven get calls and one constructor call, passing the
  // doc item provider through. An exception from any provider's get propagates, and then no
  // instance is created.
  @Override
  public FunctioningConditionAreaViewModel get() {
    return newInstance(citizenContextProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), userContextProvider.get(), functionalAreaServiceProvider.get(), areaDocItemViewModelProvider, dialogServiceProvider.get(), asyncExecutorProvider.get());
  }

  // Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider and
  // kept in the same order.
  public static FunctioningConditionAreaViewModel_Factory create(
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FunctionalAreaService> functionalAreaServiceProvider,
      javax.inject.Provider<FunctionalAreaDocItemViewModel> areaDocItemViewModelProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider) {
    return new FunctioningConditionAreaViewModel_Factory(Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(functionalAreaServiceProvider), Providers.asDaggerProvider(areaDocItemViewModelProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider));
  }

  // Overload for Dagger providers, which are passed on unchanged.
  public static FunctioningConditionAreaViewModel_Factory create(
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FunctionalAreaService> functionalAreaServiceProvider,
      Provider<FunctionalAreaDocItemViewModel> areaDocItemViewModelProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    return new FunctioningConditionAreaViewModel_Factory(citizenContextProvider, resourceManagerProvider, navigationServiceProvider, userContextProvider, functionalAreaServiceProvider, areaDocItemViewModelProvider, dialogServiceProvider, asyncExecutorProvider);
  }

  // Accepts the doc item provider as a javax.inject.Provider, so the Dagger provider field from
  // get fits it directly. Callers using this method themselves must supply all eight values.
  public static FunctioningConditionAreaViewModel newInstance(CitizenContext citizenContext,
      ResourceManager resourceManager, NavigationService navigationService, UserContext userContext,
      FunctionalAreaService functionalAreaService,
      javax.inject.Provider<FunctionalAreaDocItemViewModel> areaDocItemViewModelProvider,
      DialogService dialogService, AsyncExecutor asyncExecutor) {
    return new FunctioningConditionAreaViewModel(citizenContext, resourceManager, navigationService, userContext, functionalAreaService, areaDocItemViewModelProvider, dialogService, asyncExecutor);
  }
}
