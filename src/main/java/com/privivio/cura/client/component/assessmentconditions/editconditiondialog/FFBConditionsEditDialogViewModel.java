/*
 * Holds the state of the FFB condition edit dialog and converts between FFBConditionDTO and its
 * widget view models. loadCommon fetches three value sets, and extraModelToViewModel depends on
 * them, so it must run after loadCommon or after setViewState has restored them. Loading fills the
 * three note fields and builds one subtheme row per child code of the condition, reusing saved
 * subtheme data whose code matches; saving writes the notes back and keeps only checked rows. The
 * action button validates the professional note as mandatory and requires at least one checked
 * subtheme. getViewState and setViewState carry the value sets, not the edited values.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import androidx.annotation.NonNull;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionSubThemeDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FFBConditionActivityAndParticipation;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class FFBConditionsEditDialogViewModel extends AssessmentConditionsEditDialogViewModel<FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBTheme, FFBConditionAreaDTO, FFBConditionDTO, FFBConditionsService> {

    /**
     * All three note models share the dialog's common enablement model, so they are enabled and
     * disabled together with the rest of the dialog.
     */
    public final EditTextValueWidgetViewModel noteFromCitizenViewModel = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
    public final EditTextValueWidgetViewModel noteFromOthersViewModel = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
    public final EditTextValueWidgetViewModel noteFromProfessionalViewModel = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
    /**
     * Observed by the fragment's list adapter; extraModelToViewModel replaces its contents in one
     * call, which also updates the validator that holds this list.
     */
    public final ObservableArrayList<FFBConditionsSubthemeEditDialogViewModel> subThemeViewModels = new ObservableArrayList<>();

    /**
     * Null until loadCommon or setViewState sets it; subtheme rows take it as the source of their
     * scoring levels.
     */
    private ValueSet<FFBFunctioningLevel> ffbFunctioningLevelValueSet;
    private ValueSet<FFBCondition> ffbConditionValueSet;

    private final ValueSetService valueSetService;
    /**
     * Top-level codings of the activity-and-participation value set; a condition whose coding
     * appears here gets scoring in all of its subtheme rows.
     */
    private List<Coding<FFBConditionActivityAndParticipation>> scorableSubConditionsValueSet;

    /**
     * Shared by the referenced-conditions button as its visibility and enablement model.
     */
    private final VisibilityAndEnablementViewModel hasReferencedConditionsVisibilityViewModel;
    private final ButtonViewModel hasReferencedConditionsViewModel;

    private final AtLeastOneSubThemeCheckedValidator subThemeValidator;

    @Inject
    public FFBConditionsEditDialogViewModel(@NonNull FFBConditionsService conditionAreaService,
                                            @NonNull CitizenContext citizenContext,
                                            @NonNull UserContext userContext,
                                            @NonNull ResourceManager resourceManager,
                                            @NonNull ValueSetService valueSetService,
                                            @NonNull OrganizationService organizationService,
                                            CitizenService citizenService,
                                            @NonNull NavigationService navigationService,
                                            @NonNull IReferencedConditionsServiceAPI referencedConditionsService) {
        super(conditionAreaService, citizenContext, userContext, resourceManager, organizationService, citizenService, navigationService, referencedConditionsService);

        this.valueSetService = valueSetService;

        // Add validation
        noteFromProfessionalViewModel.addViewModelValidators(new ValueViewModelMandatoryString(resourceManager));
        // Registering the note with the action button makes its mandatory-string check part of the
        // button's validation.
        getActionButtonModel().addModelToValidate(noteFromProfessionalViewModel);
        // The validator keeps a reference to subThemeViewModels itself, so it checks whatever rows
        // the list holds at validation time.
        subThemeValidator = new AtLeastOneSubThemeCheckedValidator(subThemeViewModels, resourceManager.getResource("ffb_conditions_sub_themes_required"));
        getActionButtonModel().addModelToValidate(subThemeValidator);

        // Starts gone; only extraModelToViewModel makes it visible, and nothing in this class
        // hides it again.
        hasReferencedConditionsVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        // The navigation target uses the same FFB_CONDITIONS type that getReferencedConditionsType
        // returns.
        hasReferencedConditionsViewModel = new ButtonViewModel(navigateToReferencedConditions(ReferencedConditionsType.FFB_CONDITIONS), hasReferencedConditionsVisibilityViewModel);
    }

    public AtLeastOneSubThemeCheckedValidator getSubThemeValidator() {
        return subThemeValidator;
    }

    @Override
    protected ReferencedConditionsType getReferencedConditionsType() {
        return ReferencedConditionsType.FFB_CONDITIONS;
    }

    @Override
    protected void loadCommon() throws ServiceException {
        // A ServiceException from any of the three fetches propagates to the caller, leaving the
        // later fields unset.
        ffbFunctioningLevelValueSet = valueSetService.getValueSetByDefinition(FFBFunctioningLevel.class);
        ffbConditionValueSet = valueSetService.getValueSetByDefinition(FFBCondition.class);

        scorableSubConditionsValueSet = valueSetService.getValueSetByDefinition(FFBConditionActivityAndParticipation.class).getTopLevelCodings();
    }

    @Override
    protected void extraModelToViewModel(@NonNull FFBConditionDTO modelToLoad) {
        // Load notes from user
        noteFromCitizenViewModel.setValue(modelToLoad.noteFromCitizen);
        noteFromOthersViewModel.setValue(modelToLoad.noteFromOthers);
        noteFromProfessionalViewModel.setValue(modelToLoad.noteFromProfessional);

        // Load subthemes
        final boolean isScorable = scorableSubConditionsValueSet.contains(modelToLoad.code.getCoding());
        // Candidate subthemes are the child codings of the condition's code, and rows are built in
        // the order this list returns them.
        List<Coding<FFBCondition>> subConditions = ffbConditionValueSet.getChildCodingsFromParentCoding(modelToLoad.code.code);
        List<FFBConditionsSubthemeEditDialogViewModel> viewModels = new ArrayList<>();
        for (Coding<FFBCondition> subCoding : subConditions) {
            // With no saved subthemes, as for a new condition, every child gets a fresh row.
            if (modelToLoad.subThemes == null || modelToLoad.subThemes.isEmpty()) {
                viewModels.add(createNewEditDialogViewModel(subCoding, isScorable));
            } else {
                // The first saved subtheme with the same code supplies the row; for example, with
                // children A, B, C and saved subthemes [B], B is built from saved data while A and
                // C are fresh. Saved subthemes whose code is not a child coding get no row.
                FFBConditionsSubthemeEditDialogViewModel viewModel = modelToLoad.subThemes.stream()
                        .filter(t -> t.code.code.equals(subCoding.getCode()))
                        .findFirst()
                        .map(t -> new FFBConditionsSubthemeEditDialogViewModel(getCommonEnablementViewModel(), getActionButtonModel(), t, isScorable, ffbFunctioningLevelValueSet, resourceManager))
                        .orElse(createNewEditDialogViewModel(subCoding, isScorable));
                viewModels.add(viewModel);
            }
        }
        // Swapping the whole list at once gives observers one update instead of one per row.
        subThemeViewModels.replaceAll(viewModels);

        // Show/hide box about referenced other conditions
        if (hasReferencedConditions) {
            // Only ever switches to visible; a later load without referenced conditions leaves it
            // as it was.
            hasReferencedConditionsVisibilityViewModel.setVisibleAndEnabled();
        }
    }

    @NonNull
    @Override
    protected FFBConditionDTO extraViewModelToModel(@NonNull FFBConditionDTO modelToFill) {
        // Save notes from user
        modelToFill.noteFromCitizen = noteFromCitizenViewModel.getValue();
        modelToFill.noteFromOthers = noteFromOthersViewModel.getValue();
        modelToFill.noteFromProfessional = noteFromProfessionalViewModel.getValue();

        // Save subthemes
        Map<String, FFBConditionSubThemeDTO> existingSubthemeDTOs = modelToFill.subThemes != null ? modelToFill.subThemes.stream().collect(Collectors.toMap(t -> t.code.code, t -> t)) : new HashMap<>();
        List<FFBConditionSubThemeDTO> updatedSubthemeDTOs = new ArrayList<>();
        for (FFBConditionsSubthemeEditDialogViewModel subTheme : subThemeViewModels) {
            if (subTheme.checkedViewModel.getValue()) {
                // Reusing the saved DTO keeps any of its fields that viewModelToModel does not
                // write; only checked rows produce DTOs.
                FFBConditionSubThemeDTO subThemeDTO = existingSubthemeDTOs.get(subTheme.code.getCode());
                if (subThemeDTO == null) {
                    subThemeDTO = new FFBConditionSubThemeDTO();
                }
                updatedSubthemeDTOs.add(subTheme.viewModelToModel(subThemeDTO));
            }
        }
        // Replaces the list, so unchecked rows drop out. For example, saved [A, B] with B
        // unchecked and C checked gives [A (reused), C (new)] in row order.
        modelToFill.subThemes = updatedSubthemeDTOs;

        return modelToFill;
    }

    @Override
    protected boolean hasExtraUnsavedChanges(@NonNull FFBConditionDTO modelToCompareWith) {
        // Stops at the first difference; each subtheme row gets the whole saved list, which may be
        // null, and finds its own entry there.
        return UnsavedChangesFinder.hasModelChanged(modelToCompareWith.noteFromCitizen, noteFromCitizenViewModel)
                || UnsavedChangesFinder.hasModelChanged(modelToCompareWith.noteFromOthers, noteFromOthersViewModel)
                || UnsavedChangesFinder.hasModelChanged(modelToCompareWith.noteFromProfessional, noteFromProfessionalViewModel)
                || subThemeViewModels.stream().anyMatch(t -> t.hasExtraUnsavedChanges(modelToCompareWith.subThemes));
    }

    @NonNull
    private FFBConditionsSubthemeEditDialogViewModel createNewEditDialogViewModel(@NonNull Coding<FFBCondition> subCoding,
                                                                                  boolean isScorable) {
        // Fresh, unsaved row for a child coding, sharing the dialog's enablement and action button
        // so its own validators feed the button.
        return new FFBConditionsSubthemeEditDialogViewModel(getCommonEnablementViewModel(),
                getActionButtonModel(),
                subCoding,
                isScorable,
                ffbFunctioningLevelValueSet,
                resourceManager);
    }

    @Override
    protected Serializable getViewState() {
        // Only the value sets are packed into the view state.
        return new ExtraViewState(ffbFunctioningLevelValueSet,
                ffbConditionValueSet,
                scorableSubConditionsValueSet);
    }

    @Override
    protected void setViewState(Serializable viewState) {
        // The cast expects the object returned by getViewState; any other type throws
        // ClassCastException.
        ExtraViewState extraViewState = (ExtraViewState) viewState;
        ffbFunctioningLevelValueSet = extraViewState.ffbFunctioningLevelValueSet;
        ffbConditionValueSet = extraViewState.ffbConditionValueSet;
        scorableSubConditionsValueSet = extraViewState.scorableSubConditions;
    }

    /**
     * Serializable so it can be stored as view state; serializing it succeeds only if the value
     * sets and codings it holds are serializable too.
     */
    private static class ExtraViewState implements Serializable {
        private ValueSet<FFBFunctioningLevel> ffbFunctioningLevelValueSet;
        private ValueSet<FFBCondition> ffbConditionValueSet;
        private List<Coding<FFBConditionActivityAndParticipation>> scorableSubConditions;

        public ExtraViewState(ValueSet<FFBFunctioningLevel> ffbFunctioningLevelValueSet, ValueSet<FFBCondition> ffbConditionValueSet, List<Coding<FFBConditionActivityAndParticipation>> scorableSubConditions) {
            this.ffbFunctioningLevelValueSet = ffbFunctioningLevelValueSet;
            this.ffbConditionValueSet = ffbConditionValueSet;
            this.scorableSubConditions = scorableSubConditions;
        }
    }

    /**
     * Read by the fragment to bind both the click and the visibility of the referenced-conditions
     * button.
     */
    public ButtonViewModel getHasReferencedConditionsViewModel() {
        return hasReferencedConditionsViewModel;
    }
}
