/*
 * Dagger factory that builds the partial-analysis dialog view model: get() first calls the
 * constructor with the area service, resource manager and citizen context, then sets twelve
 * inherited members through the DialogViewModel2 and VersionedDialogViewModel member injectors in
 * a fixed order. Each get() asks every provider once, so the instance receives whatever its
 * bindings hand out on that call. The two create overloads differ only in provider type, with
 * javax.inject providers wrapped by Providers.asDaggerProvider, and newInstance exposes the bare
 * constructor call without any member injection.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsAreaService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FFBConditionsPartialAnalysisEditDialogViewModel_Factory implements Factory<FFBConditionsPartialAnalysisEditDialogViewModel> {
 /**
  * The first three providers feed the constructor; the rest feed member injection in get().
  */
 private final Provider<FFBConditionsAreaService> ffbConditionAreaServiceProvider;

 private final Provider<ResourceManager> resourceManagerProvider;

 private final Provider<CitizenContext> citizenContextProvider;

 /**
  * The next nine providers feed DialogViewModel2 member injection.
  */
 private final Provider<AsyncExecutor> asyncExecutorProvider;

 private final Provider<DialogService> dialogServiceProvider;

 private final Provider<NavigationService> navigationServiceProvider;

 /**
  * Separate from resourceManagerProvider: each injection point has its own provider even when the
  * type repeats, so the constructor and each base class can be bound independently.
  */
 private final Provider<ResourceManager> dialogViewModelResourceManagerProvider;

 private final Provider<TimestampService> timestampServiceProvider;

 private final Provider<ViewModelStorage> viewModelStorageProvider;

 private final Provider<CuraLogger> curaLoggerProvider;

 private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

 private final Provider<CuraMergeService> mergeServiceProvider;

 /**
  * These last three feed VersionedDialogViewModel member injection and are separate from the
  * DialogViewModel2 providers of the same types.
  */
 private final Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider;

 private final Provider<DialogService> versionedDialogViewModelDialogServiceProvider;

 private final Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider;

 /**
  * Parameter order here must match the argument order in both create overloads, since all fields
  * share types in pairs and a swap would still compile.
  */
 public FFBConditionsPartialAnalysisEditDialogViewModel_Factory(
     Provider<FFBConditionsAreaService> ffbConditionAreaServiceProvider,
     Provider<ResourceManager> resourceManagerProvider,
     Provider<CitizenContext> citizenContextProvider,
     Provider<AsyncExecutor> asyncExecutorProvider,
     Provider<DialogService> dialogServiceProvider,
     Provider<NavigationService> navigationServiceProvider,
     Provider<ResourceManager> dialogViewModelResourceManagerProvider,
     Provider<TimestampService> timestampServiceProvider,
     Provider<ViewModelStorage> viewModelStorageProvider,
     Provider<CuraLogger> curaLoggerProvider,
     Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
     Provider<CuraMergeService> mergeServiceProvider,
     Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider,
     Provider<DialogService> versionedDialogViewModelDialogServiceProvider,
     Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider) {
   // Only stores the providers; no provider is queried until get() runs.
   this.ffbConditionAreaServiceProvider = ffbConditionAreaServiceProvider;
   this.resourceManagerProvider = resourceManagerProvider;
   this.citizenContextProvider = citizenContextProvider;
   this.asyncExecutorProvider = asyncExecutorProvider;
   this.dialogServiceProvider = dialogServiceProvider;
   this.navigationServiceProvider = navigationServiceProvider;
   this.dialogViewModelResourceManagerProvider = dialogViewModelResourceManagerProvider;
   this.timestampServiceProvider = timestampServiceProvider;
   this.viewModelStorageProvider = viewModelStorageProvider;
   this.curaLoggerProvider = curaLoggerProvider;
   this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
   this.mergeServiceProvider = mergeServiceProvider;
   this.versionedDialogViewModelResourceManagerProvider = versionedDialogViewModelResourceManagerProvider;
   this.versionedDialogViewModelDialogServiceProvider = versionedDialogViewModelDialogServiceProvider;
   this.versionedDialogViewModelAsyncExecutorProvider = versionedDialogViewModelAsyncExecutorProvider;
 }

 @Override
 public FFBConditionsPartialAnalysisEditDialogViewModel get() {
  // The constructor runs first and member injection only after it returns, so no injected member
  // is set while the constructor executes.
  FFBConditionsPartialAnalysisEditDialogViewModel instance = newInstance(ffbConditionAreaServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get());
  // DialogViewModel2 members are injected first, in the same order as the provider fields.
  DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
  DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
  DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
  DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogViewModelResourceManagerProvider.get());
  DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
  DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
  DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
  DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
  // VersionedDialogViewModel members follow, each from its own provider rather than reusing the
  // values already given to DialogViewModel2.
  VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedDialogViewModelResourceManagerProvider.get());
  VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogViewModelDialogServiceProvider.get());
  VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedDialogViewModelAsyncExecutorProvider.get());
  return instance;
 }

 /**
  * Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider, keeping
  * the same order, and passed to the constructor.
  */
 public static FFBConditionsPartialAnalysisEditDialogViewModel_Factory create(
     javax.inject.Provider<FFBConditionsAreaService> ffbConditionAreaServiceProvider,
     javax.inject.Provider<ResourceManager> resourceManagerProvider,
     javax.inject.Provider<CitizenContext> citizenContextProvider,
     javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
     javax.inject.Provider<DialogService> dialogServiceProvider,
     javax.inject.Provider<NavigationService> navigationServiceProvider,
     javax.inject.Provider<ResourceManager> dialogViewModelResourceManagerProvider,
     javax.inject.Provider<TimestampService> timestampServiceProvider,
     javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
     javax.inject.Provider<CuraLogger> curaLoggerProvider,
     javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
     javax.inject.Provider<CuraMergeService> mergeServiceProvider,
     javax.inject.Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider,
     javax.inject.Provider<DialogService> versionedDialogViewModelDialogServiceProvider,
     javax.inject.Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider) {
   return new FFBConditionsPartialAnalysisEditDialogViewModel_Factory(Providers.asDaggerProvider(ffbConditionAreaServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogViewModelResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(versionedDialogViewModelResourceManagerProvider), Providers.asDaggerProvider(versionedDialogViewModelDialogServiceProvider), Providers.asDaggerProvider(versionedDialogViewModelAsyncExecutorProvider));
 }

 /**
  * Overload for Dagger providers: they are passed to the constructor unchanged.
  */
 public static FFBConditionsPartialAnalysisEditDialogViewModel_Factory create(
     Provider<FFBConditionsAreaService> ffbConditionAreaServiceProvider,
     Provider<ResourceManager> resourceManagerProvider,
     Provider<CitizenContext> citizenContextProvider,
     Provider<AsyncExecutor> asyncExecutorProvider,
     Provider<DialogService> dialogServiceProvider,
     Provider<NavigationService> navigationServiceProvider,
     Provider<ResourceManager> dialogViewModelResourceManagerProvider,
     Provider<TimestampService> timestampServiceProvider,
     Provider<ViewModelStorage> viewModelStorageProvider,
     Provider<CuraLogger> curaLoggerProvider,
     Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
     Provider<CuraMergeService> mergeServiceProvider,
     Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider,
     Provider<DialogService> versionedDialogViewModelDialogServiceProvider,
     Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider) {
   return new FFBConditionsPartialAnalysisEditDialogViewModel_Factory(ffbConditionAreaServiceProvider, resourceManagerProvider, citizenContextProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, dialogViewModelResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, versionedDialogViewModelResourceManagerProvider, versionedDialogViewModelDialogServiceProvider, versionedDialogViewModelAsyncExecutorProvider);
 }

 /**
  * Returns an instance with only constructor dependencies set; none of the twelve injected members
  * are filled until get() or the members injector sets them.
  */
 public static FFBConditionsPartialAnalysisEditDialogViewModel newInstance(
     FFBConditionsAreaService ffbConditionAreaService, ResourceManager resourceManager,
     CitizenContext citizenContext) {
   return new FFBConditionsPartialAnalysisEditDialogViewModel(ffbConditionAreaService, resourceManager, citizenContext);
 }
}
