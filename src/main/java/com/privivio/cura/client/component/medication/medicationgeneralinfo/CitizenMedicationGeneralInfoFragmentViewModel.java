/*
 * View model for the general medication info edit screen, holding one GeneralMedicine record. The
 * work is split across the overridden DialogViewModel2 hooks. A load hook for each navigation kind
 * (create, read-only, edit) supplies the record, and modelToViewModel fills the two text widgets.
 * viewModelToModel copies the widget texts back, and saveModel passes the record to
 * GeneralMedicineService. hasUnsavedChanges compares the record's texts with the widgets.
 */
package com.privivio.cura.client.component.medication.medicationgeneralinfo;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.GeneralMedicineService;
import com.privivio.cura.client.core.service.fhir.model.GeneralMedicine;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;

import javax.inject.Inject;

public class CitizenMedicationGeneralInfoFragmentViewModel extends DialogViewModel2<GeneralMedicine> {

    /**
     * One widget per text field; hasUnsavedChanges checks each against the matching field of the
     * record.
     */
    private final TextValueWidgetViewModel administrationViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel orderingDeliveringViewModel = new TextValueWidgetViewModel();

    private final CitizenContext citizenContext;

    private final GeneralMedicineService generalMedicineService;

    @Inject
    public CitizenMedicationGeneralInfoFragmentViewModel(FhirServiceWrapper fhirServiceWrapper, CitizenService citizenService,
            ExternalOrganizationService externalOrganizationService, CitizenContext citizenContext, ResourceManager resourceManager) {
        this.citizenContext = citizenContext;
        // The service is built here from the injected dependencies rather than injected itself, so
        // each view model owns its own instance.
        this.generalMedicineService = new GeneralMedicineService(fhirServiceWrapper, citizenService, externalOrganizationService, resourceManager);
    }

    @Override
    protected void modelToViewModel(GeneralMedicine generalMedicine) {
        administrationViewModel.setInitialValue(model.getAdministration());
        orderingDeliveringViewModel.setInitialValue(model.getOrderingAndDelivering());

    }

    @Override
    protected GeneralMedicine viewModelToModel(GeneralMedicine generalMedicine) {
        // Writes into the given record and returns that same instance, so fields this screen does
        // not show stay as loaded.
        generalMedicine.setAdministration(administrationViewModel.getValue());
        generalMedicine.setOrderingAndDelivery(orderingDeliveringViewModel.getValue());
        return generalMedicine;
    }

    @Override
    protected void saveModel(GeneralMedicine generalMedicine) throws ServiceException {
        generalMedicineService.saveGeneralMedicine(generalMedicine);
    }

    @Override
    protected GeneralMedicine loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        // A new record is not fetched; it is only tied to the current citizen from the citizen
        // context.
        return new GeneralMedicine(citizenContext.getCurrentCitizenReference());
    }

    @Override
    protected GeneralMedicine loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        // Read-only and edit modes fetch the record the same way, by the navigation parameter's
        // id.
        return generalMedicineService.getGeneralMedicine(navigationParameter.getId());
    }

    @Override
    protected GeneralMedicine loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
        return generalMedicineService.getGeneralMedicine(navigationParameter.getId());
    }

    @Override
    public FhirWrapper getTimestampFhirWrapper(GeneralMedicine data) {
        return data.getResource();
    }

    public TextValueWidgetViewModel getAdministrationViewModel() {
        return administrationViewModel;
    }

    public TextValueWidgetViewModel getorderingDeliveringViewModel() {
        return orderingDeliveringViewModel;
    }

    /**
     * Read-only mode never reports unsaved changes. Otherwise a change in either text widget
     * against its field in the record counts.
     */
    @Override
    protected boolean hasUnsavedChanges(GeneralMedicine generalMedicine) {
        if (isReadOnly()) {
            return false;
        }

        boolean hasModelChanged = UnsavedChangesFinder.hasModelChanged(generalMedicine.getAdministration(), administrationViewModel);
        boolean hasController3ChangedCitizenControlled =
                UnsavedChangesFinder.hasModelChanged(generalMedicine.getOrderingAndDelivering(), orderingDeliveringViewModel);        
        
        return hasModelChanged || hasController3ChangedCitizenControlled;
    }

}
