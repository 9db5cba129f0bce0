/*
 * Presents a CuraExternalAppointmentOrganizationFHIR resource of type Organization through plain
 * Java getters and setters, and supplies the search-parameter names and HAPI client parameters
 * used to query it. Construction wraps a given FHIR object, or a new one, and then either stamps
 * or checks this class's profile in the resource meta, so no wrapper exists over a resource that
 * claims only other profiles. Getters wrap each stored datatype (identifier, telecom, address) in
 * a new wrapper object. Setters unwrap through getBaseDt before writing to the FHIR object. The
 * SP_ strings, the client parameter names and the keys of the lazily built static clientParamMap
 * are three parallel spellings of the same names, and getClientParam resolves a name by exact
 * string match.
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
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentOrganizationFHIR;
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
 * Wrapper around CuraExternalAppointmentOrganizationFHIR
 */
public class CuraExternalAppointmentOrganization extends FhirWrapper<CuraExternalAppointmentOrganizationFHIR>
{

    /**
     * Class-specific id returned by getFhirId; it differs from FHIR_NAME, which is the underlying
     * resource type.
     */
    public static final String FHIR_ID             = "CuraExternalAppointmentOrganization";

    /**
     * Resource type returned by getFhirName; every path in the SearchParamDefinition annotations
     * below starts with this same Organization prefix.
     */
    public static final String FHIR_NAME           = "Organization";

    /**
     * Profile that registerProfile adds to the meta or requires to be there; getFhirProfile
     * returns it, so the constructor compares the meta against this exact string.
     */
    public static final String FHIR_PROFILE        =
        "http://curafhir.dk/p/CuraExternalAppointmentOrganization";

    /**
     * Plain element names of the four data fields this wrapper exposes, written without the
     * Organization prefix that the search paths carry.
     */
    public static final String FIELD_ADDRESS       = "address";
    public static final String FIELD_IDENTIFIER    = "identifier";
    public static final String FIELD_NAME          = "name";
    public static final String FIELD_TELECOM       = "telecom";

    /**
     * Each SP_ constant pairs a HAPI SearchParamDefinition (name plus Organization path) with the
     * string used as the parameter name; that string should match the client parameter name and
     * the clientParamMap key for the same path, e.g. SP_ADDRESS_CITY, ADDRESS_CITY and the key
     * address-city all use address-city.
     */
    @SearchParamDefinition(name = "Organization-address",
        path = "Organization.address")
    public static final String SP_ADDRESS          = "address";
    @SearchParamDefinition(name = "Organization-address-city",
        path = "Organization.address.city")
    public static final String SP_ADDRESS_CITY     = "address-city";
    @SearchParamDefinition(name = "Organization-address-coLine",
        path = "Organization.address.coLine")
    public static final String SP_ADDRESS_COLINE   = "address-coLine";
    @SearchParamDefinition(name = "Organization-address-country",
        path = "Organization.address.country")
    public static final String SP_ADDRESS_COUNTRY  = "address-country";
    @SearchParamDefinition(name = "Organization-address-district",
        path = "Organization.address.district")
    public static final String SP_ADDRESS_DISTRICT = "address-district";

    /**
     * Address parameters name their sub-element with a hyphen after address, never a dot, in the
     * SP_ value, the client parameter and the map key alike.
     */
    @SearchParamDefinition(name = "Organization-address-line",
        path = "Organization.address.line")
    public static final String SP_ADDRESS_LINE = "address-line";

    /**
     * The municipalityCode family follows a coded-element pattern: one parameter for the whole
     * element and one each for code, display, system, userSelected and version; partOfMunicipality
     * and streetCode below repeat the same six-way split.
     */
    @SearchParamDefinition(name = "Organization-address-municipalityCode",
        path = "Organization.address.municipalityCode")
    public static final String SP_ADDRESS_MUNICIPALITYCODE =
        "address-municipalityCode";

    @SearchParamDefinition(
        name = "Organization-address-municipalityCode-code",
        path = "Organization.address.municipalityCode.code")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE =
        "address-municipalityCode-code";

    @SearchParamDefinition(
        name = "Organization-address-municipalityCode-display",
        path = "Organization.address.municipalityCode.display")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY =
        "address-municipalityCode-display";

    @SearchParamDefinition(
        name = "Organization-address-municipalityCode-system",
        path = "Organization.address.municipalityCode.system")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM =
        "address-municipalityCode-system";

    @SearchParamDefinition(
        name = "Organization-address-municipalityCode-userSelected",
        path = "Organization.address.municipalityCode.userSelected")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED =
        "address-municipalityCode-userSelected";

    @SearchParamDefinition(
        name = "Organization-address-municipalityCode-version",
        path = "Organization.address.municipalityCode.version")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION =
        "address-municipalityCode-version";

