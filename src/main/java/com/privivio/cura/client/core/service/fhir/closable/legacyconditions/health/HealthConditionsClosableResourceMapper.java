/*
 * Maps one health condition model to a closable DTO of the legacy health condition type, keyed by
 * the condition resource's id and carrying its follow-up organization. The inherited
 * buildResourceLabels builds the labels from the condition's value-set display, its localized area
 * name and its follow-up date. An unfinished condition gets an extra translatable PINNED label
 * after them.
 */
package com.privivio.cura.client.core.service.fhir.closable.legacyconditions.health;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionToProblemAreaMap;
import com.privivio.cura.client.core.service.fhir.closable.legacyconditions.BaseConditionsClosableResourceMapper;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.List;

public class HealthConditionsClosableResourceMapper extends BaseConditionsClosableResourceMapper {

    public ClosableResourceDTO mapDTO(HealthConditionModel healthConditionModel) {
        List<TranslatableResourceDTO> resourceLabels = buildResourceLabels(getCondition(healthConditionModel), getAreaDisplay(healthConditionModel), healthConditionModel.getFollowupDate());

        // addPinnedResourceLabel appends to the list returned by buildResourceLabels, so that list
        // must accept additions; a fixed-size list would throw UnsupportedOperationException.
        if(healthConditionModel.isUnfinished()) {
            addPinnedResourceLabel(resourceLabels);
        }
        return ClosableResourceDTO.builder()
                .withType(ClosableTypeEnum.LEGACY_HEALTH_CONDITION)
                .withResourceId(new FHIRId(healthConditionModel.getCuraHealthCondition().getId()))
                .withResourceLabels(resourceLabels)
                .withFollowUpOrganizationRef(getOrganization(healthConditionModel.getFollowUpOrganization()))
                .createClosableResource();
    }

    private String getCondition(HealthConditionModel healthConditionModel) {
        // The condition resource is matched to its value-set entry, and that entry's coding
        // display becomes the label text.
        return HealthConditionValueSet.getFromHealthCondition(healthConditionModel.getCuraHealthCondition()).getCoding().getDisplay();
    }

    private String getAreaDisplay(HealthConditionModel healthConditionModel) {
        // Uses the same condition-to-area table as the cleanup service, so the label names, in the
        // locale's wording, the area the DTO is filed under.
        return HealthConditionToProblemAreaMap.getAreaForCondition(
                HealthConditionValueSet.getFromHealthCondition(healthConditionModel.getCuraHealthCondition())).getProblemAreaForLocale();
    }

    private void addPinnedResourceLabel(List<TranslatableResourceDTO> resourceLabels) {
        // Appended last, after the condition, area and date labels, and flagged as translatable.
        resourceLabels.add(TranslatableResourceDTO.builder()
                .withValue("PINNED")
                .isTranslatable(true)
                .createTranslatableResource());
    }
}
