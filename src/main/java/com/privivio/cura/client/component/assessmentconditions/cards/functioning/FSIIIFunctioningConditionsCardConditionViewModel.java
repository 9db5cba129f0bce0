/*
 * Card row model for one FSIII functioning condition that adds notes plus current and target
 * severity scoring widgets to the condition behaviour it inherits from its superclass. Both
 * scoring models are built from the same functioning level value set, so one value set lookup
 * serves a whole card.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.functioning;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.scoring.fsiiifunctioninglevelscoring.FSIIIFunctioningLevelScoringViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.ValueViewModelUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningLevel;

public class FSIIIFunctioningConditionsCardConditionViewModel extends AssessmentConditionsCardConditionViewModel<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionDTO> {
    /**
     * Unlike the area notes widget, this one is created with default settings and then filled in
     * the constructor.
     */
    public final ExpandableTextViewModel notesViewModel = new ExpandableTextViewModel();
    public final FSIIIFunctioningLevelScoringViewModel severityScoringViewModel;
    public final FSIIIFunctioningLevelScoringViewModel targetSeverityScoringViewModel;

    public FSIIIFunctioningConditionsCardConditionViewModel(FSIIIFunctioningConditionDTO dto, ValueSet<FSIIIFunctioningLevel> fsiifunctioningLevelValueSet, ResourceManager resourceManager) {
        super(dto, resourceManager);
        // Notes text comes from dto.notes, with resourceManager handed to ValueViewModelUtil for
        // the not-documented wording when no notes are present.
        ValueViewModelUtil.setValueOrNotDocumented(notesViewModel, dto.notes, resourceManager);
        // The value set is passed as received. The card assigns it in getDataInBackground before
        // any condition model is built, so it is expected to be loaded by this point.
        severityScoringViewModel = new FSIIIFunctioningLevelScoringViewModel(fsiifunctioningLevelValueSet, dto.severity, resourceManager, null);
        targetSeverityScoringViewModel = new FSIIIFunctioningLevelScoringViewModel(fsiifunctioningLevelValueSet, dto.targetSeverity, resourceManager, null);
    }
}
