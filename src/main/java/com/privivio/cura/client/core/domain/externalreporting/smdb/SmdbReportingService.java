package com.privivio.cura.client.core.domain.externalreporting.smdb;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.HashMultimap;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.externalreporting.smdb.dto.SmdbQuestionnaireResponseDTO;
import com.privivio.cura.client.core.domain.externalreporting.smdb.dto.SmdbReportDTO;
import com.privivio.cura.client.core.domain.externalreporting.smdb.dto.SmdbReportingMapper;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.configuration.municipality.MunicipalityInformation;
import com.privivio.cura.services.api.externalreporting.ExternalReportingTemplateHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.SmdbCommunication;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.CommunicationChannelValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationReasonValueSet;
import com.privivio.cura.services.api.valuesets.SmdbQuestionnaireType;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.collections4.IteratorUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service that contains functionality for retrieving and saving SMDB questionnaire responses and reports in the system.
 */
public class SmdbReportingService {
  private static final Logger LOGGER = LoggerFactory.getLogger(SmdbReportingService.class);
  private static final String PAGES = "pages";
  private static final String ELEMENTS = "elements";
  private static final List<String> INVISIBLE_FIELDS_NAMES = Arrays.asList("PersonIdentifikator", "PersonNavn", "IsDetached");
  private static final List<SmdbQuestionnaireType> SUPPLIER_SCHEMA_TYPES = Arrays.asList(SmdbQuestionnaireType.INDS, SmdbQuestionnaireType.YDEL, SmdbQuestionnaireType.UDSK);
  private static final String SEX_KEY = "PersonKoenKode";
  private static final String START_DATE_KEY = "TilbudTilknyttetBehandlingStartDato";
  private static final String DATE_REGEX = "\\d{2}/\\d{2}/\\d{4}";

  private final SmdbReportingMapper mapper = new SmdbReportingMapper();
  private final SmdbReportingHelper helper = new SmdbReportingHelper();
  private final DTOService<SmdbQuestionnaireResponseDTO, SmdbQuestionnaireResponse> dtoService;
  private final TimestampService timestampService;
  private final UserContext userContext;
  private final FhirServiceWrapper fhirServiceWrapper;

  /**
   * Creates a new SmdbReportingService.
   */
  @Inject
  public SmdbReportingService(DTOService dtoService, TimestampService timestampService, UserContext userContext, FhirServiceWrapper fhirServiceWrapper) {
    this.dtoService = dtoService;
    this.timestampService = timestampService;
    this.userContext = userContext;
    this.fhirServiceWrapper = fhirServiceWrapper;
  }

  /**
   * Returns an SMDB questionnaire template for report building.
   *
   * @param schemaFilename the name of the schema from which you want to get a template for the questionnaire
   * @return the questionnaire template from json file as string
   * @throws ServiceException ServiceException
   */
  public String getSmdbQuestionnaireAsString(String schemaFilename) throws ServiceException {
    try {
      return ExternalReportingTemplateHelper.getSmdbQuestionnaireTemplateAsString(schemaFilename);
    } catch (IOException e) {
      throw new ServiceException(e);
    }
  }

