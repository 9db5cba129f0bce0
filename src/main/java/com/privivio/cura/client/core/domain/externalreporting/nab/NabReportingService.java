/*
 * Backs the NAB questionnaire: it builds a default response for a citizen, fills
 * treatment-activity answers from granted procedure requests, saves responses, and reads them back
 * with their latest NAB communication, author name and client timestamps. A save queues a NAB
 * communication request when the new status is completed, or when a completed response is amended.
 * FHIR reads and writes go through FhirServiceWrapper, resources become DTOs through
 * NabReportingMapper, and answer JSON is reshaped by NabReportingHelper. For record access, the
 * NAB JSON template is walked through pages and nested panels to collect dropdown and radiogroup
 * names, which the helper uses to turn stored answers into titled values.
 */
package com.privivio.cura.client.core.domain.externalreporting.nab;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.conceptmaps.NabActivityToNabTreatmentTypeMap;
import com.privivio.cura.services.api.configuration.integrations.sei.NabOrganizationsConfiguration;
import com.privivio.cura.services.api.externalreporting.ExternalReportingTemplateHelper;
import com.privivio.cura.services.api.realvaluesets.NabTreatmentType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.NabCommunication;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CommunicationChannelValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationReasonValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.CitizenConfiguration;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.hl7.fhir.instance.model.api.IBaseCoding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps no per-call state: every field is final. The mapper and helper are built inline, not
 * injected.
 */
public class NabReportingService {

    /**
     * Top-level answer keys holding dates as dd/MM/yyyy text; getDate parses them and
     * reloadQuestionnaireAnswers uses them as the search window.
     */
    private static final String COMPLETION_DATE = "completionDateNew";
    /**
     * Template property names and the panel type value used by the template walk: pages hold
     * elements, and an element whose type is panel holds its own elements.
     */
    private static final String ELEMENTS = "elements";
    private static final String PAGES = "pages";
    private static final String PANEL = "panel";
    private static final String REGISTRATION_DATE = "registrationDate";
    private static final String TYPE = "type";
    /**
     * Answer keys passed to hideInvisibleFields before answers are converted for record access.
     */
    private static final List<String> INVISIBLE_FIELDS_NAMES = Arrays.asList("schemaPersonCivilRegistrationIdentifier", "firstName", "surName", "initializedFromFhir");
    /**
     * Passed to returnNameForDropdownOrRadiogroup for every element the template walk checks.
     */
    private static final List<String> YEAR_DROPDOWNS = Arrays.asList("birthYear", "nABChildrenOwnYear");
    private static final Logger LOGGER = LoggerFactory.getLogger(NabReportingService.class);

    /**
     * The mapper also serves as the DTO-to-resource converter handed to dtoService.save.
     */
    private final NabReportingMapper nabReportingMapper = new NabReportingMapper();
    private final NabReportingHelper nabReportingHelper = new NabReportingHelper();
    private final DTOService<QuestionnaireResponseDTO, CuraQuestionnaireResponse> dtoService;
    private final UserContext userContext;
    private final TimestampService timestampService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ValueSetService valueSetService;
    private final ConceptMapService conceptMapService;
    private final SettingServiceWrapper settingServiceWrapper;
    private final LoginHierarchyService loginHierarchyService;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public NabReportingService(DTOService dtoService, TimestampService timestampService, UserContext userContext,
                               FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService, ConceptMapService conceptMapService,
                               SettingServiceWrapper settingServiceWrapper, LoginHierarchyService loginHierarchyService,
                               FeatureConfigurationService featureConfigurationService) {
        this.dtoService = dtoService;
        this.userContext = userContext;
        this.timestampService = timestampService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.valueSetService = valueSetService;
        this.conceptMapService = conceptMapService;
        this.settingServiceWrapper = settingServiceWrapper;
        this.loginHierarchyService = loginHierarchyService;
        this.featureConfigurationService = featureConfigurationService;
    }

