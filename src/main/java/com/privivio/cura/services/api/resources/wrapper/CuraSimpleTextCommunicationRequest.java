/*
 * Wraps a FHIR CommunicationRequest resource carrying a plain text payload and exposes its
 * elements as typed getters and fluent setters. Each getter reads from the wrapped FHIR object and
 * returns a plain Java value or a fresh wrapper; each setter converts its argument to a FHIR
 * datatype, or passes null to clear the element. The constructor ensures the resource's meta lists
 * this class's profile before any accessor runs. Static search-parameter names, matching client
 * params and include specs describe how to query these resources. A lazily built map links each
 * search name to its client param.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraSimpleTextCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ModificationMessageType;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper type for a CommunicationRequest that carries this profile; the wrapped resource is
 * reached through the inherited fhir field that every accessor below reads or writes.
 */
public class CuraSimpleTextCommunicationRequest extends FhirWrapper<CuraSimpleTextCommunicationRequestFHIR>
{
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";
	public static final String VS_TYPE = "http://curafhir.dk/vs/modification-message-type";
		
    /**
     * Creates a wrapper around a new, empty resource and tags it with this profile through the
     * other constructor.
     */
    public CuraSimpleTextCommunicationRequest()
    {
        this(null);
    }
    public CuraSimpleTextCommunicationRequest(CuraSimpleTextCommunicationRequestFHIR communication)
    {
        // A null argument is replaced by a new empty resource, so accessors never start from a
        // null wrapped object; a passed resource is used as given.
        super(communication == null ? new CuraSimpleTextCommunicationRequestFHIR(): communication);
        // Runs after super() so the wrapped resource is already in place; the constructor throws
        // IllegalStateException if the resource lists other profiles but not this one.
        registerProfile();
    }
    
    // adds the main profile when none is set, otherwise requires it to be present
	private void registerProfile() {
        // Example: with profiles [] it adds FHIR_PROFILE; with ["a"] it throws; with ["a",
        // FHIR_PROFILE] it leaves the list unchanged.
        List<String> list = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (list.isEmpty())
        	fhir.getMeta().addProfile(getFhirProfile());
        else if (! list.contains(getFhirProfile()))
            throw new IllegalStateException("Main profile not among profiles "+list);
	}
    /**
     * Builds a new Reference pointing at this wrapper on each call.
     */
    @Override
    public Reference<CuraSimpleTextCommunicationRequest> getReference() {
    	return new Reference<CuraSimpleTextCommunicationRequest>(this);
    }

    // constants
    public static final String FHIR_ID = "CuraSimpleTextCommunicationRequest";
    /**
     * The resource type name, which differs from FHIR_ID: the profile narrows a standard
     * CommunicationRequest rather than defining a new type.
     */
    public static final String FHIR_NAME = "CommunicationRequest";
    /**
     * Profile URL that registerProfile adds to, or requires in, the resource meta.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSimpleTextCommunicationRequest";
    @Override
    public String getFhirId() { return FHIR_ID; }
    @Override
    public String getFhirName() { return FHIR_NAME; }
    @Override
    public String getFhirProfile() { return FHIR_PROFILE; }
    
    /**
     * Element name strings for the fields exposed below; they are plain constants and are not read
     * anywhere in this class.
     */
    public static final String FIELD_APPOINTMENT = "appointment";
    public static final String FIELD_APPOINTMENTVERSION = "appointmentVersion";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_EXECUTED = "executed";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SCHEDULED="scheduled"; 
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECIPIENT = "recipient";    

