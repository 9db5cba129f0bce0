/*
 * Maps FSIII preventive condition DTOs and preventive condition-area DTOs from Kotlin
 * multiplatform classes to the Java client classes with the same simple names, and back. Null
 * input gives null output in each direction. Non-null input is first handled by the interface's
 * default method for shared fields. The overrides then set notes, abatement date, follow-up and,
 * for conditions, the mapping status. Follow-up is held as one Kotlin object but as separate
 * organization and date fields in Java. The three inherited legacy hooks throw on any call.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

/**
 * Kotlin types are fully qualified because each one has the same simple name as an imported Java
 * type. The interface's type arguments come in Java and Kotlin pairs.
 */
public class FSIIIPreventiveConditionsKMPMapper extends AssessmentConditionsMapper<
        FSIIIPreventiveConditionValueSet,
        FSIIIPreventiveConditionValueSetLevel1,
        FSIIIPreventiveConditionValueSetLevel2,
        FSIIIPreventiveCondition,
        FSIIIPreventiveConditionDTO>
        implements AssessmentConditionsKMPMapper<
        FSIIIPreventiveConditionValueSet, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSet,
        FSIIIPreventiveConditionValueSetLevel1, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1,
        FSIIIPreventiveConditionValueSetLevel2, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel2,
        FSIIIPreventiveConditionDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO,
        FSIIIPreventiveConditionAreaDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO> {


    @Override
    public FSIIIPreventiveConditionDTO createJavaConditionDTO() {
        // Each call hands back a newly constructed, empty Java condition DTO.
        return new FSIIIPreventiveConditionDTO();
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO createKotlinConditionDTO() {
        return new com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO();
    }

    @Override
    public FSIIIPreventiveConditionDTO mapToJava(com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO kotlinDTO) {

        // Null is returned before the default mapping runs, so that step only ever sees a real
        // object.
        if (kotlinDTO == null) {
            return null;
        }

        // Qualifying super with the interface name selects its default method. The plain name
        // would call this override and loop forever.
        FSIIIPreventiveConditionDTO dto = AssessmentConditionsKMPMapper.super.mapToJava(kotlinDTO);

        // Assigned after the default step; these values override whatever that step may have set.
        dto.notes = kotlinDTO.getNotes();
        dto.abatementDate = KMPJavaMapper.mapToJava(kotlinDTO.getAbatementDate());
        // The single Kotlin follow-up is read twice: the organization here, the date on the next
        // line.
        dto.followUpOrganization = KMPJavaMapper.mapToJava(kotlinDTO.getFollowUp());
        dto.followUpDate = KMPJavaMapper.mapToJavaDate(kotlinDTO.getFollowUp());
        dto.conditionMappingStatus = KMPJavaMapper.mapToJava(kotlinDTO.getConditionMappingStatus());

        return dto;
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO mapToKotlin(FSIIIPreventiveConditionDTO javaDTO) {

        if (javaDTO == null) {
            return null;
        }

        // The Kotlin DTO comes from the interface default, which receives the non-null Java DTO.
        com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO dto = AssessmentConditionsKMPMapper.super.mapToKotlin(javaDTO);

        // Preventive conditions carry no severity; only notes, abatement date, follow-up and
        // mapping status follow.
        dto.setNotes(javaDTO.notes);
        dto.setAbatementDate(KMPJavaMapper.mapToKotlin(javaDTO.abatementDate));
        // One Kotlin follow-up is built from the DTO's id, follow-up date and organization in that
        // order. Only the date and the organization are read back out by mapToJava.
        dto.setFollowUp(KMPJavaMapper.mapToKotlin(javaDTO.id, javaDTO.followUpDate, javaDTO.followUpOrganization));
        dto.setConditionMappingStatus(KMPJavaMapper.mapToKotlin(javaDTO.conditionMappingStatus));

        return dto;
    }

    @Override
    public FSIIIPreventiveConditionAreaDTO createJavaConditionAreaDTO() {
        return new FSIIIPreventiveConditionAreaDTO();
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO createKotlinConditionAreaDTO() {
        return new com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO();
    }

    @Override
    public FSIIIPreventiveConditionAreaDTO mapToJava(com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO kotlinDTO) {

        if (kotlinDTO == null) {
            return null;
        }

        FSIIIPreventiveConditionAreaDTO dto = AssessmentConditionsKMPMapper.super.mapToJava(kotlinDTO);

        // No mapping status is copied for areas, only notes, abatement date and the two follow-up
        // parts.
        dto.notes = kotlinDTO.getNotes();
        dto.abatementDate = KMPJavaMapper.mapToJava(kotlinDTO.getAbatementDate());
        dto.followUpOrganization = KMPJavaMapper.mapToJava(kotlinDTO.getFollowUp());
        dto.followUpDate = KMPJavaMapper.mapToJavaDate(kotlinDTO.getFollowUp());

        return dto;
    }

    @Override
    public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO mapToKotlin(FSIIIPreventiveConditionAreaDTO javaDTO) {

        if (javaDTO == null) {
            return null;
        }

        com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO dto = AssessmentConditionsKMPMapper.super.mapToKotlin(javaDTO);

        dto.setNotes(javaDTO.notes);
        dto.setAbatementDate(KMPJavaMapper.mapToKotlin(javaDTO.abatementDate));
        // Follow-up for areas is combined from the same three values as for conditions.
        dto.setFollowUp(KMPJavaMapper.mapToKotlin(javaDTO.id, javaDTO.followUpDate, javaDTO.followUpOrganization));

        return dto;
    }

    @Override
    protected FSIIIPreventiveConditionDTO createNewConditionDTO() {
        // This hook and the next two throw IllegalCallerException on any call, so the base
        // mapper's flows that use them fail at runtime. The message points callers to the
        // multiplatform conversion.
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

    @Override
    protected Coding<FSIIIPreventiveConditionValueSetLevel1> getAreaFromCondition(FSIIIPreventiveCondition condition) {
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

    @Override
    public FSIIIPreventiveCondition createNewConditionModel() {
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }
}
