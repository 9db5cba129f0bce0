/*
 * Builds the reason-for-missing-action view model for Dagger dependency injection. It passes the
 * plan service and the value-set service to the constructor, then sets nine base-class members
 * through DialogViewModel2_MembersInjector. Each get call asks every provider for a value and
 * returns a newly constructed view model. The two create overloads both produce a factory: one
 * takes javax.inject providers and wraps each one, and the other takes Dagger providers unchanged.
 * newInstance only runs the constructor.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.reasonformissingaction;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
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
public final class RehabilitationPlanReasonForMissingActionViewModel_Factory implements Factory<RehabilitationPlanReasonForMissingActionViewModel> {
  // The first two providers feed the view model's constructor; the other nine feed members
  // declared on DialogViewModel2.
  private final Provider<IRehabilitationPlanServiceAPI> rehabilitationPlanMappingServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Only stores the providers; none of them is queried until get is called.
  public RehabilitationPlanReasonForMissingActionViewModel_Factory(
      Provider<IRehabilitationPlanServiceAPI> rehabilitationPlanMappingServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.rehabilitationPlanMappingServiceProvider = rehabilitationPlanMappingServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public RehabilitationPlanReasonForMissingActionViewModel get() {
    // Member injection happens only after the constructor returns, so the constructor cannot use
    // any of the nine base-class services. The instance is returned only once all nine are set.
    RehabilitationPlanReasonForMissingActionViewModel instance = newInstance(rehabilitationPlanMappingServiceProvider.get(), valueSetServiceProvider.get());
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  // Adapts each javax.inject provider with Providers.asDaggerProvider, in the same order as the
  // constructor parameters, before building the factory.
  public static RehabilitationPlanReasonForMissingActionViewModel_Factory create(
      javax.inject.Provider<IRehabilitationPlanServiceAPI> rehabilitationPlanMappingServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new RehabilitationPlanReasonForMissingActionViewModel_Factory(Providers.asDaggerProvider(rehabilitationPlanMappingServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // Takes Dagger providers and passes them to the constructor without wrapping.
  public static RehabilitationPlanReasonForMissingActionViewModel_Factory create(
      Provider<IRehabilitationPlanServiceAPI> rehabilitationPlanMappingServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new RehabilitationPlanReasonForMissingActionViewModel_Factory(rehabilitationPlanMappingServiceProvider, valueSetServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Calls the constructor with only the two services. The nine DialogViewModel2 members are left
  // unset here, and get fills them in afterwards.
  public static RehabilitationPlanReasonForMissingActionViewModel newInstance(
      IRehabilitationPlanServiceAPI rehabilitationPlanMappingService, ValueSetService valueSetService) {
    return new RehabilitationPlanReasonForMissingActionViewModel(rehabilitationPlanMappingService, valueSetService);
  }
}
