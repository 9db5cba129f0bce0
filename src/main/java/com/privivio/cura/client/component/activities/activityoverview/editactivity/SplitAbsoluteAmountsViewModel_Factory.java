/*
 * Creates SplitAbsoluteAmountsViewModel instances for Dagger injection. get() pulls one value from
 * each constructor provider, builds the view model through newInstance, and then sets
 * ViewModelStorage through AbstractStateAwareViewModel_MembersInjector, because the constructor
 * does not take the storage. The providers are asked again on every get() call, and each call
 * returns a new view model. The two create overloads differ only in the provider type they accept:
 * one wraps javax.inject providers with Providers.asDaggerProvider, the other uses Dagger
 * providers as given.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SplitAbsoluteAmountsViewModel_Factory implements Factory<SplitAbsoluteAmountsViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Used only for member injection after construction, never passed to the constructor.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public SplitAbsoluteAmountsViewModel_Factory(Provider<CuraBus> curaBusProvider,
                                               Provider<ResourceManager> resourceManagerProvider,
                                               Provider<AsyncExecutor> asyncExecutorProvider,
                                               Provider<ActivityHelper> activityHelperProvider,
                                               Provider<DialogService> dialogServiceProvider,
                                               Provider<ViewModelStorage> viewModelStorageProvider) {
    this.curaBusProvider = curaBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Construction and storage injection happen in this order, so the view model's constructor runs
   * before it has its ViewModelStorage.
   */
  @Override
  public SplitAbsoluteAmountsViewModel get() {
    SplitAbsoluteAmountsViewModel instance =
        newInstance(curaBusProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), activityHelperProvider.get(), dialogServiceProvider.get());
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Adapts each javax.inject provider into a Dagger provider before delegating to the constructor.
   */
  public static SplitAbsoluteAmountsViewModel_Factory create(javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new SplitAbsoluteAmountsViewModel_Factory(Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(activityHelperProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  public static SplitAbsoluteAmountsViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new SplitAbsoluteAmountsViewModel_Factory(curaBusProvider, resourceManagerProvider, asyncExecutorProvider, activityHelperProvider, dialogServiceProvider, viewModelStorageProvider);
  }

  /**
   * Builds the view model without member injection; callers that use this directly must inject
   * ViewModelStorage themselves.
   */
  public static SplitAbsoluteAmountsViewModel newInstance(CuraBus curaBus,
      ResourceManager resourceManager,
      AsyncExecutor asyncExecutor,
      ActivityHelper activityHelper,
      DialogService dialogService) {
    return new SplitAbsoluteAmountsViewModel(curaBus, resourceManager, asyncExecutor, activityHelper, dialogService);
  }
}