  /**
   * Returns a list of SmdbQuestionnaireResponse DTOs populated with default values from a citizen.
   *
   * @param citizenId            FHIRId of the citizen
   * @param questionnaireEnumKey enum value as string of type to obtain questionnaire
   * @param muniInfo             municipality information to prepopulate questionnaire with
   * @return a list of SmdbQuestionnaireResponse DTOs populated with default values
   * @throws ServiceException ServiceException
   */
  public List<SmdbQuestionnaireResponseDTO> getPredefinedQuestionnairesForCitizen(FHIRId citizenId, List<String> questionnaireEnumKey,
                                                                                  MunicipalityInformation muniInfo) throws ServiceException {
    List<SmdbQuestionnaireResponseDTO> dtos = new ArrayList<>();
    CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenId.getIdDt());
    // Each key must be an exact SmdbQuestionnaireType constant name, or valueOf throws
    // IllegalArgumentException. One DTO is produced for each key in input order, duplicates
    // included.
    questionnaireEnumKey.forEach(key -> dtos.add(helper.prepareDefaultQuestionnaireResponseDTO(citizen, SmdbQuestionnaireType.valueOf(key), muniInfo)));
    return dtos;
  }

  /**
   * Returns the citizens's SMDB reports.
   *
   * @param citizenId the FHIRId of the citizen
   * @return a list of reports
   * @throws ServiceException ServiceException
   */
  public List<SmdbReportDTO> getCitizenReportsDTO(FHIRId citizenId, Date citizenCreatedInGroupDate, Date citizenArchivedFromGroupDate) throws ServiceException {
    // The report list is already sorted and already has previousCompletedReportEndDate filled in
    // from all reports, including the ones this filter removes.
    return getCitizenReportsDTO(citizenId).stream()
        .filter(reportDTO -> isDateBetween(citizenCreatedInGroupDate, citizenArchivedFromGroupDate, reportDTO.requestedDate))
        .collect(Collectors.toList());
  }

  /**
   * Returns the citizens's SMDB questionnaires.
   * This method is used only for viewing SMDB reports with RecordAccess. It hides certain fields of the report.
   *
   * @param responses List of all SmdbQuestionnaires of the citizen
   * @return a list of questionnaire response DTOs
   * @throws ServiceException ServiceException
   */
  public List<SmdbQuestionnaireResponseDTO> mapSmdbQuestionnairesForRecordAccessToDTO(List<SmdbQuestionnaireResponse> responses) throws ServiceException {
    List<SmdbQuestionnaireResponseDTO> results = mapper.map(responses);
    List<SmdbQuestionnaireResponseDTO> smdbQuestionnairesDtos = new ArrayList<>();
    Map<?, ClientTimestampsDTO> timestamps = timestampService.getClientTimestamps(responses);
    for (SmdbQuestionnaireResponseDTO smdbQuestionnaireResponseDTO : results) {
      // This assumes the timestamp service returns an entry for every response and that each DTO's
      // resource is the key used in that map. A missing entry makes the next line throw.
      ClientTimestampsDTO clientTimestampsDTO = timestamps.get(smdbQuestionnaireResponseDTO.resource);
      smdbQuestionnaireResponseDTO.createdTimestamp = clientTimestampsDTO.clientCreatedTimestamp;
      smdbQuestionnaireResponseDTO.updatedTimestamp = clientTimestampsDTO.clientUpdatedTimestamp;
      SmdbQuestionnaireResponseDTO qrDto = getQuestionnaireForRecordAccess(smdbQuestionnaireResponseDTO);
      smdbQuestionnairesDtos.add(qrDto);
    }
    return smdbQuestionnairesDtos;
  }

  /**
   * Returns the questionnaire for record access as SmdbQuestionnaireResponseDTO.
   *
   * @param qrDto the SmdbQuestionnaireResponseDTO that should be prepared for viewing for record access
   * @return a SmdbQuestionnaireResponseDTO
   * @throws ServiceException ServiceException
   */
  private SmdbQuestionnaireResponseDTO getQuestionnaireForRecordAccess(SmdbQuestionnaireResponseDTO qrDto) throws ServiceException {
    ObjectNode template;
    Map<String, String> nameToTitle = new HashMap<>();
    List<String> namesOfDropdowns = new ArrayList<>();

    try {
      // Load the template and the names of its dropdowns
      template = new ExternalReportingTemplateHelper().getSmdbQuestionnaireTemplateAsJson(qrDto.smdbQuestionnaireType.name());
      // If any page or element cannot be read, the error is logged and the names collected so far
      // are returned, so the dropdown mapping proceeds with a partial list.
      namesOfDropdowns.addAll(getDropdownNamesForSmdb(template));
    } catch (IOException exception) {
      throw new ServiceException(exception);
    }

    // Hide fields that should not be visible for the questionnaire type
    filterSmdbSchemasAndHideInvisibleFields(qrDto);

    helper.mapNameAndTitleForJsonElement(nameToTitle, template);

    // Map answers from dropdowns
    helper.updateJSONAnswers(qrDto.questionnaireAnswers, template, namesOfDropdowns);

    qrDto.questionnaireAnswers = getSmdbQuestionnaireAnswersForRecordAccess(qrDto.questionnaireAnswers, nameToTitle, qrDto.smdbQuestionnaireType);
    return qrDto;
  }

  /**
   * Returns the SMDB questionnaire answers used for record access.
   *
   * @param jsonObject     the SMDB questionnaire answers
   * @param nameTitleMap   a map of key and title for questions, that is used to replace a question name with its title
   * @param schemaFilename the type of the schema from which the SMDB questionnaire answers originate
   * @return  the SMDB questionnaire answers with the keys replaced as ObjectNode
   */
  private ObjectNode getSmdbQuestionnaireAnswersForRecordAccess(ObjectNode jsonObject, Map<String, String> nameTitleMap, SmdbQuestionnaireType schemaFilename) {
    ObjectNode jsonMap = JacksonParser.getObjectMapper().createObjectNode();

    jsonObject.fields().forEachRemaining(entry -> {

      // In case we got a matrix dropdown here we need to check for its answer json value keys
      if (!entry.getValue().isValueNode() && schemaFilename.equals(SmdbQuestionnaireType.IVAER)) {
        JsonNode jsonMatrixDoropdownWithNameForRecordAccess = replaceKeysForMatrixdropdown(entry.getValue(), nameTitleMap);
        jsonObject.set(entry.getKey(), jsonMatrixDoropdownWithNameForRecordAccess);
      }

      // The output is a new object keyed by title, so two names that share a title collide and the
      // later one wins.
      jsonMap.set(getTitle(entry.getKey(), nameTitleMap), helper.isComplexQuestion(entry) ? helper.getComplexQuestionForRecordAccess(entry, nameTitleMap) : entry.getValue());
    });

    return jsonMap;
  }

  /**
   * Search through the matrix dropdown and replaces keys.
   *
   * @param jsonElement  a SmdbQuestionnaireResponses json tree model that key should be replaced
   * @param nameTitleMap a map of key and title for questions, that is used to replace a question name with its title
   * @return the json tree model with replaced keys as JsonNode
   */
  private JsonNode replaceKeysForMatrixdropdown(JsonNode jsonElement, Map<String, String> nameTitleMap) {
    if (jsonElement.isObject()) {
      ObjectNode jsonObject = (ObjectNode) jsonElement;
      ObjectNode rootNode = JacksonParser.getObjectMapper().createObjectNode();
      // The fields are copied to a list before recursing. A new node is built at each level, so
      // the source is left untouched and keys are renamed at every depth.
      List<Map.Entry<String, JsonNode>> fields = IteratorUtils.toList(jsonObject.fields());

      for (Map.Entry<String, JsonNode> entry : fields) {
        String key = entry.getKey();
        JsonNode value = entry.getValue();

        JsonNode convertedValue = replaceKeysForMatrixdropdown(value, nameTitleMap);
        rootNode.set(getTitle(key, nameTitleMap), convertedValue);
      }
      return rootNode;
    } else {
      return jsonElement;
    }
  }

  /**
   * Return title for key. If key is not in name-title map, key will be returned.
   *
   * @param key          the SMDB questionnaire answers
   * @param nameTitleMap a map of key and title for questions, that is used to replace a question name with its title
   * @return the title for given key
   */
  private String getTitle(String key, Map<String, String> nameTitleMap) {
    String title = nameTitleMap.get(key);
    // A blank or missing title keeps the raw name, so the key is never replaced by an empty
    // string.
    return title != null && !title.trim().isEmpty() ? formatTitleOrName(key, title) : key;
  }

  private String formatTitleOrName(String key, String title) {
    // These two indicator keys have the raw name added after the title, which keeps them apart
    // from other questions that share the same title.
    if (key.equals("PersonBoernMedKontaktKvantitetVilIkkeOplyseIndikator")) {
      return title + " (" + key + ")";
    } else if (key.equals("PersonBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator")) {
      return title + " (" + key + ")";
    } else {
      return title;
    }
  }

  /**
   * Hides the fields that should not be shown for record access, depending on the questionnaire type.
   *
   * @param qrDto containing questionnaire answers as an ObjectNode
   */
  private void filterSmdbSchemasAndHideInvisibleFields(SmdbQuestionnaireResponseDTO qrDto) {
    if (qrDto.smdbQuestionnaireType.equals(SmdbQuestionnaireType.TILB) ||
        qrDto.smdbQuestionnaireType.equals(SmdbQuestionnaireType.ANM) ||
        qrDto.smdbQuestionnaireType.equals(SmdbQuestionnaireType.INDS)) {
      helper.hideInvisibleFields(qrDto.questionnaireAnswers, INVISIBLE_FIELDS_NAMES);
    } else if (qrDto.smdbQuestionnaireType.equals(SmdbQuestionnaireType.KVAL)) {
      helper.hideInvisibleFields(qrDto.questionnaireAnswers, List.of(SEX_KEY));
    }
  }

  /**
   * Finds the names or keys for given dropdowns and radiogroups from json report template (SMDB).
   *
   * @param template Template of report for SMDB
   * @return List of all names (keys) as String
   */
  private List<String> getDropdownNamesForSmdb(ObjectNode template) {
    List<String> namesForDropdowns = new ArrayList<>();

    try {
      for (JsonNode jsonElement : template.get(PAGES)) {
        ObjectNode pageObject = (ObjectNode) jsonElement;
        for (JsonNode element : pageObject.get(ELEMENTS)) {
          ObjectNode jsonObject = (ObjectNode) element;
          String name = helper.returnNameForDropdownOrRadiogroup(jsonObject);
          // An empty name marks an element that is neither a dropdown nor a radiogroup, and such
          // elements are skipped.
          if (!name.isEmpty()) {
            namesForDropdowns.add(name);
          }
        }
      }
      return namesForDropdowns;
    } catch (Exception ex) {
      LOGGER.error("Failed during getting all of dropdowns and radiogroups names (keys) from json report template (SMDB): ", ex);
      return namesForDropdowns;
    }
  }

  private boolean isDateBetween(Date earlierDate, Date laterDate, Date verifiedDate) {
    // Both bounds are inclusive, and a null bound means there is no limit on that side. A null
    // verifiedDate with a non-null bound fails that side, so reports without a requested date
    // cannot pass a bounded filter.
    boolean dateFromIsValid = (earlierDate == null || (verifiedDate != null && (earlierDate.equals(verifiedDate) || earlierDate.before(verifiedDate))));
    boolean dateToIsValid = (laterDate == null || (verifiedDate != null && (laterDate.equals(verifiedDate) || laterDate.after(verifiedDate))));
    return dateFromIsValid && dateToIsValid;

  }

  /**
   * Returns the citizens's SMDB reports.
   *
   * @param citizenId the FHIRId of the citizen
   * @return a list of reports
   * @throws ServiceException ServiceException
   */
  public List<SmdbReportDTO> getCitizenReportsDTO(FHIRId citizenId) throws ServiceException {
    List<SmdbQuestionnaireResponseDTO> illnessReports = getAllQuestionnaires(citizenId);
    HashMultimap<String, SmdbQuestionnaireResponseDTO> questionnaireMap = getQuestionnaireMap(illnessReports);
    // Each multimap key becomes one report, with the key used as the id of its ANM questionnaire.
    // A group whose key matches no questionnaire gives a null ANM, and setStatus then throws a
    // NullPointerException.
    List<SmdbReportDTO> citizenReports = questionnaireMap.asMap().entrySet().stream()
        .map(entry -> setReportData(entry.getKey(), entry.getValue()))
        .collect(Collectors.toList());
    sortReportsAndFillPrevCompletedDate(citizenReports);
    return citizenReports;
  }

  /**
   * Returns a citizen's illness report that contains a questionnaire with given FHIRId.
   *
   * @param citizenId the FHIRId of the citizen
   * @param questionnaireId the FHIRId of an inital questionnaire in a requested report
   * @return a report with a questionnaire FHIRId
   * @throws ServiceException
   */
  public SmdbReportDTO getCitizenReportByInitialQuestionnaire(FHIRId citizenId, FHIRId questionnaireId) throws ServiceException {
    // This throws NoSuchElementException when no report has an ANM with the given id part, because
    // get is called on the Optional.
    return getCitizenReportsDTO(citizenId).stream()
        .filter(report -> getInitialQuestionnaireId(report).equals(questionnaireId.getIdPart()))
        .findFirst()
        .get();
  }

  private String getInitialQuestionnaireId(SmdbReportDTO report) {
    return report.firstGroupOfQuestionnaires.get(SmdbQuestionnaireType.ANM).id.getIdPart();
  }

  /**
   * Builds a report data.
   *
   * @param initialQuestionnaireId the initial questionnaire id
   * @param reportQuestionnaires questionnaires belonging to an illness report
   * @return illness report
   */
  public SmdbReportDTO setReportData(String initialQuestionnaireId, Collection<SmdbQuestionnaireResponseDTO> reportQuestionnaires) {
    SmdbReportDTO report = new SmdbReportDTO();
    report.firstGroupOfQuestionnaires = new TreeMap<>();
    report.supplierQuestionnaires = null;
    report.lastGroupOfQuestionnaires = new TreeMap<>();
    // The order matters: suppliers and the last group look up IVAER and ANM from the first group.
    // The date and status steps read all of the groups. setAbortedDate needs the updatedTimestamp
    // copied from the timestamp service, so it must not run before the DTOs have timestamps.
    setFirstGroupOfQuestionnaires(report, reportQuestionnaires, new FHIRId(initialQuestionnaireId));
    setSuppliersQuestionnaires(report, reportQuestionnaires);
    setLastGroupOfQuestionnaires(report, reportQuestionnaires);
    setRequestedDate(report);
    setClosedDate(report);
    setAbortedDate(report);
    setStatus(report);
    setTimestamps(report);

    return report;
  }

  /**
   * Creates a report with empty questionnaire maps.
   *
   * @return empty illness report with empty questionnaires map
   */
  private SmdbReportDTO getNewReport() {
    SmdbReportDTO report = new SmdbReportDTO();
    report.firstGroupOfQuestionnaires = new TreeMap<>();
    report.supplierQuestionnaires = null;
    report.lastGroupOfQuestionnaires = new TreeMap<>();
    return report;
  }

  /**
   * Set the status of the report based on the statuses of the underlying questionnaires.
   *
   * @param report the report whose status is to be set
   */
  private void setStatus(SmdbReportDTO report) {
    // if report is aborted, status should be amended and if it's completed it's also completed
    SmdbQuestionnaireResponseDTO anmQuestionaire = report.firstGroupOfQuestionnaires.get(SmdbQuestionnaireType.ANM);
    SmdbQuestionnaireResponseDTO afslQuestionnaire = report.lastGroupOfQuestionnaires.get(SmdbQuestionnaireType.AFSL);

    // An AMENDED ANM marks the whole report as aborted and overrides any AFSL status. Apart from
    // that, the report is COMPLETED only when AFSL exists and is COMPLETED. A missing AFSL or any
    // other AFSL status gives IN_PROGRESS.
    if (anmQuestionaire.questionnaireStatus == QuestionnaireResponseStatusEnum.AMENDED) {
      // Report has been aborted
      report.status = QuestionnaireResponseStatusEnum.AMENDED;
    } else if (afslQuestionnaire == null || afslQuestionnaire.questionnaireStatus == QuestionnaireResponseStatusEnum.IN_PROGRESS) {
      report.status = QuestionnaireResponseStatusEnum.IN_PROGRESS;
    } else if (afslQuestionnaire.questionnaireStatus == QuestionnaireResponseStatusEnum.COMPLETED) {
      report.status = QuestionnaireResponseStatusEnum.COMPLETED;
    } else {
      report.status = QuestionnaireResponseStatusEnum.IN_PROGRESS;
    }
  }

  /**
   * Sets the requested date. The requested date is read from the answers of the initial (ANM) questionnaire.
   *
   * @param report the illness report
   */
  private void setRequestedDate(SmdbReportDTO report) {
    // BehandlingAnmodningDato is parsed as dd/MM/yyyy with a lenient SimpleDateFormat, so an
    // overflowing value such as 32/01/2024 rolls over to 1 February rather than failing. Text that
    // cannot be parsed throws IllegalArgumentException. When the answer is absent, requestedDate
    // stays null.
    JsonNode node = report.firstGroupOfQuestionnaires.get(SmdbQuestionnaireType.ANM).questionnaireAnswers.get("BehandlingAnmodningDato");
    if (node != null) {
      SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
      report.requestedDate = getDateFromString(node.asText(), formatter);
    }
  }

  /**
   * Sets the closed date. The closed date is only set if a closing questionnaire exists and has the closing date answered.
   *
   * @param report the illness report
   */
  private void setClosedDate(SmdbReportDTO report) {
    SmdbQuestionnaireResponseDTO afslQuestionnaire = report.lastGroupOfQuestionnaires.get(SmdbQuestionnaireType.AFSL);
    if (afslQuestionnaire != null) {
      JsonNode node = afslQuestionnaire.questionnaireAnswers.get("BehandlingAfsluttetDato");
      if (node != null) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        report.closedDate = getDateFromString(node.asText(), formatter);
      }
    }
  }

  /**
   * Sets the aborted date. The aborted date is only set if the initial questionnaire is aborted.
   *
   * @param report the illness report
   */
  private void setAbortedDate(SmdbReportDTO report) {
    SmdbQuestionnaireResponseDTO anmQuestionaire = report.firstGroupOfQuestionnaires.get(SmdbQuestionnaireType.ANM);
    if (anmQuestionaire.questionnaireStatus == QuestionnaireResponseStatusEnum.AMENDED) {
      // The aborted date is the ANM's client updated timestamp, which cancelReport changes by
      // setting the status to AMENDED. This assumes updatedTimestamp is non-null for an amended
      // ANM.
      report.abortedDate = anmQuestionaire.updatedTimestamp.time;
    }
  }

  /**
   * Sets the createdTimestamp and updatedTimestamp of the report by finding the newest timestamp among all the reports questionnaires.
   *
   * @param report the illness report
   */
  private void setTimestamps(SmdbReportDTO report) {
    // createdTimestamp comes only from ANM. updatedTimestamp is the newest among ANM, IVAER, KVAL,
    // AFSL and every supplier questionnaire.
    report.createdTimestamp = null;
    report.updatedTimestamp = null;
    if (report.firstGroupOfQuestionnaires != null) {
      SmdbQuestionnaireResponseDTO typeQuestionnaire = report.firstGroupOfQuestionnaires.get(SmdbQuestionnaireType.ANM);
      if (typeQuestionnaire != null) {
        report.createdTimestamp = typeQuestionnaire.createdTimestamp;
        report.updatedTimestamp = typeQuestionnaire.updatedTimestamp;
      }
      typeQuestionnaire = report.firstGroupOfQuestionnaires.get(SmdbQuestionnaireType.IVAER);
      if (typeQuestionnaire != null) {
        report.updatedTimestamp = getNewestUpdatedTimestamp(report.updatedTimestamp, typeQuestionnaire.updatedTimestamp);
      }
    }
    if (report.lastGroupOfQuestionnaires != null) {
      SmdbQuestionnaireResponseDTO typeQuestionnaire = report.lastGroupOfQuestionnaires.get(SmdbQuestionnaireType.KVAL);
      if (typeQuestionnaire != null) {
        report.updatedTimestamp = getNewestUpdatedTimestamp(report.updatedTimestamp, typeQuestionnaire.updatedTimestamp);
      }
      typeQuestionnaire = report.lastGroupOfQuestionnaires.get(SmdbQuestionnaireType.AFSL);
      if (typeQuestionnaire != null) {
        report.updatedTimestamp = getNewestUpdatedTimestamp(report.updatedTimestamp, typeQuestionnaire.updatedTimestamp);
      }
    }
    if (report.supplierQuestionnaires != null) {
      for (TreeMap<SmdbQuestionnaireType, SmdbQuestionnaireResponseDTO> supplierQuestionnaires : report.supplierQuestionnaires) {
        SmdbQuestionnaireResponseDTO typeQuestionnaire = supplierQuestionnaires.get(SmdbQuestionnaireType.INDS);
        if (typeQuestionnaire != null) {
          report.updatedTimestamp = getNewestUpdatedTimestamp(report.updatedTimestamp, typeQuestionnaire.updatedTimestamp);
        }
        typeQuestionnaire = supplierQuestionnaires.get(SmdbQuestionnaireType.YDEL);
        if (typeQuestionnaire != null) {
          report.updatedTimestamp = getNewestUpdatedTimestamp(report.updatedTimestamp, typeQuestionnaire.updatedTimestamp);
        }
        typeQuestionnaire = supplierQuestionnaires.get(SmdbQuestionnaireType.UDSK);
        if (typeQuestionnaire != null) {
          report.updatedTimestamp = getNewestUpdatedTimestamp(report.updatedTimestamp, typeQuestionnaire.updatedTimestamp);
        }
        typeQuestionnaire = supplierQuestionnaires.get(SmdbQuestionnaireType.TILB);
        if (typeQuestionnaire != null) {
          report.updatedTimestamp = getNewestUpdatedTimestamp(report.updatedTimestamp, typeQuestionnaire.updatedTimestamp);
        }
      }
    }
  }

  /**
   * Returns compareTime if it is newer than reportTime, otherwise reportTime.
   *
   * @param reportTime the report timestamp to compare with
   * @param compareTime the timestamp to compare
   * @return the newest of the timestamps
   */
  private TimestampDTO getNewestUpdatedTimestamp(TimestampDTO reportTime, TimestampDTO compareTime) {
    // compareTime is assumed non-null, but reportTime may be null when there is no ANM. Whether
    // compareTo accepts a null argument depends on TimestampDTO.
    if (compareTime.compareTo(reportTime) > 0) {
      return compareTime;
    }
    return reportTime;
  }

  /**
   * Returns a Date object for a string representation of a date given a formatter.
   *
   * @param dateString the date in string
   * @param formatter  the formatter to interpret the date string
   * @return the Date instance
   */
  private Date getDateFromString(String dateString, SimpleDateFormat formatter) {
    try {
      return formatter.parse(dateString);
    } catch (ParseException e) {
      throw new IllegalArgumentException("Date cannot be parsed: ", e);
    }
  }

  /**
   * Finds the initial questionnaire in a report collection of questionnaires and, if it exists, the Ivær questionnaire related to it.
   *
   * @param report                the report to get the questionnaires
   * @param reportQuestionnaires the questionnaires to search for initial and ivaer
   * @param initQuestionnaireId     the initial questionnaire ID
   */
  private void setFirstGroupOfQuestionnaires(SmdbReportDTO report, Collection<SmdbQuestionnaireResponseDTO> reportQuestionnaires, FHIRId initQuestionnaireId) {
    SmdbQuestionnaireResponseDTO initial = findInitialQuestionnaireInReport(reportQuestionnaires, initQuestionnaireId);
    report.firstGroupOfQuestionnaires.put(SmdbQuestionnaireType.ANM, initial);
    SmdbQuestionnaireResponseDTO ivaer = findNextQuestionnaireInReport(reportQuestionnaires, SmdbQuestionnaireType.IVAER, initial);
    report.firstGroupOfQuestionnaires.put(SmdbQuestionnaireType.IVAER, ivaer);
  }

  /**
   * Finds the Kval and Afsl questionnaires in a report collection of questionnaires, if they exist.
   * The Kval questionnaire is related to the Ivær questionnaire and the Afsl questionnaire to the initial questionnaire.
   *
   * @param report                 the report to get the questionnaires
   * @param reportQuestionnaires the questionnaires to search for Kval or Afsl records
   */
  private void setLastGroupOfQuestionnaires(SmdbReportDTO report, Collection<SmdbQuestionnaireResponseDTO> reportQuestionnaires) {
    // This must run after setFirstGroupOfQuestionnaires because it reads ANM and IVAER from it.
    // KVAL follows IVAER while AFSL follows ANM, so AFSL can be found even when there is no IVAER.
    SmdbQuestionnaireResponseDTO ivaer = report.firstGroupOfQuestionnaires.get(SmdbQuestionnaireType.IVAER);
    SmdbQuestionnaireResponseDTO kval = findNextQuestionnaireInReport(reportQuestionnaires, SmdbQuestionnaireType.KVAL, ivaer);
    report.lastGroupOfQuestionnaires.put(SmdbQuestionnaireType.KVAL, kval);
    SmdbQuestionnaireResponseDTO initial = report.firstGroupOfQuestionnaires.get(SmdbQuestionnaireType.ANM);
    SmdbQuestionnaireResponseDTO afsl = findNextQuestionnaireInReport(reportQuestionnaires, SmdbQuestionnaireType.AFSL, initial);
    report.lastGroupOfQuestionnaires.put(SmdbQuestionnaireType.AFSL, afsl);
  }

  /**
   * Finds all supplier linked questionnaires related to the report and adds them to the list of supplier questionnaires of the report.
   * Tilb questionnaires are linked to the Ivær questionnaire of the report.
   * The INDS questionnaire is linked to the Tilb questionnaire, and the YDEL and UDSK questionnaires to the INDS questionnaire.
   *
   * @param report the report to get the supplier questionnaires of
   * @param reportQuestionnaires  the questionnaires to check if they are related to the report
   */
  private void setSuppliersQuestionnaires(SmdbReportDTO report, Collection<SmdbQuestionnaireResponseDTO> reportQuestionnaires) {
    List<SmdbQuestionnaireResponseDTO> tilbQuestionnaires = findTilbQuestionnaireListInReport(reportQuestionnaires,
        report.firstGroupOfQuestionnaires.get(SmdbQuestionnaireType.IVAER));
    sortSupplierHeaderQuestionnairesByCreationDate(tilbQuestionnaires);
    if (CollectionUtils.isNotEmpty(tilbQuestionnaires)) {
      report.supplierQuestionnaires = new ArrayList<>();
      tilbQuestionnaires.forEach(tilbQuestionnaire -> setSupplierQuestionnairesMap(report, tilbQuestionnaire, reportQuestionnaires));
    }
  }

  /**
   * Finds all the related supplier questionnaires linked to the given Tilb questionnaire in the list of all report questionnaires related to the report.
   * Adds them to the list of supplier questionnaires of the report.
   *
   * @param report the report to get the supplier questionnaires of
   * @param tilbQuestionnaire     the Tilb supplier header questionnaire related to the report
   * @param reportQuestionnaires  the questionnaires to check if they are related to the report
   */
  private void setSupplierQuestionnairesMap(SmdbReportDTO report,
                                            SmdbQuestionnaireResponseDTO tilbQuestionnaire,
                                            Collection<SmdbQuestionnaireResponseDTO> reportQuestionnaires) {
    TreeMap<SmdbQuestionnaireType, SmdbQuestionnaireResponseDTO> sortedMapOfSupplierQuestionnaires = new TreeMap<>();
    sortedMapOfSupplierQuestionnaires.put(SmdbQuestionnaireType.TILB, tilbQuestionnaire);
    // The links run TILB → INDS, then INDS → YDEL and INDS → UDSK. If INDS is missing, YDEL and
    // UDSK are null as well, and all four keys are still put into the map.
    SmdbQuestionnaireResponseDTO inds = findNextQuestionnaireInReport(reportQuestionnaires, SmdbQuestionnaireType.INDS, tilbQuestionnaire);
    sortedMapOfSupplierQuestionnaires.put(SmdbQuestionnaireType.INDS, inds);
    SmdbQuestionnaireResponseDTO ydel = findNextQuestionnaireInReport(reportQuestionnaires, SmdbQuestionnaireType.YDEL, inds);
    sortedMapOfSupplierQuestionnaires.put(SmdbQuestionnaireType.YDEL, ydel);
    SmdbQuestionnaireResponseDTO udsk = findNextQuestionnaireInReport(reportQuestionnaires, SmdbQuestionnaireType.UDSK, inds);
    sortedMapOfSupplierQuestionnaires.put(SmdbQuestionnaireType.UDSK, udsk);

    report.supplierQuestionnaires.add(sortedMapOfSupplierQuestionnaires);
  }

  /**
   * Search for a questionnaire in the list of questionnaires.
   * The matching questionnaire must have a previous that is the same as the id of the given questionnaire
   * and match the enum type.
   *
   * @param reportQuestionnaires  all report questionnaires belonging to the report.
   * @param questionnaireType     the enum type that the questionnaire that is searched for must match
   * @param previousReportQuestionnaire the questionnaire that the searched for questionnaire has a reference to
   * @return the found questionnaire, or null if no match was found
   */
  private SmdbQuestionnaireResponseDTO findNextQuestionnaireInReport(Collection<SmdbQuestionnaireResponseDTO> reportQuestionnaires,
                                                                     SmdbQuestionnaireType questionnaireType,
                                                                     SmdbQuestionnaireResponseDTO previousReportQuestionnaire) {
    // Returns any single questionnaire of the given type whose previous id equals the id of the
    // given questionnaire. If several match, which one is returned is not defined. A null
    // predecessor yields null, so a missing link cuts off the rest of the chain below it.
    return previousReportQuestionnaire != null ? reportQuestionnaires.stream()
        .filter(questionnaire -> questionnaire.previous.id.getIdPart() != null && previousReportQuestionnaire.id.getIdPart()
            .equals(questionnaire.previous.id.getIdPart()) && questionnaireType == questionnaire.smdbQuestionnaireType)
        .findAny().orElse(null) : null;
  }

  /**
   * Finds the initial questionnaire in a report collection of questionnaires.
   *
   * @param reportQuestionnaires the questionnaires to search for initial questionnaire record
   * @param ilid  the initial questionnaire ID
   * @return the initial questionnaire, or null if it was not found
   */
  private SmdbQuestionnaireResponseDTO findInitialQuestionnaireInReport(Collection<SmdbQuestionnaireResponseDTO> reportQuestionnaires,
                                                                        FHIRId ilid) {
    return reportQuestionnaires.stream().filter(journalNote -> ilid.getIdPart().equals(journalNote.id.getIdPart())).findAny().orElse(null);
  }

  /**
   * Search for all supplier header TILB questionnaires in the list of report questionnaires.
   * The matching questionnaires must have a previous that is the same as the id of the given ivaerQuestionnaire.
   *
   * @param reportQuestionnaires the report questionnaires
   * @param ivaerQuestionnaire    the ivaer questionnaire that TILB should be related to
   * @return the found questionnaires, or an empty list if no matches was found
   */
  private List<SmdbQuestionnaireResponseDTO> findTilbQuestionnaireListInReport(Collection<SmdbQuestionnaireResponseDTO> reportQuestionnaires,
                                                                               SmdbQuestionnaireResponseDTO ivaerQuestionnaire) {
    return reportQuestionnaires.stream()
        .filter(reportQuestionnaire -> getQuestionaireOfTypeTilb(ivaerQuestionnaire, reportQuestionnaire))
        .collect(Collectors.toList());
  }

  /**
   * Checks if a report questionnaire is a TILB that is related to an IVAER questionnaire.
   * A Tilb questionnaire must have a previous that is the same as the id of the given ivaerQuestionnaire.
   *
   * @param ivaerQuestionnaire    the ivaer questionnaire that TILB should be related to
   * @param reportQuestionnaire the report questionnaire
   * @return true if the questionnaire is a Tilb related to an Ivaer, false otherwise
   */
  private boolean getQuestionaireOfTypeTilb(SmdbQuestionnaireResponseDTO ivaerQuestionnaire, SmdbQuestionnaireResponseDTO reportQuestionnaire) {
    // The TILB questionnaires are collected and sorted before supplierQuestionnaires is assigned.
    // When there is no IVAER, nothing matches and supplierQuestionnaires stays null, not an empty
    // list.
    return reportQuestionnaire.previous.id.getIdPart() != null
        && ivaerQuestionnaire != null
        && ivaerQuestionnaire.id.getIdPart().equals(reportQuestionnaire.previous.id.getIdPart())
        && reportQuestionnaire.smdbQuestionnaireType == SmdbQuestionnaireType.TILB;


  }

  /**
   * Creates a map from a list of questionnaires, mapping the initial questionnaire ids to the linked questionnaires.
   *
   * @param citizenReportQuestionnaires the list of questionnaires
   * @return a multimap where the key is the initial questionnaire id and the values are a list of the initial questionnaire and the rest of the chain
   */
  private HashMultimap<String, SmdbQuestionnaireResponseDTO> getQuestionnaireMap(List<SmdbQuestionnaireResponseDTO> citizenReportQuestionnaires) {
    HashMultimap<String, SmdbQuestionnaireResponseDTO> questionnaireMap = HashMultimap.create();

    citizenReportQuestionnaires.forEach(questionnaire -> {

      // Every questionnaire in a chain is grouped under the id of its initial questionnaire. Only
      // a questionnaire with no initial id uses its own id as the key, which makes it the head of
      // its own group. Because HashMultimap drops duplicate key-value pairs, the group order is
      // not preserved.
      if (questionnaire.initial.id.getIdPart() != null) {
        questionnaireMap.put(questionnaire.initial.id.getIdPart(), questionnaire);
      } else {
        questionnaireMap.put(questionnaire.id.getIdPart(), questionnaire);
      }

    });
    return questionnaireMap;
  }

  public List<SmdbQuestionnaireResponseDTO> getAllQuestionnaires(FHIRId citizenId) throws ServiceException {
    List<SmdbQuestionnaireResponseDTO> qrList = new ArrayList<>();
    List<SmdbQuestionnaireResponse> questionnaires = fhirServiceWrapper
        .searchForType(SmdbQuestionnaireResponse.class, Arrays.asList(SmdbQuestionnaireResponse.SUBJECT.hasId(citizenId.getIdPart())));

    Map<?, ClientTimestampsDTO> timestamps = timestampService.getClientTimestamps(questionnaires);
    for (SmdbQuestionnaireResponse questionnaire : questionnaires) {
      SmdbQuestionnaireResponseDTO questionnaireDTO = mapper.map(questionnaire);
      ClientTimestampsDTO clientTimestamps = timestamps.get(questionnaire);
      questionnaireDTO.createdTimestamp = clientTimestamps.clientCreatedTimestamp;
      questionnaireDTO.updatedTimestamp = clientTimestamps.clientUpdatedTimestamp;
      addSmdbCommunicationToQuestionnaireResponseDto(questionnaireDTO, questionnaire);
      qrList.add(questionnaireDTO);
    }
    return filterSupplierSchemas(qrList);
  }

  public List<SmdbQuestionnaireResponseDTO> getANMQuestionnaires(List<SmdbQuestionnaireResponseDTO> reportsList) {
    return reportsList.stream()
        .filter(questionnaire -> SmdbQuestionnaireType.ANM == questionnaire.smdbQuestionnaireType)
        .collect(Collectors.toList());
  }

  /**
   * Saves the SmdbQuestionnaireResponseDTO to FHIR and returns the created instance.
   * @param questionnaireResponseDTO the Questionnaire to save
   * @return the saved questionnaire response
   * @throws ServiceException ServiceException
   */
  public SmdbQuestionnaireResponseDTO saveQuestionnaireResponse(SmdbQuestionnaireResponseDTO questionnaireResponseDTO) throws ServiceException {
    FHIRId questionnaireId = dtoService.save(questionnaireResponseDTO, SmdbQuestionnaireResponse.class, mapper);
    // Communication requests are sent only for a COMPLETED questionnaire. Child requests are
    // resent only when the latest communication for this questionnaire has FAILED, as recorded in
    // the DTO passed in rather than the reloaded resource.
    if (isCommunicationRequestToBeSent(questionnaireResponseDTO)) {
      createCommunicationRequestForQuestionnaire(questionnaireId.getReference(), questionnaireResponseDTO);
      if (questionnaireResponseDTO.communicationStatus == CommunicationStatusEnum.FAILED) {
        createCommunicationRequestForChildren(getAllChildrenForQuestionnaire(questionnaireResponseDTO.citizenId, questionnaireId.getReference()),
            questionnaireResponseDTO);
      }
    }
    return getQuestionnaireResponse(questionnaireId);
  }

  public void createCommunicationRequestForChildren(List<SmdbQuestionnaireResponse> allChildrenForQuestionnaire, SmdbQuestionnaireResponseDTO questionnaireResponseDTO)
      throws ServiceException {
    for (SmdbQuestionnaireResponse childQuestionnaire : allChildrenForQuestionnaire) {
      Optional<SmdbCommunication> smdbCommunicationOptional = getLatestSmdbCommunicationForQuestionnaire(childQuestionnaire.getReference());
      // A child is resent only when its latest SMDB communication was REJECTED. The recursion then
      // descends to that child's own children, so one failure resends the whole rejected subtree.
      // Each child request carries the citizen of the original DTO.
      if (smdbCommunicationOptional.isPresent() && smdbCommunicationOptional.get().getStatus() == CommunicationStatusEnum.REJECTED) {
        createCommunicationRequestForQuestionnaire(childQuestionnaire.getReference(), questionnaireResponseDTO);
        createCommunicationRequestForChildren(getAllChildrenForQuestionnaire(questionnaireResponseDTO.citizenId, childQuestionnaire.getReference()), questionnaireResponseDTO);
      }
    }
  }

  boolean isCommunicationRequestToBeSent(SmdbQuestionnaireResponseDTO questionnaireResponseDTO) throws ServiceException {
    return questionnaireResponseDTO != null && questionnaireResponseDTO.questionnaireStatus != null && questionnaireResponseDTO.questionnaireStatus.equals(QuestionnaireResponseStatusEnum.COMPLETED);
  }

  public SmdbQuestionnaireResponseDTO getQuestionnaireResponse(FHIRId questionnaireResponseId) throws ServiceException {
    SmdbQuestionnaireResponse questionnaire = fhirServiceWrapper.readWithId(SmdbQuestionnaireResponse.class, questionnaireResponseId.getIdDt());
    SmdbQuestionnaireResponseDTO questionnaireDTO = mapper.map(questionnaire);
    ClientTimestampsDTO clientTimestamps = timestampService.getClientTimestamps(questionnaire);
    questionnaireDTO.createdTimestamp = clientTimestamps.clientCreatedTimestamp;
    questionnaireDTO.updatedTimestamp = clientTimestamps.clientUpdatedTimestamp;
    addSmdbCommunicationToQuestionnaireResponseDto(questionnaireDTO, questionnaire);
    return questionnaireDTO;
  }

  /**
   * Abort the current questionnaire chain
   *
   * @param questionnaireIds - questionnaires we want to abort
   */
  public void cancelReport(List<FHIRId> questionnaireIds) throws ServiceException {
    List<IdDt> questionnaireIdsList = questionnaireIds.stream().map(FHIRId::getIdDt).collect(Collectors.toList());
    List<SmdbQuestionnaireResponse> questionnaires = fhirServiceWrapper.readWithIds(SmdbQuestionnaireResponse.class, questionnaireIdsList);
    if (CollectionUtils.isNotEmpty(questionnaires)) {
      List resources = new ArrayList<>();
      // Every resource is saved in one transaction bundle, so either all of the questionnaires are
      // amended with their requests or none are. ANM gets a REQUESTED communication request, and
      // the other questionnaires get one already marked COMPLETED.
      questionnaires.forEach(questionnaire -> {
        // all questionnaires should get status amended
        questionnaire.setStatus(QuestionnaireResponseStatusEnum.AMENDED);
        resources.add(questionnaire);
        // for ANM questionnaire a requested comm request is created
        if (SmdbQuestionnaireType.ANM == questionnaire.getType()) {
          resources.add(constructCommunicationRequestForQuestionnaire(questionnaire.getReference(), new FHIRId(questionnaire.getCitizen())));
          // for other questionnaires the comm request gets completed status
        } else {
          GenericCommunicationRequest communicationRequest = constructCommunicationRequestForQuestionnaire(questionnaire.getReference(), new FHIRId(questionnaire.getCitizen()));
          communicationRequest.setStatus(CommunicationRequestStatusEnum.COMPLETED);
          resources.add(communicationRequest);
        }
      });
      fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }
  }

  public void cancelSupplier(List<FHIRId> questionnaireIds) throws ServiceException {
    List<IdDt> questionnaireIdsList = questionnaireIds.stream().map(FHIRId::getIdDt).collect(Collectors.toList());
    List<SmdbQuestionnaireResponse> questionnaires = fhirServiceWrapper.readWithIds(SmdbQuestionnaireResponse.class, questionnaireIdsList);
    if (CollectionUtils.isNotEmpty(questionnaires)) {
      List resources = new ArrayList<>();
      // Unlike cancelReport, only a TILB gets a communication request, with status REQUESTED. The
      // other supplier questionnaires are only amended.
      questionnaires.forEach(questionnaire -> {
        // all questionnaires should get status amended
        questionnaire.setStatus(QuestionnaireResponseStatusEnum.AMENDED);
        resources.add(questionnaire);
        // for TILB questionnaire a comm request is created
        if (SmdbQuestionnaireType.TILB == questionnaire.getType()) {
          resources.add(constructCommunicationRequestForQuestionnaire(questionnaire.getReference(), new FHIRId(questionnaire.getCitizen())));
        }
        // for other supplier questionnaires we don't create comm request
      });
      fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }
  }

  private void addSmdbCommunicationToQuestionnaireResponseDto(SmdbQuestionnaireResponseDTO dto, SmdbQuestionnaireResponse questionnaireResponse)
      throws ServiceException {
    Optional<SmdbCommunication> lastSmdbCommunication = getLatestSmdbCommunicationForQuestionnaire(questionnaireResponse.getReference());
    mapper.addSmdbCommunicationToDto(dto, lastSmdbCommunication);
  }

  public Optional<SmdbCommunication> getLatestSmdbCommunicationForQuestionnaire(Reference questionnaireId) throws ServiceException {
    Optional<GenericCommunicationRequest> lastRequest = getLatestCommunicationRequestForQuestionnaire(questionnaireId);
    if (lastRequest.isPresent()) {
      return getSmdbCommunicationForLastRequest(lastRequest.get().getReference());
    }
    return Optional.empty();
  }

  private Optional<GenericCommunicationRequest> getLatestCommunicationRequestForQuestionnaire(Reference questionnaireId) throws ServiceException {
    List<GenericCommunicationRequest> requests = getCommunicationRequestsForQuestionnaire(questionnaireId);
    if (requests != null && !requests.isEmpty()) {
      // Requests are sorted newest requestedOn first, and the head is taken as the latest. A
      // request with a null requestedOn would make the comparator throw.
      Collections.sort(requests, Comparator.comparing((GenericCommunicationRequest r) -> r.getRequestedOn()).reversed());
      return Optional.ofNullable(requests.get(0));
    }
    return Optional.empty();
  }

  private List<GenericCommunicationRequest> getCommunicationRequestsForQuestionnaire(Reference questionnaireId) throws ServiceException {
    if (questionnaireId == null) {
      return Collections.emptyList();
    }
    return fhirServiceWrapper.searchForType(GenericCommunicationRequest.class,
        Collections.singletonList(GenericCommunicationRequest.INCLUDE_RECIPIENT), getSearchCriteriaForGenericCommunicationRequest(questionnaireId));
  }

  public List<SmdbQuestionnaireResponse> getAllChildrenForQuestionnaire(FHIRId citizenId, Reference childId) throws ServiceException {
    if (childId == null) {
      return Collections.emptyList();
    }
    return fhirServiceWrapper.searchForType(SmdbQuestionnaireResponse.class, getSearchCriteriaForSmdbQuestionnaireResponseChildren(citizenId, childId));
  }

  private List<ICriterion<? extends IParam>> getSearchCriteriaForGenericCommunicationRequest(Reference questionnaireId) {
    List<ICriterion<? extends IParam>> searchCriteria = new ArrayList<>();
    searchCriteria.add(GenericCommunicationRequest.MEDIUM.exactly().code(CommunicationChannelValueSet.SMDB.getCode()));
    // The payload is matched by the reference string of the questionnaire, the same form written
    // by constructCommunicationRequestForQuestionnaire.
    searchCriteria.add(GenericCommunicationRequest.Payload.CONTENT.exactly().identifier(new ResourceReferenceDt(questionnaireId.getId()).toString()));
    return searchCriteria;
  }

  private List<ICriterion<? extends IParam>> getSearchCriteriaForSmdbQuestionnaireResponseChildren(FHIRId citizenId, Reference questionnaireId) {
    List<ICriterion<? extends IParam>> searchCriteria = new ArrayList<>();
    searchCriteria.add(SmdbQuestionnaireResponse.SUBJECT.hasId(citizenId.getIdPart()));
    // Children are the questionnaires of this citizen whose previous points to the given
    // questionnaire's id part.
    searchCriteria.add(SmdbQuestionnaireResponse.PREVIOUS.hasId(questionnaireId.getId().getIdPart()));
    return searchCriteria;
  }

  private Optional<SmdbCommunication> getSmdbCommunicationForLastRequest(Reference<GenericCommunicationRequest> lastRequestId) throws ServiceException {
    if (lastRequestId.getId() == null) {
      return Optional.empty();
    }
    List<SmdbCommunication> smdbCommunication = fhirServiceWrapper.searchForType(SmdbCommunication.class,
        Collections.singletonList(SmdbCommunication.INCLUDE_REQUESTDETAIL), SmdbCommunication.REQUESTDETAIL.hasId(lastRequestId.getId().toVersionless()));
    if (smdbCommunication.isEmpty()) {
      return Optional.empty();
    }
    return Optional.ofNullable(smdbCommunication.get(0));
  }

  /**
   * Sorts the reports by requested date, newest first, and fills the previousCompletedReportEndDate field of each report
   * with the closed date of the nearest older completed report.
   *
   * @param reports the list of reports to iterate through
   */
  private void sortReportsAndFillPrevCompletedDate(List<SmdbReportDTO> reports) {
    // Reports are sorted newest requested date first, and reports without a requested date come
    // before all dated ones. The loop then walks from the oldest end, so each report receives the
    // closed date of the nearest older COMPLETED report. Example: reports requested in March
    // (completed, closed in April), June (in progress) and September end up ordered September,
    // June, March. March gets null, while June and September both get the April date. An
    // in-progress report never moves the carried date forward.
    reports.sort(Comparator.comparing(SmdbReportDTO::getRequestedDate, Comparator.nullsFirst(Comparator.reverseOrder())));
    Date previousCompletedReportEndDate = null;
    for (int i = reports.size() - 1; i >= 0; i--) {
      SmdbReportDTO reportDate = reports.get(i);
      reportDate.previousCompletedReportEndDate = previousCompletedReportEndDate;
      if (reportDate.status == QuestionnaireResponseStatusEnum.COMPLETED) {
        previousCompletedReportEndDate = reportDate.closedDate;
      }
    }
  }

  private void sortSupplierHeaderQuestionnairesByCreationDate(List<SmdbQuestionnaireResponseDTO> tilbQuestionnaires) {
    // TILB groups are ordered by start date, latest first. A TILB without a start date maps to 0
    // and sorts last. A start date that fails to parse throws IllegalArgumentException and aborts
    // building the whole report.
    tilbQuestionnaires.sort(Comparator.comparing(this::getTilbStartDateAsLong, Comparator.reverseOrder()));
  }

  private long getTilbStartDateAsLong(SmdbQuestionnaireResponseDTO questionnaireResponse) {
    JsonNode jsonNode = questionnaireResponse.questionnaireAnswers.get(START_DATE_KEY);
    if (jsonNode != null) {
      SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
      return getDateFromString(jsonNode.asText(), formatter).getTime();
    }
    return 0L;
  }

  public void createCommunicationRequestForQuestionnaire(Reference questionnaireId, SmdbQuestionnaireResponseDTO questionnaireResponseDTO)
      throws ServiceException {
    fhirServiceWrapper.saveResource(constructCommunicationRequestForQuestionnaire(questionnaireId, questionnaireResponseDTO.citizenId));
  }

  private GenericCommunicationRequest constructCommunicationRequestForQuestionnaire(Reference questionnaireId, FHIRId citizenId) {
    GenericCommunicationRequest communicationRequest = new GenericCommunicationRequest();
    communicationRequest.addMedium(CommunicationChannelValueSet.SMDB);
    communicationRequest.setReasonCode(CommunicationReasonValueSet.SMDB);
    communicationRequest
        .addPayload(new GenericCommunicationRequest.Payload().setContent(new ResourceReferenceDt(questionnaireId.getId())));
    communicationRequest.setStatus(CommunicationRequestStatusEnum.REQUESTED);
    communicationRequest.setRequester(userContext.getPractitionerReference());
    communicationRequest.setSender(userContext.getPractitionerReference());
    // requestedOn is set to the current time, which is what
    // getLatestCommunicationRequestForQuestionnaire sorts on.
    communicationRequest.setRequestedOn(new Date(System.currentTimeMillis()));
    communicationRequest.setCitizen(citizenId.getReference());
    // The message subject is set to the citizen's id part.
    communicationRequest.setMessageSubject(citizenId.getIdPart());
    return communicationRequest;
  }

  /**
   * Returns id of TILB questionnaire that is somehow related to current SmdbQuestionnaireResponseDTO.
   * For INDS schema we need to get only a parent questionnaire (TILB in this case). In this questionnaire
   * "TilbudTilknyttetBehandlingStartDato" should be answered by user.
   * For YDEL and UDSK schemas we need to get TILB by parent questionnaire which is INDS.
   *
   * @param response - questionnaire for which we need to find tilb
   * @return id of questionnaire
   */
  private String returnTilbId(SmdbQuestionnaireResponseDTO response, List<SmdbQuestionnaireResponseDTO> smdbQuestionnaireResponses) {
    if (response.smdbQuestionnaireType == SmdbQuestionnaireType.INDS) {
      return getTilbIdForInds(response);
    } else {
      return getTilbIdForYdelOrUdsk(response, smdbQuestionnaireResponses);
    }
  }

  /**
   * Gets the parent id from specific response in list of SMDB responses.
   *
   * @param id - id of specific response
   * @param smdbQuestionnaireResponsesDTO - all of SMDB Questionnaire responses
   * @return id of parent
   */
  private String getIdOfPreviousResponse(String id, List<SmdbQuestionnaireResponseDTO> smdbQuestionnaireResponsesDTO) {
    Optional<SmdbQuestionnaireResponseDTO> previousResponse = smdbQuestionnaireResponsesDTO
        .stream()
        .filter(q -> q.id.getIdPart().equals(id))
        .findFirst();

    return previousResponse.isPresent() ?
        previousResponse.get().previous.id.getIdPart() : "";
  }

  /**
   * Returns the id of TILB questionnaire for YDEL or UDSK schemas based on given SmdbQuestionnaireResponseDTO.
   * Because parent id for this questionnaire is INDS, we need to find with it the TILB parent's id(which is first).
   *
   * @param response - response for which we need to find TILB
   * @param smdbQuestionnaireResponses - all SMDB questionnaires
   * @return id of TILB questionnaire
   */
  private String getTilbIdForYdelOrUdsk(SmdbQuestionnaireResponseDTO response, List<SmdbQuestionnaireResponseDTO> smdbQuestionnaireResponses) {
    String previousIdId = response.previous.id.getIdPart();
    previousIdId = getIdOfPreviousResponse(previousIdId, smdbQuestionnaireResponses);

    return previousIdId;
  }

  /**
   * Returns the id of TILB questionnaire based on given SmdbQuestionnaireResponseDTO for INDS schema.
   *
   * @param response - questionnaire for which tilb should be found
   * @return id of questionnaire
   */
  private String getTilbIdForInds(SmdbQuestionnaireResponseDTO response) {
    return response.previous.id.getIdPart();
  }

  /**
   * Checks if citizen's field "TilbudTilknyttetBehandlingStartDato" from a specific response is answered, and if the
   * date is before 1st January 2025.
   *
   * @param tilbId - ID for SMDB Questionnaire response string
   * @param smdbQuestionnaireResponse - all of SMDB Questionnaire responses
   * @return true if date is before 01.01.2025
   */
  private boolean isTilbStartDateBefore01012025(String tilbId, List<SmdbQuestionnaireResponseDTO> smdbQuestionnaireResponse) {
    Optional<SmdbQuestionnaireResponseDTO> response = smdbQuestionnaireResponse
        .stream()
        .filter(q -> q.id.getIdPart().equals(tilbId))
        .findFirst();

    if (response.isPresent()) {
      JsonNode node = response.get().questionnaireAnswers.get(START_DATE_KEY);
      if (node != null && node.isValueNode()) {
        String asText = node.asText();
        // The regex check runs first, so a malformed date makes the method return false and the
        // questionnaire is filtered out, rather than letting LocalDate.parse throw. A string that
        // matches the shape but is not a real date, such as 31/02/2024, still reaches the parse
        // and throws DateTimeParseException.
        if (asText.matches(DATE_REGEX)) {
          LocalDate firstDate = LocalDate.parse(asText, DateTimeFormatter.ofPattern("dd/MM/yyyy"));
          return firstDate.isBefore(LocalDate.of(2025, 1, 1));
        }
      }
    }
    return false;
  }

  /**
   * Filters the SmdbQuestionnaireResponseDTO according to date TilbudTilknyttetBehandlingStartDato.
   * For INDS, UDSK and YDEL schemas(so called supplier schemas) we need display only these which have
   * TILB start date given before 01.01.2025.
   *
   * @param smdbQuestionnaireResponseDTOs - list of SmdbQuestionnaireResponseDTO to filter
   * @return filtered list
   */
  private List<SmdbQuestionnaireResponseDTO> filterSupplierSchemas(List<SmdbQuestionnaireResponseDTO> smdbQuestionnaireResponseDTOs) {
    List<SmdbQuestionnaireResponseDTO> filteredQuestionnaires = new ArrayList<>();
    smdbQuestionnaireResponseDTOs
        .forEach(qr -> {
          // Only INDS, YDEL and UDSK are filtered by the start date of their TILB. Every other
          // type, TILB itself included, is always kept.
          if (SUPPLIER_SCHEMA_TYPES.contains(qr.smdbQuestionnaireType)) {
            // For INDS, the TILB id is its own previous id. For YDEL and UDSK it is the previous
            // id of their INDS. If that INDS is not in the list, the id is an empty string, no
            // TILB matches it, and the questionnaire is dropped.
            String tilbId = returnTilbId(qr, smdbQuestionnaireResponseDTOs);
            // A questionnaire is kept only if its TILB is found in the same list and has a
            // TilbudTilknyttetBehandlingStartDato strictly before 1 January 2025. It is dropped if
            // that answer is missing, is not a value node, or does not match dd/dd/dddd.
            if (isTilbStartDateBefore01012025(tilbId, smdbQuestionnaireResponseDTOs)) {
              filteredQuestionnaires.add(qr);
            }
          } else {
            filteredQuestionnaires.add(qr);
          }
        });
    return filteredQuestionnaires;
  }
}
