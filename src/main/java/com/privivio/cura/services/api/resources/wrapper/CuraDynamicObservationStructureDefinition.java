package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationStructureDefinitionFHIR;

// Constants that name the StructureDefinition resource, its field names and its search parameters.
public class CuraDynamicObservationStructureDefinition extends FhirWrapper<CuraDynamicObservationStructureDefinitionFHIR> {

    /**
     * Resource id for this custom definition. It differs from FHIR_NAME, so FHIR_ID cannot be used
     * where the base resource type name is expected.
     */
    public static final String FHIR_ID = "CuraDynamicObservationStructureDefinition";

    /**
     * Base resource type name. Every search parameter path below starts with this value, so
     * changing it means changing every path attribute as well.
     */
    public static final String FHIR_NAME = "StructureDefinition";

    /**
     * Profile URL for this resource. A changed value no longer matches resources that carry the
     * old URL.
     */
    public static final String FHIR_PROFILE = "http://fhir-profiles.example/p/CuraDynamicObservationStructureDefinition";

    /**
     * FIELD_ constants hold element names exactly as spelled in the resource, in camelCase. They
     * are listed alphabetically, so insert new names in order.
     */
    public static final String FIELD_ABSTRACT = "abstract";

    /**
     * The follow-up role, task and dialog field names here and below are extensions beyond the
     * base StructureDefinition elements. Most of them have matching SP_ constants further down.
     */
    public static final String FIELD_ALLOWEDFOLLOWUPUSERROLES = "allowedFollowUpUserRoles";

    public static final String FIELD_BASE = "base";

    public static final String FIELD_CODE = "code";

    public static final String FIELD_COMMENTSDISABLED = "commentsDisabled";

    public static final String FIELD_CONSTRAINEDTYPE = "constrainedType";

    public static final String FIELD_CONTACT = "contact";

    public static final String FIELD_CONTEXT = "context";

    public static final String FIELD_CONTEXTTYPE = "contextType";

    public static final String FIELD_COPYRIGHT = "copyright";

    public static final String FIELD_DATE = "date";

    public static final String FIELD_DEFAULTFOLLOWUPPRACTITIONERROLES = "defaultFollowUpPractitionerRoles";

    public static final String FIELD_DESCRIPTION = "description";

    public static final String FIELD_DIFFERENTIAL = "differential";

    public static final String FIELD_DISPLAY = "display";

    /**
     * Only the children of these three dynamicObservation fields are exposed as search parameters,
     * not the fields themselves.
     */
    public static final String FIELD_DYNAMICOBSERVATIONELEMENTGROUPING = "dynamicObservationElementGrouping";

    public static final String FIELD_DYNAMICOBSERVATIONFORMULA = "dynamicObservationFormula";

    public static final String FIELD_DYNAMICOBSERVATIONINSTRUCTIONLINK = "dynamicObservationInstructionLink";

    public static final String FIELD_EXPERIMENTAL = "experimental";

    public static final String FIELD_FHIRVERSION = "fhirVersion";

    public static final String FIELD_FOLLOWUPUSERROLE = "followUpUserRole";

    public static final String FIELD_IDENTIFIER = "identifier";

    public static final String FIELD_INFORMATIONTYPE = "informationType";

    public static final String FIELD_ISFOLLOWUPTASKENABLED = "isFollowUpTaskEnabled";

    public static final String FIELD_KIND = "kind";

    public static final String FIELD_MAPPING = "mapping";

    public static final String FIELD_MULTIPLEFOLLOWUPTASKSALLOWED = "multipleFollowUpTasksAllowed";

    public static final String FIELD_NAME = "name";

    public static final String FIELD_OBSERVATIONCONDITIONREFERENCE = "observationConditionReference";

    public static final String FIELD_PUBLISHER = "publisher";

    public static final String FIELD_RELEVANTCREATORUSERROLES = "relevantCreatorUserRoles";

    public static final String FIELD_RELEVANTFORUSERROLES = "relevantForUserRoles";

    public static final String FIELD_REQUIREMENTS = "requirements";

    public static final String FIELD_SELECTIONLISTCALCULATIONVALUE = "selectionListCalculationValue";

    public static final String FIELD_SNAPSHOT = "snapshot";

    public static final String FIELD_STATUS = "status";

    public static final String FIELD_STEPWISEDOCUMENTED = "stepwiseDocumented";

