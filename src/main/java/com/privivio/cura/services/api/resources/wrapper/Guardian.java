/*
 * Wraps a GuardianFHIR resource, exposed under the FHIR type name RelatedPerson, in a typed,
 * chainable API for guardian data such as note, guardian type, address protection, attachments,
 * identifiers, the citizen reference, name, telecoms, gender, address and period. Getters read
 * through the resource's underscore accessors and often wrap the element in a helper such as
 * Identifier, Period, Name, CuraAddress or CuraContactPoint. Setters convert back where needed
 * (getBaseDt, StringDt, BooleanDt, BoundCodeDt) and pass null through to clear the element. Both
 * constructors end in registerProfile, which adds the guardian profile to the resource's meta or
 * rejects a resource that declares other profiles. The static half builds typed client search
 * params from the FIELD_ names, plus a lazily built, synchronized name-to-param map that
 * getClientParam reads.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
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
import com.privivio.cura.services.api.resources.fhir.GuardianFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.GuardianTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every accessor below works on the inherited fhir field, the GuardianFHIR instance fixed at
 * construction, so a Guardian is a view over that one resource object rather than a separate copy
 * of its data.
 */
public class Guardian extends FhirWrapper<GuardianFHIR> {
   /**
    * Resource type name returned by getFhirName and used as the left side of INCLUDE_PATIENT,
    * which becomes "RelatedPerson:patient".
    */
   public static final String FHIR_NAME = "RelatedPerson";
   /**
    * Identifier returned by getFhirId, kept distinct from FHIR_NAME so the wrapper can be named
    * Guardian while the underlying resource type stays RelatedPerson.
    */
   public static final String FHIR_ID = "Guardian";
   /**
    * Profile string checked by registerProfile: added to the meta of a resource that has no
    * profiles, required among them otherwise, so editing it makes previously stored resources fail
    * to wrap.
    */
   public static final String FHIR_PROFILE = "http://curafhir.dk/p/Guardian";
   /**
    * The FIELD_ constants are bare element names that serve twice: as the stem of each client
    * param name and as the key, alone or with a suffix, under which initClientParamMap stores that
    * param, e.g. FIELD_NOTE gives both NOTE's name and its map key "note".
    */
   public static final String FIELD_NOTE = "note";
   /**
    * Stem for SUBJECTOFGUARDIANSHIP; the matching getter and setter store the value as a plain
    * StringDt.
    */
   public static final String FIELD_SUBJECTOFGUARDIANSHIP = "subjectOfGuardianship";
   /**
    * Stem for GUARDIANTYPE and its map key; the stored element itself is a bound code handled by
    * getGuardianType and setGuardianType.
    */
   public static final String FIELD_GUARDIANTYPE = "guardianType";
   /**
    * Stem for ADDRESSPROTECTION and the two suffixed keys "addressProtection.start" and
    * "addressProtection.end", which use a dot, as SP_ADDRESSPROTECTION_START does.
    */
   public static final String FIELD_ADDRESSPROTECTION = "addressProtection";
   /**
    * Stem for ATTACHMENT and its eight dotted sub-params such as "attachment.title" and
    * "attachment.creation".
    */
   public static final String FIELD_ATTACHMENT = "attachment";
   /**
    * Stem for the CONSENTTOCITIZENDATA token param, which queries the Boolean element read by
    * getConsentToCitizenData.
    */
   public static final String FIELD_CONSENTTOCITIZENDATA = "consentToCitizenData";
   /**
    * Stem for IDENTIFIER and its sub-params; most use a dot, but the period start and end keys use
    * hyphens ("identifier-period-start"), matching SP_IDENTIFIER_PERIOD_START exactly.
    */
   public static final String FIELD_IDENTIFIER = "identifier";
   /**
    * Stem for PATIENT and INCLUDE_PATIENT; the Java accessors for this element are named
    * getCitizen and setCitizen, though they read and write _getPatient and _setPatient.
    */
   public static final String FIELD_PATIENT = "patient";
   /**
    * Stem for RELATIONSHIP and its dotted coding sub-params, all keyed as "relationship.coding..."
    * in the map.
    */
   public static final String FIELD_RELATIONSHIP = "relationship";
   /**
    * Stem for NAME and its hyphenated sub-params, e.g. FIELD_NAME + "-family" gives "name-family".
    */
   public static final String FIELD_NAME = "name";
   /**
    * Stem for TELECOM; system, value, use, rank and period join with a dot, while period start and
    * end join with hyphens ("telecom-period-end").
    */
   public static final String FIELD_TELECOM = "telecom";
   /**
    * Stem for the GENDER string param; the element is read and written as AdministrativeGenderEnum
    * by getGender and setGender.
    */
   public static final String FIELD_GENDER = "gender";
   /**
    * Stem for ADDRESS and its hyphenated sub-params, such as "address-postalCode" and
    * "address-municipalityCode-code".
    */
   public static final String FIELD_ADDRESS = "address";
   /**
    * Stem for PERIOD, PERIOD_START ("period-start") and PERIOD_END ("period-end").
    */
   public static final String FIELD_PERIOD = "period";
   /**
	* Search param: RelatedPerson-address
	* Search param for RelatedPerson:RelatedPerson.address
	*/
   @SearchParamDefinition(name = "RelatedPerson-address",path = "RelatedPerson.address")
   public static final String SP_ADDRESS = "address";
   /**
	* Search param: RelatedPerson-addressProtection
	* Search param for RelatedPerson:RelatedPerson.addressProtection
	*/
   @SearchParamDefinition(name = "RelatedPerson-addressProtection",path = "RelatedPerson.addressProtection")
   public static final String SP_ADDRESSPROTECTION = "addressProtection";
   /**
	* Search param: RelatedPerson-addressProtection-end
	* Search param for RelatedPerson:RelatedPerson.addressProtection.end
	*/
   @SearchParamDefinition(name = "RelatedPerson-addressProtection-end",path = "RelatedPerson.addressProtection.end")
   public static final String SP_ADDRESSPROTECTION_END = "addressProtection.end";
   /**
	* Search param: RelatedPerson-addressProtection-start
	* Search param for RelatedPerson:RelatedPerson.addressProtection.start
	*/
   @SearchParamDefinition(name = "RelatedPerson-addressProtection-start",path = "RelatedPerson.addressProtection.start")
   public static final String SP_ADDRESSPROTECTION_START = "addressProtection.start";
   /**
	* Search param: RelatedPerson-address-city
	* Search param for RelatedPerson:RelatedPerson.address.city
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-city",path = "RelatedPerson.address.city")
   public static final String SP_ADDRESS_CITY = "address-city";
   /**
	* Search param: RelatedPerson-address-coLine
	* Search param for RelatedPerson:RelatedPerson.address.coLine
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-coLine",path = "RelatedPerson.address.coLine")
   public static final String SP_ADDRESS_COLINE = "address-coLine";
   /**
	* Search param: RelatedPerson-address-country
	* Search param for RelatedPerson:RelatedPerson.address.country
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-country",path = "RelatedPerson.address.country")
   public static final String SP_ADDRESS_COUNTRY = "address-country";
   /**
	* Search param: RelatedPerson-address-district
	* Search param for RelatedPerson:RelatedPerson.address.district
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-district",path = "RelatedPerson.address.district")
   public static final String SP_ADDRESS_DISTRICT = "address-district";
   /**
	* Search param: RelatedPerson-address-line
	* Search param for RelatedPerson:RelatedPerson.address.line
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-line",path = "RelatedPerson.address.line")
   public static final String SP_ADDRESS_LINE = "address-line";
   /**
	* Search param: RelatedPerson-address-municipalityCode
	* Search param for RelatedPerson:RelatedPerson.address.municipalityCode
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode",path = "RelatedPerson.address.municipalityCode")
   public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
   /**
	* Search param: RelatedPerson-address-municipalityCode-code
	* Search param for RelatedPerson:RelatedPerson.address.municipalityCode.code
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-code",path = "RelatedPerson.address.municipalityCode.code")
   public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
   /**
	* Search param: RelatedPerson-address-municipalityCode-display
	* Search param for RelatedPerson:RelatedPerson.address.municipalityCode.display
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-display",path = "RelatedPerson.address.municipalityCode.display")
   public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
   /**
	* Search param: RelatedPerson-address-municipalityCode-system
	* Search param for RelatedPerson:RelatedPerson.address.municipalityCode.system
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-system",path = "RelatedPerson.address.municipalityCode.system")
   public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
   /**
	* Search param: RelatedPerson-address-municipalityCode-userSelected
	* Search param for RelatedPerson:RelatedPerson.address.municipalityCode.userSelected
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-userSelected",path = "RelatedPerson.address.municipalityCode.userSelected")
   public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";
   /**
	* Search param: RelatedPerson-address-municipalityCode-version
	* Search param for RelatedPerson:RelatedPerson.address.municipalityCode.version
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-municipalityCode-version",path = "RelatedPerson.address.municipalityCode.version")
   public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
   /**
	* Search param: RelatedPerson-address-partOfMunicipality
	* Search param for RelatedPerson:RelatedPerson.address.partOfMunicipality
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality",path = "RelatedPerson.address.partOfMunicipality")
   public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
   /**
	* Search param: RelatedPerson-address-partOfMunicipality-code
	* Search param for RelatedPerson:RelatedPerson.address.partOfMunicipality.code
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-code",path = "RelatedPerson.address.partOfMunicipality.code")
   public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
   /**
	* Search param: RelatedPerson-address-partOfMunicipality-display
	* Search param for RelatedPerson:RelatedPerson.address.partOfMunicipality.display
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-display",path = "RelatedPerson.address.partOfMunicipality.display")
   public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
   /**
	* Search param: RelatedPerson-address-partOfMunicipality-system
	* Search param for RelatedPerson:RelatedPerson.address.partOfMunicipality.system
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-system",path = "RelatedPerson.address.partOfMunicipality.system")
   public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
   /**
	* Search param: RelatedPerson-address-partOfMunicipality-userSelected
	* Search param for RelatedPerson:RelatedPerson.address.partOfMunicipality.userSelected
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-userSelected",path = "RelatedPerson.address.partOfMunicipality.userSelected")
   public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";
   /**
	* Search param: RelatedPerson-address-partOfMunicipality-version
	* Search param for RelatedPerson:RelatedPerson.address.partOfMunicipality.version
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-partOfMunicipality-version",path = "RelatedPerson.address.partOfMunicipality.version")
   public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
   /**
	* Search param: RelatedPerson-address-period
	* Search param for RelatedPerson:RelatedPerson.address.period
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-period",path = "RelatedPerson.address.period")
   public static final String SP_ADDRESS_PERIOD = "address-period";
   /**
	* Search param: RelatedPerson-address-period-end
	* Search param for RelatedPerson:RelatedPerson.address.period.end
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-period-end",path = "RelatedPerson.address.period.end")
   public static final String SP_ADDRESS_PERIOD_END = "address-period-end";
   /**
	* Search param: RelatedPerson-address-period-start
	* Search param for RelatedPerson:RelatedPerson.address.period.start
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-period-start",path = "RelatedPerson.address.period.start")
   public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
   /**
	* Search param: RelatedPerson-address-postalCode
	* Search param for RelatedPerson:RelatedPerson.address.postalCode
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-postalCode",path = "RelatedPerson.address.postalCode")
   public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
   /**
	* Search param: RelatedPerson-address-state
	* Search param for RelatedPerson:RelatedPerson.address.state
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-state",path = "RelatedPerson.address.state")
   public static final String SP_ADDRESS_STATE = "address-state";
   /**
	* Search param: RelatedPerson-address-streetCode
	* Search param for RelatedPerson:RelatedPerson.address.streetCode
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-streetCode",path = "RelatedPerson.address.streetCode")
   public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
   /**
	* Search param: RelatedPerson-address-streetCode-code
	* Search param for RelatedPerson:RelatedPerson.address.streetCode.code
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-streetCode-code",path = "RelatedPerson.address.streetCode.code")
   public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
   /**
	* Search param: RelatedPerson-address-streetCode-display
	* Search param for RelatedPerson:RelatedPerson.address.streetCode.display
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-streetCode-display",path = "RelatedPerson.address.streetCode.display")
   public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
   /**
	* Search param: RelatedPerson-address-streetCode-system
	* Search param for RelatedPerson:RelatedPerson.address.streetCode.system
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-streetCode-system",path = "RelatedPerson.address.streetCode.system")
   public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
   /**
	* Search param: RelatedPerson-address-streetCode-userSelected
	* Search param for RelatedPerson:RelatedPerson.address.streetCode.userSelected
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-streetCode-userSelected",path = "RelatedPerson.address.streetCode.userSelected")
   public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";
   /**
	* Search param: RelatedPerson-address-streetCode-version
	* Search param for RelatedPerson:RelatedPerson.address.streetCode.version
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-streetCode-version",path = "RelatedPerson.address.streetCode.version")
   public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
   /**
	* Search param: RelatedPerson-address-text
	* Search param for RelatedPerson:RelatedPerson.address.text
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-text",path = "RelatedPerson.address.text")
   public static final String SP_ADDRESS_TEXT = "address-text";
   /**
	* Search param: RelatedPerson-address-type
	* Search param for RelatedPerson:RelatedPerson.address.type
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-type",path = "RelatedPerson.address.type")
   public static final String SP_ADDRESS_TYPE = "address-type";
   /**
	* Search param: RelatedPerson-address-use
	* Search param for RelatedPerson:RelatedPerson.address.use
	*/
   @SearchParamDefinition(name = "RelatedPerson-address-use",path = "RelatedPerson.address.use")
   public static final String SP_ADDRESS_USE = "address-use";
   /**
	* Search param: RelatedPerson-attachment
	* Search param for RelatedPerson:RelatedPerson.attachment
	*/
   @SearchParamDefinition(name = "RelatedPerson-attachment",path = "RelatedPerson.attachment")
   public static final String SP_ATTACHMENT = "attachment";
   /**
	* Search param: RelatedPerson-attachment-contentType
	* Search param for RelatedPerson:RelatedPerson.attachment.contentType
	*/
   @SearchParamDefinition(name = "RelatedPerson-attachment-contentType",path = "RelatedPerson.attachment.contentType")
   public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
   /**
	* Search param: RelatedPerson-attachment-creation
	* Search param for RelatedPerson:RelatedPerson.attachment.creation
	*/
   @SearchParamDefinition(name = "RelatedPerson-attachment-creation",path = "RelatedPerson.attachment.creation")
   public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
   /**
	* Search param: RelatedPerson-attachment-data
	* Search param for RelatedPerson:RelatedPerson.attachment.data
	*/
   @SearchParamDefinition(name = "RelatedPerson-attachment-data",path = "RelatedPerson.attachment.data")
   public static final String SP_ATTACHMENT_DATA = "attachment.data";
   /**
	* Search param: RelatedPerson-attachment-hash
	* Search param for RelatedPerson:RelatedPerson.attachment.hash
	*/
   @SearchParamDefinition(name = "RelatedPerson-attachment-hash",path = "RelatedPerson.attachment.hash")
   public static final String SP_ATTACHMENT_HASH = "attachment.hash";
   /**
	* Search param: RelatedPerson-attachment-language
	* Search param for RelatedPerson:RelatedPerson.attachment.language
	*/
   @SearchParamDefinition(name = "RelatedPerson-attachment-language",path = "RelatedPerson.attachment.language")
   public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
   /**
	* Search param: RelatedPerson-attachment-size
	* Search param for RelatedPerson:RelatedPerson.attachment.size
	*/
   @SearchParamDefinition(name = "RelatedPerson-attachment-size",path = "RelatedPerson.attachment.size")
   public static final String SP_ATTACHMENT_SIZE = "attachment.size";
   /**
	* Search param: RelatedPerson-attachment-title
	* Search param for RelatedPerson:RelatedPerson.attachment.title
	*/
   @SearchParamDefinition(name = "RelatedPerson-attachment-title",path = "RelatedPerson.attachment.title")
   public static final String SP_ATTACHMENT_TITLE = "attachment.title";
   /**
	* Search param: RelatedPerson-attachment-url
	* Search param for RelatedPerson:RelatedPerson.attachment.url
	*/
   @SearchParamDefinition(name = "RelatedPerson-attachment-url",path = "RelatedPerson.attachment.url")
   public static final String SP_ATTACHMENT_URL = "attachment.url";
   /**
	* Search param: RelatedPerson-consentToCitizenData
	* Search param for RelatedPerson:RelatedPerson.consentToCitizenData
	*/
   @SearchParamDefinition(name = "RelatedPerson-consentToCitizenData",path = "RelatedPerson.consentToCitizenData")
   public static final String SP_CONSENTTOCITIZENDATA = "consentToCitizenData";
   /**
	* Search param: RelatedPerson-gender
	* Search param for RelatedPerson:RelatedPerson.gender
	*/
   @SearchParamDefinition(name = "RelatedPerson-gender",path = "RelatedPerson.gender")
   public static final String SP_GENDER = "gender";
   /**
	* Search param: RelatedPerson-guardianType
	* Search param for RelatedPerson:RelatedPerson.guardianType
	*/
   @SearchParamDefinition(name = "RelatedPerson-guardianType",path = "RelatedPerson.guardianType")
   public static final String SP_GUARDIANTYPE = "guardianType";
   /**
	* Search param: RelatedPerson-identifier
	* Search param for RelatedPerson:RelatedPerson.identifier
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier",path = "RelatedPerson.identifier")
   public static final String SP_IDENTIFIER = "identifier";
   /**
	* Search param: RelatedPerson-identifier-assigner
	* Search param for RelatedPerson:RelatedPerson.identifier.assigner
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-assigner",path = "RelatedPerson.identifier.assigner")
   public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
   /**
	* Search param: RelatedPerson-identifier-period
	* Search param for RelatedPerson:RelatedPerson.identifier.period
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-period",path = "RelatedPerson.identifier.period")
   public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
   /**
	* Search param: RelatedPerson-identifier-period-end
	* Search param for RelatedPerson:RelatedPerson.identifier.period.end
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-period-end",path = "RelatedPerson.identifier.period.end")
   public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
   /**
	* Search param: RelatedPerson-identifier-period-start
	* Search param for RelatedPerson:RelatedPerson.identifier.period.start
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-period-start",path = "RelatedPerson.identifier.period.start")
   public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
   /**
	* Search param: RelatedPerson-identifier-system
	* Search param for RelatedPerson:RelatedPerson.identifier.system
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-system",path = "RelatedPerson.identifier.system")
   public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
   /**
	* Search param: RelatedPerson-identifier-type
	* Search param for RelatedPerson:RelatedPerson.identifier.type
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-type",path = "RelatedPerson.identifier.type")
   public static final String SP_IDENTIFIER_TYPE = "identifier.type";
   /**
	* Search param: RelatedPerson-identifier-type-coding
	* Search param for RelatedPerson:RelatedPerson.identifier.type.coding
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding",path = "RelatedPerson.identifier.type.coding")
   public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
   /**
	* Search param: RelatedPerson-identifier-type-coding-code
	* Search param for RelatedPerson:RelatedPerson.identifier.type.coding.code
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-code",path = "RelatedPerson.identifier.type.coding.code")
   public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
   /**
	* Search param: RelatedPerson-identifier-type-coding-display
	* Search param for RelatedPerson:RelatedPerson.identifier.type.coding.display
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-display",path = "RelatedPerson.identifier.type.coding.display")
   public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
   /**
	* Search param: RelatedPerson-identifier-type-coding-system
	* Search param for RelatedPerson:RelatedPerson.identifier.type.coding.system
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-system",path = "RelatedPerson.identifier.type.coding.system")
   public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
   /**
	* Search param: RelatedPerson-identifier-type-coding-userSelected
	* Search param for RelatedPerson:RelatedPerson.identifier.type.coding.userSelected
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-userSelected",path = "RelatedPerson.identifier.type.coding.userSelected")
   public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
   /**
	* Search param: RelatedPerson-identifier-type-coding-version
	* Search param for RelatedPerson:RelatedPerson.identifier.type.coding.version
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-type-coding-version",path = "RelatedPerson.identifier.type.coding.version")
   public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
   /**
	* Search param: RelatedPerson-identifier-type-text
	* Search param for RelatedPerson:RelatedPerson.identifier.type.text
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-type-text",path = "RelatedPerson.identifier.type.text")
   public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
   /**
	* Search param: RelatedPerson-identifier-use
	* Search param for RelatedPerson:RelatedPerson.identifier.use
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-use",path = "RelatedPerson.identifier.use")
   public static final String SP_IDENTIFIER_USE = "identifier.use";
   /**
	* Search param: RelatedPerson-identifier-value
	* Search param for RelatedPerson:RelatedPerson.identifier.value
	*/
   @SearchParamDefinition(name = "RelatedPerson-identifier-value",path = "RelatedPerson.identifier.value")
   public static final String SP_IDENTIFIER_VALUE = "identifier.value";
   /**
	* Search param: RelatedPerson-name
	* Search param for RelatedPerson:RelatedPerson.name
	*/
   @SearchParamDefinition(name = "RelatedPerson-name",path = "RelatedPerson.name")
   public static final String SP_NAME = "name";
   /**
	* Search param: RelatedPerson-name-family
	* Search param for RelatedPerson:RelatedPerson.name.family
	*/
   @SearchParamDefinition(name = "RelatedPerson-name-family",path = "RelatedPerson.name.family")
   public static final String SP_NAME_FAMILY = "name-family";
   /**
	* Search param: RelatedPerson-name-given
	* Search param for RelatedPerson:RelatedPerson.name.given
	*/
   @SearchParamDefinition(name = "RelatedPerson-name-given",path = "RelatedPerson.name.given")
   public static final String SP_NAME_GIVEN = "name-given";
   /**
	* Search param: RelatedPerson-name-period
	* Search param for RelatedPerson:RelatedPerson.name.period
	*/
   @SearchParamDefinition(name = "RelatedPerson-name-period",path = "RelatedPerson.name.period")
   public static final String SP_NAME_PERIOD = "name-period";
   /**
	* Search param: RelatedPerson-name-period-end
	* Search param for RelatedPerson:RelatedPerson.name.period.end
	*/
   @SearchParamDefinition(name = "RelatedPerson-name-period-end",path = "RelatedPerson.name.period.end")
   public static final String SP_NAME_PERIOD_END = "name-period-end";
   /**
	* Search param: RelatedPerson-name-period-start
	* Search param for RelatedPerson:RelatedPerson.name.period.start
	*/
   @SearchParamDefinition(name = "RelatedPerson-name-period-start",path = "RelatedPerson.name.period.start")
   public static final String SP_NAME_PERIOD_START = "name-period-start";
   /**
	* Search param: RelatedPerson-name-prefix
	* Search param for RelatedPerson:RelatedPerson.name.prefix
	*/
   @SearchParamDefinition(name = "RelatedPerson-name-prefix",path = "RelatedPerson.name.prefix")
   public static final String SP_NAME_PREFIX = "name-prefix";
   /**
	* Search param: RelatedPerson-name-suffix
	* Search param for RelatedPerson:RelatedPerson.name.suffix
	*/
   @SearchParamDefinition(name = "RelatedPerson-name-suffix",path = "RelatedPerson.name.suffix")
   public static final String SP_NAME_SUFFIX = "name-suffix";
   /**
	* Search param: RelatedPerson-name-text
	* Search param for RelatedPerson:RelatedPerson.name.text
	*/
   @SearchParamDefinition(name = "RelatedPerson-name-text",path = "RelatedPerson.name.text")
   public static final String SP_NAME_TEXT = "name-text";
   /**
	* Search param: RelatedPerson-name-use
	* Search param for RelatedPerson:RelatedPerson.name.use
	*/
   @SearchParamDefinition(name = "RelatedPerson-name-use",path = "RelatedPerson.name.use")
   public static final String SP_NAME_USE = "name-use";
   /**
	* Search param: RelatedPerson-note
	* Search param for RelatedPerson:RelatedPerson.note
	*/
   @SearchParamDefinition(name = "RelatedPerson-note",path = "RelatedPerson.note")
   public static final String SP_NOTE = "note";
   /**
	* Search param: RelatedPerson-patient
	* Search param for RelatedPerson:RelatedPerson.patient
	*/
   @SearchParamDefinition(name = "RelatedPerson-patient",path = "RelatedPerson.patient")
   public static final String SP_PATIENT = "patient";
   /**
	* Search param: RelatedPerson-period
	* Search param for RelatedPerson:RelatedPerson.period
	*/
   @SearchParamDefinition(name = "RelatedPerson-period",path = "RelatedPerson.period")
   public static final String SP_PERIOD = "period";
   /**
	* Search param: RelatedPerson-period-end
	* Search param for RelatedPerson:RelatedPerson.period.end
	*/
   @SearchParamDefinition(name = "RelatedPerson-period-end",path = "RelatedPerson.period.end")
   public static final String SP_PERIOD_END = "period-end";
   /**
	* Search param: RelatedPerson-period-start
	* Search param for RelatedPerson:RelatedPerson.period.start
	*/
   @SearchParamDefinition(name = "RelatedPerson-period-start",path = "RelatedPerson.period.start")
   public static final String SP_PERIOD_START = "period-start";
   /**
	* Search param: RelatedPerson-relationship
	* Search param for RelatedPerson:RelatedPerson.relationship
	*/
   @SearchParamDefinition(name = "RelatedPerson-relationship",path = "RelatedPerson.relationship")
   public static final String SP_RELATIONSHIP = "relationship";
   /**
	* Search param: RelatedPerson-relationship-coding
	* Search param for RelatedPerson:RelatedPerson.relationship.coding
	*/
   @SearchParamDefinition(name = "RelatedPerson-relationship-coding",path = "RelatedPerson.relationship.coding")
   public static final String SP_RELATIONSHIP_CODING = "relationship.coding";
   /**
	* Search param: RelatedPerson-relationship-coding-code
	* Search param for RelatedPerson:RelatedPerson.relationship.coding.code
	*/
   @SearchParamDefinition(name = "RelatedPerson-relationship-coding-code",path = "RelatedPerson.relationship.coding.code")
   public static final String SP_RELATIONSHIP_CODING_CODE = "relationship.coding.code";
   /**
	* Search param: RelatedPerson-relationship-coding-display
	* Search param for RelatedPerson:RelatedPerson.relationship.coding.display
	*/
   @SearchParamDefinition(name = "RelatedPerson-relationship-coding-display",path = "RelatedPerson.relationship.coding.display")
   public static final String SP_RELATIONSHIP_CODING_DISPLAY = "relationship.coding.display";
   /**
	* Search param: RelatedPerson-relationship-coding-system
	* Search param for RelatedPerson:RelatedPerson.relationship.coding.system
	*/
   @SearchParamDefinition(name = "RelatedPerson-relationship-coding-system",path = "RelatedPerson.relationship.coding.system")
   public static final String SP_RELATIONSHIP_CODING_SYSTEM = "relationship.coding.system";
   /**
	* Search param: RelatedPerson-relationship-coding-userSelected
	* Search param for RelatedPerson:RelatedPerson.relationship.coding.userSelected
	*/
   @SearchParamDefinition(name = "RelatedPerson-relationship-coding-userSelected",path = "RelatedPerson.relationship.coding.userSelected")
   public static final String SP_RELATIONSHIP_CODING_USERSELECTED = "relationship.coding.userSelected";
   /**
	* Search param: RelatedPerson-relationship-coding-version
	* Search param for RelatedPerson:RelatedPerson.relationship.coding.version
	*/
   @SearchParamDefinition(name = "RelatedPerson-relationship-coding-version",path = "RelatedPerson.relationship.coding.version")
   public static final String SP_RELATIONSHIP_CODING_VERSION = "relationship.coding.version";
   /**
	* Search param: RelatedPerson-relationship-text
	* Search param for RelatedPerson:RelatedPerson.relationship.text
	*/
   @SearchParamDefinition(name = "RelatedPerson-relationship-text",path = "RelatedPerson.relationship.text")
   public static final String SP_RELATIONSHIP_TEXT = "relationship.text";
   /**
	* Search param: RelatedPerson-subjectOfGuardianship
	* Search param for RelatedPerson:RelatedPerson.subjectOfGuardianship
	*/
   @SearchParamDefinition(name = "RelatedPerson-subjectOfGuardianship",path = "RelatedPerson.subjectOfGuardianship")
   public static final String SP_SUBJECTOFGUARDIANSHIP = "subjectOfGuardianship";
   /**
	* Search param: RelatedPerson-telecom
	* Search param for RelatedPerson:RelatedPerson.telecom
	*/
   @SearchParamDefinition(name = "RelatedPerson-telecom",path = "RelatedPerson.telecom")
   public static final String SP_TELECOM = "telecom";
   /**
	* Search param: RelatedPerson-telecom-period
	* Search param for RelatedPerson:RelatedPerson.telecom.period
	*/
   @SearchParamDefinition(name = "RelatedPerson-telecom-period",path = "RelatedPerson.telecom.period")
   public static final String SP_TELECOM_PERIOD = "telecom.period";
   /**
	* Search param: RelatedPerson-telecom-period-end
	* Search param for RelatedPerson:RelatedPerson.telecom.period.end
	*/
   @SearchParamDefinition(name = "RelatedPerson-telecom-period-end",path = "RelatedPerson.telecom.period.end")
   public static final String SP_TELECOM_PERIOD_END = "telecom-period-end";
   /**
	* Search param: RelatedPerson-telecom-period-start
	* Search param for RelatedPerson:RelatedPerson.telecom.period.start
	*/
   @SearchParamDefinition(name = "RelatedPerson-telecom-period-start",path = "RelatedPerson.telecom.period.start")
   public static final String SP_TELECOM_PERIOD_START = "telecom-period-start";
   /**
	* Search param: RelatedPerson-telecom-rank
	* Search param for RelatedPerson:RelatedPerson.telecom.rank
	*/
   @SearchParamDefinition(name = "RelatedPerson-telecom-rank",path = "RelatedPerson.telecom.rank")
   public static final String SP_TELECOM_RANK = "telecom.rank";
   /**
	* Search param: RelatedPerson-telecom-system
	* Search param for RelatedPerson:RelatedPerson.telecom.system
	*/
   @SearchParamDefinition(name = "RelatedPerson-telecom-system",path = "RelatedPerson.telecom.system")
   public static final String SP_TELECOM_SYSTEM = "telecom.system";
   /**
	* Search param: RelatedPerson-telecom-use
	* Search param for RelatedPerson:RelatedPerson.telecom.use
	*/
   @SearchParamDefinition(name = "RelatedPerson-telecom-use",path = "RelatedPerson.telecom.use")
   public static final String SP_TELECOM_USE = "telecom.use";
   /**
	* Search param: RelatedPerson-telecom-value
	* Search param for RelatedPerson:RelatedPerson.telecom.value
	*/
   @SearchParamDefinition(name = "RelatedPerson-telecom-value",path = "RelatedPerson.telecom.value")
   public static final String SP_TELECOM_VALUE = "telecom.value";
   /**
    * Value-set URI constant paired by name with gender; setGender binds through
    * AdministrativeGenderEnum.VALUESET_BINDER, not through this string.
    */
   public static final String VS_GENDER = "http://hl7.org/fhir/ValueSet/administrative-gender";
   /**
    * Value-set URI constant paired by name with guardian type; setGuardianType binds through
    * GuardianTypeValueSet.VALUESET_BINDER, not through this string.
    */
   public static final String VS_GUARDIANTYPE = "http://curafhir.dk/vs/guardian-type-valueSet";

