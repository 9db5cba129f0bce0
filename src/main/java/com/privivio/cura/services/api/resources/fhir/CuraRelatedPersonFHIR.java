/*
 * Models a care-related person as a HAPI FHIR DSTU2 RelatedPerson whose standard children are
 * redeclared here, so the class's own fields stand in for the base class's storage. The class also
 * adds a set of custom extension fields. setValuesFromMap fills every field from a generic map of
 * already-parsed values and extension entries keyed by URL. getFieldValuesForSearchParam turns the
 * stored fields back into plain strings for search matching. The base class's own getters and
 * setters throw, so callers must use the underscore-prefixed accessors. Those accessors create an
 * empty element on first read and share the live objects with the caller. Equality and hashing
 * depend only on the resource id.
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
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.valuesets.GuardianTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name stays "RelatedPerson", so this type is encoded as a standard RelatedPerson.
 * The profile declared here is what marks it as the Cura variant.
 */
@ResourceDef(name = CuraRelatedPersonFHIR.FHIR_NAME, id = CuraRelatedPersonFHIR.FHIR_ID, profile = CuraRelatedPersonFHIR.FHIR_PROFILE)
@Description(value = "Information about a person that is involved in the care for a patient, "
        + "but who is not the target of healthcare, nor has a formal responsibility in the care process.")