    /**
     * Same six-member pattern as municipalityCode; the annotation wraps name and path across lines
     * but the strings are unchanged.
     */
    @SearchParamDefinition(
        name = "Organization-address-partOfMunicipality",
        path = "Organization.address.partOfMunicipality")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY =
        "address-partOfMunicipality";

    @SearchParamDefinition(
        name =
        "Organization-address-partOfMunicipality-code",
        path =
            "Organization.address.partOfMunicipality.code")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE =
        "address-partOfMunicipality-code";

    @SearchParamDefinition(
        name =
        "Organization-address-partOfMunicipality-display",
        path =
            "Organization.address.partOfMunicipality.display")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY =
        "address-partOfMunicipality-display";

    @SearchParamDefinition(
        name =
        "Organization-address-partOfMunicipality-system",
        path =
            "Organization.address.partOfMunicipality.system")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM =
        "address-partOfMunicipality-system";

    @SearchParamDefinition(
        name =
        "Organization-address-partOfMunicipality-userSelected",
        path =
            "Organization.address.partOfMunicipality.userSelected")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED =
        "address-partOfMunicipality-userSelected";

    @SearchParamDefinition(
        name =
        "Organization-address-partOfMunicipality-version",
        path =
            "Organization.address.partOfMunicipality.version")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION =
        "address-partOfMunicipality-version";

    /**
     * address-period targets the whole period while the -start and -end variants target one bound;
     * all three pair with DateClientParam fields, so callers supply date values.
     */
    @SearchParamDefinition(name = "Organization-address-period",
        path = "Organization.address.period")
    public static final String SP_ADDRESS_PERIOD = "address-period";

    @SearchParamDefinition(name = "Organization-address-period-end",
        path = "Organization.address.period.end")
    public static final String SP_ADDRESS_PERIOD_END = "address-period-end";

    @SearchParamDefinition(name = "Organization-address-period-start",
        path = "Organization.address.period.start")
    public static final String SP_ADDRESS_PERIOD_START =
        "address-period-start";

