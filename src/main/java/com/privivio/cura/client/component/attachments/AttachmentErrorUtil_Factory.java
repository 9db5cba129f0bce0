/*
 * Dagger factory that builds AttachmentErrorUtil from providers of its two dependencies. get
 * resolves both providers and delegates to newInstance. The two create overloads differ only in
 * provider type: javax.inject providers are adapted with Providers.asDaggerProvider, and the
 * overload taking Dagger providers uses them directly.
 */
package com.privivio.cura.client.component.attachments;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AttachmentErrorUtil_Factory implements Factory<AttachmentErrorUtil> {
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AttachmentErrorUtil_Factory(Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AttachmentErrorUtil get() {
    // Both providers are asked on each call, and newInstance constructs a new AttachmentErrorUtil
    // every time.
    return newInstance(dialogServiceProvider.get(), resourceManagerProvider.get());
  }

  public static AttachmentErrorUtil_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new AttachmentErrorUtil_Factory(Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static AttachmentErrorUtil_Factory create(Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new AttachmentErrorUtil_Factory(dialogServiceProvider, resourceManagerProvider);
  }

  public static AttachmentErrorUtil newInstance(DialogService dialogService,
      ResourceManager resourceManager) {
    return new AttachmentErrorUtil(dialogService, resourceManager);
  }
}