    public static final String FIELD_THEME = "theme";

    public static final String FIELD_URL = "url";

    public static final String FIELD_USECONTEXT = "useContext";

    public static final String FIELD_VERSION = "version";

    public static final String FIELD_VISIBLEINCURADIALOGENABLED = "visibleInCuraDialogEnabled";

    /**
     * Each search parameter below pairs a code with an annotation. The annotation name is
     * "StructureDefinition-" plus the code with dots turned into hyphens, and its path is
     * FHIR_NAME plus "." plus the code. Renaming a code without changing both annotation
     * attributes leaves the name, path and constant out of step. Changing a value also changes the
     * query parameter callers must send.
     */
    @SearchParamDefinition(name = "StructureDefinition-abstract", path = "StructureDefinition.abstract")
    public static final String SP_ABSTRACT = "abstract";

    /**
     * A field with CodeableConcept-like children gets one parameter for the whole element and one
     * per child. For example, allowedFollowUpUserRoles has the element itself, text, coding, and
     * five coding leaves: code, display, system, userSelected and version.
     */
    @SearchParamDefinition(name = "StructureDefinition-allowedFollowUpUserRoles", path = "StructureDefinition.allowedFollowUpUserRoles")
    public static final String SP_ALLOWEDFOLLOWUPUSERROLES = "allowedFollowUpUserRoles";

    /**
     * Searching on coding matches the whole Coding. The five parameters that follow each narrow
     * the search to one Coding child.
     */
    @SearchParamDefinition(name = "StructureDefinition-allowedFollowUpUserRoles-coding", path = "StructureDefinition.allowedFollowUpUserRoles.coding")
    public static final String SP_ALLOWEDFOLLOWUPUSERROLES_CODING = "allowedFollowUpUserRoles.coding";

    @SearchParamDefinition(name = "StructureDefinition-allowedFollowUpUserRoles-coding-code", path = "StructureDefinition.allowedFollowUpUserRoles.coding.code")
    public static final String SP_ALLOWEDFOLLOWUPUSERROLES_CODING_CODE = "allowedFollowUpUserRoles.coding.code";

    @SearchParamDefinition(name = "StructureDefinition-allowedFollowUpUserRoles-coding-display", path = "StructureDefinition.allowedFollowUpUserRoles.coding.display")
    public static final String SP_ALLOWEDFOLLOWUPUSERROLES_CODING_DISPLAY = "allowedFollowUpUserRoles.coding.display";

    @SearchParamDefinition(name = "StructureDefinition-allowedFollowUpUserRoles-coding-system", path = "StructureDefinition.allowedFollowUpUserRoles.coding.system")
    public static final String SP_ALLOWEDFOLLOWUPUSERROLES_CODING_SYSTEM = "allowedFollowUpUserRoles.coding.system";

