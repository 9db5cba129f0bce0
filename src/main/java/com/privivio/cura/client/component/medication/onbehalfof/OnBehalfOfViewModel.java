/*
 * Edits which practitioner the user works on behalf of when handling medication orders. The
 * current choice is loaded from the FMK medication order service into an OnBehalfOfModel and shown
 * in a practitioner search field. It is then copied back from that field into the model and saved
 * through the same service. Unsaved changes are found by comparing the model's practitioner with
 * the search field's current result.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import com.privivio.cura.client.component.practitioner.PractitionerSearchViewModel;
import com.privivio.cura.client.component.practitioner.PractitionerWithMedicineCardUserRoleSearchViewModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

import javax.inject.Inject;

public class OnBehalfOfViewModel extends DialogViewModel2<OnBehalfOfViewModel.OnBehalfOfModel> {

    private final FMKMedicationOrderService fmkMedicationOrderService;
    private final UserContext userContext;
    private final ResourceManager resourceManager;
    private final PractitionerWithMedicineCardUserRoleSearchViewModel practitionerSearchViewModel;

    @Inject
    public OnBehalfOfViewModel(UserContext userContext,
                        PractitionerService practitionerService,
                        FMKMedicationOrderService service,
                        ResourceManager resourceManager) {
        this.userContext = userContext;
        this.resourceManager = resourceManager;
        // The search view model is built here rather than injected, so each OnBehalfOfViewModel
        // owns its own search field state.
        this.practitionerSearchViewModel = new PractitionerWithMedicineCardUserRoleSearchViewModel(practitionerService, resourceManager);
        this.fmkMedicationOrderService = service;

    }

    @Override
    protected OnBehalfOfModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        // Reads the practitioner the service currently holds. It becomes both the initial value of
        // the search field and the baseline for hasUnsavedChanges.
        final Reference<CuraPractitioner> onBehalfOfPractitioner = fmkMedicationOrderService.getWorkOnBehalfOfPractitioner();

        return new OnBehalfOfModel(onBehalfOfPractitioner);
    }

    @Override
    public void modelToViewModel(OnBehalfOfModel model) {
        // Pushes the stored reference into the search field so the user sees the current choice.
        practitionerSearchViewModel.setInfixResult(model.workOnBehalfOfPractitioner);
    }

    @Override
    protected OnBehalfOfModel viewModelToModel(OnBehalfOfModel model) {

        // Copies the search field's current result into the model, replacing the reference loaded
        // at creation.
        model.setWorkOnBehalfOfPractitioner(practitionerSearchViewModel.getInfixResult() != null ? practitionerSearchViewModel.getInfixResult() : null);

        return model;
    }

    @Override
    protected void saveModel(OnBehalfOfModel model) throws ServiceException {
        // Sends the practitioner reference to the medication order service. A failure reaches the
        // caller as ServiceException.
        fmkMedicationOrderService.saveOnBehalfOf(this.model.workOnBehalfOfPractitioner);
    }

    @Override
    protected boolean hasUnsavedChanges(OnBehalfOfModel model) {
        // Changes are measured against the reference held by the model, which keeps the loaded
        // practitioner until viewModelToModel copies the search result into it.
        return UnsavedChangesFinder.hasModelChanged(model.workOnBehalfOfPractitioner, practitionerSearchViewModel.getInfixResult());
    }

    public PractitionerSearchViewModel getPractitionerSearchViewModel() {
        return practitionerSearchViewModel;
    }

    /**
     * Implements Serializable, and its only state is the practitioner reference, so that reference
     * must also be serializable for Java serialization of the model to succeed.
     */
    public final static class OnBehalfOfModel implements Serializable {

        private Reference<CuraPractitioner> workOnBehalfOfPractitioner;

        public OnBehalfOfModel(Reference<CuraPractitioner> workOnBehalfOfPractitioner) {
            this.workOnBehalfOfPractitioner = workOnBehalfOfPractitioner;
        }

        public void setWorkOnBehalfOfPractitioner(Reference<CuraPractitioner> workOnBehalfOfPractitioner) {
            this.workOnBehalfOfPractitioner = workOnBehalfOfPractitioner;
        }
    }
}
