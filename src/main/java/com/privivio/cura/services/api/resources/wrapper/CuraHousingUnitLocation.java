/*
 * Wraps a HAPI FHIR DSTU2 Location resource of the housing-unit profile in a typed Java API and
 * declares how that resource can be searched. A constructor takes or creates a
 * CuraHousingUnitLocationFHIR object and hands it to FhirWrapper. registerProfile then either
 * writes FHIR_PROFILE into its meta or rejects a resource whose profiles leave that one out. The
 * field accessors read and write that one inherited fhir object, turning plain values and wrapper
 * types such as Coding, CuraRate or Reference into HAPI datatypes and back. Static SP_ names,
 * typed client parameters and a lazily built name-to-parameter map let search code find the right
 * parameter object from its string name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraHousingUnitLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPersonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraLinkDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraRateDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPerson;
import com.privivio.cura.services.api.resources.wrapper.common.CuraEndDate;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLink;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOwner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraRate;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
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
 * Declares no instance fields of its own, so every accessor goes through the inherited fhir
 * object. Two wrappers built around the same FHIR object therefore see each other's writes.
 * Setters return this, so calls chain, for example new
 * CuraHousingUnitLocation().setName(n).setPNumber(p), each one writing into the same resource.
 */
public class CuraHousingUnitLocation extends FhirWrapper<CuraHousingUnitLocationFHIR> implements CuraHousingLocation
{
    /**
     * Returned by getFhirId. It names this profiled type, while FHIR_NAME is the base resource
     * type that include strings and getFhirName use.
     */
    public static final String FHIR_ID = "CuraHousingUnitLocation";
    /**
     * Base resource type. INCLUDE_SUPPLIERORGANIZATION and INCLUDE_PARTOF put it before a colon
     * and the search name, giving Location:supplierOrganization and Location:partOf. getFhirName
     * also returns it.
     */
    public static final String FHIR_NAME = "Location";
    /**
     * Profile that registerProfile demands in the resource meta. Changing this value makes any
     * resource whose meta lists only the old profile fail construction with IllegalStateException,
     * because that meta is not empty and does not contain the new string.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraHousingUnitLocation";
    
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/location-status"; 
    /**
     * Element names of the resource as plain strings, one per top-level element. Many match the
     * SP_ value for the same element; FIELD_PNUMBER and SP_PNUMBER are both pNumber. Elements such
     * as contactToUnit, daycareRate, residenceRate, link, owner and endDate have only nested SP_
     * names, so no SP_ value equals their FIELD_ string.
     */
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_ADMINISTRATOR = "administrator";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_CONTACTTOUNIT = "contactToUnit";
    public static final String FIELD_DAYCARERATE = "daycareRate";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_IMACCOUNTPLANNUMBER = "IMAccountPlanNumber";
    public static final String FIELD_LEGALBASIS = "legalBasis";
    public static final String FIELD_LINK = "link";
    public static final String FIELD_MUNICIPALITY = "municipality";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_OWNER = "owner";
    public static final String FIELD_PARTOF = "partOf";
    public static final String FIELD_PARTOFMUNICIPALITY = "partOfMunicipality";
    public static final String FIELD_PETSALLOWED = "petsAllowed";
    public static final String FIELD_PNUMBER = "pNumber";
    public static final String FIELD_PROFILEDNURSINGHOME = "profiledNursingHome";
    public static final String FIELD_QUARTER = "quarter";
    public static final String FIELD_RESIDENCERATE = "residenceRate";
    public static final String FIELD_RIGHTTOASSIGNMENT = "rightToAssignment";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUPPLIERORGANIZATION = "supplierOrganization";
    
