/*
 * Supplies Dagger with a CitizenInternalContactService by passing
 * CitizenInternalContactServiceImpl through the module's provider method. The get method takes the
 * implementation from its provider and calls the static provide method with it and the module.
 * That method returns the module's result under the interface type after rejecting null.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.impl.CitizenInternalContactServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideCitizenInternalContactServiceFactory implements Factory<CitizenInternalContactService> {
  private final AndroidCoreIocModule module;

  private final Provider<CitizenInternalContactServiceImpl> implProvider;

  public AndroidCoreIocModule_ProvideCitizenInternalContactServiceFactory(
      AndroidCoreIocModule module, Provider<CitizenInternalContactServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CitizenInternalContactService get() {
    // Resolves the implementation on each call, so whether callers share one contact service is
    // decided by implProvider's scoping.
    return provideCitizenInternalContactService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideCitizenInternalContactServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<CitizenInternalContactServiceImpl> implProvider) {
    // Converts the javax.inject provider to Dagger's Provider, so both create overloads yield the
    // same factory type.
    return new AndroidCoreIocModule_ProvideCitizenInternalContactServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideCitizenInternalContactServiceFactory create(
      AndroidCoreIocModule module, Provider<CitizenInternalContactServiceImpl> implProvider) {
    return new AndroidCoreIocModule_ProvideCitizenInternalContactServiceFactory(module, implProvider);
  }

  public static CitizenInternalContactService provideCitizenInternalContactService(
      AndroidCoreIocModule instance, CitizenInternalContactServiceImpl impl) {
    // Throws a NullPointerException if the module's provider method returns null, so injection
    // sites always receive a service object.
    return Preconditions.checkNotNullFromProvides(instance.provideCitizenInternalContactService(impl));
  }
}