    /**
     * Reads the template on every call; an IOException while reading becomes a ServiceException.
     */
    public String getNabQuestionnaireTemplateAsString() throws ServiceException {
        ExternalReportingTemplateHelper externalReportingTemplateHelper = new ExternalReportingTemplateHelper();

        try {
            return externalReportingTemplateHelper.getNabQuestionnaireTemplateAsString();
        } catch (IOException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Reads the citizen, then hands it, the citizen feature configuration and the matching NAB
     * organization to the helper, which builds the unsaved default response.
     */
    public QuestionnaireResponseDTO prepareNabQuestionnaireForCitizen(FHIRId citizenId) throws ServiceException {

        CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenId.getIdDt());

        CitizenConfiguration citizenConfiguration = featureConfigurationService.getFeatureConfiguration().getCitizenConfiguration();

        //ids of the configured NAB organizations, taken from between the brackets of each setting entry
        Set<String> nabOrganizationsRefId = settingServiceWrapper.getSetting(SettingItem.NAB_ORGANIZATIONS_CONFIGURATION,
                NabOrganizationsConfiguration.class, new NabOrganizationsConfiguration()).
                getNabOrganizations().stream().map(nabOrgName -> nabOrgName.substring(nabOrgName.indexOf("[") + 1, nabOrgName.lastIndexOf("]"))).collect(Collectors.toSet());


        //first organization in the login hierarchy that is a configured NAB organization
        CuraOrganization orgWithResponsibleHps = loginHierarchyService.getParentOrganizationHierarchy().stream().
                filter(org -> nabOrganizationsRefId.contains(org.getId().getIdPart())).
                findFirst().orElse(null);


        return nabReportingHelper.prepareDefaultQuestionnaireResponseDTO(citizen, citizenConfiguration, orgWithResponsibleHps);
    }

    /**
     * Refills the treatment-activity answers from granted procedure requests that start inside the
     * questionnaire's registration-to-completion window, and returns what the helper produces.
     */
    public ObjectNode reloadQuestionnaireAnswers(FHIRId citizenId, ObjectNode questionnaireAnswers) throws ServiceException {
        Optional<Date> registrationDate = getRegistrationDate(questionnaireAnswers);
        // Without a registration date there is no window start, so the answers come back untouched
        // and nothing is searched.
        if (registrationDate.isEmpty()) {
            return questionnaireAnswers;
        }

        ValueSet nabTreatmentTypeValueSet = valueSetService.getValueSetByDefinition(NabTreatmentType.class);
        CuraConceptMap domainToNabTreatmentTypeMap = conceptMapService.getConceptMapByDefinition(NabActivityToNabTreatmentTypeMap.class);
        // Only concept-map elements that have at least one target become search codings, each
        // built from the element's code system and code. An element with no target is never
        // searched for.
        IBaseCoding[] grantedActivitiesTypes = domainToNabTreatmentTypeMap.getElements().stream()
                .filter(element -> !element.getTargets().isEmpty())
                .map(element -> new CodingDt(element.getCodeSystem(), element.getCode()))
                .toArray(IBaseCoding[]::new);

        // A missing completion date means now, so the window ends at the end of today.
        Date completionDate = getCompletionDate(questionnaireAnswers).orElse(new Date());
        // Matches this citizen's requested or accepted grants with a mapped code, whose period
        // start falls between 00:00 of the registration day and the end of the completion day. For
        // example, registration 01/02/2021 and completion 15/02/2021 cover every start from the
        // first through the fifteenth inclusive.
        List<CuraGrantedProcedureRequest> grantedActivities = fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class,
                CuraGrantedProcedureRequest.SUBJECT.hasId(citizenId.getIdDt()),
                CuraGrantedProcedureRequest.STATUS.matches().values(ProcedureRequestStatusEnum.REQUESTED.getCode(), ProcedureRequestStatusEnum.ACCEPTED.getCode()),
                CuraGrantedProcedureRequest.CODE.exactly().codings(grantedActivitiesTypes),
                CuraGrantedProcedureRequest.PERIOD_START.afterOrEquals().second(DateUtil.getStartOfDay(registrationDate.get())),
                CuraGrantedProcedureRequest.PERIOD_START.beforeOrEquals().second(DateUtil.getEndOfDay(completionDate)));

        // The value set, map and completion date go along so the helper can translate each grant's
        // code into a NAB treatment type.
        return nabReportingHelper.setTreatmentActivitiesToQuestionnaireAnswers(
                questionnaireAnswers, completionDate, nabTreatmentTypeValueSet, domainToNabTreatmentTypeMap, grantedActivities);
    }

