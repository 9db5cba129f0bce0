/*
 * Declares the Dagger component that hands out the client's view models, plus a few other types:
 * table views, error utilities, two chat service types, a side-menu service and Kotlin
 * multiplatform UI types. Dagger generates the implementation at build time. Every method is a
 * zero-argument provision method, and its return type alone picks the binding. Each binding comes
 * from an injectable constructor, from AndroidComponentIocModule, or from a provision method
 * exposed by CoreServiceLocatorComponent. The core component must exist and be passed in when this
 * one is built, because the interface both depends on it and extends it, so callers reach core and
 * component-level objects through one reference.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activitybrowser.ActivitiesBrowserViewModel;
import com.privivio.cura.client.component.activities.activityoverview.ActivitiesOverviewViewModel;
import com.privivio.cura.client.component.activities.activityoverview.PathwayDetailsViewModel;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierViewModel;
import com.privivio.cura.client.component.activities.activityoverview.closeactivity.CloseActivityViewModel;
import com.privivio.cura.client.component.activities.activityoverview.closepathway.ClosePathwayViewModel;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.EditActivityViewModel;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SelectActivitiesViewModel;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SplitAbsoluteAmountsViewModel;
import com.privivio.cura.client.component.activities.activityoverview.editpathway.EditPathwayViewModel;
import com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.GroupSessionBookingAppointmentsViewModel;
import com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.GroupSessionBookingViewModel;
import com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.bookingdetails.GroupSessionBookingDetailsViewModel;
import com.privivio.cura.client.component.activities.activityoverview.pauseactivity.PauseActivitiesViewModel;
import com.privivio.cura.client.component.activities.activityoverview.relatedconditions.ActivityConditionsMappingViewModel;
import com.privivio.cura.client.component.activities.activityplanning.ActivityPlanningViewModel;
import com.privivio.cura.client.component.activities.activityplanning.bandpicker.ActivityPlanningBandPickerViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editactivityplan.ActivityPlanningEditActivityPlanViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editactivityplan.ActivityPlanningEditCarehomeActivityPlanViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editbandactivities.ActivityPlanningAlternativeNameViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editbandactivities.ActivityPlanningEditBandActivitiesViewModel;
import com.privivio.cura.client.component.activities.amounts.HealthcareRelatedAmountDialogViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingAppointmentViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingSelectActivityViewModel;
import com.privivio.cura.client.component.allergies.AllergiesEditViewModel;
import com.privivio.cura.client.component.assessmentconditions.editareadialog.FFBConditionsPartialAnalysisEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editareadialog.FSIIIFunctioningConditionsAreaEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editareadialog.FSIIIHealthConditionsAreaEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editareadialog.FSIIIPreventiveConditionsAreaEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editareadialog.FSIIITrainingConditionsAreaEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editconditiondialog.FFBConditionsEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editconditiondialog.FSIIIFunctioningConditionsEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editconditiondialog.FSIIIHealthConditionsEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editconditiondialog.FSIIIPreventiveConditionsEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editconditiondialog.FSIIITrainingConditionsEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.legacy.functioning.LegacyFunctioningConditionsAsHtmlViewModel;
import com.privivio.cura.client.component.assessmentconditions.legacy.health.LegacyHealthConditionsAsHtmlViewModel;
import com.privivio.cura.client.component.assessmentconditions.legacy.vum1history.Vum1HistoryDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.legacy.vum1history.Vum1HistoryThemeDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.legacy.vum1history.Vum1HistoryTotalScoreDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.mappedactivities.MappedActivitiesEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.ffb.FFBConditionsOverviewViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.functioning.FSIIIFunctioningConditionsOverviewViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.health.FSIIIHealthConditionsOverviewViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.preventive.FSIIIPreventiveConditionsOverviewViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.training.FSIIITrainingConditionsOverviewViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.ReferencedConditionsOverviewViewModel;
import com.privivio.cura.client.component.attachments.AttachmentErrorUtil;
import com.privivio.cura.client.component.brief.BriefAsHtmlViewModel;
import com.privivio.cura.client.component.bulletinboard.model.BulletinBoardDialogViewModel;
import com.privivio.cura.client.component.bulletinboard.model.BulletinBoardFilterDialogViewModel;
import com.privivio.cura.client.component.bulletinboard.overview.BulletinBoardOverview;
import com.privivio.cura.client.component.calendar.citizen.CitizenCalendarViewModel;
import com.privivio.cura.client.component.calendar.citizen.externalappointments.ExternalAppointmentViewModel;
import com.privivio.cura.client.component.calendar.citizen.tentativeappointments.TentativeAppointmentsViewModel;
import com.privivio.cura.client.component.calendar.citizen.valuejump.NegativeConsentViewModel;
import com.privivio.cura.client.component.calendar.user.UserCalendarViewModel;
import com.privivio.cura.client.component.cardfilter.AssessmentGroupSelectorViewModel;
import com.privivio.cura.client.component.carehometasks.CareHomeTasksDeliveryDialogViewModel;
import com.privivio.cura.client.component.citizencontext.CitizenContextViewModel;
import com.privivio.cura.client.component.citizencontexthtml.CitizenContextHtmlViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataEditViewModel;
import com.privivio.cura.client.component.citizensearch.model.ExtendedCitizenSearchDialogViewModel;
import com.privivio.cura.client.component.citizensearch.model.replacementcpr.MultipleCitizensWithSameCPRSelectViewModel;
import com.privivio.cura.client.component.citizensettings.CitizenSettingsViewModel;
import com.privivio.cura.client.component.clinicalimpression.conditionactivitiesmapping.ConditionActivitiesMappingEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListDataModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctionalAreaEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationOverviewViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.HomeSuitabilityViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListDataModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory.HealthConditionGroupsStatusHistoryViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthAreaEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.PotentialProblemsEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.ResultOfEvaluationViewModel;
import com.privivio.cura.client.component.consent.ConsentDrillDownViewModel;
import com.privivio.cura.client.component.consent.ConsentViewModel;
import com.privivio.cura.client.component.contactpersons.viewmodel.ContactResponsibleDialogViewModel;
import com.privivio.cura.client.component.correspondence.ForwardCommunicationAsHTMLViewModel;
import com.privivio.cura.client.component.correspondence.Fs3DataExchangeSetLetterAsHTMLViewModel;
import com.privivio.cura.client.component.correspondence.IncomingCommunicationAsHTMLViewModel;
import com.privivio.cura.client.component.correspondence.OutgoingCommunicationAsHTMLViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenAdmissionOverviewListViewModel;
import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationViewModel;
import com.privivio.cura.client.component.correspondence.carecommunication.linkattachment.AddLinkAttachmentViewModel;
import com.privivio.cura.client.component.correspondence.chat.ChatEditViewModel;
import com.privivio.cura.client.component.correspondence.clinicalemail.ClinicalEmailViewModel;
import com.privivio.cura.client.component.correspondence.homecareobservation.HomeCareObservationViewModel;
import com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways.MappedActivitiesAndPathwaysEditDialogViewModel;
import com.privivio.cura.client.component.correspondence.rehabilitationplan.reasonformissingaction.RehabilitationPlanReasonForMissingActionViewModel;
import com.privivio.cura.client.component.correspondence.reportofadmission.PreparedReportOfAdmissionViewModel;
import com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionAsHTMLViewModel;
import com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionViewModel;
import com.privivio.cura.client.component.delivery.ChooseSksCodesViewModel;
import com.privivio.cura.client.component.delivery.DeliveryOverviewViewModel;
import com.privivio.cura.client.component.delivery.GroupSessionDeliveryOverviewRemarkViewModel;
import com.privivio.cura.client.component.delivery.GroupSessionDeliveryOverviewSKSCodesViewModel;
import com.privivio.cura.client.component.delivery.GroupSessionDeliveryOverviewViewModel;
import com.privivio.cura.client.component.delivery.MassObservationSelectCitizensDialogViewModel;
import com.privivio.cura.client.component.delivery.TaskDeliveryOverviewViewModel;
import com.privivio.cura.client.component.deliveryinstruction.EditActivityDeliveryInstructionViewModel;
import com.privivio.cura.client.component.deliveryinstruction.EditDeliveryInstructionsViewModel;
import com.privivio.cura.client.component.deliveryinstruction.EditLinkDialogViewModel;
import com.privivio.cura.client.component.diagnosis.DiagnosesListViewModel;
import com.privivio.cura.client.component.diagnosis.DiagnosisViewModel;
import com.privivio.cura.client.component.dischargesummary.DischargeDiagnosisViewModel;
import com.privivio.cura.client.component.dischargesummary.DischargeSummaryViewModel;
import com.privivio.cura.client.component.drugallergies.DrugAllergiesEditViewModel;
import com.privivio.cura.client.component.dutydistribution.DutyDistributionOverviewViewModel;
import com.privivio.cura.client.component.dutydistribution.MyStarredCitizensOverviewViewModel;
import com.privivio.cura.client.component.earlyidentification.create.EarlyIdentificationCreateViewModel;
import com.privivio.cura.client.component.earlyidentification.details.EarlyIdentificationViewModel;
import com.privivio.cura.client.component.earlyidentification.history.EarlyIdentificationHistoryViewModel;
import com.privivio.cura.client.component.everydayplan.EditCitizensEverydayPlansViewModel;
import com.privivio.cura.client.component.extraoracutevisit.ExtraOrAcuteVisitViewModel;
import com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteListScreenViewModel;
import com.privivio.cura.client.component.flexview.FlexviewViewModel;
import com.privivio.cura.client.component.followup.overview.UpcomingFollowupOverviewDialogViewModel;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupViewModel;
import com.privivio.cura.client.component.followup.seefollowups.SeeFollowupsViewModel;
import com.privivio.cura.client.component.guardian.edit.GuardianEditViewModel;
import com.privivio.cura.client.component.helpondemand.HelpOnDemandOverviewViewModel;
import com.privivio.cura.client.component.importantinfo.model.MarkCitizenAsDeceasedViewModel;
import com.privivio.cura.client.component.internalcontacts.InternalContactEditViewModel;
import com.privivio.cura.client.component.kmdnexus.overview.KMDNexusAidOverviewViewModel;
import com.privivio.cura.client.component.login.ConfigurePincodeViewModel;
import com.privivio.cura.client.component.login.LoginOrganizationViewModel;
import com.privivio.cura.client.component.login.LoginRoleViewModel;
import com.privivio.cura.client.component.login.LoginViewModel;
import com.privivio.cura.client.component.ordering.OrderPathwayActivitiesViewModel;
import com.privivio.cura.client.component.userconfiguration.ConfigureLoginOrganizationsViewModel;
import com.privivio.cura.client.component.login.PincodeLoginViewModel;
import com.privivio.cura.client.component.medcom.correspondenceletters.CorrespondenceLetterOverviewViewModel;
import com.privivio.cura.client.component.medication.administration.MedicationAdministrationAdministerPackedItemDialogViewModel;
import com.privivio.cura.client.component.medication.administration.MedicationAdministrationHistoryViewModel;
import com.privivio.cura.client.component.medication.administration.MedicationScheduledAdministrationViewModel;
import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationViewModel;
import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.fmklabelprint.FMKLabelPrintViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.FMKMedicationOrdersViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.effectuation.ExternalEffectuationsViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKManagingOrganizationsDialogViewModel;
import com.privivio.cura.client.component.medication.fmktransfer.FMKMedicationOrderTransferViewModel;
import com.privivio.cura.client.component.medication.medicationcatalogue.MedicationCatalogueViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDispensationViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.MedicationDosageBagDispensesViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.history.MedicationDosageBagDispensesHistoryViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.effectuation.MedicationEffectuationViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.history.MedicationDispensationHistoryViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredMedicationDispenseDialogViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseDetailedTotalCountDialogViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseTotalCountDialogViewModel;
import com.privivio.cura.client.component.medication.medicationgeneralinfo.CitizenMedicationGeneralInfoFragmentViewModel;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrderViewModel;
import com.privivio.cura.client.component.medication.onbehalfof.EditTrustViewModel;
import com.privivio.cura.client.component.medication.onbehalfof.OnBehalfOfViewModel;
import com.privivio.cura.client.component.medication.onbehalfof.TrustViewModel;
import com.privivio.cura.client.component.medication.overview.UserExternalMedicationChangeOverviewDialogViewModel;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModel;
import com.privivio.cura.client.component.medication.prescription.PrescriptionCartListViewModel;
import com.privivio.cura.client.component.medication.prescription.PrescriptionListViewModel;
import com.privivio.cura.client.component.medication.prescription.SelectReorderViewModel;
import com.privivio.cura.client.component.medication.prescriptions.PrescriptionCartTableView;
import com.privivio.cura.client.component.medication.prescriptions.PrescriptionListTableView;
import com.privivio.cura.client.component.municipalityletterrequest.EmergencyMunicipalityRequestViewModel;
import com.privivio.cura.client.component.municipalityletterrequest.MunicipalityLetterRequestViewModel;
import com.privivio.cura.client.component.negativeconsentagainstuser.NegativeConsentAgainstUserViewModel;
import com.privivio.cura.client.component.nsp.NspDocumentAsHtmlViewModel;
import com.privivio.cura.client.component.nsp.NspDocumentListViewModel;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModel;
import com.privivio.cura.client.component.observations.listview.DynamicObservationListViewModel;
import com.privivio.cura.client.component.observations.listview.UserDynamicObservationOverviewViewModel;
import com.privivio.cura.client.component.observations.observationbrowser.ObservationsBrowserViewModel;
import com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareViewModel;
import com.privivio.cura.client.component.professionalcontacts.ProfessionalContactEditViewModel;
import com.privivio.cura.client.component.recordaccess.RecordAccessUsageViewModel;
import com.privivio.cura.client.component.relatedpersons.editor.EditCitizenRelatedPersonViewModel;
import com.privivio.cura.client.component.request.casetypeselector.RequestCaseTypeDialogViewModel;
import com.privivio.cura.client.component.request.model.AllRequestsViewModel;
import com.privivio.cura.client.component.request.model.RequestDecisionViewModel;
import com.privivio.cura.client.component.request.model.RequestDialogViewModel;
import com.privivio.cura.client.component.request.overview.RequestOverviewDialogViewModel;
import com.privivio.cura.client.component.request.waits.WaitPeriodEditViewModel;
import com.privivio.cura.client.component.request.waits.caseWaits.CaseWaitingPeriodOverviewViewModel;
import com.privivio.cura.client.component.request.waits.requestWaits.RequestWaitingPeriodOverviewViewModel;
import com.privivio.cura.client.component.screenlock.ScreenlockViewModel;
import com.privivio.cura.client.component.singlevisit.PrivateAppointmentViewModel;
import com.privivio.cura.client.component.singlevisit.SingleVisitViewModel;
import com.privivio.cura.client.component.subgoals.SubGoalListViewModel;
import com.privivio.cura.client.component.subgoals.SubgoalDialogViewModel;
import com.privivio.cura.client.component.task.items.MoveTaskViewModel;
import com.privivio.cura.client.component.task.organizationaltask.OrganizationalTaskViewModel;
import com.privivio.cura.client.component.task.organizationaltask.template.OrganizationalTaskTemplateViewModel;
import com.privivio.cura.client.component.task.organizationaltask.template.list.OrganizationalTaskTemplateListViewModel;
import com.privivio.cura.client.component.task.overview.TaskOverviewDialogViewModel;
import com.privivio.cura.client.component.task.remindertask.ReminderTaskViewModel;
import com.privivio.cura.client.component.teamdrivinglist.TeamDrivingListViewModel;
import com.privivio.cura.client.component.terminalcitizen.TerminalCitizenViewModel;
import com.privivio.cura.client.component.treepicker.create.TreePickerViewModel;
import com.privivio.cura.client.component.triage.editdialog.TriagePlanActionSelectViewModel;
import com.privivio.cura.client.component.triage.editdialog.TriagePlanColorSelectViewModel;
import com.privivio.cura.client.component.triage.editdialog.TriagePlanEditDialogViewModel;
import com.privivio.cura.client.component.triage.history.TriagePlanHistoryViewModel;
import com.privivio.cura.client.component.useofforce.dialog.UseOfForceCreatorDialogViewModel;
import com.privivio.cura.client.component.userappointment.UserAppointmentViewModel;
import com.privivio.cura.client.component.usercontext.UserContextViewModel;
import com.privivio.cura.client.component.vum.viewmodel.SocialAssessmentCategoryOverviewViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.ioc.Cura;
import com.privivio.cura.client.core.service.fhir.chat.ChatMessageService;
import com.privivio.cura.client.core.service.fhir.chat.ChatService;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentFloatingSideMenuService;
import com.privivio.cura.kotlin.multiplatformui.curauimainapp.MultiplatformUIMainApp;
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.ActivityModuleUI;
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.RiskBehaviourModuleUI;

import dagger.Component;

/**
 * Any binding whose class or provider method carries a scope annotation must match this
 * component's scope, or compilation fails. Scoped bindings are created on first request and then
 * reused by the same component instance, while unscoped ones are built anew on each call. The
 * dependency entry makes only the methods that CoreServiceLocatorComponent declares visible as
 * bindings here, not the rest of the core graph. With no nested builder declared, Dagger's
 * generated builder takes the core component and a module instance. The module setter may be
 * skipped when Dagger can create the module itself, and build() throws IllegalStateException if
 * the core component was never set.
 */
