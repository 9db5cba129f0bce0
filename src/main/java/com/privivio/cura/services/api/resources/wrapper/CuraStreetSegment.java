/*
 * Wraps a FHIR Location model object (CuraStreetSegmentFHIR) in a typed Java view of a street
 * segment: house numbers, a coded part of the municipality, a coded quarter, a house number
 * distribution code and an address. Each getter reads from the wrapped `fhir` object and converts
 * HAPI datatypes (StringDt, BoundCodeDt, coding and address elements) into plain strings, the
 * HouseNumberDistributionValueSet enum or the Coding and CuraAddress wrappers, and each setter
 * converts back and returns `this` for chaining. The constructor stamps or checks the profile URI
 * in the resource meta before any accessor runs. The search parameter names, their fluent client
 * parameter objects and a lazily built, shared static map tie a search parameter string to the
 * matching client parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraStreetSegmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HouseNumberDistributionValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The wrapped resource lives in the inherited `fhir` field, which the constructor sets to a
 * non-null object. Every accessor below reads or writes that one object, so two wrappers built
 * over the same CuraStreetSegmentFHIR see each other's changes.
 */
public class CuraStreetSegment extends FhirWrapper<CuraStreetSegmentFHIR> {

    /**
     * Returned by getFhirId(); it differs from FHIR_NAME, which is the base resource type that the
     * search parameter paths below start with.
     */
    public static final String FHIR_ID = "CuraStreetSegment";
    public static final String FHIR_NAME = "Location";
    /**
     * Profile URI that registerProfile() adds to meta when the resource has no profiles, and that
     * must already be present when it has some; a resource carrying only other profiles makes the
     * constructor throw.
     */
    public static final String
        FHIR_PROFILE = "http://curafhir.dk/p/CuraStreetSegment"
    ;
    /**
     * Each FIELD_ value is the same string as the SP_ constant for the same top-level element, for
     * example FIELD_ADDRESS and SP_ADDRESS are both "address".
     */
    public static final String FIELD_HOUSENUMBER = "houseNumber";
    public static final String FIELD_PARTOFMUNICIPALITY = "partOfMunicipality";
    public static final String FIELD_QUARTER = "quarter";
    public static final String FIELD_HOUSENUMBERDISTRUBUTION = "houseNumberDistrubution";
    public static final String FIELD_ADDRESS = "address";
    /**
     * Each SP_ string is the exact key stored in the client parameter map and passed to the client
     * parameter constructors below, so a lookup through getClientParam must use this spelling, not
     * the annotation's name or path.
     */
    @SearchParamDefinition(name = "Location-houseNumber", path = "Location.houseNumber")
    public static final String SP_HOUSENUMBER = "houseNumber";
    @SearchParamDefinition(name = "Location-partOfMunicipality", path = "Location.partOfMunicipality")
    public static final String SP_PARTOFMUNICIPALITY = "partOfMunicipality";
    /**
     * Sub-elements of partOfMunicipality and of quarter join with a dot
     * ("partOfMunicipality.code"), while the address sub-elements further down join with a hyphen
     * ("address-city"); the two forms are not interchangeable as keys.
     */
    @SearchParamDefinition(name = "Location-partOfMunicipality-code", path = "Location.partOfMunicipality.code")
    public static final String SP_PARTOFMUNICIPALITY_CODE = "partOfMunicipality.code";
    @SearchParamDefinition(name = "Location-partOfMunicipality-display", path = "Location.partOfMunicipality.display")
    public static final String SP_PARTOFMUNICIPALITY_DISPLAY = "partOfMunicipality.display";
    @SearchParamDefinition(name = "Location-partOfMunicipality-system", path = "Location.partOfMunicipality.system")
    public static final String SP_PARTOFMUNICIPALITY_SYSTEM = "partOfMunicipality.system";
    @SearchParamDefinition(name = "Location-partOfMunicipality-userSelected", path = "Location.partOfMunicipality.userSelected")
    public static final String SP_PARTOFMUNICIPALITY_USERSELECTED = "partOfMunicipality.userSelected";
    @SearchParamDefinition(name = "Location-partOfMunicipality-version", path = "Location.partOfMunicipality.version")
    public static final String SP_PARTOFMUNICIPALITY_VERSION = "partOfMunicipality.version";
    @SearchParamDefinition(name = "Location-quarter", path = "Location.quarter")
    public static final String SP_QUARTER = "quarter";
    @SearchParamDefinition(name = "Location-quarter-code", path = "Location.quarter.code")
    public static final String SP_QUARTER_CODE = "quarter.code";
    @SearchParamDefinition(name = "Location-quarter-display", path = "Location.quarter.display")
    public static final String SP_QUARTER_DISPLAY = "quarter.display";
    @SearchParamDefinition(name = "Location-quarter-system", path = "Location.quarter.system")
    public static final String SP_QUARTER_SYSTEM = "quarter.system";
    @SearchParamDefinition(name = "Location-quarter-userSelected", path = "Location.quarter.userSelected")
    public static final String SP_QUARTER_USERSELECTED = "quarter.userSelected";
    @SearchParamDefinition(name = "Location-quarter-version", path = "Location.quarter.version")
    public static final String SP_QUARTER_VERSION = "quarter.version";
    /**
     * The element name is spelled "houseNumberDistrubution" here and in the matching field,
     * getter, setter and map key; renaming any one of these alone breaks the lookup between them.
     */
    @SearchParamDefinition(name = "Location-houseNumberDistrubution", path = "Location.houseNumberDistrubution")
    public static final String SP_HOUSENUMBERDISTRUBUTION = "houseNumberDistrubution";
    @SearchParamDefinition(name = "Location-address", path = "Location.address")
    public static final String SP_ADDRESS = "address";
    /**
     * From here on the address parameters use a hyphen between the element and its part, including
     * nested ones such as "address-streetCode-code".
     */
    @SearchParamDefinition(name = "Location-address-use", path = "Location.address.use")
    public static final String SP_ADDRESS_USE = "address-use";
    @SearchParamDefinition(name = "Location-address-type", path = "Location.address.type")
    public static final String SP_ADDRESS_TYPE = "address-type";
    @SearchParamDefinition(name = "Location-address-text", path = "Location.address.text")
    public static final String SP_ADDRESS_TEXT = "address-text";
    @SearchParamDefinition(name = "Location-address-line", path = "Location.address.line")
    public static final String SP_ADDRESS_LINE = "address-line";
    @SearchParamDefinition(name = "Location-address-city", path = "Location.address.city")
    public static final String SP_ADDRESS_CITY = "address-city";
    @SearchParamDefinition(name = "Location-address-district", path = "Location.address.district")
    public static final String SP_ADDRESS_DISTRICT = "address-district";
    @SearchParamDefinition(name = "Location-address-state", path = "Location.address.state")
    public static final String SP_ADDRESS_STATE = "address-state";
    @SearchParamDefinition(name = "Location-address-postalCode", path = "Location.address.postalCode")
    public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
    @SearchParamDefinition(name = "Location-address-country", path = "Location.address.country")
    public static final String SP_ADDRESS_COUNTRY = "address-country";
    @SearchParamDefinition(name = "Location-address-period", path = "Location.address.period")
    public static final String SP_ADDRESS_PERIOD = "address-period";
    @SearchParamDefinition(name = "Location-address-period-start", path = "Location.address.period.start")
    public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
    @SearchParamDefinition(name = "Location-address-period-end", path = "Location.address.period.end")
    public static final String SP_ADDRESS_PERIOD_END = "address-period-end";
    @SearchParamDefinition(name = "Location-address-coLine", path = "Location.address.coLine")
    public static final String SP_ADDRESS_COLINE = "address-coLine";
    @SearchParamDefinition(name = "Location-address-streetCode", path = "Location.address.streetCode")
    public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
    @SearchParamDefinition(name = "Location-address-streetCode-system", path = "Location.address.streetCode.system")
    public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
    @SearchParamDefinition(name = "Location-address-streetCode-version", path = "Location.address.streetCode.version")
    public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
    @SearchParamDefinition(name = "Location-address-streetCode-code", path = "Location.address.streetCode.code")
    public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
    @SearchParamDefinition(name = "Location-address-streetCode-display", path = "Location.address.streetCode.display")
    public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
    @SearchParamDefinition(name = "Location-address-streetCode-userSelected", path = "Location.address.streetCode.userSelected")
    public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";
    @SearchParamDefinition(name = "Location-address-municipalityCode", path = "Location.address.municipalityCode")
    public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
    @SearchParamDefinition(name = "Location-address-municipalityCode-system", path = "Location.address.municipalityCode.system")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
    @SearchParamDefinition(name = "Location-address-municipalityCode-version", path = "Location.address.municipalityCode.version")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
    @SearchParamDefinition(name = "Location-address-municipalityCode-code", path = "Location.address.municipalityCode.code")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
    @SearchParamDefinition(name = "Location-address-municipalityCode-display", path = "Location.address.municipalityCode.display")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
    @SearchParamDefinition(name = "Location-address-municipalityCode-userSelected", path = "Location.address.municipalityCode.userSelected")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality", path = "Location.address.partOfMunicipality")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-system", path = "Location.address.partOfMunicipality.system")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-version", path = "Location.address.partOfMunicipality.version")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-code", path = "Location.address.partOfMunicipality.code")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-display", path = "Location.address.partOfMunicipality.display")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-userSelected", path = "Location.address.partOfMunicipality.userSelected")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";
    /**
     * Value set URI for the house number distribution element; the setter binds the code through
     * HouseNumberDistributionValueSet.VALUESET_BINDER.
     */
    public static final String VS_HOUSENUMBERDISTRUBUTION = "http://curafhir.dk/vs/houseNumberDistribution-valueSet";
    /**
     * Stays null until the first getClientParamMap() call builds it; after that it is shared by
     * all instances. It is only written inside the synchronized getter, and callers only ever
     * receive an unmodifiable view of it.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Fluent Client search parameter constant for houseNumber
     * <p>
     * Path: Location.houseNumber
     * </p>
     */
    public static final StringClientParam HOUSENUMBER = new StringClientParam(SP_HOUSENUMBER);

    /**
     * Fluent Client search parameter constant for partOfMunicipality
     * <p>
     * Path: Location.partOfMunicipality
     * </p>
     */
    public static final TokenClientParam PARTOFMUNICIPALITY = new TokenClientParam(SP_PARTOFMUNICIPALITY);

    /**
     * Fluent Client search parameter constant for partOfMunicipality.system
     * <p>
     * Path: Location.partOfMunicipality.system
     * </p>
     */
    public static final UriClientParam PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_PARTOFMUNICIPALITY_SYSTEM);

    /**
     * Fluent Client search parameter constant for partOfMunicipality.version
     * <p>
     * Path: Location.partOfMunicipality.version
     * </p>
     */
    public static final StringClientParam PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_PARTOFMUNICIPALITY_VERSION);

    /**
     * Fluent Client search parameter constant for partOfMunicipality.code
     * <p>
     * Path: Location.partOfMunicipality.code
     * </p>
     */
    public static final StringClientParam PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_PARTOFMUNICIPALITY_CODE);

    /**
     * Fluent Client search parameter constant for partOfMunicipality.display
     * <p>
     * Path: Location.partOfMunicipality.display
     * </p>
     */
    public static final StringClientParam PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_PARTOFMUNICIPALITY_DISPLAY);

    /**
     * Fluent Client search parameter constant for partOfMunicipality.userSelected
     * <p>
     * Path: Location.partOfMunicipality.userSelected
     * </p>
     */
    public static final TokenClientParam PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_PARTOFMUNICIPALITY_USERSELECTED);

    /**
     * Fluent Client search parameter constant for quarter
     * <p>
     * Path: Location.quarter
     * </p>
     */
    public static final TokenClientParam QUARTER = new TokenClientParam(SP_QUARTER);

    /**
     * Fluent Client search parameter constant for quarter.system
     * <p>
     * Path: Location.quarter.system
     * </p>
     */
    public static final UriClientParam QUARTER_SYSTEM = new UriClientParam(SP_QUARTER_SYSTEM);

    /**
     * Fluent Client search parameter constant for quarter.version
     * <p>
     * Path: Location.quarter.version
     * </p>
     */
    public static final StringClientParam QUARTER_VERSION = new StringClientParam(SP_QUARTER_VERSION);

    /**
     * Fluent Client search parameter constant for quarter.code
     * <p>
     * Path: Location.quarter.code
     * </p>
     */
    public static final StringClientParam QUARTER_CODE = new StringClientParam(SP_QUARTER_CODE);

    /**
     * Fluent Client search parameter constant for quarter.display
     * <p>
     * Path: Location.quarter.display
     * </p>
     */
    public static final StringClientParam QUARTER_DISPLAY = new StringClientParam(SP_QUARTER_DISPLAY);

    /**
     * Fluent Client search parameter constant for quarter.userSelected
     * <p>
     * Path: Location.quarter.userSelected
     * </p>
     */
    public static final TokenClientParam QUARTER_USERSELECTED = new TokenClientParam(SP_QUARTER_USERSELECTED);

    /**
     * Fluent Client search parameter constant for houseNumberDistrubution
     * <p>
     * Path: Location.houseNumberDistrubution
     * </p>
     */
    public static final StringClientParam HOUSENUMBERDISTRUBUTION = new StringClientParam(SP_HOUSENUMBERDISTRUBUTION);

    /**
     * Fluent Client search parameter constant for address
     * <p>
     * Path: Location.address
     * </p>
     */
    public static final TokenClientParam ADDRESS = new TokenClientParam(SP_ADDRESS);

    /**
     * Fluent Client search parameter constant for address-use
     * <p>
     * Path: Location.address.use
     * </p>
     */
    public static final StringClientParam ADDRESS_USE = new StringClientParam(SP_ADDRESS_USE);

    /**
     * Fluent Client search parameter constant for address-type
     * <p>
     * Path: Location.address.type
     * </p>
     */
    public static final StringClientParam ADDRESS_TYPE = new StringClientParam(SP_ADDRESS_TYPE);

    /**
     * Fluent Client search parameter constant for address-text
     * <p>
     * Path: Location.address.text
     * </p>
     */
    public static final StringClientParam ADDRESS_TEXT = new StringClientParam(SP_ADDRESS_TEXT);

    /**
     * Fluent Client search parameter constant for address-line
     * <p>
     * Path: Location.address.line
     * </p>
     */
    public static final StringClientParam ADDRESS_LINE = new StringClientParam(SP_ADDRESS_LINE);

    /**
     * Fluent Client search parameter constant for address-city
     * <p>
     * Path: Location.address.city
     * </p>
     */
    public static final StringClientParam ADDRESS_CITY = new StringClientParam(SP_ADDRESS_CITY);

    /**
     * Fluent Client search parameter constant for address-district
     * <p>
     * Path: Location.address.district
     * </p>
     */
    public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam(SP_ADDRESS_DISTRICT);

    /**
     * Fluent Client search parameter constant for address-state
     * <p>
     * Path: Location.address.state
     * </p>
     */
    public static final StringClientParam ADDRESS_STATE = new StringClientParam(SP_ADDRESS_STATE);

    /**
     * Fluent Client search parameter constant for address-postalCode
     * <p>
     * Path: Location.address.postalCode
     * </p>
     */
    public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam(SP_ADDRESS_POSTALCODE);

    /**
     * Fluent Client search parameter constant for address-country
     * <p>
     * Path: Location.address.country
     * </p>
     */
    public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam(SP_ADDRESS_COUNTRY);

    /**
     * Fluent Client search parameter constant for address-period
     * <p>
     * Path: Location.address.period
     * </p>
     */
    public static final DateClientParam ADDRESS_PERIOD = new DateClientParam(SP_ADDRESS_PERIOD);

    /**
     * Fluent Client search parameter constant for address-period-start
     * <p>
     * Path: Location.address.period.start
     * </p>
     */
    public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam(SP_ADDRESS_PERIOD_START);

    /**
     * Fluent Client search parameter constant for address-period-end
     * <p>
     * Path: Location.address.period.end
     * </p>
     */
    public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam(SP_ADDRESS_PERIOD_END);

    /**
     * Fluent Client search parameter constant for address-coLine
     * <p>
     * Path: Location.address.coLine
     * </p>
     */
    public static final StringClientParam ADDRESS_COLINE = new StringClientParam(SP_ADDRESS_COLINE);

    /**
     * Fluent Client search parameter constant for address-streetCode
     * <p>
     * Path: Location.address.streetCode
     * </p>
     */
    public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam(SP_ADDRESS_STREETCODE);

    /**
     * Fluent Client search parameter constant for address-streetCode-system
     * <p>
     * Path: Location.address.streetCode.system
     * </p>
     */
    public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam(SP_ADDRESS_STREETCODE_SYSTEM);

    /**
     * Fluent Client search parameter constant for address-streetCode-version
     * <p>
     * Path: Location.address.streetCode.version
     * </p>
     */
    public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam(SP_ADDRESS_STREETCODE_VERSION);

    /**
     * Fluent Client search parameter constant for address-streetCode-code
     * <p>
     * Path: Location.address.streetCode.code
     * </p>
     */
    public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam(SP_ADDRESS_STREETCODE_CODE);

    /**
     * Fluent Client search parameter constant for address-streetCode-display
     * <p>
     * Path: Location.address.streetCode.display
     * </p>
     */
    public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam(SP_ADDRESS_STREETCODE_DISPLAY);

    /**
     * Fluent Client search parameter constant for address-streetCode-userSelected
     * <p>
     * Path: Location.address.streetCode.userSelected
     * </p>
     */
    public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_STREETCODE_USERSELECTED);

    /**
     * Fluent Client search parameter constant for address-municipalityCode
     * <p>
     * Path: Location.address.municipalityCode
     * </p>
     */
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE);

    /**
     * Fluent Client search parameter constant for address-municipalityCode-system
     * <p>
     * Path: Location.address.municipalityCode.system
     * </p>
     */
    public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM);

    /**
     * Fluent Client search parameter constant for address-municipalityCode-version
     * <p>
     * Path: Location.address.municipalityCode.version
     * </p>
     */
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_VERSION);

    /**
     * Fluent Client search parameter constant for address-municipalityCode-code
     * <p>
     * Path: Location.address.municipalityCode.code
     * </p>
     */
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_CODE);

    /**
     * Fluent Client search parameter constant for address-municipalityCode-display
     * <p>
     * Path: Location.address.municipalityCode.display
     * </p>
     */
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY);

    /**
     * Fluent Client search parameter constant for address-municipalityCode-userSelected
     * <p>
     * Path: Location.address.municipalityCode.userSelected
     * </p>
     */
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED);

    /**
     * Fluent Client search parameter constant for address-partOfMunicipality
     * <p>
     * Path: Location.address.partOfMunicipality
     * </p>
     */
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY);

    /**
     * Fluent Client search parameter constant for address-partOfMunicipality-system
     * <p>
     * Path: Location.address.partOfMunicipality.system
     * </p>
     */
    public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);

    /**
     * Fluent Client search parameter constant for address-partOfMunicipality-version
     * <p>
     * Path: Location.address.partOfMunicipality.version
     * </p>
     */
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION);

    /**
     * Fluent Client search parameter constant for address-partOfMunicipality-code
     * <p>
     * Path: Location.address.partOfMunicipality.code
     * </p>
     */
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_CODE);

    /**
     * Fluent Client search parameter constant for address-partOfMunicipality-display
     * <p>
     * Path: Location.address.partOfMunicipality.display
     * </p>
     */
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);

    /**
     * Fluent Client search parameter constant for address-partOfMunicipality-userSelected
     * <p>
     * Path: Location.address.partOfMunicipality.userSelected
     * </p>
     */
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);

    /**
     * Passing null makes the other constructor create an empty CuraStreetSegmentFHIR, so a new
     * wrapper always starts with a resource that carries FHIR_PROFILE.
     */
    public CuraStreetSegment() {
        this(null);
    }

    /**
     * Accepts an existing resource as is, without copying it. Throws IllegalStateException when
     * that resource already lists profiles and none of them is FHIR_PROFILE.
     */
    public CuraStreetSegment(CuraStreetSegmentFHIR fhir) {
        // The null check must sit inside the super call because nothing can run before it;
        // registerProfile() then depends on `fhir` being non-null.
        super(fhir == null ? new CuraStreetSegmentFHIR() : fhir);
        registerProfile();
    }

    /**
     * Brings the meta profiles in line with this wrapper in one of three ways: no profiles means
     * FHIR_PROFILE is added, a list containing FHIR_PROFILE is left alone, and any other list is
     * rejected. For example, a resource with profiles [FHIR_PROFILE, X] passes unchanged, while
     * one with only [X] throws.
     */
    private void registerProfile() {
        // The profile entries are turned into their string values so that contains() compares URIs
        // by text rather than by datatype object.
        List<String> profiles = this.fhir.getMeta().getProfile().stream().map(m -> m.getValue()).collect(Collectors.toList());
        // Only an empty profile list gets the default; a resource that already names other
        // profiles is not extended silently.
        if (profiles.isEmpty()) {
            this.fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // The message includes the profile strings that were found, to show which profiles
            // caused the rejection.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Builds a new Reference over this wrapper on every call; two calls do not return the same
     * object.
     */
    @Override
    public Reference<CuraStreetSegment> getReference() {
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
     * Copies each house number into a new list and returns it read-only. The result is a snapshot:
     * later changes to the resource do not show in it, and the caller cannot change the resource
     * through it. Null entries stay null, so [StringDt("12"), null] becomes ["12", null].
     */
    public List<String> getHouseNumbers() {
        List<StringDt> list = this.fhir._getHouseNumber();
        List<String> output = new ArrayList<>();
        for (StringDt obj : list) {
            // A null element in the FHIR list stays a null string instead of being skipped, so the
            // positions in the result match those in the resource.
            output.add(obj == null ? null : obj.getValue());
        }
        // Because the list is wrapped, callers that try to add to it get an
        // UnsupportedOperationException; addHouseNumber and setHouseNumbers are the ways to change
        // the values.
        return Collections.unmodifiableList(output);
    }

    /**
     * Replaces all house numbers with a freshly built StringDt list; the caller's list itself is
     * not kept. A null argument is passed straight to _setHouseNumber(null) instead of being
     * turned into an empty list.
     */
    public CuraStreetSegment setHouseNumbers(List<String> objs) {
        if (objs == null) {
            this.fhir._setHouseNumber(null);
            return this;
        }

        // Built before the single _setHouseNumber call, so the resource gets the whole new list in
        // one assignment rather than one element at a time.
        List<StringDt> list = new ArrayList<>();
        for (String obj : objs) {
            // Null strings become null entries, mirroring getHouseNumbers, so a set followed by a
            // get returns the same values in the same order, for example ["1", null, "3"].
            list.add(obj == null ? null : new StringDt(obj));
        }

        this.fhir._setHouseNumber(list);
        return this;
    }

    /**
     * Appends to the list returned by _getHouseNumber() instead of replacing it, so existing
     * numbers are kept; a null argument adds a null entry rather than being ignored.
     */
    public CuraStreetSegment addHouseNumber(String obj) {
        fhir._getHouseNumber().add(obj == null ? null : new StringDt(obj));
        return this;
    }

    /**
     * Wraps whatever _getPartOfMunicipality() returns in a new Coding each call, so this method
     * itself never returns null, even when the element is unset.
     */
    public Coding getPartOfMunicipality() {
        return new Coding(fhir._getPartOfMunicipality());
    }

    /**
     * A null argument clears the element by passing null through; otherwise the Coding's
     * underlying datatype from getBaseDt() is stored, not a copy made here.
     */
    public CuraStreetSegment setPartOfMunicipality(Coding obj) {
        this.fhir._setPartOfMunicipality(obj == null ? null : obj.getBaseDt());
        return this;
    }

    /**
     * Same pattern as getPartOfMunicipality: a new Coding around the quarter element on every
     * call.
     */
    public Coding getQuarter() {
        return new Coding(fhir._getQuarter());
    }

    /**
     * Null clears the quarter element; otherwise the Coding's getBaseDt() value is stored.
     */
    public CuraStreetSegment setQuarter(Coding obj) {
        this.fhir._setQuarter(obj == null ? null : obj.getBaseDt());
        return this;
    }

    /**
     * Unlike the Coding and address getters, this one returns null when the bound code element
     * reports isEmpty(); otherwise it converts the code to the enum through getValueAsEnum().
     */
    public HouseNumberDistributionValueSet getHouseNumberDistrubution() {
        // _getHouseNumberDistrubution() is called twice, once for the empty test and once for the
        // conversion, so both calls are expected to refer to the same element.
        return fhir._getHouseNumberDistrubution().isEmpty() ? null : fhir._getHouseNumberDistrubution().getValueAsEnum();
    }

    /**
     * Stores a new BoundCodeDt built from the enum and the value set binder, so the element holds
     * the enum's code; null clears it.
     */
    public CuraStreetSegment setHouseNumberDistrubution(HouseNumberDistributionValueSet obj) {
        this.fhir._setHouseNumberDistrubution(obj == null ? null : new BoundCodeDt<>(HouseNumberDistributionValueSet.VALUESET_BINDER, obj));
        return this;
    }

    /**
     * Wraps the address element in a new CuraAddress each call; like the Coding getters it never
     * returns null itself.
     */
    public CuraAddress getAddress() {
        return new CuraAddress(fhir._getAddress());
    }

    /**
     * Null clears the address; otherwise the CuraAddress's getBaseDt() value is stored in the
     * resource.
     */
    public CuraStreetSegment setAddress(CuraAddress obj) {
        this.fhir._setAddress(obj == null ? null : obj.getBaseDt());
        return this;
    }

    /**
     * Field-value lookup for a search parameter is left entirely to the FHIR model class; this
     * wrapper adds no mapping of its own.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }


    /**
     * Fills the shared map from each SP_ string to its fluent client parameter, plus "_id" mapped
     * to the inherited RES_ID. It is called only from getClientParamMap() while that method holds
     * the class lock. A search parameter added above also needs an entry here, or getClientParam
     * returns null for it.
     */
    private static void initClientParamMap() {
        // A fresh HashMap is assigned before any put, and the field is only read through the
        // synchronized getter.
        clientParamMap = new HashMap<String, IParam>();
        // "_id" has no SP_ constant in this class; it maps to the resource id parameter from the
        // superclass so id searches resolve like the others.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_HOUSENUMBER, HOUSENUMBER);
        // The key string must be the same constant used to build the client parameter, so the
        // map's key and the parameter's name cannot drift apart.
        clientParamMap.put(SP_PARTOFMUNICIPALITY, PARTOFMUNICIPALITY);
        clientParamMap.put(SP_PARTOFMUNICIPALITY_SYSTEM, PARTOFMUNICIPALITY_SYSTEM);
        clientParamMap.put(SP_PARTOFMUNICIPALITY_VERSION, PARTOFMUNICIPALITY_VERSION);
        clientParamMap.put(SP_PARTOFMUNICIPALITY_CODE, PARTOFMUNICIPALITY_CODE);
        clientParamMap.put(SP_PARTOFMUNICIPALITY_DISPLAY, PARTOFMUNICIPALITY_DISPLAY);
        clientParamMap.put(SP_PARTOFMUNICIPALITY_USERSELECTED, PARTOFMUNICIPALITY_USERSELECTED);
        clientParamMap.put(SP_QUARTER, QUARTER);
        clientParamMap.put(SP_QUARTER_SYSTEM, QUARTER_SYSTEM);
        clientParamMap.put(SP_QUARTER_VERSION, QUARTER_VERSION);
        clientParamMap.put(SP_QUARTER_CODE, QUARTER_CODE);
        clientParamMap.put(SP_QUARTER_DISPLAY, QUARTER_DISPLAY);
        clientParamMap.put(SP_QUARTER_USERSELECTED, QUARTER_USERSELECTED);
        clientParamMap.put(SP_HOUSENUMBERDISTRUBUTION, HOUSENUMBERDISTRUBUTION);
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
     * Builds the map on the first call and reuses it afterwards. Synchronized so two threads
     * calling at once cannot both run the initialisation.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // The null test is the only sign that the map has been built, so clientParamMap must not
        // be reset to null elsewhere without expecting a rebuild on the next call.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call returns a new unmodifiable view over the same map, so callers can read the
        // entries but cannot add to or remove from the shared map.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Resolves a search parameter name to its fluent client parameter by exact key match and
     * returns null for names not in the map. For example "address-city" gives ADDRESS_CITY and
     * "quarter.code" gives QUARTER_CODE, but "address.city" gives null because address keys use
     * hyphens.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        // Going through getClientParamMap() instead of the field makes sure the map is built
        // before the first lookup.
        return getClientParamMap().get(searchParam);
    }



}
