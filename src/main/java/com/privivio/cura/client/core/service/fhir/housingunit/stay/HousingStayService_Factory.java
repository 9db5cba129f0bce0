/*
 * Supplies HousingStayService instances to the Dagger dependency graph, holding one provider for
 * each constructor dependency. Either create overload builds the factory, and the graph then calls
 * get() whenever it needs a service. get() pulls a value from each of the six providers in
 * constructor order and hands them to newInstance, the one place here that calls the
 * HousingStayService constructor. Because the factory stores providers rather than instances,
 * whether dependencies are shared between services depends on how each provider is scoped.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.stay;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.housingunit.DaycareCenterLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingResidenceLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingUnitLocationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HousingStayService_Factory implements Factory<HousingStayService> {
  /**
   * Each provider is stored once at construction, read on every get() and never replaced, so one
   * factory always resolves dependencies from the same sources.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> onlineWrapperProvider;

  private final Provider<HousingResidenceLocationService> residenceLocationServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<DaycareCenterLocationService> daycareCenterLocationServiceProvider;

  private final Provider<HousingUnitLocationService> housingUnitLocationServiceProvider;

  /**
   * Parameter order matches get(), newInstance and the HousingStayService constructor, which all
   * pass the six dependencies by position.
   */
  public HousingStayService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> onlineWrapperProvider,
      Provider<HousingResidenceLocationService> residenceLocationServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<DaycareCenterLocationService> daycareCenterLocationServiceProvider,
      Provider<HousingUnitLocationService> housingUnitLocationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.onlineWrapperProvider = onlineWrapperProvider;
    this.residenceLocationServiceProvider = residenceLocationServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.daycareCenterLocationServiceProvider = daycareCenterLocationServiceProvider;
    this.housingUnitLocationServiceProvider = housingUnitLocationServiceProvider;
  }

  /**
   * All six providers are resolved before newInstance runs, so an exception from any of them
   * leaves no partly built service. Each call creates a distinct HousingStayService object.
   */
  @Override
  public HousingStayService get() {
    return newInstance(fhirServiceWrapperProvider.get(), onlineWrapperProvider.get(), residenceLocationServiceProvider.get(), timestampServiceProvider.get(), daycareCenterLocationServiceProvider.get(), housingUnitLocationServiceProvider.get());
  }

  /**
   * Takes standard javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * fields can hold the single Provider type that get() reads.
   */
  public static HousingStayService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> onlineWrapperProvider,
      javax.inject.Provider<HousingResidenceLocationService> residenceLocationServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<DaycareCenterLocationService> daycareCenterLocationServiceProvider,
      javax.inject.Provider<HousingUnitLocationService> housingUnitLocationServiceProvider) {
    return new HousingStayService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(onlineWrapperProvider), Providers.asDaggerProvider(residenceLocationServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(daycareCenterLocationServiceProvider), Providers.asDaggerProvider(housingUnitLocationServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger's own Provider type; the providers are stored as
   * given, without wrapping.
   */
  public static HousingStayService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> onlineWrapperProvider,
      Provider<HousingResidenceLocationService> residenceLocationServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<DaycareCenterLocationService> daycareCenterLocationServiceProvider,
      Provider<HousingUnitLocationService> housingUnitLocationServiceProvider) {
    return new HousingStayService_Factory(fhirServiceWrapperProvider, onlineWrapperProvider, residenceLocationServiceProvider, timestampServiceProvider, daycareCenterLocationServiceProvider, housingUnitLocationServiceProvider);
  }

  /**
   * Builds a service directly from ready dependency values and touches no provider. get()
   * delegates here, so the constructor call lives in one spot.
   */
  public static HousingStayService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper onlineWrapper,
      HousingResidenceLocationService residenceLocationService, TimestampService timestampService,
      DaycareCenterLocationService daycareCenterLocationService,
      HousingUnitLocationService housingUnitLocationService) {
    return new HousingStayService(fhirServiceWrapper, onlineWrapper, residenceLocationService, timestampService, daycareCenterLocationService, housingUnitLocationService);
  }
}
