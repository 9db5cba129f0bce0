/*
 * Scoring view model for picking an FFB functioning level code. ScoringEvaluationViewModel drives
 * the selection through getValueForPosition and getDisplay. This class maps positions to codes in
 * the value set and codes to their value text. A BooleanViewModel passed in can switch validation
 * off, and the value set is kept across rotation through SurvivesRotation.
 */
package com.privivio.cura.client.component.assessmentconditions.scoring.ffbscoring;

import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationViewModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.SurvivesRotation;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;

public class FFBSubthemeScoringViewModel extends ScoringEvaluationViewModel<CodeDTO<FFBFunctioningLevel>> implements SurvivesRotation<ValueSet<FFBFunctioningLevel>> {
    /**
     * Not final because restoreInstanceState replaces it after rotation.
     */
    private ValueSet<FFBFunctioningLevel> valueSet;
    private final BooleanViewModel validationEnabledViewModel;

    public FFBSubthemeScoringViewModel(ValueSet<FFBFunctioningLevel> valueSet,
                                       CodeDTO<FFBFunctioningLevel> selectedCode,
                                       ResourceManager resourceManager,
                                       BooleanViewModel validationEnabledViewModel) {
        super(resourceManager);
        this.valueSet = valueSet;
        this.validationEnabledViewModel = validationEnabledViewModel;
        // valueSet and the validation flag are assigned before intialize runs, so any override it
        // reaches already sees them.
        intialize(selectedCode);
    }


    @Override
    public boolean ensureValid() {
        // A null flag means validation always runs. When the flag is present and false, the check
        // is skipped and true is returned; only a true flag defers to super.ensureValid.
        if (validationEnabledViewModel != null && !validationEnabledViewModel.getValue()) {
            return true;
        }

        return super.ensureValid();
    }

    @Override
    protected String getDisplay(CodeDTO<FFBFunctioningLevel> code) {
        // The label shown for a code is its value field as it stands.
        return code.value;
    }

    @Override
    protected CodeDTO<FFBFunctioningLevel> getValueForPosition(int selectedPosition) {
        // The position indexes straight into valueSet.getCodes(), so position 0 gives the first
        // code, and a position outside the list throws from List.get.
        return valueSet.getCodes().get(selectedPosition);
    }


    @Override
    public ValueSet<FFBFunctioningLevel> getSaveInstanceState() {
        return valueSet;
    }

    /**
     * Only the value set is restored here; the selected code is not part of the saved state.
     */
    @Override
    public void restoreInstanceState(ValueSet<FFBFunctioningLevel> savedInstanceState) {
        valueSet = savedInstanceState;
    }
}