public class CuraRelatedPersonFHIR extends RelatedPerson implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "RelatedPerson";
    public static final String FHIR_ID = "CuraRelatedPerson";
    /**
     * The profile is the resource id appended to a fixed prefix, so renaming FHIR_ID also changes
     * the declared profile.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    public static final String EXTURL_PRIMARY = "http://curafhir.dk/x/CuraRelatedPerson/primary";
    public static final String EXTURL_NOTE = "http://curafhir.dk/x/CuraRelatedPerson/note";
    public static final String EXTURL_SUBJECTOFGUARDIANSHIP = "http://curafhir.dk/x/CuraRelatedPerson/subjectOfGuardianship";
    public static final String EXTURL_GUARDIANTYPE = "http://curafhir.dk/x/CuraRelatedPerson/guardianType";
    public static final String EXTURL_ISGUARDIAN = "http://curafhir.dk/x/CuraRelatedPerson/isGuardian";
    public static final String EXTURL_ADDRESSPROTECTION = "http://curafhir.dk/x/CuraRelatedPerson/addressProtection";
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraRelatedPerson/attachment";
    public static final String EXTURL_CONSENTTOCITIZENDATA = "http://curafhir.dk/x/CuraRelatedPerson/consentToCitizenData";

    public static final String FIELD_PRIMARY = "primary";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_SUBJECTOFGUARDIANSHIP = "subjectOfGuardianship";
    public static final String FIELD_GUARDIANTYPE = "guardianType";
    public static final String FIELD_ISGUARDIAN = "isGuardian";
    public static final String FIELD_ADDRESSPROTECTION = "addressProtection";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_CONSENTTOCITIZENDATA = "consentToCitizenData";

    /**
     * These are the names of the base RelatedPerson children that this class redeclares with
     * Child.REPLACE_PARENT.
     */
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_GENDER = "gender";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_TELECOM = "telecom";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_RELATIONSHIP = "relationship";

    /**
     * The max of 1 matches setValuesFromMap, which reads only the first entry stored under this
     * URL.
     */
    @Child(name = FIELD_PRIMARY, type = BooleanDt.class, max = 1)
    @Extension(url = EXTURL_PRIMARY, definedLocally = false, isModifier = false)
    @Description(value = "State if this person is primary related person to the citizen.", shortDefinition = "")
    protected BooleanDt ourPrimary;

    @Child(name = FIELD_NOTE, type = StringDt.class, max = 1)
    @Extension(url = EXTURL_NOTE, definedLocally = false, isModifier = false)
    @Description(value = "Any relevant comments regarding the related person.", shortDefinition = "")
    protected StringDt ourNote;

    @Child(name = FIELD_SUBJECTOFGUARDIANSHIP, type = StringDt.class, max = 1)
    @Extension(url = EXTURL_SUBJECTOFGUARDIANSHIP, definedLocally = false, isModifier = false)
    @Description(value = "Useful information on the subject. Deprecated due to the introduction of CuraGuardian resource.", shortDefinition = "")
    protected StringDt ourSubjectOfGuardianship;

    /**
     * Unlike the other single-valued extensions, this one has no max on its annotation. The field
     * is a BoundCodeDt so its code is tied to GuardianTypeValueSet; _getGuardianType supplies the
     * binder when it creates one.
     */
    @Child(name = FIELD_GUARDIANTYPE, type = CodeDt.class)
    @Extension(url = EXTURL_GUARDIANTYPE, definedLocally = false, isModifier = false)
    @Description(value = "The type of guardianship relation to the patient. Deprecated due to the introduction of CuraGuardian resource.", shortDefinition = "")
    protected BoundCodeDt<GuardianTypeValueSet> ourGuardianType;

    @Child(name = FIELD_ISGUARDIAN, type = BooleanDt.class, max = 1)
    @Extension(url = EXTURL_ISGUARDIAN, definedLocally = false, isModifier = false)
    @Description(value = "Whether this person is a patient's guardian or not. Deprecated due to the introduction of CuraGuardian resource.", shortDefinition = "")
    protected BooleanDt ourIsGuardian;

    @Child(name = FIELD_ADDRESSPROTECTION, type = PeriodDt.class)
    @Extension(url = EXTURL_ADDRESSPROTECTION, definedLocally = false, isModifier = false)
    @Description(value = "The period in which this person has his/her address information protected.", shortDefinition = "")
    protected PeriodDt ourAddressProtection;

    /**
     * The unlimited cardinality is why setValuesFromMap reads the whole entry collection for this
     * URL and makes no size check.
     */
    @Child(name = FIELD_ATTACHMENT, type = AttachmentDt.class, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    @Description(value = "Files directly linked to the related person. Deprecated due to the introduction of CuraGuardian resource.", shortDefinition = "")
    protected List<AttachmentDt> ourAttachment;

    /**
     * No max is given, but setValuesFromMap still checks this URL against a limit of 1 and keeps
     * only the first entry.
     */
    @Child(name = FIELD_CONSENTTOCITIZENDATA, type = BooleanDt.class)
    @Extension(url = EXTURL_CONSENTTOCITIZENDATA, definedLocally = false, isModifier = false)
    @Description(value = "If the related person has access to see and edit the citizens data. Has effect in citizen app.", shortDefinition = "")
    protected BooleanDt ourConsentToCitizenData;

    /**
     * REPLACE_PARENT puts this field in the base class's relationship slot. The inherited
     * getRelationship and setRelationship therefore throw, and _getRelationship and
     * _setRelationship are the working accessors.
     */
    @Child(name = FIELD_RELATIONSHIP, order = Child.REPLACE_PARENT, summary = true, type = CodeableConceptDt.class)
    @Description(value = "The nature of the relationship between a patient and the related person",
            shortDefinition = "class"
    )
    protected CodeableConceptDt ourRelationship;

    @Child(name = FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, summary = true, type = IdentifierDt.class, max = Child.MAX_UNLIMITED)
    @Description(value = "Identifier for a person within a particular scope.",
            shortDefinition = "id"
    )
    protected List<IdentifierDt> ourIdentifier;

    /**
     * The field holds a ResourceReferenceDt. The annotation's type names CuraCitizenFHIR as the
     * resource the reference points to, and min = 1 marks the reference as required.
     */
    @Child(name = FIELD_PATIENT, min = 1, order = Child.REPLACE_PARENT, summary = true, type = CuraCitizenFHIR.class)
    @Description(value = "The patient this person is related to",
            shortDefinition = ""
    )
    protected ResourceReferenceDt ourPatient;

    @Child(name = FIELD_NAME, min = 1, order = Child.REPLACE_PARENT, summary = true, type = HumanNameDt.class)
    @Description(value = "A name associated with the person",
            shortDefinition = ""
    )
    protected HumanNameDt ourName;

    /**
     * The element type is CuraContactPointDt rather than the base ContactPointDt. For that reason
     * the inherited telecom methods, which take or return ContactPointDt, are blocked.
     */
    @Child(name = FIELD_TELECOM, order = Child.REPLACE_PARENT, summary = true, type = CuraContactPointDt.class, max = Child.MAX_UNLIMITED)
    @Description(value = "A contact detail for the person, e.g. a telephone number or an email address.",
            shortDefinition = ""
    )
    protected List<CuraContactPointDt> ourTelecom;

    @Child(name = FIELD_GENDER, order = Child.REPLACE_PARENT, summary = true, type = CodeDt.class)
    @Description(value = "Administrative Gender - the gender that the person is considered to have for administration and record keeping purposes.",
            shortDefinition = ""
    )
    protected BoundCodeDt<AdministrativeGenderEnum> ourGender;

    /**
     * This is a single CuraAddressDt, while the base class's address API works on lists of
     * AddressDt, as its blocked setAddress(List) shows.
     */
    @Child(name = FIELD_ADDRESS, order = Child.REPLACE_PARENT, summary = true, type = CuraAddressDt.class)
    @Description(value = "Address where the related person can be contacted or visited",
            shortDefinition = ""
    )
    protected CuraAddressDt ourAddress;

    /**
     * The period has no min, so a resource may carry no period at all.
     */
    @Child(name = FIELD_PERIOD, order = Child.REPLACE_PARENT, type = PeriodDt.class)
    @Description(value = "The period of time that this relationship is considered to be valid. If there are no dates defined, then the interval is unknown.",
            shortDefinition = "when.done"
    )
    protected PeriodDt ourPeriod;

    // --- BEGIN UNSUPPORTED FIELDS ---
    @Child(name = "birthDate", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourBirthDate;

    /**
     * This field and the birthDate field above are declared with min and max of 0. Neither element
     * can hold a value, and their base setters and getters throw.
     */
    @Child(name = "photo", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourPhoto;
    // --- END UNSUPPORTED FIELDS ---

    @Override
    public boolean isEmpty() {
        // Checks the base class's own content through super.isEmpty() plus every field declared
        // here. A field added to the class but left out of this list would let a resource that
        // holds only that field report itself as empty. The same list appears in
        // getAllPopulatedChildElementsOfType.
        return super.isEmpty() && ElementUtil.isEmpty(ourPrimary, ourNote, ourSubjectOfGuardianship, ourGuardianType,
                ourIsGuardian, ourAddressProtection, ourAttachment, ourConsentToCitizenData, ourIdentifier, 
                ourPatient, ourRelationship, ourName, ourTelecom, ourGender, ourAddress, ourPeriod);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects the populated descendants of the requested type from the same sixteen fields
        // that isEmpty checks. Keep both lists in step.
        return ElementUtil.allPopulatedChildElements(theType, ourPrimary, ourNote, ourSubjectOfGuardianship, ourGuardianType,
                ourIsGuardian, ourAddressProtection, ourAttachment, ourConsentToCitizenData, ourIdentifier, 
                ourPatient, ourRelationship, ourName, ourTelecom, ourGender, ourAddress, ourPeriod);
    }

    // Getters and setters
    public BooleanDt _getPrimary() {
        // Each underscore getter creates an empty element on first read and stores it, so a read
        // leaves a non-null field behind. getFieldValuesForSearchParam tests the fields for null
        // directly. After any getter call, the field therefore counts as present there even if it
        // holds no value.
        if (ourPrimary == null) {
            ourPrimary = new BooleanDt();
        }
        return ourPrimary;
    }

    /**
     * Each setter stores the argument as given and returns this for chaining. Passing null clears
     * the field, and the next getter call creates a fresh empty element.
     */
    public CuraRelatedPersonFHIR _setPrimary(BooleanDt theBoolean) {
        ourPrimary = theBoolean;
        return this;
    }

    public StringDt _getNote() {
        if (ourNote == null) {
            ourNote = new StringDt();
        }
        return ourNote;
    }

    public CuraRelatedPersonFHIR _setNote(StringDt theString) {
        ourNote = theString;
        return this;
    }

    public StringDt _getSubjectOfGuardianship() {
        if (ourSubjectOfGuardianship == null) {
            ourSubjectOfGuardianship = new StringDt();
        }
        return ourSubjectOfGuardianship;
    }

    public CuraRelatedPersonFHIR _setSubjectOfGuardianship(StringDt theString) {
        ourSubjectOfGuardianship = theString;
        return this;
    }

    /**
     * The new BoundCodeDt is built with GuardianTypeValueSet's binder, so code values set through
     * it are tied to that value set.
     */
    public BoundCodeDt<GuardianTypeValueSet> _getGuardianType() {
        if (ourGuardianType == null) {
            ourGuardianType = new BoundCodeDt<>(GuardianTypeValueSet.VALUESET_BINDER);
        }
        return ourGuardianType;
    }

    public CuraRelatedPersonFHIR _setGuardianType(BoundCodeDt<GuardianTypeValueSet> theBoundCodeDt) {
        ourGuardianType = theBoundCodeDt;
        return this;
    }

    public BooleanDt _getIsGuardian() {
        if (ourIsGuardian == null) {
            ourIsGuardian = new BooleanDt();
        }
        return ourIsGuardian;
    }

    public CuraRelatedPersonFHIR _setIsGuardian(BooleanDt theBoolean) {
        ourIsGuardian = theBoolean;
        return this;
    }

    public PeriodDt _getAddressProtection() {
        if (ourAddressProtection == null) {
            ourAddressProtection = new PeriodDt();
        }
        return ourAddressProtection;
    }

    public CuraRelatedPersonFHIR _setAddressProtection(PeriodDt thePeriod) {
        ourAddressProtection = thePeriod;
        return this;
    }

    /**
     * Returns the live list, so adding to or removing from it changes this resource directly.
     * _setAttachment stores the caller's list in the same way.
     */
    public List<AttachmentDt> _getAttachment() {
        if (ourAttachment == null) {
            ourAttachment = new ArrayList<>();
        }
        return ourAttachment;
    }

    public CuraRelatedPersonFHIR _setAttachment(List<AttachmentDt> theAttachmentDt) {
        ourAttachment = theAttachmentDt;
        return this;
    }

    public BooleanDt _getConsentToCitizenData() {
        if (ourConsentToCitizenData == null) {
            ourConsentToCitizenData = new BooleanDt();
        }
        return ourConsentToCitizenData;
    }

    public CuraRelatedPersonFHIR _setConsentToCitizenData(BooleanDt theBoolean) {
        ourConsentToCitizenData = theBoolean;
        return this;
    }

    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    public CuraRelatedPersonFHIR _setIdentifier(List<IdentifierDt> theIdentifierDt) {
        ourIdentifier = theIdentifierDt;
        return this;
    }

    /**
     * getPatientReference and setPatientReference both go through this getter. Reading the patient
     * reference therefore installs an empty reference when none exists.
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    public CuraRelatedPersonFHIR _setPatient(ResourceReferenceDt theResourceReferenceDt) {
        ourPatient = theResourceReferenceDt;
        return this;
    }

    public CodeableConceptDt _getRelationship() {
        if (ourRelationship == null) {
            ourRelationship = new CodeableConceptDt();
        }
        return ourRelationship;
    }

    public CuraRelatedPersonFHIR _setRelationship(CodeableConceptDt theCodeableConceptDt) {
        ourRelationship = theCodeableConceptDt;
        return this;
    }

    public HumanNameDt _getName() {
        if (ourName == null) {
            ourName = new HumanNameDt();
        }
        return ourName;
    }

    public CuraRelatedPersonFHIR _setName(HumanNameDt theHumanNameDt) {
        ourName = theHumanNameDt;
        return this;
    }

    public List<CuraContactPointDt> _getTelecom() {
        if (ourTelecom == null) {
            ourTelecom = new ArrayList<>();
        }
        return ourTelecom;
    }

    public CuraRelatedPersonFHIR _setTelecom(List<CuraContactPointDt> theTelecomDt) {
        ourTelecom = theTelecomDt;
        return this;
    }

    /**
     * The gender code is created with the AdministrativeGenderEnum binder, matching what
     * setValuesFromMap builds for gender.
     */
    public BoundCodeDt<AdministrativeGenderEnum> _getGender() {
        if (ourGender == null) {
            ourGender = new BoundCodeDt<>(AdministrativeGenderEnum.VALUESET_BINDER);
        }
        return ourGender;
    }

    public CuraRelatedPersonFHIR _setGender(BoundCodeDt<AdministrativeGenderEnum> theBoundCodeDt) {
        ourGender = theBoundCodeDt;
        return this;
    }

    public CuraAddressDt _getAddress() {
        if (ourAddress == null) {
            ourAddress = new CuraAddressDt();
        }
        return ourAddress;
    }

    public CuraRelatedPersonFHIR _setAddress(CuraAddressDt theAddressDt) {
        ourAddress = theAddressDt;
        return this;
    }

    public PeriodDt _getPeriod() {
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    public CuraRelatedPersonFHIR _setPeriod(PeriodDt thePeriod) {
        ourPeriod = thePeriod;
        return this;
    }

    /**
     * Reassigns every field from the map rather than merging with current values. Calling it on a
     * populated instance replaces each field with whatever the helper returns for that key,
     * including when the key is missing. The map is expected to hold top-level element values
     * under their names, plus an "extension" entry that is a MultiValuedMap from extension URL to
     * entry maps.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> theFHIRResourceMap) {
        // The id and the contained resources come from the map first, before any field reads.
        setId(ValueFromObjectUtil.getIdFromObject(theFHIRResourceMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(theFHIRResourceMap.get("contained")));

        // The "extension" value is looked up once here. Every later cast to MultiValuedMap is
        // guarded by this flag, and when no extensions exist each extension read passes null.
        boolean extensionExists = theFHIRResourceMap.get("extension") != null;

        // Passes the entry collection for this URL with a limit of 1. When extensions exist but
        // this URL is absent, the collection is empty. When there are no extensions at all, null
        // is passed.
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionExists ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_PRIMARY) : null,
                EXTURL_PRIMARY, 1);
        // The containsKey test is needed because a commons-collections MultiValuedMap returns an
        // empty collection for an absent key. Calling iterator().next() on that collection would
        // throw NoSuchElementException. Only the first entry is passed on, along with the whole
        // map and this instance.
        ourPrimary = ValueFromObjectUtil.getValueFromObject(theFHIRResourceMap,
                (extensionExists && ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).containsKey(EXTURL_PRIMARY))
                        ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_PRIMARY).iterator().next() : null,
                BooleanDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionExists ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_NOTE) : null,
                EXTURL_NOTE, 1);
        ourNote = ValueFromObjectUtil.getValueFromObject(theFHIRResourceMap,
                (extensionExists && ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).containsKey(EXTURL_NOTE))
                        ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_NOTE).iterator().next() : null,
                StringDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionExists ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_SUBJECTOFGUARDIANSHIP) : null,
                EXTURL_SUBJECTOFGUARDIANSHIP, 1);
        ourSubjectOfGuardianship = ValueFromObjectUtil.getValueFromObject(theFHIRResourceMap,
                (extensionExists && ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).containsKey(EXTURL_SUBJECTOFGUARDIANSHIP))
                        ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_SUBJECTOFGUARDIANSHIP).iterator().next() : null,
                StringDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionExists ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_GUARDIANTYPE) : null,
                EXTURL_GUARDIANTYPE, 1);
        // Bound codes use a separate helper that takes only the raw entry and the value-set
        // binder, not the map or the resource.
        ourGuardianType = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                (extensionExists && ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).containsKey(EXTURL_GUARDIANTYPE))
                        ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_GUARDIANTYPE).iterator().next() : null,
                GuardianTypeValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionExists ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_ISGUARDIAN) : null,
                EXTURL_ISGUARDIAN, 1);
        ourIsGuardian = ValueFromObjectUtil.getValueFromObject(theFHIRResourceMap,
                (extensionExists && ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).containsKey(EXTURL_ISGUARDIAN))
                        ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_ISGUARDIAN).iterator().next() : null,
                BooleanDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionExists ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_ADDRESSPROTECTION) : null,
                EXTURL_ADDRESSPROTECTION, 1);
        ourAddressProtection = ValueFromObjectUtil.getValueFromObject(theFHIRResourceMap,
                (extensionExists && ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).containsKey(EXTURL_ADDRESSPROTECTION))
                        ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_ADDRESSPROTECTION).iterator().next() : null,
                PeriodDt.class,
                this);

        // Attachments are read as a whole collection, with one AttachmentDt built per entry. There
        // is no size check, matching the unlimited cardinality.
        ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(theFHIRResourceMap,
                (extensionExists && ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).containsKey(EXTURL_ATTACHMENT))
                        ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_ATTACHMENT) : null,
                AttachmentDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionExists ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_CONSENTTOCITIZENDATA) : null,
                EXTURL_CONSENTTOCITIZENDATA, 1);
        ourConsentToCitizenData = ValueFromObjectUtil.getValueFromObject(theFHIRResourceMap,
                (extensionExists && ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).containsKey(EXTURL_CONSENTTOCITIZENDATA))
                        ? ((MultiValuedMap<String, Map<String, Object>>) theFHIRResourceMap.get("extension")).get(EXTURL_CONSENTTOCITIZENDATA).iterator().next() : null,
                BooleanDt.class,
                this);

        // Identifiers come from the top-level "identifier" key as a list, not from the extension
        // map.
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(theFHIRResourceMap, theFHIRResourceMap.get("identifier"), IdentifierDt.class, this);

        // Top-level single elements may arrive either as a list or as one object. A list such as
        // [{...}] is checked against the limit of 1 and then element 0 is used, while a bare {...}
        // is passed through as is. An empty list reaching get(0) throws IndexOutOfBoundsException.
        ValueFromObjectUtil.validateMaxSizeOfList(theFHIRResourceMap.get("patient"), "patient", 1);
        ourPatient = ValueFromObjectUtil.getValueFromObject(theFHIRResourceMap,
                theFHIRResourceMap.get("patient") instanceof List ? ((List<Object>) theFHIRResourceMap.get("patient")).get(0) : theFHIRResourceMap.get("patient"),
                ResourceReferenceDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(theFHIRResourceMap.get("relationship"), "relationship", 1);
        ourRelationship = ValueFromObjectUtil.getValueFromObject(theFHIRResourceMap,
                theFHIRResourceMap.get("relationship") instanceof List ? ((List<Object>) theFHIRResourceMap.get("relationship")).get(0) : theFHIRResourceMap.get("relationship"),
                CodeableConceptDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(theFHIRResourceMap.get("name"), "name", 1);
        ourName = ValueFromObjectUtil.getValueFromObject(theFHIRResourceMap,
                theFHIRResourceMap.get("name") instanceof List ? ((List<Object>) theFHIRResourceMap.get("name")).get(0) : theFHIRResourceMap.get("name"),
                HumanNameDt.class,
                this);

        // Telecom entries are built as CuraContactPointDt, one per entry in the "telecom" value.
        ourTelecom = ValueFromObjectUtil.getValueFromObjectInList(theFHIRResourceMap, theFHIRResourceMap.get("telecom"), CuraContactPointDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theFHIRResourceMap.get("gender"), "gender", 1);
        // Gender takes the same list-or-single path as the other single elements, but it is built
        // as a bound code using the AdministrativeGenderEnum binder.
        ourGender = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                theFHIRResourceMap.get("gender") instanceof List ? ((List<Object>) theFHIRResourceMap.get("gender")).get(0) : theFHIRResourceMap.get("gender"),
                AdministrativeGenderEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(theFHIRResourceMap.get("address"), "address", 1);
        ourAddress = ValueFromObjectUtil.getValueFromObject(theFHIRResourceMap,
                theFHIRResourceMap.get("address") instanceof List ? ((List<Object>) theFHIRResourceMap.get("address")).get(0) : theFHIRResourceMap.get("address"),
                CuraAddressDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(theFHIRResourceMap.get("period"), "period", 1);
        ourPeriod = ValueFromObjectUtil.getValueFromObject(theFHIRResourceMap,
                theFHIRResourceMap.get("period") instanceof List ? ((List<Object>) theFHIRResourceMap.get("period")).get(0) : theFHIRResourceMap.get("period"),
                PeriodDt.class,
                this);

        // Runs after all known extensions have been read. It passes the eight URLs this class
        // handles, so handleUnknownExtensions can deal with the remaining entries. A new extension
        // must be added to this list as well as read above.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_PRIMARY,
                EXTURL_NOTE,
                EXTURL_SUBJECTOFGUARDIANSHIP,
                EXTURL_GUARDIANTYPE,
                EXTURL_ISGUARDIAN,
                EXTURL_ADDRESSPROTECTION,
                EXTURL_ATTACHMENT,
                EXTURL_CONSENTTOCITIZENDATA), theFHIRResourceMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Returns the reference IdDt of the patient element, which _getPatient creates empty if it
        // is missing.
        return _getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt theIdDt) {
        // Sets the reference on the existing patient element, or on a newly created empty one,
        // rather than replacing the element.
        _getPatient().setReference(theIdDt);
    }

    /**
     * Turns the stored field named by theParamName into string forms for search matching. A
     * single-valued field gives at most one string, and a list field gives one string per entry.
     * An unrecognised name matches no case, so the result is empty. A null name throws
     * NullPointerException, as switching on a null String does.
     */
    public List<String> getFieldValuesForSearchParam(String theParamName) {
        List<String> returnValues = new ArrayList<>();

        switch (theParamName) {
            case "name":
                if (ourName != null) {
                    returnValues.add(ourName.toString());
                }
                break;
            case "gender":
                if (ourGender != null) {
                    returnValues.add(ourGender.getValue());
                }
                break;
            case "address":
                if (ourAddress != null) {
                    returnValues.add(ourAddress.toString());
                }
                break;
            // "patient" and "subject" are both answered from the patient reference value.
            case "patient":
            case "subject":
                if (ourPatient != null) {
                    returnValues.add(ourPatient.getReference().getValue());
                }
                break;
            case "identifier":
                if (ourIdentifier != null) {
                    for (IdentifierDt idd : ourIdentifier) {
                        // Each identifier gives its system and value joined by a bar; for example,
                        // system "sys" and value "123" give "sys|123".
                        returnValues.add(idd.getSystem() + "|" + idd.getValue());
                    }
                }
                break;
            case "telecom":
                if (ourTelecom != null) {
                    for (CuraContactPointDt ccp : ourTelecom) {
                        returnValues.add(ccp.toString());
                    }
                }
                break;
            case "relationship":
                if (ourRelationship != null) {
                    // Each coding gives its system and code joined by a bar. When the system is
                    // null, Java string concatenation produces "null|M" for code "M", and the
                    // extra entry "|M" is also added. Only the exact string "null" is removed at
                    // the end, so "null|M" stays in the list.
                    for (CodingDt c : ourRelationship.getCoding()) {
                        String system = c.getSystem();
                        returnValues.add(system + "|" + c.getCode());
                        if (system == null) {
                            returnValues.add("|" + c.getCode());
                        }
                    }
                }
                break;
            // The ".start" and ".end" forms return one bound's string value each. A missing bound
            // gives null, which is removed at the end.
            case "period.start":
                if (ourPeriod != null) {
                    returnValues.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            case "period.end":
                if (ourPeriod != null) {
                    returnValues.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
            // The plain "period" form joins both bounds as "start|end". For example, a start S and
            // an end E give "S|E".
            case "period":
                if (ourPeriod != null) {
                    returnValues.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "_id":
                // The id is added only when it is non-empty, as its full string value.
                if (!this.getId().isEmpty()) {
                    returnValues.add(this.getId().getValue());
                }
                break;
            case "attachment":
                if (ourAttachment != null) {
                    for (AttachmentDt a : ourAttachment) {
                        returnValues.add(a.toString());
                    }

                }
                break;
            case "note":
                if (ourNote != null) {
                    returnValues.add(ourNote.toString());
                }
                break;
            case "subjectOfGuardianship":
                if (ourSubjectOfGuardianship != null) {
                    returnValues.add(ourSubjectOfGuardianship.toString());
                }
                break;
            case "guardianType":
                if (ourGuardianType != null) {
                    returnValues.add(ourGuardianType.getValue());
                }
                break;
            // These three address-protection cases follow the same start, end and "start|end"
            // pattern as period.
            case "addressProtection.start":
                if (ourAddressProtection != null) {
                    returnValues.add(ourAddressProtection.getStartElement().getValueAsString());
                }
                break;
            case "addressProtection.end":
                if (ourAddressProtection != null) {
                    returnValues.add(ourAddressProtection.getEndElement().getValueAsString());
                }
                break;
            case "addressProtection":
                if (ourAddressProtection != null) {
                    returnValues.add(ourAddressProtection.getStartElement().getValueAsString() + "|" + ourAddressProtection.getEndElement().getValueAsString());
                }
                break;
            case "consentToCitizenData":
                if (ourConsentToCitizenData != null) {
                    returnValues.add(ourConsentToCitizenData.getValueAsString());
                }
                break;
            case "primary":
                if (ourPrimary != null) {
                    returnValues.add(ourPrimary.getValueAsString());
                }
                break;
            case "isGuardian":
                if (ourIsGuardian != null) {
                    returnValues.add(ourIsGuardian.getValueAsString());
                }
                break;
        }

        // Removes every occurrence of null, the text "null" and the empty string. For example, a
        // gender code with no value gives null from getValue and is dropped, and an unset
        // BooleanDt gives null from getValueAsString and is dropped too.
        returnValues.removeAll(Arrays.asList(null, "null", ""));

        return returnValues;
    }

    //---UNSUPPORTED METHODS---
    @Deprecated
    @Override
    public AddressDt addAddress() {
        // The base class's accessors for redeclared or zero-cardinality children all throw
        // UnsupportedOperationException. Reads and writes must go through the underscore-prefixed
        // accessors above.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AddressDt getAddressFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AttachmentDt addPhoto() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AttachmentDt getPhotoFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getRelationship instead, which returns this class's own relationship field.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getRelationship() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ContactPointDt addTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ContactPointDt getTelecomFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The name lives in ourName, which is reached through _getName and _setName.
     */
    @Deprecated
    @Override
    public HumanNameDt getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The period lives in ourPeriod, which is reached through _getPeriod and _setPeriod.
     */
    @Deprecated
    @Override
    public PeriodDt getPeriod() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getPatient, or getPatientReference and setPatientReference for the reference alone.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson addAddress(AddressDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson addPhoto(AttachmentDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson addTelecom(ContactPointDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson setAddress(List<AddressDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * birthDate has zero cardinality here, so all three birth-date setters throw and no
     * replacement accessor exists.
     */
    @Deprecated
    @Override
    public RelatedPerson setBirthDate(DateDt theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson setBirthDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson setBirthDateWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson setGender(AdministrativeGenderEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both gender setters throw. Use _setGender with a BoundCodeDt built on the
     * AdministrativeGenderEnum binder.
     */
    @Deprecated
    @Override
    public RelatedPerson setGender(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson setName(HumanNameDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson setPatient(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson setPeriod(PeriodDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson setPhoto(List<AttachmentDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson setRelationship(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public RelatedPerson setTelecom(List<ContactPointDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getGenderElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateDt getBirthDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base string and element gender getters throw. _getGender returns the bound code, and its
     * getValue gives the code string.
     */
    @Deprecated
    @Override
    public String getGender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getBirthDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base list-of-AddressDt getter throws because this class stores a single CuraAddressDt,
     * reached through _getAddress.
     */
    @Deprecated
    @Override
    public List<AddressDt> getAddress() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<AttachmentDt> getPhoto() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base getter returns ContactPointDt entries, but this class stores CuraContactPointDt in
     * ourTelecom, reached through _getTelecom.
     */
    @Deprecated
    @Override
    public List<ContactPointDt> getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraRelatedPerson wrap() {
        // Each call builds a new CuraRelatedPerson wrapper around this same instance.
        return new CuraRelatedPerson(this);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is always equal to itself, even when it has no id.
        if (this == o) {
            return true;
        }
        // The exact runtime class must match, so a subclass instance never equals a
        // CuraRelatedPersonFHIR.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // An instance without an id equals no other object, even another id-less instance. Only
        // the identity check above makes it equal to itself.
        if (this.getId().isEmpty()) {
            return false;
        }

        CuraRelatedPersonFHIR crp = (CuraRelatedPersonFHIR) o;
        // Two instances with the same id are equal whatever their other field values.
        return Objects.equals(this.getId(), crp.getId());
    }

    @Override
    public int hashCode() {
        // The hash depends only on the id, matching equals. Changing the id of an instance already
        // stored in a hash-based collection leaves it in the wrong bucket.
        return Objects.hashCode(this.getId());
    }
}
