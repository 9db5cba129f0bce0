package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDaycareCenterLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPersonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraLinkDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraRateDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnavailablePeriodDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPerson;
import com.privivio.cura.services.api.resources.wrapper.common.CuraEndDate;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLink;
import com.privivio.cura.services.api.resources.wrapper.common.CuraRate;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnavailablePeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.CuraHousingLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper around a CuraDaycareCenterLocationFHIR object that exposes the daycare-center fields as
 * Cura wrapper types. It also publishes the search parameter names and client parameters for this
 * profile. Every getter and setter reads or writes the wrapped FHIR object directly, so the
 * wrapper holds no state of its own beyond it.
 */
public class CuraDaycareCenterLocation extends FhirWrapper<CuraDaycareCenterLocationFHIR> implements CuraHousingLocation{

    /**
     * URL of the FHIR value set that governs the status element.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/location-status";
    /**
     * Identifier of this wrapper type, returned by getFhirId.
     */
    public static final String FHIR_ID = "CuraDaycareCenterLocation";
    /**
     * FHIR resource type this profile is based on. It is used as the resource name on the wire.
     */
    public static final String FHIR_NAME = "Location";
    /**
     * Canonical profile URI that registerProfile requires or adds on every wrapped resource.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDaycareCenterLocation";
    /**
     * FIELD_ constants name the elements of the profile as they appear in the resource.
     */
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_CONTACTTODAYCARECENTER = "contactToDaycareCenter";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_LINK = "link";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NUMBEROFPLACES = "numberOfPlaces";
    public static final String FIELD_PARTOF = "partOf";
    public static final String FIELD_RATES = "rates";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_TARGETGROUP = "targetGroup";
    public static final String FIELD_TYPEOFPLACE = "typeOfPlace";
    public static final String FIELD_UNAVAILABLEPERIOD = "unavailablePeriod";

