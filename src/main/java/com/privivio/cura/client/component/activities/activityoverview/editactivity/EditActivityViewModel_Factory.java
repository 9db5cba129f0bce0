/*
 * Supplies EditActivityViewModel objects to Dagger from 36 stored providers. The constructor or
 * either create method fixes the providers. Each get() then reads all of them, passes the first 27
 * values to newInstance, which calls the view model's constructor, and passes the other 9 to
 * DialogViewModel2_MembersInjector. AsyncExecutor, DialogService, NavigationService and
 * ResourceManager each appear twice, once for the constructor and once for the DialogViewModel2
 * members, each time through its own provider. The factory keeps no state beyond its final
 * provider fields, so one factory can serve any number of get() calls.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SplitAbsoluteAmountSpecializedDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityDeliveryInstructionsService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds an EditActivityViewModel from its providers, reading each provider once for every instance
 * it returns, then sets the inherited members one by one.
 */
public final class EditActivityViewModel_Factory implements Factory<EditActivityViewModel> {
  /**
   * The fields from here through activityServiceAPIProvider feed the EditActivityViewModel
   * constructor, in the same order as its parameters; get() and newInstance both rely on that
   * order.
   */
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<ActivityDeliveryInstructionsService> deliveryInstructionsServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<ActivityCoordinatorService> coordinatorServiceProvider;

  private final Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<FollowupOutputService> followupOutputServiceProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<ActivityAmountService> activityAmountServiceProvider;

  private final Provider<ActivityRateService> activityRateServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<SplitAbsoluteAmountSpecializedDialogService> splitAbsoluteAmountSpecializedDialogServiceProvider;

  /**
   * The field holds a Provider of DynamicObservationProvider, not the object itself; only its
   * get() yields the DynamicObservationProvider passed to the constructor.
   */
  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  /**
   * Even this view model comes through a provider, which each get() reads once; whether every edit
   * view model receives its own DynamicObservationSelectObservationViewModel depends on how that
   * provider is bound, not on this class.
   */
  private final Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider;

  /**
   * resourceManagerProvider feeds the constructor; resourceManagerProvider2 further down feeds the
   * inherited member.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * navigationServiceProvider and dialogServiceProvider are the constructor copies; their twins
   * with suffix 2 feed DialogViewModel2_MembersInjector.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * First of two AsyncExecutor providers; this one goes to the constructor, asyncExecutorProvider2
   * to the inherited member.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * DebtorEditorViewModel and DstReportingViewModel are likewise read once per get() and handed to
   * the constructor as ready objects.
   */
  private final Provider<DebtorEditorViewModel> debtorViewModelProvider;

  private final Provider<DstReportingViewModel> dstReportingViewModelProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * IActivityServiceAPI is the 27th and last constructor argument; every field declared after it
   * goes to the member injector instead.
   */
  private final Provider<IActivityServiceAPI> activityServiceAPIProvider;

