/*
 * Models an admission report as a HAPI FHIR DSTU2 Communication profile whose elements replace the
 * parent's, with three values carried as extensions. setValuesFromMap fills every field from a
 * parsed map, and the lazy underscore getters and chaining setters give typed access afterwards.
 * isEmpty and getAllPopulatedChildElementsOfType expose the same ten fields to the library, so a
 * field must be added to both or it will be skipped. getFieldValuesForSearchParam turns fields
 * into index strings, delegating payload content to the nested _Payload block. Every inherited
 * Communication accessor throws, so callers must use the underscore methods.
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
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraAdmissionReport;
import com.privivio.cura.services.api.valuesets.AdmissionReportTypeValueSet;
import com.privivio.cura.services.api.valuesets.OutgoingMessageStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Communication of MedCom message Report of Admission (XDIS16).
 */
@Description("Communication of MedCom message Report of Admission (XDIS16).")
@ResourceDef(
        name = CuraAdmissionReportFHIR.FHIR_NAME,
        profile = CuraAdmissionReportFHIR.FHIR_PROFILE,
        id = CuraAdmissionReportFHIR.FHIR_ID
)
public class CuraAdmissionReportFHIR extends Communication implements CuraFhirResource, PatientAware {

    /**
     * Resource id as it appears in the resource definition
     */
    public static final String FHIR_ID = "CuraAdmissionReport";
    /**
     * Resource name as it appears in the resource definition
     */
    public static final String FHIR_NAME = "Communication";
    /**
     * Profile URL as it appears in the profile meta tag
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * The type and outgoing message status URLs contain FHIR_ID, so they are specific to this
     * resource; the topic id URL has no resource segment.
     */
    public static final String EXTURL_TYPE = "http://curafhir.dk/x/" + FHIR_ID + "/type";
    /**
     * setValuesFromMap uses these three URLs both to find their values in the extension map and to
     * exclude them from custom extension handling.
     */
    public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";
    /**
     * A new extension URL must also be added to the known list passed to handleUnknownExtensions
     * at the end of setValuesFromMap. Otherwise the value is read into its field and also handled
     * again as a custom extension.
     */
    public static final String EXTURL_OUTGOINGMESSAGESTATUS = "http://curafhir.dk/x/" + FHIR_ID + "/outgoingMessageStatus";

