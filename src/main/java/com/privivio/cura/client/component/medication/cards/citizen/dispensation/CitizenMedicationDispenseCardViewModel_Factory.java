/*
 * Supplies CitizenMedicationDispenseCardViewModel instances. get() first calls the constructor
 * through newInstance with the values of ten providers. It then sets four more members through
 * AbstractContextCardViewModel_MembersInjector. Every provider is held from construction and
 * queried again on each get(), so each call builds a new view model; whether dependencies are
 * shared between calls depends on the providers. UserAuthorizer and AsyncExecutor each have two
 * separate providers, one for the constructor argument and one for member injection. The two
 * create methods differ only in taking javax.inject providers, which they wrap, or dagger.internal
 * providers, which they pass through.
 */
package com.privivio.cura.client.component.medication.cards.citizen.dispensation;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenMedicationDispenseCardViewModel_Factory implements Factory<CitizenMedicationDispenseCardViewModel> {
  /**
   * Each provider field is final and read on every get(), never cached here.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider;

  private final Provider<MedicationDispenseService> medicationDispenseServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Separate from userAuthorizerProvider. This one feeds member injection, the other feeds the
   * constructor argument, and each is queried on its own.
   */
  private final Provider<UserAuthorizer> membersUserAuthorizerProvider;

  /**
   * Feeds member injection only; asyncExecutorProvider supplies the constructor argument.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  /**
   * Supplies a member the constructor does not take, so it is only set after construction.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Takes the ten constructor providers in constructor-parameter order, then the four member
   * providers. Both create methods pass them in this same order, so adding a dependency means
   * changing all three signatures together.
   */
  public CitizenMedicationDispenseCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> membersUserAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.medicationDispensePeriodServiceProvider = medicationDispensePeriodServiceProvider;
    this.medicationDispenseServiceProvider = medicationDispenseServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.membersUserAuthorizerProvider = membersUserAuthorizerProvider;
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenMedicationDispenseCardViewModel get() {
    // The constructor runs before any member injection. Code in the view model's constructor
    // therefore cannot rely on the four injected members, and uses the userAuthorizer and
    // asyncExecutor passed as arguments instead.
    CitizenMedicationDispenseCardViewModel instance =
        newInstance(
            curaBusProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            citizenContextProvider.get(),
            navigationServiceProvider.get(),
            resourceManagerProvider.get(),
            medicationDispensePeriodServiceProvider.get(),
            medicationDispenseServiceProvider.get(),
            userAuthorizerProvider.get(),
            userContextProvider.get());
    // Member injection follows construction and sets, in this order, the user authorizer, async
    // executor, help-on-demand widget and locked-resources service members.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, membersUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, membersAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider before building
   * the factory.
   */
  public static CitizenMedicationDispenseCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      javax.inject.Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> membersUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenMedicationDispenseCardViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(medicationDispensePeriodServiceProvider),
        Providers.asDaggerProvider(medicationDispenseServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(membersUserAuthorizerProvider),
        Providers.asDaggerProvider(membersAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Accepts dagger.internal providers and passes them through unchanged.
   */
  public static CitizenMedicationDispenseCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> membersUserAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenMedicationDispenseCardViewModel_Factory(
        curaBusProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        citizenContextProvider,
        navigationServiceProvider,
        resourceManagerProvider,
        medicationDispensePeriodServiceProvider,
        medicationDispenseServiceProvider,
        userAuthorizerProvider,
        userContextProvider,
        membersUserAuthorizerProvider,
        membersAsyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Calls only the constructor, so none of the four members injected in get() is set. A caller
   * using this directly must inject them separately, for example with this class's
   * MembersInjector.
   */
  public static CitizenMedicationDispenseCardViewModel newInstance(
      CuraBus curaBus,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      CitizenContext citizenContext,
      NavigationService navigationService,
      ResourceManager resourceManager,
      MedicationDispensePeriodService medicationDispensePeriodService,
      MedicationDispenseService medicationDispenseService,
      UserAuthorizer userAuthorizer,
      UserContext userContext) {
    return new CitizenMedicationDispenseCardViewModel(
        curaBus,
        asyncExecutor,
        dialogService,
        citizenContext,
        navigationService,
        resourceManager,
        medicationDispensePeriodService,
        medicationDispenseService,
        userAuthorizer,
        userContext);
  }
}