   /**
    * Delegates with null so the one-argument constructor creates a fresh GuardianFHIR; the new,
    * empty resource then gets FHIR_PROFILE added by registerProfile.
    */
   public Guardian() {
      this(null);
   }


   /**
    * Wraps an existing resource, or a new one when parent is null, and so always ends with a
    * non-null fhir. Throws IllegalStateException when parent already declares profiles and none
    * equals FHIR_PROFILE, so a RelatedPerson of another profile cannot be wrapped as a Guardian.
    */
   public Guardian(GuardianFHIR parent) {
      super((parent == null) ? new GuardianFHIR() : parent);
      // Must run after super(...) because it reads and may modify the meta of fhir, which the
      // superclass constructor sets.
      registerProfile();
   }



   /**
    * Enforces the profile rule in three cases: no profiles means add FHIR_PROFILE; a list
    * containing FHIR_PROFILE means no change; any other list means failure. For example, a
    * resource with an empty profile list gains FHIR_PROFILE, while one listing only some other
    * profile string throws.
    */
   private void registerProfile() {
      // Turns each profile element into its string value so the checks below compare plain strings
      // with getFhirProfile(), not datatype objects.
      final List<String> profiles = fhir.getMeta().getProfile().stream().map(theProfile -> theProfile.getValue()).collect(Collectors.toList());
      // An empty list means an unprofiled resource, such as one made by the no-argument
      // constructor; the profile is added and nothing more is checked.
      if(profiles.isEmpty()) {
         fhir.getMeta().addProfile(getFhirProfile());
         return;
      }

      // Returning early here keeps repeated wrapping of the same resource from adding FHIR_PROFILE
      // a second time; extra profiles next to it are accepted.
      if(profiles.contains(getFhirProfile())) {
         return;
      }

      // Reached only when profiles exist and none matches; the message includes the full list
      // found so the mismatch can be seen.
      throw new IllegalStateException("Main profile not among profiles " + profiles);
   }

