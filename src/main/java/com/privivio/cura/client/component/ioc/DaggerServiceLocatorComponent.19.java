package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.activities.activityoverview.ActivitiesCardViewModel;
import com.privivio.cura.client.component.activities.activityplanning.card.ActivityPlanningCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.functioning.FSIIIFunctioningConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.health.FSIIIHealthConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.preventive.FSIIIPreventiveConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.training.FSIIITrainingConditionsCardViewModel;
import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenHospitalAdmissionCardViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenOtherCommunicationCardViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenTopiclessHospitalMessageCardViewModel;
import com.privivio.cura.client.component.correspondence.chat.ChatCardViewModel;
import com.privivio.cura.client.component.drugallergies.CitizenDrugAllergiesCardViewModel;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationLifeCardViewModel;
import com.privivio.cura.client.component.medcom.correspondenceletters.CorrespondenceLetterCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationAdministrationNotesCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationGeneralInfoCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationOrdersCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenPNMedicationAdministrationCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenScheduledMedicationAdministrationCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.dispensation.CitizenMedicationDispenseCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationAllCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationCitizenGraphCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.SubGoalObservationsCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentActivityPartCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentEnvironmentCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import dagger.internal.Preconditions;

/**
 * Entry point for the client component graph. Every card view model listed here gets the same four
 * base fields from one shared sequence of injector calls.
 */
public final class DaggerServiceLocatorComponent {
  /**
   * Implements ServiceLocatorComponent. The executor comes from the core component, and the other
   * three base dependencies come from this class's own provider methods. Each inject method fills
   * fields on an instance that already exists; none of them constructs the card.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * Every inject method reads the async executor through this reference. It has to be set before
     * any card is injected, or the first executor lookup fails on a null reference.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Fills the fields declared on the shared context card base. The same instance is returned so
     * the caller can create and inject in a single expression. Passing this card to
     * AbstractContextCardViewModel_MembersInjector only compiles while it is still assignable to
     * that base type.
     */
    private SocialAssessmentEnvironmentCardViewModel injectSocialAssessmentEnvironmentCardViewModel(SocialAssessmentEnvironmentCardViewModel instance) {
      // The four fields are set in a fixed order: authorizer, executor, help widget model, locked
      // resources service. Keep the same order in every inject method so a failure leaves every
      // card type in the same partial state.
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      // The executor is requested from the core component on every call and is not cached here.
      // checkNotNullFromComponent throws a NullPointerException when the core component hands back
      // null, so a missing executor fails while the card is being set up instead of later, when
      // the card first schedules work. By then the user authorizer has already been set on the
      // instance, so a failure here leaves a card that is only partly injected.
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      // The help widget model comes from this component's own provider method, not from the core
      // component.
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      // Set last. If a call before it throws, this field is never assigned.
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      // Returns the argument itself, not a copy, so any reference the caller already holds now
      // sees the injected fields.
      return instance;
    }

