/*
 * Dagger Factory that constructs AndroidLoginHierarchyService from three providers. It calls each
 * provider once per get() and passes the results to newInstance. One create overload adapts
 * javax.inject providers to Dagger's Provider, and the other takes Dagger providers directly.
 */
package com.privivio.cura.client.core.context;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.OrganizationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidLoginHierarchyService_Factory implements Factory<AndroidLoginHierarchyService> {
  private final Provider<LoginHierarchy> loginHierarchyProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  public AndroidLoginHierarchyService_Factory(Provider<LoginHierarchy> loginHierarchyProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CuraLogger> curaLoggerProvider) {
    this.loginHierarchyProvider = loginHierarchyProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.curaLoggerProvider = curaLoggerProvider;
  }

  @Override
  public AndroidLoginHierarchyService get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order:
    // loginHierarchy, organizationService, curaLogger.
    return newInstance(loginHierarchyProvider.get(), organizationServiceProvider.get(), curaLoggerProvider.get());
  }

  public static AndroidLoginHierarchyService_Factory create(
      javax.inject.Provider<LoginHierarchy> loginHierarchyProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so the stored fields
    // all share Dagger's Provider type.
    return new AndroidLoginHierarchyService_Factory(Providers.asDaggerProvider(loginHierarchyProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(curaLoggerProvider));
  }

  public static AndroidLoginHierarchyService_Factory create(
      Provider<LoginHierarchy> loginHierarchyProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CuraLogger> curaLoggerProvider) {
    return new AndroidLoginHierarchyService_Factory(loginHierarchyProvider, organizationServiceProvider, curaLoggerProvider);
  }

  public static AndroidLoginHierarchyService newInstance(Object loginHierarchy,
      OrganizationService organizationService, CuraLogger curaLogger) {
    // The loginHierarchy argument arrives as Object and is cast here, so passing anything other
    // than a LoginHierarchy or null throws ClassCastException.
    return new AndroidLoginHierarchyService((LoginHierarchy) loginHierarchy, organizationService, curaLogger);
  }
}