   /**
    * Builds a new Reference from this wrapper on every call, so two calls return two distinct
    * Reference objects.
    */
   @Override
   public Reference<Guardian> getReference() {
      return new Reference<>(this);
   }

   /**
    * The three overrides below hand the superclass the static identity constants; registerProfile
    * relies on getFhirProfile returning FHIR_PROFILE.
    */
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
    * Unwraps the note's StringDt; getValue is called directly on what _getNote returns, so this
    * relies on that accessor yielding an element even when no note was set.
    */
   public String getNote() {
      return fhir._getNote().getValue();
   }

   /**
    * A null argument is passed through to _setNote as null instead of being wrapped in an empty
    * StringDt; any other string, including "", is wrapped.
    */
   public Guardian setNote(String theValue) {
      fhir._setNote(theValue == null ? null : new StringDt(theValue));
      return this;
   }

   /**
    * Same unwrapping as getNote, applied to the subject-of-guardianship string element.
    */
   public String getSubjectOfGuardianship() {
      return fhir._getSubjectOfGuardianship().getValue();
   }

   /**
    * Same null handling as setNote: null clears the element, any non-null string is wrapped in a
    * StringDt.
    */
   public Guardian setSubjectOfGuardianship(String theValue) {
      fhir._setSubjectOfGuardianship(theValue == null ? null : new StringDt(theValue));
      return this;
   }

