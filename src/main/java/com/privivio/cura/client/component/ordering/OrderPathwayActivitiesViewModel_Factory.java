/*
 * Builds fully wired OrderPathwayActivitiesViewModel objects for Dagger from 23 providers.
 * Fourteen of the values go to the view model's constructor, and nine more are then handed to the
 * DialogViewModel2_MembersInjector static methods on the new object. The providers are stored when
 * the factory is built but are only read inside get(), so each get() call asks every provider for
 * a value again. Whether two calls share service objects therefore depends on each provider, not
 * on this factory. The static create overloads build the factory, and newInstance performs the
 * constructor step alone.
 */
package com.privivio.cura.client.component.ordering;

import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityDeliveryInstructionsService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so a component can call get() whenever an
 * OrderPathwayActivitiesViewModel is needed; the class holds no state beyond the provider
 * references.
 */
public final class OrderPathwayActivitiesViewModel_Factory implements Factory<OrderPathwayActivitiesViewModel> {
  /**
   * This field and the twelve that follow, through
   * selectActivitiesSpecializedDialogServiceProvider, supply the constructor arguments in get(),
   * in the same order as the newInstance parameters.
   */
  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<PathwayService> pathwayServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  /**
   * Declared across two lines only for width; it is read like the other constructor-argument
   * providers.
   */
  private final Provider<ActivityDeliveryInstructionsService>
      activityDeliveryInstructionsServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraBus> curaBusProvider;

  /**
   * Last of the 14 constructor-argument providers; its value becomes the final newInstance
   * argument.
   */
  private final Provider<SelectActivitiesSpecializedDialogService>
      selectActivitiesSpecializedDialogServiceProvider;