  /**
   * From here on the providers serve only DialogViewModel2_MembersInjector. The first four repeat
   * types already given to the constructor, and because they are separate providers, the
   * constructor argument and the injected member may or may not be the same object, depending on
   * how each provider is bound.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  /**
   * TimestampService, ViewModelStorage, CuraLogger, FhirServiceWrapper and CuraMergeService reach
   * the view model only through member injection, never through its constructor.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependencies. The argument order is the field order; swapping two providers of the same type,
   * such as asyncExecutorProvider and asyncExecutorProvider2, would still compile but wire the
   * wrong object into each place.
   */
  public EditActivityViewModel_Factory(Provider<ActivityService> activityServiceProvider,
      Provider<ActivityDeliveryInstructionsService> deliveryInstructionsServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ActivityCoordinatorService> coordinatorServiceProvider,
      Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<ActivityRateService> activityRateServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<SplitAbsoluteAmountSpecializedDialogService> splitAbsoluteAmountSpecializedDialogServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DebtorEditorViewModel> debtorViewModelProvider,
      Provider<DstReportingViewModel> dstReportingViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<IActivityServiceAPI> activityServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Plain assignments with no null check, so a null provider only shows up as a
    // NullPointerException when get() calls it.
    this.activityServiceProvider = activityServiceProvider;
    this.deliveryInstructionsServiceProvider = deliveryInstructionsServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.coordinatorServiceProvider = coordinatorServiceProvider;
    this.selectActivitiesSpecializedDialogServiceProvider = selectActivitiesSpecializedDialogServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.followupOutputServiceProvider = followupOutputServiceProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.activityAmountServiceProvider = activityAmountServiceProvider;
    this.activityRateServiceProvider = activityRateServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.splitAbsoluteAmountSpecializedDialogServiceProvider = splitAbsoluteAmountSpecializedDialogServiceProvider;
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.selectObservationViewModelProvider = selectObservationViewModelProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.debtorViewModelProvider = debtorViewModelProvider;
    this.dstReportingViewModelProvider = dstReportingViewModelProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.activityServiceAPIProvider = activityServiceAPIProvider;
    // The fields with suffix 2 are set like the others; nothing here links them to their
    // unsuffixed counterparts.
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    // mergeServiceProvider is the 36th and last field; all fields are final, so the providers
    // cannot change once the factory exists.
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Builds one fully set-up view model per call: construction first, member injection second, then
   * the instance is returned.
   */
  @Override
  public EditActivityViewModel get() {
    // Each constructor provider is read once, left to right in parameter order, before the
    // constructor runs; an exception from any provider ends get() before a view model is built.
    EditActivityViewModel instance = newInstance(activityServiceProvider.get(), deliveryInstructionsServiceProvider.get(), curaBusProvider.get(), citizenServiceProvider.get(), activityConfigurationServiceProvider.get(), coordinatorServiceProvider.get(), selectActivitiesSpecializedDialogServiceProvider.get(), valueSetServiceProvider.get(), followupOutputServiceProvider.get(), activityHelperProvider.get(), activityAmountServiceProvider.get(), activityRateServiceProvider.get(), organizationServiceProvider.get(), userContextProvider.get(), splitAbsoluteAmountSpecializedDialogServiceProvider.get(), dynamicObservationProvider.get(), dynamicObservationServiceProvider.get(), selectObservationViewModelProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), debtorViewModelProvider.get(), dstReportingViewModelProvider.get(), userAuthorizerProvider.get(), activityServiceAPIProvider.get());
    // Member injection starts only after the constructor has returned, so the values set from here
    // on are not visible to code running inside the EditActivityViewModel constructor.
    // asyncExecutorProvider2 is read here, apart from the read of asyncExecutorProvider above.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    // The remaining calls set members that have no constructor counterpart; each provider is again
    // read exactly once, in the order written.
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // If a provider throws partway through these calls, get() fails with the earlier members set
    // and the later ones not, and the half-built instance is not returned.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // By this point all 9 inherited members have been set by the calls above.
    return instance;
  }

