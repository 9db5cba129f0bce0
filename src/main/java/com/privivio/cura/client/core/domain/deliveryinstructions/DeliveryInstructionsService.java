/*
 * Loads, creates and saves the delivery instructions attached to a care plan. Reads build a
 * DeliveryInstructionsDTO from the care plan, its DeliveryInstructions2, that resource's client
 * timestamps and a follow-up type found by the care plan's name. Saving reads the care plan by
 * version and either creates a new instructions resource or updates the existing one, deciding by
 * whether the care plan already references one. Either way, the changed resources and the care
 * plan are written together in one transaction bundle. A specific older version of the
 * instructions is read through the online wrapper.
 */
package com.privivio.cura.client.core.domain.deliveryinstructions;

import com.privivio.cura.client.core.domain.activity.ActivityFollowupTypeConfigurations;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.deliveryinstructions.dto.DeliveryInstructionsDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.SingleVersionedModelService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.DeliveryInstructions2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeliveryInstructionsService implements SingleVersionedModelService<DeliveryInstructionsDTO> {

    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * In the shown code this is used only for reading a specific version of the instructions.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final TimestampService timestampService;
    /**
     * Supplies the follow-up type configurations, which are looked up by care plan name.
     */
    private final FollowupOutputService followupOutputService;
    
    @Inject public DeliveryInstructionsService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                               TimestampService timestampService, FollowupOutputService followupOutputService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.timestampService = timestampService;
        this.followupOutputService = followupOutputService;
    }

    @Override
    public DeliveryInstructionsDTO readResourceWithVersion(DeliveryInstructionsDTO existing, long version) throws ServiceException {
        // The requested version is turned into a string and combined with the existing id, so the
        // read targets that exact version.
        FHIRId id = new FHIRId(existing.id, String.valueOf(version));
        DeliveryInstructions2 deliveryInstructions = fhirServiceOnlineWrapper.vReadWithId(DeliveryInstructions2.class, id.getIdDt());
        // The care plan is read as it is now, not at the requested version. The follow-up type is
        // taken from the existing DTO instead of being looked up again.
        CuraCarePlan carePlan = fhirServiceWrapper.readWithId(CuraCarePlan.class, existing.parentId.getIdDt());
        return DeliveryInstructionsDTO.mapDTO(carePlan,
                deliveryInstructions, getClientTimestamps(deliveryInstructions), existing.followupType);
    }

    @Override
    public DeliveryInstructionsDTO readLatestVersionOfResource(DeliveryInstructionsDTO existing) throws ServiceException {
        // Ignores the DTO's own id and reloads through the parent care plan, so "latest" means
        // whatever instructions the care plan currently references.
        return getDeliveryInstructionsForPathway(existing.parentId);
    }

    public DeliveryInstructionsDTO getDeliveryInstructionsForPathway(FHIRId pathwayId) throws ServiceException {
        // The include flag asks for the referenced DeliveryInstructions2 together with the care
        // plan, and the next line takes it from that reference.
        CuraCarePlan carePlan = fhirServiceWrapper.readWithId(CuraCarePlan.class, pathwayId.getIdDt(),
                CuraCarePlan.INCLUDE_DELIVERYINSTRUCTIONS2);
        DeliveryInstructions2 deliveryInstructions = carePlan.getDeliveryInstructions2().getResource(DeliveryInstructions2.class);
        ActivityFollowupTypeConfigurations activityFollowupTypes = followupOutputService.getActivityFollowupTypes();
        return DeliveryInstructionsDTO.mapDTO(carePlan, deliveryInstructions, getClientTimestamps(deliveryInstructions),
                activityFollowupTypes.getFollowupType(carePlan.getName()));
    }

    /**
     * Reads only the care plan. No instructions resource is created on the server until
     * saveDeliveryInstructions runs.
     */
    public DeliveryInstructionsDTO createNewDeliveryInstructionsForPathway(FHIRId pathwayId) throws ServiceException {
        CuraCarePlan carePlan = fhirServiceWrapper.readWithId(CuraCarePlan.class, pathwayId.getIdDt());
        return DeliveryInstructionsDTO.mapDTOForEmptyDeliveryInstructions(carePlan,
                followupOutputService.getActivityFollowupTypes().getFollowupType(carePlan.getName()));
    }

    public void saveDeliveryInstructions(DeliveryInstructionsDTO deliveryInstructionsDTO) throws ServiceException {
        // The care plan's delivery instructions reference chooses the path. A missing or empty
        // reference means create, and anything else means update.
        CuraCarePlan carePlan = fhirServiceWrapper.vReadWithId(CuraCarePlan.class, deliveryInstructionsDTO.parentId.getIdDt());
        if (carePlan.getDeliveryInstructions2() == null || carePlan.getDeliveryInstructions2().isEmpty()) {
            createDeliveryInstructions(deliveryInstructionsDTO, carePlan);
        } else {
            updateDeliveryInstructions(deliveryInstructionsDTO, carePlan);
        }
    }

    private void createDeliveryInstructions(final DeliveryInstructionsDTO deliveryInstructionsDTO,
                                            final CuraCarePlan existingCarePlan) throws ServiceException {
        // A raw list, because it holds both a DeliveryInstructions2 and the CuraCarePlan.
        List objects = new ArrayList<>();
        // If the DTO has no goal, no description and no non-blank link, no instructions resource
        // is created and only the care plan is mapped and saved.
        if (!DeliveryInstructionsHelper.isEmptyFieldsForDeliveryInstructions(deliveryInstructionsDTO)) {
            final DeliveryInstructions2 newDeliveryInstructions = new DeliveryInstructions2();
            newDeliveryInstructions.setCitizen(existingCarePlan.getCitizen());
            // The care plan is pointed at the new resource before mapping, so both enter the
            // bundle already linked.
            existingCarePlan.setDeliveryInstructions2(newDeliveryInstructions.getReference());
            //creates delivery instructions with parent to existing care plan
            DeliveryInstructionsDTO.map(deliveryInstructionsDTO, newDeliveryInstructions, existingCarePlan);
            objects.add(newDeliveryInstructions);
        } else {
            DeliveryInstructionsDTO.mapEmptyOrNotChangedDeliveryInstructions(deliveryInstructionsDTO, existingCarePlan);
        }
        // The care plan is always added and saved, even when no instructions resource goes into
        // the bundle.
        objects.add(existingCarePlan);
        fhirServiceWrapper.saveResourceBundleInTransaction(objects);
    }

    private void updateDeliveryInstructions(final DeliveryInstructionsDTO deliveryInstructionsDTO,
                                            final CuraCarePlan existingCarePlan) throws ServiceException {
        // Reads the instructions by the DTO's id, and that id's version part selects which version
        // the edit is compared against.
        DeliveryInstructions2 deliveryInstructions2 = fhirServiceWrapper.vReadWithId(DeliveryInstructions2.class, deliveryInstructionsDTO.id.getIdDt());
        List resources = new ArrayList<>();
        // The instructions resource is rewritten only when goal, description or links really
        // changed. Otherwise only the care plan is mapped and saved.
        if (DeliveryInstructionsHelper.isAnyChangesInDeliveryInstructionsFields(deliveryInstructions2, deliveryInstructionsDTO)) {
            //update deliveryinstructions resource and its parent to existing care plan
            DeliveryInstructionsDTO.map(deliveryInstructionsDTO, deliveryInstructions2, existingCarePlan);
            resources.add(deliveryInstructions2);
        } else {
            DeliveryInstructionsDTO.mapEmptyOrNotChangedDeliveryInstructions(deliveryInstructionsDTO, existingCarePlan);
        }
        resources.add(existingCarePlan);
        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    /**
     * Client timestamps come from TimestampService for the given resource, and they go into every
     * DTO built by the read methods.
     */
    private ClientTimestampsDTO getClientTimestamps(DeliveryInstructions2 deliveryInstructions2) throws ServiceException {
        return timestampService.getClientTimestamps(deliveryInstructions2);
    }

}
