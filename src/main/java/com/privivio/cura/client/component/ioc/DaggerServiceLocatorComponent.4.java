package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsCardViewModel_Factory;
import com.privivio.cura.client.component.assessmentconditions.cards.functioning.FSIIIFunctioningConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.functioning.FSIIIFunctioningConditionsCardViewModel_Factory;
import com.privivio.cura.client.component.assessmentconditions.cards.health.FSIIIHealthConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.health.FSIIIHealthConditionsCardViewModel_Factory;
import com.privivio.cura.client.component.assessmentconditions.cards.preventive.FSIIIPreventiveConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.preventive.FSIIIPreventiveConditionsCardViewModel_Factory;
import com.privivio.cura.client.component.assessmentconditions.cards.training.FSIIITrainingConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.training.FSIIITrainingConditionsCardViewModel_Factory;
import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen.FunctioningConditionCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen.FunctioningConditionCardViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationCardViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen.HealthConditionCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen.HealthConditionCardViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen.ResultOfEvaluationCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen.ResultOfEvaluationCardViewModel_Factory;
import com.privivio.cura.client.component.diagnosis.card.CitizenDiagnosesCardViewModel;
import com.privivio.cura.client.component.diagnosis.card.CitizenDiagnosesCardViewModel_Factory;
import com.privivio.cura.client.component.request.card.citizen.RequestCreateNewFABAction;
import com.privivio.cura.client.component.vum.cards.SocialAssessment0To4ScoreCardItemViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentActivityPartCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentActivityPartCardViewModel_Factory;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentBodySocialCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentBodySocialCardViewModel_Factory;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentEnvironmentCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentEnvironmentCardViewModel_Factory;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentScoreCardViewModelService;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardItemViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardViewModel_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentService;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the wiring that builds the client's view models and services from the services exposed by
 * CoreServiceLocatorComponent.
 */
public final class DaggerServiceLocatorComponent {

  /**
   * Nothing here is cached: every factory method builds a fresh object graph on each call. Two
   * calls to the same method therefore never share an instance, except for objects the core
   * component hands back itself.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * Every core dependency is fetched through this component at the moment it is needed. Each
     * fetch goes through Preconditions.checkNotNullFromComponent, so a core getter that returns
     * null fails with a NullPointerException at construction time rather than later inside a view
     * model.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Stored as a Provider so that SocialAssessmentScoreCardViewModelService can create as many
     * score item view models as it needs, one per get() call. This is why the provider is passed
     * on instead of a single instance.
     */
    private Provider<SocialAssessment0To4ScoreCardItemViewModel>
        socialAssessment0To4ScoreCardItemViewModelProvider;

    /**
     * Passed as a Provider into the total-score card for the same reason: that card can create
     * several item view models.
     */
    private Provider<SocialAssessmentTotalScoreCardItemViewModel>
        socialAssessmentTotalScoreCardItemViewModelProvider;

