/*
 * Builds ready-to-use EditDeliveryInstructionsViewModel instances as a Dagger Factory. The
 * constructor stores seventeen providers. Each get() call constructs the view model through
 * newInstance from four resolved services plus the follow-up view model provider itself. It then
 * hands the instance to DialogViewModel2_MembersInjector for nine members and to
 * VersionedDialogViewModel_MembersInjector for three more. The two create overloads differ only in
 * the provider type they accept. Several service types appear more than once because the
 * constructor and each injector are fed through their own provider slot, so a binding change must
 * reach every matching slot.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.deliveryinstructions.DeliveryInstructionsService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditDeliveryInstructionsViewModel_Factory
    implements Factory<EditDeliveryInstructionsViewModel> {
  /**
   * Feeds the ResourceManager constructor argument; resourceManagerProvider2 and
   * resourceManagerProvider3 feed the two member injectors separately.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<DeliveryInstructionsService> deliveryInstructionsServiceProvider;

  /**
   * Passed to the view model unresolved, so the follow-up view model is obtained only when the
   * view model itself calls get() on it, not when this factory builds the instance.
   */
  private final Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Supplies the member-injected NavigationService, distinct from navigationServiceProvider, which
   * supplies the constructor argument.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The third ResourceManager slot; it is consumed only by the VersionedDialogViewModel injection
   * step in get().
   */
  private final Provider<ResourceManager> resourceManagerProvider3;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Stores each provider as given without null checks; a null provider fails with a
   * NullPointerException only when get() tries to resolve it.
   */
  public EditDeliveryInstructionsViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<DeliveryInstructionsService> deliveryInstructionsServiceProvider,
      Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.deliveryInstructionsServiceProvider = deliveryInstructionsServiceProvider;
    this.upcomingFollowupViewModelProvider = upcomingFollowupViewModelProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.resourceManagerProvider3 = resourceManagerProvider3;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
  }

  @Override
  public EditDeliveryInstructionsViewModel get() {
    // Constructor arguments are resolved first and the follow-up provider is passed through as is;
    // member injection can only follow once the instance exists.
    EditDeliveryInstructionsViewModel instance = newInstance(resourceManagerProvider.get(), userContextProvider.get(), deliveryInstructionsServiceProvider.get(), upcomingFollowupViewModelProvider, navigationServiceProvider.get());
    // Resolves each member provider at call time, so every get() asks the bindings anew; whether
    // that yields new or shared objects depends on how each binding is scoped.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Runs after the DialogViewModel2 injections, in a fixed order; moving these calls changes
    // which injector writes its members last.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // The returned instance has had all twelve member injections applied on top of its constructor
    // arguments.
    return instance;
  }

  /**
   * Accepts javax.inject providers and converts each one, keeping the parameter order identical to
   * the constructor's.
   */
  public static EditDeliveryInstructionsViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<DeliveryInstructionsService> deliveryInstructionsServiceProvider,
      javax.inject.Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider3,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2) {
    // Providers.asDaggerProvider adapts each argument to the internal Provider type the fields
    // require; the argument order must match the constructor exactly, since several parameters
    // share a type and a swap would still compile.
    return new EditDeliveryInstructionsViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(deliveryInstructionsServiceProvider), Providers.asDaggerProvider(upcomingFollowupViewModelProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  public static EditDeliveryInstructionsViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<DeliveryInstructionsService> deliveryInstructionsServiceProvider,
      Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    // No wrapping is needed here; the arguments already have the field type.
    return new EditDeliveryInstructionsViewModel_Factory(resourceManagerProvider, userContextProvider, deliveryInstructionsServiceProvider, upcomingFollowupViewModelProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  /**
   * Constructs the view model without any member injection; callers that use it directly get an
   * instance whose injected members are still unset.
   */
  public static EditDeliveryInstructionsViewModel newInstance(ResourceManager resourceManager, UserContext userContext, DeliveryInstructionsService deliveryInstructionsService, javax.inject.Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider, NavigationService navigationService) {
    // The follow-up view model provider is forwarded unresolved, matching the view model
    // constructor's javax.inject.Provider parameter.
    return new EditDeliveryInstructionsViewModel(resourceManager, userContext, deliveryInstructionsService, upcomingFollowupViewModelProvider, navigationService);
  }
}
