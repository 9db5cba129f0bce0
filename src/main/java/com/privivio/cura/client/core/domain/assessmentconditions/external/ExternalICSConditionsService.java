/*
 * Loads a citizen's ICSCondition resources and maps each condition's first coding code to a
 * CodeDTO of its severity level. Both fetching methods first check for the ICS reader or writer
 * permission and return an empty result without it. getConditionCodeToFunctioningLevelMap chains
 * the fetch and the mapping, so on that path the permission is checked twice.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.external;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.services.api.realvaluesets.ICSFunctioningLevel;
import com.privivio.cura.services.api.resources.wrapper.ICSCondition;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ExternalICSConditionsService {
	
	private final UserAuthorizer userAuthorizer;
	private final FhirServiceWrapper fhirServiceWrapper;
	
	@Inject
	public ExternalICSConditionsService(FhirServiceWrapper fhirServiceWrapper, UserAuthorizer userAuthorizer) {
		this.userAuthorizer = userAuthorizer;
		this.fhirServiceWrapper = fhirServiceWrapper;
	}
	
	/**
	 * Without either ICS permission the server is never queried; otherwise conditions are matched
	 * on the citizen reference alone.
	 */
	public List<ICSCondition> getICSConditions(FHIRId citizenId) throws ServiceException {
		if (!userAuthorizer.hasAnyPermission(CuraPermissions.ICSConditionsReader,
				CuraPermissions.ICSConditionsWriter)) {
			return Collections.emptyList();
		}
		return fhirServiceWrapper.searchForType(ICSCondition.class, Collections.emptyList(),
				ICSCondition.PATIENT.hasId(citizenId.getIdDt()));
	}

	/**
	 * Does no permission check of its own. Every condition in the list becomes one entry, and two
	 * conditions with the same first coding code make Collectors.toMap throw
	 * IllegalStateException.
	 */
	public Map<String, CodeDTO<ICSFunctioningLevel>> createConditionCodeToFunctioningLevelMap(
			List<ICSCondition> icsConditions) {
		return icsConditions
				.stream()
				.collect(
						Collectors
								.toMap(
										condition -> condition.getCode()
												.getCodingFirstRep().getCode(),
										condition -> CodeDTO.mapDTO(condition
												.getSeverity())));
	}

	public Map<String, CodeDTO<ICSFunctioningLevel>> getConditionCodeToFunctioningLevelMap(FHIRId citizenId)
			throws ServiceException {
		// Returns an empty map early; getICSConditions repeats this same check before searching.
		if (!userAuthorizer.hasAnyPermission(CuraPermissions.ICSConditionsReader,
				CuraPermissions.ICSConditionsWriter)) {
			return Collections.emptyMap();
		}
		return createConditionCodeToFunctioningLevelMap(
				getICSConditions(citizenId));
	}
}
