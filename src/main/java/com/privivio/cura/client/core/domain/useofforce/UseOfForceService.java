/*
 * Saves, reads, deletes and lists use-of-force questionnaires stored as FHIR resources, and maps
 * them to and from DTOs. Saving loads the stored resource, or starts a fresh one when there is no
 * id, and applies the DTO. It then appends a status history entry and updates at most one child
 * resource that points back through PREVIOUS. It stamps author and last updater, saves parent and
 * child together, and reads the result back. Listing merges two searches, groups the results into
 * parents and children keyed by parent id, and filters parents by type. After mapping, it attaches
 * client timestamps looked up by resource id. The allowed questionnaire types come from the
 * current user's security roles, matched through a concept map.
 */
package com.privivio.cura.client.core.domain.useofforce;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceModel;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceQuestionnaireDTO;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceQuestionnaireDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.SingleVersionedModelService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.services.api.conceptmaps.UseOfForceTypeToSecurityInformationLabelMap;
import com.privivio.cura.services.api.realvaluesets.UseOfForceParagraphType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSecurityRole;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire;
import com.privivio.cura.services.api.resources.wrapper.common.HistoryOfStatusChanges;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.util.gson.GsonFactory;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.api.valuesets.UseOfForceStatusEnum;
import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class UseOfForceService implements SingleVersionedModelService<UseOfForceModel> {
	/**
	 * Shared Gson instance, used here only to serialise the predefined default answers into a JSON
	 * string.
	 */
	private final Gson gson = GsonFactory.newGson();
	private final FhirServiceWrapper fhirServiceWrapper;
	/**
	 * Used only by the model-based versioned read; every other read and write goes through
	 * fhirServiceWrapper.
	 */
	private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	private final UserContext userContext;
	private final ValueSetService valueSetService;
	private final SettingServiceWrapper settingServiceWrapper;
	private final TimestampService timestampService;
	private final ConceptMapService conceptMapService;

	@Inject
	public UseOfForceService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, UserContext userContext, ValueSetService valueSetService,
			SettingServiceWrapper settingServiceWrapper, TimestampService timestampService, ConceptMapService conceptMapService) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
		this.userContext = userContext;
		this.valueSetService = valueSetService;
		this.settingServiceWrapper = settingServiceWrapper;
		this.timestampService = timestampService;
		this.conceptMapService = conceptMapService;
	}

	/**
	 * Save UseOfForceQuestionnaire
	 * 
	 * @param useOfForceQuestionnaireDTO UseOfForceQuestionnaireDTO.
	 * @return UseOfForceQuestionnaireDTO for saved UseOfForceQuestionnaire.
	 * @throws ServiceException
	 */
	public UseOfForceQuestionnaireDTO saveUseOfForceQuestionnaire(UseOfForceQuestionnaireDTO useOfForceQuestionnaireDTO) throws ServiceException {
		// The check runs only when both dates are set, and `after` is strict, so equal start and
		// end dates pass. A start of 2 March with an end of 1 March is rejected before anything is
		// read or written.
		if (useOfForceQuestionnaireDTO.startDate != null && useOfForceQuestionnaireDTO.endDate != null && useOfForceQuestionnaireDTO.startDate.after(useOfForceQuestionnaireDTO.endDate)) {
			throw new ServiceException("Valid start date for use of force questionnaire cannot be after its valid end.");
		}

		List<UseOfForceQuestionnaire> useOfForceQuestionnaires = new ArrayList<>();

		// A null DTO id yields a new empty resource, so the same path handles both creating and
		// updating a questionnaire.
		UseOfForceQuestionnaire useOfForceQuestionnaire = getQuestionnaire(useOfForceQuestionnaireDTO.id);

		// The DTO must be mapped onto the resource before getUpdatedChild runs, because the child
		// copies its dates, status and organization from this resource. Otherwise the child would
		// receive the old values.
		UseOfForceQuestionnaireDTOMapper.fromDTO(useOfForceQuestionnaireDTO, useOfForceQuestionnaire);
		// History is compared against the DTO's status, not the resource's, so an entry is added
		// only when the requested status differs from the last recorded one.
		addHistoryOfStatusChange(useOfForceQuestionnaire, useOfForceQuestionnaireDTO);
		useOfForceQuestionnaires.add(useOfForceQuestionnaire);

		// Returns null for a resource that has never been saved. In that case only the parent is
		// written.
		UseOfForceQuestionnaire usOFQuestionnaireChild = getUpdatedChild(useOfForceQuestionnaire);
		if (usOFQuestionnaireChild != null) {
			// The child gets its own history check against the same DTO status, whether or not its
			// type caused the dates and status to be copied.
			addHistoryOfStatusChange(usOFQuestionnaireChild, useOfForceQuestionnaireDTO);
			useOfForceQuestionnaires.add(usOFQuestionnaireChild);
		}

		// Both resources are stamped after all other changes, so the current practitioner is
		// recorded as last updater on each one.
		setAuthorAndUpdaterOnQuestionnaires(useOfForceQuestionnaires);
		// Parent and child, when present, are passed in one bundle call instead of two separate
		// saves.
		fhirServiceWrapper.saveResourceBundleInTransaction(useOfForceQuestionnaires);
		// Re-reads through getUseOfForceQuestionnaire so the returned DTO carries the value-set
		// mapping and client timestamps, not just the fields that were sent in.
		return getUseOfForceQuestionnaire(new FHIRId(useOfForceQuestionnaire.getId()));
	}
	
	/**
	 * Replaces the whole attachment list with the mapped input; an empty list removes all
	 * attachments. Status history, author and last updater are left untouched.
	 */
	public FHIRId saveAttachmentsForUseOfForce(FHIRId useOfForceId, List<AttachmentReferenceDTO> attachments) throws ServiceException {
		UseOfForceQuestionnaire useOfForce = fhirServiceWrapper.readWithId(UseOfForceQuestionnaire.class, useOfForceId.getIdDt());
		useOfForce.setAttachments(AttachmentReferenceMapper.mapAllToFHIR(attachments));
		fhirServiceWrapper.saveResource(useOfForce);
		return new FHIRId(useOfForce.getId());
	}

	/**
	 * Delete use of force questionnaire together with its children.
	 * 
	 * @param useOfForceQuestionnaireDTO UseOfForceQuestionnaireDTO.
	 * @throws ServiceException
	 */
	public void deleteUseOfForceQuestionnaire(UseOfForceQuestionnaireDTO useOfForceQuestionnaireDTO) throws ServiceException {
		// Ids of the root and of every nested child DTO, in unqualified versionless form, so the
		// PREVIOUS search matches references regardless of version.
		List<String> questionnaireIdList = getQuestionnaireIds(useOfForceQuestionnaireDTO);
		// Finds every stored resource whose PREVIOUS points at any collected id, including
		// children not present in the DTO. The root itself is then read by id and added, and the
		// whole list is deleted in one call.
		List<UseOfForceQuestionnaire> questionnaireChilds = fhirServiceWrapper.searchForType(UseOfForceQuestionnaire.class, UseOfForceQuestionnaire.PREVIOUS.hasAnyOfIds(questionnaireIdList));
		questionnaireChilds.add(fhirServiceWrapper.readWithId(UseOfForceQuestionnaire.class, useOfForceQuestionnaireDTO.id.getIdDt()));
		fhirServiceWrapper.deleteResources(questionnaireChilds);
	}
	
	/**
	 * Read and return {@link UseOfForceQuestionnaireDTO} by id.
	 * 
	 * @param id Id of the questionnaire.
	 * @return UseOfForceQuestionnaireDTO.
	 * @throws ServiceException
	 */
	public UseOfForceQuestionnaireDTO getUseOfForceQuestionnaire(FHIRId id) throws ServiceException {
		// A null id gives an empty questionnaire rather than an error, so the DTO returned then
		// has no stored data behind it.
		UseOfForceQuestionnaire useOfForce = getQuestionnaire(id);
		// The paragraph-type value set is passed to the mapper with every conversion to a DTO in
		// this class.
		ValueSet valueSet =valueSetService.getValueSetByDefinition(UseOfForceParagraphType.class);
		UseOfForceQuestionnaireDTO dto = UseOfForceQuestionnaireDTOMapper.toDTO(useOfForce, valueSet);
		
		updateTimestamps(dto, useOfForce);
		
		return dto;
	}

	/**
	 * Return a use of force template as a JSON string.
	 * 
	 * @param questionnaireTypeName Name of json file.
	 * @return String representation of json file.
	 * @throws ServiceException
	 */
	public String getUseOfForceQuestionnaireAsString(String questionnaireTypeName) throws ServiceException {
		try {
			// The template path is built from the name, so "X" loads "useofforce/X.json". A read
			// failure is rethrown as ServiceException.
			return UseOfForceHelper.getUseOfForceQuestionnaireTemplateAsString("useofforce/" + questionnaireTypeName + ".json");
		} catch (IOException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Read a specific version of a use of force questionnaire.
	 */
	public UseOfForceQuestionnaireDTO readResourceWithVersion(FHIRId id, long version) throws ServiceException {
		// The version is combined with the given id so that vReadWithId fetches exactly that
		// historical version rather than the latest.
		FHIRId resourceIdWithVersion = new FHIRId(id, String.valueOf(version));
		UseOfForceQuestionnaire useOfForce = fhirServiceWrapper.vReadWithId(UseOfForceQuestionnaire.class, resourceIdWithVersion.getIdDt());
		ValueSet valueSet =valueSetService.getValueSetByDefinition(UseOfForceParagraphType.class);
		UseOfForceQuestionnaireDTO dto = UseOfForceQuestionnaireDTOMapper.toDTO(useOfForce, valueSet);
		
		updateTimestamps(dto, useOfForce);
		
		return dto;
	}

	@Override
	public UseOfForceModel readResourceWithVersion(UseOfForceModel existingResource, long version) throws ServiceException {
		FHIRId resourceIdWithVersion = new FHIRId(existingResource.dto.id, String.valueOf(version));
		// Unlike the FHIRId overload above, this versioned read goes through the online wrapper.
		UseOfForceQuestionnaire useOfForce = fhirServiceOnlineWrapper.vReadWithId(UseOfForceQuestionnaire.class, resourceIdWithVersion.getIdDt());
		ValueSet valueSet =valueSetService.getValueSetByDefinition(UseOfForceParagraphType.class);
		UseOfForceQuestionnaireDTO dto = UseOfForceQuestionnaireDTOMapper.toDTO(useOfForce, valueSet);
		
		updateTimestamps(dto, useOfForce);
		
		// Returns a copy of the existing model carrying the DTO of the requested version.
		return UseOfForceModel.clone(existingResource, dto);
	}

	/**
	 * Get latest version of use of force questionnaire
	 */
	@Override
	public UseOfForceModel readLatestVersionOfResource(UseOfForceModel existingResourceWithVersion) throws ServiceException {
		// The latest version is simply a plain read by id; no version is given, so the current
		// resource is returned.
		UseOfForceQuestionnaireDTO dto = getUseOfForceQuestionnaire(existingResourceWithVersion.dto.id);
		return UseOfForceModel.clone(existingResourceWithVersion, dto);
	}

	/**
	 * Return predefined answers in use of force questionnaire based on easy accessible data from citizen.
	 * 
	 * @param citizenId FHIRId for citizen.
	 * @return UseOfForceQuestionnaireDTO with set answers.
	 * @throws ServiceException
	 */
	public UseOfForceQuestionnaireDTO getPredefinedAnswersForCitizen(FHIRId citizenId) throws ServiceException {
		CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenId.getIdDt());
		// Nothing is saved; the returned DTO has no id and only carries the citizen id and the
		// prefilled answers.
		return prepareDefaultQuestionnaireResponseDTO(citizen);
	}

	/**
	 * Return all valid use of force type based on informational shielding.
	 */
	public Set<String> getQuestionnaireTypesBasedOnInformationalShielding() throws ServiceException {
		Set<String> useOfForceTypes = new HashSet<>();
		// An empty label set makes the result empty, because no concept-map target can match.
		Set<String> informationLabels = getInformationLabels();
		// A type is allowed when any of its concept-map target codes is among the user's labels.
		// For example, a type mapping to labels {A, B} is included for a user holding only B, and
		// excluded for a user holding only C.
		conceptMapService.getConceptMapByDefinition(UseOfForceTypeToSecurityInformationLabelMap.class).getElements().forEach(useOfForceType -> {
			if (useOfForceType.getTargets().stream().map(target -> target.getCode()).anyMatch(informationLabels::contains)) {
				useOfForceTypes.add(useOfForceType.getCode());
			}
		});
		return useOfForceTypes;
	}

	/**
	 * Get information label for CuraSecurityRoles
	 */
	private Set<String> getInformationLabels() throws ServiceException {
		Set<String> informationLabelsSet = new HashSet<>();
		// Reads every security role referenced by the user context and unions their label codes,
		// so one role carrying a label is enough.
		List<CuraSecurityRole> securityRoles = fhirServiceWrapper.readWithIds(CuraSecurityRole.class, userContext.getPractitionerSecurityRoles().getSecurityRoleFHIRIds());

		for (CuraSecurityRole securityRole : securityRoles) {
			Set<String> informationLabels = getSecurityInformationLabelsForSecurityRole(securityRole);
			informationLabelsSet.addAll(informationLabels);
		}
		return informationLabelsSet;
	}

	/**
	 * Get information label for CuraSecurityRole
	 */
	private Set<String> getSecurityInformationLabelsForSecurityRole(CuraSecurityRole securityRole) {
		List<SecurityInformationLabel> informationLabels = securityRole.getSecurityInformationLabels();
		Set<String> informationLabelsSet = new HashSet<>();
		for (SecurityInformationLabel securityInformationLabel : informationLabels) {
			// Only the code is kept, so labels are compared by code alone, and duplicates across
			// roles collapse in the set.
			informationLabelsSet.add(securityInformationLabel.getCode());
		}
		return informationLabelsSet;
	}


	/**
	 * Get a use of force questionnaire from repository.
	 * 
	 * @param id FHIRId for questionnaire.
	 * @return UseOfForceQuestionnaire from repository or an empty UseOfForceQuestionnaire if no id is given.
	 * @throws ServiceException
	 */
	private UseOfForceQuestionnaire getQuestionnaire(FHIRId id) throws ServiceException {
		// Starts from an empty resource so that a null id yields an unsaved questionnaire the
		// caller can fill in.
		UseOfForceQuestionnaire questionnaire = new UseOfForceQuestionnaire();
		if (id != null) {
			questionnaire = fhirServiceWrapper.readWithId(UseOfForceQuestionnaire.class, id.getIdDt());
		}
		return questionnaire;
	}

	/**
	 * Get the child of a use of force questionnaire, with dates, status and organization copied from the parent
	 * when the child is of a schema type that follows its parent.
	 * 
	 * @param questionnaire Parent questionnaire.
	 * @return Child questionnaire, or null if none exists.
	 * @throws ServiceException
	 */
	private UseOfForceQuestionnaire getUpdatedChild(UseOfForceQuestionnaire questionnaire) throws ServiceException {
		// A resource without an id part has never been saved, so nothing can yet point to it
		// through PREVIOUS.
		if (questionnaire.getId().getIdPart() == null) {
			return null;
		}

		// Only the first resource whose PREVIOUS references this questionnaire is used. Any
		// further children are neither updated nor saved here.
		UseOfForceQuestionnaire previous = fhirServiceWrapper
				.searchForType(UseOfForceQuestionnaire.class, UseOfForceQuestionnaire.PREVIOUS.hasId(questionnaire.getId()))
				.stream()
				.findFirst()
				.orElse(null);

		// Dates, status and organization are copied only for the types accepted by
		// isSchemaTypeToUpdate. Any other child is returned unchanged but is still saved with the
		// parent.
		if (previous != null && isSchemaTypeToUpdate(previous.getType())) {
			previous.setStartDate(questionnaire.getStartDate());
			previous.setEndDate(questionnaire.getEndDate());
			previous.setUseOfForceStatus(questionnaire.getUseOfForceStatus());
			previous.setOrganization(questionnaire.getOrganization());
		}

		return previous;
	}


	/**
	 * Return a list of UseOfForceQuestionnaireDTOs for citizen based on filters.
	 * 
	 * @param citizenId FHIRId for CuraCitizen.
	 * @param types Types of use of force questionnaires to return.
	 * @param isCurrentLevelParents If only parent use of force questionnaire should be fetched.
	 * @return List of UseOfForceQuestionnaireDTOs for a citizen.
	 * @throws ServiceException
	 */
	public List<UseOfForceQuestionnaireDTO> getUseOfForceQuestionnaires(FHIRId citizenId, List<String> types, boolean isCurrentLevelParents) throws ServiceException {
		ValueSet valueSet =valueSetService.getValueSetByDefinition(UseOfForceParagraphType.class);

		// Two searches are needed because the criteria are combined with AND. One search matches
		// end dates from the start of today onward, the other matches a missing end date. A
		// resource cannot satisfy both, so the merged list holds no duplicates from this step.
		List<UseOfForceQuestionnaire> allQuestionnaires = fhirServiceWrapper.searchForType(UseOfForceQuestionnaire.class, getUseOfForceSearchCriteria(citizenId, isCurrentLevelParents, false));
		allQuestionnaires.addAll(fhirServiceWrapper.searchForType(UseOfForceQuestionnaire.class, getUseOfForceSearchCriteria(citizenId, isCurrentLevelParents, true)));

		List<UseOfForceQuestionnaire> parentQuestionnaires = new ArrayList<>();
		HashMultiMap<String, UseOfForceQuestionnaire> childQuestionnaires = new HashMultiMap<>();

		// With parent-only search criteria every result lacks PREVIOUS, so all results are parents
		// and the child map stays empty.
		if (isCurrentLevelParents) {
			parentQuestionnaires.addAll(allQuestionnaires);
		} else {			
			structureQuestionnaireList(allQuestionnaires, parentQuestionnaires, childQuestionnaires);
		}

		// The type filter applies to parents only, and an empty type list leaves no parents.
		// Children of dropped parents remain in the map and are still included in the timestamp
		// lookup below.
		parentQuestionnaires = getParentAfterType(parentQuestionnaires, types);
		
		List<UseOfForceQuestionnaireDTO> dtoList = UseOfForceQuestionnaireDTOMapper.toDTO(parentQuestionnaires, childQuestionnaires, valueSet);
		addTimestampToQuestionnaires(parentQuestionnaires, childQuestionnaires.values(), dtoList);

		return dtoList;
	}
	
	private void addTimestampToQuestionnaires(List<UseOfForceQuestionnaire> parentQuestionnaires, Set<UseOfForceQuestionnaire> childQuestionnaires, List<UseOfForceQuestionnaireDTO> dtoList)
			throws ServiceException {
		List<UseOfForceQuestionnaire> allQuestionnaires = new ArrayList<>();
		allQuestionnaires.addAll(parentQuestionnaires);
		allQuestionnaires.addAll(childQuestionnaires);
		
		// Collectors.toMap throws on duplicate keys, so each questionnaire must map to a distinct
		// IdDt. The DTO lookups below find a timestamp only when the DTO's IdDt equals one of
		// these keys.
		Map<IdDt, TimestampDTO> idCreatedTimestampMap = timestampService.getClientCreatedTimestampFor(allQuestionnaires)
				.entrySet()
				.stream()
				.collect(Collectors.toMap(k -> k.getKey().getId(), Map.Entry::getValue));
		Map<IdDt, TimestampDTO> idUpdatedTimestampMap = timestampService.getClientUpdatedTimestampFor(allQuestionnaires)
				.entrySet()
				.stream()
				.collect(Collectors.toMap(k -> k.getKey().getId(), Map.Entry::getValue));
		
		addTimestampToQuestionnairesAndChildren(dtoList, idCreatedTimestampMap, idUpdatedTimestampMap);
	}

	/**
	 * Walks parents and their nested children recursively. A DTO whose id is missing from a map
	 * gets a null timestamp rather than an error.
	 */
	private void addTimestampToQuestionnairesAndChildren(List<UseOfForceQuestionnaireDTO> questionnairesList, Map<IdDt, TimestampDTO> idCreatedTimestampMap, Map<IdDt, TimestampDTO> idUpdatedTimestampMap) {
		for (UseOfForceQuestionnaireDTO questionnaireDTO : questionnairesList) {
			questionnaireDTO.createdTimestamp = idCreatedTimestampMap.get(questionnaireDTO.id.getIdDt());
			questionnaireDTO.updatedTimestamp = idUpdatedTimestampMap.get(questionnaireDTO.id.getIdDt());
			
			if (questionnaireDTO.childQuestionnaires.size() > 0) {
				addTimestampToQuestionnairesAndChildren(questionnaireDTO.childQuestionnaires, idCreatedTimestampMap, idUpdatedTimestampMap);
			}
		}
	}

	/**
	 * Search criteria for UseOfForceQuestionnaire in repository.
	 * 
	 * @param citizenId FHIRId for CuraCitizen.
	 * @param isCurrentLevelParents If only parent use of force questionnaire should be fetched.
	 * @param isDayEndTimeNull If questionnaires without end date should be fetched instead of those ending today or later.
	 * @return List of ICriterion.
	 */
	private List<ICriterion<? extends IParam>> getUseOfForceSearchCriteria(FHIRId citizenId, boolean isCurrentLevelParents, boolean isDayEndTimeNull) {
		List<ICriterion<? extends IParam>> filters = new ArrayList<>();
		filters.add(UseOfForceQuestionnaire.SUBJECT.hasId(citizenId.getIdDt()));
		// Only questionnaires whose status is one of the active statuses are returned.
		filters.add(UseOfForceQuestionnaire.USEOFFORCESTATUS.matches().values(UseOfForceStatusEnum.activeStatus()));
		
		if (isDayEndTimeNull) {
			filters.add(UseOfForceQuestionnaire.ENDDATE.isMissing(true));
		} else {
			// Compares against the start of today, not the current time. For example, a call at
			// 15:00 still returns a questionnaire that ended at 09:00 the same day.
			filters.add(UseOfForceQuestionnaire.ENDDATE.afterOrEquals().second(DateUtil.getStartOfDay(new Date())));
		}

		if (isCurrentLevelParents) {
			// Restricting to resources without PREVIOUS makes the search return top-level
			// questionnaires only.
			filters.add(UseOfForceQuestionnaire.PREVIOUS.isMissing(true));
		}

		return filters;
	}

	/**
	 * Filter list of UseOfForceQuestionnaire based on type.
	 * 
	 * @param allParetQuestionnaire List of all UseOfForceQuestionnaire.
	 * @param types Types to be included in list.
	 * @return List of UseOfForceQuestionnaire.
	 */
	private List<UseOfForceQuestionnaire> getParentAfterType(List<UseOfForceQuestionnaire> allParetQuestionnaire, List<String> types) {
		// Matching is by exact string equality of the type code against the given list.
		return allParetQuestionnaire.stream().filter(questionnaire -> types.contains(questionnaire.getType())).collect(Collectors.toList());
	}

	/*
	 * Return a list of all IDs for questionnaire
	 */
	private List<String> getQuestionnaireIds(UseOfForceQuestionnaireDTO questionnaireDTO) {
		List<String> idList = new ArrayList<>();

		// Depth-first: a child that has children of its own is handled by the recursive call,
		// which adds that child's id after its descendants. A leaf child is added directly.
		for (UseOfForceQuestionnaireDTO childQuestionnaireDTO : questionnaireDTO.childQuestionnaires) {
			if (CollectionUtils.isNotEmpty(childQuestionnaireDTO.childQuestionnaires)) {
				idList.addAll(getQuestionnaireIds(childQuestionnaireDTO));
			} else {
				idList.add(childQuestionnaireDTO.id.getIdDt().toUnqualifiedVersionless().getValue());
			}
		}
		
		// The questionnaire's own id is added last, so the root's id ends the list.
		idList.add(questionnaireDTO.id.getIdDt().toUnqualifiedVersionless().getValue());
		return idList;
	}

	/*
	 * Organize a list of use of force questionnaires into parent list and mulitmap with parent id as key and list of its children as values.
	 */
	private void structureQuestionnaireList(List<UseOfForceQuestionnaire> allQuestionnaires, List<UseOfForceQuestionnaire> parentQuestionnaires, HashMultiMap<String, UseOfForceQuestionnaire> childQuestionnaires) {
		for (UseOfForceQuestionnaire useOfForceQuestionneaire : allQuestionnaires) {			
			// A resource whose PREVIOUS reference has no id part counts as a parent. Every other
			// resource is filed under the id part of its parent, so one parent key can collect
			// several children.
			if (Objects.isNull(useOfForceQuestionneaire.getPrevious().getId().getIdPart())) {
				parentQuestionnaires.add(useOfForceQuestionneaire);
			} else {
				childQuestionnaires.put(useOfForceQuestionneaire.getPrevious().getId().getIdPart(), useOfForceQuestionneaire);
			}
		}
	}


	/*
	 * Prepare default use of force questionnaire with predefined answers.
	 */
	private UseOfForceQuestionnaireDTO prepareDefaultQuestionnaireResponseDTO(CuraCitizen citizen) {
		UseOfForceQuestionnaireDTO useOfForceQuestionnaireDTO = new UseOfForceQuestionnaireDTO();
		// Only the citizen id and the answers are set; status, dates and type stay unset for the
		// user to fill in.
		useOfForceQuestionnaireDTO.citizenId = new FHIRId(citizen.getReference().getId());
		useOfForceQuestionnaireDTO.answers = prepareDefaultQuestionnaireAnswers(citizen);
		return useOfForceQuestionnaireDTO;
	}

	/*
	 * Prepare a JSON document as String to include in use of force questionnaire.
	 */
	private String prepareDefaultQuestionnaireAnswers(CuraCitizen citizen) {
		JsonObject defaultAnswers = new JsonObject();
		// The municipality field is added only when non-blank; otherwise the answers are the empty
		// JSON object "{}". The property key must match the field name used in the questionnaire
		// template.
		if (StringUtils.isNotBlank(UseOfForceHelper.getCitizenExecutiveActiveMunicipality(citizen))) {
			defaultAnswers.addProperty("section1-field1-municipality", UseOfForceHelper.getCitizenExecutiveActiveMunicipality(citizen));
		}
		return gson.toJson(defaultAnswers);
	}

	private void addHistoryOfStatusChange(UseOfForceQuestionnaire useOfForceQuestionnaire, UseOfForceQuestionnaireDTO useOfForceQuestionnaireDTO) {
		// A resource with no history always gets a first entry, even when the DTO status is null.
		if (CollectionUtils.isEmpty(useOfForceQuestionnaire.getHistoryOfStatusChanges())) {
			useOfForceQuestionnaire.addHistoryOfStatusChanges(getStatusChange(useOfForceQuestionnaireDTO));
		} else {
			// The last entry is taken as the current status. For example, a last status "A" with
			// DTO status "A" adds nothing, while a DTO status of null against "A" adds an entry
			// with a null status.
			String currentStatus = useOfForceQuestionnaire.getHistoryOfStatusChanges().get(useOfForceQuestionnaire.getHistoryOfStatusChanges().size() - 1).getStatus();
			String changedStatus = useOfForceQuestionnaireDTO.useOfForceStatus != null ? useOfForceQuestionnaireDTO.useOfForceStatus.getCode() : null;
			
			// save new status change if status is different
			if (!Objects.equals(currentStatus, changedStatus)) {
				useOfForceQuestionnaire.addHistoryOfStatusChanges(getStatusChange(useOfForceQuestionnaireDTO));
			}
		}
	}

	private HistoryOfStatusChanges getStatusChange(UseOfForceQuestionnaireDTO useOfForceQuestionnaireDTO) {
		HistoryOfStatusChanges statusChanges = new HistoryOfStatusChanges();
		statusChanges.setStatus(useOfForceQuestionnaireDTO.useOfForceStatus != null ? useOfForceQuestionnaireDTO.useOfForceStatus.getCode() : null);
		// Each entry records the practitioner from the current user context as the person who made
		// the change.
		statusChanges.setAuthor(userContext.getPractitionerReference());
		return statusChanges;
	}

	private void setAuthorAndUpdaterOnQuestionnaires(List<UseOfForceQuestionnaire> useOfForceQuestionnaires) {
		for (UseOfForceQuestionnaire useOfForceQuestionnaire : useOfForceQuestionnaires) {
			Reference<CuraPractitioner> practitioner = userContext.getPractitionerReference();
			// The author is set only when empty, so the original creator is kept across later
			// saves, while the last updater is overwritten on every save.
			if (useOfForceQuestionnaire.getAuthor().isEmpty()) {
				useOfForceQuestionnaire.setAuthor(practitioner);
			}
			useOfForceQuestionnaire.setLastUpdater(practitioner);
		}
	}

	private boolean isSchemaTypeToUpdate(String type) {
		// A blank or null type never qualifies, so a child without a type is saved without copied
		// fields.
		if (StringUtils.isBlank(type)) {
			return false;
		}
		// Exact comparison against three fixed type codes; any other type leaves the child's
		// dates, status and organization as they were.
		return type.equals(UseOfForceTypeEnum.SKEMA_C.getCode()) || type.equals(UseOfForceTypeEnum.BILAG_1.getCode())
				|| type.equals(UseOfForceTypeEnum.SKEMA_1_APPENDIX_136C_v20240801.getCode());
	}
	
	private void updateTimestamps(UseOfForceQuestionnaireDTO dto, UseOfForceQuestionnaire useOfForceQuestionnaire) throws ServiceException {
		// Single-resource counterpart of addTimestampToQuestionnaires, used by the
		// one-questionnaire read paths.
		ClientTimestampsDTO clientTimestamps = timestampService.getClientTimestamps(useOfForceQuestionnaire);
		dto.createdTimestamp = clientTimestamps.clientCreatedTimestamp;
		dto.updatedTimestamp = clientTimestamps.clientUpdatedTimestamp;
	}
}
