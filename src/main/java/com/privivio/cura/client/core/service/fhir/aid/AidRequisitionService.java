/*
 * Loads, builds and saves aid requisitions held in the aid depot, along with the delivery, pickup,
 * repair, service-inspection and ad-hoc tasks they carry, and converts them to and from client
 * DTOs. Read paths search the FHIR server with includes. They then enrich the DTOs with aid kinds,
 * entity sequence numbers, stock figures, replacement aids and activity status taken from granted
 * procedure requests. The save path reads the stored requisition, recomputes stock, picks a
 * status, writes through depot bundle commands, re-reads the result, updates the citizen's aid
 * activities and creates purchase tasks.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import static com.privivio.cura.client.core.service.fhir.FHIRResourceHelper.mapByIdPart;
import static com.privivio.cura.client.core.util.DateUtil.addDays;
import static com.privivio.cura.client.core.util.DateUtil.createDateAlignedToToday;
import static com.privivio.cura.client.core.util.DateUtil.isAfterDay;
import static com.privivio.cura.client.core.util.Iterables.getOnlyElement;
import static com.privivio.cura.services.api.resources.TaldaVanConstants.QUERY_PARAM;
import static com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition.INCLUDE_ADHOCTASK;
import static com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition.INCLUDE_DELIVERYTASK;
import static com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition.INCLUDE_PICKUPTASK;
import static com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition.INCLUDE_REPAIRTASK;
import static com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition.INCLUDE_SERVICEINSPECTIONTASK;
import static com.privivio.cura.services.api.valuesets.TaskType.AID_PURCHASE_MINIMUM_STOCK;
import static com.privivio.cura.services.api.valuesets.TaskType.AID_PURCHASE_NEW_PURCHASE;
import static org.apache.commons.lang3.StringUtils.isNotBlank;

import ca.uhn.fhir.model.base.composite.BaseIdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.domain.aid.AidEntityHelper;
import com.privivio.cura.client.core.domain.aid.AidEntitySequenceNumberHelper;
import com.privivio.cura.client.core.domain.aid.AidStockInfoCalculator;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidDetailItemDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidDeliveryDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidDeliveryDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidKindForRequisitionDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidKindForRequisitionDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidPickupDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidPurchaseTaskCreationDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRepairDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionActivityInfoDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionTaskDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionTaskDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidServiceInspectionDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidWithLifespanExpiration;
import com.privivio.cura.client.core.domain.aid.requisition.dto.overview.RequisitionListDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.overview.search.RequisitionListSearchResultDTO;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.client.core.domain.common.CommitResource;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.AddressService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PageCriterion;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityOrderingStatus;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.aiddepot.AidKindStockInfoDTO;
import com.privivio.cura.services.api.aiddepot.DepotStockInfoDTO;
import com.privivio.cura.services.api.configuration.aid.AidModuleConfiguration;
import com.privivio.cura.services.api.resources.CuraSearches;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidRequisitionFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraAddressHolder;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidCitizen;
import com.privivio.cura.services.api.resources.wrapper.DepotAidDeliveryTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.DepotAidLocation;
import com.privivio.cura.services.api.resources.wrapper.DepotAidPickupTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidPurchaseRequest;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRepairTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisition_CreatedBy;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AidActivityStatus;
import com.privivio.cura.services.api.valuesets.AidPurchaseOrderStatus;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskType;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Triple;

/**
 * Holds no mutable state of its own beyond its injected collaborators, so each call reads fresh
 * data from the servers. Several methods change the DTOs and stock objects they are given in
 * place, for example status, aidKind, activity flags and stock counters. Callers should not expect
 * those objects to keep their earlier values.
 */
public class AidRequisitionService {

  /**
   * Path appended to the configured FHIR server base when countCoverageAidPickupTasks posts aid
   * kind ids to the depot.
   */
  private static final String READ_COUNT_COVERAGE_AID_PICKUP_TASKS_URL = "/aiddepot/countcoverageaidpickuptasks";
  private final AddressService addressService;
  private final FhirServiceWrapper fhirServiceWrapper;
  private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
  private final DynamicObservationService dynamicObservationService;
  private final UserContext userContext;
  private final ActivityCoordinatorService activityCoordinatorService;
  private final ActivityServiceDAO activityServiceDAO;
  private final AidKindInventoryService aidKindInventoryService;
  private final AidTaskCreatorService aidTaskCreatorService;
  private final CitizenService citizenService;
  private final AidRequisitionServiceHelper aidRequisitionServiceHelper;
  private final FeatureConfigurationService featureConfigurationService;
  private final ConfigurationService configurationService;
  private final DefaultSecurityInterceptor defaultSecurityInterceptor;
  private final HttpClient httpClient;
  private final SettingServiceWrapper settingServiceWrapper;
  private final CuraLogger logger;
  private final AidEntityReservationService aidEntityReservationService;

  /**
   * Cap on the requisitions that findRequisitionsForCitizenOrLocationByDeliveryPeriod returns
   * across both of its searches. Whatever the undated search returns is subtracted before the
   * dated search runs, so the combined list stays at or below 200.
   */
  private final static int REQUISITION_MAX_NUMBER = 200;
  private final PractitionerService practitionerService;

  @Inject
  public AidRequisitionService(
      AddressService addressService,
      FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      DynamicObservationService dynamicObservationService,
      UserContext userContext,
      ActivityCoordinatorService activityCoordinatorService,
      ActivityServiceDAO activityServiceDAO,
      AidKindInventoryService aidKindInventoryService,
      AidTaskCreatorService aidTaskCreatorService,
      CitizenService citizenService,
      AidRequisitionServiceHelper aidRequisitionServiceHelper,
      FeatureConfigurationService featureConfigurationService,
      ConfigurationService configurationService,
      DefaultSecurityInterceptor defaultSecurityInterceptor,
      HttpClient httpClient,
      SettingServiceWrapper settingServiceWrapper,
      CuraLogger logger,
      AidEntityReservationService aidEntityReservationService,
      PractitionerService practitionerService) {
    this.addressService = addressService;
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    this.dynamicObservationService = dynamicObservationService;
    this.userContext = userContext;
    this.activityCoordinatorService = activityCoordinatorService;
    this.activityServiceDAO = activityServiceDAO;
    this.aidKindInventoryService = aidKindInventoryService;
    this.aidTaskCreatorService = aidTaskCreatorService;
    this.citizenService = citizenService;
    this.aidRequisitionServiceHelper = aidRequisitionServiceHelper;
    this.featureConfigurationService = featureConfigurationService;
    this.configurationService = configurationService;
    this.defaultSecurityInterceptor = defaultSecurityInterceptor;
    this.httpClient = httpClient;
    this.settingServiceWrapper = settingServiceWrapper;
    this.logger = logger;
    this.aidEntityReservationService = aidEntityReservationService;
    this.practitionerService = practitionerService;
  }

  /**
   * Builds an unsaved requisition for a citizen. It reads the citizen and tries to verify the
   * current address against the external address search, which gives null when no single address
   * matches. It also loads the logged-in practitioner and the configured default for the receipt
   * option. The citizen's configured important observation titles are passed to the mapper as one
   * comma-separated string.
   */
  public AidRequisitionDTO getAidRequisitionTemplate(FHIRId citizenId) throws ServiceException {
    Citizen citizen = new Citizen(
        fhirServiceWrapper.readWithId(CuraCitizen.class, citizenId.getIdDt()));
    AddressDTO currentAddress = getAddressForQuarterLookup(citizen);
    Practitioner practitioner = this.practitionerService.getPractitioner(this.userContext.getPractitionerReference().getId());
    boolean shouldSendReceiptOptionDefaultValue = this.featureConfigurationService.getFeatureConfiguration().getAidConfiguration().getShouldSendReceiptOptionDefaultValue();
    return AidRequisitionDTOMapper
        .mapCitizenRequisitionTemplate(citizen, getUniqueImportantObservationTitles(citizenId),
            currentAddress, practitioner, shouldSendReceiptOptionDefaultValue);
  }

  /**
   * Location counterpart of the citizen template. The location is read from the depot through the
   * online wrapper. Only the location and the logged-in practitioner feed the mapper: there is no
   * address check and no observation titles.
   */
  public AidRequisitionDTO getAidRequisitionLocationTemplate(FHIRId locationId)
      throws ServiceException {
    DepotAidLocation depotAidLocation = new DepotAidLocation(
        fhirServiceOnlineWrapper.readDepot(DepotAidLocationFHIR.class, locationId.getIdDt()));
    return AidRequisitionDTOMapper.mapLocationRequisitionTemplate(depotAidLocation, this.practitionerService.getPractitioner(this.userContext.getPractitionerReference().getId()));
  }

  /**
   * Returns the one address from the external search that matches the citizen's current address,
   * or null when zero or several remain. A failed search (ServiceException) instead yields the
   * citizen's unverified current address, or null when there is none. The query string joins line,
   * postal code and city with spaces and is sanitized first. Matching uses the form 'line, postal
   * city', the same shape that formatAddress produces for each candidate.
   */
  private AddressDTO getAddressForQuarterLookup(Citizen citizen) {
    try {
      CuraAddressHolder search = addressService.getAddressesFromDawa(
          sanitize(citizen.getCurrentAddress().getLine() + " "
              + citizen.getCurrentAddress().getPostalCode() + " " + citizen.getCurrentAddress()
              .getCity()),
          citizen.getCurrentAddress().getMunicipalityCode().getCode(), false);

      // Comparison key in the same 'line, postal city' shape as formatAddress. Both sides are
      // lowercased for the prefix test, so case differences do not block a match.
      String lookupAddress =
          citizen.getCurrentAddress().getLine() + ", " + citizen.getCurrentAddress()
              .getPostalCode() + " " + citizen.getCurrentAddress().getCity();

      // Find only addresses that begin with citizen.line postalcode city
      List<AddressDTO> matchingAddresses = AddressDTOMapper.toDTOs(search.getAddresses()).stream()
          .filter(a -> formatAddress(a).toLowerCase().startsWith(lookupAddress.toLowerCase()))
          .collect(Collectors.toList());
      // Several prefix matches are narrowed to exact, case-insensitive ones. Example: line L,
      // postal P, city C gives 'L, P C'. Candidates 'L, P C' and 'L, P Cx' both start with it, so
      // two pass the prefix test. The exact comparison then keeps only 'L, P C', which is
      // returned.
      if (matchingAddresses.size() > 1) {
        matchingAddresses = matchingAddresses.stream()
            .filter(a -> lookupAddress.equalsIgnoreCase(formatAddress(a)))
            .collect(Collectors.toList());
      }
      // Exactly one match is required. Zero matches, or several exact duplicates left after
      // narrowing, give null, and the template then carries no verified address.
      if (matchingAddresses.size() == 1) {
        return Iterables.getOnlyElement(matchingAddresses);
      }
      return null;
    } catch (ServiceException e1) {
      logger.logWarning(
          "Not able to access DAWA to verify citizen address. Will use address without verification");
      logger.logError("Not able to access DAWA", e1);
      // Fallback when the search fails: the citizen's own address is mapped without verification.
      // The success path, by contrast, returns null when nothing matches.
      return citizen.getCurrentAddress() != null ? AddressDTOMapper
          .toDTO(citizen.getCurrentAddress()) : null;
    }
  }

  /**
   * Reads the configured list of observation names allowed on a requisition. It then fetches the
   * citizen's important observation flags and keeps only titles found in that list.
   */
  private String getUniqueImportantObservationTitles(FHIRId citizenId) throws ServiceException {
    List<String> observationNamesFilterForRequisition = featureConfigurationService
        .getFeatureConfiguration()
        .getAidConfiguration()
        .getRequisitionObservationNames();

    List<CuraObservationFlag> obsFlags = dynamicObservationService.getImportantObservationFlagsForCitizen(
        citizenId.getReference());
    // Each flag's observation is resolved to the display of the first coding of its code. Only
    // configured names survive, and distinct keeps the first occurrence in stream order. Example:
    // displays A, B, A, C with configured names [A, C] give 'A, C'. No flags, or no configured
    // match, gives an empty string.
    return obsFlags.stream()
        .map(o -> o.getDynamicObservation().getResource(CuraDynamicObservation.class).getCode()
            .getCodingFirstRep().getDisplay())
        .filter(name -> observationNamesFilterForRequisition.contains(name))
        .distinct()
        .collect(Collectors.joining(", "));
  }

  /**
   * Returns the id of the first requested requisition for this citizen, in the order the server
   * returns them, or null when none is requested. Unlike the matching variant, it ignores task
   * types and service inspections.
   */
  public FHIRId getFirstOrderedAidRequisitionIdForCitizen(FHIRId citizenId)
      throws ServiceException {
    List<DepotAidRequisition> citizenRequisition = fhirServiceWrapper
        .searchForType(DepotAidRequisition.class,
            DepotAidRequisition.FOR.hasId(citizenId.getIdDt()),
            DepotAidRequisition.STATUS.matches().value(TaskStatus.REQUESTED.getCode()),
            QUERY_PARAM.matches()
                .value("searchAidRequisitionTaskFromDepot"));
    if (!citizenRequisition.isEmpty()) {
      return new FHIRId(citizenRequisition.get(0).getId());
    }
    return null;
  }

