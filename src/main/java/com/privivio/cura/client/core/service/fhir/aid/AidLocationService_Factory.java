/*
 * Builds AidLocationService objects for dependency injection from six providers, one per
 * constructor argument. Either create overload stores the providers, and get then pulls one value
 * from each provider in a fixed order and passes them to newInstance, which calls the constructor.
 * The stored providers are the only state. Each get call asks every provider again and returns a
 * new service object.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.AidEntityService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidLocationService_Factory implements Factory<AidLocationService> {
  /**
   * The providers are held rather than resolved here, so no dependency is looked up until get is
   * called, and it is looked up again on every call.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<AidKindInventoryService> aidKindInventoryServiceProvider;

  private final Provider<AidEntityService> aidEntityServiceProvider;

  private final Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  /**
   * Parameters come in the same order as the AidLocationService constructor parameters, and get,
   * create and newInstance all follow that order. Reordering one of them without the others would
   * pass dependencies in the wrong positions.
   */
  public AidLocationService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<AidKindInventoryService> aidKindInventoryServiceProvider,
      Provider<AidEntityService> aidEntityServiceProvider,
      Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.aidKindInventoryServiceProvider = aidKindInventoryServiceProvider;
    this.aidEntityServiceProvider = aidEntityServiceProvider;
    this.activityCoordinatorServiceProvider = activityCoordinatorServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
  }

  @Override
  public AidLocationService get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. A
    // provider that throws stops construction before any later provider is consulted.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), aidKindInventoryServiceProvider.get(), aidEntityServiceProvider.get(), activityCoordinatorServiceProvider.get(), settingServiceWrapperProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so the
   * factory only ever stores dagger.internal.Provider values.
   */
  public static AidLocationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<AidKindInventoryService> aidKindInventoryServiceProvider,
      javax.inject.Provider<AidEntityService> aidEntityServiceProvider,
      javax.inject.Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new AidLocationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(aidKindInventoryServiceProvider), Providers.asDaggerProvider(aidEntityServiceProvider), Providers.asDaggerProvider(activityCoordinatorServiceProvider), Providers.asDaggerProvider(settingServiceWrapperProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers, which are stored unchanged.
   */
  public static AidLocationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<AidKindInventoryService> aidKindInventoryServiceProvider,
      Provider<AidEntityService> aidEntityServiceProvider,
      Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new AidLocationService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, aidKindInventoryServiceProvider, aidEntityServiceProvider, activityCoordinatorServiceProvider, settingServiceWrapperProvider);
  }

  /**
   * Builds the service straight from already resolved dependencies without touching any provider.
   * get delegates here, so the constructor call exists in only one place.
   */
  public static AidLocationService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      AidKindInventoryService aidKindInventoryService, AidEntityService aidEntityService,
      ActivityCoordinatorService activityCoordinatorService,
      SettingServiceWrapper settingServiceWrapper) {
    return new AidLocationService(fhirServiceWrapper, fhirServiceOnlineWrapper, aidKindInventoryService, aidEntityService, activityCoordinatorService, settingServiceWrapper);
  }
}