    private Optional<Date> getRegistrationDate(ObjectNode questionnaireAnswers) {
        return getDate(questionnaireAnswers, REGISTRATION_DATE);
    }

    private Optional<Date> getCompletionDate(ObjectNode questionnaireAnswers) {
        return getDate(questionnaireAnswers, COMPLETION_DATE);
    }

    /**
     * Returns empty only when the key is absent. A present but unparsable value throws an
     * unchecked IllegalArgumentException, not a ServiceException.
     */
    private Optional<Date> getDate(ObjectNode questionnaireAnswers, String key) {
        if (!questionnaireAnswers.has(key)) {
            return Optional.empty();
        }
        try {
            // The format is built per call, so no SimpleDateFormat instance is shared. It is
            // lenient by default, so "31/02/2021" rolls over to 3 March 2021 instead of failing.
            return Optional.of(new SimpleDateFormat("dd/MM/yyyy").parse(questionnaireAnswers.get(key).asText()));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Could not parse " + key, e);
        }
    }

    /**
     * The send decision is made before saving because it compares against the stored previous
     * version, which the save replaces. The result is re-read from the server, so it carries the
     * stored id, communication, author name and timestamps.
     */
    public QuestionnaireResponseDTO saveNabQuestionnaire(QuestionnaireResponseDTO qrDto) throws ServiceException {
        boolean shouldSendCommunicationRequest = isCommunicationRequestToBeSent(qrDto);

        FHIRId questionnaireId = saveQuestionnaire(qrDto);

        if (shouldSendCommunicationRequest) {
            createCommunicationRequestForQuestionnaire(questionnaireId.getReference(), qrDto);
        }

        return getNabQuestionnaire(questionnaireId);
    }

    /**
     * Decides whether to send from the new status and, for an existing response, from the status
     * currently stored.
     */
    boolean isCommunicationRequestToBeSent(QuestionnaireResponseDTO qrDto) throws ServiceException {
        if (qrDto == null) {
            return false;
        }

        // A DTO without an id is new, so it has no previous status to compare with.
        QuestionnaireResponseDTO oldQr = qrDto.id != null ? getOldQuestionnaireResponse(qrDto.id) : null;

        QuestionnaireResponseStatusEnum newQrStatus = qrDto.questionnaireStatus;

        // Every save with status completed sends, including saving an already completed response
        // again.
        if (newQrStatus.equals(QuestionnaireResponseStatusEnum.COMPLETED)) {
            return true;
        }

        // Only completed-to-amended sends otherwise. Old completed and new amended gives true; old
        // in-progress and new amended gives false; a new response that is amended gives false.
        return oldQr != null &&
                oldQr.questionnaireStatus.equals(QuestionnaireResponseStatusEnum.COMPLETED) &&
                newQrStatus.equals(QuestionnaireResponseStatusEnum.AMENDED);
    }

    /**
     * Maps the stored resource with the same mapper, so its status can be compared directly.
     */
    private QuestionnaireResponseDTO getOldQuestionnaireResponse(FHIRId qrId) throws ServiceException {
        CuraQuestionnaireResponse oldQr = fhirServiceWrapper.readWithId(CuraQuestionnaireResponse.class, qrId.getIdDt());
        return nabReportingMapper.map(oldQr);
    }

