package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.activities.activityoverview.PathwayDetailsViewModel;
import com.privivio.cura.client.component.activities.activityoverview.PathwayDetailsViewModel_Factory;
import com.privivio.cura.client.component.activities.activityoverview.pauseactivity.PauseActivitiesViewModel;
import com.privivio.cura.client.component.activities.activityoverview.pauseactivity.PauseActivitiesViewModel_Factory;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.ReferencedConditionsOverviewViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.ReferencedConditionsOverviewViewModel_Factory;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.PotentialProblemsEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.PotentialProblemsEditViewModel_Factory;
import com.privivio.cura.client.component.correspondence.OutgoingCommunicationAsHTMLViewModel;
import com.privivio.cura.client.component.correspondence.rehabilitationplan.reasonformissingaction.RehabilitationPlanReasonForMissingActionViewModel;
import com.privivio.cura.client.component.correspondence.rehabilitationplan.reasonformissingaction.RehabilitationPlanReasonForMissingActionViewModel_Factory;
import com.privivio.cura.client.component.correspondence.reportofadmission.PreparedReportOfAdmissionViewModel;
import com.privivio.cura.client.component.correspondence.reportofadmission.PreparedReportOfAdmissionViewModel_Factory;
import com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionAsHTMLViewModel;
import com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionAsHTMLViewModel_Factory;
import com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionViewModel;
import com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionViewModel_Factory;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupViewModel;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupViewModel_Factory;
import com.privivio.cura.client.component.login.PincodeLoginViewModel;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModel;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModel_Factory;
import com.privivio.cura.client.component.medication.prescription.PrescriptionCartListViewModel;
import com.privivio.cura.client.component.medication.prescription.PrescriptionCartListViewModel_Factory;
import com.privivio.cura.client.component.medication.prescription.PrescriptionListViewModel;
import com.privivio.cura.client.component.medication.prescription.PrescriptionListViewModel_Factory;
import com.privivio.cura.client.component.medication.prescriptions.PrescriptionCartTableView;
import com.privivio.cura.client.component.medication.prescriptions.PrescriptionListTableView;
import com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareViewModel;
import com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareViewModel_Factory;
import com.privivio.cura.client.component.professionalcontacts.ProfessionalContactEditViewModel;
import com.privivio.cura.client.component.professionalcontacts.ProfessionalContactEditViewModel_Factory;
import com.privivio.cura.client.component.recordaccess.RecordAccessUsageViewModel;
import com.privivio.cura.client.component.recordaccess.RecordAccessUsageViewModel_Factory;
import com.privivio.cura.client.component.singlevisit.PrivateAppointmentViewModel;
import com.privivio.cura.client.component.singlevisit.PrivateAppointmentViewModel_Factory;
import com.privivio.cura.client.component.task.organizationaltask.OrganizationalTaskViewModel;
import com.privivio.cura.client.component.task.organizationaltask.OrganizationalTaskViewModel_Factory;
import com.privivio.cura.client.component.task.organizationaltask.template.OrganizationalTaskTemplateViewModel;
import com.privivio.cura.client.component.task.organizationaltask.template.OrganizationalTaskTemplateViewModel_Factory;
import com.privivio.cura.client.component.task.remindertask.ReminderTaskViewModel;
import com.privivio.cura.client.component.task.remindertask.ReminderTaskViewModel_Factory;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import dagger.internal.Preconditions;

/**
 * Holds the Dagger implementation of ServiceLocatorComponent. Each getter builds its object from
 * services exposed by a CoreServiceLocatorComponent.
 */
public final class DaggerServiceLocatorComponent {

