/*
 * Wraps one DSTU2 observation resource object behind a typed API for the dynamic observation
 * profile: each getter reads an element from the wrapped object and turns it into a wrapper, enum,
 * Java value or the stored datatype itself, and each setter converts back, writes the element and
 * returns this for chaining. Both constructors pass through registerProfile, so a wrapper exists
 * only if the resource's meta.profile is empty (the profile is then added) or already contains
 * this profile. List getters return unmodifiable snapshots, list setters replace the whole
 * element, and add methods append to the stored list. The static constants give field names,
 * search parameter names, gclient client parameters and include paths. A static map, built on
 * first use while the class lock is held, translates a search parameter name into its client
 * parameter for both the observation and its nested Component.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.ResourceMetadataKeyEnum;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationFHIR;
import com.privivio.cura.services.api.resources.fhir.common.SelectedItemCalculationValueDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContext;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.DynamicObservationInstructionLink;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.SelectedItemCalculationValue;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * A Cura specific profile for representing an observation - measurements and simple assertions made about an entity. This profile
 * is used for observations that will be used in dynamic questionnaires as answers or calculations. It is thereby an observation/measurement
 * that can be "followed up" on, either through follow up tasks or next step observation reference. It can be created by selecting 
 * from a list of options, manually entering a value or using a previous input as next step or follow up task. The Profile is 
 * implicitly specialized to support Cura use, with more specific implementations defined as: 
 * <ul> 
 * <li> Type of information 
 * <li> Observation result parts, relating to Cura Documentation and task calculations 
 * <li> Follow up references.
 * </ul> 
 * This class wraps the fhir-object CuraDynamicObservationFHIR. 
 *  
 * <p>
 * This class is being used with the following Types in FHIR
 * <ul> 
 * <li> type: {@link #FHIR_NAME fhir-name}
 * <li> type-id: {@link #FHIR_ID fhir-id}
 * <li> resource-profile: {@link #FHIR_PROFILE fhir-profile}
 * </ul>
 */
public class CuraDynamicObservation extends FhirWrapper<CuraDynamicObservationFHIR> implements SupportsCuraUnfinished {

