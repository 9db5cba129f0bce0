package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;

/*
 * Public search parameter constants that name the patient fields used for
 * searching, each paired with its path annotation.
 */
public class CuraCitizen extends FhirWrapper<CuraCitizenFHIR> {
	/**
	 * The constant's value is the parameter name that clients send, and it always omits the
	 * "Patient-" prefix carried by the annotation's name. Code that builds or matches query
	 * strings should use the constant, not the annotation name. Renaming either one changes what
	 * clients must send.
	 */
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality", path="Patient.executiveMunicipalityPeriod.municipality", type="reference"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY = "executiveMunicipalityPeriod.municipality";
	/**
	 * The type attribute sets how the value is read. A token parameter takes a code, optionally
	 * qualified as system|code. A reference parameter, such as municipality just above, points at
	 * another resource rather than a coded value.
	 */
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality-code", path="Patient.executiveMunicipalityPeriod.municipality.code", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_CODE = "executiveMunicipalityPeriod.municipality.code";
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality-display", path="Patient.executiveMunicipalityPeriod.municipality.display", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_DISPLAY = "executiveMunicipalityPeriod.municipality.display";
	/**
	 * The system fields are declared as uri, not token, so the value is compared as a whole URI.
	 * They are not split on the bar character.
	 */
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality-system", path="Patient.executiveMunicipalityPeriod.municipality.system", type="uri"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_SYSTEM = "executiveMunicipalityPeriod.municipality.system";
	/**
	 * userSelected and version are declared as token even though they are not codes. A search on
	 * them is an exact match on the given text, for example "true" or a version label.
	 */
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality-userSelected", path="Patient.executiveMunicipalityPeriod.municipality.userSelected", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_USERSELECTED = "executiveMunicipalityPeriod.municipality.userSelected";
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-municipality-version", path="Patient.executiveMunicipalityPeriod.municipality.version", type="token"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_VERSION = "executiveMunicipalityPeriod.municipality.version";
	/**
	 * This is a date parameter, so prefixes such as ge or lt may apply to it. Only startDate is
	 * declared for the executive municipality period. No endDate parameter exists for it, unlike
	 * the payment municipality period at line 207.
	 */
	@SearchParamDefinition(name="Patient-executiveMunicipalityPeriod-startDate", path="Patient.executiveMunicipalityPeriod.startDate", type="date"  )
	public static final String SP_EXECUTIVEMUNICIPALITYPERIOD_STARTDATE = "executiveMunicipalityPeriod.startDate";
	/**
	 * The executiveMunicipality.* parameters target the current municipality fields directly. The
	 * executiveMunicipalityPeriod.* parameters above target the dated period entries, so these are
	 * two separate search paths.
	 */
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
	 * Fields such as gender that are searched as a whole use a single-word value, with no dotted
	 * suffix.
	 */
	@SearchParamDefinition(name="Patient-gender", path="Patient.gender", type="token"  )
	public static final String SP_GENDER = "gender";
	@SearchParamDefinition(name="Patient-generalEverydayPlan", path="Patient.generalEverydayPlan", type="reference"  )
	public static final String SP_GENERALEVERYDAYPLAN = "generalEverydayPlan";
	@SearchParamDefinition(name="Patient-generalPractitioner", path="Patient.generalPractitioner", type="reference"  )
	public static final String SP_GENERALPRACTITIONER = "generalPractitioner";
	/**
	 * generalPractitionerIdentifier is a token parameter, while generalPractitioner at line 41 is
	 * a reference. Searching by identifier matches the identifier's value, not a resource link.
	 */
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier", path="Patient.generalPractitionerIdentifier", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER = "generalPractitionerIdentifier";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-assigner", path="Patient.generalPractitionerIdentifier.assigner", type="reference"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_ASSIGNER = "generalPractitionerIdentifier.assigner";
	/**
	 * The period parameter is a date that can match anywhere in the period. The separate -end and
	 * -start parameters below target one bound each.
	 */
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-period", path="Patient.generalPractitionerIdentifier.period", type="date"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_PERIOD = "generalPractitionerIdentifier.period";
	/**
	 * The value uses hyphens ("generalPractitionerIdentifier-period-end"), while the parent period
	 * parameter uses dots. Clients must send the hyphenated form exactly as written here. Changing
	 * it to dots would change the accepted parameter name.
	 */
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-period-end", path="Patient.generalPractitionerIdentifier.period.end", type="date"  )
	public static final String  SP_GENERALPRACTITIONERIDENTIFIER_PERIOD_END = "generalPractitionerIdentifier-period-end";
	/**
	 * The value is hyphenated like the -end parameter above, not dotted like its siblings.
	 */
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-period-start", path="Patient.generalPractitionerIdentifier.period.start", type="date"  )
	public static final String  SP_GENERALPRACTITIONERIDENTIFIER_PERIOD_START = "generalPractitionerIdentifier-period-start";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-system", path="Patient.generalPractitionerIdentifier.system", type="uri"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_SYSTEM = "generalPractitionerIdentifier.system";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-type", path="Patient.generalPractitionerIdentifier.type", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_TYPE = "generalPractitionerIdentifier.type";
	/**
	 * Each coding level of the type gets its own parameter. type matches the whole concept, coding
	 * matches one coding entry, and the code/display/system fields match a single part of it.
	 */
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
	/**
	 * The text parameter is declared as string, not token. It is therefore matched as free text
	 * rather than compared exactly like a code.
	 */
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-type-text", path="Patient.generalPractitionerIdentifier.type.text", type="string"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_TYPE_TEXT = "generalPractitionerIdentifier.type.text";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-use", path="Patient.generalPractitionerIdentifier.use", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_USE = "generalPractitionerIdentifier.use";
	@SearchParamDefinition(name="Patient-generalPractitionerIdentifier-value", path="Patient.generalPractitionerIdentifier.value", type="token"  )
	public static final String SP_GENERALPRACTITIONERIDENTIFIER_VALUE = "generalPractitionerIdentifier.value";
	/**
	 * hasExpensiveCase, hasPension and hasRPN are flags searched as tokens. The value is matched
	 * exactly as text, for example "true".
	 */
	@SearchParamDefinition(name="Patient-hasExpensiveCase", path="Patient.hasExpensiveCase", type="token"  )
	public static final String SP_HASEXPENSIVECASE = "hasExpensiveCase";
	@SearchParamDefinition(name="Patient-hasPension", path="Patient.hasPension", type="token"  )
	public static final String SP_HASPENSION = "hasPension";
	@SearchParamDefinition(name="Patient-hasRPN", path="Patient.hasRPN", type="token"  )
	public static final String SP_HASRPN = "hasRPN";
	@SearchParamDefinition(name="Patient-homeType", path="Patient.homeType", type="token"  )
	public static final String SP_HOMETYPE = "homeType";
	/**
	 * identifier is a token covering the whole identifier. The identifier.* parameters below each
	 * target one sub-field of it.
	 */
	@SearchParamDefinition(name="Patient-identifier", path="Patient.identifier", type="token"  )
	public static final String SP_IDENTIFIER = "identifier";
	/**
	 * identifierStatus and its .code, .display, .system, .userSelected and .version children
	 * follow the same pattern as the other coded fields, with system declared as uri.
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
	/**
	 * assigner is a reference, so it matches the organisation resource that issued the identifier,
	 * not a name string.
	 */
	@SearchParamDefinition(name="Patient-identifier-assigner", path="Patient.identifier.assigner", type="reference"  )
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="Patient-identifier-period", path="Patient.identifier.period", type="date"  )
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * The value is hyphenated ("identifier-period-end"), while identifier.period and the other
	 * identifier.* values are dotted. The hyphenated spelling is the name that clients send.
	 */
	@SearchParamDefinition(name="Patient-identifier-period-end", path="Patient.identifier.period.end", type="date"  )
	public static final String  SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	/**
	 * The value is hyphenated in the same way as identifier-period-end.
	 */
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
	@SearchParamDefinition(name="Patient-insuranceGroup", path="Patient.insuranceGroup", type="token"  )
	public static final String SP_INSURANCEGROUP = "insuranceGroup";
	/**
	 * internalContact points to an organization and a practitioner through separate reference
	 * parameters. A search can target either one without the other.
	 */
	@SearchParamDefinition(name="Patient-internalContact-organization", path="Patient.internalContact.organization", type="reference"  )
	public static final String SP_INTERNALCONTACT_ORGANIZATION = "internalContact.organization";
	@SearchParamDefinition(name="Patient-internalContact-practitioner", path="Patient.internalContact.practitioner", type="reference"  )
	public static final String SP_INTERNALCONTACT_PRACTITIONER = "internalContact.practitioner";
	/**
	 * primaryContact is a token, so a search matches the exact stored text.
	 */
	@SearchParamDefinition(name="Patient-internalContact-primaryContact", path="Patient.internalContact.primaryContact", type="token"  )
	public static final String SP_INTERNALCONTACT_PRIMARYCONTACT = "internalContact.primaryContact";
	/**
	 * responsibility is declared as string, so matching is free text rather than coded.
	 */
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
	@SearchParamDefinition(name="Patient-maritalStatus", path="Patient.maritalStatus", type="token"  )
	public static final String SP_MARITALSTATUS = "maritalStatus";
	/**
	 * maritalStatusExtended is a separate field from maritalStatus. Its parameter does not search
	 * the maritalStatus.* sub-fields below.
	 */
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
	@SearchParamDefinition(name="Patient-municipalityMoveInDate", path="Patient.municipalityMoveInDate", type="date"  )
	public static final String SP_MUNICIPALITYMOVEINDATE = "municipalityMoveInDate";
	/**
	 * The name parameter is a string over the whole name. All name sub-field values below are
	 * joined with hyphens ("name-family", "name-given" and so on) rather than dots, and clients
	 * must use those hyphenated names.
	 */
	@SearchParamDefinition(name="Patient-name", path="Patient.name", type="string"  )
	public static final String SP_NAME = "name";
	@SearchParamDefinition(name="Patient-name-family", path="Patient.name.family", type="string"  )
	public static final String SP_NAME_FAMILY = "name-family";
	@SearchParamDefinition(name="Patient-name-given", path="Patient.name.given", type="string"  )
	public static final String SP_NAME_GIVEN = "name-given";
	/**
	 * name-period is a date that can match within the name's period. The -end and -start
	 * parameters below target a single bound.
	 */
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
	/**
	 * name-use is a token, unlike the other name parts, so it takes an exact code rather than
	 * text.
	 */
	@SearchParamDefinition(name="Patient-name-use", path="Patient.name.use", type="token"  )
	public static final String SP_NAME_USE = "name-use";
	/**
	 * nationality is a token over the whole concept. Its children below select one part, with
	 * system declared as uri.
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
	 * paymentMunicipality is a reference to the municipality resource. The
	 * paymentMunicipalityPeriod.* parameters below search the dated period entries instead.
	 */
	@SearchParamDefinition(name="Patient-paymentMunicipality", path="Patient.paymentMunicipality", type="reference"  )
	public static final String SP_PAYMENTMUNICIPALITY = "paymentMunicipality";
	/**
	 * This period has an endDate parameter but, among the parameters declared here, no startDate.
	 * The executive period has the reverse.
	 */
	@SearchParamDefinition(name="Patient-paymentMunicipalityPeriod-endDate", path="Patient.paymentMunicipalityPeriod.endDate", type="date"  )
	public static final String SP_PAYMENTMUNICIPALITYPERIOD_ENDDATE = "paymentMunicipalityPeriod.endDate";
	/**
	 * municipality is a reference, while its .code and .display children below are tokens that
	 * match the coded fields directly.
	 */
	@SearchParamDefinition(name="Patient-paymentMunicipalityPeriod-municipality", path="Patient.paymentMunicipalityPeriod.municipality", type="reference"  )
	public static final String SP_PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY = "paymentMunicipalityPeriod.municipality";
	@SearchParamDefinition(name="Patient-paymentMunicipalityPeriod-municipality-code", path="Patient.paymentMunicipalityPeriod.municipality.code", type="token"  )
	public static final String SP_PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_CODE = "paymentMunicipalityPeriod.municipality.code";
	@SearchParamDefinition(name="Patient-paymentMunicipalityPeriod-municipality-display", path="Patient.paymentMunicipalityPeriod.municipality.display", type="token"  )
	public static final String SP_PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_DISPLAY = "paymentMunicipalityPeriod.municipality.display";
}
