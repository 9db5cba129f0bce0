/*
 * A serializable value object with final public fields that describes one activity in a band save.
 * It holds the activity id, the competence level, a delegated flag, a distribution id, an
 * alternative name, a supplier id and a care-home flag. Instances are collected into the
 * activitiesToSave list of SaveBandActivitiesDTO, and every field is fixed once the constructor
 * has run.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class SaveBandActivityDTO implements Serializable {

    public final FHIRId activityId;
    public final ActivityCompetenceLevel competence;
    public final boolean delegated;
    public final String distributionId;
    public final String alternativeName;
    public final FHIRId supplierId;
    public final boolean isForACarehome;

    public SaveBandActivityDTO(FHIRId activityId,
                               ActivityCompetenceLevel competence,
                               boolean delegated,
                               String distributionId,
                               String alternativeName,
                               FHIRId supplierId,
                               boolean isForACarehome) {
        this.activityId = activityId;
        this.competence = competence;
        this.delegated = delegated;
        this.distributionId = distributionId;
        this.alternativeName = alternativeName;
        this.supplierId = supplierId;
        this.isForACarehome = isForACarehome;
    }
}
