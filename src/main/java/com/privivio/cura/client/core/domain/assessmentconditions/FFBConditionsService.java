/*
 * Adapts the generic assessment-conditions service to FFB conditions. Conditions are stored as
 * FFBTheme resources and grouped per citizen into FFBCategory areas keyed by category code. The
 * protected overrides give the base class the resource class, the four value-set classes, the
 * mapper, the area lookup and the card search. On top of that, this class prefills notes from
 * feature configuration, reads versioned themes through the online wrapper, skips the
 * unfinished-item search for users without FFB permissions, and rejects final saves of conditions
 * that have no sub-theme. Sub-condition scorability relies on a list that the overview call loads
 * into an instance field.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.exceptions.SubThemesRequiredException;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.FFBConditionsMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FFBConditionActivityAndParticipation;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.FFBCategory;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ClinicalImpressionConfiguration;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The type arguments bind the base class to the full, level 1 (area) and level 2 (condition) FFB
 * value sets, to the FFBTheme resource and to the FFB area and condition DTOs.
 */
public class FFBConditionsService extends AssessmentConditionsService<FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBTheme, FFBConditionAreaDTO, FFBConditionDTO> {

	/**
	 * Holds null until getAssessmentConditionsForOverview runs, and is replaced on every such
	 * call. getAreSubConditionsScorable reads it, so that check depends on an overview having been
	 * loaded on this instance first.
	 */
	List<Coding<FFBConditionActivityAndParticipation>> scorableSubConditions;
	private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	private final UserAuthorizer userAuthorizer;
	private final FeatureConfigurationService featureConfigurationService;

	@Inject
	public FFBConditionsService(
			FhirServiceWrapper fhirServiceWrapper,
			FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
			ValueSetService valueSetService,
			TimestampService timestampService,
			UserContext userContext,
			ResourceManager resourceManager,
			AssessmentConditionMappingService assessmentConditionMappingService,
			IReferencedConditionsServiceAPI referencedConditionsService,
			UserAuthorizer userAuthorizer,
			FeatureConfigurationService featureConfigurationService) {
		// Seven dependencies go to the base class. The online wrapper, the authorizer and the
		// feature configuration are used only in this class.
		super(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, assessmentConditionMappingService, referencedConditionsService);
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
		this.userAuthorizer = userAuthorizer;
		this.featureConfigurationService = featureConfigurationService;
	}

	@Override
	public FFBConditionDTO initializeCondition(FHIRId citizenId, String conditionCode) throws ServiceException, PlatformServiceException {
		// The base class builds the DTO first. Configured notes are then laid over its values.
		FFBConditionDTO dto = super.initializeCondition(citizenId, conditionCode);

		// Overriding with the prefilled values from the configuration if present.
		ClinicalImpressionConfiguration.PrefillFFBConditions prefillFFBConditions = featureConfigurationService
				.getFeatureConfiguration()
				.getClinicalImpressionConfiguration()
				.getPrefillFFBConditions();

		// A configured note that is null or "" leaves the base value in place. Any other text
		// replaces it, including a lone space, because isEmpty does not trim.
		if (prefillFFBConditions.getNoteFromProfessional() != null && !prefillFFBConditions.getNoteFromProfessional().isEmpty()) {
			dto.noteFromProfessional = prefillFFBConditions.getNoteFromProfessional();
		}

		if (prefillFFBConditions.getNoteFromOthers() != null && !prefillFFBConditions.getNoteFromOthers().isEmpty()) {
			dto.noteFromOthers = prefillFFBConditions.getNoteFromOthers();
		}

		if (prefillFFBConditions.getNoteFromCitizen() != null && !prefillFFBConditions.getNoteFromCitizen().isEmpty()) {
			dto.noteFromCitizen = prefillFFBConditions.getNoteFromCitizen();
		}

		return dto;
	}

	@Override
	public AssessmentConditionsOverviewDTO<FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBConditionAreaDTO, FFBConditionDTO> getAssessmentConditionsForOverview(FHIRId citizenId) throws ServiceException, PlatformServiceException {
		// Loaded before delegating, so the list is in place for scorability checks made while the
		// overview is built. Only top-level codings are kept, so a nested code of that value set
		// never counts as scorable.
		scorableSubConditions = valueSetService.getValueSetByDefinition(FFBConditionActivityAndParticipation.class).getTopLevelCodings();
		return super.getAssessmentConditionsForOverview(citizenId);
	}

	public AssessmentConditionsCardDTO<FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO> getAssessmentConditionsForCard(FHIRId citizenId, CodeDTO areaCode) throws ServiceException {
		// Only the code string of areaCode is used for the search.
		return mapAssessmentConditionsForCard(getConditionsForCardForCitizenAndArea(citizenId, areaCode.code));
	}

