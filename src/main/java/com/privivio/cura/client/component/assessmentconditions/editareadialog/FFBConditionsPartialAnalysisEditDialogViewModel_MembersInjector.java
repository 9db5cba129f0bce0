/*
 * Dagger members injector that fills the twelve injectable members of an already constructed
 * partial-analysis dialog view model, leaving constructor dependencies alone. injectMembers asks
 * each stored provider once and delegates to the DialogViewModel2 and VersionedDialogViewModel
 * member injectors, in the same order the factory's get() uses. The two create overloads build the
 * injector from Dagger providers directly or from javax.inject providers wrapped by
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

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
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FFBConditionsPartialAnalysisEditDialogViewModel_MembersInjector implements MembersInjector<FFBConditionsPartialAnalysisEditDialogViewModel> {
 /**
  * Same injection-point providers as the factory, without the three it uses only for the
  * constructor.
  */
 private final Provider<AsyncExecutor> asyncExecutorProvider;

 private final Provider<DialogService> dialogServiceProvider;

 private final Provider<NavigationService> navigationServiceProvider;

 private final Provider<ResourceManager> dialogViewModelResourceManagerProvider;

 private final Provider<TimestampService> timestampServiceProvider;

 private final Provider<ViewModelStorage> viewModelStorageProvider;

 private final Provider<CuraLogger> curaLoggerProvider;

 private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

 private final Provider<CuraMergeService> mergeServiceProvider;

 /**
  * These three serve the VersionedDialogViewModel injection points and are kept apart from the
  * same-typed DialogViewModel2 providers above.
  */
 private final Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider;

 private final Provider<DialogService> versionedDialogViewModelDialogServiceProvider;

 private final Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider;

 /**
  * Only stores the providers; none is queried before injectMembers.
  */
 public FFBConditionsPartialAnalysisEditDialogViewModel_MembersInjector(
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

 /**
  * Overload for Dagger providers; they reach the constructor unchanged and in the same order.
  */
 public static MembersInjector<FFBConditionsPartialAnalysisEditDialogViewModel> create(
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
   return new FFBConditionsPartialAnalysisEditDialogViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, dialogViewModelResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, versionedDialogViewModelResourceManagerProvider, versionedDialogViewModelDialogServiceProvider, versionedDialogViewModelAsyncExecutorProvider);
 }

 /**
  * Overload for javax.inject providers; each is wrapped with Providers.asDaggerProvider before
  * construction.
  */
 public static MembersInjector<FFBConditionsPartialAnalysisEditDialogViewModel> create(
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
   return new FFBConditionsPartialAnalysisEditDialogViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogViewModelResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(versionedDialogViewModelResourceManagerProvider), Providers.asDaggerProvider(versionedDialogViewModelDialogServiceProvider), Providers.asDaggerProvider(versionedDialogViewModelAsyncExecutorProvider));
 }

 @Override
 public void injectMembers(FFBConditionsPartialAnalysisEditDialogViewModel instance) {
   // The nine DialogViewModel2 members are set first, in field order; each provider is asked once
   // per injectMembers call.
   DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
   DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
   DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
   DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogViewModelResourceManagerProvider.get());
   DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
   DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
   DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
   DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
   DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
   // The three VersionedDialogViewModel members come last, each taking a value from its own
   // provider rather than reusing the one given to DialogViewModel2.
   VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedDialogViewModelResourceManagerProvider.get());
   VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogViewModelDialogServiceProvider.get());
   VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedDialogViewModelAsyncExecutorProvider.get());
 }
}
