/*
 * Builds AidMasterDataService objects for dependency injection from five providers, one per
 * constructor argument. Either create overload stores the providers, and get then pulls one value
 * from each provider in constructor order and passes them to newInstance. The stored providers are
 * the only state. Each get call asks every provider again and returns a new service object.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidMasterDataService_Factory implements Factory<AidMasterDataService> {
  /**
   * Providers are kept unresolved, so each dependency is looked up on every get call rather than
   * once when the factory is built.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<AidKindInventoryService> aidKindInventoryServiceProvider;

  private final Provider<AidRequisitionService> aidRequisitionServiceProvider;

  /**
   * Parameter order matches the AidMasterDataService constructor: online wrapper, wrapper,
   * settings, inventory, requisition. get, create and newInstance all rely on that order.
   */
  public AidMasterDataService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<AidKindInventoryService> aidKindInventoryServiceProvider,
      Provider<AidRequisitionService> aidRequisitionServiceProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.aidKindInventoryServiceProvider = aidKindInventoryServiceProvider;
    this.aidRequisitionServiceProvider = aidRequisitionServiceProvider;
  }

  @Override
  public AidMasterDataService get() {
    // Arguments are evaluated left to right, so a provider that throws stops construction before
    // any later provider is asked.
    return newInstance(fhirServiceOnlineWrapperProvider.get(), fhirServiceWrapperProvider.get(), settingServiceWrapperProvider.get(), aidKindInventoryServiceProvider.get(), aidRequisitionServiceProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, so the stored fields always
   * hold dagger.internal.Provider values.
   */
  public static AidMasterDataService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<AidKindInventoryService> aidKindInventoryServiceProvider,
      javax.inject.Provider<AidRequisitionService> aidRequisitionServiceProvider) {
    return new AidMasterDataService_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(aidKindInventoryServiceProvider), Providers.asDaggerProvider(aidRequisitionServiceProvider));
  }

  /**
   * Overload for providers that are already dagger.internal ones, which are stored as given.
   */
  public static AidMasterDataService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<AidKindInventoryService> aidKindInventoryServiceProvider,
      Provider<AidRequisitionService> aidRequisitionServiceProvider) {
    return new AidMasterDataService_Factory(fhirServiceOnlineWrapperProvider, fhirServiceWrapperProvider, settingServiceWrapperProvider, aidKindInventoryServiceProvider, aidRequisitionServiceProvider);
  }

  /**
   * Constructs the service from resolved dependencies without any provider. get delegates here, so
   * the constructor call lives in one place.
   */
  public static AidMasterDataService newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FhirServiceWrapper fhirServiceWrapper,
      SettingServiceWrapper settingServiceWrapper,
      AidKindInventoryService aidKindInventoryService,
      AidRequisitionService aidRequisitionService) {
    return new AidMasterDataService(fhirServiceOnlineWrapper, fhirServiceWrapper, settingServiceWrapper, aidKindInventoryService, aidRequisitionService);
  }
}
