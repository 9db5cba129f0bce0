package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraDiagnosisReasonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraWaitingPeriodDt;
import com.privivio.cura.services.api.resources.fhir.common.RequestStructuredAttachmentDataDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.RequestStructuredAttachmentData;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.RequestCitizenRepresentationType;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper around a CuraRequestFHIR resource that exposes its fields as plain Java values. The
 * resource travels as a FHIR "Basic" resource marked with FHIR_PROFILE. Every setter returns this
 * so calls can be chained.
 */
public class CuraRequest extends FhirWrapper<CuraRequestFHIR> {

	public static final String VS_TYPE = "http://curafhir.dk/vs/requestType";

	public static final String VS_STATUS = "http://curafhir.dk/vs/taskStatus";

	public static final String VS_CITIZENREPRESENTATIONTYPE = "http://curafhir.dk/vs/requestCitizenRepresentationType";

	public static final String VS_REASONCOMPLETED = "http://curafhir.dk/vs/reasonCompleted";

	public CuraRequest() {
		this(null);
	}

	public CuraRequest(CuraRequestFHIR _fhir) {
		// A null argument yields a fresh, empty resource, so the wrapper never holds a null fhir
		// object and the getters below can call through it directly.
		super(_fhir == null ? new CuraRequestFHIR() : _fhir);
		// This runs after super(...) so that fhir is already assigned when the profile is checked
		// or added.
		registerProfile();
	}

	// Adds the main profile when none is set; otherwise it must already be among the profiles.
	private void registerProfile() {
                // Profiles are compared as plain strings, so the match against getFhirProfile() is
                // exact and case-sensitive.
                List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).
                        collect(Collectors.toList());
                
