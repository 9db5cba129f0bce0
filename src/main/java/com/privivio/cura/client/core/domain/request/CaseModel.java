/*
 * Wraps a single CuraCase FHIR resource and exposes case operations on it: creating a new active
 * case with a one- or two-level type, assigning care managers and the managing organization,
 * closing or cancelling, and reading waiting-list, period, attachment and included-request data.
 * Almost every method reads or writes the wrapped resource directly, so changes made through a
 * CaseModel are seen by anyone holding the same CuraCase from getResource(). The only state of its
 * own is the hasObservations flag, set at construction (for example by wrapEach) or through
 * setHasObservations. closeCase and deleteCase both finish by closing a waiting list that is still
 * INITIAL or WAITING.
 */
package com.privivio.cura.client.core.domain.request;

import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingCaseConfigHelper;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.configuration.housing.HousingCasesConfiguration;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.RequestTaskCaseCustomerStatus;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingListInformation;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HousingCaseTypeValueSet;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.WaitingListStatusEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * This is a wrapper for a FHIR CuraCase.
 */
public class CaseModel implements Serializable {

	/**
	 * Never reassigned but may be null; isEmpty reports that case, while most other methods
	 * dereference it without a check.
	 */
	private final CuraCase curaCase;
	/**
	 * Not derived from the resource; callers supply it, for example wrapEach sets it true when the
	 * case's first type code is in its set.
	 */
	private boolean hasObservations;

	/**
	 * Builds an unsaved case with status ACTIVE and a period starting now with no end. When level
	 * 2 is present and not empty, level 1 becomes the supertype and level 2 the type; otherwise
	 * level 1 alone is the type. Example: level 1 A, level 2 B gives supertype A, type B; level 2
	 * null gives type A and no supertype.
	 */
	public static CaseModel createNewCase(Reference<CuraCitizen> citizenId, CaseTypeModel caseType, CodeDTO defaulStatus) {
		CuraCase cc = new CuraCase();
		cc.setStatus(EpisodeOfCareStatusEnum.ACTIVE);
		cc.setPeriod(new Period().setStart(new Date()));
		cc.setCitizen(citizenId);

		if (caseType.caseTypeLevel2 != null && !caseType.caseTypeLevel2.isEmpty()) {
			cc.setSupertype(new CodeableConceptDt().addCoding(caseType.caseTypeLevel1.getBaseDt()));
			cc.setType(new CodeableConceptDt().addCoding(caseType.caseTypeLevel2.getBaseDt()));
		} else {
			cc.setType(new CodeableConceptDt().addCoding(caseType.caseTypeLevel1.getBaseDt()));
		}

		// A null default leaves statusCustom untouched instead of storing an empty concept.
		if (defaulStatus != null) {
			cc.setStatusCustom(CodeDTO.mapCodeableConcept(defaulStatus));
		}

		CaseModel model = new CaseModel(cc);

		return model;
	}

	public static CaseModel createNewCase(Reference<CuraCitizen> citizenId, CaseTypeModel caseType) {
		return createNewCase(citizenId, caseType, null);
	}

	public CaseModel(CuraCase curaCase) {
		this(curaCase, false);
	}

	public CaseModel(CuraCase curaCase, boolean hasObservations) {
		this.curaCase = curaCase;
		this.hasObservations = hasObservations;
	}

	public String getDisplay() {
		return getCaseType().getCodingFirstRep().getDisplay();
	}

	public void setHasObservations(boolean hasObservations) {
		this.hasObservations = hasObservations;
	}

	public IdDt getId() {
		return curaCase.getId();
	}

	public CodeableConceptDt getCaseType() {
		return curaCase.getType();

	}

	public CodeableConceptDt getSupertype() {
		return curaCase.getSupertype();
	}

	/**
	 * Throws NullPointerException when the type is null, while getCaseTypeCoding returns null in
	 * that case.
	 */
	public String getCaseTypeCode() {
		return curaCase.getType().getCodingFirstRep().getCode();
	}

	public CodingDt getCaseTypeCoding() {
		if (curaCase == null || curaCase.getType() == null) {
			return null;
		}
		return curaCase.getType().getCodingFirstRep();
	}

	public boolean hasObservations() {
		return hasObservations;
	}

	public Reference<CuraCitizen> getCitizenReference() {
		return curaCase.getCitizen();
	}