    /**
     * Builds a requested NAB communication request that points at the saved response. This is the
     * request that getSearchCriteriaForGenericCommunicationRequest later finds by medium and
     * payload.
     */
    private void createCommunicationRequestForQuestionnaire(Reference reference, QuestionnaireResponseDTO qrDto) throws ServiceException {
        GenericCommunicationRequest cr = new GenericCommunicationRequest();
        cr.addMedium(CommunicationChannelValueSet.NAB);
        cr.setReasonCode(CommunicationReasonValueSet.NAB);
        // The payload holds the saved response's reference; later lookups match on this exact
        // reference text.
        cr.addPayload(new GenericCommunicationRequest.Payload().setContent(new ResourceReferenceDt(reference.getId())));
        cr.setStatus(CommunicationRequestStatusEnum.REQUESTED);
        // The author was set to the current practitioner during saveQuestionnaire, which runs
        // before this, so requester and sender are the user who saved.
        cr.setRequester(qrDto.author);
        cr.setSender(qrDto.author);
        // requestedOn orders the requests when the latest one is picked for a response.
        cr.setRequestedOn(new Date(System.currentTimeMillis()));
        cr.setCitizen(qrDto.citizenId.getReference());
        // The citizen's bare id part doubles as the message subject.
        cr.setMessageSubject(qrDto.citizenId.getIdPart());

        fhirServiceWrapper.saveResource(cr);
    }

    private FHIRId saveQuestionnaire(QuestionnaireResponseDTO qrDto) throws ServiceException {
        // Runs before mapping, so the stored author and authored date always come from the current
        // user and clock, whatever the client sent.
        setAuthorAndAuthoredDateOnQuestionnaire(qrDto);

        return dtoService.save(qrDto, CuraQuestionnaireResponse.class, nabReportingMapper);
    }

    private void setAuthorAndAuthoredDateOnQuestionnaire(QuestionnaireResponseDTO qrDto) {
        qrDto.author = userContext.getPractitionerReference();
        qrDto.authoredDate = new Date(System.currentTimeMillis());
    }

    /**
     * Read, map, then enrich. The communication and author name need extra searches; the
     * timestamps come from the resource just read.
     */
    public QuestionnaireResponseDTO getNabQuestionnaire(FHIRId qrId) throws ServiceException {
        CuraQuestionnaireResponse nabQr = fhirServiceWrapper.readWithId(CuraQuestionnaireResponse.class, qrId.getIdDt());

        QuestionnaireResponseDTO qrDto = nabReportingMapper.map(nabQr);

        addNabCommunicationToDto(qrDto, nabQr);
        addAuthorNameToDto(qrDto);

        ClientTimestampsDTO clientTimestampsDto = timestampService.getClientTimestamps(nabQr);
        qrDto.updatedTimestamp = clientTimestampsDto.clientUpdatedTimestamp;
        qrDto.createdTimestamp = clientTimestampsDto.clientCreatedTimestamp;

        return qrDto;
    }

    /**
     * Loads every response for the citizen, with the latest NAB communication of each, then sorts
     * them and fills author names. The names are added after sorting, so they play no part in the
     * order.
     */
    public List<QuestionnaireResponseDTO> getAllNabQuestionnairesForCitizen(FHIRId citizenId) throws ServiceException {
        List<CuraQuestionnaireResponse> questionnaireResponseList = getQuestionnaireResponseList(citizenId);
        List<QuestionnaireResponseDTO> questionnaireResponseDtoList = getQuestionnaireResponseDtoList(questionnaireResponseList);
        sortQuestionnairesByStatusAndAuthoredDate(questionnaireResponseDtoList);
        addAuthorNamesToQuestionnaireDtoList(questionnaireResponseDtoList);
        return questionnaireResponseDtoList;
    }

