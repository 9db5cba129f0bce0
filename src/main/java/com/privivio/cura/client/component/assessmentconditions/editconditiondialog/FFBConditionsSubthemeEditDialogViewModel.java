/*
 * Holds the editing state for one FFB subtheme condition: a checkbox for whether it is selected,
 * its label, and a scoring widget for its functioning level. Two public constructors start from
 * either a saved FFBConditionSubThemeDTO (checked, with its score) or a bare coding (unchecked, no
 * score), and both funnel into one private constructor. When scoring is allowed, the checkbox
 * drives the scoring widget's visibility and clears its score on uncheck, and the save button
 * validates the scoring. viewModelToModel writes this state into a DTO, and hasExtraUnsavedChanges
 * compares it with the saved DTOs.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.component.assessmentconditions.scoring.ffbscoring.FFBSubthemeScoringViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionSubThemeDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;
import java.util.Objects;

public class FFBConditionsSubthemeEditDialogViewModel {

    public final CheckBoxValueWidgetViewModel checkedViewModel;
    /**
     * This is the coding the row stands for. It fills an empty DTO code and is used to match saved
     * entries in hasExtraUnsavedChanges.
     */
    public final Coding<FFBCondition> code;
    public final VisibilityAndEnablementViewModel enablementViewModel;

    public final FFBSubthemeScoringViewModel scoringViewModel;
    /**
     * Starts visible only when scoring is allowed and the row begins checked. After that it
     * follows the checkbox only when scoring is allowed.
     */
    public final VisibilityAndEnablementViewModel scoringVisbilityViewModel;
    public final StringViewModel nameViewModel;

    public FFBConditionsSubthemeEditDialogViewModel(VisibilityAndEnablementViewModel enablementViewModel,
                                                    ButtonViewModel saveButtonViewModel,
                                                    FFBConditionSubThemeDTO condition,
                                                    boolean parentSelected,
                                                    ValueSet<FFBFunctioningLevel> functioningLevelValueSet,
                                                    ResourceManager resourceManager){

        // A saved condition starts checked, uses the DTO's code value as its label and keeps its
        // stored score, and parentSelected becomes the scoring switch.
        this(enablementViewModel,saveButtonViewModel,condition.code.getCoding(), condition.code.value, true, parentSelected, condition.score,functioningLevelValueSet,resourceManager);
    }

    public FFBConditionsSubthemeEditDialogViewModel(VisibilityAndEnablementViewModel enablementViewModel,
                                                    ButtonViewModel saveButtonViewModel,
                                                    Coding<FFBCondition> code,
                                                    boolean parentSelected,
                                                    ValueSet<FFBFunctioningLevel> functioningLevelValueSet,
                                                    ResourceManager resourceManager){

        // A new candidate starts unchecked with the coding's display text and no score, so its
        // scoring stays hidden until the box is ticked, and only if parentSelected is true.
        this(enablementViewModel, saveButtonViewModel, code,code.getDisplay(), false, parentSelected, null,functioningLevelValueSet,resourceManager);

    }

    private FFBConditionsSubthemeEditDialogViewModel(VisibilityAndEnablementViewModel enablementViewModel,
                                                     ButtonViewModel saveButtonViewModel,
                                                     Coding<FFBCondition> code,
                                                     String description,
                                                     boolean hasCode,
                                                     boolean showScoring,
                                                     CodeDTO<FFBFunctioningLevel> score,
                                                     ValueSet<FFBFunctioningLevel> functioningLevelValueSet,
                                                     ResourceManager resourceManager){
        this.enablementViewModel = enablementViewModel;
        this.code = code;
        this.nameViewModel = new StringViewModel(description);
        this.checkedViewModel = new CheckBoxValueWidgetViewModel(hasCode, enablementViewModel);
        this.scoringVisbilityViewModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(showScoring && hasCode);
        this.scoringViewModel = new FFBSubthemeScoringViewModel(functioningLevelValueSet,score,resourceManager, checkedViewModel.getValueViewModel());

        if(showScoring) {
            saveButtonViewModel.addModelToValidate(scoringViewModel);

            // Unchecking, or a null value, hides the scoring widget and clears the chosen level,
            // so a deselected row carries no stale score into viewModelToModel.
            checkedViewModel.addViewModelCallback((oldvalue, newvalue) -> {
                scoringVisbilityViewModel.setValue(newvalue != null && newvalue ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);

                if (newvalue == null || !newvalue) {
                    scoringViewModel.setState(null);
                }
            });
        }
    }

    /**
     * Mutates and returns the given DTO. The code is filled only when it is missing or empty, and
     * the score is copied from the scoring widget when the row is checked or set to null when it
     * is not.
     */
    public FFBConditionSubThemeDTO viewModelToModel(FFBConditionSubThemeDTO c){
        if(c.code == null || c.code.isEmpty()) {
            c.code = CodeDTO.mapDTO(code);
        }

        if(checkedViewModel.getValue()){
            c.score = scoringViewModel.getState();
            return c;
        }

        c.score = null;

        return c;
    }

    /**
     * With no saved list, a checked row counts as newly added. Otherwise the first non-null saved
     * entry with the same coding is compared by score: a saved entry without a score and a level
     * now chosen gives true. When no entry matches, the checked state decides.
     */
    public boolean hasExtraUnsavedChanges(List<FFBConditionSubThemeDTO> dto) {
        //in case if condition just added
        if(dto == null && checkedViewModel.getValue())
            return true;
        else if(dto != null)
            return dto.stream()
                    .filter(Objects::nonNull)
                    .filter(c -> c.code.getCoding().equals(code))
                    .map(c -> {
                        //if no score added
                        if(c.score == null || c.score.code == null)
                            //if score selected
                            return scoringViewModel.getState() != null;
                        else return !c.score.equals(scoringViewModel.getState());
                    }).findFirst().orElse(checkedViewModel.getValue());

        // Reached only when dto is null and the row is unchecked.
        return false;
    }
}