    /**
     * Every getter here creates a new instance on each call. None of them stores its result, so
     * two calls never return the same view model.
     */
    private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {

        /**
         * This is the single source of the core services. Each getter asks it again on every call,
         * so whatever it returns at that moment is what gets injected.
         */
        private final CoreServiceLocatorComponent coreServiceLocatorComponent;

        /**
         * The view model is built through its factory and then passed to
         * injectOrganizationalTaskTemplateViewModel. Member injection runs after the constructor,
         * so injected fields are not yet set while the constructor runs.
         */
        @Override
        public com.privivio.cura.client.component.task.organizationaltask.template.OrganizationalTaskTemplateViewModel getOrganizationalTaskTemplateViewModel() {
            return injectOrganizationalTaskTemplateViewModel(OrganizationalTaskTemplateViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityPlanningDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService())));
        }

        /**
         * This getter uses the factory first and the member-injection step second. The eight
         * arguments follow the parameter order of OrganizationalTaskViewModel_Factory.newInstance.
         */
        @Override
        public com.privivio.cura.client.component.task.organizationaltask.OrganizationalTaskViewModel getOrganizationalTaskViewModel() {
            return injectOrganizationalTaskViewModel(OrganizationalTaskViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService())));
        }

        /**
         * This getter calls the constructor directly and applies no inject step. Only constructor
         * arguments reach this object, and no member injection runs on it.
         */
        @Override
        public com.privivio.cura.client.component.correspondence.OutgoingCommunicationAsHTMLViewModel getOutgoingCommunicationAsHTMLViewModel() {
            return new OutgoingCommunicationAsHTMLViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCommunicationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
        }

        /**
         * The final argument comes from packageRedispensationIntervalUnitMapper() in this class
         * rather than from the core component, so it skips the null check.
         */
        @Override
        public com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModel getPackageDetailsViewModel() {
            return injectPackageDetailsViewModel(PackageDetailsViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getExternalOrganizationService()),
                    packageRedispensationIntervalUnitMapper()));
        }

        /**
         * The first two arguments, pathwayDetailsService() and
         * dynamicObservationSelectObservationViewModel(), come from this class and are not
         * null-checked. The remaining four come from the core component and are checked.
         */
        @Override
        public com.privivio.cura.client.component.activities.activityoverview.PathwayDetailsViewModel getPathwayDetailsViewModel() {
            return injectPathwayDetailsViewModel(PathwayDetailsViewModel_Factory.newInstance(pathwayDetailsService(),
                    dynamicObservationSelectObservationViewModel(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService())));
        }

        /**
         * All six dependencies come from the core component and are null-checked. The result is
         * then passed through injectPauseActivitiesViewModel.
         */
        @Override
        public com.privivio.cura.client.component.activities.activityoverview.pauseactivity.PauseActivitiesViewModel getPauseActivitiesViewModel() {
            return injectPauseActivitiesViewModel(PauseActivitiesViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPauseActivitiesService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService())));
        }

        /**
         * This getter uses the constructor directly with no member injection. The argument order
         * is resource manager, login context service, then dialog service.
         */
        @Override
        public com.privivio.cura.client.component.login.PincodeLoginViewModel getPincodeLoginViewModel() {
            return new PincodeLoginViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginContextService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
        }

        /**
         * potentialProblemsService() is supplied by this class without a null check. The citizen
         * context and resource manager come from the core component and are checked.
         */
        @Override
        public com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.PotentialProblemsEditViewModel getPotentialProblemsEditViewModel() {
            return injectPotentialProblemsEditViewModel(PotentialProblemsEditViewModel_Factory.newInstance(potentialProblemsService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager())));
        }

        /**
         * This getter and getReportOfAdmissionViewModel pass the same thirteen dependencies in the
         * same order. Keep the two lists in step when either factory's signature changes. Both
         * also share reportOfAdmissionService() with getReportOfAdmissionAsHTMLViewModel.
         */
        @Override
        public com.privivio.cura.client.component.correspondence.reportofadmission.PreparedReportOfAdmissionViewModel getPreparedReportOfAdmissionViewModel() {
            return injectPreparedReportOfAdmissionViewModel(PreparedReportOfAdmissionViewModel_Factory.newInstance(reportOfAdmissionService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getReportOfAdmissionConditionsServiceAPI()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenCareProviderService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getExternalOrganizationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityAmountService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService())));
        }

        /**
         * This is the widest dependency list in the class, and it mixes two sources. Some values
         * come from coreServiceLocatorComponent and pass the null check. Others come from this
         * class's own helper methods, such as packageDetailsViewModelMapper(),
         * medicationCatalogueService() and getFMKErrorUtil(), and are passed as they are. The
         * order of the arguments must match the parameter order of
         * PrescriptionCartListViewModel_Factory.newInstance. Several arguments share a type
         * family, so a swap might still compile but wire the wrong service.
         */
        @Override
        public com.privivio.cura.client.component.medication.prescription.PrescriptionCartListViewModel getPrescriptionCartListViewModel() {
            // Every core getter is wrapped in Preconditions.checkNotNullFromComponent. A null from
            // the core component therefore fails here with a NullPointerException, before the view
            // model is built. Helper results are not wrapped, so a null from one of them reaches
            // the constructor unchecked.
            return injectPrescriptionCartListViewModel(PrescriptionCartListViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getExternalOrganizationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHolidayProvider()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()),
                    getFMKErrorUtil(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()),
                    packageDetailsViewModelMapper(), medicationCatalogueService(), packageFormatter(),
                    medicationReorderMapper(), medicationReorderService(), timestampService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFMKMedicationOrderService()),
                    shoppingBasketReminderListService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage())));
        }

        /**
         * This getter uses a direct constructor that needs only the navigation service, and
         * applies no member injection.
         */
        @Override
        public com.privivio.cura.client.component.medication.prescriptions.PrescriptionCartTableView getPrescriptionCartTableView() {
            return new PrescriptionCartTableView(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
        }

        /**
         * This getter takes no dependencies and applies no member injection. It does not touch
         * coreServiceLocatorComponent, so it cannot fail on a null core service.
         */
        @Override
        public com.privivio.cura.client.component.medication.prescriptions.PrescriptionListTableView getPrescriptionListTableView() {
            return new PrescriptionListTableView();
        }

        /**
         * This getter shares shoppingBasketReminderListService(), medicationReorderService(),
         * getFMKErrorUtil() and medicationReorderMapper() with getPrescriptionCartListViewModel. A
         * change to those helpers affects both view models.
         */
        @Override
        public com.privivio.cura.client.component.medication.prescription.PrescriptionListViewModel getPrescriptionListViewModel() {
            return injectPrescriptionListViewModel(PrescriptionListViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFMKMedicationOrderService()),
                    shoppingBasketReminderListService(), medicationReorderService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    getFMKErrorUtil(), medicationReorderMapper()));
        }

        /**
         * timestampService() and citizenDeclinedPreventiveHomecareService() come from this class
         * and are not null-checked. Every other argument comes from the core component.
         */
        @Override
        public com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareViewModel getPreventiveHomeCareViewModel() {
            return injectPreventiveHomeCareViewModel(PreventiveHomeCareViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()),
                    timestampService(), citizenDeclinedPreventiveHomecareService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenInternalContactService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus())));
        }

        /**
         * All eight arguments come from the core component, so a null from any of those getters
         * aborts construction here.
         */
        @Override
        public com.privivio.cura.client.component.singlevisit.PrivateAppointmentViewModel getPrivateAppointmentViewModel() {
            return injectPrivateAppointmentViewModel(PrivateAppointmentViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAppointmentService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getICancelAppointmentServiceAPI())));
        }

        /**
         * professionalContactsService() and contactPointEditItemViewModelFactory() are supplied
         * locally and are not null-checked. They sit second and last in the argument list.
         */
        @Override
        public com.privivio.cura.client.component.professionalcontacts.ProfessionalContactEditViewModel getProfessionalContactEditViewModel() {
            return injectProfessionalContactEditViewModel(ProfessionalContactEditViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()),
                    professionalContactsService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    contactPointEditItemViewModelFactory()));
        }

        /**
         * This getter needs only the resource manager at construction. Any further dependencies
         * arrive through injectRecordAccessUsageViewModel.
         */
        @Override
        public com.privivio.cura.client.component.recordaccess.RecordAccessUsageViewModel getRecordAccessUsageViewModel() {
            return injectRecordAccessUsageViewModel(RecordAccessUsageViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager())));
        }

        /**
         * The four arguments are checked core services, and they follow the factory's parameter
         * order.
         */
        @Override
        public com.privivio.cura.client.component.assessmentconditions.referencedconditions.ReferencedConditionsOverviewViewModel getReferencedConditionsOverviewViewModel() {
            return injectReferencedConditionsOverviewViewModel(ReferencedConditionsOverviewViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getReferencedConditionsServiceAPI()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager())));
        }

        /**
         * followupOutputService() and followupOutputTopicService() are local and sit between the
         * dialog service and the organization service in the argument order.
         */
        @Override
        public com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupViewModel getRegisterFollowupViewModel() {
            return injectRegisterFollowupViewModel(RegisterFollowupViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    followupOutputService(), followupOutputTopicService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService())));
        }

        @Override
        public com.privivio.cura.client.component.correspondence.rehabilitationplan.reasonformissingaction.RehabilitationPlanReasonForMissingActionViewModel getRehabilitationPlanReasonForMissingPathwayOrActivityViewModel() {
            return injectRehabilitationPlanReasonForMissingActionViewModel(RehabilitationPlanReasonForMissingActionViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRehabilitationPlanAPI()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService())));
        }

        /**
         * The five arguments are checked core services, after which injectReminderTaskViewModel
         * runs.
         */
        @Override
        public com.privivio.cura.client.component.task.remindertask.ReminderTaskViewModel getReminderTaskViewModel() {
            return injectReminderTaskViewModel(ReminderTaskViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext())));
        }

        /**
         * This getter shares reportOfAdmissionService() with the two other report-of-admission
         * getters. Only the resource manager and citizen context come from the core component.
         */
        @Override
        public com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionAsHTMLViewModel getReportOfAdmissionAsHTMLViewModel() {
            return injectReportOfAdmissionAsHTMLViewModel(ReportOfAdmissionAsHTMLViewModel_Factory.newInstance(reportOfAdmissionService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext())));
        }

        /**
         * This getter takes the same argument list as getPreparedReportOfAdmissionViewModel, but
         * it goes through a different factory and a different member-injection method.
         */
        @Override
        public com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionViewModel getReportOfAdmissionViewModel() {
            return injectReportOfAdmissionViewModel(ReportOfAdmissionViewModel_Factory.newInstance(reportOfAdmissionService(),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getReportOfAdmissionConditionsServiceAPI()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenCareProviderService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getExternalOrganizationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityAmountService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()),
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService())));
        }
    }
}