    /**
     * Converts already loaded responses for record access. Unlike
     * getAllNabQuestionnairesForCitizen, no communications, timestamps or author names are added.
     */
    public List<QuestionnaireResponseDTO> mapNabQuestionnairesForRecordAccessToDTOs(List<CuraQuestionnaireResponse> questionnaireResponseList) throws ServiceException {
        List<QuestionnaireResponseDTO> questionnairesListForRecordAccess = new ArrayList<>();
        List<QuestionnaireResponseDTO> questionnaireResponseDtoList = nabReportingMapper.map(questionnaireResponseList);
        for (QuestionnaireResponseDTO questionnaireResponseDTO : questionnaireResponseDtoList) {
            questionnairesListForRecordAccess.add(getQuestionnaireForRecordAccess(questionnaireResponseDTO));
        }
        return questionnairesListForRecordAccess;
    }

    private List<CuraQuestionnaireResponse> getQuestionnaireResponseList(FHIRId citizenId) throws ServiceException {
        // Includes each response's subject resource in the same search.
        return fhirServiceWrapper.searchForType(CuraQuestionnaireResponse.class,
                List.of(CuraQuestionnaireResponse.INCLUDE_SUBJECT),
                getSearchCriteriaForQuestionnaire(citizenId));
    }

    private List<QuestionnaireResponseDTO> getQuestionnaireResponseDtoList(List<CuraQuestionnaireResponse> questionnaireResponseList) throws ServiceException {
        // Passes a map from response id to its latest communication, built by getNabCommunication,
        // together with timestampService.
        return nabReportingMapper.mapQuestionnaireReponseListToDtoList(questionnaireResponseList, getNabCommunication(questionnaireResponseList), timestampService);
    }

    private void sortQuestionnairesByStatusAndAuthoredDate(List<QuestionnaireResponseDTO> questionnaireResponseDtoList) {
        // Status sorts by enum declaration order, not alphabetically. Within one status, earlier
        // authored dates come first.
        questionnaireResponseDtoList.sort(Comparator.comparing(QuestionnaireResponseDTO::getQuestionnaireStatus)
                .thenComparing(QuestionnaireResponseDTO::getAuthoredDate));
    }

    private void addAuthorNamesToQuestionnaireDtoList(List<QuestionnaireResponseDTO> questionnaireResponseDtoList) throws ServiceException {
        for (QuestionnaireResponseDTO questionnaireDto : questionnaireResponseDtoList) {
            addAuthorNameToDto(questionnaireDto);
        }
    }

    /**
     * With a null citizen id no subject criterion is added, so the search has no filter.
     */
    private List<ICriterion<? extends IParam>> getSearchCriteriaForQuestionnaire(FHIRId citizenId) {
        List<ICriterion<? extends IParam>> criterions = new ArrayList<>();

        if (citizenId != null) {
            criterions.add(CuraQuestionnaireResponse.SUBJECT.hasId(citizenId.getIdDt()));
        }

        return criterions;
    }

    /**
     * Costs at least one communication-request search per response, plus one communication search
     * for each response that has a request. A response with no request maps to Optional.empty().
     */
    private Map<IdDt, Optional<NabCommunication>> getNabCommunication(List<CuraQuestionnaireResponse> questionnaireResponseList) throws ServiceException {
        Map<IdDt, Optional<NabCommunication>> nabCommunicationMap = new HashMap<>();
        for (CuraQuestionnaireResponse curaQr : questionnaireResponseList) {
            nabCommunicationMap.put(curaQr.getId(),
                    getLatestNabCommunicationForQuestionnaire(curaQr.getReference()));
        }

        return nabCommunicationMap;
    }

    /**
     * Takes the latest request first, then looks up the communication tied to that one request
     * only. Communications on older requests are never returned.
     */
    private Optional<NabCommunication> getLatestNabCommunicationForQuestionnaire(Reference qrIdReference) throws ServiceException {
        Optional<GenericCommunicationRequest> latestGenCr = getLatestCommunicationRequestForQuestionnaire(qrIdReference);

        if (latestGenCr.isPresent()) {
            return getNabCommunicationForLastRequest(latestGenCr.get().getReference());
        }

        return Optional.empty();
    }

