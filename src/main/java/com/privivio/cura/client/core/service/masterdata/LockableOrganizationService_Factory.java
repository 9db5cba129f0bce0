/*
 * Builds LockableOrganizationService objects for Dagger from nine service providers, one per
 * constructor argument. The providers are stored when the factory is made and are only resolved
 * inside get(), which fetches each dependency and hands the results to newInstance. The two create
 * overloads differ only in the provider type they accept: javax.inject providers are first adapted
 * with Providers.asDaggerProvider, while Dagger providers are stored as given. newInstance builds
 * the service straight from ready dependencies, so it can be used without any providers.
 */
package com.privivio.cura.client.core.service.masterdata;

import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "all"
})
public final class LockableOrganizationService_Factory implements Factory<LockableOrganizationService> {
  // One provider per dependency, kept unresolved so that nothing is looked up until get() runs;
  // the fields are final, so a factory always uses the providers it was built with.
  private final Provider<RequestService> requestServiceProvider;

  private final Provider<HousingStayService> housingStayServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<PathwayService> pathwayServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  // Only stores the providers and calls none of them, so a failure to supply any dependency shows
  // up later, when get() is called.
  public LockableOrganizationService_Factory(Provider<RequestService> requestServiceProvider,
      Provider<HousingStayService> housingStayServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider, Provider<TaskService> taskServiceProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    this.requestServiceProvider = requestServiceProvider;
    this.housingStayServiceProvider = housingStayServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.pathwayServiceProvider = pathwayServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
  }

  // Resolves all nine providers on every call, in the order of the service's constructor, and
  // builds a new LockableOrganizationService each time; whether the dependencies themselves are
  // new or shared depends on the providers passed in. An exception from any provider ends the call
  // before the service is constructed.
  @Override
  public LockableOrganizationService get() {
    return newInstance(requestServiceProvider.get(), housingStayServiceProvider.get(), activityServiceProvider.get(), appointmentServiceProvider.get(), careHomeTaskServiceProvider.get(), taskServiceProvider.get(), pathwayServiceProvider.get(), citizenCareProviderServiceProvider.get(), organizationServiceProvider.get());
  }

  // Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, because the
  // constructor only takes Dagger providers; the arguments keep the constructor's order.
  public static LockableOrganizationService_Factory create(
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<HousingStayService> housingStayServiceProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<PathwayService> pathwayServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider) {
    return new LockableOrganizationService_Factory(Providers.asDaggerProvider(requestServiceProvider), Providers.asDaggerProvider(housingStayServiceProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(appointmentServiceProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(pathwayServiceProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(organizationServiceProvider));
  }

  // Overload for callers that already hold Dagger providers: they are passed through unchanged,
  // with no wrapping.
  public static LockableOrganizationService_Factory create(
      Provider<RequestService> requestServiceProvider,
      Provider<HousingStayService> housingStayServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    return new LockableOrganizationService_Factory(requestServiceProvider, housingStayServiceProvider, activityServiceProvider, appointmentServiceProvider, careHomeTaskServiceProvider, taskServiceProvider, pathwayServiceProvider, citizenCareProviderServiceProvider, organizationServiceProvider);
  }

  // Builds the service straight from resolved dependencies; get() delegates here, and code that
  // already has the nine services can call it without going through providers. Arguments are
  // forwarded in the positions the service's constructor expects.
  public static LockableOrganizationService newInstance(RequestService requestService,
      HousingStayService housingStayService, ActivityService activityService,
      AppointmentService appointmentService, CareHomeTaskService careHomeTaskService,
      TaskService taskService, PathwayService pathwayService,
      CitizenCareProviderService citizenCareProviderService,
      OrganizationService organizationService) {
    return new LockableOrganizationService(requestService, housingStayService, activityService, appointmentService, careHomeTaskService, taskService, pathwayService, citizenCareProviderService, organizationService);
  }
}
