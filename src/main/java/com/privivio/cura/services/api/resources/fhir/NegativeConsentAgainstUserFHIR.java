/*
 * Defines a HAPI FHIR DSTU2 Basic resource for a negative consent that blocks one practitioner
 * from a citizen's journal. Each profile field is carried as a typed extension child. Input
 * arrives through setValuesFromMap, which reads each field from the MultiValuedMap stored under
 * the map's "extension" entry, keyed by the EXTURL_ constants. Search indexing goes through
 * getFieldValuesForSearchParam, keyed by the FIELD_ constants. The underscore getters create an
 * empty element on first access and so change state, while the setters store the given value as is
 * and return this for chaining. The overridden Basic accessors for code, author, created,
 * identifier and subject all throw, and equals and hashCode depend on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.NegativeConsentSurrogateDt;
import com.privivio.cura.services.api.resources.fhir.common.NegativeConsentVerificationDt;
import com.privivio.cura.services.api.resources.wrapper.NegativeConsentAgainstUser;
import com.privivio.cura.services.api.valuesets.ConsentStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A system used negative consent, which blocks a speciific user (practitioner) from accessing a journal.
 * The consent denies the specified user to obtain a given citizen's information or have it disclosed to them.
 */
@ResourceDef(id = NegativeConsentAgainstUserFHIR.FHIR_ID, name = NegativeConsentAgainstUserFHIR.FHIR_NAME, profile = NegativeConsentAgainstUserFHIR.FHIR_PROFILE)
@Description(value = "A system used negative consent, which blocks a speciific user (practitioner) from accessing a journal. The consent denies the specified user to obtain a given citizen's information or have it disclosed to them.")
public class NegativeConsentAgainstUserFHIR extends Basic implements CuraFhirResource
, PatientAware {

    /**
     * The FHIR Profile this Object is based upon.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/NegativeConsentAgainstUser";

    /**
     * The LOGICAL ID of the profile. The extension URLs below are made of http://curafhir.dk/x/, this ID and the field name.
     */
    public static final String FHIR_ID = "NegativeConsentAgainstUser";

    /**
     * The name of this Object. It matches the superclass name.
     */
    public static final String FHIR_NAME = "Basic";

    /**
     * The field names of this resource.
     */
    public static final String FIELD_CITIZENINFORMEDOFCONSEQUENCES = "citizenInformedOfConsequences";
    /**
     * Each FIELD_ name is a case label in getFieldValuesForSearchParam, so renaming one changes
     * which search parameter matches. FIELD_CODE is also the top-level map key that
     * setValuesFromMap reads the code from, rather than an extension key. The patient case can
     * also be reached through the alias subject.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_GIVENBYGUARDIAN = "givenByGuardian";
    public static final String FIELD_GIVENBYSURROGATE = "givenBySurrogate";
    public static final String FIELD_NEGATIVECONSENTGUARDIANREF = "negativeConsentGuardianRef";
    public static final String FIELD_NEGATIVECONSENTPURPOSE = "negativeConsentPurpose";
    public static final String FIELD_NEGATIVECONSENTREASON = "negativeConsentReason";
    public static final String FIELD_NEGATIVECONSENTSURROGATE = "negativeConsentSurrogate";
    public static final String FIELD_NEGATIVECONSENTVERIFICATION = "negativeConsentVerification";
    public static final String FIELD_NEGATIVECONSENTWITHDRAWCOMMENT = "negativeConsentWithdrawComment";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_PRACTITIONER = "practitioner";
    public static final String FIELD_SOURCEATTACHMENT = "sourceAttachment";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_STATUS = "status";

    /**
     * The base URIs used in references to extensions for the fields in this resource
     */

    public static final String EXTURL_CITIZENINFORMEDOFCONSEQUENCES = "http://curafhir.dk/x/NegativeConsentAgainstUser/citizenInformedOfConsequences";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/NegativeConsentAgainstUser/endDate";
    public static final String EXTURL_GIVENBYGUARDIAN = "http://curafhir.dk/x/NegativeConsentAgainstUser/givenByGuardian";
    public static final String EXTURL_GIVENBYSURROGATE = "http://curafhir.dk/x/NegativeConsentAgainstUser/givenBySurrogate";
    public static final String EXTURL_NEGATIVECONSENTGUARDIANREF = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentGuardianRef";
    public static final String EXTURL_NEGATIVECONSENTPURPOSE = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentPurpose";
    public static final String EXTURL_NEGATIVECONSENTREASON = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentReason";
    public static final String EXTURL_NEGATIVECONSENTSURROGATE = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate";
    public static final String EXTURL_NEGATIVECONSENTVERIFICATION = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification";
    public static final String EXTURL_NEGATIVECONSENTWITHDRAWCOMMENT = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentWithdrawComment";
    public static final String EXTURL_PATIENT = "http://curafhir.dk/x/NegativeConsentAgainstUser/patient";
    public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/NegativeConsentAgainstUser/practitioner";
    public static final String EXTURL_SOURCEATTACHMENT = "http://curafhir.dk/x/NegativeConsentAgainstUser/sourceAttachment";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/NegativeConsentAgainstUser/startDate";
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/NegativeConsentAgainstUser/status";

    /**
     * An order of -2 is HAPI's Child.REPLACE_PARENT, so this field takes the place of the code
     * child declared by Basic rather than adding a second one. The initializer gives every new
     * instance a fixed coding whose code value equals FHIR_ID. Because Basic.getCode is overridden
     * below to throw, _getCode is the way to read this field.
     */
    @Child(name = "code", type = CodeableConceptDt.class, order =-2, min = 1, max = 1, modifier = true)
    @Description(value = "Identifies the type of resource. Fixed to the value NegativeConsentAgainstUser")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "NegativeConsentAgainstUser");


    /**
     * Returns true only when Basic's own check reports empty and every profile field here is null
     * or empty; any populated superclass content short-circuits to false. ourCode is part of the
     * check, and it starts out holding the fixed coding, so a freshly built instance is not empty
     * unless ourCode has since been replaced.
     */
    @Override
    public boolean isEmpty() {
        if (super.isEmpty()) {
            return ElementUtil.isEmpty(ourStatus, ourPractitioner, ourNegativeConsentReason, ourNegativeConsentPurpose, ourPatient, ourSourceAttachment, ourNegativeConsentVerification, ourStartDate, ourEndDate, ourGivenByGuardian, ourNegativeConsentGuardianRef, ourGivenBySurrogate, ourNegativeConsentSurrogate, ourNegativeConsentWithdrawComment, ourCitizenInformedOfConsequences, ourCode);
        }
        return false;
    }

    /**
     * Only this class's sixteen fields are passed to ElementUtil, so elements that exist solely in
     * the superclass are not reported. A field left null by a setter contributes nothing.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourPractitioner, ourNegativeConsentReason, ourNegativeConsentPurpose, ourPatient, ourSourceAttachment, ourNegativeConsentVerification, ourStartDate, ourEndDate, ourGivenByGuardian, ourNegativeConsentGuardianRef, ourGivenBySurrogate, ourNegativeConsentSurrogate, ourNegativeConsentWithdrawComment, ourCitizenInformedOfConsequences, ourCode);
    }

    /**
     * The citizen the negative consent against user applies to.
     */
    @Child(name = "patient", max = 1, min = 1, order = -1, type = {
            CuraCitizenFHIR.class,
    })
    @Description(value = "The citizen the negative consent against user applies to.")
    @Extension(url = EXTURL_PATIENT, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourPatient;

    /**
     * Indicates whether the consent is still active or not.
     */
    @Child(name = "status", max = 1, min = 1, order = -1, type = {
            CodeDt.class
    })
    @Description(value = "Indicates whether the consent is still active or not.")
    @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
    protected BoundCodeDt<ConsentStatusValueSet> ourStatus;


    /**
     * Reference to the user the negative consent is against.
     */
    @Child(name = "practitioner", max = 1, min = 1, order = -1, type = {
            CuraPractitionerFHIR.class,
    })
    @Description(value = "Reference to the user the negative consent is against.")
    @Extension(url = EXTURL_PRACTITIONER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourPractitioner;

    /**
     * Describes the reason for the negative consent against user.
     */
    @Child(name = "negativeConsentReason", max = 1, min = 0, order = -1, type = {
            StringDt.class
    })
    @Description(value = "Describes the reason for the negative consent against user.")
    @Extension(url = EXTURL_NEGATIVECONSENTREASON, definedLocally = false, isModifier = false)
    protected StringDt ourNegativeConsentReason;

    /**
     * Describes the purpose of the negative consent against user - which parts of the citizen journal information should not be disclosed or obtained.
     */
    @Child(name = "negativeConsentPurpose", max = 1, min = 1, order = -1, type = {
            StringDt.class
    })
    @Description(value = "Describes the purpose of the negative consent against user - which parts of the citizen journal information should not be disclosed or obtained")
    @Extension(url = EXTURL_NEGATIVECONSENTPURPOSE, definedLocally = false, isModifier = false)
    protected StringDt ourNegativeConsentPurpose;

    /**
     * A number of attachments documenting the negative consent.
     */
    @Child(name = "sourceAttachment", max = Child.MAX_UNLIMITED, min = 0, order = -1, type = {
            AttachmentDt.class,
    })
    @Description(value = "A number of attachments documenting the negative consent.")
    @Extension(url = EXTURL_SOURCEATTACHMENT, definedLocally = false, isModifier = false)
    protected List<AttachmentDt> ourSourceAttachment;

    /**
     * Shows that the negative consent against user was verified for possibility of withdrawal by patient or family.
     */
    @Child(name = "negativeConsentVerification", max = 1, min = 1, order = -1, type = {
            NegativeConsentVerificationDt.class
    })
    @Description(value = "Shows that the negative consent against user was verified for possibility of withdrawal by patient or family.")
    @Extension(url = EXTURL_NEGATIVECONSENTVERIFICATION, definedLocally = false, isModifier = false)
    protected NegativeConsentVerificationDt ourNegativeConsentVerification;

    /**
     * Start date of the validity period for this negative consent against user (included).
     */
    @Child(name = "startDate", max = 1, min = 1, order = -1, type = {
            DateDt.class
    })
    @Description(value = "Start date of the validity period for this negative consent against user (included).")
    @Extension(url = EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    protected DateDt ourStartDate;

    /**
     * End date of the validity period for this negative consent against user (included).
     */
    @Child(name = "endDate", max = 1, min = 0, order = -1, type = {
        DateDt.class
    })
    @Description(value = "End date of the validity period for this negative consent against user (included).")
    @Extension(url = EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    protected DateDt ourEndDate;

    /**
     * Whether the negative consent against user has been given by the citizen's guardian.
     */
    @Child(name = "givenByGuardian", max = 1, min = 0, order = -1, type = {
            BooleanDt.class
    })
    @Description(value = "Whether the negative consent against user has been given by the citizen's guardian.")
    @Extension(url = EXTURL_GIVENBYGUARDIAN, definedLocally = false, isModifier = false)
    protected BooleanDt ourGivenByGuardian;

    /**
     * The guardian who gave the negative consent against user.
     */
    @Child(name = "negativeConsentGuardianRef", max = 1, min = 0, order = -1, type = {
    		GuardianFHIR.class
    })
    @Description(value = "The guardian who gave the negative consent against user.")
    @Extension(url = EXTURL_NEGATIVECONSENTGUARDIANREF, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourNegativeConsentGuardianRef;

    /**
     * Whether the negative consent against user has been given by a citizen surrogate.
     */
    @Child(name = "givenBySurrogate", max = 1, min = 0, order = -1, type = {
            BooleanDt.class
    })
    @Description(value = "Whether the negative consent against user has been given by a citizen surrogate.")
    @Extension(url = EXTURL_GIVENBYSURROGATE, definedLocally = false, isModifier = false)
    protected BooleanDt ourGivenBySurrogate;

    /**
     * The surrogate (doctor, nurse, relative...) who gave the negative consent against the user.
     */
    @Child(name = "negativeConsentSurrogate", max = 1, min = 0, order = -1, type = {
            NegativeConsentSurrogateDt.class
    })
    @Description(value = "The surrogate (doctor, nurse, relative...) who gave the negative consent against the user.")
    @Extension(url = EXTURL_NEGATIVECONSENTSURROGATE, definedLocally = false, isModifier = false)
    protected NegativeConsentSurrogateDt ourNegativeConsentSurrogate;

    /**
     * Why the negative consent against user has been withdrawn.
     */
    @Child(name = "negativeConsentWithdrawComment", max = 1, min = 0, order = -1, type = {
        StringDt.class
    })
    @Description(value = "Why the negative consent against user has been withdrawn.")
    @Extension(url = EXTURL_NEGATIVECONSENTWITHDRAWCOMMENT, definedLocally = false, isModifier = false)
    protected StringDt ourNegativeConsentWithdrawComment;

    /**
     * If the citizen has been made aware what the consequences are for not disclosing information to the specified user
     */
    @Child(name = "citizenInformedOfConsequences", max = 1, min = 1, order = -1, type = {
    		BooleanDt.class
    })
    @Description(value = "If the citizen has been made aware what the consequences are for not disclosing information to the specified user")
    @Extension(url = EXTURL_CITIZENINFORMEDOFCONSEQUENCES, definedLocally = false, isModifier = false)
    protected BooleanDt ourCitizenInformedOfConsequences;

    /**
     * Creates the status code on first call, bound to ConsentStatusValueSet.VALUESET_BINDER.
     * Because of this lazy creation, even a plain read leaves a non-null ourStatus behind, which
     * then passes the null check in getFieldValuesForSearchParam.
     */
    public BoundCodeDt<ConsentStatusValueSet> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<ConsentStatusValueSet>(ConsentStatusValueSet.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Stores the given code as is, null included; unlike _getStatus it attaches no binder, so
     * whatever binder the caller's BoundCodeDt carries applies. Returning this allows setter calls
     * to be chained.
     */
    public NegativeConsentAgainstUserFHIR _setStatus(BoundCodeDt<ConsentStatusValueSet> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Never returns null, so callers can write into the reference without a null check. An empty
     * reference created here adds no practitioner value to search results, because its null value
     * is removed at the end of getFieldValuesForSearchParam.
     */
    public ResourceReferenceDt _getPractitioner() {
        if (ourPractitioner == null) {
            ourPractitioner = new ResourceReferenceDt();
        }
        return ourPractitioner;
    }

    public NegativeConsentAgainstUserFHIR _setPractitioner(ResourceReferenceDt theValue) {
        ourPractitioner = theValue;
        return this;
    }

    /**
     * The reason is optional (min = 0), so a null field is normal until this getter or the setter
     * fills it; from then on the field is non-null even if the text is empty.
     */
    public StringDt _getNegativeConsentReason() {
        if (ourNegativeConsentReason == null) {
            ourNegativeConsentReason = new StringDt();
        }
        return ourNegativeConsentReason;
    }

    public NegativeConsentAgainstUserFHIR _setNegativeConsentReason(StringDt theValue) {
        ourNegativeConsentReason = theValue;
        return this;
    }

    /**
     * The min = 1 cardinality is metadata read by the FHIR library. This getter only supplies an
     * empty StringDt when the field is null, which satisfies later null checks but carries no
     * text.
     */
    public StringDt _getNegativeConsentPurpose() {
        if (ourNegativeConsentPurpose == null) {
            ourNegativeConsentPurpose = new StringDt();
        }
        return ourNegativeConsentPurpose;
    }

    public NegativeConsentAgainstUserFHIR _setNegativeConsentPurpose(StringDt theValue) {
        ourNegativeConsentPurpose = theValue;
        return this;
    }

    /**
     * Both getPatientReference and setPatientReference go through this getter, so either call
     * leaves ourPatient non-null afterwards.
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    /**
     * Replacing the object here also changes what getPatientReference returns, since that method
     * reads through _getPatient. Passing null makes the next patient read create a fresh, empty
     * reference.
     */
    public NegativeConsentAgainstUserFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    /**
     * Returns the live list rather than a copy, creating an empty ArrayList on the first call.
     * Attachments added to the returned list appear in getFieldValuesForSearchParam and
     * getAllPopulatedChildElementsOfType.
     */
    public List<AttachmentDt> _getSourceAttachment() {
        if (ourSourceAttachment == null) {
            ourSourceAttachment = new ArrayList<AttachmentDt>();
        }
        return ourSourceAttachment;
    }

    /**
     * Keeps the caller's list instance itself, so later changes to that list are seen here. A null
     * argument clears the field, and the next _getSourceAttachment call starts a new empty list.
     */
    public NegativeConsentAgainstUserFHIR _setSourceAttachment(List<AttachmentDt> theValue) {
        ourSourceAttachment = theValue;
        return this;
    }

    /**
     * Creates an empty verification element on first call. Searches on
     * negativeConsentVerification.verified or .verificationDate delegate to this object only when
     * it is non-null, so calling this getter turns those searches from skipped to delegated.
     */
    public NegativeConsentVerificationDt _getNegativeConsentVerification() {
        if (ourNegativeConsentVerification == null) {
            ourNegativeConsentVerification = new NegativeConsentVerificationDt();
        }
        return ourNegativeConsentVerification;
    }

    public NegativeConsentAgainstUserFHIR _setNegativeConsentVerification(NegativeConsentVerificationDt theValue) {
        ourNegativeConsentVerification = theValue;
        return this;
    }

    /**
     * The start date is inclusive and required by cardinality. Search indexing reads it with
     * getValueAsString, which gives null for an element created empty here; that null is then
     * dropped from the result list.
     */
    public DateDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }

    public NegativeConsentAgainstUserFHIR _setStartDate(DateDt theValue) {
        ourStartDate = theValue;
        return this;
    }

    public DateDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateDt();
        }
        return ourEndDate;
    }

    public NegativeConsentAgainstUserFHIR _setEndDate(DateDt theValue) {
        ourEndDate = theValue;
        return this;
    }

    /**
     * The guardian and surrogate flags are independent BooleanDt values. Nothing in this class
     * ties givenByGuardian to negativeConsentGuardianRef, or givenBySurrogate to
     * negativeConsentSurrogate, so keeping them consistent is up to the caller.
     */
    public BooleanDt _getGivenByGuardian() {
        if (ourGivenByGuardian == null) {
            ourGivenByGuardian = new BooleanDt();
        }
        return ourGivenByGuardian;
    }

    public NegativeConsentAgainstUserFHIR _setGivenByGuardian(BooleanDt theValue) {
        ourGivenByGuardian = theValue;
        return this;
    }

    /**
     * The child declaration points this reference at a GuardianFHIR resource, and search indexing
     * exposes only the reference id value of this field.
     */
    public ResourceReferenceDt _getNegativeConsentGuardianRef() {
        if (ourNegativeConsentGuardianRef == null) {
            ourNegativeConsentGuardianRef = new ResourceReferenceDt();
        }
        return ourNegativeConsentGuardianRef;
    }

    public NegativeConsentAgainstUserFHIR _setNegativeConsentGuardianRef(ResourceReferenceDt theValue) {
        ourNegativeConsentGuardianRef = theValue;
        return this;
    }

    public BooleanDt _getGivenBySurrogate() {
        if (ourGivenBySurrogate == null) {
            ourGivenBySurrogate = new BooleanDt();
        }
        return ourGivenBySurrogate;
    }

    public NegativeConsentAgainstUserFHIR _setGivenBySurrogate(BooleanDt theValue) {
        ourGivenBySurrogate = theValue;
        return this;
    }

    /**
     * Creates an empty surrogate element on first call. getFieldValuesForSearchParam forwards only
     * the title and name subfields to this object.
     */
    public NegativeConsentSurrogateDt _getNegativeConsentSurrogate() {
        if (ourNegativeConsentSurrogate == null) {
            ourNegativeConsentSurrogate = new NegativeConsentSurrogateDt();
        }
        return ourNegativeConsentSurrogate;
    }

    public NegativeConsentAgainstUserFHIR _setNegativeConsentSurrogate(NegativeConsentSurrogateDt theValue) {
        ourNegativeConsentSurrogate = theValue;
        return this;
    }

    /**
     * Optional text explaining a withdrawal. It is indexed under negativeConsentWithdrawComment by
     * its toString form, which for StringDt is the stored text.
     */
    public StringDt _getNegativeConsentWithdrawComment() {
        if (ourNegativeConsentWithdrawComment == null) {
            ourNegativeConsentWithdrawComment = new StringDt();
        }
        return ourNegativeConsentWithdrawComment;
    }

    public NegativeConsentAgainstUserFHIR _setNegativeConsentWithdrawComment(StringDt theValue) {
        ourNegativeConsentWithdrawComment = theValue;
        return this;
    }

    /**
     * Required by cardinality (min = 1), like status and startDate. The BooleanDt created here has
     * no value until one is set, so its search value is null and is removed.
     */
    public BooleanDt _getCitizenInformedOfConsequences() {
        if (ourCitizenInformedOfConsequences == null) {
            ourCitizenInformedOfConsequences = new BooleanDt();
        }
        return ourCitizenInformedOfConsequences;
    }

    public NegativeConsentAgainstUserFHIR _setCitizenInformedOfConsequences(BooleanDt theValue) {
        ourCitizenInformedOfConsequences = theValue;
        return this;
    }

    /**
     * There is no setter for code, so setValuesFromMap is the only place in this class that
     * replaces ourCode. If ourCode is ever null, this getter creates an empty CodeableConceptDt,
     * not the fixed coding supplied by the field initializer.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Fills the resource from a generic map in a fixed order: id and contained first, then each
     * extension field from the MultiValuedMap under "extension", then code from the top-level
     * "code" entry. Last, extensions whose URL is not among the fifteen known ones go to
     * handleUnknownExtensions. Every field is reassigned on each call, receiving a null source
     * value when its key is absent, so values are not merged with a previous state.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id is taken from the whole map by getIdFromObject rather than from a fixed key here,
        // and contained resources come from the "contained" entry.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // Computed once. When the map has no extension entry, every field below receives null as
        // its source value and each size check receives null as its collection.
        boolean hasExtension = valueMap.get("extension") != null;
        // This two-step pattern repeats for every single-valued extension: the collection stored
        // under the URL is first passed to validateMaxSizeOfList with a limit of 1, and only then
        // is its first value taken. For example, a status URL mapped to one value yields that
        // value, while an absent URL makes containsKey false, so null is passed on.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_STATUS) : null, NegativeConsentAgainstUserFHIR.EXTURL_STATUS, 1);
        // Status is built with getValueFromObjectInBoundCode and the ConsentStatusValueSet binder,
        // not with the generic getValueFromObject, so it carries the same binder that _getStatus
        // uses. The collection under the URL is cast to List, and its first element is taken
        // through an iterator.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_STATUS) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_STATUS)).iterator().next() : null, ConsentStatusValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_PRACTITIONER) : null, NegativeConsentAgainstUserFHIR.EXTURL_PRACTITIONER, 1);
        // Practitioner follows the same first-value pattern. The class argument,
        // ResourceReferenceDt here, selects the target type, and each typed line below passes the
        // whole valueMap and this along with the single source value.
        ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_PRACTITIONER) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_PRACTITIONER)).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTREASON) : null, NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTREASON, 1);
        ourNegativeConsentReason = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTREASON) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTREASON)).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTPURPOSE) : null, NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTPURPOSE, 1);
        ourNegativeConsentPurpose = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTPURPOSE) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTPURPOSE)).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_PATIENT) : null, NegativeConsentAgainstUserFHIR.EXTURL_PATIENT, 1);
        ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_PATIENT) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_PATIENT)).iterator().next() : null, ResourceReferenceDt.class, this);
        // Source attachments form the only multi-valued field. There is no size check, and the
        // whole collection under the URL is handed to getValueFromObjectInList instead of only its
        // first element. For example, three attachment extensions produce a conversion input
        // holding all three.
        ourSourceAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_SOURCEATTACHMENT) ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_SOURCEATTACHMENT) : null, AttachmentDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTVERIFICATION) : null, NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTVERIFICATION, 1);
        // The verification extension, like the surrogate one below, is converted into its
        // composite type in the same single-value way.
        ourNegativeConsentVerification = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTVERIFICATION) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTVERIFICATION)).iterator().next() : null, NegativeConsentVerificationDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_STARTDATE) : null, NegativeConsentAgainstUserFHIR.EXTURL_STARTDATE, 1);
        // Start and end date both come through DateDt.class with the same single-value pattern.
        ourStartDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_STARTDATE) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_STARTDATE)).iterator().next() : null, DateDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_ENDDATE) : null, NegativeConsentAgainstUserFHIR.EXTURL_ENDDATE, 1);
        ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_ENDDATE) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_ENDDATE)).iterator().next() : null, DateDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_GIVENBYGUARDIAN) : null, NegativeConsentAgainstUserFHIR.EXTURL_GIVENBYGUARDIAN, 1);
        ourGivenByGuardian = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_GIVENBYGUARDIAN) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_GIVENBYGUARDIAN)).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTGUARDIANREF) : null, NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTGUARDIANREF, 1);
        // The guardian reference is converted to a plain ResourceReferenceDt, just like patient
        // and practitioner.
        ourNegativeConsentGuardianRef = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTGUARDIANREF) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTGUARDIANREF)).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_GIVENBYSURROGATE) : null, NegativeConsentAgainstUserFHIR.EXTURL_GIVENBYSURROGATE, 1);
        ourGivenBySurrogate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_GIVENBYSURROGATE) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_GIVENBYSURROGATE)).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTSURROGATE) : null, NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTSURROGATE, 1);
        ourNegativeConsentSurrogate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTSURROGATE) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTSURROGATE)).iterator().next() : null, NegativeConsentSurrogateDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTWITHDRAWCOMMENT) : null, NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTWITHDRAWCOMMENT, 1);
        ourNegativeConsentWithdrawComment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTWITHDRAWCOMMENT) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_NEGATIVECONSENTWITHDRAWCOMMENT)).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_CITIZENINFORMEDOFCONSEQUENCES) : null, NegativeConsentAgainstUserFHIR.EXTURL_CITIZENINFORMEDOFCONSEQUENCES, 1);
        ourCitizenInformedOfConsequences = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(NegativeConsentAgainstUserFHIR.EXTURL_CITIZENINFORMEDOFCONSEQUENCES) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NegativeConsentAgainstUserFHIR.EXTURL_CITIZENINFORMEDOFCONSEQUENCES)).iterator().next() : null, BooleanDt.class, this);
        // Code is not an extension. Its top-level entry goes to validateMaxSizeOfList directly,
        // because it may arrive either as a list or as a single value.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(NegativeConsentAgainstUserFHIR.FIELD_CODE), NegativeConsentAgainstUserFHIR.FIELD_CODE, 1);
        // When the code entry is a List, element 0 is used; otherwise the entry itself, possibly
        // null, is converted. For example, a one-element list [c] and a bare c produce the same
        // conversion input.
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(NegativeConsentAgainstUserFHIR.FIELD_CODE) instanceof List ? ((List)valueMap.get(NegativeConsentAgainstUserFHIR.FIELD_CODE)).get(0) : valueMap.get(NegativeConsentAgainstUserFHIR.FIELD_CODE), CodeableConceptDt.class, this);
        // Runs last, after every known field has been read, and passes the fifteen known extension
        // URLs so that only other extensions are handled as unknown. A new extension field needs
        // its URL added to this list as well, or it would be treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUS,
        		EXTURL_PRACTITIONER,
        		EXTURL_NEGATIVECONSENTREASON,
        		EXTURL_NEGATIVECONSENTPURPOSE,
        		EXTURL_PATIENT,
        		EXTURL_SOURCEATTACHMENT,
        		EXTURL_NEGATIVECONSENTVERIFICATION,
        		EXTURL_STARTDATE,
        		EXTURL_ENDDATE,
        		EXTURL_GIVENBYGUARDIAN,
        		EXTURL_NEGATIVECONSENTGUARDIANREF,
        		EXTURL_GIVENBYSURROGATE,
        		EXTURL_NEGATIVECONSENTSURROGATE,
        		EXTURL_NEGATIVECONSENTWITHDRAWCOMMENT,
        		EXTURL_CITIZENINFORMEDOFCONSEQUENCES), valueMap);
    }

    /**
     * Reads through _getPatient, so calling it on a resource without a patient creates an empty
     * reference as a side effect.
     */
    @Override
    public IdDt getPatientReference() {
        return _getPatient().getReference();
    }

    /**
     * Writes into the existing patient reference object rather than replacing it, and creates that
     * object first if ourPatient is null.
     */
    @Override
    public void setPatientReference(IdDt id) {
        _getPatient().setReference(id);
    }

    /**
     * Maps a search parameter name to the string values stored under it, and returns an empty list
     * for unknown names. Single-valued fields add at most one value, while code and
     * sourceAttachment add one or more per entry. Dotted names are forwarded to the nested element
     * with their prefix removed. A null field and a field whose value renders as null or empty
     * both end up giving no value, because of the cleanup at the end.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        ArrayList<String> strings = new ArrayList<>();
        // The case labels are the compile-time FIELD_ constants plus a few literals. A string
        // switch compares with equals, so names are case sensitive, and a null searchParam would
        // throw before any case is tried.
        switch(searchParam) {
            // Dates and booleans use getValueAsString, which gives the text form of the value, or
            // null for an element that a getter created empty.
            case FIELD_ENDDATE: if(ourEndDate!=null) strings.add(ourEndDate.getValueAsString()); break;
            case FIELD_GIVENBYSURROGATE: if(ourGivenBySurrogate!=null) strings.add(ourGivenBySurrogate.getValueAsString()); break;
            // Purpose and reason use toString on the StringDt, which returns the stored text.
            case FIELD_NEGATIVECONSENTPURPOSE: if(ourNegativeConsentPurpose!=null) strings.add(ourNegativeConsentPurpose.toString()); break;
            case FIELD_NEGATIVECONSENTREASON: if(ourNegativeConsentReason!=null) strings.add(ourNegativeConsentReason.toString()); break;
            // Status adds the raw code string from getValue.
            case FIELD_STATUS: if(ourStatus!=null) strings.add(ourStatus.getValue()); break;
            case FIELD_GIVENBYGUARDIAN: if(ourGivenByGuardian!=null) strings.add(ourGivenByGuardian.getValueAsString()); break;
            // subject is an alias that falls through to the patient case, so both names return the
            // patient reference value.
            case "subject":
            case FIELD_PATIENT: if(ourPatient != null && ourPatient.getReference()!=null) strings.add(ourPatient.getReference().getValue()); break;
            // Only the reference id string of the guardian is indexed.
            case FIELD_NEGATIVECONSENTGUARDIANREF: if(ourNegativeConsentGuardianRef != null && ourNegativeConsentGuardianRef.getReference()!=null) strings.add(ourNegativeConsentGuardianRef.getReference().getValue()); break;
            case FIELD_NEGATIVECONSENTSURROGATE + ".title":
            // For negativeConsentSurrogate.name, the substring starts after 25 characters
            // (negativeConsentSurrogate plus the dot), leaving name, which is what the surrogate's
            // own getFieldValuesForSearchParam receives. title is handled the same way.
            case FIELD_NEGATIVECONSENTSURROGATE + ".name": if(ourNegativeConsentSurrogate != null) { strings.addAll(ourNegativeConsentSurrogate.getFieldValuesForSearchParam(searchParam.substring((FIELD_NEGATIVECONSENTSURROGATE + ".").length() ))); }; break;
            case FIELD_NEGATIVECONSENTWITHDRAWCOMMENT: if(ourNegativeConsentWithdrawComment!=null) strings.add(ourNegativeConsentWithdrawComment.toString()); break;
            // Each coding adds system|code. When the system is null, string concatenation gives
            // null|code, and a second entry |code is added. For example, a coding with no system
            // and code X yields null|X and |X; neither is removed by the final cleanup, which only
            // removes exact matches.
            case FIELD_CODE: if(ourCode!= null) for(CodingDt coding:ourCode.getCoding()) {
                String system = coding.getSystem();
                strings.add(system + "|" + coding.getCode());
                if(system == null) strings.add("|" + coding.getCode());
            }; break;
            // The id is added only when getId() is not empty, so an unsaved resource gives no _id
            // value.
            case "_id": if(!getId().isEmpty()) strings.add(getId().getValue());break;
            case FIELD_NEGATIVECONSENTVERIFICATION + ".verified":
            // Uses the same prefix stripping as the surrogate case: negativeConsentVerification
            // plus the dot is 28 characters, so negativeConsentVerification.verificationDate
            // becomes verificationDate.
            case FIELD_NEGATIVECONSENTVERIFICATION + ".verificationDate": if(ourNegativeConsentVerification != null) { strings.addAll(ourNegativeConsentVerification.getFieldValuesForSearchParam(searchParam.substring((FIELD_NEGATIVECONSENTVERIFICATION + ".").length() ))); }; break;
            case FIELD_STARTDATE: if(ourStartDate!=null) strings.add(ourStartDate.getValueAsString()); break;
            case FIELD_CITIZENINFORMEDOFCONSEQUENCES: if(ourCitizenInformedOfConsequences!=null) strings.add(ourCitizenInformedOfConsequences.getValueAsString()); break;
            // Same reference handling as patient: only the id value of the practitioner reference
            // is indexed.
            case FIELD_PRACTITIONER: if(ourPractitioner != null && ourPractitioner.getReference()!=null) strings.add(ourPractitioner.getReference().getValue()); break;
            // Each attachment is indexed by its toString result, and an empty list adds nothing.
            case FIELD_SOURCEATTACHMENT: if(ourSourceAttachment != null) {
                for(AttachmentDt attachment:ourSourceAttachment) {
                    strings.add(attachment.toString());
                }
            }; break;
            default: break;
        }
        // Removes every null, every literal string null and every empty string, wherever they
        // occur. For example, an endDate that _getEndDate created empty gives null from
        // getValueAsString and is dropped here.
        strings.removeAll(Arrays.asList(null,"null",""));
        return strings;
    }

    /**
     * Basic's code accessor is disabled because the code lives in ourCode, which replaces the
     * parent child; read it with _getCode instead.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifier, author, subject and created are declared below with max = 0, and each accessor
     * for them that is overridden here throws UnsupportedOperationException instead of reading or
     * writing a value.
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * setCode throws as well, and there is no _setCode, so the code changes only through
     * setValuesFromMap or by mutating the object returned from _getCode.
     */
    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated( Date theDate,  TemporalPrecisionEnum thePrecision)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision( Date theDate)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier( List theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject( ResourceReferenceDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getCreatedElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getCreated()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // Inherited Basic elements, declared with max = 0 so they are not part of this profile.
    @Child(name = "author", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "created", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "subject", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubject;

    /**
     * Creates a new NegativeConsentAgainstUser from this resource on each call, so repeated calls
     * return distinct wrapper instances.
     */
    @Override
    public NegativeConsentAgainstUser wrap() {
        return new NegativeConsentAgainstUser(this);
    }

    /**
     * Equality depends on the id alone, and only between instances of exactly the same class. A
     * resource with an empty id equals nothing but itself, so two unsaved resources with identical
     * contents are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Only this side's id is checked for emptiness; if this id is set and the other's is
        // empty, Objects.equals on the two IdDt values decides.
        if (getId().isEmpty())
            return false;
        NegativeConsentAgainstUserFHIR that = (NegativeConsentAgainstUserFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id, consistent with equals. The id can change through setId or
        // setValuesFromMap, so an instance whose id changes while it is stored in a hash set or
        // map will no longer be found under its old hash.
        return Objects.hashCode(getId());
    }
}
