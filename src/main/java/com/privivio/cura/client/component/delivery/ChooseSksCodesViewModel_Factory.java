/*
 * Dagger Factory that builds ChooseSksCodesViewModel. It holds eighteen providers. get() resolves
 * the first nine and passes them to the constructor through newInstance. It then resolves the last
 * nine and sets them as DialogViewModel2 members through DialogViewModel2_MembersInjector before
 * returning the instance. Two create overloads build the factory from either javax.inject or
 * dagger providers, and the javax form is wrapped with Providers.asDaggerProvider. DialogService,
 * ResourceManager and FhirServiceWrapper each have two providers, one for the constructor and one
 * for member injection.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.activities.skspicker.SksPickerViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChooseSksCodesViewModel_Factory implements Factory<ChooseSksCodesViewModel> {
  /**
   * The first nine provider fields match the ChooseSksCodesViewModel constructor parameters in
   * order. get() depends on that order when it calls newInstance.
   */
  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<SksPickerViewModel> sksPickerViewModelProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider;

  /**
   * This provider and the eight after it supply the members that DialogViewModel2_MembersInjector
   * sets after construction, not constructor arguments.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * A second DialogService provider, separate from dialogServiceProvider. The constructor argument
   * and the injected DialogViewModel2 member are resolved by two distinct get calls, so they are
   * the same object only if the binding returns one shared instance.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Second ResourceManager provider. Like dialogServiceProvider2, it feeds the injected member
   * rather than the constructor, through its own get call.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  /**
   * Second FhirServiceWrapper provider, used for the DialogViewModel2 member. The constructor's
   * copy comes from fhirServiceWrapperProvider.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider2;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so every get() call asks each
   * provider again and constructs a new view model.
   */
  public ChooseSksCodesViewModel_Factory(Provider<DeliveryService> deliveryServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SksPickerViewModel> sksPickerViewModelProvider,
      Provider<UserContext> userContextProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.sksPickerViewModelProvider = sksPickerViewModelProvider;
    this.userContextProvider = userContextProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.deliveryServiceAPIProvider = deliveryServiceAPIProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider2 = fhirServiceWrapperProvider2;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public ChooseSksCodesViewModel get() {
    // The constructor runs before any member injection. The constructor therefore cannot use the
    // nine injected members, because they are still unset while it runs.
    ChooseSksCodesViewModel instance = newInstance(deliveryServiceProvider.get(), fhirServiceWrapperProvider.get(), sksPickerViewModelProvider.get(), userContextProvider.get(), activityConfigurationServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get(), deliveryServiceAPIProvider.get());
    // The nine injected members are set one by one after construction, so the instance is complete
    // only when get() returns.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider2.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider to
   * fit the dagger.internal.Provider constructor, keeping the same eighteen-argument order.
   */
  public static ChooseSksCodesViewModel_Factory create(
      javax.inject.Provider<DeliveryService> deliveryServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<SksPickerViewModel> sksPickerViewModelProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ChooseSksCodesViewModel_Factory(Providers.asDaggerProvider(deliveryServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(sksPickerViewModelProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(deliveryServiceAPIProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider2), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider. They are passed to the
   * constructor unchanged and in the same order.
   */
  public static ChooseSksCodesViewModel_Factory create(
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SksPickerViewModel> sksPickerViewModelProvider,
      Provider<UserContext> userContextProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<DialogService> dialogServiceProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ChooseSksCodesViewModel_Factory(deliveryServiceProvider, fhirServiceWrapperProvider, sksPickerViewModelProvider, userContextProvider, activityConfigurationServiceProvider, resourceManagerProvider, citizenContextProvider, dialogServiceProvider, deliveryServiceAPIProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider2, mergeServiceProvider);
  }

  /**
   * Runs only the constructor with the nine dependencies. The DialogViewModel2 members that get()
   * injects stay unset on an instance built this way alone.
   */
  public static ChooseSksCodesViewModel newInstance(DeliveryService deliveryService,
      FhirServiceWrapper fhirServiceWrapper, SksPickerViewModel sksPickerViewModel,
      UserContext userContext, ActivityConfigurationService activityConfigurationService,
      ResourceManager resourceManager, CitizenContext citizenContext, DialogService dialogService,
      IDeliveryServiceAPI deliveryServiceAPI) {
    return new ChooseSksCodesViewModel(deliveryService, fhirServiceWrapper, sksPickerViewModel, userContext, activityConfigurationService, resourceManager, citizenContext, dialogService, deliveryServiceAPI);
  }
}
