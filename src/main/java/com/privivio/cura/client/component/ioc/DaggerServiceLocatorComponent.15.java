package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.SelectActivitiesViewModel;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SelectActivitiesViewModel_Factory;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SplitAbsoluteAmountsViewModel;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SplitAbsoluteAmountsViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.ResultOfEvaluationViewModel;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.ResultOfEvaluationViewModel_Factory;
import com.privivio.cura.client.component.delivery.TaskDeliveryOverviewViewModel;
import com.privivio.cura.client.component.delivery.TaskDeliveryOverviewViewModel_Factory;
import com.privivio.cura.client.component.followup.seefollowups.SeeFollowupsViewModel;
import com.privivio.cura.client.component.followup.seefollowups.SeeFollowupsViewModel_Factory;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredMedicationDispenseDialogViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseDetailedTotalCountDialogViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseTotalCountDialogViewModel;
import com.privivio.cura.client.component.medication.prescription.SelectReorderViewModel;
import com.privivio.cura.client.component.medication.prescription.SelectReorderViewModel_Factory;
import com.privivio.cura.client.component.request.casetypeselector.RequestCaseTypeDialogViewModel;
import com.privivio.cura.client.component.request.model.RequestDecisionViewModel;
import com.privivio.cura.client.component.request.model.RequestDecisionViewModel_Factory;
import com.privivio.cura.client.component.request.model.RequestDialogViewModel;
import com.privivio.cura.client.component.request.model.RequestDialogViewModel_Factory;
import com.privivio.cura.client.component.request.overview.RequestOverviewDialogViewModel;
import com.privivio.cura.client.component.request.overview.RequestOverviewDialogViewModel_Factory;
import com.privivio.cura.client.component.request.waits.requestWaits.RequestWaitingPeriodOverviewViewModel;
import com.privivio.cura.client.component.request.waits.requestWaits.RequestWaitingPeriodOverviewViewModel_Factory;
import com.privivio.cura.client.component.screenlock.ScreenlockViewModel;
import com.privivio.cura.client.component.singlevisit.SingleVisitViewModel;
import com.privivio.cura.client.component.singlevisit.SingleVisitViewModel_Factory;
import com.privivio.cura.client.component.subgoals.SubgoalDialogViewModel;
import com.privivio.cura.client.component.subgoals.SubgoalDialogViewModel_Factory;
import com.privivio.cura.client.component.vum.viewmodel.SocialAssessmentCategoryOverviewViewModel;
import com.privivio.cura.client.component.vum.viewmodel.SocialThemeViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.RiskBehaviourModuleUI;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for the generated implementation of ServiceLocatorComponent. The nested class does
 * the wiring: each getter builds its view model from services of CoreServiceLocatorComponent plus
 * helpers created here.
 */
public final class DaggerServiceLocatorComponent {

    /**
     * No getter shown caches its result. Every call constructs a new view model and asks the core
     * component for its services again, so two calls never share a view model instance.
     */
    private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {

        /**
         * Passed into module factory methods such as provideRiskBehaviourUI, which take the module
         * instance as their first argument.
         */
        private final AndroidComponentIocModule androidComponentIocModule;

        /**
         * Source of most dependencies. Every value read from it goes through
         * Preconditions.checkNotNullFromComponent, which throws a NullPointerException naming the
         * component method when that method returns null. A null service therefore fails when the
         * view model is requested, not later inside it.
         */
        private final CoreServiceLocatorComponent coreServiceLocatorComponent;

        /**
         * Not final, so it must be assigned before getSocialAssessmentCategoryOverviewViewModel
         * runs. Otherwise that view model receives null in place of its provider.
         */
        private Provider<SocialThemeViewModel> socialThemeViewModelProvider;

        /**
         * Built by calling the constructor directly, with no inject step after it. All four
         * dependencies come from the core component and are null-checked first.
         */
        @Override
        public RequestCaseTypeDialogViewModel getRequestCaseTypeDialogViewModel() {
            return new RequestCaseTypeDialogViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
        }

        /**
         * Construction and injection happen in two steps. The factory's newInstance runs the
         * constructor with these arguments, and injectRequestDecisionViewModel then sets the
         * remaining members on the result. The returned object has both steps applied.
         */
        @Override
        public RequestDecisionViewModel getRequestDecisionViewModel() {
            // Argument order must match the factory's newInstance signature.
            // requestDecisionDialogService() is built locally, so it is the only argument here
            // without a null check.
            return injectRequestDecisionViewModel(RequestDecisionViewModel_Factory.newInstance(requestDecisionDialogService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRequestService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityConfigurationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor())));
        }