	@Override
	public FFBConditionDTO readConditionWithVersion(FHIRId versionedIdToRead) throws ServiceException {
		// A vRead on the versioned id returns that exact stored version rather than the latest
		// one. It goes through the online wrapper and uses the same includes as the normal
		// condition search.
		FFBTheme theme = fhirServiceOnlineWrapper.vReadWithId(getFhirWrapperDefinition(), versionedIdToRead.getIdDt(), getConditionIncludes());
		ValueSet valueSetByDefinition = valueSetService.getValueSetByDefinition(getFullValueSetDefinition());
		return mapper.mapToConditionDTO(theme, timestampService.getClientTimestamps(theme), valueSetByDefinition);
	}

	@Override
	public List<UnfinishedDocumentationItem> getUnfinishedConditionsByUser(Reference<CuraPractitioner> practitioner) throws ServiceException {
		// Holding either the reader or the writer permission is enough to continue to the base
		// search.
		if (!userAuthorizer.hasAnyPermission(CuraPermissions.FFBConditionsReader, CuraPermissions.FFBConditionsWriter)) {
			// If the user does not have permission to read or write conditions, there is no point in finding incomplete documentation for them
			return Collections.emptyList();
		}

		return super.getUnfinishedConditionsByUser(practitioner);
	}

	@Override
	protected boolean getAreSubConditionsScorable(Coding<FFBConditionLevel2> conditionCode) {
		// Membership depends on Coding equality. A code matches only if it equals one of the
		// top-level codings loaded for the overview.
		return scorableSubConditions.contains(conditionCode);
	}

	@Override
	protected Coding<FFBConditionLevel1> getAreaCodeFromCondition(FFBTheme condition) {
		// Only the first coding of the theme category is used as the area code. Any further
		// codings are ignored.
		return new Coding<>(condition.getThemeCategory().getCodingFirstRep());
	}

	@Override
	protected Map<String, FhirWrapper> getAreaCodeToConditionAreaForCitizen(FHIRId citizenId) throws ServiceException {
		// The patient id is made unqualified and versionless, so the search matches the citizen
		// regardless of version or server base. Collectors.toMap throws IllegalStateException if
		// two categories share the same first code.
		return fhirServiceWrapper
				.searchForType(
						FFBCategory.class,
						FFBCategory.PATIENT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()))
				.stream()
				.collect(Collectors.toMap(category -> category.getCode().getCodingFirstRep().getCode(), category -> category));
	}

	@Override
	protected List<FFBTheme> getConditionsForCardForCitizenAndArea(FHIRId citizenId, String areaCode) throws ServiceException {
		// Both filters must hold: themes must belong to the citizen and have a category that
		// matches areaCode exactly.
		return fhirServiceWrapper.searchForType(getFhirWrapperDefinition(),
				getConditionIncludes(),
				AssessmentCondition.PATIENT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()),
				FFBTheme.THEMECATEGORY.exactly().code(areaCode));
	}

	@Override
	protected Class<FFBTheme> getFhirWrapperDefinition() {
		return FFBTheme.class;
	}

	@Override
	protected Class<FFBCondition> getFullValueSetDefinition() {
		return FFBCondition.class;
	}

	@Override
	protected Class<FFBConditionLevel1> getAreaValueSetDefinition() {
		return FFBConditionLevel1.class;
	}

	@Override
	protected Class<FFBConditionLevel2> getConditionValueSetDefinition() {
		return FFBConditionLevel2.class;
	}

	@Override
	protected ReferencedConditionsType getReferencedConditionsType() {
		return ReferencedConditionsType.FFB_CONDITIONS;
	}

	@Override
	protected FFBConditionsMapper getMapper() {
		// A new mapper is created on each call. This method keeps no mapper state.
		return new FFBConditionsMapper();
	}

	@Override
	protected String getFunctionalAreaDisplay() {
		// The display text is looked up from resources by key each time, instead of being held in
		// a field.
		return resourceManager.getResource("assessment_conditions_functional_area_ffb");
	}

	@Override
	public List<FFBConditionDTO> saveConditions(List<FFBConditionDTO> assessmentConditionDTOs, boolean unfinished) throws ServiceException {
		// Unfinished saves skip this check, so drafts may have no sub-themes. For a final save of
		// three DTOs where the second has an empty subThemes list, the exception is thrown before
		// super.saveConditions runs, so this call saves none of them.
		if (!unfinished) {
			for (FFBConditionDTO dto : assessmentConditionDTOs) {
				if (dto.subThemes == null || dto.subThemes.isEmpty()) {
					throw new SubThemesRequiredException("At least one sub-theme must be selected for condition: " + dto.code.value + " (" + dto.code.code + ")");
				}
			}
		}
		return super.saveConditions(assessmentConditionDTOs, unfinished);
	}
}
