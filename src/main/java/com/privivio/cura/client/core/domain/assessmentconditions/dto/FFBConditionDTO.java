/*
 * FFB condition with scored sub-themes and separate notes from the citizen, a professional and
 * others. It has no abatement date and cannot be closed.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;

import java.util.List;

public class FFBConditionDTO extends AssessmentConditionDTO<FFBConditionLevel1, FFBConditionLevel2> {

    public List<FFBConditionSubThemeDTO> subThemes;
    public String noteFromCitizen;
    public String noteFromProfessional;
    public String noteFromOthers;
}
