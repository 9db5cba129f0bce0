/*
 * Extends the closeable assessment-conditions area edit view model with three extra fields for
 * functioning-condition areas: free-text notes, a follow-up date and a follow-up organization.
 * extraModelToViewModel copies these from the DTO into widget view models, extraViewModelToModel
 * copies them back, and hasExtraUnsavedChanges compares the two sides. Each of these first calls
 * the superclass, so the shared fields are handled there. The organization field's visibility is
 * recalculated from the follow-up date whenever a model is loaded and again on entering edit mode.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import javax.inject.Inject;

public class FSIIIFunctioningConditionsAreaEditDialogViewModel
        extends CloseableAssessmentConditionsAreaEditDialogViewModel<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionArea, FSIIIFunctioningConditionAreaDTO,
        FSIIIFunctioningCondition, FSIIIFunctioningConditionsAreaService> {

    /**
     * Field initialisers run after the superclass constructor, so the common enablement view model
     * already exists here; notes therefore shares its enablement source with the dialog's other
     * common widgets.
     */
    private final EditTextValueWidgetViewModel notesViewModel = new EditTextValueWidgetViewModel(this.getCommonEnablementViewModel());

    /**
     * Only the constructor-injected services appear here; the base classes' other collaborators
     * are set by member injection after construction.
     */
    @Inject
    public FSIIIFunctioningConditionsAreaEditDialogViewModel(OrganizationService organizationService,
                                                             FSIIIFunctioningConditionsAreaService areaService,
                                                             CitizenContext citizenContext,
                                                             UserContext userContext,
                                                             CitizenService citizenService,
                                                             ResourceManager resourceManager,
                                                             NavigationService navigationService) {
        super(areaService, citizenContext, userContext, resourceManager, organizationService, citizenService, navigationService);
    }

    @Override
    protected void setMode(DialogViewModel2.DialogMode mode) {
        super.setMode(mode);

        // model is null until an area has been loaded, and the recalculation is skipped in that
        // case. In edit mode it reuses the stored follow-up date, so the organization field's
        // visibility matches the data being edited.
        if (mode == DialogViewModel2.DialogMode.EDIT && model != null) {
            recalculateOrganizationVisibility(model.followUpDate, false);
        }
    }

    @Override
    protected void extraModelToViewModel(FSIIIFunctioningConditionAreaDTO model) {
        super.extraModelToViewModel(model);
        notesViewModel.setValue(model.notes);
        followUpDateViewModel.setValue(model.followUpDate);
        // Visibility is recomputed right after the date is set, so the organization field stays in
        // step with the loaded date.
        recalculateOrganizationVisibility(model.followUpDate, false);
        // The search result is cleared explicitly when the area has no follow-up organization, so
        // an earlier selection does not stay visible after a different model is loaded.
        if (model.followUpOrganization != null) {
            followUpOrganizationViewModel.setInfixResult(model.followUpOrganization.getReference());
        } else {
            followUpOrganizationViewModel.setInfixResult(null);
        }
    }

    @Override
    protected boolean supportsFollowUp() {
        return true;
    }

    @Override
    protected FSIIIFunctioningConditionAreaDTO extraViewModelToModel(FSIIIFunctioningConditionAreaDTO model) {
        model = super.extraViewModelToModel(model);
        model.notes = notesViewModel.getValue();
        model.followUpDate = followUpDateViewModel.getDate();
        // An empty organization search stores null in the DTO; otherwise the selected reference is
        // wrapped in a new ReferenceDTO.
        model.followUpOrganization = followUpOrganizationViewModel.getInfixResult() != null ? new ReferenceDTO(followUpOrganizationViewModel.getInfixResult()) : null;
        return model;
    }

    @Override
    protected boolean hasExtraUnsavedChanges(FSIIIFunctioningConditionAreaDTO model) {
        // Stops at the first field that differs. For the organization, the DTO's ReferenceDTO is
        // unwrapped (null stays null) and the widget's current value is read as a Reference, so
        // both sides are compared as the same type.
        return UnsavedChangesFinder.hasModelChanged(model.notes, notesViewModel) || UnsavedChangesFinder.hasModelChanged(model.followUpDate, followUpDateViewModel) || UnsavedChangesFinder.hasModelChanged(model.followUpOrganization == null ? null : model.followUpOrganization.getReference(), (Reference) followUpOrganizationViewModel.getValueViewModel().getValue());
    }

    public EditTextValueWidgetViewModel getNotesViewModel() {
        return notesViewModel;
    }
}
