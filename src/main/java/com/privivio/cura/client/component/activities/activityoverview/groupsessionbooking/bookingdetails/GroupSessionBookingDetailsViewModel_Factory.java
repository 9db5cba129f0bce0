/*
 * Dagger factory that creates GroupSessionBookingDetailsViewModel. get() calls the five-argument
 * constructor with values from the first five providers, then sets nine base-class dependencies
 * through DialogViewModel2_MembersInjector. Every provider is asked again on each get(), so
 * whether instances are shared is decided by the providers passed in. The create overloads accept
 * Dagger's Provider or javax.inject.Provider, wrapping the latter with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.bookingdetails;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.GroupSessionSynchronizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GroupSessionBookingDetailsViewModel_Factory implements Factory<GroupSessionBookingDetailsViewModel> {
  /**
   * The first five providers feed the constructor in its parameter order. The remaining nine feed
   * the base-class members injected after construction.
   */
  private final Provider<GroupSessionSynchronizationService> groupSessionSynchronizationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Distinct from navigationServiceProvider: this one feeds the navigation service injected into
   * the base class, while the other goes to the constructor. Which instance each yields is set by
   * whoever supplies the providers.
   */
  private final Provider<NavigationService> dialogNavigationServiceProvider;

  /**
   * Like the navigation pair above, this ResourceManager goes to the base class, while
   * resourceManagerProvider goes to the constructor.
   */
  private final Provider<ResourceManager> dialogResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers. None of them is called until get() runs.
   */
  public GroupSessionBookingDetailsViewModel_Factory(
      Provider<GroupSessionSynchronizationService> groupSessionSynchronizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.groupSessionSynchronizationServiceProvider = groupSessionSynchronizationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.dialogNavigationServiceProvider = dialogNavigationServiceProvider;
    this.dialogResourceManagerProvider = dialogResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * The instance is built first, so constructor fields are set before any base-class member is
   * written; member injection needs an existing object to write into. Example: two get() calls
   * with providers that return the same service objects give two view models sharing those
   * services.
   */
  @Override
  public GroupSessionBookingDetailsViewModel get() {
    GroupSessionBookingDetailsViewModel instance = newInstance(groupSessionSynchronizationServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), citizenServiceProvider.get(), citizenContextProvider.get());
    // The nine injections below run in a fixed order, each calling its provider once.
    DialogViewModel2_MembersInjector. injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector. injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector. injectNavigationService(instance, dialogNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector. injectResourceManager(instance, dialogResourceManagerProvider.get());
    DialogViewModel2_MembersInjector. injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector. injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector. injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector. injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector. injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject.Provider so the factory holds only Dagger providers. Arguments must
   * follow the constructor's order, since the two navigation and two resource providers share
   * types and would not be caught if swapped.
   */
  public static GroupSessionBookingDetailsViewModel_Factory create(
      javax.inject.Provider<GroupSessionSynchronizationService> groupSessionSynchronizationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> dialogNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new GroupSessionBookingDetailsViewModel_Factory(Providers.<GroupSessionSynchronizationService>asDaggerProvider(groupSessionSynchronizationServiceProvider), Providers.<ResourceManager>asDaggerProvider(resourceManagerProvider), Providers.<NavigationService>asDaggerProvider(navigationServiceProvider), Providers.<CitizenService>asDaggerProvider(citizenServiceProvider), Providers.<CitizenContext>asDaggerProvider(citizenContextProvider), Providers.<AsyncExecutor>asDaggerProvider(asyncExecutorProvider), Providers.<DialogService>asDaggerProvider(dialogServiceProvider), Providers.<NavigationService>asDaggerProvider(dialogNavigationServiceProvider), Providers.<ResourceManager>asDaggerProvider(dialogResourceManagerProvider), Providers.<TimestampService>asDaggerProvider(timestampServiceProvider), Providers.<ViewModelStorage>asDaggerProvider(viewModelStorageProvider), Providers.<CuraLogger>asDaggerProvider(curaLoggerProvider), Providers.<FhirServiceWrapper>asDaggerProvider(fhirServiceWrapperProvider), Providers.<CuraMergeService>asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Passes Dagger providers straight through to the constructor, in the same order as the other
   * overload.
   */
  public static GroupSessionBookingDetailsViewModel_Factory create(
      Provider<GroupSessionSynchronizationService> groupSessionSynchronizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new GroupSessionBookingDetailsViewModel_Factory(groupSessionSynchronizationServiceProvider, resourceManagerProvider, navigationServiceProvider, citizenServiceProvider, citizenContextProvider, asyncExecutorProvider, dialogServiceProvider, dialogNavigationServiceProvider, dialogResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls the constructor alone and leaves the nine base-class members unset. Anything using this
   * directly has to inject those members itself, for example with
   * GroupSessionBookingDetailsViewModel_MembersInjector.
   */
  public static GroupSessionBookingDetailsViewModel newInstance(
      GroupSessionSynchronizationService groupSessionSynchronizationService,
      ResourceManager resourceManager, NavigationService navigationService,
      CitizenService citizenService, CitizenContext citizenContext) {
    return new GroupSessionBookingDetailsViewModel(groupSessionSynchronizationService, resourceManager, navigationService, citizenService, citizenContext);
  }
}
