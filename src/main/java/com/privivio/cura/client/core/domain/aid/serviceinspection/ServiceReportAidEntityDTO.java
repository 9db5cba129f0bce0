/*
 * Serializable record of one aid entity on a service report: location, citizen, status, FHIR id,
 * product name and hmiAndSequenceNumber.
 */
package com.privivio.cura.client.core.domain.aid.serviceinspection;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class ServiceReportAidEntityDTO implements Serializable {
    public String locationId;
    public String citizenId;
    public String aidEntityStatus;
    public FHIRId aidEntityFhirId;
    public String productName;
    public String hmiAndSequenceNumber;
}
