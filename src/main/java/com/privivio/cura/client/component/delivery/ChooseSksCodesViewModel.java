/*
 * Screen logic for choosing SKS codes, built on DialogViewModel2's load, convert and save steps.
 * loadDataForCreate reads the planned and granted procedure requests and the appointment's
 * delivery data, then wraps them with an SksPickerModel in a ChooseSksCodesModel. modelToViewModel
 * and viewModelToModel copy the selection between that model and the SksPickerViewModel the
 * fragment displays. saveModel sends the selected codes to IDeliveryServiceAPI, and unsaved
 * changes are judged by the picker alone and handled with a dialog.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.activities.skspicker.SksPickerViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.delivery.DeliveryOfAppointmentModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.SksPickerModel;
import com.privivio.cura.client.core.service.fhir.model.ChooseSksCodesModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.DeliveryOverviewUtils;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;

import java.util.stream.Collectors;

import javax.inject.Inject;

public class ChooseSksCodesViewModel extends DialogViewModel2<ChooseSksCodesModel> {

    private final DeliveryService deliveryService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final UserContext userContext;
    private final ActivityConfigurationService activityConfigurationService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final DialogService dialogService;
    private final IDeliveryServiceAPI deliveryServiceAPI;
    /**
     * This is the same instance the fragment binds to the screen through getSksPickerViewModel.
     * The copy steps below therefore move data to and from what the user sees.
     */
    private SksPickerViewModel sksPickerViewModel;

    @Inject
    public ChooseSksCodesViewModel(DeliveryService deliveryService,
                            FhirServiceWrapper fhirServiceWrapper,
                            SksPickerViewModel sksPickerViewModel,
                            UserContext userContext,
                            ActivityConfigurationService activityConfigurationService,
                            ResourceManager resourceManager,
                            CitizenContext citizenContext,
                            DialogService dialogService,
                            IDeliveryServiceAPI deliveryServiceAPI) {
        this.deliveryService = deliveryService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.sksPickerViewModel = sksPickerViewModel;
        this.userContext = userContext;
        this.activityConfigurationService = activityConfigurationService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        this.deliveryServiceAPI = deliveryServiceAPI;
    }

    @Override
    protected ChooseSksCodesModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException, PlatformServiceException {
        // Navigation must use a ChooseSksCodesNavigationParameter. Any other
        // CreateNavigationParameter subtype fails here with ClassCastException.
        ChooseSksCodesNavigationParameter chooseSksCodesParameter = (ChooseSksCodesNavigationParameter) parameter;

        //Fetch planned and granted procedure requests with sks codes
        CuraPlannedProcedureRequest curaPlannedProcedureRequest = fhirServiceWrapper.readWithId(CuraPlannedProcedureRequest.class, chooseSksCodesParameter.getPlannedProcedureRequestId());
        // The granted reference is dereferenced directly, so it is required. The planned request
        // is treated as optional: it may come back null and is null-checked below.
        CuraGrantedProcedureRequest grantedProcedureRequest = fhirServiceWrapper.readWithId(CuraGrantedProcedureRequest.class, chooseSksCodesParameter.getGrantedProcedureRequestRef().getId());
        // Delivery data is looked up for the citizen currently in CitizenContext and the
        // appointment from the parameter.
        DeliveryOfAppointmentModel deliveryOfAppointmentModel = deliveryService.getDeliveryOfAppointmentModel(citizenContext.getCurrentCitizenReference(), chooseSksCodesParameter.getAppointmentRef());

        // The picker model combines three inputs: the granted request, the delivery's procedure
        // for the granted reference and the planned reference, and the SKS code configurations for
        // the granted request. For example, with no planned request, getProcedure receives the
        // granted reference and null.
        SksPickerModel sksPickerModel = DeliveryOverviewUtils.createSksPickerModel(
            grantedProcedureRequest,
            deliveryOfAppointmentModel.getProcedure(grantedProcedureRequest.getReference(),
                (curaPlannedProcedureRequest == null ? null : curaPlannedProcedureRequest.getReference())),
            activityConfigurationService.getSksCodeConfigurations(grantedProcedureRequest)
        );

        // Keeps every loaded piece in the model, so saveModel can reach the appointment and the
        // procedure request id without reading them again.
        return new ChooseSksCodesModel(sksPickerModel, chooseSksCodesParameter.getAppointmentRef(), curaPlannedProcedureRequest, grantedProcedureRequest, deliveryOfAppointmentModel);
    }

    @Override
    protected void initializeForCreate(ChooseSksCodesModel dataModel) {
        super.initializeForCreate(dataModel);
    }

    @Override
    protected void modelToViewModel(ChooseSksCodesModel dataModel) {
        // Pushes the loaded picker model into the on-screen picker view model.
        sksPickerViewModel.modelToViewModel(dataModel.getSksPickerModel());
    }

    @Override
    protected ChooseSksCodesModel viewModelToModel(ChooseSksCodesModel dataModel) {
        // Writes the user's checkbox choices back into the same SksPickerModel and returns the
        // same model object, so saveModel sees the edited selection.
        sksPickerViewModel.viewModelToModel(dataModel.getSksPickerModel());
        return dataModel;
    }

    @Override
    protected void saveModel(ChooseSksCodesModel dataModel) throws ServiceException {
        // Each id is converted with KotlinHelper before the call, and each selected item's code is
        // mapped to a Kotlin coding in list order. An empty selection sends an empty list. A
        // PlatformServiceException is rethrown wrapped in ServiceException, the only checked
        // exception this method declares.
        try {
            //Service call with selected sks codes
            deliveryServiceAPI.registerSksCodesForGrantedOrPlannedProcedure(
                KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()),
                KotlinHelper.convertToKotlinId(dataModel.getProcedureRequestId()),
                KotlinHelper.convertToKotlinId(dataModel.getDeliveryOfAppointmentModel().getAppointment().getId()),
                dataModel.getSksPickerModel().getSelected().stream().map(code -> KotlinHelper.convertCodingToKotlinCoding(code.getCode())).collect(Collectors.toList())
            );
        } catch (PlatformServiceException e) {
            throw new ServiceException(e);
        }
    }

    @Override
    protected boolean hasUnsavedChanges(ChooseSksCodesModel dataModel) {
        // Only the SKS selection counts as an unsaved change, because the decision is delegated
        // entirely to the picker view model.
        return sksPickerViewModel.hasUnsavedChanges(dataModel.getSksPickerModel());
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback unsavedChangesActionSelectedCallback) {
        // Hands this view model, the ResourceManager and the callback to DialogService, which
        // shows the unsaved-changes dialog.
        dialogService.showUnsavedChangesDialog(resourceManager, this, unsavedChangesActionSelectedCallback);
    }

    public SksPickerViewModel getSksPickerViewModel() {
        return this.sksPickerViewModel;
    }
}
