/*
 * Models an outgoing letter request as a HAPI FHIR DSTU2 CommunicationRequest with a custom
 * profile, letter-specific extensions and core elements redeclared as fields of this class. Values
 * arrive through setValuesFromMap, which reads an object map whose "extension" entry is a
 * multi-valued map keyed by extension URL, and fills every field. The fields are then read back
 * through lazy underscore accessors and through getFieldValuesForSearchParam, which turns them
 * into search strings. The inherited CommunicationRequest accessors are overridden to throw, so
 * all access goes through the underscore methods. The nested _Payload block holds the single
 * attachment sent as content.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.CommunicationRequest;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.valuesets.CommunicationRequestDestinationValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationRequestResponseTypeValueSet;
import com.privivio.cura.services.api.valuesets.Doc2MailDistributionChannel;
import com.privivio.cura.services.api.valuesets.Doc2MailMailPriority;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name, id and profile are the three constants declared just below, so changing a
 * constant also changes how HAPI registers and serializes this resource type.
 */
@ResourceDef(name = CuraDTLetterCommunicationRequestFHIR.FHIR_NAME, id = CuraDTLetterCommunicationRequestFHIR.FHIR_ID, profile = CuraDTLetterCommunicationRequestFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "An outgoing Dynamic Template letter")
public class CuraDTLetterCommunicationRequestFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {

    /**
     * Reuses the base resource type name, so instances serialize as ordinary CommunicationRequest
     * resources and only the profile tells them apart.
     */
    public static final String FHIR_NAME = "CommunicationRequest";
    public static final String FHIR_ID = "CuraDTLetterCommunicationRequest";
    /**
     * Built from FHIR_ID by concatenation, so renaming FHIR_ID also changes the profile URL.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * These names do two jobs: setValuesFromMap uses them as keys into the object map for core
     * elements, and getFieldValuesForSearchParam switches on them as search parameter names.
     * Renaming one changes both the input key and the search parameter.
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_DOCUMENTTYPE = "documentType";
    public static final String FIELD_DOCUMENTPAYLOAD = "documentPayload";
    public static final String FIELD_LETTERATTACHMENT = "letterAttachment";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_LETTERNAME = "letterName";
    public static final String FIELD_SUBJECTTITLE = "subjectTitle";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_MEDIUM = "medium";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_DESTINATION = "destination";
    public static final String FIELD_RESPONSETYPE = "responseType";
    public static final String FIELD_RESPONSESUBJECT = "responseSubject";
    public static final String FIELD_RESPONSEADDRESS = "responseAddress";
    public static final String FIELD_ADDRETURNADDRESS = "addReturnAddress";
    public static final String FIELD_UNITSENDER = "unitSender";
    public static final String FIELD_UNITRECEIVER = "unitReceiver";
    public static final String FIELD_MAILPRIORITY = "mailPriority";
    public static final String FIELD_DISTRIBUTIONCHANNEL = "distributionChannel";
    public static final String FIELD_LETTERCONTEXT = "letterContext";
    public static final String FIELD_UNFINISHED = "unfinished";

    public static final String EXTURL_DESTINATION = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/destination";
    public static final String EXTURL_RESPONSETYPE = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseType";
    public static final String EXTURL_RESPONSEADDRESS = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseAddress";
    public static final String EXTURL_RESPONSESUBJECT = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseSubject";
    /**
     * Unlike most of the URLs here, this one is not nested under the resource's own path segment;
     * the unfinished URL below is built the same way.
     */
    public static final String EXTURL_ADDRETURNADDRESS = "http://curafhir.dk/x/addReturnAddress";
    public static final String EXTURL_LETTERCONTEXT = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterContext";
    public static final String EXTURL_UNITSENDER = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitSender";
    public static final String EXTURL_UNITRECEIVER = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitReceiver";
    public static final String EXTURL_MAILPRIORITY = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/mailPriority";
    public static final String EXTURL_DISTRIBUTIONCHANNEL = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/distributionChannel";
    public static final String EXTURL_DOCUMENTTYPE = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentType";
    public static final String EXTURL_LETTERATTACHMENT = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterAttachment";
    public static final String EXTURL_DOCUMENTPAYLOAD = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentPayload";
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/statusDetails";
    public static final String EXTURL_LETTERNAME = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterName";
    public static final String EXTURL_SUBJECTTITLE = "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/subjectTitle";
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";

    /**
     * Empty only when the inherited elements are empty and every redeclared field is empty as
     * well. ElementUtil treats a null field and a lazily created but unfilled element alike, so
     * calling a getter such as _getLetterName() on a new instance leaves it empty. A new field
     * must be added both here and to getAllPopulatedChildElementsOfType, or it is ignored by one
     * of these checks.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourDocumentPayload, ourLetterName, ourSubjectTitle, ourStatusDetails, ourUnfinished,
                ourDestination, ourResponseType, ourResponseAddress, ourResponseSubject, ourAddReturnAddress, ourLetterContext,
                ourUnitSender, ourMailPriority, ourDistributionChannel, ourDocumentType, ourLetterAttachment,
                ourUnitReceiver, ourIdentifier, ourCategory, ourSender, ourRecipient, ourPayload, ourMedium, ourRequester, ourStatus, ourReason, ourRequestedOn, ourSubject);
    }

    /**
     * Collects populated child elements of the requested type from the same field list as isEmpty,
     * in the same order; unlike isEmpty it does not consult the superclass, so children of the
     * inherited elements are not included.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDocumentPayload, ourLetterName, ourSubjectTitle, ourStatusDetails, ourUnfinished,
                ourDestination, ourResponseType, ourResponseAddress, ourResponseSubject, ourAddReturnAddress, ourLetterContext,
                ourUnitSender, ourMailPriority, ourDistributionChannel, ourDocumentType, ourLetterAttachment,
                ourUnitReceiver, ourIdentifier, ourCategory, ourSender, ourRecipient, ourPayload, ourMedium, ourRequester, ourStatus, ourReason, ourRequestedOn, ourSubject);
    }

    @Child(name = "documentPayload", min = 0, max = 1, type = AttachmentDt.class)
    @Description(formalDefinition = "", shortDefinition = "", value = "The actual letter resource. Pdf is required for the doc2mail integration and the web UI, but there's no validation of the format.")
    @Extension(url = EXTURL_DOCUMENTPAYLOAD, definedLocally = false, isModifier = false)
    protected AttachmentDt ourDocumentPayload;

    /**
     * Lazy getter: on first call it stores a new empty AttachmentDt, so later calls return the
     * same instance and changes to it land in the resource. Every underscore getter in this class
     * follows this pattern, which means a getter call makes the field non-null even when nothing
     * is set.
     */
    public AttachmentDt _getDocumentPayload() {
        if (ourDocumentPayload == null) {
            ourDocumentPayload = new AttachmentDt();
        }
        return ourDocumentPayload;
    }