  /**
   * Finds a requested requisition for the citizen that a task of the given requisition type can
   * join. The search excludes requisitions with service inspections, and the filter drops any
   * requisition holding a task type not allowed for this type. Every survivor's subject is then
   * checked against the citizen before the first survivor's id is returned. A requisition for
   * another subject therefore raises ServiceException instead of being reused.
   */
  public FHIRId getMatchingOrderedAidRequisitionIdForCitizen(FHIRId citizenId,
      String requisitionType) throws ServiceException {
    List<DepotAidRequisition> citizenRequisition = fhirServiceWrapper
        .searchForType(DepotAidRequisition.class,
            DepotAidRequisition.FOR.hasId(citizenId.getIdDt()),
            DepotAidRequisition.STATUS.matches().value(TaskStatus.REQUESTED.getCode()),
            DepotAidRequisition.SERVICEINSPECTIONTASK.isMissing(true),
            QUERY_PARAM.matches()
                .value("searchAidRequisitionTaskFromDepot"));

    // Empty when the configuration has no entry for the type. The allMatch below is then true for
    // every requisition, so all of them are kept.
    List<String> tasksThatNeedToBeEmpty = getInvalidTaskTypesForRequisitionType(requisitionType);

    // Keeps a requisition only when none of the disallowed task lists has entries. Task names that
    // isTaskTypeOnRequisition does not know count as absent.
    citizenRequisition = citizenRequisition.stream()
        .filter(requisition -> tasksThatNeedToBeEmpty.stream()
            .allMatch(taskType -> !isTaskTypeOnRequisition(requisition, taskType)))
        .collect(Collectors.toList());

    if (citizenId != null) {
      checkRequisitionsForCorrectCitizenReference(citizenId, citizenRequisition);
    }

    if (!citizenRequisition.isEmpty()) {
      return new FHIRId(citizenRequisition.get(0).getId());
    }
    return null;
  }