  /**
   * Overload for javax.inject providers: each is adapted with Providers.asDaggerProvider and
   * passed to the constructor in the same order as the fields.
   */
  public static EditActivityViewModel_Factory create(
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<ActivityDeliveryInstructionsService> deliveryInstructionsServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<ActivityCoordinatorService> coordinatorServiceProvider,
      javax.inject.Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<FollowupOutputService> followupOutputServiceProvider,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<ActivityAmountService> activityAmountServiceProvider,
      javax.inject.Provider<ActivityRateService> activityRateServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<SplitAbsoluteAmountSpecializedDialogService> splitAbsoluteAmountSpecializedDialogServiceProvider,
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DebtorEditorViewModel> debtorViewModelProvider,
      javax.inject.Provider<DstReportingViewModel> dstReportingViewModelProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<IActivityServiceAPI> activityServiceAPIProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // asDaggerProvider wraps each javax.inject.Provider into the dagger.internal.Provider type the
    // fields use; the wrapper is what get() later reads, once per view model.
    return new EditActivityViewModel_Factory(Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(deliveryInstructionsServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider), Providers.asDaggerProvider(coordinatorServiceProvider), Providers.asDaggerProvider(selectActivitiesSpecializedDialogServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(followupOutputServiceProvider), Providers.asDaggerProvider(activityHelperProvider), Providers.asDaggerProvider(activityAmountServiceProvider), Providers.asDaggerProvider(activityRateServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(splitAbsoluteAmountSpecializedDialogServiceProvider), Providers.asDaggerProvider(dynamicObservationProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(selectObservationViewModelProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(debtorViewModelProvider), Providers.asDaggerProvider(dstReportingViewModelProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(activityServiceAPIProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers already of the dagger.internal type; they are passed through without
   * wrapping.
   */
  public static EditActivityViewModel_Factory create(
      Provider<ActivityService> activityServiceProvider,
      Provider<ActivityDeliveryInstructionsService> deliveryInstructionsServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ActivityCoordinatorService> coordinatorServiceProvider,
      Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<ActivityRateService> activityRateServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<SplitAbsoluteAmountSpecializedDialogService> splitAbsoluteAmountSpecializedDialogServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DebtorEditorViewModel> debtorViewModelProvider,
      Provider<DstReportingViewModel> dstReportingViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<IActivityServiceAPI> activityServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Same 36 arguments in the same order as the constructor; nothing is read from the providers
    // here.
    return new EditActivityViewModel_Factory(activityServiceProvider, deliveryInstructionsServiceProvider, curaBusProvider, citizenServiceProvider, activityConfigurationServiceProvider, coordinatorServiceProvider, selectActivitiesSpecializedDialogServiceProvider, valueSetServiceProvider, followupOutputServiceProvider, activityHelperProvider, activityAmountServiceProvider, activityRateServiceProvider, organizationServiceProvider, userContextProvider, splitAbsoluteAmountSpecializedDialogServiceProvider, dynamicObservationProvider, dynamicObservationServiceProvider, selectObservationViewModelProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, debtorViewModelProvider, dstReportingViewModelProvider, userAuthorizerProvider, activityServiceAPIProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Builds an EditActivityViewModel straight from ready values, with no providers involved. It
   * calls only the constructor, so the nine members that get() injects afterwards are not set by
   * this method.
   */
  public static EditActivityViewModel newInstance(ActivityService activityService,
      ActivityDeliveryInstructionsService deliveryInstructionsService,
      CuraBus curaBus,
      CitizenService citizenService,
      ActivityConfigurationService activityConfigurationService,
      ActivityCoordinatorService coordinatorService,
      SelectActivitiesSpecializedDialogService selectActivitiesSpecializedDialogService,
      ValueSetService valueSetService,
      FollowupOutputService followupOutputService,
      ActivityHelper activityHelper,
      ActivityAmountService activityAmountService,
      ActivityRateService activityRateService,
      OrganizationService organizationService,
      UserContext userContext,
      SplitAbsoluteAmountSpecializedDialogService splitAbsoluteAmountSpecializedDialogService,
      DynamicObservationProvider dynamicObservationProvider,
      DynamicObservationService dynamicObservationService,
      DynamicObservationSelectObservationViewModel selectObservationViewModel,
      ResourceManager resourceManager,
      CitizenContext citizenContext,
      NavigationService navigationService,
      DialogService dialogService,
      AsyncExecutor asyncExecutor,
      DebtorEditorViewModel debtorViewModel,
      DstReportingViewModel dstReportingViewModel,
      UserAuthorizer userAuthorizer,
      IActivityServiceAPI activityServiceAPI) {
    // Arguments go through unchanged and in declaration order; a caller using newInstance directly
    // has to set the DialogViewModel2 members itself if the view model needs them.
    return new EditActivityViewModel(activityService, deliveryInstructionsService, curaBus, citizenService, activityConfigurationService, coordinatorService, selectActivitiesSpecializedDialogService, valueSetService, followupOutputService, activityHelper, activityAmountService, activityRateService, organizationService, userContext, splitAbsoluteAmountSpecializedDialogService, dynamicObservationProvider, dynamicObservationService, selectObservationViewModel, resourceManager, citizenContext, navigationService, dialogService, asyncExecutor, debtorViewModel, dstReportingViewModel, userAuthorizer, activityServiceAPI);
  }
}
