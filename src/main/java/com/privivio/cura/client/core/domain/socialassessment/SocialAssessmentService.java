/*
 * Reads, creates and updates a citizen's social assessment, which is stored on a FHIR server as
 * three kinds of theme condition (activities and participation, body and social, environmental
 * factors) plus a total-score resource, and maps each to a DTO. Creates build a new resource;
 * updates version-read the stored one. Both copy DTO fields onto it, save it through
 * fhirServiceWrapper, and read it back with its unfinished practitioner included, so the returned
 * DTO mirrors the stored state and its client timestamps. An unfinished element, stamped with the
 * current date and the user context's practitioner when pinned is true, marks drafts.
 * findUnfinishedDocumentation lists drafts per practitioner, and the getters can leave them out. A
 * value set fetched per category supplies the category coding stored on new themes and the value
 * set id used by the versioned reads.
 */
package com.privivio.cura.client.core.domain.socialassessment;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.SocialAssessment;
import com.privivio.cura.services.api.realvaluesets.SocialAssessmentActivitiesAndParticipation;
import com.privivio.cura.services.api.realvaluesets.SocialAssessmentBodySocial;
import com.privivio.cura.services.api.realvaluesets.SocialAssessmentEnvironmentalFactors;
import com.privivio.cura.services.api.resources.wrapper.CuraActivitiesParticipationCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraBodySocialCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEnvironmentalFactorsCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSocialAssessmentTotalScore;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.PreviousScore;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.SeverityWithDate;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;
import com.privivio.cura.services.api.valuesets.SocialAssessmentTotalScoreValueSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import static com.privivio.cura.client.core.util.Iterables.getOnlyElement;
import static java.util.Collections.singletonList;

/**
 * Holds no state besides its four injected collaborators, which are assigned once in the
 * constructor. Every method goes to the FHIR server through fhirServiceWrapper rather than keeping
 * results between calls.
 */
public class SocialAssessmentService {
	/**
	 * Performs every search, read, versioned read and save in this class, including the read that
	 * follows each save.
	 */
	private FhirServiceWrapper fhirServiceWrapper;
	/**
	 * Supplies the client timestamps handed to every mapper, either for one resource or as a map
	 * for a list of resources.
	 */
	private TimestampService timestampService;
	/**
	 * Source of the practitioner reference written into the unfinished element whenever a record
	 * is pinned.
	 */
	private UserContext userContext;
	/**
	 * Resolves a value-set class to its ValueSet; used only through findValueSetByDefinition.
	 */
	private ValueSetService valueSetService;

