/*
 * Maps scoring positions 0 to 4 onto functioning levels for the generic scoring evaluation base,
 * ordered from no limitations to total limitations. It takes display text from each value.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation;

import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.FSIIIFunctioningLevelValueSet;

public class SeverityEvaluationViewModel extends ScoringEvaluationViewModel<FSIIIFunctioningLevelValueSet> {

    public SeverityEvaluationViewModel(ResourceManager resourceManager) {
        // A null functioning level is passed on to intialize.
        this(null, resourceManager);
    }

    public SeverityEvaluationViewModel(FSIIIFunctioningLevelValueSet functioningLevel, ResourceManager resourceManager) {
        super(resourceManager);
        // super has to run first, so intialize can only apply the starting value after the base
        // has its resource manager.
        intialize(functioningLevel);
    }

    @Override
    protected FSIIIFunctioningLevelValueSet getValueForPosition(int position) {
        // Positions rise with severity. For example, position 2 gives MODERATE_LIMITATIONS, and
        // position 5 or -1 throws IllegalArgumentException.
        switch (position) {
        case 0:
            return FSIIIFunctioningLevelValueSet.NO_LIMITATIONS;
        case 1:
            return FSIIIFunctioningLevelValueSet.SLIGHT_LIMITATIONS;
        case 2:
            return FSIIIFunctioningLevelValueSet.MODERATE_LIMITATIONS;
        case 3:
            return FSIIIFunctioningLevelValueSet.SEVERE_LIMITATIONS;
        case 4:
            return FSIIIFunctioningLevelValueSet.TOTAL_LIMITATIONS;
        default:
            throw new IllegalArgumentException("getValueForPosition can be called with values 0-4, called with: " + position);
        }
    }

    @Override
    public String getDisplay(FSIIIFunctioningLevelValueSet functioningLevel) {
        // Uses the value set's own display text, so a null argument throws NullPointerException.
        return functioningLevel.getDisplay();
    }

}
