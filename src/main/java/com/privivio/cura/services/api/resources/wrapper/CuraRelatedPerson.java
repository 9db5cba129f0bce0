/*
 * Wraps a RelatedPerson FHIR element of type CuraRelatedPersonFHIR behind typed getters and
 * chainable setters. These convert between the library's datatypes and the project's wrapper types
 * such as Name, Period, Identifier, CuraAddress and CuraContactPoint. Each setter writes into the
 * wrapped element and returns this; a null argument is handed to the element as null rather than
 * wrapped. Both constructors end in registerProfile, which stamps the Cura profile into the
 * element's meta or rejects an element whose profile list lacks it. The lower half declares
 * annotated search parameter names and matching client parameter objects. A lazily built static
 * map joins each name to its client parameter, so getClientParam can resolve a query criterion
 * from a plain string.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraRelatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.GuardianTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The generic argument fixes the type of the inherited fhir field as CuraRelatedPersonFHIR, so
 * every accessor below calls that element's underscore-prefixed methods directly, without casts,
 * and shares the one element each instance wraps.
 */
public class CuraRelatedPerson extends FhirWrapper<CuraRelatedPersonFHIR> {

	/**
	 * Identifier of this wrapper type, returned by getFhirId; it is distinct from FHIR_NAME, the
	 * base resource type name that getFhirName returns and that every search parameter path below
	 * begins with.
	 */
	public static final String FHIR_ID = "CuraRelatedPerson";
	public static final String FHIR_NAME = "RelatedPerson";
	/**
	 * Profile that registerProfile requires among the element's meta profiles; a wrapped element
	 * whose non-empty profile list lacks this exact string makes the constructor throw
	 * IllegalStateException.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRelatedPerson";


	/**
	 * Names of top-level elements; the same strings are used to build the top-level client
	 * parameters and as their keys in the client parameter map, so changing one changes the name a
	 * query must use to find that parameter.
	 */
	public static final String FIELD_PERIOD = "period";

	public static final String FIELD_GUARDIANTYPE = "guardianType";

	public static final String FIELD_ISGUARDIAN = "isGuardian";

	public static final String FIELD_ADDRESSPROTECTION = "addressProtection";

	public static final String FIELD_ATTACHMENT = "attachment";

	public static final String FIELD_CONSENTTOCITIZENDATA = "consentToCitizenData";

	public static final String FIELD_IDENTIFIER = "identifier";

	public static final String FIELD_PATIENT = "patient";

	public static final String FIELD_RELATIONSHIP = "relationship";

	public static final String FIELD_NOTE = "note";
	/**
	 * FIELD_NOTE, FIELD_SUBJECTOFGUARDIANSHIP and FIELD_PRIMARY are each used as search parameter
	 * and map key for the matching string or boolean getter and setter pair.
	 */
	public static final String FIELD_SUBJECTOFGUARDIANSHIP = "subjectOfGuardianship";
	public static final String FIELD_PRIMARY = "primary";

	public static final String FIELD_NAME = "name";

	public static final String FIELD_TELECOM = "telecom";

	public static final String FIELD_GENDER = "gender";

	public static final String FIELD_ADDRESS = "address";


	// http://hl7.org/fhir/ValueSet/administrative-gender
	public static final String VS_GENDER = "http://hl7.org/fhir/ValueSet/administrative-gender";
	/**
	 * Value set identifier for guardianType codes; the enum binding that setGuardianType uses,
	 * GuardianTypeValueSet.VALUESET_BINDER, is what turns an enum value into a stored code.
	 */
	public static final String VS_GUARDIANTYPE = "http://curafhir.dk/vs/guardian-type-valueSet";

	/**
	 * Constructor
	 */
	public CuraRelatedPerson() {
		// Delegates with null so the other constructor creates a fresh CuraRelatedPersonFHIR; a
		// wrapper built this way has an empty profile list and therefore always receives
		// FHIR_PROFILE from registerProfile.
		this(null);
	}

	/**
	 * Constructor
	 * @param fhir Base FHIR element, if any
	 */
	public CuraRelatedPerson(CuraRelatedPersonFHIR fhir) {
		// The conditional runs before super receives the element, so the base class is never
		// handed null; registerProfile then reads this.fhir, which is why it must run only after
		// super returns.
		super((fhir == null) ? new CuraRelatedPersonFHIR() : fhir);
		// Running the profile check inside the constructor means no wrapper exists around an
		// element that carries other profiles but not FHIR_PROFILE; such input fails at
		// construction instead of at later use.
		registerProfile();

	}

