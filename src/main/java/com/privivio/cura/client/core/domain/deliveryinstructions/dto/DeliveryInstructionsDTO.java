/*
 * Converts delivery instructions between the server-side wrapper resources and a flat,
 * serializable form that the client edits, and writes edited values back. Three factories build
 * the DTO: one from a care plan, one from a pathway, and one for a care plan with no instructions
 * yet. Follow-up date and responsible organization live on the parent (care plan or pathway), not
 * on the instructions. The write-back methods therefore split the DTO's fields across both
 * resources. The version carried in id is exposed through the single-version contract.
 */
package com.privivio.cura.client.core.domain.deliveryinstructions.dto;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.DeliveryInstructions2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeliveryInstructionsDTO implements Serializable, SingleVersionedModel {

    public FHIRId id;
    public FHIRId parentId;
    public String parentName;
    public String goal;
    public String description;
    /**
     * Starts as an empty list so the factories can addAll into it, and a DTO built without
     * instructions still has a non-null, empty list.
     */
    public List<String> links = new ArrayList<>();
    public ClientTimestampsDTO clientTimestamps;
    public ActivityFollowupType followupType;
    public Date followupDate    ;
    public ReferenceDTO followupOrganization;

    /**
     * Takes identity and text from the instructions, and name, follow-up date and responsible
     * organization from the care plan. The caller's timestamps and follow-up type are stored as
     * given.
     */
    public static DeliveryInstructionsDTO mapDTO(CuraCarePlan carePlan, DeliveryInstructions2 deliveryInstructions, ClientTimestampsDTO clientTimestamps, ActivityFollowupType followupType){
        DeliveryInstructionsDTO deliveryInstructionsDTO = new DeliveryInstructionsDTO();
        deliveryInstructionsDTO.id = new FHIRId(deliveryInstructions.getId());
        deliveryInstructionsDTO.parentId = new FHIRId(carePlan.getId());
        deliveryInstructionsDTO.parentName = carePlan.getName();
        deliveryInstructionsDTO.goal = deliveryInstructions.getGoal();
        deliveryInstructionsDTO.description = deliveryInstructions.getDescription();
        // Copies the entries into the DTO's own new list rather than keeping the resource's list,
        // so adding or removing links here does not alter the resource's list.
        deliveryInstructionsDTO.links.addAll(deliveryInstructions.getLinks());
        deliveryInstructionsDTO.clientTimestamps = clientTimestamps;
        deliveryInstructionsDTO.followupType = followupType;
        deliveryInstructionsDTO.followupDate = carePlan.getFollowUpDate();
        deliveryInstructionsDTO.followupOrganization = ReferenceDTO.valueOf(carePlan.getResponsibleFollowupOrganization());
        return deliveryInstructionsDTO;
    }

    /**
     * Same mapping as the care-plan variant, except that parent id, name, follow-up date and
     * organization come from the pathway.
     */
    public static DeliveryInstructionsDTO mapDTO(Pathway path, DeliveryInstructions2 deliveryInstructions, ClientTimestampsDTO clientTimestamps, ActivityFollowupType followupType) {
        DeliveryInstructionsDTO deliveryInstructionsDTO = new DeliveryInstructionsDTO();
        deliveryInstructionsDTO.id = new FHIRId(deliveryInstructions.getId());
        deliveryInstructionsDTO.parentId = new FHIRId(path.getId());
        deliveryInstructionsDTO.parentName = path.getName();
        deliveryInstructionsDTO.goal = deliveryInstructions.getGoal();
        deliveryInstructionsDTO.description = deliveryInstructions.getDescription();
        deliveryInstructionsDTO.links.addAll(deliveryInstructions.getLinks());
        deliveryInstructionsDTO.clientTimestamps = clientTimestamps;
        deliveryInstructionsDTO.followupDate = path.getFollowup();
        deliveryInstructionsDTO.followupOrganization = ReferenceDTO.valueOf(path.getFollowUpOrg());
        // When the pathway carries the resolved organization resource, its name becomes the
        // display text of the reference built just above.
        if (path.getFollowUpOrgResource() != null) {
            deliveryInstructionsDTO.followupOrganization.display = path.getFollowUpOrgResource().getName();
        }
        deliveryInstructionsDTO.followupType = followupType;
        return deliveryInstructionsDTO;
    }

    /**
     * Builds a DTO for a care plan without delivery instructions. id stays null, so
     * getModelResourceVersionId returns null; goal, description and clientTimestamps stay null and
     * links stays empty.
     */
    public static DeliveryInstructionsDTO mapDTOForEmptyDeliveryInstructions(CuraCarePlan carePlan, ActivityFollowupType followupType){
        DeliveryInstructionsDTO deliveryInstructionsDTO = new DeliveryInstructionsDTO();
        deliveryInstructionsDTO.parentId = new FHIRId(carePlan.getId());
        deliveryInstructionsDTO.parentName = carePlan.getName();
        deliveryInstructionsDTO.followupType = followupType;
        deliveryInstructionsDTO.followupDate = carePlan.getFollowUpDate();
        deliveryInstructionsDTO.followupOrganization = ReferenceDTO.valueOf(carePlan.getResponsibleFollowupOrganization());
        return deliveryInstructionsDTO;
    }

    /**
     * Writes the edited text fields and links to the instructions, and the follow-up fields to the
     * care plan. A null organization clears the care plan's responsible organization.
     */
    public static void map(DeliveryInstructionsDTO deliveryInstructionsDTO, DeliveryInstructions2 deliveryInstructions, CuraCarePlan carePlan) {
        deliveryInstructions.setDescription(deliveryInstructionsDTO.description);
        deliveryInstructions.setGoal(deliveryInstructionsDTO.goal);
        deliveryInstructions.setLinks(deliveryInstructionsDTO.links);
        carePlan.setFollowUpDate(deliveryInstructionsDTO.followupDate);
        carePlan.setResponsibleFollowupOrganization(deliveryInstructionsDTO.followupOrganization == null ? null : deliveryInstructionsDTO.followupOrganization.getReference());

    }

    /**
     * Updates only the parent: it writes the follow-up date and organization and never touches an
     * instructions resource. Null handling of the organization is left to
     * ReferenceDTO.toReference.
     */
    public static void mapEmptyOrNotChangedDeliveryInstructions(DeliveryInstructionsDTO deliveryInstructionsDTO, CuraCarePlan carePlan) {
        carePlan.setFollowUpDate(deliveryInstructionsDTO.followupDate);
        carePlan.setResponsibleFollowupOrganization(ReferenceDTO.toReference(deliveryInstructionsDTO.followupOrganization));
    }

    @Override
    public Long getModelResourceVersionId() {
        // Returns null when there is no id or the id has no version; otherwise returns the version
        // converted to a Long.
        return id != null && id.getVersion() != null ? Long.valueOf(id.getVersion()) : null;
    }
}
