/*
 * Wraps a CuraExternalOrganizationFHIR resource, whose FHIR resource type is Organization, in a
 * typed API. Each getter reads a field through the resource's underscore accessors and turns FHIR
 * datatypes into plain Java values or wrapper objects. Each setter does the reverse and returns
 * this, so calls can be chained. Both constructors adopt or create a resource and then check or
 * stamp this class's profile on it before returning. The SP_ constants name the supported search
 * parameters, each paired with a typed HAPI client parameter, and a lazily built static map turns
 * a parameter name into that client parameter for getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.AddressTypeEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraExternalOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraExternalOrganizationTypeValueSet;
import com.privivio.cura.services.api.valuesets.ExternalOrganizationTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/*
 * This is wrapper class for the FHIR resource Organization
 * 
 * */
public class CuraExternalOrganization extends FhirWrapper<CuraExternalOrganizationFHIR> {

	/**
	 * Name this wrapper reports through getFhirId. It differs from FHIR_NAME, which is the
	 * underlying resource type used in the search parameter paths and in INCLUDE_PARTOF.
	 */
	public static final String FHIR_ID = "CuraExternalOrganization";
	public static final String FHIR_NAME = "Organization";
	/**
	 * Profile URI that registerProfile requires on every wrapped resource. A resource whose meta
	 * lists other profiles but not this one is rejected while the constructor runs.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraExternalOrganization";

	// Field names
	public static final String FIELD_ACTIVE = "active";
	/**
	 * Element names as plain strings. Each equals the matching SP_ value below, for example
	 * FIELD_EHMIGLNID and SP_EHMIGLNID are both ehmiGlnId, but they are separate constants, so
	 * renaming one does not rename the other.
	 */
	public static final String FIELD_ADDRESS = "address";	
	public static final String FIELD_CURAORGANIZATIONTYPE = "curaOrganizationType";
	public static final String FIELD_EHMIGLNID = "ehmiGlnId";
	public static final String FIELD_EHMIORGANIZATIONID = "ehmiOrganizationId";
	public static final String FIELD_ELECTRONICCOMMUNICATION = "electronicCommunication";
	public static final String FIELD_EXTERNALLASTUPDATEDDATE = "externalLastUpdatedDate";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_ORGANIZATIONTYPE = "organizationType";
	public static final String FIELD_PARTOF = "partOf";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_SORTYPE = "sorType";	
	public static final String FIELD_TELECOM = "telecom";	

    /**
     * Value-set identifiers for organizationType and curaOrganizationType. The setters bind codes
     * through each enum's VALUESET_BINDER, not through these strings.
     */
    public static final String VS_ORGANIZATIONTYPE = "http://curafhir.dk/vs/externalOrganizationType-valueSet";
    public static final String VS_CURAORGANIZATIONTYPE = "http://curafhir.dk/vs/curaExternalOrganizationType-valueSet";
    
