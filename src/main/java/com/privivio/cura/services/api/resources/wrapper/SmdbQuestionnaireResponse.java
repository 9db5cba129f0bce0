/*
 * Wraps a FHIR QuestionnaireResponse resource (SmdbQuestionnaireResponseFHIR) in typed getters and
 * setters. These convert enums, dates, strings and references to and from the FHIR data types the
 * resource stores. Constructing a wrapper makes sure the resource metadata carries the main
 * profile, and fails if other profiles are present without it. Static constants name the element
 * fields, the search parameters and the client params; a lazily built static map resolves a
 * parameter name to its client param for queries against an external FHIR server. The nested
 * Group, GroupQuestion and GroupQuestionAnswer wrappers nest recursively (group, question, answer,
 * group again): list getters return read-only snapshots, and set and add methods write to the
 * underlying FHIR lists.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.SmdbQuestionnaireResponseFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.SmdbQuestionnaireType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The wrapped resource is held in the inherited field fhir, which the constructor fills before any
 * accessor can run, so every getter and setter below reads or writes that one instance.
 */
public class SmdbQuestionnaireResponse extends FhirWrapper<SmdbQuestionnaireResponseFHIR> {

  /* formal resource name */
  public static final String FHIR_NAME = "QuestionnaireResponse";

  /* implementation id */
  public static final String FHIR_ID = "SmdbQuestionnaireResponse";

  /* main profile ( exactly 1 ) */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/SmdbQuestionnaireResponse";

  /* searchble fields */
  public static final String FIELD_TYPE = "type";

  /**
   * FIELD_ constants are element names on the resource, while the SP_ constants below are
   * search-parameter names; where a top-level element has both, the strings are the same, for
   * example "type".
   */
  public static final String FIELD_PREVIOUS = "previous";

  public static final String FIELD_INITIAL = "initial";

  public static final String FIELD_IDENTIFIER = "identifier";

  public static final String FIELD_STATUS = "status";

  public static final String FIELD_SUBJECT = "subject";

  public static final String FIELD_AUTHOR = "author";

  public static final String FIELD_AUTHORED = "authored";

  public static final String FIELD_GROUP = "group";

  /* binding valuesets */
  public static final String VS_TYPE = "http://curafhir.dk/vs/SmdbQuestionnaireType";

  /**
   * This is the standard HL7 value set behind QuestionnaireResponseStatusEnum, which getStatus and
   * setStatus use, whereas VS_TYPE is a project value set backed by SmdbQuestionnaireType.
   */
  public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/questionnaire-answers-status";

  /*
   * Search parameters ( these are the known parameters )
   */
  @SearchParamDefinition(name = "QuestionnaireResponse-type", path = "QuestionnaireResponse.type")
  public static final String SP_TYPE = "type";

  /**
   * Each annotation name is the resource name, a hyphen, and the element path with dots turned
   * into hyphens; the path attribute keeps the dotted FHIR path.
   */
  @SearchParamDefinition(name = "QuestionnaireResponse-previous", path = "QuestionnaireResponse.previous")
  public static final String SP_PREVIOUS = "previous";

  @SearchParamDefinition(name = "QuestionnaireResponse-initial", path = "QuestionnaireResponse.initial")
  public static final String SP_INITIAL = "initial";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier", path = "QuestionnaireResponse.identifier")
  public static final String SP_IDENTIFIER = "identifier";

  /**
   * The identifier sub-parameters mirror the Identifier datatype one level at a time, so
   * identifier.type.coding.code reaches the code inside the coding inside the identifier type.
   */
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-use", path = "QuestionnaireResponse.identifier.use")
  public static final String SP_IDENTIFIER_USE = "identifier.use";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type", path = "QuestionnaireResponse.identifier.type")
  public static final String SP_IDENTIFIER_TYPE = "identifier.type";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding", path = "QuestionnaireResponse.identifier.type.coding")
  public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-system", path = "QuestionnaireResponse.identifier.type.coding.system")
  public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-version", path = "QuestionnaireResponse.identifier.type.coding.version")
  public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-code", path = "QuestionnaireResponse.identifier.type.coding.code")
  public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-display", path = "QuestionnaireResponse.identifier.type.coding.display")
  public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-userSelected", path = "QuestionnaireResponse.identifier.type.coding.userSelected")
  public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-text", path = "QuestionnaireResponse.identifier.type.text")
  public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-system", path = "QuestionnaireResponse.identifier.system")
  public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-value", path = "QuestionnaireResponse.identifier.value")
  public static final String SP_IDENTIFIER_VALUE = "identifier.value";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-period", path = "QuestionnaireResponse.identifier.period")
  public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

