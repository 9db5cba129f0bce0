package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.api.IResource;

import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.List;

/**
 * Interface for a FHIR Cura based model whose resources can be merged.
 */
public interface CuraMergeModel {

    /**
     * @return FHIR wrappers to be merged
     */
    List<FhirWrapper> getResources();

    /**
     * @param mergeConflictResource the FHIR resource resulting from a merge conflict
     */
    void setMergeConflictResource(IResource mergeConflictResource);

}
