/*
 * Dagger factory that builds GroupSessionDeliveryOverviewSKSCodesViewModel in two stages. First it
 * calls the four-argument constructor with the view model's own dependencies. Then it fills the
 * nine members declared on DialogViewModel2 through DialogViewModel2_MembersInjector. The two
 * create overloads differ only in whether they take javax.inject or Dagger providers; the javax
 * ones are wrapped before reaching the constructor.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.activities.skspicker.SksPickerViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider per dependency and asks each for a value on every get call, so every call
 * returns a freshly constructed view model.
 */
public final class GroupSessionDeliveryOverviewSKSCodesViewModel_Factory implements Factory<GroupSessionDeliveryOverviewSKSCodesViewModel> {
  /**
   * The first four providers feed the view model's constructor; the remaining nine feed the base
   * class members.
   */
  private final Provider<SksPickerViewModel> sksPickerViewModelProvider;

  private final Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Supplies the DialogService passed to the view model's own constructor.
   */
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Supplies the DialogService injected into the DialogViewModel2 part; whether this is the same
   * instance as dialogServiceProvider depends on how DialogService is bound.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Argument order matters: create and the dependency graph pass providers positionally, so
   * reordering these parameters would silently swap same-typed providers such as the two
   * DialogService ones.
   */
  public GroupSessionDeliveryOverviewSKSCodesViewModel_Factory(
      Provider<SksPickerViewModel> sksPickerViewModelProvider,
      Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.sksPickerViewModelProvider = sksPickerViewModelProvider;
    this.groupSessionDeliveryServiceProvider = groupSessionDeliveryServiceProvider;
    this.userContextProvider = userContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public GroupSessionDeliveryOverviewSKSCodesViewModel get() {
    // Constructor dependencies are resolved first, and the instance exists before any base class
    // member is set.
    GroupSessionDeliveryOverviewSKSCodesViewModel instance = newInstance(sksPickerViewModelProvider.get(), groupSessionDeliveryServiceProvider.get(), userContextProvider.get(), dialogServiceProvider.get());
    // Each base class member is set through its own static injector method on the already built
    // instance.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    // The second DialogService provider is used here, not the one given to the constructor.
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Returns the instance only after all nine base class members have been injected.
    return instance;
  }

  /**
   * Overload for javax.inject providers; each one is wrapped with Providers.asDaggerProvider
   * before reaching the constructor.
   */
  public static GroupSessionDeliveryOverviewSKSCodesViewModel_Factory create(
      javax.inject.Provider<SksPickerViewModel> sksPickerViewModelProvider,
      javax.inject.Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Wrapping keeps the same positional order as the constructor, so each provider lands in the
    // matching field.
    return new GroupSessionDeliveryOverviewSKSCodesViewModel_Factory(Providers.asDaggerProvider(sksPickerViewModelProvider), Providers.asDaggerProvider(groupSessionDeliveryServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for Dagger providers, which are passed through unchanged.
   */
  public static GroupSessionDeliveryOverviewSKSCodesViewModel_Factory create(
      Provider<SksPickerViewModel> sksPickerViewModelProvider,
      Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new GroupSessionDeliveryOverviewSKSCodesViewModel_Factory(sksPickerViewModelProvider, groupSessionDeliveryServiceProvider, userContextProvider, dialogServiceProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Builds the view model through its constructor only; an instance obtained this way has none of
   * the DialogViewModel2 members set until it goes through member injection.
   */
  public static GroupSessionDeliveryOverviewSKSCodesViewModel newInstance(
      SksPickerViewModel sksPickerViewModel, GroupSessionDeliveryService groupSessionDeliveryService,
      UserContext userContext, DialogService dialogService) {
    return new GroupSessionDeliveryOverviewSKSCodesViewModel(sksPickerViewModel, groupSessionDeliveryService, userContext, dialogService);
  }
}
