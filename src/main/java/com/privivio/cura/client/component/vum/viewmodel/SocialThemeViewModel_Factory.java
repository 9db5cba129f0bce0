/*
 * Dagger factory for SocialThemeViewModel. Each get() resolves the ResourceManager provider again
 * and constructs a new view model that has not been initialised, so callers must still call init.
 * The create overloads accept javax.inject providers, wrapped through Providers.asDaggerProvider,
 * or Dagger providers as given. newInstance skips providers and takes the ResourceManager
 * directly.
 */
package com.privivio.cura.client.component.vum.viewmodel;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SocialThemeViewModel_Factory implements Factory<SocialThemeViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public SocialThemeViewModel_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SocialThemeViewModel get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static SocialThemeViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new SocialThemeViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static SocialThemeViewModel_Factory create(Provider<ResourceManager> resourceManagerProvider) {
    return new SocialThemeViewModel_Factory(resourceManagerProvider);
  }

  public static SocialThemeViewModel newInstance(ResourceManager resourceManager) {
    return new SocialThemeViewModel(resourceManager);
  }
}
