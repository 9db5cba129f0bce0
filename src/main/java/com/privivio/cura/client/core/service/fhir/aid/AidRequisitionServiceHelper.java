/*
 * Loads a depot aid requisition by id together with its referenced tasks, and rolls back the aid
 * status of activities whose delivery, pickup or repair tasks on that requisition have failed.
 * getRequisitionById runs one FHIR search through the FHIR service wrapper.
 * resetActivityStatusForFailedTasksToBeforeRequisitionCreation walks the three task lists, keeps
 * failed tasks that name a basing activity, and hands those activity ids to
 * changeActivityStatusIfInState. That method loads the activities through the activity DAO, edits
 * their aid status in memory and returns the procedure requests; nothing is written here, so the
 * caller must persist the returned list.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.DepotAidDeliveryTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidPickupTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRepairTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.common.Aid;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AidActivityStatus;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Helper logic for the {@link AidRequisitionService} class.
 */
public class AidRequisitionServiceHelper {
    /**
     * Loads activities by id for the status rollback; it is used only in
     * changeActivityStatusIfInState.
     */
    private final ActivityServiceDAO activityServiceDAO;
    /**
     * Runs the requisition search in getRequisitionById.
     */
    private final FhirServiceWrapper fhirServiceWrapper;

    /**
     * Both collaborators arrive by constructor injection, and
     * AidRequisitionServiceHelper_Factory.newInstance calls this constructor with them in the same
     * order.
     */
    @Inject
    public AidRequisitionServiceHelper(ActivityServiceDAO activityServiceDAO, FhirServiceWrapper fhirServiceWrapper) {
        this.activityServiceDAO = activityServiceDAO;
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Searches for the requisition whose resource id exactly equals the id part of requisitionId,
     * through the named query searchAidRequisitionTaskFromDepot. It asks for the resources named
     * by the seven INCLUDE_ constants to be returned alongside, so the task references read later
     * can be resolved from the same result.
     */
    public DepotAidRequisition getRequisitionById(IdDt requisitionId) throws ServiceException {
        // Only the id part is matched, so an id of DepotAidRequisition/42/_history/3 searches on
        // 42 and any version of that requisition is found.
        final List<DepotAidRequisition> searchForRequisition = fhirServiceWrapper.searchForType(DepotAidRequisition.class,
                Arrays.asList(
                        DepotAidRequisition.INCLUDE_FOR,
                        DepotAidRequisition.INCLUDE_ADHOCTASK,
                        DepotAidRequisition.INCLUDE_DELIVERYTASK,
                        DepotAidRequisition.INCLUDE_PICKUPTASK,
                        DepotAidRequisition.INCLUDE_REPAIRTASK,
                        DepotAidRequisition.INCLUDE_SERVICEINSPECTIONTASK,
                        DepotAidRequisition.INCLUDE_COMPLAINT
                ),
                TaldaVanConstants.QUERY_PARAM.matches()
                        .value("searchAidRequisitionTaskFromDepot"),
                DepotAidRequisition.RES_ID.matchesExactly().value(requisitionId.getIdPart())
        );

        // An empty result raises the unchecked IllegalArgumentException, not ServiceException, so
        // a caller that catches only ServiceException does not catch a missing requisition.
        if (searchForRequisition.isEmpty()) {
            throw new IllegalArgumentException("Could not read DepotAidRequisition " + requisitionId.getIdPart());
        }

        return Iterables.getOnlyElement(searchForRequisition);
    }

    /**
     * Fetches the {@link Activity}'s that the failed tasks of the specified {@link DepotAidRequisition} are based on and, if they are in a
     * failed state, changes their status back to the state they had before the depot requisition was created.
     *
     * @param depotAidRequisition The {@link DepotAidRequisition}
     * @return List of {@link FhirWrapper} that need to be persisted
     * @throws ServiceException When encountering a FHIR error.
     */
    public List<FhirWrapper<?>> resetActivityStatusForFailedTasksToBeforeRequisitionCreation(DepotAidRequisition depotAidRequisition) throws ServiceException {
        // Results are appended in the order delivery, pickup, repair. Each kind loads its
        // activities in a separate call, so an activity referenced by failed tasks of more than
        // one kind may appear more than once in the returned list.
        final List<FhirWrapper<?>> updatedFhirEntities = new ArrayList<>();

        updatedFhirEntities.addAll(updateActivitiesForFailedDeliveryTasks(depotAidRequisition.getDeliveryTasks()));
        updatedFhirEntities.addAll(updateActivitiesForFailedPickupTasks(depotAidRequisition.getPickupTasks()));
        updatedFhirEntities.addAll(updateActivitiesForFailedRepairTasks(depotAidRequisition.getRepairTasks()));

        return updatedFhirEntities;
    }

    /**
     * A failed delivery task sends its activity back to DELIVERY_READY_FOR_ORDER. It is the only
     * task kind here with that target; pickup and repair failures go to DELIVERED.
     */
    private List<FhirWrapper<?>> updateActivitiesForFailedDeliveryTasks(List<Reference<DepotAidDeliveryTask>> deliveryTasks) throws ServiceException {
        // The basedOn check runs before the status check and the map step, so the map only reads
        // an identifier that is non-null, non-empty and has a non-blank value.
        final List<IdDt> deliveryActivityIds = deliveryTasks.stream()
                .filter(task -> isBasedOnActivity(task.getResource(DepotAidDeliveryTask.class).getBasedOn()))
                .filter(task -> AidRequisitionTaskStatus.FAILED == task.getResource(DepotAidDeliveryTask.class).getStatus())
                .map(task -> new FHIRId(task.getResource(DepotAidDeliveryTask.class).getBasedOn().getValue()).getIdDt())
                .collect(Collectors.toList());

        // Only activities currently in DELIVERY_FAILED or PICKUP_OR_REPAIR_FAILED are moved; an
        // activity in any other state keeps it.
        return changeActivityStatusIfInState(
                new ArrayList<>(deliveryActivityIds),
                AidActivityStatus.DELIVERY_READY_FOR_ORDER,
                Arrays.asList(AidActivityStatus.DELIVERY_FAILED, AidActivityStatus.PICKUP_OR_REPAIR_FAILED));
    }

    /**
     * Pickup tasks are selected the same way as delivery tasks, but a failed pickup returns its
     * activity to DELIVERED.
     */
    private List<FhirWrapper<?>> updateActivitiesForFailedPickupTasks(List<Reference<DepotAidPickupTask>> pickupTasks) throws ServiceException {
        final List<IdDt> pickupActivityIds = pickupTasks.stream()
                .filter(task -> isBasedOnActivity(task.getResource(DepotAidPickupTask.class).getBasedOn()))
                .filter(task -> AidRequisitionTaskStatus.FAILED == task.getResource(DepotAidPickupTask.class).getStatus())
                .map(task -> new FHIRId(task.getResource(DepotAidPickupTask.class).getBasedOn().getValue()).getIdDt())
                .collect(Collectors.toList());

        return changeActivityStatusIfInState(
                new ArrayList<>(pickupActivityIds),
                AidActivityStatus.DELIVERED,
                Arrays.asList(AidActivityStatus.DELIVERY_FAILED, AidActivityStatus.PICKUP_OR_REPAIR_FAILED));
    }

    /**
     * Repair tasks follow the pickup rule: a failed repair restores DELIVERED from either failed
     * state.
     */
    private List<FhirWrapper<?>> updateActivitiesForFailedRepairTasks(List<Reference<DepotAidRepairTask>> repairTasks) throws ServiceException {
        final List<IdDt> repairActivityIds = repairTasks.stream()
                .filter(task -> isBasedOnActivity(task.getResource(DepotAidRepairTask.class).getBasedOn()))
                .filter(task -> AidRequisitionTaskStatus.FAILED == task.getResource(DepotAidRepairTask.class).getStatus())
                .map(task -> new FHIRId(task.getResource(DepotAidRepairTask.class).getBasedOn().getValue()).getIdDt())
                .collect(Collectors.toList());

        return changeActivityStatusIfInState(
                new ArrayList<>(repairActivityIds),
                AidActivityStatus.DELIVERED,
                Arrays.asList(AidActivityStatus.DELIVERY_FAILED, AidActivityStatus.PICKUP_OR_REPAIR_FAILED));
    }

    /**
     * Loads the activities for all ids in one DAO call and, for each one, sets the aid status to
     * status only when its current status is in statusesToUpdateFrom. Every loaded activity's
     * procedure request is added whether or not its status changed. For example, a failed delivery
     * task on an activity already in DELIVERY_READY_FOR_ORDER leaves that status as is, but the
     * request is still returned for persisting.
     */
    private List<FhirWrapper<?>> changeActivityStatusIfInState(List<IdDt> activitiesIds,
                                                               AidActivityStatus status,
                                                               List<AidActivityStatus> statusesToUpdateFrom) throws ServiceException {

        final List<FhirWrapper<?>> updatedFhirEntities = new ArrayList<>();

        activityServiceDAO.getActivitiesByIds(activitiesIds).stream().forEach(activity -> {
            final Aid activityAid = activity.getActivityAid();

            // List.contains compares with equals, so a null aid status never matches the
            // two-element lists passed in here.
            if (statusesToUpdateFrom.contains(activityAid.getStatus())) {
                activityAid.setStatus(status);
            }

            // The aid is set back on the activity before the procedure request is read from it,
            // whether or not its status was changed.
            activity.setActivityAid(activityAid);
            updatedFhirEntities.add(activity.getCuraProcedureRequest());
        });

        return updatedFhirEntities;
    }

    /**
     * A task counts as activity-based only if basedOn is non-null, not empty, and its value has a
     * non-whitespace character. A value of three spaces fails StringUtils.isNotBlank, so that task
     * is skipped.
     */
    private boolean isBasedOnActivity(Identifier basedOn) {
        return basedOn != null && !basedOn.isEmpty() && StringUtils.isNotBlank(basedOn.getValue());
    }
}
