/*
 * Wraps a HAPI DSTU2 CommunicationRequest resource carrying a specific profile, and exposes typed
 * getters and fluent setters that convert between plain Java values or wrapper references and HAPI
 * datatypes. Constructing a wrapper either adopts the given FHIR object or creates a new one, then
 * checks or adds the profile in its meta. Static search-parameter constants pair each element's
 * query name with a HAPI client parameter. These are gathered lazily into one shared map that
 * getClientParam reads. The nested Payload wrapper follows the same get/set pattern for the
 * payload element.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraForwardEmergencyMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequestWithHandledComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every accessor delegates to the underscore-prefixed methods of the wrapped FHIR object held in
 * the inherited fhir field, and every setter returns this so calls can be chained.
 */
public class CuraForwardEmergencyMunicipalityReferral extends FhirWrapper<CuraForwardEmergencyMunicipalityReferralFHIR> implements MedcomLetterCommunicationRequest, MedcomLetterCommunicationRequestWithHandledComment {
  /**
   * Passing null makes the other constructor create an empty FHIR object, so a default-built
   * wrapper starts with only its own profile in meta.
   */
  public CuraForwardEmergencyMunicipalityReferral() {
    this(null);
  }
  
  /**
   * The profile check runs after super has stored the FHIR object, because registerProfile reads
   * this.fhir; wrapping a resource whose meta lists other profiles but not this one throws
   * IllegalStateException here.
   */
  public CuraForwardEmergencyMunicipalityReferral(CuraForwardEmergencyMunicipalityReferralFHIR theFhir) {
    super(theFhir == null ? new CuraForwardEmergencyMunicipalityReferralFHIR() : theFhir);
    registerProfile();
  }
  
  private void registerProfile() {
    // Profiles are mapped to their string values so contains compares text rather than datatype
    // objects.
    List<String> theExisting = this.fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
    if(theExisting.isEmpty()) {
      this.fhir.getMeta().addProfile(getFhirProfile());
    } else if(!theExisting.contains(getFhirProfile())) {
      throw new IllegalStateException("Main profile not among profiles " + theExisting);
    }
  }
  
  /**
   * Builds a reference that points at this wrapper instance rather than at a stored id string.
   */
  @Override
  public Reference<CuraForwardEmergencyMunicipalityReferral> getReference() {
    return new Reference<CuraForwardEmergencyMunicipalityReferral>(this);
  }
  
  @Override
  public String getFhirName() {
    return FHIR_NAME;
  }
  
  @Override
  public String getFhirId() {
    return FHIR_ID;
  }
  
  @Override
  public String getFhirProfile() {
    return FHIR_PROFILE;
  }
  
  
  /**
   * Each element uses the same triple: SP_ is the search name registered in the client param map,
   * FIELD_ is the element name, and the typed client param is used to build queries.
   */
  @SearchParamDefinition(name="CommunicationRequest-statusDetails",path="CommunicationRequest.statusDetails")
  public static final String SP_STATUSDETAILS = "statusDetails";
  public static final String FIELD_STATUSDETAILS = "statusDetails";
  public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
  
  @Override
  public String getStatusDetails() {
    // Returns the string inside the datatype that the underlying accessor supplies, with no
    // conversion.
    return this.fhir._getStatusDetails().getValue();
  }
  
