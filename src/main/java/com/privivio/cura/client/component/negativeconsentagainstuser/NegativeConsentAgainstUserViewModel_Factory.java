/*
 * Builds NegativeConsentAgainstUserViewModel objects on request for the Dagger graph, holding one
 * provider per dependency and resolving them anew on each get() call. Creation runs in two stages:
 * newInstance passes ten resolved values to the view model's constructor, then nine more values
 * are written onto the finished object through the static helpers of
 * DialogViewModel2_MembersInjector. Four types (AsyncExecutor, DialogService, NavigationService,
 * ResourceManager) are supplied twice, once for the constructor and once for field injection, each
 * from its own provider. The two create overloads differ only in whether the caller's providers
 * are javax.inject ones that need wrapping first.
 */
package com.privivio.cura.client.component.negativeconsentagainstuser;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Silences unchecked and raw-type warnings for the whole class; it has no effect on behaviour at
 * runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NegativeConsentAgainstUserViewModel_Factory implements Factory<NegativeConsentAgainstUserViewModel> {
  // The first ten providers, down to asyncExecutorProvider, feed the constructor call in get() in
  // exactly this order, so their positions must stay aligned with the parameter order of
  // newInstance.
  private final Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<GuardianService> guardianServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  // A second AsyncExecutor provider, kept apart from asyncExecutorProvider, whose value goes to
  // field injection rather than the constructor; whether both hand back the same object depends
  // only on how the two providers were bound.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  // Like asyncExecutorProvider2, this and the next two providers repeat types already passed to
  // the constructor and are used only in the field-injection stage.
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  // This provider and the ones after it have no constructor counterpart; they are consumed only by
  // the injection calls in get().
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Stores all nineteen providers without resolving any of them, so no dependency is built until
  // get() runs; a null provider is not rejected here and would only fail with a
  // NullPointerException once get() calls it.
  public NegativeConsentAgainstUserViewModel_Factory(
      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.negativeConsentAgainstUserServiceProvider = negativeConsentAgainstUserServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.guardianServiceProvider = guardianServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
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
  public NegativeConsentAgainstUserViewModel get() {
    // Every provider's get() is called once per invocation, so each view model receives whatever
    // that provider yields at that moment, a new object or a shared one depending on its binding.
    // The ten constructor arguments are passed by position, e.g. the tenth,
    // asyncExecutorProvider.get(), lands in newInstance's asyncExecutor parameter.
    NegativeConsentAgainstUserViewModel instance = newInstance(negativeConsentAgainstUserServiceProvider.get(), practitionerServiceProvider.get(), valueSetServiceProvider.get(), userAuthorizerProvider.get(), guardianServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get());
    // Field injection starts only after the constructor has returned, so none of the nine values
    // set from here on are available while the constructor body runs; code there can rely on its
    // parameters alone.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // The last injection; after it the instance is returned and the factory keeps no reference to
    // it, and since newInstance uses new each time, two get() calls give two distinct view models.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  // Entry point for callers holding javax.inject providers: each of the nineteen is adapted with
  // Providers.asDaggerProvider before reaching the constructor, keeping the argument order
  // unchanged.
  public static NegativeConsentAgainstUserViewModel_Factory create(
      javax.inject.Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new NegativeConsentAgainstUserViewModel_Factory(Providers.asDaggerProvider(negativeConsentAgainstUserServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(guardianServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // Overload for providers that are already dagger.internal.Provider; they are passed through as
  // they are, with no wrapping. Both overloads share a name and arity, so the argument types alone
  // decide which one a call binds to.
  public static NegativeConsentAgainstUserViewModel_Factory create(
      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new NegativeConsentAgainstUserViewModel_Factory(negativeConsentAgainstUserServiceProvider, practitionerServiceProvider, valueSetServiceProvider, userAuthorizerProvider, guardianServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Builds the view model directly from values the caller has already resolved, bypassing every
  // provider. Unlike get(), it performs only the constructor stage, so the nine values that get()
  // injects afterwards are not set on the returned object until something such as
  // NegativeConsentAgainstUserViewModel_MembersInjector.injectMembers supplies them.
  public static NegativeConsentAgainstUserViewModel newInstance(
      NegativeConsentAgainstUserService negativeConsentAgainstUserService,
      PractitionerService practitionerService, ValueSetService valueSetService,
      UserAuthorizer userAuthorizer, GuardianService guardianService,
      ResourceManager resourceManager, CitizenContext citizenContext,
      NavigationService navigationService, DialogService dialogService,
      AsyncExecutor asyncExecutor) {
    return new NegativeConsentAgainstUserViewModel(negativeConsentAgainstUserService, practitionerService, valueSetService, userAuthorizer, guardianService, resourceManager, citizenContext, navigationService, dialogService, asyncExecutor);
  }
}
