/*
 * Converts FSIII functioning condition DTOs and condition-area DTOs between the Java client types
 * and their same-named Kotlin multiplatform twins, in both directions. Each conversion returns
 * null for null input. Otherwise it lets the interface's default method fill the shared fields and
 * then copies the type-specific fields on top. Follow-up data is one object on the Kotlin side and
 * two Java fields, organization and date, so it is split when reading from Kotlin and rebuilt when
 * writing to Kotlin. The three legacy base-class hooks at the end throw on every call.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

/**
 * Each pair of interface type arguments matches a Java type with its Kotlin counterpart. Kotlin
 * types are written fully qualified because their simple names clash with the imported Java ones.
 */
public class FSIIIFunctioningConditionsKMPMapper extends AssessmentConditionsMapper<
        FSIIIFunctioningConditionValueSet,
        FSIIIFunctioningConditionValueSetLevel1,
        FSIIIFunctioningConditionValueSetLevel2,
        FSIIIFunctioningCondition,
        FSIIIFunctioningConditionDTO>
        implements AssessmentConditionsKMPMapper<
        FSIIIFunctioningConditionValueSet, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSet,
        FSIIIFunctioningConditionValueSetLevel1, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1,
        FSIIIFunctioningConditionValueSetLevel2, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2,
        FSIIIFunctioningConditionDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO,
        FSIIIFunctioningConditionAreaDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO>
{

    @Override
    public FSIIIFunctioningConditionDTO createJavaConditionDTO()
    {
        return new FSIIIFunctioningConditionDTO();
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO createKotlinConditionDTO()
    {
        return new com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO();
    }

    @Override
    public FSIIIFunctioningConditionDTO mapToJava(com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO kotlinDTO)
    {
        // Checked before the shared step, so null input yields null without ever reaching the
        // interface default.
        if(kotlinDTO == null)
        {
            return null;
        }

        // The interface-qualified super call runs the interface's default method. An unqualified
        // mapToJava(kotlinDTO) would resolve to this override and recurse without end.
        FSIIIFunctioningConditionDTO dto = AssessmentConditionsKMPMapper.super.mapToJava(kotlinDTO);

        // These assignments run after the shared step, so they replace any value it may already
        // have put in the same fields.
        dto.severity = KMPJavaMapper.mapToJava(kotlinDTO.getSeverity());
        dto.targetSeverity = KMPJavaMapper.mapToJava(kotlinDTO.getTargetSeverity());
        dto.notes = kotlinDTO.getNotes();
        dto.abatementDate = KMPJavaMapper.mapToJava(kotlinDTO.getAbatementDate());
        // Both follow-up fields come from one Kotlin follow-up object: the organization here and
        // the date on the next line, each taken out by its own KMPJavaMapper call.
        dto.followUpOrganization = KMPJavaMapper.mapToJava(kotlinDTO.getFollowUp());
        dto.followUpDate = KMPJavaMapper.mapToJavaDate(kotlinDTO.getFollowUp());
        dto.conditionMappingStatus = KMPJavaMapper.mapToJava(kotlinDTO.getConditionMappingStatus());

        return dto;
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO mapToKotlin(FSIIIFunctioningConditionDTO javaDTO)
    {
        if(javaDTO == null)
        {
            return null;
        }

        com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO dto = AssessmentConditionsKMPMapper.super.mapToKotlin(javaDTO);

        // Severity and target severity are mapped only for condition DTOs; the area overloads
        // below leave them out.
        dto.setSeverity(KMPJavaMapper.mapToKotlin(javaDTO.severity));
        dto.setTargetSeverity(KMPJavaMapper.mapToKotlin(javaDTO.targetSeverity));
        dto.setNotes(javaDTO.notes);
        dto.setAbatementDate(KMPJavaMapper.mapToKotlin(javaDTO.abatementDate));
        // The single Kotlin follow-up is built from the Java DTO's id, follow-up date and
        // organization, in that argument order. mapToJava above reads back only the organization
        // and the date.
        dto.setFollowUp(KMPJavaMapper.mapToKotlin(javaDTO.id, javaDTO.followUpDate, javaDTO.followUpOrganization));
        dto.setConditionMappingStatus(KMPJavaMapper.mapToKotlin(javaDTO.conditionMappingStatus));

        return dto;
    }

    @Override
    public FSIIIFunctioningConditionAreaDTO createJavaConditionAreaDTO()
    {
        return new FSIIIFunctioningConditionAreaDTO();
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO createKotlinConditionAreaDTO()
    {
        return new com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO();
    }

    @Override
    public FSIIIFunctioningConditionAreaDTO mapToJava(com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO kotlinDTO)
    {
        if(kotlinDTO == null)
        {
            return null;
        }

        FSIIIFunctioningConditionAreaDTO dto = AssessmentConditionsKMPMapper.super.mapToJava(kotlinDTO);

        // Area DTOs carry notes, abatement date and follow-up, but no severity and no mapping
        // status.
        dto.notes = kotlinDTO.getNotes();
        dto.abatementDate = KMPJavaMapper.mapToJava(kotlinDTO.getAbatementDate());
        dto.followUpOrganization = KMPJavaMapper.mapToJava(kotlinDTO.getFollowUp());
        dto.followUpDate = KMPJavaMapper.mapToJavaDate(kotlinDTO.getFollowUp());

        return dto;
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO mapToKotlin(FSIIIFunctioningConditionAreaDTO javaDTO)
    {
        if(javaDTO == null)
        {
            return null;
        }

        com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO dto = AssessmentConditionsKMPMapper.super.mapToKotlin(javaDTO);

        dto.setNotes(javaDTO.notes);
        dto.setAbatementDate(KMPJavaMapper.mapToKotlin(javaDTO.abatementDate));
        dto.setFollowUp(KMPJavaMapper.mapToKotlin(javaDTO.id, javaDTO.followUpDate, javaDTO.followUpOrganization));

        return dto;
    }

    /**
     * This hook and the two after it throw IllegalCallerException on any call, so a base-mapper
     * path that reaches them fails at runtime. The message points callers to the multiplatform
     * conversion.
     */
    @Override
    protected FSIIIFunctioningConditionDTO createNewConditionDTO()
    {
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

    @Override
    protected Coding<FSIIIFunctioningConditionValueSetLevel1> getAreaFromCondition(FSIIIFunctioningCondition condition)
    {
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

    @Override
    public FSIIIFunctioningCondition createNewConditionModel()
    {
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

}
