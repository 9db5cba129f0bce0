/*
 * Wraps a CuraIntTemporaryAddressFHIR model, sent as a resource named Basic, in a typed facade.
 * Each getter reads one field of the model held in the inherited fhir field and turns it into a
 * wrapper or a plain Java value. Each setter converts the value back and returns this, so calls
 * can be chained. Construction always leaves the model carrying this class's profile, or fails if
 * the model lists other profiles but not this one. The annotated SP_ constants name the search
 * parameters, the client parameter constants give each name a HAPI query type, and a lazily built
 * static map lets getClientParam find a parameter by its name string.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntTemporaryAddressFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.EntityOperationValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The type argument makes the inherited fhir field a CuraIntTemporaryAddressFHIR, so the accessors
 * below can call its underscore-prefixed field methods directly without casting.
 */
public class CuraIntTemporaryAddress extends FhirWrapper<CuraIntTemporaryAddressFHIR> {

  /**
   * Resource type name returned by getFhirName; every search path declared below begins with this
   * same word.
   */
  public final static String FHIR_NAME = "Basic";
  /**
   * Identifier string returned by getFhirId, distinct from the resource type name above.
   */
  public final static String FHIR_ID = "CuraIntTemporaryAddress";
  /**
   * Profile URI that registerProfile adds to, or requires among, the model's meta profiles;
   * getFhirProfile returns it, so registerProfile checks against this value.
   */
  public final static String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntTemporaryAddress";

  /**
   * Delegates with null, which the other constructor replaces with a fresh empty model, so a new
   * instance starts with only the profile set and every field empty.
   */
  public CuraIntTemporaryAddress() {
    this(null);
  }

  /**
   * A null model is swapped for a new one before it reaches the superclass, so the superclass is
   * never handed null. registerProfile has to run after super() because it reads the model through
   * fhir, which the superclass holds.
   */
  public CuraIntTemporaryAddress(CuraIntTemporaryAddressFHIR dt) {
    super(dt != null ? dt : new CuraIntTemporaryAddressFHIR());
    registerProfile();
  }