  /**
   * Unlike its neighbours, this parameter value uses hyphens ("identifier-period-start") rather
   * than dots, and the client param and the map key below use the same hyphenated string, so a
   * lookup must use that exact spelling.
   */
  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-period-start", path = "QuestionnaireResponse.identifier.period.start")
  public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-period-end", path = "QuestionnaireResponse.identifier.period.end")
  public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

  @SearchParamDefinition(name = "QuestionnaireResponse-identifier-assigner", path = "QuestionnaireResponse.identifier.assigner")
  public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

  @SearchParamDefinition(name = "QuestionnaireResponse-status", path = "QuestionnaireResponse.status")
  public static final String SP_STATUS = "status";

  @SearchParamDefinition(name = "QuestionnaireResponse-subject", path = "QuestionnaireResponse.subject")
  public static final String SP_SUBJECT = "subject";

  @SearchParamDefinition(name = "QuestionnaireResponse-author", path = "QuestionnaireResponse.author")
  public static final String SP_AUTHOR = "author";

  @SearchParamDefinition(name = "QuestionnaireResponse-authored", path = "QuestionnaireResponse.authored")
  public static final String SP_AUTHORED = "authored";

  /*
   * Search parameters as statics on search class (these support nested typed searchers)
   */
  public static final StringClientParam TYPE = new StringClientParam("type");

  /**
   * Reference-valued elements (previous, initial, subject, author, assigner) use the project's
   * FhirReferenceClientParam, while the other elements use the stock HAPI String, Token, Uri or
   * Date client params that match their data type.
   */
  public static final FhirReferenceClientParam PREVIOUS = new FhirReferenceClientParam("previous");

  public static final FhirReferenceClientParam INITIAL = new FhirReferenceClientParam("initial");

  /**
   * The whole identifier is searched as a token, which in FHIR search syntax can take a
   * system|value pair, while its sub-parts below get their own narrower parameter types.
   */
  public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");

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

  /**
   * The period and the authored time are date parameters, so a search on them can use prefixed
   * comparisons such as before or after a date instead of exact string matches.
   */
  public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");

  public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");

  public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");

  public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

  public static final StringClientParam STATUS = new StringClientParam("status");

  public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");

  public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam("author");

  public static final DateClientParam AUTHORED = new DateClientParam("authored");

  /*
   * Includes and revincludes
   */
  public static final Include INCLUDE_PREVIOUS = new Include("QuestionnaireResponse:previous");

  public static final Include INCLUDE_INITIAL = new Include("QuestionnaireResponse:initial");

  public static final Include INCLUDE_SUBJECT = new Include("QuestionnaireResponse:subject");

  public static final Include INCLUDE_AUTHOR = new Include("QuestionnaireResponse:author");

  /**
   * default constructor
   */
  public SmdbQuestionnaireResponse() {
    // Passing null makes the other constructor create an empty resource, which then receives the
    // main profile from registerProfile.
    this(null);
  }

  /**
   * Wraps the given fhir resource and registers the main profile
   *
   * @param fhir The fhir resource (may be null, resources are created as needed)
   */
  public SmdbQuestionnaireResponse(final SmdbQuestionnaireResponseFHIR fhir) {
    // A null argument is replaced by a fresh resource before super sees it, so fhir is never null
    // after construction, and the accessors rely on that.
    super(fhir == null ? new SmdbQuestionnaireResponseFHIR() : fhir);
    // This runs inside the constructor, so wrapping a resource whose profile list is non-empty but
    // lacks FHIR_PROFILE throws at construction time, and no wrapper object is returned.
    registerProfile();
  }

