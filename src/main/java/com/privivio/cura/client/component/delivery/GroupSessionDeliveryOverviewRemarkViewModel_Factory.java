/*
 * Creates GroupSessionDeliveryOverviewRemarkViewModel instances for the Dagger graph. Each get
 * call constructs a new view model with the group-session service and a resource manager, then
 * sets nine members declared by DialogViewModel2 through DialogViewModel2_MembersInjector, in a
 * fixed order. The two create overloads differ only in the provider type they accept: javax.inject
 * providers are wrapped with Providers.asDaggerProvider, while Dagger providers are stored as
 * given. newInstance performs construction alone, without the member step.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a GroupSessionDeliveryOverviewRemarkViewModel from its providers, reading each provider
 * once for every instance it returns, then sets the inherited members one by one.
 */
public final class GroupSessionDeliveryOverviewRemarkViewModel_Factory implements Factory<GroupSessionDeliveryOverviewRemarkViewModel> {
  /**
   * Feeds the constructor together with resourceManagerProvider; every other provider feeds a
   * member of the base class.
   */
  private final Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Feeds the base class's ResourceManager, separately from the constructor's. Both are read on
   * every get, so whether they return the same object depends on how each provider is bound.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency until get runs.
   */
  public GroupSessionDeliveryOverviewRemarkViewModel_Factory(Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.groupSessionDeliveryServiceProvider = groupSessionDeliveryServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public GroupSessionDeliveryOverviewRemarkViewModel get() {
    // Construction comes first, so the constructor and field initializers, such as the remark
    // widget, run before any base-class member below is set and cannot rely on those members.
    GroupSessionDeliveryOverviewRemarkViewModel instance = newInstance(groupSessionDeliveryServiceProvider.get(), resourceManagerProvider.get());
    // Each provider's get is called once per view model, so an unscoped binding gives each view
    // model its own service objects.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The instance is returned only after all nine members are set; the factory keeps no reference
    // to it, and each get builds a different view model.
    return instance;
  }

  /**
   * Adapts javax.inject providers by wrapping each one, keeping the same argument order, before
   * calling the constructor.
   */
  public static GroupSessionDeliveryOverviewRemarkViewModel_Factory create(
      javax.inject.Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Argument order must match the constructor. The two ResourceManager providers share a type,
    // so swapping them would still compile but would hand the constructor's manager and the
    // base-class manager the other way round.
    return new GroupSessionDeliveryOverviewRemarkViewModel_Factory(Providers.asDaggerProvider(groupSessionDeliveryServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Dagger providers need no wrapping and are passed straight to the constructor.
   */
  public static GroupSessionDeliveryOverviewRemarkViewModel_Factory create(
      Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new GroupSessionDeliveryOverviewRemarkViewModel_Factory(groupSessionDeliveryServiceProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Builds the view model without member injection; a caller that uses it directly gets an
   * instance whose nine base-class members stay unset until it injects them itself.
   */
  public static GroupSessionDeliveryOverviewRemarkViewModel newInstance(GroupSessionDeliveryService groupSessionDeliveryService,
      ResourceManager resourceManager) {
    return new GroupSessionDeliveryOverviewRemarkViewModel(groupSessionDeliveryService, resourceManager);
  }
}
