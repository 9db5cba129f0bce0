/*
 * Wraps a FHIR Patient resource, held as a CuraCitizenFHIR in the inherited fhir field, behind
 * typed getters and chainable setters that convert between plain Java values or project wrapper
 * types and HAPI datatypes. The constructors make sure the resource carries this wrapper's profile
 * before any accessor is used. The class also declares annotated search-parameter names, typed
 * HAPI client parameters and include paths. On first use it builds one shared static map from
 * parameter name to client parameter, which getClientParam reads. Name and address helpers pick
 * list entries by their use code, and nested Communication and Contact classes wrap the repeating
 * communication and contact elements the same way.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;
import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityPeriodDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCitizenDecease;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.dstu2.valueset.MaritalStatusCodesEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import com.privivio.cura.services.api.resources.fhir.common.CitizenStructuredAttachmentDataDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAttachmentDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraInternalContactDt;
import com.privivio.cura.services.api.resources.wrapper.common.CitizenStructuredAttachmentData;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.CuraInternalContact;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.valuesets.CitizenHomeTypeValueSet;
import com.privivio.cura.services.api.valuesets.MaritalStatusValueSet;
import java.util.Collection;
import ca.uhn.fhir.rest.gclient.IParam;
import java.util.HashMap;
import java.util.Map;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AddressUseEnum;
import ca.uhn.fhir.model.dstu2.valueset.NameUseEnum;
import com.privivio.cura.services.api.resources.DtWrapper;
import java.util.Arrays;
import java.util.Calendar;

/*
 * Public search parameter constants that name the patient fields used for
 * searching, each paired with its path annotation.
 */
