/*
 * Builds CareCommunicationViewModel objects for Dagger in two stages. get() first passes twelve
 * provider-supplied services to the view model's constructor through newInstance, then hands nine
 * more provider-supplied services to DialogViewModel2_MembersInjector, which sets them on the new
 * instance. The factory holds twenty-one providers and queries none of them until get() runs, and
 * each call to get() asks every provider once. Two static create overloads build the factory from
 * either javax.inject or Dagger providers, adapting the former with asDaggerProvider. Member
 * injection always follows construction, so those nine services are not yet set while the
 * CareCommunicationViewModel constructor runs.
 */
package com.privivio.cura.client.component.correspondence.carecommunication;

import com.privivio.cura.client.component.attachments.AttachmentViewer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CareCommunicationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import static dagger.internal.Providers.asDaggerProvider;

/**
 * Implements Dagger's Factory so that a component can obtain a fully injected view model by
 * calling get(). The factory holds no view model itself and returns a new
 * CareCommunicationViewModel on every call.
 */
public final class CareCommunicationViewModel_Factory implements Factory<CareCommunicationViewModel> {
  /**
   * The twelve fields from here through fhirServiceOfflineWrapperProvider supply the constructor
   * arguments, in the same order that newInstance expects them.
   */
  private final Provider<CareCommunicationService> careCommunicationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<AttachmentViewer> attachmentViewerProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  /**
   * The nine fields from here through mergeServiceProvider supply member injection.
   * asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2 and
   * resourceManagerProvider2 share a type with constructor providers but are separate references,
   * so the two stages may be bound to different providers and need not receive the same object.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers; nothing is resolved here. Every argument must be non-null, because
   * get() calls get() on each field without a check. Parameters are matched by position, so
   * swapping two of the same type, such as asyncExecutorProvider and asyncExecutorProvider2, would
   * still compile but would route a service to the other injection stage.
   */
  public CareCommunicationViewModel_Factory(
      Provider<CareCommunicationService> careCommunicationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<TaskService> taskServiceProvider,
      Provider<AttachmentViewer> attachmentViewerProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.careCommunicationServiceProvider = careCommunicationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.attachmentViewerProvider = attachmentViewerProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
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

  /**
   * Resolves the constructor dependencies in argument order and creates the view model, then
   * injects the remaining members. The same instance is returned once all nine setters have run.
   */
  @Override
  public CareCommunicationViewModel get() {
    // Each of the twelve providers is asked once here, left to right, before the constructor runs.
    // A provider that throws stops creation, and no instance is returned.
    CareCommunicationViewModel instance = newInstance(careCommunicationServiceProvider.get(), valueSetServiceProvider.get(), resourceManagerProvider.get(), externalOrganizationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), citizenServiceProvider.get(), citizenContextProvider.get(), taskServiceProvider.get(), attachmentViewerProvider.get(), fhirServiceOfflineWrapperProvider.get());
    // Member injection can only start after the constructor has returned, since the injector needs
    // the instance. For example, the executor from asyncExecutorProvider2 is passed to
    // injectAsyncExecutor here, even though asyncExecutorProvider already supplied one to the
    // constructor.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // The merge service is the last member set. If any earlier member provider throws, the
    // instance is left partly injected and is never returned.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Entry point for javax.inject providers: each of the twenty-one is wrapped with
   * asDaggerProvider and passed to the constructor in the same order, so callers holding standard
   * providers need no conversion of their own.
   */
  public static CareCommunicationViewModel_Factory create(
      javax.inject.Provider<CareCommunicationService> careCommunicationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<AttachmentViewer> attachmentViewerProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // The argument order here mirrors the parameter list. The four second-stage providers follow
    // fhirServiceOfflineWrapperProvider, at positions thirteen to sixteen.
    return new CareCommunicationViewModel_Factory(asDaggerProvider(careCommunicationServiceProvider), asDaggerProvider(valueSetServiceProvider), asDaggerProvider(resourceManagerProvider), asDaggerProvider(externalOrganizationServiceProvider), asDaggerProvider(asyncExecutorProvider), asDaggerProvider(dialogServiceProvider), asDaggerProvider(navigationServiceProvider), asDaggerProvider(citizenServiceProvider), asDaggerProvider(citizenContextProvider), asDaggerProvider(taskServiceProvider), asDaggerProvider(attachmentViewerProvider), asDaggerProvider(fhirServiceOfflineWrapperProvider), asDaggerProvider(asyncExecutorProvider2), asDaggerProvider(dialogServiceProvider2), asDaggerProvider(navigationServiceProvider2), asDaggerProvider(resourceManagerProvider2), asDaggerProvider(timestampServiceProvider), asDaggerProvider(viewModelStorageProvider), asDaggerProvider(curaLoggerProvider), asDaggerProvider(fhirServiceWrapperProvider), asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; it passes them straight through
   * without wrapping.
   */
  public static CareCommunicationViewModel_Factory create(
      Provider<CareCommunicationService> careCommunicationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<TaskService> taskServiceProvider,
      Provider<AttachmentViewer> attachmentViewerProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new CareCommunicationViewModel_Factory(careCommunicationServiceProvider, valueSetServiceProvider, resourceManagerProvider, externalOrganizationServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, citizenServiceProvider, citizenContextProvider, taskServiceProvider, attachmentViewerProvider, fhirServiceOfflineWrapperProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Performs only the constructor stage, using already-resolved services. An instance made this
   * way has none of the nine members that get() injects, so a caller using it directly must inject
   * them, for example through CareCommunicationViewModel_MembersInjector.
   */
  public static CareCommunicationViewModel newInstance(
      CareCommunicationService careCommunicationService, ValueSetService valueSetService,
      ResourceManager resourceManager, ExternalOrganizationService externalOrganizationService,
      AsyncExecutor asyncExecutor, DialogService dialogService,
      NavigationService navigationService, CitizenService citizenService,
      CitizenContext citizenContext, TaskService taskService, AttachmentViewer attachmentViewer,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
    // Passes the twelve services by position, so their order must match the
    // CareCommunicationViewModel constructor's parameter list.
    return new CareCommunicationViewModel(careCommunicationService, valueSetService, resourceManager, externalOrganizationService, asyncExecutor, dialogService, navigationService, citizenService, citizenContext, taskService, attachmentViewer, fhirServiceOfflineWrapper);
  }
}