    @SearchParamDefinition(name = "StructureDefinition-allowedFollowUpUserRoles-coding-userSelected", path = "StructureDefinition.allowedFollowUpUserRoles.coding.userSelected")
    public static final String SP_ALLOWEDFOLLOWUPUSERROLES_CODING_USERSELECTED = "allowedFollowUpUserRoles.coding.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-allowedFollowUpUserRoles-coding-version", path = "StructureDefinition.allowedFollowUpUserRoles.coding.version")
    public static final String SP_ALLOWEDFOLLOWUPUSERROLES_CODING_VERSION = "allowedFollowUpUserRoles.coding.version";

    @SearchParamDefinition(name = "StructureDefinition-allowedFollowUpUserRoles-text", path = "StructureDefinition.allowedFollowUpUserRoles.text")
    public static final String SP_ALLOWEDFOLLOWUPUSERROLES_TEXT = "allowedFollowUpUserRoles.text";

    /**
     * Single-segment codes match their FIELD_ constant one for one, so SP_BASE and FIELD_BASE
     * share the value "base".
     */
    @SearchParamDefinition(name = "StructureDefinition-base", path = "StructureDefinition.base")
    public static final String SP_BASE = "base";

    @SearchParamDefinition(name = "StructureDefinition-code", path = "StructureDefinition.code")
    public static final String SP_CODE = "code";

    /**
     * code has no text or coding level. Its Coding children sit directly under it, so the path is
     * code.code and not code.coding.code.
     */
    @SearchParamDefinition(name = "StructureDefinition-code-code", path = "StructureDefinition.code.code")
    public static final String SP_CODE_CODE = "code.code";

    @SearchParamDefinition(name = "StructureDefinition-code-display", path = "StructureDefinition.code.display")
    public static final String SP_CODE_DISPLAY = "code.display";

    @SearchParamDefinition(name = "StructureDefinition-code-system", path = "StructureDefinition.code.system")
    public static final String SP_CODE_SYSTEM = "code.system";

    @SearchParamDefinition(name = "StructureDefinition-code-userSelected", path = "StructureDefinition.code.userSelected")
    public static final String SP_CODE_USERSELECTED = "code.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-code-version", path = "StructureDefinition.code.version")
    public static final String SP_CODE_VERSION = "code.version";

    @SearchParamDefinition(name = "StructureDefinition-commentsDisabled", path = "StructureDefinition.commentsDisabled")
    public static final String SP_COMMENTSDISABLED = "commentsDisabled";

    @SearchParamDefinition(name = "StructureDefinition-constrainedType", path = "StructureDefinition.constrainedType")
    public static final String SP_CONSTRAINEDTYPE = "constrainedType";

    @SearchParamDefinition(name = "StructureDefinition-context", path = "StructureDefinition.context")
    public static final String SP_CONTEXT = "context";

    @SearchParamDefinition(name = "StructureDefinition-contextType", path = "StructureDefinition.contextType")
    public static final String SP_CONTEXTTYPE = "contextType";

    @SearchParamDefinition(name = "StructureDefinition-copyright", path = "StructureDefinition.copyright")
    public static final String SP_COPYRIGHT = "copyright";

    @SearchParamDefinition(name = "StructureDefinition-date", path = "StructureDefinition.date")
    public static final String SP_DATE = "date";

    /**
     * defaultFollowUpPractitionerRoles has no parameter for the element itself, only for its
     * parts. Its practitionerRoles child is searched like a Coding, with the same five leaves
     * directly beneath it.
     */
    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-practitionerRoles", path = "StructureDefinition.defaultFollowUpPractitionerRoles.practitionerRoles")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES = "defaultFollowUpPractitionerRoles.practitionerRoles";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-practitionerRoles-code", path = "StructureDefinition.defaultFollowUpPractitionerRoles.practitionerRoles.code")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_CODE = "defaultFollowUpPractitionerRoles.practitionerRoles.code";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-practitionerRoles-display", path = "StructureDefinition.defaultFollowUpPractitionerRoles.practitionerRoles.display")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_DISPLAY = "defaultFollowUpPractitionerRoles.practitionerRoles.display";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-practitionerRoles-system", path = "StructureDefinition.defaultFollowUpPractitionerRoles.practitionerRoles.system")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_SYSTEM = "defaultFollowUpPractitionerRoles.practitionerRoles.system";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-practitionerRoles-userSelected", path = "StructureDefinition.defaultFollowUpPractitionerRoles.practitionerRoles.userSelected")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_USERSELECTED = "defaultFollowUpPractitionerRoles.practitionerRoles.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-practitionerRoles-version", path = "StructureDefinition.defaultFollowUpPractitionerRoles.practitionerRoles.version")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_VERSION = "defaultFollowUpPractitionerRoles.practitionerRoles.version";

    /**
     * userRole under defaultFollowUpPractitionerRoles has the same text and coding layout as
     * followUpUserRole. The path is two levels deeper, so codes here reach five dot-separated
     * segments.
     */
    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-userRole", path = "StructureDefinition.defaultFollowUpPractitionerRoles.userRole")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE = "defaultFollowUpPractitionerRoles.userRole";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-userRole-coding", path = "StructureDefinition.defaultFollowUpPractitionerRoles.userRole.coding")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING = "defaultFollowUpPractitionerRoles.userRole.coding";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-userRole-coding-code", path = "StructureDefinition.defaultFollowUpPractitionerRoles.userRole.coding.code")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_CODE = "defaultFollowUpPractitionerRoles.userRole.coding.code";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-userRole-coding-display", path = "StructureDefinition.defaultFollowUpPractitionerRoles.userRole.coding.display")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_DISPLAY = "defaultFollowUpPractitionerRoles.userRole.coding.display";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-userRole-coding-system", path = "StructureDefinition.defaultFollowUpPractitionerRoles.userRole.coding.system")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_SYSTEM = "defaultFollowUpPractitionerRoles.userRole.coding.system";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-userRole-coding-userSelected", path = "StructureDefinition.defaultFollowUpPractitionerRoles.userRole.coding.userSelected")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_USERSELECTED = "defaultFollowUpPractitionerRoles.userRole.coding.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-userRole-coding-version", path = "StructureDefinition.defaultFollowUpPractitionerRoles.userRole.coding.version")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_VERSION = "defaultFollowUpPractitionerRoles.userRole.coding.version";

    @SearchParamDefinition(name = "StructureDefinition-defaultFollowUpPractitionerRoles-userRole-text", path = "StructureDefinition.defaultFollowUpPractitionerRoles.userRole.text")
    public static final String SP_DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_TEXT = "defaultFollowUpPractitionerRoles.userRole.text";

    @SearchParamDefinition(name = "StructureDefinition-description", path = "StructureDefinition.description")
    public static final String SP_DESCRIPTION = "description";

    @SearchParamDefinition(name = "StructureDefinition-display", path = "StructureDefinition.display")
    public static final String SP_DISPLAY = "display";

    /**
     * The grouping element has no parameter of its own. Only components and groupTitle are
     * searchable, and groupTitle exposes its Coding-style children directly.
     */
    @SearchParamDefinition(name = "StructureDefinition-dynamicObservationElementGrouping-components", path = "StructureDefinition.dynamicObservationElementGrouping.components")
    public static final String SP_DYNAMICOBSERVATIONELEMENTGROUPING_COMPONENTS = "dynamicObservationElementGrouping.components";

    @SearchParamDefinition(name = "StructureDefinition-dynamicObservationElementGrouping-groupTitle", path = "StructureDefinition.dynamicObservationElementGrouping.groupTitle")
    public static final String SP_DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE = "dynamicObservationElementGrouping.groupTitle";

    @SearchParamDefinition(name = "StructureDefinition-dynamicObservationElementGrouping-groupTitle-code", path = "StructureDefinition.dynamicObservationElementGrouping.groupTitle.code")
    public static final String SP_DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_CODE = "dynamicObservationElementGrouping.groupTitle.code";

    @SearchParamDefinition(name = "StructureDefinition-dynamicObservationElementGrouping-groupTitle-display", path = "StructureDefinition.dynamicObservationElementGrouping.groupTitle.display")
    public static final String SP_DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_DISPLAY = "dynamicObservationElementGrouping.groupTitle.display";

    @SearchParamDefinition(name = "StructureDefinition-dynamicObservationElementGrouping-groupTitle-system", path = "StructureDefinition.dynamicObservationElementGrouping.groupTitle.system")
    public static final String SP_DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_SYSTEM = "dynamicObservationElementGrouping.groupTitle.system";

    @SearchParamDefinition(name = "StructureDefinition-dynamicObservationElementGrouping-groupTitle-userSelected", path = "StructureDefinition.dynamicObservationElementGrouping.groupTitle.userSelected")
    public static final String SP_DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_USERSELECTED = "dynamicObservationElementGrouping.groupTitle.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-dynamicObservationElementGrouping-groupTitle-version", path = "StructureDefinition.dynamicObservationElementGrouping.groupTitle.version")
    public static final String SP_DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_VERSION = "dynamicObservationElementGrouping.groupTitle.version";

    /**
     * The formula and instruction-link elements are reachable only through their children,
     * component or formula and the link text or URL, never as a whole.
     */
    @SearchParamDefinition(name = "StructureDefinition-dynamicObservationFormula-component", path = "StructureDefinition.dynamicObservationFormula.component")
    public static final String SP_DYNAMICOBSERVATIONFORMULA_COMPONENT = "dynamicObservationFormula.component";

    @SearchParamDefinition(name = "StructureDefinition-dynamicObservationFormula-formula", path = "StructureDefinition.dynamicObservationFormula.formula")
    public static final String SP_DYNAMICOBSERVATIONFORMULA_FORMULA = "dynamicObservationFormula.formula";

    @SearchParamDefinition(name = "StructureDefinition-dynamicObservationInstructionLink-instructionsLinkText", path = "StructureDefinition.dynamicObservationInstructionLink.instructionsLinkText")
    public static final String SP_DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKTEXT = "dynamicObservationInstructionLink.instructionsLinkText";

    @SearchParamDefinition(name = "StructureDefinition-dynamicObservationInstructionLink-instructionsLinkUrl", path = "StructureDefinition.dynamicObservationInstructionLink.instructionsLinkUrl")
    public static final String SP_DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKURL = "dynamicObservationInstructionLink.instructionsLinkUrl";

    @SearchParamDefinition(name = "StructureDefinition-experimental", path = "StructureDefinition.experimental")
    public static final String SP_EXPERIMENTAL = "experimental";

    @SearchParamDefinition(name = "StructureDefinition-fhirVersion", path = "StructureDefinition.fhirVersion")
    public static final String SP_FHIRVERSION = "fhirVersion";

    /**
     * followUpUserRole is a single field with the same child layout as allowedFollowUpUserRoles.
     * Keep the two sets in step if one gains a child.
     */
    @SearchParamDefinition(name = "StructureDefinition-followUpUserRole", path = "StructureDefinition.followUpUserRole")
    public static final String SP_FOLLOWUPUSERROLE = "followUpUserRole";

    @SearchParamDefinition(name = "StructureDefinition-followUpUserRole-coding", path = "StructureDefinition.followUpUserRole.coding")
    public static final String SP_FOLLOWUPUSERROLE_CODING = "followUpUserRole.coding";

    @SearchParamDefinition(name = "StructureDefinition-followUpUserRole-coding-code", path = "StructureDefinition.followUpUserRole.coding.code")
    public static final String SP_FOLLOWUPUSERROLE_CODING_CODE = "followUpUserRole.coding.code";

    @SearchParamDefinition(name = "StructureDefinition-followUpUserRole-coding-display", path = "StructureDefinition.followUpUserRole.coding.display")
    public static final String SP_FOLLOWUPUSERROLE_CODING_DISPLAY = "followUpUserRole.coding.display";

    @SearchParamDefinition(name = "StructureDefinition-followUpUserRole-coding-system", path = "StructureDefinition.followUpUserRole.coding.system")
    public static final String SP_FOLLOWUPUSERROLE_CODING_SYSTEM = "followUpUserRole.coding.system";

    @SearchParamDefinition(name = "StructureDefinition-followUpUserRole-coding-userSelected", path = "StructureDefinition.followUpUserRole.coding.userSelected")
    public static final String SP_FOLLOWUPUSERROLE_CODING_USERSELECTED = "followUpUserRole.coding.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-followUpUserRole-coding-version", path = "StructureDefinition.followUpUserRole.coding.version")
    public static final String SP_FOLLOWUPUSERROLE_CODING_VERSION = "followUpUserRole.coding.version";

    @SearchParamDefinition(name = "StructureDefinition-followUpUserRole-text", path = "StructureDefinition.followUpUserRole.text")
    public static final String SP_FOLLOWUPUSERROLE_TEXT = "followUpUserRole.text";

    /**
     * identifier has parameters for the whole element and for assigner, period, system and type.
     * Under type the list ends at coding.code, so unlike the role fields it has no display,
     * system, userSelected or version leaf.
     */
    @SearchParamDefinition(name = "StructureDefinition-identifier", path = "StructureDefinition.identifier")
    public static final String SP_IDENTIFIER = "identifier";

    @SearchParamDefinition(name = "StructureDefinition-identifier-assigner", path = "StructureDefinition.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

    /**
     * The period parameter covers the whole period. The start and end parameters that follow each
     * search one bound of it.
     */
    @SearchParamDefinition(name = "StructureDefinition-identifier-period", path = "StructureDefinition.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

    @SearchParamDefinition(name = "StructureDefinition-identifier-period-end", path = "StructureDefinition.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

    @SearchParamDefinition(name = "StructureDefinition-identifier-period-start", path = "StructureDefinition.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

    @SearchParamDefinition(name = "StructureDefinition-identifier-system", path = "StructureDefinition.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

    @SearchParamDefinition(name = "StructureDefinition-identifier-type", path = "StructureDefinition.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";

    @SearchParamDefinition(name = "StructureDefinition-identifier-type-coding", path = "StructureDefinition.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

    /**
     * Last declared parameter. Any further identifier children must be added after this one, with
     * their own annotation in the same name and path pattern.
     */
    @SearchParamDefinition(name = "StructureDefinition-identifier-type-coding-code", path = "StructureDefinition.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

}