	/**
	 * Register the main profile
	 */
	private void registerProfile() {
		// Collects the string value of each profile entry in the element's meta into a list, so
		// the checks below compare plain strings rather than the profile datatype objects.
		List<String> profileList = this.fhir.getMeta().getProfile().stream().map(profile -> profile.getValue()).collect(Collectors.toList());
		// Empty list: the element has no profile yet, so the Cura profile is added and the element
		// is accepted. Example: a new CuraRelatedPersonFHIR ends up with exactly one profile,
		// FHIR_PROFILE.
		if (profileList.isEmpty()) {
			this.fhir.getMeta().addProfile(getFhirProfile());
		}
		else {
			// Non-empty list: the element is accepted unchanged only if FHIR_PROFILE is already
			// present, and nothing is added. Example: an element with profiles [other,
			// FHIR_PROFILE] passes, while [other] throws and names the list in the message.
			if (!profileList.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profileList);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.privivio.cura.services.api.resources.FhirWrapper#getReference()
	 */
	@Override
	public Reference<CuraRelatedPerson> getReference() {
		// Builds a reference that points at this wrapper, typed as CuraRelatedPerson so it can be
		// stored where a reference to this resource type is expected.
		return new Reference<CuraRelatedPerson>(this);
	}

	/* (non-Javadoc)
	 * @see com.privivio.cura.services.api.resources.FhirWrapper#getFhirName()
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/* (non-Javadoc)
	 * @see com.privivio.cura.services.api.resources.FhirWrapper#getFhirId()
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/* (non-Javadoc)
	 * @see com.privivio.cura.services.api.resources.FhirWrapper#getFhirProfile()
	 */
	@Override
	public String getFhirProfile() {
		// registerProfile calls this during construction, so it decides which profile string a
		// wrapped element must already carry or will receive.
		return FHIR_PROFILE;
	}

	/**
	 * Get whether the related person is the primary
	 * @return Whether the related person is the primary
	 */
	public Boolean getPrimary() {
		// Unwraps the value held in the element's primary BooleanDt; no emptiness check is made,
		// unlike getGuardianType and getGender, so the result is whatever that primitive reports
		// for its value.
		return this.fhir._getPrimary().getValue();
	}

	/**
	 * Set whether the related person is the primary
	 * @param theValue Whether the related person is the primary
	 * @return this object
	 */
	public CuraRelatedPerson setPrimary(Boolean theValue) {
		// A non-null Boolean is wrapped in a new BooleanDt before storing; null is passed through
		// unwrapped, and the method returns this so setter calls can be chained.
		this.fhir._setPrimary((theValue == null) ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Get the note
	 * @return the note
	 */
	public String getNote() {
		// Returns the plain string out of the element's note StringDt; setNote below wraps strings
		// in a new StringDt the same way, and passes null through unwrapped.
		return this.fhir._getNote().getValue();
	}

	/**
	 * Set the note
	 * @param theValue the note
	 * @return this object
	 */
	public CuraRelatedPerson setNote(String theValue) {
		this.fhir._setNote((theValue == null) ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Get the subjectOfGuardianship
	 * @return the subjectOfGuardianship
	 */
	public String getSubjectOfGuardianship() {
		// subjectOfGuardianship is a free-text field held as a StringDt, read and written exactly
		// like note; its search parameter SUBJECTOFGUARDIANSHIP is a string parameter.
		return this.fhir._getSubjectOfGuardianship().getValue();
	}

	/**
	 * Set the subjectOfGuardianship
	 * @param theValue the subjectOfGuardianship
	 * @return this object
	 */
	public CuraRelatedPerson setSubjectOfGuardianship(String theValue) {
		this.fhir._setSubjectOfGuardianship((theValue == null) ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Get the guardianType
	 * @return the guardianType, or null if not set
	 */
	public GuardianTypeValueSet getGuardianType() {
		// A bound code with no value is reported as null explicitly, so getValueAsEnum is only
		// reached when a code is actually present.
		if(this.fhir._getGuardianType().isEmpty()) return null;
		return this.fhir._getGuardianType().getValueAsEnum();
	}

	/**
	 * Set the guardianType
	 * @param theValue the guardianType
	 * @return this object
	 */
	public CuraRelatedPerson setGuardianType(GuardianTypeValueSet theValue) {
		// The enum is stored as a BoundCodeDt tied to GuardianTypeValueSet.VALUESET_BINDER, which
		// converts between the enum constant and its code; null skips the binding and is handed to
		// the element as is.
		this.fhir._setGuardianType((theValue == null) ? null : new BoundCodeDt<GuardianTypeValueSet>(GuardianTypeValueSet.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Get whether the relatedPerson is a guardian
	 * @return Whether the relatedPerson is a guardian
	 */
	public Boolean getIsGuardian() {
		// Reads isGuardian the same way getPrimary reads primary, unwrapping the BooleanDt without
		// a separate emptiness check.
		return this.fhir._getIsGuardian().getValue();
	}

	/**
	 * Set whether the relatedPerson is a guardian
	 * @param theValue Whether the relatedPerson is a guardian
	 * @return this object
	 */
	public CuraRelatedPerson setIsGuardian(Boolean theValue) {
		this.fhir._setIsGuardian((theValue == null) ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Get the addressProtection
	 * @return the addressProtection
	 */
	public Period getAddressProtection() {
		// Builds a new Period wrapper on every call around whatever the element returns for
		// addressProtection, so two calls yield two distinct wrapper objects.
		return new Period(this.fhir._getAddressProtection());
	}

	/**
	 * Set the addressProtection
	 * @param theValue the addressProtection
	 * @return this object
	 */
	public CuraRelatedPerson setAddressProtection(Period theValue) {
		// Stores the base datatype held by the Period wrapper rather than the wrapper itself,
		// since the element only holds library datatypes; null is handed over unwrapped.
		this.fhir._setAddressProtection((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Get the attachments
	 * @return the attachments
	 */
	public List<AttachmentDt> getAttachments() {
		// Copies the element's attachment list into a new list; the AttachmentDt objects
		// themselves are the same references, so editing one of them edits the attachment held by
		// the element.
		final List<AttachmentDt> inList = this.fhir._getAttachment();
		final List<AttachmentDt> outList = new ArrayList<AttachmentDt>();
		for (AttachmentDt theVal : inList) {
			outList.add((theVal == null) ? null : theVal);
		}
		// The returned list is read-only: adding or removing through it throws
		// UnsupportedOperationException, so callers must use addAttachment or setAttachments to
		// change the attachment list.
		return Collections.unmodifiableList(outList);
	}

	/**
	 * Set the attachments
	 * @param theValue the attachments
	 * @return this object
	 */
	public CuraRelatedPerson setAttachments(List<AttachmentDt> theValue) {
	    // A null list is passed to the element as null instead of an empty list, and the method
	    // returns early without building a copy.
	    if (theValue == null) {
	    	this.fhir._setAttachment(null);
	    	return this;
	    }
	    final List<AttachmentDt> inList = theValue;
		final List<AttachmentDt> outList = new ArrayList<AttachmentDt>();
		// Copies the caller's entries into a fresh list, so later changes to the caller's list
		// itself do not reach the element; null entries are copied as they are.
		for (AttachmentDt theVal : inList) {
			outList.add(theVal);
		}
		this.fhir._setAttachment(outList);
		return this;
	}

	/**
	 * Add a attachment
	 * @param theValue attachment to add
	 * @return this object
	 */
	public CuraRelatedPerson addAttachment(AttachmentDt theValue) {
		// Appends to the list that _getAttachment returns rather than building a new one, so the
		// element's existing attachments stay in place; a null argument is appended as null.
		this.fhir._getAttachment().add(theValue);
		return this;
	}

	/**
	 * Add a attachment
	 * @return new (empty) attachment added
	 */
	public AttachmentDt addAttachment() {
		// Creates an empty AttachmentDt, appends it through the overload above, and returns it so
		// the caller can fill in its fields after it has been added.
		final AttachmentDt theElem = new AttachmentDt();
		addAttachment(theElem);
		return theElem;
	}

	/**
	 * Get the consentToCitizenData
	 * @return the consentToCitizenData
	 */
	public Boolean getConsentToCitizenData() {
		return this.fhir._getConsentToCitizenData().getValue();
	}

	/**
	 * Set the consentToCitizenData
	 * @param theValue the consentToCitizenData
	 * @return this object
	 */
	public CuraRelatedPerson setConsentToCitizenData(Boolean theValue) {
		// consentToCitizenData follows the same BooleanDt pattern as primary and isGuardian: wrap
		// non-null values, pass null through, return this.
		this.fhir._setConsentToCitizenData((theValue == null) ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Get the identifiers
	 * @return the identifiers
	 */
	public List<Identifier> getIdentifiers() {
		// Wraps each IdentifierDt from the element in an Identifier while keeping null entries as
		// null. Example: an element list [dtA, null] gives [Identifier(dtA), null], returned as a
		// read-only list.
		final List<IdentifierDt> inList = this.fhir._getIdentifier();
		final List<Identifier> outList = new ArrayList<Identifier>();
		for (IdentifierDt theVal : inList) {
			outList.add((theVal == null) ? null : new Identifier(theVal));
		}
		return Collections.unmodifiableList(outList);
	}

	/**
	 * Set the identifiers
	 * @param theValue the identifiers
	 * @return this object
	 */
	public CuraRelatedPerson setIdentifiers(List<Identifier> theValue) {
	    if (theValue == null) {
	    	this.fhir._setIdentifier(null);
	    	return this;
	    }
	    final List<Identifier> inList = theValue;
		final List<IdentifierDt> outList = new ArrayList<IdentifierDt>();
		for (Identifier theVal : inList) {
			// Unwraps each Identifier to its base IdentifierDt and keeps null entries, so the
			// element receives only library datatypes in the caller's order.
			outList.add((theVal == null) ? null : theVal.getBaseDt());
		}
		this.fhir._setIdentifier(outList);
		return this;
	}

	/**
	 * Add a identifier
	 * @param theValue identifier to add
	 * @return this object
	 */
	public CuraRelatedPerson addIdentifier(Identifier theValue) {
		// Appends the identifier's base datatype to the list _getIdentifier returns; a null
		// argument appends a null entry rather than being ignored.
		this.fhir._getIdentifier().add((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Add a identifier
	 * @return new (empty) identifier added
	 */
	public Identifier addIdentifier() {
		// Creates a fresh Identifier and adds it through addIdentifier before returning it, so
		// fields set on the returned wrapper afterwards are set on the identifier just added.
		final Identifier theElem = new Identifier();
		addIdentifier(theElem);
		return theElem;
	}

	/**
	 * Get the citizen
	 * @return the citizen
	 */
	public Reference<CuraCitizen> getCitizen() {
		// The citizen is held in the element's patient field; this wraps it in a new Reference
		// typed for CuraCitizen on each call. The PATIENT client parameter and INCLUDE_PATIENT
		// refer to the same field.
		return new Reference<CuraCitizen>(this.fhir._getPatient());
	}

	/**
	 * Set the citizen
	 * @param theValue the citizen
	 * @return this object
	 */
	public CuraRelatedPerson setCitizen(Reference<CuraCitizen> theValue) {
		// Stores the reference's base datatype in the patient field; null is handed over
		// unwrapped.
		this.fhir._setPatient((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Get the relationship
	 * @return the relationship
	 */
	public CodeableConceptDt getRelationship() {
		// Unlike the other getters, relationship is returned as the library's CodeableConceptDt
		// exactly as the element gives it, with no wrapper in between.
		return this.fhir._getRelationship();
	}

	/**
	 * Set the relationship
	 * @param theValue the relationship
	 * @return this object
	 */
	public CuraRelatedPerson setRelationship(CodeableConceptDt theValue) {
		// Stores the CodeableConceptDt as given, null included, with no null check or conversion.
		this.fhir._setRelationship(theValue);
		return this;
	}

	/**
	 * Get the name
	 * @return the name
	 */
	public Name getName() {
		// Builds a new Name wrapper each call around the element's name datatype.
		return new Name(this.fhir._getName());
	}

	/**
	 * Set the name
	 * @param theValue the name
	 * @return this object
	 */
	public CuraRelatedPerson setName(Name theValue) {
		// Stores the Name wrapper's base datatype; null is passed through unwrapped.
		this.fhir._setName((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Get the telecoms
	 * @return the telecoms
	 */
	public List<CuraContactPoint> getTelecoms() {
		// Converts each CuraContactPointDt into a CuraContactPoint, keeping nulls, and returns a
		// read-only list; use addTelecom or setTelecoms to change the element's telecoms.
		final List<CuraContactPointDt> inList = this.fhir._getTelecom();
		final List<CuraContactPoint> outList = new ArrayList<CuraContactPoint>();
		for (CuraContactPointDt theVal : inList) {
			outList.add((theVal == null) ? null : new CuraContactPoint(theVal));
		}
		return Collections.unmodifiableList(outList);
	}

	/**
	 * Set the telecoms
	 * @param theValue the telecoms
	 * @return this object
	 */
	public CuraRelatedPerson setTelecoms(List<CuraContactPoint> theValue) {
	    if (theValue == null) {
	    	this.fhir._setTelecom(null);
	    	return this;
	    }
	    final List<CuraContactPoint> inList = theValue;
		final List<CuraContactPointDt> outList = new ArrayList<CuraContactPointDt>();
		for (CuraContactPoint theVal : inList) {
			// getBaseDt is cast to CuraContactPointDt because the element's telecom list holds
			// that type; a wrapper whose base datatype is of another type makes this cast throw
			// ClassCastException.
			outList.add((theVal == null) ? null : (CuraContactPointDt)theVal.getBaseDt());
		}
		this.fhir._setTelecom(outList);
		return this;
	}

	/**
	 * Add a telecom
	 * @param theValue telecom to add
	 * @return this object
	 */
	public CuraRelatedPerson addTelecom(CuraContactPoint theValue) {
		// Appends the telecom's base datatype, cast as in setTelecoms, to the list _getTelecom
		// returns; null appends a null entry.
		this.fhir._getTelecom().add((theValue == null) ? null : (CuraContactPointDt)theValue.getBaseDt());
		return this;
	}

	/**
	 * Add a telecom
	 * @return new (empty) telecom added
	 */
	public CuraContactPoint addTelecom() {
		// Creates an empty CuraContactPoint, adds it, and returns it for the caller to fill in
		// after it has been added.
		final CuraContactPoint theElem = new CuraContactPoint();
		addTelecom(theElem);
		return theElem;
	}

	/**
	 * Get the gender
	 * @return the gender, or null if not set
	 */
	public AdministrativeGenderEnum getGender() {
		// Same pattern as getGuardianType: an empty gender code yields null instead of reaching
		// getValueAsEnum.
		if(this.fhir._getGender().isEmpty()) return null;
		return this.fhir._getGender().getValueAsEnum();
	}

	/**
	 * Set the gender
	 * @param theValue the gender
	 * @return this object
	 */
	public CuraRelatedPerson setGender(AdministrativeGenderEnum theValue) {
		// Gender is stored as a BoundCodeDt bound through
		// AdministrativeGenderEnum.VALUESET_BINDER, the enum binding for the standard
		// administrative gender codes; null is passed through.
		this.fhir._setGender((theValue == null) ? null : new BoundCodeDt<AdministrativeGenderEnum>(AdministrativeGenderEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Get the address
	 * @return the address
	 */
	public CuraAddress getAddress() {
		// Wraps the element's address in a new CuraAddress on each call.
		return new CuraAddress(this.fhir._getAddress());
	}

	/**
	 * Set the address
	 * @param theValue the address
	 * @return this object
	 */
	public CuraRelatedPerson setAddress(CuraAddress theValue) {
		// Stores the CuraAddress wrapper's base datatype; null is handed over unwrapped.
		this.fhir._setAddress((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Get the period
	 * @return the period
	 */
	public Period getPeriod() {
		// Wraps the element's period in a new Period on each call, like getAddressProtection does
		// for addressProtection.
		return new Period(this.fhir._getPeriod());
	}

	/**
	 * Set the period
	 * @param theValue the period
	 * @return this object
	 */
	public CuraRelatedPerson setPeriod(Period theValue) {
		this.fhir._setPeriod((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the wrapped element, which decides how a search parameter name maps to
		// field values; this wrapper adds no conversion of its own.
		return this.fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Each constant's annotation declares a search parameter named with a "RelatedPerson-" prefix
	 * and the element path it indexes, while the constant's value is the name a query uses. Nested
	 * paths such as addressProtection.start are declared separately from their parent.
	 */
	@SearchParamDefinition(name = "RelatedPerson-primary", path = "RelatedPerson.primary")
	public static final String SP_PRIMARY = "primary";
	@SearchParamDefinition(name = "RelatedPerson-note", path = "RelatedPerson.note")
	public static final String SP_NOTE = "note";
	@SearchParamDefinition(name = "RelatedPerson-subjectOfGuardianship", path = "RelatedPerson.subjectOfGuardianship")
	public static final String SP_SUBJECTOFGUARDIANSHIP = "subjectOfGuardianship";
	@SearchParamDefinition(name = "RelatedPerson-guardianType", path = "RelatedPerson.guardianType")
	public static final String SP_GUARDIANTYPE = "guardianType";
	@SearchParamDefinition(name = "RelatedPerson-isGuardian", path = "RelatedPerson.isGuardian")
	public static final String SP_ISGUARDIAN = "isGuardian";
	@SearchParamDefinition(name = "RelatedPerson-addressProtection", path = "RelatedPerson.addressProtection")
	public static final String SP_ADDRESSPROTECTION = "addressProtection";
	@SearchParamDefinition(name = "RelatedPerson-addressProtection-start", path = "RelatedPerson.addressProtection.start")
	public static final String SP_ADDRESSPROTECTION_START = "addressProtection.start";
	@SearchParamDefinition(name = "RelatedPerson-addressProtection-end", path = "RelatedPerson.addressProtection.end")
	public static final String SP_ADDRESSPROTECTION_END = "addressProtection.end";
	@SearchParamDefinition(name = "RelatedPerson-attachment", path = "RelatedPerson.attachment")
	public static final String SP_ATTACHMENT = "attachment";
	@SearchParamDefinition(name = "RelatedPerson-attachment-contentType", path = "RelatedPerson.attachment.contentType")
	public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
	@SearchParamDefinition(name = "RelatedPerson-attachment-language", path = "RelatedPerson.attachment.language")
	public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
	@SearchParamDefinition(name = "RelatedPerson-attachment-data", path = "RelatedPerson.attachment.data")
	public static final String SP_ATTACHMENT_DATA = "attachment.data";
	@SearchParamDefinition(name = "RelatedPerson-attachment-url", path = "RelatedPerson.attachment.url")
	public static final String SP_ATTACHMENT_URL = "attachment.url";
	@SearchParamDefinition(name = "RelatedPerson-attachment-size", path = "RelatedPerson.attachment.size")
	public static final String SP_ATTACHMENT_SIZE = "attachment.size";
	@SearchParamDefinition(name = "RelatedPerson-attachment-hash", path = "RelatedPerson.attachment.hash")
	public static final String SP_ATTACHMENT_HASH = "attachment.hash";
	@SearchParamDefinition(name = "RelatedPerson-attachment-title", path = "RelatedPerson.attachment.title")
	public static final String SP_ATTACHMENT_TITLE = "attachment.title";
	@SearchParamDefinition(name = "RelatedPerson-attachment-creation", path = "RelatedPerson.attachment.creation")
	public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
	@SearchParamDefinition(name = "RelatedPerson-consentToCitizenData", path = "RelatedPerson.consentToCitizenData")
	public static final String SP_CONSENTTOCITIZENDATA = "consentToCitizenData";
	@SearchParamDefinition(name = "RelatedPerson-identifier", path = "RelatedPerson.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name = "RelatedPerson-identifier-system", path = "RelatedPerson.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name = "RelatedPerson-identifier-value", path = "RelatedPerson.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name = "RelatedPerson-identifier-period", path = "RelatedPerson.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * The identifier period start and end names use hyphens ("identifier-period-start") while
	 * identifier.period uses a dot, so lookups in the client parameter map must use each name
	 * exactly as written here.
	 */
	@SearchParamDefinition(name = "RelatedPerson-identifier-period-start", path = "RelatedPerson.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name = "RelatedPerson-identifier-period-end", path = "RelatedPerson.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name = "RelatedPerson-identifier-use", path = "RelatedPerson.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name = "RelatedPerson-identifier-type", path = "RelatedPerson.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name = "RelatedPerson-identifier-type-coding", path = "RelatedPerson.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-code", path = "RelatedPerson.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-display", path = "RelatedPerson.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-system", path = "RelatedPerson.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-userSelected", path = "RelatedPerson.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-version", path = "RelatedPerson.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name = "RelatedPerson-identifier-type-text", path = "RelatedPerson.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name = "RelatedPerson-identifier-assigner", path = "RelatedPerson.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name = "RelatedPerson-patient", path = "RelatedPerson.patient")
	public static final String SP_PATIENT = "patient";
	@SearchParamDefinition(name = "RelatedPerson-relationship", path = "RelatedPerson.relationship")
	public static final String SP_RELATIONSHIP = "relationship";
	@SearchParamDefinition(name = "RelatedPerson-relationship-coding", path = "RelatedPerson.relationship.coding")
	public static final String SP_RELATIONSHIP_CODING = "relationship.coding";
	@SearchParamDefinition(name = "RelatedPerson-relationship-coding-code", path = "RelatedPerson.relationship.coding.code")
	public static final String SP_RELATIONSHIP_CODING_CODE = "relationship.coding.code";
	@SearchParamDefinition(name = "RelatedPerson-relationship-coding-display", path = "RelatedPerson.relationship.coding.display")
	public static final String SP_RELATIONSHIP_CODING_DISPLAY = "relationship.coding.display";
	@SearchParamDefinition(name = "RelatedPerson-relationship-coding-system", path = "RelatedPerson.relationship.coding.system")
	public static final String SP_RELATIONSHIP_CODING_SYSTEM = "relationship.coding.system";
	@SearchParamDefinition(name = "RelatedPerson-relationship-coding-userSelected", path = "RelatedPerson.relationship.coding.userSelected")
	public static final String SP_RELATIONSHIP_CODING_USERSELECTED = "relationship.coding.userSelected";
	@SearchParamDefinition(name = "RelatedPerson-relationship-coding-version", path = "RelatedPerson.relationship.coding.version")
	public static final String SP_RELATIONSHIP_CODING_VERSION = "relationship.coding.version";
	@SearchParamDefinition(name = "RelatedPerson-relationship-text", path = "RelatedPerson.relationship.text")
	public static final String SP_RELATIONSHIP_TEXT = "relationship.text";
	@SearchParamDefinition(name = "RelatedPerson-name", path = "RelatedPerson.name")
	public static final String SP_NAME = "name";
	/**
	 * Name sub-parameters are hyphenated ("name-family", "name-given"); a lookup with
	 * "name.family" finds no entry in the client parameter map.
	 */
	@SearchParamDefinition(name = "RelatedPerson-name-family", path = "RelatedPerson.name.family")
	public static final String SP_NAME_FAMILY = "name-family";
	@SearchParamDefinition(name = "RelatedPerson-name-given", path = "RelatedPerson.name.given")
	public static final String SP_NAME_GIVEN = "name-given";
	@SearchParamDefinition(name = "RelatedPerson-name-period", path = "RelatedPerson.name.period")
	public static final String SP_NAME_PERIOD = "name-period";
	@SearchParamDefinition(name = "RelatedPerson-name-period-end", path = "RelatedPerson.name.period.end")
	public static final String SP_NAME_PERIOD_END = "name-period-end";
	@SearchParamDefinition(name = "RelatedPerson-name-period-start", path = "RelatedPerson.name.period.start")
	public static final String SP_NAME_PERIOD_START = "name-period-start";
	@SearchParamDefinition(name = "RelatedPerson-name-prefix", path = "RelatedPerson.name.prefix")
	public static final String SP_NAME_PREFIX = "name-prefix";
	@SearchParamDefinition(name = "RelatedPerson-name-suffix", path = "RelatedPerson.name.suffix")
	public static final String SP_NAME_SUFFIX = "name-suffix";
	@SearchParamDefinition(name = "RelatedPerson-name-text", path = "RelatedPerson.name.text")
	public static final String SP_NAME_TEXT = "name-text";
	@SearchParamDefinition(name = "RelatedPerson-name-use", path = "RelatedPerson.name.use")
	public static final String SP_NAME_USE = "name-use";
	@SearchParamDefinition(name = "RelatedPerson-telecom", path = "RelatedPerson.telecom")
	public static final String SP_TELECOM = "telecom";
	@SearchParamDefinition(name = "RelatedPerson-telecom-period", path = "RelatedPerson.telecom.period")
	public static final String SP_TELECOM_PERIOD = "telecom.period";
	@SearchParamDefinition(name = "RelatedPerson-telecom-period-end", path = "RelatedPerson.telecom.period.end")
	public static final String SP_TELECOM_PERIOD_END = "telecom-period-end";
	@SearchParamDefinition(name = "RelatedPerson-telecom-period-start", path = "RelatedPerson.telecom.period.start")
	public static final String SP_TELECOM_PERIOD_START = "telecom-period-start";
	@SearchParamDefinition(name = "RelatedPerson-telecom-rank", path = "RelatedPerson.telecom.rank")
	public static final String SP_TELECOM_RANK = "telecom.rank";
	@SearchParamDefinition(name = "RelatedPerson-telecom-system", path = "RelatedPerson.telecom.system")
	public static final String SP_TELECOM_SYSTEM = "telecom.system";
	@SearchParamDefinition(name = "RelatedPerson-telecom-use", path = "RelatedPerson.telecom.use")
	public static final String SP_TELECOM_USE = "telecom.use";
	@SearchParamDefinition(name = "RelatedPerson-telecom-value", path = "RelatedPerson.telecom.value")
	public static final String SP_TELECOM_VALUE = "telecom.value";
	@SearchParamDefinition(name = "RelatedPerson-gender", path = "RelatedPerson.gender")
	public static final String SP_GENDER = "gender";
	@SearchParamDefinition(name = "RelatedPerson-address", path = "RelatedPerson.address")
	public static final String SP_ADDRESS = "address";
	@SearchParamDefinition(name = "RelatedPerson-period", path = "RelatedPerson.period")
	public static final String SP_PERIOD = "period";
	@SearchParamDefinition(name = "RelatedPerson-period-start", path = "RelatedPerson.period.start")
	public static final String SP_PERIOD_START = "period-start";
	@SearchParamDefinition(name = "RelatedPerson-period-end", path = "RelatedPerson.period.end")
	public static final String SP_PERIOD_END = "period-end";

	/**
	 * Standard address parts, all hyphenated names under the address path, each paired with a
	 * client parameter built from the same constant.
	 */
	@SearchParamDefinition(name = "RelatedPerson-address-use", path = "RelatedPerson.address.use")
	public static final String SP_ADDRESS_USE = "address-use";
	@SearchParamDefinition(name = "RelatedPerson-address-type", path = "RelatedPerson.address.type")
	public static final String SP_ADDRESS_TYPE = "address-type";
	@SearchParamDefinition(name = "RelatedPerson-address-text", path = "RelatedPerson.address.text")
	public static final String SP_ADDRESS_TEXT = "address-text";
	@SearchParamDefinition(name = "RelatedPerson-address-line", path = "RelatedPerson.address.line")
	public static final String SP_ADDRESS_LINE = "address-line";
	@SearchParamDefinition(name = "RelatedPerson-address-city", path = "RelatedPerson.address.city")
	public static final String SP_ADDRESS_CITY = "address-city";
	@SearchParamDefinition(name = "RelatedPerson-address-district", path = "RelatedPerson.address.district")
	public static final String SP_ADDRESS_DISTRICT = "address-district";
	@SearchParamDefinition(name = "RelatedPerson-address-state", path = "RelatedPerson.address.state")
	public static final String SP_ADDRESS_STATE = "address-state";
	@SearchParamDefinition(name = "RelatedPerson-address-postalCode", path = "RelatedPerson.address.postalCode")
	public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
	@SearchParamDefinition(name = "RelatedPerson-address-country", path = "RelatedPerson.address.country")
	public static final String SP_ADDRESS_COUNTRY = "address-country";
	@SearchParamDefinition(name = "RelatedPerson-address-period", path = "RelatedPerson.address.period")
	public static final String SP_ADDRESS_PERIOD = "address-period";
	@SearchParamDefinition(name = "RelatedPerson-address-period-start", path = "RelatedPerson.address.period.start")
	public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
	@SearchParamDefinition(name = "RelatedPerson-address-period-end", path = "RelatedPerson.address.period.end")
	public static final String SP_ADDRESS_PERIOD_END = "address-period-end";

	/**
	 * Address extensions for c/o line, municipality code and street code; each coded one has
	 * sub-parameters for system, version, code, display and userSelected, like a coding.
	 */
	@SearchParamDefinition(name = "RelatedPerson-address-coLine", path = "RelatedPerson.address.coLine")
	public static final String SP_ADDRESS_COLINE = "address-coLine";
	@SearchParamDefinition(name = "RelatedPerson-address-municipalityCode", path = "RelatedPerson.address.municipalityCode")
	public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
	@SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-system", path = "RelatedPerson.address.municipalityCode.system")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
	@SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-version", path = "RelatedPerson.address.municipalityCode.version")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
	@SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-code", path = "RelatedPerson.address.municipalityCode.code")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
	@SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-display", path = "RelatedPerson.address.municipalityCode.display")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
	@SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-userSelected", path = "RelatedPerson.address.municipalityCode.userSelected")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";
	@SearchParamDefinition(name = "RelatedPerson-address-streetCode", path = "RelatedPerson.address.streetCode")
	public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
	@SearchParamDefinition(name = "RelatedPerson-address-streetCode-system", path = "RelatedPerson.address.streetCode.system")
	public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
	@SearchParamDefinition(name = "RelatedPerson-address-streetCode-version", path = "RelatedPerson.address.streetCode.version")
	public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
	@SearchParamDefinition(name = "RelatedPerson-address-streetCode-code", path = "RelatedPerson.address.streetCode.code")
	public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
	@SearchParamDefinition(name = "RelatedPerson-address-streetCode-display", path = "RelatedPerson.address.streetCode.display")
	public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
	@SearchParamDefinition(name = "RelatedPerson-address-streetCode-userSelected", path = "RelatedPerson.address.streetCode.userSelected")
	public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";

	/**
	 * partOfMunicipality is coded the same way as municipalityCode and streetCode, with the same
	 * five sub-parameters.
	 */
	@SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality", path = "RelatedPerson.address.partOfMunicipality")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
	@SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-system", path = "RelatedPerson.address.partOfMunicipality.system")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
	@SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-version", path = "RelatedPerson.address.partOfMunicipality.version")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
	@SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-code", path = "RelatedPerson.address.partOfMunicipality.code")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
	@SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-display", path = "RelatedPerson.address.partOfMunicipality.display")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
	@SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-userSelected", path = "RelatedPerson.address.partOfMunicipality.userSelected")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";

	// Lazily filled by initClientParamMap
	private static volatile Map<String, IParam> clientParamMap = null;

	/**
	 * Client parameters for building queries: TokenClientParam serves booleans and codes,
	 * StringClientParam text, DateClientParam dates and periods, UriClientParam systems and urls.
	 * Top-level ones take FIELD_ names and nested ones SP_ names.
	 */
	public static final TokenClientParam PRIMARY = new TokenClientParam(FIELD_PRIMARY);
	public static final StringClientParam NOTE = new StringClientParam(FIELD_NOTE);
	public static final StringClientParam SUBJECTOFGUARDIANSHIP = new StringClientParam(FIELD_SUBJECTOFGUARDIANSHIP);
	public static final StringClientParam GUARDIANTYPE = new StringClientParam(FIELD_GUARDIANTYPE);
	public static final TokenClientParam ISGUARDIAN = new TokenClientParam(FIELD_ISGUARDIAN);
	/**
	 * Period-valued fields get a DateClientParam for the whole period and separate ones for its
	 * start and end, so a query can target either bound on its own.
	 */
	public static final DateClientParam ADDRESSPROTECTION = new DateClientParam(FIELD_ADDRESSPROTECTION);
	public static final DateClientParam ADDRESSPROTECTION_START = new DateClientParam(SP_ADDRESSPROTECTION_START);
	public static final DateClientParam ADDRESSPROTECTION_END = new DateClientParam(SP_ADDRESSPROTECTION_END);
	public static final TokenClientParam ATTACHMENT = new TokenClientParam(FIELD_ATTACHMENT);
	public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam(SP_ATTACHMENT_CONTENTTYPE);
	public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam(SP_ATTACHMENT_LANGUAGE);
	public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam(SP_ATTACHMENT_DATA);
	public static final UriClientParam ATTACHMENT_URL = new UriClientParam(SP_ATTACHMENT_URL);
	public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam(SP_ATTACHMENT_SIZE);
	public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam(SP_ATTACHMENT_HASH);
	public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam(SP_ATTACHMENT_TITLE);
	public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam(SP_ATTACHMENT_CREATION);
	public static final TokenClientParam CONSENTTOCITIZENDATA = new TokenClientParam(FIELD_CONSENTTOCITIZENDATA);
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(FIELD_IDENTIFIER);
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
	/**
	 * Reference-valued paths use the project's FhirReferenceClientParam rather than a library
	 * reference parameter; PATIENT below is built the same way for the citizen reference.
	 */
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(FIELD_PATIENT);
	public static final TokenClientParam RELATIONSHIP = new TokenClientParam(FIELD_RELATIONSHIP);
	public static final TokenClientParam RELATIONSHIP_CODING = new TokenClientParam(SP_RELATIONSHIP_CODING);
	public static final UriClientParam RELATIONSHIP_CODING_SYSTEM = new UriClientParam(SP_RELATIONSHIP_CODING_SYSTEM);
	public static final StringClientParam RELATIONSHIP_CODING_VERSION = new StringClientParam(SP_RELATIONSHIP_CODING_VERSION);
	public static final StringClientParam RELATIONSHIP_CODING_CODE = new StringClientParam(SP_RELATIONSHIP_CODING_CODE);
	public static final StringClientParam RELATIONSHIP_CODING_DISPLAY = new StringClientParam(SP_RELATIONSHIP_CODING_DISPLAY);
	public static final TokenClientParam RELATIONSHIP_CODING_USERSELECTED = new TokenClientParam(SP_RELATIONSHIP_CODING_USERSELECTED);
	public static final StringClientParam RELATIONSHIP_TEXT = new StringClientParam(SP_RELATIONSHIP_TEXT);
	public static final StringClientParam NAME = new StringClientParam(FIELD_NAME);
	public static final StringClientParam NAME_USE = new StringClientParam(SP_NAME_USE);
	public static final StringClientParam NAME_TEXT = new StringClientParam(SP_NAME_TEXT);
	public static final StringClientParam NAME_FAMILY = new StringClientParam(SP_NAME_FAMILY);
	public static final StringClientParam NAME_GIVEN = new StringClientParam(SP_NAME_GIVEN);
	public static final StringClientParam NAME_PREFIX = new StringClientParam(SP_NAME_PREFIX);
	public static final StringClientParam NAME_SUFFIX = new StringClientParam(SP_NAME_SUFFIX);
	public static final DateClientParam NAME_PERIOD = new DateClientParam(SP_NAME_PERIOD);
	public static final DateClientParam NAME_PERIOD_START = new DateClientParam(SP_NAME_PERIOD_START);
	public static final DateClientParam NAME_PERIOD_END = new DateClientParam(SP_NAME_PERIOD_END);
	public static final TokenClientParam TELECOM = new TokenClientParam(FIELD_TELECOM);
	public static final StringClientParam TELECOM_SYSTEM = new StringClientParam(SP_TELECOM_SYSTEM);
	public static final StringClientParam TELECOM_VALUE = new StringClientParam(SP_TELECOM_VALUE);
	public static final StringClientParam TELECOM_USE = new StringClientParam(SP_TELECOM_USE);
	public static final TokenClientParam TELECOM_RANK = new TokenClientParam(SP_TELECOM_RANK);
	public static final DateClientParam TELECOM_PERIOD = new DateClientParam(SP_TELECOM_PERIOD);
	public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam(SP_TELECOM_PERIOD_START);
	public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam(SP_TELECOM_PERIOD_END);
	public static final StringClientParam GENDER = new StringClientParam(FIELD_GENDER);
	public static final TokenClientParam ADDRESS = new TokenClientParam(FIELD_ADDRESS);
	public static final StringClientParam ADDRESS_USE = new StringClientParam(SP_ADDRESS_USE);
	public static final StringClientParam ADDRESS_TYPE = new StringClientParam(SP_ADDRESS_TYPE);
	public static final StringClientParam ADDRESS_TEXT = new StringClientParam(SP_ADDRESS_TEXT);
	public static final StringClientParam ADDRESS_LINE = new StringClientParam(SP_ADDRESS_LINE);
	public static final StringClientParam ADDRESS_CITY = new StringClientParam(SP_ADDRESS_CITY);
	public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam(SP_ADDRESS_DISTRICT);
	public static final StringClientParam ADDRESS_STATE = new StringClientParam(SP_ADDRESS_STATE);
	public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam(SP_ADDRESS_POSTALCODE);
	public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam(SP_ADDRESS_COUNTRY);
	public static final DateClientParam ADDRESS_PERIOD = new DateClientParam(SP_ADDRESS_PERIOD);
	public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam(SP_ADDRESS_PERIOD_START);
	public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam(SP_ADDRESS_PERIOD_END);
	/**
	 * The address extension parameters follow the coding pattern: a token for the code as a whole,
	 * a uri for its system, strings for version, code and display, and a token for userSelected.
	 */
	public static final  StringClientParam ADDRESS_COLINE = new  StringClientParam(SP_ADDRESS_COLINE);
	public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam(SP_ADDRESS_STREETCODE);
	public static final  UriClientParam ADDRESS_STREETCODE_SYSTEM = new  UriClientParam(SP_ADDRESS_STREETCODE_SYSTEM);
	public static final  StringClientParam ADDRESS_STREETCODE_VERSION = new  StringClientParam(SP_ADDRESS_STREETCODE_VERSION);
	public static final  StringClientParam ADDRESS_STREETCODE_CODE = new  StringClientParam(SP_ADDRESS_STREETCODE_CODE);
	public static final  StringClientParam ADDRESS_STREETCODE_DISPLAY = new  StringClientParam(SP_ADDRESS_STREETCODE_DISPLAY);
	public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_STREETCODE_USERSELECTED);
	public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE);
	public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM);
	public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_VERSION);
	public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_CODE);
	public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY);
	public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
	public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY);
	public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
	public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION);
	public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_CODE);
	public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
	public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
	public static final DateClientParam PERIOD = new DateClientParam(FIELD_PERIOD);
	public static final DateClientParam PERIOD_START = new DateClientParam(SP_PERIOD_START);
	public static final DateClientParam PERIOD_END = new DateClientParam(SP_PERIOD_END);

	/**
	 * Include for the patient reference, the same field getCitizen reads, so a search can ask for
	 * the referenced citizen to be returned along with each result.
	 */
	public static final Include INCLUDE_PATIENT = new Include("RelatedPerson" + ":" + "patient");


	private static void initClientParamMap() {
		// Filled into a local map and only assigned to the static field at the end, so a reader
		// that sees a non-null field always sees a fully populated map.
		Map<String, IParam> clientParamMap = new HashMap<>();
		// "_id" maps to RES_ID so searching by resource id resolves through the same lookup as the
		// field parameters.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(FIELD_PRIMARY, PRIMARY);
		clientParamMap.put(FIELD_NOTE, NOTE);
		clientParamMap.put(FIELD_SUBJECTOFGUARDIANSHIP, SUBJECTOFGUARDIANSHIP);
		clientParamMap.put(FIELD_GUARDIANTYPE, GUARDIANTYPE);
		clientParamMap.put(FIELD_ISGUARDIAN, ISGUARDIAN);
		clientParamMap.put(FIELD_ADDRESSPROTECTION, ADDRESSPROTECTION);
		clientParamMap.put(SP_ADDRESSPROTECTION_START, ADDRESSPROTECTION_START);
		clientParamMap.put(SP_ADDRESSPROTECTION_END, ADDRESSPROTECTION_END);
		clientParamMap.put(FIELD_ATTACHMENT, ATTACHMENT);
		clientParamMap.put(SP_ATTACHMENT_CONTENTTYPE, ATTACHMENT_CONTENTTYPE);
		clientParamMap.put(SP_ATTACHMENT_LANGUAGE, ATTACHMENT_LANGUAGE);
		clientParamMap.put(SP_ATTACHMENT_DATA, ATTACHMENT_DATA);
		clientParamMap.put(SP_ATTACHMENT_URL, ATTACHMENT_URL);
		clientParamMap.put(SP_ATTACHMENT_SIZE, ATTACHMENT_SIZE);
		clientParamMap.put(SP_ATTACHMENT_HASH, ATTACHMENT_HASH);
		clientParamMap.put(SP_ATTACHMENT_TITLE, ATTACHMENT_TITLE);
		clientParamMap.put(SP_ATTACHMENT_CREATION, ATTACHMENT_CREATION);
		clientParamMap.put(FIELD_CONSENTTOCITIZENDATA, CONSENTTOCITIZENDATA);
		clientParamMap.put(FIELD_IDENTIFIER, IDENTIFIER);
		clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
		clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
		clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
		clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
		clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
		clientParamMap.put(FIELD_PATIENT, PATIENT);
		clientParamMap.put(FIELD_RELATIONSHIP, RELATIONSHIP);
		clientParamMap.put(SP_RELATIONSHIP_CODING, RELATIONSHIP_CODING);
		clientParamMap.put(SP_RELATIONSHIP_CODING_SYSTEM, RELATIONSHIP_CODING_SYSTEM);
		clientParamMap.put(SP_RELATIONSHIP_CODING_VERSION, RELATIONSHIP_CODING_VERSION);
		clientParamMap.put(SP_RELATIONSHIP_CODING_CODE, RELATIONSHIP_CODING_CODE);
		clientParamMap.put(SP_RELATIONSHIP_CODING_DISPLAY, RELATIONSHIP_CODING_DISPLAY);
		clientParamMap.put(SP_RELATIONSHIP_CODING_USERSELECTED, RELATIONSHIP_CODING_USERSELECTED);
		clientParamMap.put(SP_RELATIONSHIP_TEXT, RELATIONSHIP_TEXT);
		clientParamMap.put(FIELD_NAME, NAME);
		clientParamMap.put(SP_NAME_USE, NAME_USE);
		clientParamMap.put(SP_NAME_TEXT, NAME_TEXT);
		clientParamMap.put(SP_NAME_FAMILY, NAME_FAMILY);
		clientParamMap.put(SP_NAME_GIVEN, NAME_GIVEN);
		clientParamMap.put(SP_NAME_PREFIX, NAME_PREFIX);
		clientParamMap.put(SP_NAME_SUFFIX, NAME_SUFFIX);
		clientParamMap.put(SP_NAME_PERIOD, NAME_PERIOD);
		clientParamMap.put(SP_NAME_PERIOD_START, NAME_PERIOD_START);
		clientParamMap.put(SP_NAME_PERIOD_END, NAME_PERIOD_END);
		clientParamMap.put(FIELD_TELECOM, TELECOM);
		clientParamMap.put(SP_TELECOM_SYSTEM, TELECOM_SYSTEM);
		clientParamMap.put(SP_TELECOM_VALUE, TELECOM_VALUE);
		clientParamMap.put(SP_TELECOM_USE, TELECOM_USE);
		clientParamMap.put(SP_TELECOM_RANK, TELECOM_RANK);
		clientParamMap.put(SP_TELECOM_PERIOD, TELECOM_PERIOD);
		clientParamMap.put(SP_TELECOM_PERIOD_START, TELECOM_PERIOD_START);
		clientParamMap.put(SP_TELECOM_PERIOD_END, TELECOM_PERIOD_END);
		clientParamMap.put(FIELD_GENDER, GENDER);
		clientParamMap.put(FIELD_ADDRESS, ADDRESS);
		clientParamMap.put(SP_ADDRESS_USE, ADDRESS_USE);
		clientParamMap.put(SP_ADDRESS_TYPE, ADDRESS_TYPE);
		clientParamMap.put(SP_ADDRESS_TEXT, ADDRESS_TEXT);
		clientParamMap.put(SP_ADDRESS_LINE, ADDRESS_LINE);
		clientParamMap.put(SP_ADDRESS_CITY, ADDRESS_CITY);
		clientParamMap.put(SP_ADDRESS_DISTRICT, ADDRESS_DISTRICT);
		clientParamMap.put(SP_ADDRESS_STATE, ADDRESS_STATE);
		clientParamMap.put(SP_ADDRESS_POSTALCODE, ADDRESS_POSTALCODE);
		clientParamMap.put(SP_ADDRESS_COUNTRY, ADDRESS_COUNTRY);
		clientParamMap.put(SP_ADDRESS_PERIOD, ADDRESS_PERIOD);
		clientParamMap.put(SP_ADDRESS_PERIOD_START, ADDRESS_PERIOD_START);
		clientParamMap.put(SP_ADDRESS_PERIOD_END, ADDRESS_PERIOD_END);
		clientParamMap.put(SP_ADDRESS_COLINE, ADDRESS_COLINE);
		clientParamMap.put(SP_ADDRESS_STREETCODE, ADDRESS_STREETCODE);
		clientParamMap.put(SP_ADDRESS_STREETCODE_SYSTEM, ADDRESS_STREETCODE_SYSTEM);
		clientParamMap.put(SP_ADDRESS_STREETCODE_VERSION, ADDRESS_STREETCODE_VERSION);
		clientParamMap.put(SP_ADDRESS_STREETCODE_CODE, ADDRESS_STREETCODE_CODE);
		clientParamMap.put(SP_ADDRESS_STREETCODE_DISPLAY, ADDRESS_STREETCODE_DISPLAY);
		clientParamMap.put(SP_ADDRESS_STREETCODE_USERSELECTED, ADDRESS_STREETCODE_USERSELECTED);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE, ADDRESS_MUNICIPALITYCODE);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM, ADDRESS_MUNICIPALITYCODE_SYSTEM);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_VERSION, ADDRESS_MUNICIPALITYCODE_VERSION);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_CODE, ADDRESS_MUNICIPALITYCODE_CODE);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY, ADDRESS_MUNICIPALITYCODE_DISPLAY);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED, ADDRESS_MUNICIPALITYCODE_USERSELECTED);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY, ADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM, ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION, ADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_CODE, ADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY, ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED, ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
		clientParamMap.put(FIELD_PERIOD, PERIOD);
		clientParamMap.put(SP_PERIOD_START, PERIOD_START);
		clientParamMap.put(SP_PERIOD_END, PERIOD_END);
		// The volatile write publishes the finished map to other threads; two threads that both
		// saw null each build an equal map and the later assignment replaces the earlier.
		CuraRelatedPerson.clientParamMap = clientParamMap;
		return;
	}

	public static Map<String, IParam> getClientParamMap() {
		// Builds the map on the first call only; later calls find the field set and skip straight
		// to the return.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Returns a read-only view on each call, so callers can read the shared map but any put or
		// remove through the view throws UnsupportedOperationException.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String theName) {
		// Looks the name up in the shared map; a name with no entry yields null. Example:
		// "name-family" returns NAME_FAMILY, while "name.family" returns null because the key is
		// hyphenated.
		return getClientParamMap().get(theName);
	}

}