    /*
     * Root object name
     */
	public static final String FHIR_ID = "CuraDynamicObservation";
	/**
	 * getFhirName returns this base resource type, while FHIR_ID names the profile-specific
	 * wrapper; the annotation names, search paths and include strings below all start with this
	 * base name, not with FHIR_ID.
	 */
	public static final String FHIR_NAME = "Observation";
	/**
	 * registerProfile adds this URL to meta.profile when a resource has no profiles, and requires
	 * it to be present when a resource already has some; getFhirProfile returns it.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDynamicObservation"; 
	
    /*
     * Fields
     */
	public static final String FIELD_UNFINISHED = "unfinished";
	/**
	 * Field name constants hold the element names of the profile as plain strings, each matching
	 * an accessor pair below, for example FIELD_NEXTSTEP for getNextStep and setNextStep; the
	 * compiler does not tie a constant to its accessors, so renaming one does not rename the
	 * other.
	 */
	public static final String FIELD_DYNAMICOBSERVATIONINSTRUCTIONLINK = "dynamicObservationInstructionLink";
	public static final String FIELD_CONTEXT = "context";
	public static final String FIELD_RELEVANTFORUSERROLE = "relevantForUserRole";
	public static final String FIELD_CONDITIONREFERENCE = "conditionReference";
	public static final String FIELD_THEME = "theme";
	public static final String FIELD_SUBTHEME = "subTheme";
	public static final String FIELD_INFORMATIONTYPE = "informationType";
	public static final String FIELD_ISFOLLOWUPTASKENABLED = "isFollowUpTaskEnabled";
	public static final String FIELD_MULTIPLEFOLLOWUPTASKSALLOWED = "multipleFollowUpTasksAllowed";
	/**
	 * stepwiseDocumented, hasPreviousStep and nextStep are written only by their own setters;
	 * setting nextStep does not change hasPreviousStep here or on the referenced observation.
	 */
	public static final String FIELD_STEPWISEDOCUMENTED = "stepwiseDocumented";
	public static final String FIELD_HASPREVIOUSSTEP = "hasPreviousStep";
	public static final String FIELD_NEXTSTEP = "nextStep";
	public static final String FIELD_VISIBLEINCURADIALOG = "visibleInCuraDialog";
	public static final String FIELD_SELECTEDITEMCALCULATIONVALUE = "selectedItemCalculationValue";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_CODE = "code";
	/**
	 * The subject element is read and written through getCitizen and setCitizen, not through a
	 * method named after this field.
	 */
	public static final String FIELD_SUBJECT = "subject";
	/**
	 * The effective element holds a value of any datatype, returned as IDatatype, and is searched
	 * through effective, effective-start and effective-end.
	 */
	public static final String FIELD_EFFECTIVE = "effective";
	public static final String FIELD_ISSUED = "issued";
	/**
	 * The performer element has one getter and four setters, and all four setters write this same
	 * element.
	 */
	public static final String FIELD_PERFORMER = "performer";
	public static final String FIELD_COMMENTS = "comments";
	/**
	 * Each component entry is wrapped by the nested Component class, which has its own field names
	 * for summary, code and value.
	 */
	public static final String FIELD_COMPONENT = "component";

    
    /**
     * Search parameter path constants
     */ 
	@SearchParamDefinition(name="Observation-unfinished-date", path="Observation.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";
	/**
	 * The annotation's path uses dots, while the constant's value is the parameter name a client
	 * sends and the key in clientParamMap; this value has a hyphen (unfinished-practitioner) where
	 * SP_UNFINISHED_DATE keeps a dot.
	 */
	@SearchParamDefinition(name="Observation-unfinished-practitioner", path="Observation.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
	/**
	 * For nested elements the constant's value is the annotation path without its Observation
	 * prefix, such as dynamicObservationInstructionLink.instructionsLinkText; that same string
	 * names the client parameter built from it below.
	 */
	@SearchParamDefinition(name="Observation-dynamicObservationInstructionLink-instructionsLinkText", path="Observation.dynamicObservationInstructionLink.instructionsLinkText")
	public static final String SP_DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKTEXT = "dynamicObservationInstructionLink.instructionsLinkText";
	@SearchParamDefinition(name="Observation-dynamicObservationInstructionLink-instructionsLinkUrl", path="Observation.dynamicObservationInstructionLink.instructionsLinkUrl")
	public static final String SP_DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKURL = "dynamicObservationInstructionLink.instructionsLinkUrl";
	/**
	 * Context has three searchable parts: reference and secondaryReference become reference client
	 * parameters with matching includes, while subreference is searched as a string.
	 */
	@SearchParamDefinition(name="Observation-context-reference", path="Observation.context.reference")
	public static final String SP_CONTEXT_REFERENCE = "context.reference";
	@SearchParamDefinition(name="Observation-context-subreference", path="Observation.context.subreference")
	public static final String SP_CONTEXT_SUBREFERENCE = "context.subreference";
	@SearchParamDefinition(name="Observation-context-secondaryReference", path="Observation.context.secondaryReference")
	public static final String SP_CONTEXT_SECONDARYREFERENCE = "context.secondaryReference";
	/**
	 * Coded elements such as relevantForUserRole get one parameter for the whole concept, one per
	 * coding part (system, version, code, display, userSelected) and one for the text; theme,
	 * subTheme, informationType and code repeat this pattern.
	 */
	@SearchParamDefinition(name="Observation-relevantForUserRole", path="Observation.relevantForUserRole")
	public static final String SP_RELEVANTFORUSERROLE = "relevantForUserRole";
	@SearchParamDefinition(name="Observation-relevantForUserRole-coding", path="Observation.relevantForUserRole.coding")
	public static final String SP_RELEVANTFORUSERROLE_CODING = "relevantForUserRole.coding";
	@SearchParamDefinition(name="Observation-relevantForUserRole-coding-system", path="Observation.relevantForUserRole.coding.system")
	public static final String SP_RELEVANTFORUSERROLE_CODING_SYSTEM = "relevantForUserRole.coding.system";
	@SearchParamDefinition(name="Observation-relevantForUserRole-coding-version", path="Observation.relevantForUserRole.coding.version")
	public static final String SP_RELEVANTFORUSERROLE_CODING_VERSION = "relevantForUserRole.coding.version";
	@SearchParamDefinition(name="Observation-relevantForUserRole-coding-code", path="Observation.relevantForUserRole.coding.code")
	public static final String SP_RELEVANTFORUSERROLE_CODING_CODE = "relevantForUserRole.coding.code";
	@SearchParamDefinition(name="Observation-relevantForUserRole-coding-display", path="Observation.relevantForUserRole.coding.display")
	public static final String SP_RELEVANTFORUSERROLE_CODING_DISPLAY = "relevantForUserRole.coding.display";
	@SearchParamDefinition(name="Observation-relevantForUserRole-coding-userSelected", path="Observation.relevantForUserRole.coding.userSelected")
	public static final String SP_RELEVANTFORUSERROLE_CODING_USERSELECTED = "relevantForUserRole.coding.userSelected";
	@SearchParamDefinition(name="Observation-relevantForUserRole-text", path="Observation.relevantForUserRole.text")
	public static final String SP_RELEVANTFORUSERROLE_TEXT = "relevantForUserRole.text";
	/**
	 * conditionReference is a list of codings rather than concepts, so its parameters stop at the
	 * coding parts and there is no text parameter.
	 */
	@SearchParamDefinition(name="Observation-conditionReference", path="Observation.conditionReference")
	public static final String SP_CONDITIONREFERENCE = "conditionReference";
	@SearchParamDefinition(name="Observation-conditionReference-system", path="Observation.conditionReference.system")
	public static final String SP_CONDITIONREFERENCE_SYSTEM = "conditionReference.system";
	@SearchParamDefinition(name="Observation-conditionReference-version", path="Observation.conditionReference.version")
	public static final String SP_CONDITIONREFERENCE_VERSION = "conditionReference.version";
	@SearchParamDefinition(name="Observation-conditionReference-code", path="Observation.conditionReference.code")
	public static final String SP_CONDITIONREFERENCE_CODE = "conditionReference.code";
	@SearchParamDefinition(name="Observation-conditionReference-display", path="Observation.conditionReference.display")
	public static final String SP_CONDITIONREFERENCE_DISPLAY = "conditionReference.display";
	@SearchParamDefinition(name="Observation-conditionReference-userSelected", path="Observation.conditionReference.userSelected")
	public static final String SP_CONDITIONREFERENCE_USERSELECTED = "conditionReference.userSelected";
	/**
	 * Themes and subthemes are plain CodeableConcepts with no value set constant, unlike
	 * informationType and relevantForUserRole, and their getters return the stored concepts
	 * without conversion.
	 */
	@SearchParamDefinition(name="Observation-theme", path="Observation.theme")
	public static final String SP_THEME = "theme";
	@SearchParamDefinition(name="Observation-theme-coding", path="Observation.theme.coding")
	public static final String SP_THEME_CODING = "theme.coding";
	@SearchParamDefinition(name="Observation-theme-coding-system", path="Observation.theme.coding.system")
	public static final String SP_THEME_CODING_SYSTEM = "theme.coding.system";
	@SearchParamDefinition(name="Observation-theme-coding-version", path="Observation.theme.coding.version")
	public static final String SP_THEME_CODING_VERSION = "theme.coding.version";
	@SearchParamDefinition(name="Observation-theme-coding-code", path="Observation.theme.coding.code")
	public static final String SP_THEME_CODING_CODE = "theme.coding.code";
	@SearchParamDefinition(name="Observation-theme-coding-display", path="Observation.theme.coding.display")
	public static final String SP_THEME_CODING_DISPLAY = "theme.coding.display";
	@SearchParamDefinition(name="Observation-theme-coding-userSelected", path="Observation.theme.coding.userSelected")
	public static final String SP_THEME_CODING_USERSELECTED = "theme.coding.userSelected";
	@SearchParamDefinition(name="Observation-theme-text", path="Observation.theme.text")
	public static final String SP_THEME_TEXT = "theme.text";
	@SearchParamDefinition(name="Observation-subTheme", path="Observation.subTheme")
	public static final String SP_SUBTHEME = "subTheme";
	@SearchParamDefinition(name="Observation-subTheme-coding", path="Observation.subTheme.coding")
	public static final String SP_SUBTHEME_CODING = "subTheme.coding";
	@SearchParamDefinition(name="Observation-subTheme-coding-system", path="Observation.subTheme.coding.system")
	public static final String SP_SUBTHEME_CODING_SYSTEM = "subTheme.coding.system";
	@SearchParamDefinition(name="Observation-subTheme-coding-version", path="Observation.subTheme.coding.version")
	public static final String SP_SUBTHEME_CODING_VERSION = "subTheme.coding.version";
	@SearchParamDefinition(name="Observation-subTheme-coding-code", path="Observation.subTheme.coding.code")
	public static final String SP_SUBTHEME_CODING_CODE = "subTheme.coding.code";
	@SearchParamDefinition(name="Observation-subTheme-coding-display", path="Observation.subTheme.coding.display")
	public static final String SP_SUBTHEME_CODING_DISPLAY = "subTheme.coding.display";
	@SearchParamDefinition(name="Observation-subTheme-coding-userSelected", path="Observation.subTheme.coding.userSelected")
	public static final String SP_SUBTHEME_CODING_USERSELECTED = "subTheme.coding.userSelected";
	@SearchParamDefinition(name="Observation-subTheme-text", path="Observation.subTheme.text")
	public static final String SP_SUBTHEME_TEXT = "subTheme.text";
	/**
	 * informationType is stored as a bound concept and read back as an InformationTypeValueSet
	 * value; its searchable parts follow the same concept, coding and text pattern as theme.
	 */
	@SearchParamDefinition(name="Observation-informationType", path="Observation.informationType")
	public static final String SP_INFORMATIONTYPE = "informationType";
	@SearchParamDefinition(name="Observation-informationType-coding", path="Observation.informationType.coding")
	public static final String SP_INFORMATIONTYPE_CODING = "informationType.coding";
	@SearchParamDefinition(name="Observation-informationType-coding-system", path="Observation.informationType.coding.system")
	public static final String SP_INFORMATIONTYPE_CODING_SYSTEM = "informationType.coding.system";
	@SearchParamDefinition(name="Observation-informationType-coding-version", path="Observation.informationType.coding.version")
	public static final String SP_INFORMATIONTYPE_CODING_VERSION = "informationType.coding.version";
	@SearchParamDefinition(name="Observation-informationType-coding-code", path="Observation.informationType.coding.code")
	public static final String SP_INFORMATIONTYPE_CODING_CODE = "informationType.coding.code";
	@SearchParamDefinition(name="Observation-informationType-coding-display", path="Observation.informationType.coding.display")
	public static final String SP_INFORMATIONTYPE_CODING_DISPLAY = "informationType.coding.display";
	@SearchParamDefinition(name="Observation-informationType-coding-userSelected", path="Observation.informationType.coding.userSelected")
	public static final String SP_INFORMATIONTYPE_CODING_USERSELECTED = "informationType.coding.userSelected";
	@SearchParamDefinition(name="Observation-informationType-text", path="Observation.informationType.text")
	public static final String SP_INFORMATIONTYPE_TEXT = "informationType.text";
	/**
	 * The five top-level Boolean flags, isFollowUpTaskEnabled, multipleFollowUpTasksAllowed,
	 * stepwiseDocumented, hasPreviousStep and visibleInCuraDialog, are each searched with a token
	 * parameter.
	 */
	@SearchParamDefinition(name="Observation-isFollowUpTaskEnabled", path="Observation.isFollowUpTaskEnabled")
	public static final String SP_ISFOLLOWUPTASKENABLED = "isFollowUpTaskEnabled";
	@SearchParamDefinition(name="Observation-multipleFollowUpTasksAllowed", path="Observation.multipleFollowUpTasksAllowed")
	public static final String SP_MULTIPLEFOLLOWUPTASKSALLOWED = "multipleFollowUpTasksAllowed";
	@SearchParamDefinition(name="Observation-stepwiseDocumented", path="Observation.stepwiseDocumented")
	public static final String SP_STEPWISEDOCUMENTED = "stepwiseDocumented";
	@SearchParamDefinition(name="Observation-hasPreviousStep", path="Observation.hasPreviousStep")
	public static final String SP_HASPREVIOUSSTEP = "hasPreviousStep";
	/**
	 * nextStep is a reference to another CuraDynamicObservation, so it is searched with a
	 * reference parameter and can be fetched together with its source through INCLUDE_NEXTSTEP.
	 */
	@SearchParamDefinition(name="Observation-nextStep", path="Observation.nextStep")
	public static final String SP_NEXTSTEP = "nextStep";
	@SearchParamDefinition(name="Observation-visibleInCuraDialog", path="Observation.visibleInCuraDialog")
	public static final String SP_VISIBLEINCURADIALOG = "visibleInCuraDialog";
	/**
	 * selectedItemCalculationValue entries are searched by their value set id as a string and by
	 * their mapping, a coding with the usual system, version, code, display and userSelected
	 * parts.
	 */
	@SearchParamDefinition(name="Observation-selectedItemCalculationValue-valueSetId", path="Observation.selectedItemCalculationValue.valueSetId")
	public static final String SP_SELECTEDITEMCALCULATIONVALUE_VALUESETID = "selectedItemCalculationValue.valueSetId";
	@SearchParamDefinition(name="Observation-selectedItemCalculationValue-mapping", path="Observation.selectedItemCalculationValue.mapping")
	public static final String SP_SELECTEDITEMCALCULATIONVALUE_MAPPING = "selectedItemCalculationValue.mapping";
	@SearchParamDefinition(name="Observation-selectedItemCalculationValue-mapping-system", path="Observation.selectedItemCalculationValue.mapping.system")
	public static final String SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_SYSTEM = "selectedItemCalculationValue.mapping.system";
	@SearchParamDefinition(name="Observation-selectedItemCalculationValue-mapping-version", path="Observation.selectedItemCalculationValue.mapping.version")
	public static final String SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_VERSION = "selectedItemCalculationValue.mapping.version";
	@SearchParamDefinition(name="Observation-selectedItemCalculationValue-mapping-code", path="Observation.selectedItemCalculationValue.mapping.code")
	public static final String SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_CODE = "selectedItemCalculationValue.mapping.code";
	@SearchParamDefinition(name="Observation-selectedItemCalculationValue-mapping-display", path="Observation.selectedItemCalculationValue.mapping.display")
	public static final String SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_DISPLAY = "selectedItemCalculationValue.mapping.display";
	@SearchParamDefinition(name="Observation-selectedItemCalculationValue-mapping-userSelected", path="Observation.selectedItemCalculationValue.mapping.userSelected")
	public static final String SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_USERSELECTED = "selectedItemCalculationValue.mapping.userSelected";
	/**
	 * status is read and written as ObservationStatusEnum, but its client parameter below is
	 * declared as a StringClientParam, so queries built from STATUS form string criteria.
	 */
	@SearchParamDefinition(name="Observation-status", path="Observation.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="Observation-code", path="Observation.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name="Observation-code-coding", path="Observation.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name="Observation-code-coding-system", path="Observation.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name="Observation-code-coding-version", path="Observation.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name="Observation-code-coding-code", path="Observation.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name="Observation-code-coding-display", path="Observation.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name="Observation-code-coding-userSelected", path="Observation.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name="Observation-code-text", path="Observation.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	/**
	 * The subject reference is searched with a reference parameter and can be included through
	 * INCLUDE_SUBJECT.
	 */
	@SearchParamDefinition(name="Observation-subject", path="Observation.subject")
	public static final String SP_SUBJECT = "subject";
	/**
	 * effective itself is a token parameter, while effective-start and effective-end are date
	 * parameters whose values use hyphens although their paths use dots.
	 */
	@SearchParamDefinition(name="Observation-effective", path="Observation.effective")
	public static final String SP_EFFECTIVE = "effective";
	@SearchParamDefinition(name="Observation-effective-start", path="Observation.effective.start")
	public static final String SP_EFFECTIVE_START = "effective-start";
	@SearchParamDefinition(name="Observation-effective-end", path="Observation.effective.end")
	public static final String SP_EFFECTIVE_END = "effective-end";
	/**
	 * issued is stored as an instant and is searched with a date parameter.
	 */
	@SearchParamDefinition(name="Observation-issued", path="Observation.issued")
	public static final String SP_ISSUED = "issued";
	/**
	 * performer may point at one of several resource types, so its reference parameter is not tied
	 * to one target type.
	 */
	@SearchParamDefinition(name="Observation-performer", path="Observation.performer")
	public static final String SP_PERFORMER = "performer";
	/**
	 * comments is a single string element, searched with a string parameter.
	 */
	@SearchParamDefinition(name="Observation-comments", path="Observation.comments")
	public static final String SP_COMMENTS = "comments";

    /*
     * Value set constants
     */
	public static final String VS_INFORMATIONTYPE = "http://curafhir.dk/vs/informationType-valueSet";
	/**
	 * Value set identifiers for the bound elements; in this class the conversions themselves go
	 * through InformationTypeValueSet.VALUESET_BINDER, ValueSetEnumUtil for user roles and
	 * ObservationStatusEnum.VALUESET_BINDER, not through these strings.
	 */
	public static final String VS_RELEVANTFORUSERROLE = "http://curafhir.dk/vs/user-role";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";

    /*
     * Client Param Constants
     */
    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
	/**
	 * Stays null until the first call of getClientParamMap fills it, so code must read it through
	 * that method and not through the field. initClientParamMap runs only after class
	 * initialisation, when every static final client parameter has been set, so no stored value is
	 * null.
	 */
	private static Map<String, IParam> clientParamMap;
	/**
	 * Client parameters wrap the SP_ strings in HAPI gclient types, and the type decides which
	 * criteria a query builder can form: DateClientParam for dates, StringClientParam for text,
	 * TokenClientParam for codes and flags, UriClientParam for coding systems and
	 * FhirReferenceClientParam for references.
	 */
	public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
	public static final StringClientParam DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKTEXT = new StringClientParam(SP_DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKTEXT);
	public static final StringClientParam DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKURL = new StringClientParam(SP_DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKURL);
	public static final FhirReferenceClientParam CONTEXT_REFERENCE = new FhirReferenceClientParam(SP_CONTEXT_REFERENCE);
	public static final StringClientParam CONTEXT_SUBREFERENCE = new StringClientParam(SP_CONTEXT_SUBREFERENCE);
	public static final FhirReferenceClientParam CONTEXT_SECONDARYREFERENCE = new FhirReferenceClientParam(SP_CONTEXT_SECONDARYREFERENCE);
	/**
	 * Whole-concept and coding parameters are tokens, while the version, code and display parts
	 * are strings and the system part a URI, so a search on a coding's code alone uses string
	 * criteria.
	 */
	public static final TokenClientParam RELEVANTFORUSERROLE = new TokenClientParam(SP_RELEVANTFORUSERROLE);
	public static final TokenClientParam RELEVANTFORUSERROLE_CODING = new TokenClientParam(SP_RELEVANTFORUSERROLE_CODING);
	public static final UriClientParam RELEVANTFORUSERROLE_CODING_SYSTEM = new UriClientParam(SP_RELEVANTFORUSERROLE_CODING_SYSTEM);
	public static final StringClientParam RELEVANTFORUSERROLE_CODING_VERSION = new StringClientParam(SP_RELEVANTFORUSERROLE_CODING_VERSION);
	public static final StringClientParam RELEVANTFORUSERROLE_CODING_CODE = new StringClientParam(SP_RELEVANTFORUSERROLE_CODING_CODE);
	public static final StringClientParam RELEVANTFORUSERROLE_CODING_DISPLAY = new StringClientParam(SP_RELEVANTFORUSERROLE_CODING_DISPLAY);
	public static final TokenClientParam RELEVANTFORUSERROLE_CODING_USERSELECTED = new TokenClientParam(SP_RELEVANTFORUSERROLE_CODING_USERSELECTED);
	public static final StringClientParam RELEVANTFORUSERROLE_TEXT = new StringClientParam(SP_RELEVANTFORUSERROLE_TEXT);
	public static final TokenClientParam CONDITIONREFERENCE = new TokenClientParam(SP_CONDITIONREFERENCE);
	public static final UriClientParam CONDITIONREFERENCE_SYSTEM = new UriClientParam(SP_CONDITIONREFERENCE_SYSTEM);
	public static final StringClientParam CONDITIONREFERENCE_VERSION = new StringClientParam(SP_CONDITIONREFERENCE_VERSION);
	public static final StringClientParam CONDITIONREFERENCE_CODE = new StringClientParam(SP_CONDITIONREFERENCE_CODE);
	public static final StringClientParam CONDITIONREFERENCE_DISPLAY = new StringClientParam(SP_CONDITIONREFERENCE_DISPLAY);
	public static final TokenClientParam CONDITIONREFERENCE_USERSELECTED = new TokenClientParam(SP_CONDITIONREFERENCE_USERSELECTED);
	public static final TokenClientParam THEME = new TokenClientParam(SP_THEME);
	public static final TokenClientParam THEME_CODING = new TokenClientParam(SP_THEME_CODING);
	public static final UriClientParam THEME_CODING_SYSTEM = new UriClientParam(SP_THEME_CODING_SYSTEM);
	public static final StringClientParam THEME_CODING_VERSION = new StringClientParam(SP_THEME_CODING_VERSION);
	public static final StringClientParam THEME_CODING_CODE = new StringClientParam(SP_THEME_CODING_CODE);
	public static final StringClientParam THEME_CODING_DISPLAY = new StringClientParam(SP_THEME_CODING_DISPLAY);
	public static final TokenClientParam THEME_CODING_USERSELECTED = new TokenClientParam(SP_THEME_CODING_USERSELECTED);
	public static final StringClientParam THEME_TEXT = new StringClientParam(SP_THEME_TEXT);
	public static final TokenClientParam SUBTHEME = new TokenClientParam(SP_SUBTHEME);
	public static final TokenClientParam SUBTHEME_CODING = new TokenClientParam(SP_SUBTHEME_CODING);
	public static final UriClientParam SUBTHEME_CODING_SYSTEM = new UriClientParam(SP_SUBTHEME_CODING_SYSTEM);
	public static final StringClientParam SUBTHEME_CODING_VERSION = new StringClientParam(SP_SUBTHEME_CODING_VERSION);
	public static final StringClientParam SUBTHEME_CODING_CODE = new StringClientParam(SP_SUBTHEME_CODING_CODE);
	public static final StringClientParam SUBTHEME_CODING_DISPLAY = new StringClientParam(SP_SUBTHEME_CODING_DISPLAY);
	public static final TokenClientParam SUBTHEME_CODING_USERSELECTED = new TokenClientParam(SP_SUBTHEME_CODING_USERSELECTED);
	public static final StringClientParam SUBTHEME_TEXT = new StringClientParam(SP_SUBTHEME_TEXT);
	public static final TokenClientParam INFORMATIONTYPE = new TokenClientParam(SP_INFORMATIONTYPE);
	public static final TokenClientParam INFORMATIONTYPE_CODING = new TokenClientParam(SP_INFORMATIONTYPE_CODING);
	public static final UriClientParam INFORMATIONTYPE_CODING_SYSTEM = new UriClientParam(SP_INFORMATIONTYPE_CODING_SYSTEM);
	public static final StringClientParam INFORMATIONTYPE_CODING_VERSION = new StringClientParam(SP_INFORMATIONTYPE_CODING_VERSION);
	public static final StringClientParam INFORMATIONTYPE_CODING_CODE = new StringClientParam(SP_INFORMATIONTYPE_CODING_CODE);
	public static final StringClientParam INFORMATIONTYPE_CODING_DISPLAY = new StringClientParam(SP_INFORMATIONTYPE_CODING_DISPLAY);
	public static final TokenClientParam INFORMATIONTYPE_CODING_USERSELECTED = new TokenClientParam(SP_INFORMATIONTYPE_CODING_USERSELECTED);
	public static final StringClientParam INFORMATIONTYPE_TEXT = new StringClientParam(SP_INFORMATIONTYPE_TEXT);
	public static final TokenClientParam ISFOLLOWUPTASKENABLED = new TokenClientParam(SP_ISFOLLOWUPTASKENABLED);
	public static final TokenClientParam MULTIPLEFOLLOWUPTASKSALLOWED = new TokenClientParam(SP_MULTIPLEFOLLOWUPTASKSALLOWED);
	public static final TokenClientParam STEPWISEDOCUMENTED = new TokenClientParam(SP_STEPWISEDOCUMENTED);
	public static final TokenClientParam HASPREVIOUSSTEP = new TokenClientParam(SP_HASPREVIOUSSTEP);
	/**
	 * NEXTSTEP is one of the six reference parameters, each of which has a matching include
	 * constant below.
	 */
	public static final FhirReferenceClientParam NEXTSTEP = new FhirReferenceClientParam(SP_NEXTSTEP);
	public static final TokenClientParam VISIBLEINCURADIALOG = new TokenClientParam(SP_VISIBLEINCURADIALOG);
	public static final StringClientParam SELECTEDITEMCALCULATIONVALUE_VALUESETID = new StringClientParam(SP_SELECTEDITEMCALCULATIONVALUE_VALUESETID);
	public static final TokenClientParam SELECTEDITEMCALCULATIONVALUE_MAPPING = new TokenClientParam(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING);
	public static final UriClientParam SELECTEDITEMCALCULATIONVALUE_MAPPING_SYSTEM = new UriClientParam(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_SYSTEM);
	public static final StringClientParam SELECTEDITEMCALCULATIONVALUE_MAPPING_VERSION = new StringClientParam(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_VERSION);
	public static final StringClientParam SELECTEDITEMCALCULATIONVALUE_MAPPING_CODE = new StringClientParam(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_CODE);
	public static final StringClientParam SELECTEDITEMCALCULATIONVALUE_MAPPING_DISPLAY = new StringClientParam(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_DISPLAY);
	public static final TokenClientParam SELECTEDITEMCALCULATIONVALUE_MAPPING_USERSELECTED = new TokenClientParam(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_USERSELECTED);
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	/**
	 * EFFECTIVE is a token parameter while EFFECTIVE_START and EFFECTIVE_END are date parameters,
	 * so date range queries go through the start and end parameters.
	 */
	public static final TokenClientParam EFFECTIVE = new TokenClientParam(SP_EFFECTIVE);
	public static final DateClientParam EFFECTIVE_START = new DateClientParam(SP_EFFECTIVE_START);
	public static final DateClientParam EFFECTIVE_END = new DateClientParam(SP_EFFECTIVE_END);
	public static final DateClientParam ISSUED = new DateClientParam(SP_ISSUED);
	public static final FhirReferenceClientParam PERFORMER = new FhirReferenceClientParam(SP_PERFORMER);
	public static final StringClientParam COMMENTS = new StringClientParam(SP_COMMENTS);

    /*
     * Include Constants
     */
    public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Observation:unfinished.practitioner");
	/**
	 * Include constants use the FHIR _include form ResourceType:path, one for each reference
	 * parameter above, so a search can return the referenced resources alongside the matching
	 * observations.
	 */
	public static final Include INCLUDE_CONTEXT_REFERENCE = new Include("Observation:context.reference");
	public static final Include INCLUDE_CONTEXT_SECONDARYREFERENCE = new Include("Observation:context.secondaryReference");
	public static final Include INCLUDE_NEXTSTEP = new Include("Observation:nextStep");
	public static final Include INCLUDE_SUBJECT = new Include("Observation:subject");
	public static final Include INCLUDE_PERFORMER = new Include("Observation:performer");

    /**
     * Default Constructor
     */
    public CuraDynamicObservation() {
		// Delegate constructor
        this(null);
    }

    /**
     * Wrapper Constructor
     */
    public CuraDynamicObservation(CuraDynamicObservationFHIR fhir) {
        // A null argument, including the one passed by the default constructor, gets a new empty
        // resource object, so the superclass never receives null; a non-null resource is handed to
        // FhirWrapper as it is.
        super(fhir==null ? new CuraDynamicObservationFHIR() : fhir);
        // Runs after super so the inherited fhir field is set; if the resource already has
        // profiles but not this one, the IllegalStateException from here means no wrapper is
        // created.
        registerProfile();
    }

    /**
     * Verify the containing profile
     */
    private void registerProfile() {
		// Collects the string value of every meta.profile entry; a resource that carries one
		// profile of another type yields a one-element list that does not contain FHIR_PROFILE.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
		// An empty list means the resource has no profile yet, as for the new object made in the
		// constructor, so this profile is added and the wrapper claims the resource.
		if(profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if(!profiles.contains(getFhirProfile())) {
			// Rejects a resource that carries profiles but not this one, for example profiles [A,
			// B] without FHIR_PROFILE; extra profiles next to FHIR_PROFILE are accepted.
			// getFhirProfile is a virtual call, so a subclass overriding it changes which profile
			// is required.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}	
        
	/**
	 * Builds a new Reference around this wrapper on each call, so two calls return two distinct
	 * Reference objects.
	 */
	@Override
	public Reference<CuraDynamicObservation> getReference() {
		return new Reference<>(this);
	}

	/**
     * Returns the FHIR name
     */
    @Override
    public String getFhirName() {
        // Returns the base resource type, not FHIR_ID, which is what getFhirId returns.
        return FHIR_NAME;
    }
	    
	/**
     * Returns the FHIR ID
     */
    @Override
    public String getFhirId() {
        // The profile-specific name, distinct from the base type that getFhirName returns.
        return FHIR_ID;
    }

    /**
     * Returns the FHIR PROFILE
     */
    @Override
    public String getFhirProfile() {
        // Called from the constructor through registerProfile, before any subclass fields are set,
        // so an override must not depend on instance state.
        return FHIR_PROFILE;
    }

	/**
	 * A new CuraUnfinished wrapper is built on every call, so the wrappers from two calls must not
	 * be compared by identity.
	 */
	@Override
	public CuraUnfinished getUnfinished() {
		return new CuraUnfinished(fhir._getUnfinished());
	}
	
	@Override
	public CuraDynamicObservation setUnfinished(CuraUnfinished theValue) {
		// A null argument passes null to _setUnfinished; otherwise the wrapper's base datatype is
		// stored, not the wrapper object itself.
		fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());    		
		return this;
	}
	
	public DynamicObservationInstructionLink getDynamicObservationInstructionLink() {
		// Like getUnfinished, this wraps whatever the resource holds in a new
		// DynamicObservationInstructionLink on every call.
		return new DynamicObservationInstructionLink(fhir._getDynamicObservationInstructionLink());
	}
	
	public CuraDynamicObservation setDynamicObservationInstructionLink(DynamicObservationInstructionLink theValue) {
		// Null is passed on as null, otherwise the link's base datatype is stored in place of any
		// earlier link.
		fhir._setDynamicObservationInstructionLink(theValue == null ? null : theValue.getBaseDt());    		
		return this;
	}
	
	public CuraContext getContext() {
		// Returns a new CuraContext over the stored context element each time; the reference,
		// subreference and secondaryReference parts searched above live inside it.
		return new CuraContext(fhir._getContext());
	}
	
	public CuraDynamicObservation setContext(CuraContext theValue) {
		// Replaces the whole context element with the wrapper's base datatype, or with null when
		// the argument is null.
		fhir._setContext(theValue == null ? null : theValue.getBaseDt());    		
		return this;
	}
	
	/**
	 * Returns a list of UserRole curaObjs
	 */
    public List<UserRole> getRelevantForUserRoles() {
    	// Reads the stored role list; a null or empty concept becomes a null entry, so the result
    	// keeps the size and order of the stored list.
    	List<CodeableConceptDt> baseObjs = fhir._getRelevantForUserRole();
    	List<UserRole> curaObjs = new ArrayList<>();
    	for (CodeableConceptDt baseObj : baseObjs) {
    		UserRole curaObj = null;
    		if (baseObj != null && baseObj.isEmpty() == false) {
    			// Only the first coding of each concept is looked up, by its system and code
    			// through ValueSetEnumUtil; for a concept with codings [c1, c2] the role comes
    			// from c1 alone and c2 is ignored.
    			curaObj = (UserRole)ValueSetEnumUtil.enumForSystemAndCode(UserRole.class, baseObj.getCodingFirstRep().getSystem(), baseObj.getCodingFirstRep().getCode());
    		}
    		curaObjs.add(curaObj);
    	}
    	// The result is an unmodifiable snapshot: adding to it throws
    	// UnsupportedOperationException, and changes go through setRelevantForUserRoles or
    	// addRelevantForUserRole.
    	return Collections.unmodifiableList(curaObjs);
    }
    
    /**
     * Sets a list of UserRole values from a list of curaObjs
     */
    public CuraDynamicObservation setRelevantForUserRoles(List<UserRole> curaObjs) {
    	// A null list passes null on, which is not the same as an empty list; an empty list stores
    	// an empty list.
    	if (curaObjs == null) {
    		fhir._setRelevantForUserRole(null);
    		return this;
    	}
    	List<CodeableConceptDt> baseObjs = new ArrayList<>();
    	for (UserRole curaObj : curaObjs) {
    		// Each role becomes a new concept with a single coding of its system and code; a null
    		// role stays a null entry and comes back as null from getRelevantForUserRoles in the
    		// same position.
    		baseObjs.add((curaObj == null ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode())));
    	}
		// Replaces the stored list as a whole with the list built here, so the caller's list is
		// not kept and later changes to it have no effect.
		fhir._setRelevantForUserRole(baseObjs);
		return this;
	}
    
    /**
     * Adds a UserRole curaObj
     */
    public CuraDynamicObservation addRelevantForUserRole(UserRole curaObj) {
    	// Appends straight to the list that _getRelevantForUserRole returns, which reaches the
    	// resource only if that is the stored list and not a copy; a null role appends a null
    	// entry.
    	fhir._getRelevantForUserRole().add(curaObj == null ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode()));
    	return this;
    }
    
	/**
	 * Returns a list of Coding curaObjs
	 */
    public List<Coding> getConditionReferences() {
    	// Reads the stored coding list; the wrappers made below are new objects built on each
    	// call.
    	List<CodingDt> baseObjs = fhir._getConditionReference();
    	List<Coding> curaObjs = new ArrayList<Coding>();
    	for (CodingDt baseObj : baseObjs) {
    		// Each stored CodingDt is wrapped in a new Coding, and null entries stay null so
    		// positions match the stored list.
    		Coding curaObj = baseObj==null ? null : new Coding(baseObj);
    		curaObjs.add(curaObj);
    	}
    	// An unmodifiable snapshot, so the list cannot be changed through it; edits to a Coding in
    	// it act on that wrapper only.
    	return Collections.unmodifiableList(curaObjs);
    }
    
    /**
     * Sets a list of Coding values from a list of curaObjs
     */
    public CuraDynamicObservation setConditionReferences(List<Coding> curaObjs) {
    	// Null clears the element by passing null on, while an empty list stores an empty list.
    	if (curaObjs == null) {
    		fhir._setConditionReference(null);
    		return this;
    	}
    	List<CodingDt> baseObjs = new ArrayList<CodingDt>();
    	for (Coding curaObj : curaObjs) {
    		// Stores each wrapper's base CodingDt in place of the wrapper; null wrappers become
    		// null entries.
    		baseObjs.add((curaObj == null ? null : curaObj.getBaseDt()));
    	}
		fhir._setConditionReference(baseObjs);
		return this;
	}
    
    /**
     * Adds a Coding curaObj
     */
    public CuraDynamicObservation addConditionReference(Coding curaObj) {
    	// Appends the wrapper's base CodingDt to the list _getConditionReference returns, or null
    	// for a null argument.
    	fhir._getConditionReference().add(curaObj == null ? null : curaObj.getBaseDt());
    	return this;
    }
    
    /**
     * Adds a ConditionReference, wrapped in a Coding object of expected type
     */
    public Coding addConditionReference() {
    	// Creates an empty Coding, appends its base and returns the wrapper so the caller can fill
    	// in system, code and display afterwards; those edits reach the stored entry only if
    	// getBaseDt hands over the wrapped object itself.
    	Coding curaObj = new Coding();
    	addConditionReference(curaObj);
    	return curaObj;
    }
    
	/**
	 * Returns a list of CodeableConcept curaObjs
	 */
    public List<CodeableConceptDt> getThemes() {
    	// Reads the stored theme list directly; no conversion is needed since themes are kept as
    	// CodeableConceptDt.
    	List<CodeableConceptDt> baseObjs = fhir._getTheme();
    	List<CodeableConceptDt> curaObjs = new ArrayList<CodeableConceptDt>();
    	for (CodeableConceptDt baseObj : baseObjs) {
    		// The conditional is an identity copy: the stored concepts themselves are returned, so
    		// the list is read-only but each concept in it is the live object and editing it
    		// changes the resource.
    		CodeableConceptDt curaObj = baseObj==null ? null : baseObj;
    		curaObjs.add(curaObj);
    	}
    	// Only the list is protected from change; adding to it throws
    	// UnsupportedOperationException, while its concepts stay editable.
    	return Collections.unmodifiableList(curaObjs);
    }
    
    /**
     * Sets a list of CodeableConcept values from a list of curaObjs
     */
    public CuraDynamicObservation setThemes(List<CodeableConceptDt> curaObjs) {
    	// A null list passes null on to clear the themes, while an empty list stores an empty
    	// list.
    	if (curaObjs == null) {
    		fhir._setTheme(null);
    		return this;
    	}
    	List<CodeableConceptDt> baseObjs = new ArrayList<CodeableConceptDt>();
    	for (CodeableConceptDt curaObj : curaObjs) {
    		// Concepts are stored as given, without copying, so later edits to a concept passed
    		// here also change the resource.
    		baseObjs.add((curaObj == null ? null : curaObj));
    	}
		// The new list replaces the stored one, so the caller's list object itself is not kept.
		fhir._setTheme(baseObjs);
		return this;
	}
    
    /**
     * Adds a CodeableConcept curaObj
     */
    public CuraDynamicObservation addTheme(CodeableConceptDt curaObj) {
    	// Unlike the wrapped add methods there is no conversion, so the concept is appended as
    	// given and a null argument appends a null entry.
    	fhir._getTheme().add(curaObj);
    	return this;
    }
    
    /**
     * Adds a Theme, wrapped in a CodeableConcept object of expected type
     */
    public CodeableConceptDt addTheme() {
    	// Returns the same concept object that was appended, so filling it in after the call
    	// updates the stored theme.
    	CodeableConceptDt curaObj = new CodeableConceptDt();
    	addTheme(curaObj);
    	return curaObj;
    }
    
	/**
	 * Returns a list of CodeableConcept curaObjs
	 */
    public List<CodeableConceptDt> getSubThemes() {
    	// Subthemes follow exactly the theme pattern: the stored CodeableConceptDt objects are
    	// read without conversion.
    	List<CodeableConceptDt> baseObjs = fhir._getSubTheme();
    	List<CodeableConceptDt> curaObjs = new ArrayList<CodeableConceptDt>();
    	for (CodeableConceptDt baseObj : baseObjs) {
    		// Another identity copy; each element of the result is the live stored concept, so
    		// editing one changes the resource.
    		CodeableConceptDt curaObj = baseObj==null ? null : baseObj;
    		curaObjs.add(curaObj);
    	}
    	// The list is read-only, and adding to it throws UnsupportedOperationException; use
    	// setSubThemes or addSubTheme instead.
    	return Collections.unmodifiableList(curaObjs);
    }
    
    /**
     * Sets a list of CodeableConcept values from a list of curaObjs
     */
    public CuraDynamicObservation setSubThemes(List<CodeableConceptDt> curaObjs) {
    	// A null list passes null to clear the element, while an empty list stores an empty list.
    	if (curaObjs == null) {
    		fhir._setSubTheme(null);
    		return this;
    	}
    	List<CodeableConceptDt> baseObjs = new ArrayList<CodeableConceptDt>();
    	for (CodeableConceptDt curaObj : curaObjs) {
    		// Stored as given, so the resource shares these concept objects with the caller.
    		baseObjs.add((curaObj == null ? null : curaObj));
    	}
		// Replaces the whole stored subtheme list with the one built above.
		fhir._setSubTheme(baseObjs);
		return this;
	}
    
    /**
     * Adds a CodeableConcept curaObj
     */
    public CuraDynamicObservation addSubTheme(CodeableConceptDt curaObj) {
    	// Appends without conversion, so a null argument appends a null entry.
    	fhir._getSubTheme().add(curaObj);
    	return this;
    }
    
    /**
     * Adds a SubTheme, wrapped in a CodeableConcept object of expected type
     */
    public CodeableConceptDt addSubTheme() {
    	// The returned concept is the one appended, so editing it after the call updates the
    	// stored subtheme.
    	CodeableConceptDt curaObj = new CodeableConceptDt();
    	addSubTheme(curaObj);
    	return curaObj;
    }
    
    /**
     * Returns an InformationTypeValueSet curaObj
     */
    public InformationTypeValueSet getInformationType() {
    	// getValueAsEnum gives the set of InformationTypeValueSet values the stored concept
    	// converts to; an empty set, as for a concept with no codings, returns null.
    	if (fhir._getInformationType().getValueAsEnum().isEmpty()) {
        	return null;
    	}
    	// With more than one value only the first one the set's iterator yields is returned, so
    	// which value that is depends on the set's iteration order.
    	return (InformationTypeValueSet)fhir._getInformationType().getValueAsEnum().iterator().next();
    }
    
    /**
     * Sets an InformationTypeValueSet value from an InformationTypeValueSet curaObj
     */
    public CuraDynamicObservation setInformationType(InformationTypeValueSet curaObj) {
    	// Wraps the single value in a singleton set and builds a new bound concept with
    	// InformationTypeValueSet.VALUESET_BINDER, replacing any earlier concept; null clears the
    	// element.
    	fhir._setInformationType(curaObj == null ? null : new BoundCodeableConceptDt<InformationTypeValueSet>(InformationTypeValueSet.VALUESET_BINDER, Collections.singleton(curaObj)));
		return this;
    }
    
    /**
     * Returns a Boolean
     */
    public Boolean getIsFollowUpTaskEnabled() {
    	// Returns the stored BooleanDt's value as is, so the result is null rather than false when
    	// the primitive holds no value; callers unboxing to boolean must check for null first.
    	return fhir._getIsFollowUpTaskEnabled().getValue();
    }
    
    /**
     * Sets a Boolean value from a Boolean primitive
     */
    public CuraDynamicObservation setIsFollowUpTaskEnabled(Boolean theValue) {
    	// Null clears the flag instead of storing false; any other value is wrapped in a new
    	// BooleanDt.
    	fhir._setIsFollowUpTaskEnabled(theValue == null ? null : new BooleanDt(theValue));
		return this;
    }
    
    /**
     * Returns a Boolean
     */
    public Boolean getMultipleFollowUpTasksAllowed() {
    	// Same rule as getIsFollowUpTaskEnabled: an unset flag reads as null, not false.
    	return fhir._getMultipleFollowUpTasksAllowed().getValue();
    }
    
    /**
     * Sets a Boolean value from a Boolean primitive
     */
    public CuraDynamicObservation setMultipleFollowUpTasksAllowed(Boolean theValue) {
    	// Null clears the element; true or false is stored in a new BooleanDt.
    	fhir._setMultipleFollowUpTasksAllowed(theValue == null ? null : new BooleanDt(theValue));
		return this;
    }
    
    /**
     * Returns a Boolean
     */
    public Boolean getStepwiseDocumented() {
    	// Null means the flag is unset, which callers must treat apart from false.
    	return fhir._getStepwiseDocumented().getValue();
    }
    
    /**
     * Sets a Boolean value from a Boolean primitive
     */
    public CuraDynamicObservation setStepwiseDocumented(Boolean theValue) {
    	// Passing null removes the stored value rather than writing false.
    	fhir._setStepwiseDocumented(theValue == null ? null : new BooleanDt(theValue));
		return this;
    }
    
    /**
     * Returns a Boolean
     */
    public Boolean getHasPreviousStep() {
    	// Reads the flag as stored; nothing here derives it from nextStep or from other
    	// observations.
    	return fhir._getHasPreviousStep().getValue();
    }
    
    /**
     * Sets a Boolean value from a Boolean primitive
     */
    public CuraDynamicObservation setHasPreviousStep(Boolean theValue) {
    	// Setting this flag does not touch nextStep, and null clears it.
    	fhir._setHasPreviousStep(theValue == null ? null : new BooleanDt(theValue));
		return this;
    }
    
    /**
     * Returns a reference to CuraDynamicObservation
     */
	public Reference<CuraDynamicObservation> getNextStep() {
		// Builds a new Reference around the stored next-step reference; the type parameter only
		// fixes the expected target type at compile time.
		return new Reference<CuraDynamicObservation>(fhir._getNextStep());
	}
	
	/**
	 * Sets the reference to CuraDynamicObservation
	 */
	public CuraDynamicObservation setNextStep(Reference<CuraDynamicObservation> theValue) {
		// Null clears the next step; apart from the generic type, nothing checks that the
		// reference points at a CuraDynamicObservation.
		fhir._setNextStep(theValue == null ? null : theValue.getBaseDt());    		
		return this;
	}
    
    /**
     * Returns a Boolean
     */
    public Boolean getVisibleInCuraDialog() {
    	// Null, not false, is returned when the primitive holds no value.
    	return fhir._getVisibleInCuraDialog().getValue();
    }
    
    /**
     * Sets a Boolean value from a Boolean primitive
     */
    public CuraDynamicObservation setVisibleInCuraDialog(Boolean theValue) {
    	// Null clears the flag; a value is wrapped in a new BooleanDt.
    	fhir._setVisibleInCuraDialog(theValue == null ? null : new BooleanDt(theValue));
		return this;
    }    
    
	/**
	 * Returns a list of SelectedItemCalculationValue curaObjs
	 */
    public List<SelectedItemCalculationValue> getSelectedItemCalculationValues() {
    	// Reads the stored list of calculation value datatypes, which are wrapped one by one
    	// below.
    	List<SelectedItemCalculationValueDt> baseObjs = fhir._getSelectedItemCalculationValue();
    	List<SelectedItemCalculationValue> curaObjs = new ArrayList<>();
    	for (SelectedItemCalculationValueDt baseObj : baseObjs) {
    		// Each stored datatype gets a new SelectedItemCalculationValue wrapper, and null
    		// entries stay null so positions line up.
    		SelectedItemCalculationValue curaObj = baseObj==null ? null : new SelectedItemCalculationValue(baseObj);
    		curaObjs.add(curaObj);
    	}
    	// The snapshot cannot be changed; adding to it throws UnsupportedOperationException.
    	return Collections.unmodifiableList(curaObjs);
    }
    
    /**
     * Sets a list of SelectedItemCalculationValue values from a list of curaObjs
     */
    public CuraDynamicObservation setSelectedItemCalculationValues(List<SelectedItemCalculationValue> curaObjs) {
    	// Null clears the element, while an empty list stores an empty list.
    	if (curaObjs == null) {
    		fhir._setSelectedItemCalculationValue(null);
    		return this;
    	}
    	List<SelectedItemCalculationValueDt> baseObjs = new ArrayList<>();
    	for (SelectedItemCalculationValue curaObj : curaObjs) {
    		// Stores each wrapper's base datatype, keeping null wrappers as null entries.
    		baseObjs.add((curaObj == null ? null : curaObj.getBaseDt()));
    	}
		// The list built above replaces the stored one as a whole.
		fhir._setSelectedItemCalculationValue(baseObjs);
		return this;
	}
    
    /**
     * Adds a SelectedItemCalculationValue curaObj
     */
    public CuraDynamicObservation addSelectedItemCalculationValue(SelectedItemCalculationValue curaObj) {
    	// Appends the base datatype of the given wrapper, or null, to the list
    	// _getSelectedItemCalculationValue returns.
    	fhir._getSelectedItemCalculationValue().add(curaObj == null ? null : curaObj.getBaseDt());
    	return this;
    }
    
    /**
     * Adds a SelectedItemCalculationValue, wrapped in a SelectedItemCalculationValue object of expected type
     */
    public SelectedItemCalculationValue addSelectedItemCalculationValue() {
    	// Creates an empty wrapper, appends its base and returns the wrapper so the caller can
    	// fill in the value set id and mapping afterwards.
    	SelectedItemCalculationValue curaObj = new SelectedItemCalculationValue();
    	addSelectedItemCalculationValue(curaObj);
    	return curaObj;
    }
    
    /**
     * Returns a ObservationStatusEnum - used by Observation
     */
    public ObservationStatusEnum getStatus() {
    	// An empty status code returns null before the cast, so the conversion below only runs
    	// when a code is present.
    	if (fhir._getStatus().isEmpty()) {
        	return null;
    	}
    	// Converts the stored code to ObservationStatusEnum through the bound code, which
    	// setStatus builds with that enum's binder.
    	return (ObservationStatusEnum)fhir._getStatus().getValueAsEnum();
    }
    
    /**
     * Sets a ObservationStatusEnum value from a ObservationStatusEnum curaObj
     */
    public CuraDynamicObservation setStatus(ObservationStatusEnum curaObj) {
    	// Builds a BoundCodeDt with ObservationStatusEnum.VALUESET_BINDER so the stored code comes
    	// from the enum; null clears the status.
    	fhir._setStatus(curaObj == null ? null : new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER, curaObj));
		return this;
    }
    
	/**
	 * Returns a CodeableConcept instance
	 */
    public CodeableConceptDt getCode() {
    	// Returns the stored concept itself, not a copy, so changes made to it alter the resource.
    	return fhir._getCode();
    }
    
    /**
     * Sets a CodeableConcept value from a CodeableConcept instance
     */
    public CuraDynamicObservation setCode(CodeableConceptDt theValue) {
    	// Stores the given concept as is, and null is passed straight to _setCode, since there is
    	// no wrapper to unwrap.
    	fhir._setCode(theValue);
		return this;
    }
    
    /**
     * Returns a reference to CuraCitizen
     */
	public Reference<CuraCitizen> getCitizen() {
		// Reads the subject element as a citizen reference; the type parameter is not checked
		// against what the stored reference actually points at.
		return new Reference<CuraCitizen>(fhir._getSubject());
	}
	
	/**
	 * Sets the reference to CuraCitizen
	 */
	public CuraDynamicObservation setCitizen(Reference<CuraCitizen> theValue) {
		// Null clears the subject, otherwise the reference's base datatype is stored.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());    		
		return this;
	}
    
	/**
	 * Returns a IDatatype instance
	 */
    public IDatatype getEffective() {
    	// Returns the stored datatype as is; callers must check its runtime type before casting
    	// it.
    	return fhir._getEffective();
    }
    
    /**
     * Sets a IDatatype value from a IDatatype instance
     */
    public CuraDynamicObservation setEffective(IDatatype theValue) {
    	// Any IDatatype is accepted and stored without a check of its type; null is passed on
    	// unchanged.
    	fhir._setEffective(theValue);
		return this;
    }
    
    /**
     * Returns a Date
     */
    public Date getIssued() {
    	// Returns the Date held by the stored InstantDt, which is null when the primitive holds no
    	// value.
    	return fhir._getIssued().getValue();
    }
    
    /**
     * Sets a Date value from a Date primitive
     */
    public CuraDynamicObservation setIssued(Date theValue) {
    	// Null clears the issued time; a Date is wrapped in a new InstantDt.
    	fhir._setIssued(theValue == null ? null : new InstantDt(theValue));
		return this;
    }
    
    /**
     * Returns a reference to the performer
     */
	public Reference getPerformer() {
		// Returns a raw Reference because, as the setters below show, the performer may point at a
		// practitioner, a citizen or a related person.
		return new Reference(fhir._getPerformer());
	}
	
	/**
	 * Sets the reference to CuraPractitioner
	 */
	public CuraDynamicObservation setPerformerAsPractitioner(Reference<CuraPractitioner> theValue) {
		// The three typed setters and setPerformer all write the same performer element, so the
		// last call wins; the typed variants only narrow what a caller may pass at compile time.
		fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());    		
		return this;
	}
	
	/**
	 * Sets the reference to CuraCitizen
	 */
	public CuraDynamicObservation setPerformerAsCitizen(Reference<CuraCitizen> theValue) {
		// Overwrites any practitioner or related person set earlier, since there is only one
		// performer element.
		fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());    		
		return this;
	}
	