@Cura
@Component(
        dependencies = {
          CoreServiceLocatorComponent.class
        },
        modules = {
          AndroidComponentIocModule.class
        })
public interface ServiceLocatorComponent extends CoreServiceLocatorComponent {
  // Dagger writes this body: it finds the binding for ScreenlockViewModel by type, builds that
  // object's constructor dependencies first, then returns it, and keeps no state beyond what
  // scoped bindings cache.
  ScreenlockViewModel getScreenlockViewModel();

  // Provision methods must take no arguments, because a one-argument method is read as members
  // injection and must return void or its argument type. Arguments therefore cannot be used to
  // pass context into UserContextViewModel here.
  UserContextViewModel getUserContextViewModel();

  // The method carries no qualifier annotation, so exactly one unqualified CitizenContextViewModel
  // binding must exist. If there are none, the build fails on a missing binding; if there are two,
  // it fails on a duplicate.
  CitizenContextViewModel getCitizenContextViewModel();

  // If AndroidComponentIocModule and CoreServiceLocatorComponent both supplied
  // CitizenContextHtmlViewModel, the graph would be rejected at compile time rather than one of
  // them being picked.
  CitizenContextHtmlViewModel getCitizenContextHtmlViewModel();

  // ViewModel
  LoginViewModel getLoginViewModel();

