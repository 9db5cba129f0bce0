/*
 * Carries one citizen's row of the task distribution. The mapper fills only the id and the duty
 * practitioners, and the task list starts empty. The triage plan, risk assessment and internal
 * contacts stay null unless they are set after mapping.
 */
package com.privivio.cura.client.core.domain.citizentaskdistribution;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A citizen in the distribution: its tasks, duty practitioners, triage plan, risk assessment and
 * internal contacts.
 */
public class CitizenDistributionDTO implements Serializable {

    public FHIRId id;
    public List<PractitionerDTO> dutyPractitioners = new ArrayList<>();
    public List<DistributionTaskDTO> distributionTasks = new ArrayList<>();
    public TriagePlanIndicationDTO triagePlanIndication;
    public RiskBehaviourRelevantAssessmentDTO riskAssessment;
    /**
     * Unlike the two lists above, this one has no default and is null until assigned, so readers
     * must check it.
     */
    public List<CitizenInternalContactDTO> internalContacts;
}
