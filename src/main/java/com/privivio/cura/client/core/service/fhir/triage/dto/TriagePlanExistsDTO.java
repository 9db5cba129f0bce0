/*
 * Color of an existing triage plan, added to the fields inherited from DTO.
 */
package com.privivio.cura.client.core.service.fhir.triage.dto;

import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

public class TriagePlanExistsDTO extends DTO {

    public TriageColorValueSet color;
}