  // Calls may come in any order, since Dagger builds whatever a requested type needs on demand, so
  // no provision method here has to be called before another.
  LoginOrganizationViewModel getLoginOrganizationViewModel();

  // LoginRoleViewModel is a distinct type from the other login models, so it has its own binding
  // and its own scoping decision.
  LoginRoleViewModel getLoginRoleViewModel();

  // This type sits in the userconfiguration package rather than login, which has no effect on
  // resolution; only the type and any qualifier matter.
  ConfigureLoginOrganizationsViewModel getConfigureLoginOrganizationsViewModel();

  // Deleting a method like this only removes direct access. The type can still be built inside the
  // graph wherever another binding injects it, while callers using the method stop compiling.
  OrderPathwayActivitiesViewModel getOrderPathwayActivitiesViewModel();

  // Renaming a provision method leaves the graph unchanged but breaks every caller by name,
  // because the generated class implements exactly the names declared here.
  PincodeLoginViewModel getPincodeLoginViewModel();

  // A missing binding for ConfigurePincodeViewModel is reported when the generated component
  // compiles, naming the requesting method, so such gaps never reach runtime.
  ConfigurePincodeViewModel getConfigurePincodeViewModel();

  // If DischargeSummaryViewModel carries a scope annotation, it must match this component's scope
  // or compilation fails; an unscoped class yields a new instance per call.
  DischargeSummaryViewModel getDischargeSummaryViewModel();

