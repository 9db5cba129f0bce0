/*
 * Builds AndroidLockedResourcesCacheUpdateManager instances for Dagger from a Context provider.
 * Each get asks the provider for a Context and constructs a new manager, so each call creates a
 * new cache object over the same named store.
 */
package com.privivio.cura.client.core.cache;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidLockedResourcesCacheUpdateManager_Factory implements Factory<AndroidLockedResourcesCacheUpdateManager> {
  private final Provider<Context> contextProvider;

  public AndroidLockedResourcesCacheUpdateManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidLockedResourcesCacheUpdateManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider so that both create overloads end up holding the same Dagger
   * Provider type.
   */
  public static AndroidLockedResourcesCacheUpdateManager_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AndroidLockedResourcesCacheUpdateManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidLockedResourcesCacheUpdateManager_Factory create(
      Provider<Context> contextProvider) {
    return new AndroidLockedResourcesCacheUpdateManager_Factory(contextProvider);
  }

  public static AndroidLockedResourcesCacheUpdateManager newInstance(Context context) {
    return new AndroidLockedResourcesCacheUpdateManager(context);
  }
}
