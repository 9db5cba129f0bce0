/*
 * Start date and color of a triage plan, alongside the fields inherited from DTO.
 */
package com.privivio.cura.client.core.service.fhir.triage.dto;

import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.util.Date;

public class TriagePlanIndicationDTO extends DTO {

    public Date start;
    public TriageColorValueSet color;
}
