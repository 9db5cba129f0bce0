/*
 * Wraps one functional area for a citizen, where the stored CuraFunctioningConditionGroup may be
 * absent. When built from a resource, it derives the classification and area code from the
 * resource's code. When built from a classification, the resource stays null until
 * ensureResourceExists or a mark method creates it. The relevance and documentation checks treat a
 * missing resource as neither relevant nor documented, and the area code carries Danish text from
 * ClinicalImpressionsHelper.
 */
package com.privivio.cura.client.core.domain.functionalabilities;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.ClinicalImpressionsHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctioningConditionGroupValueSet;

import java.io.Serializable;
import java.util.Date;

public class FunctioningConditionAreaModel implements Serializable {
    private FunctionalAbilityArea classification;

    private CodeDTO<FunctioningConditionGroupValueSet> areaCode;

    private CuraFunctioningConditionGroup resource;
    private FunctioningConditionAreaModel() {
    }

    public FunctioningConditionAreaModel(CuraFunctioningConditionGroup resource) {
        this.resource = resource;
        classification = FunctionalGroupToValueSetMap.getClassificationFromGroupValueSet(resource.getCode());
        this.areaCode = CodeDTO.mapDTO(resource.getCode());
        areaCode.value = ClinicalImpressionsHelper.getFunctionalAreaDanishText(areaCode);
    }

    public FunctioningConditionAreaModel(FunctionalAbilityArea classification) {
        this.classification = classification;
        this.areaCode = CodeDTO.mapDTO(FunctionalGroupToValueSetMap.getGroupValueSetFromClassifiation(classification));
        areaCode.value = ClinicalImpressionsHelper.getFunctionalAreaDanishText(areaCode);
    }

    public boolean isNotRelevant() {
        // True only for an explicit false flag. A missing resource or a null flag gives false, so
        // not-relevant and active-and-relevant can both be false at once.
        return resource != null && resource.getIsRelevant() != null && !resource.getIsRelevant();
    }

    public boolean isFunctionalAreaDocActiveAndRelevant() {
        // Same rule as in FunctionalAreaEditDTOMapper: relevance must be true, and a null isActive
        // counts as active.
        return resource != null && resource.getIsRelevant() != null && resource.getIsRelevant() && ((resource.getIsActive() == null || resource.getIsActive()));
    }
    public boolean isAreaDocumented() {
        // The short-circuit ensures the resource is non-null before areaHasFollowupOrIsUnfinished
        // dereferences it.
        return isFunctionalAreaDocActiveAndRelevant() && areaHasFollowupOrIsUnfinished();
    }

    private boolean areaHasFollowupOrIsUnfinished() {
        return (!this.resource.getFollowUp().isEmpty() && this.resource.getFollowUp().getFollowupDate() != null) ||
                (!resource.getUnfinished().isEmpty() && resource.getUnfinished().getDate() != null);
    }

    public boolean hasAreaBeenDocumented() {
        return resource != null && resource.getDateRecorded() != null;
    }

    public void markAsNotRelevant(CuraCitizen citizen) {
        ensureResourceExists(citizen);
        this.resource.setIsRelevant(false);
        // Clearing the follow-up and unfinished data keeps isAreaDocumented false after a later
        // markAsRelevant, until new follow-up data is set.
        this.resource.setFollowUp(null);
        this.resource.setUnfinished(null);
    }

    public void markAsRelevant(CuraCitizen citizen) {
        ensureResourceExists(citizen);
        this.resource.setIsRelevant(true);

    }

    /**
     * Creates the resource only once, stamped with the current time, the citizen reference and the
     * code for this classification. Later calls leave the resource as it is and do not use the
     * citizen argument.
     */
    public void ensureResourceExists(CuraCitizen citizen) {
        if (resource == null) {
            resource = new CuraFunctioningConditionGroup();
            resource.setDateRecorded(new Date());
            resource.setCitizen(new Reference<>(citizen));
            resource.setCode(FunctionalGroupToValueSetMap.getGroupValueSetFromClassifiation(classification));
        }
    }

    public FunctionalAbilityArea getAreaClassification() {
        return classification;
    }

    public CuraFunctioningConditionGroup getResource() {
        return resource;
    }

    public CodeDTO<FunctioningConditionGroupValueSet> getAreaCode() {
        return areaCode;
    }

    public boolean isAreaNotNull() {
        return resource != null;
    }
}
