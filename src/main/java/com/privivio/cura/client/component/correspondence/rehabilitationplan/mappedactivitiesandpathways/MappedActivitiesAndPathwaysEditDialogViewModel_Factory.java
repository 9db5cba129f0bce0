/*
 * Builds MappedActivitiesAndPathwaysEditDialogViewModel objects for Dagger in two stages. get()
 * first pulls seven values from providers and passes them to the view model's constructor through
 * newInstance. It then pulls nine more and sets them on fields declared by the dialog view-model
 * base, through DialogViewModel2_MembersInjector. Several types have two providers, one for the
 * constructor and one for the base fields, so the two may hold different objects unless the
 * binding is scoped. The two create overloads differ only in the provider type they accept; the
 * javax.inject one adapts each argument with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways;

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
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MappedActivitiesAndPathwaysEditDialogViewModel_Factory implements Factory<MappedActivitiesAndPathwaysEditDialogViewModel> {
  // Supplies the ResourceManager passed to the view model's constructor; the base-class field gets
  // its own value from resourceManagerProvider2.
  private final Provider<ResourceManager> resourceManagerProvider;

  // Used only for the constructor; no field-injection step below takes a UserAuthorizer.
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // Constructor-only dependency, like the user authorizer and the citizen context; nothing in the
  // field-injection steps reads it.
  private final Provider<IRehabilitationPlanServiceAPI> rehabilitationPlanServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  // Executor for the constructor; asyncExecutorProvider2 fills the base field, and with an
  // unscoped binding the two get() calls can return separate executors.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  // Field-injection counterpart of asyncExecutorProvider; the seventh and eighth create arguments
  // share a type, so swapping them still compiles.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  // This provider and the next two repeat types already taken by the constructor but feed the
  // base-class fields; as with the executor pair, mixing up a twin provider would not be caught by
  // the type checker.
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  // From here on, each provider feeds only a base-class field, never the constructor.
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Stores the sixteen providers without calling them or checking for null; a null provider
  // surfaces only as a NullPointerException once get() runs.
  public MappedActivitiesAndPathwaysEditDialogViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<IRehabilitationPlanServiceAPI> rehabilitationPlanServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.rehabilitationPlanServiceProvider = rehabilitationPlanServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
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
  public MappedActivitiesAndPathwaysEditDialogViewModel get() {
    // Each call asks every provider afresh, so whether repeated get() calls share dependencies
    // depends on the providers' scoping, not on this factory; the constructor runs before any
    // field is set, so code in it sees the base fields still unset.
    MappedActivitiesAndPathwaysEditDialogViewModel instance = newInstance(resourceManagerProvider.get(), userAuthorizerProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), rehabilitationPlanServiceProvider.get(), citizenContextProvider.get(), asyncExecutorProvider.get());
    // These nine setters run in a fixed sequence after construction; if any provider throws, the
    // partly injected instance is never returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Reached only once all nine fields are set, so a caller of get() receives a fully injected
    // object.
    return instance;
  }

  // Overload for callers already holding Dagger's own Provider type; it passes them straight to
  // the constructor in the same order.
  public static MappedActivitiesAndPathwaysEditDialogViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<IRehabilitationPlanServiceAPI> rehabilitationPlanServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new MappedActivitiesAndPathwaysEditDialogViewModel_Factory(resourceManagerProvider, userAuthorizerProvider, navigationServiceProvider, dialogServiceProvider, rehabilitationPlanServiceProvider, citizenContextProvider, asyncExecutorProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Overload for javax.inject providers; each is wrapped by Providers.asDaggerProvider before
  // construction, so the stored fields always use Dagger's Provider type.
  public static MappedActivitiesAndPathwaysEditDialogViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<IRehabilitationPlanServiceAPI> rehabilitationPlanServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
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
    return new MappedActivitiesAndPathwaysEditDialogViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(rehabilitationPlanServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // Runs only the constructor with already-resolved values and skips field injection; a caller
  // using it directly must set the base-class fields itself, for example through
  // MappedActivitiesAndPathwaysEditDialogViewModel_MembersInjector.
  public static MappedActivitiesAndPathwaysEditDialogViewModel newInstance(
      ResourceManager resourceManager, UserAuthorizer userAuthorizer,
      NavigationService navigationService, DialogService dialogService,
      IRehabilitationPlanServiceAPI rehabilitationPlanService, CitizenContext citizenContext,
      AsyncExecutor asyncExecutor) {
    return new MappedActivitiesAndPathwaysEditDialogViewModel(resourceManager, userAuthorizer, navigationService, dialogService, rehabilitationPlanService, citizenContext, asyncExecutor);
  }
}
