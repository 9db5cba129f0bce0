/*
 * Turns a functioning-condition model into a ClosableResourceDTO of type
 * LEGACY_FUNCTIONAL_CONDITION. The condition and its area are resolved through the condition's
 * value-set entry, and the base mapper joins them into a "condition (area)" label. The follow-up
 * date and organization are taken straight from the model.
 */
package com.privivio.cura.client.core.service.fhir.closable.legacyconditions.functional;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAbilityArea;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.service.fhir.closable.legacyconditions.BaseConditionsClosableResourceMapper;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;

public class FunctionalConditionsClosableResourceMapper extends BaseConditionsClosableResourceMapper {

    /**
     * The resource id is the functioning condition's own id, which closeSpecificResources looks up
     * by id part in its model map.
     */
    public ClosableResourceDTO mapDTO(FunctioningConditionModel functioningConditionModel) {
        return ClosableResourceDTO.builder()
                .withType(ClosableTypeEnum.LEGACY_FUNCTIONAL_CONDITION)
                .withResourceId(new FHIRId(functioningConditionModel.getFunctioningCondition().getId()))
                .withResourceLabels(buildResourceLabels(getConditionDisplay(functioningConditionModel), getAreaDisplay(functioningConditionModel), functioningConditionModel.getFollowupDate()))
                .withFollowUpOrganizationRef(getOrganization(functioningConditionModel.getFollowUpOrganization()))
                .createClosableResource();

    }

    /**
     * Uses the same area lookup as the bucketing in addConditionsToFunctionalAbilityArea, so the
     * label shows the area the entry is grouped under.
     */
    private String getAreaDisplay(FunctioningConditionModel functioningConditionModel) {
        return FunctionalAbilityArea.getAreaForCondition(FunctionalAbilityConditionValueSet.getFromFunctionalAbilityCondition(functioningConditionModel.getFunctioningCondition())).getAreaForLocale();
    }

    /**
     * The condition text is the display of the value-set entry's coding, not free text from the
     * model.
     */
    private String getConditionDisplay(FunctioningConditionModel functioningConditionModel) {
        return FunctionalAbilityConditionValueSet.getFromFunctionalAbilityCondition(functioningConditionModel.getFunctioningCondition()).getCoding().getDisplay();
    }

}
