/*
 * Builds a SingleVisitViewModel for Dagger in two phases. get() first passes fourteen dependencies
 * to the constructor through newInstance, then sets nine more on the finished object through the
 * static setters of DialogViewModel2_MembersInjector. Every dependency is held as a Provider and
 * is resolved only when get() runs, so each get() call asks all twenty-three providers once and
 * returns a view model made by new. The two create overloads build the factory: one takes Dagger's
 * own Provider type, the other adapts javax.inject.Provider instances first. AsyncExecutor,
 * DialogService, ResourceManager and CuraLogger each have two providers, one feeding the
 * constructor and one feeding member injection.
 */
package com.privivio.cura.client.component.singlevisit;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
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
 * Holds only providers, never resolved objects, so the factory can exist before any dependency is
 * produced; every value is fetched in get().
 */
public final class SingleVisitViewModel_Factory implements Factory<SingleVisitViewModel> {
  /**
   * The fourteen providers from here through cancelAppointmentServiceAPIProvider match the
   * constructor's parameters one to one, in the same order.
   */
  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<SettingServiceWrapper> settingServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<SingleVisitDialogService> singleVisitDialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<EncounterService> encounterServiceProvider;

  private final Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider;

  /**
   * This second AsyncExecutor provider is read only in the member-injection phase. get() calls it
   * separately from asyncExecutorProvider, so whether both yield the same object depends on how
   * the two providers were bound.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Like asyncExecutorProvider2, this second DialogService provider serves only the setter phase,
   * not the constructor.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * This second ResourceManager provider is read only in the member-injection phase, apart from
   * resourceManagerProvider.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * This second CuraLogger provider is read only in the member-injection phase, apart from
   * curaLoggerProvider.
   */
  private final Provider<CuraLogger> curaLoggerProvider2;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling them. The parameter order is positional and must match
   * create() and get(). Several parameters share a type, so swapping two same-typed arguments
   * would still compile but wire the wrong value.
   */
  public SingleVisitViewModel_Factory(
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<SettingServiceWrapper> settingServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<SingleVisitDialogService> singleVisitDialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<EncounterService> encounterServiceProvider,
      Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider2,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // No null check is made here, so a null provider fails only later, with a NullPointerException
    // when get() dereferences it.
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.userContextProvider = userContextProvider;
    this.settingServiceProvider = settingServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.singleVisitDialogServiceProvider = singleVisitDialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.encounterServiceProvider = encounterServiceProvider;
    this.cancelAppointmentServiceAPIProvider = cancelAppointmentServiceAPIProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider2 = curaLoggerProvider2;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in the declared
   * order. If one throws, the earlier ones have already been called and no view model is returned.
   */
  @Override
  public SingleVisitViewModel get() {
    // Construction comes first, so the constructor receives its fourteen values before this
    // factory sets any of the nine members below. Code run by the constructor therefore sees those
    // members not yet set by this factory.
    SingleVisitViewModel instance =
        newInstance(
            appointmentServiceProvider.get(),
            deliveryServiceProvider.get(),
            userContextProvider.get(),
            settingServiceProvider.get(),
            activityConfigurationServiceProvider.get(),
            singleVisitDialogServiceProvider.get(),
            resourceManagerProvider.get(),
            citizenContextProvider.get(),
            dialogServiceProvider.get(),
            asyncExecutorProvider.get(),
            curaLoggerProvider.get(),
            citizenServiceProvider.get(),
            encounterServiceProvider.get(),
            cancelAppointmentServiceAPIProvider.get());
    // The setter phase uses the same nine DialogViewModel2_MembersInjector setters, in the same
    // order, as SingleVisitViewModel_MembersInjector.injectMembers. The two paths therefore fill
    // the same members.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(
        instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(
        instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(
        instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider2.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
        instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Only here is the instance fully set up; returning it before the setters ran would hand out a
    // view model whose nine injected members are unset.
    return instance;
  }

  /**
   * Passes each Dagger Provider through unchanged to the constructor, keeping the same positional
   * order.
   */
  public static SingleVisitViewModel_Factory create(
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<SettingServiceWrapper> settingServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<SingleVisitDialogService> singleVisitDialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<EncounterService> encounterServiceProvider,
      Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider2,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new SingleVisitViewModel_Factory(
        appointmentServiceProvider,
        deliveryServiceProvider,
        userContextProvider,
        settingServiceProvider,
        activityConfigurationServiceProvider,
        singleVisitDialogServiceProvider,
        resourceManagerProvider,
        citizenContextProvider,
        dialogServiceProvider,
        asyncExecutorProvider,
        curaLoggerProvider,
        citizenServiceProvider,
        encounterServiceProvider,
        cancelAppointmentServiceAPIProvider,
        asyncExecutorProvider2,
        dialogServiceProvider2,
        navigationServiceProvider,
        resourceManagerProvider2,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider2,
        fhirServiceWrapperProvider,
        mergeServiceProvider);
  }

  /**
   * Accepts javax.inject.Provider instead and wraps each one with Providers.asDaggerProvider
   * before building. Callers holding the standard JSR-330 type can then create the factory, and
   * the wrapped providers are resolved in get() just as in the other overload.
   */
  public static SingleVisitViewModel_Factory create(
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<DeliveryService> deliveryServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<SingleVisitDialogService> singleVisitDialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<EncounterService> encounterServiceProvider,
      javax.inject.Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider2,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new SingleVisitViewModel_Factory(
        Providers.asDaggerProvider(appointmentServiceProvider),
        Providers.asDaggerProvider(deliveryServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(settingServiceProvider),
        Providers.asDaggerProvider(activityConfigurationServiceProvider),
        Providers.asDaggerProvider(singleVisitDialogServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(encounterServiceProvider),
        Providers.asDaggerProvider(cancelAppointmentServiceAPIProvider),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(dialogServiceProvider2),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider2),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider2),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Runs only the constructor and does no member injection. A view model obtained here directly
   * has its nine members unset until SingleVisitViewModel_MembersInjector.injectMembers, or the
   * same setters, is applied.
   */
  public static SingleVisitViewModel newInstance(
      AppointmentService appointmentService,
      DeliveryService deliveryService,
      UserContext userContext,
      SettingServiceWrapper settingServiceWrapper,
      ActivityConfigurationService activityConfigurationService,
      SingleVisitDialogService singleVisitDialogService,
      ResourceManager resourceManager,
      CitizenContext citizenContext,
      DialogService dialogService,
      AsyncExecutor asyncExecutor,
      CuraLogger curaLogger,
      CitizenService citizenService,
      EncounterService encounterService,
      ICancelAppointmentServiceAPI cancelAppointmentService) {
    // Arguments go straight through in parameter order, with no checks or defaults.
    return new SingleVisitViewModel(
        appointmentService,
        deliveryService,
        userContext,
        settingServiceWrapper,
        activityConfigurationService,
        singleVisitDialogService,
        resourceManager,
        citizenContext,
        dialogService,
        asyncExecutor,
        curaLogger,
        citizenService,
        encounterService,
        cancelAppointmentService);
  }
}
