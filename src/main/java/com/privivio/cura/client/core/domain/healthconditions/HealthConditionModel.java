/*
 * Wraps a FHIR health condition resource and its paired health goal as one serializable
 * client-side model. Getters and setters read and write the wrapped resources directly: severity,
 * cause, notes, dates, diagnoses and causes live on the condition, while target, follow-up date
 * and follow-up organization live on the goal. A model is built either from existing resources
 * plus a timestamp and activity mapping, or as a new condition of a given classification for a
 * citizen, with a planned goal linked to it. Unfinished-documentation state lives on the
 * condition's unfinished marker and is mirrored into unfinishedBy and pinned. finishCondition ends
 * the condition by stamping abatement and target with one instant and clearing the unfinished
 * state and follow-up date.
 */
package com.privivio.cura.client.core.domain.healthconditions;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;

import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationModel;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthConditionModel implements Serializable, UnfinishedDocumentationModel, SingleVersionedModel {

    private CuraHealthCondition curaHealthCondition;
    private CuraHealthGoal curaHealthGoal;
    private TimestampDTO timestampDTO;
    private HealthConditionValueSet classification;
    private ConditionActivitiesMappingModel activitiesMappingModel;
    /**
     * Practitioner who marked the condition unfinished; set by the resource constructor from the
     * condition's unfinished marker, by initializeUnfinished or by setUnfinishedBy, and null
     * otherwise.
     */
    private Practitioner unfinishedBy;
    /**
     * Snapshot of the condition's unfinished documentation, built only when the condition is
     * unfinished at construction or in initializeUnfinished; setUnfinished and setUnfinishedBy do
     * not rebuild it.
     */
    public UnfinishedDocumentationDTO pinned;

    public HealthConditionValueSet getClassification() {
        return classification;
    }

    /**
     * Leaves every field null, so none of the accessors that dereference the condition or goal can
     * be used on such an instance.
     */
    private HealthConditionModel() {

    }

    /**
     * Classification is derived from the condition's own coding. The condition must not be null,
     * since its unfinished marker is read unconditionally; the goal, timestamp and activity
     * mapping are stored as given.
     */
    public HealthConditionModel(CuraHealthCondition curaHealthCondition, CuraHealthGoal curaHealthGoal, TimestampDTO timestampDTO, ConditionActivitiesMappingModel activitiesMappingModel) {
        this.curaHealthCondition = curaHealthCondition;
        this.curaHealthGoal = curaHealthGoal;
        this.timestampDTO = timestampDTO;
        this.classification = HealthConditionValueSet.getFromHealthCondition(curaHealthCondition);
        this.activitiesMappingModel = activitiesMappingModel;

        // An empty unfinished marker means the condition is not unfinished, which leaves
        // unfinishedBy and pinned null and skips the check below.
        if (!curaHealthCondition.getUnfinished().isEmpty()) {
            this.unfinishedBy = new Practitioner(curaHealthCondition.getUnfinished().getPractitioner().getResource(CuraPractitioner.class));
            this.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(this.curaHealthCondition);
        }

        // Compares the marker's practitioner reference with the reference of the Practitioner
        // built from it just above, and throws IllegalArgumentException when they differ.
        if (unfinishedBy != null && !curaHealthCondition.getUnfinished().getPractitioner().equals(unfinishedBy.getReference())) {
            throw new IllegalArgumentException("The supplied practitioner does not match the one set as the practitioner which marked the condition as unfinished ");
        }

    }

    public HealthConditionModel(HealthConditionValueSet classification, Reference<CuraCitizen> citizenReference) {
        // Delegates with fresh, empty resources and a null timestamp and activity mapping; the
        // classification the delegate derives from the empty condition is replaced on the next
        // line.
        this(new CuraHealthCondition(), new CuraHealthGoal(), null, null);
        this.classification = classification;
        // One Date is shared so the condition onset and the goal start hold the same instant.
        Date now = new Date();

        curaHealthCondition.setCitizen(citizenReference);
        // The condition's code carries only the coding of the given classification.
        curaHealthCondition.setCode(new CodeableConceptDt().addCoding(classification.getCoding().codingDt));
        curaHealthCondition.setOnset(now);

        curaHealthGoal.setCitizen(citizenReference);
        curaHealthGoal.setStatus(GoalStatusEnum.PLANNED);
        // Links the goal to this condition so the two resources stay paired.
        curaHealthGoal.setAddresses(new Reference<>(curaHealthCondition));
        curaHealthGoal.setStart(now);
    }

    /**
     * A null argument leaves the model unchanged. Otherwise the practitioner's reference is
     * written onto the condition's unfinished marker before pinned is rebuilt, so the snapshot
     * sees the new practitioner. Unlike setUnfinished, only the condition is touched, not the
     * goal.
     */
    public void initializeUnfinished(Practitioner unfinishedBy) {
        if (unfinishedBy != null) {
            this.unfinishedBy = unfinishedBy;
            this.curaHealthCondition.getUnfinished().setPractitioner(unfinishedBy.getReference());
            this.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(this.curaHealthCondition);
        }
    }

    /**
     * Stores the value as free text rather than as a coding, so getSeverity reads it back through
     * its text branch.
     */
    public void setSeverity(String severity) {
        curaHealthCondition.setSeverity(new CodeableConceptDt().setText(severity));
    }

    public void setCause(String cause) {
        curaHealthCondition.setCause(new CodeableConceptDt().setText(cause));
    }

    /**
     * Prefers the text, falls back to the code of the first coding, and returns an empty string
     * when both are null; for example, text "moderate" returns "moderate", and a severity with no
     * text whose first coding has code "mild" returns "mild".
     */
    public String getSeverity() {
        String severity = this.curaHealthCondition.getSeverity().getText() != null ? curaHealthCondition.getSeverity().getText() :
                curaHealthCondition.getSeverity().getCodingFirstRep().getCode();

        if (severity != null) {
            return severity;
        }
        return "";
    }

    /**
     * Same text, then first coding, then empty string order as getSeverity, applied to the cause.
     */
    public String getCause() {

        String cause = this.curaHealthCondition.getCause().getText() != null ? curaHealthCondition.getCause().getText() : curaHealthCondition.getCause().getCodingFirstRep().getCode();

        if (cause != null) {
            return cause;
        }
        return "";
    }

    /**
     * Returns null only when no condition is wrapped; otherwise a new list with one
     * DiagnosisReasonModel per stored diagnosis, empty when there are none, so adding or removing
     * entries does not change the resource until setDiagnosisReasons is called.
     */
    public List<DiagnosisReasonModel> getDiagnosisReasons() {
        if (curaHealthCondition == null) {
            return null;
        }
        ArrayList<DiagnosisReasonModel> diagnosisReasons = new ArrayList<DiagnosisReasonModel>();
        if (!curaHealthCondition.getDiagnoses().isEmpty()) {

            for (CuraDiagnosisReason diagnoses : curaHealthCondition.getDiagnoses()) {

                diagnosisReasons.add(new DiagnosisReasonModel(diagnoses));
            }
        }
        return diagnosisReasons;
    }

    /**
     * Replaces all stored diagnoses; a null list clears them by storing an empty list, and nothing
     * happens when no condition is wrapped.
     */
    public void setDiagnosisReasons(List<DiagnosisReasonModel> diagnosisReasons) {
        if (curaHealthCondition == null) {
            return;
        }
        ArrayList<CuraDiagnosisReason> diagnoses = new ArrayList<>();
        if (diagnosisReasons != null) {
            for (DiagnosisReasonModel diagnosisReason : diagnosisReasons) {
                diagnoses.add(diagnosisReason.getResource());
            }
        }
        curaHealthCondition.setDiagnoses(diagnoses);
    }

    public CuraHealthGoal getCuraHealthGoal() {
        return curaHealthGoal;
    }

    public CuraHealthCondition getCuraHealthCondition() {
        return curaHealthCondition;
    }

    /**
     * Closed means an abatement date is set, as finishCondition does.
     */
    public boolean isClosed() {
        return curaHealthCondition.getAbatement() != null;
    }

    public Reference<CuraHealthCondition> getCuraHealthConditionReference() {
        return curaHealthCondition.getReference();
    }

    /**
     * The assessment text is kept in the condition's notes; getProfessionalAssessment maps null
     * notes to an empty string.
     */
    public void setProfessionalAssessment(String assessment) {
        curaHealthCondition.setNotes(assessment);
    }

    public String getProfessionalAssessment() {
        if (curaHealthCondition.getNotes() != null) {
            return curaHealthCondition.getNotes();
        }
        return "";
    }

    public Date getDateRecorded() {
        return curaHealthCondition.getDateRecorded();
    }

    public void setDateRecorded(Date dateRecorded) {
        curaHealthCondition.setDateRecorded(dateRecorded);
    }

    public Date getOnset() {
        return curaHealthCondition.getOnset();
    }

    public void setOnset(Date onset) {
        curaHealthCondition.setOnset(onset);
    }

    public Date getTarget() {
        return curaHealthGoal.getTarget();
    }

    /**
     * Private because the target is only written by finishCondition, the same as setAbatement.
     */
    private void setTarget(Date target) {
        curaHealthGoal.setTarget(target);
    }

    public Date getAbatement() {
        return curaHealthCondition.getAbatement();
    }

    private void setAbatement(Date abatement) {
        curaHealthCondition.setAbatement(abatement);
    }

    @Override
    public Practitioner getUnfinishedBy() {
        return unfinishedBy;
    }

    @Override
    public void setUnfinishedBy(Practitioner unfinishedBy) {
        this.unfinishedBy = unfinishedBy;
    }

    public boolean isConditionNotNull() {
        return curaHealthCondition != null;
    }

    /**
     * True for an active condition that either carries a non-empty unfinished marker or has a
     * follow-up date on the goal; a finished condition is never documented because its abatement
     * is set.
     */
    public boolean isDocumented() {
        return curaHealthCondition != null
                && curaHealthCondition.getAbatement() == null
                && (!curaHealthCondition.getUnfinished().isEmpty() || getFollowupDate() != null);
    }

    /**
     * Unlike isClosed, returns false rather than failing when no condition is wrapped.
     */
    public boolean isActive() {
        return curaHealthCondition != null && curaHealthCondition.getAbatement() == null;
    }

    /**
     * Compares the classification's code with one fixed code string; requires a non-null
     * classification.
     */
    public boolean isExpired() {
        return this.getClassification().getCode().equals("I12.5");
    }

    public ConditionActivitiesMappingModel getActivitiesMappingModel() {
        return activitiesMappingModel;
    }

    public void setTimestampDTO(TimestampDTO timestampDTO) {
        this.timestampDTO = timestampDTO;
    }

    public TimestampDTO getTimestampDTO() {
        return timestampDTO;
    }

    /**
     * Writes the same marker to both condition and goal so their unfinished state stays in step.
     */
    @Override
    public void setUnfinished(CuraUnfinished curaUnfinished) {
        curaHealthCondition.setUnfinished(curaUnfinished);
        curaHealthGoal.setUnfinished(curaUnfinished);
    }

    /**
     * Returns the condition resource itself, not its unfinished marker; getUnfinishedDate reads
     * the marker's date through it.
     */
    @Override
    public CuraHealthCondition getUnfinished() {
        return curaHealthCondition;
    }


    @Override
    public boolean isUnfinished() {
        return UnfinishedDocumentation.isUnfinished(curaHealthCondition);
    }

    @Override
    public Date getUnfinishedDate() {
        return getUnfinished().getUnfinished().getDate();
    }

    public void setFollowupDate(Date followupDate) {
        curaHealthGoal.setFollowupDate(followupDate);
    }

    /**
     * Returns null when there is no goal, whereas setFollowupDate requires a goal to be present.
     */
    public Date getFollowupDate() {
        if (curaHealthGoal != null) {
            return curaHealthGoal.getFollowupDate();
        }
        return null;

    }

    public Reference<CuraOrganization> getFollowUpOrganization() {
        if (curaHealthGoal != null) {
            return curaHealthGoal.getResponsibleFollowupOrganization();
        } else {
            return null;
        }
    }

    /**
     * Resolves the goal's follow-up organization reference to its resource, returning null when
     * there is no goal or no reference.
     */
    public CuraOrganization getFollowUpOrganizationResource() {
        if (getFollowUpOrganization() != null) {
            return getFollowUpOrganization().getResource(CuraOrganization.class);
        } else {
            return null;
        }
    }


    public void setFollowupOrganization(Reference<CuraOrganization> organizationWrapperReference) {
        curaHealthGoal.setResponsibleFollowupOrganization(organizationWrapperReference);
    }

    public boolean hasGoal() {
        return curaHealthGoal != null;
    }

    /**
     * Returns null when no condition is wrapped; otherwise a new list with the functioning causes
     * first, followed by the health-condition causes.
     */
    public List<CuraInlineValueSet> getConditionCauses() {
        if (curaHealthCondition == null) return null;

        ArrayList<CuraInlineValueSet> conditionCauses = new ArrayList<>();
        if (curaHealthCondition.getCausedByFunctioningConditions().size() > 0) {
            conditionCauses.addAll(curaHealthCondition.getCausedByFunctioningConditions());
        }
        if (curaHealthCondition.getCausedByHealthConditions().size() > 0) {
            conditionCauses.addAll(curaHealthCondition.getCausedByHealthConditions());
        }
        return conditionCauses;
    }

    /**
     * Set the conditionCauses for this healthCondition.
     * Valid causes must be either a {@link FunctionalAbilityConditionValueSet} or a {@link HealthConditionValueSet}.
     */
    public void setConditionCauses(List<CuraInlineValueSet> conditionCauses) {
        // Both cause lists are cleared before validation, so null or empty input leaves no causes,
        // and an unsupported element throws IllegalArgumentException after the previous causes are
        // already gone.
        curaHealthCondition.setCausedByFunctioningConditions(new ArrayList<>());
        curaHealthCondition.setCausedByHealthConditions(new ArrayList<>());

        if (conditionCauses == null || conditionCauses.size() == 0) return;

        List<FunctionalAbilityConditionValueSet> functioningConditionCauses = new ArrayList<>();
        List<HealthConditionValueSet> healthConditionCauses = new ArrayList<>();

        // Splits the mixed list by runtime type, keeping the input order within each group.
        for (CuraInlineValueSet conditionCause : conditionCauses) {
            if (conditionCause instanceof FunctionalAbilityConditionValueSet) {
                functioningConditionCauses.add((FunctionalAbilityConditionValueSet) conditionCause);
            } else if (conditionCause instanceof HealthConditionValueSet) {
                healthConditionCauses.add((HealthConditionValueSet) conditionCause);
            } else {
                throw new IllegalArgumentException("Unsupport conditionCause: " + conditionCause.getClass().getName());
            }
        }
        curaHealthCondition.setCausedByFunctioningConditions(functioningConditionCauses);
        curaHealthCondition.setCausedByHealthConditions(healthConditionCauses);
    }

    /**
     * Abatement and target get the same instant, so afterwards isClosed is true and isActive and
     * isDocumented are false. The unfinished state is cleared through UnfinishedDocumentation, and
     * the follow-up date is removed from the goal, which must be present.
     */
    public void finishCondition() {
        Date now = new Date();
        setAbatement(now);
        setTarget(now);
        UnfinishedDocumentation.clearUnfinished(this);
        curaHealthGoal.setFollowupDate(null);
    }

    /**
     * The version part of the condition's FHIR id, as a Long.
     */
    @Override
    public Long getModelResourceVersionId() {
        return curaHealthCondition.getId().getVersionIdPartAsLong();
    }

    public Reference<CuraCitizen> getCitizen() {
        return this.curaHealthCondition.getCitizen();
    }
}
