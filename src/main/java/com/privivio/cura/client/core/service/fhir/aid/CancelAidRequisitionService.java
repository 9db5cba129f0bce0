/*
 * Cancels an aid requisition by marking it entered-in-error, failing each of its tasks and saving
 * them together through a server operation. It then completes any open rejection tasks that point
 * at the requisition and resets the related activities. Both public entry points share one private
 * routine; the reorder variant differs only in skipping the requisition and task update when the
 * requisition is already FAILED. The helper loads the requisition, the wrapper does the saves and
 * searches, and the activity DAO stores the reset activities. The returned DTO is mapped from the
 * in-memory requisition after these steps.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidAdhocTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidDeliveryTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidPickupTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRepairTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.DepotAidServiceInspectionTask;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CancelAidRequisitionService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final ActivityServiceDAO activityServiceDAO;
    private final AidRequisitionServiceHelper aidRequisitionServiceHelper;
    private final UserContext userContext;

    @Inject
    public CancelAidRequisitionService(FhirServiceWrapper fhirServiceWrapper, ActivityServiceDAO activityServiceDAO,
                                       AidRequisitionServiceHelper aidRequisitionServiceHelper,
                                       UserContext userContext) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.activityServiceDAO = activityServiceDAO;
        this.aidRequisitionServiceHelper = aidRequisitionServiceHelper;
        this.userContext = userContext;
    }

    /**
     * Plain cancel: the requisition and its tasks are always rewritten, whatever their current
     * status.
     */
    public AidRequisitionDTO cancelAidRequisition(FHIRId requisitionId) throws ServiceException {
        return cancelRequisition(requisitionId, false);
    }

    /**
     * Cancel used before a reorder; an already FAILED requisition is left untouched, but its
     * rejection tasks and activities are still processed.
     */
    public AidRequisitionDTO cancelRequisitionForReorder(FHIRId requisitionId) throws ServiceException {
        return cancelRequisition(requisitionId, true);
    }


    /**
     * Steps run in a fixed order: the requisition and task save, then completion of rejection
     * tasks, then the activity reset. A ServiceException from an earlier step stops the later
     * ones.
     */
    private AidRequisitionDTO cancelRequisition(FHIRId requisitionId, boolean cancelForReorder) throws ServiceException {
        // Collects every wrapper to send in one bundle, with the requisition first and then its
        // tasks.
        List<FhirWrapper> savedFhirResources = new ArrayList<>();
        DepotAidRequisition depotAidRequisition = aidRequisitionServiceHelper.getRequisitionById(requisitionId.getIdDt());
        // Reduces to "update unless this is a reorder and the status is FAILED"; e.g.
        // cancelForReorder true with status FAILED skips the block, while cancelForReorder false
        // enters it for any status.
        if (!cancelForReorder || cancelForReorder && depotAidRequisition.getStatus() != TaskStatus.FAILED) {
            depotAidRequisition.setLastModifiedBy(LastModifierBuilder.buildLastModifier(userContext));
            // The cancelled requisition is saved without a rejection reason.
            depotAidRequisition.setRejectedReason(null);
            savedFhirResources.add(setErrorStatusOnRequisition(depotAidRequisition));
            savedFhirResources.addAll(setFailedStatusOnRequisitionTasks(depotAidRequisition));
            saveFhirResources(savedFhirResources);
        }
        // Runs on both branches, so open rejection tasks are completed even when the requisition
        // itself was skipped; this is a transaction separate from the operation call above.
        fhirServiceWrapper.saveResourceBundleInTransaction(handleRejectionTasks(requisitionId));
        // In the update branch the requisition passed here already has its tasks set to FAILED in
        // memory; whatever the helper returns is stored through the activity DAO.
        activityServiceDAO.saveActivityResources(aidRequisitionServiceHelper.resetActivityStatusForFailedTasksToBeforeRequisitionCreation(depotAidRequisition));
        // When the update block was skipped, the DTO reflects the requisition exactly as loaded.
        return AidRequisitionDTOMapper.map(depotAidRequisition);
    }

    /**
     * Sets ENTERED_IN_ERROR and stamps the current user, returning the same object so it can be
     * added to the save list.
     */
    private FhirWrapper setErrorStatusOnRequisition(DepotAidRequisition depotAidRequisition) {
        depotAidRequisition.setStatus(TaskStatus.ENTERED_IN_ERROR);
        depotAidRequisition.setLastModifiedBy(LastModifierBuilder.buildLastModifier(userContext));
        return depotAidRequisition;
    }

    /**
     * Fails every task type in a fixed order: delivery, pickup, repair, the single adhoc task,
     * then service inspection. Each reference is resolved to its resource, mutated and added to
     * the list; empty lists add nothing.
     */
    private List<FhirWrapper> setFailedStatusOnRequisitionTasks(DepotAidRequisition depotAidRequisition) {
        List<FhirWrapper> savedFhirResources = new ArrayList<>();
        depotAidRequisition.getDeliveryTasks().stream().forEach(depotAidDeliveryTask -> {
            DepotAidDeliveryTask deliveryTask = depotAidDeliveryTask.getResource(DepotAidDeliveryTask.class);
            // A delivery task whose ordered entity has a non-empty id loses that link, so the
            // failed delivery no longer references the entity.
            if (!deliveryTask.getOrderedEntity().getId().isEmpty()) {
                deliveryTask.setOrderedEntity(null);
            }
            deliveryTask.setStatus(AidRequisitionTaskStatus.FAILED);
            savedFhirResources.add(deliveryTask);
        });
        depotAidRequisition.getPickupTasks().stream().forEach(depotAidPickupTask -> {
            DepotAidPickupTask pickupTask = depotAidPickupTask.getResource(DepotAidPickupTask.class);
            pickupTask.setStatus(AidRequisitionTaskStatus.FAILED);
            savedFhirResources.add(pickupTask);
        });
        depotAidRequisition.getRepairTasks().stream().forEach(depotAidRepairTask -> {
            DepotAidRepairTask repairTask = depotAidRepairTask.getResource(DepotAidRepairTask.class);
            repairTask.setStatus(AidRequisitionTaskStatus.FAILED);
            savedFhirResources.add(repairTask);
        });
        // The adhoc task is a single reference rather than a list; it is failed and saved only
        // when that reference is not empty.
        if (!depotAidRequisition.getAdhocTask().isEmpty()) {
            // setStatus returns the task itself, so the updated task is what gets added.
            savedFhirResources.add(depotAidRequisition.getAdhocTask().getResource(DepotAidAdhocTask.class).setStatus(AidRequisitionTaskStatus.FAILED));
        }
        depotAidRequisition.getServiceInspectionTasks().stream().forEach(depotAidServiceInspectionTask -> {
            DepotAidServiceInspectionTask dsit = depotAidServiceInspectionTask.getResource(DepotAidServiceInspectionTask.class);
            dsit.setStatus(AidRequisitionTaskStatus.FAILED);
            savedFhirResources.add(dsit);
        });
        return savedFhirResources;
    }

    /**
     * Wraps every resource in one Bundle and sends it, with a profile parameter, to the
     * $saveAidDepotResources operation via executeCommandOnline; any ServiceException propagates
     * to cancelRequisition.
     */
    private void saveFhirResources(List<FhirWrapper> savedFhirResources) throws ServiceException {
        Bundle bundle = new Bundle();
        savedFhirResources.stream().forEach(fhirResource -> {
            // Only the underlying FHIR resource of each wrapper goes into the bundle.
            bundle.addEntry().setResource(fhirResource.getFhirResource());
        });
        Parameters citizenRequisitionParams = new Parameters();
        // Profile parameter that names the requisition profile for the operation.
        citizenRequisitionParams.addParameter().setName("_profile").setValue(new StringDt("http://curafhir.dk/p/DepotAidRequisition"));
        citizenRequisitionParams.addParameter().setName("aidDepotResourceBundle").setResource(bundle);
        fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources", citizenRequisitionParams);
    }

    private List<DepotAidEntity> fetchAidEntitiesWithIds(List<String> aidEntityIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(DepotAidEntity.class, TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
                DepotAidEntity.RES_ID.matchesExactly().values(aidEntityIds));
    }

    /**
     * Finds AID_REQUISITION_REJECTED tasks with an open status whose depot subject is this
     * requisition's id part, and sets each to COMPLETED in memory; the caller saves them. With no
     * match the list is empty.
     */
    private List<CuraSimpleTask> handleRejectionTasks(FHIRId requisitionId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraSimpleTask.class,
                CuraSimpleTask.TYPE.matches().value(TaskType.AID_REQUISITION_REJECTED.getCode()),
                CuraSimpleTask.STATUS.matches().values(TaskService.openTaskStatuses),
                CuraSimpleTask.DEPOTSUBJECT.matchesExactly().value(requisitionId.getIdPart())).stream()
                .map(task -> task.setStatus(TaskStatus.COMPLETED)).collect(Collectors.toList());
    }
}
