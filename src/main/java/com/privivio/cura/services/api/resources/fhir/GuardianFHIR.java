/*
 * Models a guardian for HAPI as a FHIR DSTU2 RelatedPerson subtype, with six extra elements
 * carried as extensions. The standard elements are redeclared under the same names with narrower
 * types and cardinalities. Data comes in through setValuesFromMap, which assigns every field from
 * a parsed value map. It goes out through the underscore-prefixed getters and setters, the isEmpty
 * and populated-children hooks, and getFieldValuesForSearchParam, which flattens one field into
 * strings for search matching. The inherited RelatedPerson accessors overridden at the end throw,
 * so reads and writes go through the underscore accessors. Equality and hash code rest on the
 * resource id.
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
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.RelatedPerson;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.Guardian;
import com.privivio.cura.services.api.valuesets.GuardianTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI/FHIR <b>RelatedPerson</b> Resource
 * (Information about a person that the guardian for a patient, but who is not the target of healthcare, nor has a formal responsibility in the care process.)
 */
@ResourceDef(name = GuardianFHIR.FHIR_NAME, id = GuardianFHIR.FHIR_ID, profile = GuardianFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "Information about a person that the guardian for a patient, but who is not the target of healthcare, nor has a formal responsibility in the care process.")
public class GuardianFHIR extends RelatedPerson implements CuraFhirResource, PatientAware
{

	public static final String FHIR_NAME = "RelatedPerson";

	public static final String FHIR_ID = "Guardian";

	public static final String FHIR_PROFILE = "http://curafhir.dk/p/Guardian";

	/**
	 * Extension URL for the extension with name 'note'.
	 */
	public static final String EXTURL_NOTE = "http://curafhir.dk/x/Guardian/note";

	/**
	 * Extension URL for the extension with name 'subjectOfGuardianship'.
	 */
	public static final String EXTURL_SUBJECTOFGUARDIANSHIP = "http://curafhir.dk/x/Guardian/subjectOfGuardianship";

	/**
	 * Extension URL for the extension with name 'guardianType'.
	 */
	public static final String EXTURL_GUARDIANTYPE = "http://curafhir.dk/x/Guardian/guardianType";

	/**
	 * Extension URL for the extension with name 'addressProtection'.
	 */
	public static final String EXTURL_ADDRESSPROTECTION = "http://curafhir.dk/x/Guardian/addressProtection";

	/**
	 * Extension URL for the extension with name 'attachment'.
	 */
	public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/Guardian/attachment";

	/**
	 * Extension URL for the extension with name 'consentToCitizenData'.
	 */
	public static final String EXTURL_CONSENTTOCITIZENDATA = "http://curafhir.dk/x/Guardian/consentToCitizenData";

	/**
	 * Search field name.
	 */
	public static final String FIELD_NOTE = "note";

	/**
	 * Search field name.
	 */
	public static final String FIELD_SUBJECTOFGUARDIANSHIP = "subjectOfGuardianship";

	/**
	 * Search field name.
	 */
	public static final String FIELD_GUARDIANTYPE = "guardianType";

	/**
	 * Search field name.
	 */
	public static final String FIELD_ADDRESSPROTECTION = "addressProtection";

	/**
	 * Search field name.
	 */
	public static final String FIELD_ATTACHMENT = "attachment";

	/**
	 * Search field name.
	 */
	public static final String FIELD_CONSENTTOCITIZENDATA = "consentToCitizenData";

	/**
	 * Search field name.
	 */
	public static final String FIELD_IDENTIFIER = "identifier";

	/**
	 * Search field name.
	 */
	public static final String FIELD_PATIENT = "patient";

	/**
	 * Search field name.
	 */
	public static final String FIELD_RELATIONSHIP = "relationship";

	/**
	 * Search field name.
	 */
	public static final String FIELD_NAME = "name";

	/**
	 * Search field name.
	 */
	public static final String FIELD_TELECOM = "telecom";

	/**
	 * Search field name.
	 */
	public static final String FIELD_GENDER = "gender";

