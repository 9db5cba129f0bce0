/*
 * Builds CitizenOtherCommunicationCardViewModel instances for Dagger, which is the
 * dependency-injection library this class plugs into through its Factory interface. The factory
 * holds twenty-four providers. Each get() call asks twenty of them for the constructor's arguments
 * and the remaining four for fields that are set afterwards through
 * AbstractContextCardViewModel_MembersInjector. The static create overloads accept either
 * javax.inject or Dagger's own Provider type. newInstance is the constructor step alone and is the
 * only place the view model's constructor is called in this file.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ClinicalEmailService;
import com.privivio.cura.client.core.service.fhir.CorrespondenceLetterService;
import com.privivio.cura.client.core.service.fhir.DischargeSummaryService;
import com.privivio.cura.client.core.service.fhir.EmergencyMunicipalityLetterRequestService;
import com.privivio.cura.client.core.service.fhir.Fs3DataExchangeSetLetterService;
import com.privivio.cura.client.core.service.fhir.HomeCareObservationService;
import com.privivio.cura.client.core.service.fhir.MunicipalityLetterRequestService;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Stateless apart from its final provider fields, so one factory can serve any number of get()
 * calls, each of which produces a new view model.
 */
public final class CitizenOtherCommunicationCardViewModel_Factory implements Factory<CitizenOtherCommunicationCardViewModel> {
  /**
   * The providers from here through valueSetServiceProvider feed the view model's constructor, in
   * the same order as the constructor's parameters.
   */
  private final Provider<CommunicationService> communicationServiceProvider;

  private final Provider<ClinicalEmailService> clinicalEmailServiceProvider;

