/*
 * Backs the preventive-conditions edit dialog on top of the closeable conditions base view model,
 * adding notes, a follow-up date, a follow-up organisation and two navigation buttons.
 * extraModelToViewModel copies a loaded DTO into the widget view models and sets the button
 * states. extraViewModelToModel writes the widgets back into a DTO. hasExtraUnsavedChanges
 * compares the original DTO with the widgets to detect edits. setMode recomputes the organisation
 * visibility on entering edit mode once a model is held.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import javax.inject.Inject;

public class FSIIIPreventiveConditionsEditDialogViewModel
        extends CloseableAssessmentConditionsEditDialogViewModel<FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveCondition, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveConditionDTO, FSIIIPreventiveConditionsService> {
    /**
     * The field initializer runs after the base constructor returns, so
     * getCommonEnablementViewModel is already usable, and the notes widget receives the common
     * enablement view model.
     */
    private final EditTextValueWidgetViewModel notesViewModel = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
    /**
     * Each button gets its own visibility view model object. Later changes to these fields reach
     * the button because the button was constructed with that same object.
     */
    private final VisibilityAndEnablementViewModel hasMappedActivitiesVisibilityViewModel;
    private final ButtonViewModel hasMappedActivitiesViewModel;
    private final VisibilityAndEnablementViewModel hasReferencedConditionsVisibilityViewModel;
    private final ButtonViewModel hasReferencedConditionsViewModel;

    @Inject
    public FSIIIPreventiveConditionsEditDialogViewModel(OrganizationService organizationService,
                                                        FSIIIPreventiveConditionsService conditionsService,
                                                        CitizenContext citizenContext,
                                                        UserContext userContext,
                                                        CitizenService citizenService,
                                                        ResourceManager resourceManager,
                                                        NavigationService navigationService,
                                                        IReferencedConditionsServiceAPI referencedConditionsService) {
        super(conditionsService, citizenContext, userContext, resourceManager, organizationService, citizenService, navigationService, referencedConditionsService);

        // A mandatory-string validator is set on the notes. Registering the notes with
        // actionButtonModel makes them part of what the action button validates.
        notesViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager));
        actionButtonModel.addModelsToValidate(notesViewModel);

        // The mapped-activities button starts disabled and the referenced-conditions button starts
        // gone; extraModelToViewModel later sets their real state from the loaded DTO.
        hasMappedActivitiesVisibilityViewModel = VisibilityAndEnablementViewModel.createDisabled();
        // Navigation uses this dialog's own navigation name, and the referenced-conditions type
        // matches what getReferencedConditionsType returns.
        hasMappedActivitiesViewModel = new ButtonViewModel(navigateToMappedActivities(NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_EDIT_DIALOG), hasMappedActivitiesVisibilityViewModel);
        hasReferencedConditionsVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        hasReferencedConditionsViewModel = new ButtonViewModel(navigateToReferencedConditions(ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS), hasReferencedConditionsVisibilityViewModel);
    }

    /**
     * The base class handles the mode change first. Afterwards, in edit mode only, the
     * organisation visibility is recomputed from the held model's follow-up date.
     */
    @Override
    protected void setMode(DialogViewModel2.DialogMode mode) {
        super.setMode(mode);

        // When no DTO is held yet, the null check skips the recalculation, which would otherwise
        // read followUpDate from a null model.
        if (mode == DialogViewModel2.DialogMode.EDIT && model != null) {
            recalculateOrganizationVisibility(this.model.followUpDate, false);
        }
    }

    @Override
    protected ReferencedConditionsType getReferencedConditionsType() {
        return ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS;
    }

    /**
     * Runs after the base mapping. The follow-up date is set before the organisation visibility is
     * recalculated from that same date, so both reflect the loaded DTO.
     */
    @Override
    protected void extraModelToViewModel(FSIIIPreventiveConditionDTO model) {
        super.extraModelToViewModel(model);

        notesViewModel.setValue(model.notes);
        followUpDateViewModel.setValue(model.followUpDate);
        recalculateOrganizationVisibility(model.followUpDate, false);

        // A DTO without an organisation clears the search result explicitly, so a selection from
        // an earlier model is not carried over.
        if (model.followUpOrganization != null) {
            followUpOrganizationViewModel.setInfixResult(model.followUpOrganization.getReference());
        } else {
            followUpOrganizationViewModel.setInfixResult(null);
        }

        // Replaces the initial disabled state with either VISIBLE_AND_ENABLED or GONE, decided
        // from the DTO's mapping status.
        hasMappedActivitiesVisibilityViewModel.setValue(calculateMappedActivitiesEnablementModel(model));

        // Only ever switches the referenced-conditions button on. Nothing here hides it again if a
        // later model has no referenced conditions.
        if (hasReferencedConditions) {
            hasReferencedConditionsVisibilityViewModel.setVisibleAndEnabled();
        }
    }

    @Override
    protected FSIIIPreventiveConditionDTO extraViewModelToModel(FSIIIPreventiveConditionDTO model) {
        model = super.extraViewModelToModel(model);
        model.notes = notesViewModel.getValue();
        model.followUpDate = followUpDateViewModel.getDate();
        // The organisation search result is cast to Reference and wrapped in a new ReferenceDTO.
        // With no selection, the DTO field becomes null, matching how extraModelToViewModel reads
        // it.
        model.followUpOrganization = followUpOrganizationViewModel.getInfixResult() != null ? new ReferenceDTO((Reference) followUpOrganizationViewModel.getInfixResult()) : null;
        return model;
    }

    /**
     * Checks notes, then the follow-up date, then the organisation, and stops at the first change
     * found. The organisation is compared as a Reference on both sides, and a null DTO
     * organisation counts as no organisation.
     */
    @Override
    protected boolean hasExtraUnsavedChanges(FSIIIPreventiveConditionDTO originalModel) {
        return UnsavedChangesFinder.hasModelChanged(originalModel.notes, notesViewModel) ||
                UnsavedChangesFinder.hasModelChanged(originalModel.followUpDate, followUpDateViewModel) ||
                UnsavedChangesFinder.hasModelChanged(originalModel.followUpOrganization == null ? null : originalModel.followUpOrganization.getReference(), (Reference) followUpOrganizationViewModel.getValueViewModel().getValue());
    }

    /**
     * Example: a DTO whose conditionMappingStatus is null, or whose hasMappedActivities is false,
     * gives GONE; only hasMappedActivities true gives VISIBLE_AND_ENABLED.
     */
    private VisibilityAndEnablement calculateMappedActivitiesEnablementModel(FSIIIPreventiveConditionDTO model) {
        if (model.conditionMappingStatus != null && model.conditionMappingStatus.hasMappedActivities) {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
        return VisibilityAndEnablement.GONE;
    }

    /**
     * Returns true unconditionally, reporting to the base class that this dialog has follow-up
     * fields.
     */
    @Override
    protected boolean supportsFollowUp() {
        return true;
    }

    public EditTextValueWidgetViewModel getNotesViewModel() {
        return notesViewModel;
    }

    public ButtonViewModel getHasMappedActivitiesViewModel() {
        return hasMappedActivitiesViewModel;
    }

    public ButtonViewModel getHasReferencedConditionsViewModel() {
        return hasReferencedConditionsViewModel;
    }
}