	/**
	 * Sets the reference to CuraRelatedPerson
	 */
	public CuraDynamicObservation setPerformerAsRelatedPerson(Reference<CuraRelatedPerson> theValue) {
		// Same element again; null clears the performer whatever type it pointed at.
		fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());    		
		return this;
	}
	
	/**
	 * Sets the reference to the performer
	 */
	public CuraDynamicObservation setPerformer(Reference theValue) {
		// Untyped variant that accepts a reference to any target, with the same null rule as the
		// typed setters.
		fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());    		
		return this;
	}
    
    /**
     * Returns a String
     */
    public String getComments() {
    	// Returns the stored string, or null when the primitive holds no value.
    	return fhir._getComments().getValue();
    }
    
    /**
     * Sets a String value from a String primitive
     */
    public CuraDynamicObservation setComments(String theValue) {
    	// Null clears the comments; a value is wrapped in a new StringDt.
    	fhir._setComments(theValue == null ? null : new StringDt(theValue));
		return this;
    }

	/**
	 * Returns a list of Component curaObjs
	 */
    public List<Component> getComponents() {
    	// Reads the stored component entries, which are wrapped in new Component objects below.
    	List<CuraDynamicObservationFHIR._Component> baseObjs = fhir._getComponent();
    	List<Component> curaObjs = new ArrayList<Component>();
    	for (CuraDynamicObservationFHIR._Component baseObj : baseObjs) {
    		// Each stored entry gets a new Component wrapper, and null entries stay null so
    		// positions line up.
    		Component curaObj = baseObj==null ? null : new Component(baseObj);
    		curaObjs.add(curaObj);
    	}
    	// The snapshot cannot be changed; components are added through addComponent or replaced
    	// through setComponents.
    	return Collections.unmodifiableList(curaObjs);
    }
    
    /**
     * Sets a list of Component values from a list of curaObjs
     */
    public CuraDynamicObservation setComponents(List<Component> curaObjs) {
    	// Null clears all components, while an empty list stores an empty list.
    	if (curaObjs == null) {
    		fhir._setComponent(null);
    		return this;
    	}
    	List<CuraDynamicObservationFHIR._Component> baseObjs = new ArrayList<CuraDynamicObservationFHIR._Component>();
    	for (Component curaObj : curaObjs) {
    		// Stores each wrapper's base _Component; a null wrapper becomes a null entry.
    		baseObjs.add((curaObj == null ? null : curaObj.getBaseDt()));
    	}
		// Replaces the whole stored component list with the list built here.
		fhir._setComponent(baseObjs);
		return this;
	}
    
    /**
     * Adds a Component curaObj
     */
    public CuraDynamicObservation addComponent(Component curaObj) {
    	// Appends the wrapper's base entry, or null, to the list _getComponent returns.
    	fhir._getComponent().add(curaObj == null ? null : curaObj.getBaseDt());
    	return this;
    }
    
    /**
     * Adds a Component, wrapped in a Component object of expected type
     */
    public Component addComponent() {
    	// Creates an empty component, appends it and returns the wrapper so the caller can set
    	// summary, code and value afterwards.
    	Component curaObj = new Component();
    	addComponent(curaObj);
    	return curaObj;
    }
    
    @Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates entirely to the wrapped resource object's method of the same name, with the
		// search parameter name passed through unchanged.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Fills the static map from search parameter name to client parameter; being private, it is
	 * called only from getClientParamMap while the class lock is held.
	 */
	private static void initClientParamMap() {
		// A new HashMap replaces the field each time this runs, so a second run would drop the
		// entries of the first.
		clientParamMap = new HashMap<>();
		// _id maps to the resource id parameter shared through FhirWrapper, so id searches resolve
		// the same way as this profile's own parameters.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		// Top-level entries follow, keyed by the SP_ strings the client parameters were built
		// from, so a lookup by a constant's value returns its parameter; for example
		// get("nextStep") returns NEXTSTEP.
		clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
		clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
		clientParamMap.put(SP_DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKTEXT, DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKTEXT);
		clientParamMap.put(SP_DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKURL, DYNAMICOBSERVATIONINSTRUCTIONLINK_INSTRUCTIONSLINKURL);
		clientParamMap.put(SP_CONTEXT_REFERENCE, CONTEXT_REFERENCE);
		clientParamMap.put(SP_CONTEXT_SUBREFERENCE, CONTEXT_SUBREFERENCE);
		clientParamMap.put(SP_CONTEXT_SECONDARYREFERENCE, CONTEXT_SECONDARYREFERENCE);
		clientParamMap.put(SP_RELEVANTFORUSERROLE, RELEVANTFORUSERROLE);
		clientParamMap.put(SP_RELEVANTFORUSERROLE_CODING, RELEVANTFORUSERROLE_CODING);
		clientParamMap.put(SP_RELEVANTFORUSERROLE_CODING_SYSTEM, RELEVANTFORUSERROLE_CODING_SYSTEM);
		clientParamMap.put(SP_RELEVANTFORUSERROLE_CODING_VERSION, RELEVANTFORUSERROLE_CODING_VERSION);
		clientParamMap.put(SP_RELEVANTFORUSERROLE_CODING_CODE, RELEVANTFORUSERROLE_CODING_CODE);
		clientParamMap.put(SP_RELEVANTFORUSERROLE_CODING_DISPLAY, RELEVANTFORUSERROLE_CODING_DISPLAY);
		clientParamMap.put(SP_RELEVANTFORUSERROLE_CODING_USERSELECTED, RELEVANTFORUSERROLE_CODING_USERSELECTED);
		clientParamMap.put(SP_RELEVANTFORUSERROLE_TEXT, RELEVANTFORUSERROLE_TEXT);
		clientParamMap.put(SP_CONDITIONREFERENCE, CONDITIONREFERENCE);
		clientParamMap.put(SP_CONDITIONREFERENCE_SYSTEM, CONDITIONREFERENCE_SYSTEM);
		clientParamMap.put(SP_CONDITIONREFERENCE_VERSION, CONDITIONREFERENCE_VERSION);
		clientParamMap.put(SP_CONDITIONREFERENCE_CODE, CONDITIONREFERENCE_CODE);
		clientParamMap.put(SP_CONDITIONREFERENCE_DISPLAY, CONDITIONREFERENCE_DISPLAY);
		clientParamMap.put(SP_CONDITIONREFERENCE_USERSELECTED, CONDITIONREFERENCE_USERSELECTED);
		clientParamMap.put(SP_THEME, THEME);
		clientParamMap.put(SP_THEME_CODING, THEME_CODING);
		clientParamMap.put(SP_THEME_CODING_SYSTEM, THEME_CODING_SYSTEM);
		clientParamMap.put(SP_THEME_CODING_VERSION, THEME_CODING_VERSION);
		clientParamMap.put(SP_THEME_CODING_CODE, THEME_CODING_CODE);
		clientParamMap.put(SP_THEME_CODING_DISPLAY, THEME_CODING_DISPLAY);
		clientParamMap.put(SP_THEME_CODING_USERSELECTED, THEME_CODING_USERSELECTED);
		clientParamMap.put(SP_THEME_TEXT, THEME_TEXT);
		clientParamMap.put(SP_SUBTHEME, SUBTHEME);
		clientParamMap.put(SP_SUBTHEME_CODING, SUBTHEME_CODING);
		clientParamMap.put(SP_SUBTHEME_CODING_SYSTEM, SUBTHEME_CODING_SYSTEM);
		clientParamMap.put(SP_SUBTHEME_CODING_VERSION, SUBTHEME_CODING_VERSION);
		clientParamMap.put(SP_SUBTHEME_CODING_CODE, SUBTHEME_CODING_CODE);
		clientParamMap.put(SP_SUBTHEME_CODING_DISPLAY, SUBTHEME_CODING_DISPLAY);
		clientParamMap.put(SP_SUBTHEME_CODING_USERSELECTED, SUBTHEME_CODING_USERSELECTED);
		clientParamMap.put(SP_SUBTHEME_TEXT, SUBTHEME_TEXT);
		clientParamMap.put(SP_INFORMATIONTYPE, INFORMATIONTYPE);
		clientParamMap.put(SP_INFORMATIONTYPE_CODING, INFORMATIONTYPE_CODING);
		clientParamMap.put(SP_INFORMATIONTYPE_CODING_SYSTEM, INFORMATIONTYPE_CODING_SYSTEM);
		clientParamMap.put(SP_INFORMATIONTYPE_CODING_VERSION, INFORMATIONTYPE_CODING_VERSION);
		clientParamMap.put(SP_INFORMATIONTYPE_CODING_CODE, INFORMATIONTYPE_CODING_CODE);
		clientParamMap.put(SP_INFORMATIONTYPE_CODING_DISPLAY, INFORMATIONTYPE_CODING_DISPLAY);
		clientParamMap.put(SP_INFORMATIONTYPE_CODING_USERSELECTED, INFORMATIONTYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_INFORMATIONTYPE_TEXT, INFORMATIONTYPE_TEXT);
		clientParamMap.put(SP_ISFOLLOWUPTASKENABLED, ISFOLLOWUPTASKENABLED);
		clientParamMap.put(SP_MULTIPLEFOLLOWUPTASKSALLOWED, MULTIPLEFOLLOWUPTASKSALLOWED);
		clientParamMap.put(SP_STEPWISEDOCUMENTED, STEPWISEDOCUMENTED);
		clientParamMap.put(SP_HASPREVIOUSSTEP, HASPREVIOUSSTEP);
		clientParamMap.put(SP_NEXTSTEP, NEXTSTEP);
		clientParamMap.put(SP_VISIBLEINCURADIALOG, VISIBLEINCURADIALOG);
		clientParamMap.put(SP_SELECTEDITEMCALCULATIONVALUE_VALUESETID, SELECTEDITEMCALCULATIONVALUE_VALUESETID);
		clientParamMap.put(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING, SELECTEDITEMCALCULATIONVALUE_MAPPING);
		clientParamMap.put(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_SYSTEM, SELECTEDITEMCALCULATIONVALUE_MAPPING_SYSTEM);
		clientParamMap.put(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_VERSION, SELECTEDITEMCALCULATIONVALUE_MAPPING_VERSION);
		clientParamMap.put(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_CODE, SELECTEDITEMCALCULATIONVALUE_MAPPING_CODE);
		clientParamMap.put(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_DISPLAY, SELECTEDITEMCALCULATIONVALUE_MAPPING_DISPLAY);
		clientParamMap.put(SP_SELECTEDITEMCALCULATIONVALUE_MAPPING_USERSELECTED, SELECTEDITEMCALCULATIONVALUE_MAPPING_USERSELECTED);
		// The status key maps to the StringClientParam declared above, so a caller getting it from
		// the map receives string criteria methods.
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
		// Three effective keys are stored, the token effective and the two date parameters, so
		// callers choose the parameter by name.
		clientParamMap.put(SP_EFFECTIVE, EFFECTIVE);
		clientParamMap.put(SP_EFFECTIVE_START, EFFECTIVE_START);
		clientParamMap.put(SP_EFFECTIVE_END, EFFECTIVE_END);
		clientParamMap.put(SP_ISSUED, ISSUED);
		clientParamMap.put(SP_PERFORMER, PERFORMER);
		clientParamMap.put(SP_COMMENTS, COMMENTS);
		// Component entries go into the same flat map; all their keys start with component. while
		// no top-level key does, so no put here replaces a top-level entry.
		clientParamMap.put(Component.SP_SUMMARY, Component.SUMMARY);
		clientParamMap.put(Component.SP_CODE, Component.CODE);
		clientParamMap.put(Component.SP_CODE_CODING, Component.CODE_CODING);
		clientParamMap.put(Component.SP_CODE_CODING_SYSTEM, Component.CODE_CODING_SYSTEM);
		clientParamMap.put(Component.SP_CODE_CODING_VERSION, Component.CODE_CODING_VERSION);
		clientParamMap.put(Component.SP_CODE_CODING_CODE, Component.CODE_CODING_CODE);
		clientParamMap.put(Component.SP_CODE_CODING_DISPLAY, Component.CODE_CODING_DISPLAY);
		clientParamMap.put(Component.SP_CODE_CODING_USERSELECTED, Component.CODE_CODING_USERSELECTED);
		clientParamMap.put(Component.SP_CODE_TEXT, Component.CODE_TEXT);
		// The value parameters cover every part a component value may hold, all keyed under
		// component.value.
		clientParamMap.put(Component.SP_VALUE, Component.VALUE);
		clientParamMap.put(Component.SP_VALUE_VALUE, Component.VALUE_VALUE);
		clientParamMap.put(Component.SP_VALUE_COMPARATOR, Component.VALUE_COMPARATOR);
		clientParamMap.put(Component.SP_VALUE_UNIT, Component.VALUE_UNIT);
		clientParamMap.put(Component.SP_VALUE_SYSTEM, Component.VALUE_SYSTEM);
		clientParamMap.put(Component.SP_VALUE_CODE, Component.VALUE_CODE);
		clientParamMap.put(Component.SP_VALUE_CODING, Component.VALUE_CODING);
		clientParamMap.put(Component.SP_VALUE_CODING_SYSTEM, Component.VALUE_CODING_SYSTEM);
		clientParamMap.put(Component.SP_VALUE_CODING_VERSION, Component.VALUE_CODING_VERSION);
		clientParamMap.put(Component.SP_VALUE_CODING_CODE, Component.VALUE_CODING_CODE);
		clientParamMap.put(Component.SP_VALUE_CODING_DISPLAY, Component.VALUE_CODING_DISPLAY);
		clientParamMap.put(Component.SP_VALUE_CODING_USERSELECTED, Component.VALUE_CODING_USERSELECTED);
		clientParamMap.put(Component.SP_VALUE_TEXT, Component.VALUE_TEXT);
		// low and high are the parts of a range-shaped value, stored like the other value parts as
		// token parameters.
		clientParamMap.put(Component.SP_VALUE_LOW, Component.VALUE_LOW);
		clientParamMap.put(Component.SP_VALUE_HIGH, Component.VALUE_HIGH);
		clientParamMap.put(Component.SP_VALUE_NUMERATOR, Component.VALUE_NUMERATOR);
		clientParamMap.put(Component.SP_VALUE_NUMERATOR_VALUE, Component.VALUE_NUMERATOR_VALUE);
		clientParamMap.put(Component.SP_VALUE_NUMERATOR_COMPARATOR, Component.VALUE_NUMERATOR_COMPARATOR);
		clientParamMap.put(Component.SP_VALUE_NUMERATOR_UNIT, Component.VALUE_NUMERATOR_UNIT);
		clientParamMap.put(Component.SP_VALUE_NUMERATOR_SYSTEM, Component.VALUE_NUMERATOR_SYSTEM);
		clientParamMap.put(Component.SP_VALUE_NUMERATOR_CODE, Component.VALUE_NUMERATOR_CODE);
		clientParamMap.put(Component.SP_VALUE_DENOMINATOR, Component.VALUE_DENOMINATOR);
		clientParamMap.put(Component.SP_VALUE_DENOMINATOR_VALUE, Component.VALUE_DENOMINATOR_VALUE);
		clientParamMap.put(Component.SP_VALUE_DENOMINATOR_COMPARATOR, Component.VALUE_DENOMINATOR_COMPARATOR);
		clientParamMap.put(Component.SP_VALUE_DENOMINATOR_UNIT, Component.VALUE_DENOMINATOR_UNIT);
		clientParamMap.put(Component.SP_VALUE_DENOMINATOR_SYSTEM, Component.VALUE_DENOMINATOR_SYSTEM);
		clientParamMap.put(Component.SP_VALUE_DENOMINATOR_CODE, Component.VALUE_DENOMINATOR_CODE);
		// start and end are date parameters, unlike the token parameters used for low and high.
		clientParamMap.put(Component.SP_VALUE_START, Component.VALUE_START);
		clientParamMap.put(Component.SP_VALUE_END, Component.VALUE_END);
		clientParamMap.put(Component.SP_VALUE_CONTENTTYPE, Component.VALUE_CONTENTTYPE);
		clientParamMap.put(Component.SP_VALUE_LANGUAGE, Component.VALUE_LANGUAGE);
		clientParamMap.put(Component.SP_VALUE_DATA, Component.VALUE_DATA);
		clientParamMap.put(Component.SP_VALUE_URL, Component.VALUE_URL);
		clientParamMap.put(Component.SP_VALUE_SIZE, Component.VALUE_SIZE);
		clientParamMap.put(Component.SP_VALUE_HASH, Component.VALUE_HASH);
		clientParamMap.put(Component.SP_VALUE_TITLE, Component.VALUE_TITLE);
		clientParamMap.put(Component.SP_VALUE_CREATION, Component.VALUE_CREATION);
	}

	/**
	 * Returns a read-only view of the one shared static map, so callers cannot add entries and
	 * every caller sees the same contents.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built lazily on first use and then kept in the static field. The method is
		// synchronized, so it is built once and seen only when filled.
		if (clientParamMap == null) {
			// Runs once, on the first call; later calls find the field set and skip it.
			initClientParamMap();
		}
		// A new unmodifiable view is made on each call, but all of them are backed by the same
		// map.
		return Collections.unmodifiableMap(clientParamMap);
	}	

	@Override
	public IParam getClientParam(String searchParam) {
		// Returns null for any name that is not a key, such as a misspelt search parameter;
		// lookups use exact, case-sensitive string matches.
		return getClientParamMap().get(searchParam);
	}
	
	/**
     * Set additional meta.profile. 
     */
    public void setAdditionalProfile(String URL) {
    	((List<IdDt>)fhir.getResourceMetadata().get(ResourceMetadataKeyEnum.PROFILES)).add(new IdDt(URL));
    }
	
	/**
     * Contains the components of this observation.
     */  
    public static class Component extends DtWrapper<CuraDynamicObservationFHIR._Component> {

        /*
         * Root object fields
         */
    	public static final String FIELD_SUMMARY = "summary";
    	/**
    	 * Component field names are short element names, unlike the component.-prefixed search
    	 * parameter values below.
    	 */
    	public static final String FIELD_CODE = "code";
    	/**
    	 * The value element holds a datatype of any kind, returned by getValue as IDatatype.
    	 */
    	public static final String FIELD_VALUE = "value";

        /**
         * Search parameter path constants
         */ 
    	@SearchParamDefinition(name="Observation-component-summary", path="Observation.component.summary")
    	public static final String SP_SUMMARY = "component.summary";
    	/**
    	 * Component search parameter values are the element path prefixed with component., for
    	 * example component.code.coding.system, which keeps them apart from the top-level code
    	 * parameters.
    	 */
    	@SearchParamDefinition(name="Observation-component-code", path="Observation.component.code")
    	public static final String SP_CODE = "component.code";
    	@SearchParamDefinition(name="Observation-component-code-coding", path="Observation.component.code.coding")
    	public static final String SP_CODE_CODING = "component.code.coding";
    	@SearchParamDefinition(name="Observation-component-code-coding-system", path="Observation.component.code.coding.system")
    	public static final String SP_CODE_CODING_SYSTEM = "component.code.coding.system";
    	@SearchParamDefinition(name="Observation-component-code-coding-version", path="Observation.component.code.coding.version")
    	public static final String SP_CODE_CODING_VERSION = "component.code.coding.version";
    	@SearchParamDefinition(name="Observation-component-code-coding-code", path="Observation.component.code.coding.code")
    	public static final String SP_CODE_CODING_CODE = "component.code.coding.code";
    	@SearchParamDefinition(name="Observation-component-code-coding-display", path="Observation.component.code.coding.display")
    	public static final String SP_CODE_CODING_DISPLAY = "component.code.coding.display";
    	@SearchParamDefinition(name="Observation-component-code-coding-userSelected", path="Observation.component.code.coding.userSelected")
    	public static final String SP_CODE_CODING_USERSELECTED = "component.code.coding.userSelected";
    	@SearchParamDefinition(name="Observation-component-code-text", path="Observation.component.code.text")
    	public static final String SP_CODE_TEXT = "component.code.text";
    	@SearchParamDefinition(name="Observation-component-value", path="Observation.component.value")
    	public static final String SP_VALUE = "component.value";
    	/**
    	 * The value part names match the elements of FHIR's Quantity, CodeableConcept, Range,
    	 * Ratio, Period and Attachment types, so each kind of value a component holds has its own
    	 * parameters.
    	 */
    	@SearchParamDefinition(name="Observation-component-value-value", path="Observation.component.value.value")
    	public static final String SP_VALUE_VALUE = "component.value.value";
    	@SearchParamDefinition(name="Observation-component-value-comparator", path="Observation.component.value.comparator")
    	public static final String SP_VALUE_COMPARATOR = "component.value.comparator";
    	@SearchParamDefinition(name="Observation-component-value-unit", path="Observation.component.value.unit")
    	public static final String SP_VALUE_UNIT = "component.value.unit";
    	@SearchParamDefinition(name="Observation-component-value-system", path="Observation.component.value.system")
    	public static final String SP_VALUE_SYSTEM = "component.value.system";
    	@SearchParamDefinition(name="Observation-component-value-code", path="Observation.component.value.code")
    	public static final String SP_VALUE_CODE = "component.value.code";
    	@SearchParamDefinition(name="Observation-component-value-coding", path="Observation.component.value.coding")
    	public static final String SP_VALUE_CODING = "component.value.coding";
    	@SearchParamDefinition(name="Observation-component-value-coding-system", path="Observation.component.value.coding.system")
    	public static final String SP_VALUE_CODING_SYSTEM = "component.value.coding.system";
    	@SearchParamDefinition(name="Observation-component-value-coding-version", path="Observation.component.value.coding.version")
    	public static final String SP_VALUE_CODING_VERSION = "component.value.coding.version";
    	@SearchParamDefinition(name="Observation-component-value-coding-code", path="Observation.component.value.coding.code")
    	public static final String SP_VALUE_CODING_CODE = "component.value.coding.code";
    	@SearchParamDefinition(name="Observation-component-value-coding-display", path="Observation.component.value.coding.display")
    	public static final String SP_VALUE_CODING_DISPLAY = "component.value.coding.display";
    	@SearchParamDefinition(name="Observation-component-value-coding-userSelected", path="Observation.component.value.coding.userSelected")
    	public static final String SP_VALUE_CODING_USERSELECTED = "component.value.coding.userSelected";
    	@SearchParamDefinition(name="Observation-component-value-text", path="Observation.component.value.text")
    	public static final String SP_VALUE_TEXT = "component.value.text";
    	@SearchParamDefinition(name="Observation-component-value-low", path="Observation.component.value.low")
    	public static final String SP_VALUE_LOW = "component.value.low";
    	@SearchParamDefinition(name="Observation-component-value-high", path="Observation.component.value.high")
    	public static final String SP_VALUE_HIGH = "component.value.high";
    	@SearchParamDefinition(name="Observation-component-value-numerator", path="Observation.component.value.numerator")
    	public static final String SP_VALUE_NUMERATOR = "component.value.numerator";
    	@SearchParamDefinition(name="Observation-component-value-numerator-value", path="Observation.component.value.numerator.value")
    	public static final String SP_VALUE_NUMERATOR_VALUE = "component.value.numerator.value";
    	@SearchParamDefinition(name="Observation-component-value-numerator-comparator", path="Observation.component.value.numerator.comparator")
    	public static final String SP_VALUE_NUMERATOR_COMPARATOR = "component.value.numerator.comparator";
    	@SearchParamDefinition(name="Observation-component-value-numerator-unit", path="Observation.component.value.numerator.unit")
    	public static final String SP_VALUE_NUMERATOR_UNIT = "component.value.numerator.unit";
    	@SearchParamDefinition(name="Observation-component-value-numerator-system", path="Observation.component.value.numerator.system")
    	public static final String SP_VALUE_NUMERATOR_SYSTEM = "component.value.numerator.system";
    	@SearchParamDefinition(name="Observation-component-value-numerator-code", path="Observation.component.value.numerator.code")
    	public static final String SP_VALUE_NUMERATOR_CODE = "component.value.numerator.code";
    	@SearchParamDefinition(name="Observation-component-value-denominator", path="Observation.component.value.denominator")
    	public static final String SP_VALUE_DENOMINATOR = "component.value.denominator";
    	@SearchParamDefinition(name="Observation-component-value-denominator-value", path="Observation.component.value.denominator.value")
    	public static final String SP_VALUE_DENOMINATOR_VALUE = "component.value.denominator.value";
    	@SearchParamDefinition(name="Observation-component-value-denominator-comparator", path="Observation.component.value.denominator.comparator")
    	public static final String SP_VALUE_DENOMINATOR_COMPARATOR = "component.value.denominator.comparator";
    	@SearchParamDefinition(name="Observation-component-value-denominator-unit", path="Observation.component.value.denominator.unit")
    	public static final String SP_VALUE_DENOMINATOR_UNIT = "component.value.denominator.unit";
    	@SearchParamDefinition(name="Observation-component-value-denominator-system", path="Observation.component.value.denominator.system")
    	public static final String SP_VALUE_DENOMINATOR_SYSTEM = "component.value.denominator.system";
    	@SearchParamDefinition(name="Observation-component-value-denominator-code", path="Observation.component.value.denominator.code")
    	public static final String SP_VALUE_DENOMINATOR_CODE = "component.value.denominator.code";
    	@SearchParamDefinition(name="Observation-component-value-start", path="Observation.component.value.start")
    	public static final String SP_VALUE_START = "component.value.start";
    	@SearchParamDefinition(name="Observation-component-value-end", path="Observation.component.value.end")
    	public static final String SP_VALUE_END = "component.value.end";
    	@SearchParamDefinition(name="Observation-component-value-contentType", path="Observation.component.value.contentType")
    	public static final String SP_VALUE_CONTENTTYPE = "component.value.contentType";
    	@SearchParamDefinition(name="Observation-component-value-language", path="Observation.component.value.language")
    	public static final String SP_VALUE_LANGUAGE = "component.value.language";
    	@SearchParamDefinition(name="Observation-component-value-data", path="Observation.component.value.data")
    	public static final String SP_VALUE_DATA = "component.value.data";
    	@SearchParamDefinition(name="Observation-component-value-url", path="Observation.component.value.url")
    	public static final String SP_VALUE_URL = "component.value.url";
    	@SearchParamDefinition(name="Observation-component-value-size", path="Observation.component.value.size")
    	public static final String SP_VALUE_SIZE = "component.value.size";
    	@SearchParamDefinition(name="Observation-component-value-hash", path="Observation.component.value.hash")
    	public static final String SP_VALUE_HASH = "component.value.hash";
    	@SearchParamDefinition(name="Observation-component-value-title", path="Observation.component.value.title")
    	public static final String SP_VALUE_TITLE = "component.value.title";
    	@SearchParamDefinition(name="Observation-component-value-creation", path="Observation.component.value.creation")
    	public static final String SP_VALUE_CREATION = "component.value.creation";

        /*
         * Client Param Constants
         */
    	public static final TokenClientParam SUMMARY = new TokenClientParam(SP_SUMMARY);
    	/**
    	 * Component client parameters use the same gclient types as the top level; summary and
    	 * most value parts, including value, low, high, numerator and data, are tokens.
    	 */
    	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    	public static final TokenClientParam VALUE = new TokenClientParam(SP_VALUE);
    	public static final TokenClientParam VALUE_VALUE = new TokenClientParam(SP_VALUE_VALUE);
    	public static final StringClientParam VALUE_COMPARATOR = new StringClientParam(SP_VALUE_COMPARATOR);
    	public static final StringClientParam VALUE_UNIT = new StringClientParam(SP_VALUE_UNIT);
    	public static final UriClientParam VALUE_SYSTEM = new UriClientParam(SP_VALUE_SYSTEM);
    	public static final StringClientParam VALUE_CODE = new StringClientParam(SP_VALUE_CODE);
    	public static final TokenClientParam VALUE_CODING = new TokenClientParam(SP_VALUE_CODING);
    	public static final UriClientParam VALUE_CODING_SYSTEM = new UriClientParam(SP_VALUE_CODING_SYSTEM);
    	public static final StringClientParam VALUE_CODING_VERSION = new StringClientParam(SP_VALUE_CODING_VERSION);
    	public static final StringClientParam VALUE_CODING_CODE = new StringClientParam(SP_VALUE_CODING_CODE);
    	public static final StringClientParam VALUE_CODING_DISPLAY = new StringClientParam(SP_VALUE_CODING_DISPLAY);
    	public static final TokenClientParam VALUE_CODING_USERSELECTED = new TokenClientParam(SP_VALUE_CODING_USERSELECTED);
    	public static final StringClientParam VALUE_TEXT = new StringClientParam(SP_VALUE_TEXT);
    	public static final TokenClientParam VALUE_LOW = new TokenClientParam(SP_VALUE_LOW);
    	public static final TokenClientParam VALUE_HIGH = new TokenClientParam(SP_VALUE_HIGH);
    	public static final TokenClientParam VALUE_NUMERATOR = new TokenClientParam(SP_VALUE_NUMERATOR);
    	public static final TokenClientParam VALUE_NUMERATOR_VALUE = new TokenClientParam(SP_VALUE_NUMERATOR_VALUE);
    	public static final StringClientParam VALUE_NUMERATOR_COMPARATOR = new StringClientParam(SP_VALUE_NUMERATOR_COMPARATOR);
    	public static final StringClientParam VALUE_NUMERATOR_UNIT = new StringClientParam(SP_VALUE_NUMERATOR_UNIT);
    	public static final UriClientParam VALUE_NUMERATOR_SYSTEM = new UriClientParam(SP_VALUE_NUMERATOR_SYSTEM);
    	public static final StringClientParam VALUE_NUMERATOR_CODE = new StringClientParam(SP_VALUE_NUMERATOR_CODE);
    	public static final TokenClientParam VALUE_DENOMINATOR = new TokenClientParam(SP_VALUE_DENOMINATOR);
    	public static final TokenClientParam VALUE_DENOMINATOR_VALUE = new TokenClientParam(SP_VALUE_DENOMINATOR_VALUE);
    	public static final StringClientParam VALUE_DENOMINATOR_COMPARATOR = new StringClientParam(SP_VALUE_DENOMINATOR_COMPARATOR);
    	public static final StringClientParam VALUE_DENOMINATOR_UNIT = new StringClientParam(SP_VALUE_DENOMINATOR_UNIT);
    	public static final UriClientParam VALUE_DENOMINATOR_SYSTEM = new UriClientParam(SP_VALUE_DENOMINATOR_SYSTEM);
    	public static final StringClientParam VALUE_DENOMINATOR_CODE = new StringClientParam(SP_VALUE_DENOMINATOR_CODE);
    	/**
    	 * Period start and end and the attachment creation time are the only date parameters among
    	 * the component values.
    	 */
    	public static final DateClientParam VALUE_START = new DateClientParam(SP_VALUE_START);
    	public static final DateClientParam VALUE_END = new DateClientParam(SP_VALUE_END);
    	public static final StringClientParam VALUE_CONTENTTYPE = new StringClientParam(SP_VALUE_CONTENTTYPE);
    	public static final StringClientParam VALUE_LANGUAGE = new StringClientParam(SP_VALUE_LANGUAGE);
    	public static final TokenClientParam VALUE_DATA = new TokenClientParam(SP_VALUE_DATA);
    	public static final UriClientParam VALUE_URL = new UriClientParam(SP_VALUE_URL);
    	public static final TokenClientParam VALUE_SIZE = new TokenClientParam(SP_VALUE_SIZE);
    	public static final TokenClientParam VALUE_HASH = new TokenClientParam(SP_VALUE_HASH);
    	public static final StringClientParam VALUE_TITLE = new StringClientParam(SP_VALUE_TITLE);
    	public static final DateClientParam VALUE_CREATION = new DateClientParam(SP_VALUE_CREATION);

        /**
         * Default Constructor
         */
        public Component() {
    		// Delegate constructor
            this(null);
        }

        /**
         * Constructor
         */
        public Component(CuraDynamicObservationFHIR._Component fhir) {
            // Null gets a new empty _Component, so the superclass never receives null; the new
            // component is not part of any observation until it is added through addComponent or
            // setComponents.
            super(fhir==null ? new CuraDynamicObservationFHIR._Component() : fhir);
        }

    	/**
         * Returns a Boolean
         */
        public Boolean getSummary() {
        	// Returns the stored flag's value, which is null rather than false when the primitive
        	// holds no value.
        	return fhir._getSummary().getValue();
        }
        
        /**
         * Sets a Boolean from a Boolean instance
         */
        public Component setSummary(Boolean theValue) {
        	// Null clears the summary flag; true or false is wrapped in a new BooleanDt.
        	fhir._setSummary(theValue == null ? null : new BooleanDt(theValue));
    		return this;
        }
        
		/**
		 * Returns a CodeableConcept instance
		 */
        public CodeableConceptDt getCode() {
        	// Returns the stored concept itself, so editing it changes this component.
        	return fhir._getCode();
        }
        
        /**
         * Sets a CodeableConcept value from a CodeableConcept instance
         */
        public Component setCode(CodeableConceptDt theValue) {
        	// Stores the concept as given, and null is passed on unchanged.
        	fhir._setCode(theValue);
    		return this;
        }
        
		/**
		 * Returns a IDatatype instance
		 */
        public IDatatype getValue() {
        	// Returns the stored value datatype as is; callers must check its runtime type before
        	// casting it.
        	return fhir._getValue();
        }
        
        /**
         * Sets a IDatatype value from a IDatatype instance
         */
        public Component setValue(IDatatype theValue) {
        	// Any datatype is stored without a check of its kind, and null is passed on unchanged.
        	fhir._setValue(theValue);
    		return this;
        }
    }
}
