/*
 * Extends the shared assessment-conditions edit dialog with training-condition fields: a mandatory
 * notes text, a follow-up date, a follow-up organization and two navigation buttons.
 * extraModelToViewModel copies a loaded DTO into the widget models and decides which buttons to
 * show. extraViewModelToModel writes the widget values back onto the DTO that the superclass
 * builds. hasExtraUnsavedChanges compares the same three fields against the DTO to detect edits.
 * Both buttons start hidden and become visible only when a loaded DTO reports mapped activities or
 * the inherited hasReferencedConditions flag is set.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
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
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import javax.inject.Inject;

public class FSIIITrainingConditionsEditDialogViewModel extends CloseableAssessmentConditionsEditDialogViewModel<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingCondition, FSIIITrainingConditionAreaDTO, FSIIITrainingConditionDTO, FSIIITrainingConditionsService> {

    /**
     * Field initializers run after super() returns, so the common enablement model already exists
     * here; the notes widget is enabled and disabled together with the dialog's other inputs.
     */
    private final EditTextValueWidgetViewModel notesViewModel = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
    /**
     * Controls the mapped-activities button. It is created gone and later set from the DTO's
     * mapping status.
     */
    private final VisibilityAndEnablementViewModel hasMappedActivitiesVisibilityViewModel;
    private final ButtonViewModel hasMappedActivitiesViewModel;

    /**
     * Controls the referenced-conditions button. It is created gone and only ever switched to
     * visible, in extraModelToViewModel.
     */
    private final VisibilityAndEnablementViewModel hasReferencedConditionsVisibilityViewModel;
    private final ButtonViewModel hasReferencedConditionsViewModel;

    @Inject
    public FSIIITrainingConditionsEditDialogViewModel(OrganizationService organizationService, FSIIITrainingConditionsService trainingConditionsService,
                                                      CitizenContext citizenContext, UserContext userContext,
                                                      CitizenService citizenService, ResourceManager resourceManager,
                                                      NavigationService navigationService,
                                                      IReferencedConditionsServiceAPI referenceConditionsServiceApi) {
        super(trainingConditionsService, citizenContext, userContext, resourceManager, organizationService, citizenService, navigationService, referenceConditionsServiceApi);

        // Notes are mandatory, and registering the widget with the action button makes its
        // validation part of the action button's checks.
        notesViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager));
        actionButtonModel.addModelsToValidate(notesViewModel);

        // Starting gone keeps the button hidden until a DTO has been loaded and inspected.
        hasMappedActivitiesVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        // The navigate action is built with this dialog's navigation name, so the
        // mapped-activities screen is opened from this dialog.
        hasMappedActivitiesViewModel = new ButtonViewModel(navigateToMappedActivities(NavigationNameValue.FSIII_TRAINING_CONDITIONS_EDIT_DIALOG), hasMappedActivitiesVisibilityViewModel);

        hasReferencedConditionsVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        hasReferencedConditionsViewModel = new ButtonViewModel(navigateToReferencedConditions(ReferencedConditionsType.FSIII_TRAINING_CONDITIONS), hasReferencedConditionsVisibilityViewModel);
    }

    /**
     * After the base mode switch, entering EDIT with a loaded model re-derives organization
     * visibility from the stored follow-up date. A null model or any other mode skips this step.
     */
    @Override
    protected void setMode(DialogViewModel2.DialogMode mode) {
        super.setMode(mode);
        if (DialogViewModel2.DialogMode.EDIT == mode && model != null) {
            recalculateOrganizationVisibility(model.followUpDate, false);
        }
    }

    @Override
    protected ReferencedConditionsType getReferencedConditionsType() {
        return ReferencedConditionsType.FSIII_TRAINING_CONDITIONS;
    }

    /**
     * The follow-up date is set before visibility is recalculated from it. A null organization
     * explicitly clears the infix result, so a previously loaded organization is not carried over.
     * A DTO without referenced conditions leaves that button's visibility unchanged.
     */
    @Override
    protected void extraModelToViewModel(FSIIITrainingConditionDTO dto) {
        super.extraModelToViewModel(dto);
        notesViewModel.setValue(dto.notes);
        followUpDateViewModel.setValue(dto.followUpDate);
        recalculateOrganizationVisibility(dto.followUpDate, false);
        if (dto.followUpOrganization != null) {
            followUpOrganizationViewModel.setInfixResult(dto.followUpOrganization.getReference());
        } else {
            followUpOrganizationViewModel.setInfixResult(null);
        }
        hasMappedActivitiesVisibilityViewModel.setValue(calculateMappedActivitiesEnablementModel(dto));

        if (hasReferencedConditions) {
            hasReferencedConditionsVisibilityViewModel.setVisibleAndEnabled();
        }

    }

    /**
     * Starts from the superclass result and adds notes, date and organization. The organization is
     * wrapped in a new ReferenceDTO only when one is selected and is null otherwise; the cast
     * expects the infix result to be a Reference.
     */
    @Override
    protected FSIIITrainingConditionDTO extraViewModelToModel(FSIIITrainingConditionDTO dto) {
        FSIIITrainingConditionDTO result = super.extraViewModelToModel(dto);
        result.notes = notesViewModel.getValue();
        result.followUpDate = followUpDateViewModel.getDate();
        result.followUpOrganization = (followUpOrganizationViewModel.getInfixResult() != null) ? new ReferenceDTO((Reference) followUpOrganizationViewModel.getInfixResult()) : null;
        return result;
    }

    /**
     * Short-circuits at the first changed field. A null DTO organization is compared as null
     * against the widget's current Reference value.
     */
    @Override
    protected boolean hasExtraUnsavedChanges(FSIIITrainingConditionDTO dto) {
        return UnsavedChangesFinder.hasModelChanged(dto.notes, notesViewModel) ||
                UnsavedChangesFinder.hasModelChanged(dto.followUpDate, followUpDateViewModel) ||
                UnsavedChangesFinder.hasModelChanged((dto.followUpOrganization == null) ? null : dto.followUpOrganization.getReference(), (Reference) followUpOrganizationViewModel.getValueViewModel().getValue());

    }

    /**
     * For example, a null conditionMappingStatus gives GONE, hasMappedActivities false gives GONE,
     * and true gives VISIBLE_AND_ENABLED.
     */
    private VisibilityAndEnablement calculateMappedActivitiesEnablementModel(FSIIITrainingConditionDTO dto) {
        if (dto.conditionMappingStatus != null &&
                dto.conditionMappingStatus.hasMappedActivities) {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        } else {
            return VisibilityAndEnablement.GONE;
        }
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

    /**
     * Returns true, telling the base dialog that this condition type has follow-up fields.
     */
    @Override
    protected boolean supportsFollowUp() {
        return true;
    }
}
