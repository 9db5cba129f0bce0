/*
 * Lists aid entities that can be offered when filling a delivery task by combining online depot
 * searches with reservation checks. Available entities are the ones of a given aid kind found by
 * the in-stock search, minus any ids that AidEntityReservationService reports as held by delivery
 * tasks. When a requisition is given, the entities ordered by its delivery tasks are looked up
 * separately and appended. As a result, an entity already held for that same requisition still
 * appears among its choices. All results are mapped to AidEntitySearchResultItemDTO.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.domain.aid.aidsearch.dto.aidentitysearch.AidEntitySearchResultItemDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.aidentitysearch.AidEntitySearchResultItemDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.DepotAidDeliveryTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The responsibility of this class is to retrieve AidEntitySearchResultItems
 */
public class AidEntitySearchService {

    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final AidEntityReservationService aidEntityReservationService;

    @Inject
    public AidEntitySearchService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, AidEntityReservationService aidEntityReservationService) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.aidEntityReservationService = aidEntityReservationService;
    }

    /**
     * Calls to server to get the aid entities ordered by the delivery tasks of a requisition
     *
     * @param requisitionFHIRId - criteria aid requisition ID FHIR id
     * @return result item list of reserved aid entitites
     */
    public List<AidEntitySearchResultItemDTO> getReservedAidEntitiesForRequisitionId(FHIRId requisitionFHIRId) throws ServiceException {
        // Reads the requisition with its delivery tasks included, so their resources can be
        // resolved from the same response.
        DepotAidRequisition requisition = fhirServiceOnlineWrapper.readDepot(DepotAidRequisition.class, requisitionFHIRId.getIdDt(), DepotAidRequisition.INCLUDE_DELIVERYTASK);
        // References whose resource was not resolved are skipped, as are tasks without an ordered
        // entity. The remaining ordered ids may repeat if several tasks ordered the same entity.
        List<String> orderedEntityIds = requisition.getDeliveryTasks().stream().map(Reference::getResource).filter(Objects::nonNull).map(DepotAidDeliveryTask.class::cast).filter(deliveryTask -> !deliveryTask.getOrderedEntity().isEmpty()).map(deliveryTask -> deliveryTask.getOrderedEntity().getId().getIdPart()).collect(Collectors.toList());
        // Returning early avoids sending an entity search with no ids. The returned list is a new
        // mutable ArrayList.
        if (CollectionUtils.isEmpty(orderedEntityIds)) {
            return new ArrayList<>();
        }
        return fhirServiceOnlineWrapper.searchForType(DepotAidEntity.class, null,
                        TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
                        DepotAidEntity.RES_ID.matchesExactly()
                                .values(orderedEntityIds))
                .stream()
                .map(AidEntitySearchResultItemDTOMapper::map)
                .collect(Collectors.toList());
    }

    /**
     * @return List<AidEntitySearchResultItemDTO> for aid entities with aidKindId in stock statuses that are not reserved for delivery tasks
     */
    public List<AidEntitySearchResultItemDTO> getAvailableAidEntitiesInStockStatuses(String aidKindId) throws ServiceException {
        // Works in two steps: the in-stock search for the aid kind, then removal of reserved
        // entities in getAvailableAidEntities, before mapping to DTOs.
        return getAvailableAidEntities(fhirServiceOnlineWrapper.searchForType(DepotAidEntity.class, Collections.emptyList(),
                        TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesInStockStatusesFromDepot"),
                        DepotAidEntity.AIDKIND.hasId(aidKindId))).stream()
                .map(AidEntitySearchResultItemDTOMapper::map).collect(Collectors.toList());
    }

    /**
     * @param aidKindId of Kind Entity
     * @return List of all entities available for the task, including:
     * - all available as per getAvailableAidEntitiesInStockStatuses
     * - reserved entities for the requisitionId
     */
    public List<AidEntitySearchResultItemDTO> getAvailableEntitiesForTask(String aidKindId, FHIRId requisitionId) throws ServiceException {
        List<AidEntitySearchResultItemDTO> availableAidEntities = getAvailableAidEntitiesInStockStatuses(aidKindId);
        List<AidEntitySearchResultItemDTO> reservedAidEntities = new ArrayList();
        // With a null requisition id, only the available entities are returned and no requisition
        // is read.
        if (requisitionId != null) {
            reservedAidEntities = getReservedAidEntitiesForRequisitionId(requisitionId);
        }
        return mergeAndDeduplicateEntities(availableAidEntities, reservedAidEntities);
    }

    private List<AidEntitySearchResultItemDTO> mergeAndDeduplicateEntities(List<AidEntitySearchResultItemDTO> availableAidEntities, List<AidEntitySearchResultItemDTO> reservedAidEntities) {
    	// Available entities keep their order and come first, and reserved ones are appended in
    	// their own order.
    	List<AidEntitySearchResultItemDTO> entitiesForTask = new ArrayList<>(availableAidEntities);
    	List<String> availableEntityIds = availableAidEntities.stream().map(dto -> dto.id.getIdPart()).collect(Collectors.toList());
        for (AidEntitySearchResultItemDTO reservedAidEntity : reservedAidEntities) {
            // Matching is on the id part only. Example: available [1, 2] and reserved [2, 3] give
            // [1, 2, 3], with entity 2 taken from the available list. Duplicates within the
            // reserved list itself are not removed.
            if (!availableEntityIds.contains(reservedAidEntity.id.getIdPart())) {
                entitiesForTask.add(reservedAidEntity);
            }
        }
        return entitiesForTask;
    }

    private List<DepotAidEntity> getAvailableAidEntities(List<DepotAidEntity> aidEntitiesinStockStatuses) throws ServiceException {
        List<String> aidEntityIds = aidEntitiesinStockStatuses.stream().map(aid -> aid.getId().getIdPart()).collect(Collectors.toList());
        // Holds the ids that the reservation service reports as reserved. The filter below drops
        // entities whose id is in this list and keeps the input order of the rest.
        List<String> entitiesAvailableForDeliveryTasks = aidEntityReservationService.filterAidEntitiesReservedForDeliveryTasks(aidEntityIds);
        return aidEntitiesinStockStatuses.stream().filter(availableEntity -> !entitiesAvailableForDeliveryTasks.contains(availableEntity.getId().getIdPart())).collect(Collectors.toList());
    }
}
