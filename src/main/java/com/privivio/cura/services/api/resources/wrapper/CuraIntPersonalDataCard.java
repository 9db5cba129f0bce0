/*
 * Wraps a personal data card, stored as a FHIR Basic resource tagged with the FHIR_PROFILE
 * profile, behind typed getters and setters, and describes how clients can search for such cards.
 * Construction adds the profile to the wrapped resource or checks that it is already there. After
 * that, every accessor reads and writes the resource through its underscore-prefixed methods.
 * Values leave wrapped in the project's wrapper classes and come back in through getBaseDt. Search
 * support has three layers: string names annotated with the Basic path they index, typed client
 * parameters built from those names, and a lazily built static map from name to parameter that
 * getClientParam consults. Include constants let a query fetch the referenced resources together
 * with the card.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntPersonalDataCardFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraCustodyInformationDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCustodyInformation;
import com.privivio.cura.services.api.resources.wrapper.common.Dentist;
import com.privivio.cura.services.api.resources.wrapper.common.Doctor;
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

/**
 * Personal data card
 * This resource includes the patient's name, address and relevant wills.
 */
public class CuraIntPersonalDataCard extends FhirWrapper<CuraIntPersonalDataCardFHIR> {
	/**
	 * Identifier of this wrapper type, returned unchanged by getFhirId. It differs from FHIR_NAME,
	 * which names the underlying resource type. Code that needs the resource type for a query or
	 * an include string must therefore use FHIR_NAME, not this value.
	 */
	public static final String FHIR_ID = "CuraIntPersonalDataCard";
	/**
	 * Profile that registerProfile adds to a resource that declares no profiles and requires on a
	 * resource that already declares some; getFhirProfile returns it. Changing this value changes
	 * which existing resources the constructor accepts: a resource that declares only the old
	 * value would make the constructor throw IllegalStateException.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntPersonalDataCard";
	/**
	 * Underlying resource type. The same word starts every path in the search parameter
	 * definitions below (for example Basic.name) and every include string (Basic:relatives), so
	 * the card is searched and included as a Basic resource. getFhirName returns it.
	 */
	public static final String FHIR_NAME = "Basic";
	
	/**
	 * Element names of the card. Each one equals the search parameter name of the same top-level
	 * element; for example FIELD_NAME and SP_NAME are both name, and FIELD_DOCTOR is the doctor
	 * prefix of SP_DOCTOR_NAME. When an element is renamed, keep these constants in step with the
	 * SP_ constants and with the keys in initClientParamMap.
	 */
	public static final String FIELD_NAME = "name";
	public static final String FIELD_ADDRESS = "address";
	public static final String FIELD_NAMEADDRESSPROTECTION = "nameAddressProtection";
	public static final String FIELD_HEALTHINSURANCEGROUP = "healthInsuranceGroup";
	public static final String FIELD_DOCTOR = "doctor";
	public static final String FIELD_DENTIST = "dentist";
	public static final String FIELD_HASLIVINGWILLREGISTRATION = "hasLivingWillRegistration";
	public static final String FIELD_HASTREATMENTWILLREGISTRATION = "hasTreatmentWillRegistration";
	public static final String FIELD_ISORGANDONOR = "isOrganDonor";
	public static final String FIELD_ISNORESUSCITATION = "isNoResuscitation";
	public static final String FIELD_CUSTODYINFORMATION = "custodyInformation";
	/**
	 * Contact information, temporary address, spoken language and relatives are held as references
	 * to separate resources rather than as nested data. Their getters return Reference wrappers.
	 * They are the four elements that have INCLUDE_ constants, so a query can pull the referenced
	 * resources in with the card.
	 */
	public static final String FIELD_CONTACTINFORMATION = "contactInformation";
	public static final String FIELD_TEMPORARYADDRESS = "temporaryAddress";
	public static final String FIELD_SPOKENLANGUAGE = "spokenLanguage";
	public static final String FIELD_RELATIVES = "relatives";
	/**
	 * The identifier is a single Identifier, not a list: getIdentifier and setIdentifier each work
	 * on one value. Its search parameters further down reach into the identifier's type, codings,
	 * system, value, period and assigner.
	 */
	public static final String FIELD_IDENTIFIER = "identifier";
	/**
	 * The code element is read through getCode, which hands out the library's codeable concept
	 * datatype itself. Its search parameters cover the concept as a whole, each coding and its
	 * parts, and the free text.
	 */
	public static final String FIELD_CODE = "code";
		