  /**
   * Reads every profile URI in the model's meta as a string, then either adds this class's profile
   * when the list is empty or checks that it is already present. Example: a model with no profiles
   * gains FHIR_PROFILE; a model with [FHIR_PROFILE, another] passes unchanged, so extra profiles
   * are allowed; a model with only [another] makes the constructor throw, so such a model cannot
   * be wrapped at all.
   */
  private void registerProfile() {
    // Profiles are mapped to their raw string values so that contains can compare them with the
    // plain FHIR_PROFILE string rather than with datatype objects.
    List<String> stringList = fhir.getMeta().getProfile().stream().map(t -> t.getValue()).collect(Collectors.toList());
    if (stringList.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else {
      if (!stringList.contains(getFhirProfile())) {
        // The message includes the profiles that were found, which shows which profile the model
        // carried instead.
        throw new IllegalStateException("Main profile not among profiles " + stringList);
      }
    }
  }

  /**
   * Builds a new Reference to this wrapper on every call; the type argument keeps the reference
   * typed to this class.
   */
  @Override
  public Reference<CuraIntTemporaryAddress> getReference() {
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
   * Field name strings, one for each accessor pair below from cpr to code, given in the same order
   * as the accessors.
   */
  public final static String FIELD_CPR = "cpr";
  public final static String FIELD_FSKID = "fskId";
  public final static String FIELD_ADDRESS = "address";
  public final static String FIELD_DATAENTERERNAME = "dataEntererName";
  public final static String FIELD_DATAENTERERTYPE = "dataEntererType";
  public final static String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
  public final static String FIELD_DATAENTERERTIME = "dataEntererTime";
  public final static String FIELD_OPERATION = "operation";
  public final static String FIELD_CODE = "code";

  /**
   * Wraps whatever the model's cpr element returns in a new Identifier on each call, so two calls
   * give two separate wrapper objects around the model's value.
   */
  public Identifier getCpr() {
    return new Identifier(fhir._getCpr());
  }

  /**
   * Passing null hands null to the model's setter; otherwise the Identifier's underlying datatype
   * is stored. Returns this for chaining, e.g. setCpr(id).setFskId(value).setAddress(addr).
   */
  public CuraIntTemporaryAddress setCpr(Identifier theValue) {
    fhir._setCpr(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Unwraps the model's StringDt and returns its raw String value.
   */
  public String getFskId() {
    return fhir._getFskId().getValue();
  }

  /**
   * A non-null string is wrapped in a new StringDt before it is stored; null is passed straight
   * through to the model's setter.
   */
  public CuraIntTemporaryAddress setFskId(String theValue) {
    fhir._setFskId(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Like getCpr, returns a new CuraAddress wrapper around the model's address element on every
   * call.
   */
  public CuraAddress getAddress() {
    return new CuraAddress(fhir._getAddress());
  }

  /**
   * Stores the CuraAddress's underlying datatype, or passes null through; returns this for
   * chaining.
   */
  public CuraIntTemporaryAddress setAddress(CuraAddress theValue) {
    fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * New Name wrapper around the model's data enterer name, built on each call.
   */
  public Name getDataEntererName() {
    return new Name(fhir._getDataEntererName());
  }

  /**
   * Stores the Name's underlying datatype, or null when given null; returns this.
   */
  public CuraIntTemporaryAddress setDataEntererName(Name theValue) {
    fhir._setDataEntererName(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Raw string value of the model's data enterer type element.
   */
  public String getDataEntererType() {
    return fhir._getDataEntererType().getValue();
  }

  /**
   * Same null-or-StringDt conversion as setFskId, applied to the data enterer type.
   */
  public CuraIntTemporaryAddress setDataEntererType(String theValue) {
    fhir._setDataEntererType(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Raw string value of the model's data enterer organization name element.
   */
  public String getDataEntererOrganizationName() {
    return fhir._getDataEntererOrganizationName().getValue();
  }

  /**
   * Same null-or-StringDt conversion as setFskId, applied to the organization name.
   */
  public CuraIntTemporaryAddress setDataEntererOrganizationName(String theValue) {
    fhir._setDataEntererOrganizationName(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Returns the Date held inside the model's DateTimeDt element.
   */
  public Date getDataEntererTime() {
    return fhir._getDataEntererTime().getValue();
  }

  /**
   * A non-null Date is wrapped in a new DateTimeDt; null is passed through to the model's setter.
   */
  public CuraIntTemporaryAddress setDataEntererTime(Date theValue) {
    fhir._setDataEntererTime(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  /**
   * Value set URI for the operation code; setOperation binds through
   * EntityOperationValueSet.VALUESET_BINDER rather than through this string.
   */
  public final static String VS_OPERATION = "http://curafhir.dk/vs/entity-operation-valueSet";

  /**
   * An empty operation element gives null instead of an enum; otherwise the bound code's enum
   * value is cast to EntityOperationValueSet. Example: after setOperation(x) with a non-null x,
   * this returns x.
   */
  public EntityOperationValueSet getOperation() {
    return fhir._getOperation().isEmpty() ? null : (EntityOperationValueSet) fhir._getOperation().getValueAsEnum();
  }

  public CuraIntTemporaryAddress setOperation(EntityOperationValueSet theValue) {
    // Wraps the enum in a BoundCodeDt that carries the value set binder, so the stored code and
    // the enum read back by getOperation stay matched.
    fhir._setOperation(theValue == null ? null : new BoundCodeDt<EntityOperationValueSet>(EntityOperationValueSet.VALUESET_BINDER, theValue));
    return this;
  }

  /**
   * Returns the model's CodeableConceptDt itself rather than a wrapper; this class has no matching
   * setCode.
   */
  public CodeableConceptDt getCode() {
    return fhir._getCode();
  }

  /* Search parameters */
  @SearchParamDefinition(name = "Basic-cpr", path = "Basic.cpr")
  public final static String SP_CPR = "cpr";

  /**
   * Each annotation pairs a search parameter name with the model path it reads, and the constant
   * holds the name used in queries and as the client parameter map key. Nested cpr elements join
   * with dots, as in cpr.use, so a lookup must use exactly that spelling.
   */
  @SearchParamDefinition(name = "Basic-cpr-use", path = "Basic.cpr.use")
  public final static String SP_CPR_USE = "cpr.use";

  @SearchParamDefinition(name = "Basic-cpr-type", path = "Basic.cpr.type")
  public final static String SP_CPR_TYPE = "cpr.type";

  @SearchParamDefinition(name = "Basic-cpr-type-coding", path = "Basic.cpr.type.coding")
  public final static String SP_CPR_TYPE_CODING = "cpr.type.coding";

  @SearchParamDefinition(name = "Basic-cpr-type-coding-system", path = "Basic.cpr.type.coding.system")
  public final static String SP_CPR_TYPE_CODING_SYSTEM = "cpr.type.coding.system";

  @SearchParamDefinition(name = "Basic-cpr-type-coding-version", path = "Basic.cpr.type.coding.version")
  public final static String SP_CPR_TYPE_CODING_VERSION = "cpr.type.coding.version";

  @SearchParamDefinition(name = "Basic-cpr-type-coding-code", path = "Basic.cpr.type.coding.code")
  public final static String SP_CPR_TYPE_CODING_CODE = "cpr.type.coding.code";

  @SearchParamDefinition(name = "Basic-cpr-type-coding-display", path = "Basic.cpr.type.coding.display")
  public final static String SP_CPR_TYPE_CODING_DISPLAY = "cpr.type.coding.display";

  @SearchParamDefinition(name = "Basic-cpr-type-coding-userSelected", path = "Basic.cpr.type.coding.userSelected")
  public final static String SP_CPR_TYPE_CODING_USERSELECTED = "cpr.type.coding.userSelected";

  @SearchParamDefinition(name = "Basic-cpr-type-text", path = "Basic.cpr.type.text")
  public final static String SP_CPR_TYPE_TEXT = "cpr.type.text";

  @SearchParamDefinition(name = "Basic-cpr-system", path = "Basic.cpr.system")
  public final static String SP_CPR_SYSTEM = "cpr.system";

  @SearchParamDefinition(name = "Basic-cpr-value", path = "Basic.cpr.value")
  public final static String SP_CPR_VALUE = "cpr.value";

  @SearchParamDefinition(name = "Basic-cpr-period", path = "Basic.cpr.period")
  public final static String SP_CPR_PERIOD = "cpr.period";

  /**
   * Unlike its cpr siblings, this name and the one for the period end use hyphens, so the map key
   * is cpr-period-start and not cpr.period.start.
   */
  @SearchParamDefinition(name = "Basic-cpr-period-start", path = "Basic.cpr.period.start")
  public final static String SP_CPR_PERIOD_START = "cpr-period-start";

  @SearchParamDefinition(name = "Basic-cpr-period-end", path = "Basic.cpr.period.end")
  public final static String SP_CPR_PERIOD_END = "cpr-period-end";

  @SearchParamDefinition(name = "Basic-cpr-assigner", path = "Basic.cpr.assigner")
  public final static String SP_CPR_ASSIGNER = "cpr.assigner";

  @SearchParamDefinition(name = "Basic-fskId", path = "Basic.fskId")
  public final static String SP_FSKID = "fskId";

  /**
   * All address parameter names join their parts with hyphens, e.g. address-city, unlike the
   * dotted cpr names above.
   */
  @SearchParamDefinition(name = "Basic-address", path = "Basic.address")
  public final static String SP_ADDRESS = "address";

  @SearchParamDefinition(name = "Basic-address-use", path = "Basic.address.use")
  public final static String SP_ADDRESS_USE = "address-use";

  @SearchParamDefinition(name = "Basic-address-type", path = "Basic.address.type")
  public final static String SP_ADDRESS_TYPE = "address-type";

  @SearchParamDefinition(name = "Basic-address-text", path = "Basic.address.text")
  public final static String SP_ADDRESS_TEXT = "address-text";

  @SearchParamDefinition(name = "Basic-address-line", path = "Basic.address.line")
  public final static String SP_ADDRESS_LINE = "address-line";

  @SearchParamDefinition(name = "Basic-address-city", path = "Basic.address.city")
  public final static String SP_ADDRESS_CITY = "address-city";

  @SearchParamDefinition(name = "Basic-address-district", path = "Basic.address.district")
  public final static String SP_ADDRESS_DISTRICT = "address-district";

  @SearchParamDefinition(name = "Basic-address-state", path = "Basic.address.state")
  public final static String SP_ADDRESS_STATE = "address-state";

  @SearchParamDefinition(name = "Basic-address-postalCode", path = "Basic.address.postalCode")
  public final static String SP_ADDRESS_POSTALCODE = "address-postalCode";

  @SearchParamDefinition(name = "Basic-address-country", path = "Basic.address.country")
  public final static String SP_ADDRESS_COUNTRY = "address-country";

  @SearchParamDefinition(name = "Basic-address-period", path = "Basic.address.period")
  public final static String SP_ADDRESS_PERIOD = "address-period";

  @SearchParamDefinition(name = "Basic-address-period-start", path = "Basic.address.period.start")
  public final static String SP_ADDRESS_PERIOD_START = "address-period-start";

  @SearchParamDefinition(name = "Basic-address-period-end", path = "Basic.address.period.end")
  public final static String SP_ADDRESS_PERIOD_END = "address-period-end";

  @SearchParamDefinition(name = "Basic-address-coLine", path = "Basic.address.coLine")
  public final static String SP_ADDRESS_COLINE = "address-coLine";

  /**
   * Coded address elements expand into system, version, code, display and userSelected parameters
   * that follow the coding elements; the same pattern repeats for municipalityCode and
   * partOfMunicipality below.
   */
  @SearchParamDefinition(name = "Basic-address-streetCode", path = "Basic.address.streetCode")
  public final static String SP_ADDRESS_STREETCODE = "address-streetCode";

  @SearchParamDefinition(name = "Basic-address-streetCode-system", path = "Basic.address.streetCode.system")
  public final static String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";

  @SearchParamDefinition(name = "Basic-address-streetCode-version", path = "Basic.address.streetCode.version")
  public final static String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";

  @SearchParamDefinition(name = "Basic-address-streetCode-code", path = "Basic.address.streetCode.code")
  public final static String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";

  @SearchParamDefinition(name = "Basic-address-streetCode-display", path = "Basic.address.streetCode.display")
  public final static String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";

  @SearchParamDefinition(
      name = "Basic-address-streetCode-userSelected", path = "Basic.address.streetCode.userSelected")
  public final static String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";

  @SearchParamDefinition(name = "Basic-address-municipalityCode", path = "Basic.address.municipalityCode")
  public final static String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";

  @SearchParamDefinition(
      name = "Basic-address-municipalityCode-system", path = "Basic.address.municipalityCode.system")
  public final static String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";

  @SearchParamDefinition(
      name = "Basic-address-municipalityCode-version", path = "Basic.address.municipalityCode.version")
  public final static String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";

  @SearchParamDefinition(
      name = "Basic-address-municipalityCode-code", path = "Basic.address.municipalityCode.code")
  public final static String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";

  @SearchParamDefinition(
      name = "Basic-address-municipalityCode-display", path = "Basic.address.municipalityCode.display")
  public final static String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";

  @SearchParamDefinition(
      name = "Basic-address-municipalityCode-userSelected", path = "Basic.address.municipalityCode.userSelected")
  public final static String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";

  @SearchParamDefinition(name = "Basic-address-partOfMunicipality", path = "Basic.address.partOfMunicipality")
  public final static String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";

  @SearchParamDefinition(
      name = "Basic-address-partOfMunicipality-system", path = "Basic.address.partOfMunicipality.system")
  public final static String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";

  @SearchParamDefinition(
      name = "Basic-address-partOfMunicipality-version", path = "Basic.address.partOfMunicipality.version")
  public final static String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";

  @SearchParamDefinition(
      name = "Basic-address-partOfMunicipality-code", path = "Basic.address.partOfMunicipality.code")
  public final static String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";

  @SearchParamDefinition(
      name = "Basic-address-partOfMunicipality-display", path = "Basic.address.partOfMunicipality.display")
  public final static String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";

  @SearchParamDefinition(
      name = "Basic-address-partOfMunicipality-userSelected", path = "Basic.address.partOfMunicipality.userSelected")
  public final static String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";

  /**
   * The data enterer name parameters go back to dots, as in dataEntererName.use, while their
   * period bounds use hyphens, as in dataEntererName-period-start.
   */
  @SearchParamDefinition(name = "Basic-dataEntererName", path = "Basic.dataEntererName")
  public final static String SP_DATAENTERERNAME = "dataEntererName";

  @SearchParamDefinition(name = "Basic-dataEntererName-use", path = "Basic.dataEntererName.use")
  public final static String SP_DATAENTERERNAME_USE = "dataEntererName.use";

  @SearchParamDefinition(name = "Basic-dataEntererName-text", path = "Basic.dataEntererName.text")
  public final static String SP_DATAENTERERNAME_TEXT = "dataEntererName.text";

  @SearchParamDefinition(name = "Basic-dataEntererName-family", path = "Basic.dataEntererName.family")
  public final static String SP_DATAENTERERNAME_FAMILY = "dataEntererName.family";

  @SearchParamDefinition(name = "Basic-dataEntererName-given", path = "Basic.dataEntererName.given")
  public final static String SP_DATAENTERERNAME_GIVEN = "dataEntererName.given";

  @SearchParamDefinition(name = "Basic-dataEntererName-prefix", path = "Basic.dataEntererName.prefix")
  public final static String SP_DATAENTERERNAME_PREFIX = "dataEntererName.prefix";

  @SearchParamDefinition(name = "Basic-dataEntererName-suffix", path = "Basic.dataEntererName.suffix")
  public final static String SP_DATAENTERERNAME_SUFFIX = "dataEntererName.suffix";

  @SearchParamDefinition(name = "Basic-dataEntererName-period", path = "Basic.dataEntererName.period")
  public final static String SP_DATAENTERERNAME_PERIOD = "dataEntererName.period";

  @SearchParamDefinition(
      name = "Basic-dataEntererName-period-start", path = "Basic.dataEntererName.period.start")
  public final static String SP_DATAENTERERNAME_PERIOD_START = "dataEntererName-period-start";

  @SearchParamDefinition(
      name = "Basic-dataEntererName-period-end", path = "Basic.dataEntererName.period.end")
  public final static String SP_DATAENTERERNAME_PERIOD_END = "dataEntererName-period-end";

  @SearchParamDefinition(name = "Basic-dataEntererType", path = "Basic.dataEntererType")
  public final static String SP_DATAENTERERTYPE = "dataEntererType";

  @SearchParamDefinition(
      name = "Basic-dataEntererOrganizationName", path = "Basic.dataEntererOrganizationName")
  public final static String SP_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";

  @SearchParamDefinition(name = "Basic-dataEntererTime", path = "Basic.dataEntererTime")
  public final static String SP_DATAENTERERTIME = "dataEntererTime";

  /**
   * Single parameter for the operation code; it has no coding parts, unlike code below.
   */
  @SearchParamDefinition(name = "Basic-operation", path = "Basic.operation")
  public final static String SP_OPERATION = "operation";

  /**
   * The code parameters follow the dotted style, covering the codings and their parts plus the
   * concept's text.
   */
  @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
  public final static String SP_CODE = "code";

  @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
  public final static String SP_CODE_CODING = "code.coding";

  @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
  public final static String SP_CODE_CODING_SYSTEM = "code.coding.system";

  @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
  public final static String SP_CODE_CODING_VERSION = "code.coding.version";

  @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
  public final static String SP_CODE_CODING_CODE = "code.coding.code";

  @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
  public final static String SP_CODE_CODING_DISPLAY = "code.coding.display";

  @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
  public final static String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

  @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
  public final static String SP_CODE_TEXT = "code.text";
  /* End of search parameters */

  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Delegates to the model's method of the same name; the wrapper adds no mapping of its own, so
    // the names it accepts are whatever the model resolves.
    return fhir.getFieldValuesForSearchParam(searchParam);
  }

  /* Client parameters */
  public final static TokenClientParam CPR = new TokenClientParam(SP_CPR);
  /**
   * Each client parameter wraps an SP_ name in the HAPI query type for its data: TokenClientParam
   * for coded or composite elements such as cpr and code, StringClientParam for text and code
   * strings, UriClientParam for system elements, DateClientParam for periods and times. The type
   * decides which criteria a query can build, e.g. CPR_PERIOD_START allows date comparisons while
   * CPR_VALUE allows string matches.
   */
  public final static StringClientParam CPR_USE = new StringClientParam(SP_CPR_USE);
  public final static TokenClientParam CPR_TYPE = new TokenClientParam(SP_CPR_TYPE);
  public final static TokenClientParam CPR_TYPE_CODING = new TokenClientParam(SP_CPR_TYPE_CODING);
  public final static UriClientParam CPR_TYPE_CODING_SYSTEM = new UriClientParam(SP_CPR_TYPE_CODING_SYSTEM);
  public final static StringClientParam CPR_TYPE_CODING_VERSION = new StringClientParam(SP_CPR_TYPE_CODING_VERSION);
  public final static StringClientParam CPR_TYPE_CODING_CODE = new StringClientParam(SP_CPR_TYPE_CODING_CODE);
  public final static StringClientParam CPR_TYPE_CODING_DISPLAY = new StringClientParam(SP_CPR_TYPE_CODING_DISPLAY);
  public final static TokenClientParam CPR_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_CPR_TYPE_CODING_USERSELECTED);
  public final static StringClientParam CPR_TYPE_TEXT = new StringClientParam(SP_CPR_TYPE_TEXT);
  public final static UriClientParam CPR_SYSTEM = new UriClientParam(SP_CPR_SYSTEM);
  public final static StringClientParam CPR_VALUE = new StringClientParam(SP_CPR_VALUE);
  public final static DateClientParam CPR_PERIOD = new DateClientParam(SP_CPR_PERIOD);
  public final static DateClientParam CPR_PERIOD_START = new DateClientParam(SP_CPR_PERIOD_START);
  public final static DateClientParam CPR_PERIOD_END = new DateClientParam(SP_CPR_PERIOD_END);
  /**
   * The assigner uses the project's own FhirReferenceClientParam, the only reference-typed
   * parameter in this class.
   */
  public final static FhirReferenceClientParam CPR_ASSIGNER = new FhirReferenceClientParam(SP_CPR_ASSIGNER);

  /**
   * fskId is queried as a plain string, matching its String accessor.
   */
  public final static StringClientParam FSKID = new StringClientParam(SP_FSKID);
  /**
   * The address as a whole is token-typed, while its text parts such as city and postalCode are
   * string-typed.
   */
  public final static TokenClientParam ADDRESS = new TokenClientParam(SP_ADDRESS);
  public final static StringClientParam ADDRESS_USE = new StringClientParam(SP_ADDRESS_USE);
  public final static StringClientParam ADDRESS_TYPE = new StringClientParam(SP_ADDRESS_TYPE);
  public final static StringClientParam ADDRESS_TEXT = new StringClientParam(SP_ADDRESS_TEXT);
  public final static StringClientParam ADDRESS_LINE = new StringClientParam(SP_ADDRESS_LINE);
  public final static StringClientParam ADDRESS_CITY = new StringClientParam(SP_ADDRESS_CITY);
  public final static StringClientParam ADDRESS_DISTRICT = new StringClientParam(SP_ADDRESS_DISTRICT);
  public final static StringClientParam ADDRESS_STATE = new StringClientParam(SP_ADDRESS_STATE);
  public final static StringClientParam ADDRESS_POSTALCODE = new StringClientParam(SP_ADDRESS_POSTALCODE);
  public final static StringClientParam ADDRESS_COUNTRY = new StringClientParam(SP_ADDRESS_COUNTRY);
  public final static DateClientParam ADDRESS_PERIOD = new DateClientParam(SP_ADDRESS_PERIOD);
  public final static DateClientParam ADDRESS_PERIOD_START = new DateClientParam(SP_ADDRESS_PERIOD_START);
  public final static DateClientParam ADDRESS_PERIOD_END = new DateClientParam(SP_ADDRESS_PERIOD_END);
  public final static StringClientParam ADDRESS_COLINE = new StringClientParam(SP_ADDRESS_COLINE);
  /**
   * The coded address parts are tokens at the top level, with UriClientParam for their system and
   * tokens for userSelected.
   */
  public final static TokenClientParam ADDRESS_STREETCODE = new TokenClientParam(SP_ADDRESS_STREETCODE);
  public final static UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam(SP_ADDRESS_STREETCODE_SYSTEM);
  public final static StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam(SP_ADDRESS_STREETCODE_VERSION);
  public final static StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam(SP_ADDRESS_STREETCODE_CODE);
  public final static StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam(SP_ADDRESS_STREETCODE_DISPLAY);
  public final static TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_STREETCODE_USERSELECTED);
  public final static TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE);
  public final static UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM);
  public final static StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_VERSION);
  public final static StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_CODE);
  public final static StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY);
  public final static TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
  public final static TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY);
  public final static UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
  public final static StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION);
  public final static StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_CODE);
  public final static StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
  public final static TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);

  /**
   * The data enterer name as a whole is a string parameter, unlike cpr and address, which are
   * tokens.
   */
  public final static StringClientParam DATAENTERERNAME = new StringClientParam(SP_DATAENTERERNAME);
  public final static StringClientParam DATAENTERERNAME_USE = new StringClientParam(SP_DATAENTERERNAME_USE);
  public final static StringClientParam DATAENTERERNAME_TEXT = new StringClientParam(SP_DATAENTERERNAME_TEXT);
  public final static StringClientParam DATAENTERERNAME_FAMILY = new StringClientParam(SP_DATAENTERERNAME_FAMILY);
  public final static StringClientParam DATAENTERERNAME_GIVEN = new StringClientParam(SP_DATAENTERERNAME_GIVEN);
  public final static StringClientParam DATAENTERERNAME_PREFIX = new StringClientParam(SP_DATAENTERERNAME_PREFIX);
  public final static StringClientParam DATAENTERERNAME_SUFFIX = new StringClientParam(SP_DATAENTERERNAME_SUFFIX);
  public final static DateClientParam DATAENTERERNAME_PERIOD = new DateClientParam(SP_DATAENTERERNAME_PERIOD);
  public final static DateClientParam DATAENTERERNAME_PERIOD_START = new DateClientParam(SP_DATAENTERERNAME_PERIOD_START);
  public final static DateClientParam DATAENTERERNAME_PERIOD_END = new DateClientParam(SP_DATAENTERERNAME_PERIOD_END);
  public final static StringClientParam DATAENTERERTYPE = new StringClientParam(SP_DATAENTERERTYPE);
  public final static StringClientParam DATAENTERERORGANIZATIONNAME = new StringClientParam(SP_DATAENTERERORGANIZATIONNAME);
  /**
   * The data enterer time is date-typed, so queries can compare it against dates rather than match
   * it as text.
   */
  public final static DateClientParam DATAENTERERTIME = new DateClientParam(SP_DATAENTERERTIME);
  /**
   * Operation is queried as a string of the code, even though getOperation returns an enum.
   */
  public final static StringClientParam OPERATION = new StringClientParam(SP_OPERATION);
  public final static TokenClientParam CODE = new TokenClientParam(SP_CODE);
  public final static TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
  public final static UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
  public final static StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
  public final static StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
  public final static StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
  public final static TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
  public final static StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

  /* End of client parameters */

  private static Map<String, IParam> clientParamMap;

  /**
   * Fills the name-to-parameter map. Each key comes from the parameter's getParamName, which is
   * the SP_ string it was built with, plus _id mapped to RES_ID, which this class does not
   * declare. HashMap.put keeps only the last value for a repeated key, and every name added here
   * is distinct, so each parameter is reachable.
   */
  private static void initClientParamMap() {
    // The field is assigned before the puts. This is called only from the synchronized getter, so
    // other callers wait on the lock and never see a half-filled map.
    clientParamMap = new HashMap<>();
    // _id maps to RES_ID so searches by resource id resolve through the same lookup as the field
    // parameters.
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put(CPR.getParamName(), CPR);
    clientParamMap.put(CPR_USE.getParamName(), CPR_USE);
    clientParamMap.put(CPR_TYPE.getParamName(), CPR_TYPE);
    clientParamMap.put(CPR_TYPE_CODING.getParamName(), CPR_TYPE_CODING);
    clientParamMap.put(CPR_TYPE_CODING_SYSTEM.getParamName(), CPR_TYPE_CODING_SYSTEM);
    clientParamMap.put(CPR_TYPE_CODING_VERSION.getParamName(), CPR_TYPE_CODING_VERSION);
    clientParamMap.put(CPR_TYPE_CODING_CODE.getParamName(), CPR_TYPE_CODING_CODE);
    clientParamMap.put(CPR_TYPE_CODING_DISPLAY.getParamName(), CPR_TYPE_CODING_DISPLAY);
    clientParamMap.put(CPR_TYPE_CODING_USERSELECTED.getParamName(), CPR_TYPE_CODING_USERSELECTED);
    clientParamMap.put(CPR_TYPE_TEXT.getParamName(), CPR_TYPE_TEXT);
    clientParamMap.put(CPR_SYSTEM.getParamName(), CPR_SYSTEM);
    clientParamMap.put(CPR_VALUE.getParamName(), CPR_VALUE);
    clientParamMap.put(CPR_PERIOD.getParamName(), CPR_PERIOD);
    clientParamMap.put(CPR_PERIOD_START.getParamName(), CPR_PERIOD_START);
    clientParamMap.put(CPR_PERIOD_END.getParamName(), CPR_PERIOD_END);
    clientParamMap.put(CPR_ASSIGNER.getParamName(), CPR_ASSIGNER);
    clientParamMap.put(FSKID.getParamName(), FSKID);
    clientParamMap.put(ADDRESS.getParamName(), ADDRESS);
    clientParamMap.put(ADDRESS_USE.getParamName(), ADDRESS_USE);
    clientParamMap.put(ADDRESS_TYPE.getParamName(), ADDRESS_TYPE);
    clientParamMap.put(ADDRESS_TEXT.getParamName(), ADDRESS_TEXT);
    clientParamMap.put(ADDRESS_LINE.getParamName(), ADDRESS_LINE);
    clientParamMap.put(ADDRESS_CITY.getParamName(), ADDRESS_CITY);
    clientParamMap.put(ADDRESS_DISTRICT.getParamName(), ADDRESS_DISTRICT);
    clientParamMap.put(ADDRESS_STATE.getParamName(), ADDRESS_STATE);
    clientParamMap.put(ADDRESS_POSTALCODE.getParamName(), ADDRESS_POSTALCODE);
    clientParamMap.put(ADDRESS_COUNTRY.getParamName(), ADDRESS_COUNTRY);
    clientParamMap.put(ADDRESS_PERIOD.getParamName(), ADDRESS_PERIOD);
    clientParamMap.put(ADDRESS_PERIOD_START.getParamName(), ADDRESS_PERIOD_START);
    clientParamMap.put(ADDRESS_PERIOD_END.getParamName(), ADDRESS_PERIOD_END);
    clientParamMap.put(ADDRESS_COLINE.getParamName(), ADDRESS_COLINE);
    clientParamMap.put(ADDRESS_STREETCODE.getParamName(), ADDRESS_STREETCODE);
    clientParamMap.put(ADDRESS_STREETCODE_SYSTEM.getParamName(), ADDRESS_STREETCODE_SYSTEM);
    clientParamMap.put(ADDRESS_STREETCODE_VERSION.getParamName(), ADDRESS_STREETCODE_VERSION);
    clientParamMap.put(ADDRESS_STREETCODE_CODE.getParamName(), ADDRESS_STREETCODE_CODE);
    clientParamMap.put(ADDRESS_STREETCODE_DISPLAY.getParamName(), ADDRESS_STREETCODE_DISPLAY);
    clientParamMap.put(ADDRESS_STREETCODE_USERSELECTED.getParamName(), ADDRESS_STREETCODE_USERSELECTED);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE.getParamName(), ADDRESS_MUNICIPALITYCODE);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE_SYSTEM.getParamName(), ADDRESS_MUNICIPALITYCODE_SYSTEM);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE_VERSION.getParamName(), ADDRESS_MUNICIPALITYCODE_VERSION);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE_CODE.getParamName(), ADDRESS_MUNICIPALITYCODE_CODE);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE_DISPLAY.getParamName(), ADDRESS_MUNICIPALITYCODE_DISPLAY);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE_USERSELECTED.getParamName(), ADDRESS_MUNICIPALITYCODE_USERSELECTED);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY.getParamName(), ADDRESS_PARTOFMUNICIPALITY);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY_SYSTEM.getParamName(), ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY_VERSION.getParamName(), ADDRESS_PARTOFMUNICIPALITY_VERSION);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY_CODE.getParamName(), ADDRESS_PARTOFMUNICIPALITY_CODE);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY_DISPLAY.getParamName(), ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY_USERSELECTED.getParamName(), ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
    clientParamMap.put(DATAENTERERNAME.getParamName(), DATAENTERERNAME);
    clientParamMap.put(DATAENTERERNAME_USE.getParamName(), DATAENTERERNAME_USE);
    clientParamMap.put(DATAENTERERNAME_TEXT.getParamName(), DATAENTERERNAME_TEXT);
    clientParamMap.put(DATAENTERERNAME_FAMILY.getParamName(), DATAENTERERNAME_FAMILY);
    clientParamMap.put(DATAENTERERNAME_GIVEN.getParamName(), DATAENTERERNAME_GIVEN);
    clientParamMap.put(DATAENTERERNAME_PREFIX.getParamName(), DATAENTERERNAME_PREFIX);
    clientParamMap.put(DATAENTERERNAME_SUFFIX.getParamName(), DATAENTERERNAME_SUFFIX);
    clientParamMap.put(DATAENTERERNAME_PERIOD.getParamName(), DATAENTERERNAME_PERIOD);
    clientParamMap.put(DATAENTERERNAME_PERIOD_START.getParamName(), DATAENTERERNAME_PERIOD_START);
    clientParamMap.put(DATAENTERERNAME_PERIOD_END.getParamName(), DATAENTERERNAME_PERIOD_END);
    clientParamMap.put(DATAENTERERTYPE.getParamName(), DATAENTERERTYPE);
    clientParamMap.put(DATAENTERERORGANIZATIONNAME.getParamName(), DATAENTERERORGANIZATIONNAME);
    clientParamMap.put(DATAENTERERTIME.getParamName(), DATAENTERERTIME);
    clientParamMap.put(OPERATION.getParamName(), OPERATION);
    clientParamMap.put(CODE.getParamName(), CODE);
    clientParamMap.put(CODE_CODING.getParamName(), CODE_CODING);
    clientParamMap.put(CODE_CODING_SYSTEM.getParamName(), CODE_CODING_SYSTEM);
    clientParamMap.put(CODE_CODING_VERSION.getParamName(), CODE_CODING_VERSION);
    clientParamMap.put(CODE_CODING_CODE.getParamName(), CODE_CODING_CODE);
    clientParamMap.put(CODE_CODING_DISPLAY.getParamName(), CODE_CODING_DISPLAY);
    clientParamMap.put(CODE_CODING_USERSELECTED.getParamName(), CODE_CODING_USERSELECTED);
    clientParamMap.put(CODE_TEXT.getParamName(), CODE_TEXT);
  }
  
  /**
   * Synchronized on the class, so two threads first reaching this together cannot both build the
   * map. Each call wraps the same static map in a new unmodifiable view, so callers can read
   * entries but any put or remove throws UnsupportedOperationException.
   */
  public static synchronized Map<String, IParam> getClientParamMap() {
    // The map is built lazily on first access
    if (clientParamMap == null) {
      initClientParamMap();
    }
    // The view is built on every call, while the map beneath it is built only once.
    return Collections.unmodifiableMap(clientParamMap);
  }

  /**
   * Returns null for a name that is not a key. Example: "cpr.use" gives CPR_USE and "address-city"
   * gives ADDRESS_CITY, but "address.city" gives null because the address keys use hyphens.
   */
  @Override
  public IParam getClientParam(String source) {
    // Goes through getClientParamMap, so the first call here also triggers the lazy build under
    // the class lock.
    return getClientParamMap().get(source);
  }

}