    private Optional<GenericCommunicationRequest> getLatestCommunicationRequestForQuestionnaire(Reference qrIdReference) throws ServiceException {

        List<GenericCommunicationRequest> allGenCrList = getCommunicationRequestsForQuestionnaire(qrIdReference);

        if (allGenCrList == null || allGenCrList.isEmpty()) {
            return Optional.empty();
        }

        // Sorts the search result in place, newest requestedOn first, so index 0 is the latest
        // request.
        allGenCrList.sort(Comparator.comparing(GenericCommunicationRequest::getRequestedOn).reversed());

        return Optional.ofNullable(allGenCrList.get(0));
    }

    /**
     * A null reference gives an empty list and no search, which
     * getLatestCommunicationRequestForQuestionnaire turns into Optional.empty().
     */
    private List<GenericCommunicationRequest> getCommunicationRequestsForQuestionnaire(Reference qrIdReference) throws ServiceException {
        if (qrIdReference == null) {
            return Collections.emptyList();
        }

        return fhirServiceWrapper.searchForType(GenericCommunicationRequest.class,
                Collections.singletonList(GenericCommunicationRequest.INCLUDE_RECIPIENT),
                getSearchCriteriaForGenericCommunicationRequest(qrIdReference));
    }

    private List<ICriterion<? extends IParam>> getSearchCriteriaForGenericCommunicationRequest(Reference qrIdReference) {
        List<ICriterion<? extends IParam>> criterions = new ArrayList<>();

        criterions.add(GenericCommunicationRequest.MEDIUM.exactly().code(CommunicationChannelValueSet.NAB.getCode()));
        // Matches the payload by the reference text, the same form
        // createCommunicationRequestForQuestionnaire stores.
        criterions.add(GenericCommunicationRequest.Payload.CONTENT.exactly().identifier(new ResourceReferenceDt(qrIdReference.getId()).toString()));

        return criterions;
    }

    /**
     * Returns the first communication whose request detail points at the request. When several
     * match, the result follows the server's order.
     */
    private Optional<NabCommunication> getNabCommunicationForLastRequest(Reference<GenericCommunicationRequest> crRef) throws ServiceException {
        if (crRef.getId() == null) {
            return Optional.empty();
        }

        List<NabCommunication> commList = fhirServiceWrapper.searchForType(NabCommunication.class,
                Collections.singletonList(NabCommunication.INCLUDE_REQUESTDETAIL),
                NabCommunication.REQUESTDETAIL.hasId(crRef.getId().toVersionless()));

        if (commList.isEmpty()) {
            return Optional.empty();
        }

        return Optional.ofNullable(commList.get(0));
    }

    /**
     * getQuestionnaireForRecordAccess changes each DTO in place and returns it, so the returned
     * list holds the converted DTOs.
     */
    public List<QuestionnaireResponseDTO> getAllNabQuestionnairesForRecordAccessForCitizen(FHIRId citizenId) throws ServiceException {
        List<QuestionnaireResponseDTO> questionnaireResponseList = getAllNabQuestionnairesForCitizen(citizenId);
        List<QuestionnaireResponseDTO> questionnairesListForRecordAccess = new ArrayList<>();

        for (QuestionnaireResponseDTO questionnaireResponseDTO : questionnaireResponseList) {
            questionnairesListForRecordAccess.add(getQuestionnaireForRecordAccess(questionnaireResponseDTO));
        }
        return questionnaireResponseList;
    }

