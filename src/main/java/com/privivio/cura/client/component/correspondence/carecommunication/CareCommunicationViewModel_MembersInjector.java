/*
 * Applies to an existing CareCommunicationViewModel the nine services that its DialogViewModel2
 * members need, without constructing anything. injectMembers resolves each provider in turn and
 * hands the result to the matching static setter on DialogViewModel2_MembersInjector. These are
 * the same setters, in the same order, that CareCommunicationViewModel_Factory.get() uses after
 * construction. The two create overloads build the injector from Dagger or javax.inject providers,
 * wrapping the latter with asDaggerProvider.
 */
package com.privivio.cura.client.component.correspondence.carecommunication;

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
 * Implements Dagger's MembersInjector for instances created elsewhere, such as through
 * CareCommunicationViewModel_Factory.newInstance or directly by a caller. It keeps no reference to
 * any instance between calls.
 */
public final class CareCommunicationViewModel_MembersInjector implements MembersInjector<CareCommunicationViewModel> {
  /**
   * Each of the nine fields is read only by injectMembers, once per call, so a provider that
   * returns a new object each time gives each injected instance its own service.
   */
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
   * Only stores the providers. All of them must be non-null, since injectMembers dereferences each
   * one without checking.
   */
  public CareCommunicationViewModel_MembersInjector(Provider<AsyncExecutor> asyncExecutorProvider,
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
   * Takes Dagger providers as they are and passes them by position, in the same order as the
   * constructor.
   */
  public static MembersInjector<CareCommunicationViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new CareCommunicationViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * For javax.inject providers: each is wrapped by asDaggerProvider before the constructor sees
   * it, so the injector itself only deals with Dagger providers.
   */
  public static MembersInjector<CareCommunicationViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new CareCommunicationViewModel_MembersInjector(asDaggerProvider(asyncExecutorProvider), asDaggerProvider(dialogServiceProvider), asDaggerProvider(navigationServiceProvider), asDaggerProvider(resourceManagerProvider), asDaggerProvider(timestampServiceProvider), asDaggerProvider(viewModelStorageProvider), asDaggerProvider(curaLoggerProvider), asDaggerProvider(fhirServiceWrapperProvider), asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Sets all nine services on the given instance. Calling it twice on one instance resolves every
   * provider again and passes the new values to the same setters a second time.
   */
  @Override
  public void injectMembers(CareCommunicationViewModel instance) {
    // The order matters when a provider throws: the setters before it have already run and the
    // rest are skipped, which leaves the instance partly injected.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // Last setter; once it returns, every DialogViewModel2 member this injector handles has been
    // supplied.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
  }
}