    /**
     * Each annotation ties a search parameter to an element path under Organization. The
     * constant's value is the name a client sends, and the trailing comment gives the parameter
     * type, which decides the client parameter class chosen for it further down.
     */
    @SearchParamDefinition(name = "Organization-active", path = "Organization.active")
    public static final String SP_ACTIVE = "active"; // token
    @SearchParamDefinition(name = "Organization-address", path = "Organization.address")
    public static final String SP_ADDRESS = "address"; // token
    @SearchParamDefinition(name = "Organization-address-city", path = "Organization.address.city")
    public static final String SP_ADDRESS_CITY = "address-city"; // string
    @SearchParamDefinition(name = "Organization-address-coLine", path = "Organization.address.coLine")
    public static final String SP_ADDRESS_COLINE = "address-coLine"; // string
    @SearchParamDefinition(name = "Organization-address-country", path = "Organization.address.country")
    public static final String SP_ADDRESS_COUNTRY = "address-country"; // string
    @SearchParamDefinition(name = "Organization-address-district", path = "Organization.address.district")
    public static final String SP_ADDRESS_DISTRICT = "address-district"; // string
    @SearchParamDefinition(name = "Organization-address-line", path = "Organization.address.line")
    public static final String SP_ADDRESS_LINE = "address-line"; // string
    @SearchParamDefinition(name = "Organization-address-municipalityCode", path = "Organization.address.municipalityCode")
    public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode"; // token
    @SearchParamDefinition(name = "Organization-address-municipalityCode-code", path = "Organization.address.municipalityCode.code")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code"; // string
    @SearchParamDefinition(name = "Organization-address-municipalityCode-display", path = "Organization.address.municipalityCode.display")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display"; // string
    @SearchParamDefinition(name = "Organization-address-municipalityCode-system", path = "Organization.address.municipalityCode.system")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system"; // uri
    @SearchParamDefinition(name = "Organization-address-municipalityCode-userSelected", path = "Organization.address.municipalityCode.userSelected")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected"; // token
    @SearchParamDefinition(name = "Organization-address-municipalityCode-version", path = "Organization.address.municipalityCode.version")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version"; // string
    @SearchParamDefinition(name = "Organization-address-partOfMunicipality", path = "Organization.address.partOfMunicipality")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality"; // token
    @SearchParamDefinition(name = "Organization-address-partOfMunicipality-code", path = "Organization.address.partOfMunicipality.code")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code"; // string
    @SearchParamDefinition(name = "Organization-address-partOfMunicipality-display", path = "Organization.address.partOfMunicipality.display")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display"; // string
    @SearchParamDefinition(name = "Organization-address-partOfMunicipality-system", path = "Organization.address.partOfMunicipality.system")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system"; // uri
    @SearchParamDefinition(name = "Organization-address-partOfMunicipality-userSelected", path = "Organization.address.partOfMunicipality.userSelected")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected"; // token
    @SearchParamDefinition(name = "Organization-address-partOfMunicipality-version", path = "Organization.address.partOfMunicipality.version")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version"; // string
    @SearchParamDefinition(name = "Organization-address-period-end", path = "Organization.address.period.end")
    public static final String SP_ADDRESS_PERIOD_END = "address-period-end"; // date
    @SearchParamDefinition(name = "Organization-address-period-start", path = "Organization.address.period.start")
    public static final String SP_ADDRESS_PERIOD_START = "address-period-start"; // date
    @SearchParamDefinition(name = "Organization-address-period", path = "Organization.address.period")
    public static final String SP_ADDRESS_PERIOD = "address-period"; // date
    @SearchParamDefinition(name = "Organization-address-postalCode", path = "Organization.address.postalCode")
    public static final String SP_ADDRESS_POSTALCODE = "address-postalCode"; // string
    @SearchParamDefinition(name = "Organization-address-state", path = "Organization.address.state")
    public static final String SP_ADDRESS_STATE = "address-state"; // string
    @SearchParamDefinition(name = "Organization-address-streetCode", path = "Organization.address.streetCode")
    public static final String SP_ADDRESS_STREETCODE = "address-streetCode"; // token
    @SearchParamDefinition(name = "Organization-address-streetCode-code", path = "Organization.address.streetCode.code")
    public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code"; // string
    @SearchParamDefinition(name = "Organization-address-streetCode-display", path = "Organization.address.streetCode.display")
    public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display"; // string
    @SearchParamDefinition(name = "Organization-address-streetCode-system", path = "Organization.address.streetCode.system")
    public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system"; // uri
    @SearchParamDefinition(name = "Organization-address-streetCode-userSelected", path = "Organization.address.streetCode.userSelected")
    public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected"; // token
    @SearchParamDefinition(name = "Organization-address-streetCode-version", path = "Organization.address.streetCode.version")
    public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version"; // string
    @SearchParamDefinition(name = "Organization-address-text", path = "Organization.address.text")
    public static final String SP_ADDRESS_TEXT = "address-text"; // string
    @SearchParamDefinition(name = "Organization-address-type", path = "Organization.address.type")
    public static final String SP_ADDRESS_TYPE = "address-type"; // string
    @SearchParamDefinition(name = "Organization-address-use", path = "Organization.address.use")
    public static final String SP_ADDRESS_USE = "address-use"; // string
    @SearchParamDefinition(name = "Organization-curaOrganizationType", path = "Organization.curaOrganizationType")
    public static final String SP_CURAORGANIZATIONTYPE = "curaOrganizationType"; // string
    @SearchParamDefinition(name = "Organization-ehmiGlnId", path = "Organization.ehmiGlnId")
    public static final String SP_EHMIGLNID = "ehmiGlnId"; // string
    @SearchParamDefinition(name = "Organization-ehmiOrganizationId", path = "Organization.ehmiOrganizationId")
    public static final String SP_EHMIORGANIZATIONID = "ehmiOrganizationId"; // string
    @SearchParamDefinition(name = "Organization-electronicCommunication", path = "Organization.electronicCommunication")
    public static final String SP_ELECTRONICCOMMUNICATION = "electronicCommunication"; // token
    /**
     * These electronicCommunication sub-parameters have a dot in their names where the address
     * ones have a hyphen. The strings are used exactly as written, so map lookups and queries must
     * use the dotted form.
     */
    @SearchParamDefinition(name = "Organization-electronicCommunication-code", path = "Organization.electronicCommunication.code")
    public static final String SP_ELECTRONICCOMMUNICATION_CODE = "electronicCommunication.code"; // string
    @SearchParamDefinition(name = "Organization-electronicCommunication-display", path = "Organization.electronicCommunication.display")
    public static final String SP_ELECTRONICCOMMUNICATION_DISPLAY = "electronicCommunication.display"; // string
    @SearchParamDefinition(name = "Organization-electronicCommunication-system", path = "Organization.electronicCommunication.system")
    public static final String SP_ELECTRONICCOMMUNICATION_SYSTEM = "electronicCommunication.system"; // uri
    @SearchParamDefinition(name = "Organization-electronicCommunication-userSelected", path = "Organization.electronicCommunication.userSelected")
    public static final String SP_ELECTRONICCOMMUNICATION_USERSELECTED = "electronicCommunication.userSelected"; // token
    @SearchParamDefinition(name = "Organization-electronicCommunication-version", path = "Organization.electronicCommunication.version")
    public static final String SP_ELECTRONICCOMMUNICATION_VERSION = "electronicCommunication.version"; // string
    @SearchParamDefinition(name = "Organization-externalLastUpdatedDate", path = "Organization.externalLastUpdatedDate")
    public static final String SP_EXTERNALLASTUPDATEDDATE = "externalLastUpdatedDate"; // date
    @SearchParamDefinition(name = "Organization-identifier", path = "Organization.identifier")
    public static final String SP_IDENTIFIER = "identifier"; // token
    /**
     * identifier.assigner is typed as a reference, so further down it is paired with
     * FhirReferenceClientParam rather than with a token or string parameter.
     */
    @SearchParamDefinition(name = "Organization-identifier-assigner", path = "Organization.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner"; // reference
    @SearchParamDefinition(name = "Organization-identifier-period-end", path = "Organization.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end"; // date
    @SearchParamDefinition(name = "Organization-identifier-period-start", path = "Organization.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start"; // date
    @SearchParamDefinition(name = "Organization-identifier-period", path = "Organization.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period"; // date
    @SearchParamDefinition(name = "Organization-identifier-system", path = "Organization.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system"; // uri
    @SearchParamDefinition(name = "Organization-identifier-type", path = "Organization.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type"; // token
    @SearchParamDefinition(name = "Organization-identifier-type-coding", path = "Organization.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding"; // token
    @SearchParamDefinition(name = "Organization-identifier-type-coding-code", path = "Organization.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code"; // string
    @SearchParamDefinition(name = "Organization-identifier-type-coding-display", path = "Organization.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display"; // string
    @SearchParamDefinition(name = "Organization-identifier-type-coding-system", path = "Organization.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system"; // uri
    @SearchParamDefinition(name = "Organization-identifier-type-coding-userSelected", path = "Organization.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected"; // token
    @SearchParamDefinition(name = "Organization-identifier-type-coding-version", path = "Organization.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version"; // string
    @SearchParamDefinition(name = "Organization-identifier-type-text", path = "Organization.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text"; // string
    @SearchParamDefinition(name = "Organization-identifier-use", path = "Organization.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use"; // string
    @SearchParamDefinition(name = "Organization-identifier-value", path = "Organization.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value"; // string
    @SearchParamDefinition(name = "Organization-name", path = "Organization.name")
    public static final String SP_NAME = "name"; // string
    @SearchParamDefinition(name = "Organization-organizationType", path = "Organization.organizationType")
    public static final String SP_ORGANIZATIONTYPE = "organizationType"; // string
    /**
     * partOf points to another organization. PARTOF and INCLUDE_PARTOF let a search filter on it
     * or pull in the referenced parent with the results.
     */
    @SearchParamDefinition(name = "Organization-partOf", path = "Organization.partOf")
    public static final String SP_PARTOF = "partOf"; // reference
    @SearchParamDefinition(name = "Organization-period-end", path = "Organization.period.end")
    public static final String SP_PERIOD_END = "period-end"; // date
    @SearchParamDefinition(name = "Organization-period-start", path = "Organization.period.start")
    public static final String SP_PERIOD_START = "period-start"; // date
    @SearchParamDefinition(name = "Organization-period", path = "Organization.period")
    public static final String SP_PERIOD = "period"; // date
    @SearchParamDefinition(name = "Organization-sorType", path = "Organization.sorType")
    public static final String SP_SORTYPE = "sorType"; // string
    @SearchParamDefinition(name = "Organization-telecom", path = "Organization.telecom")
    public static final String SP_TELECOM = "telecom"; // token
    @SearchParamDefinition(name = "Organization-telecom-period-end", path = "Organization.telecom.period.end")
    public static final String SP_TELECOM_PERIOD_END = "telecom-period-end"; // date
    @SearchParamDefinition(name = "Organization-telecom-period-start", path = "Organization.telecom.period.start")
    public static final String SP_TELECOM_PERIOD_START = "telecom-period-start"; // date
    @SearchParamDefinition(name = "Organization-telecom-period", path = "Organization.telecom.period")
    public static final String SP_TELECOM_PERIOD = "telecom.period"; // date
    @SearchParamDefinition(name = "Organization-telecom-rank", path = "Organization.telecom.rank")
    public static final String SP_TELECOM_RANK = "telecom.rank"; // token
    @SearchParamDefinition(name = "Organization-telecom-system", path = "Organization.telecom.system")
    public static final String SP_TELECOM_SYSTEM = "telecom.system"; // string
    @SearchParamDefinition(name = "Organization-telecom-use", path = "Organization.telecom.use")
    public static final String SP_TELECOM_USE = "telecom.use"; // string
    @SearchParamDefinition(name = "Organization-telecom-value", path = "Organization.telecom.value")
    public static final String SP_TELECOM_VALUE = "telecom.value"; // string

    /**
     * Typed client parameters, one for each SP_ name. The class follows the type in the trailing
     * comment (string, date, token, uri, reference), so a query builder offers the matching
     * operators: PERIOD gives date comparisons, while NAME gives string matching.
     */
    public static final StringClientParam CURAORGANIZATIONTYPE = new StringClientParam(SP_CURAORGANIZATIONTYPE); // string
    public static final StringClientParam SORTYPE = new StringClientParam(SP_SORTYPE); // string
    /**
     * PERIOD, PERIOD_START and PERIOD_END are three separate parameters on the same element. The
     * first targets Organization.period as a whole and the other two target its end points.
     */
    public static final DateClientParam PERIOD = new DateClientParam(SP_PERIOD); // date
    public static final DateClientParam PERIOD_START = new DateClientParam(SP_PERIOD_START); // date
    public static final DateClientParam PERIOD_END = new DateClientParam(SP_PERIOD_END); // date
    public static final TokenClientParam ELECTRONICCOMMUNICATION = new TokenClientParam(SP_ELECTRONICCOMMUNICATION); // token
    public static final UriClientParam ELECTRONICCOMMUNICATION_SYSTEM = new UriClientParam(SP_ELECTRONICCOMMUNICATION_SYSTEM); // uri
    public static final StringClientParam ELECTRONICCOMMUNICATION_VERSION = new StringClientParam(SP_ELECTRONICCOMMUNICATION_VERSION); // string
    public static final StringClientParam ELECTRONICCOMMUNICATION_CODE = new StringClientParam(SP_ELECTRONICCOMMUNICATION_CODE); // string
    public static final StringClientParam ELECTRONICCOMMUNICATION_DISPLAY = new StringClientParam(SP_ELECTRONICCOMMUNICATION_DISPLAY); // string
    public static final TokenClientParam ELECTRONICCOMMUNICATION_USERSELECTED = new TokenClientParam(SP_ELECTRONICCOMMUNICATION_USERSELECTED); // token
    public static final StringClientParam ORGANIZATIONTYPE = new StringClientParam(SP_ORGANIZATIONTYPE); // string
    public static final DateClientParam EXTERNALLASTUPDATEDDATE = new DateClientParam(SP_EXTERNALLASTUPDATEDDATE); // date
    public static final StringClientParam EHMIGLNID = new StringClientParam(SP_EHMIGLNID); // string
    public static final StringClientParam EHMIORGANIZATIONID = new StringClientParam(SP_EHMIORGANIZATIONID); // string
    /**
     * Token parameters such as IDENTIFIER take a system and code pair rather than free text, so
     * matching is on exact codes.
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER); // token
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE); // string
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE); // token
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING); // token
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM); // uri
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION); // string
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE); // string
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY); // string
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED); // token
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT); // string
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM); // uri
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE); // string
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD); // date
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START); // date
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END); // date
    /**
     * Built with FhirReferenceClientParam from this project rather than a HAPI reference class.
     * PARTOF at the end of the list is built the same way.
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER); // reference
    /**
     * active is a boolean element searched as a token, so a query sends a token value such as true
     * or false.
     */
    public static final TokenClientParam ACTIVE = new TokenClientParam(SP_ACTIVE); // token
    public static final StringClientParam NAME = new StringClientParam(SP_NAME); // string
    public static final TokenClientParam TELECOM = new TokenClientParam(SP_TELECOM); // token
    public static final StringClientParam TELECOM_SYSTEM = new StringClientParam(SP_TELECOM_SYSTEM); // string
    public static final StringClientParam TELECOM_VALUE = new StringClientParam(SP_TELECOM_VALUE); // string
    public static final StringClientParam TELECOM_USE = new StringClientParam(SP_TELECOM_USE); // string
    public static final TokenClientParam TELECOM_RANK = new TokenClientParam(SP_TELECOM_RANK); // token
    public static final DateClientParam TELECOM_PERIOD = new DateClientParam(SP_TELECOM_PERIOD); // date
    public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam(SP_TELECOM_PERIOD_START); // date
    public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam(SP_TELECOM_PERIOD_END); // date
    public static final TokenClientParam ADDRESS = new TokenClientParam(SP_ADDRESS); // token
    public static final StringClientParam ADDRESS_USE = new StringClientParam(SP_ADDRESS_USE); // string
    public static final StringClientParam ADDRESS_TYPE = new StringClientParam(SP_ADDRESS_TYPE); // string
    public static final StringClientParam ADDRESS_TEXT = new StringClientParam(SP_ADDRESS_TEXT); // string
    public static final StringClientParam ADDRESS_LINE = new StringClientParam(SP_ADDRESS_LINE); // string
    public static final StringClientParam ADDRESS_CITY = new StringClientParam(SP_ADDRESS_CITY); // string
    public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam(SP_ADDRESS_DISTRICT); // string
    public static final StringClientParam ADDRESS_STATE = new StringClientParam(SP_ADDRESS_STATE); // string
    public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam(SP_ADDRESS_POSTALCODE); // string
    public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam(SP_ADDRESS_COUNTRY); // string
    public static final DateClientParam ADDRESS_PERIOD = new DateClientParam(SP_ADDRESS_PERIOD); // date
    public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam(SP_ADDRESS_PERIOD_START); // date
    public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam(SP_ADDRESS_PERIOD_END); // date
    public static final StringClientParam ADDRESS_COLINE = new StringClientParam(SP_ADDRESS_COLINE); // string
    public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam(SP_ADDRESS_STREETCODE); // token
    public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam(SP_ADDRESS_STREETCODE_SYSTEM); // uri
    public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam(SP_ADDRESS_STREETCODE_VERSION); // string
    public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam(SP_ADDRESS_STREETCODE_CODE); // string
    public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam(SP_ADDRESS_STREETCODE_DISPLAY); // string
    public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_STREETCODE_USERSELECTED); // token
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE); // token
    public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM); // uri
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_VERSION); // string
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_CODE); // string
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY); // string
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED); // token
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY); // token
    public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM); // uri
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION); // string
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_CODE); // string
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY); // string
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED); // token
    public static final FhirReferenceClientParam PARTOF = new FhirReferenceClientParam(SP_PARTOF); // reference

    //Includes
    public static final Include INCLUDE_PARTOF = new Include("Organization:partOf");
	
	/**
	 * Passes null, so the other constructor creates a fresh resource. registerProfile then stamps
	 * FHIR_PROFILE on it if its meta lists no profile.
	 */
	public CuraExternalOrganization() {
		this(null);
	}
	
	/**
	 * Adopts the given resource, or a new one when given null, and then runs registerProfile,
	 * which can throw IllegalStateException. The profile check therefore completes before a caller
	 * can reach any field.
	 */
	public CuraExternalOrganization(CuraExternalOrganizationFHIR fhir) {
		super(fhir == null ? new CuraExternalOrganizationFHIR() : fhir);
		registerProfile();
	}
	
	/**
	 * Reads the profile URIs from the resource meta as strings. With none it adds FHIR_PROFILE,
	 * and with some, FHIR_PROFILE must be among them. Example: meta profiles [FHIR_PROFILE, X]
	 * pass unchanged, [X] alone throws with the message listing [X], and [] becomes
	 * [FHIR_PROFILE].
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream().map((p) -> p.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			// Extra profiles are allowed as long as this class's own profile is present. The check
			// is an exact string comparison, so a URI written differently, even by one character,
			// fails.
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

	/**
	 * Builds a reference to this wrapper, typed so it can be passed to setPartOf of another
	 * organization.
	 */
	@Override
	public Reference<CuraExternalOrganization> getReference() {
		return new Reference<CuraExternalOrganization>(this);
	}
	
	/**
	 * Returns the resource type Organization, not FHIR_ID, and getFhirId below returns the other
	 * name.
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}
	
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}
	
	/**
	 * Returns the same value that registerProfile checks for and adds, so the profile check and
	 * this getter always agree.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * Returns null when no code is stored, so callers can tell an unset field from a set one.
	 * Otherwise getValueAsEnum maps the stored code to the value-set enum.
	 */
	public CuraExternalOrganizationTypeValueSet getCuraOrganizationType(){ 
		if(fhir._getCuraOrganizationType().isEmpty()) 
			return null;
		else 
			return fhir._getCuraOrganizationType().getValueAsEnum();
	}

	public CuraExternalOrganization setCuraOrganizationType(CuraExternalOrganizationTypeValueSet theValue){
		// A null argument clears the element. Any other value is stored as a code bound to this
		// enum's binder, so only codes from CuraExternalOrganizationTypeValueSet can be written
		// here.
		fhir._setCuraOrganizationType(theValue == null ? null : new BoundCodeDt<CuraExternalOrganizationTypeValueSet>(CuraExternalOrganizationTypeValueSet.VALUESET_BINDER, theValue)); 
		return this; 
	}

	/**
	 * Reads the string held by the stored StringDt, so an element cleared with setSorType(null) is
	 * not read back as a value.
	 */
	public String getSorType(){ return fhir._getSorType().getValue(); }

	/**
	 * Every scalar setter in this class has this shape: null is passed down to clear the element,
	 * a value is wrapped in a new datatype, and this is returned for chaining.
	 */
	public CuraExternalOrganization setSorType(String theValue){
		fhir._setSorType(theValue == null ? null : new StringDt(theValue)); 
		return this; 
	}

	/**
	 * Never returns null, because a new Period wrapper is built around whatever _getPeriod returns
	 * on each call. To find an unset period, test the wrapper's contents, not the reference.
	 */
	public Period getPeriod(){ return new Period(fhir._getPeriod()); }

	public CuraExternalOrganization setPeriod(Period theValue){
		// Stores the datatype behind the wrapper, taken from getBaseDt. Null clears the period.
		fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Like getPeriod, builds a new Coding wrapper on each call and never yields null.
	 */
	public Coding getElectronicCommunication(){ return new Coding(fhir._getElectronicCommunication()); }

	public CuraExternalOrganization setElectronicCommunication(Coding theValue){
		fhir._setElectronicCommunication(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Same null-for-empty rule as getCuraOrganizationType, but with the other value-set enum.
	 */
	public ExternalOrganizationTypeValueSet getOrganizationType(){ 
		if(fhir._getOrganizationType().isEmpty()) 
			return null;
		else 
			return fhir._getOrganizationType().getValueAsEnum();
	}

	public CuraExternalOrganization setOrganizationType(ExternalOrganizationTypeValueSet theValue){
		// The two type setters take different enums, so a value from one value set cannot be
		// stored in the other field.
		fhir._setOrganizationType(theValue == null ? null : new BoundCodeDt<ExternalOrganizationTypeValueSet>(ExternalOrganizationTypeValueSet.VALUESET_BINDER, theValue)); 
		return this; 
	}

	/**
	 * Returns the java.util.Date held by the stored DateTimeDt. setExternalLastUpdatedDate wraps a
	 * Date in a new DateTimeDt, and null clears it.
	 */
	public Date getExternalLastUpdatedDate(){ return fhir._getExternalLastUpdatedDate().getValue(); }

	public CuraExternalOrganization setExternalLastUpdatedDate(Date theValue){
		fhir._setExternalLastUpdatedDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Plain string read, like getSorType. The matching setter wraps the value in a new StringDt or
	 * clears the element on null.
	 */
	public String getEhmiGlnId(){ return fhir._getEhmiGlnId().getValue(); }

	public CuraExternalOrganization setEhmiGlnId(String theValue){
		fhir._setEhmiGlnId(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getEhmiOrganizationId(){ return fhir._getEhmiOrganizationId().getValue(); }

	public CuraExternalOrganization setEhmiOrganizationId(String theValue){
		fhir._setEhmiOrganizationId(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Builds a new list on each call by wrapping every stored IdentifierDt in order, keeping null
	 * entries as null, and returns it read-only. Adding to or removing from the returned list
	 * throws UnsupportedOperationException, so changes go through setIdentifiers or addIdentifier.
	 */
	public List<Identifier> getIdentifiers() {
		List<IdentifierDt> list = fhir._getIdentifier();
		// A fresh ArrayList is filled here, so an identifier appended to the resource later does
		// not show up in a list already handed out.
		List<Identifier> curaList = new ArrayList<Identifier>();
		for(IdentifierDt obj : list) 
			curaList.add(obj == null ? null : new Identifier(obj));
		return Collections.unmodifiableList(curaList);
	}
	
	/**
	 * Replaces the whole identifier list. Null clears it, and otherwise a new list is built from
	 * each wrapper's getBaseDt in the same order. Example: [a, null, b] stores [a's datatype,
	 * null, b's datatype], and getIdentifiers then returns [wrapper, null, wrapper].
	 */
	public CuraExternalOrganization setIdentifiers(List<Identifier> curaList) {
		if (curaList == null) {
			fhir._setIdentifier(null);
		} else {
			List<IdentifierDt> list = new ArrayList<IdentifierDt>();
			for (Identifier obj : curaList) {
				list.add(obj == null ? null : obj.getBaseDt());
			}
			fhir._setIdentifier(list);
		}
		return this;
	}
	
	/**
	 * Appends to the list returned by _getIdentifier instead of replacing it. A null argument
	 * appends a null entry, which getIdentifiers later returns as null.
	 */
	public CuraExternalOrganization addIdentifier(Identifier curaObj) {
		fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	/**
	 * Creates an empty Identifier, appends it through addIdentifier(Identifier) and returns that
	 * new wrapper instead of this, so this overload does not chain on the organization.
	 */
	public Identifier addIdentifier() {
		Identifier curaObj = new Identifier();
		addIdentifier(curaObj);
		return curaObj;
	}

	/**
	 * Returns the Boolean object, which is null when the stored BooleanDt holds no value. Unboxing
	 * it straight into a boolean would then throw NullPointerException.
	 */
	public Boolean getActive(){ return fhir._getActive().getValue(); }

	public CuraExternalOrganization setActive(Boolean theValue){
		fhir._setActive(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public String getName(){ return fhir._getName().getValue(); }

	public CuraExternalOrganization setName(String theValue){
		fhir._setName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Same pattern as getIdentifiers, for telecoms: a fresh read-only list of CuraContactPoint
	 * wrappers in stored order, with null entries kept as null.
	 */
	public List<CuraContactPoint> getTelecoms() {
		List<CuraContactPointDt> list = fhir._getTelecom();
		List<CuraContactPoint> curaList = new ArrayList<CuraContactPoint>();
		for(CuraContactPointDt obj : list) 
			curaList.add(obj == null ? null : new CuraContactPoint(obj));
		return Collections.unmodifiableList(curaList);
	}
	
	/**
	 * Replaces all telecoms. Null clears them, and otherwise each wrapper's getBaseDt is stored in
	 * the order given, with null wrappers becoming null entries.
	 */
	public CuraExternalOrganization setTelecoms(List<CuraContactPoint> curaList) {
		if (curaList == null) {
			fhir._setTelecom(null);
		} else {
			List<CuraContactPointDt> list = new ArrayList<CuraContactPointDt>();
			for (CuraContactPoint obj : curaList) {
				list.add(obj == null ? null : obj.getBaseDt());
			}
			fhir._setTelecom(list);
		}
		return this;
	}
	
	public CuraExternalOrganization addTelecom(CuraContactPoint curaObj) {
		fhir._getTelecom().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	/**
	 * Returns the new contact point wrapper rather than this, like addIdentifier().
	 */
	public CuraContactPoint addTelecom() {
		CuraContactPoint curaObj = new CuraContactPoint();
		addTelecom(curaObj);
		return curaObj;
	}

	/**
	 * Returns every stored address. getAddress further down picks a single one from the same
	 * stored list.
	 */
	public List<CuraAddress> getAddresses() {
		List<CuraAddressDt> list = fhir._getAddress();
		List<CuraAddress> curaList = new ArrayList<CuraAddress>();
		for(CuraAddressDt obj : list) 
			curaList.add(obj == null ? null : new CuraAddress(obj));
		return Collections.unmodifiableList(curaList);
	}
	
	/**
	 * Replaces all addresses. Null clears them, and otherwise each wrapper's getBaseDt is stored
	 * in the order given, which also changes which address getAddress falls back to.
	 */
	public CuraExternalOrganization setAddresses(List<CuraAddress> curaList) {
		if (curaList == null) {
			fhir._setAddress(null);
		} else {
			List<CuraAddressDt> list = new ArrayList<CuraAddressDt>();
			for (CuraAddress obj : curaList) {
				list.add(obj == null ? null : obj.getBaseDt());
			}
			fhir._setAddress(list);
		}
		return this;
	}
	
	public CuraExternalOrganization addAddress(CuraAddress curaObj) {
		fhir._getAddress().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	/**
	 * Returns the new address wrapper rather than this, like addIdentifier().
	 */
	public CuraAddress addAddress() {
		CuraAddress curaObj = new CuraAddress();
		addAddress(curaObj);
		return curaObj;
	}

	/**
	 * Never returns null, because a new typed Reference is built around the stored partOf value on
	 * each call. An unset parent must be detected from the reference's contents.
	 */
	public Reference<CuraExternalOrganization> getPartOf(){ return new Reference<CuraExternalOrganization>(fhir._getPartOf()); }

	/**
	 * Takes a reference typed to this class, such as another organization's getReference(). Null
	 * clears the parent link.
	 */
	public CuraExternalOrganization setPartOf(Reference<CuraExternalOrganization> theValue){
		fhir._setPartOf(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
		
	/**
	 * Delegates to the resource, which extracts the stored values for a search parameter name.
	 * This wrapper adds no mapping of its own.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	//Lazy init.
	private static Map<String, IParam> clientParamMap = null; 
	
	/**
	 * Fills the static map from search parameter name to client parameter. It is called only from
	 * the synchronized getClientParamMap, and only while the map is still null, and it assigns a
	 * new HashMap before filling it.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();
		// _id maps to the resource id parameter from FhirWrapper, so a lookup by _id works like
		// any other parameter of this resource.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		// Keys are the SP_ values, not the annotation names. getClientParam with name finds NAME,
		// while getClientParam with Organization-name returns null.
		clientParamMap.put(SP_CURAORGANIZATIONTYPE, CuraExternalOrganization.CURAORGANIZATIONTYPE);
		clientParamMap.put(SP_SORTYPE, CuraExternalOrganization.SORTYPE);
		clientParamMap.put(SP_PERIOD, CuraExternalOrganization.PERIOD);
		clientParamMap.put(SP_PERIOD_START, CuraExternalOrganization.PERIOD_START);
		clientParamMap.put(SP_PERIOD_END, CuraExternalOrganization.PERIOD_END);
		clientParamMap.put(SP_ELECTRONICCOMMUNICATION, CuraExternalOrganization.ELECTRONICCOMMUNICATION);
		clientParamMap.put(SP_ELECTRONICCOMMUNICATION_SYSTEM, CuraExternalOrganization.ELECTRONICCOMMUNICATION_SYSTEM);
		clientParamMap.put(SP_ELECTRONICCOMMUNICATION_VERSION, CuraExternalOrganization.ELECTRONICCOMMUNICATION_VERSION);
		clientParamMap.put(SP_ELECTRONICCOMMUNICATION_CODE, CuraExternalOrganization.ELECTRONICCOMMUNICATION_CODE);
		clientParamMap.put(SP_ELECTRONICCOMMUNICATION_DISPLAY, CuraExternalOrganization.ELECTRONICCOMMUNICATION_DISPLAY);
		clientParamMap.put(SP_ELECTRONICCOMMUNICATION_USERSELECTED, CuraExternalOrganization.ELECTRONICCOMMUNICATION_USERSELECTED);
		clientParamMap.put(SP_ORGANIZATIONTYPE, CuraExternalOrganization.ORGANIZATIONTYPE);
		clientParamMap.put(SP_EXTERNALLASTUPDATEDDATE, CuraExternalOrganization.EXTERNALLASTUPDATEDDATE);
		clientParamMap.put(SP_EHMIGLNID, CuraExternalOrganization.EHMIGLNID);
		clientParamMap.put(SP_EHMIORGANIZATIONID, CuraExternalOrganization.EHMIORGANIZATIONID);
		// Identifier keys mix dotted forms such as identifier.type.coding.code with hyphenated
		// ones such as identifier-period-end, copied exactly from the constants.
		clientParamMap.put(SP_IDENTIFIER, CuraExternalOrganization.IDENTIFIER);
		clientParamMap.put(SP_IDENTIFIER_USE, CuraExternalOrganization.IDENTIFIER_USE);
		clientParamMap.put(SP_IDENTIFIER_TYPE, CuraExternalOrganization.IDENTIFIER_TYPE);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, CuraExternalOrganization.IDENTIFIER_TYPE_CODING);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, CuraExternalOrganization.IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, CuraExternalOrganization.IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, CuraExternalOrganization.IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, CuraExternalOrganization.IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, CuraExternalOrganization.IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, CuraExternalOrganization.IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(SP_IDENTIFIER_SYSTEM, CuraExternalOrganization.IDENTIFIER_SYSTEM);
		clientParamMap.put(SP_IDENTIFIER_VALUE, CuraExternalOrganization.IDENTIFIER_VALUE);
		clientParamMap.put(SP_IDENTIFIER_PERIOD, CuraExternalOrganization.IDENTIFIER_PERIOD);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_START, CuraExternalOrganization.IDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_END, CuraExternalOrganization.IDENTIFIER_PERIOD_END);
		// identifier.assigner and partOf are the two entries backed by FhirReferenceClientParam.
		clientParamMap.put(SP_IDENTIFIER_ASSIGNER, CuraExternalOrganization.IDENTIFIER_ASSIGNER);
		clientParamMap.put(SP_ACTIVE, CuraExternalOrganization.ACTIVE);
		clientParamMap.put(SP_NAME, CuraExternalOrganization.NAME);
		clientParamMap.put(SP_TELECOM, CuraExternalOrganization.TELECOM);
		clientParamMap.put(SP_TELECOM_SYSTEM, CuraExternalOrganization.TELECOM_SYSTEM);
		clientParamMap.put(SP_TELECOM_VALUE, CuraExternalOrganization.TELECOM_VALUE);
		clientParamMap.put(SP_TELECOM_USE, CuraExternalOrganization.TELECOM_USE);
		clientParamMap.put(SP_TELECOM_RANK, CuraExternalOrganization.TELECOM_RANK);
		clientParamMap.put(SP_TELECOM_PERIOD, CuraExternalOrganization.TELECOM_PERIOD);
		clientParamMap.put(SP_TELECOM_PERIOD_START, CuraExternalOrganization.TELECOM_PERIOD_START);
		clientParamMap.put(SP_TELECOM_PERIOD_END, CuraExternalOrganization.TELECOM_PERIOD_END);
		// Address entries cover the plain address fields and the period bounds. They also cover
		// the three coded sub-elements streetCode, municipalityCode and partOfMunicipality, each
		// with system, version, code, display and userSelected variants.
		clientParamMap.put(SP_ADDRESS, CuraExternalOrganization.ADDRESS);
		clientParamMap.put(SP_ADDRESS_USE, CuraExternalOrganization.ADDRESS_USE);
		clientParamMap.put(SP_ADDRESS_TYPE, CuraExternalOrganization.ADDRESS_TYPE);
		clientParamMap.put(SP_ADDRESS_TEXT, CuraExternalOrganization.ADDRESS_TEXT);
		clientParamMap.put(SP_ADDRESS_LINE, CuraExternalOrganization.ADDRESS_LINE);
		clientParamMap.put(SP_ADDRESS_CITY, CuraExternalOrganization.ADDRESS_CITY);
		clientParamMap.put(SP_ADDRESS_DISTRICT, CuraExternalOrganization.ADDRESS_DISTRICT);
		clientParamMap.put(SP_ADDRESS_STATE, CuraExternalOrganization.ADDRESS_STATE);
		clientParamMap.put(SP_ADDRESS_POSTALCODE, CuraExternalOrganization.ADDRESS_POSTALCODE);
		clientParamMap.put(SP_ADDRESS_COUNTRY, CuraExternalOrganization.ADDRESS_COUNTRY);
		clientParamMap.put(SP_ADDRESS_PERIOD, CuraExternalOrganization.ADDRESS_PERIOD);
		clientParamMap.put(SP_ADDRESS_PERIOD_START, CuraExternalOrganization.ADDRESS_PERIOD_START);
		clientParamMap.put(SP_ADDRESS_PERIOD_END, CuraExternalOrganization.ADDRESS_PERIOD_END);
		clientParamMap.put(SP_ADDRESS_COLINE, CuraExternalOrganization.ADDRESS_COLINE);
		clientParamMap.put(SP_ADDRESS_STREETCODE, CuraExternalOrganization.ADDRESS_STREETCODE);
		clientParamMap.put(SP_ADDRESS_STREETCODE_SYSTEM, CuraExternalOrganization.ADDRESS_STREETCODE_SYSTEM);
		clientParamMap.put(SP_ADDRESS_STREETCODE_VERSION, CuraExternalOrganization.ADDRESS_STREETCODE_VERSION);
		clientParamMap.put(SP_ADDRESS_STREETCODE_CODE, CuraExternalOrganization.ADDRESS_STREETCODE_CODE);
		clientParamMap.put(SP_ADDRESS_STREETCODE_DISPLAY, CuraExternalOrganization.ADDRESS_STREETCODE_DISPLAY);
		clientParamMap.put(SP_ADDRESS_STREETCODE_USERSELECTED, CuraExternalOrganization.ADDRESS_STREETCODE_USERSELECTED);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE, CuraExternalOrganization.ADDRESS_MUNICIPALITYCODE);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM, CuraExternalOrganization.ADDRESS_MUNICIPALITYCODE_SYSTEM);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_VERSION, CuraExternalOrganization.ADDRESS_MUNICIPALITYCODE_VERSION);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_CODE, CuraExternalOrganization.ADDRESS_MUNICIPALITYCODE_CODE);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY, CuraExternalOrganization.ADDRESS_MUNICIPALITYCODE_DISPLAY);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED, CuraExternalOrganization.ADDRESS_MUNICIPALITYCODE_USERSELECTED);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY, CuraExternalOrganization.ADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM, CuraExternalOrganization.ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION, CuraExternalOrganization.ADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_CODE, CuraExternalOrganization.ADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY, CuraExternalOrganization.ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED, CuraExternalOrganization.ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
		// All keys are distinct strings, so no put in this method replaces an earlier entry, and
		// their order has no effect on lookups.
		clientParamMap.put(SP_PARTOF, CuraExternalOrganization.PARTOF);
	}
	
	/**
	 * Builds the map on first call. The method is synchronized, so the map is built once and
	 * seen only when filled. Callers get a read-only view and cannot add or replace entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// A new read-only view is made on each call, but every view wraps the same underlying map.
		// Only initClientParamMap writes to it, and only on the first call.
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	/**
	 * Looks the name up through getClientParamMap, so the first call from any instance builds the
	 * map. An unknown name gives null rather than an exception.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}

	// Other methods
	
	//Specific handling of the concept of ONE address
	public CuraAddress getAddress() {
		// Returns one address: the first whose type is POSTAL, otherwise the first stored.
		// Example: types [PHYSICAL, POSTAL, POSTAL] give the second address, and [PHYSICAL, BOTH]
		// give the first, because BOTH is not equal to POSTAL. The result is a new CuraAddress
		// wrapper around the chosen datatype.
		if (fhir._getAddress() != null && !fhir._getAddress().isEmpty()) {
			//Return an address: preferably a Postal OR the first one
			return new CuraAddress(
				    fhir._getAddress().stream()
				    .filter(ad -> ad._getType().getValueAsEnum() == AddressTypeEnum.POSTAL)
				    .findFirst()
				    .orElse(fhir._getAddress().get(0)));
		} else {
			// A null or empty address list gives null here, unlike getPeriod and getPartOf, which
			// always return a wrapper.
			return null;
		}
	}
		
}
