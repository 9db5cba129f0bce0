/*
 * Creates ActivityPlanningEditCarehomeActivityPlanViewModel objects in two stages. The factory
 * holds eighteen providers. get() takes one value from each of the first nine and hands them to
 * the constructor through newInstance. It then takes one value from each of the other nine and
 * sets them on the finished object through the static setters of DialogViewModel2_MembersInjector.
 * Whether a get() call receives new or shared dependencies is decided by the providers passed in,
 * not by this class, and the two create overloads differ only in the provider type they accept.
 */
package com.privivio.cura.client.component.activities.activityplanning.editactivityplan;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Has no state besides the providers fixed at construction, so one factory can be asked for any
 * number of view models, and each get() call builds a new one through newInstance.
 */
public final class ActivityPlanningEditCarehomeActivityPlanViewModel_Factory implements Factory<ActivityPlanningEditCarehomeActivityPlanViewModel> {
  /**
   * The nine fields from here through featureConfigurationServiceProvider feed the constructor, in
   * the same order as newInstance's parameters.
   */
  private final Provider<ActivityPlanningService> activityPlanningServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Used only for the constructor argument. resourceManagerProvider2 further down supplies the
   * separately injected ResourceManager, and the two may hand out the same or different objects
   * depending on how they were bound.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ActivityAmountService> activityAmountServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * This field and the eight after it are used only for the member injection that follows
   * construction in get(). None of them reaches the constructor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Second ResourceManager source, passed to injectResourceManager rather than to the constructor,
   * so the constructor argument and the injected field come from separate providers.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers as given, without checking or calling them, so nothing is resolved until
   * get() runs. The parameter order must stay in step with both create overloads, because they
   * pass their arguments by position.
   */
  public ActivityPlanningEditCarehomeActivityPlanViewModel_Factory(
      Provider<ActivityPlanningService> activityPlanningServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.activityPlanningServiceProvider = activityPlanningServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.activityPlanningDialogServiceProvider = activityPlanningDialogServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.activityAmountServiceProvider = activityAmountServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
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

  /**
   * Each call resolves all eighteen providers once and returns a new, fully wired view model. If
   * any provider throws, the exception propagates and no object is returned.
   */
  @Override
  public ActivityPlanningEditCarehomeActivityPlanViewModel get() {
    // Construction comes first, so the constructor only has the nine arguments listed here. The
    // fields set by the calls below are assigned after it returns and cannot be relied on inside
    // it.
    ActivityPlanningEditCarehomeActivityPlanViewModel instance = newInstance(activityPlanningServiceProvider.get(), curaBusProvider.get(), activityPlanningDialogServiceProvider.get(), activityServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), activityAmountServiceProvider.get(), organizationServiceProvider.get(), featureConfigurationServiceProvider.get());
    // Each setter receives a freshly resolved value from its provider. These nine calls run in the
    // same order as
    // ActivityPlanningEditCarehomeActivityPlanViewModel_MembersInjector.injectMembers, so both
    // paths assign the same fields in the same sequence.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // Uses resourceManagerProvider2, not the provider already consulted for the constructor, so
    // this is a second lookup even if both are bound to the same ResourceManager.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // Last injected dependency; after this line all nine fields handled by these setters have been
    // assigned.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Overload for callers holding javax.inject.Provider values. Each one is wrapped with
   * Providers.asDaggerProvider before reaching the constructor, so the factory itself only stores
   * dagger.internal.Provider fields.
   */
  public static ActivityPlanningEditCarehomeActivityPlanViewModel_Factory create(
      javax.inject.Provider<ActivityPlanningService> activityPlanningServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ActivityAmountService> activityAmountServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Wraps all eighteen arguments and passes them in the same positional order as the
    // constructor's parameters.
    return new ActivityPlanningEditCarehomeActivityPlanViewModel_Factory(Providers.asDaggerProvider(activityPlanningServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(activityPlanningDialogServiceProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(activityAmountServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for callers that already have dagger.internal.Provider values, which are passed
   * through unchanged.
   */
  public static ActivityPlanningEditCarehomeActivityPlanViewModel_Factory create(
      Provider<ActivityPlanningService> activityPlanningServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ActivityPlanningEditCarehomeActivityPlanViewModel_Factory(activityPlanningServiceProvider, curaBusProvider, activityPlanningDialogServiceProvider, activityServiceProvider, citizenContextProvider, resourceManagerProvider, activityAmountServiceProvider, organizationServiceProvider, featureConfigurationServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls only the constructor and performs none of the nine member injections that get() adds. A
   * caller using this directly has to inject those fields itself, for example with the matching
   * MembersInjector.
   */
  public static ActivityPlanningEditCarehomeActivityPlanViewModel newInstance(
      ActivityPlanningService activityPlanningService, CuraBus curaBus,
      ActivityPlanningDialogService activityPlanningDialogService,
      ActivityService activityService, CitizenContext citizenContext,
      ResourceManager resourceManager, ActivityAmountService activityAmountService,
      OrganizationService organizationService,
      FeatureConfigurationService featureConfigurationService) {
    return new ActivityPlanningEditCarehomeActivityPlanViewModel(activityPlanningService, curaBus, activityPlanningDialogService, activityService, citizenContext, resourceManager, activityAmountService, organizationService, featureConfigurationService);
  }
}
