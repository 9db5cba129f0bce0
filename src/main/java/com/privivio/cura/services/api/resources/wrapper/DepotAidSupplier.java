/*
 * Wraps a DepotAidSupplierFHIR resource, exposed as an Organization, behind typed accessors for
 * its identifier, name, telecom list and address list. Every get and set converts between the Cura
 * wrapper objects and the underlying datatype objects. Construction always leaves meta.profile
 * containing FHIR_PROFILE, and it rejects a resource whose profiles omit it. The rest of the file
 * declares search parameter names, each annotated with the element path it covers, and a matching
 * HAPI client parameter for each. A lazily built static map joins each name to its client
 * parameter, so getClientParam can turn a search name into a query parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidSupplierFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Setters return this, so calls can be chained, as in new
 * DepotAidSupplier().setName(n).addAddress(a); the list getters return copies, while the add
 * methods and setters write into the wrapped resource.
 */
public class DepotAidSupplier extends FhirWrapper<DepotAidSupplierFHIR> {

  /**
   * FHIR_NAME is the resource type that roots every annotated search path below, FHIR_ID names
   * this wrapper's profile, and FHIR_PROFILE is the URL that registerProfile writes into
   * meta.profile or requires to be there.
   */
  public static final String FHIR_NAME = "Organization";
  public static final String FHIR_ID = "DepotAidSupplier";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidSupplier";

  /**
   * Passes null so the other constructor creates an empty resource and registers the profile on
   * it.
   */
  public DepotAidSupplier() {
    this(null);
  }

  /**
   * A null argument is replaced by a new empty resource before super runs, so registerProfile
   * always has a resource to inspect. registerProfile can throw IllegalStateException, so wrapping
   * a resource that lists only other profiles fails at construction.
   */
  public DepotAidSupplier(DepotAidSupplierFHIR fhir) {
    super(fhir==null?new DepotAidSupplierFHIR():fhir);
    registerProfile();
  }

