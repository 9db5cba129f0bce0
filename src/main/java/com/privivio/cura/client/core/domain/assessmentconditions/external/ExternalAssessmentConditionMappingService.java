/*
 * Reads and copies links between conditions and other resources, stored as ConditionMapping
 * resources, through the injected FHIR service wrapper. Each search filters mappings by citizen
 * and by the resource they relate to. The private search also requires deleted to equal false, so
 * it returns only live links. When one activity is followed by another, the live mappings of the
 * first become new mappings that point at the second. These are returned without being stored
 * here.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.external;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.wrapper.ConditionMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

//External clients that use ConditionMapping to relate AssessmentConditions
//Should use this service. 

public class ExternalAssessmentConditionMappingService {
	
	private final FhirServiceWrapper fhirServiceWrapper;
	
	
	@Inject
	public ExternalAssessmentConditionMappingService(FhirServiceWrapper fhirServiceWrapper) {
		this.fhirServiceWrapper = fhirServiceWrapper;
	}
	
	
	/**
	 * Each returned mapping keeps its source's condition but points at the successor and the
	 * citizen's reference, and is marked not deleted. Nothing is saved here, so the caller must
	 * persist the result. If the predecessor has no live mappings, the result is empty.
	 */
	public Collection<ConditionMapping> createConditionMappingForActivityWithFutureChange(Reference<CuraGrantedProcedureRequest> predecessorActivity,
			Reference<CuraGrantedProcedureRequest> successorActivity, CuraCitizen citizen) throws ServiceException { 

		// Both lookups use the ids of the passed citizen and predecessor, so the copies always
		// belong to the same citizen as the originals.
		return getActiveOnlyConditionMappingsForCitizenAndRelatedId(new FHIRId(citizen.getId()), new FHIRId(predecessorActivity.getId())).stream()
				.map(mapping -> {
					// A new object is built rather than the found mapping being edited, so the
					// predecessor's mapping stays unchanged.
					ConditionMapping successorMapping = new ConditionMapping();
					successorMapping.setCondition(mapping.getCondition());
					successorMapping.setCitizen(citizen.getReference());
					successorMapping.setRelatesTo(successorActivity);
					successorMapping.setDeleted(false);								
					return successorMapping;
				}).collect(Collectors.toList());

	}


	// Only active
	private List<ConditionMapping> getActiveOnlyConditionMappingsForCitizenAndRelatedId(FHIRId citizenId, FHIRId relatedResourceId) throws ServiceException {
		// The deleted parameter is matched exactly against the code false, which leaves out
		// mappings marked as deleted.
		return fhirServiceWrapper.searchForType(ConditionMapping.class,
				ConditionMapping.SUBJECT.hasId(citizenId.typeAndId()), ConditionMapping.RELATESTO.hasId(relatedResourceId.typeAndId()),
				ConditionMapping.DELETED.exactly().code("false"));
	}


	/**
	 * Unlike the private search, this one has no deleted filter, so deleted and live mappings are
	 * both returned.
	 */
	public List<ConditionMapping> getAllConditionMappingsForCitizenAndRelatedId(FHIRId citizenId, FHIRId relatedResourceId)
			throws ServiceException {

		return fhirServiceWrapper.searchForType(ConditionMapping.class,
				ConditionMapping.SUBJECT.hasId(citizenId.typeAndId()), ConditionMapping.RELATESTO.hasId(relatedResourceId.typeAndId()));

	}
}
