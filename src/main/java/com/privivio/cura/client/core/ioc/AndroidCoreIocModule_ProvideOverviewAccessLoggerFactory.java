/*
 * Produces an OverviewAccessLogger from an AuditLogger by handing the logger to the module's
 * provideOverviewAccessLogger. The module method, not this factory, decides how the AuditLogger
 * becomes the returned value. get() resolves the AuditLogger and forwards it, and the result is
 * null-checked.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.service.fhir.OverviewAccessLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideOverviewAccessLoggerFactory implements Factory<OverviewAccessLogger> {
  private final AndroidCoreIocModule module;

  /**
   * Its AuditLogger is the only input the module method receives when building the
   * OverviewAccessLogger.
   */
  private final Provider<AuditLogger> implProvider;

  public AndroidCoreIocModule_ProvideOverviewAccessLoggerFactory(AndroidCoreIocModule module,
      Provider<AuditLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OverviewAccessLogger get() {
    return provideOverviewAccessLogger(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideOverviewAccessLoggerFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AuditLogger> implProvider) {
    return new AndroidCoreIocModule_ProvideOverviewAccessLoggerFactory(module, Providers.asDaggerProvider(implProvider));
  }

  /**
   * Overload for callers that already hold a dagger.internal.Provider, which is stored without
   * wrapping.
   */
  public static AndroidCoreIocModule_ProvideOverviewAccessLoggerFactory create(
      AndroidCoreIocModule module, Provider<AuditLogger> implProvider) {
    return new AndroidCoreIocModule_ProvideOverviewAccessLoggerFactory(module, implProvider);
  }

  public static OverviewAccessLogger provideOverviewAccessLogger(AndroidCoreIocModule instance,
      AuditLogger impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideOverviewAccessLogger(impl));
  }
}