    /**
     * Search names. Each annotation's path gives the element the name covers, and its name is
     * Location- followed by the path with dots turned into hyphens. The constant's value is a
     * separate string: it is the key in clientParamMap and the name each client parameter is built
     * with. The value spelling is not uniform. Address entries join parts with hyphens
     * (address-city), while most other groups use dots (attachment.contentType), so callers must
     * pass the value exactly as written.
     */
    @SearchParamDefinition(name = "Location-address", path = "Location.address")
    public static final String SP_ADDRESS = "address";
    @SearchParamDefinition(name = "Location-address-city", path = "Location.address.city")
    public static final String SP_ADDRESS_CITY = "address-city";
    @SearchParamDefinition(name = "Location-address-coLine", path = "Location.address.coLine")
    public static final String SP_ADDRESS_COLINE = "address-coLine";
    @SearchParamDefinition(name = "Location-address-country", path = "Location.address.country")
    public static final String SP_ADDRESS_COUNTRY = "address-country";
    @SearchParamDefinition(name = "Location-address-district", path = "Location.address.district")
    public static final String SP_ADDRESS_DISTRICT = "address-district";
    @SearchParamDefinition(name = "Location-address-line", path = "Location.address.line")
    public static final String SP_ADDRESS_LINE = "address-line";
    /**
     * municipalityCode is a coded address part. It gets one name for the whole coding and one for
     * each of code, display, system, userSelected and version. The same six-name layout repeats
     * for streetCode, partOfMunicipality, quarter, legalBasis, municipality, petsAllowed,
     * owner.ownerCode and endDate.endReason.
     */
    @SearchParamDefinition(name = "Location-address-municipalityCode", path = "Location.address.municipalityCode")
    public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
    @SearchParamDefinition(name = "Location-address-municipalityCode-code", path = "Location.address.municipalityCode.code")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
    @SearchParamDefinition(name = "Location-address-municipalityCode-display", path = "Location.address.municipalityCode.display")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
    @SearchParamDefinition(name = "Location-address-municipalityCode-system", path = "Location.address.municipalityCode.system")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
    @SearchParamDefinition(name = "Location-address-municipalityCode-userSelected", path = "Location.address.municipalityCode.userSelected")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";
    @SearchParamDefinition(name = "Location-address-municipalityCode-version", path = "Location.address.municipalityCode.version")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality", path = "Location.address.partOfMunicipality")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-code", path = "Location.address.partOfMunicipality.code")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-display", path = "Location.address.partOfMunicipality.display")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-system", path = "Location.address.partOfMunicipality.system")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-userSelected", path = "Location.address.partOfMunicipality.userSelected")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-version", path = "Location.address.partOfMunicipality.version")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
    /**
     * Address period has a name for the whole period and one each for its start and end. All three
     * are paired with date parameters below.
     */
    @SearchParamDefinition(name = "Location-address-period", path = "Location.address.period")
    public static final String SP_ADDRESS_PERIOD = "address-period";
    @SearchParamDefinition(name = "Location-address-period-end", path = "Location.address.period.end")
    public static final String SP_ADDRESS_PERIOD_END = "address-period-end";
    @SearchParamDefinition(name = "Location-address-period-start", path = "Location.address.period.start")
    public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
    @SearchParamDefinition(name = "Location-address-postalCode", path = "Location.address.postalCode")
    public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
    @SearchParamDefinition(name = "Location-address-state", path = "Location.address.state")
    public static final String SP_ADDRESS_STATE = "address-state";
    @SearchParamDefinition(name = "Location-address-streetCode", path = "Location.address.streetCode")
    public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
    @SearchParamDefinition(name = "Location-address-streetCode-code", path = "Location.address.streetCode.code")
    public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
    @SearchParamDefinition(name = "Location-address-streetCode-display", path = "Location.address.streetCode.display")
    public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
    @SearchParamDefinition(name = "Location-address-streetCode-system", path = "Location.address.streetCode.system")
    public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
    @SearchParamDefinition(name = "Location-address-streetCode-userSelected", path = "Location.address.streetCode.userSelected")
    public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";
    @SearchParamDefinition(name = "Location-address-streetCode-version", path = "Location.address.streetCode.version")
    public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
    @SearchParamDefinition(name = "Location-address-text", path = "Location.address.text")
    public static final String SP_ADDRESS_TEXT = "address-text";
    @SearchParamDefinition(name = "Location-address-type", path = "Location.address.type")
    public static final String SP_ADDRESS_TYPE = "address-type";
    @SearchParamDefinition(name = "Location-address-use", path = "Location.address.use")
    public static final String SP_ADDRESS_USE = "address-use";
    /**
     * A top-level element with no nested names. The value equals the element name, so a search
     * uses the element's own spelling, here administrator.
     */
    @SearchParamDefinition(name = "Location-administrator", path = "Location.administrator")
    public static final String SP_ADMINISTRATOR = "administrator";
    @SearchParamDefinition(name = "Location-attachment", path = "Location.attachment")
    public static final String SP_ATTACHMENT = "attachment";
    /**
     * Attachment names switch to dots after the first segment, so the content-type search is
     * attachment.contentType, not attachment-contentType. The annotation name still uses hyphens.
     */
    @SearchParamDefinition(name = "Location-attachment-contentType", path = "Location.attachment.contentType")
    public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
    @SearchParamDefinition(name = "Location-attachment-creation", path = "Location.attachment.creation")
    public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
    @SearchParamDefinition(name = "Location-attachment-data", path = "Location.attachment.data")
    public static final String SP_ATTACHMENT_DATA = "attachment.data";
    @SearchParamDefinition(name = "Location-attachment-hash", path = "Location.attachment.hash")
    public static final String SP_ATTACHMENT_HASH = "attachment.hash";
    @SearchParamDefinition(name = "Location-attachment-language", path = "Location.attachment.language")
    public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
    @SearchParamDefinition(name = "Location-attachment-size", path = "Location.attachment.size")
    public static final String SP_ATTACHMENT_SIZE = "attachment.size";
    @SearchParamDefinition(name = "Location-attachment-title", path = "Location.attachment.title")
    public static final String SP_ATTACHMENT_TITLE = "attachment.title";
    @SearchParamDefinition(name = "Location-attachment-url", path = "Location.attachment.url")
    public static final String SP_ATTACHMENT_URL = "attachment.url";
    /**
     * contactToUnit has no name for the whole element, only for its description, email, name and
     * phoneNumber parts. A search must target one of those parts.
     */
    @SearchParamDefinition(name = "Location-contactToUnit-description", path = "Location.contactToUnit.description")
    public static final String SP_CONTACTTOUNIT_DESCRIPTION = "contactToUnit.description";
    @SearchParamDefinition(name = "Location-contactToUnit-email", path = "Location.contactToUnit.email")
    public static final String SP_CONTACTTOUNIT_EMAIL = "contactToUnit.email";
    @SearchParamDefinition(name = "Location-contactToUnit-name", path = "Location.contactToUnit.name")
    public static final String SP_CONTACTTOUNIT_NAME = "contactToUnit.name";
    @SearchParamDefinition(name = "Location-contactToUnit-phoneNumber", path = "Location.contactToUnit.phoneNumber")
    public static final String SP_CONTACTTOUNIT_PHONENUMBER = "contactToUnit.phoneNumber";
    /**
     * Daycare and residence rates each expose dailyRate, monthlyRate, startDate and endDate. The
     * parameters below pair the amounts with tokens and the two dates with date criteria.
     */
    @SearchParamDefinition(name = "Location-daycareRate-dailyRate", path = "Location.daycareRate.dailyRate")
    public static final String SP_DAYCARERATE_DAILYRATE = "daycareRate.dailyRate";
    @SearchParamDefinition(name = "Location-daycareRate-endDate", path = "Location.daycareRate.endDate")
    public static final String SP_DAYCARERATE_ENDDATE = "daycareRate.endDate";
    @SearchParamDefinition(name = "Location-daycareRate-monthlyRate", path = "Location.daycareRate.monthlyRate")
    public static final String SP_DAYCARERATE_MONTHLYRATE = "daycareRate.monthlyRate";
    @SearchParamDefinition(name = "Location-daycareRate-startDate", path = "Location.daycareRate.startDate")
    public static final String SP_DAYCARERATE_STARTDATE = "daycareRate.startDate";
    @SearchParamDefinition(name = "Location-description", path = "Location.description")
    public static final String SP_DESCRIPTION = "description";
    /**
     * endDate is searched through its date and its coded endReason; no name covers endDate as a
     * whole.
     */
    @SearchParamDefinition(name = "Location-endDate-date", path = "Location.endDate.date")
    public static final String SP_ENDDATE_DATE = "endDate.date";
    @SearchParamDefinition(name = "Location-endDate-endReason", path = "Location.endDate.endReason")
    public static final String SP_ENDDATE_ENDREASON = "endDate.endReason";
    @SearchParamDefinition(name = "Location-endDate-endReason-code", path = "Location.endDate.endReason.code")
    public static final String SP_ENDDATE_ENDREASON_CODE = "endDate.endReason.code";
    @SearchParamDefinition(name = "Location-endDate-endReason-display", path = "Location.endDate.endReason.display")
    public static final String SP_ENDDATE_ENDREASON_DISPLAY = "endDate.endReason.display";
    @SearchParamDefinition(name = "Location-endDate-endReason-system", path = "Location.endDate.endReason.system")
    public static final String SP_ENDDATE_ENDREASON_SYSTEM = "endDate.endReason.system";
    @SearchParamDefinition(name = "Location-endDate-endReason-userSelected", path = "Location.endDate.endReason.userSelected")
    public static final String SP_ENDDATE_ENDREASON_USERSELECTED = "endDate.endReason.userSelected";
    @SearchParamDefinition(name = "Location-endDate-endReason-version", path = "Location.endDate.endReason.version")
    public static final String SP_ENDDATE_ENDREASON_VERSION = "endDate.endReason.version";
    /**
     * Identifier names use dots throughout, except the period start and end further down.
     */
    @SearchParamDefinition(name = "Location-identifier", path = "Location.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "Location-identifier-assigner", path = "Location.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name = "Location-identifier-period", path = "Location.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * The period end and start values use hyphens (identifier-period-end), unlike
     * identifier.period just above. A lookup with identifier.period.end therefore finds no entry
     * in the map.
     */
    @SearchParamDefinition(name = "Location-identifier-period-end", path = "Location.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "Location-identifier-period-start", path = "Location.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "Location-identifier-system", path = "Location.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "Location-identifier-type", path = "Location.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "Location-identifier-type-coding", path = "Location.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "Location-identifier-type-coding-code", path = "Location.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "Location-identifier-type-coding-display", path = "Location.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "Location-identifier-type-coding-system", path = "Location.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "Location-identifier-type-coding-userSelected", path = "Location.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Location-identifier-type-coding-version", path = "Location.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "Location-identifier-type-text", path = "Location.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "Location-identifier-use", path = "Location.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "Location-identifier-value", path = "Location.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    /**
     * The value keeps the element's leading capitals, IMAccountPlanNumber. Map lookups compare
     * strings exactly, so a lowercased name is not found.
     */
    @SearchParamDefinition(name = "Location-IMAccountPlanNumber", path = "Location.IMAccountPlanNumber")
    public static final String SP_IMACCOUNTPLANNUMBER = "IMAccountPlanNumber";
    @SearchParamDefinition(name = "Location-legalBasis", path = "Location.legalBasis")
    public static final String SP_LEGALBASIS = "legalBasis";
    @SearchParamDefinition(name = "Location-legalBasis-code", path = "Location.legalBasis.code")
    public static final String SP_LEGALBASIS_CODE = "legalBasis.code";
    @SearchParamDefinition(name = "Location-legalBasis-display", path = "Location.legalBasis.display")
    public static final String SP_LEGALBASIS_DISPLAY = "legalBasis.display";
    @SearchParamDefinition(name = "Location-legalBasis-system", path = "Location.legalBasis.system")
    public static final String SP_LEGALBASIS_SYSTEM = "legalBasis.system";
    @SearchParamDefinition(name = "Location-legalBasis-userSelected", path = "Location.legalBasis.userSelected")
    public static final String SP_LEGALBASIS_USERSELECTED = "legalBasis.userSelected";
    @SearchParamDefinition(name = "Location-legalBasis-version", path = "Location.legalBasis.version")
    public static final String SP_LEGALBASIS_VERSION = "legalBasis.version";
    @SearchParamDefinition(name = "Location-link-date", path = "Location.link.date")
    public static final String SP_LINK_DATE = "link.date";
    @SearchParamDefinition(name = "Location-link-description", path = "Location.link.description")
    public static final String SP_LINK_DESCRIPTION = "link.description";
    @SearchParamDefinition(name = "Location-link-url", path = "Location.link.url")
    public static final String SP_LINK_URL = "link.url";
    @SearchParamDefinition(name = "Location-municipality", path = "Location.municipality")
    public static final String SP_MUNICIPALITY = "municipality";
    @SearchParamDefinition(name = "Location-municipality-code", path = "Location.municipality.code")
    public static final String SP_MUNICIPALITY_CODE = "municipality.code";
    @SearchParamDefinition(name = "Location-municipality-display", path = "Location.municipality.display")
    public static final String SP_MUNICIPALITY_DISPLAY = "municipality.display";
    @SearchParamDefinition(name = "Location-municipality-system", path = "Location.municipality.system")
    public static final String SP_MUNICIPALITY_SYSTEM = "municipality.system";
    @SearchParamDefinition(name = "Location-municipality-userSelected", path = "Location.municipality.userSelected")
    public static final String SP_MUNICIPALITY_USERSELECTED = "municipality.userSelected";
    @SearchParamDefinition(name = "Location-municipality-version", path = "Location.municipality.version")
    public static final String SP_MUNICIPALITY_VERSION = "municipality.version";
    @SearchParamDefinition(name = "Location-name", path = "Location.name")
    public static final String SP_NAME = "name";
    /**
     * owner is searched through ownerCode, a coding with the usual five sub-names, plus
     * ownerString and ownerType. No name covers owner as a whole.
     */
    @SearchParamDefinition(name = "Location-owner-ownerCode", path = "Location.owner.ownerCode")
    public static final String SP_OWNER_OWNERCODE = "owner.ownerCode";
    @SearchParamDefinition(name = "Location-owner-ownerCode-code", path = "Location.owner.ownerCode.code")
    public static final String SP_OWNER_OWNERCODE_CODE = "owner.ownerCode.code";
    @SearchParamDefinition(name = "Location-owner-ownerCode-display", path = "Location.owner.ownerCode.display")
    public static final String SP_OWNER_OWNERCODE_DISPLAY = "owner.ownerCode.display";
    @SearchParamDefinition(name = "Location-owner-ownerCode-system", path = "Location.owner.ownerCode.system")
    public static final String SP_OWNER_OWNERCODE_SYSTEM = "owner.ownerCode.system";
    @SearchParamDefinition(name = "Location-owner-ownerCode-userSelected", path = "Location.owner.ownerCode.userSelected")
    public static final String SP_OWNER_OWNERCODE_USERSELECTED = "owner.ownerCode.userSelected";
    @SearchParamDefinition(name = "Location-owner-ownerCode-version", path = "Location.owner.ownerCode.version")
    public static final String SP_OWNER_OWNERCODE_VERSION = "owner.ownerCode.version";
    @SearchParamDefinition(name = "Location-owner-ownerString", path = "Location.owner.ownerString")
    public static final String SP_OWNER_OWNERSTRING = "owner.ownerString";
    @SearchParamDefinition(name = "Location-owner-ownerType", path = "Location.owner.ownerType")
    public static final String SP_OWNER_OWNERTYPE = "owner.ownerType";
    /**
     * partOf names the parent-location reference. It is the name INCLUDE_PARTOF and the PARTOF
     * parameter are built on.
     */
    @SearchParamDefinition(name = "Location-partOf", path = "Location.partOf")
    public static final String SP_PARTOF = "partOf";
    @SearchParamDefinition(name = "Location-partOfMunicipality", path = "Location.partOfMunicipality")
    public static final String SP_PARTOFMUNICIPALITY = "partOfMunicipality";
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
    @SearchParamDefinition(name = "Location-petsAllowed", path = "Location.petsAllowed")
    public static final String SP_PETSALLOWED = "petsAllowed";
    @SearchParamDefinition(name = "Location-petsAllowed-code", path = "Location.petsAllowed.code")
    public static final String SP_PETSALLOWED_CODE = "petsAllowed.code";
    @SearchParamDefinition(name = "Location-petsAllowed-display", path = "Location.petsAllowed.display")
    public static final String SP_PETSALLOWED_DISPLAY = "petsAllowed.display";
    @SearchParamDefinition(name = "Location-petsAllowed-system", path = "Location.petsAllowed.system")
    public static final String SP_PETSALLOWED_SYSTEM = "petsAllowed.system";
    @SearchParamDefinition(name = "Location-petsAllowed-userSelected", path = "Location.petsAllowed.userSelected")
    public static final String SP_PETSALLOWED_USERSELECTED = "petsAllowed.userSelected";
    @SearchParamDefinition(name = "Location-petsAllowed-version", path = "Location.petsAllowed.version")
    public static final String SP_PETSALLOWED_VERSION = "petsAllowed.version";
    /**
     * pNumber starts with a lowercase p in the value, which is the spelling that getClientParam
     * accepts.
     */
    @SearchParamDefinition(name = "Location-pNumber", path = "Location.pNumber")
    public static final String SP_PNUMBER = "pNumber";
    @SearchParamDefinition(name = "Location-profiledNursingHome", path = "Location.profiledNursingHome")
    public static final String SP_PROFILEDNURSINGHOME = "profiledNursingHome";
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
    @SearchParamDefinition(name = "Location-residenceRate-dailyRate", path = "Location.residenceRate.dailyRate")
    public static final String SP_RESIDENCERATE_DAILYRATE = "residenceRate.dailyRate";
    @SearchParamDefinition(name = "Location-residenceRate-endDate", path = "Location.residenceRate.endDate")
    public static final String SP_RESIDENCERATE_ENDDATE = "residenceRate.endDate";
    @SearchParamDefinition(name = "Location-residenceRate-monthlyRate", path = "Location.residenceRate.monthlyRate")
    public static final String SP_RESIDENCERATE_MONTHLYRATE = "residenceRate.monthlyRate";
    @SearchParamDefinition(name = "Location-residenceRate-startDate", path = "Location.residenceRate.startDate")
    public static final String SP_RESIDENCERATE_STARTDATE = "residenceRate.startDate";
    @SearchParamDefinition(name = "Location-rightToAssignment", path = "Location.rightToAssignment")
    public static final String SP_RIGHTTOASSIGNMENT = "rightToAssignment";
    @SearchParamDefinition(name = "Location-startDate", path = "Location.startDate")
    public static final String SP_STARTDATE = "startDate";
    /**
     * status has a single name with no sub-parts. Its parameter below is a string parameter even
     * though getStatus returns an enum.
     */
    @SearchParamDefinition(name = "Location-status", path = "Location.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "Location-supplierOrganization", path = "Location.supplierOrganization")
    public static final String SP_SUPPLIERORGANIZATION = "supplierOrganization";
    
    /**
     * Typed HAPI client parameters, each built from its SP_ value, so the name sent in a query is
     * exactly that string. The class chosen fixes which criteria the fluent client offers.
     * TokenClientParam is used for whole codings, boolean flags and rate amounts.
     * StringClientParam covers free text and single coding parts, UriClientParam coding systems,
     * DateClientParam dates, and FhirReferenceClientParam references.
     */
    public static final TokenClientParam RIGHTTOASSIGNMENT = new TokenClientParam(SP_RIGHTTOASSIGNMENT);
    public static final StringClientParam ADMINISTRATOR = new StringClientParam(SP_ADMINISTRATOR);
    /**
     * Each coding-typed element gets six parameters: the whole coding as a token, system as a URI,
     * version, code and display as strings, and userSelected as a token. The same layout repeats
     * for owner.ownerCode, petsAllowed, municipality, partOfMunicipality, legalBasis,
     * endDate.endReason and the coded address parts.
     */
    public static final TokenClientParam QUARTER = new TokenClientParam(SP_QUARTER);
    public static final UriClientParam QUARTER_SYSTEM = new UriClientParam(SP_QUARTER_SYSTEM);
    public static final StringClientParam QUARTER_VERSION = new StringClientParam(SP_QUARTER_VERSION);
    public static final StringClientParam QUARTER_CODE = new StringClientParam(SP_QUARTER_CODE);
    public static final StringClientParam QUARTER_DISPLAY = new StringClientParam(SP_QUARTER_DISPLAY);
    public static final TokenClientParam QUARTER_USERSELECTED = new TokenClientParam(SP_QUARTER_USERSELECTED);
    /**
     * ownerType and ownerString are plain strings, while ownerCode follows the six-parameter
     * coding layout.
     */
    public static final StringClientParam OWNER_OWNERTYPE = new StringClientParam(SP_OWNER_OWNERTYPE);
    public static final TokenClientParam OWNER_OWNERCODE = new TokenClientParam(SP_OWNER_OWNERCODE);
    public static final UriClientParam OWNER_OWNERCODE_SYSTEM = new UriClientParam(SP_OWNER_OWNERCODE_SYSTEM);
    public static final StringClientParam OWNER_OWNERCODE_VERSION = new StringClientParam(SP_OWNER_OWNERCODE_VERSION);
    public static final StringClientParam OWNER_OWNERCODE_CODE = new StringClientParam(SP_OWNER_OWNERCODE_CODE);
    public static final StringClientParam OWNER_OWNERCODE_DISPLAY = new StringClientParam(SP_OWNER_OWNERCODE_DISPLAY);
    public static final TokenClientParam OWNER_OWNERCODE_USERSELECTED = new TokenClientParam(SP_OWNER_OWNERCODE_USERSELECTED);
    public static final StringClientParam OWNER_OWNERSTRING = new StringClientParam(SP_OWNER_OWNERSTRING);
    /**
     * The whole attachment, its data, size and hash are tokens, so the fluent client offers token
     * matching for them, not size ranges. Creation uses date criteria and url a URI.
     */
    public static final TokenClientParam ATTACHMENT = new TokenClientParam(SP_ATTACHMENT);
    public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam(SP_ATTACHMENT_CONTENTTYPE);
    public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam(SP_ATTACHMENT_LANGUAGE);
    public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam(SP_ATTACHMENT_DATA);
    public static final UriClientParam ATTACHMENT_URL = new UriClientParam(SP_ATTACHMENT_URL);
    public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam(SP_ATTACHMENT_SIZE);
    public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam(SP_ATTACHMENT_HASH);
    public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam(SP_ATTACHMENT_TITLE);
    public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam(SP_ATTACHMENT_CREATION);
    /**
     * Link parts: url as a URI, description as text and date as a date, matching the three link
     * search names.
     */
    public static final UriClientParam LINK_URL = new UriClientParam(SP_LINK_URL);
    public static final StringClientParam LINK_DESCRIPTION = new StringClientParam(SP_LINK_DESCRIPTION);
    public static final DateClientParam LINK_DATE = new DateClientParam(SP_LINK_DATE);
    public static final TokenClientParam PETSALLOWED = new TokenClientParam(SP_PETSALLOWED);
    public static final UriClientParam PETSALLOWED_SYSTEM = new UriClientParam(SP_PETSALLOWED_SYSTEM);
    public static final StringClientParam PETSALLOWED_VERSION = new StringClientParam(SP_PETSALLOWED_VERSION);
    public static final StringClientParam PETSALLOWED_CODE = new StringClientParam(SP_PETSALLOWED_CODE);
    public static final StringClientParam PETSALLOWED_DISPLAY = new StringClientParam(SP_PETSALLOWED_DISPLAY);
    public static final TokenClientParam PETSALLOWED_USERSELECTED = new TokenClientParam(SP_PETSALLOWED_USERSELECTED);
    /**
     * The account plan number is a free-text string parameter under its mixed-case name.
     */
    public static final StringClientParam IMACCOUNTPLANNUMBER = new StringClientParam(SP_IMACCOUNTPLANNUMBER);
    public static final TokenClientParam MUNICIPALITY = new TokenClientParam(SP_MUNICIPALITY);
    public static final UriClientParam MUNICIPALITY_SYSTEM = new UriClientParam(SP_MUNICIPALITY_SYSTEM);
    public static final StringClientParam MUNICIPALITY_VERSION = new StringClientParam(SP_MUNICIPALITY_VERSION);
    public static final StringClientParam MUNICIPALITY_CODE = new StringClientParam(SP_MUNICIPALITY_CODE);
    public static final StringClientParam MUNICIPALITY_DISPLAY = new StringClientParam(SP_MUNICIPALITY_DISPLAY);
    public static final TokenClientParam MUNICIPALITY_USERSELECTED = new TokenClientParam(SP_MUNICIPALITY_USERSELECTED);
    /**
     * The four contact parts are all plain strings, one parameter each; there is no parameter for
     * contactToUnit as a whole.
     */
    public static final StringClientParam CONTACTTOUNIT_NAME = new StringClientParam(SP_CONTACTTOUNIT_NAME);
    public static final StringClientParam CONTACTTOUNIT_DESCRIPTION = new StringClientParam(SP_CONTACTTOUNIT_DESCRIPTION);
    public static final StringClientParam CONTACTTOUNIT_EMAIL = new StringClientParam(SP_CONTACTTOUNIT_EMAIL);
    public static final StringClientParam CONTACTTOUNIT_PHONENUMBER = new StringClientParam(SP_CONTACTTOUNIT_PHONENUMBER);
    public static final TokenClientParam PARTOFMUNICIPALITY = new TokenClientParam(SP_PARTOFMUNICIPALITY);
    public static final UriClientParam PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_PARTOFMUNICIPALITY_SYSTEM);
    public static final StringClientParam PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_PARTOFMUNICIPALITY_VERSION);
    public static final StringClientParam PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_PARTOFMUNICIPALITY_CODE);
    public static final StringClientParam PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_PARTOFMUNICIPALITY_DISPLAY);
    public static final TokenClientParam PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_PARTOFMUNICIPALITY_USERSELECTED);
    public static final TokenClientParam LEGALBASIS = new TokenClientParam(SP_LEGALBASIS);
    public static final UriClientParam LEGALBASIS_SYSTEM = new UriClientParam(SP_LEGALBASIS_SYSTEM);
    public static final StringClientParam LEGALBASIS_VERSION = new StringClientParam(SP_LEGALBASIS_VERSION);
    public static final StringClientParam LEGALBASIS_CODE = new StringClientParam(SP_LEGALBASIS_CODE);
    public static final StringClientParam LEGALBASIS_DISPLAY = new StringClientParam(SP_LEGALBASIS_DISPLAY);
    public static final TokenClientParam LEGALBASIS_USERSELECTED = new TokenClientParam(SP_LEGALBASIS_USERSELECTED);
    public static final StringClientParam PNUMBER = new StringClientParam(SP_PNUMBER);
    /**
     * The end date itself takes date criteria, and the end reason follows the coding layout.
     */
    public static final DateClientParam ENDDATE_DATE = new DateClientParam(SP_ENDDATE_DATE);
    public static final TokenClientParam ENDDATE_ENDREASON = new TokenClientParam(SP_ENDDATE_ENDREASON);
    public static final UriClientParam ENDDATE_ENDREASON_SYSTEM = new UriClientParam(SP_ENDDATE_ENDREASON_SYSTEM);
    public static final StringClientParam ENDDATE_ENDREASON_VERSION = new StringClientParam(SP_ENDDATE_ENDREASON_VERSION);
    public static final StringClientParam ENDDATE_ENDREASON_CODE = new StringClientParam(SP_ENDDATE_ENDREASON_CODE);
    public static final StringClientParam ENDDATE_ENDREASON_DISPLAY = new StringClientParam(SP_ENDDATE_ENDREASON_DISPLAY);
    public static final TokenClientParam ENDDATE_ENDREASON_USERSELECTED = new TokenClientParam(SP_ENDDATE_ENDREASON_USERSELECTED);
    /**
     * Only the start date of the unit itself is a single date parameter; there is no matching
     * top-level end-date parameter, because endDate is searched through ENDDATE_DATE.
     */
    public static final DateClientParam STARTDATE = new DateClientParam(SP_STARTDATE);
    /**
     * Rate amounts are tokens, so the fluent client offers token criteria rather than number
     * comparisons for them. Rate start and end dates take date criteria.
     */
    public static final TokenClientParam RESIDENCERATE_DAILYRATE = new TokenClientParam(SP_RESIDENCERATE_DAILYRATE);
    public static final TokenClientParam RESIDENCERATE_MONTHLYRATE = new TokenClientParam(SP_RESIDENCERATE_MONTHLYRATE);
    public static final DateClientParam RESIDENCERATE_STARTDATE = new DateClientParam(SP_RESIDENCERATE_STARTDATE);
    public static final DateClientParam RESIDENCERATE_ENDDATE = new DateClientParam(SP_RESIDENCERATE_ENDDATE);
    public static final TokenClientParam DAYCARERATE_DAILYRATE = new TokenClientParam(SP_DAYCARERATE_DAILYRATE);
    public static final TokenClientParam DAYCARERATE_MONTHLYRATE = new TokenClientParam(SP_DAYCARERATE_MONTHLYRATE);
    public static final DateClientParam DAYCARERATE_STARTDATE = new DateClientParam(SP_DAYCARERATE_STARTDATE);
    public static final DateClientParam DAYCARERATE_ENDDATE = new DateClientParam(SP_DAYCARERATE_ENDDATE);
    /**
     * Uses the project's own reference parameter type, as do PARTOF and IDENTIFIER_ASSIGNER.
     * INCLUDE_SUPPLIERORGANIZATION is the matching include for pulling in the referenced
     * organization.
     */
    public static final FhirReferenceClientParam SUPPLIERORGANIZATION = new FhirReferenceClientParam(SP_SUPPLIERORGANIZATION);
    /**
     * A boolean flag searched as a token, like RIGHTTOASSIGNMENT.
     */
    public static final TokenClientParam PROFILEDNURSINGHOME = new TokenClientParam(SP_PROFILEDNURSINGHOME);
    /** Search for a identifier */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    
    /** Search for an identifer use */
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    
    /** Search for an identifer type */
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    
    /** Search for an identifer type coding dt */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    
    /** Search for an identifer type coding dt system */
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    
    /** Search for an identifer type coding dt version*/
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    
    /** Search for an identifer type coding dt code*/
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    
    /** Search for an identifer type coding dt display*/
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    
    /** Search for an identifer type coding dt userSelected*/
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    
    /** Search for an identifer type text*/
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    
    /** Search for an identifer System */
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    
    /** Search for an identifer value */
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    
    /** Search for an identifer Period */
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    
    /** Search for an identifer  Period Start*/
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    
    /** Search for an identifer Period end*/
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    
    /** Search for an identifer assigner */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);

    /** Search for a location status*/
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    
    /** Search for a location name*/
    public static final StringClientParam NAME = new StringClientParam(SP_NAME);
    
    /** Search for a location description*/
    public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
    
    /** Search for a contained address dt*/
    public static final TokenClientParam ADDRESS = new TokenClientParam(SP_ADDRESS);
    
    /** Search for a contained address dt use*/
    public static final StringClientParam ADDRESS_USE = new StringClientParam(SP_ADDRESS_USE);
    
    /** Search for a contained address dt type*/
    public static final StringClientParam ADDRESS_TYPE = new StringClientParam(SP_ADDRESS_TYPE);
    
    /** Search for a contained address dt text*/
    public static final StringClientParam ADDRESS_TEXT = new StringClientParam(SP_ADDRESS_TEXT);
    
    /**
     * Plain address parts take string criteria. The coded address parts further down follow the
     * six-parameter coding layout.
     */
    public static final StringClientParam ADDRESS_LINE = new StringClientParam(SP_ADDRESS_LINE);
    
    public static final StringClientParam ADDRESS_CITY = new StringClientParam(SP_ADDRESS_CITY);
    
    public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam(SP_ADDRESS_DISTRICT);
    
    public static final StringClientParam ADDRESS_STATE = new StringClientParam(SP_ADDRESS_STATE);
    
    public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam(SP_ADDRESS_POSTALCODE);
    
    public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam(SP_ADDRESS_COUNTRY);
    
    /**
     * The whole address period and its start and end all take date criteria, under the hyphenated
     * names address-period, address-period-start and address-period-end.
     */
    public static final DateClientParam ADDRESS_PERIOD = new DateClientParam(SP_ADDRESS_PERIOD);
    
    public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam(SP_ADDRESS_PERIOD_START);
    
    public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam(SP_ADDRESS_PERIOD_END);

    /**
     * The co-line is free text, searched with string criteria like the other plain address lines.
     */
    public static final StringClientParam ADDRESS_COLINE = new StringClientParam(SP_ADDRESS_COLINE);
   
    /**
     * Street code as a coding: the whole code as a token, system as a URI, the text parts as
     * strings and userSelected as a token.
     */
    public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam(SP_ADDRESS_STREETCODE);
    
    public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam(SP_ADDRESS_STREETCODE_SYSTEM);
    
    public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam(SP_ADDRESS_STREETCODE_VERSION);
    
    public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam(SP_ADDRESS_STREETCODE_CODE);
    
    public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam(SP_ADDRESS_STREETCODE_DISPLAY);
    
    public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_STREETCODE_USERSELECTED);
    
    /**
     * Municipality code inside the address. It is separate from the top-level MUNICIPALITY
     * parameter, which searches the location's own municipality element.
     */
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE);
    
    public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM);
    
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_VERSION);
    
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_CODE);
    
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY);
    
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
   
    /**
     * Part-of-municipality inside the address, distinct from the top-level PARTOFMUNICIPALITY
     * parameter, which covers the location's own element.
     */
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY);
    
    public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
   
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION);
  
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_CODE);
    
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
    
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
    
    /**
     * Reference parameter for the parent location. INCLUDE_PARTOF asks a search to return the
     * referenced parent resources alongside the matches.
     */
    public static final FhirReferenceClientParam PARTOF = new FhirReferenceClientParam(SP_PARTOF);
    
    /** Include supplierOrganization*/
    public static final Include INCLUDE_SUPPLIERORGANIZATION = new Include(FHIR_NAME+":"+SP_SUPPLIERORGANIZATION);

    
    /** Include partOf*/
    public static final Include INCLUDE_PARTOF = new Include(FHIR_NAME+":"+SP_PARTOF);

    /**
     * Starts from a new, empty CuraHousingUnitLocationFHIR by passing null to the other
     * constructor. registerProfile then adds FHIR_PROFILE if that object's meta lists no profile.
     */
    public CuraHousingUnitLocation()
    {
        this(null);
    }
    
    /**
     * Accepts an existing FHIR object, for example one read from a server, or null for a new one.
     * Construction fails if the object carries profiles that do not include FHIR_PROFILE.
     */
    public CuraHousingUnitLocation(CuraHousingUnitLocationFHIR fhir)
    {
        // The null check must happen inside the super call, since nothing may run before it.
        // Passing null through would leave registerProfile nothing to inspect.
        super(fhir != null ? fhir : new CuraHousingUnitLocationFHIR());
        // Runs after super so that the fhir field is set before it is read. A resource whose meta
        // lists other profiles but not FHIR_PROFILE fails here, before any caller holds the
        // wrapper.
        registerProfile();
    }
    
    /**
     * Compares the meta profiles by their string values, using getFhirProfile. No profiles:
     * FHIR_PROFILE is added. Profiles [FHIR_PROFILE, X]: nothing changes and X stays. Profiles [X]
     * only: IllegalStateException. It never removes or reorders a profile.
     */
    private void registerProfile()
    {
        // Maps each profile element to its string value, so the contains check below compares
        // text, not datatype objects.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(x -> x.getValue()).collect(Collectors.toList());
        // An empty list is the only case in which the resource is changed. Any non-empty list is
        // merely checked.
        if (profiles.isEmpty())
        {
            // Changes the wrapped resource in place. After this call its meta lists exactly this
            // one profile.
            fhir.getMeta().addProfile(getFhirProfile());
        }
        else
        {
            // Any position in the list is accepted, so FHIR_PROFILE need not be first among
            // several profiles.
            if (!profiles.contains(getFhirProfile()))
            {
                // The message carries the profiles that were found, for example Main profile not
                // among profiles [X]. That helps tell which resource type was wrapped by mistake.
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    /**
     * Builds a new Reference around this wrapper on each call, so references handed out earlier
     * are separate objects.
     */
    @Override
    public Reference<CuraHousingUnitLocation> getReference()
    {
        return new Reference<>(this);
    }

    /**
     * Returns the base type Location, not the profiled type, which getFhirId returns.
     */
    @Override
    public String getFhirName()
    {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId()
    {
        return FHIR_ID;
    }

    /**
     * registerProfile checks through this method, so what it returns is the profile that
     * construction accepts or stamps.
     */
    @Override
    public String getFhirProfile()
    {
        return FHIR_PROFILE;
    }

    /**
     * Unwraps the BooleanDt stored in the resource. This needs _getRightToAssignment to return an
     * element, and the result is null when that element holds no value.
     */
    public Boolean getRightToAssignment() 
    {
        return fhir._getRightToAssignment().getValue();
    }

    /**
     * Null clears the element by passing null to _setRightToAssignment. Any other value is boxed
     * in a new BooleanDt. The scalar setters below follow the same null-clears, wrap-otherwise
     * pattern and all return this.
     */
    public CuraHousingUnitLocation setRightToAssignment(Boolean theValue) 
    {
        fhir._setRightToAssignment(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Returns the stored StringDt's text and, like the other scalar getters, depends on the
     * accessor handing back an element rather than null.
     */
    public String getAdministrator() 
    {
        return fhir._getAdministrator().getValue();
    }

    public CuraHousingUnitLocation setAdministrator(String theValue) 
    {
        fhir._setAdministrator(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Always returns a new Coding built from the stored CodingDt, never null. Whether a quarter is
     * set has to be read from that coding's contents, not from a null check.
     */
    public Coding getQuarter() 
    {
        return new Coding(fhir._getQuarter());
    }

    /**
     * Stores the coding's base datatype as given. Null clears the quarter.
     */
    public CuraHousingUnitLocation setQuarter(Coding theValue) 
    {
        fhir._setQuarter(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * A new CuraOwner is built on each call from the stored owner element, so the result is never
     * null.
     */
    public CuraOwner getOwner() 
    {
        return new CuraOwner(fhir._getOwner());
    }

    public CuraHousingUnitLocation setOwner(CuraOwner theValue) 
    {
        fhir._setOwner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the attachments as HAPI AttachmentDt objects directly, without a wrapper type,
     * unlike the other list getters.
     */
    public List<AttachmentDt> getAttachments()
    {
        // Reads the stored list; the loop below copies its entries one by one into a fresh list.
        List<AttachmentDt> curaList =  ((CuraHousingUnitLocationFHIR)fhir)._getAttachment();
        List<AttachmentDt> list = new ArrayList<>();
        for (AttachmentDt curaObj : curaList)
        {
            // Null entries are kept in place, so index i in the result matches index i in the
            // stored list.
            list.add( curaObj == null ? null :  curaObj);
        }
        // Read-only view over the fresh copy. add or remove on it throws
        // UnsupportedOperationException and never reaches the resource. The AttachmentDt objects
        // inside are the stored ones, though, so editing a field of one edits the resource.
        return Collections.unmodifiableList(list);
    }
    
    /**
     * Replaces the whole attachment list. Null is passed straight to _setAttachment. An empty list
     * stores an empty list, and a list such as [a, null, b] is stored with its null entry in the
     * middle.
     */
    public CuraHousingUnitLocation setAttachments(List<AttachmentDt> curaList)
    {
        if (curaList == null)
        {
            ((CuraHousingUnitLocationFHIR)fhir)._setAttachment(null);
            return this;
        }
        // A new ArrayList is built from the argument, so later adds or removes on the caller's
        // list do not reach the resource. The AttachmentDt entries themselves are shared.
        List<AttachmentDt> list = new ArrayList<AttachmentDt>();
        for (AttachmentDt curaObj : curaList)
        {
            list.add( curaObj == null ? null : curaObj);
        }
        ((CuraHousingUnitLocationFHIR)fhir)._setAttachment(list);
        return this;
    }
    
    /**
     * Appends to the list returned by _getAttachment without copying it, so it changes the
     * resource only if that accessor returns the stored list. A null argument is appended as a
     * null entry.
     */
    public CuraHousingUnitLocation addAttachment(AttachmentDt curaObj)
    {
        ((CuraHousingUnitLocationFHIR)fhir)._getAttachment().add(curaObj);
        return this;
    }
    
    /**
     * Creates an empty attachment, appends it, and returns that same object. The caller fills it
     * in after it is already in the list.
     */
    public AttachmentDt addAttachment()
    {
        AttachmentDt curaObj = new AttachmentDt();
        addAttachment(curaObj);
        return curaObj;
    }
    
    /**
     * Same copy pattern as getAttachments, but each CuraLinkDt is turned into a new CuraLink.
     * Repeated calls therefore return distinct wrapper objects, and equality between results must
     * not rest on identity.
     */
    public List<CuraLink> getLinks()
    {
        List<CuraLinkDt> curaList =  ((CuraHousingUnitLocationFHIR)fhir)._getLink();
        List<CuraLink> list = new ArrayList<>();
        for (CuraLinkDt curaObj : curaList)
        {
            list.add( curaObj == null ? null : new CuraLink(curaObj));
        }
        return Collections.unmodifiableList(list);
    }
    
    /**
     * Null clears the stored link list. Otherwise the result is a fresh list of base datatypes,
     * one per element, with nulls kept.
     */
    public CuraHousingUnitLocation setLinks(List<CuraLink> curaList)
    {
        if (curaList == null)
        {
            ((CuraHousingUnitLocationFHIR)fhir)._setLink(null);
            return this;
        }
        List<CuraLinkDt> list = new ArrayList<CuraLinkDt>();
        for (CuraLink curaObj : curaList)
        {
            // The cast to CuraLinkDt throws ClassCastException if a wrapper's getBaseDt yields
            // another class. It throws inside the loop, before _setLink runs, so the stored list
            // is left as it was.
            list.add( curaObj == null ? null : (CuraLinkDt)curaObj.getBaseDt());
        }
        ((CuraHousingUnitLocationFHIR)fhir)._setLink(list);
        return this;
    }
    
    /**
     * Maps a null argument to a null entry; otherwise appends the wrapper's base datatype, cast to
     * CuraLinkDt.
     */
    public CuraHousingUnitLocation addLink(CuraLink curaObj)
    {
        ((CuraHousingUnitLocationFHIR)fhir)._getLink().add(curaObj == null ? null : (CuraLinkDt)curaObj.getBaseDt());
        return this;
    }
    
    /**
     * Returns the new CuraLink whose getBaseDt result was just appended, so the caller can fill it
     * in through the wrapper.
     */
    public CuraLink addLink()
    {
        CuraLink curaObj = new CuraLink();
        addLink(curaObj);
        return curaObj;
    }
    
    /**
     * Each stored CodingDt comes back as a new Coding in a read-only list. Nulls are kept at their
     * positions.
     */
    public List<Coding> getPetsAlloweds()
    {
        List<CodingDt> curaList =  ((CuraHousingUnitLocationFHIR)fhir)._getPetsAllowed();
        List<Coding> list = new ArrayList<>();
        for (CodingDt curaObj : curaList)
        {
            list.add( curaObj == null ? null : new Coding(curaObj));
        }
        return Collections.unmodifiableList(list);
    }
    
    /**
     * Null clears the list. Otherwise each Coding is unwrapped with getBaseDt and cast to
     * CodingDt, and a wrong class fails before _setPetsAllowed is called.
     */
    public CuraHousingUnitLocation setPetsAlloweds(List<Coding> curaList)
    {
        if (curaList == null)
        {
            ((CuraHousingUnitLocationFHIR)fhir)._setPetsAllowed(null);
            return this;
        }
        List<CodingDt> list = new ArrayList<CodingDt>();
        for (Coding curaObj : curaList)
        {
            list.add( curaObj == null ? null : (CodingDt)curaObj.getBaseDt());
        }
        ((CuraHousingUnitLocationFHIR)fhir)._setPetsAllowed(list);
        return this;
    }
    
    /**
     * Appends one coding's base datatype to the list returned by _getPetsAllowed; null becomes a
     * null entry.
     */
    public CuraHousingUnitLocation addPetsAllowed(Coding curaObj)
    {
        ((CuraHousingUnitLocationFHIR)fhir)._getPetsAllowed().add(curaObj == null ? null : (CodingDt)curaObj.getBaseDt());
        return this;
    }
    
    /**
     * Creates an empty Coding, appends it, and returns it for filling in.
     */
    public Coding addPetsAllowed()
    {
        Coding curaObj = new Coding();
        addPetsAllowed(curaObj);
        return curaObj;
    }
    
    public String getIMAccountPlanNumber() 
    {
        return fhir._getIMAccountPlanNumber().getValue();
    }

    /**
     * Null clears the account plan number; any other string, including an empty one, is stored in
     * a new StringDt.
     */
    public CuraHousingUnitLocation setIMAccountPlanNumber(String theValue) 
    {
        fhir._setIMAccountPlanNumber(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Always a new Coding built from the stored municipality element, never null.
     */
    public Coding getMunicipality() 
    {
        return new Coding(fhir._getMunicipality());
    }

    public CuraHousingUnitLocation setMunicipality(Coding theValue) 
    {
        fhir._setMunicipality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Wraps each stored CuraContactPersonDt in a new CuraContactPerson and returns them as a
     * read-only copy of the list.
     */
    public List<CuraContactPerson> getContactToUnits()
    {
        List<CuraContactPersonDt> curaList =  ((CuraHousingUnitLocationFHIR)fhir)._getContactToUnit();
        List<CuraContactPerson> list = new ArrayList<>();
        for (CuraContactPersonDt curaObj : curaList)
        {
            list.add( curaObj == null ? null : new CuraContactPerson(curaObj));
        }
        return Collections.unmodifiableList(list);
    }
    
    /**
     * Null clears all contacts. Otherwise a fresh list of base datatypes is stored, in the
     * caller's order.
     */
    public CuraHousingUnitLocation setContactToUnits(List<CuraContactPerson> curaList)
    {
        if (curaList == null)
        {
            ((CuraHousingUnitLocationFHIR)fhir)._setContactToUnit(null);
            return this;
        }
        List<CuraContactPersonDt> list = new ArrayList<CuraContactPersonDt>();
        for (CuraContactPerson curaObj : curaList)
        {
            // No cast is needed here, since CuraContactPerson.getBaseDt already yields a
            // CuraContactPersonDt. The same holds for Identifier further down.
            list.add( curaObj == null ? null : curaObj.getBaseDt());
        }
        ((CuraHousingUnitLocationFHIR)fhir)._setContactToUnit(list);
        return this;
    }
    
    public CuraHousingUnitLocation addContactToUnit(CuraContactPerson curaObj)
    {
        ((CuraHousingUnitLocationFHIR)fhir)._getContactToUnit().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }
    
    /**
     * Creates an empty contact, appends its base datatype through addContactToUnit, and returns
     * the wrapper.
     */
    public CuraContactPerson addContactToUnit()
    {
        CuraContactPerson curaObj = new CuraContactPerson();
        addContactToUnit(curaObj);
        return curaObj;
    }
    
    /**
     * Always a new Coding built from the stored part-of-municipality element, never null.
     */
    public Coding getPartOfMunicipality() 
    {
        return new Coding(fhir._getPartOfMunicipality());
    }

    public CuraHousingUnitLocation setPartOfMunicipality(Coding theValue) 
    {
        fhir._setPartOfMunicipality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns every stored legal basis as a new Coding in a read-only list, in stored order.
     */
    public List<Coding> getLegalBasises()
    {
        List<CodingDt> curaList =  ((CuraHousingUnitLocationFHIR)fhir)._getLegalBasis();
        List<Coding> list = new ArrayList<>();
        for (CodingDt curaObj : curaList)
        {
            list.add( curaObj == null ? null : new Coding(curaObj));
        }
        return Collections.unmodifiableList(list);
    }
    
    /**
     * Null clears the legal bases. An empty list stores an empty list, and each entry's base
     * datatype is cast to CodingDt.
     */
    public CuraHousingUnitLocation setLegalBasises(List<Coding> curaList)
    {
        if (curaList == null)
        {
            ((CuraHousingUnitLocationFHIR)fhir)._setLegalBasis(null);
            return this;
        }
        List<CodingDt> list = new ArrayList<CodingDt>();
        for (Coding curaObj : curaList)
        {
            list.add( curaObj == null ? null : (CodingDt)curaObj.getBaseDt());
        }
        ((CuraHousingUnitLocationFHIR)fhir)._setLegalBasis(list);
        return this;
    }
    
    /**
     * Appends one legal basis to the live list returned by _getLegalBasis; a null argument adds a
     * null entry.
     */
    public CuraHousingUnitLocation addLegalBasis(Coding curaObj)
    {
        ((CuraHousingUnitLocationFHIR)fhir)._getLegalBasis().add(curaObj == null ? null : (CodingDt)curaObj.getBaseDt());
        return this;
    }
    
    public Coding addLegalBasis()
    {
        Coding curaObj = new Coding();
        addLegalBasis(curaObj);
        return curaObj;
    }
    
    /**
     * Returns the stored pNumber text through the StringDt held by the resource.
     */
    public String getPNumber() 
    {
        return fhir._getPNumber().getValue();
    }

    public CuraHousingUnitLocation setPNumber(String theValue) 
    {
        fhir._setPNumber(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Wraps the stored end-date element in a new CuraEndDate. It never returns null, so an unset
     * end date must be detected from that wrapper's contents.
     */
    public CuraEndDate getEndDate() 
    {
        return new CuraEndDate(fhir._getEndDate());
    }

    public CuraHousingUnitLocation setEndDate(CuraEndDate theValue) 
    {
        fhir._setEndDate(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the Date held by the stored DateDt. This needs _getStartDate to return an element
     * rather than null.
     */
    public Date getStartDate() 
    {
        return fhir._getStartDate().getValue();
    }

    /**
     * A non-null Date is wrapped in a new DateDt, whose default day precision governs how the
     * value is written as text. Null clears the start date.
     */
    public CuraHousingUnitLocation setStartDate(Date theValue) 
    {
        fhir._setStartDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Converts each stored CuraRateDt into a new CuraRate. These are residence rates; the daycare
     * list below uses the same types but is kept separately.
     */
    public List<CuraRate> getResidenceRates()
    {
        List<CuraRateDt> curaList =  ((CuraHousingUnitLocationFHIR)fhir)._getResidenceRate();
        List<CuraRate> list = new ArrayList<>();
        for (CuraRateDt curaObj : curaList)
        {
            list.add( curaObj == null ? null : new CuraRate(curaObj));
        }
        return Collections.unmodifiableList(list);
    }
    
    /**
     * Null clears the residence rates. Otherwise each CuraRate is unwrapped and cast to
     * CuraRateDt, and a failing cast leaves the stored list unchanged.
     */
    public CuraHousingUnitLocation setResidenceRates(List<CuraRate> curaList)
    {
        if (curaList == null)
        {
            ((CuraHousingUnitLocationFHIR)fhir)._setResidenceRate(null);
            return this;
        }
        List<CuraRateDt> list = new ArrayList<CuraRateDt>();
        for (CuraRate curaObj : curaList)
        {
            list.add( curaObj == null ? null : (CuraRateDt)curaObj.getBaseDt());
        }
        ((CuraHousingUnitLocationFHIR)fhir)._setResidenceRate(list);
        return this;
    }
    
    public CuraHousingUnitLocation addResidenceRate(CuraRate curaObj)
    {
        ((CuraHousingUnitLocationFHIR)fhir)._getResidenceRate().add(curaObj == null ? null : (CuraRateDt)curaObj.getBaseDt());
        return this;
    }
    
    /**
     * Creates an empty CuraRate, appends its base datatype to the residence list, and returns the
     * wrapper for filling in.
     */
    public CuraRate addResidenceRate()
    {
        CuraRate curaObj = new CuraRate();
        addResidenceRate(curaObj);
        return curaObj;
    }
    
    /**
     * Same conversion as getResidenceRates, but it reads the separate daycare list through
     * _getDaycareRate.
     */
    public List<CuraRate> getDaycareRates()
    {
        List<CuraRateDt> curaList =  ((CuraHousingUnitLocationFHIR)fhir)._getDaycareRate();
        List<CuraRate> list = new ArrayList<>();
        for (CuraRateDt curaObj : curaList)
        {
            list.add( curaObj == null ? null : new CuraRate(curaObj));
        }
        return Collections.unmodifiableList(list);
    }
    
    /**
     * Replaces only the daycare list. The residence rates are not touched, even though both lists
     * hold CuraRateDt.
     */
    public CuraHousingUnitLocation setDaycareRates(List<CuraRate> curaList)
    {
        if (curaList == null)
        {
            ((CuraHousingUnitLocationFHIR)fhir)._setDaycareRate(null);
            return this;
        }
        List<CuraRateDt> list = new ArrayList<CuraRateDt>();
        for (CuraRate curaObj : curaList)
        {
            list.add( curaObj == null ? null : (CuraRateDt)curaObj.getBaseDt());
        }
        ((CuraHousingUnitLocationFHIR)fhir)._setDaycareRate(list);
        return this;
    }
    
    public CuraHousingUnitLocation addDaycareRate(CuraRate curaObj)
    {
        ((CuraHousingUnitLocationFHIR)fhir)._getDaycareRate().add(curaObj == null ? null : (CuraRateDt)curaObj.getBaseDt());
        return this;
    }
    
    /**
     * Creates and appends an empty daycare rate and returns the wrapper.
     */
    public CuraRate addDaycareRate()
    {
        CuraRate curaObj = new CuraRate();
        addDaycareRate(curaObj);
        return curaObj;
    }
    
    /**
     * Wraps the stored reference element in a new Reference typed to CuraOrganization. Generic
     * types are erased, so nothing checks at run time what the reference actually points to.
     */
    public Reference<CuraOrganization> getSupplierOrganization() 
    {
        return new Reference<CuraOrganization>(fhir._getSupplierOrganization());
    }

    /**
     * Stores the reference's base datatype; null clears the supplier organization.
     */
    public CuraHousingUnitLocation setSupplierOrganization(Reference<CuraOrganization> theValue) 
    {
        fhir._setSupplierOrganization(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the stored BooleanDt's value, which is null when the element holds none.
     */
    public Boolean getProfiledNursingHome() 
    {
        return fhir._getProfiledNursingHome().getValue();
    }

    public CuraHousingUnitLocation setProfiledNursingHome(Boolean theValue) 
    {
        fhir._setProfiledNursingHome(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Each stored IdentifierDt becomes a new Identifier in a read-only list, with nulls kept at
     * their positions.
     */
    public List<Identifier> getIdentifiers()
    {
        List<IdentifierDt> curaList =  ((CuraHousingUnitLocationFHIR)fhir)._getIdentifier();
        List<Identifier> list = new ArrayList<>();
        for (IdentifierDt curaObj : curaList)
        {
            list.add( curaObj == null ? null : new Identifier(curaObj));
        }
        return Collections.unmodifiableList(list);
    }
    
    /**
     * Null clears the identifiers. Otherwise a fresh list of base datatypes is stored, so later
     * changes to the caller's list are not seen.
     */
    public CuraHousingUnitLocation setIdentifiers(List<Identifier> curaList)
    {
        if (curaList == null)
        {
            ((CuraHousingUnitLocationFHIR)fhir)._setIdentifier(null);
            return this;
        }
        List<IdentifierDt> list = new ArrayList<IdentifierDt>();
        for (Identifier curaObj : curaList)
        {
            list.add( curaObj == null ? null : curaObj.getBaseDt());
        }
        ((CuraHousingUnitLocationFHIR)fhir)._setIdentifier(list);
        return this;
    }
    
    public CuraHousingUnitLocation addIdentifier(Identifier curaObj)
    {
        ((CuraHousingUnitLocationFHIR)fhir)._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }
    
    /**
     * Creates an empty Identifier, appends its base datatype, and returns the wrapper so its
     * system and value can be set afterwards.
     */
    public Identifier addIdentifier()
    {
        Identifier curaObj = new Identifier();
        addIdentifier(curaObj);
        return curaObj;
    }
    /**
     * Checks isEmpty first and returns null for an empty status. Otherwise the stored code is
     * turned into LocationStatusEnum by getValueAsEnum.
     */
    public LocationStatusEnum getStatus() 
    {
        return ((CuraHousingUnitLocationFHIR)fhir)._getStatus().isEmpty()? null : ((CuraHousingUnitLocationFHIR)fhir)._getStatus().getValueAsEnum();
    }
    
    public String getName() 
    {
        return fhir._getName().getValue();
    }

    /**
     * Null clears the name; any other string is wrapped in a new StringDt.
     */
    public CuraHousingUnitLocation setName(String theValue) 
    {
        fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getDescription() 
    {
        return fhir._getDescription().getValue();
    }

    public CuraHousingUnitLocation setDescription(String theValue) 
    {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }
    
    /**
     * Always a new CuraAddress built from the stored address element, never null.
     */
    public CuraAddress getAddress() 
    {
        return new CuraAddress(fhir._getAddress());
    }

    /**
     * Stores the address wrapper's base datatype as the single address; null clears it.
     */
    public CuraHousingUnitLocation setAddress(CuraAddress theValue) 
    {
        fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * Builds a Reference without a type argument around the stored partOf element and returns it
     * as Reference<CuraHousingUnitLocation>. Nothing checks that the referenced resource really is
     * of this type.
     */
    @Override
    public Reference<CuraHousingUnitLocation> getPartOf()
    {
        return new Reference(fhir._getPartOf());
    }
    
    /**
     * Stores the given reference's base datatype as the parent location; null clears it.
     */
    public CuraHousingUnitLocation setPartOf(Reference<CuraHousingUnitLocation> theValue)
    {
        fhir._setPartOf(theValue == null ? null : theValue.getBaseDt());
        return this;
        
    }

    /**
     * Delegates to the FHIR object, so the values that a search name yields are decided there, not
     * by the SP_ annotations in this class.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam)
    {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
    /**
     * Shared by all instances. It is null until the first getClientParamMap call and then holds
     * the 129 entries that initClientParamMap puts in.
     */
    private static Map<String, IParam> clientParamMap;
    
    /**
     * Must run only under getClientParamMap's lock. It assigns the field before filling it, so an
     * unsynchronized reader could see a partly filled map. Each key is an SP_ value paired with
     * the parameter built from that same value; every SP_ constant in this class has an entry. A
     * new SP_ constant needs its own line here, or getClientParam returns null for it.
     */
    private static void initClientParamMap()
    {
        clientParamMap = new HashMap<>();
        // The resource id key _id maps to the shared id parameter from FhirWrapper, not to a
        // Location-specific one.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_RIGHTTOASSIGNMENT, RIGHTTOASSIGNMENT);
        clientParamMap.put(SP_ADMINISTRATOR, ADMINISTRATOR);
        clientParamMap.put(SP_QUARTER, QUARTER);
        clientParamMap.put(SP_QUARTER_SYSTEM, QUARTER_SYSTEM);
        clientParamMap.put(SP_QUARTER_VERSION, QUARTER_VERSION);
        clientParamMap.put(SP_QUARTER_CODE, QUARTER_CODE);
        clientParamMap.put(SP_QUARTER_DISPLAY, QUARTER_DISPLAY);
        clientParamMap.put(SP_QUARTER_USERSELECTED, QUARTER_USERSELECTED);
        clientParamMap.put(SP_OWNER_OWNERTYPE, OWNER_OWNERTYPE);
        clientParamMap.put(SP_OWNER_OWNERCODE, OWNER_OWNERCODE);
        clientParamMap.put(SP_OWNER_OWNERCODE_SYSTEM, OWNER_OWNERCODE_SYSTEM);
        clientParamMap.put(SP_OWNER_OWNERCODE_VERSION, OWNER_OWNERCODE_VERSION);
        clientParamMap.put(SP_OWNER_OWNERCODE_CODE, OWNER_OWNERCODE_CODE);
        clientParamMap.put(SP_OWNER_OWNERCODE_DISPLAY, OWNER_OWNERCODE_DISPLAY);
        clientParamMap.put(SP_OWNER_OWNERCODE_USERSELECTED, OWNER_OWNERCODE_USERSELECTED);
        clientParamMap.put(SP_OWNER_OWNERSTRING, OWNER_OWNERSTRING);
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
        clientParamMap.put(SP_PETSALLOWED, PETSALLOWED);
        clientParamMap.put(SP_PETSALLOWED_SYSTEM, PETSALLOWED_SYSTEM);
        clientParamMap.put(SP_PETSALLOWED_VERSION, PETSALLOWED_VERSION);
        clientParamMap.put(SP_PETSALLOWED_CODE, PETSALLOWED_CODE);
        clientParamMap.put(SP_PETSALLOWED_DISPLAY, PETSALLOWED_DISPLAY);
        clientParamMap.put(SP_PETSALLOWED_USERSELECTED, PETSALLOWED_USERSELECTED);
        clientParamMap.put(SP_IMACCOUNTPLANNUMBER, IMACCOUNTPLANNUMBER);
        clientParamMap.put(SP_MUNICIPALITY, MUNICIPALITY);
        clientParamMap.put(SP_MUNICIPALITY_SYSTEM, MUNICIPALITY_SYSTEM);
        clientParamMap.put(SP_MUNICIPALITY_VERSION, MUNICIPALITY_VERSION);
        clientParamMap.put(SP_MUNICIPALITY_CODE, MUNICIPALITY_CODE);
        clientParamMap.put(SP_MUNICIPALITY_DISPLAY, MUNICIPALITY_DISPLAY);
        clientParamMap.put(SP_MUNICIPALITY_USERSELECTED, MUNICIPALITY_USERSELECTED);
        clientParamMap.put(SP_CONTACTTOUNIT_NAME, CONTACTTOUNIT_NAME);
        clientParamMap.put(SP_CONTACTTOUNIT_DESCRIPTION, CONTACTTOUNIT_DESCRIPTION);
        clientParamMap.put(SP_CONTACTTOUNIT_EMAIL, CONTACTTOUNIT_EMAIL);
        clientParamMap.put(SP_CONTACTTOUNIT_PHONENUMBER, CONTACTTOUNIT_PHONENUMBER);
        clientParamMap.put(SP_PARTOFMUNICIPALITY, PARTOFMUNICIPALITY);
        clientParamMap.put(SP_PARTOFMUNICIPALITY_SYSTEM, PARTOFMUNICIPALITY_SYSTEM);
        clientParamMap.put(SP_PARTOFMUNICIPALITY_VERSION, PARTOFMUNICIPALITY_VERSION);
        clientParamMap.put(SP_PARTOFMUNICIPALITY_CODE, PARTOFMUNICIPALITY_CODE);
        clientParamMap.put(SP_PARTOFMUNICIPALITY_DISPLAY, PARTOFMUNICIPALITY_DISPLAY);
        clientParamMap.put(SP_PARTOFMUNICIPALITY_USERSELECTED, PARTOFMUNICIPALITY_USERSELECTED);
        clientParamMap.put(SP_LEGALBASIS, LEGALBASIS);
        clientParamMap.put(SP_LEGALBASIS_SYSTEM, LEGALBASIS_SYSTEM);
        clientParamMap.put(SP_LEGALBASIS_VERSION, LEGALBASIS_VERSION);
        clientParamMap.put(SP_LEGALBASIS_CODE, LEGALBASIS_CODE);
        clientParamMap.put(SP_LEGALBASIS_DISPLAY, LEGALBASIS_DISPLAY);
        clientParamMap.put(SP_LEGALBASIS_USERSELECTED, LEGALBASIS_USERSELECTED);
        clientParamMap.put(SP_PNUMBER, PNUMBER);
        clientParamMap.put(SP_ENDDATE_DATE, ENDDATE_DATE);
        clientParamMap.put(SP_ENDDATE_ENDREASON, ENDDATE_ENDREASON);
        clientParamMap.put(SP_ENDDATE_ENDREASON_SYSTEM, ENDDATE_ENDREASON_SYSTEM);
        clientParamMap.put(SP_ENDDATE_ENDREASON_VERSION, ENDDATE_ENDREASON_VERSION);
        clientParamMap.put(SP_ENDDATE_ENDREASON_CODE, ENDDATE_ENDREASON_CODE);
        clientParamMap.put(SP_ENDDATE_ENDREASON_DISPLAY, ENDDATE_ENDREASON_DISPLAY);
        clientParamMap.put(SP_ENDDATE_ENDREASON_USERSELECTED, ENDDATE_ENDREASON_USERSELECTED);
        clientParamMap.put(SP_STARTDATE, STARTDATE);
        clientParamMap.put(SP_RESIDENCERATE_DAILYRATE, RESIDENCERATE_DAILYRATE);
        clientParamMap.put(SP_RESIDENCERATE_MONTHLYRATE, RESIDENCERATE_MONTHLYRATE);
        clientParamMap.put(SP_RESIDENCERATE_STARTDATE, RESIDENCERATE_STARTDATE);
        clientParamMap.put(SP_RESIDENCERATE_ENDDATE, RESIDENCERATE_ENDDATE);
        clientParamMap.put(SP_DAYCARERATE_DAILYRATE, DAYCARERATE_DAILYRATE);
        clientParamMap.put(SP_DAYCARERATE_MONTHLYRATE, DAYCARERATE_MONTHLYRATE);
        clientParamMap.put(SP_DAYCARERATE_STARTDATE, DAYCARERATE_STARTDATE);
        clientParamMap.put(SP_DAYCARERATE_ENDDATE, DAYCARERATE_ENDDATE);
        clientParamMap.put(SP_SUPPLIERORGANIZATION, SUPPLIERORGANIZATION);
        clientParamMap.put(SP_PROFILEDNURSINGHOME, PROFILEDNURSINGHOME);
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
        clientParamMap.put(SP_PARTOF, PARTOF);
    }
    
    /**
     * Builds the map on first call only. The method is synchronized, so the map is seen only when
     * filled. Callers get a read-only view.
     */
    public static synchronized Map<String, IParam> getClientParamMap()
    {
        if (clientParamMap == null)
        {
            initClientParamMap();
        }
        // A new view object is made on each call, all backed by the same single map, so entries
        // never differ between callers.
        return Collections.unmodifiableMap(clientParamMap);
    }
    
    /**
     * Looks the name up exactly as given, case included. identifier-period-end finds
     * IDENTIFIER_PERIOD_END, while identifier.period.end, pnumber or any unknown name returns
     * null. The call goes through the synchronized getter, so whichever instance calls first
     * builds the map for all.
     */
    @Override
    public IParam getClientParam(String searchParam)
    {
        return getClientParamMap().get(searchParam);
    }
}
