/*
 * Supplies complete CitizenMedicationOrdersCardViewModel objects to Dagger by resolving each
 * dependency from a stored provider at request time. The constructor and both create overloads
 * only store twenty providers, and nothing is resolved until get() runs. get() first builds the
 * view model through newInstance with sixteen resolved constructor arguments. It then hands four
 * more resolved values to AbstractContextCardViewModel_MembersInjector to fill base-class fields.
 * That order is fixed: fields can only be injected once the object exists, so the instance is
 * complete only after all four injections have run.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.observations.dynamicobservation.AdministrationNoteCreateNewFABAction;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.login.SosiGatewayErrorHandler;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.DrugAllergiesService;
import com.privivio.cura.client.core.service.fhir.MedicationFmkOnlineService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenMedicationOrdersCardViewModel_Factory implements Factory<CitizenMedicationOrdersCardViewModel> {
  /**
   * The first sixteen provider fields, up to and including settingServiceWrapperProvider, feed the
   * view model constructor through newInstance in exactly this declaration order.
   */
  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<MedicationDispenseService> medicationDispenseServiceProvider;

  private final Provider<MedicationFmkOnlineService> medicationFmkOnlineServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DrugAllergiesService> drugAllergiesServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<MedicationDosageUtil> medicationDosageUtilProvider;

  private final Provider<AdministrationNoteCreateNewFABAction> administrationNoteCreateNewFABActionProvider;

  private final Provider<SosiGatewayErrorHandler> sosiGatewayErrorHandlerProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  /**
   * The last four providers are for field injection, not construction.
   * userAuthorizerMembersProvider and asyncExecutorMembersProvider carry the same types as
   * userAuthorizerProvider and asyncExecutorProvider but are held separately, so the value passed
   * to the constructor and the value written into the base-class field come from distinct
   * providers and need not be the same object.
   */
  private final Provider<UserAuthorizer> userAuthorizerMembersProvider;

  private final Provider<AsyncExecutor> asyncExecutorMembersProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building the factory resolves no
   * dependency.
   */
  public CitizenMedicationOrdersCardViewModel_Factory(
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationFmkOnlineService> medicationFmkOnlineServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<AdministrationNoteCreateNewFABAction> administrationNoteCreateNewFABActionProvider,
      Provider<SosiGatewayErrorHandler> sosiGatewayErrorHandlerProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerMembersProvider,
      Provider<AsyncExecutor> asyncExecutorMembersProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Providers are stored as given with no null check, so a null provider shows up only as a
    // NullPointerException when get() first calls it.
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.medicationDispenseServiceProvider = medicationDispenseServiceProvider;
    this.medicationFmkOnlineServiceProvider = medicationFmkOnlineServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.drugAllergiesServiceProvider = drugAllergiesServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.medicationDosageUtilProvider = medicationDosageUtilProvider;
    this.administrationNoteCreateNewFABActionProvider = administrationNoteCreateNewFABActionProvider;
    this.sosiGatewayErrorHandlerProvider = sosiGatewayErrorHandlerProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.userAuthorizerMembersProvider = userAuthorizerMembersProvider;
    this.asyncExecutorMembersProvider = asyncExecutorMembersProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Dagger calls this whenever it needs a CitizenMedicationOrdersCardViewModel; the method has no
   * state of its own beyond the stored providers.
   */
  @Override
  public CitizenMedicationOrdersCardViewModel get() {
    // Every provider is asked again on each call, so whether the view model receives shared or
    // fresh service instances depends on how those providers are scoped, not on this factory.
    CitizenMedicationOrdersCardViewModel instance = newInstance(medicationOrderServiceProvider.get(), medicationDispenseServiceProvider.get(), medicationFmkOnlineServiceProvider.get(), asyncExecutorProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), citizenContextProvider.get(), drugAllergiesServiceProvider.get(), curaBusProvider.get(), medicationDosageUtilProvider.get(), administrationNoteCreateNewFABActionProvider.get(), sosiGatewayErrorHandlerProvider.get(), settingServiceWrapperProvider.get());
    // The four base-class fields are set after construction and in this order, so the view model
    // constructor cannot rely on the userAuthorizer, asyncExecutor, helpOnDemandWidgetViewModel or
    // lockedResourcesService values injected here.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerMembersProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorMembersProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // Nothing is cached: newInstance always calls the constructor, so each get() yields a new,
    // fully injected view model.
    return instance;
  }

  /**
   * Overload for standard javax.inject providers; each is adapted so the fields can hold Dagger's
   * own Provider type, and the parameter order matches the constructor one to one.
   */
  public static CitizenMedicationOrdersCardViewModel_Factory create(
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      javax.inject.Provider<MedicationFmkOnlineService> medicationFmkOnlineServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      javax.inject.Provider<AdministrationNoteCreateNewFABAction> administrationNoteCreateNewFABActionProvider,
      javax.inject.Provider<SosiGatewayErrorHandler> sosiGatewayErrorHandlerProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerMembersProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorMembersProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Wrapping happens once here, when the factory is created, rather than on every get() call.
    return new CitizenMedicationOrdersCardViewModel_Factory(Providers.asDaggerProvider(medicationOrderServiceProvider), Providers.asDaggerProvider(medicationDispenseServiceProvider), Providers.asDaggerProvider(medicationFmkOnlineServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(drugAllergiesServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(medicationDosageUtilProvider), Providers.asDaggerProvider(administrationNoteCreateNewFABActionProvider), Providers.asDaggerProvider(sosiGatewayErrorHandlerProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(userAuthorizerMembersProvider), Providers.asDaggerProvider(asyncExecutorMembersProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger's own providers; they are passed straight
   * through without wrapping.
   */
  public static CitizenMedicationOrdersCardViewModel_Factory create(
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationFmkOnlineService> medicationFmkOnlineServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<AdministrationNoteCreateNewFABAction> administrationNoteCreateNewFABActionProvider,
      Provider<SosiGatewayErrorHandler> sosiGatewayErrorHandlerProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerMembersProvider,
      Provider<AsyncExecutor> asyncExecutorMembersProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // No adaptation is needed because the parameters already have the field type.
    return new CitizenMedicationOrdersCardViewModel_Factory(medicationOrderServiceProvider, medicationDispenseServiceProvider, medicationFmkOnlineServiceProvider, asyncExecutorProvider, navigationServiceProvider, dialogServiceProvider, resourceManagerProvider, userAuthorizerProvider, userContextProvider, citizenContextProvider, drugAllergiesServiceProvider, curaBusProvider, medicationDosageUtilProvider, administrationNoteCreateNewFABActionProvider, sosiGatewayErrorHandlerProvider, settingServiceWrapperProvider, userAuthorizerMembersProvider, asyncExecutorMembersProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the view model from already-resolved values and performs no field injection. A caller
   * using it directly must run the four AbstractContextCardViewModel_MembersInjector steps itself,
   * as get() does, or those base-class fields are never set by this path.
   */
  public static CitizenMedicationOrdersCardViewModel newInstance(
      MedicationOrderService medicationOrderService,
      MedicationDispenseService medicationDispenseService,
      MedicationFmkOnlineService medicationFmkOnlineService, AsyncExecutor asyncExecutor,
      NavigationService navigationService, DialogService dialogService,
      ResourceManager resourceManager, UserAuthorizer userAuthorizer, UserContext userContext,
      CitizenContext citizenContext, DrugAllergiesService drugAllergiesService, CuraBus curaBus,
      MedicationDosageUtil medicationDosageUtil,
      AdministrationNoteCreateNewFABAction administrationNoteCreateNewFABAction,
      SosiGatewayErrorHandler sosiGatewayErrorHandler,
      SettingServiceWrapper settingServiceWrapper) {
    // Arguments go to the constructor positionally, in the same order as the sixteen construction
    // providers.
    return new CitizenMedicationOrdersCardViewModel(medicationOrderService, medicationDispenseService, medicationFmkOnlineService, asyncExecutor, navigationService, dialogService, resourceManager, userAuthorizer, userContext, citizenContext, drugAllergiesService, curaBus, medicationDosageUtil, administrationNoteCreateNewFABAction, sosiGatewayErrorHandler, settingServiceWrapper);
  }
}