    /**
     * Each SP_ constant is the search key a client sends. The annotation above it ties that key to
     * the element path inside the Location resource and to the FHIR search type: string, token,
     * date, uri or reference.
     */
    @SearchParamDefinition(name="Location-address", path="Location.address", description="A (part of the) address of the location", type="string"  )
    public static final String SP_ADDRESS = "address";
    @SearchParamDefinition(name="Location-address-city", path="Location.address.city", description="A city specified in an address", type="string"  )
    public static final String SP_ADDRESS_CITY = "address-city";
    @SearchParamDefinition(name="Location-address-coLine", path="Location.address.coLine", description="Extra parts of the street address", type="string"  )
    public static final String SP_ADDRESS_COLINE = "address-coLine";
    @SearchParamDefinition(name="Location-address-country", path="Location.address.country", description="A country specified in an address", type="string"  )
    public static final String SP_ADDRESS_COUNTRY = "address-country";
    @SearchParamDefinition(name="Location-address-district", path="Location.address.district", description="A district specified in an address", type="string"  )
    public static final String SP_ADDRESS_DISTRICT = "address-district";
    @SearchParamDefinition(name="Location-address-line", path="Location.address.line", description="A line specified in an address", type="string"  )
    public static final String SP_ADDRESS_LINE = "address-line";
    @SearchParamDefinition(name="Location-address-municipalityCode", path="Location.address.municipalityCode", description="A municipality code specified in an address", type="token"  )
    public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
    @SearchParamDefinition(name="Location-address-municipalityCode-code", path="Location.address.municipalityCode.code", description="Symbol in syntax defined by the system", type="token"  )
    public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
    @SearchParamDefinition(name="Location-address-municipalityCode-display", path="Location.address.municipalityCode.display", description="Representation defined by the system", type="string"  )
    public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
    @SearchParamDefinition(name="Location-address-municipalityCode-system", path="Location.address.municipalityCode.system", description="Identity of the terminology system", type="uri"  )
    public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
    @SearchParamDefinition(name="Location-address-municipalityCode-userSelected", path="Location.address.municipalityCode.userSelected", description="If this coding was chosen directly by the user", type="token"  )
    public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";
    @SearchParamDefinition(name="Location-address-municipalityCode-version", path="Location.address.municipalityCode.version", description="Version of the system - if relevant", type="string"  )
    public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
    @SearchParamDefinition(name="Location-address-partOfMunicipality", path="Location.address.partOfMunicipality", description="A part of a municipality specified in an address", type="token"  )
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
    @SearchParamDefinition(name="Location-address-partOfMunicipality-code", path="Location.address.partOfMunicipality.code", description="Symbol in syntax defined by the system", type="token"  )
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
    @SearchParamDefinition(name="Location-address-partOfMunicipality-display", path="Location.address.partOfMunicipality.display", description="Representation defined by the system", type="string"  )
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
    @SearchParamDefinition(name="Location-address-partOfMunicipality-system", path="Location.address.partOfMunicipality.system", description="Identity of the terminology system", type="uri"  )
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
    @SearchParamDefinition(name="Location-address-partOfMunicipality-userSelected", path="Location.address.partOfMunicipality.userSelected", description="If this coding was chosen directly by the user", type="token"  )
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";
    @SearchParamDefinition(name="Location-address-partOfMunicipality-version", path="Location.address.partOfMunicipality.version", description="Version of the system - if relevant", type="string"  )
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
    @SearchParamDefinition(name="Location-address-period", path="Location.address.period", description="Time period when address was/is in use", type="date"  )
    public static final String SP_ADDRESS_PERIOD = "address-period";
    @SearchParamDefinition(name="Location-address-period-end", path="Location.address.period.end", description="End of time period", type="date"  )
    public static final String SP_ADDRESS_PERIOD_END = "address-period-end";
    @SearchParamDefinition(name="Location-address-period-start", path="Location.address.period.start", description="Start of time period", type="date"  )
    public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
    @SearchParamDefinition(name="Location-address-postalCode", path="Location.address.postalCode", description="A postal code specified in an address", type="string"  )
    public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
    @SearchParamDefinition(name="Location-address-state", path="Location.address.state", description="A state specified in an address", type="string"  )
    public static final String SP_ADDRESS_STATE = "address-state";
    @SearchParamDefinition(name="Location-address-streetCode", path="Location.address.streetCode", description="A street code specified in an address", type="token"  )
    public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
    @SearchParamDefinition(name="Location-address-streetCode-code", path="Location.address.streetCode.code", description="Symbol in syntax defined by the system", type="token"  )
    public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
    @SearchParamDefinition(name="Location-address-streetCode-display", path="Location.address.streetCode.display", description="Representation defined by the system", type="string"  )
    public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
    @SearchParamDefinition(name="Location-address-streetCode-system", path="Location.address.streetCode.system", description="Identity of the terminology system", type="uri"  )
    public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
    @SearchParamDefinition(name="Location-address-streetCode-userSelected", path="Location.address.streetCode.userSelected", description="If this coding was chosen directly by the user", type="token"  )
    public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";
    @SearchParamDefinition(name="Location-address-streetCode-version", path="Location.address.streetCode.version", description="Version of the system - if relevant", type="string"  )
    public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
    @SearchParamDefinition(name="Location-address-text", path="Location.address.text", description="Text representation of the address", type="string"  )
    public static final String SP_ADDRESS_TEXT = "address-text";
    @SearchParamDefinition(name="Location-address-type", path="Location.address.type", description="postal | physical | both", type="token"  )
    public static final String SP_ADDRESS_TYPE = "address-type";
    @SearchParamDefinition(name="Location-address-use", path="Location.address.use", description="home | work | temp | old - purpose of this address", type="token"  )
    public static final String SP_ADDRESS_USE = "address-use";
    @SearchParamDefinition(name="Location-attachment", path="Location.attachment", description="Location has an attachment", type="token"  )
    public static final String SP_ATTACHMENT = "attachment";
    @SearchParamDefinition(name="Location-attachment-contentType", path="Location.attachment.contentType", description="Mime type of the content, with charset etc.", type="string"  )
    public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
    @SearchParamDefinition(name="Location-attachment-creation", path="Location.attachment.creation", description="Date attachment was first created", type="date"  )
    public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
    @SearchParamDefinition(name="Location-attachment-data", path="Location.attachment.data", description="Data inline, base64ed", type="token"  )
    public static final String SP_ATTACHMENT_DATA = "attachment.data";
    @SearchParamDefinition(name="Location-attachment-hash", path="Location.attachment.hash", description="Hash of the data (sha-1, base64ed )", type="token"  )
    public static final String SP_ATTACHMENT_HASH = "attachment.hash";
    @SearchParamDefinition(name="Location-attachment-language", path="Location.attachment.language", description="Human language of the content (BCP-47)", type="string"  )
    public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
    @SearchParamDefinition(name="Location-attachment-size", path="Location.attachment.size", description="Number of bytes of content (if url provided)", type="token"  )
    public static final String SP_ATTACHMENT_SIZE = "attachment.size";
    @SearchParamDefinition(name="Location-attachment-title", path="Location.attachment.title", description="Label to display in place of the data", type="string"  )
    public static final String SP_ATTACHMENT_TITLE = "attachment.title";
    @SearchParamDefinition(name="Location-attachment-url", path="Location.attachment.url", description="Uri where the data can be found", type="uri"  )
    public static final String SP_ATTACHMENT_URL = "attachment.url";
    @SearchParamDefinition(name="Location-contactToDaycareCenter-description", path="Location.contactToDaycareCenter.description", description="Description of contact værtsperson for instutitonen", type="string"  )
    public static final String SP_CONTACTTODAYCARECENTER_DESCRIPTION = "contactToDaycareCenter.description";
    @SearchParamDefinition(name="Location-contactToDaycareCenter-email", path="Location.contactToDaycareCenter.email", description="Mailadresse for kontaktpersonen", type="string"  )
    public static final String SP_CONTACTTODAYCARECENTER_EMAIL = "contactToDaycareCenter.email";
    @SearchParamDefinition(name="Location-contactToDaycareCenter-name", path="Location.contactToDaycareCenter.name", description="Navn på kontaktpersonen ", type="string"  )
    public static final String SP_CONTACTTODAYCARECENTER_NAME = "contactToDaycareCenter.name";
    @SearchParamDefinition(name="Location-contactToDaycareCenter-phoneNumber", path="Location.contactToDaycareCenter.phoneNumber", description="Telefonnummer på kontaktpersonen", type="string"  )
    public static final String SP_CONTACTTODAYCARECENTER_PHONENUMBER = "contactToDaycareCenter.phoneNumber";
    @SearchParamDefinition(name="Location-description", path="Location.description", description="A (part of the) description of the location", type="string"  )
    public static final String SP_DESCRIPTION = "description";
    @SearchParamDefinition(name="Location-endDate-date", path="Location.endDate.date", description="En datoangivelse - den dato, hvor placeringen afsluttes.", type="date"  )
    public static final String SP_ENDDATE_DATE = "endDate.date";
    @SearchParamDefinition(name="Location-endDate-endReason", path="Location.endDate.endReason", description="Oplysninger om årsagen til afslutning. Drift afledes af typen af location.", type="token"  )
    public static final String SP_ENDDATE_ENDREASON = "endDate.endReason";
    @SearchParamDefinition(name="Location-endDate-endReason-code", path="Location.endDate.endReason.code", description="Symbol in syntax defined by the system", type="token"  )
    public static final String SP_ENDDATE_ENDREASON_CODE = "endDate.endReason.code";
    @SearchParamDefinition(name="Location-endDate-endReason-display", path="Location.endDate.endReason.display", description="Representation defined by the system", type="string"  )
    public static final String SP_ENDDATE_ENDREASON_DISPLAY = "endDate.endReason.display";
    @SearchParamDefinition(name="Location-endDate-endReason-system", path="Location.endDate.endReason.system", description="Identity of the terminology system", type="uri"  )
    public static final String SP_ENDDATE_ENDREASON_SYSTEM = "endDate.endReason.system";
    @SearchParamDefinition(name="Location-endDate-endReason-userSelected", path="Location.endDate.endReason.userSelected", description="If this coding was chosen directly by the user", type="token"  )
    public static final String SP_ENDDATE_ENDREASON_USERSELECTED = "endDate.endReason.userSelected";
    @SearchParamDefinition(name="Location-endDate-endReason-version", path="Location.endDate.endReason.version", description="Version of the system - if relevant", type="string"  )
    public static final String SP_ENDDATE_ENDREASON_VERSION = "endDate.endReason.version";
    @SearchParamDefinition(name="Location-link-date", path="Location.link.date", description="Relevant date for the resource linked to (if any)", type="date"  )
    public static final String SP_LINK_DATE = "link.date";
    @SearchParamDefinition(name="Location-link-description", path="Location.link.description", description="Description of the link/resource", type="string"  )
    public static final String SP_LINK_DESCRIPTION = "link.description";
    @SearchParamDefinition(name="Location-link-url", path="Location.link.url", description="Uri to the resource", type="uri"  )
    public static final String SP_LINK_URL = "link.url";
    @SearchParamDefinition(name="Location-name", path="Location.name", description="A portion of the location's name or alias", type="string"  )
    public static final String SP_NAME = "name";
    @SearchParamDefinition(name="Location-numberOfPlaces", path="Location.numberOfPlaces", description="Observationer social data og nyttige informationer vedr placearing", type="token"  )
    public static final String SP_NUMBEROFPLACES = "numberOfPlaces";
    /**
     * partOf points to another location; the daycare center location resource is listed as the
     * allowed target of the reference search.
     */
    @SearchParamDefinition(name="Location-partOf", path="Location.partOf", description="The location of which this location is a part", type="reference" , target={CuraDaycareCenterLocationFHIR.class} )
    public static final String SP_PARTOF = "partOf";
    @SearchParamDefinition(name="Location-rates-dailyRate", path="Location.rates.dailyRate", description="Dagstakst (pris pr. dag)", type="token"  )
    public static final String SP_RATES_DAILYRATE = "rates.dailyRate";
    @SearchParamDefinition(name="Location-rates-endDate", path="Location.rates.endDate", description="Takst slutdato", type="date"  )
    public static final String SP_RATES_ENDDATE = "rates.endDate";
    @SearchParamDefinition(name="Location-rates-monthlyRate", path="Location.rates.monthlyRate", description="Månedstakst (pris pr. mdr.)", type="token"  )
    public static final String SP_RATES_MONTHLYRATE = "rates.monthlyRate";
    @SearchParamDefinition(name="Location-rates-startDate", path="Location.rates.startDate", description="Takst startdato", type="date"  )
    public static final String SP_RATES_STARTDATE = "rates.startDate";
    @SearchParamDefinition(name="Location-startDate", path="Location.startDate", description="En datoangivelse - den dato, hvor placeringen starter. ", type="date"  )
    public static final String SP_STARTDATE = "startDate";
    @SearchParamDefinition(name="Location-status", path="Location.status", description="Used for shared housing", type="string"  )
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name="Location-targetGroup", path="Location.targetGroup", description="Angivelse af målgruppe", type="token"  )
    public static final String SP_TARGETGROUP = "targetGroup";
    @SearchParamDefinition(name="Location-targetGroup-code", path="Location.targetGroup.code", description="Symbol in syntax defined by the system", type="string"  )
    public static final String SP_TARGETGROUP_CODE = "targetGroup.code";
    @SearchParamDefinition(name="Location-targetGroup-display", path="Location.targetGroup.display", description="Representation defined by the system", type="string"  )
    public static final String SP_TARGETGROUP_DISPLAY = "targetGroup.display";
    @SearchParamDefinition(name="Location-targetGroup-system", path="Location.targetGroup.system", description="Identity of the terminology system", type="uri"  )
    public static final String SP_TARGETGROUP_SYSTEM = "targetGroup.system";
    @SearchParamDefinition(name="Location-targetGroup-userSelected", path="Location.targetGroup.userSelected", description="If this coding was chosen directly by the user", type="token"  )
    public static final String SP_TARGETGROUP_USERSELECTED = "targetGroup.userSelected";
    @SearchParamDefinition(name="Location-targetGroup-version", path="Location.targetGroup.version", description="Version of the system - if relevant", type="string"  )
    public static final String SP_TARGETGROUP_VERSION = "targetGroup.version";
    @SearchParamDefinition(name="Location-typeOfPlace", path="Location.typeOfPlace", description="To capture whether the type of daycare (vuggestue, børnehave eller dagplejer)", type="token"  )
    public static final String SP_TYPEOFPLACE = "typeOfPlace";
    @SearchParamDefinition(name="Location-typeOfPlace-code", path="Location.typeOfPlace.code", description="Symbol in syntax defined by the system", type="string"  )
    public static final String SP_TYPEOFPLACE_CODE = "typeOfPlace.code";
    @SearchParamDefinition(name="Location-typeOfPlace-display", path="Location.typeOfPlace.display", description="Representation defined by the system", type="string"  )
    public static final String SP_TYPEOFPLACE_DISPLAY = "typeOfPlace.display";
    @SearchParamDefinition(name="Location-typeOfPlace-system", path="Location.typeOfPlace.system", description="Identity of the terminology system", type="uri"  )
    public static final String SP_TYPEOFPLACE_SYSTEM = "typeOfPlace.system";
    @SearchParamDefinition(name="Location-typeOfPlace-userSelected", path="Location.typeOfPlace.userSelected", description="If this coding was chosen directly by the user", type="token"  )
    public static final String SP_TYPEOFPLACE_USERSELECTED = "typeOfPlace.userSelected";
    @SearchParamDefinition(name="Location-typeOfPlace-version", path="Location.typeOfPlace.version", description="Version of the system - if relevant", type="string"  )
    public static final String SP_TYPEOFPLACE_VERSION = "typeOfPlace.version";
    @SearchParamDefinition(name="Location-unavailablePeriod-period", path="Location.unavailablePeriod.period", description="Period institutionen er ikke tilgængelig eller ikke kan modtage nye børn", type="date"  )
    public static final String SP_UNAVAILABLEPERIOD_PERIOD = "unavailablePeriod.period";
    @SearchParamDefinition(name="Location-unavailablePeriod-period-end", path="Location.unavailablePeriod.period.end", description="End of time period", type="date"  )
    public static final String SP_UNAVAILABLEPERIOD_PERIOD_END = "unavailablePeriod-period-end";
    @SearchParamDefinition(name="Location-unavailablePeriod-period-start", path="Location.unavailablePeriod.period.start", description="Start of time period", type="date"  )
    public static final String SP_UNAVAILABLEPERIOD_PERIOD_START = "unavailablePeriod-period-start";
    @SearchParamDefinition(name="Location-unavailablePeriod-reason", path="Location.unavailablePeriod.reason", description="Årsagen til at institutionen ikke er tilgængelig eller ikke kan modtage nye børn", type="token"  )
    public static final String SP_UNAVAILABLEPERIOD_REASON = "unavailablePeriod.reason";
    @SearchParamDefinition(name="Location-unavailablePeriod-reason-code", path="Location.unavailablePeriod.reason.code", description="Symbol in syntax defined by the system", type="token"  )
    public static final String SP_UNAVAILABLEPERIOD_REASON_CODE = "unavailablePeriod.reason.code";
    @SearchParamDefinition(name="Location-unavailablePeriod-reason-display", path="Location.unavailablePeriod.reason.display", description="Representation defined by the system", type="string"  )
    public static final String SP_UNAVAILABLEPERIOD_REASON_DISPLAY = "unavailablePeriod.reason.display";
    @SearchParamDefinition(name="Location-unavailablePeriod-reason-system", path="Location.unavailablePeriod.reason.system", description="Identity of the terminology system", type="uri"  )
    public static final String SP_UNAVAILABLEPERIOD_REASON_SYSTEM = "unavailablePeriod.reason.system";
    @SearchParamDefinition(name="Location-unavailablePeriod-reason-userSelected", path="Location.unavailablePeriod.reason.userSelected", description="If this coding was chosen directly by the user", type="token"  )
    public static final String SP_UNAVAILABLEPERIOD_REASON_USERSELECTED = "unavailablePeriod.reason.userSelected";
    @SearchParamDefinition(name="Location-unavailablePeriod-reason-version", path="Location.unavailablePeriod.reason.version", description="Version of the system - if relevant", type="string"  )
    public static final String SP_UNAVAILABLEPERIOD_REASON_VERSION = "unavailablePeriod.reason.version";
    @SearchParamDefinition(name="Location-unavailablePeriod-remark", path="Location.unavailablePeriod.remark", description="Yderligere oplysninger vedr., hvorfor institutionen er utilgængelig, eller hvornår den forventes tilgængelig", type="string"  )
    public static final String SP_UNAVAILABLEPERIOD_REMARK = "unavailablePeriod.remark";

    public static final TokenClientParam NUMBEROFPLACES = new TokenClientParam(SP_NUMBEROFPLACES);
    public static final TokenClientParam ATTACHMENT = new TokenClientParam(SP_ATTACHMENT);
    public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam(SP_ATTACHMENT_CONTENTTYPE);
    public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam(SP_ATTACHMENT_LANGUAGE);
    public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam(SP_ATTACHMENT_DATA);
    public static final UriClientParam ATTACHMENT_URL = new UriClientParam(SP_ATTACHMENT_URL);
    public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam(SP_ATTACHMENT_SIZE);
    public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam(SP_ATTACHMENT_HASH);
    public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam(SP_ATTACHMENT_TITLE);
    public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam(SP_ATTACHMENT_CREATION);
    public static final UriClientParam LINK_URL = new UriClientParam(SP_LINK_URL);
    public static final StringClientParam LINK_DESCRIPTION = new StringClientParam(SP_LINK_DESCRIPTION);
    public static final DateClientParam LINK_DATE = new DateClientParam(SP_LINK_DATE);
    public static final StringClientParam CONTACTTODAYCARECENTER_NAME = new StringClientParam(SP_CONTACTTODAYCARECENTER_NAME);
    public static final StringClientParam CONTACTTODAYCARECENTER_DESCRIPTION = new StringClientParam(SP_CONTACTTODAYCARECENTER_DESCRIPTION);
    public static final StringClientParam CONTACTTODAYCARECENTER_EMAIL = new StringClientParam(SP_CONTACTTODAYCARECENTER_EMAIL);
    public static final StringClientParam CONTACTTODAYCARECENTER_PHONENUMBER = new StringClientParam(SP_CONTACTTODAYCARECENTER_PHONENUMBER);
    public static final TokenClientParam RATES_DAILYRATE = new TokenClientParam(SP_RATES_DAILYRATE);
    public static final TokenClientParam RATES_MONTHLYRATE = new TokenClientParam(SP_RATES_MONTHLYRATE);
    public static final DateClientParam RATES_STARTDATE = new DateClientParam(SP_RATES_STARTDATE);
    public static final DateClientParam RATES_ENDDATE = new DateClientParam(SP_RATES_ENDDATE);
    public static final DateClientParam UNAVAILABLEPERIOD_PERIOD = new DateClientParam(SP_UNAVAILABLEPERIOD_PERIOD);
    public static final DateClientParam UNAVAILABLEPERIOD_PERIOD_START = new DateClientParam(SP_UNAVAILABLEPERIOD_PERIOD_START);
    public static final DateClientParam UNAVAILABLEPERIOD_PERIOD_END = new DateClientParam(SP_UNAVAILABLEPERIOD_PERIOD_END);
    public static final TokenClientParam UNAVAILABLEPERIOD_REASON = new TokenClientParam(SP_UNAVAILABLEPERIOD_REASON);
    public static final UriClientParam UNAVAILABLEPERIOD_REASON_SYSTEM = new UriClientParam(SP_UNAVAILABLEPERIOD_REASON_SYSTEM);
    public static final StringClientParam UNAVAILABLEPERIOD_REASON_VERSION = new StringClientParam(SP_UNAVAILABLEPERIOD_REASON_VERSION);
    public static final StringClientParam UNAVAILABLEPERIOD_REASON_CODE = new StringClientParam(SP_UNAVAILABLEPERIOD_REASON_CODE);
    public static final StringClientParam UNAVAILABLEPERIOD_REASON_DISPLAY = new StringClientParam(SP_UNAVAILABLEPERIOD_REASON_DISPLAY);
    public static final TokenClientParam UNAVAILABLEPERIOD_REASON_USERSELECTED = new TokenClientParam(SP_UNAVAILABLEPERIOD_REASON_USERSELECTED);
    public static final StringClientParam UNAVAILABLEPERIOD_REMARK = new StringClientParam(SP_UNAVAILABLEPERIOD_REMARK);
    public static final TokenClientParam TARGETGROUP = new TokenClientParam(SP_TARGETGROUP);
    public static final UriClientParam TARGETGROUP_SYSTEM = new UriClientParam(SP_TARGETGROUP_SYSTEM);
    public static final StringClientParam TARGETGROUP_VERSION = new StringClientParam(SP_TARGETGROUP_VERSION);
    public static final StringClientParam TARGETGROUP_CODE = new StringClientParam(SP_TARGETGROUP_CODE);
    public static final StringClientParam TARGETGROUP_DISPLAY = new StringClientParam(SP_TARGETGROUP_DISPLAY);
    public static final TokenClientParam TARGETGROUP_USERSELECTED = new TokenClientParam(SP_TARGETGROUP_USERSELECTED);
    public static final TokenClientParam TYPEOFPLACE = new TokenClientParam(SP_TYPEOFPLACE);
    public static final UriClientParam TYPEOFPLACE_SYSTEM = new UriClientParam(SP_TYPEOFPLACE_SYSTEM);
    public static final StringClientParam TYPEOFPLACE_VERSION = new StringClientParam(SP_TYPEOFPLACE_VERSION);
    public static final StringClientParam TYPEOFPLACE_CODE = new StringClientParam(SP_TYPEOFPLACE_CODE);
    public static final StringClientParam TYPEOFPLACE_DISPLAY = new StringClientParam(SP_TYPEOFPLACE_DISPLAY);
    public static final TokenClientParam TYPEOFPLACE_USERSELECTED = new TokenClientParam(SP_TYPEOFPLACE_USERSELECTED);
    public static final DateClientParam ENDDATE_DATE = new DateClientParam(SP_ENDDATE_DATE);
    public static final TokenClientParam ENDDATE_ENDREASON = new TokenClientParam(SP_ENDDATE_ENDREASON);
    public static final UriClientParam ENDDATE_ENDREASON_SYSTEM = new UriClientParam(SP_ENDDATE_ENDREASON_SYSTEM);
    public static final StringClientParam ENDDATE_ENDREASON_VERSION = new StringClientParam(SP_ENDDATE_ENDREASON_VERSION);
    public static final StringClientParam ENDDATE_ENDREASON_CODE = new StringClientParam(SP_ENDDATE_ENDREASON_CODE);
    public static final StringClientParam ENDDATE_ENDREASON_DISPLAY = new StringClientParam(SP_ENDDATE_ENDREASON_DISPLAY);
    public static final TokenClientParam ENDDATE_ENDREASON_USERSELECTED = new TokenClientParam(SP_ENDDATE_ENDREASON_USERSELECTED);
    public static final DateClientParam STARTDATE = new DateClientParam(SP_STARTDATE);
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final StringClientParam NAME = new StringClientParam(SP_NAME);
    public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
    public static final TokenClientParam ADDRESS = new TokenClientParam(SP_ADDRESS);
    public static final StringClientParam ADDRESS_USE = new StringClientParam(SP_ADDRESS_USE);
    public static final StringClientParam ADDRESS_TYPE = new StringClientParam(SP_ADDRESS_TYPE);
    public static final StringClientParam ADDRESS_TEXT = new StringClientParam(SP_ADDRESS_TEXT);
    public static final StringClientParam ADDRESS_LINE = new StringClientParam(SP_ADDRESS_LINE);
    public static final StringClientParam ADDRESS_CITY = new StringClientParam(SP_ADDRESS_CITY);
    public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam(SP_ADDRESS_DISTRICT);
    public static final StringClientParam ADDRESS_STATE = new StringClientParam(SP_ADDRESS_STATE);
    public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam(SP_ADDRESS_POSTALCODE);
    public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam(SP_ADDRESS_COUNTRY);
    public static final DateClientParam ADDRESS_PERIOD = new DateClientParam(SP_ADDRESS_PERIOD);
    public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam(SP_ADDRESS_PERIOD_START);
    public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam(SP_ADDRESS_PERIOD_END);
    public static final StringClientParam ADDRESS_COLINE = new StringClientParam(SP_ADDRESS_COLINE);
    public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam(SP_ADDRESS_STREETCODE);
    public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam(SP_ADDRESS_STREETCODE_SYSTEM);
    public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam(SP_ADDRESS_STREETCODE_VERSION);
    public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam(SP_ADDRESS_STREETCODE_CODE);
    public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam(SP_ADDRESS_STREETCODE_DISPLAY);
    public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_STREETCODE_USERSELECTED);
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE);
    public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM);
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_VERSION);
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_CODE);
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY);
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY);
    public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION);
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_CODE);
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
    /**
     * Client-side counterpart of SP_PARTOF. It is registered in the client parameter map under the
     * same key.
     */
    public static final FhirReferenceClientParam PARTOF = new FhirReferenceClientParam(SP_PARTOF);
    /**
     * The include is expressed against the FHIR resource type "Location", as given in FHIR_NAME,
     * and not against the profile id.
     */
    public static final Include INCLUDE_PARTOF=new Include("Location:partOf");


    public CuraDaycareCenterLocation(){
        // Delegates with null, which yields a new empty resource carrying this profile.
        this(null);
    }

    public CuraDaycareCenterLocation(CuraDaycareCenterLocationFHIR fhirobj){
        // A null argument is replaced by a fresh empty resource, so the inherited fhir field is
        // never null after construction. registerProfile then stamps the new resource with this
        // profile.
        super(fhirobj == null ? new CuraDaycareCenterLocationFHIR() : fhirobj);
        // Must run after super so that fhir is set. It runs for both the empty and the supplied
        // resource.
        registerProfile();
    }

    /**
     * Makes sure the wrapped resource declares this profile. If no profile is declared,
     * FHIR_PROFILE is added. If other profiles are declared, they are accepted only when
     * FHIR_PROFILE is among them; otherwise construction fails with IllegalStateException.
     * Wrapping a resource that was tagged for a different profile is therefore rejected early,
     * rather than producing a resource that claims two unrelated profiles.
     */
    private void registerProfile() {
        // Profile URIs are compared as plain strings, so the match must be exact. A trailing slash
        // or a different case counts as a different profile.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(s -> s.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // Thrown from the constructor, so no wrapper exists for a resource whose profiles
            // exclude this one.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Each call builds a new Reference that points to this wrapper.
     */
    @Override
    public Reference<CuraDaycareCenterLocation> getReference() {
        return new Reference<CuraDaycareCenterLocation>(this);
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
     * Optional. <350> observationer social data og nyttige informationer vedr pl
     *
     * @return Returns the value of the <code>numberOfPlaces</code> element of this CuraDaycareCenterLocation resource
     */
    public Integer getNumberOfPlaces() {
        // Returned as Integer rather than int, so an unset element can come back as null instead
        // of a default of zero.
        return fhir._getNumberOfPlaces().getValue();
    }

    /**
     * Optional. <350> observationer social data og nyttige informationer vedr pl
     *
     * @param theValue A value to set this <code>numberOfPlaces</code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setNumberOfPlaces(Integer theValue) {
        // A null argument clears the element. Any other value is boxed in a new IntegerDt.
        fhir._setNumberOfPlaces(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    /**
     * Optional. <*> Relatation til andre kilder. 0..*
     *
     * @return Returns the <code>attachment</code> element of this CuraDaycareCenterLocation resource, never null
     */
    public List<AttachmentDt> getAttachments() {
        // Returns a read-only snapshot list of the stored AttachmentDt objects themselves. Changes
        // to an attachment through the list alter the resource, but adding to or removing from the
        // list throws. Null entries are kept in place.
        return Collections.unmodifiableList(fhir._getAttachment().stream().map(c-> c == null ? null : c)
                .collect(Collectors.toList()));
    }

    /**
     * Optional. <*> Relatation til andre kilder. 0..*
     *
     * @param curaList A value to set this <code>attachment</code> elements of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setAttachments(List<AttachmentDt> curaList) {
        // A null list clears the attachment element entirely. This is different from an empty
        // list, which sets an empty list.
        if (curaList == null) {
            fhir._setAttachment(null);
            return this;
        }
        // Copies the caller's list, so later additions to or removals from the caller's list do
        // not reach the resource. The AttachmentDt elements themselves are shared, not copied.
        List<AttachmentDt> target = new ArrayList<>();
        for (AttachmentDt c: curaList) {
            target.add(c);
        }
        fhir._setAttachment(target);
        return this;
    }

    /**
     * Optional. <*> Relatation til andre kilder. 0..*
     *
     * @param curaObj An instance of AttachmentDt to be added to the list for the <code>attachment<code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation addAttachment(AttachmentDt curaObj) {
        // Appends to the live underlying list. A null argument is stored as a null entry.
        fhir._getAttachment().add(curaObj);
        return this;
    }

    /**
     * Optional. <*> Relatation til andre kilder. 0..*
     *
     * @return The new instance added to the <code>attachment<code> elements of this CuraDaycareCenterLocation resource
     */
    public AttachmentDt addAttachment() {
        // The new attachment is added before it is returned, so the caller fills in an object that
        // is already part of the resource.
        AttachmentDt dt = new AttachmentDt();
        addAttachment(dt);
        return dt;
    }

    /**
     * Optional. <0..*> Relatation til andre kilder. 0..*
     *
     * @return Returns the <code>link</code> element of this CuraDaycareCenterLocation resource, never null
     */
    public List<CuraLink> getLinks() {
        // Each call wraps the stored link elements in new CuraLink objects. The wrappers are new,
        // but they write through to the same elements. The list is read-only; null entries stay
        // null.
        return Collections.unmodifiableList(fhir._getLink().stream().map(c-> c == null ? null : new CuraLink(c))
                .collect(Collectors.toList()));
    }

    /**
     * Optional. <0..*> Relatation til andre kilder. 0..*
     *
     * @param curaList A value to set this <code>link</code> elements of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setLinks(List<CuraLink> curaList) {
        // A null list clears the link element.
        if (curaList == null) {
            fhir._setLink(null);
            return this;
        }
        // Stores each wrapper's underlying element, not a copy. Editing a CuraLink after setLinks
        // therefore still changes this resource. A null wrapper becomes a null entry.
        List<CuraLinkDt> target = new ArrayList<>();
        for (CuraLink c: curaList) {
            target.add(c == null ? null : (CuraLinkDt) c.getBaseDt());
        }
        fhir._setLink(target);
        return this;
    }

    /**
     * Optional. <0..*> Relatation til andre kilder. 0..*
     *
     * @param curaObj An instance of CuraLink to be added to the list for the <code>link<code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation addLink(CuraLink curaObj) {
        // Unwraps to the underlying element and appends it to the live list. The added wrapper and
        // the resource share that element from then on.
        fhir._getLink().add(curaObj == null ? null : (CuraLinkDt) curaObj.getBaseDt());
        return this;
    }

    /**
     * Optional. <0..*> Relatation til andre kilder. 0..*
     *
     * @return The new instance added to the <code>link<code> elements of this CuraDaycareCenterLocation resource
     */
    public CuraLink addLink() {
        // The new link is attached before it is returned, so values set on it later appear in the
        // resource.
        CuraLink dt = new CuraLink();
        addLink(dt);
        return dt;
    }

    /**
     * Optional. <500> Data omkring kontaktoplysninger for institutionsansvarlig eller vuggestuevært eller vuggestuestyer eller dagplejer. Såfremt, at careProvider tilknyttes som individdisplay, skal kontaktoplysningerne bindes til referencen og ikke til individet. Minimum et individdisplay med kontaktoplysninger beskrives.
     *
     * @return Returns the <code>contactToDaycareCenter</code> element of this CuraDaycareCenterLocation resource, never null
     */
    public List<CuraContactPerson> getContactToDaycareCenters() {
        // Read-only list of new wrappers over the stored contact elements. Edits through a wrapper
        // reach the resource, but changes to the list itself throw.
        return Collections.unmodifiableList(fhir._getContactToDaycareCenter().stream().map(c-> c == null ? null : new CuraContactPerson(c))
                .collect(Collectors.toList()));
    }

    /**
     * Optional. <500> Data omkring kontaktoplysninger for institutionsansvarlig eller vuggestuevært eller vuggestuestyer eller dagplejer. Såfremt, at careProvider tilknyttes som individdisplay, skal kontaktoplysningerne bindes til referencen og ikke til individet. Minimum et individdisplay med kontaktoplysninger beskrives.
     *
     * @param curaList A value to set this <code>contactToDaycareCenter</code> elements of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setContactToDaycareCenters(List<CuraContactPerson> curaList) {
        // A null list clears the contact element.
        if (curaList == null) {
            fhir._setContactToDaycareCenter(null);
            return this;
        }
        // The caller's list is copied, but the contact elements inside it are shared with the
        // wrappers passed in.
        List<CuraContactPersonDt> target = new ArrayList<>();
        for (CuraContactPerson c: curaList) {
            target.add(c == null ? null : (CuraContactPersonDt) c.getBaseDt());
        }
        fhir._setContactToDaycareCenter(target);
        return this;
    }

    /**
     * Optional. <500> Data omkring kontaktoplysninger for institutionsansvarlig eller vuggestuevært eller vuggestuestyer eller dagplejer. Såfremt, at careProvider tilknyttes som individdisplay, skal kontaktoplysningerne bindes til referencen og ikke til individet. Minimum et individdisplay med kontaktoplysninger beskrives.
     *
     * @param curaObj An instance of CuraContactPerson to be added to the list for the <code>contactToDaycareCenter<code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation addContactToDaycareCenter(CuraContactPerson curaObj) {
        // Appends the wrapper's underlying element to the live list. Null is appended as a null
        // entry.
        fhir._getContactToDaycareCenter().add(curaObj == null ? null : (CuraContactPersonDt) curaObj.getBaseDt());
        return this;
    }

    /**
     * Optional. <500> Data omkring kontaktoplysninger for institutionsansvarlig eller vuggestuevært eller vuggestuestyer eller dagplejer. Såfremt, at careProvider tilknyttes som individdisplay, skal kontaktoplysningerne bindes til referencen og ikke til individet. Minimum et individdisplay med kontaktoplysninger beskrives.
     *
     * @return The new instance added to the <code>contactToDaycareCenter<code> elements of this CuraDaycareCenterLocation resource
     */
    public CuraContactPerson addContactToDaycareCenter() {
        // Attached before return, so the caller fills in an entry that is already in the resource.
        CuraContactPerson dt = new CuraContactPerson();
        addContactToDaycareCenter(dt);
        return dt;
    }

    /**
     * Optional. <0..*> Gruppetakst, takstart, takst gælende fra , takst gælende til Reference til relevante oplysninger vedr., den aktuelle takst til institutionen
     *
     * @return Returns the <code>rates</code> element of this CuraDaycareCenterLocation resource, never null
     */
    public List<CuraRate> getRates() {
        // Read-only list of new CuraRate wrappers over the stored rate elements. Changing a rate
        // through a wrapper changes the resource.
        return Collections.unmodifiableList(fhir._getRates().stream().map(c-> c == null ? null : new CuraRate(c))
                .collect(Collectors.toList()));
    }

    /**
     * Optional. <0..*> Gruppetakst, takstart, takst gælende fra , takst gælende til Reference til relevante oplysninger vedr., den aktuelle takst til institutionen
     *
     * @param curaList A value to set this <code>rates</code> elements of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setRates(List<CuraRate> curaList) {
        // A null list clears the rates element.
        if (curaList == null) {
            fhir._setRates(null);
            return this;
        }
        // The list is copied, and the rate elements are shared with the passed wrappers.
        List<CuraRateDt> target = new ArrayList<>();
        for (CuraRate c: curaList) {
            target.add(c == null ? null : (CuraRateDt) c.getBaseDt());
        }
        fhir._setRates(target);
        return this;
    }

    /**
     * Optional. <0..*> Gruppetakst, takstart, takst gælende fra , takst gælende til Reference til relevante oplysninger vedr., den aktuelle takst til institutionen
     *
     * @param curaObj An instance of CuraRate to be added to the list for the <code>rates<code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation addRates(CuraRate curaObj) {
        // Appends to the live rates list. Null is kept as a null entry.
        fhir._getRates().add(curaObj == null ? null : (CuraRateDt) curaObj.getBaseDt());
        return this;
    }

    /**
     * Optional. <0..*> Gruppetakst, takstart, takst gælende fra , takst gælende til Reference til relevante oplysninger vedr., den aktuelle takst til institutionen
     *
     * @return The new instance added to the <code>rates<code> elements of this CuraDaycareCenterLocation resource
     */
    public CuraRate addRates() {
        // The new rate is already part of the resource when it is returned.
        CuraRate dt = new CuraRate();
        addRates(dt);
        return dt;
    }

    /**
     * Optional. <250> Periode hvor institutionen ikke er klar til at modtage nye børn/udskalere, Årsag og yderligere beskrivelse af institutionens utilgængelighed.
     *
     * @return Returns the <code>unavailablePeriod</code> element of this CuraDaycareCenterLocation resource, never null
     */
    public List<CuraUnavailablePeriod> getUnavailablePeriods() {
        // Read-only list of new wrappers over the stored unavailable periods. Edits through the
        // wrappers write to the resource.
        return Collections.unmodifiableList(fhir._getUnavailablePeriod().stream().map(c-> c == null ? null : new CuraUnavailablePeriod(c))
                .collect(Collectors.toList()));
    }

    /**
     * Optional. <250> Periode hvor institutionen ikke er klar til at modtage nye børn/udskalere, Årsag og yderligere beskrivelse af institutionens utilgængelighed.
     *
     * @param curaList A value to set this <code>unavailablePeriod</code> elements of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setUnavailablePeriods(List<CuraUnavailablePeriod> curaList) {
        // A null list clears the unavailable period element.
        if (curaList == null) {
            fhir._setUnavailablePeriod(null);
            return this;
        }
        // The list is copied, and the period elements are shared with the passed wrappers.
        List<CuraUnavailablePeriodDt> target = new ArrayList<>();
        for (CuraUnavailablePeriod c: curaList) {
            target.add(c == null ? null : (CuraUnavailablePeriodDt) c.getBaseDt());
        }
        fhir._setUnavailablePeriod(target);
        return this;
    }

    /**
     * Optional. <250> Periode hvor institutionen ikke er klar til at modtage nye børn/udskalere, Årsag og yderligere beskrivelse af institutionens utilgængelighed.
     *
     * @param curaObj An instance of CuraUnavailablePeriod to be added to the list for the <code>unavailablePeriod<code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation addUnavailablePeriod(CuraUnavailablePeriod curaObj) {
        // Appends the underlying element to the live list. Null becomes a null entry.
        fhir._getUnavailablePeriod().add(curaObj == null ? null : (CuraUnavailablePeriodDt) curaObj.getBaseDt());
        return this;
    }

    /**
     * Optional. <250> Periode hvor institutionen ikke er klar til at modtage nye børn/udskalere, Årsag og yderligere beskrivelse af institutionens utilgængelighed.
     *
     * @return The new instance added to the <code>unavailablePeriod<code> elements of this CuraDaycareCenterLocation resource
     */
    public CuraUnavailablePeriod addUnavailablePeriod() {
        // Attached before return, so later edits on the returned period land in the resource.
        CuraUnavailablePeriod dt = new CuraUnavailablePeriod();
        addUnavailablePeriod(dt);
        return dt;
    }

    /**
     * Optional. Angiver den eller de målgrupper institutionen taget sig af (både i snæver og bredere forstand)
     *
     * @return Returns the <code>targetGroup</code> element of this CuraDaycareCenterLocation resource, never null
     */
    public List<Coding> getTargetGroups() {
        // Read-only list of new Coding wrappers over the stored target group codings.
        return Collections.unmodifiableList(fhir._getTargetGroup().stream().map(c-> c == null ? null : new Coding<>(c))
                .collect(Collectors.toList()));
    }

    /**
     * Optional. Angiver den eller de målgrupper institutionen taget sig af (både i snæver og bredere forstand)
     *
     * @param curaList A value to set this <code>targetGroup</code> elements of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setTargetGroups(List<Coding> curaList) {
        // A null list clears the target group element.
        if (curaList == null) {
            fhir._setTargetGroup(null);
            return this;
        }
        // The list is copied, and each Coding's underlying CodingDt is shared rather than copied.
        List<CodingDt> target = new ArrayList<>();
        for (Coding c: curaList) {
            target.add(c == null ? null : (CodingDt) c.getBaseDt());
        }
        fhir._setTargetGroup(target);
        return this;
    }

    /**
     * Optional. Angiver den eller de målgrupper institutionen taget sig af (både i snæver og bredere forstand)
     *
     * @param curaObj An instance of Coding to be added to the list for the <code>targetGroup<code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation addTargetGroup(Coding curaObj) {
        // Appends to the live list. Null is appended as a null entry.
        fhir._getTargetGroup().add(curaObj == null ? null : (CodingDt) curaObj.getBaseDt());
        return this;
    }

    /**
     * Optional. Angiver den eller de målgrupper institutionen taget sig af (både i snæver og bredere forstand)
     *
     * @return The new instance added to the <code>targetGroup<code> elements of this CuraDaycareCenterLocation resource
     */
    public Coding addTargetGroup() {
        // The new coding is in the resource before the caller sets its system or code.
        Coding dt = new Coding();
        addTargetGroup(dt);
        return dt;
    }

    /**
     * Optional. <1..1> Til angivelse vedrørende, hvilken daginstitution det drejer sig om. Daginstitutionen kan være en vuggestue, en børnehave eller en dagplejer. Vuggestuen kan dog være en blandingsvuggestue (dvs. om både vuggestue og børnehave).
     *
     * @return Returns the <code>typeOfPlace</code> element of this CuraDaycareCenterLocation resource, never null
     */
    public Coding getTypeOfPlace() {
        // Always returns a new wrapper and never null. Edits to the returned Coding go to the
        // stored typeOfPlace element.
        return new Coding<>(fhir._getTypeOfPlace());
    }

    /**
     * Optional. <1..1> Til angivelse vedrørende, hvilken daginstitution det drejer sig om. Daginstitutionen kan være en vuggestue, en børnehave eller en dagplejer. Vuggestuen kan dog være en blandingsvuggestue (dvs. om både vuggestue og børnehave).
     *
     * @param theValue A value to set this <code>typeOfPlace</code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setTypeOfPlace(Coding theValue) {
        // A null argument clears the element. Otherwise the passed Coding's CodingDt is stored and
        // shared with the caller.
        fhir._setTypeOfPlace(theValue == null ? null : (CodingDt) theValue.getBaseDt());
        return this;
    }

    /**
     * Optional. <1..1> En datoangivelse - den dato, hvor placeringen afsluttes.
     *
     * @return Returns the <code>endDate</code> element of this CuraDaycareCenterLocation resource, never null
     */
    public CuraEndDate getEndDate() {
        // New wrapper on each call, never null. It writes through to the stored end date element.
        return new CuraEndDate(fhir._getEndDate());
    }

    /**
     * Optional. <1..1> En datoangivelse - den dato, hvor placeringen afsluttes.
     *
     * @param theValue A value to set this <code>endDate</code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setEndDate(CuraEndDate theValue) {
        // A null argument clears the end date. Otherwise the wrapper's element is stored and
        // shared with the caller.
        fhir._setEndDate(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Optional. <1..1> En datoangivelse - den dato, hvor placeringen starter.
     *
     * @return Returns the value of the <code>startDate</code> element of this CuraDaycareCenterLocation resource
     */
    public Date getStartDate() {
        // Returns the raw Date held by the DateDt, or null when no date is set.
        return fhir._getStartDate().getValue();
    }

    /**
     * Optional. <1..1> En datoangivelse - den dato, hvor placeringen starter.
     *
     * @param theValue A value to set this <code>startDate</code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setStartDate(Date theValue) {
        // Null clears the start date. Any other value is wrapped in a DateDt, the date type used
        // by the search parameter.
        fhir._setStartDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Optional. Used for shared housing
     *
     * @return Returns the <code>status</code> element of this CuraDaycareCenterLocation resource, or null if it is empty
     */
    public LocationStatusEnum getStatus() {
        // Checks for emptiness before converting to the enum, so an unset status returns null
        // instead of failing the conversion.
        return fhir._getStatus().isEmpty() ? null : (LocationStatusEnum) fhir._getStatus().getValueAsEnum();
    }


    /**
     * A name for the location
     *
     * @return Returns the value of the <code>name</code> element of this CuraDaycareCenterLocation resource
     */
    public String getName() {
        // Returns the plain string, or null when no name is set.
        return fhir._getName().getValue();
    }

    /**
     * A name for the location
     *
     * @param theValue A value to set this <code>name</code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setName(String theValue) {
        // Null clears the name. Otherwise the value is wrapped in a StringDt.
        fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    /**
     * Optional. Description of the Location, which helps in finding or referencing the place
     *
     * @return Returns the value of the <code>description</code> element of this CuraDaycareCenterLocation resource
     */
    public String getDescription() {
        // Returns the plain string, or null when no description is set.
        return fhir._getDescription().getValue();
    }

    /**
     * Optional. Description of the Location, which helps in finding or referencing the place
     *
     * @param theValue A value to set this <code>description</code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setDescription(String theValue) {
        // Null clears the description. Otherwise the value is wrapped in a StringDt.
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }



    /**
     * Optional. <250> Simpel adresse
     *
     * @return Returns the <code>address</code> element of this CuraDaycareCenterLocation resource, never null
     */
    public CuraAddress getAddress() {
        // New CuraAddress over the stored address on each call, never null. Edits write through to
        // the resource.
        return new CuraAddress(fhir._getAddress());
    }

    /**
     * Optional. <250> Simpel adresse
     *
     * @param theValue A value to set this <code>address</code> element of this CuraDaycareCenterLocation resource
     * @return This CuraDaycareCenterLocation resource, to allow chaining
     */
    public CuraDaycareCenterLocation setAddress(CuraAddress theValue) {
        // Null clears the address. Otherwise the wrapper's element is stored and shared with the
        // caller.
        fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Satisfies CuraHousingLocation. It returns a new Reference over the stored partOf element on
     * each call.
     */
    @Override
    public Reference<CuraHousingUnitLocation> getPartOf() {
        // Never null, even when no parent location is set.
        return new Reference<>(fhir._getPartOf());
    }

    /**
     * Null clears partOf. Otherwise the reference's underlying element is stored, not a copy.
     */
    public CuraDaycareCenterLocation setPartOf(Reference<CuraHousingUnitLocation> partOf) {
        fhir._setPartOf(partOf == null ? null : partOf.getBaseDt());
        return this;
    }

    /**
     * Delegates to the FHIR object, which extracts the field values matched by a search key.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String key) {
        // The cast narrows the inherited field to the profile class that defines this lookup.
        return ((CuraDaycareCenterLocationFHIR)fhir).getFieldValuesForSearchParam(key);
    }

    /* ---------------------- static elements ----------------- */
    private static Map<String, IParam> clientParamMap = null;

    /**
     * Maps each search key, the SP_ value, to the typed client parameter built from that same key.
     * A new search parameter needs an SP_ constant, a client parameter and an entry here, or
     * getClientParam will not find it.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // The resource id is searched through the parameter shared by all wrappers, under the
        // standard "_id" key.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_NUMBEROFPLACES, NUMBEROFPLACES);
        clientParamMap.put(SP_ATTACHMENT, ATTACHMENT);
        clientParamMap.put(SP_ATTACHMENT_CONTENTTYPE, ATTACHMENT_CONTENTTYPE);
        clientParamMap.put(SP_ATTACHMENT_LANGUAGE, ATTACHMENT_LANGUAGE);
        clientParamMap.put(SP_ATTACHMENT_DATA, ATTACHMENT_DATA);
        clientParamMap.put(SP_ATTACHMENT_URL, ATTACHMENT_URL);
        clientParamMap.put(SP_ATTACHMENT_SIZE, ATTACHMENT_SIZE);
        clientParamMap.put(SP_ATTACHMENT_HASH, ATTACHMENT_HASH);
        clientParamMap.put(SP_ATTACHMENT_TITLE, ATTACHMENT_TITLE);
        clientParamMap.put(SP_ATTACHMENT_CREATION, ATTACHMENT_CREATION);
        clientParamMap.put(SP_LINK_URL, LINK_URL);
        clientParamMap.put(SP_LINK_DESCRIPTION, LINK_DESCRIPTION);
        clientParamMap.put(SP_LINK_DATE, LINK_DATE);
        clientParamMap.put(SP_CONTACTTODAYCARECENTER_NAME, CONTACTTODAYCARECENTER_NAME);
        clientParamMap.put(SP_CONTACTTODAYCARECENTER_DESCRIPTION, CONTACTTODAYCARECENTER_DESCRIPTION);
        clientParamMap.put(SP_CONTACTTODAYCARECENTER_EMAIL, CONTACTTODAYCARECENTER_EMAIL);
        clientParamMap.put(SP_CONTACTTODAYCARECENTER_PHONENUMBER, CONTACTTODAYCARECENTER_PHONENUMBER);
        clientParamMap.put(SP_RATES_DAILYRATE, RATES_DAILYRATE);
        clientParamMap.put(SP_RATES_MONTHLYRATE, RATES_MONTHLYRATE);
        clientParamMap.put(SP_RATES_STARTDATE, RATES_STARTDATE);
        clientParamMap.put(SP_RATES_ENDDATE, RATES_ENDDATE);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_PERIOD, UNAVAILABLEPERIOD_PERIOD);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_PERIOD_START, UNAVAILABLEPERIOD_PERIOD_START);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_PERIOD_END, UNAVAILABLEPERIOD_PERIOD_END);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON, UNAVAILABLEPERIOD_REASON);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON_SYSTEM, UNAVAILABLEPERIOD_REASON_SYSTEM);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON_VERSION, UNAVAILABLEPERIOD_REASON_VERSION);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON_CODE, UNAVAILABLEPERIOD_REASON_CODE);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON_DISPLAY, UNAVAILABLEPERIOD_REASON_DISPLAY);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON_USERSELECTED, UNAVAILABLEPERIOD_REASON_USERSELECTED);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REMARK, UNAVAILABLEPERIOD_REMARK);
        clientParamMap.put(SP_TARGETGROUP, TARGETGROUP);
        clientParamMap.put(SP_TARGETGROUP_SYSTEM, TARGETGROUP_SYSTEM);
        clientParamMap.put(SP_TARGETGROUP_VERSION, TARGETGROUP_VERSION);
        clientParamMap.put(SP_TARGETGROUP_CODE, TARGETGROUP_CODE);
        clientParamMap.put(SP_TARGETGROUP_DISPLAY, TARGETGROUP_DISPLAY);
        clientParamMap.put(SP_TARGETGROUP_USERSELECTED, TARGETGROUP_USERSELECTED);
        clientParamMap.put(SP_TYPEOFPLACE, TYPEOFPLACE);
        clientParamMap.put(SP_TYPEOFPLACE_SYSTEM, TYPEOFPLACE_SYSTEM);
        clientParamMap.put(SP_TYPEOFPLACE_VERSION, TYPEOFPLACE_VERSION);
        clientParamMap.put(SP_TYPEOFPLACE_CODE, TYPEOFPLACE_CODE);
        clientParamMap.put(SP_TYPEOFPLACE_DISPLAY, TYPEOFPLACE_DISPLAY);
        clientParamMap.put(SP_TYPEOFPLACE_USERSELECTED, TYPEOFPLACE_USERSELECTED);
        clientParamMap.put(SP_ENDDATE_DATE, ENDDATE_DATE);
        clientParamMap.put(SP_ENDDATE_ENDREASON, ENDDATE_ENDREASON);
        clientParamMap.put(SP_ENDDATE_ENDREASON_SYSTEM, ENDDATE_ENDREASON_SYSTEM);
        clientParamMap.put(SP_ENDDATE_ENDREASON_VERSION, ENDDATE_ENDREASON_VERSION);
        clientParamMap.put(SP_ENDDATE_ENDREASON_CODE, ENDDATE_ENDREASON_CODE);
        clientParamMap.put(SP_ENDDATE_ENDREASON_DISPLAY, ENDDATE_ENDREASON_DISPLAY);
        clientParamMap.put(SP_ENDDATE_ENDREASON_USERSELECTED, ENDDATE_ENDREASON_USERSELECTED);
        clientParamMap.put(SP_STARTDATE, STARTDATE);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_NAME, NAME);
        clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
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
        // The reference search uses the project's own FhirReferenceClientParam rather than a
        // library reference parameter.
        clientParamMap.put(SP_PARTOF, PARTOF);
    }

    /**
     * Builds the shared map on first use and returns a read-only view. Callers cannot add or
     * remove search parameters through the result, and every call returns a view over the same
     * map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // The map is created lazily here rather than in a static initializer. It is filled
        // completely inside initClientParamMap before it is read.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // The view reflects the single static map. Putting into the returned map throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String description) {
        // Looks the key up in the shared map and returns null for any name that is not registered.
        // Callers must handle a missing parameter.
        return getClientParamMap().get(description);
    }

}
