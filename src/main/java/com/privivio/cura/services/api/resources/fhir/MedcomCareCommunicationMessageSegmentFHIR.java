/*
 * Models one message segment of a care communication thread as a HAPI FHIR DSTU2 Basic resource.
 * Its identifier, code and subject replace the parent's elements, and its other data travel as
 * extensions. setValuesFromMap loads a generic map in which extensions are grouped by URL in a
 * MultiValuedMap. The underscore accessors then read or lazily create each field,
 * getFieldValuesForSearchParam turns fields into strings for search parameters, and wrap hands the
 * resource to its wrapper type. Base Basic accessors are overridden to throw, so callers go
 * through the underscore methods; equality and hashing rest on the resource id alone.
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
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationMessageSegment;
import com.privivio.cura.services.api.valuesets.CareCommunicationMessageSegmentType;
import com.privivio.cura.services.api.valuesets.CareCommunicationStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Represent a message segment in a CareCommunication
 */
@ResourceDef(
        name = MedcomCareCommunicationMessageSegmentFHIR.FHIR_NAME, 
        id = MedcomCareCommunicationMessageSegmentFHIR.FHIR_ID, 
        profile = MedcomCareCommunicationMessageSegmentFHIR.FHIR_PROFILE)
@Description(value = "Represent a message segment in a CareCommunication")
public class MedcomCareCommunicationMessageSegmentFHIR extends Basic implements CuraFhirResource, PatientAware {

    /**
     * Basic name.
     */
    public static final String FHIR_NAME = "Basic";
    /**
     * Basic id.
     */
    public static final String FHIR_ID = "MedcomCareCommunicationMessageSegment";
    /**
     * Profile url.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomCareCommunicationMessageSegment";

    public static final String EXTURL_TYPE = "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/type";

    public static final String EXTURL_STATUS = "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/status";

    public static final String EXTURL_PHONENUMBER = "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/phoneNumber";

    public static final String EXTURL_AUTHORORGANIZATION = "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/authorOrganization";

    public static final String EXTURL_AUTHORPRACTITIONER = "http://curafhir.dk/x/authorPractitioner";

    public static final String EXTURL_AUTHORPRACTITIONERROLE = "http://curafhir.dk/x/authorPractitionerRole";

    
    public static final String EXTURL_SENT = "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/Sent";
    
    public static final String EXTURL_CONTENT = "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/content";
    // Used as group key in care communication to group all messages/topics together
    public static final String EXTURL_CARECOMMUNICATIONTHREADID = "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/careCommunicationThreadId";
    /*
     * Field values for search
     */
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENT = "Sent";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_AUTHORPRACTITIONER = "authorPractitioner";
    public static final String FIELD_AUTHORPRACTITIONERROLE = "authorPractitionerRole";
    public static final String FIELD_AUTHORORGANIZATION = "authorOrganization";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
    public static final String FIELD_PHONENUMBER = "phoneNumber";
    public static final String FIELD_CONTENT = "content";
    
    @Override
    public boolean isEmpty() {
        // Empty only when the inherited Basic content and every field declared here are empty.
        // Because ourCode starts with a coding, a freshly constructed instance is not empty unless
        // that code is replaced.
        return super.isEmpty() && ElementUtil.isEmpty( ourCareCommunicationThreadId, ourSent, ourContent, ourType, ourStatus, ourPhoneNumber, ourAuthorOrganization, ourAuthorPractitioner, ourAuthorPractitionerRole, ourIdentifier, ourCode, ourSubject );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Lists the same twelve fields as isEmpty, so a new field must be added to both for HAPI's
        // child traversal to see it.
        return ElementUtil.allPopulatedChildElements(theType, ourCareCommunicationThreadId, ourSent, ourContent, ourType, ourStatus, ourPhoneNumber, ourAuthorOrganization, ourAuthorPractitioner, ourAuthorPractitionerRole, ourIdentifier, ourCode, ourSubject);
    }