    @SearchParamDefinition(name = "Organization-address-postalCode",
        path = "Organization.address.postalCode")
    public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
    @SearchParamDefinition(name = "Organization-address-state",
        path = "Organization.address.state")
    public static final String SP_ADDRESS_STATE = "address-state";
    /**
     * streetCode is another coded element with the same code, display, system, userSelected and
     * version children.
     */
    @SearchParamDefinition(name = "Organization-address-streetCode",
        path = "Organization.address.streetCode")
    public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
    @SearchParamDefinition(
        name = "Organization-address-streetCode-code",
        path = "Organization.address.streetCode.code")
    public static final String SP_ADDRESS_STREETCODE_CODE =
        "address-streetCode-code";
    @SearchParamDefinition(
        name = "Organization-address-streetCode-display",
        path = "Organization.address.streetCode.display")
    public static final String SP_ADDRESS_STREETCODE_DISPLAY =
        "address-streetCode-display";
    @SearchParamDefinition(
        name = "Organization-address-streetCode-system",
        path = "Organization.address.streetCode.system")
    public static final String SP_ADDRESS_STREETCODE_SYSTEM =
        "address-streetCode-system";
    @SearchParamDefinition(
        name = "Organization-address-streetCode-userSelected",
        path = "Organization.address.streetCode.userSelected")
    public static final String SP_ADDRESS_STREETCODE_USERSELECTED =
        "address-streetCode-userSelected";
    @SearchParamDefinition(
        name = "Organization-address-streetCode-version",
        path = "Organization.address.streetCode.version")
    public static final String SP_ADDRESS_STREETCODE_VERSION =
        "address-streetCode-version";
    @SearchParamDefinition(name = "Organization-address-text",
        path = "Organization.address.text")
    public static final String SP_ADDRESS_TEXT = "address-text";
    @SearchParamDefinition(name = "Organization-address-type",
        path = "Organization.address.type")
    public static final String SP_ADDRESS_TYPE = "address-type";
    @SearchParamDefinition(name = "Organization-address-use",
        path = "Organization.address.use")
    public static final String SP_ADDRESS_USE = "address-use";
    /**
     * The identifier parameters mix separators: most values use dots (identifier.system,
     * identifier.period) but the two period bounds use hyphens, and since map lookups match
     * exactly, each spelling must be kept as it stands.
     */
    @SearchParamDefinition(name = "Organization-identifier",
        path = "Organization.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    /**
     * Pairs with IDENTIFIER_ASSIGNER, which is a FhirReferenceClientParam because the assigner is
     * a reference rather than a plain value.
     */
    @SearchParamDefinition(name = "Organization-identifier-assigner",
        path = "Organization.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER =
        "identifier.assigner";
    @SearchParamDefinition(name = "Organization-identifier-period",
        path = "Organization.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * Hyphenated, unlike SP_IDENTIFIER_PERIOD; the client parameter and map key use the same
     * identifier-period-end spelling.
     */
    @SearchParamDefinition(name = "Organization-identifier-period-end",
        path = "Organization.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "Organization-identifier-period-start",
        path = "Organization.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "Organization-identifier-system",
        path = "Organization.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "Organization-identifier-type",
        path = "Organization.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    /**
     * The type.coding chain goes one level deeper than the address codes, ending in code, display,
     * system, userSelected and version, plus type.text for the free-text form.
     */
    @SearchParamDefinition(name = "Organization-identifier-type-coding",
        path = "Organization.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING =
        "identifier.type.coding";
    @SearchParamDefinition(name = "Organization-identifier-type-coding-code",
        path = "Organization.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE =
        "identifier.type.coding.code";
    @SearchParamDefinition(name = "Organization-identifier-type-coding-display",
        path = "Organization.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY =
        "identifier.type.coding.display";
    @SearchParamDefinition(name = "Organization-identifier-type-coding-system",
        path = "Organization.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM =
        "identifier.type.coding.system";
    @SearchParamDefinition(
        name = "Organization-identifier-type-coding-userSelected",
        path = "Organization.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED =
        "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Organization-identifier-type-coding-version",
        path = "Organization.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION =
        "identifier.type.coding.version";
    @SearchParamDefinition(name = "Organization-identifier-type-text",
        path = "Organization.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT =
        "identifier.type.text";
    @SearchParamDefinition(name = "Organization-identifier-use",
        path = "Organization.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "Organization-identifier-value",
        path = "Organization.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    /**
     * Only plain scalar element; its client parameter NAME is a StringClientParam and setName
     * stores it as a StringDt.
     */
    @SearchParamDefinition(name = "Organization-name",
        path = "Organization.name")
    public static final String SP_NAME = "name";

    /**
     * Telecom repeats the identifier mix: telecom.period and telecom.rank use dots while the
     * period bounds use hyphens.
     */
    @SearchParamDefinition(name = "Organization-telecom",
        path = "Organization.telecom")
    public static final String SP_TELECOM = "telecom";
    @SearchParamDefinition(name = "Organization-telecom-period",
        path = "Organization.telecom.period")
    public static final String SP_TELECOM_PERIOD = "telecom.period";
    @SearchParamDefinition(name = "Organization-telecom-period-end",
        path = "Organization.telecom.period.end")
    public static final String SP_TELECOM_PERIOD_END = "telecom-period-end";
    @SearchParamDefinition(name = "Organization-telecom-period-start",
        path = "Organization.telecom.period.start")
    public static final String SP_TELECOM_PERIOD_START = "telecom-period-start";
    /**
     * Rank pairs with a TokenClientParam rather than a numeric parameter type.
     */
    @SearchParamDefinition(name = "Organization-telecom-rank",
        path = "Organization.telecom.rank")
    public static final String SP_TELECOM_RANK = "telecom.rank";
    @SearchParamDefinition(name = "Organization-telecom-system",
        path = "Organization.telecom.system")
    public static final String SP_TELECOM_SYSTEM = "telecom.system";
    @SearchParamDefinition(name = "Organization-telecom-use",
        path = "Organization.telecom.use")
    public static final String SP_TELECOM_USE = "telecom.use";
    /**
     * Last SP_ constant; each SP_ value from here up has a client parameter and clientParamMap key
     * with the same spelling.
     */
    @SearchParamDefinition(name = "Organization-telecom-value",
        path = "Organization.telecom.value")
    public static final String SP_TELECOM_VALUE = "telecom.value";                
    

    /**
     * Shared lookup table from search-parameter name to client parameter; it stays null until
     * getClientParamMap first builds it and is never rebuilt afterwards, since initClientParamMap
     * runs only while the field is null.
     */
    private static Map<String, IParam> clientParamMap;    
    
    /**
     * Client parameter for {@register identifier}
     *
     * Path: <b>Organization.identifier</b><br>
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
    /**
     * Client parameter for {@register identifier.use}
     *
     * Path: <b>Organization.identifier.use</b><br>
     */
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
    /**
     * Client parameter for {@register identifier.type}
     *
     * Path: <b>Organization.identifier.type</b><br>
     */
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
    /**
     * Client parameter for {@register identifier.type.coding}
     *
     * Path: <b>Organization.identifier.type.coding</b><br>
     */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
    /**
     * Client parameter for {@register identifier.type.coding.system}
     *
     * Path: <b>Organization.identifier.type.coding.system</b><br>
     */
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
    /**
     * Client parameter for {@register identifier.type.coding.version}
     *
     * Path: <b>Organization.identifier.type.coding.version</b><br>
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
    /**
     * Client parameter for {@register identifier.type.coding.code}
     *
     * Path: <b>Organization.identifier.type.coding.code</b><br>
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
    /**
     * Client parameter for {@register identifier.type.coding.display}
     *
     * Path: <b>Organization.identifier.type.coding.display</b><br>
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
    /**
     * Client parameter for {@register identifier.type.coding.userSelected}
     *
     * Path: <b>Organization.identifier.type.coding.userSelected</b><br>
     */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
    /**
     * Client parameter for {@register identifier.type.text}
     *
     * Path: <b>Organization.identifier.type.text</b><br>
     */
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
    /**
     * Client parameter for {@register identifier.system}
     *
     * Path: <b>Organization.identifier.system</b><br>
     */
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
    /**
     * Client parameter for {@register identifier.value}
     *
     * Path: <b>Organization.identifier.value</b><br>
     */
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
    /**
     * Client parameter for {@register identifier.period}
     *
     * Path: <b>Organization.identifier.period</b><br>
     */
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
    /**
     * Client parameter for {@register identifier.period.start}
     *
     * Path: <b>Organization.identifier.period.start</b><br>
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
    /**
     * Client parameter for {@register identifier.period.end}
     *
     * Path: <b>Organization.identifier.period.end</b><br>
     */
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
    /**
     * Client parameter for {@register identifier.assigner}
     *
     * Path: <b>Organization.identifier.assigner</b><br>
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
    /**
     * Client parameter for {@register name}
     *
     * Path: <b>Organization.name</b><br>
     */
    public static final StringClientParam NAME = new StringClientParam("name");
    /**
     * Client parameter for {@register telecom}
     *
     * Path: <b>Organization.telecom</b><br>
     */
    public static final TokenClientParam TELECOM = new TokenClientParam("telecom");
    /**
     * Client parameter for {@register telecom.system}
     *
     * Path: <b>Organization.telecom.system</b><br>
     */
    public static final StringClientParam TELECOM_SYSTEM = new StringClientParam("telecom.system");
    /**
     * Client parameter for {@register telecom.value}
     *
     * Path: <b>Organization.telecom.value</b><br>
     */
    public static final StringClientParam TELECOM_VALUE = new StringClientParam("telecom.value");
    /**
     * Client parameter for {@register telecom.use}
     *
     * Path: <b>Organization.telecom.use</b><br>
     */
    public static final StringClientParam TELECOM_USE = new StringClientParam("telecom.use");
    /**
     * Client parameter for {@register telecom.rank}
     *
     * Path: <b>Organization.telecom.rank</b><br>
     */
    public static final TokenClientParam TELECOM_RANK = new TokenClientParam("telecom.rank");
    /**
     * Client parameter for {@register telecom.period}
     *
     * Path: <b>Organization.telecom.period</b><br>
     */
    public static final DateClientParam TELECOM_PERIOD = new DateClientParam("telecom.period");
    /**
     * Client parameter for {@register telecom.period.start}
     *
     * Path: <b>Organization.telecom.period.start</b><br>
     */
    public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam("telecom-period-start");
    /**
     * Client parameter for {@register telecom.period.end}
     *
     * Path: <b>Organization.telecom.period.end</b><br>
     */
    public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam("telecom-period-end");
    /**
     * Client parameter for {@register address}
     *
     * Path: <b>Organization.address</b><br>
     */
    public static final TokenClientParam ADDRESS = new TokenClientParam("address");
    /**
     * Client parameter for {@register address-use}
     *
     * Path: <b>Organization.address.use</b><br>
     */
    public static final StringClientParam ADDRESS_USE = new StringClientParam("address-use");
    /**
     * Client parameter for {@register address-type}
     *
     * Path: <b>Organization.address.type</b><br>
     */
    public static final StringClientParam ADDRESS_TYPE = new StringClientParam("address-type");
    /**
     * Client parameter for {@register address-text}
     *
     * Path: <b>Organization.address.text</b><br>
     */
    public static final StringClientParam ADDRESS_TEXT = new StringClientParam("address-text");
    /**
     * Client parameter for {@register address-line}
     *
     * Path: <b>Organization.address.line</b><br>
     */
    public static final StringClientParam ADDRESS_LINE = new StringClientParam("address-line");
    /**
     * Client parameter for {@register address-city}
     *
     * Path: <b>Organization.address.city</b><br>
     */
    public static final StringClientParam ADDRESS_CITY = new StringClientParam("address-city");
    /**
     * Client parameter for {@register address-district}
     *
     * Path: <b>Organization.address.district</b><br>
     */
    public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam("address-district");
    /**
     * Client parameter for {@register address-state}
     *
     * Path: <b>Organization.address.state</b><br>
     */
    public static final StringClientParam ADDRESS_STATE = new StringClientParam("address-state");
    /**
     * Client parameter for {@register address-postalCode}
     *
     * Path: <b>Organization.address.postalCode</b><br>
     */
    public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam("address-postalCode");
    /**
     * Client parameter for {@register address-country}
     *
     * Path: <b>Organization.address.country</b><br>
     */
    public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam("address-country");
    /**
     * Client parameter for {@register address-period}
     *
     * Path: <b>Organization.address.period</b><br>
     */
    public static final DateClientParam ADDRESS_PERIOD = new DateClientParam("address-period");
    /**
     * Client parameter for {@register address-period.start}
     *
     * Path: <b>Organization.address.period.start</b><br>
     */
    public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam("address-period-start");
    /**
     * Client parameter for {@register address-period.end}
     *
     * Path: <b>Organization.address.period.end</b><br>
     */
    public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam("address-period-end");
    /**
     * Client parameter for {@register address-coLine}
     *
     * Path: <b>Organization.address.coLine</b><br>
     */
    public static final StringClientParam ADDRESS_COLINE = new StringClientParam("address-coLine");
    /**
     * Client parameter for {@register address-streetCode}
     *
     * Path: <b>Organization.address.streetCode</b><br>
     */
    public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam("address-streetCode");
    /**
     * Client parameter for {@register address-streetCode.system}
     *
     * Path: <b>Organization.address.streetCode.system</b><br>
     */
    public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam("address-streetCode-system");
    /**
     * Client parameter for {@register address-streetCode.version}
     *
     * Path: <b>Organization.address.streetCode.version</b><br>
     */
    public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam("address-streetCode-version");
    /**
     * Client parameter for {@register address-streetCode.code}
     *
     * Path: <b>Organization.address.streetCode.code</b><br>
     */
    public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam("address-streetCode-code");
    /**
     * Client parameter for {@register address-streetCode.display}
     *
     * Path: <b>Organization.address.streetCode.display</b><br>
     */
    public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam("address-streetCode-display");
    /**
     * Client parameter for {@register address-streetCode.userSelected}
     *
     * Path: <b>Organization.address.streetCode.userSelected</b><br>
     */
    public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam("address-streetCode-userSelected");
    /**
     * Client parameter for {@register address-municipalityCode}
     *
     * Path: <b>Organization.address.municipalityCode</b><br>
     */
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam("address-municipalityCode");
    /**
     * Client parameter for {@register address-municipalityCode.system}
     *
     * Path: <b>Organization.address.municipalityCode.system</b><br>
     */
    public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam("address-municipalityCode-system");
    /**
     * Client parameter for {@register address-municipalityCode.version}
     *
     * Path: <b>Organization.address.municipalityCode.version</b><br>
     */
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam("address-municipalityCode-version");
    /**
     * Client parameter for {@register address-municipalityCode.code}
     *
     * Path: <b>Organization.address.municipalityCode.code</b><br>
     */
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam("address-municipalityCode-code");
    /**
     * Client parameter for {@register address-municipalityCode.display}
     *
     * Path: <b>Organization.address.municipalityCode.display</b><br>
     */
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam("address-municipalityCode-display");
    /**
     * Client parameter for {@register address-municipalityCode.userSelected}
     *
     * Path: <b>Organization.address.municipalityCode.userSelected</b><br>
     */
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam("address-municipalityCode-userSelected");
    /**
     * Client parameter for {@register address-partOfMunicipality}
     *
     * Path: <b>Organization.address.partOfMunicipality</b><br>
     */
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam("address-partOfMunicipality");
    /**
     * Client parameter for {@register address-partOfMunicipality.system}
     *
     * Path: <b>Organization.address.partOfMunicipality.system</b><br>
     */
    public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam("address-partOfMunicipality-system");
    /**
     * Client parameter for {@register address-partOfMunicipality.version}
     *
     * Path: <b>Organization.address.partOfMunicipality.version</b><br>
     */
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam("address-partOfMunicipality-version");
    /**
     * Client parameter for {@register address-partOfMunicipality.code}
     *
     * Path: <b>Organization.address.partOfMunicipality.code</b><br>
     */
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam("address-partOfMunicipality-code");
    /**
     * Client parameter for {@register address-partOfMunicipality.display}
     *
     * Path: <b>Organization.address.partOfMunicipality.display</b><br>
     */
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam("address-partOfMunicipality-display");
    /**
     * Client parameter for {@register address-partOfMunicipality.userSelected}
     *
     * Path: <b>Organization.address.partOfMunicipality.userSelected</b><br>
     */
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam("address-partOfMunicipality-userSelected");


    /**
     * Creates a wrapper over a newly created FHIR resource by passing null to the other
     * constructor, which then applies registerProfile to it.
     */
    public CuraExternalAppointmentOrganization()
    {
        this(null);
    }


    /**
     * Wraps theFhirObj, or a new resource when it is null, then runs registerProfile; throws
     * IllegalStateException when the given resource already lists profiles and none of them equals
     * FHIR_PROFILE.
     */
    public CuraExternalAppointmentOrganization(
        CuraExternalAppointmentOrganizationFHIR theFhirObj)
    {
        // The null fallback sits inside the super argument because the superclass constructor call
        // has to come first, so the base class always receives a non-null FHIR object.
        super((theFhirObj != null) ? theFhirObj :
            new CuraExternalAppointmentOrganizationFHIR());
        // Runs after super so it reads the object just passed to the base class; once it returns
        // without throwing, the meta profile list contains FHIR_PROFILE.
        registerProfile();
    }


    /**
     * Example traces: an empty profile list becomes [FHIR_PROFILE]; a list [X, FHIR_PROFILE] is
     * left as it is; a list [X] alone throws, with X in the message.
     */
    private void registerProfile()
    {
        // Profiles are reduced to their string values, so the contains check below is plain
        // case-sensitive String equality.
        List<String> profiles = fhir.getMeta().getProfile().stream()
            .map(p -> p.getValue()).collect(Collectors.toList());

        // An empty list means the resource claims nothing yet and may be stamped; a non-empty list
        // must already include this profile.
        if (profiles.isEmpty())
        {
            // Added only when no profile exists, so profiles already present are never replaced or
            // reordered.
            fhir.getMeta().addProfile(getFhirProfile());
        }
        else if (!profiles.contains(getFhirProfile()))
        {
            // Fails the constructor, so no wrapper object is produced for a resource whose
            // profiles all belong to something else.
            throw new IllegalStateException("Main profile not among profiles "
                                            + profiles);
        }

    }


    /**
     * Builds a new Reference pointing at this wrapper on each call; nothing is cached between
     * calls.
     */
    @Override
    public Reference<CuraExternalAppointmentOrganization> getReference()
    {
        return new Reference<>(this);
    }


    @Override
    public String getFhirName()
    {
        // Returns the resource type, not the class-specific FHIR_ID.
        return FHIR_NAME;
    }


    @Override
    public String getFhirId()
    {
        return FHIR_ID;
    }


    @Override
    public String getFhirProfile()
    {
        // The same value registerProfile compares and adds, so changing it changes which existing
        // resources can be wrapped.
        return FHIR_PROFILE;
    }

    /**
     * @return identifier {@link Identifier}
     */
    public Identifier getIdentifier()
    {
        // A new Identifier wrapper is created on every call around whatever fhir._getIdentifier()
        // returns, so two calls return distinct wrapper objects.
        return new Identifier(fhir._getIdentifier());
    }

    /**
     * @param identifier {@link Identifier}
     * @return this
     */
    public CuraExternalAppointmentOrganization setIdentifier(
        Identifier identifier)
    {
        // A null argument clears the identifier by passing null through; otherwise the wrapper's
        // base datatype is what gets stored.
        fhir._setIdentifier(identifier == null ? null : identifier.getBaseDt());
        // Returns this so setters can be chained.
        return this;
    }

    /**
     * @return name
     */
    public String getName()
    {
        // Unwraps the StringDt held by the resource into its plain String value.
        return fhir._getName().getValue();
    }

    /**
     * @param name
     * @return this
     */
    public CuraExternalAppointmentOrganization setName(String name)
    {
        // A null name is written as null rather than as a StringDt holding null; a non-null name
        // is wrapped in a new StringDt.
        fhir._setName(name == null ? null : new StringDt(name));
        return this;
    }

    /**
     * @return telecoms {@link List}&lt;{@link CuraContactPoint}&gt;
     */
    public List<CuraContactPoint> getTelecoms()
    {
        // Reads the stored telecom list; each entry is wrapped into a new CuraContactPoint in the
        // loop below.
        List<CuraContactPointDt> baseDtList =
            fhir._getTelecom();

        List<CuraContactPoint> ret = new ArrayList<>();
        for (CuraContactPointDt baseDt : baseDtList)
        {
            // Null entries stay null at the same index, so positions in the returned list line up
            // with the stored list.
            ret.add((baseDt == null ? null : new CuraContactPoint(baseDt)));
        }

        // The result is unmodifiable, so add or remove on it throws UnsupportedOperationException;
        // new contact points go through addTelecom or setTelecoms instead.
        return Collections.unmodifiableList(ret);
    }

    /**
     * @param telecoms {@link List}&lt;{@link CuraContactPoint}&gt;
     * @return this
     */
    public CuraExternalAppointmentOrganization setTelecoms(
        List<CuraContactPoint> telecoms)
    {
        // A null argument passes null to _setTelecom rather than an empty list.
        if (telecoms == null)
        {
            fhir._setTelecom(null);
            return this;
        }

        // A fresh list is built, so the caller's list object is not stored and adding to it later
        // does not change the resource.
        List<CuraContactPointDt> baseDtList = new ArrayList<>();

        for (CuraContactPoint telecom : telecoms)
        {
            // Example: [a, null, b] is stored as [a.getBaseDt(), null, b.getBaseDt()]; nulls are
            // kept, not skipped.
            baseDtList.add((telecom == null ? null : telecom.getBaseDt()));
        }

        fhir._setTelecom(baseDtList);
        return this;
    }

    /**
     * @param telecom {@link CuraContactPoint}
     * @return this
     */
    public CuraExternalAppointmentOrganization addTelecom(
        CuraContactPoint telecom)
    {
        // Appends to the list returned by _getTelecom rather than replacing it, so earlier entries
        // keep their order; a null argument appends a null entry.
        fhir._getTelecom()
            .add(telecom == null ? null : telecom.getBaseDt());
        return this;
    }

    /**
     * @return {@link CuraContactPoint} created
     */
    public CuraContactPoint addTelecom()
    {
        // Creates a contact point, appends it through addTelecom(CuraContactPoint) and hands it
        // back so the caller can fill it in.
        CuraContactPoint telecom = new CuraContactPoint();
        addTelecom(telecom);
        return telecom;
    }

    /**
     * @return addresses {@link List}&lt;{@link CuraAddress}&gt;
     */
    public List<CuraAddress> getAddresses()
    {
        // Same read-and-wrap pattern as getTelecoms, here wrapping each stored CuraAddressDt in a
        // new CuraAddress.
        List<CuraAddressDt> baseDtList =
            fhir._getAddress();

        List<CuraAddress> ret = new ArrayList<>();
        for (CuraAddressDt baseDt : baseDtList)
        {
            // Null entries map to null at the same index.
            ret.add((baseDt == null ? null : new CuraAddress(baseDt)));
        }

        // Read-only result; use addAddress or setAddresses to change the stored addresses.
        return Collections.unmodifiableList(ret);
    }

    /**
     * @param addresses {@link List}&lt;{@link CuraAddress}&gt;
     * @return this
     */
    public CuraExternalAppointmentOrganization setAddresses(
        List<CuraAddress> addresses)
    {
        // A null argument passes null to _setAddress rather than an empty list.
        if (addresses == null)
        {
            fhir._setAddress(null);
            return this;
        }

        List<CuraAddressDt> baseDtList = new ArrayList<>();

        for (CuraAddress address : addresses)
        {
            // Unwraps each address with getBaseDt; null elements are stored as null, in the
            // caller's order.
            baseDtList.add((address == null ? null : address.getBaseDt()));
        }

        fhir._setAddress(baseDtList);
        return this;
    }

    /**
     * @param address {@link CuraAddress}
     * @return this
     */
    public CuraExternalAppointmentOrganization addAddress(
        CuraAddress address)
    {
        // Appends to the existing address list; a null argument appends a null entry.
        fhir._getAddress()
            .add(address == null ? null : address.getBaseDt());
        return this;
    }

    /**
     * @return {@link CuraAddress} created
     */
    public CuraAddress addAddress()
    {
        // Creates an address, appends it, and returns it for the caller to fill in.
        CuraAddress address = new CuraAddress();
        addAddress(address);
        return address;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam)
    {
        // Delegates entirely to the FHIR object, which decides what values answer the given
        // search-parameter name.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Fills the static map with one entry per client parameter plus _id; each key is the same
     * string passed to that parameter's constructor. It is called only from getClientParamMap,
     * which holds the class lock.
     */
    private static void initClientParamMap()
    {
        // Assigned before the puts, so the field is non-null while still being filled; that is
        // only unobservable because every read goes through the synchronized getClientParamMap.
        clientParamMap = new HashMap<>();

        // _id resolves to the base class's RES_ID parameter, so resource-id searches use the same
        // lookup as field searches.
        clientParamMap.put("_id", FhirWrapper.RES_ID);

        // Keys must match the client parameter names exactly, separators included, because
        // getClientParam does a plain map lookup.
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
        // Hyphenated key, matching IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_START; the
        // dotted form identifier.period.start is not a key and looks up null.
        clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
        clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
        clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
        // name maps to a StringClientParam; the telecom entries that follow use the same dot and
        // hyphen mix as the identifier ones.
        clientParamMap.put("name", NAME);        
        clientParamMap.put("telecom", TELECOM);
        clientParamMap.put("telecom.system", TELECOM_SYSTEM);
        clientParamMap.put("telecom.value", TELECOM_VALUE);
        clientParamMap.put("telecom.use", TELECOM_USE);
        clientParamMap.put("telecom.rank", TELECOM_RANK);
        clientParamMap.put("telecom.period", TELECOM_PERIOD);
        clientParamMap.put("telecom-period-start", TELECOM_PERIOD_START);
        clientParamMap.put("telecom-period-end", TELECOM_PERIOD_END);
        // The address entries all use hyphens, including the period bounds, unlike identifier and
        // telecom.
        clientParamMap.put("address", ADDRESS);
        clientParamMap.put("address-use", ADDRESS_USE);
        clientParamMap.put("address-type", ADDRESS_TYPE);
        clientParamMap.put("address-text", ADDRESS_TEXT);
        clientParamMap.put("address-line", ADDRESS_LINE);
        clientParamMap.put("address-city", ADDRESS_CITY);
        clientParamMap.put("address-district", ADDRESS_DISTRICT);
        clientParamMap.put("address-state", ADDRESS_STATE);
        clientParamMap.put("address-postalCode", ADDRESS_POSTALCODE);
        clientParamMap.put("address-country", ADDRESS_COUNTRY);
        clientParamMap.put("address-period", ADDRESS_PERIOD);
        clientParamMap.put("address-period-start", ADDRESS_PERIOD_START);
        clientParamMap.put("address-period-end", ADDRESS_PERIOD_END);
        clientParamMap.put("address-coLine", ADDRESS_COLINE);
        // Coded sub-elements map code, display and version to StringClientParam, system to
        // UriClientParam and userSelected to TokenClientParam; the map stores the field itself, so
        // its type comes from the field declaration.
        clientParamMap.put("address-streetCode", ADDRESS_STREETCODE);
        clientParamMap.put("address-streetCode-system", ADDRESS_STREETCODE_SYSTEM);
        clientParamMap.put("address-streetCode-version", ADDRESS_STREETCODE_VERSION);
        clientParamMap.put("address-streetCode-code", ADDRESS_STREETCODE_CODE);
        clientParamMap.put("address-streetCode-display", ADDRESS_STREETCODE_DISPLAY);
        clientParamMap.put("address-streetCode-userSelected", ADDRESS_STREETCODE_USERSELECTED);
        clientParamMap.put("address-municipalityCode", ADDRESS_MUNICIPALITYCODE);
        clientParamMap.put("address-municipalityCode-system", ADDRESS_MUNICIPALITYCODE_SYSTEM);
        clientParamMap.put("address-municipalityCode-version", ADDRESS_MUNICIPALITYCODE_VERSION);
        clientParamMap.put("address-municipalityCode-code", ADDRESS_MUNICIPALITYCODE_CODE);
        clientParamMap.put("address-municipalityCode-display", ADDRESS_MUNICIPALITYCODE_DISPLAY);
        clientParamMap.put("address-municipalityCode-userSelected", ADDRESS_MUNICIPALITYCODE_USERSELECTED);
        clientParamMap.put("address-partOfMunicipality", ADDRESS_PARTOFMUNICIPALITY);
        clientParamMap.put("address-partOfMunicipality-system", ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
        clientParamMap.put("address-partOfMunicipality-version", ADDRESS_PARTOFMUNICIPALITY_VERSION);
        clientParamMap.put("address-partOfMunicipality-code", ADDRESS_PARTOFMUNICIPALITY_CODE);
        clientParamMap.put("address-partOfMunicipality-display", ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
        // Last entry; a parameter added to the class needs its own put here, or getClientParam
        // returns null for it.
        clientParamMap.put("address-partOfMunicipality-userSelected", ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);

    }

    /**
     * Synchronized on the class so that only one thread builds the map and no thread reads it
     * while it is partly filled; callers get a read-only view, so put on the result throws
     * UnsupportedOperationException.
     */
    public static synchronized Map<String, IParam> getClientParamMap()
    {
        // built lazily on first use
        if (clientParamMap == null)
        {
            // Runs at most once, since the field is non-null after the first build.
            initClientParamMap();
        }

        // A new unmodifiable view is made on each call over the same shared map; it is a view, not
        // a copy.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Resolves a search-parameter name to its client parameter, or null when the name is not a
     * key: getClientParam("address-city") returns ADDRESS_CITY, while
     * getClientParam("address.city") returns null. The result is typed only as IParam, so callers
     * cast it to its concrete class for type-specific criteria.
     */
    @Override
    public IParam getClientParam(String dotSearchParamName)
    {
        // Goes through getClientParamMap so that the first call on any instance builds the map if
        // no static lookup has done so yet.
        return getClientParamMap().get(dotSearchParamName);
    }


}
