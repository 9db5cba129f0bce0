/*
 * Defines a DSTU2 RelatedPerson resource for the PartRepresentative profile. It replaces the
 * inherited children with its own single-valued or list fields and adds four extensions: note,
 * addressProtection, consentToCitizenData and attachment. Data enters through setValuesFromMap,
 * which reads a generic map and fills each field through the underscore setters with help from
 * ValueFromObjectUtil. Data leaves through the underscore getters, which create empty elements
 * lazily, and through getFieldValuesForSearchParam, which turns fields into search strings. Every
 * inherited RelatedPerson accessor overridden here throws. Equality and hashing rest only on the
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
import com.privivio.cura.services.api.resources.wrapper.PartRepresentative;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name="RelatedPerson", profile="http://curafhir.dk/p/PartRepresentative", id="PartRepresentative")
@Description(value="Information about a person that acts as a part representative for a patient, but who is not the target of healthcare, nor has a formal responsibility in the care process.")
public class PartRepresentativeFHIR extends RelatedPerson implements CuraFhirResource, PatientAware {
    public static final String EXTURL_ADDRESSPROTECTION = "http://curafhir.dk/x/PartRepresentative/addressProtection";
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/PartRepresentative/attachment";
    public static final String EXTURL_CONSENTTOCITIZENDATA = "http://curafhir.dk/x/PartRepresentative/consentToCitizenData";
    public static final String EXTURL_NOTE = "http://curafhir.dk/x/PartRepresentative/note";
    public static final String FHIR_ID = "PartRepresentative";
    public static final String FHIR_NAME = "RelatedPerson";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/PartRepresentative";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_ADDRESSPROTECTION = "addressProtection";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_CONSENTTOCITIZENDATA = "consentToCitizenData";
    public static final String FIELD_GENDER = "gender";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_RELATIONSHIP = "relationship";
    public static final String FIELD_TELECOM = "telecom";
    /**
     * REPLACE_PARENT swaps the inherited address list for one CuraAddressDt (max 1), so the
     * parent's address accessors are overridden below to throw.
     */
    @Child(name = FIELD_ADDRESS,
            order = Child.REPLACE_PARENT,
            type = CuraAddressDt.class,
            summary = true,
            min = 0, max = 1)
    @Description(shortDefinition="", value="Address where the part representative can be contacted or visited")
    protected CuraAddressDt ourAddress;
    
    /**
     * The field is stored as an extension under EXTURL_ADDRESSPROTECTION. Its start and end are
     * exposed to search as "addressProtection.start", "addressProtection.end" and the combined
     * "addressProtection".
     */
    @Child(name = FIELD_ADDRESSPROTECTION,
            type = PeriodDt.class,
            min = 0, max = 1)
    @Description(shortDefinition="", value="The period in which this person has his/her address information protected.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_ADDRESSPROTECTION)
    protected PeriodDt ourAddressProtection;
    
    /**
     * Unlimited list held as an extension. It stays null until _getAttachment or setValuesFromMap
     * assigns it, so search checks for null before iterating.
     */
    @Child(name = FIELD_ATTACHMENT,
            type = AttachmentDt.class,
            min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition="", value="Files directly linked to the part representative.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_ATTACHMENT)
    protected List<AttachmentDt> ourAttachment;
    
    /**
     * With max 0 the profile allows no birthDate. Every inherited birthDate accessor below throws
     * instead of reading it.
     */
    @Child(name = "birthDate",
            order = Child.REPLACE_PARENT,
            min = 0, max = 0)
    @Deprecated
    protected IElement ourBirthDate;
    
    /**
     * Single boolean extension. Search reports it through getValueAsString, so an element with no
     * value gives null, which is then dropped from the result.
     */
    @Child(name = FIELD_CONSENTTOCITIZENDATA,
            type = BooleanDt.class,
            min = 0, max = 1)
    @Description(shortDefinition="", value="If the part representative has access to see and edit the citizens data.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_CONSENTTOCITIZENDATA)
    protected BooleanDt ourConsentToCitizenData;
    
    /**
     * The declared child type is CodeDt, but the field is a BoundCodeDt tied to
     * AdministrativeGenderEnum. Both _getGender and setValuesFromMap build it with that enum's
     * VALUESET_BINDER.
     */
    @Child(name = FIELD_GENDER,
            order = Child.REPLACE_PARENT,
            type = CodeDt.class,
            summary = true,
            min = 0, max = 1)
    @Description(shortDefinition="", value="Administrative Gender - the gender that the person is considered to have for administration and record keeping purposes.")
    protected BoundCodeDt<AdministrativeGenderEnum> ourGender;
    
    /**
     * Reduced from the parent's list to a single identifier. Search renders it as "system|value".
     */
    @Child(name = FIELD_IDENTIFIER,
            order = Child.REPLACE_PARENT,
            type = IdentifierDt.class,
            summary = true,
            min = 0, max = 1)
    @Description(shortDefinition="id", value="Identifier for a person within a particular scope.")
    protected IdentifierDt ourIdentifier;
    
    /**
     * min 1 makes the name mandatory in the profile. It is a single HumanNameDt instead of the
     * parent's form.
     */
    @Child(name = FIELD_NAME,
            order = Child.REPLACE_PARENT,
            type = HumanNameDt.class,
            summary = true,
            min = 1, max = 1)
    @Description(shortDefinition="", value="A name associated with the person")
    protected HumanNameDt ourName;
    
    @Child(name = FIELD_NOTE,
            type = StringDt.class,
            min = 0, max = 1)
    @Description(shortDefinition="", value="Any relevant comments regarding the part representative.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_NOTE)
    protected StringDt ourNote;
    
    /**
     * The child type CuraCitizenFHIR restricts what the reference may point to, and min 1 makes it
     * mandatory. getPatientReference and setPatientReference read and write it.
     */
    @Child(name = FIELD_PATIENT,
            order = Child.REPLACE_PARENT,
            type = CuraCitizenFHIR.class,
            summary = true,
            min = 1, max = 1)
    @Description(shortDefinition="", value="The patient this person is related to")
    protected ResourceReferenceDt ourPatient;
    
    /**
     * Validity interval. Search exposes "period.start", "period.end" and the combined "start|end"
     * form under "period".
     */
    @Child(name = FIELD_PERIOD,
            order = Child.REPLACE_PARENT,
            type = PeriodDt.class,
            min = 0, max = 1)
    @Description(shortDefinition="when.done", value="The period of time that this part representative is considered to be valid. If there are no dates defined, then the interval is unknown.")
    protected PeriodDt ourPeriod;
    
    /**
     * With max 0 the profile allows no photo. The inherited photo accessors throw.
     */
    @Child(name = "photo",
            order = Child.REPLACE_PARENT,
            min = 0, max = 0)
    @Deprecated
    protected IElement ourPhoto;
    
    /**
     * One CodeableConcept. Search emits one "system|code" entry per coding it holds.
     */
    @Child(name = FIELD_RELATIONSHIP,
            order = Child.REPLACE_PARENT,
            type = CodeableConceptDt.class,
            summary = true,
            min = 0, max = 1)
    @Description(shortDefinition="class", value="The nature of the relationship between a patient and the part representative")
    protected CodeableConceptDt ourRelationship;
    
    /**
     * Unlimited list of CuraContactPointDt. It replaces the inherited ContactPointDt list, whose
     * accessors throw.
     */
    @Child(name = FIELD_TELECOM,
            order = Child.REPLACE_PARENT,
            type = CuraContactPointDt.class,
            summary = true,
            min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition="", value="A contact detail for the person, e.g. a telephone number or an email address.")
    protected List<CuraContactPointDt> ourTelecom;
    
    /**
     * The resource counts as empty only when the parent's elements and all twelve own fields are
     * empty. A new field left out of this list would not count toward emptiness.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(
                ourNote, ourAddressProtection, ourConsentToCitizenData, ourAttachment, ourIdentifier, ourPatient, ourRelationship, ourName, ourTelecom, ourGender, ourAddress, ourPeriod);
    }
    
    /**
     * Walks only the twelve fields listed here, the same set as isEmpty, so a new child must be
     * added to both lists.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType,
                ourNote, ourAddressProtection, ourConsentToCitizenData, ourAttachment, ourIdentifier, ourPatient, ourRelationship, ourName, ourTelecom, ourGender, ourAddress, ourPeriod);
    }
    /**
     * Gets the value(s) for <b>note</b> (note).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * Any relevant comments regarding the part representative.
     * </p>
     */
    public StringDt _getNote() {
        // Lazy creation means that after any call to this getter ourNote is non-null, so the null
        // checks in getFieldValuesForSearchParam no longer skip it.
        if (ourNote == null) {
            ourNote = new StringDt();
        }
        return ourNote;
    }

    /**
     * Sets the value(s) for <b>note</b> (note)
     *
     * <p>
     * <b>Definition:</b>
     * Any relevant comments regarding the part representative.
     * </p>
     */
    public PartRepresentativeFHIR _setNote(StringDt theValue) {
        // A null argument is accepted and clears the field; the next _getNote call then creates a
        // fresh empty element.
        ourNote = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>addressProtection</b> (addressProtection).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * The period in which this person has his/her address information protected.
     * </p>
     */
    public PeriodDt _getAddressProtection() {
        if (ourAddressProtection == null) {
            ourAddressProtection = new PeriodDt();
        }
        return ourAddressProtection;
    }

    /**
     * Sets the value(s) for <b>addressProtection</b> (addressProtection)
     *
     * <p>
     * <b>Definition:</b>
     * The period in which this person has his/her address information protected.
     * </p>
     */
    public PartRepresentativeFHIR _setAddressProtection(PeriodDt theValue) {
        ourAddressProtection = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>consentToCitizenData</b> (consentToCitizenData).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * If the part representative has access to see and edit the citizens data.
     * </p>
     */
    public BooleanDt _getConsentToCitizenData() {
        if (ourConsentToCitizenData == null) {
            ourConsentToCitizenData = new BooleanDt();
        }
        return ourConsentToCitizenData;
    }

    /**
     * Sets the value(s) for <b>consentToCitizenData</b> (consentToCitizenData)
     *
     * <p>
     * <b>Definition:</b>
     * If the part representative has access to see and edit the citizens data.
     * </p>
     */
    public PartRepresentativeFHIR _setConsentToCitizenData(BooleanDt theValue) {
        ourConsentToCitizenData = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>attachment</b> (attachment).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * Files directly linked to the part representative.
     * </p>
     */
    public List<AttachmentDt> _getAttachment() {
        // Returns the live list, so adding to the result changes this resource directly.
        if (ourAttachment == null) {
            ourAttachment = new ArrayList<>();
        }
        return ourAttachment;
    }

    /**
     * Sets the value(s) for <b>attachment</b> (attachment)
     *
     * <p>
     * <b>Definition:</b>
     * Files directly linked to the part representative.
     * </p>
     */
    public PartRepresentativeFHIR _setAttachment(List<AttachmentDt> theValue) {
        // Stores the given list reference as is, so later changes the caller makes to that list
        // show up in this resource.
        ourAttachment = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>identifier</b> (id).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * Identifier for a person within a particular scope.
     * </p>
     */
    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    /**
     * Sets the value(s) for <b>identifier</b> (id)
     *
     * <p>
     * <b>Definition:</b>
     * Identifier for a person within a particular scope.
     * </p>
     */
    public PartRepresentativeFHIR _setIdentifier(IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>patient</b> (patient).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * The patient this person is related to
     * </p>
     */
    public ResourceReferenceDt _getPatient() {
        // Creates an empty reference on first use. A call to getPatientReference alone therefore
        // leaves ourPatient non-null.
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    /**
     * Sets the value(s) for <b>patient</b> (patient)
     *
     * <p>
     * <b>Definition:</b>
     * The patient this person is related to
     * </p>
     */
    public PartRepresentativeFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>relationship</b> (class).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * The nature of the relationship between a patient and the part representative
     * </p>
     */
    public CodeableConceptDt _getRelationship() {
        if (ourRelationship == null) {
            ourRelationship = new CodeableConceptDt();
        }
        return ourRelationship;
    }

    /**
     * Sets the value(s) for <b>relationship</b> (class)
     *
     * <p>
     * <b>Definition:</b>
     * The nature of the relationship between a patient and the part representative
     * </p>
     */
    public PartRepresentativeFHIR _setRelationship(CodeableConceptDt theValue) {
        ourRelationship = theValue;
        return this;
    }
    /**
     * Gets the value(s) for <b>name</b> (name).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * A name associated with the person
     * </p>
     */
    public HumanNameDt _getName() {
        if (ourName == null) {
            ourName = new HumanNameDt();
        }
        return ourName;
    }

    /**
     * Sets the value(s) for <b>name</b> (name)
     *
     * <p>
     * <b>Definition:</b>
     * A name associated with the person
     * </p>
     */
    public PartRepresentativeFHIR _setName(HumanNameDt theValue) {
        ourName = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>telecom</b> (telecom).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * A contact detail for the person, e.g. a telephone number or an email address.
     * </p>
     */
    public List<CuraContactPointDt> _getTelecom() {
        // Like _getAttachment, this returns the stored list itself and creates an empty one if
        // none exists.
        if (ourTelecom == null) {
            ourTelecom = new ArrayList<>();
        }
        return ourTelecom;
    }

    /**
     * Sets the value(s) for <b>telecom</b> (telecom)
     *
     * <p>
     * <b>Definition:</b>
     * A contact detail for the person, e.g. a telephone number or an email address.
     * </p>
     */
    public PartRepresentativeFHIR _setTelecom(List<CuraContactPointDt> theValue) {
        ourTelecom = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>gender</b> (gender).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * Administrative Gender - the gender that the person is considered to have for administration and record keeping purposes.
     * </p>
     */
    public BoundCodeDt<AdministrativeGenderEnum> _getGender() {
        if (ourGender == null) {
            // The binder ties the code to AdministrativeGenderEnum, so the element can be read as
            // that enum as well as a raw code string.
            ourGender = new BoundCodeDt<>(AdministrativeGenderEnum.VALUESET_BINDER);
        }
        return ourGender;
    }

    /**
     * Sets the value(s) for <b>gender</b> (gender)
     *
     * <p>
     * <b>Definition:</b>
     * Administrative Gender - the gender that the person is considered to have for administration and record keeping purposes.
     * </p>
     */
    public PartRepresentativeFHIR _setGender(BoundCodeDt<AdministrativeGenderEnum> theValue) {
        ourGender = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>address</b> (address).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * Address where the part representative can be contacted or visited
     * </p>
     */
    public CuraAddressDt _getAddress() {
        if (ourAddress == null) {
            ourAddress = new CuraAddressDt();
        }
        return ourAddress;
    }

    /**
     * Sets the value(s) for <b>address</b> (address)
     *
     * <p>
     * <b>Definition:</b>
     * Address where the part representative can be contacted or visited
     * </p>
     */
    public PartRepresentativeFHIR _setAddress(CuraAddressDt theValue) {
        ourAddress = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>period</b> (when.done).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * The period of time that this part representative is considered to be valid. If there are no dates defined, then the interval is unknown.
     * </p>
     */
    public PeriodDt _getPeriod() {
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    /**
     * Sets the value(s) for <b>period</b> (when.done)
     *
     * <p>
     * <b>Definition:</b>
     * The period of time that this part representative is considered to be valid. If there are no dates defined, then the interval is unknown.
     * </p>
     */
    public PartRepresentativeFHIR _setPeriod(PeriodDt theValue) {
        ourPeriod = theValue;
        return this;
    }

    /**
     * Fills every field from a generic map. It sets the id and contained resources first, then the
     * four extensions from the "extension" multimap, then the plain fields, and finally hands the
     * four known extension URLs to handleUnknownExtensions. Each single-valued entry is first
     * checked with validateMaxSizeOfList and a limit of 1. Then it is unwrapped: a List yields its
     * element 0, and any other object is passed on as is.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        
        // Computed once and reused below. When it is true, the "extension" entry is cast to a
        // MultiValuedMap keyed by extension URL.
        boolean hasExtension = valueMap.get("extension") != null;
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(PartRepresentativeFHIR.EXTURL_NOTE) : null, PartRepresentativeFHIR.EXTURL_NOTE, 1);
        // The containsKey check comes before iterator().next() because MultiValuedMap.get returns
        // an empty collection for a missing key, and next() on it would throw
        // NoSuchElementException. Without the key, null is passed as the source object.
        _setNote(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(PartRepresentativeFHIR.EXTURL_NOTE) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(PartRepresentativeFHIR.EXTURL_NOTE).iterator().next() : null, StringDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(PartRepresentativeFHIR.EXTURL_ADDRESSPROTECTION) : null, PartRepresentativeFHIR.EXTURL_ADDRESSPROTECTION, 1);
        _setAddressProtection(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(PartRepresentativeFHIR.EXTURL_ADDRESSPROTECTION) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(PartRepresentativeFHIR.EXTURL_ADDRESSPROTECTION).iterator().next() : null, PeriodDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(PartRepresentativeFHIR.EXTURL_CONSENTTOCITIZENDATA) : null, PartRepresentativeFHIR.EXTURL_CONSENTTOCITIZENDATA, 1);
        _setConsentToCitizenData(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(PartRepresentativeFHIR.EXTURL_CONSENTTOCITIZENDATA) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(PartRepresentativeFHIR.EXTURL_CONSENTTOCITIZENDATA).iterator().next() : null, BooleanDt.class, this));
        // Attachment is a list extension, so the whole collection for its URL goes to
        // getValueFromObjectInList with no size check.
        _setAttachment(ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(PartRepresentativeFHIR.EXTURL_ATTACHMENT) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(PartRepresentativeFHIR.EXTURL_ATTACHMENT) : null, AttachmentDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        // For example, {"identifier": [x]} and {"identifier": x} both pass x to
        // getValueFromObject. A list of two items is checked by validateMaxSizeOfList on the line
        // above, before this unwrapping.
        _setIdentifier(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List<Object>) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
        _setPatient(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof List ? ((List<Object>) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RELATIONSHIP), FIELD_RELATIONSHIP, 1);
        _setRelationship(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_RELATIONSHIP) instanceof List ? ((List<Object>) valueMap.get(FIELD_RELATIONSHIP)).get(0) : valueMap.get(FIELD_RELATIONSHIP), CodeableConceptDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME, 1);
        _setName(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_NAME) instanceof List ? ((List<Object>) valueMap.get(FIELD_NAME)).get(0) : valueMap.get(FIELD_NAME), HumanNameDt.class, this));
        // Telecom is unlimited, so the raw entry goes straight to the list converter without
        // validateMaxSizeOfList.
        _setTelecom(ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_TELECOM), CuraContactPointDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_GENDER), FIELD_GENDER, 1);
        // Gender uses the bound-code converter with the enum binder rather than
        // getValueFromObject. It receives neither valueMap nor this.
        _setGender(ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_GENDER) instanceof List ? ((List<Object>) valueMap.get(FIELD_GENDER)).get(0) : valueMap.get(FIELD_GENDER), AdministrativeGenderEnum.VALUESET_BINDER));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ADDRESS), FIELD_ADDRESS, 1);
        _setAddress(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ADDRESS) instanceof List ? ((List<Object>) valueMap.get(FIELD_ADDRESS)).get(0) : valueMap.get(FIELD_ADDRESS), CuraAddressDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PERIOD), FIELD_PERIOD, 1);
        _setPeriod(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PERIOD) instanceof List ? ((List<Object>) valueMap.get(FIELD_PERIOD)).get(0) : valueMap.get(FIELD_PERIOD), PeriodDt.class, this));
        // Gets the four extension URLs consumed above. A new extension field must be read above
        // and also added to this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(PartRepresentativeFHIR.EXTURL_NOTE, PartRepresentativeFHIR.EXTURL_ADDRESSPROTECTION, PartRepresentativeFHIR.EXTURL_CONSENTTOCITIZENDATA, PartRepresentativeFHIR.EXTURL_ATTACHMENT), valueMap);
    }

    /**
     * Reads through the lazy getter, so an absent patient yields the IdDt of a new empty reference
     * instead of null.
     */
    @Override
    public IdDt getPatientReference() {
        return _getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the existing reference, or into a newly created one, and keeps any other
        // data already on that reference.
        _getPatient().setReference(id);
    }
    
    /**
     * Maps a search parameter name to this resource's values as strings. An unknown name falls
     * through to default and yields an empty list. Fields that are null add nothing. Range and
     * coded values use the "a|b" form, such as "start|end" or "system|code".
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> returnValue = new ArrayList<>();
        IdentifierDt identifierDt;
        switch (searchParam) {
            case "addressProtection.start":
                if (ourAddressProtection != null) {
                    returnValue.add(ourAddressProtection.getStartElement().getValueAsString());
                }
                break;
            case "addressProtection.end":
                if (ourAddressProtection != null) {
                    returnValue.add(ourAddressProtection.getEndElement().getValueAsString());
                }
                break;
            case "period.start":
                if (ourPeriod != null) {
                    returnValue.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            case "period.end":
                if (ourPeriod != null) {
                    returnValue.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "period":
                if (ourPeriod != null) {
                    // For a period with start S and end E, this adds the single entry "S|E" built
                    // from getValueAsString of each end.
                    returnValue.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "note":
                if (ourNote != null) {
                    returnValue.add(ourNote.toString());
                }
                break;
            case "addressProtection":
                if (ourAddressProtection != null) {
                    returnValue.add(ourAddressProtection.getStartElement().getValueAsString() + "|" + ourAddressProtection.getEndElement().getValueAsString());
                }
                break;
            case "consentToCitizenData":
                if (ourConsentToCitizenData != null) {
                    returnValue.add(ourConsentToCitizenData.getValueAsString());
                }
                break;
            case "attachment":
                if (ourAttachment != null) {
                    for (AttachmentDt attachmentDt : ourAttachment) {
                        returnValue.add(attachmentDt.toString());
                    }
                }
                break;
            case "_id":
                // Uses the id's full value, exactly as getId().getValue() returns it.
                if (!getId().isEmpty()) {
                    returnValue.add(getId().getValue());
                }
                break;
            case "identifier":
                if (ourIdentifier != null) {
                    identifierDt = ourIdentifier;
                    returnValue.add(identifierDt.getSystem() + "|" + identifierDt.getValue());
                }
                break;
            case "patient":
            // "patient" and "subject" are two names for the same search and both return the
            // patient reference value.
            case "subject":
                if (ourPatient != null) {
                    returnValue.add(ourPatient.getReference().getValue());
                }
                break;
            case "relationship":
                if (ourRelationship != null) {
                    List<CodingDt> codingChildList = ourRelationship.getCoding();
                    for (CodingDt codingDt : codingChildList) {
                        // For each coding, "system|code" is added. When the system is null,
                        // "|code" is added as well, so a coding with code C and no system yields
                        // "null|C" and "|C".
                        String system = codingDt.getSystem();
                        returnValue.add(system + "|" + codingDt.getCode());
                        if (system == null) {
                            returnValue.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            case "telecom":
                if (ourTelecom != null) {
                    for (CuraContactPointDt curaContactPointDt : ourTelecom) {
                        returnValue.add(curaContactPointDt.toString());
                    }
                }
                break;
            case "gender":
                if (ourGender != null) {
                    // Adds the raw code string of the bound code. An element with no value adds
                    // null, which the final removeAll drops.
                    returnValue.add(ourGender.getValue());
                }
                break;
            case "address":
                if (ourAddress != null) {
                    returnValue.add(ourAddress.toString());
                }
                break;
            default:
                break;
        }
        // Removes every null, every exact "null" string and every empty string. This covers
        // elements that exist but have no value, such as a new BooleanDt from
        // _getConsentToCitizenData.
        returnValue.removeAll(Arrays.asList(null, "null", ""));
        return returnValue;
    }

    /*
    *************************************************
    *************** DEPRECATED SECTION **************
    *************************************************
    */
    @Deprecated
    @Override
    public AddressDt addAddress() { throw new UnsupportedOperationException("Deprecated method"); }

    /**
     * Since the fields above replace the parent's storage, each inherited RelatedPerson accessor
     * here throws UnsupportedOperationException. Callers must use the underscore accessors
     * instead.
     */
    @Deprecated
    @Override
    public AddressDt getAddressFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public AttachmentDt addPhoto() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public AttachmentDt getPhotoFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public CodeableConceptDt getRelationship() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public ContactPointDt addTelecom() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public ContactPointDt getTelecomFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public HumanNameDt getName() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public PeriodDt getPeriod() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public ResourceReferenceDt getPatient() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson addAddress(AddressDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson addIdentifier(IdentifierDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson addPhoto(AttachmentDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson addTelecom(ContactPointDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setAddress(List<AddressDt> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setBirthDate(DateDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setBirthDate(Date theDate, TemporalPrecisionEnum thePrecision) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setBirthDateWithDayPrecision(Date theDate) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setGender(AdministrativeGenderEnum theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setGender(BoundCodeDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setIdentifier(List<IdentifierDt> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setName(HumanNameDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setPatient(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setPeriod(PeriodDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setPhoto(List<AttachmentDt> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setRelationship(CodeableConceptDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public RelatedPerson setTelecom(List<ContactPointDt> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public BoundCodeDt<AdministrativeGenderEnum> getGenderElement() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public DateDt getBirthDateElement() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public String getGender() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public Date getBirthDate() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public List<AddressDt> getAddress() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public List<AttachmentDt> getPhoto() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public List<ContactPointDt> getTelecom() { throw new UnsupportedOperationException("Deprecated method"); }
    /*
    *************************************************
    ************* /DEPRECATED SECTION **************
    *************************************************
    */

    /*
    *************************************************
    ****************** CURA SECTION *****************
    *************************************************
    */
    @Override
    public PartRepresentative wrap() {
        // Returns a new PartRepresentative wrapper around this instance each time it is called.
        return new PartRepresentative(this);
    }

    /*
    *************************************************
    ***************** /CURA SECTION *****************
    *************************************************
    */
    
    @Override
    public boolean equals(Object o) {
        // Two resources are equal when they are the same object, or when they have the same
        // concrete class and equal non-empty ids.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // When this resource has no id, it equals only itself, even if the other resource also has
        // an empty id.
        if (getId().isEmpty()) return false;
        
        PartRepresentativeFHIR partRepresentative = (PartRepresentativeFHIR) o;
        return Objects.equals(getId(), partRepresentative.getId());
    }
    
    @Override
    public int hashCode() {
        // Built from the id alone, to match equals. setValuesFromMap replaces the id, so an
        // instance changed that way while held in a hash-based set or map can no longer be found
        // there.
        return Objects.hashCode(getId());
    }
}