  @Override
  public CuraForwardEmergencyMunicipalityReferral setStatusDetails(String theValue) {
    // A null argument is passed through as null instead of being wrapped, so StringDt is only
    // built for real values.
    this.fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  @SearchParamDefinition(name="CommunicationRequest-handledComment",path="CommunicationRequest.handledComment")
  public static final String SP_HANDLEDCOMMENT = "handledComment";
  public static final String FIELD_HANDLEDCOMMENT = "handledComment";
  public static final StringClientParam HANDLEDCOMMENT = new StringClientParam(SP_HANDLEDCOMMENT);
  
  @Override
  public String getHandledComment() {
    return this.fhir._getHandledComment().getValue();
  }
  
  @Override
  public CuraForwardEmergencyMunicipalityReferral setHandledComment(String theValue) {
    this.fhir._setHandledComment(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  @SearchParamDefinition(name="CommunicationRequest-relatives",path="CommunicationRequest.relatives")
  public static final String SP_RELATIVES = "relatives";
  public static final String FIELD_RELATIVES = "relatives";
  public static final FhirReferenceClientParam RELATIVES = new FhirReferenceClientParam(SP_RELATIVES);
  
  /**
   * Builds a new list on every call, wrapping each stored reference datatype in its own Reference.
   * Null entries stay null at the same position. The returned list is read-only, so new relatives
   * go through addRelatives or setRelatives.
   */
  public List<Reference<CuraRelatedPerson>> getRelatives() {
    List<Reference<CuraRelatedPerson>> theList = new ArrayList<>();
    for (ResourceReferenceDt _fhir: this.fhir._getRelatives()) {
      theList.add((_fhir == null ? null : new Reference<CuraRelatedPerson>(_fhir)));
    }
    return Collections.unmodifiableList(theList);
  }
  
  /**
   * Replaces the whole relatives list; a null list is handed down as null, while null elements
   * inside a list are kept as null entries.
   */
  public CuraForwardEmergencyMunicipalityReferral setRelatives(List<Reference<CuraRelatedPerson>> theList) {
    if(theList == null) {
      this.fhir._setRelatives(null);
      return this;
    }
    List<ResourceReferenceDt> _fhir = new ArrayList<>();
    for (Reference<CuraRelatedPerson> e : theList) {
      _fhir.add((e == null ? null : e.getBaseDt()));
    }
    this.fhir._setRelatives(_fhir);
    return this;
  }
  
  /**
   * Appends the reference's datatype to the list returned by _getRelatives, or null for a null
   * argument, whereas setRelatives swaps in a whole new list.
   */
  public CuraForwardEmergencyMunicipalityReferral addRelatives(Reference<CuraRelatedPerson> theObj) {
    this.fhir._getRelatives().add((theObj == null ? null : theObj.getBaseDt()));
    return this;
  }
  
  @SearchParamDefinition(name="CommunicationRequest-originalCommunication",path="CommunicationRequest.originalCommunication")
  public static final String SP_ORIGINALCOMMUNICATION = "originalCommunication";
  public static final String FIELD_ORIGINALCOMMUNICATION = "originalCommunication";
  public static final FhirReferenceClientParam ORIGINALCOMMUNICATION = new FhirReferenceClientParam(SP_ORIGINALCOMMUNICATION);
  
  /**
   * Always returns a new Reference wrapper around whatever the accessor yields, so this method
   * itself never returns null.
   */
  public Reference<MedComEmergencyMunicipalityReferral> getOriginalCommunication() {
    return new Reference<MedComEmergencyMunicipalityReferral>(this.fhir._getOriginalCommunication());
  }
  
  public CuraForwardEmergencyMunicipalityReferral setOriginalCommunication(Reference<MedComEmergencyMunicipalityReferral> theValue) {
    this.fhir._setOriginalCommunication(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  /**
   * The identifier parameters below address nested parts of the identifier element. The token,
   * string, URI, date and reference client types follow the kind of value at each path.
   */
  @SearchParamDefinition(name="CommunicationRequest-identifier",path="CommunicationRequest.identifier")
  public static final String SP_IDENTIFIER = "identifier";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-use",path="CommunicationRequest.identifier.use")
  public static final String SP_IDENTIFIER_USE = "identifier.use";
  public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-type",path="CommunicationRequest.identifier.type")
  public static final String SP_IDENTIFIER_TYPE = "identifier.type";
  public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding",path="CommunicationRequest.identifier.type.coding")
  public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
  public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-system",path="CommunicationRequest.identifier.type.coding.system")
  public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
  public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-version",path="CommunicationRequest.identifier.type.coding.version")
  public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
  public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-code",path="CommunicationRequest.identifier.type.coding.code")
  public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
  public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-display",path="CommunicationRequest.identifier.type.coding.display")
  public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
  public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-userSelected",path="CommunicationRequest.identifier.type.coding.userSelected")
  public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
  public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-type-text",path="CommunicationRequest.identifier.type.text")
  public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
  public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-system",path="CommunicationRequest.identifier.system")
  public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
  public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-value",path="CommunicationRequest.identifier.value")
  public static final String SP_IDENTIFIER_VALUE = "identifier.value";
  public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-period",path="CommunicationRequest.identifier.period")
  public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
  public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
  
  /**
   * Start and end use hyphens where the sibling names use dots. The map key is this exact string,
   * so lookups must use "identifier-period-start" and "identifier-period-end".
   */
  @SearchParamDefinition(name="CommunicationRequest-identifier-period-start",path="CommunicationRequest.identifier.period.start")
  public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
  public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-period-end",path="CommunicationRequest.identifier.period.end")
  public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
  public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
  
  @SearchParamDefinition(name="CommunicationRequest-identifier-assigner",path="CommunicationRequest.identifier.assigner")
  public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
  public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
  
  /**
   * Wraps the stored identifier datatype in a new Identifier each call; changes go back through
   * setIdentifier.
   */
  public Identifier getIdentifier() {
    return new Identifier(this.fhir._getIdentifier());
  }
  
  public CuraForwardEmergencyMunicipalityReferral setIdentifier(Identifier theValue) {
    this.fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  @SearchParamDefinition(name="CommunicationRequest-sender",path="CommunicationRequest.sender")
  public static final String SP_SENDER = "sender";
  public static final String FIELD_SENDER = "sender";
  public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
  
  /**
   * Typed as a CuraOrganization reference, while the recipient below is typed as a
   * CuraExternalOrganization.
   */
  @Override
  public Reference<CuraOrganization> getSender() {
    return new Reference<CuraOrganization>(this.fhir._getSender());
  }
  
  /**
   * A null reference is stored as null; otherwise the reference's underlying datatype is stored.
   */
  public CuraForwardEmergencyMunicipalityReferral setSender(Reference<CuraOrganization> theValue) {
    this.fhir._setSender(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  @SearchParamDefinition(name="CommunicationRequest-recipient",path="CommunicationRequest.recipient")
  public static final String SP_RECIPIENT = "recipient";
  public static final String FIELD_RECIPIENT = "recipient";
  public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
  
  @Override
  public Reference<CuraExternalOrganization> getRecipient() {
    return new Reference<CuraExternalOrganization>(this.fhir._getRecipient());
  }
  
  @Override
  public CuraForwardEmergencyMunicipalityReferral setRecipient(Reference<CuraExternalOrganization> theValue) {
    this.fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  @SearchParamDefinition(name="CommunicationRequest-requester",path="CommunicationRequest.requester")
  public static final String SP_REQUESTER = "requester";
  public static final String FIELD_REQUESTER = "requester";
  public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(SP_REQUESTER);
  
  public Reference<CuraPractitioner> getRequester() {
    return new Reference<CuraPractitioner>(this.fhir._getRequester());
  }
  
  public CuraForwardEmergencyMunicipalityReferral setRequester(Reference<CuraPractitioner> theValue) {
    this.fhir._setRequester(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  @SearchParamDefinition(name="CommunicationRequest-status",path="CommunicationRequest.status")
  public static final String SP_STATUS = "status";
  public static final String FIELD_STATUS = "status";
  /**
   * VS_STATUS names the value set that the status code is bound to through the enum's binder in
   * setStatus.
   */
  public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";
  public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
  
  /**
   * An empty status returns null instead of asking the bound code for its enum. The cast is needed
   * because getValueAsEnum is read through a datatype whose enum type is not fixed here.
   */
  @Override
  public CommunicationRequestStatusEnum getStatus() {
    if(this.fhir._getStatus().isEmpty()) {
      return null;
    }
    return (CommunicationRequestStatusEnum) this.fhir._getStatus().getValueAsEnum();
  }
  
  @Override
  public CuraForwardEmergencyMunicipalityReferral setStatus(CommunicationRequestStatusEnum theValue) {
    // The binder ties the stored code to CommunicationRequestStatusEnum, so getStatus can later
    // turn the code back into the same enum.
    this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
    return this;
  }
  
  @SearchParamDefinition(name="CommunicationRequest-requestedOn",path="CommunicationRequest.requestedOn")
  public static final String SP_REQUESTEDON = "requestedOn";
  public static final String FIELD_REQUESTEDON = "requestedOn";
  public static final DateClientParam REQUESTEDON = new DateClientParam(SP_REQUESTEDON);
  
  @Override
  public Date getRequestedOn() {
    // Returns the Date held by the stored DateTimeDt; the setter wraps a Date in DateTimeDt with
    // its default precision.
    return this.fhir._getRequestedOn().getValue();
  }
  
  public CuraForwardEmergencyMunicipalityReferral setRequestedOn(Date theValue) {
    this.fhir._setRequestedOn(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }
  
  @SearchParamDefinition(name="CommunicationRequest-subject",path="CommunicationRequest.subject")
  public static final String SP_SUBJECT = "subject";
  public static final String FIELD_SUBJECT = "subject";
  public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
  
  /**
   * The interface calls this element the citizen, but it is stored and searched as the FHIR
   * subject element.
   */
  @Override
  public Reference<CuraCitizen> getCitizen() {
    return new Reference<CuraCitizen>(this.fhir._getSubject());
  }
  
  public CuraForwardEmergencyMunicipalityReferral setCitizen(Reference<CuraCitizen> theValue) {
    this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  
  /**
   * Wraps the payload element in the same way as the outer class. A null argument makes it create
   * an empty _Payload, so getContent and setContent always have an object to work on.
   */
  public static class Payload extends DtWrapper<CuraForwardEmergencyMunicipalityReferralFHIR._Payload> {
    
    public Payload() {
      this(null);
    }
    
    public Payload(CuraForwardEmergencyMunicipalityReferralFHIR._Payload theFhir) {
      super(theFhir == null ? new CuraForwardEmergencyMunicipalityReferralFHIR._Payload() : theFhir);
    }
    
    
    /**
     * The search name is prefixed with the parent element as "payload.content", while
     * FIELD_CONTENT is the bare element name; the outer class registers the prefixed form.
     */
    @SearchParamDefinition(name="CommunicationRequest-payload-content",path="CommunicationRequest.payload.content")
    public static final String SP_CONTENT = "payload.content";
    public static final String FIELD_CONTENT = "content";
    public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);
    
    public String getContent() {
      return this.fhir._getContent().getValue();
    }
    
    public Payload setContent(String theValue) {
      this.fhir._setContent(theValue == null ? null : new StringDt(theValue));
      return this;
    }
    
    
  }
  
  
  /**
   * Payload has a field name but no search parameter of its own; queries reach it only through
   * Payload.SP_CONTENT.
   */
  public static final String FIELD_PAYLOAD = "payload";
  
  /**
   * Returns a new Payload wrapper around the stored element on each call; edits to its content act
   * on the datatype that _getPayload returned.
   */
  public Payload getPayload() {
    return new Payload(this.fhir._getPayload());
  }
  
  public CuraForwardEmergencyMunicipalityReferral setPayload(Payload theValue) {
    this.fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  
  /**
   * FHIR_PROFILE is the profile that registerProfile adds or demands, and the three getters above
   * return these constants. They are compile-time constants, so declaring them below their users
   * has no effect on initialisation.
   */
  public static final String FHIR_ID = "CuraForwardEmergencyMunicipalityReferral";
  public static final String FHIR_NAME = "CommunicationRequest";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraForwardEmergencyMunicipalityReferral";

  /**
   * Field values for a search parameter come straight from the FHIR object; this wrapper adds no
   * logic of its own.
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    return this.fhir.getFieldValuesForSearchParam(searchParam);
  }
  
  /**
   * Stays null until getClientParamMap first runs, and is written only inside that synchronized
   * method.
   */
  private static Map<String, IParam> clientParamMap;

  /**
   * Keys are the SP_ names, plus "_id" mapped to the inherited RES_ID. Every key is distinct, so
   * no put overwrites another. FIELD_ names and Include constants are not registered.
   */
  private static void initClientParamMap() {
    clientParamMap = new HashMap<>();
    clientParamMap.put("_id", RES_ID) ;
    clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS) ;
    clientParamMap.put(SP_HANDLEDCOMMENT, HANDLEDCOMMENT) ;
    clientParamMap.put(SP_RELATIVES, RELATIVES) ;
    clientParamMap.put(SP_ORIGINALCOMMUNICATION, ORIGINALCOMMUNICATION) ;
    clientParamMap.put(SP_IDENTIFIER, IDENTIFIER) ;
    clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE) ;
    clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE) ;
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING) ;
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM) ;
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION) ;
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE) ;
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY) ;
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED) ;
    clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT) ;
    clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM) ;
    clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE) ;
    clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD) ;
    clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START) ;
    clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END) ;
    clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER) ;
    clientParamMap.put(SP_SENDER, SENDER) ;
    clientParamMap.put(SP_RECIPIENT, RECIPIENT) ;
    clientParamMap.put(SP_REQUESTER, REQUESTER) ;
    clientParamMap.put(SP_STATUS, STATUS) ;
    clientParamMap.put(SP_REQUESTEDON, REQUESTEDON) ;
    clientParamMap.put(SP_SUBJECT, SUBJECT) ;
    // The nested payload parameter is registered under its prefixed name, so a search on
    // "payload.content" resolves here.
    clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT) ;
  }

  public static synchronized Map<String, IParam> getClientParamMap() {
    // Lazy init is synchronized, so the map is built once and seen only when filled. Callers
    // always receive a read-only view, so the shared map cannot be changed through this method.
    if(clientParamMap == null) { // Lazily initialised under the class lock
      initClientParamMap();
    }
    return Collections.unmodifiableMap(clientParamMap);
  }

  /**
   * Unknown names give null. For example, "payload" (FIELD_PAYLOAD) has no entry, and neither has
   * "identifier.period.start" with dots. Each call goes through the synchronized getter and gets a
   * fresh read-only view.
   */
  @Override
  public IParam getClientParam(String searchParam) {
    return getClientParamMap().get(searchParam);
  }
  
  
  /**
   * Include constants for the six reference elements, using the ResourceType:parameter form that a
   * search uses to pull the referenced resources in with the results. identifier.assigner is the
   * one reference parameter without one.
   */
  public static final Include INCLUDE_RELATIVES = new Include("CommunicationRequest:relatives");
  public static final Include INCLUDE_ORIGINALCOMMUNICATION = new Include("CommunicationRequest:originalCommunication");
  public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");
  public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
  public static final Include INCLUDE_REQUESTER = new Include("CommunicationRequest:requester");
  public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");



}