  /**
   * Supplies the AsyncExecutor passed to the constructor, while asyncExecutorProvider2 supplies
   * the one injected into the inherited field. Both have the same type but are separate providers,
   * so they may or may not yield the same object.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<DischargeSummaryService> dischargeSummaryServiceProvider;

  private final Provider<MunicipalityLetterRequestService> municipalityLetterRequestServiceProvider;

  private final Provider<EmergencyMunicipalityLetterRequestService> municipalityEmergencyLetterRequestServiceProvider;

  private final Provider<Fs3DataExchangeSetLetterService> fs3DataExchangeSetLetterServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<CorrespondenceLetterService> correspondenceLetterServiceProvider;

  private final Provider<HomeCareObservationService> homeCareObservationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  /**
   * This provider and the three after it are not constructor inputs. get() uses them only after
   * construction, to fill fields through AbstractContextCardViewModel_MembersInjector.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building the factory resolves no
   * dependency. A provider that cannot deliver fails only at the first get() call below.
   */
  public CitizenOtherCommunicationCardViewModel_Factory(
      Provider<CommunicationService> communicationServiceProvider,
      Provider<ClinicalEmailService> clinicalEmailServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<DischargeSummaryService> dischargeSummaryServiceProvider,
      Provider<MunicipalityLetterRequestService> municipalityLetterRequestServiceProvider,
      Provider<EmergencyMunicipalityLetterRequestService> municipalityEmergencyLetterRequestServiceProvider,
      Provider<Fs3DataExchangeSetLetterService> fs3DataExchangeSetLetterServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<CorrespondenceLetterService> correspondenceLetterServiceProvider,
      Provider<HomeCareObservationService> homeCareObservationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.communicationServiceProvider = communicationServiceProvider;
    this.clinicalEmailServiceProvider = clinicalEmailServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.dischargeSummaryServiceProvider = dischargeSummaryServiceProvider;
    this.municipalityLetterRequestServiceProvider = municipalityLetterRequestServiceProvider;
    this.municipalityEmergencyLetterRequestServiceProvider = municipalityEmergencyLetterRequestServiceProvider;
    this.fs3DataExchangeSetLetterServiceProvider = fs3DataExchangeSetLetterServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.reportOfAdmissionServiceProvider = reportOfAdmissionServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.correspondenceLetterServiceProvider = correspondenceLetterServiceProvider;
    this.homeCareObservationServiceProvider = homeCareObservationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenOtherCommunicationCardViewModel get() {
    // Calls each provider's get() in argument order, once per call of this method. Whether a fresh
    // service or a shared one comes back depends on how that provider is scoped, not on this code.
    // Every argument must be in the same position as in newInstance, since several types could be
    // confused by position alone.
    CitizenOtherCommunicationCardViewModel instance = newInstance(communicationServiceProvider.get(), clinicalEmailServiceProvider.get(), asyncExecutorProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), taskServiceProvider.get(), dischargeSummaryServiceProvider.get(), municipalityLetterRequestServiceProvider.get(), municipalityEmergencyLetterRequestServiceProvider.get(), fs3DataExchangeSetLetterServiceProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), reportOfAdmissionServiceProvider.get(), featureConfigurationServiceProvider.get(), correspondenceLetterServiceProvider.get(), homeCareObservationServiceProvider.get(), valueSetServiceProvider.get());
    // Field injection runs only after the constructor has returned. Code that runs inside the view
    // model's constructor therefore still sees the user authorizer, second async executor,
    // help-on-demand widget model and locked-resources service unset.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // At this point the instance has its twenty constructor dependencies and all four injected
    // fields.
    return instance;
  }

  /**
   * Overload for callers holding javax.inject.Provider values. It wraps each one with
   * Providers.asDaggerProvider, in parameter order, and then delegates to the constructor, which
   * only accepts Dagger's Provider type.
   */
  public static CitizenOtherCommunicationCardViewModel_Factory create(
      javax.inject.Provider<CommunicationService> communicationServiceProvider,
      javax.inject.Provider<ClinicalEmailService> clinicalEmailServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<DischargeSummaryService> dischargeSummaryServiceProvider,
      javax.inject.Provider<MunicipalityLetterRequestService> municipalityLetterRequestServiceProvider,
      javax.inject.Provider<EmergencyMunicipalityLetterRequestService> municipalityEmergencyLetterRequestServiceProvider,
      javax.inject.Provider<Fs3DataExchangeSetLetterService> fs3DataExchangeSetLetterServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<CorrespondenceLetterService> correspondenceLetterServiceProvider,
      javax.inject.Provider<HomeCareObservationService> homeCareObservationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenOtherCommunicationCardViewModel_Factory(Providers.asDaggerProvider(communicationServiceProvider), Providers.asDaggerProvider(clinicalEmailServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(dischargeSummaryServiceProvider), Providers.asDaggerProvider(municipalityLetterRequestServiceProvider), Providers.asDaggerProvider(municipalityEmergencyLetterRequestServiceProvider), Providers.asDaggerProvider(fs3DataExchangeSetLetterServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(reportOfAdmissionServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(correspondenceLetterServiceProvider), Providers.asDaggerProvider(homeCareObservationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger's Provider type. The providers are handed to the
   * constructor unchanged and unwrapped.
   */
  public static CitizenOtherCommunicationCardViewModel_Factory create(
      Provider<CommunicationService> communicationServiceProvider,
      Provider<ClinicalEmailService> clinicalEmailServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<DischargeSummaryService> dischargeSummaryServiceProvider,
      Provider<MunicipalityLetterRequestService> municipalityLetterRequestServiceProvider,
      Provider<EmergencyMunicipalityLetterRequestService> municipalityEmergencyLetterRequestServiceProvider,
      Provider<Fs3DataExchangeSetLetterService> fs3DataExchangeSetLetterServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<CorrespondenceLetterService> correspondenceLetterServiceProvider,
      Provider<HomeCareObservationService> homeCareObservationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenOtherCommunicationCardViewModel_Factory(communicationServiceProvider, clinicalEmailServiceProvider, asyncExecutorProvider, navigationServiceProvider, dialogServiceProvider, resourceManagerProvider, citizenContextProvider, curaBusProvider, taskServiceProvider, dischargeSummaryServiceProvider, municipalityLetterRequestServiceProvider, municipalityEmergencyLetterRequestServiceProvider, fs3DataExchangeSetLetterServiceProvider, userContextProvider, citizenServiceProvider, reportOfAdmissionServiceProvider, featureConfigurationServiceProvider, correspondenceLetterServiceProvider, homeCareObservationServiceProvider, valueSetServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Runs the constructor alone, with no field injection. A view model built only through this
   * method lacks the four fields that get() injects afterwards, unless the caller injects them
   * itself.
   */
  public static CitizenOtherCommunicationCardViewModel newInstance(
      CommunicationService communicationService, ClinicalEmailService clinicalEmailService,
      AsyncExecutor asyncExecutor, NavigationService navigationService,
      DialogService dialogService, ResourceManager resourceManager, CitizenContext citizenContext,
      CuraBus curaBus, TaskService taskService, DischargeSummaryService dischargeSummaryService,
      MunicipalityLetterRequestService municipalityLetterRequestService,
      EmergencyMunicipalityLetterRequestService municipalityEmergencyLetterRequestService,
      Fs3DataExchangeSetLetterService fs3DataExchangeSetLetterService, UserContext userContext,
      CitizenService citizenService, ReportOfAdmissionService reportOfAdmissionService,
      FeatureConfigurationService featureConfigurationService,
      CorrespondenceLetterService correspondenceLetterService,
      HomeCareObservationService homeCareObservationService, ValueSetService valueSetService) {
    return new CitizenOtherCommunicationCardViewModel(communicationService, clinicalEmailService, asyncExecutor, navigationService, dialogService, resourceManager, citizenContext, curaBus, taskService, dischargeSummaryService, municipalityLetterRequestService, municipalityEmergencyLetterRequestService, fs3DataExchangeSetLetterService, userContext, citizenService, reportOfAdmissionService, featureConfigurationService, correspondenceLetterService, homeCareObservationService, valueSetService);
  }
}