        @Override
        public RequestDialogViewModel getRequestDialogViewModel() {
            // Mixes core services, which are null-checked, with helpers created locally, which are
            // not: userAuthorizer, dynamicObservationSelectObservationViewModel,
            // conceptMapService, caseTypeConfigurationService, caseService and consentService.
            // Adding or reordering a constructor parameter means adding or reordering the matching
            // argument here.
            return injectRequestDialogViewModel(RequestDialogViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRequestService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCommunicationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDiagnosisService()), dynamicObservationSelectObservationViewModel(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), conceptMapService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityConfigurationService()), caseTypeConfigurationService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), caseService(), consentService()));
        }

        @Override
        public RequestOverviewDialogViewModel getRequestOverviewDialogViewModel() {
            return injectRequestOverviewDialogViewModel(RequestOverviewDialogViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), requestOverviewService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAdmissionService())));
        }

        @Override
        public RequestWaitingPeriodOverviewViewModel getRequestWaitingPeriodOverviewViewModel() {
            return injectRequestWaitingPeriodOverviewViewModel(RequestWaitingPeriodOverviewViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRequestService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), userAuthorizer()));
        }

        @Override
        public ResultOfEvaluationViewModel getResultOfEvaluationViewModel() {
            return injectResultOfEvaluationViewModel(ResultOfEvaluationViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResultOfEvaluationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager())));
        }

        /**
         * Returns the module's product as it is, with no extra inject step. The module decides how
         * the UI is built from the context provider and the service APIs passed in.
         */
        @Override
        public RiskBehaviourModuleUI getRiskBehaviourModuleUI() {
            return AndroidComponentIocModule_ProvideRiskBehaviourUIFactory.provideRiskBehaviourUI(androidComponentIocModule, iMultiplatformUIContextProvider(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRiskBehaviourProfileServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRiskBehaviourAssessmentServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPermissionServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareProviderServiceAPI()));
        }

        /**
         * Like the other direct constructor calls, this has no inject step. screenlockService()
         * and auditLogLocalStorageService() are created in this component; the logout action and
         * the login context come from the core component.
         */
        @Override
        public ScreenlockViewModel getScreenlockViewModel() {
            return new ScreenlockViewModel(screenlockService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginContextService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()), auditLogLocalStorageService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLogoutAction()));
        }

        @Override
        public SeeFollowupsViewModel getSeeFollowupsViewModel() {
            return injectSeeFollowupsViewModel(SeeFollowupsViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), followupOutputService(), followupOutputTopicService()));
        }

        @Override
        public SelectActivitiesViewModel getSelectActivitiesViewModel() {
            return injectSelectActivitiesViewModel(SelectActivitiesViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager())));
        }

        @Override
        public SelectEffectuationForDispenseDialogViewModel getSelectEffectuationForDispenseDialogViewModel() {
            return new SelectEffectuationForDispenseDialogViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationDispenseService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getMedicationOrderService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), userAuthorizer());
        }

        /**
         * getViewModelStorage is passed in along with the other dependencies. Because each call
         * still builds a new SelectReorderViewModel, any state meant to outlive the view model has
         * to be kept through that storage rather than in this component.
         */
        @Override
        public SelectReorderViewModel getSelectReorderViewModel() {
            return injectSelectReorderViewModel(SelectReorderViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), medicationReorderService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), medicationReorderMapper(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage())));
        }

        @Override
        public SingleVisitViewModel getSingleVisitViewModel() {
            return injectSingleVisitViewModel(SingleVisitViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAppointmentService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDeliveryService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityConfigurationService()), singleVisitDialogService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getEncounterService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getICancelAppointmentServiceAPI())));
        }

        /**
         * Receives socialThemeViewModelProvider itself rather than one SocialThemeViewModel. The
         * view model can then ask for theme view models when it needs them, and get as many as it
         * asks for.
         */
        @Override
        public SocialAssessmentCategoryOverviewViewModel getSocialAssessmentCategoryOverviewViewModel() {
            return new SocialAssessmentCategoryOverviewViewModel(socialAssessmentService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), timestampService(), socialThemeViewModelProvider);
        }

        @Override
        public SplitAbsoluteAmountsViewModel getSplitAbsoluteAmountsViewModel() {
            return injectSplitAbsoluteAmountsViewModel(SplitAbsoluteAmountsViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), activityHelper(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService())));
        }

        /**
         * Has no dependencies, so this getter only calls the no-argument constructor.
         */
        @Override
        public StructuredMedicationDispenseDetailedTotalCountDialogViewModel getStructuredMedicationDispenseDetailedTotalCountDialogViewModel() {
            return new StructuredMedicationDispenseDetailedTotalCountDialogViewModel();
        }

        @Override
        public StructuredMedicationDispenseDialogViewModel getStructuredMedicationDispenseDialogViewModel() {
            return new StructuredMedicationDispenseDialogViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
        }

        /**
         * Has no dependencies either; it does not share the instance returned by the detailed
         * total-count getter.
         */
        @Override
        public StructuredMedicationDispenseTotalCountDialogViewModel getStructuredMedicationDispenseTotalCountDialogViewModel() {
            return new StructuredMedicationDispenseTotalCountDialogViewModel();
        }

        @Override
        public SubgoalDialogViewModel getSubgoalDialogViewModel() {
            // dynamicObservationViewModelProvider() is supplied next to the dynamic observation
            // service and getDynamicObservationProvider. These are three separate arguments, so
            // their positions must stay in line with the factory signature.
            return injectSubgoalDialogViewModel(SubgoalDialogViewModel_Factory.newInstance(initiativeSubGoalService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), dynamicObservationViewModelProvider(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationProvider())));
        }

        /**
         * The longest argument list in this component. singleVisitDialogService(),
         * timestampService(), userAuthorizer() and dynamicObservationSelectObservationViewModel()
         * are the same local helpers used by other getters, called again here. Any one of the core
         * getters returning null stops construction with a NullPointerException before the factory
         * is reached.
         */
        @Override
        public TaskDeliveryOverviewViewModel getTaskDeliveryOverviewViewModel() {
            return injectTaskDeliveryOverviewViewModel(TaskDeliveryOverviewViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareHomeTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), singleVisitDialogService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityConfigurationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareHomeDeliveryService()), dynamicObservationSelectObservationViewModel(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getGeneralAssessmentService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), triagePlanService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRiskBehaviourAssessmentServiceAPI()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getIDeliveryServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRServiceOfflineWrapper())));
        }
    }
}
