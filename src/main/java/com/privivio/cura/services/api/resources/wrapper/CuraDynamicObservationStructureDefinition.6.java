package com.privivio.cura.services.api.resources.wrapper;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationStructureDefinitionFHIR;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the CuraDynamicObservationStructureDefinitionFHIR type and exposes its search parameters
 * as typed client parameter constants. Each constant's name string must match its key in
 * clientParamMap exactly, or lookups by path will find nothing.
 */
public class CuraDynamicObservationStructureDefinition extends FhirWrapper<CuraDynamicObservationStructureDefinitionFHIR> {

    /**
     * A map which matches the FHIR Search Path String with the actual ClientSearchParam object.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Search parameter: <b>dynamicObservationInstructionLink.instructionsLinkText</b>
     */
    public static final StringClientParam DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKTEXT =
            new StringClientParam("dynamicObservationInstructionLink.instructionsLinkText");

    /**
     * Search parameter: <b>dynamicObservationInstructionLink.instructionsLinkUrl</b>
     */
    public static final StringClientParam DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKURL =
            new StringClientParam("dynamicObservationInstructionLink.instructionsLinkUrl");

    /**
     * Search parameter: <b>informationType</b>
     */
    public static final TokenClientParam INFORMATIONTYPE =
            new TokenClientParam("informationType");

    /**
     * Search parameter: <b>informationType.coding</b>
     */
    public static final TokenClientParam INFORMATIONTYPE_CODING =
            new TokenClientParam("informationType.coding");

    /**
     * Search parameter: <b>informationType.coding.system</b>
     */
    public static final UriClientParam INFORMATIONTYPE_CODING_SYSTEM =
            new UriClientParam("informationType.coding.system");

    /**
     * Search parameter: <b>informationType.coding.version</b>
     */
    public static final StringClientParam INFORMATIONTYPE_CODING_VERSION =
            new StringClientParam("informationType.coding.version");

    /**
     * Search parameter: <b>informationType.coding.code</b>
     */
    public static final StringClientParam INFORMATIONTYPE_CODING_CODE =
            new StringClientParam("informationType.coding.code");

    /**
     * Search parameter: <b>informationType.coding.display</b>
     */
    public static final StringClientParam INFORMATIONTYPE_CODING_DISPLAY =
            new StringClientParam("informationType.coding.display");

    /**
     * Search parameter: <b>informationType.coding.userSelected</b>
     */
    public static final TokenClientParam INFORMATIONTYPE_CODING_USERSELECTED =
            new TokenClientParam("informationType.coding.userSelected");

    /**
     * Search parameter: <b>informationType.text</b>
     */
    public static final StringClientParam INFORMATIONTYPE_TEXT =
            new StringClientParam("informationType.text");

    /**
     * Search parameter: <b>observationConditionReference</b>
     */
    public static final TokenClientParam OBSERVATIONCONDITIONREFERENCE =
            new TokenClientParam("observationConditionReference");

    /**
     * Search parameter: <b>observationConditionReference.system</b>
     */
    public static final UriClientParam OBSERVATIONCONDITIONREFERENCE_SYSTEM =
            new UriClientParam("observationConditionReference.system");

    /**
     * Search parameter: <b>observationConditionReference.version</b>
     */
    public static final StringClientParam OBSERVATIONCONDITIONREFERENCE_VERSION =
            new StringClientParam("observationConditionReference.version");

    /**
     * Search parameter: <b>observationConditionReference.code</b>
     */
    public static final StringClientParam OBSERVATIONCONDITIONREFERENCE_CODE =
            new StringClientParam("observationConditionReference.code");

    /**
     * Search parameter: <b>observationConditionReference.display</b>
     */
    public static final StringClientParam OBSERVATIONCONDITIONREFERENCE_DISPLAY =
            new StringClientParam("observationConditionReference.display");

    /**
     * Search parameter: <b>observationConditionReference.userSelected</b>
     */
    public static final TokenClientParam OBSERVATIONCONDITIONREFERENCE_USERSELECTED =
            new TokenClientParam("observationConditionReference.userSelected");

    /**
     * Search parameter: <b>theme</b>
     */
    public static final TokenClientParam THEME =
            new TokenClientParam("theme");

    /**
     * Search parameter: <b>theme.coding</b>
     */
    public static final TokenClientParam THEME_CODING =
            new TokenClientParam("theme.coding");

