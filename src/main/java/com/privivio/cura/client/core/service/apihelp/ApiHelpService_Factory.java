/*
 * Builds ApiHelpService objects for Dagger from providers for its HTTP client, FHIR service
 * wrapper and value set service. Every get() reads all three providers and calls newInstance,
 * which invokes the constructor directly, so each call yields a new ApiHelpService. The
 * javax.inject overload of create wraps each provider with Providers.asDaggerProvider, while the
 * other overload stores the given Dagger providers unchanged.
 */
package com.privivio.cura.client.core.service.apihelp;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApiHelpService_Factory implements Factory<ApiHelpService> {
  /**
   * Typed to the ApiHelpServiceHttpClient interface, so whichever implementation is bound can be
   * supplied.
   */
  private final Provider<ApiHelpServiceHttpClient> httpClientProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  public ApiHelpService_Factory(Provider<ApiHelpServiceHttpClient> httpClientProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    this.httpClientProvider = httpClientProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
  }

  @Override
  public ApiHelpService get() {
    // Dependencies are resolved at each get(), so nothing is fetched while the factory is being
    // built.
    return newInstance(httpClientProvider.get(), fhirServiceWrapperProvider.get(), valueSetServiceProvider.get());
  }

  public static ApiHelpService_Factory create(
      javax.inject.Provider<ApiHelpServiceHttpClient> httpClientProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
    // Conversion happens once, here, so get() deals only with Dagger providers.
    return new ApiHelpService_Factory(Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider));
  }

  public static ApiHelpService_Factory create(Provider<ApiHelpServiceHttpClient> httpClientProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    return new ApiHelpService_Factory(httpClientProvider, fhirServiceWrapperProvider, valueSetServiceProvider);
  }

  /**
   * The argument order matches the ApiHelpService constructor.
   */
  public static ApiHelpService newInstance(ApiHelpServiceHttpClient httpClient,
      FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService) {
    return new ApiHelpService(httpClient, fhirServiceWrapper, valueSetService);
  }
}
