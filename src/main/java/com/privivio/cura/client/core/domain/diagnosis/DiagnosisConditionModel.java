/*
 * Wraps a diagnosis condition resource so the client can read and edit it through getters and
 * setters that delegate to the wrapped resource. Factories either create a new active condition
 * for a citizen or wrap an existing one. Static helpers convert lists between wrapper and model
 * form. The model exposes its single resource for saving and can swap in a resource received
 * during a merge conflict. Sorting puts active conditions first, then the most recently recorded.
 */
package com.privivio.cura.client.core.domain.diagnosis;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionClinicalStatusCodesEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.CuraBaseModel;
import com.privivio.cura.client.core.service.fhir.model.CuraMergeModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDiagnosisConditionFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDiagnosisCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DiagnosisConditionModel extends CuraBaseModel<CuraDiagnosisCondition> implements CuraMergeModel, Comparable<DiagnosisConditionModel> {

    private DiagnosisConditionModel() {
    }

    public DiagnosisConditionModel(CuraDiagnosisCondition curaDiagnosisCondition) {
        super(curaDiagnosisCondition);
    }

    public CodeableConceptDt getCode() {
        return resource.getCode();
    }

    public String getResponsible() {
        return resource.getSource();
    }

    public Date getDateRecorded() {
        return resource.getDateRecorded();
    }

    public Date getEndDate() {
        return resource.getEndDate();
    }

    public ConditionClinicalStatusCodesEnum getClinicalStatus() {
        return resource.getClinicalStatus();
    }

    public IdDt getId() {
        return resource.getId();
    }

    /**
     * Only ACTIVE counts as active; any other status, including null, is inactive.
     */
    public boolean isActive() {
        return getClinicalStatus() == ConditionClinicalStatusCodesEnum.ACTIVE;
    }

    /**
     * Sets the RESOLVED status and the end date together, so a resolved condition always carries
     * the date it was closed.
     */
    public void setResolved(Date dateClosed) {
        resource.setClinicalStatus(ConditionClinicalStatusCodesEnum.RESOLVED);
        resource.setEndDate(dateClosed);
    }

    public void setResponsible(String responsible) {
        resource.setSource(responsible);
    }

    public void setDateRecorded(Date dateRecorded) {
        resource.setDateRecorded(dateRecorded);
    }

    public void setCode(CodeableConceptDt code) {
        resource.setCode(code);
    }

    public Reference<CuraCitizen> getCitizen() {
        return resource.getCitizen();
    }

    @Override
    public List<FhirWrapper> getResources() {
        // Exactly one resource belongs to this model.
        return Collections.singletonList(resource);
    }

    @Override
    public void setMergeConflictResource(IResource resource) {
        this.resource = new CuraDiagnosisCondition((CuraDiagnosisConditionFHIR) resource);
    }

    /**
     * A new condition starts ACTIVE, with the current time as its recorded date and no code or
     * responsible set; the caller fills those in.
     */
    public static DiagnosisConditionModel createDiagnosisCondition(Reference<CuraCitizen> citizenReference) {


        CuraDiagnosisCondition curaDiagnosisCondition = new CuraDiagnosisCondition();
        curaDiagnosisCondition.setCitizen(citizenReference);
        curaDiagnosisCondition.setClinicalStatus(ConditionClinicalStatusCodesEnum.ACTIVE);
        curaDiagnosisCondition.setDateRecorded(new Date());
        return new DiagnosisConditionModel(curaDiagnosisCondition);
    }

    /**
     * Wraps an existing condition, then reapplies its source and code through the model's own
     * setters.
     */
    public static DiagnosisConditionModel createExistingDiagnosisCondition(CuraDiagnosisCondition curaDiagnosisCondition) {
        DiagnosisConditionModel diagnosisConditionModel = new DiagnosisConditionModel(curaDiagnosisCondition);
        diagnosisConditionModel.setResponsible(curaDiagnosisCondition.getSource());
        diagnosisConditionModel.setCode(curaDiagnosisCondition.getCode());

        return diagnosisConditionModel;
    }

    /**
     * Keeps input order; the result list is presized to the input size.
     */
    public static List<DiagnosisConditionModel> wrapEach(List<CuraDiagnosisCondition> curaDiagnosisConditions) {
        List<DiagnosisConditionModel> result = new ArrayList<>(curaDiagnosisConditions.size());
        for (CuraDiagnosisCondition curaDiagnosisCondition : curaDiagnosisConditions) {
            result.add(new DiagnosisConditionModel(curaDiagnosisCondition));
        }

        return result;
    }

    public static List<CuraDiagnosisCondition> unwrapEach(List<DiagnosisConditionModel> diagnosisConditionModels) {
        List<CuraDiagnosisCondition> result = new ArrayList<>(diagnosisConditionModels.size());
        for (DiagnosisConditionModel diagnosisConditionModel : diagnosisConditionModels) {
            // The cast requires each model's resource wrapper to be a CuraDiagnosisCondition.
            result.add((CuraDiagnosisCondition) diagnosisConditionModel.getResourceWrapper());
        }

        return result;
    }

    @Override
    public int compareTo(DiagnosisConditionModel other) {
        if (!this.isActive() && other.isActive()) {
            return 1;
        } else if (this.isActive() && !other.isActive()) {
            return -1;
        } else {
            return -DateUtil.compareToNullsFirst(getDateRecorded(), other.getDateRecorded());
        }
    }
}
