/*
 * Builds purchase tasks (CuraSimpleTask) for aid requisitions and saves them, either one at a time
 * or all together in a single transaction bundle. Each task gets READY status, the requester taken
 * from the user context, the purchase manager role and a description made from the aid kind's HMI
 * number and product name. The task type decides the task's details: new purchases may carry a
 * citizen reference and urgent priority, and they point at the requisition task, while
 * minimum-stock tasks point at the aid kind. After the fields are set, a managing organization is
 * attached when the aid feature configuration names one.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.aid.requisition.dto.AidPurchaseTaskCreationDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionTaskDTO;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraUserRoleEnum;
import com.privivio.cura.services.api.valuesets.RequestPriorityEnum;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.shared.configuration.featureconfiguration.AidConfiguration;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProviderException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Use this service for creating aid tasks. It handles setting of managing organization.
 */
public class AidTaskCreatorService {
    /**
     * Key under which the feature configuration item holding AidConfiguration is looked up.
     */
    private static final String AID_FEATURE_CONFIGURATION = "aidconfiguration";
    private final FhirServiceWrapper fhirServiceWrapper;

    private final UserContext userContext;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public AidTaskCreatorService(FhirServiceWrapper fhirServiceWrapper,
                                 UserContext userContext,
                                 FeatureConfigurationService featureConfigurationService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.userContext = userContext;
        this.featureConfigurationService = featureConfigurationService;
    }

    /**
     * Create a task for purchasing the given aid requisition
     */
    public void createPurchaseTaskAndSave(AidRequisitionDTO aidRequisitionDTO, AidRequisitionTaskDTO aidRequisitionTaskDTO,
                                          TaskType taskType) throws ServiceException {
        // Builds and saves a single task; an exception while building means nothing is saved.
        CuraSimpleTask task = createPurchaseTask(aidRequisitionDTO, aidRequisitionTaskDTO, taskType);
        fhirServiceWrapper.saveResource(task);
    }

    /**
     * Create all purchase tasks for requisitions and save them in a single transaction
     *
     * @param aidPurchaseTaskCreationDTOs A list providing the creation information about all tasks to create
     */
    public void savePurchaseTasks(AidRequisitionDTO aidRequisitionDTO,
                                  List<AidPurchaseTaskCreationDTO> aidPurchaseTaskCreationDTOs) throws ServiceException {
        // Every task is built before any save, so a failure on one entry saves none of them.
        List<CuraSimpleTask> taskResources = new ArrayList<>();

        for (AidPurchaseTaskCreationDTO aidPurchaseTaskCreationDTO : aidPurchaseTaskCreationDTOs) {
            CuraSimpleTask purchaseTask = createPurchaseTask(aidRequisitionDTO,
                    aidPurchaseTaskCreationDTO.aidRequisitionTaskDTO,
                    aidPurchaseTaskCreationDTO.taskType);
            taskResources.add(purchaseTask);
        }
        // An empty input list makes no server call.
        if (!taskResources.isEmpty()) {
            fhirServiceWrapper.saveResourceBundleInTransaction(taskResources);
        }
    }

    private CuraSimpleTask createPurchaseTask(AidRequisitionDTO aidRequisitionDTO, AidRequisitionTaskDTO aidRequisitionTaskDTO, TaskType taskType) throws ServiceException {
        // Minimum-stock tasks always keep ROUTINE priority and no citizen, because both are
        // changed only for new purchases.
        RequestPriorityEnum priority = RequestPriorityEnum.ROUTINE;
        Reference citizenReference = null;

        if (taskType == TaskType.AID_PURCHASE_NEW_PURCHASE) {
            if (aidRequisitionDTO.citizenInfo != null
                    && aidRequisitionDTO.citizenInfo.id != null) {
                // Sets the id type to "Patient" when it is missing, before the reference is built;
                // this changes the caller's DTO.
                if (aidRequisitionDTO.citizenInfo.id.getType() == null) {
                    aidRequisitionDTO.citizenInfo.id.setType("Patient");
                }
                citizenReference = aidRequisitionDTO.citizenInfo.id.getReference();
            }

            if (aidRequisitionDTO.isAcute) {
                priority = RequestPriorityEnum.URGENT;
            }
        }

        // Built before the type check, so the aid kind must be present even for a type that is
        // then rejected. For example, HMI "A1" and product "B" give "A1 - B".
        String description = aidRequisitionTaskDTO.aidKind.hmiNumber + " - " + aidRequisitionTaskDTO.aidKind.productName;

        String fhirSubjectIdPart;
        // A new purchase points the depot subject at the requisition task id; a minimum-stock task
        // points it at the aid kind id. Any other type is rejected with a ServiceException.
        switch (taskType) {
            case AID_PURCHASE_NEW_PURCHASE:
                fhirSubjectIdPart = aidRequisitionTaskDTO.id.getIdPart();
                break;
            case AID_PURCHASE_MINIMUM_STOCK:
                fhirSubjectIdPart = aidRequisitionTaskDTO.aidKind.id.getIdPart();
                break;
            default:
                throw new ServiceException("A non-legal task type is given of type: " + taskType);
        }

        CuraSimpleTask task = new CuraSimpleTask()
                .setStatus(TaskStatus.READY)
                .setCitizen(citizenReference)
                .setType(taskType)
                .setPriority(priority)
                .setDepotSubject(fhirSubjectIdPart)
                .setRequester(userContext.getPractitionerReference())
                .setUserRole(CuraUserRoleEnum.AID_PURCHASE_MANAGER)
                .setDescription(description);

        // The configuration exception is rethrown as a ServiceException so callers handle only one
        // exception type.
        try {
            setPurchaseTaskManagingOrganization(task);
        } catch (FeatureConfigurationProviderException e) {
            throw new ServiceException("Could not parse feature configuration: Aid configuration", e);
        }
        return task;
    }

    private void setPurchaseTaskManagingOrganization(CuraSimpleTask curaSimpleTask) throws FeatureConfigurationProviderException, ServiceException {
        AidConfiguration aidConfiguration = featureConfigurationService.getFeatureConfigurationItem(AID_FEATURE_CONFIGURATION, AidConfiguration.class);
        String organizationId = aidConfiguration.getOrganizationIdForPurchase();
        // With no organization id configured, the task keeps no managing organization and no
        // organization is read.
        if (organizationId == null || organizationId.isEmpty()) {
            return;
        }
        // Reads the organization so the task stores its resource reference rather than the raw
        // configured id.
        CuraOrganization curaOrganization = fhirServiceWrapper.readWithId(CuraOrganization.class, new IdDt(organizationId));
        curaSimpleTask.setManagingOrganization(curaOrganization.getReference());
    }
}
