/*
 * Builds the report-of-admission dialog model for a new report, a resend or an edit, turns it into
 * widget state, saves or resends it, and can park it as an unfinished draft. The base class drives
 * the flow: loadDataForCreate produces the model, modelToViewModel shows it, and saveModel
 * persists it. The original report id links loading and saving. loadDataForCreate sets it when a
 * new report is seeded from an existing one, and saveModel then resends instead of saving.
 * pinChanges reuses the normal save path by clicking the action button after turning validation
 * off.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.correspondence.reportofadmission.navigation.ReportOfAdmissionNavigationParameter;
import com.privivio.cura.client.component.correspondence.reportofadmission.navigation.ShowReportOfAdmissionAsHTMLNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.communication.ReportOfAdmissionDialogModel;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.model.ReportOfAdmissionRequest;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.PinnableUnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReportOfAdmissionConditionsServiceAPI;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Dialog view model for one report of admission about the citizen currently in the citizen
 * context. It also acts as the unsaved-changes handler, so it can either prompt the user or pin a
 * draft.
 */
public class ReportOfAdmissionViewModel extends AbstractReportOfAdmissionViewModel implements PinnableUnsavedChangesModel {

    /**
     * Passes every dependency straight to the abstract base, which owns the service fields used
     * below, such as reportOfAdmissionService, citizenService and citizenContext.
     */
    @Inject
    public ReportOfAdmissionViewModel(ReportOfAdmissionService reportOfAdmissionService, IReportOfAdmissionConditionsServiceAPI reportOfAdmissionConditionsService, CitizenCareProviderService careProviderService, ValueSetService valueSetService, UserContext userContext, ExternalOrganizationService externalOrganizationService, ActivityAmountService activityAmountService, ResourceManager resourceManager, CitizenContext citizenContext, NavigationService navigationService, DialogService dialogService, CitizenService citizenService, FeatureConfigurationService featureConfigurationService) {
        super(reportOfAdmissionService, reportOfAdmissionConditionsService, careProviderService, valueSetService, userContext, externalOrganizationService, activityAmountService, resourceManager, citizenContext, navigationService, dialogService, citizenService, featureConfigurationService);
    }

    @Override
    protected ReportOfAdmissionDialogModel loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        // The cast assumes this dialog is only opened with a ReportOfAdmissionNavigationParameter;
        // any other create parameter throws ClassCastException here.
        ReportOfAdmissionNavigationParameter reportOfAdmissionNavigationParameter = (ReportOfAdmissionNavigationParameter) navigationParameter;
        ReportOfAdmissionDialogModel dialogModel;