  DiagnosesListViewModel getDiagnosesListViewModel();

  // DiagnosisViewModel and DiagnosesListViewModel above are separate bindings. If one were
  // injected into the other, that injection would reuse the same binding this method exposes.
  DiagnosisViewModel getDiagnosisViewModel();

  // The triage view models below each resolve from their own constructor graph. Changing one
  // constructor's parameters affects the others only where they share a bound dependency.
  TriagePlanEditDialogViewModel getTriagePlanEditDialogViewModel();

  TriagePlanColorSelectViewModel getTriagePlanColorSelectViewModel();

  TriagePlanActionSelectViewModel getTriagePlanActionSelectViewModel();

  // TriagePlanHistoryViewModel is requested the same way as the edit dialogs, and nothing in these
  // declarations ties their lifetimes together.
  TriagePlanHistoryViewModel getTriagePlanHistoryViewModel();

  DischargeDiagnosisViewModel getDischargeDiagnosisViewModel();

  ResultOfEvaluationViewModel getResultOfEvaluationViewModel();

  // A new dependency added to ChooseSksCodesViewModel's constructor must itself be bound by an
  // injectable constructor, the module, or a method the core component exposes; otherwise this
  // method fails to compile.
  ChooseSksCodesViewModel getChooseSksCodesViewModel();

  UseOfForceCreatorDialogViewModel getUseOfForceCreatorDialogViewModel();

