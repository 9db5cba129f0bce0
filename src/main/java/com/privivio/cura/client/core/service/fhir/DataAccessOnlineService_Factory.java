/*
 * Builds DataAccessOnlineService instances for Dagger from four dependency providers. The
 * constructor only stores the providers. Each get() call asks every provider for a value and
 * passes the four values to newInstance, which calls the service's constructor. The factory
 * therefore holds no instance of its own and returns a new service on each call. The two create
 * overloads differ only in the provider type they accept, and newInstance can be called directly
 * when the dependencies are already at hand.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataAccessOnlineService_Factory implements Factory<DataAccessOnlineService> {
  /**
   * Each provider is resolved only when get() runs, not when the factory is built.
   */
  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<CitizenInternalContactService> citizenInternalContactServiceProvider;

  private final Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider;

  public DataAccessOnlineService_Factory(
      Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider) {
    this.citizenServiceProvider = citizenServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.citizenInternalContactServiceProvider = citizenInternalContactServiceProvider;
    this.negativeConsentAgainstUserServiceProvider = negativeConsentAgainstUserServiceProvider;
  }

  @Override
  public DataAccessOnlineService get() {
    // Providers are queried in constructor parameter order, and newInstance passes its arguments
    // through by position, so this order must match DataAccessOnlineService's constructor.
    return newInstance(
        citizenServiceProvider.get(),
        citizenCareProviderServiceProvider.get(),
        citizenInternalContactServiceProvider.get(),
        negativeConsentAgainstUserServiceProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider so that it
   * fits the Dagger Provider fields.
   */
  public static DataAccessOnlineService_Factory create(
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      javax.inject.Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider) {
    return new DataAccessOnlineService_Factory(
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(citizenCareProviderServiceProvider),
        Providers.asDaggerProvider(citizenInternalContactServiceProvider),
        Providers.asDaggerProvider(negativeConsentAgainstUserServiceProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping.
   */
  public static DataAccessOnlineService_Factory create(
      Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider) {
    return new DataAccessOnlineService_Factory(
        citizenServiceProvider,
        citizenCareProviderServiceProvider,
        citizenInternalContactServiceProvider,
        negativeConsentAgainstUserServiceProvider);
  }

  /**
   * Constructs the service straight from ready dependencies without going through the providers;
   * get() also uses it.
   */
  public static DataAccessOnlineService newInstance(
      CitizenService citizenService,
      CitizenCareProviderService citizenCareProviderService,
      CitizenInternalContactService citizenInternalContactService,
      NegativeConsentAgainstUserService negativeConsentAgainstUserService) {
    return new DataAccessOnlineService(
        citizenService,
        citizenCareProviderService,
        citizenInternalContactService,
        negativeConsentAgainstUserService);
  }
}
