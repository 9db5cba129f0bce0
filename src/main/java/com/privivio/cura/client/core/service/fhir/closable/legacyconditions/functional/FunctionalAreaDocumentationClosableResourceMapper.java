package com.privivio.cura.client.core.service.fhir.closable.legacyconditions.functional;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.closable.legacyconditions.BaseAreaClosableResourceMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;

/**
 * Maps an area group to a closable resource of the legacy functional type, labelled with the
 * code's display text and the follow-up date.
 */
public class FunctionalAreaDocumentationClosableResourceMapper extends BaseAreaClosableResourceMapper {

    /**
     * getFollowUp() is dereferenced twice, so a group without follow-up data throws here.
     */
    public ClosableResourceDTO mapDTO(CuraFunctioningConditionGroup areaDocumentation) {
        return ClosableResourceDTO.builder()
                .withType(ClosableTypeEnum.LEGACY_FUNCTIONAL_CONDITION)
                .withResourceId(new FHIRId(areaDocumentation.getId()))
                .withResourceLabels(buildResourceLabel(getAreaDisplay(areaDocumentation), areaDocumentation.getFollowUp().getFollowupDate()))
                .withFollowUpOrganizationRef(getOrganization(areaDocumentation.getFollowUp().getResponsibleFollowupOrganization()))
                .createClosableResource();
    }

    private String getAreaDisplay(CuraFunctioningConditionGroup areaDocumentation) {
        return areaDocumentation.getCode().getDisplay();
    }
}