  /**
   * Reads the profile URIs in the metadata as plain strings and takes one of three paths. With no
   * profiles it adds FHIR_PROFILE. With a list that contains FHIR_PROFILE, extra entries included,
   * it changes nothing. With any other list, such as one holding a single unrelated profile, it
   * throws IllegalStateException and puts the found list in the message.
   */
  private void registerProfile() {
    final List<String> currentProfiles = fhir.getMeta().getProfile().stream().map(e -> e.getValue()).collect(Collectors.toList());
    if (currentProfiles.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else {
      if (!currentProfiles.contains(getFhirProfile())) {
        throw new IllegalStateException("Main profile not among profiles " + currentProfiles);
      }
    }
  }

  @Override
  public Reference<SmdbQuestionnaireResponse> getReference() {
    // The reference is built from this wrapper itself, so it is only as complete as the resource's
    // own id at the time of the call.
    return new Reference<SmdbQuestionnaireResponse>(this);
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
   * Type of questionnaire<br>
   * Bound: http://curafhir.dk/vs/SmdbQuestionnaireType<br>
   */
  public SmdbQuestionnaireType getType() {
    // An empty bound code maps to null, so callers see null rather than an empty code. Otherwise
    // the enum comes from the binder given in setType and is cast back to SmdbQuestionnaireType.
    return fhir._getType().isEmpty() ? null : (SmdbQuestionnaireType) fhir._getType().getValueAsEnum();
  }

  /**
   * Type of questionnaire<br>
   * Bound: http://curafhir.dk/vs/SmdbQuestionnaireType<br>
   */
  public SmdbQuestionnaireResponse setType(final SmdbQuestionnaireType theValue) {
    // A null value clears the element by passing null through. A non-null value is wrapped in a
    // BoundCodeDt tied to the SmdbQuestionnaireType binder, and getType later relies on that
    // binder for its cast.
    fhir._setType(theValue == null ? null : new BoundCodeDt<SmdbQuestionnaireType>(SmdbQuestionnaireType.VALUESET_BINDER, theValue));
    return this;
  }

  /**
   * Previous questionnaire
   */
  public Reference<SmdbQuestionnaireResponse> getPrevious() {
    // Always returns a Reference wrapper, even when no previous response is set. The getter for
    // initial below works the same way.
    return new Reference<SmdbQuestionnaireResponse>(fhir._getPrevious());
  }

  /**
   * Previous questionnaire
   */
  public SmdbQuestionnaireResponse setPrevious(final Reference<SmdbQuestionnaireResponse> theValue) {
    // A null argument unsets the element. Otherwise the FHIR reference object carried by the
    // wrapper is stored, not a new one built from its fields.
    this.fhir._setPrevious(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Initial questionnaire
   */
  public Reference<SmdbQuestionnaireResponse> getInitial() {
    return new Reference<SmdbQuestionnaireResponse>(fhir._getInitial());
  }

  /**
   * Initial questionnaire
   */
  public SmdbQuestionnaireResponse setInitial(final Reference<SmdbQuestionnaireResponse> theValue) {
    this.fhir._setInitial(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Additional identifier
   */
  public Identifier getIdentifier() {
    return new Identifier(fhir._getIdentifier());
  }

  /**
   * Additional identifier
   */
  public SmdbQuestionnaireResponse setIdentifier(final Identifier theValue) {
    this.fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * in-progress | completed | amended
   * <p>
   * Bound: http://hl7.org/fhir/ValueSet/questionnaire-answers-status<br>
   */
  public QuestionnaireResponseStatusEnum getStatus() {
    // Works like getType: an empty code gives null, and any other code is cast to the HL7 status
    // enum through the binder that setStatus supplied.
    return fhir._getStatus().isEmpty() ? null : (QuestionnaireResponseStatusEnum) fhir._getStatus().getValueAsEnum();
  }

  /**
   * in-progress | completed | amended
   * <p>
   * Bound: http://hl7.org/fhir/ValueSet/questionnaire-answers-status<br>
   */
  public SmdbQuestionnaireResponse setStatus(final QuestionnaireResponseStatusEnum theValue) {
    // Binds the status with QuestionnaireResponseStatusEnum.VALUESET_BINDER so that getStatus can
    // turn the stored code back into the enum. Null clears the status.
    fhir._setStatus(theValue == null ? null : new BoundCodeDt<QuestionnaireResponseStatusEnum>(QuestionnaireResponseStatusEnum.VALUESET_BINDER, theValue));
    return this;
  }

  /**
   * The subject the information was about. References: Patient, Practitioner
   */
  public Reference<CuraCitizen> getCitizen() {
    // The FHIR element is subject, but this getter and its setter are exposed as citizen and typed
    // as a CuraCitizen reference. The field name, the search param and the include still use
    // "subject".
    return new Reference<CuraCitizen>(fhir._getSubject());
  }

  /**
   * The subject the information was about. References: Patient, Practitioner
   */
  public SmdbQuestionnaireResponse setCitizen(final Reference<CuraCitizen> theValue) {
    this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Person who received the answers to the questions in the QuestionnaireResponse and recorded them in the system. References: Practitioner, Patient, RelatedPerson
   */
  public Reference<CuraPractitioner> getAuthor() {
    // The reference is typed to CuraPractitioner, although the FHIR element it reads is the
    // generic author.
    return new Reference<CuraPractitioner>(fhir._getAuthor());
  }

  /**
   * Person who received the answers to the questions in the QuestionnaireResponse and recorded them in the system. References: Practitioner, Patient, RelatedPerson
   */
  public SmdbQuestionnaireResponse setAuthor(final Reference<CuraPractitioner> theValue) {
    this.fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Date this version was authored
   */
  public Date getAuthored() {
    // Returns the Date inside the stored DateTimeDt, which is the value setAuthored wrapped.
    return fhir._getAuthored().getValue();
  }

  /**
   * Date this version was authored
   */
  public SmdbQuestionnaireResponse setAuthored(final Date theValue) {
    // A non-null Date is wrapped in a DateTimeDt using that type's default precision. Null clears
    // the element.
    this.fhir._setAuthored(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  /**
   * Groups
   */
  public Group getGroup() {
    // Each call wraps the resource's group element in a new Group wrapper. Changes made through
    // that wrapper act on the resource's group element.
    return new Group(fhir._getGroup());
  }

  /**
   * Groups
   */
  public SmdbQuestionnaireResponse setGroup(final Group theValue) {
    this.fhir._setGroup(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  @Override
  public List<String> getFieldValuesForSearchParam(final String searchParam) {
    // Delegates to the FHIR resource class, so which search parameter names give values depends on
    // that class, not on the SP_ constants here.
    return fhir.getFieldValuesForSearchParam(searchParam);
  }

  /*
   * Client param support
   *
   * Used to directly query external fhir server for matching resources
   */
  private static Map<String, IParam> clientParamMap = null;

  /**
   * Keys are the exact search parameter strings, including "_id" for the inherited resource-id
   * param and the four nested group, question and answer params taken from the inner classes. The
   * method assigns the static field before filling it and is only called from the synchronized
   * getter.
   */
  private static void initClientParamMap() {
    clientParamMap = new HashMap<String, IParam>();
    clientParamMap.put("_id", FhirWrapper.RES_ID);
    clientParamMap.put("type", TYPE);
    clientParamMap.put("previous", PREVIOUS);
    clientParamMap.put("initial", INITIAL);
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
    clientParamMap.put("authored", AUTHORED);
    clientParamMap.put("group.linkId", Group.LINKID);
    clientParamMap.put("group.question.linkId", GroupQuestion.LINKID);
    clientParamMap.put("group.question.text", GroupQuestion.TEXT);
    clientParamMap.put("group.question.answer.value", GroupQuestionAnswer.VALUE);
  }

  /**
   * Return the client param map to facilitate searches on an external fhir server
   */
  public static synchronized Map<String, IParam> getClientParamMap() {
    // Lazy init under the class lock: the map is built once and only seen after it is filled.
    if (clientParamMap == null) {
      initClientParamMap();
    }
    // Returns a read-only view of the shared map, so callers cannot add or remove entries. A put
    // through the view throws UnsupportedOperationException.
    return Collections.unmodifiableMap(clientParamMap);
  }

  @Override
  public IParam getClientParam(final String searchParam) {
    // An unknown name, or a near-miss such as "identifier.period.start" instead of
    // "identifier-period-start", gives null, because this is a plain HashMap lookup.
    return getClientParamMap().get(searchParam);
  }

  /**
   * One group of a questionnaire response. It can hold child groups and questions, and an answer
   * can hold groups again, so a response tree can nest to any depth.
   */
  public static class Group extends DtWrapper<SmdbQuestionnaireResponseFHIR._Group> {

    /* fields */
    public static final String FIELD_LINKID = "linkId";

    public static final String FIELD_GROUP = "group";

    public static final String FIELD_QUESTION = "question";

    /*
     * Search parameters ( these are the known parameters )
     */
    @SearchParamDefinition(name = "QuestionnaireResponse-group-linkId", path = "QuestionnaireResponse.group.linkId")
    public static final String SP_LINKID = "group.linkId";

    /*
     * Search parameters as statics on search class (these support nested typed searchers)
     */
    public static final StringClientParam LINKID = new StringClientParam("group.linkId");

    /**
     * default constructor
     */
    public Group() {
      this(null);
    }

    /**
     * Wraps the given fhir group
     *
     * @param fhir The fhir resource (may be null, resources are created as needed)
     */
    public Group(final SmdbQuestionnaireResponseFHIR._Group fhir) {
      // A null argument is replaced by a fresh group element, so the inherited fhir field is never
      // null and the getters can read from it directly.
      super(fhir == null ? new SmdbQuestionnaireResponseFHIR._Group() : fhir);
    }

    /**
     * Corresponding group
     */
    public String getLinkId() {
      return fhir._getLinkId().getValue();
    }

    /**
     * Corresponding group
     */
    public Group setLinkId(final String theValue) {
      fhir._setLinkId(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * Nested groups
     */
    public List<Group> getGroups() {
      // Builds a new list on each call, with one wrapper per underlying element in the same order,
      // and keeps a null element as null. The list is read-only, so adding to it throws; use
      // addGroup or setGroups to change the children.
      final List<SmdbQuestionnaireResponseFHIR._Group> fhirObjs = fhir._getGroup();
      final List<Group> curaObjs = new ArrayList<Group>();
      for (final SmdbQuestionnaireResponseFHIR._Group fhirObj : fhirObjs) {
        curaObjs.add(fhirObj == null ? null : new Group(fhirObj));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    /**
     * Nested groups
     */
    public Group setGroups(final List<Group> curaObjs) {
      // Null clears the child groups entirely, which is different from passing an empty list. An
      // empty list stores an empty list of FHIR groups.
      if (curaObjs == null) {
        fhir._setGroup(null);
        return this;
      }
      // Copies each wrapper's FHIR element into a new list in the same order, keeping null entries
      // as null, and then replaces the stored list in one call.
      final List<SmdbQuestionnaireResponseFHIR._Group> fhirObjs = new ArrayList<SmdbQuestionnaireResponseFHIR._Group>();
      for (final Group curaObj : curaObjs) {
        fhirObjs.add(curaObj == null ? null : curaObj.getBaseDt());
      }
      fhir._setGroup(fhirObjs);
      return this;
    }

    /**
     * Appends to the list that _getGroup returns and returns this, so calls can be chained on the
     * parent. A null argument appends a null entry.
     */
    public Group addGroup(final Group curaObj) {
      fhir._getGroup().add(curaObj == null ? null : curaObj.getBaseDt());
      return this;
    }

    /**
     * Unlike the one-argument form, this returns the new child rather than the parent, so the
     * caller can fill in the child group after it has been attached.
     */
    public Group addGroup() {
      final Group curaObj = new Group();
      addGroup(curaObj);
      return curaObj;
    }

    /**
     * Questions in this group
     */
    public List<GroupQuestion> getQuestions() {
      // Same snapshot pattern as getGroups: the wrappers are built in order over the underlying
      // question list, and the list they sit in is read-only.
      final List<SmdbQuestionnaireResponseFHIR._GroupQuestion> fhirObjs = fhir._getQuestion();
      final List<GroupQuestion> curaObjs = new ArrayList<GroupQuestion>();
      for (final SmdbQuestionnaireResponseFHIR._GroupQuestion fhirObj : fhirObjs) {
        curaObjs.add(fhirObj == null ? null : new GroupQuestion(fhirObj));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    /**
     * Questions in this group
     */
    public Group setQuestions(final List<GroupQuestion> curaObjs) {
      // Null clears the questions, while a non-null list, empty or not, replaces them wholesale.
      // Entries that are null stay null.
      if (curaObjs == null) {
        fhir._setQuestion(null);
        return this;
      }
      final List<SmdbQuestionnaireResponseFHIR._GroupQuestion> fhirObjs = new ArrayList<SmdbQuestionnaireResponseFHIR._GroupQuestion>();
      for (final GroupQuestion curaObj : curaObjs) {
        fhirObjs.add(curaObj == null ? null : curaObj.getBaseDt());
      }
      fhir._setQuestion(fhirObjs);
      return this;
    }

    /**
     * Returns the group for chaining. The no-argument addQuestion below returns the new question
     * instead.
     */
    public Group addQuestion(final GroupQuestion curaObj) {
      fhir._getQuestion().add(curaObj == null ? null : curaObj.getBaseDt());
      return this;
    }

    /**
     * Creates an empty question, appends it through addQuestion, and hands it back so that its
     * link id, text and answers can be set afterwards.
     */
    public GroupQuestion addQuestion() {
      final GroupQuestion curaObj = new GroupQuestion();
      addQuestion(curaObj);
      return curaObj;
    }

  }

  /**
   * One question inside a group, holding its link id, its display text and a list of answers.
   */
  public static class GroupQuestion extends DtWrapper<SmdbQuestionnaireResponseFHIR._GroupQuestion> {

    /* fields */
    public static final String FIELD_LINKID = "linkId";

    public static final String FIELD_TEXT = "text";

    public static final String FIELD_ANSWER = "answer";

    /*
     * Search parameters ( these are the known parameters )
     */
    @SearchParamDefinition(name = "QuestionnaireResponse-group-question-linkId", path = "QuestionnaireResponse.group.question.linkId")
    public static final String SP_LINKID = "group.question.linkId";

    @SearchParamDefinition(name = "QuestionnaireResponse-group-question-text", path = "QuestionnaireResponse.group.question.text")
    public static final String SP_TEXT = "group.question.text";

    /*
     * Search parameters as statics on search class (these support nested typed searchers)
     */
    public static final StringClientParam LINKID = new StringClientParam("group.question.linkId");

    public static final StringClientParam TEXT = new StringClientParam("group.question.text");

    /**
     * default constructor
     */
    public GroupQuestion() {
      this(null);
    }

    /**
     * Wraps the given fhir question
     *
     * @param fhir The fhir resource (may be null, resources are created as needed)
     */
    public GroupQuestion(final SmdbQuestionnaireResponseFHIR._GroupQuestion fhir) {
      // As in Group, a null argument is replaced by a fresh element so the accessors never see a
      // null fhir field.
      super(fhir == null ? new SmdbQuestionnaireResponseFHIR._GroupQuestion() : fhir);
    }

    /**
     * Corresponding question
     */
    public String getLinkId() {
      // Returns the string inside the stored StringDt. setLinkId with null unsets the element
      // rather than storing an empty string.
      return fhir._getLinkId().getValue();
    }

    /**
     * Corresponding question
     */
    public GroupQuestion setLinkId(final String theValue) {
      fhir._setLinkId(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * Original question text
     */
    public String getText() {
      return fhir._getText().getValue();
    }

    /**
     * Original question text
     */
    public GroupQuestion setText(final String theValue) {
      fhir._setText(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * The response(s) to the question
     */
    public List<GroupQuestionAnswer> getAnswers() {
      // Builds a new read-only list of answer wrappers on each call, in the order of the
      // underlying answers, and keeps null entries as null.
      final List<SmdbQuestionnaireResponseFHIR._GroupQuestionAnswer> fhirObjs = fhir._getAnswer();
      final List<GroupQuestionAnswer> curaObjs = new ArrayList<GroupQuestionAnswer>();
      for (final SmdbQuestionnaireResponseFHIR._GroupQuestionAnswer fhirObj : fhirObjs) {
        curaObjs.add(fhirObj == null ? null : new GroupQuestionAnswer(fhirObj));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    /**
     * The response(s) to the question
     */
    public GroupQuestion setAnswers(final List<GroupQuestionAnswer> curaObjs) {
      // Null clears all answers. Otherwise each wrapper's FHIR element goes into a new list, null
      // entries stay null, and the new list replaces the old one.
      if (curaObjs == null) {
        fhir._setAnswer(null);
        return this;
      }
      final List<SmdbQuestionnaireResponseFHIR._GroupQuestionAnswer> fhirObjs = new ArrayList<SmdbQuestionnaireResponseFHIR._GroupQuestionAnswer>();
      for (final GroupQuestionAnswer curaObj : curaObjs) {
        fhirObjs.add(curaObj == null ? null : curaObj.getBaseDt());
      }
      fhir._setAnswer(fhirObjs);
      return this;
    }

    /**
     * Returns the question so that several answers can be added in one chained expression.
     */
    public GroupQuestion addAnswer(final GroupQuestionAnswer curaObj) {
      fhir._getAnswer().add(curaObj == null ? null : curaObj.getBaseDt());
      return this;
    }

    /**
     * Returns the new, still empty answer rather than the question, so the caller can set its
     * value or groups after it has been attached.
     */
    public GroupQuestionAnswer addAnswer() {
      final GroupQuestionAnswer curaObj = new GroupQuestionAnswer();
      addAnswer(curaObj);
      return curaObj;
    }

  }

  /**
   * One answer to a question. It holds a single value of any FHIR datatype and can nest further
   * groups, which closes the recursion back to Group.
   */
  public static class GroupQuestionAnswer extends DtWrapper<SmdbQuestionnaireResponseFHIR._GroupQuestionAnswer> {

    /* fields */
    public static final String FIELD_GROUP = "group";

    public static final String FIELD_VALUE = "value";

    /*
     * Search parameters ( these are the known parameters )
     */
    @SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value", path = "QuestionnaireResponse.group.question.answer.value")
    public static final String SP_VALUE = "group.question.answer.value";

    /*
     * Search parameters as statics on search class (these support nested typed searchers)
     */
    public static final TokenClientParam VALUE = new TokenClientParam("group.question.answer.value");

    /**
     * default constructor
     */
    public GroupQuestionAnswer() {
      // Delegates with null, so a fresh answer element is created.
      this(null);
    }

    /**
     * Wraps the given fhir answer
     *
     * @param fhir The fhir resource (may be null, resources are created as needed)
     */
    public GroupQuestionAnswer(final SmdbQuestionnaireResponseFHIR._GroupQuestionAnswer fhir) {
      super(fhir == null ? new SmdbQuestionnaireResponseFHIR._GroupQuestionAnswer() : fhir);
    }

    /**
     * Single-valued answer to the question
     */
    public IDatatype getValue() {
      // Returns the stored value as the general IDatatype interface; the caller must check its
      // concrete type, for example a string or a coding, before using it.
      return fhir._getValue();
    }

    /**
     * Single-valued answer to the question
     */
    public GroupQuestionAnswer setValue(final IDatatype theValue) {
      // The value is stored as given, with no conversion and no null check, so a null argument
      // passes straight to _setValue.
      fhir._setValue(theValue);
      return this;
    }

    /**
     * Nested groups
     */
    public List<Group> getGroups() {
      // Same read-only snapshot as Group.getGroups, but it reads the groups nested under this
      // answer.
      final List<SmdbQuestionnaireResponseFHIR._Group> fhirObjs = fhir._getGroup();
      final List<Group> curaObjs = new ArrayList<Group>();
      for (final SmdbQuestionnaireResponseFHIR._Group fhirObj : fhirObjs) {
        curaObjs.add(fhirObj == null ? null : new Group(fhirObj));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    /**
     * Nested groups
     */
    public GroupQuestionAnswer setGroups(final List<Group> curaObjs) {
      // Null clears the nested groups. A list, even an empty one, replaces them with the wrappers'
      // FHIR elements in order.
      if (curaObjs == null) {
        fhir._setGroup(null);
        return this;
      }
      final List<SmdbQuestionnaireResponseFHIR._Group> fhirObjs = new ArrayList<SmdbQuestionnaireResponseFHIR._Group>();
      for (final Group curaObj : curaObjs) {
        fhirObjs.add(curaObj == null ? null : curaObj.getBaseDt());
      }
      fhir._setGroup(fhirObjs);
      return this;
    }

    /**
     * Appends to the answer's own group list and returns the answer for chaining. A null argument
     * adds a null entry.
     */
    public GroupQuestionAnswer addGroup(final Group curaObj) {
      fhir._getGroup().add(curaObj == null ? null : curaObj.getBaseDt());
      return this;
    }

    /**
     * Returns the new nested group rather than the answer, so the caller can keep building the
     * tree downward from it.
     */
    public Group addGroup() {
      final Group curaObj = new Group();
      addGroup(curaObj);
      return curaObj;
    }

  }

}