	/**
	 * Search field name.
	 */
	public static final String FIELD_ADDRESS = "address";

	/**
	 * Search field name.
	 */
	public static final String FIELD_PERIOD = "period";

	/**
	 * This element should be null.
	 */
	@Child(name = "birthDate", order = Child.REPLACE_PARENT, max = 0, min = 0)
	@Deprecated
	protected IElement ourBirthDate;

	/**
	 * This element should be null.
	 */
	@Child(name = "photo", order = Child.REPLACE_PARENT, max = 0, min = 0)
	@Deprecated
	protected IElement ourPhoto;

	@Description(shortDefinition = "", value = "Any relevant comments regarding the related person.")
	@Child(name = "note", type = {StringDt.class}, max = 1)
	@Extension(url = "http://curafhir.dk/x/Guardian/note", definedLocally = false, isModifier = false)
	protected StringDt ourNote;

	@Description(shortDefinition = "", value = "Useful information on the subject.")
	@Child(name = "subjectOfGuardianship", type = {StringDt.class}, max = 1)
	@Extension(url = "http://curafhir.dk/x/Guardian/subjectOfGuardianship", definedLocally = false, isModifier = false)
	protected StringDt ourSubjectOfGuardianship;

	/**
	 * Held as a code bound to GuardianTypeValueSet; _getGuardianType creates it with that value
	 * set's binder, and setValuesFromMap builds it through the same binder.
	 */
	@Description(shortDefinition = "", value = "The type of guardianship relation to the patient.")
	@Child(name = "guardianType", type = {CodeDt.class}, max = 1)
	@Extension(url = "http://curafhir.dk/x/Guardian/guardianType", definedLocally = false, isModifier = false)
	protected BoundCodeDt<GuardianTypeValueSet> ourGuardianType;

	@Description(shortDefinition = "", value = "The period in which this person has his/her address information protected.")
	@Child(name = "addressProtection", type = {PeriodDt.class}, max = 1)
	@Extension(url = "http://curafhir.dk/x/Guardian/addressProtection", definedLocally = false, isModifier = false)
	protected PeriodDt ourAddressProtection;

	/**
	 * The only extension with unbounded cardinality: setValuesFromMap hands over every value
	 * stored under its URL and applies no size check, unlike the single-valued extensions.
	 */
	@Description(shortDefinition = "", value = "Files directly linked to the guardian.")
	@Child(name = "attachment", type = {AttachmentDt.class}, max = Child.MAX_UNLIMITED)
	@Extension(url = "http://curafhir.dk/x/Guardian/attachment", definedLocally = false, isModifier = false)
	protected List<AttachmentDt> ourAttachment;

	/**
	 * Consent flag; getFieldValuesForSearchParam exposes it through getValueAsString, and the
	 * final removeAll there drops the value when it comes back null.
	 */
	@Description(shortDefinition = "", value = "If the guardian has access to see and edit the citizens data. Has effect in citizen app.")
	@Child(name = "consentToCitizenData", type = {BooleanDt.class}, max = 1)
	@Extension(url = "http://curafhir.dk/x/Guardian/consentToCitizenData", definedLocally = false, isModifier = false)
	protected BooleanDt ourConsentToCitizenData;

	/*
	 * non extended fields with extended descriptions/bindings
	 */

	@Description(shortDefinition = "id", value = "Identifier for a person within a particular scope.")
	@Child(name = "identifier", type = {IdentifierDt.class}, max = 2, order = Child.REPLACE_PARENT, summary = true)
	protected List<IdentifierDt> ourIdentifier;

	/**
	 * Required reference (min = 1) typed to CuraCitizenFHIR; the PatientAware methods
	 * getPatientReference and setPatientReference read and write its reference through
	 * _getPatient.
	 */
	@Description(shortDefinition = "", value = "The patient this person is related to")
	@Child(name = "patient", type = {CuraCitizenFHIR.class}, min = 1, order = Child.REPLACE_PARENT, summary = true)
	protected ResourceReferenceDt ourPatient;

