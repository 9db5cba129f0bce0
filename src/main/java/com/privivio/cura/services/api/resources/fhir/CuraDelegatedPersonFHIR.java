/*
 * Defines a profiled FHIR DSTU2 RelatedPerson for a person who holds a citizen's power of
 * attorney, built on the HAPI model classes. Single-valued identifier, patient and name fields
 * replace the parent's children, and a consentToLogin extension is added. The parent's other
 * children get zero cardinality, and their accessors throw UnsupportedOperationException.
 * Instances are filled from a parsed map by setValuesFromMap, read through lazily created getters,
 * and exposed to search matching through getFieldValuesForSearchParam. Equality and hashing rest
 * on the resource id alone, and wrap hands the resource to a typed wrapper for business logic.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.RelatedPerson;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraDelegatedPerson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Information about a person that a citizen has given power of attorney
 */
@ResourceDef(name = CuraDelegatedPersonFHIR.FHIR_NAME, id=CuraDelegatedPersonFHIR.FHIR_ID, profile = CuraDelegatedPersonFHIR.FHIR_PROFILE )
@Description(value = "Information about a person that a citizen has given power of attorney")
public class CuraDelegatedPersonFHIR extends RelatedPerson implements CuraFhirResource, PatientAware {

	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_CONSENTTOLOGIN = "consentToLogin";
	/**
	 * The same URL appears again as a literal in setValuesFromMap, where it is the key for reading
	 * the extension and the only URL passed as known.
	 */
	public static final String EXTURL_CONSENTTOLOGIN = "http://curafhir.dk/x/CuraDelegatedPerson/consentToLogin";
	public static final String FHIR_NAME = "RelatedPerson";
	public static final String FHIR_ID = "CuraDelegatedPerson";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDelegatedPerson";

	/**
	 * Declared as an extension rather than a core child, so it is serialized under
	 * EXTURL_CONSENTTOLOGIN. min 1 marks it required in the profile, yet the field stays null
	 * until it is set or read through _getConsentToLogin.
	 */
	@Child(
			name = FIELD_CONSENTTOLOGIN,
			min = 1, // cardinality
			max = 1,
			type={BooleanDt.class}
	)
	@Extension(
			url = EXTURL_CONSENTTOLOGIN,
			definedLocally=false,
			isModifier=false
	)
	@Description(
			shortDefinition="",
			value="Has the delegated person consent to login as a citizen"
	)
	protected BooleanDt ourConsentToLogin;

	/**
	 * REPLACE_PARENT makes this single IdentifierDt take the place of the parent's list-valued
	 * identifier child, which is why the parent's identifier list accessors further down throw.
	 */
	@Child(
			name = FIELD_IDENTIFIER,
			min = 1,
			max = 1,
			order = Child.REPLACE_PARENT,
			summary = true,
			type = {IdentifierDt.class}
	)
	@Description(
			shortDefinition = "id",
			value = "The given cpr number of the delegated person"
	)
	protected IdentifierDt ourIdentifier;

	@Override
	public boolean isEmpty() {
		// Both the parent's state and the four fields declared here must be empty; ElementUtil
		// counts null fields as empty.
		return super.isEmpty() && ElementUtil.isEmpty(this.ourConsentToLogin, ourIdentifier, ourPatient, ourName);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		// Only the four fields declared here are searched for populated children of the requested
		// type; the parent's children are not included.
		return ElementUtil.allPopulatedChildElements(theType, this.ourConsentToLogin, ourIdentifier, ourPatient, ourName);
	}

	/**
	 * 	Has the delegated person consent to login as a citizen
	 */
	public BooleanDt _getConsentToLogin() {
		// Creates and stores an empty value on first use, so after any call the field is non-null.
		// In getFieldValuesForSearchParam the null check then passes, and an empty value yields a
		// null string that is removed there.
		if (this.ourConsentToLogin == null) {
			this.ourConsentToLogin = new BooleanDt();
		}

		return this.ourConsentToLogin;
	}

	/**
	 * Returns this for chaining. Passing null clears the field, and the next _getConsentToLogin
	 * call recreates an empty value.
	 */
	public CuraDelegatedPersonFHIR _setConsentToLogin(final BooleanDt theBoolean) {
		this.ourConsentToLogin = theBoolean;
		return this;
    	}

	/**
	 * The annotation types the target as CuraCitizenFHIR, so the reference points at a citizen
	 * resource. This field backs the PatientAware methods further down.
	 */
	@Child(
			order = Child.REPLACE_PARENT,
			name = FIELD_PATIENT,
			min = 1, // cardinality
			max = 1,
			summary = true,
			type={CuraCitizenFHIR.class}
	)
	@Description(
			shortDefinition="",
			value="A reference to the citizen this delegated person has access to"
	)
	protected ResourceReferenceDt ourPatient;