	/**
	 * Closes this case.
	 * 
	 * @param reasonFinished
	 *            The reason for why this case shall be closed.
	 */
	public void closeCase(ReasonCompleted reasonFinished) {
		curaCase.setStatus(EpisodeOfCareStatusEnum.FINISHED);
		curaCase.setReasonCompleted(reasonFinished);

		// Fills in only missing dates: no period becomes creation time to now, and an existing
		// period keeps any start or end it already has. Closing a case twice therefore keeps the
		// end date set by the first close.
		if (curaCase.getPeriod() == null) {
			curaCase.setPeriod(new Period().setStart(curaCase.getClientCreateOrServerCreateTimestamp().getInstant()).setEnd(new Date()));
		} else {
			if (curaCase.getPeriod().getStart() == null) {
				curaCase.getPeriod().setStart(curaCase.getClientCreateOrServerCreateTimestamp().getInstant());
			}
			if (curaCase.getPeriod().getEnd() == null) {
				curaCase.getPeriod().setEnd(new Date());
			}
		}

		// Runs after the status change; a waiting list still INITIAL or WAITING becomes CLOSED,
		// any other status stays.
		closeUnprocessedWaitinglist(curaCase);
	}

	/**
	 * Cancels without a reason or end date, unlike closeCase; afterwards isDeleted and
	 * canBeReselected return true and isActive returns false.
	 */
	public void deleteCase() {
		curaCase.setStatus(EpisodeOfCareStatusEnum.CANCELLED);
		closeUnprocessedWaitinglist(curaCase);
	}

	/**
	 * isDecided checks exactly this pair: status FINISHED with reason DECIDED.
	 */
	public void closeCaseWithDecision() {
		closeCase(ReasonCompleted.DECIDED);
	}

	public void setCaseType(Coding<CuraCaseTypes> caseType) {
		curaCase.setType(new CodeableConceptDt().addCoding(caseType.getBaseDt()));
	}

	/**
	 * A null practitioner clears the care manager reference instead of throwing.
	 */
	public void setCasePractitioner(Practitioner practitioner) {
		curaCase.setCareManager(practitioner != null ? practitioner.getReference() : null);
	}

	public void setSecondaryCasePractitioner(Practitioner practitioner) {
		curaCase.setSecondaryCareManager(practitioner != null ? practitioner.getReference() : null);
	}

	/**
	 * The conditional passes the argument through unchanged, so null also clears the reference
	 * here.
	 */
	public void setCasePractitioner(Reference<CuraPractitioner> practitioner) {
		curaCase.setCareManager(practitioner == null ? null : practitioner);
	}

	public void setSecondaryCasePractitioner(Reference<CuraPractitioner> practitioner) {
		curaCase.setSecondaryCareManager(practitioner == null ? null : practitioner);
	}

	public boolean hasCasePractitioner() {
		return !curaCase.getCareManager().isEmpty();
	}

	public boolean hasSecondaryCasePractitioner() {
		return !curaCase.getSecondaryCareManager().isEmpty();
	}

	public Reference<CuraPractitioner> getCasePractitioner() {
		return curaCase.getCareManager();
	}

	public Reference<CuraPractitioner> getSecondaryCasePractitioner() {
		return curaCase.getSecondaryCareManager();
	}

	public void setCaseOrganization(CuraOrganization organization) {
		curaCase.setManagingOrganization(organization != null ? organization.getReference() : null);
	}

	public void setCaseOrganization(Reference<CuraOrganization> organization) {
		curaCase.setManagingOrganization(organization == null ? null : organization);
	}

	public Reference<CuraOrganization> getCaseOrganization() {
		return curaCase.getManagingOrganization();
	}

	public ReasonCompleted getReasonFinished() {
		return curaCase.getReasonCompleted();
	}

	public void setReasonFinished(ReasonCompleted reason) {
		curaCase.setReasonCompleted(reason);
	}

	public CuraCase getResource() {
		return curaCase;
	}

	public EpisodeOfCareStatusEnum getStatus() {
		return curaCase.getStatus();
	}

	/**
	 * A cancelled case, or one finished for any reason other than DECIDED, counts as not decided.
	 */
	public boolean isDecided() {
		return getStatus() == EpisodeOfCareStatusEnum.FINISHED && getReasonFinished() == ReasonCompleted.DECIDED;
	}

	/**
	 * Every status except FINISHED and CANCELLED counts as active, including PLANNED, ON_HOLD,
	 * WAITLIST and a null status.
	 */
	public boolean isActive() {
		return getStatus() != EpisodeOfCareStatusEnum.FINISHED && getStatus() != EpisodeOfCareStatusEnum.CANCELLED;
	}

	/**
	 * Unlike getWaitinglistStatus, this does not check whether waiting-list information is
	 * present.
	 */
	public boolean isOnWaitingList() {
		CuraCase resource = getResource();
		return resource != null && resource.getWaitingListInformation().getWaitingListStatus() == WaitingListStatusEnum.WAITING;
	}

	public boolean isEmpty() {
		return curaCase == null;
	}

	/**
	 * Throws NullPointerException when the status is null, where canBeReselected would simply
	 * return false.
	 */
	public boolean isDeleted() {
		return curaCase.getStatus().equals(EpisodeOfCareStatusEnum.CANCELLED);
	}