    //Field names
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_OUTGOINGMESSAGESTATUS = "outgoingMessageStatus";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * With definedLocally false, the type is written as an extension at EXTURL_TYPE rather than as
     * a core element. With min 1, the profile requires exactly one value.
     */
    @Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="The type (manual or automatic) of the admission report.")
    @Child(name=FIELD_TYPE, min=1, max = 1, type = CodeDt.class)
    protected BoundCodeDt<AdmissionReportTypeValueSet> ourType;

    /**
     * Holds one optional string taken from the topic id extension; getFieldValuesForSearchParam
     * indexes it under "topicID".
     */
    @Extension(url = EXTURL_TOPICID, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="An identifier referring the associated admission connecting the different messages related to the same admission.")
    @Child(name=FIELD_TOPICID, min=0, max = 1, type = StringDt.class)
    protected StringDt ourTopicID;

    /**
     * Bound to the outgoing message status value set through its binder. The lazy getter and
     * setValuesFromMap both build it with that same binder.
     */
    @Extension(url = EXTURL_OUTGOINGMESSAGESTATUS, definedLocally = false, isModifier = false)
    @Description(shortDefinition="", value="The status of the outgoing message.")
    @Child(name=FIELD_OUTGOINGMESSAGESTATUS, min=0, max = 1, type = CodeDt.class)
    protected BoundCodeDt<OutgoingMessageStatusValueSet> ourOutgoingMessageStatus;

    /**
     * Here max -1 means any number of identifiers. Order -2 makes this child replace the parent's
     * child of the same name rather than add a second one; the same applies to the fields below.
     */
    @Description(shortDefinition="", value="Identifiers associated with this Communication such as internal Cura id and episode of care id.")
    @Child(name=FIELD_IDENTIFIER, min = 0, max = -1, order = -2, type = IdentifierDt.class)
    protected List<IdentifierDt> ourIdentifier;

    /**
     * The declared target type is the organization resource class, but the field stores only a
     * reference to it.
     */
    @Description(shortDefinition="", value="The entity (e.g. person, organization, clinical information system, or device) which was the source of the communication.")
    @Child(name=FIELD_SENDER, min = 0, max = 1, order = -2, type = CuraOrganizationFHIR.class)
    protected ResourceReferenceDt ourSender;

    /**
     * Max is 1 here, so this profile keeps a single recipient reference even though the parent
     * allows a list.
     */
    @Description(shortDefinition="", value="The entity (e.g. person, organization, clinical information system, or device) which was the target of the communication. If receipts need to be tracked by individual, a separate resource instance will need to be created for each recipient. \u00a0Multiple recipient communications are intended where either a receipt(s) is not tracked (e.g. a mass mail-out) or is captured in aggregate (all emails confirmed received by a particular time).")
    @Child(name=FIELD_RECIPIENT, min = 0, max = 1, order = -2, type = CuraExternalOrganizationFHIR.class)
    protected ResourceReferenceDt ourRecipient;

    /**
     * Required, and always the nested _Payload block with its single string content rather than
     * the parent's payload type.
     */
    @Description(shortDefinition="",value="Text, attachment(s), or resource(s) that was communicated to the recipient.")
    @Child(name=FIELD_PAYLOAD, min = 1, max = 1, order = -2, type = _Payload.class)
    protected _Payload ourPayload;

    /**
     * Required send time; search indexing reads it back through getValueAsString.
     */
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    @Child(name=FIELD_SENT, min = 1, max = 1, order = -2, type = DateTimeDt.class)
    protected DateTimeDt ourSent;

    @Description(shortDefinition = "", value = "The time when this communication arrived at the destination.")
    @Child(name=FIELD_RECEIVED, min = 0, max = 1, order = -2, type = DateTimeDt.class)
    protected DateTimeDt ourReceived;

    /**
     * Required patient reference; getPatientReference and setPatientReference read and write it in
     * place.
     */
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    @Child(name = FIELD_SUBJECT, min = 1, max = 1, order = -2, type = { CuraCitizenFHIR.class })
    protected ResourceReferenceDt ourSubject;

    // Unused parent elements, hidden from this profile
    @Child(name = "category", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourCategory;

    /**
     * With max 0, encounter and the hidden elements below replace the parent's children of the
     * same name, so the profile carries none of them. Nothing in this class assigns these fields.
     */
    @Child(name = "encounter", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "medium", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourMedium;

    @Child(name = "reason", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "requestDetail", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourRequestDetail;

    @Child(name = "status", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourStatus;

    /**
     * Returns true only when the inherited parts and all ten profile fields are empty.
     */
    @Override
    public boolean isEmpty() {
        // ElementUtil.isEmpty treats an element that exists but holds no value as empty. So an
        // object created by a lazy getter and never filled does not make the resource non-empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourType, ourTopicID, ourOutgoingMessageStatus, ourIdentifier, ourSender, ourRecipient, ourPayload, ourSent, ourReceived, ourSubject);
    }

    /**
     * Lists the populated profile children matching theType, skipping null and empty elements; the
     * hidden parent elements are not passed in.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourType, ourTopicID, ourOutgoingMessageStatus, ourIdentifier, ourSender, ourRecipient, ourPayload, ourSent, ourReceived, ourSubject);
    }

    /**
     * Creates an empty code bound to the admission report type value set on first access. Callers
     * set the value on the returned object, which is this field itself.
     */
    public BoundCodeDt<AdmissionReportTypeValueSet> _getType() {
        if(ourType == null){ ourType = new BoundCodeDt<>(AdmissionReportTypeValueSet.VALUESET_BINDER); }
        return ourType;
    }

    /**
     * Setters store the given object as is, including null, and return this so calls can be
     * chained.
     */
    public CuraAdmissionReportFHIR _setType(BoundCodeDt<AdmissionReportTypeValueSet> theType) {
        ourType = theType;
        return this;
    }

    /**
     * Lazily creates an empty string so callers can set the topic id in place.
     */
    public StringDt _getTopicID(){
        if(ourTopicID == null){
            ourTopicID = new StringDt();
        }
        return ourTopicID;
    }

    public CuraAdmissionReportFHIR _setTopicID(StringDt theTopicID){
        ourTopicID = theTopicID;
        return this;
    }

    /**
     * Like _getType, but bound to the outgoing message status value set.
     */
    public BoundCodeDt<OutgoingMessageStatusValueSet> _getOutgoingMessageStatus() {
        if(ourOutgoingMessageStatus == null){ ourOutgoingMessageStatus = new BoundCodeDt<>(OutgoingMessageStatusValueSet.VALUESET_BINDER); }
        return ourOutgoingMessageStatus;
    }

    public CuraAdmissionReportFHIR _setOutgoingMessageStatus(BoundCodeDt<OutgoingMessageStatusValueSet> theType){
        ourOutgoingMessageStatus = theType;
        return this;
    }

    /**
     * Returns the live list, so adding to it adds identifiers to this resource.
     */
    public List<IdentifierDt> _getIdentifier() {
        if(ourIdentifier == null){ ourIdentifier = new ArrayList<>(); }
        return ourIdentifier;
    }

    /**
     * Replaces the whole list, and the list passed in is used directly.
     */
    public CuraAdmissionReportFHIR _setIdentifier(List<IdentifierDt> theIdentifier) {
        ourIdentifier = theIdentifier;
        return this;
    }

    /**
     * Lazily creates an empty reference; a caller that only reads it still leaves an empty
     * reference stored in the field.
     */
    public ResourceReferenceDt _getSender() {
        if(ourSender == null){ ourSender = new ResourceReferenceDt(); }
        return ourSender;
    }

    public CuraAdmissionReportFHIR _setSender(ResourceReferenceDt theSender) {
        ourSender = theSender;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if(ourRecipient == null){ ourRecipient = new ResourceReferenceDt(); }
        return ourRecipient;
    }

    public CuraAdmissionReportFHIR _setRecipient(ResourceReferenceDt theRecipient) {
        ourRecipient = theRecipient;
        return this;
    }

    /**
     * On first access, creates an empty _Payload whose content is still unset.
     */
    public _Payload _getPayload() {
        if(ourPayload == null){ ourPayload = new _Payload(); }
        return ourPayload;
    }

    public CuraAdmissionReportFHIR _setPayload(_Payload _Payload) {
        ourPayload = _Payload;
        return this;
    }

    /**
     * Lazy getters for the two times create an empty DateTimeDt when none is stored.
     */
    public DateTimeDt _getSent() {
        if (ourSent == null) { ourSent = new DateTimeDt(); }
        return ourSent;
    }

    public CuraAdmissionReportFHIR _setSent(DateTimeDt theSent) {
        ourSent = theSent;
        return this;
    }

    public DateTimeDt _getReceived() {
        if (ourReceived == null) { ourReceived = new DateTimeDt(); }
        return ourReceived;
    }

    public CuraAdmissionReportFHIR _setReceived(DateTimeDt theReceived) {
        ourReceived = theReceived;
        return this;
    }

    /**
     * Also called by the PatientAware methods, so reading the patient reference creates an empty
     * subject if none exists.
     */
    public ResourceReferenceDt _getSubject() {
        if(ourSubject == null) { ourSubject = new ResourceReferenceDt(); }
        return ourSubject;
    }

    /**
     * The parameter has the same name as the field, so the assignment needs this.
     */
    public CuraAdmissionReportFHIR _setSubject(ResourceReferenceDt ourSubject) {
        this.ourSubject = ourSubject;
        return this;
    }

    /**
     * Overwrites every profile field from a parsed map, in order: id, contained resources, the
     * three extensions, then the ordinary elements. It ends by passing the three known extension
     * URLs to handleUnknownExtensions so the rest are treated as custom extensions. Absent keys
     * yield whatever the util returns for null.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> theMap) {
        // The id is read from the map by the util rather than from a fixed key here.
        this.setId(ValueFromObjectUtil.getIdFromObject(theMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(theMap.get("contained")));
        // Extension values are grouped by URL in a MultiValuedMap; when the map has no "extension"
        // entry this stays null and every lookup below checks for that first.
        MultiValuedMap extensions = theMap.get("extension") != null ? (MultiValuedMap) theMap.get("extension") : null;

        //Type [BoundCode]
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        // The size check runs first so that taking only the first value with iterator().next()
        // cannot silently drop a second one. When the URL is missing, null is passed instead.
        this.ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensions != null && extensions.containsKey(EXTURL_TYPE) ? ((List)extensions.get(EXTURL_TYPE)).iterator().next() : null, AdmissionReportTypeValueSet.VALUESET_BINDER);

        //TopicID [StringDt]
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_TOPICID) : null, EXTURL_TOPICID, 1);
        // Unlike the bound codes, the topic id goes through getValueFromObject with the whole map
        // and this resource as owner.
        this.ourTopicID = ValueFromObjectUtil.getValueFromObject(theMap, extensions != null && extensions.containsKey(EXTURL_TOPICID) ? ((List)extensions.get(EXTURL_TOPICID)).iterator().next() : null, StringDt.class, this);

        //Outgoing message status [BoundCode]
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_OUTGOINGMESSAGESTATUS) : null, EXTURL_OUTGOINGMESSAGESTATUS, 1);
        // Same pattern as the type: at most one value, and the first value is read with the status
        // binder.
        this.ourOutgoingMessageStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensions != null && extensions.containsKey(EXTURL_OUTGOINGMESSAGESTATUS) ? ((List)extensions.get(EXTURL_OUTGOINGMESSAGESTATUS)).iterator().next() : null, OutgoingMessageStatusValueSet.VALUESET_BINDER);

        //Identifier [List<IdentifierDt>]
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(theMap, theMap.get(FIELD_IDENTIFIER), IdentifierDt.class,this);

        //Sender [ResourceReferenceDt]
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_SENDER), FIELD_SENDER, 1);
        // A value may come as a bare object or as a list; after the size check a list such as
        // [ref] has only element 0, which is taken. The same pattern repeats for the fields below.
        this.ourSender = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(FIELD_SENDER) instanceof List ? ((List)theMap.get(FIELD_SENDER)).get(0) : theMap.get(FIELD_SENDER), ResourceReferenceDt.class, this);

        //Recipient [ResourceReferenceDt]
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        // The recipient allows a single reference, so a list of two recipients is rejected by the
        // preceding check.
        this.ourRecipient = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(FIELD_RECIPIENT) instanceof List ? ((List)theMap.get(FIELD_RECIPIENT)).get(0) : theMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);

        //Payload [Payload]
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        // The payload map is handed on to _Payload, with this resource as owner.
        this.ourPayload = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(FIELD_PAYLOAD) instanceof List ? ((List)theMap.get(FIELD_PAYLOAD)).get(0) : theMap.get(FIELD_PAYLOAD), _Payload.class, this);

        //Sent [DateTimeDt]
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_SENT), FIELD_SENT, 1);
        // The send time is converted to a DateTimeDt by the same util as the reference fields.
        this.ourSent = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(FIELD_SENT) instanceof List ? ((List)theMap.get(FIELD_SENT)).get(0) : theMap.get(FIELD_SENT), DateTimeDt.class, this);

        //Received [DateTimeDt]
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
        // The receive time is optional but gets the same size check as the required fields.
        this.ourReceived = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(FIELD_RECEIVED) instanceof List ? ((List)theMap.get(FIELD_RECEIVED)).get(0) : theMap.get(FIELD_RECEIVED), DateTimeDt.class, this);

        //Subject [ResourceReferenceDt]
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // This is the last ordinary element read. The patient reference methods below operate on
        // the result.
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(FIELD_SUBJECT) instanceof List ? ((List)theMap.get(FIELD_SUBJECT)).get(0) : theMap.get(FIELD_SUBJECT), ResourceReferenceDt.class,this);

        //Custom extension(s)
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.<String>asList(new String[]{EXTURL_TYPE, EXTURL_TOPICID, EXTURL_OUTGOINGMESSAGESTATUS}), theMap);
    }

    /**
     * Reads through _getSubject, so the call creates an empty subject when none was set and then
     * returns its reference.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Writes into the existing subject, creating it first if needed, so only the reference part
     * changes.
     */
    @Override
    public void setPatientReference(IdDt theReference) {
        _getSubject().setReference(theReference);
    }

    /**
     * Maps a search parameter name to the string values stored for it, for indexing. Unknown names
     * give an empty list. All values pass through the same filter at the end.
     */
    public List<String> getFieldValuesForSearchParam(String theParam) {
        List<String> valuesForParam = new ArrayList<>();
        switch(theParam){
            // Each case checks its field for null because setValuesFromMap may have stored null.
            case "type":
                if(ourType != null){
                    valuesForParam.add(ourType.getValue());
                }
                break;
            case "topicID":
                if(ourTopicID != null){
                    valuesForParam.add(ourTopicID.toString());
                }
                break;
            case "outgoingMessageStatus":
                if(ourOutgoingMessageStatus != null){
                    valuesForParam.add(ourOutgoingMessageStatus.getValue());
                }
                break;
            case "identifier":
                if(ourIdentifier != null){
                    for(IdentifierDt identifier : ourIdentifier){
                        // Each identifier becomes system and value joined by a bar; system "urn:a"
                        // with value "42" gives "urn:a|42".
                        valuesForParam.add(identifier.getSystem() + "|" + identifier.getValue());
                    }
                }
                break;
            case "sender":
                if(ourSender != null){
                    // An empty reference yields a null value here, which the final removeAll
                    // discards.
                    valuesForParam.add(ourSender.getReference().getValue());
                }
                break;
            case "recipient":
                if(ourRecipient != null){
                    valuesForParam.add(ourRecipient.getReference().getValue());
                }
                break;
            case "sent":
                if(ourSent != null){
                    // The date's string form is indexed as is, with whatever precision it holds.
                    valuesForParam.add(ourSent.getValueAsString());
                }
                break;
            case "received":
                if(ourReceived != null){
                    valuesForParam.add(ourReceived.getValueAsString());
                }
                break;
            case "subject":
            // "patient" is an alias, so both names index the same subject reference.
            case "patient":
                if(ourSubject != null) {
                    valuesForParam.add(ourSubject.getReference().getValue());
                }
                break;
            case "payload.content":
                if (ourPayload != null) {
                    // Only this one name is passed down, and _Payload answers it from its content.
                    valuesForParam.addAll(ourPayload.getFieldValuesForSearchParam(theParam));
                }
                break;
            case "_id":
                // Only adds the id when one is set, so a new unsaved resource contributes nothing.
                if(!getId().isEmpty()){
                    valuesForParam.add(getId().getValue());
                }
                break;
        }
        // Removes null, the literal "null" and empty strings; for example ["x", null, ""] becomes
        // ["x"]. A composite such as "null|42" is not removed.
        valuesForParam.removeAll(Arrays.asList(null, "null", ""));
        return valuesForParam;
    }

    /**
     * Every inherited Communication accessor below throws, which forces callers onto the
     * underscore methods that use this profile's own fields rather than the parent's.
     */
    @Override
    @Deprecated
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getRequestDetail() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The parent's sender accessors would read the parent's field, not ourSender, so _getSender
     * and _setSender are used instead.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Parent payload elements are blocked; the payload is set only as a _Payload through
     * _setPayload.
     */
    @Override
    @Deprecated
    public Communication addPayload(Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setMedium(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setPayload(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReason(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both time setters and the seconds-precision variants throw; _setReceived and _setSent
     * replace them.
     */
    @Override
    @Deprecated
    public Communication setReceived(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceivedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRecipient(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRequestDetail(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSentWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(CommunicationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Status is hidden with max 0 in this profile, so reading it has no meaning here.
     */
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getReceivedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getSentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getSent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifiers are read through _getIdentifier, which returns the live list.
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns the Resource as a type safe object, instead of just a general Resource.
     * @return CuraAdmissionReport domain object.
     */
    @Override
    public CuraAdmissionReport wrap() {
        // Gives the domain wrapper this resource itself, so changes made through the wrapper apply
        // to this object.
        return new CuraAdmissionReport(this);
    }

    /**
     * Two instances are equal only when they have the same class and the same non-empty id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Without an id, an instance equals only itself, even compared with an identical copy.
        if(getId().isEmpty()){ return false; }
        CuraAdmissionReportFHIR that = (CuraAdmissionReportFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, so equal objects hash alike. Changing the id while an instance sits
        // in a hash set or map would make it unreachable there.
        return Objects.hashCode(getId());
    }

    /**
     * Payload with a single string content field.
     */
    @Block()
    public static class _Payload extends Payload implements com.privivio.cura.services.api.resources.fhir.CuraFhirDataType {

        // Field names
        public static final String FIELD_CONTENT = "content";

        /**
         * Required single string content; the parent's choice of content types is narrowed to a
         * string.
         */
        @Child(name = FIELD_CONTENT, min=1, max = 1, order = -2, type = StringDt.class)
        @Description(value = "A communicated content (or for multi-part communications, one portion of the communication)", shortDefinition = "")
        protected StringDt ourContent;

        @Override
        public boolean isEmpty() {
            // Checks the inherited block parts together with the single content field.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Returns the content only when it is populated and matches theType.
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }
        /**
         * Lazily creates empty content that callers fill in place.
         */
        public StringDt _getContent() {
            if (ourContent == null) { ourContent = new StringDt(); }
            return ourContent;
        }
        /**
         * Stores the given object as is and returns the block for chaining.
         */
        public _Payload _setContent(StringDt theContent) {
            ourContent = theContent;
            return this;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> theMap, BaseResource theOwner) {
            // Uses only the id part of the parsed id as this block's element id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());
            Object vExtensions = theMap.get("extension");
            // The "contentString" key is tried first. Neither key is read if content is already
            // set, so a second call on a filled block changes no content.
            if (ourContent == null) {
                // Content [StringDt]
                ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("contentString"), "contentString", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get("contentString") instanceof List ? ((List)theMap.get("contentString")).get(0) : theMap.get("contentString"), StringDt.class, theOwner);
            }
            // Falls back to the plain "content" key only when "contentString" produced nothing.
            if (ourContent == null) {
                // content [StringDt]
                ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(FIELD_CONTENT) instanceof List ? ((List)theMap.get(FIELD_CONTENT)).get(0) : theMap.get(FIELD_CONTENT), StringDt.class, theOwner);
            }

            //Custom extension(s)
            ValueFromObjectUtil.handleUnknownExtensions(this, theOwner, Collections.<String>emptyList(), theMap);
        }

        /**
         * Answers only "payload.content"; any other name gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String theParam) {
            List<String> valuesForParam = new ArrayList();
            switch(theParam) {
                case "payload.content":
                    if(ourContent != null){
                        valuesForParam.add(ourContent.toString());
                    }
                    break;
            }
            // Uses the same filter as the resource, so empty or null content is never indexed.
            valuesForParam.removeAll(Arrays.asList(null, "null", ""));
            return valuesForParam;
        }

        /**
         * Content is reached only as a string through _getContent; the parent's general datatype
         * accessors throw.
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Payload setContent(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

}