  /**
   * This field and the three after it share a type with constructor-argument fields
   * (AsyncExecutor, DialogService, NavigationService, ResourceManager) but are separate providers,
   * so the value injected as a member may differ from the one given to the constructor if the two
   * are bound differently.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  private final Provider<DialogService> injectedDialogServiceProvider;

  private final Provider<NavigationService> injectedNavigationServiceProvider;

  private final Provider<ResourceManager> injectedResourceManagerProvider;

  /**
   * This provider and the four after it are used only in the member-injection step of get(), not
   * for the constructor.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the 23 providers and calls none of them, so building the factory resolves no
   * service; a missing binding shows up only on the first get().
   */
  public OrderPathwayActivitiesViewModel_Factory(
      Provider<CitizenService> citizenServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ActivityDeliveryInstructionsService> activityDeliveryInstructionsServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<SelectActivitiesSpecializedDialogService>
          selectActivitiesSpecializedDialogServiceProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> injectedNavigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.citizenServiceProvider = citizenServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.pathwayServiceProvider = pathwayServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.activityDeliveryInstructionsServiceProvider = activityDeliveryInstructionsServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaBusProvider = curaBusProvider;
    this.selectActivitiesSpecializedDialogServiceProvider =
        selectActivitiesSpecializedDialogServiceProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.injectedDialogServiceProvider = injectedDialogServiceProvider;
    this.injectedNavigationServiceProvider = injectedNavigationServiceProvider;
    this.injectedResourceManagerProvider = injectedResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public OrderPathwayActivitiesViewModel get() {
    // Construction has to run first because the member-injection calls below need an existing
    // instance to write into.
    OrderPathwayActivitiesViewModel instance =
        newInstance(
            citizenServiceProvider.get(),
            organizationServiceProvider.get(),
            pathwayServiceProvider.get(),
            activityConfigurationServiceProvider.get(),
            resourceManagerProvider.get(),
            citizenContextProvider.get(),
            userContextProvider.get(),
            navigationServiceProvider.get(),
            activityServiceProvider.get(),
            activityDeliveryInstructionsServiceProvider.get(),
            dialogServiceProvider.get(),
            asyncExecutorProvider.get(),
            curaBusProvider.get(),
            selectActivitiesSpecializedDialogServiceProvider.get());
    // Each of these nine calls passes the instance together with a freshly obtained value to the
    // matching DialogViewModel2_MembersInjector method; the view model is not returned until all
    // nine have run.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(
        instance, injectedAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(
        instance, injectedDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(
        instance, injectedNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(
        instance, injectedResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(
        instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    // Kept on one line only because it fits the width; it behaves like the surrounding injection
    // calls.
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
        instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The returned object has passed through both the constructor and all nine member-injection
    // calls, unlike a bare newInstance result.
    return instance;
  }

  /**
   * Overload for callers holding javax.inject.Provider values; it wraps each one and forwards them
   * in the same order as the constructor parameters.
   */
  public static OrderPathwayActivitiesViewModel_Factory create(
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<PathwayService> pathwayServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<ActivityDeliveryInstructionsService>
          activityDeliveryInstructionsServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<SelectActivitiesSpecializedDialogService>
          selectActivitiesSpecializedDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<DialogService> injectedDialogServiceProvider,
      javax.inject.Provider<NavigationService> injectedNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> injectedResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Providers.asDaggerProvider turns each javax.inject.Provider into the
    // dagger.internal.Provider type the constructor expects; the argument order must match the
    // constructor exactly, since several parameters share a type and a swap would still compile.
    return new OrderPathwayActivitiesViewModel_Factory(
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(pathwayServiceProvider),
        Providers.asDaggerProvider(activityConfigurationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(activityServiceProvider),
        Providers.asDaggerProvider(activityDeliveryInstructionsServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(selectActivitiesSpecializedDialogServiceProvider),
        Providers.asDaggerProvider(injectedAsyncExecutorProvider),
        Providers.asDaggerProvider(injectedDialogServiceProvider),
        Providers.asDaggerProvider(injectedNavigationServiceProvider),
        Providers.asDaggerProvider(injectedResourceManagerProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider values, so no wrapping is
   * needed.
   */
  public static OrderPathwayActivitiesViewModel_Factory create(
      Provider<CitizenService> citizenServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ActivityDeliveryInstructionsService> activityDeliveryInstructionsServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<SelectActivitiesSpecializedDialogService>
          selectActivitiesSpecializedDialogServiceProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> injectedNavigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Forwards the arguments unchanged and in declaration order; as with the other overload,
    // providers of the same type, such as the two AsyncExecutor providers, rely on position alone
    // to reach the right field.
    return new OrderPathwayActivitiesViewModel_Factory(
        citizenServiceProvider,
        organizationServiceProvider,
        pathwayServiceProvider,
        activityConfigurationServiceProvider,
        resourceManagerProvider,
        citizenContextProvider,
        userContextProvider,
        navigationServiceProvider,
        activityServiceProvider,
        activityDeliveryInstructionsServiceProvider,
        dialogServiceProvider,
        asyncExecutorProvider,
        curaBusProvider,
        selectActivitiesSpecializedDialogServiceProvider,
        injectedAsyncExecutorProvider,
        injectedDialogServiceProvider,
        injectedNavigationServiceProvider,
        injectedResourceManagerProvider,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider,
        mergeServiceProvider);
  }

  /**
   * Calls only the constructor and skips the nine DialogViewModel2_MembersInjector steps, so an
   * instance from this method alone lacks the member values that get() adds.
   */
  public static OrderPathwayActivitiesViewModel newInstance(
      CitizenService citizenService,
      OrganizationService organizationService,
      PathwayService pathwayService,
      ActivityConfigurationService activityConfigurationService,
      ResourceManager resourceManager,
      CitizenContext citizenContext,
      UserContext userContext,
      NavigationService navigationService,
      ActivityService activityService,
      ActivityDeliveryInstructionsService activityDeliveryInstructionsService,
      DialogService dialogService,
      AsyncExecutor asyncExecutor,
      CuraBus curaBus,
      SelectActivitiesSpecializedDialogService selectActivitiesSpecializedDialogService) {
    // Arguments are passed straight through in parameter order; no value is checked or replaced
    // here.
    return new OrderPathwayActivitiesViewModel(
        citizenService,
        organizationService,
        pathwayService,
        activityConfigurationService,
        resourceManager,
        citizenContext,
        userContext,
        navigationService,
        activityService,
        activityDeliveryInstructionsService,
        dialogService,
        asyncExecutor,
        curaBus,
        selectActivitiesSpecializedDialogService);
  }
}
