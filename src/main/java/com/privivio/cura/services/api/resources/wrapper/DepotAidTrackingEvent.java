/*
 * Wraps a DepotAidTrackingEventFHIR resource, a FHIR DSTU2 Basic resource that records one
 * tracking event for a depot aid, and exposes its state, aid entity, timestamp, inspection report,
 * worksheet, event type and code through typed getters and chainable setters. The class also
 * defines the searchable paths three ways: as annotated SP_* name strings, as typed HAPI client
 * parameters for building queries, and as Include objects for pulling in referenced resources. The
 * constructor makes sure the wrapped resource carries this class's profile before any accessor
 * runs. A lazily built, lock-guarded map turns a search parameter name into its client parameter,
 * and getClientParam is the lookup that callers go through.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidTrackingEventFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.DepotState;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TrackingEventType;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Typed view over the inherited fhir resource: getters wrap or unwrap HAPI datatypes, and setters
 * store the unwrapped datatype and return this, so calls can be chained, e.g. new
 * DepotAidTrackingEvent().setTimestamp(d).setEventType(t).
 */
public class DepotAidTrackingEvent extends FhirWrapper<DepotAidTrackingEventFHIR> {

  /**
   * Resource type name returned by getFhirName; every search parameter annotation below uses it as
   * the "Basic." path prefix, and every include uses it as the "Basic:" prefix.
   */
  public static final String FHIR_NAME = "Basic";

  public static final String FHIR_ID = "DepotAidTrackingEvent";

  /**
   * Profile URI that registerProfile either adds to an unprofiled resource or insists is already
   * present, so every wrapper instance ends up tagged with it.
   */
  public static final String FHIR_PROFILE =
    "http://curafhir.dk/p/DepotAidTrackingEvent";

  /**
   * Names of the resource's own elements; each matches the first segment of the related search
   * parameter paths, e.g. aidEntity in Basic.aidEntity.
   */
  public static final String FIELD_AIDENTITY = "aidEntity";

  public static final String FIELD_CODE = "code";

  public static final String FIELD_EVENTTYPE = "eventType";

  public static final String FIELD_SERVICEINSPECTIONREPORT = "serviceInspectionReport";

  public static final String FIELD_STATE = "state";

  public static final String FIELD_TIMESTAMP = "timestamp";

  public static final String FIELD_WORKSHEET = "worksheet";

  /**
   * The annotation's name is the constant's path with a "Basic-" prefix, and its path is the
   * element path with a "Basic." prefix; the string value is what getFieldValuesForSearchParam and
   * getClientParam expect as a key.
   */
  @SearchParamDefinition(name = "Basic-eventType", path = "Basic.eventType")
  public static final String SP_EVENTTYPE = "eventType";

  @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
  public static final String SP_CODE_TEXT = "code.text";

  @SearchParamDefinition(
    name = "Basic-serviceInspectionReport",
    path = "Basic.serviceInspectionReport"
  )
  public static final String SP_SERVICEINSPECTIONREPORT =
    "serviceInspectionReport";

  /**
   * Period start and end parameters use hyphens in their value, unlike the dotted names used
   * everywhere else, so callers must pass "state-citizen-period-end" exactly, and the same
   * hyphenated form is the key in the client parameter map.
   */
  @SearchParamDefinition(
    name = "Basic-state-citizen-period-end",
    path = "Basic.state.citizen.period.end"
  )
  public static final String SP_STATE_CITIZEN_PERIOD_END =
    "state-citizen-period-end";

  @SearchParamDefinition(
    name = "Basic-state-depotState",
    path = "Basic.state.depotState"
  )
  public static final String SP_STATE_DEPOTSTATE = "state.depotState";

