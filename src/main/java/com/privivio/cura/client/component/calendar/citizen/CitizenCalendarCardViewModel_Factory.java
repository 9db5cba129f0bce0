/*
 * Builds CitizenCalendarCardViewModel instances for Dagger from 21 stored providers. Each get()
 * call first resolves seventeen providers into constructor arguments through newInstance. It then
 * resolves the remaining four and passes them to the static inject methods of
 * AbstractContextCardViewModel_MembersInjector on the new object. The two static create overloads
 * differ only in the provider type they accept: the javax.inject form wraps each argument with
 * asDaggerProvider, while the dagger.internal form passes them straight to the constructor.
 * Providers are only queried inside get(), so dependencies are looked up when an instance is
 * requested, not when the factory is built.
 */
package com.privivio.cura.client.component.calendar.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.specializeddialog.ActivityBookingSelectActivitySpecializedDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.SimpleTextCommunicationRequestService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.appointmentrota.AppointmentRotaService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import static dagger.internal.Providers.asDaggerProvider;

/**
 * Implements Dagger's Factory so the object graph can obtain CitizenCalendarCardViewModel through
 * get(); the class is final and holds no state beyond the provider fields.
 */
public final class CitizenCalendarCardViewModel_Factory implements Factory<CitizenCalendarCardViewModel> {
  /**
   * Fields hold providers rather than resolved objects; none is called until get() runs, and get()
   * calls each of them exactly once.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<AppointmentRotaService> appointmentRotaServiceProvider;

  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<EncounterService> encounterServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<SimpleTextCommunicationRequestService> simpleTextCommunicationRequestServiceProvider;

  private final Provider<ActivityBookingSelectActivitySpecializedDialogService> activityBookingSelectActivitySpecializedDialogServiceProvider;

  /**
   * From here down to lockedResourcesServiceProvider, the providers feed member injection after
   * construction, not the constructor call.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Second AsyncExecutor provider, separate from asyncExecutorProvider: that one supplies the
   * constructor argument and this one the injectAsyncExecutor call. Since get() queries both,
   * whether the two receive the same executor depends only on what the two providers return.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Parameter order is the contract relied on by both create methods. Because
   * asyncExecutorProvider and asyncExecutorProvider2 share a type, swapping them would still
   * compile but would send each executor to the other injection point.
   */
  public CitizenCalendarCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<AppointmentRotaService> appointmentRotaServiceProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<EncounterService> encounterServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<SimpleTextCommunicationRequestService> simpleTextCommunicationRequestServiceProvider,
      Provider<ActivityBookingSelectActivitySpecializedDialogService> activityBookingSelectActivitySpecializedDialogServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Each argument is stored as given; a null provider only shows up as a NullPointerException
    // once get() calls it.
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.userContextProvider = userContextProvider;
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.appointmentRotaServiceProvider = appointmentRotaServiceProvider;
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.encounterServiceProvider = encounterServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.simpleTextCommunicationRequestServiceProvider = simpleTextCommunicationRequestServiceProvider;
    this.activityBookingSelectActivitySpecializedDialogServiceProvider = activityBookingSelectActivitySpecializedDialogServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Produces a new view model on every call and caches nothing here, so any sharing of instances
   * comes only from what the providers themselves return.
   */
  @Override
  public CitizenCalendarCardViewModel get() {
    // Constructor injection has to come first because the member inject calls below need an
    // existing object. As a result, those four values are not yet set while the
    // CitizenCalendarCardViewModel constructor runs.
    CitizenCalendarCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), connectivityServiceProvider.get(), userContextProvider.get(), appointmentServiceProvider.get(), appointmentRotaServiceProvider.get(), deliveryServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), careHomeTaskServiceProvider.get(), encounterServiceProvider.get(), timestampServiceProvider.get(), valueSetServiceProvider.get(), simpleTextCommunicationRequestServiceProvider.get(), activityBookingSelectActivitySpecializedDialogServiceProvider.get());
    // The four member injections run in a fixed order after construction, each with a fresh
    // provider lookup. They use the same static helpers that
    // CitizenCalendarCardViewModel_MembersInjector.injectMembers calls, in the same order.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // The caller receives the instance only after all four member injections have run.
    return instance;
  }

  /**
   * Entry point for callers holding javax.inject.Provider instances. Each of the 21 arguments is
   * adapted with asDaggerProvider before the factory is built, in the same order as the
   * constructor parameters.
   */
  public static CitizenCalendarCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<AppointmentRotaService> appointmentRotaServiceProvider,
      javax.inject.Provider<DeliveryService> deliveryServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<EncounterService> encounterServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<SimpleTextCommunicationRequestService> simpleTextCommunicationRequestServiceProvider,
      javax.inject.Provider<ActivityBookingSelectActivitySpecializedDialogService> activityBookingSelectActivitySpecializedDialogServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Wrapping happens once here, so get() later works only with dagger.internal.Provider values,
    // whichever form the caller supplied.
    return new CitizenCalendarCardViewModel_Factory(asDaggerProvider(curaBusProvider), asDaggerProvider(asyncExecutorProvider), asDaggerProvider(dialogServiceProvider), asDaggerProvider(citizenContextProvider), asDaggerProvider(connectivityServiceProvider), asDaggerProvider(userContextProvider), asDaggerProvider(appointmentServiceProvider), asDaggerProvider(appointmentRotaServiceProvider), asDaggerProvider(deliveryServiceProvider), asDaggerProvider(navigationServiceProvider), asDaggerProvider(resourceManagerProvider), asDaggerProvider(careHomeTaskServiceProvider), asDaggerProvider(encounterServiceProvider), asDaggerProvider(timestampServiceProvider), asDaggerProvider(valueSetServiceProvider), asDaggerProvider(simpleTextCommunicationRequestServiceProvider), asDaggerProvider(activityBookingSelectActivitySpecializedDialogServiceProvider), asDaggerProvider(userAuthorizerProvider), asDaggerProvider(asyncExecutorProvider2), asDaggerProvider(helpOnDemandWidgetViewModelProvider), asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers already of the dagger.internal type, which reach the constructor
   * unchanged. Java picks this overload or the one above from the static types of the arguments.
   */
  public static CitizenCalendarCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<AppointmentRotaService> appointmentRotaServiceProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<EncounterService> encounterServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<SimpleTextCommunicationRequestService> simpleTextCommunicationRequestServiceProvider,
      Provider<ActivityBookingSelectActivitySpecializedDialogService> activityBookingSelectActivitySpecializedDialogServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenCalendarCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, connectivityServiceProvider, userContextProvider, appointmentServiceProvider, appointmentRotaServiceProvider, deliveryServiceProvider, navigationServiceProvider, resourceManagerProvider, careHomeTaskServiceProvider, encounterServiceProvider, timestampServiceProvider, valueSetServiceProvider, simpleTextCommunicationRequestServiceProvider, activityBookingSelectActivitySpecializedDialogServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the view model from already resolved dependencies and performs constructor injection
   * only. The user authorizer, second executor, help-on-demand view model and locked-resources
   * service are left for a separate inject step, such as
   * CitizenCalendarCardViewModel_MembersInjector.injectMembers.
   */
  public static CitizenCalendarCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      ConnectivityService connectivityService, UserContext userContext,
      AppointmentService appointmentService, AppointmentRotaService appointmentRotaService,
      DeliveryService deliveryService, NavigationService navigationService,
      ResourceManager resourceManager, CareHomeTaskService careHomeTaskService,
      EncounterService encounterService, TimestampService timestampService,
      ValueSetService valueSetService,
      SimpleTextCommunicationRequestService simpleTextCommunicationRequestService,
      ActivityBookingSelectActivitySpecializedDialogService activityBookingSelectActivitySpecializedDialogService) {
    // Arguments are passed in the order the CitizenCalendarCardViewModel constructor declares
    // them. Any change to that constructor's signature must be mirrored here, in get() and in the
    // field list above.
    return new CitizenCalendarCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, connectivityService, userContext, appointmentService, appointmentRotaService, deliveryService, navigationService, resourceManager, careHomeTaskService, encounterService, timestampService, valueSetService, simpleTextCommunicationRequestService, activityBookingSelectActivitySpecializedDialogService);
  }
}
