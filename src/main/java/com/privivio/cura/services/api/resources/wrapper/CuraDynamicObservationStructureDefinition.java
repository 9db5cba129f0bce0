package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationStructureDefinitionFHIR;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;
import java.util.Map;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.DynamicObservationInstructionLink;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDynamicObservationElementGroupingDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDynamicObservationFormulaDt;
import com.privivio.cura.services.api.resources.fhir.common.DefaultFollowUpPractitionerRolesDt;
import com.privivio.cura.services.api.resources.fhir.common.SelectionListCalculationValueDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDynamicObservationElementGrouping;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDynamicObservationFormula;
import com.privivio.cura.services.api.resources.wrapper.common.DefaultFollowUpPractitionerRoles;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.SelectionListCalculationValue;
import java.util.Date;
import ca.uhn.fhir.model.dstu2.valueset.ExtensionContextEnum;
import ca.uhn.fhir.model.dstu2.valueset.StructureDefinitionKindEnum;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import java.util.HashMap;
import ca.uhn.fhir.model.dstu2.composite.ElementDefinitionDt;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;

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
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDynamicObservationStructureDefinition";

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

    /**
     * The identifier family starts at type.coding.display. No identifier system, or type.coding
     * code, is declared as a search parameter.
     */
    @SearchParamDefinition(name = "StructureDefinition-identifier-type-coding-display", path = "StructureDefinition.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

    @SearchParamDefinition(name = "StructureDefinition-identifier-type-coding-system", path = "StructureDefinition.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

    @SearchParamDefinition(name = "StructureDefinition-identifier-type-coding-userSelected", path = "StructureDefinition.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-identifier-type-coding-version", path = "StructureDefinition.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

    @SearchParamDefinition(name = "StructureDefinition-identifier-type-text", path = "StructureDefinition.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

    /**
     * identifier.use and identifier.value take one level each below identifier and have no coding
     * sub-fields.
     */
    @SearchParamDefinition(name = "StructureDefinition-identifier-use", path = "StructureDefinition.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";

    @SearchParamDefinition(name = "StructureDefinition-identifier-value", path = "StructureDefinition.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";

    /**
     * informationType is searchable at every depth: the whole element, its codings, each coding
     * field, and its text. The fluent INFORMATIONTYPE* constants below reuse these strings.
     * Renaming one here changes the code those client parameters send.
     */
    @SearchParamDefinition(name = "StructureDefinition-informationType", path = "StructureDefinition.informationType")
    public static final String SP_INFORMATIONTYPE = "informationType";

    @SearchParamDefinition(name = "StructureDefinition-informationType-coding", path = "StructureDefinition.informationType.coding")
    public static final String SP_INFORMATIONTYPE_CODING = "informationType.coding";

    /**
     * The fluent constant for this code is a StringClientParam, not a TokenClientParam. A search
     * on it therefore builds a string criterion on the code alone, with no system|code pair.
     */
    @SearchParamDefinition(name = "StructureDefinition-informationType-coding-code", path = "StructureDefinition.informationType.coding.code")
    public static final String SP_INFORMATIONTYPE_CODING_CODE = "informationType.coding.code";

    @SearchParamDefinition(name = "StructureDefinition-informationType-coding-display", path = "StructureDefinition.informationType.coding.display")
    public static final String SP_INFORMATIONTYPE_CODING_DISPLAY = "informationType.coding.display";

    /**
     * The fluent constant for this system is a UriClientParam, so a query on it is written as a
     * URI criterion rather than a token or string.
     */
    @SearchParamDefinition(name = "StructureDefinition-informationType-coding-system", path = "StructureDefinition.informationType.coding.system")
    public static final String SP_INFORMATIONTYPE_CODING_SYSTEM = "informationType.coding.system";

    /**
     * userSelected gets a TokenClientParam below, unlike the code, display and version siblings,
     * which get string parameters. Any boolean criterion for it is built as a token.
     */
    @SearchParamDefinition(name = "StructureDefinition-informationType-coding-userSelected", path = "StructureDefinition.informationType.coding.userSelected")
    public static final String SP_INFORMATIONTYPE_CODING_USERSELECTED = "informationType.coding.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-informationType-coding-version", path = "StructureDefinition.informationType.coding.version")
    public static final String SP_INFORMATIONTYPE_CODING_VERSION = "informationType.coding.version";

    @SearchParamDefinition(name = "StructureDefinition-informationType-text", path = "StructureDefinition.informationType.text")
    public static final String SP_INFORMATIONTYPE_TEXT = "informationType.text";

    /**
     * The boolean-named elements isFollowUpTaskEnabled, multipleFollowUpTasksAllowed,
     * stepwiseDocumented and visibleInCuraDialogEnabled are declared only as SP_ strings, with no
     * fluent client constant.
     */
    @SearchParamDefinition(name = "StructureDefinition-isFollowUpTaskEnabled", path = "StructureDefinition.isFollowUpTaskEnabled")
    public static final String SP_ISFOLLOWUPTASKENABLED = "isFollowUpTaskEnabled";

    /**
     * kind takes its codes from the FHIR structure-definition-kind value set held in VS_KIND.
     */
    @SearchParamDefinition(name = "StructureDefinition-kind", path = "StructureDefinition.kind")
    public static final String SP_KIND = "kind";

    @SearchParamDefinition(name = "StructureDefinition-multipleFollowUpTasksAllowed", path = "StructureDefinition.multipleFollowUpTasksAllowed")
    public static final String SP_MULTIPLEFOLLOWUPTASKSALLOWED = "multipleFollowUpTasksAllowed";

    /**
     * The single-element codes name, publisher, requirements, url and version have no sub-paths
     * and no fluent client constant.
     */
    @SearchParamDefinition(name = "StructureDefinition-name", path = "StructureDefinition.name")
    public static final String SP_NAME = "name";

    /**
     * observationConditionReference has no ".coding" level. Its code, display, system,
     * userSelected and version sit directly under it, unlike theme and the role elements. A search
     * code written as "observationConditionReference.coding.code" matches no parameter declared
     * here.
     */
    @SearchParamDefinition(name = "StructureDefinition-observationConditionReference", path = "StructureDefinition.observationConditionReference")
    public static final String SP_OBSERVATIONCONDITIONREFERENCE = "observationConditionReference";

    @SearchParamDefinition(name = "StructureDefinition-observationConditionReference-code", path = "StructureDefinition.observationConditionReference.code")
    public static final String SP_OBSERVATIONCONDITIONREFERENCE_CODE = "observationConditionReference.code";

    @SearchParamDefinition(name = "StructureDefinition-observationConditionReference-display", path = "StructureDefinition.observationConditionReference.display")
    public static final String SP_OBSERVATIONCONDITIONREFERENCE_DISPLAY = "observationConditionReference.display";

    @SearchParamDefinition(name = "StructureDefinition-observationConditionReference-system", path = "StructureDefinition.observationConditionReference.system")
    public static final String SP_OBSERVATIONCONDITIONREFERENCE_SYSTEM = "observationConditionReference.system";

    @SearchParamDefinition(name = "StructureDefinition-observationConditionReference-userSelected", path = "StructureDefinition.observationConditionReference.userSelected")
    public static final String SP_OBSERVATIONCONDITIONREFERENCE_USERSELECTED = "observationConditionReference.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-observationConditionReference-version", path = "StructureDefinition.observationConditionReference.version")
    public static final String SP_OBSERVATIONCONDITIONREFERENCE_VERSION = "observationConditionReference.version";

    @SearchParamDefinition(name = "StructureDefinition-publisher", path = "StructureDefinition.publisher")
    public static final String SP_PUBLISHER = "publisher";

    /**
     * relevantCreatorUserRoles repeats the coding layout of informationType. Only the top-level
     * element has a fluent client constant below; its coding fields exist only as SP_ strings.
     */
    @SearchParamDefinition(name = "StructureDefinition-relevantCreatorUserRoles", path = "StructureDefinition.relevantCreatorUserRoles")
    public static final String SP_RELEVANTCREATORUSERROLES = "relevantCreatorUserRoles";

    @SearchParamDefinition(name = "StructureDefinition-relevantCreatorUserRoles-coding", path = "StructureDefinition.relevantCreatorUserRoles.coding")
    public static final String SP_RELEVANTCREATORUSERROLES_CODING = "relevantCreatorUserRoles.coding";

    @SearchParamDefinition(name = "StructureDefinition-relevantCreatorUserRoles-coding-code", path = "StructureDefinition.relevantCreatorUserRoles.coding.code")
    public static final String SP_RELEVANTCREATORUSERROLES_CODING_CODE = "relevantCreatorUserRoles.coding.code";

    @SearchParamDefinition(name = "StructureDefinition-relevantCreatorUserRoles-coding-display", path = "StructureDefinition.relevantCreatorUserRoles.coding.display")
    public static final String SP_RELEVANTCREATORUSERROLES_CODING_DISPLAY = "relevantCreatorUserRoles.coding.display";

    @SearchParamDefinition(name = "StructureDefinition-relevantCreatorUserRoles-coding-system", path = "StructureDefinition.relevantCreatorUserRoles.coding.system")
    public static final String SP_RELEVANTCREATORUSERROLES_CODING_SYSTEM = "relevantCreatorUserRoles.coding.system";

    @SearchParamDefinition(name = "StructureDefinition-relevantCreatorUserRoles-coding-userSelected", path = "StructureDefinition.relevantCreatorUserRoles.coding.userSelected")
    public static final String SP_RELEVANTCREATORUSERROLES_CODING_USERSELECTED = "relevantCreatorUserRoles.coding.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-relevantCreatorUserRoles-coding-version", path = "StructureDefinition.relevantCreatorUserRoles.coding.version")
    public static final String SP_RELEVANTCREATORUSERROLES_CODING_VERSION = "relevantCreatorUserRoles.coding.version";

    @SearchParamDefinition(name = "StructureDefinition-relevantCreatorUserRoles-text", path = "StructureDefinition.relevantCreatorUserRoles.text")
    public static final String SP_RELEVANTCREATORUSERROLES_TEXT = "relevantCreatorUserRoles.text";

    /**
     * relevantForUserRoles uses the same element, coding and text layout as
     * relevantCreatorUserRoles. Both fields take their codes from one value set, since
     * VS_RELEVANTFORUSERROLES and VS_RELEVANTCREATORUSERROLES hold the same URL.
     */
    @SearchParamDefinition(name = "StructureDefinition-relevantForUserRoles", path = "StructureDefinition.relevantForUserRoles")
    public static final String SP_RELEVANTFORUSERROLES = "relevantForUserRoles";

    @SearchParamDefinition(name = "StructureDefinition-relevantForUserRoles-coding", path = "StructureDefinition.relevantForUserRoles.coding")
    public static final String SP_RELEVANTFORUSERROLES_CODING = "relevantForUserRoles.coding";

    @SearchParamDefinition(name = "StructureDefinition-relevantForUserRoles-coding-code", path = "StructureDefinition.relevantForUserRoles.coding.code")
    public static final String SP_RELEVANTFORUSERROLES_CODING_CODE = "relevantForUserRoles.coding.code";

    @SearchParamDefinition(name = "StructureDefinition-relevantForUserRoles-coding-display", path = "StructureDefinition.relevantForUserRoles.coding.display")
    public static final String SP_RELEVANTFORUSERROLES_CODING_DISPLAY = "relevantForUserRoles.coding.display";

    @SearchParamDefinition(name = "StructureDefinition-relevantForUserRoles-coding-system", path = "StructureDefinition.relevantForUserRoles.coding.system")
    public static final String SP_RELEVANTFORUSERROLES_CODING_SYSTEM = "relevantForUserRoles.coding.system";

    @SearchParamDefinition(name = "StructureDefinition-relevantForUserRoles-coding-userSelected", path = "StructureDefinition.relevantForUserRoles.coding.userSelected")
    public static final String SP_RELEVANTFORUSERROLES_CODING_USERSELECTED = "relevantForUserRoles.coding.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-relevantForUserRoles-coding-version", path = "StructureDefinition.relevantForUserRoles.coding.version")
    public static final String SP_RELEVANTFORUSERROLES_CODING_VERSION = "relevantForUserRoles.coding.version";

    @SearchParamDefinition(name = "StructureDefinition-relevantForUserRoles-text", path = "StructureDefinition.relevantForUserRoles.text")
    public static final String SP_RELEVANTFORUSERROLES_TEXT = "relevantForUserRoles.text";

    @SearchParamDefinition(name = "StructureDefinition-requirements", path = "StructureDefinition.requirements")
    public static final String SP_REQUIREMENTS = "requirements";

    /**
     * selectionListCalculationValue is searched through ".mapping" and ".valueSetId", not
     * ".coding". It has no top-level parameter and no text parameter.
     */
    @SearchParamDefinition(name = "StructureDefinition-selectionListCalculationValue-mapping", path = "StructureDefinition.selectionListCalculationValue.mapping")
    public static final String SP_SELECTIONLISTCALCULATIONVALUE_MAPPING = "selectionListCalculationValue.mapping";

    @SearchParamDefinition(name = "StructureDefinition-selectionListCalculationValue-mapping-code", path = "StructureDefinition.selectionListCalculationValue.mapping.code")
    public static final String SP_SELECTIONLISTCALCULATIONVALUE_MAPPING_CODE = "selectionListCalculationValue.mapping.code";

    @SearchParamDefinition(name = "StructureDefinition-selectionListCalculationValue-mapping-display", path = "StructureDefinition.selectionListCalculationValue.mapping.display")
    public static final String SP_SELECTIONLISTCALCULATIONVALUE_MAPPING_DISPLAY = "selectionListCalculationValue.mapping.display";

    @SearchParamDefinition(name = "StructureDefinition-selectionListCalculationValue-mapping-system", path = "StructureDefinition.selectionListCalculationValue.mapping.system")
    public static final String SP_SELECTIONLISTCALCULATIONVALUE_MAPPING_SYSTEM = "selectionListCalculationValue.mapping.system";

    @SearchParamDefinition(name = "StructureDefinition-selectionListCalculationValue-mapping-userSelected", path = "StructureDefinition.selectionListCalculationValue.mapping.userSelected")
    public static final String SP_SELECTIONLISTCALCULATIONVALUE_MAPPING_USERSELECTED = "selectionListCalculationValue.mapping.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-selectionListCalculationValue-mapping-version", path = "StructureDefinition.selectionListCalculationValue.mapping.version")
    public static final String SP_SELECTIONLISTCALCULATIONVALUE_MAPPING_VERSION = "selectionListCalculationValue.mapping.version";

    /**
     * valueSetId is a single field below selectionListCalculationValue, with no coding sub-fields
     * of its own.
     */
    @SearchParamDefinition(name = "StructureDefinition-selectionListCalculationValue-valueSetId", path = "StructureDefinition.selectionListCalculationValue.valueSetId")
    public static final String SP_SELECTIONLISTCALCULATIONVALUE_VALUESETID = "selectionListCalculationValue.valueSetId";

    /**
     * status takes its codes from the FHIR conformance-resource-status value set held in
     * VS_STATUS.
     */
    @SearchParamDefinition(name = "StructureDefinition-status", path = "StructureDefinition.status")
    public static final String SP_STATUS = "status";

    @SearchParamDefinition(name = "StructureDefinition-stepwiseDocumented", path = "StructureDefinition.stepwiseDocumented")
    public static final String SP_STEPWISEDOCUMENTED = "stepwiseDocumented";

    /**
     * theme follows the informationType layout. Every code here has a matching fluent THEME*
     * constant below.
     */
    @SearchParamDefinition(name = "StructureDefinition-theme", path = "StructureDefinition.theme")
    public static final String SP_THEME = "theme";

    @SearchParamDefinition(name = "StructureDefinition-theme-coding", path = "StructureDefinition.theme.coding")
    public static final String SP_THEME_CODING = "theme.coding";

    @SearchParamDefinition(name = "StructureDefinition-theme-coding-code", path = "StructureDefinition.theme.coding.code")
    public static final String SP_THEME_CODING_CODE = "theme.coding.code";

    @SearchParamDefinition(name = "StructureDefinition-theme-coding-display", path = "StructureDefinition.theme.coding.display")
    public static final String SP_THEME_CODING_DISPLAY = "theme.coding.display";

    @SearchParamDefinition(name = "StructureDefinition-theme-coding-system", path = "StructureDefinition.theme.coding.system")
    public static final String SP_THEME_CODING_SYSTEM = "theme.coding.system";

    @SearchParamDefinition(name = "StructureDefinition-theme-coding-userSelected", path = "StructureDefinition.theme.coding.userSelected")
    public static final String SP_THEME_CODING_USERSELECTED = "theme.coding.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-theme-coding-version", path = "StructureDefinition.theme.coding.version")
    public static final String SP_THEME_CODING_VERSION = "theme.coding.version";

    @SearchParamDefinition(name = "StructureDefinition-theme-text", path = "StructureDefinition.theme.text")
    public static final String SP_THEME_TEXT = "theme.text";

    @SearchParamDefinition(name = "StructureDefinition-url", path = "StructureDefinition.url")
    public static final String SP_URL = "url";

    /**
     * useContext follows the same coding layout. No fluent client constant is declared for any
     * useContext code.
     */
    @SearchParamDefinition(name = "StructureDefinition-useContext", path = "StructureDefinition.useContext")
    public static final String SP_USECONTEXT = "useContext";

    @SearchParamDefinition(name = "StructureDefinition-useContext-coding", path = "StructureDefinition.useContext.coding")
    public static final String SP_USECONTEXT_CODING = "useContext.coding";

    @SearchParamDefinition(name = "StructureDefinition-useContext-coding-code", path = "StructureDefinition.useContext.coding.code")
    public static final String SP_USECONTEXT_CODING_CODE = "useContext.coding.code";

    @SearchParamDefinition(name = "StructureDefinition-useContext-coding-display", path = "StructureDefinition.useContext.coding.display")
    public static final String SP_USECONTEXT_CODING_DISPLAY = "useContext.coding.display";

    @SearchParamDefinition(name = "StructureDefinition-useContext-coding-system", path = "StructureDefinition.useContext.coding.system")
    public static final String SP_USECONTEXT_CODING_SYSTEM = "useContext.coding.system";

    @SearchParamDefinition(name = "StructureDefinition-useContext-coding-userSelected", path = "StructureDefinition.useContext.coding.userSelected")
    public static final String SP_USECONTEXT_CODING_USERSELECTED = "useContext.coding.userSelected";

    @SearchParamDefinition(name = "StructureDefinition-useContext-coding-version", path = "StructureDefinition.useContext.coding.version")
    public static final String SP_USECONTEXT_CODING_VERSION = "useContext.coding.version";

    @SearchParamDefinition(name = "StructureDefinition-useContext-text", path = "StructureDefinition.useContext.text")
    public static final String SP_USECONTEXT_TEXT = "useContext.text";

    @SearchParamDefinition(name = "StructureDefinition-version", path = "StructureDefinition.version")
    public static final String SP_VERSION = "version";

    @SearchParamDefinition(name = "StructureDefinition-visibleInCuraDialogEnabled", path = "StructureDefinition.visibleInCuraDialogEnabled")
    public static final String SP_VISIBLEINCURADIALOGENABLED = "visibleInCuraDialogEnabled";

    /**
     * The allowed follow-up role, follow-up role and two relevance role constants all hold the
     * same user-role value set URL. They are separate constants, so each binding can be changed on
     * its own. Changing one does not change the others.
     */
    public static final String VS_ALLOWEDFOLLOWUPUSERROLES = "http://curafhir.dk/vs/user-role";

    /**
     * Value set for the context type, from the standard FHIR extension-context set.
     */
    public static final String VS_CONTEXTTYPE = "http://hl7.org/fhir/ValueSet/extension-context";

    public static final String VS_FOLLOWUPUSERROLE = "http://curafhir.dk/vs/user-role";

    /**
     * Value set backing the informationType codings declared above.
     */
    public static final String VS_INFORMATIONTYPE = "http://curafhir.dk/vs/informationType-valueSet";

    public static final String VS_KIND = "http://hl7.org/fhir/ValueSet/structure-definition-kind";

    public static final String VS_RELEVANTCREATORUSERROLES = "http://curafhir.dk/vs/user-role";

    public static final String VS_RELEVANTFORUSERROLES = "http://curafhir.dk/vs/user-role";

    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/conformance-resource-status";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>dynamicObservationInstructionLink.instructionsLinkText</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.dynamicObservationInstructionLink.instructionsLinkText</b><br>
     * </p>
     */
    public static final StringClientParam DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKTEXT = new StringClientParam("dynamicObservationInstructionLink.instructionsLinkText");

    /**
     * <b>Fluent Client</b> search parameter constant for <b>dynamicObservationInstructionLink.instructionsLinkUrl</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.dynamicObservationInstructionLink.instructionsLinkUrl</b><br>
     * </p>
     */
    public static final StringClientParam DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKURL = new StringClientParam("dynamicObservationInstructionLink.instructionsLinkUrl");

    /**
     * <b>Fluent Client</b> search parameter constant for <b>informationType</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.informationType</b><br>
     * </p>
     */
    public static final TokenClientParam INFORMATIONTYPE = new TokenClientParam(SP_INFORMATIONTYPE);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>informationType.coding</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.informationType.coding</b><br>
     * </p>
     */
    public static final TokenClientParam INFORMATIONTYPE_CODING = new TokenClientParam(SP_INFORMATIONTYPE_CODING);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>informationType.coding.system</b>
     * <p>
     * Type: <b>uri</b><br>
     * Path: <b>StructureDefinition.informationType.coding.system</b><br>
     * </p>
     */
    public static final UriClientParam INFORMATIONTYPE_CODING_SYSTEM = new UriClientParam(SP_INFORMATIONTYPE_CODING_SYSTEM);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>informationType.coding.version</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.informationType.coding.version</b><br>
     * </p>
     */
    public static final StringClientParam INFORMATIONTYPE_CODING_VERSION = new StringClientParam(SP_INFORMATIONTYPE_CODING_VERSION);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>informationType.coding.code</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.informationType.coding.code</b><br>
     * </p>
     */
    public static final StringClientParam INFORMATIONTYPE_CODING_CODE = new StringClientParam(SP_INFORMATIONTYPE_CODING_CODE);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>informationType.coding.display</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.informationType.coding.display</b><br>
     * </p>
     */
    public static final StringClientParam INFORMATIONTYPE_CODING_DISPLAY = new StringClientParam(SP_INFORMATIONTYPE_CODING_DISPLAY);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>informationType.coding.userSelected</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.informationType.coding.userSelected</b><br>
     * </p>
     */
    public static final TokenClientParam INFORMATIONTYPE_CODING_USERSELECTED = new TokenClientParam(SP_INFORMATIONTYPE_CODING_USERSELECTED);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>informationType.text</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.informationType.text</b><br>
     * </p>
     */
    public static final StringClientParam INFORMATIONTYPE_TEXT = new StringClientParam(SP_INFORMATIONTYPE_TEXT);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>observationConditionReference</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.observationConditionReference</b><br>
     * </p>
     */
    public static final TokenClientParam OBSERVATIONCONDITIONREFERENCE = new TokenClientParam(SP_OBSERVATIONCONDITIONREFERENCE);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>observationConditionReference.system</b>
     * <p>
     * Type: <b>uri</b><br>
     * Path: <b>StructureDefinition.observationConditionReference.system</b><br>
     * </p>
     */
    public static final UriClientParam OBSERVATIONCONDITIONREFERENCE_SYSTEM = new UriClientParam(SP_OBSERVATIONCONDITIONREFERENCE_SYSTEM);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>observationConditionReference.version</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.observationConditionReference.version</b><br>
     * </p>
     */
    public static final StringClientParam OBSERVATIONCONDITIONREFERENCE_VERSION = new StringClientParam(SP_OBSERVATIONCONDITIONREFERENCE_VERSION);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>observationConditionReference.code</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.observationConditionReference.code</b><br>
     * </p>
     */
    public static final StringClientParam OBSERVATIONCONDITIONREFERENCE_CODE = new StringClientParam(SP_OBSERVATIONCONDITIONREFERENCE_CODE);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>observationConditionReference.display</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.observationConditionReference.display</b><br>
     * </p>
     */
    public static final StringClientParam OBSERVATIONCONDITIONREFERENCE_DISPLAY = new StringClientParam(SP_OBSERVATIONCONDITIONREFERENCE_DISPLAY);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>observationConditionReference.userSelected</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.observationConditionReference.userSelected</b><br>
     * </p>
     */
    public static final TokenClientParam OBSERVATIONCONDITIONREFERENCE_USERSELECTED = new TokenClientParam(SP_OBSERVATIONCONDITIONREFERENCE_USERSELECTED);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>theme</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.theme</b><br>
     * </p>
     */
    public static final TokenClientParam THEME = new TokenClientParam(SP_THEME);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>theme.coding</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.theme.coding</b><br>
     * </p>
     */
    public static final TokenClientParam THEME_CODING = new TokenClientParam(SP_THEME_CODING);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>theme.coding.system</b>
     * <p>
     * Type: <b>uri</b><br>
     * Path: <b>StructureDefinition.theme.coding.system</b><br>
     * </p>
     */
    public static final UriClientParam THEME_CODING_SYSTEM = new UriClientParam(SP_THEME_CODING_SYSTEM);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>theme.coding.version</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.theme.coding.version</b><br>
     * </p>
     */
    public static final StringClientParam THEME_CODING_VERSION = new StringClientParam(SP_THEME_CODING_VERSION);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>theme.coding.code</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.theme.coding.code</b><br>
     * </p>
     */
    public static final StringClientParam THEME_CODING_CODE = new StringClientParam(SP_THEME_CODING_CODE);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>theme.coding.display</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.theme.coding.display</b><br>
     * </p>
     */
    public static final StringClientParam THEME_CODING_DISPLAY = new StringClientParam(SP_THEME_CODING_DISPLAY);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>theme.coding.userSelected</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.theme.coding.userSelected</b><br>
     * </p>
     */
    public static final TokenClientParam THEME_CODING_USERSELECTED = new TokenClientParam(SP_THEME_CODING_USERSELECTED);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>theme.text</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.theme.text</b><br>
     * </p>
     */
    public static final StringClientParam THEME_TEXT = new StringClientParam(SP_THEME_TEXT);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>relevantForUserRoles</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.relevantForUserRoles</b><br>
     * </p>
     */
    public static final TokenClientParam RELEVANTFORUSERROLES = new TokenClientParam(SP_RELEVANTFORUSERROLES);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>relevantForUserRoles.coding</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.relevantForUserRoles.coding</b><br>
     * </p>
     */
    public static final TokenClientParam RELEVANTFORUSERROLES_CODING = new TokenClientParam(SP_RELEVANTFORUSERROLES_CODING);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>relevantForUserRoles.coding.system</b>
     * <p>
     * Type: <b>uri</b><br>
     * Path: <b>StructureDefinition.relevantForUserRoles.coding.system</b><br>
     * </p>
     */
    public static final UriClientParam RELEVANTFORUSERROLES_CODING_SYSTEM = new UriClientParam(SP_RELEVANTFORUSERROLES_CODING_SYSTEM);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>relevantForUserRoles.coding.version</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.relevantForUserRoles.coding.version</b><br>
     * </p>
     */
    public static final StringClientParam RELEVANTFORUSERROLES_CODING_VERSION = new StringClientParam(SP_RELEVANTFORUSERROLES_CODING_VERSION);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>relevantForUserRoles.coding.code</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.relevantForUserRoles.coding.code</b><br>
     * </p>
     */
    public static final StringClientParam RELEVANTFORUSERROLES_CODING_CODE = new StringClientParam(SP_RELEVANTFORUSERROLES_CODING_CODE);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>relevantForUserRoles.coding.display</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.relevantForUserRoles.coding.display</b><br>
     * </p>
     */
    public static final StringClientParam RELEVANTFORUSERROLES_CODING_DISPLAY = new StringClientParam(SP_RELEVANTFORUSERROLES_CODING_DISPLAY);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>relevantForUserRoles.coding.userSelected</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.relevantForUserRoles.coding.userSelected</b><br>
     * </p>
     */
    public static final TokenClientParam RELEVANTFORUSERROLES_CODING_USERSELECTED = new TokenClientParam(SP_RELEVANTFORUSERROLES_CODING_USERSELECTED);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>relevantForUserRoles.text</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>StructureDefinition.relevantForUserRoles.text</b><br>
     * </p>
     */
    public static final StringClientParam RELEVANTFORUSERROLES_TEXT = new StringClientParam(SP_RELEVANTFORUSERROLES_TEXT);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>relevantCreatorUserRoles</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>StructureDefinition.relevantCreatorUserRoles</b><br>
     * </p>
     */
    public static final TokenClientParam RELEVANTCREATORUSERROLES = new TokenClientParam(SP_RELEVANTCREATORUSERROLES);

    /**
     * Lookup from a parameter code string to its fluent client parameter. Its keys are the plain
     * codes, such as "theme.coding.code", without the "StructureDefinition-" prefix used in the
     * annotation names.
     */
    private static Map<String, IParam> clientParamMap;

	/**
	* Search for the code associated with this metadata item
	Type: token*/
	public static final TokenClientParam CODE = new TokenClientParam("code");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam CODE_SYSTEM = new UriClientParam("code.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam CODE_VERSION = new StringClientParam("code.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam CODE_CODE = new StringClientParam("code.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam CODE_DISPLAY = new StringClientParam("code.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam CODE_USERSELECTED = new TokenClientParam("code.userSelected");
	/**
	* The description of this definition
	Type: string*/
	public static final StringClientParam DESCRIPTION = new StringClientParam("description");
	/**
	* The identifier of this definition
	Type: token*/
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
	/**
	* The use part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
	/**
	* The type part of this search parameter
	Type: token*/
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
	/**
	* The text part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
	/**
	* The namespace for the identifier
	Type: token*/
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
	/**
	* The value part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
	/**
	* Time period when identifier is/was valid for use
	Type: date*/
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
	/**
	* A date parameter searching for an identifier which was valid on the given date
Type: date*/
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	/**
	* A date parameter searching for an identifier which was valid on the given date
Type: date*/
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	/**
	* Organization that defined this identifier
	Type: reference*/
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
	/**
	* Search for the stepwiseDocumented element
	Type: token*/
	public static final TokenClientParam STEPWISEDOCUMENTED = new TokenClientParam("stepwiseDocumented");
	/**
	* Search for the visibleInCuraDialogEnabled element
	Type: token*/
	public static final TokenClientParam VISIBLEINCURADIALOGENABLED = new TokenClientParam("visibleInCuraDialogEnabled");
	/**
	* Search for the isFollowUpTaskEnabled element
	Type: token*/
	public static final TokenClientParam ISFOLLOWUPTASKENABLED = new TokenClientParam("isFollowUpTaskEnabled");
	/**
	* Search for the multipleFollowUpTasksAllowed element
	Type: token*/
	public static final TokenClientParam MULTIPLEFOLLOWUPTASKSALLOWED = new TokenClientParam("multipleFollowUpTasksAllowed");
	/**
	* The GroupTitle of the element grouping
	Type: token*/
	public static final TokenClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE = new TokenClientParam("dynamicObservationElementGrouping.groupTitle");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_SYSTEM = new UriClientParam("dynamicObservationElementGrouping.groupTitle.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_VERSION = new StringClientParam("dynamicObservationElementGrouping.groupTitle.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_CODE = new StringClientParam("dynamicObservationElementGrouping.groupTitle.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_DISPLAY = new StringClientParam("dynamicObservationElementGrouping.groupTitle.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_USERSELECTED = new TokenClientParam("dynamicObservationElementGrouping.groupTitle.userSelected");
	/**
	* The components of the element grouping
	Type: string*/
	public static final StringClientParam DYNAMICOBSERVATIONELEMENTGROUPING_COMPONENTS = new StringClientParam("dynamicObservationElementGrouping.components");
	/**
	* The formula of the dynamic observation formula
	Type: string*/
	public static final StringClientParam DYNAMICOBSERVATIONFORMULA_FORMULA = new StringClientParam("dynamicObservationFormula.formula");
	/**
	* The component of the dynamic observation formula
	Type: string*/
	public static final StringClientParam DYNAMICOBSERVATIONFORMULA_COMPONENT = new StringClientParam("dynamicObservationFormula.component");
	/**
	* The value set id of the selection list calculation value
	Type: string*/
	public static final StringClientParam SELECTIONLISTCALCULATIONVALUE_VALUESETID = new StringClientParam("selectionListCalculationValue.valueSetId");
	/**
	* The mapping of the selection list calculation value
	Type: token*/
	public static final TokenClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING = new TokenClientParam("selectionListCalculationValue.mapping");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING_SYSTEM = new UriClientParam("selectionListCalculationValue.mapping.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING_VERSION = new StringClientParam("selectionListCalculationValue.mapping.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING_CODE = new StringClientParam("selectionListCalculationValue.mapping.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING_DISPLAY = new StringClientParam("selectionListCalculationValue.mapping.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING_USERSELECTED = new TokenClientParam("selectionListCalculationValue.mapping.userSelected");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam RELEVANTCREATORUSERROLES_CODING = new TokenClientParam("relevantCreatorUserRoles.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam RELEVANTCREATORUSERROLES_CODING_SYSTEM = new UriClientParam("relevantCreatorUserRoles.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam RELEVANTCREATORUSERROLES_CODING_VERSION = new StringClientParam("relevantCreatorUserRoles.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam RELEVANTCREATORUSERROLES_CODING_CODE = new StringClientParam("relevantCreatorUserRoles.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam RELEVANTCREATORUSERROLES_CODING_DISPLAY = new StringClientParam("relevantCreatorUserRoles.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam RELEVANTCREATORUSERROLES_CODING_USERSELECTED = new TokenClientParam("relevantCreatorUserRoles.coding.userSelected");
	/**
	* Plain text representation of the concept
	Type: token*/
	public static final StringClientParam RELEVANTCREATORUSERROLES_TEXT = new StringClientParam("relevantCreatorUserRoles.text");
	/**
	* Search for the allowedFollowUpUserRoles element
	Type: token*/
	public static final TokenClientParam ALLOWEDFOLLOWUPUSERROLES = new TokenClientParam("allowedFollowUpUserRoles");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam ALLOWEDFOLLOWUPUSERROLES_CODING = new TokenClientParam("allowedFollowUpUserRoles.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam ALLOWEDFOLLOWUPUSERROLES_CODING_SYSTEM = new UriClientParam("allowedFollowUpUserRoles.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam ALLOWEDFOLLOWUPUSERROLES_CODING_VERSION = new StringClientParam("allowedFollowUpUserRoles.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam ALLOWEDFOLLOWUPUSERROLES_CODING_CODE = new StringClientParam("allowedFollowUpUserRoles.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam ALLOWEDFOLLOWUPUSERROLES_CODING_DISPLAY = new StringClientParam("allowedFollowUpUserRoles.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam ALLOWEDFOLLOWUPUSERROLES_CODING_USERSELECTED = new TokenClientParam("allowedFollowUpUserRoles.coding.userSelected");
	/**
	* Plain text representation of the concept
	Type: token*/
	public static final StringClientParam ALLOWEDFOLLOWUPUSERROLES_TEXT = new StringClientParam("allowedFollowUpUserRoles.text");
	/**
	* The practitionerRoles part of this search parameter
	Type: token*/
	public static final TokenClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES = new TokenClientParam("defaultFollowUpPractitionerRoles.practitionerRoles");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_SYSTEM = new UriClientParam("defaultFollowUpPractitionerRoles.practitionerRoles.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_VERSION = new StringClientParam("defaultFollowUpPractitionerRoles.practitionerRoles.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_CODE = new StringClientParam("defaultFollowUpPractitionerRoles.practitionerRoles.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_DISPLAY = new StringClientParam("defaultFollowUpPractitionerRoles.practitionerRoles.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_USERSELECTED = new TokenClientParam("defaultFollowUpPractitionerRoles.practitionerRoles.userSelected");
	/**
	* The userRole part of this search parameter
	Type: token*/
	public static final TokenClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE = new TokenClientParam("defaultFollowUpPractitionerRoles.userRole");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING = new TokenClientParam("defaultFollowUpPractitionerRoles.userRole.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_SYSTEM = new UriClientParam("defaultFollowUpPractitionerRoles.userRole.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_VERSION = new StringClientParam("defaultFollowUpPractitionerRoles.userRole.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_CODE = new StringClientParam("defaultFollowUpPractitionerRoles.userRole.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_DISPLAY = new StringClientParam("defaultFollowUpPractitionerRoles.userRole.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_USERSELECTED = new TokenClientParam("defaultFollowUpPractitionerRoles.userRole.coding.userSelected");
	/**
	* Plain text representation of the concept
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_TEXT = new StringClientParam("defaultFollowUpPractitionerRoles.userRole.text");
	/**
	* Search for the followUpUserRole element
	Type: token*/
	public static final TokenClientParam FOLLOWUPUSERROLE = new TokenClientParam("followUpUserRole");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam FOLLOWUPUSERROLE_CODING = new TokenClientParam("followUpUserRole.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam FOLLOWUPUSERROLE_CODING_SYSTEM = new UriClientParam("followUpUserRole.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam FOLLOWUPUSERROLE_CODING_VERSION = new StringClientParam("followUpUserRole.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam FOLLOWUPUSERROLE_CODING_CODE = new StringClientParam("followUpUserRole.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam FOLLOWUPUSERROLE_CODING_DISPLAY = new StringClientParam("followUpUserRole.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam FOLLOWUPUSERROLE_CODING_USERSELECTED = new TokenClientParam("followUpUserRole.coding.userSelected");
	/**
	* Plain text representation of the concept
	Type: token*/
	public static final StringClientParam FOLLOWUPUSERROLE_TEXT = new StringClientParam("followUpUserRole.text");
	/**
	* Search for the commentsDisabled element
	Type: token*/
	public static final TokenClientParam COMMENTSDISABLED = new TokenClientParam("commentsDisabled");
	
	/**
	* The URL of this definition
	Type: uri*/
	public static final UriClientParam URL = new UriClientParam("url");
	/**
	* The version of this definition
	Type: string*/
	public static final StringClientParam VERSION = new StringClientParam("version");
	/**
	* Computationally friendly name of the definition
	Type: string*/
	public static final StringClientParam NAME = new StringClientParam("name");
	/**
	* The display name of the definition
	Type: string*/
	public static final StringClientParam DISPLAY = new StringClientParam("display");
	/**
	* The current status of the definition
	Type: string*/
	public static final StringClientParam STATUS = new StringClientParam("status");
	/**
	* For testing purposes
	Type: token*/
	public static final TokenClientParam EXPERIMENTAL = new TokenClientParam("experimental");
	/**
	* Name of the publisher of the definition
	Type: string*/
	public static final StringClientParam PUBLISHER = new StringClientParam("publisher");
	/**
	* The date of the definition
	Type: date*/
	public static final DateClientParam DATE = new DateClientParam("date");
	/**
	* Search for the useContext element
	Type: token*/
	public static final TokenClientParam USECONTEXT = new TokenClientParam("useContext");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam USECONTEXT_CODING = new TokenClientParam("useContext.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam USECONTEXT_CODING_SYSTEM = new UriClientParam("useContext.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam USECONTEXT_CODING_VERSION = new StringClientParam("useContext.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam USECONTEXT_CODING_CODE = new StringClientParam("useContext.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam USECONTEXT_CODING_DISPLAY = new StringClientParam("useContext.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam USECONTEXT_CODING_USERSELECTED = new TokenClientParam("useContext.coding.userSelected");
	/**
	* Plain text representation of the concept
	Type: token*/
	public static final StringClientParam USECONTEXT_TEXT = new StringClientParam("useContext.text");
	/**
	* Why is this definition needed?
	Type: string*/
	public static final StringClientParam REQUIREMENTS = new StringClientParam("requirements");
	/**
	* Use and/or publishing restrictions for the definition
	Type: string*/
	public static final StringClientParam COPYRIGHT = new StringClientParam("copyright");
	/**
	* The FHIR version of the definition
	Type: token*/
	public static final TokenClientParam FHIRVERSION = new TokenClientParam("fhirVersion");
	/**
	* The type this definition constrains
	Type: string*/
	public static final StringClientParam CONSTRAINEDTYPE = new StringClientParam("constrainedType");
	/**
	* Whether this is abstract
	Type: token*/
	public static final TokenClientParam ABSTRACT = new TokenClientParam("abstract");
	/**
	* The kind of structure datatype, resource or logical.
	Type: string*/
	public static final StringClientParam KIND = new StringClientParam("kind");
	/**
	* How to interpret the context
	Type: string*/
	public static final StringClientParam CONTEXTTYPE = new StringClientParam("contextType");
	/**
	* If an extension, where it applies
	Type: string*/
	public static final StringClientParam CONTEXT = new StringClientParam("context");
	/**
	* The structure this definition is based on
	Type: uri*/
	public static final UriClientParam BASE = new UriClientParam("base");
	
	/**
	 * Delegates with null, which makes the other constructor create a fresh, empty FHIR instance.
	 * That instance then receives the main profile.
	 */
	public CuraDynamicObservationStructureDefinition() {
		this(null);
	}
		
	public CuraDynamicObservationStructureDefinition(CuraDynamicObservationStructureDefinitionFHIR curaFhirInstance) {
		// A null argument is replaced by a new empty instance. A non-null one is wrapped as is,
		// not copied.
		super(curaFhirInstance == null ? new CuraDynamicObservationStructureDefinitionFHIR() : 
    	curaFhirInstance);
		// This runs after super has stored the instance, because it reads and may change fhir's
		// meta. A wrapped instance that already lists profiles, none of them this class's profile,
		// makes the constructor throw IllegalStateException. An instance with no profiles gets the
		// profile added, so wrapping mutates the passed object.
		registerProfile();
	}
	
	// Adds the main profile when none is set, otherwise requires it to be among the present ones
	private void registerProfile() {
		// Profiles are compared by their string values, so the main profile must match
		// getFhirProfile() exactly, character for character.
		List<String> presentProfiles = fhir.getMeta().getProfile().stream().map(type -> type.getValue()).collect(Collectors.toList());
		// An empty profile list is the only case where the profile is added. A non-empty list is
		// never extended, only checked.
		if(presentProfiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());	
		} else {
			// Duplicates in the present profiles are allowed. Only membership is tested.
			boolean actualProfilePresent = presentProfiles.contains(getFhirProfile());
			if(!actualProfilePresent)
				throw new IllegalStateException("Main profile not among profiles "+presentProfiles);
		}		
	}
		
	@Override
	public Reference<CuraDynamicObservationStructureDefinition> getReference() {
		 // Each call builds a new Reference pointing at this wrapper.
		 return new Reference<CuraDynamicObservationStructureDefinition>(this);
	 }
	
	@Override
	public String getFhirName() {
		// This is the resource type name used for this wrapper, as opposed to the id and profile
		// returned below.
		return "StructureDefinition";
	}
	
	@Override
	public String getFhirId() {
		// Fixed id string. It is the same for every instance of this class.
		return "CuraDynamicObservationStructureDefinition";
	}
	@Override
	public String getFhirProfile() {
		// Compared against the meta profiles in registerProfile, so changing this value makes
		// wrapping of instances that carry the old profile fail.
		return "http://curafhir.dk/p/"+"CuraDynamicObservationStructureDefinition";
	}

	public DynamicObservationInstructionLink getDynamicObservationInstructionLink() {
		// A new wrapper is built around whatever the FHIR getter returns on each call.
		return new DynamicObservationInstructionLink(fhir._getDynamicObservationInstructionLink());
	}

	public CuraDynamicObservationStructureDefinition setDynamicObservationInstructionLink(DynamicObservationInstructionLink theValue) {
		// Null clears the stored link. Otherwise the link's underlying datatype is stored, not the
		// wrapper itself.
		fhir._setDynamicObservationInstructionLink(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public InformationTypeValueSet getInformationType() {
		// Returns null when no enum value is held, so callers must handle a missing information
		// type. When more than one value is held, the one returned depends on the iteration order
		// of the returned collection.
		if (fhir._getInformationType().getValueAsEnum().isEmpty()) {
			return null;
		}
		return fhir._getInformationType().getValueAsEnum().iterator().next();
	}

	public CuraDynamicObservationStructureDefinition setInformationType(InformationTypeValueSet theValue) {
		// Null clears the stored concept. Otherwise exactly one value is stored as a singleton
		// bound to InformationTypeValueSet, so a set followed by a get returns the same value.
		fhir._setInformationType(theValue == null ? null : new BoundCodeableConceptDt<>(InformationTypeValueSet.VALUESET_BINDER, java.util.Collections.singleton(theValue)));
		return this;
	}

	public List<Coding> getObservationConditionReferences() {
		List<CodingDt> list = fhir._getObservationConditionReference();
		List<Coding> toReturn = new ArrayList<Coding>();
		for(CodingDt codingDt : list) {
			// Null entries stay null, so positions in the returned list line up with the stored
			// list. Non-null entries get a fresh Coding wrapper on each call.
			Coding value = codingDt == null ? null : new Coding(codingDt);
			toReturn.add(value);
		}
		// The snapshot is read-only. Adding to or removing from it throws
		// UnsupportedOperationException, so additions go through addObservationConditionReference.
		return Collections.unmodifiableList(toReturn);
	}

	public CuraDynamicObservationStructureDefinition setObservationConditionReferences(List<Coding> theValue) {
		// Null clears the stored references. An empty list stores an empty list.
		if(theValue == null) {
			fhir._setObservationConditionReference(null);
			return this;
		}
		// The entries are copied into a new list, so later changes to the caller's list do not
		// alter what is stored. Null elements are kept as null.
		List<CodingDt> list = new ArrayList<CodingDt>();
		for(Coding value : theValue) {
			list.add(value == null ? null : value.getBaseDt());
		}
		fhir._setObservationConditionReference(list);
		return this;
	}

	public CuraDynamicObservationStructureDefinition addObservationConditionReference(Coding theValue) {
		// Appends to the stored list, leaving existing references in place. A null argument
		// appends a null entry.
		fhir._getObservationConditionReference().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding addObservationConditionReference() {
		// The new Coding is added before it is returned, so the caller fills in the returned
		// object. It should not be added again, or it would appear twice.
		Coding toReturn = new Coding();
		this.addObservationConditionReference(toReturn);
		return toReturn;
	}

	public List<CodeableConceptDt> getThemes() {
		// Entries are returned as the stored CodeableConceptDt objects themselves, not wrapped.
		// Only the list is a new, read-only one.
		List<CodeableConceptDt> list = fhir._getTheme();
		List<CodeableConceptDt> toReturn = new ArrayList<CodeableConceptDt>();
		for(CodeableConceptDt value : list) {
			value = value == null ? null : value;
			toReturn.add(value);
		}
		return Collections.unmodifiableList(toReturn);
	}

	public CuraDynamicObservationStructureDefinition setThemes(List<CodeableConceptDt> theValue) {
		// Null clears the stored themes. Otherwise the elements are copied into a new list, and
		// null elements are kept.
		if(theValue == null) {
			fhir._setTheme(null);
			return this;
		}
		List<CodeableConceptDt> list = new ArrayList<CodeableConceptDt>();
		for(CodeableConceptDt value : theValue) {
			list.add(value);
		}
		fhir._setTheme(list);
		return this;
	}

	public CuraDynamicObservationStructureDefinition addTheme(CodeableConceptDt theValue) {
		// Appends without checking for duplicates or null.
		fhir._getTheme().add(theValue);
		return this;
	}

	public CodeableConceptDt addTheme() {
		// The concept is appended before being returned, so edits to the returned object are
		// expected to show up in the stored themes.
		CodeableConceptDt toReturn = new CodeableConceptDt();
		this.addTheme(toReturn);
		return toReturn;
	}

	public List<UserRole> getRelevantForUserRoles() {
		List<CodeableConceptDt> list = fhir._getRelevantForUserRoles();
		List<UserRole> toReturn = new ArrayList<UserRole>();
		for(CodeableConceptDt codeableConceptDt : list) {
			// Only the first coding of each concept is used to resolve the role, and any further
			// codings are ignored. A null or empty concept yields a null entry rather than being
			// skipped, so the result has one entry per stored concept. Its size matches the stored
			// list, including positions that resolve to nothing.
			UserRole value = codeableConceptDt == null || codeableConceptDt.isEmpty() ? null : ValueSetEnumUtil.enumForSystemAndCode(UserRole.class, codeableConceptDt.getCodingFirstRep().getSystem(), codeableConceptDt.getCodingFirstRep().getCode());
			toReturn.add(value);
		}
		return Collections.unmodifiableList(toReturn);
	}

	public CuraDynamicObservationStructureDefinition setRelevantForUserRoles(List<UserRole> theValue) {
		if(theValue == null) {
			fhir._setRelevantForUserRoles(null);
			return this;
		}
		List<CodeableConceptDt> list = new ArrayList<CodeableConceptDt>();
		for(UserRole value : theValue) {
			// Each role is stored as a concept with a single coding built from the role's system
			// and code. This is the same pair the getter reads back from the first coding. A null
			// role is kept as a null entry.
			list.add(value == null ? null : new CodeableConceptDt(value.getSystem(), value.getCode()));
		}
		fhir._setRelevantForUserRoles(list);
		return this;
	}

	public CuraDynamicObservationStructureDefinition addRelevantForUserRoles(UserRole theValue) {
		// Appends to the stored list, so it adds to the existing roles instead of replacing them,
		// and duplicates are not filtered. A null role appends a null entry.
		fhir._getRelevantForUserRoles().add(theValue == null ? null : new CodeableConceptDt(theValue.getSystem(), theValue.getCode()));
		return this;
	}

    /**
     * Returns a new read-only snapshot, so the caller cannot add to the stored list through it;
     * use the set or add methods to change it. Entries keep their positions, and a null or empty
     * concept comes back as null rather than being dropped, so indexes match the stored list.
     */
    public List<UserRole> getRelevantCreatorUserRoles() {
        List<CodeableConceptDt> theList = fhir._getRelevantCreatorUserRoles();
        List<UserRole> curaList = new ArrayList<UserRole>();
        for (CodeableConceptDt codeableConceptDt : theList) {
            UserRole curaObj = null;
            if (codeableConceptDt != null && !codeableConceptDt.isEmpty()) {
                // Only the first coding of each concept is read; any further codings are ignored
                // when mapping to a UserRole.
                curaObj = ValueSetEnumUtil.enumForSystemAndCode(UserRole.class, codeableConceptDt.getCodingFirstRep().getSystem(), codeableConceptDt.getCodingFirstRep().getCode());
            }
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null instead of being turned into an empty list, so "clear"
     * and "set to empty" stay two different calls. Null entries inside the list are kept as null
     * entries.
     */
    public CuraDynamicObservationStructureDefinition setRelevantCreatorUserRoles(List<UserRole> curaList) {
        if (curaList == null) {
            fhir._setRelevantCreatorUserRoles(null);
            return this;
        } else {
            List<CodeableConceptDt> theList = new ArrayList<CodeableConceptDt>();
            for (UserRole curaObj : curaList) {
                // Each role is stored as a new concept built from its system and code, which
                // matches how the getter reads it back through the first coding.
                CodeableConceptDt theObj = curaObj == null ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode());
                theList.add(theObj);
            }
            fhir._setRelevantCreatorUserRoles(theList);
            return this;
        }
    }

    /**
     * Appends straight to the stored list, so this depends on the getter of the underlying
     * resource returning its live list rather than a copy. A null role adds a null entry.
     */
    public CuraDynamicObservationStructureDefinition addRelevantCreatorUserRoles(UserRole curaObj) {
        fhir._getRelevantCreatorUserRoles().add(curaObj == null ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode()));
        return this;
    }

    /**
     * Same mapping as the creator roles: a read-only snapshot, the first coding only, and null in
     * place of any null or empty concept, with positions kept.
     */
    public List<UserRole> getAllowedFollowUpUserRoles() {
        List<CodeableConceptDt> theList = fhir._getAllowedFollowUpUserRoles();
        List<UserRole> curaList = new ArrayList<UserRole>();
        for (CodeableConceptDt codeableConceptDt : theList) {
            UserRole curaObj = null;
            if (codeableConceptDt != null && !codeableConceptDt.isEmpty()) {
                curaObj = ValueSetEnumUtil.enumForSystemAndCode(UserRole.class, codeableConceptDt.getCodingFirstRep().getSystem(), codeableConceptDt.getCodingFirstRep().getCode());
            }
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is handed on as null; null entries inside the list stay as null entries.
     */
    public CuraDynamicObservationStructureDefinition setAllowedFollowUpUserRoles(List<UserRole> curaList) {
        if (curaList == null) {
            fhir._setAllowedFollowUpUserRoles(null);
            return this;
        } else {
            List<CodeableConceptDt> theList = new ArrayList<CodeableConceptDt>();
            for (UserRole curaObj : curaList) {
                CodeableConceptDt theObj = curaObj == null ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode());
                theList.add(theObj);
            }
            fhir._setAllowedFollowUpUserRoles(theList);
            return this;
        }
    }

    /**
     * Appends to the live stored list; a null role adds a null entry.
     */
    public CuraDynamicObservationStructureDefinition addAllowedFollowUpUserRoles(UserRole curaObj) {
        fhir._getAllowedFollowUpUserRoles().add(curaObj == null ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode()));
        return this;
    }

    /**
     * Each stored element is wrapped in a new DefaultFollowUpPractitionerRoles, so a change made
     * through a returned wrapper changes the stored element, even though the list itself is
     * read-only.
     */
    public List<DefaultFollowUpPractitionerRoles> getDefaultFollowUpPractitionerRoles() {
        List<DefaultFollowUpPractitionerRolesDt> theList = fhir._getDefaultFollowUpPractitionerRoles();
        List<DefaultFollowUpPractitionerRoles> curaList = new ArrayList<DefaultFollowUpPractitionerRoles>();
        for (DefaultFollowUpPractitionerRolesDt defaultFollowUpPractitionerRolesDt : theList) {
            DefaultFollowUpPractitionerRoles curaObj = defaultFollowUpPractitionerRolesDt == null ? null : new DefaultFollowUpPractitionerRoles(defaultFollowUpPractitionerRolesDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * Stores the base elements of the given wrappers, not copies, so later changes made through
     * those wrappers still reach this definition.
     */
    public CuraDynamicObservationStructureDefinition setDefaultFollowUpPractitionerRoles(List<DefaultFollowUpPractitionerRoles> curaList) {
        if (curaList == null) {
            fhir._setDefaultFollowUpPractitionerRoles(null);
            return this;
        } else {
            List<DefaultFollowUpPractitionerRolesDt> theList = new ArrayList<DefaultFollowUpPractitionerRolesDt>();
            for (DefaultFollowUpPractitionerRoles curaObj : curaList) {
                DefaultFollowUpPractitionerRolesDt theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setDefaultFollowUpPractitionerRoles(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addDefaultFollowUpPractitionerRoles(DefaultFollowUpPractitionerRoles curaObj) {
        fhir._getDefaultFollowUpPractitionerRoles().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty entry, appends it, and returns it so the caller can fill it in after it is
     * already attached.
     */
    public DefaultFollowUpPractitionerRoles addDefaultFollowUpPractitionerRoles() {
        DefaultFollowUpPractitionerRoles curaObj = new DefaultFollowUpPractitionerRoles();
        addDefaultFollowUpPractitionerRoles(curaObj);
        return curaObj;
    }

    /**
     * An empty concept is reported as null, not as a lookup on blank system and code. Only the
     * first coding is used.
     */
    public UserRole getFollowUpUserRole() {
        if (fhir._getFollowUpUserRole().isEmpty()) {
            return null;
        } else {
            return ValueSetEnumUtil.enumForSystemAndCode(UserRole.class, fhir._getFollowUpUserRole().getCodingFirstRep().getSystem(), fhir._getFollowUpUserRole().getCodingFirstRep().getCode());
        }
    }

    /**
     * Passing null clears the role rather than storing an empty concept.
     */
    public CuraDynamicObservationStructureDefinition setFollowUpUserRole(UserRole theValue) {
        fhir._setFollowUpUserRole(theValue == null ? null : new CodeableConceptDt(theValue.getSystem(), theValue.getCode()));
        return this;
    }

    /**
     * Returns the raw Boolean, so an unset flag comes back as null, not false; callers that unbox
     * it must handle null.
     */
    public Boolean getStepwiseDocumented() {
        return fhir._getStepwiseDocumented().getValue();
    }

    /**
     * Null clears the flag rather than storing false.
     */
    public CuraDynamicObservationStructureDefinition setStepwiseDocumented(Boolean theValue) {
        fhir._setStepwiseDocumented(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Null here means unset, which callers must tell apart from false.
     */
    public Boolean getCommentsDisabled() {
        return fhir._getCommentsDisabled().getValue();
    }

    public CuraDynamicObservationStructureDefinition setCommentsDisabled(Boolean theValue) {
        fhir._setCommentsDisabled(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Null here means unset, which callers must tell apart from false.
     */
    public Boolean getVisibleInCuraDialogEnabled() {
        return fhir._getVisibleInCuraDialogEnabled().getValue();
    }

    public CuraDynamicObservationStructureDefinition setVisibleInCuraDialogEnabled(Boolean theValue) {
        fhir._setVisibleInCuraDialogEnabled(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Null here means unset, which callers must tell apart from false.
     */
    public Boolean getIsFollowUpTaskEnabled() {
        return fhir._getIsFollowUpTaskEnabled().getValue();
    }

    public CuraDynamicObservationStructureDefinition setIsFollowUpTaskEnabled(Boolean theValue) {
        fhir._setIsFollowUpTaskEnabled(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Null here means unset, which callers must tell apart from false.
     */
    public Boolean getMultipleFollowUpTasksAllowed() {
        return fhir._getMultipleFollowUpTasksAllowed().getValue();
    }

    public CuraDynamicObservationStructureDefinition setMultipleFollowUpTasksAllowed(Boolean theValue) {
        fhir._setMultipleFollowUpTasksAllowed(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * The wrappers share their underlying elements with this definition; only the returned list is
     * read-only.
     */
    public List<CuraDynamicObservationElementGrouping> getDynamicObservationElementGroupings() {
        List<CuraDynamicObservationElementGroupingDt> theList = fhir._getDynamicObservationElementGrouping();
        List<CuraDynamicObservationElementGrouping> curaList = new ArrayList<CuraDynamicObservationElementGrouping>();
        for (CuraDynamicObservationElementGroupingDt curaDynamicObservationElementGroupingDt : theList) {
            CuraDynamicObservationElementGrouping curaObj = curaDynamicObservationElementGroupingDt == null ? null : new CuraDynamicObservationElementGrouping(curaDynamicObservationElementGroupingDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null; null entries are kept. The stored elements are the
     * wrappers' own base elements.
     */
    public CuraDynamicObservationStructureDefinition setDynamicObservationElementGroupings(List<CuraDynamicObservationElementGrouping> curaList) {
        if (curaList == null) {
            fhir._setDynamicObservationElementGrouping(null);
            return this;
        } else {
            List<CuraDynamicObservationElementGroupingDt> theList = new ArrayList<CuraDynamicObservationElementGroupingDt>();
            for (CuraDynamicObservationElementGrouping curaObj : curaList) {
                CuraDynamicObservationElementGroupingDt theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setDynamicObservationElementGrouping(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addDynamicObservationElementGrouping(CuraDynamicObservationElementGrouping curaObj) {
        fhir._getDynamicObservationElementGrouping().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Returns the grouping after it has been appended, so edits made to it show up in this
     * definition.
     */
    public CuraDynamicObservationElementGrouping addDynamicObservationElementGrouping() {
        CuraDynamicObservationElementGrouping curaObj = new CuraDynamicObservationElementGrouping();
        addDynamicObservationElementGrouping(curaObj);
        return curaObj;
    }

    /**
     * The wrappers share their underlying elements with this definition; entry order and null
     * entries are kept.
     */
    public List<CuraDynamicObservationFormula> getDynamicObservationFormulas() {
        List<CuraDynamicObservationFormulaDt> theList = fhir._getDynamicObservationFormula();
        List<CuraDynamicObservationFormula> curaList = new ArrayList<CuraDynamicObservationFormula>();
        for (CuraDynamicObservationFormulaDt curaDynamicObservationFormulaDt : theList) {
            CuraDynamicObservationFormula curaObj = curaDynamicObservationFormulaDt == null ? null : new CuraDynamicObservationFormula(curaDynamicObservationFormulaDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null; the stored elements are the formulas' own base
     * elements, not copies.
     */
    public CuraDynamicObservationStructureDefinition setDynamicObservationFormulas(List<CuraDynamicObservationFormula> curaList) {
        if (curaList == null) {
            fhir._setDynamicObservationFormula(null);
            return this;
        } else {
            List<CuraDynamicObservationFormulaDt> theList = new ArrayList<CuraDynamicObservationFormulaDt>();
            for (CuraDynamicObservationFormula curaObj : curaList) {
                CuraDynamicObservationFormulaDt theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setDynamicObservationFormula(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addDynamicObservationFormula(CuraDynamicObservationFormula curaObj) {
        fhir._getDynamicObservationFormula().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Returns the formula after it has been appended, so edits made to it show up in this
     * definition.
     */
    public CuraDynamicObservationFormula addDynamicObservationFormula() {
        CuraDynamicObservationFormula curaObj = new CuraDynamicObservationFormula();
        addDynamicObservationFormula(curaObj);
        return curaObj;
    }

    /**
     * The wrappers share their underlying elements with this definition; entry order and null
     * entries are kept.
     */
    public List<SelectionListCalculationValue> getSelectionListCalculationValues() {
        List<SelectionListCalculationValueDt> theList = fhir._getSelectionListCalculationValue();
        List<SelectionListCalculationValue> curaList = new ArrayList<SelectionListCalculationValue>();
        for (SelectionListCalculationValueDt selectionListCalculationValueDt : theList) {
            SelectionListCalculationValue curaObj = selectionListCalculationValueDt == null ? null : new SelectionListCalculationValue(selectionListCalculationValueDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null; the stored elements are the values' own base
     * elements, not copies.
     */
    public CuraDynamicObservationStructureDefinition setSelectionListCalculationValues(List<SelectionListCalculationValue> curaList) {
        if (curaList == null) {
            fhir._setSelectionListCalculationValue(null);
            return this;
        } else {
            List<SelectionListCalculationValueDt> theList = new ArrayList<SelectionListCalculationValueDt>();
            for (SelectionListCalculationValue curaObj : curaList) {
                SelectionListCalculationValueDt theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setSelectionListCalculationValue(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addSelectionListCalculationValue(SelectionListCalculationValue curaObj) {
        fhir._getSelectionListCalculationValue().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Returns the value after it has been appended, so edits made to it show up in this
     * definition.
     */
    public SelectionListCalculationValue addSelectionListCalculationValue() {
        SelectionListCalculationValue curaObj = new SelectionListCalculationValue();
        addSelectionListCalculationValue(curaObj);
        return curaObj;
    }

    /**
     * Returns null when no URL is set.
     */
    public String getUrl() {
        return fhir._getUrl().getValue();
    }

    public CuraDynamicObservationStructureDefinition setUrl(String theValue) {
        fhir._setUrl(theValue == null ? null : new UriDt(theValue));
        return this;
    }

    /**
     * The identifier wrappers share their elements with this definition; entry order and null
     * entries are kept.
     */
    public List<Identifier> getIdentifiers() {
        List<IdentifierDt> theList = fhir._getIdentifier();
        List<Identifier> curaList = new ArrayList<Identifier>();
        for (IdentifierDt identifierDt : theList) {
            Identifier curaObj = identifierDt == null ? null : new Identifier(identifierDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null; the stored elements are the identifiers' own base
     * elements.
     */
    public CuraDynamicObservationStructureDefinition setIdentifiers(List<Identifier> curaList) {
        if (curaList == null) {
            fhir._setIdentifier(null);
            return this;
        } else {
            List<IdentifierDt> theList = new ArrayList<IdentifierDt>();
            for (Identifier curaObj : curaList) {
                IdentifierDt theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setIdentifier(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addIdentifier(Identifier curaObj) {
        fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Returns the identifier after it has been appended, so edits made to it show up in this
     * definition.
     */
    public Identifier addIdentifier() {
        Identifier curaObj = new Identifier();
        addIdentifier(curaObj);
        return curaObj;
    }

    public String getVersion() {
        return fhir._getVersion().getValue();
    }

    public CuraDynamicObservationStructureDefinition setVersion(String theValue) {
        fhir._setVersion(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getName() {
        return fhir._getName().getValue();
    }

    public CuraDynamicObservationStructureDefinition setName(String theValue) {
        fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getDisplay() {
        return fhir._getDisplay().getValue();
    }

    public CuraDynamicObservationStructureDefinition setDisplay(String theValue) {
        fhir._setDisplay(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns null for an empty code, so an unset status cannot be confused with a value of the
     * enum.
     */
    public ConformanceResourceStatusEnum getStatus() {
        if (fhir._getStatus().isEmpty()) {
            return null;
        } else {
            return fhir._getStatus().getValueAsEnum();
        }
    }

    /**
     * The code is bound to the enum's value set binder, so the getter can turn it back into the
     * same enum constant.
     */
    public CuraDynamicObservationStructureDefinition setStatus(ConformanceResourceStatusEnum theValue) {
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<ConformanceResourceStatusEnum>(ConformanceResourceStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Null here means unset, which callers must tell apart from false.
     */
    public Boolean getExperimental() {
        return fhir._getExperimental().getValue();
    }

    public CuraDynamicObservationStructureDefinition setExperimental(Boolean theValue) {
        fhir._setExperimental(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public String getPublisher() {
        return fhir._getPublisher().getValue();
    }

    public CuraDynamicObservationStructureDefinition setPublisher(String theValue) {
        fhir._setPublisher(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Contacts are wrapped around the resource's nested contact elements, which they share with
     * this definition.
     */
    public List<Contact> getContacts() {
        List<CuraDynamicObservationStructureDefinitionFHIR._Contact> theList = fhir._getContact();
        List<Contact> curaList = new ArrayList<Contact>();
        for (CuraDynamicObservationStructureDefinitionFHIR._Contact _contact : theList) {
            Contact curaObj = _contact == null ? null : new Contact(_contact);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null; the stored elements are the contacts' own base
     * elements.
     */
    public CuraDynamicObservationStructureDefinition setContacts(List<Contact> curaList) {
        if (curaList == null) {
            fhir._setContact(null);
            return this;
        } else {
            List<CuraDynamicObservationStructureDefinitionFHIR._Contact> theList = new ArrayList<CuraDynamicObservationStructureDefinitionFHIR._Contact>();
            for (Contact curaObj : curaList) {
                CuraDynamicObservationStructureDefinitionFHIR._Contact theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setContact(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addContact(Contact curaObj) {
        fhir._getContact().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Returns the contact after it has been appended, so edits made to it show up in this
     * definition.
     */
    public Contact addContact() {
        Contact curaObj = new Contact();
        addContact(curaObj);
        return curaObj;
    }

    /**
     * Returns null when no date is set; only the Date is exposed, so the precision of the stored
     * DateTimeDt is not returned.
     */
    public Date getDate() {
        return fhir._getDate().getValue();
    }

    /**
     * A new DateTimeDt is built from the Date, so the default precision of that type applies.
     */
    public CuraDynamicObservationStructureDefinition setDate(Date theValue) {
        fhir._setDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    public CuraDynamicObservationStructureDefinition setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Unlike the other lists, the concepts are returned as they are, not wrapped, so the caller
     * gets the stored objects themselves; only the list is read-only.
     */
    public List<CodeableConceptDt> getUseContexts() {
        List<CodeableConceptDt> curaList = fhir._getUseContext();
        List<CodeableConceptDt> theList = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt codeableConceptDt : curaList) {
            CodeableConceptDt theObj = codeableConceptDt == null ? null : codeableConceptDt;
            theList.add(theObj);
        }
        return Collections.unmodifiableList(theList);
    }

    /**
     * The given concepts are stored as they are, null entries included; only the list is new, so
     * later changes to the caller's list do not reach this definition.
     */
    public CuraDynamicObservationStructureDefinition setUseContexts(List<CodeableConceptDt> curaList) {
        if (curaList == null) {
            fhir._setUseContext(null);
            return this;
        } else {
            List<CodeableConceptDt> theList = new ArrayList<CodeableConceptDt>();
            for (CodeableConceptDt theObj : curaList) {
                theList.add(theObj);
            }
            fhir._setUseContext(theList);
            return this;
        }
    }

    /**
     * Appends to the live stored list; null is added as a null entry.
     */
    public CuraDynamicObservationStructureDefinition addUseContext(CodeableConceptDt curaObj) {
        fhir._getUseContext().add(curaObj);
        return this;
    }

    /**
     * Returns the new concept after it has been appended, so filling it in changes the stored
     * context.
     */
    public CodeableConceptDt addUseContext() {
        CodeableConceptDt curaObj = new CodeableConceptDt();
        addUseContext(curaObj);
        return curaObj;
    }

    public String getRequirements() {
        return fhir._getRequirements().getValue();
    }

    public CuraDynamicObservationStructureDefinition setRequirements(String theValue) {
        fhir._setRequirements(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getCopyright() {
        return fhir._getCopyright().getValue();
    }

    public CuraDynamicObservationStructureDefinition setCopyright(String theValue) {
        fhir._setCopyright(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Read-only view of the codes; there is no setter or add method here, so codes cannot be
     * changed through this wrapper.
     */
    public List<Coding> getCodes() {
        List<CodingDt> theList = fhir._getCode();
        List<Coding> curaList = new ArrayList<Coding>();
        for (CodingDt codingDt : theList) {
            Coding curaObj = codingDt == null ? null : new Coding(codingDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

	public CuraDynamicObservationStructureDefinition setCodes(List<Coding> curaList) {
		// A null list is passed on as null rather than as an empty list.
		if (curaList == null) {
			fhir._setCode(null);
			return this;
		}

		List<CodingDt> fhirList = new ArrayList<CodingDt>();
		for (Coding curaVal : curaList) {
			// Null entries are kept as null entries, so the position of each code matches the
			// input list.
			fhirList.add(curaVal == null ? null : curaVal.getBaseDt());
		}	
		fhir._setCode(fhirList);

		return this;
	}

	public CuraDynamicObservationStructureDefinition addCode(Coding curaObj) {
		// Appends to the list returned by _getCode, so the new entry is seen only if that is the
		// list held by fhir; null is added as a null entry.
		fhir._getCode().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;	
	}

	/**
	 * The new Coding is added before it is returned, so fields set on it afterwards are expected
	 * to appear through its base element.
	 */
	public Coding addCode() {
		Coding curaObj = new Coding();
		addCode(curaObj);
		return curaObj;
	}

	public IdDt getFhirVersion() { 
		return fhir._getFhirVersion();
	}

	/**
	 * Sets the value(s) for <b>version</b> (FHIR Version)
	 *
     * <p>
     * <b>Definition:</b>
     * The version of the FHIR specification on which this StructureDefinition is based - this is the formal version string e.g. "1.0"
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setFhirVersion( IdDt theValue) {
		fhir._setFhirVersion( theValue);
		return this;
	}

	public List<Mapping> getMappings() {
		List<CuraDynamicObservationStructureDefinitionFHIR._Mapping> fhirList = fhir._getMapping();
		List<Mapping> list = new ArrayList<Mapping>();
		for (CuraDynamicObservationStructureDefinitionFHIR._Mapping fhirVal : fhirList) {
			// Null entries in the underlying list stay null in the result, so callers must allow
			// for null elements.
			list.add(fhirVal == null ? null : new Mapping(fhirVal));
		}
		// The returned list is a fresh, unmodifiable copy; adding to it throws, so new mappings
		// must go through addMapping or setMappings.
		return Collections.<Mapping>unmodifiableList(list);
	}

	/**
	 * Sets the value(s) for <b>mapping</b> (External specification that the content is mapped to)
	 *
     * <p>
     * <b>Definition:</b>
     * An external specification that the content is mapped to
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setMappings( List<Mapping> curaList) {
		// A null list is passed on as null; an empty list produces an empty mapping list.
		if (curaList == null) {
			fhir._setMapping(null);
			return this;
		}

		List<CuraDynamicObservationStructureDefinitionFHIR._Mapping> fhirList = new ArrayList<CuraDynamicObservationStructureDefinitionFHIR._Mapping>();
		for (Mapping curaVal : curaList) {
			fhirList.add(curaVal == null ? null : curaVal.getBaseDt());
		}	
		fhir._setMapping(fhirList);

		return this;
	}

	public CuraDynamicObservationStructureDefinition addMapping( Mapping curaObj) {
		fhir._getMapping().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;	
	}

	/**
	 * The Mapping is attached first and returned for the caller to fill in.
	 */
	public Mapping addMapping() {
		Mapping curaObj = new Mapping();
		addMapping(curaObj);
		return curaObj;
	}

	public StructureDefinitionKindEnum getKind() {
		// An empty kind reads as null rather than being converted, so an unset code never reaches
		// getValueAsEnum.
		return fhir._getKind().isEmpty() ? null : fhir._getKind().getValueAsEnum();
	}

	/**
	 * Sets the value(s) for <b>kind</b> (datatype | resource | logical)
	 *
     * <p>
     * <b>Definition:</b>
     * Defines the kind of structure that this definition is describing
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setKind( StructureDefinitionKindEnum theValue) {
		// The value is bound to the StructureDefinitionKindEnum value set so that it keeps its
		// system when serialized; null clears the field.
		fhir._setKind( theValue == null ? null : new BoundCodeDt<StructureDefinitionKindEnum>(StructureDefinitionKindEnum.VALUESET_BINDER, theValue));
		return this;
	}

	public String getConstrainedType() { 
		// Calls _getConstrainedType without a null check, so an unset value is only null here if
		// that call returns an element with no value.
		return fhir._getConstrainedType().getValue();
	}

	/**
	 * Sets the value(s) for <b>type</b> (Any datatype or resource, including abstract ones)
	 *
     * <p>
     * <b>Definition:</b>
     * The type this structure describes. If the derivation kind is 'specialization' then this is the master definition for a type, and there is always one of these (a data type, not a resource, even though structure definitions are not for all types). If the derivation kind is 'constraint' then this is a resource. If the derivation kind is 'specialization' then this is one of the base Resource definitions (other types are not allowed)
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setConstrainedType( String theValue) {
		fhir._setConstrainedType( theValue == null ? null : new CodeDt(theValue) );
		return this;
	}

	public Boolean getAbstract() { 
		// Returns the boxed value, so an unset abstract flag can come back as null; unboxing it
		// would throw.
		return fhir._getAbstract().getValue();
	}

	/**
	 * Sets the value(s) for <b>abstract</b> (Whether the structure is abstract)
	 *
     * <p>
     * <b>Definition:</b>
     * Whether structure this definition describes is abstract or not -  that is, whether an actual exchanged item can ever be of this type
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setAbstract( Boolean theValue) {
		fhir._setAbstract( theValue == null ? null : new BooleanDt(theValue) );
		return this;
	}

	public ExtensionContextEnum getContextType() {
		// An empty contextType reads as null in the same way as kind, so an unset code is not
		// converted to an enum.
		return fhir._getContextType().isEmpty() ? null : fhir._getContextType().getValueAsEnum();
	}

	/**
	 * Sets the value(s) for <b>contextType</b> (resource | datatype | mapping | extension)
	 *
     * <p>
     * <b>Definition:</b>
     * If this is an extension, Identifies the context within FHIR resources where the extension can be used
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setContextType( ExtensionContextEnum theValue) {
		// Bound to the ExtensionContextEnum value set in the same way as kind; null clears the
		// field.
		fhir._setContextType( theValue == null ? null : new BoundCodeDt<ExtensionContextEnum>(ExtensionContextEnum.VALUESET_BINDER, theValue));
		return this;
	}

	public List<String> getContexts() {
		List<StringDt> fhirList = fhir._getContext();
		List<String> list = new ArrayList<String>();
		for (StringDt fhirVal : fhirList) {
			list.add(fhirVal == null ? null : fhirVal.getValue());
		}
		// A copy of the string values taken at call time; later changes to the context list are
		// not reflected, and the copy itself cannot be modified.
		return Collections.<String>unmodifiableList(list);
	}

	/**
	 * Sets the value(s) for <b>context</b> (If an extension, where it can be used in FHIR)
	 *
     * <p>
     * <b>Definition:</b>
     * Identifies the types of resource or data type elements to which the extension can be applied
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setContexts( List<String> curaList) {
		if (curaList == null) {
			fhir._setContext(null);
			return this;
		}

		List<StringDt> fhirList = new ArrayList<StringDt>();
		for (String curaVal : curaList) {
			// Each string is wrapped in a StringDt; null strings stay as null entries.
			fhirList.add(curaVal == null ? null : new StringDt(curaVal));
		}	
		fhir._setContext(fhirList);

		return this;
	}

	public CuraDynamicObservationStructureDefinition addContext( String curaObj) {
		// Appends to the list returned by _getContext, in the same way as addCode.
		fhir._getContext().add(curaObj == null ? null : new StringDt(curaObj));
		return this;	
	}

	public String getBase() { 
		return fhir._getBase().getValue();
	}

	/**
	 * Sets the value(s) for <b>base</b> (Definition that this type is constrained/specialized from)
	 *
     * <p>
     * <b>Definition:</b>
     * An absolute URI that is the base structure from which this set of constraints is derived
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setBase( String theValue) {
		fhir._setBase( theValue == null ? null : new UriDt(theValue) );
		return this;
	}

	public Snapshot getSnapshot() { 
		// Builds a new wrapper on every call, around the element that _getSnapshot returns.
		return new Snapshot(fhir._getSnapshot());
	}

	/**
	 * Sets the value(s) for <b>snapshot</b> (Snapshot view of the structure)
	 *
     * <p>
     * <b>Definition:</b>
     * A snapshot view is expressed in a stand alone form that can be used and interpreted without considering the base StructureDefinition
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setSnapshot( Snapshot theValue) {
		fhir._setSnapshot( theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Differential getDifferential() { 
		// Builds a new wrapper on every call, around the element that _getDifferential returns.
		return new Differential(fhir._getDifferential());
	}

	/**
	 * Sets the value(s) for <b>differential</b> (Differential view of the structure)
	 *
     * <p>
     * <b>Definition:</b>
     * A differential view is expressed relative to the base StructureDefinition - a statement of differences that it applies
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setDifferential( Differential theValue) {
		fhir._setDifferential( theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(
			String searchParam) {
		// Search values come from the FHIR object alone.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

    /**
     * Fills clientParamMap with every search path this wrapper answers to. Each call builds a
     * brand new HashMap and then replaces the static reference, so a caller still holding the old
     * map keeps the old contents. Keys are case-sensitive and matched exactly. A path not listed
     * here yields null from HashMap.get rather than an error. Because put replaces an existing
     * value, a repeated key would silently keep only its last entry. Insertion order carries no
     * meaning, because HashMap does not preserve it when iterating.
     */
    private static void initClientParamMap(){
        // The map is created empty here. Until this method has run, clientParamMap is null, so any
        // lookup made before then fails.
        clientParamMap = new HashMap<>();
        // Both the "_id" key and RES_ID come from outside the block of constants declared above.
        // This is the only key that begins with an underscore.
        clientParamMap.put("_id", RES_ID);
        // From here on, each key repeats the string given to its constant's constructor. For
        // example, "informationType.coding.system" maps to INFORMATIONTYPE_CODING_SYSTEM, which
        // was built with that same text. Renaming one side without the other breaks the lookup for
        // that path.
        clientParamMap.put("dynamicObservationInstructionLink.instructionsLinkText", DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKTEXT);
        clientParamMap.put("dynamicObservationInstructionLink.instructionsLinkUrl", DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKURL);
        clientParamMap.put("informationType", INFORMATIONTYPE);
        clientParamMap.put("informationType.coding", INFORMATIONTYPE_CODING);
        clientParamMap.put("informationType.coding.system", INFORMATIONTYPE_CODING_SYSTEM);
        clientParamMap.put("informationType.coding.version", INFORMATIONTYPE_CODING_VERSION);
        clientParamMap.put("informationType.coding.code", INFORMATIONTYPE_CODING_CODE);
        clientParamMap.put("informationType.coding.display", INFORMATIONTYPE_CODING_DISPLAY);
        clientParamMap.put("informationType.coding.userSelected", INFORMATIONTYPE_CODING_USERSELECTED);
        clientParamMap.put("informationType.text", INFORMATIONTYPE_TEXT);
        clientParamMap.put("observationConditionReference", OBSERVATIONCONDITIONREFERENCE);
        clientParamMap.put("observationConditionReference.system", OBSERVATIONCONDITIONREFERENCE_SYSTEM);
        clientParamMap.put("observationConditionReference.version", OBSERVATIONCONDITIONREFERENCE_VERSION);
        clientParamMap.put("observationConditionReference.code", OBSERVATIONCONDITIONREFERENCE_CODE);
        clientParamMap.put("observationConditionReference.display", OBSERVATIONCONDITIONREFERENCE_DISPLAY);
        clientParamMap.put("observationConditionReference.userSelected", OBSERVATIONCONDITIONREFERENCE_USERSELECTED);
        clientParamMap.put("theme", THEME);
        clientParamMap.put("theme.coding", THEME_CODING);
        clientParamMap.put("theme.coding.system", THEME_CODING_SYSTEM);
        clientParamMap.put("theme.coding.version", THEME_CODING_VERSION);
        clientParamMap.put("theme.coding.code", THEME_CODING_CODE);
        clientParamMap.put("theme.coding.display", THEME_CODING_DISPLAY);
        clientParamMap.put("theme.coding.userSelected", THEME_CODING_USERSELECTED);
        clientParamMap.put("theme.text", THEME_TEXT);
        clientParamMap.put("relevantForUserRoles", RELEVANTFORUSERROLES);
        clientParamMap.put("relevantForUserRoles.coding", RELEVANTFORUSERROLES_CODING);
        clientParamMap.put("relevantForUserRoles.coding.system", RELEVANTFORUSERROLES_CODING_SYSTEM);
        clientParamMap.put("relevantForUserRoles.coding.version", RELEVANTFORUSERROLES_CODING_VERSION);
        clientParamMap.put("relevantForUserRoles.coding.code", RELEVANTFORUSERROLES_CODING_CODE);
        clientParamMap.put("relevantForUserRoles.coding.display", RELEVANTFORUSERROLES_CODING_DISPLAY);
        clientParamMap.put("relevantForUserRoles.coding.userSelected", RELEVANTFORUSERROLES_CODING_USERSELECTED);
        clientParamMap.put("relevantForUserRoles.text", RELEVANTFORUSERROLES_TEXT);
        clientParamMap.put("relevantCreatorUserRoles", RELEVANTCREATORUSERROLES);
        clientParamMap.put("relevantCreatorUserRoles.coding", RELEVANTCREATORUSERROLES_CODING);
        clientParamMap.put("relevantCreatorUserRoles.coding.system", RELEVANTCREATORUSERROLES_CODING_SYSTEM);
        clientParamMap.put("relevantCreatorUserRoles.coding.version", RELEVANTCREATORUSERROLES_CODING_VERSION);
        clientParamMap.put("relevantCreatorUserRoles.coding.code", RELEVANTCREATORUSERROLES_CODING_CODE);
        clientParamMap.put("relevantCreatorUserRoles.coding.display", RELEVANTCREATORUSERROLES_CODING_DISPLAY);
        clientParamMap.put("relevantCreatorUserRoles.coding.userSelected", RELEVANTCREATORUSERROLES_CODING_USERSELECTED);
        clientParamMap.put("relevantCreatorUserRoles.text", RELEVANTCREATORUSERROLES_TEXT);
        // From this entry onward, the map refers to constants such as ALLOWEDFOLLOWUPUSERROLES
        // that are used only by name. Each one must resolve at compile time for this class to
        // build.
        clientParamMap.put("allowedFollowUpUserRoles",  ALLOWEDFOLLOWUPUSERROLES);
        clientParamMap.put("allowedFollowUpUserRoles.coding", ALLOWEDFOLLOWUPUSERROLES_CODING);
        clientParamMap.put("allowedFollowUpUserRoles.coding.system", ALLOWEDFOLLOWUPUSERROLES_CODING_SYSTEM);
        clientParamMap.put("allowedFollowUpUserRoles.coding.version", ALLOWEDFOLLOWUPUSERROLES_CODING_VERSION);
        clientParamMap.put("allowedFollowUpUserRoles.coding.code", ALLOWEDFOLLOWUPUSERROLES_CODING_CODE);
        clientParamMap.put("allowedFollowUpUserRoles.coding.display", ALLOWEDFOLLOWUPUSERROLES_CODING_DISPLAY);
        clientParamMap.put("allowedFollowUpUserRoles.coding.userSelected",  ALLOWEDFOLLOWUPUSERROLES_CODING_USERSELECTED);
        clientParamMap.put("allowedFollowUpUserRoles.text",  ALLOWEDFOLLOWUPUSERROLES_TEXT);
        // Under defaultFollowUpPractitionerRoles, practitionerRoles takes system, version, code,
        // display and userSelected directly, with no "coding" level. The userRole branch below
        // does use a "coding" level. Keys must follow each shape as written.
        clientParamMap.put("defaultFollowUpPractitionerRoles.practitionerRoles", DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES);
        clientParamMap.put("defaultFollowUpPractitionerRoles.practitionerRoles.system", DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_SYSTEM);
        clientParamMap.put("defaultFollowUpPractitionerRoles.practitionerRoles.version", DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_VERSION);
        clientParamMap.put("defaultFollowUpPractitionerRoles.practitionerRoles.code", DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_CODE);
        clientParamMap.put("defaultFollowUpPractitionerRoles.practitionerRoles.display", DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_DISPLAY);
        clientParamMap.put("defaultFollowUpPractitionerRoles.practitionerRoles.userSelected", DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_USERSELECTED);
        clientParamMap.put("defaultFollowUpPractitionerRoles.userRole", DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE);
        clientParamMap.put("defaultFollowUpPractitionerRoles.userRole.coding", DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING);
        clientParamMap.put("defaultFollowUpPractitionerRoles.userRole.coding.system", DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_SYSTEM);
        clientParamMap.put("defaultFollowUpPractitionerRoles.userRole.coding.version", DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_VERSION);
        clientParamMap.put("defaultFollowUpPractitionerRoles.userRole.coding.code", DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_CODE);
        clientParamMap.put("defaultFollowUpPractitionerRoles.userRole.coding.display", DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_DISPLAY);
        clientParamMap.put("defaultFollowUpPractitionerRoles.userRole.coding.userSelected", DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_USERSELECTED);
        clientParamMap.put("defaultFollowUpPractitionerRoles.userRole.text", DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_TEXT);
        clientParamMap.put("followUpUserRole", FOLLOWUPUSERROLE);
        clientParamMap.put("followUpUserRole.coding", FOLLOWUPUSERROLE_CODING);
        clientParamMap.put("followUpUserRole.coding.system", FOLLOWUPUSERROLE_CODING_SYSTEM);
        clientParamMap.put("followUpUserRole.coding.version", FOLLOWUPUSERROLE_CODING_VERSION);
        clientParamMap.put("followUpUserRole.coding.code", FOLLOWUPUSERROLE_CODING_CODE);
        clientParamMap.put("followUpUserRole.coding.display", FOLLOWUPUSERROLE_CODING_DISPLAY);
        clientParamMap.put("followUpUserRole.coding.userSelected", FOLLOWUPUSERROLE_CODING_USERSELECTED);
        clientParamMap.put("followUpUserRole.text", FOLLOWUPUSERROLE_TEXT);
        // The next five keys are single flat names with no sub-paths, so only the exact top-level
        // name resolves.
        clientParamMap.put("stepwiseDocumented", STEPWISEDOCUMENTED);
        clientParamMap.put("commentsDisabled", COMMENTSDISABLED);
        clientParamMap.put("visibleInCuraDialogEnabled", VISIBLEINCURADIALOGENABLED);
        clientParamMap.put("isFollowUpTaskEnabled", ISFOLLOWUPTASKENABLED);
        clientParamMap.put("multipleFollowUpTasksAllowed", MULTIPLEFOLLOWUPTASKSALLOWED);
        // groupTitle takes direct system, version, code, display and userSelected children with no
        // "coding" level. In contrast, components is registered only as a whole.
        clientParamMap.put("dynamicObservationElementGrouping.groupTitle", DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE);
        clientParamMap.put("dynamicObservationElementGrouping.groupTitle.system", DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_SYSTEM);
        clientParamMap.put("dynamicObservationElementGrouping.groupTitle.version", DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_VERSION);
        clientParamMap.put("dynamicObservationElementGrouping.groupTitle.code", DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_CODE);
        clientParamMap.put("dynamicObservationElementGrouping.groupTitle.display", DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_DISPLAY);
        clientParamMap.put("dynamicObservationElementGrouping.groupTitle.userSelected", DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_USERSELECTED);
        clientParamMap.put("dynamicObservationElementGrouping.components", DYNAMICOBSERVATIONELEMENTGROUPING_COMPONENTS);
        clientParamMap.put("dynamicObservationFormula.formula", DYNAMICOBSERVATIONFORMULA_FORMULA);
        clientParamMap.put("dynamicObservationFormula.component", DYNAMICOBSERVATIONFORMULA_COMPONENT);
        clientParamMap.put("selectionListCalculationValue.valueSetId", SELECTIONLISTCALCULATIONVALUE_VALUESETID);
        clientParamMap.put("selectionListCalculationValue.mapping", SELECTIONLISTCALCULATIONVALUE_MAPPING);
        clientParamMap.put("selectionListCalculationValue.mapping.system", SELECTIONLISTCALCULATIONVALUE_MAPPING_SYSTEM);
        clientParamMap.put("selectionListCalculationValue.mapping.version", SELECTIONLISTCALCULATIONVALUE_MAPPING_VERSION);
        clientParamMap.put("selectionListCalculationValue.mapping.code", SELECTIONLISTCALCULATIONVALUE_MAPPING_CODE);
        clientParamMap.put("selectionListCalculationValue.mapping.display", SELECTIONLISTCALCULATIONVALUE_MAPPING_DISPLAY);
        clientParamMap.put("selectionListCalculationValue.mapping.userSelected", SELECTIONLISTCALCULATIONVALUE_MAPPING_USERSELECTED);
        // The entries from here on cover the general structure-definition fields, as opposed to
        // the dynamic-observation fields above.
        clientParamMap.put("url", URL);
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
        // Period bounds use hyphenated keys ("identifier-period-start"), not dotted ones. A lookup
        // using "identifier.period.start" therefore returns null, while "identifier.period" on the
        // line above refers to the whole period.
        clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
        clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
        clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
        clientParamMap.put("version", VERSION);
        clientParamMap.put("name", NAME);
        clientParamMap.put("display", DISPLAY);
        clientParamMap.put("status", STATUS);
        clientParamMap.put("experimental", EXPERIMENTAL);
        clientParamMap.put("publisher", PUBLISHER);
        clientParamMap.put("date", DATE);
        clientParamMap.put("description", DESCRIPTION);
        clientParamMap.put("useContext", USECONTEXT);
        clientParamMap.put("useContext.coding", USECONTEXT_CODING);
        clientParamMap.put("useContext.coding.system", USECONTEXT_CODING_SYSTEM);
        clientParamMap.put("useContext.coding.version", USECONTEXT_CODING_VERSION);
        clientParamMap.put("useContext.coding.code", USECONTEXT_CODING_CODE);
        clientParamMap.put("useContext.coding.display", USECONTEXT_CODING_DISPLAY);
        clientParamMap.put("useContext.coding.userSelected", USECONTEXT_CODING_USERSELECTED);
        clientParamMap.put("useContext.text", USECONTEXT_TEXT);
        clientParamMap.put("requirements", REQUIREMENTS);
        clientParamMap.put("copyright", COPYRIGHT);
        clientParamMap.put("code", CODE);
        clientParamMap.put("code.system", CODE_SYSTEM);
        clientParamMap.put("code.version", CODE_VERSION);
        clientParamMap.put("code.code", CODE_CODE);
        clientParamMap.put("code.display", CODE_DISPLAY);
        clientParamMap.put("code.userSelected", CODE_USERSELECTED);
        clientParamMap.put("fhirVersion", FHIRVERSION);
        clientParamMap.put("kind", KIND);
        clientParamMap.put("constrainedType", CONSTRAINEDTYPE);
        clientParamMap.put("abstract", ABSTRACT);
        clientParamMap.put("contextType", CONTEXTTYPE);
        clientParamMap.put("context", CONTEXT);
        clientParamMap.put("base", BASE);
        // Contact entries point to constants held in Contact rather than top-level fields. Only
        // name and telecom sub-paths are registered.
        clientParamMap.put("contact.name", Contact.NAME);
        clientParamMap.put("contact.telecom", Contact.TELECOM);
        clientParamMap.put("contact.telecom.system", Contact.TELECOM_SYSTEM);
        clientParamMap.put("contact.telecom.value", Contact.TELECOM_VALUE);
        clientParamMap.put("contact.telecom.use", Contact.TELECOM_USE);
        clientParamMap.put("contact.telecom.rank", Contact.TELECOM_RANK);
        clientParamMap.put("contact.telecom.period", Contact.TELECOM_PERIOD);
        // The same hyphen rule applies here. The start and end of a telecom period are keyed as
        // "contact-telecom-period-start" and "contact-telecom-period-end", not with dots.
        clientParamMap.put("contact-telecom-period-start", Contact.TELECOM_PERIOD_START);
        clientParamMap.put("contact-telecom-period-end", Contact.TELECOM_PERIOD_END);
        // Mapping constants come from Mapping. Only these four direct children are keyed.
        clientParamMap.put("mapping.identity", Mapping.IDENTITY);
        clientParamMap.put("mapping.uri", Mapping.URI);
        clientParamMap.put("mapping.name", Mapping.NAME);
        clientParamMap.put("mapping.comments", Mapping.COMMENTS);
        // The snapshot branch registers deep sub-paths, such as slicing.discriminator, base.path,
        // type.profile, constraint.xpath, binding.valueSet and mapping.map. All of them resolve
        // through constants in Snapshot.
        clientParamMap.put("snapshot.element", Snapshot.ELEMENT);
        clientParamMap.put("snapshot.element.path", Snapshot.ELEMENT_PATH);
        clientParamMap.put("snapshot.element.representation", Snapshot.ELEMENT_REPRESENTATION);
        clientParamMap.put("snapshot.element.name", Snapshot.ELEMENT_NAME);
        clientParamMap.put("snapshot.element.label", Snapshot.ELEMENT_LABEL);
        clientParamMap.put("snapshot.element.code", Snapshot.ELEMENT_CODE);
        clientParamMap.put("snapshot.element.code.system", Snapshot.ELEMENT_CODE_SYSTEM);
        clientParamMap.put("snapshot.element.code.version", Snapshot.ELEMENT_CODE_VERSION);
        clientParamMap.put("snapshot.element.code.code", Snapshot.ELEMENT_CODE_CODE);
        clientParamMap.put("snapshot.element.code.display", Snapshot.ELEMENT_CODE_DISPLAY);
        clientParamMap.put("snapshot.element.code.userSelected", Snapshot.ELEMENT_CODE_USERSELECTED);
        clientParamMap.put("snapshot.element.slicing", Snapshot.ELEMENT_SLICING);
        clientParamMap.put("snapshot.element.slicing.discriminator", Snapshot.ELEMENT_SLICING_DISCRIMINATOR);
        clientParamMap.put("snapshot.element.slicing.description", Snapshot.ELEMENT_SLICING_DESCRIPTION);
        clientParamMap.put("snapshot.element.slicing.ordered", Snapshot.ELEMENT_SLICING_ORDERED);
        clientParamMap.put("snapshot.element.slicing.rules", Snapshot.ELEMENT_SLICING_RULES);
        clientParamMap.put("snapshot.element.short", Snapshot.ELEMENT_SHORT);
        clientParamMap.put("snapshot.element.definition", Snapshot.ELEMENT_DEFINITION);
        clientParamMap.put("snapshot.element.comments", Snapshot.ELEMENT_COMMENTS);
        clientParamMap.put("snapshot.element.requirements", Snapshot.ELEMENT_REQUIREMENTS);
        clientParamMap.put("snapshot.element.alias", Snapshot.ELEMENT_ALIAS);
        clientParamMap.put("snapshot.element.min", Snapshot.ELEMENT_MIN);
        clientParamMap.put("snapshot.element.max", Snapshot.ELEMENT_MAX);
        clientParamMap.put("snapshot.element.base", Snapshot.ELEMENT_BASE);
        clientParamMap.put("snapshot.element.base.path", Snapshot.ELEMENT_BASE_PATH);
        clientParamMap.put("snapshot.element.base.min", Snapshot.ELEMENT_BASE_MIN);
        clientParamMap.put("snapshot.element.base.max", Snapshot.ELEMENT_BASE_MAX);
        clientParamMap.put("snapshot.element.type", Snapshot.ELEMENT_TYPE);
        clientParamMap.put("snapshot.element.type.code", Snapshot.ELEMENT_TYPE_CODE);
        clientParamMap.put("snapshot.element.type.profile", Snapshot.ELEMENT_TYPE_PROFILE);
        clientParamMap.put("snapshot.element.type.aggregation", Snapshot.ELEMENT_TYPE_AGGREGATION);
        clientParamMap.put("snapshot.element.nameReference", Snapshot.ELEMENT_NAMEREFERENCE);
        clientParamMap.put("snapshot.element.defaultValue", Snapshot.ELEMENT_DEFAULTVALUE);
        clientParamMap.put("snapshot.element.meaningWhenMissing", Snapshot.ELEMENT_MEANINGWHENMISSING);
        clientParamMap.put("snapshot.element.fixed", Snapshot.ELEMENT_FIXED);
        clientParamMap.put("snapshot.element.pattern", Snapshot.ELEMENT_PATTERN);
        clientParamMap.put("snapshot.element.example", Snapshot.ELEMENT_EXAMPLE);
        clientParamMap.put("snapshot.element.minValue", Snapshot.ELEMENT_MINVALUE);
        clientParamMap.put("snapshot.element.maxValue", Snapshot.ELEMENT_MAXVALUE);
        clientParamMap.put("snapshot.element.maxLength", Snapshot.ELEMENT_MAXLENGTH);
        clientParamMap.put("snapshot.element.condition", Snapshot.ELEMENT_CONDITION);
        clientParamMap.put("snapshot.element.constraint", Snapshot.ELEMENT_CONSTRAINT);
        clientParamMap.put("snapshot.element.constraint.key", Snapshot.ELEMENT_CONSTRAINT_KEY);
        clientParamMap.put("snapshot.element.constraint.requirements", Snapshot.ELEMENT_CONSTRAINT_REQUIREMENTS);
        clientParamMap.put("snapshot.element.constraint.severity", Snapshot.ELEMENT_CONSTRAINT_SEVERITY);
        clientParamMap.put("snapshot.element.constraint.human", Snapshot.ELEMENT_CONSTRAINT_HUMAN);
        clientParamMap.put("snapshot.element.constraint.xpath", Snapshot.ELEMENT_CONSTRAINT_XPATH);
        clientParamMap.put("snapshot.element.mustSupport", Snapshot.ELEMENT_MUSTSUPPORT);
        clientParamMap.put("snapshot.element.isModifier", Snapshot.ELEMENT_ISMODIFIER);
        clientParamMap.put("snapshot.element.isSummary", Snapshot.ELEMENT_ISSUMMARY);
        clientParamMap.put("snapshot.element.binding", Snapshot.ELEMENT_BINDING);
        clientParamMap.put("snapshot.element.binding.strength", Snapshot.ELEMENT_BINDING_STRENGTH);
        clientParamMap.put("snapshot.element.binding.description", Snapshot.ELEMENT_BINDING_DESCRIPTION);
        clientParamMap.put("snapshot.element.binding.valueSet", Snapshot.ELEMENT_BINDING_VALUESET);
        clientParamMap.put("snapshot.element.mapping", Snapshot.ELEMENT_MAPPING);
        clientParamMap.put("snapshot.element.mapping.identity", Snapshot.ELEMENT_MAPPING_IDENTITY);
        clientParamMap.put("snapshot.element.mapping.language", Snapshot.ELEMENT_MAPPING_LANGUAGE);
        clientParamMap.put("snapshot.element.mapping.map", Snapshot.ELEMENT_MAPPING_MAP);
        // The differential branch is narrower than the snapshot branch. For example,
        // "differential.element.slicing" is present, but
        // "differential.element.slicing.discriminator", "differential.element.base.path",
        // "differential.element.type.code", "differential.element.constraint.key" and
        // "differential.element.binding.strength" are not keys here, so lookups for them return
        // null. The extra spaces inside these calls do not affect the keys.
        clientParamMap.put("differential.element",    Differential.ELEMENT   );
        clientParamMap.put("differential.element.path",   Differential.ELEMENT_PATH);
        clientParamMap.put("differential.element.representation",   Differential.ELEMENT_REPRESENTATION);
        clientParamMap.put("differential.element.name",   Differential.ELEMENT_NAME);
        clientParamMap.put("differential.element.label",    Differential.ELEMENT_LABEL   );
        clientParamMap.put("differential.element.code",   Differential.ELEMENT_CODE);
        clientParamMap.put("differential.element.code.system",   Differential.ELEMENT_CODE_SYSTEM);
        clientParamMap.put("differential.element.code.version",   Differential.ELEMENT_CODE_VERSION);
        clientParamMap.put("differential.element.code.code", Differential.ELEMENT_CODE_CODE   );
        clientParamMap.put("differential.element.code.display",   Differential.ELEMENT_CODE_DISPLAY);
        clientParamMap.put("differential.element.code.userSelected",   Differential.ELEMENT_CODE_USERSELECTED);
        clientParamMap.put("differential.element.slicing",   Differential.ELEMENT_SLICING);
        clientParamMap.put("differential.element.short",    Differential.ELEMENT_SHORT   );
        clientParamMap.put("differential.element.definition",   Differential.ELEMENT_DEFINITION);
        clientParamMap.put("differential.element.comments",   Differential.ELEMENT_COMMENTS);
        clientParamMap.put("differential.element.requirements",   Differential.ELEMENT_REQUIREMENTS);
        clientParamMap.put("differential.element.alias",   Differential.ELEMENT_ALIAS);
        clientParamMap.put("differential.element.min",   Differential.ELEMENT_MIN);
        clientParamMap.put("differential.element.max",   Differential.ELEMENT_MAX);
        clientParamMap.put("differential.element.base",   Differential.ELEMENT_BASE);
        clientParamMap.put("differential.element.type",   Differential.ELEMENT_TYPE);
        clientParamMap.put("differential.element.nameReference",   Differential.ELEMENT_NAMEREFERENCE);
        clientParamMap.put("differential.element.defaultValue",   Differential.ELEMENT_DEFAULTVALUE);
        clientParamMap.put("differential.element.meaningWhenMissing",   Differential.ELEMENT_MEANINGWHENMISSING);
        clientParamMap.put("differential.element.fixed",   Differential.ELEMENT_FIXED);
        clientParamMap.put("differential.element.pattern",   Differential.ELEMENT_PATTERN);
        clientParamMap.put("differential.element.example",   Differential.ELEMENT_EXAMPLE);
        clientParamMap.put("differential.element.minValue",   Differential.ELEMENT_MINVALUE);
        clientParamMap.put("differential.element.maxValue",   Differential.ELEMENT_MAXVALUE);
        clientParamMap.put("differential.element.maxLength",   Differential.ELEMENT_MAXLENGTH);
        clientParamMap.put("differential.element.condition",   Differential.ELEMENT_CONDITION);
        clientParamMap.put("differential.element.constraint",   Differential.ELEMENT_CONSTRAINT);
        clientParamMap.put("differential.element.mustSupport",   Differential.ELEMENT_MUSTSUPPORT);
        clientParamMap.put("differential.element.isModifier",   Differential.ELEMENT_ISMODIFIER);
        clientParamMap.put("differential.element.isSummary",   Differential.ELEMENT_ISSUMMARY);
        clientParamMap.put("differential.element.binding",   Differential.ELEMENT_BINDING);
        // This is the last entry. Any new search parameter constant on this wrapper also needs a
        // line in this method, or it cannot be found by path.
        clientParamMap.put("differential.element.mapping",   Differential.ELEMENT_MAPPING);
    }

    public static synchronized Map<String, IParam> getClientParamMap()
    {
        // The map is built lazily on the first call and kept in the static field, so later calls
        // reuse the same instance.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call wraps the shared map in a read-only view, so callers cannot add or remove
        // search parameters for every other user of this class.
        return Collections.unmodifiableMap(clientParamMap);
        
    }
  
    @Override
    public IParam getClientParam(String searchParam)
    {
        // Map lookup, so an unknown search parameter name yields null rather than an error;
        // callers must check before building a query.
        return getClientParamMap().get(searchParam);
    }

    @Override
    public String toString()
    {
        // Combines the url value with the profile list from the meta element; the text is for
        // logging and display only.
        return "CuraStructureDefinition: with url like:" + this.fhir._getUrl().getValue() + " And profiles: " + this.fhir.getMeta().getProfile();
    }

    /**
     * Wraps the differential part of the structure definition. Element access goes through the
     * backing _Differential object, so the wrapper and the FHIR object always see the same element
     * list.
     */
    public static class Differential extends DtWrapper<CuraDynamicObservationStructureDefinitionFHIR._Differential> {
        
        // Simple Fields
        public static final String FIELD_ELEMENT = "element";
        
        // Identifiers
        @SearchParamDefinition(name = "StructureDefinition-differential-element", path = "StructureDefinition.differential.element")
        public static final String SP_ELEMENT = "differential.element";
        /**
         * Every constant here follows one rule: the annotation path is "StructureDefinition."
         * followed by the constant's value, and the name swaps the dots for dashes. Keep both in
         * step when adding or renaming a parameter, or searches will target a different field than
         * the constant suggests.
         */
        @SearchParamDefinition(name = "StructureDefinition-differential-element-alias", path = "StructureDefinition.differential.element.alias")
        public static final String SP_ELEMENT_ALIAS = "differential.element.alias";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-base", path = "StructureDefinition.differential.element.base")
        public static final String SP_ELEMENT_BASE = "differential.element.base";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-binding", path = "StructureDefinition.differential.element.binding")
        public static final String SP_ELEMENT_BINDING = "differential.element.binding";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code", path = "StructureDefinition.differential.element.code")
        public static final String SP_ELEMENT_CODE = "differential.element.code";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code-code", path = "StructureDefinition.differential.element.code.code")
        public static final String SP_ELEMENT_CODE_CODE= "differential.element.code.code";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code-display", path = "StructureDefinition.differential.element.code.display")
        public static final String SP_ELEMENT_CODE_DISPLAY = "differential.element.code.display";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code-system", path = "StructureDefinition.differential.element.code.system")
        public static final String SP_ELEMENT_CODE_SYSTEM = "differential.element.code.system";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code-userSelected", path = "StructureDefinition.differential.element.code.userSelected")
        public static final String SP_ELEMENT_CODE_USERSELECTED = "differential.element.code.userSelected";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code-version", path = "StructureDefinition.differential.element.code.version")
        public static final String SP_ELEMENT_CODE_VERSION = "differential.element.code.version";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-comments", path = "StructureDefinition.differential.element.comments")
        public static final String SP_ELEMENT_COMMENTS = "differential.element.comments";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-condition", path = "StructureDefinition.differential.element.condition")
        public static final String SP_ELEMENT_CONDITION = "differential.element.condition";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-constraint", path = "StructureDefinition.differential.element.constraint")
        public static final String SP_ELEMENT_CONSTRAINT = "differential.element.constraint";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-defaultValue", path = "StructureDefinition.differential.element.defaultValue")
        public static final String SP_ELEMENT_DEFAULTVALUE = "differential.element.defaultValue";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-definition", path = "StructureDefinition.differential.element.definition")
        public static final String SP_ELEMENT_DEFINITION = "differential.element.definition";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-example", path = "StructureDefinition.differential.element.example")
        public static final String SP_ELEMENT_EXAMPLE = "differential.element.example";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-fixed", path = "StructureDefinition.differential.element.fixed")
        public static final String SP_ELEMENT_FIXED = "differential.element.fixed";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-isModifier", path = "StructureDefinition.differential.element.isModifier")
        public static final String SP_ELEMENT_ISMODIFIER = "differential.element.isModifier";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-isSummary", path = "StructureDefinition.differential.element.isSummary")
        public static final String SP_ELEMENT_ISSUMMARY = "differential.element.isSummary";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-label", path = "StructureDefinition.differential.element.label")
        public static final String SP_ELEMENT_LABEL = "differential.element.label";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-mapping", path = "StructureDefinition.differential.element.mapping")
        public static final String SP_ELEMENT_MAPPING = "differential.element.mapping";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-max", path = "StructureDefinition.differential.element.max")
        public static final String SP_ELEMENT_MAX = "differential.element.max";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-maxLength", path = "StructureDefinition.differential.element.maxLength")
        public static final String SP_ELEMENT_MAXLENGTH = "differential.element.maxLength";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-maxValue", path = "StructureDefinition.differential.element.maxValue")
        public static final String SP_ELEMENT_MAXVALUE = "differential.element.maxValue";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-meaningWhenMissing", path = "StructureDefinition.differential.element.meaningWhenMissing")
        public static final String SP_ELEMENT_MEANINGWHENMISSING = "differential.element.meaningWhenMissing";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-min", path = "StructureDefinition.differential.element.min")
        public static final String SP_ELEMENT_MIN = "differential.element.min";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-minValue", path = "StructureDefinition.differential.element.minValue")
        public static final String SP_ELEMENT_MINVALUE = "differential.element.minValue";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-mustSupport", path = "StructureDefinition.differential.element.mustSupport")
        public static final String SP_ELEMENT_MUSTSUPPORT = "differential.element.mustSupport";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-name", path = "StructureDefinition.differential.element.name")
        public static final String SP_ELEMENT_NAME = "differential.element.name";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-nameReference", path = "StructureDefinition.differential.element.nameReference")
        public static final String SP_ELEMENT_NAMEREFERENCE = "differential.element.nameReference";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-path", path = "StructureDefinition.differential.element.path")
        public static final String SP_ELEMENT_PATH = "differential.element.path";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-pattern", path = "StructureDefinition.differential.element.pattern")
        public static final String SP_ELEMENT_PATTERN = "differential.element.pattern";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-representation", path = "StructureDefinition.differential.element.representation")
        public static final String SP_ELEMENT_REPRESENTATION = "differential.element.representation";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-requirements", path = "StructureDefinition.differential.element.requirements")
        public static final String SP_ELEMENT_REQUIREMENTS = "differential.element.requirements";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-short", path = "StructureDefinition.differential.element.short")
        public static final String SP_ELEMENT_SHORT = "differential.element.short";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-slicing", path = "StructureDefinition.differential.element.slicing")
        public static final String SP_ELEMENT_SLICING = "differential.element.slicing";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-type", path = "StructureDefinition.differential.element.type")
        public static final String SP_ELEMENT_TYPE = "differential.element.type";
        
        /**
         * Client parameters reuse exactly the search parameter strings above. The chosen class
         * (token, string or uri) decides how the client encodes the value in a query, so changing
         * a class changes the search semantics, not just the Java type.
         */
        public static final TokenClientParam ELEMENT = new TokenClientParam("differential.element");
        public static final StringClientParam ELEMENT_PATH = new StringClientParam("differential.element.path");
        public static final StringClientParam ELEMENT_REPRESENTATION = new StringClientParam("differential.element.representation");
        public static final StringClientParam ELEMENT_NAME = new StringClientParam("differential.element.name");
        public static final StringClientParam ELEMENT_LABEL = new StringClientParam("differential.element.label");
        public static final TokenClientParam ELEMENT_CODE = new TokenClientParam("differential.element.code");
        public static final UriClientParam ELEMENT_CODE_SYSTEM = new UriClientParam("differential.element.code.system");
        public static final StringClientParam ELEMENT_CODE_VERSION = new StringClientParam("differential.element.code.version");
        public static final StringClientParam ELEMENT_CODE_CODE = new StringClientParam("differential.element.code.code");
        public static final StringClientParam ELEMENT_CODE_DISPLAY = new StringClientParam("differential.element.code.display");
        public static final TokenClientParam ELEMENT_CODE_USERSELECTED = new TokenClientParam("differential.element.code.userSelected");
        public static final TokenClientParam ELEMENT_SLICING = new TokenClientParam("differential.element.slicing");
        public static final StringClientParam ELEMENT_SHORT = new StringClientParam("differential.element.short");
        public static final TokenClientParam ELEMENT_DEFINITION = new TokenClientParam("differential.element.definition");
        public static final TokenClientParam ELEMENT_COMMENTS = new TokenClientParam("differential.element.comments");
        public static final TokenClientParam ELEMENT_REQUIREMENTS = new TokenClientParam("differential.element.requirements");
        public static final StringClientParam ELEMENT_ALIAS = new StringClientParam("differential.element.alias");
        public static final TokenClientParam ELEMENT_MIN = new TokenClientParam("differential.element.min");
        public static final StringClientParam ELEMENT_MAX = new StringClientParam("differential.element.max");
        public static final TokenClientParam ELEMENT_BASE = new TokenClientParam("differential.element.base");        
        public static final TokenClientParam ELEMENT_TYPE = new TokenClientParam("differential.element.type");
        public static final StringClientParam ELEMENT_NAMEREFERENCE = new StringClientParam("differential.element.nameReference");        
        public static final TokenClientParam ELEMENT_DEFAULTVALUE = new TokenClientParam("differential.element.defaultValue");
        public static final TokenClientParam ELEMENT_MEANINGWHENMISSING = new TokenClientParam("differential.element.meaningWhenMissing");        
        public static final TokenClientParam ELEMENT_FIXED = new TokenClientParam("differential.element.fixed");
        public static final TokenClientParam ELEMENT_PATTERN = new TokenClientParam("differential.element.pattern");        
        public static final TokenClientParam ELEMENT_EXAMPLE = new TokenClientParam("differential.element.example");
        public static final TokenClientParam ELEMENT_MINVALUE = new TokenClientParam("differential.element.minValue");
        public static final TokenClientParam ELEMENT_MAXVALUE = new TokenClientParam("differential.element.maxValue");
        public static final TokenClientParam ELEMENT_MAXLENGTH = new TokenClientParam("differential.element.maxLength");
        public static final TokenClientParam ELEMENT_CONDITION = new TokenClientParam("differential.element.condition");
        public static final TokenClientParam ELEMENT_CONSTRAINT = new TokenClientParam("differential.element.constraint");
        public static final TokenClientParam ELEMENT_MUSTSUPPORT = new TokenClientParam("differential.element.mustSupport");
        public static final TokenClientParam ELEMENT_ISMODIFIER = new TokenClientParam("differential.element.isModifier");
        public static final TokenClientParam ELEMENT_ISSUMMARY = new TokenClientParam("differential.element.isSummary");
        public static final TokenClientParam ELEMENT_BINDING = new TokenClientParam("differential.element.binding");
        public static final TokenClientParam ELEMENT_MAPPING = new TokenClientParam("differential.element.mapping");
        
        /**
         * Default Constructor. Create a new empty backing fhir object.
         */
        public Differential() {
            // Delegates with null so the other constructor supplies a fresh empty backing object.
            this(null);
        }
        public Differential(CuraDynamicObservationStructureDefinitionFHIR._Differential fhir) {
            // A null argument is replaced by a new empty _Differential, so the fhir field is never
            // null after construction and the accessors below need no null checks on it.
            super(fhir == null ? new CuraDynamicObservationStructureDefinitionFHIR._Differential():fhir);
        }
                
        // Getters and Setters
       
        public List<ElementDefinitionDt> getElements() {
            // The backing list is read on every call, so the result reflects the current state of
            // the FHIR object.
            List<ElementDefinitionDt> fhirList = this.fhir._getElement();
            List<ElementDefinitionDt> curaList = new ArrayList<>();
            for (ElementDefinitionDt elementDefinitionFHIR: fhirList) {
                // The conditional yields the same reference either way; null entries are kept in
                // place, so the returned list has the same size and order as the backing list.
                ElementDefinitionDt elementDefinitionCura = elementDefinitionFHIR == null? null:elementDefinitionFHIR;
                curaList.add(elementDefinitionCura);
            }
            // The result is a copied, read-only list: elements added later are not visible in it,
            // but the element objects are shared, so changing one of them changes the backing
            // object.
            return Collections.unmodifiableList(curaList);
        }        
        public Differential setElements(List<ElementDefinitionDt> curaList) {
            // A null list is passed straight through to _setElement instead of being turned into
            // an empty list.
            if (curaList == null) {
                this.fhir._setElement(null);
                return this;
            }
            
            // Copies into a new list so later changes to the caller's list do not alter the
            // backing object; the element objects themselves are still shared, not copied.
            List<ElementDefinitionDt> fhirList = new ArrayList<>();
            for (ElementDefinitionDt elementDefinitionCura: curaList) {
                ElementDefinitionDt elementDefinitionFHIR = elementDefinitionCura;
                fhirList.add(elementDefinitionFHIR);
            }
            this.fhir._setElement(fhirList);
            return this;
        }
        public Differential addElement(ElementDefinitionDt element) {
            // Appends to the list returned by _getElement. This is the way to change the elements
            // in place, since getElements returns a read-only copy.
            this.fhir._getElement().add(element);
            return this;
        }
        public ElementDefinitionDt addElement() {
            // Creates a blank element, attaches it before returning, and hands it back so the
            // caller can fill it in directly. Example: addElement().setPath("Observation.value")
            // both adds the element and sets its path.
            ElementDefinitionDt elementDefinitionFHIR = new ElementDefinitionDt();
            this.addElement(elementDefinitionFHIR);
            return elementDefinitionFHIR;
        }        
        
    }

    /**
     * Wraps the snapshot part of the structure definition. Besides the element fields it names
     * search parameters for nested base, binding, constraint and mapping fields, following the
     * same naming rule as Differential.
     */
    public static class Snapshot extends DtWrapper<CuraDynamicObservationStructureDefinitionFHIR._Snapshot> {
        
        // Simple Fields
        public static final String FIELD_ELEMENT = "element";
        
        // Identifiers
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element", path = "StructureDefinition.snapshot.element")
        public static final String SP_ELEMENT = "snapshot.element";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-alias", path = "StructureDefinition.snapshot.element.alias")
        public static final String SP_ELEMENT_ALIAS = "snapshot.element.alias";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-base", path = "StructureDefinition.snapshot.element.base")
        public static final String SP_ELEMENT_BASE = "snapshot.element.base";
        /**
         * Nested parameters extend the parent path by one segment. For example,
         * snapshot.element.base.max sits under snapshot.element.base, and its annotation path is
         * StructureDefinition.snapshot.element.base.max.
         */
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-base-max", path = "StructureDefinition.snapshot.element.base.max")
        public static final String SP_ELEMENT_BASE_MAX = "snapshot.element.base.max";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-base-min", path = "StructureDefinition.snapshot.element.base.min")
        public static final String SP_ELEMENT_BASE_MIN = "snapshot.element.base.min";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-base-path", path = "StructureDefinition.snapshot.element.base.path")
        public static final String SP_ELEMENT_BASE_PATH = "snapshot.element.base.path";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-binding", path = "StructureDefinition.snapshot.element.binding")
        public static final String SP_ELEMENT_BINDING = "snapshot.element.binding";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-binding-description", path = "StructureDefinition.snapshot.element.binding.description")
        public static final String SP_ELEMENT_BINDING_DESCRIPTION = "snapshot.element.binding.description";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-binding-strength", path = "StructureDefinition.snapshot.element.binding.strength")
        public static final String SP_ELEMENT_BINDING_STRENGTH = "snapshot.element.binding.strength";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-binding-valueSet", path = "StructureDefinition.snapshot.element.binding.valueSet")
        public static final String SP_ELEMENT_BINDING_VALUESET = "snapshot.element.binding.valueSet";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code", path = "StructureDefinition.snapshot.element.code")
        public static final String SP_ELEMENT_CODE = "snapshot.element.code";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code-code", path = "StructureDefinition.snapshot.element.code.code")
        public static final String SP_ELEMENT_CODE_CODE= "snapshot.element.code.code";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code-display", path = "StructureDefinition.snapshot.element.code.display")
        public static final String SP_ELEMENT_CODE_DISPLAY = "snapshot.element.code.display";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code-system", path = "StructureDefinition.snapshot.element.code.system")
        public static final String SP_ELEMENT_CODE_SYSTEM = "snapshot.element.code.system";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code-userSelected", path = "StructureDefinition.snapshot.element.code.userSelected")
        public static final String SP_ELEMENT_CODE_USERSELECTED = "snapshot.element.code.userSelected";        
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code-version", path = "StructureDefinition.snapshot.element.code.version")
        public static final String SP_ELEMENT_CODE_VERSION = "snapshot.element.code.version";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-comments", path = "StructureDefinition.snapshot.element.comments")
        public static final String SP_ELEMENT_COMMENTS = "snapshot.element.comments";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-condition", path = "StructureDefinition.snapshot.element.condition")
        public static final String SP_ELEMENT_CONDITION = "snapshot.element.condition";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint", path = "StructureDefinition.snapshot.element.constraint")
        public static final String SP_ELEMENT_CONSTRAINT = "snapshot.element.constraint";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint-human", path = "StructureDefinition.snapshot.element.constraint.human")
        public static final String SP_ELEMENT_CONSTRAINT_HUMAN = "snapshot.element.constraint.human";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint-key", path = "StructureDefinition.snapshot.element.constraint.key")
        public static final String SP_ELEMENT_CONSTRAINT_KEY = "snapshot.element.constraint.key";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint-requirements", path = "StructureDefinition.snapshot.element.constraint.requirements")
        public static final String SP_ELEMENT_CONSTRAINT_REQUIREMENTS = "snapshot.element.constraint.requirements";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint-severity", path = "StructureDefinition.snapshot.element.constraint.severity")
        public static final String SP_ELEMENT_CONSTRAINT_SEVERITY = "snapshot.element.constraint.severity";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint-xpath", path = "StructureDefinition.snapshot.element.constraint.xpath")
        public static final String SP_ELEMENT_CONSTRAINT_XPATH = "snapshot.element.constraint.xpath";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-defaultValue", path = "StructureDefinition.snapshot.element.defaultValue")
        public static final String SP_ELEMENT_DEFAULTVALUE = "snapshot.element.defaultValue";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-definition", path = "StructureDefinition.snapshot.element.definition")
        public static final String SP_ELEMENT_DEFINITION = "snapshot.element.definition";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-example", path = "StructureDefinition.snapshot.element.example")
        public static final String SP_ELEMENT_EXAMPLE = "snapshot.element.example";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-fixed", path = "StructureDefinition.snapshot.element.fixed")
        public static final String SP_ELEMENT_FIXED = "snapshot.element.fixed";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-isModifier", path = "StructureDefinition.snapshot.element.isModifier")
        public static final String SP_ELEMENT_ISMODIFIER = "snapshot.element.isModifier";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-isSummary", path = "StructureDefinition.snapshot.element.isSummary")
        public static final String SP_ELEMENT_ISSUMMARY = "snapshot.element.isSummary";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-label", path = "StructureDefinition.snapshot.element.label")
        public static final String SP_ELEMENT_LABEL = "snapshot.element.label";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-mapping", path = "StructureDefinition.snapshot.element.mapping")
        public static final String SP_ELEMENT_MAPPING = "snapshot.element.mapping";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-mapping-identity", path = "StructureDefinition.snapshot.element.mapping.identity")
        public static final String SP_ELEMENT_MAPPING_IDENTITY = "snapshot.element.mapping.identity";

        /**
         * The annotation registers the search parameter name and its FHIR path. The string
         * constant is the parameter name that client queries use.
         */
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-mapping-language", path = "StructureDefinition.snapshot.element.mapping.language")
        public static final String SP_ELEMENT_MAPPING_LANGUAGE = "snapshot.element.mapping.language";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-mapping-map", path = "StructureDefinition.snapshot.element.mapping.map")
        public static final String SP_ELEMENT_MAPPING_MAP = "snapshot.element.mapping.map";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-max", path = "StructureDefinition.snapshot.element.max")
        public static final String SP_ELEMENT_MAX = "snapshot.element.max";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-maxLength", path = "StructureDefinition.snapshot.element.maxLength")
        public static final String SP_ELEMENT_MAXLENGTH = "snapshot.element.maxLength";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-maxValue", path = "StructureDefinition.snapshot.element.maxValue")
        public static final String SP_ELEMENT_MAXVALUE = "snapshot.element.maxValue";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-meaningWhenMissing", path = "StructureDefinition.snapshot.element.meaningWhenMissing")
        public static final String SP_ELEMENT_MEANINGWHENMISSING = "snapshot.element.meaningWhenMissing";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-min", path = "StructureDefinition.snapshot.element.min")
        public static final String SP_ELEMENT_MIN = "snapshot.element.min";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-minValue", path = "StructureDefinition.snapshot.element.minValue")
        public static final String SP_ELEMENT_MINVALUE = "snapshot.element.minValue";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-mustSupport", path = "StructureDefinition.snapshot.element.mustSupport")
        public static final String SP_ELEMENT_MUSTSUPPORT = "snapshot.element.mustSupport";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-name", path = "StructureDefinition.snapshot.element.name")
        public static final String SP_ELEMENT_NAME = "snapshot.element.name";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-nameReference", path = "StructureDefinition.snapshot.element.nameReference")
        public static final String SP_ELEMENT_NAMEREFERENCE = "snapshot.element.nameReference";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-path", path = "StructureDefinition.snapshot.element.path")
        public static final String SP_ELEMENT_PATH = "snapshot.element.path";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-pattern", path = "StructureDefinition.snapshot.element.pattern")
        public static final String SP_ELEMENT_PATTERN = "snapshot.element.pattern";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-representation", path = "StructureDefinition.snapshot.element.representation")
        public static final String SP_ELEMENT_REPRESENTATION = "snapshot.element.representation";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-requirements", path = "StructureDefinition.snapshot.element.requirements")
        public static final String SP_ELEMENT_REQUIREMENTS = "snapshot.element.requirements";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-short", path = "StructureDefinition.snapshot.element.short")
        public static final String SP_ELEMENT_SHORT = "snapshot.element.short";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-slicing", path = "StructureDefinition.snapshot.element.slicing")
        public static final String SP_ELEMENT_SLICING = "snapshot.element.slicing";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-slicing-description", path = "StructureDefinition.snapshot.element.slicing.description")
        public static final String SP_ELEMENT_SLICING_DESCRIPTION = "snapshot.element.slicing.description";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-slicing-discriminator", path = "StructureDefinition.snapshot.element.slicing.discriminator")
        public static final String SP_ELEMENT_SLICING_DISCRIMINATOR = "snapshot.element.slicing.discriminator";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-slicing-ordered", path = "StructureDefinition.snapshot.element.slicing.ordered")
        public static final String SP_ELEMENT_SLICING_ORDERED = "snapshot.element.slicing.ordered";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-slicing-rules", path = "StructureDefinition.snapshot.element.slicing.rules")
        public static final String SP_ELEMENT_SLICING_RULES = "snapshot.element.slicing.rules";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-type", path = "StructureDefinition.snapshot.element.type")
        public static final String SP_ELEMENT_TYPE = "snapshot.element.type";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-type-aggregation", path = "StructureDefinition.snapshot.element.type.aggregation")
        public static final String SP_ELEMENT_TYPE_AGGREGATION = "snapshot.element.type.aggregation";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-type-code", path = "StructureDefinition.snapshot.element.type.code")
        public static final String SP_ELEMENT_TYPE_CODE = "snapshot.element.type.code";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-type-profile", path = "StructureDefinition.snapshot.element.type.profile")
        public static final String SP_ELEMENT_TYPE_PROFILE = "snapshot.element.type.profile";

        /**
         * <p>
         * Definition: Captures constraints on each element within the resource, including optionality, cardinality, multiplicity etc.
         * </p>
         */
        public static final TokenClientParam ELEMENT = new TokenClientParam("snapshot.element");

        /**
         * <p>
         * Definition: The path identifies the element and is expressed as a "."- separated list of ancestor elements, beginning with the name of the resource or extension.
         * </p>
         */
        public static final StringClientParam ELEMENT_PATH = new StringClientParam(SP_ELEMENT_PATH);

        /**
         * <p>
         * Definition: How this element is represented in instances.
         * </p>
         */
        public static final StringClientParam ELEMENT_REPRESENTATION = new StringClientParam(SP_ELEMENT_REPRESENTATION);

        /**
         * <p>
         * Definition: The name of the element definition, used to refer to it from other element definitions.
         * </p>
         */
        public static final StringClientParam ELEMENT_NAME = new StringClientParam(SP_ELEMENT_NAME);

        /**
         * <p>
         * Definition: The text to display beside the element indicating its meaning or use.
         * </p>
         */
        public static final StringClientParam ELEMENT_LABEL = new StringClientParam("snapshot.element.label");

        /**
         * <p>
         * Definition: A code that provides the meaning for the element according to a particular terminology.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CODE = new TokenClientParam("snapshot.element.code");

        /**
         * <p>
         * Definition: The identification of the code system that defines the meaning of the symbol in the code.
         * </p>
         */
        public static final UriClientParam ELEMENT_CODE_SYSTEM = new UriClientParam("snapshot.element.code.system");

        /**
         * <p>
         * Definition: The version of the system - if relevant.
         * </p>
         */
        public static final StringClientParam ELEMENT_CODE_VERSION = new StringClientParam("snapshot.element.code.version");

        /**
         * <p>
         * Definition: A representation of the meaning of the code in the system, following the rules of the system.
         * </p>
         */
        public static final StringClientParam ELEMENT_CODE_CODE = new StringClientParam("snapshot.element.code.code");

        /**
         * <p>
         * Definition: The display text for the code, as defined by the system.
         * </p>
         */
        public static final StringClientParam ELEMENT_CODE_DISPLAY = new StringClientParam("snapshot.element.code.display");

        /**
         * <p>
         * Definition: Indicates that this coding was chosen by a user directly - i.e. off a pick list of available items (codes or displays).
         * </p>
         */
        public static final TokenClientParam ELEMENT_CODE_USERSELECTED = new TokenClientParam("snapshot.element.code.userSelected");

        /**
         * <p>
         * Definition: Indicates that the element is sliced into a set of alternative definitions (i.e. in a structure definition, there are multiple different constraints on a single element in
         * the base resource). Slicing can be used in any resource that has cardinality ..* on the base resource, or any resource with a choice of types. The set of slices is any elements that
         * come after this in the element sequence that have the same path, until a shorter path occurs (the shorter path terminates the set).
         * </p>
         */
        public static final TokenClientParam ELEMENT_SLICING = new TokenClientParam(SP_ELEMENT_SLICING);

        /**
         * <p>
         * Definition: Designates which child elements are used to discriminate between the slices when processing an instance. If one or more discriminators are provided, the value of the child
         * elements in the instance data SHALL completely distinguish which slice the element in the resource matches based on the allowed values for those elements in each of the slices.
         * </p>
         */
        public static final TokenClientParam ELEMENT_SLICING_DISCRIMINATOR = new TokenClientParam(SP_ELEMENT_SLICING_DISCRIMINATOR);

        /**
         * <p>
         * Definition: A human-readable text description of how the slicing works. If there is no discriminator, this is required to be present to provide whatever information is possible about
         * how the slices can be differentiated.
         * </p>
         */
        public static final TokenClientParam ELEMENT_SLICING_DESCRIPTION = new TokenClientParam(SP_ELEMENT_SLICING_DESCRIPTION);

        /**
         * <p>
         * Definition: If the matching elements have to occur in the same order as defined in the profile.
         * </p>
         */
        public static final TokenClientParam ELEMENT_SLICING_ORDERED = new TokenClientParam(SP_ELEMENT_SLICING_ORDERED);

        /**
         * <p>
         * Definition: Whether additional slices are allowed or not.
         * </p>
         */
        public static final TokenClientParam ELEMENT_SLICING_RULES = new TokenClientParam(SP_ELEMENT_SLICING_RULES);

        /**
         * <p>
         * Definition: A concise description of what this element means  (e.g. for use in autogenerated summaries).
         * </p>
         */
        public static final StringClientParam ELEMENT_SHORT = new StringClientParam(SP_ELEMENT_SHORT);

        /**
         * <p>
         * Definition: Provides a complete explanation of the meaning of the data element for human readability.  For the case of elements derived from existing elements (e.g. constraints), the
         * definition SHALL be consistent with the base definition, but convey the meaning of the element in the particular context of use.
         * </p>
         */
        public static final TokenClientParam ELEMENT_DEFINITION = new TokenClientParam("snapshot.element.definition");

        /**
         * <p>
         * Definition: Explanatory notes and implementation guidance about the data element, including notes about how to use the data properly, exceptions to proper use, etc.
         * </p>
         */
        public static final TokenClientParam ELEMENT_COMMENTS = new TokenClientParam("snapshot.element.comments");

        /**
         * <p>
         * Definition: This element is for traceability of why the element was created and why the constraints exist as they do. This may be to say what the element is for (beyond what it is for
         * from a clinical perspective) or it may be to say why the element is labeled "Must Support" or perhaps what the effect of MustSupport="true" is.
         * </p>
         */
        public static final TokenClientParam ELEMENT_REQUIREMENTS = new TokenClientParam(SP_ELEMENT_REQUIREMENTS);

        /**
         * <p>
         * Definition: Identifies additional names by which this element might also be known.
         * </p>
         */
        public static final StringClientParam ELEMENT_ALIAS = new StringClientParam("snapshot.element.alias");

        /**
         * <p>
         * Definition: The minimum number of times this element SHALL  appear in the instance.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MIN = new TokenClientParam(SP_ELEMENT_MIN);

        /**
         * <p>
         * Definition: The maximum number of times this element is permitted to appear in the instance.
         * </p>
         */
        public static final StringClientParam ELEMENT_MAX = new StringClientParam(SP_ELEMENT_MAX);

        /**
         * <p>
         * Definition: Information about the base definition of the element, provided to make it unnecessary for tools to trace the deviation of the element through the derived and related
         * profiles. This information is only provided where the element definition represents a constraint on another element definition.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BASE = new TokenClientParam("snapshot.element.base");

        /**
         * <p>
         * Definition: The Path that identifies the base element - this matches the ElementDefinition.path for that element. Across FHIR, there is only one base definition of any element - that
         * is an element definition with a unique combination of element.path and Structure.url.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BASE_PATH = new TokenClientParam("snapshot.element.base.path");

        /**
         * <p>
         * Definition: Minimum cardinality of the base element identified by the path.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BASE_MIN = new TokenClientParam("snapshot.element.base.min");

        /**
         * <p>
         * Definition: Maximum cardinality of the base element identified by the path.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BASE_MAX = new TokenClientParam("snapshot.element.base.max");

        /**
         * <p>
         * Definition: The data type or resource that the value of this element is permitted to be.
         * </p>
         */
        public static final TokenClientParam ELEMENT_TYPE = new TokenClientParam(SP_ELEMENT_TYPE);

        /**
         * <p>
         * Definition: Name of Data type or Resource that is a(or the) type used for this element.
         * </p>
         */
        public static final TokenClientParam ELEMENT_TYPE_CODE = new TokenClientParam(SP_ELEMENT_TYPE_CODE);

        /**
         * <p>
         * Definition: Identifies a profile structure that SHALL hold for resources that are the type this element.  The absence of any profiles indicates that the type must be correct, not that
         * any associated profile (e.g. declared in a profile referenced using Resource.meta.profile) has held.
         * </p>
         */
        public static final TokenClientParam ELEMENT_TYPE_PROFILE = new TokenClientParam(SP_ELEMENT_TYPE_PROFILE);

        /**
         * <p>
         * Definition: If the type is a reference to another resource, how the resource is or can be aggregated.
         * </p>
         */
        public static final TokenClientParam ELEMENT_TYPE_AGGREGATION = new TokenClientParam(SP_ELEMENT_TYPE_AGGREGATION);

        /**
         * <p>
         * Definition: Identifies the name of a slice defined elsewhere in the profile whose constraints should be applied to the current element.
         * </p>
         */
        public static final StringClientParam ELEMENT_NAMEREFERENCE = new StringClientParam(SP_ELEMENT_NAMEREFERENCE);

        /**
         * <p>
         * Definition: The value that should be used if there is no value stated in the instance:  e.g. In resource Resource.language, the value ""en-AU"".
         * </p>
         */
        public static final TokenClientParam ELEMENT_DEFAULTVALUE = new TokenClientParam("snapshot.element.defaultValue");

        /**
         * <p>
         * Definition: The Implicit meaning that is to be understood when this element is missing. For instance, if the element is "Num Pregnancies", then it might have a meaning when missing of
         * 0.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MEANINGWHENMISSING = new TokenClientParam(SP_ELEMENT_MEANINGWHENMISSING);

        /**
         * <p>
         * Definition: Specifies a value that SHALL be exactly the value  for this element in the instance. For purposes of comparison, non-significant whitespace is ignored, and all values must
         * be an exact match (case and accent sensitive). Missing elements/attributes must also be missing.
         * </p>
         */
        public static final TokenClientParam ELEMENT_FIXED = new TokenClientParam("snapshot.element.fixed");

        /**
         * <p>
         * Definition: Specifies a value that SHALL be matched to the value  for this element in the instance. i.e. as long as the value in the instance has at least the same values as in the
         * pattern.
         * </p>
         */
        public static final TokenClientParam ELEMENT_PATTERN = new TokenClientParam(SP_ELEMENT_PATTERN);

        /**
         * <p>
         * Definition: A sample value for this element demonstrating the type of information that would typically be found in the element.
         * </p>
         */
        public static final TokenClientParam ELEMENT_EXAMPLE = new TokenClientParam("snapshot.element.example");

        /**
         * <p>
         * Definition: The minimum allowed value for the element. The value is inclusive. This is allowed for the types date, dateTime, instant, time, decimal, integer, and Quantity.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MINVALUE = new TokenClientParam(SP_ELEMENT_MINVALUE);

        /**
         * <p>
         * Definition: The maximum allowed value for the element. The value is inclusive. This is allowed for the types date, dateTime, instant, time, decimal, integer, and Quantity.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAXVALUE = new TokenClientParam(SP_ELEMENT_MAXVALUE);

        /**
         * <p>
         * Definition: Indicates the maximum length in characters that is permitted to be present in conformant instances and which is expected to be supported by conformant consumers that support
         * the element.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAXLENGTH = new TokenClientParam(SP_ELEMENT_MAXLENGTH);

        /**
         * <p>
         * Definition: A reference to an invariant that may make additional statements about the cardinality or value in the instance.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONDITION = new TokenClientParam("snapshot.element.condition");

        /**
         * <p>
         * Definition: Formal constraints such as co-occurrence and other constraints that can be computationally evaluated within the context of the instance.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT = new TokenClientParam("snapshot.element.constraint");

        /**
         * <p>
         * Definition: Identifies the constraint so that it can be referred to.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT_KEY = new TokenClientParam("snapshot.element.constraint.key");

        /**
         * <p>
         * Definition: Description of why the constraint is necessary or appropriate.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT_REQUIREMENTS = new TokenClientParam("snapshot.element.constraint.requirements");

        /**
         * <p>
         * Definition: Identifies the impact constraint violation has on the conformance of the instance.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT_SEVERITY = new TokenClientParam("snapshot.element.constraint.severity");

        /**
         * <p>
         * Definition: Text that can be used to describe the constraint in messages identifying that the constraint has been violated.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT_HUMAN = new TokenClientParam("snapshot.element.constraint.human");

        /**
         * <p>
         * Definition: An XPath expression of constraint that can be executed to see if this constraint is met.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT_XPATH = new TokenClientParam("snapshot.element.constraint.xpath");

        /**
         * <p>
         * Definition: If true, implementations that produce or consume resources SHALL provide "support" for the element in some meaningful way.  If false, the element may be ignored and not
         * supported.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MUSTSUPPORT = new TokenClientParam(SP_ELEMENT_MUSTSUPPORT);

        /**
         * <p>
         * Definition: If true, the value of this element affects the interpretation of the element or resource that contains it, and the value of the element cannot be ignored. Typically, this
         * is used for status, negation and qualification codes. The effect of this is that the element cannot be ignored by systems: they SHALL either recognize the element and process it, and/or a
         * pre-determination has been made that it is not relevant to their particular system.
         * </p>
         */
        public static final TokenClientParam ELEMENT_ISMODIFIER = new TokenClientParam("snapshot.element.isModifier");

        /**
         * <p>
         * Definition: Whether the element should be included if a client requests a search with the parameter _summary=true.
         * </p>
         */
        public static final TokenClientParam ELEMENT_ISSUMMARY = new TokenClientParam("snapshot.element.isSummary");

        /**
         * <p>
         * Definition: Binds to a value set if this element is coded (code, Coding, CodeableConcept, Quantity), or the data type is string, uri, or id.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BINDING = new TokenClientParam("snapshot.element.binding");

        /**
         * <p>
         * Definition: Indicates the degree of conformance expectations associated with this binding  - that is, the degree to which the provided value set must be adhered to in the instances.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BINDING_STRENGTH = new TokenClientParam("snapshot.element.binding.strength");

        /**
         * <p>
         * Definition: Describes the intended use of this particular set of codes.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BINDING_DESCRIPTION = new TokenClientParam("snapshot.element.binding.description");

        /**
         * <p>
         * Definition: Points to the value set that identifies the set of codes to be used.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BINDING_VALUESET = new TokenClientParam("snapshot.element.binding.valueSet");

        /**
         * <p>
         * Definition: Identifies a concept from an external specification that roughly corresponds to this element.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAPPING = new TokenClientParam("snapshot.element.mapping");

        /**
         * <p>
         * Definition: An internal reference to the definition of a mapping.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAPPING_IDENTITY = new TokenClientParam("snapshot.element.mapping.identity");

        /**
         * <p>
         * Definition: Identifies the computable language in which mapping.map is expressed.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAPPING_LANGUAGE = new TokenClientParam(SP_ELEMENT_MAPPING_LANGUAGE);

        /**
         * <p>
         * Definition: Expresses what part of the target specification corresponds to this element.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAPPING_MAP = new TokenClientParam(SP_ELEMENT_MAPPING_MAP);

        public Snapshot() {
            this(null);
        }

        public Snapshot(CuraDynamicObservationStructureDefinitionFHIR._Snapshot fhir) {
            // A null argument is replaced by a fresh empty FHIR object, so the wrapper is never
            // built around null. The no-argument constructor relies on this.
            super(fhir != null ? fhir : new CuraDynamicObservationStructureDefinitionFHIR._Snapshot());
        }

        /**
         * Returns a new unmodifiable list built on each call. Later additions to the wrapped data
         * do not appear in a list already returned, and callers cannot change the list itself. The
         * entries are the same ElementDefinitionDt instances the wrapped object holds, so changing
         * an entry changes the wrapped data. Null entries are kept in their positions.
         */
        public List<ElementDefinitionDt> getElements() {
            List<ElementDefinitionDt> fhirItems = fhir._getElement();
            List<ElementDefinitionDt> cura = new ArrayList<ElementDefinitionDt>();
            for (ElementDefinitionDt fhirItem : fhirItems) {
                // Both branches yield the same reference, so a null entry stays null and any other
                // entry is passed through unchanged.
                ElementDefinitionDt curaItem = (fhirItem == null) ? null : fhirItem;
                cura.add(curaItem);
            }
            return Collections.unmodifiableList(cura);
        }

        /**
         * A null argument clears the element list. Any other list is copied first, so later
         * changes to the caller's list do not reach the wrapped object. Null entries and their
         * order are kept as given.
         */
        public Snapshot setElements(List<ElementDefinitionDt> elements) {
            if (elements == null) {
                fhir._setElement((List<ElementDefinitionDt>) null);
            } else {
                List<ElementDefinitionDt> entries = new ArrayList<ElementDefinitionDt>();
                for (ElementDefinitionDt entry : elements) {
                    entries.add(entry);
                }
                fhir._setElement(entries);
            }
            return this;
        }

        /**
         * Appends straight to the wrapped object's live list, with no copy. A null argument is
         * appended as a null entry.
         */
        public Snapshot addElement(ElementDefinitionDt eLEMENT) {
            fhir._getElement().add(eLEMENT);
            return this;
        }

        /**
         * The new element is attached before it is returned. Values the caller sets on it
         * afterwards land directly in the snapshot, and no setElements call is needed.
         */
        public ElementDefinitionDt addElement() {
            ElementDefinitionDt eLEMENT = new ElementDefinitionDt();
            this.addElement(eLEMENT);
            return eLEMENT;
        }
    }

    /**
     * Wraps a mapping entry. The FIELD_ constants hold the plain field names, and the SP_
     * constants hold the search parameter names.
     */
    public static class Mapping extends DtWrapper<CuraDynamicObservationStructureDefinitionFHIR._Mapping> {
        public final static String FIELD_COMMENTS = "comments";

        public final static String FIELD_IDENTITY = "identity";

        public final static String FIELD_NAME = "name";

        public final static String FIELD_URI = "uri";

        @SearchParamDefinition(name = "StructureDefinition-mapping-comments", path = "StructureDefinition.mapping.comments")
        public static final String SP_COMMENTS = "mapping.comments";

        @SearchParamDefinition(name = "StructureDefinition-mapping-identity", path = "StructureDefinition.mapping.identity")
        public static final String SP_IDENTITY = "mapping.identity";

        @SearchParamDefinition(name = "StructureDefinition-mapping-name", path = "StructureDefinition.mapping.name")
        public static final String SP_NAME = "mapping.name";

        @SearchParamDefinition(name = "StructureDefinition-mapping-uri", path = "StructureDefinition.mapping.uri")
        public static final String SP_URI = "mapping.uri";

        /**
         * <p>
         * Definition: A unique identifier for this mapping that is used to identify it throughout the profile.
         * </p>
         */
        public static final TokenClientParam IDENTITY = new TokenClientParam(SP_IDENTITY);

        /**
         * <p>
         * Definition: An absolute URI that identifies the specification that this mapping is expressed to.
         * </p>
         */
        public static final UriClientParam URI = new UriClientParam(SP_URI);

        /**
         * <p>
         * Definition: A name for the specification that is being mapped to.
         * </p>
         */
        public static final StringClientParam NAME = new StringClientParam(SP_NAME);

        /**
         * <p>
         * Definition: Comments about this mapping, including version notes, issues, scope limitations, and other important notes for usage.
         * </p>
         */
        public static final StringClientParam COMMENTS = new StringClientParam(SP_COMMENTS);

        public Mapping() {
            this(null);
        }

        public Mapping(CuraDynamicObservationStructureDefinitionFHIR._Mapping fhir) {
            // As in Snapshot, a null argument is replaced by a fresh empty FHIR mapping object.
            super(fhir != null ? fhir : new CuraDynamicObservationStructureDefinitionFHIR._Mapping());
        }

        public IdDt getIdentity() {
            // Returns the wrapped IdDt itself rather than a copy, so changing it changes the
            // mapping.
            return fhir._getIdentity();
        }

        public Mapping setIdentity(IdDt theValue) {
            fhir._setIdentity(theValue);
            return this;
        }

        public String getUri() {
            // Unwraps the primitive, so callers see a plain String instead of the UriDt holder.
            return fhir._getUri().getValue();
        }

        public Mapping setUri(String theValue) {
            // A null argument stores null rather than a UriDt wrapping null. Any other value is
            // wrapped in a new UriDt.
            fhir._setUri((theValue == null) ? null : new UriDt(theValue));
            return this;
        }

        public String getName() {
            return fhir._getName().getValue();
        }

        public Mapping setName(String theValue) {
            // A null argument stores null. Any other value is wrapped in a new StringDt.
            fhir._setName((theValue == null) ? null : new StringDt(theValue));
            return this;
        }

        public String getComments() {
            return fhir._getComments().getValue();
        }

        public Mapping setComments(String theValue) {
            // Same null rule as setName: null stores null, and any other value gets a new
            // StringDt.
            fhir._setComments((theValue == null) ? null : new StringDt(theValue));
            return this;
        }
    }

    /**
     * Wraps a contact entry. Telecom values are exposed as CuraContactPoint wrappers around the
     * stored CuraContactPointDt values.
     */
    public static class Contact extends DtWrapper<CuraDynamicObservationStructureDefinitionFHIR._Contact> {
        /**
         * Field name constant for <b>name</b>
         */
        public static final String FIELD_NAME = "name";

        /**
         * Field name constant for <b>telecom</b>
         */
        public final static String FIELD_TELECOM = "telecom";

        @SearchParamDefinition(name = "StructureDefinition-contact-name", path = "StructureDefinition.contact.name")
        public static final String SP_NAME = "contact.name";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom", path = "StructureDefinition.contact.telecom")
        public static final String SP_TELECOM = "contact.telecom";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-period", path = "StructureDefinition.contact.telecom.period")
        public static final String SP_TELECOM_PERIOD = "contact.telecom.period";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-period-end", path = "StructureDefinition.contact.telecom.period.end")
        public static final String SP_TELECOM_PERIOD_END = "contact-telecom-period-end";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-period-start", path = "StructureDefinition.contact.telecom.period.start")
        public static final String SP_TELECOM_PERIOD_START = "contact-telecom-period-start";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-rank", path = "StructureDefinition.contact.telecom.rank")
        public static final String SP_TELECOM_RANK = "contact.telecom.rank";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-system", path = "StructureDefinition.contact.telecom.system")
        public static final String SP_TELECOM_SYSTEM = "contact.telecom.system";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-use", path = "StructureDefinition.contact.telecom.use")
        public static final String SP_TELECOM_USE = "contact.telecom.use";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-value", path = "StructureDefinition.contact.telecom.value")
        public static final String SP_TELECOM_VALUE = "contact.telecom.value";

        /**
         * <p>
         * Definition: The name of an individual to contact regarding the profile.
         * </p>
         */
        public static final StringClientParam NAME = new StringClientParam(SP_NAME);

        /**
         * <p>
         * Definition: Contact details to assist a user in finding and communicating with the publisher.
         * </p>
         */
        public static final TokenClientParam TELECOM = new TokenClientParam(SP_TELECOM);

        /**
         * <p>
         * Definition: Telecommunications form for contact point - what communications system is required to make use of the contact.
         * </p>
         */
        public static final StringClientParam TELECOM_SYSTEM = new StringClientParam(SP_TELECOM_SYSTEM);

        /**
         * <p>
         * Definition: The actual contact point details, in a form that is meaningful to the designated communication system (i.e. phone number or email address).
         * </p>
         */
        public static final StringClientParam TELECOM_VALUE = new StringClientParam(SP_TELECOM_VALUE);

        /**
         * <p>
         * Definition: Identifies the purpose for the contact point.
         * </p>
         */
        public static final StringClientParam TELECOM_USE = new StringClientParam(SP_TELECOM_USE);

        /**
         * <p>
         * Definition: Specifies a preferred order in which to use a set of contacts. ContactPoints with lower rank values are more preferred than those with higher rank values.
         * </p>
         */
        public static final TokenClientParam TELECOM_RANK = new TokenClientParam(SP_TELECOM_RANK);

        /**
         * <p>
         * Definition: Time period when the contact point was/is in use.
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD = new DateClientParam(SP_TELECOM_PERIOD);

        /**
         * Search parameter constant for <b>start</b>
         * <p>
         * Description: <b>Starting time with inclusive boundary</b><br>
         * Type: <b>date</b><br>
         * Path: <b>StructureDefinition.contact.telecom.period.start</b><br>
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam(SP_TELECOM_PERIOD_START);

        /**
         * Search parameter constant for <b>end</b>
         * <p>
         * Description: <b>End time with inclusive boundary, if not ongoing</b><br>
         * Type: <b>date</b><br>
         * Path: <b>StructureDefinition.contact.telecom.period.end</b><br>
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam(SP_TELECOM_PERIOD_END);

        public Contact() {
            this(null);
        }

        public Contact(CuraDynamicObservationStructureDefinitionFHIR._Contact fhir) {
            // A null argument is replaced by a fresh empty FHIR contact object.
            super(fhir != null ? fhir : new CuraDynamicObservationStructureDefinitionFHIR._Contact());
        }

        public String getName() {
            return fhir._getName().getValue();
        }

        public Contact setName(String theValue) {
            // A null argument stores null. Any other value is wrapped in a new StringDt.
            fhir._setName((theValue == null) ? null : new StringDt(theValue));
            return this;
        }

        /**
         * Each call builds new CuraContactPoint wrappers around the stored Dt objects. The
         * wrappers are never the same instances twice, but changing one changes the shared
         * underlying contact point. The returned list is unmodifiable, and null entries are kept
         * as null.
         */
        public List<CuraContactPoint> getTelecoms() {
            List<CuraContactPointDt> fhirItems = fhir._getTelecom();
            List<CuraContactPoint> cura = new ArrayList<CuraContactPoint>();
            for (CuraContactPointDt fhirItem : fhirItems) {
                CuraContactPoint curaItem = (fhirItem == null) ? null : new CuraContactPoint(fhirItem);
                cura.add(curaItem);
            }
            return Collections.unmodifiableList(cura);
        }

        /**
         * A null argument clears the telecom list. Otherwise each wrapper is unwrapped with
         * getBaseDt into a new list, so later changes to the caller's list are not seen. Null
         * entries and their order are kept.
         */
        public Contact setTelecoms(List<CuraContactPoint> telecoms) {
            if (telecoms == null) {
                fhir._setTelecom((List<CuraContactPointDt>) null);
            } else {
                List<CuraContactPointDt> entries = new ArrayList<CuraContactPointDt>();
                for (CuraContactPoint entry : telecoms) {
                    entries.add((entry == null) ? null : entry.getBaseDt());
                }
                fhir._setTelecom(entries);
            }
            return this;
        }

        public Contact addTelecom(CuraContactPoint tELECOM) {
            // Appends the underlying Dt straight to the live telecom list. A null argument is
            // appended as a null entry.
            fhir._getTelecom().add((tELECOM == null) ? null : tELECOM.getBaseDt());
            return this;
        }

        /**
         * The new contact point is attached before it is returned. Values set on it afterwards go
         * into the contact's telecom list.
         */
        public CuraContactPoint addTelecom() {
            CuraContactPoint tELECOM = new CuraContactPoint();
            this.addTelecom(tELECOM);
            return tELECOM;
        }
    }
}