    /**
     * Search parameter: <b>theme.coding.system</b>
     */
    public static final UriClientParam THEME_CODING_SYSTEM =
            new UriClientParam("theme.coding.system");

    /**
     * Search parameter: <b>theme.coding.version</b>
     */
    public static final StringClientParam THEME_CODING_VERSION =
            new StringClientParam("theme.coding.version");

    /**
     * Search parameter: <b>theme.coding.code</b>
     */
    public static final StringClientParam THEME_CODING_CODE =
            new StringClientParam("theme.coding.code");

    /**
     * Search parameter: <b>theme.coding.display</b>
     */
    public static final StringClientParam THEME_CODING_DISPLAY =
            new StringClientParam("theme.coding.display");

    /**
     * Search parameter: <b>theme.coding.userSelected</b>
     */
    public static final TokenClientParam THEME_CODING_USERSELECTED =
            new TokenClientParam("theme.coding.userSelected");

    /**
     * Search parameter: <b>theme.text</b>
     */
    public static final StringClientParam THEME_TEXT =
            new StringClientParam("theme.text");

    /**
     * Search parameter: <b>relevantForUserRoles</b>
     */
    public static final TokenClientParam RELEVANTFORUSERROLES =
            new TokenClientParam("relevantForUserRoles");

    /**
     * Search parameter: <b>relevantForUserRoles.coding</b>
     */
    public static final TokenClientParam RELEVANTFORUSERROLES_CODING =
            new TokenClientParam("relevantForUserRoles.coding");

    /**
     * Search parameter: <b>relevantForUserRoles.coding.system</b>
     */
    public static final UriClientParam RELEVANTFORUSERROLES_CODING_SYSTEM =
            new UriClientParam("relevantForUserRoles.coding.system");

    /**
     * Search parameter: <b>relevantForUserRoles.coding.version</b>
     */
    public static final StringClientParam RELEVANTFORUSERROLES_CODING_VERSION =
            new StringClientParam("relevantForUserRoles.coding.version");

    /**
     * Search parameter: <b>relevantForUserRoles.coding.code</b>
     */
    public static final StringClientParam RELEVANTFORUSERROLES_CODING_CODE =
            new StringClientParam("relevantForUserRoles.coding.code");

    /**
     * Search parameter: <b>relevantForUserRoles.coding.display</b>
     */
    public static final StringClientParam RELEVANTFORUSERROLES_CODING_DISPLAY =
            new StringClientParam("relevantForUserRoles.coding.display");

    /**
     * Search parameter: <b>relevantForUserRoles.coding.userSelected</b>
     */
    public static final TokenClientParam RELEVANTFORUSERROLES_CODING_USERSELECTED =
            new TokenClientParam("relevantForUserRoles.coding.userSelected");

    /**
     * Search parameter: <b>relevantForUserRoles.text</b>
     */
    public static final StringClientParam RELEVANTFORUSERROLES_TEXT =
            new StringClientParam("relevantForUserRoles.text");

    /**
     * Search parameter: <b>relevantCreatorUserRoles</b>
     */
    public static final TokenClientParam RELEVANTCREATORUSERROLES =
            new TokenClientParam("relevantCreatorUserRoles");

    /**
     * Search parameter: <b>relevantCreatorUserRoles.coding</b>
     */
    public static final TokenClientParam RELEVANTCREATORUSERROLES_CODING =
            new TokenClientParam("relevantCreatorUserRoles.coding");

    /**
     * Search parameter: <b>relevantCreatorUserRoles.coding.system</b>
     */
    public static final UriClientParam RELEVANTCREATORUSERROLES_CODING_SYSTEM =
            new UriClientParam("relevantCreatorUserRoles.coding.system");

    /**
     * Search parameter: <b>relevantCreatorUserRoles.coding.version</b>
     */
    public static final StringClientParam RELEVANTCREATORUSERROLES_CODING_VERSION =
            new StringClientParam("relevantCreatorUserRoles.coding.version");

    /**
     * Search parameter: <b>relevantCreatorUserRoles.coding.code</b>
     */
    public static final StringClientParam RELEVANTCREATORUSERROLES_CODING_CODE =
            new StringClientParam("relevantCreatorUserRoles.coding.code");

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

}
