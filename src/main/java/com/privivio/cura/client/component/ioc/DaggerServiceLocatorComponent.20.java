package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.closeactivity.CloseActivityViewModel;
import com.privivio.cura.client.component.activities.activityoverview.closepathway.ClosePathwayViewModel;
import com.privivio.cura.client.component.calendar.citizen.CitizenCalendarCardViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataEditViewModel;
import com.privivio.cura.client.component.citizensettings.CitizenSettingsViewModel;
import com.privivio.cura.client.component.clinicalimpression.conditionactivitiesmapping.ConditionActivitiesMappingEditViewModel;
import com.privivio.cura.client.component.consent.ConsentDrillDownViewModel;
import com.privivio.cura.client.component.consent.ConsentViewModel;
import com.privivio.cura.client.component.contactpersons.viewmodel.ContactResponsibleDialogViewModel;
import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationViewModel;
import com.privivio.cura.client.component.correspondence.clinicalemail.ClinicalEmailViewModel;
import com.privivio.cura.client.component.medication.medicationgeneralinfo.CitizenMedicationGeneralInfoFragmentViewModel;
import com.privivio.cura.client.component.request.card.citizen.CitizenAllRequestsCardViewModel;
import com.privivio.cura.client.component.riskbehaviour.card.RiskBehaviourProfileCardViewModel;
import com.privivio.cura.client.component.triage.card.CitizenTriagePlanCardViewModel;
import com.privivio.cura.client.component.useofforce.cards.UOFAcuteLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFApplicationLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFRelocationLifePageCard;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds the concrete component that fills the injectable members of view models and cards, pulling
 * shared services from the core component it wraps.
 */
public final class DaggerServiceLocatorComponent {

  /**
   * Every inject method here mutates the instance it is given and returns that same object, so
   * callers can inject and use the result in one expression. None of them construct anything or
   * run any logic of the target beyond its setters.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * All core services are read through this reference on each injection, so a view model
     * injected later sees whatever the core component returns at that moment.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Context cards receive four members: authorizer, async executor, help-on-demand widget view
     * model and locked-resources service. Adding a member to the card base type means adding a
     * matching line to every card method below, or that member stays unset.
     */
    private UOFAcuteLifePageCard injectUOFAcuteLifePageCard(UOFAcuteLifePageCard instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      // A null executor from the core component fails here with a NullPointerException while the
      // card is still being set up, instead of later when the card first schedules work.
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      // Unlike the executor, this value and the authorizer and locked-resources service come from
      // local providers, so they are passed on without the null check applied to core services.
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
          instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
          instance, lockedResourcesService());
      return instance;
    }

    /**
     * Same four members and order as the acute card; the three life page cards are injected
     * identically.
     */
    private UOFRelocationLifePageCard injectUOFRelocationLifePageCard(
        UOFRelocationLifePageCard instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
          instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
          instance, lockedResourcesService());
      return instance;
    }

    private UOFApplicationLifePageCard injectUOFApplicationLifePageCard(
        UOFApplicationLifePageCard instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
          instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
          instance, lockedResourcesService());
      return instance;
    }

    /**
     * Shares the context card injection set, so the triage plan card gets exactly the same
     * services as the life page cards.
     */
    private CitizenTriagePlanCardViewModel injectCitizenTriagePlanCardViewModel(
        CitizenTriagePlanCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
          instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
          instance, lockedResourcesService());
      return instance;
    }

    private RiskBehaviourProfileCardViewModel injectRiskBehaviourProfileCardViewModel(
        RiskBehaviourProfileCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
          instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
          instance, lockedResourcesService());
      return instance;
    }

    private CitizenAllRequestsCardViewModel injectCitizenAllRequestsCardViewModel(
        CitizenAllRequestsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
          instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
          instance, lockedResourcesService());
      return instance;
    }

    private CitizenCalendarCardViewModel injectCitizenCalendarCardViewModel(
        CitizenCalendarCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
          instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
          instance, lockedResourcesService());
      return instance;
    }

    /**
     * Dialog view models receive nine members. Seven come from the core component and are
     * null-checked; the timestamp service and merge service come from local providers and are
     * passed as returned.
     */
    private CitizenMasterdataEditViewModel injectCitizenMasterdataEditViewModel(
        CitizenMasterdataEditViewModel instance) {
      // Each null check throws as soon as its getter returns null, so members earlier in this list
      // are already set on the instance when a later one fails. The half-injected instance is not
      // returned.
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      // Passed without a null check, so a null here reaches the view model unchanged.
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      // Set last. Moving it earlier changes only which members are already set if a preceding null
      // check throws.
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Uses the dialog injection set even though it serves a fragment, so it needs the dialog and
     * navigation services to be available too.
     */
    private CitizenMedicationGeneralInfoFragmentViewModel
        injectCitizenMedicationGeneralInfoFragmentViewModel(
            CitizenMedicationGeneralInfoFragmentViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Identical to the other dialog view models; any change to the dialog member list has to be
     * repeated in each of these methods to keep them consistent.
     */
    private CitizenSettingsViewModel injectCitizenSettingsViewModel(
        CitizenSettingsViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same nine dialog members as the masterdata edit view model.
     */
    private ClinicalEmailViewModel injectClinicalEmailViewModel(ClinicalEmailViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same nine dialog members as the masterdata edit view model.
     */
    private CareCommunicationViewModel injectCareCommunicationViewModel(
        CareCommunicationViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same nine dialog members as the masterdata edit view model.
     */
    private CloseActivityViewModel injectCloseActivityViewModel(CloseActivityViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same nine dialog members as the masterdata edit view model.
     */
    private ClosePathwayViewModel injectClosePathwayViewModel(ClosePathwayViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same nine dialog members as the masterdata edit view model.
     */
    private ConditionActivitiesMappingEditViewModel
        injectConditionActivitiesMappingEditViewModel(ConditionActivitiesMappingEditViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Only the view model storage is injected here. It gets no executor, dialog, logging or merge
     * services, so anything this view model needs beyond storage has to reach it another way.
     */
    private ConsentDrillDownViewModel injectConsentDrillDownViewModel(
        ConsentDrillDownViewModel instance) {
      // Throws a NullPointerException if the core component has no view model storage, leaving the
      // drill-down view model with nothing injected.
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * The consent view model takes the full dialog set, while its drill-down counterpart above
     * takes only storage.
     */
    private ConsentViewModel injectConsentViewModel(ConsentViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Overview view models receive five core services: executor, dialog service, resource manager,
     * logger and storage. They get no navigation, timestamp, FHIR wrapper or merge service.
     */
    private ContactResponsibleDialogViewModel injectContactResponsibleDialogViewModel(
        ContactResponsibleDialogViewModel instance) {
      // All five are null-checked core services, so a missing one stops injection at that point
      // with a NullPointerException.
      OverviewViewModel_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      // Storage is set last here but fourth in the dialog set; the order only affects which
      // members are already set when a null check fails.
      OverviewViewModel_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }
  }
}
