/*
 * Wraps one health problem area for a citizen. It pairs the area classification with its display
 * code and an optional health condition group resource. A model built from a bare classification
 * has no resource until a setter or a mark method calls ensureResourceExists. That method creates
 * the resource lazily, stamped with the current date and the matching area code. The read methods
 * treat a null resource as empty and return "", false or null instead of failing.
 */
package com.privivio.cura.client.core.domain.healthconditions;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.ClinicalImpressionsHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.io.Serializable;
import java.util.Date;

public class HealthProblemAreaModel implements Serializable {

    /**
     * Set by both public constructors; ensureResourceExists derives the code of a new resource
     * from it.
     */
    private HealthProblemArea problemArea;
    private CodeDTO<HealthConditionGroupValueSet> problemAreaCode;
    private CuraHealthConditionGroup resource;

    private HealthProblemAreaModel() {
    }

    public HealthProblemAreaModel(CuraHealthConditionGroup resource) {
        this.resource = resource;
        // The resource code is converted twice: to the classification here and to a display code
        // below. A code with no mapping makes HealthProblemAreaToValueSetMap throw
        // IllegalArgumentException.
        this.problemArea = HealthProblemAreaToValueSetMap.getClassificationFromAreaValueSet(resource.getCode());
        this.problemAreaCode = CodeDTO.mapDTO(resource.getCode());
        // Replaces the mapped code's display value with the text from getHealthAreaDanishText; the
        // other constructor does the same, so both paths label the area alike.
        this.problemAreaCode.value = ClinicalImpressionsHelper.getHealthAreaDanishText(this.problemAreaCode);
    }

    public HealthProblemAreaModel(HealthProblemArea problemArea) {
        this.problemArea = problemArea;
        // No resource is created here, so the getters return their empty values until a setter or
        // a mark method runs.
        this.problemAreaCode = CodeDTO.mapDTO(HealthProblemAreaToValueSetMap.getAreaValueSetFromClassifiation(problemArea));
        this.problemAreaCode.value = ClinicalImpressionsHelper.getHealthAreaDanishText(this.problemAreaCode);
    }

    public String getStatusReason() {
        if (resource != null && resource.getStatusReasonText() != null) {
            return resource.getStatusReasonText();
        } else {
            return "";
        }
    }

    public void setStatusReason(String statusReason) {
        ensureResourceExists();

        resource.setStatusReasonText(statusReason);
    }

    public boolean isNotRelevant() {
        // A null isRelevant means relevance was never decided, so this returns false both for
        // relevant areas and for areas that were never marked.
        return resource != null && resource.getIsRelevant() != null && !resource.getIsRelevant();
    }

    public void markAsNotRelevant(Reference<CuraCitizen> citizen) {
        // Creates the resource with this citizen only if it is missing; an existing resource keeps
        // its citizen.
        ensureResourceExists(citizen);

        resource.setIsRelevant(false);
        // A not-relevant area keeps no follow-up or unfinished data once marked.
        resource.setFollowUp(null);
        resource.setUnfinished(null);
    }

    public boolean isHealthAreaDocActiveAndRelevant() {
        // Relevance must be explicitly true, while a null isActive counts as active; for example
        // isRelevant=true with isActive=null gives true, but isActive=false gives false.
        return resource != null && (resource.getIsRelevant() != null && resource.getIsRelevant()) && (resource.getIsActive() == null || resource.getIsActive());
    }

    public boolean isAreaDocumented() {
        // The order matters: the helper dereferences resource, which the first check has already
        // proven non-null.
        return isHealthAreaDocActiveAndRelevant() && areaHasFollowupOrIsUnfinished();
    }

    private boolean areaHasFollowupOrIsUnfinished() {
        // True when either the follow-up or the unfinished part is non-empty and carries a date;
        // && binds tighter than ||, so each pair is checked on its own.
        return !resource.getFollowUp().isEmpty() && resource.getFollowUp().getFollowupDate() != null ||
                (!resource.getUnfinished().isEmpty() && resource.getUnfinished().getDate() != null);
    }

    public boolean hasAreaBeenDocumented() {
        // Only the recorded date is checked, so a resource just created by ensureResourceExists
        // already counts as documented because it is stamped with the current time.
        return resource != null && resource.getDateRecorded() != null;
    }

    public void markAsRelevant(CuraCitizen citizen) {
        markAsRelevant(new Reference<>(citizen));
    }

    public void markAsRelevant(Reference<CuraCitizen> citizen) {
        ensureResourceExists(citizen);

        resource.setIsRelevant(true);
    }

    private void ensureResourceExists(Reference<CuraCitizen> citizen) {
        if (resource == null) {
            // The citizen is attached only to a newly created resource, never to one that already
            // exists.
            ensureResourceExists();

            resource.setCitizen(citizen);
        }
    }

    private void ensureResourceExists() {
        if (resource == null) {
            resource = new CuraHealthConditionGroup();
            resource.setDateRecorded(new Date());
            resource.setCode(HealthProblemAreaToValueSetMap.getAreaValueSetFromClassifiation(problemArea));
        }
    }

    public HealthProblemArea getAreaClassification() {
        return problemArea;
    }

    public CuraHealthConditionGroup getResource() {
        return resource;
    }

    public String getCitizenWish() {
        return resource == null ? null : resource.getCitizenWish();
    }

    public Date getDateRecorded() {
        return resource == null ? null : resource.getDateRecorded();
    }

}
