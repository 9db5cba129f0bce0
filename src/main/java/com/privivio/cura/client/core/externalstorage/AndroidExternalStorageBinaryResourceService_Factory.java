/*
 * Creates AndroidExternalStorageBinaryResourceService objects for dependency injection from a
 * single provider of the URI service. Each get() call takes a value from that provider and hands
 * it to newInstance, which calls the constructor, so every call yields a new service object. The
 * javax.inject overload of create wraps its provider with Providers.asDaggerProvider, so both
 * overloads build the same factory. newInstance can also be called directly when a URI service is
 * already at hand.
 */
package com.privivio.cura.client.core.externalstorage;

import com.privivio.cura.client.core.service.externalstorage.ExternalStorageUriService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidExternalStorageBinaryResourceService_Factory implements Factory<AndroidExternalStorageBinaryResourceService> {
  private final Provider<ExternalStorageUriService> externalStorageUriServiceProvider;

  public AndroidExternalStorageBinaryResourceService_Factory(
      Provider<ExternalStorageUriService> externalStorageUriServiceProvider) {
    this.externalStorageUriServiceProvider = externalStorageUriServiceProvider;
  }

  @Override
  public AndroidExternalStorageBinaryResourceService get() {
    return newInstance(externalStorageUriServiceProvider.get());
  }

  public static AndroidExternalStorageBinaryResourceService_Factory create(
      javax.inject.Provider<ExternalStorageUriService> externalStorageUriServiceProvider) {
    return new AndroidExternalStorageBinaryResourceService_Factory(Providers.asDaggerProvider(externalStorageUriServiceProvider));
  }

  public static AndroidExternalStorageBinaryResourceService_Factory create(
      Provider<ExternalStorageUriService> externalStorageUriServiceProvider) {
    return new AndroidExternalStorageBinaryResourceService_Factory(externalStorageUriServiceProvider);
  }

  public static AndroidExternalStorageBinaryResourceService newInstance(
      ExternalStorageUriService externalStorageUriService) {
    return new AndroidExternalStorageBinaryResourceService(externalStorageUriService);
  }
}
