/*
 * Builds DTOService objects for dependency injection. It holds one provider for the FHIR service
 * wrapper and one for the user context. Each get() call asks both providers for a value and passes
 * them to newInstance, which calls the DTOService constructor. The two create overloads accept
 * either javax.inject or Dagger providers; the javax ones are adapted first, so both paths end in
 * the same constructor.
 */
package com.privivio.cura.client.core.dto;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.FhirWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The type arguments T and W are fixed by whoever calls create and are not checked at runtime,
 * because the constructor receives no class objects.
 */
public final class DTOService_Factory<T extends DTO, W extends FhirWrapper> implements Factory<DTOService<T, W>> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  public DTOService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public DTOService<T, W> get() {
    return newInstance(fhirServiceWrapperProvider.get(), userContextProvider.get());
  }

  public static <T extends DTO, W extends FhirWrapper> DTOService_Factory<T, W> create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new DTOService_Factory<T, W>(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static <T extends DTO, W extends FhirWrapper> DTOService_Factory<T, W> create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider) {
    return new DTOService_Factory<T, W>(fhirServiceWrapperProvider, userContextProvider);
  }

  public static <T extends DTO, W extends FhirWrapper> DTOService<T, W> newInstance(
      FhirServiceWrapper fhirServiceWrapper, UserContext userContext) {
    return new DTOService<T, W>(fhirServiceWrapper, userContext);
  }
}