	/**
	 * Redeclared with REPLACE_PARENT as one CodeableConceptDt; search flattens each of its codings
	 * into system|code strings.
	 */
	@Description(shortDefinition = "class", value = "The nature of the relationship between a patient and the related person")
	@Child(name = "relationship", type = {CodeableConceptDt.class}, order = Child.REPLACE_PARENT, summary = true)
	protected CodeableConceptDt ourRelationship;

	/**
	 * One required name rather than a list; setValuesFromMap accepts a single object or a
	 * one-element list and keeps the first element.
	 */
	@Description(shortDefinition = "", value = "A name associated with the person")
	@Child(name = "name", type = {HumanNameDt.class}, min = 1, order = Child.REPLACE_PARENT, summary = true)
	protected HumanNameDt ourName;

	/**
	 * Typed as CuraContactPointDt; the inherited ContactPointDt-based telecom accessors throw, so
	 * this list is reached through _getTelecom and _setTelecom.
	 */
	@Description(shortDefinition = "", value = "A contact detail for the person, e.g. a telephone number or an email address.")
	@Child(name = "telecom", type = {CuraContactPointDt.class}, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT, summary = true)
	protected List<CuraContactPointDt> ourTelecom;

	/**
	 * Gender is a code bound to AdministrativeGenderEnum; the inherited getGender, setGender and
	 * getGenderElement overrides throw, so use _getGender and _setGender.
	 */
	@Description(shortDefinition = "", value = "Administrative Gender - the gender that the person is considered to have for administration and record keeping purposes.")
	@Child(name = "gender", type = {CodeDt.class}, order = Child.REPLACE_PARENT, summary = true)
	protected BoundCodeDt<AdministrativeGenderEnum> ourGender;

	/**
	 * A single CuraAddressDt replaces the parent's address list, which is why addAddress,
	 * getAddress, setAddress and getAddressFirstRep are overridden to throw.
	 */
	@Description(shortDefinition = "", value = "Address where the guardian can be contacted or visited")
	@Child(name = "address", type = {CuraAddressDt.class}, order = Child.REPLACE_PARENT, summary = true)
	protected CuraAddressDt ourAddress;

	/**
	 * Validity of the guardianship; search exposes it as start|end, and through the period.start
	 * and period.end names as each side alone.
	 */
	@Description(shortDefinition = "when.done", value = "The period of time that this guardianship is considered to be valid. If there are no dates defined, then the interval is unknown.")
	@Child(name = "period", type = {PeriodDt.class}, order = Child.REPLACE_PARENT)
	protected PeriodDt ourPeriod;

	/**
	 * Lazy getter: creates and stores an empty StringDt on first call, so it never returns null
	 * and callers may edit the returned element in place. Every underscore getter below follows
	 * this pattern, and each setter returns this for chaining. A setter given null clears the
	 * field, and the next getter call replaces it with a fresh empty element.
	 */
	public StringDt _getNote()
	{
		if (ourNote == null)
		{
			ourNote = new StringDt();
		}
		return ourNote;
	}

	public GuardianFHIR _setNote(StringDt theValue)
	{
		ourNote = theValue;
		return this;
	}

	public StringDt _getSubjectOfGuardianship()
	{
		if (ourSubjectOfGuardianship == null)
		{
			ourSubjectOfGuardianship = new StringDt();
		}
		return ourSubjectOfGuardianship;
	}

	public GuardianFHIR _setSubjectOfGuardianship(StringDt theValue)
	{
		ourSubjectOfGuardianship = theValue;
		return this;
	}

	/**
	 * Same lazy pattern, but the new code is built with GuardianTypeValueSet's binder, as
	 * setValuesFromMap does for the same field.
	 */
	public BoundCodeDt<GuardianTypeValueSet> _getGuardianType()
	{
		if (ourGuardianType == null)
		{
			ourGuardianType = new BoundCodeDt<GuardianTypeValueSet>(GuardianTypeValueSet.VALUESET_BINDER);
		}
		return ourGuardianType;
	}

	public GuardianFHIR _setGuardianType(BoundCodeDt<GuardianTypeValueSet> theValue)
	{
		ourGuardianType = theValue;
		return this;
	}