	/**
	 * Each SP_ constant is the name a client sends. The annotation gives the server-side
	 * definition name, prefixed with Basic-, and the element path that the name indexes; for
	 * example SP_NAME_FAMILY is sent as name-family and indexes Basic.name.family. These sent
	 * names are also the keys of the client parameter map. initClientParamMap writes those keys as
	 * literals, so a value changed here must be changed there as well, or getClientParam stops
	 * finding the parameter.
	 */
	@SearchParamDefinition(name = "Basic-name", path = "Basic.name")
	public static final String SP_NAME = "name";
	@SearchParamDefinition(name = "Basic-name-use", path = "Basic.name.use")
	public static final String SP_NAME_USE = "name-use";
	@SearchParamDefinition(name = "Basic-name-text", path = "Basic.name.text")
	public static final String SP_NAME_TEXT = "name-text";
	@SearchParamDefinition(name = "Basic-name-family", path = "Basic.name.family")
	public static final String SP_NAME_FAMILY = "name-family";
	@SearchParamDefinition(name = "Basic-name-given", path = "Basic.name.given")
	public static final String SP_NAME_GIVEN = "name-given";
	@SearchParamDefinition(name = "Basic-name-prefix", path = "Basic.name.prefix")
	public static final String SP_NAME_PREFIX = "name-prefix";
	@SearchParamDefinition(name = "Basic-name-suffix", path = "Basic.name.suffix")
	public static final String SP_NAME_SUFFIX = "name-suffix";
	/**
	 * Each period is searchable in three ways: as a whole, by its start and by its end. All three
	 * become DateClientParam values below, so a client can compare one bound on its own. For
	 * example name-period-end indexes Basic.name.period.end and supports before and after
	 * comparisons on just the end date.
	 */
	@SearchParamDefinition(name = "Basic-name-period", path = "Basic.name.period")
	public static final String SP_NAME_PERIOD = "name-period";
	@SearchParamDefinition(name = "Basic-name-period-start", path = "Basic.name.period.start")
	public static final String SP_NAME_PERIOD_START = "name-period-start";
	@SearchParamDefinition(name = "Basic-name-period-end", path = "Basic.name.period.end")
	public static final String SP_NAME_PERIOD_END = "name-period-end";
	/**
	 * The address parameters follow the same pattern as the name ones and add coLine and three
	 * coded parts: streetCode, municipalityCode and partOfMunicipality. Each coded part can be
	 * searched as a whole or by its system, version, code, display and userSelected, giving six
	 * parameters per part.
	 */
	@SearchParamDefinition(name = "Basic-address", path = "Basic.address")
	public static final String SP_ADDRESS = "address";
	@SearchParamDefinition(name = "Basic-address-use", path = "Basic.address.use")
	public static final String SP_ADDRESS_USE = "address-use";
	@SearchParamDefinition(name = "Basic-address-type", path = "Basic.address.type")
	public static final String SP_ADDRESS_TYPE = "address-type";
	@SearchParamDefinition(name = "Basic-address-text", path = "Basic.address.text")
	public static final String SP_ADDRESS_TEXT = "address-text";
	@SearchParamDefinition(name = "Basic-address-line", path = "Basic.address.line")
	public static final String SP_ADDRESS_LINE = "address-line";
	@SearchParamDefinition(name = "Basic-address-city", path = "Basic.address.city")
	public static final String SP_ADDRESS_CITY = "address-city";
	@SearchParamDefinition(name = "Basic-address-district", path = "Basic.address.district")
	public static final String SP_ADDRESS_DISTRICT = "address-district";
	@SearchParamDefinition(name = "Basic-address-state", path = "Basic.address.state")
	public static final String SP_ADDRESS_STATE = "address-state";
	@SearchParamDefinition(name = "Basic-address-postalCode", path = "Basic.address.postalCode")
	public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
	@SearchParamDefinition(name = "Basic-address-country", path = "Basic.address.country")
	public static final String SP_ADDRESS_COUNTRY = "address-country";
	@SearchParamDefinition(name = "Basic-address-period", path = "Basic.address.period")
	public static final String SP_ADDRESS_PERIOD = "address-period";
	@SearchParamDefinition(name = "Basic-address-period-start", path = "Basic.address.period.start")
	public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
	@SearchParamDefinition(name = "Basic-address-period-end", path = "Basic.address.period.end")
	public static final String SP_ADDRESS_PERIOD_END = "address-period-end";
	@SearchParamDefinition(name = "Basic-address-coLine", path = "Basic.address.coLine")
	public static final String SP_ADDRESS_COLINE = "address-coLine";
	/**
	 * For each coded part of an address, the whole part and its userSelected flag are token
	 * parameters, and the system is a URI parameter. Version, code and display are plain string
	 * parameters. The doctor and dentist addresses further down repeat this typing exactly.
	 */
	@SearchParamDefinition(name = "Basic-address-streetCode", path = "Basic.address.streetCode")
	public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
	@SearchParamDefinition(name = "Basic-address-streetCode-system", path = "Basic.address.streetCode.system")
	public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
	@SearchParamDefinition(name = "Basic-address-streetCode-version", path = "Basic.address.streetCode.version")
	public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
	@SearchParamDefinition(name = "Basic-address-streetCode-code", path = "Basic.address.streetCode.code")
	public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
	@SearchParamDefinition(name = "Basic-address-streetCode-display", path = "Basic.address.streetCode.display")
	public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
	@SearchParamDefinition(name = "Basic-address-streetCode-userSelected", path = "Basic.address.streetCode.userSelected")
	public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";
	@SearchParamDefinition(name = "Basic-address-municipalityCode", path = "Basic.address.municipalityCode")
	public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
	@SearchParamDefinition(name = "Basic-address-municipalityCode-system", path = "Basic.address.municipalityCode.system")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
	@SearchParamDefinition(name = "Basic-address-municipalityCode-version", path = "Basic.address.municipalityCode.version")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
	@SearchParamDefinition(name = "Basic-address-municipalityCode-code", path = "Basic.address.municipalityCode.code")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
	@SearchParamDefinition(name = "Basic-address-municipalityCode-display", path = "Basic.address.municipalityCode.display")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
	@SearchParamDefinition(name = "Basic-address-municipalityCode-userSelected", path = "Basic.address.municipalityCode.userSelected")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality", path = "Basic.address.partOfMunicipality")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality-system", path = "Basic.address.partOfMunicipality.system")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality-version", path = "Basic.address.partOfMunicipality.version")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality-code", path = "Basic.address.partOfMunicipality.code")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality-display", path = "Basic.address.partOfMunicipality.display")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality-userSelected", path = "Basic.address.partOfMunicipality.userSelected")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";
	/**
	 * The protection bounds join the bound to the element with a dot (nameAddressProtection.start,
	 * nameAddressProtection.end). The name and address period bounds use hyphens instead. Clients
	 * must send these exact strings: nameAddressProtection-start is not a key of the client
	 * parameter map, and getClientParam returns null for it.
	 */
	@SearchParamDefinition(name = "Basic-nameAddressProtection", path = "Basic.nameAddressProtection")
	public static final String SP_NAMEADDRESSPROTECTION = "nameAddressProtection";
	@SearchParamDefinition(name = "Basic-nameAddressProtection-start", path = "Basic.nameAddressProtection.start")
	public static final String SP_NAMEADDRESSPROTECTION_START = "nameAddressProtection.start";
	@SearchParamDefinition(name = "Basic-nameAddressProtection-end", path = "Basic.nameAddressProtection.end")
	public static final String SP_NAMEADDRESSPROTECTION_END = "nameAddressProtection.end";
	/**
	 * The health insurance group is a single string element. Its setter stores it as a StringDt,
	 * and its getter returns the plain string value.
	 */
	@SearchParamDefinition(name = "Basic-healthInsuranceGroup", path = "Basic.healthInsuranceGroup")
	public static final String SP_HEALTHINSURANCEGROUP = "healthInsuranceGroup";
	/**
	 * The doctor parameters mix separators. The doctor's own elements use dots (doctor.providerId,
	 * doctor.name, doctor.address, doctor.phoneNumbers.use). The parts of the doctor's address and
	 * the bounds of a phone number period use hyphens (doctor-address-city,
	 * doctor-phoneNumbers-period-start). A lookup accepts only the exact constant value, so
	 * doctor.address.city finds nothing.
	 */
	@SearchParamDefinition(name = "Basic-doctor-providerId", path = "Basic.doctor.providerId")
	public static final String SP_DOCTOR_PROVIDERID = "doctor.providerId";
	@SearchParamDefinition(name = "Basic-doctor-name", path = "Basic.doctor.name")
	public static final String SP_DOCTOR_NAME = "doctor.name";
	@SearchParamDefinition(name = "Basic-doctor-address", path = "Basic.doctor.address")
	public static final String SP_DOCTOR_ADDRESS = "doctor.address";
	@SearchParamDefinition(name = "Basic-doctor-address-use", path = "Basic.doctor.address.use")
	public static final String SP_DOCTOR_ADDRESS_USE = "doctor-address-use";
	@SearchParamDefinition(name = "Basic-doctor-address-type", path = "Basic.doctor.address.type")
	public static final String SP_DOCTOR_ADDRESS_TYPE = "doctor-address-type";
	@SearchParamDefinition(name = "Basic-doctor-address-text", path = "Basic.doctor.address.text")
	public static final String SP_DOCTOR_ADDRESS_TEXT = "doctor-address-text";
	@SearchParamDefinition(name = "Basic-doctor-address-line", path = "Basic.doctor.address.line")
	public static final String SP_DOCTOR_ADDRESS_LINE = "doctor-address-line";
	@SearchParamDefinition(name = "Basic-doctor-address-city", path = "Basic.doctor.address.city")
	public static final String SP_DOCTOR_ADDRESS_CITY = "doctor-address-city";
	@SearchParamDefinition(name = "Basic-doctor-address-district", path = "Basic.doctor.address.district")
	public static final String SP_DOCTOR_ADDRESS_DISTRICT = "doctor-address-district";
	@SearchParamDefinition(name = "Basic-doctor-address-state", path = "Basic.doctor.address.state")
	public static final String SP_DOCTOR_ADDRESS_STATE = "doctor-address-state";
	@SearchParamDefinition(name = "Basic-doctor-address-postalCode", path = "Basic.doctor.address.postalCode")
	public static final String SP_DOCTOR_ADDRESS_POSTALCODE = "doctor-address-postalCode";
	@SearchParamDefinition(name = "Basic-doctor-address-country", path = "Basic.doctor.address.country")
	public static final String SP_DOCTOR_ADDRESS_COUNTRY = "doctor-address-country";
	@SearchParamDefinition(name = "Basic-doctor-address-period", path = "Basic.doctor.address.period")
	public static final String SP_DOCTOR_ADDRESS_PERIOD = "doctor-address-period";
	@SearchParamDefinition(name = "Basic-doctor-address-period-start", path = "Basic.doctor.address.period.start")
	public static final String SP_DOCTOR_ADDRESS_PERIOD_START = "doctor-address-period-start";
	@SearchParamDefinition(name = "Basic-doctor-address-period-end", path = "Basic.doctor.address.period.end")
	public static final String SP_DOCTOR_ADDRESS_PERIOD_END = "doctor-address-period-end";
	@SearchParamDefinition(name = "Basic-doctor-address-coLine", path = "Basic.doctor.address.coLine")
	public static final String SP_DOCTOR_ADDRESS_COLINE = "doctor-address-coLine";
	@SearchParamDefinition(name = "Basic-doctor-address-streetCode", path = "Basic.doctor.address.streetCode")
	public static final String SP_DOCTOR_ADDRESS_STREETCODE = "doctor-address-streetCode";
	@SearchParamDefinition(name = "Basic-doctor-address-streetCode-system", path = "Basic.doctor.address.streetCode.system")
	public static final String SP_DOCTOR_ADDRESS_STREETCODE_SYSTEM = "doctor-address-streetCode-system";
	@SearchParamDefinition(name = "Basic-doctor-address-streetCode-version", path = "Basic.doctor.address.streetCode.version")
	public static final String SP_DOCTOR_ADDRESS_STREETCODE_VERSION = "doctor-address-streetCode-version";
	@SearchParamDefinition(name = "Basic-doctor-address-streetCode-code", path = "Basic.doctor.address.streetCode.code")
	public static final String SP_DOCTOR_ADDRESS_STREETCODE_CODE = "doctor-address-streetCode-code";
	@SearchParamDefinition(name = "Basic-doctor-address-streetCode-display", path = "Basic.doctor.address.streetCode.display")
	public static final String SP_DOCTOR_ADDRESS_STREETCODE_DISPLAY = "doctor-address-streetCode-display";
	@SearchParamDefinition(name = "Basic-doctor-address-streetCode-userSelected", path = "Basic.doctor.address.streetCode.userSelected")
	public static final String SP_DOCTOR_ADDRESS_STREETCODE_USERSELECTED = "doctor-address-streetCode-userSelected";
	@SearchParamDefinition(name = "Basic-doctor-address-municipalityCode", path = "Basic.doctor.address.municipalityCode")
	public static final String SP_DOCTOR_ADDRESS_MUNICIPALITYCODE = "doctor-address-municipalityCode";
	@SearchParamDefinition(name = "Basic-doctor-address-municipalityCode-system", path = "Basic.doctor.address.municipalityCode.system")
	public static final String SP_DOCTOR_ADDRESS_MUNICIPALITYCODE_SYSTEM = "doctor-address-municipalityCode-system";
	@SearchParamDefinition(name = "Basic-doctor-address-municipalityCode-version", path = "Basic.doctor.address.municipalityCode.version")
	public static final String SP_DOCTOR_ADDRESS_MUNICIPALITYCODE_VERSION = "doctor-address-municipalityCode-version";
	@SearchParamDefinition(name = "Basic-doctor-address-municipalityCode-code", path = "Basic.doctor.address.municipalityCode.code")
	public static final String SP_DOCTOR_ADDRESS_MUNICIPALITYCODE_CODE = "doctor-address-municipalityCode-code";
	@SearchParamDefinition(name = "Basic-doctor-address-municipalityCode-display", path = "Basic.doctor.address.municipalityCode.display")
	public static final String SP_DOCTOR_ADDRESS_MUNICIPALITYCODE_DISPLAY = "doctor-address-municipalityCode-display";
	@SearchParamDefinition(name = "Basic-doctor-address-municipalityCode-userSelected", path = "Basic.doctor.address.municipalityCode.userSelected")
	public static final String SP_DOCTOR_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "doctor-address-municipalityCode-userSelected";
	@SearchParamDefinition(name = "Basic-doctor-address-partOfMunicipality", path = "Basic.doctor.address.partOfMunicipality")
	public static final String SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY = "doctor-address-partOfMunicipality";
	@SearchParamDefinition(name = "Basic-doctor-address-partOfMunicipality-system", path = "Basic.doctor.address.partOfMunicipality.system")
	public static final String SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "doctor-address-partOfMunicipality-system";
	@SearchParamDefinition(name = "Basic-doctor-address-partOfMunicipality-version", path = "Basic.doctor.address.partOfMunicipality.version")
	public static final String SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY_VERSION = "doctor-address-partOfMunicipality-version";
	@SearchParamDefinition(name = "Basic-doctor-address-partOfMunicipality-code", path = "Basic.doctor.address.partOfMunicipality.code")
	public static final String SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY_CODE = "doctor-address-partOfMunicipality-code";
	@SearchParamDefinition(name = "Basic-doctor-address-partOfMunicipality-display", path = "Basic.doctor.address.partOfMunicipality.display")
	public static final String SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "doctor-address-partOfMunicipality-display";
	@SearchParamDefinition(name = "Basic-doctor-address-partOfMunicipality-userSelected", path = "Basic.doctor.address.partOfMunicipality.userSelected")
	public static final String SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "doctor-address-partOfMunicipality-userSelected";
	/**
	 * Phone number parameters split a contact point into system, value, use, rank and period. The
	 * phone number list as a whole and its rank are token parameters. The period and its bounds
	 * are date parameters. System, value and use are string parameters.
	 */
	@SearchParamDefinition(name = "Basic-doctor-phoneNumbers", path = "Basic.doctor.phoneNumbers")
	public static final String SP_DOCTOR_PHONENUMBERS = "doctor.phoneNumbers";
	@SearchParamDefinition(name = "Basic-doctor-phoneNumbers-system", path = "Basic.doctor.phoneNumbers.system")
	public static final String SP_DOCTOR_PHONENUMBERS_SYSTEM = "doctor.phoneNumbers.system";
	@SearchParamDefinition(name = "Basic-doctor-phoneNumbers-value", path = "Basic.doctor.phoneNumbers.value")
	public static final String SP_DOCTOR_PHONENUMBERS_VALUE = "doctor.phoneNumbers.value";
	@SearchParamDefinition(name = "Basic-doctor-phoneNumbers-use", path = "Basic.doctor.phoneNumbers.use")
	public static final String SP_DOCTOR_PHONENUMBERS_USE = "doctor.phoneNumbers.use";
	@SearchParamDefinition(name = "Basic-doctor-phoneNumbers-rank", path = "Basic.doctor.phoneNumbers.rank")
	public static final String SP_DOCTOR_PHONENUMBERS_RANK = "doctor.phoneNumbers.rank";
	@SearchParamDefinition(name = "Basic-doctor-phoneNumbers-period", path = "Basic.doctor.phoneNumbers.period")
	public static final String SP_DOCTOR_PHONENUMBERS_PERIOD = "doctor.phoneNumbers.period";
	@SearchParamDefinition(name = "Basic-doctor-phoneNumbers-period-start", path = "Basic.doctor.phoneNumbers.period.start")
	public static final String SP_DOCTOR_PHONENUMBERS_PERIOD_START = "doctor-phoneNumbers-period-start";
	@SearchParamDefinition(name = "Basic-doctor-phoneNumbers-period-end", path = "Basic.doctor.phoneNumbers.period.end")
	public static final String SP_DOCTOR_PHONENUMBERS_PERIOD_END = "doctor-phoneNumbers-period-end";
	/**
	 * homePhone and workPhone are separate string parameters next to the phoneNumbers list, each
	 * indexed at its own path under Basic.doctor. A search on doctor.phoneNumbers.value therefore
	 * does not look at these two elements.
	 */
	@SearchParamDefinition(name = "Basic-doctor-homePhone", path = "Basic.doctor.homePhone")
	public static final String SP_DOCTOR_HOMEPHONE = "doctor.homePhone";
	@SearchParamDefinition(name = "Basic-doctor-workPhone", path = "Basic.doctor.workPhone")
	public static final String SP_DOCTOR_WORKPHONE = "doctor.workPhone";
	/**
	 * The dentist parameters repeat the doctor's address and phone number sets with the dentist
	 * prefix and the same separators: dots for the dentist's own elements, hyphens for address
	 * parts and period bounds. They add identifier, practiceName and authorityName, plus the
	 * details of who entered the data.
	 */
	@SearchParamDefinition(name = "Basic-dentist-identifier", path = "Basic.dentist.identifier")
	public static final String SP_DENTIST_IDENTIFIER = "dentist.identifier";
	@SearchParamDefinition(name = "Basic-dentist-practiceName", path = "Basic.dentist.practiceName")
	public static final String SP_DENTIST_PRACTICENAME = "dentist.practiceName";
	@SearchParamDefinition(name = "Basic-dentist-address", path = "Basic.dentist.address")
	public static final String SP_DENTIST_ADDRESS = "dentist.address";
	@SearchParamDefinition(name = "Basic-dentist-address-use", path = "Basic.dentist.address.use")
	public static final String SP_DENTIST_ADDRESS_USE = "dentist-address-use";
	@SearchParamDefinition(name = "Basic-dentist-address-type", path = "Basic.dentist.address.type")
	public static final String SP_DENTIST_ADDRESS_TYPE = "dentist-address-type";
	@SearchParamDefinition(name = "Basic-dentist-address-text", path = "Basic.dentist.address.text")
	public static final String SP_DENTIST_ADDRESS_TEXT = "dentist-address-text";
	@SearchParamDefinition(name = "Basic-dentist-address-line", path = "Basic.dentist.address.line")
	public static final String SP_DENTIST_ADDRESS_LINE = "dentist-address-line";
	@SearchParamDefinition(name = "Basic-dentist-address-city", path = "Basic.dentist.address.city")
	public static final String SP_DENTIST_ADDRESS_CITY = "dentist-address-city";
	@SearchParamDefinition(name = "Basic-dentist-address-district", path = "Basic.dentist.address.district")
	public static final String SP_DENTIST_ADDRESS_DISTRICT = "dentist-address-district";
	@SearchParamDefinition(name = "Basic-dentist-address-state", path = "Basic.dentist.address.state")
	public static final String SP_DENTIST_ADDRESS_STATE = "dentist-address-state";
	@SearchParamDefinition(name = "Basic-dentist-address-postalCode", path = "Basic.dentist.address.postalCode")
	public static final String SP_DENTIST_ADDRESS_POSTALCODE = "dentist-address-postalCode";
	@SearchParamDefinition(name = "Basic-dentist-address-country", path = "Basic.dentist.address.country")
	public static final String SP_DENTIST_ADDRESS_COUNTRY = "dentist-address-country";
	@SearchParamDefinition(name = "Basic-dentist-address-period", path = "Basic.dentist.address.period")
	public static final String SP_DENTIST_ADDRESS_PERIOD = "dentist-address-period";
	@SearchParamDefinition(name = "Basic-dentist-address-period-start", path = "Basic.dentist.address.period.start")
	public static final String SP_DENTIST_ADDRESS_PERIOD_START = "dentist-address-period-start";
	@SearchParamDefinition(name = "Basic-dentist-address-period-end", path = "Basic.dentist.address.period.end")
	public static final String SP_DENTIST_ADDRESS_PERIOD_END = "dentist-address-period-end";
	@SearchParamDefinition(name = "Basic-dentist-address-coLine", path = "Basic.dentist.address.coLine")
	public static final String SP_DENTIST_ADDRESS_COLINE = "dentist-address-coLine";
	@SearchParamDefinition(name = "Basic-dentist-address-streetCode", path = "Basic.dentist.address.streetCode")
	public static final String SP_DENTIST_ADDRESS_STREETCODE = "dentist-address-streetCode";
	@SearchParamDefinition(name = "Basic-dentist-address-streetCode-system", path = "Basic.dentist.address.streetCode.system")
	public static final String SP_DENTIST_ADDRESS_STREETCODE_SYSTEM = "dentist-address-streetCode-system";
	@SearchParamDefinition(name = "Basic-dentist-address-streetCode-version", path = "Basic.dentist.address.streetCode.version")
	public static final String SP_DENTIST_ADDRESS_STREETCODE_VERSION = "dentist-address-streetCode-version";
	@SearchParamDefinition(name = "Basic-dentist-address-streetCode-code", path = "Basic.dentist.address.streetCode.code")
	public static final String SP_DENTIST_ADDRESS_STREETCODE_CODE = "dentist-address-streetCode-code";
	@SearchParamDefinition(name = "Basic-dentist-address-streetCode-display", path = "Basic.dentist.address.streetCode.display")
	public static final String SP_DENTIST_ADDRESS_STREETCODE_DISPLAY = "dentist-address-streetCode-display";
	@SearchParamDefinition(name = "Basic-dentist-address-streetCode-userSelected", path = "Basic.dentist.address.streetCode.userSelected")
	public static final String SP_DENTIST_ADDRESS_STREETCODE_USERSELECTED = "dentist-address-streetCode-userSelected";
	@SearchParamDefinition(name = "Basic-dentist-address-municipalityCode", path = "Basic.dentist.address.municipalityCode")
	public static final String SP_DENTIST_ADDRESS_MUNICIPALITYCODE = "dentist-address-municipalityCode";
	@SearchParamDefinition(name = "Basic-dentist-address-municipalityCode-system", path = "Basic.dentist.address.municipalityCode.system")
	public static final String SP_DENTIST_ADDRESS_MUNICIPALITYCODE_SYSTEM = "dentist-address-municipalityCode-system";
	@SearchParamDefinition(name = "Basic-dentist-address-municipalityCode-version", path = "Basic.dentist.address.municipalityCode.version")
	public static final String SP_DENTIST_ADDRESS_MUNICIPALITYCODE_VERSION = "dentist-address-municipalityCode-version";
	@SearchParamDefinition(name = "Basic-dentist-address-municipalityCode-code", path = "Basic.dentist.address.municipalityCode.code")
	public static final String SP_DENTIST_ADDRESS_MUNICIPALITYCODE_CODE = "dentist-address-municipalityCode-code";
	@SearchParamDefinition(name = "Basic-dentist-address-municipalityCode-display", path = "Basic.dentist.address.municipalityCode.display")
	public static final String SP_DENTIST_ADDRESS_MUNICIPALITYCODE_DISPLAY = "dentist-address-municipalityCode-display";
	@SearchParamDefinition(name = "Basic-dentist-address-municipalityCode-userSelected", path = "Basic.dentist.address.municipalityCode.userSelected")
	public static final String SP_DENTIST_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "dentist-address-municipalityCode-userSelected";
	@SearchParamDefinition(name = "Basic-dentist-address-partOfMunicipality", path = "Basic.dentist.address.partOfMunicipality")
	public static final String SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY = "dentist-address-partOfMunicipality";
	@SearchParamDefinition(name = "Basic-dentist-address-partOfMunicipality-system", path = "Basic.dentist.address.partOfMunicipality.system")
	public static final String SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "dentist-address-partOfMunicipality-system";
	@SearchParamDefinition(name = "Basic-dentist-address-partOfMunicipality-version", path = "Basic.dentist.address.partOfMunicipality.version")
	public static final String SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY_VERSION = "dentist-address-partOfMunicipality-version";
	@SearchParamDefinition(name = "Basic-dentist-address-partOfMunicipality-code", path = "Basic.dentist.address.partOfMunicipality.code")
	public static final String SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY_CODE = "dentist-address-partOfMunicipality-code";
	@SearchParamDefinition(name = "Basic-dentist-address-partOfMunicipality-display", path = "Basic.dentist.address.partOfMunicipality.display")
	public static final String SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "dentist-address-partOfMunicipality-display";
	@SearchParamDefinition(name = "Basic-dentist-address-partOfMunicipality-userSelected", path = "Basic.dentist.address.partOfMunicipality.userSelected")
	public static final String SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "dentist-address-partOfMunicipality-userSelected";
	@SearchParamDefinition(name = "Basic-dentist-authorityName", path = "Basic.dentist.authorityName")
	public static final String SP_DENTIST_AUTHORITYNAME = "dentist.authorityName";
	@SearchParamDefinition(name = "Basic-dentist-phoneNumbers", path = "Basic.dentist.phoneNumbers")
	public static final String SP_DENTIST_PHONENUMBERS = "dentist.phoneNumbers";
	@SearchParamDefinition(name = "Basic-dentist-phoneNumbers-system", path = "Basic.dentist.phoneNumbers.system")
	public static final String SP_DENTIST_PHONENUMBERS_SYSTEM = "dentist.phoneNumbers.system";
	@SearchParamDefinition(name = "Basic-dentist-phoneNumbers-value", path = "Basic.dentist.phoneNumbers.value")
	public static final String SP_DENTIST_PHONENUMBERS_VALUE = "dentist.phoneNumbers.value";
	@SearchParamDefinition(name = "Basic-dentist-phoneNumbers-use", path = "Basic.dentist.phoneNumbers.use")
	public static final String SP_DENTIST_PHONENUMBERS_USE = "dentist.phoneNumbers.use";
	@SearchParamDefinition(name = "Basic-dentist-phoneNumbers-rank", path = "Basic.dentist.phoneNumbers.rank")
	public static final String SP_DENTIST_PHONENUMBERS_RANK = "dentist.phoneNumbers.rank";
	@SearchParamDefinition(name = "Basic-dentist-phoneNumbers-period", path = "Basic.dentist.phoneNumbers.period")
	public static final String SP_DENTIST_PHONENUMBERS_PERIOD = "dentist.phoneNumbers.period";
	@SearchParamDefinition(name = "Basic-dentist-phoneNumbers-period-start", path = "Basic.dentist.phoneNumbers.period.start")
	public static final String SP_DENTIST_PHONENUMBERS_PERIOD_START = "dentist-phoneNumbers-period-start";
	@SearchParamDefinition(name = "Basic-dentist-phoneNumbers-period-end", path = "Basic.dentist.phoneNumbers.period.end")
	public static final String SP_DENTIST_PHONENUMBERS_PERIOD_END = "dentist-phoneNumbers-period-end";
	/**
	 * The data enterer details consist of a name with the usual name parts, a type, an
	 * organization name and a time. The time, the name period and its bounds are date parameters;
	 * everything else is a string parameter. The name period bounds use hyphens
	 * (dentist-dataEntererName-period-start), while the other name parts use dots.
	 */
	@SearchParamDefinition(name = "Basic-dentist-dataEntererName", path = "Basic.dentist.dataEntererName")
	public static final String SP_DENTIST_DATAENTERERNAME = "dentist.dataEntererName";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererName-use", path = "Basic.dentist.dataEntererName.use")
	public static final String SP_DENTIST_DATAENTERERNAME_USE = "dentist.dataEntererName.use";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererName-text", path = "Basic.dentist.dataEntererName.text")
	public static final String SP_DENTIST_DATAENTERERNAME_TEXT = "dentist.dataEntererName.text";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererName-family", path = "Basic.dentist.dataEntererName.family")
	public static final String SP_DENTIST_DATAENTERERNAME_FAMILY = "dentist.dataEntererName.family";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererName-given", path = "Basic.dentist.dataEntererName.given")
	public static final String SP_DENTIST_DATAENTERERNAME_GIVEN = "dentist.dataEntererName.given";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererName-prefix", path = "Basic.dentist.dataEntererName.prefix")
	public static final String SP_DENTIST_DATAENTERERNAME_PREFIX = "dentist.dataEntererName.prefix";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererName-suffix", path = "Basic.dentist.dataEntererName.suffix")
	public static final String SP_DENTIST_DATAENTERERNAME_SUFFIX = "dentist.dataEntererName.suffix";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererName-period", path = "Basic.dentist.dataEntererName.period")
	public static final String SP_DENTIST_DATAENTERERNAME_PERIOD = "dentist.dataEntererName.period";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererName-period-start", path = "Basic.dentist.dataEntererName.period.start")
	public static final String SP_DENTIST_DATAENTERERNAME_PERIOD_START = "dentist-dataEntererName-period-start";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererName-period-end", path = "Basic.dentist.dataEntererName.period.end")
	public static final String SP_DENTIST_DATAENTERERNAME_PERIOD_END = "dentist-dataEntererName-period-end";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererType", path = "Basic.dentist.dataEntererType")
	public static final String SP_DENTIST_DATAENTERERTYPE = "dentist.dataEntererType";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererOrganizationName", path = "Basic.dentist.dataEntererOrganizationName")
	public static final String SP_DENTIST_DATAENTERERORGANIZATIONNAME = "dentist.dataEntererOrganizationName";
	@SearchParamDefinition(name = "Basic-dentist-dataEntererTime", path = "Basic.dentist.dataEntererTime")
	public static final String SP_DENTIST_DATAENTERERTIME = "dentist.dataEntererTime";
	/**
	 * These four flags are BooleanDt elements on the resource, and they are searched through token
	 * parameters. FHIR search matches boolean values as tokens, so a query sends true or false as
	 * a code, for example isOrganDonor=true.
	 */
	@SearchParamDefinition(name = "Basic-hasLivingWillRegistration", path = "Basic.hasLivingWillRegistration")
	public static final String SP_HASLIVINGWILLREGISTRATION = "hasLivingWillRegistration";
	@SearchParamDefinition(name = "Basic-hasTreatmentWillRegistration", path = "Basic.hasTreatmentWillRegistration")
	public static final String SP_HASTREATMENTWILLREGISTRATION = "hasTreatmentWillRegistration";
	@SearchParamDefinition(name = "Basic-isOrganDonor", path = "Basic.isOrganDonor")
	public static final String SP_ISORGANDONOR = "isOrganDonor";
	@SearchParamDefinition(name = "Basic-isNoResuscitation", path = "Basic.isNoResuscitation")
	public static final String SP_ISNORESUSCITATION = "isNoResuscitation";
	/**
	 * Custody information is a list. Its parameters cover displayName, relationshipDisplay, cpr, a
	 * name and the data enterer details. The custody name parts use hyphens
	 * (custodyInformation-name-family). The data enterer name parts use dots
	 * (custodyInformation.dataEntererName.family), except for the period bounds, which use hyphens
	 * (custodyInformation-dataEntererName-period-start).
	 */
	@SearchParamDefinition(name = "Basic-custodyInformation-displayName", path = "Basic.custodyInformation.displayName")
	public static final String SP_CUSTODYINFORMATION_DISPLAYNAME = "custodyInformation.displayName";
	@SearchParamDefinition(name = "Basic-custodyInformation-relationshipDisplay", path = "Basic.custodyInformation.relationshipDisplay")
	public static final String SP_CUSTODYINFORMATION_RELATIONSHIPDISPLAY = "custodyInformation.relationshipDisplay";
	@SearchParamDefinition(name = "Basic-custodyInformation-cpr", path = "Basic.custodyInformation.cpr")
	public static final String SP_CUSTODYINFORMATION_CPR = "custodyInformation.cpr";
	@SearchParamDefinition(name = "Basic-custodyInformation-name", path = "Basic.custodyInformation.name")
	public static final String SP_CUSTODYINFORMATION_NAME = "custodyInformation.name";
	@SearchParamDefinition(name = "Basic-custodyInformation-name-use", path = "Basic.custodyInformation.name.use")
	public static final String SP_CUSTODYINFORMATION_NAME_USE = "custodyInformation-name-use";
	@SearchParamDefinition(name = "Basic-custodyInformation-name-text", path = "Basic.custodyInformation.name.text")
	public static final String SP_CUSTODYINFORMATION_NAME_TEXT = "custodyInformation-name-text";
	@SearchParamDefinition(name = "Basic-custodyInformation-name-family", path = "Basic.custodyInformation.name.family")
	public static final String SP_CUSTODYINFORMATION_NAME_FAMILY = "custodyInformation-name-family";
	@SearchParamDefinition(name = "Basic-custodyInformation-name-given", path = "Basic.custodyInformation.name.given")
	public static final String SP_CUSTODYINFORMATION_NAME_GIVEN = "custodyInformation-name-given";
	@SearchParamDefinition(name = "Basic-custodyInformation-name-prefix", path = "Basic.custodyInformation.name.prefix")
	public static final String SP_CUSTODYINFORMATION_NAME_PREFIX = "custodyInformation-name-prefix";
	@SearchParamDefinition(name = "Basic-custodyInformation-name-suffix", path = "Basic.custodyInformation.name.suffix")
	public static final String SP_CUSTODYINFORMATION_NAME_SUFFIX = "custodyInformation-name-suffix";
	@SearchParamDefinition(name = "Basic-custodyInformation-name-period", path = "Basic.custodyInformation.name.period")
	public static final String SP_CUSTODYINFORMATION_NAME_PERIOD = "custodyInformation-name-period";
	@SearchParamDefinition(name = "Basic-custodyInformation-name-period-start", path = "Basic.custodyInformation.name.period.start")
	public static final String SP_CUSTODYINFORMATION_NAME_PERIOD_START = "custodyInformation-name-period-start";
	@SearchParamDefinition(name = "Basic-custodyInformation-name-period-end", path = "Basic.custodyInformation.name.period.end")
	public static final String SP_CUSTODYINFORMATION_NAME_PERIOD_END = "custodyInformation-name-period-end";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererName", path = "Basic.custodyInformation.dataEntererName")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERNAME = "custodyInformation.dataEntererName";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererName-use", path = "Basic.custodyInformation.dataEntererName.use")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERNAME_USE = "custodyInformation.dataEntererName.use";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererName-text", path = "Basic.custodyInformation.dataEntererName.text")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERNAME_TEXT = "custodyInformation.dataEntererName.text";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererName-family", path = "Basic.custodyInformation.dataEntererName.family")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERNAME_FAMILY = "custodyInformation.dataEntererName.family";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererName-given", path = "Basic.custodyInformation.dataEntererName.given")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERNAME_GIVEN = "custodyInformation.dataEntererName.given";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererName-prefix", path = "Basic.custodyInformation.dataEntererName.prefix")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERNAME_PREFIX = "custodyInformation.dataEntererName.prefix";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererName-suffix", path = "Basic.custodyInformation.dataEntererName.suffix")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERNAME_SUFFIX = "custodyInformation.dataEntererName.suffix";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererName-period", path = "Basic.custodyInformation.dataEntererName.period")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERNAME_PERIOD = "custodyInformation.dataEntererName.period";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererName-period-start", path = "Basic.custodyInformation.dataEntererName.period.start")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERNAME_PERIOD_START = "custodyInformation-dataEntererName-period-start";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererName-period-end", path = "Basic.custodyInformation.dataEntererName.period.end")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERNAME_PERIOD_END = "custodyInformation-dataEntererName-period-end";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererType", path = "Basic.custodyInformation.dataEntererType")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERTYPE = "custodyInformation.dataEntererType";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererOrganizationName", path = "Basic.custodyInformation.dataEntererOrganizationName")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERORGANIZATIONNAME = "custodyInformation.dataEntererOrganizationName";
	@SearchParamDefinition(name = "Basic-custodyInformation-dataEntererTime", path = "Basic.custodyInformation.dataEntererTime")
	public static final String SP_CUSTODYINFORMATION_DATAENTERERTIME = "custodyInformation.dataEntererTime";
	/**
	 * These four elements are references to other resources. Their parameters are
	 * FhirReferenceClientParam values, and each one has an INCLUDE_ constant built from the same
	 * name. That lets a search filter on the reference and also fetch the referenced resource in
	 * one request.
	 */
	@SearchParamDefinition(name = "Basic-contactInformation", path = "Basic.contactInformation")
	public static final String SP_CONTACTINFORMATION = "contactInformation";
	@SearchParamDefinition(name = "Basic-temporaryAddress", path = "Basic.temporaryAddress")
	public static final String SP_TEMPORARYADDRESS = "temporaryAddress";
	@SearchParamDefinition(name = "Basic-spokenLanguage", path = "Basic.spokenLanguage")
	public static final String SP_SPOKENLANGUAGE = "spokenLanguage";
	@SearchParamDefinition(name = "Basic-relatives", path = "Basic.relatives")
	public static final String SP_RELATIVES = "relatives";
	/**
	 * The identifier parameters descend through type and its codings, system, value, period and
	 * assigner. identifier, identifier.type and identifier.type.coding are token parameters, the
	 * two system parameters are URI parameters, and assigner is a reference parameter. The period
	 * bounds use hyphens (identifier-period-start), unlike the dotted names around them.
	 */
	@SearchParamDefinition(name = "Basic-identifier", path = "Basic.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name = "Basic-identifier-use", path = "Basic.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name = "Basic-identifier-type", path = "Basic.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name = "Basic-identifier-type-coding", path = "Basic.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name = "Basic-identifier-type-coding-system", path = "Basic.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name = "Basic-identifier-type-coding-version", path = "Basic.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name = "Basic-identifier-type-coding-code", path = "Basic.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name = "Basic-identifier-type-coding-display", path = "Basic.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name = "Basic-identifier-type-coding-userSelected", path = "Basic.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "Basic-identifier-type-text", path = "Basic.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name = "Basic-identifier-system", path = "Basic.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name = "Basic-identifier-value", path = "Basic.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name = "Basic-identifier-period", path = "Basic.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	@SearchParamDefinition(name = "Basic-identifier-period-start", path = "Basic.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name = "Basic-identifier-period-end", path = "Basic.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name = "Basic-identifier-assigner", path = "Basic.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	/**
	 * The code parameters cover the codeable concept as a whole, its codings with their parts, and
	 * its free text. code and code.coding are token parameters, so a query can match a system and
	 * code pair on them. code.text matches the concept's text as a string.
	 */
	@SearchParamDefinition(name = "Basic-code", path = "Basic.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	
	/**
	 * Typed client parameters, one for each SP_ name, for building queries with the FHIR client.
	 * The class picked for each one fixes which comparisons a query can make on it.
	 * StringClientParam gives text matching, DateClientParam gives before and after comparisons,
	 * TokenClientParam gives exact code matching, and UriClientParam matches a URI.
	 * FhirReferenceClientParam is this project's parameter type for reference elements. Changing a
	 * parameter's class changes the query methods that callers can use on it.
	 */
	public static final StringClientParam NAME = new StringClientParam(SP_NAME);
	public static final StringClientParam NAME_USE = new StringClientParam(SP_NAME_USE);
	public static final StringClientParam NAME_TEXT = new StringClientParam(SP_NAME_TEXT);
	public static final StringClientParam NAME_FAMILY = new StringClientParam(SP_NAME_FAMILY);
	public static final StringClientParam NAME_GIVEN = new StringClientParam(SP_NAME_GIVEN);
	public static final StringClientParam NAME_PREFIX = new StringClientParam(SP_NAME_PREFIX);
	public static final StringClientParam NAME_SUFFIX = new StringClientParam(SP_NAME_SUFFIX);
	/**
	 * The name period and its two bounds are date parameters. Every other name part above is a
	 * string parameter, so given, family and the other parts are matched as text.
	 */
	public static final DateClientParam NAME_PERIOD = new DateClientParam(SP_NAME_PERIOD);
	public static final DateClientParam NAME_PERIOD_START = new DateClientParam(SP_NAME_PERIOD_START);
	public static final DateClientParam NAME_PERIOD_END = new DateClientParam(SP_NAME_PERIOD_END);
	/**
	 * The address as a whole is a token parameter, while its text parts below are string
	 * parameters. A query on the whole address matches tokens, whereas ADDRESS_CITY and the other
	 * parts match text.
	 */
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
	 * The protection period is searchable as a whole and by each bound; all three are date
	 * parameters built from the dotted names defined above.
	 */
	public static final DateClientParam NAMEADDRESSPROTECTION = new DateClientParam(SP_NAMEADDRESSPROTECTION);
	public static final DateClientParam NAMEADDRESSPROTECTION_START = new DateClientParam(SP_NAMEADDRESSPROTECTION_START);
	public static final DateClientParam NAMEADDRESSPROTECTION_END = new DateClientParam(SP_NAMEADDRESSPROTECTION_END);
	public static final StringClientParam HEALTHINSURANCEGROUP = new StringClientParam(SP_HEALTHINSURANCEGROUP);
	/**
	 * The doctor's provider id and name are string parameters. DOCTOR_ADDRESS is a token parameter
	 * like ADDRESS, and the doctor's address parts repeat the address typing.
	 */
	public static final StringClientParam DOCTOR_PROVIDERID = new StringClientParam(SP_DOCTOR_PROVIDERID);
	public static final StringClientParam DOCTOR_NAME = new StringClientParam(SP_DOCTOR_NAME);
	public static final TokenClientParam DOCTOR_ADDRESS = new TokenClientParam(SP_DOCTOR_ADDRESS);
	public static final StringClientParam DOCTOR_ADDRESS_USE = new StringClientParam(SP_DOCTOR_ADDRESS_USE);
	public static final StringClientParam DOCTOR_ADDRESS_TYPE = new StringClientParam(SP_DOCTOR_ADDRESS_TYPE);
	public static final StringClientParam DOCTOR_ADDRESS_TEXT = new StringClientParam(SP_DOCTOR_ADDRESS_TEXT);
	public static final StringClientParam DOCTOR_ADDRESS_LINE = new StringClientParam(SP_DOCTOR_ADDRESS_LINE);
	public static final StringClientParam DOCTOR_ADDRESS_CITY = new StringClientParam(SP_DOCTOR_ADDRESS_CITY);
	public static final StringClientParam DOCTOR_ADDRESS_DISTRICT = new StringClientParam(SP_DOCTOR_ADDRESS_DISTRICT);
	public static final StringClientParam DOCTOR_ADDRESS_STATE = new StringClientParam(SP_DOCTOR_ADDRESS_STATE);
	public static final StringClientParam DOCTOR_ADDRESS_POSTALCODE = new StringClientParam(SP_DOCTOR_ADDRESS_POSTALCODE);
	public static final StringClientParam DOCTOR_ADDRESS_COUNTRY = new StringClientParam(SP_DOCTOR_ADDRESS_COUNTRY);
	public static final DateClientParam DOCTOR_ADDRESS_PERIOD = new DateClientParam(SP_DOCTOR_ADDRESS_PERIOD);
	public static final DateClientParam DOCTOR_ADDRESS_PERIOD_START = new DateClientParam(SP_DOCTOR_ADDRESS_PERIOD_START);
	public static final DateClientParam DOCTOR_ADDRESS_PERIOD_END = new DateClientParam(SP_DOCTOR_ADDRESS_PERIOD_END);
	public static final StringClientParam DOCTOR_ADDRESS_COLINE = new StringClientParam(SP_DOCTOR_ADDRESS_COLINE);
	public static final TokenClientParam DOCTOR_ADDRESS_STREETCODE = new TokenClientParam(SP_DOCTOR_ADDRESS_STREETCODE);
	public static final UriClientParam DOCTOR_ADDRESS_STREETCODE_SYSTEM = new UriClientParam(SP_DOCTOR_ADDRESS_STREETCODE_SYSTEM);
	public static final StringClientParam DOCTOR_ADDRESS_STREETCODE_VERSION = new StringClientParam(SP_DOCTOR_ADDRESS_STREETCODE_VERSION);
	public static final StringClientParam DOCTOR_ADDRESS_STREETCODE_CODE = new StringClientParam(SP_DOCTOR_ADDRESS_STREETCODE_CODE);
	public static final StringClientParam DOCTOR_ADDRESS_STREETCODE_DISPLAY = new StringClientParam(SP_DOCTOR_ADDRESS_STREETCODE_DISPLAY);
	public static final TokenClientParam DOCTOR_ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(SP_DOCTOR_ADDRESS_STREETCODE_USERSELECTED);
	public static final TokenClientParam DOCTOR_ADDRESS_MUNICIPALITYCODE = new TokenClientParam(SP_DOCTOR_ADDRESS_MUNICIPALITYCODE);
	public static final UriClientParam DOCTOR_ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(SP_DOCTOR_ADDRESS_MUNICIPALITYCODE_SYSTEM);
	public static final StringClientParam DOCTOR_ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(SP_DOCTOR_ADDRESS_MUNICIPALITYCODE_VERSION);
	public static final StringClientParam DOCTOR_ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(SP_DOCTOR_ADDRESS_MUNICIPALITYCODE_CODE);
	public static final StringClientParam DOCTOR_ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(SP_DOCTOR_ADDRESS_MUNICIPALITYCODE_DISPLAY);
	public static final TokenClientParam DOCTOR_ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(SP_DOCTOR_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
	public static final TokenClientParam DOCTOR_ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY);
	public static final UriClientParam DOCTOR_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
	public static final StringClientParam DOCTOR_ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY_VERSION);
	public static final StringClientParam DOCTOR_ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY_CODE);
	public static final StringClientParam DOCTOR_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
	public static final TokenClientParam DOCTOR_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_DOCTOR_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
	public static final TokenClientParam DOCTOR_PHONENUMBERS = new TokenClientParam(SP_DOCTOR_PHONENUMBERS);
	public static final StringClientParam DOCTOR_PHONENUMBERS_SYSTEM = new StringClientParam(SP_DOCTOR_PHONENUMBERS_SYSTEM);
	public static final StringClientParam DOCTOR_PHONENUMBERS_VALUE = new StringClientParam(SP_DOCTOR_PHONENUMBERS_VALUE);
	public static final StringClientParam DOCTOR_PHONENUMBERS_USE = new StringClientParam(SP_DOCTOR_PHONENUMBERS_USE);
	/**
	 * Rank is a token parameter, so a query matches a rank as an exact code rather than through a
	 * numeric range comparison.
	 */
	public static final TokenClientParam DOCTOR_PHONENUMBERS_RANK = new TokenClientParam(SP_DOCTOR_PHONENUMBERS_RANK);
	public static final DateClientParam DOCTOR_PHONENUMBERS_PERIOD = new DateClientParam(SP_DOCTOR_PHONENUMBERS_PERIOD);
	public static final DateClientParam DOCTOR_PHONENUMBERS_PERIOD_START = new DateClientParam(SP_DOCTOR_PHONENUMBERS_PERIOD_START);
	public static final DateClientParam DOCTOR_PHONENUMBERS_PERIOD_END = new DateClientParam(SP_DOCTOR_PHONENUMBERS_PERIOD_END);
	public static final StringClientParam DOCTOR_HOMEPHONE = new StringClientParam(SP_DOCTOR_HOMEPHONE);
	public static final StringClientParam DOCTOR_WORKPHONE = new StringClientParam(SP_DOCTOR_WORKPHONE);
	/**
	 * The dentist identifier and practice name are plain string parameters, unlike the card's own
	 * IDENTIFIER, which is a token parameter. A query therefore matches the dentist identifier as
	 * text.
	 */
	public static final StringClientParam DENTIST_IDENTIFIER = new StringClientParam(SP_DENTIST_IDENTIFIER);
	public static final StringClientParam DENTIST_PRACTICENAME = new StringClientParam(SP_DENTIST_PRACTICENAME);
	public static final TokenClientParam DENTIST_ADDRESS = new TokenClientParam(SP_DENTIST_ADDRESS);
	public static final StringClientParam DENTIST_ADDRESS_USE = new StringClientParam(SP_DENTIST_ADDRESS_USE);
	public static final StringClientParam DENTIST_ADDRESS_TYPE = new StringClientParam(SP_DENTIST_ADDRESS_TYPE);
	public static final StringClientParam DENTIST_ADDRESS_TEXT = new StringClientParam(SP_DENTIST_ADDRESS_TEXT);
	public static final StringClientParam DENTIST_ADDRESS_LINE = new StringClientParam(SP_DENTIST_ADDRESS_LINE);
	public static final StringClientParam DENTIST_ADDRESS_CITY = new StringClientParam(SP_DENTIST_ADDRESS_CITY);
	public static final StringClientParam DENTIST_ADDRESS_DISTRICT = new StringClientParam(SP_DENTIST_ADDRESS_DISTRICT);
	public static final StringClientParam DENTIST_ADDRESS_STATE = new StringClientParam(SP_DENTIST_ADDRESS_STATE);
	public static final StringClientParam DENTIST_ADDRESS_POSTALCODE = new StringClientParam(SP_DENTIST_ADDRESS_POSTALCODE);
	public static final StringClientParam DENTIST_ADDRESS_COUNTRY = new StringClientParam(SP_DENTIST_ADDRESS_COUNTRY);
	public static final DateClientParam DENTIST_ADDRESS_PERIOD = new DateClientParam(SP_DENTIST_ADDRESS_PERIOD);
	public static final DateClientParam DENTIST_ADDRESS_PERIOD_START = new DateClientParam(SP_DENTIST_ADDRESS_PERIOD_START);
	public static final DateClientParam DENTIST_ADDRESS_PERIOD_END = new DateClientParam(SP_DENTIST_ADDRESS_PERIOD_END);
	public static final StringClientParam DENTIST_ADDRESS_COLINE = new StringClientParam(SP_DENTIST_ADDRESS_COLINE);
	public static final TokenClientParam DENTIST_ADDRESS_STREETCODE = new TokenClientParam(SP_DENTIST_ADDRESS_STREETCODE);
	public static final UriClientParam DENTIST_ADDRESS_STREETCODE_SYSTEM = new UriClientParam(SP_DENTIST_ADDRESS_STREETCODE_SYSTEM);
	public static final StringClientParam DENTIST_ADDRESS_STREETCODE_VERSION = new StringClientParam(SP_DENTIST_ADDRESS_STREETCODE_VERSION);
	public static final StringClientParam DENTIST_ADDRESS_STREETCODE_CODE = new StringClientParam(SP_DENTIST_ADDRESS_STREETCODE_CODE);
	public static final StringClientParam DENTIST_ADDRESS_STREETCODE_DISPLAY = new StringClientParam(SP_DENTIST_ADDRESS_STREETCODE_DISPLAY);
	public static final TokenClientParam DENTIST_ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(SP_DENTIST_ADDRESS_STREETCODE_USERSELECTED);
	public static final TokenClientParam DENTIST_ADDRESS_MUNICIPALITYCODE = new TokenClientParam(SP_DENTIST_ADDRESS_MUNICIPALITYCODE);
	public static final UriClientParam DENTIST_ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(SP_DENTIST_ADDRESS_MUNICIPALITYCODE_SYSTEM);
	public static final StringClientParam DENTIST_ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(SP_DENTIST_ADDRESS_MUNICIPALITYCODE_VERSION);
	public static final StringClientParam DENTIST_ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(SP_DENTIST_ADDRESS_MUNICIPALITYCODE_CODE);
	public static final StringClientParam DENTIST_ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(SP_DENTIST_ADDRESS_MUNICIPALITYCODE_DISPLAY);
	public static final TokenClientParam DENTIST_ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(SP_DENTIST_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
	public static final TokenClientParam DENTIST_ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY);
	public static final UriClientParam DENTIST_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
	public static final StringClientParam DENTIST_ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY_VERSION);
	public static final StringClientParam DENTIST_ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY_CODE);
	public static final StringClientParam DENTIST_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
	public static final TokenClientParam DENTIST_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_DENTIST_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
	public static final StringClientParam DENTIST_AUTHORITYNAME = new StringClientParam(SP_DENTIST_AUTHORITYNAME);
	public static final TokenClientParam DENTIST_PHONENUMBERS = new TokenClientParam(SP_DENTIST_PHONENUMBERS);
	public static final StringClientParam DENTIST_PHONENUMBERS_SYSTEM = new StringClientParam(SP_DENTIST_PHONENUMBERS_SYSTEM);
	public static final StringClientParam DENTIST_PHONENUMBERS_VALUE = new StringClientParam(SP_DENTIST_PHONENUMBERS_VALUE);
	public static final StringClientParam DENTIST_PHONENUMBERS_USE = new StringClientParam(SP_DENTIST_PHONENUMBERS_USE);
	public static final TokenClientParam DENTIST_PHONENUMBERS_RANK = new TokenClientParam(SP_DENTIST_PHONENUMBERS_RANK);
	public static final DateClientParam DENTIST_PHONENUMBERS_PERIOD = new DateClientParam(SP_DENTIST_PHONENUMBERS_PERIOD);
	public static final DateClientParam DENTIST_PHONENUMBERS_PERIOD_START = new DateClientParam(SP_DENTIST_PHONENUMBERS_PERIOD_START);
	public static final DateClientParam DENTIST_PHONENUMBERS_PERIOD_END = new DateClientParam(SP_DENTIST_PHONENUMBERS_PERIOD_END);
	public static final StringClientParam DENTIST_DATAENTERERNAME = new StringClientParam(SP_DENTIST_DATAENTERERNAME);
	public static final StringClientParam DENTIST_DATAENTERERNAME_USE = new StringClientParam(SP_DENTIST_DATAENTERERNAME_USE);
	public static final StringClientParam DENTIST_DATAENTERERNAME_TEXT = new StringClientParam(SP_DENTIST_DATAENTERERNAME_TEXT);
	public static final StringClientParam DENTIST_DATAENTERERNAME_FAMILY = new StringClientParam(SP_DENTIST_DATAENTERERNAME_FAMILY);
	public static final StringClientParam DENTIST_DATAENTERERNAME_GIVEN = new StringClientParam(SP_DENTIST_DATAENTERERNAME_GIVEN);
	public static final StringClientParam DENTIST_DATAENTERERNAME_PREFIX = new StringClientParam(SP_DENTIST_DATAENTERERNAME_PREFIX);
	public static final StringClientParam DENTIST_DATAENTERERNAME_SUFFIX = new StringClientParam(SP_DENTIST_DATAENTERERNAME_SUFFIX);
	public static final DateClientParam DENTIST_DATAENTERERNAME_PERIOD = new DateClientParam(SP_DENTIST_DATAENTERERNAME_PERIOD);
	public static final DateClientParam DENTIST_DATAENTERERNAME_PERIOD_START = new DateClientParam(SP_DENTIST_DATAENTERERNAME_PERIOD_START);
	public static final DateClientParam DENTIST_DATAENTERERNAME_PERIOD_END = new DateClientParam(SP_DENTIST_DATAENTERERNAME_PERIOD_END);
	public static final StringClientParam DENTIST_DATAENTERERTYPE = new StringClientParam(SP_DENTIST_DATAENTERERTYPE);
	public static final StringClientParam DENTIST_DATAENTERERORGANIZATIONNAME = new StringClientParam(SP_DENTIST_DATAENTERERORGANIZATIONNAME);
	public static final DateClientParam DENTIST_DATAENTERERTIME = new DateClientParam(SP_DENTIST_DATAENTERERTIME);
	/**
	 * The four flags use TokenClientParam, so a query passes the value as a code such as true or
	 * false. A query cannot compare these flags through a boolean type.
	 */
	public static final TokenClientParam HASLIVINGWILLREGISTRATION = new TokenClientParam(SP_HASLIVINGWILLREGISTRATION);
	public static final TokenClientParam HASTREATMENTWILLREGISTRATION = new TokenClientParam(SP_HASTREATMENTWILLREGISTRATION);
	public static final TokenClientParam ISORGANDONOR = new TokenClientParam(SP_ISORGANDONOR);
	public static final TokenClientParam ISNORESUSCITATION = new TokenClientParam(SP_ISNORESUSCITATION);
	/**
	 * Almost every custody information parameter is a string parameter. The exceptions are date
	 * parameters: the name period and its bounds, the data enterer name period and its bounds, and
	 * the data enterer time.
	 */
	public static final StringClientParam CUSTODYINFORMATION_DISPLAYNAME = new StringClientParam(SP_CUSTODYINFORMATION_DISPLAYNAME);
	public static final StringClientParam CUSTODYINFORMATION_RELATIONSHIPDISPLAY = new StringClientParam(SP_CUSTODYINFORMATION_RELATIONSHIPDISPLAY);
	public static final StringClientParam CUSTODYINFORMATION_CPR = new StringClientParam(SP_CUSTODYINFORMATION_CPR);
	public static final StringClientParam CUSTODYINFORMATION_NAME = new StringClientParam(SP_CUSTODYINFORMATION_NAME);
	public static final StringClientParam CUSTODYINFORMATION_NAME_USE = new StringClientParam(SP_CUSTODYINFORMATION_NAME_USE);
	public static final StringClientParam CUSTODYINFORMATION_NAME_TEXT = new StringClientParam(SP_CUSTODYINFORMATION_NAME_TEXT);
	public static final StringClientParam CUSTODYINFORMATION_NAME_FAMILY = new StringClientParam(SP_CUSTODYINFORMATION_NAME_FAMILY);
	public static final StringClientParam CUSTODYINFORMATION_NAME_GIVEN = new StringClientParam(SP_CUSTODYINFORMATION_NAME_GIVEN);
	public static final StringClientParam CUSTODYINFORMATION_NAME_PREFIX = new StringClientParam(SP_CUSTODYINFORMATION_NAME_PREFIX);
	public static final StringClientParam CUSTODYINFORMATION_NAME_SUFFIX = new StringClientParam(SP_CUSTODYINFORMATION_NAME_SUFFIX);
	public static final DateClientParam CUSTODYINFORMATION_NAME_PERIOD = new DateClientParam(SP_CUSTODYINFORMATION_NAME_PERIOD);
	public static final DateClientParam CUSTODYINFORMATION_NAME_PERIOD_START = new DateClientParam(SP_CUSTODYINFORMATION_NAME_PERIOD_START);
	public static final DateClientParam CUSTODYINFORMATION_NAME_PERIOD_END = new DateClientParam(SP_CUSTODYINFORMATION_NAME_PERIOD_END);
	public static final StringClientParam CUSTODYINFORMATION_DATAENTERERNAME = new StringClientParam(SP_CUSTODYINFORMATION_DATAENTERERNAME);
	public static final StringClientParam CUSTODYINFORMATION_DATAENTERERNAME_USE = new StringClientParam(SP_CUSTODYINFORMATION_DATAENTERERNAME_USE);
	public static final StringClientParam CUSTODYINFORMATION_DATAENTERERNAME_TEXT = new StringClientParam(SP_CUSTODYINFORMATION_DATAENTERERNAME_TEXT);
	public static final StringClientParam CUSTODYINFORMATION_DATAENTERERNAME_FAMILY = new StringClientParam(SP_CUSTODYINFORMATION_DATAENTERERNAME_FAMILY);
	public static final StringClientParam CUSTODYINFORMATION_DATAENTERERNAME_GIVEN = new StringClientParam(SP_CUSTODYINFORMATION_DATAENTERERNAME_GIVEN);
	public static final StringClientParam CUSTODYINFORMATION_DATAENTERERNAME_PREFIX = new StringClientParam(SP_CUSTODYINFORMATION_DATAENTERERNAME_PREFIX);
	public static final StringClientParam CUSTODYINFORMATION_DATAENTERERNAME_SUFFIX = new StringClientParam(SP_CUSTODYINFORMATION_DATAENTERERNAME_SUFFIX);
	public static final DateClientParam CUSTODYINFORMATION_DATAENTERERNAME_PERIOD = new DateClientParam(SP_CUSTODYINFORMATION_DATAENTERERNAME_PERIOD);
	public static final DateClientParam CUSTODYINFORMATION_DATAENTERERNAME_PERIOD_START = new DateClientParam(SP_CUSTODYINFORMATION_DATAENTERERNAME_PERIOD_START);
	public static final DateClientParam CUSTODYINFORMATION_DATAENTERERNAME_PERIOD_END = new DateClientParam(SP_CUSTODYINFORMATION_DATAENTERERNAME_PERIOD_END);
	public static final StringClientParam CUSTODYINFORMATION_DATAENTERERTYPE = new StringClientParam(SP_CUSTODYINFORMATION_DATAENTERERTYPE);
	public static final StringClientParam CUSTODYINFORMATION_DATAENTERERORGANIZATIONNAME = new StringClientParam(SP_CUSTODYINFORMATION_DATAENTERERORGANIZATIONNAME);
	public static final DateClientParam CUSTODYINFORMATION_DATAENTERERTIME = new DateClientParam(SP_CUSTODYINFORMATION_DATAENTERERTIME);
	/**
	 * Reference parameters for the four linked resources. IDENTIFIER_ASSIGNER below uses the same
	 * type, because the assigner is a reference as well.
	 */
	public static final FhirReferenceClientParam CONTACTINFORMATION = new FhirReferenceClientParam(SP_CONTACTINFORMATION);
	public static final FhirReferenceClientParam TEMPORARYADDRESS = new FhirReferenceClientParam(SP_TEMPORARYADDRESS);
	public static final FhirReferenceClientParam SPOKENLANGUAGE = new FhirReferenceClientParam(SP_SPOKENLANGUAGE);
	public static final FhirReferenceClientParam RELATIVES = new FhirReferenceClientParam(SP_RELATIVES);
	/**
	 * IDENTIFIER is a token parameter, so a query can match a system and a value together.
	 * IDENTIFIER_VALUE alone matches just the value, as text.
	 */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
	/**
	 * CODE and CODE_CODING are token parameters, CODE_CODING_SYSTEM is a URI parameter, and
	 * CODE_TEXT matches the concept's free text as a string.
	 */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	
	/**
	 * Include specifications in the FHIR form of resource type, colon, search parameter name; for
	 * example INCLUDE_RELATIVES is Basic:relatives. Passing one with a search asks the server to
	 * return the referenced resources in the same result bundle as the cards. Each string reuses
	 * its SP_ constant, so renaming a reference parameter also renames its include.
	 */
	public static final Include INCLUDE_CONTACTINFORMATION = new Include("Basic:" + SP_CONTACTINFORMATION);
	public static final Include INCLUDE_TEMPORARYADDRESS = new Include("Basic:" + SP_TEMPORARYADDRESS);
	public static final Include INCLUDE_SPOKENLANGUAGE = new Include("Basic:" + SP_SPOKENLANGUAGE);
	public static final Include INCLUDE_RELATIVES = new Include("Basic:" + SP_RELATIVES);
	

	/**
	 * Shared by all instances of the class. Only initClientParamMap assigns it, and it is read
	 * only inside getClientParamMap and initClientParamMap. Callers always receive it through
	 * getClientParamMap as a read-only view.
	 */
	private static Map<String, IParam> clientParamMap;
	
	/**
	 * Creates a card around a fresh, empty resource. It passes null to the other constructor, so
	 * that constructor allocates the resource and runs the profile setup; both construction paths
	 * share the same steps.
	 */
	public CuraIntPersonalDataCard() {
		this(null);
	}
	
	/**
	 * Wraps an existing resource, or a new empty one when given null, and then runs
	 * registerProfile, so the profile check happens on every construction. If the resource
	 * declares some profiles but not FHIR_PROFILE, this constructor throws IllegalStateException
	 * and no wrapper is created.
	 */
	public CuraIntPersonalDataCard(CuraIntPersonalDataCardFHIR resource) {
		super(resource == null ? new CuraIntPersonalDataCardFHIR() : resource);
		// Java requires the super call first. The profile step reads the resource through the
		// inherited fhir field, so it comes after that call.
		registerProfile();
	}
	
	/**
	 * Makes sure that FHIR_PROFILE is among the profiles the resource declares. With no profiles
	 * it adds FHIR_PROFILE; with some, it requires FHIR_PROFILE to be one of them. Examples: a
	 * resource with no profiles gains FHIR_PROFILE. A resource listing only another profile causes
	 * an IllegalStateException whose message shows that list. A resource listing another profile
	 * and FHIR_PROFILE is left untouched, so the profile is never added twice.
	 */
	private void registerProfile() {
		// Maps each profile element to its string value, so the contains check below compares
		// strings with strings. Checking the profile elements themselves against the String from
		// getFhirProfile would never find a match.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(item -> item.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			// A resource from the no-argument constructor always takes this branch, so every card
			// built from scratch carries the profile before any setter runs.
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// A resource that declares other profiles but not this one is rejected rather than
			// given an extra profile.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}
	
	/**
	 * Returns a new Reference object around this card on each call, so two calls give two distinct
	 * Reference objects.
	 */
	@Override
	public Reference<CuraIntPersonalDataCard> getReference() {
		return new Reference<CuraIntPersonalDataCard>(this);
	}
	
	/**
	 * getFhirName, getFhirId and getFhirProfile return the three constants at the top of the
	 * class. registerProfile reads the profile through getFhirProfile rather than through the
	 * constant directly.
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
	 * Each call wraps the datatype from _getName in a new Name object, so the wrapper is not
	 * cached between calls. The address, protection period, doctor, dentist and identifier getters
	 * follow the same pattern with their own wrapper types.
	 */
	public Name getName() {
		return new Name(fhir._getName());
	}
	/**
	 * Stores the base datatype behind the wrapper, or null when given null, and returns this card
	 * so setters can be chained, for example card.setName(n).setAddress(a). The address,
	 * protection period, doctor, dentist, identifier and reference setters all work the same way.
	 */
	public CuraIntPersonalDataCard setName(Name theValue) {
		this.fhir._setName(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public CuraAddress getAddress() {
		return new CuraAddress(fhir._getAddress());
	}
	public CuraIntPersonalDataCard setAddress(CuraAddress theValue) {
		this.fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public Period getNameAddressProtection() {
		return new Period(fhir._getNameAddressProtection());
	}
	public CuraIntPersonalDataCard setNameAddressProtection(Period theValue) {
		this.fhir._setNameAddressProtection(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Returns the plain string inside the StringDt that _getHealthInsuranceGroup hands back. The
	 * string is null when the datatype holds no value.
	 */
	public String getHealthInsuranceGroup() {
		return fhir._getHealthInsuranceGroup().getValue();
	}
	/**
	 * A null argument is passed on as null, not as an empty StringDt. Any other value is wrapped
	 * in a new StringDt before it is stored.
	 */
	public CuraIntPersonalDataCard setHealthInsuranceGroup(String theValue) {
		this.fhir._setHealthInsuranceGroup(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	public Doctor getDoctor() {
		return new Doctor(fhir._getDoctor());
	}
	public CuraIntPersonalDataCard setDoctor(Doctor theValue) {
		this.fhir._setDoctor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public Dentist getDentist() {
		return new Dentist(fhir._getDentist());
	}
	public CuraIntPersonalDataCard setDentist(Dentist theValue) {
		this.fhir._setDentist(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Returns the Boolean inside the BooleanDt, so callers must handle null as well as true and
	 * false when the flag has no value. The other three flag getters behave the same way.
	 */
	public Boolean getHasLivingWillRegistration() {
		return fhir._getHasLivingWillRegistration().getValue();
	}
	/**
	 * Wraps the value in a new BooleanDt, and passes null through as null. The setters for the
	 * treatment will, organ donor and resuscitation flags work the same way.
	 */
	public CuraIntPersonalDataCard setHasLivingWillRegistration(Boolean theValue) {
		this.fhir._setHasLivingWillRegistration(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}
	
	public Boolean getHasTreatmentWillRegistration() {
		return fhir._getHasTreatmentWillRegistration().getValue();
	}
	public CuraIntPersonalDataCard setHasTreatmentWillRegistration(Boolean theValue) {
		this.fhir._setHasTreatmentWillRegistration(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}
	
	public Boolean getIsOrganDonor() {
		return fhir._getIsOrganDonor().getValue();
	}
	public CuraIntPersonalDataCard setIsOrganDonor(Boolean theValue) {
		this.fhir._setIsOrganDonor(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}
	
	public Boolean getIsNoResuscitation() {
		return fhir._getIsNoResuscitation().getValue();
	}
	public CuraIntPersonalDataCard setIsNoResuscitation(Boolean theValue) {
		this.fhir._setIsNoResuscitation(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}
	
	/**
	 * Builds a new list by wrapping each stored custody datatype, keeping the order and leaving
	 * null entries as null. The returned list is unmodifiable: add or remove on it throws
	 * UnsupportedOperationException. To add an entry, use addCustodyInformation; to replace the
	 * list, use setCustodyInformations.
	 */
	public List<CuraCustodyInformation> getCustodyInformations() {
		List<CuraCustodyInformationDt> dt = this.fhir._getCustodyInformation();
		List<CuraCustodyInformation> list = new ArrayList<CuraCustodyInformation>();
		for (CuraCustodyInformationDt item : dt) {
			list.add(item == null ? null : new CuraCustodyInformation(item));
		}
		return Collections.unmodifiableList(list);
	}
	
	/**
	 * With null, the stored list is set to null. Otherwise a new list of base datatypes is built
	 * in the same order, with null items kept as null, and stored. Because a new list is stored,
	 * later adds or removes on the caller's list leave the card unchanged. An empty argument
	 * stores an empty list, which is not the same as storing null.
	 */
	public CuraIntPersonalDataCard setCustodyInformations(List<CuraCustodyInformation> theValue) {
		List<CuraCustodyInformationDt> lst = null;
		if (theValue == null) {
			this.fhir._setCustodyInformation(null);
		} else {
			lst = new ArrayList<CuraCustodyInformationDt>();
			for (CuraCustodyInformation item : theValue) {
				lst.add(item == null ? null : item.getBaseDt());
			}
			this.fhir._setCustodyInformation(lst);
		}
		return this;
	}
	
	/**
	 * Appends to the list returned by _getCustodyInformation, so the entry lands on the card only
	 * if that list is the one the resource keeps. A null argument appends a null entry instead of
	 * being skipped.
	 */
	public CuraIntPersonalDataCard addCustodyInformation(CuraCustodyInformation theValue) {
		this.fhir._getCustodyInformation().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Creates an empty custody entry, appends it through the other overload and returns that same
	 * wrapper for the caller to fill in.
	 */
	public CuraCustodyInformation addCustodyInformation() {
		CuraCustodyInformation theValue = new CuraCustodyInformation();
		addCustodyInformation(theValue);
		return theValue;
	}
	
	/**
	 * Wraps the stored reference datatype in a typed Reference. The type argument only says which
	 * resource the reference is meant to point to; nothing here checks the target's type.
	 */
	public Reference<CuraIntContactInformation> getContactInformation() {
		return new Reference<CuraIntContactInformation>(fhir._getContactInformation());
	}
	public CuraIntPersonalDataCard setContactInformation(Reference<CuraIntContactInformation> theValue) {
		this.fhir._setContactInformation(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public Reference<CuraIntTemporaryAddress> getTemporaryAddress() {
		return new Reference<CuraIntTemporaryAddress>(fhir._getTemporaryAddress());
	}
	public CuraIntPersonalDataCard setTemporaryAddress(Reference<CuraIntTemporaryAddress> theValue) {
		this.fhir._setTemporaryAddress(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public Reference<CuraIntSpokenLanguage> getSpokenLanguage() {
		return new Reference<CuraIntSpokenLanguage>(fhir._getSpokenLanguage());
	}
	public CuraIntPersonalDataCard setSpokenLanguage(Reference<CuraIntSpokenLanguage> theValue) {
		this.fhir._setSpokenLanguage(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Works the same way as getCustodyInformations. It returns a new unmodifiable list of
	 * Reference wrappers in stored order, with null entries kept as null.
	 */
	public List<Reference<CuraIntRelatedPerson>> getRelatives() {
		List<ResourceReferenceDt> dt = this.fhir._getRelatives();
		List<Reference<CuraIntRelatedPerson>> list = new ArrayList<Reference<CuraIntRelatedPerson>>();
		for (ResourceReferenceDt item : dt) {
			list.add(item == null ? null : new Reference<CuraIntRelatedPerson>(item));
		}
		return Collections.unmodifiableList(list);
	}
	
	/**
	 * Works the same way as setCustodyInformations. Null sets the stored list to null; otherwise a
	 * newly built list of base datatypes, in the caller's order, replaces the stored one.
	 */
	public CuraIntPersonalDataCard setRelatives(List<Reference<CuraIntRelatedPerson>> theValue) {
		List<ResourceReferenceDt> lst = null;
		if (theValue == null) {
			this.fhir._setRelatives(null);
		} else {
			lst = new ArrayList<ResourceReferenceDt>();
			for (Reference<CuraIntRelatedPerson> item : theValue) {
				lst.add(item == null ? null : item.getBaseDt());
			}
			this.fhir._setRelatives(lst);
		}
		return this;
	}
	
	/**
	 * Appends one reference to the list from _getRelatives, as addCustodyInformation does for
	 * custody entries. A null argument appends a null entry.
	 */
	public CuraIntPersonalDataCard addRelatives(Reference<CuraIntRelatedPerson> theValue) {
		this.fhir._getRelatives().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public Identifier getIdentifier() {
		return new Identifier(fhir._getIdentifier());
	}
	public CuraIntPersonalDataCard setIdentifier(Identifier theValue) {
		this.fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Unlike the other accessors, returns the library's CodeableConceptDt exactly as _getCode
	 * gives it rather than a project wrapper. Callers therefore work with the datatype's own API.
	 */
	public CodeableConceptDt getCode() {
		return fhir._getCode(); 
	}
	
	
	/**
	 * Delegates to the resource class, which decides which values stored on this card match a
	 * given search parameter name.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	
	/**
	 * Fills clientParamMap with one entry per SP_ name, plus _id, which maps to FhirWrapper.RES_ID
	 * for the resource's logical id. The keys are literal copies of the SP_ values, not references
	 * to the constants, so each key must match its constant character for character. For example,
	 * getClientParam(SP_NAME_FAMILY) finds NAME_FAMILY only because the literal name-family here
	 * equals that constant.
	 */
	private static void initClientParamMap() {
		// A new map replaces the field. getClientParamMap calls this method only while the field
		// is null, so the map is built once.
		clientParamMap = new HashMap<>();
		// _id is the standard FHIR search parameter for the logical id. It is the only key here
		// that does not come from an SP_ constant of this class.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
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
		// These keys keep the dots of SP_NAMEADDRESSPROTECTION_START and _END; a hyphenated
		// spelling would not be found.
		clientParamMap.put("nameAddressProtection", NAMEADDRESSPROTECTION);
		clientParamMap.put("nameAddressProtection.start", NAMEADDRESSPROTECTION_START);
		clientParamMap.put("nameAddressProtection.end", NAMEADDRESSPROTECTION_END);
		clientParamMap.put("healthInsuranceGroup", HEALTHINSURANCEGROUP);
		clientParamMap.put("doctor.providerId", DOCTOR_PROVIDERID);
		clientParamMap.put("doctor.name", DOCTOR_NAME);
		clientParamMap.put("doctor.address", DOCTOR_ADDRESS);
		clientParamMap.put("doctor-address-use", DOCTOR_ADDRESS_USE);
		clientParamMap.put("doctor-address-type", DOCTOR_ADDRESS_TYPE);
		clientParamMap.put("doctor-address-text", DOCTOR_ADDRESS_TEXT);
		clientParamMap.put("doctor-address-line", DOCTOR_ADDRESS_LINE);
		clientParamMap.put("doctor-address-city", DOCTOR_ADDRESS_CITY);
		clientParamMap.put("doctor-address-district", DOCTOR_ADDRESS_DISTRICT);
		clientParamMap.put("doctor-address-state", DOCTOR_ADDRESS_STATE);
		clientParamMap.put("doctor-address-postalCode", DOCTOR_ADDRESS_POSTALCODE);
		clientParamMap.put("doctor-address-country", DOCTOR_ADDRESS_COUNTRY);
		clientParamMap.put("doctor-address-period", DOCTOR_ADDRESS_PERIOD);
		clientParamMap.put("doctor-address-period-start", DOCTOR_ADDRESS_PERIOD_START);
		clientParamMap.put("doctor-address-period-end", DOCTOR_ADDRESS_PERIOD_END);
		clientParamMap.put("doctor-address-coLine", DOCTOR_ADDRESS_COLINE);
		clientParamMap.put("doctor-address-streetCode", DOCTOR_ADDRESS_STREETCODE);
		clientParamMap.put("doctor-address-streetCode-system", DOCTOR_ADDRESS_STREETCODE_SYSTEM);
		clientParamMap.put("doctor-address-streetCode-version", DOCTOR_ADDRESS_STREETCODE_VERSION);
		clientParamMap.put("doctor-address-streetCode-code", DOCTOR_ADDRESS_STREETCODE_CODE);
		clientParamMap.put("doctor-address-streetCode-display", DOCTOR_ADDRESS_STREETCODE_DISPLAY);
		clientParamMap.put("doctor-address-streetCode-userSelected", DOCTOR_ADDRESS_STREETCODE_USERSELECTED);
		clientParamMap.put("doctor-address-municipalityCode", DOCTOR_ADDRESS_MUNICIPALITYCODE);
		clientParamMap.put("doctor-address-municipalityCode-system", DOCTOR_ADDRESS_MUNICIPALITYCODE_SYSTEM);
		clientParamMap.put("doctor-address-municipalityCode-version", DOCTOR_ADDRESS_MUNICIPALITYCODE_VERSION);
		clientParamMap.put("doctor-address-municipalityCode-code", DOCTOR_ADDRESS_MUNICIPALITYCODE_CODE);
		clientParamMap.put("doctor-address-municipalityCode-display", DOCTOR_ADDRESS_MUNICIPALITYCODE_DISPLAY);
		clientParamMap.put("doctor-address-municipalityCode-userSelected", DOCTOR_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
		clientParamMap.put("doctor-address-partOfMunicipality", DOCTOR_ADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put("doctor-address-partOfMunicipality-system", DOCTOR_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put("doctor-address-partOfMunicipality-version", DOCTOR_ADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put("doctor-address-partOfMunicipality-code", DOCTOR_ADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put("doctor-address-partOfMunicipality-display", DOCTOR_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put("doctor-address-partOfMunicipality-userSelected", DOCTOR_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
		clientParamMap.put("doctor.phoneNumbers", DOCTOR_PHONENUMBERS);
		clientParamMap.put("doctor.phoneNumbers.system", DOCTOR_PHONENUMBERS_SYSTEM);
		clientParamMap.put("doctor.phoneNumbers.value", DOCTOR_PHONENUMBERS_VALUE);
		clientParamMap.put("doctor.phoneNumbers.use", DOCTOR_PHONENUMBERS_USE);
		clientParamMap.put("doctor.phoneNumbers.rank", DOCTOR_PHONENUMBERS_RANK);
		clientParamMap.put("doctor.phoneNumbers.period", DOCTOR_PHONENUMBERS_PERIOD);
		clientParamMap.put("doctor-phoneNumbers-period-start", DOCTOR_PHONENUMBERS_PERIOD_START);
		clientParamMap.put("doctor-phoneNumbers-period-end", DOCTOR_PHONENUMBERS_PERIOD_END);
		clientParamMap.put("doctor.homePhone", DOCTOR_HOMEPHONE);
		clientParamMap.put("doctor.workPhone", DOCTOR_WORKPHONE);
		clientParamMap.put("dentist.identifier", DENTIST_IDENTIFIER);
		clientParamMap.put("dentist.practiceName", DENTIST_PRACTICENAME);
		clientParamMap.put("dentist.address", DENTIST_ADDRESS);
		clientParamMap.put("dentist-address-use", DENTIST_ADDRESS_USE);
		clientParamMap.put("dentist-address-type", DENTIST_ADDRESS_TYPE);
		clientParamMap.put("dentist-address-text", DENTIST_ADDRESS_TEXT);
		clientParamMap.put("dentist-address-line", DENTIST_ADDRESS_LINE);
		clientParamMap.put("dentist-address-city", DENTIST_ADDRESS_CITY);
		clientParamMap.put("dentist-address-district", DENTIST_ADDRESS_DISTRICT);
		clientParamMap.put("dentist-address-state", DENTIST_ADDRESS_STATE);
		clientParamMap.put("dentist-address-postalCode", DENTIST_ADDRESS_POSTALCODE);
		clientParamMap.put("dentist-address-country", DENTIST_ADDRESS_COUNTRY);
		clientParamMap.put("dentist-address-period", DENTIST_ADDRESS_PERIOD);
		clientParamMap.put("dentist-address-period-start", DENTIST_ADDRESS_PERIOD_START);
		clientParamMap.put("dentist-address-period-end", DENTIST_ADDRESS_PERIOD_END);
		clientParamMap.put("dentist-address-coLine", DENTIST_ADDRESS_COLINE);
		clientParamMap.put("dentist-address-streetCode", DENTIST_ADDRESS_STREETCODE);
		clientParamMap.put("dentist-address-streetCode-system", DENTIST_ADDRESS_STREETCODE_SYSTEM);
		clientParamMap.put("dentist-address-streetCode-version", DENTIST_ADDRESS_STREETCODE_VERSION);
		clientParamMap.put("dentist-address-streetCode-code", DENTIST_ADDRESS_STREETCODE_CODE);
		clientParamMap.put("dentist-address-streetCode-display", DENTIST_ADDRESS_STREETCODE_DISPLAY);
		clientParamMap.put("dentist-address-streetCode-userSelected", DENTIST_ADDRESS_STREETCODE_USERSELECTED);
		clientParamMap.put("dentist-address-municipalityCode", DENTIST_ADDRESS_MUNICIPALITYCODE);
		clientParamMap.put("dentist-address-municipalityCode-system", DENTIST_ADDRESS_MUNICIPALITYCODE_SYSTEM);
		clientParamMap.put("dentist-address-municipalityCode-version", DENTIST_ADDRESS_MUNICIPALITYCODE_VERSION);
		clientParamMap.put("dentist-address-municipalityCode-code", DENTIST_ADDRESS_MUNICIPALITYCODE_CODE);
		clientParamMap.put("dentist-address-municipalityCode-display", DENTIST_ADDRESS_MUNICIPALITYCODE_DISPLAY);
		clientParamMap.put("dentist-address-municipalityCode-userSelected", DENTIST_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
		clientParamMap.put("dentist-address-partOfMunicipality", DENTIST_ADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put("dentist-address-partOfMunicipality-system", DENTIST_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put("dentist-address-partOfMunicipality-version", DENTIST_ADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put("dentist-address-partOfMunicipality-code", DENTIST_ADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put("dentist-address-partOfMunicipality-display", DENTIST_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put("dentist-address-partOfMunicipality-userSelected", DENTIST_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
		clientParamMap.put("dentist.authorityName", DENTIST_AUTHORITYNAME);
		clientParamMap.put("dentist.phoneNumbers", DENTIST_PHONENUMBERS);
		clientParamMap.put("dentist.phoneNumbers.system", DENTIST_PHONENUMBERS_SYSTEM);
		clientParamMap.put("dentist.phoneNumbers.value", DENTIST_PHONENUMBERS_VALUE);
		clientParamMap.put("dentist.phoneNumbers.use", DENTIST_PHONENUMBERS_USE);
		clientParamMap.put("dentist.phoneNumbers.rank", DENTIST_PHONENUMBERS_RANK);
		clientParamMap.put("dentist.phoneNumbers.period", DENTIST_PHONENUMBERS_PERIOD);
		clientParamMap.put("dentist-phoneNumbers-period-start", DENTIST_PHONENUMBERS_PERIOD_START);
		clientParamMap.put("dentist-phoneNumbers-period-end", DENTIST_PHONENUMBERS_PERIOD_END);
		clientParamMap.put("dentist.dataEntererName", DENTIST_DATAENTERERNAME);
		clientParamMap.put("dentist.dataEntererName.use", DENTIST_DATAENTERERNAME_USE);
		clientParamMap.put("dentist.dataEntererName.text", DENTIST_DATAENTERERNAME_TEXT);
		clientParamMap.put("dentist.dataEntererName.family", DENTIST_DATAENTERERNAME_FAMILY);
		clientParamMap.put("dentist.dataEntererName.given", DENTIST_DATAENTERERNAME_GIVEN);
		clientParamMap.put("dentist.dataEntererName.prefix", DENTIST_DATAENTERERNAME_PREFIX);
		clientParamMap.put("dentist.dataEntererName.suffix", DENTIST_DATAENTERERNAME_SUFFIX);
		clientParamMap.put("dentist.dataEntererName.period", DENTIST_DATAENTERERNAME_PERIOD);
		clientParamMap.put("dentist-dataEntererName-period-start", DENTIST_DATAENTERERNAME_PERIOD_START);
		clientParamMap.put("dentist-dataEntererName-period-end", DENTIST_DATAENTERERNAME_PERIOD_END);
		clientParamMap.put("dentist.dataEntererType", DENTIST_DATAENTERERTYPE);
		clientParamMap.put("dentist.dataEntererOrganizationName", DENTIST_DATAENTERERORGANIZATIONNAME);
		clientParamMap.put("dentist.dataEntererTime", DENTIST_DATAENTERERTIME);
		clientParamMap.put("hasLivingWillRegistration", HASLIVINGWILLREGISTRATION);
		clientParamMap.put("hasTreatmentWillRegistration", HASTREATMENTWILLREGISTRATION);
		clientParamMap.put("isOrganDonor", ISORGANDONOR);
		clientParamMap.put("isNoResuscitation", ISNORESUSCITATION);
		clientParamMap.put("custodyInformation.displayName", CUSTODYINFORMATION_DISPLAYNAME);
		clientParamMap.put("custodyInformation.relationshipDisplay", CUSTODYINFORMATION_RELATIONSHIPDISPLAY);
		clientParamMap.put("custodyInformation.cpr", CUSTODYINFORMATION_CPR);
		clientParamMap.put("custodyInformation.name", CUSTODYINFORMATION_NAME);
		clientParamMap.put("custodyInformation-name-use", CUSTODYINFORMATION_NAME_USE);
		clientParamMap.put("custodyInformation-name-text", CUSTODYINFORMATION_NAME_TEXT);
		clientParamMap.put("custodyInformation-name-family", CUSTODYINFORMATION_NAME_FAMILY);
		clientParamMap.put("custodyInformation-name-given", CUSTODYINFORMATION_NAME_GIVEN);
		clientParamMap.put("custodyInformation-name-prefix", CUSTODYINFORMATION_NAME_PREFIX);
		clientParamMap.put("custodyInformation-name-suffix", CUSTODYINFORMATION_NAME_SUFFIX);
		clientParamMap.put("custodyInformation-name-period", CUSTODYINFORMATION_NAME_PERIOD);
		clientParamMap.put("custodyInformation-name-period-start", CUSTODYINFORMATION_NAME_PERIOD_START);
		clientParamMap.put("custodyInformation-name-period-end", CUSTODYINFORMATION_NAME_PERIOD_END);
		clientParamMap.put("custodyInformation.dataEntererName", CUSTODYINFORMATION_DATAENTERERNAME);
		clientParamMap.put("custodyInformation.dataEntererName.use", CUSTODYINFORMATION_DATAENTERERNAME_USE);
		clientParamMap.put("custodyInformation.dataEntererName.text", CUSTODYINFORMATION_DATAENTERERNAME_TEXT);
		clientParamMap.put("custodyInformation.dataEntererName.family", CUSTODYINFORMATION_DATAENTERERNAME_FAMILY);
		clientParamMap.put("custodyInformation.dataEntererName.given", CUSTODYINFORMATION_DATAENTERERNAME_GIVEN);
		clientParamMap.put("custodyInformation.dataEntererName.prefix", CUSTODYINFORMATION_DATAENTERERNAME_PREFIX);
		clientParamMap.put("custodyInformation.dataEntererName.suffix", CUSTODYINFORMATION_DATAENTERERNAME_SUFFIX);
		clientParamMap.put("custodyInformation.dataEntererName.period", CUSTODYINFORMATION_DATAENTERERNAME_PERIOD);
		clientParamMap.put("custodyInformation-dataEntererName-period-start", CUSTODYINFORMATION_DATAENTERERNAME_PERIOD_START);
		clientParamMap.put("custodyInformation-dataEntererName-period-end", CUSTODYINFORMATION_DATAENTERERNAME_PERIOD_END);
		clientParamMap.put("custodyInformation.dataEntererType", CUSTODYINFORMATION_DATAENTERERTYPE);
		clientParamMap.put("custodyInformation.dataEntererOrganizationName", CUSTODYINFORMATION_DATAENTERERORGANIZATIONNAME);
		clientParamMap.put("custodyInformation.dataEntererTime", CUSTODYINFORMATION_DATAENTERERTIME);
		clientParamMap.put("contactInformation", CONTACTINFORMATION);
		clientParamMap.put("temporaryAddress", TEMPORARYADDRESS);
		clientParamMap.put("spokenLanguage", SPOKENLANGUAGE);
		clientParamMap.put("relatives", RELATIVES);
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
		// The identifier period bounds use hyphens, unlike the dotted identifier keys around them,
		// to match SP_IDENTIFIER_PERIOD_START and _END.
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put("code", CODE);
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);
	}

	/**
	 * Callers can look up and iterate over the parameters through the returned map, but they
	 * cannot change the shared map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built on the first call and kept in the static field from then on. Later
		// calls skip initClientParamMap. The method is synchronized, so no caller sees the
		// field before the map is filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Wraps the shared map in a new unmodifiable view on each call. put or remove on the
		// result throws UnsupportedOperationException, and the view reads the same map instance
		// every time.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Looks up the client parameter for an exact, case-sensitive name. An unknown name, such as
	 * Name or address.city, gives null, so callers must handle a missing parameter rather than
	 * assume every string resolves.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}
	
}