	public ResourceReferenceDt _getPatient() {
		if (this.ourPatient == null) {
			this.ourPatient = new ResourceReferenceDt();
		}

		return ourPatient;
	}

	/**
	 * Replaces the whole reference object, so later getPatientReference and setPatientReference
	 * calls act on the new one.
	 */
	public CuraDelegatedPersonFHIR _setPatient(final ResourceReferenceDt thePerson) {
		this.ourPatient = thePerson;
		return this;
	}

	public IdentifierDt _getIdentifier() {
		if (this.ourIdentifier == null) {
			this.ourIdentifier = new IdentifierDt();
		}

		return this.ourIdentifier;
	}

	public CuraDelegatedPersonFHIR _setIdentifier(final IdentifierDt theIdentifier) {
		this.ourIdentifier = theIdentifier;
		return this;
	}

	@Child(
			order = Child.REPLACE_PARENT,
			name = FIELD_NAME,
			min = 1, // cardinality
			max = 1,
			summary = true,
			type={HumanNameDt.class}
	)
	@Description(
			shortDefinition="",
			value="The human name of the delegated person"
	)
	protected HumanNameDt ourName;

	public HumanNameDt _getName() {
		if (this.ourName == null) {
			this.ourName = new HumanNameDt();
		}

		return this.ourName;
	}

	public CuraDelegatedPersonFHIR _setName(final HumanNameDt theName) {
		this.ourName = theName;
		return this;
	}