    /**
     * Setters assign the given reference directly and return this for chaining. Passing null
     * clears the field, and the next getter call then recreates an empty element.
     */
    public CuraDTLetterCommunicationRequestFHIR _setDocumentPayload(AttachmentDt attachment) {
        ourDocumentPayload = attachment;
        return this;
    }

    /**
     * Single-valued string extension; setValuesFromMap reads it from the extension map under the
     * letter-name URL.
     */
    @Child(name = "letterName", min = 0, max = 1, type = StringDt.class)
    @Description(formalDefinition = "", shortDefinition = "", value = "The name of the letter. Unlike Cura letters, the name of the letter has to be provided instead of being taken from the template")
    @Extension(url = EXTURL_LETTERNAME, definedLocally = false, isModifier = false)
    protected StringDt ourLetterName;

    public StringDt _getLetterName() {
        if (ourLetterName == null) {
            ourLetterName = new StringDt();
        }
        return this.ourLetterName;
    }

    public CuraDTLetterCommunicationRequestFHIR _setLetterName(StringDt theValue) {
        this.ourLetterName = theValue;
        return this;
    }

    @Child(name = "subjectTitle", min = 0, max = 1, type = StringDt.class)
    @Description(formalDefinition = "", shortDefinition = "", value = "The subject of the letter")
    @Extension(url = EXTURL_SUBJECTTITLE, definedLocally = false, isModifier = false)
    protected StringDt ourSubjectTitle;

    public StringDt _getSubjectTitle() {
        if (ourSubjectTitle == null) {
            ourSubjectTitle = new StringDt();
        }
        return this.ourSubjectTitle;
    }

    public CuraDTLetterCommunicationRequestFHIR _setSubjectTitle(StringDt theValue) {
        this.ourSubjectTitle = theValue;
        return this;
    }

    /**
     * Single-valued string extension, read from the extension map like the other string extensions
     * and returned by search through toString().
     */
    @Child(name = "statusDetails", min = 0, max = 1, type = StringDt.class)
    @Description(formalDefinition = "", shortDefinition = "", value = "Used when sending the letter. Contains information about the status of the letter, which is fetched from the doc2mail webservice")
    @Extension(url = EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
    protected StringDt ourStatusDetails;

    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return this.ourStatusDetails;
    }

    public CuraDTLetterCommunicationRequestFHIR _setStatusDetails(StringDt theValue) {
        this.ourStatusDetails = theValue;
        return this;
    }