   /**
    * Returns null for an empty bound code, so an unset guardian type reads as null and
    * getValueAsEnum is called only when the element holds something.
    */
   public GuardianTypeValueSet getGuardianType() {
      if(fhir._getGuardianType().isEmpty()) {
         return null;
      }

      return fhir._getGuardianType().getValueAsEnum();
   }

   /**
    * Wraps the enum in a BoundCodeDt tied to GuardianTypeValueSet.VALUESET_BINDER, which is what
    * lets getGuardianType turn the stored code back into the enum; null clears the element.
    */
   public Guardian setGuardianType(GuardianTypeValueSet theValue) {
      fhir._setGuardianType(theValue == null ? null : new BoundCodeDt<>(GuardianTypeValueSet.VALUESET_BINDER,theValue));
      return this;
   }

   /**
    * Builds a new Period wrapper around the address-protection element on every call rather than
    * caching one.
    */
   public Period getAddressProtection() {
      return new Period(fhir._getAddressProtection());
   }

   /**
    * Stores the base datatype taken from the Period wrapper via getBaseDt; null clears the
    * element.
    */
   public Guardian setAddressProtection(Period theValue) {
      fhir._setAddressProtection(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Copies the stored attachments into a fresh list and returns an unmodifiable view of it, so
    * calling add on the result throws UnsupportedOperationException; use addAttachment to append.
    * The entries are the same AttachmentDt objects held in the resource, so editing one changes
    * the resource.
    */
   public List<AttachmentDt> getAttachments() {
      final List<AttachmentDt> baseList = fhir._getAttachment();
      final List<AttachmentDt> unmodifiableBaseList = new ArrayList<>();
      for(final AttachmentDt e : baseList) {
         // The null check keeps null entries as null; non-null entries are added unchanged, not
         // wrapped.
         unmodifiableBaseList.add((e == null) ? null : e);
      }
      return Collections.unmodifiableList(unmodifiableBaseList);
   }

   /**
    * A null list clears the element; otherwise the entries are copied into a new ArrayList, so
    * later changes to the caller's list do not reach the resource, though the AttachmentDt objects
    * themselves are shared.
    */
   public Guardian setAttachments(final List<AttachmentDt> theValue) {
      if(theValue == null) {
         fhir._setAttachment(null);
         return this;
      }

      List<AttachmentDt> targetList = new ArrayList<>();
      for(AttachmentDt e : theValue) {
         // Entries go in unchanged, nulls included; the resource ends up with the same size and
         // order as theValue.
         targetList.add(e);
      }

      fhir._setAttachment(targetList);
      return this;
   }

   /**
    * Appends directly to the list that _getAttachment returns; a null argument is appended as a
    * null entry.
    */
   public Guardian addAttachment(AttachmentDt theValue) {
      fhir._getAttachment().add(theValue);
      return this;
   }

   /**
    * Creates an empty AttachmentDt, attaches it first, and hands it back so the caller fills in
    * fields on an element already stored in the resource.
    */
   public AttachmentDt addAttachment() {
      AttachmentDt theValue = new AttachmentDt();
      addAttachment(theValue);
      return theValue;
   }


   /**
    * Returns the Boolean held by the element, which can be null when no value is set; callers
    * should not unbox it without a check.
    */
   public Boolean getConsentToCitizenData() {
      return fhir._getConsentToCitizenData().getValue();
   }

   /**
    * Wraps a non-null Boolean in BooleanDt; null clears the element rather than storing false.
    */
   public Guardian setConsentToCitizenData(Boolean theValue) {
      fhir._setConsentToCitizenData(theValue == null ? null : new BooleanDt(theValue));
      return this;
   }

   /**
    * Wraps each stored IdentifierDt in a new Identifier, keeps null entries as null in their
    * position, and returns an unmodifiable view of that new list, e.g. stored [a, null] becomes
    * [Identifier(a), null].
    */
   public List<Identifier> getIdentifiers() {
      final List<IdentifierDt> baseList = fhir._getIdentifier();
      final List<Identifier> unmodifiableBaseList = new ArrayList<>();
      for(final IdentifierDt e : baseList) {
         // A new Identifier wrapper is created for every element on every call, so wrappers from
         // two calls are different objects.
         unmodifiableBaseList.add((e == null) ? null : new Identifier(e));
      }
      return Collections.unmodifiableList(unmodifiableBaseList);
   }

   /**
    * Null clears the identifiers; otherwise each Identifier is unwrapped with getBaseDt into a new
    * list, keeping null entries, and that list replaces the stored one.
    */
   public Guardian setIdentifiers(final List<Identifier> theValue) {
      if(theValue == null) {
         fhir._setIdentifier(null);
         return this;
      }

      List<IdentifierDt> targetList = new ArrayList<>();
      for(Identifier e : theValue) {
         // The null check prevents a NullPointerException from getBaseDt on a null entry and keeps
         // that entry as null.
         targetList.add((e == null) ? null : e.getBaseDt());
      }

      fhir._setIdentifier(targetList);
      return this;
   }

   /**
    * Appends the unwrapped datatype to the stored list; a null wrapper appends a null entry
    * instead of failing.
    */
   public Guardian addIdentifier(Identifier theValue) {
      fhir._getIdentifier().add((theValue == null) ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Creates an empty Identifier, appends its base datatype through addIdentifier, and returns the
    * wrapper so the caller can fill it in.
    */
   public Identifier addIdentifier() {
      Identifier theValue = new Identifier();
      addIdentifier(theValue);
      return theValue;
   }


   /**
    * The FHIR element is patient, but it is exposed as a typed Reference to CuraCitizen built from
    * the stored reference element on each call.
    */
   public Reference<CuraCitizen> getCitizen() {
      return new Reference<>(fhir._getPatient());
   }

   /**
    * Stores the base reference datatype taken from the wrapper; null clears the patient element.
    */
   public Guardian setCitizen(Reference<CuraCitizen> theValue) {
      fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Returns the raw CodeableConceptDt with no wrapper, unlike name or address.
    */
   public CodeableConceptDt getRelationship() {
      return fhir._getRelationship();
   }

   /**
    * Stores the given CodeableConceptDt as is, with no conversion; null is passed straight
    * through.
    */
   public Guardian setRelationship(CodeableConceptDt theValue) {
      fhir._setRelationship(theValue);
      return this;
   }

   /**
    * Handles a single Name, built on each call around the stored name element; there is no list
    * form for names here.
    */
   public Name getName() {
      return new Name(fhir._getName());
   }

   /**
    * Unwraps the Name with getBaseDt; null clears the element.
    */
   public Guardian setName(Name theValue) {
      fhir._setName(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Same pattern as getIdentifiers: each CuraContactPointDt becomes a new CuraContactPoint, nulls
    * are kept, and the returned list cannot be modified.
    */
   public List<CuraContactPoint> getTelecoms() {
      final List<CuraContactPointDt> baseList = fhir._getTelecom();
      final List<CuraContactPoint> unmodifiableBaseList = new ArrayList<>();
      for(final CuraContactPointDt e : baseList) {
         // Null entries stay null so the result has the same size and order as the stored list.
         unmodifiableBaseList.add((e == null) ? null : new CuraContactPoint(e));
      }
      return Collections.unmodifiableList(unmodifiableBaseList);
   }

   /**
    * Null clears the telecoms; otherwise the wrappers are unwrapped into a new list that replaces
    * the stored one, keeping null entries.
    */
   public Guardian setTelecoms(final List<CuraContactPoint> theValue) {
      if(theValue == null) {
         fhir._setTelecom(null);
         return this;
      }

      List<CuraContactPointDt> targetList = new ArrayList<>();
      for(CuraContactPoint e : theValue) {
         // getBaseDt is only called for non-null entries; a null wrapper becomes a null entry.
         targetList.add((e == null) ? null : e.getBaseDt());
      }

      fhir._setTelecom(targetList);
      return this;
   }

   /**
    * Appends to the list returned by _getTelecom; a null wrapper is stored as a null entry.
    */
   public Guardian addTelecom(CuraContactPoint theValue) {
      fhir._getTelecom().add((theValue == null) ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Creates an empty contact point, appends its base datatype, and returns the wrapper for the
    * caller to populate.
    */
   public CuraContactPoint addTelecom() {
      CuraContactPoint theValue = new CuraContactPoint();
      addTelecom(theValue);
      return theValue;
   }


   /**
    * Same rule as getGuardianType: an empty gender code reads as null, and only a non-empty code
    * is converted with getValueAsEnum.
    */
   public AdministrativeGenderEnum getGender() {
      if(fhir._getGender().isEmpty()) {
         return null;
      }

      return fhir._getGender().getValueAsEnum();
   }

   /**
    * The BoundCodeDt is tied to AdministrativeGenderEnum.VALUESET_BINDER so getGender can map the
    * stored code back to the enum; null clears the element.
    */
   public Guardian setGender(AdministrativeGenderEnum theValue) {
      fhir._setGender(theValue == null ? null : new BoundCodeDt<>(AdministrativeGenderEnum.VALUESET_BINDER,theValue));
      return this;
   }

   /**
    * Handles a single CuraAddress wrapper around the stored address element, built fresh on each
    * call.
    */
   public CuraAddress getAddress() {
      return new CuraAddress(fhir._getAddress());
   }

   /**
    * Unwraps with getBaseDt; null clears the address element.
    */
   public Guardian setAddress(CuraAddress theValue) {
      fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Builds a new Period wrapper around the guardian's own period element, separate from the
    * address-protection period.
    */
   public Period getPeriod() {
      return new Period(fhir._getPeriod());
   }

   /**
    * Stores the base datatype of the Period; null clears the element.
    */
   public Guardian setPeriod(Period theValue) {
      fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Delegates entirely to GuardianFHIR, so how a search name maps to field values is decided
    * there, not by clientParamMap.
    */
   @Override
   public List<String> getFieldValuesForSearchParam(String theSearchParam){
      return fhir.getFieldValuesForSearchParam(theSearchParam);
   }

   /**
    * Each client param below is typed for how a query builder uses it (string, date, token, URI or
    * reference), and each name equals the matching SP_ constant's value, e.g. NOTE is "note" like
    * SP_NOTE.
    */
   public static final StringClientParam NOTE = new StringClientParam(FIELD_NOTE);

   public static final StringClientParam SUBJECTOFGUARDIANSHIP = new StringClientParam(FIELD_SUBJECTOFGUARDIANSHIP);

   public static final StringClientParam GUARDIANTYPE = new StringClientParam(FIELD_GUARDIANTYPE);

   public static final DateClientParam ADDRESSPROTECTION = new DateClientParam(FIELD_ADDRESSPROTECTION);

   /**
    * The suffix joins with a dot, giving "addressProtection.start", the same string as
    * SP_ADDRESSPROTECTION_START and as this param's map key.
    */
   public static final DateClientParam ADDRESSPROTECTION_START = new DateClientParam(FIELD_ADDRESSPROTECTION + ".start");

   public static final DateClientParam ADDRESSPROTECTION_END = new DateClientParam(FIELD_ADDRESSPROTECTION + ".end");

   public static final TokenClientParam ATTACHMENT = new TokenClientParam(FIELD_ATTACHMENT);

   /**
    * The attachment sub-params all join with a dot, e.g. "attachment.contentType"; the map keys
    * use the same concatenation, so both must change together.
    */
   public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam(FIELD_ATTACHMENT + ".contentType");

   public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam(FIELD_ATTACHMENT + ".language");

   public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam(FIELD_ATTACHMENT + ".data");

   public static final UriClientParam ATTACHMENT_URL = new UriClientParam(FIELD_ATTACHMENT + ".url");

   public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam(FIELD_ATTACHMENT + ".size");

   public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam(FIELD_ATTACHMENT + ".hash");

   public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam(FIELD_ATTACHMENT + ".title");

   public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam(FIELD_ATTACHMENT + ".creation");

   public static final TokenClientParam CONSENTTOCITIZENDATA = new TokenClientParam(FIELD_CONSENTTOCITIZENDATA);

   public static final TokenClientParam IDENTIFIER = new TokenClientParam(FIELD_IDENTIFIER);

   public static final StringClientParam IDENTIFIER_USE = new StringClientParam(FIELD_IDENTIFIER + ".use");

   public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(FIELD_IDENTIFIER + ".type");

   public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(FIELD_IDENTIFIER + ".type.coding");

   public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(FIELD_IDENTIFIER + ".type.coding.system");

   public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(FIELD_IDENTIFIER + ".type.coding.version");

   public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(FIELD_IDENTIFIER + ".type.coding.code");

   public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(FIELD_IDENTIFIER + ".type.coding.display");

   public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(FIELD_IDENTIFIER + ".type.coding.userSelected");

   public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(FIELD_IDENTIFIER + ".type.text");

   public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(FIELD_IDENTIFIER + ".system");

   public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(FIELD_IDENTIFIER + ".value");

   /**
    * Note the separator change in this group: IDENTIFIER_PERIOD is "identifier.period", while the
    * start and end params below are "identifier-period-start" and "identifier-period-end",
    * matching the SP_ constants.
    */
   public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(FIELD_IDENTIFIER + ".period");

   public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(FIELD_IDENTIFIER + "-period-start");

   public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(FIELD_IDENTIFIER + "-period-end");

   /**
    * Uses the project's FhirReferenceClientParam because assigner is a reference, not a plain
    * value.
    */
   public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(FIELD_IDENTIFIER + ".assigner");

   /**
    * Reference param for the patient element, i.e. the citizen set through setCitizen.
    */
   public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(FIELD_PATIENT);

   public static final TokenClientParam RELATIONSHIP = new TokenClientParam(FIELD_RELATIONSHIP);

   /**
    * Relationship sub-params all use dots, e.g. "relationship.coding.code", mirroring the
    * SP_RELATIONSHIP_ values.
    */
   public static final TokenClientParam RELATIONSHIP_CODING = new TokenClientParam(FIELD_RELATIONSHIP + ".coding");

   public static final UriClientParam RELATIONSHIP_CODING_SYSTEM = new UriClientParam(FIELD_RELATIONSHIP + ".coding.system");

   public static final StringClientParam RELATIONSHIP_CODING_VERSION = new StringClientParam(FIELD_RELATIONSHIP + ".coding.version");

   public static final StringClientParam RELATIONSHIP_CODING_CODE = new StringClientParam(FIELD_RELATIONSHIP + ".coding.code");

   public static final StringClientParam RELATIONSHIP_CODING_DISPLAY = new StringClientParam(FIELD_RELATIONSHIP + ".coding.display");

   public static final TokenClientParam RELATIONSHIP_CODING_USERSELECTED = new TokenClientParam(FIELD_RELATIONSHIP + ".coding.userSelected");

   public static final StringClientParam RELATIONSHIP_TEXT = new StringClientParam(FIELD_RELATIONSHIP + ".text");

   public static final StringClientParam NAME = new StringClientParam(FIELD_NAME);

   /**
    * Name sub-params use hyphens, so "name-use" is valid while "name.use" would not be found in
    * clientParamMap.
    */
   public static final StringClientParam NAME_USE = new StringClientParam(FIELD_NAME + "-use");

   public static final StringClientParam NAME_TEXT = new StringClientParam(FIELD_NAME + "-text");

   public static final StringClientParam NAME_FAMILY = new StringClientParam(FIELD_NAME + "-family");

   public static final StringClientParam NAME_GIVEN = new StringClientParam(FIELD_NAME + "-given");

   public static final StringClientParam NAME_PREFIX = new StringClientParam(FIELD_NAME + "-prefix");

   public static final StringClientParam NAME_SUFFIX = new StringClientParam(FIELD_NAME + "-suffix");

   public static final DateClientParam NAME_PERIOD = new DateClientParam(FIELD_NAME + "-period");

   public static final DateClientParam NAME_PERIOD_START = new DateClientParam(FIELD_NAME + "-period-start");

   public static final DateClientParam NAME_PERIOD_END = new DateClientParam(FIELD_NAME + "-period-end");

   public static final TokenClientParam TELECOM = new TokenClientParam(FIELD_TELECOM);

   /**
    * Telecom sub-params use dots for system, value, use, rank and period but hyphens for the
    * period bounds below, e.g. "telecom.period" versus "telecom-period-start".
    */
   public static final StringClientParam TELECOM_SYSTEM = new StringClientParam(FIELD_TELECOM + ".system");

   public static final StringClientParam TELECOM_VALUE = new StringClientParam(FIELD_TELECOM + ".value");

   public static final StringClientParam TELECOM_USE = new StringClientParam(FIELD_TELECOM + ".use");

   public static final TokenClientParam TELECOM_RANK = new TokenClientParam(FIELD_TELECOM + ".rank");

   public static final DateClientParam TELECOM_PERIOD = new DateClientParam(FIELD_TELECOM + ".period");

   public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam(FIELD_TELECOM + "-period-start");

   public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam(FIELD_TELECOM + "-period-end");

   public static final StringClientParam GENDER = new StringClientParam(FIELD_GENDER);

   public static final TokenClientParam ADDRESS = new TokenClientParam(FIELD_ADDRESS);

   /**
    * Address sub-params use hyphens throughout, including the nested codes, e.g. FIELD_ADDRESS +
    * "-streetCode-system" gives "address-streetCode-system".
    */
   public static final StringClientParam ADDRESS_USE = new StringClientParam(FIELD_ADDRESS + "-use");

   public static final StringClientParam ADDRESS_TYPE = new StringClientParam(FIELD_ADDRESS + "-type");

   public static final StringClientParam ADDRESS_TEXT = new StringClientParam(FIELD_ADDRESS + "-text");

   public static final StringClientParam ADDRESS_LINE = new StringClientParam(FIELD_ADDRESS + "-line");

   public static final StringClientParam ADDRESS_CITY = new StringClientParam(FIELD_ADDRESS + "-city");

   public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam(FIELD_ADDRESS + "-district");

   public static final StringClientParam ADDRESS_STATE = new StringClientParam(FIELD_ADDRESS + "-state");

   public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam(FIELD_ADDRESS + "-postalCode");

   public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam(FIELD_ADDRESS + "-country");

   public static final DateClientParam ADDRESS_PERIOD = new DateClientParam(FIELD_ADDRESS + "-period");

   public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam(FIELD_ADDRESS + "-period-start");

   public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam(FIELD_ADDRESS + "-period-end");

   public static final StringClientParam ADDRESS_COLINE = new StringClientParam(FIELD_ADDRESS + "-coLine");

   public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam(FIELD_ADDRESS + "-streetCode");

   public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam(FIELD_ADDRESS + "-streetCode-system");

   public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam(FIELD_ADDRESS + "-streetCode-version");

   public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam(FIELD_ADDRESS + "-streetCode-code");

   public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam(FIELD_ADDRESS + "-streetCode-display");

   public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(FIELD_ADDRESS + "-streetCode-userSelected");

   public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam(FIELD_ADDRESS + "-municipalityCode");

   public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(FIELD_ADDRESS + "-municipalityCode-system");

   public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(FIELD_ADDRESS + "-municipalityCode-version");

   public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(FIELD_ADDRESS + "-municipalityCode-code");

   public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(FIELD_ADDRESS + "-municipalityCode-display");

   public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(FIELD_ADDRESS + "-municipalityCode-userSelected");

   public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(FIELD_ADDRESS + "-partOfMunicipality");

   public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(FIELD_ADDRESS + "-partOfMunicipality-system");

   public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(FIELD_ADDRESS + "-partOfMunicipality-version");

   public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(FIELD_ADDRESS + "-partOfMunicipality-code");

   public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(FIELD_ADDRESS + "-partOfMunicipality-display");

   public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(FIELD_ADDRESS + "-partOfMunicipality-userSelected");

   public static final DateClientParam PERIOD = new DateClientParam(FIELD_PERIOD);

   /**
    * Built as "period-start" and "period-end", matching SP_PERIOD_START and SP_PERIOD_END.
    */
   public static final DateClientParam PERIOD_START = new DateClientParam(FIELD_PERIOD + "-start");

   public static final DateClientParam PERIOD_END = new DateClientParam(FIELD_PERIOD + "-end");

   /**
    * Include spec of the form type:field, here "RelatedPerson:patient", used to ask a search to
    * return the referenced patient resources alongside the guardians.
    */
   public static final Include INCLUDE_PATIENT = new Include(FHIR_NAME + ":" + FIELD_PATIENT);

   /**
    * Shared by all instances; stays null until the first getClientParamMap call, which builds it
    * once.
    */
   private static Map<String,IParam> clientParamMap;

   /**
    * Fills the map with one entry per client param, each keyed by the exact string used to build
    * that param, so a lookup by a param's name returns that param. Called only from
    * getClientParamMap, under its lock.
    */
   private static void initClientParamMap() {
      // Assigns a new HashMap; a repeat call would replace the whole map, which the null check in
      // getClientParamMap prevents.
      clientParamMap = new HashMap<>();
      // The resource id is searched under "_id" and maps to RES_ID, the only entry not built from
      // a FIELD_ constant in this class.
      clientParamMap.put("_id", RES_ID);
      clientParamMap.put(FIELD_NOTE, NOTE);
      clientParamMap.put(FIELD_SUBJECTOFGUARDIANSHIP, SUBJECTOFGUARDIANSHIP);
      clientParamMap.put(FIELD_GUARDIANTYPE, GUARDIANTYPE);
      clientParamMap.put(FIELD_ADDRESSPROTECTION, ADDRESSPROTECTION);
      // Key and param are built from the same expression, FIELD_ADDRESSPROTECTION + ".start", so
      // they stay equal as long as both are edited together.
      clientParamMap.put(FIELD_ADDRESSPROTECTION + ".start", ADDRESSPROTECTION_START);
      clientParamMap.put(FIELD_ADDRESSPROTECTION + ".end", ADDRESSPROTECTION_END);
      clientParamMap.put(FIELD_ATTACHMENT, ATTACHMENT);
      clientParamMap.put(FIELD_ATTACHMENT + ".contentType", ATTACHMENT_CONTENTTYPE);
      clientParamMap.put(FIELD_ATTACHMENT + ".language", ATTACHMENT_LANGUAGE);
      clientParamMap.put(FIELD_ATTACHMENT + ".data", ATTACHMENT_DATA);
      clientParamMap.put(FIELD_ATTACHMENT + ".url", ATTACHMENT_URL);
      clientParamMap.put(FIELD_ATTACHMENT + ".size", ATTACHMENT_SIZE);
      clientParamMap.put(FIELD_ATTACHMENT + ".hash", ATTACHMENT_HASH);
      clientParamMap.put(FIELD_ATTACHMENT + ".title", ATTACHMENT_TITLE);
      clientParamMap.put(FIELD_ATTACHMENT + ".creation", ATTACHMENT_CREATION);
      clientParamMap.put(FIELD_CONSENTTOCITIZENDATA, CONSENTTOCITIZENDATA);
      clientParamMap.put(FIELD_IDENTIFIER, IDENTIFIER);
      clientParamMap.put(FIELD_IDENTIFIER + ".use", IDENTIFIER_USE);
      clientParamMap.put(FIELD_IDENTIFIER + ".type", IDENTIFIER_TYPE);
      clientParamMap.put(FIELD_IDENTIFIER + ".type.coding", IDENTIFIER_TYPE_CODING);
      clientParamMap.put(FIELD_IDENTIFIER + ".type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
      clientParamMap.put(FIELD_IDENTIFIER + ".type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
      clientParamMap.put(FIELD_IDENTIFIER + ".type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
      clientParamMap.put(FIELD_IDENTIFIER + ".type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
      clientParamMap.put(FIELD_IDENTIFIER + ".type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
      clientParamMap.put(FIELD_IDENTIFIER + ".type.text", IDENTIFIER_TYPE_TEXT);
      clientParamMap.put(FIELD_IDENTIFIER + ".system", IDENTIFIER_SYSTEM);
      clientParamMap.put(FIELD_IDENTIFIER + ".value", IDENTIFIER_VALUE);
      clientParamMap.put(FIELD_IDENTIFIER + ".period", IDENTIFIER_PERIOD);
      // Hyphenated like the param itself; a lookup for "identifier.period.start" would return
      // null.
      clientParamMap.put(FIELD_IDENTIFIER + "-period-start", IDENTIFIER_PERIOD_START);
      clientParamMap.put(FIELD_IDENTIFIER + "-period-end", IDENTIFIER_PERIOD_END);
      clientParamMap.put(FIELD_IDENTIFIER + ".assigner", IDENTIFIER_ASSIGNER);
      // Reference param for the patient element, matching PATIENT and INCLUDE_PATIENT.
      clientParamMap.put(FIELD_PATIENT, PATIENT);
      clientParamMap.put(FIELD_RELATIONSHIP, RELATIONSHIP);
      clientParamMap.put(FIELD_RELATIONSHIP + ".coding", RELATIONSHIP_CODING);
      clientParamMap.put(FIELD_RELATIONSHIP + ".coding.system", RELATIONSHIP_CODING_SYSTEM);
      clientParamMap.put(FIELD_RELATIONSHIP + ".coding.version", RELATIONSHIP_CODING_VERSION);
      clientParamMap.put(FIELD_RELATIONSHIP + ".coding.code", RELATIONSHIP_CODING_CODE);
      clientParamMap.put(FIELD_RELATIONSHIP + ".coding.display", RELATIONSHIP_CODING_DISPLAY);
      clientParamMap.put(FIELD_RELATIONSHIP + ".coding.userSelected", RELATIONSHIP_CODING_USERSELECTED);
      clientParamMap.put(FIELD_RELATIONSHIP + ".text", RELATIONSHIP_TEXT);
      clientParamMap.put(FIELD_NAME, NAME);
      clientParamMap.put(FIELD_NAME + "-use", NAME_USE);
      clientParamMap.put(FIELD_NAME + "-text", NAME_TEXT);
      clientParamMap.put(FIELD_NAME + "-family", NAME_FAMILY);
      clientParamMap.put(FIELD_NAME + "-given", NAME_GIVEN);
      clientParamMap.put(FIELD_NAME + "-prefix", NAME_PREFIX);
      clientParamMap.put(FIELD_NAME + "-suffix", NAME_SUFFIX);
      clientParamMap.put(FIELD_NAME + "-period", NAME_PERIOD);
      clientParamMap.put(FIELD_NAME + "-period-start", NAME_PERIOD_START);
      clientParamMap.put(FIELD_NAME + "-period-end", NAME_PERIOD_END);
      clientParamMap.put(FIELD_TELECOM, TELECOM);
      clientParamMap.put(FIELD_TELECOM + ".system", TELECOM_SYSTEM);
      clientParamMap.put(FIELD_TELECOM + ".value", TELECOM_VALUE);
      clientParamMap.put(FIELD_TELECOM + ".use", TELECOM_USE);
      clientParamMap.put(FIELD_TELECOM + ".rank", TELECOM_RANK);
      clientParamMap.put(FIELD_TELECOM + ".period", TELECOM_PERIOD);
      clientParamMap.put(FIELD_TELECOM + "-period-start", TELECOM_PERIOD_START);
      clientParamMap.put(FIELD_TELECOM + "-period-end", TELECOM_PERIOD_END);
      clientParamMap.put(FIELD_GENDER, GENDER);
      clientParamMap.put(FIELD_ADDRESS, ADDRESS);
      clientParamMap.put(FIELD_ADDRESS + "-use", ADDRESS_USE);
      clientParamMap.put(FIELD_ADDRESS + "-type", ADDRESS_TYPE);
      clientParamMap.put(FIELD_ADDRESS + "-text", ADDRESS_TEXT);
      clientParamMap.put(FIELD_ADDRESS + "-line", ADDRESS_LINE);
      clientParamMap.put(FIELD_ADDRESS + "-city", ADDRESS_CITY);
      clientParamMap.put(FIELD_ADDRESS + "-district", ADDRESS_DISTRICT);
      clientParamMap.put(FIELD_ADDRESS + "-state", ADDRESS_STATE);
      clientParamMap.put(FIELD_ADDRESS + "-postalCode", ADDRESS_POSTALCODE);
      clientParamMap.put(FIELD_ADDRESS + "-country", ADDRESS_COUNTRY);
      clientParamMap.put(FIELD_ADDRESS + "-period", ADDRESS_PERIOD);
      // Address keys repeat the hyphenated names of the params, e.g. "address-period-start".
      clientParamMap.put(FIELD_ADDRESS + "-period-start", ADDRESS_PERIOD_START);
      clientParamMap.put(FIELD_ADDRESS + "-period-end", ADDRESS_PERIOD_END);
      clientParamMap.put(FIELD_ADDRESS + "-coLine", ADDRESS_COLINE);
      clientParamMap.put(FIELD_ADDRESS + "-streetCode", ADDRESS_STREETCODE);
      clientParamMap.put(FIELD_ADDRESS + "-streetCode-system", ADDRESS_STREETCODE_SYSTEM);
      clientParamMap.put(FIELD_ADDRESS + "-streetCode-version", ADDRESS_STREETCODE_VERSION);
      clientParamMap.put(FIELD_ADDRESS + "-streetCode-code", ADDRESS_STREETCODE_CODE);
      clientParamMap.put(FIELD_ADDRESS + "-streetCode-display", ADDRESS_STREETCODE_DISPLAY);
      clientParamMap.put(FIELD_ADDRESS + "-streetCode-userSelected", ADDRESS_STREETCODE_USERSELECTED);
      clientParamMap.put(FIELD_ADDRESS + "-municipalityCode", ADDRESS_MUNICIPALITYCODE);
      clientParamMap.put(FIELD_ADDRESS + "-municipalityCode-system", ADDRESS_MUNICIPALITYCODE_SYSTEM);
      clientParamMap.put(FIELD_ADDRESS + "-municipalityCode-version", ADDRESS_MUNICIPALITYCODE_VERSION);
      clientParamMap.put(FIELD_ADDRESS + "-municipalityCode-code", ADDRESS_MUNICIPALITYCODE_CODE);
      clientParamMap.put(FIELD_ADDRESS + "-municipalityCode-display", ADDRESS_MUNICIPALITYCODE_DISPLAY);
      clientParamMap.put(FIELD_ADDRESS + "-municipalityCode-userSelected", ADDRESS_MUNICIPALITYCODE_USERSELECTED);
      clientParamMap.put(FIELD_ADDRESS + "-partOfMunicipality", ADDRESS_PARTOFMUNICIPALITY);
      clientParamMap.put(FIELD_ADDRESS + "-partOfMunicipality-system", ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
      clientParamMap.put(FIELD_ADDRESS + "-partOfMunicipality-version", ADDRESS_PARTOFMUNICIPALITY_VERSION);
      clientParamMap.put(FIELD_ADDRESS + "-partOfMunicipality-code", ADDRESS_PARTOFMUNICIPALITY_CODE);
      clientParamMap.put(FIELD_ADDRESS + "-partOfMunicipality-display", ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
      clientParamMap.put(FIELD_ADDRESS + "-partOfMunicipality-userSelected", ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
      // The last three entries cover the guardian's own period; together with the entries above,
      // each client param defined in this class has one key.
      clientParamMap.put(FIELD_PERIOD, PERIOD);
      clientParamMap.put(FIELD_PERIOD + "-start", PERIOD_START);
      clientParamMap.put(FIELD_PERIOD + "-end", PERIOD_END);
   }

   /**
    * synchronized makes concurrent first callers build the map only once and see it fully filled.
    * Each call returns a new unmodifiable view, so callers cannot add or remove entries in the
    * shared map.
    */
   public static synchronized Map<String,IParam> getClientParamMap() {
      if(clientParamMap == null) {
         initClientParamMap();
      }
      return Collections.unmodifiableMap(clientParamMap);
   }

   /**
    * Exact, case-sensitive lookup: "address-city" returns ADDRESS_CITY, while "address.city" or an
    * unknown name returns null, which callers must handle.
    */
   @Override
   public IParam getClientParam(String searchParamName) {
      return getClientParamMap().get(searchParamName);
   }


}