    /**
     * Same four-field sequence as the other social assessment cards. A change to the base fields
     * has to be made in every inject method, because no shared helper exists.
     */
    private SocialAssessmentActivityPartCardViewModel injectSocialAssessmentActivityPartCardViewModel(SocialAssessmentActivityPartCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Same base injection as the environment card. The instance is returned unchanged apart from
     * the four fields.
     */
    private SocialAssessmentTotalScoreCardViewModel injectSocialAssessmentTotalScoreCardViewModel(SocialAssessmentTotalScoreCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Preventive conditions card. It gets only the base fields; nothing specific to this card is
     * injected here.
     */
    private FSIIIPreventiveConditionsCardViewModel injectFSIIIPreventiveConditionsCardViewModel(FSIIIPreventiveConditionsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Training conditions card, injected with the same four base fields.
     */
    private FSIIITrainingConditionsCardViewModel injectFSIIITrainingConditionsCardViewModel(FSIIITrainingConditionsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Health conditions card. A null executor from the core component makes this method throw
     * after the authorizer is set.
     */
    private FSIIIHealthConditionsCardViewModel injectFSIIIHealthConditionsCardViewModel(FSIIIHealthConditionsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Functioning conditions card, same base sequence.
     */
    private FSIIIFunctioningConditionsCardViewModel injectFSIIIFunctioningConditionsCardViewModel(FSIIIFunctioningConditionsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * FFB conditions card. It shares the base field set with the FSIII condition cards.
     */
    private FFBConditionsCardViewModel injectFFBConditionsCardViewModel(FFBConditionsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Hospital admission card. Only the context card base fields are filled.
     */
    private CitizenHospitalAdmissionCardViewModel injectCitizenHospitalAdmissionCardViewModel(CitizenHospitalAdmissionCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Topicless hospital message card, same four base fields in the same order.
     */
    private CitizenTopiclessHospitalMessageCardViewModel injectCitizenTopiclessHospitalMessageCardViewModel(CitizenTopiclessHospitalMessageCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Other communication card, same base sequence.
     */
    private CitizenOtherCommunicationCardViewModel injectCitizenOtherCommunicationCardViewModel(CitizenOtherCommunicationCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Correspondence letter card. The instance is returned after its base fields are set.
     */
    private CorrespondenceLetterCardViewModel injectCorrespondenceLetterCardViewModel(CorrespondenceLetterCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Chat card. The executor is looked up again for this card and is not reused from an earlier
     * injection in this class.
     */
    private ChatCardViewModel injectChatCardViewModel(ChatCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Medication orders card, injected with the standard base fields.
     */
    private CitizenMedicationOrdersCardViewModel injectCitizenMedicationOrdersCardViewModel(CitizenMedicationOrdersCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Medication dispense card, same base sequence.
     */
    private CitizenMedicationDispenseCardViewModel injectCitizenMedicationDispenseCardViewModel(CitizenMedicationDispenseCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * General medication info card. Its parameter is wrapped onto the next line, but the body is
     * identical to the other inject methods.
     */
    private CitizenMedicationGeneralInfoCardViewModel injectCitizenMedicationGeneralInfoCardViewModel(
        CitizenMedicationGeneralInfoCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Drug allergies card, same four base fields.
     */
    private CitizenDrugAllergiesCardViewModel injectCitizenDrugAllergiesCardViewModel(CitizenDrugAllergiesCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * PN medication administration card, same base sequence.
     */
    private CitizenPNMedicationAdministrationCardViewModel injectCitizenPNMedicationAdministrationCardViewModel(
        CitizenPNMedicationAdministrationCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Scheduled medication administration card, same base sequence.
     */
    private CitizenScheduledMedicationAdministrationCardViewModel injectCitizenScheduledMedicationAdministrationCardViewModel(
        CitizenScheduledMedicationAdministrationCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Medication administration notes card, same base sequence.
     */
    private CitizenMedicationAdministrationNotesCardViewModel injectCitizenMedicationAdministrationNotesCardViewModel(
        CitizenMedicationAdministrationNotesCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Activities card. Only the base fields are injected here.
     */
    private ActivitiesCardViewModel injectActivitiesCardViewModel(ActivitiesCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Observation card that takes all observations, same four base fields.
     */
    private DynamicObservationAllCardViewModel injectDynamicObservationAllCardViewModel(DynamicObservationAllCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Citizen observation graph card, same base sequence.
     */
    private DynamicObservationCitizenGraphCardViewModel injectDynamicObservationCitizenGraphCardViewModel(
        DynamicObservationCitizenGraphCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Sub-goal observations card, same base sequence.
     */
    private SubGoalObservationsCardViewModel injectSubGoalObservationsCardViewModel(SubGoalObservationsCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Activity planning card. It gets the same base fields as the activities overview card.
     */
    private ActivityPlanningCardViewModel injectActivityPlanningCardViewModel(ActivityPlanningCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Early identification life card, the last of the cards handled here, with the same four-field
     * sequence.
     */
    private EarlyIdentificationLifeCardViewModel injectEarlyIdentificationLifeCardViewModel(EarlyIdentificationLifeCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }
  }
}
