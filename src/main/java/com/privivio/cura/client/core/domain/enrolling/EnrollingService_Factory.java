/*
 * Supplies EnrollingService instances to a Dagger graph. It keeps one provider for each of the
 * five constructor dependencies, and each get() call reads them all and builds the service through
 * newInstance. The two create overloads accept either javax.inject providers, which are wrapped
 * with Providers.asDaggerProvider, or Dagger providers, which are stored unchanged.
 */
package com.privivio.cura.client.core.domain.enrolling;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EnrollingService_Factory
    implements Factory<EnrollingService> {
  /**
   * The raw DTOService type matches EnrollingService's constructor parameter, which is also raw.
   */
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<CitizenInternalContactService>
      citizenInternalContactServiceProvider;

  /**
   * The constructor only stores the providers. No dependency is resolved until get() is called.
   */
  public EnrollingService_Factory(
      Provider<DTOService> dtoServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.citizenInternalContactServiceProvider = citizenInternalContactServiceProvider;
  }

  @Override
  public EnrollingService get() {
    // The arguments follow the constructor order: DTO service, citizen service, FHIR wrapper, care
    // provider service, internal contact service. Each provider is asked again on every call.
    return newInstance(dtoServiceProvider.get(), citizenServiceProvider.get(), fhirServiceWrapperProvider.get(), citizenCareProviderServiceProvider.get(), citizenInternalContactServiceProvider.get());
  }

  /**
   * This overload adapts each javax.inject provider with Providers.asDaggerProvider before storing
   * it.
   */
  public static EnrollingService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<CitizenInternalContactService> citizenInternalContactServiceProvider) {
    return new EnrollingService_Factory(
        Providers.asDaggerProvider(dtoServiceProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(citizenCareProviderServiceProvider),
        Providers.asDaggerProvider(citizenInternalContactServiceProvider));
  }

  /**
   * This overload takes Dagger providers and passes them through without wrapping.
   */
  public static EnrollingService_Factory create(
      Provider<DTOService> dtoServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider) {
    return new EnrollingService_Factory(
        dtoServiceProvider,
        citizenServiceProvider,
        fhirServiceWrapperProvider,
        citizenCareProviderServiceProvider,
        citizenInternalContactServiceProvider);
  }

  /**
   * newInstance builds the service from dependencies already in hand. A change to
   * EnrollingService's constructor must be matched here and in get().
   */
  public static EnrollingService newInstance(
      DTOService dtoService,
      CitizenService citizenService,
      FhirServiceWrapper fhirServiceWrapper,
      CitizenCareProviderService citizenCareProviderService,
      CitizenInternalContactService citizenInternalContactService) {
    return new EnrollingService(dtoService, citizenService, fhirServiceWrapper, citizenCareProviderService, citizenInternalContactService);
  }
}
