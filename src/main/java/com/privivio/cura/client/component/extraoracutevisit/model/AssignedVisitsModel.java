/*
 * Holds the visits shown in an assigned-visits list, plus two maps keyed by string: one for triage
 * plan indications and one for primary risk-assessment colors. Tasks start as an immutable empty
 * list, so getTasks never returns null before setTasks is called. Both maps stay null until their
 * setters run, and every setter stores the given reference as it is.
 */
package com.privivio.cura.client.component.extraoracutevisit.model;

import com.privivio.cura.client.component.extraoracutevisit.dto.ExtraOrAcuteVisitDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AssignedVisitsModel implements Serializable {
    /**
     * The default empty list is immutable, so callers must replace it through setTasks rather than
     * add to it.
     */
    List<ExtraOrAcuteVisitDTO> tasks = Collections.emptyList();
    private Map<String, TriagePlanIndicationDTO> triagePlans;
    private Map<String, RiskBehaviourColorValueSet> riskAssessmentPrimaryColors;

    public List<ExtraOrAcuteVisitDTO> getTasks() {
        return tasks;
    }

    public void setTasks(List<ExtraOrAcuteVisitDTO> tasks) {
        this.tasks = tasks;
    }

    public void setTriagePlans(Map<String, TriagePlanIndicationDTO> triagePlans) {
        this.triagePlans = triagePlans;
    }

    public Map<String, TriagePlanIndicationDTO> getTriagePlans() {
        return triagePlans;
    }

    public void setRiskAssessmentPrimaryColors(Map<String, RiskBehaviourColorValueSet> riskAssessmentPrimaryColors){
        this.riskAssessmentPrimaryColors = riskAssessmentPrimaryColors;
    }

    public Map<String, RiskBehaviourColorValueSet> getRiskAssessmentPrimaryColors(){
        return this.riskAssessmentPrimaryColors;
    }
}
