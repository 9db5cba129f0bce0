/*
 * Builds a fully wired HealthAreaEditViewModel on each get() call. It passes seven dependencies to
 * the constructor, then sets nine dependencies through DialogViewModel2_MembersInjector and three
 * more through VersionedDialogViewModel_MembersInjector. Every dependency comes from its own
 * provider, and each provider is queried again on every get(). Whether two view models share an
 * AsyncExecutor, DialogService or ResourceManager therefore depends only on how those providers
 * are bound. The follow-up view model is the one exception: it is handed over as a provider rather
 * than a resolved object.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.HealthAreaService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The factory holds nineteen providers in fixed positions and no other state. It can be reused for
 * any number of get() calls.
 */
public final class HealthAreaEditViewModel_Factory implements Factory<HealthAreaEditViewModel> {
  /**
   * This is the first of three AsyncExecutor providers. This one feeds only the constructor.
   * asyncExecutorProvider2 feeds the DialogViewModel2 field and asyncExecutorProvider3 feeds the
   * VersionedDialogViewModel field, so each of the three injection points can be bound separately.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<HealthAreaService> healthAreaServiceProvider;

  /**
   * This provider is never resolved in get(). The provider object itself reaches the view model,
   * so when and how often an UpcomingFollowupViewModel is created is decided inside
   * HealthAreaEditViewModel.
   */
  private final Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Providers from here through mergeServiceProvider serve only the
   * DialogViewModel2_MembersInjector calls in get(). None of them reach the constructor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The last three providers serve only the VersionedDialogViewModel_MembersInjector calls. They
   * repeat types already held above, so they must stay in this position group.
   */
  private final Provider<ResourceManager> resourceManagerProvider3;

  private final Provider<DialogService> dialogServiceProvider3;

  private final Provider<AsyncExecutor> asyncExecutorProvider3;

  /**
   * Arguments are matched by position only. Swapping two providers of the same type, such as
   * resourceManagerProvider and resourceManagerProvider2, would still compile but would wire the
   * wrong instance into the constructor or into a field.
   */
  public HealthAreaEditViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserContext> userContextProvider,
      Provider<HealthAreaService> healthAreaServiceProvider,
      Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider3,
      Provider<AsyncExecutor> asyncExecutorProvider3) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userContextProvider = userContextProvider;
    this.healthAreaServiceProvider = healthAreaServiceProvider;
    this.upcomingFollowupViewModelProvider = upcomingFollowupViewModelProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.resourceManagerProvider3 = resourceManagerProvider3;
    this.dialogServiceProvider3 = dialogServiceProvider3;
    this.asyncExecutorProvider3 = asyncExecutorProvider3;
  }

  @Override
  public HealthAreaEditViewModel get() {
    // Constructor injection runs first, so the constructor cannot yet use any of the fields
    // injected below. The follow-up provider is passed through without calling get(). This
    // compiles because the Dagger provider type is accepted where a javax.inject.Provider is
    // expected.
    HealthAreaEditViewModel instance = newInstance(asyncExecutorProvider.get(), userContextProvider.get(), healthAreaServiceProvider.get(), upcomingFollowupViewModelProvider, resourceManagerProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get());
    // Field injection starts only after the constructor returns. The base-type setters run first,
    // in the same order the MembersInjector uses, so both construction paths leave the object in
    // the same state.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // These three setters run after the DialogViewModel2 ones and take their values from the third
    // provider group. Any write they make to a shared field therefore takes effect last.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider3.get());
    // The returned object has every constructor argument and all twelve injected fields set,
    // provided each provider's get() succeeded. If any provider throws, that exception escapes and
    // no instance is returned.
    return instance;
  }

  /**
   * This overload accepts standard javax.inject providers. It wraps each one with
   * Providers.asDaggerProvider, in the same order, before delegating to the constructor.
   */
  public static HealthAreaEditViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<HealthAreaService> healthAreaServiceProvider,
      javax.inject.Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider3,
      javax.inject.Provider<DialogService> dialogServiceProvider3,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider3) {
    return new HealthAreaEditViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(healthAreaServiceProvider), Providers.asDaggerProvider(upcomingFollowupViewModelProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider3), Providers.asDaggerProvider(asyncExecutorProvider3));
  }

  /**
   * This overload is for callers that already hold Dagger providers. It passes them to the
   * constructor unchanged, so it must keep the same parameter order as the constructor.
   */
  public static HealthAreaEditViewModel_Factory create(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserContext> userContextProvider,
      Provider<HealthAreaService> healthAreaServiceProvider,
      Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider3,
      Provider<AsyncExecutor> asyncExecutorProvider3) {
    return new HealthAreaEditViewModel_Factory(asyncExecutorProvider, userContextProvider, healthAreaServiceProvider, upcomingFollowupViewModelProvider, resourceManagerProvider, citizenContextProvider, dialogServiceProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider3, asyncExecutorProvider3);
  }

  /**
   * This builds the view model through its constructor only. No DialogViewModel2 or
   * VersionedDialogViewModel field is set here, so a caller using this method alone must run the
   * members injector afterwards, or those twelve fields stay unset.
   */
  public static HealthAreaEditViewModel newInstance(AsyncExecutor asyncExecutor,
      UserContext userContext, HealthAreaService healthAreaService,
      javax.inject.Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider,
      ResourceManager resourceManager, CitizenContext citizenContext, DialogService dialogService) {
    return new HealthAreaEditViewModel(asyncExecutor, userContext, healthAreaService, upcomingFollowupViewModelProvider, resourceManager, citizenContext, dialogService);
  }
}
