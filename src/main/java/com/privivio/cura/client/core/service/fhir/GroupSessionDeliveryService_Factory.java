/*
 * Builds GroupSessionDeliveryService instances for Dagger's dependency graph by keeping one
 * provider for each of the service's fourteen constructor dependencies. The graph obtains the
 * factory through one of the two create overloads and later calls get. get asks every provider for
 * its current value and passes the values to newInstance in the service constructor's parameter
 * order. newInstance then invokes that constructor. Each get call builds a fresh service, while
 * whether the dependencies themselves are shared between services depends only on how each
 * provider was bound.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.appointmentmodule.IAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implementing Factory lets the graph use this object wherever a provider of the service is
 * expected. Its only state is the fourteen final provider fields, which are assigned once in the
 * constructor and never reassigned.
 */
public final class GroupSessionDeliveryService_Factory implements Factory<GroupSessionDeliveryService> {
  /**
   * Providers are stored instead of resolved values, so no dependency is looked up until get runs.
   * Constructing the factory therefore has no side effects on the dependencies.
   */
  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;

  private final Provider<VdxService> vdxServiceProvider;

  private final Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider;

  private final Provider<IAppointmentServiceAPI> appointmentServiceAPIProvider;

  /**
   * Takes Dagger's own provider type directly and stores each argument as given, without null
   * checks. The dagger.internal.Provider create overload calls this constructor unchanged, and the
   * javax.inject.Provider overload calls it after adapting its arguments.
   */
  public GroupSessionDeliveryService_Factory(Provider<AppointmentService> appointmentServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<UserContext> userContextProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<VdxService> vdxServiceProvider, Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<IAppointmentServiceAPI> appointmentServiceAPIProvider) {
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userContextProvider = userContextProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.vdxServiceProvider = vdxServiceProvider;
    this.deliveryServiceAPIProvider = deliveryServiceAPIProvider;
    this.appointmentServiceAPIProvider = appointmentServiceAPIProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order, from
   * appointment service through appointment service API. If any provider throws, the exception
   * propagates and no service is constructed.
   */
  @Override
  public GroupSessionDeliveryService get() {
    return newInstance(appointmentServiceProvider.get(), locationServiceProvider.get(), practitionerServiceProvider.get(), citizenServiceProvider.get(), fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), valueSetServiceProvider.get(), userContextProvider.get(), admissionServiceProvider.get(), activityConfigurationServiceProvider.get(), activityServiceDAOProvider.get(), vdxServiceProvider.get(), deliveryServiceAPIProvider.get(), appointmentServiceAPIProvider.get());
  }

  /**
   * Accepts standard JSR-330 providers and adapts each one with Providers.asDaggerProvider, so
   * callers holding javax.inject providers can still build the factory. Because
   * dagger.internal.Provider extends javax.inject.Provider, a call that passes Dagger providers
   * resolves to the more specific overload below instead of this one.
   */
  public static GroupSessionDeliveryService_Factory create(
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<LocationService> locationServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider,
      javax.inject.Provider<VdxService> vdxServiceProvider,
      javax.inject.Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      javax.inject.Provider<IAppointmentServiceAPI> appointmentServiceAPIProvider) {
    return new GroupSessionDeliveryService_Factory(Providers.asDaggerProvider(appointmentServiceProvider), Providers.asDaggerProvider(locationServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider), Providers.asDaggerProvider(activityServiceDAOProvider), Providers.asDaggerProvider(vdxServiceProvider), Providers.asDaggerProvider(deliveryServiceAPIProvider), Providers.asDaggerProvider(appointmentServiceAPIProvider));
  }

  /**
   * Passes Dagger providers straight to the constructor with no adaptation step.
   */
  public static GroupSessionDeliveryService_Factory create(
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<UserContext> userContextProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<VdxService> vdxServiceProvider, Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<IAppointmentServiceAPI> appointmentServiceAPIProvider) {
    return new GroupSessionDeliveryService_Factory(appointmentServiceProvider, locationServiceProvider, practitionerServiceProvider, citizenServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetServiceProvider, userContextProvider, admissionServiceProvider, activityConfigurationServiceProvider, activityServiceDAOProvider, vdxServiceProvider, deliveryServiceAPIProvider, appointmentServiceAPIProvider);
  }

  /**
   * Builds a service directly from already-resolved dependencies, bypassing the providers. get
   * uses it too, so the constructor call is written in one place. The arguments are forwarded in
   * exactly the order they arrive, which must match the GroupSessionDeliveryService constructor.
   */
  public static GroupSessionDeliveryService newInstance(AppointmentService appointmentService,
      LocationService locationService, PractitionerService practitionerService,
      CitizenService citizenService, FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ValueSetService valueSetService,
      UserContext userContext, AdmissionService admissionService,
      ActivityConfigurationService activityConfigurationService,
      ActivityServiceDAO activityServiceDAO, VdxService vdxService,
      IDeliveryServiceAPI deliveryServiceAPI, IAppointmentServiceAPI appointmentServiceAPI) {
    return new GroupSessionDeliveryService(appointmentService, locationService, practitionerService, citizenService, fhirServiceWrapper, fhirServiceOnlineWrapper, valueSetService, userContext, admissionService, activityConfigurationService, activityServiceDAO, vdxService, deliveryServiceAPI, appointmentServiceAPI);
  }
}
