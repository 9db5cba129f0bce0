/*
 * Supplies AndroidRequestDecisionDialogService instances to Dagger by resolving the
 * ResourceManager provider on each get() and passing it to the constructor; no members are
 * injected afterwards.
 */
package com.privivio.cura.client.component.request;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidRequestDecisionDialogService_Factory implements Factory<AndroidRequestDecisionDialogService> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public AndroidRequestDecisionDialogService_Factory(
      Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AndroidRequestDecisionDialogService get() {
    return newInstance(resourceManagerProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so both provider types lead to
   * the same factory.
   */
  public static AndroidRequestDecisionDialogService_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidRequestDecisionDialogService_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static AndroidRequestDecisionDialogService_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidRequestDecisionDialogService_Factory(resourceManagerProvider);
  }

  /**
   * Builds the service directly from an already resolved ResourceManager; get() delegates to this
   * step.
   */
  public static AndroidRequestDecisionDialogService newInstance(
      ResourceManager resourceManager) {
    return new AndroidRequestDecisionDialogService(resourceManager);
  }
}