    /**
     * Loads the template fresh on every call. The helper calls then run in a fixed order: hide
     * invisible fields, build the name-to-title map, update answers using the dropdown names, then
     * produce record-access answers and the answer list.
     */
    private QuestionnaireResponseDTO getQuestionnaireForRecordAccess(QuestionnaireResponseDTO qrDto) throws ServiceException {

        Map<String, String> itemNameAndTitleMap = new HashMap<>();

        List<String> dropdownsAndRadiogroupsNames = new ArrayList<>();

        ObjectNode jsonObject;
        try {
            ExternalReportingTemplateHelper externalReportingTemplateHelper = new ExternalReportingTemplateHelper();
            jsonObject = externalReportingTemplateHelper.getNabQuestionnaireTemplateAsJson();
            // Collecting the dropdown names cannot throw; its failures are only logged. Only
            // reading the template raises a ServiceException.
            dropdownsAndRadiogroupsNames.addAll(getDropdownNamesForNab(jsonObject));
        } catch (IOException e) {
            throw new ServiceException(e);
        }

        nabReportingHelper.hideInvisibleFields(qrDto.questionnaireAnswers, INVISIBLE_FIELDS_NAMES);
        // Fills itemNameAndTitleMap from the template; both conversions below read that map, so
        // this call must come first.
        nabReportingHelper.mapNameAndTitleForJsonElement(itemNameAndTitleMap, jsonObject);
        nabReportingHelper.updateJSONAnswers(qrDto.questionnaireAnswers, jsonObject, dropdownsAndRadiogroupsNames);

        // questionnaireAnswers is replaced first, and the answer list is then built from the
        // replaced answers.
        qrDto.questionnaireAnswers = nabReportingHelper.getQuestionnaireAnswersForRecordAccess(qrDto.questionnaireAnswers, itemNameAndTitleMap);
        qrDto.questionnaireAnswerList = nabReportingHelper.getQuestionnaireAnswersListForRecordAccess(qrDto.questionnaireAnswers, itemNameAndTitleMap, jsonObject);

        return qrDto;
    }

    /**
     * Any failure while walking, such as a page that is not a JSON object, is logged. The names
     * gathered before it are still returned, so the list can be partial.
     */
    private List<String> getDropdownNamesForNab(ObjectNode jsonObject) {
        List<String> dropdownsAndRadiogroupsNames = new ArrayList<>();

        try {
            processJsonTemplate(jsonObject, dropdownsAndRadiogroupsNames);
        } catch (Exception ex) {
            LOGGER.error("Failed during getting all of dropdowns and radiogroups names (keys) from json report template (NAB): ", ex);
        }

        return dropdownsAndRadiogroupsNames;
    }

    /**
     * A template without pages yields no names.
     */
    private void processJsonTemplate(ObjectNode jsonObject, List<String> dropdownsAndRadiogroupsNames) {
        if (jsonObject.has(PAGES)) {
            JsonNode pages = jsonObject.get(PAGES);
            for (JsonNode pageNode : pages) {
                processPage((ObjectNode) pageNode, dropdownsAndRadiogroupsNames);
            }
        }
    }

    /**
     * Each top-level element is checked for a dropdown or radiogroup name, then handed to
     * processElement, which goes into panels.
     */
    private void processPage(ObjectNode pageEl, List<String> dropdownsAndRadiogroupsNames) {
        if (pageEl.has(ELEMENTS)) {
            JsonNode elements = pageEl.get(ELEMENTS);
            for (JsonNode elementNode : elements) {
                ObjectNode element = (ObjectNode) elementNode;

                // An empty string means the element gave no name to collect.
                String keyName = nabReportingHelper.returnNameForDropdownOrRadiogroup(element, YEAR_DROPDOWNS);
                if (!keyName.isEmpty()) {
                    dropdownsAndRadiogroupsNames.add(keyName);
                }

                processElement(element, dropdownsAndRadiogroupsNames);
            }
        }
    }

