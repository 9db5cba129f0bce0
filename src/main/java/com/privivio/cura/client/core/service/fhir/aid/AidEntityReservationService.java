/*
 * Determines which aid entities are currently held by depot delivery tasks, using two online
 * searches against the depot. One search finds tasks that ordered one of the entities and are
 * neither completed nor failed. The other finds tasks that picked one of the entities and are in
 * an adjustment status or failed in the car. An ordered id is kept only when its task has not
 * picked a different entity, and the ids from both searches are merged without duplicates.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.DepotAidDeliveryTask;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class AidEntityReservationService {

    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public AidEntityReservationService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    /**
     * Finds which of the given aid entities are reserved by delivery tasks.
     *
     * @param entityIds - list of aid entity ids
     * @return ids of the given aid entities that are reserved for delivery tasks
     */
    public List<String> filterAidEntitiesReservedForDeliveryTasks(List<String> entityIds) throws ServiceException {
        // The status filter comes from getNonCompletedOrFailedStatuses, so any status value added
        // to the enum counts as active in this search.
        List<DepotAidDeliveryTask> ordered = fhirServiceOnlineWrapper.searchForType(DepotAidDeliveryTask.class, null,
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidDeliveryTaskFromDepot"),
                DepotAidDeliveryTask.ORDEREDENTITY.hasAnyOfIds(entityIds), DepotAidDeliveryTask.STATUS.matches().values(getNonCompletedOrFailedStatuses()));
        List<DepotAidDeliveryTask> selectedEntities = fhirServiceOnlineWrapper.searchForType(DepotAidDeliveryTask.class, null,
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidDeliveryTaskFromDepot"),
                DepotAidDeliveryTask.DEVICEENTITY.hasAnyOfIds(entityIds),  DepotAidDeliveryTask.STATUS.matches().values(Arrays.asList(AidRequisitionTaskStatus.ADJUSTMENT.getCode(), AidRequisitionTaskStatus.ADJUSTMENT_IN_PROGRESS.getCode(), AidRequisitionTaskStatus.ADJUSTMENT_DONE.getCode(), AidRequisitionTaskStatus.FAILED_IN_CAR.getCode())));
        // Example: task X ordered A and picked B, and task Y picked B while in adjustment. X is
        // dropped from the first stream and Y yields B, so the result is [B] and A is not reported
        // by these tasks.
        return Stream.concat(ordered.stream().filter(deliveryTask -> !isAnotherAidEntityPicked(deliveryTask)).map(deliveryTask -> deliveryTask.getOrderedEntity().getId().getIdPart()),
                selectedEntities.stream().map(deliveryTask -> deliveryTask.getDeviceEntity().getId().getIdPart()))
                .distinct().collect(Collectors.toList());
    }

    private static List<String> getNonCompletedOrFailedStatuses() {
        List<AidRequisitionTaskStatus> finalStatuses = Arrays.asList(AidRequisitionTaskStatus.COMPLETED, AidRequisitionTaskStatus.FAILED);
        // Recomputed on every call: every enum value except COMPLETED and FAILED, mapped to its
        // code.
        return Arrays.stream(AidRequisitionTaskStatus.values()).filter(status -> !finalStatuses.contains(status)).map(AidRequisitionTaskStatus::getCode).collect(Collectors.toList());
    }

    /**
     * True only when both references are filled and their id parts differ. An empty picked entity
     * means the ordered entity still counts as held.
     */
    private boolean isAnotherAidEntityPicked(DepotAidDeliveryTask deliveryTask) {
        return !deliveryTask.getOrderedEntity().isEmpty() && !deliveryTask.getDeviceEntity().isEmpty() && !deliveryTask.getOrderedEntity().equalIdParts(deliveryTask.getDeviceEntity());
    }
}
