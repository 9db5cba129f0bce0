/*
 * Turns health conditions, functioning conditions and assessment condition DTOs into one shape: an
 * id, a name, onset and abatement dates, an active flag, a selection flag supplied by the caller,
 * and a ConditionTypeEnum. Each overloaded map builds a new object. The assessment overload
 * derives its type from the concrete subclass through getConditionTypeEnum.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.assessmentconditions.ConditionTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.CloseableAssessmentCondition;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;

import java.io.Serializable;
import java.util.Date;

public class ConditionDTO implements Serializable {
    public FHIRId id;
    public String name;
    public Date onsetDateTime;
    public Date abatementDateTime;
    /**
     * Defaults to false and stays false for assessment conditions that are not
     * CloseableAssessmentCondition.
     */
    public boolean isSelected;
    public boolean isActive;
    public ConditionTypeEnum type;

    public static ConditionDTO map(CuraHealthCondition healthCondition, boolean isSelected) {
        ConditionDTO conditionDTO = new ConditionDTO();
        conditionDTO.id = new FHIRId(healthCondition.getId());
        conditionDTO.name = healthCondition.getCode().getCodingFirstRep().getDisplay();
        conditionDTO.onsetDateTime = healthCondition.getOnset();
        conditionDTO.abatementDateTime = healthCondition.getAbatement();
        conditionDTO.type = ConditionTypeEnum.HEALTH_CONDITION;
        // Active exactly when no abatement date is set.
        conditionDTO.isActive = healthCondition.getAbatement() == null;
        conditionDTO.isSelected = isSelected;
        return conditionDTO;
    }
    public static ConditionDTO map(CuraFunctioningCondition functioningCondition, boolean isSelected){
        ConditionDTO conditionDTO = new ConditionDTO();
        conditionDTO.id = new FHIRId(functioningCondition.getId());
        conditionDTO.name = functioningCondition.getCode().getCodingFirstRep().getDisplay();
        conditionDTO.onsetDateTime = functioningCondition.getOnset();
        conditionDTO.abatementDateTime = functioningCondition.getAbatement();
        conditionDTO.type = ConditionTypeEnum.FUNCTIONAL_CONDITION;
        // Stricter than the health case because it also requires getIsRelevant(): a relevant
        // condition with an abatement date is inactive, and so is an irrelevant one without.
        conditionDTO.isActive = functioningCondition.getIsRelevant() && functioningCondition.getAbatement() == null;
        conditionDTO.isSelected = isSelected;
        return conditionDTO;
    }
    public static ConditionDTO map(AssessmentConditionDTO assessmentCondition, boolean isSelected){
        ConditionDTO conditionDTO = new ConditionDTO();
        // The existing id object is assigned directly, where the other overloads wrap the source
        // id in a new FHIRId.
        conditionDTO.id =  assessmentCondition.id;
        conditionDTO.name = assessmentCondition.code.value;
        // Onset is taken from the client creation timestamp of the assessment condition.
        conditionDTO.onsetDateTime = assessmentCondition.timestamps.clientCreatedTimestamp.time;

        conditionDTO.isSelected = isSelected;
        // Runs before the abatement step, so an unsupported subclass throws IllegalStateException
        // before any abatement date is read.
        conditionDTO.type = getConditionTypeEnum(assessmentCondition);

        if(assessmentCondition instanceof CloseableAssessmentCondition){//AssessmentConditionDTO does not contain abatement
            CloseableAssessmentCondition closeable = (CloseableAssessmentCondition)assessmentCondition;
            conditionDTO.abatementDateTime = closeable.getAbatementDate();
            // A non-closeable condition keeps abatementDateTime null and isActive false.
            conditionDTO.isActive = closeable.getAbatementDate() == null;
        }

        return conditionDTO;
    }

    /**
     * Checks the subclasses in a fixed order and returns the first match; any other class throws
     * IllegalStateException.
     */
    private static ConditionTypeEnum getConditionTypeEnum(AssessmentConditionDTO assessmentCondition) {
        if(assessmentCondition instanceof FSIIIPreventiveConditionDTO){
            return ConditionTypeEnum.FSIII_PREVENTIVE_CONDITION;
        }else if(assessmentCondition instanceof FSIIITrainingConditionDTO){
            return ConditionTypeEnum.FSIII_TRAINING_CONDITION;
        }else if(assessmentCondition instanceof FSIIIFunctioningConditionDTO){
            return ConditionTypeEnum.FSIII_FUNCTIONING_CONDITION;
        }else if(assessmentCondition instanceof FSIIIHealthConditionDTO){
            return ConditionTypeEnum.FSIII_HEALTH_CONDITION;
        }
        throw new IllegalStateException("Unsupport type of AssessmentConditionDTO: " + assessmentCondition.getClass());
    }
}
