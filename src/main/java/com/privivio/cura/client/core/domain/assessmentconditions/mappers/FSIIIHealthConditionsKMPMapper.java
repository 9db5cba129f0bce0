/*
 * Translates FSIII health condition DTOs and health condition-area DTOs between Java client
 * classes and the Kotlin multiplatform classes of the same simple names. Every mapToJava or
 * mapToKotlin override passes null straight through. Otherwise it delegates the common fields to
 * the interface default, then copies notes, abatement date, follow-up and, for conditions only,
 * the mapping status. No severity fields are mapped here. The Java side splits follow-up into
 * organization and date, while the Kotlin side holds it as one object. The legacy base-class hooks
 * are not usable and throw.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

/**
 * Combines the Java-side base mapper with the multiplatform interface. Kotlin types appear fully
 * qualified to keep them apart from the imported Java types that share their names.
 */
public class FSIIIHealthConditionsKMPMapper extends AssessmentConditionsMapper<
        FSIIIHealthConditionValueSet,
        FSIIIHealthConditionValueSetLevel1,
        FSIIIHealthConditionValueSetLevel2,
        FSIIIHealthCondition,
        FSIIIHealthConditionDTO>
        implements AssessmentConditionsKMPMapper<
        FSIIIHealthConditionValueSet, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSet,
        FSIIIHealthConditionValueSetLevel1, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1,
        FSIIIHealthConditionValueSetLevel2, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2,
        FSIIIHealthConditionDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO,
        FSIIIHealthConditionAreaDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO> {



    @Override
    public FSIIIHealthConditionDTO createJavaConditionDTO() {
        // A fresh Java DTO is created for each call; mappings never share one.
        return new FSIIIHealthConditionDTO();
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO createKotlinConditionDTO() {
        return new com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO();
    }

    @Override
    public FSIIIHealthConditionDTO mapToJava(com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO kotlinDTO) {

        // Returning early keeps null input away from the shared default mapping.
        if (kotlinDTO == null) {
            return null;
        }

        // The Interface.super form targets the default method. Calling mapToJava unqualified here
        // would hit this same override again.
        FSIIIHealthConditionDTO dto = AssessmentConditionsKMPMapper.super.mapToJava(kotlinDTO);

        // Set after the shared step, so these values take precedence over anything the default
        // already wrote.
        dto.notes = kotlinDTO.getNotes();
        dto.abatementDate = KMPJavaMapper.mapToJava(kotlinDTO.getAbatementDate());
        // Organization and date are both taken from the same Kotlin follow-up object by two
        // separate KMPJavaMapper calls.
        dto.followUpOrganization = KMPJavaMapper.mapToJava(kotlinDTO.getFollowUp());
        dto.followUpDate = KMPJavaMapper.mapToJavaDate(kotlinDTO.getFollowUp());
        dto.conditionMappingStatus = KMPJavaMapper.mapToJava(kotlinDTO.getConditionMappingStatus());

        return dto;
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO mapToKotlin(FSIIIHealthConditionDTO javaDTO) {

        if (javaDTO == null) {
            return null;
        }

        com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO dto = AssessmentConditionsKMPMapper.super.mapToKotlin(javaDTO);

        // Health conditions map no severity; only notes, dates, follow-up and mapping status are
        // copied.
        dto.setNotes(javaDTO.notes);
        dto.setAbatementDate(KMPJavaMapper.mapToKotlin(javaDTO.abatementDate));
        // The follow-up is combined from the Java DTO's id, then the follow-up date, then the
        // organization. The reverse direction restores only the date and the organization from it.
        dto.setFollowUp(KMPJavaMapper.mapToKotlin(javaDTO.id, javaDTO.followUpDate, javaDTO.followUpOrganization));
        dto.setConditionMappingStatus(KMPJavaMapper.mapToKotlin(javaDTO.conditionMappingStatus));

        return dto;
    }


    @Override
    public FSIIIHealthConditionAreaDTO createJavaConditionAreaDTO() {
        return new FSIIIHealthConditionAreaDTO();
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO createKotlinConditionAreaDTO() {
        return new com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO();
    }

    @Override
    public FSIIIHealthConditionAreaDTO mapToJava(com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO kotlinDTO) {

        if (kotlinDTO == null) {
            return null;
        }

        // The same qualified default call as for conditions, for the area overload.
        FSIIIHealthConditionAreaDTO dto = AssessmentConditionsKMPMapper.super.mapToJava(kotlinDTO);

        // Area DTOs get no mapping status, only notes, abatement date and the split follow-up.
        dto.notes = kotlinDTO.getNotes();
        dto.abatementDate = KMPJavaMapper.mapToJava(kotlinDTO.getAbatementDate());
        dto.followUpOrganization = KMPJavaMapper.mapToJava(kotlinDTO.getFollowUp());
        dto.followUpDate = KMPJavaMapper.mapToJavaDate(kotlinDTO.getFollowUp());

        return dto;
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO mapToKotlin(FSIIIHealthConditionAreaDTO javaDTO) {

        if (javaDTO == null) {
            return null;
        }

        com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO dto = AssessmentConditionsKMPMapper.super.mapToKotlin(javaDTO);

        dto.setNotes(javaDTO.notes);
        dto.setAbatementDate(KMPJavaMapper.mapToKotlin(javaDTO.abatementDate));
        dto.setFollowUp(KMPJavaMapper.mapToKotlin(javaDTO.id, javaDTO.followUpDate, javaDTO.followUpOrganization));

        return dto;
    }

    @Override
    protected FSIIIHealthConditionDTO createNewConditionDTO() {
        // Any call to this hook, getAreaFromCondition or createNewConditionModel throws
        // IllegalCallerException. Code reaching them through the base mapper fails at runtime
        // instead of producing a value.
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

    @Override
    protected Coding<FSIIIHealthConditionValueSetLevel1> getAreaFromCondition(FSIIIHealthCondition condition) {
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

    @Override
    public FSIIIHealthCondition createNewConditionModel() {
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }
}
