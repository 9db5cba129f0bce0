/*
 * Dagger members injector that fills the nine DialogViewModel2 dependencies of an already
 * constructed GroupSessionBookingDetailsViewModel, delegating each to
 * DialogViewModel2_MembersInjector. It never calls the constructor, so the five constructor
 * dependencies stay as they were set. The create overloads take Dagger or javax.inject providers,
 * the latter wrapped with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.bookingdetails;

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
import dagger.internal.Providers;

/**
 * Holds one provider per injected base-class member and nothing for the constructor arguments.
 */
public final class GroupSessionBookingDetailsViewModel_MembersInjector implements MembersInjector<GroupSessionBookingDetailsViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Feeds the navigation service held by the base class, not the one the view model receives
   * through its constructor.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Likewise feeds the base class's ResourceManager, independent of the constructor's
   * resourceManager argument.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers. They are first called in injectMembers.
   */
  public GroupSessionBookingDetailsViewModel_MembersInjector(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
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
   * Takes Dagger providers unchanged. Parameter order matters because the constructor assigns by
   * position.
   */
  public static MembersInjector<GroupSessionBookingDetailsViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new GroupSessionBookingDetailsViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, keeping the same parameter
   * order as the other overload.
   */
  public static MembersInjector<GroupSessionBookingDetailsViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new GroupSessionBookingDetailsViewModel_MembersInjector(Providers.<AsyncExecutor>asDaggerProvider(asyncExecutorProvider), Providers.<DialogService>asDaggerProvider(dialogServiceProvider), Providers.<NavigationService>asDaggerProvider(navigationServiceProvider), Providers.<ResourceManager>asDaggerProvider(resourceManagerProvider), Providers.<TimestampService>asDaggerProvider(timestampServiceProvider), Providers.<ViewModelStorage>asDaggerProvider(viewModelStorageProvider), Providers.<CuraLogger>asDaggerProvider(curaLoggerProvider), Providers.<FhirServiceWrapper>asDaggerProvider(fhirServiceWrapperProvider), Providers.<CuraMergeService>asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Calls each provider once per injection, in the order shown. Injecting the same instance again
   * overwrites all nine fields with whatever the providers return that time.
   */
  @Override
  public void injectMembers(GroupSessionBookingDetailsViewModel instance) {
    DialogViewModel2_MembersInjector. injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector. injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector. injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector. injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector. injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector. injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector. injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector. injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector. injectMergeService(instance, mergeServiceProvider.get());
  }
}
