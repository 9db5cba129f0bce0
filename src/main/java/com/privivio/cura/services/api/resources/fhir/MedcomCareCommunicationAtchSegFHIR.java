/*
 * Models a care-communication attachment as a HAPI FHIR DSTU2 Basic resource whose own data sits
 * in extension fields, each tied by @Extension to a URL built from the constants below.
 * setValuesFromMap fills the resource from a parsed map: the id, the contained resources, one
 * value per known extension URL, then the identifier, code and subject keys. The underscored
 * _get/_set accessors read and replace the fields, and each getter creates an empty element when
 * the field is null. getFieldValuesForSearchParam flattens fields into strings for search. The
 * inherited Basic accessors for author, created, code, identifier and subject throw, so those
 * values are reached only through the underscored accessors.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.AuthorPractitionerDt;
import com.privivio.cura.services.api.resources.fhir.common.AuthorPractitionerRoleDt;
import com.privivio.cura.services.api.resources.fhir.common.CareCommunicationLinkAttachmentDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAttachmentDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationAtchSeg;
import com.privivio.cura.services.api.valuesets.CareCommunicationAttachmentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource is registered under the base type name Basic with its own id and profile, so
 * serialized output looks like a Basic resource and the profile URL marks it as this kind.
 */
@ResourceDef(name = MedcomCareCommunicationAtchSegFHIR.FHIR_NAME, id = MedcomCareCommunicationAtchSegFHIR.FHIR_ID, profile = MedcomCareCommunicationAtchSegFHIR.FHIR_PROFILE)
@Description(value = "Represent an attachment in a CareCommunication")
public class MedcomCareCommunicationAtchSegFHIR extends Basic implements CuraFhirResource, PatientAware {

    /**
     * Shared by the id, the profile URL and the URLs of three extensions (attachmentType,
     * sentDate, phoneNumber), so changing it changes all of them and breaks data stored under the
     * old URLs.
     */
    public static final String FHIR_ID = "MedcomCareCommunicationAtchSeg";

    /**
     * Must match the name of the extended Basic type, because the resource is written and read as
     * a Basic.
     */
    public static final String FHIR_NAME = "Basic";
	
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
   
    public static final String FIELD_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
    /**
     * This URL is built from a literal path segment, not from FHIR_ID, although it yields the same
     * prefix.
     */
    public static final String EXTURL_CARECOMMUNICATIONTHREADID = "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/" + FIELD_CARECOMMUNICATIONTHREADID;

    public static final String FIELD_ATTACHMENT = "attachment";
    /**
     * Unlike most URLs here, this one carries no resource-specific segment, so the same URL can
     * appear on other resources that carry a CuraAttachmentDt.
     */
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraAttachment";

    public static final String FIELD_LINKATTACHMENT = "linkAttachment";
    public static final String EXTURL_LINKATTACHMENT = "http://curafhir.dk/x/careCommunicationLinkAttachment";
    
    public static final String FIELD_ATTACHMENTTYPE = "attachmentType";
    public static final String EXTURL_ATTACHMENTTYPE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_ATTACHMENTTYPE;
    
    public static final String FIELD_SENTDATE = "sentDate";
    public static final String EXTURL_SENTDATE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_SENTDATE;
    
    public static final String FIELD_AUTHORPRACTITIONER = "authorPractitioner";
    public static final String EXTURL_AUTHORPRACTITIONER = "http://curafhir.dk/x/" + FIELD_AUTHORPRACTITIONER;
    
    public static final String FIELD_AUTHORPRACTITIONERROLE = "authorPractitionerRole";
    public static final String EXTURL_AUTHORPRACTITIONERROLE = "http://curafhir.dk/x/" + FIELD_AUTHORPRACTITIONERROLE;

