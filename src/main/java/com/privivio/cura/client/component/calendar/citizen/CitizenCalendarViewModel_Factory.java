/*
 * Builds a CitizenCalendarViewModel for Dagger from seventeen providers, one for each constructor
 * dependency. The constructor only stores the providers, so no service is resolved until get() is
 * called. Each call to get() then asks every provider for a value and passes the values, in a
 * fixed order, to newInstance, which runs the view model's constructor. The two create overloads
 * differ only in the provider type they accept: the javax.inject one wraps each argument with
 * Providers.asDaggerProvider first. Callers that already hold the services can use newInstance
 * directly without any providers.
 */
package com.privivio.cura.client.component.calendar.citizen;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.login.SosiGatewayErrorHandler;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.SimpleTextCommunicationRequestService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.appointmentrota.AppointmentRotaService;
import com.privivio.cura.client.core.service.fhir.externalappointment.ExternalAppointmentService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The factory does no caching of its own: every get() goes through newInstance and so returns a
 * new view model. Whether the services inside that view model are shared depends only on what the
 * providers return.
 */
public final class CitizenCalendarViewModel_Factory implements Factory<CitizenCalendarViewModel> {
  /**
   * The provider fields are declared in the same order as the view model's constructor parameters.
   * Adding a dependency means adding a field, a parameter in each of the four signatures and an
   * argument in each call, all at the same position, because every call passes arguments by
   * position.
   */
  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<AppointmentRotaService> appointmentRotaServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<EncounterService> encounterServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<SimpleTextCommunicationRequestService> simpleTextCommunicationRequestServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ExternalAppointmentService> externalAppointmentServiceProvider;

  private final Provider<SosiGatewayErrorHandler> sosiGatewayErrorHandlerProvider;

  /**
   * Only stores references and never calls get() on them, so building the factory does not create
   * any service.
   */
  public CitizenCalendarViewModel_Factory(
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<AppointmentRotaService> appointmentRotaServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<EncounterService> encounterServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<SimpleTextCommunicationRequestService> simpleTextCommunicationRequestServiceProvider, Provider<CitizenService> citizenServiceProvider, Provider<ExternalAppointmentService> externalAppointmentServiceProvider, Provider<SosiGatewayErrorHandler> sosiGatewayErrorHandlerProvider) {
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.appointmentRotaServiceProvider = appointmentRotaServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.encounterServiceProvider = encounterServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.simpleTextCommunicationRequestServiceProvider = simpleTextCommunicationRequestServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.externalAppointmentServiceProvider = externalAppointmentServiceProvider;
    this.sosiGatewayErrorHandlerProvider = sosiGatewayErrorHandlerProvider;
  }

  @Override
  public CitizenCalendarViewModel get() {
    // Resolves all seventeen providers in declaration order on every call, so a provider is
    // consulted once per view model built. If any provider throws, no view model is built and the
    // exception propagates to the caller.
    return newInstance(appointmentServiceProvider.get(), appointmentRotaServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), careHomeTaskServiceProvider.get(), deliveryServiceProvider.get(), encounterServiceProvider.get(), timestampServiceProvider.get(), simpleTextCommunicationRequestServiceProvider.get(), citizenServiceProvider.get(), externalAppointmentServiceProvider.get(), sosiGatewayErrorHandlerProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and adapts each one so that every stored field has the
   * single Dagger provider type. The resulting factory behaves the same as one built from Dagger
   * providers.
   */
  public static CitizenCalendarViewModel_Factory create(
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<AppointmentRotaService> appointmentRotaServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<DeliveryService> deliveryServiceProvider,
      javax.inject.Provider<EncounterService> encounterServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<SimpleTextCommunicationRequestService> simpleTextCommunicationRequestServiceProvider, javax.inject.Provider<CitizenService> citizenServiceProvider, javax.inject.Provider<ExternalAppointmentService> externalAppointmentServiceProvider, javax.inject.Provider<SosiGatewayErrorHandler> sosiGatewayErrorHandlerProvider) {
    // The providers are adapted once here, when the factory is created, and not on each get().
    return new CitizenCalendarViewModel_Factory(Providers.asDaggerProvider(appointmentServiceProvider), Providers.asDaggerProvider(appointmentRotaServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(deliveryServiceProvider), Providers.asDaggerProvider(encounterServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(simpleTextCommunicationRequestServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(externalAppointmentServiceProvider), Providers.asDaggerProvider(sosiGatewayErrorHandlerProvider));
  }

  /**
   * Used when the arguments are already Dagger providers; they are handed to the constructor
   * unchanged, with no wrapping.
   */
  public static CitizenCalendarViewModel_Factory create(
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<AppointmentRotaService> appointmentRotaServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<EncounterService> encounterServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<SimpleTextCommunicationRequestService> simpleTextCommunicationRequestServiceProvider, Provider<CitizenService> citizenServiceProvider, Provider<ExternalAppointmentService> externalAppointmentServiceProvider, Provider<SosiGatewayErrorHandler> sosiGatewayErrorHandlerProvider) {
    return new CitizenCalendarViewModel_Factory(appointmentServiceProvider, appointmentRotaServiceProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userAuthorizerProvider, userContextProvider, navigationServiceProvider, resourceManagerProvider, careHomeTaskServiceProvider, deliveryServiceProvider, encounterServiceProvider, timestampServiceProvider, simpleTextCommunicationRequestServiceProvider, citizenServiceProvider, externalAppointmentServiceProvider, sosiGatewayErrorHandlerProvider);
  }

  /**
   * Does the actual construction from already-resolved services, taking them in the exact
   * parameter order of the CitizenCalendarViewModel constructor. get() delegates here, and code
   * that already has the services can call it without any providers.
   */
  public static CitizenCalendarViewModel newInstance(AppointmentService appointmentService,
      AppointmentRotaService appointmentRotaService, AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenContext citizenContext, UserAuthorizer userAuthorizer,
      UserContext userContext, NavigationService navigationService, ResourceManager resourceManager,
      CareHomeTaskService careHomeTaskService, DeliveryService deliveryService,
      EncounterService encounterService, TimestampService timestampService,
      SimpleTextCommunicationRequestService simpleTextCommunicationRequestService, CitizenService citizenService, ExternalAppointmentService externalAppointmentService, SosiGatewayErrorHandler sosiGatewayErrorHandler) {
    return new CitizenCalendarViewModel(appointmentService, appointmentRotaService, asyncExecutor, dialogService, citizenContext, userAuthorizer, userContext, navigationService, resourceManager, careHomeTaskService, deliveryService, encounterService, timestampService, simpleTextCommunicationRequestService, citizenService, externalAppointmentService, sosiGatewayErrorHandler);
  }
}
