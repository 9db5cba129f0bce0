/*
 * Models a HAPI FHIR DSTU2 StructureDefinition resource that carries seventeen custom extensions
 * configuring one kind of dynamic observation: reader and creator roles, follow-up task rules,
 * element grouping, formulas and selection-list calculation values. Every standard
 * StructureDefinition child is declared again as a local our* field. Each is reached through a
 * _get method that creates the value on first use and a chainable _set method, while the
 * overridden inherited accessors throw. setValuesFromMap fills all fields from a parsed map,
 * reading extensions from a MultiValuedMap keyed by URL, and getFieldValuesForSearchParam flattens
 * one named field into strings. Four nested block classes repeat the same pattern for contact,
 * mapping, snapshot and differential.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.ElementDefinitionDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.StructureDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ExtensionContextEnum;
import ca.uhn.fhir.model.dstu2.valueset.StructureDefinitionKindEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDynamicObservationElementGroupingDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDynamicObservationFormulaDt;
import com.privivio.cura.services.api.resources.fhir.common.DefaultFollowUpPractitionerRolesDt;
import com.privivio.cura.services.api.resources.fhir.common.DynamicObservationInstructionLinkDt;
import com.privivio.cura.services.api.resources.fhir.common.SelectionListCalculationValueDt;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@Description(
      shortDefinition = "",
      value = "A structural template defining the fields and behaviour of a specific strucuture definition type used to document instances of observations on a citizen."
)
@ResourceDef(id = CuraDynamicObservationStructureDefinitionFHIR.FHIR_ID, name = CuraDynamicObservationStructureDefinitionFHIR.FHIR_NAME, profile = CuraDynamicObservationStructureDefinitionFHIR.FHIR_PROFILE)
@SuppressWarnings("serial")
public class CuraDynamicObservationStructureDefinitionFHIR extends StructureDefinition implements CuraFhirResource {

   public static final String FHIR_ID = "CuraDynamicObservationStructureDefinition";
   public static final String FHIR_NAME = "StructureDefinition";
   public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

   public static final String FIELD_DYNAMICOBSERVATIONINSTRUCTIONLINK = "dynamicObservationInstructionLink";
   public static final String FIELD_INFORMATIONTYPE = "informationType";
   public static final String FIELD_OBSERVATIONCONDITIONREFERENCE = "observationConditionReference";
   public static final String FIELD_THEME = "theme";
   public static final String FIELD_RELEVANTFORUSERROLES = "relevantForUserRoles";
   public static final String FIELD_RELEVANTCREATORUSERROLES = "relevantCreatorUserRoles";
   public static final String FIELD_ALLOWEDFOLLOWUPUSERROLES = "allowedFollowUpUserRoles";
   public static final String FIELD_DEFAULTFOLLOWUPPRACTITIONERROLES = "defaultFollowUpPractitionerRoles";
   public static final String FIELD_FOLLOWUPUSERROLE = "followUpUserRole";
   public static final String FIELD_STEPWISEDOCUMENTED = "stepwiseDocumented";
   public static final String FIELD_COMMENTSDISABLED = "commentsDisabled";
   public static final String FIELD_VISIBLEINCURADIALOGENABLED = "visibleInCuraDialogEnabled";
   public static final String FIELD_ISFOLLOWUPTASKENABLED = "isFollowUpTaskEnabled";
   public static final String FIELD_MULTIPLEFOLLOWUPTASKSALLOWED = "multipleFollowUpTasksAllowed";
   public static final String FIELD_DYNAMICOBSERVATIONELEMENTGROUPING = "dynamicObservationElementGrouping";
   public static final String FIELD_DYNAMICOBSERVATIONFORMULA = "dynamicObservationFormula";
   public static final String FIELD_SELECTIONLISTCALCULATIONVALUE = "selectionListCalculationValue";
   public static final String FIELD_URL = "url";
   public static final String FIELD_IDENTIFIER = "identifier";
   public static final String FIELD_VERSION = "version";
   public static final String FIELD_NAME = "name";
   public static final String FIELD_DISPLAY = "display";
   public static final String FIELD_STATUS = "status";
   public static final String FIELD_EXPERIMENTAL = "experimental";
   public static final String FIELD_PUBLISHER = "publisher";
   public static final String FIELD_CONTACT = "contact";
   public static final String FIELD_DATE = "date";
   public static final String FIELD_DESCRIPTION = "description";
   public static final String FIELD_USECONTEXT = "useContext";
   public static final String FIELD_REQUIREMENTS = "requirements";
   public static final String FIELD_COPYRIGHT = "copyright";
   public static final String FIELD_CODE = "code";
   public static final String FIELD_FHIRVERSION = "fhirVersion";
   public static final String FIELD_MAPPING = "mapping";
   public static final String FIELD_KIND = "kind";
   public static final String FIELD_CONSTRAINEDTYPE = "constrainedType";
   public static final String FIELD_ABSTRACT = "abstract";
   public static final String FIELD_CONTEXTTYPE = "contextType";
   public static final String FIELD_CONTEXT = "context";
   public static final String FIELD_BASE = "base";
   public static final String FIELD_SNAPSHOT = "snapshot";
   public static final String FIELD_DIFFERENTIAL = "differential";

   /**
    * Each EXTURL_ constant plays three roles. It is the extension URL HAPI writes for the
    * annotated field. It is the key setValuesFromMap looks up in the extension MultiValuedMap. It
    * is one of the known URLs handed to handleUnknownExtensions. A new extension field must
    * therefore be registered in all three places, or its map input would be passed on as unknown.
    */
   public static final String EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK = "http://curafhir.dk/x/DynamicObservationInstructionLink";
   public static final String EXTURL_INFORMATIONTYPE = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/informationType";
   public static final String EXTURL_OBSERVATIONCONDITIONREFERENCE = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/observationConditionReference";
   public static final String EXTURL_THEME = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/theme";
   public static final String EXTURL_RELEVANTFORUSERROLES = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantForUserRoles";
   public static final String EXTURL_RELEVANTCREATORUSERROLES = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantCreatorUserRoles";
   public static final String EXTURL_ALLOWEDFOLLOWUPUSERROLES = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/allowedFollowUpUserRoles";
   public static final String EXTURL_DEFAULTFOLLOWUPPRACTITIONERROLES = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles";
   public static final String EXTURL_FOLLOWUPUSERROLE = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/followUpUserRole";
   public static final String EXTURL_STEPWISEDOCUMENTED = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/stepwiseDocumented";
   public static final String EXTURL_COMMENTSDISABLED = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/commentsDisabled";
   public static final String EXTURL_VISIBLEINCURADIALOGENABLED = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/visibleInCuraDialogEnabled";
   public static final String EXTURL_ISFOLLOWUPTASKENABLED = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/isFollowUpTaskEnabled";
   public static final String EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/multipleFollowUpTasksAllowed";
   public static final String EXTURL_DYNAMICOBSERVATIONELEMENTGROUPING = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping";
   public static final String EXTURL_DYNAMICOBSERVATIONFORMULA = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula";
   public static final String EXTURL_SELECTIONLISTCALCULATIONVALUE = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue";

   /**
    * Overridden because the parent's emptiness check cannot see the our* fields declared in this
    * class. The result is true only when the parent's own state is empty and every listed field is
    * empty. ElementUtil.isEmpty counts null fields, empty lists and elements whose own isEmpty is
    * true as empty, so a value created by a _get call and never filled still leaves the resource
    * empty. A new field must be added here and to the matching list in
    * getAllPopulatedChildElementsOfType.
    */
   @Override
   public boolean isEmpty() {
      return super.isEmpty() && ElementUtil.isEmpty(ourDynamicObservationInstructionLink, ourInformationType, ourObservationConditionReference, ourTheme, ourRelevantForUserRoles, ourRelevantCreatorUserRoles, ourAllowedFollowUpUserRoles, ourDefaultFollowUpPractitionerRoles, ourFollowUpUserRole, ourStepwiseDocumented, ourCommentsDisabled, ourVisibleInCuraDialogEnabled, ourIsFollowUpTaskEnabled, ourMultipleFollowUpTasksAllowed, ourDynamicObservationElementGrouping, ourDynamicObservationFormula, ourSelectionListCalculationValue, ourUrl, ourIdentifier, ourVersion, ourName, ourDisplay, ourStatus, ourExperimental, ourPublisher, ourContact, ourDate, ourDescription, ourUseContext, ourRequirements, ourCopyright, ourCode, ourFhirVersion, ourMapping, ourKind, ourConstrainedType, ourAbstract, ourContextType, ourContext, ourBase, ourSnapshot, ourDifferential);
   }

   /**
    * Delegates to ElementUtil over the same field list isEmpty uses and collects the non-empty
    * children assignable to theType. Callers that search a resource's elements by type only reach
    * the fields named here. A field missing from this list would be invisible to them even when
    * populated.
    */
   @Override
   public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(theType, ourDynamicObservationInstructionLink, ourInformationType, ourObservationConditionReference, ourTheme, ourRelevantForUserRoles, ourRelevantCreatorUserRoles, ourAllowedFollowUpUserRoles, ourDefaultFollowUpPractitionerRoles, ourFollowUpUserRole, ourStepwiseDocumented, ourCommentsDisabled, ourVisibleInCuraDialogEnabled, ourIsFollowUpTaskEnabled, ourMultipleFollowUpTasksAllowed, ourDynamicObservationElementGrouping, ourDynamicObservationFormula, ourSelectionListCalculationValue, ourUrl, ourIdentifier, ourVersion, ourName, ourDisplay, ourStatus, ourExperimental, ourPublisher, ourContact, ourDate, ourDescription, ourUseContext, ourRequirements, ourCopyright, ourCode, ourFhirVersion, ourMapping, ourKind, ourConstrainedType, ourAbstract, ourContextType, ourContext, ourBase, ourSnapshot, ourDifferential);
   }

   @Extension(url = EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK, definedLocally = false, isModifier = false)
   @Child(name = FIELD_DYNAMICOBSERVATIONINSTRUCTIONLINK, type = {DynamicObservationInstructionLinkDt.class}, min = 0, max = 1)
   @Description(shortDefinition = "", value = "This instruction will contain a link and a title for an instruction for a dynamic observation.")
   protected DynamicObservationInstructionLinkDt ourDynamicObservationInstructionLink;

   /**
    * On first call an empty DynamicObservationInstructionLinkDt is created and stored, so the
    * result is never null and callers can fill it in place. The side effect is that the field
    * stops being null. getFieldValuesForSearchParam then enters this branch and asks the empty
    * link for values instead of skipping it, while isEmpty still reports the link as empty.
    */
   public DynamicObservationInstructionLinkDt _getDynamicObservationInstructionLink() {
      if (ourDynamicObservationInstructionLink == null) {
         ourDynamicObservationInstructionLink = new DynamicObservationInstructionLinkDt();
      }
      return ourDynamicObservationInstructionLink;
   }

   /**
    * Stores the reference as given and returns this so several _set calls can be chained. Passing
    * null clears the field, and the next _get call creates a fresh empty link.
    */
   public CuraDynamicObservationStructureDefinitionFHIR _setDynamicObservationInstructionLink(DynamicObservationInstructionLinkDt theValue) {
      ourDynamicObservationInstructionLink = theValue;
      return this;
   }

   @Extension(url = EXTURL_INFORMATIONTYPE, definedLocally = false, isModifier = false)
   @Child(name = FIELD_INFORMATIONTYPE, type = {CodeableConceptDt.class}, min = 0, max = 1)
   @Description( shortDefinition = "", value = "The type of observation, e.g. clinical or case observation")
   protected BoundCodeableConceptDt<InformationTypeValueSet> ourInformationType;

   /**
    * The lazily created value is built with InformationTypeValueSet.VALUESET_BINDER, the same
    * binder setValuesFromMap passes when parsing. Codes set through the bound concept therefore
    * convert to and from the value set's enum the same way, whether the concept was parsed or
    * created here.
    */
   public BoundCodeableConceptDt<InformationTypeValueSet> _getInformationType() {
      if (ourInformationType == null) {
         ourInformationType = new BoundCodeableConceptDt<InformationTypeValueSet>(InformationTypeValueSet.VALUESET_BINDER);
      }
      return ourInformationType;
   }

   /**
    * Any BoundCodeableConceptDt with the right type parameter is accepted, including null. The
    * binder inside the supplied object is kept as constructed by the caller and is not replaced
    * with VALUESET_BINDER.
    */
   public CuraDynamicObservationStructureDefinitionFHIR _setInformationType(BoundCodeableConceptDt<InformationTypeValueSet> theValue) {
      ourInformationType = theValue;
      return this;
   }

   /**
    * Condition references are held as bare CodingDt entries, not codeable concepts, so each entry
    * carries a single system and code. In getFieldValuesForSearchParam each entry therefore yields
    * one system|code token directly, with no inner loop over codings.
    */
   @Extension(url = EXTURL_OBSERVATIONCONDITIONREFERENCE, definedLocally = false, isModifier = false)
   @Child(name = FIELD_OBSERVATIONCONDITIONREFERENCE, type = {CodingDt.class}, min = 0, max = Child.MAX_UNLIMITED)
   @Description(shortDefinition = "", value = "A reference to any conditions linked to the structure definition.")
   protected List<CodingDt> ourObservationConditionReference;

   /**
    * Creates an empty ArrayList on first call and returns the live list rather than a copy. Adding
    * to or removing from the result changes the resource directly, which is the intended way to
    * append entries, since the inherited add methods throw.
    */
   public List<CodingDt> _getObservationConditionReference() {
      if (ourObservationConditionReference == null) {
         ourObservationConditionReference = new ArrayList<>();
      }
      return ourObservationConditionReference;
   }

   /**
    * Replaces the whole list reference. The caller's list becomes the field itself, so later
    * changes through either reference are shared.
    */
   public CuraDynamicObservationStructureDefinitionFHIR _setObservationConditionReference(List<CodingDt> theValue) {
      ourObservationConditionReference = theValue;
      return this;
   }

   /**
    * Themes are a list of CodeableConceptDt, each of which may hold several codings. For search,
    * every coding of every concept is flattened into the same result list, so concept boundaries
    * are lost.
    */
   @Extension(url = EXTURL_THEME, definedLocally = false, isModifier = false)
   @Child(name = FIELD_THEME, type = {CodeableConceptDt.class}, min = 0, max = Child.MAX_UNLIMITED)
   @Description(shortDefinition = "", value = "Linked VUM themes. Should contain only level 2 codings from FFBCondition-classification")
   protected List<CodeableConceptDt> ourTheme;

   /**
    * Same lazy-list pattern as the other repeating children: the field becomes an empty, non-null
    * ArrayList on first call, which the null checks in getFieldValuesForSearchParam then treat as
    * present but contributing nothing.
    */
   public List<CodeableConceptDt> _getTheme() {
      if (ourTheme == null) {
         ourTheme = new ArrayList<>();
      }
      return ourTheme;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setTheme(List<CodeableConceptDt> theValue) {
      ourTheme = theValue;
      return this;
   }

   /**
    * The only extension declared with min = 1. The annotation is metadata for HAPI, and nothing in
    * this class checks the minimum when the list is set, lazily created or parsed from a map. An
    * empty list here passes isEmpty as empty.
    */
   @Extension(url = EXTURL_RELEVANTFORUSERROLES, definedLocally = false, isModifier = false)
   @Child(name = FIELD_RELEVANTFORUSERROLES, type = {CodeableConceptDt.class}, min = 1, max = Child.MAX_UNLIMITED)
   @Description(shortDefinition = "", value = "One or more userroles that can read the observations of this structure definition type.")
   protected List<CodeableConceptDt> ourRelevantForUserRoles;

   /**
    * Returns the live list of reader roles, created empty on first call. Entries are
    * CodeableConceptDt, and the search branch for this field emits one token per contained coding.
    */
   public List<CodeableConceptDt> _getRelevantForUserRoles() {
      if (ourRelevantForUserRoles == null) {
         ourRelevantForUserRoles = new ArrayList<>();
      }
      return ourRelevantForUserRoles;
   }

   /**
    * Stores the list reference as supplied. Null is accepted and clears the field, after which the
    * next _get call creates a new empty list.
    */
   public CuraDynamicObservationStructureDefinitionFHIR _setRelevantForUserRoles(List<CodeableConceptDt> theValue) {
      ourRelevantForUserRoles = theValue;
      return this;
   }

   /**
    * Creator roles use the same representation and cardinality as the reader roles except that min
    * is 0, so an absent or empty list is a permitted state for this child.
    */
   @Extension(url = EXTURL_RELEVANTCREATORUSERROLES, definedLocally = false, isModifier = false)
   @Child(name = FIELD_RELEVANTCREATORUSERROLES, type = {CodeableConceptDt.class}, min = 0, max = Child.MAX_UNLIMITED)
   @Description(shortDefinition = "", value = "One or more userroles that can create the observations of this structure definition type.")
   protected List<CodeableConceptDt> ourRelevantCreatorUserRoles;

   /**
    * Returns the live creator-role list, created empty on first access. Changes made to the
    * returned list are visible immediately to isEmpty, search and serialisation.
    */
   public List<CodeableConceptDt> _getRelevantCreatorUserRoles() {
      if (ourRelevantCreatorUserRoles == null) {
         ourRelevantCreatorUserRoles = new ArrayList<>();
      }
      return ourRelevantCreatorUserRoles;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setRelevantCreatorUserRoles(List<CodeableConceptDt> theValue) {
      ourRelevantCreatorUserRoles = theValue;
      return this;
   }

   /**
    * Follow-up roles are a separate unbounded list from the single followUpUserRole child declared
    * further down. Each is read and searched independently, and nothing here relates the two.
    */
   @Extension(url = EXTURL_ALLOWEDFOLLOWUPUSERROLES, definedLocally = false, isModifier = false)
   @Child(name = FIELD_ALLOWEDFOLLOWUPUSERROLES, type = {CodeableConceptDt.class}, min = 0, max = Child.MAX_UNLIMITED)
   @Description(shortDefinition = "", value = "Userroles that can be selected for follow up for observations of this structure definition type.")
   protected List<CodeableConceptDt> ourAllowedFollowUpUserRoles;

   /**
    * Returns the live list of allowed follow-up roles, creating an empty ArrayList the first time
    * so callers may add to it without a null check.
    */
   public List<CodeableConceptDt> _getAllowedFollowUpUserRoles() {
      if (ourAllowedFollowUpUserRoles == null) {
         ourAllowedFollowUpUserRoles = new ArrayList<>();
      }
      return ourAllowedFollowUpUserRoles;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setAllowedFollowUpUserRoles(List<CodeableConceptDt> theValue) {
      ourAllowedFollowUpUserRoles = theValue;
      return this;
   }

   /**
    * Entries are DefaultFollowUpPractitionerRolesDt composites rather than plain concepts. Search
    * therefore delegates to each entry with the parameter suffix after the field name, and parsing
    * asks the helper for that composite type.
    */
   @Extension(url = EXTURL_DEFAULTFOLLOWUPPRACTITIONERROLES, definedLocally = false, isModifier = false)
   @Child(name = FIELD_DEFAULTFOLLOWUPPRACTITIONERROLES, type = {DefaultFollowUpPractitionerRolesDt.class}, min = 0, max = Child.MAX_UNLIMITED)
   @Description(shortDefinition = "", value = "An optional set of practitioner roles that will by default be associated with with the followup task that can be created from observations of this type, chosen among the practitioner roles associated with enclosing user role. The user can change the default for each individual observation. See CuraSimpleTask for information of the significance of this list.")
   protected List<DefaultFollowUpPractitionerRolesDt> ourDefaultFollowUpPractitionerRoles;

   /**
    * Returns the live list of default practitioner-role entries, created empty on first access.
    * Each element is a composite with its own search handling.
    */
   public List<DefaultFollowUpPractitionerRolesDt> _getDefaultFollowUpPractitionerRoles() {
      if (ourDefaultFollowUpPractitionerRoles == null) {
         ourDefaultFollowUpPractitionerRoles = new ArrayList<>();
      }
      return ourDefaultFollowUpPractitionerRoles;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setDefaultFollowUpPractitionerRoles(List<DefaultFollowUpPractitionerRolesDt> theValue) {
      ourDefaultFollowUpPractitionerRoles = theValue;
      return this;
   }

   /**
    * A single CodeableConceptDt with max = 1. setValuesFromMap validates the extension count
    * against 1 before reading the first entry. For search it is flattened like the role lists, but
    * without the outer loop over concepts.
    */
   @Extension(url = EXTURL_FOLLOWUPUSERROLE, definedLocally = false, isModifier = false)
   @Child(name = FIELD_FOLLOWUPUSERROLE, type = {CodeableConceptDt.class}, min = 0, max = 1)
   @Description(shortDefinition = "", value = "A single userrole that can receive a follow up task for the observation.")
   protected CodeableConceptDt ourFollowUpUserRole;

   /**
    * Creates an empty CodeableConceptDt on first access. An empty concept has no codings, so the
    * search branch for this field then loops zero times and adds nothing.
    */
   public CodeableConceptDt _getFollowUpUserRole() {
      if (ourFollowUpUserRole == null) {
         ourFollowUpUserRole = new CodeableConceptDt();
      }
      return ourFollowUpUserRole;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setFollowUpUserRole(CodeableConceptDt theValue) {
      ourFollowUpUserRole = theValue;
      return this;
   }

   /**
    * The first of five boolean flag extensions, each declared max = 1. Each is validated against a
    * size of 1 in setValuesFromMap and searched through getValueAsString.
    */
   @Extension(url = EXTURL_STEPWISEDOCUMENTED, definedLocally = false, isModifier = false)
   @Child(name = FIELD_STEPWISEDOCUMENTED, type = {BooleanDt.class}, min = 0, max = 1)
   @Description(shortDefinition = "", value = "Whether the observation is stepwise documented")
   protected BooleanDt ourStepwiseDocumented;

   /**
    * Creates a BooleanDt with no value on first call. For search, getValueAsString of such an
    * unset primitive gives null, which the final cleanup in getFieldValuesForSearchParam removes,
    * so the flag contributes no token until a value is assigned.
    */
   public BooleanDt _getStepwiseDocumented() {
      if (ourStepwiseDocumented == null) {
         ourStepwiseDocumented = new BooleanDt();
      }
      return ourStepwiseDocumented;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setStepwiseDocumented(BooleanDt theValue) {
      ourStepwiseDocumented = theValue;
      return this;
   }

   /**
    * Same shape as the other flags: an optional single BooleanDt, encoded as an extension under
    * EXTURL_COMMENTSDISABLED and matched in search by the bare FIELD_COMMENTSDISABLED name.
    */
   @Extension(url = EXTURL_COMMENTSDISABLED, definedLocally = false, isModifier = false)
   @Child(name = FIELD_COMMENTSDISABLED, type = {BooleanDt.class}, min = 0, max = 1)
   @Description(shortDefinition = "", value = "Whether comments are disabled on this type of observation")
   protected BooleanDt ourCommentsDisabled;

   public BooleanDt _getCommentsDisabled() {
      if (ourCommentsDisabled == null) {
         ourCommentsDisabled = new BooleanDt();
      }
      return ourCommentsDisabled;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setCommentsDisabled(BooleanDt theValue) {
      ourCommentsDisabled = theValue;
      return this;
   }

   /**
    * Another optional single BooleanDt flag. In search it is matched by its bare field name and
    * yields the primitive's string form, such as true or false once a value is set.
    */
   @Extension(url = EXTURL_VISIBLEINCURADIALOGENABLED, definedLocally = false, isModifier = false)
   @Child(name = FIELD_VISIBLEINCURADIALOGENABLED, type = {BooleanDt.class}, min = 0, max = 1)
   @Description(shortDefinition = "", value = "Defines if it is possible to choose whether observation of this type should be visible in Cura Dialog")
   protected BooleanDt ourVisibleInCuraDialogEnabled;

   public BooleanDt _getVisibleInCuraDialogEnabled() {
      if (ourVisibleInCuraDialogEnabled == null) {
         ourVisibleInCuraDialogEnabled = new BooleanDt();
      }
      return ourVisibleInCuraDialogEnabled;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setVisibleInCuraDialogEnabled(BooleanDt theValue) {
      ourVisibleInCuraDialogEnabled = theValue;
      return this;
   }

   /**
    * Optional single BooleanDt. Its search value is the primitive's string form, so callers
    * compare against text rather than a Java boolean.
    */
   @Extension(url = EXTURL_ISFOLLOWUPTASKENABLED, definedLocally = false, isModifier = false)
   @Child(name = FIELD_ISFOLLOWUPTASKENABLED, type = {BooleanDt.class}, min = 0, max = 1)
   @Description(shortDefinition = "", value = "Whether the observation default leaves a task")
   protected BooleanDt ourIsFollowUpTaskEnabled;

   public BooleanDt _getIsFollowUpTaskEnabled() {
      if (ourIsFollowUpTaskEnabled == null) {
         ourIsFollowUpTaskEnabled = new BooleanDt();
      }
      return ourIsFollowUpTaskEnabled;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setIsFollowUpTaskEnabled(BooleanDt theValue) {
      ourIsFollowUpTaskEnabled = theValue;
      return this;
   }

   /**
    * Last of the boolean flags. Like the others it is read in setValuesFromMap through
    * getValueFromObject with BooleanDt.class after a size check of 1 on the extension list.
    */
   @Extension(url = EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED, definedLocally = false, isModifier = false)
   @Child(name = FIELD_MULTIPLEFOLLOWUPTASKSALLOWED, type = {BooleanDt.class}, min = 0, max = 1)
   @Description(shortDefinition = "", value = "Whether multiple tasks may be added for this observation type")
   protected BooleanDt ourMultipleFollowUpTasksAllowed;

   public BooleanDt _getMultipleFollowUpTasksAllowed() {
      if (ourMultipleFollowUpTasksAllowed == null) {
         ourMultipleFollowUpTasksAllowed = new BooleanDt();
      }
      return ourMultipleFollowUpTasksAllowed;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setMultipleFollowUpTasksAllowed(BooleanDt theValue) {
      ourMultipleFollowUpTasksAllowed = theValue;
      return this;
   }

   /**
    * Unbounded list of CuraDynamicObservationElementGroupingDt composites. Search supports two
    * dotted parameters, components and groupTitle, which are forwarded to each grouping with the
    * field-name prefix removed.
    */
   @Extension(url = EXTURL_DYNAMICOBSERVATIONELEMENTGROUPING, definedLocally = false, isModifier = false)
   @Child(name = FIELD_DYNAMICOBSERVATIONELEMENTGROUPING, type = {CuraDynamicObservationElementGroupingDt.class}, min = 0, max = Child.MAX_UNLIMITED)
   @Description(shortDefinition = "", value = "A list of [group title, [component codes]], defining the order and titles for the components in this observation. Only used when editing the observation. Can be empty for when using as a order group")
   protected List<CuraDynamicObservationElementGroupingDt> ourDynamicObservationElementGrouping;

   public List<CuraDynamicObservationElementGroupingDt> _getDynamicObservationElementGrouping() {
      if (ourDynamicObservationElementGrouping == null) {
         ourDynamicObservationElementGrouping = new ArrayList<>();
      }
      return ourDynamicObservationElementGrouping;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setDynamicObservationElementGrouping(List<CuraDynamicObservationElementGroupingDt> theValue) {
      ourDynamicObservationElementGrouping = theValue;
      return this;
   }

   /**
    * Unbounded list of CuraDynamicObservationFormulaDt composites. Search supports the dotted
    * parameters component and formula, and each formula entry contributes its own values to the
    * combined result.
    */
   @Extension(url = EXTURL_DYNAMICOBSERVATIONFORMULA, definedLocally = false, isModifier = false)
   @Child(name = FIELD_DYNAMICOBSERVATIONFORMULA, type = {CuraDynamicObservationFormulaDt.class}, min = 0, max = Child.MAX_UNLIMITED)
   @Description(shortDefinition = "", value = "A list of [formula, [component codes]], defining formula for the components in this observation.")
   protected List<CuraDynamicObservationFormulaDt> ourDynamicObservationFormula;

   public List<CuraDynamicObservationFormulaDt> _getDynamicObservationFormula() {
      if (ourDynamicObservationFormula == null) {
         ourDynamicObservationFormula = new ArrayList<>();
      }
      return ourDynamicObservationFormula;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setDynamicObservationFormula(List<CuraDynamicObservationFormulaDt> theValue) {
      ourDynamicObservationFormula = theValue;
      return this;
   }

   /**
    * Unbounded list of SelectionListCalculationValueDt composites. Search supports the dotted
    * parameters valueSetId and mapping, each forwarded to every entry without the field-name
    * prefix.
    */
   @Extension(url = EXTURL_SELECTIONLISTCALCULATIONVALUE, definedLocally = false, isModifier = false)
   @Child(name = FIELD_SELECTIONLISTCALCULATIONVALUE, type = {SelectionListCalculationValueDt.class}, min = 0, max = Child.MAX_UNLIMITED)
   @Description(shortDefinition = "", value = "An object to store the values for calculations for the selection lists in observation structure definition.\n" +
         "                If the observation has selection lists, the options will be stored in a value set as pairs of UUID-option text.\n" +
         "                If a list is used for calculation, the observation will have a corresponding selectionListCalculationValue, referencing the\n" +
         "                valueset with the options and containing mappings from each of the options to ther corresponding calculation values.")
   protected List<SelectionListCalculationValueDt> ourSelectionListCalculationValue;

   public List<SelectionListCalculationValueDt> _getSelectionListCalculationValue() {
      if (ourSelectionListCalculationValue == null) {
         ourSelectionListCalculationValue = new ArrayList<>();
      }
      return ourSelectionListCalculationValue;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setSelectionListCalculationValue(List<SelectionListCalculationValueDt> theValue) {
      ourSelectionListCalculationValue = theValue;
      return this;
   }

   /**
    * First of the standard children. order = Child.REPLACE_PARENT tells HAPI this field replaces
    * the parent's child of the same name, so parsing and encoding go through ourUrl. summary =
    * true keeps it in summary views. min = 1 is declared but is not checked by the _get or _set
    * methods.
    */
   @Child(name = FIELD_URL, type = {UriDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
   @Description(shortDefinition = "id", value = "An absolute URL that is used to identify this structure definition when it is referenced in a specification, model, design or an instance. This SHALL be a URL, SHOULD be globally unique, and SHOULD be an address at which this structure definition is (or will be) published")
   protected UriDt ourUrl;

   /**
    * Creates an empty UriDt on first access. If a caller then searches by url before setting a
    * value, the branch adds ourUrl.getValue(), which is null, and the final cleanup drops it, so
    * the result is an empty list.
    */
   public UriDt _getUrl() {
      if (ourUrl == null) {
         ourUrl = new UriDt();
      }
      return ourUrl;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setUrl(UriDt theValue) {
      ourUrl = theValue;
      return this;
   }

   /**
    * Unbounded list of IdentifierDt. For search each identifier is rendered as system|value.
    * Unlike coded fields, no extra variant without the system part is added when the system is
    * missing.
    */
   @Child(name = FIELD_IDENTIFIER, type = {IdentifierDt.class}, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, summary = true)
   @Description(shortDefinition = "id", value = "Formal identifier that is used to identify this StructureDefinition when it is represented in other formats, or referenced in a specification, model, design or an instance  (should be globally unique OID, UUID, or URI), (if it's not possible to use the literal URI)")
   protected List<IdentifierDt> ourIdentifier;

   public List<IdentifierDt> _getIdentifier() {
      if (ourIdentifier == null) {
         ourIdentifier = new ArrayList<>();
      }
      return ourIdentifier;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setIdentifier(List<IdentifierDt> theValue) {
      ourIdentifier = theValue;
      return this;
   }

   /**
    * Single optional StringDt. setValuesFromMap accepts it either bare or as a one-element list,
    * checking the size against 1 before unwrapping.
    */
   @Child(name = FIELD_VERSION, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
   @Description(shortDefinition = "id.version", value = "The identifier that is used to identify this version of the StructureDefinition when it is referenced in a specification, model, design or instance. This is an arbitrary value managed by the StructureDefinition author manually")
   protected StringDt ourVersion;

   public StringDt _getVersion() {
      if (ourVersion == null) {
         ourVersion = new StringDt();
      }
      return ourVersion;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setVersion(StringDt theValue) {
      ourVersion = theValue;
      return this;
   }

   /**
    * Declared with min = 1. It is parsed and searched like the other single strings, and the
    * minimum is not checked by any method in this class.
    */
   @Child(name = FIELD_NAME, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
   @Description(shortDefinition = "", value = "A free text natural language name identifying the StructureDefinition")
   protected StringDt ourName;

   public StringDt _getName() {
      if (ourName == null) {
         ourName = new StringDt();
      }
      return ourName;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setName(StringDt theValue) {
      ourName = theValue;
      return this;
   }

   @Child(name = FIELD_DISPLAY, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
   @Description(shortDefinition = "", value = "Defined so that applications can use this name when displaying the value of the extension to the user")
   protected StringDt ourDisplay;

   public StringDt _getDisplay() {
      if (ourDisplay == null) {
         ourDisplay = new StringDt();
      }
      return ourDisplay;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setDisplay(StringDt theValue) {
      ourDisplay = theValue;
      return this;
   }

   @Child(name = FIELD_STATUS, type = {CodeDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
   @Description(shortDefinition = "status", value = "The status of the StructureDefinition")
   protected BoundCodeDt<ConformanceResourceStatusEnum> ourStatus;

   /**
    * Created with the status binder on first access so enum-based setters on the returned
    * BoundCodeDt map to the same codes the parser produces.
    */
   public BoundCodeDt<ConformanceResourceStatusEnum> _getStatus() {
      if (ourStatus == null) {
         ourStatus = new BoundCodeDt<ConformanceResourceStatusEnum>(ConformanceResourceStatusEnum.VALUESET_BINDER);
      }
      return ourStatus;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setStatus(BoundCodeDt<ConformanceResourceStatusEnum> theValue) {
      ourStatus = theValue;
      return this;
   }

   /**
    * Single optional BooleanDt in the standard section. It is searched by getValueAsString, so an
    * unset value produces null and is removed from the result.
    */
   @Child(name = FIELD_EXPERIMENTAL, type = {BooleanDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
   @Description(shortDefinition = "class", value = "This StructureDefinition was authored for testing purposes (or education/evaluation/marketing), and is not intended to be used for genuine usage")
   protected BooleanDt ourExperimental;

   public BooleanDt _getExperimental() {
      if (ourExperimental == null) {
         ourExperimental = new BooleanDt();
      }
      return ourExperimental;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setExperimental(BooleanDt theValue) {
      ourExperimental = theValue;
      return this;
   }

   /**
    * Single optional StringDt. It is searched by the toString of the StringDt rather than by
    * getValue.
    */
   @Child(name = FIELD_PUBLISHER, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
   @Description(shortDefinition = "who.witness", value = "The name of the individual or organization that published the structure definition")
   protected StringDt ourPublisher;

   public StringDt _getPublisher() {
      if (ourPublisher == null) {
         ourPublisher = new StringDt();
      }
      return ourPublisher;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setPublisher(StringDt theValue) {
      ourPublisher = theValue;
      return this;
   }

   /**
    * Entries use the nested _Contact block rather than the library's Contact type, so contact
    * children live in the block's own fields. The inherited contact accessors throw, so contacts
    * are added through _getContact().
    */
   @Child(name = FIELD_CONTACT, type = {_Contact.class}, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, summary = true)
   @Description(shortDefinition = "", value = "Contacts to assist a user in finding and communicating with the publisher")
   protected List<_Contact> ourContact;

   public List<_Contact> _getContact() {
      if (ourContact == null) {
         ourContact = new ArrayList<>();
      }
      return ourContact;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setContact(List<_Contact> theValue) {
      ourContact = theValue;
      return this;
   }

   /**
    * DateTimeDt child. Search uses getValueAsString, so the token keeps the text and precision the
    * value was set with, rather than a normalised instant.
    */
   @Child(name = FIELD_DATE, type = {DateTimeDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
   @Description(shortDefinition = "when.recorded", value = "The date this version of the structure definition was published. The date must change when the business version changes, if it does, and it must change if the status code changes. In addition, it should change when the substantive content of the structure definition changes")
   protected DateTimeDt ourDate;

   public DateTimeDt _getDate() {
      if (ourDate == null) {
         ourDate = new DateTimeDt();
      }
      return ourDate;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setDate(DateTimeDt theValue) {
      ourDate = theValue;
      return this;
   }

   @Child(name = FIELD_DESCRIPTION, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
   @Description(shortDefinition = "", value = "A free text natural language description of the StructureDefinition and its use")
   protected StringDt ourDescription;

   public StringDt _getDescription() {
      if (ourDescription == null) {
         ourDescription = new StringDt();
      }
      return ourDescription;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setDescription(StringDt theValue) {
      ourDescription = theValue;
      return this;
   }

   /**
    * Unbounded list of CodeableConceptDt. Search flattens every coding of every use-context
    * concept into system|code tokens, the same way the theme and role lists are handled.
    */
   @Child(name = FIELD_USECONTEXT, type = {CodeableConceptDt.class}, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, summary = true)
   @Description(shortDefinition = "", value = "The content was developed with a focus and intent of supporting the contexts that are listed. These terms may be used to assist with indexing and searching of structure definitions.")
   protected List<CodeableConceptDt> ourUseContext;

   public List<CodeableConceptDt> _getUseContext() {
      if (ourUseContext == null) {
         ourUseContext = new ArrayList<>();
      }
      return ourUseContext;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setUseContext(List<CodeableConceptDt> theValue) {
      ourUseContext = theValue;
      return this;
   }

   @Child(name = FIELD_REQUIREMENTS, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
   @Description(shortDefinition = "why", value = "Explains why this structure definition is needed and why it's been constrained as it has")
   protected StringDt ourRequirements;

   public StringDt _getRequirements() {
      if (ourRequirements == null) {
         ourRequirements = new StringDt();
      }
      return ourRequirements;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setRequirements(StringDt theValue) {
      ourRequirements = theValue;
      return this;
   }

   @Child(name = FIELD_COPYRIGHT, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
   @Description(shortDefinition = "", value = "A copyright statement relating to the structure definition and/or its contents. Copyright statements are generally legal restrictions on the use and publishing of the details of the constraints and mappings")
   protected StringDt ourCopyright;

   public StringDt _getCopyright() {
      if (ourCopyright == null) {
         ourCopyright = new StringDt();
      }
      return ourCopyright;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setCopyright(StringDt theValue) {
      ourCopyright = theValue;
      return this;
   }

   /**
    * The only child with a finite maximum above one: between one and two codings. setValuesFromMap
    * reads it through getValueFromObjectInList without a size validation call, so this class does
    * not check the upper bound of 2 for map input.
    */
   @Child(name = FIELD_CODE, type = {CodingDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 2, summary = true)
   @Description(shortDefinition = "", value = "A set of terms from external terminologies that may be used to assist with indexing and searching of templates.")
   protected List<CodingDt> ourCode;

   /**
    * Returns the live list of codings, created empty on first access. Callers add entries here,
    * because addCode and setCode throw.
    */
   public List<CodingDt> _getCode() {
      if (ourCode == null) {
         ourCode = new ArrayList<>();
      }
      return ourCode;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setCode(List<CodingDt> theValue) {
      ourCode = theValue;
      return this;
   }

   /**
    * Held as IdDt and searched through its toString. setValuesFromMap unwraps a one-element list
    * before building it.
    */
   @Child(name = FIELD_FHIRVERSION, type = {IdDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
   @Description(shortDefinition = "", value = "The version of the FHIR specification on which this StructureDefinition is based - this is the formal version of the specification, without the revision number, e.g. [publication].[major].[minor], which is $version$ for this version")
   protected IdDt ourFhirVersion;

   public IdDt _getFhirVersion() {
      if (ourFhirVersion == null) {
         ourFhirVersion = new IdDt();
      }
      return ourFhirVersion;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setFhirVersion(IdDt theValue) {
      ourFhirVersion = theValue;
      return this;
   }

   /**
    * Unbounded list of the nested _Mapping block. Search supports four dotted parameters:
    * identity, uri, name and comments. They are forwarded unchanged to each mapping entry.
    */
   @Child(name = FIELD_MAPPING, type = {_Mapping.class}, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
   @Description(shortDefinition = "", value = "An external specification that the content is mapped to")
   protected List<_Mapping> ourMapping;

   public List<_Mapping> _getMapping() {
      if (ourMapping == null) {
         ourMapping = new ArrayList<>();
      }
      return ourMapping;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setMapping(List<_Mapping> theValue) {
      ourMapping = theValue;
      return this;
   }

   /**
    * Bound to StructureDefinitionKindEnum through its binder, both when created lazily and when
    * parsed. min = 1 is declared, and search returns the raw code string.
    */
   @Child(name = FIELD_KIND, type = {CodeDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
   @Description(shortDefinition = "", value = "Defines the kind of structure that this definition is describing")
   protected BoundCodeDt<StructureDefinitionKindEnum> ourKind;

   public BoundCodeDt<StructureDefinitionKindEnum> _getKind() {
      if (ourKind == null) {
         ourKind = new BoundCodeDt<StructureDefinitionKindEnum>(StructureDefinitionKindEnum.VALUESET_BINDER);
      }
      return ourKind;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setKind(BoundCodeDt<StructureDefinitionKindEnum> theValue) {
      ourKind = theValue;
      return this;
   }

   /**
    * A plain CodeDt with no value-set binding, unlike status, kind and contextType. Any code
    * string is stored as given, and search returns getValue directly.
    */
   @Child(name = FIELD_CONSTRAINEDTYPE, type = {CodeDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
   @Description(shortDefinition = "", value = "The type of type that is being constrained - a data type, an extension, a resource, including abstract ones. If this field is present, it indicates that the structure definition is a constraint. If it is not present, then the structure definition is the definition of a base structure")
   protected CodeDt ourConstrainedType;

   public CodeDt _getConstrainedType() {
      if (ourConstrainedType == null) {
         ourConstrainedType = new CodeDt();
      }
      return ourConstrainedType;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setConstrainedType(CodeDt theValue) {
      ourConstrainedType = theValue;
      return this;
   }

   /**
    * Declared required with min = 1 and summary = true. Search returns its string form through
    * getValueAsString.
    */
   @Child(name = FIELD_ABSTRACT, type = {BooleanDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
   @Description(shortDefinition = "", value = "Whether structure this definition describes is abstract or not  - that is, whether an actual exchanged item can ever be of this type")
   protected BooleanDt ourAbstract;

   public BooleanDt _getAbstract() {
      if (ourAbstract == null) {
         ourAbstract = new BooleanDt();
      }
      return ourAbstract;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setAbstract(BooleanDt theValue) {
      ourAbstract = theValue;
      return this;
   }

   /**
    * Bound to ExtensionContextEnum through its binder. Lazy creation and map parsing both use
    * ExtensionContextEnum.VALUESET_BINDER so enum conversions agree.
    */
   @Child(name = FIELD_CONTEXTTYPE, type = {CodeDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
   @Description(shortDefinition = "", value = "If this is an extension, Identifies the context within FHIR resources where the extension can be used")
   protected BoundCodeDt<ExtensionContextEnum> ourContextType;

   public BoundCodeDt<ExtensionContextEnum> _getContextType() {
      if (ourContextType == null) {
         ourContextType = new BoundCodeDt<ExtensionContextEnum>(ExtensionContextEnum.VALUESET_BINDER);
      }
      return ourContextType;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setContextType(BoundCodeDt<ExtensionContextEnum> theValue) {
      ourContextType = theValue;
      return this;
   }

   /**
    * Unbounded list of StringDt. Search adds each entry's toString. Blank entries are dropped by
    * the final cleanup, so a list of one empty string yields no token.
    */
   @Child(name = FIELD_CONTEXT, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, summary = true)
   @Description(shortDefinition = "", value = "Identifies the types of resource or data type elements to which the extension can be applied")
   protected List<StringDt> ourContext;

   public List<StringDt> _getContext() {
      if (ourContext == null) {
         ourContext = new ArrayList<>();
      }
      return ourContext;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setContext(List<StringDt> theValue) {
      ourContext = theValue;
      return this;
   }

   /**
    * Single optional UriDt. Search returns getValue, so an unset base contributes null, which is
    * removed before the list is returned.
    */
   @Child(name = FIELD_BASE, type = {UriDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
   @Description(shortDefinition = "", value = "An absolute URI that is the base structure from which this set of constraints is derived")
   protected UriDt ourBase;

   public UriDt _getBase() {
      if (ourBase == null) {
         ourBase = new UriDt();
      }
      return ourBase;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setBase(UriDt theValue) {
      ourBase = theValue;
      return this;
   }

   /**
    * Uses the nested _Snapshot block so its element list is held in ourElement. Only one snapshot
    * is allowed, and setValuesFromMap validates that before unwrapping a list.
    */
   @Child(name = FIELD_SNAPSHOT, type = {_Snapshot.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
   @Description(shortDefinition = "", value = "A snapshot view is expressed in a stand alone form that can be used and interpreted without considering the base StructureDefinition")
   protected _Snapshot ourSnapshot;

   public _Snapshot _getSnapshot() {
      if (ourSnapshot == null) {
         ourSnapshot = new _Snapshot();
      }
      return ourSnapshot;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setSnapshot(_Snapshot theValue) {
      ourSnapshot = theValue;
      return this;
   }

   /**
    * Uses the nested _Differential block. Its only searchable parameter is differential.element,
    * which this class forwards unchanged to the block.
    */
   @Child(name = FIELD_DIFFERENTIAL, type = {_Differential.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
   @Description(shortDefinition = "", value = "A differential view is expressed relative to the base StructureDefinition - a statement of differences that it applies")
   protected _Differential ourDifferential;

   public _Differential _getDifferential() {
      if (ourDifferential == null) {
         ourDifferential = new _Differential();
      }
      return ourDifferential;
   }

   public CuraDynamicObservationStructureDefinitionFHIR _setDifferential(_Differential theValue) {
      ourDifferential = theValue;
      return this;
   }

   /**
    * Each call constructs a new CuraDynamicObservationStructureDefinition given this instance.
    * Repeated calls therefore return distinct wrapper objects around the same resource.
    */
   @Override
   public CuraDynamicObservationStructureDefinition wrap() {
      return new CuraDynamicObservationStructureDefinition(this);
   }

   /**
    * Equality is based only on the resource id. Two instances of this exact class with the same id
    * are equal regardless of content. A resource whose id is empty equals only itself, so unsaved
    * instances never collapse together in sets or maps.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o)
         return true;
      if (o == null || getClass() != o.getClass() || getId().isEmpty())
         return false;
      CuraDynamicObservationStructureDefinitionFHIR that = (CuraDynamicObservationStructureDefinitionFHIR) o;
      // Objects.equals compares the two IdDt values, so two resources with ids compare equal only
      // when their IdDt values are equal.
      return Objects.equals(getId(), that.getId());
   }

   @Override
   public int hashCode() {
      // Matches equals by hashing the same id. Two equal resources therefore share a hash code.
      // The hash changes if setId is called later, so an instance should not be mutated in its id
      // while stored in a hash-based collection.
      return Objects.hashCode(getId());
   }

   // Begin Value Map Stuff

   @Override
   public void setValuesFromMap(Map<String, Object> valueMap) {
      // The id is set first, through the parent's setId, from whatever id ValueFromObjectUtil
      // finds in the map. The field extraction below does not depend on it, but equals and
      // hashCode do.
      super.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

      // Contained resources are built from the map's contained entry before any field is read,
      // through the parent's setContained.
      super.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
      // Computed once and reused for every extension lookup below. Each lookup casts the extension
      // entry to MultiValuedMap again, so whenever it is present it must be such a map or the cast
      // fails with a ClassCastException.
      boolean hasExtensions = valueMap.get("extension") != null;

      // Receives the collection of instruction-link extensions, or null when the map has no
      // extensions at all. MultiValuedMap.get returns an empty collection for a missing key, so an
      // absent extension is checked as a size of 0 against the limit of 1.
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK) : null, EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK, 1);
      // The containsKey guard matters: for a missing key MultiValuedMap.get returns an empty
      // collection, and calling iterator().next() on it would throw NoSuchElementException, so
      // null is passed to the helper instead. The cast to List assumes the extension map holds
      // list-valued collections. valueMap and this go along as context for building the value.
      ourDynamicObservationInstructionLink = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK)).iterator().next() : null, DynamicObservationInstructionLinkDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_INFORMATIONTYPE) : null, EXTURL_INFORMATIONTYPE, 1);
      // Parsed through the bound-concept helper with InformationTypeValueSet.VALUESET_BINDER, the
      // same binder _getInformationType uses. Values parsed here and values created lazily
      // therefore convert codes identically.
      ourInformationType = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_INFORMATIONTYPE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_INFORMATIONTYPE)).iterator().next() : null, InformationTypeValueSet.VALUESET_BINDER);
      // Repeating extensions pass the whole collection for their URL to getValueFromObjectInList,
      // with no size validation because their maximum is unbounded. When there is no extension map
      // or no entry for this URL, null is passed instead.
      ourObservationConditionReference = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_OBSERVATIONCONDITIONREFERENCE) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OBSERVATIONCONDITIONREFERENCE) : null, CodingDt.class, this);
      ourTheme = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_THEME) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_THEME) : null, CodeableConceptDt.class, this);
      ourRelevantForUserRoles = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RELEVANTFORUSERROLES) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELEVANTFORUSERROLES) : null, CodeableConceptDt.class, this);
      ourRelevantCreatorUserRoles = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RELEVANTCREATORUSERROLES) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELEVANTCREATORUSERROLES) : null, CodeableConceptDt.class, this);
      ourAllowedFollowUpUserRoles = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ALLOWEDFOLLOWUPUSERROLES) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ALLOWEDFOLLOWUPUSERROLES) : null, CodeableConceptDt.class, this);
      // Same list pattern as the role extensions, but elements are requested as
      // DefaultFollowUpPractitionerRolesDt, so each extension entry is built into that composite
      // rather than a concept.
      ourDefaultFollowUpPractitionerRoles = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DEFAULTFOLLOWUPPRACTITIONERROLES) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DEFAULTFOLLOWUPPRACTITIONERROLES) : null, DefaultFollowUpPractitionerRolesDt.class, this);
      // Single-valued extensions all follow a two-step order: the size check against 1 runs on the
      // full collection first, and only then is the first entry taken. A collection of two entries
      // is thus seen by the check before index 0 is read.
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUPUSERROLE) : null, EXTURL_FOLLOWUPUSERROLE, 1);
      ourFollowUpUserRole = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FOLLOWUPUSERROLE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUPUSERROLE)).iterator().next() : null, CodeableConceptDt.class, this);
      // Each of the five boolean flags is read with the same validate-then-take-first pattern,
      // always with BooleanDt.class. Only the URL constant changes between these pairs of lines.
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STEPWISEDOCUMENTED) : null, EXTURL_STEPWISEDOCUMENTED, 1);
      ourStepwiseDocumented = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STEPWISEDOCUMENTED) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STEPWISEDOCUMENTED)).iterator().next() : null, BooleanDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_COMMENTSDISABLED) : null, EXTURL_COMMENTSDISABLED, 1);
      ourCommentsDisabled = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_COMMENTSDISABLED) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_COMMENTSDISABLED)).iterator().next() : null, BooleanDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_VISIBLEINCURADIALOGENABLED) : null, EXTURL_VISIBLEINCURADIALOGENABLED, 1);
      ourVisibleInCuraDialogEnabled = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_VISIBLEINCURADIALOGENABLED) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_VISIBLEINCURADIALOGENABLED)).iterator().next() : null, BooleanDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISFOLLOWUPTASKENABLED) : null, EXTURL_ISFOLLOWUPTASKENABLED, 1);
      ourIsFollowUpTaskEnabled = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ISFOLLOWUPTASKENABLED) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISFOLLOWUPTASKENABLED)).iterator().next() : null, BooleanDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED) : null, EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED, 1);
      ourMultipleFollowUpTasksAllowed = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED)).iterator().next() : null, BooleanDt.class, this);
      // Grouping, formula and selection-list extensions are list-valued, so each hands its whole
      // extension collection to getValueFromObjectInList together with its composite class.
      ourDynamicObservationElementGrouping = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DYNAMICOBSERVATIONELEMENTGROUPING) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DYNAMICOBSERVATIONELEMENTGROUPING) : null, CuraDynamicObservationElementGroupingDt.class, this);
      ourDynamicObservationFormula = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DYNAMICOBSERVATIONFORMULA) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DYNAMICOBSERVATIONFORMULA) : null, CuraDynamicObservationFormulaDt.class, this);
      ourSelectionListCalculationValue = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_SELECTIONLISTCALCULATIONVALUE) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SELECTIONLISTCALCULATIONVALUE) : null, SelectionListCalculationValueDt.class, this);
      // Standard children are read directly from valueMap by FIELD_ key, not from the extension
      // map. A value may arrive bare or wrapped in a List. For example, both "url" mapped to "x"
      // and "url" mapped to a one-element list holding "x" reach the helper as "x".
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_URL), FIELD_URL, 1);
      ourUrl = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_URL) instanceof List ? ((List<?>) valueMap.get(FIELD_URL)).get(0) : valueMap.get(FIELD_URL), UriDt.class, this);
      // Repeating standard children pass the raw map entry, bare or list, straight to
      // getValueFromObjectInList without unwrapping or a size check.
      ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERSION), FIELD_VERSION, 1);
      ourVersion = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VERSION) instanceof List ? ((List<?>) valueMap.get(FIELD_VERSION)).get(0) : valueMap.get(FIELD_VERSION), StringDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME, 1);
      ourName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_NAME) instanceof List ? ((List<?>) valueMap.get(FIELD_NAME)).get(0) : valueMap.get(FIELD_NAME), StringDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DISPLAY), FIELD_DISPLAY, 1);
      ourDisplay = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DISPLAY) instanceof List ? ((List<?>) valueMap.get(FIELD_DISPLAY)).get(0) : valueMap.get(FIELD_DISPLAY), StringDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
      // Bound codes go through getValueFromObjectInBoundCode with the enum's binder. Unlike
      // getValueFromObject, this helper receives neither valueMap nor this as context.
      ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<?>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), ConformanceResourceStatusEnum.VALUESET_BINDER);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_EXPERIMENTAL), FIELD_EXPERIMENTAL, 1);
      ourExperimental = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_EXPERIMENTAL) instanceof List ? ((List<?>) valueMap.get(FIELD_EXPERIMENTAL)).get(0) : valueMap.get(FIELD_EXPERIMENTAL), BooleanDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PUBLISHER), FIELD_PUBLISHER, 1);
      ourPublisher = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PUBLISHER) instanceof List ? ((List<?>) valueMap.get(FIELD_PUBLISHER)).get(0) : valueMap.get(FIELD_PUBLISHER), StringDt.class, this);
      // Contact entries are requested as the nested _Contact block class, not the library's
      // Contact, so each built entry has the block's own name and telecom fields.
      ourContact = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_CONTACT), _Contact.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DATE), FIELD_DATE, 1);
      ourDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DATE) instanceof List ? ((List<?>) valueMap.get(FIELD_DATE)).get(0) : valueMap.get(FIELD_DATE), DateTimeDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
      ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DESCRIPTION) instanceof List ? ((List<?>) valueMap.get(FIELD_DESCRIPTION)).get(0) : valueMap.get(FIELD_DESCRIPTION), StringDt.class, this);
      ourUseContext = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_USECONTEXT), CodeableConceptDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUIREMENTS), FIELD_REQUIREMENTS, 1);
      ourRequirements = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REQUIREMENTS) instanceof List ? ((List<?>) valueMap.get(FIELD_REQUIREMENTS)).get(0) : valueMap.get(FIELD_REQUIREMENTS), StringDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_COPYRIGHT), FIELD_COPYRIGHT, 1);
      ourCopyright = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_COPYRIGHT) instanceof List ? ((List<?>) valueMap.get(FIELD_COPYRIGHT)).get(0) : valueMap.get(FIELD_COPYRIGHT), StringDt.class, this);
      // The code list is read like any other repeating child. The max = 2 on its @Child annotation
      // is not passed to any check in this method.
      ourCode = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_CODE), CodingDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_FHIRVERSION), FIELD_FHIRVERSION, 1);
      ourFhirVersion = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_FHIRVERSION) instanceof List ? ((List<?>) valueMap.get(FIELD_FHIRVERSION)).get(0) : valueMap.get(FIELD_FHIRVERSION), IdDt.class, this);
      ourMapping = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_MAPPING), _Mapping.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_KIND), FIELD_KIND, 1);
      // kind is unwrapped and bound with StructureDefinitionKindEnum.VALUESET_BINDER, matching the
      // binder _getKind uses for lazy creation.
      ourKind = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_KIND) instanceof List ? ((List<?>) valueMap.get(FIELD_KIND)).get(0) : valueMap.get(FIELD_KIND), StructureDefinitionKindEnum.VALUESET_BINDER);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONSTRAINEDTYPE), FIELD_CONSTRAINEDTYPE, 1);
      ourConstrainedType = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CONSTRAINEDTYPE) instanceof List ? ((List<?>) valueMap.get(FIELD_CONSTRAINEDTYPE)).get(0) : valueMap.get(FIELD_CONSTRAINEDTYPE), CodeDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ABSTRACT), FIELD_ABSTRACT, 1);
      ourAbstract = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ABSTRACT) instanceof List ? ((List<?>) valueMap.get(FIELD_ABSTRACT)).get(0) : valueMap.get(FIELD_ABSTRACT), BooleanDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTEXTTYPE), FIELD_CONTEXTTYPE, 1);
      ourContextType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_CONTEXTTYPE) instanceof List ? ((List<?>) valueMap.get(FIELD_CONTEXTTYPE)).get(0) : valueMap.get(FIELD_CONTEXTTYPE), ExtensionContextEnum.VALUESET_BINDER);
      ourContext = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_CONTEXT), StringDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_BASE), FIELD_BASE, 1);
      ourBase = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_BASE) instanceof List ? ((List<?>) valueMap.get(FIELD_BASE)).get(0) : valueMap.get(FIELD_BASE), UriDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SNAPSHOT), FIELD_SNAPSHOT, 1);
      // Snapshot and differential are single blocks. Each is validated against a size of 1,
      // unwrapped from a list if needed, and built as the nested block class with this as the
      // parent resource.
      ourSnapshot = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SNAPSHOT) instanceof List ? ((List<?>) valueMap.get(FIELD_SNAPSHOT)).get(0) : valueMap.get(FIELD_SNAPSHOT), _Snapshot.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DIFFERENTIAL), FIELD_DIFFERENTIAL, 1);
      ourDifferential = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DIFFERENTIAL) instanceof List ? ((List<?>) valueMap.get(FIELD_DIFFERENTIAL)).get(0) : valueMap.get(FIELD_DIFFERENTIAL), _Differential.class, this);
      // Runs last, after every known child and extension has been read, and passes all seventeen
      // extension URLs as known. Any other extension in the map is handed to the helper as
      // unknown. A new extension field must be added to this list as well as to the reading lines
      // above.
      ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK, EXTURL_INFORMATIONTYPE, EXTURL_OBSERVATIONCONDITIONREFERENCE, EXTURL_THEME, EXTURL_RELEVANTFORUSERROLES, EXTURL_RELEVANTCREATORUSERROLES, EXTURL_ALLOWEDFOLLOWUPUSERROLES, EXTURL_DEFAULTFOLLOWUPPRACTITIONERROLES, EXTURL_FOLLOWUPUSERROLE, EXTURL_STEPWISEDOCUMENTED, EXTURL_COMMENTSDISABLED, EXTURL_VISIBLEINCURADIALOGENABLED, EXTURL_ISFOLLOWUPTASKENABLED, EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED, EXTURL_DYNAMICOBSERVATIONELEMENTGROUPING, EXTURL_DYNAMICOBSERVATIONFORMULA, EXTURL_SELECTIONLISTCALCULATIONVALUE), valueMap);
   }

   /**
    * Maps a search parameter name to the string values of the matching field. Names not listed
    * fall to the default branch and yield an empty list. The method reads the our* fields directly
    * and never calls a _get method, so it creates nothing. An unset field is skipped by its null
    * check and adds no value.
    */
   public List<String> getFieldValuesForSearchParam(String searchParam) {
      List<String> values = new ArrayList<>();
      switch (searchParam) {
         // Both dotted parameters are forwarded to the link with the prefix and dot removed. The
         // prefix is 33 characters, so substring(34) turns
         // "dynamicObservationInstructionLink.instructionsLinkUrl" into "instructionsLinkUrl".
         case "dynamicObservationInstructionLink.instructionsLinkUrl":
         case "dynamicObservationInstructionLink.instructionsLinkText":
            if (ourDynamicObservationInstructionLink != null) {
               values.addAll(ourDynamicObservationInstructionLink.getFieldValuesForSearchParam(searchParam.substring(FIELD_DYNAMICOBSERVATIONINSTRUCTIONLINK.length() + 1)));
            }
            break;
         // Each coding becomes a system|code token. For example, system s with code c yields
         // "s|c". When the system is null, a second token "|c" is also added, so a search for the
         // code without a system still matches.
         case FIELD_INFORMATIONTYPE:
            if (ourInformationType != null) {
               for (CodingDt coding : ourInformationType.getCoding()) {
                  String value = coding.getSystem();
                  values.add(value + "|" + coding.getCode());
                  if (value == null) {
                     values.add("|" + coding.getCode());
                  }
               }
            }
            break;
         // Each CodingDt in the list yields its system|code token directly, plus the "|code"
         // variant when its system is null. Three codings with systems therefore give exactly
         // three tokens.
         case FIELD_OBSERVATIONCONDITIONREFERENCE:
            if (ourObservationConditionReference != null) {
               for (CodingDt singleValue : ourObservationConditionReference) {
                  String value = singleValue.getSystem();
                  values.add(value + "|" + singleValue.getCode());
                  if (value == null) {
                     values.add("|" + singleValue.getCode());
                  }
               }
            }
            break;
         // Nested loops flatten concepts and their codings. For example, two theme concepts with
         // one and two codings, all with systems, produce three tokens in concept order.
         case FIELD_THEME:
            if (ourTheme != null) {
               for (CodeableConceptDt concept : ourTheme) {
                  for (CodingDt coding : concept.getCoding()) {
                     String value = coding.getSystem();
                     values.add(value + "|" + coding.getCode());
                     if (value == null) {
                        values.add("|" + coding.getCode());
                     }
                  }
               }
            }
            break;
         // The three role lists are flattened exactly like themes. Every coding of every concept
         // contributes a token, and a coding without a system contributes two.
         case FIELD_RELEVANTFORUSERROLES:
            if (ourRelevantForUserRoles != null) {
               for (CodeableConceptDt concept : ourRelevantForUserRoles) {
                  for (CodingDt coding : concept.getCoding()) {
                     String value = coding.getSystem();
                     values.add(value + "|" + coding.getCode());
                     if (value == null) {
                        values.add("|" + coding.getCode());
                     }
                  }
               }
            }
            break;
         case FIELD_RELEVANTCREATORUSERROLES:
            if (ourRelevantCreatorUserRoles != null) {
               for (CodeableConceptDt concept : ourRelevantCreatorUserRoles) {
                  for (CodingDt coding : concept.getCoding()) {
                     String value = coding.getSystem();
                     values.add(value + "|" + coding.getCode());
                     if (value == null) {
                        values.add("|" + coding.getCode());
                     }
                  }
               }
            }
            break;
         case FIELD_ALLOWEDFOLLOWUPUSERROLES:
            if (ourAllowedFollowUpUserRoles != null) {
               for (CodeableConceptDt concept : ourAllowedFollowUpUserRoles) {
                  for (CodingDt coding : concept.getCoding()) {
                     String value = coding.getSystem();
                     values.add(value + "|" + coding.getCode());
                     if (value == null) {
                        values.add("|" + coding.getCode());
                     }
                  }
               }
            }
            break;
         // Both sub-parameters are forwarded to every entry with the 32-character prefix removed.
         // substring(33) turns "defaultFollowUpPractitionerRoles.userRole" into "userRole". The
         // values from all entries are concatenated in list order.
         case FIELD_DEFAULTFOLLOWUPPRACTITIONERROLES + ".userRole":
         case FIELD_DEFAULTFOLLOWUPPRACTITIONERROLES + ".practitionerRoles":
            if (ourDefaultFollowUpPractitionerRoles != null) {
               for (DefaultFollowUpPractitionerRolesDt practitionerRole : ourDefaultFollowUpPractitionerRoles) {
                  values.addAll(practitionerRole.getFieldValuesForSearchParam(searchParam.substring(FIELD_DEFAULTFOLLOWUPPRACTITIONERROLES.length() + 1)));
               }
            }
            break;
         // A single concept, so only the inner loop over its codings runs. If the field was
         // created empty by _getFollowUpUserRole, the loop runs zero times.
         case FIELD_FOLLOWUPUSERROLE:
            if (ourFollowUpUserRole != null) {
               for (CodingDt coding : ourFollowUpUserRole.getCoding()) {
                  String value = coding.getSystem();
                  values.add(value + "|" + coding.getCode());
                  if (value == null) {
                     values.add("|" + coding.getCode());
                  }
               }
            }
            break;
         // Flag values come from getValueAsString. An unset BooleanDt gives null, which the final
         // cleanup removes, so an unset flag yields an empty result rather than a false token.
         case FIELD_STEPWISEDOCUMENTED:
            if (ourStepwiseDocumented != null) {
               values.add(ourStepwiseDocumented.getValueAsString());
            }
            break;
         case FIELD_COMMENTSDISABLED:
            if (ourCommentsDisabled != null) {
               values.add(ourCommentsDisabled.getValueAsString());
            }
            break;
         // The prefix "dynamicObservationElementGrouping" is 33 characters, so substring(34) gives
         // "components" or "groupTitle". Each grouping entry then answers for that sub-parameter.
         case FIELD_DYNAMICOBSERVATIONELEMENTGROUPING + ".components":
         case FIELD_DYNAMICOBSERVATIONELEMENTGROUPING + ".groupTitle":
            if (ourDynamicObservationElementGrouping != null) {
               for (CuraDynamicObservationElementGroupingDt group : ourDynamicObservationElementGrouping) {
                  values.addAll(group.getFieldValuesForSearchParam(searchParam.substring(FIELD_DYNAMICOBSERVATIONELEMENTGROUPING.length() + 1)));
               }
            }
            break;
         // The prefix "dynamicObservationFormula" is 25 characters, so substring(26) turns
         // "dynamicObservationFormula.formula" into "formula" before it is passed to each formula
         // entry.
         case FIELD_DYNAMICOBSERVATIONFORMULA + ".component":
         case FIELD_DYNAMICOBSERVATIONFORMULA + ".formula":
            if (ourDynamicObservationFormula != null) {
               for (CuraDynamicObservationFormulaDt formula : ourDynamicObservationFormula) {
                  values.addAll(formula.getFieldValuesForSearchParam(searchParam.substring(FIELD_DYNAMICOBSERVATIONFORMULA.length() + 1)));
               }
            }
            break;
         // This flag is placed after the formula branch, but case order in a string switch does
         // not affect matching, since each case label is a distinct constant.
         case FIELD_VISIBLEINCURADIALOGENABLED:
            if (ourVisibleInCuraDialogEnabled != null) {
               values.add(ourVisibleInCuraDialogEnabled.getValueAsString());
            }
            break;
         case FIELD_ISFOLLOWUPTASKENABLED:
            if (ourIsFollowUpTaskEnabled != null) {
               values.add(ourIsFollowUpTaskEnabled.getValueAsString());
            }
            break;
         case FIELD_MULTIPLEFOLLOWUPTASKSALLOWED:
            if (ourMultipleFollowUpTasksAllowed != null) {
               values.add(ourMultipleFollowUpTasksAllowed.getValueAsString());
            }
            break;
         // The prefix "selectionListCalculationValue" is 29 characters, so substring(30) gives
         // "valueSetId" or "mapping". Each calculation-value entry contributes the values for that
         // sub-parameter.
         case FIELD_SELECTIONLISTCALCULATIONVALUE + ".valueSetId":
         case FIELD_SELECTIONLISTCALCULATIONVALUE + ".mapping":
            if (ourSelectionListCalculationValue != null) {
               for (SelectionListCalculationValueDt value : ourSelectionListCalculationValue) {
                  values.addAll(value.getFieldValuesForSearchParam(searchParam.substring(FIELD_SELECTIONLISTCALCULATIONVALUE.length() + 1)));
               }
            }
            break;
         // Returns the raw URI string. After _getUrl has created an empty UriDt, this adds null,
         // which is removed at the end, so the result is an empty list.
         case FIELD_URL:
            if (ourUrl != null) {
               values.add(ourUrl.getValue());
            }
            break;
         // Identifiers are rendered as system|value with no extra variant for a missing system,
         // unlike the coding branches above.
         case FIELD_IDENTIFIER:
            if (ourIdentifier != null) {
               for (IdentifierDt id : ourIdentifier) {
                  values.add(id.getSystem() + "|" + id.getValue());
               }
            }
            break;
         // String-typed children use the StringDt's toString. Uri and code children use getValue,
         // and booleans and dates use getValueAsString.
         case FIELD_VERSION:
            if (ourVersion != null) {
               values.add(ourVersion.toString());
            }
            break;
         case FIELD_NAME:
            if (ourName != null) {
               values.add(ourName.toString());
            }
            break;
         case FIELD_DISPLAY:
            if (ourDisplay != null) {
               values.add(ourDisplay.toString());
            }
            break;
         // Bound codes contribute their raw code string from getValue, not an enum name. The same
         // holds for kind and contextType below.
         case FIELD_STATUS:
            if (ourStatus != null) {
               values.add(ourStatus.getValue());
            }
            break;
         case FIELD_EXPERIMENTAL:
            if (ourExperimental != null) {
               values.add(ourExperimental.getValueAsString());
            }
            break;
         case FIELD_PUBLISHER:
            if (ourPublisher != null) {
               values.add(ourPublisher.toString());
            }
            break;
         // Unlike the extension composites, the full dotted parameter is forwarded unchanged.
         // _Contact matches on FIELD_CONTACT plus the suffix, so stripping the prefix here would
         // make it match nothing.
         case FIELD_CONTACT + ".telecom":
         case FIELD_CONTACT + ".name":
            if (ourContact != null) {
               for (_Contact contact : ourContact) {
                  values.addAll(contact.getFieldValuesForSearchParam(searchParam));
               }
            }
            break;
         // getValueAsString keeps the date text as stored, so the token carries whatever precision
         // the value was set with.
         case FIELD_DATE:
            if (ourDate != null) {
               values.add(ourDate.getValueAsString());
            }
            break;
         case FIELD_DESCRIPTION:
            if (ourDescription != null) {
               values.add(ourDescription.toString());
            }
            break;
         case FIELD_USECONTEXT:
            if (ourUseContext != null) {
               for (CodeableConceptDt concept : ourUseContext) {
                  for (CodingDt coding : concept.getCoding()) {
                     String value = coding.getSystem();
                     values.add(value + "|" + coding.getCode());
                     if (value == null) {
                        values.add("|" + coding.getCode());
                     }
                  }
               }
            }
            break;
         case FIELD_REQUIREMENTS:
            if (ourRequirements != null) {
               values.add(ourRequirements.toString());
            }
            break;
         case FIELD_COPYRIGHT:
            if (ourCopyright != null) {
               values.add(ourCopyright.toString());
            }
            break;
         // The code list is flattened like condition references: one system|code token per coding,
         // plus a "|code" variant for codings without a system.
         case FIELD_CODE:
            if (ourCode != null) {
               for (CodingDt singleValue : ourCode) {
                  String value = singleValue.getSystem();
                  values.add(value + "|" + singleValue.getCode());
                  if (value == null) {
                     values.add("|" + singleValue.getCode());
                  }
               }
            }
            break;
         case FIELD_FHIRVERSION:
            if (ourFhirVersion != null) {
               values.add(ourFhirVersion.toString());
            }
            break;
         // All four mapping sub-parameters are forwarded unchanged, because _Mapping's own switch
         // matches names that still carry the "mapping." prefix.
         case FIELD_MAPPING + ".identity":
         case FIELD_MAPPING + ".uri":
         case FIELD_MAPPING + ".name":
         case FIELD_MAPPING + ".comments":
            if (ourMapping != null) {
               for (_Mapping mapping : ourMapping) {
                  values.addAll(mapping.getFieldValuesForSearchParam(searchParam));
               }
            }
            break;
         case FIELD_KIND:
            if (ourKind != null) {
               values.add(ourKind.getValue());
            }
            break;
         case FIELD_CONSTRAINEDTYPE:
            if (ourConstrainedType != null) {
               values.add(ourConstrainedType.getValue());
            }
            break;
         case FIELD_ABSTRACT:
            if (ourAbstract != null) {
               values.add(ourAbstract.getValueAsString());
            }
            break;
         case FIELD_CONTEXTTYPE:
            if (ourContextType != null) {
               values.add(ourContextType.getValue());
            }
            break;
         // Each context string is added through toString. Blank or null entries are filtered by
         // the cleanup that follows the switch.
         case FIELD_CONTEXT:
            if (ourContext != null) {
               for (StringDt singleValue : ourContext) {
                  values.add(singleValue.toString());
               }
            }
            break;
         case FIELD_BASE:
            if (ourBase != null) {
               values.add(ourBase.getValue());
            }
            break;
         // Only the element sub-parameter exists for the snapshot. The full name is forwarded
         // because _Snapshot matches FIELD_SNAPSHOT plus ".element".
         case FIELD_SNAPSHOT + ".element":
            if (ourSnapshot != null) {
               values.addAll(ourSnapshot.getFieldValuesForSearchParam(searchParam));
            }
            break;
         case FIELD_DIFFERENTIAL + ".element":
            if (ourDifferential != null) {
               values.addAll(ourDifferential.getFieldValuesForSearchParam(searchParam));
            }
            break;
         // "_id" is the only parameter not built from a FIELD_ constant. It returns the id's
         // string value when an id is set, and nothing otherwise.
         case "_id":
            if (!getId().isEmpty()) {
               values.add(getId().getValue());
            }
            break;
         default:
            break;
      }
      // ArrayList.removeAll drops every element equal to any of null, the text "null", or the
      // empty string. For example, ["a", null, "", "null"] becomes ["a"]. Unset primitives, and
      // StringDt values whose toString gives such text, leave no entries.
      values.removeAll(Arrays.asList(null, "null", ""));
      return values;
   }

   // End Value Map Stuff   


   // Block definitions
   @Block
   public static class _Differential extends StructureDefinition.Differential implements CuraFhirDataType {

      /**
       * The block's own element name. Search inside the block does not use it, because the switch
       * there matches the outer FIELD_DIFFERENTIAL prefix instead.
       */
      public static final String FIELD_ELEMENT = "element";

      /**
       * Overridden because the parent block cannot see ourElement. The block is empty only when
       * both the parent's state and ourElement are empty, and an empty element list counts as
       * empty.
       */
      @Override
      public boolean isEmpty() {
         return super.isEmpty() && ElementUtil.isEmpty(ourElement);
      }

      @Override
      public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
         return ElementUtil.allPopulatedChildElements(theType, ourElement);
      }

      /**
       * Replaces the parent's element child so that HAPI reads and writes ourElement. min = 1 is
       * declared but is not checked by the accessors or the map parsing.
       */
      @Child(name = FIELD_ELEMENT, type = {ElementDefinitionDt.class}, order = Child.REPLACE_PARENT, min = 1, max = Child.MAX_UNLIMITED)
      @Description(shortDefinition = "", value = "Captures constraints on each element within the resource")
      protected List<ElementDefinitionDt> ourElement;

      /**
       * Returns the live element list, created empty on first call. This is the way to add
       * elements, since every inherited element accessor of the block throws.
       */
      public List<ElementDefinitionDt> _getElement() {
         if (ourElement == null) {
            ourElement = new ArrayList<>();
         }
         return ourElement;
      }

      public _Differential _setElement(List<ElementDefinitionDt> theValue) {
         ourElement = theValue;
         return this;
      }

      // Begin Value Map Stuff

      @Override
      public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
         // A block has no resource id of its own, so only the id part of the map's id is stored as
         // the element-specific id. The enclosing parentResource, not this block, is passed to the
         // helpers as building context.
         super.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

         boolean hasExtensions = valueMap.get("extension") != null;

         ourElement = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_ELEMENT), ElementDefinitionDt.class, parentResource);
         // The known-URL list is empty, so every extension found on the differential's map is
         // handed to the helper as unknown.
         ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
      }

      /**
       * Receives the full parameter name from the outer class. Only "differential.element" is
       * recognised, and each ElementDefinitionDt contributes its toString.
       */
      public List<String> getFieldValuesForSearchParam(String searchParam) {
         List<String> values = new ArrayList<>();
         switch (searchParam) {
            case FIELD_DIFFERENTIAL + ".element":
               if (ourElement != null) {
                  for (ElementDefinitionDt singleValue : ourElement) {
                     values.add(singleValue.toString());
                  }
               }
               break;
            default:
               break;
         }
         values.removeAll(Arrays.asList(null, "null", ""));
         return values;
      }

      // End Value Map Stuff

      @Deprecated
      @Override
      public ElementDefinitionDt addElement() {
         // The inherited element accessors belong to the library class and are not connected to
         // ourElement. Each one throws, so code cannot read or write a separate list that HAPI no
         // longer maps.
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public ElementDefinitionDt getElementFirstRep() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Differential addElement(ElementDefinitionDt theValue) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Differential setElement(List<ElementDefinitionDt> theValue) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public List<ElementDefinitionDt> getElement() {
         throw new UnsupportedOperationException("Deprecated method");
      }
   }

   /**
    * Built exactly like _Differential. The two blocks differ only in the outer prefix their search
    * switch matches and in the parent class they replace.
    */
   @Block
   public static class _Snapshot extends StructureDefinition.Snapshot implements CuraFhirDataType {

      public static final String FIELD_ELEMENT = "element";

      /**
       * As in the differential block, emptiness combines the parent's own check with ourElement,
       * because the parent does not know about the replacement field.
       */
      @Override
      public boolean isEmpty() {
         return super.isEmpty() && ElementUtil.isEmpty(ourElement);
      }

      @Override
      public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
         return ElementUtil.allPopulatedChildElements(theType, ourElement);
      }

      /**
       * Replaces the parent's snapshot element child. HAPI's model scanner uses this field, and
       * the inherited snapshot element accessors throw.
       */
      @Child(name = FIELD_ELEMENT, type = {ElementDefinitionDt.class}, order = Child.REPLACE_PARENT, min = 1, max = Child.MAX_UNLIMITED)
      @Description(shortDefinition = "", value = "Captures constraints on each element within the resource")
      protected List<ElementDefinitionDt> ourElement;

      public List<ElementDefinitionDt> _getElement() {
         if (ourElement == null) {
            ourElement = new ArrayList<>();
         }
         return ourElement;
      }

      public _Snapshot _setElement(List<ElementDefinitionDt> theValue) {
         ourElement = theValue;
         return this;
      }

      /**
       * Same parsing as the differential block: store the element-specific id part, read the
       * element list with parentResource as context, then hand every extension to the helper as
       * unknown.
       */
      @Override
      public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

         super.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

         boolean hasExtensions = valueMap.get("extension") != null;

         ourElement = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_ELEMENT), ElementDefinitionDt.class, parentResource);
         ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
      }

      /**
       * Only "snapshot.element" is matched. Any other name, including the bare "element", falls to
       * default and yields an empty list.
       */
      public List<String> getFieldValuesForSearchParam(String searchParam) {
         List<String> values = new ArrayList<>();
         switch (searchParam) {
            case FIELD_SNAPSHOT + ".element":
               if (ourElement != null) {
                  for (ElementDefinitionDt singleValue : ourElement) {
                     values.add(singleValue.toString());
                  }
               }
               break;
            default:
               break;
         }
         values.removeAll(Arrays.asList(null, "null", ""));
         return values;
      }

      // End Value Map Stuff

      @Deprecated
      @Override
      public ElementDefinitionDt addElement() {
         // The snapshot's inherited element accessors throw for the same reason as the
         // differential's: they are detached from ourElement.
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public ElementDefinitionDt getElementFirstRep() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Snapshot addElement(ElementDefinitionDt theValue) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Snapshot setElement(List<ElementDefinitionDt> theValue) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public List<ElementDefinitionDt> getElement() {
         throw new UnsupportedOperationException("Deprecated method");
      }
   }

   /**
    * A replacement for the library's mapping block with four replacement fields. Values are
    * reached through _get and _set methods, and every inherited getter and setter, in both its
    * String and typed form, throws.
    */
   @Block
   public static class _Mapping extends StructureDefinition.Mapping implements CuraFhirDataType {

      /**
       * These names are used as keys in the block's own value map, while search matches the outer
       * FIELD_MAPPING prefix combined with the same suffixes.
       */
      public static final String FIELD_IDENTITY = "identity";
      public static final String FIELD_URI = "uri";
      public static final String FIELD_NAME = "name";
      public static final String FIELD_COMMENTS = "comments";

      /**
       * The mapping is empty only when the parent's check and all four replacement fields report
       * empty. A field created by a _get call but left unset still counts as empty.
       */
      @Override
      public boolean isEmpty() {
         return super.isEmpty() && ElementUtil.isEmpty(ourIdentity, ourUri, ourName, ourComments);
      }

      @Override
      public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
         return ElementUtil.allPopulatedChildElements(theType, ourIdentity, ourUri, ourName, ourComments);
      }

      /**
       * identity is the only required child of a mapping, declared min = 1 and max = 1.
       * setValuesFromMap validates the size against 1 but does not check the minimum.
       */
      @Child(name = FIELD_IDENTITY, type = {IdDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1)
      @Description(shortDefinition = "", value = "An Internal id that is used to identify this mapping set when specific mappings are made")
      protected IdDt ourIdentity;

      /**
       * Creates an empty IdDt on first access. Searching mapping.identity afterwards adds the
       * IdDt's toString, which the outer cleanup filters if it yields null or empty text.
       */
      public IdDt _getIdentity() {
         if (ourIdentity == null) {
            ourIdentity = new IdDt();
         }
         return ourIdentity;
      }

      public _Mapping _setIdentity(IdDt theValue) {
         ourIdentity = theValue;
         return this;
      }

      @Child(name = FIELD_URI, type = {UriDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
      @Description(shortDefinition = "", value = "An absolute URI that identifies the specification that this mapping is expressed to")
      protected UriDt ourUri;

      public UriDt _getUri() {
         if (ourUri == null) {
            ourUri = new UriDt();
         }
         return ourUri;
      }

      public _Mapping _setUri(UriDt theValue) {
         ourUri = theValue;
         return this;
      }

      @Child(name = FIELD_NAME, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
      @Description(shortDefinition = "", value = "A name for the specification that is being mapped to")
      protected StringDt ourName;

      public StringDt _getName() {
         if (ourName == null) {
            ourName = new StringDt();
         }
         return ourName;
      }

      public _Mapping _setName(StringDt theValue) {
         ourName = theValue;
         return this;
      }

      @Child(name = FIELD_COMMENTS, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
      @Description(shortDefinition = "", value = "Comments about this mapping, including version notes, issues, scope limitations, and other important notes for usage")
      protected StringDt ourComments;

      public StringDt _getComments() {
         if (ourComments == null) {
            ourComments = new StringDt();
         }
         return ourComments;
      }

      public _Mapping _setComments(StringDt theValue) {
         ourComments = theValue;
         return this;
      }

      // Begin Value Map Stuff

      @Override
      public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

         // Stores the id part as the block's element-specific id. The four children are then read
         // in the validate-then-unwrap pattern, each with parentResource as context.
         super.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

         boolean hasExtensions = valueMap.get("extension") != null;

         ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTITY), FIELD_IDENTITY, 1);
         ourIdentity = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTITY) instanceof List ? ((List<?>) valueMap.get(FIELD_IDENTITY)).get(0) : valueMap.get(FIELD_IDENTITY), IdDt.class, parentResource);
         ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_URI), FIELD_URI, 1);
         ourUri = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_URI) instanceof List ? ((List<?>) valueMap.get(FIELD_URI)).get(0) : valueMap.get(FIELD_URI), UriDt.class, parentResource);
         ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME, 1);
         ourName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_NAME) instanceof List ? ((List<?>) valueMap.get(FIELD_NAME)).get(0) : valueMap.get(FIELD_NAME), StringDt.class, parentResource);
         ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_COMMENTS), FIELD_COMMENTS, 1);
         ourComments = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_COMMENTS) instanceof List ? ((List<?>) valueMap.get(FIELD_COMMENTS)).get(0) : valueMap.get(FIELD_COMMENTS), StringDt.class, parentResource);
         // Unknown-extension handling runs last with an empty known list, so every extension on
         // the mapping is passed to the helper.
         ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
      }

      /**
       * Matches full dotted names such as "mapping.uri", because the outer class forwards the
       * parameter unchanged. A bare "uri" finds no case here.
       */
      public List<String> getFieldValuesForSearchParam(String searchParam) {
         List<String> values = new ArrayList<>();
         switch (searchParam) {
            case FIELD_MAPPING + ".identity":
               if (ourIdentity != null) {
                  values.add(ourIdentity.toString());
               }
               break;
            case FIELD_MAPPING + ".uri":
               if (ourUri != null) {
                  values.add(ourUri.getValue());
               }
               break;
            case FIELD_MAPPING + ".name":
               if (ourName != null) {
                  values.add(ourName.toString());
               }
               break;
            case FIELD_MAPPING + ".comments":
               if (ourComments != null) {
                  values.add(ourComments.toString());
               }
               break;
            default:
               break;
         }
         values.removeAll(Arrays.asList(null, "null", ""));
         return values;
      }

      // End Value Map Stuff

      @Deprecated
      @Override
      public StructureDefinition.Mapping setComments(StringDt theString) {
         // Both the String and typed overloads of every inherited mapping setter and getter throw
         // UnsupportedOperationException. Values must go through the underscore accessors, which
         // use the fields HAPI maps.
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Mapping setComments(String theString) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Mapping setIdentity(IdDt theId) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Mapping setIdentity(String theId) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Mapping setName(StringDt theString) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Mapping setName(String theString) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Mapping setUri(UriDt theUri) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Mapping setUri(String theUri) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public IdDt getIdentityElement() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StringDt getCommentsElement() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StringDt getNameElement() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public UriDt getUriElement() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public String getComments() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public String getIdentity() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public String getName() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public String getUri() {
         throw new UnsupportedOperationException("Deprecated method");
      }
   }

   /**
    * A replacement for the library's contact block that holds its telecom entries as
    * CuraContactPointDt. Because the inherited telecom accessors are typed with ContactPointDt,
    * each of them throws.
    */
   @Block
   public static class _Contact extends StructureDefinition.Contact implements CuraFhirDataType {

      /**
       * Used as keys in the contact's value map. Search inside the block matches FIELD_CONTACT
       * plus ".name" or ".telecom".
       */
      public static final String FIELD_NAME = "name";
      public static final String FIELD_TELECOM = "telecom";

      /**
       * The contact is empty only when the parent's state, the name and the telecom list are all
       * empty.
       */
      @Override
      public boolean isEmpty() {
         return super.isEmpty() && ElementUtil.isEmpty(ourName, ourTelecom);
      }

      @Override
      public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
         return ElementUtil.allPopulatedChildElements(theType, ourName, ourTelecom);
      }

      @Child(name = FIELD_NAME, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
      @Description(shortDefinition = "", value = "The name of an individual to contact regarding the structure definition")
      protected StringDt ourName;

      public StringDt _getName() {
         if (ourName == null) {
            ourName = new StringDt();
         }
         return ourName;
      }

      public _Contact _setName(StringDt theValue) {
         ourName = theValue;
         return this;
      }

      /**
       * Telecom entries use CuraContactPointDt rather than the library's ContactPointDt, so HAPI
       * builds that type for each entry. Lists of the plain type cannot be set through the
       * inherited setter, which throws.
       */
      @Child(name = FIELD_TELECOM, type = {CuraContactPointDt.class}, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, summary = true)
      @Description(shortDefinition = "", value = "Contact details for individual (if a name was provided) or the publisher")
      protected List<CuraContactPointDt> ourTelecom;

      public List<CuraContactPointDt> _getTelecom() {
         if (ourTelecom == null) {
            ourTelecom = new ArrayList<>();
         }
         return ourTelecom;
      }

      public _Contact _setTelecom(List<CuraContactPointDt> theValue) {
         ourTelecom = theValue;
         return this;
      }

      // Begin Value Map Stuff

      @Override
      public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

         // The id part becomes the element-specific id. The name is then size-checked against 1
         // and unwrapped, and telecom entries are read as a list without a size check.
         super.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

         boolean hasExtensions = valueMap.get("extension") != null;

         ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME, 1);
         ourName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_NAME) instanceof List ? ((List<?>) valueMap.get(FIELD_NAME)).get(0) : valueMap.get(FIELD_NAME), StringDt.class, parentResource);
         ourTelecom = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_TELECOM), CuraContactPointDt.class, parentResource);
         ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
      }

      /**
       * Matches the full dotted names forwarded by the outer class. Each telecom entry contributes
       * its toString, so the token format depends on CuraContactPointDt.
       */
      public List<String> getFieldValuesForSearchParam(String searchParam) {
         List<String> values = new ArrayList<>();
         switch (searchParam) {
            case FIELD_CONTACT + ".name":
               if (ourName != null) {
                  values.add(ourName.toString());
               }
               break;
            case FIELD_CONTACT + ".telecom":
               if (ourTelecom != null) {
                  for (CuraContactPointDt contactPoint : ourTelecom) {
                     values.add(contactPoint.toString());
                  }
               }
               break;
            default:
               break;
         }
         values.removeAll(Arrays.asList(null, "null", ""));
         return values;
      }

      // End Value Map Stuff

      @Deprecated
      @Override
      public ContactPointDt addTelecom() {
         // Every inherited contact accessor throws, including plain getName, so contact data is
         // reached only through _getName and _getTelecom.
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public ContactPointDt getTelecomFirstRep() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Contact addTelecom(ContactPointDt theValue) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Contact setName(StringDt theString) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Contact setName(String theString) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StructureDefinition.Contact setTelecom(List<ContactPointDt> theValue) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public StringDt getNameElement() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public String getName() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Deprecated
      @Override
      public List<ContactPointDt> getTelecom() {
         throw new UnsupportedOperationException("Deprecated method");
      }

   }


   // Deprecated methods
   @Deprecated
   @Override
   public CodeableConceptDt addUseContext() {
      // The overridden inherited accessors of the resource throw UnsupportedOperationException at
      // runtime, and @Deprecated flags them at compile time. They would act on the parent's
      // storage, which the REPLACE_PARENT fields have replaced, so callers use the underscore
      // accessors instead.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public CodeableConceptDt getUseContextFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public CodingDt addCode() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public CodingDt getCodeFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public IdentifierDt addIdentifier() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public IdentifierDt getIdentifierFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition addCode(CodingDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition addContact(Contact theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition addContext(StringDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition addContext(String theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition addIdentifier(IdentifierDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition addMapping(Mapping theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition addUseContext(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * Both setAbstract overloads, primitive and BooleanDt, throw. Setting the flag means calling
    * _getAbstract().setValue or passing a BooleanDt to _setAbstract.
    */
   @Deprecated
   @Override
   public StructureDefinition setAbstract(boolean theBoolean) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setAbstract(BooleanDt theBooleanDt) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setBase(UriDt theUri) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setBase(String theUri) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setCode(List<CodingDt> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setConstrainedType(CodeDt theCode) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setConstrainedType(String theCode) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setContact(List<Contact> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setContext(List<StringDt> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setContextType(ExtensionContextEnum theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setContextType(BoundCodeDt<ExtensionContextEnum> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setCopyright(StringDt theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setCopyright(String theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setDate(DateTimeDt theDateTime) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * The date setters that take a precision or force seconds precision throw as well. Precision is
    * set on the DateTimeDt obtained from _getDate.
    */
   @Deprecated
   @Override
   public StructureDefinition setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setDateWithSecondsPrecision(Date theDate) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setDescription(StringDt theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setDescription(String theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * setDifferential and setSnapshot accept the library block types and throw. _setDifferential
    * and _setSnapshot take the nested replacement blocks instead.
    */
   @Deprecated
   @Override
   public StructureDefinition setDifferential(Differential theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setDisplay(StringDt theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setDisplay(String theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setExperimental(boolean theBoolean) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setExperimental(BooleanDt theBoolean) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setFhirVersion(IdDt theId) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setFhirVersion(String theId) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setIdentifier(List<IdentifierDt> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setKind(StructureDefinitionKindEnum theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setKind(BoundCodeDt<StructureDefinitionKindEnum> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setMapping(List<Mapping> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setName(StringDt theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setName(String theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setPublisher(StringDt theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setPublisher(String theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setRequirements(StringDt theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setRequirements(String theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setSnapshot(Snapshot theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setStatus(ConformanceResourceStatusEnum theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setStatus(BoundCodeDt<ConformanceResourceStatusEnum> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setUrl(UriDt theUri) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setUrl(String theUri) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setUseContext(List<CodeableConceptDt> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setVersion(StringDt theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StructureDefinition setVersion(String theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * Adders and first-repetition getters throw too, so no inherited method creates list entries.
    * Entries are appended to the live lists from the _get methods.
    */
   @Deprecated
   @Override
   public Contact addContact() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public Contact getContactFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * getDifferential and getSnapshot return the library block types and throw. The nested blocks
    * are reached through _getDifferential and _getSnapshot.
    */
   @Deprecated
   @Override
   public Differential getDifferential() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public Mapping addMapping() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public Mapping getMappingFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public Snapshot getSnapshot() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public BooleanDt getAbstractElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public BooleanDt getExperimentalElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * The raw BoundCodeDt element getters for contextType, kind and status throw. The typed
    * replacements are _getContextType, _getKind and _getStatus.
    */
   @Deprecated
   @Override
   public BoundCodeDt getContextTypeElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public BoundCodeDt getKindElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public BoundCodeDt getStatusElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public CodeDt getConstrainedTypeElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public DateTimeDt getDateElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public IdDt getFhirVersionElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StringDt addContext() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StringDt getContextFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StringDt getCopyrightElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StringDt getDescriptionElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StringDt getDisplayElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StringDt getNameElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StringDt getPublisherElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StringDt getRequirementsElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public StringDt getVersionElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public UriDt getBaseElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public UriDt getUrlElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * Plain Boolean and String getters throw as well. Unwrapped values come from the primitive
    * returned by the matching _get method, for example _getName().getValue().
    */
   @Deprecated
   @Override
   public Boolean getAbstract() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public Boolean getExperimental() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getBase() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getConstrainedType() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getContextType() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getCopyright() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getDescription() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getDisplay() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getFhirVersion() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getKind() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getName() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getPublisher() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getRequirements() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getStatus() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getUrl() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public String getVersion() {
      throw new UnsupportedOperationException("Deprecated method");
   }


   /**
    * getDate returns a java.util.Date in the parent and throws here. _getDate().getValue gives the
    * same information from the replacement field.
    */
   @Deprecated
   @Override
   public Date getDate() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * The list getters throw as well. The live lists from the matching _get methods are what
    * isEmpty, search and serialisation actually read.
    */
   @Deprecated
   @Override
   public List<CodingDt> getCode() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public List<Contact> getContact() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public List<StringDt> getContext() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public List<IdentifierDt> getIdentifier() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public List<Mapping> getMapping() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Deprecated
   @Override
   public List<CodeableConceptDt> getUseContext() {
      throw new UnsupportedOperationException("Deprecated method");
   }

}
