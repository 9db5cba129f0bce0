/*
 * Wraps a UseOfForceQuestionnaireFHIR resource, stored as a FHIR QuestionnaireResponse, behind
 * typed getters and chainable setters that convert between plain Java values and HAPI FHIR
 * datatypes. Each element comes with a set of constants: its element name, a search parameter name
 * declared through @SearchParamDefinition, a typed client param for building queries, and, for
 * references, an Include. The client params are gathered into a static map that is built lazily,
 * and getClientParam looks them up by search-parameter string. The nested Group, GroupQuestion and
 * GroupQuestionAnswer classes wrap a recursive tree in which groups hold questions, questions hold
 * answers, and answers can hold further groups. Constructing a wrapper adds the main profile or
 * checks that it is already present.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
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
import com.privivio.cura.services.api.resources.fhir.UseOfForceQuestionnaireFHIR;
import com.privivio.cura.services.api.resources.fhir.common.HistoryOfStatusChangesDt;
import com.privivio.cura.services.api.resources.wrapper.common.HistoryOfStatusChanges;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every accessor reads or writes the wrapped fhir resource directly, so two wrappers built around
 * the same resource see each other's changes.
 */
public class UseOfForceQuestionnaire extends FhirWrapper<UseOfForceQuestionnaireFHIR> {
  /**
   * Passes null so the other constructor substitutes a fresh, empty resource.
   */
  public UseOfForceQuestionnaire() {
    this(null);
  }

  public UseOfForceQuestionnaire(UseOfForceQuestionnaireFHIR fhir) {
    // A null argument is replaced before calling super, so fhir is never null inside this class;
    // registerProfile relies on that.
    super(fhir != null ? fhir : new UseOfForceQuestionnaireFHIR());
    registerProfile();
  }
  
  // Adds the main profile when none is set; otherwise it must already be among the profiles
  private void registerProfile()
  {
    // Profiles are compared as exact strings. With no profiles the main one is added; with exactly
    // FHIR_PROFILE nothing changes; with only some other URL the constructor throws, so such a
    // resource cannot be wrapped here.
    List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
    if(profiles.isEmpty()) fhir.getMeta().addProfile(this.getFhirProfile());
    else if(!profiles.contains(this.getFhirProfile()))
      throw new IllegalStateException("Main profile not among profiles "+profiles);
  }

	@Override
	public Reference<UseOfForceQuestionnaire> getReference() {
		return new Reference<>(this);
	}
  
  // FHIR
  
