/*
 * Dagger factory that builds FMKMedicationOrderConverter from three providers: ResourceManager,
 * MedicationOrderService and UserContext. It stores the providers and asks each one for a value on
 * every get, so whether instances are shared depends on how those providers are bound. One create
 * overload takes javax.inject providers and wraps them with Providers.asDaggerProvider. The other
 * takes Dagger providers directly. Both go through the same constructor. newInstance lets callers
 * build a converter from ready-made dependencies without any providers.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKMedicationOrderConverter_Factory
    implements Factory<FMKMedicationOrderConverter> {
  /**
   * Providers are kept rather than values, so each get call resolves its dependencies anew.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<UserContext> userContextProvider;

  public FMKMedicationOrderConverter_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public FMKMedicationOrderConverter get() {
    // The dependencies are fetched in constructor order: resource manager, medication order
    // service, then user context.
    return newInstance(resourceManagerProvider.get(), medicationOrderServiceProvider.get(), userContextProvider.get());
  }

  public static FMKMedicationOrderConverter_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Adapts each javax.inject provider to Dagger's Provider type before storing it.
    return new FMKMedicationOrderConverter_Factory(Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(medicationOrderServiceProvider),
        Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Overload for providers that already have Dagger's type. They are stored as given.
   */
  public static FMKMedicationOrderConverter_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<UserContext> userContextProvider) {
    return new FMKMedicationOrderConverter_Factory(resourceManagerProvider, medicationOrderServiceProvider, userContextProvider);
  }

  public static FMKMedicationOrderConverter newInstance(ResourceManager resourceManager,
      MedicationOrderService medicationOrderService, UserContext userContext) {
    return new FMKMedicationOrderConverter(resourceManager, medicationOrderService, userContext);
  }
}
