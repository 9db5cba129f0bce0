/*
 * Dagger factory that builds OrganizationService from nine dependencies, each reached through its
 * own provider. The static create overloads accept either javax.inject providers or Dagger's own
 * Provider type, and both yield a factory that holds Dagger providers. get then pulls one value
 * from every provider and hands them to newInstance, which calls the OrganizationService
 * constructor directly. Nothing is cached here, so each get call returns a new
 * OrganizationService; whether its dependencies are shared between instances depends on the
 * providers passed in.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.authorization.functionalprofile.FunctionalProfileResolver;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.domain.organization.FollowUpRolesConfigurationResolver;
import com.privivio.cura.client.core.domain.organization.LetterAddressingConfigResolver;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps raw-type and deprecation warnings from being reported for this class; runtime behaviour is
 * unaffected.
 */
@SuppressWarnings({
  "rawtypes",
  "deprecation"
})
public final class OrganizationService_Factory implements Factory<OrganizationService> {
  // Providers are stored rather than their values, so each dependency is resolved on every get
  // call, not once when the factory is constructed.
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<FollowUpRolesConfigurationResolver> followUpRolesConfigurationResolverProvider;

  private final Provider<LetterAddressingConfigResolver> letterAddressingConfigResolverProvider;

  private final Provider<FunctionalProfileResolver> functionalProfileResolverProvider;

  private final Provider<AuditLogService> auditLogServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  // Stores the nine providers exactly as given, with no null checks; a null provider is only
  // noticed later, as a NullPointerException, when get calls it.
  public OrganizationService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<FollowUpRolesConfigurationResolver> followUpRolesConfigurationResolverProvider,
      Provider<LetterAddressingConfigResolver> letterAddressingConfigResolverProvider,
      Provider<FunctionalProfileResolver> functionalProfileResolverProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.activityCatalogueResolverProvider = activityCatalogueResolverProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.followUpRolesConfigurationResolverProvider = followUpRolesConfigurationResolverProvider;
    this.letterAddressingConfigResolverProvider = letterAddressingConfigResolverProvider;
    this.functionalProfileResolverProvider = functionalProfileResolverProvider;
    this.auditLogServiceProvider = auditLogServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
  }

  // Resolves the providers in constructor-parameter order and builds a fresh instance; if any
  // provider throws, no OrganizationService is created and the exception propagates to the caller.
  @Override
  public OrganizationService get() {
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), activityCatalogueResolverProvider.get(), citizenCareProviderServiceProvider.get(), followUpRolesConfigurationResolverProvider.get(), letterAddressingConfigResolverProvider.get(), functionalProfileResolverProvider.get(), auditLogServiceProvider.get(), settingServiceWrapperProvider.get());
  }

  // Entry point for callers holding standard javax.inject providers: each one is wrapped with
  // Providers.asDaggerProvider so it fits the constructor, which accepts only Dagger's own
  // Provider type.
  public static OrganizationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<FollowUpRolesConfigurationResolver> followUpRolesConfigurationResolverProvider,
      javax.inject.Provider<LetterAddressingConfigResolver> letterAddressingConfigResolverProvider,
      javax.inject.Provider<FunctionalProfileResolver> functionalProfileResolverProvider,
      javax.inject.Provider<AuditLogService> auditLogServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new OrganizationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(activityCatalogueResolverProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(followUpRolesConfigurationResolverProvider), Providers.asDaggerProvider(letterAddressingConfigResolverProvider), Providers.asDaggerProvider(functionalProfileResolverProvider), Providers.asDaggerProvider(auditLogServiceProvider), Providers.asDaggerProvider(settingServiceWrapperProvider));
  }

  // Overload for providers that already have Dagger's Provider type; they are passed straight
  // through, so no adapter sits between get and the underlying provider.
  public static OrganizationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<FollowUpRolesConfigurationResolver> followUpRolesConfigurationResolverProvider,
      Provider<LetterAddressingConfigResolver> letterAddressingConfigResolverProvider,
      Provider<FunctionalProfileResolver> functionalProfileResolverProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new OrganizationService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, activityCatalogueResolverProvider, citizenCareProviderServiceProvider, followUpRolesConfigurationResolverProvider, letterAddressingConfigResolverProvider, functionalProfileResolverProvider, auditLogServiceProvider, settingServiceWrapperProvider);
  }

  // Builds the service from already-resolved values and bypasses providers entirely; the arguments
  // are forwarded by position, so their order must stay in step with the OrganizationService
  // constructor, and get relies on that same order.
  public static OrganizationService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      ActivityCatalogueResolver activityCatalogueResolver,
      CitizenCareProviderService citizenCareProviderService,
      FollowUpRolesConfigurationResolver followUpRolesConfigurationResolver,
      LetterAddressingConfigResolver letterAddressingConfigResolver,
      FunctionalProfileResolver functionalProfileResolver, AuditLogService auditLogService,
      SettingServiceWrapper settingServiceWrapper) {
    return new OrganizationService(fhirServiceWrapper, fhirServiceOnlineWrapper, activityCatalogueResolver, citizenCareProviderService, followUpRolesConfigurationResolver, letterAddressingConfigResolver, functionalProfileResolver, auditLogService, settingServiceWrapper);
  }
}