  public static final String FHIR_NAME = "QuestionnaireResponse";
  /**
   * Returned by getFhirId. It differs from FHIR_NAME, which is the resource type prefixed onto
   * every Include constant in this class.
   */
  public static final String FHIR_ID = "UseOfForceQuestionnaire";
  /**
   * The URL that registerProfile adds to, or requires in, the resource meta.
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/UseOfForceQuestionnaire";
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
   * Builds a fresh Reference around whatever reference datatype the resource currently holds.
   */
  public Reference<CuraPractitioner> getLastUpdater() {
    return new Reference<>(fhir._getLastUpdater());
  }
  public UseOfForceQuestionnaire setLastUpdater(Reference<CuraPractitioner> theValue) {
    // Null is passed straight through to clear the element; otherwise the Reference's base
    // datatype is stored in the resource.
    fhir._setLastUpdater(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  /**
   * The same pattern repeats for each element. The FIELD constant is the element name. The SP
   * constant is the search parameter, whose annotated path is QuestionnaireResponse.lastUpdater.
   * The client param uses the same string and is the value clientParamMap returns for the key
   * "lastUpdater".
   */
  public static final String FIELD_LASTUPDATER = "lastUpdater";
  @SearchParamDefinition(name = "QuestionnaireResponse-lastUpdater", path = "QuestionnaireResponse.lastUpdater")
  public static final String SP_LASTUPDATER = "lastUpdater";
  public static final FhirReferenceClientParam LASTUPDATER = new FhirReferenceClientParam(FIELD_LASTUPDATER);
  /**
   * Expands to "QuestionnaireResponse:lastUpdater", so a search can return the referenced
   * practitioner together with the matches.
   */
  public static final Include INCLUDE_LASTUPDATER = new Include(FHIR_NAME+":lastUpdater");
  
  public Date getStartDate() {
    // Unwraps the stored DateTimeDt into a java.util.Date.
    return fhir._getStartDate().getValue();
  }
  public UseOfForceQuestionnaire setStartDate(Date theValue) {
    // Null clears the element; any other Date is wrapped in a new DateTimeDt.
    fhir._setStartDate(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }
  public static final String FIELD_STARTDATE = "startDate";
  @SearchParamDefinition(name = "QuestionnaireResponse-startDate", path = "QuestionnaireResponse.startDate")
  public static final String SP_STARTDATE = "startDate";
  /**
   * A date-typed client param, so queries on startDate can use before/after comparisons rather
   * than string matching.
   */
  public static final DateClientParam STARTDATE = new DateClientParam(FIELD_STARTDATE);
  
  public Date getEndDate() {
    return fhir._getEndDate().getValue();
  }
  public UseOfForceQuestionnaire setEndDate(Date theValue) {
    fhir._setEndDate(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }
  public static final String FIELD_ENDDATE = "endDate";
  @SearchParamDefinition(name = "QuestionnaireResponse-endDate", path = "QuestionnaireResponse.endDate")
  public static final String SP_ENDDATE = "endDate";
  public static final DateClientParam ENDDATE = new DateClientParam(FIELD_ENDDATE);
  
  public String getUseOfForceStatus() {
    // The element is stored as a CodeDt, but getValue hands back only its code string.
    return fhir._getUseOfForceStatus().getValue();
  }
  public UseOfForceQuestionnaire setUseOfForceStatus(String theValue) {
    fhir._setUseOfForceStatus(theValue == null ? null : new CodeDt(theValue));
    return this;
  }
  
  public static final String FIELD_USEOFFORCESTATUS = "useOfForceStatus";
  @SearchParamDefinition(name = "QuestionnaireResponse-useOfForceStatus", path = "QuestionnaireResponse.useOfForceStatus")
  public static final String SP_USEOFFORCESTATUS = "useOfForceStatus";
  /**
   * The element is stored as a code but is searched with a StringClientParam; matching therefore
   * follows string-parameter rules.
   */
  public static final StringClientParam USEOFFORCESTATUS = new StringClientParam(FIELD_USEOFFORCESTATUS);
  
  public String getStatusComment() {
    return fhir._getStatusComment().getValue();
  }
  public UseOfForceQuestionnaire setStatusComment(String theValue) {
    // Stored as free text in a StringDt, unlike useOfForceStatus, which is stored as a code.
    fhir._setStatusComment(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public static final String FIELD_STATUSCOMMENT = "statusComment";
  @SearchParamDefinition(name = "QuestionnaireResponse-statusComment", path = "QuestionnaireResponse.statusComment")
  public static final String SP_STATUSCOMMENT = "statusComment";
  public static final StringClientParam STATUSCOMMENT = new StringClientParam(FIELD_STATUSCOMMENT);
  
  public Reference<CuraOrganization> getOrganization() {
    // Typed to CuraOrganization; the stored datatype itself is the same generic reference kind
    // that the other reference accessors use.
    return new Reference<>(fhir._getOrganization());
  }
  public UseOfForceQuestionnaire setOrganization(Reference<CuraOrganization> theValue) {
    fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public static final String FIELD_ORGANIZATION = "organization";
  @SearchParamDefinition(name = "QuestionnaireResponse-organization", path = "QuestionnaireResponse.organization")
  public static final String SP_ORGANIZATION = "organization";
  public static final FhirReferenceClientParam ORGANIZATION = new FhirReferenceClientParam(FIELD_ORGANIZATION);
  public static final Include INCLUDE_ORGANIZATION = new Include(FHIR_NAME+":organization");
  
  public String getType() {
    return fhir._getType().getValue();
  }
  public UseOfForceQuestionnaire setType(String theValue) {
    // Like useOfForceStatus, this is stored as a code and searched as a string.
    fhir._setType(theValue == null ? null : new CodeDt(theValue));
    return this;
  }
  public static final String FIELD_TYPE = "type";
  @SearchParamDefinition(name = "QuestionnaireResponse-type", path = "QuestionnaireResponse.type")
  public static final String SP_TYPE = "type";
  public static final StringClientParam TYPE = new StringClientParam(FIELD_TYPE);
  
  public Reference<UseOfForceQuestionnaire> getPrevious() {
    // Points at another record of this same type, which is why the Reference is typed to
    // UseOfForceQuestionnaire.
    return new Reference<>(fhir._getPrevious());
  }
  public UseOfForceQuestionnaire setPrevious(Reference<UseOfForceQuestionnaire> theValue) {
    fhir._setPrevious(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  public static final String FIELD_PREVIOUS = "previous";
  @SearchParamDefinition(name = "QuestionnaireResponse-previous", path = "QuestionnaireResponse.previous")
  public static final String SP_PREVIOUS = "previous";
  public static final FhirReferenceClientParam PREVIOUS = new FhirReferenceClientParam(FIELD_PREVIOUS);
  /**
   * Expands to "QuestionnaireResponse:previous", so the referenced record can be returned
   * alongside search results.
   */
  public static final Include INCLUDE_PREVIOUS = new Include(FHIR_NAME+":previous");
  
  public List<AttachmentDt> getAttachments() {
    // This is the resource's own list. The loop below copies it entry by entry and keeps null
    // entries as null.
    List<AttachmentDt> list = fhir._getAttachment();
    
    List<AttachmentDt> lst = new ArrayList<>();
		for(AttachmentDt obj : list) lst.add(obj != null ? obj : null);
    
    // The result is an unmodifiable copy, so adding to it throws; use setAttachments or
    // addAttachment instead. The AttachmentDt objects are not copied, however, so changing one
    // edits the resource.
    return Collections.unmodifiableList(lst);
  }
  public UseOfForceQuestionnaire setAttachments(List<AttachmentDt> theValue) {
    // Null clears the element, and the resource then holds no list from this call.
    if(theValue==null) {this.fhir._setAttachment(null); return this;}
    
    List<AttachmentDt> list = new ArrayList<>();
    // The caller's entries, nulls included, are copied into a new list, so later changes to the
    // caller's list do not reach the resource.
    for(AttachmentDt csv : theValue) list.add(csv);
    
    this.fhir._setAttachment(list);
    return this;
  }
  public UseOfForceQuestionnaire addAttachment(AttachmentDt theObj) {
    // Appends to the list the resource returns, not to a copy as getAttachments does. It returns
    // this for chaining.
    this.fhir._getAttachment().add(theObj);
    return this;
  }
  /**
   * Creates an empty attachment, appends it, and returns the new attachment rather than this, so
   * the caller can fill it in place.
   */
  public AttachmentDt addAttachment() {
    AttachmentDt theObj = new AttachmentDt();
    addAttachment(theObj);
    return theObj;
  }
  public static final String FIELD_ATTACHMENT = "attachment";
  @SearchParamDefinition(name = "QuestionnaireResponse-attachment", path = "QuestionnaireResponse.attachment")
  public static final String SP_ATTACHMENT = "attachment";
  /**
   * Each sub-element of the attachment gets its own dotted search parameter; the SP string doubles
   * as the clientParamMap key.
   */
  @SearchParamDefinition(name = "QuestionnaireResponse-attachment-contentType", path = "QuestionnaireResponse.attachment.contentType")
  public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
  @SearchParamDefinition(name = "QuestionnaireResponse-attachment-creation", path = "QuestionnaireResponse.attachment.creation")
  public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
  @SearchParamDefinition(name = "QuestionnaireResponse-attachment-data", path = "QuestionnaireResponse.attachment.data")
  public static final String SP_ATTACHMENT_DATA = "attachment.data";
  @SearchParamDefinition(name = "QuestionnaireResponse-attachment-hash", path = "QuestionnaireResponse.attachment.hash")
  public static final String SP_ATTACHMENT_HASH = "attachment.hash";
  @SearchParamDefinition(name = "QuestionnaireResponse-attachment-language", path = "QuestionnaireResponse.attachment.language")
  public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
  @SearchParamDefinition(name = "QuestionnaireResponse-attachment-size", path = "QuestionnaireResponse.attachment.size")
  public static final String SP_ATTACHMENT_SIZE = "attachment.size";
  @SearchParamDefinition(name = "QuestionnaireResponse-attachment-title", path = "QuestionnaireResponse.attachment.title")
  public static final String SP_ATTACHMENT_TITLE = "attachment.title";
  @SearchParamDefinition(name = "QuestionnaireResponse-attachment-url", path = "QuestionnaireResponse.attachment.url")
  public static final String SP_ATTACHMENT_URL = "attachment.url";
  /**
   * The client param types follow the sub-element. Data, size, hash and the attachment itself are
   * tokens, url is a URI, creation is a date, and contentType, language and title are strings.
   */
  public static final TokenClientParam ATTACHMENT = new TokenClientParam(FIELD_ATTACHMENT);
  public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam("attachment.contentType");
  public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam("attachment.language");
  public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam("attachment.data");
  public static final UriClientParam ATTACHMENT_URL = new UriClientParam("attachment.url");
  public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam("attachment.size");
  public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam("attachment.hash");
  public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam("attachment.title");
  public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam("attachment.creation");

  public List<HistoryOfStatusChanges> getHistoryOfStatusChanges() {
    // The history lives as HistoryOfStatusChangesDt elements; each one is wrapped in a new
    // HistoryOfStatusChanges on every call.
    List<HistoryOfStatusChangesDt> base = fhir._getHistoryOfStatusChanges();
    List<HistoryOfStatusChanges> lst = new ArrayList<>();
		// Null entries stay null, so callers iterating the result must allow for them.
		for(HistoryOfStatusChangesDt obj : base) lst.add(obj != null ? new HistoryOfStatusChanges(obj) : null);
    // The returned list is unmodifiable, but each wrapper edits its underlying Dt, so changing an
    // entry changes the resource.
    return Collections.unmodifiableList(lst);
  }
  public UseOfForceQuestionnaire setHistoryOfStatusChanges(List<HistoryOfStatusChanges> theValue) {
    if(theValue==null) {this.fhir._setHistoryOfStatusChanges(null); return this;}
    
    List<HistoryOfStatusChangesDt> list = new ArrayList<>();
    // Each wrapper is unwrapped to its base Dt; null entries are kept as null in the new list.
    for(HistoryOfStatusChanges csv : theValue) list.add(csv == null ? null : csv.getBaseDt());
    
    this.fhir._setHistoryOfStatusChanges(list);
    return this;
  }
  public UseOfForceQuestionnaire addHistoryOfStatusChanges(HistoryOfStatusChanges theObj) {
    // Appends directly to the resource's list, so the entry keeps its place after earlier entries.
    this.fhir._getHistoryOfStatusChanges().add(theObj == null ? null : theObj.getBaseDt());
    return this;
  }
  public HistoryOfStatusChanges addHistoryOfStatusChanges() {
    // Creates an empty history entry, attaches it and returns it, so the caller can fill in
    // status, author and authored afterwards.
    HistoryOfStatusChanges theObj = new HistoryOfStatusChanges();
    addHistoryOfStatusChanges(theObj);
    return theObj;
  }
  
  /**
   * No search parameter targets historyOfStatusChanges as a whole; only its three sub-elements
   * below are searchable.
   */
  public static final String FIELD_HISTORYOFSTATUSCHANGES = "historyOfStatusChanges";
  @SearchParamDefinition(name = "QuestionnaireResponse-historyOfStatusChanges-status", path = "QuestionnaireResponse.historyOfStatusChanges.status")
  public static final String SP_HISTORYOFSTATUSCHANGES_STATUS = "historyOfStatusChanges.status";
  /**
   * Built from the SP constant rather than the FIELD constant, so the client param name is the
   * dotted path that clientParamMap uses as its key.
   */
  public static final StringClientParam HISTORYOFSTATUSCHANGES_STATUS = new StringClientParam(SP_HISTORYOFSTATUSCHANGES_STATUS);
  @SearchParamDefinition(name = "QuestionnaireResponse-historyOfStatusChanges-author", path = "QuestionnaireResponse.historyOfStatusChanges.author")
  public static final String SP_HISTORYOFSTATUSCHANGES_AUTHOR = "historyOfStatusChanges.author";
  public static final FhirReferenceClientParam HISTORYOFSTATUSCHANGES_AUTHOR = new FhirReferenceClientParam(SP_HISTORYOFSTATUSCHANGES_AUTHOR);
  @SearchParamDefinition(name = "QuestionnaireResponse-historyOfStatusChanges-authored", path = "QuestionnaireResponse.historyOfStatusChanges.authored")
  public static final String SP_HISTORYOFSTATUSCHANGES_AUTHORED = "historyOfStatusChanges.authored";
  public static final DateClientParam HISTORYOFSTATUSCHANGES_AUTHORED = new DateClientParam(SP_HISTORYOFSTATUSCHANGES_AUTHORED);
  /**
   * Expands to "QuestionnaireResponse:historyOfStatusChanges.author", which pulls in the authors
   * of history entries.
   */
  public static final Include INCLUDE_HISTORYOFSTATUSCHANGES_AUTHOR = new Include(FHIR_NAME+":historyOfStatusChanges.author");

  public Identifier getIdentifier() {
    // A single identifier, not a list; it is wrapped fresh on each call.
    return new Identifier(fhir._getIdentifier());
  }
  public UseOfForceQuestionnaire setIdentifier(Identifier theValue) {
    fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  public static final String FIELD_IDENTIFIER = "identifier";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier", path = "QuestionnaireResponse.identifier")
  public static final String SP_IDENTIFIER = "identifier";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-assigner", path = "QuestionnaireResponse.identifier.assigner")
  public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-period", path = "QuestionnaireResponse.identifier.period")
  public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-period-end", path = "QuestionnaireResponse.identifier.period.end")
  public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-period-start", path = "QuestionnaireResponse.identifier.period.start")
  public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-system", path = "QuestionnaireResponse.identifier.system")
  public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type", path = "QuestionnaireResponse.identifier.type")
  public static final String SP_IDENTIFIER_TYPE = "identifier.type";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding", path = "QuestionnaireResponse.identifier.type.coding")
  public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-code", path = "QuestionnaireResponse.identifier.type.coding.code")
  public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-display", path = "QuestionnaireResponse.identifier.type.coding.display")
  public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-system", path = "QuestionnaireResponse.identifier.type.coding.system")
  public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-userSelected", path = "QuestionnaireResponse.identifier.type.coding.userSelected")
  public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-version", path = "QuestionnaireResponse.identifier.type.coding.version")
  public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-text", path = "QuestionnaireResponse.identifier.type.text")
  public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-use", path = "QuestionnaireResponse.identifier.use")
  public static final String SP_IDENTIFIER_USE = "identifier.use";
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-value", path = "QuestionnaireResponse.identifier.value")
  public static final String SP_IDENTIFIER_VALUE = "identifier.value";
  /**
   * The identifier itself is searched as a token, while its parts use the type of each
   * sub-element.
   */
  public static final TokenClientParam IDENTIFIER = new TokenClientParam(FIELD_IDENTIFIER);
  public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
  public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
  public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
  public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
  public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
  public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
  public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
  public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
  public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
  public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
  public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
  public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
  /**
   * Named with hyphens, so getClientParam("identifier.period.start") returns null while
   * "identifier-period-start" finds this param.
   */
  public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
  public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
  public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
  public QuestionnaireResponseStatusEnum getStatus() {
    // An empty status code yields null. Otherwise the bound code is converted to its enum constant
    // and cast.
    return fhir._getStatus().isEmpty() ? null : (QuestionnaireResponseStatusEnum) fhir._getStatus().getValueAsEnum();
  }
  public UseOfForceQuestionnaire setStatus(QuestionnaireResponseStatusEnum theValue) {
    // Binding through VALUESET_BINDER makes the stored code string come from the enum constant, so
    // no free-form status can be set here.
    fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(QuestionnaireResponseStatusEnum.VALUESET_BINDER, theValue));
    return this;
  }
  
  /**
   * The value set that the status codes are drawn from; nothing in this class validates codes
   * against it.
   */
  public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/questionnaire-answers-status";
  public static final String FIELD_STATUS = "status";
  @SearchParamDefinition(name = "QuestionnaireResponse-status", path = "QuestionnaireResponse.status")
  public static final String SP_STATUS = "status";
  /**
   * Status is searched as a string even though it is stored as a bound code.
   */
  public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
  
  public Reference<CuraCitizen> getCitizen() {
    // The accessor is named citizen, but the element, search parameter and Include all use
    // "subject".
    return new Reference<>(fhir._getSubject());
  }
  public UseOfForceQuestionnaire setCitizen(Reference<CuraCitizen> theValue) {
    fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public static final String FIELD_SUBJECT = "subject";
  @SearchParamDefinition(name = "QuestionnaireResponse-subject", path = "QuestionnaireResponse.subject")
  public static final String SP_SUBJECT = "subject";
  public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);
  public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME+":subject");
  
  public Reference<CuraPractitioner> getAuthor() {
    // The author is a CuraPractitioner reference, the same target type as lastUpdater.
    return new Reference<>(fhir._getAuthor());
  }
  public UseOfForceQuestionnaire setAuthor(Reference<CuraPractitioner> theValue) {
    fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public static final String FIELD_AUTHOR = "author";
  @SearchParamDefinition(name = "QuestionnaireResponse-author", path = "QuestionnaireResponse.author")
  public static final String SP_AUTHOR = "author";
  public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam(FIELD_AUTHOR);
  public static final Include INCLUDE_AUTHOR = new Include(FHIR_NAME+":author");
  
  public Group getGroup() {
    // There is a single root group; questions and nested groups are reached through it.
    return new Group(fhir._getGroup());
  }
  public UseOfForceQuestionnaire setGroup(Group theValue) {
    fhir._setGroup(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  /**
   * The root group itself has no search parameter; its searchable parts are defined on the nested
   * classes and mapped under "group." keys.
   */
  public static final String FIELD_GROUP = "group";
  
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Delegates to the resource, so the values returned depend on how the resource resolves each
    // parameter name.
    return fhir.getFieldValuesForSearchParam(searchParam);
  }
  
  /**
   * Null until the first call to getClientParamMap. It is shared by all instances and filled only
   * by initClientParamMap.
   */
  private static Map<String, IParam> clientParamMap;
  
  private static void initClientParamMap() {
    // Keys are the search-parameter strings, so each entry must use the same spelling as its SP
    // constant, or lookups by that name miss.
    clientParamMap = new HashMap<>();
    
    // RES_ID is not declared in this class, so it comes from a supertype.
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put("lastUpdater", LASTUPDATER);
    clientParamMap.put("startDate", STARTDATE);
    clientParamMap.put("endDate", ENDDATE);
    clientParamMap.put("useOfForceStatus", USEOFFORCESTATUS);
    clientParamMap.put("statusComment", STATUSCOMMENT);
    clientParamMap.put("organization", ORGANIZATION);
    clientParamMap.put("type", TYPE);
    clientParamMap.put("previous", PREVIOUS);
    clientParamMap.put("attachment", ATTACHMENT);
    clientParamMap.put("attachment.contentType", ATTACHMENT_CONTENTTYPE);
    clientParamMap.put("attachment.language", ATTACHMENT_LANGUAGE);
    clientParamMap.put("attachment.data", ATTACHMENT_DATA);
    clientParamMap.put("attachment.url", ATTACHMENT_URL);
    clientParamMap.put("attachment.size", ATTACHMENT_SIZE);
    clientParamMap.put("attachment.hash", ATTACHMENT_HASH);
    clientParamMap.put("attachment.title", ATTACHMENT_TITLE);
    clientParamMap.put("attachment.creation", ATTACHMENT_CREATION);
    clientParamMap.put("historyOfStatusChanges.status", HISTORYOFSTATUSCHANGES_STATUS);
    clientParamMap.put("historyOfStatusChanges.author", HISTORYOFSTATUSCHANGES_AUTHOR);
    clientParamMap.put("historyOfStatusChanges.authored", HISTORYOFSTATUSCHANGES_AUTHORED);
    clientParamMap.put("identifier", IDENTIFIER);
    clientParamMap.put("identifier.use", IDENTIFIER_USE);
    clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
    clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
    clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
    clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
    clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
    clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
    clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
    clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
    clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
    clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
    clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
    clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
    clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
    clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
    clientParamMap.put("status", STATUS);
    clientParamMap.put("subject", SUBJECT);
    clientParamMap.put("author", AUTHOR);
    // The nested-tree params are keyed by their full dotted path, for example
    // "group.question.text" maps to GroupQuestion.TEXT.
    clientParamMap.put("group.linkId", Group.LINKID);
    clientParamMap.put("group.question.linkId", GroupQuestion.LINKID);
    clientParamMap.put("group.question.text", GroupQuestion.TEXT);
    clientParamMap.put("group.question.answer.value", GroupQuestionAnswer.VALUE);
  }
  
  /**
   * Synchronized so the lazy build runs only once even when several threads call it. Each call
   * wraps the shared map in a new unmodifiable view.
   */
  public static synchronized Map<String, IParam> getClientParamMap() {
    if(clientParamMap == null) initClientParamMap();
    return Collections.unmodifiableMap(clientParamMap);
  }
  
  @Override
  public IParam getClientParam(String searchParam) {
    // Returns null for a name with no entry. For example, "attachment.size" finds ATTACHMENT_SIZE,
    // while "attachment.sizes" finds nothing.
    return getClientParamMap().get(searchParam);
  }
  
  /**
   * Wraps one group node, which holds a linkId, child groups and questions; the constructor
   * substitutes an empty node for null.
   */
  public static class Group extends DtWrapper<UseOfForceQuestionnaireFHIR._Group> {
    public Group() {this(null);}
    public Group(UseOfForceQuestionnaireFHIR._Group fhir) {
      super(fhir != null ? fhir : new UseOfForceQuestionnaireFHIR._Group());
    }
    public String getLinkId() {
      // Unwraps the stored StringDt into its plain string.
      return fhir._getLinkId().getValue();
    }
    public Group setLinkId(String theValue) {
      fhir._setLinkId(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    public List<Group> getGroups() {
      // Child groups are wrapped fresh on each call, so two calls return different wrapper objects
      // around the same nodes.
      List<UseOfForceQuestionnaireFHIR._Group> base = fhir._getGroup();
      List<Group> lst = new ArrayList<>();
      for(UseOfForceQuestionnaireFHIR._Group obj : base) lst.add(obj != null ? new Group(obj) : null);
      // The list is unmodifiable, but each Group wraps a live node of the resource.
      return Collections.unmodifiableList(lst);
    }
    public Group setGroups(List<Group> theValue) {
      // Null clears the child groups; otherwise each wrapper is unwrapped, nulls kept, into a new
      // list.
      if(theValue==null) {this.fhir._setGroup(null); return this;}

      List<UseOfForceQuestionnaireFHIR._Group> list = new ArrayList<>();
      for(Group csv : theValue) list.add(csv == null ? null : csv.getBaseDt());

      this.fhir._setGroup(list);
      return this;
    }
    public Group addGroup(Group theObj) {
      // Returns this parent group, while the no-argument addGroup returns the new child; the same
      // split applies to every add method in this file.
      this.fhir._getGroup().add(theObj == null ? null : theObj.getBaseDt());
      return this;
    }
    public Group addGroup() {
      // The new child starts empty and can be nested further through its own addGroup.
      Group theObj = new Group();
      addGroup(theObj);
      return theObj;
    }

    public List<GroupQuestion> getQuestions() {
      // Questions are wrapped the same way as child groups, with null entries preserved.
      List<UseOfForceQuestionnaireFHIR._GroupQuestion> base = fhir._getQuestion();
      List<GroupQuestion> lst = new ArrayList<>();
      for(UseOfForceQuestionnaireFHIR._GroupQuestion obj : base) lst.add(obj != null ? new GroupQuestion(obj) : null);
      return Collections.unmodifiableList(lst);
    }
    public Group setQuestions(List<GroupQuestion> theValue) {
      // Null clears the questions; otherwise the base Dts are copied into a new list so the
      // caller's list is not shared.
      if(theValue==null) {this.fhir._setQuestion(null); return this;}

      List<UseOfForceQuestionnaireFHIR._GroupQuestion> list = new ArrayList<>();
      for(GroupQuestion csv : theValue) list.add(csv == null ? null : csv.getBaseDt());

      this.fhir._setQuestion(list);
      return this;
    }
    public Group addQuestion(GroupQuestion theObj) {
      // Appends to the node's own question list, so order follows insertion.
      this.fhir._getQuestion().add(theObj == null ? null : theObj.getBaseDt());
      return this;
    }
    public GroupQuestion addQuestion() {
      // Returns the new question so the caller can set its linkId, text and answers in place.
      GroupQuestion theObj = new GroupQuestion();
      addQuestion(theObj);
      return theObj;
    }

    public static final String FIELD_LINKID = "linkId";
    @SearchParamDefinition(name = "QuestionnaireResponse-group-linkId", path = "QuestionnaireResponse.group.linkId")
    public static final String SP_LINKID = "group.linkId";
    public static final StringClientParam LINKID = new StringClientParam(SP_LINKID);
    /**
     * These name child elements that have no search parameter of their own.
     */
    public static final String FIELD_GROUP = "group";
    public static final String FIELD_QUESTION = "question";
  }
  /**
   * Wraps one question node, which holds a linkId, its text and its answers.
   */
  public static class GroupQuestion extends DtWrapper<UseOfForceQuestionnaireFHIR._GroupQuestion> {
    public GroupQuestion() {this(null);}
    public GroupQuestion(UseOfForceQuestionnaireFHIR._GroupQuestion fhir) {
      super(fhir != null ? fhir : new UseOfForceQuestionnaireFHIR._GroupQuestion());
    }
    public String getLinkId() {
      // Unwraps the stored StringDt into its plain string.
      return fhir._getLinkId().getValue();
    }
    public GroupQuestion setLinkId(String theValue) {
      fhir._setLinkId(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    public String getText() {
      // Returns the plain question text held in the node.
      return fhir._getText().getValue();
    }
    public GroupQuestion setText(String theValue) {
      fhir._setText(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    public List<GroupQuestionAnswer> getAnswers() {
      // Answers are wrapped fresh on each call; null entries stay null, and the list is
      // unmodifiable.
      List<UseOfForceQuestionnaireFHIR._GroupQuestionAnswer> base = fhir._getAnswer();
      List<GroupQuestionAnswer> lst = new ArrayList<>();
      for(UseOfForceQuestionnaireFHIR._GroupQuestionAnswer obj : base) lst.add(obj != null ? new GroupQuestionAnswer(obj) : null);
      return Collections.unmodifiableList(lst);
    }
    public GroupQuestion setAnswers(List<GroupQuestionAnswer> theValue) {
      // Null clears the answers; otherwise each answer is unwrapped into a new list.
      if(theValue==null) {this.fhir._setAnswer(null); return this;}

      List<UseOfForceQuestionnaireFHIR._GroupQuestionAnswer> list = new ArrayList<>();
      for(GroupQuestionAnswer csv : theValue) list.add(csv == null ? null : csv.getBaseDt());

      this.fhir._setAnswer(list);
      return this;
    }
    public GroupQuestion addAnswer(GroupQuestionAnswer theObj) {
      // Returns this question for chaining, unlike the no-argument form, which returns the new
      // answer.
      this.fhir._getAnswer().add(theObj == null ? null : theObj.getBaseDt());
      return this;
    }
    public GroupQuestionAnswer addAnswer() {
      // Creates an empty answer whose value and groups the caller sets afterwards.
      GroupQuestionAnswer theObj = new GroupQuestionAnswer();
      addAnswer(theObj);
      return theObj;
    }

    public static final String FIELD_LINKID = "linkId";
    @SearchParamDefinition(name = "QuestionnaireResponse-group-question-linkId", path = "QuestionnaireResponse.group.question.linkId")
    public static final String SP_LINKID = "group.question.linkId";
    public static final StringClientParam LINKID = new StringClientParam(SP_LINKID);
    public static final String FIELD_TEXT = "text";
    @SearchParamDefinition(name = "QuestionnaireResponse-group-question-text", path = "QuestionnaireResponse.group.question.text")
    public static final String SP_TEXT = "group.question.text";
    public static final StringClientParam TEXT = new StringClientParam(SP_TEXT);
    /**
     * The answers element has no search parameter of its own; only their values are searchable,
     * through GroupQuestionAnswer.VALUE.
     */
    public static final String FIELD_ANSWER = "answer";
  }
  /**
   * Wraps one answer node, which holds a value of any FHIR datatype and optional nested groups.
   */
  public static class GroupQuestionAnswer extends DtWrapper<UseOfForceQuestionnaireFHIR._GroupQuestionAnswer> {
    public GroupQuestionAnswer() {this(null);}
    public GroupQuestionAnswer(UseOfForceQuestionnaireFHIR._GroupQuestionAnswer fhir) {
      super(fhir != null ? fhir : new UseOfForceQuestionnaireFHIR._GroupQuestionAnswer());
    }
    public IDatatype getValue() {
      // Returns the stored datatype unchanged, so callers must check its concrete type before
      // reading it.
      return fhir._getValue();
    }
    public GroupQuestionAnswer setValue(IDatatype theValue) {
      // Passes the value through without conversion; null goes to the resource as is.
      fhir._setValue(theValue);
      return this;
    }

    public List<Group> getGroups() {
      // Groups under an answer let the tree recurse: group to question to answer to group again.
      List<UseOfForceQuestionnaireFHIR._Group> base = fhir._getGroup();
      List<Group> lst = new ArrayList<>();
      for(UseOfForceQuestionnaireFHIR._Group obj : base) lst.add(obj != null ? new Group(obj) : null);
      return Collections.unmodifiableList(lst);
    }
    public GroupQuestionAnswer setGroups(List<Group> theValue) {
      // Null clears the nested groups; otherwise the base Dts are copied into a new list.
      if(theValue==null) {this.fhir._setGroup(null); return this;}

      List<UseOfForceQuestionnaireFHIR._Group> list = new ArrayList<>();
      for(Group csv : theValue) list.add(csv == null ? null : csv.getBaseDt());

      this.fhir._setGroup(list);
      return this;
    }
    public GroupQuestionAnswer addGroup(Group theObj) {
      // Appends to the answer's own group list and returns this answer.
      this.fhir._getGroup().add(theObj == null ? null : theObj.getBaseDt());
      return this;
    }
    public Group addGroup() {
      // Returns the new nested group, which can in turn hold questions.
      Group theObj = new Group();
      addGroup(theObj);
      return theObj;
    }

    public static final String FIELD_VALUE = "value";
    @SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value", path = "QuestionnaireResponse.group.question.answer.value")
    public static final String SP_VALUE = "group.question.answer.value";
    /**
     * Answer values are searched as tokens whatever datatype the value holds.
     */
    public static final TokenClientParam VALUE = new TokenClientParam(SP_VALUE);
    public static final String FIELD_GROUP = "group";
  }
}
