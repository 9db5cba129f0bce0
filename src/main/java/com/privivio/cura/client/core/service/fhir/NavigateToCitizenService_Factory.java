/*
 * Dagger factory that builds NavigateToCitizenService from twelve providers, one per constructor
 * argument, held in the same order as the service constructor. get() asks each provider for a
 * value once and passes the results to newInstance, so every call yields a new service and the
 * factory keeps no instance of its own. The two create overloads differ only in the provider type
 * they accept: the javax.inject overload adapts each argument with Providers.asDaggerProvider
 * before building the factory, the other stores its arguments as given. newInstance lets code that
 * already holds the twelve dependencies build the service without any providers.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.CitizenDataAccessReasonDialogService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Both warning kinds are silenced for the whole class, covering its provider fields and both
 * create overloads.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigateToCitizenService_Factory implements Factory<NavigateToCitizenService> {
  // Every field stores a provider rather than a resolved dependency, so no dependency is obtained
  // until get() is called.
  private final Provider<UserContext> userContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<DataAccessOnlineService> dataAccessOnlineServiceProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<CitizenDataAccessReasonDialogService> citizenDataAccessReasonDialogServiceProvider;

  private final Provider<AuditLogService> auditLogServiceProvider;

  private final Provider<ExtendedCitizenSearchDialogService> extendedCitizenSearchDialogServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  // The twelve parameters have distinct provider types, so passing two of them in swapped order
  // fails to compile rather than wiring the wrong service.
  public NavigateToCitizenService_Factory(Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<DataAccessOnlineService> dataAccessOnlineServiceProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CitizenDataAccessReasonDialogService> citizenDataAccessReasonDialogServiceProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<ExtendedCitizenSearchDialogService> extendedCitizenSearchDialogServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.dataAccessOnlineServiceProvider = dataAccessOnlineServiceProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.citizenDataAccessReasonDialogServiceProvider = citizenDataAccessReasonDialogServiceProvider;
    this.auditLogServiceProvider = auditLogServiceProvider;
    this.extendedCitizenSearchDialogServiceProvider = extendedCitizenSearchDialogServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
  }

  @Override
  public NavigateToCitizenService get() {
    // Providers are resolved left to right in constructor order; if one of them throws, the later
    // providers are not asked and no service is built.
    return newInstance(userContextProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), dataAccessOnlineServiceProvider.get(), curaLoggerProvider.get(), citizenSwitcherServiceProvider.get(), citizenDataAccessReasonDialogServiceProvider.get(), auditLogServiceProvider.get(), extendedCitizenSearchDialogServiceProvider.get(), citizenCareProviderServiceProvider.get(), featureConfigurationServiceProvider.get(), valueSetServiceProvider.get());
  }

  // Accepts standard javax.inject providers so callers outside Dagger's own provider type can
  // still build the factory.
  public static NavigateToCitizenService_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<DataAccessOnlineService> dataAccessOnlineServiceProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CitizenDataAccessReasonDialogService> citizenDataAccessReasonDialogServiceProvider,
      javax.inject.Provider<AuditLogService> auditLogServiceProvider,
      javax.inject.Provider<ExtendedCitizenSearchDialogService> extendedCitizenSearchDialogServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
    // Each argument is adapted with Providers.asDaggerProvider in the same position, so the
    // resulting factory matches one built through the other overload.
    return new NavigateToCitizenService_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(dataAccessOnlineServiceProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(citizenDataAccessReasonDialogServiceProvider), Providers.asDaggerProvider(auditLogServiceProvider), Providers.asDaggerProvider(extendedCitizenSearchDialogServiceProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider));
  }

  // Overload for providers already of Dagger's type; no adaptation step is needed, so they are
  // passed straight to the constructor.
  public static NavigateToCitizenService_Factory create(
      Provider<UserContext> userContextProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<DataAccessOnlineService> dataAccessOnlineServiceProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CitizenDataAccessReasonDialogService> citizenDataAccessReasonDialogServiceProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<ExtendedCitizenSearchDialogService> extendedCitizenSearchDialogServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    // The factory keeps these exact provider objects, so later get() calls see whatever each
    // provider returns at that time.
    return new NavigateToCitizenService_Factory(userContextProvider, asyncExecutorProvider, dialogServiceProvider, dataAccessOnlineServiceProvider, curaLoggerProvider, citizenSwitcherServiceProvider, citizenDataAccessReasonDialogServiceProvider, auditLogServiceProvider, extendedCitizenSearchDialogServiceProvider, citizenCareProviderServiceProvider, featureConfigurationServiceProvider, valueSetServiceProvider);
  }

  // Builds the service directly from resolved dependencies, with the same argument order as the
  // NavigateToCitizenService constructor.
  public static NavigateToCitizenService newInstance(UserContext userContext,
      AsyncExecutor asyncExecutor, DialogService dialogService,
      DataAccessOnlineService dataAccessOnlineService, CuraLogger curaLogger,
      CitizenSwitcherService citizenSwitcherService,
      CitizenDataAccessReasonDialogService citizenDataAccessReasonDialogService,
      AuditLogService auditLogService,
      ExtendedCitizenSearchDialogService extendedCitizenSearchDialogService,
      CitizenCareProviderService citizenCareProviderService,
      FeatureConfigurationService featureConfigurationService, ValueSetService valueSetService) {
    // A new service is created on each call; nothing here caches or shares the instance between
    // calls.
    return new NavigateToCitizenService(userContext, asyncExecutor, dialogService, dataAccessOnlineService, curaLogger, citizenSwitcherService, citizenDataAccessReasonDialogService, auditLogService, extendedCitizenSearchDialogService, citizenCareProviderService, featureConfigurationService, valueSetService);
  }
}