	/**
	 * Returns null when there is no resource or no waiting-list information; otherwise returns the
	 * stored priority, which may itself be null.
	 */
	public Integer getWaitinglistPriority() {
		CuraCase resource = getResource();
		if (resource != null && resource.getWaitingListInformation() != null) {
			return resource.getWaitingListInformation().getPriority();
		}
		return null;
	}

	public WaitingListStatusEnum getWaitinglistStatus() {
		CuraCase resource = getResource();
		if (resource != null && resource.getWaitingListInformation() != null) {
			return resource.getWaitingListInformation().getWaitingListStatus();
		}
		return null;
	}

	public void setWaitinglistStatus(WaitingListStatusEnum waitingListStatus) {
		curaCase.getWaitingListInformation().setWaitingListStatus(waitingListStatus);
	}

	/**
	 * Static so code holding only a CuraCase can apply the same rule: INITIAL or WAITING becomes
	 * CLOSED, and a null or any other status is left as it is.
	 */
	public static void closeUnprocessedWaitinglist(CuraCase curaCase) {
		CuraWaitingListInformation waitingListInformation = curaCase.getWaitingListInformation();
		WaitingListStatusEnum waitingListStatus = waitingListInformation.getWaitingListStatus();
		if (waitingListStatus != null) {
			if (waitingListStatus == WaitingListStatusEnum.INITIAL || waitingListStatus == WaitingListStatusEnum.WAITING) {
				waitingListInformation.setWaitingListStatus(WaitingListStatusEnum.CLOSED);
			}
		}
	}

	public boolean canBeReselected() {
		return getStatus() == EpisodeOfCareStatusEnum.CANCELLED;
	}

	/**
	 * Reverses the layout chosen by createNewCase: with no supertype coding, the type is level 1
	 * and level 2 is null; with one, the supertype is level 1 and the type is level 2.
	 */
	public CaseTypeModel createCaseTypeModel() {
		if (curaCase.getSupertype().getCodingFirstRep().isEmpty()) {
			return new CaseTypeModel(new Coding<CuraCaseTypes>(curaCase.getType().getCodingFirstRep()), null);
		}
		return new CaseTypeModel(new Coding<CuraCaseTypes>(curaCase.getSupertype().getCodingFirstRep()), new Coding<CuraCaseTypes>(curaCase.getType().getCodingFirstRep()));
	}

	public String getCaseTypeDisplayString() {
		// Returns the display of the single type coding, or an empty string when that coding is
		// empty.
		Coding<CuraCaseTypes> caseType = new Coding(Iterables.getOnlyElement(curaCase.getType().getCoding()));
		if (!caseType.getBaseDt().isEmpty()) {
			return caseType.getDisplay();
		}

		Coding<CuraCaseTypes> supertype = new Coding(Iterables.getOnlyElement(curaCase.getType().getCoding()));
		if (!supertype.getBaseDt().isEmpty()) {
			return supertype.getDisplay();
		}

		return "";
	}

	/**
	 * Keeps the order and size of the input list. Example: with the set {X}, cases typed X and Y
	 * get flags true and false.
	 */
	public static List<CaseModel> wrapEach(List<CuraCase> values, Set<String> subContextsWithObservations) {
		List<CaseModel> list = new ArrayList<>(values.size());
		for (CuraCase cc : values) {
			list.add(new CaseModel(cc, subContextsWithObservations.contains(cc.getType().getCodingFirstRep().getCode())));
		}
		return list;
	}

	public List<CuraWaitingPeriod> getWaitingPeriods() {
		return curaCase.getWaitingPeriods();
	}

	public void setWaitingPeriods(List<CuraWaitingPeriod> values) {
		curaCase.setWaitingPeriods(values);
	}

	public void addWaitingPeriod(CuraWaitingPeriod value) {
		curaCase.addWaitingPeriod(value);
	}

	/**
	 * Get the reference to the request if a request was created with this case.
	 * 
	 * @return Id for the request.
	 */
	public IdDt getResidenceRequestId() {
		// Returns null rather than an empty id when no residence request is referenced.
		if (!curaCase.getResidenceRequest().isEmpty()) {
			return curaCase.getResidenceRequest().getId();
		}

		return null;
	}

	public Reference<CuraResidenceRequest> gerResidenceRequestReference() {
		return curaCase.getResidenceRequest();
	}

	public boolean hasAttachments() {
		return CollectionUtils.isNotEmpty(curaCase.getAttachments());
	}

	public Coding<RequestTaskCaseCustomerStatus> getStatusCustom() {
		CodeableConceptDt cnc = curaCase.getStatusCustom();
		if (cnc != null && cnc.getCodingFirstRep() != null) {
			return new Coding<RequestTaskCaseCustomerStatus>(cnc.getCodingFirstRep());
		}

		return null;
	}

