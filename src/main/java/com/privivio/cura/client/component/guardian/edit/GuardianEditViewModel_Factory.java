/*
 * Builds GuardianEditViewModel instances for the Dagger graph in two stages. First it constructs
 * the view model from seven providers. Then it sets nine more members through
 * DialogViewModel2_MembersInjector, using the remaining providers. The sixteen providers live in
 * final fields set once by the constructor, and get() asks each of them anew on every call, so
 * every call yields a separately constructed view model. The two create overloads differ only in
 * whether they accept javax.inject providers, which they adapt, or Dagger's own providers, which
 * they pass through unchanged. newInstance performs only the construction stage.
 */
package com.privivio.cura.client.component.guardian.edit;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so the graph can call get() whenever it needs a
 * GuardianEditViewModel. The class holds no state besides its providers.
 */
public final class GuardianEditViewModel_Factory implements Factory<GuardianEditViewModel> {
  /**
   * The first seven providers, up to and including userAuthorizerProvider, supply the view model's
   * constructor arguments in the order newInstance takes them.
   */
  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenIdentifierFormatModel> citizenIdentifierFormatModelProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<GuardianService> guardianServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * From here on the providers feed the members set after construction, in the same order as the
   * injection calls in get().
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * This DialogService provider is separate from dialogServiceProvider. That one supplies the
   * constructor argument and this one the injected member, so the two may hand out different
   * instances depending on how each is bound.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Likewise kept apart from resourceManagerProvider: that one feeds the constructor, this one the
   * injected ResourceManager member.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get().
   * Parameters are positional, and DialogService and ResourceManager each appear twice. Swapping
   * one same-typed pair therefore still compiles, but it silently routes the constructor value and
   * the member value the other way round.
   */
  public GuardianEditViewModel_Factory(Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenIdentifierFormatModel> citizenIdentifierFormatModelProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.citizenContextProvider = citizenContextProvider;
    this.citizenIdentifierFormatModelProvider = citizenIdentifierFormatModelProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.guardianServiceProvider = guardianServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public GuardianEditViewModel get() {
    // Construction must come first because the injection calls below need an existing object. Each
    // provider's get() is called once per call of this method.
    GuardianEditViewModel instance = newInstance(citizenContextProvider.get(), citizenIdentifierFormatModelProvider.get(), dialogServiceProvider.get(), guardianServiceProvider.get(), resourceManagerProvider.get(), valueSetServiceProvider.get(), userAuthorizerProvider.get());
    // The nine members are then set one at a time. Until the last injection line has run the
    // instance is only partly initialised, so it must not be handed out before the return.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, because the
   * constructor takes Dagger's own Provider type. The argument order is the same as the
   * constructor's, including both DialogService and both ResourceManager slots.
   */
  public static GuardianEditViewModel_Factory create(
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenIdentifierFormatModel> citizenIdentifierFormatModelProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new GuardianEditViewModel_Factory(Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenIdentifierFormatModelProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(guardianServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Passes Dagger's own providers straight to the constructor with no wrapping.
   */
  public static GuardianEditViewModel_Factory create(
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenIdentifierFormatModel> citizenIdentifierFormatModelProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new GuardianEditViewModel_Factory(citizenContextProvider, citizenIdentifierFormatModelProvider, dialogServiceProvider, guardianServiceProvider, resourceManagerProvider, valueSetServiceProvider, userAuthorizerProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor stage. The returned view model has none of the nine members that
   * get() injects afterwards, so a caller using this directly must inject those itself, for
   * example through GuardianEditViewModel_MembersInjector.
   */
  public static GuardianEditViewModel newInstance(CitizenContext citizenContext,
      CitizenIdentifierFormatModel citizenIdentifierFormatModel, DialogService dialogService,
      GuardianService guardianService, ResourceManager resourceManager,
      ValueSetService valueSetService, UserAuthorizer userAuthorizer) {
    return new GuardianEditViewModel(citizenContext, citizenIdentifierFormatModel, dialogService, guardianService, resourceManager, valueSetService, userAuthorizer);
  }
}
