package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidLocationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** 
 * Location
 */
public class DepotAidLocation extends FhirWrapper<DepotAidLocationFHIR>{
	/** ID of Location */
	public static final String FHIR_ID = "DepotAidLocation";
	/** The Location Profile to which this resource conforms. */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidLocation";
	/** Name of Location */
	public static final String FHIR_NAME = "Location";

	/** Valueset - Details and position information for a physical place (Required) */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/location-status";

	// Search Params
	/**
	 * A (portion of the) address of the location
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address", path="Location.address", description="A (portion of the) address of the location", type="string")
	public static final String SP_ADDRESS = "address";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address</b>
	 * <p>
	 * Description: <b>A (portion of the) address of the location</b><br>
	 * </p>
	 */
	public static final TokenClientParam ADDRESS = new TokenClientParam(SP_ADDRESS);
	/**
	 * A city specified in an address
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.city<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-city", path="Location.address.city", description="A city specified in an address", type="string")
	public static final String SP_ADDRESS_CITY = "address-city";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-city</b>
	 * <p>
	 * Description: <b>A city specified in an address</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_CITY = new StringClientParam(SP_ADDRESS_CITY);
	/**
	 * Extension to add structure to AddressDt.line
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.coLine<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-coLine", path="Location.address.coLine", description="Extension to add structure to AddressDt.line", type="string")
	public static final String SP_ADDRESS_COLINE = "address-coLine";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-coLine</b>
	 * <p>
	 * Description: <b>Extension to add structure to AddressDt.line</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_COLINE = new StringClientParam(SP_ADDRESS_COLINE);
	/**
	 * A country specified in an address
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.country<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-country", path="Location.address.country", description="A country specified in an address", type="string")
	public static final String SP_ADDRESS_COUNTRY = "address-country";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-country</b>
	 * <p>
	 * Description: <b>A country specified in an address</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam(SP_ADDRESS_COUNTRY);
	/**
	 * A district specified in an address
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.district<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-district", path="Location.address.district", description="A district specified in an address", type="string")
	public static final String SP_ADDRESS_DISTRICT = "address-district";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-district</b>
	 * <p>
	 * Description: <b>A district specified in an address</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam(SP_ADDRESS_DISTRICT);
	/**
	 * A text specified in an address
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.line<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-line", path="Location.address.line", description="A text specified in an address", type="string")
	public static final String SP_ADDRESS_LINE = "address-line";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-line</b>
	 * <p>
	 * Description: <b>A text specified in an address</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_LINE = new StringClientParam(SP_ADDRESS_LINE);
	/**
	 * The uniquely identifying municipalityCode code of the location
	 * <p>
	 * <b>Type:</b> token<br>
	 * <b>Path:</b> Location.address.municipalityCode<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-municipalityCode", path="Location.address.municipalityCode", description="The uniquely identifying municipalityCode code of the location", type="token")
	public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-municipalityCode</b>
	 * <p>
	 * Description: <b>The uniquely identifying municipalityCode code of the location</b><br>
	 */
	public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE);
	/**
	 * The identification of the municipalityCode code this specific address concerns (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.municipalityCode.code<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-municipalityCode-code", path="Location.address.municipalityCode.code", description="The identification of the municipalityCode code this specific address concerns (1..1)", type="string")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-municipalityCode-code</b>
	 * <p>
	 * Description: <b>The identification of the municipalityCode code this specific address concerns (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_CODE);
	/**
	 * A descriptive name of the municipalityCode code this specific address concerns (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.municipalityCode.display<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-municipalityCode-display", path="Location.address.municipalityCode.display", description="A descriptive name of the municipalityCode code this specific address concerns (1..1)", type="string")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-municipalityCode-display</b>
	 * <p>
	 * Description: <b>A descriptive name of the municipalityCode code this specific address concerns (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY);
	/**
	 * The uniquely identifying registry or code-system uri of the municipalityCode (1..1)
	 * <p>
	 * <b>Type:</b> uri<br>
	 * <b>Path:</b> Location.address.municipalityCode.system<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-municipalityCode-system", path="Location.address.municipalityCode.system", description="The uniquely identifying registry or code-system uri of the municipalityCode (1..1)", type="uri")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-municipalityCode-system</b>
	 * <p>
	 * Description: <b>The uniquely identifying registry or code-system uri of the municipalityCode (1..1)</b><br>
	 * </p>
	 */
	public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM);
	/**
	 * Indicates that this municipalityCode was chosen by the user and not automatically provided (1..1)
	 * <p>
	 * <b>Type:</b> token<br>
	 * <b>Path:</b> Location.address.municipalityCode.userSelected<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-municipalityCode-userSelected", path="Location.address.municipalityCode.userSelected", description="Indicates that this municipalityCode was chosen by the user and not automatically provided (1..1)", type="token")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-municipalityCode-userSelected</b>
	 * <p>
	 * Description: <b>Indicates that this municipalityCode was chosen by the user and not automatically provided (1..1)</b><br>
	 * </p>
	 */
	public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
	/**
	 * Version of the municipalityCode code (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.municipalityCode.version<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-municipalityCode-version", path="Location.address.municipalityCode.version", description="Version of the municipalityCode code (1..1)", type="string")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-municipalityCode-version</b>
	 * <p>
	 * Description: <b>Version of the municipalityCode code (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_VERSION);
	/**
	 * A state specified in an address
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.state<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-state", path="Location.address.state", description="A state specified in an address", type="string")
	public static final String SP_ADDRESS_STATE = "address-state";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-state</b>
	 * <p>
	 * Description: <b>A state specified in an address</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_STATE = new StringClientParam(SP_ADDRESS_STATE);
	/**
	 * An address is a part of.
	 * <p>
	 * <b>Type:</b> token<br>
	 * <b>Path:</b> Location.address.partOfMunicipality<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-partOfMunicipality", path="Location.address.partOfMunicipality", description="An address is a part of.", type="token")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-partOfMunicipality</b>
	 * <p>
	 * Description: <b>An address is a part of.</b><br>
	 * </p>
	 */
	public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY);
	/**
	 * The identification of the township (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.partOfMunicipality.code<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-partOfMunicipality-code", path="Location.address.partOfMunicipality.code", description="The identification of the township (1..1)", type="string")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-partOfMunicipality-code</b>
	 * <p>
	 * Description: <b>The identification of the township (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_CODE);
	/**
	 * A descriptive name of the township (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.partOfMunicipality.display<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-partOfMunicipality-display", path="Location.address.partOfMunicipality.display", description="A descriptive name of the township (1..1)", type="string")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-partOfMunicipality-display</b>
	 * <p>
	 * Description: <b>A descriptive name of the township (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
	/**
	 * The uniquely identifying registry or code-system uri of the township (1..1)
	 * <p>
	 * <b>Type:</b> uri<br>
	 * <b>Path:</b> Location.address.partOfMunicipality.system<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-partOfMunicipality-system", path="Location.address.partOfMunicipality.system", description="The uniquely identifying registry or code-system uri of the township (1..1)", type="uri")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-partOfMunicipality-system</b>
	 * <p>
	 * Description: <b>The uniquely identifying registry or code-system uri of the township (1..1)</b><br>
	 * </p>
	 */
	public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
	/**
	 * Indicates that this township was chosen by the user and not automatically provided (1..1)
	 * <p>
	 * <b>Type:</b> token<br>
	 * <b>Path:</b> Location.address.partOfMunicipality.userSelected<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-partOfMunicipality-userSelected", path="Location.address.partOfMunicipality.userSelected", description="Indicates that this township was chosen by the user and not automatically provided (1..1)", type="token")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-partOfMunicipality-userSelected</b>
	 * <p>
	 * Description: <b>Indicates that this township was chosen by the user and not automatically provided (1..1)</b><br>
	 * </p>
	 */
	public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
	/**
	 * Version of the township (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.partOfMunicipality.version<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-partOfMunicipality-version", path="Location.address.partOfMunicipality.version", description="Version of the township (1..1)", type="string")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-partOfMunicipality-version</b>
	 * <p>
	 * Description: <b>Version of the township (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION);
	/**
	 * Time period when an address was/is in use
	 * <p>
	 * <b>Type:</b> date<br>
	 * <b>Path:</b> Location.address.period<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-period", path="Location.address.period", description="Time period when an address was/is in use", type="date")
	public static final String SP_ADDRESS_PERIOD = "address-period";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-period</b>
	 * <p>
	 * Description: <b>Time period when an address was/is in use</b><br>
	 * </p>
	 */
	public static final DateClientParam ADDRESS_PERIOD = new DateClientParam(SP_ADDRESS_PERIOD);
	/**
	 * End of the period
	 * <p>
	 * <b>Type:</b> date<br>
	 * <b>Path:</b> Location.address.period.end<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-period-end", path="Location.address.period.end", description="End of the period", type="date")
	public static final String SP_ADDRESS_PERIOD_END = "address-period-end";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-period-end</b>
	 * <p>
	 * Description: <b>End of the period</b><br>
	 * </p>
	 */
	public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam(SP_ADDRESS_PERIOD_END);
	/**
	 * Start of the period
	 * <p>
	 * <b>Type:</b> date<br>
	 * <b>Path:</b> Location.address.period.start<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-period-start", path="Location.address.period.start", description="Start of the period", type="date")
	public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-period-start</b>
	 * <p>
	 * Description: <b>Start of the period</b><br>
	 * </p>
	 */
	public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam(SP_ADDRESS_PERIOD_START);
	/**
	 * A postalCode specified in an address
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.postalCode<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-postalCode", path="Location.address.postalCode", description="A postalCode specified in an address", type="string")
	public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-postalCode</b>
	 * <p>
	 * Description: <b>A postalCode specified in an address</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam(SP_ADDRESS_POSTALCODE);
	/**
	 * The uniquely identifying streetCode code of the location
	 * <p>
	 * <b>Type:</b> token<br>
	 * <b>Path:</b> Location.address.streetCode<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-streetCode", path="Location.address.streetCode", description="The uniquely identifying streetCode code of the location", type="token")
	public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-streetCode</b>
	 * <p>
	 * Description: <b>The uniquely identifying streetCode code of the location</b><br>
	 * </p>
	 */
	public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam(SP_ADDRESS_STREETCODE);
	/**
	 * The identification of the streetCode code this specific address concerns (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.streetCode.code<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-streetCode-code", path="Location.address.streetCode.code", description="The identification of the streetCode code this specific address concerns (1..1)", type="string")
	public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-streetCode-code</b>
	 * <p>
	 * Description: <b>The identification of the streetCode code this specific address concerns (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam(SP_ADDRESS_STREETCODE_CODE);
	/**
	 * A descriptive name of the streetCode code this specific address concerns (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.streetCode.display<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-streetCode-display", path="Location.address.streetCode.display", description="A descriptive name of the streetCode code this specific address concerns (1..1)", type="string")
	public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-streetCode-display</b>
	 * <p>
	 * Description: <b>A descriptive name of the streetCode code this specific address concerns (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam(SP_ADDRESS_STREETCODE_DISPLAY);
	/**
	 * The uniquely identifying registry or code-system uri of the streetCode (1..1)
	 * <p>
	 * <b>Type:</b> uri<br>
	 * <b>Path:</b> Location.address.streetCode.system<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-streetCode-system", path="Location.address.streetCode.system", description="The uniquely identifying registry or code-system uri of the streetCode (1..1)", type="uri")
	public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-streetCode-system</b>
	 * <p>
	 * Description: <b>The uniquely identifying registry or code-system uri of the streetCode (1..1)</b><br>
	 * </p>
	 */
	public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam(SP_ADDRESS_STREETCODE_SYSTEM);
	/**
	 * Indicates that this streetCode was chosen by the user and not automatically provided (1..1)
	 * <p>
	 * <b>Type:</b> token<br>
	 * <b>Path:</b> Location.address.streetCode.userSelected<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-streetCode-userSelected", path="Location.address.streetCode.userSelected", description="Indicates that this streetCode was chosen by the user and not automatically provided (1..1)", type="token")
	public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-streetCode-userSelected</b>
	 * <p>
	 * Description: <b>Indicates that this streetCode was chosen by the user and not automatically provided (1..1)</b><br>
	 * </p>
	 */
	public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_STREETCODE_USERSELECTED);
	/**
	 * Version of the streetCode code (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.streetCode.version<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-streetCode-version", path="Location.address.streetCode.version", description="Version of the streetCode code (1..1)", type="string")
	public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-streetCode-version</b>
	 * <p>
	 * Description: <b>Version of the streetCode code (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam(SP_ADDRESS_STREETCODE_VERSION);
	/**
	 * A portion of the address of the location
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.text<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-text", path="Location.address.text", description="A portion of the address of the location", type="string")
	public static final String SP_ADDRESS_TEXT = "address-text";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-text</b>
	 * <p>
	 * Description: <b>A portion of the address of the location</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_TEXT = new StringClientParam(SP_ADDRESS_TEXT);
	/**
	 * Distinguishes between physical addresses (those you can visit)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.type<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-type", path="Location.address.type", description="Distinguishes between physical addresses (those you can visit)", type="string")
	public static final String SP_ADDRESS_TYPE = "address-type";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-type</b>
	 * <p>
	 * Description: <b>Distinguishes between physical addresses (those you can visit)</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_TYPE = new StringClientParam(SP_ADDRESS_TYPE);
	/**
	 * The use of an address (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.address.use<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-address-use", path="Location.address.use", description="The use of an address (1..1)", type="string")
	public static final String SP_ADDRESS_USE = "address-use";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>address-use</b>
	 * <p>
	 * Description: <b>The use of an address (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam ADDRESS_USE = new StringClientParam(SP_ADDRESS_USE);
	/**
	 * A code for the location. This can be providing information like 'building', 'wing' or 'row'
	 * <p>
	 * <b>Type:</b> token<br>
	 * <b>Path:</b> Location.category<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-category", path="Location.category", description="A code for the location. This can be providing information like 'building', 'wing' or 'row'", type="token")
	public static final String SP_CATEGORY = "category";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category</b>
	 * <p>
	 * Description: <b>A code for the location. This can be providing information like 'building', 'wing' or 'row'</b><br>
	 * </p>
	 */
	public static final TokenClientParam CATEGORY = new TokenClientParam(SP_CATEGORY);
	/**
	 * Symbol identifying a code in the code system (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.category.code<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-category-code", path="Location.category.code", description="Symbol identifying a code in the code system (1..1)", type="string")
	public static final String SP_CATEGORY_CODE = "category.code";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.code</b>
	 * <p>
	 * Description: <b>Symbol identifying a code in the code system (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam CATEGORY_CODE = new StringClientParam(SP_CATEGORY_CODE);
	/**
	 * General representation of a code in the code system (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.category.display<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-category-display", path="Location.category.display", description="General representation of a code in the code system (1..1)", type="string")
	public static final String SP_CATEGORY_DISPLAY = "category.display";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.display</b>
	 * <p>
	 * Description: <b>General representation of a code in the code system (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam CATEGORY_DISPLAY = new StringClientParam(SP_CATEGORY_DISPLAY);
	/**
	 * The system that defines the code (1..1)
	 * <p>
	 * <b>Type:</b> uri<br>
	 * <b>Path:</b> Location.category.system<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-category-system", path="Location.category.system", description="The system that defines the code (1..1)", type="uri")
	public static final String SP_CATEGORY_SYSTEM = "category.system";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.system</b>
	 * <p>
	 * Description: <b>The system that defines the code (1..1)</b><br>
	 * </p>
	 */
	public static final UriClientParam CATEGORY_SYSTEM = new UriClientParam(SP_CATEGORY_SYSTEM);
	/**
	 * Indicates that the coding is preferred by the user and not automatically provided (1..1)
	 * <p>
	 * <b>Type:</b> token<br>
	 * <b>Path:</b> Location.category.userSelected<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-category-userSelected", path="Location.category.userSelected", description="Indicates that the coding is preferred by the user and not automatically provided (1..1)", type="token")
	public static final String SP_CATEGORY_USERSELECTED = "category.userSelected";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.userSelected</b>
	 * <p>
	 * Description: <b>Indicates that the coding is preferred by the user and not automatically provided (1..1)</b><br>
	 * </p>
	 */
	public static final TokenClientParam CATEGORY_USERSELECTED = new TokenClientParam(SP_CATEGORY_USERSELECTED);
	/**
	 * The version of this coded representation of the code (1..1)
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.category.version<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-category-version", path="Location.category.version", description="The version of this coded representation of the code (1..1)", type="string")
	public static final String SP_CATEGORY_VERSION = "category.version";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.version</b>
	 * <p>
	 * Description: <b>The version of this coded representation of the code (1..1)</b><br>
	 * </p>
	 */
	public static final StringClientParam CATEGORY_VERSION = new StringClientParam(SP_CATEGORY_VERSION);
	/**
	 * A portion of the location's name or description
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.name<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-name", path="Location.name", description="A portion of the location's name or description", type="string")
	public static final String SP_NAME = "name";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>name</b>
	 * <p>
	 * Description: <b>A portion of the location's name or description</b><br>
	 * </p>
	 */
	public static final StringClientParam NAME = new StringClientParam(SP_NAME);
	/**
	 * Searches for locations with a specific kind of status
	 * <p>
	 * <b>Type:</b> string<br>
	 * <b>Path:</b> Location.status<br>
	 * </p>
	 */
	@SearchParamDefinition(name="Location-status", path="Location.status", description="Searches for locations with a specific kind of status", type="string")
	public static final String SP_STATUS = "status";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>status</b>
	 * <p>
	 * Description: <b>Searches for locations with a specific kind of status</b><br>
	 * </p>
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

	/**
	 * Constructor, initializing the FHIR resource
	 */
	public DepotAidLocation(){
		// Delegates to the loading constructor with null, which then creates an empty resource and
		// stamps the profile, so both constructors go through the same profile check.
		this(null);
	}

	/**
	 * Constructor, loading the FHIR resource
	 */
	public DepotAidLocation(DepotAidLocationFHIR fhir){
		// A null argument is replaced with a fresh empty resource, so fhir is never null after
		// this call and every getter below can dereference it without a check.
		super(fhir == null ? new DepotAidLocationFHIR() : fhir);
		// This has to run after super() has stored the resource, because registerProfile reads and
		// may modify fhir's meta. It calls the overridable getFhirProfile, so a subclass override
		// is used here before the subclass's own fields are initialised.
		registerProfile();
	}

	/** Checks that the main profile is among the list of profiles */
	private void registerProfile() {
		// Only the string values of the existing meta profiles are compared, so two profile
		// entries with the same URI count as the same profile.
		var profiles = fhir.getMeta().getProfile().stream().map(bd -> bd.getValue()).collect(Collectors.toList());
		// A resource that arrives with no profile at all is stamped with this class's profile, so
		// new instances and bare parsed resources both end up conforming to FHIR_PROFILE.
		if(profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			// A resource that already lists profiles must include FHIR_PROFILE among them; other
			// profiles next to it are accepted. A list holding only other profiles means the
			// resource was built for a different type, and wrapping it would mislabel it.
			if(!profiles.contains(getFhirProfile())) {
				// This fails the constructor, so no wrapper ever exists around a resource that
				// names profiles but not this one. The message lists the profiles found to help
				// trace where the resource came from.
				throw new IllegalStateException("Main profile not among profiles "+profiles);
			}
		}
	}

	/**
	 * Creates a reference to this FHIR instance
	 * @return a Reference to this
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Reference<DepotAidLocation> getReference(){
		// The reference wraps this instance itself rather than a resource id, so it reflects the
		// wrapper it was created from.
		return new Reference<>(this);
	}

	/**
	 * Resource name used by the base class. It is "Location", which differs from FHIR_ID.
	 */
	@Override
	public String getFhirName() {
		// Returns "Location", the same value as the Location. prefix on every search path above.
		return FHIR_NAME;
	}
	
	/**
	 * Type identifier used by the base class. It is "DepotAidLocation", which differs from the
	 * FHIR name.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}
	/**
	 * Profile URI that registerProfile requires or adds. Changing it makes previously stored
	 * resources fail the profile check in the constructor.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * Physical form of the root element.
	 * @return The category
	 */
	public Coding getCategory(){
		// Each call returns a new Coding built around the resource's current category element.
		return new Coding(fhir._getCategory());
	}

	/**
	 * Set the value of Physical form of the root element.
	 * @return This resource
	 */
	public DepotAidLocation setCategory(Coding theValue){
		// Passing null clears the category. Otherwise the underlying datatype of the Coding is
		// stored, not a separate value.
		fhir._setCategory(theValue == null ? null : theValue.getBaseDt());
		// Returns this so setters can be chained.
		return this;
	}

	/**
	 * Does the location currently exist and functioning
	 * @return The status, or null if none is set
	 */
	public LocationStatusEnum getStatus(){
		// An empty status element is reported as null, so callers can tell "not set" apart from an
		// actual status value.
		if(fhir._getStatus().isEmpty()) {
			return null;
		}
		// Converts the bound code to the enum. Only reached when a code is present.
		return fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Set the value of Does the location currently exist and functioning
	 * @return This resource
	 */
	public DepotAidLocation setStatus(LocationStatusEnum theValue){
		// Passing null clears the status. A non-null value is wrapped with the location-status
		// value set binder, so the stored code stays tied to VS_STATUS.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(LocationStatusEnum.VALUESET_BINDER, theValue));
		// Returns this so setters can be chained.
		return this;
	}

	/**
	 * Name of the location as used by humans
	 * @return The name
	 */
	public String getName(){
		// Returns the raw string value of the name element.
		return fhir._getName().getValue();
	}

	/**
	 * Set the value of Name of the location as used by humans
	 * @return This resource
	 */
	public DepotAidLocation setName(String theValue){
		// Passing null clears the name rather than storing an empty string.
		fhir._setName(theValue == null ? null : new StringDt(theValue));
		// Returns this so setters can be chained.
		return this;
	}

	/**
	 * Physical location
	 * @return The address
	 */
	public CuraAddress getAddress(){
		// Each call returns a new CuraAddress built around the resource's current address element.
		return new CuraAddress(fhir._getAddress());
	}

	/**
	 * Set the value of Physical location
	 * @return This resource
	 */
	public DepotAidLocation setAddress(CuraAddress theValue){
		// Passing null clears the address. Otherwise the underlying datatype of the CuraAddress is
		// stored.
		fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
		// Returns this so setters can be chained.
		return this;
	}

	/**
	 * Gets the values of search param fields from generated FHIR object
	 * @param searchParam to get the field values for
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the resource object, which resolves the field values for the given search
		// parameter name.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Lookup table from search parameter name to the fluent client parameter used to build
	 * queries. It stays null until getClientParamMap is first called.
	 */
	private static Map<String, IParam> clientParamMap;
	/**
	 * Each key must equal the string value of the matching SP_ constant, because getClientParam
	 * looks parameters up by that name. Renaming an SP_ value without changing the key here makes
	 * the lookup return null.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// "_id" maps to RES_ID, which is inherited and not declared in this class. It lets the
		// resource id be searched in the same way as the fields.
		clientParamMap.put("_id", RES_ID);
		// The category keys use a dot separator, for example "category.code", while the address
		// keys use a hyphen, for example "address-city". Each key has to match the form of its SP_
		// constant exactly.
		clientParamMap.put("category", CATEGORY);
		clientParamMap.put("category.system", CATEGORY_SYSTEM);
		clientParamMap.put("category.version", CATEGORY_VERSION);
		clientParamMap.put("category.code", CATEGORY_CODE);
		clientParamMap.put("category.display", CATEGORY_DISPLAY);
		clientParamMap.put("category.userSelected", CATEGORY_USERSELECTED);
		// status is registered as a string parameter, which follows the string type declared on
		// SP_STATUS.
		clientParamMap.put("status", STATUS);
		clientParamMap.put("name", NAME);
		// The whole address maps to a token parameter, while its sub-fields such as city and line
		// below map to string parameters.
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
		// The period and its start and end map to date parameters, so queries built from them
		// compare dates rather than text.
		clientParamMap.put("address-period", ADDRESS_PERIOD);
		clientParamMap.put("address-period-start", ADDRESS_PERIOD_START);
		clientParamMap.put("address-period-end", ADDRESS_PERIOD_END);
		clientParamMap.put("address-coLine", ADDRESS_COLINE);
		// Each coded address part, such as streetCode, has one entry for the whole code plus one
		// each for system, version, code, display and userSelected. The system entries are uri
		// parameters and the userSelected entries are token parameters.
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
		// partOfMunicipality follows the same six-entry pattern as streetCode and municipalityCode
		// above.
		clientParamMap.put("address-partOfMunicipality", ADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put("address-partOfMunicipality-system", ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put("address-partOfMunicipality-version", ADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put("address-partOfMunicipality-code", ADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put("address-partOfMunicipality-display", ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put("address-partOfMunicipality-userSelected", ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
	}

	/**
	 * Public static entry point to the parameter table. It builds the table on the first call.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built lazily on first use and then reused for the life of the class. Later
		// calls skip initialisation entirely, so changes to initClientParamMap only take effect in
		// a fresh class load.
		if(clientParamMap == null) {
			initClientParamMap();
		}
		// Callers get a read-only view, so the shared static map cannot be altered through this
		// method; any attempt to put or remove throws UnsupportedOperationException.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Per-instance access to the static parameter table, so callers holding only a FhirWrapper can
	 * resolve parameters for this resource type.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		// An unknown search parameter name gives null rather than an exception, so callers must
		// handle a missing entry. Keys are matched exactly and are case-sensitive, for example
		// "address-postalCode" matches but "address-postalcode" does not.
		return getClientParamMap().get(searchParam);
	}
}
