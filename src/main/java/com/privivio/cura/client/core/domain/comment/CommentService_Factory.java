/*
 * A Dagger factory that builds a CommentService from three providers, asking each provider for a
 * value on every get call. The two create overloads differ only in the provider type they accept:
 * the javax.inject form first wraps each provider into Dagger's own provider type. newInstance is
 * the plain constructor call that get uses.
 */
package com.privivio.cura.client.core.domain.comment;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommentService_Factory implements Factory<CommentService> {
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public CommentService_Factory(
      Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public CommentService get() {
    // Resolves the three dependencies in constructor-argument order, and each call produces a new
    // CommentService.
    return newInstance(
        dtoServiceProvider.get(), timestampServiceProvider.get(), fhirServiceWrapperProvider.get());
  }

  public static CommentService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // Adapts each javax.inject provider, so the factory only ever stores Dagger providers.
    return new CommentService_Factory(
        Providers.asDaggerProvider(dtoServiceProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  /**
   * Takes Dagger providers directly and passes them through unchanged.
   */
  public static CommentService_Factory create(
      Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new CommentService_Factory(
        dtoServiceProvider, timestampServiceProvider, fhirServiceWrapperProvider);
  }

  public static CommentService newInstance(
      DTOService dtoService,
      TimestampService timestampService,
      FhirServiceWrapper fhirServiceWrapper) {
    return new CommentService(dtoService, timestampService, fhirServiceWrapper);
  }
}
