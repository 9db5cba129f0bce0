/*
 * Supplies Dagger with an AuditLogFhirDbService by giving an AndroidAuditLogFHIRDBService to the
 * module's provider method. The get method fetches the implementation from its provider and passes
 * it with the module to the static provide method. That method returns the module's result under
 * the interface type once it has been checked for null.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.database.AndroidAuditLogFHIRDBService;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideAuditLogFhirDbServiceFactory implements Factory<AuditLogFhirDbService> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidAuditLogFHIRDBService> implProvider;

  public AndroidCoreIocModule_ProvideAuditLogFhirDbServiceFactory(AndroidCoreIocModule module,
      Provider<AndroidAuditLogFHIRDBService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuditLogFhirDbService get() {
    // The implementation is looked up anew on each call, so whether the same database service is
    // shared depends on implProvider's scoping.
    return provideAuditLogFhirDbService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideAuditLogFhirDbServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidAuditLogFHIRDBService> implProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type before building the factory.
    return new AndroidCoreIocModule_ProvideAuditLogFhirDbServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideAuditLogFhirDbServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidAuditLogFHIRDBService> implProvider) {
    return new AndroidCoreIocModule_ProvideAuditLogFhirDbServiceFactory(module, implProvider);
  }

  public static AuditLogFhirDbService provideAuditLogFhirDbService(AndroidCoreIocModule instance,
      AndroidAuditLogFHIRDBService impl) {
    // Throws a NullPointerException if the module returns null, so audit-log users never get a
    // null service.
    return Preconditions.checkNotNullFromProvides(instance.provideAuditLogFhirDbService(impl));
  }
}
