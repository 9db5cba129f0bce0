/*
 * Wraps a MedComEmergencyMunicipalityReferralFHIR resource, whose FHIR type name is Communication,
 * in typed getters and chainable setters, and declares the search parameters that can query it.
 * Each accessor reads or writes the `fhir` object held by the FhirWrapper base, converting between
 * plain Java values or wrapper types and the underlying datatypes. Each setter hands null straight
 * to the matching _set method. Construction either wraps a given resource or creates an empty one,
 * then checks or adds the profile URI in its meta. The static part pairs each search string with a
 * HAPI client parameter in a lazily built map that getClientParam consults, adds Include constants
 * for referenced resources, and ends with a nested Payload wrapper.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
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
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.MedComEmergencyMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.fhir.common.EmergencyMunicipalityReferralAdditionalDiagnoseDt;
import com.privivio.cura.services.api.resources.fhir.common.EmergencyMunicipalityReferralRelativeDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.EmergencyMunicipalityReferralAdditionalDiagnose;
import com.privivio.cura.services.api.resources.wrapper.common.EmergencyMunicipalityReferralCitizenData;
import com.privivio.cura.services.api.resources.wrapper.common.EmergencyMunicipalityReferralRelative;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MedComEmergencyMunicipalityReferral extends FhirWrapper<MedComEmergencyMunicipalityReferralFHIR> implements IncomingCommunication {

	/**
	 * Returned by getFhirId. It is kept apart from FHIR_NAME, which is the resource type name used
	 * by getFhirName; the two values differ here, so code that needs the type name must not use
	 * this one.
	 */
	public static final String FHIR_ID = "MedComEmergencyMunicipalityReferral";
	/**
	 * registerProfile adds this URI to an empty meta profile list and otherwise requires it to be
	 * present. Changing the value means any stored resource whose meta lists only the old URI can
	 * no longer be wrapped, because construction then throws IllegalStateException.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedComEmergencyMunicipalityReferral";
	public static final String FHIR_NAME = "Communication";

	// FIELD NAMES
	public static final String FIELD_TOPICID = "topicID";
	/**
	 * Together with FIELD_TOPICID above, these name the resource's elements for use by other code;
	 * nothing inside this class reads them. The element that getCitizen and setCitizen work on is
	 * the one named by FIELD_SUBJECT, not a field called citizen.
	 */
	public static final String FIELD_SENDERDETAILS = "senderDetails";
	public static final String FIELD_CCSENDER = "ccSender";
	public static final String FIELD_CITIZENDATA = "citizenData";
	public static final String FIELD_REFERRALDIAGNOSE = "referralDiagnose";
	public static final String FIELD_ADDITIONALDIAGNOSE = "additionalDiagnose";
	public static final String FIELD_RELATIVE = "relative";
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	public static final String FIELD_ISFORWARDABLE = "isForwardable";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_PAYLOAD = "payload";
	/**
	 * The status element holds a code bound to the communication-status value set named by
	 * VS_STATUS; getStatus and setStatus convert between that code and CommunicationStatusEnum.
	 */
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_RECEIVED = "received";
	public static final String FIELD_SUBJECT = "subject";

	// VALUE SETS
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";

	/**
	 * Delegates with null so the one-argument constructor supplies a fresh, empty resource and
	 * then runs the same profile registration as for a wrapped one.
	 */
	public MedComEmergencyMunicipalityReferral() {
		this(null);
	}

	/**
	 * Wraps the given resource, or a new one when given null. Throws IllegalStateException from
	 * registerProfile when the resource already declares profiles and FHIR_PROFILE is not among
	 * them, so no wrapper of this class ever exists around a resource that claims only other
	 * profiles.
	 */
	public MedComEmergencyMunicipalityReferral(MedComEmergencyMunicipalityReferralFHIR fhir) {
		// The null check has to sit inside the super(...) argument, because Java allows no
		// statement before the superclass constructor call.
		super(fhir == null ? new MedComEmergencyMunicipalityReferralFHIR() : fhir);
		// Must run after super(...): registerProfile reads fhir.getMeta(), and the inherited field
		// is only set once the superclass constructor has finished.
		registerProfile();
	}

	/**
	 * Makes the meta profile list agree with this wrapper. An empty list gets the profile
	 * appended, a list that already contains it is left unchanged, and any other list is rejected.
	 * Examples: profiles [] becomes [FHIR_PROFILE]; [X, FHIR_PROFILE] stays as it is, since extra
	 * profiles are allowed; [X] throws IllegalStateException with the message "Main profile not
	 * among profiles [X]".
	 */
	private void registerProfile() {
		// Maps each profile datatype to its string value, so the contains check below compares URI
		// text instead of datatype objects.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(prof -> prof.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			// Uses getFhirProfile() rather than the constant, so the profile written is whatever
			// the runtime class reports.
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// Throwing here aborts construction, so the caller never receives a half-registered
			// wrapper; the resource's meta is not modified on this path.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * Returns a new Reference on every call, typed to this class, so it can be passed wherever a
	 * Reference<MedComEmergencyMunicipalityReferral> is expected; two calls give two distinct
	 * Reference objects built from the same wrapper.
	 */
	@Override
	public Reference<MedComEmergencyMunicipalityReferral> getReference() {
		return new Reference<MedComEmergencyMunicipalityReferral>(this);
	}

	/**
	 * The type name reported here and the FHIR_ID from getFhirId are different strings; callers
	 * that build resource URLs or search paths need this one.
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * registerProfile calls this method during construction, so its result is the profile that is
	 * added to an empty meta or required in a non-empty one.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * Reads topicID through _getTopicID() without a null check, so it requires that getter to
	 * return a datatype object even when the element is unset; for an unset StringDt getValue()
	 * yields null.
	 */
	@Override
	public String getTopicID() {
		return fhir._getTopicID().getValue();
	}

	/**
	 * Not an interface method, unlike the getter. A null argument clears the element by passing
	 * null to _setTopicID instead of wrapping null in a StringDt.
	 */
	public MedComEmergencyMunicipalityReferral setTopicID(String theValue) {
		fhir._setTopicID(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Builds a new CuraSenderDetails around the stored datatype on every call, so repeated calls
	 * return different wrapper objects for the same element.
	 */
	@Override
	public CuraSenderDetails getSenderDetails() {
		return new CuraSenderDetails(fhir._getSenderDetails());
	}

	/**
	 * Stores the wrapper's base datatype obtained through getBaseDt(), not the wrapper object;
	 * null clears the sender details.
	 */
	@Override
	public MedComEmergencyMunicipalityReferral setSenderDetails(CuraSenderDetails theValue) {
		fhir._setSenderDetails(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Typed as a reference to CuraExternalOrganization, like getSender, but reads the separate
	 * ccSender element. That element is searchable through CCSENDER, and INCLUDE_CCSENDER can
	 * bring the referenced resource into search results.
	 */
	public Reference<CuraExternalOrganization> getCcSender() {
		return new Reference<CuraExternalOrganization>(fhir._getCcSender());
	}

	/**
	 * Stores the reference's base datatype in ccSender; passing null removes the element instead
	 * of storing an empty reference.
	 */
	public MedComEmergencyMunicipalityReferral setCcSender(Reference<CuraExternalOrganization> theValue) {
		fhir._setCcSender(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Citizen data held inline in this resource, separate from the subject reference returned by
	 * getCitizen. Its name, address, telephone and e-mail parts are what the citizenData search
	 * parameters further down address.
	 */
	public EmergencyMunicipalityReferralCitizenData getCitizenData() {
		return new EmergencyMunicipalityReferralCitizenData(fhir._getCitizenData());
	}

	/**
	 * Replaces the whole inline citizen block with the wrapper's base datatype; null removes the
	 * block entirely.
	 */
	public MedComEmergencyMunicipalityReferral setCitizenData(EmergencyMunicipalityReferralCitizenData theValue) {
		fhir._setCitizenData(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Exposes the single referral diagnosis coding. Further diagnoses live in the separate
	 * repeating element handled by the additionalDiagnose methods below.
	 */
	public Coding getReferralDiagnose() {
		return new Coding(fhir._getReferralDiagnose());
	}

	public MedComEmergencyMunicipalityReferral setReferralDiagnose(Coding theValue) {
		fhir._setReferralDiagnose(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Builds a snapshot list: each stored datatype gets a new wrapper, null entries stay null at
	 * the same index, and the result is unmodifiable, so add or remove on it throws
	 * UnsupportedOperationException. To change which diagnoses are stored, use
	 * setAdditionalDiagnoses or addAdditionalDiagnose. Example: stored [d1, null, d2] gives
	 * [wrapper(d1), null, wrapper(d2)].
	 */
	public List<EmergencyMunicipalityReferralAdditionalDiagnose> getAdditionalDiagnoses() {
		// The list is iterated directly, so _getAdditionalDiagnose() must not return null; an
		// empty list simply yields an empty result.
		List<EmergencyMunicipalityReferralAdditionalDiagnoseDt> additionalDiags = fhir._getAdditionalDiagnose();
		List<EmergencyMunicipalityReferralAdditionalDiagnose> diags = new ArrayList<>();
		for (EmergencyMunicipalityReferralAdditionalDiagnoseDt diag : additionalDiags) {
			// Keeping nulls as nulls instead of skipping them means that index i in the result
			// always corresponds to index i in the stored list.
			diags.add(diag == null ? null : new EmergencyMunicipalityReferralAdditionalDiagnose(diag));
		}
		return Collections.unmodifiableList(diags);
	}

	/**
	 * Replaces the whole repeating element. With null, a null list is passed through; otherwise a
	 * new list of base datatypes is built in the caller's order, with null entries kept as null.
	 * Because the entries are copied into fhirDiags first, later changes to the caller's list do
	 * not reach the resource.
	 */
	public MedComEmergencyMunicipalityReferral setAdditionalDiagnoses(List<EmergencyMunicipalityReferralAdditionalDiagnose> diags) {
		if (diags == null) {
			// The cast makes the null argument bind to the List parameter type of
			// _setAdditionalDiagnose.
			fhir._setAdditionalDiagnose((List<EmergencyMunicipalityReferralAdditionalDiagnoseDt>) null);
		} else {
			List<EmergencyMunicipalityReferralAdditionalDiagnoseDt> fhirDiags = new ArrayList<EmergencyMunicipalityReferralAdditionalDiagnoseDt>();
			for (EmergencyMunicipalityReferralAdditionalDiagnose diag : diags) {
				// Null wrappers become null datatypes at the same position, the reverse of the
				// mapping done in getAdditionalDiagnoses.
				fhirDiags.add(diag == null ? null : diag.getBaseDt());
			}
			fhir._setAdditionalDiagnose(fhirDiags);
		}
		return this;
	}

	/**
	 * Appends to the list returned by _getAdditionalDiagnose() instead of building a new one as
	 * setAdditionalDiagnoses does, so existing entries stay. A null argument appends a null entry,
	 * which getAdditionalDiagnoses later returns as null. Nothing checks for duplicates, so adding
	 * the same diagnosis twice stores it twice.
	 */
	public MedComEmergencyMunicipalityReferral addAdditionalDiagnose(EmergencyMunicipalityReferralAdditionalDiagnose diag) {
		fhir._getAdditionalDiagnose().add(diag == null ? null : diag.getBaseDt());
		return this;
	}

	/**
	 * Convenience form: creates an empty diagnosis wrapper, appends it through the one-argument
	 * overload, and returns the wrapper for the caller to fill in.
	 */
	public EmergencyMunicipalityReferralAdditionalDiagnose addAdditionalDiagnose() {
		EmergencyMunicipalityReferralAdditionalDiagnose diag = new EmergencyMunicipalityReferralAdditionalDiagnose();
		// Goes through the one-argument overload so there is a single place that converts a
		// wrapper to its base datatype and appends it.
		addAdditionalDiagnose(diag);
		return diag;
	}

	/**
	 * Applies the same snapshot rules as getAdditionalDiagnoses to the relative element: a new
	 * wrapper per stored entry, nulls kept in place, and an unmodifiable result, so relatives are
	 * changed only through setRelatives or addRelative.
	 */
	public List<EmergencyMunicipalityReferralRelative> getRelatives() {
		List<EmergencyMunicipalityReferralRelativeDt> additionalDiags = fhir._getRelative();
		List<EmergencyMunicipalityReferralRelative> diags = new ArrayList<>();
		// The _getRelative() list must be non-null for this loop; an empty list gives an empty
		// result.
		for (EmergencyMunicipalityReferralRelativeDt diag : additionalDiags) {
			diags.add(diag == null ? null : new EmergencyMunicipalityReferralRelative(diag));
		}
		return Collections.unmodifiableList(diags);
	}

	/**
	 * Follows the same replacement rules as setAdditionalDiagnoses. Null clears the relatives
	 * through the List-typed _setRelative call; otherwise the given wrappers are converted into a
	 * new list in order, with nulls kept as nulls.
	 */
	public MedComEmergencyMunicipalityReferral setRelatives(List<EmergencyMunicipalityReferralRelative> diags) {
		if (diags == null) {
			fhir._setRelative((List<EmergencyMunicipalityReferralRelativeDt>) null);
		} else {
			List<EmergencyMunicipalityReferralRelativeDt> fhirDiags = new ArrayList<EmergencyMunicipalityReferralRelativeDt>();
			for (EmergencyMunicipalityReferralRelative diag : diags) {
				fhirDiags.add(diag == null ? null : diag.getBaseDt());
			}
			fhir._setRelative(fhirDiags);
		}
		return this;
	}

	/**
	 * Appends one relative and keeps the existing ones. A null argument is appended as a null
	 * entry and is not rejected.
	 */
	public MedComEmergencyMunicipalityReferral addRelative(EmergencyMunicipalityReferralRelative diag) {
		fhir._getRelative().add(diag == null ? null : diag.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty relative wrapper, appends it through
	 * addRelative(EmergencyMunicipalityReferralRelative), and returns it so the caller can
	 * populate it.
	 */
	public EmergencyMunicipalityReferralRelative addRelative() {
		EmergencyMunicipalityReferralRelative diag = new EmergencyMunicipalityReferralRelative();
		addRelative(diag);
		return diag;
	}

	/**
	 * Free-text status details, separate from the coded status returned by getStatus. It has the
	 * same non-null datatype precondition as getTopicID, and returns null when unset.
	 */
	public String getStatusDetails() {
		return fhir._getStatusDetails().getValue();
	}

	/**
	 * Null clears the details; any other string is wrapped in a new StringDt.
	 */
	public MedComEmergencyMunicipalityReferral setStatusDetails(String theValue) {
		fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Returns a Boolean object, so an unset flag comes back as null rather than false. A caller
	 * that unboxes the result into a boolean gets a NullPointerException in that case.
	 */
	public Boolean getIsForwardable() {
		return fhir._getIsForwardable().getValue();
	}

	/**
	 * Passing null clears the flag instead of storing false; setIsForwardable(false) stores an
	 * explicit false that a later getIsForwardable returns as Boolean.FALSE.
	 */
	public MedComEmergencyMunicipalityReferral setIsForwardable(Boolean theValue) {
		fhir._setIsForwardable(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Follows the same snapshot pattern as the list getters above: one new Identifier wrapper per
	 * stored IdentifierDt, nulls kept at their index, and an unmodifiable result.
	 */
	@Override
	public List<Identifier> getIdentifiers() {
		List<IdentifierDt> identifiers = fhir._getIdentifier();
		List<Identifier> ids = new ArrayList<>();
		for (IdentifierDt identifier : identifiers) {
			ids.add(identifier == null ? null : new Identifier(identifier));
		}
		return Collections.unmodifiableList(ids);
	}

	/**
	 * Replaces all identifiers. With null, the List-typed _setIdentifier receives null; otherwise
	 * it receives a new list of base datatypes in the given order, so later edits to the caller's
	 * list are not seen.
	 */
	@Override
	public MedComEmergencyMunicipalityReferral setIdentifiers(List<Identifier> ids) {
		if (ids == null) {
			fhir._setIdentifier((List<IdentifierDt>) null);
		} else {
			List<IdentifierDt> fhirIds = new ArrayList<IdentifierDt>();
			for (Identifier id : ids) {
				fhirIds.add(id == null ? null : id.getBaseDt());
			}
			fhir._setIdentifier(fhirIds);
		}
		return this;
	}

	/**
	 * Appends without removing existing identifiers. Nothing here checks for duplicates, so adding
	 * the same system and value twice stores two entries, and a null argument adds a null entry.
	 */
	@Override
	public MedComEmergencyMunicipalityReferral addIdentifier(Identifier id) {
		fhir._getIdentifier().add(id == null ? null : id.getBaseDt());
		return this;
	}

	/**
	 * This overload is not part of the overridden set. It creates an empty Identifier, appends it
	 * through addIdentifier(Identifier), and returns it for the caller to populate.
	 */
	public Identifier addIdentifier() {
		Identifier id = new Identifier();
		addIdentifier(id);
		return id;
	}

	/**
	 * Reads the sender element as a reference typed to CuraExternalOrganization. It is searchable
	 * through SENDER, and INCLUDE_SENDER can return the referenced resource together with the
	 * matches.
	 */
	@Override
	public Reference<CuraExternalOrganization> getSender() {
		return new Reference<CuraExternalOrganization>(fhir._getSender());
	}

	/**
	 * Stores the reference's base datatype; null clears the sender.
	 */
	@Override
	public MedComEmergencyMunicipalityReferral setSender(Reference<CuraExternalOrganization> theValue) {
		fhir._setSender(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Wraps the payload datatype in the nested Payload class, whose only accessor is the content
	 * string. The payload's search parameter is registered in the outer client parameter map under
	 * "payload.content".
	 */
	public Payload getPayload() {
		return new Payload(fhir._getPayload());
	}

	/**
	 * Stores the Payload's base datatype; null removes the payload element.
	 */
	public MedComEmergencyMunicipalityReferral setPayload(Payload theValue) {
		fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Checks isEmpty first and returns null for an unset status instead of calling getValueAsEnum;
	 * a set code is mapped to its CommunicationStatusEnum constant. _getStatus() is called twice,
	 * so both calls must return the same element.
	 */
	public CommunicationStatusEnum getStatus() {
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Wraps the enum constant in a BoundCodeDt that carries
	 * CommunicationStatusEnum.VALUESET_BINDER, which lets the datatype convert between the enum
	 * constant and its code string. Null clears the status.
	 */
	public MedComEmergencyMunicipalityReferral setStatus(CommunicationStatusEnum theValue) {
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Returns the java.util.Date held by the DateTimeDt. A Date has no precision or time-zone
	 * field, so neither survives the conversion; the result is null when sent is unset.
	 */
	@Override
	public Date getSent() {
		return fhir._getSent().getValue();
	}

	@Override
	public MedComEmergencyMunicipalityReferral setSent(Date theValue) {
		fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Uses the same conversion as getSent, applied to the received timestamp. Both timestamps are
	 * searchable as dates through SENT and RECEIVED.
	 */
	@Override
	public Date getReceived() {
		return fhir._getReceived().getValue();
	}

	@Override
	public MedComEmergencyMunicipalityReferral setReceived(Date theValue) {
		fhir._setReceived(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Reads the element named subject. That is why the search constants for the citizen are
	 * SP_SUBJECT and SUBJECT, and why INCLUDE_SUBJECT is the include that brings the referenced
	 * citizen into results.
	 */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	public MedComEmergencyMunicipalityReferral setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Delegates to the FHIR class without translating the parameter name, so the caller must pass
	 * the spelling that class expects. Dotted and dashed variants, such as those of the period
	 * parameters, are different strings.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	@SearchParamDefinition(name = "Communication-topicID", path = "Communication.topicID")
	public static final String SP_TOPICID = "topicID";
	@SearchParamDefinition(name = "Communication-senderDetails-name", path = "Communication.senderDetails.name")
	public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier", path = "Communication.senderDetails.identifier")
	public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-use", path = "Communication.senderDetails.identifier.use")
	public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type", path = "Communication.senderDetails.identifier.type")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding", path = "Communication.senderDetails.identifier.type.coding")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-system", path = "Communication.senderDetails.identifier.type.coding.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-version", path = "Communication.senderDetails.identifier.type.coding.version")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-code", path = "Communication.senderDetails.identifier.type.coding.code")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-display", path = "Communication.senderDetails.identifier.type.coding.display")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-userSelected", path = "Communication.senderDetails.identifier.type.coding.userSelected")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-text", path = "Communication.senderDetails.identifier.type.text")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-system", path = "Communication.senderDetails.identifier.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-value", path = "Communication.senderDetails.identifier.value")
	public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period", path = "Communication.senderDetails.identifier.period")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
	/**
	 * From here on, period start and end use dashes instead of dots in the query string
	 * (senderDetails-identifier-period-start), while the period parameter itself stays dotted.
	 * clientParamMap uses the same dashed keys, so a lookup with a dotted spelling returns null.
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-start", path = "Communication.senderDetails.identifier.period.start")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-end", path = "Communication.senderDetails.identifier.period.end")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-assigner", path = "Communication.senderDetails.identifier.assigner")
	public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
	/**
	 * ccSender is a reference element, so its client parameter is a FhirReferenceClientParam, and
	 * INCLUDE_CCSENDER lets a search return the referenced organization alongside the match.
	 */
	@SearchParamDefinition(name = "Communication-ccSender", path = "Communication.ccSender")
	public static final String SP_CCSENDER = "ccSender";
	@SearchParamDefinition(name = "Communication-citizenData-personTitle", path = "Communication.citizenData.personTitle")
	public static final String SP_CITIZENDATA_PERSONTITLE = "citizenData.personTitle";
	@SearchParamDefinition(name = "Communication-citizenData-personName", path = "Communication.citizenData.personName")
	public static final String SP_CITIZENDATA_PERSONNAME = "citizenData.personName";
	@SearchParamDefinition(name = "Communication-citizenData-personName-use", path = "Communication.citizenData.personName.use")
	public static final String SP_CITIZENDATA_PERSONNAME_USE = "citizenData.personName.use";
	@SearchParamDefinition(name = "Communication-citizenData-personName-text", path = "Communication.citizenData.personName.text")
	public static final String SP_CITIZENDATA_PERSONNAME_TEXT = "citizenData.personName.text";
	@SearchParamDefinition(name = "Communication-citizenData-personName-family", path = "Communication.citizenData.personName.family")
	public static final String SP_CITIZENDATA_PERSONNAME_FAMILY = "citizenData.personName.family";
	@SearchParamDefinition(name = "Communication-citizenData-personName-given", path = "Communication.citizenData.personName.given")
	public static final String SP_CITIZENDATA_PERSONNAME_GIVEN = "citizenData.personName.given";
	@SearchParamDefinition(name = "Communication-citizenData-personName-prefix", path = "Communication.citizenData.personName.prefix")
	public static final String SP_CITIZENDATA_PERSONNAME_PREFIX = "citizenData.personName.prefix";
	@SearchParamDefinition(name = "Communication-citizenData-personName-suffix", path = "Communication.citizenData.personName.suffix")
	public static final String SP_CITIZENDATA_PERSONNAME_SUFFIX = "citizenData.personName.suffix";
	@SearchParamDefinition(name = "Communication-citizenData-personName-period", path = "Communication.citizenData.personName.period")
	public static final String SP_CITIZENDATA_PERSONNAME_PERIOD = "citizenData.personName.period";
	@SearchParamDefinition(name = "Communication-citizenData-personName-period-start", path = "Communication.citizenData.personName.period.start")
	public static final String SP_CITIZENDATA_PERSONNAME_PERIOD_START = "citizenData-personName-period-start";
	@SearchParamDefinition(name = "Communication-citizenData-personName-period-end", path = "Communication.citizenData.personName.period.end")
	public static final String SP_CITIZENDATA_PERSONNAME_PERIOD_END = "citizenData-personName-period-end";
	/**
	 * citizenData.address itself is dotted, but each child of the address, from use through
	 * partOfMunicipality-userSelected, is spelled with dashes. The relative address block further
	 * down follows the same pattern.
	 */
	@SearchParamDefinition(name = "Communication-citizenData-address", path = "Communication.citizenData.address")
	public static final String SP_CITIZENDATA_ADDRESS = "citizenData.address";
	@SearchParamDefinition(name = "Communication-citizenData-address-use", path = "Communication.citizenData.address.use")
	public static final String SP_CITIZENDATA_ADDRESS_USE = "citizenData-address-use";
	@SearchParamDefinition(name = "Communication-citizenData-address-type", path = "Communication.citizenData.address.type")
	public static final String SP_CITIZENDATA_ADDRESS_TYPE = "citizenData-address-type";
	@SearchParamDefinition(name = "Communication-citizenData-address-text", path = "Communication.citizenData.address.text")
	public static final String SP_CITIZENDATA_ADDRESS_TEXT = "citizenData-address-text";
	@SearchParamDefinition(name = "Communication-citizenData-address-line", path = "Communication.citizenData.address.line")
	public static final String SP_CITIZENDATA_ADDRESS_LINE = "citizenData-address-line";
	@SearchParamDefinition(name = "Communication-citizenData-address-city", path = "Communication.citizenData.address.city")
	public static final String SP_CITIZENDATA_ADDRESS_CITY = "citizenData-address-city";
	@SearchParamDefinition(name = "Communication-citizenData-address-district", path = "Communication.citizenData.address.district")
	public static final String SP_CITIZENDATA_ADDRESS_DISTRICT = "citizenData-address-district";
	@SearchParamDefinition(name = "Communication-citizenData-address-state", path = "Communication.citizenData.address.state")
	public static final String SP_CITIZENDATA_ADDRESS_STATE = "citizenData-address-state";
	@SearchParamDefinition(name = "Communication-citizenData-address-postalCode", path = "Communication.citizenData.address.postalCode")
	public static final String SP_CITIZENDATA_ADDRESS_POSTALCODE = "citizenData-address-postalCode";
	@SearchParamDefinition(name = "Communication-citizenData-address-country", path = "Communication.citizenData.address.country")
	public static final String SP_CITIZENDATA_ADDRESS_COUNTRY = "citizenData-address-country";
	@SearchParamDefinition(name = "Communication-citizenData-address-period", path = "Communication.citizenData.address.period")
	public static final String SP_CITIZENDATA_ADDRESS_PERIOD = "citizenData-address-period";
	@SearchParamDefinition(name = "Communication-citizenData-address-period-start", path = "Communication.citizenData.address.period.start")
	public static final String SP_CITIZENDATA_ADDRESS_PERIOD_START = "citizenData-address-period-start";
	@SearchParamDefinition(name = "Communication-citizenData-address-period-end", path = "Communication.citizenData.address.period.end")
	public static final String SP_CITIZENDATA_ADDRESS_PERIOD_END = "citizenData-address-period-end";
	/**
	 * coLine, streetCode, municipalityCode and partOfMunicipality are not part of the standard
	 * FHIR Address datatype. Each of the three coded ones is searchable as a whole and through its
	 * system, version, code, display and userSelected parts.
	 */
	@SearchParamDefinition(name = "Communication-citizenData-address-coLine", path = "Communication.citizenData.address.coLine")
	public static final String SP_CITIZENDATA_ADDRESS_COLINE = "citizenData-address-coLine";
	@SearchParamDefinition(name = "Communication-citizenData-address-streetCode", path = "Communication.citizenData.address.streetCode")
	public static final String SP_CITIZENDATA_ADDRESS_STREETCODE = "citizenData-address-streetCode";
	@SearchParamDefinition(name = "Communication-citizenData-address-streetCode-system", path = "Communication.citizenData.address.streetCode.system")
	public static final String SP_CITIZENDATA_ADDRESS_STREETCODE_SYSTEM = "citizenData-address-streetCode-system";
	@SearchParamDefinition(name = "Communication-citizenData-address-streetCode-version", path = "Communication.citizenData.address.streetCode.version")
	public static final String SP_CITIZENDATA_ADDRESS_STREETCODE_VERSION = "citizenData-address-streetCode-version";
	@SearchParamDefinition(name = "Communication-citizenData-address-streetCode-code", path = "Communication.citizenData.address.streetCode.code")
	public static final String SP_CITIZENDATA_ADDRESS_STREETCODE_CODE = "citizenData-address-streetCode-code";
	@SearchParamDefinition(name = "Communication-citizenData-address-streetCode-display", path = "Communication.citizenData.address.streetCode.display")
	public static final String SP_CITIZENDATA_ADDRESS_STREETCODE_DISPLAY = "citizenData-address-streetCode-display";
	@SearchParamDefinition(name = "Communication-citizenData-address-streetCode-userSelected", path = "Communication.citizenData.address.streetCode.userSelected")
	public static final String SP_CITIZENDATA_ADDRESS_STREETCODE_USERSELECTED = "citizenData-address-streetCode-userSelected";
	@SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode", path = "Communication.citizenData.address.municipalityCode")
	public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE = "citizenData-address-municipalityCode";
	@SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode-system", path = "Communication.citizenData.address.municipalityCode.system")
	public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE_SYSTEM = "citizenData-address-municipalityCode-system";
	@SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode-version", path = "Communication.citizenData.address.municipalityCode.version")
	public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE_VERSION = "citizenData-address-municipalityCode-version";
	@SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode-code", path = "Communication.citizenData.address.municipalityCode.code")
	public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE_CODE = "citizenData-address-municipalityCode-code";
	@SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode-display", path = "Communication.citizenData.address.municipalityCode.display")
	public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE_DISPLAY = "citizenData-address-municipalityCode-display";
	@SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode-userSelected", path = "Communication.citizenData.address.municipalityCode.userSelected")
	public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "citizenData-address-municipalityCode-userSelected";
	@SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality", path = "Communication.citizenData.address.partOfMunicipality")
	public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY = "citizenData-address-partOfMunicipality";
	@SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality-system", path = "Communication.citizenData.address.partOfMunicipality.system")
	public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "citizenData-address-partOfMunicipality-system";
	@SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality-version", path = "Communication.citizenData.address.partOfMunicipality.version")
	public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_VERSION = "citizenData-address-partOfMunicipality-version";
	@SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality-code", path = "Communication.citizenData.address.partOfMunicipality.code")
	public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_CODE = "citizenData-address-partOfMunicipality-code";
	@SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality-display", path = "Communication.citizenData.address.partOfMunicipality.display")
	public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "citizenData-address-partOfMunicipality-display";
	@SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality-userSelected", path = "Communication.citizenData.address.partOfMunicipality.userSelected")
	public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "citizenData-address-partOfMunicipality-userSelected";
	/**
	 * telSubscriber and emailIdentifier share one child layout: system, value, use, rank and
	 * period, with dashed start and end. This follows the FHIR ContactPoint structure.
	 */
	@SearchParamDefinition(name = "Communication-citizenData-telSubscriber", path = "Communication.citizenData.telSubscriber")
	public static final String SP_CITIZENDATA_TELSUBSCRIBER = "citizenData.telSubscriber";
	@SearchParamDefinition(name = "Communication-citizenData-telSubscriber-system", path = "Communication.citizenData.telSubscriber.system")
	public static final String SP_CITIZENDATA_TELSUBSCRIBER_SYSTEM = "citizenData.telSubscriber.system";
	@SearchParamDefinition(name = "Communication-citizenData-telSubscriber-value", path = "Communication.citizenData.telSubscriber.value")
	public static final String SP_CITIZENDATA_TELSUBSCRIBER_VALUE = "citizenData.telSubscriber.value";
	@SearchParamDefinition(name = "Communication-citizenData-telSubscriber-use", path = "Communication.citizenData.telSubscriber.use")
	public static final String SP_CITIZENDATA_TELSUBSCRIBER_USE = "citizenData.telSubscriber.use";
	@SearchParamDefinition(name = "Communication-citizenData-telSubscriber-rank", path = "Communication.citizenData.telSubscriber.rank")
	public static final String SP_CITIZENDATA_TELSUBSCRIBER_RANK = "citizenData.telSubscriber.rank";
	@SearchParamDefinition(name = "Communication-citizenData-telSubscriber-period", path = "Communication.citizenData.telSubscriber.period")
	public static final String SP_CITIZENDATA_TELSUBSCRIBER_PERIOD = "citizenData.telSubscriber.period";
	@SearchParamDefinition(name = "Communication-citizenData-telSubscriber-period-start", path = "Communication.citizenData.telSubscriber.period.start")
	public static final String SP_CITIZENDATA_TELSUBSCRIBER_PERIOD_START = "citizenData-telSubscriber-period-start";
	@SearchParamDefinition(name = "Communication-citizenData-telSubscriber-period-end", path = "Communication.citizenData.telSubscriber.period.end")
	public static final String SP_CITIZENDATA_TELSUBSCRIBER_PERIOD_END = "citizenData-telSubscriber-period-end";
	@SearchParamDefinition(name = "Communication-citizenData-emailIdentifier", path = "Communication.citizenData.emailIdentifier")
	public static final String SP_CITIZENDATA_EMAILIDENTIFIER = "citizenData.emailIdentifier";
	@SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-system", path = "Communication.citizenData.emailIdentifier.system")
	public static final String SP_CITIZENDATA_EMAILIDENTIFIER_SYSTEM = "citizenData.emailIdentifier.system";
	@SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-value", path = "Communication.citizenData.emailIdentifier.value")
	public static final String SP_CITIZENDATA_EMAILIDENTIFIER_VALUE = "citizenData.emailIdentifier.value";
	@SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-use", path = "Communication.citizenData.emailIdentifier.use")
	public static final String SP_CITIZENDATA_EMAILIDENTIFIER_USE = "citizenData.emailIdentifier.use";
	@SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-rank", path = "Communication.citizenData.emailIdentifier.rank")
	public static final String SP_CITIZENDATA_EMAILIDENTIFIER_RANK = "citizenData.emailIdentifier.rank";
	@SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-period", path = "Communication.citizenData.emailIdentifier.period")
	public static final String SP_CITIZENDATA_EMAILIDENTIFIER_PERIOD = "citizenData.emailIdentifier.period";
	@SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-period-start", path = "Communication.citizenData.emailIdentifier.period.start")
	public static final String SP_CITIZENDATA_EMAILIDENTIFIER_PERIOD_START = "citizenData-emailIdentifier-period-start";
	@SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-period-end", path = "Communication.citizenData.emailIdentifier.period.end")
	public static final String SP_CITIZENDATA_EMAILIDENTIFIER_PERIOD_END = "citizenData-emailIdentifier-period-end";
	/**
	 * The referral diagnosis is a single coding, so its parameters address the coding's system,
	 * version, code, display and userSelected directly, without a coding segment as in the
	 * identifier type paths.
	 */
	@SearchParamDefinition(name = "Communication-referralDiagnose", path = "Communication.referralDiagnose")
	public static final String SP_REFERRALDIAGNOSE = "referralDiagnose";
	@SearchParamDefinition(name = "Communication-referralDiagnose-system", path = "Communication.referralDiagnose.system")
	public static final String SP_REFERRALDIAGNOSE_SYSTEM = "referralDiagnose.system";
	@SearchParamDefinition(name = "Communication-referralDiagnose-version", path = "Communication.referralDiagnose.version")
	public static final String SP_REFERRALDIAGNOSE_VERSION = "referralDiagnose.version";
	@SearchParamDefinition(name = "Communication-referralDiagnose-code", path = "Communication.referralDiagnose.code")
	public static final String SP_REFERRALDIAGNOSE_CODE = "referralDiagnose.code";
	@SearchParamDefinition(name = "Communication-referralDiagnose-display", path = "Communication.referralDiagnose.display")
	public static final String SP_REFERRALDIAGNOSE_DISPLAY = "referralDiagnose.display";
	@SearchParamDefinition(name = "Communication-referralDiagnose-userSelected", path = "Communication.referralDiagnose.userSelected")
	public static final String SP_REFERRALDIAGNOSE_USERSELECTED = "referralDiagnose.userSelected";
	/**
	 * Each additional diagnosis has a description-type string and a diagnose coding. The coding's
	 * parts each get their own parameter, in the same layout as referralDiagnose.
	 */
	@SearchParamDefinition(name = "Communication-additionalDiagnose-diagnoseDescType", path = "Communication.additionalDiagnose.diagnoseDescType")
	public static final String SP_ADDITIONALDIAGNOSE_DIAGNOSEDESCTYPE = "additionalDiagnose.diagnoseDescType";
	@SearchParamDefinition(name = "Communication-additionalDiagnose-diagnose", path = "Communication.additionalDiagnose.diagnose")
	public static final String SP_ADDITIONALDIAGNOSE_DIAGNOSE = "additionalDiagnose.diagnose";
	@SearchParamDefinition(name = "Communication-additionalDiagnose-diagnose-system", path = "Communication.additionalDiagnose.diagnose.system")
	public static final String SP_ADDITIONALDIAGNOSE_DIAGNOSE_SYSTEM = "additionalDiagnose.diagnose.system";
	@SearchParamDefinition(name = "Communication-additionalDiagnose-diagnose-version", path = "Communication.additionalDiagnose.diagnose.version")
	public static final String SP_ADDITIONALDIAGNOSE_DIAGNOSE_VERSION = "additionalDiagnose.diagnose.version";
	@SearchParamDefinition(name = "Communication-additionalDiagnose-diagnose-code", path = "Communication.additionalDiagnose.diagnose.code")
	public static final String SP_ADDITIONALDIAGNOSE_DIAGNOSE_CODE = "additionalDiagnose.diagnose.code";
	@SearchParamDefinition(name = "Communication-additionalDiagnose-diagnose-display", path = "Communication.additionalDiagnose.diagnose.display")
	public static final String SP_ADDITIONALDIAGNOSE_DIAGNOSE_DISPLAY = "additionalDiagnose.diagnose.display";
	@SearchParamDefinition(name = "Communication-additionalDiagnose-diagnose-userSelected", path = "Communication.additionalDiagnose.diagnose.userSelected")
	public static final String SP_ADDITIONALDIAGNOSE_DIAGNOSE_USERSELECTED = "additionalDiagnose.diagnose.userSelected";
	/**
	 * Relative parameters mirror the citizenData ones for name, address and telSubscriber, and add
	 * relationshipType and personIdentifier. There are no emailIdentifier or personTitle
	 * parameters for relatives.
	 */
	@SearchParamDefinition(name = "Communication-relative-relationshipType", path = "Communication.relative.relationshipType")
	public static final String SP_RELATIVE_RELATIONSHIPTYPE = "relative.relationshipType";
	@SearchParamDefinition(name = "Communication-relative-personIdentifier", path = "Communication.relative.personIdentifier")
	public static final String SP_RELATIVE_PERSONIDENTIFIER = "relative.personIdentifier";
	@SearchParamDefinition(name = "Communication-relative-personName", path = "Communication.relative.personName")
	public static final String SP_RELATIVE_PERSONNAME = "relative.personName";
	@SearchParamDefinition(name = "Communication-relative-personName-use", path = "Communication.relative.personName.use")
	public static final String SP_RELATIVE_PERSONNAME_USE = "relative.personName.use";
	@SearchParamDefinition(name = "Communication-relative-personName-text", path = "Communication.relative.personName.text")
	public static final String SP_RELATIVE_PERSONNAME_TEXT = "relative.personName.text";
	@SearchParamDefinition(name = "Communication-relative-personName-family", path = "Communication.relative.personName.family")
	public static final String SP_RELATIVE_PERSONNAME_FAMILY = "relative.personName.family";
	@SearchParamDefinition(name = "Communication-relative-personName-given", path = "Communication.relative.personName.given")
	public static final String SP_RELATIVE_PERSONNAME_GIVEN = "relative.personName.given";
	@SearchParamDefinition(name = "Communication-relative-personName-prefix", path = "Communication.relative.personName.prefix")
	public static final String SP_RELATIVE_PERSONNAME_PREFIX = "relative.personName.prefix";
	@SearchParamDefinition(name = "Communication-relative-personName-suffix", path = "Communication.relative.personName.suffix")
	public static final String SP_RELATIVE_PERSONNAME_SUFFIX = "relative.personName.suffix";
	@SearchParamDefinition(name = "Communication-relative-personName-period", path = "Communication.relative.personName.period")
	public static final String SP_RELATIVE_PERSONNAME_PERIOD = "relative.personName.period";
	@SearchParamDefinition(name = "Communication-relative-personName-period-start", path = "Communication.relative.personName.period.start")
	public static final String SP_RELATIVE_PERSONNAME_PERIOD_START = "relative-personName-period-start";
	@SearchParamDefinition(name = "Communication-relative-personName-period-end", path = "Communication.relative.personName.period.end")
	public static final String SP_RELATIVE_PERSONNAME_PERIOD_END = "relative-personName-period-end";
	/**
	 * As with the citizen address, relative.address is dotted while each of its children below
	 * uses dashes; the matching map keys and client parameter names are spelled the same way.
	 */
	@SearchParamDefinition(name = "Communication-relative-address", path = "Communication.relative.address")
	public static final String SP_RELATIVE_ADDRESS = "relative.address";
	@SearchParamDefinition(name = "Communication-relative-address-use", path = "Communication.relative.address.use")
	public static final String SP_RELATIVE_ADDRESS_USE = "relative-address-use";
	@SearchParamDefinition(name = "Communication-relative-address-type", path = "Communication.relative.address.type")
	public static final String SP_RELATIVE_ADDRESS_TYPE = "relative-address-type";
	@SearchParamDefinition(name = "Communication-relative-address-text", path = "Communication.relative.address.text")
	public static final String SP_RELATIVE_ADDRESS_TEXT = "relative-address-text";
	@SearchParamDefinition(name = "Communication-relative-address-line", path = "Communication.relative.address.line")
	public static final String SP_RELATIVE_ADDRESS_LINE = "relative-address-line";
	@SearchParamDefinition(name = "Communication-relative-address-city", path = "Communication.relative.address.city")
	public static final String SP_RELATIVE_ADDRESS_CITY = "relative-address-city";
	@SearchParamDefinition(name = "Communication-relative-address-district", path = "Communication.relative.address.district")
	public static final String SP_RELATIVE_ADDRESS_DISTRICT = "relative-address-district";
	@SearchParamDefinition(name = "Communication-relative-address-state", path = "Communication.relative.address.state")
	public static final String SP_RELATIVE_ADDRESS_STATE = "relative-address-state";
	@SearchParamDefinition(name = "Communication-relative-address-postalCode", path = "Communication.relative.address.postalCode")
	public static final String SP_RELATIVE_ADDRESS_POSTALCODE = "relative-address-postalCode";
	@SearchParamDefinition(name = "Communication-relative-address-country", path = "Communication.relative.address.country")
	public static final String SP_RELATIVE_ADDRESS_COUNTRY = "relative-address-country";
	@SearchParamDefinition(name = "Communication-relative-address-period", path = "Communication.relative.address.period")
	public static final String SP_RELATIVE_ADDRESS_PERIOD = "relative-address-period";
	@SearchParamDefinition(name = "Communication-relative-address-period-start", path = "Communication.relative.address.period.start")
	public static final String SP_RELATIVE_ADDRESS_PERIOD_START = "relative-address-period-start";
	@SearchParamDefinition(name = "Communication-relative-address-period-end", path = "Communication.relative.address.period.end")
	public static final String SP_RELATIVE_ADDRESS_PERIOD_END = "relative-address-period-end";
	@SearchParamDefinition(name = "Communication-relative-address-coLine", path = "Communication.relative.address.coLine")
	public static final String SP_RELATIVE_ADDRESS_COLINE = "relative-address-coLine";
	@SearchParamDefinition(name = "Communication-relative-address-streetCode", path = "Communication.relative.address.streetCode")
	public static final String SP_RELATIVE_ADDRESS_STREETCODE = "relative-address-streetCode";
	@SearchParamDefinition(name = "Communication-relative-address-streetCode-system", path = "Communication.relative.address.streetCode.system")
	public static final String SP_RELATIVE_ADDRESS_STREETCODE_SYSTEM = "relative-address-streetCode-system";
	@SearchParamDefinition(name = "Communication-relative-address-streetCode-version", path = "Communication.relative.address.streetCode.version")
	public static final String SP_RELATIVE_ADDRESS_STREETCODE_VERSION = "relative-address-streetCode-version";
	@SearchParamDefinition(name = "Communication-relative-address-streetCode-code", path = "Communication.relative.address.streetCode.code")
	public static final String SP_RELATIVE_ADDRESS_STREETCODE_CODE = "relative-address-streetCode-code";
	@SearchParamDefinition(name = "Communication-relative-address-streetCode-display", path = "Communication.relative.address.streetCode.display")
	public static final String SP_RELATIVE_ADDRESS_STREETCODE_DISPLAY = "relative-address-streetCode-display";
	@SearchParamDefinition(name = "Communication-relative-address-streetCode-userSelected", path = "Communication.relative.address.streetCode.userSelected")
	public static final String SP_RELATIVE_ADDRESS_STREETCODE_USERSELECTED = "relative-address-streetCode-userSelected";
	@SearchParamDefinition(name = "Communication-relative-address-municipalityCode", path = "Communication.relative.address.municipalityCode")
	public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE = "relative-address-municipalityCode";
	@SearchParamDefinition(name = "Communication-relative-address-municipalityCode-system", path = "Communication.relative.address.municipalityCode.system")
	public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE_SYSTEM = "relative-address-municipalityCode-system";
	@SearchParamDefinition(name = "Communication-relative-address-municipalityCode-version", path = "Communication.relative.address.municipalityCode.version")
	public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE_VERSION = "relative-address-municipalityCode-version";
	@SearchParamDefinition(name = "Communication-relative-address-municipalityCode-code", path = "Communication.relative.address.municipalityCode.code")
	public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE_CODE = "relative-address-municipalityCode-code";
	@SearchParamDefinition(name = "Communication-relative-address-municipalityCode-display", path = "Communication.relative.address.municipalityCode.display")
	public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE_DISPLAY = "relative-address-municipalityCode-display";
	@SearchParamDefinition(name = "Communication-relative-address-municipalityCode-userSelected", path = "Communication.relative.address.municipalityCode.userSelected")
	public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "relative-address-municipalityCode-userSelected";
	@SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality", path = "Communication.relative.address.partOfMunicipality")
	public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY = "relative-address-partOfMunicipality";
	@SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality-system", path = "Communication.relative.address.partOfMunicipality.system")
	public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "relative-address-partOfMunicipality-system";
	@SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality-version", path = "Communication.relative.address.partOfMunicipality.version")
	public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY_VERSION = "relative-address-partOfMunicipality-version";
	@SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality-code", path = "Communication.relative.address.partOfMunicipality.code")
	public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY_CODE = "relative-address-partOfMunicipality-code";
	@SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality-display", path = "Communication.relative.address.partOfMunicipality.display")
	public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "relative-address-partOfMunicipality-display";
	@SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality-userSelected", path = "Communication.relative.address.partOfMunicipality.userSelected")
	public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "relative-address-partOfMunicipality-userSelected";
	@SearchParamDefinition(name = "Communication-relative-telSubscriber", path = "Communication.relative.telSubscriber")
	public static final String SP_RELATIVE_TELSUBSCRIBER = "relative.telSubscriber";
	@SearchParamDefinition(name = "Communication-relative-telSubscriber-system", path = "Communication.relative.telSubscriber.system")
	public static final String SP_RELATIVE_TELSUBSCRIBER_SYSTEM = "relative.telSubscriber.system";
	@SearchParamDefinition(name = "Communication-relative-telSubscriber-value", path = "Communication.relative.telSubscriber.value")
	public static final String SP_RELATIVE_TELSUBSCRIBER_VALUE = "relative.telSubscriber.value";
	@SearchParamDefinition(name = "Communication-relative-telSubscriber-use", path = "Communication.relative.telSubscriber.use")
	public static final String SP_RELATIVE_TELSUBSCRIBER_USE = "relative.telSubscriber.use";
	@SearchParamDefinition(name = "Communication-relative-telSubscriber-rank", path = "Communication.relative.telSubscriber.rank")
	public static final String SP_RELATIVE_TELSUBSCRIBER_RANK = "relative.telSubscriber.rank";
	@SearchParamDefinition(name = "Communication-relative-telSubscriber-period", path = "Communication.relative.telSubscriber.period")
	public static final String SP_RELATIVE_TELSUBSCRIBER_PERIOD = "relative.telSubscriber.period";
	@SearchParamDefinition(name = "Communication-relative-telSubscriber-period-start", path = "Communication.relative.telSubscriber.period.start")
	public static final String SP_RELATIVE_TELSUBSCRIBER_PERIOD_START = "relative-telSubscriber-period-start";
	@SearchParamDefinition(name = "Communication-relative-telSubscriber-period-end", path = "Communication.relative.telSubscriber.period.end")
	public static final String SP_RELATIVE_TELSUBSCRIBER_PERIOD_END = "relative-telSubscriber-period-end";
	/**
	 * These are top-level simple elements. statusDetails is searched as text and isForwardable as
	 * a token; see STATUSDETAILS and ISFORWARDABLE.
	 */
	@SearchParamDefinition(name = "Communication-statusDetails", path = "Communication.statusDetails")
	public static final String SP_STATUSDETAILS = "statusDetails";
	@SearchParamDefinition(name = "Communication-isForwardable", path = "Communication.isForwardable")
	public static final String SP_ISFORWARDABLE = "isForwardable";
	/**
	 * The identifier parameters repeat the senderDetails.identifier layout at the top level,
	 * including the dashed spelling of period start and end.
	 */
	@SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	@SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	/**
	 * sender and subject are references and have Include constants. status, sent and received end
	 * the list. payload.content is declared in the nested Payload class instead of here.
	 */
	@SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
	public static final String SP_SENDER = "sender";
	@SearchParamDefinition(name = "Communication-status", path = "Communication.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
	public static final String SP_SENT = "sent";
	@SearchParamDefinition(name = "Communication-received", path = "Communication.received")
	public static final String SP_RECEIVED = "received";
	@SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
	public static final String SP_SUBJECT = "subject";

	/**
	 * Stays null until the first getClientParamMap call. After that it holds one entry per search
	 * key and is never replaced, since initClientParamMap runs only while the field is null and
	 * callers receive only an unmodifiable view.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Builds the lookup from query string to typed client parameter. It reads the static final
	 * client parameters declared further down, which works only because it runs on demand after
	 * class initialization has assigned them. Calling it from a static initializer placed above
	 * those declarations would store null values.
	 */
	private static void initClientParamMap() {
		// Keys are the exact SP_* strings, and HashMap lookup is case-sensitive, so "topicid" does
		// not find TOPICID. A key put twice keeps only the last value.
		clientParamMap = new HashMap<String, IParam>();
		// _id maps to RES_ID, a parameter used here but not declared in this class.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("topicID", TOPICID);
		clientParamMap.put("senderDetails.name", SENDERDETAILS_NAME);
		clientParamMap.put("senderDetails.identifier", SENDERDETAILS_IDENTIFIER);
		clientParamMap.put("senderDetails.identifier.use", SENDERDETAILS_IDENTIFIER_USE);
		clientParamMap.put("senderDetails.identifier.type", SENDERDETAILS_IDENTIFIER_TYPE);
		clientParamMap.put("senderDetails.identifier.type.coding", SENDERDETAILS_IDENTIFIER_TYPE_CODING);
		clientParamMap.put("senderDetails.identifier.type.coding.system", SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("senderDetails.identifier.type.coding.version", SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("senderDetails.identifier.type.coding.code", SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("senderDetails.identifier.type.coding.display", SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("senderDetails.identifier.type.coding.userSelected", SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("senderDetails.identifier.type.text", SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("senderDetails.identifier.system", SENDERDETAILS_IDENTIFIER_SYSTEM);
		clientParamMap.put("senderDetails.identifier.value", SENDERDETAILS_IDENTIFIER_VALUE);
		clientParamMap.put("senderDetails.identifier.period", SENDERDETAILS_IDENTIFIER_PERIOD);
		clientParamMap.put("senderDetails-identifier-period-start", SENDERDETAILS_IDENTIFIER_PERIOD_START);
		clientParamMap.put("senderDetails-identifier-period-end", SENDERDETAILS_IDENTIFIER_PERIOD_END);
		clientParamMap.put("senderDetails.identifier.assigner", SENDERDETAILS_IDENTIFIER_ASSIGNER);
		clientParamMap.put("ccSender", CCSENDER);
		clientParamMap.put("citizenData.personTitle", CITIZENDATA_PERSONTITLE);
		clientParamMap.put("citizenData.personName", CITIZENDATA_PERSONNAME);
		clientParamMap.put("citizenData.personName.use", CITIZENDATA_PERSONNAME_USE);
		clientParamMap.put("citizenData.personName.text", CITIZENDATA_PERSONNAME_TEXT);
		clientParamMap.put("citizenData.personName.family", CITIZENDATA_PERSONNAME_FAMILY);
		clientParamMap.put("citizenData.personName.given", CITIZENDATA_PERSONNAME_GIVEN);
		clientParamMap.put("citizenData.personName.prefix", CITIZENDATA_PERSONNAME_PREFIX);
		clientParamMap.put("citizenData.personName.suffix", CITIZENDATA_PERSONNAME_SUFFIX);
		clientParamMap.put("citizenData.personName.period", CITIZENDATA_PERSONNAME_PERIOD);
		clientParamMap.put("citizenData-personName-period-start", CITIZENDATA_PERSONNAME_PERIOD_START);
		clientParamMap.put("citizenData-personName-period-end", CITIZENDATA_PERSONNAME_PERIOD_END);
		clientParamMap.put("citizenData.address", CITIZENDATA_ADDRESS);
		// From here the citizen address child keys are dashed, matching SP_CITIZENDATA_ADDRESS_USE
		// and the constants that follow, while the citizenData.address key on the line above is
		// dotted.
		clientParamMap.put("citizenData-address-use", CITIZENDATA_ADDRESS_USE);
		clientParamMap.put("citizenData-address-type", CITIZENDATA_ADDRESS_TYPE);
		clientParamMap.put("citizenData-address-text", CITIZENDATA_ADDRESS_TEXT);
		clientParamMap.put("citizenData-address-line", CITIZENDATA_ADDRESS_LINE);
		clientParamMap.put("citizenData-address-city", CITIZENDATA_ADDRESS_CITY);
		clientParamMap.put("citizenData-address-district", CITIZENDATA_ADDRESS_DISTRICT);
		clientParamMap.put("citizenData-address-state", CITIZENDATA_ADDRESS_STATE);
		clientParamMap.put("citizenData-address-postalCode", CITIZENDATA_ADDRESS_POSTALCODE);
		clientParamMap.put("citizenData-address-country", CITIZENDATA_ADDRESS_COUNTRY);
		clientParamMap.put("citizenData-address-period", CITIZENDATA_ADDRESS_PERIOD);
		clientParamMap.put("citizenData-address-period-start", CITIZENDATA_ADDRESS_PERIOD_START);
		clientParamMap.put("citizenData-address-period-end", CITIZENDATA_ADDRESS_PERIOD_END);
		clientParamMap.put("citizenData-address-coLine", CITIZENDATA_ADDRESS_COLINE);
		clientParamMap.put("citizenData-address-streetCode", CITIZENDATA_ADDRESS_STREETCODE);
		clientParamMap.put("citizenData-address-streetCode-system", CITIZENDATA_ADDRESS_STREETCODE_SYSTEM);
		clientParamMap.put("citizenData-address-streetCode-version", CITIZENDATA_ADDRESS_STREETCODE_VERSION);
		clientParamMap.put("citizenData-address-streetCode-code", CITIZENDATA_ADDRESS_STREETCODE_CODE);
		clientParamMap.put("citizenData-address-streetCode-display", CITIZENDATA_ADDRESS_STREETCODE_DISPLAY);
		clientParamMap.put("citizenData-address-streetCode-userSelected", CITIZENDATA_ADDRESS_STREETCODE_USERSELECTED);
		clientParamMap.put("citizenData-address-municipalityCode", CITIZENDATA_ADDRESS_MUNICIPALITYCODE);
		clientParamMap.put("citizenData-address-municipalityCode-system", CITIZENDATA_ADDRESS_MUNICIPALITYCODE_SYSTEM);
		clientParamMap.put("citizenData-address-municipalityCode-version", CITIZENDATA_ADDRESS_MUNICIPALITYCODE_VERSION);
		clientParamMap.put("citizenData-address-municipalityCode-code", CITIZENDATA_ADDRESS_MUNICIPALITYCODE_CODE);
		clientParamMap.put("citizenData-address-municipalityCode-display", CITIZENDATA_ADDRESS_MUNICIPALITYCODE_DISPLAY);
		clientParamMap.put("citizenData-address-municipalityCode-userSelected", CITIZENDATA_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
		clientParamMap.put("citizenData-address-partOfMunicipality", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put("citizenData-address-partOfMunicipality-system", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put("citizenData-address-partOfMunicipality-version", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put("citizenData-address-partOfMunicipality-code", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put("citizenData-address-partOfMunicipality-display", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put("citizenData-address-partOfMunicipality-userSelected", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
		clientParamMap.put("citizenData.telSubscriber", CITIZENDATA_TELSUBSCRIBER);
		clientParamMap.put("citizenData.telSubscriber.system", CITIZENDATA_TELSUBSCRIBER_SYSTEM);
		clientParamMap.put("citizenData.telSubscriber.value", CITIZENDATA_TELSUBSCRIBER_VALUE);
		clientParamMap.put("citizenData.telSubscriber.use", CITIZENDATA_TELSUBSCRIBER_USE);
		clientParamMap.put("citizenData.telSubscriber.rank", CITIZENDATA_TELSUBSCRIBER_RANK);
		clientParamMap.put("citizenData.telSubscriber.period", CITIZENDATA_TELSUBSCRIBER_PERIOD);
		clientParamMap.put("citizenData-telSubscriber-period-start", CITIZENDATA_TELSUBSCRIBER_PERIOD_START);
		clientParamMap.put("citizenData-telSubscriber-period-end", CITIZENDATA_TELSUBSCRIBER_PERIOD_END);
		clientParamMap.put("citizenData.emailIdentifier", CITIZENDATA_EMAILIDENTIFIER);
		clientParamMap.put("citizenData.emailIdentifier.system", CITIZENDATA_EMAILIDENTIFIER_SYSTEM);
		clientParamMap.put("citizenData.emailIdentifier.value", CITIZENDATA_EMAILIDENTIFIER_VALUE);
		clientParamMap.put("citizenData.emailIdentifier.use", CITIZENDATA_EMAILIDENTIFIER_USE);
		clientParamMap.put("citizenData.emailIdentifier.rank", CITIZENDATA_EMAILIDENTIFIER_RANK);
		clientParamMap.put("citizenData.emailIdentifier.period", CITIZENDATA_EMAILIDENTIFIER_PERIOD);
		clientParamMap.put("citizenData-emailIdentifier-period-start", CITIZENDATA_EMAILIDENTIFIER_PERIOD_START);
		clientParamMap.put("citizenData-emailIdentifier-period-end", CITIZENDATA_EMAILIDENTIFIER_PERIOD_END);
		clientParamMap.put("referralDiagnose", REFERRALDIAGNOSE);
		clientParamMap.put("referralDiagnose.system", REFERRALDIAGNOSE_SYSTEM);
		clientParamMap.put("referralDiagnose.version", REFERRALDIAGNOSE_VERSION);
		clientParamMap.put("referralDiagnose.code", REFERRALDIAGNOSE_CODE);
		clientParamMap.put("referralDiagnose.display", REFERRALDIAGNOSE_DISPLAY);
		clientParamMap.put("referralDiagnose.userSelected", REFERRALDIAGNOSE_USERSELECTED);
		clientParamMap.put("additionalDiagnose.diagnoseDescType", ADDITIONALDIAGNOSE_DIAGNOSEDESCTYPE);
		clientParamMap.put("additionalDiagnose.diagnose", ADDITIONALDIAGNOSE_DIAGNOSE);
		clientParamMap.put("additionalDiagnose.diagnose.system", ADDITIONALDIAGNOSE_DIAGNOSE_SYSTEM);
		clientParamMap.put("additionalDiagnose.diagnose.version", ADDITIONALDIAGNOSE_DIAGNOSE_VERSION);
		clientParamMap.put("additionalDiagnose.diagnose.code", ADDITIONALDIAGNOSE_DIAGNOSE_CODE);
		clientParamMap.put("additionalDiagnose.diagnose.display", ADDITIONALDIAGNOSE_DIAGNOSE_DISPLAY);
		clientParamMap.put("additionalDiagnose.diagnose.userSelected", ADDITIONALDIAGNOSE_DIAGNOSE_USERSELECTED);
		clientParamMap.put("relative.relationshipType", RELATIVE_RELATIONSHIPTYPE);
		clientParamMap.put("relative.personIdentifier", RELATIVE_PERSONIDENTIFIER);
		clientParamMap.put("relative.personName", RELATIVE_PERSONNAME);
		clientParamMap.put("relative.personName.use", RELATIVE_PERSONNAME_USE);
		clientParamMap.put("relative.personName.text", RELATIVE_PERSONNAME_TEXT);
		clientParamMap.put("relative.personName.family", RELATIVE_PERSONNAME_FAMILY);
		clientParamMap.put("relative.personName.given", RELATIVE_PERSONNAME_GIVEN);
		clientParamMap.put("relative.personName.prefix", RELATIVE_PERSONNAME_PREFIX);
		clientParamMap.put("relative.personName.suffix", RELATIVE_PERSONNAME_SUFFIX);
		clientParamMap.put("relative.personName.period", RELATIVE_PERSONNAME_PERIOD);
		clientParamMap.put("relative-personName-period-start", RELATIVE_PERSONNAME_PERIOD_START);
		clientParamMap.put("relative-personName-period-end", RELATIVE_PERSONNAME_PERIOD_END);
		// The relative address keys follow the same rule: the parent key is dotted and each child
		// key from the next line onward is dashed.
		clientParamMap.put("relative.address", RELATIVE_ADDRESS);
		clientParamMap.put("relative-address-use", RELATIVE_ADDRESS_USE);
		clientParamMap.put("relative-address-type", RELATIVE_ADDRESS_TYPE);
		clientParamMap.put("relative-address-text", RELATIVE_ADDRESS_TEXT);
		clientParamMap.put("relative-address-line", RELATIVE_ADDRESS_LINE);
		clientParamMap.put("relative-address-city", RELATIVE_ADDRESS_CITY);
		clientParamMap.put("relative-address-district", RELATIVE_ADDRESS_DISTRICT);
		clientParamMap.put("relative-address-state", RELATIVE_ADDRESS_STATE);
		clientParamMap.put("relative-address-postalCode", RELATIVE_ADDRESS_POSTALCODE);
		clientParamMap.put("relative-address-country", RELATIVE_ADDRESS_COUNTRY);
		clientParamMap.put("relative-address-period", RELATIVE_ADDRESS_PERIOD);
		clientParamMap.put("relative-address-period-start", RELATIVE_ADDRESS_PERIOD_START);
		clientParamMap.put("relative-address-period-end", RELATIVE_ADDRESS_PERIOD_END);
		clientParamMap.put("relative-address-coLine", RELATIVE_ADDRESS_COLINE);
		clientParamMap.put("relative-address-streetCode", RELATIVE_ADDRESS_STREETCODE);
		clientParamMap.put("relative-address-streetCode-system", RELATIVE_ADDRESS_STREETCODE_SYSTEM);
		clientParamMap.put("relative-address-streetCode-version", RELATIVE_ADDRESS_STREETCODE_VERSION);
		clientParamMap.put("relative-address-streetCode-code", RELATIVE_ADDRESS_STREETCODE_CODE);
		clientParamMap.put("relative-address-streetCode-display", RELATIVE_ADDRESS_STREETCODE_DISPLAY);
		clientParamMap.put("relative-address-streetCode-userSelected", RELATIVE_ADDRESS_STREETCODE_USERSELECTED);
		clientParamMap.put("relative-address-municipalityCode", RELATIVE_ADDRESS_MUNICIPALITYCODE);
		clientParamMap.put("relative-address-municipalityCode-system", RELATIVE_ADDRESS_MUNICIPALITYCODE_SYSTEM);
		clientParamMap.put("relative-address-municipalityCode-version", RELATIVE_ADDRESS_MUNICIPALITYCODE_VERSION);
		clientParamMap.put("relative-address-municipalityCode-code", RELATIVE_ADDRESS_MUNICIPALITYCODE_CODE);
		clientParamMap.put("relative-address-municipalityCode-display", RELATIVE_ADDRESS_MUNICIPALITYCODE_DISPLAY);
		clientParamMap.put("relative-address-municipalityCode-userSelected", RELATIVE_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
		clientParamMap.put("relative-address-partOfMunicipality", RELATIVE_ADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put("relative-address-partOfMunicipality-system", RELATIVE_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put("relative-address-partOfMunicipality-version", RELATIVE_ADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put("relative-address-partOfMunicipality-code", RELATIVE_ADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put("relative-address-partOfMunicipality-display", RELATIVE_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put("relative-address-partOfMunicipality-userSelected", RELATIVE_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
		clientParamMap.put("relative.telSubscriber", RELATIVE_TELSUBSCRIBER);
		clientParamMap.put("relative.telSubscriber.system", RELATIVE_TELSUBSCRIBER_SYSTEM);
		clientParamMap.put("relative.telSubscriber.value", RELATIVE_TELSUBSCRIBER_VALUE);
		clientParamMap.put("relative.telSubscriber.use", RELATIVE_TELSUBSCRIBER_USE);
		clientParamMap.put("relative.telSubscriber.rank", RELATIVE_TELSUBSCRIBER_RANK);
		clientParamMap.put("relative.telSubscriber.period", RELATIVE_TELSUBSCRIBER_PERIOD);
		clientParamMap.put("relative-telSubscriber-period-start", RELATIVE_TELSUBSCRIBER_PERIOD_START);
		clientParamMap.put("relative-telSubscriber-period-end", RELATIVE_TELSUBSCRIBER_PERIOD_END);
		clientParamMap.put("statusDetails", STATUSDETAILS);
		clientParamMap.put("isForwardable", ISFORWARDABLE);
		clientParamMap.put("identifier", IDENTIFIER);
		clientParamMap.put("identifier.use", IDENTIFIER_USE);
		clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
		clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
		clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
		clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
		clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put("sender", SENDER);
		clientParamMap.put("status", STATUS);
		clientParamMap.put("sent", SENT);
		clientParamMap.put("received", RECEIVED);
		clientParamMap.put("subject", SUBJECT);
		// This is the only entry whose parameter is declared in the nested Payload class. Without
		// it, getClientParam("payload.content") would return null even though Payload.SP_CONTENT
		// declares that search string.
		clientParamMap.put("payload.content", Payload.CONTENT);
	}

	/**
	 * Builds the map on first use and returns an unmodifiable view of it, so callers can look up
	 * entries but cannot add, remove or replace them. Each call wraps the same map in a new view
	 * object.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The method is synchronized, so the map is built once and seen only when filled.
		if (clientParamMap == null)
			initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParamText) {
		// Goes through getClientParamMap, so the first lookup from any instance triggers the
		// one-time build. Unknown text returns null rather than throwing. Example:
		// "citizenData-address-city" gives CITIZENDATA_ADDRESS_CITY, while
		// "citizenData.address.city" gives null because that key is spelled with dashes.
		return getClientParamMap().get(searchParamText);
	}

	// SEARCH PARAM - search used in REST client
	public static final StringClientParam TOPICID = new StringClientParam("topicID");
	/**
	 * These typed parameters build searches with the HAPI fluent client, and the type decides
	 * which criteria are available. StringClientParam offers text matches and contains,
	 * TokenClientParam exact codes or system and code pairs, UriClientParam URI matches,
	 * DateClientParam date comparisons, and FhirReferenceClientParam serves the reference
	 * elements.
	 */
	public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam("senderDetails.name");
	/**
	 * The string passed to each constructor is the parameter name sent in the query, so it must
	 * equal the SP_ string and the map key. For example, SENDERDETAILS_IDENTIFIER sends
	 * senderDetails.identifier.
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam("senderDetails.identifier");
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam("senderDetails.identifier.use");
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam("senderDetails.identifier.type");
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam("senderDetails.identifier.type.coding");
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("senderDetails.identifier.type.coding.system");
	/**
	 * Some declarations wrap onto a second line; the string on the continuation line is still the
	 * parameter name and follows the same spelling rule.
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(
			"senderDetails.identifier.type.coding.version");
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("senderDetails.identifier.type.coding.code");
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(
			"senderDetails.identifier.type.coding.display");
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(
			"senderDetails.identifier.type.coding.userSelected");
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam("senderDetails.identifier.type.text");
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam("senderDetails.identifier.system");
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam("senderDetails.identifier.value");
	/**
	 * The period is a DateClientParam, like its dashed start and end children, so all three accept
	 * date comparisons rather than text matches.
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam("senderDetails.identifier.period");
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam("senderDetails-identifier-period-start");
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam("senderDetails-identifier-period-end");
	/**
	 * Identifier assigners are references, which is why this parameter uses
	 * FhirReferenceClientParam; INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER can pull the assigner
	 * into results.
	 */
	public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("senderDetails.identifier.assigner");
	public static final FhirReferenceClientParam CCSENDER = new FhirReferenceClientParam("ccSender");
	public static final StringClientParam CITIZENDATA_PERSONTITLE = new StringClientParam("citizenData.personTitle");
	public static final StringClientParam CITIZENDATA_PERSONNAME = new StringClientParam("citizenData.personName");
	public static final StringClientParam CITIZENDATA_PERSONNAME_USE = new StringClientParam("citizenData.personName.use");
	public static final StringClientParam CITIZENDATA_PERSONNAME_TEXT = new StringClientParam("citizenData.personName.text");
	public static final StringClientParam CITIZENDATA_PERSONNAME_FAMILY = new StringClientParam("citizenData.personName.family");
	public static final StringClientParam CITIZENDATA_PERSONNAME_GIVEN = new StringClientParam("citizenData.personName.given");
	public static final StringClientParam CITIZENDATA_PERSONNAME_PREFIX = new StringClientParam("citizenData.personName.prefix");
	public static final StringClientParam CITIZENDATA_PERSONNAME_SUFFIX = new StringClientParam("citizenData.personName.suffix");
	public static final DateClientParam CITIZENDATA_PERSONNAME_PERIOD = new DateClientParam("citizenData.personName.period");
	public static final DateClientParam CITIZENDATA_PERSONNAME_PERIOD_START = new DateClientParam("citizenData-personName-period-start");
	public static final DateClientParam CITIZENDATA_PERSONNAME_PERIOD_END = new DateClientParam("citizenData-personName-period-end");
	/**
	 * The address as a whole is a TokenClientParam, while its text parts are StringClientParams.
	 * The coded parts (streetCode, municipalityCode, partOfMunicipality) are tokens, with a
	 * UriClientParam for their system.
	 */
	public static final TokenClientParam CITIZENDATA_ADDRESS = new TokenClientParam("citizenData.address");
	public static final StringClientParam CITIZENDATA_ADDRESS_USE = new StringClientParam("citizenData-address-use");
	public static final StringClientParam CITIZENDATA_ADDRESS_TYPE = new StringClientParam("citizenData-address-type");
	public static final StringClientParam CITIZENDATA_ADDRESS_TEXT = new StringClientParam("citizenData-address-text");
	public static final StringClientParam CITIZENDATA_ADDRESS_LINE = new StringClientParam("citizenData-address-line");
	public static final StringClientParam CITIZENDATA_ADDRESS_CITY = new StringClientParam("citizenData-address-city");
	public static final StringClientParam CITIZENDATA_ADDRESS_DISTRICT = new StringClientParam("citizenData-address-district");
	public static final StringClientParam CITIZENDATA_ADDRESS_STATE = new StringClientParam("citizenData-address-state");
	public static final StringClientParam CITIZENDATA_ADDRESS_POSTALCODE = new StringClientParam("citizenData-address-postalCode");
	public static final StringClientParam CITIZENDATA_ADDRESS_COUNTRY = new StringClientParam("citizenData-address-country");
	public static final DateClientParam CITIZENDATA_ADDRESS_PERIOD = new DateClientParam("citizenData-address-period");
	public static final DateClientParam CITIZENDATA_ADDRESS_PERIOD_START = new DateClientParam("citizenData-address-period-start");
	public static final DateClientParam CITIZENDATA_ADDRESS_PERIOD_END = new DateClientParam("citizenData-address-period-end");
	public static final StringClientParam CITIZENDATA_ADDRESS_COLINE = new StringClientParam("citizenData-address-coLine");
	public static final TokenClientParam CITIZENDATA_ADDRESS_STREETCODE = new TokenClientParam("citizenData-address-streetCode");
	public static final UriClientParam CITIZENDATA_ADDRESS_STREETCODE_SYSTEM = new UriClientParam("citizenData-address-streetCode-system");
	public static final StringClientParam CITIZENDATA_ADDRESS_STREETCODE_VERSION = new StringClientParam("citizenData-address-streetCode-version");
	public static final StringClientParam CITIZENDATA_ADDRESS_STREETCODE_CODE = new StringClientParam("citizenData-address-streetCode-code");
	public static final StringClientParam CITIZENDATA_ADDRESS_STREETCODE_DISPLAY = new StringClientParam("citizenData-address-streetCode-display");
	public static final TokenClientParam CITIZENDATA_ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam("citizenData-address-streetCode-userSelected");
	public static final TokenClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE = new TokenClientParam("citizenData-address-municipalityCode");
	public static final UriClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam("citizenData-address-municipalityCode-system");
	public static final StringClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam("citizenData-address-municipalityCode-version");
	public static final StringClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam("citizenData-address-municipalityCode-code");
	public static final StringClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam("citizenData-address-municipalityCode-display");
	public static final TokenClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(
			"citizenData-address-municipalityCode-userSelected");
	public static final TokenClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam("citizenData-address-partOfMunicipality");
	public static final UriClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam("citizenData-address-partOfMunicipality-system");
	public static final StringClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam("citizenData-address-partOfMunicipality-version");
	public static final StringClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam("citizenData-address-partOfMunicipality-code");
	public static final StringClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(
			"citizenData-address-partOfMunicipality-display");
	public static final TokenClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(
			"citizenData-address-partOfMunicipality-userSelected");
	public static final TokenClientParam CITIZENDATA_TELSUBSCRIBER = new TokenClientParam("citizenData.telSubscriber");
	public static final StringClientParam CITIZENDATA_TELSUBSCRIBER_SYSTEM = new StringClientParam("citizenData.telSubscriber.system");
	public static final StringClientParam CITIZENDATA_TELSUBSCRIBER_VALUE = new StringClientParam("citizenData.telSubscriber.value");
	public static final StringClientParam CITIZENDATA_TELSUBSCRIBER_USE = new StringClientParam("citizenData.telSubscriber.use");
	/**
	 * rank is a TokenClientParam rather than a numeric parameter, so criteria on it are exact code
	 * matches, not range comparisons.
	 */
	public static final TokenClientParam CITIZENDATA_TELSUBSCRIBER_RANK = new TokenClientParam("citizenData.telSubscriber.rank");
	public static final DateClientParam CITIZENDATA_TELSUBSCRIBER_PERIOD = new DateClientParam("citizenData.telSubscriber.period");
	public static final DateClientParam CITIZENDATA_TELSUBSCRIBER_PERIOD_START = new DateClientParam("citizenData-telSubscriber-period-start");
	public static final DateClientParam CITIZENDATA_TELSUBSCRIBER_PERIOD_END = new DateClientParam("citizenData-telSubscriber-period-end");
	public static final TokenClientParam CITIZENDATA_EMAILIDENTIFIER = new TokenClientParam("citizenData.emailIdentifier");
	public static final StringClientParam CITIZENDATA_EMAILIDENTIFIER_SYSTEM = new StringClientParam("citizenData.emailIdentifier.system");
	public static final StringClientParam CITIZENDATA_EMAILIDENTIFIER_VALUE = new StringClientParam("citizenData.emailIdentifier.value");
	public static final StringClientParam CITIZENDATA_EMAILIDENTIFIER_USE = new StringClientParam("citizenData.emailIdentifier.use");
	public static final TokenClientParam CITIZENDATA_EMAILIDENTIFIER_RANK = new TokenClientParam("citizenData.emailIdentifier.rank");
	public static final DateClientParam CITIZENDATA_EMAILIDENTIFIER_PERIOD = new DateClientParam("citizenData.emailIdentifier.period");
	public static final DateClientParam CITIZENDATA_EMAILIDENTIFIER_PERIOD_START = new DateClientParam("citizenData-emailIdentifier-period-start");
	public static final DateClientParam CITIZENDATA_EMAILIDENTIFIER_PERIOD_END = new DateClientParam("citizenData-emailIdentifier-period-end");
	/**
	 * The referral diagnosis coding as a whole is a token, so a search can give a system and code
	 * pair; its system alone is a UriClientParam and its code and display are strings.
	 */
	public static final TokenClientParam REFERRALDIAGNOSE = new TokenClientParam("referralDiagnose");
	public static final UriClientParam REFERRALDIAGNOSE_SYSTEM = new UriClientParam("referralDiagnose.system");
	public static final StringClientParam REFERRALDIAGNOSE_VERSION = new StringClientParam("referralDiagnose.version");
	public static final StringClientParam REFERRALDIAGNOSE_CODE = new StringClientParam("referralDiagnose.code");
	public static final StringClientParam REFERRALDIAGNOSE_DISPLAY = new StringClientParam("referralDiagnose.display");
	public static final TokenClientParam REFERRALDIAGNOSE_USERSELECTED = new TokenClientParam("referralDiagnose.userSelected");
	/**
	 * The description type of an additional diagnosis is plain text, while the diagnose coding
	 * itself is a token, like referralDiagnose.
	 */
	public static final StringClientParam ADDITIONALDIAGNOSE_DIAGNOSEDESCTYPE = new StringClientParam("additionalDiagnose.diagnoseDescType");
	public static final TokenClientParam ADDITIONALDIAGNOSE_DIAGNOSE = new TokenClientParam("additionalDiagnose.diagnose");
	public static final UriClientParam ADDITIONALDIAGNOSE_DIAGNOSE_SYSTEM = new UriClientParam("additionalDiagnose.diagnose.system");
	public static final StringClientParam ADDITIONALDIAGNOSE_DIAGNOSE_VERSION = new StringClientParam("additionalDiagnose.diagnose.version");
	public static final StringClientParam ADDITIONALDIAGNOSE_DIAGNOSE_CODE = new StringClientParam("additionalDiagnose.diagnose.code");
	public static final StringClientParam ADDITIONALDIAGNOSE_DIAGNOSE_DISPLAY = new StringClientParam("additionalDiagnose.diagnose.display");
	public static final TokenClientParam ADDITIONALDIAGNOSE_DIAGNOSE_USERSELECTED = new TokenClientParam("additionalDiagnose.diagnose.userSelected");
	public static final StringClientParam RELATIVE_RELATIONSHIPTYPE = new StringClientParam("relative.relationshipType");
	public static final StringClientParam RELATIVE_PERSONIDENTIFIER = new StringClientParam("relative.personIdentifier");
	public static final StringClientParam RELATIVE_PERSONNAME = new StringClientParam("relative.personName");
	public static final StringClientParam RELATIVE_PERSONNAME_USE = new StringClientParam("relative.personName.use");
	public static final StringClientParam RELATIVE_PERSONNAME_TEXT = new StringClientParam("relative.personName.text");
	public static final StringClientParam RELATIVE_PERSONNAME_FAMILY = new StringClientParam("relative.personName.family");
	public static final StringClientParam RELATIVE_PERSONNAME_GIVEN = new StringClientParam("relative.personName.given");
	public static final StringClientParam RELATIVE_PERSONNAME_PREFIX = new StringClientParam("relative.personName.prefix");
	public static final StringClientParam RELATIVE_PERSONNAME_SUFFIX = new StringClientParam("relative.personName.suffix");
	public static final DateClientParam RELATIVE_PERSONNAME_PERIOD = new DateClientParam("relative.personName.period");
	public static final DateClientParam RELATIVE_PERSONNAME_PERIOD_START = new DateClientParam("relative-personName-period-start");
	public static final DateClientParam RELATIVE_PERSONNAME_PERIOD_END = new DateClientParam("relative-personName-period-end");
	public static final TokenClientParam RELATIVE_ADDRESS = new TokenClientParam("relative.address");
	public static final StringClientParam RELATIVE_ADDRESS_USE = new StringClientParam("relative-address-use");
	public static final StringClientParam RELATIVE_ADDRESS_TYPE = new StringClientParam("relative-address-type");
	public static final StringClientParam RELATIVE_ADDRESS_TEXT = new StringClientParam("relative-address-text");
	public static final StringClientParam RELATIVE_ADDRESS_LINE = new StringClientParam("relative-address-line");
	public static final StringClientParam RELATIVE_ADDRESS_CITY = new StringClientParam("relative-address-city");
	public static final StringClientParam RELATIVE_ADDRESS_DISTRICT = new StringClientParam("relative-address-district");
	public static final StringClientParam RELATIVE_ADDRESS_STATE = new StringClientParam("relative-address-state");
	public static final StringClientParam RELATIVE_ADDRESS_POSTALCODE = new StringClientParam("relative-address-postalCode");
	public static final StringClientParam RELATIVE_ADDRESS_COUNTRY = new StringClientParam("relative-address-country");
	public static final DateClientParam RELATIVE_ADDRESS_PERIOD = new DateClientParam("relative-address-period");
	public static final DateClientParam RELATIVE_ADDRESS_PERIOD_START = new DateClientParam("relative-address-period-start");
	public static final DateClientParam RELATIVE_ADDRESS_PERIOD_END = new DateClientParam("relative-address-period-end");
	public static final StringClientParam RELATIVE_ADDRESS_COLINE = new StringClientParam("relative-address-coLine");
	public static final TokenClientParam RELATIVE_ADDRESS_STREETCODE = new TokenClientParam("relative-address-streetCode");
	public static final UriClientParam RELATIVE_ADDRESS_STREETCODE_SYSTEM = new UriClientParam("relative-address-streetCode-system");
	public static final StringClientParam RELATIVE_ADDRESS_STREETCODE_VERSION = new StringClientParam("relative-address-streetCode-version");
	public static final StringClientParam RELATIVE_ADDRESS_STREETCODE_CODE = new StringClientParam("relative-address-streetCode-code");
	public static final StringClientParam RELATIVE_ADDRESS_STREETCODE_DISPLAY = new StringClientParam("relative-address-streetCode-display");
	public static final TokenClientParam RELATIVE_ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam("relative-address-streetCode-userSelected");
	public static final TokenClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE = new TokenClientParam("relative-address-municipalityCode");
	public static final UriClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam("relative-address-municipalityCode-system");
	public static final StringClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam("relative-address-municipalityCode-version");
	public static final StringClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam("relative-address-municipalityCode-code");
	public static final StringClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam("relative-address-municipalityCode-display");
	public static final TokenClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam("relative-address-municipalityCode-userSelected");
	public static final TokenClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam("relative-address-partOfMunicipality");
	public static final UriClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam("relative-address-partOfMunicipality-system");
	public static final StringClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam("relative-address-partOfMunicipality-version");
	public static final StringClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam("relative-address-partOfMunicipality-code");
	public static final StringClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam("relative-address-partOfMunicipality-display");
	public static final TokenClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(
			"relative-address-partOfMunicipality-userSelected");
	public static final TokenClientParam RELATIVE_TELSUBSCRIBER = new TokenClientParam("relative.telSubscriber");
	public static final StringClientParam RELATIVE_TELSUBSCRIBER_SYSTEM = new StringClientParam("relative.telSubscriber.system");
	public static final StringClientParam RELATIVE_TELSUBSCRIBER_VALUE = new StringClientParam("relative.telSubscriber.value");
	public static final StringClientParam RELATIVE_TELSUBSCRIBER_USE = new StringClientParam("relative.telSubscriber.use");
	/**
	 * This parameter follows the same choice as CITIZENDATA_TELSUBSCRIBER_RANK: rank is a token,
	 * so searches on it match exact values.
	 */
	public static final TokenClientParam RELATIVE_TELSUBSCRIBER_RANK = new TokenClientParam("relative.telSubscriber.rank");
	public static final DateClientParam RELATIVE_TELSUBSCRIBER_PERIOD = new DateClientParam("relative.telSubscriber.period");
	public static final DateClientParam RELATIVE_TELSUBSCRIBER_PERIOD_START = new DateClientParam("relative-telSubscriber-period-start");
	public static final DateClientParam RELATIVE_TELSUBSCRIBER_PERIOD_END = new DateClientParam("relative-telSubscriber-period-end");
	public static final StringClientParam STATUSDETAILS = new StringClientParam("statusDetails");
	/**
	 * isForwardable is a token, so searches pass the boolean as a code value such as true or
	 * false.
	 */
	public static final TokenClientParam ISFORWARDABLE = new TokenClientParam("isForwardable");
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
	/**
	 * sender and subject use FhirReferenceClientParam, and each has an Include constant below that
	 * can return the referenced resource.
	 */
	public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam("sender");
	/**
	 * status is searched through a StringClientParam, so criteria are built with the string forms,
	 * such as matches().value(...), using the status code text.
	 */
	public static final StringClientParam STATUS = new StringClientParam("status");
	/**
	 * sent and received are date parameters, matching the Date values exposed by getSent and
	 * getReceived.
	 */
	public static final DateClientParam SENT = new DateClientParam("sent");
	public static final DateClientParam RECEIVED = new DateClientParam("received");
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");

	// INCLUDE
	public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");
	/**
	 * Each Include names a reference path as Communication:<path>, which a search can pass to have
	 * the referenced resources returned with the matches. There are four: the senderDetails
	 * identifier assigner, ccSender, sender and subject.
	 */
	public static final Include INCLUDE_CCSENDER = new Include("Communication:ccSender");
	public static final Include INCLUDE_SENDER = new Include("Communication:sender");
	public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");

	/**
	 * Wraps the FHIR class's _Payload datatype, which holds the content string. Its search string,
	 * field name and client parameter are declared inside the class, and the outer clientParamMap
	 * registers CONTENT under "payload.content".
	 */
	public static class Payload extends DtWrapper<MedComEmergencyMunicipalityReferralFHIR._Payload> {

		// SEARCH PARAM - string value as it is in search query
		@SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
		public static final String SP_CONTENT = "payload.content";

		// FIELD NAMES
		public static final String FIELD_CONTENT = "content";

		// SEARCH PARAM - search used in REST client
		public static final StringClientParam CONTENT = new StringClientParam("payload.content");

		/**
		 * Passes null so the other constructor creates an empty _Payload.
		 */
		public Payload() {
			this(null);
		}

		/**
		 * Null is replaced with a new _Payload inside the super call, so the wrapper is never
		 * built around null and getContent has a datatype to read.
		 */
		public Payload(MedComEmergencyMunicipalityReferralFHIR._Payload fhir) {
			super(fhir == null ? new MedComEmergencyMunicipalityReferralFHIR._Payload() : fhir);
		}

		/**
		 * Has the same non-null datatype precondition as the outer string getters; unset content
		 * returns null.
		 */
		public String getContent() {
			return fhir._getContent().getValue();
		}

		/**
		 * Null clears the content; any other string is wrapped in a new StringDt. Returns the
		 * Payload so calls chain, for example new Payload().setContent("text").
		 */
		public Payload setContent(String theValue) {
			fhir._setContent(theValue == null ? null : new StringDt(theValue));
			return this;
		}
	}
}
