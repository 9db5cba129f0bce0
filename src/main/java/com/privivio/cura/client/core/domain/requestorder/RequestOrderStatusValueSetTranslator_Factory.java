/*
 * Builds RequestOrderStatusValueSetTranslator objects for Dagger. It keeps a ResourceManager
 * provider and resolves it only inside get, so each get passes the provider's current
 * ResourceManager to a new translator.
 */
package com.privivio.cura.client.core.domain.requestorder;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestOrderStatusValueSetTranslator_Factory implements Factory<RequestOrderStatusValueSetTranslator> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public RequestOrderStatusValueSetTranslator_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public RequestOrderStatusValueSetTranslator get() {
    return newInstance(resourceManagerProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so the stored field always has
   * Dagger's own Provider type.
   */
  public static RequestOrderStatusValueSetTranslator_Factory create(javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new RequestOrderStatusValueSetTranslator_Factory(Providers.asDaggerProvider(resourceManagerProvider))
    ;
  }

  public static RequestOrderStatusValueSetTranslator_Factory create(Provider<ResourceManager> resourceManagerProvider) {
    return new RequestOrderStatusValueSetTranslator_Factory(resourceManagerProvider);
  }

  /**
   * Lets a caller that already holds a ResourceManager build a translator directly, and get relies
   * on it so construction lives in one place.
   */
  public static RequestOrderStatusValueSetTranslator newInstance(ResourceManager resourceManager) {
    return new RequestOrderStatusValueSetTranslator(resourceManager);
  }
}
