/*
 * Creates DeliveryOverviewViewModel instances for the dependency injector. It holds one Provider
 * for each dependency, and each call to get() asks every provider for a value. Fifteen of the
 * values go to the view model's constructor. The sixteenth, the view model storage, is set
 * afterwards through the shared state-aware members injector. The two create overloads accept
 * either javax.inject or Dagger providers and end up holding Dagger providers. newInstance builds
 * the view model alone and does not inject storage.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.triage.citizen.TriagePlanCitizenIndicationViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.ProcedureService;
import com.privivio.cura.client.core.service.fhir.VdxService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The raw and unchecked warnings are silenced because the providers are held and passed around
 * through generic interfaces.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryOverviewViewModel_Factory implements Factory<DeliveryOverviewViewModel> {
  // None of the providers is called when the factory is built. Each get() asks every provider for
  // a value, so whether a dependency is shared or fresh depends entirely on how that provider was
  // bound.
  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<VdxService> vdxServiceProvider;

  private final Provider<EncounterService> encounterServiceProvider;

  private final Provider<ProcedureService> procedureServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider;

  private final Provider<TriagePlanCitizenIndicationViewModel> triagePlanCitizenIndicationViewModelProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider;

  // This provider is not used by the constructor. It feeds the member injection step that runs
  // after the instance exists, so the storage is not yet set while the view model's constructor
  // runs.
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  // The constructor only stores the sixteen providers. Their order must match the order in which
  // get() and the create overloads pass them.
  public DeliveryOverviewViewModel_Factory(Provider<DeliveryService> deliveryServiceProvider,
      Provider<VdxService> vdxServiceProvider,
      Provider<EncounterService> encounterServiceProvider,
      Provider<ProcedureService> procedureServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      Provider<TriagePlanCitizenIndicationViewModel> triagePlanCitizenIndicationViewModelProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.vdxServiceProvider = vdxServiceProvider;
    this.encounterServiceProvider = encounterServiceProvider;
    this.procedureServiceProvider = procedureServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dynamicObservationSelectObservationViewModelProvider = dynamicObservationSelectObservationViewModelProvider;
    this.triagePlanCitizenIndicationViewModelProvider = triagePlanCitizenIndicationViewModelProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.deliveryServiceAPIProvider = deliveryServiceAPIProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  // Each call returns a new view model. The order of steps matters: the instance is constructed
  // first and then given its storage, so code that needs the storage cannot run inside the
  // constructor.
  @Override
  public DeliveryOverviewViewModel get() {
    DeliveryOverviewViewModel instance = newInstance(deliveryServiceProvider.get(), vdxServiceProvider.get(), encounterServiceProvider.get(), procedureServiceProvider.get(), curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), dynamicObservationSelectObservationViewModelProvider.get(), triagePlanCitizenIndicationViewModelProvider.get(), dynamicObservationServiceProvider.get(), deliveryServiceAPIProvider.get());
    // Without this step the instance would leave the factory with no view model storage set
    // through the shared state-aware injector.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  // This overload accepts javax.inject providers and adapts each one with
  // Providers.asDaggerProvider before building the factory. The parameter order is identical to
  // the constructor's.
  public static DeliveryOverviewViewModel_Factory create(
      javax.inject.Provider<DeliveryService> deliveryServiceProvider,
      javax.inject.Provider<VdxService> vdxServiceProvider,
      javax.inject.Provider<EncounterService> encounterServiceProvider,
      javax.inject.Provider<ProcedureService> procedureServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      javax.inject.Provider<TriagePlanCitizenIndicationViewModel> triagePlanCitizenIndicationViewModelProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DeliveryOverviewViewModel_Factory(Providers.asDaggerProvider(deliveryServiceProvider), Providers.asDaggerProvider(vdxServiceProvider), Providers.asDaggerProvider(encounterServiceProvider), Providers.asDaggerProvider(procedureServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dynamicObservationSelectObservationViewModelProvider), Providers.asDaggerProvider(triagePlanCitizenIndicationViewModelProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(deliveryServiceAPIProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  // This overload accepts Dagger providers and passes them straight to the constructor without
  // wrapping.
  public static DeliveryOverviewViewModel_Factory create(
      Provider<DeliveryService> deliveryServiceProvider, Provider<VdxService> vdxServiceProvider,
      Provider<EncounterService> encounterServiceProvider,
      Provider<ProcedureService> procedureServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      Provider<TriagePlanCitizenIndicationViewModel> triagePlanCitizenIndicationViewModelProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DeliveryOverviewViewModel_Factory(deliveryServiceProvider, vdxServiceProvider, encounterServiceProvider, procedureServiceProvider, curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, resourceManagerProvider, navigationServiceProvider, dynamicObservationSelectObservationViewModelProvider, triagePlanCitizenIndicationViewModelProvider, dynamicObservationServiceProvider, deliveryServiceAPIProvider, viewModelStorageProvider);
  }

  // Builds the view model from already-resolved values and skips member injection. A caller using
  // this method must set the view model storage itself, for example through
  // DeliveryOverviewViewModel_MembersInjector.
  public static DeliveryOverviewViewModel newInstance(DeliveryService deliveryService,
      VdxService vdxService, EncounterService encounterService, ProcedureService procedureService,
      CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService,
      CitizenContext citizenContext, UserContext userContext, ResourceManager resourceManager,
      NavigationService navigationService,
      DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel,
      TriagePlanCitizenIndicationViewModel triagePlanCitizenIndicationViewModel,
      DynamicObservationService dynamicObservationService, IDeliveryServiceAPI deliveryServiceAPI) {
    return new DeliveryOverviewViewModel(deliveryService, vdxService, encounterService, procedureService, curaBus, asyncExecutor, dialogService, citizenContext, userContext, resourceManager, navigationService, dynamicObservationSelectObservationViewModel, triagePlanCitizenIndicationViewModel, dynamicObservationService, deliveryServiceAPI);
  }
}
