/*
 * Maps one care-plan pathway to the ClosableResourceDTO shown in the cleanup list. It uses
 * inherited helpers to turn the supplier and follow-up organisation references into reference DTOs
 * and an owner organisation list.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.fhir.CuraCarePlanFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;

import java.util.ArrayList;
import java.util.List;

public class PathwayClosableResourceMapper extends ActivityAbstractMapper implements ClosableResourceMapper<CuraCarePlanFHIR, CuraCarePlan> {
    @Override
    public ClosableResourceDTO mapDTO(CuraCarePlan pathway) {
        // Three display labels, none marked translatable: the name, the case type, and the period
        // text from DateUtil.getPeriodString with its flag set to false.
        List<TranslatableResourceDTO> resourceLabels = new ArrayList<>(2);
        resourceLabels.add(TranslatableResourceDTO.builder().withValue(pathway.getName()).isTranslatable(false).createTranslatableResource());
        resourceLabels.add(TranslatableResourceDTO.builder().withValue(pathway.getCaseType()).isTranslatable(false).createTranslatableResource());
        resourceLabels.add(TranslatableResourceDTO.builder().withValue(DateUtil.getPeriodString(pathway.getPeriod().getStart(), pathway.getPeriod().getEnd(), false)).isTranslatable(false).createTranslatableResource());

        // The supplier becomes the organisation and the follow-up organisation is kept separately;
        // both feed the owner list. Start and end are copied straight from the plan's period.
        return ClosableResourceDTO.builder()
                .withType(ClosableTypeEnum.PATHWAY)
                .withResourceId(new FHIRId(pathway.getId()))
                .withResourceLabels(resourceLabels)
                .withOrganization(getReferenceDTO(pathway.getSupplier()))
                .withResourceName(pathway.getName())
                .withResourceSubtype(pathway.getCaseType())
                .withFollowUpOrganizationRef(getReferenceDTO(pathway.getResponsibleFollowupOrganization()))
                .withOwnerOrganizations(getOwnerOrganizations(pathway.getSupplier(), pathway.getResponsibleFollowupOrganization()))
                .withStartDate(pathway.getPeriod().getStart())
                .withEndDate(pathway.getPeriod().getEnd())
                .createClosableResource();
    }
}