  /**
   * Throws on the first requisition whose subject id part differs from the citizen's; requisitions
   * without a subject pass. The message names the offending requisition and its real subject. It
   * also lists every candidate with its subject, or N/A, so the search result can be traced.
   */
  private void checkRequisitionsForCorrectCitizenReference(FHIRId citizenId,
      List<DepotAidRequisition> tasksToCheck) throws ServiceException {
    for (DepotAidRequisition needle : tasksToCheck) {
      if (needle.getFor() != null
          && !Objects.equals(needle.getFor().getId().getIdPart(), citizenId.getIdPart())) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DepotAidRequisition with id: ");
        stringBuilder.append(needle.getId().getIdPart());
        stringBuilder.append(" wrongly returned for citizen in context with id: ");
        stringBuilder.append(citizenId.getIdPart());
        stringBuilder.append(
            ".\nThe DepotAidRequisition was actually created for citizen "
                + "or location with id: ");
        stringBuilder.append(needle.getFor().getId().getIdPart());
        stringBuilder.append(
            "\nAll returned requisitions by " + "getMatchingOrderedAidRequisitionIdForCitizen for "
                + "citizen with id :");
        stringBuilder.append(citizenId.getIdPart());
        stringBuilder.append(" are: \n");
        stringBuilder.append(tasksToCheck.stream().map(requisition -> {
          return requisition.getId().getIdPart() + " - created for citizen or location: " +
              ((requisition.getFor() != null && requisition.getFor().getId() != null) ?
                  requisition.getFor().getId().getIdPart() :
                  "N/A");
        }).collect(Collectors.joining("\n")));
        throw new ServiceException(stringBuilder.toString());
      }
    }
  }

  /**
   * Maps a lowercased task-type name to the matching task list on the requisition and reports
   * whether that list has entries. An unknown name returns false, so it can never exclude a
   * requisition.
   */
  private boolean isTaskTypeOnRequisition(DepotAidRequisition requisition, String taskType) {
    switch (taskType.toLowerCase()) {
      case "adhoc":
        return !requisition.getAdhocTask().isEmpty();
      case "delivery":
        return !requisition.getDeliveryTasks().isEmpty();
      case "repair":
        return !requisition.getRepairTasks().isEmpty();
      case "pickup":
        return !requisition.getPickupTasks().isEmpty();
      case "service":
        return !requisition.getServiceInspectionTasks().isEmpty();
      default:
        return false;
    }
  }

  /**
   * Computes the task types a requisition of this type must not contain. The result is every
   * AidRequisitionTaskType code, lowercased, minus the allowed list configured for the lowercased
   * requisition type. removeAll compares exactly, so only configured names already in lowercase
   * are removed. Example: if the codes were delivery, pickup and repair and the type allowed
   * [delivery], the result would be [pickup, repair].
   */
  private List<String> getInvalidTaskTypesForRequisitionType(String requisitionType)
      throws ServiceException {
    Map<String, List<String>> availableTasksPerRequisitionType = featureConfigurationService
        .getFeatureConfiguration()
        .getAidConfiguration()
        .getAvailableTasksPerRequisitionType();
    if (availableTasksPerRequisitionType != null && availableTasksPerRequisitionType
        .containsKey(requisitionType.toLowerCase())) {
      List<String> availableTasksForRequisitionType = availableTasksPerRequisitionType
          .get(requisitionType.toLowerCase());
      List<String> taskTypes = Arrays.stream(AidRequisitionTaskType.values())
          .map(AidRequisitionTaskType::getCode).map(String::toLowerCase)
          .collect(Collectors.toList());
      taskTypes.removeAll(availableTasksForRequisitionType);
      return taskTypes;
    }

    // No configuration, or no entry for this type, means nothing is disallowed.
    return new ArrayList<>();
  }

  /**
   * Returns the requisition as a DTO including the:
   * <ul>
   * <li>Location/Citizen</li>
   * <li>Adhoc task and complaint</li>
   * <li>PickupTasks</li>
   * <li>RepairTasks</li>
   * <li>ServiceInspectionTasks</li>
   * <li>DeliveryTasks</li>
   * </ul>
   * Returns null when no requisition id is given.
   */
  public AidRequisitionDTO getAidRequisitionWithForAndTasksIncludes(FHIRId requisitionId)
      throws ServiceException {
    // Null or empty ids give null. createDepotAidRequisition and updateDepotAidRequisition treat
    // null as a failed re-read, and saveAidRequisition treats it as a new requisition with no
    // stored original.
    if (requisitionId != null && !requisitionId.isEmpty()) {

      // One search loads the requisition with its subject, all task kinds and the complaint as
      // includes. Matching on the exact resource id leaves at most one requisition, which
      // getOnlyElement unwraps.
      DepotAidRequisition depotAidRequisition = getOnlyElement(fhirServiceWrapper
          .searchForType(DepotAidRequisition.class, Arrays
                  .asList(DepotAidRequisition.INCLUDE_FOR, DepotAidRequisition.INCLUDE_ADHOCTASK,
                      DepotAidRequisition.INCLUDE_DELIVERYTASK,
                      DepotAidRequisition.INCLUDE_PICKUPTASK,
                      DepotAidRequisition.INCLUDE_SERVICEINSPECTIONTASK,
                      DepotAidRequisition.INCLUDE_REPAIRTASK, DepotAidRequisition.INCLUDE_COMPLAINT
                  ),
              QUERY_PARAM.matches()
                  .value("searchAidRequisitionTaskFromDepot"),
              DepotAidRequisition.RES_ID.matchesExactly().value(requisitionId.getIdPart())));

      AidRequisitionDTO resultDTO = AidRequisitionDTOMapper
          .map(depotAidRequisition);
      // Activity ids are read from this first mapping, before the deliveries are rebuilt below.
      // They fetch the granted procedure requests whose closed flag and aid status the delivery
      // mapper and the pickup and repair loops need.
      List<String> aidRequisitionActivityIds = getActivityIds(resultDTO);
      List<CuraGrantedProcedureRequest> requisitionActivities = fhirServiceWrapper
          .searchForType(CuraGrantedProcedureRequest.class, new ArrayList<>(),
              CuraGrantedProcedureRequest.RES_ID.matchesExactly().values(aidRequisitionActivityIds));
      Map<String, Boolean> activityClosedStatusMapById = getActivityStatusMapById(
          requisitionActivities);
      Map<String, AidActivityStatus> aidActivityStatusMapById = getAidActivityStatusById(
          requisitionActivities);

      // Delivery tasks are searched again so that their ordered aid kind and their device and
      // ordered entities come back as includes. The deliveries from the first mapping are then
      // discarded and rebuilt with stock info for each aid kind.
      List<String> deliveryTaskIds = new ArrayList<>();
      for (Reference<DepotAidDeliveryTask> deliveryTaskReference : depotAidRequisition
          .getDeliveryTasks()) {
        deliveryTaskIds.add(deliveryTaskReference.getId().getIdPart());
      }

      if (!deliveryTaskIds.isEmpty()) {
        List<DepotAidDeliveryTask> deliveryTasks = fhirServiceWrapper.searchForType(
            DepotAidDeliveryTask.class,
            Arrays.asList(DepotAidDeliveryTask.INCLUDE_ORDEREDITEM,
                DepotAidDeliveryTask.INCLUDE_DEVICEENTITY,
                DepotAidDeliveryTask.INCLUDE_ORDEREDENTITY),
            QUERY_PARAM.matches()
                .value("searchAidDeliveryTaskFromDepot"),
            DepotAidEntity.RES_ID.matchesExactly().values(deliveryTaskIds));
        resultDTO.aidDeliveries.clear();

        DepotStockInfoDTO deliveryTaskStockInfo = getDepotStockInfoForDeliveryTasks(deliveryTasks);
        for (DepotAidDeliveryTask task : deliveryTasks) {
          DepotAidKind aidKind = task.getOrderedItem().getResource(DepotAidKind.class);
          // Stock is looked up only when the task's ordered item resolved to an aid kind;
          // otherwise the delivery is mapped with null stock.
          AidKindStockInfoDTO aidStock =
              aidKind != null ? deliveryTaskStockInfo
                  .getAidKindStockInfo(aidKind.getId().getIdPart()) : null;
          AidDeliveryDTO deliveryDTO = AidDeliveryDTOMapper
              .map(task, aidStock, true, activityClosedStatusMapById, aidActivityStatusMapById);
          resultDTO.aidDeliveries.add(deliveryDTO);
        }
      }

      // Replacement aids are filled in before entity enrichment. The two steps write different DTO
      // fields, so their order does not change the result.
      addReplacementForAidRepairTask(depotAidRequisition, resultDTO);
      addReplacementForAidPickupTask(depotAidRequisition, resultDTO);

      // Entity ids from repairs, pickups and service inspections are loaded in one search with
      // their aid kinds, and stock is computed once for those entities. The loops below then match
      // in memory instead of querying for each task.
      List<String> entityIdsOnRequisition = getAidEntitiesOnRequisition(resultDTO);
      if (entityIdsOnRequisition.size() > 0) {
        List<DepotAidEntity> requisitionDepotAidEntities = fhirServiceWrapper
            .searchForType(DepotAidEntity.class,
                Collections.singletonList(DepotAidEntity.INCLUDE_AIDKIND),
                QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
                DepotAidEntity.RES_ID.matchesExactly().values(entityIdsOnRequisition));

        DepotStockInfoDTO depotStockInfoDTO = aidKindInventoryService
            .getDepotStockInfoForAidEntities(requisitionDepotAidEntities);

        // Repairs
        for (AidRepairDTO repairDTO : resultDTO.aidRepairs) {
          // For each repair, the entity with the same id part supplies the sequence number and
          // lifespan expiry. When its aid kind was included, it also supplies the aid kind DTO
          // with supplier and stock. The closed flag is overwritten only for activities among the
          // fetched requests. This block sits inside the entity branch, so the flag is refreshed
          // only when the requisition has at least one entity id.
          for (DepotAidEntity aidEntity : requisitionDepotAidEntities) {
            if (repairDTO.aidEntityId.getIdDt().getIdPart()
                .equals(aidEntity.getId().getIdPart())) {
              repairDTO.entitySequenceNumber = AidEntitySequenceNumberHelper
                  .getSequenceNumber(aidEntity);
              repairDTO.setIsLifespanExpired(aidEntity.getExpiry());

              if (aidEntity.getAidKind().getResource() != null) {
                repairDTO.aidKind = AidKindForRequisitionDTOMapper.map(
                    aidEntity.getAidKind().getResource(DepotAidKind.class),
                    aidEntity.getSupplier().getId().getIdPart(),
                    depotStockInfoDTO
                        .getAidKindStockInfo(aidEntity.getAidKind().getId().getIdPart()), true);
              }
            }
          }
          if (activityClosedStatusMapById.containsKey(repairDTO.activityInfo.id.getIdPart())) {
            repairDTO.activityInfo.isActivityClosed = activityClosedStatusMapById
                .get(repairDTO.activityInfo.id.getIdPart());
          }
        }

        // Pickups
        for (AidPickupDTO pickupDTO : resultDTO.aidPickups) {
          // Same enrichment as for repairs, applied to pickup DTOs, including the closed-flag
          // update from the fetched activities.
          for (DepotAidEntity aidEntity : requisitionDepotAidEntities) {
            if (pickupDTO.aidEntityId.getIdDt().getIdPart().equals(aidEntity.getId().getIdPart())) {
              pickupDTO.entitySequenceNumber = AidEntitySequenceNumberHelper
                  .getSequenceNumber(aidEntity);
              pickupDTO.setIsLifespanExpired(aidEntity.getExpiry());

              if (aidEntity.getAidKind().getResource() != null) {
                pickupDTO.aidKind = AidKindForRequisitionDTOMapper.map(
                    aidEntity.getAidKind().getResource(DepotAidKind.class),
                    aidEntity.getSupplier().getId().getIdPart(),
                    depotStockInfoDTO
                        .getAidKindStockInfo(aidEntity.getAidKind().getId().getIdPart()), true);
              }
            }
          }
          if (activityClosedStatusMapById.containsKey(pickupDTO.activityInfo.id.getIdPart())) {
            pickupDTO.activityInfo.isActivityClosed = activityClosedStatusMapById
                .get(pickupDTO.activityInfo.id.getIdPart());
          }
        }

        // Service Inspections
        for (AidServiceInspectionDTO siDTO : resultDTO.aidServiceInspections) {
          // Service inspections take the first entity with the same id part. They get HMI and
          // sequence number data, product name and aid kind from the entity alone, without stock
          // figures. An entity missing from the search leaves the DTO unchanged.
          DepotAidEntity foundEntity = requisitionDepotAidEntities.stream()
              .filter(a -> a.getId().getIdPart().equals(siDTO.aidEntityId.getIdPart()))
              .findFirst().orElse(null);
          if (foundEntity != null) {
            siDTO.hmiAndSequenceNumberDTO = AidEntityHelper
                .getHmiAndSequenceNumberDTO(foundEntity);
            siDTO.aidProductName = AidEntityHelper.getHmiName(foundEntity);
            siDTO.entitySequenceNumber = AidEntitySequenceNumberHelper
                .getSequenceNumber(foundEntity);
            siDTO.aidKind = AidKindForRequisitionDTOMapper.map(foundEntity);
          }
        }
      }

      return resultDTO;
    }
    return null;
  }

  /**
   * Adds replacement aid details to pickup DTOs. The pickup tasks are searched with their
   * replacement aid included. A map from task id to replacement entity id is built for tasks whose
   * replacement reference has an id, and getReplacementInfo resolves the entities. DTOs are
   * matched by task id part; a pickup without a replacement, or whose entity was not returned,
   * keeps its replacement fields empty.
   */
  protected void addReplacementForAidPickupTask(DepotAidRequisition depotAidRequisition,
      AidRequisitionDTO resultDTO) throws ServiceException {
    List<String> aidPickupTaskIdList = depotAidRequisition.getPickupTasks().stream()
        .map(p -> p.getId().getIdPart()).
            collect(Collectors.toList());
    if (!aidPickupTaskIdList.isEmpty()) {
      List<DepotAidPickupTask> pickupTasks = fhirServiceWrapper
          .searchForType(DepotAidPickupTask.class,
              Arrays.asList(DepotAidPickupTask.INCLUDE_REPLACEMENTAID),
              QUERY_PARAM.matches().value("searchAidPickupTaskFromDepot"),
              DepotAidEntity.RES_ID.matchesExactly().values(aidPickupTaskIdList));
      Map<String, String> replacementAidByPickupTask = new HashMap<>();
      pickupTasks.forEach(pickupTask -> {
        if (pickupTask.getReplacementAid().getId().getIdPart() != null) {
          replacementAidByPickupTask
              .put(pickupTask.getId().getIdPart(), pickupTask.getReplacementAid().getId()
                  .getIdPart());
        }
      });

      // Skips the entity search when no task names a replacement.
      if (!replacementAidByPickupTask.values().isEmpty()) {
        Map<String, DepotAidEntity> replacementAids = getReplacementInfo(
            replacementAidByPickupTask);
        for (AidPickupDTO pickup : resultDTO.aidPickups) {
          DepotAidEntity replaceAid = replacementAids.get(pickup.id.getIdPart());
          if (replaceAid != null) {
            pickup.replacementHmiAndSequenceNumber = AidEntityHelper.getHmiAndSequenceNumber(
                replaceAid);
            pickup.replacementAidProductName = AidEntityHelper.getProductName(replaceAid);
          }
        }
      }
    }
  }

  /**
   * Repair counterpart of addReplacementForAidPickupTask, with the same steps and the same
   * handling of tasks that have no replacement or whose entity was not returned.
   */
  protected void addReplacementForAidRepairTask(DepotAidRequisition depotAidRequisition,
      AidRequisitionDTO resultDTO) throws ServiceException {
    List<String> aidRepairTaskIdList = depotAidRequisition.getRepairTasks().stream()
        .map(p -> p.getId().getIdPart()).
            collect(Collectors.toList());
    if (!aidRepairTaskIdList.isEmpty()) {
      List<DepotAidRepairTask> repairTasks = fhirServiceWrapper
          .searchForType(DepotAidRepairTask.class,
              Arrays.asList(DepotAidRepairTask.INCLUDE_REPLACEMENTAID),
              QUERY_PARAM.matches().value("searchAidRepairTaskFromDepot"),
              DepotAidEntity.RES_ID.matchesExactly().values(aidRepairTaskIdList));
      Map<String, String> replacementAidByRepairTask = new HashMap<>();
      repairTasks.forEach(repairTask -> {
        if (repairTask.getReplacementAid().getId().getIdPart() != null) {
          replacementAidByRepairTask
              .put(repairTask.getId().getIdPart(), repairTask.getReplacementAid().getId()
                  .getIdPart());
        }
      });

      if (!replacementAidByRepairTask.values().isEmpty()) {
        Map<String, DepotAidEntity> replacementAids = getReplacementInfo(
            replacementAidByRepairTask);
        for (AidRepairDTO repairTaskDTO : resultDTO.aidRepairs) {
          DepotAidEntity replaceAid = replacementAids.get(repairTaskDTO.id.getIdPart());
          if (replaceAid != null) {
            repairTaskDTO.replacementHmiAndSequenceNumber = AidEntityHelper
                .getHmiAndSequenceNumber(replaceAid);
            repairTaskDTO.replacementAidProductName = AidEntityHelper.getProductName(replaceAid);
          }
        }
      }
    }
  }

  /**
   * Turns a map of task id to replacement entity id into a map of task id to entity, and serves
   * both the pickup and the repair maps. The entities are fetched in one search with their aid
   * kinds. A task whose entity is absent from the result maps to null. Example: {t1→e1, t2→e2}
   * with only e1 returned gives {t1→entity e1, t2→null}.
   */
  private Map<String, DepotAidEntity> getReplacementInfo(
      Map<String, String> replacementAidByPickupTask) throws ServiceException {
    Map<String, DepotAidEntity> resultReplacementInfo = new HashMap<>();

    List<DepotAidEntity> replacementAids = fhirServiceWrapper.searchForType(DepotAidEntity.class,
        Collections.singletonList(DepotAidEntity.INCLUDE_AIDKIND),
        QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
        DepotAidEntity.RES_ID.matchesExactly()
            .values(new ArrayList<>(replacementAidByPickupTask.values())));

    Map<String, DepotAidEntity> replacementAidMap = replacementAids.stream().collect(
        Collectors.toMap(a -> a.getId().getIdPart(), a -> a));
    for (String s : replacementAidByPickupTask.keySet()) {
      DepotAidEntity replacementAid = replacementAidMap
          .get(replacementAidByPickupTask.get(s));
      resultReplacementInfo.put(s, replacementAid);
    }

    return resultReplacementInfo;

  }

  /**
   * An activity counts as closed when its period has an end and isAfterDay(end, now) is false; an
   * activity without an end stays open. Entries are keyed by id part, and a later duplicate
   * overwrites an earlier one.
   */
  private Map<String, Boolean> getActivityStatusMapById(
      List<CuraGrantedProcedureRequest> requisitionActivities) {
    Map<String, Boolean> result = new HashMap<>();
    for (CuraGrantedProcedureRequest activity : requisitionActivities) {
      boolean isActivityClosed =
          activity.getPeriod().getEnd() != null && !isAfterDay(activity.getPeriod().getEnd(),
              new Date());
      result.put(activity.getId().getIdPart(), isActivityClosed);
    }
    return result;
  }

  /**
   * Keeps only activities whose aid carries a status, so this map can lack ids present in the
   * closed map. toMap throws IllegalStateException if the search returned the same id twice.
   */
  private Map<String, AidActivityStatus> getAidActivityStatusById(
      List<CuraGrantedProcedureRequest> requisitionActivities) {
    return requisitionActivities.stream()
        .filter(a -> a.getAid() != null && a.getAid().getStatus() != null)
        .collect(Collectors
            .toMap(a -> a.getId().getIdPart(), a -> a.getAid().getStatus()));
  }

  /**
   * Collects activity ids from deliveries, pickups and repairs in that order, keeping duplicates.
   * Service inspections are not included, so no activity state is fetched for them.
   */
  private List<String> getActivityIds(AidRequisitionDTO resultDTO) {
    List<String> activityIds = new ArrayList<>();
    activityIds.addAll(
        resultDTO.aidDeliveries.stream().map(a -> a.activityInfo.id.getIdPart()).collect(
            Collectors.toList()));
    activityIds.addAll(
        resultDTO.aidPickups.stream().map(a -> a.activityInfo.id.getIdPart()).collect(
            Collectors.toList()));
    activityIds.addAll(
        resultDTO.aidRepairs.stream().map(a -> a.activityInfo.id.getIdPart()).collect(
            Collectors.toList()));
    return activityIds;
  }

  /**
   * Entity ids of repairs, pickups and service inspections, with duplicates kept. Deliveries are
   * left out because they are enriched from their own delivery task search.
   */
  private List<String> getAidEntitiesOnRequisition(AidRequisitionDTO resultDTO) {
    List<String> entityIds = new ArrayList<>();
    for (AidRepairDTO aidRepairDTO : resultDTO.aidRepairs) {
      entityIds.add(aidRepairDTO.aidEntityId.getIdPart());
    }
    for (AidPickupDTO aidPickupDTO : resultDTO.aidPickups) {
      entityIds.add(aidPickupDTO.aidEntityId.getIdPart());
    }
    for (AidServiceInspectionDTO inspectionDTO : resultDTO.aidServiceInspections) {
      entityIds.add(inspectionDTO.aidEntityId.getIdPart());

    }
    return entityIds;
  }

  /**
   * Lists the citizen's aid activities that can become repair tasks: those not for delivery whose
   * ordering status is scheduled or aid failed. Each triple gives the task mapper the aid kind,
   * the activity info and the activity's aid. Lifespan expiry is then filled in from the entities.
   * The candidate set is the same as for pickups; only the DTO type differs.
   */
  public List<AidRepairDTO> getRepairAssistiveAids(IdDt citizenIdentifier)
      throws ServiceException {
    List<AidRepairDTO> assistiveAids = new ArrayList<>();

    for (Triple<
        AidKindForRequisitionDTO,
        CuraGrantedProcedureRequest,
        Activity> triplet :
        getResourcesToPotentialTasks(citizenIdentifier,
            false, ActivityOrderingStatus.SCHEDULED, ActivityOrderingStatus.AID_FAILED)) {

      AidRepairDTO aidDTO = AidRequisitionTaskDTOMapper.enrichDTO(
          triplet.getLeft(),
          AidRequisitionActivityInfoDTOMapper.map(triplet.getMiddle()),
          triplet.getRight().getActivityAid(),
          new AidRepairDTO()
      );
      assistiveAids.add(aidDTO);
    }

    fillLifespanExpiration(assistiveAids);
    return assistiveAids;
  }

  /**
   * Pickup counterpart of getRepairAssistiveAids, built from the same candidate activities into
   * AidPickupDTO instances, with lifespan expiry filled in afterwards.
   */
  public List<AidPickupDTO> getPickupAssistiveAids(IdDt citizenIdentifier)
      throws ServiceException {
    List<AidPickupDTO> assistiveAids = new ArrayList<>();

    for (Triple<
        AidKindForRequisitionDTO,
        CuraGrantedProcedureRequest,
        Activity> tripplet :
        getResourcesToPotentialTasks(citizenIdentifier,
            false, ActivityOrderingStatus.SCHEDULED, ActivityOrderingStatus.AID_FAILED)) {

      AidPickupDTO aidDTO = AidRequisitionTaskDTOMapper.enrichDTO(
          tripplet.getLeft(),
          AidRequisitionActivityInfoDTOMapper.map(tripplet.getMiddle()),
          tripplet.getRight().getActivityAid(),
          new AidPickupDTO()
      );
      assistiveAids.add(aidDTO);
    }

    fillLifespanExpiration(assistiveAids);
    return assistiveAids;
  }

  /**
   * Sets lifespan expiry on each DTO from its aid entity. DTOs without an entity id are skipped,
   * and no search is made when none has one. Matching is a nested loop over entities and DTOs, so
   * every DTO pointing at the same entity gets that entity's expiry.
   */
  private <T extends AidRequisitionTaskDTO & AidWithLifespanExpiration> void fillLifespanExpiration(
      List<T> aidRepairDTOList)
      throws ServiceException {
    List<String> aidEntityIds = aidRepairDTOList.stream()
        .filter(AidWithLifespanExpiration::hasAidEntityId)
        .map(o -> o.aidEntityId.getIdPart())
        .collect(Collectors.toList());
    if (!aidEntityIds.isEmpty()) {
      List<DepotAidEntity> aidEntities = fhirServiceWrapper
          .searchForType(DepotAidEntity.class,
              QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
              DepotAidEntity.RES_ID.matchesExactly().values(aidEntityIds));
      for (DepotAidEntity aidEntity : aidEntities) {
        for (T aidRepairDTO : aidRepairDTOList) {
          if (aidRepairDTO.hasAidEntityId() && aidRepairDTO.aidEntityId.getIdPart()
              .equals(aidEntity.getId().getIdPart())) {
            aidRepairDTO.setIsLifespanExpired(aidEntity.getExpiry());
          }
        }
      }
    }
  }

  /**
   * Lists activities that can be ordered for delivery, with ordering status new ready for ordering
   * or new aid failed. Their aid kinds are looked up by HMI number. Null is passed as the activity
   * aid to the mapper, and lifespan expiry is not filled in here.
   */
  public List<AidDeliveryDTO> getDeliveryAssistiveAids(IdDt citizenIdentifier)
      throws ServiceException {
    ArrayList<AidDeliveryDTO> assistiveAids = new ArrayList<>();
    for (Triple<
        AidKindForRequisitionDTO,
        CuraGrantedProcedureRequest,
        Activity> triplet :
        getResourcesToPotentialTasks(citizenIdentifier,
            true, ActivityOrderingStatus.NEW_READY_FOR_ORDERING,
            ActivityOrderingStatus.NEW_AID_FAILED)) {

      AidDeliveryDTO aidDTO = AidRequisitionTaskDTOMapper.enrichDTO(
          triplet.getLeft(),
          AidRequisitionActivityInfoDTOMapper.map(triplet.getMiddle()),
          null,
          new AidDeliveryDTO()
      );
      assistiveAids.add(aidDTO);
    }
    return assistiveAids;
  }

  /**
   * Get AidKinds and {@link CuraGrantedProcedureRequest} which are relevant for the context, this
   * method take care of filtering.
   *
   * @param citizenIdentifier reference of context citizen resource.
   * @param forDelivery boolean condition whether this context is for delivery or not.
   * @return Triplet of AidKind, CGPR, and Activity.
   * @throws ServiceException could be thrown when talking to depot or fhir service.
   */
  private List<Triple<AidKindForRequisitionDTO, CuraGrantedProcedureRequest, Activity>> getResourcesToPotentialTasks(
      IdDt citizenIdentifier, boolean forDelivery, ActivityOrderingStatus... statuses) throws
      ServiceException {
    // Aid kinds for all activities are resolved in bulk first: keyed by HMI number for delivery,
    // by entity id otherwise. Their stock is fetched once, and the loop below only reads from
    // these results.
    List<CuraGrantedProcedureRequest> assistiveAidsActivities = activityServiceDAO
        .getAssistiveAidsActivitiesForCitizen(citizenIdentifier);

    Map<String, DepotAidKind> resultMap = getAidKindMappedByEntityId(assistiveAidsActivities,
        forDelivery);
    AidModuleConfiguration config = getAidModuleConfiguration();
    DepotStockInfoDTO stockInfoDTO = aidKindInventoryService
        .getDepotStockInfoForAidKinds(new ArrayList<>(resultMap.values()));

    // The feature's aid-enabled flag is passed as the default aid fee value when each activity's
    // ordering status is computed.
    boolean aidFeeDefaultOnValue = featureConfigurationService
        .getFeatureConfiguration()
        .getAidConfiguration()
        .isAidEnabled();

    // Loop over the existing activities and do the mapping or filtering if needed.
    List<Triple<AidKindForRequisitionDTO, CuraGrantedProcedureRequest, Activity>> resultList = new ArrayList<>();
    for (CuraGrantedProcedureRequest cgpr : assistiveAidsActivities) {
      Activity activity = new Activity(cgpr);
      // Activities whose aid entity was removed are never candidates, whatever their status.
      if (activity.isAidEntityRemoved()) {
        continue;
      }
      if (Arrays.asList(statuses).contains(
          activity.getActivityOrderingStatus(null, aidFeeDefaultOnValue))) {

        // The key must match how getAidKindMappedByEntityId built the map. A miss gives null, and
        // getAid then returns an empty detail DTO instead of failing.
        DepotAidKind foundAidKind = forDelivery ?
            resultMap.get(cgpr.getAid().getHmiNumber()) :
            resultMap.get(cgpr.getAid().getAidEntityId());

        AidDetailItemDTO aidDetailItemDTO = getAid(
            foundAidKind,
            cgpr.getAid().getHmiProductNumber(),
            config,
            stockInfoDTO);
        AidKindForRequisitionDTO aidKindForRequisitionDTO =
            AidKindForRequisitionDTOMapper.map(aidDetailItemDTO, activity);
        resultList.add(Triple.of(aidKindForRequisitionDTO, cgpr, activity));
      }
    }
    return resultList;
  }

  /**
   * The AidKind referenced by grant is handled differently when it's for pickup/repair, and for
   * delivery. For delivery we read directly from DepotAidKind search; while for others we read
   * from DepotAidEntity and then grab AidKind to retrieve the fhir resource.
   *
   * @param grants CuraGrantedProcedureRequest.
   * @param forDelivery boolean condition whether this context is for delivery or not.
   * @return Map of HMI number or AidEntityId versus its referenced AidKind.
   * @throws ServiceException could be thrown when calling external service.
   */
  private Map<String, DepotAidKind> getAidKindMappedByEntityId(
      List<CuraGrantedProcedureRequest> grants, boolean forDelivery) throws ServiceException {
    return forDelivery ?
        getAidKindForDelivery(grants) :
        getAidKindForPickupAndRepair(grants);
  }

  /**
   * Get AidKind for delivery task. This is achieved by searching the depot for the aid kinds of
   * the collected HMI numbers.
   *
   * @param grants CuraGrantedProcedureRequest.
   * @return Map of HMI number versus its referenced AidKind.
   * @throws ServiceException could be thrown when calling external service.
   */
  private Map<String, DepotAidKind> getAidKindForDelivery(List<CuraGrantedProcedureRequest> grants)
      throws ServiceException {
    Map<String, DepotAidKind> resultMap = new HashMap<>();

    // Call AID KIND List for HMI Numbers from the GRAIDs
    List<String> aidHmiNumbers = new ArrayList<>();
    // Only grants whose aid is ready for order or failed delivery contribute HMI numbers. The
    // result is keyed by each returned kind's identifier value, the same value
    // getResourcesToPotentialTasks uses as the HMI lookup key.
    for (CuraGrantedProcedureRequest g : grants) {
      if (g.getAid() != null && !g.getAid().isEmpty() &&
          (g.getAid().getStatus() == AidActivityStatus.DELIVERY_READY_FOR_ORDER ||
              g.getAid().getStatus() == AidActivityStatus.DELIVERY_FAILED)) {
        aidHmiNumbers.add(g.getAid().getHmiNumber());
      }
    }
    List<DepotAidKind> depotAidKindList = getAidKindList(aidHmiNumbers);
    for (DepotAidKind aidKind : depotAidKindList) {
      resultMap.put(aidKind.getIdentifier().getValue(), aidKind);
    }
    return resultMap;
  }

  /**
   * Get AidKind for pickup and repair task. This is done by looking up AidEntity first with the id
   * stored in the GRAID, and then AidKind.
   *
   * @param grants CuraGrantedProcedureRequest.
   * @return Map of AidEntityId versus its referenced AidKind.
   */
  private Map<String, DepotAidKind> getAidKindForPickupAndRepair(
      List<CuraGrantedProcedureRequest> grants) throws ServiceException {
    Map<String, DepotAidKind> resultMap = new HashMap<>();

    // Collect the aid entity ids from the GRAIDs
    List<String> relevantEntityIdParams = new ArrayList<>();
    // Only aids that are delivered, or whose pickup or repair failed, and that have a non-blank
    // entity id are used. These are the statuses from which pickup and repair candidates start.
    for (CuraGrantedProcedureRequest g : grants) {
      if (g.getAid() != null && !g.getAid().isEmpty() &&
          isNotBlank(g.getAid().getAidEntityId()) &&
          (g.getAid().getStatus() == AidActivityStatus.DELIVERED ||
              g.getAid().getStatus() == AidActivityStatus.PICKUP_OR_REPAIR_FAILED)) {
        relevantEntityIdParams.add(g.getAid().getAidEntityId());
      }
    }

    // No entity search is made without ids; the map then stays empty and every lookup misses.
    if (relevantEntityIdParams.size() > 0) {
      List<DepotAidEntity> depotAidEntities = fhirServiceWrapper
          .searchForType(DepotAidEntity.class,
              Collections.singletonList(DepotAidEntity.INCLUDE_AIDKIND),
              QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
              DepotAidEntity.RES_ID.matchesExactly().values(relevantEntityIdParams));
      for (DepotAidEntity depotAidEntity : depotAidEntities) {
        DepotAidKind aidKind = depotAidEntity.getAidKind()
            .getResource(DepotAidKind.class);
        // An entity whose aid kind was not included maps to null, which getAid handles like a
        // missing kind.
        resultMap.put(depotAidEntity.getId().getIdPart(), aidKind);
      }
    }
    return resultMap;
  }

  /**
   * Returns the citizen's requisition that holds an ad-hoc task and no delivery, pickup, repair or
   * service-inspection task. Subject, ad-hoc task and complaint are included. The page criterion
   * limits the search to one result, and the server's ordering decides which one. Null is passed
   * as the second argument of getOnlyElement.
   */
  public AidRequisitionDTO getLatestCreatedAdHocRequisition(String citizenId)
      throws ServiceException {
    return AidRequisitionDTOMapper.map(getOnlyElement(fhirServiceWrapper
        .searchForType(DepotAidRequisition.class,
            Arrays.asList(DepotAidRequisition.INCLUDE_FOR, DepotAidRequisition.INCLUDE_ADHOCTASK,
                DepotAidRequisition.INCLUDE_COMPLAINT),
            QUERY_PARAM.matches()
                .value("searchAidRequisitionTaskFromDepot"),
            DepotAidRequisition.FOR.hasId(citizenId),
            DepotAidRequisition.ADHOCTASK.isMissing(false),
            DepotAidRequisition.DELIVERYTASK.isMissing(true),
            DepotAidRequisition.PICKUPTASK.isMissing(true),
            DepotAidRequisition.REPAIRTASK.isMissing(true),
            DepotAidRequisition.SERVICEINSPECTIONTASK.isMissing(true),
            new PageCriterion(0, 1)),
        null));
  }

  /**
   * Builds the requisition list for a citizen or location. If asked, requisitions without a
   * planned arrival period come first. Then, unless that search already overflowed, requisitions
   * whose period falls in the picker window are added, limited to what remains of the 200 cap. Aid
   * kinds are then attached to every listed task. Example: 50 undated requisitions leave room for
   * 150 dated ones.
   */
  public RequisitionListSearchResultDTO findRequisitionsForCitizenOrLocationByDeliveryPeriod(
      String citizenOrLocationId,
      int filterablePeriodPickerStartValue,
      int filterablePeriodPickerEndValue, boolean includeRequisitionWithoutDeliveryDate
  )
      throws ServiceException {

    RequisitionListSearchResultDTO requisitionListSearchResultDTO = new RequisitionListSearchResultDTO();
    int requisitionWithoutDeliveryDateCount = includeRequisitionWithoutDeliveryDate ?
        addFoundRequisitionsByCriterionToResult(
            REQUISITION_MAX_NUMBER,
            getCitizenOrLocationAndMissingDeliveryDateCriteria(citizenOrLocationId),
            requisitionListSearchResultDTO
        ) :
        0;

    // If the undated search already reported too many results, the dated search is skipped, and
    // the list then holds only undated requisitions.
    if (!requisitionListSearchResultDTO.tooManyResults) {
      addFoundRequisitionsByCriterionToResult(
          REQUISITION_MAX_NUMBER - requisitionWithoutDeliveryDateCount,
          getCitizenOrLocationAndDeliveryDatePeriodCriteria(citizenOrLocationId,
              filterablePeriodPickerStartValue,
              filterablePeriodPickerEndValue), requisitionListSearchResultDTO
      );
    }
    addAidKindForRequisitionDTOToDeliveryTasks(requisitionListSearchResultDTO);
    addAidKindForRequisitionDTOToRepairPickupServiceInspectionTasks(
        requisitionListSearchResultDTO);
    return requisitionListSearchResultDTO;
  }

  /**
   * Runs one capped search and appends its mapped requisitions. The criteria are copied because an
   * Arrays.asList list cannot grow and because the page criterion must stay out of the count
   * query. A full page triggers a count with the unpaged criteria, and tooManyResults is set only
   * when that count exceeds the number fetched. Example: cap 150, 150 found and a count of 180
   * flags the result; a count of 150 does not. Returns the number fetched so the caller can shrink
   * the next cap.
   */
  private int addFoundRequisitionsByCriterionToResult(
      int maxNumber,
      List<ICriterion<? extends IParam>> criteria,
      RequisitionListSearchResultDTO requisitionListSearchResultDTO) throws ServiceException {
    List<ICriterion<? extends IParam>> criterias = new ArrayList<>(criteria);
    criterias.add(new PageCriterion(0, maxNumber));

    List<DepotAidRequisition> requisitions = fhirServiceWrapper
        .searchForType(DepotAidRequisition.class, Arrays
                .asList(INCLUDE_DELIVERYTASK,
                    INCLUDE_PICKUPTASK,
                    INCLUDE_REPAIRTASK,
                    INCLUDE_SERVICEINSPECTIONTASK, INCLUDE_ADHOCTASK),
            criterias);
    if (maxNumber <= requisitions.size()) {
      // If it's the limit check that the total number of requisitions are not more the found requisition with limit.
      // If it is, set tooManyResults to true, result is not our entire result but enough to know that filter should be changed.
      int totalNumber = fhirServiceWrapper.count(DepotAidRequisition.class, criteria);
      if (totalNumber > requisitions.size()) {
        requisitionListSearchResultDTO.tooManyResults = true;
      }
    }
    requisitionListSearchResultDTO.requisitionListDTOS.addAll(
        RequisitionListDTOMapper.map(requisitions));
    return requisitions.size();
  }

  /**
   * Criteria for requisitions of the given subject that have neither a start nor an end of planned
   * arrival.
   */
  private List<ICriterion<? extends IParam>> getCitizenOrLocationAndMissingDeliveryDateCriteria(
      String citizenOrLocationId) {
    return Arrays.asList(
        QUERY_PARAM.matches()
            .value("searchAidRequisitionTaskFromDepot"),
        DepotAidRequisition.FOR.hasId(citizenOrLocationId),
        DepotAidRequisition.AIDREQUISITIONPLANNEDARRIVAL_PERIOD_START.isMissing(true),
        DepotAidRequisition.AIDREQUISITIONPLANNEDARRIVAL_PERIOD_END.isMissing(true)
    );
  }

  /**
   * Turns the picker's day offsets into a window around the date from createDateAlignedToToday.
   * The start is that date plus the start offset, matched inclusively. The end bound is that date
   * plus the end offset plus one, matched with before, so the end day itself is included. Example:
   * offsets -3 and 2 select periods starting on or after day -3 and ending before day +3, that is
   * up to and including day +2.
   */
  private List<ICriterion<? extends IParam>> getCitizenOrLocationAndDeliveryDatePeriodCriteria(
      String citizenOrLocationId, int filterablePeriodPickerStartValue,
      int filterablePeriodPickerEndValue) {
    Date filterablePeriodCalculatedStartDate = addDays(createDateAlignedToToday(),
        filterablePeriodPickerStartValue);
    Date filterablePeriodCalculatedEndDate = addDays(createDateAlignedToToday(),
        filterablePeriodPickerEndValue + 1);

    return Arrays.asList(
        QUERY_PARAM.matches()
            .value("searchAidRequisitionTaskFromDepot"),
        DepotAidRequisition.FOR.hasId(citizenOrLocationId),
        DepotAidRequisition.AIDREQUISITIONPLANNEDARRIVAL_PERIOD_START.afterOrEquals()
            .day(filterablePeriodCalculatedStartDate),
        DepotAidRequisition.AIDREQUISITIONPLANNEDARRIVAL_PERIOD_END.before()
            .day(filterablePeriodCalculatedEndDate)
    );
  }

  /**
   * Replaces each delivery's aid kind with a full DTO. A delivery tied to an entity takes kind and
   * supplier from that entity, preferring aidEntityId over orderedAidEntityId. Other deliveries
   * take the kind from a search by id, with no supplier. The kind search runs only when some
   * delivery has an aid kind id; otherwise nothing changes.
   */
  public void addAidKindForRequisitionDTOToDeliveryTasks(
      RequisitionListSearchResultDTO requisitionListSearchResultDTO)
      throws ServiceException {
    Set<String> aidKindFHIRIDs = new HashSet<>();
    Set<String> aidEntityFHIRIds = new HashSet<>();

    requisitionListSearchResultDTO.requisitionListDTOS.forEach(requisitionListDTO -> {
      aidKindFHIRIDs.addAll(requisitionListDTO.aidDeliveries.stream()
          .map(t -> t.aidKind.id.getIdPart())
          .collect(Collectors.toList()));
      requisitionListDTO.aidDeliveries.forEach(deliveryDTO -> {
        if (!deliveryDTO.aidEntityId.isEmpty()) {
          aidEntityFHIRIds.add(deliveryDTO.aidEntityId.getIdPart());
        } else if (!deliveryDTO.orderedAidEntityId.isEmpty()) {
          aidEntityFHIRIds.add(deliveryDTO.orderedAidEntityId.getIdPart());
        }
      });
    });

    if (!aidKindFHIRIDs.isEmpty()) {
      List<DepotAidKind> depotAidKinds = fhirServiceWrapper
          .searchForType(DepotAidKind.class,
              QUERY_PARAM.matches().value("searchAidKindsById"),
              DepotAidKind.RES_ID.matchesExactly().values(new ArrayList<>(aidKindFHIRIDs)));
      Map<String, DepotAidKind> aidKindMap = mapByIdPart(depotAidKinds);
      Map<String, DepotAidKind> aidKindMapFromEntity = new HashMap<>();
      Map<String, DepotAidEntity> aidEntitiesMap = new HashMap<>();
      if (!aidEntityFHIRIds.isEmpty()) {
        List<DepotAidEntity> aidEntities = fhirServiceWrapper
            .searchForType(DepotAidEntity.class,
                Collections.singletonList(DepotAidEntity.INCLUDE_AIDKIND),
                QUERY_PARAM.matches()
                    .value("searchAidEntitiesFromDepot"),
                DepotAidEntity.RES_ID.matchesExactly().values(new ArrayList<>(aidEntityFHIRIds)));

        // Two lookups by entity id: one to the included aid kind and one to the entity itself.
        // Both are read by prepareAidKindForRequisitionDTO.
        aidKindMapFromEntity.putAll(aidEntities.stream().collect(
            Collectors.toMap(a -> a.getId().getIdPart(),
                a -> a.getAidKind().getResource(DepotAidKind.class))));
        aidEntitiesMap.putAll(mapByIdPart(aidEntities));
      }
      requisitionListSearchResultDTO.requisitionListDTOS
          .forEach(requisitionListDTO -> requisitionListDTO.aidDeliveries
              .forEach(deliveryDTO -> {
                if (!deliveryDTO.aidEntityId.isEmpty()) {
                  deliveryDTO.aidKind = prepareAidKindForRequisitionDTO(aidKindMapFromEntity,
                      aidEntitiesMap,
                      deliveryDTO.aidEntityId);
                } else if (!deliveryDTO.orderedAidEntityId.isEmpty()) {
                  deliveryDTO.aidKind = prepareAidKindForRequisitionDTO(aidKindMapFromEntity,
                      aidEntitiesMap,
                      deliveryDTO.orderedAidEntityId);
                } else {
                  // No entity yet: the kind found by id is used, with null passed as the supplier.
                  deliveryDTO.aidKind = AidKindForRequisitionDTOMapper
                      .map(aidKindMap.get(deliveryDTO.aidKind.id.getIdPart()), null);
                }
              }));
    }
  }

  /**
   * Fills aid kinds for the repairs, pickups and service inspections of every listed requisition.
   * Their entities are fetched in one search with aid kinds included, and each entity supplies its
   * supplier. The id list may repeat an id used by several tasks, while the results are keyed by
   * entity id.
   */
  public void addAidKindForRequisitionDTOToRepairPickupServiceInspectionTasks(
      RequisitionListSearchResultDTO requisitionListSearchResultDTO) throws ServiceException {
    List<String> entityFHIRIds = new ArrayList<>();
    requisitionListSearchResultDTO.requisitionListDTOS.forEach(requisitionListDTO -> {
      entityFHIRIds
          .addAll(requisitionListDTO.aidRepairs.stream().map(a -> a.aidEntityId.getIdPart())
              .collect(Collectors.toList()));
      entityFHIRIds
          .addAll(requisitionListDTO.aidPickups.stream().map(a -> a.aidEntityId.getIdPart())
              .collect(Collectors.toList()));
      entityFHIRIds.addAll(requisitionListDTO.aidServiceInspections
          .stream()
          .map(a -> a.aidEntityId.getIdPart())
          .collect(Collectors.toList()));
    });

    if (!entityFHIRIds.isEmpty()) {
      List<DepotAidEntity> aidEntities = fhirServiceWrapper
          .searchForType(DepotAidEntity.class,
              Collections.singletonList(DepotAidEntity.INCLUDE_AIDKIND),
              QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
              DepotAidEntity.RES_ID.matchesExactly().values(entityFHIRIds));

      Map<String, DepotAidKind> entityIdToAidKindMap =
          aidEntities.stream()
              .collect(Collectors.toMap(a -> a.getId().getIdPart(),
                  a -> a.getAidKind().getResource(DepotAidKind.class)));
      Map<String, DepotAidEntity> entityIdToAidEntityMap = mapByIdPart(aidEntities);

      requisitionListSearchResultDTO.requisitionListDTOS
          .forEach(requisitionListDTO -> {
            requisitionListDTO.aidRepairs.forEach(aidRepair ->
                aidRepair.aidKind = prepareAidKindForRequisitionDTO(entityIdToAidKindMap,
                    entityIdToAidEntityMap,
                    aidRepair.aidEntityId));
            requisitionListDTO.aidPickups.forEach(aidPickup ->
                aidPickup.aidKind = prepareAidKindForRequisitionDTO(entityIdToAidKindMap,
                    entityIdToAidEntityMap,
                    aidPickup.aidEntityId));
            requisitionListDTO.aidServiceInspections.forEach(aidServiceInspection ->
                aidServiceInspection.aidKind = prepareAidKindForRequisitionDTO(entityIdToAidKindMap,
                    entityIdToAidEntityMap,
                    aidServiceInspection.aidEntityId));
          });
    }
  }

  /**
   * Combines an entity's aid kind with the entity and the supplier id from the entity's supplier
   * reference. Requires the entity to be present in its map; the kind may be null when it was not
   * included.
   */
  private AidKindForRequisitionDTO prepareAidKindForRequisitionDTO(
      Map<String, DepotAidKind> entityIdToAidKindMap,
      Map<String, DepotAidEntity> entityIdToAidEntityMap,
      FHIRId aidEntityId) {
    DepotAidKind depotAidKind = entityIdToAidKindMap
        .get(aidEntityId.getIdPart());
    DepotAidEntity depotAidEntity = entityIdToAidEntityMap
        .get(aidEntityId.getIdPart());
    return AidKindForRequisitionDTOMapper
        .map(depotAidKind, depotAidEntity.getSupplier().getId().getIdPart(), depotAidEntity);
  }

  /**
   * Reads the requisition by its versionless id, so a version part on the given id does not select
   * an older version. It maps the result without the task enrichment done by
   * getAidRequisitionWithForAndTasksIncludes.
   */
  public AidRequisitionDTO getAidRequisition(FHIRId reqId) throws ServiceException {
    DepotAidRequisition aidRequisition = aidRequisitionServiceHelper
        .getRequisitionById(reqId.getIdDt().toVersionless());
    return AidRequisitionDTOMapper.map(aidRequisition);

  }

  /**
   * Saves the prepared aid activities for the citizen in one transaction, then saves the
   * requisition. The two writes are separate, so the activities stay saved if saving the
   * requisition fails afterwards.
   */
  public AidRequisitionDTO createRequisitionAndAssistiveAidActivities(AidRequisitionDTO dto,
      List<Activity> activities, FHIRId citizenId) throws ServiceException {
    // Create/Update all AssistiveAids activities
    CuraCitizen curaCitizen = citizenService.findCitizenById(citizenId.getIdDt());

    List<FhirWrapper> assistiveActivitiesAndProcessIdentifier = new ArrayList<>();
    // Preparing one activity can yield several resources; all of them go into the same
    // transaction.
    for (Activity activity : activities) {
      assistiveActivitiesAndProcessIdentifier.addAll(
          activityCoordinatorService.prepareSaveNewActivity(activity, curaCitizen));
    }
    fhirServiceWrapper.saveResourceBundleInTransaction(assistiveActivitiesAndProcessIdentifier);

    return saveAidRequisition(dto);
  }


  /**
   * Normal save: not a reorder, so the on-hold status depends on stock alone and all purchase
   * tasks are created.
   */
  public AidRequisitionDTO saveAidRequisition(AidRequisitionDTO dto) throws ServiceException {
    return saveAidRequisition(dto, false);
  }

  /**
   * Validates and saves a requisition and everything that follows from it. The stored version is
   * read first so its tasks can be taken out of the stock figures and its reserved entities out of
   * the reservation check. Throws IllegalStateException for reservation conflicts or a stored
   * status that cannot be edited. Throws IllegalArgumentException when a requisition that may not
   * go on hold lacks stock.
   */
  public AidRequisitionDTO saveAidRequisition(AidRequisitionDTO dto, boolean reorder)
      throws ServiceException, IllegalStateException, IllegalArgumentException {
    AidRequisitionDTO originalRequisitionDto = getAidRequisitionWithForAndTasksIncludes(
        dto.requisitionId);
    validateReservationOfAidEntities(dto, originalRequisitionDto);
    DepotStockInfoDTO originalStockInfo = getDepotStockInfo(dto, originalRequisitionDto);
    boolean enoughAidInStockToRequestRequisition = isEnoughAidInStockToRequestRequisition(dto,
        originalStockInfo);
    boolean anyDeliveryEntityExists = hasAnyAidDeliveryEntity(dto);
    // Requested when stock covers every needed kind and no delivery waits for a new purchase. A
    // reorder with an ordered entity on at least one delivery is also requested. Otherwise the
    // requisition goes on hold, which validateRequisitionOnHold rejects when it is acute or has
    // reserved entities. Example: a kind with actual stock -1 and no reorder gives on hold.
    if (enoughAidInStockToRequestRequisition || (reorder && anyDeliveryEntityExists)) {
      dto.status = TaskStatus.REQUESTED;
    } else {
      dto.status = TaskStatus.ON_HOLD;
      validateRequisitionOnHold(dto, originalStockInfo);
    }

    // Computed before saving, from the incoming DTO and from stock already adjusted for the stored
    // original, so the figures reflect this requisition's own demand.
    List<AidPurchaseTaskCreationDTO> purchaseMinimumStockTasksToCreate = createPurchaseMinimumStockTasks(
        dto, originalStockInfo);

    dto = saveRequisition(dto);
    updateActivitiesIfRequisitionBasedOnCitizen(dto);
    // New-purchase tasks are computed from the saved DTO, whose deliveries now carry the server
    // ids that existing purchase tasks are matched against.
    List<AidPurchaseTaskCreationDTO> purchaseDeliveryTasks = createNewPurchaseTasks(
        dto.aidDeliveries);

    List<AidPurchaseTaskCreationDTO> purchaseTasks = Stream
        .concat(purchaseMinimumStockTasksToCreate.stream(), purchaseDeliveryTasks.stream())
        .collect(Collectors.toList());

    // A reorder completes open rejection tasks and creates only new-purchase tasks; the
    // minimum-stock tasks computed above are dropped. A normal save passes both lists together,
    // even when they are empty.
    if (reorder) {
      handleRejectionTasks(dto);
      if (!purchaseDeliveryTasks.isEmpty()) {
        aidTaskCreatorService.savePurchaseTasks(dto, purchaseDeliveryTasks);
      }
      return dto;
    } else {
      aidTaskCreatorService.savePurchaseTasks(dto, purchaseTasks);
      return dto;
    }
  }

  /**
   * True when any delivery has an ordered entity id set. It is used only to let a reorder stay
   * requested despite missing stock.
   */
  private boolean hasAnyAidDeliveryEntity(AidRequisitionDTO dto) {
    return dto.aidDeliveries.stream().anyMatch(
        aidDeliveryDTO -> aidDeliveryDTO.orderedAidEntityId != null && !aidDeliveryDTO.orderedAidEntityId
            .isEmpty());
  }

  /**
   * Checks only entities that this save newly reserves; ids already reserved by the stored
   * requisition are removed first. Example: stored [e1, e2] and incoming [e1, e3] checks only
   * [e3]. If e3 is already reserved for a delivery task, an IllegalStateException names it.
   */
  private void validateReservationOfAidEntities(AidRequisitionDTO dto,
      AidRequisitionDTO originalRequisitionDTO) throws ServiceException {
    List<String> newListOfAidEntities = dto.getReservedAidEntityIds();
    if (originalRequisitionDTO != null) {
      newListOfAidEntities.removeAll(originalRequisitionDTO.getReservedAidEntityIds());
    }
    if (!newListOfAidEntities.isEmpty()) {
      List<String> reservedAidEntities = aidEntityReservationService
          .filterAidEntitiesReservedForDeliveryTasks(newListOfAidEntities);
      if (!reservedAidEntities.isEmpty()) {
        String entityIdsAsString = String.join(", ", reservedAidEntities);
        throw new IllegalStateException(
            "AidEntities: " + entityIdsAsString + " are already reserved. ");
      }
    }
  }


  /**
   * Runs only when the requisition would go on hold. Throws when it is acute or has a reserved
   * delivery, listing the kinds with negative actual stock as the cause.
   */
  private void validateRequisitionOnHold(AidRequisitionDTO dto,
      DepotStockInfoDTO originalStockInfo)
      throws IllegalArgumentException {
    boolean allowedToGoOnHold = isAllowedToGoOnHold(dto);
    if (!allowedToGoOnHold) {
      List<String> aidKindNotInStock = getAidKindIdsNotInStock(dto, originalStockInfo);
      String aidKindsAsString = String.join(", ", aidKindNotInStock);
      throw new IllegalArgumentException(
          "A requisition that's acute or has reserved aid entities cannot go on hold. "
              + "The AidKinds: " + aidKindsAsString + " are not in stock, which would cause the requisition to go on hold.");

    }
  }

  /**
   * Marks every open rejection task whose depot subject is this requisition as completed and saves
   * them in one transaction. After a reorder, no open rejection task remains for the requisition.
   */
  private void handleRejectionTasks(AidRequisitionDTO dto)
      throws ServiceException {
    List<CuraSimpleTask> rejectionTasks = fhirServiceWrapper.searchForType(CuraSimpleTask.class,
        CuraSimpleTask.TYPE.matches().value(TaskType.AID_REQUISITION_REJECTED.getCode()),
        CuraSimpleTask.STATUS.matches().values(TaskService.openTaskStatuses),
        CuraSimpleTask.DEPOTSUBJECT.matchesExactly().value(dto.requisitionId.getIdPart()));
    for (CuraSimpleTask curaSimpleTask : rejectionTasks) {
      curaSimpleTask.setStatus(TaskStatus.COMPLETED);
    }
    fhirServiceWrapper.saveResourceBundleInTransaction(rejectionTasks);
  }

  /**
   * Finds the requisitions with status on-hold, requested or accepted that have ordered or are
   * exchanging the provided aid kind.
   */
  public List<DepotAidRequisition> getRequisitionsForOrderedOrExchangingAidKind(String aidKindId)
      throws ServiceException {
    // Runs a named server search for requisitions that are on hold, requested or accepted and that
    // reference the aid kind through their delivery, repair or pickup tasks. The search includes
    // those tasks and the ordered items of repair and pickup tasks.
    return fhirServiceOnlineWrapper
        .taldaVan(DepotAidRequisition.class,
            "searchRequisitionsForOrderedOrExchangingAidKinds",
            Arrays
                .asList(INCLUDE_DELIVERYTASK, INCLUDE_REPAIRTASK, INCLUDE_PICKUPTASK,
                    DepotAidRepairTask.INCLUDE_ORDEREDITEM,
                    DepotAidPickupTask.INCLUDE_ORDEREDITEM),

            // ONHOLD = requested, accepted or on-hold
            DepotAidRequisition.STATUS.matches()
                .values("on-hold", TaskStatus.REQUESTED.getCode(),
                    TaskStatus.ACCEPTED.getCode()),

            new StringClientParam("kindIdParams").matches()
                .values(Collections.singletonList(aidKindId)));

  }

  /**
   * Null or empty input returns 0 without a request. Otherwise the ids are posted to the depot
   * count endpoint and its integer reply is returned. Malformed URLs and HTTP errors are
   * translated to ServiceException.
   */
  public int countCoverageAidPickupTasks(List<String> aidKindIds) throws ServiceException {
    if (CollectionUtils.isEmpty(aidKindIds)) {
      return 0;
    }
    try {
      URL url = new URL(configurationService.getFhirServerBase()
          + READ_COUNT_COVERAGE_AID_PICKUP_TASKS_URL);
      return (Integer) httpClient
          .httpPost(url, aidKindIds, defaultSecurityInterceptor, Integer.class).getValue();
    } catch (MalformedURLException | HttpErrorException e) {
      throw ServiceExceptionTranslater.translateException(e);
    }
  }

  /**
   * Returns stock for every kind the incoming requisition needs, with the incoming tasks added and
   * the stored requisition's tasks subtracted, so an edited requisition is counted once. Example:
   * the server reports 3 delivery tasks for a kind, one of them from this requisition. Keeping
   * that task adds 1 (4) and removing the original subtracts 1 (3).
   */
  private DepotStockInfoDTO getDepotStockInfo(AidRequisitionDTO dto,
      AidRequisitionDTO originalRequisitionDto)
      throws ServiceException {
    List<String> aidKindIds = dto.getAidKindsNeededFromStock();
    DepotStockInfoDTO currentStockInfo = aidKindInventoryService.getDepotStockInfo(aidKindIds);
    includeNewRequisitionTasksInDepotStockInfo(dto, currentStockInfo);
    removeOriginalRequisitionTasksFromStockInfo(originalRequisitionDto, currentStockInfo);
    return currentStockInfo;
  }

  /**
   * Counts the incoming tasks that draw from stock: deliveries that need no purchase and are not
   * tagging only, and repairs or pickups that require an exchange. Precondition: each such kind
   * has stock info in currentStockInfo, since the counters are incremented on the looked-up object
   * directly.
   */
  private void includeNewRequisitionTasksInDepotStockInfo(AidRequisitionDTO dto,
      DepotStockInfoDTO currentStockInfo) {
    dto.aidDeliveries.stream()
        .forEach(delivery -> {
          AidKindStockInfoDTO aidKindStockInfo = currentStockInfo
              .getAidKindStockInfo(delivery.getAidKindIdPart());
          if (!delivery.requiresPurchase && !delivery.taggingOnly) {
            aidKindStockInfo.deliveryTasks++;
          }
        });
    dto.aidRepairs.stream().filter(aidRepairDTO -> aidRepairDTO.requiresExchange)
        .forEach(
            aidRepairDTO -> currentStockInfo.getAidKindStockInfo(aidRepairDTO.getAidKindIdPart())
                .repairTasksWithReplacementCount++);
    dto.aidPickups.stream().filter(aidPickupDTO -> aidPickupDTO.requiresExchange)
        .forEach(
            aidRepairDTO -> currentStockInfo.getAidKindStockInfo(aidRepairDTO.getAidKindIdPart())
                .pickupTasksWithReplacementCount++);
  }

  /**
   * Enough stock means no needed kind has negative actual stock and no delivery is a new purchase
   * waiting for its aid.
   */
  private boolean isEnoughAidInStockToRequestRequisition(AidRequisitionDTO dto,
      DepotStockInfoDTO stockInfo) {
    boolean anyPurchaseTasks = isAnyDeliveryTaskANewPurchaseWaitingForAid(dto);
    return getAidKindIdsNotInStock(dto, stockInfo).isEmpty() && !anyPurchaseTasks;
  }

  /**
   * A kind is out of stock only when its actual stock is below zero, so a stock of exactly zero
   * still counts as available. The ids come from getAidKindsNeededFromStock and may repeat.
   */
  private List<String> getAidKindIdsNotInStock(AidRequisitionDTO dto,
      DepotStockInfoDTO stockInfo) {
    return dto.getAidKindsNeededFromStock().stream()
        .filter(aidKindId -> {
          int actualStockValue = AidStockInfoCalculator
              .calculateActualStockCount(stockInfo.getAidKindStockInfo(aidKindId));
          return actualStockValue < 0;
        }).collect(Collectors.toList());
  }

  /**
   * For delivery tasks removed from the requisition, finds the purchase requests linked to them,
   * clears that link and saves the requests through the depot save command. The purchases then no
   * longer point at the delivery tasks deleted right after. Nothing is sent when no removed
   * delivery has a linked purchase.
   */
  private void removeDeliveryTaskRefFromPurchaseOrdersIfNeeded(
      List<AidDeliveryDTO> removedAidDeliveries)
      throws ServiceException {
    if (CollectionUtils.isNotEmpty(removedAidDeliveries)) {
      List<DepotAidPurchaseRequest> resourcesToUpdate = new ArrayList<>();
      List<String> aidDeliveryTaskIds = removedAidDeliveries.stream()
          .map(req -> req.id.getIdDt().getIdPart()).collect(Collectors.toList());
      List<DepotAidPurchaseRequest> relatedPurchases = fhirServiceWrapper
          .searchForType(DepotAidPurchaseRequest.class,
              Arrays.asList(DepotAidPurchaseRequest.INCLUDE_ORDEREDITEM,
                  DepotAidPurchaseRequest.INCLUDE_PURCHASEFOR,
                  DepotAidPurchaseRequest.INCLUDE_SUPPLIER),
              QUERY_PARAM.matches()
                  .value("searchAidPurchaseFromDepotByPurchaseForId"),
              DepotAidPurchaseRequest.PURCHASEFOR.hasAnyOfIds(aidDeliveryTaskIds));
      // setPurchaseFor returns the wrapper, so the mapped list holds the changed requests
      // themselves.
      resourcesToUpdate.addAll(
          relatedPurchases.stream().map(p -> p.setPurchaseFor(null)).collect(Collectors.toList()));
      if (!resourcesToUpdate.isEmpty()) {
        Bundle submitBundle = new Bundle();
        resourcesToUpdate.stream()
            .forEach(o -> submitBundle.addEntry().setResource(o.getFhirResource()));
        Parameters params = new Parameters();
        params.addParameter().setName("_profile")
            .setValue(new StringDt("http://curafhir.dk/p/DepotAidPurchaseRequest"));
        params.addParameter().setName("aidDepotResourceBundle").setResource(submitBundle);
        fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources", params);
      }
    }

  }

  /**
   * A requisition that is acute, or that has any reserved delivery, must not go on hold.
   */
  private boolean isAllowedToGoOnHold(AidRequisitionDTO dto) {
    boolean deliveryTasksAreReserved = dto.aidDeliveries.stream()
        .anyMatch(AidDeliveryDTO::isReservation);
    return !deliveryTasksAreReserved && !dto.isAcute;
  }

  /**
   * True when any delivery is marked as a new purchase; that alone keeps the requisition from
   * being requested.
   */
  private boolean isAnyDeliveryTaskANewPurchaseWaitingForAid(AidRequisitionDTO dto) {
    return dto.aidDeliveries.stream()
        .anyMatch(AidDeliveryDTO::isWithNewPurchase);
  }

  /**
   * Undoes the stored requisition's share of the counters, mirroring
   * includeNewRequisitionTasksInDepotStockInfo. Kinds that are no longer needed have no stock info
   * and are skipped. A new requisition has no original and changes nothing.
   */
  private void removeOriginalRequisitionTasksFromStockInfo(
      AidRequisitionDTO originalRequisition, DepotStockInfoDTO currentStockInfo) {
    if (originalRequisition == null) {
      return;
    }

    originalRequisition.aidDeliveries.stream()
        .filter(aidDelivery -> currentStockInfo
            .getAidKindStockInfo(aidDelivery.getAidKindIdPart()) != null)
        .forEach(aidDelivery -> {
          if (!aidDelivery.requiresPurchase && !aidDelivery.taggingOnly) {
            currentStockInfo.getAidKindStockInfo(aidDelivery.getAidKindIdPart()).deliveryTasks--;
          }
        });
    originalRequisition.aidPickups.stream()
        .filter(
            aidPickupDTO -> aidPickupDTO.requiresExchange && currentStockInfo
                .getAidKindStockInfo(aidPickupDTO.getAidKindIdPart()) != null)
        .forEach(
            aidPickupDTO -> currentStockInfo.getAidKindStockInfo(aidPickupDTO.getAidKindIdPart())
                .pickupTasksWithReplacementCount--);
    originalRequisition.aidRepairs.stream()
        .filter(
            aidRepairDTO -> aidRepairDTO.requiresExchange && currentStockInfo
                .getAidKindStockInfo(aidRepairDTO.getAidKindIdPart()) != null)
        .forEach(
            aidRepairDTO -> currentStockInfo.getAidKindStockInfo(aidRepairDTO.getAidKindIdPart())
                .repairTasksWithReplacementCount--);
  }

  /**
   * Only citizen requisitions update activities. Removed deliveries return to ready for order
   * unless already delivered, and removed pickups and repairs return to delivered. Remaining
   * deliveries become ordered, or waiting when purchase or adjustment is needed, and remaining
   * pickups and repairs become pickup-or-repair ordered. Both maps go to the activity coordinator
   * with the requisition id.
   */
  private void updateActivitiesIfRequisitionBasedOnCitizen(AidRequisitionDTO resultDTO)
      throws ServiceException {
    if (resultDTO.citizenInfo != null) {
      String requisitionId = resultDTO.requisitionId.getIdPart();

      Map<IdDt, AidActivityStatus> activityStatusMapForNewOrders = new HashMap<>();
      Map<IdDt, AidActivityStatus> activityStatusMapForRemovedOrders = new HashMap<>();

      if (CollectionUtils.isNotEmpty(resultDTO.removedAidDeliveries)) {
        for (AidDeliveryDTO aidDeliveryDTO : resultDTO.removedAidDeliveries) {
          // Removed deliveries without activity info are skipped.
          if (aidDeliveryDTO.activityInfo != null && aidDeliveryDTO.activityInfo.id != null) {
            IdDt activityIdDt = aidDeliveryDTO.activityInfo.id.getIdDt();
            // Delivered aids keep their status
            if (aidDeliveryDTO.aidForActivityDTO.status != AidActivityStatus.DELIVERED) {
              activityStatusMapForRemovedOrders
                  .put(activityIdDt, AidActivityStatus.DELIVERY_READY_FOR_ORDER);
            }
          }
        }
      }
      if (CollectionUtils.isNotEmpty(resultDTO.removedAidPickups)) {
        for (AidPickupDTO aidPickupDTO : resultDTO.removedAidPickups) {
          activityStatusMapForRemovedOrders
              .put(aidPickupDTO.activityInfo.id.getIdDt(), AidActivityStatus.DELIVERED);
        }
      }
      if (CollectionUtils.isNotEmpty(resultDTO.removedAidRepairs)) {
        for (AidRepairDTO aidRepairDTO : resultDTO.removedAidRepairs) {
          activityStatusMapForRemovedOrders
              .put(aidRepairDTO.activityInfo.id.getIdDt(), AidActivityStatus.DELIVERED);
        }
      }
      if (CollectionUtils.isNotEmpty(resultDTO.aidDeliveries)) {
        for (AidDeliveryDTO aidDeliveryDTO : resultDTO.aidDeliveries) {
          IdDt activityIdDt = aidDeliveryDTO.activityInfo.id.getIdDt();
          if (!aidDeliveryDTO.requiresPurchase && !aidDeliveryDTO.requiresAdjustment) {
            // No purchase or adjustment needed
            activityStatusMapForNewOrders.put(activityIdDt, AidActivityStatus.DELIVERY_ORDERED);
          } else {
            // Waiting for purchase or adjustment
            activityStatusMapForNewOrders.put(activityIdDt, AidActivityStatus.DELIVERY_WAITING);
          }
        }
      }
      if (CollectionUtils.isNotEmpty(resultDTO.aidPickups)) {
        for (AidPickupDTO aidPickupDTO : resultDTO.aidPickups) {
          activityStatusMapForNewOrders
              .put(aidPickupDTO.activityInfo.id.getIdDt(), AidActivityStatus.PICKUP_OR_REPAIR_ORDERED);
        }
      }
      if (CollectionUtils.isNotEmpty(resultDTO.aidRepairs)) {
        for (AidRepairDTO aidRepairDTO : resultDTO.aidRepairs) {
          activityStatusMapForNewOrders
              .put(aidRepairDTO.activityInfo.id.getIdDt(), AidActivityStatus.PICKUP_OR_REPAIR_ORDERED);
        }
      }

      // If order has changed, old activities are not part of ordered aids
      activityCoordinatorService
          .updateAidLastRequisition(requisitionId, activityStatusMapForNewOrders,
              activityStatusMapForRemovedOrders);
    }
  }

  /**
   * No id means create; otherwise update. After an update, the re-read DTO is built from the
   * stored requisition, so the removed task lists of the incoming DTO are copied onto it for
   * updateActivitiesIfRequisitionBasedOnCitizen.
   */
  private AidRequisitionDTO saveRequisition(AidRequisitionDTO dto) throws ServiceException {
    if (dto.requisitionId == null) {
      return createDepotAidRequisition(dto);
    } else {
      AidRequisitionDTO resultDTO = updateDepotAidRequisition(dto);
      resultDTO.removedAidDeliveries = dto.removedAidDeliveries;
      resultDTO.removedAidPickups = dto.removedAidPickups;
      resultDTO.removedAidRepairs = dto.removedAidRepairs;
      return resultDTO;
    }
  }

  /**
   * Creates a new-purchase entry for each delivery that requires purchase and has no existing
   * new-purchase task with the delivery's id as depot subject. Existing tasks are searched
   * regardless of status, so a completed task also prevents another one.
   */
  List<AidPurchaseTaskCreationDTO> createNewPurchaseTasks(List<AidDeliveryDTO> aidDeliveries)
      throws ServiceException {
    List<CuraSimpleTask> existingPurchaseTasks = getExistingNewPurchaseTasks(aidDeliveries);
    return aidDeliveries.stream()
        .filter(delivery -> delivery.requiresPurchase)
        .filter(deliveryTask -> minimumStockTaskNotExists(deliveryTask.id.getIdPart(),
            existingPurchaseTasks))
        .map(t -> new AidPurchaseTaskCreationDTO(t, AID_PURCHASE_NEW_PURCHASE))
        .collect(Collectors.toList());
  }

  private boolean minimumStockTaskNotExists(String depotSubjectId,
      List<CuraSimpleTask> existingPurchaseTasks) {
    return existingPurchaseTasks.stream()
        .noneMatch(task -> task.getDepotSubject().equals(depotSubjectId));
  }

  /**
   * True when no request orders the given aid kind. Used to skip minimum-stock tasks for kinds
   * that already have an open purchase.
   */
  private boolean purchaseRequestNotExists(String depotSubjectId,
      List<DepotAidPurchaseRequest> existingPurchaseRequest) {
    return existingPurchaseRequest.stream()
        .noneMatch(
            request -> request.getOrderedItem().getId().getIdPart().equals(depotSubjectId));
  }

  /**
   * Finds aid kinds whose stock becomes too low because of this requisition. Tasks that draw from
   * stock are checked against their kind's actual stock. Kinds with an open minimum-stock task, or
   * an open purchase request not tied to a delivery, are dropped. The rest collapse to one entry
   * per kind, keeping the first task. Example: two deliveries of the same kind, both below
   * minimum, with no open task or request, give one entry.
   */
  List<AidPurchaseTaskCreationDTO> createPurchaseMinimumStockTasks(AidRequisitionDTO aidRequisitionDTO,
      DepotStockInfoDTO depotStockInfo) throws ServiceException {

    List<AidRequisitionTaskDTO> requisitionTasks = Stream
        .of(aidRequisitionDTO.aidDeliveries, aidRequisitionDTO.aidRepairs,
            aidRequisitionDTO.aidPickups).<AidRequisitionTaskDTO>flatMap(Collection::stream)
        .collect(Collectors.toList());
    List<AidPurchaseTaskCreationDTO> purchaseTasks = requisitionTasks.stream()
        .filter(this::needsForAid)
        .map(requisitionTask -> createPurchaseMinimumStockTask(requisitionTask, depotStockInfo))
        .filter(Optional::isPresent)
        .map(Optional::get)
        .collect(Collectors.toList());
    // Existing tasks and requests are looked up for the kinds of all tasks, not only for the kinds
    // flagged as short.
    List<String> aidKindIds = getAidKindIds(requisitionTasks);
    List<CuraSimpleTask> existingPurchaseTask = getExistingMinimumStockTasks(aidKindIds);
    List<DepotAidPurchaseRequest> existingPurchaseRequests = getExistingPurchaseRequests(aidKindIds);
    return new ArrayList<>(

        purchaseTasks.stream()
            .filter(request -> request.taskType == AID_PURCHASE_MINIMUM_STOCK
                && minimumStockTaskNotExists(request.aidRequisitionTaskDTO.aidKind.id.getIdPart(),
                existingPurchaseTask))
            .filter(request -> request.taskType == AID_PURCHASE_MINIMUM_STOCK
                && purchaseRequestNotExists(request.aidRequisitionTaskDTO.aidKind.id.getIdPart(),
                existingPurchaseRequests))
            .collect(Collectors.toMap(c -> c.aidRequisitionTaskDTO.aidKind.id.getIdPart(),
                Function.identity(),
                (o, toMerge) -> o
            )).values());
  }

  /**
   * Returns a minimum-stock entry when the task's kind is short of stock, and empty otherwise.
   */
  private Optional<AidPurchaseTaskCreationDTO> createPurchaseMinimumStockTask(
      AidRequisitionTaskDTO aidRequisitionTaskDTO,
      DepotStockInfoDTO depotStockInfo) {
    AidKindStockInfoDTO aidKindStockInfo = depotStockInfo
        .getAidKindStockInfo(aidRequisitionTaskDTO.getAidKindIdPart());
    int actualStock = AidStockInfoCalculator.calculateActualStockCount(aidKindStockInfo);

    if (shouldMinimumStockPurchaseTaskBeCreated(aidRequisitionTaskDTO, actualStock)) {
      AidPurchaseTaskCreationDTO minimumStockTaskCreationDTO = new AidPurchaseTaskCreationDTO(
          aidRequisitionTaskDTO, AID_PURCHASE_MINIMUM_STOCK);
      return Optional.of(minimumStockTaskCreationDTO);
    }
    return Optional.empty();
  }

  /**
   * Short means below the kind's minimum, or negative. Example: minimum 2 and stock 1 gives true;
   * minimum 0 and stock 0 gives false; stock -1 gives true whatever the minimum.
   */
  private boolean shouldMinimumStockPurchaseTaskBeCreated(AidRequisitionTaskDTO aidRequisitionTaskDTO,
      int actualStock) {
    return (actualStock < aidRequisitionTaskDTO.aidKind.minimumStock || actualStock < 0);
  }

  /**
   * Deliveries needing no purchase, and repairs or pickups requiring an exchange, draw on stock.
   * This is the rule of includeNewRequisitionTasksInDepotStockInfo without its tagging-only check.
   */
  private boolean needsForAid(AidRequisitionTaskDTO requisitionTaskDTO) {
    return (requisitionTaskDTO instanceof AidDeliveryDTO && !((AidDeliveryDTO) requisitionTaskDTO).requiresPurchase) ||
        (requisitionTaskDTO instanceof AidPickupDTO && ((AidPickupDTO) requisitionTaskDTO).requiresExchange) ||
        (requisitionTaskDTO instanceof AidRepairDTO && ((AidRepairDTO) requisitionTaskDTO).requiresExchange);
  }

  /**
   * Creates the requisition in the depot. For a citizen requisition, a depot citizen is built
   * whose identifier and id both use the citizen's id part; location requisitions get none.
   * Creator and last modifier come from the logged-in user. The bundle holds the requisition, then
   * the depot citizen, then the mapped tasks. It is saved with one depot command, and the
   * requisition is then re-read with all includes.
   */
  private AidRequisitionDTO createDepotAidRequisition(AidRequisitionDTO resultDTO)
      throws ServiceException {
    final DepotAidCitizen depotAidCitizen;
    if (resultDTO.citizenInfo != null && resultDTO.citizenInfo.id != null) {
      depotAidCitizen = new DepotAidCitizen();
      depotAidCitizen.setIdentifier(
          new Identifier("urn:ietf:rfc:3986", resultDTO.citizenInfo.id.getIdPart()));
      depotAidCitizen.getFhirResource().setId(
          new IdDt(depotAidCitizen.getId().getResourceType(),
              resultDTO.citizenInfo.id.getIdPart()));
    } else {
      depotAidCitizen = null;
    }

    CommitResource<DepotAidRequisition> depotRequisitionCommitResource = AidRequisitionDTOMapper
        .mapNewRequisitionForDepot(resultDTO,
            depotAidCitizen != null ? depotAidCitizen.getReference() : null);

    DepotAidRequisition depotAidRequisitionToCreate = depotRequisitionCommitResource
        .getMainResource();
    depotAidRequisitionToCreate.setCreatedBy(
        new DepotAidRequisition_CreatedBy()
            .setName(userContext.getLoginUserNameDisplay())
            .setRole(userContext.getLoginRole().getRole().getCodingFirstRep().getDisplay())
            .setOrganization(userContext.getLoginOrganization().getDisplay())
            .setOrganizationId(new Identifier("http://cura.privivio.com",
                userContext.getLoginOrganization().getId().getIdPart())));

    depotAidRequisitionToCreate.setLastModifiedBy(LastModifierBuilder
        .buildLastModifier(userContext));

    Bundle submitBundle = new Bundle();
    // Adding the requisition
    submitBundle.addEntry()
        .setResource(depotAidRequisitionToCreate.getFhirResource());

    if (depotAidCitizen != null) {
      submitBundle.addEntry()
          .setResource(depotAidCitizen.getFhirResource());
    }
    // Now adding any possible aid tasks.
    if (depotRequisitionCommitResource.getOtherResources() != null) {
      for (FhirWrapper fw : depotRequisitionCommitResource.getOtherResources()) {
        submitBundle.addEntry()
            .setResource(fw.getFhirResource());
      }
    }

    Parameters params = new Parameters();
    params.addParameter().setName("_profile")
        .setValue(new StringDt("http://curafhir.dk/p/DepotAidRequisition"));
    params.addParameter().setName("aidDepotResourceBundle").setResource(submitBundle);
    fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources", params);

    // The re-read uses the id the mapper set before sending. A missing result raises
    // IllegalArgumentException.
    AidRequisitionDTO reReadResultDto = getAidRequisitionWithForAndTasksIncludes(
        new FHIRId(depotAidRequisitionToCreate.getId()));
    if (reReadResultDto == null) {
      throw new IllegalArgumentException("Create failed. Cannot find depot aid requisition with id "
          + depotAidRequisitionToCreate.getId().getIdPart());
    }
    return reReadResultDto;
  }

  /**
   * Updates a stored requisition. It loads the requisition and its tasks by version, maps the
   * changes onto them and saves requisition and tasks in one command. It then unlinks purchase
   * requests from removed deliveries, deletes the removed tasks and re-reads the result. Purchase
   * links are cleared before the delivery tasks are deleted.
   */
  private AidRequisitionDTO updateDepotAidRequisition(AidRequisitionDTO resultDTO)
      throws ServiceException {
    DepotAidRequisition existingRequisitionWithVersionedReferences = getDepotAidRequisitionAndTasksByVersion(
        resultDTO);

    CommitResource<DepotAidRequisition> depotRequisitionCommitResource =
        AidRequisitionDTOMapper.mapExistingRequisitionForDepot(resultDTO,
            existingRequisitionWithVersionedReferences);

    // push changes to server
    existingRequisitionWithVersionedReferences
        .setLastModifiedBy(LastModifierBuilder.buildLastModifier(userContext));

    executeSaveAidRequisitionCommand(existingRequisitionWithVersionedReferences,
        depotRequisitionCommitResource);
    removeDeliveryTaskRefFromPurchaseOrdersIfNeeded(resultDTO.removedAidDeliveries);
    executeDeleteRemovedRequisitionTasksCommand(resultDTO);

    // re-read requisition
    AidRequisitionDTO reReadResultDto = getAidRequisitionWithForAndTasksIncludes(
        new FHIRId(existingRequisitionWithVersionedReferences.getId()));
    if (reReadResultDto == null) {
      throw new IllegalArgumentException("Fetching requisition after update failed, id = "
          + existingRequisitionWithVersionedReferences.getId().getIdPart());
    }
    return reReadResultDto;
  }

  /**
   * Sends one delete command per task kind, each with that kind's profile. Kinds with no removed
   * tasks send nothing.
   */
  private void executeDeleteRemovedRequisitionTasksCommand(AidRequisitionDTO resultDTO)
      throws ServiceException {
    String deliveryProfile = "http://curafhir.dk/p/DepotAidDeliveryTask";
    List<? extends FhirWrapper> deliveryTasksToDelete = getRequisitionTasks(
        DepotAidDeliveryTask.class,
        resultDTO.removedAidDeliveries, "searchAidDeliveryTaskFromDepot");
    executeDeleteResources(deliveryProfile, deliveryTasksToDelete);

    String pickupProfile = "http://curafhir.dk/p/DepotAidPickupTask";
    List<? extends FhirWrapper> pickupTasksToDelete = getRequisitionTasks(
        DepotAidPickupTask.class,
        resultDTO.removedAidPickups, "searchAidPickupTaskFromDepot");
    executeDeleteResources(pickupProfile, pickupTasksToDelete);

    String repairProfile = "http://curafhir.dk/p/DepotAidRepairTask";
    List<? extends FhirWrapper> repairTasksToDelete = getRequisitionTasks(
        DepotAidRepairTask.class,
        resultDTO.removedAidRepairs, "searchAidRepairTaskFromDepot");
    executeDeleteResources(repairProfile, repairTasksToDelete);
  }

  /**
   * Loads the stored tasks for the DTO ids with the named search. A null or empty list returns an
   * empty list without searching.
   */
  private List<? extends FhirWrapper> getRequisitionTasks(Class<? extends FhirWrapper> type,
      List<? extends AidRequisitionTaskDTO> taskDTOs, String searchName) throws ServiceException {
    if (CollectionUtils.isEmpty(taskDTOs)) {
      return new ArrayList<>();
    }
    List<String> taskIds = taskDTOs.stream()
        .map(dto -> dto.id.getIdDt().getIdPart()).collect(Collectors.toList());
    return fhirServiceWrapper
        .searchForType(type, QUERY_PARAM.matches().value(searchName),
            FhirWrapper.RES_ID.matches().values(taskIds));
  }

  /**
   * Empty input sends nothing. Otherwise all resources go in one bundle, with the profile, to the
   * depot delete command.
   */
  private void executeDeleteResources(String profile, List<? extends FhirWrapper> fhirPojos)
      throws ServiceException {
    if (fhirPojos.isEmpty()) {
      return;
    }
    Bundle submitBundle = new Bundle();
    fhirPojos.forEach(fw -> submitBundle.addEntry().setResource(fw.getFhirResource()));
    Parameters params = new Parameters();
    params.addParameter().setName("_profile").setValue(new StringDt(profile));
    params.addParameter().setName("aidDepotResourceBundle").setResource(submitBundle);
    fhirServiceWrapper.executeCommandOnline("$deleteAidDepotResources", params);
  }

  /**
   * Puts the requisition first in the bundle and the mapped tasks after it, then sends the bundle
   * to the depot save command with the requisition profile. It has the same command shape as
   * createDepotAidRequisition, without the citizen entry.
   */
  private void executeSaveAidRequisitionCommand(
      DepotAidRequisition existingRequisitionWithVersionedReferences,
      CommitResource<DepotAidRequisition> depotRequisitionCommitResource) throws ServiceException {
    Bundle submitBundle = new Bundle();
    submitBundle.addEntry()
        .setResource(existingRequisitionWithVersionedReferences.getFhirResource());
    if (depotRequisitionCommitResource.getOtherResources() != null) {
      for (FhirWrapper fw : depotRequisitionCommitResource.getOtherResources()) {
        submitBundle.addEntry()
            .setResource(fw.getFhirResource());
      }
    }

    Parameters params = new Parameters();
    params.addParameter().setName("_profile")
        .setValue(new StringDt("http://curafhir.dk/p/DepotAidRequisition"));
    params.addParameter().setName("aidDepotResourceBundle").setResource(submitBundle);
    fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources", params);
  }

  /**
   * Loads the stored requisition and its existing tasks through the versioned id search. It uses
   * their full id values, which getValue returns including any version part. Tasks without an id
   * are new and are skipped. The first requisition in the bundle is used. It must be requested, on
   * hold or rejected, else IllegalStateException is thrown; a missing requisition gives
   * IllegalArgumentException.
   */
  private DepotAidRequisition getDepotAidRequisitionAndTasksByVersion(AidRequisitionDTO resultDTO)
      throws ServiceException {
    List<String> relevantIDs = new ArrayList<>();
    if (resultDTO.requisitionId != null) {
      relevantIDs.add(resultDTO.requisitionId.getIdDt().getValue());
    }
    if (resultDTO.aidDeliveries != null) {
      relevantIDs.addAll(resultDTO.aidDeliveries.stream()
          .filter(dto -> dto.id != null)
          .map(dto -> dto.id.getIdDt().getValue())
          .collect(Collectors.toList()));
    }
    if (resultDTO.aidPickups != null) {
      relevantIDs.addAll(resultDTO.aidPickups.stream()
          .filter(dto -> dto.id != null)
          .map(dto -> dto.id.getIdDt().getValue())
          .collect(Collectors.toList()));
    }
    if (resultDTO.aidRepairs != null) {
      relevantIDs.addAll(resultDTO.aidRepairs.stream()
          .filter(dto -> dto.id != null)
          .map(dto -> dto.id.getIdDt().getValue())
          .collect(Collectors.toList()));
    }
    Bundle bundle = fhirServiceOnlineWrapper.performCuraSearchForBundle(Bundle.class,
        QUERY_PARAM.matches().value("searchDepotByIDsWithVersion"),
        CuraSearches.ID_LIST.matches().values(relevantIDs));
    Optional<DepotAidRequisition> requisitionOptional = bundle.getEntry()
        .stream()
        .filter(b -> b.getResource() instanceof DepotAidRequisitionFHIR)
        .map(entry -> ((DepotAidRequisitionFHIR) entry.getResource()).wrap())
        .findFirst();

    if (requisitionOptional.isPresent()) {
      final DepotAidRequisition existingRequisitionWithVersionedReferences = requisitionOptional
          .get();
      if (!Arrays.asList(TaskStatus.REQUESTED, TaskStatus.ON_HOLD, TaskStatus.REJECTED)
          .contains(existingRequisitionWithVersionedReferences.getStatus())) {
        throw new IllegalStateException(
            "Only requisitions with status Requested or On hold can be updated.");
      }
      return existingRequisitionWithVersionedReferences;
    } else {
      throw new IllegalArgumentException(
          "Could not read the DepotAidRequisition that should be updated: "
              + resultDTO.requisitionId.getIdDt().getIdPart());
    }
  }

  /**
   * Searches aid kinds by identifier value, with supplier data included. The identifiers carry
   * only a value and no system. An empty HMI list returns an empty list without searching.
   */
  private List<DepotAidKind> getAidKindList(List<String> aidHmiNumbers)
      throws ServiceException {
    List<BaseIdentifierDt> identifiers = new ArrayList<BaseIdentifierDt>();
    for (String hmiNumber : aidHmiNumbers) {
      identifiers.add(new IdentifierDt().setValue(hmiNumber));
    }
    List<DepotAidKind> depotAidKindList = new ArrayList<>();
    if (!identifiers.isEmpty()) {
      depotAidKindList = fhirServiceOnlineWrapper
          .searchForType(DepotAidKind.class,
              Collections.singletonList(DepotAidKind.INCLUDE_AIDSUPPLIERDATA_SUPPLIER),
              QUERY_PARAM.matches().value("searchAidKindsFromDepot"),
              DepotAidKind.IDENTIFIER.exactly().identifiers(identifiers));
    }
    return depotAidKindList;
  }

  /**
   * Builds the detail DTO for an aid kind. It uses the supplier data whose product number equals
   * the activity's HMI product number, falling back to the first supplier data. Objects.equals
   * lets a null number match only a null product number. A null kind, or one without supplier
   * data, yields an empty DTO.
   */
  private AidDetailItemDTO getAid(DepotAidKind depotAidKind,
      Integer aidHmiProductNumber, AidModuleConfiguration config,
      DepotStockInfoDTO stockInfoDTO) {
    AidDetailItemDTO aid = new AidDetailItemDTO();
    if (depotAidKind != null) {
      // Find the correct supplier
      DepotAidSupplierData sd = depotAidKind.getAidSupplierDatas().stream().findFirst()
          .orElse(null);
      for (DepotAidSupplierData supData : depotAidKind.getAidSupplierDatas()) {
        if (Objects.equals(supData.getProductNumber(), aidHmiProductNumber)) {
          sd = supData;
          break;
        }
      }
      if (sd != null) {
        aid =
            AidDetailItemDTO.mapDTO(
                depotAidKind,
                sd,
                config.getHmiDatabaseUri(),
                stockInfoDTO.getAidKindStockInfo(depotAidKind.getId().getIdPart()));
      }
    }
    return aid;
  }

  /**
   * Formats the first address line, postal code and city as 'line, postal city', the shape
   * compared against the citizen's address.
   */
  private String formatAddress(AddressDTO addressDTO) {
    return addressDTO.lines.get(0) + ", " + addressDTO.postalCode + " " + addressDTO.city;
  }

  /**
   * Replaces every character other than digits, ASCII letters and å, æ, ø in either case with a
   * space, then collapses runs of whitespace. Example: 'Main St. 12, 2.tv' becomes 'Main St  12  2
   * tv' and then 'Main St 12 2 tv'.
   */
  private String sanitize(String line) {
    return line.replaceAll("[^0-9a-zA-ZåÅæÆøØ]", " ").replaceAll("\\s\\s+", " ");
  }

  /**
   * Returns stock for the aid kinds ordered by the delivery tasks; tasks whose ordered item did
   * not resolve to an aid kind are left out.
   */
  private DepotStockInfoDTO getDepotStockInfoForDeliveryTasks(
      List<DepotAidDeliveryTask> depotAidDeliveryTasks) throws ServiceException {
    List<DepotAidKind> kindList = depotAidDeliveryTasks.stream()
        .map(t -> t.getOrderedItem().getResource(DepotAidKind.class))
        .filter(Objects::nonNull)
        .collect(Collectors.toList());
    return aidKindInventoryService.getDepotStockInfoForAidKinds(kindList);
  }

  /**
   * Returns purchase requests for the given kinds that are requested, received or on backorder and
   * not tied to a delivery task. Null or empty ids return an empty list without searching.
   */
  private List<DepotAidPurchaseRequest> getExistingPurchaseRequests(List<String> aidKindIds)
      throws ServiceException {
    if (aidKindIds != null && !aidKindIds.isEmpty()) {
      // Get open purchase requests for the given aid kinds that are not tied to a delivery task
      return fhirServiceWrapper.searchForType(DepotAidPurchaseRequest.class,
          Arrays
              .asList(DepotAidPurchaseRequest.INCLUDE_ORDEREDITEM,
                  DepotAidPurchaseRequest.INCLUDE_PURCHASEFOR,
                  DepotAidPurchaseRequest.INCLUDE_SUPPLIER),
          QUERY_PARAM.matches()
              .value(
                  "searchAidPurchaseRequestsByOrderedItemFromDepot"),
          DepotAidPurchaseRequest.ORDEREDITEM.hasAnyOfIds(aidKindIds),
          DepotAidPurchaseRequest.PURCHASEORDERSTATUS.matches()
              .values(AidPurchaseOrderStatus.REQUESTED.getCode(),
                  AidPurchaseOrderStatus.RECEIVED.getCode(),
                  AidPurchaseOrderStatus.BACKORDER.getCode()),
          DepotAidPurchaseRequest.PURCHASEFOR.isMissing(true));

    } else {
      return Collections.emptyList();
    }
  }

  /**
   * Number of units of the kind still to arrive on open purchase requests not tied to deliveries:
   * purchase quantity minus received quantity, summed. Example: requests with (5 bought, 2
   * received) and (3, 0) give 3 + 3 = 6. A blank id gives 0.
   */
  public int countAidsOnPurchase(String aidKindId) throws ServiceException {
    if (StringUtils.isBlank(aidKindId)) {
      return 0;
    }
    List<DepotAidPurchaseRequest> existingPurchaseRequests = getExistingPurchaseRequests(
        Arrays.asList(aidKindId));
    if (existingPurchaseRequests != null && !existingPurchaseRequests.isEmpty()) {
      return existingPurchaseRequests.stream()
          .collect(
              Collectors.summingInt(a -> a.getPurchaseQuantity() - a.getReceivedQuantity()));

    } else {
      return 0;
    }
  }

  /**
   * Open minimum-stock purchase tasks whose depot subject is one of the kind ids. Null or empty
   * input returns an empty list.
   */
  private List<CuraSimpleTask> getExistingMinimumStockTasks(List<String> aidKindIds)
      throws ServiceException {
    if (aidKindIds != null && !aidKindIds.isEmpty()) {
      return fhirServiceWrapper
          .searchForType(CuraSimpleTask.class,
              CuraSimpleTask.DEPOTSUBJECT.matchesExactly().values(aidKindIds),
              CuraSimpleTask.STATUS.matches().values(TaskService.openTaskStatuses),
              CuraSimpleTask.TYPE.matches().value(TaskType.AID_PURCHASE_MINIMUM_STOCK.getCode()));
    } else {
      return Collections.emptyList();
    }
  }

  /**
   * New-purchase tasks of any status whose depot subject is one of the deliveries' ids. Deliveries
   * without an id are left out of the search values.
   */
  List<CuraSimpleTask> getExistingNewPurchaseTasks(List<AidDeliveryDTO> aidDeliveries)
      throws ServiceException {
    List<String> aidDeliveryIds = aidDeliveries.stream().filter(a -> a.id != null)
        .map(a -> a.id.getIdDt().getIdPart()).collect(Collectors.toList());
    return fhirServiceWrapper
        .searchForType(CuraSimpleTask.class,
            CuraSimpleTask.DEPOTSUBJECT.matchesExactly().values(aidDeliveryIds),
            CuraSimpleTask.TYPE.matches().value(TaskType.AID_PURCHASE_NEW_PURCHASE.getCode()));

  }

  /**
   * Aid kind id parts of the tasks that have a kind with an id; duplicates are kept.
   */
  private List<String> getAidKindIds(List<AidRequisitionTaskDTO> requisitionTasks) {
    return requisitionTasks.stream()
        .filter(a -> a.aidKind != null)
        .filter(a -> a.aidKind.id != null)
        .map(a -> a.aidKind.id.getIdPart())
        .collect(Collectors.toList());
  }

  /**
   * Reads the aid module configuration setting; getResourcesToPotentialTasks passes its HMI
   * database URI into each detail DTO.
   */
  public AidModuleConfiguration getAidModuleConfiguration() throws ServiceException {
    return settingServiceWrapper.getSetting(
        SettingItem.AID_MODULE_CONFIGURATION, AidModuleConfiguration.class, null);
  }
}