  // The wrapped signature is formatting only; Dagger sees one zero-argument method returning
  // GroupSessionDeliveryOverviewSKSCodesViewModel.
  GroupSessionDeliveryOverviewSKSCodesViewModel
      getGroupSessionDeliveryOverviewSKSCodesViewModel();

  GroupSessionDeliveryOverviewViewModel getGroupSessionDeliveryOverviewViewModel();

  // HealthConditionListDataModel is a data model rather than a view model, yet it is exposed the
  // same way. Any state it holds is shared between callers only if its binding is scoped.
  HealthConditionListDataModel getHealthConditionListDataModel();

  // FunctioningConditionListDataModel is a different type from the health list model, so it is a
  // separate binding even if the two classes look alike.
  FunctioningConditionListDataModel getFunctioningConditionListDataModel();

  HealthConditionGroupsStatusHistoryViewModel getHealthConditionGroupsStatusHistoryViewModel();

  // Here the method name mirrors the return type. Where names and types diverge further down,
  // Dagger still goes only by the type.
  CitizenMedicationGeneralInfoFragmentViewModel getCitizenMedicationGeneralInfoFragmentViewModel();

  MedicationDispensationViewModel getMedicationDispensationViewModel();

  MedicationDispensationHistoryViewModel getMedicationDispensationHistoryViewModel();

  StructuredMedicationDispenseDialogViewModel getStructuredMedicationDispenseDialogViewModel();

  // Wrapped over two lines for length; the binding is for
  // StructuredMedicationDispenseTotalCountDialogViewModel alone.
  StructuredMedicationDispenseTotalCountDialogViewModel
      getStructuredMedicationDispenseTotalCountDialogViewModel();

  // The detailed total-count dialog model is a separate type from the one above, so each call
  // resolves its own binding.
  StructuredMedicationDispenseDetailedTotalCountDialogViewModel
      getStructuredMedicationDispenseDetailedTotalCountDialogViewModel();

  MedicationCatalogueViewModel getMedicationCatalogueViewModel();

  MedicationEffectuationViewModel getMedicationEffectuationViewModel();

  MedicationDosageBagDispensesViewModel getMedicationDosageBagDispensesViewModel();

  MedicationDosageBagDispensesHistoryViewModel getMedicationDosageBagDispensesHistoryViewModel();

  // AllergiesEditViewModel and DrugAllergiesEditViewModel need one binding each, because Dagger
  // never substitutes one type for another, even when their constructors look the same.
  AllergiesEditViewModel getAllergiesEditViewModel();

  DrugAllergiesEditViewModel getDrugAllergiesEditViewModel();

  // The returned object is fully constructed. Callers cannot pass constructor arguments through
  // this method, so per-use data has to reach the instance by other means after the call.
  ExtendedCitizenSearchDialogViewModel getExtendedCitizenSearchDialogViewModel();

  ObservationsBrowserViewModel getObservationsBrowserViewModel();

  NspDocumentListViewModel getNspDocumentListViewModel();

  NspDocumentAsHtmlViewModel getNspDocumentAsHtmlViewModel();

  BriefAsHtmlViewModel getBriefAsHtmlViewModel();

  // The legacy HTML view models are exposed alongside the current ones. Removing one of their
  // classes requires removing its method here too, or this interface stops compiling on the
  // unresolved import.
  LegacyHealthConditionsAsHtmlViewModel getLegacyHealthConditionsAsHtmlViewModel();

  LegacyFunctioningConditionsAsHtmlViewModel getLegacyFunctioningConditionsAsHtmlViewModel();

  Vum1HistoryDialogViewModel getVum1HistoryDialogViewModel();

  Vum1HistoryThemeDialogViewModel getVum1HistoryThemeDialogViewModel();

  Vum1HistoryTotalScoreDialogViewModel getVum1HistoryTotalScoreDialogViewModel();

  MedicationAdministrationHistoryViewModel getMedicationAdministrationHistoryViewModel();

  // The method name does not match its return type,
  // MedicationAdministrationAdministerPackedItemDialogViewModel. Dagger ignores the name and binds
  // by type, so callers must use this name to obtain that view model.
  MedicationAdministrationAdministerPackedItemDialogViewModel
      getCreateAdministrationForPackedItemDialogViewModel();

  MedicationScheduledAdministrationViewModel getMedicationScheduledAdministrationViewModel();

  // CitizenCalendarViewModel and UserCalendarViewModel further down come from separate packages
  // and are separate bindings. Obtaining one never creates the other unless a constructor asks for
  // it.
  CitizenCalendarViewModel getCitizenCalendarViewModel();

  SeeFollowupsViewModel getSeeFollowupsViewModel();

  RegisterFollowupViewModel getRegisterFollowupViewModel();

  EarlyIdentificationViewModel getEarlyIdentificationViewModel();

  HelpOnDemandOverviewViewModel getHelpOnDemandOverviewViewModel();

  UserCalendarViewModel getUserCalendarViewModel();

  EarlyIdentificationHistoryViewModel getEarlyIdentificationHistoryViewModel();

  // TreePickerViewModel is requested without a qualifier, so one unqualified binding serves every
  // caller of this method.
  TreePickerViewModel getTreePickerViewModel();

  EarlyIdentificationCreateViewModel getEarlyIdentificationCreateViewModel();

  SocialAssessmentCategoryOverviewViewModel getSocialAssessmentCategoryOverviewViewModel();

  BulletinBoardDialogViewModel getBulletinBoardDialogViewModel();

  BulletinBoardFilterDialogViewModel getBulletinBoardFilterDialogViewModel();