                // A resource with no profile at all is claimed for this wrapper by adding the main
                // profile, so new CuraRequest() always carries FHIR_PROFILE.
                if (profiles.isEmpty()) {
                    fhir.getMeta().addProfile(getFhirProfile());
                } else if (!profiles.contains(getFhirProfile())) {
                    // Wrapping a resource whose profiles are set but do not include FHIR_PROFILE
                    // fails right away. This stops a different Basic-based resource from being
                    // read as a request.
                    throw new IllegalStateException("Main profile not among profiles " + profiles);
                }
	}

	@Override
	public Reference<CuraRequest> getReference() {
		return new Reference<CuraRequest>(this);
	}

	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	public RequestType getType() {
		// An empty code is reported as null rather than being passed to getValueAsEnum, so callers
		// see "not set" as null.
		if (fhir._getType().isEmpty()) {
			return null;
		}
		return fhir._getType().getValueAsEnum();
	}

	public CuraRequest setType(RequestType _val) {
		// Passing null clears the field. Any other value is bound to RequestType.VALUESET_BINDER
		// so it is written as a code from that value set.
		fhir._setType(_val == null ? null : new BoundCodeDt<RequestType>(RequestType.VALUESET_BINDER, _val));
		return this;
	}

	public Date getRequestDate() {
		// There is no empty check here, so an unset date comes back as whatever getValue() returns
		// for an empty DateTimeDt.
		return fhir._getRequestDate().getValue();
	}

	public CuraRequest setRequestDate(Date _val) {
		// Passing null clears the request date instead of storing an empty DateTimeDt.
		fhir._setRequestDate(_val == null ? null : new DateTimeDt(_val));
		return this;
	}

	public Date getEndDate() {
		return fhir._getEndDate().getValue();
	}

	public CuraRequest setEndDate(Date _val) {
		fhir._setEndDate(_val == null ? null : new DateTimeDt(_val));
		return this;
	}

	public TaskStatus getStatus() {
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		return fhir._getStatus().getValueAsEnum();
	}

	public CuraRequest setStatus(TaskStatus _val) {
		// Passing null clears the status. Any other value is encoded through
		// TaskStatus.VALUESET_BINDER.
		fhir._setStatus(_val == null ? null : new BoundCodeDt<TaskStatus>(TaskStatus.VALUESET_BINDER, _val));
		return this;
	}

	public Reference getRequester() {
            // This always returns a new Reference wrapper, even when no requester is set, so test
            // the wrapper's content rather than comparing it with null.
            return new Reference(fhir._getRequester());
	}

	public CuraRequest setRequesterAsPractitioner(Reference<CuraPractitioner> _val) {
		// setRequesterAsPractitioner, setRequesterAsExternalOrganization and setRequester all
		// write the same requester field. The typed variants only narrow the accepted type at
		// compile time, and the last call wins.
		fhir._setRequester(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraRequest setRequesterAsExternalOrganization(Reference<CuraExternalOrganization> _val) {
		fhir._setRequester(_val == null ? null : _val.getBaseDt());
		return this;
	}

        public CuraRequest setRequester(Reference _val) {
		fhir._setRequester(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public Coding getReferredFrom() {
                // A new Coding wrapper is returned on every call, whether or not referredFrom is
                // set.
                return new Coding(fhir._getReferredFrom());

	}

	public CuraRequest setReferredFrom(Coding _val) {
		// Passing null clears referredFrom. Otherwise the Coding's underlying CodingDt is stored.
		fhir._setReferredFrom(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public String getContactInformation() {
		return fhir._getContactInformation().getValue();
	}

	public CuraRequest setContactInformation(String _val) {
		fhir._setContactInformation(_val == null ? null : new StringDt(_val));
		return this;
	}

	public Boolean getCitizenComplies() {
		// Boolean fields are three-state: true, false, or unset.
		return fhir._getCitizenComplies().getValue();
	}

	public CuraRequest setCitizenComplies(Boolean _val) {
		// Passing null clears the flag instead of storing false.
		fhir._setCitizenComplies(_val == null ? null : new BooleanDt(_val));
		return this;
	}

	public Boolean getCitizenInformed() {
		return fhir._getCitizenInformed().getValue();
	}

	public CuraRequest setCitizenInformed(Boolean _val) {
		fhir._setCitizenInformed(_val == null ? null : new BooleanDt(_val));
		return this;
	}

	public String getComment() {
		return fhir._getComment().getValue();
	}

	public CuraRequest setComment(String _val) {
		fhir._setComment(_val == null ? null : new StringDt(_val));
		return this;
	}

	public String getReason() {
		return fhir._getReason().getValue();
	}

	public CuraRequest setReason(String _val) {
		fhir._setReason(_val == null ? null : new StringDt(_val));
		return this;
	}

	/**
	 * An empty code is reported as null, the same way as getType and getStatus.
	 */
	public ReasonCompleted getReasonCompleted() {
		if (fhir._getReasonCompleted().isEmpty()) {
			return null;
		}
		return fhir._getReasonCompleted().getValueAsEnum();
	}

	public CuraRequest setReasonCompleted(ReasonCompleted _val) {
		// Passing null clears the value. Any other value is encoded through
		// ReasonCompleted.VALUESET_BINDER.
		fhir._setReasonCompleted(_val == null ? null : new BoundCodeDt<ReasonCompleted>(ReasonCompleted.VALUESET_BINDER, _val));
		return this;
	}

	public Reference<CuraPractitioner> getPractitionerOwner() {
                // A new Reference is returned on every call, so the result is never null.
                return new Reference<CuraPractitioner>(fhir._getPractitionerOwner());
	}

	public CuraRequest setPractitionerOwner(Reference<CuraPractitioner> _val) {
		fhir._setPractitionerOwner(_val == null ? null : _val.getBaseDt());
		return this;
	}

	/**
	 * This builds a new list on each call and returns it read-only. Adding to or removing from the
	 * result does not change the resource; use setWaitingPeriods or addWaitingPeriod for that.
	 */
	public List<CuraWaitingPeriod> getWaitingPeriods() {
		List<CuraWaitingPeriodDt> _vals = fhir._getWaitingPeriod();
		List<CuraWaitingPeriod> _retVals = new ArrayList<CuraWaitingPeriod>();
		for (CuraWaitingPeriodDt _val : _vals) {
			// Null entries in the stored list are kept as null entries, so positions match the
			// resource.
			_retVals.add(_val == null ? null : new CuraWaitingPeriod(_val));
		}
		return Collections.unmodifiableList(_retVals);
	}

	public CuraRequest setWaitingPeriods(List<CuraWaitingPeriod> _vals) {
		// A null list is passed straight to the resource setter. An empty list instead stores an
		// empty list.
		if (_vals == null) {
			fhir._setWaitingPeriod(null);
			return this;
		}
		List<CuraWaitingPeriodDt> _newVals = new ArrayList<CuraWaitingPeriodDt>();
		for (CuraWaitingPeriod _val : _vals) {
			// Null elements are kept as null entries rather than skipped.
			_newVals.add(_val == null ? null : _val.getBaseDt());
		}
		fhir._setWaitingPeriod(_newVals);
		return this;
	}

	public CuraRequest addWaitingPeriod(CuraWaitingPeriod _val) {
		// This appends to the list that _getWaitingPeriod() returns. It does not go through a
		// copy, unlike getWaitingPeriods().
		fhir._getWaitingPeriod().add(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraWaitingPeriod addWaitingPeriod() {
		// The new element is added first and then returned, so the caller fills it in after it is
		// already attached to the request.
		CuraWaitingPeriod _val = new CuraWaitingPeriod();
		addWaitingPeriod(_val);
		return _val;
	}

	public Reference<CuraCitizen> getCitizen() {
                // The citizen is stored in the resource's "for" field. That is why the search
                // parameter and the include use "for" and not "citizen".
                return new Reference<CuraCitizen>(fhir._getFor());
	}

	public CuraRequest setCitizen(Reference<CuraCitizen> _val) {
		fhir._setFor(_val == null ? null : _val.getBaseDt());
		return this;
	}

	/**
	 * This returns a read-only snapshot in the same way as getWaitingPeriods.
	 */
	public List<CuraDiagnosisReason> getDiagnoses() {
		List<CuraDiagnosisReasonDt> _vals = fhir._getDiagnoses();
		List<CuraDiagnosisReason> _retVals = new ArrayList<CuraDiagnosisReason>();
		for (CuraDiagnosisReasonDt _val : _vals) {
			_retVals.add(_val == null ? null : new CuraDiagnosisReason(_val));
		}
		return Collections.unmodifiableList(_retVals);
	}

	/**
	 * A null list clears the field, and null elements are kept as null entries.
	 */
	public CuraRequest setDiagnoses(List<CuraDiagnosisReason> _vals) {
		if (_vals == null) {
			fhir._setDiagnoses(null);
			return this;
		}
		List<CuraDiagnosisReasonDt> _newVals = new ArrayList<CuraDiagnosisReasonDt>();
		for (CuraDiagnosisReason _val : _vals) {
			_newVals.add(_val == null ? null : _val.getBaseDt());
		}
		fhir._setDiagnoses(_newVals);
		return this;
	}

	public CuraRequest addDiagnoses(CuraDiagnosisReason _val) {
		// This appends to the list that _getDiagnoses() returns, so the change reaches the
		// resource.
		fhir._getDiagnoses().add(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraDiagnosisReason addDiagnoses() {
		CuraDiagnosisReason _val = new CuraDiagnosisReason();
		addDiagnoses(_val);
		return _val;
	}

	/**
	 * This returns a read-only snapshot. Each CodingDt is wrapped in a new Coding.
	 */
	public List<Coding> getActivities() {
		List<CodingDt> _vals = fhir._getActivities();
		List<Coding> _retVals = new ArrayList<Coding>();
		for (CodingDt _val : _vals) {
			_retVals.add(_val == null ? null : new Coding(_val));
		}
		return Collections.unmodifiableList(_retVals);
	}

	/**
	 * A null list clears the field, and null elements are kept as null entries.
	 */
	public CuraRequest setActivities(List<Coding> _vals) {
		if (_vals == null) {
			fhir._setActivities(null);
			return this;
		}
		List<CodingDt> _newVals = new ArrayList<CodingDt>();
		for (Coding _val : _vals) {
			_newVals.add(_val == null ? null : _val.getBaseDt());
		}
		fhir._setActivities(_newVals);
		return this;
	}

	public CuraRequest addActivities(Coding _val) {
		fhir._getActivities().add(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public Coding addActivities() {
		Coding _val = new Coding();
		addActivities(_val);
		return _val;
	}

	/**
	 * This reads the "conditions" field. The "es" ending exists only in the Java method name.
	 */
	public List<Coding> getConditionses() {
		List<CodingDt> _vals = fhir._getConditions();
		List<Coding> _retVals = new ArrayList<Coding>();
		for (CodingDt _val : _vals) {
			_retVals.add(_val == null ? null : new Coding(_val));
		}
		return Collections.unmodifiableList(_retVals);
	}

	/**
	 * This writes the "conditions" field. A null list clears it.
	 */
	public CuraRequest setConditionses(List<Coding> _vals) {
		if (_vals == null) {
			fhir._setConditions(null);
			return this;
		}
		List<CodingDt> _newVals = new ArrayList<CodingDt>();
		for (Coding _val : _vals) {
			_newVals.add(_val == null ? null : _val.getBaseDt());
		}
		fhir._setConditions(_newVals);
		return this;
	}

	public CuraRequest addConditions(Coding _val) {
		// This appends to the list that _getConditions() returns, so the change reaches the
		// resource.
		fhir._getConditions().add(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public Coding addConditions() {
		Coding _val = new Coding();
		addConditions(_val);
		return _val;
	}

	public Reference<CuraOrganization> getOrganizationOwner() {
                return new Reference<CuraOrganization>(fhir._getOrganizationOwner());
	}

	public CuraRequest setOrganizationOwner(Reference<CuraOrganization> _val) {
		fhir._setOrganizationOwner(_val == null ? null : _val.getBaseDt());
		return this;
	}

	/**
	 * Attachments are returned as the AttachmentDt objects themselves, not wrapped. Only the list
	 * is read-only; changing an element changes the resource.
	 */
	public List<AttachmentDt> getAttachments() {
		List<AttachmentDt> _vals = fhir._getAttachment();
		List<AttachmentDt> _retVals = new ArrayList<AttachmentDt>();
		for (AttachmentDt _val : _vals) {
			_retVals.add(_val == null ? null : _val);
		}
		return Collections.unmodifiableList(_retVals);
	}

	public CuraRequest setAttachments(List<AttachmentDt> _vals) {
		if (_vals == null) {
			fhir._setAttachment(null);
			return this;
		}
		List<AttachmentDt> _newVals = new ArrayList<AttachmentDt>();
		for (AttachmentDt _val : _vals) {
			// Elements, including nulls, are copied into the new list as given, with no
			// conversion.
			_newVals.add(_val);
		}
		fhir._setAttachment(_newVals);
		return this;
	}

	public CuraRequest addAttachment(AttachmentDt _val) {
		// The attachment is appended as given, so later changes to the same AttachmentDt object
		// show up in the resource.
		fhir._getAttachment().add(_val);
		return this;
	}

	public AttachmentDt addAttachment() {
		// The blank AttachmentDt is attached before it is returned, so filling it in afterwards
		// edits the stored attachment.
		AttachmentDt _val = new AttachmentDt();
		addAttachment(_val);
		return _val;
	}

	public Reference<FollowUpNote> getBasedOn() {
                // A new Reference is returned on every call, so the result is never null.
                return new Reference<FollowUpNote>(fhir._getBasedOn());
	}

	public CuraRequest setBasedOn(Reference<FollowUpNote> _val) {
		fhir._setBasedOn(_val == null ? null : _val.getBaseDt());
		return this;
	}

	/**
	 * This returns a read-only snapshot of the structured attachment data.
	 */
	public List<RequestStructuredAttachmentData> getAttachmentDatas() {
		List<RequestStructuredAttachmentDataDt> _vals = fhir._getAttachmentData();
		List<RequestStructuredAttachmentData> _retVals = new ArrayList<RequestStructuredAttachmentData>();
		for (RequestStructuredAttachmentDataDt _val : _vals) {
			_retVals.add(_val == null ? null : new RequestStructuredAttachmentData(_val));
		}
		return Collections.unmodifiableList(_retVals);
	}

	/**
	 * A null list clears the field, and null elements are kept as null entries.
	 */
	public CuraRequest setAttachmentDatas(List<RequestStructuredAttachmentData> _vals) {
		if (_vals == null) {
			fhir._setAttachmentData(null);
			return this;
		}
		List<RequestStructuredAttachmentDataDt> _newVals = new ArrayList<RequestStructuredAttachmentDataDt>();
		for (RequestStructuredAttachmentData _val : _vals) {
			_newVals.add(_val == null ? null : _val.getBaseDt());
		}
		fhir._setAttachmentData(_newVals);
		return this;
	}

	public CuraRequest addAttachmentData(RequestStructuredAttachmentData _val) {
		// This appends to the list that _getAttachmentData() returns, so the change reaches the
		// resource.
		fhir._getAttachmentData().add(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public RequestStructuredAttachmentData addAttachmentData() {
		RequestStructuredAttachmentData _val = new RequestStructuredAttachmentData();
		addAttachmentData(_val);
		return _val;
	}

	public Boolean getClearCase() {
		return fhir._getClearCase().getValue();
	}

	public CuraRequest setClearCase(Boolean _val) {
		fhir._setClearCase(_val == null ? null : new BooleanDt(_val));
		return this;
	}

	public Boolean getGuardianshipConsidered() {
		return fhir._getGuardianshipConsidered().getValue();
	}

	public CuraRequest setGuardianshipConsidered(Boolean _val) {
		fhir._setGuardianshipConsidered(_val == null ? null : new BooleanDt(_val));
		return this;
	}

	public Boolean getGuardianshipNeedExamination() {
		return fhir._getGuardianshipNeedExamination().getValue();
	}

	public CuraRequest setGuardianshipNeedExamination(Boolean _val) {
		fhir._setGuardianshipNeedExamination(_val == null ? null : new BooleanDt(_val));
		return this;
	}

	public Boolean getCitizenRightForRepresentation() {
		return fhir._getCitizenRightForRepresentation().getValue();
	}

	public CuraRequest setCitizenRightForRepresentation(Boolean _val) {
		fhir._setCitizenRightForRepresentation(_val == null ? null : new BooleanDt(_val));
		return this;
	}

	public Boolean getCitizenHasRepresentation() {
		return fhir._getCitizenHasRepresentation().getValue();
	}

	public CuraRequest setCitizenHasRepresentation(Boolean _val) {
		fhir._setCitizenHasRepresentation(_val == null ? null : new BooleanDt(_val));
		return this;
	}

	public Boolean getConsentConsidered() {
		return fhir._getConsentConsidered().getValue();
	}

	public CuraRequest setConsentConsidered(Boolean _val) {
		fhir._setConsentConsidered(_val == null ? null : new BooleanDt(_val));
		return this;
	}

	public Boolean getCitizenReceivedGuidance() {
		return fhir._getCitizenReceivedGuidance().getValue();
	}

	public CuraRequest setCitizenReceivedGuidance(Boolean _val) {
		fhir._setCitizenReceivedGuidance(_val == null ? null : new BooleanDt(_val));
		return this;
	}

	public Boolean getExecutiveMunicipalityConsidered() {
		return fhir._getExecutiveMunicipalityConsidered().getValue();
	}

	public CuraRequest setExecutiveMunicipalityConsidered(Boolean _val) {
		fhir._setExecutiveMunicipalityConsidered(_val == null ? null : new BooleanDt(_val));
		return this;
	}

	public Boolean getPaymentMunicipalityConsidered() {
		return fhir._getPaymentMunicipalityConsidered().getValue();
	}

	public CuraRequest setPaymentMunicipalityConsidered(Boolean _val) {
		fhir._setPaymentMunicipalityConsidered(_val == null ? null : new BooleanDt(_val));
		return this;
	}

	public String getMedicalDiagnosis() {
		return fhir._getMedicalDiagnosis().getValue();
	}

	public CuraRequest setMedicalDiagnosis(String _val) {
		fhir._setMedicalDiagnosis(_val == null ? null : new StringDt(_val));
		return this;
	}

	public String getCitizenWishes() {
		return fhir._getCitizenWishes().getValue();
	}

	public CuraRequest setCitizenWishes(String _val) {
		fhir._setCitizenWishes(_val == null ? null : new StringDt(_val));
		return this;
	}

	public String getPurpose() {
		return fhir._getPurpose().getValue();
	}

	public CuraRequest setPurpose(String _val) {
		fhir._setPurpose(_val == null ? null : new StringDt(_val));
		return this;
	}

	public String getAgreements() {
		return fhir._getAgreements().getValue();
	}

	public CuraRequest setAgreements(String _val) {
		fhir._setAgreements(_val == null ? null : new StringDt(_val));
		return this;
	}

	public String getPowerOfAttorney() {
		return fhir._getPowerOfAttorney().getValue();
	}

	public CuraRequest setPowerOfAttorney(String _val) {
		fhir._setPowerOfAttorney(_val == null ? null : new StringDt(_val));
		return this;
	}

	public String getGuidance() {
		return fhir._getGuidance().getValue();
	}

	public CuraRequest setGuidance(String _val) {
		fhir._setGuidance(_val == null ? null : new StringDt(_val));
		return this;
	}

	public String getMattersOfCollaboration() {
		return fhir._getMattersOfCollaboration().getValue();
	}

	public CuraRequest setMattersOfCollaboration(String _val) {
		fhir._setMattersOfCollaboration(_val == null ? null : new StringDt(_val));
		return this;
	}

	/**
	 * An empty code is reported as null.
	 */
	public RequestCitizenRepresentationType getCitizenRepresentationType() {
		if (fhir._getCitizenRepresentationType().isEmpty()) {
			return null;
		}
		return fhir._getCitizenRepresentationType().getValueAsEnum();
	}

	public CuraRequest setCitizenRepresentationType(RequestCitizenRepresentationType _val) {
		// Passing null clears the field. Any other value is encoded through
		// RequestCitizenRepresentationType.VALUESET_BINDER.
		fhir._setCitizenRepresentationType(_val == null ? null : new BoundCodeDt<RequestCitizenRepresentationType>(RequestCitizenRepresentationType.VALUESET_BINDER, _val));
		return this;
	}

	public String getRequests() {
		return fhir._getRequests().getValue();
	}

	public CuraRequest setRequests(String _val) {
		fhir._setRequests(_val == null ? null : new StringDt(_val));
		return this;
	}

	public String getRelevantInformation() {
		return fhir._getRelevantInformation().getValue();
	}

	public CuraRequest setRelevantInformation(String _val) {
		fhir._setRelevantInformation(_val == null ? null : new StringDt(_val));
		return this;
	}

	/**
	 * This returns the resource's own CodeableConceptDt and not a copy, so edits to the result
	 * change the request. There is no setter for code in this wrapper.
	 */
	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}

	public Reference getSubject() {
            // A new Reference is returned on every call, so the result is never null.
            return new Reference(fhir._getSubject());
	}


	/**
	 * Every setSubjectAs... method and setSubject write the same subject field. Each typed variant
	 * only restricts what the caller may pass, and the last call wins.
	 */
	public CuraRequest setSubjectAsClinicalEmail(Reference<CuraClinicalEmail> _val) {
		fhir._setSubject(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraRequest setSubjectAsReferral(Reference<CuraReferral> _val) {
		fhir._setSubject(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraRequest setSubjectAsRehabilitationPlan(Reference<CuraRehabilitationPlan> _val) {
		fhir._setSubject(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraRequest setSubjectAsNotificationOfAdmission(Reference<CuraNotificationOfAdmission> _val) {
		fhir._setSubject(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraRequest setSubjectAsNotificationOfDischarge(Reference<CuraNotificationOfDischarge> _val) {
		fhir._setSubject(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraRequest setSubjectAsNotificationOfEndedTreatment(Reference<CuraNotificationOfEndedTreatment> _val) {
		fhir._setSubject(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraRequest setSubjectAsProgressOfCarePlan(Reference<CuraProgressOfCarePlan> _val) {
		fhir._setSubject(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraRequest setSubjectAsReportOfDischarge(Reference<CuraReportOfDischarge> _val) {
		fhir._setSubject(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraRequest setSubjectAsMunicipalityReferral(Reference<CuraMunicipalityReferral> _val) {
		fhir._setSubject(_val == null ? null : _val.getBaseDt());
		return this;
	}

	public CuraRequest setSubjectAsBaseline(Reference<CuraBaseline> _val) {
		fhir._setSubject(_val == null ? null : _val.getBaseDt());
		return this;
	}

        /**
         * The untyped overload accepts any Reference, without the compile-time check of the
         * setSubjectAs... variants.
         */
        public CuraRequest setSubject(Reference _val) {
		fhir._setSubject(_val == null ? null : _val.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String code) {
		// Field values for a search code are looked up in the resource, which uses the SP_ names
		// below.
		return fhir.getFieldValuesForSearchParam(code);
	}

        /**
         * FHIR_ID names this resource type inside the system. FHIR_NAME is the FHIR resource type
         * it is stored as.
         */
        public static final String FHIR_ID = "CuraRequest";
	/**
	 * "Basic" is also the resource prefix in every search path and every Include below. Keep them
	 * in step if this value changes.
	 */
	public static final String FHIR_NAME = "Basic";

	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequest";
	
        /**
         * The FIELD_ constants are the field names inside the resource. Note that the citizen is
         * stored under "for".
         */
        public static final String FIELD_TYPE = "type";
        
        public static final String FIELD_REQUESTDATE = "requestDate";
        
        public static final String FIELD_ENDDATE = "endDate";
        
        public static final String FIELD_STATUS = "status";
        
        public static final String FIELD_REQUESTER = "requester";
        
        public static final String FIELD_REFERREDFROM = "referredFrom";
        
        public static final String FIELD_CONTACTINFORMATION = "contactInformation";
        
        public static final String FIELD_CITIZENCOMPLIES = "citizenComplies";
        
        public static final String FIELD_CITIZENINFORMED = "citizenInformed";
        
        public static final String FIELD_COMMENT = "comment";
        
        public static final String FIELD_REASON = "reason";
        
        public static final String FIELD_REASONCOMPLETED = "reasonCompleted";
        
        public static final String FIELD_PRACTITIONEROWNER = "practitionerOwner";
        
        public static final String FIELD_WAITINGPERIOD = "waitingPeriod";
        
        public static final String FIELD_FOR = "for";
        
        public static final String FIELD_DIAGNOSES = "diagnoses";
        
        public static final String FIELD_ACTIVITIES = "activities";
        
        public static final String FIELD_CONDITIONS = "conditions";
        
        public static final String FIELD_ORGANIZATIONOWNER = "organizationOwner";
        
        public static final String FIELD_ATTACHMENT = "attachment";
        
        public static final String FIELD_BASEDON = "basedOn";
        
        public static final String FIELD_ATTACHMENTDATA = "attachmentData";
        
        public static final String FIELD_CLEARCASE = "clearCase";
        
        public static final String FIELD_GUARDIANSHIPCONSIDERED = "guardianshipConsidered";
        
        public static final String FIELD_GUARDIANSHIPNEEDEXAMINATION = "guardianshipNeedExamination";
        
        public static final String FIELD_CITIZENRIGHTFORREPRESENTATION = "citizenRightForRepresentation";
        
        public static final String FIELD_CITIZENHASREPRESENTATION = "citizenHasRepresentation";
        
        public static final String FIELD_CONSENTCONSIDERED = "consentConsidered";
        
        public static final String FIELD_CITIZENRECEIVEDGUIDANCE = "citizenReceivedGuidance";
        
        public static final String FIELD_EXECUTIVEMUNICIPALITYCONSIDERED = "executiveMunicipalityConsidered";
        
        public static final String FIELD_PAYMENTMUNICIPALITYCONSIDERED = "paymentMunicipalityConsidered";
        
        public static final String FIELD_MEDICALDIAGNOSIS = "medicalDiagnosis";
        
        public static final String FIELD_CITIZENWISHES = "citizenWishes";
        
        public static final String FIELD_PURPOSE = "purpose";
        
        public static final String FIELD_AGREEMENTS = "agreements";
        
        public static final String FIELD_POWEROFATTORNEY = "powerOfAttorney";
        
        public static final String FIELD_GUIDANCE = "guidance";
        
        public static final String FIELD_MATTERSOFCOLLABORATION = "mattersOfCollaboration";
        
        public static final String FIELD_CITIZENREPRESENTATIONTYPE = "citizenRepresentationType";
        
        public static final String FIELD_REQUESTS = "requests";
        
        public static final String FIELD_RELEVANTINFORMATION = "relevantInformation";
        
        public static final String FIELD_CODE = "code";
        
        public static final String FIELD_SUBJECT = "subject";

	/**
	 * Search parameter constant for <b>code</b>
	 * <p>
	 * Path: <b>Basic.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code", path = "Basic.code")
	public static final String SP_CODE = "code";
	/**
	 * Search parameter constant for <b>code</b>
	 * <p>
	 * Path: <b>Basic.code</b>
	 * </p>
	 */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

	/**
	 * Search parameter constant for <b>code.coding</b>
	 * <p>
	 * Path: <b>Basic.code.coding</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	/**
	 * Search parameter constant for <b>code.coding</b>
	 * <p>
	 * Path: <b>Basic.code.coding</b>
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

	/**
	 * Search parameter constant for <b>code.coding.code</b>
	 * <p>
	 * Path: <b>Basic.code.coding.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	/**
	 * Search parameter constant for <b>code.coding.code</b>
	 * <p>
	 * Path: <b>Basic.code.coding.code</b>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

	/**
	 * Search parameter constant for <b>code.coding.display</b>
	 * <p>
	 * Path: <b>Basic.code.coding.display</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	/**
	 * Search parameter constant for <b>code.coding.display</b>
	 * <p>
	 * Path: <b>Basic.code.coding.display</b>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

	/**
	 * Search parameter constant for <b>code.coding.system</b>
	 * <p>
	 * Path: <b>Basic.code.coding.system</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	/**
	 * Search parameter constant for <b>code.coding.system</b>
	 * <p>
	 * Path: <b>Basic.code.coding.system</b>
	 * </p>
	 */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

	/**
	 * Search parameter constant for <b>code.coding.userSelected</b>
	 * <p>
	 * Path: <b>Basic.code.coding.userSelected</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	/**
	 * Search parameter constant for <b>code.coding.userSelected</b>
	 * <p>
	 * Path: <b>Basic.code.coding.userSelected</b>
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	/**
	 * Search parameter constant for <b>code.coding.version</b>
	 * <p>
	 * Path: <b>Basic.code.coding.version</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	/**
	 * Search parameter constant for <b>code.coding.version</b>
	 * <p>
	 * Path: <b>Basic.code.coding.version</b>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

	/**
	 * Search parameter constant for <b>code.text</b>
	 * <p>
	 * Path: <b>Basic.code.text</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	/**
	 * Search parameter constant for <b>code.text</b>
	 * <p>
	 * Path: <b>Basic.code.text</b>
	 * </p>
	 */
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/**
	 * Search parameter constant for <b>subject</b>
	 * <p>
	 * Path: <b>Basic.subject</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
	public static final String SP_SUBJECT = "subject";
	/**
	 * Search parameter constant for <b>subject</b>
	 * <p>
	 * Path: <b>Basic.subject</b>
	 * </p>
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

	/**
	 * Search parameter constant for <b>type</b>
	 * <p>
	 * Path: <b>Basic.type</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-type", path = "Basic.type")
	public static final String SP_TYPE = "type";
	/**
	 * Search parameter constant for <b>type</b>
	 * <p>
	 * Path: <b>Basic.type</b>
	 * </p>
	 */
	public static final StringClientParam TYPE = new StringClientParam(SP_TYPE);

	/**
	 * Search parameter constant for <b>requestDate</b>
	 * <p>
	 * Path: <b>Basic.requestDate</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-requestDate", path = "Basic.requestDate")
	public static final String SP_REQUESTDATE = "requestDate";
	/**
	 * Search parameter constant for <b>requestDate</b>
	 * <p>
	 * Path: <b>Basic.requestDate</b>
	 * </p>
	 */
	public static final DateClientParam REQUESTDATE = new DateClientParam(SP_REQUESTDATE);

	/**
	 * Search parameter constant for <b>endDate</b>
	 * <p>
	 * Path: <b>Basic.endDate</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-endDate", path = "Basic.endDate")
	public static final String SP_ENDDATE = "endDate";
	/**
	 * Search parameter constant for <b>endDate</b>
	 * <p>
	 * Path: <b>Basic.endDate</b>
	 * </p>
	 */
	public static final DateClientParam ENDDATE = new DateClientParam(SP_ENDDATE);

	/**
	 * Search parameter constant for <b>status</b>
	 * <p>
	 * Path: <b>Basic.status</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-status", path = "Basic.status")
	public static final String SP_STATUS = "status";
	/**
	 * Search parameter constant for <b>status</b>
	 * <p>
	 * Path: <b>Basic.status</b>
	 * </p>
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

	/**
	 * Search parameter constant for <b>contactInformation</b>
	 * <p>
	 * Path: <b>Basic.contactInformation</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-contactInformation", path = "Basic.contactInformation")
	public static final String SP_CONTACTINFORMATION = "contactInformation";
	/**
	 * Search parameter constant for <b>contactInformation</b>
	 * <p>
	 * Path: <b>Basic.contactInformation</b>
	 * </p>
	 */
	public static final StringClientParam CONTACTINFORMATION = new StringClientParam(SP_CONTACTINFORMATION);

	/**
	 * Search parameter constant for <b>citizenComplies</b>
	 * <p>
	 * Path: <b>Basic.citizenComplies</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-citizenComplies", path = "Basic.citizenComplies")
	public static final String SP_CITIZENCOMPLIES = "citizenComplies";
	/**
	 * Search parameter constant for <b>citizenComplies</b>
	 * <p>
	 * Path: <b>Basic.citizenComplies</b>
	 * </p>
	 */
	public static final TokenClientParam CITIZENCOMPLIES = new TokenClientParam(SP_CITIZENCOMPLIES);

	/**
	 * Search parameter constant for <b>citizenInformed</b>
	 * <p>
	 * Path: <b>Basic.citizenInformed</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-citizenInformed", path = "Basic.citizenInformed")
	public static final String SP_CITIZENINFORMED = "citizenInformed";
	/**
	 * Search parameter constant for <b>citizenInformed</b>
	 * <p>
	 * Path: <b>Basic.citizenInformed</b>
	 * </p>
	 */
	public static final TokenClientParam CITIZENINFORMED = new TokenClientParam(SP_CITIZENINFORMED);

	/**
	 * Search parameter constant for <b>comment</b>
	 * <p>
	 * Path: <b>Basic.comment</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-comment", path = "Basic.comment")
	public static final String SP_COMMENT = "comment";
	/**
	 * Search parameter constant for <b>comment</b>
	 * <p>
	 * Path: <b>Basic.comment</b>
	 * </p>
	 */
	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);

	/**
	 * Search parameter constant for <b>reason</b>
	 * <p>
	 * Path: <b>Basic.reason</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-reason", path = "Basic.reason")
	public static final String SP_REASON = "reason";
	/**
	 * Search parameter constant for <b>reason</b>
	 * <p>
	 * Path: <b>Basic.reason</b>
	 * </p>
	 */
	public static final StringClientParam REASON = new StringClientParam(SP_REASON);

	/**
	 * Search parameter constant for <b>reasonCompleted</b>
	 * <p>
	 * Path: <b>Basic.reasonCompleted</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-reasonCompleted", path = "Basic.reasonCompleted")
	public static final String SP_REASONCOMPLETED = "reasonCompleted";
	/**
	 * Search parameter constant for <b>reasonCompleted</b>
	 * <p>
	 * Path: <b>Basic.reasonCompleted</b>
	 * </p>
	 */
	public static final StringClientParam REASONCOMPLETED = new StringClientParam(SP_REASONCOMPLETED);

	/**
	 * Search parameter constant for <b>requester</b>
	 * <p>
	 * Path: <b>Basic.requester</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-requester", path = "Basic.requester")
	public static final String SP_REQUESTER = "requester";
	/**
	 * Search parameter constant for <b>requester</b>
	 * <p>
	 * Path: <b>Basic.requester</b>
	 * </p>
	 */
	public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(SP_REQUESTER);

	/**
	 * Search parameter constant for <b>referredFrom</b>
	 * <p>
	 * Path: <b>Basic.referredFrom</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-referredFrom", path = "Basic.referredFrom")
	public static final String SP_REFERREDFROM = "referredFrom";
	/**
	 * Search parameter constant for <b>referredFrom</b>
	 * <p>
	 * Path: <b>Basic.referredFrom</b>
	 * </p>
	 */
	public static final TokenClientParam REFERREDFROM = new TokenClientParam(SP_REFERREDFROM);

	/**
	 * Search parameter constant for <b>referredFrom.code</b>
	 * <p>
	 * Path: <b>Basic.referredFrom.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-referredFrom-code", path = "Basic.referredFrom.code")
	public static final String SP_REFERREDFROM_CODE = "referredFrom.code";
	/**
	 * Search parameter constant for <b>referredFrom.code</b>
	 * <p>
	 * Path: <b>Basic.referredFrom.code</b>
	 * </p>
	 */
	public static final StringClientParam REFERREDFROM_CODE = new StringClientParam(SP_REFERREDFROM_CODE);

	/**
	 * Search parameter constant for <b>referredFrom.display</b>
	 * <p>
	 * Path: <b>Basic.referredFrom.display</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-referredFrom-display", path = "Basic.referredFrom.display")
	public static final String SP_REFERREDFROM_DISPLAY = "referredFrom.display";
	/**
	 * Search parameter constant for <b>referredFrom.display</b>
	 * <p>
	 * Path: <b>Basic.referredFrom.display</b>
	 * </p>
	 */
	public static final StringClientParam REFERREDFROM_DISPLAY = new StringClientParam(SP_REFERREDFROM_DISPLAY);

	/**
	 * Search parameter constant for <b>referredFrom.system</b>
	 * <p>
	 * Path: <b>Basic.referredFrom.system</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-referredFrom-system", path = "Basic.referredFrom.system")
	public static final String SP_REFERREDFROM_SYSTEM = "referredFrom.system";
	/**
	 * Search parameter constant for <b>referredFrom.system</b>
	 * <p>
	 * Path: <b>Basic.referredFrom.system</b>
	 * </p>
	 */
	public static final UriClientParam REFERREDFROM_SYSTEM = new UriClientParam(SP_REFERREDFROM_SYSTEM);

	/**
	 * Search parameter constant for <b>referredFrom.userSelected</b>
	 * <p>
	 * Path: <b>Basic.referredFrom.userSelected</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-referredFrom-userSelected", path = "Basic.referredFrom.userSelected")
	public static final String SP_REFERREDFROM_USERSELECTED = "referredFrom.userSelected";
	/**
	 * Search parameter constant for <b>referredFrom.userSelected</b>
	 * <p>
	 * Path: <b>Basic.referredFrom.userSelected</b>
	 * </p>
	 */
	public static final TokenClientParam REFERREDFROM_USERSELECTED = new TokenClientParam(SP_REFERREDFROM_USERSELECTED);

	/**
	 * Search parameter constant for <b>referredFrom.version</b>
	 * <p>
	 * Path: <b>Basic.referredFrom.version</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-referredFrom-version", path = "Basic.referredFrom.version")
	public static final String SP_REFERREDFROM_VERSION = "referredFrom.version";
	/**
	 * Search parameter constant for <b>referredFrom.version</b>
	 * <p>
	 * Path: <b>Basic.referredFrom.version</b>
	 * </p>
	 */
	public static final StringClientParam REFERREDFROM_VERSION = new StringClientParam(SP_REFERREDFROM_VERSION);

	/**
	 * Search parameter constant for <b>citizenRepresentationType</b>
	 * <p>
	 * Path: <b>Basic.citizenRepresentationType</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-citizenRepresentationType", path = "Basic.citizenRepresentationType")
	public static final String SP_CITIZENREPRESENTATIONTYPE = "citizenRepresentationType";
	/**
	 * Search parameter constant for <b>citizenRepresentationType</b>
	 * <p>
	 * Path: <b>Basic.citizenRepresentationType</b>
	 * </p>
	 */
	public static final StringClientParam CITIZENREPRESENTATIONTYPE = new StringClientParam(SP_CITIZENREPRESENTATIONTYPE);

	/**
	 * Search parameter constant for <b>requests</b>
	 * <p>
	 * Path: <b>Basic.requests</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-requests", path = "Basic.requests")
	public static final String SP_REQUESTS = "requests";
	/**
	 * Search parameter constant for <b>requests</b>
	 * <p>
	 * Path: <b>Basic.requests</b>
	 * </p>
	 */
	public static final StringClientParam REQUESTS = new StringClientParam(SP_REQUESTS);

	/**
	 * Search parameter constant for <b>relevantInformation</b>
	 * <p>
	 * Path: <b>Basic.relevantInformation</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-relevantInformation", path = "Basic.relevantInformation")
	public static final String SP_RELEVANTINFORMATION = "relevantInformation";
	/**
	 * Search parameter constant for <b>relevantInformation</b>
	 * <p>
	 * Path: <b>Basic.relevantInformation</b>
	 * </p>
	 */
	public static final StringClientParam RELEVANTINFORMATION = new StringClientParam(SP_RELEVANTINFORMATION);

	/**
	 * Search parameter constant for <b>practitionerOwner</b>
	 * <p>
	 * Path: <b>Basic.practitionerOwner</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-practitionerOwner", path = "Basic.practitionerOwner")
	public static final String SP_PRACTITIONEROWNER = "practitionerOwner";
	/**
	 * Search parameter constant for <b>practitionerOwner</b>
	 * <p>
	 * Path: <b>Basic.practitionerOwner</b>
	 * </p>
	 */
	public static final FhirReferenceClientParam PRACTITIONEROWNER = new FhirReferenceClientParam(SP_PRACTITIONEROWNER);

	/**
	 * Search parameter constant for <b>waitingPeriod.period</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.period</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-waitingPeriod-period", path = "Basic.waitingPeriod.period")
	public static final String SP_WAITINGPERIOD_PERIOD = "waitingPeriod.period";
	/**
	 * Search parameter constant for <b>waitingPeriod.period</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.period</b>
	 * </p>
	 */
	public static final DateClientParam WAITINGPERIOD_PERIOD = new DateClientParam(SP_WAITINGPERIOD_PERIOD);

	/**
	 * Search parameter constant for <b>waitingPeriod-period-end</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.period.end</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-waitingPeriod-period-end", path = "Basic.waitingPeriod.period.end")
	public static final String SP_WAITINGPERIOD_PERIOD_END = "waitingPeriod-period-end";
	/**
	 * Search parameter constant for <b>waitingPeriod-period-end</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.period.end</b>
	 * </p>
	 */
	public static final DateClientParam WAITINGPERIOD_PERIOD_END = new DateClientParam(SP_WAITINGPERIOD_PERIOD_END);

	/**
	 * Search parameter constant for <b>waitingPeriod-period-start</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.period.start</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-waitingPeriod-period-start", path = "Basic.waitingPeriod.period.start")
	public static final String SP_WAITINGPERIOD_PERIOD_START = "waitingPeriod-period-start";
	/**
	 * Search parameter constant for <b>waitingPeriod-period-start</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.period.start</b>
	 * </p>
	 */
	public static final DateClientParam WAITINGPERIOD_PERIOD_START = new DateClientParam(SP_WAITINGPERIOD_PERIOD_START);

	/**
	 * Search parameter constant for <b>waitingPeriod.reason</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason", path = "Basic.waitingPeriod.reason")
	public static final String SP_WAITINGPERIOD_REASON = "waitingPeriod.reason";
	/**
	 * Search parameter constant for <b>waitingPeriod.reason</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason</b>
	 * </p>
	 */
	public static final TokenClientParam WAITINGPERIOD_REASON = new TokenClientParam(SP_WAITINGPERIOD_REASON);

	/**
	 * Search parameter constant for <b>waitingPeriod.reason.code</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason-code", path = "Basic.waitingPeriod.reason.code")
	public static final String SP_WAITINGPERIOD_REASON_CODE = "waitingPeriod.reason.code";
	/**
	 * Search parameter constant for <b>waitingPeriod.reason.code</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason.code</b>
	 * </p>
	 */
	public static final StringClientParam WAITINGPERIOD_REASON_CODE = new StringClientParam(SP_WAITINGPERIOD_REASON_CODE);

	/**
	 * Search parameter constant for <b>waitingPeriod.reason.display</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason.display</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason-display", path = "Basic.waitingPeriod.reason.display")
	public static final String SP_WAITINGPERIOD_REASON_DISPLAY = "waitingPeriod.reason.display";
	/**
	 * Search parameter constant for <b>waitingPeriod.reason.display</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason.display</b>
	 * </p>
	 */
	public static final StringClientParam WAITINGPERIOD_REASON_DISPLAY = new StringClientParam(SP_WAITINGPERIOD_REASON_DISPLAY);

	/**
	 * Search parameter constant for <b>waitingPeriod.reason.system</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason.system</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason-system", path = "Basic.waitingPeriod.reason.system")
	public static final String SP_WAITINGPERIOD_REASON_SYSTEM = "waitingPeriod.reason.system";
	/**
	 * Search parameter constant for <b>waitingPeriod.reason.system</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason.system</b>
	 * </p>
	 */
	public static final UriClientParam WAITINGPERIOD_REASON_SYSTEM = new UriClientParam(SP_WAITINGPERIOD_REASON_SYSTEM);

	/**
	 * Search parameter constant for <b>waitingPeriod.reason.userSelected</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason.userSelected</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason-userSelected", path = "Basic.waitingPeriod.reason.userSelected")
	public static final String SP_WAITINGPERIOD_REASON_USERSELECTED = "waitingPeriod.reason.userSelected";
	/**
	 * Search parameter constant for <b>waitingPeriod.reason.userSelected</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason.userSelected</b>
	 * </p>
	 */
	public static final TokenClientParam WAITINGPERIOD_REASON_USERSELECTED = new TokenClientParam(SP_WAITINGPERIOD_REASON_USERSELECTED);

	/**
	 * Search parameter constant for <b>waitingPeriod.reason.version</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason.version</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason-version", path = "Basic.waitingPeriod.reason.version")
	public static final String SP_WAITINGPERIOD_REASON_VERSION = "waitingPeriod.reason.version";
	/**
	 * Search parameter constant for <b>waitingPeriod.reason.version</b>
	 * <p>
	 * Path: <b>Basic.waitingPeriod.reason.version</b>
	 * </p>
	 */
	public static final StringClientParam WAITINGPERIOD_REASON_VERSION = new StringClientParam(SP_WAITINGPERIOD_REASON_VERSION);

	/**
	 * Search parameter constant for <b>for</b>
	 * <p>
	 * Path: <b>Basic.for</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-for", path = "Basic.for")
	public static final String SP_FOR = "for";
	/**
	 * Search parameter constant for <b>for</b>
	 * <p>
	 * Path: <b>Basic.for</b>
	 * </p>
	 */
	public static final FhirReferenceClientParam FOR = new FhirReferenceClientParam(SP_FOR);

	/**
	 * Search parameter constant for <b>diagnoses.code</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-code", path = "Basic.diagnoses.code")
	public static final String SP_DIAGNOSES_CODE = "diagnoses.code";
	/**
	 * Search parameter constant for <b>diagnoses.code</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code</b>
	 * </p>
	 */
	public static final TokenClientParam DIAGNOSES_CODE = new TokenClientParam(SP_DIAGNOSES_CODE);

	/**
	 * Search parameter constant for <b>diagnoses.code.coding</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding", path = "Basic.diagnoses.code.coding")
	public static final String SP_DIAGNOSES_CODE_CODING = "diagnoses.code.coding";
	/**
	 * Search parameter constant for <b>diagnoses.code.coding</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding</b>
	 * </p>
	 */
	public static final TokenClientParam DIAGNOSES_CODE_CODING = new TokenClientParam(SP_DIAGNOSES_CODE_CODING);

	/**
	 * Search parameter constant for <b>diagnoses.code.coding.code</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding-code", path = "Basic.diagnoses.code.coding.code")
	public static final String SP_DIAGNOSES_CODE_CODING_CODE = "diagnoses.code.coding.code";
	/**
	 * Search parameter constant for <b>diagnoses.code.coding.code</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding.code</b>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_CODE_CODING_CODE = new StringClientParam(SP_DIAGNOSES_CODE_CODING_CODE);

	/**
	 * Search parameter constant for <b>diagnoses.code.coding.display</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding.display</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding-display", path = "Basic.diagnoses.code.coding.display")
	public static final String SP_DIAGNOSES_CODE_CODING_DISPLAY = "diagnoses.code.coding.display";
	/**
	 * Search parameter constant for <b>diagnoses.code.coding.display</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding.display</b>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_CODE_CODING_DISPLAY = new StringClientParam(SP_DIAGNOSES_CODE_CODING_DISPLAY);

	/**
	 * Search parameter constant for <b>diagnoses.code.coding.system</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding.system</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding-system", path = "Basic.diagnoses.code.coding.system")
	public static final String SP_DIAGNOSES_CODE_CODING_SYSTEM = "diagnoses.code.coding.system";
	/**
	 * Search parameter constant for <b>diagnoses.code.coding.system</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding.system</b>
	 * </p>
	 */
	public static final UriClientParam DIAGNOSES_CODE_CODING_SYSTEM = new UriClientParam(SP_DIAGNOSES_CODE_CODING_SYSTEM);

	/**
	 * Search parameter constant for <b>diagnoses.code.coding.userSelected</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding.userSelected</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding-userSelected", path = "Basic.diagnoses.code.coding.userSelected")
	public static final String SP_DIAGNOSES_CODE_CODING_USERSELECTED = "diagnoses.code.coding.userSelected";
	/**
	 * Search parameter constant for <b>diagnoses.code.coding.userSelected</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding.userSelected</b>
	 * </p>
	 */
	public static final TokenClientParam DIAGNOSES_CODE_CODING_USERSELECTED = new TokenClientParam(SP_DIAGNOSES_CODE_CODING_USERSELECTED);

	/**
	 * Search parameter constant for <b>diagnoses.code.coding.version</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding.version</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding-version", path = "Basic.diagnoses.code.coding.version")
	public static final String SP_DIAGNOSES_CODE_CODING_VERSION = "diagnoses.code.coding.version";
	/**
	 * Search parameter constant for <b>diagnoses.code.coding.version</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.coding.version</b>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_CODE_CODING_VERSION = new StringClientParam(SP_DIAGNOSES_CODE_CODING_VERSION);

	/**
	 * Search parameter constant for <b>diagnoses.code.text</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.text</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-code-text", path = "Basic.diagnoses.code.text")
	public static final String SP_DIAGNOSES_CODE_TEXT = "diagnoses.code.text";
	/**
	 * Search parameter constant for <b>diagnoses.code.text</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.code.text</b>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_CODE_TEXT = new StringClientParam(SP_DIAGNOSES_CODE_TEXT);

	/**
	 * Search parameter constant for <b>diagnoses.source</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.source</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-source", path = "Basic.diagnoses.source")
	public static final String SP_DIAGNOSES_SOURCE = "diagnoses.source";
	/**
	 * Search parameter constant for <b>diagnoses.source</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.source</b>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_SOURCE = new StringClientParam(SP_DIAGNOSES_SOURCE);

	/**
	 * Search parameter constant for <b>diagnoses.status</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.status</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-status", path = "Basic.diagnoses.status")
	public static final String SP_DIAGNOSES_STATUS = "diagnoses.status";
	/**
	 * Search parameter constant for <b>diagnoses.status</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.status</b>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_STATUS = new StringClientParam(SP_DIAGNOSES_STATUS);

	/**
	 * Search parameter constant for <b>diagnoses.dateRecorded</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.dateRecorded</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-dateRecorded", path = "Basic.diagnoses.dateRecorded")
	public static final String SP_DIAGNOSES_DATERECORDED = "diagnoses.dateRecorded";
	/**
	 * Search parameter constant for <b>diagnoses.dateRecorded</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.dateRecorded</b>
	 * </p>
	 */
	public static final DateClientParam DIAGNOSES_DATERECORDED = new DateClientParam(SP_DIAGNOSES_DATERECORDED);

	/**
	 * Search parameter constant for <b>diagnoses.endDate</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.endDate</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-endDate", path = "Basic.diagnoses.endDate")
	public static final String SP_DIAGNOSES_ENDDATE = "diagnoses.endDate";
	/**
	 * Search parameter constant for <b>diagnoses.endDate</b>
	 * <p>
	 * Path: <b>Basic.diagnoses.endDate</b>
	 * </p>
	 */
	public static final DateClientParam DIAGNOSES_ENDDATE = new DateClientParam(SP_DIAGNOSES_ENDDATE);

	/**
	 * Search parameter constant for <b>activities</b>
	 * <p>
	 * Path: <b>Basic.activities</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-activities", path = "Basic.activities")
	public static final String SP_ACTIVITIES = "activities";
	/**
	 * Search parameter constant for <b>activities</b>
	 * <p>
	 * Path: <b>Basic.activities</b>
	 * </p>
	 */
	public static final TokenClientParam ACTIVITIES = new TokenClientParam(SP_ACTIVITIES);

	/**
	 * Search parameter constant for <b>activities.code</b>
	 * <p>
	 * Path: <b>Basic.activities.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-activities-code", path = "Basic.activities.code")
	public static final String SP_ACTIVITIES_CODE = "activities.code";
	/**
	 * Search parameter constant for <b>activities.code</b>
	 * <p>
	 * Path: <b>Basic.activities.code</b>
	 * </p>
	 */
	public static final StringClientParam ACTIVITIES_CODE = new StringClientParam(SP_ACTIVITIES_CODE);

	/**
	 * Search parameter constant for <b>activities.display</b>
	 * <p>
	 * Path: <b>Basic.activities.display</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-activities-display", path = "Basic.activities.display")
	public static final String SP_ACTIVITIES_DISPLAY = "activities.display";
	/**
	 * Search parameter constant for <b>activities.display</b>
	 * <p>
	 * Path: <b>Basic.activities.display</b>
	 * </p>
	 */
	public static final StringClientParam ACTIVITIES_DISPLAY = new StringClientParam(SP_ACTIVITIES_DISPLAY);

	/**
	 * Search parameter constant for <b>activities.system</b>
	 * <p>
	 * Path: <b>Basic.activities.system</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-activities-system", path = "Basic.activities.system")
	public static final String SP_ACTIVITIES_SYSTEM = "activities.system";
	/**
	 * Search parameter constant for <b>activities.system</b>
	 * <p>
	 * Path: <b>Basic.activities.system</b>
	 * </p>
	 */
	public static final UriClientParam ACTIVITIES_SYSTEM = new UriClientParam(SP_ACTIVITIES_SYSTEM);

	/**
	 * Search parameter constant for <b>activities.userSelected</b>
	 * <p>
	 * Path: <b>Basic.activities.userSelected</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-activities-userSelected", path = "Basic.activities.userSelected")
	public static final String SP_ACTIVITIES_USERSELECTED = "activities.userSelected";
	/**
	 * Search parameter constant for <b>activities.userSelected</b>
	 * <p>
	 * Path: <b>Basic.activities.userSelected</b>
	 * </p>
	 */
	public static final TokenClientParam ACTIVITIES_USERSELECTED = new TokenClientParam(SP_ACTIVITIES_USERSELECTED);

	/**
	 * Search parameter constant for <b>activities.version</b>
	 * <p>
	 * Path: <b>Basic.activities.version</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-activities-version", path = "Basic.activities.version")
	public static final String SP_ACTIVITIES_VERSION = "activities.version";
	/**
	 * Search parameter constant for <b>activities.version</b>
	 * <p>
	 * Path: <b>Basic.activities.version</b>
	 * </p>
	 */
	public static final StringClientParam ACTIVITIES_VERSION = new StringClientParam(SP_ACTIVITIES_VERSION);

	/**
	 * Search parameter constant for <b>conditions</b>
	 * <p>
	 * Path: <b>Basic.conditions</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-conditions", path = "Basic.conditions")
	public static final String SP_CONDITIONS = "conditions";
	/**
	 * Search parameter constant for <b>conditions</b>
	 * <p>
	 * Path: <b>Basic.conditions</b>
	 * </p>
	 */
	public static final TokenClientParam CONDITIONS = new TokenClientParam(SP_CONDITIONS);

	/**
	 * Search parameter constant for <b>conditions.code</b>
	 * <p>
	 * Path: <b>Basic.conditions.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-conditions-code", path = "Basic.conditions.code")
	public static final String SP_CONDITIONS_CODE = "conditions.code";
	/**
	 * Search parameter constant for <b>conditions.code</b>
	 * <p>
	 * Path: <b>Basic.conditions.code</b>
	 * </p>
	 */
	public static final StringClientParam CONDITIONS_CODE = new StringClientParam(SP_CONDITIONS_CODE);

	/**
	 * Search parameter constant for <b>conditions.display</b>
	 * <p>
	 * Path: <b>Basic.conditions.display</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-conditions-display", path = "Basic.conditions.display")
	public static final String SP_CONDITIONS_DISPLAY = "conditions.display";
	/**
	 * Search parameter constant for <b>conditions.display</b>
	 * <p>
	 * Path: <b>Basic.conditions.display</b>
	 * </p>
	 */
	public static final StringClientParam CONDITIONS_DISPLAY = new StringClientParam(SP_CONDITIONS_DISPLAY);

	/**
	 * Search parameter constant for <b>conditions.system</b>
	 * <p>
	 * Path: <b>Basic.conditions.system</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-conditions-system", path = "Basic.conditions.system")
	public static final String SP_CONDITIONS_SYSTEM = "conditions.system";
	/**
	 * Search parameter constant for <b>conditions.system</b>
	 * <p>
	 * Path: <b>Basic.conditions.system</b>
	 * </p>
	 */
	public static final UriClientParam CONDITIONS_SYSTEM = new UriClientParam(SP_CONDITIONS_SYSTEM);

	/**
	 * Search parameter constant for <b>conditions.userSelected</b>
	 * <p>
	 * Path: <b>Basic.conditions.userSelected</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-conditions-userSelected", path = "Basic.conditions.userSelected")
	public static final String SP_CONDITIONS_USERSELECTED = "conditions.userSelected";
	/**
	 * Search parameter constant for <b>conditions.userSelected</b>
	 * <p>
	 * Path: <b>Basic.conditions.userSelected</b>
	 * </p>
	 */
	public static final TokenClientParam CONDITIONS_USERSELECTED = new TokenClientParam(SP_CONDITIONS_USERSELECTED);

	/**
	 * Search parameter constant for <b>conditions.version</b>
	 * <p>
	 * Path: <b>Basic.conditions.version</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-conditions-version", path = "Basic.conditions.version")
	public static final String SP_CONDITIONS_VERSION = "conditions.version";
	/**
	 * Search parameter constant for <b>conditions.version</b>
	 * <p>
	 * Path: <b>Basic.conditions.version</b>
	 * </p>
	 */
	public static final StringClientParam CONDITIONS_VERSION = new StringClientParam(SP_CONDITIONS_VERSION);

	/**
	 * Search parameter constant for <b>organizationOwner</b>
	 * <p>
	 * Path: <b>Basic.organizationOwner</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-organizationOwner", path = "Basic.organizationOwner")
	public static final String SP_ORGANIZATIONOWNER = "organizationOwner";
	/**
	 * Search parameter constant for <b>organizationOwner</b>
	 * <p>
	 * Path: <b>Basic.organizationOwner</b>
	 * </p>
	 */
	public static final FhirReferenceClientParam ORGANIZATIONOWNER = new FhirReferenceClientParam(SP_ORGANIZATIONOWNER);

	/**
	 * Search parameter constant for <b>attachment</b>
	 * <p>
	 * Path: <b>Basic.attachment</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachment", path = "Basic.attachment")
	public static final String SP_ATTACHMENT = "attachment";
	/**
	 * Search parameter constant for <b>attachment</b>
	 * <p>
	 * Path: <b>Basic.attachment</b>
	 * </p>
	 */
	public static final TokenClientParam ATTACHMENT = new TokenClientParam(SP_ATTACHMENT);

	/**
	 * Search parameter constant for <b>attachment.contentType</b>
	 * <p>
	 * Path: <b>Basic.attachment.contentType</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachment-contentType", path = "Basic.attachment.contentType")
	public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
	/**
	 * Search parameter constant for <b>attachment.contentType</b>
	 * <p>
	 * Path: <b>Basic.attachment.contentType</b>
	 * </p>
	 */
	public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam(SP_ATTACHMENT_CONTENTTYPE);

	/**
	 * Search parameter constant for <b>attachment.creation</b>
	 * <p>
	 * Path: <b>Basic.attachment.creation</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachment-creation", path = "Basic.attachment.creation")
	public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
	/**
	 * Search parameter constant for <b>attachment.creation</b>
	 * <p>
	 * Path: <b>Basic.attachment.creation</b>
	 * </p>
	 */
	public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam(SP_ATTACHMENT_CREATION);

	/**
	 * Search parameter constant for <b>attachment.data</b>
	 * <p>
	 * Path: <b>Basic.attachment.data</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachment-data", path = "Basic.attachment.data")
	public static final String SP_ATTACHMENT_DATA = "attachment.data";
	/**
	 * Search parameter constant for <b>attachment.data</b>
	 * <p>
	 * Path: <b>Basic.attachment.data</b>
	 * </p>
	 */
	public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam(SP_ATTACHMENT_DATA);

	/**
	 * Search parameter constant for <b>attachment.hash</b>
	 * <p>
	 * Path: <b>Basic.attachment.hash</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachment-hash", path = "Basic.attachment.hash")
	public static final String SP_ATTACHMENT_HASH = "attachment.hash";
	/**
	 * Search parameter constant for <b>attachment.hash</b>
	 * <p>
	 * Path: <b>Basic.attachment.hash</b>
	 * </p>
	 */
	public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam(SP_ATTACHMENT_HASH);

	/**
	 * Search parameter constant for <b>attachment.language</b>
	 * <p>
	 * Path: <b>Basic.attachment.language</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachment-language", path = "Basic.attachment.language")
	public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
	/**
	 * Search parameter constant for <b>attachment.language</b>
	 * <p>
	 * Path: <b>Basic.attachment.language</b>
	 * </p>
	 */
	public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam(SP_ATTACHMENT_LANGUAGE);

	/**
	 * Search parameter constant for <b>attachment.size</b>
	 * <p>
	 * Path: <b>Basic.attachment.size</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachment-size", path = "Basic.attachment.size")
	public static final String SP_ATTACHMENT_SIZE = "attachment.size";
	/**
	 * Search parameter constant for <b>attachment.size</b>
	 * <p>
	 * Path: <b>Basic.attachment.size</b>
	 * </p>
	 */
	public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam(SP_ATTACHMENT_SIZE);

	/**
	 * Search parameter constant for <b>attachment.title</b>
	 * <p>
	 * Path: <b>Basic.attachment.title</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachment-title", path = "Basic.attachment.title")
	public static final String SP_ATTACHMENT_TITLE = "attachment.title";
	/**
	 * Search parameter constant for <b>attachment.title</b>
	 * <p>
	 * Path: <b>Basic.attachment.title</b>
	 * </p>
	 */
	public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam(SP_ATTACHMENT_TITLE);

	/**
	 * Search parameter constant for <b>attachment.url</b>
	 * <p>
	 * Path: <b>Basic.attachment.url</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachment-url", path = "Basic.attachment.url")
	public static final String SP_ATTACHMENT_URL = "attachment.url";
	/**
	 * Search parameter constant for <b>attachment.url</b>
	 * <p>
	 * Path: <b>Basic.attachment.url</b>
	 * </p>
	 */
	public static final UriClientParam ATTACHMENT_URL = new UriClientParam(SP_ATTACHMENT_URL);

	/**
	 * Search parameter constant for <b>basedOn</b>
	 * <p>
	 * Path: <b>Basic.basedOn</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-basedOn", path = "Basic.basedOn")
	public static final String SP_BASEDON = "basedOn";
	/**
	 * Search parameter constant for <b>basedOn</b>
	 * <p>
	 * Path: <b>Basic.basedOn</b>
	 * </p>
	 */
	public static final FhirReferenceClientParam BASEDON = new FhirReferenceClientParam(SP_BASEDON);

	/**
	 * Search parameter constant for <b>attachmentData.categoryCode</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachmentData-categoryCode", path = "Basic.attachmentData.categoryCode")
	public static final String SP_ATTACHMENTDATA_CATEGORYCODE = "attachmentData.categoryCode";
	/**
	 * Search parameter constant for <b>attachmentData.categoryCode</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode</b>
	 * </p>
	 */
	public static final TokenClientParam ATTACHMENTDATA_CATEGORYCODE = new TokenClientParam(SP_ATTACHMENTDATA_CATEGORYCODE);

	/**
	 * Search parameter constant for <b>attachmentData.categoryCode.code</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachmentData-categoryCode-code", path = "Basic.attachmentData.categoryCode.code")
	public static final String SP_ATTACHMENTDATA_CATEGORYCODE_CODE = "attachmentData.categoryCode.code";
	/**
	 * Search parameter constant for <b>attachmentData.categoryCode.code</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode.code</b>
	 * </p>
	 */
	public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_CODE = new StringClientParam(SP_ATTACHMENTDATA_CATEGORYCODE_CODE);

	/**
	 * Search parameter constant for <b>attachmentData.categoryCode.display</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode.display</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachmentData-categoryCode-display", path = "Basic.attachmentData.categoryCode.display")
	public static final String SP_ATTACHMENTDATA_CATEGORYCODE_DISPLAY = "attachmentData.categoryCode.display";
	/**
	 * Search parameter constant for <b>attachmentData.categoryCode.display</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode.display</b>
	 * </p>
	 */
	public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_DISPLAY = new StringClientParam(SP_ATTACHMENTDATA_CATEGORYCODE_DISPLAY);

	/**
	 * Search parameter constant for <b>attachmentData.categoryCode.system</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode.system</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachmentData-categoryCode-system", path = "Basic.attachmentData.categoryCode.system")
	public static final String SP_ATTACHMENTDATA_CATEGORYCODE_SYSTEM = "attachmentData.categoryCode.system";
	/**
	 * Search parameter constant for <b>attachmentData.categoryCode.system</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode.system</b>
	 * </p>
	 */
	public static final UriClientParam ATTACHMENTDATA_CATEGORYCODE_SYSTEM = new UriClientParam(SP_ATTACHMENTDATA_CATEGORYCODE_SYSTEM);

	/**
	 * Search parameter constant for <b>attachmentData.categoryCode.userSelected</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode.userSelected</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachmentData-categoryCode-userSelected", path = "Basic.attachmentData.categoryCode.userSelected")
	public static final String SP_ATTACHMENTDATA_CATEGORYCODE_USERSELECTED = "attachmentData.categoryCode.userSelected";
	/**
	 * Search parameter constant for <b>attachmentData.categoryCode.userSelected</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode.userSelected</b>
	 * </p>
	 */
	public static final TokenClientParam ATTACHMENTDATA_CATEGORYCODE_USERSELECTED = new TokenClientParam(SP_ATTACHMENTDATA_CATEGORYCODE_USERSELECTED);

	/**
	 * Search parameter constant for <b>attachmentData.categoryCode.version</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode.version</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachmentData-categoryCode-version", path = "Basic.attachmentData.categoryCode.version")
	public static final String SP_ATTACHMENTDATA_CATEGORYCODE_VERSION = "attachmentData.categoryCode.version";
	/**
	 * Search parameter constant for <b>attachmentData.categoryCode.version</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.categoryCode.version</b>
	 * </p>
	 */
	public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_VERSION = new StringClientParam(SP_ATTACHMENTDATA_CATEGORYCODE_VERSION);

	/**
	 * Search parameter constant for <b>attachmentData.url</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.url</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-attachmentData-url", path = "Basic.attachmentData.url")
	public static final String SP_ATTACHMENTDATA_URL = "attachmentData.url";
	/**
	 * Search parameter constant for <b>attachmentData.url</b>
	 * <p>
	 * Path: <b>Basic.attachmentData.url</b>
	 * </p>
	 */
	public static final UriClientParam ATTACHMENTDATA_URL = new UriClientParam(SP_ATTACHMENTDATA_URL);

	/**
	 * Search parameter constant for <b>clearCase</b>
	 * <p>
	 * Path: <b>Basic.clearCase</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-clearCase", path = "Basic.clearCase")
	public static final String SP_CLEARCASE = "clearCase";
	/**
	 * Search parameter constant for <b>clearCase</b>
	 * <p>
	 * Path: <b>Basic.clearCase</b>
	 * </p>
	 */
	public static final TokenClientParam CLEARCASE = new TokenClientParam(SP_CLEARCASE);

	/**
	 * Search parameter constant for <b>guardianshipConsidered</b>
	 * <p>
	 * Path: <b>Basic.guardianshipConsidered</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-guardianshipConsidered", path = "Basic.guardianshipConsidered")
	public static final String SP_GUARDIANSHIPCONSIDERED = "guardianshipConsidered";
	/**
	 * Search parameter constant for <b>guardianshipConsidered</b>
	 * <p>
	 * Path: <b>Basic.guardianshipConsidered</b>
	 * </p>
	 */
	public static final TokenClientParam GUARDIANSHIPCONSIDERED = new TokenClientParam(SP_GUARDIANSHIPCONSIDERED);

	/**
	 * Search parameter constant for <b>guardianshipNeedExamination</b>
	 * <p>
	 * Path: <b>Basic.guardianshipNeedExamination</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-guardianshipNeedExamination", path = "Basic.guardianshipNeedExamination")
	public static final String SP_GUARDIANSHIPNEEDEXAMINATION = "guardianshipNeedExamination";
	/**
	 * Search parameter constant for <b>guardianshipNeedExamination</b>
	 * <p>
	 * Path: <b>Basic.guardianshipNeedExamination</b>
	 * </p>
	 */
	public static final TokenClientParam GUARDIANSHIPNEEDEXAMINATION = new TokenClientParam(SP_GUARDIANSHIPNEEDEXAMINATION);

	/**
	 * Search parameter constant for <b>citizenRightForRepresentation</b>
	 * <p>
	 * Path: <b>Basic.citizenRightForRepresentation</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-citizenRightForRepresentation", path = "Basic.citizenRightForRepresentation")
	public static final String SP_CITIZENRIGHTFORREPRESENTATION = "citizenRightForRepresentation";
	/**
	 * Search parameter constant for <b>citizenRightForRepresentation</b>
	 * <p>
	 * Path: <b>Basic.citizenRightForRepresentation</b>
	 * </p>
	 */
	public static final TokenClientParam CITIZENRIGHTFORREPRESENTATION = new TokenClientParam(SP_CITIZENRIGHTFORREPRESENTATION);

	/**
	 * Search parameter constant for <b>citizenHasRepresentation</b>
	 * <p>
	 * Path: <b>Basic.citizenHasRepresentation</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-citizenHasRepresentation", path = "Basic.citizenHasRepresentation")
	public static final String SP_CITIZENHASREPRESENTATION = "citizenHasRepresentation";
	/**
	 * Search parameter constant for <b>citizenHasRepresentation</b>
	 * <p>
	 * Path: <b>Basic.citizenHasRepresentation</b>
	 * </p>
	 */
	public static final TokenClientParam CITIZENHASREPRESENTATION = new TokenClientParam(SP_CITIZENHASREPRESENTATION);

	/**
	 * Search parameter constant for <b>consentConsidered</b>
	 * <p>
	 * Path: <b>Basic.consentConsidered</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-consentConsidered", path = "Basic.consentConsidered")
	public static final String SP_CONSENTCONSIDERED = "consentConsidered";
	/**
	 * Search parameter constant for <b>consentConsidered</b>
	 * <p>
	 * Path: <b>Basic.consentConsidered</b>
	 * </p>
	 */
	public static final TokenClientParam CONSENTCONSIDERED = new TokenClientParam(SP_CONSENTCONSIDERED);

	/**
	 * Search parameter constant for <b>citizenReceivedGuidance</b>
	 * <p>
	 * Path: <b>Basic.citizenReceivedGuidance</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-citizenReceivedGuidance", path = "Basic.citizenReceivedGuidance")
	public static final String SP_CITIZENRECEIVEDGUIDANCE = "citizenReceivedGuidance";
	/**
	 * Search parameter constant for <b>citizenReceivedGuidance</b>
	 * <p>
	 * Path: <b>Basic.citizenReceivedGuidance</b>
	 * </p>
	 */
	public static final TokenClientParam CITIZENRECEIVEDGUIDANCE = new TokenClientParam(SP_CITIZENRECEIVEDGUIDANCE);

	/**
	 * Search parameter constant for <b>executiveMunicipalityConsidered</b>
	 * <p>
	 * Path: <b>Basic.executiveMunicipalityConsidered</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-executiveMunicipalityConsidered", path = "Basic.executiveMunicipalityConsidered")
	public static final String SP_EXECUTIVEMUNICIPALITYCONSIDERED = "executiveMunicipalityConsidered";
	/**
	 * Search parameter constant for <b>executiveMunicipalityConsidered</b>
	 * <p>
	 * Path: <b>Basic.executiveMunicipalityConsidered</b>
	 * </p>
	 */
	public static final TokenClientParam EXECUTIVEMUNICIPALITYCONSIDERED = new TokenClientParam(SP_EXECUTIVEMUNICIPALITYCONSIDERED);

	/**
	 * Search parameter constant for <b>paymentMunicipalityConsidered</b>
	 * <p>
	 * Path: <b>Basic.paymentMunicipalityConsidered</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-paymentMunicipalityConsidered", path = "Basic.paymentMunicipalityConsidered")
	public static final String SP_PAYMENTMUNICIPALITYCONSIDERED = "paymentMunicipalityConsidered";
	/**
	 * Search parameter constant for <b>paymentMunicipalityConsidered</b>
	 * <p>
	 * Path: <b>Basic.paymentMunicipalityConsidered</b>
	 * </p>
	 */
	public static final TokenClientParam PAYMENTMUNICIPALITYCONSIDERED = new TokenClientParam(SP_PAYMENTMUNICIPALITYCONSIDERED);

	/**
	 * Search parameter constant for <b>medicalDiagnosis</b>
	 * <p>
	 * Path: <b>Basic.medicalDiagnosis</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-medicalDiagnosis", path = "Basic.medicalDiagnosis")
	public static final String SP_MEDICALDIAGNOSIS = "medicalDiagnosis";
	/**
	 * Search parameter constant for <b>medicalDiagnosis</b>
	 * <p>
	 * Path: <b>Basic.medicalDiagnosis</b>
	 * </p>
	 */
	public static final StringClientParam MEDICALDIAGNOSIS = new StringClientParam(SP_MEDICALDIAGNOSIS);

	/**
	 * Search parameter constant for <b>citizenWishes</b>
	 * <p>
	 * Path: <b>Basic.citizenWishes</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-citizenWishes", path = "Basic.citizenWishes")
	public static final String SP_CITIZENWISHES = "citizenWishes";
	/**
	 * Search parameter constant for <b>citizenWishes</b>
	 * <p>
	 * Path: <b>Basic.citizenWishes</b>
	 * </p>
	 */
	public static final StringClientParam CITIZENWISHES = new StringClientParam(SP_CITIZENWISHES);

	/**
	 * Search parameter constant for <b>purpose</b>
	 * <p>
	 * Path: <b>Basic.purpose</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-purpose", path = "Basic.purpose")
	public static final String SP_PURPOSE = "purpose";
	/**
	 * Search parameter constant for <b>purpose</b>
	 * <p>
	 * Path: <b>Basic.purpose</b>
	 * </p>
	 */
	public static final StringClientParam PURPOSE = new StringClientParam(SP_PURPOSE);

	/**
	 * Search parameter constant for <b>agreements</b>
	 * <p>
	 * Path: <b>Basic.agreements</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-agreements", path = "Basic.agreements")
	public static final String SP_AGREEMENTS = "agreements";
	/**
	 * Search parameter constant for <b>agreements</b>
	 * <p>
	 * Path: <b>Basic.agreements</b>
	 * </p>
	 */
	public static final StringClientParam AGREEMENTS = new StringClientParam(SP_AGREEMENTS);

	/**
	 * Search parameter constant for <b>powerOfAttorney</b>
	 * <p>
	 * Path: <b>Basic.powerOfAttorney</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-powerOfAttorney", path = "Basic.powerOfAttorney")
	public static final String SP_POWEROFATTORNEY = "powerOfAttorney";
	/**
	 * Search parameter constant for <b>powerOfAttorney</b>
	 * <p>
	 * Path: <b>Basic.powerOfAttorney</b>
	 * </p>
	 */
	public static final StringClientParam POWEROFATTORNEY = new StringClientParam(SP_POWEROFATTORNEY);

	/**
	 * Search parameter constant for <b>guidance</b>
	 * <p>
	 * Path: <b>Basic.guidance</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-guidance", path = "Basic.guidance")
	public static final String SP_GUIDANCE = "guidance";
	/**
	 * Search parameter constant for <b>guidance</b>
	 * <p>
	 * Path: <b>Basic.guidance</b>
	 * </p>
	 */
	public static final StringClientParam GUIDANCE = new StringClientParam(SP_GUIDANCE);

	/**
	 * Search parameter constant for <b>mattersOfCollaboration</b>
	 * <p>
	 * Path: <b>Basic.mattersOfCollaboration</b>
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-mattersOfCollaboration", path = "Basic.mattersOfCollaboration")
	public static final String SP_MATTERSOFCOLLABORATION = "mattersOfCollaboration";
	/**
	 * Search parameter constant for <b>mattersOfCollaboration</b>
	 * <p>
	 * Path: <b>Basic.mattersOfCollaboration</b>
	 * </p>
	 */
	public static final StringClientParam MATTERSOFCOLLABORATION = new StringClientParam(SP_MATTERSOFCOLLABORATION);

        /**
         * The map is built on first use and then shared by all instances, since it is static.
         */
        private static Map<String, IParam> clientParamMap;
        
        private static void initClientParamMap() {
            // Each key is a search parameter name, and each value is the typed client parameter
            // used to build queries for it.
            clientParamMap = new HashMap<String, IParam>();
            
            // "_id" is the standard FHIR search on resource id and has no SP_ constant in this
            // class.
            clientParamMap.put("_id", RES_ID);
            clientParamMap.put(SP_TYPE, TYPE);
            clientParamMap.put(SP_REQUESTDATE, REQUESTDATE);
            clientParamMap.put(SP_ENDDATE, ENDDATE);
            clientParamMap.put(SP_STATUS, STATUS);
            clientParamMap.put(SP_REQUESTER, REQUESTER);
            clientParamMap.put(SP_REFERREDFROM, REFERREDFROM);
            clientParamMap.put(SP_REFERREDFROM_SYSTEM, REFERREDFROM_SYSTEM);
            clientParamMap.put(SP_REFERREDFROM_VERSION, REFERREDFROM_VERSION);
            clientParamMap.put(SP_REFERREDFROM_CODE, REFERREDFROM_CODE);
            clientParamMap.put(SP_REFERREDFROM_DISPLAY, REFERREDFROM_DISPLAY);
            clientParamMap.put(SP_REFERREDFROM_USERSELECTED, REFERREDFROM_USERSELECTED);
            clientParamMap.put(SP_CONTACTINFORMATION, CONTACTINFORMATION);
            clientParamMap.put(SP_CITIZENCOMPLIES, CITIZENCOMPLIES);
            clientParamMap.put(SP_CITIZENINFORMED, CITIZENINFORMED);
            clientParamMap.put(SP_COMMENT, COMMENT);
            clientParamMap.put(SP_REASON, REASON);
            clientParamMap.put(SP_REASONCOMPLETED, REASONCOMPLETED);
            clientParamMap.put(SP_PRACTITIONEROWNER, PRACTITIONEROWNER);
            clientParamMap.put(SP_WAITINGPERIOD_PERIOD, WAITINGPERIOD_PERIOD);
            clientParamMap.put(SP_WAITINGPERIOD_PERIOD_START, WAITINGPERIOD_PERIOD_START);
            // SP_WAITINGPERIOD_PERIOD_END and SP_WAITINGPERIOD_PERIOD_START use hyphens, not dots.
            // The keys are therefore "waitingPeriod-period-end" and "waitingPeriod-period-start".
            clientParamMap.put(SP_WAITINGPERIOD_PERIOD_END, WAITINGPERIOD_PERIOD_END);
            clientParamMap.put(SP_WAITINGPERIOD_REASON, WAITINGPERIOD_REASON);
            clientParamMap.put(SP_WAITINGPERIOD_REASON_SYSTEM, WAITINGPERIOD_REASON_SYSTEM);
            clientParamMap.put(SP_WAITINGPERIOD_REASON_VERSION, WAITINGPERIOD_REASON_VERSION);
            clientParamMap.put(SP_WAITINGPERIOD_REASON_CODE, WAITINGPERIOD_REASON_CODE);
            clientParamMap.put(SP_WAITINGPERIOD_REASON_DISPLAY, WAITINGPERIOD_REASON_DISPLAY);
            clientParamMap.put(SP_WAITINGPERIOD_REASON_USERSELECTED, WAITINGPERIOD_REASON_USERSELECTED);
            clientParamMap.put(SP_FOR, FOR);
            clientParamMap.put(SP_DIAGNOSES_CODE, DIAGNOSES_CODE);
            clientParamMap.put(SP_DIAGNOSES_CODE_CODING, DIAGNOSES_CODE_CODING);
            clientParamMap.put(SP_DIAGNOSES_CODE_CODING_SYSTEM, DIAGNOSES_CODE_CODING_SYSTEM);
            clientParamMap.put(SP_DIAGNOSES_CODE_CODING_VERSION, DIAGNOSES_CODE_CODING_VERSION);
            clientParamMap.put(SP_DIAGNOSES_CODE_CODING_CODE, DIAGNOSES_CODE_CODING_CODE);
            clientParamMap.put(SP_DIAGNOSES_CODE_CODING_DISPLAY, DIAGNOSES_CODE_CODING_DISPLAY);
            clientParamMap.put(SP_DIAGNOSES_CODE_CODING_USERSELECTED, DIAGNOSES_CODE_CODING_USERSELECTED);
            clientParamMap.put(SP_DIAGNOSES_CODE_TEXT, DIAGNOSES_CODE_TEXT);
            clientParamMap.put(SP_DIAGNOSES_SOURCE, DIAGNOSES_SOURCE);
            clientParamMap.put(SP_DIAGNOSES_STATUS, DIAGNOSES_STATUS);
            clientParamMap.put(SP_DIAGNOSES_DATERECORDED, DIAGNOSES_DATERECORDED);
            clientParamMap.put(SP_DIAGNOSES_ENDDATE, DIAGNOSES_ENDDATE);
            clientParamMap.put(SP_ACTIVITIES, ACTIVITIES);
            clientParamMap.put(SP_ACTIVITIES_SYSTEM, ACTIVITIES_SYSTEM);
            clientParamMap.put(SP_ACTIVITIES_VERSION, ACTIVITIES_VERSION);
            clientParamMap.put(SP_ACTIVITIES_CODE, ACTIVITIES_CODE);
            clientParamMap.put(SP_ACTIVITIES_DISPLAY, ACTIVITIES_DISPLAY);
            clientParamMap.put(SP_ACTIVITIES_USERSELECTED, ACTIVITIES_USERSELECTED);
            clientParamMap.put(SP_CONDITIONS, CONDITIONS);
            clientParamMap.put(SP_CONDITIONS_SYSTEM, CONDITIONS_SYSTEM);
            clientParamMap.put(SP_CONDITIONS_VERSION, CONDITIONS_VERSION);
            clientParamMap.put(SP_CONDITIONS_CODE, CONDITIONS_CODE);
            clientParamMap.put(SP_CONDITIONS_DISPLAY, CONDITIONS_DISPLAY);
            clientParamMap.put(SP_CONDITIONS_USERSELECTED, CONDITIONS_USERSELECTED);
            clientParamMap.put(SP_ORGANIZATIONOWNER, ORGANIZATIONOWNER);
            clientParamMap.put(SP_ATTACHMENT, ATTACHMENT);
            clientParamMap.put(SP_ATTACHMENT_CONTENTTYPE, ATTACHMENT_CONTENTTYPE);
            clientParamMap.put(SP_ATTACHMENT_LANGUAGE, ATTACHMENT_LANGUAGE);
            clientParamMap.put(SP_ATTACHMENT_DATA, ATTACHMENT_DATA);
            clientParamMap.put(SP_ATTACHMENT_URL, ATTACHMENT_URL);
            clientParamMap.put(SP_ATTACHMENT_SIZE, ATTACHMENT_SIZE);
            clientParamMap.put(SP_ATTACHMENT_HASH, ATTACHMENT_HASH);
            clientParamMap.put(SP_ATTACHMENT_TITLE, ATTACHMENT_TITLE);
            clientParamMap.put(SP_ATTACHMENT_CREATION, ATTACHMENT_CREATION);
            clientParamMap.put(SP_BASEDON, BASEDON);
            clientParamMap.put(SP_ATTACHMENTDATA_URL, ATTACHMENTDATA_URL);
            clientParamMap.put(SP_ATTACHMENTDATA_CATEGORYCODE, ATTACHMENTDATA_CATEGORYCODE);
            clientParamMap.put(SP_ATTACHMENTDATA_CATEGORYCODE_SYSTEM, ATTACHMENTDATA_CATEGORYCODE_SYSTEM);
            clientParamMap.put(SP_ATTACHMENTDATA_CATEGORYCODE_VERSION, ATTACHMENTDATA_CATEGORYCODE_VERSION);
            clientParamMap.put(SP_ATTACHMENTDATA_CATEGORYCODE_CODE, ATTACHMENTDATA_CATEGORYCODE_CODE);
            clientParamMap.put(SP_ATTACHMENTDATA_CATEGORYCODE_DISPLAY, ATTACHMENTDATA_CATEGORYCODE_DISPLAY);
            clientParamMap.put(SP_ATTACHMENTDATA_CATEGORYCODE_USERSELECTED, ATTACHMENTDATA_CATEGORYCODE_USERSELECTED);
            clientParamMap.put(SP_CLEARCASE, CLEARCASE);
            clientParamMap.put(SP_GUARDIANSHIPCONSIDERED, GUARDIANSHIPCONSIDERED);
            clientParamMap.put(SP_GUARDIANSHIPNEEDEXAMINATION, GUARDIANSHIPNEEDEXAMINATION);
            clientParamMap.put(SP_CITIZENRIGHTFORREPRESENTATION, CITIZENRIGHTFORREPRESENTATION);
            clientParamMap.put(SP_CITIZENHASREPRESENTATION, CITIZENHASREPRESENTATION);
            clientParamMap.put(SP_CONSENTCONSIDERED, CONSENTCONSIDERED);
            clientParamMap.put(SP_CITIZENRECEIVEDGUIDANCE, CITIZENRECEIVEDGUIDANCE);
            clientParamMap.put(SP_EXECUTIVEMUNICIPALITYCONSIDERED, EXECUTIVEMUNICIPALITYCONSIDERED);
            clientParamMap.put(SP_PAYMENTMUNICIPALITYCONSIDERED, PAYMENTMUNICIPALITYCONSIDERED);
            clientParamMap.put(SP_MEDICALDIAGNOSIS, MEDICALDIAGNOSIS);
            clientParamMap.put(SP_CITIZENWISHES, CITIZENWISHES);
            clientParamMap.put(SP_PURPOSE, PURPOSE);
            clientParamMap.put(SP_AGREEMENTS, AGREEMENTS);
            clientParamMap.put(SP_POWEROFATTORNEY, POWEROFATTORNEY);
            clientParamMap.put(SP_GUIDANCE, GUIDANCE);
            clientParamMap.put(SP_MATTERSOFCOLLABORATION, MATTERSOFCOLLABORATION);
            clientParamMap.put(SP_CITIZENREPRESENTATIONTYPE, CITIZENREPRESENTATIONTYPE);
            clientParamMap.put(SP_REQUESTS, REQUESTS);
            clientParamMap.put(SP_RELEVANTINFORMATION, RELEVANTINFORMATION);
            clientParamMap.put(SP_CODE, CODE);
            clientParamMap.put(SP_CODE_CODING, CODE_CODING);
            clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
            clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
            clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
            clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
            clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
            clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
            clientParamMap.put(SP_SUBJECT, SUBJECT);
            
        }
        
        public static synchronized Map<String, IParam> getClientParamMap() {
            // The map is built on the first call only. Later calls reuse it.
            if (clientParamMap == null) {
                initClientParamMap();
            }
            // Callers get a read-only view, so they cannot add or remove parameters in the shared
            // map.
            return Collections.unmodifiableMap(clientParamMap);
        }

        @Override
        public IParam getClientParam(String fhirName) {
            // An unknown name returns null rather than throwing. Example:
            // "waitingPeriod.period.end" gives null, because the key is spelled with hyphens.
            return getClientParamMap().get(fhirName);
        }

	/**
	 * These build include specs of the form "Basic:requester", which pull in the referenced
	 * resources along with search results.
	 */
	public static final Include INCLUDE_REQUESTER = new Include("Basic" + ":" + "requester");
	public static final Include INCLUDE_PRACTITIONEROWNER = new Include("Basic" + ":" + "practitionerOwner");
	/**
	 * The include uses the stored field name "for", the same as the FOR search parameter.
	 */
	public static final Include INCLUDE_FOR = new Include("Basic" + ":" + "for");
	public static final Include INCLUDE_ORGANIZATIONOWNER = new Include("Basic" + ":" + "organizationOwner");
	public static final Include INCLUDE_BASEDON = new Include("Basic" + ":" + "basedOn");
	public static final Include INCLUDE_SUBJECT = new Include("Basic" + ":" + "subject");

}
