/*
 * Creates CareHomeTaskService instances for dependency injection from five providers, one per
 * constructor argument. The providers are stored at construction, and each is asked for a value
 * only when get() runs, so every get() call builds a new service from whatever the providers
 * return at that moment. The two create overloads differ only in provider type: the javax.inject
 * form is wrapped through Providers.asDaggerProvider, while the Dagger form is used as is.
 * newInstance is the single place the service constructor is called, so argument order there must
 * follow that constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareHomeTaskService_Factory implements Factory<CareHomeTaskService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<SettingServiceWrapper> settingServiceProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public CareHomeTaskService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.settingServiceProvider = settingServiceProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public CareHomeTaskService get() {
    // Provider values are fetched in constructor-argument order and passed straight to
    // newInstance.
    return newInstance(fhirServiceWrapperProvider.get(), settingServiceProvider.get(), curaLoggerProvider.get(), loginHierarchyServiceProvider.get(), fhirServiceOnlineWrapperProvider.get());
  }

  public static CareHomeTaskService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    // Each javax.inject provider is adapted so the factory only ever holds Dagger providers.
    return new CareHomeTaskService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(settingServiceProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static CareHomeTaskService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new CareHomeTaskService_Factory(fhirServiceWrapperProvider, settingServiceProvider, curaLoggerProvider, loginHierarchyServiceProvider, fhirServiceOnlineWrapperProvider);
  }

  public static CareHomeTaskService newInstance(FhirServiceWrapper fhirServiceWrapper,
      SettingServiceWrapper settingService, CuraLogger curaLogger,
      LoginHierarchyService loginHierarchyService,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new CareHomeTaskService(fhirServiceWrapper, settingService, curaLogger, loginHierarchyService, fhirServiceOnlineWrapper);
  }
}
