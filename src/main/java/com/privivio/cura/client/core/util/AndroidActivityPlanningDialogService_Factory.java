/*
 * Dagger factory for the planning dialog service. Each get() takes a ResourceManager from the
 * provider and builds a new instance, with no caching. One create overload takes a javax Provider
 * and wraps it through Providers.asDaggerProvider; the other takes a Dagger Provider directly.
 * newInstance constructs the service without a provider.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidActivityPlanningDialogService_Factory implements Factory<AndroidActivityPlanningDialogService> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public AndroidActivityPlanningDialogService_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }
  @Override
  public AndroidActivityPlanningDialogService get() {
    return newInstance(resourceManagerProvider.get());
  }
  public static AndroidActivityPlanningDialogService_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidActivityPlanningDialogService_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }
  public static AndroidActivityPlanningDialogService_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidActivityPlanningDialogService_Factory(resourceManagerProvider);
  }
  public static AndroidActivityPlanningDialogService newInstance(ResourceManager resourceManager) {
    return new AndroidActivityPlanningDialogService(resourceManager);
  }
}
