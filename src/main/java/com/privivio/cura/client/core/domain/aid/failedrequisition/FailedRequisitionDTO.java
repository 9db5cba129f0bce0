/*
 * Carries the FHIR id and the failure text of one failed aid requisition, both public and set
 * directly.
 */
package com.privivio.cura.client.core.domain.aid.failedrequisition;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

/**
 * Representation on an aid requisition failure.
 *
 */
public class FailedRequisitionDTO implements Serializable {

    public FHIRId failedRequisitionFhirId;
    public String failureText;
}
