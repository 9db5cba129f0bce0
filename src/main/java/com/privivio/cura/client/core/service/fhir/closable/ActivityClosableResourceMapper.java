/*
 * Maps a granted procedure request to the DTO shown in activity cleanup. The mapping covers id,
 * display name, labels, performer organization, follow-up organization, owners, period and raw
 * case type. The raw case type goes into both the subtype and one label, so a later
 * parent-case-type pass can find and replace that label by matching the subtype.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ActivityClosableResourceMapper extends ActivityAbstractMapper  implements ClosableResourceMapper<CuraGrantedProcedureRequestFHIR, CuraGrantedProcedureRequest> {

    /**
     * Stored as a translatable label value rather than shown text, so the display side translates
     * it.
     */
    private static final String HOUSEHOLD_SERVICE = "HOUSEHOLD_SERVICE";

    @Override
    public ClosableResourceDTO mapDTO(CuraGrantedProcedureRequest curaActivity) {
        return ClosableResourceDTO.builder()
                .withType(ClosableTypeEnum.ACTIVITY)
                .withResourceId(new FHIRId(curaActivity.getId()))
                .withHasUncloseableResources(hasAidEntity(curaActivity))
                .withResourceLabels(buildResourceLabel(curaActivity))
                .withOrganization(getSupplierOrganization(curaActivity))
                .withResourceName(getActivityDisplayLabel(curaActivity))
                .withResourceSubtype(curaActivity.getCaseType())
                .withFollowUpOrganizationRef(getReferenceDTO(curaActivity.getResponsibleFollowupOrganization()))
                .withOwnerOrganizations(getOwnerOrganizations(curaActivity.getPerformer(), curaActivity.getResponsibleFollowupOrganization()))
                .withStartDate(curaActivity.getPeriod().getStart())
                .withEndDate(curaActivity.getPeriod().getEnd())
                .createClosableResource();
    }

    /**
     * Labels come in a fixed order: display label, case type, an optional household-service marker
     * and the period string. Only the marker is flagged translatable.
     */
    private List<TranslatableResourceDTO> buildResourceLabel(CuraGrantedProcedureRequest curaActivity) {
        List<TranslatableResourceDTO> labels = new ArrayList<>();
        String activityDisplayLabel = getActivityDisplayLabel(curaActivity);
        Date start = curaActivity.getPeriod().getStart();

        labels.add(
                TranslatableResourceDTO.builder()
                        .withValue(activityDisplayLabel)
                        .isTranslatable(false)
                        .createTranslatableResource()
        );
        labels.add(
                TranslatableResourceDTO.builder()
                        .withValue(curaActivity.getCaseType())
                        .isTranslatable(false)
                        .createTranslatableResource()
        );
        // Boolean.TRUE.equals treats a null flag as false.
        if (Boolean.TRUE.equals(curaActivity.getHouseholdService())) {
            labels.add(
                    TranslatableResourceDTO.builder()
                            .withValue(HOUSEHOLD_SERVICE)
                            .isTranslatable(true)
                            .createTranslatableResource()
            );
        }
        labels.add(
                TranslatableResourceDTO.builder()
                        .withValue(DateUtil.getPeriodString(start, curaActivity.getPeriod().getEnd(), false))
                        .isTranslatable(false)
                        .createTranslatableResource());
        return labels;
    }

    /**
     * Uses the first coding's display, so the code needs at least one coding or get(0) throws.
     * Variant text is appended in parentheses with no space: "Cleaning" and "weekly" give
     * "Cleaning(weekly)".
     */
    private String getActivityDisplayLabel(CuraGrantedProcedureRequest curaActivity) {
        StringBuilder builder = new StringBuilder();
        builder.append(((CodingDt) curaActivity.getCode().getCoding().get(0)).getDisplay());
        if(curaActivity.getServiceVariant().getText() != null) {
            builder.append("(")
                    .append(curaActivity.getServiceVariant().getText())
                    .append(")");
        }
        return builder.toString();
    }

    /**
     * True only for a non-null activity whose aid is present and carries a non-blank entity id;
     * mapDTO reports this as holding uncloseable resources.
     */
    private boolean hasAidEntity(CuraGrantedProcedureRequest curaActivity) {
        return curaActivity != null && !curaActivity.getAid().isEmpty() && !StringUtils.isBlank(curaActivity.getAid().getAidEntityId());
    }

    /**
     * Yields the performer's reference DTO, or null when the performer or its loaded resource is
     * missing.
     */
    private ReferenceDTO getSupplierOrganization(CuraGrantedProcedureRequest curaActivity) {
        ReferenceDTO referenceDTO = getReferenceDTO(curaActivity.getPerformer());
        return referenceDTO == null ? getReferenceDTO(curaActivity.getPerformer()) : referenceDTO;
    }

}
