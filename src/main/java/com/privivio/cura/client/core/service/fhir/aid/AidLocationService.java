/*
 * Manages aid locations and the aid entities on them in a depot FHIR backend: creating and
 * inactivating locations, searching active locations, building a paged detail view, listing
 * candidates for pickup or repair, and moving an entity off or onto a location. Reads go through
 * `fhirServiceWrapper` searches and counts, or through `fhirServiceOnlineWrapper.readDepot` for a
 * single location. Writes wrap resources in a `Bundle` and send them with the
 * `$saveAidDepotResources` online command plus a profile parameter. Page size is read from the aid
 * module configuration on each use. Both entity-changing methods save the changed entity together
 * with a tracking event that copies its new current state.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.domain.aid.location.dto.AidEntityOnAidLocationDTO;
import com.privivio.cura.client.core.domain.aid.location.dto.AidEntityOnAidLocationListDTO;
import com.privivio.cura.client.core.domain.aid.location.dto.AidEntityOnAidLocationListDTOMapper;
import com.privivio.cura.client.core.domain.aid.location.dto.AidEntityWithAidKindOnAidLocationDTO;
import com.privivio.cura.client.core.domain.aid.location.dto.AidLocationDTO;
import com.privivio.cura.client.core.domain.aid.location.dto.AidLocationDTOMapper;
import com.privivio.cura.client.core.domain.aid.location.dto.AidLocationDetailsDTO;
import com.privivio.cura.client.core.domain.aid.location.dto.AidLocationDetailsDTOMapper;
import com.privivio.cura.client.core.domain.aid.location.dto.AidLocationSearchDTO;
import com.privivio.cura.client.core.domain.aid.location.dto.AidLocationSearchResultListDTOMapper;
import com.privivio.cura.client.core.domain.aid.location.dto.AidLocationSearchResultsDTO;
import com.privivio.cura.client.core.domain.aid.location.dto.HandoverAidEntityOnLocationDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidPickupDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRepairDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionTaskDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.AidEntityService;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PageCriterion;
import com.privivio.cura.client.core.service.fhir.PageResult;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.aiddepot.DepotStockInfoDTO;
import com.privivio.cura.services.api.configuration.aid.AidModuleConfiguration;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.fhir.DepotAidLocationFHIR;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.DepotAidLocation;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.DepotAidTrackingEvent;
import com.privivio.cura.services.api.resources.wrapper.common.DepotState;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.valuesets.AidEntityStatus;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TrackingEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AidLocationService {
    /**
     * Fallback page size that `getPageSize` returns when the aid module configuration cannot be
     * read.
     */
    public static final int DEFAULT_PAGE_SIZE = 200;
    /**
     * Passed as a `CountCriterion`, so the requisition search for a location returns at most one
     * result, and that result is reported as the latest.
     */
    public static final int MAX_LATEST_REQUISITION_COUNT = 1;

    private static final Logger log = LoggerFactory.getLogger(AidLocationService.class);

    /**
     * Serves every search, count and save command in this class, while `fhirServiceOnlineWrapper`
     * is used only to read a single location by id.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final AidKindInventoryService aidKindInventoryService;
    private final AidEntityService aidEntityService;
    private final ActivityCoordinatorService activityCoordinatorService;
    private final SettingServiceWrapper settingServiceWrapper;

    @Inject
    public AidLocationService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                              AidKindInventoryService aidKindInventoryService, AidEntityService aidEntityService,
                              ActivityCoordinatorService activityCoordinatorService,
                              SettingServiceWrapper settingServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.aidKindInventoryService = aidKindInventoryService;
        this.aidEntityService = aidEntityService;
        this.activityCoordinatorService = activityCoordinatorService;
        this.settingServiceWrapper = settingServiceWrapper;
    }

    /**
     * The status is forced to `ACTIVE` whatever the DTO holds. After saving, the location is read
     * back by its versionless id, so the latest stored version is returned rather than the mapped
     * input. The mapped resource must therefore already carry an id.
     */
    public AidLocationDTO createAidLocation(AidLocationDTO newAidLocation) throws ServiceException {
        DepotAidLocation newFhirAidLocation = AidLocationDTOMapper.fromDTO(newAidLocation);
        newFhirAidLocation.setStatus(LocationStatusEnum.ACTIVE);

        // Save the activated aid location
        saveOrUpdateAidLocation(newFhirAidLocation);

        // return the saved aid location
        return getAidLocation(newFhirAidLocation.getId().toVersionless());
    }

    /**
     * Looked up again on every call rather than cached. A `ServiceException` from the settings
     * lookup is logged and replaced by 200, so searches still run with a default page size.
     */
    private int getPageSize() {
        try {
            return settingServiceWrapper.getSetting(SettingItem.AID_MODULE_CONFIGURATION, AidModuleConfiguration.class, null)
                    .getLocationAidsPageSize();
        } catch (ServiceException e) {
            log.warn("Cannot get location aids page size from configuration", e);
            return DEFAULT_PAGE_SIZE;
        }
    }

    /**
     * Returns false and changes nothing while the location still holds entities or has open
     * requisitions. Otherwise the current location is read from the backend online, marked
     * `INACTIVE` and saved, and the method returns true.
     */
    public boolean inactivateAidLocation(IdDt id) throws ServiceException {

        boolean inactivationOk = false;

        if (aidLocationCanBeInactivated(id)) {
            DepotAidLocation aidLocation = getLocationFromBackend(id);
            aidLocation.setStatus(LocationStatusEnum.INACTIVE);
            saveOrUpdateAidLocation(aidLocation);
            inactivationOk = true;
        }

        return inactivationOk;
    }

    /**
     * Both backend counts must be exactly zero. For example, one entity on the location and no
     * open requisitions gives false.
     */
    private boolean aidLocationCanBeInactivated(IdDt id) throws ServiceException {
        // Check if any entities are on the location
        final Integer countEntitiesOnLocation = getCountEntitiesOnLocation(id);

        // Check if any open requisitions exists for the location
        final Integer countActiveRequisitionsOnLocation = getCountActiveRequisitionsOnLocation(id);

        return (countEntitiesOnLocation == 0 && countActiveRequisitionsOnLocation == 0);
    }

    /**
     * Counts the entities whose current-state aid location identifier equals the id part of the
     * location.
     */
    private Integer getCountEntitiesOnLocation(IdDt id) throws ServiceException {
        return fhirServiceWrapper.count(DepotAidEntity.class,
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
                DepotAidEntity.CURRENTSTATE_AIDLOCATION.exactly().identifier(id.getIdPart()));
    }

    /**
     * A requisition counts as open when its status is anything except `COMPLETED`,
     * `ENTERED_IN_ERROR`, `FAILED` or `REJECTED`. Because `complementOf` is taken over every
     * `TaskStatus` constant, any other status, including one added later, counts as open. The
     * statuses are sent as their codes.
     */
    private Integer getCountActiveRequisitionsOnLocation(IdDt id) throws ServiceException {
        return fhirServiceWrapper.count(DepotAidRequisition.class,
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidRequisitionTaskFromDepot"),
                DepotAidRequisition.STATUS.matches().values(
                        EnumSet.complementOf(EnumSet.of(TaskStatus.COMPLETED, TaskStatus.ENTERED_IN_ERROR,
                                TaskStatus.FAILED, TaskStatus.REJECTED)).stream()
                                .map(taskStatus -> taskStatus.getCode()).collect(Collectors.toList())
                ),
                DepotAidRequisition.FOR.hasId(id));
    }

    /**
     * The search DTO is copied onto the result so the caller gets back the criteria that produced
     * this page.
     */
    public AidLocationSearchResultsDTO getActiveAidLocationsSearchResults(AidLocationSearchDTO searchDTO) throws ServiceException {
        PageResult<DepotAidLocation> activeAidLocationsFromDepot = getActiveAidLocationFromDepot(searchDTO);
        AidLocationSearchResultsDTO result = AidLocationSearchResultListDTOMapper.map(activeAidLocationsFromDepot, getPageSize());
        result.searchDTO = searchDTO;
        return result;
    }

    /**
     * Name and postal code are passed through as given. Status is fixed to active, and the page
     * number comes from the search DTO with the configured page size.
     */
    private PageResult<DepotAidLocation> getActiveAidLocationFromDepot(AidLocationSearchDTO seachDTO) throws ServiceException {
        return fhirServiceWrapper.pagedSearchForType(DepotAidLocation.class, null,
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidLocationsFromDepot"),
                DepotAidLocation.NAME.matches().value(seachDTO.name),
                DepotAidLocation.ADDRESS_POSTALCODE.matches().value(seachDTO.postalCode),
                DepotAidLocation.STATUS.matches().value(LocationStatusEnum.ACTIVE.getCode()),
                new PageCriterion(seachDTO.page, getPageSize()));
    }

    /**
     * Builds the detail view in order: the single location matching the id, its latest requisition
     * (may be null), one page of its entities with their aid kinds, then one group DTO per kind
     * with a total count. The mapper then combines these into the details.
     */
    public AidLocationDetailsDTO getAidLocationDetails(FHIRId id, int page) throws ServiceException {
        // Get the aidlocation
        List<DepotAidLocation> aidLocations = fhirServiceWrapper.searchForType(DepotAidLocation.class,
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidLocationsFromDepot"),
                DepotAidLocation.RES_ID.matchesExactly().value(id.getIdPart()));
        // The id search is expected to yield exactly one location.
        DepotAidLocation aidLocation = Iterables.getOnlyElement(aidLocations);

        // Get the latest requisition for the given location
        DepotAidRequisition latestRequisition = getLatestRequisitionForLocation(new FHIRId(aidLocation.getId()));

        // Get the entities
        PageResult<DepotAidEntity> aidEntities = getAidEntities(id, page);
        List<AidEntityWithAidKindOnAidLocationDTO> aidKindAndAidEntitiesDtoList =
                getAidKindAndAidEntitiesListDTO(aidEntities);

        // Only the first and last aid kinds on the page get a backend count. Every other kind
        // takes its on-page count as its total, which equals its full total when a kind's entities
        // are contiguous in the result order. For example, a page with kinds A, A, B, C, C queries
        // totals for A and C, while B gets totalCount 1. An empty page skips this step.
        if (!aidEntities.getResources().isEmpty()) {
            // Get the total count of aid entities for the first and last aid kind on the page
            String firstAidKindFhirId = aidEntities.getResources().get(0).getAidKind().getResource().getId().getValue();
            String lastAidKindFhirId = aidEntities.getResources().get(aidEntities.getResources().size()-1)
                    .getAidKind().getResource().getId().getValue();
            // Kinds are matched on the full aid kind id value taken from the first and last page
            // entries.
            for (AidEntityWithAidKindOnAidLocationDTO aidKindOnLocationDTO: aidKindAndAidEntitiesDtoList) {
                if (aidKindOnLocationDTO.aidKindFhirId.equals(firstAidKindFhirId)
                        || aidKindOnLocationDTO.aidKindFhirId.equals(lastAidKindFhirId)) {
                    aidKindOnLocationDTO.totalCount = getTotalCountOfAidKindAtLocation(id, aidKindOnLocationDTO.aidKindFhirId);
                } else {
                    aidKindOnLocationDTO.totalCount = aidKindOnLocationDTO.count;
                }
            }
        }

        // Create the details
        return AidLocationDetailsDTOMapper.mapDTO(aidLocation, getAidEntityOnAidLocationListDTO(aidKindAndAidEntitiesDtoList, aidEntities),
                latestRequisition);
    }

    /**
     * Counts entities at the location that also reference the given aid kind; used for
     * page-boundary kinds and after a handover.
     */
    private int getTotalCountOfAidKindAtLocation(FHIRId locationId, String aidKindFhirId) throws ServiceException {
        return fhirServiceWrapper.count(DepotAidEntity.class,
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
                DepotAidEntity.CURRENTSTATE_AIDLOCATION.exactly().identifier(locationId.getIdPart()),
                DepotAidEntity.AIDKIND.hasId(aidKindFhirId));
    }

    /**
     * Fetches stock info once for all entities on the location, then looks up each entity's entry
     * by the id part of its aid kind. The search is not paged, so every entity at the location
     * becomes a candidate.
     */
    public List<AidPickupDTO> getPotentialPickupsOnLocation(FHIRId locationId) throws ServiceException {
        // Get aidentities
        List<DepotAidEntity> aidEntities = getDepotAidEntitiesForPotentialTasks(locationId);

        // Get stockinformation for the aidentities
        DepotStockInfoDTO depotStockInfoDTO = aidKindInventoryService.getDepotStockInfoForAidEntities(aidEntities);

        List<AidPickupDTO> result = new ArrayList<>();
        for (DepotAidEntity entity: aidEntities) {
            AidPickupDTO pickup = AidRequisitionTaskDTOMapper.enrichDTO(entity, new AidPickupDTO(),
                    depotStockInfoDTO.getAidKindStockInfo(entity.getAidKind().getId().getIdPart()));
            // Lifespan expiry is taken straight from the entity's expiry value.
            pickup.setIsLifespanExpired(entity.getExpiry());
            result.add(pickup);
        }

        return result;
    }

    /**
     * Same flow as `getPotentialPickupsOnLocation`, only filling `AidRepairDTO` instead of
     * `AidPickupDTO`.
     */
    public List<AidRepairDTO> getPotentialRepairsOnLocation(FHIRId locationId) throws ServiceException {
        // Get aidentities
        List<DepotAidEntity> aidEntities = getDepotAidEntitiesForPotentialTasks(locationId);

        // Get stockinformation for the aidentities
        DepotStockInfoDTO depotStockInfoDTO = aidKindInventoryService.getDepotStockInfoForAidEntities(aidEntities);

        List<AidRepairDTO> result = new ArrayList<>();
        for (DepotAidEntity entity: aidEntities) {
            AidRepairDTO repair = AidRequisitionTaskDTOMapper.enrichDTO(entity, new AidRepairDTO(),
                    depotStockInfoDTO.getAidKindStockInfo(entity.getAidKind().getId().getIdPart()));
            repair.setIsLifespanExpired(entity.getExpiry());
            result.add(repair);
        }

        return result;
    }

    /**
     * A sequence number of "0" marks an untrackable entity, which is fetched by id. Any other
     * value is fetched by the hmi-and-sequence string. An unsupported removal status throws
     * `IllegalStateException` from the helper before anything is saved.
     */
    public void removeAidFromLocation(AidEntityOnAidLocationDTO aidEntityOnAidLocationDTO) throws ServiceException {
        // Retrieve the aid entity
        DepotAidEntity aidEntity =  aidEntityOnAidLocationDTO.sequenceNumber.equals("0") ?
                aidEntityService.retrieveUntrackableAidEntityOnLocationById(aidEntityOnAidLocationDTO.id) :
                aidEntityService.retreiveDepotAidEntityBySequenceNumber(getAidEntityHmiWithSequenceNumber(aidEntityOnAidLocationDTO));

        // Create remove aid tracking event and update aid entity
        DepotAidTrackingEvent trackingEvent = createRemoveAidFromLocationTrackingEventAndUpdateEntity(aidEntity, aidEntityOnAidLocationDTO);

        // Update aid entity and add remove tracking event
        updateAidEntityWithTrackingEvent(aidEntity, trackingEvent);
    }

    /**
     * Clears the citizen, sets the location and sets `ONLOAN` before building the tracking event,
     * so the event records the handed-over state. Affected activities are handled only after the
     * save. The returned DTO holds just this entity, and its total is counted after the save.
     */
    public AidEntityWithAidKindOnAidLocationDTO handoverAidForLocation(HandoverAidEntityOnLocationDTO aidEntityOnLocationDTO) throws ServiceException {
        // Retrieve the aid entity
        DepotAidEntity handoverAidEntity = aidEntityService.retreiveDepotAidEntityBySequenceNumber(
                aidEntityOnLocationDTO.hmiWithSequenceNumber, true);

        // Update aid entity current state (citizen, location and status)
        handoverAidEntity.getCurrentState().setCitizen(null);
        // The location is stored as an identifier with a fixed system and the location's id part,
        // the same value the location count queries match on.
        handoverAidEntity.getCurrentState()
                .setAidLocation(new Identifier("http://care.vendor.example", aidEntityOnLocationDTO.locationId.getIdPart()));
        handoverAidEntity.getCurrentState().setDepotState(AidEntityStatus.ONLOAN);

        DepotAidTrackingEvent trackingEvent = createHandoverAidForLocationTrackingEvent(handoverAidEntity);

        // Save aid entity and tracking event
        updateAidEntityWithTrackingEvent(handoverAidEntity, trackingEvent);

        // Get and handle any affected activity
        activityCoordinatorService.getAndHandleAffectedActivitiesForHandedOverOrReplacedAidEntity(handoverAidEntity.getId());

        // Create return DTO
        DepotAidKind depotAidKind = handoverAidEntity.getAidKind().getResource(DepotAidKind.class);
        AidEntityWithAidKindOnAidLocationDTO handoverAidedDTO = AidEntityOnAidLocationListDTOMapper.mapDTO(depotAidKind,
                new HashSet<>(Arrays.asList(handoverAidEntity)));
        handoverAidedDTO.totalCount = getTotalCountOfAidKindAtLocation(aidEntityOnLocationDTO.locationId, handoverAidEntity.getAidKind().getId().getIdPart());

        return handoverAidedDTO;
    }

    /**
     * Includes aid kinds so each entity's kind resource and id can be resolved later when stock
     * info is looked up.
     */
    private List<DepotAidEntity> getDepotAidEntitiesForPotentialTasks(FHIRId locationId) throws ServiceException {
        return fhirServiceWrapper.searchForType(DepotAidEntity.class, Arrays.asList(DepotAidEntity.INCLUDE_AIDKIND),
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
                DepotAidEntity.CURRENTSTATE_AIDLOCATION.exactly().identifier(locationId.getIdPart()));
    }

    /**
     * Paged counterpart of the potential-task search. It also includes aid kinds, because grouping
     * reads each entity's aid kind resource.
     */
    private PageResult<DepotAidEntity> getAidEntities(FHIRId locationId, int page) throws ServiceException {
        ArrayList<Include> includeList = new ArrayList<Include>() {{ add(DepotAidEntity.INCLUDE_AIDKIND); }};

        return fhirServiceWrapper.pagedSearchForType(DepotAidEntity.class,
                includeList,
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesAtLocation"),
                DepotAidEntity.CURRENTSTATE_AIDLOCATION.exactly().identifier(locationId.getIdPart()),
                new PageCriterion(page, getPageSize())
        );
    }

    /**
     * Uses the same configured page size as the entity search so paging values stay consistent
     * with the fetched page.
     */
    private AidEntityOnAidLocationListDTO getAidEntityOnAidLocationListDTO(
            List<AidEntityWithAidKindOnAidLocationDTO> aidKindAndAidEntitiesDtoList, PageResult<DepotAidEntity> aidEntities) throws ServiceException {

        return AidEntityOnAidLocationListDTOMapper.mapListDTO(aidKindAndAidEntitiesDtoList, aidEntities,
                getPageSize());
    }

    /**
     * Groups entities by aid kind identifier value. The order of groups follows `HashMap`
     * iteration over the kinds, not their order on the page.
     */
    private List<AidEntityWithAidKindOnAidLocationDTO> getAidKindAndAidEntitiesListDTO(PageResult<DepotAidEntity> aidEntities) {
        List<AidEntityWithAidKindOnAidLocationDTO> result = new ArrayList<>();

        Collection<DepotAidKind> aidKinds = getAidKindsOnAidEntities(aidEntities);
        HashMultiMap<String, DepotAidEntity> aidEntitiesOnAidKind = getAidEntityOnAidKindDTOMap(aidEntities);

        for (DepotAidKind aidKind: aidKinds) {
            result.add(AidEntityOnAidLocationListDTOMapper.mapDTO(aidKind, aidEntitiesOnAidKind.get(aidKind.getIdentifier().getValue())));
        }

        return result;
    }

    /**
     * Keyed by the same aid kind identifier value as `getAidKindsOnAidEntities`, so each kind
     * finds exactly the entities on this page that reference it.
     */
    private HashMultiMap<String, DepotAidEntity> getAidEntityOnAidKindDTOMap(PageResult<DepotAidEntity> aidEntities) {
        HashMultiMap<String, DepotAidEntity> aidEntitiesOnAidKind = new HashMultiMap<>();
        for (DepotAidEntity aidEntity: aidEntities.getResources()) {
            aidEntitiesOnAidKind.put(aidEntity.getAidKind().getResource(DepotAidKind.class).getIdentifier().getValue(), aidEntity);
        }
        return aidEntitiesOnAidKind;
    }

    /**
     * Collapses duplicate kinds by identifier value, with the last entity's kind instance kept for
     * each key. For example, entities with kinds X, Y, X yield two kinds.
     */
    private Collection<DepotAidKind> getAidKindsOnAidEntities(PageResult<DepotAidEntity> aidEntities) {
        Map<String, DepotAidKind> aidEntryAidKinds = new HashMap<>();
        for (DepotAidEntity aidEntity: aidEntities.getResources()) {
            DepotAidKind aidKind = aidEntity.getAidKind().getResource(DepotAidKind.class);
            aidEntryAidKinds.put(aidKind.getIdentifier().getValue(), aidKind);
        }
        return aidEntryAidKinds.values();
    }

    /**
     * Sends the location alone in a bundle under the location profile. Both create and inactivate
     * use this path.
     */
    private void saveOrUpdateAidLocation(DepotAidLocation newFhirAidLocation) throws ServiceException {
        Bundle entitiesBundle = new Bundle();
        entitiesBundle.addEntry().setResource(newFhirAidLocation.getFhirResource());

        fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources",
                getParametersForBundle(entitiesBundle, "http://curafhir.dk/p/DepotAidLocation"));
    }

    /**
     * Returns the first of at most one result, or null when the location has no requisitions. The
     * null is passed on to the details mapper.
     */
    private DepotAidRequisition getLatestRequisitionForLocation(FHIRId locationId) throws ServiceException {
        List<DepotAidRequisition> latestRequisitionForLocation = fhirServiceWrapper.searchForType(DepotAidRequisition.class,
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidRequisitionTaskFromDepot"),
                DepotAidRequisition.FOR.hasId(locationId.getIdDt()),
                new CountCriterion(MAX_LATEST_REQUISITION_COUNT));

        if (latestRequisitionForLocation.size() > 0) {
            return latestRequisitionForLocation.get(0);
        }

        return null;
    }

    /**
     * Accepts only the removal statuses `DISPOSED`, `LOST`, `INSTOCK` and `CLEANING`; any other
     * status throws without touching the entity. The entity passed in is changed in place: its
     * depot state becomes the removal status and its location is cleared. The returned event is
     * not saved here.
     */
    private DepotAidTrackingEvent createRemoveAidFromLocationTrackingEventAndUpdateEntity(
            DepotAidEntity aidEntity, AidEntityOnAidLocationDTO aidEntityOnAidLocationDTO) {
        // Configure aid entity based on entity with remove status and set the reason
        if (List.of(AidEntityStatus.DISPOSED, AidEntityStatus.LOST, AidEntityStatus.INSTOCK, AidEntityStatus.CLEANING)
                .contains(aidEntityOnAidLocationDTO.removalStatus)) {

            // Create tracking event and add to entities
            DepotAidTrackingEvent trackingEvent = new DepotAidTrackingEvent();
            trackingEvent.setAidEntity(aidEntity.getReference());
            trackingEvent.setState(new DepotState());

            aidEntity.getCurrentState().setDepotState(aidEntityOnAidLocationDTO.removalStatus);
            if (aidEntityOnAidLocationDTO.removalStatus == AidEntityStatus.DISPOSED ) { // If status is disposed, the reason must be added to the tracking event
                // `disposalReason` must be set on the DTO whenever the removal status is
                // `DISPOSED`.
                trackingEvent.getState().setReason(aidEntityOnAidLocationDTO.disposalReason.getCoding());
            }
            trackingEvent.setEventType(TrackingEventType.REMOVE_AID);
            aidEntity.getCurrentState().setAidLocation(null);

            // Copied after the location is cleared and the state is set, so the event records a
            // null location, the unchanged citizen, the removal status and the caller's comment.
            trackingEvent.getState().setAidLocation(aidEntity.getCurrentState().getAidLocation())
                    .setCitizen(aidEntity.getCurrentState().getCitizen())
                    .setDepotState(aidEntity.getCurrentState().getDepotState())
                    .setComment(aidEntityOnAidLocationDTO.comment);
            trackingEvent.setTimestamp(new Date());

            return trackingEvent;
        } else {
            throw new IllegalStateException("Error during remove of AidEntity with id "
                    + aidEntityOnAidLocationDTO.id + ". Removal status for "
                    + aidEntityOnAidLocationDTO.removalStatus + "is not supported by the system.");
        }
    }

    /**
     * Copies the entity's current state as it is at call time, so it must be called after the
     * handover updates.
     */
    private DepotAidTrackingEvent createHandoverAidForLocationTrackingEvent(DepotAidEntity handoverAidEntity) {
        DepotAidTrackingEvent trackingEvent = new DepotAidTrackingEvent();
        trackingEvent.setAidEntity(handoverAidEntity.getReference());
        trackingEvent.setEventType(TrackingEventType.HANDOVER_AID);
        trackingEvent.setState(new DepotState()
                .setCitizen(handoverAidEntity.getCurrentState().getCitizen())
                .setAidLocation(handoverAidEntity.getCurrentState().getAidLocation())
                .setDepotState(handoverAidEntity.getCurrentState().getDepotState()));
        trackingEvent.setTimestamp(new Date());
        return trackingEvent;
    }

    private AidLocationDTO getAidLocation(IdDt id) throws ServiceException {
        return AidLocationDTOMapper.toDTO(getLocationFromBackend(id));
    }

    /**
     * Reads the location directly from the backend online and wraps the FHIR resource in the
     * `DepotAidLocation` wrapper.
     */
    private DepotAidLocation getLocationFromBackend(IdDt id) throws ServiceException {
        return new DepotAidLocation(fhirServiceOnlineWrapper.readDepot(DepotAidLocationFHIR.class, id));
    }

    /**
     * Used by both removal and handover. Entity and event go in one bundle through one command
     * under the aid entity profile, so both are sent together.
     */
    private void updateAidEntityWithTrackingEvent(DepotAidEntity handoverAidEntity,
                                                  DepotAidTrackingEvent trackingEvent) throws ServiceException {
        Bundle entitiesBundle = new Bundle();
        entitiesBundle.addEntry().setResource(handoverAidEntity.getFhirResource());
        entitiesBundle.addEntry().setResource(trackingEvent.getFhirResource());

        fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources",
                getParametersForBundle(entitiesBundle, "http://curafhir.dk/p/DepotAidEntity"));
    }

    /**
     * Builds the two parameters the save command receives: `_profile` with the profile URI as a
     * string, and `aidDepotResourceBundle` holding the bundle.
     */
    private Parameters getParametersForBundle(Bundle bundle, String profileUri) {
        Parameters parameters = new Parameters();
        parameters.addParameter().setName("_profile").setValue(new StringDt(profileUri));
        parameters.addParameter().setName("aidDepotResourceBundle").setResource(bundle);
        return parameters;
    }

    /**
     * Joins hmi number and sequence number with a hyphen. For example, "12345" and "7" give
     * "12345-7".
     */
    private String getAidEntityHmiWithSequenceNumber(AidEntityOnAidLocationDTO dto) {
        return dto.hmiNumber + "-" + dto.sequenceNumber;
    }
}