  @SearchParamDefinition(name = "Basic-timestamp", path = "Basic.timestamp")
  public static final String SP_TIMESTAMP = "timestamp";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-period-end",
    path = "Basic.state.aidLocation.period.end"
  )
  public static final String SP_STATE_AIDLOCATION_PERIOD_END =
    "state-aidLocation-period-end";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-period-start",
    path = "Basic.state.aidLocation.period.start"
  )
  public static final String SP_STATE_AIDLOCATION_PERIOD_START =
    "state-aidLocation-period-start";

  @SearchParamDefinition(
    name = "Basic-state-citizen-period-start",
    path = "Basic.state.citizen.period.start"
  )
  public static final String SP_STATE_CITIZEN_PERIOD_START =
    "state-citizen-period-start";

  /**
   * Value set URI for the eventType code; setEventType binds its code through
   * TrackingEventType.VALUESET_BINDER rather than through this string.
   */
  public static final String VS_EVENTTYPE =
    "http://curafhir.dk/vs/trackingEventType";

  @SearchParamDefinition(name = "Basic-worksheet", path = "Basic.worksheet")
  public static final String SP_WORKSHEET = "worksheet";

  @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
  public static final String SP_CODE = "code";

  @SearchParamDefinition(name = "Basic-aidEntity", path = "Basic.aidEntity")
  public static final String SP_AIDENTITY = "aidEntity";

  @SearchParamDefinition(
    name = "Basic-state-citizen-value",
    path = "Basic.state.citizen.value"
  )
  public static final String SP_STATE_CITIZEN_VALUE = "state.citizen.value";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-type-text",
    path = "Basic.state.aidLocation.type.text"
  )
  public static final String SP_STATE_AIDLOCATION_TYPE_TEXT =
    "state.aidLocation.type.text";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-use",
    path = "Basic.state.aidLocation.use"
  )
  public static final String SP_STATE_AIDLOCATION_USE =
    "state.aidLocation.use";

  @SearchParamDefinition(
    name = "Basic-state-citizen-assigner",
    path = "Basic.state.citizen.assigner"
  )
  public static final String SP_STATE_CITIZEN_ASSIGNER =
    "state.citizen.assigner";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-type-coding-version",
    path = "Basic.state.aidLocation.type.coding.version"
  )
  public static final String SP_STATE_AIDLOCATION_TYPE_CODING_VERSION =
    "state.aidLocation.type.coding.version";

  @SearchParamDefinition(
    name = "Basic-state-reason-version",
    path = "Basic.state.reason.version"
  )
  public static final String SP_STATE_REASON_VERSION =
    "state.reason.version";

  @SearchParamDefinition(
    name = "Basic-state-citizen-type",
    path = "Basic.state.citizen.type"
  )
  public static final String SP_STATE_CITIZEN_TYPE = "state.citizen.type";

  /**
   * Covers the whole citizen identifier under state; the finer parameters after it reach into its
   * use, type, system, value, period and assigner.
   */
  @SearchParamDefinition(
    name = "Basic-state-citizen",
    path = "Basic.state.citizen"
  )
  public static final String SP_STATE_CITIZEN = "state.citizen";

  @SearchParamDefinition(
    name = "Basic-state-citizen-type-coding-userSelected",
    path = "Basic.state.citizen.type.coding.userSelected"
  )
  public static final String SP_STATE_CITIZEN_TYPE_CODING_USERSELECTED =
    "state.citizen.type.coding.userSelected";

  @SearchParamDefinition(
    name = "Basic-state-citizen-use",
    path = "Basic.state.citizen.use"
  )
  public static final String SP_STATE_CITIZEN_USE = "state.citizen.use";

  @SearchParamDefinition(
    name = "Basic-state-citizen-type-text",
    path = "Basic.state.citizen.type.text"
  )
  public static final String SP_STATE_CITIZEN_TYPE_TEXT =
    "state.citizen.type.text";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-type-coding",
    path = "Basic.state.aidLocation.type.coding"
  )
  public static final String SP_STATE_AIDLOCATION_TYPE_CODING =
    "state.aidLocation.type.coding";

  @SearchParamDefinition(
    name = "Basic-code-coding-code",
    path = "Basic.code.coding.code"
  )
  public static final String SP_CODE_CODING_CODE = "code.coding.code";

  @SearchParamDefinition(
    name = "Basic-state-reason-userSelected",
    path = "Basic.state.reason.userSelected"
  )
  public static final String SP_STATE_REASON_USERSELECTED =
    "state.reason.userSelected";

  @SearchParamDefinition(
    name = "Basic-state-citizen-type-coding",
    path = "Basic.state.citizen.type.coding"
  )
  public static final String SP_STATE_CITIZEN_TYPE_CODING =
    "state.citizen.type.coding";

  @SearchParamDefinition(
    name = "Basic-state-citizen-system",
    path = "Basic.state.citizen.system"
  )
  public static final String SP_STATE_CITIZEN_SYSTEM =
    "state.citizen.system";

  @SearchParamDefinition(
    name = "Basic-state-reason-code",
    path = "Basic.state.reason.code"
  )
  public static final String SP_STATE_REASON_CODE = "state.reason.code";

  @SearchParamDefinition(
    name = "Basic-state-reason-display",
    path = "Basic.state.reason.display"
  )
  public static final String SP_STATE_REASON_DISPLAY =
    "state.reason.display";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation",
    path = "Basic.state.aidLocation"
  )
  public static final String SP_STATE_AIDLOCATION = "state.aidLocation";

  @SearchParamDefinition(
    name = "Basic-state-citizen-period",
    path = "Basic.state.citizen.period"
  )
  public static final String SP_STATE_CITIZEN_PERIOD =
    "state.citizen.period";

  @SearchParamDefinition(
    name = "Basic-state-comment",
    path = "Basic.state.comment"
  )
  public static final String SP_STATE_COMMENT = "state.comment";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-type-coding-code",
    path = "Basic.state.aidLocation.type.coding.code"
  )
  public static final String SP_STATE_AIDLOCATION_TYPE_CODING_CODE =
    "state.aidLocation.type.coding.code";

  @SearchParamDefinition(
    name = "Basic-state-citizen-type-coding-code",
    path = "Basic.state.citizen.type.coding.code"
  )
  public static final String SP_STATE_CITIZEN_TYPE_CODING_CODE =
    "state.citizen.type.coding.code";

  @SearchParamDefinition(
    name = "Basic-code-coding-userSelected",
    path = "Basic.code.coding.userSelected"
  )
  public static final String SP_CODE_CODING_USERSELECTED =
    "code.coding.userSelected";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-value",
    path = "Basic.state.aidLocation.value"
  )
  public static final String SP_STATE_AIDLOCATION_VALUE =
    "state.aidLocation.value";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-system",
    path = "Basic.state.aidLocation.system"
  )
  public static final String SP_STATE_AIDLOCATION_SYSTEM =
    "state.aidLocation.system";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-type-coding-display",
    path = "Basic.state.aidLocation.type.coding.display"
  )
  public static final String SP_STATE_AIDLOCATION_TYPE_CODING_DISPLAY =
    "state.aidLocation.type.coding.display";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-assigner",
    path = "Basic.state.aidLocation.assigner"
  )
  public static final String SP_STATE_AIDLOCATION_ASSIGNER =
    "state.aidLocation.assigner";

  @SearchParamDefinition(
    name = "Basic-state-reason-system",
    path = "Basic.state.reason.system"
  )
  public static final String SP_STATE_REASON_SYSTEM =
    "state.reason.system";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-type-coding-userSelected",
    path = "Basic.state.aidLocation.type.coding.userSelected"
  )
  public static final String SP_STATE_AIDLOCATION_TYPE_CODING_USERSELECTED =
    "state.aidLocation.type.coding.userSelected";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-type",
    path = "Basic.state.aidLocation.type"
  )
  public static final String SP_STATE_AIDLOCATION_TYPE =
    "state.aidLocation.type";

  @SearchParamDefinition(
    name = "Basic-code-coding",
    path = "Basic.code.coding"
  )
  public static final String SP_CODE_CODING = "code.coding";

  @SearchParamDefinition(
    name = "Basic-state-citizen-type-coding-system",
    path = "Basic.state.citizen.type.coding.system"
  )
  public static final String SP_STATE_CITIZEN_TYPE_CODING_SYSTEM =
    "state.citizen.type.coding.system";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-type-coding-system",
    path = "Basic.state.aidLocation.type.coding.system"
  )
  public static final String SP_STATE_AIDLOCATION_TYPE_CODING_SYSTEM =
    "state.aidLocation.type.coding.system";

  @SearchParamDefinition(
    name = "Basic-state-citizen-type-coding-display",
    path = "Basic.state.citizen.type.coding.display"
  )
  public static final String SP_STATE_CITIZEN_TYPE_CODING_DISPLAY =
    "state.citizen.type.coding.display";

  @SearchParamDefinition(
    name = "Basic-state-citizen-type-coding-version",
    path = "Basic.state.citizen.type.coding.version"
  )
  public static final String SP_STATE_CITIZEN_TYPE_CODING_VERSION =
    "state.citizen.type.coding.version";

  @SearchParamDefinition(
    name = "Basic-state-aidLocation-period",
    path = "Basic.state.aidLocation.period"
  )
  public static final String SP_STATE_AIDLOCATION_PERIOD = "state.aidLocation.period";

  @SearchParamDefinition(
    name = "Basic-state-reason",
    path = "Basic.state.reason"
  )
  public static final String SP_STATE_REASON = "state.reason";

  @SearchParamDefinition(
    name = "Basic-code-coding-version",
    path = "Basic.code.coding.version"
  )
  public static final String SP_CODE_CODING_VERSION = "code.coding.version";

  @SearchParamDefinition(
    name = "Basic-code-coding-system",
    path = "Basic.code.coding.system"
  )
  public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

  @SearchParamDefinition(
    name = "Basic-code-coding-display",
    path = "Basic.code.coding.display"
  )
  public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

  /**
   * Client parameters start here; each one wraps the same name string as its SP_* counterpart, and
   * its class decides which criteria a query can build: string matching, token code/system, URI,
   * date ranges or references.
   */
  public static final StringClientParam STATE_DEPOTSTATE = new StringClientParam(
    "state.depotState"
  );

  /**
   * Token parameter on the whole aid location identifier, so a query can match on system and value
   * together, while the parameters that follow target its parts one at a time.
   */
  public static final TokenClientParam STATE_AIDLOCATION = new TokenClientParam(
    "state.aidLocation"
  );

  public static final StringClientParam STATE_AIDLOCATION_USE =
    new StringClientParam("state.aidLocation.use");

  public static final TokenClientParam STATE_AIDLOCATION_TYPE =
    new TokenClientParam("state.aidLocation.type");

  public static final TokenClientParam STATE_AIDLOCATION_TYPE_CODING =
    new TokenClientParam("state.aidLocation.type.coding");

  public static final UriClientParam STATE_AIDLOCATION_TYPE_CODING_SYSTEM =
    new UriClientParam("state.aidLocation.type.coding.system");

  public static final StringClientParam STATE_AIDLOCATION_TYPE_CODING_VERSION =
    new StringClientParam("state.aidLocation.type.coding.version");

  public static final StringClientParam STATE_AIDLOCATION_TYPE_CODING_CODE =
    new StringClientParam("state.aidLocation.type.coding.code");

  public static final StringClientParam STATE_AIDLOCATION_TYPE_CODING_DISPLAY =
    new StringClientParam("state.aidLocation.type.coding.display");

  public static final TokenClientParam STATE_AIDLOCATION_TYPE_CODING_USERSELECTED =
    new TokenClientParam("state.aidLocation.type.coding.userSelected");

  public static final StringClientParam STATE_AIDLOCATION_TYPE_TEXT =
    new StringClientParam("state.aidLocation.type.text");

  public static final UriClientParam STATE_AIDLOCATION_SYSTEM =
    new UriClientParam("state.aidLocation.system");

  public static final StringClientParam STATE_AIDLOCATION_VALUE =
    new StringClientParam("state.aidLocation.value");

  /**
   * Date parameter on the whole location period, set beside the separate start and end parameters
   * so a query can target either bound alone.
   */
  public static final DateClientParam STATE_AIDLOCATION_PERIOD =
    new DateClientParam("state.aidLocation.period");

  /**
   * Built with the hyphenated name, so it must stay equal to SP_STATE_AIDLOCATION_PERIOD_START and
   * to its key in initClientParamMap, or lookups by that name will miss it.
   */
  public static final DateClientParam STATE_AIDLOCATION_PERIOD_START =
    new DateClientParam("state-aidLocation-period-start");

  public static final DateClientParam STATE_AIDLOCATION_PERIOD_END =
  new DateClientParam("state-aidLocation-period-end");

  /**
   * Assigner is a reference to another resource, so it uses the project's reference parameter
   * class rather than a token or string.
   */
  public static final FhirReferenceClientParam STATE_AIDLOCATION_ASSIGNER =
    new FhirReferenceClientParam("state.aidLocation.assigner");

  /**
   * Citizen parameters mirror the aid location set one to one, path for path, with only the prefix
   * changed from state.aidLocation to state.citizen.
   */
  public static final TokenClientParam STATE_CITIZEN = new TokenClientParam(
    "state.citizen"
  );

  public static final StringClientParam STATE_CITIZEN_USE =
    new StringClientParam("state.citizen.use");

  public static final TokenClientParam STATE_CITIZEN_TYPE =
    new TokenClientParam("state.citizen.type");

  public static final TokenClientParam STATE_CITIZEN_TYPE_CODING =
    new TokenClientParam("state.citizen.type.coding");

  public static final UriClientParam STATE_CITIZEN_TYPE_CODING_SYSTEM =
    new UriClientParam("state.citizen.type.coding.system");

  public static final StringClientParam STATE_CITIZEN_TYPE_CODING_VERSION =
    new StringClientParam("state.citizen.type.coding.version");

  public static final StringClientParam STATE_CITIZEN_TYPE_CODING_CODE =
    new StringClientParam("state.citizen.type.coding.code");

  public static final StringClientParam STATE_CITIZEN_TYPE_CODING_DISPLAY =
    new StringClientParam("state.citizen.type.coding.display");

  public static final TokenClientParam STATE_CITIZEN_TYPE_CODING_USERSELECTED =
    new TokenClientParam("state.citizen.type.coding.userSelected");

  public static final StringClientParam STATE_CITIZEN_TYPE_TEXT =
    new StringClientParam("state.citizen.type.text");

  public static final UriClientParam STATE_CITIZEN_SYSTEM =
    new UriClientParam("state.citizen.system");

  public static final StringClientParam STATE_CITIZEN_VALUE =
    new StringClientParam("state.citizen.value");

  public static final DateClientParam STATE_CITIZEN_PERIOD =
    new DateClientParam("state.citizen.period");

  public static final DateClientParam STATE_CITIZEN_PERIOD_START =
    new DateClientParam("state-citizen-period-start");

  public static final DateClientParam STATE_CITIZEN_PERIOD_END =
  new DateClientParam("state-citizen-period-end");

  public static final FhirReferenceClientParam STATE_CITIZEN_ASSIGNER =
    new FhirReferenceClientParam("state.citizen.assigner");

  /**
   * Reason parameters target a coding directly, so there is no type or text level here, only
   * system, version, code, display and userSelected.
   */
  public static final TokenClientParam STATE_REASON = new TokenClientParam(
    "state.reason"
  );

  public static final UriClientParam STATE_REASON_SYSTEM =
    new UriClientParam("state.reason.system");

  public static final StringClientParam STATE_REASON_VERSION =
    new StringClientParam("state.reason.version");

  public static final StringClientParam STATE_REASON_CODE =
    new StringClientParam("state.reason.code");

  public static final StringClientParam STATE_REASON_DISPLAY =
    new StringClientParam("state.reason.display");

  public static final TokenClientParam STATE_REASON_USERSELECTED =
    new TokenClientParam("state.reason.userSelected");

  public static final StringClientParam STATE_COMMENT = new StringClientParam(
    "state.comment"
  );

  /**
   * Top-level references to the aid entity, the inspection report and the worksheet; each has an
   * Include below, so a search can both filter on them and fetch their targets.
   */
  public static final FhirReferenceClientParam AIDENTITY = new FhirReferenceClientParam(
    "aidEntity"
  );

  /**
   * Date parameter for the event time that setTimestamp stores as a DateTimeDt.
   */
  public static final DateClientParam TIMESTAMP = new DateClientParam(
    "timestamp"
  );

  public static final FhirReferenceClientParam SERVICEINSPECTIONREPORT = new FhirReferenceClientParam(
    "serviceInspectionReport"
  );

  public static final FhirReferenceClientParam WORKSHEET = new FhirReferenceClientParam(
    "worksheet"
  );

  /**
   * Event type is stored as a bound code but is searched here as a plain string parameter on its
   * code value.
   */
  public static final StringClientParam EVENTTYPE = new StringClientParam(
    "eventType"
  );

  /**
   * The code parameters cover the whole CodeableConcept, its coding list and each coding element,
   * plus the free text returned with it by getCode.
   */
  public static final TokenClientParam CODE = new TokenClientParam("code");

  public static final TokenClientParam CODE_CODING = new TokenClientParam(
    "code.coding"
  );

  public static final UriClientParam CODE_CODING_SYSTEM =
    new UriClientParam("code.coding.system");

  public static final StringClientParam CODE_CODING_VERSION =
    new StringClientParam("code.coding.version");

  public static final StringClientParam CODE_CODING_CODE =
    new StringClientParam("code.coding.code");

  public static final StringClientParam CODE_CODING_DISPLAY =
    new StringClientParam("code.coding.display");

  public static final TokenClientParam CODE_CODING_USERSELECTED =
    new TokenClientParam("code.coding.userSelected");

  public static final StringClientParam CODE_TEXT = new StringClientParam(
    "code.text"
  );

  /**
   * Each include uses the "ResourceType:path" form; there is one for every reference-typed client
   * parameter in this class, so a search can return the referenced resources along with the
   * matching events.
   */
  public static final Include INCLUDE_STATE_AIDLOCATION_ASSIGNER = new Include("Basic:state.aidLocation.assigner");

  public static final Include INCLUDE_STATE_CITIZEN_ASSIGNER = new Include("Basic:state.citizen.assigner");

  public static final Include INCLUDE_AIDENTITY = new Include("Basic:aidEntity");

  public static final Include INCLUDE_SERVICEINSPECTIONREPORT = new Include("Basic:serviceInspectionReport");

  public static final Include INCLUDE_WORKSHEET = new Include("Basic:worksheet");

  /**
   * Starts from a new empty resource by passing null to the other constructor, which then adds the
   * profile because the new resource has none.
   */
  public DepotAidTrackingEvent() {
    this(null);
  }

  /**
   * Wraps the given resource, or a new one when null is passed; the profile check runs right
   * after, so a resource that has other profiles but not this one makes the constructor throw.
   */
  public DepotAidTrackingEvent(DepotAidTrackingEventFHIR fhirResource) {
    super(fhirResource == null ? new DepotAidTrackingEventFHIR() : fhirResource);

    // Ensure the main profile is present on the resource
    registerProfile();
  }

  /**
   * Reads the profile URIs into a list of strings and then keeps one rule. With no profiles,
   * FHIR_PROFILE is added. With [FHIR_PROFILE, other], nothing changes. With [other] alone, an
   * IllegalStateException names the list. Since it calls the overridable getFhirProfile, a
   * subclass that returns a different profile changes what is added and checked.
   */
  private void registerProfile() {
    List<String> profiles = fhir.getMeta().getProfile()
      .stream().map(uri -> uri.getValue())
      .collect(Collectors.toList());

    // An empty list means the resource has not been tagged yet, so adding the profile here is the
    // only place this class writes to meta.
    if (profiles.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else {
      // A resource that already has profiles must include this one; others may be present too and
      // are kept unchanged.
      if (!profiles.contains(getFhirProfile())) {
        throw new IllegalStateException(
          "Main profile not among profiles " + profiles);
      }
    }
  }

  /**
   * Reference built from this wrapper, typed to this class so it can be passed to setters that
   * take Reference<DepotAidTrackingEvent>.
   */
  @Override
  public Reference<DepotAidTrackingEvent> getReference() {
    return new Reference<>(this);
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
   * Each call wraps the stored state datatype in a new DepotState, so two calls give two distinct
   * wrapper objects around whatever _getState returns.
   */
  public DepotState getState(){
    return new DepotState(fhir._getState());
  }

  /**
   * Stores the datatype underneath the given DepotState; passing null stores null, which removes
   * the state from the resource.
   */
  public DepotAidTrackingEvent setState(DepotState theValue){
    this.fhir._setState(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Wraps whatever reference datatype the resource holds in a typed Reference; a new wrapper is
   * made on every call.
   */
  public Reference<DepotAidEntity> getAidEntity() {
    return new Reference<>(fhir._getAidEntity());
  }

  /**
   * The pattern shared by every reference setter here: unwrap with getBaseDt, or store null when
   * null is passed, so the field is cleared.
   */
  public DepotAidTrackingEvent setAidEntity(Reference<DepotAidEntity> theValue) {
    this.fhir._setAidEntity(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Unwraps the Date from the stored DateTimeDt, so the precision and time zone held in the
   * datatype are dropped from the result.
   */
  public Date getTimestamp() { 
    return fhir._getTimestamp().getValue();
  }

  /**
   * Wraps the Date in a DateTimeDt built with that class's default precision, or stores null when
   * null is passed, which clears the timestamp.
   */
  public DepotAidTrackingEvent setTimestamp(Date theValue) {
    this.fhir._setTimestamp(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  public Reference<DepotAidServiceInspectionReport> getServiceInspectionReport() {
    return new Reference<>(fhir._getServiceInspectionReport());
  }

  public DepotAidTrackingEvent setServiceInspectionReport(Reference<DepotAidServiceInspectionReport> theValue) {
    this.fhir._setServiceInspectionReport(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Same wrapping as getAidEntity, typed to the worksheet resource class.
   */
  public Reference<DepotAidWorksheet> getWorksheet() {
    return new Reference<>(fhir._getWorksheet());
  }

  public DepotAidTrackingEvent setWorksheet(Reference<DepotAidWorksheet> theValue) {
    this.fhir._setWorksheet(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * An empty bound code gives null here instead of being resolved against the binder; otherwise
   * the stored code is turned back into its TrackingEventType constant.
   */
  public TrackingEventType getEventType() {
    return fhir._getEventType().isEmpty() ? null : fhir._getEventType().getValueAsEnum();
  }

  /**
   * Builds a BoundCodeDt through TrackingEventType.VALUESET_BINDER so the enum constant is stored
   * as its code value; null clears the field, after which getEventType returns null.
   */
  public DepotAidTrackingEvent setEventType(TrackingEventType theValue) {
    this.fhir._setEventType(theValue == null ? null : new BoundCodeDt<TrackingEventType>(TrackingEventType.VALUESET_BINDER, theValue));
    return this;
  }

  /**
   * Returns the stored CodeableConceptDt itself rather than a wrapper; this class has no setter
   * for code, so this getter is the only accessor it offers for it.
   */
  public CodeableConceptDt getCode() {
    return fhir._getCode();
  }

  /**
   * Delegates to the resource, which takes the SP_* name strings above; the names accepted and the
   * values returned are decided there.
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    return fhir.getFieldValuesForSearchParam(searchParam);
  }

  /*
   * Client params
   */
  private static Map<String, IParam> clientParamMap;
  
  /**
   * Fills the static map with one entry per client parameter, keyed by the parameter's own name
   * string, so a name received at runtime resolves to the typed object. It is called only from
   * getClientParamMap while the class lock is held, and each call replaces the map with a new one.
   */
  private static void initClientParamMap() {
    clientParamMap = new HashMap<>();
    // "_id" is mapped to RES_ID, which is not declared in this class, so id searches go through
    // the same lookup as the resource's own fields.
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put("state.depotState", STATE_DEPOTSTATE);
    clientParamMap.put("state.aidLocation", STATE_AIDLOCATION);
    clientParamMap.put("state.aidLocation.use", STATE_AIDLOCATION_USE);
    clientParamMap.put("state.aidLocation.type", STATE_AIDLOCATION_TYPE);
    clientParamMap.put("state.aidLocation.type.coding", STATE_AIDLOCATION_TYPE_CODING);
    clientParamMap.put("state.aidLocation.type.coding.system", STATE_AIDLOCATION_TYPE_CODING_SYSTEM);
    clientParamMap.put("state.aidLocation.type.coding.version", STATE_AIDLOCATION_TYPE_CODING_VERSION);
    clientParamMap.put("state.aidLocation.type.coding.code", STATE_AIDLOCATION_TYPE_CODING_CODE);
    clientParamMap.put("state.aidLocation.type.coding.display", STATE_AIDLOCATION_TYPE_CODING_DISPLAY);
    clientParamMap.put("state.aidLocation.type.coding.userSelected", STATE_AIDLOCATION_TYPE_CODING_USERSELECTED);
    clientParamMap.put("state.aidLocation.type.text", STATE_AIDLOCATION_TYPE_TEXT);
    clientParamMap.put("state.aidLocation.system", STATE_AIDLOCATION_SYSTEM);
    clientParamMap.put("state.aidLocation.value", STATE_AIDLOCATION_VALUE);
    clientParamMap.put("state.aidLocation.period", STATE_AIDLOCATION_PERIOD);
    // Hyphenated keys match the hyphenated names of the period start and end parameters; a dotted
    // form such as "state.aidLocation.period.start" is not a key and looks up null.
    clientParamMap.put("state-aidLocation-period-start", STATE_AIDLOCATION_PERIOD_START);
    clientParamMap.put("state-aidLocation-period-end", STATE_AIDLOCATION_PERIOD_END);
    clientParamMap.put("state.aidLocation.assigner", STATE_AIDLOCATION_ASSIGNER);
    clientParamMap.put("state.citizen", STATE_CITIZEN);
    clientParamMap.put("state.citizen.use", STATE_CITIZEN_USE);
    clientParamMap.put("state.citizen.type", STATE_CITIZEN_TYPE);
    clientParamMap.put("state.citizen.type.coding", STATE_CITIZEN_TYPE_CODING);
    clientParamMap.put("state.citizen.type.coding.system", STATE_CITIZEN_TYPE_CODING_SYSTEM);
    clientParamMap.put("state.citizen.type.coding.version", STATE_CITIZEN_TYPE_CODING_VERSION);
    clientParamMap.put("state.citizen.type.coding.code", STATE_CITIZEN_TYPE_CODING_CODE);
    clientParamMap.put("state.citizen.type.coding.display", STATE_CITIZEN_TYPE_CODING_DISPLAY);
    clientParamMap.put("state.citizen.type.coding.userSelected", STATE_CITIZEN_TYPE_CODING_USERSELECTED);
    clientParamMap.put("state.citizen.type.text", STATE_CITIZEN_TYPE_TEXT);
    clientParamMap.put("state.citizen.system", STATE_CITIZEN_SYSTEM);
    clientParamMap.put("state.citizen.value", STATE_CITIZEN_VALUE);
    clientParamMap.put("state.citizen.period", STATE_CITIZEN_PERIOD);
    clientParamMap.put("state-citizen-period-start", STATE_CITIZEN_PERIOD_START);
    clientParamMap.put("state-citizen-period-end", STATE_CITIZEN_PERIOD_END);
    clientParamMap.put("state.citizen.assigner", STATE_CITIZEN_ASSIGNER);
    clientParamMap.put("state.reason", STATE_REASON);
    clientParamMap.put("state.reason.system", STATE_REASON_SYSTEM);
    clientParamMap.put("state.reason.version", STATE_REASON_VERSION);
    clientParamMap.put("state.reason.code", STATE_REASON_CODE);
    clientParamMap.put("state.reason.display", STATE_REASON_DISPLAY);
    clientParamMap.put("state.reason.userSelected", STATE_REASON_USERSELECTED);
    clientParamMap.put("state.comment", STATE_COMMENT);
    clientParamMap.put("aidEntity", AIDENTITY);
    clientParamMap.put("timestamp", TIMESTAMP);
    clientParamMap.put("serviceInspectionReport", SERVICEINSPECTIONREPORT);
    clientParamMap.put("worksheet", WORKSHEET);
    clientParamMap.put("eventType", EVENTTYPE);
    clientParamMap.put("code", CODE);
    clientParamMap.put("code.coding", CODE_CODING);
    clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
    clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
    clientParamMap.put("code.coding.code", CODE_CODING_CODE);
    clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
    clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
    clientParamMap.put("code.text", CODE_TEXT);
  }
  
  /**
   * The first caller builds the map; every later call skips building because the field is no
   * longer null. Both the check and the build happen while holding the lock on
   * DepotAidTrackingEvent.class, so two first callers cannot each build a map.
   */
  public static Map<String, IParam> getClientParamMap() {
    synchronized (DepotAidTrackingEvent.class) {
      if (clientParamMap == null) {
        initClientParamMap();
      }

      // Callers get a read-only view; calling put or remove on it throws
      // UnsupportedOperationException, while the lookups that getClientParam needs still work.
      return Collections.unmodifiableMap(clientParamMap);
    }
  }

  /**
   * Looks up the typed parameter for a name and returns null when the name has no entry. For
   * example, "timestamp" gives the TIMESTAMP date parameter, "state-citizen-period-end" gives
   * STATE_CITIZEN_PERIOD_END, and "state.citizen.period.end" gives null.
   */
  @Override
  public IParam getClientParam(String searchParam) {
    return getClientParamMap().get(searchParam);
  }

}