        // The citizen is resolved first because both branches need its reference: its id scopes
        // the report lookup and the reference becomes the subject of a new request.
        CuraCitizen citizen = citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference());
        // Editing loads the stored report as is, so none of the admission-notification or copy
        // logic below applies to it.
        if (reportOfAdmissionNavigationParameter.isEditing()) {
            dialogModel = reportOfAdmissionService.findReportOfAdmission(reportOfAdmissionNavigationParameter.getReportOfAdmissionId(), citizen.getReference().getId());
        } else {
            // New reports are marked as not automatic, which separates one a user creates in this
            // dialog from others.
            ReportOfAdmissionRequest request = ReportOfAdmissionRequest.createNewRegularReportOfAdmission(citizen.getReference());
            request.getResource().setAutomatic(false);
            dialogModel = new ReportOfAdmissionDialogModel(request);
            // A missing admittedTo means the user started without an admission notification, so
            // there is no recipient or admission date to take over.
            if (reportOfAdmissionNavigationParameter.getAdmittedTo() == null) {
                dialogModel.setReportOfAdmissionAction(ReportOfAdmissionDialogModel.ReportOfAdmissionAction.CREATE_WITHOUT_ADMISSION_NOTIFICATION);
                // Without a notification the admission date defaults to now, and the user picks
                // the recipient later through the search widget.
                dialogModel.setAdmissionDate(new Date());
                /*
                 *  To override the topicId if it did not come from an actual admission notification.
                 */
                request.setTopicId(UUID.randomUUID().toString());
            } else {
                // With a notification, the admission date, topic id and recipient all come from
                // the navigation parameter, so the report stays tied to that notification's topic.
                dialogModel.setReportOfAdmissionAction(ReportOfAdmissionDialogModel.ReportOfAdmissionAction.CREATE_WITH_ADMISSION_NOTIFICATION);
                dialogModel.setAdmissionDate(reportOfAdmissionNavigationParameter.getAdmissionDate());
                request.setTopicId(reportOfAdmissionNavigationParameter.getTopicId());
                request.setRecipient(FHIRResourceHelper.getReferenceWithResource(reportOfAdmissionNavigationParameter.getAdmittedTo()));
            }
            // Outside editing, a report id in the parameter means an existing report is being sent
            // again and is used as a template.
            IdDt reportOfAdmissionId = reportOfAdmissionNavigationParameter.getReportOfAdmissionId();
            if (reportOfAdmissionId != null) {
                // Storing the original id here is what makes saveModel call
                // resendReportOfAdmission instead of saveReportOfAdmission.
                dialogModel.setOriginalReportId(reportOfAdmissionId);
                // Populate with data from report of admission
                ReportOfAdmissionDialogModel report = reportOfAdmissionService.findReportOfAdmission(reportOfAdmissionId, citizen.getReference().getId());

                // Only the free-text and clinical fields are copied. Action, admission date, topic
                // and recipient keep the values chosen above for the new request.
                dialogModel.setCauseOfAdmission(report.getCauseOfAdmission());
                dialogModel.setRelativesInformed(report.getRelativesInformed());
                dialogModel.setRelativesComment(report.getRelativesComment());
                dialogModel.setServicesComment(report.getServicesComment());
                dialogModel.setAuxiliariesComment(report.getAuxiliariesComment());
                dialogModel.setMedicineComment(report.getMedicineComment());
                dialogModel.setDepotMedications(report.getDepotMedications());
                dialogModel.setMedicineDoseDispensed(report.getMedicineDoseDispensed());
                dialogModel.setMedicineResponsibility(report.getMedicineResponsibility());
                dialogModel.setRiskOfContagion(report.getRiskOfContagion());
            }
        }
        // Every path, including editing, ends in the shared loading step with the final model and
        // the resolved citizen.
        loadDataCommon(dialogModel, citizen);
        return dialogModel;

    }

    /**
     * Picks the service call from the original report id. A null id creates a new report, and a
     * non-null id resends against that original. Both use the current citizen reference from the
     * context.
     */
    @Override
    protected void saveModel(ReportOfAdmissionDialogModel dialogModel) throws ServiceException {
        IdDt originalReportId = dialogModel.getOriginalReportId();
        if (originalReportId == null) {
            reportOfAdmissionService.saveReportOfAdmission(dialogModel, citizenContext.getCurrentCitizenReference());
        } else {
            reportOfAdmissionService.resendReportOfAdmission(dialogModel, originalReportId, citizenContext.getCurrentCitizenReference());
        }
    }

    /**
     * Runs the base mapping first, then switches between the two recipient widgets depending on
     * how the report was started.
     */
    @Override
    protected void modelToViewModel(ReportOfAdmissionDialogModel dialogModel) {
        super.modelToViewModel(dialogModel);

        // Only reports created without a notification let the user choose a recipient, so the
        // search widget is shown, joined to validation and checked by the EAN validator.
        if (dialogModel.getReportOfAdmissionAction() == ReportOfAdmissionDialogModel.ReportOfAdmissionAction.CREATE_WITHOUT_ADMISSION_NOTIFICATION) {
            recipientDisplayValueWidgetViewModel.setGone();
            recipientSearchViewModel.setVisibleAndEnabled();
            // A recipient may already exist, for example on an edited draft, so its reference
            // prefills the search field.
            if (dialogModel.getRecipient() != null) {
                recipientSearchViewModel.setInfixResult(dialogModel.getRecipient().getReference());
            }
            actionButtonModel.addModelToValidate(recipientSearchViewModel);
            enableRecipientEANValidator();
            checkRecipientErrorMessages();

        } else {
            recipientDisplayValueWidgetViewModel.setVisibleAndEnabled();
            recipientSearchViewModel.setGone();
        }

        // Runs for both kinds of report. A null recipient leaves the recipient unset.
        if (dialogModel.getRecipient() != null) {
            setRecipient(dialogModel.getRecipient(), dialogModel);
        }
    }

    /**
     * Shows the standard unsaved-changes dialog with this model as the handler, so choosing to pin
     * the changes can come back to pinChanges.
     */
    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
    }

    /**
     * Saves the current edits as a draft even when they are incomplete. The order matters: the EAN
     * validator and action-button validation are turned off before the click, so the save it
     * triggers isn't blocked by missing or invalid fields.
     */
    @Override
    public void pinChanges() {
        disableRecipientEANValidator();
        actionButtonModel.setDoValidation(false);

        // PROPOSED status together with the unfinished marker set for the current practitioner is
        // how the stored report is kept as a draft.
        model.setStatus(CommunicationRequestStatusEnum.PROPOSED);

        UnfinishedDocumentation.markAsUnfinished(userContext.getPractitioner(), model);
        actionButtonModel.click();
    }

    /**
     * Opens the HTML view of the admission report linked to the current model. The model must
     * already hold that report, because its id is read with no null check.
     */
    public void showAdmissionReport() {
        navigationService.navigateTo(NavigationNameValue.REPORT_OF_ADMISSION_AS_HTML, new ShowReportOfAdmissionAsHTMLNavigationParameter(model.getCuraAdmissionReport().getId()));
    }
}
