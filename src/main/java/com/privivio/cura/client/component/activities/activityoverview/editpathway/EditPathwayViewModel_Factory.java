/*
 * Builds EditPathwayViewModel objects for Dagger in two stages. First, get() reads one value from
 * each of sixteen providers and passes them to the constructor through newInstance. Then it reads
 * nine more values and hands each to a static method of DialogViewModel2_MembersInjector. The
 * twenty-five providers are stored once and read on every get() call, so each call yields a new
 * view model and asks every provider again. Four service types appear twice: one provider feeds
 * the constructor and a members-prefixed one feeds field injection.
 */
package com.privivio.cura.client.component.activities.activityoverview.editpathway;

import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.stubs.PathwayConfigurationReader;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The only state is the final provider fields, and none of them changes after construction. One
 * factory can therefore be asked for any number of view models, and each one is built from fresh
 * provider reads.
 */
public final class EditPathwayViewModel_Factory implements Factory<EditPathwayViewModel> {
  /**
   * The fields from here through pathwayConfigurationReaderProvider feed the constructor. They are
   * listed in the same order as the sixteen EditPathwayViewModel constructor parameters that
   * newInstance forwards.
   */
  private final Provider<UserContext> userContextProvider;

  private final Provider<PathwayService> pathwayServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<FollowupOutputService> followupOutputServiceProvider;

  private final Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<PathwayConfigurationReader> pathwayConfigurationReaderProvider;

  /**
   * This field and the three members-prefixed fields after it have the same types as
   * asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider and
   * resourceManagerProvider. They are read separately in get(), so the constructor argument and
   * the injected member may be one object or two, depending on how these providers are scoped.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  private final Provider<DialogService> membersDialogServiceProvider;

  private final Provider<NavigationService> membersNavigationServiceProvider;

  private final Provider<ResourceManager> membersResourceManagerProvider;

  /**
   * The fields from timestampServiceProvider through mergeServiceProvider have no constructor
   * counterpart. Their values reach the view model only through the member injection calls in
   * get().
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The constructor only stores the providers; none of them is asked for a value until get() runs.
   * Several parameters share a type, for example asyncExecutorProvider and
   * membersAsyncExecutorProvider. Swapping two of those still compiles but sends a value to the
   * wrong place, so the argument order must be kept exactly.
   */
  public EditPathwayViewModel_Factory(Provider<UserContext> userContextProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<PathwayConfigurationReader> pathwayConfigurationReaderProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<DialogService> membersDialogServiceProvider,
      Provider<NavigationService> membersNavigationServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.pathwayServiceProvider = pathwayServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.followupOutputServiceProvider = followupOutputServiceProvider;
    this.selectActivitiesSpecializedDialogServiceProvider =
        selectActivitiesSpecializedDialogServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.pathwayConfigurationReaderProvider = pathwayConfigurationReaderProvider;
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.membersDialogServiceProvider = membersDialogServiceProvider;
    this.membersNavigationServiceProvider = membersNavigationServiceProvider;
    this.membersResourceManagerProvider = membersResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public EditPathwayViewModel get() {
    // Java evaluates the arguments left to right, so the sixteen provider get() calls run in
    // parameter order, and all of them finish before the view model exists. If any provider
    // throws, no instance is created and none of the member providers below is read.
    EditPathwayViewModel instance = newInstance(userContextProvider.get(), pathwayServiceProvider.get(), organizationServiceProvider.get(), valueSetServiceProvider.get(), activityServiceProvider.get(), followupOutputServiceProvider.get(), selectActivitiesSpecializedDialogServiceProvider.get(), curaBusProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), userAuthorizerProvider.get(), navigationServiceProvider.get(), pathwayConfigurationReaderProvider.get());
    // Member injection starts only after the constructor has returned. Code inside the
    // EditPathwayViewModel constructor therefore cannot rely on anything these nine calls supply,
    // such as the TimestampService or the CuraLogger. Each call reads its provider once at the
    // moment it runs.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, membersAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, membersDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, membersNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, membersResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Every call returns a newly constructed object, and the factory keeps no reference to it.
    return instance;
  }

  /**
   * This overload is for callers holding javax.inject providers. It wraps each of the twenty-five
   * with Providers.asDaggerProvider and passes them to the constructor in the same positional
   * order. It ends in the same constructor as the other create overload, so the two build
   * identical factories from the same providers.
   */
  public static EditPathwayViewModel_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<PathwayService> pathwayServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<FollowupOutputService> followupOutputServiceProvider,
      javax.inject.Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<PathwayConfigurationReader> pathwayConfigurationReaderProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<DialogService> membersDialogServiceProvider,
      javax.inject.Provider<NavigationService> membersNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> membersResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new EditPathwayViewModel_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(pathwayServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(followupOutputServiceProvider), Providers.asDaggerProvider(selectActivitiesSpecializedDialogServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(pathwayConfigurationReaderProvider), Providers.asDaggerProvider(membersAsyncExecutorProvider), Providers.asDaggerProvider(membersDialogServiceProvider), Providers.asDaggerProvider(membersNavigationServiceProvider), Providers.asDaggerProvider(membersResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * This overload is for arguments that are already dagger.internal.Provider, and it passes them
   * to the constructor unchanged. Java picks this overload when the static types of the arguments
   * match it, so no wrapping step is added.
   */
  public static EditPathwayViewModel_Factory create(Provider<UserContext> userContextProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<PathwayConfigurationReader> pathwayConfigurationReaderProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<DialogService> membersDialogServiceProvider,
      Provider<NavigationService> membersNavigationServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new EditPathwayViewModel_Factory(userContextProvider, pathwayServiceProvider, organizationServiceProvider, valueSetServiceProvider, activityServiceProvider, followupOutputServiceProvider, selectActivitiesSpecializedDialogServiceProvider, curaBusProvider, citizenServiceProvider, resourceManagerProvider, citizenContextProvider, dialogServiceProvider, asyncExecutorProvider, userAuthorizerProvider, navigationServiceProvider, pathwayConfigurationReaderProvider, membersAsyncExecutorProvider, membersDialogServiceProvider, membersNavigationServiceProvider, membersResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Builds the view model from ready values and does no member injection. An instance made only
   * through this method lacks the nine values that get() adds afterward until something supplies
   * them, such as EditPathwayViewModel_MembersInjector.injectMembers. The sixteen arguments go to
   * the constructor in their declared order.
   */
  public static EditPathwayViewModel newInstance(UserContext userContext,
      PathwayService pathwayService, OrganizationService organizationService,
      ValueSetService valueSetService, ActivityService activityService,
      FollowupOutputService followupOutputService,
      SelectActivitiesSpecializedDialogService selectActivitiesSpecializedDialogService,
      CuraBus curaBus, CitizenService citizenService, ResourceManager resourceManager,
      CitizenContext citizenContext, DialogService dialogService, AsyncExecutor asyncExecutor,
      UserAuthorizer userAuthorizer, NavigationService navigationService,
      PathwayConfigurationReader pathwayConfigurationReader) {
    return new EditPathwayViewModel(userContext, pathwayService, organizationService, valueSetService, activityService, followupOutputService, selectActivitiesSpecializedDialogService, curaBus, citizenService, resourceManager, citizenContext, dialogService, asyncExecutor, userAuthorizer, navigationService, pathwayConfigurationReader);
  }
}
