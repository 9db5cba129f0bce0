/*
 * Dagger factory for HealthcareRelatedAmountDialogViewModel. It pulls a ResourceManager and a
 * CuraBus from its two providers and passes them to the constructor.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthcareRelatedAmountDialogViewModel_Factory
    implements Factory<HealthcareRelatedAmountDialogViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraBus> curaBusProvider;

  public HealthcareRelatedAmountDialogViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaBusProvider = curaBusProvider;
  }

  @Override
  public HealthcareRelatedAmountDialogViewModel get() {
    // Each call asks both providers again and builds a new view model; nothing is cached here.
    return newInstance(resourceManagerProvider.get(), curaBusProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each one with Providers.asDaggerProvider
   * before building the factory.
   */
  public static HealthcareRelatedAmountDialogViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraBus> curaBusProvider) {
    return new HealthcareRelatedAmountDialogViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaBusProvider));
  }

  public static HealthcareRelatedAmountDialogViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider) {
    return new HealthcareRelatedAmountDialogViewModel_Factory(resourceManagerProvider, curaBusProvider);
  }

  /**
   * Builds the view model directly from ready instances, without going through any provider.
   */
  public static HealthcareRelatedAmountDialogViewModel newInstance(ResourceManager resourceManager,
      CuraBus curaBus) {
    return new HealthcareRelatedAmountDialogViewModel(resourceManager, curaBus);
  }
}
