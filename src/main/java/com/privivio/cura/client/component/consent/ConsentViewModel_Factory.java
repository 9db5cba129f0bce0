/*
 * Builds ConsentViewModel instances for Dagger in two stages: it first calls the ten-argument
 * ConsentViewModel constructor, then sets nine more dependencies through
 * DialogViewModel2_MembersInjector. Each dependency comes from its own Provider, and providers are
 * asked for values only inside get(), not when the factory is built. Four types (AsyncExecutor,
 * DialogService, NavigationService, ResourceManager) appear twice, once for the constructor and
 * once for member injection. The static create overloads and newInstance are further entry points
 * to the same construction.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentViewModel_Factory implements Factory<ConsentViewModel> {
  /**
   * The providers from here through settingServiceWrapperProvider feed the ConsentViewModel
   * constructor, in this order.
   */
  private final Provider<ConsentService> consentServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<GuardianService> guardianServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  /**
   * The providers from here on feed member injection in get(); this one is separate from
   * asyncExecutorProvider, so the constructor and the injected member may receive different
   * AsyncExecutor objects, depending on how each is bound.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Second DialogService source, used only for member injection, like asyncExecutorProvider2.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  /**
   * Second NavigationService source, used only for member injection.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  /**
   * Second ResourceManager source, used only for member injection.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  /**
   * TimestampService, ViewModelStorage, CuraLogger, FhirServiceWrapper and CuraMergeService reach
   * the view model in this factory only through member injection, not through its constructor.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory performs
   * no dependency lookups. Arguments are positional and several share a type, so swapping two of
   * the same type would still compile but wire the wrong dependency.
   */
  public ConsentViewModel_Factory(Provider<ConsentService> consentServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.consentServiceProvider = consentServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.guardianServiceProvider = guardianServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public ConsentViewModel get() {
    // Every call builds a fresh ConsentViewModel through newInstance; whether the dependencies
    // themselves are shared between instances depends on what each provider returns.
    ConsentViewModel instance = newInstance(consentServiceProvider.get(), valueSetServiceProvider.get(), userAuthorizerProvider.get(), guardianServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), settingServiceWrapperProvider.get());
    // Member injection runs after the constructor returns, so the ConsentViewModel constructor
    // cannot rely on any of these nine members; dropping one of these lines would leave that
    // member without a value from this factory.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers: each is adapted once with
   * Providers.asDaggerProvider and passed on in the same order, so get() only ever works with
   * Dagger's Provider type.
   */
  public static ConsentViewModel_Factory create(
      javax.inject.Provider<ConsentService> consentServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ConsentViewModel_Factory(Providers.asDaggerProvider(consentServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(guardianServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; it passes them straight to the
   * constructor without adapting them.
   */
  public static ConsentViewModel_Factory create(Provider<ConsentService> consentServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ConsentViewModel_Factory(consentServiceProvider, valueSetServiceProvider, userAuthorizerProvider, guardianServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, settingServiceWrapperProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor stage; a view model made here lacks the nine injected members until
   * they are set separately, as get() does.
   */
  public static ConsentViewModel newInstance(ConsentService consentService,
      ValueSetService valueSetService, UserAuthorizer userAuthorizer,
      GuardianService guardianService, ResourceManager resourceManager,
      CitizenContext citizenContext, NavigationService navigationService,
      DialogService dialogService, AsyncExecutor asyncExecutor,
      SettingServiceWrapper settingServiceWrapper) {
    return new ConsentViewModel(consentService, valueSetService, userAuthorizer, guardianService, resourceManager, citizenContext, navigationService, dialogService, asyncExecutor, settingServiceWrapper);
  }
}
