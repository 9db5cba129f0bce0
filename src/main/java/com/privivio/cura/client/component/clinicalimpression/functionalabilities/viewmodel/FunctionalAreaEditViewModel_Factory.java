/*
 * Builds a FunctionalAreaEditViewModel in two stages. First the constructor receives the user and
 * citizen context, a resource manager, the functional area and value set services and a provider
 * of follow-up view models. Then twelve more dependencies are written into the finished object
 * through the DialogViewModel2 and VersionedDialogViewModel member injectors. Every dependency is
 * held as a Dagger provider and resolved only when get runs, so building the factory itself
 * creates no services. The create overloads accept either javax.inject or Dagger providers, and
 * newInstance holds the bare constructor call that get relies on.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel;

import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FunctionalAreaService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger Factory holding eighteen providers: the first six feed the constructor and the last
 * twelve feed field injection, in the same order that get uses them.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FunctionalAreaEditViewModel_Factory implements Factory<FunctionalAreaEditViewModel> {
  // Field order mirrors the constructor parameter order. Several providers share a type, so keep
  // the two in step, because a swap would still compile.
  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FunctionalAreaService> functionalAreaServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  // Kept as a provider and handed over unresolved, so the view model decides when and how often a
  // follow-up view model is obtained.
  private final Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  // Second ResourceManager provider, used only for the DialogViewModel2 injection;
  // resourceManagerProvider feeds the constructor and resourceManagerProvider3 feeds the
  // VersionedDialogViewModel injection. Each is resolved through its own get call, so whether they
  // yield one shared object depends on how the bindings are scoped.
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Together with dialogServiceProvider2 and asyncExecutorProvider2, this feeds the
  // VersionedDialogViewModel injector, while their counterparts without the suffix feed the
  // DialogViewModel2 injector.
  private final Provider<ResourceManager> resourceManagerProvider3;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  // Stores the providers without calling any of them; each is resolved later, once per get.
  public FunctionalAreaEditViewModel_Factory(Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FunctionalAreaService> functionalAreaServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.functionalAreaServiceProvider = functionalAreaServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.upcomingFollowupViewModelProvider = upcomingFollowupViewModelProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.resourceManagerProvider3 = resourceManagerProvider3;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
  }

  // Each call builds a new view model and resolves seventeen of the eighteen providers: five
  // before construction and twelve after it, while the follow-up provider is passed through
  // untouched.
  @Override
  public FunctionalAreaEditViewModel get() {
    // Only the five constructor services are resolved here; the follow-up provider goes in as it
    // is.
    FunctionalAreaEditViewModel instance = newInstance(userContextProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), functionalAreaServiceProvider.get(), valueSetServiceProvider.get(), upcomingFollowupViewModelProvider);
    // Field injection runs after the constructor returns, so the constructor cannot use any of
    // these twelve dependencies; they are available only once get has finished.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // These three VersionedDialogViewModel injections come after the DialogViewModel2 ones and
    // draw on separate providers of the same types as three of the injections above.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // A failure in any provider's get propagates before this point, so get never hands back a
    // partly injected instance.
    return instance;
  }

  // Overload for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider before
  // being stored, and the argument order must match the constructor exactly.
  public static FunctionalAreaEditViewModel_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<FunctionalAreaService> functionalAreaServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider3,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2) {
    // Wrapping keeps all eighteen arguments in their positions. The three ResourceManager, two
    // DialogService and two AsyncExecutor providers are told apart only by position.
    return new FunctionalAreaEditViewModel_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(functionalAreaServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(upcomingFollowupViewModelProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  // Overload for providers that are already Dagger providers; they are stored unchanged, without
  // wrapping.
  public static FunctionalAreaEditViewModel_Factory create(Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FunctionalAreaService> functionalAreaServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    // Passes the arguments straight to the constructor in the same order.
    return new FunctionalAreaEditViewModel_Factory(userContextProvider, citizenContextProvider, resourceManagerProvider, functionalAreaServiceProvider, valueSetServiceProvider, upcomingFollowupViewModelProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  // Bare constructor call with no member injection. An instance obtained here does not have the
  // twelve dependencies that get injects afterwards.
  public static FunctionalAreaEditViewModel newInstance(UserContext userContext,
      CitizenContext citizenContext, ResourceManager resourceManager,
      FunctionalAreaService functionalAreaService, ValueSetService valueSetService,
      javax.inject.Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider) {
    // The follow-up provider is typed as javax.inject.Provider, so get can pass its Dagger
    // provider field directly.
    return new FunctionalAreaEditViewModel(userContext, citizenContext, resourceManager, functionalAreaService, valueSetService, upcomingFollowupViewModelProvider);
  }
}
