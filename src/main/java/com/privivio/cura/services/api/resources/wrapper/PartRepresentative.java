package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.PartRepresentativeFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PartRepresentative extends FhirWrapper<PartRepresentativeFHIR> {
    
    /**
     * The FHIR resource type this profile builds on; search parameter names and paths begin with
     * it.
     */
    public static final String FHIR_NAME = "RelatedPerson";
    
    /**
     * Name of this wrapper type, distinct from the FHIR resource type in FHIR_NAME.
     */
    public static final String FHIR_ID = "PartRepresentative";
    
    /**
     * Profile URL that registerProfile requires on every wrapped resource.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/PartRepresentative";
    
    /**
     * Free text notes associated with a part representative relationship
     */
    public static final String FIELD_NOTE = "note";
    
    /**
     * Protection against address opening
     */
    public static final String FIELD_ADDRESSPROTECTION = "addressProtection";
    
    /**
     * Consent to retrieval of citizen data from other authorities
     */
    public static final String FIELD_CONSENTTOCITIZENDATA = "consentToCitizenData";
    
    /**
     * Supporting documentation for a part representative relationship
     */
    public static final String FIELD_ATTACHMENT = "attachment";
    
    /**
     * Part representative identifier
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    
    /**
     * Resource reference to the citizen that has given or received granted part representative
     */
    public static final String FIELD_PATIENT = "patient";
    
    /**
     * Relationship between two citizens (typically a parent or legal guardian) with relationship-specific attributes
     */
    public static final String FIELD_RELATIONSHIP = "relationship";
    
    /**
     * A name associated with the person
     */
    public static final String FIELD_NAME = "name";
    
    /**
     * Information for contacting the part representative (telephone, email)
     */
    public static final String FIELD_TELECOM = "telecom";
    
    /**
     * Gender of the related
     */
    public static final String FIELD_GENDER = "gender";
    
    /**
     * Optional address for the part representative's official address
     */
    public static final String FIELD_ADDRESS = "address";
    
    /**
     * Implied validity of a particular status of the Relationship
     */
    public static final String FIELD_PERIOD = "period";
    
    /**
     * Free text notes associated with a part representative relationship
     */
    @SearchParamDefinition(name = "RelatedPerson-note", path = "RelatedPerson.note")
    public static final String SP_NOTE = "note";
    
    /**
     * Protection against address opening
     */
    @SearchParamDefinition(name = "RelatedPerson-addressProtection", path = "RelatedPerson.addressProtection")
    public static final String SP_ADDRESSPROTECTION = "addressProtection";
    
    /**
     * End of the address protection period.
     */
    @SearchParamDefinition(name = "RelatedPerson-addressProtection-end", path = "RelatedPerson.addressProtection.end")
    public static final String SP_ADDRESSPROTECTION_END = "addressProtection.end";
    
    /**
     * Start of the address protection period.
     */
    @SearchParamDefinition(name = "RelatedPerson-addressProtection-start", path = "RelatedPerson.addressProtection.start")
    public static final String SP_ADDRESSPROTECTION_START = "addressProtection.start";
    
    /**
     * true if user consents to retrieval of Citizen's info by other authorities,false if user does not consent to retrieval of Citizen's info by other authorities,missing if no consent status on claimaible by other authorities.
     */
    @SearchParamDefinition(name = "RelatedPerson-consentToCitizenData", path = "RelatedPerson.consentToCitizenData")
    public static final String SP_CONSENTTOCITIZENDATA = "consentToCitizenData";
    
    /**
     * Supporting documentation for a part representative relationship
     */
    @SearchParamDefinition(name = "RelatedPerson-attachment", path = "RelatedPerson.attachment")
    public static final String SP_ATTACHMENT = "attachment";
    
    /**
     * Date attachment was first created
     */
    @SearchParamDefinition(name = "RelatedPerson-attachment-creation", path = "RelatedPerson.attachment.creation")
    public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
    
    /**
     * Label for the attachment.
     */
    @SearchParamDefinition(name = "RelatedPerson-attachment-title", path = "RelatedPerson.attachment.title")
    public static final String SP_ATTACHMENT_TITLE = "attachment.title";
    
    /**
     * Mime type of the content, with charset etc.
     */
    @SearchParamDefinition(name = "RelatedPerson-attachment-contentType", path = "RelatedPerson.attachment.contentType")
    public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
    
    /**
     * Number of bytes of content (if url provided)
     */
    @SearchParamDefinition(name = "RelatedPerson-attachment-size", path = "RelatedPerson.attachment.size")
    public static final String SP_ATTACHMENT_SIZE = "attachment.size";
    
    /**
     * Human language of the content (BCP-47)
     */
    @SearchParamDefinition(name = "RelatedPerson-attachment-language", path = "RelatedPerson.attachment.language")
    public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
    
    /**
     * Data inline, base64ed
     */
    @SearchParamDefinition(name = "RelatedPerson-attachment-data", path = "RelatedPerson.attachment.data")
    public static final String SP_ATTACHMENT_DATA = "attachment.data";
    
    /**
     * Hash of the data (sha-1, base64ed)
     */
    @SearchParamDefinition(name = "RelatedPerson-attachment-hash", path = "RelatedPerson.attachment.hash")
    public static final String SP_ATTACHMENT_HASH = "attachment.hash";
    
    /**
     * Uri where the data can be found.
     */
    @SearchParamDefinition(name = "RelatedPerson-attachment-url", path = "RelatedPerson.attachment.url")
    public static final String SP_ATTACHMENT_URL = "attachment.url";
    
    /**
     * Part representative identifier
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier", path = "RelatedPerson.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    
    /**
     * The period during which the identifier is/was valid for use
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-period", path = "RelatedPerson.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    
    /**
     * RelatedPerson.identifier.assigner
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-assigner", path = "RelatedPerson.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    
    /**
     * The namespace for the identifier
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-system", path = "RelatedPerson.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    
    /**
     * The starting time (inclusive) of the period
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-period-start", path = "RelatedPerson.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    
    /**
     * The portion of the identifier considered most salient
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-value", path = "RelatedPerson.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    
    /**
     * Description of identifier
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-type", path = "RelatedPerson.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    
    /**
     * Codings of the identifier type.
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding", path = "RelatedPerson.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    
    /**
     * The ending time (inclusive) of the period
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-period-end", path = "RelatedPerson.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    
    /**
     * The identifier type, widely used to determine meaning of identifier value (supports Identification of patient=12345 vs CPR=12345)
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-type-text", path = "RelatedPerson.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    
    /**
     * The primary code symbol in the coding system
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-code", path = "RelatedPerson.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    
    /**
     * The identification of the code system that defines the meaning of the symbol in the code.
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-system", path = "RelatedPerson.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    
    /**
     * The version of the code system which was used when choosing this code. Note that a well-maintained code system does not need the version reported, because the meaning of codes is consistent across versions. However this cannot consistently be assured. and when the meaning is not guaranteed to be consistent, the version SHOULD be exchanged
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-version", path = "RelatedPerson.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    
    /**
     * Display text of the identifier type coding.
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-display", path = "RelatedPerson.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    
    /**
     * Indicates that this coding was chosen by a user directly - e.g. off a pick list of available items (codes or displays)
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-userSelected", path = "RelatedPerson.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    
    /**
     * The purpose of this identifier
     */
    @SearchParamDefinition(name = "RelatedPerson-identifier-use", path = "RelatedPerson.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    
    /**
     * Patient and person resources that this resource is linked to.
     */
    @SearchParamDefinition(name = "RelatedPerson-patient", path = "RelatedPerson.patient")
    public static final String SP_PATIENT = "patient";
    
    /**
     * Relationship between two citizens (typically a parent or legal guardian) with relationship-specific attributes
     */
    @SearchParamDefinition(name = "RelatedPerson-relationship", path = "RelatedPerson.relationship")
    public static final String SP_RELATIONSHIP = "relationship";
    
    /**
     * The primary code symbol in the coding system
     */
    @SearchParamDefinition(name = "RelatedPerson-relationship-coding-code", path = "RelatedPerson.relationship.coding.code")
    public static final String SP_RELATIONSHIP_CODING_CODE = "relationship.coding.code";
    
    /**
     * The identification of the code system that defines the meaning of the symbol in the code.
     */
    @SearchParamDefinition(name = "RelatedPerson-relationship-coding-system", path = "RelatedPerson.relationship.coding.system")
    public static final String SP_RELATIONSHIP_CODING_SYSTEM = "relationship.coding.system";
    
    /**
     * The version of the code system which was used when choosing this code. Note that a well-maintained code system does not need the version reported, because the meaning of codes is consistent across versions. However this cannot consistently be assured. and when the meaning is not guaranteed to be consistent, the version SHOULD be exchanged
     */
    @SearchParamDefinition(name = "RelatedPerson-relationship-coding-version", path = "RelatedPerson.relationship.coding.version")
    public static final String SP_RELATIONSHIP_CODING_VERSION = "relationship.coding.version";
    
    /**
     * Free text of the relationship.
     */
    @SearchParamDefinition(name = "RelatedPerson-relationship-text", path = "RelatedPerson.relationship.text")
    public static final String SP_RELATIONSHIP_TEXT = "relationship.text";
    
    /**
     * Codings of the relationship.
     */
    @SearchParamDefinition(name = "RelatedPerson-relationship-coding", path = "RelatedPerson.relationship.coding")
    public static final String SP_RELATIONSHIP_CODING = "relationship.coding";
    
    /**
     * Display text of the relationship coding.
     */
    @SearchParamDefinition(name = "RelatedPerson-relationship-coding-display", path = "RelatedPerson.relationship.coding.display")
    public static final String SP_RELATIONSHIP_CODING_DISPLAY = "relationship.coding.display";
    
    /**
     * Indicates that this coding was chosen by a user directly - e.g. off a pick list of available items (codes or displays)
     */
    @SearchParamDefinition(name = "RelatedPerson-relationship-coding-userSelected", path = "RelatedPerson.relationship.coding.userSelected")
    public static final String SP_RELATIONSHIP_CODING_USERSELECTED = "relationship.coding.userSelected";
    
    /**
     * A name associated with the person
     */
    @SearchParamDefinition(name = "RelatedPerson-name", path = "RelatedPerson.name")
    public static final String SP_NAME = "name";
    
    /**
     * A server defined search that may match any of the string fields in the HumanName, including family, give, prefix, suffix, suffix, and/or text
     */
    @SearchParamDefinition(name = "RelatedPerson-name-text", path = "RelatedPerson.name.text")
    public static final String SP_NAME_TEXT = "name-text";
    
    /**
     * A portion of either family or given name of the name
     */
    @SearchParamDefinition(name = "RelatedPerson-name-given", path = "RelatedPerson.name.given")
    public static final String SP_NAME_GIVEN = "name-given";
    
    /**
     * The use of a human name e.g. usual, official, temp, nickname
     */
    @SearchParamDefinition(name = "RelatedPerson-name-use", path = "RelatedPerson.name.use")
    public static final String SP_NAME_USE = "name-use";
    
    /**
     * The starting time (inclusive) of the period
     */
    @SearchParamDefinition(name = "RelatedPerson-name-period-start", path = "RelatedPerson.name.period.start")
    public static final String SP_NAME_PERIOD_START = "name-period-start";
    
    /**
     * A portion of the family name
     */
    @SearchParamDefinition(name = "RelatedPerson-name-family", path = "RelatedPerson.name.family")
    public static final String SP_NAME_FAMILY = "name-family";
    
    /**
     * The ending time (inclusive) of the period
     */
    @SearchParamDefinition(name = "RelatedPerson-name-period-end", path = "RelatedPerson.name.period.end")
    public static final String SP_NAME_PERIOD_END = "name-period-end";
    
    /**
     * A portion of prefix of name (e.g. Sir)
     */
    @SearchParamDefinition(name = "RelatedPerson-name-prefix", path = "RelatedPerson.name.prefix")
    public static final String SP_NAME_PREFIX = "name-prefix";
    
    /**
     * Implied validity of a particular status of the human Name
     */
    @SearchParamDefinition(name = "RelatedPerson-name-period", path = "RelatedPerson.name.period")
    public static final String SP_NAME_PERIOD = "name-period";
    
    /**
     * A portion of suffix of name (e.g. Jr.)
     */
    @SearchParamDefinition(name = "RelatedPerson-name-suffix", path = "RelatedPerson.name.suffix")
    public static final String SP_NAME_SUFFIX = "name-suffix";
    
    /**
     * Information for contacting the part representative (telephone, email)
     */
    @SearchParamDefinition(name = "RelatedPerson-telecom", path = "RelatedPerson.telecom")
    public static final String SP_TELECOM = "telecom";
    
    /**
     * A search based on information on the contact point
     */
    @SearchParamDefinition(name = "RelatedPerson-telecom-value", path = "RelatedPerson.telecom.value")
    public static final String SP_TELECOM_VALUE = "telecom.value";
    
    /**
     * Implied validity of a particular status of the Contact point
     */
    @SearchParamDefinition(name = "RelatedPerson-telecom-period", path = "RelatedPerson.telecom.period")
    public static final String SP_TELECOM_PERIOD = "telecom.period";
    
    /**
     * The starting time (inclusive) of the period
     */
    @SearchParamDefinition(name = "RelatedPerson-telecom-period-start", path = "RelatedPerson.telecom.period.start")
    public static final String SP_TELECOM_PERIOD_START = "telecom-period-start";
    
    /**
     * The type of contact point (email, phone, fax, pager, other)
     */
    @SearchParamDefinition(name = "RelatedPerson-telecom-system", path = "RelatedPerson.telecom.system")
    public static final String SP_TELECOM_SYSTEM = "telecom.system";
    
    /**
     * The intended use of the contact point (home, work, temp, old, mobile)
     */
    @SearchParamDefinition(name = "RelatedPerson-telecom-use", path = "RelatedPerson.telecom.use")
    public static final String SP_TELECOM_USE = "telecom.use";
    
    /**
     * The ending time (inclusive) of the period
     */
    @SearchParamDefinition(name = "RelatedPerson-telecom-period-end", path = "RelatedPerson.telecom.period.end")
    public static final String SP_TELECOM_PERIOD_END = "telecom-period-end";
    
    /**
     * The order in which the contact points should be used. Lower numbers are most preferred
     */
    @SearchParamDefinition(name = "RelatedPerson-telecom-rank", path = "RelatedPerson.telecom.rank")
    public static final String SP_TELECOM_RANK = "telecom.rank";
    
    /**
     * Gender of the related
     */
    @SearchParamDefinition(name = "RelatedPerson-gender", path = "RelatedPerson.gender")
    public static final String SP_GENDER = "gender";
    
    /**
     * Official address of the part representative.
     */
    @SearchParamDefinition(name = "RelatedPerson-address", path = "RelatedPerson.address")
    public static final String SP_ADDRESS = "address";
    
    /**
     * An address expression that searches for any address part.
     */
    @SearchParamDefinition(name = "RelatedPerson-address-text", path = "RelatedPerson.address.text")
    public static final String SP_ADDRESS_TEXT = "address-text";
    
    /**
     * Country part of the address.
     */
    @SearchParamDefinition(name = "RelatedPerson-address-country", path = "RelatedPerson.address.country")
    public static final String SP_ADDRESS_COUNTRY = "address-country";
    
    /**
     * The intended use of the address
     */
    @SearchParamDefinition(name = "RelatedPerson-address-use", path = "RelatedPerson.address.use")
    public static final String SP_ADDRESS_USE = "address-use";
    
    /**
     * Street code of the address.
     */
    @SearchParamDefinition(name = "RelatedPerson-address-streetCode", path = "RelatedPerson.address.streetCode")
    public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
    
    /**
     * Municipality reference code
     */
    @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-code", path = "RelatedPerson.address.municipalityCode.code")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
    
    /**
     * A portion of the city
     */
    @SearchParamDefinition(name = "RelatedPerson-address-city", path = "RelatedPerson.address.city")
    public static final String SP_ADDRESS_CITY = "address-city";
    
    /**
     * Implied validity of a particular status of the Address
     */
    @SearchParamDefinition(name = "RelatedPerson-address-period", path = "RelatedPerson.address.period")
    public static final String SP_ADDRESS_PERIOD = "address-period";
    
    /**
     * A portion of the postal code
     */
    @SearchParamDefinition(name = "RelatedPerson-address-postalCode", path = "RelatedPerson.address.postalCode")
    public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
    
    /**
     * Municipality part reference code display
     */
    @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-display", path = "RelatedPerson.address.partOfMunicipality.display")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
    
    /**
     * Start of the address validity period.
     */
    @SearchParamDefinition(name = "RelatedPerson-address-period-start", path = "RelatedPerson.address.period.start")
    public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
    
    /**
     * A portion of the address lines
     */
    @SearchParamDefinition(name = "RelatedPerson-address-line", path = "RelatedPerson.address.line")
    public static final String SP_ADDRESS_LINE = "address-line";
    
    /**
     * Municipality part reference Indicates that this coding was chosen by a user directly - e.g. off a pick list of available items (codes or displays)
     */
    @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-userSelected", path = "RelatedPerson.address.partOfMunicipality.userSelected")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";
    
    /**
     * End of the address validity period.
     */
    @SearchParamDefinition(name = "RelatedPerson-address-period-end", path = "RelatedPerson.address.period.end")
    public static final String SP_ADDRESS_PERIOD_END = "address-period-end";
    
    /**
     * The primary code symbol in the coding system
     */
    @SearchParamDefinition(name = "RelatedPerson-address-streetCode-code", path = "RelatedPerson.address.streetCode.code")
    public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
    
    /**
     * The type of the address
     */
    @SearchParamDefinition(name = "RelatedPerson-address-type", path = "RelatedPerson.address.type")
    public static final String SP_ADDRESS_TYPE = "address-type";
    
    /**
     * A portion of the state
     */
    @SearchParamDefinition(name = "RelatedPerson-address-state", path = "RelatedPerson.address.state")
    public static final String SP_ADDRESS_STATE = "address-state";
    
    /**
     * A portion of the district
     */
    @SearchParamDefinition(name = "RelatedPerson-address-district", path = "RelatedPerson.address.district")
    public static final String SP_ADDRESS_DISTRICT = "address-district";
    
    /**
     * Municipality code of the address.
     */
    @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode", path = "RelatedPerson.address.municipalityCode")
    public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
    
    /**
     * Municipality part reference code system
     */
    @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-system", path = "RelatedPerson.address.partOfMunicipality.system")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
    
    /**
     * Municipality part code Version used
     */
    @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-version", path = "RelatedPerson.address.partOfMunicipality.version")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
    
    /**
     * The identification of the code system that defines the meaning of the symbol in the code.
     */
    @SearchParamDefinition(name = "RelatedPerson-address-streetCode-system", path = "RelatedPerson.address.streetCode.system")
    public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
    
    /**
     * Municipality reference code system
     */
    @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-system", path = "RelatedPerson.address.municipalityCode.system")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
    
    /**
     * Street code Version used
     */
    @SearchParamDefinition(name = "RelatedPerson-address-streetCode-version", path = "RelatedPerson.address.streetCode.version")
    public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
    
    /**
     * Indicates that this coding was chosen by a user directly - e.g. off a pick list of available items (codes or displays)
     */
    @SearchParamDefinition(name = "RelatedPerson-address-streetCode-userSelected", path = "RelatedPerson.address.streetCode.userSelected")
    public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";
    
    /**
     * The searchable text portion of the Street Code Description
     */
    @SearchParamDefinition(name = "RelatedPerson-address-streetCode-display", path = "RelatedPerson.address.streetCode.display")
    public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
    
    /**
     * The searchable text portion of the Municipality Code Description
     */
    @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-display", path = "RelatedPerson.address.municipalityCode.display")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
    
    /**
     * Municipality part reference code
     */
    @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-code", path = "RelatedPerson.address.partOfMunicipality.code")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
    
    /**
     * Part of municipality of the address.
     */
    @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality", path = "RelatedPerson.address.partOfMunicipality")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
    
    /**
     * Municipality code Indicates that this coding was chosen by a user directly - e.g. off a pick list of available items (codes or displays)
     */
    @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-userSelected", path = "RelatedPerson.address.municipalityCode.userSelected")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";
    
    /**
     * Municipality code Version used
     */
    @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-version", path = "RelatedPerson.address.municipalityCode.version")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
    
    /**
     * Care-of line of the address.
     */
    @SearchParamDefinition(name = "RelatedPerson-address-coLine", path = "RelatedPerson.address.coLine")
    public static final String SP_ADDRESS_COLINE = "address-coLine";
    
    /**
     * Period instance is valid for
     */
    @SearchParamDefinition(name = "RelatedPerson-period", path = "RelatedPerson.period")
    public static final String SP_PERIOD = "period";
    
    /**
     * Marks the start of the period (value = yyyy-MM-dd)
     */
    @SearchParamDefinition(name = "RelatedPerson-period-start", path = "RelatedPerson.period.start")
    public static final String SP_PERIOD_START = "period-start";
    
    /**
     * Marks the end of the period (value = yyyy-MM-dd)
     */
    @SearchParamDefinition(name = "RelatedPerson-period-end", path = "RelatedPerson.period.end")
    public static final String SP_PERIOD_END = "period-end";
    
    /**
     * Value set that the gender code is bound to.
     */
    public static final String VS_GENDER = "http://hl7.org/fhir/ValueSet/administrative-gender";
    
    public PartRepresentative() {
        this(null);
    }
    
    /**
     * A null argument gets a fresh empty PartRepresentativeFHIR, so every getter can rely on fhir
     * being non-null; the profile check then runs against whichever structure was chosen.
     */
    public PartRepresentative(PartRepresentativeFHIR fhir) {
        // If real metadata is existing, use it
        // else initialize a blank fhir structure.
        super((fhir == null)?(new PartRepresentativeFHIR()):(fhir));
        registerProfile();
    }
    
    /**
     * Ensures the wrapped resource carries FHIR_PROFILE. An empty profile list gets it added; a
     * non-empty list must already contain it, because other profiles are kept as they are.
     */
    private void registerProfile() {
        List<String> profileList = fhir.getMeta().getProfile().stream()
                                      .map(profile -> profile.getValue())
                                      .collect(Collectors.toList());
        
        // Only the string values are compared, so a profile given with the same URL in a different
        // element instance still counts as present.
        if (profileList.isEmpty()) {
            // No profiles at all set, so just set the main profile for this
            // wrapper
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            // Some profiles are already present. The correct profile must be
            // among
            // these
            if (! profileList.contains(getFhirProfile())) {
                // Thrown from the constructor, so wrapping a resource whose profiles exclude
                // FHIR_PROFILE fails at once instead of producing a wrapper of the wrong kind.
                throw new IllegalStateException("Main profile not among profiles " + profileList);
            }
        }
        
        
    }
    
    @Override
    public Reference<PartRepresentative> getReference() {
        // The reference is built from this wrapper, so it points at this resource's own type and
        // id.
        return new Reference<PartRepresentative>(this);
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
     * Free text notes associated with a part representative relationship (FHIR Base Type: string)
     */
    public String getNote() {
        // Reads through the stored StringDt, so the method relies on _getNote never returning null
        // for an unset note.
        return fhir._getNote().getValue();
    }
    
    /**
     * Free text notes associated with a part representative relationship (FHIR Base Type: string)
     * 
     * @param theValue The new note.
     */
    public PartRepresentative setNote(String theValue) {
        // Null removes the note; any other value, including the empty string, is stored as a new
        // StringDt.
        fhir._setNote((theValue == null)?(null):(new StringDt(theValue)));
        return this;
    }
    
    /**
     * Protection against address opening (FHIR Base Type: Period)
     */
    public Period getAddressProtection() {
        // A new Period wrapper around the stored element is made on each call; changes through it
        // reach the resource.
        return new Period(fhir._getAddressProtection());
    }
    
    /**
     * Protection against address opening (FHIR Base Type: Period)
     * 
     * @param theValue The new addressProtection.
     */
    public PartRepresentative setAddressProtection(Period theValue) {
        // Null removes address protection; otherwise the wrapper's own base element is stored, so
        // later changes to that wrapper also change this resource.
        fhir._setAddressProtection((theValue == null)?(null):(theValue.getBaseDt()));
        return this;
    }
    
    /**
     * Consent to retrieval of citizen data from other authorities (FHIR Base Type: boolean)
     */
    public Boolean getConsentToCitizenData() {
        // Gives the Boolean inside the stored BooleanDt, which can be null when no consent status
        // is recorded.
        return fhir._getConsentToCitizenData().getValue();
    }
    
    /**
     * Consent to retrieval of citizen data from other authorities (FHIR Base Type: boolean)
     * 
     * @param theValue The new consentToCitizenData.
     */
    public PartRepresentative setConsentToCitizenData(Boolean theValue) {
        // Null removes the consent value, leaving it missing, which differs from false.
        fhir._setConsentToCitizenData((theValue == null)?(null):(new BooleanDt(theValue)));
        return this;
    }
    
    /**
     * Supporting documentation for a part representative relationship (FHIR Base Type: Attachment)
     */
    public List<AttachmentDt> getAttachments() {
        // Returns a read-only copy of the list. Changes to the returned list are refused, and
        // later changes to the resource do not show in it; use addAttachment or setAttachments to
        // modify.
        List<AttachmentDt> baseDtList = ((PartRepresentativeFHIR) fhir)._getAttachment();
        List<AttachmentDt> curaList = new ArrayList<>();
        for (AttachmentDt baseDt : baseDtList) {
            // Elements are passed through unchanged, null entries included, so the copy holds the
            // same AttachmentDt objects the resource does.
            AttachmentDt curaObj = ((baseDt == null)?(null):(baseDt));
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }
    
    /**
     * Supporting documentation for a part representative relationship (FHIR Base Type: Attachment)
     * 
     * @param theValue The new attachments.
     */
    public PartRepresentative setAttachments(List<AttachmentDt> theValue) {
        // Null clears the attachment list on the resource, not just empties it.
        if (theValue == null) {
            ((PartRepresentativeFHIR) fhir)._setAttachment(null);
            return this;
        }
        // The argument is copied into a new list, so later changes to the caller's list do not
        // reach the resource; the elements themselves are shared.
        List<AttachmentDt> baseDtList = new ArrayList<>();
        for (AttachmentDt baseDt : theValue) {
            baseDtList.add(baseDt);
        }
        ((PartRepresentativeFHIR) fhir)._setAttachment(baseDtList);
        return this;
    }
    
    /**
     * Supporting documentation for a part representative relationship (FHIR Base Type: Attachment)
     * 
     * @param theValue The value to add to attachments.
     */
    public PartRepresentative addAttachment(AttachmentDt theValue) {
        ((PartRepresentativeFHIR) fhir)._getAttachment().add(theValue);
        return this;
    }
    
    /**
     * Supporting documentation for a part representative relationship (FHIR Base Type: Attachment)
     */
    public AttachmentDt addAttachment() {
        // The new attachment is added before it is returned, so filling in the returned object
        // changes the resource directly.
        AttachmentDt newObj = new AttachmentDt();
        addAttachment(newObj);
        return newObj;
    }
    
    /**
     * Part representative identifier (FHIR Base Type: Identifier)
     */
    public Identifier getIdentifier() {
        // A new wrapper around the stored identifier on each call; changes through it reach the
        // resource.
        return new Identifier(fhir._getIdentifier());
    }
    
    /**
     * Part representative identifier (FHIR Base Type: Identifier)
     * 
     * @param theValue The new identifier.
     */
    public PartRepresentative setIdentifier(Identifier theValue) {
        // Null removes the identifier; otherwise the wrapper's base element is shared with the
        // resource.
        fhir._setIdentifier((theValue == null)?(null):(theValue.getBaseDt()));
        return this;
    }
    
    /**
     * Resource reference to the citizen that has given or received granted part representative (FHIR Base Type: Reference)
     */
    public Reference<CuraCitizen> getCitizen() {
        // The reference targets CuraCitizen and is stored in the FHIR "patient" element, which
        // SP_PATIENT and INCLUDE_PATIENT search on.
        return new Reference<CuraCitizen>(fhir._getPatient());
    }
    
    /**
     * Resource reference to the citizen that has given or received granted part representative (FHIR Base Type: Reference)
     * 
     * @param theValue The new patient.
     */
    public PartRepresentative setCitizen(Reference<CuraCitizen> theValue) {
        // Null removes the citizen reference; otherwise the reference's base element is stored.
        fhir._setPatient((theValue == null)?(null):(theValue.getBaseDt()));
        return this;
    }
    
    /**
     * Relationship between two citizens (typically a parent or legal guardian) with relationship-specific
     * attributes (FHIR Base Type: CodeableConcept)
     */
    public CodeableConceptDt getRelationship() {
        // Returns the stored CodeableConceptDt itself, not a wrapper, so changes to it change the
        // resource.
        return fhir._getRelationship();
    }
    
    /**
     * Relationship between two citizens (typically a parent or legal guardian) with relationship-specific
     * attributes (FHIR Base Type: CodeableConcept)
     * 
     * @param theValue The new relationship.
     */
    public PartRepresentative setRelationship(CodeableConceptDt theValue) {
        // Stored as given, null included, without wrapping or copying.
        fhir._setRelationship(theValue);
        return this;
    }
    
    /**
     * A name associated with the person (FHIR Base Type: HumanName)
     */
    public Name getName() {
        // A new Name wrapper on each call around the stored name.
        return new Name(fhir._getName());
    }
    
    /**
     * A name associated with the person (FHIR Base Type: HumanName)
     * 
     * @param theValue The new name.
     */
    public PartRepresentative setName(Name theValue) {
        // Null removes the name; otherwise the wrapper's base element is shared.
        fhir._setName((theValue == null)?(null):(theValue.getBaseDt()));
        return this;
    }
    
    /**
     * Information for contacting the part representative (telephone, email) (FHIR Base Type: ContactPoint)
     */
    public List<CuraContactPoint> getTelecoms() {
        // Each stored contact point is wrapped in a new CuraContactPoint; null entries stay null.
        // The returned list is read-only and detached from the resource's list.
        List<CuraContactPointDt> baseDtList = ((PartRepresentativeFHIR) fhir)._getTelecom();
        List<CuraContactPoint> curaList = new ArrayList<>();
        for (CuraContactPointDt baseDt : baseDtList) {
            CuraContactPoint curaObj = ((baseDt == null)?(null):(new CuraContactPoint(baseDt)));
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }
    
    /**
     * Information for contacting the part representative (telephone, email) (FHIR Base Type: ContactPoint)
     * 
     * @param theValue The new telecoms.
     */
    public PartRepresentative setTelecoms(List<CuraContactPoint> theValue) {
        // Null clears the telecom list on the resource.
        if (theValue == null) {
            ((PartRepresentativeFHIR) fhir)._setTelecom(null);
            return this;
        }
        // Unwraps each CuraContactPoint to its base element; null entries are kept as null at the
        // same position.
        List<CuraContactPointDt> baseDtList = new ArrayList<>();
        for (CuraContactPoint wrapperCastObj : theValue) {
            baseDtList.add(wrapperCastObj == null? null : wrapperCastObj.getBaseDt());
        }
        ((PartRepresentativeFHIR) fhir)._setTelecom(baseDtList);
        return this;
    }
    
    /**
     * Information for contacting the part representative (telephone, email) (FHIR Base Type: ContactPoint)
     * 
     * @param theValue The value to add to telecoms
     */
    public PartRepresentative addTelecom(CuraContactPoint theValue) {
        ((PartRepresentativeFHIR) fhir)._getTelecom().add(theValue == null? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * Information for contacting the part representative (telephone, email) (FHIR Base Type: ContactPoint)
     */
    public CuraContactPoint addTelecom() {
        // Added before return, so edits through the returned wrapper change the resource.
        CuraContactPoint newObj = new CuraContactPoint();
        addTelecom(newObj);
        return newObj;
    }
    
    /**
     * Gender of the related (FHIR Base Type: BoundCode)
     * (Constraint http://hl7.org/fhir/ValueSet/administrative-gender Required)
     */
    public AdministrativeGenderEnum getGender() {
        // An empty gender code gives null and not an enum value, so callers can tell "not set"
        // apart from a real gender.
        if (((PartRepresentativeFHIR) fhir)._getGender().isEmpty()) {
            return null;
        }
        // The code is read through the enum binder of the administrative-gender value set named in
        // VS_GENDER.
        return ((PartRepresentativeFHIR) fhir)._getGender().getValueAsEnum();
    }
    
    /**
     * Gender of the related (FHIR Base Type: BoundCode) (Constraint
     * http://hl7.org/fhir/ValueSet/administrative-gender Required)
     * 
     * @param theValue The new gender.
     */
    public PartRepresentative setGender(AdministrativeGenderEnum theValue) {
        ((PartRepresentativeFHIR) fhir)._setGender((theValue == null)?(null):(new BoundCodeDt<AdministrativeGenderEnum>(AdministrativeGenderEnum.VALUESET_BINDER, theValue)));
        return this;
    }
    
    /**
     * Optional address for the part representative's official address (FHIR Base Type: CuraAddress)
     */
    public CuraAddress getAddress() {
        // A new CuraAddress wrapper on each call around the stored address.
        return new CuraAddress(fhir._getAddress());
    }
    
    /**
     * Optional address for the part representative's official address (FHIR Base Type: CuraAddress)
     * 
     * @param theValue The new address.
     */
    public PartRepresentative setAddress(CuraAddress theValue) {
        // Null removes the address; otherwise the wrapper's base element is shared.
        fhir._setAddress((theValue == null)?(null):(theValue.getBaseDt()));
        return this;
    }
    
    /**
     * Implied validity of a particular status of the Relationship (FHIR Base Type: Period)
     */
    public Period getPeriod() {
        // A new Period wrapper on each call around the stored relationship period.
        return new Period(fhir._getPeriod());
    }
    
    /**
     * Implied validity of a particular status of the Relationship (FHIR Base Type: Period)
     * 
     * @param theValue The new period.
     */
    public PartRepresentative setPeriod(Period theValue) {
        // Null removes the period; otherwise the wrapper's base element is shared.
        fhir._setPeriod((theValue == null)?(null):(theValue.getBaseDt()));
        return this;
    }
    
    /**
     * Search values come from the wrapped structure, so this wrapper adds no field logic of its
     * own.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
    /**
     * Client-side search parameters. Each name matches the SP_ constant for the same field, and
     * the class (string, date, token, URI, reference) sets which comparisons the query builder
     * offers for it.
     */
    public static final StringClientParam NOTE = new StringClientParam("note");
    public static final DateClientParam ADDRESSPROTECTION = new DateClientParam("addressProtection");
    public static final DateClientParam ADDRESSPROTECTION_START = new DateClientParam("addressProtection.start");
    public static final DateClientParam ADDRESSPROTECTION_END = new DateClientParam("addressProtection.end");
    public static final TokenClientParam CONSENTTOCITIZENDATA = new TokenClientParam("consentToCitizenData");
    public static final TokenClientParam ATTACHMENT = new TokenClientParam("attachment");
    public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam("attachment.contentType");
    public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam("attachment.language");
    public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam("attachment.data");
    public static final UriClientParam ATTACHMENT_URL = new UriClientParam("attachment.url");
    public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam("attachment.size");
    public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam("attachment.hash");
    public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam("attachment.title");
    public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam("attachment.creation");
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
     * Reference-typed parameters use the project's own FhirReferenceClientParam in place of a
     * library class.
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam("patient");
    public static final TokenClientParam RELATIONSHIP = new TokenClientParam("relationship");
    public static final TokenClientParam RELATIONSHIP_CODING = new TokenClientParam("relationship.coding");
    public static final UriClientParam RELATIONSHIP_CODING_SYSTEM = new UriClientParam("relationship.coding.system");
    public static final StringClientParam RELATIONSHIP_CODING_VERSION = new StringClientParam("relationship.coding.version");
    public static final StringClientParam RELATIONSHIP_CODING_CODE = new StringClientParam("relationship.coding.code");
    public static final StringClientParam RELATIONSHIP_CODING_DISPLAY = new StringClientParam("relationship.coding.display");
    public static final TokenClientParam RELATIONSHIP_CODING_USERSELECTED = new TokenClientParam("relationship.coding.userSelected");
    public static final StringClientParam RELATIONSHIP_TEXT = new StringClientParam("relationship.text");
    public static final StringClientParam NAME = new StringClientParam("name");
    public static final StringClientParam NAME_USE = new StringClientParam("name-use");
    public static final StringClientParam NAME_TEXT = new StringClientParam("name-text");
    public static final StringClientParam NAME_FAMILY = new StringClientParam("name-family");
    public static final StringClientParam NAME_GIVEN = new StringClientParam("name-given");
    public static final StringClientParam NAME_PREFIX = new StringClientParam("name-prefix");
    public static final StringClientParam NAME_SUFFIX = new StringClientParam("name-suffix");
    public static final DateClientParam NAME_PERIOD = new DateClientParam("name-period");
    public static final DateClientParam NAME_PERIOD_START = new DateClientParam("name-period-start");
    public static final DateClientParam NAME_PERIOD_END = new DateClientParam("name-period-end");
    public static final TokenClientParam TELECOM = new TokenClientParam("telecom");
    public static final StringClientParam TELECOM_SYSTEM = new StringClientParam("telecom.system");
    public static final StringClientParam TELECOM_VALUE = new StringClientParam("telecom.value");
    public static final StringClientParam TELECOM_USE = new StringClientParam("telecom.use");
    public static final TokenClientParam TELECOM_RANK = new TokenClientParam("telecom.rank");
    public static final DateClientParam TELECOM_PERIOD = new DateClientParam("telecom.period");
    public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam("telecom-period-start");
    public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam("telecom-period-end");
    public static final StringClientParam GENDER = new StringClientParam("gender");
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
    public static final DateClientParam PERIOD = new DateClientParam("period");
    public static final DateClientParam PERIOD_START = new DateClientParam("period-start");
    public static final DateClientParam PERIOD_END = new DateClientParam("period-end");
    /**
     * Include on the patient reference, for fetching the referenced citizen together with this
     * resource in one search.
     */
    public static final Include INCLUDE_PATIENT = new Include("RelatedPerson:patient");

    private static Map<String, IParam> clientParamMap;
    
    /**
     * Each key must equal the string its client param was built with, which is also the value of
     * the matching SP_ constant, because getClientParam looks parameters up by that exact text.
     * Keys mix dotted and hyphenated forms, for example "identifier.period" next to
     * "identifier-period-start", and must be copied as they stand.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // "_id" maps to the shared resource id parameter from FhirWrapper; it has no SP_ constant
        // in this class.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put("note", NOTE);
        clientParamMap.put("addressProtection", ADDRESSPROTECTION);
        clientParamMap.put("addressProtection.start", ADDRESSPROTECTION_START);
        clientParamMap.put("addressProtection.end", ADDRESSPROTECTION_END);
        clientParamMap.put("consentToCitizenData", CONSENTTOCITIZENDATA);
        clientParamMap.put("attachment", ATTACHMENT);
        clientParamMap.put("attachment.contentType", ATTACHMENT_CONTENTTYPE);
        clientParamMap.put("attachment.language", ATTACHMENT_LANGUAGE);
        clientParamMap.put("attachment.data", ATTACHMENT_DATA);
        clientParamMap.put("attachment.url", ATTACHMENT_URL);
        clientParamMap.put("attachment.size", ATTACHMENT_SIZE);
        clientParamMap.put("attachment.hash", ATTACHMENT_HASH);
        clientParamMap.put("attachment.title", ATTACHMENT_TITLE);
        clientParamMap.put("attachment.creation", ATTACHMENT_CREATION);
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
        clientParamMap.put("patient", PATIENT);
        clientParamMap.put("relationship", RELATIONSHIP);
        clientParamMap.put("relationship.coding", RELATIONSHIP_CODING);
        clientParamMap.put("relationship.coding.system", RELATIONSHIP_CODING_SYSTEM);
        clientParamMap.put("relationship.coding.version", RELATIONSHIP_CODING_VERSION);
        clientParamMap.put("relationship.coding.code", RELATIONSHIP_CODING_CODE);
        clientParamMap.put("relationship.coding.display", RELATIONSHIP_CODING_DISPLAY);
        clientParamMap.put("relationship.coding.userSelected", RELATIONSHIP_CODING_USERSELECTED);
        clientParamMap.put("relationship.text", RELATIONSHIP_TEXT);
        clientParamMap.put("name", NAME);
        clientParamMap.put("name-use", NAME_USE);
        clientParamMap.put("name-text", NAME_TEXT);
        clientParamMap.put("name-family", NAME_FAMILY);
        clientParamMap.put("name-given", NAME_GIVEN);
        clientParamMap.put("name-prefix", NAME_PREFIX);
        clientParamMap.put("name-suffix", NAME_SUFFIX);
        clientParamMap.put("name-period", NAME_PERIOD);
        clientParamMap.put("name-period-start", NAME_PERIOD_START);
        clientParamMap.put("name-period-end", NAME_PERIOD_END);
        clientParamMap.put("telecom", TELECOM);
        clientParamMap.put("telecom.system", TELECOM_SYSTEM);
        clientParamMap.put("telecom.value", TELECOM_VALUE);
        clientParamMap.put("telecom.use", TELECOM_USE);
        clientParamMap.put("telecom.rank", TELECOM_RANK);
        clientParamMap.put("telecom.period", TELECOM_PERIOD);
        clientParamMap.put("telecom-period-start", TELECOM_PERIOD_START);
        clientParamMap.put("telecom-period-end", TELECOM_PERIOD_END);
        clientParamMap.put("gender", GENDER);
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
        clientParamMap.put("address-partOfMunicipality-userSelected", ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
        clientParamMap.put("period", PERIOD);
        clientParamMap.put("period-start", PERIOD_START);
        clientParamMap.put("period-end", PERIOD_END);
    }
    
    /**
     * Builds the map on first call and returns a read-only view, so callers cannot add or remove
     * search parameters. Later calls reuse the same map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }
    
    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for any name not registered in the map, including a name written with dots
        // where the registered key uses hyphens, or the other way round.
        return getClientParamMap().get(searchParam);
    }
}