    /**
     * A panel's children go to processPanel. Any other element is checked for a name here.
     */
    private void processElement(ObjectNode element, List<String> dropdownsAndRadiogroupsNames) {
        if (element.has(TYPE) && element.get(TYPE).asText().equals(PANEL)) {
            JsonNode panelElements = element.get(ELEMENTS);
            for (JsonNode panelElementNode : panelElements) {
                processPanel((ObjectNode) panelElementNode, dropdownsAndRadiogroupsNames);
            }
        } else {
            String keyName = nabReportingHelper.returnNameForDropdownOrRadiogroup(element, YEAR_DROPDOWNS);
            if (!keyName.isEmpty()) {
                dropdownsAndRadiogroupsNames.add(keyName);
            }
        }
    }

    /**
     * Recurses through panels nested to any depth. Only leaf elements are checked for names.
     */
    private void processPanel(ObjectNode panelEl, List<String> dropdownsAndRadiogroupsNames) {
        if (panelEl.has(TYPE) && panelEl.get(TYPE).asText().equals(PANEL)) {
            JsonNode panelElements = panelEl.get(ELEMENTS);
            for (JsonNode purePanelElementNode : panelElements) {
                // Children that are not JSON objects are skipped here, so nested panels do not
                // fail on them.
                if (purePanelElementNode instanceof ObjectNode) {
                    processPanel((ObjectNode) purePanelElementNode, dropdownsAndRadiogroupsNames);
                }
            }
        } else {
            String keyName = nabReportingHelper.returnNameForDropdownOrRadiogroup(panelEl, YEAR_DROPDOWNS);
            if (!keyName.isEmpty()) {
                dropdownsAndRadiogroupsNames.add(keyName);
            }
        }
    }

    /**
     * Adds the newest communication, or empty, so the mapper fills the DTO's communication fields
     * for a single response.
     */
    private void addNabCommunicationToDto(QuestionnaireResponseDTO qrDto, CuraQuestionnaireResponse qr) throws ServiceException {
        Optional<NabCommunication> latestComm = getLatestNabCommunicationForQuestionnaire(qr.getReference());
        nabReportingMapper.addNabCommunicationToDto(qrDto, latestComm);
    }

    /**
     * Leaves authorName unchanged when the author has no id or no practitioner matches.
     */
    private void addAuthorNameToDto(QuestionnaireResponseDTO qrDto) throws ServiceException {
        setAuthorNameToPractitionerName(qrDto, getPractitionersByAuthor(qrDto.author));
    }

    private void setAuthorNameToPractitionerName(QuestionnaireResponseDTO qrDto, List<CuraPractitioner> curaPractitioners) {
        if (isCuraPractitionerFound(curaPractitioners)) {
            // Uses the first match from the search by resource id.
            qrDto.authorName = getPractitionerName(curaPractitioners.get(0));
        }
    }

    /**
     * An author with no reference, id or id part gives an empty list and no search.
     */
    private List<CuraPractitioner> getPractitionersByAuthor(Reference<CuraPractitioner> authorRef) throws ServiceException {
        if (hasAuthorId(authorRef)) {
            return getPractitionersById(authorRef.getId().getIdPart());
        } else {
            return new ArrayList<>();
        }
    }

    private boolean hasAuthorId(Reference<CuraPractitioner> authorRef) {
        return authorRef != null && authorRef.getId() != null && authorRef.getId().getIdPart() != null;
    }

    private List<CuraPractitioner> getPractitionersById(String idPart) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraPractitioner.class, CuraPractitioner.RES_ID.matches().values(idPart));
    }

    private String getPractitionerName(CuraPractitioner curaPractitioner) {
        Name authorNameDt = curaPractitioner.getName();
        // The name is given, a space, then family, each as its getter returns it. A practitioner
        // without a name gives an empty string.
        return authorNameDt != null ? authorNameDt.getGiven() + " " + authorNameDt.getFamily() : "";
    }

    private boolean isCuraPractitionerFound(List<CuraPractitioner> curaPractitioners) {
        return curaPractitioners != null && !curaPractitioners.isEmpty();
    }

}
