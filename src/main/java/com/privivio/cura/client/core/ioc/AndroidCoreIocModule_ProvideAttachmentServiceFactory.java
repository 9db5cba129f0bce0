/*
 * Supplies Dagger with an AttachmentService built by the module from an AndroidAttachmentService.
 * The get method takes the implementation from its provider and passes it with the module to the
 * static provide method, which runs the module method and null-checks the result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.attachment.AndroidAttachmentService;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideAttachmentServiceFactory implements Factory<AttachmentService> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidAttachmentService> implProvider;

  public AndroidCoreIocModule_ProvideAttachmentServiceFactory(AndroidCoreIocModule module,
      Provider<AndroidAttachmentService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AttachmentService get() {
    // Resolves the implementation on every call, so instance sharing is decided by how
    // implProvider is scoped.
    return provideAttachmentService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideAttachmentServiceFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<AndroidAttachmentService> implProvider) {
    // Adapts a javax.inject provider to Dagger's Provider so callers holding either type can build
    // this factory.
    return new AndroidCoreIocModule_ProvideAttachmentServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideAttachmentServiceFactory create(AndroidCoreIocModule module,
      Provider<AndroidAttachmentService> implProvider) {
    return new AndroidCoreIocModule_ProvideAttachmentServiceFactory(module, implProvider);
  }

  public static AttachmentService provideAttachmentService(AndroidCoreIocModule instance,
      AndroidAttachmentService impl) {
    // Turns a null from the module method into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentService(impl));
  }
}
