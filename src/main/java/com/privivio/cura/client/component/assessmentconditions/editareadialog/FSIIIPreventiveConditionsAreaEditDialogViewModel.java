/*
 * View model for a dialog that edits a preventive-conditions area. It adds a notes text field to
 * the inherited area editing, plus a follow-up date and organization. Values pass from a
 * FSIIIPreventiveConditionAreaDTO into the widgets in extraModelToViewModel and back into a DTO in
 * extraViewModelToModel. The same three values are compared in hasExtraUnsavedChanges to detect
 * edits.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import javax.inject.Inject;

public class FSIIIPreventiveConditionsAreaEditDialogViewModel extends CloseableAssessmentConditionsAreaEditDialogViewModel<FSIIIPreventiveConditionValueSet,
        FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionArea, FSIIIPreventiveConditionAreaDTO,
        FSIIIPreventiveCondition, FSIIIPreventiveConditionsAreaService> {

    /**
     * Built in a field initializer, so it exists only after the superclass constructor has run.
     * Its enabled state comes from the object returned by getCommonEnablementViewModel, not from
     * this class.
     */
    private final EditTextValueWidgetViewModel notesViewModel = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());

    @Inject
    public FSIIIPreventiveConditionsAreaEditDialogViewModel(OrganizationService organizationService,
                                                            FSIIIPreventiveConditionsAreaService
                                                                    fsiiiPreventiveConditionsAreaService,
                                                            CitizenContext citizenContext,
                                                            UserContext userContext,
                                                            CitizenService citizenService,
                                                            ResourceManager resourceManager,
                                                            NavigationService navigationService) {
        // Arguments are reordered to match the superclass constructor, which takes the area
        // service first and the organization service fifth.
        super(fsiiiPreventiveConditionsAreaService, citizenContext,  userContext, resourceManager, organizationService, citizenService, navigationService);
    }

    @Override
    protected void setMode(DialogViewModel2.DialogMode dialogMode) {
        super.setMode(dialogMode);
        // Runs only in EDIT mode and only once a model is loaded; without a model there is no
        // follow-up date to base the organization visibility on.
        if (dialogMode == DialogViewModel2.DialogMode.EDIT && model != null) {
            recalculateOrganizationVisibility(model.followUpDate, false);
        }
    }

    @Override
    protected void extraModelToViewModel(FSIIIPreventiveConditionAreaDTO model) {
        super.extraModelToViewModel(model);
        notesViewModel.setValue(model.notes);
        followUpDateViewModel.setValue(model.followUpDate);
        // Visibility is recomputed here as well as in setMode, so loading a model brings the
        // organization widget in line with the loaded follow-up date.
        recalculateOrganizationVisibility(model.followUpDate, false);
        // A missing organization clears the infix result, so a value from an earlier model does
        // not carry over.
        if (model.followUpOrganization != null) {
            followUpOrganizationViewModel.setInfixResult(model.followUpOrganization.getReference());
        } else {
            followUpOrganizationViewModel.setInfixResult(null);
        }
    }

    @Override
    protected FSIIIPreventiveConditionAreaDTO extraViewModelToModel(FSIIIPreventiveConditionAreaDTO result) {
        // The superclass fills its own fields first; only notes, follow-up date and organization
        // are then overwritten on that same DTO.
        result = super.extraViewModelToModel(result);
        result.notes = notesViewModel.getValue();
        result.followUpDate = followUpDateViewModel.getDate();
        // A non-null infix result is wrapped in a new ReferenceDTO; null stays null, so a cleared
        // organization saves no reference.
        result.followUpOrganization = followUpOrganizationViewModel.getInfixResult() != null ? new ReferenceDTO(followUpOrganizationViewModel.getInfixResult()) : null;
        return result;
    }

    @Override
    protected boolean hasExtraUnsavedChanges(FSIIIPreventiveConditionAreaDTO dto) {
        // Stops at the first changed field, checking notes, then date, then organization. The
        // DTO's organization is unwrapped to its raw reference, or null, to compare with the
        // widget's value.
        return UnsavedChangesFinder.hasModelChanged(dto.notes, notesViewModel) ||
                UnsavedChangesFinder.hasModelChanged(dto.followUpDate, followUpDateViewModel) ||
                UnsavedChangesFinder.hasModelChanged(dto.followUpOrganization == null ? null : dto.followUpOrganization.getReference(),
                        followUpOrganizationViewModel.getValueViewModel().getValue());
    }

    public EditTextValueWidgetViewModel getNotesViewModel() {
        return notesViewModel;
    }

    @Override
    protected boolean supportsFollowUp() {
        return true;
    }
}
