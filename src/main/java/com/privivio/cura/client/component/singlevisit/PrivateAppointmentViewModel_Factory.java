/*
 * Builds a fully wired PrivateAppointmentViewModel for Dagger in two stages. First it calls the
 * eight-argument constructor through newInstance. Then it writes nine more dependencies into the
 * new object through DialogViewModel2_MembersInjector. The factory holds only providers, so
 * nothing is resolved until get() runs, and each get() call produces a new view model. The two
 * create overloads differ only in whether the incoming providers are javax.inject ones that must
 * be adapted first.
 */
package com.privivio.cura.client.component.singlevisit;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory whose get() runs the constructor and then injects fields; the providers are split
 * into constructor arguments and field-injection sources.
 */
public final class PrivateAppointmentViewModel_Factory implements Factory<PrivateAppointmentViewModel> {
  /**
   * Fields from here through cancelAppointmentServiceAPIProvider feed the constructor, in the same
   * order as newInstance's parameters.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceProvider;

  private final Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider;

  /**
   * Fields from here to the end feed field injection after construction. The second AsyncExecutor,
   * DialogService and ResourceManager providers are separate from the constructor ones, so whether
   * both resolve to the same object depends on how those bindings are scoped.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building the factory resolves no
   * dependency and cannot fail because a dependency is missing.
   */
  public PrivateAppointmentViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<SettingServiceWrapper> settingServiceProvider,
      Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.settingServiceProvider = settingServiceProvider;
    this.cancelAppointmentServiceAPIProvider = cancelAppointmentServiceAPIProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Each call asks every provider for a value once and returns a fresh instance, even if some
   * providers hand back shared objects.
   */
  @Override
  public PrivateAppointmentViewModel get() {
    // Construction must come first because the injector calls below write into this instance. A
    // value injected afterwards is not yet set while the constructor runs.
    PrivateAppointmentViewModel instance = newInstance(resourceManagerProvider.get(), userContextProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), appointmentServiceProvider.get(), settingServiceProvider.get(), cancelAppointmentServiceAPIProvider.get());
    // These nine calls set fields that DialogViewModel2_MembersInjector handles, in the same order
    // as PrivateAppointmentViewModel_MembersInjector.injectMembers.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider
   * before being handed to the constructor, so the stored fields are always Dagger providers.
   */
  public static PrivateAppointmentViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceProvider,
      javax.inject.Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new PrivateAppointmentViewModel_Factory(
        Providers.asDaggerProvider(resourceManagerProvider), 
        Providers.asDaggerProvider(userContextProvider), 
        Providers.asDaggerProvider(asyncExecutorProvider), 
        Providers.asDaggerProvider(dialogServiceProvider), 
        Providers.asDaggerProvider(citizenContextProvider), 
        Providers.asDaggerProvider(appointmentServiceProvider), 
        Providers.asDaggerProvider(settingServiceProvider), 
        Providers.asDaggerProvider(cancelAppointmentServiceAPIProvider), 
        Providers.asDaggerProvider(asyncExecutorProvider2), 
        Providers.asDaggerProvider(dialogServiceProvider2), 
        Providers.asDaggerProvider(navigationServiceProvider), 
        Providers.asDaggerProvider(resourceManagerProvider2), 
        Providers.asDaggerProvider(timestampServiceProvider), 
        Providers.asDaggerProvider(viewModelStorageProvider), 
        Providers.asDaggerProvider(curaLoggerProvider), 
        Providers.asDaggerProvider(fhirServiceWrapperProvider), 
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed through without
   * wrapping.
   */
  public static PrivateAppointmentViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider, Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<SettingServiceWrapper> settingServiceProvider,
      Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new PrivateAppointmentViewModel_Factory(resourceManagerProvider, userContextProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, appointmentServiceProvider, settingServiceProvider, cancelAppointmentServiceAPIProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor and skips the nine field injections that get() performs, so a caller
   * using this directly must inject those fields itself.
   */
  public static PrivateAppointmentViewModel newInstance(ResourceManager resourceManager,
      UserContext userContext, AsyncExecutor asyncExecutor, DialogService dialogService,
      CitizenContext citizenContext, AppointmentService appointmentService,
      SettingServiceWrapper settingService,
      ICancelAppointmentServiceAPI cancelAppointmentService) {
    return new PrivateAppointmentViewModel(resourceManager, userContext, asyncExecutor, dialogService, citizenContext, appointmentService, settingService, cancelAppointmentService);
  }
}
