/*
 * Pairs an optional triage plan indication with a risk behaviour assessment, so both can be passed
 * or returned as one value. Both references are final and set once in the constructor.
 */
package com.privivio.cura.client.component.delivery.cards;

import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO;

import java.util.Optional;

public class TriageAndRiskAssessmentData {
    private final Optional<TriagePlanIndicationDTO> triagePlanIndicationDTO;
    private final RiskBehaviourRelevantAssessmentDTO riskBehaviourRelevantAssessmentDTO;

    /**
     * Nothing is checked for null. A missing triage indication is shown as an empty Optional,
     * while the assessment has no such wrapper and is stored as given.
     */
    public TriageAndRiskAssessmentData(final Optional<TriagePlanIndicationDTO> triagePlanIndicationDTO, final RiskBehaviourRelevantAssessmentDTO riskBehaviourRelevantAssessmentDTO) {
        this.triagePlanIndicationDTO = triagePlanIndicationDTO;
        this.riskBehaviourRelevantAssessmentDTO = riskBehaviourRelevantAssessmentDTO;
    }

    public Optional<TriagePlanIndicationDTO> getTriagePlanIndicationDTO() {
        return triagePlanIndicationDTO;
    }

    public RiskBehaviourRelevantAssessmentDTO getRiskBehaviourRelevantAssessmentDTO() {
        return riskBehaviourRelevantAssessmentDTO;
    }
}
