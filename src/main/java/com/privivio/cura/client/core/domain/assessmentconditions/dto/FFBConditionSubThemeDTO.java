/*
 * One sub-theme of an FFB condition, pairing a condition code with a functioning-level score. Both
 * fields stay null until they are set.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;

import java.io.Serializable;

public class FFBConditionSubThemeDTO implements Serializable {

    public CodeDTO<FFBCondition> code;
    public CodeDTO<FFBFunctioningLevel> score;
}
