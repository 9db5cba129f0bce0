/*
 * Builds AndroidUserContext objects for Dagger from a held ResourceManager provider. Either create
 * overload returns a factory. The javax.inject overload first wraps its provider with
 * Providers.asDaggerProvider. get() then asks the provider for a ResourceManager and passes it to
 * newInstance.
 */
package com.privivio.cura.client.core.context;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidUserContext_Factory implements Factory<AndroidUserContext> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public AndroidUserContext_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AndroidUserContext get() {
    // The provider is asked again on every call, and nothing is cached, so each get() returns a
    // new AndroidUserContext.
    return newInstance(resourceManagerProvider.get());
  }

  public static AndroidUserContext_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidUserContext_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static AndroidUserContext_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidUserContext_Factory(resourceManagerProvider);
  }

  public static AndroidUserContext newInstance(ResourceManager resourceManager) {
    return new AndroidUserContext(resourceManager);
  }
}
