/*
 * Builds AttachmentViewerService instances for dependency injection from three providers, one per
 * constructor argument. The static create overloads wrap the providers, converting javax.inject
 * ones with Providers.asDaggerProvider, and newInstance builds the service directly from already
 * resolved objects.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AttachmentViewerService_Factory implements Factory<AttachmentViewerService> {
  /**
   * Providers are resolved lazily: nothing is fetched from them until get() runs.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AttachmentViewerService_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AttachmentViewerService get() {
    // Each call asks all three providers afresh and constructs a new service, so any sharing of
    // one instance depends on scoping applied outside this class.
    return newInstance(navigationServiceProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get());
  }

  public static AttachmentViewerService_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // Adapts plain javax.inject providers to the Dagger provider type the constructor requires.
    return new AttachmentViewerService_Factory(Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static AttachmentViewerService_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new AttachmentViewerService_Factory(navigationServiceProvider, dialogServiceProvider, resourceManagerProvider);
  }

  /**
   * Bypasses the providers entirely; the caller supplies the three collaborators.
   */
  public static AttachmentViewerService newInstance(NavigationService navigationService,
      DialogService dialogService, ResourceManager resourceManager) {
    return new AttachmentViewerService(navigationService, dialogService, resourceManager);
  }
}