  // BulletinBoardOverview is not named as a view model but is provided the same way, and its
  // binding must come from the same three sources.
  BulletinBoardOverview getBulletinBoardOverview();

  PreventiveHomeCareViewModel getPreventiveHomeCareViewModel();

  HomeCareObservationViewModel getHomeCareObservationViewModel();

  MassObservationSelectCitizensDialogViewModel getMassObservationSelectCitizensDialogViewModel();

  // The FMK view models here resolve through the same graph as FMKErrorUtil further down. A
  // dependency they share is one binding, and it is one instance per component only if that
  // binding is scoped.
  FMKLabelPrintViewModel getFMKLabelPrintViewModel();

  FMKMedicationOrdersViewModel getFMKMedicationOrdersViewModel();

  FMKMedicationOrderTransferViewModel getFMKMedicationOrderTransferViewModel();

  InternalContactEditViewModel getInternalContactEditViewModel();

  ExternalEffectuationsViewModel getExternalEffectuationsViewModel();

  TerminalCitizenViewModel getTerminalCitizenViewModel();

  GuardianEditViewModel getGuardianEditViewModel();

  EditCitizenRelatedPersonViewModel getEditCitizenRelatedPersonViewModel();

  AssessmentGroupSelectorViewModel getAssessmentGroupSelectorViewModel();

  HealthAreaEditViewModel getHealthAreaEditViewModel();

  HealthConditionEditViewModel getHealthConditionEditViewModel();

  PotentialProblemsEditViewModel getPotentialProblemsEditViewModel();

  FunctionalAreaEditViewModel getFunctionalAreaEditViewModel();

  FunctioningConditionEditViewModel getFunctioningConditionEditViewModel();

  // HealthcareRelatedAmountDialogViewModel comes from the activities amounts package. Its position
  // among the assessment models has no effect, because Dagger ignores the order of methods in a
  // component interface.
  HealthcareRelatedAmountDialogViewModel getHealthcareRelatedAmountDialogViewModel();

  // PrescriptionListTableView and PrescriptionCartTableView come from the prescriptions package,
  // while the list view models a few methods down come from prescription. Dagger treats each of
  // these four types as an unrelated binding unless one is injected into another.
  PrescriptionListTableView getPrescriptionListTableView();

  PrescriptionCartTableView getPrescriptionCartTableView();

  ConsentViewModel getConsentViewModel();

  PrescriptionListViewModel getPrescriptionListViewModel();

  PrescriptionCartListViewModel getPrescriptionCartListViewModel();

  MedicationOrderViewModel getMedicationOrderViewModel();

  SelectReorderViewModel getSelectReorderViewModel();

  TaskOverviewDialogViewModel getTaskOverviewDialogViewModel();

  OrganizationalTaskViewModel getOrganizationalTaskViewModel();

  OrganizationalTaskTemplateViewModel getOrganizationalTaskTemplateViewModel();

  OrganizationalTaskTemplateListViewModel getOrganizationalTaskTemplateListViewModel();

  ReminderTaskViewModel getReminderTaskViewModel();

  MoveTaskViewModel getMoveTaskViewModel();

  CitizenAdmissionOverviewListViewModel getCitizenAdmissionOverviewListViewModel();

  EditCitizensEverydayPlansViewModel getEditCitizensEverydayPlansViewModel();

  ProfessionalContactEditViewModel getProfessionalContactEditViewModel();

  Fs3DataExchangeSetLetterAsHTMLViewModel getFs3DataExchangeSetLetterAsHTMLViewModel();

  CareHomeTasksDeliveryDialogViewModel getCareHomeTasksDeliveryDialogViewModel();

  GroupSessionDeliveryOverviewRemarkViewModel getGroupSessionDeliveryOverviewRemarkViewModel();

  TaskDeliveryOverviewViewModel getTaskDeliveryOverviewViewModel();

  ChatEditViewModel getChatEditViewModel();

  DeliveryOverviewViewModel getDeliveryOverviewViewModel();

  // ChatMessageService is exposed from this component although it lives in the core service
  // package. A second method returning the same type, here or in CoreServiceLocatorComponent,
  // would resolve to the one binding for that type rather than create another.
  ChatMessageService getChatMessageService();

  // ChatService follows the same rule. If the core component also bound it while the module
  // provided it as well, the graph would fail with a duplicate binding.
  ChatService getChatService();

  OutgoingCommunicationAsHTMLViewModel getOutgoingCommunicationAsHTMLViewModel();

  IncomingCommunicationAsHTMLViewModel getIncomingCommunicationAsHTMLViewModel();

  ForwardCommunicationAsHTMLViewModel getForwardCommunicationAsHTMLViewModel();

  CitizenSettingsViewModel getCitizenSettingsViewModel();

  CareCommunicationViewModel getCareCommunicationViewModel();

  AddLinkAttachmentViewModel getAddLinkAttachmentViewModel();

  ReportOfAdmissionViewModel getReportOfAdmissionViewModel();

  ReportOfAdmissionAsHTMLViewModel getReportOfAdmissionAsHTMLViewModel();

  PreparedReportOfAdmissionViewModel getPreparedReportOfAdmissionViewModel();

  // AttachmentErrorUtil and FMKErrorUtil are utility types. Exposing them here lets objects that
  // Dagger does not construct obtain the same binding the injected view models receive.
  AttachmentErrorUtil getAttachmentErrorUtil();

  FMKErrorUtil getFMKErrorUtil();

  CorrespondenceLetterOverviewViewModel getCorrespondenceLetterOverviewViewModel();

