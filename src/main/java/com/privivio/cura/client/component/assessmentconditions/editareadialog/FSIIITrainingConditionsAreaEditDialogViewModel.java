/*
 * Adds notes and follow-up details (date and organization) to a closeable assessment-conditions
 * area edit view model. Data flows from the DTO into widget view models in extraModelToViewModel
 * and back into a DTO in extraViewModelToModel. hasExtraUnsavedChanges compares the same three
 * fields. Organization visibility is recalculated from the follow-up date both when a model is
 * loaded and when the dialog enters edit mode, so the two paths stay in step.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import javax.inject.Inject;

public class FSIIITrainingConditionsAreaEditDialogViewModel extends CloseableAssessmentConditionsAreaEditDialogViewModel<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionArea, FSIIITrainingConditionAreaDTO, FSIIITrainingCondition, FSIIITrainingConditionsAreaService> {
    /**
     * Field initializers run after the superclass constructor returns, so the base's common
     * enablement view model already exists here; sharing it makes notes enable and disable
     * together with the other fields.
     */
    private final EditTextValueWidgetViewModel notesViewModel = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());

    /**
     * Arguments reach super in a different order, with organizationService fifth, so any change to
     * the base constructor signature must be mirrored here and in the factory.
     */
    @Inject
    public FSIIITrainingConditionsAreaEditDialogViewModel(OrganizationService organizationService,
                                                          FSIIITrainingConditionsAreaService areaService,
                                                          CitizenContext citizenContext, UserContext userContext,
                                                          CitizenService citizenService, ResourceManager resourceManager,
                                                          NavigationService navigationService) {
        super(areaService, citizenContext, userContext, resourceManager, organizationService, citizenService, navigationService);
    }

    @Override
    protected void setMode(DialogViewModel2.DialogMode mode) {
        super.setMode(mode);
        // The model check skips the recalculation before any DTO has been loaded, since there is
        // no follow-up date to read yet.
        if (mode == DialogViewModel2.DialogMode.EDIT && model != null) {
            recalculateOrganizationVisibility(model.followUpDate, false);
        }
    }

    @Override
    protected void extraModelToViewModel(FSIIITrainingConditionAreaDTO model) {
        super.extraModelToViewModel(model);
        // The date widget is set before recalculating visibility, so the widget and the visibility
        // logic see the same date.
        notesViewModel.setValue(model.notes);
        followUpDateViewModel.setValue(model.followUpDate);
        recalculateOrganizationVisibility(model.followUpDate, false);
        // A missing organization explicitly clears the infix result, so a selection from a
        // previously shown model does not linger.
        if (model.followUpOrganization != null) {
            followUpOrganizationViewModel.setInfixResult(model.followUpOrganization.getReference());
        } else {
            followUpOrganizationViewModel.setInfixResult(null);
        }

    }

    @Override
    protected FSIIITrainingConditionAreaDTO extraViewModelToModel(FSIIITrainingConditionAreaDTO result) {
        // The base fills its own fields first and may return a different DTO, so the reassigned
        // result is the one extended and returned.
        result = super.extraViewModelToModel(result);
        result.notes = notesViewModel.getValue();
        result.followUpDate = followUpDateViewModel.getDate();
        // An empty search result maps to a null organization; otherwise the selected reference is
        // wrapped in a new ReferenceDTO.
        result.followUpOrganization = followUpOrganizationViewModel.getInfixResult() != null ? new ReferenceDTO(followUpOrganizationViewModel.getInfixResult()) : null;
        return result;
    }

    @Override
    protected boolean hasExtraUnsavedChanges(FSIIITrainingConditionAreaDTO extraModel) {
        // Evaluation stops at the first changed field. The organization check reads the raw value
        // of the search widget, cast to Reference, and treats a null DTO organization as null.
        return UnsavedChangesFinder.hasModelChanged(extraModel.notes, notesViewModel) ||
                UnsavedChangesFinder.hasModelChanged(extraModel.followUpDate, followUpDateViewModel) ||
                UnsavedChangesFinder.hasModelChanged(extraModel.followUpOrganization == null ? null : extraModel.followUpOrganization.getReference(), (Reference) followUpOrganizationViewModel.getValueViewModel().getValue());
    }

    public EditTextValueWidgetViewModel getNotesViewModel() {
        return notesViewModel;
    }

    /**
     * Returning true opts this area type into the base's follow-up handling.
     */
    @Override
    protected boolean supportsFollowUp() {
        return true;
    }
}
