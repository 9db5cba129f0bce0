/*
 * Loads, saves and lists Boform questionnaire responses stored as FHIR resources, and turns them
 * into DTOs. Listing runs one or two FHIR searches through fhirServiceWrapper, may add responses
 * stored without a type, can narrow the result to the instr answers of an organization tree, sorts
 * in place, and maps with client timestamps. Saving goes through dtoService with the shared mapper
 * and then rereads the stored resource. Record-access variants also merge each DTO's answers with
 * the JSON template of its type through reportingHelper. New questionnaires get default answers
 * built from the citizen and the login organization.
 */
package com.privivio.cura.client.core.domain.externalreporting.boform;

import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.externalreporting.ReportingHelper;
import com.privivio.cura.client.core.domain.externalreporting.boform.dto.BoformQuestionnaireResponseDTO;
import com.privivio.cura.client.core.domain.externalreporting.boform.dto.BoformQuestionnaireTypeEnum;
import com.privivio.cura.client.core.domain.externalreporting.boform.dto.BoformReportingMapper;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.externalreporting.ExternalReportingTemplateHelper;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.BoformQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class BoformReportingService {

	public static final String CPR = "cpr";
	public static final String INSTR = "instr";
	/**
	 * Written as the instr answer when the login organization is null or has no DST_ID identifier.
	 */
	public static final String INSTR_DEFAULT_VALUE = "00000";
	public static final String REF_MODE = "refMode";
	public static final String HOW_PRINTING_OCCURED = "howPrintingOccured";
	public static final String PRINTING_TO = "printingTo";
	public static final String STAY = "stay";

	/**
	 * getQuestionnaireForRecordAccess copies these keys together with REJECT_ANSWERS_KEYS into one
	 * new list for reportingHelper.updateJSONAnswers, so this fixed-size list itself is never
	 * changed.
	 */
	private static final List<String> STAY_ANSWERS_KEYS = Arrays.asList(REF_MODE, HOW_PRINTING_OCCURED, PRINTING_TO, STAY);
	protected static final List<String> REJECT_ANSWERS_KEYS = Arrays.asList("availableRoom", "targetGroupSocialServices", "targetGroupShelter", "targetGroupReason", "rejectReason",
			"referredTo");

	/**
	 * Created here, not injected. The same instance maps resources to DTOs when reading and is
	 * passed to dtoService.save when writing.
	 */
	private final BoformReportingMapper boformReportingMapper = new BoformReportingMapper();

	private final ReportingHelper reportingHelper = new ReportingHelper();

	/**
	 * Receives the raw DTOService from the constructor and is used only by saveQuestionnaire.
	 */
	private final DTOService<BoformQuestionnaireResponseDTO, BoformQuestionnaireResponse> dtoService;

	private final TimestampService timestampService;

	/**
	 * Supplies the login organization whose DST_ID identifier becomes the default instr answer.
	 */
	private final UserContext userContext;

	private final OrganizationService organizationService;

	private final FhirServiceWrapper fhirServiceWrapper;

	@Inject
	public BoformReportingService(DTOService dtoService, TimestampService timestampService, UserContext userContext, OrganizationService organizationService, FhirServiceWrapper fhirServiceWrapper) {
		this.dtoService = dtoService;
		this.timestampService = timestampService;
		this.userContext = userContext;
		this.organizationService = organizationService;
		this.fhirServiceWrapper = fhirServiceWrapper;
	}

	/**
	 * Returns the template text for the given type code. An IOException while reading it is
	 * rethrown wrapped in ServiceException.
	 */
	public String getBoformQuestionnaireAsString(String type) throws ServiceException {
		try {
			return ExternalReportingTemplateHelper.getBoformQuestionnaireTemplateAsString(type);
		} catch (IOException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Builds an unsaved DTO. The citizen is read only to fill citizenId and the default cpr and
	 * instr answers, and nothing is written to FHIR.
	 */
	public BoformQuestionnaireResponseDTO prepareBoformQuestionnaireForCitizen(FHIRId citizenId) throws ServiceException {
		CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenId.getIdDt());
		return prepareDefaultQuestionnaireResponseDTO(citizen);
	}

	private BoformQuestionnaireResponseDTO prepareDefaultQuestionnaireResponseDTO(CuraCitizen citizen) throws ServiceException {
		BoformQuestionnaireResponseDTO responseDTO = new BoformQuestionnaireResponseDTO();
		// citizenId comes from the loaded resource's reference, not from the argument.
		responseDTO.citizenId = new FHIRId(citizen.getReference().getId());
		responseDTO.questionnaireAnswers = prepareDefaultQuestionnaireAnswers(citizen);
		return responseDTO;
	}

	/**
	 * Saves, then reads back by the returned id, so the DTO reflects the stored resource and
	 * carries its client created and updated timestamps.
	 */
	public BoformQuestionnaireResponseDTO saveBoformQuestionnaire(BoformQuestionnaireResponseDTO boformQuestionnaireResponseDTO) throws ServiceException {
		FHIRId fhirId = this.saveQuestionnaire(boformQuestionnaireResponseDTO);
		return getBoformQuestionnaire(fhirId);
	}

	public List<BoformQuestionnaireResponseDTO> getAllBoformQuestionnairesForCitizen(FHIRId citizenId) throws ServiceException {
		// All other arguments are null, so there are no date, status or type criteria and no
		// institution filter. Every response for this subject is returned, including those without
		// a type.
		return getAllBoformQuestionnairesForConditions(citizenId,null,null,null,null,null);
	}

	/**
	 * Collects the DST ids of the organization and all its descendants, then lists responses for
	 * any citizen whose instr answer is one of them.
	 */
	public List<BoformQuestionnaireResponseDTO> getAllBoformQuestionnairesByOrganizationTree(FHIRId organizationId,Date fromDate,Date toDate,List<String> listStatus,String boformType) throws ServiceException {
		List<String> dstIds = getDSTIdsByParentOrganization(organizationId);
		return  getAllBoformQuestionnairesForConditions(null,fromDate,toDate,listStatus,boformType,dstIds);
	}

	public List<BoformQuestionnaireResponseDTO> getAllBoformQuestionnairesForConditions(FHIRId citizenId,Date fromDate,Date toDate,List<String> listStatus,String boformType,List<String> dstIds) throws ServiceException {

		List<BoformQuestionnaireResponse> boformQuestionnaireResponses;
		List<BoformQuestionnaireResponseDTO> boformQuestionnaireResponseDTOS = new ArrayList<>();
		List<BoformQuestionnaireResponse> boformQuestionnaireResponsesAfterFilter=new ArrayList<>();

		boformQuestionnaireResponses = getBoformQuestionnaireResponses(citizenId,fromDate,toDate,listStatus,boformType);

		// A type search matches only the stored code, which excludes STAY responses saved with no
		// type, and this second search adds those. The two cannot overlap, because one needs the
		// code and the other needs it to be missing.
		if (BoformQuestionnaireTypeEnum.STAY.code().equals(boformType)) {
			boformQuestionnaireResponses.addAll(getAllOldStayBoformQuestionnaires(citizenId,fromDate,toDate,listStatus));
		}

		// Null or empty dstIds leaves the list unfiltered. Otherwise a response is kept only if
		// its first instr answer, as text, is in dstIds. A response with no instr answer gives
		// null, which ids from getDSTIdsByParentOrganization never contain.
		if(dstIds!=null && !dstIds.isEmpty()){

			List<BoformQuestionnaireResponse> linkBoformQuestionnaireResponses = boformQuestionnaireResponses.stream().filter(
					boformQuestionnaireResponse -> dstIds.contains(retrieveAnswerValueByLinkId(boformQuestionnaireResponse.getGroup().getQuestions(), INSTR))
			).collect(Collectors.toList());

			boformQuestionnaireResponsesAfterFilter.addAll(linkBoformQuestionnaireResponses);
		}else{
			boformQuestionnaireResponsesAfterFilter.addAll(boformQuestionnaireResponses);
		}

		// The sort runs before mapping, so the mapper receives the ordered list.
		sortQuestionnairesByStatusAndEnrollmentDate(boformQuestionnaireResponsesAfterFilter);

		// The mapper adds to boformQuestionnaireResponseDTOS, the list returned below, attaching
		// timestamps from timestampService.
		boformReportingMapper.mapBoformQuestionnaireDtosWithTimestamp(boformQuestionnaireResponsesAfterFilter, boformQuestionnaireResponseDTOS, timestampService);

		return boformQuestionnaireResponseDTOS;
	}

	private List<BoformQuestionnaireResponse> getBoformQuestionnaireResponses(FHIRId citizenId,Date fromDate,Date toDate,List<String> listStatus,String boformType) throws ServiceException {
		List<BoformQuestionnaireResponse> boformQuestionnaireResponses;
		List<ICriterion<? extends IParam>> icriteria = buildBoformSearchCriteria(citizenId,fromDate,toDate,false,listStatus,boformType);
		boformQuestionnaireResponses = fhirServiceWrapper.searchForType(BoformQuestionnaireResponse.class, icriteria);
		// with a date range, also include responses that have no printing date
		if(fromDate!=null && toDate!=null){
			// This second search swaps the printing-date lower bound for a missing-date check, so
			// the two results are disjoint and addAll adds no duplicates.
			List<ICriterion<? extends IParam>> iCriteriaForPrintingDateNull = buildBoformSearchCriteria(citizenId,fromDate,toDate,true,listStatus,boformType);
			List<BoformQuestionnaireResponse> boformQuestionnaireResponsesPrintingDateNull = fhirServiceWrapper.searchForType(BoformQuestionnaireResponse.class, iCriteriaForPrintingDateNull);
			boformQuestionnaireResponses.addAll(boformQuestionnaireResponsesPrintingDateNull);
		}
		return boformQuestionnaireResponses;
	}

	/**
	 * Runs the same two-step search as getBoformQuestionnaireResponses, but only for responses
	 * stored without a type.
	 */
	private List<BoformQuestionnaireResponse> getAllOldStayBoformQuestionnaires(FHIRId citizenId,Date fromDate,Date toDate,List<String> listStatus) throws ServiceException {
		List<BoformQuestionnaireResponse> boformQuestionnaireResponses;
		List<ICriterion<? extends IParam>> icriteria = buildBoformSearchCriteriaForOldStayQuestionnaires(citizenId,fromDate,toDate,false,listStatus);
		boformQuestionnaireResponses = fhirServiceWrapper.searchForType(BoformQuestionnaireResponse.class, icriteria);
		if(fromDate!=null && toDate!=null){
			List<ICriterion<? extends IParam>> iCriteriaForPrintingDateNull = buildBoformSearchCriteriaForOldStayQuestionnaires(citizenId,fromDate,toDate,true,listStatus);
			List<BoformQuestionnaireResponse> boformQuestionnaireResponsesPrintingDateNull = fhirServiceWrapper.searchForType(BoformQuestionnaireResponse.class, iCriteriaForPrintingDateNull);
			boformQuestionnaireResponses.addAll(boformQuestionnaireResponsesPrintingDateNull);
		}
		return boformQuestionnaireResponses;
	}

	/**
	 * Sorts the caller's list in place. Null entries go last, and the rest are ordered by
	 * ascending status, then newest enrollment date first. For example, two responses with equal
	 * status enrolled on day 3 and day 9 come out as day 9, then day 3.
	 */
	public void sortQuestionnairesByStatusAndEnrollmentDate(List<BoformQuestionnaireResponse> boformQuestionnaireResponses) {

		Collections.sort(boformQuestionnaireResponses
				,Comparator.nullsLast(Comparator.comparing(BoformQuestionnaireResponse::getStatus)
						.thenComparing(BoformQuestionnaireResponse::getEnrollmentDate,Comparator.reverseOrder())
				));
	}

	/**
	 * Returns the id of the saved resource, which saveBoformQuestionnaire then rereads.
	 */
	private FHIRId saveQuestionnaire(BoformQuestionnaireResponseDTO boformQuestionnaireResponseDTO) throws ServiceException {
		return dtoService.save(boformQuestionnaireResponseDTO, BoformQuestionnaireResponse.class, boformReportingMapper);
	}

	/**
	 * Reads and maps the resource, then copies the client created and updated timestamps from
	 * timestampService onto the DTO.
	 */
	public BoformQuestionnaireResponseDTO getBoformQuestionnaire(FHIRId fhirId) throws ServiceException {
		BoformQuestionnaireResponse boformQuestionnaireResponse = fhirServiceWrapper.readWithId(BoformQuestionnaireResponse.class, fhirId.getIdDt());
		BoformQuestionnaireResponseDTO boformQuestionnaireResponseDTO = boformReportingMapper.map(boformQuestionnaireResponse);
		ClientTimestampsDTO timeStampsForQuestionnaire = timestampService.getClientTimestamps(boformQuestionnaireResponse);
		boformQuestionnaireResponseDTO.updatedTimestamp = timeStampsForQuestionnaire.clientUpdatedTimestamp;
		boformQuestionnaireResponseDTO.createdTimestamp = timeStampsForQuestionnaire.clientCreatedTimestamp;
		return boformQuestionnaireResponseDTO;
	}

	/**
	 * The default answers form a JSON object with exactly two fields: instr from the login
	 * organization and cpr from the citizen's identifier value.
	 */
	private ObjectNode prepareDefaultQuestionnaireAnswers(CuraCitizen citizen) throws ServiceException {
		ObjectNode jsonNodes = JacksonParser.getObjectMapper().createObjectNode();
		addPropertyInstr(jsonNodes);
		jsonNodes.put(CPR, citizen.getIdentifier().getValue());
		return jsonNodes;
	}

	private void addPropertyInstr(ObjectNode jsonNodes) throws ServiceException {

		// A null organization is treated as one with no identifiers, so the default value is
		// written instead of failing.
		CuraOrganization organization = organizationService.findOrganizationById(userContext.getLoginOrganization().getId());
		List<Identifier> identifiers = organization != null ? organization.getIdentifiers() : new ArrayList<Identifier>();
		// Only the first identifier whose system equals the DST_ID value counts.
		Optional<Identifier> identifierOptional = identifiers.stream().filter(identifier -> SORIdentifierTypeEnum.DST_ID.value().equals(identifier.getSystem())).findFirst();

		jsonNodes.put(INSTR,identifierOptional.isPresent() ? identifierOptional.get().getValue() : INSTR_DEFAULT_VALUE);
	}

	/**
	 * Builds the FHIR search. With printingDateIsNull true it asks only for responses without a
	 * printing date; otherwise, when fromDate and toDate are set, it asks for a printing date on
	 * or after fromDate.
	 */
	private List<ICriterion<? extends IParam>> buildBoformSearchCriteria(FHIRId citizenId,Date fromDate,Date toDate,boolean printingDateIsNull,List<String> listStatus,String boformType) {
		List<ICriterion<? extends IParam>> icriteria = new ArrayList<>();

		if (citizenId != null) {
			icriteria.add(BoformQuestionnaireResponse.SUBJECT.hasId(citizenId.getIdPart()));
		}
		// Whenever fromDate is set, the enrollment date is bounded above by toDate. A lower
		// enrollment bound is added only for the REJECT type, and other types rely on the
		// printing-date condition below.
		if(fromDate!=null){
			if(boformType!=null && boformType.equals(BoformQuestionnaireTypeEnum.REJECT.code())){
				icriteria.add(BoformQuestionnaireResponse.ENROLLMENTDATE.afterOrEquals().day(fromDate));
			}
			icriteria.add(BoformQuestionnaireResponse.ENROLLMENTDATE.beforeOrEquals().day(toDate));
		}
		if (printingDateIsNull){
			icriteria.add(BoformQuestionnaireResponse.PRINTINGDATE.isMissing(true));
		}else if (fromDate != null && toDate != null) {
			icriteria.add(BoformQuestionnaireResponse.PRINTINGDATE.afterOrEquals().day(fromDate));
		}

		// An empty status list adds no criterion, the same as null.
		if (listStatus != null && !listStatus.isEmpty()) {
			icriteria.add(BoformQuestionnaireResponse.STATUS.matchesExactly().values(listStatus));
		}

		// A null type means any type, including responses stored without one.
		if (boformType != null) {
			icriteria.add(BoformQuestionnaireResponse.BOFORMTYPE.exactly().code(boformType));
		}
		return icriteria;
	}

	// stay questionnaires that were stored without a type
	private List<ICriterion<? extends IParam>> buildBoformSearchCriteriaForOldStayQuestionnaires(FHIRId citizenId,Date fromDate,Date toDate,boolean printingDateIsNull,List<String> listStatus) {
		// The type is passed as null, so no code criterion is added and the REJECT enrollment
		// bound never applies. The missing-type criterion takes the place of the code criterion.
		List<ICriterion<? extends IParam>> icriteria = buildBoformSearchCriteria(citizenId,fromDate,toDate,printingDateIsNull,listStatus,null);
		icriteria.add(BoformQuestionnaireResponse.BOFORMTYPE.isMissing(true));
		return icriteria;
	}

	/**
	 * Lists the citizen's responses of every type without an institution filter, then enriches
	 * each one with template data.
	 */
	public List<BoformQuestionnaireResponseDTO> getAllBoformQuestionnairesForRecordAccessForCitizen(FHIRId citizenId, Date fromDate, Date toDate, List<String> listStatus) throws ServiceException {
		List<BoformQuestionnaireResponseDTO> responseDTOS = getAllBoformQuestionnairesForConditions(citizenId, fromDate, toDate, listStatus,null,null);
		List<BoformQuestionnaireResponseDTO> responseDTOSWithTemplateJsonData = new ArrayList<>();

		for (BoformQuestionnaireResponseDTO boformQuestionnaireResponseDTO :
				responseDTOS) {
			BoformQuestionnaireResponseDTO boformQuestionnaireDtoWithTemplateData = getQuestionnaireForRecordAccess(boformQuestionnaireResponseDTO);
			responseDTOSWithTemplateJsonData.add(boformQuestionnaireDtoWithTemplateData);
		}

		return responseDTOSWithTemplateJsonData;
	}

	/**
	 * Applies the same enrichment to responses the caller has already loaded, and runs no search
	 * here.
	 */
	public List<BoformQuestionnaireResponseDTO> mapBoformQuestionnairesForRecordAccessToDTO(List<BoformQuestionnaireResponse> boformQuestionnaireResponses) throws ServiceException {
		List<BoformQuestionnaireResponseDTO> boformQuestionnaireDtos = boformReportingMapper.map(boformQuestionnaireResponses);
		List<BoformQuestionnaireResponseDTO> responseDTOSWithTemplateJsonData = new ArrayList<>();

		for (BoformQuestionnaireResponseDTO boformQuestionnaireResponseDTO :
				boformQuestionnaireDtos) {
			BoformQuestionnaireResponseDTO boformQuestionnaireDtoWithTemplateData = getQuestionnaireForRecordAccess(boformQuestionnaireResponseDTO);
			responseDTOSWithTemplateJsonData.add(boformQuestionnaireDtoWithTemplateData);
		}

		return responseDTOSWithTemplateJsonData;
	}

	/**
	 * Modifies and returns the same DTO. Its answers are replaced by the record-access form built
	 * from the template of its own type code.
	 */
	private BoformQuestionnaireResponseDTO getQuestionnaireForRecordAccess(BoformQuestionnaireResponseDTO boformQuestionnaireResponseDTO) throws ServiceException {
		HashMap<String, String> nameTitleMap = new HashMap<>();
		ObjectNode jsonNode;
		List<String> answersKeys = new ArrayList<>();
		// Stay and reject keys are always combined, whatever the questionnaire's type.
		answersKeys.addAll(STAY_ANSWERS_KEYS);
		answersKeys.addAll(REJECT_ANSWERS_KEYS);
		try {
			// If a template fails to load, the whole listing stops, because the wrapped
			// ServiceException propagates out of the caller's loop.
			ExternalReportingTemplateHelper externalReportingTemplateHelper = new ExternalReportingTemplateHelper();
			jsonNode = externalReportingTemplateHelper.getBoformQuestionnaireTemplateAsJson(boformQuestionnaireResponseDTO.questionnaireType.getCoding().getCode());

		} catch (IOException e) {
			throw new ServiceException(e);
		}
		// nameTitleMap starts empty and is passed here together with the template. This call must
		// therefore come before getQuestionnaireAnswersForRecordAccess, which reads the map.
		reportingHelper.mapNameAndTitleForJsonElement(nameTitleMap, jsonNode);
		reportingHelper.updateJSONAnswers(boformQuestionnaireResponseDTO.questionnaireAnswers, jsonNode, answersKeys);
		boformQuestionnaireResponseDTO.questionnaireAnswers = reportingHelper.getQuestionnaireAnswersForRecordAccess(boformQuestionnaireResponseDTO.questionnaireAnswers, nameTitleMap);
		return boformQuestionnaireResponseDTO;
	}

	/**
	 * Returns one entry for each organization that has a DST_ID identifier, parent first and then
	 * the descendants in lookup order. Duplicate ids are kept, which does no harm to the contains
	 * check.
	 */
	private List<String> getDSTIdsByParentOrganization(FHIRId parentOrganizationId) throws ServiceException {
		List<String> result = new ArrayList<>();

		List<CuraOrganization> allOrganizations = new ArrayList<>();
		CuraOrganization curParentOrganization = organizationService.findOrganizationById(parentOrganizationId.getIdDt());
		allOrganizations.add(curParentOrganization);
		List<CuraOrganization> childrenOrgs = organizationService.findAllChildrenRecursively(parentOrganizationId.getIdDt());
		allOrganizations.addAll(childrenOrgs);

		for (CuraOrganization organization : allOrganizations) {
			String id = getOrganizationDSTId(organization);
			if (id != null) {
				result.add(id);
			}
		}

		return result;
	}

	/**
	 * Returns the first DST_ID identifier value, or null so that the caller skips organizations
	 * without one.
	 */
	private String getOrganizationDSTId(CuraOrganization organization) {
		for (Identifier identifier : organization.getIdentifiers()) {
			if (SORIdentifierTypeEnum.DST_ID.value().equals(identifier.getSystem())) {
				return identifier.getValue();
			}
		}

		return null;
	}

	/**
	 * Scans the questions in order and returns, via toString, the first answer of the first
	 * matching question that has answers. A matching question with no answers is passed over, and
	 * the result is null when nothing matches.
	 */
	private String retrieveAnswerValueByLinkId(List<BoformQuestionnaireResponse.GroupQuestion> questions, String linkId) {
		for (BoformQuestionnaireResponse.GroupQuestion question : questions) {
			if (linkId.equals(question.getLinkId()) && !question.getAnswers().isEmpty()) {
				return question.getAnswers().get(0).getValue().toString();
			}
		}
		return null;
	}

}