  CitizenMasterdataEditViewModel getCitizenMasterdataEditViewModel();

  ReferencedConditionsOverviewViewModel getReferencedConditionsOverviewViewModel();

  MarkCitizenAsDeceasedViewModel getMarkCitizenAsDeceasedViewModel();

  GeneralInformationOverviewViewModel getGeneralInformationOverviewViewModel();

  GeneralInformationViewModel getGeneralInformationViewModel();

  HomeSuitabilityViewModel getHomeSuitabilityViewModel();

  // Each FFB and FSIII overview, edit and area-edit view model below is its own type and so its
  // own binding. A new area needs a bound class, and a method here only if callers outside the
  // graph must reach it.
  FFBConditionsOverviewViewModel getFFBConditionsOverviewViewModel();

  FSIIIFunctioningConditionsOverviewViewModel getFSIIIFunctioningConditionsOverviewViewModel();

  FSIIIHealthConditionsOverviewViewModel getFSIIIHealthConditionsOverviewViewModel();

  FSIIIPreventiveConditionsOverviewViewModel getFSIIIPreventiveConditionsOverviewViewModel();

  FSIIITrainingConditionsOverviewViewModel getFSIIITrainingConditionsOverviewViewModel();

  FFBConditionsEditDialogViewModel getFFBConditionsEditDialogViewModel();

  FSIIIHealthConditionsEditDialogViewModel getFSIIIHealthConditionsEditDialogViewModel();

  FSIIIFunctioningConditionsEditDialogViewModel getFSIIIFunctioningConditionsEditDialogViewModel();

  FSIIIPreventiveConditionsEditDialogViewModel getFSIIIPreventiveConditionsEditDialogViewModel();

  FSIIITrainingConditionsEditDialogViewModel getFSIIITrainingConditionsEditDialogViewModel();

  FSIIIHealthConditionsAreaEditDialogViewModel getFSIIIHealthConditionsAreaEditDialogViewModel();

  // Wrapped for length; this resolves FSIIIFunctioningConditionsAreaEditDialogViewModel only,
  // distinct from the functioning edit dialog model above.
  FSIIIFunctioningConditionsAreaEditDialogViewModel
      getFSIIIFunctioningConditionsAreaEditDialogViewModel();

  // Same formatting-only wrap, for the preventive area edit dialog model.
  FSIIIPreventiveConditionsAreaEditDialogViewModel
      getFSIIIPreventiveConditionsAreaEditDialogViewModel();

  FSIIITrainingConditionsAreaEditDialogViewModel getFSIIITrainingConditionsAreaEditDialogViewModel();

  FFBConditionsPartialAnalysisEditDialogViewModel getFFBConditionsPartialAnalysisEditDialogViewModel();

  ExternalAppointmentViewModel getExternalAppointmentViewModel();

  ContactResponsibleDialogViewModel getContactResponsibleDialogViewModel();

  MappedActivitiesEditDialogViewModel getMappedActivitiesEditDialogViewModel();

  DynamicObservationListViewModel getDynamicObservationListViewModel();

  DynamicObservationDrillDownViewModel getDynamicObservationDrillDownViewModel();

  DynamicObservationViewModel getDynamicObservationViewModel();

  UserDynamicObservationOverviewViewModel getUserDynamicObservationOverviewViewModel();

  ExtraOrAcuteVisitViewModel getExtraOrAcuteVisitViewModel();

  UserExtraOrAcuteListScreenViewModel getUserExtraOrAcuteListScreenViewModel();

  TeamDrivingListViewModel getTeamDrivingListViewModel();

  EditTrustViewModel getEditTrustViewModel();

  OnBehalfOfViewModel getOnBehalfOfViewModel();

  TrustViewModel getTrustViewModel();

  // The group session booking, appointments and booking-details models are three bindings. A
  // booking model obtained here does not hold the details model unless its constructor injects it.
  GroupSessionBookingViewModel getGroupSessionBookingViewModel();

  GroupSessionBookingAppointmentsViewModel getGroupSessionBookingAppointmentsViewModel();

  GroupSessionBookingDetailsViewModel getGroupSessionBookingDetailsViewModel();

  CloseActivityViewModel getCloseActivityViewModel();

  ClosePathwayViewModel getClosePathwayViewModel();

  PathwayDetailsViewModel getPathwayDetailsViewModel();

  // If two bound types here required each other directly through their constructors, Dagger would
  // fail with a dependency cycle. Injecting a Provider or Lazy on one side defers construction and
  // lets the graph compile.
  ActivitiesOverviewViewModel getActivitiesOverviewViewModel();

  ActivityConditionsMappingViewModel getActivityConditionsMappingViewModel();

  PauseActivitiesViewModel getPauseActivitiesViewModel();

  EditActivityViewModel getEditActivityViewModel();

  EditPathwayViewModel getEditPathwayViewModel();

  SplitAbsoluteAmountsViewModel getSplitAbsoluteAmountsViewModel();

  SelectActivitiesViewModel getSelectActivitiesViewModel();

  EditDeliveryInstructionsViewModel getEditDeliveryInstructionsViewModel();

  EditActivityDeliveryInstructionViewModel getEditActivityDeliveryInstructionViewModel();

  EditLinkDialogViewModel getEditLinkDialogViewModel();

  TentativeAppointmentsViewModel getTentativeAppointmentsViewModel();

  EditActivityAdditionalSupplierViewModel getEditActivityAdditionalSupplierViewModel();

  SubGoalListViewModel getSubGoalListViewModel();

  SubgoalDialogViewModel getSubgoalDialogViewModel();