public class CuraCitizen extends FhirWrapper<CuraCitizenFHIR> {
	/**
	 * The annotation gives HAPI a search parameter's name, its path inside the Patient resource
	 * and its search type, while the string constant is the parameter name a client puts in a
	 * query. For nested elements the value is the path without its leading resource name, so
	 * Patient.executiveMunicipalityPeriod.municipality becomes
	 * executiveMunicipalityPeriod.municipality. Reference-typed parameters like this one match the
	 * target of a reference rather than text.
	 */
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality", path="Patient.executiveMunicipalityPeriod.municipality", type="reference"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY = "executiveMunicipalityPeriod.municipality";
	/**
	 * The parts of a coding are split apart: code, display, userSelected and version are declared
	 * as tokens, while system, being a URI, gets the uri type. The same split repeats below for
	 * every coding-valued field, such as nationality, identifierStatus and the municipalities.
	 */
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality-code", path="Patient.executiveMunicipalityPeriod.municipality.code", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_CODE = "executiveMunicipalityPeriod.municipality.code";
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality-display", path="Patient.executiveMunicipalityPeriod.municipality.display", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_DISPLAY = "executiveMunicipalityPeriod.municipality.display";
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality-system", path="Patient.executiveMunicipalityPeriod.municipality.system", type="uri"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_SYSTEM = "executiveMunicipalityPeriod.municipality.system";
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality-userSelected", path="Patient.executiveMunicipalityPeriod.municipality.userSelected", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_USERSELECTED = "executiveMunicipalityPeriod.municipality.userSelected";
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality-version", path="Patient.executiveMunicipalityPeriod.municipality.version", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_VERSION = "executiveMunicipalityPeriod.municipality.version";
	/**
	 * Date-typed, so a search on it takes a date value, optionally with a comparison prefix,
	 * instead of an exact string. It addresses the startDate inside the executive municipality
	 * period elements that getExecutiveMunicipalityPeriods exposes.
	 */
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-startDate", path="Patient.executiveMunicipalityPeriod.startDate", type="date"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_STARTDATE = "executiveMunicipalityPeriod.startDate";
	@SearchParamDefinition(name="Patient-executiveMunicipality-code", path="Patient.executiveMunicipality.code", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITY_CODE = "executiveMunicipality.code";
	@SearchParamDefinition(name="Patient-executiveMunicipality-display", path="Patient.executiveMunicipality.display", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITY_DISPLAY = "executiveMunicipality.display";
	@SearchParamDefinition(name="Patient-executiveMunicipality-system", path="Patient.executiveMunicipality.system", type="uri"  )
	public static final String SP_EXECUTIVEMUNICIPALITY_SYSTEM = "executiveMunicipality.system";
	@SearchParamDefinition(name="Patient-executiveMunicipality-userSelected", path="Patient.executiveMunicipality.userSelected", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITY_USERSELECTED = "executiveMunicipality.userSelected";
	@SearchParamDefinition(name="Patient-executiveMunicipality-version", path="Patient.executiveMunicipality.version", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITY_VERSION = "executiveMunicipality.version";
	/**
	 * setGender stores gender as a bound code, so a token search on it compares against the code
	 * that the AdministrativeGenderEnum binder writes for the chosen constant.
	 */
	@SearchParamDefinition(name="Patient-gender", path="Patient.gender", type="token"  )
	public static final String SP_GENDER = "gender";
	@SearchParamDefinition(name="Patient-generalEverydayPlan", path="Patient.generalEverydayPlan", type="reference"  )
	public static final String SP_GENERALEVERYDAYPLAN = "generalEverydayPlan";
	@SearchParamDefinition(name="Patient-generalPractitioner", path="Patient.generalPractitioner", type="reference"  )
	public static final String SP_GENERALPRACTITIONER = "generalPractitioner";
	/**
	 * The general practitioner identifier is a single Identifier (see
	 * setGeneralPractitionerIdentifier). The constants below split it into assigner, period,
	 * system, type with its codings and text, use and value, so each part can be searched on its
	 * own.
	 */
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier", path="Patient.generalPractitionerIdentifier", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER = "generalPractitionerIdentifier";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-assigner", path="Patient.generalPractitionerIdentifier.assigner", type="reference"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_ASSIGNER = "generalPractitionerIdentifier.assigner";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-period", path="Patient.generalPractitionerIdentifier.period", type="date"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_PERIOD = "generalPractitionerIdentifier.period";
	/**
	 * Unlike the dotted names around it, this period end name joins its segments with hyphens. The
	 * DateClientParam for the same period end and its key in initClientParamMap use the identical
	 * hyphenated text, and lookups succeed only on an exact match, so a rename must change all
	 * three together.
	 */
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-period-end", path="Patient.generalPractitionerIdentifier.period.end", type="date"  )
	public static final String  SP_GENERALPRACTITIONERIDENTIFIER_PERIOD_END = "generalPractitionerIdentifier-period-end";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-period-start", path="Patient.generalPractitionerIdentifier.period.start", type="date"  )
	public static final String  SP_GENERALPRACTITIONERIDENTIFIER_PERIOD_START = "generalPractitionerIdentifier-period-start";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-system", path="Patient.generalPractitionerIdentifier.system", type="uri"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_SYSTEM = "generalPractitionerIdentifier.system";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-type", path="Patient.generalPractitionerIdentifier.type", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_TYPE = "generalPractitionerIdentifier.type";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-type-coding", path="Patient.generalPractitionerIdentifier.type.coding", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_TYPE_CODING = "generalPractitionerIdentifier.type.coding";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-type-coding-code", path="Patient.generalPractitionerIdentifier.type.coding.code", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_CODE = "generalPractitionerIdentifier.type.coding.code";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-type-coding-display", path="Patient.generalPractitionerIdentifier.type.coding.display", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_DISPLAY = "generalPractitionerIdentifier.type.coding.display";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-type-coding-system", path="Patient.generalPractitionerIdentifier.type.coding.system", type="uri"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_SYSTEM = "generalPractitionerIdentifier.type.coding.system";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-type-coding-userSelected", path="Patient.generalPractitionerIdentifier.type.coding.userSelected", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_USERSELECTED = "generalPractitionerIdentifier.type.coding.userSelected";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-type-coding-version", path="Patient.generalPractitionerIdentifier.type.coding.version", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_VERSION = "generalPractitionerIdentifier.type.coding.version";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-type-text", path="Patient.generalPractitionerIdentifier.type.text", type="string"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_TYPE_TEXT = "generalPractitionerIdentifier.type.text";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-use", path="Patient.generalPractitionerIdentifier.use", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_USE = "generalPractitionerIdentifier.use";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-value", path="Patient.generalPractitionerIdentifier.value", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_VALUE = "generalPractitionerIdentifier.value";
	/**
	 * The three flags hasExpensiveCase, hasPension and hasRPN are token parameters over the
	 * BooleanDt values their setters write, so a search gives them as true or false.
	 */
	@SearchParamDefinition(name="Patient-hasExpensiveCase", path="Patient.hasExpensiveCase", type="token"  )
	public static final String SP_HASEXPENSIVECASE = "hasExpensiveCase";
	@SearchParamDefinition(name="Patient-hasPension", path="Patient.hasPension", type="token"  )
	public static final String SP_HASPENSION = "hasPension";
	@SearchParamDefinition(name="Patient-hasRPN", path="Patient.hasRPN", type="token"  )
	public static final String SP_HASRPN = "hasRPN";
	/**
	 * homeType is held as a code bound to CitizenHomeTypeValueSet (see setHomeType), and it is
	 * declared here as a token parameter over that code.
	 */
	@SearchParamDefinition(name="Patient-homeType", path="Patient.homeType", type="token"  )
	public static final String SP_HOMETYPE = "homeType";
	@SearchParamDefinition(name="Patient-identifier", path="Patient.identifier", type="token"  )
	public static final String SP_IDENTIFIER = "identifier";
	/**
	 * identifierStatus is a single Coding (see setIdentifierStatus). The parameter for the whole
	 * coding is followed by one parameter per coding part.
	 */
	@SearchParamDefinition(name="Patient-identifierStatus", path="Patient.identifierStatus", type="token"  )
	public static final String SP_IDENTIFIERSTATUS = "identifierStatus";
	@SearchParamDefinition(name="Patient-identifierStatus-code", path="Patient.identifierStatus.code", type="token"  )
	public static final String SP_IDENTIFIERSTATUS_CODE = "identifierStatus.code";
	@SearchParamDefinition(name="Patient-identifierStatus-display", path="Patient.identifierStatus.display", type="token"  )
	public static final String SP_IDENTIFIERSTATUS_DISPLAY = "identifierStatus.display";
	@SearchParamDefinition(name="Patient-identifierStatus-system", path="Patient.identifierStatus.system", type="uri"  )
	public static final String SP_IDENTIFIERSTATUS_SYSTEM = "identifierStatus.system";
	@SearchParamDefinition(name="Patient-identifierStatus-userSelected", path="Patient.identifierStatus.userSelected", type="token"  )
	public static final String SP_IDENTIFIERSTATUS_USERSELECTED = "identifierStatus.userSelected";
	@SearchParamDefinition(name="Patient-identifierStatus-version", path="Patient.identifierStatus.version", type="token"  )
	public static final String SP_IDENTIFIERSTATUS_VERSION = "identifierStatus.version";
	@SearchParamDefinition(name="Patient-identifier-assigner", path="Patient.identifier.assigner", type="reference"  )
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	/**
	 * The identifier period uses a dotted name for the whole period but hyphenated names for its
	 * start and end, and the DateClientParam constants and map keys further down repeat exactly
	 * those spellings.
	 */
	@SearchParamDefinition(name="Patient-identifier-period", path="Patient.identifier.period", type="date"  )
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	@SearchParamDefinition(name="Patient-identifier-period-end", path="Patient.identifier.period.end", type="date"  )
	public static final String  SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name="Patient-identifier-period-start", path="Patient.identifier.period.start", type="date"  )
	public static final String  SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name="Patient-identifier-system", path="Patient.identifier.system", type="uri"  )
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name="Patient-identifier-type", path="Patient.identifier.type", type="token"  )
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name="Patient-identifier-type-coding", path="Patient.identifier.type.coding", type="token"  )
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name="Patient-identifier-type-coding-code", path="Patient.identifier.type.coding.code", type="token"  )
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name="Patient-identifier-type-coding-display", path="Patient.identifier.type.coding.display", type="token"  )
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name="Patient-identifier-type-coding-system", path="Patient.identifier.type.coding.system", type="uri"  )
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name="Patient-identifier-type-coding-userSelected", path="Patient.identifier.type.coding.userSelected", type="token"  )
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Patient-identifier-type-coding-version", path="Patient.identifier.type.coding.version", type="token"  )
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name="Patient-identifier-type-text", path="Patient.identifier.type.text", type="string"  )
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name="Patient-identifier-use", path="Patient.identifier.use", type="token"  )
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name="Patient-identifier-value", path="Patient.identifier.value", type="token"  )
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	/**
	 * A token parameter over the IntegerDt that setInsuranceGroup writes.
	 */
	@SearchParamDefinition(name="Patient-insuranceGroup", path="Patient.insuranceGroup", type="token"  )
	public static final String SP_INSURANCEGROUP = "insuranceGroup";
	/**
	 * These parameters reach into each entry of the internalContact list. Organization and
	 * practitioner are references, primaryContact is a token, responsibility is free text, and
	 * role is a codeable concept split into its codings and text.
	 */
	@SearchParamDefinition(name="Patient-internalContact-organization", path="Patient.internalContact.organization", type="reference"  )
	public static final String SP_INTERNALCONTACT_ORGANIZATION = "internalContact.organization";
	@SearchParamDefinition(name="Patient-internalContact-practitioner", path="Patient.internalContact.practitioner", type="reference"  )
	public static final String SP_INTERNALCONTACT_PRACTITIONER = "internalContact.practitioner";
	@SearchParamDefinition(name="Patient-internalContact-primaryContact", path="Patient.internalContact.primaryContact", type="token"  )
	public static final String SP_INTERNALCONTACT_PRIMARYCONTACT = "internalContact.primaryContact";
	@SearchParamDefinition(name="Patient-internalContact-responsibility", path="Patient.internalContact.responsibility", type="string"  )
	public static final String SP_INTERNALCONTACT_RESPONSIBILITY = "internalContact.responsibility";
	@SearchParamDefinition(name="Patient-internalContact-role", path="Patient.internalContact.role", type="token"  )
	public static final String SP_INTERNALCONTACT_ROLE = "internalContact.role";
	@SearchParamDefinition(name="Patient-internalContact-role-coding", path="Patient.internalContact.role.coding", type="token"  )
	public static final String SP_INTERNALCONTACT_ROLE_CODING = "internalContact.role.coding";
	@SearchParamDefinition(name="Patient-internalContact-role-coding-code", path="Patient.internalContact.role.coding.code", type="token"  )
	public static final String SP_INTERNALCONTACT_ROLE_CODING_CODE = "internalContact.role.coding.code";
	@SearchParamDefinition(name="Patient-internalContact-role-coding-display", path="Patient.internalContact.role.coding.display", type="token"  )
	public static final String SP_INTERNALCONTACT_ROLE_CODING_DISPLAY = "internalContact.role.coding.display";
	@SearchParamDefinition(name="Patient-internalContact-role-coding-system", path="Patient.internalContact.role.coding.system", type="uri"  )
	public static final String SP_INTERNALCONTACT_ROLE_CODING_SYSTEM = "internalContact.role.coding.system";
	@SearchParamDefinition(name="Patient-internalContact-role-coding-userSelected", path="Patient.internalContact.role.coding.userSelected", type="token"  )
	public static final String SP_INTERNALCONTACT_ROLE_CODING_USERSELECTED = "internalContact.role.coding.userSelected";
	@SearchParamDefinition(name="Patient-internalContact-role-coding-version", path="Patient.internalContact.role.coding.version", type="token"  )
	public static final String SP_INTERNALCONTACT_ROLE_CODING_VERSION = "internalContact.role.coding.version";
	@SearchParamDefinition(name="Patient-internalContact-role-text", path="Patient.internalContact.role.text", type="string"  )
	public static final String SP_INTERNALCONTACT_ROLE_TEXT = "internalContact.role.text";
	/**
	 * maritalStatus and maritalStatusExtended are separate fields. The first is a codeable concept
	 * bound to MaritalStatusCodesEnum (see setMaritalStatus), the second a single code bound to
	 * MaritalStatusValueSet (see setMaritalStatusExtended), so each has its own parameters.
	 */
	@SearchParamDefinition(name="Patient-maritalStatus", path="Patient.maritalStatus", type="token"  )
	public static final String SP_MARITALSTATUS = "maritalStatus";
	@SearchParamDefinition(name="Patient-maritalStatusExtended", path="Patient.maritalStatusExtended", type="token"  )
	public static final String SP_MARITALSTATUSEXTENDED = "maritalStatusExtended";
	@SearchParamDefinition(name="Patient-maritalStatus-coding", path="Patient.maritalStatus.coding", type="token"  )
	public static final String SP_MARITALSTATUS_CODING = "maritalStatus.coding";
	@SearchParamDefinition(name="Patient-maritalStatus-coding-code", path="Patient.maritalStatus.coding.code", type="token"  )
	public static final String SP_MARITALSTATUS_CODING_CODE = "maritalStatus.coding.code";
	@SearchParamDefinition(name="Patient-maritalStatus-coding-display", path="Patient.maritalStatus.coding.display", type="token"  )
	public static final String SP_MARITALSTATUS_CODING_DISPLAY = "maritalStatus.coding.display";
	@SearchParamDefinition(name="Patient-maritalStatus-coding-system", path="Patient.maritalStatus.coding.system", type="uri"  )
	public static final String SP_MARITALSTATUS_CODING_SYSTEM = "maritalStatus.coding.system";
	@SearchParamDefinition(name="Patient-maritalStatus-coding-userSelected", path="Patient.maritalStatus.coding.userSelected", type="token"  )
	public static final String SP_MARITALSTATUS_CODING_USERSELECTED = "maritalStatus.coding.userSelected";
	@SearchParamDefinition(name="Patient-maritalStatus-coding-version", path="Patient.maritalStatus.coding.version", type="token"  )
	public static final String SP_MARITALSTATUS_CODING_VERSION = "maritalStatus.coding.version";
	@SearchParamDefinition(name="Patient-maritalStatus-text", path="Patient.maritalStatus.text", type="string"  )
	public static final String SP_MARITALSTATUS_TEXT = "maritalStatus.text";
	/**
	 * setMunicipalityMoveInDate writes the move-in date as a DateDt, so both the stored value and
	 * the date search on it work at day precision.
	 */
	@SearchParamDefinition(name="Patient-municipalityMoveInDate", path="Patient.municipalityMoveInDate", type="date"  )
	public static final String SP_MUNICIPALITYMOVEINDATE = "municipalityMoveInDate";
	/**
	 * The parameter for the whole name uses a plain name, while each name part uses a hyphen, for
	 * example name-family and name-given. The client parameters and map keys below follow the same
	 * spelling.
	 */
	@SearchParamDefinition(name="Patient-name", path="Patient.name", type="string"  )
	public static final String SP_NAME = "name";
	@SearchParamDefinition(name="Patient-name-family", path="Patient.name.family", type="string"  )
	public static final String SP_NAME_FAMILY = "name-family";
	@SearchParamDefinition(name="Patient-name-given", path="Patient.name.given", type="string"  )
	public static final String SP_NAME_GIVEN = "name-given";
	@SearchParamDefinition(name="Patient-name-period", path="Patient.name.period", type="date"  )
	public static final String SP_NAME_PERIOD = "name-period";
	@SearchParamDefinition(name="Patient-name-period-end", path="Patient.name.period.end", type="date"  )
	public static final String  SP_NAME_PERIOD_END = "name-period-end";
	@SearchParamDefinition(name="Patient-name-period-start", path="Patient.name.period.start", type="date"  )
	public static final String  SP_NAME_PERIOD_START = "name-period-start";
	@SearchParamDefinition(name="Patient-name-prefix", path="Patient.name.prefix", type="string"  )
	public static final String SP_NAME_PREFIX = "name-prefix";
	@SearchParamDefinition(name="Patient-name-suffix", path="Patient.name.suffix", type="string"  )
	public static final String SP_NAME_SUFFIX = "name-suffix";
	@SearchParamDefinition(name="Patient-name-text", path="Patient.name.text", type="string"  )
	public static final String SP_NAME_TEXT = "name-text";
	@SearchParamDefinition(name="Patient-name-use", path="Patient.name.use", type="token"  )
	public static final String SP_NAME_USE = "name-use";
	/**
	 * nationality is a single Coding (see setNationality) and follows the same coding split as
	 * identifierStatus.
	 */
	@SearchParamDefinition(name="Patient-nationality", path="Patient.nationality", type="token"  )
	public static final String SP_NATIONALITY = "nationality";
	@SearchParamDefinition(name="Patient-nationality-code", path="Patient.nationality.code", type="token"  )
	public static final String SP_NATIONALITY_CODE = "nationality.code";
	@SearchParamDefinition(name="Patient-nationality-display", path="Patient.nationality.display", type="token"  )
	public static final String SP_NATIONALITY_DISPLAY = "nationality.display";
	@SearchParamDefinition(name="Patient-nationality-system", path="Patient.nationality.system", type="uri"  )
	public static final String SP_NATIONALITY_SYSTEM = "nationality.system";
	@SearchParamDefinition(name="Patient-nationality-userSelected", path="Patient.nationality.userSelected", type="token"  )
	public static final String SP_NATIONALITY_USERSELECTED = "nationality.userSelected";
	@SearchParamDefinition(name="Patient-nationality-version", path="Patient.nationality.version", type="token"  )
	public static final String SP_NATIONALITY_VERSION = "nationality.version";
	/**
	 * setPaymentMunicipality writes paymentMunicipality itself as a Coding. The payment
	 * municipality period parameters that follow address the list kept by
	 * getPaymentMunicipalityPeriods, where each entry holds a municipality coding and a date
	 * range.
	 */
	@SearchParamDefinition(name="Patient-paymentMunicipality", path="Patient.paymentMunicipality", type="reference"  )
	public static final String SP_PAYMENTMUNICIPALITY = "paymentMunicipality";
	@SearchParamDefinition(name="Patient-paymentMunicipalityPeriod-endDate", path="Patient.paymentMunicipalityPeriod.endDate", type="date"  )
	public static final String SP_PAYMENTMUNICIPALITYPERIOD_ENDDATE = "paymentMunicipalityPeriod.endDate";
	@SearchParamDefinition(name="Patient-paymentMunicipalityPeriod-municipality", path="Patient.paymentMunicipalityPeriod.municipality", type="reference"  )
	public static final String SP_PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY = "paymentMunicipalityPeriod.municipality";
	@SearchParamDefinition(name="Patient-paymentMunicipalityPeriod-municipality-code", path="Patient.paymentMunicipalityPeriod.municipality.code", type="token"  )
	public static final String SP_PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_CODE = "paymentMunicipalityPeriod.municipality.code";
	@SearchParamDefinition(name="Patient-paymentMunicipalityPeriod-municipality-display", path="Patient.paymentMunicipalityPeriod.municipality.display", type="token"  )
	public static final String SP_PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_DISPLAY = "paymentMunicipalityPeriod.municipality.display";

    // *******************************************************************
    // Search parameter constants
    // *******************************************************************
    public static final StringClientParam GENERALPRACTITIONERIDENTIFIER_USE = new StringClientParam("generalPractitionerIdentifier.use");
    /**
     * Typed HAPI client parameters for fluent searches, for example
     * CuraCitizen.IDENTIFIER_VALUE.matches().value(x) inside a where clause. The class of each
     * constant decides which criteria builders it offers: token parameters match codes and
     * system|code pairs, string parameters match text, date parameters take comparisons such as
     * after or before, and uri parameters match URIs. The constructor string is the parameter name
     * sent to the server, and initClientParamMap files the constant under that same string.
     */
    public static final TokenClientParam GENERALPRACTITIONERIDENTIFIER_TYPE = new TokenClientParam("generalPractitionerIdentifier.type");
    public static final TokenClientParam GENERALPRACTITIONERIDENTIFIER_TYPE_CODING = new TokenClientParam("generalPractitionerIdentifier.type.coding");
    public static final StringClientParam GENERALPRACTITIONERIDENTIFIER_TYPE_TEXT = new StringClientParam("generalPractitionerIdentifier.type.text");
    public static final UriClientParam GENERALPRACTITIONERIDENTIFIER_SYSTEM = new UriClientParam("generalPractitionerIdentifier.system");
    public static final StringClientParam GENERALPRACTITIONERIDENTIFIER_VALUE = new StringClientParam("generalPractitionerIdentifier.value");
    public static final DateClientParam GENERALPRACTITIONERIDENTIFIER_PERIOD = new DateClientParam("generalPractitionerIdentifier.period");
    /**
     * Hyphenated like the annotated constants for the same period end points, while the
     * whole-period parameter on the line above uses dots. The map entries at the matching keys
     * repeat exactly these strings.
     */
    public static final DateClientParam GENERALPRACTITIONERIDENTIFIER_PERIOD_START = new DateClientParam("generalPractitionerIdentifier-period-start");
    public static final DateClientParam GENERALPRACTITIONERIDENTIFIER_PERIOD_END = new DateClientParam("generalPractitionerIdentifier-period-end");
    public static final FhirReferenceClientParam GENERALPRACTITIONERIDENTIFIER_ASSIGNER = new FhirReferenceClientParam("generalPractitionerIdentifier.assigner");
    /**
     * dutyPractitioners holds a list of practitioner references (see getDutyPractitionerses), and
     * this project reference parameter is the search over that list.
     */
    public static final FhirReferenceClientParam DUTYPRACTITIONERS = new FhirReferenceClientParam("dutyPractitioners");
    public static final TokenClientParam NATIONALITY = new TokenClientParam("nationality");
    public static final UriClientParam NATIONALITY_SYSTEM = new UriClientParam("nationality.system");
    public static final StringClientParam NATIONALITY_VERSION = new StringClientParam("nationality.version");
    public static final StringClientParam NATIONALITY_CODE = new StringClientParam("nationality.code");
    public static final StringClientParam NATIONALITY_DISPLAY = new StringClientParam("nationality.display");
    public static final TokenClientParam NATIONALITY_USERSELECTED = new TokenClientParam("nationality.userSelected");
    /**
     * Each setter writes municipalityMoveInDate, addressMoveInDate and separationDate as a DateDt,
     * so only the day part of the Date is meaningful once stored.
     */
    public static final DateClientParam MUNICIPALITYMOVEINDATE = new DateClientParam("municipalityMoveInDate");
    public static final DateClientParam ADDRESSMOVEINDATE = new DateClientParam("addressMoveInDate");
    public static final DateClientParam SEPARATIONDATE = new DateClientParam("separationDate");
    public static final FhirReferenceClientParam PREFERREDPHARMACY = new FhirReferenceClientParam("preferredPharmacy");
    /**
     * addressProtection is a Period (see setAddressProtection). Its start and end parameters are
     * dotted, whereas the identifier, name and telecom periods use hyphens for the same parts.
     */
    public static final DateClientParam ADDRESSPROTECTION = new DateClientParam("addressProtection");
    public static final DateClientParam ADDRESSPROTECTION_START = new DateClientParam("addressProtection.start");
    public static final DateClientParam ADDRESSPROTECTION_END = new DateClientParam("addressProtection.end");
    /**
     * Each coding-valued field gets six parameters: the whole coding as a token, system as a uri,
     * version, code and display as strings, and userSelected as a token. This covers the payment
     * municipality here and, below, the executive and subvention municipalities and birthplace.
     */
    public static final TokenClientParam PAYMENTMUNICIPALITY = new TokenClientParam("paymentMunicipality");
    public static final UriClientParam PAYMENTMUNICIPALITY_SYSTEM = new UriClientParam("paymentMunicipality.system");
    public static final StringClientParam PAYMENTMUNICIPALITY_VERSION = new StringClientParam("paymentMunicipality.version");
    public static final StringClientParam PAYMENTMUNICIPALITY_CODE = new StringClientParam("paymentMunicipality.code");
    public static final StringClientParam PAYMENTMUNICIPALITY_DISPLAY = new StringClientParam("paymentMunicipality.display");
    public static final TokenClientParam PAYMENTMUNICIPALITY_USERSELECTED = new TokenClientParam("paymentMunicipality.userSelected");
    public static final TokenClientParam EXECUTIVEMUNICIPALITY = new TokenClientParam("executiveMunicipality");
    public static final UriClientParam EXECUTIVEMUNICIPALITY_SYSTEM = new UriClientParam("executiveMunicipality.system");
    public static final StringClientParam EXECUTIVEMUNICIPALITY_VERSION = new StringClientParam("executiveMunicipality.version");
    public static final StringClientParam EXECUTIVEMUNICIPALITY_CODE = new StringClientParam("executiveMunicipality.code");
    public static final StringClientParam EXECUTIVEMUNICIPALITY_DISPLAY = new StringClientParam("executiveMunicipality.display");
    public static final TokenClientParam EXECUTIVEMUNICIPALITY_USERSELECTED = new TokenClientParam("executiveMunicipality.userSelected");
    /**
     * Period-list parameters reach into the entries of the payment municipality period list. They
     * cover the municipality coding split into its six parts, then the startDate and endDate of
     * the entry.
     */
    public static final TokenClientParam PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY = new TokenClientParam("paymentMunicipalityPeriod.municipality");
    public static final UriClientParam PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_SYSTEM = new UriClientParam("paymentMunicipalityPeriod.municipality.system");
    public static final StringClientParam PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_VERSION = new StringClientParam("paymentMunicipalityPeriod.municipality.version");
    public static final StringClientParam PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_CODE = new StringClientParam("paymentMunicipalityPeriod.municipality.code");
    public static final StringClientParam PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_DISPLAY = new StringClientParam("paymentMunicipalityPeriod.municipality.display");
    public static final TokenClientParam PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_USERSELECTED = new TokenClientParam("paymentMunicipalityPeriod.municipality.userSelected");
    public static final DateClientParam PAYMENTMUNICIPALITYPERIOD_STARTDATE = new DateClientParam("paymentMunicipalityPeriod.startDate");
    public static final DateClientParam PAYMENTMUNICIPALITYPERIOD_ENDDATE = new DateClientParam("paymentMunicipalityPeriod.endDate");
    /**
     * sequenceId is a free string written through setSequenceId as a StringDt.
     */
    public static final StringClientParam SEQUENCEID = new StringClientParam("sequenceId");
    /**
     * birthDateInfoSource is exposed as a String but stored as a CodeDt by setBirthDateInfoSource,
     * and this string parameter searches that code text.
     */
    public static final StringClientParam BIRTHDATEINFOSOURCE = new StringClientParam("birthDateInfoSource");
    public static final TokenClientParam BIRTHPLACE = new TokenClientParam("birthplace");
    public static final UriClientParam BIRTHPLACE_SYSTEM = new UriClientParam("birthplace.system");
    public static final StringClientParam BIRTHPLACE_VERSION = new StringClientParam("birthplace.version");
    public static final StringClientParam BIRTHPLACE_CODE = new StringClientParam("birthplace.code");
    public static final StringClientParam BIRTHPLACE_DISPLAY = new StringClientParam("birthplace.display");
    public static final TokenClientParam BIRTHPLACE_USERSELECTED = new TokenClientParam("birthplace.userSelected");
    /**
     * homeType is searched here with a string parameter whose value is the code that setHomeType
     * writes for the chosen CitizenHomeTypeValueSet constant.
     */
    public static final StringClientParam HOMETYPE = new StringClientParam("homeType");
    /**
     * protectedContactInformation is a BooleanDt flag searched as a token, like hasPension,
     * smsConsent and hasExpensiveCase further down.
     */
    public static final TokenClientParam PROTECTEDCONTACTINFORMATION = new TokenClientParam("protectedContactInformation");
    public static final StringClientParam MARITALSTATUSEXTENDED = new StringClientParam("maritalStatusExtended");
    /**
     * Internal contact parameters: organization and practitioner are project reference parameters,
     * and role is a codeable concept whose coding parts follow a few lines below. The role.text,
     * responsibility and primaryContact parameters come after those.
     */
    public static final FhirReferenceClientParam INTERNALCONTACT_ORGANIZATION = new FhirReferenceClientParam("internalContact.organization");
    public static final TokenClientParam INTERNALCONTACT_ROLE = new TokenClientParam("internalContact.role");
    public static final TokenClientParam INTERNALCONTACT_ROLE_CODING = new TokenClientParam("internalContact.role.coding");
    public static final UriClientParam INTERNALCONTACT_ROLE_CODING_SYSTEM = new UriClientParam("internalContact.role.coding.system");
    public static final TokenClientParam EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY = new TokenClientParam("executiveMunicipalityPeriod.municipality");
    public static final UriClientParam EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_SYSTEM = new UriClientParam("executiveMunicipalityPeriod.municipality.system");
    public static final StringClientParam EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_VERSION = new StringClientParam("executiveMunicipalityPeriod.municipality.version");
    public static final StringClientParam EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_CODE = new StringClientParam("executiveMunicipalityPeriod.municipality.code");
    public static final StringClientParam EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_DISPLAY = new StringClientParam("executiveMunicipalityPeriod.municipality.display");
    public static final TokenClientParam EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_USERSELECTED = new TokenClientParam("executiveMunicipalityPeriod.municipality.userSelected");
    public static final DateClientParam EXECUTIVEMUNICIPALITYPERIOD_STARTDATE = new DateClientParam("executiveMunicipalityPeriod.startDate");
    public static final DateClientParam EXECUTIVEMUNICIPALITYPERIOD_ENDDATE = new DateClientParam("executiveMunicipalityPeriod.endDate");
    public static final UriClientParam GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("generalPractitionerIdentifier.type.coding.system");
    public static final StringClientParam GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("generalPractitionerIdentifier.type.coding.version");
    public static final StringClientParam GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_CODE = new StringClientParam("generalPractitionerIdentifier.type.coding.code");
    public static final StringClientParam GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("generalPractitionerIdentifier.type.coding.display");
    public static final TokenClientParam GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("generalPractitionerIdentifier.type.coding.userSelected");
    public static final StringClientParam INTERNALCONTACT_ROLE_CODING_VERSION = new StringClientParam("internalContact.role.coding.version");
    public static final StringClientParam INTERNALCONTACT_ROLE_CODING_CODE = new StringClientParam("internalContact.role.coding.code");
    public static final StringClientParam INTERNALCONTACT_ROLE_CODING_DISPLAY = new StringClientParam("internalContact.role.coding.display");
    public static final TokenClientParam INTERNALCONTACT_ROLE_CODING_USERSELECTED = new TokenClientParam("internalContact.role.coding.userSelected");
    public static final StringClientParam INTERNALCONTACT_ROLE_TEXT = new StringClientParam("internalContact.role.text");
    public static final FhirReferenceClientParam INTERNALCONTACT_PRACTITIONER = new FhirReferenceClientParam("internalContact.practitioner");
    public static final StringClientParam INTERNALCONTACT_RESPONSIBILITY = new StringClientParam("internalContact.responsibility");
    public static final TokenClientParam INTERNALCONTACT_PRIMARYCONTACT = new TokenClientParam("internalContact.primaryContact");
    /**
     * setSourceOfIncome stores sourceOfIncome as a StringDt, and this parameter matches it as
     * text.
     */
    public static final StringClientParam SOURCEOFINCOME = new StringClientParam("sourceOfIncome");
    public static final TokenClientParam HASPENSION = new TokenClientParam("hasPension");
    public static final TokenClientParam SMSCONSENT = new TokenClientParam("smsConsent");
    public static final TokenClientParam HASEXPENSIVECASE = new TokenClientParam("hasExpensiveCase");
    /**
     * subventionMunicipality is a Coding (see setSubventionMunicipality) and carries the usual six
     * coding parameters.
     */
    public static final TokenClientParam SUBVENTIONMUNICIPALITY = new TokenClientParam("subventionMunicipality");
    public static final UriClientParam SUBVENTIONMUNICIPALITY_SYSTEM = new UriClientParam("subventionMunicipality.system");
    public static final StringClientParam SUBVENTIONMUNICIPALITY_VERSION = new StringClientParam("subventionMunicipality.version");
    public static final StringClientParam SUBVENTIONMUNICIPALITY_CODE = new StringClientParam("subventionMunicipality.code");
    public static final StringClientParam SUBVENTIONMUNICIPALITY_DISPLAY = new StringClientParam("subventionMunicipality.display");
    public static final TokenClientParam SUBVENTIONMUNICIPALITY_USERSELECTED = new TokenClientParam("subventionMunicipality.userSelected");
    /**
     * attachmentData parameters address each structured attachment entry: its url, and its
     * categoryCode coding, which gets the same six-part split as the other codings.
     */
    public static final UriClientParam ATTACHMENTDATA_URL = new UriClientParam("attachmentData.url");
    public static final TokenClientParam ATTACHMENTDATA_CATEGORYCODE = new TokenClientParam("attachmentData.categoryCode");
    public static final UriClientParam ATTACHMENTDATA_CATEGORYCODE_SYSTEM = new UriClientParam("attachmentData.categoryCode.system");
    public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_VERSION = new StringClientParam("attachmentData.categoryCode.version");
    public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_CODE = new StringClientParam("attachmentData.categoryCode.code");
    public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_DISPLAY = new StringClientParam("attachmentData.categoryCode.display");
    public static final TokenClientParam ATTACHMENTDATA_CATEGORYCODE_USERSELECTED = new TokenClientParam("attachmentData.categoryCode.userSelected");
    /**
     * The attachment parameters cover contentType and title as text, url as a uri, size as a token
     * and creation as a date, over the list that getAttachments exposes.
     */
    public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam("attachment.contentType");
    public static final UriClientParam ATTACHMENT_URL = new UriClientParam("attachment.url");
    public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam("attachment.size");
    public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam("attachment.title");
    public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam("attachment.creation");
    /**
     * The setters write the spouse dates as DateTimeDt, so unlike the DateDt fields above they
     * keep the time of day.
     */
    public static final DateClientParam SPOUSEMOVEDSTARTDATE = new DateClientParam("spouseMovedStartDate");
    public static final DateClientParam SPOUSEDIEDDATE = new DateClientParam("spouseDiedDate");
    /**
     * videoMeetingLink is stored as a StringDt by setVideoMeetingLink and searched as plain text.
     */
    public static final StringClientParam VIDEOMEETINGLINK = new StringClientParam("videoMeetingLink");
    /**
     * The identifier parameters mirror the general practitioner identifier group above part for
     * part, including the hyphenated period start and end names.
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
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
    /**
     * active is a token parameter over the BooleanDt that setActive writes.
     */
    public static final TokenClientParam ACTIVE = new TokenClientParam("active");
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
    /**
     * telecom parameters address the contact points listed by getTelecoms. System, value and use
     * are strings and rank is a token. The whole period is dotted, while its start and end names
     * are hyphenated.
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
     * GENDER is a string parameter here, and the value to search for is the code that setGender
     * stores for an AdministrativeGenderEnum constant.
     */
    public static final StringClientParam GENDER = new StringClientParam("gender");
    /**
     * setBirthDate writes birthDate as a DateDt, so the search compares it at day precision.
     */
    public static final DateClientParam BIRTHDATE = new DateClientParam("birthDate");
    /**
     * setDeceased writes deceased as a DateTimeDt, which keeps the time, unlike birthDate.
     */
    public static final DateClientParam DECEASED = new DateClientParam("deceased");
    /**
     * Every address parameter joins its segments with hyphens. That includes the three coded
     * extensions streetCode, municipalityCode and partOfMunicipality, and each of them gets the
     * six-part coding split with hyphens in place of dots.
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
     * maritalStatus is a codeable concept, so its parameters split into codings with their parts
     * plus a text parameter, unlike the single-code maritalStatusExtended.
     */
    public static final TokenClientParam MARITALSTATUS = new TokenClientParam("maritalStatus");
    public static final TokenClientParam MARITALSTATUS_CODING = new TokenClientParam("maritalStatus.coding");
    public static final UriClientParam MARITALSTATUS_CODING_SYSTEM = new UriClientParam("maritalStatus.coding.system");
    public static final StringClientParam MARITALSTATUS_CODING_VERSION = new StringClientParam("maritalStatus.coding.version");
    public static final StringClientParam MARITALSTATUS_CODING_CODE = new StringClientParam("maritalStatus.coding.code");
    public static final StringClientParam MARITALSTATUS_CODING_DISPLAY = new StringClientParam("maritalStatus.coding.display");
    public static final TokenClientParam MARITALSTATUS_CODING_USERSELECTED = new TokenClientParam("maritalStatus.coding.userSelected");
    public static final StringClientParam MARITALSTATUS_TEXT = new StringClientParam("maritalStatus.text");
    /**
     * careProvider is one list that mixes organization and practitioner references (see
     * addCareProviderAsOrganization and addCareProviderAsPractitioner), and it is searched through
     * one reference parameter.
     */
    public static final FhirReferenceClientParam CAREPROVIDER = new FhirReferenceClientParam("careProvider");
    /**
     * Include constants take the form ResourceType:path. Given to a search's include clause, they
     * ask the server to return the referenced resources in the same result bundle. This first one
     * reaches through the decease element to the assigner of each external episode-of-care
     * identifier.
     */
    public static final Include INCLUDE_DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_ASSIGNER = new Include("Patient:decease.externalEpisodeOfCareIdentifiers.assigner");
    public static final Include INCLUDE_GENERALPRACTITIONER = new Include("Patient:generalPractitioner");
    public static final Include INCLUDE_DUTYPRACTITIONERS = new Include("Patient:dutyPractitioners");
    public static final Include INCLUDE_PREFERREDPHARMACY = new Include("Patient:preferredPharmacy");
    public static final Include INCLUDE_INTERNALCONTACT_ORGANIZATION = new Include("Patient:internalContact.organization");
    public static final Include INCLUDE_INTERNALCONTACT_PRACTITIONER = new Include("Patient:internalContact.practitioner");
    public static final Include INCLUDE_CAREPROVIDER = new Include("Patient:careProvider");
    public static final Include INCLUDE_CONTACT_PRACTITIONER = new Include("Patient:contact.practitioner");
    public static final Include INCLUDE_CONTACT_ORGANIZATION = new Include("Patient:contact.organization");

    /**
     * A citizen built with no argument delegates to the other constructor with null, which creates
     * an empty CuraCitizenFHIR. That resource has no profiles, so registerProfile adds this
     * class's profile.
     */
    public CuraCitizen() {
        this(null);
    }

    /**
     * The null substitution has to sit inside the super call, because Java requires the explicit
     * constructor call to come first. registerProfile runs only after super has stored the
     * resource, since it reads and may change its meta. A supplied resource whose profiles exclude
     * this class's profile makes the constructor throw IllegalStateException.
     */
    public CuraCitizen(CuraCitizenFHIR theFhir) {
        super(theFhir == null ? new CuraCitizenFHIR() : theFhir);
        registerProfile();
    }

    /**
     * Makes sure that the resource carries the Cura profile, adding it when no profile is set
     *
     * @throws IllegalStateException if there are profiles specified and they do not include the Cura profile
     */
    private void registerProfile() {
        // Profile URIs are read as plain strings so that they can be compared with getFhirProfile
        // by string equality. For a resource carrying a single profile, the list holds that one
        // URI text.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(uri -> uri.getValue()).collect(Collectors.toList());
        // There are three cases. With no profiles at all, the profile is added, so a new or bare
        // resource is claimed. With profiles present that include this one, nothing changes and
        // the other profiles stay. With profiles present but without this one, construction fails;
        // for example, a resource whose only profile is some URI P throws with the message Main
        // profile not among profiles [P].
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Built with the raw Reference type from this wrapper, so the type argument is checked only at
     * compile time and the assignment is unchecked.
     */
    @Override
    public Reference<CuraCitizen> getReference() {
        return new Reference(this);
    }

    /**
     * The resource type name, which matches the Patient prefix used in every annotation path and
     * include string in this class.
     */
    @Override
    public String getFhirName() {
        return "Patient";
    }

    /**
     * Returns the wrapper's own identifier text, which differs from the FHIR resource type that
     * getFhirName returns.
     */
    @Override
    public String getFhirId() {
        return "CuraCitizen";
    }

    /**
     * The profile URI that registerProfile adds to bare resources and requires on supplied ones.
     * The check is an exact string match, so changing this value makes construction fail for
     * stored resources that carry only the previous URI.
     */
    @Override
    public String getFhirProfile() {
        return "http://curafhir.dk/p/CuraCitizen";
    }

    /**
     * Wraps whatever the FHIR accessor returns in a new Coding on every call. Two calls therefore
     * give two distinct wrapper objects, which must be compared by content rather than identity.
     */
    public Coding getIdentifierStatus() {
        return new Coding(fhir._getIdentifierStatus());
    }

    /**
     * Setters return this so that calls can be chained. A null argument is passed through to the
     * FHIR class as null, and that class decides what happens to the stored element.
     */
    public CuraCitizen setIdentifierStatus(Coding theValue) {
        fhir._setIdentifierStatus(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the primitive's Boolean value, which is null when the BooleanDt holds no value.
     * Callers that unbox it into a boolean would then get a NullPointerException, so they should
     * compare against Boolean.TRUE instead.
     */
    public Boolean getHasRPN() {
        return fhir._getHasRPN().getValue();
    }

    /**
     * A non-null Boolean is wrapped in a fresh BooleanDt. Null is not wrapped, so an absent value
     * and false stay distinct.
     */
    public CuraCitizen setHasRPN(Boolean theValue) {
        fhir._setHasRPN(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Returns the IntegerDt's boxed value, which is null when the element holds no number, so
     * unboxing needs the same care as with the Boolean getters.
     */
    public Integer getInsuranceGroup() {
        return fhir._getInsuranceGroup().getValue();
    }

    /**
     * A non-null Integer becomes a new IntegerDt, and null is passed through, leaving its handling
     * to the FHIR class.
     */
    public CuraCitizen setInsuranceGroup(Integer theValue) {
        fhir._setInsuranceGroup(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    /**
     * The decease data is a composite. The getter hands back a new CuraCitizenDecease around the
     * element, and the setter stores the wrapped base datatype.
     */
    public CuraCitizenDecease getDecease() {
        return new CuraCitizenDecease(fhir._getDecease());
    }

    public CuraCitizen setDecease(CuraCitizenDecease theValue) {
        fhir._setDecease(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * generalEverydayPlan is exposed and stored as text through a StringDt.
     */
    public String getGeneralEverydayPlan() {
        return fhir._getGeneralEverydayPlan().getValue();
    }

    public CuraCitizen setGeneralEverydayPlan(String theValue) {
        fhir._setGeneralEverydayPlan(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * On the API the general practitioner reference is typed to CuraExternalOrganization, but the
     * wrapper is made with the raw Reference constructor, so the type argument is not checked at
     * run time.
     */
    public Reference<CuraExternalOrganization> getGeneralPractitioner() {
        return new Reference(fhir._getGeneralPractitioner());
    }

    /**
     * Stores the reference's base datatype, or passes null through; the organization type argument
     * exists only at compile time.
     */
    public CuraCitizen setGeneralPractitioner(Reference<CuraExternalOrganization> theValue) {
        fhir._setGeneralPractitioner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * A single Identifier, wrapped fresh on every call like the codings.
     */
    public Identifier getGeneralPractitionerIdentifier() {
        return new Identifier(fhir._getGeneralPractitionerIdentifier());
    }

    public CuraCitizen setGeneralPractitionerIdentifier(Identifier theValue) {
        fhir._setGeneralPractitionerIdentifier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Builds a new list on each call by wrapping every ResourceReferenceDt in a Reference, keeping
     * null entries as null and keeping the stored order. The list is unmodifiable, so add or
     * remove attempts throw UnsupportedOperationException; changes go through
     * setDutyPractitionerses or addDutyPractitioners instead.
     */
    public List<Reference<CuraPractitioner>> getDutyPractitionerses() {
        List<ResourceReferenceDt> baseList = fhir._getDutyPractitioners();
        List<Reference<CuraPractitioner>> wrapperList = new ArrayList<>();
        for (ResourceReferenceDt res : baseList) {
            wrapperList.add(res == null ? null : new Reference(res));
        }
        return Collections.unmodifiableList(wrapperList);
    }

    /**
     * Null hands null to the FHIR setter and returns early. Otherwise the references are unwrapped
     * in order into a new list, null entries included, and that list replaces the stored one. For
     * example, passing [a, null, b] stores three entries with the middle one null.
     */
    public CuraCitizen setDutyPractitionerses(List<Reference<CuraPractitioner>> theValue) {
        if (theValue == null) {
            fhir._setDutyPractitioners(null);
            return this;
        }
        List<ResourceReferenceDt> baseList = new ArrayList<>();
        for (Reference<CuraPractitioner> res : theValue) {
            baseList.add(res == null ? null : res.getBaseDt());
        }
        fhir._setDutyPractitioners(baseList);
        return this;
    }

    /**
     * Appends to the list the FHIR accessor returns instead of replacing it, so existing entries
     * and their order stay. A null argument appends a null entry.
     */
    public CuraCitizen addDutyPractitioners(Reference<CuraPractitioner> theNewValue) {
        fhir._getDutyPractitioners().add(theNewValue == null ? null : theNewValue.getBaseDt());
        return this;
    }

    /**
     * Nationality is a single Coding, wrapped fresh on each read and unwrapped to its base
     * datatype on write.
     */
    public Coding getNationality() {
        return new Coding(fhir._getNationality());
    }

    public CuraCitizen setNationality(Coding theValue) {
        fhir._setNationality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the DateDt's value as a java.util.Date. The setter writes it with day precision, so
     * once the resource is serialized only the date part survives.
     */
    public Date getMunicipalityMoveInDate() {
        return fhir._getMunicipalityMoveInDate().getValue();
    }

    /**
     * A Date is wrapped in a DateDt, which uses day precision, and null is passed through
     * unwrapped.
     */
    public CuraCitizen setMunicipalityMoveInDate(Date theValue) {
        fhir._setMunicipalityMoveInDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Same DateDt round trip as the municipality move-in date, with the same day precision.
     */
    public Date getAddressMoveInDate() {
        return fhir._getAddressMoveInDate().getValue();
    }

    public CuraCitizen setAddressMoveInDate(Date theValue) {
        fhir._setAddressMoveInDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * The separation date also goes through a DateDt, so its time of day is not kept.
     */
    public Date getSeparationDate() {
        return fhir._getSeparationDate().getValue();
    }

    public CuraCitizen setSeparationDate(Date theValue) {
        fhir._setSeparationDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * The preferred pharmacy is a single reference typed to CuraExternalOrganization on the API
     * and built with the raw Reference constructor.
     */
    public Reference<CuraExternalOrganization> getPreferredPharmacy() {
        return new Reference(fhir._getPreferredPharmacy());
    }

    public CuraCitizen setPreferredPharmacy(Reference<CuraExternalOrganization> theValue) {
        fhir._setPreferredPharmacy(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Address protection is a Period, and its start and end are searched through the
     * ADDRESSPROTECTION_START and ADDRESSPROTECTION_END parameters.
     */
    public Period getAddressProtection() {
        return new Period(fhir._getAddressProtection());
    }

    public CuraCitizen setAddressProtection(Period theValue) {
        fhir._setAddressProtection(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The payment municipality coding is a single current value, separate from the dated list that
     * getPaymentMunicipalityPeriods returns. These setters keep the two independent and never
     * derive one from the other.
     */
    public Coding getPaymentMunicipality() {
        return new Coding(fhir._getPaymentMunicipality());
    }

    public CuraCitizen setPaymentMunicipality(Coding theValue) {
        fhir._setPaymentMunicipality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The executive municipality works like the payment municipality: one Coding here, plus the
     * separate period list handled by getExecutiveMunicipalityPeriods.
     */
    public Coding getExecutiveMunicipality() {
        return new Coding(fhir._getExecutiveMunicipality());
    }

    public CuraCitizen setExecutiveMunicipality(Coding theValue) {
        fhir._setExecutiveMunicipality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Wraps each stored CuraMunicipalityPeriodDt in a new CuraMunicipalityPeriod, keeping nulls
     * and order, and returns the list as unmodifiable.
     */
    public List<CuraMunicipalityPeriod> getPaymentMunicipalityPeriods() {
        List<CuraMunicipalityPeriodDt> baseList = fhir._getPaymentMunicipalityPeriod();
        List<CuraMunicipalityPeriod> wrapperList = new ArrayList<>();
        for (CuraMunicipalityPeriodDt res : baseList) {
            wrapperList.add(res == null ? null : new CuraMunicipalityPeriod(res));
        }
        return Collections.unmodifiableList(wrapperList);
    }

    /**
     * Replaces the whole period list. Null clears through the FHIR setter and returns early; any
     * other list is unwrapped entry by entry, with null entries kept.
     */
    public CuraCitizen setPaymentMunicipalityPeriods(List<CuraMunicipalityPeriod> theValue) {
        if (theValue == null) {
            fhir._setPaymentMunicipalityPeriod(null);
            return this;
        }
        List<CuraMunicipalityPeriodDt> baseList = new ArrayList<>();
        for (CuraMunicipalityPeriod res : theValue) {
            baseList.add(res == null ? null : res.getBaseDt());
        }
        fhir._setPaymentMunicipalityPeriod(baseList);
        return this;
    }

	/**
	 * Appends one period to the stored list without touching earlier entries; a null argument
	 * appends a null entry.
	 */
	public CuraCitizen addPaymentMunicipalityPeriod(CuraMunicipalityPeriod curaObj) {
		this.fhir._getPaymentMunicipalityPeriod().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Creates an empty period, appends it through the overload above and returns it, so the caller
	 * can fill it in after adding it.
	 */
	public CuraMunicipalityPeriod addPaymentMunicipalityPeriod() {
		CuraMunicipalityPeriod ret = new CuraMunicipalityPeriod();
		addPaymentMunicipalityPeriod(ret);
		return ret;
	}

	/**
	 * Executive counterpart of getPaymentMunicipalityPeriods, with the same result: a new list,
	 * nulls kept, unmodifiable.
	 */
	public List<CuraMunicipalityPeriod> getExecutiveMunicipalityPeriods() {
		List<CuraMunicipalityPeriodDt> retList = this.fhir._getExecutiveMunicipalityPeriod();
		List<CuraMunicipalityPeriod> returnList = new ArrayList<>();
		for(CuraMunicipalityPeriodDt curaObjDt : retList) {
			CuraMunicipalityPeriod curaObj = curaObjDt == null ? null :new CuraMunicipalityPeriod(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);
	}

	/**
	 * Uses an if/else instead of an early return, with the same effect as the payment version:
	 * null clears, and any list replaces the stored one. The cast narrows each base datatype to
	 * CuraMunicipalityPeriodDt for the typed list.
	 */
	public CuraCitizen setExecutiveMunicipalityPeriods(List<CuraMunicipalityPeriod> curaList) {
		if(curaList == null) {
			this.fhir._setExecutiveMunicipalityPeriod(null);
		}
		else {
			List<CuraMunicipalityPeriodDt> fhirList = new ArrayList<>();
			for(CuraMunicipalityPeriod c : curaList) {
				CuraMunicipalityPeriodDt curaObjDt = c == null ? null : ((CuraMunicipalityPeriodDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setExecutiveMunicipalityPeriod(fhirList);
		}
		return this;
	}

	public CuraCitizen addExecutiveMunicipalityPeriod(CuraMunicipalityPeriod curaObj) {
		this.fhir._getExecutiveMunicipalityPeriod().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Adds a blank executive municipality period and returns it for filling in.
	 */
	public CuraMunicipalityPeriod addExecutiveMunicipalityPeriod() {
		CuraMunicipalityPeriod ret = new CuraMunicipalityPeriod();
		addExecutiveMunicipalityPeriod(ret);
		return ret;
	}

    public String getSequenceId() {
        return fhir._getSequenceId().getValue();
    }

    public CuraCitizen setSequenceId(String theValue) {
        fhir._setSequenceId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getBirthDateInfoSource() {
        return fhir._getBirthDateInfoSource().getValue();
    }

    /**
     * The String is stored as a CodeDt rather than a StringDt, so the resource treats it as a code
     * value while the API still takes plain text.
     */
    public CuraCitizen setBirthDateInfoSource(String theValue) {
        fhir._setBirthDateInfoSource(theValue == null ? null : new CodeDt(theValue));
        return this;
    }

    /**
     * Birthplace is a Coding, read and written in the same way as nationality.
     */
    public Coding getBirthplace() {
        return new Coding(fhir._getBirthplace());
    }

    public CuraCitizen setBirthplace(Coding theValue) {
        fhir._setBirthplace(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * An empty home type element gives null before any enum lookup is tried. Otherwise the binder
     * turns the bound code back into its CitizenHomeTypeValueSet constant, and the cast narrows
     * the generic result.
     */
    public CitizenHomeTypeValueSet getHomeType() {				
		if(fhir._getHomeType().isEmpty()) return null;
		return (CitizenHomeTypeValueSet) fhir._getHomeType().getValueAsEnum();
	}

	/**
	 * The BoundCodeDt pairs the constant with CitizenHomeTypeValueSet.VALUESET_BINDER, which
	 * supplies the code stored in the resource. Null is passed through rather than wrapped as an
	 * empty code.
	 */
	public CuraCitizen setHomeType(CitizenHomeTypeValueSet theValue) {
        fhir._setHomeType( theValue == null ? null : new BoundCodeDt<CitizenHomeTypeValueSet>(CitizenHomeTypeValueSet.VALUESET_BINDER, theValue) );
        return this;
    }

	public Boolean getProtectedContactInformation() {
        return fhir._getProtectedContactInformation().getValue();
    }

    public CuraCitizen setProtectedContactInformation(Boolean theValue) {
        fhir._setProtectedContactInformation(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

	/**
	 * Same empty check and enum conversion as getHomeType, but using MaritalStatusValueSet. This
	 * field is separate from the codeable-concept maritalStatus that getMaritalStatus reads.
	 */
	public MaritalStatusValueSet getMaritalStatusExtended() {				
		if(fhir._getMaritalStatusExtended().isEmpty()) return null;
		return (MaritalStatusValueSet) fhir._getMaritalStatusExtended().getValueAsEnum();
	}

	/**
	 * The bound code uses MaritalStatusValueSet's binder to turn the constant into the stored
	 * code; null is passed through.
	 */
	public CuraCitizen setMaritalStatusExtended(MaritalStatusValueSet theValue) {
        fhir._setMaritalStatusExtended( theValue == null ? null : new BoundCodeDt<MaritalStatusValueSet>(MaritalStatusValueSet.VALUESET_BINDER, theValue) );
        return this;
    }

	/**
	 * Internal contacts come back as new CuraInternalContact wrappers in stored order, with null
	 * entries kept, in an unmodifiable list.
	 */
	public List<CuraInternalContact> getInternalContacts() {
		List<CuraInternalContactDt> retList = this.fhir._getInternalContact();
		List<CuraInternalContact> returnList = new ArrayList<CuraInternalContact>();
		for(CuraInternalContactDt curaObjDt : retList) {
			CuraInternalContact curaObj = curaObjDt == null ? null :new CuraInternalContact(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Null clears through the FHIR setter. Otherwise each wrapper's base datatype is cast to
	 * CuraInternalContactDt, and the new list replaces the stored one.
	 */
	public CuraCitizen setInternalContacts(List<CuraInternalContact> curaList) {
		if(curaList == null) {
			this.fhir._setInternalContact(null);
		}
		else {
			List<CuraInternalContactDt> fhirList = new ArrayList<CuraInternalContactDt>();
			for(CuraInternalContact c : curaList) {
				CuraInternalContactDt curaObjDt = c == null ? null : ((CuraInternalContactDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setInternalContact(fhirList);
		}
		return this;
	}

	public CuraCitizen addInternalContact(CuraInternalContact curaObj) {
		this.fhir._getInternalContact().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Adds a blank internal contact and returns it for filling in, the same pattern as the other
	 * no-argument add methods.
	 */
	public CuraInternalContact addInternalContact() {
		CuraInternalContact ret = new CuraInternalContact();
		addInternalContact(ret);
		return ret;
	}

    public String getSourceOfIncome() {
        return fhir._getSourceOfIncome().getValue();
    }

    public CuraCitizen setSourceOfIncome(String theValue) {
        fhir._setSourceOfIncome(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * hasPension, smsConsent and hasExpensiveCase follow the Boolean pattern of getHasRPN: a
     * BooleanDt on write, and a Boolean that may be null on read.
     */
    public Boolean getHasPension() {
        return fhir._getHasPension().getValue();
    }

    public CuraCitizen setHasPension(Boolean theValue) {
        fhir._setHasPension(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public Boolean getSmsConsent() {
        return fhir._getSmsConsent().getValue();
    }

    public CuraCitizen setSmsConsent(Boolean theValue) {
        fhir._setSmsConsent(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public Boolean getHasExpensiveCase() {
        return fhir._getHasExpensiveCase().getValue();
    }

    public CuraCitizen setHasExpensiveCase(Boolean theValue) {
        fhir._setHasExpensiveCase(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * The subvention municipality is another Coding-valued field, read and written like the
     * payment and executive municipalities.
     */
    public Coding getSubventionMunicipality() {
        return new Coding(fhir._getSubventionMunicipality());
    }

    public CuraCitizen setSubventionMunicipality(Coding theValue) {
        fhir._setSubventionMunicipality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

	/**
	 * Structured attachment data and plain attachments are two separate lists with separate
	 * accessors. This one returns CitizenStructuredAttachmentData wrappers in stored order.
	 */
	public List<CitizenStructuredAttachmentData> getAttachmentDatas() {
		List<CitizenStructuredAttachmentDataDt> retList = this.fhir._getAttachmentData();
		List<CitizenStructuredAttachmentData> returnList = new ArrayList<CitizenStructuredAttachmentData>();
		for(CitizenStructuredAttachmentDataDt curaObjDt : retList) {
			CitizenStructuredAttachmentData curaObj = curaObjDt == null ? null :new CitizenStructuredAttachmentData(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Null clears through the FHIR setter. Otherwise each wrapper is unwrapped and cast to
	 * CitizenStructuredAttachmentDataDt, and the new list replaces the stored one.
	 */
	public CuraCitizen setAttachmentDatas(List<CitizenStructuredAttachmentData> curaList) {
		if(curaList == null) {
			this.fhir._setAttachmentData(null);
		}
		else {
			List<CitizenStructuredAttachmentDataDt> fhirList = new ArrayList<CitizenStructuredAttachmentDataDt>();
			for(CitizenStructuredAttachmentData c : curaList) {
				CitizenStructuredAttachmentDataDt curaObjDt = c == null ? null : ((CitizenStructuredAttachmentDataDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setAttachmentData(fhirList);
		}
		return this;
	}

	public CuraCitizen addAttachmentData(CitizenStructuredAttachmentData curaObj) {
		this.fhir._getAttachmentData().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Adds an empty structured attachment entry and returns it to be filled in.
	 */
	public CitizenStructuredAttachmentData addAttachmentData() {
		CitizenStructuredAttachmentData ret = new CitizenStructuredAttachmentData();
		addAttachmentData(ret);
		return ret;
	}

	/**
	 * Plain attachments, wrapped as CuraAttachment and returned as a new unmodifiable list.
	 */
	public List<CuraAttachment> getAttachments() {
		List<CuraAttachmentDt> retList = this.fhir._getAttachment();
		List<CuraAttachment> returnList = new ArrayList<CuraAttachment>();
		for(CuraAttachmentDt curaObjDt : retList) {
			CuraAttachment curaObj = curaObjDt == null ? null :new CuraAttachment(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces the attachment list with the unwrapped CuraAttachmentDt entries in the given order,
	 * with nulls kept.
	 */
	public CuraCitizen setAttachments(List<CuraAttachment> curaList) {
		if(curaList == null) {
			this.fhir._setAttachment(null);
		}
		else {
			List<CuraAttachmentDt> fhirList = new ArrayList<CuraAttachmentDt>();
			for(CuraAttachment c : curaList) {
				CuraAttachmentDt curaObjDt = c == null ? null : ((CuraAttachmentDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setAttachment(fhirList);
		}
		return this;
	}

	public CuraCitizen addAttachment(CuraAttachment curaObj) {
		this.fhir._getAttachment().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Adds a blank attachment and returns it for filling in.
	 */
	public CuraAttachment addAttachment() {
		CuraAttachment ret = new CuraAttachment();
		addAttachment(ret);
		return ret;
	}

    /**
     * The spouse dates use DateTimeDt rather than DateDt, so the time of the Date passed in is
     * kept.
     */
    public Date getSpouseMovedStartDate() {
        return fhir._getSpouseMovedStartDate().getValue();
    }

    public CuraCitizen setSpouseMovedStartDate(Date theValue) {
        fhir._setSpouseMovedStartDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public Date getSpouseDiedDate() {
        return fhir._getSpouseDiedDate().getValue();
    }

    public CuraCitizen setSpouseDiedDate(Date theValue) {
        fhir._setSpouseDiedDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public String getVideoMeetingLink() {
        return fhir._getVideoMeetingLink().getValue();
    }

    public CuraCitizen setVideoMeetingLink(String theValue) {
        fhir._setVideoMeetingLink(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * The citizen's identifier is a single Identifier here, not a list, and it is wrapped fresh on
     * each read.
     */
    public Identifier getIdentifier() {
        return new Identifier(fhir._getIdentifier());
    }

    /**
     * Replaces the single identifier with the wrapper's base datatype, or passes null through.
     */
    public CuraCitizen setIdentifier(Identifier theValue) {
        fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * active uses the Boolean pattern: a BooleanDt on write, and a Boolean that may be null on
     * read.
     */
    public Boolean getActive() {
        return fhir._getActive().getValue();
    }

    public CuraCitizen setActive(Boolean theValue) {
        fhir._setActive(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

	/**
	 * Returns every stored name, whatever its use. getName and getUsualName filter this list by
	 * use, and setName and setUsualName rebuild it.
	 */
	public List<Name> getNames() {
		List<HumanNameDt> retList = this.fhir._getName();
		List<Name> returnList = new ArrayList<Name>();
		for(HumanNameDt curaObjDt : retList) {
			Name curaObj = curaObjDt == null ? null :new Name(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces the whole name list, so names of any use that are not included are dropped; null
	 * clears through the FHIR setter.
	 */
	public CuraCitizen setNames(List<Name> curaList) {
		if(curaList == null) {
			this.fhir._setName(null);
		}
		else {
			List<HumanNameDt> fhirList = new ArrayList<HumanNameDt>();
			for(Name c : curaList) {
				HumanNameDt curaObjDt = c == null ? null : ((HumanNameDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setName(fhirList);
		}
		return this;
	}

	/**
	 * Appends a name as given, without setting its use. setName and setUsualName are the ways to
	 * get an entry that getName or getUsualName will find.
	 */
	public CuraCitizen addName(Name curaObj) {
		this.fhir._getName().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	public Name addName() {
		Name ret = new Name();
		addName(ret);
		return ret;
	}

	/**
	 * Contact points are wrapped as CuraContactPoint in stored order and returned in an
	 * unmodifiable list.
	 */
	public List<CuraContactPoint> getTelecoms() {
		List<CuraContactPointDt> retList = this.fhir._getTelecom();
		List<CuraContactPoint> returnList = new ArrayList<CuraContactPoint>();
		for(CuraContactPointDt curaObjDt : retList) {
			CuraContactPoint curaObj = curaObjDt == null ? null :new CuraContactPoint(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces the telecom list. Each contact point is unwrapped and cast to CuraContactPointDt,
	 * with null entries kept.
	 */
	public CuraCitizen setTelecoms(List<CuraContactPoint> curaList) {
		if(curaList == null) {
			this.fhir._setTelecom(null);
		}
		else {
			List<CuraContactPointDt> fhirList = new ArrayList<CuraContactPointDt>();
			for(CuraContactPoint c : curaList) {
				CuraContactPointDt curaObjDt = c == null ? null : ((CuraContactPointDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setTelecom(fhirList);
		}
		return this;
	}

	public CuraCitizen addTelecom(CuraContactPoint curaObj) {
		this.fhir._getTelecom().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Adds a blank contact point and returns it for filling in.
	 */
	public CuraContactPoint addTelecom() {
		CuraContactPoint ret = new CuraContactPoint();
		addTelecom(ret);
		return ret;
	}

	/**
	 * An empty gender element gives null. Otherwise the bound code is converted back to its
	 * AdministrativeGenderEnum constant.
	 */
	public AdministrativeGenderEnum getGender() {				
		if(fhir._getGender().isEmpty()) return null;
		return (AdministrativeGenderEnum) fhir._getGender().getValueAsEnum();
	}

	/**
	 * The gender binder supplies the code stored for the constant, and null is passed through
	 * unwrapped.
	 */
	public CuraCitizen setGender(AdministrativeGenderEnum theValue) {
        fhir._setGender( theValue == null ? null : new BoundCodeDt<AdministrativeGenderEnum>(AdministrativeGenderEnum.VALUESET_BINDER, theValue) );
        return this;
    }

	/**
	 * Returns the DateDt value, which setBirthDate writes at day precision.
	 */
	public Date getBirthDate() {
        return fhir._getBirthDate().getValue();
    }

    /**
     * A Date becomes a DateDt at day precision, and null is passed through.
     */
    public CuraCitizen setBirthDate(Date theValue) {
        fhir._setBirthDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * deceased is held as a DateTimeDt, so unlike the birth date, the time of death passed to
     * setDeceased is kept.
     */
    public Date getDeceased() {
        return fhir._getDeceased().getValue();
    }

    /**
     * A Date becomes a DateTimeDt and keeps its time, while null is passed through.
     */
    public CuraCitizen setDeceased(Date theValue) {
        fhir._setDeceased(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

	/**
	 * Every stored address, whatever its use. findAddress filters this list, and getAddress,
	 * getTemporaryAddress and getOldAddresses build on it.
	 */
	public List<CuraAddress> getAddresses() {
		List<CuraAddressDt> retList = this.fhir._getAddress();
		List<CuraAddress> returnList = new ArrayList<CuraAddress>();
		for(CuraAddressDt curaObjDt : retList) {
			CuraAddress curaObj = curaObjDt == null ? null :new CuraAddress(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces the whole address list as given, without reading or changing any entry's use.
	 * setAddress and addTemporaryAddress are the entry points that set uses.
	 */
	public CuraCitizen setAddresses(List<CuraAddress> curaList) {
		if(curaList == null) {
			this.fhir._setAddress(null);
		}
		else {
			List<CuraAddressDt> fhirList = new ArrayList<CuraAddressDt>();
			for(CuraAddress c : curaList) {
				CuraAddressDt curaObjDt = c == null ? null : ((CuraAddressDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setAddress(fhirList);
		}
		return this;
	}

	public CuraAddress addAddress() {
		CuraAddress ret = new CuraAddress();
		addAddress(ret);
		return ret;
	}

	/**
	 * getValueAsEnum yields the codings that the MaritalStatusCodesEnum binder recognizes. An
	 * empty collection means no recognized coding and gives null. Otherwise the first element in
	 * the collection's iteration order is returned, so with several codings, that order decides
	 * which one wins.
	 */
	public MaritalStatusCodesEnum getMaritalStatus() {
		if(fhir._getMaritalStatus().getValueAsEnum().isEmpty()) return null;		
		
		Collection<MaritalStatusCodesEnum> valueList = fhir._getMaritalStatus().getValueAsEnum();
		return (MaritalStatusCodesEnum) valueList.iterator().next();
	}

	/**
	 * The constant is wrapped in a one-element set, so the BoundCodeableConceptDt holds exactly
	 * one coding built by the binder, and it replaces any codings stored before.
	 */
	public CuraCitizen setMaritalStatus(MaritalStatusCodesEnum theValue) {
        fhir._setMaritalStatus( theValue == null ? null : new BoundCodeableConceptDt<MaritalStatusCodesEnum>(MaritalStatusCodesEnum.VALUESET_BINDER, Collections.singleton(theValue)) );
        return this;
    }

	/**
	 * Contacts are wrapped in the nested Contact class: new wrappers on each call, stored order,
	 * nulls kept, and an unmodifiable result.
	 */
	public List<Contact> getContacts() {
		List<CuraCitizenFHIR._Contact> retList = this.fhir._getContact();
		List<Contact> returnList = new ArrayList<Contact>();
		for(CuraCitizenFHIR._Contact curaObjDt : retList) {
			Contact curaObj = curaObjDt == null ? null :new Contact(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Null clears through the FHIR setter. Otherwise each Contact's base _Contact goes into a new
	 * list in the given order, and that list replaces the stored one.
	 */
	public CuraCitizen setContacts(List<Contact> curaList) {
		if(curaList == null) {
			this.fhir._setContact(null);
		}
		else {
			List<CuraCitizenFHIR._Contact> fhirList = new ArrayList<CuraCitizenFHIR._Contact>();
			for(Contact c : curaList) {
				CuraCitizenFHIR._Contact curaObjDt = c == null ? null : ((CuraCitizenFHIR._Contact) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setContact(fhirList);
		}
		return this;
	}

	public CuraCitizen addContact(Contact curaObj) {
		this.fhir._getContact().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Adds a blank Contact and returns it for the caller to fill in.
	 */
	public Contact addContact() {
		Contact ret = new Contact();
		addContact(ret);
		return ret;
	}
	/**
	 * Communications are wrapped in the nested Communication class, in the same way as contacts.
	 */
	public List<Communication> getCommunications() {
		List<CuraCitizenFHIR._Communication> retList = this.fhir._getCommunication();
		List<Communication> returnList = new ArrayList<Communication>();
		for(CuraCitizenFHIR._Communication curaObjDt : retList) {
			Communication curaObj = curaObjDt == null ? null :new Communication(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces the communication list with the unwrapped _Communication elements in order; null
	 * clears through the FHIR setter.
	 */
	public CuraCitizen setCommunications(List<Communication> curaList) {
		if(curaList == null) {
			this.fhir._setCommunication(null);
		}
		else {
			List<CuraCitizenFHIR._Communication> fhirList = new ArrayList<CuraCitizenFHIR._Communication>();
			for(Communication c : curaList) {
				CuraCitizenFHIR._Communication curaObjDt = c == null ? null : ((CuraCitizenFHIR._Communication) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setCommunication(fhirList);
		}
		return this;
	}

	public CuraCitizen addCommunication(Communication curaObj) {
		this.fhir._getCommunication().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Adds a blank communication entry and returns it.
	 */
	public Communication addCommunication() {
		Communication ret = new Communication();
		addCommunication(ret);
		return ret;
	}

	/**
	 * Care providers are returned as raw References because the list mixes organizations and
	 * practitioners, so the type of each entry is not known here.
	 */
	public List<Reference> getCareProviders() {
		List<ResourceReferenceDt> retList = this.fhir._getCareProvider();
		List<Reference> returnList = new ArrayList<Reference>();
		for(ResourceReferenceDt curaObjDt : retList) {
			Reference curaObj = curaObjDt == null ? null :new Reference(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces the care provider list. Null entries are kept as null, and null for the whole list
	 * is passed to the FHIR setter.
	 */
	public CuraCitizen setCareProviders(List<Reference> curaList) {
		if(curaList == null) {
			this.fhir._setCareProvider(null);
		}
		else {
			List<ResourceReferenceDt> fhirList = new ArrayList<ResourceReferenceDt>();
			for(Reference c : curaList) {
				ResourceReferenceDt curaObjDt = c == null ? null : ((ResourceReferenceDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setCareProvider(fhirList);
		}
		return this;
	}

	/**
	 * Both typed add methods append to the same careProvider list. The type argument only limits
	 * what a caller can pass at compile time.
	 */
	public CuraCitizen addCareProviderAsOrganization(Reference<CuraOrganization> curaObj) {
		this.fhir._getCareProvider().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	public CuraCitizen addCareProviderAsPractitioner(Reference<CuraPractitioner> curaObj) {
		this.fhir._getCareProvider().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Delegates to the FHIR resource class, passing the search parameter name unchanged.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return this.fhir.getFieldValuesForSearchParam(searchParam);
	}

    /**
     * Shared by all instances and null until the first getClientParamMap call fills it.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * These constants are declared after the map field, and static fields initialize in textual
     * order. The map is only filled lazily, after class initialization has finished, so every
     * constant is already assigned when initClientParamMap reads it. A static initializer placed
     * above these lines that called initClientParamMap would put nulls into the map for them.
     */
    public static final TokenClientParam IDENTIFIERSTATUS = new TokenClientParam("identifierStatus");
    public static final UriClientParam IDENTIFIERSTATUS_SYSTEM = new UriClientParam("identifierStatus.system");
    public static final StringClientParam IDENTIFIERSTATUS_VERSION = new StringClientParam("identifierStatus.version");
    public static final StringClientParam IDENTIFIERSTATUS_CODE = new StringClientParam("identifierStatus.code");
    public static final StringClientParam IDENTIFIERSTATUS_DISPLAY = new StringClientParam("identifierStatus.display");
    public static final TokenClientParam IDENTIFIERSTATUS_USERSELECTED = new TokenClientParam("identifierStatus.userSelected");
    public static final TokenClientParam HASRPN = new TokenClientParam("hasRPN");
    public static final TokenClientParam INSURANCEGROUP = new TokenClientParam("insuranceGroup");
    /**
     * Decease parameters reach into the decease composite. They cover its dateTime and note, plus
     * a list of external episode-of-care identifiers with the full identifier split, whose period
     * start and end names are hyphenated.
     */
    public static final DateClientParam DECEASE_DATETIME = new DateClientParam("decease.dateTime");
    public static final StringClientParam DECEASE_NOTE = new StringClientParam("decease.note");
    public static final TokenClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS = new TokenClientParam("decease.externalEpisodeOfCareIdentifiers");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_USE = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.use");
    public static final TokenClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE = new TokenClientParam("decease.externalEpisodeOfCareIdentifiers.type");
    public static final TokenClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING = new TokenClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding");
    public static final UriClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_SYSTEM = new UriClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding.system");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_VERSION = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding.version");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_CODE = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding.code");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_DISPLAY = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding.display");
    public static final TokenClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_USERSELECTED = new TokenClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding.userSelected");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_TEXT = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.type.text");
    public static final UriClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_SYSTEM = new UriClientParam("decease.externalEpisodeOfCareIdentifiers.system");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_VALUE = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.value");
    public static final DateClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD = new DateClientParam("decease.externalEpisodeOfCareIdentifiers.period");
    public static final DateClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD_START = new DateClientParam("decease-externalEpisodeOfCareIdentifiers-period-start");
    public static final DateClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD_END = new DateClientParam("decease-externalEpisodeOfCareIdentifiers-period-end");
    public static final FhirReferenceClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_ASSIGNER = new FhirReferenceClientParam("decease.externalEpisodeOfCareIdentifiers.assigner");
    /**
     * The general everyday plan is searched with a string parameter, matching the StringDt that
     * setGeneralEverydayPlan writes.
     */
    public static final StringClientParam GENERALEVERYDAYPLAN = new StringClientParam("generalEverydayPlan");
    public static final FhirReferenceClientParam GENERALPRACTITIONER = new FhirReferenceClientParam("generalPractitioner");
    public static final TokenClientParam GENERALPRACTITIONERIDENTIFIER = new TokenClientParam("generalPractitionerIdentifier");

    // Builds the map from search parameter names to their client parameter constants.
    private static void initClientParamMap() {
        // A fresh HashMap is created and then filled. The keys are the exact name strings given to
        // each client parameter's constructor, so a later put with the same key would overwrite an
        // earlier one.
        clientParamMap = new HashMap<>();
        // _id maps to the resource-id parameter inherited from FhirWrapper, so a search on the
        // logical id resolves like any named parameter.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put("identifierStatus", IDENTIFIERSTATUS);
        clientParamMap.put("identifierStatus.system", IDENTIFIERSTATUS_SYSTEM);
        clientParamMap.put("identifierStatus.version", IDENTIFIERSTATUS_VERSION);
        clientParamMap.put("identifierStatus.code", IDENTIFIERSTATUS_CODE);
        clientParamMap.put("identifierStatus.display", IDENTIFIERSTATUS_DISPLAY);
        clientParamMap.put("identifierStatus.userSelected", IDENTIFIERSTATUS_USERSELECTED);
        clientParamMap.put("hasRPN", HASRPN);
        clientParamMap.put("insuranceGroup", INSURANCEGROUP);
        clientParamMap.put("decease.dateTime", DECEASE_DATETIME);
        clientParamMap.put("decease.note", DECEASE_NOTE);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.use", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_USE);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding.system", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_SYSTEM);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding.version", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_VERSION);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding.code", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_CODE);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding.display", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_DISPLAY);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding.userSelected", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_USERSELECTED);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.text", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_TEXT);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.system", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_SYSTEM);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.value", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_VALUE);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.period", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD);
        clientParamMap.put("decease-externalEpisodeOfCareIdentifiers-period-start", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD_START);
        clientParamMap.put("decease-externalEpisodeOfCareIdentifiers-period-end", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD_END);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.assigner", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_ASSIGNER);
        clientParamMap.put("generalEverydayPlan", GENERALEVERYDAYPLAN);
        clientParamMap.put("generalPractitioner", GENERALPRACTITIONER);
        clientParamMap.put("generalPractitionerIdentifier", GENERALPRACTITIONERIDENTIFIER);
        clientParamMap.put("generalPractitionerIdentifier.use", GENERALPRACTITIONERIDENTIFIER_USE);
        clientParamMap.put("generalPractitionerIdentifier.type", GENERALPRACTITIONERIDENTIFIER_TYPE);
        clientParamMap.put("generalPractitionerIdentifier.type.coding", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING);
        clientParamMap.put("generalPractitionerIdentifier.type.coding.system", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put("generalPractitionerIdentifier.type.coding.version", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put("generalPractitionerIdentifier.type.coding.code", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put("generalPractitionerIdentifier.type.coding.display", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put("generalPractitionerIdentifier.type.coding.userSelected", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put("generalPractitionerIdentifier.type.text", GENERALPRACTITIONERIDENTIFIER_TYPE_TEXT);
        clientParamMap.put("generalPractitionerIdentifier.system", GENERALPRACTITIONERIDENTIFIER_SYSTEM);
        clientParamMap.put("generalPractitionerIdentifier.value", GENERALPRACTITIONERIDENTIFIER_VALUE);
        // The period entries show the mixed spelling that callers must reproduce: the whole period
        // is looked up with a dot, while its start at the next key and its end use hyphens.
        clientParamMap.put("generalPractitionerIdentifier.period", GENERALPRACTITIONERIDENTIFIER_PERIOD);
        clientParamMap.put("generalPractitionerIdentifier-period-start", GENERALPRACTITIONERIDENTIFIER_PERIOD_START);
        clientParamMap.put("generalPractitionerIdentifier-period-end", GENERALPRACTITIONERIDENTIFIER_PERIOD_END);
        clientParamMap.put("generalPractitionerIdentifier.assigner", GENERALPRACTITIONERIDENTIFIER_ASSIGNER);
        clientParamMap.put("dutyPractitioners", DUTYPRACTITIONERS);
        clientParamMap.put("nationality", NATIONALITY);
        clientParamMap.put("nationality.system", NATIONALITY_SYSTEM);
        clientParamMap.put("nationality.version", NATIONALITY_VERSION);
        clientParamMap.put("nationality.code", NATIONALITY_CODE);
        clientParamMap.put("nationality.display", NATIONALITY_DISPLAY);
        clientParamMap.put("nationality.userSelected", NATIONALITY_USERSELECTED);
        clientParamMap.put("municipalityMoveInDate", MUNICIPALITYMOVEINDATE);
        clientParamMap.put("addressMoveInDate", ADDRESSMOVEINDATE);
        clientParamMap.put("separationDate", SEPARATIONDATE);
        clientParamMap.put("preferredPharmacy", PREFERREDPHARMACY);
        clientParamMap.put("addressProtection", ADDRESSPROTECTION);
        clientParamMap.put("addressProtection.start", ADDRESSPROTECTION_START);
        clientParamMap.put("addressProtection.end", ADDRESSPROTECTION_END);
        clientParamMap.put("paymentMunicipality", PAYMENTMUNICIPALITY);
        clientParamMap.put("paymentMunicipality.system", PAYMENTMUNICIPALITY_SYSTEM);
        clientParamMap.put("paymentMunicipality.version", PAYMENTMUNICIPALITY_VERSION);
        clientParamMap.put("paymentMunicipality.code", PAYMENTMUNICIPALITY_CODE);
        clientParamMap.put("paymentMunicipality.display", PAYMENTMUNICIPALITY_DISPLAY);
        clientParamMap.put("paymentMunicipality.userSelected", PAYMENTMUNICIPALITY_USERSELECTED);
        clientParamMap.put("executiveMunicipality", EXECUTIVEMUNICIPALITY);
        clientParamMap.put("executiveMunicipality.system", EXECUTIVEMUNICIPALITY_SYSTEM);
        clientParamMap.put("executiveMunicipality.version", EXECUTIVEMUNICIPALITY_VERSION);
        clientParamMap.put("executiveMunicipality.code", EXECUTIVEMUNICIPALITY_CODE);
        clientParamMap.put("executiveMunicipality.display", EXECUTIVEMUNICIPALITY_DISPLAY);
        clientParamMap.put("executiveMunicipality.userSelected", EXECUTIVEMUNICIPALITY_USERSELECTED);
        clientParamMap.put("paymentMunicipalityPeriod.municipality", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY);
        clientParamMap.put("paymentMunicipalityPeriod.municipality.system", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_SYSTEM);
        clientParamMap.put("paymentMunicipalityPeriod.municipality.version", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_VERSION);
        clientParamMap.put("paymentMunicipalityPeriod.municipality.code", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_CODE);
        clientParamMap.put("paymentMunicipalityPeriod.municipality.display", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_DISPLAY);
        clientParamMap.put("paymentMunicipalityPeriod.municipality.userSelected", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_USERSELECTED);
        clientParamMap.put("paymentMunicipalityPeriod.startDate", PAYMENTMUNICIPALITYPERIOD_STARTDATE);
        clientParamMap.put("paymentMunicipalityPeriod.endDate", PAYMENTMUNICIPALITYPERIOD_ENDDATE);
        clientParamMap.put("executiveMunicipalityPeriod.municipality", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY);
        clientParamMap.put("executiveMunicipalityPeriod.municipality.system", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_SYSTEM);
        clientParamMap.put("executiveMunicipalityPeriod.municipality.version", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_VERSION);
        clientParamMap.put("executiveMunicipalityPeriod.municipality.code", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_CODE);
        clientParamMap.put("executiveMunicipalityPeriod.municipality.display", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_DISPLAY);
        clientParamMap.put("executiveMunicipalityPeriod.municipality.userSelected", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_USERSELECTED);
        clientParamMap.put("executiveMunicipalityPeriod.startDate", EXECUTIVEMUNICIPALITYPERIOD_STARTDATE);
        clientParamMap.put("executiveMunicipalityPeriod.endDate", EXECUTIVEMUNICIPALITYPERIOD_ENDDATE);
        clientParamMap.put("sequenceId", SEQUENCEID);
        clientParamMap.put("birthDateInfoSource", BIRTHDATEINFOSOURCE);
        clientParamMap.put("birthplace", BIRTHPLACE);
        clientParamMap.put("birthplace.system", BIRTHPLACE_SYSTEM);
        clientParamMap.put("birthplace.version", BIRTHPLACE_VERSION);
        clientParamMap.put("birthplace.code", BIRTHPLACE_CODE);
        clientParamMap.put("birthplace.display", BIRTHPLACE_DISPLAY);
        clientParamMap.put("birthplace.userSelected", BIRTHPLACE_USERSELECTED);
        clientParamMap.put("homeType", HOMETYPE);
        clientParamMap.put("protectedContactInformation", PROTECTEDCONTACTINFORMATION);
        clientParamMap.put("maritalStatusExtended", MARITALSTATUSEXTENDED);
        clientParamMap.put("internalContact.organization", INTERNALCONTACT_ORGANIZATION);
        clientParamMap.put("internalContact.role", INTERNALCONTACT_ROLE);
        clientParamMap.put("internalContact.role.coding", INTERNALCONTACT_ROLE_CODING);
        clientParamMap.put("internalContact.role.coding.system", INTERNALCONTACT_ROLE_CODING_SYSTEM);
        clientParamMap.put("internalContact.role.coding.version", INTERNALCONTACT_ROLE_CODING_VERSION);
        clientParamMap.put("internalContact.role.coding.code", INTERNALCONTACT_ROLE_CODING_CODE);
        clientParamMap.put("internalContact.role.coding.display", INTERNALCONTACT_ROLE_CODING_DISPLAY);
        clientParamMap.put("internalContact.role.coding.userSelected", INTERNALCONTACT_ROLE_CODING_USERSELECTED);
        clientParamMap.put("internalContact.role.text", INTERNALCONTACT_ROLE_TEXT);
        clientParamMap.put("internalContact.practitioner", INTERNALCONTACT_PRACTITIONER);
        clientParamMap.put("internalContact.responsibility", INTERNALCONTACT_RESPONSIBILITY);
        clientParamMap.put("internalContact.primaryContact", INTERNALCONTACT_PRIMARYCONTACT);
        clientParamMap.put("sourceOfIncome", SOURCEOFINCOME);
        clientParamMap.put("hasPension", HASPENSION);
        clientParamMap.put("smsConsent", SMSCONSENT);
        clientParamMap.put("hasExpensiveCase", HASEXPENSIVECASE);
        clientParamMap.put("subventionMunicipality", SUBVENTIONMUNICIPALITY);
        clientParamMap.put("subventionMunicipality.system", SUBVENTIONMUNICIPALITY_SYSTEM);
        clientParamMap.put("subventionMunicipality.version", SUBVENTIONMUNICIPALITY_VERSION);
        clientParamMap.put("subventionMunicipality.code", SUBVENTIONMUNICIPALITY_CODE);
        clientParamMap.put("subventionMunicipality.display", SUBVENTIONMUNICIPALITY_DISPLAY);
        clientParamMap.put("subventionMunicipality.userSelected", SUBVENTIONMUNICIPALITY_USERSELECTED);
        clientParamMap.put("attachmentData.url", ATTACHMENTDATA_URL);
        clientParamMap.put("attachmentData.categoryCode", ATTACHMENTDATA_CATEGORYCODE);
        clientParamMap.put("attachmentData.categoryCode.system", ATTACHMENTDATA_CATEGORYCODE_SYSTEM);
        clientParamMap.put("attachmentData.categoryCode.version", ATTACHMENTDATA_CATEGORYCODE_VERSION);
        clientParamMap.put("attachmentData.categoryCode.code", ATTACHMENTDATA_CATEGORYCODE_CODE);
        clientParamMap.put("attachmentData.categoryCode.display", ATTACHMENTDATA_CATEGORYCODE_DISPLAY);
        clientParamMap.put("attachmentData.categoryCode.userSelected", ATTACHMENTDATA_CATEGORYCODE_USERSELECTED);
        clientParamMap.put("attachment.contentType", ATTACHMENT_CONTENTTYPE);
        clientParamMap.put("attachment.url", ATTACHMENT_URL);
        clientParamMap.put("attachment.size", ATTACHMENT_SIZE);
        clientParamMap.put("attachment.title", ATTACHMENT_TITLE);
        clientParamMap.put("attachment.creation", ATTACHMENT_CREATION);
        clientParamMap.put("spouseMovedStartDate", SPOUSEMOVEDSTARTDATE);
        clientParamMap.put("spouseDiedDate", SPOUSEDIEDDATE);
        clientParamMap.put("videoMeetingLink", VIDEOMEETINGLINK);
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
        clientParamMap.put("active", ACTIVE);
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
        clientParamMap.put("birthDate", BIRTHDATE);
        clientParamMap.put("deceased", DECEASED);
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
        clientParamMap.put("maritalStatus", MARITALSTATUS);
        clientParamMap.put("maritalStatus.coding", MARITALSTATUS_CODING);
        clientParamMap.put("maritalStatus.coding.system", MARITALSTATUS_CODING_SYSTEM);
        clientParamMap.put("maritalStatus.coding.version", MARITALSTATUS_CODING_VERSION);
        clientParamMap.put("maritalStatus.coding.code", MARITALSTATUS_CODING_CODE);
        clientParamMap.put("maritalStatus.coding.display", MARITALSTATUS_CODING_DISPLAY);
        clientParamMap.put("maritalStatus.coding.userSelected", MARITALSTATUS_CODING_USERSELECTED);
        clientParamMap.put("maritalStatus.text", MARITALSTATUS_TEXT);
        clientParamMap.put("careProvider", CAREPROVIDER);
        // The contact and communication entries refer to constants on the nested classes. Reading
        // one triggers that class's static initialization, which finishes before the value is
        // stored.
        clientParamMap.put("contact.externalContactAssociation", Contact.EXTERNALCONTACTASSOCIATION);
        clientParamMap.put("contact.externalContactAssociation.coding", Contact.EXTERNALCONTACTASSOCIATION_CODING);
        clientParamMap.put("contact.externalContactAssociation.coding.system", Contact.EXTERNALCONTACTASSOCIATION_CODING_SYSTEM);
        clientParamMap.put("contact.externalContactAssociation.coding.version", Contact.EXTERNALCONTACTASSOCIATION_CODING_VERSION);
        clientParamMap.put("contact.externalContactAssociation.coding.code", Contact.EXTERNALCONTACTASSOCIATION_CODING_CODE);
        clientParamMap.put("contact.externalContactAssociation.coding.display", Contact.EXTERNALCONTACTASSOCIATION_CODING_DISPLAY);
        clientParamMap.put("contact.externalContactAssociation.coding.userSelected", Contact.EXTERNALCONTACTASSOCIATION_CODING_USERSELECTED);
        clientParamMap.put("contact.externalContactAssociation.text", Contact.EXTERNALCONTACTASSOCIATION_TEXT);
        clientParamMap.put("contact.remark", Contact.REMARK);
        clientParamMap.put("contact.otherContactAssociation", Contact.OTHERCONTACTASSOCIATION);
        clientParamMap.put("contact.otherContactAssociation.coding", Contact.OTHERCONTACTASSOCIATION_CODING);
        clientParamMap.put("contact.otherContactAssociation.coding.system", Contact.OTHERCONTACTASSOCIATION_CODING_SYSTEM);
        clientParamMap.put("contact.otherContactAssociation.coding.version", Contact.OTHERCONTACTASSOCIATION_CODING_VERSION);
        clientParamMap.put("contact.otherContactAssociation.coding.code", Contact.OTHERCONTACTASSOCIATION_CODING_CODE);
        clientParamMap.put("contact.otherContactAssociation.coding.display", Contact.OTHERCONTACTASSOCIATION_CODING_DISPLAY);
        clientParamMap.put("contact.otherContactAssociation.coding.userSelected", Contact.OTHERCONTACTASSOCIATION_CODING_USERSELECTED);
        clientParamMap.put("contact.otherContactAssociation.text", Contact.OTHERCONTACTASSOCIATION_TEXT);
        clientParamMap.put("contact.practitioner", Contact.PRACTITIONER);
        clientParamMap.put("contact.relationship", Contact.RELATIONSHIP);
        clientParamMap.put("contact.relationship.coding", Contact.RELATIONSHIP_CODING);
        clientParamMap.put("contact.relationship.coding.system", Contact.RELATIONSHIP_CODING_SYSTEM);
        clientParamMap.put("contact.relationship.coding.version", Contact.RELATIONSHIP_CODING_VERSION);
        clientParamMap.put("contact.relationship.coding.code", Contact.RELATIONSHIP_CODING_CODE);
        clientParamMap.put("contact.relationship.coding.display", Contact.RELATIONSHIP_CODING_DISPLAY);
        clientParamMap.put("contact.relationship.coding.userSelected", Contact.RELATIONSHIP_CODING_USERSELECTED);
        clientParamMap.put("contact.relationship.text", Contact.RELATIONSHIP_TEXT);
        clientParamMap.put("contact.name", Contact.NAME);
        // Contact name parts are keyed with hyphens, for example contact-name-use, while the whole
        // contact name above is keyed contact.name.
        clientParamMap.put("contact-name-use", Contact.NAME_USE);
        clientParamMap.put("contact-name-text", Contact.NAME_TEXT);
        clientParamMap.put("contact-name-family", Contact.NAME_FAMILY);
        clientParamMap.put("contact-name-given", Contact.NAME_GIVEN);
        clientParamMap.put("contact-name-prefix", Contact.NAME_PREFIX);
        clientParamMap.put("contact-name-suffix", Contact.NAME_SUFFIX);
        clientParamMap.put("contact-name-period", Contact.NAME_PERIOD);
        clientParamMap.put("contact-name-period-start", Contact.NAME_PERIOD_START);
        clientParamMap.put("contact-name-period-end", Contact.NAME_PERIOD_END);
        clientParamMap.put("contact.telecom", Contact.TELECOM);
        clientParamMap.put("contact.telecom.system", Contact.TELECOM_SYSTEM);
        clientParamMap.put("contact.telecom.value", Contact.TELECOM_VALUE);
        clientParamMap.put("contact.telecom.use", Contact.TELECOM_USE);
        clientParamMap.put("contact.telecom.rank", Contact.TELECOM_RANK);
        clientParamMap.put("contact.telecom.period", Contact.TELECOM_PERIOD);
        clientParamMap.put("contact-telecom-period-start", Contact.TELECOM_PERIOD_START);
        clientParamMap.put("contact-telecom-period-end", Contact.TELECOM_PERIOD_END);
        clientParamMap.put("contact.address", Contact.ADDRESS);
        clientParamMap.put("contact-address-use", Contact.ADDRESS_USE);
        clientParamMap.put("contact-address-type", Contact.ADDRESS_TYPE);
        clientParamMap.put("contact-address-text", Contact.ADDRESS_TEXT);
        clientParamMap.put("contact-address-line", Contact.ADDRESS_LINE);
        clientParamMap.put("contact-address-city", Contact.ADDRESS_CITY);
        clientParamMap.put("contact-address-district", Contact.ADDRESS_DISTRICT);
        clientParamMap.put("contact-address-state", Contact.ADDRESS_STATE);
        clientParamMap.put("contact-address-postalCode", Contact.ADDRESS_POSTALCODE);
        clientParamMap.put("contact-address-country", Contact.ADDRESS_COUNTRY);
        clientParamMap.put("contact-address-period", Contact.ADDRESS_PERIOD);
        clientParamMap.put("contact-address-period-start", Contact.ADDRESS_PERIOD_START);
        clientParamMap.put("contact-address-period-end", Contact.ADDRESS_PERIOD_END);
        clientParamMap.put("contact-address-coLine", Contact.ADDRESS_COLINE);
        clientParamMap.put("contact-address-streetCode", Contact.ADDRESS_STREETCODE);
        clientParamMap.put("contact-address-streetCode-system", Contact.ADDRESS_STREETCODE_SYSTEM);
        clientParamMap.put("contact-address-streetCode-version", Contact.ADDRESS_STREETCODE_VERSION);
        clientParamMap.put("contact-address-streetCode-code", Contact.ADDRESS_STREETCODE_CODE);
        clientParamMap.put("contact-address-streetCode-display", Contact.ADDRESS_STREETCODE_DISPLAY);
        clientParamMap.put("contact-address-streetCode-userSelected", Contact.ADDRESS_STREETCODE_USERSELECTED);
        clientParamMap.put("contact-address-municipalityCode", Contact.ADDRESS_MUNICIPALITYCODE);
        clientParamMap.put("contact-address-municipalityCode-system", Contact.ADDRESS_MUNICIPALITYCODE_SYSTEM);
        clientParamMap.put("contact-address-municipalityCode-version", Contact.ADDRESS_MUNICIPALITYCODE_VERSION);
        clientParamMap.put("contact-address-municipalityCode-code", Contact.ADDRESS_MUNICIPALITYCODE_CODE);
        clientParamMap.put("contact-address-municipalityCode-display", Contact.ADDRESS_MUNICIPALITYCODE_DISPLAY);
        clientParamMap.put("contact-address-municipalityCode-userSelected", Contact.ADDRESS_MUNICIPALITYCODE_USERSELECTED);
        clientParamMap.put("contact-address-partOfMunicipality", Contact.ADDRESS_PARTOFMUNICIPALITY);
        clientParamMap.put("contact-address-partOfMunicipality-system", Contact.ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
        clientParamMap.put("contact-address-partOfMunicipality-version", Contact.ADDRESS_PARTOFMUNICIPALITY_VERSION);
        clientParamMap.put("contact-address-partOfMunicipality-code", Contact.ADDRESS_PARTOFMUNICIPALITY_CODE);
        clientParamMap.put("contact-address-partOfMunicipality-display", Contact.ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
        clientParamMap.put("contact-address-partOfMunicipality-userSelected", Contact.ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
        clientParamMap.put("contact.gender", Contact.GENDER);
        clientParamMap.put("contact.organization", Contact.ORGANIZATION);
        clientParamMap.put("contact.period", Contact.PERIOD);
        clientParamMap.put("contact-period-start", Contact.PERIOD_START);
        clientParamMap.put("contact-period-end", Contact.PERIOD_END);
        // The communication keys equal the SP_ strings on Communication, because its client
        // parameters are constructed from those strings.
        clientParamMap.put("communication.language", Communication.LANGUAGE);
        clientParamMap.put("communication.language.coding", Communication.LANGUAGE_CODING);
        clientParamMap.put("communication.language.coding.system", Communication.LANGUAGE_CODING_SYSTEM);
        clientParamMap.put("communication.language.coding.version", Communication.LANGUAGE_CODING_VERSION);
        clientParamMap.put("communication.language.coding.code", Communication.LANGUAGE_CODING_CODE);
        clientParamMap.put("communication.language.coding.display", Communication.LANGUAGE_CODING_DISPLAY);
        clientParamMap.put("communication.language.coding.userSelected", Communication.LANGUAGE_CODING_USERSELECTED);
        clientParamMap.put("communication.language.text", Communication.LANGUAGE_TEXT);
        clientParamMap.put("communication.preferred", Communication.PREFERRED);
    }

	/**
	 * Synchronized on the class, so the null check and the fill happen once even when several
	 * threads call it first at the same moment. Each call returns a new unmodifiable view of the
	 * same map, so callers cannot add or remove entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {

		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Looks the name up in the shared map and returns null when there is no entry. For example,
	 * name returns NAME, while name.family returns null because the key is name-family.
	 */
	@Override
	public IParam getClientParam(String searchParam) {

		return CuraCitizen.getClientParamMap().get(searchParam);
	}

	/**
	 * Returns the first name whose use is OFFICIAL, or null if there is none; names of other uses
	 * in the list are ignored here.
	 */
	public Name getName() {

		return findName(NameUseEnum.OFFICIAL);
	}

	/**
	 * Returns the first name whose use is USUAL, or null if there is none.
	 */
	public Name getUsualName() {

		return findName(NameUseEnum.USUAL);
	}

	/**
	 * Walks the wrapped name list in stored order and returns the first entry whose use enum
	 * equals val. A name without a use gives a null enum and never matches, so a name appended
	 * through addName without a use is invisible here.
	 */
	private Name findName(NameUseEnum val) {

		for (Name name : getNames()) {
			// Comparing by identity works because enum constants are singletons. The name list
			// must hold no null entries, since getNames passes nulls through and calling getBaseDt
			// on one throws NullPointerException.
			if (name.getBaseDt().getUseElement().getValueAsEnum() == val) {
				return name;
			}
		}
		return null;
	}

	/**
	 * Set/replace Citizens Official Name
	 *
	 * @param theValue New Official Name
	 * @return this, with updated name list
	 */
	public CuraCitizen setName(Name theValue) {

		// The current usual name is captured before the list is cleared, so it survives the
		// rebuild. If there is none, an empty Name with no use takes its place.
		Name usualName = getUsualName();
		if (usualName == null) {
			usualName = new Name();
		}
		fhir._getName().clear();

		if (theValue != null) {
			// The given name's use is overwritten with OFFICIAL whatever it was before, so the
			// caller's Name object is changed as a side effect.
			theValue.getBaseDt().setUse(NameUseEnum.OFFICIAL);
			// The list always ends up with exactly two entries, official first and usual second,
			// and names of any other use are dropped. For example, names [official A, usual B,
			// nickname C] followed by setName(D) leave [D, B], with D now marked official.
			setNames(Collections.unmodifiableList(Arrays.asList(theValue, usualName)));
		} else {
			// With null, an empty official name is stored instead of removing the slot, so getName
			// afterwards returns a name with no parts rather than null.
			Name name = new Name();
			name.getBaseDt().setUse(NameUseEnum.OFFICIAL);
			setNames(Collections.unmodifiableList(Arrays.asList(name, usualName)));
		}
		return this;
	}

	/**
	 * Set/replace Citizens Usual Name
	 *
	 * @param theValue New Usual Name
	 * @return this, with updated name list
	 */
	public CuraCitizen setUsualName(Name theValue) {

		// Mirror of setName. The current official name is captured first, an empty Name with no
		// use stands in if there is none, and the list is rebuilt as official then usual.
		Name name = getName();
		if (name == null) {
			name = new Name();
		}
		fhir._getName().clear();

		if (theValue != null) {
			// The given name is forced to USUAL and placed second, and names of other uses are
			// dropped as in setName.
			theValue.getBaseDt().setUse(NameUseEnum.USUAL);
			setNames(Collections.unmodifiableList(Arrays.asList(name, theValue)));
		} else {
			// A null argument stores an empty usual name, so getUsualName afterwards returns that
			// empty name rather than null.
			Name usualName = new Name();
			usualName.getBaseDt().setUse(NameUseEnum.USUAL);
			setNames(Collections.unmodifiableList(Arrays.asList(name, usualName)));
		}
		return this;
	}

	/**
	 * Get the address of the citizen flagged as regular "home" address.
	 *
	 * @return A single citizen address (never null).
	 * If no home address is registered, a new CuraAddress is returned anyway (doesn't replace the inner address).
	 * @throws IllegalStateException If more than one home address is registered.
	 */
	public CuraAddress getAddress() {

		// Filters the address list for HOME use; zero, one, and more than one match each take a
		// different path below.
		List<CuraAddress> list = findAddress(AddressUseEnum.HOME);
		if (list.isEmpty()) {
			// Fields set on this fresh address change nothing on the citizen until it is passed to
			// setAddress.
			return new CuraAddress();
		}

		// Two or more HOME entries throw IllegalStateException. setAddress rebuilds the list with
		// a single home entry, whereas setAddresses stores whatever uses it is given.
		if (list.size() > 1) {
			throw new IllegalStateException("Found more than one regular address");
		} else {
			return list.get(0);
		}
	}

	/**
	 * Get all addresses of the citizen, flagged as temporary address
	 *
	 * @return A list (not null) of all temporary addresses
	 */
	public List<CuraAddress> getTemporaryAddress() {

		// Every TEMPORARY entry in stored order, in a new list whose changes do not reach the
		// stored addresses.
		return findAddress(AddressUseEnum.TEMPORARY);
	}

	/**
	 * Get a list of all addresses flagged as OLD / Incorrect.
	 *
	 * @return A list of CuraAddress objects, each representing an address.
	 */
	public List<CuraAddress> getOldAddresses() {

		// Entries with use OLD___INCORRECT, collected the same way; setAddress keeps them when it
		// replaces the home address.
		return findAddress(AddressUseEnum.OLD___INCORRECT);
	}

	/**
	 * Chooses among the temporary addresses the one in force at validAt. Its start must lie
	 * strictly before validAt, its end, if it has one, must fall on or after validAt's calendar
	 * day, and among those candidates the latest start wins.
	 */
	public CuraAddress getCurrentTemporaryAddress(Date validAt) {

		// Holds the best candidate so far, and stays null when no temporary address qualifies.
		CuraAddress address = null;
		for (CuraAddress tempAddress : getTemporaryAddress()) {

			// An address without an end date is open-ended and passes the end check.
			boolean included = true;

			// The end check compares calendar days rather than instants, using the default time
			// zone that Calendar.getInstance picks.
			if (tempAddress.getPeriod().getEnd() != null) {
				Calendar endCal = Calendar.getInstance();
				endCal.setTime(tempAddress.getPeriod().getEnd());
				Calendar validCal = Calendar.getInstance();
				validCal.setTime(validAt);

				// Passes when the end falls in a later year, or in the same year on the same or a
				// later day of the year. For example, an end on day 40 with validAt later on day
				// 40 of the same year passes, because the day counts are equal even though the end
				// instant is earlier. validAt on day 41 of that year fails.
				included = (endCal.get(Calendar.YEAR) > validCal.get(Calendar.YEAR) ||
						endCal.get(Calendar.YEAR) == validCal.get(Calendar.YEAR) &&
								endCal.get(Calendar.DAY_OF_YEAR) >= validCal.get(Calendar.DAY_OF_YEAR));
			}

			// The start check is strict and uses the full instant. An address starting exactly at
			// validAt is not chosen, and one without a start date is never chosen, however its end
			// compares.
			if (tempAddress.getPeriod().getStart() != null &&
					tempAddress.getPeriod().getStart().before(validAt) &&
					included) {

				// The first qualifying address is taken, and a later one replaces it only if its
				// start is strictly after the current pick's start, so with equal starts the
				// earlier one in list order stays. The current pick always has a start date,
				// because only addresses with one get this far.
				if (address == null ||
						address.getPeriod().getStart().before(tempAddress.getPeriod().getStart())) {
					address = tempAddress;
				}
			}
		}

		// When nothing matches, a new CuraAddress that is not stored on the citizen is returned
		// instead of null, as getAddress does.
		if (address != null) {
			return address;
		} else {
			return new CuraAddress();
		}
	}

	/**
	 * Set citizen address. This will update the address and force it to be registered with AddressUseEnum HOME.
	 * All temporary addresses as well as any incorrect addresses are kept untouched.
	 *
	 * @param theValue Address to register as regular home address on the citizen object.
	 * @return Citizen instance updated with new addresses
	 */
	public CuraCitizen setAddress(CuraAddress theValue) {

		// Only temporary and old addresses are carried over; entries of any other use, including
		// the previous home address, are dropped. The list is a copy, so clearing the stored
		// addresses next does not empty it.
		List<CuraAddress> list = new ArrayList<>(getTemporaryAddress());
		list.addAll(getOldAddresses());

		// The stored list is emptied before the new one is set, so no old entry stays beside the
		// rebuilt list.
		fhir._getAddress().clear();
		if (theValue != null) {
			// The caller's address is switched to HOME use as a side effect, whatever use it had,
			// and placed last, after the kept temporary and old entries.
			theValue.setUse(AddressUseEnum.HOME);
			list.add(theValue);
			setAddresses(Collections.unmodifiableList(list));
		} else {
			// No value given: an empty address is added instead
			list.add(new CuraAddress());
			// The placeholder has no use set, so getAddress afterwards finds no home entry and
			// returns its own fresh empty address.
			setAddresses(Collections.unmodifiableList(list));
		}

		return this;
	}

	/**
	 * Add a temporary citizen address. This will update the address and force it to be registered with AddressUseEnum TEMPORARY.
	 * All other addresses are kept untouched.
	 *
	 * @param theValue Address to add as temporary address on the citizen object.
	 * @return Citizen instance updated with new addresses
	 */
	public CuraCitizen addTemporaryAddress(CuraAddress theValue) {

		// Requires a non-null address: a null argument throws NullPointerException at the setUse
		// call before anything is stored. The use is forced to TEMPORARY on the caller's object.
		theValue.setUse(AddressUseEnum.TEMPORARY);
		// Appends the base datatype to the stored list, leaving existing entries, including the
		// home address, untouched and without checking for duplicates.
		fhir._getAddress().add(theValue.getBaseDt());
		return this;
	}

	/**
	 * Find addresses on the citizen, matching a specific type of AddressUseEnum.
	 *
	 * @param val The requested AddressUseEnum type
	 * @return List of matching addresses. Possibly an empty list.
	 */
	private List<CuraAddress> findAddress(AddressUseEnum val) {

		// Builds a new list from the wrapped address list, keeping entries whose use equals val,
		// in stored order; an address with no use never matches.
		List<CuraAddress> list = new ArrayList<>();
		for (CuraAddress address : getAddresses()) {
			// The address list must hold no null entries, since getAddresses keeps nulls and
			// calling getUse on one throws NullPointerException.
			if (address.getUse() == val) {
				list.add(address);
			}
		}
		return list;
	}

	/**
	 * Not supported.
	 * <p>
	 * Use setAddress() or addTemporaryAddress() instead.
	 */
	@Deprecated
	public CuraCitizen addAddress(CuraAddress curaObj) {

		// Throws for every argument, null included. The home address goes through setAddress and
		// temporary ones through addTemporaryAddress, which set the use.
		throw new UnsupportedOperationException("Use setAddress() or addTemporaryAddress().");
	}

	// Communication
	public static class Communication extends DtWrapper<CuraCitizenFHIR._Communication> {

		/**
		 * Field names of the communication element, kept as constants for code that refers to the
		 * fields by name.
		 */
		public static final String FIELD_LANGUAGE = "language";
		public static final String FIELD_PREFERRED = "preferred";
		/**
		 * These annotations give a name and a path but no type attribute, unlike the Patient-level
		 * annotations in the outer class.
		 */
		@SearchParamDefinition(name = "Patient-communication-language", path = "Patient.communication.language")
		public static final String SP_LANGUAGE = "communication.language";
		@SearchParamDefinition(name = "Patient-communication-language-coding", path = "Patient.communication.language.coding")
		public static final String SP_LANGUAGE_CODING = "communication.language.coding";
		@SearchParamDefinition(name = "Patient-communication-language-coding-code", path = "Patient.communication.language.coding.code")
		public static final String SP_LANGUAGE_CODING_CODE = "communication.language.coding.code";
		@SearchParamDefinition(name = "Patient-communication-language-coding-display", path = "Patient.communication.language.coding.display")
		public static final String SP_LANGUAGE_CODING_DISPLAY = "communication.language.coding.display";
		@SearchParamDefinition(name = "Patient-communication-language-coding-system", path = "Patient.communication.language.coding.system")
		public static final String SP_LANGUAGE_CODING_SYSTEM = "communication.language.coding.system";
		@SearchParamDefinition(name = "Patient-communication-language-coding-userSelected", path = "Patient.communication.language.coding.userSelected")
		public static final String SP_LANGUAGE_CODING_USERSELECTED = "communication.language.coding.userSelected";
		@SearchParamDefinition(name = "Patient-communication-language-coding-version", path = "Patient.communication.language.coding.version")
		public static final String SP_LANGUAGE_CODING_VERSION = "communication.language.coding.version";
		@SearchParamDefinition(name = "Patient-communication-language-text", path = "Patient.communication.language.text")
		public static final String SP_LANGUAGE_TEXT = "communication.language.text";
		@SearchParamDefinition(name = "Patient-communication-preferred", path = "Patient.communication.preferred")
		public static final String SP_PREFERRED = "communication.preferred";

		//Client params
		public static final TokenClientParam LANGUAGE = new TokenClientParam(CuraCitizen.Communication.SP_LANGUAGE);
		/**
		 * Each client parameter is built from the SP_ string above it, so the name it sends always
		 * equals its key in the outer class's map.
		 */
		public static final TokenClientParam LANGUAGE_CODING = new TokenClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING);
		public static final UriClientParam LANGUAGE_CODING_SYSTEM = new UriClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING_SYSTEM);
		public static final StringClientParam LANGUAGE_CODING_VERSION = new StringClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING_VERSION);
		public static final StringClientParam LANGUAGE_CODING_CODE = new StringClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING_CODE);
		public static final StringClientParam LANGUAGE_CODING_DISPLAY = new StringClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING_DISPLAY);
		public static final TokenClientParam LANGUAGE_CODING_USERSELECTED = new TokenClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING_USERSELECTED);
		public static final StringClientParam LANGUAGE_TEXT = new StringClientParam(CuraCitizen.Communication.SP_LANGUAGE_TEXT);

		/**
		 * preferred is a BooleanDt and is searched as a token.
		 */
		public static final TokenClientParam PREFERRED = new TokenClientParam(CuraCitizen.Communication.SP_PREFERRED);

		// c'tor
		public Communication() {
			// The no-argument form delegates with null, which leads to a new empty _Communication.
			this(null);
		}

		/**
		 * A null element is replaced by a new empty one, so the wrapper is always handed a
		 * non-null element.
		 */
		public Communication(CuraCitizenFHIR._Communication fhir) {
			super(fhir == null ? new CuraCitizenFHIR._Communication() : fhir);
		}

		/**
		 * Language is returned as the HAPI CodeableConceptDt that the accessor gives, not wrapped
		 * in a project type.
		 */
		public CodeableConceptDt getLanguage() {
			return fhir._getLanguage();
		}

		/**
		 * The given concept is passed straight through, null included, with no wrapping or copying
		 * here.
		 */
		public Communication setLanguage(CodeableConceptDt theValue) {
			fhir._setLanguage(theValue);
			return this;
		}

		/**
		 * Returns a Boolean that may be null, like the citizen's flag getters.
		 */
		public Boolean getPreferred() {
			return fhir._getPreferred().getValue();
		}

		public Communication setPreferred(Boolean theValue) {
			fhir._setPreferred(theValue == null ? null : new BooleanDt(theValue));
			return this;
		}
	}

    /**
     * Wrapper for the contact details of a citizen, with the search and query
     * parameter constants for them.
     */
    public static class Contact extends DtWrapper<CuraCitizenFHIR._Contact>
    {

		/**
		 * Names of the contact element's fields as plain strings.
		 */
		public static final String FIELD_ADDRESS = "address";
		public static final String FIELD_EXTERNALCONTACTASSOCIATION = "externalContactAssociation";
		public static final String FIELD_GENDER = "gender";
		public static final String FIELD_NAME = "name";
		public static final String FIELD_ORGANIZATION = "organization";
		public static final String FIELD_OTHERCONTACTASSOCIATION = "otherContactAssociation";
		public static final String FIELD_PERIOD = "period";
		public static final String FIELD_PRACTITIONER = "practitioner";
		public static final String FIELD_RELATIONSHIP = "relationship";
		public static final String FIELD_REMARK = "remark";
		public static final String FIELD_TELECOM = "telecom";
		/**
		 * Contact address parameters use a dotted name for the whole address and hyphenated names
		 * for every part. The part names carry a contact- prefix, so they stay apart from the
		 * citizen's own address keys such as address-city.
		 */
		@SearchParamDefinition(name = "Patient-contact-address", path = "Patient.contact.address")
		public static final String SP_ADDRESS = "contact.address";
		@SearchParamDefinition(name = "Patient-contact-address-city", path = "Patient.contact.address.city")
		public static final String SP_ADDRESS_CITY = "contact-address-city";
		@SearchParamDefinition(name = "Patient-contact-address-coLine", path = "Patient.contact.address.coLine")
		public static final String SP_ADDRESS_COLINE = "contact-address-coLine";
		@SearchParamDefinition(name = "Patient-contact-address-country", path = "Patient.contact.address.country")
		public static final String SP_ADDRESS_COUNTRY = "contact-address-country";
		@SearchParamDefinition(name = "Patient-contact-address-district", path = "Patient.contact.address.district")
		public static final String SP_ADDRESS_DISTRICT = "contact-address-district";
		@SearchParamDefinition(name = "Patient-contact-address-line", path = "Patient.contact.address.line")
		public static final String SP_ADDRESS_LINE = "contact-address-line";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode", path = "Patient.contact.address.municipalityCode")
		public static final String SP_ADDRESS_MUNICIPALITYCODE = "contact-address-municipalityCode";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode-code", path = "Patient.contact.address.municipalityCode.code")
		public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "contact-address-municipalityCode-code";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode-display", path = "Patient.contact.address.municipalityCode.display")
		public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "contact-address-municipalityCode-display";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode-system", path = "Patient.contact.address.municipalityCode.system")
		public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "contact-address-municipalityCode-system";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode-userSelected", path = "Patient.contact.address.municipalityCode.userSelected")
		public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "contact-address-municipalityCode-userSelected";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode-version", path = "Patient.contact.address.municipalityCode.version")
		public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "contact-address-municipalityCode-version";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality", path = "Patient.contact.address.partOfMunicipality")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "contact-address-partOfMunicipality";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality-code", path = "Patient.contact.address.partOfMunicipality.code")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "contact-address-partOfMunicipality-code";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality-display", path = "Patient.contact.address.partOfMunicipality.display")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "contact-address-partOfMunicipality-display";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality-system", path = "Patient.contact.address.partOfMunicipality.system")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "contact-address-partOfMunicipality-system";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality-userSelected", path = "Patient.contact.address.partOfMunicipality.userSelected")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "contact-address-partOfMunicipality-userSelected";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality-version", path = "Patient.contact.address.partOfMunicipality.version")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "contact-address-partOfMunicipality-version";
		@SearchParamDefinition(name = "Patient-contact-address-period", path = "Patient.contact.address.period")
		public static final String SP_ADDRESS_PERIOD = "contact-address-period";
		@SearchParamDefinition(name = "Patient-contact-address-period-end", path = "Patient.contact.address.period.end")
		public static final String SP_ADDRESS_PERIOD_END = "contact-address-period-end";
		@SearchParamDefinition(name = "Patient-contact-address-period-start", path = "Patient.contact.address.period.start")
		public static final String SP_ADDRESS_PERIOD_START = "contact-address-period-start";
		@SearchParamDefinition(name = "Patient-contact-address-postalCode", path = "Patient.contact.address.postalCode")
		public static final String SP_ADDRESS_POSTALCODE = "contact-address-postalCode";
		@SearchParamDefinition(name = "Patient-contact-address-state", path = "Patient.contact.address.state")
		public static final String SP_ADDRESS_STATE = "contact-address-state";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode", path = "Patient.contact.address.streetCode")
		public static final String SP_ADDRESS_STREETCODE = "contact-address-streetCode";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode-code", path = "Patient.contact.address.streetCode.code")
		public static final String SP_ADDRESS_STREETCODE_CODE = "contact-address-streetCode-code";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode-display", path = "Patient.contact.address.streetCode.display")
		public static final String SP_ADDRESS_STREETCODE_DISPLAY = "contact-address-streetCode-display";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode-system", path = "Patient.contact.address.streetCode.system")
		public static final String SP_ADDRESS_STREETCODE_SYSTEM = "contact-address-streetCode-system";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode-userSelected", path = "Patient.contact.address.streetCode.userSelected")
		public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "contact-address-streetCode-userSelected";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode-version", path = "Patient.contact.address.streetCode.version")
		public static final String SP_ADDRESS_STREETCODE_VERSION = "contact-address-streetCode-version";
		@SearchParamDefinition(name = "Patient-contact-address-text", path = "Patient.contact.address.text")
		public static final String SP_ADDRESS_TEXT = "contact-address-text";
		@SearchParamDefinition(name = "Patient-contact-address-type", path = "Patient.contact.address.type")
		public static final String SP_ADDRESS_TYPE = "contact-address-type";
		@SearchParamDefinition(name = "Patient-contact-address-use", path = "Patient.contact.address.use")
		public static final String SP_ADDRESS_USE = "contact-address-use";
		/**
		 * externalContactAssociation is a codeable concept, split into codings with their parts
		 * plus a text parameter, all dotted.
		 */
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation", path = "Patient.contact.externalContactAssociation")
		public static final String SP_EXTERNALCONTACTASSOCIATION = "contact.externalContactAssociation";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding", path = "Patient.contact.externalContactAssociation.coding")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING = "contact.externalContactAssociation.coding";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding-code", path = "Patient.contact.externalContactAssociation.coding.code")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING_CODE = "contact.externalContactAssociation.coding.code";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding-display", path = "Patient.contact.externalContactAssociation.coding.display")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING_DISPLAY = "contact.externalContactAssociation.coding.display";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding-system", path = "Patient.contact.externalContactAssociation.coding.system")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING_SYSTEM = "contact.externalContactAssociation.coding.system";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding-userSelected", path = "Patient.contact.externalContactAssociation.coding.userSelected")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING_USERSELECTED = "contact.externalContactAssociation.coding.userSelected";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding-version", path = "Patient.contact.externalContactAssociation.coding.version")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING_VERSION = "contact.externalContactAssociation.coding.version";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-text", path = "Patient.contact.externalContactAssociation.text")
		public static final String SP_EXTERNALCONTACTASSOCIATION_TEXT = "contact.externalContactAssociation.text";
		@SearchParamDefinition(name = "Patient-contact-gender", path = "Patient.contact.gender")
		public static final String SP_GENDER = "contact.gender";
		/**
		 * The whole contact name is dotted, contact.name, while its parts below are hyphenated,
		 * such as contact-name-family.
		 */
		@SearchParamDefinition(name = "Patient-contact-name", path = "Patient.contact.name")
		public static final String SP_NAME = "contact.name";
		@SearchParamDefinition(name = "Patient-contact-name-family", path = "Patient.contact.name.family")
		public static final String SP_NAME_FAMILY = "contact-name-family";
		@SearchParamDefinition(name = "Patient-contact-name-given", path = "Patient.contact.name.given")
		public static final String SP_NAME_GIVEN = "contact-name-given";
		@SearchParamDefinition(name = "Patient-contact-name-period", path = "Patient.contact.name.period")
		public static final String SP_NAME_PERIOD = "contact-name-period";
		@SearchParamDefinition(name = "Patient-contact-name-period-end", path = "Patient.contact.name.period.end")
		public static final String SP_NAME_PERIOD_END = "contact-name-period-end";
		@SearchParamDefinition(name = "Patient-contact-name-period-start", path = "Patient.contact.name.period.start")
		public static final String SP_NAME_PERIOD_START = "contact-name-period-start";
		@SearchParamDefinition(name = "Patient-contact-name-prefix", path = "Patient.contact.name.prefix")
		public static final String SP_NAME_PREFIX = "contact-name-prefix";
		@SearchParamDefinition(name = "Patient-contact-name-suffix", path = "Patient.contact.name.suffix")
		public static final String SP_NAME_SUFFIX = "contact-name-suffix";
		@SearchParamDefinition(name = "Patient-contact-name-text", path = "Patient.contact.name.text")
		public static final String SP_NAME_TEXT = "contact-name-text";
		@SearchParamDefinition(name = "Patient-contact-name-use", path = "Patient.contact.name.use")
		public static final String SP_NAME_USE = "contact-name-use";
		@SearchParamDefinition(name = "Patient-contact-organization", path = "Patient.contact.organization")
		public static final String SP_ORGANIZATION = "contact.organization";
		@SearchParamDefinition(name = "Patient-contact-otherContactAssociation", path = "Patient.contact.otherContactAssociation")
		public static final String SP_OTHERCONTACTASSOCIATION = "contact.otherContactAssociation";
		@SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding", path = "Patient.contact.otherContactAssociation.coding")
		public static final String SP_OTHERCONTACTASSOCIATION_CODING = "contact.otherContactAssociation.coding";
		@SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding-code", path = "Patient.contact.otherContactAssociation.coding.code")
		public static final String SP_OTHERCONTACTASSOCIATION_CODING_CODE = "contact.otherContactAssociation.coding.code";
		@SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding-display", path = "Patient.contact.otherContactAssociation.coding.display")
		public static final String SP_OTHERCONTACTASSOCIATION_CODING_DISPLAY = "contact.otherContactAssociation.coding.display";
		@SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding-system", path = "Patient.contact.otherContactAssociation.coding.system")
		public static final String SP_OTHERCONTACTASSOCIATION_CODING_SYSTEM = "contact.otherContactAssociation.coding.system";

        public Contact()
        {
            this(null);
        }

        public Contact(CuraCitizenFHIR._Contact fhir)
        {
            // A null element is replaced by a new empty _Contact, so the wrapper is always handed
            // a non-null element.
            super(fhir == null ? new CuraCitizenFHIR._Contact() : fhir);
        }

        /*
         * @child : contact.externalContactAssociation
         * The kind of relationship
         */
        public CodeableConceptDt getExternalContactAssociation()
        {
            // Returned as the HAPI CodeableConceptDt itself, not as a project wrapper.
            return fhir._getExternalContactAssociation();
        }

        public Contact setExternalContactAssociation(CodeableConceptDt theValue)
        {
            // Stored as given; null is passed through to the FHIR class.
            fhir._setExternalContactAssociation(theValue);
            return this;
        }

        /*
         * @child : contact.remark
         * Any remark for the contact
         */
        public String getRemark()
        {
            // The remark is read from a StringDt and may be null when the element holds no text.
            return fhir._getRemark().getValue();
        }

        public Contact setRemark(String theValue)
        {
            // A non-null remark is wrapped in a new StringDt, and null is passed through.
            fhir._setRemark(theValue == null ? null : new StringDt(theValue));
            return this;
        }

        /*
         * @child : contact.otherContactAssociation
         * Other concepts used to classify the relationship
         */
        public CodeableConceptDt getOtherContactAssociation()
        {
            // Same unwrapped CodeableConceptDt handling as the external association.
            return fhir._getOtherContactAssociation();
        }

        public Contact setOtherContactAssociation(CodeableConceptDt theValue)
        {
            fhir._setOtherContactAssociation(theValue);
            return this;
        }

        /*
         * @child : contact.practitioner
         * A contact may be a Practitioner or an organization. This sub-element
         * defines a reference to that person or organization.
         */
        public Reference<CuraPractitioner> getPractitioner()
        {
            // Uses the diamond form of the Reference constructor, so the practitioner type
            // argument is inferred.
            return new Reference<>(fhir._getPractitioner());
        }

        public Contact setPractitioner(Reference<CuraPractitioner> theValue)
        {
            // Stores the reference's base datatype, or passes null through.
            fhir._setPractitioner(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /*
         * @child : contact.relationship
         * The relationship of the patient to the contact
         */
        public List<CodeableConceptDt> getRelationships()
        {
            // Unlike the other list getters, relationships are not wrapped. The returned list
            // holds the same CodeableConceptDt objects the accessor returned, in the same order
            // and with nulls kept, so changing one of them changes that concept. Only the list
            // itself is unmodifiable.
            List<CodeableConceptDt> realList = fhir._getRelationship();
            List<CodeableConceptDt> curaList = new ArrayList<>();
            for (CodeableConceptDt fhirObj : realList)
            {
                curaList.add(fhirObj == null ? null : fhirObj);
            }
            return Collections.unmodifiableList(curaList);
        }

        /**
         * Null clears through the FHIR setter and returns early. Otherwise the concepts go into a
         * new list, reusing the concept objects themselves, and that list replaces the stored one.
         */
        public Contact setRelationships(List<CodeableConceptDt> curaList)
        {
            if (curaList == null)
            {
                fhir._setRelationship(null);
                return this;
            }
            List<CodeableConceptDt> realList = new ArrayList<>();
            for (CodeableConceptDt curaObj : curaList)
            {
                realList.add(curaObj);
            }
            fhir._setRelationship(realList);
            return this;
        }

        /**
         * Appends the concept to the list the accessor returns; null is appended as it is.
         */
        public Contact addRelationship(CodeableConceptDt curaObj)
        {
            fhir._getRelationship().add(curaObj);
            return this;
        }

        /**
         * Creates an empty CodeableConceptDt, appends it and returns it so the caller can add
         * codings to it.
         */
        public CodeableConceptDt addRelationship()
        {
            CodeableConceptDt addedData = new CodeableConceptDt();
            addRelationship(addedData);
            return addedData;
        }

        /*
         * @child : contact.name
         * A name associated with the contact person
         */
        public Name getName()
        {
            // A contact has one name, not a list, and it is wrapped fresh on every read.
            return new Name(fhir._getName());
        }

        public Contact setName(Name theValue)
        {
            fhir._setName(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /*
         * @child : contact.telecom
         * A contact detail for the person
         */
        public List<CuraContactPoint> getTelecoms()
        {
            // Contact points are wrapped as CuraContactPoint, with nulls kept, and returned as a
            // new unmodifiable list.
            List<CuraContactPointDt> realList = fhir._getTelecom();
            List<CuraContactPoint> curaList = new ArrayList<>();
            for (CuraContactPointDt fhirObj : realList)
            {
                curaList.add(fhirObj == null ? null : new CuraContactPoint(fhirObj));
            }
            return Collections.unmodifiableList(curaList);
        }

        /**
         * Replaces the contact's telecom list with the unwrapped base datatypes in order; null
         * clears through the FHIR setter.
         */
        public Contact setTelecoms(List<CuraContactPoint> curaList)
        {
            if (curaList == null)
            {
                fhir._setTelecom(null);
                return this;
            }
            List<CuraContactPointDt> realList = new ArrayList<>();
            for (CuraContactPoint curaObj : curaList)
            {
                realList.add(curaObj == null ? null : curaObj.getBaseDt());
            }
            fhir._setTelecom(realList);
            return this;
        }

        public Contact addTelecom(CuraContactPoint curaObj)
        {
            fhir._getTelecom().add(curaObj == null ? null : curaObj.getBaseDt());
            return this;
        }

        /**
         * Adds a blank contact point to this contact and returns it for filling in.
         */
        public CuraContactPoint addTelecom()
        {
            CuraContactPoint addedData = new CuraContactPoint();
            addTelecom(addedData);
            return addedData;
        }

        /*
         * @child : contact.address
         * Address for the contact person
         */
        public CuraAddress getAddress()
        {
            // A contact has a single address, not a list, and no use rules are applied to it,
            // unlike the citizen's setAddress.
            return new CuraAddress(fhir._getAddress());
        }

        public Contact setAddress(CuraAddress theValue)
        {
            fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /*
         * @child : contact.gender
         * Administrative Gender
         */
        public AdministrativeGenderEnum getGender()
        {
            // An empty gender element gives null instead of attempting the enum conversion.
            if (fhir._getGender().isEmpty())
            {
                return null;
            }
            else
            {
                return (AdministrativeGenderEnum) fhir._getGender().getValueAsEnum();
            }
        }

        public Contact setGender(AdministrativeGenderEnum theValue)
        {
            // The diamond infers AdministrativeGenderEnum for the BoundCodeDt, and the binder maps
            // the constant to its code.
            fhir._setGender(theValue == null ? null
                    : new BoundCodeDt<>(AdministrativeGenderEnum.VALUESET_BINDER, theValue));
            return this;
        }

        /*
         * @child : contact.organization
         * Organization that is associated with the contact
         */
        public Reference<CuraOrganization> getOrganization()
        {
            // The organization reference is typed to CuraOrganization and built with the diamond
            // form.
            return new Reference<>(fhir._getOrganization());
        }

        public Contact setOrganization(Reference<CuraOrganization> theValue)
        {
            fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /*
         * @child : contact.period
         * The period during which this contact person or organization is valid
         * to be contacted relating to this patient
         */
        public Period getPeriod()
        {
            // The validity period is one Period element, wrapped fresh on each read.
            return new Period(fhir._getPeriod());
        }

        public Contact setPeriod(Period theValue)
        {
            fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /**
         * Reads the element-level id from the _Contact, which is separate from the citizen
         * resource id.
         */
        public String getElementSpecificId()
        {
            return fhir.getElementSpecificId();
        }

        /**
         * Sets the element-level id and returns this for chaining.
         */
        public Contact setElementSpecificId(String id)
        {
            fhir.setElementSpecificId(id);
            return this;
        }

        /**
         * The remaining contact search parameter names come after the methods; their position
         * makes no difference to Java, and they use the same dotted and hyphenated spellings as
         * the constants above.
         */
        @SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding-userSelected", path = "Patient.contact.otherContactAssociation.coding.userSelected")
        public static final String SP_OTHERCONTACTASSOCIATION_CODING_USERSELECTED
                = "contact.otherContactAssociation.coding.userSelected";

        @SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding-version", path = "Patient.contact.otherContactAssociation.coding.version")
        public static final String SP_OTHERCONTACTASSOCIATION_CODING_VERSION
                = "contact.otherContactAssociation.coding.version";

        @SearchParamDefinition(name = "Patient-contact-otherContactAssociation-text", path = "Patient.contact.otherContactAssociation.text")
        public static final String SP_OTHERCONTACTASSOCIATION_TEXT
                = "contact.otherContactAssociation.text";

        /**
         * The whole contact period is dotted, contact.period, while its start and end names use
         * hyphens.
         */
        @SearchParamDefinition(name = "Patient-contact-period", path = "Patient.contact.period")
        public static final String SP_PERIOD
                = "contact.period";

        @SearchParamDefinition(name = "Patient-contact-period-end", path = "Patient.contact.period.end")
        public static final String SP_PERIOD_END
                = "contact-period-end";

        @SearchParamDefinition(name = "Patient-contact-period-start", path = "Patient.contact.period.start")
        public static final String SP_PERIOD_START
                = "contact-period-start";

        @SearchParamDefinition(name = "Patient-contact-practitioner", path = "Patient.contact.practitioner")
        public static final String SP_PRACTITIONER
                = "contact.practitioner";

        @SearchParamDefinition(name = "Patient-contact-relationship", path = "Patient.contact.relationship")
        public static final String SP_RELATIONSHIP
                = "contact.relationship";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding", path = "Patient.contact.relationship.coding")
        public static final String SP_RELATIONSHIP_CODING
                = "contact.relationship.coding";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding-code", path = "Patient.contact.relationship.coding.code")
        public static final String SP_RELATIONSHIP_CODING_CODE
                = "contact.relationship.coding.code";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding-display", path = "Patient.contact.relationship.coding.display")
        public static final String SP_RELATIONSHIP_CODING_DISPLAY
                = "contact.relationship.coding.display";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding-system", path = "Patient.contact.relationship.coding.system")
        public static final String SP_RELATIONSHIP_CODING_SYSTEM
                = "contact.relationship.coding.system";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding-userSelected", path = "Patient.contact.relationship.coding.userSelected")
        public static final String SP_RELATIONSHIP_CODING_USERSELECTED
                = "contact.relationship.coding.userSelected";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding-version", path = "Patient.contact.relationship.coding.version")
        public static final String SP_RELATIONSHIP_CODING_VERSION
                = "contact.relationship.coding.version";

        @SearchParamDefinition(name = "Patient-contact-relationship-text", path = "Patient.contact.relationship.text")
        public static final String SP_RELATIONSHIP_TEXT
                = "contact.relationship.text";

        @SearchParamDefinition(name = "Patient-contact-remark", path = "Patient.contact.remark")
        public static final String SP_REMARK
                = "contact.remark";

        /**
         * Contact telecom parameters: the whole telecom, period, rank, system, use and value are
         * dotted, while the period start and end are hyphenated.
         */
        @SearchParamDefinition(name = "Patient-contact-telecom", path = "Patient.contact.telecom")
        public static final String SP_TELECOM
                = "contact.telecom";

        @SearchParamDefinition(name = "Patient-contact-telecom-period", path = "Patient.contact.telecom.period")
        public static final String SP_TELECOM_PERIOD
                = "contact.telecom.period";

        @SearchParamDefinition(name = "Patient-contact-telecom-period-end", path = "Patient.contact.telecom.period.end")
        public static final String SP_TELECOM_PERIOD_END
                = "contact-telecom-period-end";

        @SearchParamDefinition(name = "Patient-contact-telecom-period-start", path = "Patient.contact.telecom.period.start")
        public static final String SP_TELECOM_PERIOD_START
                = "contact-telecom-period-start";

        @SearchParamDefinition(name = "Patient-contact-telecom-rank", path = "Patient.contact.telecom.rank")
        public static final String SP_TELECOM_RANK
                = "contact.telecom.rank";

        @SearchParamDefinition(name = "Patient-contact-telecom-system", path = "Patient.contact.telecom.system")
        public static final String SP_TELECOM_SYSTEM
                = "contact.telecom.system";

        @SearchParamDefinition(name = "Patient-contact-telecom-use", path = "Patient.contact.telecom.use")
        public static final String SP_TELECOM_USE
                = "contact.telecom.use";

        @SearchParamDefinition(name = "Patient-contact-telecom-value", path = "Patient.contact.telecom.value")
        public static final String SP_TELECOM_VALUE
                = "contact.telecom.value";

        /**
         * Identifier text for the administrative gender value set, kept as a constant for code
         * that needs to name it.
         */
        public static final String VS_GENDER = "http://hl7.org/fhir/ValueSet/administrative-gender";

        /**
         * <b>Contact: external contact association</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.externalContactAssociation<br>
         */
        public static final TokenClientParam EXTERNALCONTACTASSOCIATION
                = new TokenClientParam("contact.externalContactAssociation");

        /**
         * <b>Contact: external contact association and value-set code</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding<br>
         * </p>
         */
        public static final TokenClientParam EXTERNALCONTACTASSOCIATION_CODING
                = new TokenClientParam("contact.externalContactAssociation.coding");

        /**
         * <b>Contact: external contact association and value-set system</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding.system<br>
         * </p>
         */
        public static final UriClientParam EXTERNALCONTACTASSOCIATION_CODING_SYSTEM
                = new UriClientParam("contact.externalContactAssociation.coding.system");

        /**
         * <b>Contact: external contact association and value-set version</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding.version<br>
         * </p>
         */
        public static final StringClientParam EXTERNALCONTACTASSOCIATION_CODING_VERSION
                = new StringClientParam("contact.externalContactAssociation.coding.version");

        /**
         * <b>Contact: external contact association and coded</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding.code<br>
         * </p>
         */
        public static final StringClientParam EXTERNALCONTACTASSOCIATION_CODING_CODE
                = new StringClientParam("contact.externalContactAssociation.coding.code");

        /**
         * <b>Contact: external contact association and value-set
         * display</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding.display<br>
         * </p>
         */
        public static final StringClientParam EXTERNALCONTACTASSOCIATION_CODING_DISPLAY
                = new StringClientParam("contact.externalContactAssociation.coding.display");

        /**
         * <b>Contact: external contact association and user selected</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding.userSelected<br>
         * </p>
         */
        public static final TokenClientParam EXTERNALCONTACTASSOCIATION_CODING_USERSELECTED
                = new TokenClientParam("contact.externalContactAssociation.coding.userSelected");

        /**
         * <b>Contact: external contact association text</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.text<br>
         * </p>
         */
        public static final StringClientParam EXTERNALCONTACTASSOCIATION_TEXT
                = new StringClientParam("contact.externalContactAssociation.text");

        /**
         * <b>Contact: any remark</b>
         * <p>
         * <b>Description</b>: Any remark for the contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.remark<br>
         * </p>
         */
        public static final StringClientParam REMARK
                = new StringClientParam("contact.remark");

        /**
         * <b>Contact: other association</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.otherContactAssociation<br>
         * </p>
         */
        public static final TokenClientParam OTHERCONTACTASSOCIATION
                = new TokenClientParam("contact.otherContactAssociation");

        /**
         * <b>Contact: other association and value-set code</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding<br>
         * </p>
         */
        public static final TokenClientParam OTHERCONTACTASSOCIATION_CODING
                = new TokenClientParam("contact.otherContactAssociation.coding");

        /**
         * <b>Contact: other association and value-set system</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding.system<br>
         * </p>
         */
        public static final UriClientParam OTHERCONTACTASSOCIATION_CODING_SYSTEM
                = new UriClientParam("contact.otherContactAssociation.coding.system");

        /**
         * <b>Contact: other association and value-set version</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding.version<br>
         * </p>
         */
        public static final StringClientParam OTHERCONTACTASSOCIATION_CODING_VERSION
                = new StringClientParam("contact.otherContactAssociation.coding.version");

        /**
         * <b>Contact: other association and coded</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding.code<br>
         * </p>
         */
        public static final StringClientParam OTHERCONTACTASSOCIATION_CODING_CODE
                = new StringClientParam("contact.otherContactAssociation.coding.code");

        /**
         * <b>Contact: other association and value-set display</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding.display<br>
         * </p>
         */
        public static final StringClientParam OTHERCONTACTASSOCIATION_CODING_DISPLAY
                = new StringClientParam("contact.otherContactAssociation.coding.display");

        /**
         * <b>Contact: other association and user selected</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding.userSelected<br>
         * </p>
         */
        public static final TokenClientParam OTHERCONTACTASSOCIATION_CODING_USERSELECTED
                = new TokenClientParam("contact.otherContactAssociation.coding.userSelected");

        /**
         * <b>Contact: other association text</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.text<br>
         * </p>
         */
        public static final StringClientParam OTHERCONTACTASSOCIATION_TEXT
                = new StringClientParam("contact.otherContactAssociation.text");

        /**
         * <b>Contact: the Practitioner in the contact relationship</b>
         * <p>
         * <b>Description</b>: A contact may be a Practitioner or an
         * organization. This sub-element defines a reference to that person or
         * organization.
         * </p>
         * <b>Type</b>: reference <br>
         * <b>Path</b>: Patient.contact.practitioner<br>
         * </p>
         */
        public static final FhirReferenceClientParam PRACTITIONER
                = new FhirReferenceClientParam("contact.practitioner");

        /**
         * <b>Contact: while are you related to the patient</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.relationship<br>
         * </p>
         */
        public static final TokenClientParam RELATIONSHIP
                = new TokenClientParam("contact.relationship");

        /**
         * <b>Contact: while are you related to the patient and value-set
         * code</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.relationship.coding<br>
         * </p>
         */
        public static final TokenClientParam RELATIONSHIP_CODING
                = new TokenClientParam("contact.relationship.coding");

        /**
         * <b>Contact: while are you related to the patient and value-set
         * system</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>: Patient.contact.relationship.coding.system<br>
         * </p>
         */
        public static final UriClientParam RELATIONSHIP_CODING_SYSTEM
                = new UriClientParam("contact.relationship.coding.system");

        /**
         * <b>Contact: while are you related to the patient and value-set
         * version</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.relationship.coding.version<br>
         * </p>
         */
        public static final StringClientParam RELATIONSHIP_CODING_VERSION
                = new StringClientParam("contact.relationship.coding.version");

        /**
         * <b>Contact: while are you related to the patient and coded</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.relationship.coding.code<br>
         * </p>
         */
        public static final StringClientParam RELATIONSHIP_CODING_CODE
                = new StringClientParam("contact.relationship.coding.code");

        /**
         * <b>Contact: while are you related to the patient and value-set
         * display</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.relationship.coding.display<br>
         * </p>
         */
        public static final StringClientParam RELATIONSHIP_CODING_DISPLAY
                = new StringClientParam("contact.relationship.coding.display");

        /**
         * <b>Contact: while are you related to the patient and user
         * selected</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.relationship.coding.userSelected<br>
         * </p>
         */
        public static final TokenClientParam RELATIONSHIP_CODING_USERSELECTED
                = new TokenClientParam("contact.relationship.coding.userSelected");

        /**
         * <b>Contact: while are you related to the patient text</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.relationship.text<br>
         * </p>
         */
        public static final StringClientParam RELATIONSHIP_TEXT
                = new StringClientParam("contact.relationship.text");

        /**
         * <b>Contact: a contact name</b>
         * <p>
         * <b>Description</b>: A string search value contained within any part
         * of a contact name (of any kind/use)
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name<br>
         * </p>
         */
        public static final StringClientParam NAME
                = new StringClientParam("contact.name");

        /**
         * <b>Contact: contact name use</b>
         * <p>
         * <b>Description</b>: A partial name of a specified use
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name.use<br>
         * </p>
         */
        public static final StringClientParam NAME_USE
                = new StringClientParam("contact-name-use");

        /**
         * <b>Contact: contact name text representation</b>
         * <p>
         * <b>Description</b>: A partial string search value contained in the
         * text representation of a name
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name<br>
         * </p>
         */
        public static final StringClientParam NAME_TEXT
                = new StringClientParam("contact-name-text");

        /**
         * <b>Contact: contact full family name</b>
         * <p>
         * <b>Description</b>: A portion of the last name
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name.family<br>
         * </p>
         */
        public static final StringClientParam NAME_FAMILY
                = new StringClientParam("contact-name-family");

        /**
         * <b>Contact: contact's first and middle names</b>
         * <p>
         * <b>Description</b>: A portion of a first or middle name
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name.given<br>
         * </p>
         */
        public static final StringClientParam NAME_GIVEN
                = new StringClientParam("contact-name-given");

        /**
         * <b>Contact: name part, prefix</b>
         * <p>
         * <b>Description</b>: A portion of the prefix part of a name
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name.prefix<br>
         * </p>
         */
        public static final StringClientParam NAME_PREFIX
                = new StringClientParam("contact-name-prefix");

        /**
         * <b>Contact: name part, suffix</b>
         * <p>
         * <b>Description</b>: A portion of the suffix part of a name
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name.suffix<br>
         * </p>
         */
        public static final StringClientParam NAME_SUFFIX
                = new StringClientParam("contact-name-suffix");

        /**
         * <b>Contact: contact name period</b>
         * <p>
         * <b>Description</b>: A date that is within the contact period portion
         * of the name
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.name.period<br>
         * </p>
         */
        public static final DateClientParam NAME_PERIOD
                = new DateClientParam("contact-name-period");

        /**
         * <b>Contact: contact name period start</b>
         * <p>
         * <b>Description</b>:
         * The start of the period portion of the contact's name</b>
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.name.period.start<br>
         * </p>
         */
        public static final DateClientParam NAME_PERIOD_START
                = new DateClientParam("contact-name-period-start");

        /**
         * <b>Contact: contact name period end</b>
         * <p>
         * <b>Description</b>:
         * The end of the period portion of the contact's name</b>
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.name.period.end<br>
         * </p>
         */
        public static final DateClientParam NAME_PERIOD_END
                = new DateClientParam("contact-name-period-end");

        /**
         * <b>Contact: how to contact the Patient</b>
         * <p>
         * <b>Description</b>: The value in any kind of telecom details of the
         * contact
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.telecom<br>
         * </p>
         */
        public static final TokenClientParam TELECOM
                = new TokenClientParam("contact.telecom");

        /**
         * <b>Contact: the type of telecom</b>
         * <p>
         * <b>Description</b>: The value in any kind of telecom details of the
         * contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.telecom.system<br>
         * </p>
         */
        public static final StringClientParam TELECOM_SYSTEM
                = new StringClientParam("contact.telecom.system");

        /**
         * <b>Contact: the actual telecom value</b>
         * <p>
         * <b>Description</b>: The value in any kind of telecom details of the
         * contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.telecom.value<br>
         * </p>
         */
        public static final StringClientParam TELECOM_VALUE
                = new StringClientParam("contact.telecom.value");

        /**
         * <b>Contact: cell/home/work/temp telecom</b>
         * <p>
         * <b>Description</b>: Value will have if it a contact cell phone or a
         * contact work phone
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.telecom.use<br>
         * </p>
         */
        public static final StringClientParam TELECOM_USE
                = new StringClientParam("contact.telecom.use");

        /**
         * <b>Contact: the order of contact</b>
         * <p>
         * <b>Description</b>: Specify preferred order of use (1 = highest)
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.telecom.rank<br>
         * </p>
         */
        public static final TokenClientParam TELECOM_RANK
                = new TokenClientParam("contact.telecom.rank");

        /**
         * <b>Contact: the time period when the telecom was in use</b>
         * <p>
         * <b>Description</b>: Time period when the contact was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.telecom.period<br>
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD
                = new DateClientParam("contact.telecom.period");

        /**
         * <b>Contact: the time period when the telecom use started</b>
         * <p>
         * <b>Description</b>: Time period when the contact was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.telecom.period.start<br>
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD_START
                = new DateClientParam("contact-telecom-period-start");

        /**
         * <b>Contact: the time period when the telecom use ended</b>
         * <p>
         * <b>Description</b>: Time period when the contact was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.telecom.period.end<br>
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD_END
                = new DateClientParam("contact-telecom-period-end");

        /**
         * <b>Contact: the address of the point of contact</b>
         * <p>
         * <b>Description</b>: An address of the contact in any use (home, work,
         * etc.)
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS
                = new TokenClientParam("contact.address");

        /**
         * <b>Contact: the address use, possitional (home/work/temp)</b>
         * <p>
         * <b>Description</b>: A partial value used to determine which patients
         * contact has a specified use (home, work, etc.)
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.use<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_USE
                = new StringClientParam("contact-address-use");

        /**
         * <b>Contact: system or physical address</b>
         * <p>
         * <b>Description</b>: Value is a physical or postal address, or
         * neither?
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.type<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_TYPE
                = new StringClientParam("contact-address-type");

        /**
         * <b>Contact: the address in text format</b>
         * <p>
         * <b>Description</b>: A portion or full search value contained within
         * the text address representation
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_TEXT
                = new StringClientParam("contact-address-text");

        /**
         * <b>Contact: searches each of the four individual address line
         * elements</b>
         * <p>
         * <b>Description</b>: A partial value of any line of the address
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.line<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_LINE
                = new StringClientParam("contact-address-line");

        /**
         * <b>Contact: name of the city, town</b>
         * <p>
         * <b>Description</b>: An entire or partial value describing the name
         * of the contact's city
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.city<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_CITY
                = new StringClientParam("contact-address-city");

        /**
         * <b>Contact: district name (aka county, fylke, district)</b>
         * <p>
         * <b>Description</b>:
         * An entire or partial value describing the name of the contact's
         * district
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.district<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_DISTRICT
                = new StringClientParam("contact-address-district");

        /**
         * <b>Contact: name of the state, province or region</b>
         * <p>
         * <b>Description</b>: An entire or partial value describing the name
         * of the contact's state, province or region
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.state<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_STATE
                = new StringClientParam("contact-address-state");

        /**
         * <b>Contact: name of the zip code</b>
         * <p>
         * <b>Description</b>: An entire or partial value representing the zip
         * code
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_POSTALCODE
                = new StringClientParam("contact-address-postalCode");

        /**
         * <b>Contact: name of the country</b>
         * <p>
         * <b>Description</b>: An entire or partial value describing the name
         * of the contact's country
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.country<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_COUNTRY
                = new StringClientParam("contact-address-country");

        /**
         * <b>Contact: a date that is within the period the address was valid
         * (not necessarily current)</b>
         * <p>
         * <b>Description</b>: Time period when address was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.address.period<br>
         * </p>
         */
        public static final DateClientParam ADDRESS_PERIOD
                = new DateClientParam("contact-address-period");

        /**
         * <b>Contact: the time the address was valid</b>
         * <p>
         * <b>Description</b>: Time period when address was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.address.period.start<br>
         * </p>
         */
        public static final DateClientParam ADDRESS_PERIOD_START
                = new DateClientParam("contact-address-period-start");

        /**
         * <b>Contact: the time until the address was valid (aka.
         * invalidation date)</b>
         * <p>
         * <b>Description</b>: Time period when address was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.address.period.end<br>
         * </p>
         */
        public static final DateClientParam ADDRESS_PERIOD_END
                = new DateClientParam("contact-address-period-end");

        /**
         * <b>Contact: co-line of the address</b>
         * <p>
         * <b>Description</b>: An entire or partial value describing the
         * co-line of the Patient's address
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(Luksoralgoritme-coLine-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_COLINE
                = new StringClientParam("contact-address-coLine");

        /**
         * <b>Contact: the address code for the street</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact adress street
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_STREETCODE
                = new TokenClientParam("contact-address-streetCode");

        /**
         * <b>Contact: the code system of the address' streetcode</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact's address'
         * streetcode
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final UriClientParam ADDRESS_STREETCODE_SYSTEM
                = new UriClientParam("contact-address-streetCode-system");

        /**
         * <b>Contact: the version of the address' streetcode</b>
         * <p>
         * <b>Description</b>: Value will bave code version of the contact's
         * address' streetcode
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_STREETCODE_VERSION
                = new StringClientParam("contact-address-streetCode-version");

        /**
         * <b>Contact: a string code of the contact address' streetcode </b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact's address'
         * streetcode
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_STREETCODE_CODE
                = new StringClientParam("contact-address-streetCode-code");

        /**
         * <b>Contact: a string portion of the contact address' streetcode's
         * display value</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact's address'
         * streetcode
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_STREETCODE_DISPLAY
                = new StringClientParam("contact-address-streetCode-display");

        /**
         * <b>Contact: user selected of coding of contact's address' streetcode
         * </b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact's address'
         * streetcode
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED
                = new TokenClientParam("contact-address-streetCode-userSelected");

        /**
         * <b>Contact: code of the municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_MUNICIPALITYCODE
                = new TokenClientParam("contact-address-municipalityCode");

        /**
         * <b>Contact: system of the municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM
                = new UriClientParam("contact-address-municipalityCode-system");

        /**
         * <b>Contact: version of the municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION
                = new StringClientParam("contact-address-municipalityCode-version");

        /**
         * <b>Contact: code of the municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE
                = new StringClientParam("contact-address-municipalityCode-code");

        /**
         * <b>Contact: display value of the municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY
                = new StringClientParam("contact-address-municipalityCode-display");

        /**
         * <b>Contact: user selected municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED
                = new TokenClientParam("contact-address-municipalityCode-userSelected");

        /**
         * <b>Contact: Municipality may have any number of parts</b>
         * <p>
         * <b>Description</b>: Kode av kommunedeler
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY
                = new TokenClientParam("contact-address-partOfMunicipality");

        /**
         * <b>Contact: system of the Municipality may have any number of parts</b>
         * <p>
         * <b>Description</b>: Municipality part system
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM
                = new UriClientParam("contact-address-partOfMunicipality-system");

        /**
         * <b>Contact: version of the municipality part</b>
         * <p>
         * <b>Description</b>: Municipality part system
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION
                = new StringClientParam("contact-address-partOfMunicipality-version");

        /**
         * <b>Contact: code of the municipality parts</b>
         * <p>
         * <b>Description</b>: Municipality part system
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE
                = new StringClientParam("contact-address-partOfMunicipality-code");

        /**
         * <b>Contact: display value of the municipality part</b>
         * <p>
         * <b>Description</b>: Municipality part system
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY
                = new StringClientParam("contact-address-partOfMunicipality-display");

        /**
         * <b>Contact: user selected Municipality part</b>
         * <p>
         * <b>Description</b>: Municipality part system
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED
                = new TokenClientParam("contact-address-partOfMunicipality-userSelected");

        /**
         * <b>Contact: gender of relevant person</b>
         * <p>
         * <b>Description</b>: Gender of the relevant person for the context
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.gender<br>
         * </p>
         */
        public static final StringClientParam GENDER
                = new StringClientParam("contact.gender");

        /**
         * <b>Contact: the related organization</b>
         * <p>
         * <b>Description</b>: Organization that is associated with the contact
         * </p>
         * <b>Type</b>: reference <br>
         * <b>Path</b>: Patient.contact.organization<br>
         * </p>
         */
        public static final FhirReferenceClientParam ORGANIZATION
                = new FhirReferenceClientParam("contact.organization");

        /**
         * <b>Contact: Relevant dates (e.g. start date, end date)</b>
         * <p>
         * <b>Description</b>: The period during which this contact person or
         * organization is valid to be contacted relating to this patient
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.period<br>
         * </p>
         */
        public static final DateClientParam PERIOD
                = new DateClientParam("contact.period");

        /**
         * <b>Contact: start date</b>
         * <p>
         * <b>Description</b>: The period during which this contact person or
         * organization is valid to be contacted relating to this patient
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.period.start<br>
         * </p>
         */
        public static final DateClientParam PERIOD_START
                = new DateClientParam("contact-period-start");

        /**
         * <b>Contact: end date</b>
         * <p>
         * <b>Description</b>: The period during which this contact person or
         * organization is valid to be contacted relating to this patient
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.period.end<br>
         * </p>
         */
        public static final DateClientParam PERIOD_END
                = new DateClientParam("contact-period-end");

    }
}
