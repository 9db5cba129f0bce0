/*
 * Builds ActivityPlanningBandPickerViewModel instances for Dagger from four providers, one per
 * constructor dependency. get pulls a value from each provider on every call and hands them to
 * newInstance, so each call yields a new view model. The two create overloads differ only in
 * provider type: one adapts javax.inject providers through Providers.asDaggerProvider, the other
 * stores Dagger providers as given.
 */
package com.privivio.cura.client.component.activities.activityplanning.bandpicker;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityPlanningBandPickerViewModel_Factory implements Factory<ActivityPlanningBandPickerViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public ActivityPlanningBandPickerViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ActivityPlanningBandPickerViewModel get() {
    // Provider values are passed in the constructor's order: async executor, navigation, dialog,
    // then resource manager.
    return newInstance(asyncExecutorProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get());
  }

  public static ActivityPlanningBandPickerViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // Wraps each javax.inject provider into a Dagger provider before storing it.
    return new ActivityPlanningBandPickerViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static ActivityPlanningBandPickerViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new ActivityPlanningBandPickerViewModel_Factory(asyncExecutorProvider, navigationServiceProvider, dialogServiceProvider, resourceManagerProvider);
  }

  public static ActivityPlanningBandPickerViewModel newInstance(AsyncExecutor asyncExecutor,
      NavigationService navigationService, DialogService dialogService,
      ResourceManager resourceManager) {
    // Calls the injected constructor directly, bypassing the providers, for callers that already
    // hold the dependencies.
    return new ActivityPlanningBandPickerViewModel(asyncExecutor, navigationService, dialogService, resourceManager);
  }
}