	@Inject
	public SocialAssessmentService(FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService,
			UserContext userContext, ValueSetService valueSetService) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.timestampService = timestampService;
		this.userContext = userContext;
		this.valueSetService = valueSetService;
	}

	/**
	 * Builds a practitioner's list of unfinished social assessment entries with one search per
	 * resource type. Each search is filtered on the unfinished practitioner id and includes the
	 * citizen, so the citizen can be taken from the reference without another read. Items are
	 * appended in type order (activities, body and social, environmental, total score) with no
	 * sorting. An empty search adds nothing, so a practitioner without drafts gets an empty list
	 * rather than null.
	 */
	public List<UnfinishedDocumentationItem> findUnfinishedDocumentation(Reference<CuraPractitioner> practitioner)
			throws ServiceException {
		List<CuraActivitiesParticipationCondition> activities = fhirServiceWrapper.searchForType(
				CuraActivitiesParticipationCondition.class, singletonList(CuraActivitiesParticipationCondition.INCLUDE_PATIENT),
				CuraActivitiesParticipationCondition.UNFINISHED_PRACTITIONER.hasId(practitioner.getId()));
		List<CuraBodySocialCondition> body = fhirServiceWrapper.searchForType(CuraBodySocialCondition.class,
				singletonList(CuraBodySocialCondition.INCLUDE_PATIENT),
				CuraBodySocialCondition.UNFINISHED_PRACTITIONER.hasId(practitioner.getId()));
		List<CuraEnvironmentalFactorsCondition> env = fhirServiceWrapper.searchForType(CuraEnvironmentalFactorsCondition.class,
				singletonList(CuraEnvironmentalFactorsCondition.INCLUDE_PATIENT),
				CuraEnvironmentalFactorsCondition.UNFINISHED_PRACTITIONER.hasId(practitioner.getId()));
		List<CuraSocialAssessmentTotalScore> scores = fhirServiceWrapper.searchForType(CuraSocialAssessmentTotalScore.class,
				singletonList(CuraSocialAssessmentTotalScore.INCLUDE_SUBJECT),
				CuraSocialAssessmentTotalScore.UNFINISHED_PRACTITIONER.hasId(practitioner.getId()));
		List<UnfinishedDocumentationItem> result = new ArrayList<>();
		for (CuraActivitiesParticipationCondition activity : activities) {
			// getResource can resolve the citizen here because INCLUDE_PATIENT brought it into the
			// search result. The item's label is the display of the first coding of the theme
			// code.
			CuraCitizen citizen = activity.getCitizen().getResource(CuraCitizen.class);
			result.add(new UnfinishedDocumentationItem(citizen, UnfinishedDocumentationType.SOCIAL_ASSESSMENT, activity.getId(),
					activity.getUnfinished().getDate(), activity.getCode().getCodingFirstRep().getDisplay()));
		}
		for (CuraBodySocialCondition bodySocial : body) {
			CuraCitizen citizen = bodySocial.getCitizen().getResource(CuraCitizen.class);
			result.add(new UnfinishedDocumentationItem(citizen, UnfinishedDocumentationType.SOCIAL_ASSESSMENT, bodySocial.getId(),
					bodySocial.getUnfinished().getDate(), bodySocial.getCode().getCodingFirstRep().getDisplay()));
		}
		for (CuraEnvironmentalFactorsCondition environment : env) {
			CuraCitizen citizen = environment.getCitizen().getResource(CuraCitizen.class);
			result.add(new UnfinishedDocumentationItem(citizen, UnfinishedDocumentationType.SOCIAL_ASSESSMENT, environment.getId(),
					environment.getUnfinished().getDate(), environment.getCode().getCodingFirstRep().getDisplay()));
		}
		// A total score has no theme code, so the fixed key SOCIAL_ASSESSMENT.SCORE.TITLE is
		// passed as its label. Its citizen comes from INCLUDE_SUBJECT, because the score links the
		// citizen as subject rather than patient.
		for (CuraSocialAssessmentTotalScore score : scores) {
			result.add(
					new UnfinishedDocumentationItem(score.getCitizen().getResource(CuraCitizen.class), UnfinishedDocumentationType.SOCIAL_ASSESSMENT,
							score.getId(), score.getUnfinished().getDate(), "SOCIAL_ASSESSMENT.SCORE.TITLE"));
		}
		return result;
	}

	/**
	 * Loads one exact version of an activities-and-participation theme, resolves its draft author,
	 * and maps it with the id of this category's value set. The DTO's type parameter is chosen by
	 * the caller; nothing here checks it against the value set.
	 */
	public <T extends SocialAssessment> SocialAssessmentThemeDTO<T> versionedReadActivitiesParticipation(FHIRId id) throws ServiceException {
		CuraActivitiesParticipationCondition curaActivitiesParticipationCondition = fhirServiceWrapper.vReadWithId(CuraActivitiesParticipationCondition.class,
			id.getIdDt());
		// The versioned read takes no include argument, so the practitioner is fetched separately
		// here. This must happen before mapping, or the DTO would carry only the practitioner id.
		includePractitioner(curaActivitiesParticipationCondition);
		ValueSet<SocialAssessmentActivitiesAndParticipation> valueSet = findValueSetByDefinition(SocialAssessmentActivitiesAndParticipation.class);
		return SocialAssessmentThemeDTOMapper.map(curaActivitiesParticipationCondition,
			timestampService.getClientTimestamps(curaActivitiesParticipationCondition), valueSet.ID);
	}
	
	/**
	 * Same steps as versionedReadActivitiesParticipation, for a body-and-social theme and its
	 * value set.
	 */
	public <T extends SocialAssessment> SocialAssessmentThemeDTO<T> versionedReadBodySocial(FHIRId id) throws ServiceException {
		CuraBodySocialCondition bodySocial = fhirServiceWrapper.vReadWithId(CuraBodySocialCondition.class,
			id.getIdDt());
		includePractitioner(bodySocial);
		ValueSet<SocialAssessmentBodySocial> valueSet = findValueSetByDefinition(SocialAssessmentBodySocial.class);
		return SocialAssessmentThemeDTOMapper.map(bodySocial,
			timestampService.getClientTimestamps(bodySocial), valueSet.ID);
	}
	
	/**
	 * Same steps as versionedReadActivitiesParticipation, for an environmental-factors theme and
	 * its value set.
	 */
	public <T extends SocialAssessment> SocialAssessmentThemeDTO<T> versionedReadEnvironmental(FHIRId id) throws ServiceException {
		CuraEnvironmentalFactorsCondition environmental = fhirServiceWrapper.vReadWithId(CuraEnvironmentalFactorsCondition.class,
			id.getIdDt());
		includePractitioner(environmental);
		ValueSet<SocialAssessmentEnvironmentalFactors> valueSet = findValueSetByDefinition(SocialAssessmentEnvironmentalFactors.class);
		return SocialAssessmentThemeDTOMapper.map(environmental,
			timestampService.getClientTimestamps(environmental), valueSet.ID);
	}

	/**
	 * Replaces the id-only practitioner reference inside a non-empty unfinished element with a
	 * reference wrapping the practitioner resource read from the server, changing theType in
	 * place. A record with an empty unfinished element costs no extra read. If the practitioner
	 * read fails, its ServiceException propagates and the caller maps nothing.
	 */
	private void includePractitioner(SupportsCuraUnfinished theType) throws ServiceException {
		if (!theType.getUnfinished().isEmpty()) {
			CuraPractitioner curaPractitioner = fhirServiceWrapper.readWithId(CuraPractitioner.class, theType.getUnfinished().getPractitioner().getId());
			theType.getUnfinished().setPractitioner(new Reference<>(curaPractitioner));
		}
	}

	/**
	 * Same as getAllCategories(citizenId, true), so draft records are included.
	 */
	public SocialAssessmentDTO getAllCategories(final FHIRId citizenId) throws ServiceException {
		return getAllCategories(citizenId, true);
	}

	/**
	 * Fills each of the four parts with its own call, which means four searches plus three
	 * value-set lookups per request. includeUnfinished is passed to every part unchanged.
	 * totalScore can come back null; see getTotalScore.
	 */
	public SocialAssessmentDTO getAllCategories(final FHIRId citizenId, boolean includeUnfinished) throws ServiceException {
		SocialAssessmentDTO result = new SocialAssessmentDTO();
		result.bodySocial = getBodySocialCategory(citizenId, includeUnfinished);
		result.activityParticipation = getActivityParticipationCategory(citizenId, includeUnfinished);
		result.environment = getEnvironment(citizenId, includeUnfinished);
		result.totalScore = getTotalScore(citizenId, includeUnfinished);

		return result;
	}

	/**
	 * Same as the two-argument form with drafts included.
	 */
	public SocialAssessmentCategoryDTO getBodySocialCategory(final FHIRId citizenId) throws ServiceException {
		return getBodySocialCategory(citizenId, true);
	}

	/**
	 * Lists the citizen's body-and-social themes, always filtered by patient. The category coding
	 * passed to both mappers is the value set's top-level coding, taken with getOnlyElement.
	 */
	public SocialAssessmentCategoryDTO getBodySocialCategory(final FHIRId citizenId, boolean includeUnfinished) throws ServiceException {
		ValueSet<SocialAssessmentBodySocial> bodySocialValueSet = findValueSetByDefinition(SocialAssessmentBodySocial.class);
		// params always holds the patient filter. The missing-unfinished-practitioner filter is
		// appended only when drafts are excluded, so pinned records drop out of the search itself.
		List params = new ArrayList<>();
		params.add(CuraBodySocialCondition.PATIENT.hasId(citizenId.getIdDt()));
		if (!includeUnfinished) {
			params.add(CuraBodySocialCondition.UNFINISHED_PRACTITIONER.isMissing(true));
		}
		// INCLUDE_UNFINISHED_PRACTITIONER brings the draft author into the result, so the mapper
		// has the practitioner without a call to includePractitioner.
		List<CuraBodySocialCondition> socialList = fhirServiceWrapper
				.searchForType(CuraBodySocialCondition.class, singletonList(CuraBodySocialCondition.INCLUDE_UNFINISHED_PRACTITIONER),
						params);
		// With matches, the themes are mapped together with a timestamp map built from the same
		// list. With none, the DTO is built from the value set and category coding alone, so the
		// caller still receives a category rather than null.
		if (socialList.size() > 0) {
			return SocialAssessmentCategoryDTOMapper.fromBodySocial(socialList, timestampService.getClientTimestampMap(socialList),
					bodySocialValueSet, getOnlyElement(bodySocialValueSet.getTopLevelCodings()));
		}
		return SocialAssessmentCategoryDTOMapper
				.mapDTO(bodySocialValueSet, getOnlyElement(bodySocialValueSet.getTopLevelCodings()));
	}

	public SocialAssessmentCategoryDTO getActivityParticipationCategory(final FHIRId citizenId) throws ServiceException {
		return getActivityParticipationCategory(citizenId, true);
	}

	/**
	 * Same flow as getBodySocialCategory, for the activities-and-participation category and its
	 * value set.
	 */
	public SocialAssessmentCategoryDTO getActivityParticipationCategory(final FHIRId citizenId, boolean includeUnfinished) throws ServiceException {
		ValueSet<SocialAssessmentActivitiesAndParticipation> activitiesAndParticipation = findValueSetByDefinition(
				SocialAssessmentActivitiesAndParticipation.class);
		List params = new ArrayList<>();
		params.add(CuraActivitiesParticipationCondition.PATIENT.hasId(citizenId.getIdDt()));
		if (!includeUnfinished) {
			params.add(CuraActivitiesParticipationCondition.UNFINISHED_PRACTITIONER.isMissing(true));
		}
		List<CuraActivitiesParticipationCondition> activitiesList = fhirServiceWrapper
				.searchForType(CuraActivitiesParticipationCondition.class, singletonList(CuraActivitiesParticipationCondition.INCLUDE_UNFINISHED_PRACTITIONER), params);
		if (activitiesList.size() > 0) {
			return SocialAssessmentCategoryDTOMapper
					.fromActivitiesParticipation(activitiesList, timestampService.getClientTimestampMap(activitiesList), activitiesAndParticipation,
							getOnlyElement(activitiesAndParticipation.getTopLevelCodings()));
		}
		return SocialAssessmentCategoryDTOMapper
				.mapDTO(activitiesAndParticipation, getOnlyElement(activitiesAndParticipation.getTopLevelCodings()));
	}

	public SocialAssessmentCategoryDTO getEnvironment(final FHIRId citizenId) throws ServiceException {
		return getEnvironment(citizenId, true);
	}

	/**
	 * Same flow as getBodySocialCategory, for the environmental-factors category and its value
	 * set.
	 */
	public SocialAssessmentCategoryDTO getEnvironment(final FHIRId citizenId, boolean includeUnfinished) throws ServiceException {
		ValueSet<SocialAssessmentEnvironmentalFactors> environmentalValueSet = findValueSetByDefinition(
				SocialAssessmentEnvironmentalFactors.class);
		List params = new ArrayList<>();
		params.add(CuraEnvironmentalFactorsCondition.PATIENT.hasId(citizenId.getIdDt()));
		if (!includeUnfinished) {
			params.add(CuraEnvironmentalFactorsCondition.UNFINISHED_PRACTITIONER.isMissing(true));
		}
		List<CuraEnvironmentalFactorsCondition> environmentalList = fhirServiceWrapper
				.searchForType(CuraEnvironmentalFactorsCondition.class, singletonList(CuraEnvironmentalFactorsCondition.INCLUDE_UNFINISHED_PRACTITIONER), params);
		if (environmentalList.size() > 0) {
			return SocialAssessmentCategoryDTOMapper
					.fromEnvironmental(environmentalList, timestampService.getClientTimestampMap(environmentalList), environmentalValueSet,
							getOnlyElement(environmentalValueSet.getTopLevelCodings()));
		}
		return SocialAssessmentCategoryDTOMapper
				.mapDTO(environmentalValueSet, getOnlyElement(environmentalValueSet.getTopLevelCodings()));

	}

	/**
	 * Same as the two-argument form with a draft score included.
	 */
	public SocialAssessmentTotalScoreDTO getTotalScore(FHIRId citizenId) throws ServiceException {
		return getTotalScore(citizenId, true);
	}

	/**
	 * Unlike the category getters, the search is not narrowed on the unfinished practitioner;
	 * drafts are filtered after the search instead. The citizen is expected to have at most one
	 * total-score resource, and null is passed as the fallback to getOnlyElement.
	 */
	public SocialAssessmentTotalScoreDTO getTotalScore(FHIRId citizenId, boolean includeUnfinished) throws ServiceException {
		List<CuraSocialAssessmentTotalScore> scores = fhirServiceWrapper.searchForType(CuraSocialAssessmentTotalScore.class, singletonList(
				CuraSocialAssessmentTotalScore.INCLUDE_UNFINISHED_PRACTITIONER), CuraSocialAssessmentTotalScore.SUBJECT.hasId(citizenId.getIdDt()));
		CuraSocialAssessmentTotalScore totalScore = Iterables.getOnlyElement(scores, null);
		// Returns null when the lookup yields no score, or when drafts are excluded and this score
		// still has a non-empty unfinished element. Example: a pinned score gives null with
		// includeUnfinished false, while with includeUnfinished true the same score is mapped.
		if (totalScore == null || (!includeUnfinished && !totalScore.getUnfinished().isEmpty())) {
			return null;
		}
		return SocialAssessmentTotalScoreDTOMapper.map(totalScore, timestampService.getClientTimestamps(totalScore));
	}

	/**
	 * Creates the citizen's total score. setPropertiesOnTotalScore stamps it as unfinished when
	 * pinned and sets the unfinished element to null otherwise. The saved score is read back by
	 * citizen search rather than by id, so getOnlyElement expects the citizen to hold one total
	 * score, the same expectation getTotalScore has.
	 */
	public SocialAssessmentTotalScoreDTO createTotalScore(SocialAssessmentTotalScoreDTO totalScoreDTO, FHIRId citizenId, boolean pinned)
			throws ServiceException {
		CuraSocialAssessmentTotalScore totalScore = new CuraSocialAssessmentTotalScore().setCitizen(citizenId.getReference());
		setPropertiesOnTotalScore(totalScoreDTO, totalScore, pinned);
		fhirServiceWrapper.saveResource(totalScore);
		List<CuraSocialAssessmentTotalScore> resources = fhirServiceWrapper.searchForType(CuraSocialAssessmentTotalScore.class, singletonList(
				CuraSocialAssessmentTotalScore.INCLUDE_UNFINISHED_PRACTITIONER),
				CuraSocialAssessmentTotalScore.SUBJECT.hasId(citizenId.getIdDt()));
		CuraSocialAssessmentTotalScore resource = getOnlyElement(resources);
		return SocialAssessmentTotalScoreDTOMapper.map(resource, timestampService.getClientTimestamps(resource));
	}

	/**
	 * Updates a total score named by the DTO's id. The stored asserted date and score are copied
	 * into previousScore before setPropertiesOnTotalScore overwrites both; swapping these steps
	 * would store the new values as the previous ones. Example: stored date D1 with score S1, DTO
	 * brings D2 and S2, so the saved score has previousScore (D1, S1) and current (D2, S2).
	 */
	public SocialAssessmentTotalScoreDTO updateTotalScore(SocialAssessmentTotalScoreDTO totalScoreDTO, boolean pinned) throws ServiceException {
		CuraSocialAssessmentTotalScore totalScore = fhirServiceWrapper.vReadWithId(CuraSocialAssessmentTotalScore.class, totalScoreDTO.id.getIdDt());
		// If either stored value is null, previousScore keeps whatever it held. Theme updates
		// behave differently and set previousAssessment to null in that case.
		if (totalScore.getAssertedDate() != null && totalScore.getScore() != null) {
			totalScore.setPreviousScore(
					new PreviousScore().setAssertedDate(totalScore.getAssertedDate()).setSeverity(totalScore.getScore()));
		}
		setPropertiesOnTotalScore(totalScoreDTO, totalScore, pinned);
		fhirServiceWrapper.saveResource(totalScore);
		// Read back by plain id with the practitioner included, so the DTO reflects the version
		// just saved rather than the version read above.
		CuraSocialAssessmentTotalScore resource = fhirServiceWrapper.readWithId(CuraSocialAssessmentTotalScore.class, totalScoreDTO.id.getIdDt(),
				CuraSocialAssessmentTotalScore.INCLUDE_UNFINISHED_PRACTITIONER);
		return SocialAssessmentTotalScoreDTOMapper.map(resource, timestampService.getClientTimestamps(resource));
	}

	/**
	 * Versioned read of one total score. includePractitioner resolves the draft author before
	 * mapping, because the versioned read has no include.
	 */
	public SocialAssessmentTotalScoreDTO versionedReadTotalScore(FHIRId totalScoreId) throws ServiceException {
		CuraSocialAssessmentTotalScore totalScore = fhirServiceWrapper.vReadWithId(CuraSocialAssessmentTotalScore.class, totalScoreId.getIdDt());
		includePractitioner(totalScore);
		return SocialAssessmentTotalScoreDTOMapper.map(totalScore, timestampService.getClientTimestamps(totalScore));
	}

	/**
	 * Builds a new activities-and-participation theme for the citizen from the DTO and saves it.
	 * The assessment category stored on it is the value set's top-level coding, which ties the
	 * resource to its category. The result is mapped with theDTO.valueSetId, not with the id of
	 * the value set fetched here.
	 */
	public <T extends SocialAssessment> SocialAssessmentThemeDTO<T> createActivityParticipation(FHIRId citizenId,
																								SocialAssessmentThemeDTO<T> theDTO, boolean pinned) throws ServiceException {
		CuraActivitiesParticipationCondition curaActivitiesParticipationCondition = new CuraActivitiesParticipationCondition();
		ValueSet<SocialAssessmentActivitiesAndParticipation> valueSet = findValueSetByDefinition(SocialAssessmentActivitiesAndParticipation.class);
		// theDTO.code is dereferenced directly, so it must be present. lastEvaluationDate becomes
		// the asserted date that a later update copies into previousAssessment.
		curaActivitiesParticipationCondition.setCode(theDTO.code.toCodeableConceptDt())
				.setAssessmentCategory(new CodeableConceptDt().addCoding(getOnlyElement(valueSet.getTopLevelCodings()).getBaseDt()))
				.setCitizen(citizenId.getReference())
				.setNoteFromCitizen(theDTO.informationFromCitizen)
				.setNoteFromOthers(theDTO.informationFromOthers)
				.setNoteFromProfessional(theDTO.remarksFromSocialWorker)
				.setAssertedDate(theDTO.lastEvaluationDate);
		// Subthemes and both scores are optional; each is copied only when the DTO has it.
		if (theDTO.subthemes != null) {
			curaActivitiesParticipationCondition.setSubThemes(Iterables.map(theDTO.subthemes, CodeDTO::toCodeableConceptDt));
		}
		// Scores are converted to the evaluation value set enum: the current score becomes the
		// severity and the future score becomes the target severity.
		if (theDTO.currentFunctionalScore != null) {
			curaActivitiesParticipationCondition
				.setSeverity(theDTO.currentFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		}
		if (theDTO.futureFunctionalScore != null) {
			curaActivitiesParticipationCondition
				.setTargetSeverity(theDTO.futureFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		}
		// Pinning marks the new record as a draft dated now and owned by the current practitioner.
		// When pinned is false, the unfinished element is left as the new resource has it.
		if (pinned) {
			CuraUnfinished unfinished = curaActivitiesParticipationCondition.getUnfinished();
			unfinished.setDate(new Date());
			unfinished.setPractitioner(userContext.getPractitionerReference());
			curaActivitiesParticipationCondition.setUnfinished(unfinished);
		}
		fhirServiceWrapper.saveResource(curaActivitiesParticipationCondition);
		// The read-back uses the id the object holds once saveResource has returned, so the save
		// must come first. The include gives the mapper the full practitioner of a pinned draft.
		CuraActivitiesParticipationCondition resource = fhirServiceWrapper.readWithId(CuraActivitiesParticipationCondition.class,
			curaActivitiesParticipationCondition.getId(), CuraActivitiesParticipationCondition.INCLUDE_UNFINISHED_PRACTITIONER);
		return SocialAssessmentThemeDTOMapper.map(resource, timestampService.getClientTimestamps(resource), theDTO.valueSetId);
	}

	/**
	 * Same steps as createActivityParticipation, for a body-and-social theme whose category comes
	 * from the body-and-social value set.
	 */
	public <T extends SocialAssessment> SocialAssessmentThemeDTO<T> createBodySocial(FHIRId citizenId, SocialAssessmentThemeDTO<T> theDTO,
																						boolean pinned) throws ServiceException {
		CuraBodySocialCondition curaBodySocialCondition = new CuraBodySocialCondition();
		ValueSet<SocialAssessmentBodySocial> valueSet = findValueSetByDefinition(SocialAssessmentBodySocial.class);
		curaBodySocialCondition.setCode(theDTO.code.toCodeableConceptDt())
				.setAssessmentCategory(new CodeableConceptDt().addCoding(getOnlyElement(valueSet.getTopLevelCodings()).getBaseDt()))
				.setCitizen(citizenId.getReference())
				.setNoteFromCitizen(theDTO.informationFromCitizen)
				.setNoteFromOthers(theDTO.informationFromOthers)
				.setNoteFromProfessional(theDTO.remarksFromSocialWorker)
				.setAssertedDate(theDTO.lastEvaluationDate);
		if (theDTO.subthemes != null) {
			curaBodySocialCondition.setSubThemes(Iterables.map(theDTO.subthemes, CodeDTO::toCodeableConceptDt));
		}
		if (theDTO.currentFunctionalScore != null) {
			curaBodySocialCondition
				.setSeverity(theDTO.currentFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		}
		if (theDTO.futureFunctionalScore != null) {
			curaBodySocialCondition
				.setTargetSeverity(theDTO.futureFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		}
		if (pinned) {
			CuraUnfinished unfinished = curaBodySocialCondition.getUnfinished();
			unfinished.setDate(new Date());
			unfinished.setPractitioner(userContext.getPractitionerReference());
			curaBodySocialCondition.setUnfinished(unfinished);
		}
		fhirServiceWrapper.saveResource(curaBodySocialCondition);
		CuraBodySocialCondition resource = fhirServiceWrapper.readWithId(CuraBodySocialCondition.class,
			curaBodySocialCondition.getId(), CuraBodySocialCondition.INCLUDE_UNFINISHED_PRACTITIONER);
		return SocialAssessmentThemeDTOMapper.map(resource, timestampService.getClientTimestamps(resource), theDTO.valueSetId);
	}

	/**
	 * Same steps as createActivityParticipation, for an environmental-factors theme whose category
	 * comes from the environmental value set.
	 */
	public <T extends SocialAssessment> SocialAssessmentThemeDTO<T> createEnvironmental(FHIRId citizenId, SocialAssessmentThemeDTO<T> theDTO,
																						   boolean pinned) throws ServiceException {
		CuraEnvironmentalFactorsCondition curaEnvironmentalFactorsCondition = new CuraEnvironmentalFactorsCondition();
		ValueSet<SocialAssessmentEnvironmentalFactors> valueSet = findValueSetByDefinition(SocialAssessmentEnvironmentalFactors.class);
		curaEnvironmentalFactorsCondition.setCode(theDTO.code.toCodeableConceptDt())
				.setAssessmentCategory(new CodeableConceptDt().addCoding(getOnlyElement(valueSet.getTopLevelCodings()).getBaseDt()))
				.setCitizen(citizenId.getReference())
				.setNoteFromCitizen(theDTO.informationFromCitizen)
				.setNoteFromOthers(theDTO.informationFromOthers)
				.setNoteFromProfessional(theDTO.remarksFromSocialWorker)
				.setAssertedDate(theDTO.lastEvaluationDate);
		if (theDTO.subthemes != null) {
			curaEnvironmentalFactorsCondition.setSubThemes(Iterables.map(theDTO.subthemes, CodeDTO::toCodeableConceptDt));
		}
		if (theDTO.currentFunctionalScore != null) {
			curaEnvironmentalFactorsCondition
				.setSeverity(theDTO.currentFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		}
		if (theDTO.futureFunctionalScore != null) {
			curaEnvironmentalFactorsCondition
				.setTargetSeverity(theDTO.futureFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		}
		if (pinned) {
			CuraUnfinished unfinished = curaEnvironmentalFactorsCondition.getUnfinished();
			unfinished.setDate(new Date());
			unfinished.setPractitioner(userContext.getPractitionerReference());
			curaEnvironmentalFactorsCondition.setUnfinished(unfinished);
		}
		fhirServiceWrapper.saveResource(curaEnvironmentalFactorsCondition);
		CuraEnvironmentalFactorsCondition resource = fhirServiceWrapper.readWithId(CuraEnvironmentalFactorsCondition.class,
			curaEnvironmentalFactorsCondition.getId(), CuraEnvironmentalFactorsCondition.INCLUDE_UNFINISHED_PRACTITIONER);
		return SocialAssessmentThemeDTOMapper.map(resource, timestampService.getClientTimestamps(resource), theDTO.valueSetId);
	}

	/**
	 * Version-reads the stored theme named by theDTO.id and sets its draft state before the shared
	 * update step. Pinned restamps the unfinished element with the current date and practitioner.
	 * Not pinned sets it to null, so the record no longer carries an unfinished practitioner for
	 * the draft searches to match.
	 */
	public <T extends SocialAssessment> SocialAssessmentThemeDTO<T> updateActivityParticipation(
			FHIRId citizenId, SocialAssessmentThemeDTO<T> theDTO, boolean pinned) throws ServiceException {
		CuraActivitiesParticipationCondition curaActivitiesParticipationCondition = fhirServiceWrapper.vReadWithId(CuraActivitiesParticipationCondition.class,
			theDTO.id.getIdDt());
		if (pinned) {
			CuraUnfinished curaUnfinished = curaActivitiesParticipationCondition.getUnfinished();
			curaUnfinished.setDate(new Date());
			curaUnfinished.setPractitioner(userContext.getPractitionerReference());
			curaActivitiesParticipationCondition.setUnfinished(curaUnfinished);
		} else {
			curaActivitiesParticipationCondition.setUnfinished(null);
		}
		return updateActivityParticipationOnFhirServer(curaActivitiesParticipationCondition, citizenId, theDTO);
	}

	/**
	 * Same draft handling as updateActivityParticipation, for a body-and-social theme.
	 */
	public <T extends SocialAssessment> SocialAssessmentThemeDTO<T> updateBodySocial(
			FHIRId citizenId, SocialAssessmentThemeDTO<T> theDTO, boolean pinned) throws ServiceException {
		CuraBodySocialCondition curaBodySocialCondition = fhirServiceWrapper.vReadWithId(CuraBodySocialCondition.class,
			theDTO.id.getIdDt());
		if (pinned) {
			CuraUnfinished curaUnfinished = curaBodySocialCondition.getUnfinished();
			curaUnfinished.setDate(new Date());
			curaUnfinished.setPractitioner(userContext.getPractitionerReference());
			curaBodySocialCondition.setUnfinished(curaUnfinished);
		} else {
			curaBodySocialCondition.setUnfinished(null);
		}
		return updateBodySocialOnFhirServer(curaBodySocialCondition, citizenId, theDTO);
	}
	
	/**
	 * Same draft handling as updateActivityParticipation, for an environmental-factors theme.
	 */
	public <T extends SocialAssessment> SocialAssessmentThemeDTO<T> updateEnvironmental(
			FHIRId citizenId, SocialAssessmentThemeDTO<T> theDTO, boolean pinned) throws ServiceException {
		CuraEnvironmentalFactorsCondition curaEnvironmentalFactorsCondition = fhirServiceWrapper.vReadWithId(CuraEnvironmentalFactorsCondition.class,
			theDTO.id.getIdDt());
		if (pinned) {
			CuraUnfinished curaUnfinished = curaEnvironmentalFactorsCondition.getUnfinished();
			curaUnfinished.setDate(new Date());
			curaUnfinished.setPractitioner(userContext.getPractitionerReference());
			curaEnvironmentalFactorsCondition.setUnfinished(curaUnfinished);
		} else {
			curaEnvironmentalFactorsCondition.setUnfinished(null);
		}
		return updateEnvironmentalOnFhirServer(curaEnvironmentalFactorsCondition, citizenId, theDTO);
	}

	/**
	 * Applies the DTO to an already loaded theme whose draft state the caller has set, then saves
	 * it. The stored asserted date and severity become previousAssessment first, or
	 * previousAssessment is cleared when either is missing, so it always holds the values stored
	 * before this save. Example: stored D1 with severity S1, DTO gives D2 and S2, so the saved
	 * theme has previousAssessment (D1, S1) and current (D2, S2).
	 */
	public <T extends SocialAssessment> SocialAssessmentThemeDTO<T> updateActivityParticipationOnFhirServer(
			CuraActivitiesParticipationCondition activitiesParticipationCondition, final FHIRId citizenId, final SocialAssessmentThemeDTO<T> theDTO)
			throws ServiceException {
		if (activitiesParticipationCondition.getAssertedDate() != null && activitiesParticipationCondition.getSeverity() != null) {
			activitiesParticipationCondition.setPreviousAssessment(
					new SeverityWithDate().setAssertedDate(activitiesParticipationCondition.getAssertedDate())
							.setSeverity(activitiesParticipationCondition.getSeverity()));
		} else {
			activitiesParticipationCondition.setPreviousAssessment(null);
		}
		// Unlike create, the assessment category is not rewritten. The citizen reference is set
		// again from citizenId.
		activitiesParticipationCondition.setCode(theDTO.code.toCodeableConceptDt())
				.setCitizen(citizenId.getReference())
				.setNoteFromCitizen(theDTO.informationFromCitizen)
				.setNoteFromOthers(theDTO.informationFromOthers)
				.setNoteFromProfessional(theDTO.remarksFromSocialWorker)
				.setAssertedDate(theDTO.lastEvaluationDate);
		// A null current score keeps the stored severity, and null subthemes keep the stored
		// subthemes.
		if (theDTO.currentFunctionalScore != null) {
			activitiesParticipationCondition
				.setSeverity(theDTO.currentFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		}
		if (theDTO.subthemes != null) {
			activitiesParticipationCondition
				.setSubThemes(Iterables.map(theDTO.subthemes, CodeDTO::toCodeableConceptDt));
		}
		// Target severity is the one optional field cleared on null, so a DTO without a future
		// score removes an earlier one.
		if (theDTO.futureFunctionalScore != null) {
			activitiesParticipationCondition
				.setTargetSeverity(theDTO.futureFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		} else {
			activitiesParticipationCondition.setTargetSeverity(null);
		}
		fhirServiceWrapper.saveResource(activitiesParticipationCondition);
		// Read back by theDTO.id, the same id the versioned read used, with the practitioner
		// included for the mapper.
		CuraActivitiesParticipationCondition resource = fhirServiceWrapper.readWithId(
			CuraActivitiesParticipationCondition.class, theDTO.id.getIdDt(), CuraActivitiesParticipationCondition.INCLUDE_UNFINISHED_PRACTITIONER);
		return SocialAssessmentThemeDTOMapper.map(resource, timestampService.getClientTimestamps(resource), theDTO.valueSetId);
	}
	
	/**
	 * Same steps as updateActivityParticipationOnFhirServer, for body-and-social themes, including
	 * taking previousAssessment before the new values are written.
	 */
	private <T extends SocialAssessment> SocialAssessmentThemeDTO<T> updateBodySocialOnFhirServer(
			CuraBodySocialCondition bodySocialCondition, final FHIRId citizenId, final SocialAssessmentThemeDTO<T> theDTO)
			throws ServiceException {
		if (bodySocialCondition.getAssertedDate() != null && bodySocialCondition.getSeverity() != null) {
			bodySocialCondition.setPreviousAssessment(
					new SeverityWithDate().setAssertedDate(bodySocialCondition.getAssertedDate())
							.setSeverity(bodySocialCondition.getSeverity()));
		} else {
			bodySocialCondition.setPreviousAssessment(null);
		}
		bodySocialCondition.setCode(theDTO.code.toCodeableConceptDt())
				.setCitizen(citizenId.getReference())
				.setNoteFromCitizen(theDTO.informationFromCitizen)
				.setNoteFromOthers(theDTO.informationFromOthers)
				.setNoteFromProfessional(theDTO.remarksFromSocialWorker)
				.setAssertedDate(theDTO.lastEvaluationDate);
		if (theDTO.currentFunctionalScore != null) {
			bodySocialCondition
				.setSeverity(theDTO.currentFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		}
		if (theDTO.subthemes != null) {
			bodySocialCondition
				.setSubThemes(Iterables.map(theDTO.subthemes, dto -> dto.toCodeableConceptDt()));
		}
		if (theDTO.futureFunctionalScore != null) {
			bodySocialCondition
				.setTargetSeverity(theDTO.futureFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		} else {
			bodySocialCondition.setTargetSeverity(null);
		}
		fhirServiceWrapper.saveResource(bodySocialCondition);
		CuraBodySocialCondition resource = fhirServiceWrapper.readWithId(
			CuraBodySocialCondition.class, theDTO.id.getIdDt(), CuraBodySocialCondition.INCLUDE_UNFINISHED_PRACTITIONER);
		return SocialAssessmentThemeDTOMapper.map(resource, timestampService.getClientTimestamps(resource), theDTO.valueSetId);
	}
	
	/**
	 * Same steps as updateActivityParticipationOnFhirServer, for environmental-factors themes,
	 * with the same order of previous-assessment capture and overwrite.
	 */
	private <T extends SocialAssessment> SocialAssessmentThemeDTO<T> updateEnvironmentalOnFhirServer(
			CuraEnvironmentalFactorsCondition environmentalCondition, final FHIRId citizenId, final SocialAssessmentThemeDTO<T> theDTO)
			throws ServiceException {
		if (environmentalCondition.getAssertedDate() != null && environmentalCondition.getSeverity() != null) {
			environmentalCondition.setPreviousAssessment(
					new SeverityWithDate().setAssertedDate(environmentalCondition.getAssertedDate())
							.setSeverity(environmentalCondition.getSeverity()));
		} else {
			environmentalCondition.setPreviousAssessment(null);
		}
		environmentalCondition.setCode(theDTO.code.toCodeableConceptDt())
				.setCitizen(citizenId.getReference())
				.setNoteFromCitizen(theDTO.informationFromCitizen)
				.setNoteFromOthers(theDTO.informationFromOthers)
				.setNoteFromProfessional(theDTO.remarksFromSocialWorker)
				.setAssertedDate(theDTO.lastEvaluationDate);
		if (theDTO.currentFunctionalScore != null) {
			environmentalCondition
				.setSeverity(theDTO.currentFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		}
		if (theDTO.subthemes != null) {
			environmentalCondition
				.setSubThemes(Iterables.map(theDTO.subthemes, dto -> dto.toCodeableConceptDt()));
		}
		if (theDTO.futureFunctionalScore != null) {
			environmentalCondition
				.setTargetSeverity(theDTO.futureFunctionalScore.toEnum(SocialAssessmentEvaluationValueSet.class));
		} else {
			environmentalCondition.setTargetSeverity(null);
		}
		fhirServiceWrapper.saveResource(environmentalCondition);
		CuraEnvironmentalFactorsCondition resource = fhirServiceWrapper.readWithId(
			CuraEnvironmentalFactorsCondition.class, theDTO.id.getIdDt(), CuraEnvironmentalFactorsCondition.INCLUDE_UNFINISHED_PRACTITIONER);
		return SocialAssessmentThemeDTOMapper.map(resource, timestampService.getClientTimestamps(resource), theDTO.valueSetId);
	}
	
	/**
	 * Thin pass-through to valueSetService. It is called for every value-set use in this class, so
	 * each category getter and create asks the service again.
	 */
	private <T extends SocialAssessment> ValueSet<T> findValueSetByDefinition(Class<T> def) throws ServiceException {
		return valueSetService.getValueSetByDefinition(def);
	}

	/**
	 * Writes DTO values onto a total score; shared by create and update. The asserted date is
	 * always copied, even when null. The score is copied only when the DTO has one, so a null
	 * score keeps the stored value on update. Pinned stamps unfinished with the current date and
	 * practitioner; otherwise the element is set to null, so saving without pinning finalizes a
	 * draft.
	 */
	private void setPropertiesOnTotalScore(SocialAssessmentTotalScoreDTO totalScoreDTO, CuraSocialAssessmentTotalScore totalScore, boolean pinned) {
		totalScore.setAssertedDate(totalScoreDTO.assessmentDate);
		if (totalScoreDTO.score != null) {
			totalScore.setScore((SocialAssessmentTotalScoreValueSet) totalScoreDTO.score.toEnum(SocialAssessmentTotalScoreValueSet.class));
		}
		if (pinned) {
			CuraUnfinished unfinished = totalScore.getUnfinished();
			unfinished.setDate(new Date());
			unfinished.setPractitioner(userContext.getPractitionerReference());
			totalScore.setUnfinished(unfinished);
		} else {
			totalScore.setUnfinished(null);
		}
	}
}