  /**
   * Collects the string values of all meta.profile entries, then either adds this profile when
   * there are none or checks that it is present. Example: [] becomes [FHIR_PROFILE];
   * [FHIR_PROFILE, other] is accepted unchanged; [other] alone throws, and the message shows the
   * list. Existing entries are never removed or reordered.
   */
  private void registerProfile() {
    List<String> profiles = fhir.getMeta().getProfile().stream().
            map(profile -> profile.getValue()).
            collect(Collectors.toList());

    // Only the empty case changes the resource; when profiles are already present they are only
    // checked.
    if (profiles.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else {
      // Any list that holds FHIR_PROFILE passes, wherever it sits and whatever else is listed
      // beside it.
      if (!profiles.contains(getFhirProfile())) {
        throw new IllegalStateException("Main profile not among profiles " + profiles);
      }
    }
  }

  /**
   * Builds a new Reference around this wrapper on every call; no reference is cached.
   */
  @Override
  public Reference<DepotAidSupplier> getReference() {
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
   * Field-name strings for the four exposed elements (telecom, identifier, name and address); each
   * holds the same text as the matching SP_ constant.
   */
  public static final String FIELD_TELECOM = "telecom";

  /**
   * Returns a new Identifier around the resource's identifier datatype on every call, so two calls
   * give distinct wrapper objects.
   */
  public Identifier getIdentifier() {
    return new Identifier(fhir._getIdentifier());
  }

  /**
   * Stores the wrapper's base datatype in the resource; a null argument passes null through
   * instead of calling getBaseDt on it.
   */
  public DepotAidSupplier setIdentifier(Identifier theValue) {
    fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  public static final String FIELD_IDENTIFIER = "identifier";

  /**
   * Unwraps the StringDt held by the resource into a plain String.
   */
  public String getName() {
    return fhir._getName().getValue();
  }

  /**
   * A null name is passed on as null rather than wrapped in a StringDt that holds null.
   */
  public DepotAidSupplier setName(String theValue) {
    fhir._setName(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  public static final String FIELD_NAME = "name";

  /**
   * Copies the resource's telecom list into a new list, wrapping each datatype in a
   * CuraContactPoint and keeping any null entry as null at the same index. The result is
   * unmodifiable, so add or remove on it throws UnsupportedOperationException; use addTelecom or
   * setTelecoms to change the resource's list.
   */
  public List<CuraContactPoint> getTelecoms() {
    List<CuraContactPointDt> list = fhir._getTelecom();
    List<CuraContactPoint> result = new ArrayList<>();
    for (CuraContactPointDt dt : list) {
      result.add(dt == null ? null : new CuraContactPoint(dt));
    }
    return Collections.unmodifiableList(result);
  }

  /**
   * A null list passes null to the resource. Otherwise a new list of base datatypes is built in
   * the same order, nulls included, and replaces the old one, so [a, null, b] becomes [a's
   * datatype, null, b's datatype]. An empty input gives an empty list, not null.
   */
  public DepotAidSupplier setTelecoms(List<CuraContactPoint> curaList) {
    if (curaList == null) {
      fhir._setTelecom(null);
      return this;
    }
    List<CuraContactPointDt> list = new ArrayList<>();
    for (CuraContactPoint curaObj : curaList) {
      list.add(curaObj == null ? null : curaObj.getBaseDt());
    }
    fhir._setTelecom(list);
    return this;
  }

  /**
   * Appends to the list that _getTelecom returns instead of replacing it, so existing entries
   * stay; a null argument appends a null entry.
   */
  public DepotAidSupplier addTelecom(CuraContactPoint curaObj) {
    fhir._getTelecom().add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }

  /**
   * Creates an empty CuraContactPoint, appends its base datatype through
   * addTelecom(CuraContactPoint), and returns that wrapper to the caller.
   */
  public CuraContactPoint addTelecom() {
    CuraContactPoint result = new CuraContactPoint();
    addTelecom(result);
    return result;
  }

  public static final String FIELD_ADDRESS = "address";

  /**
   * Follows the same rules as getTelecoms: a fresh copy with each datatype wrapped in a
   * CuraAddress, nulls kept in place, and an unmodifiable result.
   */
  public List<CuraAddress> getAddresses() {
    List<CuraAddressDt> list = fhir._getAddress();
    List<CuraAddress> result = new ArrayList<>();
    for (CuraAddressDt dt : list) {
      result.add(dt == null ? null : new CuraAddress(dt));
    }
    return Collections.unmodifiableList(result);
  }

  /**
   * Null clears the list by passing null; any other list, empty included, is converted element by
   * element in order and replaces the stored one.
   */
  public DepotAidSupplier setAddresses(List<CuraAddress> curaList) {
    if (curaList == null) {
      fhir._setAddress(null);
      return this;
    }
    List<CuraAddressDt> list = new ArrayList<>();
    for (CuraAddress curaObj : curaList) {
      list.add(curaObj == null ? null : curaObj.getBaseDt());
    }
    fhir._setAddress(list);
    return this;
  }

  /**
   * Appends to the stored address list rather than replacing it; null appends a null entry.
   */
  public DepotAidSupplier addAddress(CuraAddress curaObj) {
    fhir._getAddress().add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }

  /**
   * Appends a new empty CuraAddress through addAddress(CuraAddress) and returns it.
   */
  public CuraAddress addAddress() {
    CuraAddress result = new CuraAddress();
    addAddress(result);
    return result;
  }




  /**
   * Delegates to the wrapped resource, which decides which field values answer a given search
   * parameter name.
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    return fhir.getFieldValuesForSearchParam(searchParam);
  }

  /**
   * Each SP_ constant is a search parameter name, and its annotation records the element path that
   * name searches. The separators differ: address names use hyphens (address-city), while many
   * identifier and telecom names use dots (identifier.system, telecom.rank), so callers must use
   * the exact string.
   */
  @SearchParamDefinition(name = "Organization-address", path = "Organization.address")
  public static final String SP_ADDRESS = "address";

  @SearchParamDefinition(name = "Organization-address-city", path = "Organization.address.city")
  public static final String SP_ADDRESS_CITY = "address-city";

  @SearchParamDefinition(name = "Organization-address-coLine", path = "Organization.address.coLine")
  public static final String SP_ADDRESS_COLINE = "address-coLine";

  @SearchParamDefinition(name = "Organization-address-country", path = "Organization.address.country")
  public static final String SP_ADDRESS_COUNTRY = "address-country";

  @SearchParamDefinition(name = "Organization-address-district", path = "Organization.address.district")
  public static final String SP_ADDRESS_DISTRICT = "address-district";

  @SearchParamDefinition(name = "Organization-address-line", path = "Organization.address.line")
  public static final String SP_ADDRESS_LINE = "address-line";

  @SearchParamDefinition(name = "Organization-address-municipalityCode", path = "Organization.address.municipalityCode")
  public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";

  @SearchParamDefinition(name = "Organization-address-municipalityCode-code", path = "Organization.address.municipalityCode.code")
  public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";

  @SearchParamDefinition(name = "Organization-address-municipalityCode-display", path = "Organization.address.municipalityCode.display")
  public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";

  @SearchParamDefinition(name = "Organization-address-municipalityCode-system", path = "Organization.address.municipalityCode.system")
  public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";

  @SearchParamDefinition(name = "Organization-address-municipalityCode-userSelected", path = "Organization.address.municipalityCode.userSelected")
  public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";

  @SearchParamDefinition(name = "Organization-address-municipalityCode-version", path = "Organization.address.municipalityCode.version")
  public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";

  @SearchParamDefinition(name = "Organization-address-partOfMunicipality", path = "Organization.address.partOfMunicipality")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";

  @SearchParamDefinition(name = "Organization-address-partOfMunicipality-code", path = "Organization.address.partOfMunicipality.code")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";

  @SearchParamDefinition(name = "Organization-address-partOfMunicipality-display", path = "Organization.address.partOfMunicipality.display")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";

  @SearchParamDefinition(name = "Organization-address-partOfMunicipality-system", path = "Organization.address.partOfMunicipality.system")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";

  @SearchParamDefinition(name = "Organization-address-partOfMunicipality-userSelected", path = "Organization.address.partOfMunicipality.userSelected")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";

  @SearchParamDefinition(name = "Organization-address-partOfMunicipality-version", path = "Organization.address.partOfMunicipality.version")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";

  @SearchParamDefinition(name = "Organization-address-period", path = "Organization.address.period")
  public static final String SP_ADDRESS_PERIOD = "address-period";

  /**
   * Period start and end get their own names beside address-period, and each maps to a separate
   * date client parameter below.
   */
  @SearchParamDefinition(name = "Organization-address-period-end", path = "Organization.address.period.end")
  public static final String SP_ADDRESS_PERIOD_END = "address-period-end";

  @SearchParamDefinition(name = "Organization-address-period-start", path = "Organization.address.period.start")
  public static final String SP_ADDRESS_PERIOD_START = "address-period-start";

  @SearchParamDefinition(name = "Organization-address-postalCode", path = "Organization.address.postalCode")
  public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";

  @SearchParamDefinition(name = "Organization-address-state", path = "Organization.address.state")
  public static final String SP_ADDRESS_STATE = "address-state";

  @SearchParamDefinition(name = "Organization-address-streetCode", path = "Organization.address.streetCode")
  public static final String SP_ADDRESS_STREETCODE = "address-streetCode";

  @SearchParamDefinition(name = "Organization-address-streetCode-code", path = "Organization.address.streetCode.code")
  public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";

  @SearchParamDefinition(name = "Organization-address-streetCode-display", path = "Organization.address.streetCode.display")
  public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";

  @SearchParamDefinition(name = "Organization-address-streetCode-system", path = "Organization.address.streetCode.system")
  public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";

  @SearchParamDefinition(name = "Organization-address-streetCode-userSelected", path = "Organization.address.streetCode.userSelected")
  public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";

  @SearchParamDefinition(name = "Organization-address-streetCode-version", path = "Organization.address.streetCode.version")
  public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";

  @SearchParamDefinition(name = "Organization-address-text", path = "Organization.address.text")
  public static final String SP_ADDRESS_TEXT = "address-text";

  @SearchParamDefinition(name = "Organization-address-type", path = "Organization.address.type")
  public static final String SP_ADDRESS_TYPE = "address-type";

  @SearchParamDefinition(name = "Organization-address-use", path = "Organization.address.use")
  public static final String SP_ADDRESS_USE = "address-use";

  /**
   * Within the identifier group, only the period start and end names use hyphens; all other
   * identifier sub-element names use dots.
   */
  @SearchParamDefinition(name = "Organization-identifier", path = "Organization.identifier")
  public static final String SP_IDENTIFIER = "identifier";

  @SearchParamDefinition(name = "Organization-identifier-assigner", path = "Organization.identifier.assigner")
  public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

  @SearchParamDefinition(name = "Organization-identifier-period", path = "Organization.identifier.period")
  public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

  /**
   * The hyphen here differs from the dot in identifier.period above, so "identifier.period.end" is
   * not a known name.
   */
  @SearchParamDefinition(name = "Organization-identifier-period-end", path = "Organization.identifier.period.end")
  public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

  @SearchParamDefinition(name = "Organization-identifier-period-start", path = "Organization.identifier.period.start")
  public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

  @SearchParamDefinition(name = "Organization-identifier-system", path = "Organization.identifier.system")
  public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

  @SearchParamDefinition(name = "Organization-identifier-type", path = "Organization.identifier.type")
  public static final String SP_IDENTIFIER_TYPE = "identifier.type";

  @SearchParamDefinition(name = "Organization-identifier-type-coding", path = "Organization.identifier.type.coding")
  public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

  @SearchParamDefinition(name = "Organization-identifier-type-coding-code", path = "Organization.identifier.type.coding.code")
  public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

  @SearchParamDefinition(name = "Organization-identifier-type-coding-display", path = "Organization.identifier.type.coding.display")
  public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

  @SearchParamDefinition(name = "Organization-identifier-type-coding-system", path = "Organization.identifier.type.coding.system")
  public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

  @SearchParamDefinition(name = "Organization-identifier-type-coding-userSelected", path = "Organization.identifier.type.coding.userSelected")
  public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

  @SearchParamDefinition(name = "Organization-identifier-type-coding-version", path = "Organization.identifier.type.coding.version")
  public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

  @SearchParamDefinition(name = "Organization-identifier-type-text", path = "Organization.identifier.type.text")
  public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

  @SearchParamDefinition(name = "Organization-identifier-use", path = "Organization.identifier.use")
  public static final String SP_IDENTIFIER_USE = "identifier.use";

  @SearchParamDefinition(name = "Organization-identifier-value", path = "Organization.identifier.value")
  public static final String SP_IDENTIFIER_VALUE = "identifier.value";

  @SearchParamDefinition(name = "Organization-name", path = "Organization.name")
  public static final String SP_NAME = "name";

  /**
   * Telecom follows the identifier pattern: dotted names, except hyphenated period start and end.
   */
  @SearchParamDefinition(name = "Organization-telecom", path = "Organization.telecom")
  public static final String SP_TELECOM = "telecom";

  @SearchParamDefinition(name = "Organization-telecom-period", path = "Organization.telecom.period")
  public static final String SP_TELECOM_PERIOD = "telecom.period";

  @SearchParamDefinition(name = "Organization-telecom-period-end", path = "Organization.telecom.period.end")
  public static final String SP_TELECOM_PERIOD_END = "telecom-period-end";

  @SearchParamDefinition(name = "Organization-telecom-period-start", path = "Organization.telecom.period.start")
  public static final String SP_TELECOM_PERIOD_START = "telecom-period-start";

  @SearchParamDefinition(name = "Organization-telecom-rank", path = "Organization.telecom.rank")
  public static final String SP_TELECOM_RANK = "telecom.rank";

  @SearchParamDefinition(name = "Organization-telecom-system", path = "Organization.telecom.system")
  public static final String SP_TELECOM_SYSTEM = "telecom.system";

  @SearchParamDefinition(name = "Organization-telecom-use", path = "Organization.telecom.use")
  public static final String SP_TELECOM_USE = "telecom.use";

  @SearchParamDefinition(name = "Organization-telecom-value", path = "Organization.telecom.value")
  public static final String SP_TELECOM_VALUE = "telecom.value";




  /**
   * Each client parameter is built with exactly the string of its SP_ constant, so the map below
   * can key on those constants. The class chosen (token, string, URI, date or
   * FhirReferenceClientParam) decides which criteria a client can build from it; for example, the
   * DateClientParam on the period names allows date comparisons.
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
  public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
  public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
  public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
  /**
   * The assigner is the only reference-typed parameter; it uses the project's
   * FhirReferenceClientParam rather than a HAPI class.
   */
  public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

  public static final StringClientParam NAME = new StringClientParam("name");

  /**
   * Telecom system, value and use are searched as plain strings, while the whole telecom and its
   * rank use token parameters.
   */
  public static final TokenClientParam TELECOM = new TokenClientParam("telecom");
  public static final StringClientParam TELECOM_SYSTEM = new StringClientParam("telecom.system");
  public static final StringClientParam TELECOM_VALUE = new StringClientParam("telecom.value");
  public static final StringClientParam TELECOM_USE = new StringClientParam("telecom.use");
  public static final TokenClientParam TELECOM_RANK = new TokenClientParam("telecom.rank");
  public static final DateClientParam TELECOM_PERIOD = new DateClientParam("telecom.period");
  public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam("telecom-period-start");
  public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam("telecom-period-end");

  /**
   * Each coded sub-element (streetCode, municipalityCode, partOfMunicipality) is searchable as a
   * token for the whole code, as a URI for its system, as strings for version, code and display,
   * and as a token for userSelected.
   */
  public static final TokenClientParam ADDRESS = new TokenClientParam("address");
  public static final StringClientParam ADDRESS_USE = new StringClientParam("address-use");
  public static final StringClientParam ADDRESS_TYPE = new StringClientParam("address-type");
  public static final StringClientParam ADDRESS_TEXT = new StringClientParam("address-text");
  public static final StringClientParam ADDRESS_LINE = new StringClientParam("address-line");
  public static final StringClientParam ADDRESS_CITY = new StringClientParam("address-city");
  public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam("address-district");
  public static final StringClientParam ADDRESS_STATE = new StringClientParam("address-state");
  public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam("address-postalCode");
  public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam("address-country");
  public static final DateClientParam ADDRESS_PERIOD = new DateClientParam("address-period");
  public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam("address-period-start");
  public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam("address-period-end");
  public static final StringClientParam ADDRESS_COLINE = new StringClientParam("address-coLine");
  public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam("address-streetCode");
  public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam("address-streetCode-system");
  public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam("address-streetCode-version");
  public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam("address-streetCode-code");
  public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam("address-streetCode-display");
  public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam("address-streetCode-userSelected");
  public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam("address-municipalityCode");
  public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam("address-municipalityCode-system");
  public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam("address-municipalityCode-version");
  public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam("address-municipalityCode-code");
  public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam("address-municipalityCode-display");
  public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam("address-municipalityCode-userSelected");
  public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam("address-partOfMunicipality");
  public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam("address-partOfMunicipality-system");
  public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam("address-partOfMunicipality-version");
  public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam("address-partOfMunicipality-code");
  public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam("address-partOfMunicipality-display");
  public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam("address-partOfMunicipality-userSelected");

  /**
   * Stays null until the first getClientParamMap call; after it is built it is only read. Because
   * it is static, all instances share it.
   */
  private static Map<String, IParam> clientParamMap;

  /**
   * Fills a new HashMap with one entry for every SP_ constant, keyed by the constant and holding
   * the client parameter of the same name, plus _id. Example: "telecom.rank" gives TELECOM_RANK,
   * and "address-city" gives ADDRESS_CITY. It is called only from the synchronized
   * getClientParamMap.
   */
  private static void initClientParamMap() {

    // The field is assigned before the puts; other threads reach it only through the synchronized
    // getter, which they cannot enter until filling ends.
    clientParamMap = new HashMap<>();
    // RES_ID is not declared in this class, so it comes from a supertype; mapping _id to it lets
    // searches by resource id go through the same lookup.
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
    clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
    clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
    clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
    clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
    clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
    clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
    clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
    clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
    clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);

    clientParamMap.put(SP_NAME, NAME);

    clientParamMap.put(SP_TELECOM, TELECOM);
    clientParamMap.put(SP_TELECOM_SYSTEM, TELECOM_SYSTEM);
    clientParamMap.put(SP_TELECOM_VALUE, TELECOM_VALUE);
    clientParamMap.put(SP_TELECOM_USE, TELECOM_USE);
    clientParamMap.put(SP_TELECOM_RANK, TELECOM_RANK);
    clientParamMap.put(SP_TELECOM_PERIOD, TELECOM_PERIOD);
    clientParamMap.put(SP_TELECOM_PERIOD_START, TELECOM_PERIOD_START);
    clientParamMap.put(SP_TELECOM_PERIOD_END, TELECOM_PERIOD_END);

    clientParamMap.put(SP_ADDRESS, ADDRESS);
    clientParamMap.put(SP_ADDRESS_USE, ADDRESS_USE);
    clientParamMap.put(SP_ADDRESS_TYPE, ADDRESS_TYPE);
    clientParamMap.put(SP_ADDRESS_TEXT, ADDRESS_TEXT);
    clientParamMap.put(SP_ADDRESS_LINE, ADDRESS_LINE);
    clientParamMap.put(SP_ADDRESS_CITY, ADDRESS_CITY);
    clientParamMap.put(SP_ADDRESS_DISTRICT, ADDRESS_DISTRICT);
    clientParamMap.put(SP_ADDRESS_STATE, ADDRESS_STATE);
    clientParamMap.put(SP_ADDRESS_POSTALCODE, ADDRESS_POSTALCODE);
    clientParamMap.put(SP_ADDRESS_COUNTRY, ADDRESS_COUNTRY);
    clientParamMap.put(SP_ADDRESS_PERIOD, ADDRESS_PERIOD);
    clientParamMap.put(SP_ADDRESS_PERIOD_START, ADDRESS_PERIOD_START);
    clientParamMap.put(SP_ADDRESS_PERIOD_END, ADDRESS_PERIOD_END);
    clientParamMap.put(SP_ADDRESS_COLINE, ADDRESS_COLINE);
    clientParamMap.put(SP_ADDRESS_STREETCODE, ADDRESS_STREETCODE);
    clientParamMap.put(SP_ADDRESS_STREETCODE_SYSTEM, ADDRESS_STREETCODE_SYSTEM);
    clientParamMap.put(SP_ADDRESS_STREETCODE_VERSION, ADDRESS_STREETCODE_VERSION);
    clientParamMap.put(SP_ADDRESS_STREETCODE_CODE, ADDRESS_STREETCODE_CODE);
    clientParamMap.put(SP_ADDRESS_STREETCODE_DISPLAY, ADDRESS_STREETCODE_DISPLAY);
    clientParamMap.put(SP_ADDRESS_STREETCODE_USERSELECTED, ADDRESS_STREETCODE_USERSELECTED);
    clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE, ADDRESS_MUNICIPALITYCODE);
    clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM, ADDRESS_MUNICIPALITYCODE_SYSTEM);
    clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_VERSION, ADDRESS_MUNICIPALITYCODE_VERSION);
    clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_CODE, ADDRESS_MUNICIPALITYCODE_CODE);
    clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY, ADDRESS_MUNICIPALITYCODE_DISPLAY);
    clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED, ADDRESS_MUNICIPALITYCODE_USERSELECTED);
    clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY, ADDRESS_PARTOFMUNICIPALITY);
    clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM, ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
    clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION, ADDRESS_PARTOFMUNICIPALITY_VERSION);
    clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_CODE, ADDRESS_PARTOFMUNICIPALITY_CODE);
    clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY, ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
    clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED, ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
  }

  /**
   * The class lock makes the null check and the build one step, so concurrent first calls build
   * the map at most once. Each call returns a new unmodifiable view of the same map, so callers
   * cannot add or remove entries.
   */
  public static synchronized Map<String, IParam> getClientParamMap() {
    if (clientParamMap == null) {
      initClientParamMap();
    }
    return Collections.unmodifiableMap(clientParamMap);
  }

  /**
   * Returns null for any name that is not a key, for example "address.city" with a dot, since the
   * key is "address-city"; callers must handle that null.
   */
  @Override
  public IParam getClientParam(String searchParam) {
    return getClientParamMap().get(searchParam);
  }


}
