/*
 * Reads a patient's FFBTheme resources and flattens their sub-themes into maps from sub-theme code
 * to a CodeDTO of the functioning level. fetchThemesForPatient acts as the gate: without the FFB
 * reader or writer permission it returns an empty list, so the maps built from it are empty. There
 * are two mapping paths. The code-filtered overload maps each sub-theme's whole severity.
 * createSubThemeMap skips sub-themes whose severity has no coding and maps the first coding. In
 * every map the key is the sub-theme's first coding code.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.external;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ExternalFFBConditionsService {

	private final FhirServiceWrapper fhirServiceWrapper;
	private final UserAuthorizer userAuthorizer;

	@Inject
	public ExternalFFBConditionsService(FhirServiceWrapper fhirServiceWrapper, UserAuthorizer userAuthorizer) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.userAuthorizer = userAuthorizer;
	}

	/**
	 * Returns early on an empty code set without checking permission or querying the server. Empty
	 * sub-themes are dropped, as are those whose first coding code is not in subThemeCodes. Two
	 * kept sub-themes with the same code make Collectors.toMap throw IllegalStateException.
	 */
	public Map<String, CodeDTO<FFBFunctioningLevel>> getSubThemeScore(Collection<String> subThemeCodes, FHIRId patientId)
			throws ServiceException {
		if (subThemeCodes.isEmpty()) {
			return Collections.emptyMap();
		}
		return fetchThemesForPatient(patientId).stream().map(theme -> theme.getSubThemes())
				.flatMap(Collection::stream)
				.filter(theme -> !theme.isEmpty())
				.filter(theme -> subThemeCodes.contains(theme.getCode().getCodingFirstRep().getCode()))
				.collect(Collectors.toMap(theme -> theme.getCode().getCodingFirstRep().getCode(),
						theme -> CodeDTO.mapDTO(theme.getSeverity())));
	}
	
	/**
	 * The permission check happens once, inside fetchThemesForPatient.
	 */
	public Map<String, CodeDTO<FFBFunctioningLevel>> getSubThemeScore(FHIRId patientId)
			throws ServiceException {
		return createSubThemeMap(fetchThemesForPatient(patientId));
	}

	/**
	 * Themes supplied by the caller still go through the permission check, so a caller without FFB
	 * permission gets an empty map even for a non-empty list.
	 */
	public Map<String, CodeDTO<FFBFunctioningLevel>> getSubThemeScore(List<FFBTheme> themes) {
		if (!userAuthorizer.hasAnyPermission(CuraPermissions.FFBConditionsReader,
				CuraPermissions.FFBConditionsWriter)) {
			return Collections.emptyMap();
		}
		return createSubThemeMap(themes);
	}

	public List<FFBTheme> fetchThemesForPatient(FHIRId patientId) throws ServiceException {
		if (!userAuthorizer.hasAnyPermission(CuraPermissions.FFBConditionsReader,
				CuraPermissions.FFBConditionsWriter)) {
			return Collections.emptyList();
		}
		// Matches themes on the patient reference alone.
		return fhirServiceWrapper.searchForType(FFBTheme.class, Collections.emptyList(),
				FFBTheme.PATIENT.hasId(patientId.getIdDt()));
	}

	private Map<String, CodeDTO<FFBFunctioningLevel>> createSubThemeMap(List<FFBTheme> themes) {
		// Requiring a severity coding means no entry is built from an empty severity. Duplicate
		// sub-theme codes across themes make toMap throw IllegalStateException.
		return themes.stream().map(theme -> theme.getSubThemes()).flatMap(Collection::stream)
				.filter(theme -> !theme.isEmpty() && !theme.getSeverity().getCoding().isEmpty())
				.collect(Collectors.toMap(theme -> theme.getCode().getCodingFirstRep().getCode(),
				theme -> CodeDTO.mapDTO(theme.getSeverity().getCodingFirstRep())));
	}

}
