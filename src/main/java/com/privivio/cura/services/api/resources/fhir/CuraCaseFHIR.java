/*
 * Maps a Cura case onto the HAPI FHIR DSTU2 EpisodeOfCare model. Cura-specific data is carried as
 * extensions, and the standard children are taken over by fields of this class. Data comes in
 * through the underscore setters or through setValuesFromMap, which reads a parsed map: custom
 * data sits under an "extension" entry keyed by the EXTURL constants, and standard elements sit
 * under keys that match the FIELD constants. The underscore getters create empty elements on first
 * access. isEmpty, getAllPopulatedChildElementsOfType and getFieldValuesForSearchParam read the
 * same fields directly and skip nulls. The EpisodeOfCare accessors overridden here all throw, so
 * reads and writes go through the underscore methods, and equals and hashCode depend on the
 * resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.EpisodeOfCare;
import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CaseStructuredAttachmentDataDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraWaitingListInformationDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraWaitingPeriodDt;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Uses the standard resource name EpisodeOfCare together with the CuraCase profile URL and id, so
 * instances serialise as an EpisodeOfCare while carrying their own profile. The interface methods
 * setValuesFromMap, getPatientReference, setPatientReference and wrap are implemented further
 * down.
 */
@ResourceDef(name = CuraCaseFHIR.FHIR_NAME, profile = CuraCaseFHIR.FHIR_PROFILE, id = CuraCaseFHIR.FHIR_ID)
@Description(value = "An object holding a case related information for the patient")
public class CuraCaseFHIR extends EpisodeOfCare implements CuraFhirResource, PatientAware {

    // Extensions

    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraCase/attachment";
    public static final String EXTURL_ATTACHMENTDATA = "http://curafhir.dk/x/CuraCase/attachmentData";
    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraCase/comment";
    public static final String EXTURL_REASONCOMPLETED = "http://curafhir.dk/x/CuraCase/reasonCompleted";
    public static final String EXTURL_REQUEST = "http://curafhir.dk/x/CuraCase/request";
    public static final String EXTURL_RESIDENCEREQUEST = "http://curafhir.dk/x/CuraCase/residenceRequest";
    public static final String EXTURL_SECONDARYCAREMANAGER = "http://curafhir.dk/x/CuraCase/secondaryCareManager";
    public static final String EXTURL_STATUSCUSTOM = "http://curafhir.dk/x/CuraCase/statusCustom";
    public static final String EXTURL_SUPERTYPE = "http://curafhir.dk/x/CuraCase/supertype";
    public static final String EXTURL_WAITINGLISTINFORMATION = "http://curafhir.dk/x/CuraCase/waitingListInformation";
    /**
     * Unlike the other URLs, this one lies under the CuraRequest path. It is used exactly as
     * written in both the annotation and the parsing lookup, so incoming waiting periods have to
     * use this same URL.
     */
    public static final String EXTURL_WAITINGPERIOD = "http://curafhir.dk/x/CuraRequest/waitingPeriod";

    // Constants

    public static final String FHIR_ID = "CuraCase";
    /**
     * FHIR_NAME is the base resource name that HAPI registers, while FHIR_ID and FHIR_PROFILE
     * identify the Cura profile; that is why the name and the id differ.
     */
    public static final String FHIR_NAME = "EpisodeOfCare";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCase";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_ATTACHMENTDATA = "attachmentData";
    public static final String FIELD_CAREMANAGER = "careManager";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_MANAGINGORGANIZATION = "managingOrganization";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_REASONCOMPLETED = "reasonCompleted";
    public static final String FIELD_REQUEST = "request";
    public static final String FIELD_RESIDENCEREQUEST = "residenceRequest";
    public static final String FIELD_SECONDARYCAREMANAGER = "secondaryCareManager";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUSCUSTOM = "statusCustom";
    public static final String FIELD_SUPERTYPE = "supertype";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_WAITINGLISTINFORMATION = "waitingListInformation";
    public static final String FIELD_WAITINGPERIOD = "waitingPeriod";

    // Member fields

    @Child(name = FIELD_ATTACHMENT, min = 0, max = Child.MAX_UNLIMITED, type = {AttachmentDt.class})
    @Extension(url = EXTURL_ATTACHMENT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "pdf, word, images that can be attached to waiting case" )
    protected List<AttachmentDt> ourAttachment;

    /**
     * Repeating extension with no upper bound. setValuesFromMap hands over every entry under its
     * URL without a size check, and search reaches each entry through the attachmentData. prefix.
     */
    @Child(name = FIELD_ATTACHMENTDATA, min = 0, max = Child.MAX_UNLIMITED, type = {CaseStructuredAttachmentDataDt.class})
    @Extension(url = EXTURL_ATTACHMENTDATA, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "List of attachment categories" )
    protected List<CaseStructuredAttachmentDataDt> ourAttachmentData;

    /**
     * Order -2 is HAPI's Child.REPLACE_PARENT marker: this field takes the place of the inherited
     * careManager child instead of being added after it. Its reference is typed to
     * CuraPractitionerFHIR rather than the standard practitioner type.
     */
    @Child(name = FIELD_CAREMANAGER, order = -2, min = 0, max = 1, type = CuraPractitionerFHIR.class)
    @Description(shortDefinition = "", value = "The practitioner that is the care manager/care co-ordinator for this patient")
    protected ResourceReferenceDt ourCareManager;