	@Override
	public void setValuesFromMap(final Map<String, Object> valueMap) {

		// Id and contained resources are read from the map first, through the shared helper.
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

// Extensions under "extension" are read as a MultiValuedMap keyed by extension URL. When the map
// or the key is missing, both the size check and the value read get null.
boolean superHasExtensions = valueMap.get("extension") != null;
// At most one consentToLogin extension is allowed. For example, two entries under the URL fail the
// size check of 1 before any value is read.
ValueFromObjectUtil.validateMaxSizeOfList(superHasExtensions ? ((MultiValuedMap)valueMap.get("extension")).get("http://curafhir.dk/x/CuraDelegatedPerson/consentToLogin") : null, "http://curafhir.dk/x/CuraDelegatedPerson/consentToLogin", 1);
// When the URL is present, the first entry in its collection is converted to BooleanDt; otherwise
// null is passed and the helper decides the result.
ourConsentToLogin =  ValueFromObjectUtil.getValueFromObject(valueMap, (superHasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey("http://curafhir.dk/x/CuraDelegatedPerson/consentToLogin")) ? ((List) ((MultiValuedMap)valueMap.get("extension")).get("http://curafhir.dk/x/CuraDelegatedPerson/consentToLogin")).iterator().next() : null, BooleanDt.class, this);
ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("identifier"), "identifier", 1);
// Each core field accepts either a single object or a list of at most one element. With a list,
// only element 0 is converted, so [x] and x give the same IdentifierDt.
ourIdentifier =  ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("identifier") instanceof List ? ((List)valueMap.get("identifier")).get(0) : valueMap.get("identifier"), IdentifierDt.class, this);
ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("patient"), "patient", 1);
ourPatient =  ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("patient") instanceof List ? ((List)valueMap.get("patient")).get(0) : valueMap.get("patient"), ResourceReferenceDt.class, this);
ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("name"), "name", 1);
ourName =  ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("name") instanceof List ? ((List)valueMap.get("name")).get(0) : valueMap.get("name"), HumanNameDt.class, this);
// Runs last, with the consentToLogin URL as the only extension already handled above, so that URL
// is kept apart from any other extensions in the map.
ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList("http://curafhir.dk/x/CuraDelegatedPerson/consentToLogin"),valueMap);
}

	@Override
	public IdDt getPatientReference(){
	    // Goes through _getPatient, so reading the reference on a resource without a patient
	    // creates an empty ResourceReferenceDt as a side effect.
	    return _getPatient().getReference();
	}

	@Override
	public void setPatientReference(final IdDt patientId){
		// Writes into the existing reference object, creating it first when absent, instead of
		// replacing it.
		_getPatient().setReference(patientId);
	}

	/**
	 * Returns the string forms of one field for search matching. An unknown parameter name matches
	 * no case and yields an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(final String theSearchParam) {
		List<String> stringList = new ArrayList<>();
		switch (theSearchParam) {
			case "_id":	if (!this.getId().isEmpty()){ stringList.add(this.getId().getValue());}
				break;
			case "consentToLogin":	if (this.ourConsentToLogin != null){ stringList.add(this.ourConsentToLogin.getValueAsString());}
				break;
			// Token form system|value; for system s and value 123 the entry is s|123.
			case "identifier":	if (this.ourIdentifier != null){ stringList.add(this.ourIdentifier.getSystem()+"|"+this.ourIdentifier.getValue());}
				break;
			// Name searches compare against whatever HumanNameDt.toString produces.
			case "name":	if (this.ourName != null){ stringList.add(this.ourName.toString());}
				break;
			case "patient":	if (this.ourPatient != null){ stringList.add(this.ourPatient.getReference().getValue());}
				break;
			// subject reads the same patient reference as patient, so both parameters match the
			// same values.
			case "subject":	if (this.ourPatient != null){ stringList.add(this.ourPatient.getReference().getValue());}
				break;
		}

		// Drops null, the literal text null and empty strings. For example, a patient reference
		// created empty by _getPatient gives a null value that is removed here.
		stringList.removeAll(Arrays.asList(null, "null", ""));
		return stringList;

	}

	/* deprecated methods */

	@Override
	@Deprecated
	public RelatedPerson addAddress(final AddressDt address) {
		// Each parent accessor for a child this profile drops or replaces throws, so code using
		// the base RelatedPerson API fails at once instead of touching data the profile does not
		// carry.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public AddressDt addAddress() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson addIdentifier(final IdentifierDt identifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson addPhoto(final AttachmentDt photo) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public AttachmentDt addPhoto() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson addTelecom(final ContactPointDt telecom) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ContactPointDt addTelecom() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public AddressDt getAddressFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public AttachmentDt getPhotoFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ContactPointDt getTelecomFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getRelationship() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * getName, getPatient and getIdentifier are blocked as well. Their single-valued replacements
	 * are reached through _getName, _getPatient and _getIdentifier.
	 */
	@Override
	@Deprecated
	public HumanNameDt getName() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public PeriodDt getPeriod() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getPatient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setAddress(final List addresses) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setBirthDate(final DateDt birthDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setBirthDate(final Date birthDate, final TemporalPrecisionEnum precision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setBirthDateWithDayPrecision(final Date birthDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setGender(final AdministrativeGenderEnum gender) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setGender(final BoundCodeDt gender) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setIdentifier(final List identifiers) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setName(final HumanNameDt name) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setPatient(final ResourceReferenceDt patient) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setPeriod(final PeriodDt period) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setPhoto(final List photos) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setRelationship(final CodeableConceptDt relationship) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPerson setTelecom(final List telecoms) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public BoundCodeDt getGenderElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateDt getBirthDateElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public String getGender() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getBirthDate() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getAddress() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getPhoto() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getTelecom() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	/**
	 * @return returns a type safe object for use in logic
	 */
	@Override
    public CuraDelegatedPerson wrap(){
        // The returned wrapper is built around this instance.
        return new CuraDelegatedPerson(this);
    }

	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A resource without an id equals only itself, even when the other object also has no id.
        if (getId().isEmpty()) return false;
        CuraDelegatedPersonFHIR fhir = (CuraDelegatedPersonFHIR) o;
        return  Objects.equals(getId(), fhir.getId());
    }

	@Override
    public int hashCode() {
        // Hashes only the id, matching the field that equals compares.
        return Objects.hashCode(getId());
    }

	/**
	 * Zero cardinality on the parent's child names removes period, relationship, gender,
	 * birthDate, address, photo and telecom from this profile. None of these fields is assigned
	 * anywhere in the class.
	 */
	@Child(max = 0, min = 0, name = "period", order = -2)
	@Deprecated
	protected IElement ourPeriod;

	@Child(max = 0, min = 0, name = "relationship", order = -2)
	@Deprecated
	protected IElement ourRelationship;


	@Child(max = 0, min = 0, name = "gender", order = -2)
	@Deprecated
	protected IElement ourGender;

	@Child(max = 0, min = 0, name="birthDate", order=-2)
	@Deprecated
	protected IElement ourBirthDate;

	@Child(max = 0, min = 0, name = "address", order = -2)
	@Deprecated
	protected IElement ourAddress;

	@Child(max = 0, min = 0, name = "photo", order = -2)
	@Deprecated
	protected IElement ourPhoto;

	@Child(max = 0, min = 0, name = "telecom", order = -2)
	@Deprecated
	protected IElement ourTelecom;

}
