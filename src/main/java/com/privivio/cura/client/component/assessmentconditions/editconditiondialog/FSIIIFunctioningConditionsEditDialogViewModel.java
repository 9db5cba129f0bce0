/*
 * Dialog view model that holds the editable state of one functioning condition and maps it to and
 * from its DTO through overrides of the base class's hooks. loadCommon fetches the
 * functioning-level value set and hands it to the severity and target severity scoring view
 * models. extraModelToViewModel copies DTO fields into those models, the notes, the follow-up
 * fields and the two navigation buttons, and extraViewModelToModel copies them back.
 * hasExtraUnsavedChanges compares the same fields. getViewState and setViewState save and restore
 * the value set so the scoring models can be set up again without reloading it.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.component.assessmentconditions.scoring.fsiiifunctioninglevelscoring.FSIIIFunctioningLevelScoringViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningLevel;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

import javax.inject.Inject;

public class FSIIIFunctioningConditionsEditDialogViewModel extends CloseableAssessmentConditionsEditDialogViewModel<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningCondition, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionDTO, FSIIIFunctioningConditionsService> {

    /**
     * Shared by both scoring view models; it is null until loadCommon or setViewState assigns it.
     */
    private ValueSet<FSIIIFunctioningLevel> fsiiiFunctioningLevelValueSet;
    /**
     * The notes widget takes its enablement from the base class's common enablement view model; a
     * field initializer may call it because it runs after the super constructor has finished.
     */
    private final EditTextValueWidgetViewModel notesViewModel = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
    private final ValueSetService valueSetService;
    /**
     * Both scoring models are created in the constructor with a null second argument and get their
     * value set later, in loadCommon or setViewState.
     */
    private FSIIIFunctioningLevelScoringViewModel severityScoringViewModel;
    private FSIIIFunctioningLevelScoringViewModel targetSeverityScoringViewModel;
    /**
     * Starts disabled, then extraModelToViewModel sets it to visible-and-enabled or gone depending
     * on the model's mapping status.
     */
    private final VisibilityAndEnablementViewModel hasMappedActivitiesVisibilityViewModel;
    private final ButtonViewModel hasMappedActivitiesViewModel;
    /**
     * Starts gone and is switched to visible-and-enabled in extraModelToViewModel only when
     * hasReferencedConditions is true; otherwise that method leaves it unchanged.
     */
    private final VisibilityAndEnablementViewModel hasReferencedConditionsVisibilityViewModel;
    private final ButtonViewModel hasReferencedConditionsViewModel;

    /**
     * All services go to the base class except the value set service, which this class keeps for
     * loading functioning levels.
     */
    @Inject
    public FSIIIFunctioningConditionsEditDialogViewModel(OrganizationService organizationService, FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService, CitizenContext citizenContext, UserContext userContext, CitizenService citizenService, ResourceManager resourceManager, ValueSetService valueSetService, NavigationService navigationService,
                                                         IReferencedConditionsServiceAPI referencedConditionsService) {
        super(fsiiiFunctioningConditionsService, citizenContext, userContext, resourceManager, organizationService, citizenService, navigationService, referencedConditionsService);
        this.valueSetService = valueSetService;
        // The not-null validator makes the follow-up date mandatory, and it takes effect when the
        // action button validates the follow-up date model.
        followUpDateViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));
        severityScoringViewModel = new FSIIIFunctioningLevelScoringViewModel(resourceManager, null);
        targetSeverityScoringViewModel = new FSIIIFunctioningLevelScoringViewModel(resourceManager, null);

        /*
         * Models validated by the action button.
         */
        actionButtonModel.addModelsToValidate(
                notesViewModel,
                severityScoringViewModel,
                targetSeverityScoringViewModel,
                followUpDateViewModel
        );
        hasMappedActivitiesVisibilityViewModel = VisibilityAndEnablementViewModel.createDisabled();
        // Navigation to mapped activities passes this dialog's own navigation name.
        hasMappedActivitiesViewModel = new ButtonViewModel(navigateToMappedActivities(NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_EDIT_DIALOG), hasMappedActivitiesVisibilityViewModel);
        hasReferencedConditionsVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        // Uses the same referenced-conditions type that getReferencedConditionsType returns.
        hasReferencedConditionsViewModel = new ButtonViewModel(navigateToReferencedConditions(ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS), hasReferencedConditionsVisibilityViewModel);
    }

    /**
     * Runs the base loading first, then fetches the functioning-level value set and resets both
     * scoring models to it with no selected state; a ServiceException from the fetch propagates to
     * the caller.
     */
    @Override
    protected void loadCommon() throws ServiceException {
        super.loadCommon();
        fsiiiFunctioningLevelValueSet = valueSetService.getValueSetByDefinition(FSIIIFunctioningLevel.class);
        severityScoringViewModel.setValueSetAndInitializeState(fsiiiFunctioningLevelValueSet, null);
        targetSeverityScoringViewModel.setValueSetAndInitializeState(fsiiiFunctioningLevelValueSet, null);
    }

    @Override
    protected ReferencedConditionsType getReferencedConditionsType() {
        return ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS;
    }

    /**
     * After the base switches mode, entering EDIT with a model already loaded recomputes
     * organization visibility from that model's follow-up date; the null check skips this when no
     * model is loaded yet.
     */
    @Override
    protected void setMode(DialogViewModel2.DialogMode mode) {
        super.setMode(mode);

        if(mode == DialogViewModel2.DialogMode.EDIT && model != null) {
            recalculateOrganizationVisibility(model.followUpDate, false);
        }
    }

    /**
     * Both scoring models take the model's severity codes, so their value set should already be in
     * place from loadCommon or setViewState.
     */
    @Override
    protected void extraModelToViewModel(FSIIIFunctioningConditionDTO model) {
        super.extraModelToViewModel(model);
        severityScoringViewModel.setState(model.severity);
        targetSeverityScoringViewModel.setState(model.targetSeverity);
        notesViewModel.setValue(model.notes);

        followUpDateViewModel.setValue(model.followUpDate);
        recalculateOrganizationVisibility(model.followUpDate, false);

        // A missing organization explicitly clears the search result, so a selection from an
        // earlier model is not carried over.
        if(model.followUpOrganization != null) {
            followUpOrganizationViewModel.setInfixResult(model.followUpOrganization.getReference());
        } else {
            followUpOrganizationViewModel.setInfixResult(null);
        }

        // For example, a null mapping status gives GONE, and a status with hasMappedActivities
        // true gives VISIBLE_AND_ENABLED.
        hasMappedActivitiesVisibilityViewModel.setValue(calculateMappedActivitiesEnablementModel(model));

        if (hasReferencedConditions) {
            hasReferencedConditionsVisibilityViewModel.setVisibleAndEnabled();
        }

    }

    /**
     * Builds on the DTO returned by the base class and overwrites the severity, notes and
     * follow-up fields; the scoring states are cast to CodeDTO.
     */
    @Override
    protected FSIIIFunctioningConditionDTO extraViewModelToModel(FSIIIFunctioningConditionDTO model) {
        FSIIIFunctioningConditionDTO updatedModel = super.extraViewModelToModel(model);
        updatedModel.severity = (CodeDTO) severityScoringViewModel.getState();
        updatedModel.targetSeverity = (CodeDTO) targetSeverityScoringViewModel.getState();
        updatedModel.notes = notesViewModel.getValue();
        updatedModel.followUpDate = followUpDateViewModel.getDate();
        // Wraps the selected search result, cast to Reference, in a new ReferenceDTO, or stores
        // null when nothing is selected.
        updatedModel.followUpOrganization = followUpOrganizationViewModel.getInfixResult() != null ? new ReferenceDTO((Reference) followUpOrganizationViewModel.getInfixResult()) : null;
        return updatedModel;
    }

    /**
     * The checks are joined with short-circuit OR, so the first changed field ends the comparison;
     * the organization is compared by its Reference, taken from the DTO on one side and from the
     * search component's value view model on the other.
     */
    @Override
    protected boolean hasExtraUnsavedChanges(FSIIIFunctioningConditionDTO model) {
        return
                UnsavedChangesFinder.hasModelChanged(model.notes, notesViewModel) ||
                        UnsavedChangesFinder.hasModelChanged(model.severity, (CodeDTO) severityScoringViewModel.getState()) ||
                        UnsavedChangesFinder.hasModelChanged(model.targetSeverity, (CodeDTO) targetSeverityScoringViewModel.getState()) ||
                        UnsavedChangesFinder.hasModelChanged(model.followUpDate, followUpDateViewModel) ||
                        UnsavedChangesFinder.hasModelChanged(model.followUpOrganization == null ? null : model.followUpOrganization.getReference(), (Reference) followUpOrganizationViewModel.getValueViewModel().getValue())

                ;
    }

    /**
     * Only a non-null mapping status that reports mapped activities shows the button; every other
     * case hides it completely instead of just disabling it.
     */
    private VisibilityAndEnablement calculateMappedActivitiesEnablementModel(FSIIIFunctioningConditionDTO model) {
        if(model.conditionMappingStatus != null && model.conditionMappingStatus.hasMappedActivities) {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }

        return VisibilityAndEnablement.GONE;
    }

    public FSIIIFunctioningLevelScoringViewModel getSeverityScoringViewModel() {
        return severityScoringViewModel;
    }

    public FSIIIFunctioningLevelScoringViewModel getTargetSeverityScoringViewModel() {
        return targetSeverityScoringViewModel;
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
     * Only the value set is saved here; the field values are rebuilt from the model by the other
     * hooks.
     */
    @Override
    protected Serializable getViewState() {
        return new ExtraViewState(fsiiiFunctioningLevelValueSet);
    }

    /**
     * The cast expects the ExtraViewState produced by getViewState; after restoring the value set,
     * both scoring models are reset to it with no selected state, just as in loadCommon.
     */
    @Override
    protected void setViewState(Serializable viewState) {
        ExtraViewState extraViewState = (ExtraViewState) viewState;
        this.fsiiiFunctioningLevelValueSet = extraViewState.fsiiiFunctioningLevelValueSet;

        severityScoringViewModel.setValueSetAndInitializeState(fsiiiFunctioningLevelValueSet, null);
        targetSeverityScoringViewModel.setValueSetAndInitializeState(fsiiiFunctioningLevelValueSet, null);
    }

    /**
     * Answers true for this condition type, which maps the follow-up date and organization in the
     * hooks above.
     */
    @Override
    protected boolean supportsFollowUp() {
        return true;
    }

    /**
     * Holder for the saved value set; Java serialization of this holder succeeds only if the value
     * set object it references is itself serializable at runtime.
     */
    private static class ExtraViewState implements Serializable {
        private ValueSet<FSIIIFunctioningLevel> fsiiiFunctioningLevelValueSet;

        public ExtraViewState(ValueSet<FSIIIFunctioningLevel> fsiiiFunctioningLevelValueSet) {
            this.fsiiiFunctioningLevelValueSet = fsiiiFunctioningLevelValueSet;
        }
    }
}
