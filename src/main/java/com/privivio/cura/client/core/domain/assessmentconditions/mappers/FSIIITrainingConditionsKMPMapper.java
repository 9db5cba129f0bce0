/*
 * Converts FSIII training conditions and condition areas between the Java client DTOs and their
 * Kotlin multiplatform counterparts, in both directions. Each mapToJava/mapToKotlin pair starts
 * from the shared fields copied by the AssessmentConditionsKMPMapper default method, then adds
 * notes, abatement date and follow-up. The follow-up is one Kotlin object but two Java fields
 * (organization and date), so it is split on the way in and rebuilt on the way out. The FHIR-model
 * operations inherited from AssessmentConditionsMapper all throw, so only the multiplatform
 * conversion path works for this condition type.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class FSIIITrainingConditionsKMPMapper extends AssessmentConditionsMapper<
	FSIIITrainingConditionValueSet,
	FSIIITrainingConditionValueSetLevel1,
	FSIIITrainingConditionValueSetLevel2,
	FSIIITrainingCondition,
	FSIIITrainingConditionDTO
> implements AssessmentConditionsKMPMapper<
	FSIIITrainingConditionValueSet,
	com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSet,
	FSIIITrainingConditionValueSetLevel1,
	com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1,
	FSIIITrainingConditionValueSetLevel2,
	com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel2,
	FSIIITrainingConditionDTO,
	com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO,
	FSIIITrainingConditionAreaDTO,
	com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO
> {

	/**
	 * Returns a fresh, empty Java condition DTO as this interface factory requires; it sets no
	 * fields.
	 */
	@Override
	public FSIIITrainingConditionDTO createJavaConditionDTO() {
		return new FSIIITrainingConditionDTO();
	}

	@Override
	public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO createKotlinConditionDTO() {
		return new com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO();
	}

	/**
	 * A null Kotlin DTO yields null before any delegation, so the default method never sees null;
	 * the shared fields come first and the FSIII-specific fields are then written onto that same
	 * instance.
	 */
	@Override
	public FSIIITrainingConditionDTO mapToJava(com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO kotlinDTO) {
		if (kotlinDTO == null) {
			return null;
		}

		var dto = AssessmentConditionsKMPMapper.super.mapToJava(kotlinDTO);
		dto.notes = kotlinDTO.getNotes();
		// The Kotlin follow-up is read twice, once for the organization and once for the date, to
		// fill the two separate Java fields.
		dto.abatementDate = KMPJavaMapper.mapToJava(kotlinDTO.getAbatementDate());
		dto.followUpOrganization = KMPJavaMapper.mapToJava(kotlinDTO.getFollowUp());
		dto.followUpDate =KMPJavaMapper.mapToJavaDate(kotlinDTO.getFollowUp());
		dto.conditionMappingStatus = KMPJavaMapper.mapToJava(kotlinDTO.getConditionMappingStatus());
		return dto;
	}

	/**
	 * Reverses mapToJava; condition mapping status is carried over here but not in the area
	 * variant.
	 */
	@Override
	public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO mapToKotlin(FSIIITrainingConditionDTO javaDTO) {
		if (javaDTO == null) {
			return null;
		}

		var dto = AssessmentConditionsKMPMapper.super.mapToKotlin(javaDTO);
		dto.setNotes(javaDTO.notes);
		dto.setAbatementDate(KMPJavaMapper.mapToKotlin(javaDTO.abatementDate));
		// The Java DTO's own id goes into the rebuilt follow-up object together with the date and
		// organization, so a DTO without an id still produces a follow-up built from a null id.
		dto.setFollowUp(KMPJavaMapper.mapToKotlin(javaDTO.id, javaDTO.followUpDate, javaDTO.followUpOrganization));
		dto.setConditionMappingStatus(KMPJavaMapper.mapToKotlin(javaDTO.conditionMappingStatus));
		return dto;
	}


	@Override
	public FSIIITrainingConditionAreaDTO createJavaConditionAreaDTO() {
		return new FSIIITrainingConditionAreaDTO();
	}

	@Override
	public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO createKotlinConditionAreaDTO() {
		return new com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO();
	}

	/**
	 * Same steps as the condition version minus condition mapping status, which the area DTOs do
	 * not carry across.
	 */
	@Override
	public FSIIITrainingConditionAreaDTO mapToJava(com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO kotlinDTO) {
		if (kotlinDTO == null) {
			return null;
		}
		var dto = AssessmentConditionsKMPMapper.super.mapToJava(kotlinDTO);
		dto.notes = kotlinDTO.getNotes();
		dto.abatementDate = KMPJavaMapper.mapToJava(kotlinDTO.getAbatementDate());
		dto.followUpOrganization = KMPJavaMapper.mapToJava(kotlinDTO.getFollowUp());
		dto.followUpDate =KMPJavaMapper.mapToJavaDate(kotlinDTO.getFollowUp());
		return dto;
	}

	@Override
	public com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO mapToKotlin(FSIIITrainingConditionAreaDTO javaDTO) {
		if (javaDTO == null) {
			return null;
		}
		// Shared area fields come from the interface default before the notes, abatement date and
		// follow-up are added.
		var dto = AssessmentConditionsKMPMapper.super.mapToKotlin(javaDTO);
		dto.setNotes(javaDTO.notes);
		dto.setAbatementDate(KMPJavaMapper.mapToKotlin(javaDTO.abatementDate));
		dto.setFollowUp(KMPJavaMapper.mapToKotlin(javaDTO.id, javaDTO.followUpDate, javaDTO.followUpOrganization));
		return dto;
	}



	/**
	 * Creating a model, creating a non-KMP DTO and reading the area from a model all throw
	 * IllegalCallerException, so no code path may reach these methods for FSIII training
	 * conditions.
	 */
	@Override
	public FSIIITrainingCondition createNewConditionModel() {
		throw new IllegalCallerException("Not implemented - use multiplatform version instead");
	}

	@Override
	protected FSIIITrainingConditionDTO createNewConditionDTO() {
		throw new IllegalCallerException("Not implemented - use multiplatform version instead");
	}

	@Override
	protected Coding<FSIIITrainingConditionValueSetLevel1> getAreaFromCondition(FSIIITrainingCondition condition) {
		throw new IllegalCallerException("Not implemented - use multiplatform version instead");
	}


}
