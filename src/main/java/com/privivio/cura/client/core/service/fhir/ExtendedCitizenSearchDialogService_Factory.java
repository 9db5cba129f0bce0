/*
 * Dagger factory that builds ExtendedCitizenSearchDialogService from one provider per constructor
 * dependency. The providers are stored in the same order as the service's constructor parameters,
 * and each get() asks every provider for its value and calls the constructor through newInstance.
 * The two create overloads differ only in whether they take javax.inject providers, which are
 * adapted first, or Dagger's own Provider type.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps no cached instance, so scoping such as a singleton must be applied by whatever holds this
 * factory.
 */
public final class ExtendedCitizenSearchDialogService_Factory implements Factory<ExtendedCitizenSearchDialogService> {
  /**
   * Each field below supplies the service dependency of the same name and is read afresh on every
   * get() call.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<SettingServiceWrapper> settingServiceProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<AuditLogService> auditLogServiceProvider;

  /**
   * Only stores the providers; none is called here, so building the factory does not create any
   * dependency.
   */
  public ExtendedCitizenSearchDialogService_Factory(Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, Provider<SettingServiceWrapper> settingServiceProvider, Provider<LoginHierarchyService> loginHierarchyServiceProvider, Provider<CitizenService> citizenServiceProvider, Provider<CitizenCareProviderService> citizenCareProviderServiceProvider, Provider<AuditLogService> auditLogServiceProvider) {  
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.settingServiceProvider = settingServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.auditLogServiceProvider = auditLogServiceProvider;
  }

  @Override
  public ExtendedCitizenSearchDialogService get() {  
    // Calls all six providers each time in constructor order and returns a new service, so two
    // get() calls give two distinct instances.
    return newInstance(fhirServiceOnlineWrapperProvider.get(), settingServiceProvider.get(), loginHierarchyServiceProvider.get(), citizenServiceProvider.get(), citizenCareProviderServiceProvider.get(), auditLogServiceProvider.get());
  }

  /**
   * Takes standard javax.inject providers and wraps each one with Providers.asDaggerProvider
   * before passing them to the constructor in the same order.
   */
  public static ExtendedCitizenSearchDialogService_Factory create(javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, javax.inject.Provider<SettingServiceWrapper> settingServiceProvider, javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider, javax.inject.Provider<CitizenService> citizenServiceProvider, javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider, javax.inject.Provider<AuditLogService> auditLogServiceProvider) {
    return new ExtendedCitizenSearchDialogService_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(settingServiceProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(auditLogServiceProvider));
  }

  /**
   * Takes Dagger providers that need no wrapping and passes them straight to the constructor.
   */
  public static ExtendedCitizenSearchDialogService_Factory create(Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, Provider<SettingServiceWrapper> settingServiceProvider, Provider<LoginHierarchyService> loginHierarchyServiceProvider, Provider<CitizenService> citizenServiceProvider, Provider<CitizenCareProviderService> citizenCareProviderServiceProvider, Provider<AuditLogService> auditLogServiceProvider) {
    return new ExtendedCitizenSearchDialogService_Factory(fhirServiceOnlineWrapperProvider, settingServiceProvider, loginHierarchyServiceProvider, citizenServiceProvider, citizenCareProviderServiceProvider, auditLogServiceProvider);
  }

  /**
   * Calls the service constructor directly with ready-made dependencies, with no provider
   * involved.
   */
  public static ExtendedCitizenSearchDialogService newInstance(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, SettingServiceWrapper settingService, LoginHierarchyService loginHierarchyService, CitizenService citizenService, CitizenCareProviderService citizenCareProviderService, AuditLogService auditLogService) {
    return new ExtendedCitizenSearchDialogService(fhirServiceOnlineWrapper, settingService, loginHierarchyService, citizenService, citizenCareProviderService, auditLogService);
  }
}