    // methods
    public Reference<CuraAppointment> getAppointment() {
        // Wraps whatever reference the resource holds in a new Reference object on each call; the
        // value is not checked for being set.
        return new Reference<CuraAppointment>(fhir._getAppointment());
    }
    public CuraSimpleTextCommunicationRequest setAppointment(Reference<CuraAppointment> theValue) {
        // Passing null clears the appointment element; setters return this so calls can be
        // chained.
        fhir._setAppointment(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    public Integer getAppointmentVersion() {
        // Unwraps the IntegerDt to a boxed Integer, which is null when the element holds no value.
        return fhir._getAppointmentVersion().getValue();
    }
    public CuraSimpleTextCommunicationRequest setAppointmentVersion(Integer theValue) {
        // Boxes the integer into an IntegerDt; null clears the element instead.
        fhir._setAppointmentVersion(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }
    public ModificationMessageType getType() {
        // An empty code yields null rather than an enum lookup, so callers can tell an unset type
        // from a set one.
        if (fhir._getType().isEmpty())
            return null;
        return (ModificationMessageType) fhir._getType().getValueAsEnum();
    }
    public CuraSimpleTextCommunicationRequest setType(ModificationMessageType theValue) {
        // Binds the code to the ModificationMessageType value set so getType can later convert it
        // back with getValueAsEnum.
        fhir._setType(theValue == null ? null : new BoundCodeDt<>(ModificationMessageType.VALUESET_BINDER, theValue));
        return this;
    }
    
    public Date getExecuted() {
        return fhir._getExecuted().getValue();
    }
    public CuraSimpleTextCommunicationRequest setExecuted(Date theValue) {
        // The Date is stored as a DateTimeDt; null clears the element.
        fhir._setExecuted(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }
    public Identifier getIdentifier() {
        // Returns a new Identifier wrapper around the resource's identifier element on each call.
        return new Identifier(fhir._getIdentifier());
    }
    public CuraSimpleTextCommunicationRequest setIdentifier(Identifier theValue) {
        fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    public Reference<CuraCitizen> getCitizen() {
        // The citizen is stored in the standard recipient element, so getCitizen and setCitizen
        // read and write the same data as the recipient search parameter.
        return new Reference<CuraCitizen>(fhir._getRecipient());
    }
    public CuraSimpleTextCommunicationRequest setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    public Payload getPayload() {
        // Returns a new Payload wrapper around the resource's payload element.
        return new Payload(fhir._getPayload());
    }
    public CuraSimpleTextCommunicationRequest setPayload(Payload theValue) {
        fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    public CommunicationRequestStatusEnum getStatus() {
        // Same rule as getType: an empty status code returns null.
        if (fhir._getStatus().isEmpty())
            return null;
        return (CommunicationRequestStatusEnum) fhir._getStatus().getValueAsEnum();
    }
    public CuraSimpleTextCommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
        // The BoundCodeDt is tied to the CommunicationRequestStatusEnum binder, matching the cast
        // in getStatus.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }
    public Date getScheduled() {
        // Returns the scheduled time as a Date taken from its DateTimeDt.
        return fhir._getScheduled().getValue();
    }
    public CuraSimpleTextCommunicationRequest setScheduled(Date theValue) {
        fhir._setScheduled(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }
    
    /**
     * Delegates to the wrapped resource, which resolves the search name to the values of its
     * fields.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
    /**
     * Wraps the payload backbone element; its only exposed value is the text content.
     */
    public static class Payload extends DtWrapper<CuraSimpleTextCommunicationRequestFHIR._Payload>
    {
        public Payload()
        {
            this(null);
        }
        public Payload(CuraSimpleTextCommunicationRequestFHIR._Payload content)
        {
            // A null element is replaced by a new empty one, the same rule the outer constructor
            // uses.
            super(content == null ? new CuraSimpleTextCommunicationRequestFHIR._Payload() : content);
        }
        // constants
        public static final String FIELD_CONTENT = "content";
        /**
         * Search name for the payload text; its value "payload.content" is also the key under
         * which initClientParamMap stores CONTENT.
         */
        @SearchParamDefinition(name="CommunicationRequest-payload-content", path="CommunicationRequest.payload.content")
        public static final String SP_CONTENT = "payload.content";
        /**
         * String client param built from SP_CONTENT, so queries use the same name the definition
         * declares.
         */
        public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);
        
        // methods
        public String getContent() {
            return fhir._getContent().getValue();
        }
        /**
         * The text is stored as a StringDt; null clears the content.
         */
        public Payload setContent(String theValue) {
            fhir._setContent(theValue == null ? null : new StringDt(theValue));
            return this;
        }
    }
    
    /**
     * Each SP_ string below is the search name used as a map key in initClientParamMap and to
     * build the client param of the same name; the annotation attaches a name and element path to
     * it.
     */
    @SearchParamDefinition(name="CommunicationRequest-appointment", path="CommunicationRequest.appointment")
    public static final String SP_APPOINTMENT = "appointment";
    @SearchParamDefinition(name="CommunicationRequest-appointmentVersion", path="CommunicationRequest.appointmentVersion")
    public static final String SP_APPOINTMENTVERSION = "appointmentVersion";
    @SearchParamDefinition(name="CommunicationRequest-type", path="CommunicationRequest.type")
    public static final String SP_TYPE = "type";
    @SearchParamDefinition(name="CommunicationRequest-executed", path="CommunicationRequest.executed")
    public static final String SP_EXECUTED = "executed";
    @SearchParamDefinition(name="CommunicationRequest-identifier", path="CommunicationRequest.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name="CommunicationRequest-identifier-use", path="CommunicationRequest.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name="CommunicationRequest-identifier-type", path="CommunicationRequest.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding", path="CommunicationRequest.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-system", path="CommunicationRequest.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-version", path="CommunicationRequest.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-code", path="CommunicationRequest.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-display", path="CommunicationRequest.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-userSelected", path="CommunicationRequest.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-text", path="CommunicationRequest.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name="CommunicationRequest-identifier-system", path="CommunicationRequest.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name="CommunicationRequest-identifier-value", path="CommunicationRequest.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name="CommunicationRequest-identifier-period", path="CommunicationRequest.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    @SearchParamDefinition(name="CommunicationRequest-identifier-period-start", path="CommunicationRequest.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name="CommunicationRequest-identifier-period-end", path="CommunicationRequest.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name="CommunicationRequest-identifier-assigner", path="CommunicationRequest.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name="CommunicationRequest-recipient", path="CommunicationRequest.recipient")
    public static final String SP_RECIPIENT = "recipient";
    @SearchParamDefinition(name="CommunicationRequest-status", path="CommunicationRequest.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name="CommunicationRequest-scheduled", path="CommunicationRequest.scheduled")
    public static final String SP_SCHEDULED = "scheduled";
    
    // client params
    public static final FhirReferenceClientParam APPOINTMENT = new FhirReferenceClientParam(SP_APPOINTMENT);
    /**
     * Each client param is built from its SP_ constant, so the parameter name sent in a query
     * equals that constant's value.
     */
    public static final TokenClientParam APPOINTMENTVERSION = new TokenClientParam(SP_APPOINTMENTVERSION);
    public static final StringClientParam TYPE = new StringClientParam(SP_TYPE);
    public static final DateClientParam EXECUTED = new DateClientParam(SP_EXECUTED);
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final DateClientParam SCHEDULED = new DateClientParam(SP_SCHEDULED);
    
    // includes
    public static final Include INCLUDE_APPOINTMENT = new Include("CommunicationRequest:appointment");
    /**
     * Include specs for pulling the referenced appointment and recipient resources into search
     * results together with the request.
     */
    public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");

    /**
     * Built on first use by getClientParamMap and shared by all instances; it stays null until
     * then.
     */
    private static Map<String, IParam> clientParamMap = null;

    /**
     * Looks up the client param for a search name; a name not in the map returns null, since
     * HashMap.get returns null for an absent key.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }
    
    /**
     * Holds all search names this class and Payload define, so callers can turn a name string into
     * a typed client param.
     */
    public static synchronized Map<String, IParam> getClientParamMap()
    {
    	// The method is synchronized, so the map is built once and seen only when filled.
    	if (clientParamMap==null)
    		initClientParamMap();
    	
        // Wraps the shared map in a read-only view, so callers cannot add or remove entries; a new
        // view is created on each call.
        return Collections.unmodifiableMap(clientParamMap);
    }
    
    /**
     * Called only from the synchronized getClientParamMap, so the map is filled once, under the
     * lock, before any caller sees it.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // "_id" maps to the RES_ID param inherited from the base class, so searches by resource id
        // resolve like the other names.
        clientParamMap.put("_id",RES_ID);
        clientParamMap.put(SP_APPOINTMENT,APPOINTMENT);
        clientParamMap.put(SP_APPOINTMENTVERSION,APPOINTMENTVERSION);
        clientParamMap.put(SP_TYPE,TYPE);
        clientParamMap.put(SP_EXECUTED,EXECUTED);
        clientParamMap.put(SP_IDENTIFIER,IDENTIFIER);
        clientParamMap.put(SP_IDENTIFIER_USE,IDENTIFIER_USE);
        clientParamMap.put(SP_IDENTIFIER_TYPE,IDENTIFIER_TYPE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING,IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM,IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION,IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE,IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY,IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED,IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT,IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_IDENTIFIER_SYSTEM,IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_VALUE,IDENTIFIER_VALUE);
        clientParamMap.put(SP_IDENTIFIER_PERIOD,IDENTIFIER_PERIOD);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START,IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END,IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER,IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_RECIPIENT,RECIPIENT);
        clientParamMap.put(SP_STATUS,STATUS);
        clientParamMap.put(SP_SCHEDULED,SCHEDULED);
        // Adds the payload text param from the nested class; together with "_id" and the 23 SP_
        // constants of the outer class this gives 25 distinct keys.
        clientParamMap.put(Payload.SP_CONTENT,Payload.CONTENT);
    }
}