    /**
     * Uses the same userAuthorizer() factory as fFBConditionsService(). Because nothing is cached,
     * each gets its own instance.
     */
    private RequestCreateNewFABAction requestCreateNewFABAction() {
      return new RequestCreateNewFABAction(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getNavigationService()),
          userAuthorizer());
    }

    /**
     * Builds every card and action of the citizen overview page eagerly and in one pass, so
     * opening the page constructs the whole set even if some cards are hidden. The arguments are
     * positional. Inserting or reordering a card here must match the constructor's parameter order
     * exactly, or types that happen to line up will be silently swapped.
     */
    private CitizenOverviewPageViewModel citizenOverviewPageViewModel() {
      return new CitizenOverviewPageViewModel(
          citizenUnsynchronizedDataCardViewModel(),
          deliveryCardViewModel(),
          taskDeliveryTestCardViewModel(),
          dynamicObservationRoleBasedCardViewModel(),
          earlyIdentificationOverviewCardViewModel(),
          importantObservationFlagsCardViewModel(),
          citizenTaskCardViewModel(),
          citizenDeadlineTasksCardViewModel(),
          citizenTasksWithDeadlineCardViewModel(),
          citizenCorrespondenceTaskCardViewModel(),
          citizenFollowupCardViewModel(),
          careHomeTasksDeliveryCardViewModel(),
          otherResponsiblePractitionersCardViewModel(),
          otherVisitsCardViewModel(),
          pathwaysCardViewModel(),
          preventiveVisitsCardViewModel(),
          preventiveHomeCareCardViewModel(),
          negativeConsentCardViewModel(),
          subgoalsCardViewModel(),
          uOFApplicationOverviewCard(),
          uOFAcuteOverviewCard(),
          uOFRelocationOverviewCard(),
          createRiskBehaviourAssessmentFABAction(),
          requestCreateNewFABAction());
    }

    /**
     * Construction happens in two steps: the factory builds the object from its constructor
     * arguments, and then the inject method fills its injected members. Code in the constructor
     * cannot rely on those members yet.
     */
    private FunctioningConditionCardViewModel functioningConditionCardViewModel() {
      return injectFunctioningConditionCardViewModel(
          FunctioningConditionCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getResourceManager()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
              getFunctioningConditionListDataModel()));
    }

    private HealthConditionCardViewModel healthConditionCardViewModel() {
      return injectHealthConditionCardViewModel(
          HealthConditionCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getHealthConditionService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getResourceManager()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
              getHealthConditionListDataModel()));
    }

    /**
     * Unlike the other clinical cards, this one also receives the feature configuration service.
     * It does not go through a list data model.
     */
    private ResultOfEvaluationCardViewModel resultOfEvaluationCardViewModel() {
      return injectResultOfEvaluationCardViewModel(
          ResultOfEvaluationCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getResultOfEvaluationService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getResourceManager()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getFeatureConfigurationService())));
    }

    private GeneralInformationCardViewModel generalInformationCardViewModel() {
      return injectGeneralInformationCardViewModel(
          GeneralInformationCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getResourceManager()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getGeneralAssessmentService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getUserContext())));
    }

    private CitizenDiagnosesCardViewModel citizenDiagnosesCardViewModel() {
      return injectCitizenDiagnosesCardViewModel(
          CitizenDiagnosesCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDiagnosisService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getResourceManager()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getUserContext())));
    }

    /**
     * A new SocialAssessmentService, with its own timestampService(), is created on every call.
     * Each social assessment card below therefore holds a separate service instance, so any state
     * kept inside the service is not shared between cards.
     */
    private SocialAssessmentService socialAssessmentService() {
      return new SocialAssessmentService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()),
          timestampService(),
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()));
    }

    /**
     * Each call creates a new score service around the same shared item provider.
     */
    private SocialAssessmentScoreCardViewModelService socialAssessmentScoreCardViewModelService() {
      return new SocialAssessmentScoreCardViewModelService(
          socialAssessment0To4ScoreCardItemViewModelProvider);
    }

    /**
     * The social assessment cards receive their arguments in the same order: navigation, bus,
     * assessment service, executor, dialogs, citizen context, score service, user context. Keep
     * this order aligned with each factory's newInstance signature.
     */
    private SocialAssessmentBodySocialCardViewModel socialAssessmentBodySocialCardViewModel() {
      return injectSocialAssessmentBodySocialCardViewModel(
          SocialAssessmentBodySocialCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              socialAssessmentService(),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              socialAssessmentScoreCardViewModelService(),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext())));
    }

    /**
     * Gets its own SocialAssessmentService and score service, separate from the body/social
     * card's.
     */
    private SocialAssessmentEnvironmentCardViewModel socialAssessmentEnvironmentCardViewModel() {
      return injectSocialAssessmentEnvironmentCardViewModel(
          SocialAssessmentEnvironmentCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
             socialAssessmentService(),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              socialAssessmentScoreCardViewModelService(),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext())));
    }

    private SocialAssessmentActivityPartCardViewModel socialAssessmentActivityPartCardViewModel() {
      return injectSocialAssessmentActivityPartCardViewModel(
          SocialAssessmentActivityPartCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              socialAssessmentService(),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              socialAssessmentScoreCardViewModelService(),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext())));
    }

    /**
     * There is no navigation service here. Instead of the score service, this card takes the
     * total-score item provider directly.
     */
    private SocialAssessmentTotalScoreCardViewModel socialAssessmentTotalScoreCardViewModel() {
      return injectSocialAssessmentTotalScoreCardViewModel(
          SocialAssessmentTotalScoreCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              socialAssessmentService(),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getUserContext()),
              socialAssessmentTotalScoreCardItemViewModelProvider));
    }

    /**
     * The four FSIII cards share one argument layout, and each takes its own condition service as
     * the sixth argument. The functioning card also takes the value set service before navigation.
     */
    private FSIIIPreventiveConditionsCardViewModel fSIIIPreventiveConditionsCardViewModel() {
      return injectFSIIIPreventiveConditionsCardViewModel(
          FSIIIPreventiveConditionsCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
              fSIIIPreventiveConditionsService(),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getResourceManager()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService())));
    }

    private FSIIITrainingConditionsCardViewModel fSIIITrainingConditionsCardViewModel() {
      return injectFSIIITrainingConditionsCardViewModel(
          FSIIITrainingConditionsCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
              fSIIITrainingConditionsService(),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getResourceManager()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService())));
    }

    private FSIIIHealthConditionsCardViewModel fSIIIHealthConditionsCardViewModel() {
      return injectFSIIIHealthConditionsCardViewModel(
          FSIIIHealthConditionsCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
              fSIIIHealthConditionsService(),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getResourceManager()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService())));
    }

    /**
     * This is the only FSIII card that also receives the value set service. It sits between the
     * resource manager and navigation, and moving it would break the positional match with the
     * factory.
     */
    private FSIIIFunctioningConditionsCardViewModel fSIIIFunctioningConditionsCardViewModel() {
      return injectFSIIIFunctioningConditionsCardViewModel(
          FSIIIFunctioningConditionsCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
              fSIIIFunctioningConditionsService(),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getResourceManager()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getValueSetService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService())));
    }

    /**
     * Takes both the regular and the online FHIR service wrappers, and builds its own timestamp,
     * mapping and authorizer instances on each call.
     */
    private FFBConditionsService fFBConditionsService() {
      return new FFBConditionsService(
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getFhirServiceWrapper()),
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getFhirServiceOnlineWrapper()),
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getValueSetService()),
          timestampService(),
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()),
          assessmentConditionMappingService(),
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getReferencedConditionsServiceAPI()),
          userAuthorizer(),
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getFeatureConfigurationService()));
    }

    /**
     * Calls fFBConditionsService() once per card creation, so the card always gets a freshly built
     * service.
     */
    private FFBConditionsCardViewModel fFBConditionsCardViewModel() {
      return injectFFBConditionsCardViewModel(
          FFBConditionsCardViewModel_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getAsyncExecutor()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getDialogService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getCitizenContext()),
              Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getResourceManager()),
              fFBConditionsService(),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getValueSetService()),
              Preconditions.checkNotNullFromComponent(
                  coreServiceLocatorComponent.getNavigationService())));
    }

    /**
     * Builds all clinical impression cards eagerly, in constructor parameter order, and shares
     * nothing between them except what the core component returns. The final bus argument is
     * fetched separately from the buses the cards received; they are the same object only if the
     * core getter returns the same instance each time.
     */
    private ClinicalImpressionPageViewModel clinicalImpressionPageViewModel() {
      return new ClinicalImpressionPageViewModel(
          functioningConditionCardViewModel(),
          healthConditionCardViewModel(),
          resultOfEvaluationCardViewModel(),
          generalInformationCardViewModel(),
          citizenDiagnosesCardViewModel(),
          socialAssessmentBodySocialCardViewModel(),
          socialAssessmentEnvironmentCardViewModel(),
          socialAssessmentActivityPartCardViewModel(),
          socialAssessmentTotalScoreCardViewModel(),
          fSIIIPreventiveConditionsCardViewModel(),
          fSIIITrainingConditionsCardViewModel(),
          fSIIIHealthConditionsCardViewModel(),
          fSIIIFunctioningConditionsCardViewModel(),
          getAssessmentGroupSelectorViewModel(),
          fFBConditionsCardViewModel(),
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()));
    }
  }
}
