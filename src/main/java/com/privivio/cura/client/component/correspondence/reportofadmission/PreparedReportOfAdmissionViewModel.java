/*
 * Specializes the shared report-of-admission view model for prepared reports. The create path
 * starts a new prepared request for the citizen in context, with the automatic flag set to false.
 * Edit, read-only and never-editable loads all fetch the stored report by id through one helper,
 * and every path ends with loadDataCommon. Saving uses the prepared-report save call, and after
 * the base mapping the recipient widgets, the recipient EAN validator and the admission date are
 * switched off.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.communication.ReportOfAdmissionDialogModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.model.ReportOfAdmissionRequest;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReportOfAdmissionConditionsServiceAPI;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import javax.inject.Inject;

public class PreparedReportOfAdmissionViewModel extends AbstractReportOfAdmissionViewModel {

    /**
     * Injected constructor that only forwards every dependency to the base class; citizenService,
     * citizenContext and reportOfAdmissionService used below are inherited from there.
     */
    @Inject
    public PreparedReportOfAdmissionViewModel(ReportOfAdmissionService reportOfAdmissionService, IReportOfAdmissionConditionsServiceAPI reportOfAdmissionValueSetService, CitizenCareProviderService citizenCareProviderService, ValueSetService valueSetService, UserContext userContext, ExternalOrganizationService externalOrganizationService, ActivityAmountService activityAmountService, ResourceManager resourceManager, CitizenContext citizenContext, NavigationService navigationService, DialogService dialogService, CitizenService citizenService, FeatureConfigurationService featureConfigurationService) {
        super(reportOfAdmissionService, reportOfAdmissionValueSetService, citizenCareProviderService, valueSetService, userContext, externalOrganizationService, activityAmountService, resourceManager, citizenContext, navigationService, dialogService, citizenService, featureConfigurationService);
    }

    /**
     * Unlike the load-by-id paths, this one fetches the citizen through citizenService by the
     * context's current reference instead of calling citizenContext.getCurrentCitizen. The new
     * request is built from that citizen's reference and marked not automatic before it is wrapped
     * in a dialog model.
     */
    @Override
    protected ReportOfAdmissionDialogModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        final CuraCitizen citizen = citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference());
        final ReportOfAdmissionRequest request = ReportOfAdmissionRequest.createNewPreparedReportOfAdmission(citizen.getReference());
        request.getResource().setAutomatic(false);
        final ReportOfAdmissionDialogModel model = new ReportOfAdmissionDialogModel(request);
        loadDataCommon(model, citizen);
        return model;
    }

    /**
     * Edit, read-only and never-editable loads differ only in the parameter type; each passes its
     * id straight to createReportOfAdmissionDialogModel.
     */
    @Override
    protected ReportOfAdmissionDialogModel loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        return createReportOfAdmissionDialogModel(parameter.getId());
    }

    @Override
    protected ReportOfAdmissionDialogModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        return createReportOfAdmissionDialogModel(parameter.getId());
    }

    @Override
    protected ReportOfAdmissionDialogModel loadDataForNeverEditable(NeverEditableNavigationParameter parameter) throws ServiceException {
        return createReportOfAdmissionDialogModel(parameter.getId());
    }

    /**
     * Finds the report by the given id, scoped to the id of the current citizen from
     * citizenContext, then fills the shared data with loadDataCommon just as the create path does.
     */
    private ReportOfAdmissionDialogModel createReportOfAdmissionDialogModel(IdDt id) throws ServiceException {
        CuraCitizen citizen = citizenContext.getCurrentCitizen();
        final ReportOfAdmissionDialogModel model = reportOfAdmissionService.findReportOfAdmission(id, citizen.getReference().getId());
        loadDataCommon(model, citizen);
        return model;
    }

    @Override
    protected void saveModel(ReportOfAdmissionDialogModel model) throws ServiceException {
        reportOfAdmissionService.savePreparedReportOfAdmission(model);
    }

    /**
     * These calls run after super.modelToViewModel so they apply on top of the base mapping. They
     * hide the recipient display, recipient search and admission date widgets, and disable the
     * recipient EAN validator along with the hidden recipient fields.
     */
    @Override
    protected void modelToViewModel(ReportOfAdmissionDialogModel model) {
        super.modelToViewModel(model);
        recipientDisplayValueWidgetViewModel.setGone();
        recipientSearchViewModel.setGone();
        disableRecipientEANValidator();
        admissionDateValueWidgetViewModel.setGone();
    }
}
