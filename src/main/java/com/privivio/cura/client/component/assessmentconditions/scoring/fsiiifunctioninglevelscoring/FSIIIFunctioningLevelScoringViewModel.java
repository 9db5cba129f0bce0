/*
 * Adapts a value set of functioning-level codes to the scoring evaluation base, where a position
 * selects a code and each code is shown by its value string. The value set is the only state kept
 * across rotation, and restoreInstanceState only reassigns it. The four-argument constructor and
 * setValueSetAndInitializeState both set the value set and then call intialize. A shared boolean
 * view model can switch validation off.
 */
package com.privivio.cura.client.component.assessmentconditions.scoring.fsiiifunctioninglevelscoring;

import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationViewModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.SurvivesRotation;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningLevel;

public class FSIIIFunctioningLevelScoringViewModel extends ScoringEvaluationViewModel<CodeDTO<FSIIIFunctioningLevel>> implements SurvivesRotation<ValueSet<FSIIIFunctioningLevel>> {
    /**
     * Null after the two-argument constructor until setValueSetAndInitializeState or
     * restoreInstanceState assigns it, so getValueForPosition must not be reached before then.
     */
    private ValueSet<FSIIIFunctioningLevel> valueSet;
    private final BooleanViewModel validationEnabledViewModel;

    public FSIIIFunctioningLevelScoringViewModel(ResourceManager resourceManager, BooleanViewModel validationEnabledViewModel) {
        super(resourceManager);
        this.validationEnabledViewModel = validationEnabledViewModel;
    }

    public FSIIIFunctioningLevelScoringViewModel(ValueSet<FSIIIFunctioningLevel> valueSet, CodeDTO<FSIIIFunctioningLevel> cucmConsumptionDto, ResourceManager resourceManager, BooleanViewModel validationEnabledViewModel) {
        super(resourceManager);
        this.valueSet = valueSet;
        this.validationEnabledViewModel = validationEnabledViewModel;
        intialize(cucmConsumptionDto);

    }

    @Override
    public boolean ensureValid() {
        // A null switch means validation always runs; only an explicit false skips it and reports
        // the input as valid.
        if (validationEnabledViewModel != null && !validationEnabledViewModel.getValue()) {
            return true;
        } else {
            return super.ensureValid();
        }
    }

    @Override
    protected String getDisplay(CodeDTO<FSIIIFunctioningLevel> fsiiiFunctioningLevelCodeDTO) {
        return fsiiiFunctioningLevelCodeDTO.value;
    }

    @Override
    protected CodeDTO<FSIIIFunctioningLevel> getValueForPosition(int position) {
        // The position is used directly as an index into getCodes(), so the order of that list
        // fixes which code each position means.
        return valueSet.getCodes().get(position);
    }

    @Override
    public ValueSet<FSIIIFunctioningLevel> getSaveInstanceState() {
        return valueSet;
    }

    @Override
    public void restoreInstanceState(ValueSet<FSIIIFunctioningLevel> inputExportSaudVerified) {
        this.valueSet = inputExportSaudVerified;
    }

    /**
     * Assigns the value set first and then passes valueToTransferIfAny to intialize, the same
     * order the four-argument constructor uses.
     */
    public void setValueSetAndInitializeState(ValueSet<FSIIIFunctioningLevel> valueSet, CodeDTO<FSIIIFunctioningLevel> valueToTransferIfAny) {
        this.valueSet = valueSet;
        intialize(valueToTransferIfAny);
    }
}
