/*
 * Dagger factory for RequestCaseTypeDialogViewModel. It stores one provider per constructor
 * dependency, and on each get it pulls a value from every provider and passes them to the
 * constructor, so every call returns a new view model. The two create overloads differ only in the
 * provider type they accept, and newInstance builds a view model from plain values with no
 * providers involved.
 */
package com.privivio.cura.client.component.request.casetypeselector;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestCaseTypeDialogViewModel_Factory implements Factory<RequestCaseTypeDialogViewModel> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<DialogService> dialogServiceProvider;

  public RequestCaseTypeDialogViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaBusProvider = curaBusProvider;
    this.dialogServiceProvider = dialogServiceProvider;
  }

  /**
   * All four providers are asked again on every call, so whether dependencies are shared between
   * view models depends on those providers, not on this factory.
   */
  @Override
  public RequestCaseTypeDialogViewModel get() {
    return newInstance(
        navigationServiceProvider.get(),
        resourceManagerProvider.get(),
        curaBusProvider.get(),
        dialogServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is adapted with Providers.asDaggerProvider
   * before being stored.
   */
  public static RequestCaseTypeDialogViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider) {
    return new RequestCaseTypeDialogViewModel_Factory(
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(dialogServiceProvider));
  }

  /**
   * Overload for providers that are already of the Dagger type; they are stored as given.
   */
  public static RequestCaseTypeDialogViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider) {
    return new RequestCaseTypeDialogViewModel_Factory(
        navigationServiceProvider, resourceManagerProvider, curaBusProvider, dialogServiceProvider);
  }

  /**
   * Uses the same argument order as the view model constructor.
   */
  public static RequestCaseTypeDialogViewModel newInstance(
      NavigationService navigationService,
      ResourceManager resourceManager,
      CuraBus curaBus,
      DialogService dialogService) {
    return new RequestCaseTypeDialogViewModel(navigationService, resourceManager, curaBus, dialogService);
  }
}