    /**
     * REPLACE_PARENT makes this list stand in for Basic's own identifier element, which is why the
     * base identifier accessors below throw. At least one entry is required, with no upper bound.
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 1, max = Child.MAX_UNLIMITED, type = IdentifierDt.class)
    @Description(shortDefinition = "", value = "Identifiers related to the message segment, e.g. id's for fhir resources in the original bundle used required when replying to messages.")
    protected List<IdentifierDt> ourIdentifier;
    
    /**
     * Starts with one coding whose code is FHIR_ID, marking this Basic resource as this segment
     * kind. modifier=true flags the element as one that changes the meaning of the resource.
     */
    @Child(name = "code", order = Child.REPLACE_PARENT, min = 1, max = 1, type = CodeableConceptDt.class, modifier = true)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", MedcomCareCommunicationMessageSegmentFHIR.FHIR_ID);
    
    /**
     * The type attribute names the resource kind the reference may point to, while the field
     * itself stores only the reference. getPatientReference and setPatientReference work through
     * it.
     */
    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 1, max = 1, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;
    
    
    @Child(name = "careCommunicationThreadId", min = 1, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "An internal id used to group all CareCommunication messages in a message thread together.")
    @Extension(url = EXTURL_CARECOMMUNICATIONTHREADID, isModifier = false, definedLocally = false)
    protected StringDt ourCareCommunicationThreadId;

