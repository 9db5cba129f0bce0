/*
 * Carries one request's data between a CuraRequest resource and the client. RequestDTOMapper fills
 * it on read. On write-back, only the two citizen flags and the case opening block are taken from
 * it.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.delivery.PractitionerNameDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;

import java.util.Date;
import java.util.List;

public class RequestDTO extends DTO
{
    public FHIRId basedOnId;

    public String profile;

    /**
     * Fields without a modifier are visible only within this package, so the mapper beside this
     * class is what sets them.
     */
    CodeDTO referredFrom;

    String reason;

    public ReferenceDTO organizationReference;

    public FHIRId practitionerId;

    public PractitionerNameDTO practitionerName;

    public VUMCaseOpeningDTO vumCaseOpeningDTO;

    public FHIRId incomingCommunicationId;

    public FHIRId observationFromBaselineId;

    String comment;

    Date requestDate;

    Date endDate;

    public ConsentTypeValueSet consentType;

    public CodeDTO<ReasonCompleted> closeReason;

    public ClientTimestampsDTO timestamps;

    List<String> activityReasonNames;

    /**
     * Set on read to true when the source request has any completion reason at all. The mapper
     * never writes it back.
     */
    boolean isClosed;

    List<DiagnosisReasonDTO> diagnosisReasons;

    List<String> conditionReasonNames;

    String contactInformation;

    /**
     * Primitive flags, so a missing value on the resource reads as false here rather than null.
     */
    boolean citizenInformed;

    boolean citizenComplies;
}
