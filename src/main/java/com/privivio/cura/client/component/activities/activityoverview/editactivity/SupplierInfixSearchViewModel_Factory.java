/*
 * Builds SupplierInfixSearchViewModel for the dependency injection graph. It keeps one provider
 * per constructor parameter, and on each get it asks every provider for a value and passes the
 * values to the constructor in the same order. Whether a dependency is shared or new therefore
 * depends on its provider's scope. The two create overloads accept either javax.inject or Dagger
 * providers and adapt the former with Providers.asDaggerProvider. newInstance is the plain
 * constructor call for callers that already hold the dependencies.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SupplierInfixSearchViewModel_Factory implements Factory<SupplierInfixSearchViewModel> {
  /**
   * One provider per constructor parameter, read only in get. The field order matches the
   * parameter order of newInstance.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  public SupplierInfixSearchViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      Provider<CuraBus> curaBusProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.selectActivitiesSpecializedDialogServiceProvider = selectActivitiesSpecializedDialogServiceProvider;
    this.curaBusProvider = curaBusProvider;
  }

  /**
   * Builds a new view model on every call, so each one gets its own search view model and
   * validators rather than a shared one.
   */
  @Override
  public SupplierInfixSearchViewModel get() {
    return newInstance(resourceManagerProvider.get(), activityServiceProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), selectActivitiesSpecializedDialogServiceProvider.get(), curaBusProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * rest of the class deals with a single provider type.
   */
  public static SupplierInfixSearchViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider) {
    return new SupplierInfixSearchViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(selectActivitiesSpecializedDialogServiceProvider), Providers.asDaggerProvider(curaBusProvider));
  }

  /**
   * Accepts providers that are already Dagger providers and stores them unchanged.
   */
  public static SupplierInfixSearchViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      Provider<CuraBus> curaBusProvider) {
    return new SupplierInfixSearchViewModel_Factory(resourceManagerProvider, activityServiceProvider, citizenContextProvider, dialogServiceProvider, asyncExecutorProvider, selectActivitiesSpecializedDialogServiceProvider, curaBusProvider);
  }

  /**
   * Calls the constructor with the arguments in their declared order. Swapping two parameters of
   * the same type would not be caught at compile time, but these seven parameters all have
   * distinct types.
   */
  public static SupplierInfixSearchViewModel newInstance(ResourceManager resourceManager,
      ActivityService activityService, CitizenContext citizenContext, DialogService dialogService,
      AsyncExecutor asyncExecutor,
      SelectActivitiesSpecializedDialogService selectActivitiesSpecializedDialogService,
      CuraBus curaBus) {
    return new SupplierInfixSearchViewModel(resourceManager, activityService, citizenContext, dialogService, asyncExecutor, selectActivitiesSpecializedDialogService, curaBus);
  }
}
