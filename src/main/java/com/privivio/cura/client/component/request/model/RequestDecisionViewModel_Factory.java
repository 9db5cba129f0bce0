/*
 * Supplies RequestDecisionViewModel instances for Dagger. Each get() call asks every stored
 * provider for one value and builds the view model through newInstance with the eleven constructor
 * dependencies. It then sets the nine DialogViewModel2 members through
 * DialogViewModel2_MembersInjector before returning the instance. The twenty providers are fixed
 * at construction and reused by every get() call. The two create overloads are the wiring entry
 * points: one adapts javax.inject providers and the other takes Dagger providers as they are.
 * newInstance alone skips the member injection.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.component.request.RequestDecisionDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestDecisionViewModel_Factory implements Factory<RequestDecisionViewModel> {
  /**
   * The providers from here down to asyncExecutorProvider feed the RequestDecisionViewModel
   * constructor, in this exact order; the ones after it feed only the member injector.
   */
  private final Provider<RequestDecisionDialogService> requestDecisionDialogServiceProvider;

  private final Provider<RequestService> requestServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * A second AsyncExecutor provider, separate from asyncExecutorProvider. The constructor's
   * executor comes from the first and the injected member's from this one, so the two can be
   * different objects when the providers return different instances.
   */
  private final Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider;

  /**
   * Same split as the executor: dialogServiceProvider feeds the constructor, and this one feeds
   * only the injected DialogService member.
   */
  private final Provider<DialogService> dialogViewModelDialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Separate from resourceManagerProvider; this one feeds only the injected ResourceManager
   * member.
   */
  private final Provider<ResourceManager> dialogViewModelResourceManagerProvider;

  /**
   * The providers from here on have no constructor counterpart. They exist only to set members
   * after construction.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get()
   * runs. Several parameters share a type, so swapping two of them would still compile and would
   * silently wire the wrong value.
   */
  public RequestDecisionViewModel_Factory(
      Provider<RequestDecisionDialogService> requestDecisionDialogServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider,
      Provider<DialogService> dialogViewModelDialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.requestDecisionDialogServiceProvider = requestDecisionDialogServiceProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.userContextProvider = userContextProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogViewModelAsyncExecutorProvider = dialogViewModelAsyncExecutorProvider;
    this.dialogViewModelDialogServiceProvider = dialogViewModelDialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogViewModelResourceManagerProvider = dialogViewModelResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Nothing is cached, so each call builds and returns a new RequestDecisionViewModel.
   */
  @Override
  public RequestDecisionViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order. Each
    // get() asks each provider again, which yields a new or a shared instance as that provider
    // decides.
    RequestDecisionViewModel instance =
        newInstance(
            requestDecisionDialogServiceProvider.get(),
            requestServiceProvider.get(),
            userContextProvider.get(),
            activityServiceProvider.get(),
            activityConfigurationServiceProvider.get(),
            curaBusProvider.get(),
            valueSetServiceProvider.get(),
            resourceManagerProvider.get(),
            citizenContextProvider.get(),
            dialogServiceProvider.get(),
            asyncExecutorProvider.get());
    // Member injection runs only after the constructor has returned, so code inside the
    // RequestDecisionViewModel constructor cannot rely on these nine values being set by this
    // path.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(
        instance, dialogViewModelAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(
        instance, dialogViewModelDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(
        instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(
        instance, dialogViewModelResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(
        instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
        instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The instance is handed out only after all nine members are set, so callers of get() receive
    // it fully injected.
    return instance;
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, then passes them in the same
   * order to the constructor.
   */
  public static RequestDecisionViewModel_Factory create(
      javax.inject.Provider<RequestDecisionDialogService> requestDecisionDialogServiceProvider,
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogViewModelDialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Argument order matches the constructor's parameter list one to one; it must stay aligned
    // with it because several neighbours share a type.
    return new RequestDecisionViewModel_Factory(
        Providers.asDaggerProvider(requestDecisionDialogServiceProvider),
        Providers.asDaggerProvider(requestServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(activityServiceProvider),
        Providers.asDaggerProvider(activityConfigurationServiceProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogViewModelAsyncExecutorProvider),
        Providers.asDaggerProvider(dialogViewModelDialogServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(dialogViewModelResourceManagerProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Takes Dagger providers as they are, without the wrapping step the other overload performs.
   */
  public static RequestDecisionViewModel_Factory create(
      Provider<RequestDecisionDialogService> requestDecisionDialogServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider,
      Provider<DialogService> dialogViewModelDialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Passes the providers through unchanged, in the constructor's order.
    return new RequestDecisionViewModel_Factory(
        requestDecisionDialogServiceProvider,
        requestServiceProvider,
        userContextProvider,
        activityServiceProvider,
        activityConfigurationServiceProvider,
        curaBusProvider,
        valueSetServiceProvider,
        resourceManagerProvider,
        citizenContextProvider,
        dialogServiceProvider,
        asyncExecutorProvider,
        dialogViewModelAsyncExecutorProvider,
        dialogViewModelDialogServiceProvider,
        navigationServiceProvider,
        dialogViewModelResourceManagerProvider,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider,
        mergeServiceProvider);
  }

  /**
   * Builds the view model from constructor arguments only. Unlike get(), it sets none of the nine
   * DialogViewModel2 members, so a caller that uses it directly must set those itself.
   */
  public static RequestDecisionViewModel newInstance(
      RequestDecisionDialogService requestDecisionDialogService,
      RequestService requestService,
      UserContext userContext,
      ActivityService activityService,
      ActivityConfigurationService activityConfigurationService,
      CuraBus curaBus,
      ValueSetService valueSetService,
      ResourceManager resourceManager,
      CitizenContext citizenContext,
      DialogService dialogService,
      AsyncExecutor asyncExecutor) {
    // This argument order is the RequestDecisionViewModel constructor's. AsyncExecutor,
    // DialogService and ResourceManager each appear here and again among the injected members, so
    // each value must stay in its own slot.
    return new RequestDecisionViewModel(
        requestDecisionDialogService,
        requestService,
        userContext,
        activityService,
        activityConfigurationService,
        curaBus,
        valueSetService,
        resourceManager,
        citizenContext,
        dialogService,
        asyncExecutor);
  }
}
