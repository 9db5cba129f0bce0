/*
 * Carries the date, descriptive text and referenced resource ids that form the foundation of a
 * professional assessment; the baseline mapper reads these fields.
 */
package com.privivio.cura.client.core.domain.professionalassessment;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTO;

import java.util.Date;
import java.util.List;

public class ProfessionalAssessmentFoundationDTO extends DTO {

    public Date evaluationDate;
    public String foundationDescription;
    public List<FHIRId> foundationResources;
}