    public static final String FIELD_PHONENUMBER = "phoneNumber";
    public static final String EXTURL_PHONENUMBER = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_PHONENUMBER;

    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    /**
     * Each extension is defined in a field. 
     */
    @Child(name = FIELD_CARECOMMUNICATIONTHREADID, min = 1, max = 1, type = StringDt.class )
    @Extension(url = MedcomCareCommunicationAtchSegFHIR.EXTURL_CARECOMMUNICATIONTHREADID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The id of the message thread the attachment is a part of.")
    protected StringDt ourCareCommunicationThreadId;

    /**
     * Optional file attachment; getFieldValuesForSearchParam forwards "attachment.*" search names
     * to this element.
     */
    @Child(name = FIELD_ATTACHMENT, max = 1, min = 0, type = CuraAttachmentDt.class)
    @Extension(url = MedcomCareCommunicationAtchSegFHIR.EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Images and documents attached by the user")
    protected CuraAttachmentDt ourAttachment;

    /**
     * Optional link attachment, searched through the "linkAttachment.*" names.
     */
    @Child(name = FIELD_LINKATTACHMENT, max = 1, min = 0, type = CareCommunicationLinkAttachmentDt.class)
    @Extension(url = MedcomCareCommunicationAtchSegFHIR.EXTURL_LINKATTACHMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Link attached by the user")
    protected CareCommunicationLinkAttachmentDt ourLinkAttachment;
    
    /**
     * The annotation declares CodeDt, while the field is a BoundCodeDt bound to the
     * CareCommunicationAttachmentType value set; BoundCodeDt extends CodeDt, so the declared child
     * type still fits. min = 1 marks it required.
     */
    @Child(name = FIELD_ATTACHMENTTYPE, max = 1, min = 1, type = CodeDt.class)
    @Extension(url = MedcomCareCommunicationAtchSegFHIR.EXTURL_ATTACHMENTTYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Type of attachment")
    protected BoundCodeDt<CareCommunicationAttachmentType> ourAttachmentType;
    
    /**
     * Optional send time; its search value is the string form from getValueAsString.
     */
    @Child(name = FIELD_SENTDATE, max = 1, min = 0, type = DateTimeDt.class)
    @Extension(url = MedcomCareCommunicationAtchSegFHIR.EXTURL_SENTDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date of when the attachment was sent")
    protected DateTimeDt ourSentDate;
    
    /**
     * Optional author; searched through "authorPractitioner.identifier" and
     * "authorPractitioner.name".
     */
    @Child(name = FIELD_AUTHORPRACTITIONER, max = 1, min = 0, type = AuthorPractitionerDt.class)
    @Extension(url = MedcomCareCommunicationAtchSegFHIR.EXTURL_AUTHORPRACTITIONER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The author of the attachment.")
    protected AuthorPractitionerDt ourAuthorPractitioner;
    
    /**
     * Optional author role; searched through "authorPractitionerRole.identifier" and
     * "authorPractitionerRole.code".
     */
    @Child(name = FIELD_AUTHORPRACTITIONERROLE, max = 1, min = 0, type = AuthorPractitionerRoleDt.class)
    @Extension(url = MedcomCareCommunicationAtchSegFHIR.EXTURL_AUTHORPRACTITIONERROLE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The role of the author of the attachment.")
    protected AuthorPractitionerRoleDt ourAuthorPractitionerRole;
    
    /**
     * Optional phone number; its search value is the element's toString output.
     */
    @Child(name = FIELD_PHONENUMBER, max = 1, min = 0, type = CuraContactPointDt.class)
    @Extension(url = MedcomCareCommunicationAtchSegFHIR.EXTURL_PHONENUMBER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Phone number of the author of the message")
    protected CuraContactPointDt ourPhoneNumber;

    /* Hides the inherited Basic children that this resource does not use */
    @Child(name = "author", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * With max = 0 this inherited child is declared as never present, and its accessors at the end
     * of the class throw.
     */
    @Child(name = "created", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;
    
    /**
     * Plain identifier list that replaces Basic's own identifier child (order = -2). It is read
     * from the "identifier" key, not from an extension, and has no size limit.
     */
    @Child(name = FIELD_IDENTIFIER, max = Child.MAX_UNLIMITED, order = -2, type = IdentifierDt.class)
    @Description(shortDefinition = "", value = "Identifiers associated with this Attachment. This includes fhir id's in the original message.")
    protected List<IdentifierDt> ourIdentifier;

    @Child(name = FIELD_CODE, order = -2, min= 1, max = 1, modifier = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", 
    value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "MedcomCareCommunicationAttachment");

    /* This field will be populated with the citizen, refs PatientAware */
    @Child(name = FIELD_SUBJECT, order = -2, min= 1, max = 1, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "", 
    value = "The patient who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;

    /**
     * The resource counts as empty only when both the inherited Basic data and every field
     * declared here are empty; one populated field makes it non-empty.
     */
    @Override
    public boolean isEmpty() {
        // This field list must match the one in getAllPopulatedChildElementsOfType, and a new
        // child field must be added to both, or it is skipped by emptiness checks and element
        // traversal.
        return super.isEmpty() && ElementUtil.isEmpty(ourCareCommunicationThreadId, ourAttachment, ourLinkAttachment, ourAttachmentType, ourSentDate, ourAuthorPractitioner, ourAuthorPractitionerRole, ourPhoneNumber, ourIdentifier, ourCode, ourSubject);
    }

    /**
     * Gathers populated elements of the requested type from the fields of this class only; the
     * inherited Basic children are not passed in.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCareCommunicationThreadId, ourAttachment, ourLinkAttachment, ourAttachmentType, ourSentDate, ourAuthorPractitioner, ourAuthorPractitionerRole, ourPhoneNumber, ourIdentifier, ourCode, ourSubject);
    }

    /**
     * Each _get accessor creates and stores an empty element when the field is null, so it never
     * returns null. Calling a getter therefore attaches an empty element that setting its value
     * later fills in place.
     */
    public StringDt _getCareCommunicationThreadId() {
        if (ourCareCommunicationThreadId == null) {
            ourCareCommunicationThreadId = new StringDt();
        }
        return ourCareCommunicationThreadId;
    }

    /**
     * Each _set accessor stores the given object as is, null included, and returns this so calls
     * can be chained.
     */
    public MedcomCareCommunicationAtchSegFHIR _setCareCommunicationThreadId(StringDt theValue) {
        ourCareCommunicationThreadId = theValue;
        return this;
    }
    
    public CuraAttachmentDt _getAttachment() {
        if (ourAttachment == null) {
            ourAttachment = new CuraAttachmentDt();
        }
        return ourAttachment;
    }

    public MedcomCareCommunicationAtchSegFHIR _setAttachment(CuraAttachmentDt theValue) {
        ourAttachment = theValue;
        return this;
    }
    
    public CareCommunicationLinkAttachmentDt _getLinkAttachment() {
        if (ourLinkAttachment == null) {
            ourLinkAttachment = new CareCommunicationLinkAttachmentDt();
        }
        return ourLinkAttachment;
    }

    public MedcomCareCommunicationAtchSegFHIR _setLinkAttachment(CareCommunicationLinkAttachmentDt theValue) {
        ourLinkAttachment = theValue;
        return this;
    }
    
    /**
     * The lazily created BoundCodeDt carries the CareCommunicationAttachmentType binder, so values
     * set on it later are tied to that value set.
     */
    public BoundCodeDt<CareCommunicationAttachmentType> _getAttachmentType() {
        if (ourAttachmentType == null) {
            ourAttachmentType = new BoundCodeDt<CareCommunicationAttachmentType>(CareCommunicationAttachmentType.VALUESET_BINDER);
        }
        return ourAttachmentType;
    }

    public MedcomCareCommunicationAtchSegFHIR _setAttachmentType(BoundCodeDt<CareCommunicationAttachmentType> theValue) {
        ourAttachmentType = theValue;
        return this;
    }
    
    public DateTimeDt _getSentDate() {
        if (ourSentDate == null) {
            ourSentDate = new DateTimeDt();
        }
        return ourSentDate;
    }

    public MedcomCareCommunicationAtchSegFHIR _setSentDate(DateTimeDt theValue) {
        ourSentDate = theValue;
        return this;
    }
    
    public AuthorPractitionerDt _getAuthorPractitioner() {
        if (ourAuthorPractitioner == null) {
            ourAuthorPractitioner = new AuthorPractitionerDt();
        }
        return ourAuthorPractitioner;
    }

    public MedcomCareCommunicationAtchSegFHIR _setAuthorPractitioner(AuthorPractitionerDt theValue) {
        ourAuthorPractitioner = theValue;
        return this;
    }
    
    public AuthorPractitionerRoleDt _getAuthorPractitionerRole() {
        if (ourAuthorPractitionerRole == null) {
            ourAuthorPractitionerRole = new AuthorPractitionerRoleDt();
        }
        return ourAuthorPractitionerRole;
    }

    public MedcomCareCommunicationAtchSegFHIR _setAuthorPractitionerRole(AuthorPractitionerRoleDt theValue) {
        ourAuthorPractitionerRole = theValue;
        return this;
    }
    
    public CuraContactPointDt _getPhoneNumber() {
        if (ourPhoneNumber == null) {
            ourPhoneNumber = new CuraContactPointDt();
        }
        return ourPhoneNumber;
    }

    public MedcomCareCommunicationAtchSegFHIR _setPhoneNumber(CuraContactPointDt theValue) {
        ourPhoneNumber = theValue;
        return this;
    }
    
    /**
     * Returns the live list, so callers add identifiers to it directly; the inherited
     * addIdentifier methods throw.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<IdentifierDt>();
        }
        return ourIdentifier;
    }

    public MedcomCareCommunicationAtchSegFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }
    
    /**
     * No _setCode exists; the code is changed either through this live element or by
     * setValuesFromMap.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }
    
    /**
     * Reference to the citizen; getPatientReference and setPatientReference both work through this
     * getter.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public MedcomCareCommunicationAtchSegFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Fills the resource from a parsed map. Extensions are expected under "extension" as a
     * MultiValuedMap keyed by extension URL. Each known URL has its collection passed to
     * validateMaxSizeOfList with a limit of 1, and its first value is then converted to the field
     * type. A missing extension map or URL passes null. Each field is reassigned whether or not a
     * value was found.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Lest handle the basics
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // The "contained" entry is passed as is, so a null entry is handed on to
        // createContainedFromObject.
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // Guards every extension lookup below: without an "extension" entry each field receives
        // the conversion of null.
        boolean hasExtension = valueMap.get("extension") != null;

        /*
         * Now the extensions. The algorithm identifies the correct field for an
         * extension.
         */
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_CARECOMMUNICATIONTHREADID)
                : null, MedcomCareCommunicationAtchSegFHIR.EXTURL_CARECOMMUNICATIONTHREADID, 1);
        // The first value is taken only when the URL is a key of the map; with {"extension":
        // {EXTURL_CARECOMMUNICATIONTHREADID: ["t1"]}} the value "t1" is converted to a StringDt,
        // with this resource passed along.
        ourCareCommunicationThreadId = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension
                && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomCareCommunicationAtchSegFHIR.EXTURL_CARECOMMUNICATIONTHREADID)
                        ? ((List<Object>) (((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_CARECOMMUNICATIONTHREADID))).iterator().next()
                        : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_ATTACHMENT)
                : null, MedcomCareCommunicationAtchSegFHIR.EXTURL_ATTACHMENT, 1);
        ourAttachment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension
                && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomCareCommunicationAtchSegFHIR.EXTURL_ATTACHMENT)
                        ? ((List<Object>) (((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_ATTACHMENT))).iterator().next()
                        : null, CuraAttachmentDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_LINKATTACHMENT)
                : null, MedcomCareCommunicationAtchSegFHIR.EXTURL_LINKATTACHMENT, 1);
        ourLinkAttachment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension
                && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomCareCommunicationAtchSegFHIR.EXTURL_LINKATTACHMENT)
                        ? ((List<Object>) (((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_LINKATTACHMENT))).iterator().next()
                        : null, CareCommunicationLinkAttachmentDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_ATTACHMENTTYPE)
                : null, MedcomCareCommunicationAtchSegFHIR.EXTURL_ATTACHMENTTYPE, 1);
        // The attachment type is converted with the value-set binder and gets neither the full map
        // nor this resource, unlike the other extensions.
        ourAttachmentType = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension
                && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomCareCommunicationAtchSegFHIR.EXTURL_ATTACHMENTTYPE)
                        ? ((List<Object>) (((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_ATTACHMENTTYPE))).iterator().next()
                        : null, CareCommunicationAttachmentType.VALUESET_BINDER);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_SENTDATE)
                : null, MedcomCareCommunicationAtchSegFHIR.EXTURL_SENTDATE, 1);
        ourSentDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension
                && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomCareCommunicationAtchSegFHIR.EXTURL_SENTDATE)
                        ? ((List<Object>) (((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_SENTDATE))).iterator().next()
                        : null, DateTimeDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_AUTHORPRACTITIONER)
                : null, MedcomCareCommunicationAtchSegFHIR.EXTURL_AUTHORPRACTITIONER, 1);
        ourAuthorPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension
                && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomCareCommunicationAtchSegFHIR.EXTURL_AUTHORPRACTITIONER)
                        ? ((List<Object>) (((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_AUTHORPRACTITIONER))).iterator().next()
                        : null, AuthorPractitionerDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_AUTHORPRACTITIONERROLE)
                : null, MedcomCareCommunicationAtchSegFHIR.EXTURL_AUTHORPRACTITIONERROLE, 1);
        ourAuthorPractitionerRole = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension
                && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomCareCommunicationAtchSegFHIR.EXTURL_AUTHORPRACTITIONERROLE)
                        ? ((List<Object>) (((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_AUTHORPRACTITIONERROLE))).iterator().next()
                        : null, AuthorPractitionerRoleDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_PHONENUMBER)
                : null, MedcomCareCommunicationAtchSegFHIR.EXTURL_PHONENUMBER, 1);
        ourPhoneNumber = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension
                && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomCareCommunicationAtchSegFHIR.EXTURL_PHONENUMBER)
                        ? ((List<Object>) (((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomCareCommunicationAtchSegFHIR.EXTURL_PHONENUMBER))).iterator().next()
                        : null, CuraContactPointDt.class, this);        
 
        // Identifiers come from the top-level "identifier" key rather than from an extension, and
        // every list entry is converted.
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
        
        // code and subject take either a one-element list or a bare value: a List yields its
        // element 0, anything else is used directly, so {"code": [c]} and {"code": c} both give c.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // The eight known URLs are passed so the remaining extension entries can be handled apart
        // from those already mapped to fields.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CARECOMMUNICATIONTHREADID, EXTURL_ATTACHMENT,EXTURL_LINKATTACHMENT, EXTURL_ATTACHMENTTYPE, EXTURL_SENTDATE, EXTURL_AUTHORPRACTITIONER, EXTURL_AUTHORPRACTITIONERROLE, EXTURL_PHONENUMBER ), valueMap);

    }

    /**
     * Goes through _getSubject, so reading the reference on a resource without a subject leaves an
     * empty ResourceReferenceDt in ourSubject.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Sets the citizen reference on the subject, creating the reference element if it is absent.
     */
    @Override
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Maps a search parameter name to the string values stored for it. Unknown names give an empty
     * list, and absent fields add nothing. Nested names such as "attachment.title" are forwarded
     * to the child element with the prefix removed.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        List<String> result = new ArrayList<String>();
        switch (theSearchParam) {
            case "subject":
            // "patient" is an alias for "subject"; both return the reference value of the subject.
            case "patient":
                if (ourSubject != null) {
                    // The reference value may be null; such an entry is removed by the final
                    // cleanup step.
                    result.add( ourSubject.getReference().getValue());
                }
                break;
                
            case "identifier":
                if (ourIdentifier != null){
                    for (IdentifierDt identifier : ourIdentifier){
                        // Each identifier becomes "system|value"; an identifier with system
                        // "urn:x" and value "42" gives "urn:x|42".
                        result.add(identifier.getSystem()+"|"+identifier.getValue());
                    }
                }
                break;
                
            case "attachment.size":
            case "attachment.title":
            case "attachment.creation":
            case "attachment.url":
            case "attachment.contentType":
                if (ourAttachment != null) {
                    // The prefix "attachment." is 11 characters, so "attachment.title" reaches the
                    // attachment as "title".
                    result.addAll(ourAttachment.getFieldValuesForSearchParam( theSearchParam.substring("attachment.".length())));
                }
                break;
            case "authorPractitioner.identifier":
            case "authorPractitioner.name":
                if (ourAuthorPractitioner != null) {
                    // Same stripping for authorPractitioner: "authorPractitioner.name" is passed
                    // on as "name".
                    result.addAll(ourAuthorPractitioner.getFieldValuesForSearchParam( theSearchParam.substring("authorPractitioner.".length())));
                }
                break;
            case "authorPractitionerRole.identifier":
            case "authorPractitionerRole.code":
                if (ourAuthorPractitionerRole != null) {
                    result.addAll(ourAuthorPractitionerRole.getFieldValuesForSearchParam( theSearchParam.substring("authorPractitionerRole.".length())));
                }
                break;
                
            case "attachmentType":
                if (ourAttachmentType != null) {
                    // Yields the raw code string of the bound code.
                    result.add(ourAttachmentType.getValue());
                }
                break;
            case "careCommunicationThreadId":
                if (ourCareCommunicationThreadId != null) {
                    result.add(ourCareCommunicationThreadId.toString());
                }
                break;
            case "linkAttachment.identifier":
            case "linkAttachment.linkUrl":
            case "linkAttachment.title":
                if (ourLinkAttachment != null) {
                    // "linkAttachment.linkUrl" is passed on as "linkUrl".
                    result.addAll(ourLinkAttachment.getFieldValuesForSearchParam(theSearchParam.substring("linkAttachment.".length())));
                }
                break;
            case "phoneNumber":
                if (ourPhoneNumber != null) {
                    result.add(ourPhoneNumber.toString());
                }
                break;
            case "sentDate":
                if (ourSentDate != null) {
                    result.add(ourSentDate.getValueAsString());
                }
                break;
            case "_id":
                // Adds the id value only when the id is not empty.
                if (!getId().isEmpty()) {
                	result.add(getId().getValue());
            	}
                break;
            case "code":
                if (this.ourCode != null) {
                    for (CodingDt coding : this.ourCode.getCoding())
                    {
                        String codeSystem = coding.getSystem();
                        result.add(codeSystem + "|" + coding.getCode());
                        // When the system is null, the entry "|code" is added as well, beside the
                        // "null|code" from the line above.
                        if (codeSystem == null)
                        {
                            result.add("|" + coding.getCode());
                        }
                    }
                }
            default:
                break;
        }
        // Removes every null, "null" and "" entry, so unset values such as a missing reference
        // value or an empty date string never appear in the result.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }
    /********************************
    * Deprecated methods
    *********************************/

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
        // Each inherited Basic accessor in this block throws UnsupportedOperationException, so
        // callers must use the underscored accessors that work on this class's own fields.
        throw new UnsupportedOperationException("Deprecated method");
    }    
    
    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getCode throws even though a code is always initialised; _getCode reads it instead.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifier access through Basic throws; _getIdentifier and _setIdentifier work on
     * ourIdentifier.
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Subject access through Basic throws; _getSubject, _setSubject and the PatientAware methods
     * work on ourSubject.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a new MedcomCareCommunicationAtchSeg built from this resource.
     */
    @Override
    public MedcomCareCommunicationAtchSeg wrap() {
        return new MedcomCareCommunicationAtchSeg(this);
    }
 
    
    /**
     * Two distinct instances are equal only when they have the same runtime class, this resource
     * has a non-empty id, and the ids are equal. An instance with an empty id equals only itself.
     */
    @Override
    public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o != null && getClass() == o.getClass() && !getId().isEmpty()) {
			MedcomCareCommunicationAtchSegFHIR that = (MedcomCareCommunicationAtchSegFHIR) o;
			return Objects.equals(getId(), that.getId());
		}
		return false;
	}

	/**
	 * Uses only the id, so objects that equals treats as equal, which share an id, get the same
	 * hash.
	 */
	@Override
	public int hashCode() {

		return Objects.hashCode(getId());
	}


}
