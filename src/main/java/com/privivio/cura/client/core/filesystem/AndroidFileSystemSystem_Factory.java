/*
 * Creates AndroidFileSystemSystem objects for dependency injection from a Context provider. get()
 * takes a Context from the provider and passes it to newInstance, which calls the constructor, so
 * each call gives a new instance. The javax.inject create overload adapts its provider with
 * Providers.asDaggerProvider before building the same factory.
 */
package com.privivio.cura.client.core.filesystem;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidFileSystemSystem_Factory implements Factory<AndroidFileSystemSystem> {
  private final Provider<Context> contextProvider;

  public AndroidFileSystemSystem_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidFileSystemSystem get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidFileSystemSystem_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AndroidFileSystemSystem_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidFileSystemSystem_Factory create(Provider<Context> contextProvider) {
    return new AndroidFileSystemSystem_Factory(contextProvider);
  }

  public static AndroidFileSystemSystem newInstance(Context context) {
    return new AndroidFileSystemSystem(context);
  }
}
