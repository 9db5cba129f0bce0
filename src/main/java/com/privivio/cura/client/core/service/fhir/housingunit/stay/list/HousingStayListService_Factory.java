/*
 * Supplies HousingStayListService instances to the Dagger graph from four providers, one per
 * constructor dependency. Either create overload builds the factory. get() then reads each
 * provider in constructor order and passes the values to newInstance, the only place here that
 * calls the service constructor. Since only providers are stored, each get() call produces a new
 * service whose dependencies are whatever those providers return at that moment.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.stay.list;

import com.privivio.cura.client.core.service.fhir.housingunit.DaycareCenterLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingResidenceLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingUnitLocationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HousingStayListService_Factory implements Factory<HousingStayListService> {
  /**
   * All four fields are set once in the constructor and read on every get().
   */
  private final Provider<HousingStaySearchService> housingStaySearchServiceProvider;

  private final Provider<HousingResidenceLocationService> housingResidenceLocationServiceProvider;

  private final Provider<HousingUnitLocationService> housingUnitLocationServiceProvider;

  private final Provider<DaycareCenterLocationService> daycareCenterLocationServiceProvider;

  /**
   * The argument order here, in get() and in newInstance follows the HousingStayListService
   * constructor, which takes its values by position.
   */
  public HousingStayListService_Factory(
      Provider<HousingStaySearchService> housingStaySearchServiceProvider,
      Provider<HousingResidenceLocationService> housingResidenceLocationServiceProvider,
      Provider<HousingUnitLocationService> housingUnitLocationServiceProvider,
      Provider<DaycareCenterLocationService> daycareCenterLocationServiceProvider) {
    this.housingStaySearchServiceProvider = housingStaySearchServiceProvider;
    this.housingResidenceLocationServiceProvider = housingResidenceLocationServiceProvider;
    this.housingUnitLocationServiceProvider = housingUnitLocationServiceProvider;
    this.daycareCenterLocationServiceProvider = daycareCenterLocationServiceProvider;
  }

  /**
   * All four providers are resolved before construction, so an exception from any of them leaves
   * no partly built service. Repeated calls return distinct objects.
   */
  @Override
  public HousingStayListService get() {
    return newInstance(housingStaySearchServiceProvider.get(), housingResidenceLocationServiceProvider.get(), housingUnitLocationServiceProvider.get(), daycareCenterLocationServiceProvider.get());
  }

  /**
   * Adapts plain javax.inject providers through Providers.asDaggerProvider, so the fields share
   * the Provider type that get() reads.
   */
  public static HousingStayListService_Factory create(
      javax.inject.Provider<HousingStaySearchService> housingStaySearchServiceProvider,
      javax.inject.Provider<HousingResidenceLocationService> housingResidenceLocationServiceProvider,
      javax.inject.Provider<HousingUnitLocationService> housingUnitLocationServiceProvider,
      javax.inject.Provider<DaycareCenterLocationService> daycareCenterLocationServiceProvider) {
    return new HousingStayListService_Factory(Providers.asDaggerProvider(housingStaySearchServiceProvider), Providers.asDaggerProvider(housingResidenceLocationServiceProvider), Providers.asDaggerProvider(housingUnitLocationServiceProvider), Providers.asDaggerProvider(daycareCenterLocationServiceProvider));
  }

  /**
   * Used when the caller already has Dagger's Provider type; the values are stored as given.
   */
  public static HousingStayListService_Factory create(
      Provider<HousingStaySearchService> housingStaySearchServiceProvider,
      Provider<HousingResidenceLocationService> housingResidenceLocationServiceProvider,
      Provider<HousingUnitLocationService> housingUnitLocationServiceProvider,
      Provider<DaycareCenterLocationService> daycareCenterLocationServiceProvider) {
    return new HousingStayListService_Factory(housingStaySearchServiceProvider, housingResidenceLocationServiceProvider, housingUnitLocationServiceProvider, daycareCenterLocationServiceProvider);
  }

  /**
   * Constructs a service directly from dependency values without touching any provider.
   */
  public static HousingStayListService newInstance(
      HousingStaySearchService housingStaySearchService,
      HousingResidenceLocationService housingResidenceLocationService,
      HousingUnitLocationService housingUnitLocationService,
      DaycareCenterLocationService daycareCenterLocationService) {
    return new HousingStayListService(housingStaySearchService, housingResidenceLocationService, housingUnitLocationService, daycareCenterLocationService);
  }
}