    @Child(name = "Sent", min = 1, max = 1, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    @Extension(url = EXTURL_SENT, isModifier = false, definedLocally = false)
    protected DateTimeDt ourSent;

    @Child(name = "content", min = 1, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
    @Extension(url = EXTURL_CONTENT, isModifier = false, definedLocally = false)
    protected StringDt ourContent;

    /**
     * Declared in the model as a plain code but held as a BoundCodeDt, so the value is tied to the
     * CareCommunicationMessageSegmentType binder; status below follows the same pattern with its
     * own binder.
     */
    @Child(name = "type", min = 1, max = 1, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The type of the communication - outgoing/incoming/forwarded.")
    @Extension(url = EXTURL_TYPE, isModifier = false, definedLocally = false)
    protected BoundCodeDt<CareCommunicationMessageSegmentType> ourType;

    @Child(name = "status", min = 1, max = 1, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The status of the communication, A description of the status can be looked up in statusDetails.")
    @Extension(url = EXTURL_STATUS, isModifier = false, definedLocally = false)
    protected BoundCodeDt<CareCommunicationStatus> ourStatus;

    /**
     * Optional (min 0), as is authorOrganization below. The remaining extension fields are
     * required by their cardinality.
     */
    @Child(name = "phoneNumber", min = 0, max = 1, type = CuraContactPointDt.class)
    @Description(shortDefinition = "", value = "Phone number of the author of the message")
    @Extension(url = EXTURL_PHONENUMBER, isModifier = false, definedLocally = false)
    protected CuraContactPointDt ourPhoneNumber;

    /**
     * Holds only a reference; the type attribute limits the target to
     * CuraExternalOrganizationFHIR.
     */
    @Child(name = "authorOrganization", min = 0, max = 1, type = CuraExternalOrganizationFHIR.class)
    @Description(shortDefinition = "", value = "The author of the message's organization")
    @Extension(url = EXTURL_AUTHORORGANIZATION, isModifier = false, definedLocally = false)
    protected ResourceReferenceDt ourAuthorOrganization;

    @Child(name = "authorPractitioner", min = 1, max = 1, type = AuthorPractitionerDt.class)
    @Description(shortDefinition = "", value = "The author of the message.")
    @Extension(url = EXTURL_AUTHORPRACTITIONER, isModifier = false, definedLocally = false)
    protected AuthorPractitionerDt ourAuthorPractitioner;

    @Child(name = "authorPractitionerRole", min = 1, max = 1, type = AuthorPractitionerRoleDt.class)
    @Description(shortDefinition = "", value = "The role of the author of the message.")
    @Extension(url = EXTURL_AUTHORPRACTITIONERROLE, isModifier = false, definedLocally = false)
    protected AuthorPractitionerRoleDt ourAuthorPractitionerRole;

    /**
     * Hides the author element of the base resource.
     */
    @Deprecated
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourAuthor;

    /**
     * Hides the created element of the base resource.
     */
    @Deprecated
    @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourCreated;

    /**
     * @return the ourCareCommunicationThreadId
     */
    public StringDt _getCareCommunicationThreadId() {
        // Creating the element on first read lets callers set its value in place. It also makes
        // the field non-null, so later null checks in getFieldValuesForSearchParam treat it as
        // present, even though an empty element still counts as empty in isEmpty. The other lazy
        // getters behave the same way.
        if (ourCareCommunicationThreadId == null) {
            ourCareCommunicationThreadId = new StringDt();
        }
        return ourCareCommunicationThreadId;
    }

    /**
     * @param ourCareCommunicationThreadId the ourCareCommunicationThreadId to
     * set
     * @return this
     */
    public MedcomCareCommunicationMessageSegmentFHIR _setCareCommunicationThreadId(StringDt ourCareCommunicationThreadId) {
        // Stores the argument as given, null included, and returns this so calls can be chained.
        // The other underscore setters work the same way.
        this.ourCareCommunicationThreadId = ourCareCommunicationThreadId;
        return this;
    }

    /**
     * @return the ourSent
     */
    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    /**
     * @param ourSent the ourSent to set
     * @return this
     */
    public MedcomCareCommunicationMessageSegmentFHIR _setSent(DateTimeDt ourSent) {
        this.ourSent = ourSent;
        return this;
    }

    /**
     * @return the ourContent
     */
    public StringDt _getContent() {
        if (ourContent == null) {
            ourContent = new StringDt();
        }
        return ourContent;
    }

    /**
     * @param ourContent the ourContent to set
     * @return this
     */
    public MedcomCareCommunicationMessageSegmentFHIR _setContent(StringDt ourContent) {
        this.ourContent = ourContent;
        return this;
    }

    /**
     * @return the ourType
     */
    public BoundCodeDt<CareCommunicationMessageSegmentType> _getType() {
        if (ourType == null) {
            // A lazily created bound code carries the value-set binder, so a code set on it later
            // is checked against CareCommunicationMessageSegmentType.
            ourType = new BoundCodeDt<>(CareCommunicationMessageSegmentType.VALUESET_BINDER);
        }
        return ourType;
    }

    /**
     * @param ourType the ourType to set
     * @return this
     */
    public MedcomCareCommunicationMessageSegmentFHIR _setType(BoundCodeDt<CareCommunicationMessageSegmentType> ourType) {
        this.ourType = ourType;
        return this;
    }

    /**
     * @return the ourStatus
     */
    public BoundCodeDt<CareCommunicationStatus> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CareCommunicationStatus.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * @param ourStatus the ourStatus to set
     * @return this
     */
    public MedcomCareCommunicationMessageSegmentFHIR _setStatus(BoundCodeDt<CareCommunicationStatus> ourStatus) {
        this.ourStatus = ourStatus;
        return this;
    }

    /**
     * @return the ourPhoneNumber
     */
    public CuraContactPointDt _getPhoneNumber() {
        if (ourPhoneNumber == null) {
            ourPhoneNumber = new CuraContactPointDt();
        }
        return ourPhoneNumber;
    }

    /**
     * @param ourPhoneNumber the ourPhoneNumber to set
     * @return this
     */
    public MedcomCareCommunicationMessageSegmentFHIR _setPhoneNumber(CuraContactPointDt ourPhoneNumber) {
        this.ourPhoneNumber = ourPhoneNumber;
        return this;
    }

    /**
     * @return the ourAuthorOrganization
     */
    public ResourceReferenceDt _getAuthorOrganization() {
        if (ourAuthorOrganization == null) {
            ourAuthorOrganization = new ResourceReferenceDt();
        }
        return ourAuthorOrganization;
    }

    /**
     * @param ourAuthorOrganization the ourAuthorOrganization to set
     * @return this
     */
    public MedcomCareCommunicationMessageSegmentFHIR _setAuthorOrganization(ResourceReferenceDt ourAuthorOrganization) {
        this.ourAuthorOrganization = ourAuthorOrganization;
        return this;
    }

    /**
     * @return the ourAuthorPractitioner
     */
    public AuthorPractitionerDt _getAuthorPractitioner() {
        if (ourAuthorPractitioner == null) {
            ourAuthorPractitioner = new AuthorPractitionerDt();
        }
        return ourAuthorPractitioner;
    }

    /**
     * @param ourAuthorPractitioner the ourAuthorPractitioner to set
     * @return this
     */
    public MedcomCareCommunicationMessageSegmentFHIR _setAuthorPractitioner(AuthorPractitionerDt ourAuthorPractitioner) {
        this.ourAuthorPractitioner = ourAuthorPractitioner;
        return this;
    }

    /**
     * @return the ourAuthorPractitionerRole
     */
    public AuthorPractitionerRoleDt _getAuthorPractitionerRole() {
        if (ourAuthorPractitionerRole == null) {
            ourAuthorPractitionerRole = new AuthorPractitionerRoleDt();
        }
        return ourAuthorPractitionerRole;
    }

    /**
     * @param ourAuthorPractitionerRole the ourAuthorPractitionerRole to set
     * @return this
     */
    public MedcomCareCommunicationMessageSegmentFHIR _setAuthorPractitionerRole(AuthorPractitionerRoleDt ourAuthorPractitionerRole) {
        this.ourAuthorPractitionerRole = ourAuthorPractitionerRole;
        return this;
    }


    /**
     * @return the ourIdentifier
     */
    public List<IdentifierDt> _getIdentifier() {
        // Returns the live list, so identifiers added through it are stored on this resource.
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /**
     * @param ourIdentifier the identifier to set
     * @return this
     */
    public MedcomCareCommunicationMessageSegmentFHIR _setIdentifier(List<IdentifierDt> ourIdentifier) {
        this.ourIdentifier = ourIdentifier;
        return this;
    }

    /**
     * @return the ourCode
     */
    public CodeableConceptDt _getCode() {
        // Falls back to a code with no coding at all, unlike the field initializer. There is no
        // matching setter; setValuesFromMap is the only place in this class that replaces ourCode.
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * @return the ourSubject
     */
    public ResourceReferenceDt _getSubject() {
        // Both patient-reference methods go through this getter, so even reading the patient
        // reference creates an empty subject when none exists.
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * @param ourSubject the ourSubject to set
     * @return this
     */
    public MedcomCareCommunicationMessageSegmentFHIR _setSubject(ResourceReferenceDt ourSubject) {
        this.ourSubject = ourSubject;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> m) {
        // Rebuilds the resource from a generic map in a fixed order: id and contained resources
        // first, then each extension, then the core identifier, code and subject, and finally any
        // extensions not claimed here.
        this.setId(ValueFromObjectUtil.getIdFromObject(m));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(m.get("contained")));

        // When present, the "extension" entry must be a MultiValuedMap keyed by URL. When it is
        // absent, every extension lookup below hands null to the converters.
        final boolean hasExtensions = m.get("extension") != null;

        // Each extension follows one pattern. The values under its URL go to validateMaxSizeOfList
        // with limit 1, then the first value (taken by iterator after a cast to List) is converted
        // to the field type with this resource as context. For example, two values under
        // EXTURL_SENT reach the size check before either is read. The literal URL here must stay
        // equal to the constant on the next line.
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap) m.get("extension")).get("http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/careCommunicationThreadId") : null), EXTURL_CARECOMMUNICATIONTHREADID, 1);
        this.ourCareCommunicationThreadId = ValueFromObjectUtil.getValueFromObject(m, (hasExtensions && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_CARECOMMUNICATIONTHREADID) ? ((List) ((MultiValuedMap) m.get("extension")).get(EXTURL_CARECOMMUNICATIONTHREADID)).iterator().next() : null), StringDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap) m.get("extension")).get("http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/Sent") : null), EXTURL_SENT, 1);
        this.ourSent = ValueFromObjectUtil.getValueFromObject(m, (hasExtensions && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_SENT) ? ((List) ((MultiValuedMap) m.get("extension")).get(EXTURL_SENT)).iterator().next() : null), DateTimeDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap) m.get("extension")).get("http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/content") : null), EXTURL_CONTENT, 1);
        this.ourContent = ValueFromObjectUtil.getValueFromObject(m, (hasExtensions && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_CONTENT) ? ((List) ((MultiValuedMap) m.get("extension")).get(EXTURL_CONTENT)).iterator().next() : null), StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap) m.get("extension")).get("http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/type") : null), EXTURL_TYPE, 1);
        // Type and status go through getValueFromObjectInBoundCode with their value-set binder
        // instead of a target class, which produces the BoundCodeDt the fields hold.
        this.ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode((hasExtensions && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_TYPE) ? ((List) ((MultiValuedMap) m.get("extension")).get(EXTURL_TYPE)).iterator().next() : null), CareCommunicationMessageSegmentType.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap) m.get("extension")).get("http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/status") : null), EXTURL_STATUS, 1);
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((hasExtensions && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_STATUS) ? ((List) ((MultiValuedMap) m.get("extension")).get(EXTURL_STATUS)).iterator().next() : null), CareCommunicationStatus.VALUESET_BINDER);
        
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap) m.get("extension")).get("http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/phoneNumber") : null), EXTURL_PHONENUMBER, 1);
        this.ourPhoneNumber = ValueFromObjectUtil.getValueFromObject(m, (hasExtensions && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_PHONENUMBER) ? ((List) ((MultiValuedMap) m.get("extension")).get(EXTURL_PHONENUMBER)).iterator().next() : null), CuraContactPointDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap) m.get("extension")).get("http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/authorOrganization") : null), EXTURL_AUTHORORGANIZATION, 1);
        this.ourAuthorOrganization = ValueFromObjectUtil.getValueFromObject(m, (hasExtensions && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_AUTHORORGANIZATION) ? ((List) ((MultiValuedMap) m.get("extension")).get(EXTURL_AUTHORORGANIZATION)).iterator().next() : null), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap) m.get("extension")).get("http://curafhir.dk/x/authorPractitioner") : null), EXTURL_AUTHORPRACTITIONER, 1);
        this.ourAuthorPractitioner = ValueFromObjectUtil.getValueFromObject(m, (hasExtensions && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_AUTHORPRACTITIONER) ? ((List) ((MultiValuedMap) m.get("extension")).get(EXTURL_AUTHORPRACTITIONER)).iterator().next() : null), AuthorPractitionerDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap) m.get("extension")).get("http://curafhir.dk/x/authorPractitionerRole") : null), EXTURL_AUTHORPRACTITIONERROLE, 1);
        this.ourAuthorPractitionerRole = ValueFromObjectUtil.getValueFromObject(m, (hasExtensions && ((MultiValuedMap) m.get("extension")).containsKey(EXTURL_AUTHORPRACTITIONERROLE) ? ((List) ((MultiValuedMap) m.get("extension")).get(EXTURL_AUTHORPRACTITIONERROLE)).iterator().next() : null), AuthorPractitionerRoleDt.class, this);

        // Identifiers come from the core "identifier" entry, not an extension, and are converted
        // as a whole list with no size check, matching max = MAX_UNLIMITED.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(m, m.get("identifier"), IdentifierDt.class, this);
                
        ValueFromObjectUtil.validateMaxSizeOfList(m.get(FIELD_CODE), FIELD_CODE, 1);
        // Code and subject may arrive as a single object or as a list. After the limit-1 check, a
        // list contributes its element 0, and anything else is passed through as is.
        this.ourCode = ValueFromObjectUtil.getValueFromObject(m, m.get(FIELD_CODE) instanceof List ? ((List) m.get(FIELD_CODE)).get(0) : m.get(FIELD_CODE), CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(m.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(m, m.get(FIELD_SUBJECT) instanceof List ? ((List) m.get(FIELD_SUBJECT)).get(0) : m.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // Runs last, after all known fields are set. The list carries the nine extension URLs read
        // above, so a new extension field must be added here as well as in its own read step.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CARECOMMUNICATIONTHREADID, EXTURL_SENT, EXTURL_CONTENT, EXTURL_TYPE, EXTURL_STATUS, EXTURL_PHONENUMBER, EXTURL_AUTHORORGANIZATION, EXTURL_AUTHORPRACTITIONER, EXTURL_AUTHORPRACTITIONERROLE), m);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so asking for the patient on a segment with no subject first
        // creates an empty reference and then returns that reference's id.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt ourSubject) {
        // Creates the subject reference if it is missing, then sets its id.
        this._getSubject().setReference(ourSubject);
    }

    /**
     * Returns the string forms of one field for the given search name; unknown names and unset
     * fields give an empty list. Each case reads the field directly rather than through the lazy
     * getters, so a lookup never creates elements.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        final List<String> list = new ArrayList<>();

        switch (fieldName) {
            case "_id":
                // The id is checked for emptiness first, and its full value is then added as held.
                if (!getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;
            case FIELD_SUBJECT:
            // "subject" and "patient" are aliases for the same reference value.
            case "patient":
                if (ourSubject!=null) {
                    list.add(ourSubject.getReference().getValue());
                }
                break;    
            case FIELD_AUTHORORGANIZATION:
                if (ourAuthorOrganization!=null) {
                    list.add(ourAuthorOrganization.getReference().getValue());
                }
                break;    
            case "identifier":
                if (ourIdentifier!=null) {
                    for (IdentifierDt i : ourIdentifier) {
                        // Each identifier becomes system|value; for example, system s with value
                        // 42 gives "s|42".
                        list.add(i.getSystem() + "|" + i.getValue());
                    }
                }
                break;
            case FIELD_CONTENT:
                if (ourContent!=null) {
                    list.add(ourContent.toString());
                }
                break;
            case FIELD_CARECOMMUNICATIONTHREADID:
                if (ourCareCommunicationThreadId!=null) {
                    list.add(ourCareCommunicationThreadId.toString());
                }
                break;
            case FIELD_CODE:
                if (ourCode!=null) {
                    for (CodingDt c : ourCode.getCoding()) {
                        final String ss = c.getSystem();
                        // Every coding yields system|code, and when the system is null the form
                        // "|code" is added as well. A coding with no system and code A therefore
                        // gives both "null|A" and "|A".
                        list.add(ss + "|" + c.getCode());
                        if (ss==null) list.add("|" + c.getCode()); 
                    }
                }
                break;
            // The dotted name is cut after the prefix and its dot, so "authorPractitioner.name"
            // passes "name" (18 characters plus one skipped) to the nested element's own search
            // method.
            case FIELD_AUTHORPRACTITIONER + ".name":
                //Intentional fall through
            case FIELD_AUTHORPRACTITIONER + ".identifier":
                if (ourAuthorPractitioner!=null) {
                    list.addAll(ourAuthorPractitioner.getFieldValuesForSearchParam(fieldName.substring(FIELD_AUTHORPRACTITIONER.length() + 1)));
                }
                break;
            case FIELD_SENT:
                if (ourSent!=null) {
                    // getValueAsString yields the date-time in its text form, carrying the
                    // precision it was stored with.
                    list.add(ourSent.getValueAsString());
                }
                break;
            case FIELD_TYPE:
                if (ourType!=null) {
                    // The raw code string of the bound code is used, without its system.
                    list.add(ourType.getValue());
                }
                break;
            case FIELD_STATUS:
                if (ourStatus!=null) {
                    list.add(ourStatus.getValue());
                }
                break;    
            case FIELD_PHONENUMBER:
                if (ourPhoneNumber!=null) {
                    list.add(ourPhoneNumber.toString());
                }
                break;    
                
            // Same cut as the practitioner case: "authorPractitionerRole.code" passes "code" (22
            // characters plus one skipped) to the role element.
            case FIELD_AUTHORPRACTITIONERROLE + ".code":
                //Intentional fall through
            case FIELD_AUTHORPRACTITIONERROLE + ".identifier":
                if (ourAuthorPractitionerRole!=null) {
                    list.addAll(ourAuthorPractitionerRole.getFieldValuesForSearchParam(fieldName.substring(FIELD_AUTHORPRACTITIONERROLE.length() + 1)));
                }
                break;
        }

        // Strips null entries, the text "null" and empty strings. For example, a subject reference
        // with no value adds null, which is dropped here, while composite forms such as "null|A"
        // are kept.
        list.removeAll(Arrays.asList(new String[]{null, "null", ""}));
        return list;
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // Basic's code element is replaced by ourCode, which _getCode reads.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        // Author is hidden with max = 0; author data lives in the authorPractitioner and
        // authorPractitionerRole extensions instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public Basic setCreated(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public Basic setIdentifier(List theValue) {
        // Takes a raw List to match the overridden signature; identifiers are set through
        // _setIdentifier.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported, always throws.
     */
    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public MedcomCareCommunicationMessageSegment wrap() {
        // Passes this resource to a new MedcomCareCommunicationMessageSegment on each call.
        return new MedcomCareCommunicationMessageSegment(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // A resource without an id equals only itself, which the identity check above covers. Two
        // distinct segments with no id are never equal, even with identical content.
        if (this.getId().isEmpty()) {
            return false;
        }

        final MedcomCareCommunicationMessageSegmentFHIR that = (MedcomCareCommunicationMessageSegmentFHIR) o;
        // Same class and equal ids are enough; field contents are not compared.
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, consistent with equals. An instance whose id changes after it is
        // placed in a hash-based collection will hash differently there.
        return Objects.hashCode(this.getId());
    }

}