  ActivitiesBrowserViewModel getActivitiesBrowserViewModel();

  UserAppointmentViewModel getUserAppointmentViewModel();

  DutyDistributionOverviewViewModel getDutyDistributionOverviewViewModel();

  MunicipalityLetterRequestViewModel getMunicipalityLetterRequestViewModel();

  // Wrapped for length; the binding requested is
  // UserExternalMedicationChangeOverviewDialogViewModel.
  UserExternalMedicationChangeOverviewDialogViewModel
      getUserExternalMedicationChangeOverviewDialogViewModel();

  PackageDetailsViewModel getPackageDetailsViewModel();

  SingleVisitViewModel getSingleVisitViewModel();

  PrivateAppointmentViewModel getPrivateAppointmentViewModel();

  CreateFMKEffectuationViewModel getCreateFMKEffectuationViewModel();

  EmergencyMunicipalityRequestViewModel getEmergencyMunicipalityRequestViewModel();

  // AssessmentFloatingSideMenuService comes from an impl package, and the return type must be
  // exactly the bound type. Dagger does not satisfy a request for an implementation with a binding
  // for its interface, or the reverse, without an explicit @Binds mapping.
  AssessmentFloatingSideMenuService getAssessmentFloatingSideMenuService();

  FlexviewViewModel getFlexviewViewModel();

  SelectEffectuationForDispenseDialogViewModel getSelectEffectuationForDispenseDialogViewModel();

  NegativeConsentViewModel getNegativeConsentViewModel();

  NegativeConsentAgainstUserViewModel getNegativeConsentAgainstUserViewModel();

  ConsentDrillDownViewModel getConsentDrillDownViewModel();

  UpcomingFollowupOverviewDialogViewModel getUpcomingFollowupOverviewDialogViewModel();

  RequestCaseTypeDialogViewModel getRequestCaseTypeDialogViewModel();

  // The method name speaks of replacement CPR, while the return type is
  // MultipleCitizensWithSameCPRSelectViewModel. Only the type drives the binding, and callers
  // depend on the name.
  MultipleCitizensWithSameCPRSelectViewModel getMultipleCitizensWithSameReplacementCPRViewModel();

  RequestDialogViewModel getRequestDialogViewModel();

  RequestDecisionViewModel getRequestDecisionViewModel();

  AllRequestsViewModel getAllRequestsViewModel();

  RequestOverviewDialogViewModel getRequestOverviewDialogViewModel();

  MyStarredCitizensOverviewViewModel getMyStarredCitizensOverviewViewModel();

  ActivityBookingSelectActivityViewModel getActivityBookingSelectActivityViewModel();

  ActivityBookingAppointmentViewModel getActivityBookingAppointmentViewModel();

  ConditionActivitiesMappingEditViewModel getConditionActivitiesMappingEditViewModel();

  MappedActivitiesAndPathwaysEditDialogViewModel getMappedActivitiesAndPathwaysEditDialogViewModel();

  CaseWaitingPeriodOverviewViewModel getCaseWaitingPeriodOverviewViewModel();

  RequestWaitingPeriodOverviewViewModel getRequestWaitingPeriodOverviewViewModel();

  WaitPeriodEditViewModel getWaitPeriodEditViewModel();

  RecordAccessUsageViewModel getRecordAccessUsageViewModel();

  // The name mentions a missing pathway or activity, while the return type is
  // RehabilitationPlanReasonForMissingActionViewModel. Dagger binds the type, so renaming either
  // side independently is possible but affects different code.
  RehabilitationPlanReasonForMissingActionViewModel
      getRehabilitationPlanReasonForMissingPathwayOrActivityViewModel();

  // The activity planning view models below are requested independently, and they share objects
  // only through bound dependencies that their constructors inject.
  ActivityPlanningViewModel getActivityPlanningViewModel();

  ActivityPlanningBandPickerViewModel getActivityPlanningBandPickerViewModel();

  ActivityPlanningEditActivityPlanViewModel getActivityPlanningEditActivityPlanViewModel();

  ActivityPlanningEditBandActivitiesViewModel getActivityPlanningEditBandActivitiesViewModel();

  ActivityPlanningAlternativeNameViewModel getActivityPlanningAlternativeNameViewModel();

  // The carehome plan editor is a separate type from the plain plan editor above. Dagger never
  // uses a subclass binding for a superclass request, so each needs its own binding.
  ActivityPlanningEditCarehomeActivityPlanViewModel getActivityPlanningEditCarehomeActivityPlanViewModel();

  KMDNexusAidOverviewViewModel getKMDNexusAidOverviewViewModel();

  FMKManagingOrganizationsDialogViewModel getFMKManagingOrganizationsDialogViewModel();
  // ClinicalEmailViewModel is the last Java view model; the Kotlin multiplatform types after it
  // obey the same binding rules.
  ClinicalEmailViewModel getClinicalEmailViewModel();

  // KotlinMPP
  MultiplatformUIMainApp getMultiplatformUIMainApp();

  // ActivityModuleUI comes from a Kotlin module, and Dagger reads its compiled class. It therefore
  // needs an injectable constructor, written on the Kotlin constructor keyword, or a module
  // provider, just like the Java types.
  ActivityModuleUI getActivityModuleUI();

  // When a returned type is scoped, Dagger guards its first creation so that concurrent calls
  // still receive one instance. RiskBehaviourModuleUI, like every type here, is otherwise built
  // fresh on each call.
  RiskBehaviourModuleUI getRiskBehaviourModuleUI();
}
