package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.allergies.CitizenAllergiesCardViewModel;
import com.privivio.cura.client.component.bulletinboard.model.BulletinBoardDialogViewModel;
import com.privivio.cura.client.component.bulletinboard.model.BulletinBoardFilterDialogViewModel;
import com.privivio.cura.client.component.bulletinboard.overview.BulletinBoardOverview;
import com.privivio.cura.client.component.carehometasks.CareHomeTasksDeliveryDialogViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenEnrollingsCardViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenGeneralPractitionerCardViewModel;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardViewModel;
import com.privivio.cura.client.component.citizeninfo.PaymentMunicipalityCardViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataFskSyncDateBannerViewModel;
import com.privivio.cura.client.component.consent.ConsentCardViewModel;
import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.delivery.ChooseSksCodesViewModel;
import com.privivio.cura.client.component.guardian.card.GuardianCardViewModel;
import com.privivio.cura.client.component.importantinfo.CitizenDeceasedCardViewModel;
import com.privivio.cura.client.component.internalcontacts.card.InternalContactsCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.BasicInfoObservationFlagsCardViewModel;
import com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareCardViewModel;
import com.privivio.cura.client.component.professionalcontacts.card.ProfessionalContactsCardViewModel;
import com.privivio.cura.client.component.recordaccess.RecordAccessUsageCardViewModel;
import com.privivio.cura.client.component.relatedpersons.cards.citizen.CitizenRelationshipsCardViewModel;
import com.privivio.cura.client.component.request.waits.caseWaits.CaseWaitingPeriodOverviewViewModel;
import com.privivio.cura.client.component.terminalcitizen.TerminalCitizenCardViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Dagger-style component holder. The only type shown is the nested implementation; it resolves
 * view model dependencies from a CoreServiceLocatorComponent plus locally provided services.
 */
public final class DaggerServiceLocatorComponent {
  /**
   * Implements ServiceLocatorComponent by filling the fields of already constructed view models
   * rather than constructing them. Each inject method mutates the instance it is given and returns
   * that same instance, so callers can chain or ignore the result.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * Every core-level dependency is read through this field on each injection call. Nothing here
     * caches the returned objects, so whether two view models share one executor, dialog service
     * or logger depends entirely on what the core component's getters return.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Dialog view models get nine members, all through DialogViewModel2_MembersInjector. The same
     * nine-step sequence appears for ChooseSksCodesViewModel and both bulletin board dialogs;
     * adding a member to the dialog base means updating every copy, or some dialogs will keep a
     * null field.
     */
    private CaseWaitingPeriodOverviewViewModel injectCaseWaitingPeriodOverviewViewModel(
        CaseWaitingPeriodOverviewViewModel instance) {
      // checkNotNullFromComponent throws at injection time if the core component hands back null,
      // so a missing core binding fails here instead of later inside the view model. Removing the
      // wrapper would let a null reach the field silently.
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      // The timestamp service comes from a method of this component, not from the core component,
      // and has no null check here. Whatever timestampService() returns, including a fresh object
      // per call, is what the dialog keeps.
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      // Like the timestamp service, the merge service is produced locally by curaMergeService()
      // and is injected without a null check.
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      // The view model is handed back only after all nine members are set. Code that uses the
      // instance before this method returns would see partly filled fields.
      return instance;
    }

    /**
     * Context cards get exactly four members through AbstractContextCardViewModel_MembersInjector:
     * authorizer, async executor, help-on-demand widget and locked resources service. This
     * four-step body is repeated verbatim for every card type below, including the FSK sync date
     * banner, which is injected as a context card too.
     */
    private BasicInfoObservationFlagsCardViewModel injectBasicInfoObservationFlagsCardViewModel(
        BasicInfoObservationFlagsCardViewModel instance) {
      // The user authorizer is produced by this component and is not null-checked. Only the async
      // executor on the next line passes through checkNotNullFromComponent.
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      // helpOnDemandWidgetViewModel() is called once per injected card. If that method builds a
      // new view model on each call, every card owns its own widget rather than sharing one.
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private CitizenMasterdataCardViewModel injectCitizenMasterdataCardViewModel(
        CitizenMasterdataCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private LinkedCitizenRecordCardViewModel injectLinkedCitizenRecordCardViewModel(
        LinkedCitizenRecordCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private ChooseSksCodesViewModel injectChooseSksCodesViewModel(ChooseSksCodesViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    private CitizenGeneralPractitionerCardViewModel injectCitizenGeneralPractitionerCardViewModel(
        CitizenGeneralPractitionerCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private CitizenRelationshipsCardViewModel injectCitizenRelationshipsCardViewModel(
        CitizenRelationshipsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Overview view models receive five members. They get no navigation service, timestamp
     * service, FHIR wrapper or merge service, so those stay unset on BulletinBoardOverview.
     */
    private BulletinBoardOverview injectBulletinBoardOverview(BulletinBoardOverview instance) {
      // All five overview members come from the core component, and each is null-checked. An
      // overview therefore fails at injection if any one of those core getters returns null.
      OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    private BulletinBoardDialogViewModel injectBulletinBoardDialogViewModel(
        BulletinBoardDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    private BulletinBoardFilterDialogViewModel injectBulletinBoardFilterDialogViewModel(
        BulletinBoardFilterDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * This is the smallest injection shown. Only the view model storage is set, through the
     * state-aware base injector; every other dependency of this dialog must be supplied by other
     * means, or it stays unset.
     */
    private CareHomeTasksDeliveryDialogViewModel injectCareHomeTasksDeliveryDialogViewModel(
        CareHomeTasksDeliveryDialogViewModel instance) {
      // The storage is null-checked like the other core-provided members, so a missing storage
      // binding fails here rather than when state is later saved or restored.
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * The card injectors from here on are identical to the context-card pattern described above.
     * The order of the four calls carries no dependency, since each sets an independent member;
     * what matters is that all four run before the instance is returned.
     */
    private ProfessionalContactsCardViewModel injectProfessionalContactsCardViewModel(
        ProfessionalContactsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private PreventiveHomeCareCardViewModel injectPreventiveHomeCareCardViewModel(
        PreventiveHomeCareCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private CitizenAllergiesCardViewModel injectCitizenAllergiesCardViewModel(
        CitizenAllergiesCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private PaymentMunicipalityCardViewModel injectPaymentMunicipalityCardViewModel(
        PaymentMunicipalityCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private CitizenDeceasedCardViewModel injectCitizenDeceasedCardViewModel(
        CitizenDeceasedCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private TerminalCitizenCardViewModel injectTerminalCitizenCardViewModel(
        TerminalCitizenCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private InternalContactsCardViewModel injectInternalContactsCardViewModel(
        InternalContactsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private ConsentCardViewModel injectConsentCardViewModel(ConsentCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private CitizenEnrollingsCardViewModel injectCitizenEnrollingsCardViewModel(
        CitizenEnrollingsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private CitizenMasterdataFskSyncDateBannerViewModel injectCitizenMasterdataFskSyncDateBannerViewModel(
        CitizenMasterdataFskSyncDateBannerViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private GuardianCardViewModel injectGuardianCardViewModel(GuardianCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private RecordAccessUsageCardViewModel injectRecordAccessUsageCardViewModel(
        RecordAccessUsageCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }
  }
}
