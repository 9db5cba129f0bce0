/*
 * Turns one area documentation group into a closable DTO of the legacy health condition type,
 * keyed by the group's id. Its label comes from the inherited buildResourceLabel, using the area's
 * display text and follow-up date. It carries the organization that getOrganization derives from
 * the responsible follow-up reference.
 */
package com.privivio.cura.client.core.service.fhir.closable.legacyconditions.health;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.closable.legacyconditions.BaseAreaClosableResourceMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;

public class HealthAreaDocumentationClosableResourceMapper extends BaseAreaClosableResourceMapper {

    public ClosableResourceDTO mapDTO(CuraHealthConditionGroup areaDocumentation) {
        return ClosableResourceDTO.builder()
                .withType(ClosableTypeEnum.LEGACY_HEALTH_CONDITION)
                .withResourceId(new FHIRId(areaDocumentation.getId()))
                .withResourceLabels(buildResourceLabel(getAreaDisplay(areaDocumentation), areaDocumentation.getFollowUp().getFollowupDate()))
                .withFollowUpOrganizationRef(getOrganization(areaDocumentation.getFollowUp().getResponsibleFollowupOrganization()))
                .createClosableResource();
    }

    /**
     * The label uses the code's display text, while the cleanup service uses the code's string
     * form to pick the area.
     */
    private String getAreaDisplay(CuraHealthConditionGroup curaHealthConditionGroup) {
        return curaHealthConditionGroup.getCode().getDisplay();
    }
}
