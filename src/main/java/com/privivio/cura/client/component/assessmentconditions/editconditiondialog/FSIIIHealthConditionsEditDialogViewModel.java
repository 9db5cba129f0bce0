/*
 * Backs the edit dialog for one FSIII health condition, adding a mandatory notes field, a
 * mandatory follow-up date with an organization, and two navigation buttons to the shared
 * assessment-condition dialog logic in the base class. The base class fills the fields from a
 * loaded FSIIIHealthConditionDTO through extraModelToViewModel, compares them against that DTO in
 * hasExtraUnsavedChanges, and copies them back when saving through extraViewModelToModel. The
 * notes, follow-up date and organization view models are shared by all three hooks, so a new field
 * must be added to each of them to be loaded, tracked and saved.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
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
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import javax.inject.Inject;

public class FSIIIHealthConditionsEditDialogViewModel extends CloseableAssessmentConditionsEditDialogViewModel<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthCondition, FSIIIHealthConditionAreaDTO, FSIIIHealthConditionDTO, FSIIIHealthConditionsService> {

    /**
     * Field initializers run after the super constructor returns, so the notes field can share the
     * base class's common enablement view model and follows the dialog's enabled state.
     */
    private final EditTextValueWidgetViewModel notesViewModel = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
    /**
     * Starts disabled; extraModelToViewModel then sets it to either visible-and-enabled or gone,
     * depending on the loaded condition's mapping status.
     */
    private final VisibilityAndEnablementViewModel hasMappedActivitiesVisibilityViewModel;
    private final ButtonViewModel hasMappedActivitiesViewModel;
    /**
     * Starts gone and becomes visible only in extraModelToViewModel when hasReferencedConditions
     * is true; nothing in this class hides it again.
     */
    private final VisibilityAndEnablementViewModel hasReferencedConditionsVisibilityViewModel;
    private final ButtonViewModel hasReferencedConditionsViewModel;

    @Inject
    public FSIIIHealthConditionsEditDialogViewModel(OrganizationService organizationService,
                                                    FSIIIHealthConditionsService fsiiiHealthConditionsService,
                                                    CitizenContext citizenContext,
                                                    UserContext userContext,
                                                    CitizenService citizenService,
                                                    ResourceManager resourceManager,
                                                    NavigationService navigationService,
                                                    IReferencedConditionsServiceAPI referencedConditionsServiceAPI) {
        super(fsiiiHealthConditionsService,
                citizenContext,
                userContext,
                resourceManager,
                organizationService,
                citizenService,
                navigationService,
                referencedConditionsServiceAPI);
        // Registering both validated fields with the action button makes its validation fail while
        // either validator rejects its value.
        followUpDateViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));
        notesViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager));
        actionButtonModel.addModelsToValidate(notesViewModel, followUpDateViewModel);

        hasMappedActivitiesVisibilityViewModel = VisibilityAndEnablementViewModel.createDisabled();
        // The referenced-conditions button uses the same type that getReferencedConditionsType
        // returns, so a change to one should be made to the other.
        hasMappedActivitiesViewModel = new ButtonViewModel(navigateToMappedActivities(NavigationNameValue.FSIII_HEALTH_CONDITIONS_EDIT_DIALOG), hasMappedActivitiesVisibilityViewModel);

        hasReferencedConditionsVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        hasReferencedConditionsViewModel = new ButtonViewModel(navigateToReferencedConditions(ReferencedConditionsType.FSIII_HEALTH_CONDITIONS), hasReferencedConditionsVisibilityViewModel);
    }


    @Override
    protected void setMode(DialogViewModel2.DialogMode mode) {
        super.setMode(mode);
        // Re-evaluates the organization field from the current follow-up date on entering edit
        // mode; the null check skips this before any model is loaded.
        if (mode == DialogViewModel2.DialogMode.EDIT && model != null) {
            recalculateOrganizationVisibility(model.followUpDate, false);
        }
    }

    @Override
    protected ReferencedConditionsType getReferencedConditionsType() {
        return ReferencedConditionsType.FSIII_HEALTH_CONDITIONS;
    }

    @Override
    protected void extraModelToViewModel(FSIIIHealthConditionDTO model) {
        super.extraModelToViewModel(model);
        notesViewModel.setValue(model.notes);
        // The follow-up date is set before the organization visibility is recalculated from the
        // same date.
        followUpDateViewModel.setValue(model.followUpDate);
        recalculateOrganizationVisibility(model.followUpDate, false);
        // A missing organization reference clears the field, so a value left from a previously
        // shown model does not remain.
        if (model.followUpOrganization != null) {
            followUpOrganizationViewModel.setInfixResult(model.followUpOrganization.getReference());
        } else {
            followUpOrganizationViewModel.setInfixResult(null);
        }
        hasMappedActivitiesVisibilityViewModel.setValue(calculateMappedActivitiesEnablementModel(model));
        if (hasReferencedConditions) {
            hasReferencedConditionsVisibilityViewModel.setVisibleAndEnabled();
        }
    }

    @Override
    protected FSIIIHealthConditionDTO extraViewModelToModel(FSIIIHealthConditionDTO model) {
        // Starts from the base class's DTO and overwrites only the three fields handled here; an
        // empty organization field becomes a null reference, not a ReferenceDTO wrapping null.
        FSIIIHealthConditionDTO dto = super.extraViewModelToModel(model);
        dto.notes = notesViewModel.getValue();
        dto.followUpDate = followUpDateViewModel.getDate();
        dto.followUpOrganization = followUpOrganizationViewModel.getInfixResult() != null ? new ReferenceDTO(followUpOrganizationViewModel.getInfixResult()) : null;
        return dto;
    }

    @Override
    protected boolean hasExtraUnsavedChanges(FSIIIHealthConditionDTO model) {
        return UnsavedChangesFinder.hasModelChanged(model.notes, notesViewModel) ||
                UnsavedChangesFinder.hasModelChanged(model.followUpDate, followUpDateViewModel) ||
                UnsavedChangesFinder.hasModelChanged(model.followUpOrganization == null ? null : model.followUpOrganization.getReference(), followUpOrganizationViewModel.getValueViewModel().getValue());
    }

    /**
     * A null mapping status counts as having no mapped activities, so the button is gone rather
     * than left disabled.
     */
    private VisibilityAndEnablement calculateMappedActivitiesEnablementModel(FSIIIHealthConditionDTO model) {
        return model.conditionMappingStatus != null && model.conditionMappingStatus.hasMappedActivities ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE ;
    }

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
