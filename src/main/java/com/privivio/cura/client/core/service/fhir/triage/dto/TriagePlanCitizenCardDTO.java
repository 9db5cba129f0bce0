/*
 * Start date, end date and triage color of a plan, added to the fields inherited from DTO.
 */
package com.privivio.cura.client.core.service.fhir.triage.dto;

import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.util.Date;

public class TriagePlanCitizenCardDTO extends DTO {

    public Date start;
    public Date end;
    public TriageColorValueSet color;
}
