/*
 * Dagger factory that builds GeneralInformationViewModel in two steps. newInstance first calls the
 * constructor with the three constructor dependencies. get() then fills the inherited fields
 * through DialogViewModel2_MembersInjector and VersionedDialogViewModel_MembersInjector. The
 * factory keeps one provider per injection point, so NavigationService, ResourceManager,
 * DialogService and AsyncExecutor each have two providers, one for each slot. The two create
 * overloads accept either javax.inject or Dagger providers, and both call the same constructor.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GeneralInformationViewModel_Factory implements Factory<GeneralInformationViewModel> {
  /**
   * Only the first three providers feed the constructor; the others serve field injection after
   * construction.
   */
  private final Provider<GeneralAssessmentService> generalAssessmentServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Kept separate from navigationServiceProvider. That one supplies the constructor argument, and
   * this one supplies the NavigationService field that DialogViewModel2_MembersInjector sets.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * This provider and the two below feed VersionedDialogViewModel_MembersInjector.
   * resourceManagerProvider, dialogServiceProvider and asyncExecutorProvider feed
   * DialogViewModel2_MembersInjector.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Several parameters share a type, so a call that passes them in another order still compiles
   * but routes objects into the wrong slots. Callers must keep this exact order.
   */
  public GeneralInformationViewModel_Factory(
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    // The providers are only stored here; no dependency is resolved until get() runs.
    this.generalAssessmentServiceProvider = generalAssessmentServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
  }

  @Override
  public GeneralInformationViewModel get() {
    // Each call asks every provider for a value, so whether two view models share a service
    // depends on how each provider is scoped, not on this factory.
    GeneralInformationViewModel instance =
        newInstance(
            generalAssessmentServiceProvider.get(),
            navigationServiceProvider.get(),
            citizenContextProvider.get());
    // Field injection runs only after the constructor has returned, so the constructor cannot rely
    // on any of these inherited fields.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    // navigationServiceProvider2 is used here, not the constructor's navigationServiceProvider.
    // The field and the constructor argument can therefore hold different objects if the two
    // providers differ.
    DialogViewModel2_MembersInjector.injectNavigationService(
        instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(
        instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
        instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // These three calls fill fields at the VersionedDialogViewModel level. Their providers are
    // distinct from the ones used for the same types in the DialogViewModel2 calls above.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(
        instance, resourceManagerProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(
        instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
        instance, asyncExecutorProvider2.get());
    // The instance leaves with its constructor arguments set plus twelve injected fields: nine
    // DialogViewModel2 fields and three VersionedDialogViewModel fields.
    return instance;
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is wrapped with
   * Providers.asDaggerProvider before it reaches the constructor, so both overloads give an
   * equivalent factory.
   */
  public static GeneralInformationViewModel_Factory create(
      javax.inject.Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2) {
    // The wrapping happens once, here, and not on each get().
    return new GeneralInformationViewModel_Factory(
        Providers.asDaggerProvider(generalAssessmentServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider2),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider2),
        Providers.asDaggerProvider(dialogServiceProvider2),
        Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * Overload for Dagger providers; they are passed through unchanged and in the same order.
   */
  public static GeneralInformationViewModel_Factory create(
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new GeneralInformationViewModel_Factory(
        generalAssessmentServiceProvider,
        navigationServiceProvider,
        citizenContextProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        navigationServiceProvider2,
        resourceManagerProvider,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider,
        mergeServiceProvider,
        resourceManagerProvider2,
        dialogServiceProvider2,
        asyncExecutorProvider2);
  }

  /**
   * Runs only the constructor, so the returned instance has none of the inherited fields injected.
   * A caller that uses it directly must still inject those members, as get() does.
   */
  public static GeneralInformationViewModel newInstance(
      GeneralAssessmentService generalAssessmentService,
      NavigationService navigationService,
      CitizenContext citizenContext) {
    return new GeneralInformationViewModel(
        generalAssessmentService, navigationService, citizenContext);
  }
}
