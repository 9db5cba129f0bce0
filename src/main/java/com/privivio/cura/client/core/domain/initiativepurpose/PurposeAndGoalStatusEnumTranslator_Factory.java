/*
 * Supplies PurposeAndGoalStatusEnumTranslator instances for Dagger from a ResourceManager
 * provider.
 */
package com.privivio.cura.client.core.domain.initiativepurpose;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PurposeAndGoalStatusEnumTranslator_Factory implements Factory<PurposeAndGoalStatusEnumTranslator> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public PurposeAndGoalStatusEnumTranslator_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public PurposeAndGoalStatusEnumTranslator get() {
    // Each call resolves the ResourceManager again and returns a new translator, so this factory
    // never reuses a translator.
    return newInstance(resourceManagerProvider.get());
  }

  /**
   * Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider before storing
   * it.
   */
  public static PurposeAndGoalStatusEnumTranslator_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new PurposeAndGoalStatusEnumTranslator_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Takes a Dagger provider as it is.
   */
  public static PurposeAndGoalStatusEnumTranslator_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new PurposeAndGoalStatusEnumTranslator_Factory(resourceManagerProvider);
  }

  /**
   * Builds a translator from a ready ResourceManager, with no provider involved.
   */
  public static PurposeAndGoalStatusEnumTranslator newInstance(ResourceManager resourceManager) {
    return new PurposeAndGoalStatusEnumTranslator(resourceManager);
  }
}
