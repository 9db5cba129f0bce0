/*
 * Dagger factory for SelectActivitiesViewModel. get() takes the four constructor dependencies from
 * their providers, constructs the view model, and then sets ViewModelStorage through the base
 * class members injector, so the storage is only in place after the constructor has run. The two
 * create overloads accept either javax.inject or Dagger providers; the javax.inject ones are
 * wrapped with Providers.asDaggerProvider, so the factory only ever holds Dagger providers.
 * newInstance constructs the view model without member injection.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectActivitiesViewModel_Factory
    implements Factory<SelectActivitiesViewModel> {
  /**
   * One provider per dependency. ViewModelStorage is not a constructor argument; it is injected
   * into the finished instance instead.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public SelectActivitiesViewModel_Factory(

      Provider<AsyncExecutor> asyncExecutorProvider,

      Provider<DialogService> dialogServiceProvider,

      Provider<CuraBus> curaBusProvider,

      Provider<ResourceManager> resourceManagerProvider,

      Provider<ViewModelStorage> viewModelStorageProvider

      ) {
    this.asyncExecutorProvider = asyncExecutorProvider;

    this.dialogServiceProvider = dialogServiceProvider;

    this.curaBusProvider = curaBusProvider;

    this.resourceManagerProvider = resourceManagerProvider;

    this.viewModelStorageProvider = viewModelStorageProvider;

  }

  /**
   * Returns a new view model on every call, and each call asks every provider again. Storage is
   * injected after construction, so the constructor cannot rely on it.
   */
  @Override
  public SelectActivitiesViewModel get() {
    SelectActivitiesViewModel instance = newInstance(
        asyncExecutorProvider.get(), dialogServiceProvider.get(), curaBusProvider.get(), resourceManagerProvider.get());
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());

    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is wrapped so the factory stores only Dagger
   * providers.
   */
  public static SelectActivitiesViewModel_Factory create(

      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,

      javax.inject.Provider<DialogService> dialogServiceProvider,

      javax.inject.Provider<CuraBus> curaBusProvider,

      javax.inject.Provider<ResourceManager> resourceManagerProvider,

      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider

      ) {
    return new SelectActivitiesViewModel_Factory(

        Providers.asDaggerProvider(asyncExecutorProvider),

        Providers.asDaggerProvider(dialogServiceProvider),

        Providers.asDaggerProvider(curaBusProvider),

        Providers.asDaggerProvider(resourceManagerProvider),

        Providers.asDaggerProvider(viewModelStorageProvider)

        );
  }

  public static SelectActivitiesViewModel_Factory create(

      Provider<AsyncExecutor> asyncExecutorProvider,

      Provider<DialogService> dialogServiceProvider,

      Provider<CuraBus> curaBusProvider,

      Provider<ResourceManager> resourceManagerProvider,

      Provider<ViewModelStorage> viewModelStorageProvider

      ) {
    return new SelectActivitiesViewModel_Factory(

        asyncExecutorProvider,

        dialogServiceProvider,

        curaBusProvider,

        resourceManagerProvider,

        viewModelStorageProvider

        );
  }


  /**
   * Plain construction with no ViewModelStorage. A caller using it directly must inject the
   * storage itself.
   */
  public static SelectActivitiesViewModel newInstance(AsyncExecutor asyncExecutor, DialogService dialogService, CuraBus curaBus, ResourceManager resourceManager) {
    return new SelectActivitiesViewModel(asyncExecutor, dialogService, curaBus, resourceManager);
  }
}
