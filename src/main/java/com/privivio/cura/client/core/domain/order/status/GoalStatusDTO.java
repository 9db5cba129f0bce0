/*
 * Holds a serializable snapshot of one goal's status as plain public fields with no behaviour:
 * coded evaluation themes and functioning levels, dates, texts and identifiers.
 */
package com.privivio.cura.client.core.domain.order.status;

import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalFunctioningLevelOptionDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FFBAndICSFunctioningLevel;
import com.privivio.cura.services.api.realvaluesets.FFBConditionAAPLevel3AndICSLevel2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization succeeds only if every non-null field value is itself serializable at
 * runtime, including the CodeDTO instances and the entries of each list.
 */
public class GoalStatusDTO implements Serializable {

    public CodeDTO<FFBConditionAAPLevel3AndICSLevel2> primaryEvaluationTheme;
    public List<CodeDTO<FFBConditionAAPLevel3AndICSLevel2>> otherEvaluationThemes;
    public CodeDTO<FFBAndICSFunctioningLevel> transferredFunctioningLevel;
    public CodeDTO<FFBAndICSFunctioningLevel> expectedScore;
    public Date startDate;
    public Date endDate;
    public GoalStatusEnum status;
    public String goalTitle;
    /**
     * objective uses CodeDTO without a type argument, so unlike the themes above it is not tied to
     * one value set.
     */
    public CodeDTO objective;
    public String citizenDescriptionOfGoal;

    public FHIRId id;
    public FHIRId goalId;

    public List<InitiativeGoalFunctioningLevelOptionDTO> themeOptions;

    public String notesFromCitizen;
    public String notesFromSupplier;
}