	/**
	 * Created as an empty PeriodDt on demand; search reads the field itself and skips it while it
	 * is null.
	 */
	public PeriodDt _getAddressProtection()
	{
		if (ourAddressProtection == null)
		{
			ourAddressProtection = new PeriodDt();
		}
		return ourAddressProtection;
	}

	public GuardianFHIR _setAddressProtection(PeriodDt theValue)
	{
		ourAddressProtection = theValue;
		return this;
	}

	/**
	 * Returns the live list, creating an empty ArrayList if absent; adding to the returned list
	 * changes this resource directly.
	 */
	public List<AttachmentDt> _getAttachment()
	{
		if (ourAttachment == null)
		{
			ourAttachment = new ArrayList<AttachmentDt>();
		}
		return ourAttachment;
	}

	public GuardianFHIR _setAttachment(List<AttachmentDt> theValue)
	{
		ourAttachment = theValue;
		return this;
	}

	public BooleanDt _getConsentToCitizenData()
	{
		if (ourConsentToCitizenData == null)
		{
			ourConsentToCitizenData = new BooleanDt();
		}
		return ourConsentToCitizenData;
	}

	public GuardianFHIR _setConsentToCitizenData(BooleanDt theValue)
	{
		ourConsentToCitizenData = theValue;
		return this;
	}

	public List<IdentifierDt> _getIdentifier()
	{
		if (ourIdentifier == null)
		{
			ourIdentifier = new ArrayList<IdentifierDt>();
		}
		return ourIdentifier;
	}

	public GuardianFHIR _setIdentifier(List<IdentifierDt> theValue)
	{
		ourIdentifier = theValue;
		return this;
	}

	/**
	 * Creates an empty reference when none is set; getPatientReference and setPatientReference
	 * both call this, so even a read leaves a non-null, empty reference stored in ourPatient.
	 */
	public ResourceReferenceDt _getPatient()
	{
		if (ourPatient == null)
		{
			ourPatient = new ResourceReferenceDt();
		}
		return ourPatient;
	}

	public GuardianFHIR _setPatient(ResourceReferenceDt theValue)
	{
		ourPatient = theValue;
		return this;
	}

	public CodeableConceptDt _getRelationship()
	{
		if (ourRelationship == null)
		{
			ourRelationship = new CodeableConceptDt();
		}
		return ourRelationship;
	}

	public GuardianFHIR _setRelationship(CodeableConceptDt theValue)
	{
		ourRelationship = theValue;
		return this;
	}

	public HumanNameDt _getName()
	{
		if (ourName == null)
		{
			ourName = new HumanNameDt();
		}
		return ourName;
	}

	public GuardianFHIR _setName(HumanNameDt theValue)
	{
		ourName = theValue;
		return this;
	}

	public List<CuraContactPointDt> _getTelecom()
	{
		if (ourTelecom == null)
		{
			ourTelecom = new ArrayList<CuraContactPointDt>();
		}
		return ourTelecom;
	}

	public GuardianFHIR _setTelecom(List<CuraContactPointDt> theValue)
	{
		ourTelecom = theValue;
		return this;
	}

	/**
	 * Built with AdministrativeGenderEnum's binder, matching how setValuesFromMap builds the same
	 * field.
	 */
	public BoundCodeDt<AdministrativeGenderEnum> _getGender()
	{
		if (ourGender == null)
		{
			ourGender = new BoundCodeDt<AdministrativeGenderEnum>(AdministrativeGenderEnum.VALUESET_BINDER);
		}
		return ourGender;
	}

	public GuardianFHIR _setGender(BoundCodeDt<AdministrativeGenderEnum> theValue)
	{
		ourGender = theValue;
		return this;
	}

	public CuraAddressDt _getAddress()
	{
		if (ourAddress == null)
		{
			ourAddress = new CuraAddressDt();
		}
		return ourAddress;
	}

	public GuardianFHIR _setAddress(CuraAddressDt theValue)
	{
		ourAddress = theValue;
		return this;
	}