	/**
	 * Always stores a new concept; a null value writes a concept with a null coding list instead
	 * of removing statusCustom.
	 */
	public void setStatusCustom(Coding<RequestTaskCaseCustomerStatus> value) {
		CodeableConceptDt cnc = new CodeableConceptDt();
		if (value != null) {
			cnc.setCoding(Collections.singletonList(value.getBaseDt()));
		} else {
			cnc.setCoding(null);
		}

		curaCase.setStatusCustom(cnc);
	}

	/**
	 * Unlike hasAttachments, which accepts a null list, this calls size() directly on the result.
	 */
	public int getNumberOfAttachments() {
		return curaCase.getAttachments().size();
	}

	public CuraWaitingListInformation getWaitingListInformation() {
		return curaCase.getWaitingListInformation();
	}

	/**
	 * Get included request.
	 * 
	 * @return Request. Throws IllegalArgumentException if the included request is not included.
	 */
	public RequestModel getIncludedRequest() {
		return getIncludedRequest(true);
	}

	/**
	 * Get included request.
	 * 
	 * @return Request. Throws IllegalArgumentException if the included request is not included and failIfNotPresent is true. If failIfNotPresent is false null will be returned if the request is not present.
	 */
	public RequestModel getIncludedRequest(boolean failIfNotPresent) {
		// Reads the resource already held inside the request reference and makes no new lookup;
		// when none is held, failIfNotPresent decides between throwing and returning null.
		CuraRequest includedRequest = (CuraRequest) curaCase.getRequest().getResource(CuraRequest.class);
		if (includedRequest == null) {
			if (failIfNotPresent) {
				throw new IllegalArgumentException("Request was not included for Case with ID " + getId().getIdPart());
			} else {
				return null;
			}
		}

		return new RequestModel(includedRequest);
	}

	public boolean isHousingCase(HousingCasesConfiguration configuration) {
		HousingCaseTypeValueSet caseType = new HousingCaseConfigHelper(configuration).getCaseTypeByCode(getCaseTypeCode());

		// A type code that the helper does not map compares unequal to all three constants, so the
		// method returns false.
		return HousingCaseTypeValueSet.DAYCARE.equals(caseType) || HousingCaseTypeValueSet.RESIDENCE.equals(caseType) || HousingCaseTypeValueSet.RESPITECARE.equals(caseType);
	}

	public boolean isHousingResidenceCase(HousingCasesConfiguration configuration) {
		HousingCaseTypeValueSet caseType = new HousingCaseConfigHelper(configuration).getCaseTypeByCode(getCaseTypeCode());

		return HousingCaseTypeValueSet.RESIDENCE.equals(caseType);
	}

	public boolean isHousingDaycareCase(HousingCasesConfiguration configuration) {
		HousingCaseTypeValueSet caseType = new HousingCaseConfigHelper(configuration).getCaseTypeByCode(getCaseTypeCode());

		return HousingCaseTypeValueSet.DAYCARE.equals(caseType);
	}

	public boolean isHousingPermanentCase(HousingCasesConfiguration configuration) {
		// Checks the additional properties configured for this type code, not the mapped case
		// type.
		return new HousingCaseConfigHelper(configuration).getAdditionalProperties(getCaseTypeCode()).contains(HousingCaseTypeValueSet.PERMANENT);
	}

	public String getComment() {
		return curaCase.getComment();
	}

	public void setComment(String comment) {
		curaCase.setComment(comment);
	}

	/**
	 * Returns the connected request to this case
	 * 
	 * @return a reference to the request
	 */
	public Reference<CuraRequest> getRequestReference() {
		return curaCase.getRequest();
	}

	/**
	 * Get the attachments for this resource
	 * 
	 * @return list of attachments
	 */
	public List<AttachmentDt> getAttachments() {
		return curaCase.getAttachments();
	}

	/**
	 * Returns the period start date. If period is null, the date created will be returned.
	 * 
	 * @return The date.
	 */
	public Date getStartDate() {
		// When a period exists, its start is returned even if it is null; the creation timestamp
		// is used only when the period itself is missing.
		return curaCase.getPeriod() != null ? curaCase.getPeriod().getStart() : curaCase.getClientCreateOrServerCreateTimestamp().getInstant();
	}

	/**
	 * Returns the end date.
	 * 
	 * @return The date. Can be null.
	 */
	public Date getEndDate() {
		return curaCase.getPeriod() != null ? curaCase.getPeriod().getEnd() : null;
	}

	/**
	 * Check if this is a new case or already existing.
	 * 
	 * @return True if the case is new.
	 */
	public boolean isNewCase() {
		// Delegates to FHIRId, which decides what counts as a new id.
		return new FHIRId(curaCase.getId()).isNewId();
	}
}
