/*
 * Provides the view model for one area of the FFB conditions card, typed to FFB level 1 and level
 * 2 codes and FFB condition DTOs. It hands the area DTO to the generic base class and adds nothing
 * of its own.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.ffb;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardAreaViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;

/**
 * The view model for the area in the FFB card
 */
public class FFBConditionsCardAreaViewModel extends AssessmentConditionsCardAreaViewModel<FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO> {

    /**
     * Constructor.
     *
     * @param dto A {@link AssessmentConditionsCardAreaDTO}.
     */
    public FFBConditionsCardAreaViewModel(AssessmentConditionsCardAreaDTO<FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO> dto, ResourceManager resourceManager) {
        // Only the DTO goes to the base, so all area state this view model exposes comes from the
        // base class.
        super(dto);
    }
}
