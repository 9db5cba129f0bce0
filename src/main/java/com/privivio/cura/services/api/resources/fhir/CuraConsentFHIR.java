package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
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
import com.privivio.cura.services.api.resources.fhir.common.CuraSurrogateDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraVerificationDt;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.valuesets.ConsentScopeValueSet;
import com.privivio.cura.services.api.valuesets.ConsentStatusValueSet;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Basic Resource Profile for Consents
 *
 * A record of a healthcare consumer’s choices, which permits or denies identified recipient(s) or recipient role(s) to perform one or more actions within a given policy context, for specific purposes and periods of time.
 *
 * <br/>Resource Identifier: "CuraConsent"<br/>
 * Resource Name: "Basic"<br/>
 */
@ResourceDef(name = CuraConsentFHIR.FHIR_NAME, id = CuraConsentFHIR.FHIR_ID, profile = CuraConsentFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "A record of a healthcare consumer’s choices, which permits or denies identified recipient(s) or recipient role(s) to perform one or more actions within a given policy context, for specific purposes and periods of time.")
public class CuraConsentFHIR extends Basic implements CuraFhirResource, PatientAware {

    /**
     * URL used for the Extension "sourceAttachment" which holds the sources of the consent.
     */
    public static final String EXTURL_SOURCEATTACHMENT = "http://curafhir.dk/x/CuraConsent/sourceAttachment";

    public static final String EXTURL_PATIENT = "http://curafhir.dk/x/CuraConsent/patient";

    public static final String EXTURL_CATEGORY = "http://curafhir.dk/x/CuraConsent/category";

    public static final String EXTURL_CONSENTPURPOSE = "http://curafhir.dk/x/CuraConsent/consentPurpose";

    public static final String EXTURL_STATUS = "http://curafhir.dk/x/CuraConsent/status";

    public static final String EXTURL_SCOPE = "http://curafhir.dk/x/CuraConsent/scope";

    public static final String EXTURL_VERIFICATION = "http://curafhir.dk/x/CuraConsent/verification";

    public static final String EXTURL_CONSENTTYPE = "http://curafhir.dk/x/CuraConsent/consentType";

    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraConsent/startDate";

    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraConsent/endDate";

    public static final String EXTURL_GIVENBYGUARDIAN = "http://curafhir.dk/x/CuraConsent/givenByGuardian";

    public static final String EXTURL_GUARDIAN = "http://curafhir.dk/x/CuraConsent/guardian";
    
    public static final String EXTURL_GUARDIANREF = "http://curafhir.dk/x/CuraConsent/guardianRef";

    public static final String EXTURL_SURROGATE = "http://curafhir.dk/x/CuraConsent/surrogate";

    public static final String EXTURL_GIVENBYSURROGATE = "http://curafhir.dk/x/CuraConsent/givenBySurrogate";

    public static final String EXTURL_WITHDRAWCOMMENT = "http://curafhir.dk/x/CuraConsent/withdrawComment";

    public static final String EXTURL_RELATEDTO = "http://curafhir.dk/x/CuraConsent/relatedTo";

    /**
     * Resource Identifier: "CuraConsent"
     */
    public static final String FHIR_ID = "CuraConsent";

    /**
     * Resource name: "Basic"
     */
    public static final String FHIR_NAME = "Basic";

    /**
     * Resource Profile.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraConsent";

    /**
     * Field name for "endDate".
     */
    public static final String FIELD_ENDDATE = "endDate";

    /**
     * Field name for "givenByGuardian".
     */
    public static final String FIELD_GIVENBYGUARDIAN = "givenByGuardian";

    /**
     * Field name for "guardian".
     */
    public static final String FIELD_GUARDIAN = "guardian";

    /**
     * Field name for "guardianRef".
     */
    public static final String FIELD_GUARDIANREF = "guardianRef";

    /**
     * Field name for "givenBySurrogate".
     */
    public static final String FIELD_GIVENBYSURROGATE = "givenBySurrogate";

    /**
     * Field name for "surrogate".
     */
    public static final String FIELD_SURROGATE = "surrogate";

    /**
     * Field name for "withdrawComment".
     */
    public static final String FIELD_WITHDRAWCOMMENT = "withdrawComment";

    /**
     * Field name for "relatedTo".
     */
    public static final String FIELD_RELATEDTO = "relatedTo";

    /**
     * Field name for "code".
     */
    public static final String FIELD_CODE = "code";

    /**
     * Field name for "consentType".
     */
    public static final String FIELD_CONSENTTYPE = "consentType";

