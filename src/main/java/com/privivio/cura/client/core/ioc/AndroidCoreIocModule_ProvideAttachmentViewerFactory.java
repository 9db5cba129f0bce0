/*
 * Supplies Dagger with an AttachmentViewer by handing an AttachmentViewerService to the module,
 * whose provider method returns the viewer type. The get method pulls the service from its
 * provider and passes it with the module to the static provide method, which returns the module's
 * result after a null check.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.component.attachments.AttachmentViewer;
import com.privivio.cura.client.core.util.AttachmentViewerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideAttachmentViewerFactory implements Factory<AttachmentViewer> {
  private final AndroidCoreIocModule module;

  private final Provider<AttachmentViewerService> implProvider;

  public AndroidCoreIocModule_ProvideAttachmentViewerFactory(AndroidCoreIocModule module,
      Provider<AttachmentViewerService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AttachmentViewer get() {
    // The service is requested from implProvider on each get, so this factory holds no viewer of
    // its own.
    return provideAttachmentViewer(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideAttachmentViewerFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AttachmentViewerService> implProvider) {
    return new AndroidCoreIocModule_ProvideAttachmentViewerFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideAttachmentViewerFactory create(
      AndroidCoreIocModule module, Provider<AttachmentViewerService> implProvider) {
    return new AndroidCoreIocModule_ProvideAttachmentViewerFactory(module, implProvider);
  }

  public static AttachmentViewer provideAttachmentViewer(AndroidCoreIocModule instance,
      AttachmentViewerService impl) {
    // Fails with a NullPointerException if the module's provider method returns null for the given
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentViewer(impl));
  }
}