	public PeriodDt _getPeriod()
	{
		if (ourPeriod == null)
		{
			ourPeriod = new PeriodDt();
		}
		return ourPeriod;
	}

	public GuardianFHIR _setPeriod(PeriodDt theValue)
	{
		ourPeriod = theValue;
		return this;
	}

	/**
	 * Empty only when the inherited RelatedPerson state is empty and every field redeclared here
	 * is null or empty, so a field created by a lazy getter but never given a value still counts
	 * as empty.
	 */
	@Override
	public boolean isEmpty()
	{
		return super.isEmpty() && ElementUtil.isEmpty(ourNote, ourSubjectOfGuardianship, ourGuardianType, ourAddressProtection, ourAttachment, ourConsentToCitizenData, ourIdentifier, ourPatient, ourRelationship, ourName, ourTelecom, ourGender, ourAddress, ourPeriod);
	}

	/**
	 * Collects, via ElementUtil, the populated child elements of the requested type from the
	 * fields redeclared in this class.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
	{
		return ElementUtil.allPopulatedChildElements(theType, ourNote, ourSubjectOfGuardianship, ourGuardianType, ourAddressProtection, ourAttachment, ourConsentToCitizenData, ourIdentifier, ourPatient, ourRelationship, ourName, ourTelecom, ourGender, ourAddress, ourPeriod);
	}

	/**
	 * Fills the resource from a parsed value map in a fixed order: id, contained resources, the
	 * six known extensions, the redeclared standard elements, and last the remaining extensions.
	 * Every field is assigned, so a key absent from the map replaces any earlier value with
	 * whatever ValueFromObjectUtil returns for a null input. The "extension" entry must be a
	 * MultiValuedMap keyed by extension URL; any other non-null type fails the cast with a
	 * ClassCastException.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap)
	{
		/*
		 * Id
		 */
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

		/*
		 * Contained
		 */
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		/*
		 *  Extension
		 */
		MultiValuedMap<String, Object> extensionMap = valueMap.get("extension") != null
				? (MultiValuedMap<String, Object>) valueMap.get("extension")
				: null;

