/*
 * Display model for one FFB subtheme: turns a subtheme DTO into a name string model and, when the
 * DTO carries a score, a scoring model built from the functioning level value set.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.ffb;

import com.privivio.cura.client.component.assessmentconditions.scoring.ffbscoring.FFBSubthemeScoringViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionSubThemeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;

public class FFBConditionsSubthemeCardViewModel {

    public final StringViewModel nameViewModel;
    public final FFBSubthemeScoringViewModel scoringViewModel;

    public FFBConditionsSubthemeCardViewModel(FFBConditionSubThemeDTO dto, ValueSet<FFBFunctioningLevel> functioningLevelValueSet, ResourceManager resourceManager) {
        // dto and dto.code must be non-null here, or construction fails with a
        // NullPointerException.
        nameViewModel = new StringViewModel(dto.code.value);

        // A null or empty score leaves scoringViewModel null, so readers of this field must check
        // for null before using it.
        if (dto.score != null && !dto.score.isEmpty()) {
            scoringViewModel = new FFBSubthemeScoringViewModel(functioningLevelValueSet, dto.score, resourceManager, null);
        } else {
            scoringViewModel = null;
        }

    }

}
