/*
 * Fills nine fields of an existing EditActivityAdditionalSupplierViewModel, one provider per
 * field. injectMembers asks each provider for a value and passes it, together with the instance,
 * to the matching static setter of DialogViewModel2_MembersInjector, in a fixed order. The two
 * create overloads accept either Dagger's Provider or javax.inject.Provider and adapt the latter
 * with asDaggerProvider. The setter calls are the same ones
 * EditActivityAdditionalSupplierViewModel_Factory.get() makes after construction, so this class
 * serves an instance that was constructed elsewhere.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

import static dagger.internal.Providers.asDaggerProvider;

/**
 * Holds no providers for constructor arguments, so it cannot create a view model and can only
 * populate one that already exists.
 */
public final class EditActivityAdditionalSupplierViewModel_MembersInjector implements MembersInjector<EditActivityAdditionalSupplierViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs.
   */
  public EditActivityAdditionalSupplierViewModel_MembersInjector(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Entry point for callers holding Dagger's own Provider type; the providers reach the
   * constructor unchanged.
   */
  public static MembersInjector<EditActivityAdditionalSupplierViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new EditActivityAdditionalSupplierViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Overload for javax.inject.Provider arguments, each adapted with asDaggerProvider before it is
   * stored, so injectMembers deals with one provider type only.
   */
  public static MembersInjector<EditActivityAdditionalSupplierViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new EditActivityAdditionalSupplierViewModel_MembersInjector(asDaggerProvider(asyncExecutorProvider), asDaggerProvider(dialogServiceProvider), asDaggerProvider(navigationServiceProvider), asDaggerProvider(resourceManagerProvider), asDaggerProvider(timestampServiceProvider), asDaggerProvider(viewModelStorageProvider), asDaggerProvider(curaLoggerProvider), asDaggerProvider(fhirServiceWrapperProvider), asDaggerProvider(mergeServiceProvider));
  }

  @Override
  public void injectMembers(EditActivityAdditionalSupplierViewModel instance) {
    // The order matches the setter calls in the factory's get(), so an instance receives its field
    // values in the same sequence whichever path populates it.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
  }
}
