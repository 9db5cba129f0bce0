/*
 * Supplies HospitalHomecareCommunicationService instances for Dagger. It stores one provider per
 * constructor dependency, and on each get call it asks every provider for a value and passes the
 * three results to the constructor through newInstance. The create overloads accept either
 * javax.inject providers, which are adapted with Providers.asDaggerProvider, or Dagger providers,
 * which are used as given.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HospitalHomecareCommunicationService_Factory implements Factory<HospitalHomecareCommunicationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  public HospitalHomecareCommunicationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<AdmissionService> admissionServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.reportOfAdmissionServiceProvider = reportOfAdmissionServiceProvider;
    this.admissionServiceProvider = admissionServiceProvider;
  }

  /**
   * Nothing is cached here, so each call constructs a new service, and whether dependencies are
   * shared depends on what the providers return.
   */
  @Override
  public HospitalHomecareCommunicationService get() {
    return newInstance(fhirServiceWrapperProvider.get(), reportOfAdmissionServiceProvider.get(), admissionServiceProvider.get());
  }

  public static HospitalHomecareCommunicationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider) {
    return new HospitalHomecareCommunicationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(reportOfAdmissionServiceProvider), Providers.asDaggerProvider(admissionServiceProvider));
  }

  public static HospitalHomecareCommunicationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<AdmissionService> admissionServiceProvider) {
    return new HospitalHomecareCommunicationService_Factory(fhirServiceWrapperProvider, reportOfAdmissionServiceProvider, admissionServiceProvider);
  }

  /**
   * Constructs the service directly from ready values without providers; get delegates to this
   * method.
   */
  public static HospitalHomecareCommunicationService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      ReportOfAdmissionService reportOfAdmissionService, AdmissionService admissionService) {
    return new HospitalHomecareCommunicationService(fhirServiceWrapper, reportOfAdmissionService, admissionService);
  }
}