		/*
		 * Extensions
		 */
		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_NOTE) : null, EXTURL_NOTE, 1);
		// Pattern for single-valued extensions: the collection under the URL is first checked
		// against a maximum of one. Then its first element is taken, or null when there is no
		// extension map or no entry for the URL. Example: a map holding one value under
		// EXTURL_NOTE passes that value, with StringDt as the target type, to getValueFromObject.
		ourNote = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null && extensionMap.containsKey(EXTURL_NOTE)) ? extensionMap.get(EXTURL_NOTE).iterator().next() : null, StringDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_SUBJECTOFGUARDIANSHIP) : null, EXTURL_SUBJECTOFGUARDIANSHIP, 1);
		ourSubjectOfGuardianship = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null && extensionMap.containsKey(EXTURL_SUBJECTOFGUARDIANSHIP)) ? extensionMap.get(EXTURL_SUBJECTOFGUARDIANSHIP).iterator().next() : null, StringDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_GUARDIANTYPE) : null, EXTURL_GUARDIANTYPE, 1);
		// Bound codes go through getValueFromObjectInBoundCode, which takes the value set binder
		// instead of a target class and is passed neither the value map nor this.
		ourGuardianType = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionMap != null && extensionMap.containsKey(EXTURL_GUARDIANTYPE)) ? extensionMap.get(EXTURL_GUARDIANTYPE).iterator().next() : null, GuardianTypeValueSet.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_ADDRESSPROTECTION) : null, EXTURL_ADDRESSPROTECTION, 1);
		ourAddressProtection = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null && extensionMap.containsKey(EXTURL_ADDRESSPROTECTION)) ? extensionMap.get(EXTURL_ADDRESSPROTECTION).iterator().next() : null, PeriodDt.class, this);

		// Attachment passes the whole collection stored for its URL instead of its first element,
		// and skips the size check, matching its unbounded cardinality.
		ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (extensionMap != null && extensionMap.containsKey(EXTURL_ATTACHMENT)) ? extensionMap.get(EXTURL_ATTACHMENT) : null, AttachmentDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_CONSENTTOCITIZENDATA) : null, EXTURL_CONSENTTOCITIZENDATA, 1);
		ourConsentToCitizenData = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null && extensionMap.containsKey(EXTURL_CONSENTTOCITIZENDATA)) ? extensionMap.get(EXTURL_CONSENTTOCITIZENDATA).iterator().next() : null, BooleanDt.class, this);

		/*
		 * Non extended elements
		 */
		ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class, this);

		// Standard elements may arrive as a single object or as a list; the size check allows at
		// most one entry. For a list the element at index 0 is used, otherwise the object itself.
		// Example: a patient given as a one-item list yields that item; given as a bare object, it
		// yields the object.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("patient"), "patient", 1);
		ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("patient") instanceof List) ? ((List<?>) valueMap.get("patient")).get(0) : valueMap.get("patient"), ResourceReferenceDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("relationship"), "relationship", 1);
		ourRelationship = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("relationship") instanceof List) ? ((List<?>) valueMap.get("relationship")).get(0) : valueMap.get("relationship"), CodeableConceptDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("name"), "name", 1);
		ourName = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("name") instanceof List) ? ((List<?>) valueMap.get("name")).get(0) : valueMap.get("name"), HumanNameDt.class, this);

		// Telecom, like identifier above, is read as a whole list with no size check.
		ourTelecom = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("telecom"), CuraContactPointDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("gender"), "gender", 1);
		// Gender is a bound code, so it takes the BoundCode variant with
		// AdministrativeGenderEnum's binder.
		ourGender = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get("gender") instanceof List) ? ((List<?>) valueMap.get("gender")).get(0) : valueMap.get("gender"), AdministrativeGenderEnum.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("address"), "address", 1);
		ourAddress = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("address") instanceof List) ? ((List<?>) valueMap.get("address")).get(0) : valueMap.get("address"), CuraAddressDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("period"), "period", 1);
		ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("period") instanceof List) ? ((List<?>) valueMap.get("period")).get(0) : valueMap.get("period"), PeriodDt.class, this);

		// Runs after all known fields are set, and is given this resource, the value map and the
		// six extension URLs handled above.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_NOTE, EXTURL_SUBJECTOFGUARDIANSHIP, EXTURL_GUARDIANTYPE, EXTURL_ADDRESSPROTECTION, EXTURL_ATTACHMENT, EXTURL_CONSENTTOCITIZENDATA), valueMap);
	}

	/**
	 * Reads through _getPatient, so calling it on a resource without a patient stores an empty
	 * reference first.
	 */
	@Override
	public IdDt getPatientReference()
	{
		return this._getPatient().getReference();
	}

	/**
	 * Writes through _getPatient, which creates the reference holder if needed, so it works on a
	 * freshly built resource.
	 */
	@Override
	public void setPatientReference(IdDt id)
	{
		this._getPatient().setReference(id);
	}

	/**
	 * Flattens one searchable field into strings for matching. The parameter is one of the FIELD_
	 * names, a .start or .end suffix on the two period fields, "subject" as an alias for patient,
	 * or "_id"; any other name gives an empty list. Fields are read directly rather than through
	 * the lazy getters, so searching never creates empty elements.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		List<String> o = new ArrayList<String>();

		// A null searchParam throws NullPointerException, because a switch on a String
		// dereferences it.
		switch (searchParam)
		{
			case GuardianFHIR.FIELD_NOTE:
			{
				if (this.ourNote != null)
				{
					o.add(this.ourNote.toString());
				}
				break;
			}
			case GuardianFHIR.FIELD_SUBJECTOFGUARDIANSHIP:
			{
				if (this.ourSubjectOfGuardianship != null)
				{
					o.add(this.ourSubjectOfGuardianship.toString());
				}
				break;
			}
			case GuardianFHIR.FIELD_GUARDIANTYPE:
			{
				if (this.ourGuardianType != null)
				{
					// The code string of the bound code is added; an unset code adds null, which
					// the final removeAll drops.
					o.add(this.ourGuardianType.getValue());
				}
				break;
			}
			case GuardianFHIR.FIELD_ADDRESSPROTECTION:
			{
				if (this.ourAddressProtection != null)
				{
					// Start and end are joined into one start|end value; the two cases that follow
					// return each side alone.
					o.add(this.ourAddressProtection.getStartElement().getValueAsString() + "|" + this.ourAddressProtection.getEndElement().getValueAsString());
				}
				break;
			}
			case GuardianFHIR.FIELD_ADDRESSPROTECTION + ".start":
			{
				if (this.ourAddressProtection != null)
				{
					o.add(this.ourAddressProtection.getStartElement().getValueAsString());
				}
				break;
			}
			case GuardianFHIR.FIELD_ADDRESSPROTECTION + ".end":
			{
				if (this.ourAddressProtection != null)
				{
					o.add(this.ourAddressProtection.getEndElement().getValueAsString());
				}
				break;
			}
			case GuardianFHIR.FIELD_ATTACHMENT:
			{
				if (this.ourAttachment != null)
				{
					// Each attachment contributes one entry in its toString form.
					for (AttachmentDt attachmentDt : this.ourAttachment)
					{
						o.add(attachmentDt.toString());
					}
				}
				break;
			}
			case GuardianFHIR.FIELD_CONSENTTOCITIZENDATA:
			{
				if (this.ourConsentToCitizenData != null)
				{
					o.add(this.ourConsentToCitizenData.getValueAsString());
				}
				break;
			}
			// "subject" falls through to the patient case, so both names return the patient
			// reference.
			case "subject":
			case GuardianFHIR.FIELD_PATIENT:
			{
				if (this.ourPatient != null)
				{
					// Adds the raw id value of the reference, as set through setPatientReference
					// or setValuesFromMap.
					o.add(this.ourPatient.getReference().getValue());
				}
				break;
			}
			case "_id":
			{
				// Skipped when the resource has no id, so a resource without one adds nothing for
				// _id.
				if (!this.getId().isEmpty())
				{
					o.add(this.getId().getValue());
				}
				break;
			}
			case GuardianFHIR.FIELD_IDENTIFIER:
			{
				if (this.ourIdentifier != null)
				{
					for (IdentifierDt identifierDt : this.ourIdentifier)
					{
						// Each identifier becomes system|value, the same pipe form used for
						// relationship codings below.
						o.add(identifierDt.getSystem() + "|" + identifierDt.getValue());
					}
				}
				break;
			}
			case GuardianFHIR.FIELD_RELATIONSHIP:
			{
				if (this.ourRelationship != null)
				{
					// since a coding is exacting, search is too... To accommodate this search will include a check with no system
					List<CodingDt> codings = this.ourRelationship.getCoding();
					for (CodingDt coding : codings)
					{
						// Example: a coding with a null system and code c adds "null|c" and then
						// "|c". "null|c" is not exactly "null", so removeAll keeps it, and a query
						// with an empty system can match through "|c".
						String system = coding.getSystem();
						o.add(system + "|" + coding.getCode());
						if (system == null)
						{
							o.add("|" + coding.getCode());
						}
					}
				}
				break;
			}
			case GuardianFHIR.FIELD_NAME:
			{
				if (this.ourName != null)
				{
					// Name, address and telecom use the element's toString, so their search form
					// is whatever that method produces.
					o.add(this.ourName.toString());
				}
				break;
			}
			case GuardianFHIR.FIELD_TELECOM:
			{
				if (this.ourTelecom != null)
				{
					for (CuraContactPointDt curaContactPointDt : this.ourTelecom)
					{
						o.add(curaContactPointDt.toString());
					}
				}
				break;
			}
			case GuardianFHIR.FIELD_GENDER:
			{
				if (this.ourGender != null)
				{
					o.add(this.ourGender.getValue());
				}
				break;
			}
			case GuardianFHIR.FIELD_ADDRESS:
			{
				if (this.ourAddress != null)
				{
					o.add(this.ourAddress.toString());
				}
				break;
			}
			case GuardianFHIR.FIELD_PERIOD:
			{
				if (this.ourPeriod != null)
				{
					// Same start|end form as addressProtection, with period.start and period.end
					// below returning each side alone.
					o.add(this.ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
				}
				break;
			}
			case GuardianFHIR.FIELD_PERIOD + ".start":
			{
				if (this.ourPeriod != null)
				{
					o.add(this.ourPeriod.getStartElement().getValueAsString());
				}
				break;
			}
			case GuardianFHIR.FIELD_PERIOD + ".end":
			{
				if (this.ourPeriod != null)
				{
					o.add(this.ourPeriod.getEndElement().getValueAsString());
				}
				break;
			}
		}

		// Removes every entry that is null, the literal "null" or empty, so a single unset value
		// arriving in any of those forms is dropped, while joined forms such as start|end are kept
		// whole.
		o.removeAll(Arrays.asList(null, "null", ""));
		return o;
	}

	/**
	 * The inherited RelatedPerson accessors below throw UnsupportedOperationException, so code
	 * that still calls them fails at once; use the underscore accessors, which work on the
	 * redeclared fields.
	 */
	@Deprecated
	@Override
	public AddressDt addAddress()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public AddressDt getAddressFirstRep()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public AttachmentDt addPhoto()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public AttachmentDt getPhotoFirstRep()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Use _getRelationship, which returns the single redeclared relationship.
	 */
	@Deprecated
	@Override
	public CodeableConceptDt getRelationship()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ContactPointDt addTelecom()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ContactPointDt getTelecomFirstRep()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Use _getName; the redeclared name is one HumanNameDt.
	 */
	@Deprecated
	@Override
	public HumanNameDt getName()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public IdentifierDt addIdentifier()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public IdentifierDt getIdentifierFirstRep()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public PeriodDt getPeriod()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt getPatient()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson addAddress(AddressDt theAddress)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson addIdentifier(IdentifierDt theIdentifier)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson addPhoto(AttachmentDt thePhoto)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson addTelecom(ContactPointDt theTelecom)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setAddress(List theAddress)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Birth date and photo are declared with zero cardinality above, and every birth date and
	 * photo accessor overridden here throws, with no underscore replacement.
	 */
	@Deprecated
	@Override
	public RelatedPerson setBirthDate(DateDt theBirthDate)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setBirthDate(Date theBirthDate, TemporalPrecisionEnum thePrecision)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setBirthDateWithDayPrecision(Date theBirthDate)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setGender(AdministrativeGenderEnum theGender)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setGender(BoundCodeDt theGender)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setIdentifier(List theIdentifier)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setName(HumanNameDt theName)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setPatient(ResourceReferenceDt thePatient)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setPeriod(PeriodDt thePeriod)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setPhoto(List thePhoto)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setRelationship(CodeableConceptDt theRelationship)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public RelatedPerson setTelecom(List theTelecom)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public BoundCodeDt getGenderElement()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public DateDt getBirthDateElement()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The parent's String form of gender throws as well; _getGender returns the bound code.
	 */
	@Deprecated
	@Override
	public String getGender()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Date getBirthDate()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getAddress()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getIdentifier()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getPhoto()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getTelecom()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Each call builds a new Guardian around this resource.
	 */
	@Override
	public Guardian wrap()
	{
		return new Guardian(this);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if ((o == null) || (getClass() != o.getClass()))
		{
			return false;
		}
		// A resource without an id equals no other instance, even one with identical content; only
		// the identity check above can make it equal.
		if (getId().isEmpty())
		{
			return false;
		}

		GuardianFHIR that = (GuardianFHIR) o;
		// Compares ids alone, so two instances with the same id but different field values are
		// equal.
		return Objects.equals(this.getId(), that.getId());
	}

	@Override
	public int hashCode()
	{
		// Hashes the id alone, consistent with equals: equal resources share an id and so share a
		// hash.
		return Objects.hashCode(this.getId());
	}

}