    /**
     * max = 0 combined with the parent-replacing order hides the inherited careTeam child from the
     * model. The IElement field is never assigned in this class, and the careTeam accessors below
     * throw.
     */
    @Child(name = "careTeam", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCareTeam;

    /**
     * Single extension holding free text. Search returns its toString() form, whereas reference
     * fields return reference ids.
     */
    @Child(name = FIELD_COMMENT, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_COMMENT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The comment related to case" )
    protected StringDt ourComment;

    /**
     * Same hiding pattern as careTeam, applied to condition; identifier, referralRequest and
     * statusHistory below use it too, so none of these five standard children can be set on a
     * case.
     */
    @Child(name = "condition", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCondition;

    @Child(name = "identifier", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * Replaces the inherited managingOrganization, typed to CuraOrganizationFHIR, and keeps
     * summary = true so the element stays part of summary output.
     */
    @Child(name = FIELD_MANAGINGORGANIZATION, order = -2, min = 0, max = 1, summary = true, type = CuraOrganizationFHIR.class)
    @Description(shortDefinition = "", value = "The organization that has assumed the specific responsibilities for the specified duration")
    protected ResourceReferenceDt ourManagingOrganization;

    /**
     * min = 1 marks the patient as required. getPatientReference and setPatientReference work on
     * this field through _getPatient, and the search names "patient" and "subject" both read it.
     */
    @Child(name = FIELD_PATIENT, order = -2, min = 1, max = 1, summary = true, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "who.focus", value = "The patient that this EpisodeOfCare applies to")
    protected ResourceReferenceDt ourPatient;

    /**
     * Replaces the inherited period. The overridden getPeriod and setPeriod throw, so _getPeriod
     * and _setPeriod are the only way to reach this value.
     */
    @Child(name = FIELD_PERIOD, order = -2, min = 0, max = 1, summary = true, type = PeriodDt.class)
    @Description(shortDefinition = "when.init", value = "The interval during which the managing organization assumes the defined responsibility")
    protected PeriodDt ourPeriod;

    /**
     * Declared as CodeDt for the model but held as a BoundCodeDt tied to ReasonCompleted's binder.
     * Both the lazy getter and setValuesFromMap create it with that same binder.
     */
    @Child(name = FIELD_REASONCOMPLETED, min = 0, max = 1, type = CodeDt.class)
    @Extension(url = EXTURL_REASONCOMPLETED, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The reason of case completion")
    protected BoundCodeDt<ReasonCompleted> ourReasonCompleted;

    @Child(name = "referralRequest", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourReferralRequest;

    /**
     * min = 1: a case is modelled as always belonging to one request. That request is carried as
     * an extension reference typed to CuraRequestFHIR, and search returns its reference id.
     */
    @Child(name = FIELD_REQUEST, min = 1, max = 1, type = CuraRequestFHIR.class)
    @Extension(url = EXTURL_REQUEST, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The request that this case belongs to")
    protected ResourceReferenceDt ourRequest;

    /**
     * Optional extension reference typed to CuraResidenceRequestFHIR, kept separately from request
     * so a case can point at both kinds of request at once.
     */
    @Child(name = FIELD_RESIDENCEREQUEST, min = 0, max = 1, type = CuraResidenceRequestFHIR.class)
    @Extension(url = EXTURL_RESIDENCEREQUEST, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The request that the case is related to" )
    protected ResourceReferenceDt ourResidenceRequest;

    /**
     * Optional second care manager carried as an extension, next to the replaced standard
     * careManager; search can query each one separately.
     */
    @Child(name = FIELD_SECONDARYCAREMANAGER, min = 0, max = 1, type = CuraPractitionerFHIR.class)
    @Extension(url = EXTURL_SECONDARYCAREMANAGER, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "A secondary practitioner that is the care manager/care co-ordinator for this patient")
    protected ResourceReferenceDt ourSecondaryCareManager;

    /**
     * modifier = true flags status as able to change the meaning of the whole resource. The value
     * is bound to EpisodeOfCareStatusEnum's value set, and search returns its raw code string.
     */
    @Child(name = FIELD_STATUS, order = -2, min = 1, max = 1, modifier = true, summary = true, type = CodeDt.class)
    @Description(shortDefinition = "status", value = "planned | waitlist | active | onhold | finished | cancelled")
    protected BoundCodeDt<EpisodeOfCareStatusEnum> ourStatus;

    /**
     * Customer-defined status kept apart from the standard status. Search emits each of its
     * codings in system|code form, just as for supertype and type.
     */
    @Child(name = FIELD_STATUSCUSTOM, min = 0, max = 1, type = CodeableConceptDt.class)
    @Extension(url = EXTURL_STATUSCUSTOM, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Customer defined casestatus for this task")
    protected CodeableConceptDt ourStatusCustom;

    @Child(name = "statusHistory", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourStatusHistory;

    /**
     * Single extension concept for the top-level case type. Search handles it coding by coding, so
     * a concept with two codings yields at least two values.
     */
    @Child(name = FIELD_SUPERTYPE, min = 0, max = 1, type = CodeableConceptDt.class)
    @Extension(url = EXTURL_SUPERTYPE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The level 1 case type for this case" )
    protected CodeableConceptDt ourSupertype;

    /**
     * Held as one CodeableConceptDt, whereas the inherited type is a list. This is why getType,
     * addType, getTypeFirstRep and setType(List) are overridden below to throw.
     */
    @Child(name = FIELD_TYPE, order = -2, min = 0, max = 1, summary = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "class", value = "A classification of the type of encounter; e.g. Emergency call, Everyday help etc.")
    protected CodeableConceptDt ourType;

    /**
     * Single composite extension. Search reaches its ten named sub-values through the
     * waitingListInformation. prefix, and the composite resolves each one itself.
     */
    @Child(name = FIELD_WAITINGLISTINFORMATION, min = 0, max = 1, type = CuraWaitingListInformationDt.class)
    @Extension(url = EXTURL_WAITINGLISTINFORMATION, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "WaitingListInformation" )
    protected CuraWaitingListInformationDt ourWaitingListInformation;

    /**
     * Repeating extension. setValuesFromMap applies no size limit to it, and search strips the
     * waitingPeriod. prefix before asking each entry for its own values.
     */
    @Child(name = FIELD_WAITINGPERIOD, min = 0, max = Child.MAX_UNLIMITED, type = {CuraWaitingPeriodDt.class})
    @Extension(url = EXTURL_WAITINGPERIOD, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "If there is a waiting period, the request has been waiting since the start date. If there is an end date, the waiting stopped on that date. Also contains the reason why this request has been waiting. " )
    protected List<CuraWaitingPeriodDt> ourWaitingPeriod;

    /**
     * Is this instance empty
     */
    @Override
    public boolean isEmpty() {
        // Returns true only when the inherited elements and all seventeen fields of this class are
        // empty. The five hidden IElement placeholders are not checked, because nothing here
        // assigns them.
        return super.isEmpty() && ElementUtil.isEmpty(ourSupertype, ourSecondaryCareManager, ourReasonCompleted, ourStatusCustom, ourWaitingPeriod, ourComment, ourWaitingListInformation, ourResidenceRequest, ourAttachment, ourRequest, ourAttachmentData, ourStatus, ourType, ourPatient, ourManagingOrganization, ourPeriod, ourCareManager);
    }

    /**
     * Get all populated sub elements of the given type
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Checks the same seventeen fields in the same order as isEmpty but, unlike isEmpty, does
        // not consult super. A new field has to be added here, in isEmpty and in setValuesFromMap,
        // or these methods will miss it.
        return ElementUtil.allPopulatedChildElements(theType, ourSupertype, ourSecondaryCareManager, ourReasonCompleted, ourStatusCustom, ourWaitingPeriod, ourComment, ourWaitingListInformation, ourResidenceRequest, ourAttachment, ourRequest, ourAttachmentData, ourStatus, ourType, ourPatient, ourManagingOrganization, ourPeriod, ourCareManager);
    }

    /**
     * Gets the value(s) for supertype (CaseSupertype). creating it if it does not exist.
     * (Niveau 1 case type for sag)
     */
    public CodeableConceptDt _getSupertype() {
        // Because the element is created lazily, a caller can write straight into the returned
        // concept, for example by adding a coding, without calling a setter first. The side effect
        // is that the field is no longer null, so search will then walk it.
        if (ourSupertype == null) {
            ourSupertype = new CodeableConceptDt();
        }
        return ourSupertype;
    }

    /**
     * Sets the value(s) for supertype (CaseSupertype)
     */
    public CuraCaseFHIR _setSupertype(final CodeableConceptDt theValue) {
        // Stores the argument as given, null included, and returns this so setters can be chained.
        // After a null is set, the next _getSupertype call creates a fresh empty concept.
        ourSupertype = theValue;
        return this;
    }

    /**
     * Gets the value(s) for secondaryCareManager (Secondary care manager). creating it if it does not exist.
     * (A secondary practitioner that is the care manager/care co-ordinator for this patient)
     */
    public ResourceReferenceDt _getSecondaryCareManager() {
        // Same lazy pattern as the other getters. A reference created here has no reference id
        // yet, so a search on secondaryCareManager finds nothing until an id is set, because the
        // null value is dropped at the end of getFieldValuesForSearchParam.
        if (ourSecondaryCareManager == null) {
            ourSecondaryCareManager = new ResourceReferenceDt();
        }
        return ourSecondaryCareManager;
    }

    /**
     * Sets the value(s) for secondaryCareManager (Secondary care manager)
     */
    public CuraCaseFHIR _setSecondaryCareManager(final ResourceReferenceDt theValue) {
        ourSecondaryCareManager = theValue;
        return this;
    }

    /**
     * Gets the value(s) for reasonCompleted (Reason completed). creating it if it does not exist.
     * (The reason of case completion)
     */
    public BoundCodeDt<ReasonCompleted> _getReasonCompleted() {
        if (ourReasonCompleted == null) {
            // The new BoundCodeDt carries ReasonCompleted's binder, the same binder that
            // setValuesFromMap uses when parsing, so codes set either way belong to one value set.
            ourReasonCompleted = new BoundCodeDt<>(ReasonCompleted.VALUESET_BINDER);
        }
        return ourReasonCompleted;
    }

    /**
     * Sets the value(s) for reasonCompleted (Reason completed)
     */
    public CuraCaseFHIR _setReasonCompleted(final BoundCodeDt<ReasonCompleted> theValue) {
        // Replaces the bound code object as a whole. A value passed in with a different binder is
        // kept as it is, since no check is made here.
        ourReasonCompleted = theValue;
        return this;
    }

    /**
     * Gets the value(s) for statusCustom (Status custom). creating it if it does not exist.
     * (Customer defined casestatus for this task)
     */
    public CodeableConceptDt _getStatusCustom() {
        // Creates an empty concept on first access so that codings can be added in place. A case
        // that is only read this way is left with an empty but non-null statusCustom.
        if (ourStatusCustom == null) {
            ourStatusCustom = new CodeableConceptDt();
        }
        return ourStatusCustom;
    }

    /**
     * Sets the value(s) for statusCustom (Status custom)
     */
    public CuraCaseFHIR _setStatusCustom(final CodeableConceptDt theValue) {
        ourStatusCustom = theValue;
        return this;
    }

    /**
     * Gets the value(s) for waitingPeriod (Waiting period). creating it if it does not exist.
     * (If there is a waiting period, the request has been waiting since the start date. If there is an end date, the waiting stopped on that date. Also contains the reason why this request has been waiting. )
     */
    public List<CuraWaitingPeriodDt> _getWaitingPeriod() {
        // Returns the live list, not a copy, so adding waiting periods to the result changes this
        // case directly, and isEmpty, child traversal and search see the change at once.
        if (ourWaitingPeriod == null) {
            ourWaitingPeriod = new ArrayList<>();
        }
        return ourWaitingPeriod;
    }

    /**
     * Sets the value(s) for waitingPeriod (Waiting period)
     */
    public CuraCaseFHIR _setWaitingPeriod(final List<CuraWaitingPeriodDt> theValue) {
        // Keeps the caller's list by reference, so later changes the caller makes to that list
        // show up in this case. A null list is stored as null.
        ourWaitingPeriod = theValue;
        return this;
    }

    /**
     * Gets the value(s) for comment (Comment). creating it if it does not exist.
     * (The comment related to case)
     */
    public StringDt _getComment() {
        // Creates an empty StringDt on first access; the comment's text is then set on the
        // returned object rather than through _setComment.
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    /**
     * Sets the value(s) for comment (Comment)
     */
    public CuraCaseFHIR _setComment(final StringDt theValue) {
        ourComment = theValue;
        return this;
    }

    /**
     * Gets the value(s) for waitingListInformation (Waiting list information). creating it if it does not exist.
     * (Waiting list info object)
     */
    public CuraWaitingListInformationDt _getWaitingListInformation() {
        // Creates an empty composite on first access so its sub-values can be filled in place.
        // Search then queries that composite for the waitingListInformation. sub-names.
        if (ourWaitingListInformation == null) {
            ourWaitingListInformation = new CuraWaitingListInformationDt();
        }
        return ourWaitingListInformation;
    }

    /**
     * Sets the value(s) for waitingListInformation (Waiting list information)
     */
    public CuraCaseFHIR _setWaitingListInformation(final CuraWaitingListInformationDt theValue) {
        ourWaitingListInformation = theValue;
        return this;
    }

    /**
     * Gets the value(s) for residenceRequest (Residence request). creating it if it does not exist.
     * (The request that the case is related to)
     */
    public ResourceReferenceDt _getResidenceRequest() {
        // The lazily created reference starts without an id. A search on residenceRequest returns
        // nothing for it until setReference is called on the result.
        if (ourResidenceRequest == null) {
            ourResidenceRequest = new ResourceReferenceDt();
        }
        return ourResidenceRequest;
    }

    /**
     * Sets the value(s) for residenceRequest (Residence request)
     */
    public CuraCaseFHIR _setResidenceRequest(final ResourceReferenceDt theValue) {
        ourResidenceRequest = theValue;
        return this;
    }

    /**
     * Gets the value(s) for attachment (Attachment). creating it if it does not exist.
     * (pdf, word, images that can be attached to waiting case)
     */
    public List<AttachmentDt> _getAttachment() {
        // Live list of attachments. Each element added here becomes one search value for
        // "attachment", in the form produced by its toString().
        if (ourAttachment == null) {
            ourAttachment = new ArrayList<>();
        }
        return ourAttachment;
    }

    /**
     * Sets the value(s) for attachment (Attachment)
     */
    public CuraCaseFHIR _setAttachment(final List<AttachmentDt> theValue) {
        ourAttachment = theValue;
        return this;
    }

    /**
     * Gets the value(s) for request (Request). creating it if it does not exist.
     * (The request that this case belongs to)
     */
    public ResourceReferenceDt _getRequest() {
        // Creates the required request reference on demand. The empty reference satisfies the Java
        // null check, but it carries no id until one is set.
        if (ourRequest == null) {
            ourRequest = new ResourceReferenceDt();
        }
        return ourRequest;
    }

    /**
     * Sets the value(s) for request (Request)
     */
    public CuraCaseFHIR _setRequest(final ResourceReferenceDt theValue) {
        ourRequest = theValue;
        return this;
    }

    /**
     * Gets the value(s) for attachmentData (Attachment data). creating it if it does not exist.
     * (List of attachment categories)
     */
    public List<CaseStructuredAttachmentDataDt> _getAttachmentData() {
        // Live list of attachment data entries. Items added here are reached by the
        // attachmentData.categoryCode and attachmentData.url searches.
        if (ourAttachmentData == null) {
            ourAttachmentData = new ArrayList<>();
        }
        return ourAttachmentData;
    }

    /**
     * Sets the value(s) for attachmentData (Attachment data)
     */
    public CuraCaseFHIR _setAttachmentData(final List<CaseStructuredAttachmentDataDt> theValue) {
        ourAttachmentData = theValue;
        return this;
    }

    /**
     * Gets the value(s) for status (planned | waitlist | active | onhold | finished | cancelled). creating it if it does not exist.
     * (Status)
     */
    public BoundCodeDt<EpisodeOfCareStatusEnum> _getStatus() {
        // Created with EpisodeOfCareStatusEnum's binder, matching setValuesFromMap. Because both
        // standard status setters throw, this getter or _setStatus is how a status gets written.
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(EpisodeOfCareStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Sets the value(s) for status (planned | waitlist | active | onhold | finished | cancelled)
     */
    public CuraCaseFHIR _setStatus(final BoundCodeDt<EpisodeOfCareStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Gets the value(s) for type (Type : Class). creating it if it does not exist.
     * (Type)
     */
    public CodeableConceptDt _getType() {
        // Single concept replacing the inherited type list. Codings added to the returned object
        // are searchable as system|code under "type".
        if (ourType == null) {
            ourType = new CodeableConceptDt();
        }
        return ourType;
    }

    /**
     * Sets the value(s) for type (Type : Class)
     */
    public CuraCaseFHIR _setType(final CodeableConceptDt theValue) {
        ourType = theValue;
        return this;
    }

    /**
     * Gets the value(s) for patient (Patient). creating it if it does not exist.
     * (Patient)
     */
    public ResourceReferenceDt _getPatient() {
        // Also reached by getPatientReference and setPatientReference, so either of those calls
        // creates the patient reference here when it is missing.
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    /**
     * Sets the value(s) for patient (Patient)
     */
    public CuraCaseFHIR _setPatient(final ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    /**
     * Gets the value(s) for managingOrganization (Managing organization). creating it if it does not exist.
     * (Org)
     */
    public ResourceReferenceDt _getManagingOrganization() {
        // Lazily created managing organization reference. The standard getter and setter for this
        // child throw, so this getter and _setManagingOrganization are the working access points.
        if (ourManagingOrganization == null) {
            ourManagingOrganization = new ResourceReferenceDt();
        }
        return ourManagingOrganization;
    }

    /**
     * Sets the value(s) for managingOrganization (Managing organization)
     */
    public CuraCaseFHIR _setManagingOrganization(final ResourceReferenceDt theValue) {
        ourManagingOrganization = theValue;
        return this;
    }

    /**
     * Gets the value(s) for period (period). creating it if it does not exist.
     * (Period)
     */
    public PeriodDt _getPeriod() {
        // Creates an empty period on first access. The "period" searches read its start and end
        // elements through getValueAsString.
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    /**
     * Sets the value(s) for period (period)
     */
    public CuraCaseFHIR _setPeriod(final PeriodDt theValue) {
        ourPeriod = theValue;
        return this;
    }

    /**
     * Gets the value(s) for careManager (careManager). creating it if it does not exist.
     * (The practitioner that is the care manager/care co-ordinator for this patient)
     */
    public ResourceReferenceDt _getCareManager() {
        // Lazily created care manager reference. A search on careManager returns its reference id,
        // which is dropped while no id is set.
        if (ourCareManager == null) {
            ourCareManager = new ResourceReferenceDt();
        }
        return ourCareManager;
    }

    /**
     * Sets the value(s) for careManager (careManager)
     */
    public CuraCaseFHIR _setCareManager(final ResourceReferenceDt theValue) {
        ourCareManager = theValue;
        return this;
    }

    /**
     * Rebuilds the case from a parsed map in this order: the id and contained resources, then each
     * extension looked up by URL inside the "extension" entry, then the standard elements by name,
     * and finally the call that receives the list of known extension URLs. Every field is
     * reassigned from the utility's result, so values set earlier on this instance are replaced
     * rather than merged.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // hasExtension guards every cast below. When the map has no "extension" entry, each
        // extension lookup passes null instead; when the entry is present, it has to be a
        // MultiValuedMap keyed by extension URL or the casts fail with ClassCastException.
        boolean hasExtension = valueMap.get("extension") != null;
        // Each single-valued extension is size-checked with a limit of 1 before the first entry is
        // taken. For example, two entries under EXTURL_SUPERTYPE reach validateMaxSizeOfList as a
        // two-element collection before iterator().next() would run.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUPERTYPE) : null, EXTURL_SUPERTYPE, 1);
        // containsKey is tested before get because a MultiValuedMap returns an empty collection
        // for a missing key, and calling iterator().next() on that would throw
        // NoSuchElementException.
        ourSupertype = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SUPERTYPE) ?
            ((List<Map<String, Object>>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_SUPERTYPE)).iterator().next() : null, CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SECONDARYCAREMANAGER) : null, EXTURL_SECONDARYCAREMANAGER, 1);
        ourSecondaryCareManager = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SECONDARYCAREMANAGER) ?
            ((List<Map<String, Object>>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_SECONDARYCAREMANAGER)).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REASONCOMPLETED) : null, EXTURL_REASONCOMPLETED, 1);
        // Bound codes are built by getValueFromObjectInBoundCode from the single extension entry
        // and the value set binder. Unlike the other calls, it is not given the whole map or this
        // resource.
        ourReasonCompleted = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REASONCOMPLETED) ?
            ((List<Map<String, Object>>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_REASONCOMPLETED)).iterator().next() : null, ReasonCompleted.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUSCUSTOM) : null, EXTURL_STATUSCUSTOM, 1);
        ourStatusCustom = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STATUSCUSTOM) ?
            ((List<Map<String, Object>>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_STATUSCUSTOM)).iterator().next() : null, CodeableConceptDt.class, this);
        // Repeating extensions pass the whole collection stored under their URL and skip the size
        // check, so no upper limit on the number of waiting periods is applied here.
        ourWaitingPeriod = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_WAITINGPERIOD) ?
            ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_WAITINGPERIOD) : null, CuraWaitingPeriodDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_COMMENT) : null, EXTURL_COMMENT, 1);
        ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_COMMENT) ?
            ((List<Map<String, Object>>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_COMMENT)).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_WAITINGLISTINFORMATION) : null, EXTURL_WAITINGLISTINFORMATION, 1);
        ourWaitingListInformation = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_WAITINGLISTINFORMATION) ?
            ((List<Map<String, Object>>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_WAITINGLISTINFORMATION)).iterator().next() : null, CuraWaitingListInformationDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESIDENCEREQUEST) : null, EXTURL_RESIDENCEREQUEST, 1);
        ourResidenceRequest = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RESIDENCEREQUEST) ?
            ((List<Map<String, Object>>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_RESIDENCEREQUEST)).iterator().next() : null, ResourceReferenceDt.class, this);
        // Attachments follow the same repeating pattern as waiting periods; the raw MultiValuedMap
        // cast returns every attachment entry under the URL.
        ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ATTACHMENT) ?
        ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ATTACHMENT) : null, AttachmentDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REQUEST) : null, EXTURL_REQUEST, 1);
        ourRequest = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REQUEST) ?
            ((List<Map<String, Object>>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_REQUEST)).iterator().next() : null, ResourceReferenceDt.class, this);
        ourAttachmentData = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ATTACHMENTDATA) ?
        ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ATTACHMENTDATA) : null, CaseStructuredAttachmentDataDt.class, this);
        // Standard elements may arrive either as a single value or as a list. A list is
        // size-checked and then reduced to element 0, so a one-element status list becomes that
        // code, while a lone value is passed on unchanged.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), "status", 1);
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<?>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), EpisodeOfCareStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), "type", 1);
        // Like the extension calls, standard composite elements get the whole map and this
        // resource passed along with the selected value and the target type.
        ourType = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_TYPE) instanceof List ? ((List<?>) valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), "patient", 1);
        ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof List ? ((List<?>) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("managingOrganization"), "managingOrganization", 1);
        // managingOrganization here and careManager below are keyed by string literals that equal
        // FIELD_MANAGINGORGANIZATION and FIELD_CAREMANAGER, so renaming one of those constants
        // does not move these keys.
        ourManagingOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("managingOrganization") instanceof List ? ((List<?>) valueMap.get("managingOrganization")).get(0) : valueMap.get("managingOrganization"), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PERIOD), "period", 1);
        ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PERIOD) instanceof List ? ((List<?>) valueMap.get(FIELD_PERIOD)).get(0) : valueMap.get(FIELD_PERIOD), PeriodDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("careManager"), "careManager", 1);
        ourCareManager = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("careManager") instanceof List ? ((List<?>) valueMap.get("careManager")).get(0) : valueMap.get("careManager"), ResourceReferenceDt.class, this);
        // Runs last and receives the eleven extension URLs read above as the known set. A new
        // extension field has to be parsed above and also added to this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_SUPERTYPE,EXTURL_SECONDARYCAREMANAGER,EXTURL_REASONCOMPLETED,EXTURL_STATUSCUSTOM,EXTURL_WAITINGPERIOD,EXTURL_COMMENT,EXTURL_WAITINGLISTINFORMATION,EXTURL_RESIDENCEREQUEST,EXTURL_ATTACHMENT,EXTURL_REQUEST,EXTURL_ATTACHMENTDATA), valueMap);
    }

    /**
     * Reads through _getPatient, so asking for the reference on a case without a patient creates
     * an empty patient reference as a side effect.
     */
    @Override
    public IdDt getPatientReference() {
        return _getPatient().getReference();
    }

    /**
     * Writes the id into the lazily created patient reference, changing only the reference part of
     * an existing reference object.
     */
    @Override
    public void setPatientReference(IdDt id) {
        _getPatient().setReference(id);
    }

    /**
     * Get the value for search purposes for the {@param searchParam} represented as string
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        // Values are gathered into a fresh list and filtered before return. A searchParam that
        // matches no case leaves the list empty, and so does a matching field that is null.
        final List<String> values = new ArrayList<>();
        switch (searchParam) {
            // "subject" falls through to "patient", so either search name reads the same patient
            // reference id.
            case "subject":
            case "patient":
                if (ourPatient != null) {
                    values.add(ourPatient.getReference().getValue());
                }
                break;
            case "supertype":
                if (ourSupertype != null) {
                    // Each coding adds system|code. For example, system S and code C give "S|C";
                    // with no system, string concatenation gives "null|C", and "|C" is added as
                    // well.
                    for (final CodingDt tempCoding : ourSupertype.getCoding()) {
                        final String system = tempCoding.getSystem();
                        values.add(system + "|" + tempCoding.getCode());
                        if (system == null) {
                            values.add("|"+tempCoding.getCode());
                        }
                    }
                }
                break;
            case "managingOrganization":
                if (ourManagingOrganization != null) {
                    values.add(ourManagingOrganization.getReference().getValue());
                }
                break;
            case "status":
                if (ourStatus != null) {
                    // Adds the raw code string held by the bound status, not a display text.
                    values.add(ourStatus.getValue());
                }
                break;
            case "careManager":
                if (ourCareManager != null) {
                    values.add(ourCareManager.getReference().getValue());
                }
                break;
            case "statusCustom":
                if (ourStatusCustom != null) {
                    for (final CodingDt tempCoding : ourStatusCustom.getCoding()) {
                        final String system = tempCoding.getSystem();
                        values.add(system + "|" + tempCoding.getCode());
                        if (system == null) {
                            values.add("|"+tempCoding.getCode());
                        }
                    }
                }
                break;
            case "waitingPeriod.period":
            case "waitingPeriod.reason":
                if (ourWaitingPeriod != null) {
                    for (final CuraWaitingPeriodDt tempObject : ourWaitingPeriod) {
                        // substring(14) cuts off "waitingPeriod.", so "waitingPeriod.reason"
                        // becomes "reason". Each waiting period resolves that name itself, and the
                        // results from all entries are appended in list order.
                        values.addAll(tempObject.getFieldValuesForSearchParam(searchParam.substring(14)));
                    }
                }
                break;
            case "comment":
                if (ourComment != null) {
                    // Uses StringDt.toString() rather than getValue(), so the search value is
                    // whatever that method renders for the comment.
                    values.add(ourComment.toString());
                }
                break;
            case "waitingListInformation.deadline":
            case "waitingListInformation.startDate":
            case "waitingListInformation.priority":
            case "waitingListInformation.waitingPlace":
            case "waitingListInformation.payingPromiseRequired":
            case "waitingListInformation.payingPromiseReceived":
            case "waitingListInformation.approvalDate":
            case "waitingListInformation.waitingFromDate":
            case "waitingListInformation.waitingListStatus":
            case "waitingListInformation.endDate":
                if (ourWaitingListInformation != null) {
                    // substring(23) cuts off "waitingListInformation.", so
                    // "waitingListInformation.priority" becomes "priority"; only the ten sub-names
                    // listed above reach this call.
                    values.addAll(ourWaitingListInformation.getFieldValuesForSearchParam(searchParam.substring(23)));
                }
                break;
            case "residenceRequest":
                if (ourResidenceRequest != null) {
                    values.add(ourResidenceRequest.getReference().getValue());
                }
                break;
            case "attachment":
                if (ourAttachment != null) {
                    for (AttachmentDt tempObject : ourAttachment) {
                        // Each attachment adds one value produced by its toString(), in list
                        // order.
                        values.add(tempObject.toString());
                    }
                }
                break;
            case "request":
                if (ourRequest != null) {
                    values.add(ourRequest.getReference().getValue());
                }
                break;
            case "attachmentData.categoryCode":
            case "attachmentData.url":
                if (ourAttachmentData != null) {
                    for (CaseStructuredAttachmentDataDt tempObject : ourAttachmentData) {
                        // substring(15) cuts off "attachmentData.", so "attachmentData.url"
                        // becomes "url", which each entry resolves itself.
                        values.addAll(tempObject.getFieldValuesForSearchParam(searchParam.substring(15)));
                    }
                }
                break;
            case "reasonCompleted":
                if (ourReasonCompleted != null) {
                    values.add(ourReasonCompleted.getValue());
                }
                break;
            case "secondaryCareManager":
                if (ourSecondaryCareManager != null) {
                    values.add(ourSecondaryCareManager.getReference().getValue());
                }
                break;
            case "_id":
                // _id comes from the inherited resource id, not from a field of this class, and is
                // added only when that id is not empty.
                if (!getId().isEmpty()) {
                    values.add(getId().getValue());
                }
                break;
            case "type":
                if (ourType != null) {
                    for (final CodingDt tempCoding : ourType.getCoding()) {
                        final String system = tempCoding.getSystem();
                        values.add(system + "|" + tempCoding.getCode());
                        if (system == null) {
                            values.add("|"+tempCoding.getCode());
                        }
                    }
                }
                break;
            case "period":
                if (ourPeriod != null) {
                    // Adds start and end joined by "|"; for example, start S and end E give "S|E".
                    // The period.start and period.end cases below return each side on its own.
                    values.add(ourPeriod.getStartElement().getValueAsString() + "|" +
                            ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "period.start":
                if (ourPeriod != null) {
                    values.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            case "period.end":
                if (ourPeriod != null) {
                    values.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
        }
        // Removes every null, literal "null" and empty string. Unset reference ids and missing
        // codes therefore vanish, while combined strings such as "null|C" are not exact matches
        // and stay.
        values.removeAll(Arrays.asList(null,"null",""));
        return values;
    }

    /**
     * Add type : Depricated - use field type
     */
    @Override
    @Deprecated
    public CodeableConceptDt addType() {
        // Like every EpisodeOfCare accessor overridden below, this throws
        // UnsupportedOperationException, so code that uses the standard API on this class fails at
        // run time; the underscore methods are the working path.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get type : Depricated
     */
    @Override
    @Deprecated
    public CodeableConceptDt getTypeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add identifier : Depricated - not used
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get identifier : Depricated
     */
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get period : Depricated
     */
    @Override
    @Deprecated
    public PeriodDt getPeriod() {
        // Even reading the period through the standard getter throws. _getPeriod is the working
        // accessor, and it also creates the period when it is missing.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add condition : Depricated - not used
     */
    @Override
    @Deprecated
    public ResourceReferenceDt addCondition() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add referralRequest : Depricated - not used
     */
    @Override
    @Deprecated
    public ResourceReferenceDt addReferralRequest() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get careManager : Depricated
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getCareManager() {
        // Reading careManager the standard way throws; _getCareManager returns the replacing field
        // and creates it when needed.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get managingOrganization : Depricated
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getManagingOrganization() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get patient : Depricated
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        // Reading the patient through the standard getter throws; getPatientReference reaches the
        // same data through _getPatient.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add careTeam : Depricated - not used
     */
    @Override
    @Deprecated
    public EpisodeOfCare addCareTeam(CareTeam theCareTeam) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add identifier : Depricated - not used
     */
    @Override
    @Deprecated
    public EpisodeOfCare addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add statusHistory : Depricated - not used
     */
    @Override
    @Deprecated
    public EpisodeOfCare addStatusHistory(StatusHistory theStatusHistory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add type : Depricated - use field type
     */
    @Override
    @Deprecated
    public EpisodeOfCare addType(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set careManager : Depricated - use field careManager
     */
    @Override
    @Deprecated
    public EpisodeOfCare setCareManager(ResourceReferenceDt theCareManager) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set careTeam : Depricated - not used
     */
    @Override
    @Deprecated
    public EpisodeOfCare setCareTeam(List<CareTeam> theCareTeam) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set condition : Depricated - not used
     */
    @Override
    @Deprecated
    public EpisodeOfCare setCondition(List<ResourceReferenceDt> theCondition) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set identifier : Depricated - not used
     */
    @Override
    @Deprecated
    public EpisodeOfCare setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set managingOrganization : Depricated - use field managingOrganization
     */
    @Override
    @Deprecated
    public EpisodeOfCare setManagingOrganization(ResourceReferenceDt theManagingOrganization) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set patient : Depricated - use field patient
     */
    @Override
    @Deprecated
    public EpisodeOfCare setPatient(ResourceReferenceDt thePatient) {
        // Writing the patient the standard way throws; _setPatient replaces the reference as a
        // whole, and setPatientReference sets only its id.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set period : Depricated - use field period
     */
    @Override
    @Deprecated
    public EpisodeOfCare setPeriod(PeriodDt thePeriod) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set referralRequest : Depricated - not used
     */
    @Override
    @Deprecated
    public EpisodeOfCare setReferralRequest(List<ResourceReferenceDt> theReferralRequest) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set status : Depricated - use field status
     */
    @Override
    @Deprecated
    public EpisodeOfCare setStatus(EpisodeOfCareStatusEnum theStatus) {
        // Both standard status setters throw, the enum form included. To change status, set the
        // code on _getStatus() or replace it with _setStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set status : Depricated - use field status
     */
    @Override
    @Deprecated
    public EpisodeOfCare setStatus(BoundCodeDt<EpisodeOfCareStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set statusHistory : Depricated - not used
     */
    @Override
    @Deprecated
    public EpisodeOfCare setStatusHistory(List<StatusHistory> theStatusHistory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Set type : Depricated - use field type
     */
    @Override
    @Deprecated
    public EpisodeOfCare setType(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add careTeam : Depricated - not used
     */
    @Override
    @Deprecated
    public CareTeam addCareTeam() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get careTeam : Depricated
     */
    @Override
    @Deprecated
    public CareTeam getCareTeamFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add statusHistory : Depricated - not used
     */
    @Override
    @Deprecated
    public StatusHistory addStatusHistory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get statusHistory : Depricated
     */
    @Override
    @Deprecated
    public StatusHistory getStatusHistoryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get status : Depricated
     */
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        // getStatusElement and getStatus throw as well. _getStatus returns the bound code, and
        // getFieldValuesForSearchParam reads its raw value.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get status : Depricated
     */
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get careTeam : Depricated
     */
    @Override
    @Deprecated
    public List getCareTeam() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get condition : Depricated
     */
    @Override
    @Deprecated
    public List getCondition() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get identifier : Depricated
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get referralRequest : Depricated
     */
    @Override
    @Deprecated
    public List getReferralRequest() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get statusHistory : Depricated
     */
    @Override
    @Deprecated
    public List getStatusHistory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Get type : Depricated
     */
    @Override
    @Deprecated
    public List getType() {
        // The inherited list form of type throws. The single concept lives in ourType and is
        // reached through _getType.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wrap resource
     */
    @Override
    public CuraCase wrap() {
        // Creates a new CuraCase on each call and passes this object itself to it.
        return new CuraCase(this);
    }

    /**
     * Default equals if id and class is the same
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference counts as equal even when the id is empty, which keeps equals
        // reflexive.
        if (this == o) {
            return true;
        }
        // Because getClass is compared, an instance of a subclass never equals a CuraCaseFHIR,
        // even when the ids match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Without an id, two distinct cases are never equal. For example, two new cases that both
        // have empty ids compare false, so they stay apart in sets.
        if (getId().isEmpty()) {
            return false;
        }
        final CuraCaseFHIR that = (CuraCaseFHIR) o;
        // Compares the ids with Objects.equals, so the result follows IdDt's own equality.
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Default hashCode is for id
     */
    @Override
    public int hashCode() {
        // Hashes only the id, in line with equals: equal cases share an id and therefore a hash.
        // Unequal cases with empty ids may share a hash, which the hashCode contract allows.
        return Objects.hashCode(getId());
    }
}
