/*
 * Builds CaptureAudioViewModel instances for Dagger. It keeps one provider for each constructor
 * dependency, and every call to get takes a value from each provider and passes them to the
 * constructor through newInstance, so each call yields a new view model. The two create overloads
 * accept either javax.inject or Dagger providers; the javax.inject ones are wrapped with
 * Providers.asDaggerProvider, so the factory itself always works with Dagger's Provider type. The
 * static newInstance lets callers construct the view model directly from ready dependencies.
 */
package com.privivio.cura.client.core.attachment;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.AttachmentViewerService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaptureAudioViewModel_Factory implements Factory<CaptureAudioViewModel> {
  /**
   * Each provider is queried again on every get call, rather than once when the factory is built.
   */
  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AttachmentViewerService> attachmentViewerServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AttachmentService> attachmentServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  public CaptureAudioViewModel_Factory(Provider<CuraLogger> curaLoggerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AttachmentViewerService> attachmentViewerServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AttachmentService> attachmentServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    this.curaLoggerProvider = curaLoggerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.attachmentViewerServiceProvider = attachmentViewerServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.attachmentServiceProvider = attachmentServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
  }

  @Override
  public CaptureAudioViewModel get() {
    // The argument order here must match the constructor's parameter order, from the logger
    // through to the async executor.
    return newInstance(curaLoggerProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), attachmentViewerServiceProvider.get(), resourceManagerProvider.get(), attachmentServiceProvider.get(), asyncExecutorProvider.get());
  }

  public static CaptureAudioViewModel_Factory create(
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AttachmentViewerService> attachmentViewerServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AttachmentService> attachmentServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider) {
    // Adapts each javax.inject provider to Dagger's Provider before delegating to the constructor.
    return new CaptureAudioViewModel_Factory(Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(attachmentViewerServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(attachmentServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider));
  }

  public static CaptureAudioViewModel_Factory create(Provider<CuraLogger> curaLoggerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AttachmentViewerService> attachmentViewerServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AttachmentService> attachmentServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    // Used when the providers are already of Dagger's type, so they are stored as given without
    // wrapping.
    return new CaptureAudioViewModel_Factory(curaLoggerProvider, dialogServiceProvider, navigationServiceProvider, attachmentViewerServiceProvider, resourceManagerProvider, attachmentServiceProvider, asyncExecutorProvider);
  }

  public static CaptureAudioViewModel newInstance(CuraLogger curaLogger,
      DialogService dialogService, NavigationService navigationService,
      AttachmentViewerService attachmentViewerService, ResourceManager resourceManager,
      AttachmentService attachmentService, AsyncExecutor asyncExecutor) {
    // Calls the @Inject constructor directly; all configuration, such as initialize, remains the
    // caller's job afterwards.
    return new CaptureAudioViewModel(curaLogger, dialogService, navigationService, attachmentViewerService, resourceManager, attachmentService, asyncExecutor);
  }
}