    /**
     * Held as a composite element; the search parameters "unfinished.practitioner" and
     * "unfinished.date" are delegated to it after the prefix is removed.
     */
    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_UNFINISHED, min = 0, max = 1, type = {CuraUnfinishedDt.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "If this resource is pinned, this field contains a reference to the practitioner who pinned it")
    @Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
    protected CuraUnfinishedDt ourUnfinished;

    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return this.ourUnfinished;
    }

    public CuraDTLetterCommunicationRequestFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        this.ourUnfinished = theValue;
        return this;
    }

    /**
     * Declared as CodeDt for the model but stored as a BoundCodeDt, so the string code is tied to
     * the destination value set through its binder.
     */
    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_DESTINATION, min = 0, max = 1, type = {CodeDt.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "Information about where the doc2mail integration should send it, i.e. printed or electronically etc.")
    @Extension(url = EXTURL_DESTINATION, definedLocally = false, isModifier = false)
    protected BoundCodeDt<CommunicationRequestDestinationValueSet> ourDestination;

    /**
     * Creates the bound code with the value set binder, so an empty instance can still convert its
     * code to and from the enum of that value set.
     */
    public BoundCodeDt<CommunicationRequestDestinationValueSet> _getDestination() {
        if (ourDestination == null) {
            ourDestination = new BoundCodeDt<>(CommunicationRequestDestinationValueSet.VALUESET_BINDER);
        }
        return this.ourDestination;
    }

    public CuraDTLetterCommunicationRequestFHIR _setDestination(BoundCodeDt<CommunicationRequestDestinationValueSet> theValue) {
        this.ourDestination = theValue;
        return this;
    }

    // DKAL specific fields
    @Child(name = "responseType", min = 0, max = 1, type = CodeDt.class)
    @Description(formalDefinition = "", shortDefinition = "", value = "Deprecated - Don't use this field. Describes what kind of response we expect from the recipient")
    @Extension(url = EXTURL_RESPONSETYPE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<CommunicationRequestResponseTypeValueSet> ourResponseType;

    /**
     * Same lazy pattern as the destination code, bound to the response type value set instead.
     */
    public BoundCodeDt<CommunicationRequestResponseTypeValueSet> _getResponseType() {
        if (ourResponseType == null) {
            ourResponseType = new BoundCodeDt<>(CommunicationRequestResponseTypeValueSet.VALUESET_BINDER);
        }
        return this.ourResponseType;
    }

    public CuraDTLetterCommunicationRequestFHIR _setResponseType(BoundCodeDt<CommunicationRequestResponseTypeValueSet> theValue) {
        this.ourResponseType = theValue;
        return this;
    }

    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_RESPONSEADDRESS, min = 0, max = 1, type = {StringDt.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "Specifies which DKAL response mailbox to use")
    @Extension(url = EXTURL_RESPONSEADDRESS, definedLocally = false, isModifier = false)
    protected StringDt ourResponseAddress;

    /**
     * Single-valued string extension; read from the extension map and searchable by its field
     * name.
     */
    public StringDt _getResponseAddress() {
        if (ourResponseAddress == null) {
            ourResponseAddress = new StringDt();
        }
        return this.ourResponseAddress;
    }

    public CuraDTLetterCommunicationRequestFHIR _setResponseAddress(StringDt theValue) {
        this.ourResponseAddress = theValue;
        return this;
    }

    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_RESPONSESUBJECT, min = 0, max = 1, type = {StringDt.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "Indicates which DKAL answer topic to use")
    @Extension(url = EXTURL_RESPONSESUBJECT, definedLocally = false, isModifier = false)
    protected StringDt ourResponseSubject;

    public StringDt _getResponseSubject() {
        if (ourResponseSubject == null) {
            ourResponseSubject = new StringDt();
        }
        return this.ourResponseSubject;
    }

    public CuraDTLetterCommunicationRequestFHIR _setResponseSubject(StringDt theValue) {
        this.ourResponseSubject = theValue;
        return this;
    }

    /**
     * Boolean extension; search returns its value as text through getValueAsString, so an unset
     * flag yields null and is dropped from the results.
     */
    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_ADDRETURNADDRESS, min = 0, max = 1, type = BooleanDt.class)
    @Description(shortDefinition = "", value = "Specifies whether to add the configured return address to document.")
    @Extension(url = EXTURL_ADDRETURNADDRESS, definedLocally = false, isModifier = false)
    protected BooleanDt ourAddReturnAddress;

    /**
     * Returns an empty BooleanDt when unset, whose value is null rather than false, so callers
     * have to test for null before unboxing.
     */
    public BooleanDt _getAddReturnAddress() {
        if (ourAddReturnAddress == null) {
            ourAddReturnAddress = new BooleanDt();
        }
        return this.ourAddReturnAddress;
    }

    public CuraDTLetterCommunicationRequestFHIR _setAddReturnAddress(BooleanDt theValue) {
        this.ourAddReturnAddress = theValue;
        return this;
    }

    /**
     * A reference to context in which the letter was sent
     */
    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_LETTERCONTEXT, min = 0, max = Child.MAX_UNLIMITED, type = {
            CuraAppointmentFHIR.class, CuraHousingStayFHIR.class, CuraRequestDecisionFHIR.class, CuraCaseFHIR.class, CuraGrantedProcedureRequestFHIR.class,
            CuraRequestOrderFHIR.class
    })
    @Description(formalDefinition = "", shortDefinition = "", value = "A reference to context in which this letter was sent")
    @Extension(url = EXTURL_LETTERCONTEXT, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourLetterContext;

    /**
     * Returns the live list, so callers add references to it directly; the list is created once
     * and then reused.
     */
    public List<ResourceReferenceDt> _getLetterContext() {
        if (ourLetterContext == null) {
            ourLetterContext = new ArrayList<>();
        }
        return ourLetterContext;
    }

    /**
     * Replaces the whole list by reference; later changes to the passed list show up in the
     * resource.
     */
    public CuraDTLetterCommunicationRequestFHIR _setLetterContext(List<ResourceReferenceDt> theValue) {
        this.ourLetterContext = theValue;
        return this;
    }

    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_UNITSENDER, min = 0, max = 1, type = {StringDt.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "Sender from unit certificates configuration.")
    @Extension(url = EXTURL_UNITSENDER, definedLocally = false, isModifier = false)
    protected StringDt ourUnitSender;

    /**
     * Single-valued string extension, read from the extension map under the unit sender URL.
     */
    public StringDt _getUnitSender() {
        if (ourUnitSender == null) {
            ourUnitSender = new StringDt();
        }
        return this.ourUnitSender;
    }

    public CuraDTLetterCommunicationRequestFHIR _setUnitSender(StringDt theValue) {
        this.ourUnitSender = theValue;
        return this;
    }

    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_MAILPRIORITY, min = 0, max = 1, type = {CodeDt.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "A = Prioritaire, B= Economique.")
    @Extension(url = EXTURL_MAILPRIORITY, definedLocally = false, isModifier = false)
    protected BoundCodeDt<Doc2MailMailPriority> ourMailPriority;

    /**
     * Bound to the mail priority value set; the search value is the raw code string taken from
     * getValue().
     */
    public BoundCodeDt<Doc2MailMailPriority> _getMailPriority() {
        if (ourMailPriority == null) {
            ourMailPriority = new BoundCodeDt<>(Doc2MailMailPriority.VALUESET_BINDER);
        }
        return this.ourMailPriority;
    }

    public CuraDTLetterCommunicationRequestFHIR _setMailPriority(BoundCodeDt<Doc2MailMailPriority> theValue) {
        this.ourMailPriority = theValue;
        return this;
    }

    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_DISTRIBUTIONCHANNEL, min = 0, max = 1, type = {CodeDt.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "KMDPRINT, EBOKS, EBOKSKMDPRINT.")
    @Extension(url = EXTURL_DISTRIBUTIONCHANNEL, definedLocally = false, isModifier = false)
    protected BoundCodeDt<Doc2MailDistributionChannel> ourDistributionChannel;

    /**
     * Bound to the distribution channel value set, created lazily like the other bound codes.
     */
    public BoundCodeDt<Doc2MailDistributionChannel> _getDistributionChannel() {
        if (ourDistributionChannel == null) {
            ourDistributionChannel = new BoundCodeDt<>(Doc2MailDistributionChannel.VALUESET_BINDER);
        }
        return this.ourDistributionChannel;
    }

    public CuraDTLetterCommunicationRequestFHIR _setDistributionChannel(BoundCodeDt<Doc2MailDistributionChannel> theValue) {
        this.ourDistributionChannel = theValue;
        return this;
    }

    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_DOCUMENTTYPE, min = 0, max = 1, type = {StringDt.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "Navnet på den dokumenttype, som skal benyttes ved udskriften. Bemærk det skal matche en foruddefineret dokumenttype i Doc2Mail.")
    @Extension(url = EXTURL_DOCUMENTTYPE, definedLocally = false, isModifier = false)
    protected StringDt ourDocumentType;

    /**
     * Single-valued string extension, returned by search through toString() like the other string
     * fields.
     */
    public StringDt _getDocumentType() {
        if (ourDocumentType == null) {
            ourDocumentType = new StringDt();
        }
        return this.ourDocumentType;
    }

    public CuraDTLetterCommunicationRequestFHIR _setDocumentType(StringDt theValue) {
        this.ourDocumentType = theValue;
        return this;
    }

    /**
     * Multi-valued extension: setValuesFromMap passes the whole collection found under its URL,
     * with no size check.
     */
    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_LETTERATTACHMENT, min = 0, max = Child.MAX_UNLIMITED, type = AttachmentDt.class)
    @Description(formalDefinition = "", shortDefinition = "", value = "Letter attachment.")
    @Extension(url = EXTURL_LETTERATTACHMENT, definedLocally = false, isModifier = false)
    protected List<AttachmentDt> ourLetterAttachment;

    public List<AttachmentDt> _getLetterAttachment() {
        if (ourLetterAttachment == null) {
            ourLetterAttachment = new ArrayList<>();
        }
        return ourLetterAttachment;
    }

    public CuraDTLetterCommunicationRequestFHIR _setLetterAttachment(List<AttachmentDt> theValue) {
        this.ourLetterAttachment = theValue;
        return this;
    }

    /**
     * Reference limited to the organization resource type; search returns the reference value, not
     * the referenced resource.
     */
    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_UNITRECEIVER, min = 0, max = 1, type = {CuraOrganizationFHIR.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "Cura organization responsible for receiving the communication response")
    @Extension(url = EXTURL_UNITRECEIVER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourUnitReceiver;

    public ResourceReferenceDt _getUnitReceiver() {
        if (ourUnitReceiver == null) {
            ourUnitReceiver = new ResourceReferenceDt();
        }
        return this.ourUnitReceiver;
    }

    public CuraDTLetterCommunicationRequestFHIR _setUnitReceiver(ResourceReferenceDt theValue) {
        this.ourUnitReceiver = theValue;
        return this;
    }

    /**
     * Order -2 is HAPI's REPLACE_PARENT value, so this field takes the place of the inherited
     * identifier child instead of adding a second one; the same holds for every core field below
     * with that order.
     */
    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_IDENTIFIER, min = 0, order = -2, max = Child.MAX_UNLIMITED, type = {
            IdentifierDt.class
    })
    @Description(formalDefinition = "", shortDefinition = "", value = "A unique ID of this request for reference purposes. It must be provided if user wants it returned as part of any output, "
            + "otherwise it will be autogenerated, if needed, by CDS system. Does not need to be the actual ID of the source system.")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Returns the live list of identifiers; search turns each entry into "system|value".
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return this.ourIdentifier;
    }

    public CuraDTLetterCommunicationRequestFHIR _setIdentifier(List<IdentifierDt> theValue) {
        this.ourIdentifier = theValue;
        return this;
    }

    /**
     * Narrowed to one category, unlike the list in the base definition; setValuesFromMap accepts
     * either a single value or a one-element list.
     */
    @Child(name = "category", min = 0, max = 1, order = -2, type = {CodeableConceptDt.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "The type of message to be sent such as alert, notification, reminder, instruction, etc.")
    protected CodeableConceptDt ourCategory;

    public CodeableConceptDt _getCategory() {
        if (this.ourCategory == null) {
            this.ourCategory = new CodeableConceptDt();
        }
        return this.ourCategory;
    }

    public CuraDTLetterCommunicationRequestFHIR _setCategory(CodeableConceptDt theValue) {
        this.ourCategory = theValue;
        return this;
    }

    // Base elements that are not allowed in this profile
    @Child(name = "encounter", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourEncounter;

    /**
     * A maximum of zero declares that the element may hold no value in this profile; the field is
     * never read or written here.
     */
    @Child(name = "priority", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourPriority;

    @Child(name = "scheduled", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourScheduled;

    /**
     * Sender reference limited to an organization or a practitioner resource type, and narrowed to
     * a single value.
     */
    @Child(name = "sender", min = 0, order = -2, max = 1, type = {CuraOrganizationFHIR.class, CuraPractitionerFHIR.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which is to be the source of the communication")
    protected ResourceReferenceDt ourSender;

    public ResourceReferenceDt _getSender() {
        if (this.ourSender == null) {
            this.ourSender = new ResourceReferenceDt();
        }
        return this.ourSender;
    }

    public CuraDTLetterCommunicationRequestFHIR _setSender(ResourceReferenceDt theValue) {
        this.ourSender = theValue;
        return this;
    }

    /**
     * Recipient references, limited to the resource types listed in the annotation; any number may
     * be present.
     */
    @Child(name = "recipient", min = 0, order = -2, max = Child.MAX_UNLIMITED, type = {CuraExternalOrganizationFHIR.class, CuraPractitionerFHIR.class, CuraCitizenFHIR.class, CuraRelatedPersonFHIR.class, GuardianFHIR.class, PartRepresentativeFHIR.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which is the intended target of the communication")
    protected List<ResourceReferenceDt> ourRecipient;

    public List<ResourceReferenceDt> _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ArrayList<>();
        }
        return this.ourRecipient;
    }

    public CuraDTLetterCommunicationRequestFHIR _setRecipient(List<ResourceReferenceDt> theValue) {
        this.ourRecipient = theValue;
        return this;
    }

    /**
     * Declared with minimum one, so the profile requires a payload; its type is the nested
     * _Payload block rather than the inherited Payload.
     */
    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_PAYLOAD, min = 1, order = -2, max = 1, type = {_Payload.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "Text, attachment(s), or resource(s) to be communicated to the recipient")
    protected _Payload ourPayload;

    /**
     * Creates an empty _Payload on first call; its content attachment is in turn created only when
     * _getContent() is called.
     */
    public _Payload _getPayload() {
        if (this.ourPayload == null) {
            this.ourPayload = new _Payload();
        }
        return this.ourPayload;
    }

    public CuraDTLetterCommunicationRequestFHIR _setPayload(_Payload theValue) {
        this.ourPayload = theValue;
        return this;
    }

    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_MEDIUM, min = 0, order = -2, max = Child.MAX_UNLIMITED, type = {CodeableConceptDt.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "A channel that was used for this communication (e.g. email, fax).")
    protected List<CodeableConceptDt> ourMedium;

    /**
     * Live list of medium concepts; search emits every coding of every concept.
     */
    public List<CodeableConceptDt> _getMedium() {
        if (ourMedium == null) {
            ourMedium = new ArrayList<>();
        }
        return this.ourMedium;
    }

    public CuraDTLetterCommunicationRequestFHIR _setMedium(List<CodeableConceptDt> theValue) {
        this.ourMedium = theValue;
        return this;
    }

    /**
     * Required by the profile (minimum one) and limited to a practitioner reference.
     */
    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_REQUESTER, min = 1, order = -2, max = 1, type = {CuraPractitionerFHIR.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "The responsible person who authorizes this order, e.g. physician. This may be different than the author of the order statement, e.g. clerk, who may have entered the statement into the order entry application.")
    protected ResourceReferenceDt ourRequester;

    public ResourceReferenceDt _getRequester() {
        if (ourRequester == null) {
            ourRequester = new ResourceReferenceDt();
        }
        return this.ourRequester;
    }

    public CuraDTLetterCommunicationRequestFHIR _setRequester(ResourceReferenceDt theValue) {
        this.ourRequester = theValue;
        return this;
    }

    @Child(name = "status", min = 0, type = {
            CodeDt.class}, order = -2, max = 1, modifier = true)
    @Description(shortDefinition = "", formalDefinition = "", value = "The status of the proposal or order.")
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;

    /**
     * Bound to the standard CommunicationRequest status value set through its binder, so the enum
     * constants can be used with the returned code.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }
        return this.ourStatus;
    }

    public CuraDTLetterCommunicationRequestFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    @Child(name = "reason", min = 0, order = -2, max = Child.MAX_UNLIMITED, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", formalDefinition = "", value = "The reason or justification for the communication request.")
    protected List<CodeableConceptDt> ourReason;

    /**
     * Live list of reasons; search handles it the same way as medium.
     */
    public List<CodeableConceptDt> _getReason() {
        if (ourReason == null) {
            ourReason = new ArrayList<>();
        }
        return this.ourReason;
    }

    public CuraDTLetterCommunicationRequestFHIR _setReason(List<CodeableConceptDt> theValue) {
        this.ourReason = theValue;
        return this;
    }

    /**
     * Required by the profile; search returns the value formatted by getValueAsString, so it keeps
     * the precision it was stored with.
     */
    @Child(name = "requestedOn", min = 1, order = -2, max = 1, type = {DateTimeDt.class})
    @Description(shortDefinition = "", formalDefinition = "", value = "The time when the request was made.")
    protected DateTimeDt ourRequestedOn;

    public DateTimeDt _getRequestedOn() {
        if (ourRequestedOn == null) {
            ourRequestedOn = new DateTimeDt();
        }
        return this.ourRequestedOn;
    }

    public CuraDTLetterCommunicationRequestFHIR _setRequestedOn(DateTimeDt theValue) {
        this.ourRequestedOn = theValue;
        return this;
    }

    /**
     * The subject reference also backs getPatientReference and setPatientReference and the
     * "subject" and "patient" search parameters.
     */
    @Child(name = CuraDTLetterCommunicationRequestFHIR.FIELD_SUBJECT, min = 1, order = -2, max = 1, type = {CuraCitizenFHIR.class})
    @Description(formalDefinition = "", shortDefinition = "", value = "The patient who is the focus of this communication request.")
    protected ResourceReferenceDt ourSubject;

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return this.ourSubject;
    }

    public CuraDTLetterCommunicationRequestFHIR _setSubject(ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    /**
     * Reads extension values from the multi-valued map under "extension" and core elements from
     * top-level keys of the same map. Every field is assigned on each call, so this replaces
     * earlier state rather than merging with it. Single-valued entries are size-checked against
     * one before only the first value is taken; the letter context and letter attachment lists are
     * passed on whole. Unknown extensions are handled last, once all known URLs have been
     * consumed.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(Map<String, Object> objectMap) {
        // The id and contained resources are set before any field so that the utility methods,
        // which receive this resource as the parent, can see them while the fields are built.
        this.setId(ValueFromObjectUtil.getIdFromObject(objectMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(objectMap.get("contained")));

        // The extension entry is cast unchecked to a MultiValuedMap; when the entry is missing,
        // extension is null and every extension lookup below passes null instead.
        MultiValuedMap<String, Object> extension = objectMap.get("extension") != null
                ? (MultiValuedMap<String, Object>) objectMap.get("extension")
                : null;

        // Extensions
        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_DOCUMENTPAYLOAD) : null, EXTURL_DOCUMENTPAYLOAD, 1);
        // When the URL is present, only the first value from the collection is used; the size
        // check just above runs first, so a second value is checked before anything is assigned.
        this.ourDocumentPayload = ValueFromObjectUtil.getValueFromObject(objectMap, extension != null && extension.containsKey(EXTURL_DOCUMENTPAYLOAD)
                ? extension.get(EXTURL_DOCUMENTPAYLOAD).iterator().next()
                : null, AttachmentDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_LETTERNAME) : null, EXTURL_LETTERNAME, 1);
        this.ourLetterName = ValueFromObjectUtil.getValueFromObject(objectMap, extension != null && extension.containsKey(EXTURL_LETTERNAME)
                ? extension.get(EXTURL_LETTERNAME).iterator().next()
                : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_SUBJECTTITLE) : null, EXTURL_SUBJECTTITLE, 1);
        this.ourSubjectTitle = ValueFromObjectUtil.getValueFromObject(objectMap, extension != null && extension.containsKey(EXTURL_SUBJECTTITLE)
                ? extension.get(EXTURL_SUBJECTTITLE).iterator().next()
                : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_STATUSDETAILS) : null, EXTURL_STATUSDETAILS, 1);
        this.ourStatusDetails = ValueFromObjectUtil.getValueFromObject(objectMap, extension != null && extension.containsKey(EXTURL_STATUSDETAILS)
                ? extension.get(EXTURL_STATUSDETAILS).iterator().next()
                : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
        this.ourUnfinished = ValueFromObjectUtil.getValueFromObject(objectMap, extension != null && extension.containsKey(EXTURL_UNFINISHED)
                ? extension.get(EXTURL_UNFINISHED).iterator().next()
                : null, CuraUnfinishedDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_DESTINATION) : null, EXTURL_DESTINATION, 1);
        // Coded extensions go through getValueFromObjectInBoundCode with the value set binder
        // instead of getValueFromObject, so the result is a BoundCodeDt.
        this.ourDestination = ValueFromObjectUtil.getValueFromObjectInBoundCode(extension != null && extension.containsKey(EXTURL_DESTINATION)
                ? extension.get(EXTURL_DESTINATION).iterator().next()
                : null, CommunicationRequestDestinationValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_RESPONSETYPE) : null, EXTURL_RESPONSETYPE, 1);
        this.ourResponseType = ValueFromObjectUtil.getValueFromObjectInBoundCode(extension != null && extension.containsKey(EXTURL_RESPONSETYPE)
                ? extension.get(EXTURL_RESPONSETYPE).iterator().next()
                : null, CommunicationRequestResponseTypeValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_RESPONSEADDRESS) : null, EXTURL_RESPONSEADDRESS, 1);
        this.ourResponseAddress = ValueFromObjectUtil.getValueFromObject(objectMap, extension != null && extension.containsKey(EXTURL_RESPONSEADDRESS)
                ? extension.get(EXTURL_RESPONSEADDRESS).iterator().next()
                : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_RESPONSESUBJECT) : null, EXTURL_RESPONSESUBJECT, 1);
        this.ourResponseSubject = ValueFromObjectUtil.getValueFromObject(objectMap, extension != null && extension.containsKey(EXTURL_RESPONSESUBJECT)
                ? extension.get(EXTURL_RESPONSESUBJECT).iterator().next()
                : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_ADDRETURNADDRESS) : null, EXTURL_ADDRETURNADDRESS, 1);
        this.ourAddReturnAddress = ValueFromObjectUtil.getValueFromObject(objectMap, extension != null && extension.containsKey(EXTURL_ADDRETURNADDRESS)
                ? extension.get(EXTURL_ADDRETURNADDRESS).iterator().next()
                : null, BooleanDt.class, this);

        // Letter context may repeat, so the whole collection under its URL is converted into a
        // list and no size check is made.
        this.ourLetterContext = ValueFromObjectUtil.getValueFromObjectInList(objectMap, extension != null && extension.containsKey(EXTURL_LETTERCONTEXT)
                ? extension.get(EXTURL_LETTERCONTEXT)
                : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_UNITSENDER) : null, EXTURL_UNITSENDER, 1);
        this.ourUnitSender = ValueFromObjectUtil.getValueFromObject(objectMap, extension != null && extension.containsKey(EXTURL_UNITSENDER)
                ? extension.get(EXTURL_UNITSENDER).iterator().next()
                : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_MAILPRIORITY) : null, EXTURL_MAILPRIORITY, 1);
        this.ourMailPriority = ValueFromObjectUtil.getValueFromObjectInBoundCode(extension != null && extension.containsKey(EXTURL_MAILPRIORITY)
                ? extension.get(EXTURL_MAILPRIORITY).iterator().next()
                : null, Doc2MailMailPriority.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_DISTRIBUTIONCHANNEL) : null, EXTURL_DISTRIBUTIONCHANNEL, 1);
        this.ourDistributionChannel = ValueFromObjectUtil.getValueFromObjectInBoundCode(extension != null && extension.containsKey(EXTURL_DISTRIBUTIONCHANNEL)
                ? extension.get(EXTURL_DISTRIBUTIONCHANNEL).iterator().next()
                : null, Doc2MailDistributionChannel.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_DOCUMENTTYPE) : null, EXTURL_DOCUMENTTYPE, 1);
        this.ourDocumentType = ValueFromObjectUtil.getValueFromObject(objectMap, extension != null && extension.containsKey(EXTURL_DOCUMENTTYPE)
                ? extension.get(EXTURL_DOCUMENTTYPE).iterator().next()
                : null, StringDt.class, this);

        this.ourLetterAttachment = ValueFromObjectUtil.getValueFromObjectInList(objectMap, extension != null && extension.containsKey(EXTURL_LETTERATTACHMENT)
                ? extension.get(EXTURL_LETTERATTACHMENT)
                : null, AttachmentDt.class, this);


        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_UNITRECEIVER) : null, EXTURL_UNITRECEIVER, 1);
        this.ourUnitReceiver = ValueFromObjectUtil.getValueFromObject(objectMap, extension != null && extension.containsKey(EXTURL_UNITRECEIVER)
                ? extension.get(EXTURL_UNITRECEIVER).iterator().next()
                : null, ResourceReferenceDt.class, this);

        // FHIR
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(objectMap, objectMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Core elements may come as a plain value or as a list: for a list the size is checked
        // against one and then element 0 is used, otherwise the value itself is passed on.
        ValueFromObjectUtil.validateMaxSizeOfList(objectMap.get(FIELD_CATEGORY), FIELD_CATEGORY, 1);
        this.ourCategory = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.get(FIELD_CATEGORY) instanceof List
                ? ((List<?>) objectMap.get(FIELD_CATEGORY)).get(0)
                : objectMap.get(FIELD_CATEGORY), CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(objectMap.get(FIELD_SENDER), FIELD_SENDER, 1);
        this.ourSender = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.get(FIELD_SENDER) instanceof List
                ? ((List<?>) objectMap.get(FIELD_SENDER)).get(0)
                : objectMap.get(FIELD_SENDER), ResourceReferenceDt.class, this);

        // Recipients may repeat, so the full value under the key goes to the list converter; the
        // unchecked cast fixes the element type.
        this.ourRecipient = (List<ResourceReferenceDt>) ValueFromObjectUtil.getValueFromObjectInList(objectMap, objectMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(objectMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        this.ourPayload = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.get(FIELD_PAYLOAD) instanceof List
                ? ((List<?>) objectMap.get(FIELD_PAYLOAD)).get(0)
                : objectMap.get(FIELD_PAYLOAD), _Payload.class, this);

        this.ourMedium = (List<CodeableConceptDt>) ValueFromObjectUtil.getValueFromObjectInList(objectMap, objectMap.get(FIELD_MEDIUM), CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(objectMap.get(FIELD_REQUESTER), FIELD_REQUESTER, 1);
        this.ourRequester = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.get(FIELD_REQUESTER) instanceof List
                ? ((List<?>) objectMap.get(FIELD_REQUESTER)).get(0)
                : objectMap.get(FIELD_REQUESTER), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(objectMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status is converted into a bound code using the standard status binder, with the same
        // list-or-scalar handling as the other core elements.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(objectMap.get(FIELD_STATUS) instanceof List
                ? ((List<?>) objectMap.get(FIELD_STATUS)).get(0)
                : objectMap.get(FIELD_STATUS), CommunicationRequestStatusEnum.VALUESET_BINDER);

        this.ourReason = (List<CodeableConceptDt>) ValueFromObjectUtil.getValueFromObjectInList(objectMap, objectMap.get(FIELD_REASON), CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(objectMap.get(FIELD_REQUESTEDON), FIELD_REQUESTEDON, 1);
        this.ourRequestedOn = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.get(FIELD_REQUESTEDON) instanceof List
                ? ((List<?>) objectMap.get(FIELD_REQUESTEDON)).get(0)
                : objectMap.get(FIELD_REQUESTEDON), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(objectMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.get(FIELD_SUBJECT) instanceof List
                ? ((List<?>) objectMap.get(FIELD_SUBJECT)).get(0)
                : objectMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // The known-URL list names every extension URL constant declared above, so only extensions
        // under other URLs are treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_DOCUMENTPAYLOAD, EXTURL_LETTERNAME,
                EXTURL_SUBJECTTITLE, EXTURL_STATUSDETAILS, EXTURL_UNFINISHED, EXTURL_DESTINATION, EXTURL_RESPONSETYPE,
                EXTURL_RESPONSEADDRESS, EXTURL_RESPONSESUBJECT, EXTURL_ADDRETURNADDRESS, EXTURL_LETTERCONTEXT, EXTURL_UNITSENDER, EXTURL_MAILPRIORITY,
                EXTURL_DISTRIBUTIONCHANNEL, EXTURL_DOCUMENTTYPE, EXTURL_LETTERATTACHMENT, EXTURL_UNITRECEIVER), objectMap);
    }

    /**
     * Calls _getSubject(), so asking for the patient reference on a resource without a subject
     * creates an empty subject reference as a side effect.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Writes into the subject reference, creating it first if absent; the subject field itself is
     * not replaced.
     */
    @Override
    public void setPatientReference(IdDt patientRef) {
        _getSubject().setReference(patientRef);
    }

    /**
     * Maps a search parameter name to the string values this resource offers for it. theName must
     * be non-null, because a switch on a null String throws NullPointerException; a name that
     * matches no case gives an empty list. Coded list elements produce "system|code" pairs,
     * references produce their reference value, and strings and attachments produce toString().
     */
    public List<String> getFieldValuesForSearchParam(String theName) {
        List<String> list = new ArrayList<>();

        switch (theName) {
            // Adds the whole IdDt value as stored, not only the id part.
            case "_id":
                if (!this.getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;
            // Each identifier becomes "system|value"; for example system "urn:a" and value "42"
            // gives "urn:a|42". A null system is concatenated as the text "null", giving
            // "null|42", which the final cleanup does not remove.
            case FIELD_IDENTIFIER:
                if (this.ourIdentifier != null) {
                    for (IdentifierDt identifierDt : this.ourIdentifier) {
                        list.add(identifierDt.getSystem() + "|" + identifierDt.getValue());
                    }
                }
                break;
            // For a coding with system "s" and code "A" only "s|A" is added. With a null system
            // both "null|A" and "|A" are added, so a search on "|A" still matches a coding without
            // a system.
            case FIELD_CATEGORY:
                if (this.ourCategory != null) {
                    for (CodingDt coding : this.ourCategory.getCoding()) {
                        list.add(coding.getSystem() + "|" + coding.getCode());
                        if (coding.getSystem() == null) {
                            list.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // Both parameter names read the subject reference; an empty reference yields null,
            // which the final cleanup removes.
            case "subject":
            case "patient": {
                ResourceReferenceDt subjectRef = this.ourSubject;
                if (subjectRef != null) {
                    list.add(subjectRef.getReference().getValue());
                }
            }
            break;
            case FIELD_SENDER: {
                ResourceReferenceDt senderRef = this.ourSender;
                if (senderRef != null) {
                    list.add(senderRef.getReference().getValue());
                }
            }
            break;
            case FIELD_MEDIUM:
                if (this.ourMedium != null) {
                    for (CodeableConceptDt mediumConcept : this.ourMedium) {
                        for (CodingDt coding : mediumConcept.getCoding()) {
                            list.add(coding.getSystem() + "|" + coding.getCode());
                            if (coding.getSystem() == null) {
                                list.add("|" + coding.getCode());
                            }
                        }
                    }
                }
                break;
            case FIELD_REQUESTER: {
                ResourceReferenceDt requesterRef = this.ourRequester;
                if (requesterRef != null) {
                    list.add(requesterRef.getReference().getValue());
                }
            }
            break;
            // Takes the raw code string from the bound code; a lazily created status with no code
            // adds null, which is removed later.
            case FIELD_STATUS: {
                BoundCodeDt boundCodeDtStatus = this.ourStatus;
                if (boundCodeDtStatus != null) {
                    list.add((String) boundCodeDtStatus.getValue());
                }
            }
            break;
            case FIELD_REASON:
                if (this.ourReason != null) {
                    for (CodeableConceptDt reasonConcept : this.ourReason) {
                        for (CodingDt coding : reasonConcept.getCoding()) {
                            list.add(coding.getSystem() + "|" + coding.getCode());
                            if (coding.getSystem() == null) {
                                list.add("|" + coding.getCode());
                            }
                        }
                    }
                }
                break;
            case FIELD_REQUESTEDON: {
                DateTimeDt dateTimeDtRequestedOn = this.ourRequestedOn;
                if (dateTimeDtRequestedOn != null) {
                    list.add(dateTimeDtRequestedOn.getValueAsString());
                }
            }
            break;
            case FIELD_RECIPIENT:
                if (this.ourRecipient != null) {
                    for (ResourceReferenceDt recipientRef : this.ourRecipient) {
                        list.add(recipientRef.getReference().getValue());
                    }
                }
                break;
            // Attachments have no single searchable value here, so the string form of the whole
            // AttachmentDt is used.
            case FIELD_DOCUMENTPAYLOAD: {
                AttachmentDt attachmentDtDocumentPayload = this.ourDocumentPayload;
                if (attachmentDtDocumentPayload != null) {
                    list.add(attachmentDtDocumentPayload.toString());
                }
            }
            break;
            case FIELD_STATUSDETAILS: {
                StringDt stringDtStatusDetails = this.ourStatusDetails;
                if (stringDtStatusDetails != null) {
                    list.add(stringDtStatusDetails.toString());
                }
            }
            break;
            case FIELD_LETTERNAME: {
                StringDt stringDtLetterName = this.ourLetterName;
                if (stringDtLetterName != null) {
                    list.add(stringDtLetterName.toString());
                }
            }
            break;
            case FIELD_SUBJECTTITLE: {
                StringDt stringDtSubjectTitle = this.ourSubjectTitle;
                if (stringDtSubjectTitle != null) {
                    list.add(stringDtSubjectTitle.toString());
                }
            }
            break;
            case FIELD_DESTINATION: {
                BoundCodeDt boundCodeDtDestination = this.ourDestination;
                if (boundCodeDtDestination != null) {
                    list.add((String) boundCodeDtDestination.getValue());
                }
            }
            break;
            case FIELD_RESPONSETYPE: {
                BoundCodeDt boundCodeDtResponseType = this.ourResponseType;
                if (boundCodeDtResponseType != null) {
                    list.add((String) boundCodeDtResponseType.getValue());
                }
            }
            break;
            case FIELD_RESPONSEADDRESS: {
                StringDt stringDtResponseAddress = this.ourResponseAddress;
                if (stringDtResponseAddress != null) {
                    list.add(stringDtResponseAddress.toString());
                }
            }
            break;
            case FIELD_RESPONSESUBJECT: {
                StringDt stringDtResponseSubject = this.ourResponseSubject;
                if (stringDtResponseSubject != null) {
                    list.add(stringDtResponseSubject.toString());
                }
            }
            break;
            case FIELD_ADDRETURNADDRESS: {
                BooleanDt booleanDtAddReturnAddress = this.ourAddReturnAddress;
                if (booleanDtAddReturnAddress != null) {
                    list.add(booleanDtAddReturnAddress.getValueAsString());
                }
            }
            break;
            case FIELD_UNITSENDER: {
                StringDt stringDtUnitsender = this.ourUnitSender;
                if (stringDtUnitsender != null) {
                    list.add(stringDtUnitsender.toString());
                }
            }
            break;
            case FIELD_MAILPRIORITY: {
                BoundCodeDt boundCodeDtMailPriority = this.ourMailPriority;
                if (boundCodeDtMailPriority != null) {
                    list.add((String) boundCodeDtMailPriority.getValue());
                }
            }
            break;
            case FIELD_DISTRIBUTIONCHANNEL: {
                BoundCodeDt boundCodeDtDistributionChannel = this.ourDistributionChannel;
                if (boundCodeDtDistributionChannel != null) {
                    list.add((String) boundCodeDtDistributionChannel.getValue());
                }
            }
            break;
            case FIELD_DOCUMENTTYPE: {
                StringDt stringDtDocumentType = this.ourDocumentType;
                if (stringDtDocumentType != null) {
                    list.add(stringDtDocumentType.toString());
                }
            }
            break;
            // Adds the string form of each attachment in list order; an empty or null list adds
            // nothing.
            case FIELD_LETTERATTACHMENT:
                if (this.ourLetterAttachment != null)
                    for (final AttachmentDt attachmentDt : this.ourLetterAttachment) {
                        list.add(attachmentDt.toString());
                    }
                break;

            case FIELD_UNITRECEIVER: {
                ResourceReferenceDt unitReceiverRef = this.ourUnitReceiver;
                if (unitReceiverRef != null) {
                    list.add(unitReceiverRef.getReference().getValue());
                }
            }
            break;
            case FIELD_LETTERCONTEXT:
                if (this.ourLetterContext != null) {
                    for (ResourceReferenceDt contextRef : this.ourLetterContext) {
                        list.add(contextRef.getReference().getValue());
                    }
                }
                break;
            // The prefix "unfinished." is 11 characters long, so substring(11) turns
            // "unfinished.date" into "date" before delegating.
            case "unfinished.practitioner":
            case "unfinished.date": {
                CuraUnfinishedDt curaUnfinishedDtUnfinished = this.ourUnfinished;
                if (curaUnfinishedDtUnfinished != null) {
                    // strip the "unfinished." prefix
                    list.addAll(curaUnfinishedDtUnfinished.getFieldValuesForSearchParam(theName.substring(11)));
                }
            }
            break;
            // Unlike the unfinished case, the full name "payload.content" is passed on unchanged,
            // because _Payload switches on that full string.
            case "payload.content": {
                _Payload payloadDt = this.ourPayload;
                if (payloadDt != null) {
                    list.addAll(payloadDt.getFieldValuesForSearchParam(theName));
                }
            }
            break;
        }

        // Removes every occurrence of null, the text "null" and the empty string, so unset or
        // lazily created elements add no search values. Composite strings such as "null|A" are
        // left in place.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }

    /**
     * @deprecated
     */
    @Deprecated
    public IDatatype getScheduled() {
        // Each inherited accessor overridden in this way throws UnsupportedOperationException. The
        // base class keeps its own fields, separate from the redeclared ones here, so the
        // underscore accessors are the only way to read and write this resource's values.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setIdentifier(List identifiers) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CodeableConceptDt getCategory() {
        // Use _getCategory() instead; the base getter would return the base class's category
        // rather than ourCategory.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setScheduled(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setRecipient(List recipients) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setMedium(List medium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setRequester(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setReason(List reasons) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest addPayload(Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setPayload(List payload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setRequestedOnWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setRequestedOn(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setRequestedOn(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public ResourceReferenceDt getRequester() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // The subject is reached through _getSubject() or getPatientReference() instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public DateTimeDt getRequestedOnElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public String getStatus() {
        // The status code is read through _getStatus(), which returns the bound code element.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public Date getRequestedOn() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public List getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public List getPayload() {
        // The payload is a single _Payload reached through _getPayload(), not the base class's
        // list of Payload blocks.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CommunicationRequest setPriority(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated
     */
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Creates a new wrapper around this same instance on each call, so changes made through any
     * wrapper reach this resource.
     */
    @Override
    public CuraDTLetterCommunicationRequest wrap() {
        return new CuraDTLetterCommunicationRequest(this);
    }

    /**
     * Identity is the resource id alone: two distinct instances are equal only when they have the
     * same class and equal ids. An instance without an id equals nothing but itself, even another
     * instance without an id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass() || this.getId().isEmpty()) return false;
        CuraDTLetterCommunicationRequestFHIR that = (CuraDTLetterCommunicationRequestFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Hashes the id only, so equal ids give equal hashes as equals requires; changing the id while
     * the object sits in a hash set or map puts it out of place there.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

    /**
     * Block type for the payload, holding exactly one content attachment; it is reached through
     * _getPayload() and filled when setValuesFromMap on the resource converts the payload entry.
     */
    @Block
    public static class _Payload extends Payload implements CuraFhirDataType {
        public static final String FIELD_CONTENT = "content";

        /**
         * Redeclares content with order -2 so it replaces the inherited choice-typed content, and
         * limits it to an attachment.
         */
        @Child(name = FIELD_CONTENT, min = 1, order = -2, max = 1, type = {AttachmentDt.class})
        @Description(formalDefinition = "", shortDefinition = "", value = "The communicated content (or for multi-part communications, one portion of the communication)")
        protected AttachmentDt ourContent;

        /**
         * Empty when both the inherited part and the content attachment are empty; a content
         * attachment created by _getContent() but not filled still counts as empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(this.ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, this.ourContent);
        }

        public AttachmentDt _getContent() {
            if (this.ourContent == null) {
                this.ourContent = new AttachmentDt();
            }
            return this.ourContent;
        }

        public _Payload _setContent(AttachmentDt theValue) {
            this.ourContent = theValue;
            return this;
        }

        /**
         * The parent resource is passed to every conversion and to handleUnknownExtensions, so
         * nested values are resolved in the context of the enclosing resource.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> objectMap, BaseResource parentResource) {
            // Only the id part of the map's id is kept as the element id.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(objectMap).getIdPart());

            // "contentAttachment" is tried first; "content" is read only when the first key gave
            // nothing. For a map holding both keys the "contentAttachment" value wins.
            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(objectMap.get("contentAttachment"), "contentAttachment", 1);
                this.ourContent = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.get("contentAttachment") instanceof List
                        ? ((List<?>) objectMap.get("contentAttachment")).get(0)
                        : objectMap.get("contentAttachment"), AttachmentDt.class, parentResource);
            }

            // Support both names - same object
            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(objectMap.get("content"), "content", 1);
                this.ourContent = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.get("content") instanceof List
                        ? ((List<?>) objectMap.get("content")).get(0)
                        : objectMap.get("content"), AttachmentDt.class, parentResource);
            }

            // The known-URL list is empty, so every extension found on the payload is handed to
            // the unknown-extension handling.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), objectMap);
        }

        /**
         * Responds only to "payload.content", returning the string form of the content attachment;
         * every other name gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String theName) {
            List<String> list = new ArrayList<>();

            switch (theName) {
                case "payload.content": {
                    AttachmentDt contentDt = this.ourContent;
                    if (contentDt != null) {
                        list.add(contentDt.toString());
                    }
                }
                break;
            }

            // Same cleanup as in the resource: null, "null" and empty strings are removed before
            // returning.
            list.removeAll(Arrays.asList(null, "null", ""));
            return list;
        }

        /**
         * @deprecated
         */
        @Deprecated
        public IDatatype getContent() {
            // Content is reached through _getContent() and _setContent(), which work on the
            // attachment field declared here.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * @deprecated
         */
        @Deprecated
        public Payload setContent(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