    /**
     * Field name for "status".
     */
    public static final String FIELD_STATUS = "status";

    /**
     * Field name for "sourceAttachment".
     */
    public static final String FIELD_SOURCEATTACHMENT = "sourceAttachment";

    /**
     * Field name for "scope".
     */
    public static final String FIELD_SCOPE = "scope";

    /**
     * Field name for "category".
     */
    public static final String FIELD_CATEGORY = "category";

    /**
     * Field name for "consentPurpose".
     */
    public static final String FIELD_CONSENTPURPOSE = "consentPurpose";

    /**
     * Field name for "startDate".
     */
    public static final String FIELD_STARTDATE = "startDate";

    /**
     * Field name for "patient".
     */
    public static final String FIELD_PATIENT = "patient";

    /**
     * Field name for "verification".
     */
    public static final String FIELD_VERIFICATION = "verification";

    /**
     * Field name for "identifier".
     */
    public static final String FIELD_IDENTIFIER = "identifier";


    //// Children represented as extensions

    /**
     * The status of the recorded consent statement.
     */
    @Child(name = FIELD_STATUS, type = {CodeDt.class}, min = 1, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_STATUS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Indicates whether the consent is still active or not.")
    protected BoundCodeDt<ConsentStatusValueSet> ourStatus;

    /**
     * Which area the consent covers
     */
    @Child(name = FIELD_SCOPE, type = {CodeableConceptDt.class}, min = 1, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_SCOPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Which area the consent covers.")
    protected BoundCodeableConceptDt<ConsentScopeValueSet> ourScope;

    /**
     * Classification of the consent statement
     */
    @Child(name = FIELD_CATEGORY, type = {CodeableConceptDt.class}, min = 0, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_CATEGORY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Classification of the consent statement for general scope consents.")
    protected CodeableConceptDt ourCategory;

    /**
     * Describes the purpose of the consent
     */
    @Child(name = FIELD_CONSENTPURPOSE, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_CONSENTPURPOSE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Describes the purpose of the consent.")
    protected StringDt ourConsentPurpose;

    /**
     * Citizen the consent applies to
     */
    @Child(name = FIELD_PATIENT, type = {CuraCitizenFHIR.class}, min = 1, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_PATIENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Who the consent applies to.")
    protected ResourceReferenceDt ourPatient;

    /**
     * Source to which this consent is linked
     */
    @Child(name = FIELD_SOURCEATTACHMENT, type = {AttachmentDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = CuraConsentFHIR.EXTURL_SOURCEATTACHMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Source from which this consent is taken.")
    protected List<AttachmentDt> ourSourceAttachment;

    /**
     * Verification of the consent
     */
    @Child(name = FIELD_VERIFICATION, type = {CuraVerificationDt.class}, min = 1, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_VERIFICATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Consent verified by patient or family.")
    protected CuraVerificationDt ourVerification;

    /**
     * The type of the consent.
     */
    @Child(name = FIELD_CONSENTTYPE, type = {CodeDt.class}, min = 1, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_CONSENTTYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The type of a consent.")
    protected BoundCodeDt<ConsentTypeValueSet> ourConsentType;

    /**
     * Start date.
     */
    @Child(name = FIELD_STARTDATE, type = {DateDt.class}, min = 1, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Start date of the validity period for this consent (included).")
    protected DateDt ourStartDate;

    /**
     * End date.
     */
    @Child(name = FIELD_ENDDATE, type = {DateDt.class}, min = 0, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "End date of the validity period for this consent (included).")
    protected DateDt ourEndDate;

    /**
     * Given by guardian
     */
    @Child(name = FIELD_GIVENBYGUARDIAN, type = {BooleanDt.class}, min = 0, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_GIVENBYGUARDIAN, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Whether the consent has been given by the citizen's guardian.")
    protected BooleanDt ourGivenByGuardian;

    /**
     * The guardian who gave the consent. Replaced by guardianRef.
     */
    @Child(name = FIELD_GUARDIAN, type = CuraRelatedPersonFHIR.class, min = 0, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_GUARDIAN, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The guardian who gave the consent. Deprecated due to the introduction of Guardian resource.")
    protected ResourceReferenceDt ourGuardian;

    /**
     * Reference to the guardian who gave the consent
     */
    @Child(name = FIELD_GUARDIANREF, type = {GuardianFHIR.class}, min = 0, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_GUARDIANREF, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The guardian who gave the consent.")
    protected ResourceReferenceDt ourGuardianRef;

    /**
     * Given by Surrogate
     */
    @Child(name = FIELD_GIVENBYSURROGATE, type = {BooleanDt.class}, min = 0, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_GIVENBYSURROGATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Whether the consent has been given by a citizen surrogate.")
    protected BooleanDt ourGivenBySurrogate;

    /**
     * Surrogate who gave the consent
     */
    @Child(name = FIELD_SURROGATE, type = {CuraSurrogateDt.class}, min = 0, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_SURROGATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The surrogate (doctor, nurse, relative...) who gave the consent.")
    protected CuraSurrogateDt ourSurrogate;

    /**
     * Withdraw comment.
     */
    @Child(name = FIELD_WITHDRAWCOMMENT, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_WITHDRAWCOMMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Why the consent has been withdrawn.")
    protected StringDt ourWithdrawComment;

    /**
     * Reference to resource that the consent is linked to.
     */
    @Child(name = FIELD_RELATEDTO, type = {CuraRequestFHIR.class}, min = 0, max = 1)
    @Extension(url = CuraConsentFHIR.EXTURL_RELATEDTO, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The related resource, identifiable from id and profile.")
    protected ResourceReferenceDt ourRelatedTo;

    // Field's from the parent class is used when possible.

    /**
     * Hides the inherited "author" element.
     */
    @Child(name = "author", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * Hides the inherited "created" element.
     */
    @Child(name = "created", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCreated;

    /**
     * Hides the inherited "subject" element.
     */
    @Child(name = "subject", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourSubject;

    /**
     * External ids for this consent statement.
     */
    @Child(name = FIELD_IDENTIFIER, type = {IdentifierDt.class}, min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "", value = "Identifier for this record (external references).")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Resource type.
     */
    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CodeableConceptDt.class}, modifier = true)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode;

    /**
     * Constructor
     */
    public CuraConsentFHIR() {
        // Fixes the Basic "code" to the profile system with code "CuraConsent", which is what
        // marks a Basic resource as a consent. setValuesFromMap overwrites it with whatever "code"
        // the map holds.
        this.ourCode = new CodeableConceptDt("http://curafhir.dk/p", CuraConsentFHIR.FHIR_ID);
    }

    /**
     * Indicates whether the resource is considered empty (true means it has no values).
     *
     * @return true if none if the fields or lists are populated.
     */
    @Override
    public boolean isEmpty() {
        // Empty only if both the inherited Basic elements and every child declared here are empty.
        // Any new field must also be added to this list and to the one in
        // getAllPopulatedChildElementsOfType.
        if (super.isEmpty()) {
            // ourCode is always set by the constructor with a system and code, so a freshly built
            // instance is never empty unless the code is replaced.
            if (ElementUtil.isEmpty(ourStatus, ourScope, ourCategory, ourConsentPurpose, ourPatient, ourSourceAttachment, ourVerification, ourConsentType, ourStartDate, ourEndDate, ourGivenByGuardian, ourGuardian, ourGuardianRef, ourGivenBySurrogate, ourSurrogate, ourWithdrawComment, ourRelatedTo, ourIdentifier, ourCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists the same children as isEmpty; the two lists have to stay in step or population and
     * emptiness will disagree.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the fields declared in this class are walked; the parent's elements are not
        // included.
        return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourScope, ourCategory, ourConsentPurpose, ourPatient, ourSourceAttachment, ourVerification, ourConsentType, ourStartDate, ourEndDate, ourGivenByGuardian, ourGuardian, ourGuardianRef, ourGivenBySurrogate, ourSurrogate, ourWithdrawComment, ourRelatedTo, ourIdentifier, ourCode);
    }

    /**
     * Gets the status field
     *
     * @return The getter
     */
    public BoundCodeDt<ConsentStatusValueSet> _getStatus() {
        // Lazily creates an empty bound code, so calling a getter makes the field non-null. After
        // that, the null checks in getFieldValuesForSearchParam pass and an empty value is
        // reported, which the final cleanup then removes.
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<ConsentStatusValueSet>(ConsentStatusValueSet.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Sets the status field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setStatus(BoundCodeDt<ConsentStatusValueSet> theValue) {
        // Accepts null; the next getter call creates a fresh empty value again.
        this.ourStatus = theValue;
        return this;
    }

    /**
     * Gets the scope field
     *
     * @return The getter
     */
    public BoundCodeableConceptDt<ConsentScopeValueSet> _getScope() {
        if (ourScope == null) {
            ourScope = new BoundCodeableConceptDt<ConsentScopeValueSet>(ConsentScopeValueSet.VALUESET_BINDER);
        }
        return ourScope;
    }

    /**
     * Sets the scope field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setScope(BoundCodeableConceptDt<ConsentScopeValueSet> theValue) {
        this.ourScope = theValue;
        return this;
    }

    /**
     * Gets the category field
     *
     * @return The getter
     */
    public CodeableConceptDt _getCategory() {
        if (ourCategory == null) {
            ourCategory = new CodeableConceptDt();
        }
        return ourCategory;
    }

    /**
     * Sets the category field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setCategory(CodeableConceptDt theValue) {
        this.ourCategory = theValue;
        return this;
    }

    /**
     * Gets the consentPurpose field
     *
     * @return The getter
     */
    public StringDt _getConsentPurpose() {
        if (ourConsentPurpose == null) {
            ourConsentPurpose = new StringDt();
        }
        return ourConsentPurpose;
    }

    /**
     * Sets the consentPurpose field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setConsentPurpose(StringDt theValue) {
        this.ourConsentPurpose = theValue;
        return this;
    }

    /**
     * Gets the patient field
     *
     * @return The getter
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    /**
     * Sets the patient field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setPatient(ResourceReferenceDt theValue) {
        this.ourPatient = theValue;
        return this;
    }

    /**
     * Gets the sourceAttachment field
     *
     * @return The getter
     */
    public List<AttachmentDt> _getSourceAttachment() {
        // The returned list is the live backing list, so adding to it changes this resource.
        if (ourSourceAttachment == null) {
            ourSourceAttachment = new ArrayList<AttachmentDt>();
        }
        return ourSourceAttachment;
    }

    /**
     * Sets the sourceAttachment field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setSourceAttachment(List<AttachmentDt> theValue) {
        // Keeps the caller's list itself, so later changes the caller makes to it are visible
        // here.
        this.ourSourceAttachment = theValue;
        return this;
    }

    /**
     * Gets the verification field
     *
     * @return The getter
     */
    public CuraVerificationDt _getVerification() {
        if (ourVerification == null) {
            ourVerification = new CuraVerificationDt();
        }
        return ourVerification;
    }

    /**
     * Sets the verification field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setVerification(CuraVerificationDt theValue) {
        this.ourVerification = theValue;
        return this;
    }

    /**
     * Gets the consentType field
     *
     * @return The getter
     */
    public BoundCodeDt<ConsentTypeValueSet> _getConsentType() {
        if (ourConsentType == null) {
            ourConsentType = new BoundCodeDt<ConsentTypeValueSet>(ConsentTypeValueSet.VALUESET_BINDER);
        }
        return ourConsentType;
    }

    /**
     * Sets the consentType field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setConsentType(BoundCodeDt<ConsentTypeValueSet> theValue) {
        this.ourConsentType = theValue;
        return this;
    }

    /**
     * Gets the startDate field
     *
     * @return The getter
     */
    public DateDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }

    /**
     * Sets the startDate field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setStartDate(DateDt theValue) {
        this.ourStartDate = theValue;
        return this;
    }

    /**
     * Gets the endDate field
     *
     * @return The getter
     */
    public DateDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateDt();
        }
        return ourEndDate;
    }

    /**
     * Sets the endDate field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setEndDate(DateDt theValue) {
        this.ourEndDate = theValue;
        return this;
    }

    /**
     * Gets the givenByGuardian field
     *
     * @return The getter
     */
    public BooleanDt _getGivenByGuardian() {
        if (ourGivenByGuardian == null) {
            ourGivenByGuardian = new BooleanDt();
        }
        return ourGivenByGuardian;
    }

    /**
     * Sets the givenByGuardian field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setGivenByGuardian(BooleanDt theValue) {
        this.ourGivenByGuardian = theValue;
        return this;
    }

    /**
     * Gets the guardian field
     *
     * @return The getter
     */
    public ResourceReferenceDt _getGuardian() {
        if (ourGuardian == null) {
            ourGuardian = new ResourceReferenceDt();
        }
        return ourGuardian;
    }

    /**
     * Sets the guardian field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setGuardian(ResourceReferenceDt theValue) {
        this.ourGuardian = theValue;
        return this;
    }

    /**
     * Gets the guardianRef field
     *
     * @return The getter
     */
    public ResourceReferenceDt _getGuardianRef() {
        if (ourGuardianRef == null) {
            ourGuardianRef = new ResourceReferenceDt();
        }
        return ourGuardianRef;
    }

    /**
     * Sets the guardianRef field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setGuardianRef(ResourceReferenceDt theValue) {
        this.ourGuardianRef = theValue;
        return this;
    }

    /**
     * Gets the givenBySurrogate field
     *
     * @return The getter
     */
    public BooleanDt _getGivenBySurrogate() {
        if (ourGivenBySurrogate == null) {
            ourGivenBySurrogate = new BooleanDt();
        }
        return ourGivenBySurrogate;
    }

    /**
     * Sets the givenBySurrogate field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setGivenBySurrogate(BooleanDt theValue) {
        this.ourGivenBySurrogate = theValue;
        return this;
    }

    /**
     * Gets the surrogate field
     *
     * @return The getter
     */
    public CuraSurrogateDt _getSurrogate() {
        if (ourSurrogate == null) {
            ourSurrogate = new CuraSurrogateDt();
        }
        return ourSurrogate;
    }

    /**
     * Sets the surrogate field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setSurrogate(CuraSurrogateDt theValue) {
        this.ourSurrogate = theValue;
        return this;
    }

    /**
     * Gets the withdrawComment field
     *
     * @return The getter
     */
    public StringDt _getWithdrawComment() {
        if (ourWithdrawComment == null) {
            ourWithdrawComment = new StringDt();
        }
        return ourWithdrawComment;
    }

    /**
     * Sets the withdrawComment field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setWithdrawComment(StringDt theValue) {
        this.ourWithdrawComment = theValue;
        return this;
    }

    /**
     * Gets the relatedTo field
     *
     * @return The getter
     */
    public ResourceReferenceDt _getRelatedTo() {
        if (ourRelatedTo == null) {
            ourRelatedTo = new ResourceReferenceDt();
        }
        return ourRelatedTo;
    }

    /**
     * Sets the relatedTo field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setRelatedTo(ResourceReferenceDt theValue) {
        this.ourRelatedTo = theValue;
        return this;
    }

    /**
     * Gets the identifiers field
     *
     * @return The getter
     */
    public List<IdentifierDt> _getIdentifier() {
        // Returns the live list. Basic's own identifier accessors throw, so this is the way to
        // reach identifiers.
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<IdentifierDt>();
        }
        return ourIdentifier;
    }

    /**
     * Sets the identifiers field
     *
     * @param theValue Setter
     * @return The setter
     */
    public CuraConsentFHIR _setIdentifier(java.util.List<IdentifierDt> theValue) {
        this.ourIdentifier = theValue;
        return this;
    }

    /**
     * Gets the code field
     *
     * @return The getter
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first, before the extensions are read. This
        // instance is passed as the parent to each conversion below, so that state is already
        // present when they run.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Get value for extension 'status'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_STATUS) : null, CuraConsentFHIR.EXTURL_STATUS, 1);
        // Only the first entry for this URL is read, after the check above has limited the count
        // to one. Without that check, extra values would be dropped without notice. When the
        // extension map or key is absent, null is passed and the bound code is built from nothing.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_STATUS) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_STATUS).iterator().next() : null, ConsentStatusValueSet.VALUESET_BINDER);

        // Get value for extension 'scope'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_SCOPE) : null, CuraConsentFHIR.EXTURL_SCOPE, 1);
        this.ourScope = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_SCOPE) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_SCOPE).iterator().next() : null, ConsentScopeValueSet.VALUESET_BINDER);

        // Get value for extension 'category'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_CATEGORY) : null, CuraConsentFHIR.EXTURL_CATEGORY, 1);
        this.ourCategory = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_CATEGORY) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_CATEGORY).iterator().next() : null, CodeableConceptDt.class, this);

        // Get value for extension 'consentPurpose'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_CONSENTPURPOSE) : null, CuraConsentFHIR.EXTURL_CONSENTPURPOSE, 1);
        this.ourConsentPurpose = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_CONSENTPURPOSE) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_CONSENTPURPOSE).iterator().next() : null, StringDt.class, this);

        // Get value for extension 'patient'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_PATIENT) : null, CuraConsentFHIR.EXTURL_PATIENT, 1);
        this.ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_PATIENT) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_PATIENT).iterator().next() : null, ResourceReferenceDt.class, this);

        // Get value for extension 'sourceAttachment'.
        this.ourSourceAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_SOURCEATTACHMENT) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_SOURCEATTACHMENT) : null, AttachmentDt.class, this);

        // Get value for extension 'verification'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_VERIFICATION) : null, CuraConsentFHIR.EXTURL_VERIFICATION, 1);
        this.ourVerification = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_VERIFICATION) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_VERIFICATION).iterator().next() : null, CuraVerificationDt.class, this);

        // Get value for extension 'consentType'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_CONSENTTYPE) : null, CuraConsentFHIR.EXTURL_CONSENTTYPE, 1);
        this.ourConsentType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_CONSENTTYPE) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_CONSENTTYPE).iterator().next() : null, ConsentTypeValueSet.VALUESET_BINDER);

        // Get value for extension 'startDate'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_STARTDATE) : null, CuraConsentFHIR.EXTURL_STARTDATE, 1);
        this.ourStartDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_STARTDATE) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_STARTDATE).iterator().next() : null, DateDt.class, this);

        // Get value for extension 'endDate'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_ENDDATE) : null, CuraConsentFHIR.EXTURL_ENDDATE, 1);
        this.ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_ENDDATE) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_ENDDATE).iterator().next() : null, DateDt.class, this);

        // Get value for extension 'givenByGuardian'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_GIVENBYGUARDIAN) : null, CuraConsentFHIR.EXTURL_GIVENBYGUARDIAN, 1);
        this.ourGivenByGuardian = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_GIVENBYGUARDIAN) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_GIVENBYGUARDIAN).iterator().next() : null, BooleanDt.class, this);

        // Get value for extension 'guardian'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_GUARDIAN) : null, CuraConsentFHIR.EXTURL_GUARDIAN, 1);
        this.ourGuardian = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_GUARDIAN) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_GUARDIAN).iterator().next() : null, ResourceReferenceDt.class, this);

        // Get value for extension 'guardianRef'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_GUARDIANREF) : null, CuraConsentFHIR.EXTURL_GUARDIANREF, 1);
        this.ourGuardianRef = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_GUARDIANREF) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_GUARDIANREF).iterator().next() : null, ResourceReferenceDt.class, this);

        // Get value for extension 'givenBySurrogate'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_GIVENBYSURROGATE) : null, CuraConsentFHIR.EXTURL_GIVENBYSURROGATE, 1);
        this.ourGivenBySurrogate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_GIVENBYSURROGATE) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_GIVENBYSURROGATE).iterator().next() : null, BooleanDt.class, this);

        // Get value for extension 'surrogate'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_SURROGATE) : null, CuraConsentFHIR.EXTURL_SURROGATE, 1);
        this.ourSurrogate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_SURROGATE) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_SURROGATE).iterator().next() : null, CuraSurrogateDt.class, this);

        // Get value for extension 'withdrawComment'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_WITHDRAWCOMMENT) : null, CuraConsentFHIR.EXTURL_WITHDRAWCOMMENT, 1);
        this.ourWithdrawComment = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_WITHDRAWCOMMENT) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_WITHDRAWCOMMENT).iterator().next() : null, StringDt.class, this);

        // Get value for extension 'relatedTo'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_RELATEDTO) : null, CuraConsentFHIR.EXTURL_RELATEDTO, 1);
        this.ourRelatedTo = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraConsentFHIR.EXTURL_RELATEDTO) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraConsentFHIR.EXTURL_RELATEDTO).iterator().next() : null, ResourceReferenceDt.class, this);

        // Get value for field 'identifier'.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Get value for field 'code'.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // "code" may arrive either as a single object or as a list. For a list only element 0 is
        // used, which the size check above restricts to at most one. An empty list would fail at
        // get(0).
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

        // Runs after every known extension has been read. The URL list must name each EXTURL
        // constant handled above, including sourceAttachment, or that extension would be treated
        // as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(CuraConsentFHIR.EXTURL_STATUS, CuraConsentFHIR.EXTURL_SCOPE, CuraConsentFHIR.EXTURL_CATEGORY, CuraConsentFHIR.EXTURL_CONSENTPURPOSE, CuraConsentFHIR.EXTURL_PATIENT, CuraConsentFHIR.EXTURL_SOURCEATTACHMENT, CuraConsentFHIR.EXTURL_VERIFICATION, CuraConsentFHIR.EXTURL_CONSENTTYPE, CuraConsentFHIR.EXTURL_STARTDATE, CuraConsentFHIR.EXTURL_ENDDATE, CuraConsentFHIR.EXTURL_GIVENBYGUARDIAN, CuraConsentFHIR.EXTURL_GUARDIAN, CuraConsentFHIR.EXTURL_GUARDIANREF, CuraConsentFHIR.EXTURL_GIVENBYSURROGATE, CuraConsentFHIR.EXTURL_SURROGATE, CuraConsentFHIR.EXTURL_WITHDRAWCOMMENT, CuraConsentFHIR.EXTURL_RELATEDTO), valueMap);
    }

    /**
     * Gets the patient reference from the patient field
     *
     * @return The getter
     */
    @Override
    public IdDt getPatientReference() {
        // Goes through the lazy getter, so reading the reference creates an empty patient
        // reference if none was set.
        return _getPatient().getReference();
    }

    /**
     * Sets the patient reference to patient field
     *
     * @param id Setter
     */
    @Override
    public void setPatientReference(IdDt id) {
        // Creates the patient reference if needed and sets its id in place, keeping any other
        // content of the existing reference.
        this._getPatient().setReference(id);
    }

    /**
     * Get field values for a query parameter supplied.
     *
     * @param searchParam Parameter name for which the values are returned
     * @return The getter
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Returns the values this consent has for one search parameter name. An unknown name
        // returns an empty list. Each case skips its field when it is null.
        List<String> searchFields = new ArrayList<>();
        switch (searchParam) {
            case "guardian":
                // Use the reference of the referenced object
                if (ourGuardian != null) {
                    // Assumes a non-null reference inside a set guardian; a null value is cleaned
                    // out at the end.
                    searchFields.add(ourGuardian.getReference().getValue());
                }
                break;
            case "consentType":
                if (ourConsentType != null) {
                    searchFields.add(ourConsentType.getValue());
                }
                break;
            case "category":
                if (ourCategory != null) {
                    for (CodingDt code : ourCategory.getCoding()) {
                        String system = code.getSystem();
                        searchFields.add(system + "|" + code.getCode());
                        if (system == null) {
                            searchFields.add("|" + code.getCode());
                        }
                    }
                }
                break;
            case "code":
                if (ourCode != null) {
                    for (CodingDt code : ourCode.getCoding()) {
                        String system = code.getSystem();
                        searchFields.add(system + "|" + code.getCode());
                        if (system == null) {
                            searchFields.add("|" + code.getCode());
                        }
                    }
                }
                break;
            case "status":
                if (ourStatus != null) {
                    searchFields.add(ourStatus.getValue());
                }
                break;
            case "patient":
            // "subject" is answered from the patient field because the inherited subject element
            // is hidden on this resource.
            case "subject":
                // referencer with patient field
                if (ourPatient != null) {
                    searchFields.add(ourPatient.getReference().getValue());
                }
                break;
            case "_id":
                // Only a non-empty id is added; getId comes from the resource base.
                if (!getId().isEmpty()) {
                    searchFields.add(getId().getValue());
                }
                break;
            case "givenByGuardian":
                if (ourGivenByGuardian != null) {
                    // Booleans are added as their plain "true"/"false"; strings and attachments are
                    // added with toString, so the search value is whatever text that method
                    // produces for the type.
                    searchFields.add(ourGivenByGuardian.getValueAsString());
                }
                break;
            case "scope":
                if (ourScope != null) {
                    for (CodingDt code : ourScope.getCoding()) {
                        String system = code.getSystem();
                        searchFields.add(system + "|" + code.getCode());
                        if (system == null) {
                            searchFields.add("|" + code.getCode());
                        }
                    }
                }
                break;
            case "verification.verificationDate":
            case "verification.verified":
                if (ourVerification != null) {
                    // Strips the leading "verification." (13 characters) so the nested type
                    // receives e.g. "verified" or "verificationDate". A new case here needs the
                    // same prefix, or the offset must change.
                    searchFields.addAll(ourVerification.getFieldValuesForSearchParam(searchParam.substring(13)));
                }
                break;
            case "endDate":
                if (ourEndDate != null) {
                    // Dates are compared as their string form, at the precision they were stored
                    // with.
                    searchFields.add(ourEndDate.getValueAsString());
                }
                break;
            case "surrogate.title":
            case "surrogate.name":
                if (ourSurrogate != null) {
                    // Strips the leading "surrogate." (10 characters), so "surrogate.name" becomes
                    // "name" for the nested type.
                    searchFields.addAll(ourSurrogate.getFieldValuesForSearchParam(searchParam.substring(10)));
                }
                break;
            case "sourceAttachment":
                // Go through all source attachments and extract the information from them
                if (ourSourceAttachment != null) {
                    for (AttachmentDt attachmentDt : ourSourceAttachment) {
                        searchFields.add(attachmentDt.toString());
                    }
                }
                break;
            case "guardianRef":
                // Use the reference of the referenced object
                if (ourGuardianRef != null) {
                    searchFields.add(ourGuardianRef.getReference().getValue());
                }
                break;
            case "consentPurpose":
                if (ourConsentPurpose != null) {
                    searchFields.add(ourConsentPurpose.toString());
                }
                break;
            case "startDate":
                if (ourStartDate != null) {
                    searchFields.add(ourStartDate.getValueAsString());
                }
                break;
            case "identifier":
                // Go through all identifiers and extract the information from them
                if (ourIdentifier != null) {
                    for (IdentifierDt identifierDt : ourIdentifier) {
                        // Get system and value combined
                        searchFields.add(identifierDt.getSystem() + "|" + identifierDt.getValue());
                    }
                }
                break;
            case "withdrawComment":
                if (ourWithdrawComment != null) {
                    searchFields.add(ourWithdrawComment.toString());
                }
                break;
            case "givenBySurrogate":
                if (ourGivenBySurrogate != null) {
                    searchFields.add(ourGivenBySurrogate.getValueAsString());
                }
                break;
            case "relatedTo":
                // Use the reference of the referenced object
                if (ourRelatedTo != null) {
                    searchFields.add(ourRelatedTo.getReference().getValue());
                }
                break;
            default:
                break;
        }
        // Clean out nulls or empty strings
        searchFields.removeAll(Arrays.asList(null, "null", ""));
        return searchFields;
    }

    /**
     * This method overrides the getCode from Basic.java, to avoid exposure of the accessor to this field.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the addIdentifier from Basic.java, to avoid exposure of the accessor to this field.
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the getIdentifierFirstRep from Basic.java, to avoid exposure of the accessor to this field.
     */
    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the getAuthor from Basic.java, to avoid exposure of the accessor to this field.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the getSubject from Basic.java, to avoid exposure of the accessor to this field.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the addIdentifier from Basic.java, to avoid exposure of the setter to this field.
     */
    @Deprecated
    @Override
    public Basic addIdentifier(IdentifierDt theValue) {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the setAuthor from Basic.java, to avoid exposure of the setter to this field.
     */
    @Deprecated
    @Override
    public Basic setAuthor(ResourceReferenceDt theValue) {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the setCode from Basic.java, to avoid exposure of the setter to this field.
     */
    @Deprecated
    @Override
    public Basic setCode(CodeableConceptDt theValue) {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the setCreated from Basic.java, to avoid exposure of the setter to this field.
     */
    @Deprecated
    @Override
    public Basic setCreated(DateDt theValue) {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the setCreated from Basic.java, to avoid exposure of the setter to this field.
     */
    @Deprecated
    @Override
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the setCreatedWithDayPrecision from Basic.java, to avoid exposure of the setter to this field.
     */
    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(Date theDate) {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the setIdentifier from Basic.java, to avoid exposure of the setter to this field.
     */
    @Deprecated
    @Override
    public Basic setIdentifier(List<IdentifierDt> theValue) {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the setSubject from Basic.java, to avoid exposure of the setter to this field.
     */
    @Deprecated
    @Override
    public Basic setSubject(ResourceReferenceDt theValue) {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the getCreatedElement from Basic.java, to avoid exposure of the accessor to this field.
     */
    @Deprecated
    @Override
    public DateDt getCreatedElement() {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the getCreated from Basic.java, to avoid exposure of the accessor to this field.
     */
    @Deprecated
    @Override
    public Date getCreated() {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This method overrides the getIdentifier from Basic.java, to avoid exposure of the accessor to this field.
     */
    @Deprecated
    @Override
    public List getIdentifier() {
        // THIS FIELD SHOULD NOT BE USED - HAS BEEN OVERRIDDEN TO AVOID ACCESS TO THIS FIELD
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get a wrapper for this resource.
     *
     * @return Wrapped version
     */
    @Override
    public CuraConsent wrap() {
        // Creates a new wrapper around this same instance on each call, not around a copy.
        return new CuraConsent(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes rather than using instanceof, so an instance of a
        // subclass never equals a CuraConsentFHIR even with the same id.
        if (o == null || (getClass() != o.getClass())) {
            return false;
        }
        // A resource without an id equals only itself (the identity check above). Two unsaved
        // consents with identical content are therefore never equal, while hashCode still gives
        // them matching hashes from their empty ids.
        if (this.getId().isEmpty()) {
            return false;
        }
        CuraConsentFHIR curaConsentFHIR = (CuraConsentFHIR) o;
        return Objects.equals(getId(), curaConsentFHIR.getId());
    }

    @Override
    public int hashCode() {
        // Uses only the id, matching equals. Changing the id of a consent held in a hash-based
        // collection leaves it in the wrong bucket, so ids should be fixed before insertion.
        return Objects.hashCode(getId());
    }

}
