/*
 * Wraps one functioning condition resource and its paired functioning goal as an editable,
 * serializable model. Assessment values (self-reliance, impact, severity, notes, causes,
 * diagnoses, dates) are read from and written to the condition, and follow-up values (citizen
 * wish, start, target, follow-up date and organization, target severity) go to the goal. A model
 * is built either from existing resources, taking its classification from the first coding of the
 * condition's code, or from a classification alone, which leaves both resources null. Many getters
 * return null when a resource is absent, but most setters dereference it directly, so a model
 * built from a classification needs ensureResourceExists first. That call can come directly or
 * through prepareForEvaluation, markAsRelevant or markAsNotRelevant. Unfinished-documentation
 * state is read from the condition at construction and written to both resources.
 */
package com.privivio.cura.client.core.domain.functionalabilities;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;

import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationModel;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningImpact;
import com.privivio.cura.services.api.realvaluesets.FSIIISelfRelianceLevel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.FSIIIFunctioningLevelValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FunctioningConditionModel implements Serializable, UnfinishedDocumentationModel, SingleVersionedModel {
	private TimestampDTO timestampDTO;

	private CuraFunctioningCondition functioningCondition;
	private CuraFunctioningGoal functioningGoal;
	/**
	 * Classification of the condition; when the model starts from a classification alone, this is
	 * the only source of the code that ensureResourceExists writes into a new condition.
	 */
	private FunctionalAbilityConditionValueSet classification;
	/**
	 * Resolved from the condition's unfinished practitioner reference at construction; the setter
	 * can later replace it without touching either resource.
	 */
	private Practitioner unfinishedBy;
	/**
	 * Assigned only when construction finds a non-empty unfinished element; otherwise it stays
	 * null.
	 */
	public UnfinishedDocumentationDTO pinned;
	/**
	 * Only the four-argument public constructor supplies this; every other public constructor
	 * leaves it null.
	 */
	private ConditionActivitiesMappingModel activitiesMappingModel;

	private FunctioningConditionModel() {
	}

	/**
	 * Populated from existing
	 */
	public FunctioningConditionModel(final CuraFunctioningCondition functioningCondition, CuraFunctioningGoal goal,
			ConditionActivitiesMappingModel activitiesMappingModel) {
		// The classification comes from the code of the condition's first coding, so a null
		// condition fails here before the main constructor runs.
		this(functioningCondition, goal, FunctionalAbilityConditionValueSet.getFromValueSetCode(functioningCondition
				.getCode().getCodingFirstRep().getCode()), activitiesMappingModel);
	}

	public FunctioningConditionModel(final CuraFunctioningCondition functioningCondition) {
		// The goal stays null, so goal setters such as setCitizenWish or setStartDate cannot be
		// used on this model until ensureResourceExists creates a goal.
		this(functioningCondition, null, FunctionalAbilityConditionValueSet.getFromValueSetCode(functioningCondition
				.getCode().getCodingFirstRep().getCode()), null);

	}

	/**
	 * When editing nothing is known but its classification.
	 */
	public FunctioningConditionModel(final FunctionalAbilityConditionValueSet classification) {
		// Both resources stay null: guarded getters return null, and ensureResourceExists later
		// builds the resources from this classification.
		this(null, null, classification, null);
	}

	public FunctioningConditionModel(CuraFunctioningCondition condition, CuraFunctioningGoal goal) {
		this(condition, goal, FunctionalAbilityConditionValueSet.getFromValueSetCode(condition.getCode()
				.getCodingFirstRep().getCode()), null);
	}

	private FunctioningConditionModel(final CuraFunctioningCondition functioningCondition,
			final CuraFunctioningGoal functioningGoal, final FunctionalAbilityConditionValueSet conditionClassification,
			ConditionActivitiesMappingModel activitiesMappingModel) {
		super();

		this.functioningCondition = functioningCondition;
		this.functioningGoal = functioningGoal;
		this.classification = conditionClassification;
		// Unfinished data is read only when a condition exists and its unfinished element is
		// non-empty; in every other case unfinishedBy and pinned remain null.
		if (functioningCondition != null && !functioningCondition.getUnfinished().isEmpty()) {
			this.unfinishedBy = new Practitioner((CuraPractitioner) functioningCondition.getUnfinished()
					.getPractitioner().getResource(CuraPractitioner.class));
			this.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(functioningCondition);
		}
		this.activitiesMappingModel = activitiesMappingModel;
	}

	public FunctionalAbilityConditionValueSet getConditionClassification() {
		return classification;
	}

	/**
	 * Creates any missing resource for the citizen, then marks both relevant; the effect is the
	 * same as markAsRelevant.
	 */
	public void prepareForEvaluation(CuraCitizen curaCitizen) {
		ensureResourceExists(curaCitizen);
		functioningCondition.setIsRelevant(true);
		functioningGoal.setIsRelevant(true);
	}

	public CodeDTO<FSIIISelfRelianceLevel> getSelfAssessment() {
		if (isConditionNotNull()) {
			// Prefers the current self-reliance field and falls back to the old field when the
			// current one is empty, so values stored only in the old field still show.
			return CodeDTO.mapDTO(functioningCondition.getSelfRelianceLevel().isEmpty() ? functioningCondition
					.getSelfRelianceLevelOldField() : functioningCondition.getSelfRelianceLevel());
		}
		return null;
	}

	public void setSelfAssessment(CodeDTO<FSIIISelfRelianceLevel> newSelfAssessment) {
		functioningCondition
				.setSelfRelianceLevel(newSelfAssessment != null ? newSelfAssessment.toCodeableConceptDt() : null);
		// Clearing the old field is needed because the getter falls back to it: without this,
		// setting null would empty the current field and make a stale old value reappear.
		functioningCondition.setSelfRelianceLevelOldField(null);
	}

	public void setImpact(CodeDTO<FSIIIFunctioningImpact> currentImpact) {
		functioningCondition.setFunctioningImpact(currentImpact != null ? currentImpact.toCodeableConceptDt() : null);
		// Cleared for the same reason as the old self-reliance field, since getImpact falls back
		// to it when the current impact is empty.
		functioningCondition.setFunctioningImpactOldField(null);
	}

	public CodeDTO<FSIIIFunctioningImpact> getImpact() {
		if (isConditionNotNull()) {
			return CodeDTO.mapDTO(functioningCondition.getFunctioningImpact().isEmpty() ? functioningCondition
					.getFunctioningImpactOldField() : functioningCondition.getFunctioningImpact());
		}
		return null;
	}

	public FSIIIFunctioningLevelValueSet getSeverity() {
		if (isConditionNotNull()) {
			// The stored severity coding is turned back into the value set entry, so the result
			// mirrors what setSeverity wrote.
			return FSIIIFunctioningLevelValueSet.getEnum(functioningCondition.getSeverity());
		}
		return null;
	}

	public void setSeverity(FSIIIFunctioningLevelValueSet severity) {
		// A null severity stores a null coding, which clears the value.
		functioningCondition.setSeverity(severity != null ? severity.getCoding() : null);
	}

	public String getNotes() {
		if (isConditionNotNull()) {
			return functioningCondition.getNotes();
		}
		return null;
	}

	public void setNotes(String note) {
		functioningCondition.setNotes(note);
	}

	public CuraFunctioningGoal getFunctioningGoal() {
		if (hasGoal()) {
			return functioningGoal;
		}
		return null;
	}

	public boolean hasGoal() {
		return functioningGoal != null;
	}

	public void setCitizenWish(String goals) {
		functioningGoal.setCitizenWish(goals);
	}

	public String getCitizenWish() {
		// Needs both resources; a model with a condition but no goal returns null.
		if (isConditionNotNull() && functioningGoal != null) {
			return functioningGoal.getCitizenWish();
		}
		return null;
	}

	public void setFollowupDate(Date date) {
		functioningGoal.setFollowupDate(date);
	}

	public void setRecorded(Date date) {
		functioningCondition.setDateRecorded(date);
	}

	public Date getFollowupDate() {
		if (functioningGoal != null) {
			return functioningGoal.getFollowupDate();
		}
		return null;
	}

	public Date getOnsetDateTime() {
		// Unlike most getters this has no null check, so it needs a condition to exist.
		return functioningCondition.getOnset();
	}

	public void setOnsetDateTime(Date onsetDatetime) {
		functioningCondition.setOnset(onsetDatetime);
	}

	public Date getAbatementDateTime() {
		if (functioningCondition != null) {
			return functioningCondition.getAbatement();
		}
		return null;
	}

	/**
	 * Private; finishCondition is its only caller.
	 */
	private void setAbatementDateTime(Date abatementDatetime) {
		functioningCondition.setAbatement(abatementDatetime);
	}

	public Date getStartDate() {
		if (functioningGoal != null) {
			return functioningGoal.getStart();
		}
		return null;
	}

	public void setStartDate(Date date) {
		functioningGoal.setStart(date);
	}

	public Date getTargetDate() {
		if (functioningGoal != null) {
			return functioningGoal.getTarget();
		}
		return null;
	}

	/**
	 * Private; finishCondition is its only caller, and it sets the target to the same instant as
	 * the abatement.
	 */
	private void setTargetDate(Date date) {
		functioningGoal.setTarget(date);
	}

	public void setCauseOfCondition(String cause) {
		// Stores the cause as text in a fresh concept, replacing any coded cause already present.
		functioningCondition.setCause(new CodeableConceptDt().setText(cause));
	}

	/**
	 * @return Cause as text. If no textual cause exists cause is recorded as
	 *         code
	 */
	public String getCauseOfCondition() {
		if (isConditionNotNull()) {
			// Text wins; when the text is null, the code of the first coding is returned instead,
			// so causes recorded as codes are still shown.
			return (functioningCondition.getCause().getText() != null) ? functioningCondition.getCause().getText()
					: functioningCondition.getCause().getCodingFirstRep().getCode();
		}
		return null;
	}

	public List<DiagnosisReasonModel> getDiagnosisReasons() {
		// Always returns a new list, never null: it is empty when there is no condition or no
		// diagnoses.
		List<DiagnosisReasonModel> diagnosisReasonModels = new ArrayList<DiagnosisReasonModel>();
		if (isConditionNotNull() && !functioningCondition.getDiagnoses().isEmpty()) {
			for (CuraDiagnosisReason diag : functioningCondition.getDiagnoses()) {
				diagnosisReasonModels.add(new DiagnosisReasonModel(diag));
			}
		}
		return diagnosisReasonModels;
	}

	public void setDiagnosisReasons(List<DiagnosisReasonModel> diagnosisReasonModels) {
		List<CuraDiagnosisReason> diagnosisReasons = new ArrayList<CuraDiagnosisReason>();

		// The argument must be non-null; an empty list replaces the diagnoses with an empty list.
		for (DiagnosisReasonModel diag : diagnosisReasonModels) {
			diagnosisReasons.add(diag.getResource());
		}
		functioningCondition.setDiagnoses(diagnosisReasons);
	}

	public FSIIIFunctioningLevelValueSet getTargetSeverity() {
		// Needs both a condition and a goal, otherwise null.
		if (isConditionNotNull() && functioningGoal != null) {
			return FSIIIFunctioningLevelValueSet.getEnum(functioningGoal.getTargetSeverity());
		}
		return null;
	}

	public void setTargetSeverity(FSIIIFunctioningLevelValueSet targetSeverity) {
		functioningGoal.setTargetSeverity(targetSeverity != null ? targetSeverity.getCoding() : null);
	}

	public Date getAssessedRecorded() {
		if (isConditionNotNull()) {
			return functioningCondition.getDateRecorded();
		}
		return null;
	}

	public CuraFunctioningCondition getFunctioningCondition() {
		return functioningCondition;
	}

	public boolean isClosed() {
		// Closed means an abatement date is set, which finishCondition does; isActive is the
		// opposite whenever a condition exists.
		return isConditionNotNull() && functioningCondition.getAbatement() != null;
	}

	public Reference<CuraFunctioningCondition> getFunctioningConditionReference() {
		return functioningCondition.getReference();
	}

	public boolean isConditionNotNull() {
		return functioningCondition != null;
	}

	/**
	 * True only for an active condition whose relevance is explicitly true and that is either
	 * unfinished or has a follow-up date. Example: an active, relevant condition with no follow-up
	 * date and no unfinished element gives false.
	 */
	public boolean isDocumented() {
		return functioningCondition != null && functioningCondition.getAbatement() == null
				&& functioningCondition.getIsRelevant() != null && functioningCondition.getIsRelevant()
				&& (!functioningCondition.getUnfinished().isEmpty() || getFollowupDate() != null);
	}

	/**
	 * Resources are ensured first because the relevance flags are written to both, and the
	 * unfinished marker is cleared so a non-relevant condition does not stay pending.
	 */
	public void markAsNotRelevant(CuraCitizen curaCitizen) {
		ensureResourceExists(curaCitizen);
		functioningCondition.setIsRelevant(false);
		functioningGoal.setIsRelevant(false);
		UnfinishedDocumentation.clearUnfinished(this);
	}

	public void markAsRelevant(CuraCitizen curaCitizen) {
		ensureResourceExists(curaCitizen);
		functioningCondition.setIsRelevant(true);
		functioningGoal.setIsRelevant(true);
	}

	/**
	 * Creates only the missing resources. A citizen is required whenever one is created, and a
	 * classification is required when the condition is missing. Both new resources share one
	 * timestamp as condition onset and goal start.
	 */
	public void ensureResourceExists(CuraCitizen curaCitizen) {
		Date sign = new Date();
		if (functioningCondition == null) {
			functioningCondition = new CuraFunctioningCondition();
			functioningCondition.setCitizen(curaCitizen.getReference());
			functioningCondition.setCode(new CodeableConceptDt().addCoding(classification.getCoding().codingDt));
			functioningCondition.setOnset(sign);
		}

		if (functioningGoal == null) {
			functioningGoal = new CuraFunctioningGoal();
			functioningGoal.setCitizen(new Reference<>(curaCitizen));
			functioningGoal.setStatus(GoalStatusEnum.PLANNED);
			// The new goal addresses the condition, which is why the condition block has to run
			// first.
			functioningGoal.setAddresses(new Reference<>(functioningCondition));
			functioningGoal.setDescription("n/a");
			functioningGoal.setStart(sign);
		}
	}

	/**
	 * An unset relevance makes this and isRelevant both false, so a never-assessed condition is
	 * neither relevant nor not relevant.
	 */
	public boolean isNotRelevant() {
		return functioningCondition != null && functioningCondition.getIsRelevant() != null
				&& !functioningCondition.getIsRelevant();
	}

	public boolean isRelevant() {
		return functioningCondition != null && functioningCondition.getIsRelevant() != null
				&& functioningCondition.getIsRelevant();
	}

	public boolean isActive() {
		return functioningCondition != null && functioningCondition.getAbatement() == null;
	}

	public boolean isActiveAndRelevant() {
		return isActive() && isRelevant();
	}

	@Override
	public Practitioner getUnfinishedBy() {
		return unfinishedBy;
	}

	@Override
	public void setUnfinishedBy(Practitioner practitioner) {
		this.unfinishedBy = practitioner;
	}

	/**
	 * Writes the same unfinished element to both resources, so both must already exist.
	 */
	@Override
	public void setUnfinished(CuraUnfinished unfinished) {
		functioningCondition.setUnfinished(unfinished);
		functioningGoal.setUnfinished(unfinished);
	}

	@Override
	public CuraFunctioningCondition getUnfinished() {
		return functioningCondition;
	}

	@Override
	public boolean isUnfinished() {
		return isConditionNotNull() && UnfinishedDocumentation.isUnfinished(functioningCondition);
	}

	@Override
	public Date getUnfinishedDate() {
		// Has no null checks, so it needs a condition whose unfinished element holds a date.
		return getUnfinished().getUnfinished().getDate();
	}

	public boolean isUpdatedBefore(Date compare) {
		// False when the last update time is unknown; an update exactly at the compared instant
		// also gives false, because before is strict.
		return functioningCondition.getLastUpdateTime() != null
				&& functioningCondition.getLastUpdateTime().before(compare);
	}

	public Reference<CuraOrganization> getFollowUpOrganization() {
		if (functioningGoal != null) {
			return functioningGoal.getResponsibleFollowupOrganization();
		}
		return null;
	}

	public void setFollowupOrganization(Reference<CuraOrganization> organizationReference) {
		functioningGoal.setResponsibleFollowupOrganization(organizationReference);
	}

	public CuraOrganization getFollowUpOrganizationResource() {
		// Resolves the follow-up organization reference to its resource, or gives null when there
		// is no goal or no reference.
		return getFollowUpOrganization() != null ? getFollowUpOrganization().getResource(CuraOrganization.class) : null;
	}

	public ConditionActivitiesMappingModel getActivitiesMappingModel() {
		return activitiesMappingModel;
	}

	public List<CuraInlineValueSet> getConditionCauses() {
		// Returns null rather than an empty list when there is no condition.
		if (functioningCondition == null)
			return null;

		// Functioning-condition causes are listed before health-condition causes, and the result
		// is a new list.
		List<CuraInlineValueSet> conditionCauses = new ArrayList<>();
		if (functioningCondition.getCausedByFunctioningConditions().size() > 0)
			conditionCauses.addAll(functioningCondition.getCausedByFunctioningConditions());

		if (functioningCondition.getCausedByHealthConditions().size() > 0)
			conditionCauses.addAll(functioningCondition.getCausedByHealthConditions());

		return conditionCauses;
	}

	public void setConditionCauses(List<CuraInlineValueSet> conditionCauses) {
		// Both cause lists are reset first, so null or empty input clears every cause.
		functioningCondition.setCausedByFunctioningConditions(new ArrayList<>());
		functioningCondition.setCausedByHealthConditions(new ArrayList<>());

		if (conditionCauses == null || conditionCauses.size() == 0)
			return;

		List<FunctionalAbilityConditionValueSet> functioningconditionseCauses = new ArrayList<>();
		List<HealthConditionValueSet> healthConditionseCauses = new ArrayList<>();
		for (CuraInlineValueSet causeCondition : conditionCauses) {
			if (causeCondition instanceof FunctionalAbilityConditionValueSet) {
				functioningconditionseCauses.add((FunctionalAbilityConditionValueSet) causeCondition);
			} else if (causeCondition instanceof HealthConditionValueSet) {
				healthConditionseCauses.add((HealthConditionValueSet) causeCondition);
			} else {
				// Any other cause type aborts the whole call; because of the reset above, the
				// condition is left with no causes.
				throw new IllegalArgumentException("Unsupport conditionCause: " + causeCondition.getClass().getName());
			}
		}

		functioningCondition.setCausedByFunctioningConditions(functioningconditionseCauses);
		functioningCondition.setCausedByHealthConditions(healthConditionseCauses);
	}

	public TimestampDTO getTimestampDTO() {
		return timestampDTO;
	}

	public void setTimestampDTO(TimestampDTO timestampDTO) {
		this.timestampDTO = timestampDTO;
	}

	public void finishCondition() {
		// Abatement and goal target get the same instant. Afterwards isClosed is true and isActive
		// false, and the unfinished marker and follow-up date are cleared. Both resources must
		// exist.
		Date now = new Date();
		setAbatementDateTime(now);
		setTargetDate(now);

		UnfinishedDocumentation.clearUnfinished(this);
		functioningGoal.setFollowupDate(null);
	}

	@Override
	public Long getModelResourceVersionId() {
		// The version comes from the condition's id alone; the goal's version plays no part.
		return functioningCondition.getId().getVersionIdPartAsLong();
	}

	public Reference<CuraCitizen> getCitizen() {
		return functioningCondition.getCitizen();
	}
}
