package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationStructureDefinitionFHIR;
import java.util.Map;

public class CuraDynamicObservationStructureDefinition extends FhirWrapper<CuraDynamicObservationStructureDefinitionFHIR> {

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
}
